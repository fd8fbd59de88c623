/*
 * Lists pending transfer tasks for a scanned or typed part number and starts the take-down step
 * for a chosen row. findDatas posts the user name and part number on a worker thread. Handler
 * message 1 turns the reply into ReturnPdaTransfersinfo rows, keeps at most 20, and gives the same
 * list to a left and a right adapter whose horizontal scroll views move together. A row click
 * stores that row as selectedJson, which the out button checks: type "35" tasks are submitted
 * directly and answered as message 102, while others open a TranFragment dialog. The static
 * is_click blocks overlapping loads and is cleared on each outcome of message 1.
 */
package com.calvetor.lingpao.view;

import android.app.ActionBar;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.lanletix.BaseScanActivity;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.TranOaLeftAdapter;
import com.calvetor.lingpao.adapter.TranOaRightAdapter;
import com.calvetor.lingpao.entity.ReturnPdaTransfersinfo;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.fragment.TranFragment;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.HttpActions;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.LogUtil;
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

/**
 * @类说明：移库出库页面
 */
public class TranOActivity extends BaseScanActivity implements TranFragment.DialogListener {

	private final String TAG = TranOActivity.class.getSimpleName();
	
	private Context mContext;
	
	private Button out;
	private EditText part;
	
	/**
	 * Last parsed reply; both handler branches overwrite it.
	 */
	private JSONArray array;
	private ImageButton query;
	private ProgressBar pb;
	private String partNo;
	/**
	 * The clicked row, rebuilt as a JSONObject from its entity. Each findDatas call clears it, so
	 * a row from the old list cannot be submitted after a reload.
	 */
	private JSONObject selectedJson;
	
	private TranFragment tFragment;
	
	/**
	 * 是否重复刷新
	 */
	public static Boolean is_click = false;
	
	/**
	 * The out button opens the dialog only while this is true; this class only reads it.
	 */
	public static boolean isDo = true;
	
	private MySyncHorizontalScrollView rightTitleHorscrollView = null;
    private MySyncHorizontalScrollView rightContentHorscrollView = null;
    private MyListView contentListViewLeft = null;
    private MyListView contentListViewRight = null;
    private TranOaLeftAdapter leftAdapter = null;
    private TranOaRightAdapter rightAdapter = null;
    /**
     * Both adapters share this list when they are built. Message 1 replaces it and passes the new
     * list through setList.
     */
    private List<ReturnPdaTransfersinfo> returnPdaTransfersinfo = new ArrayList<ReturnPdaTransfersinfo>();
    private Gson gson=new Gson();
    /**
     * Lets onStart skip the reload on the first start, before anything has been queried.
     */
    private boolean is_first = true;
    
    
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        	// Both halves of the split table get the same position, so the row is highlighted on
        	// both sides.
        	leftAdapter.selectedPosition(position);
        	rightAdapter.selectedPosition(position); 
        	try {
        		// Round-trips the entity through Gson so the out button can read its fields by
        		// JSON key.
        		selectedJson = new JSONObject(gson.toJson(returnPdaTransfersinfo.get(position)));
        	} catch (JSONException e) {
        		e.printStackTrace();
        	}
        	
