/*
 * Lists ChangeList.DataBean items as blue part names in one column. The selection setters store an
 * index or part number and redraw. getView sets no background, so rows look the same whatever is
 * selected.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ChangeList;

import java.util.List;

public class ChangeLeftAdapter extends ArrayAdapter<ChangeList.DataBean> {
	List<ChangeList.DataBean> objects;
	private Context context;

	public ChangeLeftAdapter(Context context, int resource,
			List<ChangeList.DataBean> objects) {
		super(context, resource, objects);
		this.objects = objects;
		this.context = context;
	}

	class ViewHolder {
		TextView tv_item;
	}
	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(getContext(), R.layout.item_left, null);
			holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The colour is reapplied on every bind because convertView may be a recycled row.
		holder.tv_item.setTextColor(context.getResources().getColor(R.color.blue));
		holder.tv_item.setText(objects.get(position).getPartName());
		return convertView;
	}

	@Override
	public int getCount() {
		// The list must not be null; setList(null) makes this call throw.
		return objects.size();
	}
	
	private int selectedPosition=-1;
	public void selectedPosition(int position) {
		selectedPosition=position;
		notifyDataSetChanged();
	}

	private String selectedPartNo = "NO";
	public void seletedParNo(String no){
		selectedPartNo=no;
		notifyDataSetChanged();
	}
	public void setList(List<ChangeList.DataBean> objects) {
		this.objects = objects;
		notifyDataSetChanged();
	}

}
