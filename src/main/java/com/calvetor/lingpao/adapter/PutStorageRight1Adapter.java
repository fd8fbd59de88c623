/*
 * Binds inbound material records into detail rows whose layout and fields depend on a mode set by
 * setIippss. Every mode except 3 uses one layout and fills seven text views; mode 3 uses a second
 * layout and also fills a quality-status field and a second batch field. The layout is chosen only
 * when a row view is first inflated, but the fields are chosen on every bind, so the mode must be
 * set before rows first appear and kept the same afterwards. setList and selectedPosition store
 * their value and call notifyDataSetChanged.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.util.StringDoubleUtils;
import com.calvetor.lingpao.util.StringUtil;

import java.util.List;

/**
 * 
* @Description: 原物料仓库入库电子料模的 Adapter
 */
public class PutStorageRight1Adapter extends ArrayAdapter<PutStorageList.DataBean> {
	
	/**
	 * getCount and getView read this field; setList replaces it and triggers a redraw.
	 */
	List<PutStorageList.DataBean> objects;
	private Context context;
	private int selectedPosition = -1;
	private String selectedPartNo = "NO";

	public PutStorageRight1Adapter(Context context, int resourceId,
								   List<PutStorageList.DataBean> objects) {
		super(context, resourceId, objects);
		this.objects = objects;
		this.context = context;
	}
	
	class ViewHolder {
		TextView tv_item1;
		TextView tv_item2;
		TextView tv_item3;
		TextView tv_item4;
		TextView tv_item5;
		TextView tv_item6;
		TextView tv_item7;
		TextView tv_item8;
		TextView tv_item9;
		ViewGroup tv_layout;

	}
	/**
	 * The default of 0 takes the general branch in both the inflate step and the bind step.
	 */
	private int mode;
	public void setIippss(int mode){
		this.mode = mode;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Mode 2 and the default branch inflate the same layout; only mode 3 uses a different
			// one, and only there is the extra batch view looked up.
			if(mode == 2){//电子料架入库的原物料平板
				convertView = View.inflate(getContext(),
					R.layout.item_putstorage_right18, null);
			}else if(mode == 3){  //入退资材上料
                convertView = View.inflate(getContext(),
                        R.layout.item_putstorage_right20, null);
                // tv_item9 is assigned only here, so a holder created under another mode keeps it
                // null; binding in mode 3 therefore needs a view that was also inflated in mode 3.
                viewHolder.tv_item9 = (TextView) convertView
                        .findViewById(R.id.tv_xinjpc);
            }else{		  //原物料入库
				convertView = View.inflate(getContext(),
						R.layout.item_putstorage_right18, null);
			}
			viewHolder.tv_layout = (ViewGroup)convertView.findViewById(R.id.tv_layout);
			viewHolder.tv_item1 = (TextView) convertView
					.findViewById(R.id.tv_item1);
			viewHolder.tv_item2 = (TextView) convertView
					.findViewById(R.id.tv_item2);
			viewHolder.tv_item3 = (TextView) convertView
					.findViewById(R.id.tv_item3);
            // Holder field names do not follow the layout ids: tv_item4 holds tv_xjkuwe, tv_item5
            // holds tv_xhao, tv_item6 holds tv_pici, tv_item7 holds the tv_item4 id and tv_item8
            // holds tv_pici1.
            viewHolder.tv_item4 =  (TextView) convertView
                    .findViewById(R.id.tv_xjkuwe);
			viewHolder.tv_item5 = (TextView) convertView
					.findViewById(R.id.tv_xhao);
			viewHolder.tv_item6 = (TextView) convertView
					.findViewById(R.id.tv_pici);
			viewHolder.tv_item7 = (TextView) convertView
					.findViewById(R.id.tv_item4);
			// Looked up in every mode but written only in mode 3.
			viewHolder.tv_item8 = (TextView) convertView
					.findViewById(R.id.tv_pici1);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		PutStorageList.DataBean dataBean = objects.get(position);
		if(mode == 2){
			// Concatenating each value with empty strings means StringUtil.isNull always receives
			// a String; a null field arrives as the text null.
			viewHolder.tv_item1.setText(StringUtil.isNull("" + dataBean.SupplName + ""));
			viewHolder.tv_item2.setText(StringUtil.isNull("" + dataBean.BatchNo + ""));
			viewHolder.tv_item7.setText(StringUtil.isNull("" + dataBean.PartName + ""));
			// Qty goes through StringDoubleUtils.isIneger before concatenation, so its displayed
			// form is decided there.
			viewHolder.tv_item3.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(dataBean.Qty)+ ""));
			viewHolder.tv_item4.setText(StringUtil.isNull("" + dataBean.NeedQty + ""));
			viewHolder.tv_item5.setText(StringUtil.isNull("" + dataBean.ReqQty + ""));
			viewHolder.tv_item6.setText(StringUtil.isNull("" + dataBean.StatusName + ""));
		}else if(mode == 3){
            viewHolder.tv_item1.setText(StringUtil.isNull("" + dataBean.SupplName + ""));
            viewHolder.tv_item2.setText(StringUtil.isNull("" + dataBean.BatchNo + ""));
			viewHolder.tv_item7.setText(StringUtil.isNull("" + dataBean.PartName + ""));
            viewHolder.tv_item3.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(dataBean.Qty)+ ""));
            viewHolder.tv_item4.setText(StringUtil.isNull("" + dataBean.NeedQty + ""));
            viewHolder.tv_item5.setText(StringUtil.isNull("" + dataBean.ReqQty + ""));
            viewHolder.tv_item6.setText(StringUtil.isNull("" + dataBean.StatusName + ""));
            // Shown only in mode 3: the quality-status name goes into tv_pici1 and SC_BatchNO into
            // tv_xinjpc.
            viewHolder.tv_item8.setText(StringUtil.isNull("" + dataBean.QUALITY_STATUS_NAME + ""));
            viewHolder.tv_item9.setText(StringUtil.isNull("" + dataBean.SC_BatchNO + ""));
        }else{
			viewHolder.tv_item1.setText(StringUtil.isNull("" + dataBean.SupplName + ""));
			viewHolder.tv_item2.setText(StringUtil.isNull("" + dataBean.BatchNo + ""));
			viewHolder.tv_item7.setText(StringUtil.isNull("" + dataBean.PartName + ""));
			viewHolder.tv_item3.setText(StringUtil.isNull("" + StringDoubleUtils.isIneger(dataBean.Qty)+ ""));
			viewHolder.tv_item4.setText(StringUtil.isNull("" + dataBean.NeedQty + ""));
			viewHolder.tv_item5.setText(StringUtil.isNull("" + dataBean.ReqQty + ""));
			viewHolder.tv_item6.setText(StringUtil.isNull("" + dataBean.StatusName + ""));
		}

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
