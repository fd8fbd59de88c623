/*
 * Shows one pending-receipt line passed in as JSON and lets the user post a received quantity plus
 * two text inputs to the receipt endpoint. onCreate reads the intent extras, binds the views,
 * fills them from the JSON and keeps the ids and the receivable quantity that the click handlers
 * check against. Either submit button validates the inputs on the UI thread, sets is_click and
 * starts a background Runnable that posts a comma-joined "params" string. The reply comes back
 * through mHandler, which shows the server note, clears is_click and closes the page on success.
 * The two buttons differ only in the code sent in the sixth field.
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
 * 待收货明细页面
 * 
 */
public class ReceiptWDetailActivity extends Activity {

	private String TAG = ReceiptWDetailActivity.class.getSimpleName();

	/**
	 * JSON object string from the "data" extra; read only by initShow.
	 */
	private String json;
	/**
	 * From the "data1" extra and sent as the second params field; a missing extra becomes the text
	 * "null" because of the + "" in onCreate.
	 */
	private String f_num;
	private Context mContext;
	/**
	 * These three are filled by initShow and stay null if the JSON fails to parse;
	 * canReceiveQty_init is the upper bound for the quantity check, and when it is null parseInt
	 * throws and the user sees the range message.
	 */
	private String ttSheetJitPartId_init;
	private String currentSuppl_init;
	private String canReceiveQty_init;
	/**
	 * Set true just before a submit thread starts and cleared in every branch of mHandler, so a
	 * second tap while a request is pending only shows a toast.
	 */
	private Boolean is_click = false;

	private Button confirm;
	private Button cancle;
	private Button high;

	/**
	 * Snapshots of the three inputs taken in onClick before the thread starts; the Runnables read
	 * these, so the request carries what was on screen at tap time.
	 */
	private String edit31_str;
	private String edit41_str;
	private String edit42_str;

	private EditText edit31;
	private EditText edit41;
	private EditText edit42;

