/*
 * Feeds a list of put-away tasks into a list view, one row per task, showing its task number in
 * blue. A caller marks a row through selectedPosition, which stores the index and calls
 * notifyDataSetChanged so that all visible rows rebind: that row turns grey and the others turn
 * white. setList swaps the list in the same way. Row views are reused through a ViewHolder kept in
 * each view's tag.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.PutAwayInfo;

import java.util.List;

/**
 * 
 * @Description: 成品上架上架任务的左边 Adapter
 *
 */
public class PutAwayLeftAdapter extends ArrayAdapter<PutAwayInfo.DataBean> {

    private String selected = "NO";
    /**
     * getCount and getView read this field, not the list passed to the superclass, so after
     * setList the row count and texts follow the new list.
     */
    List<PutAwayInfo.DataBean> objects;
    private Context context;
    /**
     * A value of -1 matches no position, so no row is grey until selectedPosition is called.
     */
    private int selectedPosition = -1;

    public PutAwayLeftAdapter(Context context, int resourceId, List<PutAwayInfo.DataBean> objects) {
        super(context, resourceId, objects);
        this.objects = objects;
        this.context = context;
    }

    class ViewHolder {
        TextView tv_item;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(getContext(), R.layout.putaway_item_left, null);
            viewHolder.tv_item = (TextView) convertView.findViewById(R.id.pa_tv_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_item.setTextColor(context.getResources().getColor(R.color.blue));
        viewHolder.tv_item.setText(objects.get(position).getTaskNo());
        if (selectedPosition == position) {

            viewHolder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            // Keyed tags are stored apart from the plain tag, so this grey/white marker leaves the
            // ViewHolder returned by getTag() intact.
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

    public void selectedPosition(int position) {

        selectedPosition = position;
        this.notifyDataSetChanged();
    }

    public void setList(List<PutAwayInfo.DataBean> objects) {
        this.objects = objects;
        this.notifyDataSetChanged();
    }
}
