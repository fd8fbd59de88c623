/*
 * Fills six columns of the item_right layout from Product records: last, sell, up-down rate, open,
 * high and low. Only position selects a row. selectedPosition stores the position and calls
 * notifyDataSetChanged, and getView then paints the matching row gray and every other row white.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.Product;

import java.util.List;

public class RightAdapter extends ArrayAdapter<Product> {
	private Context context;

	/**
	 * -1 never equals a list position, so no row is gray until selectedPosition is called.
	 */
	private int selectedPosition = -1;// 选中的位置

	public RightAdapter(Context context, int textViewResourceId, List<Product> objects) {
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
	}

	List<Product> objects;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Each row view is inflated and its six cells looked up only once. Recycled rows fetch the
		// holder from the unkeyed tag.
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
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Both branches set a colour on every bind, so a recycled row drops a stale highlight.
		if (selectedPosition == position) {
			holder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
			// The colour name is stored under a keyed tag, so the ViewHolder stored with
			// setTag(holder) is not overwritten.
			convertView.setTag(R.id.devide_line, "gray");
		} else {
			holder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
			convertView.setTag(R.id.devide_line, "white");
		}
		Product product = objects.get(position);
		// The empty-string prefix means setText receives a String whatever the getter returns; a
		// null shows as "null".
		holder.tv_item1.setText("" + product.getLast());
		holder.tv_item2.setText("" + product.getSell());
		holder.tv_item3.setText("" + product.getUpDownRate());
		holder.tv_item4.setText("" + product.getOpen());
		holder.tv_item5.setText("" + product.getHigh());
		holder.tv_item6.setText("" + product.getLow());
		return convertView;
	}

	/**
	 * Reads the field, so the count follows setList.
	 */
	@Override
	public int getCount() {
		return objects.size();
	}

	public void selectedPosition(int pos) {
		selectedPosition = pos;
		notifyDataSetChanged();
	}

	public void setList(List<Product> objects) {
		this.objects = objects;
		notifyDataSetChanged();
	}

}
