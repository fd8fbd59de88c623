/*
 * Shows a picking task, received as a serialized ReturnPdaSortinginfo under "data", in a
 * title-less dialog. Creating the view starts a background selpickingid request, and its reply
 * decides whether the target storage location must be typed and matched or is only displayed.
 * Confirm checks that entry when required, then posts the user name, task number, task id and a
 * fixed "1" to selpickingsubmit on a worker thread. Both replies return to mHandler by message tag
 * (1 for the check, 3 for the submit). A successful submit dismisses the dialog and notifies the
 * host, and the static is_click flag stops a second submit until the reply arrives.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.entity.ReturnPdaSortinginfo;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.HttpActions;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.LogUtil;
import com.calvetor.lingpao.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PickingDetailFragment extends DialogFragment {
	private Button confirm;
	private Button cancle;
	private ReturnPdaSortinginfo json;
	private String taskNo;
	private String ttTaskId;
	private Context mContext;
	private View layout;
	private String storageNo;
	private String partId;
	/**
	 * Starts true, so until the check reply arrives, and whenever that reply fails to parse or
	 * reports a network problem, confirm demands that the typed location equal storageNo.
	 */
	private Boolean is_storageNo = true;
	/**
	 * Static, so it is shared by every instance; it is set when a submit thread starts and cleared
	 * only after that submit's tag-3 reply.
	 */
	public static Boolean is_click = false;
	
	public interface DialogListener {
		public void onDialogPositiveClick();
		public void onDialogNegativeClick(DialogFragment dialog);
	}
	private DialogListener callback;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.mContext=activity;
		try {
			// The host activity must implement DialogListener, or attaching fails with a
			// ClassCastException.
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
		 layout = inflater.inflate(R.layout.fragment_picking, null);
		   // 判断layout对象是否已经有了父容器
        ViewGroup parent = (ViewGroup) layout.getParent();
        if (parent != null) {
            // 清除父容器
            parent.removeView(layout);
        }
		// getSerializable returns null when "data" is absent, which would make initShow fail on
		// its first getter.
		Bundle bundle = getArguments();
		json = (ReturnPdaSortinginfo) bundle.getSerializable("data");
		initializeComponent(layout);
		initShow(layout);
		init(layout);
		// Runs after the views and listeners exist, because its reply removes and fills views in
		// the already inflated layout.
		check();
		return layout;
	}

	private void check() {
		Thread thread = new Thread(runnable);
		thread.start();
	}
	
	private void initializeComponent(View v) {
		confirm = (Button) v.findViewById(R.id.p_Button01);
		cancle = (Button) v.findViewById(R.id.p_Button02);
	}
	private void initShow(View v) {
			taskNo = json.getTaskNo();
			ttTaskId=json.getTtTaskId();
			String partNo = json.getPartNo();
			String partName = json.getPartName();
			String supplNo = json.getSupplNo();
			String supplName = json.getSupplName();
			String qty = json.getQty();
			String inboundLoc = json.getInboundLoc();
			String packageNo = json.getPackageNo();
			String taskStatus = json.getTaskStatus();
			String statusName = json.getStatusName();
			String ulocNo = json.getUlocNo();
			storageNo = json.getStorageNo();
			Button button=(Button) v.findViewById(R.id.p_Button01);
			// Any other status keeps the label the layout gives the button.
			if ("15".equals(taskStatus)) {
				button.setText("出库");
			} else if ("10".equals(taskStatus)) {
				button.setText("拣货");
			}
				((TextView)v.findViewById(R.id.p_textView11)).setText(taskNo);
				((TextView)v.findViewById(R.id.p_textView21)).setText(partNo);
				((TextView)v.findViewById(R.id.p_textView22)).setText(partName);
				((TextView)v.findViewById(R.id.p_textView23)).setText(supplNo);
				((TextView)v.findViewById(R.id.p_textView31)).setText(supplName);
				((TextView)v.findViewById(R.id.p_textView32)).setText(qty);
				((TextView)v.findViewById(R.id.p_textView33)).setText(inboundLoc);
				((TextView)v.findViewById(R.id.p_textView41)).setText(packageNo);
				((TextView)v.findViewById(R.id.p_textView43)).setText(statusName);
				((TextView)v.findViewById(R.id.p_textView51)).setText(ulocNo);
				((TextView)v.findViewById(R.id.p_textView52)).setText(storageNo);
	}
	private void init(View v) {
		confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// When the check reply turned this off, the edit field has already been removed
				// from the layout, so it is read only while this is true.
				if (is_storageNo) {
					String storage = ((EditText) layout
							.findViewById(R.id.p_editText61)).getText()
							.toString();
					// storage is on the left, so a null storageNo from the entity fails the
					// comparison instead of throwing.
					if (!storage.equals(storageNo)) {
						ToastUtil.showToastShort(mContext, "目标库位不正确，请重新扫描!");
						return;
					}
				}
				// The flag is set on the click thread before the worker starts, so a quick second
				// tap sees it and only gets a toast.
				if (!is_click) {
					is_click = true;
					Thread thread = new Thread(submitRunnable);
					thread.start();
				} else {
					ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
				}
				
			}
		});
		cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cancel does not dismiss the dialog itself; closing is left to the host's
				// onDialogNegativeClick.
				callback.onDialogNegativeClick(PickingDetailFragment.this);
			}
		});
	}
	Runnable submitRunnable = new Runnable() {
		@Override
		public void run() {
			Map<String, String> params = new HashMap<String, String>();
			// The single "params" value is "userName,taskNo,ttTaskId,1", for example
			// "user1,T100,55,1".
			params.put("params", ActivityUtil.userName + "," + taskNo + ","
					+ ttTaskId + ",1");
			String strDate = HttpUtils.postRequest(HttpActions.selpickingsubmit,
					params);
			Message message = new Message();
			message.what = 3;
			message.obj = strDate;
			mHandler.sendMessage(message);
		}
	};
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			Map<String, String> params = new HashMap<String, String>();
			// The check sends an empty parameter map, so its answer does not depend on this task.
			String strDate = HttpUtils.postRequest(HttpActions.selpickingid,
					params);
			Message message = new Message();
			message.what = 1;
			message.obj = strDate;
			mHandler.sendMessage(message);
		}
	};

	/**
	 * Created with the looper of the thread that builds the fragment, so replies from both worker
	 * threads are handled there and may change views.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				String jsonStr = "" + msg.obj;
				LogUtil.i("SortingDetailActivity::" + "jsonStr:", ""
						+ jsonStr);
				try {
					// A null reply becomes "null", which JSONArray rejects; that and an empty
					// array both end in the catch, leaving the defaults in place.
					JSONArray jsonArray = new JSONArray(jsonStr);
					JSONObject json = jsonArray.getJSONObject(0);
					if (json.has("networkflag")
							&& json.getBoolean("networkflag")) {
						ToastUtil.showToastShort(mContext,
								json.getString("note"));
						// Returning here keeps is_storageNo true and leaves both the text view and
						// the edit field in the layout.
						return;
					}
					// For a true status with value "1", the edit field stays, prefilled with
					// storageNo, and the text view is dropped, so confirm passes unless the user
					// changes the text.
					if (json.getBoolean("status") && "1".equals(json.getString("value"))) {
						is_storageNo = true;
						((LinearLayout) layout
								.findViewById(R.id.pad_linearlayout))
								.removeView(layout
										.findViewById(R.id.p_textView61));
						((EditText) layout.findViewById(R.id.p_editText61))
								.setText(storageNo);
					} else {
						// Any other answer removes the edit field and shows storageNo as plain
						// text; confirm then skips the comparison.
						is_storageNo = false;
						((LinearLayout) layout
								.findViewById(R.id.pad_linearlayout))
								.removeView(layout
										.findViewById(R.id.p_editText61));
						((TextView) layout.findViewById(R.id.p_textView61))
								.setText("" + storageNo);
					}
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
				}


			} else if (msg.what == 3) {
				String jsonStr = "" + msg.obj;
				try {
					JSONArray jsonArray = new JSONArray(jsonStr);
					JSONObject json = jsonArray.getJSONObject(0);
					if (json.has("networkflag")
							&& json.getBoolean("networkflag")) {
						ToastUtil.showToastShort(mContext,
								json.getString("note"));
					} else {
						if (json.getBoolean("status")) {
							ToastUtil.showToastShort(mContext,
									json.getString("note"));
							// The dialog is dismissed before the host is told, so the host's
							// handler runs with the dialog already closing.
							dismiss();
							callback.onDialogPositiveClick();
						} else {
							ToastUtil.showToastShort(mContext,
									json.getString("note"));
						}
					}
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
				}
				// Cleared after every tag-3 reply, including failed status and parse errors, so
				// another submit may start.
				is_click = false;
			}
		}
	};
}
