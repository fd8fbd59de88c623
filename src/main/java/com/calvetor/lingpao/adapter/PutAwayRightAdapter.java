/*
 * Binds put-away task records into detail rows showing part name, supplier name, storage name,
 * package number and quantity. Row views are reused through a ViewHolder held in each view's tag.
 * The row at the index last passed to selectedPosition gets a grey background across its whole
 * layout, and every other row is white. selectedPosition, seletedParNo, setList and setType each
 * end with notifyDataSetChanged, which makes the list call getView again for the visible rows.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.PutAwayInfo;
import com.calvetor.lingpao.util.Utils;

import java.util.List;

public class PutAwayRightAdapter extends ArrayAdapter<PutAwayInfo.DataBean> {

    /**
     * getCount and getView read this field, so setList changes both the row count and the bound
     * records.
     */
    List<PutAwayInfo.DataBean> objects;
    private Context context;
    private int selectedPosition = -1;
    private String selectedNo = "NO";

    public PutAwayRightAdapter(Context context, int resourceId, List<PutAwayInfo.DataBean> objects) {
        super(context, resourceId, objects);
        this.objects = objects;
        this.context = context;
    }

    class ViewHolder {
        TextView tv_item1;
        TextView tv_item2;
        TextView tv_item3;
        TextView tv_item4;
        TextView tv_item5;
        TextView tv_item6;
        TextView tv_item7;
        TextView tv_item8;
        ViewGroup tv_layout;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(getContext(), R.layout.putaway_item_right, null);
            // Only the container and the five text views that are bound get looked up; the
            // holder's other fields stay null.
            viewHolder.tv_layout = (ViewGroup) convertView.findViewById(R.id.tv_layout);
            viewHolder.tv_item2 = (TextView) convertView.findViewById(R.id.tv_item2);
            viewHolder.tv_item3 = (TextView) convertView.findViewById(R.id.tv_item3);
            viewHolder.tv_item4 = (TextView) convertView.findViewById(R.id.tv_item4);
            viewHolder.tv_item5 = (TextView) convertView.findViewById(R.id.tv_item5);
            viewHolder.tv_item6 = (TextView) convertView.findViewById(R.id.tv_item6);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PutAwayInfo.DataBean dataBean = objects.get(position);
        // Concatenating with an empty string turns each field, numbers included, into text; a null
        // field shows as the word null.
        viewHolder.tv_item2.setText("" + dataBean.getPartName());
        viewHolder.tv_item3.setText("" + dataBean.getSupplName());
        viewHolder.tv_item4.setText(Utils.isEmpty(dataBean.getStorageName()));

        viewHolder.tv_item5.setText("" + dataBean.getPackageNo());
        viewHolder.tv_item6.setText("" + dataBean.getQty());


        if (selectedPosition == position) {

            // The background is set on the whole row container rather than on one text view, so
            // the entire row reads as selected; the keyed tag records the colour without replacing
            // the holder tag.
            viewHolder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            convertView.setTag(R.id.devide_line, "gray");

        } else {
            viewHolder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
            convertView.setTag(R.id.devide_line, "white");
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    public void selectedPosition(int position) {

        selectedPosition = position;
        this.notifyDataSetChanged();
    }

    public void seletedParNo(String partNo) {
        selectedNo = partNo;
        this.notifyDataSetChanged();
    }

    public void setList(List<PutAwayInfo.DataBean> objects) {
        this.objects = objects;
        this.notifyDataSetChanged();
    }

    public void setType(boolean flag) {
        this.notifyDataSetChanged();
    }
}
