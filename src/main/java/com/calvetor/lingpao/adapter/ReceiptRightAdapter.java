/*
 * Shows supplier, required quantity, received quantity, line number and batch number of JIT
 * receive records across five columns of the item_right row layout. A row turns gray when its
 * position or part number matches the current selection, and saved records (isSave 1) turn
 * grivred. Selection changes through selectedPosition and seletedParNo, and both redraw the list.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.JitReceiveInfo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ReceiptRightAdapter extends ArrayAdapter<JitReceiveInfo.DataBean> {
	private Context context;
	 private boolean type = true;

	private int selectedPosition = -1;// 选中的位置
	/**
	 * getView compares this with equals, so null is not allowed. "NO" matches only a part
	 * literally numbered "NO".
	 */
	private String selectedPartNo = "NO";// 选中的零件号

	public ReceiptRightAdapter(Context context, int textViewResourceId, List<JitReceiveInfo.DataBean> objects) {
		super(context, textViewResourceId, objects);
		this.objects = objects;
		this.context = context;
	}
	class ViewHolder {
		ViewGroup tv_layout;
		TextView tv_item1;
		TextView tv_item2;
		TextView tv_item3;
		TextView tv_item4;
		TextView tv_item5;
		TextView tv_item6;
		TextView tv_item7;
		TextView tv_item8;
	}

	/**
	 * setList swaps this field. getView and getCount read it instead of ArrayAdapter's own list.
	 */
	List<JitReceiveInfo.DataBean> objects;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(getContext(), R.layout.item_right, null);
			holder.tv_layout = (ViewGroup) convertView.findViewById(R.id.tv_layout);
			holder.tv_item1 = (TextView) convertView.findViewById(R.id.tv_item1);
			holder.tv_item2 = (TextView) convertView.findViewById(R.id.tv_item2);
			holder.tv_item3 = (TextView) convertView.findViewById(R.id.tv_item3);
			holder.tv_item4 = (TextView) convertView.findViewById(R.id.tv_item4);
			holder.tv_item5 = (TextView) convertView.findViewById(R.id.tv_item5);
			convertView.setTag(holder);
			//autolayout
			AutoUtils.autoSize(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		JitReceiveInfo.DataBean product = objects.get(position);
		// Supplier number and name are joined by a hyphen, so "S01" and "Steel" become
		// "S01-Steel".
		holder.tv_item1.setText(product.getSupplNo() + "-" + product.getSupplName());
		// The empty-string prefix turns each value into text, and a null value would show as
		// "null".
		holder.tv_item2.setText("" + product.getReqQty());
		holder.tv_item3.setText("" + product.getReceiveQty());
		holder.tv_item4.setText("" + product.getLineNo());
		// Only the batch number is null-checked, so a missing batch shows blank rather than
		// "null".
		holder.tv_item5.setText(product.getBatchNo()==null?"":product.getBatchNo());

		// The part-number match uses a field that none of the five columns displays.
		if (selectedPosition == position || selectedPartNo.equals(product.getPartNo())) {
			holder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
			convertView.setTag(R.id.devide_line, "gray");
		} else {
			holder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
			convertView.setTag(R.id.devide_line, "white");
		}
		if (product.getIsSave() == 1) {
			// convertView is tv_layout (item_right's root), whose colour is set above on every
			// bind, so a recycled row does not keep this colour.
			convertView.setBackgroundColor(context.getResources().getColor(R.color.grivred));
		}
		return convertView;
	}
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

	public void setType(boolean type) {
		this.type = type;
		this.notifyDataSetChanged();
	}

}
