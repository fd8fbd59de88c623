/*
 * Shows one row per check item in a list widget, with its part number and part name joined by a
 * dash. getView recycles row views through a ViewHolder held in the tag and repaints text color
 * and background on each bind. A row turns gray when it is at the selected position or its part
 * number equals the selected part number. selectedPosition, seletedParNo and setList update that
 * state or the list and then call notifyDataSetChanged.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.VMICheckInfo;

import java.util.List;

public class VMICheckLeftAdapter extends ArrayAdapter<VMICheckInfo.DataBean> {
    private int selectedPosition = -1;// 选中的位置
    /**
     * Initial value NO matches no part number except the literal NO. It must not be set to null,
     * because getView calls equals on it.
     */
    private String selectedPartNo = "NO";
    List<VMICheckInfo.DataBean> objects;
    private Context context;

    public VMICheckLeftAdapter(Context context, int resource, List<VMICheckInfo.DataBean> objects) {
        super(context, resource, objects);
        this.objects = objects;
        this.context = context;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View view = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(getContext(), R.layout.item_left, null);
            viewHolder.tv_item = (TextView) view.findViewById(R.id.tv_item);

            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        // Repainted on each bind because recycled views keep the previous row's colors.
        viewHolder.tv_item.setTextColor(context.getResources().getColor(R.color.blue));
        viewHolder.tv_item.setText(objects.get(position).getPartNo() + "-" + objects.get(position).getPartName());

        // The displayed text starts with the part number, so after seletedParNo("P100") the row
        // reading P100-... turns gray even while another position is also selected.
        if (selectedPosition == position || selectedPartNo.equals(objects.get(position).getPartNo())) {
            viewHolder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            // Tags the row view with its color state under a separate key, leaving the holder tag
            // intact.
            view.setTag(R.id.devide_line, "gray");
        } else {
            viewHolder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.white));
            view.setTag(R.id.devide_line, "white");
        }

        return view;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    public void selectedPosition(int p) {
        this.selectedPosition = p;
        notifyDataSetChanged();
    }

    public void seletedParNo(String p) {
        this.selectedPartNo = p;
        notifyDataSetChanged();
    }

    /**
     * Only this field changes, and getCount reads it, so the row count follows the new list.
     */
    public void setList(List<VMICheckInfo.DataBean> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView tv_item;
    }
}
