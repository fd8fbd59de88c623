/*
 * Shows one stock-detail record as a dialog and lets the user change the quality status of part of
 * its quantity. The record arrives as JSON text in the "data" argument and fills the read-only
 * fields. Two background threads then fetch the list of quality states and the change reasons for
 * the current state. Their replies come back through initHandler, which fills the two spinners on
 * the handler's thread. Confirm checks the quantity, status and reason, then posts the change on a
 * third thread. Its reply, message 102, closes the dialog on success and clears the shared
 * is_click flag.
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
import com.calvetor.lingpao.view.QualityChangeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 质量状态变更对话框
 */
public class QualityChangeFragment extends DialogFragment {
	// 参数
	protected Object adapter;
	/**
	 * Raw JSON text of the record, read from the "data" argument and parsed once in init.
	 */
	private String json;
	/**
	 * Original quantity from the record. It is the upper bound that confirm allows for the changed
	 * quantity.
	 */
	private String qty;
	private Context mContext;
	/** 按钮响应标识 */
	public static boolean is_click = false;
	/** 账号 */
	private String userName;
	/** 库存明细id */
	private String tmWhmStockDetailId;
	/** 变更数量输入框 */
	private EditText qtyEdit;
	/**
	 * reason lists change reasons for the selected state. selectState lists the target quality
	 * states.
	 */
	private Spinner reason, selectState;
	private Button confirm, cancle;
	/**
	 * Index-aligned with reasonNo: position i of the reason spinner maps to reasonName[i] and
	 * reasonNo[i].
	 */
	private List<String> reasonName = new ArrayList<String>();
	private List<String> reasonNo = new ArrayList<String>();
	private String selectedReasonName = null, selectedReasonNo = null;
	/**
	 * selectva holds state names shown in the spinner and selectValue holds the matching codes at
	 * the same index. initState replies append to them.
	 */
	private List<String> selectValue = new ArrayList<String>(), selectva = new ArrayList<String>();
	/** Spinner默认选项 */
	private String selectedValue = "-1";
	/**
	 * Name of the currently selected state, kept in step with selectedValue.
	 */
	private String selectedva;
	/** 变更数量 */
	private String qtyAfter;
	/** 原质量状态 */
	private String selectedValueInit;

	// 暴露的回调方法
	private DialogListener callback;

	// 规定传入fragment的activity必须要实现的方法
	public interface DialogListener {
		public void onDialogPositiveClick();

		public void onDialogNegativeClick(DialogFragment dialog);
	}

