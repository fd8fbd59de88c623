/*
 * Feeds a right-hand list whose layout and row content depend on the mode set by setIippss, which
 * has to be set before rows are first inflated. Mode 3 inflates item_putstorage_right9, modes 2
 * and 5 inflate item_putstorage_right16, and all other modes inflate item_putstorage_right4.
 * getView then fills text views and shows or hides LinearLayout sections per mode from a
 * PutStorageList.DataBean. In mode 3 a row's fourth text view reports clicks to the CollecInter
 * passed to setCollecInter, and getCount and getView read the objects field that setList replaces
 * before calling notifyDataSetChanged.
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

/**
 * 右侧列表，布局和显示内容由iippss决定
 */
public class PutStorageRight11Adapter extends ArrayAdapter<PutStorageList.DataBean> {

    List<PutStorageList.DataBean> objects;

    private Context context;

    private int selectedPosition = -1;// 选中的位置
    private String selectedPartNo = "NO";
    /**
     * Mode that picks both the inflated layout and the fields shown; it defaults to 0, which uses
     * the last layout and the last branch of getView.
     */
    private int iippss;
    /**
     * Receives delete clicks in mode 3; it must be set before such a click, because the listener
     * calls it directly.
     */
    private CollecInter mCollecInter;

    public void setCollecInter(CollecInter collecInter) {
        mCollecInter = collecInter;
    }

    public void setIippss(int num) {
        this.iippss = num;
    }


