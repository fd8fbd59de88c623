/*
 * Fills a right-hand ListView with ReturnPdaHoldinfo rows using the item_picking_right layout,
 * which has four text columns. The columns are supplier number and name, package number, the same
 * supplier text again, and storage number. getView reuses rows through a ViewHolder in the view
 * tag. It grays a row that is at selectedPosition or whose part number matches selectedPartNo.
 * selectedPosition, seletedParNo and setList update this state and call notifyDataSetChanged so
 * visible rows are rebuilt.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ReturnPdaHoldinfo;

import java.util.List;

/**
 * 功能描述：类目信息的右侧item
 */
public class StockFreezeRightAdapter extends ArrayAdapter<ReturnPdaHoldinfo> {

    private Context context;
    List<ReturnPdaHoldinfo> objects;
    /**
     * -1 means no position is selected.
     */
    private int selectedPosition = -1;
    /**
     * Until seletedParNo is called, only a row whose part number is literally "NO" matches.
     */
    private String selectedPartNo = "NO";
    private boolean type=true;
    public StockFreezeRightAdapter(Context context, int resource, List<ReturnPdaHoldinfo> objects) {
        super(context,resource, objects);
        this.objects = objects;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        View itemView = null;
        // Child views are found once per inflated row and reused from the tag afterwards.
        if (convertView == null) {
            holder = new ViewHolder();
            itemView = View.inflate(getContext(), R.layout.item_picking_right, null);
            holder.tv_layout = (ViewGroup) itemView.findViewById(R.id.tv_layout);
            holder.tv_item1 = (TextView) itemView.findViewById(R.id.tv_item1);
            holder.tv_item2 = (TextView) itemView.findViewById(R.id.tv_item2);
            holder.tv_item3 = (TextView) itemView.findViewById(R.id.tv_item3);
            holder.tv_item4= (TextView) itemView.findViewById(R.id.tv_item4);

            itemView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
            itemView = convertView;
        }
        final ReturnPdaHoldinfo  item = objects.get(position);
        // Supplier number and name are joined with a dash, e.g. "S01" and "Steel" give
        // "S01-Steel".
        holder.tv_item1.setText(item.getSupplNo()+"-"+item.getSupplName());
        holder.tv_item2.setText(item.getPackageNo());
        // The third column gets the same supplier text as the first.
        holder.tv_item3.setText(item.getSupplNo()+"-"+item.getSupplName());
        holder.tv_item4.setText(item.getStorageNo());
//通过判断是否是同一种物料变换颜色
        if(selectedPosition == position||selectedPartNo.equals(item.getPartNo())){
            holder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            itemView.setTag(R.id.devide_line, "gray");
        }else{
            holder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
            itemView.setTag(R.id.devide_line, "white");
        }

        return itemView;
    }

    @Override
    public int getCount() {
        // The count comes from objects, so it tracks whatever setList last stored.
        return objects.size();
    }

    /**
     * Passing -1 clears the position highlight; rows matching the part number stay gray.
     */
    public void selectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Every row whose part number equals parNo is grayed on the next redraw.
     */
    public void seletedParNo(String parNo) {
        selectedPartNo = parNo;
        notifyDataSetChanged();
    }

    /**
     * Swaps the list reference and redraws.
     */
    public void setList(List<ReturnPdaHoldinfo> list){
        objects = list;
        notifyDataSetChanged();
    }

    public void setType(boolean type){
        this.type = type;
        notifyDataSetChanged();
    }

    class ViewHolder {
        ViewGroup tv_layout;
        TextView tv_item1;
        TextView tv_item2;
        TextView tv_item3;
        TextView tv_item4;
    }
}
