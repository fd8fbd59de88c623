/*
 * Base for spinners over any bean list: subclasses only supply label, and the adapter keeps the
 * beans themselves, so getItem hands back the chosen object. Dropdown rows come from BaseAdapter's
 * default getDropDownView, which calls getView and so uses the same simple_spinner_item layout.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 下拉框适配器：每项显示一行文字，getItem 返回原对象
 */
public abstract class SpinnerBeanAdapter<T> extends BaseAdapter {

    private List<T> list;
    private Context context;

    public SpinnerBeanAdapter(List<T> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Keeps the caller's list reference rather than a copy, then redraws.
     */
    public void setData(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the spinner shows nothing instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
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
        ((TextView) convertView).setText(label(list.get(position)));
        return convertView;
    }

    /** 显示的文字 */
    protected abstract String label(T bean);
}
