/*
 * Binds rows of item_spotcheck3_layout to a RecyclerView in one of two modes picked by iicode.
 * Mode 1 shows device records (workshop, line, location, device name, number and status). Mode 2
 * shows fixture records, relabelling two header cells and hiding the sss4 row. Each row starts
 * with its 1-based index; with any other iicode only that index is filled. The mode is read at
 * bind time, so setIicode must be called before rows are bound.
 */
package com.calvetor.lingpao.newadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.jgmom.CollecInter;
import com.calvetor.lingpao.util.Utils;

import java.util.List;

public class SpotcheckXq2Adapter extends RecyclerView.Adapter<SpotcheckXq2Adapter.MyViewHolder> {
    private Context mContext;
    private CollecInter mCollecInter;
    private List<PutStorageList.DataBean> mDatas;
    /**
     * Defaults to 0, which matches neither mode and leaves every cell except the index as
     * inflated.
     */
    private int iicode;

    public void setmCollecInter(CollecInter mCollecInter) {
        this.mCollecInter = mCollecInter;
    }

    public SpotcheckXq2Adapter(Context context, List<PutStorageList.DataBean> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their old mode until they are
     * rebound.
     */
    public void setIicode(int iicode) {
        this.iicode = iicode;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout
                .item_spotcheck3_layout, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.sss1.setText("" + (position + 1));
        // Device mode reads the mixed-case bean fields and fills all six text cells from sss2 to
        // sss7.
        if (iicode == 1) {
            holder.sss2.setText(Utils.isE(mDatas.get(position).WorkshopName));
            holder.sss3.setText(Utils.isE(mDatas.get(position).LineName));
            holder.sss4.setText(Utils.isE(mDatas.get(position).UlocName));
            holder.sss5.setText(Utils.isE(mDatas.get(position).DEVICE_NAME));
            holder.sss6.setText(Utils.isE(mDatas.get(position).DEVICE_NO));
            holder.sss7.setText(Utils.isE(mDatas.get(position).DeviceStatusName));
        } else if (iicode == 2) {
            // Fixture mode renames the sss5 and sss6 labels to 夹具 and 夹具编码 and hides ll_sss4, so
            // sss4 is not filled in this branch.
            holder.sss5s.setText("夹具");
            holder.sss6s.setText("夹具编码");
            holder.ll_sss4.setVisibility(View.GONE);

            // Fixture data comes from the upper-case fields, a separate set from those read in
            // device mode.
            holder.sss2.setText(Utils.isE(mDatas.get(position).WORKSHOP_NAME));
            holder.sss3.setText(Utils.isE(mDatas.get(position).LINE_NAME));
            holder.sss5.setText(Utils.isE(mDatas.get(position).FIXTURE_NAME));
            holder.sss6.setText(Utils.isE(mDatas.get(position).FIXTURE_NO));
            holder.sss7.setText(Utils.isE(mDatas.get(position).STATE_NAME));


        }
    }


    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {


        TextView sss1;
        TextView sss2;
        TextView sss3;
        TextView sss4;
        TextView sss5;
        TextView sss6;
        TextView sss7;
        TextView sss5s;
        LinearLayout ll_sss4;
        TextView sss6s;
        TextView sss8;
        TextView sss9;
        TextView sss10;
        TextView sss11;
        TextView sss12;


        /**
         * Looks up the index and text cells sss1 to sss7, the two label cells and the sss4 row
         * container that the bind code uses.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            sss1 = (TextView) itemView.findViewById(R.id.sss1);
            sss2 = (TextView) itemView.findViewById(R.id.sss2);
            sss3 = (TextView) itemView.findViewById(R.id.sss3);
            sss4 = (TextView) itemView.findViewById(R.id.sss4);
            sss5 = (TextView) itemView.findViewById(R.id.sss5);
            sss6 = (TextView) itemView.findViewById(R.id.sss6);
            sss7 = (TextView) itemView.findViewById(R.id.sss7);
            sss5s = (TextView) itemView.findViewById(R.id.sss5s);
            sss6s = (TextView) itemView.findViewById(R.id.sss6s);
            ll_sss4 = (LinearLayout) itemView.findViewById(R.id.ll_sss4);
        }
    }

}
