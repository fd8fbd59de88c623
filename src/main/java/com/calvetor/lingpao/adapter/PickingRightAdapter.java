/*
 * Supplies one row per PickingInfo.DataBean with task number, part name, supplier, two location
 * fields, package number, required quantity and scanned quantity. Rows are recycled through a
 * ViewHolder kept in the view's tag. The whole row layout turns gray when the row matches the
 * index set by selectedPosition or the part number set by seletedParNo. Both setters and setList
 * store their argument and call notifyDataSetChanged, so the visible rows are rebuilt.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.PickingInfo;
import com.calvetor.lingpao.util.Utils;

import java.util.List;

public class PickingRightAdapter extends ArrayAdapter<PickingInfo.DataBean> {
    private Context context;

    private boolean type = true;
    private int selectedPosition = -1;
    /**
     * Starts as "NO", with selectedPosition at -1, so no row is highlighted until a setter is
     * called. It must not be null, because getView calls equals on it.
     */
    private String selectedPartNo = "NO";
    List<PickingInfo.DataBean> objects;


    public PickingRightAdapter(Context context, int resource, List<PickingInfo.DataBean> objects) {
        super(context, resource, objects);
        this.objects = objects;
        this.context = context;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // All eight text views are looked up once, when a row view is first inflated, and
            // reached through the holder after that.
            holder = new ViewHolder();
            convertView = View.inflate(getContext(), R.layout.item_picking_right, null);
            holder.tv_layout = (ViewGroup) convertView.findViewById(R.id.tv_layout);
            holder.tv_item1 = (TextView) convertView.findViewById(R.id.tv_item1);
            holder.tv_item2 = (TextView) convertView.findViewById(R.id.tv_item2);
            holder.tv_item3 = (TextView) convertView.findViewById(R.id.tv_item3);
            holder.tv_item4 = (TextView) convertView.findViewById(R.id.tv_item4);
            holder.tv_item5 = (TextView) convertView.findViewById(R.id.tv_item5);
            holder.tv_item6 = (TextView) convertView.findViewById(R.id.tv_item6);
            holder.tv_item7 = (TextView) convertView.findViewById(R.id.tv_item7);
            holder.tv_item8 = (TextView) convertView.findViewById(R.id.tv_item8);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PickingInfo.DataBean bean = objects.get(position);
        holder.tv_item1.setText(bean.getTaskNo());
        holder.tv_item2.setText(bean.getPartName()
        );//物料名称
        // Quantities become text by appending an empty string. The two location fields and the
        // package number go through Utils.isEmpty first, while task number, part name and supplier
        // name are set as returned.
        holder.tv_item7.setText(bean.getQty() + "");//需求数量
        holder.tv_item8.setText(bean.getRealQty() + "");//扫描数量
        holder.tv_item3.setText(bean.getSupplName());//供应商名称
        holder.tv_item4.setText(Utils.isEmpty(bean.getLocNo()));//拉动目标
        holder.tv_item5.setText(Utils.isEmpty(bean.getInboundLoc()));//需求目标
        holder.tv_item6.setText(Utils.isEmpty(bean.getPackageNo()));


        // The match uses the part number even though this row shows the part name, so every row
        // sharing that part number is grayed together; after seletedParNo("A1"), for example,
        // every A1 row turns gray.
        if (selectedPosition == position || selectedPartNo.equals(bean.getPartNo())) {
            holder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            convertView.setTag(R.id.devide_line, "gray");
        } else {
            holder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
            convertView.setTag(R.id.devide_line, "white");
        }

        return convertView;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    public void selectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void seletedParNo(String selectedPartNo) {
        this.selectedPartNo = selectedPartNo;
        notifyDataSetChanged();
    }

    public void setList(List<PickingInfo.DataBean> inStoragelist) {
        this.objects = inStoragelist;
        notifyDataSetChanged();
    }


    class ViewHolder {
        ViewGroup tv_layout;
        TextView tv_item1;
        TextView tv_item2;
        TextView tv_item3;
        TextView tv_item4;
        TextView tv_item5;
        TextView tv_item6;
        TextView tv_item7;
        TextView tv_item8;

    }


}
