/*
 * Lists task numbers, one per row, in a list widget and highlights the row at the selected
 * position. getView recycles rows through a ViewHolder saved in the view's tag and sets text color
 * and background on every bind, so recycled rows do not keep old colors. selectedPosition and
 * setList update the shared state and call notifyDataSetChanged to redraw.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.VMIPutAwayInfo;

import java.util.List;

public class VMIPutAwayLeftAdapter extends ArrayAdapter<VMIPutAwayInfo.DataBean> {
    private int selectedPosition = -1;// 选中的位置
    private String selected = "NO";
    List<VMIPutAwayInfo.DataBean> objects;
    private Context context;

    public VMIPutAwayLeftAdapter(Context context, int resource, List<VMIPutAwayInfo.DataBean> objects) {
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
            // Uses the putaway row layout, whose text view has the id pa_tv_item.
            view = View.inflate(getContext(), R.layout.putaway_item_left, null);
            viewHolder.tv_item = (TextView) view.findViewById(R.id.pa_tv_item);

            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.tv_item.setTextColor(context.getResources().getColor(R.color.blue));
        viewHolder.tv_item.setText(objects.get(position).getTaskNo());

        // Only the position decides here. The starting value -1 highlights no row.
        if (selectedPosition == position) {
            viewHolder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            // Keeps the painted color under a separate tag key, so the holder tag set at inflate
            // is not replaced.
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
     * Pass -1 to clear the highlight. Any value outside 0 to count-1 matches no row.
     */
    public void selectedPosition(int p) {
        this.selectedPosition = p;
        notifyDataSetChanged();
    }

    /**
     * Swaps the list that getCount and getView read, then redraws.
     */
    public void setList(List<VMIPutAwayInfo.DataBean> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView tv_item;
    }
}
