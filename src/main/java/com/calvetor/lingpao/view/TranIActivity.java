/*
 * Lists transfer records for a sheet number, typed or scanned, in two side-by-side lists that
 * scroll together. It shows a TranInFragment dialog for the record the user selects. findDatas
 * sends the user name, the sheet number and a fixed "45" on a background thread. handler clears
 * the lists when the reply reports a failure, and otherwise converts the reply with Gson and gives
 * it to both adapters. A click in either list highlights that position in both and takes the
 * matching object from array as selectedJson, which the in button checks before opening the
 * dialog.
 */
package com.calvetor.lingpao.view;

import android.app.ActionBar;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.calvetor.lingpao.fragment.TranInFragment;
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

public class TranIActivity extends BaseScanActivity implements TranInFragment.DialogListener {
	
	private final String TAG = TranIActivity.class.getSimpleName();

	/**
	 * Static, so every instance shares it. It is set false once the dialog is shown and read by
	 * the item click listener.
	 */
	public static boolean isDo = true;
	
	private Context mContext;

	private Button in;//补货上架

	private EditText sheet;//搜索输入框

	private ImageButton query;//查询
	
	private ProgressBar pb;//加载图标
	
	private JSONArray array;//所有对象数组
	
	private JSONObject selectedJson;//选中对象
	
	private TranInFragment tf = null;

	private MySyncHorizontalScrollView rightTitleHorscrollView = null;//分隔线上部
	private MySyncHorizontalScrollView rightContentHorscrollView = null;//分隔线下部
	private MyListView contentListViewLeft = null;//左listView
	private MyListView contentListViewRight = null;//右listView
	private TranOaLeftAdapter leftAdapter = null;
	private TranOaRightAdapter rightAdapter = null;
	/**
	 * One list object backs both adapters, so their row positions line up. Each reply replaces it,
	 * and setList passes the new list to both adapters.
	 */
	private List<ReturnPdaTransfersinfo> returnPdaTransfersinfo = new ArrayList<ReturnPdaTransfersinfo>();
	private Gson gson = new Gson();
	
