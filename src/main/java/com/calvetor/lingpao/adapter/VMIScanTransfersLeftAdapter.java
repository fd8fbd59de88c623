/*
 * Lists part numbers, one per row, in a list widget, highlighting the row at the selected
 * position. getView recycles row views through a ViewHolder held in the tag and repaints the text
 * color and background on each bind. selectedPosition and setList update the shared position or
 * list and call notifyDataSetChanged so visible rows are rebuilt.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.VMIScanTransfers;

import java.util.List;

public class VMIScanTransfersLeftAdapter extends ArrayAdapter<VMIScanTransfers.DataBean> {
    private int selectedPosition = -1;// 选中的位置
    private String selected = "NO";
    List<VMIScanTransfers.DataBean> objects;
    private Context context;

    public VMIScanTransfersLeftAdapter(Context context, int resource, List<VMIScanTransfers.DataBean> objects) {
        super(context, resource, objects);
        this.objects = objects;
        this.context = context;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View view = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Uses the line-scan row layout. Its text view id is pa_tv_item.
            view = View.inflate(getContext(), R.layout.linescan_item_left, null);
            viewHolder.tv_item = (TextView) view.findViewById(R.id.pa_tv_item);

            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        // Set on every bind, since a recycled view keeps the colors of its previous row.
        viewHolder.tv_item.setTextColor(context.getResources().getColor(R.color.blue));
        viewHolder.tv_item.setText(objects.get(position).getPartNo());

        // Only the position decides. With the default -1 no row is gray.
        if (selectedPosition == position) {
            viewHolder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            // Marks the color state under its own tag key, separate from the holder tag.
            view.setTag(R.id.devide_line, "gray");
        } else {
            viewHolder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.white));
            view.setTag(R.id.devide_line, "white");
        }

        return view;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    /**
     * Pass -1 to clear the highlight. Out-of-range values match no row.
     */
    public void selectedPosition(int p) {
        this.selectedPosition = p;
        notifyDataSetChanged();
    }

    /**
     * Swaps the list read by getCount and getView, then redraws.
     */
    public void setList(List<VMIScanTransfers.DataBean> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView tv_item;
    }
}
