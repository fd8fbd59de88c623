/*
 * Shows ReturnPdaStockDetailinfo records in the left-hand ListView as one blue line per row,
 * "supplier number-supplier name". getView reuses recycled rows through a ViewHolder stored in the
 * view tag, grays the row at selectedPosition and leaves the others white. Callers change the
 * highlight with selectedPosition or swap the data with setList, and both call
 * notifyDataSetChanged so the visible rows are rebuilt.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ReturnPdaStockDetailinfo;

import java.util.List;

/**
 * 功能描述：类目信息的左侧ListView
 */
public class StockDetailLeftAdapter extends ArrayAdapter<ReturnPdaStockDetailinfo> {

    private Context context;
    List<ReturnPdaStockDetailinfo> objects;
    /**
     * -1 means no row is highlighted.
     */
    private int selectedPosition = -1;

    public StockDetailLeftAdapter(Context context, int resource, List<ReturnPdaStockDetailinfo> objects) {
        super(context,resource, objects);
        this.objects = objects;
        this.context = context;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        View itemView = null;
        // A new row is inflated only when the ListView has no recycled view to hand back.
        if (convertView == null) {
            holder = new ViewHolder();
            itemView = View.inflate(getContext(), R.layout.stock_item_left, null);
            holder.tv_item = (TextView) itemView.findViewById(R.id.tv_item);
            itemView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
            itemView = convertView;
        }

        // The text color is set on every bind, so recycled rows get it too.
        holder.tv_item.setTextColor(context.getResources().getColor(R.color.blue));
        holder.tv_item.setText(objects.get(position).getSupplNo()+"-"+objects.get(position).getSupplName());
        // The color chosen is also stored on the row under R.id.devide_line, as "gray" or "white".
        if (selectedPosition == position){
            holder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            itemView.setTag(R.id.devide_line, "gray");
        }else {
            holder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.white));
            itemView.setTag(R.id.devide_line, "white");
        }
        return itemView;
    }
    @Override
    public int getCount() {
        return objects.size();
    }

    /**
     * Passing -1 clears the highlight.
     */
    public void selectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference that getView and getCount read, then redraws.
     */
    public void setList(List<ReturnPdaStockDetailinfo> list){
        objects = list;
        notifyDataSetChanged();
    }

    class ViewHolder {
       TextView tv_item;
    }
}
