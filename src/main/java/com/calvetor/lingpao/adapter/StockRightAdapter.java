/*
 * Feeds a list of ReturnPdaStockinfo rows built from item_right and shades only the row at the
 * selected index; there is no part-number match here. Cell visibility is fixed once, when a row is
 * inflated. Each bind then fills the visible cells with quantities and the position number.
 * setList and selectedPosition replace the shared fields and request a redraw, and getView reads
 * them.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ReturnPdaStockinfo;

import java.util.List;

public class StockRightAdapter extends ArrayAdapter<ReturnPdaStockinfo> {
    private Context context;
    List<ReturnPdaStockinfo> objects;
    /**
     * -1 means no row is shaded until selectedPosition is called.
     */
    private int selectedPosition = -1;// 选中的位置

    public StockRightAdapter(Context context, int resource,
                             List<ReturnPdaStockinfo> objects) {
        super(context, resource, objects);
        this.objects = objects;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Visibility is set only in this branch. Every row the list recycles was inflated here in
        // the same way, so a reused row keeps the same hidden and shown cells.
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
            viewHolder.tv_item1.setVisibility(View.GONE);
            viewHolder.tv_item7.setVisibility(View.GONE);
            viewHolder.tv_item5.setVisibility(View.GONE);
            // Cell 8 is made visible because the current quantity is written into it below.
            viewHolder.tv_item8.setVisibility(View.VISIBLE);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already has its visibility set, so only the holder is fetched.
            viewHolder = (ViewHolder) convertView.getTag();

        }
        // Compares only the index, so with the default -1 no row is shaded.
        if (selectedPosition == position) {
            viewHolder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            // Records the shade under the R.id.devide_line key, apart from the holder tag, so it
            // can be read back from the row view.
            convertView.setTag(R.id.devide_line, "gray");
        } else {
            viewHolder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
            convertView.setTag(R.id.devide_line, "white");
        }
        // Shading and binding both depend only on position, so doing them in this order does not
        // change the result.
        ReturnPdaStockinfo pdaStockinfo = objects.get(position);
        // Cells 2, 3 and 4 take the pre-allocated, quality and hold quantities, and cell 8 takes
        // the current quantity. This column order is not the same as StockMoveRightAdapter's.
        viewHolder.tv_item8.setText(pdaStockinfo.getCurQty() + "");
        viewHolder.tv_item2.setText(pdaStockinfo.getPreAllocateQty() + "");
        viewHolder.tv_item3.setText(pdaStockinfo.getQualityQty() + "");
        viewHolder.tv_item4.setText(pdaStockinfo.getHoldQty() + "");
        viewHolder.tv_item5.setText(pdaStockinfo.getPartName() + "");
        // Appending "" turns each value into a String, and a null object shows as "null".
        viewHolder.tv_item6.setText(pdaStockinfo.getPosNo() + "");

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
        // Reads the field, so the row count follows setList.
        return objects.size();
    }

    public void selectedPosition(int position) {
        // Passing -1 clears the highlight.
        selectedPosition = position;
        notifyDataSetChanged();
    }


    public void setList(List<ReturnPdaStockinfo> list) {
        // Replaces only this field, then asks the list to request its rows again.
        objects = list;
        notifyDataSetChanged();
    }


}