	/**
	 * Runs off the UI thread because HttpUtils.postRequest waits for the reply, then hands the raw
	 * reply to mHandler as message 2; started by the high button, which initShow shows only when
	 * currentSuppl is not "0".
	 */
	Runnable submit_high = new Runnable() {

		@Override
		public void run() {
			Map<String, String> params = new HashMap<String, String>();
			// Field order is user, number, sheet part id, an empty slot, 1, 3, then the three
			// inputs; a comma typed into the two text inputs is sent as "，", so no field shifts.
			String params_url = ActivityUtil.userName + "," + f_num + ","
					+ ttSheetJitPartId_init + "," + "" + ",1,3,"
					+ edit31_str + "," + edit41_str + "," + edit42_str;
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
	 * Same request as submit_high except that the sixth field is 4 instead of 3; started by the
	 * confirm button.
	 */
	Runnable submit = new Runnable() {

		@Override
		public void run() {
			Map<String, String> params = new HashMap<String, String>();
			String params_url = ActivityUtil.userName + "," + f_num + ","
					+ ttSheetJitPartId_init + "," + "" + ",1,4,"
					+ edit31_str + "," + edit41_str + "," + edit42_str;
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
	 * Created on the UI thread along with the activity, so handleMessage runs there and can show
	 * toasts and finish the page.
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
					// The reply must be a JSON array whose first element is an object; an empty
					// array or non-JSON text throws JSONException and ends in the catch below.
					JSONArray jsonarr = new JSONArray(str);
					JSONObject jsonobj = jsonarr.getJSONObject(0);
					// networkflag true is checked first and reported without reading status;
					// otherwise a reply with no status key also throws JSONException.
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
							// finish does not stop this method, so is_click is still cleared here.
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
		setContentView(R.layout.activity_receiptwdetail);
		ActivityUtil.activityList.add(this);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(false);
		// 获取Bundle中的数据，注意类型和key
		Bundle bundle = this.getIntent().getExtras();
		// The intent must carry extras; "data" must hold a JSON object string for initShow.
		json = bundle.getString("data") + "";
		f_num = bundle.getString("data1") + "";
		LogUtil.i(TAG, json);
		mContext = ReceiptWDetailActivity.this;
		// initCompont must run before initShow, which sets the visibility of high, and before
		// init, which attaches the listeners.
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
		// Adds one action-bar item with a fixed label, shown when there is room.
		String strWrap = "收货.明细";
		MenuItem wrapItem = menu.add(0, 0, 0, strWrap);
		wrapItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	private void initCompont() {
		confirm = (Button) findViewById(R.id.qcd_Button01);
		cancle = (Button) findViewById(R.id.qcd_Button02);
		high = (Button) findViewById(R.id.qcd_Button01_high);

		// R.id.ye_13 is also the view initShow fills with canReceiveQty, so this input starts
		// prefilled with the full receivable quantity.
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
					// The quantity text is not converted because it must pass parseInt, which
					// rejects commas.
					edit41_str = edit41.getText().toString().replace(",", "，");
					edit42_str = edit42.getText().toString().replace(",", "，");

					if (StringUtil.isNullOrBlank(edit31_str)) {
						ToastUtil.showToastShort(mContext, "可收货数量必填!");
						return;
					} else {

						// Non-numeric input, or a canReceiveQty that is not an integer, makes
						// parseInt throw NumberFormatException, which is shown as a message here.
						int input_qty;
						int old_qty;
						try {
							input_qty = Integer.parseInt(edit31_str.trim());
							old_qty = Integer.parseInt(canReceiveQty_init);
						} catch (NumberFormatException e) {
							ToastUtil.showToastShort(mContext,
									"可收货数量必须大于零，小于等于原数量!");
							return;
						}

						// Accepts 1 up to the receivable quantity inclusive. With canReceiveQty
						// "10", " 7 " passes after trim (the untrimmed text is what gets sent),
						// while "0" and "11" are rejected.
						if (input_qty <= 0 || input_qty > old_qty) {
							ToastUtil.showToastShort(mContext,
									"可收货数量必须大于零，小于等于原数量!");
							return;
						}
					}
					// Set before the thread starts so that a fast second tap is refused.
					is_click = true;
					new Thread(submit_high).start();
				}

			}
		});

		// Validates exactly as the high button does, then starts submit instead.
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

						int input_qty;
						int old_qty;
						try {
							input_qty = Integer.parseInt(edit31_str.trim());
							old_qty = Integer.parseInt(canReceiveQty_init);
						} catch (NumberFormatException e) {
							ToastUtil.showToastShort(mContext,
									"可收货数量必须大于零，小于等于原数量!");
							return;
						}

						if (input_qty <= 0 || input_qty > old_qty) {
							ToastUtil.showToastShort(mContext,
									"可收货数量必须大于零，小于等于原数量!");
							return;
						}
					}
					is_click = true;
					new Thread(submit).start();
				}

			}
		});

		// Closes the page without sending anything.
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
		try {
			JSONObject jsonobj = new JSONObject(json);
			currentSuppl_init = jsonobj.getString("currentSuppl");
			// Only the exact string "0" hides the high button; any other value, including an empty
			// one, shows it. If parsing fails before this line, high keeps its layout visibility.
			if ("0".equals(currentSuppl_init)) {
				high.setVisibility(View.GONE);
			} else {
				high.setVisibility(View.VISIBLE);
			}
			ttSheetJitPartId_init = jsonobj.getString("sheetJitPartId");
			String partNo = jsonobj.getString("partNo");
			String supplNo = jsonobj.getString("supplNo");
			canReceiveQty_init = jsonobj.getString("canReceiveQty");
			String note1 = jsonobj.getString("note1");
			String note2 = jsonobj.getString("note2");
			String partName = jsonobj.getString("partName");
			String supplName = jsonobj.getString("supplName");
			String reqQty = jsonobj.getString("reqQty");
			String receiveQty = jsonobj.getString("receiveQty");
			tv11.setText(partNo);
			tv12.setText(supplNo);
			// Writes into the same view as edit31, which sets the input's starting value.
			tv13.setText(canReceiveQty_init);
			tv21.setText(note1);
			tv22.setText(note2);
			tv23.setText(partName);
			tv31.setText(supplName);
			tv32.setText(reqQty);
			tv33.setText(receiveQty);
		} catch (JSONException e) {
			ToastUtil.showToastShort(mContext, "android解析JSON异常!");
		}
	}

}
