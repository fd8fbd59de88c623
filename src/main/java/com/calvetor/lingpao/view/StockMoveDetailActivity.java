/*
 * Loads the stock-move detail rows for one record on a worker thread and shows them in two
 * side-by-side list views, then opens a non-cancelable dialog fragment for a tapped row. onCreate
 * takes the record id and the value gNo from the intent, wires the views and starts the request.
 * The worker thread posts the raw reply to mHandler, which parses it on the main thread and gives
 * one list to both adapters. A tap on either list selects the same position in both and, guarded
 * by the static isDo flag, passes that row as JSON plus gNo to the fragment.
 */
package com.calvetor.lingpao.view;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.StockMoveDetailLeftAdapter;
import com.calvetor.lingpao.adapter.StockMoveDetailRightAdapter;
import com.calvetor.lingpao.entity.ReturnPdaMoveStockDetail;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.fragment.StockMoveDetailDoneFragment;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.HttpActions;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.LogUtil;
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
 * 库存移动明细选择2Activity
 */
public class StockMoveDetailActivity extends Activity {
	
	/**
	 * 库存移动明细操作是否重复点击
	 */
	public static boolean isDo = true;
	/**
	 * Rebuilt on every showFragmentDialog call, so only the most recent dialog is held here.
	 */
	private StockMoveDetailDoneFragment sd=null;
	
	private ProgressBar pb=null;
	private MySyncHorizontalScrollView rightTitleHorscrollView=null;
	private MySyncHorizontalScrollView rightContentHorscrollView = null;
	private MyListView contentListViewLeft=null;
	private MyListView contentListViewRight=null;
	private StockMoveDetailLeftAdapter leftAdapter=null;
	private StockMoveDetailRightAdapter rightAdapter=null;
	
	/**
	 * Both adapters are built on this list; mHandler later replaces it with the parsed, possibly
	 * truncated list and pushes that to both adapters through setList, so the left and right
	 * columns stay row-aligned.
	 */
	private List<ReturnPdaMoveStockDetail> returnPdaMoveStockDetail = new ArrayList<ReturnPdaMoveStockDetail>();

	/**
	 * Holds the last parsed reply; only its first object is inspected, for the networkflag marker.
	 */
	private JSONArray array;

	private Context mContext;

