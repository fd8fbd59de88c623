/*
 * Shows LineScanInfo.DataBean records in rows inflated from linescan_item_right, writing each
 * record's location number and quantity into two text views. The row at selectedPosition gets a
 * gray background and every other row is white. selectedPosition, seletedParNo, setList and
 * setType each end with notifyDataSetChanged, so any of them makes the list rebuild its visible
 * rows.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.LineScanInfo;

import java.util.List;

public class LineScanRightAdapter extends ArrayAdapter<LineScanInfo.DataBean> {
	/* 当前选定的position */
	private int selectedPosition = -1;
	private String selectedNo = "NO";
	List<LineScanInfo.DataBean> objects;
	private Context context;

	public LineScanRightAdapter(Context context, int textViewResourceId,
							    List<LineScanInfo.DataBean> objects) {
		super(context, textViewResourceId, objects);
		this.objects = objects;
		this.context = context;

	}

	/**
	 * Caches views found at inflation so recycled rows skip findViewById; getView assigns
	 * tv_layout, tv_item2 and tv_item3.
	 */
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


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(getContext(), R.layout.linescan_item_right, null);
			holder.tv_layout = (ViewGroup) convertView.findViewById(R.id.tv_layout);
			holder.tv_item2 = (TextView) convertView.findViewById(R.id.tv_item2);
			holder.tv_item3 = (TextView) convertView.findViewById(R.id.tv_item3);

			convertView.setTag(holder);// 将Holder存储到convertView中

		} else {
			holder = (ViewHolder) convertView.getTag();// 将converView中的Holder释放出来
		}

		LineScanInfo.DataBean dataBean = objects.get(position);
		holder.tv_item2.setText(dataBean.getUlocNo());
		// Appending "" yields a String, so setText gets text whatever numeric type getQty returns,
		// and no resource-id lookup can happen.
		holder.tv_item3.setText(dataBean.getQty()+"");


		// The highlight goes on tv_layout so the entire row changes, and it is set in both
		// branches so a reused row drops its previous tint.
		if (selectedPosition == position) {
			holder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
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
		selectedNo = partNo;
		notifyDataSetChanged();
	}

	/**
	 * // * 更新数据源
	 * // * @param objects
	 * //
	 */
	public void setList(List<LineScanInfo.DataBean> objects) {
		// Replaces the list that getCount and getView read, so the next redraw uses the new list's
		// size and records.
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
