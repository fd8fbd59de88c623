/*
 * Lists DeliveryInfo.DataBean entries as "partNo-partName" rows in item_left, scaled through
 * AutoUtils when inflated. Each bind first paints the selected row grey and the others white. It
 * then overrides that with the grivred colour for entries whose isSave is 1. Selection and data
 * come from the setters. They store state and call notifyDataSetChanged, so getView repaints every
 * visible row.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.DeliveryInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class DeliveryLeftAdapter extends ArrayAdapter<DeliveryInfo.DataBean> {
    List<DeliveryInfo.DataBean> objects;
    private int selectedPosition = -1;// 选中的位置
    private String selectedPartNo = "NO";// 选中的零件号
    private Context context;

    public DeliveryLeftAdapter(Context context, int resource, List<DeliveryInfo.DataBean> objects) {
        super(context, resource, objects);
        this.objects = objects;
        this.context = context;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(getContext(), R.layout.item_left, null);
            viewHolder.tv_item = ((TextView) convertView.findViewById(R.id.tv_item));
            convertView.setTag(viewHolder);
            // Scales the new row's dimensions through AutoUtils once, at inflation. Recycled rows
            // were already scaled when first created.
            AutoUtils.autoSize(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_item.setTextColor(context.getResources().getColor(R.color.blue));
        viewHolder.tv_item.setText(objects.get(position).getPartNo() + "-" + objects.get(position).getPartName());
        // Matches by position or by part number, so every row of a selected part turns grey too.
        if (selectedPosition == position || selectedPartNo.equals(objects.get(position).getPartNo())) {

            viewHolder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            convertView.setTag(R.id.devide_line, "gray");
        } else {
            viewHolder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.white));
            convertView.setTag(R.id.devide_line, "white");
        }
        DeliveryInfo.DataBean bean = objects.get(position);
        // Runs after the selection branch, so it wins. A saved row at the selected position shows
        // grivred, though its devide_line tag still reads gray.
        if (bean.getIsSave() == 1)
            viewHolder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.grivred));
        return convertView;
    }

    @Override
    public int getCount() {
        // Counts the field list that setList replaces.
        return objects.size();
    }

    class ViewHolder {
        TextView tv_item;
    }

    public void selectedPosition(int position) {
        selectedPosition = position;
        this.notifyDataSetChanged();
    }

    /**
     * parNo must be non-null, since getView calls equals on it.
     */
    public void seletedParNo(String parNo) {
        selectedPartNo = parNo;
        this.notifyDataSetChanged();
    }

    public void setList(List<DeliveryInfo.DataBean> objects) {
        this.objects = objects;
        this.notifyDataSetChanged();
    }

}
