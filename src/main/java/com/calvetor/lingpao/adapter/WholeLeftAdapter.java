/*
 * Binds a list of ReturnPdaOverPickingsinfo records to rows built from the item_left layout, each
 * row showing the task number and task status name joined by a hyphen in blue text. One selected
 * index, set through selectedPosition, paints that row with the devide_line color and every other
 * row white. It also records the color on the row view as a "gray" or "white" tag under the
 * devide_line id. setList swaps the list that getView and getCount read, then asks the list to
 * redraw.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ReturnPdaOverPickingsinfo;

import java.util.List;

public class WholeLeftAdapter extends ArrayAdapter<ReturnPdaOverPickingsinfo> {
    List<ReturnPdaOverPickingsinfo> objects;
    private Context context;
    /**
     * -1 matches no row, since positions start at 0, so no row is highlighted until
     * selectedPosition is called.
     */
    private int selectedPosition = -1;
    private String selectedPartNo = "NO";

    public WholeLeftAdapter(Context context, int resource, List<ReturnPdaOverPickingsinfo> objects) {
        super(context, resource, objects);
        this.objects = objects;
        this.context = context;
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder viewHolder = null;
        // A null convertView means a fresh row: inflate it and cache the TextView in a ViewHolder
        // tag. Otherwise the recycled row's holder is reused and findViewById is skipped.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(getContext(), R.layout.item_left, null);
            viewHolder.tv_item = (TextView) view.findViewById(R.id.tv_item);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        // Text color and background are set on every bind, because a recycled view still carries
        // whatever the previous position gave it.
        viewHolder.tv_item.setTextColor(context.getResources().getColor(R.color.blue));
        viewHolder.tv_item.setText(objects.get(position).getTaskNo()+"-"+objects.get(position).getTaskStatusName());
        // After selectedPosition(2), row 2 gets the devide_line color and a "gray" tag, while rows
        // 0, 1 and 3 get white and "white". Both branches set the color, so a recycled row that
        // was gray turns white again.
        if(selectedPosition == position){
            viewHolder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            view.setTag(R.id.devide_line,"gray");
        }else {
            viewHolder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.white));
            view.setTag(R.id.devide_line,"white");
        }
        return view;
    }

    @Override
    public int getCount() {
        // Reads the objects field, which setList replaces, so the count and getView's lookups stay
        // on the same list after a swap.
        return objects.size();
    }

    /**
     * Storing the index alone changes nothing on screen; notifyDataSetChanged makes the list call
     * getView again so the highlight moves.
     */
    public void selectedPosition(int position){
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void seletedParNo(String selectedPartNo){
        this.selectedPartNo = selectedPartNo;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference rather than copying it, so later changes to the passed list show
     * up on the next redraw.
     */
    public void setList(List<ReturnPdaOverPickingsinfo> objects){
        this.objects = objects;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView tv_item;
    }


}
