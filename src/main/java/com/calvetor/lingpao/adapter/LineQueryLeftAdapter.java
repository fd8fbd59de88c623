/*
 * Lists ReturnPdaPullMri records as "part number-part name" text in rows inflated from
 * stock_item_left, and tints only the row at the selected index gray. selectedPosition and setList
 * store their argument and call notifyDataSetChanged, so the list redraws through getView, which
 * reads the objects field. getCount reports that field's size, so after setList the row count
 * follows the new list.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ReturnPdaPullMri;

import java.util.List;

public class LineQueryLeftAdapter extends ArrayAdapter<ReturnPdaPullMri> {
	/* 当前选定的position */
	private int selectedPosition = -1;

	List<ReturnPdaPullMri> objects;
	private Context context;

	public LineQueryLeftAdapter(Context context, int textViewResourceId,
			List<ReturnPdaPullMri> objects) {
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
			// Inflation happens only when no recycled view is offered; the holder is then stored
			// on the view as its tag, so later calls skip findViewById.
			convertView = View.inflate(getContext(), R.layout.stock_item_left, null);
			holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
			convertView.setTag(holder);// 将Holder存储到convertView中
			
		} else {
			holder = (ViewHolder) convertView.getTag();// 将converView中的Holder释放出来
		}

		holder.tv_item.setTextColor(context.getResources().getColor(R.color.blue));
		// Part number and name are joined with "-"; by Java string concatenation, a null from
		// either getter shows up as the text "null".
		holder.tv_item.setText(objects.get(position).getPartNo()+"-"+objects.get(position).getPartName());
		
		// Both branches set the color and the tag, so a reused row cannot keep the highlight of
		// the position it showed before.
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
	 *  更新数据源
	 */
	public void setList(List<ReturnPdaPullMri> objects) {
		this.objects = objects;
		notifyDataSetChanged();
	}
}
