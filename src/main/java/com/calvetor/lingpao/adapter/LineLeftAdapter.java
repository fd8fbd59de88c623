/*
 * Lists LineInfo.DataBean records by part number alone and marks selected rows with a gray
 * background. A row is gray when its index equals selectedPosition or its part number equals
 * selectedPartNo, so a part number set through seletedParNo can highlight several rows that share
 * it. Each setter stores its value and then calls notifyDataSetChanged to redraw the list.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.LineInfo;

import java.util.List;

public class LineLeftAdapter extends ArrayAdapter<LineInfo.DataBean> {
	/* 当前选定的position */
	private int selectedPosition = -1;
	/**
	 * Must not be null, because getView calls equals on it for every row; its starting value "NO"
	 * only matches a row whose part number is literally "NO".
	 */
	private String selectedPartNo = "NO";
	List<LineInfo.DataBean> objects;
	private Context context;

	public LineLeftAdapter(Context context, int textViewResourceId,
						   List<LineInfo.DataBean> objects) {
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
			convertView = View.inflate(getContext(), R.layout.item_left, null);
			holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
			convertView.setTag(holder);// 将Holder存储到convertView中

		} else {
			holder = (ViewHolder) convertView.getTag();// 将converView中的Holder释放出来
		}

		holder.tv_item.setTextColor(context.getResources().getColor(R.color.blue));
		holder.tv_item.setText(objects.get(position).getPartNo());

		// Example: with selectedPosition 3 and selectedPartNo "P7", and rows 1 and 5 holding "P7",
		// rows 1, 3 and 5 turn gray and the rest stay white.
		if (selectedPosition!=position&&!selectedPartNo.equals(objects.get(position).getPartNo())) {
			holder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.white));
			convertView.setTag(R.id.devide_line, "white");
		}else{
			holder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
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
	 * To drop the part-number highlight, pass a value that no row holds, such as the starting
	 * "NO"; after that, only the index marker still applies.
	 */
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
}
