/*
 * Fills a multi-column row per check item with the supplier number and name, two received
 * quantities and the current supplier. Each value passes through StringUtil.isNull before it is
 * shown. Rows are recycled via a ViewHolder in the view's tag. The row layout is painted gray when
 * its position is selected or its part number equals selectedPartNo, and white otherwise.
 * selectedPosition and setList change the state and trigger a redraw through notifyDataSetChanged.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.VMICheckInfo;
import com.calvetor.lingpao.util.StringUtil;

import java.util.List;

public class VMICheckRightAdapter extends ArrayAdapter<VMICheckInfo.DataBean> {
    List<VMICheckInfo.DataBean> objects;
    private int selectedPosition = -1;// 选中的位置
    /**
     * No method here changes this value, so it stays NO and the position test decides the
     * highlight for normal part numbers.
     */
    private String selectedPartNo = "NO";
    private Context context;

    public VMICheckRightAdapter(Context context, int resource, List<VMICheckInfo.DataBean> objects) {
        super(context, resource, objects);
        this.objects = objects;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View view = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(getContext(), R.layout.item_right, null);

            viewHolder.tv_layout = (ViewGroup) view.findViewById(R.id.tv_layout);
            viewHolder.tv_item1 = (TextView) view.findViewById(R.id.tv_item1);
            viewHolder.tv_item2 = (TextView) view.findViewById(R.id.tv_item2);
            viewHolder.tv_item3 = (TextView) view.findViewById(R.id.tv_item3);
            viewHolder.tv_item4 = (TextView) view.findViewById(R.id.tv_item4);
            viewHolder.tv_item5 = (TextView) view.findViewById(R.id.tv_item5);
            // Hidden once at inflate. Nothing in this adapter shows it again, so recycled rows
            // keep it hidden.
            viewHolder.tv_item5.setVisibility(View.GONE);

            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        VMICheckInfo.DataBean pda = objects.get(position);
        // The concatenation runs before StringUtil.isNull, so that call always receives a non-null
        // string. Missing supplier fields arrive as null-null.
        viewHolder.tv_item1.setText(StringUtil.isNull(pda.getSupplNo() + "-" + pda.getSupplName()));
        // Appending an empty string makes the quantity text. A null quantity reaches isNull as the
        // string null.
        viewHolder.tv_item2.setText(StringUtil.isNull(pda.getReceiveQty() + ""));
        viewHolder.tv_item3.setText(StringUtil.isNull(pda.getListReceiveQty() + ""));
        viewHolder.tv_item4.setText(StringUtil.isNull(pda.getCurrentSuppl()));

        // Either the position or the part number can select a row, so more than one row may be
        // gray at once.
        if (selectedPosition == position || selectedPartNo.equals(pda.getPartNo())) {
            viewHolder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            // Stores the color state under its own tag key, separate from the holder tag.
            view.setTag(R.id.devide_line, "gray");
        } else {
            viewHolder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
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

    /**
     * Replaces the field read by getCount and getView, then redraws.
     */
    public void setList(List<VMICheckInfo.DataBean> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    class ViewHolder {
        ViewGroup tv_layout;
        TextView tv_item1, tv_item2, tv_item3, tv_item4, tv_item5;
    }
}