	private String id;
	private Gson gson = new Gson();
	private String gNo;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stockmovedetail);
		ActivityUtil.activityList.add(this);
		
		//隐藏左上角图标
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        mContext = this;
        
		Bundle bun = getIntent().getExtras();
		// String concatenation turns a missing extra into the text null, which is then sent as the
		// request id instead of failing here.
		id = bun.getSerializable("data")+""; 
		gNo = bun.getString("data1");
		LogUtil.i("stockDetailActivity:id:", id+"");
		
		// init shows pb, and mHandler later fills the adapters; both are set up by initCompont, so
		// it must run first.
		initCompont();
		init();
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		//自定义actionBar
		ActionBar actionBar=getActionBar();
		actionBar.setDisplayOptions(actionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(R.layout.activity_actionbar);
		TextView tv=(TextView) actionBar.getCustomView().findViewById(R.id.actionbar_title);
		tv.setText("库存移动明细");
		return true;
	}
	
	private void initCompont(){
		pb = (ProgressBar) findViewById(R.id.sd_progressBar);
		rightTitleHorscrollView = (MySyncHorizontalScrollView) findViewById(R.id.rightTitleHorscrollView);
		rightContentHorscrollView = (MySyncHorizontalScrollView) findViewById(R.id.rightContentHorscrollView);
		contentListViewLeft = (MyListView) findViewById(R.id.contentListViewLeft);
		contentListViewRight = (MyListView) findViewById(R.id.contentListViewRight);
		
		//设置滚动同步
		rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
		// Each scroll view is registered as the other's sync target, so the link runs in both
		// directions.
		rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
		
		leftAdapter = new StockMoveDetailLeftAdapter(StockMoveDetailActivity.this, 0, returnPdaMoveStockDetail);
		contentListViewLeft.setAdapter(leftAdapter);
		rightAdapter = new StockMoveDetailRightAdapter(StockMoveDetailActivity.this, 0, returnPdaMoveStockDetail);
		contentListViewRight.setAdapter(rightAdapter);
		
		contentListViewLeft.setOnItemClickListener(itemClickListener);
		// One listener serves both lists, so a tap on either half of a row selects the same
		// position in both.
		contentListViewRight.setOnItemClickListener(itemClickListener);
		
	}
	
	private void init(){
		pb.setIndeterminate(false);
		pb.setVisibility(View.VISIBLE);
		pb.setProgress(0);
		query();
		
	}
	
	
	private void query(){
		pb.setVisibility(View.VISIBLE);
		//网络请求库存移动明细
		new Thread(runnable).start();
	}
	
	/**
	 * postRequest waits for the reply, so it runs on a separate thread; the result is not parsed
	 * here but passed as message what 1 to mHandler.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			Map<String, String> params = new HashMap<String, String>();
			params.put("params", id);
			String result = HttpUtils.postRequest(HttpActions.selStockMoveDetail,
					params);

			Message msg = new Message();
			msg.what = 1;
			msg.obj = result;
			mHandler.sendMessage(msg);
		}
	};
	

	/**
	 * Created on the main thread while the activity is constructed, so handleMessage runs there
	 * and may update views.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				// A null reply becomes the text null, which the JSONArray constructor rejects,
				// landing in the catch below.
				String jsonStr = "" + msg.obj;
				LogUtil.i("StockMoveDetailActivity:json:", "" + jsonStr);
				JSONObject nObject = null;
				try {
					array = new JSONArray(jsonStr);
					nObject = array.getJSONObject(0);
					// A first element with networkflag true is treated as an error: its note is
					// shown and no rows are loaded. An empty array makes getJSONObject(0) throw
					// JSONException instead.
					if (nObject.has("networkflag")
							&& nObject.getBoolean("networkflag")) {
						ToastUtil.showToastShort(mContext,
								nObject.getString("note"));
						pb.setVisibility(View.GONE);
						return;
					}
					// Gson re-parses the whole reply as the row list, so when networkflag is
					// absent or false the first element counts as a data row.
					returnPdaMoveStockDetail = gson.fromJson(msg.obj.toString(),
							new TypeToken<List<ReturnPdaMoveStockDetail>>() {
							}.getType());
					
					//只显示前20条数据，减轻程序的负担
					if(returnPdaMoveStockDetail.size() > 20){
						// subList gives a view over the parsed list; for example 35 rows leave
						// rows 0 to 19, and click positions 0 to 19 index straight into it.
						returnPdaMoveStockDetail = returnPdaMoveStockDetail.subList(0, 20);
					}
					
					leftAdapter.setList(returnPdaMoveStockDetail);
					rightAdapter.setList(returnPdaMoveStockDetail);

					pb.setVisibility(View.GONE);

				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext,
							"android解析JSON异常!");
				}
				// Also hides the bar on the JSON error path; on success it was already hidden
				// above.
				pb.setVisibility(View.GONE);

			}
		}
	};
	
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener(){
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// position is used directly as an index into returnPdaMoveStockDetail, which relies on
			// both adapters showing that same list in the same order.
			leftAdapter.selectedPosition(position);
			rightAdapter.selectedPosition(position);
			// The dialog opens only for rows whose view carries the tag gray under
			// R.id.devide_line, and only while isDo is true; isDo is static, so the guard is
			// shared by every instance of this activity.
			if(view.getTag(R.id.devide_line).equals("gray") && isDo){
				showFragmentDialog(gson.toJson(returnPdaMoveStockDetail.get(position)),gNo);
				// Cleared right after opening so repeated taps cannot stack dialogs; nothing in
				// this class sets it back to true.
				isDo = false;
			}
		}
	};
	
	
	/**
	 * o becomes text through string concatenation; the caller passes the row already serialized by
	 * Gson.
	 */
	private void showFragmentDialog(Object o,String gNo){
		
		// 获得管理器
		FragmentManager fm = getFragmentManager();
		// /////////////////////////操作dialog/////////////////////////
		FragmentTransaction ft = fm.beginTransaction();

		sd = new StockMoveDetailDoneFragment();
		Bundle bun = new Bundle();
		// Non-cancelable, so a back press or a touch outside does not dismiss the dialog.
		sd.setCancelable(false);
		bun.putString("data", o+""); 
		bun.putString("data1", gNo); 
		sd.setArguments(bun);
		
		// show commits the transaction itself and adds the fragment under the tag dialog.
		sd.show(ft, "dialog");
	}
}
