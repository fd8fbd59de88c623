/*
 * Drives a screen for changing quality status: it loads the status choices into a spinner, then
 * queries records by part number and chosen status and shows them in two side-by-side lists. Each
 * network call runs on its own thread and posts its JSON reply to the handler with code 100
 * (status choices) or 101 (query results); the handler then updates the views. Clicking a row in
 * either list highlights that row in both adapters and may open a non-cancelable dialog for that
 * record. The static flags is_click and isDO are shared across instances to block repeated taps.
 */
package com.calvetor.lingpao.view;

import android.app.ActionBar;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import cn.lanletix.BaseScanActivity;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.QualityChangeLeftAdapter;
import com.calvetor.lingpao.adapter.QualityChangeRighttAdapter;
import com.calvetor.lingpao.entity.ReturnPdaQualityChangeinfo;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.fragment.QualityChangeFragment;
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

public class QualityChangeActivity extends BaseScanActivity {
	/**
	 * Static flag that lets only one dialog open; it is set to false after showing one and is not
	 * reset anywhere in this class.
	 */
	public static boolean isDO = true;
	/**
	 * Static flag that is true while a query is running or after a row opens a dialog; row clicks
	 * are ignored while it is set.
	 */
	public static Boolean is_click = false;
	private JSONArray ls;
	private String partNo = null;
	// 保存下拉所有内容
	private List<String> selectValue = new ArrayList<String>();
	/**
	 * Spinner labels, kept in the same order as selectValue so a spinner position indexes both
	 * lists.
	 */
	private List<String> selectva = new ArrayList<String>();
	// 选中的内容
	private String selectedValue = "-1";
	private Context mContext;
	private EditText partNoEditText;
	private ProgressBar pb;
	private QualityChangeFragment qcf ;
	private ImageButton query;
	private Spinner selectState;
	private MySyncHorizontalScrollView rightTitleHorscrollView = null;
	private MySyncHorizontalScrollView rightContentHorscrollView = null;

	private MyListView contentListViewLeft = null;
	private MyListView contentListViewRight = null;

	private QualityChangeLeftAdapter leftAdapter = null;
	private QualityChangeRighttAdapter rightAdapter = null;

	private List<ReturnPdaQualityChangeinfo> returnPdaQualityChangeinfo = new ArrayList<ReturnPdaQualityChangeinfo>();

	private Gson gson = new Gson();

	// 第一次进入
	private boolean is_first = true;

