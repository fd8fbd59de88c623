/*
 * Binds PutStorageList.DataBean rows into one of two row layouts chosen by the iippss value. Each
 * row shows the supplier, task and real quantity, warehouse, package name with quantity, pick
 * state, required arrival time and batch number. getCount, getItem and getView all read the
 * objects field, which setList replaces before a redraw. The layout is picked only when getView
 * inflates a new row, so setIippss has to be called before the list first draws for every row to
 * use the chosen layout.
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

public class PutStorageRight8Adapter extends ArrayAdapter<PutStorageList.DataBean> {

    List<PutStorageList.DataBean> objects;
    private Context context;
    private int selectedPosition = -1;
    private String selectedPartNo = "NO";
    private int iippss;

    /**
     * Read only when a row is inflated; changing it later does not alter rows the list already
     * recycles.
     */
    public void setIippss(int iippss) {
        this.iippss = iippss;
    }


    public PutStorageRight8Adapter(Context context, int resource, List<PutStorageList.DataBean> objects) {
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
        // Reads the objects field, so after setList the returned item matches the row drawn at
        // that position.
        return objects.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
                // Value 1 selects item_putstorage_right21; 2 and every other value, including the
                // default 0, select item_putstorage_right3.
                if (iippss == 2) {
                convertView = View.inflate(getContext(), R.layout.item_putstorage_right3, null);
                } else if (iippss == 1) {
                    convertView = View.inflate(getContext(), R.layout.item_putstorage_right21, null);
                } else {
                    convertView = View.inflate(getContext(), R.layout.item_putstorage_right3, null);
                }

            holder.tv_layout = (ViewGroup) convertView.findViewById(R.id.tv_layout);
            holder.tv_item1 = (TextView) convertView.findViewById(R.id.tv_item1);
            holder.tv_item2 = (TextView) convertView.findViewById(R.id.tv_item2);
            holder.tv_item3 = (TextView) convertView.findViewById(R.id.tv_item3);
            holder.tv_item4 = (TextView) convertView.findViewById(R.id.tv_xjkuwe);
            holder.tv_item5 = (TextView) convertView.findViewById(R.id.tv_xhao);
            holder.tv_item6 = (TextView) convertView.findViewById(R.id.tv_pici);
            holder.tv_item7 = (TextView) convertView.findViewById(R.id.tv_zhuangttis);
            holder.tv_item8 = (TextView) convertView.findViewById(R.id.tv_shijian);
            holder.tv_item12 = (TextView) convertView.findViewById(R.id.tv_item12);
            holder.vv_tjpc = (View) convertView.findViewById(R.id.vv_tjpc);
            // The separator comes from the vv_sd3 id in this adapter.
            holder.vv_sd = (View) convertView.findViewById(R.id.vv_sd3);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PutStorageList.DataBean dataBean = objects.get(position);
        // These four views are forced visible on every bind, so a recycled row shows them
        // regardless of its previous state.
        holder.vv_sd.setVisibility(View.VISIBLE);
        holder.tv_item8.setVisibility(View.VISIBLE);
        holder.tv_item12.setVisibility(View.VISIBLE);
        holder.vv_tjpc.setVisibility(View.VISIBLE);
        holder.tv_item1.setText(StringUtil.isNull(dataBean.SUPPL_NAME + "-" + dataBean.SUPPL_CODE));
        holder.tv_item2.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(dataBean.TASK_QTY)));
        holder.tv_item3.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(dataBean.REAL_QTY)));
        holder.tv_item5.setText(StringUtil.isNull(dataBean.WAREHOUSE_NAME));
        // Package text is the name followed by the converted package quantity in square brackets;
        // a null name is rendered as the text null by concatenation.
        holder.tv_item6.setText(StringUtil.isNull(dataBean.PACKAGE_NAME + "[" + StringDoubleUtils.isIneger(dataBean.PACKAGE_QTY) + "]"));
        holder.tv_item7.setText(StringUtil.isNull("" + dataBean.PICK_STATE_NAME));
        holder.tv_item8.setText(StringUtil.isNull("" + dataBean.REQ_ARRIVE_TIME));
        holder.tv_item12.setText(StringUtil.isNull("" + dataBean.BATCH_NO));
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
        TextView tv_item8;
        TextView tv_item12;
        View vv_tjpc;
        View vv_sd;
    }

    /**
     * Replaces the list that getCount, getItem and getView read and calls notifyDataSetChanged;
     * rows already inflated keep their layout choice.
     */
    public void setList(List<PutStorageList.DataBean> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }
}
