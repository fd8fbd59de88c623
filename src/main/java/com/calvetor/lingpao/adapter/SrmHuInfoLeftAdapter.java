/*
 * Lists ZgHuinfo records as "partNo-partName" rows in item_left, and AutoUtils scales each row
 * once on inflate. A row is gray when its position or part number matches the selection and white
 * otherwise, and grivred when its record has isSave 1. selectedPosition, seletedParNo and setList
 * each call notifyDataSetChanged, so visible rows are rebound.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ZgHuinfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SrmHuInfoLeftAdapter extends ArrayAdapter<ZgHuinfo.DataBean> {
	private Context context;

	/**
	 * -1 matches no row, because positions start at 0.
	 */
	private int selectedPosition = -1;// 选中的位置
	/**
	 * This must stay non-null, because getView calls equals on it.
	 */
	private String selectedPartNo = "NO";// 选中的零件号

	public SrmHuInfoLeftAdapter(Context context, int textViewResourceId, List<ZgHuinfo.DataBean> objects) {
		super(context, textViewResourceId, objects);
		this.objects = objects;
		this.context = context;
	}

	class ViewHolder {
		TextView tv_item;
	}

	List<ZgHuinfo.DataBean> objects;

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
		// For example, part "A100" named "Bolt" shows "A100-Bolt".
		holder.tv_item.setText(objects.get(position).getPartNo() + "-" + objects.get(position).getPartName());

		if (selectedPosition == position || selectedPartNo.equals(objects.get(position).getPartNo())) {
			holder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
			convertView.setTag(R.id.devide_line, "gray");
		} else {
			holder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.white));
			convertView.setTag(R.id.devide_line, "white");
		}

		// This is applied after the selection colour, so a saved row is grivred even when
		// selected. The devide_line tag still records gray or white.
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

	public void setList(List<ZgHuinfo.DataBean> objects) {
		this.objects = objects;
		notifyDataSetChanged();
	}
}
