/*
 * RecyclerView adapter that shows one inspection item per row from a list of
 * PutStorageList.DataBean, inflating item_spotcheck1_layout and filling the twelve TextViews held
 * by MyViewHolder. Binding copies the text fields through Utils.isE and formats the actual value
 * as a number. It then picks the result label and background from IsWxf and RESULT_JUDGE. Taps on
 * the actual-value and result cells go to the CollecInter given to setmCollecInter, with the
 * adapter position and a code, "1" or "2", that tells the two cells apart.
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

public class OnSiteInsXqAdapter extends RecyclerView.Adapter<OnSiteInsXqAdapter.MyViewHolder> {
    private Context mContext;
    private List<PutStorageList.DataBean> mDatas;
    /**
     * Receives the cell taps; it must be set through setmCollecInter before any row is tapped,
     * since both click listeners call it directly.
     */
    private CollecInter mCollecInter;

    public void setmCollecInter(CollecInter  mCollecInter) {
        this.mCollecInter = mCollecInter;
    }
    /**
     * The list is kept by reference, so changes the caller makes to it show after a notify call; a
     * null list is treated as empty by getItemCount.
     */
    public OnSiteInsXqAdapter(Context context, List<PutStorageList.DataBean>  datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the row's layout params are built for it.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_spotcheck1_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The row number is 1-based: position 0 shows "1", position 4 shows "5".
        holder.indexView .setText((position+1)+"");
        // 检查内容
        holder.contentNameView.setText(Utils.isE(mDatas.get(position).ContentName));
        // 检查类型
        holder.checkTypeView.setText(Utils.isE(mDatas.get(position).CheckTypeName));
        // 检查点
        holder.pointView.setText(Utils.isE(mDatas.get(position).C_POT));
        // 标准值
        holder.benchMarkView.setText(Utils.isE(mDatas.get(position).BENCH_MARK));
        // 检查方法
        holder.methodView.setText(Utils.isE(mDatas.get(position).METHOD));
        // 维护周期
        holder.maintainCycleView.setText(Utils.isE(mDatas.get(position).MAINTAIN_CYCLE));
        // 单位
        holder.unitView.setText(Utils.isE(mDatas.get(position).C_UNIT));
        // 最小值
        holder.minNumView.setText(Utils.isE(mDatas.get(position).MIN_NUM));
        // 最大值
        holder.maxNumView.setText(Utils.isE(mDatas.get(position).MAX_NUM));
        //实际值

        //1 为维修反馈传递过来的数据
        if("1".equals(mDatas.get(position).IsWxf)){
            // For rows whose IsWxf is "1" the shown value comes from WxfNum instead of ACT_NUM; it
            // is parsed to a double and passed through StringDoubleUtils.isIneger before being
            // turned into text.
            double ACT_NUM = StringDoubleUtils.StringConvertDo(mDatas.get(position).WxfNum);
            holder.actualValueView.setText(StringDoubleUtils.isIneger(ACT_NUM)+"");
        }else {
            // An empty ACT_NUM clears the cell instead of parsing, so a reused holder does not
            // keep the value of the row it showed before.
            if (TextUtils.isEmpty(mDatas.get(position).ACT_NUM)) {
                holder.actualValueView.setText("");
            } else {
                double ACT_NUM = StringDoubleUtils.StringConvertDo(mDatas.get(position).ACT_NUM);
                holder.actualValueView.setText(StringDoubleUtils.isIneger(ACT_NUM) + "");
            }
        }
        // With an empty RESULT_JUDGE the cell is reset to empty text and the layout's own
        // background, so a recycled holder does not keep the row it last showed.
        if(!TextUtils.isEmpty(mDatas.get(position).RESULT_JUDGE)){
            //设置显示内容
              if("1".equals(mDatas.get(position).IsWxf)){
                  // While RESULT_JUDGE is not empty, an IsWxf "1" row always gets the same label
                  // and bg_edit_fore as RESULT_JUDGE "2", whatever RESULT_JUDGE holds.
                  holder.resultView.setText("异常");
                  holder.resultView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_edit_fore));
              }else{
                  if("1".equals(mDatas.get(position).RESULT_JUDGE)){
                      holder.resultView.setText("良好");
                      holder.resultView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_edit_fogr));
                  }else if("2".equals(mDatas.get(position).RESULT_JUDGE)){
                      holder.resultView.setText("异常");
                      holder.resultView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_edit_fore));
                  }else{
                      // Any non-empty RESULT_JUDGE other than "1" or "2", for example "3" or "0",
                      // falls to this label, with the same background as "2".
                      holder.resultView.setText("不开机");
                      holder.resultView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_edit_fore));
                  }
              }

        }else{
            holder.resultView.setText("");
            holder.resultView.setBackground(holder.defaultResultBackground);
        }
        "1".equals(mDatas.get(position).Statusssi);
        // A new listener is set on every bind, capturing this bind's position; code "1" marks a
        // tap on the actual-value cell.
        holder.actualValueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCollecInter.OnClickRe(position,"1");
            }
        });

        // Code "2" marks a tap on the result cell, for the same position.
        holder.resultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCollecInter.OnClickRe(position,"2");
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives a count of 0, so nothing is bound.
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
         TextView indexView; // 序号
         TextView contentNameView; // 检查内容
         TextView checkTypeView; // 检查类型
         TextView pointView; // 检查点
         TextView benchMarkView; // 标准值
         TextView methodView; // 检查方法
         TextView maintainCycleView; // 维护周期
        TextView unitView ; // 单位
         TextView minNumView; // 最小值
         TextView maxNumView; // 最大值
         TextView actualValueView; // 实际值
         TextView resultView; // 判定结果
         /**
          * Read once per holder from the freshly inflated layout, and used to restore the result
          * cell when RESULT_JUDGE is empty.
          */
         Drawable defaultResultBackground;
        public MyViewHolder(View view) {
            super(view);

            // The ids sss1 to sss12 map in order to the twelve columns; the layout must contain
            // all of them, or the matching field is null and setText throws during binding.
            indexView = view.findViewById(R.id.sss1);
            contentNameView = view.findViewById(R.id.sss2);
            checkTypeView = view.findViewById(R.id.sss3);
            pointView = view.findViewById(R.id.sss4);
            benchMarkView = view.findViewById(R.id.sss5);
            methodView = view.findViewById(R.id.sss6);
            maintainCycleView = view.findViewById(R.id.sss7);
            unitView = view.findViewById(R.id.sss8);
            minNumView = view.findViewById(R.id.sss9);

            maxNumView = view.findViewById(R.id.sss10);
            actualValueView = view.findViewById(R.id.sss11);
            resultView = view.findViewById(R.id.sss12);
            defaultResultBackground = resultView.getBackground();

        }
    }
}
