/*
 * Feeds a one-column list of ReturnPdaHoldinfo rows, each showing its inboundLoc in blue, and
 * shades rows picked by index or by part number. The data list, selected index and selected part
 * number are fields. setList, selectedPosition and seletedParNo each replace one and request a
 * redraw, and getView reads all three on every bind.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ReturnPdaHoldinfo;

import java.util.List;

public class StockUnFreezeLeftAdapter extends ArrayAdapter<ReturnPdaHoldinfo> {
    private Context context;
    List<ReturnPdaHoldinfo> objects;
    /**
     * -1 means no row matches by index until selectedPosition is called.
     */
    private int selectedPosition = -1;// 选中的位置
    /**
     * Starts as "NO". It must stay non-null, because getView calls equals on it.
     */
    private String selectedPartNo = "NO";

    public StockUnFreezeLeftAdapter(Context context, int resource,
                                    List<ReturnPdaHoldinfo> objects) {
        super(context, resource, objects);
        this.objects = objects;
        this.context = context;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates the row and stores its holder only when no recycled view is passed in.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(getContext(), R.layout.item_left, null);
            viewHolder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Recycled rows keep their last state, so the text colour is set again on every bind.
        viewHolder.tv_item.setTextColor(context.getResources().getColor(R.color.blue));
        viewHolder.tv_item.setText(objects.get(position).getInboundLoc());

        // The row shows inboundLoc but is matched on partNo. A part-number selection shades every
        // row of that part, whatever location it shows. Either test alone is enough, and setting
        // one does not clear the other.
        if (selectedPosition == position || selectedPartNo.equals(objects.get(position).getPartNo())) {
            viewHolder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            // Stores the shade under the R.id.devide_line key, beside the untagged holder tag, so
            // it can be read back from the row view.
            convertView.setTag(R.id.devide_line, "gray");
        } else {
            viewHolder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.white));
            convertView.setTag(R.id.devide_line, "white");
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_item;

    }

    @Override
    public int getCount() {
        // Reads the field, so the row count follows setList.
        return objects.size();
    }

    public void selectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void seletedParNo(String pNo) {
        selectedPartNo = pNo;
        notifyDataSetChanged();
    }

    public void setList(List<ReturnPdaHoldinfo> list) {
        // Swaps only this field, then asks the list to request its rows again.
        objects = list;
        notifyDataSetChanged();
    }
}
