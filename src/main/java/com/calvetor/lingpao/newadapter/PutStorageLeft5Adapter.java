/*
 * ArrayAdapter shared by several list screens: the type set through setIippss picks both the row
 * layout and the fields shown. Types 2, 3, 4 and 6 use item_put_storage_left5 with a 1-based
 * number and PD_NO, PART_NO, SHEET_NO or "PartNo-PartName". Type 5 uses item_put_storage_left8
 * with TASK_NO and an image chosen from iSxzzh. Any other type uses item_put_storage_left4 with
 * TASK_NO and "MaterialNo-MaterialName". Rows and count come from the objects field, which setList
 * replaces before a redraw.
 */
package com.calvetor.lingpao.newadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.util.StringUtil;

import java.util.List;

public class PutStorageLeft5Adapter extends ArrayAdapter<PutStorageList.DataBean> {
    List<PutStorageList.DataBean> objects;
    private Context context;
    private List<Integer> intes;

    private int selectedPosition = -1;//选中的位置
    private String selectedPartNo = "NO";//选中的零件号
    /**
     * Must be set before the list builds its first row. The layout is chosen only when a row is
     * inflated, and only type 5 rows look up iv_tuxz, which type 5 binding uses.
     */
    private int listType ;
    public void setIippss(int listType) {
        this.listType = listType;
    }

    public PutStorageLeft5Adapter(Context context, int resource, List<PutStorageList.DataBean> objects) {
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
        if (convertView == null) {
            holder = new ViewHolder();
            // Types 2, 3, 4 and 6 all inflate item_put_storage_left5.
            if(listType ==2 ||listType ==6){
                convertView = View.inflate(getContext(), R.layout.item_put_storage_left5, null);
            }else if(listType == 3){
                convertView = View.inflate(getContext(), R.layout.item_put_storage_left5, null);
            }else if(listType == 4){
                convertView = View.inflate(getContext(), R.layout.item_put_storage_left5, null);
            }else if(listType == 5){
                // Only this layout looks up iv_tuxz; for every other type the field stays null.
                convertView = View.inflate(getContext(), R.layout.item_put_storage_left8, null);
                holder.iv_tuxz= (ImageView) convertView.findViewById(R.id.iv_tuxz);
            }else{
                convertView = View.inflate(getContext(), R.layout.item_put_storage_left4, null);
            }

            // These three ids are looked up in every layout, so left4, left5 and left8 must each
            // provide them.
            holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
            holder.tv_xuhao= (TextView) convertView.findViewById(R.id.tv_xuhao);
            holder.vv_xhx = convertView.findViewById(R.id.vv_xhx);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

       int  position = xww;

        // Makes the shown number 1-based: xww 2 shows "3".
        position +=1;
        holder.vv_xhx.setVisibility(View.VISIBLE);
        holder.tv_xuhao.setVisibility(View.VISIBLE);
        if(listType == 2){
            holder.tv_xuhao.setText(""+position);
            holder.tv_item.setText(objects.get(xww).PD_NO);
        }else if(listType == 3){
            holder.tv_xuhao.setText(""+position);
            holder.tv_item.setText(objects.get(xww).PART_NO);
        }else if(listType == 4){
            holder.tv_xuhao.setText(""+position);
            holder.tv_item.setText(objects.get(xww).SHEET_NO);

        }else if(listType == 5){
            holder.tv_xuhao.setText(""+position);
            holder.tv_item.setText(objects.get(xww).TASK_NO);
            // iSxzzh "1" shows mxz1, and any other value, null included, shows mxz2; calling
            // equals on the literal keeps a null from throwing.
            if("1".equals(objects.get(xww).iSxzzh)){
                holder.iv_tuxz.setImageResource(R.drawable.mxz1);
            }else{
                holder.iv_tuxz.setImageResource(R.drawable.mxz2);
            }
        }else if(listType == 6){
            holder.tv_xuhao.setText(""+position);

            // Only PartName goes through StringUtil.isNull; PartNo is joined as it is, so a null
            // PartNo shows as "null".
            holder.tv_item.setText(objects.get(xww).PartNo+"-"+ StringUtil.isNull(objects.get(xww).PartName));

        }
        else{
            // In the default branch the number column shows TASK_NO instead of the row number.
            holder.tv_xuhao.setText(""+objects.get(xww).TASK_NO);
                      holder.tv_item.setText(objects.get(xww).MaterialNo+"-"+objects.get(xww).MaterialName);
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
        ImageView iv_tuxz;
        TextView tv_xuhao;
        View vv_xhx;
    }

}
