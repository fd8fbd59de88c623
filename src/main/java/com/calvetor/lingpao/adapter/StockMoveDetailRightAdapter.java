/*
 * Fills the right-hand ListView with ReturnPdaMoveStockDetail rows using the item_right layout.
 * The columns are number plus Chinese name, package number, name, quantity, preallocated quantity
 * and hold quantity. The seventh and eighth text views are hidden on every bind. getView reuses
 * rows through a ViewHolder in the view tag and grays only the row at selectedPosition. The
 * setters store their value and call notifyDataSetChanged so visible rows are rebuilt from the
 * current list.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ReturnPdaMoveStockDetail;

import java.util.List;

/**
 * 功能描述：类目信息的右侧item
 */
public class StockMoveDetailRightAdapter extends ArrayAdapter<ReturnPdaMoveStockDetail> {

    private Context context;
    List<ReturnPdaMoveStockDetail> objects;
    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;
    private String selectedPartNo = "NO";
    private boolean type=true;
    public StockMoveDetailRightAdapter(Context context, int resource, List<ReturnPdaMoveStockDetail> objects) {
        super(context,resource, objects);
        this.objects = objects;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        View itemView = null;
        // Child views are looked up once per inflated row; recycled rows reuse the holder from the
        // tag.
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
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            itemView = convertView;
        }

        // Hiding is done on each bind rather than at inflation, so it applies to reused rows as
        // well.
        holder.tv_item7.setVisibility(View.GONE);
        holder.tv_item8.setVisibility(View.GONE);

        final ReturnPdaMoveStockDetail  item = objects.get(position);
        // Number and Chinese name are joined with no separator, e.g. "A1" and "Box" give "A1Box".
        holder.tv_item1.setText(item.getNo()+ item.getNameC());
        holder.tv_item2.setText(item.getPackageNo()+"");
        holder.tv_item3.setText(item.getName()+"");
        // Unlike the other columns, the quantity is passed as is, so it must already be text; an
        // int would pick setText(int), which looks up a string resource.
        holder.tv_item4.setText(item.getQty());
        // Appending "" converts the value to a String, so a null value appears as "null".
        holder.tv_item5.setText(item.getPreAllocateQty() + "");
        holder.tv_item6.setText(item.getHoldQty() + "");

        // Only the selected position is grayed here, and the color name is recorded under
        // R.id.devide_line.
        if(selectedPosition == position ){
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
        // The count follows objects, so it tracks setList.
        return objects.size();
    }

    /**
     * Passing -1 clears the highlight.
     */
    public void selectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void seletedParNo(String parNo) {
        selectedPartNo = parNo;
        notifyDataSetChanged();
    }

    /**
     * Only the reference is replaced, so later changes to the caller's list show after the next
     * notify.
     */
    public void setList(List<ReturnPdaMoveStockDetail> list){
        objects = list;
        notifyDataSetChanged();
    }

    public void setType(boolean type){
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Caches all eight text columns plus the row layout; the seventh and eighth stay hidden in
     * this adapter.
     */
    class ViewHolder {
        ViewGroup tv_layout;
        TextView tv_item1;
        TextView tv_item2;
        TextView tv_item3;
        TextView tv_item4,tv_item5,tv_item6,tv_item7,tv_item8;
    }
}
