/*
 * Lists ReturnPdaHoldinfo records in the left-hand ListView using the item_left layout, one blue
 * inbound location per row. getView reuses rows through a ViewHolder in the view tag. A row turns
 * gray when it is at selectedPosition or when its part number equals selectedPartNo, so choosing
 * one part can mark every location that holds it. selectedPosition, seletedParNo and setList
 * update that state and call notifyDataSetChanged.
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

/**
 * 功能描述：类目信息的左侧ListView
 */
public class StockFreezeLeftAdapter extends ArrayAdapter<ReturnPdaHoldinfo> {

    private Context context;
    List<ReturnPdaHoldinfo> objects;
    /**
     * -1 means no position is highlighted.
     */
    private int selectedPosition = -1;
    /**
     * "NO" matches no row unless a part number is literally "NO".
     */
    private String selectedPartNo="NO";
    public StockFreezeLeftAdapter(Context context, int resource, List<ReturnPdaHoldinfo> objects) {
        super(context,resource, objects);
        this.objects = objects;
        this.context = context;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        View itemView = null;
        // A row is inflated and its text view is looked up only when no recycled view is passed
        // in.
        if (convertView == null) {
            holder = new ViewHolder();
            itemView = View.inflate(getContext(), R.layout.item_left, null);
            holder.tv_item = (TextView) itemView.findViewById(R.id.tv_item);
            itemView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
            itemView = convertView;
        }

        // The text color is applied on every bind, so reused rows keep it too.
        holder.tv_item.setTextColor(context.getResources().getColor(R.color.blue));
        holder.tv_item.setText(objects.get(position).getInboundLoc());
        // For example, with selectedPosition 2 and selectedPartNo "P7", row 2 and every row whose
        // part is P7 turn gray.
        if (selectedPosition == position||selectedPartNo.equals(objects.get(position).getPartNo())){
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
     * Passing -1 clears the position highlight; any part-number highlight stays.
     */
    public void selectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
    /**
     * Every row whose part number equals parNo is grayed on the next redraw.
     */
    public void seletedParNo(String parNo){
        selectedPartNo = parNo;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list that getView and getCount read.
     */
    public void setList(List<ReturnPdaHoldinfo> list){
        objects = list;
        notifyDataSetChanged();
    }

    class ViewHolder {
       TextView tv_item;
    }
}
