/*
 * Binds ReturnPdaOverPickingsinfo records to rows built from the item_right layout. Each row shows
 * part number and name, supplier number and name, two storage values and the package number across
 * five TextViews, while three other TextViews are hidden. As in the left-hand list, one selected
 * index set through selectedPosition colors its whole row with devide_line and all others white,
 * and tags the row "gray" or "white" under the devide_line id. setList, selectedPosition and the
 * other setters each store a value and then call notifyDataSetChanged so every visible row is
 * rebound.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ReturnPdaOverPickingsinfo;

import java.util.List;

public class WholeRightAdapter extends ArrayAdapter<ReturnPdaOverPickingsinfo> {
    List<ReturnPdaOverPickingsinfo> objects;
    private Context context;
    /**
     * -1 matches no position, so nothing is highlighted until selectedPosition is called.
     */
    private int selectedPosition = -1;
    private boolean type = true;
    private String selectedPartNo = "NO";


    public WholeRightAdapter(Context context, int resource, List<ReturnPdaOverPickingsinfo> objects) {
        super(context, resource, objects);
        this.objects = objects;
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder viewHolder = null;
        // tv_item1, tv_item7 and tv_item8 are hidden only here, at inflation. Nothing in this
        // adapter shows them again, so recycled rows keep them hidden without being reset on each
        // bind.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(getContext(), R.layout.item_right, null);
            viewHolder.tv_layout = (ViewGroup)view.findViewById(R.id.tv_layout);
            viewHolder.tv_item1 = (TextView) view.findViewById(R.id.tv_item1);
            viewHolder.tv_item2 = (TextView) view.findViewById(R.id.tv_item2);
            viewHolder.tv_item3 = (TextView) view.findViewById(R.id.tv_item3);
            viewHolder.tv_item4 = (TextView) view.findViewById(R.id.tv_item4);
            viewHolder.tv_item5 = (TextView) view.findViewById(R.id.tv_item5);
            viewHolder.tv_item6 = (TextView) view.findViewById(R.id.tv_item6);
            viewHolder.tv_item7 = (TextView) view.findViewById(R.id.tv_item7);
            viewHolder.tv_item8 = (TextView) view.findViewById(R.id.tv_item8);
            viewHolder.tv_item1.setVisibility(View.GONE);
            viewHolder.tv_item7.setVisibility(View.GONE);
            viewHolder.tv_item8.setVisibility(View.GONE);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        // The position must be below objects.size(), which getCount returns, so the list view only
        // asks for valid positions.
        ReturnPdaOverPickingsinfo returnPdaOverPickingsinfo = objects.get(position);
        viewHolder.tv_item2.setText(returnPdaOverPickingsinfo.getPartNo()+"-"+returnPdaOverPickingsinfo.getPartName());
        viewHolder.tv_item3.setText(returnPdaOverPickingsinfo.getSupplNo()+"-"+returnPdaOverPickingsinfo.getSupplName());
        // Prefixing "" turns the getter's result into text. A null result would be displayed as
        // the word "null".
        viewHolder.tv_item4.setText(""+returnPdaOverPickingsinfo.getStorageNo());
        viewHolder.tv_item5.setText(""+returnPdaOverPickingsinfo.getStorageNoD());
        viewHolder.tv_item6.setText(""+returnPdaOverPickingsinfo.getPackageNo());
        // The background goes on the row container tv_layout rather than on one TextView, so the
        // highlight covers the whole row. Both branches set it because recycled rows keep their
        // old color.
        if(selectedPosition == position){
            viewHolder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            view.setTag(R.id.devide_line,"gray");
        }else {
            viewHolder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
            view.setTag(R.id.devide_line,"white");
        }
        return view;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    public void selectedPosition(int position){
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void seletedParNo(String selectedPartNo){
        this.selectedPartNo = selectedPartNo;
        notifyDataSetChanged();
    }

    /**
     * Swaps the list reference read by getView and getCount, then triggers a rebind of the visible
     * rows.
     */
    public void setList(List<ReturnPdaOverPickingsinfo> objects){
        this.objects = objects;
        notifyDataSetChanged();
    }

    public void setType(boolean type) {
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views in the row's tag so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView tv_item1;
        TextView tv_item7;
        TextView tv_item8;
        TextView tv_item2;
        TextView tv_item3;
        TextView tv_item4;
        TextView tv_item5;
        TextView tv_item6;
        ViewGroup tv_layout;
    }


}
