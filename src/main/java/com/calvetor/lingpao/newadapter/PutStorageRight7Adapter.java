/*
 * Binds PutStorageList.DataBean rows into the item_putstorage_right4 layout. Each row shows the
 * material number and name, bound quantity, online time, and the NO and APPATATUS_INFO_NO fields.
 * getCount, getItem and getView all read the objects field, so once setList swaps that list and
 * calls notifyDataSetChanged, the count, the item lookups and the drawn rows all follow the new
 * data. getView inflates a row and caches its child lookups in a ViewHolder only when no recycled
 * view is supplied.
 */
package com.calvetor.lingpao.newadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.util.StringDoubleUtils;
import com.calvetor.lingpao.util.StringUtil;

import java.util.List;

public class PutStorageRight7Adapter extends ArrayAdapter<PutStorageList.DataBean> {

    List<PutStorageList.DataBean> objects;
    private Context context;
    private int selectedPosition = -1;
    private String selectedPartNo = "NO";
    private int iippss;

    public void setIippss(int iippss) {
        this.iippss = iippss;
    }


    public PutStorageRight7Adapter(Context context, int resource, List<PutStorageList.DataBean> objects) {
        super(context, resource, objects);
        this.objects = objects;
        this.context = context;
    }


    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public PutStorageList.DataBean getItem(int position) {
        // Returns the element from the objects field, so after setList the item matches the row
        // getView drew at that position; an index outside the list throws
        // IndexOutOfBoundsException.
        return objects.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflation and the findViewById calls run once per new row; recycled rows reuse the
        // ViewHolder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(getContext(), R.layout.item_putstorage_right4, null);
            holder.tv_layout = (ViewGroup) convertView.findViewById(R.id.tv_layout);
            holder.tv_item1 = (TextView) convertView.findViewById(R.id.tv_item1);
            holder.tv_item2 = (TextView) convertView.findViewById(R.id.tv_item2);
            holder.tv_item3 = (TextView) convertView.findViewById(R.id.tv_item3);
            holder.tv_item4 = (TextView) convertView.findViewById(R.id.tv_xjkuwe);
            holder.tv_item5 = (TextView) convertView.findViewById(R.id.tv_xhao);
            holder.tv_item6 = (TextView) convertView.findViewById(R.id.tv_pici);
            holder.tv_item7 = (TextView) convertView.findViewById(R.id.tv_zhuangttis);
            holder.vv_sd = (View) convertView.findViewById(R.id.vv_sd);
            holder.ll_lout5 = (LinearLayout) convertView.findViewById(R.id.ll_lout5);
            holder.ll_lout6 = (LinearLayout) convertView.findViewById(R.id.ll_lout6);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PutStorageList.DataBean dataBean = objects.get(position);
        // Both optional sections are made visible on each bind so recycled rows always show them.
        holder.ll_lout5.setVisibility(View.VISIBLE);
        holder.ll_lout6.setVisibility(View.VISIBLE);
        holder.tv_item1.setText(StringUtil.isNull("" + dataBean.TM_MATERIAL_NO));
        holder.tv_item2.setText(StringUtil.isNull("" + dataBean.TM_MATERIAL_NAME));
        // Unlike the strings around it, BIND_NUM goes through StringDoubleUtils.isIneger before
        // being turned into text.
        holder.tv_item3.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(dataBean.BIND_NUM)));
        holder.tv_item4.setText(StringUtil.isNull("" + dataBean.ONLINE_TIME));
        holder.tv_item5.setText(StringUtil.isNull("" + dataBean.NO));
        holder.tv_item6.setText(StringUtil.isNull("" + dataBean.APPATATUS_INFO_NO));
        return convertView;
    }

    /**
     * Stores the index, initially -1, and calls notifyDataSetChanged to redraw attached list
     * views.
     */
    public void selectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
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
        LinearLayout ll_lout5;
        LinearLayout ll_lout6;
        View vv_sd;
    }

    public void setList(List<PutStorageList.DataBean> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }
}
