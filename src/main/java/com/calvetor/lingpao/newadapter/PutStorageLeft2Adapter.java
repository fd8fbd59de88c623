/*
 * ArrayAdapter that shows each DataBean's TaskNo as one row in item_put_storage_left2, with a
 * ViewHolder kept in the row's tag. Rows and count are read from the objects field, which setList
 * replaces before asking the list to redraw.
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

public class PutStorageLeft2Adapter extends ArrayAdapter<PutStorageList.DataBean> {
    List<PutStorageList.DataBean> objects;
    private Context context;
    private List<Integer> intes;

    private int selectedPosition = -1;//选中的位置
    private String selectedPartNo = "NO";//选中的零件号

    public PutStorageLeft2Adapter(Context context, int resource, List<PutStorageList.DataBean> objects) {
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
        // The views are looked up only when a row is first inflated; reused rows take the holder
        // back from their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(getContext(), R.layout.item_put_storage_left2, null);
            holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
            holder.tv_xuhao= (TextView) convertView.findViewById(R.id.tv_xuhao);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

            // Joining with an empty string always passes a String, so setText never reads a
            // numeric TaskNo as a resource id; a null shows as "null".
            holder.tv_item.setText(""+objects.get(xww).TaskNo);

        return convertView;
    }

    @Override
    public int getCount() {
        // The count follows objects, not the list held by the ArrayAdapter superclass.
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
     * Swaps the list that getView and getCount read and redraws; the superclass list is not
     * changed.
     */
    public void setList(List<PutStorageList.DataBean> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    class ViewHolder {

        TextView tv_item;
        TextView tv_xuhao;
    }

}
