/*
 * Shows one put-away task, passed as a JSON string in the intent extra "data", and lets the user
 * confirm a target storage location for it. On creation it fills the detail fields, then starts
 * two background requests: one asks whether location-structure checking applies, and the other
 * fetches candidate locations for the part. Each network reply comes back to the UI thread through
 * mHandler, told apart by message.what values 1 to 4. Confirm first runs a pre-submit check (4),
 * and only when that passes sends the put-away submit (3); is_click blocks overlapping submissions
 * between those two steps.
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
import android.widget.LinearLayout;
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

public class PutAwayDetailActivity extends Activity {

	private Context mContext;
	
	private Button confirm;
	private Button cancle;
	
	private String json;
	private String ttTaskId;
	private String partId;
	/**
	 * Starts true, so until reply 1 arrives, confirm demands that the scanned text equal
	 * selectedNo; reply 1 then sets it from the server's status.
	 */
	private Boolean is_storageNo = true;
	/**
	 * Target location number from the task JSON; it chooses the spinner's default entry and is
	 * shown as fixed text when no location structure applies.
	 */
	private String storageNoD;
	
	/**
	 * The four lists are parallel: the same index in each describes the same location, and all are
	 * filled together by reply 2.
	 */
	private List<String> idList = new ArrayList<String>();
	private List<String> noList = new ArrayList<String>();
	private List<String> nameList = new ArrayList<String>();
	private List<String> showList = new ArrayList<String>();
	
	private Spinner select;
	/**
	 * Stays empty until reply 2 picks a default, so confirm rejects a press made before the
	 * location list has loaded.
	 */
	private String selectedId = "";
	private String selectedNo = "";
	private String selectedName = "";
	
	/**
	 * This is set when a check starts. It is cleared after the submit reply (what == 3) is
	 * handled, or when the check reply (what == 4) does not lead to a submit.
	 */
	private Boolean is_click = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_putawaydetail);
		
		ActivityUtil.activityList.add(this);
		
		ActionBar actionBar = this.getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(false);
		
		// Concatenating with an empty string turns a missing "data" value into the text "null"
		// instead of a null reference.
		json = "" + this.getIntent().getExtras().getString("data");
		System.out.println("PutAwayDetailActivity:json:" + json);
		
		mContext = PutAwayDetailActivity.this;
		
		// Order matters: views are looked up before initShow fills them, and check runs after
		// initShow because Erunnable sends the partId that initShow stores.
		initCompont();
		initShow();
		
		init();
		check();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		ActionBar actionBar = this.getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.show();
		menu.add(0, 0, 0, "上架详情").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		
		return true;
	}

	private void initCompont () {
		confirm = (Button) this.findViewById(R.id.p_Button01);
		cancle = (Button) this.findViewById(R.id.p_Button02);
		select = (Spinner) findViewById(R.id.pad_state);
	}
	
	/**
	 * The two requests run in parallel, so replies 1 and 2 may arrive in either order; the handler
	 * treats each independently.
	 */
	private void check() {
		new Thread(runnable).start();
		new Thread(Erunnable).start();
	}
	
	// 库位校验----------------------
	Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
			Map<String, String> param = new HashMap<String, String>();
			String str = HttpUtils.postRequest(HttpActions.selPutAwaySetting, param);
			
			Message message = new Message();
			message.what = 1;
			message.obj = str;
			mHandler.sendMessage(message);
		}
	};
	// End----------------------------------
	
	// 根据零件获取库位-----------
	Runnable Erunnable = new Runnable() {
		
		@Override
		public void run() {
			Map<String, String> param = new HashMap<String, String>();
			// partId is null here if initShow failed before reaching the "partId" key.
			param.put("params", partId);
			String str = HttpUtils.postRequest(HttpActions.selPutAwayPartId, param);
			
			Message message = new Message();
			message.what = 2;
			message.obj = str;
			mHandler.sendMessage(message);
		}
	};
	// End------------------------------------------------
	
	// 提交接口---------------------
	Runnable submitRunnable = new Runnable() {
		
		@Override
		public void run() {
			Map<String, String> param = new HashMap<String, String>();
			// The server takes a single comma-joined string of user name, task id and chosen
			// location number.
			param.put("params", ActivityUtil.userName + "," + ttTaskId + "," + selectedNo);
			String str = HttpUtils.postRequest(HttpActions.putAway, param);
			
			Message message = new Message();
			message.what = 3;
			message.obj = str;
			mHandler.sendMessage(message);
		}
	};
	// End------------------------------------
	
	// 提交前校验-----------
	Runnable submitBeforeRunnable = new Runnable() {
		
		@Override
		public void run() {
			Map<String, String> param = new HashMap<String, String>();
			param.put("params", ttTaskId);
			String str = HttpUtils.postRequest(HttpActions.putAwayCheck, param);
			
			Message message = new Message();
			message.what = 4;
			message.obj = str;
			mHandler.sendMessage(message);
		}
	};
	// End----------------------
	
	private void init() {
		
		confirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// In scan mode the text in p_editText61 must equal the selected location number
				// exactly. When reply 1 removes that field it also sets is_storageNo false, so
				// this lookup is not reached.
				if(is_storageNo) {
					// 有库位结构
					EditText editText = (EditText) 
							PutAwayDetailActivity.this.findViewById(R.id.p_editText61);
					String my_str = editText.getText().toString();
					
					if(selectedNo.equals(my_str)) {
						// 相等，提交
					} else {
						// 不相等，重新扫描
						ToastUtil.showToastShort(mContext, "目标库位不正确，请重新扫描!");
						return;
					}
				}
				
				// 没库位结构，下拉列表人工选择
				
				// 校验目标库位
				if(StringUtil.isNullOrBlank(selectedNo)) {
					ToastUtil.showToastShort(mContext, "请选择目标库位!");
					return;
				}
				
				// 防连点
				if(is_click) {
					ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
					return;
				} else {
					// Set before the check thread starts and cleared by the handler, so a second
					// press while a request is pending only shows a toast.
					is_click = true;
				}
				
				// 等校验通过后再提交
				new Thread(submitBeforeRunnable).start();
			}
		});
		
		cancle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				((Activity)mContext).finish();
				
			}
		});
		
	}
	
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what == 1) {
				// 判断有无库位结构
				String jsonStr = msg.obj+"";
				LogUtil.i("PutAwayDetailActivity::jsonStr:", jsonStr+"");
				try {
					JSONArray json = new JSONArray(jsonStr);
					JSONObject jso = json.getJSONObject(0);
					// Only the first array element is read for flags; networkflag true signals a
					// request failure whose note is shown, and it is tested before status.
					if(jso.has("networkflag") && jso.getBoolean("networkflag")) {
						ToastUtil.showToastShort(mContext, jso.getString("note"));
					} else {
						// Status true keeps the scan field and removes the fixed text view; false
						// removes the scan field and shows storageNoD as fixed text instead.
						if(jso.getBoolean("status")) {
							is_storageNo = true;
							LinearLayout linear = (LinearLayout) findViewById(R.id.pad_linearlayout);
							linear.removeView(findViewById(R.id.p_textView61));
						} else {
							is_storageNo = false;
							LinearLayout linear = (LinearLayout) findViewById(R.id.pad_linearlayout);
							linear.removeView(findViewById(R.id.p_editText61));
							
							TextView myTextView = (TextView) findViewById(R.id.p_textView61);
							myTextView.setText(""+storageNoD);
						}
					}
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
				}
			} else if(msg.what == 2) {
				// 根据零件获取库位
				String jsonStr = msg.obj+"";
				LogUtil.i("PutAwayDetailActivity::selPutAwayPartId:", jsonStr+"");
				try {
					JSONArray json = new JSONArray(jsonStr);
					JSONObject jso = json.getJSONObject(0);
					if(jso.has("networkflag") && jso.getBoolean("networkflag")) {
						ToastUtil.showToastShort(mContext, jso.getString("note"));
					} else {
						if(jso.getBoolean("status")){
							
							// Index 0 is read again inside the loop, so every element, the first
							// included, becomes one location entry.
							for(int i = 0; i < json.length(); i++) {
								jso = json.getJSONObject(i);
								idList.add(jso.getString("storageId"));
								noList.add(jso.getString("storageNoD"));
								nameList.add(jso.getString("storageName"));
								showList.add(jso.getString("storageNoD")+"-"+jso.getString("storageName"));
							}
							
							ArrayAdapter<String> arrAdapter = 
									new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, showList);
							arrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							select.setAdapter(arrAdapter);
							
							// 设置默认值
							selectedId = idList.get(0);
							selectedNo = noList.get(0);
							selectedName = nameList.get(0);
							// The adapter count equals the size of showList, and so of each
							// parallel list, so i indexes noList safely.
							int count = arrAdapter.getCount();
							for(int i = 0; i < count; i++) {
								// 列表项显示为"库位号-库位名"，按库位号比较
								String iText = noList.get(i);
								
								if(!iText.equals(storageNoD)) {
									continue;
								} else {
									select.setSelection(i, true);// 初始化时设置Spinner默认选项
									selectedId = idList.get(i);
									selectedNo = noList.get(i);
									selectedName = nameList.get(i);
									break;
								}
							}
							
							// 初始化变量及监听器
							select.setOnItemSelectedListener(
									new android.widget.AdapterView.OnItemSelectedListener() {
										
										@Override
										public void onItemSelected(AdapterView<?> parent, View view, int position,
												long id) {
											// position indexes the parallel lists, keeping id,
											// number and name in step with the visible entry.
											selectedId = idList.get(position);
											selectedNo = noList.get(position);
											selectedName = nameList.get(position);
										}
										
										@Override
										public void onNothingSelected(AdapterView<?> parent) {
										}
			
							});
						} else {
							ToastUtil.showToastShort(mContext, jso.getString("note"));
						}
					}
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
				}
			} else if(msg.what == 3) {
				// 提交上架
				String jsonStr = ""+msg.obj;
				
				try {
					JSONArray json = new JSONArray(jsonStr);
					JSONObject jso = json.getJSONObject(0);
					if(jso.has("networkflag") && jso.getBoolean("networkflag")) {
						ToastUtil.showToastShort(mContext, jso.getString("note"));
					} else if(jso.getBoolean("status")) {
						// A successful put-away shows the server's note and closes this screen.
						ToastUtil.showToastShort(mContext, jso.getString("note"));
						((Activity)mContext).finish();
					} else {
						ToastUtil.showToastShort(mContext, jso.getString("note"));
					}
					
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
				}
				
				// Cleared whatever the outcome, parse failure included, so confirm works again
				// after any submit reply.
				is_click = false;
			} else if(msg.what == 4) {
				// 校验
				is_click = false;
				String jsonStr = ""+msg.obj;
				try {
					JSONArray json = new JSONArray(jsonStr);
					JSONObject jso = json.getJSONObject(0);
					if(jso.has("networkflag") && jso.getBoolean("networkflag")) {
						ToastUtil.showToastShort(mContext, jso.getString("note"));
					} else if(jso.getBoolean("status")) {
						// 通过：提交
						is_click = true;
						new Thread(submitRunnable).start();
					} else {
						ToastUtil.showToastShort(mContext, jso.getString("note"));
					}
					
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
				}
				
			}
		}
	};
	
	private void initShow() {
		try {
			// getString throws JSONException on any missing key, which skips everything after that
			// key: later fields stay unset and later views stay unfilled.
			JSONObject jso = new JSONObject(json);
			// ttTaskId, partId and storageNoD are kept in fields for the later requests and the
			// default selection; the other values are only displayed.
			ttTaskId = jso.getString("ttTaskId");
			String taskNo = jso.getString("taskNo");
			String codeListName = jso.getString("codeListName");
			
			String supplNo = jso.getString("supplNo");
			String supplName = jso.getString("supplName");
			String isEmergent = jso.getString("isEmergent");
			
			String storageId = jso.getString("storageId");
			String storageName = jso.getString("storageName");
			String packageNo = StringUtil.isNull(jso.getString("packageNo"));
			
			partId = jso.getString("partId");
			String partName = jso.getString("partName");
			String partNo = jso.getString("partNo");
			
			String storageNo = jso.getString("storageNo");
			storageNoD = jso.getString("storageNoD");
			String qty = jso.getString("qty");
			
			
			((TextView)this.findViewById(R.id.p_textView11)).setText(ttTaskId);
			((TextView)this.findViewById(R.id.p_textView12)).setText(taskNo);
			((TextView)this.findViewById(R.id.p_textView13)).setText(codeListName);
			
			((TextView)this.findViewById(R.id.p_textView21)).setText(supplNo);
			((TextView)this.findViewById(R.id.p_textView22)).setText(supplName);
			TextView et = ((TextView)this.findViewById(R.id.p_textView23));
			// "0" shows 否 (no); any other value shows 是 (yes).
			if(isEmergent.equals("0")) {
				et.setText("否");
			} else {
				et.setText("是");
			}
			
			((TextView)this.findViewById(R.id.p_textView31)).setText(storageId);
			((TextView)this.findViewById(R.id.p_textView32)).setText(storageName);
			((TextView)this.findViewById(R.id.p_textView33)).setText(packageNo);
		
			((TextView)this.findViewById(R.id.p_textView41)).setText(partId);
			((TextView)this.findViewById(R.id.p_textView42)).setText(partName);
			((TextView)this.findViewById(R.id.p_textView43)).setText(partNo);
			
			((TextView)this.findViewById(R.id.p_textView51)).setText(storageNo);
			((TextView)this.findViewById(R.id.p_textView52)).setText(qty);
			
		} catch (JSONException e) {
			// mContext is assigned in onCreate before initShow runs, so the toast has a context
			// here.
			ToastUtil.showToastShort(mContext, "android异常");
		}
	}
}
