/*
 * Draws each ReturnPdaAssembleQty as a blue warehouse number and shades it gray when the item's
 * own isselect flag is set or its part number equals selectedPartNo. Selection is kept in two
 * places: the per-item flag that selectedPosition flips, and the part number that seletedParNo
 * sets. Every change calls notifyDataSetChanged to redraw.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ReturnPdaAssembleQty;

import java.util.List;

/**
 * Single-column list of warehouse numbers. getItem and selectedPosition read the list last given
 * to setList.
 */
public class BoxLeftAdapter extends ArrayAdapter<ReturnPdaAssembleQty> {
	private List<ReturnPdaAssembleQty> objects;
	private Context context;

	public BoxLeftAdapter(Context context, int resource,
			List<ReturnPdaAssembleQty> objects) {
		super(context, resource, objects);
		this.objects = objects;
		this.context = context;
	}

	class ViewHolder {
		TextView tv_item;
	}
	/**
	 * Any row whose part number equals this value is shaded, so several rows can be highlighted at
	 * once.
	 */
	private String selectedPartNo="NO";
	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(getContext(), R.layout.item_left, null);
			holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_item.setTextColor(context.getResources().getColor(R.color.blue));
		holder.tv_item.setText(objects.get(position).getWareHouseNo());
		// Both branches set a background because recycled rows keep their last one. The tag under
		// R.id.devide_line records "gray" or "white" for code that reads the row's state.
		if(objects.get(position).getIsselect() || selectedPartNo.equals(objects.get(position).getPartNo())){
			holder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
			convertView.setTag(R.id.devide_line, "gray");
		}else{
			holder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.white));
			convertView.setTag(R.id.devide_line, "white");			
		}
		return convertView;
	}

	@Override
	public ReturnPdaAssembleQty getItem(int position) {
		return objects.get(position);
	}

	@Override
	public int getCount() {
		// Returns 0 for a null list, so after setList(null) the list shows no rows.
		return objects != null ? objects.size() : 0;
	}
	
	public void selectedPosition(int position) {
		// The toggle is stored in the item itself, so it stays with that object even across
		// setList calls that include it again.
		getItem(position).setIsselect(!getItem(position).getIsselect());
		notifyDataSetChanged();
	}
	
	public void seletedParNo(String no){
		selectedPartNo=no;
		notifyDataSetChanged();
	}

	public void setList(List<ReturnPdaAssembleQty> objects) {
		this.objects = objects;
		notifyDataSetChanged();
	}

}
