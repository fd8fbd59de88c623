package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.entity.VimReceiptBean;
import com.calvetor.lingpao.util.Utils;

import java.util.List;

/**
 * VMI收货工厂下拉框：显示工厂名称
 */
public class SpinnerVimFactoryAdapter extends BaseAdapter {

    private List<VimReceiptBean.DataBean> list;
    private Context context;

    public SpinnerVimFactoryAdapter(List<VimReceiptBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setData(List<VimReceiptBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public VimReceiptBean.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false);
        }
        VimReceiptBean.DataBean bean = list.get(position);
        ((TextView) convertView).setText(Utils.isE(bean.getName()));
        return convertView;
    }
}
