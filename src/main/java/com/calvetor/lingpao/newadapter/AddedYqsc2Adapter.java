package com.calvetor.lingpao.newadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.util.StringDoubleUtils;

import java.util.List;

/**
 * Lists PutStorageList rows in item_lianpei1_layout, showing task number, inbound location,
 * quantity and status name for each row.
 */
public class AddedYqsc2Adapter extends RecyclerView.Adapter<AddedYqsc2Adapter.MyViewHolder> {
    private Context mContext;
    private List<PutStorageList.DataBean> mDatas;

    /**
     * The list is kept by reference, not copied; a null list shows zero rows, and changes made by
     * the caller appear after a notify call.
     */
    public AddedYqsc2Adapter(Context mContext, List<PutStorageList.DataBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lianpei1_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int ii) {
        // Assumes the list is non-null and holds an element at this position; RecyclerView only
        // binds positions below getItemCount.
        holder.taskNo.setText(mDatas.get(ii).TASK_NO);
        holder.inboundLoc.setText(mDatas.get(ii).INBOUND_LOC);
        // QTY goes through StringDoubleUtils.isIneger before display, and the empty-string
        // concatenation turns its result into text.
        holder.qty.setText(StringDoubleUtils.isIneger(mDatas.get(ii).QTY) + "");
        holder.statusName.setText(mDatas.get(ii).StatuName);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView taskNo;
        TextView inboundLoc;
        TextView qty;
        TextView statusName;
        EditText spareEdit7;
        TextView spareText5,spareText6,spareText8;

        /**
         * Binds by resource id into item_lianpei1_layout; each id must exist in that layout, or
         * the matching field stays null and binding fails.
         */
        public MyViewHolder(View view) {
            super(view);
            taskNo = (TextView) view.findViewById(R.id.name);
            inboundLoc = (TextView) view.findViewById(R.id.name1);
            qty = (TextView) view.findViewById(R.id.name2);
            statusName = (TextView) view.findViewById(R.id.name3);
        }
    }

    private AddedYqsc2Adapter.OnPriceFillListener onPriceFillListener;
    private AddedYqsc2Adapter.OnSubFillListener onSubFillListener;

    public void setOnPriceFillListener(AddedYqsc2Adapter.OnPriceFillListener onPriceFillListener) {
        this.onPriceFillListener = onPriceFillListener;
    }

    public void setOnSubFillListener(AddedYqsc2Adapter.OnSubFillListener onSubFillListener) {
        this.onSubFillListener = onSubFillListener;
    }

    public interface OnPriceFillListener {
        void onPriceFill(int i, String s);
    }

    public interface OnSubFillListener {
        void onSubFill(int i, String s);
    }
}
