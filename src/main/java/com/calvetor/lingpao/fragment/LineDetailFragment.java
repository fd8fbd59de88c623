/*
 * Shows one line-side task, parsed from a JSON string passed in the arguments under "data1", in a
 * title-less dialog and lets the user confirm it. Confirm posts the current user name and the task
 * id to the operLine action on a worker thread. The reply comes back as a message to initHandler,
 * which parses it, shows its note and, on success, passes the row index to the host activity
 * through DialogListener. The static is_click flag blocks a second submit until a reply has been
 * handled, and initShow must fill taskId before any submit can send it.
 */
package com.calvetor.lingpao.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

public class LineDetailFragment extends DialogFragment {
	private static final String TAG = LineDetailFragment.class.getSimpleName();
	private Button confirm;
	private Button cancle;
	private String json;
	private EditText num;
	private EditText reason;
	private Context mContext;
	private String taskId;
	private int index;
	/**
	 * Static, so it is shared by every instance of this dialog: while one request is in flight,
	 * confirm in any instance only shows a toast. It is cleared once the reply message is handled.
	 */
	public static boolean is_click = false;
	public interface DialogListener {
		public void onDialogPositiveClick(int index,DialogFragment dialog);
		public void onDialogNegativeClick(DialogFragment dialog);
	}
	private DialogListener callback;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.mContext=activity;
		try {
			// The host activity must implement DialogListener; otherwise attaching fails with a
			// ClassCastException carrying the given message.
			callback=(DialogListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException("Calling Fragment must implement CustomRepairItemEditFragment.DialogListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		View v = inflater.inflate(R.layout.fragment_detail_line, null);
		initializeComponent(v);
		Bundle bundle = getArguments();
		// Prefixing "" turns a missing "data1" into the text "null", which JSONObject rejects, so
		// the failure lands in the catch of initShow rather than as a null pointer.
		json = "" + bundle.getString("data1");
		index = bundle.getInt("index");
        // initShow runs before init, so taskId is set before the confirm button can start a
        // submit.
        initShow(v);
		init();
		return v;
	}

	
	private void initializeComponent(View v) {
		confirm = (Button) v.findViewById(R.id.qcd_Button01);
		cancle = (Button) v.findViewById(R.id.qcd_Button02);
		num =(EditText) v.findViewById(R.id.ye_09_e);
		reason = (EditText) v.findViewById(R.id.ye_42);
	}
	private void initShow(View v) {
		try {
			JSONObject jsonobject = new JSONObject(json);
			// getString throws when a key is absent, so one missing field skips every display
			// after it; taskId, read first, is still kept in that case.
			taskId = jsonobject.getString("taskId");
			String sheetPullNo = jsonobject.getString("sheetPullNo");
			String uLocNo = jsonobject.getString("uLocNo");
			String partNo = jsonobject.getString("partNo");
			String receiveQty = jsonobject.getString("receiveQty");
			String deliveryQty = jsonobject.getString("deliveryQty");
			String unit = jsonobject.getString("unit");
			String lineNo = jsonobject.getString("lineNo");
			String locNo = jsonobject.getString("locNo");
			String partName = jsonobject.getString("partName");
			String plantName = jsonobject.getString("plantName");
			String workshopName = jsonobject.getString("workshopName");
			String warehouseName = jsonobject.getString("warehouseName");
			((TextView)v.findViewById(R.id.ye_01)).setText(sheetPullNo);
			((TextView)v.findViewById(R.id.ye_11)).setText(partNo);
			((TextView)v.findViewById(R.id.ye_23)).setText(StringUtil.isNull(partName));
			((TextView)v.findViewById(R.id.ye_02)).setText(plantName);
			((TextView)v.findViewById(R.id.ye_03)).setText(lineNo);
			((TextView)v.findViewById(R.id.ye_04)).setText(workshopName);
			((TextView)v.findViewById(R.id.ye_05)).setText(uLocNo);
			((TextView)v.findViewById(R.id.ye_06)).setText(warehouseName);
			((TextView)v.findViewById(R.id.ye_07)).setText(locNo);
			((TextView)v.findViewById(R.id.ye_08)).setText(deliveryQty);
			((TextView)v.findViewById(R.id.ye_09_t)).setText(receiveQty);
		} catch (JSONException e) {
			ToastUtil.showToastShort(mContext, "android异常");
		}

	}
	private void init() {
		confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				submitB();
			}
		});
		cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
	private void submitB() {
		if (!is_click) {
			is_click = true;
			Thread thread = new Thread(submit);
            thread.start();
		} else {
			ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
		}


	}
	/**
	 * Runs off the main thread; the single "params" value is "userName,taskId", for example
	 * "user1,42".
	 */
	Runnable submit = new Runnable() {

		@Override
		public void run() {
			Map<String, String> params = new HashMap<String, String>();
			params.put("params", ActivityUtil.userName + "," + taskId);
			String strDate = HttpUtils.postRequest(HttpActions.operLine,
					params);
			// Tag 102 is the only tag initHandler reacts to.
			Message message = new Message();
			message.what = 102;
			message.obj = strDate;
			initHandler.sendMessage(message);
		}
	};
	/**
	 * Created with the looper of the thread that builds the fragment, so the reply posted from the
	 * worker thread is handled there, where toasts and the host callback are made.
	 */
	Handler initHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 102) {
				// A null reply becomes "null", which JSONArray rejects; that and an empty array
				// both end in the JSONException catch.
				String jsonStr = "" + msg.obj;
				LogUtil.i(TAG+"submit:" + 102,jsonStr);
				try {
					JSONArray jsonArray = new JSONArray(jsonStr);
				    JSONObject json = jsonArray.getJSONObject(0);
					// When networkflag is true only the note is shown and the host is not called.
					if (json.has("networkflag")&& json.getBoolean("networkflag")) {
							ToastUtil.showToastShort(mContext, json.getString("note"));
					} else {
						if (json.getBoolean("status")) {
							is_click = false;
							ToastUtil.showToastShort(mContext, json.getString("note"));
								// Only a true status reaches the host, with the index received in
								// the arguments so it can act on that row.
								callback.onDialogPositiveClick(index, LineDetailFragment.this);
						} else {
							ToastUtil.showToastShort(mContext, json.getString("note"));
						}
					}
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");

				}
				// Cleared after every tag-102 reply, parse failures included, so the user can
				// retry.
				is_click = false;
			}
		}

	};
}
