/*
 * Shows inbound task rows in three columns: serial number, first note and count. Row views are
 * reused through a ViewHolder in each view's tag. Each text passes through StringUtil.isNull
 * before display. setList replaces the list read by getCount and getView and asks the list to
 * redraw; selectedPosition stores an index and also redraws.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.util.StringUtil;

import java.util.List;

/**
 * 
 * @Description: 原物料仓库入库 任务Adapter
 * 
 */
public class PutStorageRightAdapter extends ArrayAdapter<PutStorageList.DataBean> {
	
	/**
	 * getCount reads this field rather than the list given to the superclass, so after setList the
	 * row count follows the new list.
	 */
	List<PutStorageList.DataBean> objects;
	private Context context;
	private int selectedPosition = -1;
	private String selectedPartNo = "NO";

	public PutStorageRightAdapter(Context context, int resourceId,
								  List<PutStorageList.DataBean> objects) {
		super(context, resourceId, objects);
		this.objects = objects;
		this.context = context;
	}
	
	class ViewHolder {
		TextView tv_item1;
		TextView tv_item2;
		TextView tv_item3;
		ViewGroup tv_layout;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(getContext(),
					R.layout.item_putstorage_right, null);
			// The row container is kept in the holder alongside the three text views.
			viewHolder.tv_layout = (ViewGroup)convertView.findViewById(R.id.tv_layout);
			viewHolder.tv_item1 = (TextView) convertView
					.findViewById(R.id.tv_item1);
			viewHolder.tv_item2 = (TextView) convertView
					.findViewById(R.id.tv_item2);
			viewHolder.tv_item3 = (TextView) convertView
					.findViewById(R.id.tv_item3);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		PutStorageList.DataBean dataBean = objects.get(position);
		viewHolder.tv_item1.setText(StringUtil.isNull(dataBean.getSN()));
		viewHolder.tv_item2.setText(StringUtil.isNull(dataBean.getNOTE1()));
		// NUM is concatenated with an empty string so that a numeric count becomes the String that
		// StringUtil.isNull takes; SN and NOTE1 are passed in as returned.
		viewHolder.tv_item3.setText(StringUtil.isNull(dataBean.getNUM() + ""));

		return convertView;
	}

	@Override
	public int getCount() {
		return objects.size();
	}

	public void selectedPosition(int position) {

		selectedPosition = position;
		this.notifyDataSetChanged();
	}

	public void setList(List<PutStorageList.DataBean> objects) {
		this.objects = objects;
		this.notifyDataSetChanged();
	}
}
