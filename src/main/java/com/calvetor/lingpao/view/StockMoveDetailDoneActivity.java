/*
 * Shows one stock detail row, received as JSON text in the intent, and lets the user submit a move
 * of part of its quantity to a target location with an optional reason. onCreate fills read-only
 * text views from the row through initShow, keeping qty and tmWhmStockDetailId for later. The
 * confirm button validates the amount and location, then the submit runnable posts them on a
 * worker thread, and mHandler reports the reply on the main thread. The is_click flag blocks a
 * second submit until a reply arrives, and a successful move closes the activity.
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
import android.widget.EditText;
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

/**
 * 库存移动记录详情-进入库存移动页面对话框
 */
public class StockMoveDetailDoneActivity extends Activity {
	
	/**
	 * 编辑目标库位
	 */
	private EditText gNooo;
	
	
	private Button confirm;
	private Button cancle;
	
	private EditText qty_edit;
	/**
	 * Original quantity as text from the row JSON; it may hold a decimal, so the confirm check
	 * compares against it as a double.
	 */
	private String qty;
	/**
	 * This field, gNoo and reason are written by the confirm click on the main thread and read by
	 * the submit runnable on its worker thread.
	 */
	private String qty_submit;
	private String gNoo;
	
	private Context mContext;
	
	private String json;
	
	
	private String gNO;
	
	private String reason;
	
	/**
	 * Detail id from the row JSON, sent as the third field of the submit request.
	 */
	private String tmWhmStockDetailId;
	
