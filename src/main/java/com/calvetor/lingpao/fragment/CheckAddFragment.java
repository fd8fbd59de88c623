/*
 * Shows a dialog for adding one line to a stock-count sheet: it reads a box number, part number,
 * location number and counted quantity, checks each one, then posts them to the server. The box,
 * part and location checks each post an HTTP request on a new thread and pass the reply to
 * initHandler under their own what code (109, 110, 111). The handler parses the reply, fills the
 * name labels, stores the ids and sets the check flags. The quantity check runs inline. subminC
 * submits only when all four flags are true, and a successful submit reply (102) closes the dialog
 * through the host's DialogListener.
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckAddFragment extends DialogFragment implements View.OnFocusChangeListener {
	private Context mContext;
	private DialogListener callback;
	private static final String TAG = "CheckAddFragment";
	private TextView rr_211;
	private EditText rr_21;
	private EditText rr_12;
	private String ttSheetPdId;
	private JSONArray jsonArray;
	private String rno_text;//单号
	private Button confirm;
	private Button cancle;
	private String boxNo;
	private String partNo;
	private String partId;
	private EditText rr31;
	private String locationNo;
	private String locationId;
	private EditText rr42;
	private String countedQty;
	/**
	 * Validity flags for box, part, location and quantity; subminC submits only when all four are
	 * true.
	 */
	private boolean check_x = false;
	private boolean check_p = false;
	/**
	 * Set to -1 before any box reply, 1 when the box reply supplied the part (so subminC skips
	 * checkP), and 0 when it did not.
	 */
	private int check_p_type = -1;
	private boolean check_k = false;
	private boolean check_s = false;
	/**
	 * Static, so it is shared by every instance: it is set when a submit thread starts and cleared
	 * when the 102 reply is handled, which blocks a second submit in between.
	 */
	public static boolean is_click = false;
	/**
	 * Flags that skip the first focus event of each field; the box flag starts false, so even its
	 * first focus change runs checkX, while the other three fields ignore their first event.
	 */
	private boolean is_first_x = false;
	private boolean is_first_p = true;
	private boolean is_first_k = true;
	private boolean is_first_s = true;

	TextView rr_22;
	TextView rr_32;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.mContext = activity;
		try {
			// Fails fast with ClassCastException if the host activity does not implement
			// DialogListener, since both the cancel button and the submit reply call it.
			callback = (DialogListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(
					"Calling Fragment must implement CustomRepairItemEditFragment.DialogListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		View view = inflater.inflate(R.layout.check_add_fragment_detail,
				null);
		initializeComponent(view);
		Bundle data = getArguments();
		// Concatenating with an empty string turns a missing argument into the text "null" rather
		// than null.
		this.ttSheetPdId = data.getString("data1")+"";
		String json = data.getString("data2")+"";
		this.rno_text = data.getString("data3")+"";
		try {
			// On malformed JSON the error is only printed and jsonArray stays null.
			jsonArray = new JSONArray(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
		LogUtil.i(TAG+":json数据", json);
		initShow(view);//刷新单号
		init();
		return view;
	}

	private void initializeComponent(View view) {
		confirm = (Button) view.findViewById(R.id
				.qcd_Button01);
		cancle = (Button) view.findViewById(R.id
				.qcd_Button02);
		rr_12 = (EditText) view.findViewById(R.id.rr_12);
		
		rr_21 = (EditText) view.findViewById(R.id.rr_21);
		rr_211 = (TextView)view.findViewById(R.id.rr_211);
		
		rr31 = (EditText) view.findViewById(R.id.rr_31);
		rr42 = (EditText) view.findViewById(R.id.rr_42);
		rr_22 = (TextView)view.findViewById(R.id.rr_22);
		rr_32 = (TextView)view.findViewById(R.id.rr_32);
	}

	private void initShow(View view){
		TextView rr_11 = (TextView)view.findViewById(R.id.rr_11);
		rr_11.setText(rno_text);
		TextView rr_41 = (TextView)view.findViewById(R.id.rr_41);
		rr_41.setText("0");
	}
	// 设置事件监听
	private void init() {

		confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//创建盘点单加
				subminC();
			}
		});
		cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				callback.onDialogNegativeClick(CheckAddFragment.this);
			}
		});
		// All four fields share onFocusChange, which dispatches on the view id.
		rr_12.setOnFocusChangeListener(this);
		rr_21.setOnFocusChangeListener(this);
		rr31.setOnFocusChangeListener(this);
		rr42.setOnFocusChangeListener(this);
	}
	//创建盘点单加
	private void subminC(){
		try {
			checkX();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// When the box reply already supplied the part, the part field is hidden, so the part
		// check is skipped and check_p keeps the true value set by that reply.
		if(check_p_type != 1){
			checkP();
		}
		checkK();
		checkS();
		// The three remote checks just started have not answered yet, so this test sees their
		// flags from earlier replies; check_s is current because checkS is synchronous.
		if(check_x && check_p && check_k && check_s){
			if(is_click){
				ToastUtil.showToastShort(mContext, "操作频繁,请稍后重试!");
			}else{
				is_click = true;
				new Thread(submit).start();
			}
		}else{
			ToastUtil.showToastShort(mContext, "请先输入箱号,零件号,库位号,实盘数量");
		}
	}
	Runnable submit = new Runnable() {
		@Override
		public void run() {
			Map<String, String>map = new HashMap<String, String>();
			// Six values joined by commas in a fixed order: user name, sheet id, part id, location
			// id, box number, counted quantity.
			map.put("params", ActivityUtil.userName+","+ttSheetPdId+","+partId+","
			+locationId+","+boxNo+","+countedQty);
			// Runs on a worker thread; the reply goes back to initHandler as what 102.
			String result = HttpUtils.postRequest(HttpActions.checkadd, map);
			Message message = new Message();
			message.what = 102;
			message.obj = result;
			initHandler.sendMessage(message);
			
		}
	};
	private void checkX() throws JSONException{//验证箱号
		
		boxNo = rr_12.getText().toString();
		// A blank box number clears check_x at once and starts no request.
		if (StringUtil.isNullOrBlank(boxNo)) {
			check_x = false;
			ToastUtil.showToastShort(mContext, "请输入箱号!");
			return;
		}
		new Thread(runX).start();
	}
	
	Runnable runX = new Runnable() {
		@Override
		public void run() {
			Map<String, String>map = new HashMap<String, String>();
			map.put("params", boxNo);
			String result = HttpUtils.postRequest(HttpActions.checkX, map);
			Message message = new Message();
			message.what = 109;
			message.obj = result;
			initHandler.sendMessage(message);
		}
	};

	private void checkP(){//验证零件号
		partNo = rr_21.getText().toString();
		// A blank part number returns without a request and leaves check_p as it was.
		if (StringUtil.isNullOrBlank(partNo)) {
			ToastUtil.showToastShort(mContext, "请输入零件号!");
			return;
		}
		new Thread(runP).start();
	}
	
	Runnable runP = new Runnable() {
		@Override
		public void run() {
			Map<String, String>map = new HashMap<String, String>();
			map.put("params", ActivityUtil.userName+","+partNo);
			String result = HttpUtils.postRequest(HttpActions.checkP, map);
			Message message = new Message();
			message.what = 110;
			message.obj = result;
			initHandler.sendMessage(message);
		}
	};
	
	private void checkK(){//验证库位号
		locationNo = rr31.getText().toString();
		// A blank location number returns without a request and leaves check_k as it was.
		if (StringUtil.isNullOrBlank(locationNo)) {
			ToastUtil.showToastShort(mContext, "请输入库位号!");
			return;
		}
		new Thread(runK).start();
	}
	Runnable runK = new Runnable() {
		@Override
		public void run() {
			Map<String, String>map = new HashMap<String, String>();
			map.put("params", ActivityUtil.userName+","+locationNo);
			String result = HttpUtils.postRequest(HttpActions.checkK, map);
			Message message = new Message();
			message.what = 111;
			message.obj = result;
			initHandler.sendMessage(message);
		}
	};
	/**
	 * Unlike the other checks, this is synchronous and sets check_s directly. A later invalid
	 * entry resets it to false.
	 */
	private void checkS(){
		countedQty = rr42.getText().toString();
		int quantity;
		try {
			// Trimming accepts padded input: " 5 " gives 5 and passes, while "0", "-3" or "abc"
			// end as zero or less and fail.
			quantity = Integer.parseInt(countedQty.trim());
		} catch (NumberFormatException e) {
			// empty or non-numeric input counts as an invalid quantity
			quantity = 0;
		}
		if(quantity<=0){
			check_s = false;
			ToastUtil.showToastShort(mContext, "实盘数量必须大于0!");
			return;
		}
		check_s = true;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Runs both when a field gains focus and when it loses it, since hasFocus is not checked;
		// after the skipped first event, every change re-runs that field's check.
		switch (v.getId()) {
		case R.id.rr_12:
			if(is_first_x){
				is_first_x = false;
			}else{
				try {
					checkX();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.rr_21:
			if(is_first_p){
				is_first_p = false;
			}else{
				checkP();
			}
			break;
		case R.id.rr_31:
			if(is_first_k){
				is_first_k = false;
			}else{
				checkK();
			}
			break;
		case R.id.rr_42:
			if(is_first_s){
				is_first_s = false;
			}else{
				checkS();
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * Posts with no parameters; a 101 reply with status true calls subminC, and any other reply
	 * shows its note.
	 */
	Runnable check = new Runnable() {
		@Override
		public void run() {
			HashMap<String, String>map = new HashMap<String, String>();
			String result = HttpUtils.postRequest(HttpActions.checkCheck, map);
			Message message = new Message();
			message.what = 101;
			message.obj = result;
			initHandler.sendMessage(message);
		}
	};
	
	/**
	 * Built with the no-argument constructor, so it handles messages on the looper of the thread
	 * that creates the fragment, where the views are updated. Each reply is a JSON array whose
	 * first object holds networkflag, status and note.
	 */
	Handler initHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what == 102){
				//创建盘点单返回结果
				String json = ""+msg.obj;
				LogUtil.i(TAG+"submit:102", json);
				try {
					JSONArray j = new JSONArray(json);
					JSONObject jo = j.getJSONObject(0);
					// When networkflag is true, only the note is shown; no flag or field changes.
					if (jo.has("networkflag")&&jo.getBoolean("networkflag")) {
						ToastUtil.showToastShort(mContext,
								jo.getString("note"));
					} else {
						Boolean status = jo.getBoolean("status");
						if(status){
							is_click = false;
							ToastUtil.showToastShort(mContext,jo.getString("note"));
							// A successful submit closes the dialog through the host's negative
							// callback.
							callback.onDialogNegativeClick(CheckAddFragment.this);
						}else{
							ToastUtil.showToastShort(mContext,jo.getString("note"));
						}
					}
				} catch (JSONException e) {
					ToastUtil.showToastShort(
							mContext, "android解析JSON异常!");
				}
				// Cleared on every 102 reply, including failures and parse errors, so the user can
				// submit again.
				is_click = false;
			}else if(msg.what == 101){//创建盘点验证
				String json = ""+msg.obj;
				LogUtil.i(TAG+"submit before check:101", json);
				try {
					JSONArray j = new JSONArray(json);
					JSONObject jo = j.getJSONObject(0);
					if (jo.has("networkflag")&&jo.getBoolean("networkflag")) {
						ToastUtil.showToastShort(mContext,
								jo.getString("note"));
					} else {
						Boolean status = jo.getBoolean("status");
						if(status){
							subminC();
						}else{
							ToastUtil.showToastShort(mContext,jo.getString("note"));
						}
					}
				} catch (JSONException e) {
					ToastUtil.showToastShort(
							mContext, "android解析JSON异常!");
				}
			}else if(msg.what == 109){
				String json = ""+msg.obj;
				LogUtil.i(TAG+"箱号", json);
				try {
					JSONArray j = new JSONArray(json);
					JSONObject jo = j.getJSONObject(0);
					if (jo.has("networkflag")&&jo.getBoolean("networkflag")) {
						ToastUtil.showToastShort(mContext,
								jo.getString("note"));
					} else {
						Boolean status = jo.getBoolean("status");
						// check_x becomes true for any reply without the network flag, whatever
						// its status; status only decides where the part comes from.
						check_x = true;
						if(status){
							partId = jo.getString("tmPartId");
							rr_22.setText(jo.getString("partName"));
							rr_211.setText(jo.getString("partNo"));
							// This second assignment overwrites the tmPartId just stored, so
							// partId ends as the reply's partId.
							partId = jo.getString("partId");
							// A found part replaces the editable part field with a read-only label
							// and marks the part valid without checkP.
							rr_21.setVisibility(View.GONE);
							rr_211.setVisibility(View.VISIBLE);
							check_p = true;
							check_p_type = 1;
						}else{
							//0找不到,1找到
							check_p_type = 0;
							check_p = false;
							// When the part is not found, it must be typed in and validated by
							// checkP.
							rr_21.setVisibility(View.VISIBLE);
							rr_211.setVisibility(View.GONE);
						}
					}
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
				}
			}else if(msg.what == 110){
				String json = ""+msg.obj;
				LogUtil.i(TAG+"零件号", json);
				try {
					JSONArray j = new JSONArray(json);
					JSONObject jo = j.getJSONObject(0);
					if (jo.has("networkflag")&&jo.getBoolean("networkflag")) {
						ToastUtil.showToastShort(mContext,
								jo.getString("note"));
					} else {
						Boolean status = jo.getBoolean("status");
						if(status){
							//给零件名称赋值
							rr_22.setText(jo.getString("nameC"));
							partId = jo.getString("tmPartId");
							check_p = true;
						}else{
							check_p = false;
							ToastUtil.showToastShort(mContext, jo.getString("note"));
						}
					}
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
				}
			}else if(msg.what == 111){
				String json = ""+msg.obj;
				LogUtil.i(TAG+"库位号", json);
				try {
					JSONArray j = new JSONArray(json);
					JSONObject jo = j.getJSONObject(0);
					if (jo.has("networkflag")&&jo.getBoolean("networkflag")) {
						ToastUtil.showToastShort(mContext,
								jo.getString("note"));
					} else {
						Boolean status = jo.getBoolean("status");
						if(status){
							//给库位名称赋值
							rr_32.setText(jo.getString("nameC"));
							// The location id is read from the reply's tmPartId key.
							locationId = jo.getString("tmPartId");
							check_k = true;
						}else{
							check_k = false;
							ToastUtil.showToastShort(mContext, jo.getString("note"));
						}
					}
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
				}
			}
		}
	};
	public interface DialogListener {
		/**
		 * Only onDialogNegativeClick is called here, both for cancel and after a successful
		 * submit.
		 */
		public void onDialogPositiveClick(String rno, String m_sheet_state,
										  String m_check_type, String m_assets_info, String m_image_urls,
										  String m_image_ids);

		public void onDialogNegativeClick(DialogFragment dialog);
	}
}
