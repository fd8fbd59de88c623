/*
 * Binds put-away records to a multi-column row showing part name, supplier name, storage name,
 * package number and quantity. Rows are recycled through a ViewHolder kept in the view's tag. Each
 * bind rewrites all five texts and the row background, so nothing leaks from a previous position.
 * Only the row at the selected position is painted gray, and every other row is white. The setters
 * update the position or list and call notifyDataSetChanged.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.VMIPutAwayInfo;
import com.calvetor.lingpao.util.Utils;

import java.util.List;

public class VMIPutAwayRightAdapter extends ArrayAdapter<VMIPutAwayInfo.DataBean> {
    List<VMIPutAwayInfo.DataBean> objects;
    private int selectedPosition = -1;// 选中的位置
    private String selectedNo = "NO";
    private Context context;

    public VMIPutAwayRightAdapter(Context context, int resource, List<VMIPutAwayInfo.DataBean> objects) {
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
            view = View.inflate(getContext(), R.layout.putaway_item_right, null);

            viewHolder.tv_layout = (ViewGroup) view.findViewById(R.id.tv_layout);
            // Only columns two to six are looked up. tv_item1, tv_item7 and tv_item8 stay null in
            // the holder and need a findViewById before any use.
            viewHolder.tv_item2 = (TextView) view.findViewById(R.id.tv_item2);
            viewHolder.tv_item3 = (TextView) view.findViewById(R.id.tv_item3);
            viewHolder.tv_item4 = (TextView) view.findViewById(R.id.tv_item4);
            viewHolder.tv_item5 = (TextView) view.findViewById(R.id.tv_item5);
            viewHolder.tv_item6 = (TextView) view.findViewById(R.id.tv_item6);

            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        VMIPutAwayInfo.DataBean bean = objects.get(position);
        // Prefixing an empty string turns each value into text. A null field shows as the word
        // null.
        viewHolder.tv_item2.setText("" + bean.getPartName());
        viewHolder.tv_item3.setText("" + bean.getSupplName());
        // Storage name goes through Utils.isEmpty instead of string concatenation.
        viewHolder.tv_item4.setText(Utils.isEmpty(bean.getStorageName()));
        viewHolder.tv_item5.setText("" + bean.getPackageNo());
        viewHolder.tv_item6.setText("" + bean.getQty());

        // Only the position picks the highlighted row. The starting value -1 matches none.
        if (selectedPosition == position) {
            viewHolder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            // Stores the color state under its own tag key, leaving the holder tag in place.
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
     * Stores the value and redraws. The highlight here still depends on the position only.
     */
    public void seletedParNo(String p) {
        this.selectedNo = p;
        notifyDataSetChanged();
    }

    /**
     * Replaces the field that getCount and getView read.
     */
    public void setList(List<VMIPutAwayInfo.DataBean> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    class ViewHolder {
        ViewGroup tv_layout;
        TextView tv_item1, tv_item2, tv_item3, tv_item4,
                tv_item5, tv_item6, tv_item7, tv_item8;
    }

    /**
     * Redraws the rows. The argument is not stored.
     */
    public void setType(boolean type) {
        notifyDataSetChanged();
    }
}
