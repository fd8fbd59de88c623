/*
 * Shows one receipt line from JSON passed in the arguments, checks the quantity the user enters,
 * and posts it to the receipt-submit action on a background thread. onCreateView reads the "data"
 * and "data1" arguments, initShow fills the views and keeps the ids and quantities in fields, and
 * init wires the three buttons. Either submit button starts a Runnable that builds a
 * comma-separated "params" string from those fields and hands the server reply to mHandler.
 * mHandler shows the reply's note and, on success, finishes the host activity. The static is_click
 * flag blocks a second submit until the reply has been handled.
 */
package com.calvetor.lingpao.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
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
import com.calvetor.lingpao.view.ReceiptYDetailActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReceiptYDetailFragment extends DialogFragment {
	/**
	 * Host activity cast in onAttach; the cancel button reports back through it.
	 */
	private DialogListener callback;
	private Button confirm;
	private Button cancle;
	private Button high;
	private String json;
	private String f_num;
	private String currentSuppl_init;
	private String ttSheetJitPartId_init;
	private String ttCheckListsId_init;
	private String TAG = ReceiptYDetailActivity.class.getSimpleName();
	private EditText edit31;
	private EditText edit41;
	private EditText edit42;
	/**
	 * Static, so one pending submit in any instance blocks submits from every instance until
	 * mHandler clears it.
	 */
	public static Boolean is_click=false;
	private String edit31_str;
	private String edit41_str;
	private String edit42_str;
	private String qty_init;
	/**
	 * Upper bound for the entered quantity; it is parsed as an int on every submit click.
	 */
	private String canReceiveQty_init;
	private Context mContext;

	/**
	 * Keeps the activity as mContext for toasts and for finishing it after a successful submit; a
	 * host that does not implement DialogListener fails here with ClassCastException.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = activity;
		try {
			// 获得调用该fragment的activity,然后实例化对应的接口对象
			callback = (DialogListener) activity;
		} catch (ClassCastException e) {
			// 若调用该fragment的activity没有实现对应的接口 则回调异常给开发者
			throw new ClassCastException(
					"Calling Fragment must implement CustomRepairItemEditFragment.DialogListener");
		}
	}

	/**
	 * 监听提交按钮的操作,一般作为产生dialog的activity执行的业务数据处理
	 */
	public interface DialogListener {
		public void onDialogPositiveClick(String id, String goodsType,
										  String inOrOut, String goodsName, String remark, String auditorId);

		/**
		 * Called when the cancel button is pressed; the host decides how to dismiss the dialog.
		 */
		public void onDialogNegativeClick(DialogFragment dialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Colour 0 is fully transparent, so only the inflated layout's own background shows.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

		View view = inflater.inflate(R.layout.fragment_receiptydetail,
				null);
		initializeComponent(view);
		Bundle bundle = getArguments();
		// String concatenation turns a missing argument into the text "null" instead of a null
		// reference.
		json = bundle.getString("data")+"";
		f_num=bundle.getString("data1")+"";
		// initShow must run after initializeComponent because it changes the visibility of high,
		// and before init so the fields the listeners read are set.
		initShow(view);
		init();
		return view;
	}

	/**
	 * 实例化fragment界面中的组件变量.
	 *
	 * @param view
	 */
	private void initializeComponent(View view) {
		confirm = (Button) view.findViewById(R.id.qcd_Button01);
		cancle = (Button) view.findViewById(R.id.qcd_Button02);
		high = (Button) view.findViewById(R.id.qcd_Button01_high);
		// The edit field is ye_13, which initShow fills with qty, so it starts out holding the
		// current quantity.
		edit31 = (EditText) view.findViewById(R.id.ye_13);
		edit41 = (EditText) view.findViewById(R.id.ye_41);
		edit42 = (EditText) view.findViewById(R.id.ye_42);

	}

	private void initShow(View view) {
		try {
			JSONObject jo=new JSONObject(json);
			currentSuppl_init=jo.getString("currentSuppl");
			ttCheckListsId_init=jo.getString("ttCheckListsId");
			currentSuppl_init=jo.getString("currentSuppl");
			// The high button is shown only when currentSuppl is not "0".
			if("0".equals(currentSuppl_init)){
				high.setVisibility(View.GONE);
			}else{
				high.setVisibility(View.VISIBLE);
			}
			ttSheetJitPartId_init=jo.getString("sheetJitPartId");
			String partNo=jo.getString("partNo");
			String supplNo=jo.getString("supplNo");
			canReceiveQty_init=jo.getString("canReceiveQty");
			String note1=jo.getString("note1");
			String note2=jo.getString("note2");
			String partName=jo.getString("partName");
			String supplName=jo.getString("supplName");
			String reqQty=jo.getString("reqQty");
			String receiveQty=jo.getString("receiveQty");
			qty_init=jo.getString("qty");
			String statusName=jo.getString("statusName");		
			((TextView)view.findViewById(R.id.ye_11)).setText(partNo);
			((TextView)view.findViewById(R.id.ye_12)).setText(supplNo);
			((TextView)view.findViewById(R.id.ye_13)).setText(qty_init);
			((TextView)view.findViewById(R.id.ye_21)).setText(note1);
			((TextView)view.findViewById(R.id.ye_22)).setText(note2);
			((TextView)view.findViewById(R.id.ye_23)).setText(partName);
			((TextView)view.findViewById(R.id.ye_31)).setText(supplName);
			((TextView)view.findViewById(R.id.ye_32)).setText(reqQty);
			((TextView)view.findViewById(R.id.ye_33)).setText(receiveQty);
			((TextView)view.findViewById(R.id.ye_51)).setText(qty_init);
			((TextView)view.findViewById(R.id.ye_52)).setText(statusName);

		} catch (JSONException e) {
			// If a key is missing, the fields read after it stay unset and the views after it stay
			// empty.
			ToastUtil.showToastShort(mContext, "android解析JSON异常!");
		}
	}
	private void init() {
		// Validates the entry, then starts submit_high; the confirm listener below repeats the
		// same checks but starts submit.
		high.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(is_click){
					ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
					return;
				}
				edit31_str=edit31.getText().toString();
				// ASCII commas become full-width commas so the remark text cannot add extra fields
				// to the comma-separated params string.
				edit41_str=edit41.getText().toString().replace(",", "，");
				edit42_str=edit42.getText().toString().replace(",", "，");
				if(StringUtil.isNullOrBlank(edit31_str)){

					ToastUtil.showToastShort(mContext, "可收货数量必填!");
					return;
				}else{
					int a, b;
					try {
						// Example with canReceiveQty "5": "3" passes, "0" and "6" fail the range
						// check, and "abc" fails parsing. If canReceiveQty itself is not an
						// integer, every entry is rejected.
						a=Integer.parseInt(edit31_str.trim());
						b=Integer.parseInt(canReceiveQty_init);
					} catch (NumberFormatException e) {
						ToastUtil.showToastShort(mContext, "可收货数量必须大于零，小于等于原数量!");
						return;
					}
					if((a<=0)||(a>b)){
						ToastUtil.showToastShort(mContext, "可收货数量必须大于零，小于等于原数量!");
						return;
					}
				}
				// The flag is set before the thread starts, so a fast second tap is refused.
				is_click=true;
				new Thread(submit_high).start();
			}
		});
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(is_click){
					ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
					return;
				}
				edit31_str=edit31.getText().toString();
				edit41_str=edit41.getText().toString().replace(",", "，");
				edit42_str=edit42.getText().toString().replace(",", "，");
				if(StringUtil.isNullOrBlank(edit31_str)){
					ToastUtil.showToastShort(mContext, "可收货数量必填!");
					return;
				}else{
					int a, b;
					try {
						a=Integer.parseInt(edit31_str.trim());
						b=Integer.parseInt(canReceiveQty_init);
					} catch (NumberFormatException e) {
						ToastUtil.showToastShort(mContext, "可收货数量必须大于零，小于等于原数量!");
						return;
					}
					if((a<=0)||(a>b)){
						ToastUtil.showToastShort(mContext, "可收货数量必须大于零，小于等于原数量!");
						return;
					}
				}
				is_click=true;
				new Thread(submit).start();
			}

		});
		// Cancel never sends anything and leaves is_click unchanged.
		cancle.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// 点击取消时通知调用方处理
				callback.onDialogNegativeClick(ReceiptYDetailFragment.this);
			}
		});
	}
	Runnable submit_high = new Runnable() {
		@Override
		public void run() {
			// Runs off the UI thread because postRequest is a blocking network call; it reads the
			// edit*_str fields captured by the click handler.
			HashMap<String, String> formMap = new HashMap<String, String>();
			StringBuffer query = new StringBuffer();
			// 逗号分隔的提交参数
			query.append(ActivityUtil.userName);
			query.append(",");
			query.append(f_num);
			query.append(",");
			query.append(ttSheetJitPartId_init);
			query.append(",");
			query.append(ttCheckListsId_init);
			// Resulting layout:
			// userName,f_num,sheetJitPartId,ttCheckListsId,2,3,quantity,remark1,remark2.
			query.append(",2,3,");
			query.append(edit31_str);
			query.append(",");
			query.append(edit41_str);
			query.append(",");
			query.append(edit42_str);
			formMap.put("params", query.toString() + "");
			String result = HttpUtils.postRequest(HttpActions.st_receipt_bubmit,
					formMap);
			// 发送消息，通知handler更新界面
			Message msg = new Message();
			msg.what = 2;
			msg.obj = result;
			// Whatever postRequest returned is sent to mHandler as what=2, which is the only case
			// it handles.
			mHandler.sendMessage(msg);

		}
	};
	Runnable submit = new Runnable() {
		@Override
		public void run() {
			HashMap<String, String> formMap = new HashMap<String, String>();
			StringBuffer query = new StringBuffer();
			// 逗号分隔的提交参数
			query.append(ActivityUtil.userName);
			query.append(",");
			query.append(f_num);
			query.append(",");
			query.append(ttSheetJitPartId_init);
			query.append(",");
			query.append(ttCheckListsId_init);
			// Same as submit_high except for the fixed fourth value, 4 instead of 3.
			query.append(",2,4,");
			query.append(edit31_str);
			query.append(",");
			query.append(edit41_str);
			query.append(",");
			query.append(edit42_str);
			formMap.put("params", query.toString() + "");
			String result = HttpUtils.postRequest(HttpActions.st_receipt_bubmit,
					formMap);
			// 发送消息，通知handler更新界面
			Message msg = new Message();
			msg.what = 2;
			msg.obj = result;
			mHandler.sendMessage(msg);

		}
	};
	/**
	 * Created with no looper argument, so it binds to the thread that builds the fragment, and
	 * handleMessage runs there rather than on the worker thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

				case 2: {
					String rror="";
					try {
						rror = msg.obj + "";
						LogUtil.i(TAG, "" + rror);
						// The reply must be a JSON array; only its first object is read.
						JSONArray ja = new JSONArray(rror);
						JSONObject jo = ja.getJSONObject(0);
						// A reply with networkflag true is treated as a failure: its note is shown
						// and the user may retry.
						if (jo.has("networkflag") && jo.getBoolean("networkflag")) {
							ToastUtil.showToastShort(mContext, jo.getString("note"));
							is_click=false;
							break;
						}
						// Missing status or note keys throw JSONException and fall to the catch
						// below. On success the note is shown and the host activity itself is
						// finished, not just the dialog.
						if (jo.getBoolean("status") == false) {
							String errorMsg = jo.getString("note");
							// 弹出提示框显示错误信息
							ToastUtil.showToastShort(mContext, errorMsg);
							is_click=false;
							break;
						}
						// 提交成功，显示提示框显示相关信息
						ToastUtil.showToastShort(mContext, jo.getString("note"));
						// 关闭当前界面
						((Activity) mContext).finish();
						is_click=false;
					}catch (JSONException e){
						// Every path through this case clears is_click, so a bad or empty reply
						// still unblocks the buttons.
						ToastUtil.showToastShort(mContext, "android解析JSON异常!");
						is_click=false;
					}
					break;
				}

			}
		}
	};

}
