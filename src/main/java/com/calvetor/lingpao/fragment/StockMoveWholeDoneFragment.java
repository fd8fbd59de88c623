/*
 * Shows one stock record in a dialog and submits a move of its whole current quantity to a target
 * location the user types in. The record comes as a JSON string in the "data" argument, and
 * initShow copies its fields into text views. Confirm reads the target and reason, sets the static
 * is_click guard and starts submit on a worker thread. submit posts to the stockMove action and
 * hands the reply to mHandler as what 2. mHandler runs on the thread that built the fragment,
 * shows the server note, dismisses on success and clears is_click.
 */
package com.calvetor.lingpao.fragment;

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
import com.calvetor.lingpao.view.StockMoveActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockMoveWholeDoneFragment extends DialogFragment {
	private final String TAG = StockMoveWholeDoneFragment.class.getSimpleName();
	private String json;
	private EditText gNooo;
	private String reason;
	private String tmWhmStockDetailId;
	private String gNoo, qty, qty_submit;
	private Button confirm, cancle;
	private Context mContext;
	private List<String> reasonNo = new ArrayList<String>();
	private List<String> reasonName = new ArrayList<String>();
	private String stockDetailId, reasonNameInit, reasonNoInit, reasonNoSelected, reasonNameSelected,gNO;
	/**
	 * Static, so it is shared by every instance of this dialog; it is true from a confirm tap
	 * until mHandler handles that request's what 2 reply.
	 */
	public static Boolean is_click = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The dialog width is 85% of the screen, e.g. 1080 px gives (int) 918.0 = 918, and the
		// height wraps its content.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		Window window = getDialog().getWindow();
		window.setLayout((int) (dm.widthPixels * 0.85),
				WindowManager.LayoutParams.WRAP_CONTENT);

		View layout = inflater.inflate(R.layout.fragment_stockmovewholedone,
				container, false);
		Bundle mArgs = getArguments();

		// Prefixing "" turns a missing argument into the text "null", which new JSONObject rejects
		// in initShow, so the user gets a toast instead of a crash.
		json = "" + mArgs.getString("data");
		System.out.println("stockmovedetaildone:" + json);
		// Set before initShow because initShow's parse-error toast needs it.
		mContext = getActivity();


		// initCompont must run before init, which attaches listeners to confirm and cancle.
		initCompont(layout);
		init();
		initShow(layout);
		initReason();
		// Clears the host activity's own static is_click flag each time this dialog builds its
		// view.
		StockMoveActivity.is_click = false;
		return layout;
	}

	private void initCompont(View layout) {
		gNooo = (EditText) layout.findViewById(R.id.qcd_TextView41);
		confirm = (Button) layout.findViewById(R.id.qcd_Button01);
		cancle = (Button) layout.findViewById(R.id.qcd_Button02);
	}

	private void init() {

		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (is_click) {
					ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
				} else {
					gNoo = gNooo.getText().toString();

					// A blank target location only shows a toast; no request is made and is_click
					// stays false.
					if (StringUtil.isNullOrBlank(gNoo)) {
						ToastUtil.showToastShort(mContext, "请输入目标库位!");
					} else {
						// the reason field lives in the dialog layout, not in the clicked button
						reason = ((EditText) getView().findViewById(R.id.qcd_TextView50)).getText().toString();

						// Set before the thread starts so a second tap while the request is
						// pending is refused.
						is_click = true;
						new Thread(submit).start();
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
			// The record's tmWhmStockId becomes the third field of the submitted params.
			tmWhmStockDetailId = json_array_obj.getString("tmWhmStockId");
			String pNo = json_array_obj.getString("pNo");
			String gNo = json_array_obj.getString("gNo");
			String curQty = json_array_obj.getString("curQty");
			// qty_submit is always the record's curQty, so the whole current quantity is moved.
			qty = qty_submit = curQty;
			String preAllocateQty = json_array_obj.getString("preAllocateQty");
			String qualityQty = json_array_obj.getString("qualityQty");
			String holdQty = json_array_obj.getString("holdQty");
			String nameC = json_array_obj.getString("nameC");

			TextView tv0 = (TextView) layout.findViewById(R.id.qcd_TextView00);
			TextView tv1 = (TextView) layout.findViewById(R.id.qcd_TextView01);
			TextView tv2 = (TextView) layout.findViewById(R.id.qcd_TextView02);
			TextView tv10 = (TextView) layout.findViewById(R.id.qcd_TextView10);
			TextView tv11 = (TextView) layout.findViewById(R.id.qcd_TextView11);
			TextView tv12 = (TextView) layout.findViewById(R.id.qcd_TextView12);
			TextView tv20 = (TextView) layout.findViewById(R.id.qcd_TextView20);
			TextView tv21 = (TextView) layout.findViewById(R.id.qcd_TextView21);

			tv0.setText(tmWhmStockDetailId);
			tv1.setText(pNo);
			tv2.setText(gNo);
			tv10.setText(curQty);
			tv11.setText(preAllocateQty);
			tv12.setText(qualityQty);
			tv20.setText(holdQty);
			tv21.setText(nameC);
		} catch (JSONException e) {
			ToastUtil.showToastShort(mContext, "android解析JSON异常!");
		}
	}


	private void initReason() {

	}

	Runnable submit = new Runnable() {
		public void run() {
			// params holds one comma-joined string: userName,0,id,qty,target,reason, e.g.
			// "u1,0,77,10,A-01,late".
			Map<String, String> params = new HashMap<String,String>();
			String ret = null;
			params.put("params",
					ActivityUtil.userName + "," + "0" + ","
							+ tmWhmStockDetailId + "," + qty_submit + ","
							+ gNoo + "," + reason);
			ret = HttpUtils.postRequest(HttpActions.stockMove,params);

			// The reply goes through mHandler because views and toasts must be touched on the UI
			// thread.
			Message msg = new Message();
			msg.what = 2;
			msg.obj = ret;
			mHandler.sendMessage(msg);
		}
	};

	Runnable runnable = new Runnable() {
		public void run() {
			String ret = null;
			// Posts with null params and reports the reply as what 1.
			ret = HttpUtils.postRequest(HttpActions.selStockFreezeReason, null);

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
			// For what 1 the first array element is checked for a network or status failure, and
			// its note is shown.
			if (msg.what == 1) {
				// A null reply becomes "null", which new JSONArray rejects, so the catch shows the
				// parse toast.
				msg.obj = "" + msg.obj;
				LogUtil.i("StockActivity::jsonStr:", msg.obj + "");
				try {
					JSONArray json_array = new JSONArray(msg.obj + "");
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
						}
					}

				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
					return;
				}
			}
			else if (msg.what == 2){
				msg.obj = "" + msg.obj;
				LogUtil.i(TAG, msg.obj + "");
				try {
					JSONArray json_array = new JSONArray(msg.obj + "");
					JSONObject json_array_obj = json_array.getJSONObject(0);
					// networkflag is tested before status; a missing status key throws and lands
					// in the catch.
					if (json_array_obj.has("networkflag")
							&& json_array_obj.getBoolean("networkflag")) {
						ToastUtil.showToastShort(mContext,
								json_array_obj.getString("note"));
						// Each exit of the what 2 branch clears is_click so that the user can
						// confirm again.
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
							// Only a successful status closes the dialog.
							dismiss();
							is_click = false;
							return ;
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
