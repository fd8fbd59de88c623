/*
 * Lets the user search stock by position and part number and pick a row to move. query copies the
 * two text fields and runs queryRun on a worker thread. The reply returns to handler as what 100,
 * is parsed by Gson into ReturnPdaMoveStock items, cut to 20, and shared by a left and a right
 * list adapter that scroll together. A row click records the item as a JSONObject, which the zc
 * button passes to StockMoveWholeDoneFragment; certain rows also open StockMoveDetailActivity. The
 * static is_click flag, also reachable from other classes, blocks overlapping queries and dialogs.
 */
package com.calvetor.lingpao.view;

import android.app.ActionBar;
import android.app.DialogFragment;
import android.app.Fragment;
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
import com.calvetor.lingpao.adapter.StockMoveLeftAdapter;
import com.calvetor.lingpao.adapter.StockMoveRightAdapter;
import com.calvetor.lingpao.entity.ReturnPdaMoveStock;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.fragment.StockMoveWholeDoneFragment;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.HttpActions;
import com.calvetor.lingpao.util.HttpUtils;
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

public class StockMoveActivity extends BaseScanActivity {
	private EditText posNoText;
	private EditText partNoText;
	private ImageButton query;
	private ProgressBar pb;
	private Button zc;
	private boolean is_first = true;

	private Context mContext;
	/**
	 * Public and static so other classes can clear it. While it is true, neither query nor the zc
	 * button starts new work.
	 */
	public static Boolean is_click = false;
	private JSONArray jsonArray;
	/**
	 * The row chosen by the last click, as a JSONObject built from the item's Gson form; it stays
	 * null until a row is clicked.
	 */
	private JSONObject jsonObjectL;
	private StockMoveWholeDoneFragment stockMoveWholeDoneFragment;

	private String posNo;
	private String partNo;

	private MySyncHorizontalScrollView rightTitleHorscrollView = null;// 标题右侧scrollview对象
	private MySyncHorizontalScrollView rightContentHorscrollView = null;// 内容右侧scrollview对象
	private MyListView contentListViewLeft = null;// 左侧主体listview对象
	private MyListView contentListViewRight = null;// 右侧主体listview对象

