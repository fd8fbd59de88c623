/*
 * Shows electronic-part rows by part number, reusing row views through a ViewHolder stored in each
 * view's tag. setIippss sets a mode that getView checks on every bind; in mode 2 each row also
 * shows a divider and a row number. selectedPosition, seletedParNo and setList store their value
 * and call notifyDataSetChanged so the visible rows redraw.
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
public class PutStorageLeft1Adapter extends ArrayAdapter<PutStorageList.DataBean> {
	
	private String selectedPartNo = "NO";
	/**
	 * getCount and getView read this field; setList replaces it, so counts follow the newest list.
	 */
	List<PutStorageList.DataBean> objects;
	private Context context;
	private int selectedPosition = -1;
	private List<Integer> numbers;

	public PutStorageLeft1Adapter(Context context, int resourceId,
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
		View vv_xhx;
	}
	/**
	 * Set it before rows are bound; getView compares it with 2 each time a row is drawn.
	 */
	private int mode;
	public void setIippss(int mode){
		this.mode = mode;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(getContext(),
					R.layout.item_put_storage_left2, null);
			viewHolder.tv_item = (TextView) convertView
					.findViewById(R.id.tv_item);
			viewHolder.tv_xuhao = (TextView) convertView.findViewById(R.id.tv_xuhao);
			viewHolder.vv_xhx = convertView.findViewById(R.id.vv_xhx);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		
		// Positions start at 0, so the row at position 4 shows 5.
		int i = position + 1;
		// mode 2 shows a 1-based row number
		if(mode == 2){
			viewHolder.vv_xhx.setVisibility(View.VISIBLE);
			viewHolder.tv_xuhao.setVisibility(View.VISIBLE);
			viewHolder.tv_xuhao.setText(""+i);
		}
		// PartNo is read directly as a field; the empty-string concatenation makes it text, and a
		// null PartNo shows as null.
		viewHolder.tv_item.setText(objects.get(position).PartNo + "");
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
