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

import java.util.List;

/**
 * Shows only supplier number and batch number per row, in item_lianpei3_layout, reading the
 * camel-case SupplNo and BatchNo fields of the bean.
 */
public class AddedYqsc4Adapter extends RecyclerView.Adapter<AddedYqsc4Adapter.MyViewHolder> {
    private Context mContext;
    private List<PutStorageList.DataBean> mDatas;

    /**
     * The list is held by reference; getItemCount treats null as empty.
     */
    public AddedYqsc4Adapter(Context mContext, List<PutStorageList.DataBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lianpei3_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int ii) {
       // Both values are passed straight to setText with no formatting, so they appear exactly as
       // stored in the bean.
       holder.supplNo.setText(mDatas.get(ii).SupplNo);
       holder.batchNo.setText(mDatas.get(ii).BatchNo);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView supplNo, batchNo;
        EditText spareEdit7;
        TextView spareText3, spareText4, spareText5, spareText6, spareText8;

        /**
         * Only name and name1 are looked up; the layout must define both ids.
         */
        public MyViewHolder(View view) {
            super(view);
            supplNo = (TextView) view.findViewById(R.id.name);
            batchNo = (TextView) view.findViewById(R.id.name1);
        }
    }

    private AddedYqsc4Adapter.OnPriceFillListener onPriceFillListener;
    private AddedYqsc4Adapter.OnSubFillListener onSubFillListener;

    public void setOnPriceFillListener(AddedYqsc4Adapter.OnPriceFillListener onPriceFillListener) {
        this.onPriceFillListener = onPriceFillListener;
    }

    public void setOnSubFillListener(AddedYqsc4Adapter.OnSubFillListener onSubFillListener) {
        this.onSubFillListener = onSubFillListener;
    }

    public interface OnPriceFillListener {
        void onPriceFill(int i, String s);
    }

    public interface OnSubFillListener {
        void onSubFill(int i, String s);
    }
}
