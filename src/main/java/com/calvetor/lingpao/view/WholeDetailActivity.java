/*
 * Detail screen for one whole-in/whole-out task: initShow reads the "data" JSON extra into labels
 * and keeps the ids needed later. init then fetches the package quantity on a background thread
 * (HttpActions.selWholeNum) and computes the box count from it. Confirm posts the task, package
 * and box numbers to HttpActions.whole. Both replies arrive at initHandler, told apart by what
 * codes 100 and 102, and a successful submit closes the screen.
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
import android.widget.Button;
import android.widget.TextView;

import com.calvetor.lingpao.R;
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

public class WholeDetailActivity extends Activity {

	private String json;	
	private Context mContext;
	private Button confirm;
	private Button cancle;	
	private final String TAG = WholeActivity.class.getSimpleName();
	private boolean is_click = false;
	
	/**
	 * partIdInit and warehouseId are filled by initShow and sent by initState. TtTaskId is filled
	 * by initShow, while PackageNum and BoxNum are filled by the reply to initState; those three
	 * go into submit.
	 */
	private String partIdInit;
	private String warehouseId;
	private String TtTaskId;
	private String PackageNum;
	private String BoxNum;
	
	 Runnable initState = new Runnable(){

		@Override
		public void run() {
			Map<String, String> values = new HashMap<String, String>();
			// The two ids are joined with a comma into the single "params" value, for example
			// "12,3".
			values.put("params", partIdInit+","+warehouseId);
			String jsonStr = HttpUtils.postRequest(HttpActions.selWholeNum, values);
					
			Message message = new Message();
			message.what = 100;//消息(一个整型值)			
			message.obj = jsonStr;//消息(一个对象)		
			initHandler.sendMessage(message);// 发送消息
		}	
	};
	
	 Runnable submit = new Runnable(){
		 
		@Override
		public void run() {
			Map<String, String> values = new HashMap<String, String>();		
			// Four values are comma-joined in the order user name, task id, package number, box
			// number.
			values.put("params",ActivityUtil.userName+","+TtTaskId+","+PackageNum+","+BoxNum);
			String jsonStr = HttpUtils.postRequest(HttpActions.whole, values);
						
			Message message = new Message();
			message.what = 102;//消息(一个整型值)			
			message.obj = jsonStr;//消息(一个对象)		
			initHandler.sendMessage(message);// 发送消息
				
		}
		
    };
    
	Handler initHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
				
			String content;
			
			// Reply to initState: shows the package quantity and derives the box count from the
			// quantity label.
			if (msg.what == 100) {
				
				content = "" + msg.obj;	
				LogUtil.i(TAG, content);
				
				try {
					JSONArray array = new JSONArray(content);
					JSONObject obj = array.getJSONObject(0);

					if (obj.has("networkflag")) {
						boolean networkflag = obj.getBoolean("networkflag");
						if (networkflag) {
							// 全局错误
							ToastUtil.showToastShort(mContext,
									obj.getString("note"));
							return;
						}
					}

					boolean status = obj.getBoolean("status");
					if (!status) {
						ToastUtil.showToastShort(mContext,
								obj.getString("note"));
						return;
					}
					
					String packageNum = obj.getString("packageNum");
					((TextView) findViewById(R.id.aw_52)).setText(packageNum);
					
					String qty = ((TextView) findViewById(R.id.aw_33)).getText().toString();
					// Non-numeric text throws NumberFormatException and a packageNum of 0 throws
					// ArithmeticException; both are caught below.
					int packageNumCount = Integer.parseInt(packageNum);
					int qtyCount = Integer.parseInt(qty);
					// Integer division truncates: qty 25 with packageNum 10 gives 2 boxes, and qty
					// 30 gives 3.
					int boxNumCount = qtyCount / packageNumCount;
					
					TextView textView = (TextView) findViewById(R.id.aw_53);
					// These are set only after the parse and division succeed, so confirm stays
					// blocked with "数据加载中" until a valid reply has arrived.
					PackageNum = packageNum;
					BoxNum = boxNumCount+"";
					textView.setText(boxNumCount+"");
					
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
				} catch (NumberFormatException e) {
					ToastUtil.showToastShort(mContext, "数量格式错误!");
				} catch (ArithmeticException e) {
					ToastUtil.showToastShort(mContext, "包装数量为0!");
				}
					
			}
			
			// Reply to submit: on success the note is shown and the activity finishes; otherwise
			// the note or a parse error is shown and the screen stays open.
			if (msg.what == 102) {
				
				content = "" + msg.obj;	
				LogUtil.i(TAG, content);
				
				try {
					JSONArray array = new JSONArray(content);
					JSONObject obj = array.getJSONObject(0);

					if (obj.has("networkflag") && obj.getBoolean("networkflag")) {
						// 全局错误
						ToastUtil.showToastShort(mContext,
								obj.getString("note"));
					} else {
						Boolean status = obj.getBoolean("status");
						
						if (status) {
							is_click = false;
							ToastUtil.showToastShort(mContext,obj.getString("note"));
							((Activity) mContext).finish(); 
						} else {
							ToastUtil.showToastShort(mContext,obj.getString("note"));
						}
					}

				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
				}

				// Reset after every handled reply, including failures, so confirm can be pressed
				// again.
				is_click = false;
			}
			
		}
	};
			
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wholedetail);
		ActivityUtil.activityList.add(this);
		getActionBar().setDisplayHomeAsUpEnabled(false);
		
		// Concatenation makes an absent "data" value the text "null", which initShow then fails to
		// parse and reports with a toast.
		json = getIntent().getExtras().getString("data")+"";
		LogUtil.i(TAG, json);
		
		mContext = this;
		
		// initShow must run before init, because init starts initState, which reads partIdInit and
		// warehouseId.
		initShow();
		initCompont();
		init();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.show();
		
		// 动态add一个Menu
		MenuItem menuItem = menu.add(0, 0, 0, "翻包管理详情");
		menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		
		return true;
	}
	
	private void initCompont(){
		confirm = (Button) findViewById(R.id.qcd_Button01);		
		cancle = (Button) findViewById(R.id.qcd_Button02);		
	}
	
	private void init(){
		
		new Thread(initState).start();
		
		confirm.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				if(is_click){
					ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
					return;
				}
				// Blocks submission until the initState reply has set both values.
				if(PackageNum == null || BoxNum == null){
					ToastUtil.showToastShort(mContext, "数据加载中,请稍后重试!");
					return;
				}
				is_click = true;
				new Thread(submit).start();
			}
				
		});
		
		cancle.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				((Activity) mContext).finish(); 
			}
			
		});
	}
	
	private void initShow(){
		try {
			
			JSONObject obj = new JSONObject(json);
			
	        String taskId = obj.getString("taskId");
	        TtTaskId = taskId;
	        String taskNo = obj.getString("taskNo");
	        String taskStatusName = obj.getString("taskStatusName");
	        String supplNo = obj.getString("supplNo");
	        String supplName = obj.getString("supplName");
	        String storageNoD = obj.getString("storageNoD");
	        String storageNo = obj.getString("storageNo");	        
	        String qty = obj.getString("qty");
	        String partId = obj.getString("partId");
	        partIdInit = partId;
	        String partNo = obj.getString("partNo");
	        String partName = obj.getString("partName");
	        String packageNo = obj.getString("packageNo");
	        String isEmergent = obj.getString("isEmergent");
	        String dWarehouseId = obj.getString("dWarehouseId");
	        warehouseId = dWarehouseId;
	        
			((TextView)findViewById(R.id.aw_11)).setText(taskId);
			((TextView)findViewById(R.id.aw_12)).setText(taskNo);
			((TextView)findViewById(R.id.aw_13)).setText(taskStatusName);
			((TextView)findViewById(R.id.aw_21)).setText(supplNo);
			((TextView)findViewById(R.id.aw_22)).setText(supplName);
			((TextView)findViewById(R.id.aw_23)).setText(partId);
			((TextView)findViewById(R.id.aw_31)).setText(storageNo);
			((TextView)findViewById(R.id.aw_32)).setText(storageNoD);
			((TextView)findViewById(R.id.aw_33)).setText(qty);
			((TextView)findViewById(R.id.aw_41)).setText(partNo);
			((TextView)findViewById(R.id.aw_42)).setText(partName);
			((TextView)findViewById(R.id.aw_43)).setText(packageNo);
			TextView textView = (TextView)findViewById(R.id.aw_51);
			// "0" is shown as 否 (no); any other value is shown as 是 (yes).
			if(isEmergent.equals("0")){
				textView.setText("否");
			}else{
				textView.setText("是");
			}
							
		} catch (JSONException e) {
			// Any missing key ends parsing at that point, so the fields after it keep their
			// previous values and the labels after it stay unset.
			ToastUtil.showToastShort(mContext, "android异常");
		}
				
	}
}
