/*
 * Shows each ReturnPdaAssembleQty as a row of supplier, part, plant, quality status, allocated
 * quantity and quantity. The whole row layout is shaded gray when the item is flagged or its part
 * number matches selectedPartNo. Views are looked up once per recycled row through ViewHolder, and
 * each setter redraws through notifyDataSetChanged.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ReturnPdaAssembleQty;

import java.util.List;

/**
 * Six-column detail rows. selectedPosition toggles through getItem, which reads the list last
 * given to setList.
 */
public class BoxRightAdapter extends ArrayAdapter<ReturnPdaAssembleQty> {
	private List<ReturnPdaAssembleQty> objects;
	private Context context;
	private boolean type=true;
	public BoxRightAdapter(Context context, int resource,
			List<ReturnPdaAssembleQty> objects) {
		super(context, resource, objects);
		this.objects = objects;
		this.context = context;
	}
	private String selectedPartNo="NO";
	class ViewHolder {
		ViewGroup tv_layout;
		TextView tv_item1;
		TextView tv_item2;
		TextView tv_item3;
		TextView tv_item4;
		TextView tv_item5;
		TextView tv_item6;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		View view = null;
		// A new row is inflated and its views are looked up once. A recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			view = View.inflate(getContext(), R.layout.item_box_right, null);
			holder.tv_layout = (ViewGroup) view.findViewById(R.id.tv_layout);
			holder.tv_item1 = (TextView) view.findViewById(R.id.tv_item1);
			holder.tv_item2 = (TextView) view.findViewById(R.id.tv_item2);
			holder.tv_item3 = (TextView) view.findViewById(R.id.tv_item3);
			holder.tv_item4 = (TextView) view.findViewById(R.id.tv_item4);
			holder.tv_item5 = (TextView) view.findViewById(R.id.tv_item5);
			holder.tv_item6 = (TextView) view.findViewById(R.id.tv_item6);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		ReturnPdaAssembleQty bean = objects.get(position);
		holder.tv_item1.setText(bean.getSupplyNo());
		holder.tv_item2.setText(bean.getPartNo());
		holder.tv_item3.setText(bean.getPlantNo());
		holder.tv_item4.setText(bean.getQualityStatus());
		holder.tv_item5.setText(bean.getAllocatQty());
		holder.tv_item6.setText(bean.getQty());
		// For example, with selectedPartNo "P1", every row whose part is "P1" turns gray even when
		// its isselect flag is false. Both branches set the colour because recycled rows keep
		// their old one.
		if(bean.getIsselect() || selectedPartNo.equals(bean.getPartNo())){
			holder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.devide_line));
			view.setTag(R.id.devide_line, "gray");
		}else{
			holder.tv_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
			view.setTag(R.id.devide_line, "white");	
		}
		return view;
	}
	
	@Override
	public ReturnPdaAssembleQty getItem(int position) {
		return objects.get(position);
	}

	@Override
	public int getCount() {
		// Returns 0 for a null list, so setList(null) empties the view.
		return objects != null ? objects.size() : 0;
	}
	
	public void selectedPosition(int position) {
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
	
	public void setType(boolean pro){
		this.type=pro;
		notifyDataSetChanged();
	}
}
