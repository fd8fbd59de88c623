/*
 * Binds PutStorageList.DataBean records into list rows, choosing one of three row layouts and one
 * of several field sets by the integer listType set through setIippss. getView inflates a layout
 * only when no recycled view is offered. It caches the child views in a ViewHolder kept as the
 * view's tag, then fills the holder from the record at the given position according to listType.
 * For listType 2 it also forwards clicks on three child views to a CollecInter callback with the
 * row position and a code string. setList replaces the list that getCount and getView read, then
 * redraws.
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
import com.calvetor.lingpao.jgmom.CollecInter;
import com.calvetor.lingpao.util.StringDoubleUtils;
import com.calvetor.lingpao.util.StringUtil;

import java.util.List;

public class PutStorageRight12Adapter extends ArrayAdapter<PutStorageList.DataBean> {
    /**
     * Rows come from this field, not from the list held inside ArrayAdapter; getCount and getView
     * read it and setList replaces it.
     */
    List<PutStorageList.DataBean> objects;
    private Context context;
    private int selectedPosition = -1;
    private String selectedPartNo = "NO";
    /**
     * Receives the row clicks wired up for listType 2; it must be set before such a click arrives,
     * since the listeners call it without a check.
     */
    private CollecInter mCollecInter;

    public void setCollecInter(CollecInter mCollecInter) {
        this.mCollecInter = mCollecInter;
    }

    private int listType;

    /**
     * Picks both the layout inflated for new row views and the fields getView fills. Set it before
     * rows are first drawn, because a recycled view keeps the layout it was built with.
     */
    public void setIippss(int listType) {
        this.listType = listType;
    }

    public PutStorageRight12Adapter(Context context, int textViewResourceId, List<PutStorageList.DataBean> objects) {
        super(context, textViewResourceId, objects);
        this.objects = objects;
        this.context = context;
    }


    /**
     * Holds one inflated row's child views so a recycled view skips the findViewById lookups;
     * stored with setTag and read back with getTag.
     */
    class ViewHolder {
        ViewGroup tv_layout;
        TextView tv_item1;
        TextView tv_item2;
        TextView tv_item3;
        TextView tv_item4;
        TextView tv_item5;
        TextView tv_item6;
        TextView tv_item7;
        TextView tv_jieb;
        View vv_sd;
        LinearLayout ll_lout5;
        LinearLayout ll_lout6;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view;

        // The layout is chosen only here: 2 gives right10, 3 gives right15, and any other value,
        // including 4 and 5, gives right4.
        if (null == convertView) {
            holder = new ViewHolder();
            if (listType == 2) {
                view = View.inflate(getContext(), R.layout.item_putstorage_right10, null);
            } else if (listType == 3) {
                view = View.inflate(getContext(), R.layout.item_putstorage_right15, null);
            } else{
                view = View.inflate(getContext(), R.layout.item_putstorage_right4, null);
            }
            holder.tv_layout = (ViewGroup) view.findViewById(R.id.tv_layout);
            holder.tv_item1 = (TextView) view.findViewById(R.id.tv_item1);
            holder.tv_item2 = (TextView) view.findViewById(R.id.tv_item2);
            holder.tv_item3 = (TextView) view.findViewById(R.id.tv_item3);
            // tv_item4 to tv_item7 are bound to ids with other names; the rest of getView uses
            // only the holder names, so this is the one place that maps them.
            holder.tv_item4 = (TextView) view.findViewById(R.id.tv_xjkuwe);
            holder.tv_item5 = (TextView) view.findViewById(R.id.tv_xhao);
            holder.tv_item6 = (TextView) view.findViewById(R.id.tv_pici);
            holder.tv_item7 = (TextView) view.findViewById(R.id.tv_zhuangttis);
            holder.tv_jieb = (TextView) view.findViewById(R.id.tv_jieb);
            holder.vv_sd = (View) view.findViewById(R.id.vv_sd);
            holder.ll_lout5 = (LinearLayout) view.findViewById(R.id.ll_lout5);
            holder.ll_lout6 = (LinearLayout) view.findViewById(R.id.ll_lout6);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        PutStorageList.DataBean mData1 = objects.get(position);

        // Type 5 fills the same five fields as the default branch and also makes ll_lout5 visible.
        if (listType == 5) {
            holder.ll_lout5.setVisibility(View.VISIBLE);
            holder.tv_item1.setText(StringUtil.isNull("" + mData1.WAREHOUSE_NAME));
            holder.tv_item2.setText(StringUtil.isNull("" + mData1.SHIFT_NO_NAME));
            holder.tv_item3.setText(StringUtil.isNull(mData1.PD_TYPE_NAME));
            holder.tv_item4.setText(StringUtil.isNull("" + mData1.PD_DATE));
            holder.tv_item5.setText(StringUtil.isNull("" + mData1.STATUS_NAME));
        } else if (listType == 2) {
            holder.tv_item1.setText(StringUtil.isNull("" + mData1.MATERIAL_NAME));
            holder.tv_item2.setText(StringUtil.isNull("" + mData1.SN));
            // Listeners are set on every bind, not just at inflation, so each one captures the
            // position of the row the recycled view now shows. The codes sent are "1" for
            // tv_item3, "3" for tv_jieb and "2" for tv_item4.
            holder.tv_item3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCollecInter.OnClickRe(position, "1");
                }
            });
            holder.tv_jieb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCollecInter.OnClickRe(position, "3");
                }
            });
            holder.tv_item4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCollecInter.OnClickRe(position, "2");
                }
            });

        } else if (listType == 4) {
            holder.tv_item1.setText(StringUtil.isNull("" + mData1.PART_NAME));
            holder.tv_item2.setText(StringUtil.isNull("" + mData1.NOTE2));
            // Each quantity goes through StringDoubleUtils.isIneger and is joined onto "" to form
            // the String passed to StringUtil.isNull.
            holder.tv_item3.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(mData1.PD_QTY)));
            holder.tv_item4.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(mData1.CHECK_QTY)));

        } else if (listType == 3) {
            holder.tv_item1.setText(StringUtil.isNull(mData1.MaterialName));
            holder.tv_item2.setText(StringUtil.isNull(mData1.StatusName));
            holder.tv_jieb.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(mData1.Num)));
            holder.tv_item3.setText(StringUtil.isNull(mData1.ProductDate));
            holder.tv_item4.setText(StringUtil.isNull(mData1.Shelves));
            holder.tv_item5.setText(StringUtil.isNull(mData1.ChainNo));
            // Status "1" paints the row with result_pointsdandan, and every other value, null
            // included, paints encode_view. Because both cases set a colour, a recycled row never
            // keeps the previous row's colour.
            if ("1".equals(mData1.Status)) {
                holder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.result_pointsdandan));
            } else {
                holder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.encode_view));
            }
        } else {
            holder.tv_item1.setText(StringUtil.isNull("" + mData1.WAREHOUSE_NAME));
            holder.tv_item2.setText(StringUtil.isNull("" + mData1.SHIFT_NO_NAME));
            holder.tv_item3.setText(StringUtil.isNull(mData1.PD_TYPE_NAME));
            holder.tv_item4.setText(StringUtil.isNull("" + mData1.PD_DATE));
            holder.tv_item5.setText(StringUtil.isNull("" + mData1.STATUS_NAME));
        }

        return view;
    }


    @Override
    public int getCount() {
        return objects.size();
    }

    /**
     * Stores the index and calls notifyDataSetChanged so the list rebinds its visible rows.
     */
    public void selectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new backing list and calls notifyDataSetChanged; getCount then returns the new
     * list's size and getView reads rows from it.
     */
    public void setList(List<PutStorageList.DataBean> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }
}
