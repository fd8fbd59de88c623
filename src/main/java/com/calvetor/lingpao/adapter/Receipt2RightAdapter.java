/*
 * Shows part number, part name and package quantity for receipt records in the item_right row
 * layout, with columns four and five hidden. The row background reflects selection by position or
 * part number, and records with isSave 1 turn grivred. The selection setters and setList call
 * notifyDataSetChanged, so getView repaints every visible row with the current state.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.Receipt2Bean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class Receipt2RightAdapter extends ArrayAdapter<Receipt2Bean.DataBean> {
	private Context context;
	 private boolean type = true;

	private int selectedPosition = -1;// 选中的位置
	/**
	 * getView compares this against PART_NO with equals, so it must stay non-null. The default
	 * "NO" matches only a part literally numbered "NO".
	 */
	private String selectedPartNo = "NO";// 选中的零件号

	public Receipt2RightAdapter(Context context, int textViewResourceId, List<Receipt2Bean.DataBean> objects) {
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
	 * setList replaces this field. getView and getCount read it rather than the list ArrayAdapter
	 * received in its constructor.
	 */
	List<Receipt2Bean.DataBean> objects;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only the first five cells are looked up, and AutoUtils scales the row once, at
		// inflation. A recycled row reuses the holder from its tag.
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

		Receipt2Bean.DataBean product = objects.get(position);
		holder.tv_item1.setText(product.getPART_NO());
		holder.tv_item2.setText(product.getPART_NAME());
		holder.tv_item3.setText(product.getPACKAGE_QUANTITY());
		// These two cells are hidden on every bind, so each row shows just three columns.
		holder.tv_item4.setVisibility(View.GONE);
		holder.tv_item5.setVisibility(View.GONE);

		// Either match highlights a row. For example, position 0 selected with selectedPartNo "P1"
		// grays row 0 and every row with part number "P1".
		if (selectedPosition == position || selectedPartNo.equals(product.getPART_NO())) {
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

	public void setList(List<Receipt2Bean.DataBean> objects) {
		this.objects = objects;
		notifyDataSetChanged();
	}

	public void setType(boolean type) {
		this.type = type;
		this.notifyDataSetChanged();
	}

}
