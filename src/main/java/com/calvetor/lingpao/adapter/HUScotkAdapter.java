/*
 * Fills the eight text cells of R.layout.item_right from HUStock.DataBean rows, in the same column
 * order as the HU receipt list, with the plant number last. It has no setData of its own, so rows
 * reach it only through the constructor or through ListsBaseAdapter's methods. getView reuses
 * convertView when one is passed and inflates a new row otherwise.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.bean.ListsBaseAdapter;
import com.calvetor.lingpao.entity.HUStock;

import java.util.List;

/**
 * HU入库列表：一行一个扫到的HU
 */
public class HUScotkAdapter extends ListsBaseAdapter<HUStock.DataBean> {

    public HUScotkAdapter(Context context, List<HUStock.DataBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = infate(R.layout.item_right, parent, false);
        }
        // position indexes the list held by ListsBaseAdapter, so it must be below that list's
        // size.
        HUStock.DataBean item = getItem(position);
        ((TextView) getViewHolder(convertView, R.id.tv_item1)).setText(item.getHU_NO());
        ((TextView) getViewHolder(convertView, R.id.tv_item2)).setText(item.getTM_PART_NO());
        ((TextView) getViewHolder(convertView, R.id.tv_item3)).setText(item.getTM_PART_NAME());
        ((TextView) getViewHolder(convertView, R.id.tv_item4)).setText(item.getTM_SUPPL_NO());
        ((TextView) getViewHolder(convertView, R.id.tv_item5)).setText(item.getTM_SUPPL_NAME());
        ((TextView) getViewHolder(convertView, R.id.tv_item6)).setText(item.getBATCH_NO());
        ((TextView) getViewHolder(convertView, R.id.tv_item7)).setText(item.getPACKAGE_QTY());
        ((TextView) getViewHolder(convertView, R.id.tv_item8)).setText(item.getTM_PLANT_NO());
        return convertView;
    }
}
