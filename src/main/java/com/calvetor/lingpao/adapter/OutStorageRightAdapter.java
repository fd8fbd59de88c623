/*
 * Supplies one row per OutStoragelist.DataBean to an adapter view, showing the entry's SN and NUM,
 * each passed through StringUtil.isNull before it is set as text. Rows are recycled through a
 * ViewHolder kept in the view's tag. setList swaps in a new entry list and calls
 * notifyDataSetChanged so the rows are rebuilt from it.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.OutStoragelist;
import com.calvetor.lingpao.util.StringUtil;

import java.util.List;

public class OutStorageRightAdapter extends ArrayAdapter<OutStoragelist.DataBean> {
    private Context context;

    private int selectedPosition = -1;
    private String selectedPartNo = "NO";
    List<OutStoragelist.DataBean> objects;


    public OutStorageRightAdapter(Context context, int resource, List<OutStoragelist.DataBean> objects) {
        super(context, resource, objects);
        // Keeps the caller's list reference; getView and getCount both read this field instead of
        // ArrayAdapter's inherited list.
        this.objects = objects;
        this.context = context;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(getContext(), R.layout.item_out_storage_right, null);
            holder.tv_layout = (ViewGroup) convertView.findViewById(R.id.tv_layout);
            holder.tv_item1 = (TextView) convertView.findViewById(R.id.tv_item1);
            holder.tv_item2 = (TextView) convertView.findViewById(R.id.tv_item2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OutStoragelist.DataBean bean = objects.get(position);
        holder.tv_item1.setText(StringUtil.isNull(bean.getSN()));
        // NUM is turned into text by appending an empty string before StringUtil.isNull receives
        // it.
        holder.tv_item2.setText(StringUtil.isNull(bean.getNUM()+""));

        return convertView;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    public void selectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setList(List<OutStoragelist.DataBean> inStoragelist) {
        // Only this field changes. Inherited ArrayAdapter methods such as getItem still use the
        // list given to the constructor.
        this.objects = inStoragelist;
        notifyDataSetChanged();
    }


    class ViewHolder {
        ViewGroup tv_layout;
        TextView tv_item1;
        TextView tv_item2;
        TextView tv_item3;
        TextView tv_item4;
        TextView tv_item5;
    }


}
