/*
 * Feeds a ListView with one row per PutStorageList.DataBean. It inflates item_putstorage_right6
 * only when no view is recycled, and caches the child views in a ViewHolder stored as the view's
 * tag. getView fills the quantity, received quantity, a derived remaining quantity, supplier,
 * inbound location and status cells from the bean at the requested position. Both getView and
 * getCount read the adapter's own objects field, so setList changes the rows shown by replacing
 * that reference and asking the list to refresh.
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

/**
 * 接收列表
 */
public class PutStorageRight9Adapter extends ArrayAdapter<PutStorageList.DataBean> {
    /**
     * Rows are read from this reference rather than from ArrayAdapter's internal storage; setList
     * replaces it, while the superclass keeps the list passed to the constructor.
     */
    List<PutStorageList.DataBean> objects;
    private Context context;

    private int selectedPosition = -1;
    private String selectedPartNo = "NO";

    private int iippss;

    public void setIippss(int iippss) {
        this.iippss = iippss;
    }

    public PutStorageRight9Adapter(Context context, int textViewResourceId, List<PutStorageList.DataBean> objects) {
        super(context, textViewResourceId, objects);
        this.objects = objects;
        this.context = context;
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
        TextView tv_item9;
        TextView tv_item10;
      TextView  tv_item11;
        View vv_sd;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View viewItem = null;

        // A null convertView means there is no recycled row, so the layout is inflated and its
        // lookups cached. Otherwise the holder saved in the tag is reused, and each setText below
        // overwrites the previous row's values.
        if (null == convertView) {
            holder = new ViewHolder();
            viewItem = View.inflate(getContext(), R.layout.item_putstorage_right6, null);
            holder.tv_layout = (ViewGroup) viewItem
                    .findViewById(R.id.tv_layout);
            holder.tv_item1 = (TextView) viewItem
                    .findViewById(R.id.tv_item1);
            holder.tv_item2 = (TextView) viewItem
                    .findViewById(R.id.tv_item2);
            holder.tv_item3 = (TextView) viewItem
                    .findViewById(R.id.tv_item3);
            holder.tv_item4 = (TextView) viewItem
                    .findViewById(R.id.tv_xjkuwe);
            holder.    tv_item11 = (TextView) viewItem
                    .findViewById(R.id.tv_item11);
            holder.tv_item5 = (TextView) viewItem
                    .findViewById(R.id.tv_xhao);
            holder.tv_item6 = (TextView) viewItem
                    .findViewById(R.id.tv_pici);
            holder.tv_item7 = (TextView) viewItem
                    .findViewById(R.id.tv_zhuangttis);
            holder.tv_item8 = (TextView) viewItem
                    .findViewById(R.id.tv_shijian);
            holder.tv_item9 = (TextView) viewItem
                    .findViewById(R.id.tv_trem9);
            holder.tv_item10 = (TextView) viewItem
                    .findViewById(R.id.tv_trem10);
            holder.vv_sd = (View) viewItem
                    .findViewById(R.id.vv_sd3);

            // Without this tag the reuse branch would get null back from getTag and fail on the
            // first setText.
            viewItem.setTag(holder);
        } else {
            viewItem = convertView;
            holder = (ViewHolder) viewItem.getTag();
        }
        PutStorageList.DataBean bean = objects.get(position);
            holder.tv_item2.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(bean.QTY)));
            holder.tv_item3.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(bean.RECEIVE_QTY)));
            // Remaining quantity is REAL_QTY minus RECEIVE_QTY, so 10 and 4 give 6.0; it goes
            // negative when RECEIVE_QTY is larger than REAL_QTY.
            double qi=bean.REAL_QTY-bean.RECEIVE_QTY;
            holder.tv_item4.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(qi)));
            // String concatenation turns a null name or number into the text "null", so the value
            // is never null here; supplier "A" with number "01" shows "A-01".
            holder.tv_item5.setText(StringUtil.isNull("" + bean.SUPPL_NAME+"-"+bean.SUPPL_NO));
            holder.tv_item6.setText(StringUtil.isNull(  bean.INBOUND_LOC));
            holder.tv_item10.setText(StringUtil.isNull(""+bean.StatuName));


        return viewItem;
    }

    @Override
    public int getCount() {

        // Overridden so the row count follows the field that setList replaces; an empty list gives
        // no rows.
        return objects.size();
    }

    public void selectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setList(List<PutStorageList.DataBean> objects) {

        this.objects = objects;

        // notifyDataSetChanged makes the ListView call getCount and getView again against the new
        // list.
        notifyDataSetChanged();
    }

}
