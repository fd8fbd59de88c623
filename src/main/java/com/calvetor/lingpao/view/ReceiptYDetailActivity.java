/*
 * Shows one already-received line passed in as JSON and lets the user resubmit it to the same
 * receipt endpoint as the pending page, with the check-list id in the fourth field and 2 in the
 * fifth. onCreate reads the extras, binds the views, fills them from the JSON and keeps the ids
 * and two quantities that the buttons check against. Each submit button requires the entered
 * quantity to equal a stored value, sets is_click and runs a background Runnable. mHandler shows
 * the reply note, clears is_click and finishes on success. The high button compares against
 * canReceiveQty and sends 3; the confirm button compares against qty and sends 4.
 */
package com.calvetor.lingpao.view;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.HttpActions;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.LogUtil;
import com.calvetor.lingpao.util.StringUtil;
import com.calvetor.lingpao.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已收货明细页面
 * 
 */
public class ReceiptYDetailActivity extends Activity {

	private String TAG = ReceiptYDetailActivity.class.getSimpleName();

	private String json;
	private String f_num;
	private Context mContext;
	/**
	 * From ttCheckListsId in the JSON; sent as the fourth params field, which the pending page
	 * leaves empty.
	 */
	private String ttCheckListsId_init;
	private String ttSheetJitPartId_init;
	private String currentSuppl_init;
	/**
	 * qty from the JSON: the value that confirm must match, and also the starting value of the
	 * quantity input.
	 */
	private String qty_init;
	/**
	 * canReceiveQty: the value that the high button must match; it is not displayed on this page.
	 */
	private String canReceiveQty_init;
	/**
	 * True while a request is in flight and cleared in every handler branch, so repeat taps only
	 * get a toast.
	 */
	private Boolean is_click = false;

	private Button confirm;
	private Button cancle;
	private Button high;

	private String edit31_str;
	private String edit41_str;
	private String edit42_str;

	private EditText edit31;
	private EditText edit41;
	private EditText edit42;

	/**
	 * Posts off the UI thread and passes the raw reply to mHandler as message 2. edit31_str is not
	 * comma-converted, but it only gets here after passing parseInt, so it holds no comma.
	 */
	Runnable submit_high = new Runnable() {

		@Override
		public void run() {
			Map<String, String> params = new HashMap<String, String>();
			String params_url = ActivityUtil.userName + "," + f_num + ","
					+ ttSheetJitPartId_init + "," + ttCheckListsId_init
					+ ",2,3," + edit31_str + "," + edit41_str + "," + edit42_str;
			params.put("params", "" + params_url);
			String result = HttpUtils.postRequest(
					HttpActions.st_receipt_bubmit, params);
			Message msg = new Message();
			msg.what = 2;
			msg.obj = result;
			mHandler.sendMessage(msg);
		}

	};

	/**
	 * Differs from submit_high only in the sixth field, which is 4.
	 */
	Runnable submit = new Runnable() {

		@Override
		public void run() {
			Map<String, String> params = new HashMap<String, String>();
			String params_url = ActivityUtil.userName + "," + f_num + ","
					+ ttSheetJitPartId_init + "," + ttCheckListsId_init
					+ ",2,4," + edit31_str + "," + edit41_str + "," + edit42_str;
			params.put("params", "" + params_url);
			String result = HttpUtils.postRequest(
					HttpActions.st_receipt_bubmit, params);
			Message msg = new Message();
			msg.what = 2;
			msg.obj = result;
			mHandler.sendMessage(msg);
		}

	};

