/*
 * Binds PutStorageList.DataBean rows into the item_putstorage_right3 row layout for an Android
 * list view. Each row shows the supplier, the requested and pre-allocated quantities, the
 * difference between them, the location, the package number and the status name. getView inflates
 * a row only when the list supplies no recycled view, caches the child lookups in a ViewHolder
 * stored as the view's tag, and then rewrites every bound text from the item at that position. The
 * row count and row data come from the objects field, which setList replaces before asking
 * attached views to redraw.
 */
package com.calvetor.lingpao.newadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.util.StringDoubleUtils;
import com.calvetor.lingpao.util.StringUtil;

import java.util.List;

public class PutStorageRight3Adapter extends ArrayAdapter<PutStorageList.DataBean> {

    /**
     * Rows read by getCount and getView; package-private and replaced as a whole by setList.
     */
    List<PutStorageList.DataBean> objects;
    private Context context;
    private int selectedPosition = -1;
    private String selectedPartNo = "NO";
    private int iippss;

    public void setIippss(int iippss) {
        this.iippss = iippss;
    }


    public PutStorageRight3Adapter(Context context, int resource, List<PutStorageList.DataBean> objects) {
        super(context, resource, objects);
        this.objects = objects;
        this.context = context;
    }


    @Override
    public int getCount() {
        // Counts the objects field rather than the list held by ArrayAdapter, so a list swapped in
        // through setList sets the row count.
        return objects.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // child lookups are done once and cached in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(getContext(), R.layout.item_putstorage_right3, null);

            holder.tv_layout = (ViewGroup) convertView.findViewById(R.id.tv_layout);
            holder.tv_item1 = (TextView) convertView.findViewById(R.id.tv_item1);
            holder.tv_item2 = (TextView) convertView.findViewById(R.id.tv_item2);
            holder.tv_item3 = (TextView) convertView.findViewById(R.id.tv_item3);
            holder.tv_item4 = (TextView) convertView.findViewById(R.id.tv_xjkuwe);
            holder.tv_item5 = (TextView) convertView.findViewById(R.id.tv_xhao);
            holder.tv_item6 = (TextView) convertView.findViewById(R.id.tv_pici);
            holder.tv_item7 = (TextView) convertView.findViewById(R.id.tv_zhuangttis);
            holder.vv_sd = (View) convertView.findViewById(R.id.vv_sd);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PutStorageList.DataBean dataBean = objects.get(position);
        // String concatenation turns a null name or number into the text null, so a row with both
        // missing becomes null-null before StringUtil.isNull receives it.
        holder.tv_item1.setText(StringUtil.isNull(dataBean.SupplName + "-" + dataBean.SupplNo));
        holder.tv_item2.setText(StringUtil.isNull(StringDoubleUtils.isIneger(dataBean.REQ_QTY) + ""));
        holder.tv_item3.setText(StringUtil.isNull(StringDoubleUtils.isIneger(dataBean.PRE_ALLOCATE_QTY) + ""));
        // Remaining quantity is requested minus pre-allocated: for REQ_QTY 10 and PRE_ALLOCATE_QTY
        // 4 it is 6, and pre-allocating more than was requested gives a negative value.
        double ixksl = dataBean.REQ_QTY - dataBean.PRE_ALLOCATE_QTY;
        holder.tv_item4.setText(StringUtil.isNull(StringDoubleUtils.isIneger(ixksl) + ""));
        holder.tv_item5.setText(StringUtil.isNull(dataBean.S_LOC_NAME + "[" + dataBean.S_LOC_NO + "]"));
        holder.tv_item6.setText(StringUtil.isNull(dataBean.PackageNo + ""));
        holder.tv_item7.setText(StringUtil.isNull(dataBean.MRI_STATUS_NAME + ""));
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
        View vv_sd;
    }

    public void setList(List<PutStorageList.DataBean> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }
}
