package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.entity.PutAwaySpinnerBean;
import com.calvetor.lingpao.util.Utils;

import java.util.List;

/**
 * 上架库位下拉框：显示库位名称
 */
public class SpinnerPutAwayAdapter extends BaseAdapter {

    private List<PutAwaySpinnerBean.DataBean> list;
    private Context context;

    public SpinnerPutAwayAdapter(List<PutAwaySpinnerBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public PutAwaySpinnerBean.DataBean getItem(int position) {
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
        PutAwaySpinnerBean.DataBean bean = list.get(position);
        ((TextView) convertView).setText(Utils.isE(bean.getName()));
        return convertView;
    }
}
