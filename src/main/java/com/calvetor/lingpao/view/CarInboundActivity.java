/*
 * Sends a scanned or typed vehicle VIN to the server for finished-car inbound and shows the reply
 * in a table split into a fixed left part and a horizontally scrolling right part. A scan or the
 * button calls findDatas, which uppercases the field text into car_vin, clears the field and
 * starts a background thread running runnable. That thread posts the user name and VIN and passes
 * the raw reply to handler, which checks it on the UI thread and gives the parsed list to both
 * adapters. The two adapters always receive the same list object, so both halves of each row stay
 * aligned.
 */
package com.calvetor.lingpao.view;

import android.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.lanletix.BaseScanActivity;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.CarInboundLeftAdapter;
import com.calvetor.lingpao.adapter.CarInboundRightAdapter;
import com.calvetor.lingpao.entity.ReturnPdaCarInboundInfo;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.HttpActions;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.LogUtil;
import com.calvetor.lingpao.util.SharedPreferencesUtil;
import com.calvetor.lingpao.util.StringUtil;
import com.calvetor.lingpao.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarInboundActivity extends BaseScanActivity {
	/**
	 * Tag passed to LogUtil for the request and response logs.
	 */
	private static final String TAG = "CarInboundActivity";
	private MySyncHorizontalScrollView rightTitleHorscrollView = null,rightContentHorscrollView = null;
	private MyListView contentListViewLeft = null;
    private MyListView contentListViewRight = null;
	private CarInboundLeftAdapter leftAdapter = null;
	private CarInboundRightAdapter rightAdapter = null;
	private TextView tv_item,tv_item1,tv_item2,tv_item3,tv_item4,tv_item5,tv_item6,tv_item7,tv_item8,tv_item10;
	private TableLayout table;
	private ProgressBar pb;
	private ImageButton inboundbutton;
	private EditText ulocno;
	private EditText partno;
	private Context mContext;
	private List<ReturnPdaCarInboundInfo> returnPdaCarInboundInfoList = new ArrayList<ReturnPdaCarInboundInfo>();
	private boolean is_first = true;
	/**
	 * Written on the UI thread in findDatas before the worker thread starts, then read by runnable
	 * on that thread.
	 */
	private String car_vin;
	/**
	 * Static, so one value is shared by every instance; the button refuses to submit while it is
	 * true, and handler resets it to false after a parsed reply.
	 */
	public static Boolean is_click = false;
		
	private String ulocno_text;
	private String partno_text;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityUtil.activityList.add(this);
		setContentView(R.layout.activity_carinbound);
		mContext = this;
		// The adapters built in initCompont take this list, so it must exist before that call.
		returnPdaCarInboundInfoList = new ArrayList<ReturnPdaCarInboundInfo>();
		initCompont();
		init();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Skips the first start, which follows onCreate; later starts, such as returning from
		// another screen, resubmit whatever the scan field holds. Since findDatas empties the
		// field, this usually only shows the prompt toast.
		if (is_first) {
			is_first = false;
		}else {
			findDatas();
		}
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        ActionBar actionBar = getActionBar();
        // DISPLAY_SHOW_CUSTOM as the only flag turns off the other action bar parts, leaving just
        // the custom title view.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);  
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(R.layout.activity_actionbar);
        View view =  actionBar.getCustomView();
        TextView actionbar_title = (TextView) view.findViewById(R.id.actionbar_title);
        actionbar_title.setText("成品车入库");
        return true;
    }

	private void initCompont(){

		tv_item = (TextView) findViewById(R.id.tv_item);
		tv_item1 = (TextView) findViewById(R.id.tv_item1);
		tv_item2 = (TextView) findViewById(R.id.tv_item2);
		tv_item3 = (TextView) findViewById(R.id.tv_item3);
		tv_item4 = (TextView) findViewById(R.id.tv_item4);
		tv_item5 = (TextView) findViewById(R.id.tv_item5);
		tv_item6 = (TextView) findViewById(R.id.tv_item6);
		tv_item7 = (TextView) findViewById(R.id.tv_item7);
		tv_item8 = (TextView) findViewById(R.id.tv_item8);
		View tv_item9 = (View) findViewById(R.id.tv_item9);
		tv_item10 = (TextView) findViewById(R.id.tv_item10);
		// Only the first three header cells stay visible, matching the two-column VIN and result
		// display.
		tv_item3.setVisibility(View.GONE);
		tv_item4.setVisibility(View.GONE);
		tv_item5.setVisibility(View.GONE);
		tv_item6.setVisibility(View.GONE);
		tv_item7.setVisibility(View.GONE);
		tv_item8.setVisibility(View.GONE);
		tv_item9.setVisibility(View.GONE);
		tv_item10.setVisibility(View.GONE);
		tv_item.setText("VIN号");
		tv_item1.setText("VIN号");
		tv_item2.setText("入库结果");
		pb = (ProgressBar)findViewById(R.id.st_progressBar);
		pb.setVisibility(View.GONE);
		inboundbutton = (ImageButton)findViewById(R.id.ch_query);
		rightTitleHorscrollView = (MySyncHorizontalScrollView) findViewById(R.id.rightTitleHorscrollView);
		rightContentHorscrollView = (MySyncHorizontalScrollView) findViewById(R.id.rightContentHorscrollView);
		contentListViewLeft = (MyListView) findViewById(R.id.contentListViewLeft);
		contentListViewRight = (MyListView) findViewById(R.id.contentListViewRight);
		
		// Each scroll view is handed the other, so the header and content rows can follow each
		// other's horizontal scroll.
		rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
	    rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
	    
	    leftAdapter = new CarInboundLeftAdapter(CarInboundActivity.this, 0, returnPdaCarInboundInfoList);
	    contentListViewLeft.setAdapter(leftAdapter);
	    
	    rightAdapter = new CarInboundRightAdapter(CarInboundActivity.this, 0, returnPdaCarInboundInfoList);
	    contentListViewRight.setAdapter(rightAdapter);
	    
	    // One listener for both lists, so tapping a row on either side selects the same position
	    // in both adapters.
	    contentListViewLeft.setOnItemClickListener(itemClickListener);
	    contentListViewRight.setOnItemClickListener(itemClickListener);
	}
	
	private void init(){
		inboundbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Blocks a new submit while an earlier one is flagged as pending.
				if (is_click) {
					ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
					return;
				}
				findDatas();
			}
		});
		
		carinbound_sacnNo = (EditText) findViewById(R.id.carinbound_sacnNo);
		carinbound_sacnNo.addTextChangedListener(textwatcher);
		// Both fields point at the same scan input, so in getResultScan the scanned text always
		// lands in that one field.
		ulocno = partno = (EditText) carinbound_sacnNo;
	}
	//绑定事件
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			leftAdapter.selectedPosition(position);
			rightAdapter.selectedPosition(position);
		}
	};
	private TextView carinbound_sacnNo;
	//提交VIN并获取入库结果
	public void findDatas(){
		EditText et_vin = (EditText) findViewById(R.id.carinbound_sacnNo);
		String vin = et_vin.getText().toString();
		// Stops before any request when StringUtil reports the text as null or blank.
		if(StringUtil.isNullOrBlank(vin)){
       		Toast.makeText(mContext,"请扫描看板或手动输入信息", Toast.LENGTH_LONG).show();
       		return;
       	}
		// For example, a typed "lfv3a" is sent as "LFV3A"; clearing the field afterwards leaves it
		// ready for the next scan.
		car_vin = vin.toUpperCase();
		et_vin.setText("");
		SharedPreferencesUtil.getSharedPreferences(mContext);
		new Thread(runnable).start();
	}
	
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			Map<String, String> map = new HashMap<String, String>();
			// The server takes one comma-joined value, for example user "op1" and VIN "ABC123"
			// become "op1,ABC123".
			map.put("params", ActivityUtil.userName +","+car_vin);
			String response = HttpUtils.postRequest(HttpActions.carinbound, map);
			LogUtil.i(TAG, "" + response);
			Message message = new Message();  
			message.what = 1;  
			message.obj = response;
			// The handler was created on the UI thread, so the reply is processed there, where
			// adapter updates are allowed.
			handler.sendMessage(message);// 发送message信息  
		}
	};
	//扫描结果写入输入框
	@Override
	public void getResultScan(String data) {
		super.getResultScan(data);
		// The field is submitted at once only when it has focus; otherwise the scan just fills it
		// and waits for the button.
		if (ulocno.isFocused()) {
			ulocno.setText(data);
			ulocno.setSelection(ulocno.getText().length());
			findDatas();
		}else if (partno.isFocused()) {
			partno.setText(data);
			partno.setSelection(partno.getText().length());
		}else{
			ulocno.setText(data);
			ulocno.setSelection(ulocno.getText().length());
		}
	}


	/**
	 * Attached to the scan field in init.
	 */
	private MTextWatcher textwatcher = new MTextWatcher();
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) { // 此方法在ui线程运行
			super.handleMessage(msg);
			if (msg.what == 1) {
				LogUtil.i(TAG, msg.obj.toString());
				try {
					// The reply must be a JSON array; text that does not parse returns here
					// without changing the table or resetting is_click.
					JSONArray jsonArray = new JSONArray(msg.obj.toString());
					JSONObject jsonObject = jsonArray.getJSONObject(0);
					// A true networkflag marks a reply that carries only a message in note, so it
					// is shown and the table is left as it was.
					if (jsonObject.has("networkflag")) {
						boolean networkflag = jsonObject.getBoolean("networkflag");
						if (networkflag) {
							ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
							return;
						}
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
					return;
				}
				Gson gson = new Gson();
				// Replaces the list reference with a new one; the adapters see it only through the
				// setList calls below.
				returnPdaCarInboundInfoList = gson.fromJson(msg.obj.toString(), new TypeToken<List<ReturnPdaCarInboundInfo>>(){}.getType()); //使用Gson解析json数据
				// The first element's status stands for the whole reply; on failure its note is
				// shown and both halves are emptied so no stale rows remain.
				if (!returnPdaCarInboundInfoList.get(0).getStatus())  {
					ToastUtil.showToastShort(mContext, returnPdaCarInboundInfoList.get(0).getNote());
					returnPdaCarInboundInfoList.clear();
					leftAdapter.setList(returnPdaCarInboundInfoList);
					rightAdapter.setList(returnPdaCarInboundInfoList);
				}else{
					leftAdapter.setList(returnPdaCarInboundInfoList);
				    rightAdapter.setList(returnPdaCarInboundInfoList);
				}
				// Reached only after a reply was parsed and shown, which lets the button submit
				// again.
				is_click = false;
			}  
		}
	};
	 /**
     * 接收txt中文字内容回调接口
     */
	private class MTextWatcher implements TextWatcher {
		int start;
    	int end;
		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {			

		}
	}
}
