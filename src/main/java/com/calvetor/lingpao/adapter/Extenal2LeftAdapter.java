/*
 * Lists Extenal2Bean.DataBean entries by package number in item_left, one package per row.
 * Selection by position or by package number greys the matching rows and whitens the rest. Entries
 * with isSave equal to 1 are then repainted grivred. The setters store the selection or a new list
 * and call notifyDataSetChanged, which makes the list call getView for every visible row again.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.Extenal2Bean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class Extenal2LeftAdapter extends ArrayAdapter<Extenal2Bean.DataBean> {
    List<Extenal2Bean.DataBean> objects;
    private int selectedPosition = -1;// 选中的位置
    /**
     * seletedParNo sets this value, and getView compares it with each row's package number.
     */
    private String selectedPartNo = "NO";// 选中的箱号
    private Context context;

    public Extenal2LeftAdapter(Context context, int resource, List<Extenal2Bean.DataBean> objects) {
        super(context, resource, objects);
        this.objects = objects;
        this.context = context;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(getContext(), R.layout.item_left, null);
            viewHolder.tv_item = ((TextView) convertView.findViewById(R.id.tv_item));
            convertView.setTag(viewHolder);
            // Scaled through AutoUtils only when first inflated.
            AutoUtils.autoSize(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_item.setTextColor(context.getResources().getColor(R.color.blue));
        // The package number is the whole label; no part number is shown.
        viewHolder.tv_item.setText(objects.get(position).getPackageNo());
        // Equal package numbers all match, so duplicate packages in the list turn grey together.
        if (selectedPosition == position || selectedPartNo.equals(objects.get(position).getPackageNo())) {

            viewHolder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
            convertView.setTag(R.id.devide_line, "gray");
        } else {
            viewHolder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.white));
            convertView.setTag(R.id.devide_line, "white");
        }
        Extenal2Bean.DataBean dataBean = objects.get(position);
        // Applied last, so a saved entry shows grivred even when selected. The devide_line tag
        // keeps the selection colour name.
        if (dataBean.getIsSave() == 1)
            viewHolder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.grivred));
        return convertView;
    }

    @Override
    public int getCount() {
        // Follows the list passed to setList.
        return objects.size();
    }

    class ViewHolder {
        TextView tv_item;
    }

    public void selectedPosition(int position) {
        selectedPosition = position;
        this.notifyDataSetChanged();
    }

    public void seletedParNo(String parNo) {
        selectedPartNo = parNo;
        this.notifyDataSetChanged();
    }

    public void setList(List<Extenal2Bean.DataBean> objects) {
        this.objects = objects;
        this.notifyDataSetChanged();
    }

}