    public PutStorageRight11Adapter(Context context, int textViewResourceId, List<PutStorageList.DataBean> objects) {
        super(context, textViewResourceId, objects);
        this.objects = objects;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder hold;
        if (convertView == null) {
            hold = new ViewHolder();
            // The layout is chosen only when a new row view is inflated; a recycled convertView
            // keeps the layout it was built with, so changing iippss while rows exist leaves those
            // rows in their old layout.
            if (iippss == 3) {
                convertView = View.inflate(
                        getContext(), R.layout.item_putstorage_right9, null);
            } else if (iippss == 2 || iippss == 5) {
                convertView = View.inflate(
                        getContext(), R.layout.item_putstorage_right16, null);
            } else {
                convertView = View.inflate(
                        getContext(), R.layout.item_putstorage_right4, null);
            }
            // Every id is looked up whatever layout was inflated; findViewById returns null for an
            // id the chosen layout lacks, so each mode's branch below may touch only views its own
            // layout contains.
            hold.tv_layout = (ViewGroup) convertView.findViewById(R.id.tv_layout);
            hold.tv_item1 = (TextView) convertView.findViewById(R.id.tv_item1);
            hold.tv_item2 = (TextView) convertView.findViewById(R.id.tv_item2);
            hold.tv_item3 = (TextView) convertView.findViewById(R.id.tv_item3);
            hold.tv_item4 = (TextView) convertView.findViewById(R.id.tv_xjkuwe);
            hold.tv_item5 = (TextView) convertView.findViewById(R.id.tv_xhao);
            hold.tv_item6 = (TextView) convertView.findViewById(R.id.tv_pici);
            hold.tv_item7 = (TextView) convertView.findViewById(R.id.tv_zhuangttis);
            hold.tv_item8 = (TextView) convertView.findViewById(R.id.tv_item8);
            hold.tv_item9 = (TextView) convertView.findViewById(R.id.tv_item9);
            hold.vv_sd = (View) convertView.findViewById(R.id.vv_sd);
            hold.ll_lout2 = (LinearLayout) convertView.findViewById(R.id.ll_lout2);
            hold.ll_lout4 = (LinearLayout) convertView.findViewById(R.id.ll_lout4);
            hold.ll_lout5 = (LinearLayout) convertView.findViewById(R.id.ll_lout5);
            hold.ll_lout6 = (LinearLayout) convertView.findViewById(R.id.ll_lout6);
            hold.ll_lout7 = (LinearLayout) convertView.findViewById(R.id.ll_lout7);
            hold.ll_lout8 = (LinearLayout) convertView.findViewById(R.id.ll_lout8);
            hold.ll_lout9 = (LinearLayout) convertView.findViewById(R.id.ll_lout9);
            convertView.setTag(hold);
        } else {
            hold = (ViewHolder) convertView.getTag();
        }

        PutStorageList.DataBean item = objects.get(position);

        // Mode 2 fills slots 1, 3 and 5 from WAREHOUSE_NAME, PD_TYPE_NAME and STATUS_NAME, shows
        // ll_lout5 and hides sections 6, 2 and 4. Each bind sets the same visibility again, so
        // reused views stay consistent within one mode.
        if (iippss == 2) {

            hold.ll_lout5.setVisibility(View.VISIBLE);
            hold.ll_lout6.setVisibility(View.GONE);
            hold.ll_lout2.setVisibility(View.GONE);
            hold.ll_lout4.setVisibility(View.GONE);
            hold.tv_item1.setText(StringUtil.isNull(item.WAREHOUSE_NAME));
            hold.tv_item3.setText(StringUtil.isNull(item.PD_TYPE_NAME));
            hold.tv_item5.setText(StringUtil.isNull(item.STATUS_NAME));

        } else if (iippss == 3) {
            hold.tv_item1.setText(StringUtil.isNull("" + item.PART_NAME));
            hold.tv_item2.setText(StringUtil.isNull("" + item.NOTE2));
            // A PD_QTY of zero or below shows "-" instead of a number, so 0 shows "-" while 5 goes
            // through isIneger.
            if (item.PD_QTY > 0) {
                hold.tv_item3.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(item.PD_QTY)));
            } else {
                hold.tv_item3.setText("-");
            }
            // The fourth slot becomes a delete action. The listener is replaced on every bind so
            // it captures this row's position; a recycled view therefore reports the row it now
            // shows and passes that position with "1" to OnClickRe.
            hold.tv_item4.setText(StringUtil.isNull("删除"));
            hold.tv_item4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCollecInter.OnClickRe(position, "1");
                }
            });
        } else if (iippss == 5) {

            // Mode 5 shows sections 7, 8 and 5 and hides section 6 before filling slots 1 to 5, 7
            // and 8.
            hold.ll_lout7.setVisibility(View.VISIBLE);
            hold.ll_lout8.setVisibility(View.VISIBLE);
            hold.ll_lout5.setVisibility(View.VISIBLE);
            hold.ll_lout6.setVisibility(View.GONE);

            // Mode 5 reads the mixed-case fields of the item, while modes 2, 4 and 6 and the
            // default read the upper-case ones.
            hold.tv_item1.setText(StringUtil.isNull(item.WarehouseName));
            hold.tv_item2.setText(StringUtil.isNull(item.DlocName));
            // AVAILABLE_QTY and QTY both go through isIneger and an empty-string join so isNull
            // receives text.
            hold.tv_item3.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(item.AVAILABLE_QTY)));
            hold.tv_item4.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(item.QTY)));
            hold.tv_item5.setText(StringUtil.isNull(item.BatchNo));
            hold.tv_item7.setText(StringUtil.isNull(item.SupplName));
            hold.tv_item8.setText(StringUtil.isNull(item.SupplNo));

        } else if (iippss == 4) {
            // Mode 4 fills the first three slots as mode 3 does, puts CHECK_QTY in the fourth with
            // the same "-" rule for values of zero or below, and adds no click listener.
            hold.tv_item1.setText(StringUtil.isNull("" + item.PART_NAME));
            hold.tv_item2.setText(StringUtil.isNull("" + item.NOTE2));
            if (item.PD_QTY > 0) {
                hold.tv_item3.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(item.PD_QTY)));
            } else {
                hold.tv_item3.setText("-");
            }
            if (item.CHECK_QTY > 0) {
                hold.tv_item4.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(item.CHECK_QTY)));
            } else {
                hold.tv_item4.setText("-");
            }
        } else if (iippss == 6) {

            // Mode 6 shows sections 5, 6 and 7, then fills the four slots as mode 4 does and adds
            // PD_BY, CHECK_BY and REASON in slots 5 to 7.
            hold.ll_lout5.setVisibility(View.VISIBLE);
            hold.ll_lout6.setVisibility(View.VISIBLE);
            hold.ll_lout7.setVisibility(View.VISIBLE);

            hold.tv_item1.setText(StringUtil.isNull("" + item.PART_NAME));
            hold.tv_item2.setText(StringUtil.isNull("" + item.NOTE2));

            if (item.PD_QTY > 0) {
                hold.tv_item3.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(item.PD_QTY)));
            } else {
                hold.tv_item3.setText("-");
            }
            if (item.CHECK_QTY > 0) {
                hold.tv_item4.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(item.CHECK_QTY)));
            } else {
                hold.tv_item4.setText("-");
            }

            hold.tv_item5.setText(StringUtil.isNull("" + item.PD_BY));
            hold.tv_item6.setText(StringUtil.isNull("" + item.CHECK_BY));
            hold.tv_item7.setText(StringUtil.isNull("" + item.REASON));

        } else {
            // Any other mode, including the default 0, fills slots 1 to 5 from WAREHOUSE_NAME,
            // SHIFT_NO_NAME, PD_TYPE_NAME, PD_DATE and STATUS_NAME without changing any section's
            // visibility.
            hold.tv_item1.setText(StringUtil.isNull("" + item.WAREHOUSE_NAME));
            hold.tv_item2.setText(StringUtil.isNull("" + item.SHIFT_NO_NAME));
            hold.tv_item3.setText(StringUtil.isNull(item.PD_TYPE_NAME));
            hold.tv_item4.setText(StringUtil.isNull("" + item.PD_DATE));
            hold.tv_item5.setText(StringUtil.isNull("" + item.STATUS_NAME));
        }


        return convertView;

    }

    @Override
    public int getCount() {
        return objects.size();
    }

    public void selectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Stores the given list itself, not a copy, so getCount and getView follow it at once after
     * the redraw.
     */
    public void setList(List<PutStorageList.DataBean> objects) {
        // 跟新数据
        this.objects = objects;
        // 刷新
        notifyDataSetChanged();
    }

    class ViewHolder {

        ViewGroup tv_layout;
        View vv_sd;
        TextView tv_item1, tv_item2, tv_item3, tv_item4, tv_item5, tv_item6, tv_item7, tv_item8, tv_item9;
        LinearLayout ll_lout2, ll_lout4, ll_lout5, ll_lout6, ll_lout7, ll_lout8, ll_lout9;
    }

}
