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
 * Same rows as AddedYqsc2Adapter, shown in item_lianpei2_layout, with the supplier number SUPPL_NO
 * added as a fifth column.
 */
public class AddedYqsc3Adapter extends RecyclerView.Adapter<AddedYqsc3Adapter.MyViewHolder> {
    private Context mContext;
    private List<PutStorageList.DataBean> mDatas;

    /**
     * The list is held by reference; a null list yields zero rows instead of an exception.
     */
    public AddedYqsc3Adapter(Context mContext, List<PutStorageList.DataBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lianpei2_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int ii) {
        holder.taskNo.setText(mDatas.get(ii).TASK_NO);
        holder.inboundLoc.setText(mDatas.get(ii).INBOUND_LOC);
        // isIneger formats QTY before display; the empty-string concatenation converts the result
        // to a String.
        holder.qty.setText(StringDoubleUtils.isIneger(mDatas.get(ii).QTY) + "");
        holder.statusName.setText(mDatas.get(ii).StatuName);
        // SUPPL_NO is read from the upper-case field, unlike AddedYqsc4Adapter, which reads
        // SupplNo from the same bean.
        holder.supplNo.setText(mDatas.get(ii).SUPPL_NO);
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
        TextView spareText6, spareText8,supplNo;

        /**
         * supplNo comes from R.id.name4, so item_lianpei2_layout must define that id along with
         * name to name3.
         */
        public MyViewHolder(View view) {
            super(view);
            taskNo = (TextView) view.findViewById(R.id.name);
            inboundLoc = (TextView) view.findViewById(R.id.name1);
            qty = (TextView) view.findViewById(R.id.name2);
            statusName = (TextView) view.findViewById(R.id.name3);
            supplNo = (TextView) view.findViewById(R.id.name4);
        }
    }

    private AddedYqsc3Adapter.OnPriceFillListener onPriceFillListener;
    private AddedYqsc3Adapter.OnSubFillListener onSubFillListener;

    public void setOnPriceFillListener(AddedYqsc3Adapter.OnPriceFillListener onPriceFillListener) {
        this.onPriceFillListener = onPriceFillListener;
    }

    public void setOnSubFillListener(AddedYqsc3Adapter.OnSubFillListener onSubFillListener) {
        this.onSubFillListener = onSubFillListener;
    }

    public interface OnPriceFillListener {
        void onPriceFill(int i, String s);
    }

    public interface OnSubFillListener {
        void onSubFill(int i, String s);
    }
}
