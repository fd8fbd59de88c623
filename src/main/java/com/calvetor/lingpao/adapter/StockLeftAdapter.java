/*
 * Shows ReturnPdaStockinfo records in the left-hand ListView as one blue line per row, "part
 * number-part name". getView reuses recycled rows through a ViewHolder stored in the view tag,
 * grays the row at selectedPosition and colors the others white. selectedPosition and setList
 * change the highlight or the data and call notifyDataSetChanged so the visible rows are rebuilt.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ReturnPdaStockinfo;

import java.util.List;

/**
 * 功能描述：类目信息的左侧ListView
 */
public class StockLeftAdapter extends ArrayAdapter<ReturnPdaStockinfo> {

    private Context context;
    List<ReturnPdaStockinfo> objects;
    /**
     * -1 means no row is highlighted.
     */
    private int selectedPosition = -1;

    public StockLeftAdapter(Context context, int resource, List<ReturnPdaStockinfo> objects) {
        super(context,resource, objects);
        this.objects = objects;
        this.context = context;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        View itemView = null;
        // A row is inflated only when the ListView supplies no view to reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            itemView = View.inflate(getContext(), R.layout.stock_item_left, null);
            holder.tv_item = (TextView) itemView.findViewById(R.id.tv_item);
            itemView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
            itemView = convertView;
        }

        holder.tv_item.setTextColor(context.getResources().getColor(R.color.blue));
        // For example, part "P100" named "Bolt" shows as "P100-Bolt".
        holder.tv_item.setText(objects.get(position).getPartNo()+"-"+objects.get(position).getPartName());
        // The chosen color is also stored on the row under R.id.devide_line.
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
        // The count reads objects, so it follows setList.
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
     * Replaces the reference that getView and getCount read, then redraws.
     */
    public void setList(List<ReturnPdaStockinfo> list){
        objects = list;
        notifyDataSetChanged();
    }

    class ViewHolder {
       TextView tv_item;
    }
}
