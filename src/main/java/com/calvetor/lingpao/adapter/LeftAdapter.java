/*
 * Lists Product entries by name, one text view per row, and tints the row at the selected index
 * gray while every other row stays white. selectedPosition and setList store their argument and
 * then call notifyDataSetChanged, so visible rows are rebuilt through getView. getCount and
 * getView both read the objects field, so after setList the row count and the row contents come
 * from the new list.
 */
package com.calvetor.lingpao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.Product;

import java.util.List;

public class LeftAdapter extends ArrayAdapter<Product> {
	/* 当前选定的position */
	private int selectedPosition = -1;

	List<Product> objects;
	private Context context;

	public LeftAdapter(Context context, int textViewResourceId,
			List<Product> objects) {
		super(context, textViewResourceId, objects);
		this.objects = objects;
		this.context = context;
	}

	class ViewHolder {
		TextView tv_item;
	}


	@SuppressLint("ResourceAsColor")
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(getContext(), R.layout.item_left, null);
			holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
			convertView.setTag(holder);// 将Holder存储到convertView中
			
		} else {
			holder = (ViewHolder) convertView.getTag();// 将converView中的Holder释放出来
		}

		// Color and background are set on every call because a recycled convertView may still
		// carry another row's styling.
		holder.tv_item.setTextColor(context.getResources().getColor(R.color.blue));
		holder.tv_item.setText(objects.get(position).getName());
		
		// selectedPosition starts at -1, which matches no row because list positions start at 0,
		// so nothing is gray until an index is chosen.
		if (selectedPosition == position) {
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
		return objects.size();
	}

	/**
	 * // * 将点击的Item的pos设置为当前选中项
	 * // * @param position
	 * //
	 */
	public void selectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}
	/**
	 *  更新数据源
	 */
	public void setList(List<Product> prdtLists) {
		this.objects = prdtLists;
		notifyDataSetChanged();
	}
}
