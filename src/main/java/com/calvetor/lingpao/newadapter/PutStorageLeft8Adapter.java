/*
 * Feeds a left-hand list where each PutStorageList.DataBean row shows its S_INDEX as the row
 * number and a text label chosen from its DETAIL_ORDER_STATUS code. Row views are inflated from
 * item_put_storage_left2 and reused through a ViewHolder stored in the view's tag. getCount and
 * getView both read the objects field, so setList replaces that field and calls
 * notifyDataSetChanged to redraw.
 */
package com.calvetor.lingpao.newadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.util.StringUtil;

import java.util.List;

/**
 * 左侧列表，显示序号和领用状态
 */
public class PutStorageLeft8Adapter extends ArrayAdapter<PutStorageList.DataBean> {

    /**
     * Rows drawn and counted; it starts as the constructor's list and is replaced by setList.
     */
    List<PutStorageList.DataBean> objects;

    private Context context;

    private int selectedPosition = -1;// 选中的位置
    private String selectedPartNo = "NO";
    private List<Integer> intes;

    public PutStorageLeft8Adapter(Context context, int textViewResourceId, List<PutStorageList.DataBean> objects) {
        super(context, textViewResourceId, objects);
        this.objects = objects;
        this.context = context;
    }

    public void setIntes(List<Integer> intes) {
        this.intes = intes;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder hold;
        // Only a new row view is inflated and searched for its children; a recycled convertView
        // brings its holder back through getTag.
        if (convertView == null) {
            hold = new ViewHolder();
            convertView = View.inflate(
                    getContext(), R.layout.item_put_storage_left2, null);
            hold.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
            hold.tv_xuhao = (TextView) convertView.findViewById(R.id.tv_xuhao);
            hold.vv_xhx = (View) convertView.findViewById(R.id.vv_xhx);
            convertView.setTag(hold);
        } else {
            hold = (ViewHolder) convertView.getTag();
        }

        PutStorageList.DataBean item = objects.get(position);
        hold.vv_xhx.setVisibility(View.VISIBLE);
        hold.tv_xuhao.setVisibility(View.VISIBLE);
        // Appending an empty string turns S_INDEX into text, so an index of 7 shows as "7".
        hold.tv_xuhao.setText(item.S_INDEX + "");
        // Putting the literal first keeps a null status from throwing. A null status, or any code
        // other than "0" to "4", matches no branch and leaves tv_item unchanged, so a recycled
        // view keeps the label of the row it last showed.
        if ("0".equals(item.DETAIL_ORDER_STATUS)) {
            hold.tv_item.setText(StringUtil.isNull("待绑定")); //领用状态 0待绑定 1部分绑定 2全部绑定 3已发货 4已取消
        } else if ("1".equals(item.DETAIL_ORDER_STATUS)) {
            hold.tv_item.setText(StringUtil.isNull("部分绑定")); //领用状态 0待绑定 1部分绑定 2全部绑定 3已发货 4已取消
        } else if ("2".equals(item.DETAIL_ORDER_STATUS)) {
            hold.tv_item.setText(StringUtil.isNull("全部绑定")); //领用状态 0待绑定 1部分绑定 2全部绑定 3已发货 4已取消
        } else if ("3".equals(item.DETAIL_ORDER_STATUS)) {
            hold.tv_item.setText(StringUtil.isNull("已发货")); //领用状态 0待绑定 1部分绑定 2全部绑定 3已发货 4已取消
        } else if ("4".equals(item.DETAIL_ORDER_STATUS)) {
            hold.tv_item.setText(StringUtil.isNull("已取消")); //领用状态 0待绑定 1部分绑定 2全部绑定 3已发货 4已取消
        }


        return convertView;

    }

    @Override
    public int getCount() {
        return objects.size();
    }

    public void selectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void seletedParNo(String partNo) {
        selectedPartNo = partNo;
        notifyDataSetChanged();
    }

    /**
     * Stores the given list itself, so later changes made to that list appear on the next redraw.
     */
    public void setList(List<PutStorageList.DataBean> objects) {
        // 跟新数据
        this.objects = objects;
        // 刷新
        notifyDataSetChanged();
    }

    class ViewHolder {

        TextView tv_item, tv_xuhao;
        View vv_xhx;

    }

}
