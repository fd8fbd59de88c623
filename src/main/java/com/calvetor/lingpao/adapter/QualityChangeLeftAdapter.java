/*
 * Lists quality-change records by inbound location in blue text, reusing row views through a
 * ViewHolder in each view's tag. A row turns grey when its index equals the one given to
 * selectedPosition or its part number equals the one given to seletedParNo, so several rows can be
 * grey at once; all other rows are white. Each setter calls notifyDataSetChanged so the visible
 * rows rebind with the new state.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ReturnPdaQualityChangeinfo;

import java.util.List;

public class QualityChangeLeftAdapter extends ArrayAdapter<ReturnPdaQualityChangeinfo> {
    /**
     * Compared with each row's part number on every bind; equals is called on this field, so
     * seletedParNo needs a non-null argument.
     */
    private String selectedPartNo = "NO";
    /**
     * getCount and getView read this field; setList swaps it and redraws.
     */
    List<ReturnPdaQualityChangeinfo> objects;
    private Context context;
    private int selectedPosition = -1;

    public QualityChangeLeftAdapter(Context context, int resourceId, List<ReturnPdaQualityChangeinfo> objects) {
        super(context, resourceId, objects);
        this.objects = objects;
        this.context = context;
    }

    class ViewHolder {
        TextView tv_item;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(getContext(),
                    R.layout.item_left, null);
            viewHolder.tv_item = (TextView) convertView
                    .findViewById(R.id.tv_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_item.setTextColor(context.getResources().getColor(R.color.blue));
        ViewGroup.LayoutParams params = viewHolder.tv_item.getLayoutParams();
        viewHolder.tv_item.setLayoutParams(params);
        viewHolder.tv_item.setText(objects.get(position).getInboundLoc());

        // Example: with selectedPosition 0 and part number P1 selected, row 0 and every row whose
        // part number is P1 turn grey.
        if (selectedPosition == position || selectedPartNo.equals(objects.get(position).getPartNo())) {

            viewHolder.tv_item.setBackgroundColor(context.getResources()
                    .getColor(R.color.devide_line));
            // The keyed tag is stored beside the plain tag, so this colour marker leaves the
            // ViewHolder returned by getTag() intact.
            convertView.setTag(R.id.devide_line, "gray");

        } else {
            viewHolder.tv_item.setBackgroundColor(context.getResources()
                    .getColor(R.color.white));
            convertView.setTag(R.id.devide_line, "white");
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    public void selectedPosition(int position) {
        selectedPosition = position;
        this.notifyDataSetChanged();
    }

    public void seletedParNo(String partNo) {
        selectedPartNo = partNo;
        this.notifyDataSetChanged();
    }

    public void setList(List<ReturnPdaQualityChangeinfo> objects) {
        this.objects = objects;
        this.notifyDataSetChanged();
    }
}
