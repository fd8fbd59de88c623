/*
 * Shows one transfer task that arrives as the JSON text extra "data", lets the user pick a
 * destination storage location, and submits the put-away. onCreate binds the views and fills the
 * labels from that JSON. It then starts a background lookup of locations for the task's part. The
 * lookup reply and the later submit reply both return through initHandler on the UI thread, as
 * messages 101 and 102. initShow sets taskId, initqty, partNo_init, taskType_init and storageNoD,
 * which the runnables and the handler read later, so initShow must run before init. is_click keeps
 * a second submit from starting while one is pending.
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

/**
 * @类说明：移库入库页面
 */
public class TranInActivity extends Activity {

	private final String TAG = TranInActivity.class.getSimpleName();
	
	private Context mContext;
	
	private String taskId;
	/**
	 * Id of the chosen destination location. It stays null until the 101 reply sets it, and
	 * confirm refuses to submit while it is null.
	 */
	private String selectId;
	/**
	 * selectNo follows the chosen location number. initqty, partNo_init and taskType_init are
	 * copied from the task JSON in initShow.
	 */
	private String selectNo,initqty,partNo_init,taskType_init;
	/**
	 * json holds the raw task text from the intent. storageNoD is the task's preset destination,
	 * used to preselect a spinner row and, for type "35", as the fixed location.
	 */
	private String json,storageNoD;
	
	private Spinner state;
	private Button confirm,cancle;
	// 是否点击
	private boolean is_click = false;
	
