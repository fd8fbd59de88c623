package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.entity.VimSupplierBean;
import com.calvetor.lingpao.util.Utils;

import java.util.List;

/**
 * VMI收货供应商下拉框：显示"供应商号-供应商名称"
 */
public class SpinnerSupplierAdapter extends BaseAdapter {

    private List<VimSupplierBean.DataBean> list;
    private Context context;

    public SpinnerSupplierAdapter(List<VimSupplierBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setData(List<VimSupplierBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public VimSupplierBean.DataBean getItem(int position) {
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
        VimSupplierBean.DataBean bean = list.get(position);
        ((TextView) convertView).setText(Utils.isE(bean.getNO()) + "-" + Utils.isE(bean.getNAME_C()));
        return convertView;
    }
}
