/*
 * Binds transfer records to a multi-column row showing two storage numbers, package number with
 * part name, quantity, and the package number alone. Rows are recycled through a ViewHolder stored
 * in the view's tag. Each bind resets visibility, text and background, so nothing carries over
 * from the row's previous position. The whole row layout turns gray when its position is the
 * selected one or its part number equals the selected part number. The setters change the
 * selection or the list and call notifyDataSetChanged to redraw.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ReturnPdaTransfersinfo;

import java.util.List;

public class TranOaRightAdapter extends ArrayAdapter<ReturnPdaTransfersinfo> {
    List<ReturnPdaTransfersinfo> objects;
    private int selectedPosition = -1;// 选中的位置
    private String selectedPartNo = "NO";
    private Context context;
    /**
     * Set through setType. getView does not read it.
     */
    private boolean type = true;

    public TranOaRightAdapter(Context context, int resource, List<ReturnPdaTransfersinfo> objects) {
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

            // The row layout is kept in the holder so the highlight colors the whole row and not
            // just one column.
            viewHolder.tv_layout = (ViewGroup) view.findViewById(R.id.tv_layout);
            viewHolder.tv_item1 = (TextView) view.findViewById(R.id.tv_item1);
            viewHolder.tv_item2 = (TextView) view.findViewById(R.id.tv_item2);
            viewHolder.tv_item3 = (TextView) view.findViewById(R.id.tv_item3);
            viewHolder.tv_item4 = (TextView) view.findViewById(R.id.tv_item4);
            viewHolder.tv_item5 = (TextView) view.findViewById(R.id.tv_item5);
            viewHolder.tv_item6 = (TextView) view.findViewById(R.id.tv_item6);
            viewHolder.tv_item7 = (TextView) view.findViewById(R.id.tv_item7);
            viewHolder.tv_item8 = (TextView) view.findViewById(R.id.tv_item8);

            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        // These three columns are hidden on every bind, not only at inflate, so they stay hidden
        // whatever a recycled view held before.
        viewHolder.tv_item6.setVisibility(View.GONE);
        viewHolder.tv_item7.setVisibility(View.GONE);
        viewHolder.tv_item8.setVisibility(View.GONE);

        ReturnPdaTransfersinfo pda = objects.get(position);
        // Appending an empty string turns the value into text, so a null value shows as the word
        // null.
        viewHolder.tv_item1.setText(pda.getStorageNoD() + "");
        viewHolder.tv_item2.setText(pda.getStorageNo() + "");
        //料包号+品名
        viewHolder.tv_item3.setText(pda.getPackageNo() + pda.getPartName());
        //数量
        viewHolder.tv_item4.setText(pda.getQty());
        //料包号
        viewHolder.tv_item5.setText(pda.getPackageNo() + "");

        // Position and part number are checked separately. With selectedPosition(-1) the part
        // number alone decides, and while selectedPartNo is still NO the position usually decides.
        if (selectedPosition == position || selectedPartNo.equals(pda.getPartNo())) {
            viewHolder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            // Records the painted color under a separate tag key, so the holder stored by
            // setTag(viewHolder) is not overwritten.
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

    public void seletedParNo(String p) {
        this.selectedPartNo = p;
        notifyDataSetChanged();
    }

    /**
     * Replaces only this field, which getCount and getView read. ArrayAdapter's own getItem keeps
     * using the list given to the constructor.
     */
    public void setList(List<ReturnPdaTransfersinfo> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    class ViewHolder {
        ViewGroup tv_layout;
        TextView tv_item1, tv_item2, tv_item3, tv_item4,
                tv_item5, tv_item6, tv_item7, tv_item8;
    }

    /**
     * Stores the flag and redraws the rows.
     */
    public void setType(boolean type) {
        this.type = type;
        notifyDataSetChanged();
    }
}
