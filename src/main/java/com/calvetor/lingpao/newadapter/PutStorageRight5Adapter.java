/*
 * Binds PutStorageList.DataBean rows into the item_putstorage_right5 layout. Each row shows the
 * material name, online time, quantity, bound quantity and body number, and the row container is
 * tinted by whether anything has been bound. getView inflates a row and caches its child lookups
 * in a ViewHolder only for a fresh row; for a recycled row it rebinds both the texts and the
 * background. The objects field feeds getCount and getView, and setList swaps it and requests a
 * redraw.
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

public class PutStorageRight5Adapter extends ArrayAdapter<PutStorageList.DataBean> {

    List<PutStorageList.DataBean> objects;
    /**
     * Context kept from the constructor; getView uses it to resolve the background colours.
     */
    private Context context;
    private int selectedPosition = -1;
    private String selectedPartNo = "NO";
    private int iippss;

    public void setIippss(int iippss) {
        this.iippss = iippss;
    }


    public PutStorageRight5Adapter(Context context, int resource, List<PutStorageList.DataBean> objects) {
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
            // Child lookups happen once per inflated row; later calls for a recycled row only read
            // the cached ViewHolder from the tag.
            convertView = View.inflate(getContext(), R.layout.item_putstorage_right5, null);

            holder.tv_layout = (ViewGroup) convertView.findViewById(R.id.tv_layout);
            holder.tv_item1 = (TextView) convertView.findViewById(R.id.tv_item1);
            holder.tv_item2 = (TextView) convertView.findViewById(R.id.tv_item2);
            holder.tv_item3 = (TextView) convertView.findViewById(R.id.tv_item3);
            holder.tv_item4 = (TextView) convertView.findViewById(R.id.tv_xjkuwe);
            holder.tv_item5 = (TextView) convertView.findViewById(R.id.tv_xhao);
            holder.tv_item6 = (TextView) convertView.findViewById(R.id.tv_pici);
            holder.tv_item7 = (TextView) convertView.findViewById(R.id.tv_zhuangttis);
            holder.ll_lout5 = (LinearLayout) convertView.findViewById(R.id.ll_lout5);
            holder.ll_zongt = (LinearLayout) convertView.findViewById(R.id.ll_zongt);

            holder.vv_sd = (View) convertView.findViewById(R.id.vv_sd);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PutStorageList.DataBean dataBean = objects.get(position);
        holder.tv_item1.setText(StringUtil.isNull(dataBean.TM_MATERIAL_NAME));
        // Concatenation with an empty string turns ONLINE_TIME into text, giving the text null
        // when it is missing.
        holder.tv_item2.setText(StringUtil.isNull(dataBean.ONLINE_TIME + ""));
        holder.tv_item3.setText(StringUtil.isNull(StringDoubleUtils.isIneger(dataBean.NUM) + ""));
        holder.tv_item4.setText(StringUtil.isNull(StringDoubleUtils.isIneger(dataBean.BIND_NUM) + ""));
        holder.tv_item5.setText(StringUtil.isNull(dataBean.BODY_NO + ""));

        // Any positive BIND_NUM picks the result_pointsdandan colour, while zero or a negative
        // count picks encode_view, so BIND_NUM 3 is highlighted and 0 is not. Both branches set a
        // colour, which keeps a recycled row from carrying the previous item's tint.
        if (dataBean.BIND_NUM > 0) {
            holder.ll_zongt.setBackgroundColor(context.getResources().getColor(R.color.result_pointsdandan));
        } else {
            holder.ll_zongt.setBackgroundColor(context.getResources().getColor(R.color.encode_view));
        }
        return convertView;
    }


    /**
     * Stores the index, -1 until set, and calls notifyDataSetChanged so attached list views
     * redraw.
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
        LinearLayout ll_zongt;
        View vv_sd;
    }

    public void setList(List<PutStorageList.DataBean> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }
}
