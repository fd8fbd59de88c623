package com.calvetor.lingpao.newadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.jgmom.CollecInter;
import com.calvetor.lingpao.util.Utils;

import java.util.List;

/**
 * Maintenance detail rows in item_spotcheck2_layout; tapping the first column reports the row to
 * the CollecInter set through setmCollecInter.
 */
public class MaintainXqAdapter extends RecyclerView.Adapter<MaintainXqAdapter.MyViewHolder> {
    private Context mContext;
    private List<PutStorageList.DataBean> mDatas;
    private CollecInter mCollecInter;

    public void setmCollecInter(CollecInter collecInter) {
        mCollecInter = collecInter;
    }

    /**
     * The list is held by reference; null shows zero rows.
     */
    public MaintainXqAdapter(Context mContext, List<PutStorageList.DataBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_spotcheck2_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int ii) {
        // Every text value goes through Utils.isE before setText.
        holder.value.setText(Utils.isE(mDatas.get(ii).value));
        holder.value1.setText(Utils.isE(mDatas.get(ii).value1));
        holder.createDate.setText(Utils.isE(mDatas.get(ii).CREATE_DATE));
        holder.listName.setText(Utils.isE(mDatas.get(ii).LIST_NAME));
        // The listener is set again on every bind, so recycled views always report their current
        // position.
        holder.rowClickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mCollecInter must be set before the user taps, or this line throws a
                // NullPointerException. The position is captured at bind time, so it can go stale
                // if rows are inserted or removed without rebinding.
                mCollecInter.OnClickRe(ii, "1");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView value, value1, createDate, listName;
        TextView spareText6, spareText7, spareText8, spareText9, spareText10, spareText11, spareText12;
        TextView rowClickView;

        public MyViewHolder(View itemView) {
            super(itemView);
            rowClickView = (TextView) itemView.findViewById(R.id.sss1);
            value = (TextView) itemView.findViewById(R.id.sss2);
            value1 = (TextView) itemView.findViewById(R.id.sss3);
            createDate = (TextView) itemView.findViewById(R.id.sss4);
            listName = (TextView) itemView.findViewById(R.id.sss5);
            spareText6 = (TextView) itemView.findViewById(R.id.sss6);
        }
    }
}
