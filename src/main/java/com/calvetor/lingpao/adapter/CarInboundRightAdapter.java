/*
 * Shows each ReturnPdaCarInboundInfo as a two-column row: its number, and its status as 成功 when
 * true or 失败 when false. The item_right layout holds eight text views, of which the last six are
 * hidden. Only the row at the index set by selectedPosition is shaded gray across its whole
 * layout.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ReturnPdaCarInboundInfo;

import java.util.List;

public class CarInboundRightAdapter extends ArrayAdapter<ReturnPdaCarInboundInfo> {
	List<ReturnPdaCarInboundInfo> objects;
	private Context context;

	public CarInboundRightAdapter(Context context, int resource,
			List<ReturnPdaCarInboundInfo> objects) {
		super(context, resource, objects);
		this.objects = objects;
		this.context = context;
	}

	private int selectedPosition = -1;
	private String selectedPartNo = "NO";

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
		View view = null;
		if (convertView == null) {
			holder = new ViewHolder();
			view = View.inflate(getContext(), R.layout.item_right, null);
			holder.tv_layout = (ViewGroup) view.findViewById(R.id.tv_layout);
			holder.tv_item1 = (TextView) view.findViewById(R.id.tv_item1);
			holder.tv_item2 = (TextView) view.findViewById(R.id.tv_item2);
			holder.tv_item3 = (TextView) view.findViewById(R.id.tv_item3);
			holder.tv_item4 = (TextView) view.findViewById(R.id.tv_item4);
			holder.tv_item5 = (TextView) view.findViewById(R.id.tv_item5);
			holder.tv_item6 = (TextView) view.findViewById(R.id.tv_item6);
			holder.tv_item7 = (TextView) view.findViewById(R.id.tv_item7);
			holder.tv_item8 = (TextView) view.findViewById(R.id.tv_item8);

			// Visibility is set only when a row is inflated. Recycled rows keep it, and every row
			// from this adapter shows the same two columns.
			holder.tv_item1.setVisibility(View.VISIBLE);
			holder.tv_item2.setVisibility(View.VISIBLE);

			holder.tv_item3.setVisibility(View.GONE);
			holder.tv_item4.setVisibility(View.GONE);
			holder.tv_item5.setVisibility(View.GONE);
			holder.tv_item6.setVisibility(View.GONE);
			holder.tv_item7.setVisibility(View.GONE);
			holder.tv_item8.setVisibility(View.GONE);

			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		ReturnPdaCarInboundInfo bean = objects.get(position);
		holder.tv_item1.setText(bean.getNo());
		holder.tv_item2.setText(bean.getStatus() ? "成功" : "失败");

		// Compares by index only, so the part number stored by seletedParNo has no effect on
		// shading here.
		if (selectedPosition == position) {
			holder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
			view.setTag(R.id.devide_line, "gray");
		} else {
			holder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
			view.setTag(R.id.devide_line, "white");
		}
		return view;
	}

	@Override
	public int getCount() {
		// The list must not be null.
		return objects.size();
	}

	public void selectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	public void seletedParNo(String no) {
		selectedPartNo = no;
		notifyDataSetChanged();
	}

	public void setList(List<ReturnPdaCarInboundInfo> objects) {
		this.objects = objects;
		notifyDataSetChanged();
	}

	public void setType(boolean pro) {
		notifyDataSetChanged();
	}
}
