/*
 * Shows one frozen stock detail in a dialog and submits an unfreeze of a quantity the user enters,
 * tagged with a reason chosen from a spinner. onCreateView fills the views from the JSON "data"
 * argument, then initReason starts runnable on a worker thread to fetch the reason list.
 * runnable's reply reaches mHandler as what 1, which fills the spinner and keeps reasonNoSelected
 * in step with the choice. Confirm checks the quantity against holdQty, sets the static is_click
 * guard and runs submit on a worker thread. submit's reply reaches mHandler as what 2, and on
 * success the host activity is finished.
 */
package com.calvetor.lingpao.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.calvetor.lingpao.view.StockUnFreezeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockUnFreezeDetailFragment extends DialogFragment {
	private String json;
	private EditText qty_edit;
	private Button confirm, cancle;
	private Context mContext;
	private Spinner state;
	private List<String> reasonNo = new ArrayList<String>();
	private List<String> reasonName = new ArrayList<String>();
	/**
	 * reasonNameInit and reasonNoInit are set to null in initShow, so the spinner starts on the
	 * first reason from the server.
	 */
	private String reasonNameInit, reasonNoInit, reasonNoSelected,
			reasonNameSelected, qty_init, qty_submit, hold_qty_init,
			stockDetailId;
	/**
	 * Static and shared by all instances; it is true while a submit is pending and cleared on each
	 * outcome of the what 2 reply.
	 */
	public static Boolean is_click = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Width is 85% of the screen, e.g. 720 px gives 612, and the height wraps its content.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		Window window = getDialog().getWindow();
		window.setLayout((int) (dm.widthPixels * 0.85),
				WindowManager.LayoutParams.WRAP_CONTENT);

		View layout = inflater.inflate(R.layout.fragment_stockunfreezedetail,
				container, false);
		Bundle mArgs = getArguments();

		// A missing argument becomes "null", which fails the JSON parse in initShow and shows a
		// toast.
		json = "" + mArgs.getString("data");
		System.out.println("QualityChangeDetailActivity:json:" + json);
		mContext = getActivity();


		// initShow runs before initReason, so the reply that fills the spinner can only arrive
		// after the initial reason fields are set.
		initCompont(layout);
		init();
		initShow(layout);
		initReason();
		// Clears the host activity's own static is_click flag when this dialog builds its view.
		StockUnFreezeActivity.is_click = false;
		return layout;
	}

	private void initCompont(View layout) {
		qty_edit = (EditText) layout.findViewById(R.id.sfd_TextView42);
		confirm = (Button) layout.findViewById(R.id.sfd_Button01);
		cancle = (Button) layout.findViewById(R.id.sfd_Button02);
		state = (Spinner) layout.findViewById(R.id.sfd_state);
	}

	private void init() {

		confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (is_click) {
					ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
				} else {

					// Kept as text; it is sent in this exact form once it passes the checks below.
					qty_submit = qty_edit.getText().toString();

					if (StringUtil.isNullOrBlank(qty_submit)) {
						ToastUtil.showToastShort(mContext, "请输入解冻数量");
					} else {
						// A non-numeric entry in qty_submit, or a non-numeric or missing qty or
						// holdQty, shows a toast and nothing is submitted.
						// int_qty_init is parsed but not used in the check.
						int int_qty_init, int_qty_submit, int_hold_qty_init;
						try {
							int_qty_init = Integer.parseInt(qty_init);
							int_qty_submit = Integer.parseInt(qty_submit);
							int_hold_qty_init = Integer.parseInt(hold_qty_init);
						} catch (NumberFormatException e) {
							ToastUtil.showToastShort(mContext, "解冻数量无效!");
							return;
						}
						// Accepted range is 0 to holdQty inclusive: with holdQty 5, entries 0 and
						// 5 are submitted, while -1 and 6 only show a toast.
						if (int_qty_submit < 0
								|| int_qty_submit > int_hold_qty_init) {
							ToastUtil.showToastShort(mContext,
									"解冻数量必须大于零,小于冻结数量!");
						} else {
							// Set before the thread starts so taps while the request is pending
							// are refused.
							is_click = true;
							new Thread(submit).start();
						}
					}
				}
			}
		});
		cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * 初始化显示
	 */
	private void initShow(View layout) {
		try {
			JSONObject json_array_obj = new JSONObject(json);
			String inboundLoc = json_array_obj.getString("inboundLoc");
			String packageNo = json_array_obj.getString("packageNo");
			String partName = json_array_obj.getString("partName");
			String partNo = json_array_obj.getString("partNo");
			String qty = json_array_obj.getString("qty");
			String holdQty = json_array_obj.getString("holdQty");
			// Both are kept as strings and parsed only on confirm; if the JSON failed earlier they
			// stay null, parseInt(null) throws NumberFormatException, and the toast is shown.
			qty_init = qty;
			hold_qty_init = holdQty;
			String qualityStatus = json_array_obj.getString("qualityStatus");
			String reason_name = null;
			reasonNameInit = reason_name;
			String reason_no = null;
			reasonNoInit = reason_no;
			// reasonNoSelected stays null until the reason list arrives in mHandler.
			reasonNoSelected = reasonNoInit;
			reasonNameSelected = reasonNameInit;
			String statusName = json_array_obj.getString("statusName");
			stockDetailId = json_array_obj.getString("stockDetailId");
			String storageNo = json_array_obj.getString("storageNo");
			String supplName = json_array_obj.getString("supplName");
			String supplNo = json_array_obj.getString("supplNo");

			TextView tv0 = (TextView) layout.findViewById(R.id.sfd_TextView00);
			TextView tv1 = (TextView) layout.findViewById(R.id.sfd_TextView01);
			TextView tv2 = (TextView) layout.findViewById(R.id.sfd_TextView02);
			TextView tv3 = (TextView) layout.findViewById(R.id.sfd_TextView10);
			TextView tv4 = (TextView) layout.findViewById(R.id.sfd_TextView11);
			TextView tv5 = (TextView) layout.findViewById(R.id.sfd_TextView12);
			TextView tv6 = (TextView) layout.findViewById(R.id.sfd_TextView20);
			TextView tv7 = (TextView) layout.findViewById(R.id.sfd_TextView21);
			TextView tv8 = (TextView) layout.findViewById(R.id.sfd_TextView22);
			TextView tv9 = (TextView) layout.findViewById(R.id.sfd_TextView30);
			TextView tv10 = (TextView) layout.findViewById(R.id.sfd_TextView31);
			TextView tv11 = (TextView) layout.findViewById(R.id.sfd_TextView32);

			TextView reason_tv = (TextView) layout.findViewById(R.id.sfd_TextView40);

			tv0.setText(inboundLoc);
			tv1.setText(packageNo);
			tv2.setText(partName);
			tv3.setText(partNo);
			tv4.setText(qty);
			tv5.setText(qualityStatus);
			// A null text makes the TextView show nothing.
			tv6.setText(reason_name);
			tv7.setText(reason_no);
			tv8.setText(statusName);
			tv9.setText(stockDetailId);
			tv10.setText(storageNo);
			tv11.setText(supplName);

			reason_tv.setText(supplNo);

		} catch (JSONException e) {
			ToastUtil.showToastShort(mContext, "android解析JSON异常!");
		}
	}

	private void initReason() {
		// The list loads off the UI thread; the spinner is filled later by mHandler's what 1
		// branch.
		new Thread(runnable).start();
	}

	Runnable submit = new Runnable() {
		public void run() {
			Map<String, String> params = new HashMap<String, String>();
			String ret = null;
			// params holds one comma-joined string: userName,stockDetailId,1,1,qty,reasonNo, e.g.
			// "u1,42,1,1,3,R01".
			params.put(
					"params",
					ActivityUtil.userName + "," + stockDetailId + "," + "1"
							+ "," + "1" + "," + qty_submit + ","
							+ reasonNoSelected);
			ret = HttpUtils
					.postRequest(HttpActions.commitStockFreezeReason, params);

			Message msg = new Message();
			msg.what = 2;
			msg.obj = ret;
			mHandler.sendMessage(msg);
		}
	};

	Runnable runnable = new Runnable() {
		public void run() {
			// An empty map is posted, and the reply is sent to mHandler as what 1.
			HashMap<String, String> params = new HashMap<String, String>();
			String ret = null;
			ret = HttpUtils.postRequest(HttpActions.selStockFreezeReasonT,
					params);

			Message msg = new Message();
			msg.what = 1;
			msg.obj = ret;
			mHandler.sendMessage(msg);
		}
	};

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				msg.obj = "" + msg.obj;
				LogUtil.i("StockActivity::jsonStr:", msg.obj + "");
				try {
					JSONArray json_array = new JSONArray(msg.obj + "");
					// Only the first element carries the networkflag and status checks; a missing
					// status key throws into the catch.
					JSONObject json_array_obj = json_array.getJSONObject(0);
					if (json_array_obj.has("networkflag")
							&& json_array_obj.getBoolean("networkflag")) {
						ToastUtil.showToastShort(mContext,
								json_array_obj.getString("note"));
						return;
					} else {
						if (json_array_obj.getBoolean("status") == false) {
							ToastUtil.showToastShort(mContext,
									json_array_obj.getString("note"));
							return;
						} else {
							// Each element adds one entry to both lists, so index i in reasonNo
							// matches index i in reasonName; a missing key partway through leaves
							// earlier entries added and shows the parse toast.
							for (int i = 0; i < json_array.length(); i++) {
								json_array_obj = json_array.getJSONObject(i);
								String reasonNo_temp = json_array_obj
										.getString("reasonNo");
								String reasonName_temp = json_array_obj
										.getString("reasonName");
								reasonNo.add(reasonNo_temp);
								reasonName.add(reasonName_temp);
							}
							// The adapter shows reasonName, so a spinner position maps straight to
							// the same index in reasonNo.
							ArrayAdapter<String> adapter = new ArrayAdapter<String>(
									mContext,
									android.R.layout.simple_spinner_item,
									reasonName);
							adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							state.setAdapter(adapter);
							// The list has at least one entry, since element 0 was already read,
							// so index 0 is valid as the default.
							reasonNoSelected = reasonNo.get(0);
							reasonNameSelected = reasonName.get(0);
							int count = adapter.getCount();
							// Preselects the entry whose name equals reasonNameInit; with a null
							// name this is skipped.
							if (reasonNameInit != null) {
								for (int i = 0; i < count; i++) {
									String value_item = adapter.getItem(i)
											.toString();
									if (reasonNameInit.equals(value_item)) {
										state.setSelection(i, true);
										reasonNoSelected = reasonNo.get(i);
										reasonNameSelected = reasonName.get(i);
										break;
									}
								}
							}
							// Keeps reasonNoSelected, which submit sends, in step with the user's
							// spinner choice.
							state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
								@Override
								public void onItemSelected(
										AdapterView<?> parent, View view,
										int position, long id) {
									reasonNoSelected = reasonNo.get(position);
									reasonNameSelected = reasonName
											.get(position);
								}

								@Override
								public void onNothingSelected(
										AdapterView<?> parent) {

								}

							});
						}
					}

				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
					return;
				}
			} else if (msg.what == 2) {
				// For what 2 the first element decides the outcome, and its note is shown in every
				// case.
				msg.obj = "" + msg.obj;
				LogUtil.i("StockActivity::jsonStr:", msg.obj + "");
				try {
					JSONArray json_array = new JSONArray(msg.obj + "");
					JSONObject json_array_obj = json_array.getJSONObject(0);
					if (json_array_obj.has("networkflag")
							&& json_array_obj.getBoolean("networkflag")) {
						ToastUtil.showToastShort(mContext,
								json_array_obj.getString("note"));
						// Each exit of this branch clears is_click so that confirm works again.
						is_click = false;
						return;
					} else {
						if (json_array_obj.getBoolean("status") == false) {
							ToastUtil.showToastShort(mContext,
									json_array_obj.getString("note"));
							is_click = false;
							return;
						} else {
							ToastUtil.showToastShort(mContext,
									json_array_obj.getString("note"));
							((Activity) mContext).finish();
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
}
