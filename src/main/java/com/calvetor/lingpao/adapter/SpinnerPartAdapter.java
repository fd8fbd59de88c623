package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.entity.VimPartBean;
import com.calvetor.lingpao.util.Utils;

import java.util.List;

/**
 * VMI收货零件下拉框：显示"零件号-零件名称"
 */
public class SpinnerPartAdapter extends BaseAdapter {

    private List<VimPartBean.DataBean> list;
    private Context context;

    public SpinnerPartAdapter(List<VimPartBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setData(List<VimPartBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public VimPartBean.DataBean getItem(int position) {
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
        VimPartBean.DataBean bean = list.get(position);
        ((TextView) convertView).setText(Utils.isE(bean.getTM_MATERIAL_NO()) + "-" + Utils.isE(bean.getTM_MATERIAL_NAME()));
        return convertView;
    }
}
