/*
 * Stock detail screen, opened with a stock id under the intent's "data" extra. onCreate reads the
 * id, sets up two list views over one shared result list with paired header and body scroll views,
 * and then starts a worker thread that posts the id to the stock detail action. The reply string
 * is handed to mHandler on the main thread. mHandler checks the first element for a network error
 * flag, then either parses the array with Gson for both adapters or shows the first entry's note
 * when that entry has no stockDetailId. The activity adds itself to ActivityUtil.activityList when
 * it is created.
 */
package com.calvetor.lingpao.view;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.StockDetailLeftAdapter;
import com.calvetor.lingpao.adapter.StockDetailRightAdapter;
import com.calvetor.lingpao.entity.ReturnPdaStockDetailinfo;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.HttpActions;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.LogUtil;
import com.calvetor.lingpao.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 库存查询明细activity
public class StockDetailActivity extends Activity {

	/**
	 * super.getClass() still returns the runtime class, so TAG is this activity's simple name.
	 */
	private final String TAG = super.getClass().getSimpleName();

	/**
	 * Stock id as text; because it is built by string concatenation, a null extra value would
	 * become the text "null" and be sent as such.
	 */
	private String id;
	
	private Context mContext;
	
	// 接收库存明细结果集合
    private List<ReturnPdaStockDetailinfo> returnPdaStockDetailinfoList = new ArrayList<ReturnPdaStockDetailinfo>();

	// 左右滑动部分
    private MySyncHorizontalScrollView rightTitleHorscrollView = null;
    private MySyncHorizontalScrollView rightContentHorscrollView = null;
    private MyListView contentListViewLeft = null;
    private MyListView contentListViewRight = null;

    private StockDetailLeftAdapter leftAdapter = null;
    private StockDetailRightAdapter rightAdapter = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stockdetail);
		// Registers this activity in the shared ActivityUtil list when it is created.
		ActivityUtil.activityList.add(this);
		getActionBar().setDisplayHomeAsUpEnabled(false);
		
		mContext = this;
		// The id arrives as a Serializable of any type under the "data" key and is turned into
		// text by concatenation.
		Serializable d = getIntent().getExtras().getSerializable("data");
		id = "" + d;
		System.out.println("stockDetailActivity:id:" + id);
		
		// initCompont must run before init, because the reply handled later goes to the adapters
		// created in initCompont.
		initCompont();
		init();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        ActionBar actionBar = getActionBar();
        // 显示自定义的视图
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(R.layout.activity_actionbar);
        ((TextView) actionBar.getCustomView().findViewById(R.id.actionbar_title)).setText("库存查询明细");
        return true;
	}
	
	private void initCompont() {
        // 左右滑动部分
        rightTitleHorscrollView = (MySyncHorizontalScrollView) findViewById(R.id.rightTitleHorscrollView);
        rightContentHorscrollView = (MySyncHorizontalScrollView) findViewById(R.id.rightContentHorscrollView);
        contentListViewLeft = (MyListView) findViewById(R.id.contentListViewLeft);
        contentListViewRight = (MyListView) findViewById(R.id.contentListViewRight);
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        leftAdapter = new StockDetailLeftAdapter(this, 0, returnPdaStockDetailinfoList);
        contentListViewLeft.setAdapter(leftAdapter);
        rightAdapter = new StockDetailRightAdapter(this, 0, returnPdaStockDetailinfoList);
        contentListViewRight.setAdapter(rightAdapter);
	}

	private void init() {
		new Thread(runnable).start();
	}
	
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			Map<String, String> params = new HashMap<String, String>();
			// Unlike the stock query, the single params value is only the id, with no user name.
			params.put("params", id);
			String jsonStr = HttpUtils.postRequest(HttpActions.stockDetailAction, params);
			System.out.println("StockDetailActivity::jsonStr:" + jsonStr);
			
		      // 判断网络异常
            try {
                JSONArray jsonArray = new JSONArray("" + jsonStr);
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                if (jsonObject.has("networkflag") && jsonObject.getBoolean("networkflag")) {
                    ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                    return;
                }
            } catch (JSONException e) {
                ToastUtil.showToastShort(mContext, "android解析JSON异常!");
            }

			// The reply is forwarded even when the JSON check above threw, and mHandler parses it
			// again on the main thread.
			Message message = new Message();
			message.what = 1;
			message.obj = jsonStr;
			mHandler.sendMessage(message);
		}
	};

	private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String jsonStr = "" + msg.obj;
                LogUtil.i(TAG, jsonStr);
                // 判断网络异常
                try {
                    // A reply that is not a JSON array, or is an empty one, ends here after
                    // printing the stack trace, with no toast, and the lists stay empty.
                    JSONArray jsonArray = new JSONArray(jsonStr);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    if (jsonObject.has("networkflag") && jsonObject.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                Gson gson = new Gson();
                returnPdaStockDetailinfoList = gson.fromJson(msg.obj.toString(), new TypeToken<List<ReturnPdaStockDetailinfo>>() {
                }.getType());
                // A first entry whose stockDetailId is null or the text "null" means there are no
                // detail rows: its note is shown, and the adapters keep their previous, initially
                // empty, list.
                if ("null".equals(returnPdaStockDetailinfoList.get(0).getStockDetailId()) || returnPdaStockDetailinfoList.get(0).getStockDetailId() == null) {
                    ToastUtil.showToastShort(mContext, returnPdaStockDetailinfoList.get(0).getNote());
                } else {
                    // Both adapters receive the same parsed list instance.
                    leftAdapter.setList(returnPdaStockDetailinfoList);
                    rightAdapter.setList(returnPdaStockDetailinfoList);

                }
            }
        }
    };
}
