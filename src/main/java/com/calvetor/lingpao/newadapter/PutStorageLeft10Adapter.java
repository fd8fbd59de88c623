/*
 * ArrayAdapter for a ListView that shows each DataBean as a 1-based row number and
 * "MaterialNo-MaterialName", using item_put_storage_left2 with a ViewHolder kept in the row's tag.
 * getView and getCount read the objects field, which setList can replace. The list held by the
 * ArrayAdapter superclass stays the one given to the constructor. selectedPosition and
 * seletedParNo store a value and ask the list to redraw.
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

public class PutStorageLeft10Adapter extends ArrayAdapter<PutStorageList.DataBean> {
    List<PutStorageList.DataBean> objects;
    private Context context;
    private List<Integer> intes;

    private int selectedPosition = -1;//选中的位置
    private String selectedPartNo = "NO";//选中的零件号

    public PutStorageLeft10Adapter(Context context, int resource, List<PutStorageList.DataBean> objects) {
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
        int position = xww;
        ViewHolder holder;
        // Only a new row inflates the layout and looks up its views; the holder goes in the tag so
        // a reused row gets its views back without searching again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(getContext(), R.layout.item_put_storage_left2, null);
            holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
            holder.tv_xuhao = (TextView) convertView.findViewById(R.id.tv_xuhao);
            holder.tv_xuhao1 = (TextView) convertView.findViewById(R.id.tv_xuhao1);
            holder.vv_xhx = convertView.findViewById(R.id.vv_xhx);
            holder.vv_xhx1 = convertView.findViewById(R.id.vv_xhx1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Turns the 0-based index into the shown number: xww 0 shows "1", xww 9 shows "10".
        position += 1;
            holder.vv_xhx.setVisibility(View.VISIBLE);
            holder.tv_xuhao.setVisibility(View.VISIBLE);
            holder.tv_xuhao.setText(""+position);

            // String concatenation turns a null MaterialNo or MaterialName into the text "null".
            holder.tv_item.setText(objects.get(xww).MaterialNo + "-" + objects.get(xww).MaterialName);


        return convertView;
    }

    @Override
    public int getCount() {
        // The count follows objects, so after setList the new list's size is used.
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
     * Replaces the list that getView and getCount read and redraws; the ArrayAdapter superclass
     * keeps the constructor's list, so its add or remove calls do not reach this one.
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
    }

}
