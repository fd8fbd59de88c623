/*
 * Supplies one row per OutStoragelist.DataBean to an adapter view, showing a number from a
 * separate Integer list next to the entry's NOTE3 text. The numbers are given through setIntes and
 * read at the same index as the entries. setIntes therefore has to be called before rows are
 * drawn, with at least as many numbers as there are entries.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.OutStoragelist;

import java.util.List;

public class OutStorageLeftAdapter extends ArrayAdapter<OutStoragelist.DataBean> {
    private Context context;

    private int selectedPosition = -1;
    private String selectedPartNo = "NO";
    List<OutStoragelist.DataBean> objects;
    /**
     * Null until setIntes runs; getView reads it without a null check.
     */
    private  List<Integer> intes;


    public OutStorageLeftAdapter(Context context, int resource, List<OutStoragelist.DataBean> objects) {
        super(context, resource, objects);
        this.objects = objects;
        this.context = context;

    }

    public void setIntes(List<Integer> intes) {
        this.intes = intes;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered; otherwise the holder stored
        // in the view's tag is reused.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(getContext(), R.layout.item_out_storage_left, null);
            viewHolder.tv_item = (TextView) convertView
                    .findViewById(R.id.tv_item);
            viewHolder.tv_xuhao = (TextView) convertView
                    .findViewById(R.id.tv_xuhao);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_xuhao.setText(intes.get(position)+"");
        viewHolder.tv_item.setText(objects.get(position).getNOTE3());
        return convertView;
    }

    @Override
    public int getCount() {
        // Reads this class's own list field, so the count follows setList, while ArrayAdapter's
        // inherited list stays the one passed to the constructor.
        return objects.size();
    }

    public void selectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void seletedParNo(String selectedPartNo) {
        this.selectedPartNo = selectedPartNo;
        notifyDataSetChanged();
    }

    public void setList(List<OutStoragelist.DataBean> inStoragelist) {
        this.objects =inStoragelist;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView tv_item;
        TextView tv_xuhao;
    }

}
