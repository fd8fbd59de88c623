/*
 * Lists storage entries, each showing a row number taken from a separate integer list next to two
 * note fields joined by a hyphen. The integer list comes from setIntes and is indexed by the same
 * position as the data list, so the two lists must line up. Row views are reused through a
 * ViewHolder in each view's tag. setList swaps the data and redraws.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.PutStorageList;

import java.util.List;

/**
 * 
* @Description: 原物料仓库入库电子料管的左边 Adapter
 */
public class PutStorageLeftAdapter extends ArrayAdapter<PutStorageList.DataBean> {
	
	private String selectedPartNo = "NO";
	List<PutStorageList.DataBean> objects;
	private Context context;
	private int selectedPosition = -1;
	/**
	 * Must be set through setIntes before the first getView and must hold at least as many entries
	 * as objects; otherwise getView fails on a null list or an out-of-range index.
	 */
	private List<Integer> numbers;

	public PutStorageLeftAdapter(Context context, int resourceId,
			List<PutStorageList.DataBean> objects) {
		super(context, resourceId, objects);
		this.objects = objects;
		this.context = context;
	}
	public void setIntes(List<Integer> list){
		this.numbers = list;
	}
	class ViewHolder {
		TextView tv_item;
		TextView tv_xuhao;
	}
	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(getContext(),
					R.layout.item_put_storage_left1, null);
			viewHolder.tv_item = (TextView) convertView
					.findViewById(R.id.tv_item);
			viewHolder.tv_xuhao = (TextView) convertView.findViewById(R.id.tv_xuhao);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		
		
		// The number comes from numbers at the same position, not from the position itself, so a
		// row can show any value the caller supplied.
		viewHolder.tv_xuhao.setText("" + String.valueOf(
				numbers.get(position)));
		// Example: NOTE2 "A" and NOTE3 "7" show as A-7.
		viewHolder.tv_item.setText(objects.get(position).getNOTE2() +"-" + objects.get(position).getNOTE3() );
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

	public void seletedParNo(String partNo) {
		selectedPartNo = partNo;
		this.notifyDataSetChanged();
	}

	public void setList(List<PutStorageList.DataBean> objects) {
		this.objects = objects;
		this.notifyDataSetChanged();
	}
}