	/**
	 * Created on the main thread, so handleMessage runs there and can touch views that the worker
	 * threads must not.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 100:
				String jsonresult = "" + msg.obj;
				System.out.println("QualityChangeActivity:json:" + jsonresult);
				try {
					JSONArray jsonArray = new JSONArray(jsonresult);
					JSONObject json = jsonArray.getJSONObject(0);
					// A reply whose first object has networkflag true is an error: only its note
					// is shown, and the lists and spinner are left unchanged.
					if (json.has("networkflag")
							&& json.getBoolean("networkflag")) {
						ToastUtil
								.showToastShort(mContext, json.getString("note"));
					} else {
						jsonArray = new JSONArray(jsonresult);
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonArray1 = (JSONObject) jsonArray
									.get(i);
							selectva.add(jsonArray1.getString("name"));
							selectValue.add(jsonArray1.getString("value"));
						}
						ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(
								mContext, android.R.layout.simple_spinner_item,
								selectva);
						mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						selectState.setAdapter(mAdapter);
						// Once the choices arrive, the first value becomes the default, so from
						// then on the query uses the three-part form with a status.
						selectedValue = selectValue.get(0);
						selectState.setVisibility(View.VISIBLE);
						selectState
								.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

									@Override
									public void onItemSelected(
											AdapterView<?> parent, View view,
											int position, long id) {
										// Maps the spinner position back to its value, for example
										// position 2 gives selectValue.get(2).
										selectedValue = selectValue
												.get(position);
									}

									@Override
									public void onNothingSelected(
											AdapterView<?> parent) {
									}
								});
					}
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
				}
				break;
			case 101:
				String json = "" + msg.obj;
				LogUtil.i("QualityChangeActivity:json:result:", "" + json);
				try {
					JSONArray jsonArray = new JSONArray(json);
					JSONObject jsonObject = jsonArray.getJSONObject(0);
					if (jsonObject.has("networkflag")
							&& jsonObject.getBoolean("networkflag")) {
						ToastUtil.showToastShort(mContext,
								jsonObject.getString("note"));
					} else {

						ls = new JSONArray(json);
						//限制一下数量
						if (ls.length() > 0) {
							// Gson reads the same reply text into typed records for the adapters;
							// the JSONArray parse only checks for the error flag and for an empty
							// reply.
							returnPdaQualityChangeinfo = gson.fromJson(
									msg.obj.toString(),
									new TypeToken<List<ReturnPdaQualityChangeinfo>>() {
									}.getType());
							// At most the first 20 records are shown, and row positions in the
							// click handler index this trimmed list.
							if (returnPdaQualityChangeinfo.size() > 20) {
								returnPdaQualityChangeinfo = returnPdaQualityChangeinfo.subList(0, 20);
							}
							leftAdapter.setList(returnPdaQualityChangeinfo);
							rightAdapter.setList(returnPdaQualityChangeinfo);
						}
					}
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
				}

				// Runs on success, on an error note and on a parse failure alike, so the progress
				// bar and click guard always reset after a query reply.
				pb.setVisibility(View.GONE);
				is_click = false;

				break;

			default:
				break;
			}
		}
	};

	/**
	 * Both lists share this listener, so a position from either list refers to the same record.
	 */
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			leftAdapter.selectedPosition(position);
			rightAdapter.selectedPosition(position);

