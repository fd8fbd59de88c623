/*
 * Shows a list of JitCheckInfo.DataBean records, one row each, as part number and part name, and
 * tints selected rows gray. A row counts as selected when its index equals the one given to
 * selectedPosition or its part number equals the one given to seletedParNo, so both markers can
 * highlight rows at once. Each setter and setList stores its argument and then calls
 * notifyDataSetChanged, so the list rebuilds visible rows through getView.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.JitCheckInfo;

import java.util.List;

public class ExtenalLeftAdapter extends ArrayAdapter<JitCheckInfo.DataBean> {
	/* 当前选定的position */
	private int selectedPosition = -1;
	/**
	 * Part number compared with every row in getView; it must not be null, because getView calls
	 * equals on it. The starting value "NO" only matches a row whose part number is exactly "NO".
	 */
	private String selectedPartNo = "NO";
	List<JitCheckInfo.DataBean> objects;
	private Context context;

	public ExtenalLeftAdapter(Context context, int textViewResourceId,
							  List<JitCheckInfo.DataBean> objects) {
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

		// Text color and background are set on every call because convertView may be a recycled
		// row still styled for another position.
		holder.tv_item.setTextColor(context.getResources().getColor(R.color.blue));
		holder.tv_item.setText(objects.get(position).getPartNo() + "-" + objects.get(position).getPartName());

		// Example: with selectedPosition 2 and selectedPartNo "A1", row 0 holding "A1" and row 2
		// are both gray, and every other row is white.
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

	public void seletedParNo(String partNo) {
		selectedPartNo = partNo;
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
