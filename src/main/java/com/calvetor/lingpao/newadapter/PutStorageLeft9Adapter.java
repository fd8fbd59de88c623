/*
 * Feeds the left-hand material list, numbering rows from 1 by position and filling the row text
 * according to popin, which setPopin sets before the list draws. Row views come from
 * item_put_storage_left5 and are reused through a ViewHolder tag that also keeps the row's outer
 * LinearLayout so its background can be coloured. getCount and getView read the objects field, so
 * setList replaces it and calls notifyDataSetChanged.
 */
package com.calvetor.lingpao.newadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.PutStorageList;

import java.util.List;

/**
 * 左侧物料列表，显示内容由popin决定
 */
public class PutStorageLeft9Adapter extends ArrayAdapter<PutStorageList.DataBean> {

    List<PutStorageList.DataBean> objects;

    private Context context;

    private int selectedPosition = -1;// 选中的位置
    private String selectedPartNo = "NO";
    private List<Integer> intes;
    /**
     * Display mode read by getView; the default 0, like any value other than 2, 3 or 5, goes to
     * the final branch.
     */
    private int popin;

    public void setPopin(int num) {
        this.popin = num;
    }

    public PutStorageLeft9Adapter(Context context, int textViewResourceId, List<PutStorageList.DataBean> objects) {
        super(context, textViewResourceId, objects);
        this.objects = objects;
        this.context = context;
    }

    public void setIntes(List<Integer> intes) {
        this.intes = intes;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder hold;
        // Child views, including the outer ll_zongti layout, are looked up only when a row view is
        // first inflated.
        if (convertView == null) {
            hold = new ViewHolder();
            convertView = View.inflate(
                    getContext(), R.layout.item_put_storage_left5, null);
            hold.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
            hold.tv_xuhao = (TextView) convertView.findViewById(R.id.tv_xuhao);
            hold.vv_xhx = (View) convertView.findViewById(R.id.vv_xhx);
            hold.ll_zongti = (LinearLayout) convertView.findViewById(R.id.ll_zongti);
            convertView.setTag(hold);
        } else {
            hold = (ViewHolder) convertView.getTag();
        }

        // Row numbers come from the list position and start at 1: position 0 shows "1", position 4
        // shows "5".
        int pppo = position + 1;
        hold.vv_xhx.setVisibility(View.VISIBLE);
        hold.tv_xuhao.setVisibility(View.VISIBLE);
        hold.tv_xuhao.setText(pppo + "");

        // Mode 2 shows MATERIAL_NO alone, mode 5 joins MaterialNo and MaterialName with a dash,
        // and any other mode joins MATERIAL_NO and MATERIAL_NAME, so "M01" and "Bolt" show as
        // "M01-Bolt".
        if (2 == popin) {
            hold.tv_item.setText(objects.get(position).MATERIAL_NO);
        } else if (3 == popin) {
            hold.tv_item.setText(objects.get(position).MaterialCode);
            // Only mode 3 colours the row: Status "1" gets result_pointsdandan and any other
            // value, null included, gets encode_view. Other modes leave ll_zongti as it was, so a
            // recycled view keeps its last colour.
            if ("1".equals(objects.get(position).Status)) {
                hold.ll_zongti.setBackgroundColor(context.getResources().getColor(R.color.result_pointsdandan));
            } else {
                hold.ll_zongti.setBackgroundColor(context.getResources().getColor(R.color.encode_view));
            }
        } else if (5 == popin) {
            hold.tv_item.setText(objects.get(position).MaterialNo + "-" + objects.get(position).MaterialName);
        } else {
            hold.tv_item.setText(objects.get(position).MATERIAL_NO + "-" + objects.get(position).MATERIAL_NAME);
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

    public void seletedParNo(String partNo) {
        selectedPartNo = partNo;
        notifyDataSetChanged();
    }

    public void setList(List<PutStorageList.DataBean> objects) {
        // 跟新数据
        this.objects = objects;
        // 刷新
        notifyDataSetChanged();
    }

    class ViewHolder {

        TextView tv_item, tv_xuhao;
        View vv_xhx;
        LinearLayout ll_zongti;

    }

}
