/*
 * Fills the right-hand ListView with ReturnPdaStockDetailinfo rows using the item_right layout.
 * The columns are inbound location, package number, preallocated quantity, quantity, hold quantity
 * and code name. When a row is first inflated, it hides the first and seventh text views and shows
 * the eighth, so only these six columns appear. getView reuses rows through a ViewHolder in the
 * view tag and grays the row at selectedPosition. selectedPosition and setList change the state
 * and call notifyDataSetChanged.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ReturnPdaStockDetailinfo;

import java.util.List;

/**
 * 功能描述：类目信息的右侧item
 */
public class StockDetailRightAdapter extends ArrayAdapter<ReturnPdaStockDetailinfo> {

    private Context context;
    List<ReturnPdaStockDetailinfo> objects;
    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;
    public StockDetailRightAdapter(Context context, int resource, List<ReturnPdaStockDetailinfo> objects) {
        super(context,resource, objects);
        this.objects = objects;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        View itemView = null;
        // The visibility setup runs only when a row is inflated; recycled rows come back from this
        // adapter and keep it.
        if (convertView == null) {
            holder = new ViewHolder();
            itemView = View.inflate(getContext(), R.layout.item_right, null);
            holder.tv_layout = (ViewGroup) itemView.findViewById(R.id.tv_layout);
            holder.tv_item1 = (TextView) itemView.findViewById(R.id.tv_item1);
            holder.tv_item2 = (TextView) itemView.findViewById(R.id.tv_item2);
            holder.tv_item3 = (TextView) itemView.findViewById(R.id.tv_item3);
            holder.tv_item4= (TextView) itemView.findViewById(R.id.tv_item4);
            holder.tv_item5= (TextView) itemView.findViewById(R.id.tv_item5);
            holder.tv_item6= (TextView) itemView.findViewById(R.id.tv_item6);
            holder.tv_item7= (TextView) itemView.findViewById(R.id.tv_item7);
            holder.tv_item8= (TextView) itemView.findViewById(R.id.tv_item8);

            // item_right has eight text columns; here the first and seventh are hidden and the
            // eighth is shown to carry the location.
            holder.tv_item1.setVisibility(View.GONE);
            holder.tv_item7.setVisibility(View.GONE);
            holder.tv_item8.setVisibility(View.VISIBLE);
            itemView.setTag(holder);




        } else {
            holder = (ViewHolder) convertView.getTag();
            itemView = convertView;
        }
        // The color name is stored on the row view under R.id.devide_line, alongside the
        // background itself.
        if(selectedPosition == position){
            holder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            itemView.setTag(R.id.devide_line, "gray");
        }else{
            holder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
            itemView.setTag(R.id.devide_line, "white");
        }
        final ReturnPdaStockDetailinfo  item = objects.get(position);
        // Concatenating with "" turns each value into a String, so a null field appears as the
        // text "null".
        holder.tv_item8.setText(item.getInboundLoc() + "");
        holder.tv_item2.setText(item.getPackageNo() + "");
        holder.tv_item3.setText(item.getPreAllocateQty()+"");
        holder.tv_item4.setText(item.getQty()+"");
        holder.tv_item5.setText(item.getHoldQty()+"");
        holder.tv_item6.setText(item.getCodeName()+"");

        return itemView;
    }


    @Override
    public int getCount() {
        // The count follows the list held in objects, so it tracks setList.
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
     * Only the reference is replaced, and the visible rows are redrawn from the new list.
     */
    public void setList(List<ReturnPdaStockDetailinfo> list){
        objects = list;
        notifyDataSetChanged();
    }

    /**
     * Caches the child views of one row; tv_item1 and tv_item7 are looked up but kept hidden.
     */
    class ViewHolder {
        ViewGroup tv_layout;
        TextView tv_item1;
        TextView tv_item2;
        TextView tv_item3;
        TextView tv_item4,tv_item5,tv_item6,tv_item7,tv_item8;
    }
}
