/*
 * Feeds a list widget with one text row per transfer record, showing the supplier number and
 * supplier name joined by a dash. getView reuses row views through a ViewHolder kept in the view's
 * tag, then paints the row gray when it sits at the selected position or carries the selected part
 * number, and white otherwise. selectedPosition and seletedParNo set that shared selection state,
 * and setList swaps the backing list. Each of them calls notifyDataSetChanged so the visible rows
 * are rebuilt with the new state.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ReturnPdaTransfersinfo;

import java.util.List;

public class TranOaLeftAdapter extends ArrayAdapter<ReturnPdaTransfersinfo> {
    private int selectedPosition = -1;// 选中的位置
    /**
     * Starts as NO, so before seletedParNo is called only a row whose part number is literally NO
     * matches. It must stay non-null because getView calls equals on it.
     */
    private String selectedPartNo = "NO";
    List<ReturnPdaTransfersinfo> objects;
    private Context context;

    public TranOaLeftAdapter(Context context, int resource, List<ReturnPdaTransfersinfo> objects) {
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

        // Text color and background are set on every bind, because a recycled view still holds
        // whatever its previous row set.
        viewHolder.tv_item.setTextColor(context.getResources().getColor(R.color.blue));
        viewHolder.tv_item.setText(objects.get(position).getSupplNo() + "-" + objects.get(position).getSupplName());

        // The two tests are independent, so several rows can be gray at once, for example position
        // 2 plus every row whose part number equals the selected one.
        if (selectedPosition == position || selectedPartNo.equals(objects.get(position).getPartNo())) {
            viewHolder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            // Stores the painted color under its own tag key, next to the holder tag, so code
            // holding a row view can read which state it shows.
            view.setTag(R.id.devide_line, "gray");
        } else {
            viewHolder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.white));
            view.setTag(R.id.devide_line, "white");
        }

        return view;
    }

    @Override
    public int getCount() {
        // Counts this field, so the row count follows the latest list passed to setList.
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

    public void setList(List<ReturnPdaTransfersinfo> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView tv_item;
    }
}
