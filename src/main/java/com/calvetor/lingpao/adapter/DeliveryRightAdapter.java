/*
 * Binds DeliveryInfo.DataBean entries into five columns of item_right: supplier, requested
 * quantity, received quantity, line number and batch number. getView greys the row at the selected
 * position, and any row whose part number matches the selected one. It then paints the whole row
 * view grivred when the entry's isSave is 1. State comes from the setters. Each stores its value
 * and calls notifyDataSetChanged, so visible rows rebind.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.DeliveryInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class DeliveryRightAdapter extends ArrayAdapter<DeliveryInfo.DataBean> {
    List<DeliveryInfo.DataBean> objects;
    private boolean type = true;
    private int selectedPosition = -1;// 选中的位置
    /**
     * The highlight matches every row with this part number, so selecting a part marks all of its
     * rows at once.
     */
    private String selectedPartNo = "NO";// 选中的零件号
    private Context context;

    public DeliveryRightAdapter(Context context, int resource, List<DeliveryInfo.DataBean> objects) {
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
            convertView.setTag(viewHolder);
            // AutoUtils scaling runs once, on inflation only.
            AutoUtils.autoSize(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        DeliveryInfo.DataBean bean = objects.get(position);
        viewHolder.tv_item1.setText(bean.getSupplNo() + "-" + bean.getSupplName());
        // Appending "" makes each value a String, so numbers are shown as text rather than taken
        // by the setText overload that expects a resource id. A null would print as null. Batch
        // number alone is tested for null and shown empty instead.
        viewHolder.tv_item2.setText(bean.getReqQty() + "");
        viewHolder.tv_item3.setText(bean.getReceiveQty() + "");
        viewHolder.tv_item4.setText(bean.getLineNo() + "");
        viewHolder.tv_item5.setText(bean.getBatchNo() == null ? "" : bean.getBatchNo() + "");

        // Example: with part P1 selected, every row whose part number is P1 turns grey, along with
        // the row at the selected position.
        if (selectedPosition == position || selectedPartNo.equals(bean.getPartNo())) {

            viewHolder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            convertView.setTag(R.id.devide_line, "gray");
        } else {
            viewHolder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
            convertView.setTag(R.id.devide_line, "white");
        }
        // Colours the row view itself rather than tv_layout, after the selection colouring has
        // been applied.
        if (bean.getIsSave() == 1)
            convertView.setBackgroundColor(context.getResources().getColor(R.color.grivred));
        return convertView;
    }

    @Override
    public int getCount() {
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
        // parNo must not be null, because getView calls equals on it for each row.
        selectedPartNo = parNo;
        this.notifyDataSetChanged();
    }

    public void setList(List<DeliveryInfo.DataBean> objects) {
        this.objects = objects;
        this.notifyDataSetChanged();
    }

    public void setType(boolean isLocal) {
        this.type = isLocal;
        this.notifyDataSetChanged();
    }
}
