/*
 * Feeds a one-column list of ReturnPdaMoveStock rows, each showing its pNo in blue, and shades the
 * rows picked by index or by part number. The data list, the selected index and the selected part
 * number are fields. setList, selectedPosition and seletedParNo each replace one of them and ask
 * the list to redraw. getView reads all three on every call.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ReturnPdaMoveStock;

import java.util.List;

public class StockMoveLeftAdapter extends ArrayAdapter<ReturnPdaMoveStock> {
    private Context context;
    List<ReturnPdaMoveStock> objects;
    /**
     * Starts at -1, so no row index matches until selectedPosition is called.
     */
    private int selectedPosition = -1;// 选中的位置
    /**
     * Starts as "NO", so no row matches by part number unless a pNo is exactly "NO". It must stay
     * non-null, because getView calls equals on it.
     */
    private String selectedPartNo = "NO";

    public StockMoveLeftAdapter(Context context, int resource,
                                List<ReturnPdaMoveStock> objects) {
        super(context, resource, objects);
        this.objects = objects;
        this.context = context;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates the row and builds its holder only when the list has no recycled view to hand
        // back. A reused view carries its holder in its untagged tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(getContext(), R.layout.item_left, null);
            viewHolder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Recycled rows keep whatever state was set on them last, so the text colour is set again
        // on every bind.
        viewHolder.tv_item.setTextColor(context.getResources().getColor(R.color.blue));
        ReturnPdaMoveStock pdaMoveStock = objects.get(position);
        viewHolder.tv_item.setText(pdaMoveStock.getpNo());

        // A row is shaded when either test holds. With selectedPosition(2) and seletedParNo("A1"),
        // row 2 and every row whose pNo is "A1" turn gray. Setting one selection does not clear
        // the other.
        if (selectedPosition == position || selectedPartNo.equals(objects.get(position).getpNo())) {
            viewHolder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            // Stores the shade under the R.id.devide_line key, which is separate from the untagged
            // holder tag. Code holding the row can read its state with getTag(R.id.devide_line).
            convertView.setTag(R.id.devide_line, "gray");
        } else {
            viewHolder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.white));
            convertView.setTag(R.id.devide_line, "white");
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_item;

    }

    @Override
    public int getCount() {
        // Counts the field rather than the list given to the constructor, so the row count follows
        // setList.
        return objects.size();
    }

    public void selectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void seletedParNo(String pNo) {
        selectedPartNo = pNo;
        notifyDataSetChanged();
    }

    public void setList(List<ReturnPdaMoveStock> list) {
        // Replaces only this field. getView and getCount read it, and notifyDataSetChanged makes
        // the list request its rows again.
        objects = list;
        notifyDataSetChanged();
    }
}
