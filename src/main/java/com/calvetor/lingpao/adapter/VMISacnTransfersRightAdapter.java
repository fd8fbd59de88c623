/*
 * Binds transfer-scan records to a multi-column row showing the requisition warehouse, requested
 * quantity, pull warehouse and supplier name. Rows are recycled via a ViewHolder kept in the
 * view's tag, and every bind rewrites the four texts and the row background. The row at the
 * selected position is gray and all others are white. selectedPosition and setList change that
 * state and call notifyDataSetChanged, and the other setters only redraw in terms of what is
 * shown.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.VMIScanTransfers;

import java.util.List;

public class VMISacnTransfersRightAdapter extends ArrayAdapter<VMIScanTransfers.DataBean> {
    List<VMIScanTransfers.DataBean> objects;
    private int selectedPosition = -1;// 选中的位置
    private String selectedNo = "NO";
    private Context context;

    public VMISacnTransfersRightAdapter(Context context, int resource, List<VMIScanTransfers.DataBean> objects) {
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
            view = View.inflate(getContext(), R.layout.vmi_scan_transfers_item_right, null);

            viewHolder.tv_layout = (ViewGroup) view.findViewById(R.id.tv_layout);
            // Only columns two to five are looked up. tv_item1 stays null in the holder.
            viewHolder.tv_item2 = (TextView) view.findViewById(R.id.tv_item2);
            viewHolder.tv_item3 = (TextView) view.findViewById(R.id.tv_item3);
            viewHolder.tv_item4 = (TextView) view.findViewById(R.id.tv_item4);
            viewHolder.tv_item5 = (TextView) view.findViewById(R.id.tv_item5);

            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        //领用库
        VMIScanTransfers.DataBean bean = objects.get(position);
        // Warehouse and supplier names are passed straight to setText.
        viewHolder.tv_item2.setText(bean.getReqWareHouseName());
        // Prefixing an empty string makes the quantity a String, so the text overload of setText
        // shows it whatever its type.
        viewHolder.tv_item3.setText("" + bean.getReqQty());
        viewHolder.tv_item4.setText(bean.getPullWareHouseName());
        viewHolder.tv_item5.setText(bean.getSupplName());

        // Only the position decides. The starting value -1 highlights nothing.
        if (selectedPosition == position) {
            viewHolder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            // Records the painted color under a separate tag key, so the holder tag is not
            // replaced.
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
     * Stores the value and redraws. The highlight still follows the position only.
     */
    public void seletedParNo(String p) {
        this.selectedNo = p;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list that getCount and getView read, then redraws.
     */
    public void setList(List<VMIScanTransfers.DataBean> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    class ViewHolder {
        ViewGroup tv_layout;
        TextView tv_item1, tv_item2, tv_item3, tv_item4, tv_item5;
    }

    /**
     * Redraws the rows. The argument is not stored.
     */
    public void setType(boolean type) {
        notifyDataSetChanged();
    }
}
