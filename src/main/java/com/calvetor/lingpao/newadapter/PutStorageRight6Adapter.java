/*
 * Binds PutStorageList.DataBean rows into the item_putstorage_right4 layout. Each row shows the
 * material number and name, a bind-status label, the NO and APPATATUS_INFO_NO fields, and the
 * bound count. getView inflates a row and caches its child lookups in a ViewHolder only when no
 * recycled view is given, then makes the two optional row sections visible and rewrites the texts.
 * The status label is chosen from the fixed codes 0 to 4. Row data and count come from the objects
 * field, which setList replaces before a redraw.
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
import com.calvetor.lingpao.util.StringUtil;

import java.util.List;

public class PutStorageRight6Adapter extends ArrayAdapter<PutStorageList.DataBean> {

    List<PutStorageList.DataBean> objects;
    private Context context;
    private int selectedPosition = -1;
    private String selectedPartNo = "NO";
    private int iippss;

    public void setIippss(int iippss) {
        this.iippss = iippss;
    }


    public PutStorageRight6Adapter(Context context, int resource, List<PutStorageList.DataBean> objects) {
        super(context, resource, objects);
        this.objects = objects;
        this.context = context;
    }


    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // A fresh row is inflated and its lookups cached; ll_lout5 and ll_lout6 are looked up
            // here for the visibility calls made during binding.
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
        // Both sections are set visible on every bind, so a recycled row shows them whatever state
        // the view was in.
        holder.ll_lout5.setVisibility(View.VISIBLE);
        holder.ll_lout6.setVisibility(View.VISIBLE);
        holder.tv_item1.setText(StringUtil.isNull("" + dataBean.TM_MATERIAL_NO));
        holder.tv_item2.setText(StringUtil.isNull("" + dataBean.TM_MATERIAL_NAME));
        // Status codes map to fixed Chinese labels: 0 pending binding, 1 partly bound, 2 fully
        // bound, 3 shipped, 4 cancelled. Calling equals on the literal keeps a null status from
        // throwing, and any other code leaves tv_item3 as it was.
        if ("0".equals(dataBean.DETAIL_ORDER_STATUS)){
            holder.tv_item3.setText(StringUtil.isNull("待绑定"));
        }else if ("1".equals(dataBean.DETAIL_ORDER_STATUS)){
            holder.tv_item3.setText(StringUtil.isNull("部分绑定"));
        }else if ("2".equals(dataBean.DETAIL_ORDER_STATUS)){
            holder.tv_item3.setText(StringUtil.isNull("全部绑定"));
        }else if ("3".equals(dataBean.DETAIL_ORDER_STATUS)){
            holder.tv_item3.setText(StringUtil.isNull("已发货"));
        }else if ("4".equals(dataBean.DETAIL_ORDER_STATUS)){
            holder.tv_item3.setText(StringUtil.isNull("已取消"));
        }
        holder.tv_item4.setText(StringUtil.isNull("" + dataBean.NO));
        holder.tv_item5.setText(StringUtil.isNull("" + dataBean.APPATATUS_INFO_NO));
        // BIND_NUM is converted by plain concatenation, without StringDoubleUtils.isIneger.
        holder.tv_item6.setText(StringUtil.isNull("" + dataBean.BIND_NUM));
        return convertView;
    }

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

    /**
     * Swaps the list reference that getCount and getView read and calls notifyDataSetChanged to
     * rebind visible rows.
     */
    public void setList(List<PutStorageList.DataBean> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }
}
