/*
 * Binds ReturnPdaCyProductinfo entries into the item_right layout, showing five columns per row
 * and greying only the row at the selected position. The ViewHolder pattern caches each row's
 * views in the view tag, so recycled rows skip the lookups. Callers change what is shown through
 * selectedPosition and setList. Both store the new state and call notifyDataSetChanged, so the
 * list rebinds each visible row.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ReturnPdaCyProductinfo;

import java.util.List;

public class CyRightAdapter extends ArrayAdapter<ReturnPdaCyProductinfo> {
    /**
     * Backing list for getView and getCount, replaced wholesale by setList.
     */
    List<ReturnPdaCyProductinfo> objects;
    private boolean type = true;
    /**
     * -1 never equals a row position, so no row is grey until selectedPosition is called.
     */
    private int selectedPosition = -1;// 选中的位置
    private String selectedPartNo = "NO";// 选中的零件号
    private Context context;

    public CyRightAdapter(Context context, int resource, List<ReturnPdaCyProductinfo> objects) {
        super(context, resource, objects);
        this.objects = objects;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(getContext(), R.layout.item_right, null);
            viewHolder.tv_layout = ((ViewGroup) convertView.findViewById(R.id.tv_layout));
            viewHolder.tv_item1 = ((TextView) convertView.findViewById(R.id.tv_item1));
            viewHolder.tv_item2 = ((TextView) convertView.findViewById(R.id.tv_item2));
            viewHolder.tv_item3 = ((TextView) convertView.findViewById(R.id.tv_item3));
            viewHolder.tv_item4 = ((TextView) convertView.findViewById(R.id.tv_item4));
            viewHolder.tv_item5 = ((TextView) convertView.findViewById(R.id.tv_item5));
            viewHolder.tv_item6 = ((TextView) convertView.findViewById(R.id.tv_item6));
            viewHolder.tv_item7 = ((TextView) convertView.findViewById(R.id.tv_item7));
            viewHolder.tv_item8 = ((TextView) convertView.findViewById(R.id.tv_item8));

            // Hidden only at inflation. getView never changes these three columns, and every row
            // this adapter recycles was inflated here, so they stay hidden.
            viewHolder.tv_item1.setVisibility(View.GONE);
            viewHolder.tv_item7.setVisibility(View.GONE);
            viewHolder.tv_item8.setVisibility(View.GONE);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ReturnPdaCyProductinfo productinfo = objects.get(position);
        // Appending "" turns each field into a String whatever its type. A numeric value is then
        // shown as text instead of going to the setText overload that takes a resource id. A null
        // field appears as the text null.
        viewHolder.tv_item2.setText(productinfo.getStorageNo() + "");
        viewHolder.tv_item3.setText(productinfo.getCodeName() + "");
        viewHolder.tv_item4.setText(productinfo.getQty() + "");
        viewHolder.tv_item5.setText(productinfo.getInboundLoc() + "");
        viewHolder.tv_item6.setText(productinfo.getPackageNo() + "");


        // Only the position decides the highlight here. The else branch repaints recycled rows
        // white and tags them to match.
        if (selectedPosition == position) {

            viewHolder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            convertView.setTag(R.id.devide_line, "gray");
        } else {
            viewHolder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
            convertView.setTag(R.id.devide_line, "white");
        }

        return convertView;
    }

    @Override
    public int getCount() {
        // Reads the field, so the count tracks the list set by setList.
        return objects.size();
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

    public void selectedPosition(int position) {
        selectedPosition = position;
        this.notifyDataSetChanged();
    }

    public void seletedParNo(String parNo) {
        selectedPartNo = parNo;
        this.notifyDataSetChanged();
    }

    public void setList(List<ReturnPdaCyProductinfo> objects) {
        this.objects = objects;
        this.notifyDataSetChanged();
    }

    public void setType(boolean isLocal) {
        this.type = isLocal;
        this.notifyDataSetChanged();
    }
}