	// Fragment和它所在的Activity关联的时候会调用onAttach
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = activity;
	}

	/*
	 * (non-Javadoc)初始化fragment.
	 *
	 * @see android.app.Fragment#onCreateView(android.view.LayoutInflater,
	 * android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 标题显示方式
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置背景为透明
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
		// 加载布局文件
		View rootView = inflater.inflate(R.layout.qualitychange_fragment_detail,null);
		// Views are looked up first because init and initButton use selectState, reason, confirm
		// and cancle.
		initCompont(rootView);
		// 外层传参
		Bundle ex = getArguments();
		// Prefixing "" turns a missing argument into the text "null". That text fails to parse in
		// init and shows the error toast instead of throwing.
		json = ""+ ex.getString("data");
		init(rootView);
		initButton(rootView);
		getUserName();
		QualityChangeActivity.is_click = false;
		return rootView;
	}

	/**
	 * 组件查找，初始化
	 *
	 */
	private void initCompont(View rootView) {
		selectState = (Spinner) rootView.findViewById(R.id.qcd_state);
		reason = (Spinner) rootView.findViewById(R.id.qcd_reason);
		confirm = (Button) rootView.findViewById(R.id.qcd_Button01);
		cancle = (Button) rootView.findViewById(R.id.qcd_Button02);

	}

	/**
	 * 初始化，传递参数展示内容
	 *
	 */
	private void init(View rootView) {
		try {
			/**
			 * 接受json参数
			 *
			 */
			JSONObject res = new JSONObject(json);
			String inboundLoc = res.getString("inboundLoc");
			String note = res.getString("note");
			String packageNo = res.getString("packageNo");
			String partName = res.getString("partName");
			String partNo = res.getString("partNo");
			String posNo = res.getString("posNo");
			qty = res.getString("qty");
			String qualityStatus = res.getString("qualityStatus");
			String statusName = res.getString("statusName");
			String status = res.getString("status");
			tmWhmStockDetailId = res.getString("stockDetailId");
			String supplName = res.getString("supplName");
			String supplNo = res.getString("supplNo");
			/*
			 * TextView加载到内容
			 */
			TextView text00 = (TextView) rootView.findViewById(R.id.qcd_TextView00);
			text00.setText(tmWhmStockDetailId);
			TextView text01 = (TextView) rootView.findViewById(R.id.qcd_TextView01);
			text01.setText(packageNo);
			TextView text10 = (TextView) rootView.findViewById(R.id.qcd_TextView10);
			text10.setText(partNo);
			TextView text11 = (TextView) rootView.findViewById(R.id.qcd_TextView11);
			text11.setText(partName);
			TextView text12 = (TextView) rootView.findViewById(R.id.qcd_TextView12);
			text12.setText(posNo);
			TextView text20 = (TextView) rootView.findViewById(R.id.qcd_TextView20);
			text20.setText(inboundLoc);
			TextView text21 = (TextView) rootView.findViewById(R.id.qcd_TextView21);
			text21.setText(supplName);
			TextView text22 = (TextView) rootView.findViewById(R.id.qcd_TextView22);
			text22.setText(supplNo);
			qtyEdit = (EditText) rootView.findViewById(R.id.qcd_TextView30);
			qtyEdit.setText(qty);
			selectedva = statusName;
			// selectedValue follows the user's choice, while selectedValueInit keeps the starting
			// status so confirm can reject an unchanged status.
			selectedValue = qualityStatus;
			selectedValueInit = qualityStatus;
		} catch (JSONException e) {
			ToastUtil.showToastShort(mContext, "android异常");
		}
		// Both queries run at once and their replies can reach initHandler in either order. This
		// reason query is tagged with the original status, so message 101 drops it if initState
		// has since moved selectedValue.
		new Thread(initReason).start();
		new Thread(initState).start();
	}

	// 确认、取消按钮点击事件
	private void initButton(final View rootView) {
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is static, so one pending submit blocks confirm in every instance until
				// message 102 clears it.
				if (is_click) {
					ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
					return;
				}
				is_click = true;
				EditText qtyEdit = (EditText) rootView.findViewById(R.id.qcd_TextView30);
				String qtyActive = qtyEdit.getText().toString();
				int qtyAfter;//变更数量
				try {
					// A blank or non-numeric entry becomes 0 and is then rejected by the first
					// check below.
					qtyAfter = Integer.parseInt(qtyActive);
				} catch (NumberFormatException e) {
					// 空或非数字按0处理
					qtyAfter = 0;
				}
				int qtyBefore = Integer.parseInt(qty);//变更前数量
				// Checks run in order: quantity > 0, quantity ≤ qty, status changed, reason
				// chosen. For example, with qty "10", an input of "12" fails the second check and
				// "5" passes it. Each failure clears the input and releases is_click.
				if (qtyAfter <= 0) {
					ToastUtil.showToastShort(mContext, "变更数量必须大于0");
					QualityChangeFragment.this.qtyEdit.setText("");
					is_click = false;
					return;
				}else if(qtyAfter>qtyBefore){
					ToastUtil.showToastShort(mContext, "变更数量必须小于等于界面中的数量");
					QualityChangeFragment.this.qtyEdit.setText("");
					is_click = false;
					return;
				}else if(selectedValueInit.equals(selectedValue)){
					ToastUtil.showToastShort(mContext,"变更状态不能与原质量状态相同!");
					QualityChangeFragment.this.qtyEdit.setText("");
					is_click = false;
					return;
				}else if(StringUtil.isNullOrBlank(selectedReasonNo)){
					ToastUtil.showToastShort(mContext, "请选择变更原因!");
					QualityChangeFragment.this.qtyEdit.setText("");
					is_click = false;
					return;
				}else{
					//submit
					QualityChangeFragment.this.qtyAfter = qtyActive;
					// is_click stays true here and is released only when the submit reply is
					// handled.
					new Thread(submit).start();
					return;
				}
			}
		});
		cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					// isDO is also set by a successful submit, so the activity sees the same flag
					// on either path out of the dialog.
					dismiss();
					QualityChangeActivity.isDO = true;
			}
		});
	}

	/*
	 * 查询质量状态
	 */
	Runnable initState = new Runnable() {
		@Override
		public void run() {
			Map <String,String>params=new HashMap<String,String>();
			// The state list query sends an empty "params" value.
			params.put("params", "");
			String url = HttpActions.qualityChangeStateInit;
			String responseJson = HttpUtils.postRequest(url, params);
			Message msg = new Message();
			msg.what = 100;
			msg.obj = responseJson;
			initHandler.sendMessage(msg);
		}
	};
	/*
	 * 查询变更原因
	 */
	Runnable initReason = new Runnable() {
		@Override
		public void run() {
			Map <String,String>params=new HashMap<String,String>();
			// The state is copied once so the request and the tag on the reply use the same value
			// even if the user changes the selection meanwhile.
			String value = selectedValue;
			params.put("params", value);
			String url = HttpActions.qualityChangeueryReason;
			String responseJson = HttpUtils.postRequest(url, params);
			Message msg = new Message();
			msg.what = 101;
			msg.obj = responseJson;
			// The state this request was for travels with the reply so message 101 can tell
			// whether it is stale.
			msg.getData().putString("value", value);
			initHandler.sendMessage(msg);
		}
	};
	/*
	 * 提交操作
	 */
	Runnable submit = new Runnable() {
		@Override
		public void run() {
			Map<String,String> params=new HashMap<String,String>();
			// The server expects one comma-joined string: user, stock detail id, quantity, new
			// state code, reason code. For example, with user "u1", id "77", quantity "5", state
			// "2" and reason "R1", it sends "u1,77,5,2,R1".
			params.put("params", userName+","+tmWhmStockDetailId+","+qtyAfter+","+selectedValue+","+selectedReasonNo);
			String url = HttpActions.qualityChangeSubmit;
			String responseJson = HttpUtils.postRequest(url, params);
			Message msg = new Message();
			msg.what = 102;
			msg.obj = responseJson;
			initHandler.sendMessage(msg);
		}
	};

	/*
	 * 加载数据
	 */
	Handler initHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 100) {
				/*
				 * 初始化下拉列表质量状态
				 */
				String selectStateJson = ""+msg.obj;
				System.out.println("QualityChangeActivity:json:"+selectStateJson);
				JSONObject jo;
				JSONArray ja;
				try {
					// The first element decides the path. An empty array makes getJSONObject(0)
					// throw, and the JSON error toast is shown. An element with networkflag true
					// shows its note instead of data.
					jo = new JSONArray(selectStateJson).getJSONObject(0);
					if(jo.has("networkflag")&&jo.getBoolean("networkflag")){
						ToastUtil.showToastShort(mContext,jo.getString("note"));
					}else{
						ja = new JSONArray(selectStateJson);
						for (int i = 0; i < ja.length(); i++) {
							JSONObject json_data = (JSONObject) ja.get(i);
							selectva.add(json_data.getString("name"));
							selectValue.add(json_data.getString("value"));
						}
						ArrayAdapter <String> spinnerList = new ArrayAdapter<String>(
								mContext,
								android.R.layout.simple_spinner_item);
						spinnerList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						selectState.setAdapter(spinnerList);
						spinnerList.addAll(selectva);
						// 设置Spinner默认选项
						selectedValue = selectValue.get(0);
						selectedva = selectva.get(0);
						for (int i = 0, j = spinnerList.getCount(); i < j; i++) {
							if (!selectedva.equals(spinnerList.getItem(i).toString())) {
								continue;
							}
							selectState.setSelection(i, true);
							selectedValue = selectValue.get(i);
							selectedva = selectva.get(i);
							new Thread(initReason).start();
							break;
						}
						selectState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							/*
							 * (non-Javadoc)
							 *
							 * @see android.widget.AdapterView.
							 * OnItemSelectedListener
							 * #onItemSelected(android.widget.AdapterView,
							 * android.view.View, int, long)
							 */
							@Override
							public void onItemSelected(AdapterView<?> parent,
									View view, int position, long id) {
								// position indexes the spinner adapter, which was filled from
								// selectva in the same order as selectValue.
								selectedValue = selectValue.get(position);
								selectedva = selectva.get(position);
								new Thread(initReason).start();
								// Clearing the reason makes confirm refuse until the new reason
								// list arrives. Because that list comes back through initHandler's
								// message queue rather than inline, this null is set before the
								// reply sets a new default.
								selectedReasonNo = null;
							}

							/*
							 * (non-Javadoc)
							 *
							 * @see android.widget.AdapterView.
							 * OnItemSelectedListener
							 * #onNothingSelected(android.widget.AdapterView)
							 */
							@Override
							public void onNothingSelected(AdapterView<?> parent) {
							}
						});

					}
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext,"android解析JSON异常!");
				}
			}
			else if (msg.what == 101) {
				// A reply for a state that is no longer selected is ignored.
				if (!selectedValue.equals(msg.getData().getString("value"))) {
					return;
				}
				String ReasonJson = msg.obj+"";
				System.out.println("QualityChangeActivity:Reason:json:"+ReasonJson);
				JSONObject jo;
				JSONArray ja;
				try {
					jo = new JSONArray(ReasonJson).getJSONObject(0);
					if(jo.has("networkflag")&&jo.getBoolean("networkflag")){
						ToastUtil.showToastShort(mContext,jo.getString("note"));
					}else{
						ArrayAdapter <String> spinnerList = new ArrayAdapter<String>(
								mContext,
								android.R.layout.simple_spinner_item);
						spinnerList.setDropDownViewResource(
								android.R.layout.simple_spinner_dropdown_item);
						ja = new JSONArray(ReasonJson);
						// The lists are rebuilt for each state so positions from the new adapter
						// map to the new reasons only.
						reasonName.clear();
						reasonNo.clear();
						for(int i = 0;i <ja.length();i++){
							JSONObject json_data = (JSONObject) ja.get(i);
							reasonName.add(json_data.getString("reasonName"));
							reasonNo.add(json_data.getString("reasonNo"));
						}
						spinnerList.addAll(reasonName);
						// The first reason is preselected, so confirm can pass without the user
						// touching the reason spinner.
						selectedReasonName = reasonName.get(0);
						selectedReasonNo = reasonNo.get(0);
						reason.setVisibility(View.VISIBLE);

						reason.setAdapter(spinnerList);
						reason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							@Override
							public void onItemSelected(AdapterView<?> parent,View view,
									int position, long id) {
								selectedReasonName = reasonName.get(position);
								selectedReasonNo = reasonNo.get(position);
							}
							@Override
							public void onNothingSelected(AdapterView<?> parent) {
							}
						});
					}
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext,"android解析JSON异常!");
				}
			}
			else if (msg.what == 102){
				String submitJson = msg.obj+"";
				System.out.println("QualityChangeActivity:Submit:json:"+submitJson);
				JSONObject jo;
				try {
					jo = new JSONArray(submitJson).getJSONObject(0);
					if(jo.has("networkflag")&&jo.getBoolean("networkflag")){
						ToastUtil.showToastShort(mContext,jo.getString("note"));
					}else{
						// Only a true status closes the dialog. A false status shows the server's
						// note and leaves the dialog open for another try.
						if (Boolean.valueOf(jo.getBoolean("status"))) {
							is_click = false;
							ToastUtil.showToastShort(mContext,jo.getString("note"));
							dismiss();
							QualityChangeActivity.isDO = true;
						} else {
							ToastUtil.showToastShort(mContext, jo.getString("note"));
						}
					}
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
				}
				// Runs on every 102 reply, including network-flag and parse-error paths, so
				// confirm is usable again after any outcome.
				is_click = false;
			}
		}
	};

	private void getUserName() {
		// Read from the shared ActivityUtil field when the view is built; submit sends this copy.
		userName = ActivityUtil.userName;
	}
}
