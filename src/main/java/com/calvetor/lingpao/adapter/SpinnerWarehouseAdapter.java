package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.entity.VimWareHouseBean;
import com.calvetor.lingpao.util.Utils;

import java.util.List;

/**
 * VMI收货仓库下拉框：显示仓库名称
 */
public class SpinnerWarehouseAdapter extends BaseAdapter {

    private List<VimWareHouseBean.DataBean> list;
    private Context context;

    public SpinnerWarehouseAdapter(List<VimWareHouseBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setData(List<VimWareHouseBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public VimWareHouseBean.DataBean getItem(int position) {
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
        VimWareHouseBean.DataBean bean = list.get(position);
        ((TextView) convertView).setText(Utils.isE(bean.getNAME()));
        return convertView;
    }
}
