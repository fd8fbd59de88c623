/*
 * Shows one transfer task passed in as JSON, loads candidate storage locations for its part from
 * the server, and submits an entered quantity with a chosen location. onCreate parses the intent
 * extra in initShow, which fills the read-only fields and sets taskId, storageNo, initqty and
 * partNo_init. init then wires the buttons and starts the initReason thread, which depends on
 * partNo_init already being set. Both background runnables pass their raw response to initHandler
 * with what 101 (locations) or 102 (submit), where the spinner is filled or the screen closed.
 * selectId, qty and is_click are shared between the click listener, the handler and the submit
 * thread.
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
import com.calvetor.lingpao.util.LogUtil;
import com.calvetor.lingpao.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TranOutActivity extends Activity {
	
	private final String TAG=TranOutActivity.class.getSimpleName();
	private Context mContext;
	private String json;
	private EditText qtyText;
	private String taskId;
	private Spinner state;
	private Button confirm,cancle;
	
	/**
	 * Blocks a second submit thread while one is outstanding; the 102 branch of the handler clears
	 * it again.
	 */
	private boolean is_click=false;
	
	/**
	 * Ids and Nos are parallel lists: index i in both describes the same storage row, and a
	 * spinner position indexes both.
	 */
	private List<String> Ids=new ArrayList<String>();
	private List<String> Nos=new ArrayList<String>();
	/**
	 * selectId stays null until a successful 101 reply fills the locations, so confirm refuses to
	 * submit before then.
	 */
	private String selectId,selectNo,storageNo;
	
	/**
	 * initqty is the task quantity from the JSON and is the upper bound for input; qty holds the
	 * last confirmed text and is read by the submit thread.
	 */
	private String partNo_init,initqty,qty;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tranout);
		ActivityUtil.activityList.add(this);
		getActionBar().setDisplayHomeAsUpEnabled(false);
		// Appending "" turns a missing "data" extra into the text "null", so it reaches initShow's
		// JSON parsing rather than being null.
		json=getIntent().getExtras().getString("data")+"";
		LogUtil.i(TAG, json);
		mContext=this;
		// initShow must run before init, because the initReason thread started in init sends
		// partNo_init.
		initCompont();
		initShow();
		init();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.show();
		MenuItem item=menu.add(0, 0, 0, "补货下架");
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
		}
	
	private void initCompont(){
		state=(Spinner) findViewById(R.id.rr_31);
		qtyText=(EditText) findViewById(R.id.in_num);
		confirm=(Button) findViewById(R.id.qcd_Button01);
		cancle=(Button) findViewById(R.id.qcd_Button02);
	}
	
	private void init(){
		confirm.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				qty=qtyText.getText().toString();
				int inputQty;
				int maxQty;
				// non-numeric input is treated like an out-of-range quantity
				try {
					inputQty=Integer.parseInt(qty);
					maxQty=Integer.parseInt(initqty);
				} catch (NumberFormatException e) {
					ToastUtil.showToastShort(mContext, "请重新输入移动数量");
					return;
				}
				// Zero is accepted. With initqty "10", input "10" passes, while "11" or "-1" is
				// rejected.
				if(inputQty<0||inputQty>maxQty){
					ToastUtil.showToastShort(mContext, "请重新输入移动数量");
				}else if(selectId==null){
					ToastUtil.showToastShort(mContext, "库位未就绪");
				}else if(!is_click){
					// The flag is set before the thread starts, so a second tap before the reply
					// arrives does nothing.
					is_click=true;
					new Thread(submit).start();
				}
			}
		});
		cancle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				((Activity) mContext).finish();
			}
		});
		new Thread(initReason).start();
	}
	
	private void initShow(){
		try {
			JSONObject object = new JSONObject(json);
			taskId=object.getString("taskId");
			String taskNo=object.getString("taskNo");
			String taskStatus=object.getString("taskStatus");
			String supplNo=object.getString("supplNo");
			String supplName=object.getString("supplName");
			String storageNoD=object.getString("storageNoD");
			storageNo=object.getString("storageNo");
			// initqty keeps the task quantity, and qtyText is prefilled with it, so an unedited
			// confirm moves the whole quantity.
			String qty=object.getString("qty");initqty=qty;
			String partNo=object.getString("partNo");partNo_init=partNo;
			String partName=object.getString("partName");
			String packageNo=object.getString("packageNo");
			String note5=object.getString("note5");
			String note4=object.getString("note4");
			String isEmergent=object.getString("isEmergent");
			String dTime=object.getString("dTime");
			
			((TextView) findViewById(R.id.rr_11)).setText(taskId);
			((TextView) findViewById(R.id.rr_12)).setText(taskNo);
			((TextView) findViewById(R.id.rr_13)).setText(taskStatus);
			((TextView) findViewById(R.id.rr_21)).setText(supplNo);
			((TextView) findViewById(R.id.rr_22)).setText(supplName);
			((TextView) findViewById(R.id.rr_23)).setText(storageNoD);
			qtyText.setText(qty);
			((TextView) findViewById(R.id.rr_32)).setText(qty);
			((TextView) findViewById(R.id.rr_33)).setText(partNo);
			((TextView) findViewById(R.id.rr_41)).setText(partName);
			((TextView) findViewById(R.id.rr_42)).setText(packageNo);
			((TextView) findViewById(R.id.rr_43)).setText(note5);
			((TextView) findViewById(R.id.rr_51)).setText(note4);
			((TextView) findViewById(R.id.rr_52)).setText(isEmergent);
			((TextView) findViewById(R.id.rr_53)).setText(dTime);
		} catch (JSONException e) {
			// A missing key stops the remaining fills; fields set earlier keep their values, and
			// taskId or initqty may stay null.
			ToastUtil.showToastShort(mContext, "android异常");
		}
	}
	
	Runnable initReason=new Runnable() {

		@Override
		public void run() {
			Map<String, String> params = new HashMap<String, String>();

			// The part number is the only value sent, under the key "params".
			params.put("params", partNo_init);
			String data = HttpUtils.postRequest(HttpActions.selTranStorage,
					params);
			Message msg = new Message();
			msg.what = 101;
			msg.obj = data;
			initHandler.sendMessage(msg);

		}
	};
	
	Runnable submit=new Runnable() {
		
		@Override
		public void run() {
			Map<String, String> params = new HashMap<String, String>();

			// A comma-joined string of user name, a literal 0, task id, selected storage id and
			// quantity; for user "a", task "7", storage "12" and qty "3" it is "a,0,7,12,3".
			params.put("params", ActivityUtil.userName+",0,"+taskId+","+selectId+","+qty);
			String data = HttpUtils.postRequest(HttpActions.tranSubmit,
					params);
			Message msg = new Message();
			msg.what = 102;
			msg.obj = data;
			initHandler.sendMessage(msg);
		}
	};
	
	Handler initHandler=new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what==101){
				// Concatenation turns a null response into "null", which fails JSONArray parsing
				// and ends in the parse-error toast.
				String result=msg.obj+"";
				LogUtil.i(TAG, result);
				try {
					// The reply is a JSON array whose first element carries networkflag, status
					// and note for the whole reply; on success every element is also a storage
					// row.
					JSONObject jo0=new JSONArray(result).getJSONObject(0);
					if(jo0.has("networkflag")&&jo0.getBoolean("networkflag")){
						ToastUtil.showToastShort(mContext,jo0.getString("note"));
					}
					else if(jo0.getBoolean("status")){
						Ids.clear();
						Nos.clear();
						JSONArray ja=new JSONArray(result);
						for (int i = 0; i < ja.length(); i++) {
							JSONObject jb=(JSONObject) ja.get(i);
							Ids.add(jb.getString("storageId"));
							Nos.add(jb.getString("storageNo"));
						}
						
						ArrayAdapter<String> _Adapter=new ArrayAdapter<String>(mContext,android.R.layout.simple_spinner_item,Nos);
						_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						state.setAdapter(_Adapter);
						// Defaults to the first location, then the loop below prefers the one
						// matching the task's storageNo; with Nos ["A1","B2"] and storageNo "B2",
						// index 1 is selected and selectId becomes Ids[1].
						selectId=Ids.get(0);selectNo=Nos.get(0);
						int index=_Adapter.getCount(); 
					    for(int i=0;i<index;i++)
					    { 
					        if(storageNo.equals(_Adapter.getItem(i).toString()))
					        {  
					        	state.setSelection(i, true);
					        	selectId=Ids.get(i);selectNo=Nos.get(i);
					            break; 
					        } 
					    } 
						// Keeps selectId and selectNo in step with whatever position the user
						// picks afterwards.
						state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

							@Override
							public void onItemSelected(AdapterView<?> parent,
									View view, int position, long id) {
								selectId=Ids.get(position);
								selectNo=Nos.get(position);
								
							}

							@Override
							public void onNothingSelected(AdapterView<?> parent) {
							}
						});
					}else{
						ToastUtil.showToastShort(mContext,jo0.getString("note"));
					}
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
				}

			}else if(msg.what==102){
				String result=msg.obj+"";
				LogUtil.i(TAG, result);
				try {
					JSONObject jo0=new JSONArray(result).getJSONObject(0);
					if(jo0.has("networkflag")&&jo0.getBoolean("networkflag")){
						ToastUtil.showToastShort(mContext,jo0.getString("note"));
					}else{
						Boolean status=jo0.getBoolean("status");
						if(status){
							is_click=false;
							ToastUtil.showToastShort(mContext,jo0.getString("note"));
							((Activity) mContext).finish();
						}else{
							ToastUtil.showToastShort(mContext,jo0.getString("note"));
						}
					}
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
				}
				// Cleared after every submit reply, including network and parse failures, so the
				// user can retry.
				is_click=false;
			}
		}
	};

	
}
