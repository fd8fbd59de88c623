/*
 * Shows JitCheckInfo.DataBean records as five-column rows: part number and name, supplier number
 * and name, two receive quantities and the current supplier, each passed through StringUtil.isNull
 * before display. The whole row layout turns gray when its index matches selectedPosition or its
 * part number equals selectedPartNo. selectedPosition and setList store their argument and call
 * notifyDataSetChanged, which makes the list call getView again for visible rows.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.JitCheckInfo;
import com.calvetor.lingpao.util.StringUtil;

import java.util.List;

public class ExtenalRightAdapter extends ArrayAdapter<JitCheckInfo.DataBean> {
	/* 当前选定的position */
	private int selectedPosition = -1;
	/**
	 * Compared with each row's part number in getView; a match tints the row even when its index
	 * is not selectedPosition.
	 */
	private String selectedPartNo = "NO";
	List<JitCheckInfo.DataBean> objects;
	private Context context;

	public ExtenalRightAdapter(Context context, int textViewResourceId,
							   List<JitCheckInfo.DataBean> objects) {
		super(context, textViewResourceId, objects);
		this.objects = objects;
		this.context = context;

	}

	/**
	 * Caches the row layout and its five text views so a recycled row skips the findViewById
	 * lookups.
	 */
	class ViewHolder {
		ViewGroup tv_layout;
		TextView tv_item1;
		TextView tv_item2;
		TextView tv_item3;
		TextView tv_item4;
		TextView tv_item5;

	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExtenalRightAdapter.ViewHolder holder = null;
		if (convertView == null) {
			holder = new ExtenalRightAdapter.ViewHolder();
			// No parent is passed, so the layout_ attributes on the row's root element are not
			// applied when it is inflated.
			convertView = View.inflate(getContext(), R.layout.item_right, null);
			holder.tv_layout = (ViewGroup) convertView.findViewById(R.id.tv_layout);
			holder.tv_item1 = (TextView) convertView.findViewById(R.id.tv_item1);
			holder.tv_item2 = (TextView) convertView.findViewById(R.id.tv_item2);
			holder.tv_item3 = (TextView) convertView.findViewById(R.id.tv_item3);
			holder.tv_item4 = (TextView) convertView.findViewById(R.id.tv_item4);
			holder.tv_item5 = (TextView) convertView.findViewById(R.id.tv_item5);
			convertView.setTag(holder);// 将Holder存储到convertView中

		} else {
			holder = (ExtenalRightAdapter.ViewHolder) convertView.getTag();// 将converView中的Holder释放出来
		}

		// Read once per call from the objects field that setList replaces; getCount reports that
		// field's size, so position stays within it.
		JitCheckInfo.DataBean dataBean = objects.get(position);
		holder.tv_item1.setText(StringUtil.isNull(dataBean.getPartNo() + "-" + dataBean.getPartName()));
		holder.tv_item2.setText(StringUtil.isNull(dataBean.getSupplNo() + "-" + dataBean.getSupplName()));
		// Appending "" turns the quantity into text; an int passed straight to setText would be
		// taken as a string resource id.
		holder.tv_item3.setText(StringUtil.isNull(dataBean.getReceiveQty() + ""));
		holder.tv_item4.setText(StringUtil.isNull(dataBean.getListReceiveQty() + ""));
		holder.tv_item5.setText(StringUtil.isNull(dataBean.getCurrentSuppl()));

		// The tint goes on tv_layout, the whole row rather than one cell, and is set in both
		// branches so a recycled row never keeps another row's color.
		if (selectedPosition!=position&&!selectedPartNo.equals(dataBean.getPartNo())) {
			holder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
			// This keyed tag sits beside the unkeyed holder tag, so writing it does not replace
			// the holder that is read back on reuse.
			convertView.setTag(R.id.devide_line, "white");
		} else {
			holder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
			convertView.setTag(R.id.devide_line, "gray");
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

	/**
	 * // * 更新数据源
	 * // * @param objects
	 * //
	 */
	public void setList(List<JitCheckInfo.DataBean> objects) {
		this.objects = objects;
		notifyDataSetChanged();
	}
}
