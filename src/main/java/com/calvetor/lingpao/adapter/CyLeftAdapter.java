/*
 * Shows ReturnPdaCyProductinfo entries as single-line "partNo-partName" rows in the item_left
 * layout, with blue text. The selected row gets a grey background and the rest white. Callers
 * select by position or by part number through the two setters. Each setter calls
 * notifyDataSetChanged, so getView reruns and repaints every visible row. setList swaps the
 * backing list the same way.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ReturnPdaCyProductinfo;

import java.util.List;

public class CyLeftAdapter extends ArrayAdapter<ReturnPdaCyProductinfo> {
    List<ReturnPdaCyProductinfo> objects;
    private int selectedPosition = -1;// 选中的位置
    private String selectedPartNo = "NO";// 选中的零件号
    private Context context;

    public CyLeftAdapter(Context context, int resource, List<ReturnPdaCyProductinfo> objects) {
        super(context, resource, objects);
        this.objects = objects;
        this.context = context;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are inflated and looked up only for a new row. A recycled row brings its
        // ViewHolder in the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(getContext(), R.layout.item_left, null);
            viewHolder.tv_item = ((TextView) convertView.findViewById(R.id.tv_item));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Text colour and both background branches are set on every bind, so a recycled row never
        // carries over colours from its last position.
        viewHolder.tv_item.setTextColor(context.getResources().getColor(R.color.blue));
        viewHolder.tv_item.setText(objects.get(position).getPartNo() + "-" + objects.get(position).getPartName());
        // Either test highlights. With selectedPosition(0) and part number P1 selected, row 0 and
        // all rows for P1 are grey.
        if (selectedPosition == position || selectedPartNo.equals(objects.get(position).getPartNo())) {

            viewHolder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            // The tag under R.id.devide_line mirrors the painted colour, so holders of the view
            // can tell a highlighted row from a plain one.
            convertView.setTag(R.id.devide_line, "gray");
        } else {
            viewHolder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.white));
            convertView.setTag(R.id.devide_line, "white");
        }

        return convertView;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    class ViewHolder {
        TextView tv_item;
    }

    public void selectedPosition(int position) {
        selectedPosition = position;
        this.notifyDataSetChanged();
    }

    /**
     * parNo must not be null, because getView calls equals on it for every row.
     */
    public void seletedParNo(String parNo) {
        selectedPartNo = parNo;
        this.notifyDataSetChanged();
    }

    public void setList(List<ReturnPdaCyProductinfo> objects) {
        this.objects = objects;
        this.notifyDataSetChanged();
    }
}