			// Only rows that the adapters tagged "gray" under devide_line open a dialog; other
			// rows are just highlighted.
			if (view.getTag(R.id.devide_line).equals("gray")) {
				if(is_click)
					return;
				is_click = true;
				// 防止快速点击出现多个DIALOGFRAGMENT
				if (isDO) {
					// The selected record is passed to the dialog as JSON text.
					showFragmentDialog(gson
							.toJson(returnPdaQualityChangeinfo.get(position)));
					isDO = false;
				}
			}
		}
	};

	/**
	 * Builds the comma-joined params value. With user "u": no status and no part number gives
	 * "u,,"; no status and part "P" gives "u,P,,"; status "V" gives "u,P,V".
	 */
	Runnable queryRun = new Runnable() {

		public void run() {
			Map<String, String> paramsMap = new HashMap<String, String>();
			if (("-1").equals(selectedValue)) {
				if (StringUtil.isNullOrBlank(partNo)) {
					paramsMap.put("params", ActivityUtil.userName + "," + "," + "");
				} else {
					paramsMap.put("params", ActivityUtil.userName + "," + partNo + "," + "," + "");
				}
			} else {
				paramsMap.put("params", ActivityUtil.userName + "," + partNo + "," + selectedValue);
			}
			// Blocking HTTP call, so this must stay off the main thread.
			String json = HttpUtils.postRequest(HttpActions.qualityChangeuery, paramsMap);

			Message msg = new Message();
			msg.what = 101;
			msg.obj = json;
			handler.sendMessage(msg);
		}
	};

	/**
	 * Fetches the status choices once at start-up with an empty params value.
	 */
	Runnable initState = new Runnable() {
		@Override
		public void run() {
			String json;
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("params", "");
			json = HttpUtils.postRequest(HttpActions.qualityChangeStateInit, paramsMap);
			Message msg = new Message();
			msg.what = 100;
			msg.obj = json;
			handler.sendMessage(msg);
		}
	};

	private MTextWatcher textwatcher = new MTextWatcher();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qualitychange);
		ActivityUtil.activityList.add(this);

		mContext = this;
		initCompont();

		init();

	}

	/**
	 * Clears the click guard here and in QualityChangeFragment together.
	 */
	private void setFlag() {
		is_click = false;
		QualityChangeFragment.is_click = false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(R.layout.activity_actionbar);
		((TextView) actionBar.getCustomView().findViewById(R.id.actionbar_title)).setText("质量状态变更");
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Finds the views and binds both adapters to the same returnPdaQualityChangeinfo list that the
	 * handler later replaces through setList.
	 */
	private void initCompont() {

		partNoEditText = (EditText) findViewById(R.id.qc_partNo);
		
		partNoEditText.addTextChangedListener(textwatcher);
		selectState = (Spinner) findViewById(R.id.qc_state);
		query = (ImageButton) findViewById(R.id.qc_button);
		pb = (ProgressBar) findViewById(R.id.qc_progressBar);
		((TextView) findViewById(R.id.tv_item)).setText("入库批次");

		rightTitleHorscrollView = (MySyncHorizontalScrollView) findViewById(R.id.rightTitleHorscrollView);
		rightContentHorscrollView = (MySyncHorizontalScrollView) findViewById(R.id.rightContentHorscrollView);

		contentListViewLeft = (MyListView) findViewById(R.id.contentListViewLeft);
		contentListViewRight = (MyListView) findViewById(R.id.contentListViewRight);
		// 关联
		rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
		rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

		leftAdapter = new QualityChangeLeftAdapter(this, 0,
				returnPdaQualityChangeinfo);
		contentListViewLeft.setAdapter(leftAdapter);

		rightAdapter = new QualityChangeRighttAdapter(this, 0,
				returnPdaQualityChangeinfo);
		contentListViewRight.setAdapter(rightAdapter);

		contentListViewLeft.setOnItemClickListener(itemClickListener);
		contentListViewRight.setOnItemClickListener(itemClickListener);

	}

	/**
	 * The choices request starts before the query button is wired, but the button works even
	 * before the reply, using the "-1" default.
	 */
	private void init() {
		pb.setVisibility(View.GONE);

		new Thread(initState).start();

		query.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				queryRun();
			}
		});
	}

	/**
	 * Shared by the query button and the text watcher. It reads the part number on the main thread
	 * before the worker thread uses it.
	 */
	private void queryRun()
	{
		pb.setVisibility(View.VISIBLE);
		is_click = true;
		partNo = partNoEditText.getText().toString();
		new Thread(queryRun).start();
	}

	/**
	 * Builds a new dialog fragment each time and passes the record text under the "data" key.
	 */
	private void showFragmentDialog(Object obj) {
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();

		// 添加dialog
		qcf = new QualityChangeFragment();
		Bundle bundle = new Bundle();
		bundle.putString("data", obj + "");
		qcf.setCancelable(false);
		qcf.setArguments(bundle);
		qcf.show(transaction, "dialog");
	}

	@Override
	// 设置扫描结果
	public void getResultScan(String value) {
		super.getResultScan(value);
		// Puts the caret at the end. Filling an empty box this way also triggers the watcher
		// below, which starts a query.
		partNoEditText.setText(value);
		partNoEditText.setSelection(partNoEditText.getText().length());
	}

	/**
	 * Watches the part number box so that a multi-character insert into an empty box starts a
	 * query without a button press.
	 */
	private class MTextWatcher implements TextWatcher {
		@Override
		public void afterTextChanged(Editable arg0) {
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// 空输入框一次填入多个字符（扫描结果）时自动查询
			if (start == 0&& before == 0 && count > 1) {
				// Example: an empty box set to "ABC" gives start 0, before 0, count 3 and starts a
				// query. Typing one character gives count 1, and replacing existing text gives
				// before greater than 0; neither starts one.
				queryRun();
			}
		}
	}
}
