/*
 * Lists JIT receive records as "partNo-partName" rows in the item_left layout, and AutoUtils
 * scales each row once on inflate. Selection by position or part number paints a row gray. Records
 * with isSave 1 are then repainted grivred. The selection setters and setList call
 * notifyDataSetChanged to redraw the list.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.JitReceiveInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ReceiptLeftAdapter extends ArrayAdapter<JitReceiveInfo.DataBean> {
	private Context context;

	private int selectedPosition = -1;// 选中的位置
	/**
	 * getView calls equals on this value, so it must not be null. "NO" only matches a part
	 * numbered "NO".
	 */
	private String selectedPartNo = "NO";// 选中的零件号

	public ReceiptLeftAdapter(Context context, int textViewResourceId, List<JitReceiveInfo.DataBean> objects) {
		super(context, textViewResourceId, objects);
		this.objects = objects;
		this.context = context;
	}

	class ViewHolder {
		TextView tv_item;
	}

	List<JitReceiveInfo.DataBean> objects;

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(getContext(), R.layout.item_left, null);
			holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
			convertView.setTag(holder);
			// autolayout
			AutoUtils.autoSize(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tv_item.setTextColor(context.getResources().getColor(R.color.blue));
		// The two values are joined with a hyphen, so part "A100" named "Bolt" shows "A100-Bolt".
		// A null name shows as "null".
		holder.tv_item.setText(objects.get(position).getPartNo() + "-" + objects.get(position).getPartName());

		if (selectedPosition == position || selectedPartNo.equals(objects.get(position).getPartNo())) {
			holder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
			convertView.setTag(R.id.devide_line, "gray");
		} else {
			holder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.white));
			convertView.setTag(R.id.devide_line, "white");
		}

		// This check runs last, so grivred overrides both the gray and white set just above. The
		// devide_line tag keeps the earlier colour name.
		if (objects.get(position).getIsSave() == 1) {
			holder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.grivred));
		}
		return convertView;
	}

	/**
	 * Counts the field list, so setList changes the row count.
	 */
	@Override
	public int getCount() {
		return objects.size();
	}

	public void selectedPosition(int pos) {
		selectedPosition = pos;
		notifyDataSetChanged();
	}

	public void seletedParNo(String partNo) {
		selectedPartNo = partNo;
		notifyDataSetChanged();
	}

	public void setList(List<JitReceiveInfo.DataBean> objects) {
		this.objects = objects;
		notifyDataSetChanged();
	}
}
