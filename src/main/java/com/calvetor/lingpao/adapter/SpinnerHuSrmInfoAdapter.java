package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.entity.UserWareHouse;
import com.calvetor.lingpao.util.Utils;

import java.util.List;

/**
 * HU收货仓库下拉框：显示仓库名称
 */
public class SpinnerHuSrmInfoAdapter extends BaseAdapter {

    private List<UserWareHouse.DataBean> list;
    private Context context;

    public SpinnerHuSrmInfoAdapter(List<UserWareHouse.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public UserWareHouse.DataBean getItem(int position) {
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
        UserWareHouse.DataBean bean = list.get(position);
        ((TextView) convertView).setText(Utils.isE(bean.getNAME()));
        return convertView;
    }
}
