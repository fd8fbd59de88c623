/*
 * Renders each ChangeList.DataBean as a four-column row of supplier name, quantity, reason name
 * and sheet line number, each passed through StringUtil.isNull before display. selectedPosition
 * only stores the index and redraws. getView leaves the background as the layout sets it.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ChangeList;
import com.calvetor.lingpao.util.StringUtil;

import java.util.List;

public class ChangeRightAdapter extends ArrayAdapter<ChangeList.DataBean> {
	List<ChangeList.DataBean> objects;
	private Context context;

	public ChangeRightAdapter(Context context, int resource,
			List<ChangeList.DataBean> objects) {
		super(context, resource, objects);
		this.objects = objects;
		this.context = context;
	}

	private int selectedPosition=-1;
	private String selectedPartNo="NO";
	class ViewHolder {
		ViewGroup tv_layout;
		TextView tv_item1;
		TextView tv_item2;
		TextView tv_item3;
		TextView tv_item4;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		View view = null;
		if (convertView == null) {
			holder = new ViewHolder();
			view = View.inflate(getContext(), R.layout.item_right_change, null);
			holder.tv_layout = (ViewGroup) view.findViewById(R.id.tv_layout);
			holder.tv_item1 = (TextView) view.findViewById(R.id.tv_item1);
			holder.tv_item2 = (TextView) view.findViewById(R.id.tv_item2);
			holder.tv_item3 = (TextView) view.findViewById(R.id.tv_item3);
			holder.tv_item4 = (TextView) view.findViewById(R.id.tv_item4);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		ChangeList.DataBean bean = objects.get(position);
		holder.tv_item1.setText(StringUtil.isNull(bean.getSupplName()));
		// Appending "" turns the quantity and the sheet line number into strings, so they go
		// through the same StringUtil.isNull call as the text fields.
		holder.tv_item2.setText(StringUtil.isNull(bean.getQTY()+""));
		holder.tv_item3.setText(StringUtil.isNull(bean.getReasonName()));
		holder.tv_item4.setText(StringUtil.isNull(bean.getSHEET_LINE_NO()+""));
		return view;
	}
	
	@Override
	public int getCount() {
		// The list must not be null.
		return objects.size();
	}
	
	
	public void selectedPosition(int position) {
		selectedPosition=position;
		notifyDataSetChanged();
	}

	public void setList(List<ChangeList.DataBean> objects) {
		this.objects = objects;
		notifyDataSetChanged();
	}
}
