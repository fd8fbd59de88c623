/*
 * Shows LineInfo.DataBean records as six-column rows inflated from item_line_right: supplier
 * number, requested quantity, delivery quantity, inbound location, package number and received
 * quantity. Only the row at selectedPosition is gray; every other row is white. Each mutator
 * stores its input, if it takes one, and calls notifyDataSetChanged, so the list rebuilds visible
 * rows through getView.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.LineInfo;

import java.util.List;

public class LineRightAdapter extends ArrayAdapter<LineInfo.DataBean> {
	/* 当前选定的position */
	private int selectedPosition = -1;
	private String selectedPartNo = "NO";
	List<LineInfo.DataBean> objects;
	private Context context;

	public LineRightAdapter(Context context, int textViewResourceId,
						    List<LineInfo.DataBean> objects) {
		super(context, textViewResourceId, objects);
		this.objects = objects;
		this.context = context;

	}

	/**
	 * Caches the row layout and its six text views at inflation, so recycled rows skip
	 * findViewById.
	 */
	class ViewHolder {
		ViewGroup tv_layout;
		TextView tv_item1;
		TextView tv_item2;
		TextView tv_item3;
		TextView tv_item4;
		TextView tv_item5;
		TextView tv_item6;

	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(getContext(), R.layout.item_line_right, null);
			holder.tv_layout = (ViewGroup) convertView.findViewById(R.id.tv_layout);
			holder.tv_item1 = (TextView) convertView.findViewById(R.id.tv_item1);
			holder.tv_item2 = (TextView) convertView.findViewById(R.id.tv_item2);
			holder.tv_item3 = (TextView) convertView.findViewById(R.id.tv_item3);
			holder.tv_item4 = (TextView) convertView.findViewById(R.id.tv_item4);
			holder.tv_item5 = (TextView) convertView.findViewById(R.id.tv_item5);
			holder.tv_item6 = (TextView) convertView.findViewById(R.id.tv_item6);
			convertView.setTag(holder);// 将Holder存储到convertView中

		} else {
			holder = (ViewHolder) convertView.getTag();// 将converView中的Holder释放出来
		}

		// Looked up in the objects field that setList replaces; getCount reads the same field, so
		// position stays below its size.
		LineInfo.DataBean dataBean = objects.get(position);
		holder.tv_item1.setText(dataBean.getSupplNo());
		// Appending "" turns each numeric quantity into text; an int handed straight to setText
		// would be read as a string resource id instead.
		holder.tv_item2.setText(dataBean.getReqQty()+"");
		holder.tv_item3.setText(dataBean.getDeliveryQty()+"");
		holder.tv_item4.setText(dataBean.getInboundLoc());
		holder.tv_item5.setText(dataBean.getPackageNo());
		holder.tv_item6.setText(dataBean.getReceiveQty()+"");


		// The tint goes on tv_layout so the whole row changes, not one cell; both branches run on
		// every call, so a recycled row loses any old highlight.
		if (selectedPosition == position) {
			holder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
			// Stored under a key, so it does not overwrite the unkeyed holder tag that getView
			// reads back when the row is reused.
			convertView.setTag(R.id.devide_line, "gray");
		}else{
			holder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
			convertView.setTag(R.id.devide_line, "white");
		}

		return convertView;
	}

	@Override
	public int getCount() {
		return objects.size();
	}

	/**
	 * // * 将点击的Item的pos设置为当前选中项
	 * // * @param position
	 * //
	 */
	public void selectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	public void seletedParNo(String partNo) {
		selectedPartNo = partNo;
		notifyDataSetChanged();
	}

	/**
	 * // * 更新数据源
	 * // * @param objects
	 * //
	 */
	public void setList(List<LineInfo.DataBean> objects) {
		this.objects = objects;
		notifyDataSetChanged();
	}
	/**
	 * 参数未使用，仅刷新列表
	 */
	public void setType(boolean isCheckedPull){
		notifyDataSetChanged();
	}
}