	/**
	 * Skips the query on the first onStart, which follows onCreate, so data reloads only when the
	 * activity is shown again.
	 */
	private boolean is_first = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trani);
		ActivityUtil.activityList.add(this);
		mContext = this;
		initCompont();
		init();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		if (is_first) {
			is_first = false;
		}else {
			findDatas();
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(R.layout.activity_actionbar);
		TextView title = (TextView) actionBar.getCustomView().findViewById(R.id.actionbar_title);
		title.setText("补货上架");
		return true;
	}

	private void initCompont() {
		in = (Button) findViewById(R.id.stoc_Button02);
		sheet = (EditText) findViewById(R.id.abc_00);
		query = (ImageButton) findViewById(R.id.stoc_Button01);
		pb = (ProgressBar) findViewById(R.id.st_progressBar);
		TextView item_desc = (TextView) findViewById(R.id.tv_item);
		item_desc.setText("厂商");
		rightTitleHorscrollView = (MySyncHorizontalScrollView) findViewById(
				R.id.rightTitleHorscrollView);
		rightContentHorscrollView = (MySyncHorizontalScrollView) findViewById(
				R.id.rightContentHorscrollView);
		contentListViewLeft = (MyListView) findViewById(R.id.contentListViewLeft);
		contentListViewRight = (MyListView) findViewById(R.id.contentListViewRight);
		
		// Each scroll view is given the other, so scrolling the header or the content moves both.
		rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
		rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

		leftAdapter = new TranOaLeftAdapter(this, 0, returnPdaTransfersinfo);
		contentListViewLeft.setAdapter(leftAdapter);
		rightAdapter = new TranOaRightAdapter(this, 0, returnPdaTransfersinfo);
		contentListViewRight.setAdapter(rightAdapter);

		contentListViewLeft.setOnItemClickListener(itemClickListener);
		contentListViewRight.setOnItemClickListener(itemClickListener);
	}

	private void init() {
		pb.setVisibility(View.GONE);
		query.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				findDatas();
			}
		});
		in.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (selectedJson == null) {
					ToastUtil.showToastShort(mContext, "请选择记录!");
					return;
				}
				try {
					// 补货上架
					String storageNoD = selectedJson.getString("storageNoD");
					String storageNo = selectedJson.getString("storageNo");
					String taskStatus = selectedJson.getString("taskStatus");
					// Here type "35" needs a non-blank storageNoD and taskStatus "45". Other types
					// pass with storageNoD filled and status "45", or with storageNo blank and
					// status "10".
					if ("35".equals(selectedJson.getString("type"))) {
						if (StringUtil.isNullOrBlank(storageNoD)||!"45".equals(taskStatus)) {
							ToastUtil.showToastShort(mContext, "不允许做入库操作");
							return;
						}
					}else{
						if ((StringUtil.isNullOrBlank(storageNoD)||!"45".equals(taskStatus))
								&& (!StringUtil.isNullOrBlank(storageNo)||!"10".equals(taskStatus))) {
							ToastUtil.showToastShort(mContext, "不允许做入库操作");
							return;
						}
					}
					// Checked after validation, so a refused record leaves the flag unchanged.
					// Once it is set here, findDatas refuses to query until the flag is cleared;
					// being public static, it can also be cleared outside this class.
					if (is_click) {
						return;
					}
					is_click = true;
					showFragmentDialog(selectedJson);
					isDo = false;
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常");
				}
			}
		});
	}
	
	public static Boolean is_click = false;
	
	/**
	 * Read on the main thread before the worker starts, so the thread never touches the EditText.
	 */
	private String sheetNo;
	
	public void findDatas() {
		if (is_click) {
			ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
			return;
		}
		selectedJson = null;
		pb.setVisibility(View.VISIBLE);
		is_click = true;
		sheetNo = sheet.getText().toString();
		new Thread(runnable).start();
	}
	
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			Map<String, String> params = new HashMap<String, String>();
			// The field is a comma-joined triple of user name, sheet number and the literal "45".
			// Example: user "u1" and sheet "S9" send "u1,S9,45".
			params.put("params", ActivityUtil.userName  + "," + sheetNo+",45");
			String result = HttpUtils.postRequest(HttpActions.selTran, params);
			LogUtil.i(TAG, result + "");
			Message msg = new Message();
			msg.what = 1;
			msg.obj = result;
			handler.sendMessage(msg);
		}
	};
	
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				String result = msg.obj + "";
				try {
					// array keeps the full parsed reply, and item clicks index into it by list
					// position.
					array = new JSONArray(result);
					JSONObject json = array.getJSONObject(0);
					if (json.has("networkflag") && json.getBoolean("networkflag")) {
						ToastUtil.showToastShort(mContext, json.getString("note"));
						is_click = false;
						pb.setVisibility(View.GONE);
						return;
					}
					if (!json.getBoolean("status")) {
						ToastUtil.showToastShort(mContext, json.getString("note"));
						is_click = false;
						pb.setVisibility(View.GONE);
						// A reported failure also empties the input, both lists (through a fresh
						// empty list) and the selection.
						sheet.setText("");
						returnPdaTransfersinfo = new ArrayList<ReturnPdaTransfersinfo>();
						leftAdapter.setList(returnPdaTransfersinfo);
						rightAdapter.setList(returnPdaTransfersinfo);
						selectedJson = null;
						return;
					}
				} catch (JSONException e) {
					pb.setVisibility(View.GONE);
					is_click = false;
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
					return;
				}
				System.out.println(msg.obj.toString());

				returnPdaTransfersinfo = gson.fromJson(msg.obj.toString(), new TypeToken<List<ReturnPdaTransfersinfo>>() {
				}.getType());
				// Longer lists are cut with subList(0, 19), which keeps the first 19 items. So 25
				// records show 19, while exactly 20 show all 20.
				if (returnPdaTransfersinfo.size() > 20){
					returnPdaTransfersinfo = returnPdaTransfersinfo.subList(0, 19);
				}

				leftAdapter.setList(returnPdaTransfersinfo);
				rightAdapter.setList(returnPdaTransfersinfo);
				pb.setVisibility(View.GONE);
				is_click = false;
			}
		}
	};

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Both adapters get the same position, so the highlight matches in the left and right
			// lists.
			leftAdapter.selectedPosition(position);
			rightAdapter.selectedPosition(position);
			try {
				selectedJson = array.getJSONObject(position);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			if (view.getTag(R.id.devide_line).equals("gray")) {
				if (isDo) {
				}
			}
		}
	};
	
	/**显示Fragment列表**/
	private void showFragmentDialog(Object array){
		// The selected record is passed as its JSON text under "data". setCancelable(false) stops
		// a back press or an outside touch from dismissing the dialog.
		FragmentTransaction ft = this.getFragmentManager().beginTransaction();
		tf = new TranInFragment();
	    Bundle bundle = new Bundle();
	    
	    bundle.putString("data", array + "");
	    tf.setArguments(bundle);
		tf.setCancelable(false);
		tf.show(ft, "dialog");
	}

	/**
	 * Both dialog callbacks are empty, so the dialog's buttons trigger nothing in this activity.
	 */
	@Override
	public void onDialogPositiveClick() {

	}

	@Override
	public void onDialogNegativeClick(DialogFragment dialog) {

	}
	/**
	 * Scanned text replaces the sheet field and the cursor moves to its end. A query then starts
	 * at once, subject to the is_click guard.
	 */
	@Override
	public void getResultScan(String result) {
		super.getResultScan(result);
		sheet.setText(result);
		sheet.setSelection(sheet.getText().length());
		TranIActivity.this.findDatas();
	}
}
