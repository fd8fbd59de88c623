/*
 * ArrayAdapter that shows each DataBean as its SEQ_NO in the number column and "PartNo-PartName"
 * as text, using item_put_storage_left2 with a ViewHolder kept in the row's tag. Rows and count
 * come from the objects field, which setList replaces before a redraw.
 */
package com.calvetor.lingpao.newadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.PutStorageList;

import java.util.List;

public class PutStorageLeft4Adapter extends ArrayAdapter<PutStorageList.DataBean> {
    List<PutStorageList.DataBean> objects;
    private Context context;
    private List<Integer> intes;

    private int selectedPosition = -1;//选中的位置
    private String selectedPartNo = "NO";//选中的零件号

    public PutStorageLeft4Adapter(Context context, int resource, List<PutStorageList.DataBean> objects) {
        super(context, resource, objects);
        this.objects = objects;
        this.context = context;
    }

    public void setIntes(List<Integer> intes) {
        this.intes = intes;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(final int xww, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up once, when the row is inflated, and found again through the tag when
        // it is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(getContext(), R.layout.item_put_storage_left2, null);
            holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
            holder.tv_xuhao= (TextView) convertView.findViewById(R.id.tv_xuhao);
            holder.vv_xhx = convertView.findViewById(R.id.vv_xhx);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The number column and its divider are made visible on every bind, so a row never depends
        // on what the layout or an earlier bind left.
        holder.vv_xhx.setVisibility(View.VISIBLE);
        holder.tv_xuhao.setVisibility(View.VISIBLE);
            // Joining with an empty string always passes a String, so setText never takes a
            // numeric SEQ_NO as a resource id.
            holder.tv_xuhao.setText(""+objects.get(xww).SEQ_NO);
            holder.tv_item.setText(objects.get(xww).PartNo+"-"+objects.get(xww).PartName);


        return convertView;
    }

    @Override
    public int getCount() {
        // The count follows objects, so it matches what getView indexes.
        return objects.size();
    }

    public void selectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void seletedParNo(String ParNo) {
        selectedPartNo = ParNo;
        notifyDataSetChanged();
    }


    /**
     * Replaces the list read by getView and getCount and redraws; the superclass list is left as
     * given to the constructor.
     */
    public void setList(List<PutStorageList.DataBean> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    class ViewHolder {

        TextView tv_item;
        TextView tv_xuhao;
        View vv_xhx;
    }

}
