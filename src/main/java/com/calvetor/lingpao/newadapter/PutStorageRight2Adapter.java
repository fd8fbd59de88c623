/*
 * Binds PutStorageList.DataBean records into rows of one layout, item_putstorage_right2, with one
 * fixed field set. getView inflates the layout only when no recycled view is offered and caches
 * the child views in a ViewHolder kept as the view's tag. It then fills five text fields from the
 * record at the given position and hides tv_item6 and vv_sd. setList swaps the backing list that
 * getCount and getView read, then redraws.
 */
package com.calvetor.lingpao.newadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.util.StringDoubleUtils;
import com.calvetor.lingpao.util.StringUtil;

import java.util.List;

public class PutStorageRight2Adapter extends ArrayAdapter<PutStorageList.DataBean> {
    /**
     * Rows come from this field, not from the list held inside ArrayAdapter; setList replaces it.
     */
    List<PutStorageList.DataBean> objects;
    private Context context;
    private int selectedPosition = -1;
    private String selectedPartNo = "NO";
    private int listType;

    public void setIippss(int listType) {
        this.listType = listType;
    }

    public PutStorageRight2Adapter(Context context, int textViewResourceId, List<PutStorageList.DataBean> objects) {
        super(context, textViewResourceId, objects);
        this.objects = objects;
        this.context = context;
    }


    /**
     * Holds the child views of one inflated row; tv_item4 to tv_item6 are bound to ids with other
     * names.
     */
    class ViewHolder {
        ViewGroup tv_layout;
        TextView tv_item1;
        TextView tv_item2;
        TextView tv_item3;
        TextView tv_item4;
        TextView tv_item5;
        TextView tv_item6;
        View vv_sd;

    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view;

        if (null == convertView) {
            holder = new ViewHolder();
            view = View.inflate(getContext(), R.layout.item_putstorage_right2, null);
            holder.tv_layout = (ViewGroup) view.findViewById(R.id.tv_layout);
            holder.tv_item1 = (TextView) view.findViewById(R.id.tv_item1);
            holder.tv_item2 = (TextView) view.findViewById(R.id.tv_item2);
            holder.tv_item3 = (TextView) view.findViewById(R.id.tv_item3);
            holder.tv_item4 = (TextView) view.findViewById(R.id.tv_xjkuwe);
            holder.tv_item5 = (TextView) view.findViewById(R.id.tv_xhao);
            holder.tv_item6 = (TextView) view.findViewById(R.id.tv_pici);
            holder.vv_sd = (View) view.findViewById(R.id.vv_sd);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        PutStorageList.DataBean mData1 = objects.get(position);

        // The part is shown number first, so PartNo "A1" and PartName "Bolt" give "A1-Bolt".
        holder.tv_item1.setText(StringUtil.isNull(mData1.PartNo + "-" + mData1.PartName));
        // The supplier is shown name first: SupplName "North" and SupplNo "7" give "North-7".
        holder.tv_item2.setText(StringUtil.isNull(mData1.SupplName + "-" + mData1.SupplNo));
        holder.tv_item3.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(mData1.Qty)));
        // Shows the storage name with the StorageNoD value in brackets, so "Rack" and "12" give
        // "Rack[12]".
        holder.tv_item4.setText(StringUtil.isNull(mData1.StorageName + "[" + mData1.StorageNoD + "]"));
        holder.tv_item5.setText(StringUtil.isNull(mData1.StatusName));
        // Both views are hidden on every bind, so recycled rows stay hidden as well.
        holder.tv_item6.setVisibility(View.GONE);
        holder.vv_sd.setVisibility(View.GONE);
        return view;
    }


    @Override
    public int getCount() {
        return objects.size();
    }

    public void selectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Replaces the backing list and calls notifyDataSetChanged; getCount and getView then read the
     * new list.
     */
    public void setList(List<PutStorageList.DataBean> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }
}
