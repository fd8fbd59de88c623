/*
 * Binds PutStorageList.DataBean records into list rows for several screens, choosing a row layout
 * and a field set from the integer listType set through setIippss. getView inflates one of six
 * layouts only when no recycled view is offered and caches the child lookups in a ViewHolder
 * stored as the view's tag. It then fills text from the record at the given position, joining
 * number and name pairs and, for types 1 and 3, working out an outstanding quantity. For listType
 * 10, clicks on three child views go to a CollecInter callback with the row position and a code
 * string.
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

public class PutStorageRight13Adapter extends ArrayAdapter<PutStorageList.DataBean> {
    /**
     * Rows come from this field, not from the list held inside ArrayAdapter; getCount and getView
     * read it and setList replaces it.
     */
    List<PutStorageList.DataBean> objects;
    private Context context;
    private int selectedPosition = -1;
    private String selectedPartNo = "NO";
    /**
     * Receives the clicks wired up for listType 10; it must be set before such a click arrives,
     * since the listeners call it without a check.
     */
    private CollecInter mCollecInter;

    public void setCollecInter(CollecInter mCollecInter) {
        this.mCollecInter = mCollecInter;
    }
    private int listType;

    /**
     * Decides both the layout inflated for a new row and the branch used to fill it. Set it before
     * rows are first drawn, because recycled views keep the layout they were built with.
     */
    public void setIippss(int listType) {
        this.listType = listType;
    }

    public PutStorageRight13Adapter(Context context, int textViewResourceId, List<PutStorageList.DataBean> objects) {
        super(context, textViewResourceId, objects);
        this.objects = objects;
        this.context = context;
    }


    /**
     * Holds one inflated row's child views so a recycled view skips the lookups. Here tv_item1 to
     * tv_item9 each match an id of the same name.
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
        TextView tv_item8;
        TextView tv_jieb;
        TextView tv_item9;
        View vv_sd;
        LinearLayout ll_lout6;
        LinearLayout ll_lout9;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view;

        if (null == convertView) {
            holder = new ViewHolder();
            // The layouts are: 1 gives right11, 2 gives right19, 6 gives right12, 3 gives right13
            // and 5 gives right17. Any other value, including 10 and 50, which getView binds
            // below, inflates right4.
            if (listType == 1) {
                view = View.inflate(getContext(), R.layout.item_putstorage_right11, null);
            } else if (listType == 2) {
                view = View.inflate(getContext(), R.layout.item_putstorage_right19, null);
            } else if (listType == 6) {
                view = View.inflate(getContext(), R.layout.item_putstorage_right12, null);
            } else if (listType == 3) {
                view = View.inflate(getContext(), R.layout.item_putstorage_right13, null);
            } else if (listType == 5) {
                view = View.inflate(getContext(), R.layout.item_putstorage_right17, null);
            } else{
                view = View.inflate(getContext(), R.layout.item_putstorage_right4, null);
            }
            // Only tv_item1 to tv_item9, tv_jieb and ll_lout9 are looked up here. tv_layout and
            // vv_sd stay null in this holder.
            holder.tv_item1 = (TextView) view.findViewById(R.id.tv_item1);
            holder.tv_item2 = (TextView) view.findViewById(R.id.tv_item2);
            holder.tv_item3 = (TextView) view.findViewById(R.id.tv_item3);
            holder.tv_item4 = (TextView) view.findViewById(R.id.tv_item4);
            holder.tv_item5 = (TextView) view.findViewById(R.id.tv_item5);
            holder.tv_item6 = (TextView) view.findViewById(R.id.tv_item6);
            holder.tv_item7 = (TextView) view.findViewById(R.id.tv_item7);
            holder.tv_item8 = (TextView) view.findViewById(R.id.tv_item8);
            holder.tv_item9 = (TextView) view.findViewById(R.id.tv_item9);
            holder.tv_jieb = (TextView) view.findViewById(R.id.tv_jieb);
            holder.ll_lout9 = (LinearLayout) view.findViewById(R.id.ll_lout9);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        PutStorageList.DataBean mData1 = objects.get(position);
        if (listType == 1) {
            holder.tv_item1.setText(StringUtil.isNull(mData1.LINE_NAME));
            // Number and name are joined with a hyphen: PartNo "A1" and PartName "Bolt" give
            // "A1-Bolt".
            holder.tv_item2.setText(StringUtil.isNull(mData1.PartNo + "-" + mData1.PartName));
            holder.tv_item3.setText(StringUtil.isNull(mData1.PRODUCT_DATE));
            // The SHIFT_NO codes "0", "1" and "2" map to the day, middle and night shift labels.
            // Any other value, null included, leaves tv_item4 with whatever text it held before.
            if ("0".equals(mData1.SHIFT_NO)) {
                holder.tv_item4.setText("白班");
            } else if ("1".equals(mData1.SHIFT_NO)) {
                holder.tv_item4.setText("中班");
            } else if ("2".equals(mData1.SHIFT_NO)) {
                holder.tv_item4.setText("夜班");
            }
            holder.tv_item5.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(mData1.REQ_QTY)));
            holder.tv_item6.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(mData1.PRE_ALLOCATE_QTY)));
            // The outstanding amount is requested minus pre-allocated: REQ_QTY 10 and
            // PRE_ALLOCATE_QTY 4 give 6. If the allocation exceeds the request the result goes
            // negative, so 4 - 10 gives -6.
            double ll = mData1.REQ_QTY - mData1.PRE_ALLOCATE_QTY;
            holder.tv_item7.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(ll)));
            holder.tv_item8.setText(StringUtil.isNull(mData1.REQ_ARRIVE_TIME));
            holder.tv_item9.setText(StringUtil.isNull(mData1.PICK_STATE_NAME));
        }else if (listType == 3) {
                holder.tv_item1.setText(StringUtil.isNull(mData1.LINE_NAME));
                holder.tv_item2.setText(StringUtil.isNull(mData1.PartNo + "-" + mData1.PartName));
                holder.tv_item5.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(mData1.REQ_QTY)));
                holder.tv_item6.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(mData1.PRE_ALLOCATE_QTY)));
                double ll = mData1.REQ_QTY - mData1.PRE_ALLOCATE_QTY;
                holder.tv_item7.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(ll)));
                holder.tv_item9.setText(StringUtil.isNull(mData1.PICK_STATE_NAME));
        } else if (listType == 2) {
            // Shows the material and supplier as number-name pairs, followed by three quantities:
            // QTY, REAL_QTY and RECEIVE_QTY.
            holder.tv_item1.setText(StringUtil.isNull(mData1.MaterialNo + "-" + mData1.MaterialName));
            holder.tv_item2.setText(StringUtil.isNull(mData1.SUPPL_NO + "-" + mData1.SUPPL_NAME));
            holder.tv_item3.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(mData1.QTY)));
            holder.tv_item4.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(mData1.REAL_QTY)));
            holder.tv_item5.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(mData1.RECEIVE_QTY)));
            holder.tv_item6.setText(StringUtil.isNull(mData1.S_LOC_NAME));
            holder.tv_item7.setText(StringUtil.isNull(mData1.D_LOC_NAME));
            holder.tv_item8.setText(StringUtil.isNull(mData1.INBOUND_LOC));
            holder.tv_item9.setText(StringUtil.isNull(mData1.CREATE_DATE));
        } else if (listType == 6) {
            // Type 6 makes ll_lout9 visible before filling all nine fields; no other branch
            // changes its visibility.
            holder.ll_lout9.setVisibility(View.VISIBLE);
            holder.tv_item1.setText(StringUtil.isNull(mData1.MaterialNo + "-" + mData1.MaterialName));
            holder.tv_item2.setText(StringUtil.isNull(mData1.SUPPL_NO + "-" + mData1.SUPPL_NAME));
            holder.tv_item3.setText(StringUtil.isNull(mData1.INBOUND_LOC));
            // S_WAREHOUSE, S_DLOC and S_LOC are each shown as a number-name pair joined by a
            // hyphen, like the material and supplier above.
            holder.tv_item4.setText(StringUtil.isNull(mData1.S_WAREHOUSE_NO + "-" + mData1.S_WAREHOUSE_NAME));
            holder.tv_item5.setText(StringUtil.isNull(mData1.S_DLOC_NO + "-" + mData1.S_DLOC_NAME));
            holder.tv_item6.setText(StringUtil.isNull(mData1.S_LOC_NO + "-" + mData1.S_LOC_NAME));
            holder.tv_item7.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(mData1.QTY)));
            holder.tv_item8.setText(StringUtil.isNull(mData1.REQ_ARRIVE_TIME));
            holder.tv_item9.setText(StringUtil.isNull(mData1.StatuName));
        } else if (listType == 5) {
            // Type 5 fills seven fields: the part pair, the three source pairs, REQ_QTY, the
            // requested arrival time and the pick state name.
            holder.tv_item1.setText(StringUtil.isNull(mData1.PartNo + "-" + mData1.PartName));
            holder.tv_item2.setText(StringUtil.isNull(mData1.S_WAREHOUSE_NO + "-" + mData1.S_WAREHOUSE_NAME));
            holder.tv_item3.setText(StringUtil.isNull(mData1.S_DLOC_NO + "-" + mData1.S_DLOC_NAME));
            holder.tv_item4.setText(StringUtil.isNull(mData1.S_LOC_NO + "-" + mData1.S_LOC_NAME));
            holder.tv_item5.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(mData1.REQ_QTY)));
            holder.tv_item6.setText(StringUtil.isNull(mData1.REQ_ARRIVE_TIME));
            holder.tv_item7.setText(StringUtil.isNull(mData1.PICK_STATE_NAME));
        } else if (listType == 10) {
            holder.tv_item1.setText(StringUtil.isNull("" + mData1.MATERIAL_NAME));
            holder.tv_item2.setText(StringUtil.isNull("" + mData1.SN));
            // Listeners are reattached on every bind so each one captures the current row position
            // of a recycled view. The codes sent are "1" for tv_item3, "3" for tv_jieb and "2" for
            // tv_item4.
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

        } else if (listType == 50) {
            // Type 50 shows the part name, NOTE2, and the PD_QTY and CHECK_QTY quantities.
            holder.tv_item1.setText(StringUtil.isNull("" + mData1.PART_NAME));
            holder.tv_item2.setText(StringUtil.isNull("" + mData1.NOTE2));
            holder.tv_item3.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(mData1.PD_QTY)));
            holder.tv_item4.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(mData1.CHECK_QTY)));

        } else {
            // Any type not matched above, such as 0 before setIippss is called, shows warehouse,
            // shift, type, date and status names.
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
     * Stores the index and calls notifyDataSetChanged so the visible rows are rebound.
     */
    public void selectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new backing list and redraws; getCount then reports the new list's size.
     */
    public void setList(List<PutStorageList.DataBean> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }
}
