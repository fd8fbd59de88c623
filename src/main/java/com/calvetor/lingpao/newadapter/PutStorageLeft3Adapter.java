/*
 * ArrayAdapter that fills two text columns per row of item_put_storage_left3, choosing the fields
 * from the type set through setPoiios. Type 2 shows SupplNo and BatchNo, and any other type shows
 * BatchNo and Qty. Rows and count come from the objects field, which setList replaces before a
 * redraw.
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

public class PutStorageLeft3Adapter extends ArrayAdapter<PutStorageList.DataBean> {
    List<PutStorageList.DataBean> objects;
    private Context context;
    private List<Integer> intes;

    private int selectedPosition = -1;//选中的位置
    private String selectedPartNo = "NO";//选中的零件号

    /**
     * Read on every getView, so after setPoiios the rows show the new fields only once the list
     * redraws, for example through setList. The default of 0 gives the BatchNo and Qty columns.
     */
    private int listType ;
    public void setPoiios(int listType) {
        this.listType = listType;
    }

    public PutStorageLeft3Adapter(Context context, int resource, List<PutStorageList.DataBean> objects) {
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
        // The holder is built once per inflated row and stored in its tag for reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(getContext(), R.layout.item_put_storage_left3, null);
            holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
            holder.tv_xuhao = (TextView) convertView.findViewById(R.id.tv_xuhao);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
            // For example, with type 2 a row shows its SupplNo in tv_xuhao and its BatchNo in
            // tv_item; with type 0 BatchNo moves to tv_xuhao and Qty fills tv_item.
            if(listType == 2){
                holder.tv_xuhao.setText(""+objects.get(xww).SupplNo);
                holder.tv_item.setText(""+objects.get(xww).BatchNo);
            }else{
                holder.tv_xuhao.setText(""+objects.get(xww).BatchNo);
                holder.tv_item.setText(""+objects.get(xww).Qty);
            }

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
     * Replaces the list read by getView and getCount and redraws; the ArrayAdapter superclass
     * keeps the constructor's list.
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
