/*
 * Binds spot-check items to a RecyclerView using the same item_spotcheck_layout row as
 * SpotcheckXq1Adapter: a 1-based index, ten descriptive cells, a value cell (sss11) and a result
 * cell (sss12). The value cell shows WxfNum when IsWxf is "1" and ACT_NUM otherwise. The result
 * cell's text and background depend on RESULT_JUDGE and IsWxf. Taps on the two cells go to the
 * CollecInter from setmCollecInter with the row position and "1" for the value cell or "2" for the
 * result cell. The holder keeps the result cell's inflated background for rows without a judgment.
 */
package com.calvetor.lingpao.newadapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.jgmom.CollecInter;
import com.calvetor.lingpao.util.StringDoubleUtils;
import com.calvetor.lingpao.util.Utils;

import java.util.List;

public class SpotcheckXqAdapter extends RecyclerView.Adapter<SpotcheckXqAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Both cell listeners call this directly, so it has to be set before the user can tap a row.
     */
    private CollecInter mCollecInter;
    /**
     * Kept by reference; changes to the caller's list appear once the adapter is notified and rows
     * are rebound.
     */
    private List<PutStorageList.DataBean> mDatas;


    public void setmCollecInter(CollecInter mCollecInter) {
        this.mCollecInter = mCollecInter;
    }

    public SpotcheckXqAdapter(Context context, List<PutStorageList.DataBean> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout
                .item_spotcheck_layout, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The index cell counts from 1: position 4 shows "5".
        holder.sss1.setText("" + (position + 1));
        holder.sss2.setText(Utils.isE(mDatas.get(position).ContentName));
        holder.sss3.setText(Utils.isE(mDatas.get(position).CheckTypeName));
        holder.sss4.setText(Utils.isE(mDatas.get(position).C_POT));
        holder.sss5.setText(Utils.isE(mDatas.get(position).BENCH_MARK));
        holder.sss6.setText(Utils.isE(mDatas.get(position).METHOD));
        holder.sss7.setText(Utils.isE(mDatas.get(position).MAINTAIN_CYCLE));
        holder.sss8.setText(Utils.isE(mDatas.get(position).C_UNIT));
        holder.sss9.setText(Utils.isE(mDatas.get(position).MIN_NUM));
        holder.sss10.setText(Utils.isE(mDatas.get(position).MAX_NUM));
        // IsWxf "1" takes the value from WxfNum even if ACT_NUM is set; otherwise ACT_NUM is
        // converted with StringConvertDo and formatted by isIneger.
        if ("1".equals(mDatas.get(position).IsWxf)) {
            double s = StringDoubleUtils.StringConvertDo(mDatas.get(position).WxfNum);
            holder.sss11.setText("" + StringDoubleUtils.isIneger(s));
        } else {
            // An empty ACT_NUM clears the cell explicitly, so recycled holders do not keep an
            // earlier number.
            if (TextUtils.isEmpty(mDatas.get(position).ACT_NUM)) {
                holder.sss11.setText("");
            } else {
                double s = StringDoubleUtils.StringConvertDo(mDatas.get(position).ACT_NUM);
                holder.sss11.setText("" + StringDoubleUtils.isIneger(s));
            }

        }
        // With no RESULT_JUDGE the result cell is cleared and its original background restored,
        // so a recycled row does not show an earlier row's result.
        if (TextUtils.isEmpty(mDatas.get(position).RESULT_JUDGE)) {
            holder.sss12.setText("");
            holder.sss12.setBackground(holder.sss12Bg);
        } else {
            // IsWxf "1" overrides the judgment value and shows 异常 on bg_edit_fore.
            if ("1".equals(mDatas.get(position).IsWxf)) {
                holder.sss12.setText("异常");
                holder.sss12.setBackground(mContext.getResources().getDrawable(R.drawable.bg_edit_fore));
            } else {
                // Judgment "1" shows 良好 on bg_edit_fogr, "2" shows 异常 on bg_edit_fore, and any
                // other non-empty value shows 不开机; for example, RESULT_JUDGE "2" with IsWxf "0"
                // yields 异常.
                if ("1".equals(mDatas.get(position).RESULT_JUDGE)) {
                    holder.sss12.setText("良好");
                    holder.sss12.setBackground(mContext.getResources().getDrawable(R.drawable.bg_edit_fogr));
                } else if ("2".equals(mDatas.get(position).RESULT_JUDGE)) {
                    holder.sss12.setText("异常");
                    holder.sss12.setBackground(mContext.getResources().getDrawable(R.drawable.bg_edit_fore));
                } else {
                    holder.sss12.setText("不开机");
                    holder.sss12.setBackground(mContext.getResources().getDrawable(R.drawable.bg_edit_fore));
                }

            }


        }
        if ("1".equals(mDatas.get(position).Statusssi)) {

        }
        // Rebinding replaces both listeners, so each tap reports the position the view was most
        // recently bound at, tagged "1" for the value cell and "2" for the result cell.
        holder.sss11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCollecInter.OnClickRe(position, "1");
            }
        });
        holder.sss12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCollecInter.OnClickRe(position, "2");
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null data list counts as zero rows, so onBindViewHolder is never asked to read it.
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
        TextView sss8;
        TextView sss9;
        TextView sss10;
        TextView sss11;
        TextView sss12;
        Drawable sss12Bg;


        public MyViewHolder(View itemView) {
            super(itemView);
            sss1 = (TextView) itemView.findViewById(R.id.sss1);
            sss2 = (TextView) itemView.findViewById(R.id.sss2);
            sss3 = (TextView) itemView.findViewById(R.id.sss3);
            sss4 = (TextView) itemView.findViewById(R.id.sss4);
            sss5 = (TextView) itemView.findViewById(R.id.sss5);
            sss6 = (TextView) itemView.findViewById(R.id.sss6);
            sss7 = (TextView) itemView.findViewById(R.id.sss7);
            sss8 = (TextView) itemView.findViewById(R.id.sss8);
            sss9 = (TextView) itemView.findViewById(R.id.sss9);
            sss10 = (TextView) itemView.findViewById(R.id.sss10);
            sss11 = (TextView) itemView.findViewById(R.id.sss11);
            sss12 = (TextView) itemView.findViewById(R.id.sss12);
            // Read before any bind changes it, so this is the layout's own background, which the
            // empty-judgment branch restores.
            sss12Bg = sss12.getBackground();
        }
    }

}
