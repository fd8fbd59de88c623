/*
 * Adapts a list of PutStorageList.DataBean records to rows that show only each record's SupplName
 * in the R.id.name text view, reusing a given row view when there is one.
 */
package com.calvetor.lingpao.bean;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.PutStorageList;

import java.util.List;

public class Users1Adapter extends ListsBaseAdapter<PutStorageList.DataBean> {

    public Users1Adapter(Context context) {
        super(context);
    }

    public Users1Adapter(Context context, List<PutStorageList.DataBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflate only when no recycled row is passed in; a reused row already has this layout and
        // only gets new text.
        if (convertView == null) {
            convertView = infate(R.layout.item_users1_list_layout, parent,false);
        }

        TextView title = (TextView) getViewHolder(convertView, R.id.name);
        title.setText(getList().get(position).SupplName);
        return convertView;
    }
}