	/**
	 * Built on the UI thread, so replies are handled there and can finish the page.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 2: {
				String str = msg.obj + "";
				LogUtil.i(TAG, str + "");
				// 解析JSON
				try {
					JSONArray jsonarr = new JSONArray(str);
					JSONObject jsonobj = jsonarr.getJSONObject(0);
					// networkflag true wins; otherwise status decides. A reply with no status, or
					// one that is not an array of objects, ends in the catch.
					if (jsonobj.has("networkflag")
							&& jsonobj.getBoolean("networkflag")) {
						String note = jsonobj.getString("note");
						ToastUtil.showToastShort(mContext, note);
						is_click = false;
					} else {
						if (!jsonobj.getBoolean("status")) {
							String note = jsonobj.getString("note");
							ToastUtil.showToastShort(mContext, note);
							is_click = false;
						} else {
							String note = jsonobj.getString("note");
							ToastUtil.showToastShort(mContext, note);
							((Activity) mContext).finish();
							// is_click is still reset after finish because finish returns
							// normally.
							is_click = false;
						}
					}
				} catch (JSONException e1) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
					is_click = false;
				}
				break;
			}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_receiptydetail);
		ActivityUtil.activityList.add(this);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(false);
		// 获取Bundle中的数据，注意类型和key
		Bundle bundle = this.getIntent().getExtras();
		// "data" must be a JSON object string; a missing "data1" is sent as the text "null".
		json = bundle.getString("data") + "";
		f_num = bundle.getString("data1") + "";
		LogUtil.i(TAG, json);
		mContext = ReceiptYDetailActivity.this;
		// initShow uses high, so the views must be bound first.
		initCompont();
		initShow();
		init();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.show();
		String strWrap = "已收货.明细";
		MenuItem wrapItem = menu.add(0, 0, 0, strWrap);
		wrapItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	private void initCompont() {
		confirm = (Button) findViewById(R.id.qcd_Button01);
		cancle = (Button) findViewById(R.id.qcd_Button02);
		high = (Button) findViewById(R.id.qcd_Button01_high);

		// Shares R.id.ye_13 with tv13, so the input starts out holding qty.
		edit31 = (EditText) findViewById(R.id.ye_13);
		edit41 = (EditText) findViewById(R.id.ye_41);
		edit42 = (EditText) findViewById(R.id.ye_42);

	}

	private void init() {

		high.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (is_click) {
					ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
					return;
				} else {
					// 数据有效性判断,判断数量是否为空
					edit31_str = edit31.getText().toString();
					edit41_str = edit41.getText().toString().replace(",", "，");
					edit42_str = edit42.getText().toString().replace(",", "，");

					if (StringUtil.isNullOrBlank(edit31_str)) {
						ToastUtil.showToastShort(mContext, "可收货数量必填!");
						return;
					} else {

						int input_qty, old_qty;
						try {
							input_qty = Integer.parseInt(edit31_str.trim());
							old_qty = Integer.parseInt(canReceiveQty_init);
						} catch (NumberFormatException e) {
							ToastUtil.showToastShort(mContext, "可收货数量必须等于原数量!");
							return;
						}

						// Only an exact match passes: with canReceiveQty "5", "5" or " 5 " is
						// accepted and "4" or "6" is rejected. If initShow failed,
						// canReceiveQty_init is null and parseInt leads to the same message.
						if (input_qty != old_qty) {
							ToastUtil.showToastShort(mContext, "可收货数量必须等于原数量!");
							return;
						}
					}
					is_click = true;
					new Thread(submit_high).start();
				}

			}
		});

		confirm.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (is_click) {
					ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
					return;
				} else {
					// 数据有效性判断,判断数量是否为空
					edit31_str = edit31.getText().toString();
					edit41_str = edit41.getText().toString().replace(",", "，");
					edit42_str = edit42.getText().toString().replace(",", "，");

					if (StringUtil.isNullOrBlank(edit31_str)) {
						ToastUtil.showToastShort(mContext, "可收货数量必填!");
						return;
					} else {

						int input_qty, old_qty;
						try {
							input_qty = Integer.parseInt(edit31_str.trim());
							// Compares against qty rather than canReceiveQty: with qty "8" only 8
							// passes. Because the input starts prefilled with qty, an untouched
							// field passes this check.
							old_qty = Integer.parseInt(qty_init);
						} catch (NumberFormatException e) {
							ToastUtil.showToastShort(mContext, "可收货数量必须等于外检数量!");
							return;
						}

						if (input_qty != old_qty) {
							ToastUtil.showToastShort(mContext, "可收货数量必须等于外检数量!");
							return;
						}
					}
					is_click = true;
					new Thread(submit).start();
				}

			}
		});

		// Leaves without sending anything.
		cancle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				((Activity) mContext).finish();
			}
		});

	}

	private void initShow() {
		TextView tv11 = (TextView) findViewById(R.id.ye_11);
		TextView tv12 = (TextView) findViewById(R.id.ye_12);
		TextView tv13 = (TextView) findViewById(R.id.ye_13);
		TextView tv21 = (TextView) findViewById(R.id.ye_21);
		TextView tv22 = (TextView) findViewById(R.id.ye_22);
		TextView tv23 = (TextView) findViewById(R.id.ye_23);
		TextView tv31 = (TextView) findViewById(R.id.ye_31);
		TextView tv32 = (TextView) findViewById(R.id.ye_32);
		TextView tv33 = (TextView) findViewById(R.id.ye_33);
		TextView tv51 = (TextView) findViewById(R.id.ye_51);
		TextView tv52 = (TextView) findViewById(R.id.ye_52);

		try {
			JSONObject jsonobj = new JSONObject(json);

			ttSheetJitPartId_init = jsonobj.getString("sheetJitPartId");
			// A missing ttCheckListsId throws here, before currentSuppl is read. In that case high
			// keeps its layout visibility and both quantities stay null, so every submit then
			// fails validation.
			ttCheckListsId_init = jsonobj.getString("ttCheckListsId");

			currentSuppl_init = jsonobj.getString("currentSuppl");
			// Only the exact string "0" hides the high button.
			if ("0".equals(currentSuppl_init)) {
				high.setVisibility(View.GONE);
			} else {
				high.setVisibility(View.VISIBLE);
			}
			String partNo = jsonobj.getString("partNo");
			String supplNo = jsonobj.getString("supplNo");
			canReceiveQty_init = jsonobj.getString("canReceiveQty");
			String note1 = jsonobj.getString("note1");
			String note2 = jsonobj.getString("note2");
			String partName = jsonobj.getString("partName");
			String supplName = jsonobj.getString("supplName");
			String reqQty = jsonobj.getString("reqQty");
			String receiveQty = jsonobj.getString("receiveQty");
			qty_init = jsonobj.getString("qty");
			String statusName = jsonobj.getString("statusName");
			tv11.setText(partNo);
			tv12.setText(supplNo);
			tv13.setText(qty_init);
			tv21.setText(note1);
			tv22.setText(note2);
			tv23.setText(partName);
			tv31.setText(supplName);
			tv32.setText(reqQty);
			tv33.setText(receiveQty);
			// qty is shown twice: here and in the quantity input.
			tv51.setText(qty_init);
			tv52.setText(statusName);
		} catch (JSONException e) {
			ToastUtil.showToastShort(mContext, "android解析JSON异常!");
		}
	}

}