	/**
	 * Ids and Nos are filled from the same reply rows, so index i in each list and spinner
	 * position i all refer to one location.
	 */
	private  List<String> Ids = new ArrayList<String>();
	private  List<String> Nos = new ArrayList<String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tranin);
		ActivityUtil.activityList.add(TranInActivity.this);
		ActionBar bar = getActionBar();
		bar.setDisplayHomeAsUpEnabled(false);
		
		// Prefixing "" turns a missing "data" key into the text "null". That text is not a JSON
		// object, so initShow shows its error toast instead of failing here.
		json = "" + getIntent().getExtras().getString("data");
		LogUtil.i(TAG, json);
		
		mContext = this;
		// Order matters: initShow needs the spinner found by initCompont, and init starts the
		// lookup that sends partNo_init, which initShow sets.
		initCompont();
		initShow();
		init();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		ActionBar bar = getActionBar();
		bar.setDisplayHomeAsUpEnabled(false);
		bar.show();
		// Adds one item titled with the page heading, shown in the action bar when room allows.
		menu.add(0, 0, 0, "补货上架").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}
	
	private void initCompont(){
		state = (Spinner) findViewById(R.id.rr_23);
		confirm = (Button) findViewById(R.id.qcd_Button01);
		cancle = (Button) findViewById(R.id.qcd_Button02);
		
	}

	private void init(){
		confirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Ignores taps while a submit is pending. The 102 branch of initHandler clears the
				// flag.
				if (is_click) {
					return;
				}
				// selectId is null until the 101 reply arrives. For type "35" it also stays null
				// when storageNoD is not among the returned locations.
				if (selectId == null) {
					ToastUtil.showToastShort(mContext, "库位未就绪");
					return;
				}
				is_click = true;
				// The network call runs off the UI thread, and its result comes back as message
				// 102.
				new Thread(submit).start();
			}
		});
		
		cancle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((Activity)mContext).finish();
			}
		});
		
		// Starts the location lookup once the listeners are set. Its reply arrives as message 101.
		new Thread(initReason).start();
	}
	
	private void initShow() {
		try {
			// Each getString throws JSONException on a missing key. One absent field therefore
			// skips the remaining labels and shows the error toast.
			JSONObject jj = new JSONObject(json);
			taskId = jj.getString("taskId");
			String taskNo = jj.getString("taskNo");
			String taskStatus = jj.getString("taskStatus");
			String statusName = jj.getString("statusName");
			String supplNo = jj.getString("supplNo");
			String supplName = jj.getString("supplName");
			storageNoD = jj.getString("storageNoD");
			String storageNo = jj.getString("storageNo");
			String qty = jj.getString("qty");
			initqty= qty;
			partNo_init = jj.getString("partNo");
			String partName = jj.getString("partName");
			String packageNo = jj.getString("packageNo");
			String note5 = jj.getString("note5");
			String note4 = jj.getString("note4");
			String isEmergent = jj.getString("isEmergent");
			String dTime = jj.getString("dTime");
			
			taskType_init =jj.getString("type");
			// Type "35" fixes the target location to storageNoD: the spinner is hidden and
			// selectNo is set here. selectId is filled only by the 101 reply, and confirm waits
			// until it is set.
			if("35".equals(taskType_init)){
				state.setVisibility(View.GONE);
				TextView aa = (TextView) TranInActivity.this.findViewById(R.id.rrr_23);
				aa.setText(storageNoD);
				selectNo = storageNoD;
			}
			
			TextView t11 = (TextView) TranInActivity.this.findViewById(R.id.rr_11);
			t11.setText(taskId);
			TextView t12 = (TextView) TranInActivity.this.findViewById(R.id.rr_12);
			t12.setText(taskNo);
			TextView t13 = (TextView) TranInActivity.this.findViewById(R.id.rr_13);
			t13.setText(statusName);
			TextView t21 = (TextView) TranInActivity.this.findViewById(R.id.rr_21);
			t21.setText(supplNo);
			TextView t22 = (TextView) TranInActivity.this.findViewById(R.id.rr_22);
			t22.setText(supplName);
			TextView t31 = (TextView) TranInActivity.this.findViewById(R.id.rr_31);
			t31.setText(storageNo);
			TextView t32 = (TextView) TranInActivity.this.findViewById(R.id.rr_32);
			t32.setText(qty);
			TextView t33 = (TextView) TranInActivity.this.findViewById(R.id.rr_33);
			t33.setText(partNo_init);
			TextView t41 = (TextView) TranInActivity.this.findViewById(R.id.rr_41);
			t41.setText(partName);
			TextView t42 = (TextView) TranInActivity.this.findViewById(R.id.rr_42);
			t42.setText(packageNo);
			TextView t43 = (TextView) TranInActivity.this.findViewById(R.id.rr_43);
			t43.setText(note5);
			TextView t51 = (TextView) TranInActivity.this.findViewById(R.id.rr_51);
			t51.setText(note4);
			TextView t52 = (TextView) TranInActivity.this.findViewById(R.id.rr_52);
			// Only the exact text "0" shows "no"; any other value shows "yes".
			if(isEmergent.equals("0")){
				t52.setText("否");
			}else{
				t52.setText("是");
			}
			TextView t53 = (TextView) TranInActivity.this.findViewById(R.id.rr_53);
			t53.setText(dTime);
			TextView t61 = (TextView) TranInActivity.this.findViewById(R.id.rr_61);
			t61.setText(qty);
			} catch (JSONException e) {
				ToastUtil.showToastShort(mContext, "android异常");
			}
	}
	
	/**
	 * Posts the part number as the single params value to selTranStorage and hands the raw reply
	 * to initHandler as message 101. The HTTP call blocks, so it must stay on a worker thread.
	 */
	Runnable initReason = new Runnable() {
	    public void run() {
	    	Map<String, String> params = new HashMap<String, String>();
	    	params.put("params",partNo_init);
	    	String json = HttpUtils.postRequest(HttpActions.selTranStorage, params);
		    	Message msg = new Message();
		    	msg.what = 101;
		    	msg.obj = json;
		    	initHandler.sendMessage(msg);
	    	}
	    };
	
	Runnable submit = new Runnable() {
	    public void run() {
	    	Map<String, String> params = new HashMap<String, String>();
	    	// Builds a comma-joined string in the order user, "1", task id, location id, quantity.
	    	// For example, user u1, task T9, location S3 and qty 5 give "u1,1,T9,S3,5".
	    	// TranOActivity sends "0" in the second slot.
	    	params.put("params",ActivityUtil.userName+
	    			","+"1"+","+
		    		taskId+","+
	    			selectId+","+
	    			initqty);
	    	String json = HttpUtils.postRequest(HttpActions.tranSubmit, params);
		    	Message msg = new Message();
		    	msg.what = 102;
		    	msg.obj = json;
		    	initHandler.sendMessage(msg);
	    	}
	    };
	
	/**
	 * Created with the activity on the main thread, so handleMessage runs there and may update
	 * views.
	 */
	Handler initHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 101:
					String json = ""+ msg.obj;
					LogUtil.i(TAG, json);
					
					try {
						// The reply is a JSON array whose first element carries the networkflag
						// and status checks. An empty array throws JSONException here and ends in
						// the parse toast.
						JSONArray array = new JSONArray(json);
						JSONObject jso = array.getJSONObject(0);
						if(jso.has("networkflag") && jso.getBoolean("networkflag")){
							ToastUtil.showToastShort(mContext, jso.getString("note"));
						}else {
							if (jso.getBoolean("status")== false){
								ToastUtil.showToastShort(mContext, jso.getString("note"));
							}else{
								Ids.clear();
								Nos.clear();
								// Every array element, including the first, is read as one
								// location row with storageId and storageNo.
								JSONArray ii = new JSONArray(json);
								for (int i = 0; i < ii.length(); i++) {
									JSONObject obj = (JSONObject)ii.get(i);
									Ids.add(obj.getString("storageId"));
									Nos.add(obj.getString("storageNo"));
								}
								ArrayAdapter<String> adapter= new ArrayAdapter<String>(mContext,android.R.layout.simple_spinner_item,Nos);
								adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								state.setAdapter(adapter);
								// Defaults to the first row, except for type "35", whose id stays
								// unset unless storageNoD is in the list. An empty list throws
								// IndexOutOfBoundsException here, which the JSONException catch
								// does not handle.
								selectId = "35".equals(taskType_init) ? null : Ids.get(0);
								selectNo = Nos.get(0);
								int count = adapter.getCount();
								for (int i = 0; i < count; i++) {
									// Searches the adapter for the task's preset destination. The
									// first match moves the spinner and overrides the default id
									// and number.
									String str_item = (String)adapter.getItem(i).toString();
									if(storageNoD.equals(str_item)){
										state.setSelection(i, true);
										selectId = Ids.get(i);
										selectNo = Nos.get(i);
										break;
									}
								}
								
								// Attached after the preselection. For type "35" it ignores
								// changes, so the id set by the loop above stands.
								state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
									@Override
									public void onItemSelected(
											AdapterView<?> parent, View view,
											int position, long id) {
										if ("35".equals(taskType_init)) {
											return;
										}
										selectId = Ids.get(position);
										selectNo = Nos.get(position);
									}

									@Override
									public void onNothingSelected(AdapterView<?> parent) {
									}
								});
							}
						}
					}catch (JSONException e) {
						ToastUtil.showToastShort(mContext, "android解析JSON异常!");
						return;
					}
				break;
				case 102:
					String json1 = ""+ msg.obj;
					LogUtil.i(TAG, json1);
					
					try {
						JSONArray array = new JSONArray(json1);
						JSONObject jso = array.getJSONObject(0);
						if(jso.has("networkflag") && jso.getBoolean("networkflag")){
							ToastUtil.showToastShort(mContext, jso.getString("note"));
						}else {
							boolean flag = jso.getBoolean("status");
							// On success the page closes. On failure the note is shown and the
							// page stays open for another try.
							if (flag == true){
								is_click = false;
								ToastUtil.showToastShort(mContext, jso.getString("note"));
								((Activity)mContext).finish();
							}else{
								ToastUtil.showToastShort(mContext, jso.getString("note"));
							}
						}
					}catch (JSONException e) {
						ToastUtil.showToastShort(mContext, "android解析JSON异常!");
					}
					// Reset on every 102 outcome so the confirm button can be pressed again.
					is_click = false;
                   break;
			}
		}
	};
}
