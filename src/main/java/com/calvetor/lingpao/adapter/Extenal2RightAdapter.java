/*
 * Binds Extenal2Bean.DataBean entries into five item_right columns: part, supplier, two received
 * quantities and the current supplier. Each value passes through StringUtil.isNull before display.
 * Rows at the selected position or with the selected part number are greyed and the rest whitened.
 * Saved entries (isSave 1) are then painted grivred. The setters share this selection and list
 * state with getView by storing values and calling notifyDataSetChanged.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.Extenal2Bean;
import com.calvetor.lingpao.util.StringUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class Extenal2RightAdapter extends ArrayAdapter<Extenal2Bean.DataBean> {
    List<Extenal2Bean.DataBean> objects;
    private boolean type = true;
    private int selectedPosition = -1;// 选中的位置
    /**
     * Compared with each row's part number, and any number of rows can match.
     */
    private String selectedPartNo = "NO";// 选中的零件号
    private Context context;

    public Extenal2RightAdapter(Context context, int resource, List<Extenal2Bean.DataBean> objects) {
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
            // AutoUtils scales the row only when it is first inflated.
            AutoUtils.autoSize(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Extenal2Bean.DataBean productinfo = objects.get(position);
        // The first four arguments are string concatenations, so StringUtil.isNull never receives
        // null for them. A null part number yields text starting with "null-" followed by the
        // name.
        viewHolder.tv_item1.setText(StringUtil.isNull(productinfo.getPartNo() + "-" + productinfo.getPartName()));
        viewHolder.tv_item2.setText(StringUtil.isNull(productinfo.getSupplNo() + "-" + productinfo.getSupplName()));
        viewHolder.tv_item3.setText(StringUtil.isNull(productinfo.getReceiveQty() + ""));
        viewHolder.tv_item4.setText(StringUtil.isNull(productinfo.getListReceiveQty() + ""));
        // getCurrentSuppl is passed as returned, without concatenation.
        viewHolder.tv_item5.setText(StringUtil.isNull(productinfo.getCurrentSuppl()));

        // Example: after selectedPosition(3), row 3 is grey, and so is any row whose part number
        // equals the stored selectedPartNo.
        if (selectedPosition == position || selectedPartNo.equals(productinfo.getPartNo())) {
            viewHolder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            convertView.setTag(R.id.devide_line, "gray");
        } else {
            viewHolder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
            convertView.setTag(R.id.devide_line, "white");
        }
        // The row view is tv_layout (item_right's root), whose colour is set above on every
        // bind, so a recycled row does not keep the saved colour.
        if (productinfo.getIsSave() == 1)
            convertView.setBackgroundColor(context.getResources().getColor(R.color.grivred));
        return convertView;
    }

    @Override
    public int getCount() {
        // Follows the list swapped in by setList.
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

    /**
     * Each setter stores one value and then triggers a rebind of the visible rows. Selections from
     * both setters apply together.
     */
    public void selectedPosition(int position) {
        selectedPosition = position;
        this.notifyDataSetChanged();
    }

    /**
     * parNo must not be null, since getView calls equals on it.
     */
    public void seletedParNo(String parNo) {
        selectedPartNo = parNo;
        this.notifyDataSetChanged();
    }

    public void setList(List<Extenal2Bean.DataBean> objects) {
        this.objects = objects;
        this.notifyDataSetChanged();
    }

    public void setType(boolean isLocal) {
        this.type = isLocal;
        this.notifyDataSetChanged();
    }
}
