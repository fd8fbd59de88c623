/*
 * Feeds the detail list of ReturnPdaCyInboundinfo rows built from item_right. Each row fills six
 * cells with two notes, the part, the offline user name, the status name and the quantity, and
 * hides the last two cells. The whole row is shaded when it matches the selected index or part
 * number. setList, selectedPosition and seletedParNo replace the shared fields and request a
 * redraw, and getView reads them on every bind. The selection methods have the same names and
 * rules as StorageLeftAdapter's, so both adapters can be given the same index or part number.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ReturnPdaCyInboundinfo;

import java.util.List;

public class StrorageRightAdapter extends ArrayAdapter<ReturnPdaCyInboundinfo> {
    private Context context;
    List<ReturnPdaCyInboundinfo> objects;
    private boolean type = true;
    /**
     * Starts at -1, so no row is shaded by index until selectedPosition is called.
     */
    private int selectedPosition = -1;// 选中的位置
    /**
     * Starts as "NO". It must stay non-null, because getView calls equals on it.
     */
    private String selectedPartNo = "NO";

    public StrorageRightAdapter(Context context, int resource,
                                List<ReturnPdaCyInboundinfo> objects) {
        super(context, resource, objects);
        this.objects = objects;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Looks up all eight cells once, when the row is first inflated. Recycled rows reuse the
        // holder from their untagged tag.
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

        // Hides cells 7 and 8 on every bind, so a recycled row never shows them.
        viewHolder.tv_item7.setVisibility(View.GONE);
        viewHolder.tv_item8.setVisibility(View.GONE);
        ReturnPdaCyInboundinfo pdaCyInboundinfo = objects.get(position);
        // Appending "" turns the value into a String, and a null object shows as "null".
        viewHolder.tv_item1.setText(pdaCyInboundinfo.getNote2() + "");
        viewHolder.tv_item2.setText(pdaCyInboundinfo.getNote3() + "");
        // Joins part number and name with no separator, so "P01" and "Bolt" show as "P01Bolt".
        viewHolder.tv_item3.setText(pdaCyInboundinfo.getPartNo() + pdaCyInboundinfo.getPartName());
        viewHolder.tv_item4.setText(pdaCyInboundinfo.getOfflineUsername());
        viewHolder.tv_item5.setText(pdaCyInboundinfo.getStatusName() + "");
        viewHolder.tv_item6.setText(pdaCyInboundinfo.getQty() + "");


        // Either test shades the row. Selecting part "P01" shades every row whose partNo is "P01",
        // together with the row at the selected index.
        if (selectedPosition == position || selectedPartNo.equals(objects.get(position).getPartNo())) {
            // Shades the row's container, so all six visible cells share the gray background.
            viewHolder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            // Records the shade under the R.id.devide_line key, beside the holder tag, so it can
            // be read back from the row view.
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
        // Reads the field, so the row count follows setList.
        return objects.size();
    }

    public void selectedPosition(int position) {
        // Passing -1 clears the index highlight. Part-number matches stay shaded.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void seletedParNo(String pNo) {
        // Any value that no partNo equals clears the part-number highlight. Null is not allowed.
        selectedPartNo = pNo;
        notifyDataSetChanged();
    }

    public void setList(List<ReturnPdaCyInboundinfo> list) {
        // Swaps only this field, then asks the list to request its rows again.
        objects = list;
        notifyDataSetChanged();
    }

    public void setType(boolean type) {
        // Stores the flag and triggers a redraw.
        this.type = type;
        notifyDataSetChanged();
    }
}