            Object object = view.getTag(R.id.devide_line);
            if (object.equals("gray"))
            {
            	
            }
        }
    };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trano);
		ActivityUtil.activityList.add(TranOActivity.this);
		
		mContext = this;
		initCompont();
		init();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		ActionBar actionBar = getActionBar();
	    actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
	    actionBar.setDisplayShowCustomEnabled(true);
	    actionBar.setCustomView(R.layout.activity_actionbar);
	    View actionbarLayout = actionBar.getCustomView();
	    TextView actionbar_title = (TextView)actionbarLayout.findViewById(R.id.actionbar_title);
	    actionbar_title.setText("补货下架");
		return true;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Later starts, such as returning from another screen, reload with whatever part number is
		// in the box.
		if(is_first){
    		is_first = false;
    	}
    	else{
    		findDatas();
    	}
	}
	
	private void initCompont(){
		out = (Button) findViewById(R.id.stoc_Button03);
		part = (EditText) findViewById(R.id.abc_00);
		query = (ImageButton)findViewById(R.id.stoc_Button01);	
		pb = (ProgressBar) findViewById(R.id.st_progressBar);
		
		TextView itemTv = (TextView)findViewById(R.id.tv_item);
		itemTv.setText("厂商");
		
		rightTitleHorscrollView = (MySyncHorizontalScrollView) this
                .findViewById(R.id.rightTitleHorscrollView);
        rightContentHorscrollView = (MySyncHorizontalScrollView) this
                .findViewById(R.id.rightContentHorscrollView);
        contentListViewLeft = (MyListView) findViewById(R.id.contentListViewLeft);
        contentListViewRight = (MyListView) findViewById(R.id.contentListViewRight);
        // 设置两个水平控件的联动
        rightTitleHorscrollView
                .setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView
                .setmSyncView(rightTitleHorscrollView);
        // 为MyListView设置adapter
        leftAdapter = new TranOaLeftAdapter(TranOActivity.this, 0, returnPdaTransfersinfo);
        contentListViewLeft.setAdapter(leftAdapter);
        rightAdapter = new TranOaRightAdapter(TranOActivity.this, 0, returnPdaTransfersinfo);
        contentListViewRight.setAdapter(rightAdapter);
    	// 为MyListView设置监听器
        contentListViewLeft.setOnItemClickListener(itemClickListener);
        contentListViewRight.setOnItemClickListener(itemClickListener);
	}

	private void init(){
		pb.setVisibility(View.GONE);
		query.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				findDatas();
			}
		});
		
		out.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(selectedJson == null){
					ToastUtil.showToastShort(mContext, "请选择记录!");
					return;
				}
				
				try {
					String storageNo = selectedJson.optString("storageNo");
					String taskStatus = selectedJson.getString("taskStatus");
					
					// Type "35" needs only status "10". It skips the storageNo check and the
					// dialog.
					if("35".equals(selectedJson.getString("type"))) {
						if (!"10".equals(taskStatus)) {
							ToastUtil.showToastShort(mContext, "不允许做出库操作");
							return ;
						}
						new Thread(submit).start();
						return ;
					}
					
					// Other types need a non-blank storageNo and status "10", and open the dialog
					// only while isDo is true.
					if(StringUtil.isNullOrBlank(storageNo)|| !taskStatus.equals("10")){
						ToastUtil.showToastShort(mContext, "不允许做出库操作");
					}else{
						if(isDo){
							showFragmentDialog(selectedJson);
						}
					}
					
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常");
				}
			}
		});
	}
	
	public void findDatas(){
		if (is_click) {
			ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
			return;
		}
		// The selection is cleared before the reload because row positions change with the new
		// list.
		selectedJson = null;
		is_click = true;
		
		partNo = part.getText().toString();
		new Thread(runnable).start();
	}
	
	Runnable runnable = new Runnable() {
	    @Override
	    public void run() {
	    	Map<String, String> params = new HashMap<String, String>();
	    	// Sends user, part number and the fixed value "10". For example, u1 and P100 give
	    	// "u1,P100,10", and an empty box sends an empty middle field.
	    	params.put("params",ActivityUtil.userName+","+partNo+",10");
	    	String json = HttpUtils.postRequest(HttpActions.selTran, params);
	    	LogUtil.i(TAG, ""+json);
	   	    Message msg = new Message();
		    msg.what = 1;
		    msg.obj = json;
		    handler.sendMessage(msg);
	    }
	};
	
    Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
        	super.handleMessage(msg);
        	
        	switch (msg.what) {
        	case 1:
        		String json = ""+msg.obj;
        		
        		try {
					// Only the first element is checked for networkflag and status. The whole text
					// is then mapped again by Gson below.
					array = new JSONArray(json);
					JSONObject jj = array.getJSONObject(0);
					if(jj.has("networkflag") && jj.getBoolean("networkflag")){
						ToastUtil.showToastShort(mContext, jj.getString("note"));
						is_click =false;
						pb.setVisibility(View.GONE);
						return ;
					}else{
						boolean flag = jj.getBoolean("status");
						if (flag== false){
							ToastUtil.showToastShort(mContext, jj.getString("note"));
							is_click =false;
							pb.setVisibility(View.GONE);
		    				return ;
						}
					}
				} catch (JSONException e) {
					pb.setVisibility(View.GONE);
					is_click =false;
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
					return ;
				}
				// The code below runs only when the reply parsed as a JSON array.
				System.out.println(msg.obj.toString());
				returnPdaTransfersinfo=gson.fromJson(msg.obj.toString(), new TypeToken<List<ReturnPdaTransfersinfo>>() {}.getType());
				// Keeps only the first 20 rows; a 35-row reply shows rows 0 to 19.
				if (returnPdaTransfersinfo.size() > 20) {
					returnPdaTransfersinfo=returnPdaTransfersinfo.subList(0,20);
				} 
				leftAdapter.setList( returnPdaTransfersinfo);
				rightAdapter.setList( returnPdaTransfersinfo);
				pb.setVisibility(View.GONE);
				is_click =false;
				break;
			case 102:
				String json1 = ""+msg.obj;
				
        		try {
					array = new JSONArray(json1);
					JSONObject jj = array.getJSONObject(0);
					// Mirrors message 1: a networkflag or a false status shows the note and clears
					// is_click.
					if(jj.has("networkflag") && jj.getBoolean("networkflag")){
						ToastUtil.showToastShort(mContext, jj.getString("note"));
						is_click =false;
						return ;
					}else{
						boolean flag = jj.getBoolean("status");
						if (flag== false){
							ToastUtil.showToastShort(mContext, jj.getString("note"));
							is_click =false;
		    				return ;
						}else{
							// If a load is still running, the findDatas call below shows the busy
							// toast instead of reloading.
							ToastUtil.showToastShort(mContext, jj.getString("note"));
							// After a successful submit, findDatas reloads the list and clears
							// the selection, so the submitted row must be picked again.
							findDatas();
						}
					}
				} catch (JSONException e) {
					is_click =false;
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
		        	return ;
				}
				break;
			}
        }
    };
 
    /**
     * Reads task id, preset destination storageNoD and quantity from the selected row and posts
     * "user,0,taskId,storageNoD,qty" to tranSubmit. For example, u1, T9, D2 and 5 give
     * "u1,0,T9,D2,5".
     */
    Runnable submit = new Runnable() {
	    @Override
	    public void run() {
	    	Map<String, String> params = new HashMap<String, String>();
	    	String taskId = null,storageNoD = null,qty = null;
	        try {
				taskId = selectedJson.getString("taskId");
	        	storageNoD = selectedJson.getString("storageNoD");
	        	qty = selectedJson.getString("qty");
			} catch (JSONException e) {
				e.printStackTrace();
			}
	    	
	    	params.put("params",ActivityUtil.userName+
	    			","+"0"+","+
		    		taskId+","+
	    			storageNoD+","+
	    			qty
	    			);
	    	String json = HttpUtils.postRequest(HttpActions.tranSubmit, params);
	   	    Message msg = new Message();
		    msg.what = 102;
		    msg.obj = json;
		    handler.sendMessage(msg);
	    }
	};
	    
	/**
	 * Passes the row's JSON text under key "data", the same key TranInActivity reads from its
	 * intent. Back presses and outside taps do not dismiss the dialog.
	 */
	private void showFragmentDialog(Object obj) {
		FragmentManager fm = getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		tFragment = new TranFragment();
		Bundle bundle = new Bundle();
		bundle.putString("data", obj+"");
		tFragment.setArguments(bundle);
		tFragment.setCancelable(false);
		tFragment.show(ft, "dialog");
	}

	@Override
	public void onDialogPositiveClick() {

	}

	@Override
	public void onDialogNegativeClick(DialogFragment dialog) {

	}

	@Override
	public void getResultScan(String code) {
		super.getResultScan(code);
		part.setText(code);
		part.setSelection(part.getText().length());
	}
}
