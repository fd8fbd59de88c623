/*
 * Lists ReturnCheck part numbers in one blue column. A row is shaded gray when its index equals
 * selectedPosition or its part number equals selectedPartNo. This lets one chosen row and every
 * row sharing a given part number be highlighted together.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ReturnCheck;

import java.util.List;

public class CheckLeftAdapter extends ArrayAdapter<ReturnCheck> {
	List<ReturnCheck> objects;
	private Context context;

	public CheckLeftAdapter(Context context, int resource,
			List<ReturnCheck> objects) {
		super(context, resource, objects);
		this.objects = objects;
		this.context = context;
	}

	class ViewHolder {
		TextView tv_item;
	}
	private String selectedPartNo = "NO";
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
		holder.tv_item.setText(objects.get(position).getPartNo());
		// For example, with selectedPosition 2 and selectedPartNo "A", row 2 and every row showing
		// "A" turn gray. All other rows are set white, because recycled rows keep their old
		// colour.
		if(selectedPosition == position || selectedPartNo.equals(objects.get(position).getPartNo())){
			holder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
			convertView.setTag(R.id.devide_line, "gray");
		}else{
			holder.tv_item.setBackgroundColor(context.getResources().getColor(R.color.white));
			convertView.setTag(R.id.devide_line, "white");			
		}
		return convertView;
	}

	@Override
	public int getCount() {
		// The list must not be null.
		return objects.size();
	}
	
	private int selectedPosition=-1;
	public void selectedPosition(int position) {
		selectedPosition=position;
		notifyDataSetChanged();
	}
	public void seletedParNo(String no){
		selectedPartNo=no;
		notifyDataSetChanged();
	}

	/**
	 * selectedPosition is not reset here, so the same index may shade a different item in the new
	 * list.
	 */
	public void setList(List<ReturnCheck> objects) {
		this.objects = objects;
		notifyDataSetChanged();
	}

}
