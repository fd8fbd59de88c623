/*
 * Shows one package number per row in the single-column item_left layout, and AutoUtils scales
 * each row once when it is inflated. Rows are highlighted by position or by package number.
 * Afterwards, rows whose record has isSave equal to 1 are repainted grivred.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.Receipt2Bean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class Receipt2LeftAdapter extends ArrayAdapter<Receipt2Bean.DataBean> {
	private Context context;

	/**
	 * -1 never equals a list position, so no row is highlighted by position until selectedPosition
	 * is called.
	 */
	private int selectedPosition = -1;// 选中的位置
	private String selectedPartNo = "NO";// 选中的包装号

	public Receipt2LeftAdapter(Context context, int textViewResourceId, List<Receipt2Bean.DataBean> objects) {
		super(context, textViewResourceId, objects);
		this.objects = objects;
		this.context = context;
	}

	class ViewHolder {
		TextView tv_item;
	}

	List<Receipt2Bean.DataBean> objects;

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

		// The text colour is set on every bind, so a recycled row always shows blue text.
		holder.tv_item.setTextColor(context.getResources().getColor(R.color.blue));
		holder.tv_item.setText(objects.get(position).getPACKAGE_NO());

		// This compares the package number, not a part number. The selected value must not be
		// null, because equals is called on it.
		if (selectedPosition == position || selectedPartNo.equals(objects.get(position).getPACKAGE_NO())) {
			holder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
			convertView.setTag(R.id.devide_line, "gray");
		} else {
			holder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.white));
			convertView.setTag(R.id.devide_line, "white");
		}

		// This runs after the selection colour, so a saved row stays grivred even when selected.
		// The devide_line tag still reads "gray" or "white".
		if (objects.get(position).getIsSave() == 1) {
			holder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.grivred));
		}
		return convertView;
	}

	/**
	 * Reads the field list, so the row count follows setList.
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

	public void setList(List<Receipt2Bean.DataBean> objects) {
		this.objects = objects;
		notifyDataSetChanged();
	}
}