	private StockMoveLeftAdapter leftAdapter = null;// 左边listview的adapter
	private StockMoveRightAdapter rightAdapter = null;// 右边listview的adapter
	/**
	 * One list instance is given to both adapters at start. The handler replaces it with each
	 * successful reply and passes the new list to both.
	 */
	private List<ReturnPdaMoveStock> returnPdaMoveStock = new ArrayList<ReturnPdaMoveStock>();
	private Gson gson = new Gson();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stockmove);
		ActivityUtil.activityList.add(this);

		getActionBar().setDisplayHomeAsUpEnabled(false);
		mContext = StockMoveActivity.this;
		initCompont();
		init();

	}

	/**
	 * Clears this screen's flag and the fragment's static flag together.
	 */
	private void setFlag() {
		StockMoveActivity.is_click = false;
		StockMoveWholeDoneFragment.is_click = false;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The first onStart follows onCreate and skips the query. Every later start, such as
		// coming back from the detail screen, reruns it with the current text fields.
		if (is_first) {
			is_first = false;
		} else {
			query();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(R.layout.activity_actionbar);
		TextView title = (TextView) actionBar.getCustomView().findViewById(R.id.actionbar_title);
		title.setText("库存移动");
		return true;
	}

	private void initCompont() {
		posNoText = (EditText) findViewById(R.id.sm_posNo);
		partNoText = (EditText) findViewById(R.id.sm_partNo);
		query = (ImageButton) findViewById(R.id.sm_button);
		pb = (ProgressBar) findViewById(R.id.sm_progressBar);
		zc = (Button) findViewById(R.id.sm_button_c);

		TextView tv_item = (TextView) findViewById(R.id.tv_item);
		tv_item.setText("零件号");

		rightTitleHorscrollView = (MySyncHorizontalScrollView) findViewById(R.id.rightTitleHorscrollView);
		rightContentHorscrollView = (MySyncHorizontalScrollView) findViewById(R.id.rightContentHorscrollView);
		contentListViewLeft = (MyListView) findViewById(R.id.contentListViewLeft);
		contentListViewRight = (MyListView) findViewById(R.id.contentListViewRight);

		// Each scroll view names the other as its sync target, so the title row and the content
		// rows scroll horizontally as one.
		rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
		rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

		leftAdapter = new StockMoveLeftAdapter(StockMoveActivity.this, 0, returnPdaMoveStock);
		contentListViewLeft.setAdapter(leftAdapter);

		rightAdapter = new StockMoveRightAdapter(StockMoveActivity.this, 0, returnPdaMoveStock);
		contentListViewRight.setAdapter(rightAdapter);

		// Both lists share one listener, so a click in either column selects the same index in
		// both adapters.
		contentListViewLeft.setOnItemClickListener(itemClickListener);
		contentListViewRight.setOnItemClickListener(itemClickListener);
	}

	private void init() {
		pb.setVisibility(View.GONE);
		query.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				query();
			}
		});
		zc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (is_click) {
					return;
				}
				// The flag is set before the selection check and reset only when nothing is
				// selected. After the dialog opens it stays true, so query refuses to run until it
				// is cleared, as setFlag does.
				is_click = true;
				if (jsonObjectL == null) {
					ToastUtil.showToastShort(mContext, "请先选择记录!");
					is_click = false;
					return;
				}

				showFragmentDialog(jsonObjectL);

			}
		});
	}

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			leftAdapter.selectedPosition(position);
			rightAdapter.selectedPosition(position);
			try {
				// Serializing the item with Gson and parsing that text with org.json gives a
				// JSONObject; its text form becomes the dialog's data argument.
				jsonObjectL = new JSONObject(gson.toJson(returnPdaMoveStock.get(position)));
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			// Only rows whose view carries the tag "gray" under R.id.devide_line open the detail
			// screen, with the item's TmWhmStockId and gNo; other rows are only selected.
			if (view.getTag(R.id.devide_line).equals("gray")) {
				ActivityUtil.startActivityWithDatasNoFinish(mContext, StockMoveDetailActivity.class,
						returnPdaMoveStock.get(position).getTmWhmStockId(), returnPdaMoveStock.get(position).getgNo());
			}
		}
	};

	/**
	 * 显示碎片型dialog
	 */
	private void showFragmentDialog(Object msg) {
		// A new fragment is built on each call, but it is shown only if no fragment tagged
		// "dialog" is found.
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		stockMoveWholeDoneFragment = new StockMoveWholeDoneFragment();
		stockMoveWholeDoneFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.no_frame_dialog);
		Bundle bundle = new Bundle();
		bundle.putString("data", msg + "");
		stockMoveWholeDoneFragment.setArguments(bundle);
		Fragment prev = getFragmentManager().findFragmentByTag("dialog");
		if (prev == null) {
			stockMoveWholeDoneFragment.show(ft, "dialog");
		}
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 100) {
				String jsonStr = msg.obj + "";
				try {
					jsonArray = new JSONArray(jsonStr);
					// ----------------------判定联网状态是否正确-----------------------------------
					JSONObject jsonObject = jsonArray.getJSONObject(0);
					// Only element 0 is checked for the networkflag, status and note fields; Gson
					// parses the whole array only when status is true.
					if (jsonObject.has("networkflag") && jsonObject.getBoolean("networkflag")) {
						String note = jsonObject.getString("note");
						ToastUtil.showToastShort(mContext, note);
					} else {
						Boolean status = jsonObject.getBoolean("status");
						if (status) {// true 联网成功

							returnPdaMoveStock = gson.fromJson(msg.obj.toString(),
									new TypeToken<List<ReturnPdaMoveStock>>() {
									}.getType());
							// Longer replies keep their first 20 items. For 35 items, indices 0 to
							// 19 are shown, and row clicks index into this same shortened list.
							if (returnPdaMoveStock.size() > 20) {
								returnPdaMoveStock = returnPdaMoveStock.subList(0, 20);
							}
							leftAdapter.setList(returnPdaMoveStock);
							rightAdapter.setList(returnPdaMoveStock);

						} else {// false 联网失败
							String note = jsonObject.getString("note");
							ToastUtil.showToastShort(mContext, note);
						}
					}
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
				}
				// Runs after every branch and after a JSON error, hiding the progress bar and
				// allowing the next query.
				pb.setVisibility(View.GONE);
				is_click = false;
			}
		}
	};

	Runnable queryRun = new Runnable() {
		@Override
		public void run() {
			Map<String, String> params = new HashMap<String, String>();
			// Comma-joined user name, position and part number. Empty fields stay as empty slots,
			// so an empty position gives "user,,P1".
			params.put("params", ActivityUtil.userName + "," + posNo + "," + partNo);
			String jsonStr = HttpUtils.postRequest(HttpActions.selStockMove, params);
			Message msgTemp = new Message();
			msgTemp.what = 100;
			msgTemp.obj = jsonStr;
			handler.sendMessage(msgTemp);
		}
	};

	private void query() {
		posNo = posNoText.getText().toString();
		partNo = partNoText.getText().toString();

		// Refused while a query or the zc button holds is_click. Otherwise the flag is set here
		// and cleared by handler once the reply is processed.
		if (is_click) {
			ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
			return;
		}

		is_click = true;
		pb.setVisibility(View.VISIBLE);
		new Thread(queryRun).start();
	}
}
