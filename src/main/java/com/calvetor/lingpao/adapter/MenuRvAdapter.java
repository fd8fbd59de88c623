/*
 * Turns a list of Logininfo.MenusBean entries into RecyclerView rows, each a TextView showing an
 * icon above a label. onCreateViewHolder inflates item_homemenu, and MyViewHolder finds the hm_btn
 * TextView in it. onBindViewHolder then picks a drawable from the entry's English resource key,
 * sets the label and attaches a click handler. Clicks are passed to the single OnItemClickLitener
 * set through setOnItemClickLitener. That listener can be set before or after binding, because the
 * field is read only when a click happens.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.Logininfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

/**
 * Holds no selection state; a row's icon and label come only from its own MenusBean.
 */
public class MenuRvAdapter extends RecyclerView.Adapter<MenuRvAdapter.MyViewHolder> {

    private Context context;
    /**
     * This is the caller's list itself, not a copy. Adding or removing entries there changes what
     * getItemCount reports, and the RecyclerView sees the change once the caller calls a notify
     * method.
     */
    private ArrayList<Logininfo.MenusBean> data;
    /**
     * Null until setOnItemClickLitener is called; any click before that is dropped by the null
     * check in the row's click handler.
     */
    private OnItemClickLitener onItemClickLitener;

    /**
     * Both arguments are kept as given. data must not be null, because getItemCount calls size()
     * on it; context supplies the inflater and the drawable resources.
     */
    public MenuRvAdapter(ArrayList<Logininfo.MenusBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so the root of item_homemenu gets no layout params
        // from the RecyclerView here; the holder constructor then runs AutoUtils.autoSize on it.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_homemenu, null, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // An entry with no English key is skipped, and nothing on the holder is changed in this
        // call, so it gets no icon, label or click handler. This check also means the later
        // branches never call equals on a null key.
        if (data.get(position).getResourceEn() == null) {
            return;
        }

        // Each branch compares the key exactly, case included, and loads one drawable. For
        // example, "receipt" loads receipt2, "tranforin" loads allocatein2 and "linequery" loads
        // tradpull. The first matching branch wins, so the order of these tests decides the icon a
        // key gets.
        if ("receipt".equals(data.get(position).getResourceEn())) {//收货
            Drawable drawable = context.getResources().getDrawable(R.drawable.receipt2);
            // setCompoundDrawables draws a drawable at whatever bounds it already carries, which
            // is why the bounds are set here, from the origin to the drawable's minimum width and
            // height, before it is attached.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            // The drawable goes in the top slot, with null for left, right and bottom, which puts
            // the icon above the label text.
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("externalexamination")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.externalexamination2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("picking")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.picking2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("added")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.added2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("kanbanscan")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.kanbanscan2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("stock")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.stock2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("stockfreeze")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.stockfreeze2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("stockunfreeze")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.stockunfreeze2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("qualitystatuschange")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.qualitystatuschange2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("line")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.line2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("stockmovement")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.stockmovement2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("cyproduct")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.cyproduct2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("asnwholeinwhole")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.asnwholeinwhole2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("stampingfinishedproductstorage")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.stampingfinishedproductstorage2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("tranforin")) {//调拨入库
            Drawable drawable = context.getResources().getDrawable(R.drawable.allocatein2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("tranforout")) {//调拨出库
            Drawable drawable = context.getResources().getDrawable(R.drawable.allocateout2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("box")) {//装箱任务
            Drawable drawable = context.getResources().getDrawable(R.drawable.box2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("check")) {//盘点
            Drawable drawable = context.getResources().getDrawable(R.drawable.check2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("linequery")) {//拉动查询
            Drawable drawable = context.getResources().getDrawable(R.drawable.tradpull);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("carinbound")) {//车上填料
            Drawable drawable = context.getResources().getDrawable(R.drawable.carinbound);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("VMI_RECEIVE")) {//VMI收货
            Drawable drawable = context.getResources().getDrawable(R.drawable.receipt2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("VMI_RECEIVE")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.receipt2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("VMI_CHECK")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.receipt2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("VMI_UPSTORAGE")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.receipt2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("VMI_STORAGE_SEND")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.receipt2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("VMI_SCAN_PULL")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.receipt2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("WHM_STOCK_FB")) {//WHM分别波盘点
            Drawable drawable = context.getResources().getDrawable(R.drawable.receipt2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("WHM_STOCK_HB")) {//WHM混波盘点
            Drawable drawable = context.getResources().getDrawable(R.drawable.receipt2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("externalexamination1")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.externalexamination2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("receipt1")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.receipt2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else if (data.get(position).getResourceEn().equals("line1")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.receipt2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.receipt2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight() );//必须设置图片大小，否则不显示
            holder.menu.setCompoundDrawables(null, drawable, null, null);
        }

        // The visible label comes from getResourceCn; getResourceEn was used only to choose the
        // icon.
        holder.menu.setText(data.get(position).getResourceCn());
        // A new handler is attached on every bind that reaches this point, replacing any handler a
        // recycled holder kept from an earlier entry.
        holder.menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLitener != null) {
                    // The position argument comes from getLayoutPosition at click time. The
                    // MenusBean, however, is read with the position captured when this row was
                    // bound; both index into the same data list.
                    onItemClickLitener.onItemClick(holder.menu, holder.getLayoutPosition(), data.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including those with a null English key that onBindViewHolder leaves
        // unbound.
        return data.size();
    }


    /**
     * Caches the one TextView that each row uses for both icon and label, so binding does not
     * search the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView menu;

        public MyViewHolder(View view) {
            super(view);
            // Scales the inflated view's sizes for the screen once, when the holder is created;
            // the scaled view is then reused across binds.
            AutoUtils.autoSize(view);
            menu = (TextView) view.findViewById(R.id.hm_btn);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns click forwarding off, because each click
     * checks the field for null first.
     */
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    /**
     * Receives the clicked TextView, its layout position at click time and the menu entry bound to
     * that row.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position, Logininfo.MenusBean menusBean);
    }
}
