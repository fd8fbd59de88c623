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

/**
 * Inspection items in item_spotcheck1_layout: a one-based row number, reference fields, a measured
 * value and a status cell, with both of the last two clickable.
 */
public class OnSiteInsXq1Adapter extends RecyclerView.Adapter<OnSiteInsXq1Adapter.MyViewHolder> {
    private Context mContext;
    private List<PutStorageList.DataBean> mDatas;
    private CollecInter mCollecInter;

    public void setmCollecInter(CollecInter collecInter) {
        mCollecInter = collecInter;
    }

    public OnSiteInsXq1Adapter(Context mContext, List<PutStorageList.DataBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_spotcheck1_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int ii) {
        // Positions are shown starting from 1: position 0 displays as 1.
        holder.rowNumber.setText((ii + 1) + "");
        holder.contentName.setText(Utils.isE(mDatas.get(ii).ContentName));
        holder.checkTypeName.setText(Utils.isE(mDatas.get(ii).CheckTypeName));
        holder.cPot.setText(Utils.isE(mDatas.get(ii).C_POT));
        holder.benchMark.setText(Utils.isE(mDatas.get(ii).BENCH_MARK));
        holder.method.setText(Utils.isE(mDatas.get(ii).METHOD));
        holder.maintainCycle.setText(Utils.isE(mDatas.get(ii).MAINTAIN_CYCLE));
        holder.cUnit.setText(Utils.isE(mDatas.get(ii).C_UNIT));
        holder.minNum.setText(Utils.isE(mDatas.get(ii).MIN_NUM));
        holder.maxNum.setText(Utils.isE(mDatas.get(ii).MAX_NUM));
        //处理值 保养情况  机器保养使用这个值进行处理 wxfnum
        //正常使用这种情况 actnum 值
        if ("1".equals(mDatas.get(ii).IsWxf)) {
            // When IsWxf is "1", the value comes from WxfNum with no empty check, unlike ACT_NUM
            // below.
            double num = StringDoubleUtils.StringConvertDo(mDatas.get(ii).WxfNum);
            holder.actNumView.setText(StringDoubleUtils.isIneger(num) + "");
        } else {
            // An empty ACT_NUM gives a blank cell instead of being parsed.
            if (TextUtils.isEmpty(mDatas.get(ii).ACT_NUM)) {
                holder.actNumView.setText("");
            } else {
                double num = StringDoubleUtils.StringConvertDo(mDatas.get(ii).ACT_NUM);
                holder.actNumView.setText(StringDoubleUtils.isIneger(num) + "");
            }
        }

        //0 选择内容为空 不考虑 不是值是汉字
        if ("2".equals(mDatas.get(ii).Statusssi)) {
            // Statusssi "2" overrides RESULT_JUDGE and IsWxf, always showing the not-started text
            // on the bg_edit_fore background.
            holder.statusView.setText("不开机");
            holder.statusView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_edit_fore));
        } else {
            //选择了数值
            if (!TextUtils.isEmpty(mDatas.get(ii).RESULT_JUDGE)) {
                //有值
                if ("1".equals(mDatas.get(ii).IsWxf)) {
                    // IsWxf "1" always shows the abnormal text, whatever RESULT_JUDGE holds.
                    holder.statusView.setText("异常");
                    holder.statusView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_edit_fore));
                } else {
                    if ("1".equals(mDatas.get(ii).RESULT_JUDGE)) {
                        holder.statusView.setText("良好");
                        holder.statusView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_edit_fogr));
                    } else if ("2".equals(mDatas.get(ii).RESULT_JUDGE)) {
                        holder.statusView.setText("异常");
                        holder.statusView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_edit_fore));
                    } else {
                        // Any RESULT_JUDGE value other than "1" or "2" falls back to the
                        // not-started text.
                        holder.statusView.setText("不开机");
                        holder.statusView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_edit_fore));
                    }
                }
            } else {
                holder.statusView.setText(holder.defaultStatusText);
                holder.statusView.setBackground(holder.defaultStatusBg);
            }

        }

        if ("1".equals(mDatas.get(ii).Statusssi)) {
        }

        holder.actNumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code "1" tells CollecInter the value cell was tapped; mCollecInter must be set
                // before any tap.
                mCollecInter.OnClickRe(ii, "1");
            }
        });

        holder.statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code "2" tells CollecInter the status cell was tapped.
                mCollecInter.OnClickRe(ii, "2");
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView rowNumber, contentName, checkTypeName, cPot, benchMark, method, maintainCycle, cUnit;
        TextView minNum, maxNum, actNumView, statusView;
        CharSequence defaultStatusText;
        Drawable defaultStatusBg;

        public MyViewHolder(View itemView) {
            super(itemView);
            rowNumber = (TextView) itemView.findViewById(R.id.sss1);
            contentName = (TextView) itemView.findViewById(R.id.sss2);
            checkTypeName = (TextView) itemView.findViewById(R.id.sss3);
            cPot = (TextView) itemView.findViewById(R.id.sss4);
            benchMark = (TextView) itemView.findViewById(R.id.sss5);
            method = (TextView) itemView.findViewById(R.id.sss6);
            maintainCycle = (TextView) itemView.findViewById(R.id.sss7);
            cUnit = (TextView) itemView.findViewById(R.id.sss8);
            minNum = (TextView) itemView.findViewById(R.id.sss9);
            maxNum = (TextView) itemView.findViewById(R.id.sss10);
            actNumView = (TextView) itemView.findViewById(R.id.sss11);
            statusView = (TextView) itemView.findViewById(R.id.sss12);
            defaultStatusText = statusView.getText();
            defaultStatusBg = statusView.getBackground();
        }
    }
}
