/*
 * Binds quality-change records into three-column rows of the item_right layout and reuses each
 * row's views through a ViewHolder kept in the row's tag. Callers mark a row by position with
 * selectedPosition or by part number with seletedParNo, and a match on either paints the row gray.
 * Each setter and setList calls notifyDataSetChanged so the visible rows are rebound with the new
 * state.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ReturnPdaQualityChangeinfo;

import java.util.List;

public class QualityChangeRighttAdapter extends ArrayAdapter<ReturnPdaQualityChangeinfo> {
	private Context context;
	 private boolean type = true;

	private int selectedPosition = -1;// 选中的位置
	/**
	 * getView calls equals on this value, so it must not be null. The default "NO" highlights only
	 * a part whose number is literally "NO".
	 */
	private String selectedPartNo = "NO";// 选中的零件号

	public QualityChangeRighttAdapter(Context context, int textViewResourceId, List<ReturnPdaQualityChangeinfo> objects) {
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

	List<ReturnPdaQualityChangeinfo> objects;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row inflates item_right once and caches its cells in a holder. A recycled row gets
		// that holder back from its unkeyed tag, which skips the findViewById lookups.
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
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// These cells are hidden on every bind, not only on inflate, so a recycled row never shows
		// them.
		holder.tv_item4.setVisibility(View.GONE);
		holder.tv_item5.setVisibility(View.GONE);
		holder.tv_item6.setVisibility(View.GONE);
		holder.tv_item7.setVisibility(View.GONE);
		holder.tv_item8.setVisibility(View.GONE);

		ReturnPdaQualityChangeinfo product = objects.get(position);
		holder.tv_item1.setSingleLine(false);
		// One LayoutParams instance from tv_item1 is handed to all three cells, so they share the
		// same size settings.
		ViewGroup.LayoutParams params = holder.tv_item1.getLayoutParams();
		holder.tv_item1.setLayoutParams(params);
		holder.tv_item2.setLayoutParams(params);
		holder.tv_item3.setLayoutParams(params);
		holder.tv_item1.setText(product.getPartNo() + product.getPartName());
		// The empty-string prefix means setText always receives a String, whatever the getter
		// returns; a null value shows as "null".
		holder.tv_item2.setText("" + product.getPosNo());
		holder.tv_item3.setText("" + product.getStatusName());
		// Either match highlights a row. For example, selectedPosition 2 with selectedPartNo
		// "A100" grays row 2 and also every row whose part number is "A100".
		if (selectedPosition == position || selectedPartNo.equals(product.getPartNo())) {
			holder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
			convertView.setTag(R.id.devide_line, "gray");
		} else {
			holder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
			convertView.setTag(R.id.devide_line, "white");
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

	public void setList(List<ReturnPdaQualityChangeinfo> objects) {
		this.objects = objects;
		notifyDataSetChanged();
	}

	public void setType(boolean type) {
		this.type = type;
		this.notifyDataSetChanged();
	}

}
