/*
 * Lists ReturnPdaCarInboundInfo numbers in one blue column and shades at most one row: the index
 * given to selectedPosition, or none when it is -1. The index is not tied to an item, so after
 * setList the same position stays shaded in the new list.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ReturnPdaCarInboundInfo;

import java.util.List;

public class CarInboundLeftAdapter extends ArrayAdapter<ReturnPdaCarInboundInfo> {
	List<ReturnPdaCarInboundInfo> objects;
	private Context context;

	public CarInboundLeftAdapter(Context context, int resource,
			List<ReturnPdaCarInboundInfo> objects) {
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
			convertView = View.inflate(getContext(), R.layout.stock_item_left, null);
			holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_item.setTextColor(context.getResources().getColor(R.color.blue));
		holder.tv_item.setText(objects.get(position).getNo());
		if (selectedPosition == position) {
			holder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
			convertView.setTag(R.id.devide_line, "gray");
		} else {
			holder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.white));
			convertView.setTag(R.id.devide_line, "white");
		}
		return convertView;
	}

	/**
	 * There is no null check, so the list must not be null.
	 */
	@Override
	public int getCount() {
		return objects.size();
	}

	private int selectedPosition = -1;

	public void selectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	/**
	 * Replaces only this adapter's list. getItem is not overridden, so it still reads the list
	 * given to the constructor.
	 */
	public void setList(List<ReturnPdaCarInboundInfo> objects) {
		this.objects = objects;
		notifyDataSetChanged();
	}

}
