/*
 * Binds PutStorageList.DataBean rows into the same item_putstorage_right3 row layout. Each row
 * shows the supplier name and number, inbound location, quantity and real quantity, container id,
 * location name and status name. getView reuses a recycled row when one is given, reading its
 * ViewHolder from the tag, and otherwise inflates the layout and caches the child lookups. The
 * objects field supplies both the count and the rows; setList swaps it and triggers a redraw.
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

public class PutStorageRight4Adapter extends ArrayAdapter<PutStorageList.DataBean> {

    List<PutStorageList.DataBean> objects;
    private Context context;
    private int selectedPosition = -1;
    private String selectedPartNo = "NO";
    private int iippss;

    public void setIippss(int iippss) {
        this.iippss = iippss;
    }


    public PutStorageRight4Adapter(Context context, int resource, List<PutStorageList.DataBean> objects) {
        super(context, resource, objects);
        this.objects = objects;
        this.context = context;
    }


    @Override
    public int getCount() {
        // Row count follows the objects field, which setList can replace after construction.
        return objects.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a fresh row is inflated; a recycled row keeps its cached ViewHolder, so every text
        // set below must be set on each call or it shows the previous item's value.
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
        holder.tv_item1.setText(StringUtil.isNull(dataBean.SUPPL_NAME + "-" + dataBean.SUPPL_NO));
        // Appending an empty string converts INBOUND_LOC to text and gives the text null for a
        // missing value.
        holder.tv_item2.setText(StringUtil.isNull(dataBean.INBOUND_LOC + ""));
        holder.tv_item3.setText(StringUtil.isNull(StringDoubleUtils.isIneger(dataBean.QTY) + ""));
        holder.tv_item4.setText(StringUtil.isNull(StringDoubleUtils.isIneger(dataBean.REAL_QTY) + ""));
        // TM_PART_CONTAINER_ID is passed straight to StringUtil.isNull without concatenation,
        // unlike the neighbouring fields.
        holder.tv_item5.setText(StringUtil.isNull(dataBean.TM_PART_CONTAINER_ID));
        holder.tv_item6.setText(StringUtil.isNull(dataBean.UlocName + ""));
        holder.tv_item7.setText(StringUtil.isNull(dataBean.StatuName + ""));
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

    /**
     * Replaces the row list reference and calls notifyDataSetChanged so attached list views rebind
     * from the new list.
     */
    public void setList(List<PutStorageList.DataBean> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }
}
