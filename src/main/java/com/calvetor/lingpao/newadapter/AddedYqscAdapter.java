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
 * Stock view per inbound location in item_lianpei_layout: a total column next to the two parts it
 * is made of.
 */
public class AddedYqscAdapter extends RecyclerView.Adapter<AddedYqscAdapter.MyViewHolder> {
    private Context mContext;
    private List<PutStorageList.DataBean> mDatas;

    /**
     * The list is kept by reference; a null list gives zero rows.
     */
    public AddedYqscAdapter(Context mContext, List<PutStorageList.DataBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lianpei_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int ii) {
        holder.inboundLoc.setText(mDatas.get(ii).INBOUND_LOC);

        // The total is the sum of the two parts, for example QTY 5 plus PRE_ALLOCATE_QTY 3 shows
        // 8, so all three columns stay consistent.
        double totalQty = mDatas.get(ii).QTY + mDatas.get(ii).PRE_ALLOCATE_QTY ;
        // Each quantity goes through isIneger before it is shown, and the empty-string
        // concatenation makes it text.
        holder.totalQty.setText(StringDoubleUtils.isIneger(totalQty) + "");
        holder.qty.setText(StringDoubleUtils.isIneger(mDatas.get(ii).QTY) + "");
        holder.preAllocateQty.setText(StringDoubleUtils.isIneger(mDatas.get(ii).PRE_ALLOCATE_QTY) + "");
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView inboundLoc;
        TextView totalQty;
        TextView qty;
        TextView preAllocateQty;
        EditText spareEdit7;
        TextView spareText5, spareText6, spareText8;

        /**
         * The ids map to location, total, quantity and pre-allocated quantity in that order;
         * reordering them swaps the columns.
         */
        public MyViewHolder(View view) {
            super(view);
            inboundLoc = (TextView) view.findViewById(R.id.name);
            totalQty = (TextView) view.findViewById(R.id.name1);
            qty = (TextView) view.findViewById(R.id.name2);
            preAllocateQty = (TextView) view.findViewById(R.id.name3);
        }
    }

    private OnPriceFillListener onPriceFillListener;
    private OnSubFillListener onSubFillListener;

    public void setOnPriceFillListener(OnPriceFillListener onPriceFillListener) {
        this.onPriceFillListener = onPriceFillListener;
    }

    public void setOnSubFillListener(OnSubFillListener onSubFillListener) {
        this.onSubFillListener = onSubFillListener;
    }

    public interface OnPriceFillListener {
        void onPriceFill(int i, String s);
    }

    public interface OnSubFillListener {
        void onSubFill(int i, String s);
    }
}
