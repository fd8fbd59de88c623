/*
 * Lists ReturnPdaMoveStockDetail records in the left-hand ListView using the item_left layout, one
 * blue inbound location per row. getView reuses rows through a ViewHolder kept in the view tag and
 * grays the row at selectedPosition. It decides the highlight by position alone; selectedPartNo is
 * not read when coloring. selectedPosition, seletedParNo and setList store their value and call
 * notifyDataSetChanged.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ReturnPdaMoveStockDetail;

import java.util.List;

/**
 * 功能描述：类目信息的左侧ListView
 */
public class StockMoveDetailLeftAdapter extends ArrayAdapter<ReturnPdaMoveStockDetail> {

    private Context context;
    List<ReturnPdaMoveStockDetail> objects;
    /**
     * -1 means no row is highlighted.
     */
    private int selectedPosition = -1;
    private String selectedPartNo="NO";
    public StockMoveDetailLeftAdapter(Context context, int resource, List<ReturnPdaMoveStockDetail> objects) {
        super(context,resource, objects);
        this.objects = objects;
        this.context = context;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        View itemView = null;
        // Inflation and the findViewById lookup happen only for new rows; reused rows take the
        // holder back from their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            itemView = View.inflate(getContext(), R.layout.item_left, null);
            holder.tv_item = (TextView) itemView.findViewById(R.id.tv_item);
            itemView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
            itemView = convertView;
        }

        // The color is set on every bind, so recycled rows get it too.
        holder.tv_item.setTextColor(context.getResources().getColor(R.color.blue));
        holder.tv_item.setText(objects.get(position).getInboundLoc());
        // Only the selected position is grayed, and the color name is stored under
        // R.id.devide_line.
        if (selectedPosition == position){
            holder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            itemView.setTag(R.id.devide_line, "gray");
        }else{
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
    public void seletedParNo(String parNo){
        selectedPartNo = parNo;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list that getView and getCount read, then redraws.
     */
    public void setList(List<ReturnPdaMoveStockDetail> list){
        objects = list;
        notifyDataSetChanged();
    }

    class ViewHolder {
       TextView tv_item;
    }
}
