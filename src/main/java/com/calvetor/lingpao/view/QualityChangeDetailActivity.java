/*
 * Shows one stock record passed in as JSON, lets the user choose a new quality state, a reason and
 * a quantity, and posts the change to the server. init fills the screen and starts background
 * requests for the state list and the reason list. A single Handler on the UI thread receives
 * their replies: code 100 for states, 101 for reasons and 102 for the submit result. Choosing a
 * state reloads the reasons and clears the chosen reason, so confirm is refused until the reasons
 * arrive. The is_click flag blocks repeat submits until a validation failure or the submit reply
 * clears it.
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
import com.calvetor.lingpao.util.StringUtil;
import com.calvetor.lingpao.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QualityChangeDetailActivity extends Activity {
	private Context mContext;
	private Spinner selectState, reason;
	private Button confirm, cancle;
	private EditText quantityEdit;
	/**
	 * reasonName and reasonNo are parallel lists: the same index gives the label shown in the
	 * reason spinner and the code that is sent.
	 */
	private List<String> reasonName = new ArrayList<String>();
	private List<String> reasonNo = new ArrayList<String>();
	private String json, selectedValueInit, selectedReasonName = null,
			selectedReasonNo = null, userName, qty, qtyAfter, tmWhmStockDetailId, selectedva;
	/**
	 * selectValue holds state codes and selectva holds the matching state labels, index for index,
	 * in the order the state reply listed them.
	 */
	private List<String> selectValue = new ArrayList<String>();
	private List<String> selectva = new ArrayList<String>();
	/**
	 * Code of the currently selected quality state; init sets it to the record's original state,
	 * and initReason sends it as its request parameter.
	 */
	private String selectedValue = "-1";
	private ArrayAdapter<String> adapter;
	private boolean is_click = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qualitychangedetail);
		ActivityUtil.activityList.add(this);
		getActionBar().setDisplayHomeAsUpEnabled(false);
		// Prefixing an empty string turns a missing "data" value into the text "null", which init
		// then fails to parse and reports with its error toast.
		json = "" + getIntent().getExtras().getString("data");
		System.out.println("QualityChangeDetailActivity:json:" + json);
		mContext = this;
		// initCompont must run before init, because the reason replies fill the adapter it
		// creates; initButton runs after init, because its click handler reads quantityEdit, which
		// init assigns.
		initCompont();
		init();
		initButton();
		getUserName();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.show();
		menu.add(0, 0, 0, "质量状态变更详情").setShowAsAction(
				MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	private void getUserName() {
		userName = ActivityUtil.userName;
	}

	private void initCompont() {
		selectState = (Spinner) findViewById(R.id.qcd_state);
		reason = (Spinner) findViewById(R.id.qcd_reason);
		confirm = (Button) findViewById(R.id.qcd_Button01);
		cancle = (Button) findViewById(R.id.qcd_Button02);
		adapter = new ArrayAdapter<String>(mContext,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		reason.setAdapter(adapter);
	}

	private void initButton() {
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (is_click == true) {
					ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
					return;
				}
				// Set before validation; every rejected branch clears it again, and on a valid
				// entry it stays set until the submit reply is handled.
				is_click = true;
				String qtyAfterTemp = quantityEdit.getText().toString();
				int qtyAf;
				try {
					// For example, with qty "10" an entry of "12" fails the upper-bound check,
					// while "0", "" or "abc" all end up as 0 and fail the first check.
					qtyAf = Integer.parseInt(qtyAfterTemp);
				} catch (NumberFormatException e) {
					// empty or non-numeric input is rejected like a zero quantity
					qtyAf = 0;
				}
				int qt = Integer.parseInt(qty);
				if (qtyAf <= 0) {
					ToastUtil.showToastShort(mContext, "变更数量必须大于0");
					quantityEdit.setText("");
					is_click = false;
				} else if (qtyAf > qt) {
					ToastUtil.showToastShort(mContext, "变更数量必须小于等于界面中的数量");
					quantityEdit.setText("");
					is_click = false;
				} else if (selectedValueInit.equals(selectedValue)) {
					ToastUtil.showToastShort(mContext, "变更状态不能与原质量状态相同!");
					quantityEdit.setText("");
					is_click = false;
				} else if (StringUtil.isNullOrBlank(selectedReasonNo)) {
					ToastUtil.showToastShort(mContext, "请选择变更原因!");
					quantityEdit.setText("");
					is_click = false;
				} else {
					// Stored in a field because the submit Runnable reads it on its own thread.
					qtyAfter = qtyAfterTemp;
					new Thread(submit).start();
				}
			}
		});
		cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((Activity) mContext).finish();
			}
		});
	}

	private void init() {
		try {
			JSONObject jo = new JSONObject(json);
			String inboundLoc = jo.getString("inboundLoc");
			// The value is discarded, but getString throws if the key is absent, so "note" and
			// "status" must still be in the JSON.
			jo.getString("note");
			String packageNo = jo.getString("packageNo");
			String partName = jo.getString("partName");
			String partNo = jo.getString("partNo");
			String posNo = jo.getString("posNo");
			qty = jo.getString("qty");
			String qualityStatus = jo.getString("qualityStatus");
			String statusName = jo.getString("statusName");
			jo.getString("status");
			tmWhmStockDetailId = jo.getString("stockDetailId");
			String supplName = jo.getString("supplName");
			String supplNo = jo.getString("supplNo");
			((TextView) findViewById(R.id.qcd_TextView00)).setText(tmWhmStockDetailId);
			((TextView) findViewById(R.id.qcd_TextView01)).setText(packageNo);
			((TextView) findViewById(R.id.qcd_TextView10)).setText(partNo);
			((TextView) findViewById(R.id.qcd_TextView11)).setText(partName);
			((TextView) findViewById(R.id.qcd_TextView12)).setText(posNo);
			((TextView) findViewById(R.id.qcd_TextView20)).setText(inboundLoc);
			((TextView) findViewById(R.id.qcd_TextView21)).setText(supplName);
			((TextView) findViewById(R.id.qcd_TextView22)).setText(supplNo);
			quantityEdit = (EditText) findViewById(R.id.qcd_TextView30);
			quantityEdit.setText(qty);
			// Until the state list arrives, the selection is the record's own state, so the first
			// reason request asks for that state's reasons.
			selectedva = statusName;
			selectedValue = qualityStatus;
			selectedValueInit = qualityStatus;
		} catch (JSONException e) {
			ToastUtil.showToastShort(mContext, "android异常");
		}
		// Both requests run at once; the reason request captures selectedValue when it starts, and
		// its reply is checked against the current state in the handler.
		new Thread(initReason).start();
		new Thread(initState).start();
	}

	Runnable initState = new Runnable() {
		@Override
		public void run() {
			Map<String, String> map = new HashMap<String, String>();
			// The state list request sends an empty params value.
			map.put("params", "");
			String connResult = HttpUtils
					.postRequest(HttpActions.qualityChangeStateInit, map);
			Message msg = new Message();
			msg.what = 100;
			msg.obj = connResult;
			initHandler.sendMessage(msg);
		}
	};

	Runnable initReason = new Runnable() {
		@Override
		public void run() {
			Map<String, String> map = new HashMap<String, String>();
			// The state code is copied before the request and sent along in the message bundle, so
			// a reply can be matched to the state it was fetched for.
			String value = selectedValue;
			map.put("params", value);
			String connResult = HttpUtils.postRequest(
					HttpActions.qualityChangeueryReason, map);
			Message msg = new Message();
			msg.what = 101;
			msg.obj = connResult;
			msg.getData().putString("value", value);
			initHandler.sendMessage(msg);
		}
	};
	
	Runnable submit = new Runnable() {
		@Override
		public void run() {
			Map<String, String> map = new HashMap<String, String>();
			// The server gets one comma-joined string: user name, stock detail id, new quantity,
			// state code and reason code, in that order.
			map.put("params",userName + "," + tmWhmStockDetailId + "," + qtyAfter + "," +
							selectedValue + "," + selectedReasonNo);
			String connResult = HttpUtils.postRequest(HttpActions.qualityChangeSubmit, map);
			Message msg = new Message();
			msg.what = 102;
			msg.obj = connResult;
			initHandler.sendMessage(msg);
		}
	};

	/**
	 * Built as an activity field, so it is bound to the main thread's Looper and its branches may
	 * touch views.
	 */
	Handler initHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 100) {
				String json = ("" + msg.obj);
				System.out.println("QualityChangeActivity:json:" + json);
				JSONArray array_name;
				try {
					// Every reply is a JSON array; if its first element has networkflag set to
					// true, the reply carries only an error note to show.
					JSONObject jo = new JSONArray(json).getJSONObject(0);
					if (jo.has("networkflag")
							&& jo.getBoolean("networkflag") == true) {
						String note = jo.getString("note");
						ToastUtil.showToastShort(mContext, note);
					} else {
						array_name = new JSONArray(json);
						for (int i = 0; i < array_name.length(); i++) {
							JSONObject jo_inside = (JSONObject) array_name
									.get(i);
							String name = jo_inside.getString("name");
							String value = jo_inside.getString("value");
							selectva.add(name);
							selectValue.add(value);
						}
						ArrayAdapter<String> adapter = new ArrayAdapter<String>(
								mContext, android.R.layout.simple_spinner_item);
						adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						// A new adapter is made here for the states; the activity-level adapter
						// stays with the reason spinner.
						selectState.setAdapter(adapter);
						adapter.addAll(selectva);
						// The first state in the reply becomes the current one; the loop below
						// finds its position, selects it, and reloads the reasons for it.
						selectedValue = selectValue.get(0);
						selectedva = selectva.get(0);
						final int size = adapter.getCount();
						for (int i = 0; i < size; i++) {
							String item = adapter.getItem(i).toString();
							if (selectedva.equals(item)) {
								selectState.setSelection(i, true);
								selectedValue = selectValue.get(i);
								selectedva = selectva.get(i);
								new Thread(initReason).start();
								// Clearing the reason code makes confirm refuse until the reason
								// reply for this state sets a new one.
								selectedReasonNo = null;
								break;
							}
						}
						selectState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							@Override
							public void onItemSelected(AdapterView<?> parent,
									View view, int position, long id) {
								// Each selection change, including a re-selection the spinner
								// reports, starts a new reason request for that state.
								selectedValue = selectValue.get(position);
								selectedva = selectva.get(position);
								new Thread(initReason).start();
								selectedReasonNo = null;
							}
							@Override
							public void onNothingSelected(AdapterView<?> arg0) {
								
							}
						});
					}
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
				}
			} else if (msg.what == 101) {
				// A reply for a state that is no longer selected is ignored.
				if (!selectedValue.equals(msg.getData().getString("value"))) {
					return;
				}
				String json = ("" + msg.obj);
				System.out.println("QualityChangeActivity:Reason:json:" + json);
				JSONArray array_name;
				try {
					JSONObject jo = new JSONArray(json).getJSONObject(0);
					if (jo.has("networkflag")
							&& jo.getBoolean("networkflag") == true) {
						String note = jo.getString("note");
						ToastUtil.showToastShort(mContext, note);
					} else {
						array_name = new JSONArray(json);
						// The lists are rebuilt from scratch so indexes stay aligned with the
						// refreshed spinner items.
						reasonName.clear();
						reasonNo.clear();
						for (int i = 0; i < array_name.length(); i++) {
							JSONObject jo_inside = (JSONObject) array_name.get(i);
							String reasonNa = jo_inside.getString("reasonName");
							String reasonN = jo_inside.getString("reasonNo");
							reasonName.add(reasonNa);
							reasonNo.add(reasonN);
						}
						if (adapter != null) {
							adapter.clear();
						}
						adapter.addAll(reasonName);
						reason.setSelection(0);
						// The first reason is preselected, matching setSelection(0), so a valid
						// reason code exists even if the user never opens the spinner.
						selectedReasonName = reasonName.get(0);
						selectedReasonNo =reasonNo.get(0);
						reason.setVisibility(View.VISIBLE);
						// The listener is replaced on every reason reply; it reads the lists by
						// position, which works because they were just rebuilt in spinner order.
						reason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							@Override
							public void onItemSelected(AdapterView<?> parent,
									View view, int position, long id) {
								selectedReasonName = reasonName.get(position);
								selectedReasonNo = reasonNo.get(position);
							}
							@Override
							public void onNothingSelected(AdapterView<?> arg0) {
							}
						});
					}
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
				}
			} else if (msg.what == 102) {
				String json = ("" + msg.obj);
				System.out.println("QualityChangeActivity:Submit:json:" + json);
				try {
					JSONObject jo = new JSONArray(json).getJSONObject(0);
					if (jo.has("networkflag")
							&& jo.getBoolean("networkflag") == true) {
						String note = jo.getString("note");
						ToastUtil.showToastShort(mContext, note);
					} else {
						// On true the activity closes after the note is shown; on false only the
						// note is shown and the form stays open for another try.
						Boolean status = jo.getBoolean("status");
						if (status) {
							is_click = false;
							String note = jo.getString("note");
							ToastUtil.showToastShort(mContext, note);
							((Activity) mContext).finish();
						}else {
							String note = jo.getString("note");
							ToastUtil.showToastShort(mContext, note);
						}
					}
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
				}
				// Runs after every submit reply, including network and parse errors, so the
				// confirm button works again.
				is_click = false;
			}
		}
	};
}
