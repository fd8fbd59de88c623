/*
 * Supplies one row per PickingInfo.DataBean, showing the part number in blue, with a gray
 * background on rows the caller marks as selected. A row is marked either by index through
 * selectedPosition, or by part number through seletedParNo. Each setter stores its value and calls
 * notifyDataSetChanged, so getView repaints the visible rows.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.PickingInfo;

import java.util.List;

public class PickingLeftAdapter extends ArrayAdapter<PickingInfo.DataBean> {
    private Context context;

    private int selectedPosition = -1;
    /**
     * Together with selectedPosition at -1, "NO" means no row is selected, unless an entry's part
     * number is literally "NO". The value must not be null, because getView calls equals on it.
     */
    private String selectedPartNo = "NO";
    List<PickingInfo.DataBean> objects;


    public PickingLeftAdapter(Context context, int resource, List<PickingInfo.DataBean> objects) {
        super(context, resource, objects);
        this.objects = objects;
        this.context = context;

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(getContext(), R.layout.item_left, null);
            viewHolder.tv_item = (TextView) convertView
                    .findViewById(R.id.tv_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_item.setTextColor(context.getResources().getColor(R.color.blue));
        viewHolder.tv_item.setText(objects.get(position).getPartNo());

        // Either test is enough. After seletedParNo("A1"), every row whose part number is A1 turns
        // gray, plus the row at selectedPosition if that is a different one.
        if (selectedPosition == position || selectedPartNo.equals(objects.get(position).getPartNo())) {
            viewHolder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            // Both branches set the background and the tag, so a recycled view does not keep the
            // previous row's color. Other code can read the state back with
            // getTag(R.id.devide_line).
            convertView.setTag(R.id.devide_line, "gray");
        } else {
            viewHolder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.white));
            convertView.setTag(R.id.devide_line, "white");
        }


        return convertView;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    public void selectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void seletedParNo(String selectedPartNo) {
        this.selectedPartNo = selectedPartNo;
        notifyDataSetChanged();
    }

    public void setList(List<PickingInfo.DataBean> inStoragelist) {
        this.objects = inStoragelist;
        notifyDataSetChanged();
    }


    class ViewHolder {
        TextView tv_item;
    }


}
