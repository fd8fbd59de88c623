/*
 * Lists LineScanInfo.DataBean records by part number in rows inflated from linescan_item_left, and
 * tints the row at the selected index gray. selectedPosition and setList store their argument and
 * then call notifyDataSetChanged, so visible rows are redrawn through getView. getCount and
 * getView read the same objects field, which keeps the row count and row contents in step after
 * setList.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.LineScanInfo;

import java.util.List;

public class LineScanLeftAdapter extends ArrayAdapter<LineScanInfo.DataBean> {
	/* 当前选定的position */
	private int selectedPosition = -1;
	private String selected = "NO";
	List<LineScanInfo.DataBean> objects;
	private Context context;

	public LineScanLeftAdapter(Context context, int textViewResourceId,
							   List<LineScanInfo.DataBean> objects) {
		super(context, textViewResourceId, objects);
		this.objects = objects;
		this.context = context;
	}

	class ViewHolder {
		TextView tv_item;
	}


	@SuppressLint("ResourceAsColor")
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(getContext(), R.layout.linescan_item_left, null);
			// This layout's text view id is pa_tv_item, not the tv_item used by the other
			// left-list layouts; if the id is missing from linescan_item_left, findViewById
			// returns null.
			holder.tv_item = (TextView) convertView.findViewById(R.id.pa_tv_item);
			convertView.setTag(holder);// 将Holder存储到convertView中

		} else {
			holder = (ViewHolder) convertView.getTag();// 将converView中的Holder释放出来
		}

		holder.tv_item.setTextColor(context.getResources().getColor(R.color.blue));
		holder.tv_item.setText(objects.get(position).getPartNo());


		// The starting selection of -1 equals no position, so no row is gray until
		// selectedPosition is called with a real index.
		if (selectedPosition == position) {
			holder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
			convertView.setTag(R.id.devide_line, "gray");
		}else{
			holder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.white));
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


	/**
	 * // * 更新数据源
	 * // * @param objects
	 * //
	 */
	public void setList(List<LineScanInfo.DataBean> objects) {
		this.objects = objects;
		notifyDataSetChanged();
	}
}
