/*
 * Shows ReturnPdaPullMri records as seven-column rows filled from getPartNo, getPartName,
 * getUlocNo, getReqQty, getCreateTime, getOnthewayqty and getOnlineQty. The shared item_right
 * layout has an eighth text view, which is hidden here. The whole row turns gray when its index
 * matches selectedPosition. Every public method ends in notifyDataSetChanged, so after any
 * selection or data change the list rebuilds visible rows through getView.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ReturnPdaPullMri;

import java.util.List;

public class LineQueryRightAdapter extends ArrayAdapter<ReturnPdaPullMri> {
	/* 当前选定的position */
	private int selectedPosition = -1;
	private String selectedPartNo ="NO";
	List<ReturnPdaPullMri> objects;
	private Context context;

	public LineQueryRightAdapter(Context context, int textViewResourceId,
			List<ReturnPdaPullMri> objects) {
		super(context, textViewResourceId, objects);
		this.objects = objects;
		this.context = context;

	}

	/**
	 * Holds the row layout and the eight text views found once at inflation, reused whenever the
	 * list hands back a recycled row.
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
			convertView = View.inflate(getContext(), R.layout.item_right, null);
			holder.tv_layout = (ViewGroup) convertView.findViewById(R.id.tv_layout);
			holder.tv_item1 = (TextView) convertView.findViewById(R.id.tv_item1);
			holder.tv_item2 = (TextView) convertView.findViewById(R.id.tv_item2);
			holder.tv_item3 = (TextView) convertView.findViewById(R.id.tv_item3);
			holder.tv_item4 = (TextView) convertView.findViewById(R.id.tv_item4);
			holder.tv_item5 = (TextView) convertView.findViewById(R.id.tv_item5);
			holder.tv_item6 = (TextView) convertView.findViewById(R.id.tv_item6);
			holder.tv_item7 = (TextView) convertView.findViewById(R.id.tv_item7);
			holder.tv_item8 = (TextView) convertView.findViewById(R.id.tv_item8);
			// Visibility is set only when the row is first inflated; recycled rows keep it because
			// no later call changes it. tv_item8 is GONE, so it takes no space in the row.
			holder.tv_item1.setVisibility(View.VISIBLE);
			holder.tv_item2.setVisibility(View.VISIBLE);
			holder.tv_item3.setVisibility(View.VISIBLE);
			holder.tv_item4.setVisibility(View.VISIBLE);
			holder.tv_item5.setVisibility(View.VISIBLE);
			holder.tv_item6.setVisibility(View.VISIBLE);
			holder.tv_item7.setVisibility(View.VISIBLE);
			holder.tv_item8.setVisibility(View.GONE);
			
			
			
			convertView.setTag(holder);// 将Holder存储到convertView中

		} else {
			holder = (ViewHolder) convertView.getTag();// 将converView中的Holder释放出来
		}

		ReturnPdaPullMri pdaPullMri = objects.get(position);
		
		// The record is read once per call and all seven cells are written on every call, so a
		// recycled row never shows text left over from its earlier position.
		holder.tv_item1.setText(pdaPullMri.getPartNo());
		holder.tv_item2.setText(pdaPullMri.getPartName());
		holder.tv_item3.setText(pdaPullMri.getUlocNo());
		holder.tv_item4.setText(pdaPullMri.getReqQty());
		holder.tv_item5.setText(pdaPullMri.getCreateTime());
		holder.tv_item6.setText(pdaPullMri.getOnthewayqty());
		holder.tv_item7.setText(pdaPullMri.getOnlineQty());

		
		// Example: after selectedPosition(4), only the row at index 4 gets the devide_line color
		// and the "gray" tag; rows 3 and 5 get white.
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
		selectedPartNo = partNo;
		notifyDataSetChanged();
	}
	/**
	 *  更新数据源
	 *
	 */
	public void setList(List<ReturnPdaPullMri> objects) {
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