	/**
	 * Set just before the submit thread starts and cleared in every branch of the what 2 reply,
	 * including the JSON error path.
	 */
	private Boolean is_click=false;//是否重复点击
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stockmovedetaildone);
		ActivityUtil.activityList.add(this);
        getActionBar().setDisplayHomeAsUpEnabled(false);
        Bundle bun = getIntent().getExtras();
        // A missing extra becomes the text null, which initShow then fails to parse as a
        // JSONObject and reports with a toast.
        json=bun.getString("data")+"";
        gNO=bun.getString("data1")+"";
        System.out.println("stockmovedetaildone:"+json);
		// Must be set before initShow, whose error toast uses it.
		mContext=this;
        initCompont();
        init();
        // Running initShow after init is fine because the click listener reads qty only when
        // tapped.
        initShow();
        initReason();
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        ActionBar actionBar=getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.show();

    	// Adds one menu item with id 0, shown in the action bar when there is room.
    	MenuItem alectureSetting = menu.add(0, 0, 0,"库存移动明细操作");
    	alectureSetting.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}
	
	private void initCompont(){
		gNooo=(EditText) findViewById(R.id.qcd_TextView41);
		qty_edit=(EditText) findViewById(R.id.qcd_TextView40);
		confirm=(Button) findViewById(R.id.qcd_Button01);
		cancle=(Button) findViewById(R.id.qcd_Button02);
	}
	
	/**
	 * Checks run in order: empty, then not above zero, then more than the original qty.
	 * Non-numeric input, or qty left null by a failed initShow, is reported with a toast and
	 * nothing is submitted.
	 */
	private void init(){
		confirm.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) {
				// Rejects a second confirm while a submit is still waiting for its reply.
				if(is_click){
					ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
					return;
				}
				//移库数量
				qty_submit=qty_edit.getText().toString();
				if(StringUtil.isNullOrBlank(qty_submit)){
					ToastUtil.showToastShort(mContext, "请输入移库数量");
					return;
				}
				try{
				// Parsed as int, so a decimal entry such as 2.5 throws NumberFormatException and
				// gets the enter-a-correct-amount toast.
				if(Integer.parseInt(qty_submit)<=0){
					ToastUtil.showToastShort(mContext, "移库数量必须大于0");
					return;
				}else if(Integer.parseInt(qty_submit)>Double.parseDouble(String.valueOf(qty))){
					ToastUtil.showToastShort(mContext, "移库数量必须小于原数量");
					return;
				}
				}catch(NumberFormatException e){
					ToastUtil.showToastShort(mContext, "请输入正确的移库数量");
					return;
				}
				//目标库位
				gNoo=gNooo.getText().toString();
				if(StringUtil.isNullOrBlank(gNoo)){
					ToastUtil.showToastShort(mContext, "请输入目标库位!");
					return;
				}
				//冻结原因或冻结库位
				reason = ((EditText)findViewById(R.id.qcd_TextView50)).getText().toString();
				
				// Set on the main thread before the thread starts, so a quick second tap already
				// sees it.
				is_click=true;
				new Thread(submit).start();
				
			}
		});
		
		cancle.setOnClickListener(new View.OnClickListener()
		{
			// mContext is this activity, so the cast simply closes it without submitting anything.
			public void onClick(View v) {
				((Activity) mContext).finish(); 
				
			}
		});
	}
	
	private void initShow(){
		try {
			// getString throws JSONException on any missing key, skipping every field read after
			// it; for example a missing packageNo leaves qty and tmWhmStockDetailId null.
			JSONObject json_s=new JSONObject(json);
			String tmLocId=json_s.getString("inboundLoc");//当前库位
			String packageNo=json_s.getString("packageNo");//托盘代码
			qty=json_s.getString("qty");//数量
			String no=json_s.getString("no");//仓库代码
			String nameC=json_s.getString("nameC");//仓库名称
			String name=json_s.getString("name");//商品名称
			String pre_allocate_qty=json_s.getString("preAllocateQty");//预分配
			String hold_qty=json_s.getString("holdQty");//冻结
			tmWhmStockDetailId=json_s.getString("tmWhmStockDetailId");//明细id
			
			((TextView) findViewById(R.id.qcd_TextView00)).setText(tmLocId);
			((TextView) findViewById(R.id.qcd_TextView01)).setText(packageNo);
			((TextView) findViewById(R.id.qcd_TextView02)).setText(qty);
			((TextView) findViewById(R.id.qcd_TextView10)).setText(no);
			((TextView) findViewById(R.id.qcd_TextView11)).setText(nameC);
			((TextView) findViewById(R.id.qcd_TextView12)).setText(name);
			((TextView) findViewById(R.id.qcd_TextView20)).setText(pre_allocate_qty);
			((TextView) findViewById(R.id.qcd_TextView21)).setText(hold_qty);
			((TextView) findViewById(R.id.qcd_TextView22)).setText(tmWhmStockDetailId);
		} catch (JSONException e) {
			ToastUtil.showToastShort(mContext, "android解析JSON异常!");
		}
	}
	
	private void initReason(){
	}
		
		/**
		 * 网络请求冻结原因
		 */
		Runnable runnable = new Runnable() 
		{
			// Posts with no params and hands the reply to mHandler as what 1.
			@Override
			public void run() 
			{
				String result = HttpUtils.postRequest(HttpActions.selStockFreezeReason, null);
				Message msg = new Message();
				msg.what = 1;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		
		/**
		 * 提交移库
		 */
		Runnable submit = new Runnable() 
		{
			@Override
			public void run() 
			{
				Map<String, String> params = new HashMap<String, String>();
				// Six comma-joined fields in fixed order: user name, the constant 1, detail id,
				// amount, target location, reason; values are not escaped, so a comma typed into
				// location or reason acts as a separator in this string.
				params.put("params", ActivityUtil.userName + ",1,"+tmWhmStockDetailId+","+qty_submit+","+gNoo+","+reason);
				
				String result = HttpUtils.postRequest(HttpActions.stockMove, params);
				Message msg = new Message();
				// what 2 marks the submit reply, keeping it apart from the freeze-reason reply
				// (what 1) in mHandler.
				msg.what = 2;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		
		private List<String> reasonNo=new ArrayList<String>();
		private List<String> reasonName=new ArrayList<String>();
		private String reasonNoSelected;
		private String reasonNameSelected;
		private String reasonNoInit;
		private String reasonNameInit;
		
		/**
		 * 回调
		 */
		private Handler mHandler = new Handler() 
		{
			// Constructed on the main thread while the activity is created, so replies from both
			// runnables are handled there.
			@Override
			public void handleMessage(android.os.Message msg) 
			{
				super.handleMessage(msg);
				if (msg.what == 1) 
				{
					///////////////////////////////////////////////////解析冻结原因数据/////////////////////////////////////////////
					String jsonStr = msg.obj+"";
					LogUtil.i("StockActivity::jsonStr:", jsonStr+"");
					try 
					{
						// The what 1 branch only checks for errors: a first element with
						// networkflag true or status false shows its note, and the parsed data is
						// not kept.
						JSONArray array = new JSONArray(jsonStr);
						JSONObject nObject = array.getJSONObject(0);
						if (nObject.has("networkflag") && nObject.getBoolean("networkflag"))
						{
							ToastUtil.showToastShort(mContext, nObject.getString("note"));
							return;
						}
						// getBoolean throws JSONException when status is missing, which lands in
						// the catch.
						if(nObject.getBoolean("status")==false){
							ToastUtil.showToastShort(mContext, nObject.getString("note"));
							return;
						}
					} 
					catch(JSONException e)
					{
						ToastUtil.showToastShort(mContext,"android解析JSON异常!");
					}
				}
				else if (msg.what == 2) 
				{
					///////////////////////////////////////////////////解析提交返回请求/////////////////////////////////////////////
					String jsonStr = msg.obj+"";
					LogUtil.i("StockActivity::jsonStr:", jsonStr+"");
					
					JSONArray array;
					try 
					{
						array = new JSONArray(jsonStr);
						JSONObject nObject = array.getJSONObject(0);
						if (nObject.has("networkflag") && nObject.getBoolean("networkflag"))
						{
							ToastUtil.showToastShort(mContext, nObject.getString("note"));
							is_click=false;
							return;
						}
						// On status false the activity stays open with is_click cleared, so the
						// user can correct the input and send again.
						if(nObject.getBoolean("status")==false){
							ToastUtil.showToastShort(mContext, nObject.getString("note"));
							is_click=false;
							return;
						}else{
							// On success the note is shown and the activity finishes; is_click is
							// still cleared afterwards because finish only schedules the close and
							// returns.
							ToastUtil.showToastShort(mContext, nObject.getString("note"));
							((Activity) mContext).finish();
							is_click=false;
						}
					} 
					catch(JSONException e)
					{
						ToastUtil.showToastShort(mContext,"android解析JSON异常!");
						is_click=false;
					}
				}
			}
		};
		
}
