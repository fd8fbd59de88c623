/*
 * Feeds a right-hand detail list that fills seven text views per PutStorageList.DataBean row. Row
 * views come from item_putstorage_right7 and are reused through a ViewHolder tag. Each value is
 * passed through StringUtil.isNull before display, and the quantity first goes through
 * StringDoubleUtils.isIneger. getCount and getView read the objects field, so setList replaces it
 * and calls notifyDataSetChanged.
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
 * 右侧列表，显示数量、供应商、库位、卡号、包装号、状态和任务号
 */
public class PutStorageRight10Adapter extends ArrayAdapter<PutStorageList.DataBean> {

    /**
     * Rows drawn and counted; it starts as the constructor's list and is replaced by setList.
     */
    List<PutStorageList.DataBean> objects;

    private Context context;

    private int selectedPosition = -1;// 选中的位置
    private String selectedPartNo = "NO";
    private int iippss;

    public void setIippss(int num) {
        this.iippss = num;
    }


    public PutStorageRight10Adapter(Context context, int textViewResourceId, List<PutStorageList.DataBean> objects) {
        super(context, textViewResourceId, objects);
        this.objects = objects;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder hold;
        // Views are inflated and looked up only for a new row; a recycled convertView returns its
        // holder through getTag.
        if (convertView == null) {
            hold = new ViewHolder();
            convertView = View.inflate(
                    getContext(), R.layout.item_putstorage_right7, null);
            hold.tv_layout = (ViewGroup) convertView.findViewById(R.id.tv_layout);
            hold.tv_item1 = (TextView) convertView.findViewById(R.id.tv_item1);
            hold.tv_item2 = (TextView) convertView.findViewById(R.id.tv_item2);
            hold.tv_item3 = (TextView) convertView.findViewById(R.id.tv_item3);
            // Holder slots 4 to 7 are bound to ids with other names, so the slot number, not the
            // id, decides which value lands in which view below.
            hold.tv_item4 = (TextView) convertView.findViewById(R.id.tv_xjkuwe);
            hold.tv_item5 = (TextView) convertView.findViewById(R.id.tv_xhao);
            hold.tv_item6 = (TextView) convertView.findViewById(R.id.tv_xhao1);
            hold.tv_item7 = (TextView) convertView.findViewById(R.id.tv_xhao2);
            convertView.setTag(hold);
        } else {
            hold = (ViewHolder) convertView.getTag();
        }

        PutStorageList.DataBean item = objects.get(position);
        // The quantity goes through StringDoubleUtils.isIneger and is then joined to an empty
        // string, so StringUtil.isNull always receives text.
        hold.tv_item1.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(item.QTY)));
        // Supplier name and number are joined with a dash, so name "A" with number "01" gives
        // "A-01"; by Java string concatenation a null part becomes the text "null".
        hold.tv_item2.setText(StringUtil.isNull(item.SUPPL_NAME + "-" + item.SUPPL_NO));
        hold.tv_item3.setText(StringUtil.isNull(item.INBOUND_LOC));
        hold.tv_item4.setText(StringUtil.isNull(item.CARD_NO));
        hold.tv_item5.setText(StringUtil.isNull(item.PackageNo));
        hold.tv_item6.setText(StringUtil.isNull(item.StatuName));
        hold.tv_item7.setText(StringUtil.isNull(item.TASK_NO));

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
     * Stores the given list itself, not a copy, and redraws from it.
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
        TextView tv_item1, tv_item2, tv_item3, tv_item4, tv_item5, tv_item6, tv_item7, tv_item8, tv_item9, tv_item10;

    }

}
