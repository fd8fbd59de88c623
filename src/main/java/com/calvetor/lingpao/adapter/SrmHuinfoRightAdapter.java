/*
 * Binds a list of ZgHuinfo.DataBean records to the rows of the right-hand ListView. Each row shows
 * supplier number and name, requested quantity, received quantity, line number and batch number.
 * getView reuses recycled rows through a ViewHolder kept in the view's tag, then fills in the text
 * and picks a background. A row turns gray when it is the selected position or when its part
 * number matches selectedPartNo. The setters change this shared state or the backing list, then
 * call notifyDataSetChanged so the visible rows are rebuilt.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ZgHuinfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 功能描述：类目信息的右侧item
 */
public class SrmHuinfoRightAdapter extends ArrayAdapter<ZgHuinfo.DataBean> {

    private Context context;
    /**
     * getView and getCount read this field, not the list ArrayAdapter keeps internally, so after
     * setList the two can refer to different lists.
     */
    List<ZgHuinfo.DataBean> objects;
    /**
     * -1 means no row is selected, since list positions start at 0.
     */
    private int selectedPosition = -1;
    /**
     * Starts as "NO", so no row is grayed by part number until seletedParNo is called, unless a
     * row's part number is itself "NO".
     */
    private String selectedPartNo = "NO";
    private boolean type=true;
    public SrmHuinfoRightAdapter(Context context, int resource, List<ZgHuinfo.DataBean> objects) {
        super(context,resource, objects);
        this.objects = objects;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        View itemView = null;
        // Child views are looked up only when a row is first inflated; recycled rows take the same
        // holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            itemView = View.inflate(getContext(), R.layout.item_right, null);
            holder.tv_layout = (ViewGroup) itemView.findViewById(R.id.tv_layout);
            holder.tv_item1 = (TextView) itemView.findViewById(R.id.tv_item1);
            holder.tv_item2 = (TextView) itemView.findViewById(R.id.tv_item2);
            holder.tv_item3 = (TextView) itemView.findViewById(R.id.tv_item3);
            holder.tv_item4 = (TextView) itemView.findViewById(R.id.tv_item4);
            holder.tv_item5= (TextView) itemView.findViewById(R.id.tv_item5);
            itemView.setTag(holder);

            AutoUtils.autoSize(itemView);
            //以上设置宽高的代码必须在inflate之后执行，否则返回base值


        } else {
            holder = (ViewHolder) convertView.getTag();
            itemView = convertView;
        }
        final ZgHuinfo.DataBean  item = objects.get(position);
        // Supplier number and name are joined with a dash, e.g. "S01" and "Steel" give
        // "S01-Steel".
        holder.tv_item1.setText(item.getSupplNo()+"-"+item.getSupplName());
        // Appending "" turns the value into a String, so the CharSequence overload of setText is
        // used rather than setText(int), which expects a resource id.
        holder.tv_item2.setText(item.getReqQty()+"");
        holder.tv_item3.setText(item.getReceiveQty()+"");
        holder.tv_item4.setText(item.getLineNo()+"");
        // A null batch number is shown as empty text instead of the word "null".
        holder.tv_item5.setText(item.getBatchNo()==null?"":item.getBatchNo());
//通过判断是否是同一种物料变换颜色
        if(selectedPosition == position||selectedPartNo.equals(item.getPartNo())){
            holder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            itemView.setTag(R.id.devide_line, "gray");
        }else{
            holder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
            itemView.setTag(R.id.devide_line, "white");
        }
        // Saved rows (isSave == 1) also color the outer row view, separately from the tv_layout
        // background chosen above.
        if (item.getIsSave()==1){
            itemView.setBackgroundColor(context.getResources().getColor(R.color.grivred));
        }
        return itemView;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    /**
     * Pass -1 to clear the selection; the list redraws right away.
     */
    public void selectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Every row whose part number equals parNo is grayed on the next redraw.
     */
    public void seletedParNo(String parNo) {
        selectedPartNo = parNo;
        notifyDataSetChanged();
    }

    /**
     * Only the reference is stored, so later changes the caller makes to the same list show up
     * after the next notify.
     */
    public void setList(List<ZgHuinfo.DataBean> list){
        objects = list;
        notifyDataSetChanged();
    }

    public void setType(boolean type){
        this.type = type;
        notifyDataSetChanged();
    }

    class ViewHolder {
        ViewGroup tv_layout;
        TextView tv_item1;
        TextView tv_item2;
        TextView tv_item3;
        TextView tv_item4,tv_item5,tv_item6,tv_item7,tv_item8;
    }
}
