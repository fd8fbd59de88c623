/*
 * Feeds a detail list of ReturnPdaMoveStock rows built from item_right. Each row shows five stock
 * values in its first five cells, hides the other three, and has its whole background shaded when
 * it matches the selected index or part number. The data list, selected index and selected part
 * number are fields. setList, selectedPosition and seletedParNo replace them and request a redraw,
 * and getView reads them on every bind. The selection methods have the same names and rules as
 * StockMoveLeftAdapter's, so both adapters can be given the same index or part number.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ReturnPdaMoveStock;

import java.util.List;

public class StockMoveRightAdapter extends ArrayAdapter<ReturnPdaMoveStock> {
    private Context context;
    List<ReturnPdaMoveStock> objects;
    private boolean type = true;
    /**
     * Starts at -1, so no row is shaded by index until selectedPosition is called.
     */
    private int selectedPosition = -1;// 选中的位置
    /**
     * Starts as "NO". It must stay non-null, because getView calls equals on it.
     */
    private String selectedPartNo = "NO";

    public StockMoveRightAdapter(Context context, int resource,
                                 List<ReturnPdaMoveStock> objects) {
        super(context, resource, objects);
        this.objects = objects;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Looks up all eight cells once, when a row is first inflated. Recycled rows reuse the
        // holder stored in their untagged tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(getContext(), R.layout.item_right, null);
            viewHolder.tv_layout = (ViewGroup) convertView.findViewById(R.id.tv_layout);
            viewHolder.tv_item1 = (TextView) convertView.findViewById(R.id.tv_item1);
            viewHolder.tv_item2 = (TextView) convertView.findViewById(R.id.tv_item2);
            viewHolder.tv_item3 = (TextView) convertView.findViewById(R.id.tv_item3);
            viewHolder.tv_item4 = (TextView) convertView.findViewById(R.id.tv_item4);
            viewHolder.tv_item5 = (TextView) convertView.findViewById(R.id.tv_item5);
            viewHolder.tv_item6 = (TextView) convertView.findViewById(R.id.tv_item6);
            viewHolder.tv_item7 = (TextView) convertView.findViewById(R.id.tv_item7);
            viewHolder.tv_item8 = (TextView) convertView.findViewById(R.id.tv_item8);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Hides cells 6 to 8 on every bind, not only when the row is inflated, so a recycled row
        // always ends with them gone.
        viewHolder.tv_item6.setVisibility(View.GONE);
        viewHolder.tv_item7.setVisibility(View.GONE);
        viewHolder.tv_item8.setVisibility(View.GONE);
        ReturnPdaMoveStock pdaMoveStock = objects.get(position);
        // Appending "" turns each getter's value into a String before it reaches setText. A null
        // object value shows as the text "null".
        viewHolder.tv_item1.setText(pdaMoveStock.getgNo() + "");
        viewHolder.tv_item2.setText(pdaMoveStock.getCurQty() + "");
        viewHolder.tv_item3.setText(pdaMoveStock.getPreAllocateQty() + "");
        viewHolder.tv_item4.setText(pdaMoveStock.getQualityQty());
        viewHolder.tv_item5.setText(pdaMoveStock.getHoldQty() + "");


        // Matches on the row's pNo although the cells show gNo. A part-number selection therefore
        // shades every row of that part, and either test alone is enough.
        if (selectedPosition == position || selectedPartNo.equals(objects.get(position).getpNo())) {
            // Shades the row's container rather than one cell, so every visible cell shares the
            // gray background.
            viewHolder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            // Records the shade under the R.id.devide_line key, beside the untagged holder tag, so
            // it can be read back from the row view.
            convertView.setTag(R.id.devide_line, "gray");
        } else {
            viewHolder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
            convertView.setTag(R.id.devide_line, "white");
        }

        return convertView;
    }

    class ViewHolder {
        ViewGroup tv_layout;
        TextView tv_item1;
        TextView tv_item2;
        TextView tv_item3;
        TextView tv_item4;
        TextView tv_item5;
        TextView tv_item6;
        TextView tv_item7;
        TextView tv_item8;

    }

    @Override
    public int getCount() {
        // Reads the field so the count follows setList.
        return objects.size();
    }

    public void selectedPosition(int position) {
        // Passing -1 clears the index highlight. Rows that match the part number stay shaded.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void seletedParNo(String pNo) {
        // Any value that no pNo equals clears the part-number highlight. Null is not allowed.
        selectedPartNo = pNo;
        notifyDataSetChanged();
    }

    public void setList(List<ReturnPdaMoveStock> list) {
        // Swaps only this field, then asks the list to fetch its rows again.
        objects = list;
        notifyDataSetChanged();
    }

    public void setType(boolean type) {
        // Stores the flag and triggers a redraw.
        this.type = type;
        notifyDataSetChanged();
    }
}
