/*
 * Binds ReturnCheck entries into the item_right layout and fills six text columns per row. The
 * row's tv_layout turns grey when the row matches the current selection and white otherwise. The
 * selection is shared state that callers set from outside. selectedPosition and seletedParNo each
 * store a position or part number and then call notifyDataSetChanged, so the list calls getView
 * again, and getView compares each row against both. setList swaps the backing list the same way,
 * and setType toggles two extra columns.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ReturnCheck;

import java.util.List;

public class CheckRightAdapter extends ArrayAdapter<ReturnCheck> {
    /**
     * Backing list read by getView and getCount. setList replaces this field without touching the
     * list handed to super in the constructor.
     */
    List<ReturnCheck> objects;
    /**
     * True hides tv_item7 and tv_item8, false shows them. Starts true, so both columns are hidden
     * until setType(false) is called.
     */
    private boolean type = true;
    /**
     * -1 never equals a list position, which starts at 0, so no row is highlighted by position
     * until selectedPosition is called.
     */
    private int selectedPosition = -1;// 选中的位置
    /**
     * Highlights every row carrying this part number. The default only matches a row whose part
     * number is literally NO. Must stay non-null, because getView calls equals on it.
     */
    private String selectedPartNo = "NO";// 选中的零件号
    private Context context;

    public CheckRightAdapter(Context context, int resource, List<ReturnCheck> objects) {
        super(context, resource, objects);
        this.objects = objects;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row is inflated and its views are looked up once into a ViewHolder stored as the
        // view's tag. Recycled rows reuse that holder and skip the lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(getContext(), R.layout.item_right, null);
            viewHolder.tv_layout = ((ViewGroup) convertView.findViewById(R.id.tv_layout));
            viewHolder.tv_item1 = ((TextView) convertView.findViewById(R.id.tv_item1));
            viewHolder.tv_item2 = ((TextView) convertView.findViewById(R.id.tv_item2));
            viewHolder.tv_item3 = ((TextView) convertView.findViewById(R.id.tv_item3));
            viewHolder.tv_item4 = ((TextView) convertView.findViewById(R.id.tv_item4));
            viewHolder.tv_item5 = ((TextView) convertView.findViewById(R.id.tv_item5));
            viewHolder.tv_item6 = ((TextView) convertView.findViewById(R.id.tv_item6));
            viewHolder.tv_item7 = ((TextView) convertView.findViewById(R.id.tv_item7));
            viewHolder.tv_item8 = ((TextView) convertView.findViewById(R.id.tv_item8));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind, in both directions, because a recycled row keeps whatever visibility
        // its previous position left it with.
        if (type) {
            viewHolder.tv_item7.setVisibility(View.GONE);
            viewHolder.tv_item8.setVisibility(View.GONE);
        } else {
            viewHolder.tv_item7.setVisibility(View.VISIBLE);
            viewHolder.tv_item8.setVisibility(View.VISIBLE);
        }

        ReturnCheck check = objects.get(position);
        viewHolder.tv_item1.setText(check.getPartName());
        viewHolder.tv_item2.setText(check.getPackageNo());
        viewHolder.tv_item3.setText(check.getLocNo());
        viewHolder.tv_item4.setText(check.getReqQty());
        viewHolder.tv_item5.setText(check.getTtSheetPdNo());
        viewHolder.tv_item6.setText(check.getStorageNo());

        // Either test greys the row. After selectedPosition(2) and seletedParNo("A1"), row 2 and
        // every row whose part number is A1 are highlighted. The else branch resets recycled rows
        // to white.
        if (selectedPosition == position || selectedPartNo.equals(check.getPartNo())) {

            viewHolder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            // Records the colour name as a tag under the R.id.devide_line key, so code holding the
            // row view can read its highlight state.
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

    /**
     * Each setter only stores its value and asks the list to redraw. Neither clears the other, so
     * position and part-number highlights combine.
     */
    public void selectedPosition(int position) {
        selectedPosition = position;
        this.notifyDataSetChanged();
    }

    public void seletedParNo(String parNo) {
        selectedPartNo = parNo;
        this.notifyDataSetChanged();
    }

    public void setList(List<ReturnCheck> objects) {
        this.objects = objects;
        this.notifyDataSetChanged();
    }

    public void setType(boolean isLocal) {
        this.type = isLocal;
        this.notifyDataSetChanged();
    }
}
