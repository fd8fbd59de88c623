/*
 * Shows one stock-detail record, passed in as a JSON string under the "data" extra, and lets the
 * user submit a freeze quantity with a reason. initShow parses the record into on-screen labels
 * and into the quantity strings that the confirm handler later checks. Meanwhile a worker thread
 * fetches the reason list and hands it to mHandler on the main thread, which fills the spinner.
 * Confirm validates the input and starts a second worker whose reply also arrives at mHandler;
 * what 1 marks the reason list and what 2 the submit result. The is_click flag blocks a second
 * submit until that reply is handled.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.HttpActions;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.LogUtil;
import com.calvetor.lingpao.util.StringUtil;
import com.calvetor.lingpao.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockFreezeDetailActivity extends Activity {
	private EditText qty;
	private Button confirm;
	private Button cancle;
	private String json;

	private Context mContext;
	/**
	 * Raw quantity strings copied from the record in initShow; the confirm handler parses them
	 * together with qty_submit from the EditText to bound the freeze amount.
	 */
	private String qty_init;
	private String qty_submit;
	/**
	 * Set before the submit thread starts and cleared on every path of the what 2 branch in
	 * mHandler, so only one submit runs at a time.
	 */
	private Boolean is_click = false;
	private Spinner state;
	private String stockDetailId;
	private String reasonNoInit;
	private String reasonNameInit;
	/**
	 * Reason code and name currently chosen; they follow the spinner, and the code is sent as the
	 * last field of the submit parameters.
	 */
	private String reasonNoSelected;
	private String reasonNameSelected;
	private String hold_qty_init;
	private String preAllocateQty_init;
	/**
	 * Parallel lists: index i of reasonNo and of reasonName come from the same reply element and
	 * match spinner position i.
	 */
	private List<String> reasonNo = new ArrayList<String>();
	private List<String> reasonName = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stockfreezedetail);
		ActivityUtil.activityList.add(this);
		getActionBar().setDisplayHomeAsUpEnabled(false);

		// When the extras bundle has no "data" entry, concatenating with "" gives the text "null".
		// The JSONObject constructor in initShow rejects that, so a toast is shown.
		json = "" + getIntent().getExtras().getString("data");
		System.out.println("StockFreezeDetailActivity:json:" + json);

		mContext = StockFreezeDetailActivity.this;
		// Views must be bound first, because init attaches listeners to them and initShow writes
		// the labels.
		initCompont();
		init();
		initShow();
		// The reason list loads on a background thread; until its reply arrives, reasonNoSelected
		// stays null and a submit is refused.
		initReason();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.show();

		menu.add(0, 0, 0, "库存冻结明细").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	private void initCompont() {
		qty = (EditText) findViewById(R.id.sfd_TextView42);
		confirm = (Button) findViewById(R.id.sfd_Button01);
		cancle = (Button) findViewById(R.id.sfd_Button02);
		state = (Spinner) findViewById(R.id.sfd_state);
	}

	private void init() {
		confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (is_click) {
					ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
					return;
				}

				qty_submit = qty.getText().toString();
				if (StringUtil.isNullOrBlank(qty_submit)) {
					ToastUtil.showToastShort(mContext, "请输入冻结数量");
					return;
				}

				// The Integer.parseInt calls throw NumberFormatException on non-numeric input or
				// on record fields that were never parsed; that case is reported and skipped.
				int qty_init_i, qty_submit_i, hold_qty_init_i, preAllocateQty_init_i;
				try {
					qty_init_i = Integer.parseInt(qty_init);
					qty_submit_i = Integer.parseInt(qty_submit);
					hold_qty_init_i = Integer.parseInt(hold_qty_init);
					preAllocateQty_init_i = Integer.parseInt(preAllocateQty_init);
				} catch (NumberFormatException e) {
					ToastUtil.showToastShort(mContext, "请输入有效的冻结数量");
					return;
				}

				// The allowed range is 0 through qty minus hold minus pre-allocated. For example,
				// qty 10, hold 3 and pre-allocated 2 allow at most 5, so 6 is refused.
				if (qty_submit_i < 0 || qty_submit_i > qty_init_i - hold_qty_init_i - preAllocateQty_init_i) {
					ToastUtil.showToastShort(mContext, "冻结数量必须大于零,小于可用数量!");
					return;
				}

				if (reasonNoSelected == null) {
					ToastUtil.showToastShort(mContext, "请选择冻结原因");
					return;
				}

				// Set only after every check passes, so rejected input leaves the button usable.
				is_click = true;
				new Thread(submit).start();
			}
		});

		cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((Activity) mContext).finish();
			}
		});

	}

	/**
	 * Runs off the main thread and builds one comma-joined params value: user name, record id, the
	 * fixed values 0 and 1, the quantity and the reason code. With quantity 5 and reason R1 it
	 * ends in ",5,R1". The reply string is posted to mHandler as what 2.
	 */
	Runnable submit = new Runnable() {

		@Override
		public void run() {
			Map<String, String> params = new HashMap<String, String>();
			params.put("params", ActivityUtil.userName + "," + stockDetailId + "," + 0 + "," + 1 + "," + qty_submit
					+ "," + reasonNoSelected);
			String jsonStr = HttpUtils.postRequest(HttpActions.commitStockFreezeReason, params);
			Message msgTemp = new Message();
			msgTemp.what = 2;
			msgTemp.obj = jsonStr;
			mHandler.sendMessage(msgTemp);

		}
	};

	private void initReason() {
		new Thread(runnable).start();
	}

	/**
	 * 原因选择
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// Sends an empty parameter map and forwards the reply string to mHandler as what 1.
			Map<String, String> params = new HashMap<String, String>();
			String jsonStr = HttpUtils.postRequest(HttpActions.selStockFreezeReason, params);
			Message msgTemp = new Message();
			msgTemp.what = 1;
			msgTemp.obj = jsonStr;
			mHandler.sendMessage(msgTemp);
		}
	};
	/**
	 * Built during construction on the main thread, so handleMessage runs there and can update the
	 * spinner and toasts for both worker replies.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what==1) {
				// Appending "" turns a null reply into the text "null", which JSONArray rejects;
				// that ends in the catch toast.
				String jsonStr = msg.obj + "";
				LogUtil.i("StockActivity::jsonStr:", "" + jsonStr);
				try {
					JSONArray jsonArray = new JSONArray(jsonStr);
					// ----------------------判定联网状态是否正确-----------------------------------
					JSONObject jsonObject = jsonArray.getJSONObject(0);
					if (jsonObject.has("networkflag") && jsonObject.getBoolean("networkflag")) {
						String note = jsonObject.getString("note");
						ToastUtil.showToastShort(mContext, note);
						return;
					} else {
						Boolean status = jsonObject.getBoolean("status");
						if (status) {// true 联网成功
							// When status is true, every element, including element 0, must hold
							// reasonNo and reasonName. A missing key throws, leaving the lists
							// partly filled and the spinner without an adapter.
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject json = jsonArray.getJSONObject(i);

								reasonNo.add(json.getString("reasonNo"));
								reasonName.add(json.getString("reasonName"));
							}

							ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext,
									android.R.layout.simple_spinner_item, reasonName);
							adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							state.setAdapter(adapter);

							// The first reason is the default, which also satisfies the null check
							// in the confirm handler. An empty list cannot reach this line,
							// because element 0 was already read and added.
							reasonNoSelected = reasonNo.get(0);
							reasonNameSelected = reasonName.get(0);
							int count = adapter.getCount();

							// If a preset reason name is known, the first spinner entry with
							// exactly that name is selected, and its code replaces the default.
							if (!StringUtil.isNullOrBlank(reasonNameInit)) {
								for (int i = 0; i < count; i++) {
									String s = adapter.getItem(i).toString();
									if (reasonNameInit.equals(s)) { // 默认选中
										state.setSelection(i, true);
										reasonNoSelected = reasonNo.get(i);
										reasonNameSelected = reasonName.get(i);
										break;
									}
								}
							}

							// Later user choices keep the selected code and name in step with the
							// spinner position.
							state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
								@Override
								public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

									reasonNoSelected = reasonNo.get(position);
									reasonNameSelected = reasonName.get(position);
								}

								@Override
								public void onNothingSelected(AdapterView<?> parent) {

								}
							});

						} else {// false 联网失败
							String note = jsonObject.getString("note");
							ToastUtil.showToastShort(mContext, note);
						}
					}
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
				}
			}else if(msg.what==2) {
				String jsonStr = msg.obj + "";
				LogUtil.i("StockActivity::jsonStr:", "" + jsonStr);
				// 上传数量
				try {
					JSONArray jsonArray = new JSONArray(jsonStr);
					// ----------------------判定联网状态是否正确-----------------------------------
					JSONObject jsonObject = jsonArray.getJSONObject(0);

					// Every path below clears is_click so confirm can be used again; only a true
					// status also closes the screen.
					if (jsonObject.has("networkflag") && jsonObject.getBoolean("networkflag")) {
						String note = jsonObject.getString("note");
						ToastUtil.showToastShort(mContext, note);
						is_click = false;
						return;
					} else {
						Boolean status = jsonObject.getBoolean("status");
						if (status) {// true 联网成功

							String note = jsonObject.getString("note");
							ToastUtil.showToastShort(mContext, note);

							((Activity) mContext).finish();
							is_click = false;

							return;
						} else {// false 联网失败
							String note = jsonObject.getString("note");
							ToastUtil.showToastShort(mContext, note);
							is_click = false;
							return;
						}
					}
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
					is_click = false;
					return;
				}
			
				
			}
		}

	};

	/**
	 * The locals qty and stockDetailId shadow the fields of the same names, which is why the
	 * record id is copied with this.stockDetailId. getString throws on any missing key, which
	 * leaves the later fields unset and skips the labels.
	 */
	private void initShow() {
		String inboundLoc = null;
		String packageNo = null;
		String partName = null;
		String partNo = null;
		String qty = null;
		String qualityStatus = null;
		String statusName = null;
		String stockDetailId = null;
		String storageNo = null;
		String supplName = null;
		String supplNo = null;

		try {
			JSONObject jsonObject = new JSONObject(json);

			inboundLoc = jsonObject.getString("inboundLoc");// 入库库位
			packageNo = jsonObject.getString("packageNo");// 箱号
			partName = jsonObject.getString("partName");// 名称
			partNo = jsonObject.getString("partNo");// 零件号
			qty = jsonObject.getString("qty");// 数量
			String holdQty = jsonObject.getString("holdQty");// 冻结数量
			String preAllocateQty = jsonObject.getString("preAllocateQty");// 预分配数量
			// These three strings are the ones the confirm handler parses for the
			// available-quantity check.
			qty_init = qty;
			hold_qty_init = holdQty;
			preAllocateQty_init = preAllocateQty;
			qualityStatus = jsonObject.getString("qualityStatus");// 库存质量

			// No reason is preset, so the spinner falls back to its first entry once loaded, and
			// the two reason labels get no text.
			reasonNoInit = null;	//初始没有冻结
			reasonNameInit = null;	//初始没有冻结原因
			reasonNoSelected = reasonNoInit;
			reasonNameSelected = reasonNameInit;

			statusName = jsonObject.getString("statusName");// 分配转态名称
			stockDetailId = jsonObject.getString("stockDetailId");// 库存明细id
			this.stockDetailId = stockDetailId;
			storageNo = jsonObject.getString("storageNo");// 入库单号
			supplName = jsonObject.getString("supplName");// 供应商名称
			supplNo = jsonObject.getString("supplNo");// 供应商代码

			((TextView) findViewById(R.id.sfd_TextView00)).setText(inboundLoc);
			((TextView) findViewById(R.id.sfd_TextView01)).setText(packageNo);
			((TextView) findViewById(R.id.sfd_TextView02)).setText(partName);

			((TextView) findViewById(R.id.sfd_TextView10)).setText(partNo);
			((TextView) findViewById(R.id.sfd_TextView11)).setText(qty);
			((TextView) findViewById(R.id.sfd_TextView12)).setText(qualityStatus);

			((TextView) findViewById(R.id.sfd_TextView20)).setText(reasonNameInit);
			((TextView) findViewById(R.id.sfd_TextView21)).setText(reasonNoInit);
			((TextView) findViewById(R.id.sfd_TextView22)).setText(statusName);

			((TextView) findViewById(R.id.sfd_TextView30)).setText(stockDetailId);
			((TextView) findViewById(R.id.sfd_TextView31)).setText(storageNo);
			((TextView) findViewById(R.id.sfd_TextView32)).setText(supplName);

			((TextView) findViewById(R.id.sfd_TextView40)).setText(supplNo);

		} catch (JSONException e) {
			ToastUtil.showToastShort(mContext, "android解析JSON异常!");
		}
	}
}
