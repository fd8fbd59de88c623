/*
 * Shows one received item's inspection record from a JSON string passed in the intent, lets the
 * user enter passed and failed quantities with a failure reason, and posts the result to the
 * server. onCreate reads the extras, binds the views, starts a background fetch of the reason
 * list, fills the read-only fields and then wires the listeners. Each background Runnable hands
 * its raw reply to initHandler with a message code: 101 for the reason list and 102 for the
 * submit. The handler then either fills the reason spinner or shows the server note, finishing the
 * screen on success. is_click blocks a second submit while one is in flight.
 */
package com.calvetor.lingpao.view;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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

public class ExtenalYActivity  extends Activity{

	private Context mContext;
	private String TAG;
	/**
	 * json and dno come from the intent extras. hqty and uhqty are copied from the input boxes
	 * when confirm is tapped, so the submit thread sends what was validated. selectBno tracks the
	 * spinner choice.
	 */
	private String json,dno,selectBno,selectBname,hqty,uhqty;
	/**
	 * Parallel lists filled by the 101 reply: index i of each describes the same reason, and the
	 * spinner adapter is built on selectBnames, so a spinner position indexes both.
	 */
	private List<String> selectBnos = new ArrayList<>();
	private List<String> selectBnames = new ArrayList<>();
	private Spinner selectB;
	private Spinner selectR,reason;
	private Button confirm,cancle;
	/**
	 * Filled by initShow from the JSON. listReceiveQty_init is the total that the passed and
	 * failed quantities must add up to on confirm.
	 */
	private String sheetJitPartId,ttReceiveListsId,listReceiveQty_init,receiveQty_init;
	/**
	 * Set true just before the submit thread starts and cleared when its reply is handled, so taps
	 * in between return early.
	 */
	private boolean is_click = false;//判断是否被点击
	private EditText uhqty_text;
	private LinearLayout uqty_layout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_extenaly);
		ActivityUtil.activityList.add(this);
		getActionBar().setDisplayHomeAsUpEnabled(false);
		//接受传递过来的数据
		Bundle extra = getIntent().getExtras();
		// Concatenating with "" turns a missing extra into the text "null", which the JSON parse
		// in initShow then rejects with its toast.
		json = "" + extra.getString("data");
		dno = "" + extra.getString("data1");
		LogUtil.i(TAG, json);
		mContext = this;
		// initCompont runs first so selectB and the input box exist before init wires them and
		// before the reason reply fills the spinner. The reason request starts before initShow so
		// the network call overlaps the field filling.
		initCompont();
		initReason();
		initShow();
		init();
	}

	
	//创建右上角菜单
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		ActionBar actionBar = getActionBar();
		// 设置Home没用点击
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.show();
		// A single title item with id 0, placed in the action bar only when there is room.
		MenuItem item1 = menu.add(0, 0, 0, "外检.已完成.详情");
		item1.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

		return true;
	}
	
	//实例化一些控件
	private void initCompont(){
		selectB = (Spinner)findViewById(R.id.de_52);
		confirm = (Button)findViewById(R.id.qcd_Button01);
		cancle = (Button)findViewById(R.id.qcd_Button02);
		uhqty_text = (EditText)findViewById(R.id.de_51);
		uqty_layout = (LinearLayout)findViewById(R.id.uqty_layout);
	}
	
	//控件的初始化事件
	private void init(){
		//不合格数量的输入框改变事件
		uhqty_text.addTextChangedListener(new TextWatcher() {  
			@Override  
			public void afterTextChanged(Editable s) {  
			    String text = s.toString();  
			    // The reason row is hidden only for an empty box or the exact text "0"; text such
			    // as "05" still shows it, because the check compares text, not numbers.
			    if(text == null || "".equals(text) || "0".equals(text)){//隐藏
			    	uqty_layout.setVisibility(View.INVISIBLE);//设置隐藏
			    }else{//显示
			    	uqty_layout.setVisibility(View.VISIBLE);//设置显示
			    }
			}
			@Override  
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {  
			}  
			@Override  
			public void onTextChanged(CharSequence s, int start, int before, int count) {  
			}  
		});
		
		//确定按钮点击事件
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
						if (is_click) {
							return;
						}
						String hqtyText = ((EditText) findViewById(R.id.de_42))
								.getText().toString();
						String uhqtyText = ((EditText) findViewById(R.id.de_51))
								.getText().toString();
						// Both quantities are required before any parsing is done.
						if (StringUtil.isNullOrBlank(hqtyText)
								|| StringUtil.isNullOrBlank(uhqtyText)) {
							ToastUtil.showToastShort(mContext, "合格数量和不合格数量必填!");
						}else {
							hqty = hqtyText;uhqty=uhqtyText;
							int hqty = Integer.parseInt(hqtyText);
							int uhqty = Integer.parseInt(uhqtyText);
							// A reason is needed only when the failed quantity is nonzero.
							// selectBno stays null until the reason list has loaded, so before
							// then any nonzero failed quantity is rejected here.
							if (uhqty!= 0 && StringUtil.isNullOrBlank(selectBno)) {//不合格原因未必填
								ToastUtil.showToastShort(mContext,
										"不合格原因必填!");
							}else {
							int str1 = Integer
										.parseInt(listReceiveQty_init);
								// Example: listReceiveQty 10 with passed 7 and failed 3 gives 10
								// and passes; 7 and 2 gives 9 and shows the toast.
								int num = hqty + uhqty;
								if (str1 != num) {
									ToastUtil.showToastShort(mContext,
											"合格数量和不合格数量之和必须等于待验数量!");
								}else {
								try {
									JSONObject jsonobject = new JSONObject(json);
									String str4 = jsonobject.getString("reqQty");
									int str2 = Integer.parseInt(str4);
									// A second bound taken from reqQty in the raw JSON: with
									// reqQty 8 and a sum of 10 the submit is blocked. If that JSON
									// cannot be read, the stack trace is printed and the submit
									// goes ahead.
									if (str2 < num) {
										ToastUtil.showToastShort(mContext,
												"合格数量和不合格数量之和应该小于待检数量!");
										return;
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
								// Set before the thread starts, so a quick second tap returns at
								// the is_click check instead of posting twice.
								is_click = true;
								new Thread(submit).start();
							}
						}
					}

			}

		});		
				
	
		//取消按钮点击事件
		cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((Activity) mContext).finish();
			}
		});
	}
	
	//填充内容
	private void initShow(){
		try {
			// Each getString throws if its key is absent, which skips every later assignment and
			// view fill. The passed-quantity box de_42 is written twice below, first with
			// listReceiveQty and then with canReceiveQty, so it opens showing canReceiveQty.
			JSONObject jsonobject = new JSONObject(json);
			sheetJitPartId = jsonobject.getString("sheetJitPartId");
			sheetJitPartId = StringUtil.isNull(sheetJitPartId);//JIT单号
			ttReceiveListsId = jsonobject.getString("ttReceiveListsId");
			String partNo = jsonobject.getString("partNo");
			partNo = StringUtil.isNull(partNo);//件号
			String partName = jsonobject.getString("partName");
			partName = StringUtil.isNull(partName);//名称
			String listReceiveQty = jsonobject.getString("listReceiveQty");
			listReceiveQty = StringUtil.isNull(listReceiveQty);//待验数量
			// Kept in a field because the confirm handler compares the entered sum against it.
			listReceiveQty_init = listReceiveQty;
			String supplNo = jsonobject.getString("supplNo");
			supplNo = StringUtil.isNull(supplNo);// 供应商号
			String supplName = jsonobject.getString("supplName");
			supplName = StringUtil.isNull(supplName);// 供应商名
			String canReceiveQty = jsonobject.getString("canReceiveQty");
			canReceiveQty = StringUtil.isNull(canReceiveQty);// 可收数量
			String reqQty = jsonobject.getString("reqQty");
			reqQty = StringUtil.isNull(reqQty);// 需求数量
			String receiveQty = jsonobject.getString("receiveQty");
			receiveQty = StringUtil.isNull(receiveQty);//已收数量
			receiveQty_init = receiveQty;
			String note1 = jsonobject.getString("note1");
			note1 = StringUtil.isNull(note1);//备注1
			String note2 = jsonobject.getString("note2");
			note2 = StringUtil.isNull(note2);//备注2
			//JIT单号字段填充
			((TextView) findViewById(R.id.de_11)).setText(sheetJitPartId);
			//件号字段填充
			((TextView) findViewById(R.id.de_12)).setText(partNo);
			//名称字段填充
			((TextView) findViewById(R.id.de_13)).setText(partName);
			//待验字段填充
			((TextView) findViewById(R.id.de_15)).setText(listReceiveQty);
			//合格数量输入框内容填充
			((EditText) findViewById(R.id.de_42)).setText(listReceiveQty);
			//供应商号填充
			((TextView) findViewById(R.id.de_21)).setText(supplNo);
			//供应商名字填充
			((TextView) findViewById(R.id.de_22)).setText(supplName);
			//可收数量字段填充
			((TextView) findViewById(R.id.de_23)).setText(canReceiveQty);
			//需求数量字段填充
			((TextView) findViewById(R.id.de_31)).setText(reqQty);
			//已收数量字段填充
			((TextView) findViewById(R.id.de_32)).setText(receiveQty);
			//备注1填充
			((TextView) findViewById(R.id.de_33)).setText(note1);
			//备注2填充
			((TextView) findViewById(R.id.de_41)).setText(note2);
			//合格数量输入框内容填充
			((EditText) findViewById(R.id.de_42)).setText(canReceiveQty);
			
		} catch (JSONException e) {
			// Reached on malformed JSON or any missing key; views after the failing key keep their
			// layout defaults.
			ToastUtil.showToastShort(mContext, "android异常");
		}
		
	}
	
	//初始化不合格原因
	private void initReason(){


		// The reason list is fetched off the main thread, and its reply comes back through
		// initHandler as code 101.
		new Thread(initReason).start();
	}

	//请求接口
	Runnable initState = new Runnable() {
		@Override
		public void run() {
			
			Map<String, String> requestParams = new HashMap<String, String>();
			requestParams.put("params", "");
			String result = HttpUtils.postRequest(HttpActions.ex_wq,
					requestParams);
			Message msg = new Message();
			msg.what = 100;
			msg.obj = result;
			initHandler.sendMessage(msg);
		}
	};
	//请求接口
	Runnable initReason = new Runnable() {
		@Override
		public void run() {
			
			Map<String, String> requestParams = new HashMap<String, String>();
			requestParams.put("params", "");
			// Posts an empty params value to the ex_w action; the reply is a JSON array handled in
			// the 101 branch.
			String result = HttpUtils.postRequest(HttpActions.ex_w,
					requestParams);
			Message msg = new Message();
			msg.what = 101;
			msg.obj = result;
			initHandler.sendMessage(msg);
		}
	};
	
	//请求接口
	Runnable submit = new Runnable() {
		@Override
		public void run() {
			Map<String, String> requestParams = new HashMap<String, String>();
			// One comma-joined string: user name, dno, JIT sheet id, receive list id, the fixed
			// values 2 and 4, then passed quantity, failed quantity and reason number. The reason
			// number is sent even when the failed quantity is 0, and a null reason becomes the
			// text "null" through concatenation.
			requestParams.put("params", ActivityUtil.userName+","+dno+","+sheetJitPartId+","+ttReceiveListsId+",2,4,"+hqty+","+uhqty+","+selectBno);
			String result = HttpUtils.postRequest(HttpActions.ex,
					requestParams);
			Message msg = new Message();
			msg.what = 102;
			msg.obj = result;
			initHandler.sendMessage(msg);
		}
	};
	
	
	//解析结果
	Handler initHandler = new Handler() {

		// Created on the main thread as a field, so these messages run there and can update views.
		// All replies share one shape: a JSON array whose first object carries networkflag, status
		// and note.
		@Override
		public void handleMessage(Message msg) {//接受传递过来的数据
			super.handleMessage(msg);
			if (msg.what == 100) {
				// A null reply becomes the text "null", which the JSONArray parse rejects, so it
				// ends in the parse-error toast.
				String result = "" + msg.obj;
				LogUtil.i(TAG, result);
				try {
					//将后台数据解析
					JSONArray jsonArray = new JSONArray(result);
					JSONObject jsonObject = jsonArray.getJSONObject(0);
					// networkflag is checked before status, so a reply flagged as a network
					// problem shows its note even if status is absent.
					if (jsonObject.has("networkflag") && jsonObject.getBoolean("networkflag")) {//网络
						ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
					} else if (!jsonObject.getBoolean("status")) {
						ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
					} else {
						JSONArray jsonArray2 = new JSONArray(result);
						for (int i = 0; i < jsonArray2.length(); i++) {
							JSONObject jsonObject2 = (JSONObject) jsonArray2.get(i);
						
						}
					}
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
				}				
			}else if (msg.what == 101) {//不合格原因接口
				String result = "" + msg.obj;
				LogUtil.i(TAG, result);
				try {
					JSONArray jsonArray = new JSONArray(result);
					JSONObject jsonObject = jsonArray.getJSONObject(0);
					if (jsonObject.has("networkflag")
							&& jsonObject.getBoolean("networkflag")) {//网络
						ToastUtil.showToastShort(mContext,
								jsonObject.getString("note"));
					} else if (!jsonObject.getBoolean("status")) {
						ToastUtil.showToastShort(mContext,
								jsonObject.getString("note"));
					} else {
						// Every element, including the first one that held status, must carry
						// reasonNo and reasonName; if any lacks them, getString throws and the
						// parse-error toast is shown.
						JSONArray jsonArray2 = new JSONArray(result);
						for (int i = 0; i < jsonArray2.length(); i++) {
							JSONObject jsonObject2 = (JSONObject) jsonArray2
									.get(i);
							selectBnos.add(jsonObject2.getString("reasonNo"));
							selectBnames
									.add(jsonObject2.getString("reasonName"));
						}

						// Defaulting to the first reason means a failed quantity can be submitted
						// without touching the spinner. This assumes the list has at least one
						// element, which the getJSONObject(0) check above already requires.
						selectBno = selectBnos.get(0);
						selectBname = selectBnames.get(0);
						ArrayAdapter<String> adapter = new ArrayAdapter<String>(
								mContext,
								android.R.layout.simple_spinner_item,
								selectBnames);
						adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						selectB.setAdapter(adapter);
						selectBno = selectBnos.get(0);
						selectBname = selectBnames.get(0);
						selectB.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
							

							@Override
							public void onItemSelected(
									android.widget.AdapterView<?> parent,
									View view, int position, long id) {
								// The adapter was built on selectBnames, so the spinner position
								// indexes both lists in step.
								selectBno = selectBnos.get(position);
								selectBname = selectBnames.get(position);
							}
							@Override
							public void onNothingSelected(
									android.widget.AdapterView<?> parent) {
							}
						});
					}
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
				}
			}else if (msg.what == 102) {//提交接口
				String result = "" + msg.obj;
				LogUtil.i(TAG, result);
				try {
					JSONArray jsonArray = new JSONArray(result);
					JSONObject jsonObject = jsonArray.getJSONObject(0);
					if (jsonObject.has("networkflag") && jsonObject.getBoolean("networkflag")) {//网络
						ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
					} else if (jsonObject.getBoolean("status")) {//成功
						is_click = false;
						ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
						((Activity) mContext).finish();
					} else {
						ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
					}
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
				}
				// Cleared after every submit reply, including parse errors and failures, so the
				// user can submit again.
				is_click = false;
			}
		}
	};
}
