/*
 * ArrayAdapter whose rows, in item_put_storage_left5, show S_INDEX and AS_SEQ in two number
 * columns and TM_MATERIAL_NO as text. Each row's whole background colour is picked from BIND_NUM.
 * A ViewHolder in the row's tag holds the looked-up views, and rows and count come from the
 * objects field, which setList replaces before a redraw.
 */
package com.calvetor.lingpao.newadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.PutStorageList;

import java.util.List;

public class PutStorageLeft6Adapter extends ArrayAdapter<PutStorageList.DataBean> {
    List<PutStorageList.DataBean> objects;
    private Context context;
    private List<Integer> intes;

    private int selectedPosition = -1;//选中的位置
    private String selectedPartNo = "NO";//选中的零件号

    public PutStorageLeft6Adapter(Context context, int resource, List<PutStorageList.DataBean> objects) {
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
        // All six views are looked up once, when the row is inflated, and reused through the tag
        // afterwards.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(getContext(), R.layout.item_put_storage_left5, null);
            holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
            holder.tv_xuhao= (TextView) convertView.findViewById(R.id.tv_xuhao);
            holder.tv_xuhao1 = (TextView) convertView.findViewById(R.id.tv_xuhao1);
            holder.vv_xhx = convertView.findViewById(R.id.vv_xhx);
            holder.vv_xhx1 = convertView.findViewById(R.id.vv_xhx1);
            holder.ll_zongti = (LinearLayout) convertView.findViewById(R.id.ll_zongti);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Both number columns and both dividers are made visible on every bind, whatever the
        // layout or an earlier bind left.
        holder.vv_xhx.setVisibility(View.VISIBLE);
        holder.tv_xuhao.setVisibility(View.VISIBLE);
        holder.vv_xhx1.setVisibility(View.VISIBLE);
        holder.tv_xuhao1.setVisibility(View.VISIBLE);
            // Joining with an empty string always passes a String, so setText never takes a
            // numeric S_INDEX or AS_SEQ as a resource id.
            holder.tv_xuhao.setText(""+objects.get(xww).S_INDEX);
            holder.tv_xuhao1.setText(""+objects.get(xww).AS_SEQ);
            holder.tv_item.setText(objects.get(xww).TM_MATERIAL_NO);
        // A BIND_NUM above zero colours the row with result_pointsdandan, and zero or below with
        // encode_view; for example 3 gives result_pointsdandan and 0 gives encode_view. Both
        // branches set a colour, so a reused row never keeps the previous row's colour.
        if (objects.get(xww).BIND_NUM>0) {
            holder.ll_zongti.setBackgroundColor(context.getResources().getColor(R.color.result_pointsdandan));
        } else {
            holder.ll_zongti.setBackgroundColor(context.getResources().getColor(R.color.encode_view));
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
        TextView tv_xuhao1;
        View vv_xhx;
        View vv_xhx1;
        LinearLayout ll_zongti;
    }

}
