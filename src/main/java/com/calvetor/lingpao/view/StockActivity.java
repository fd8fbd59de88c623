/*
 * Stock lookup screen for a scanner handheld: the user types or scans a location number and a part
 * number, taps search, and the results fill two side-by-side list views that share one result
 * list. findDatas blocks overlapping queries with is_button, saves non-blank inputs to shared
 * preferences, then starts a worker thread that posts the user name, posNo and partNo to the stock
 * action. The reply comes back to the main thread through handler, which checks for a
 * network-error flag, parses the array with Gson and hands it to both adapters. Tapping a row
 * marks that position in both adapters and, when the tapped view is tagged "gray", opens
 * StockDetailActivity with that row's stock id. onStart repeats the query on every start after the
 * first.
 */
package com.calvetor.lingpao.view;

import android.app.ActionBar;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import cn.lanletix.BaseScanActivity;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.StockLeftAdapter;
import com.calvetor.lingpao.adapter.StockRightAdapter;
import com.calvetor.lingpao.entity.ReturnPdaStockinfo;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.ChangeBackGroundUtil;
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

public class StockActivity extends BaseScanActivity{
    private final String TAG = StockActivity.class.getSimpleName();

	/**
	 * Busy flag: findDatas sets it before the worker thread starts and handler clears it once the
	 * reply is handled, so a second tap while a query is running only shows a toast.
	 */
	Boolean is_button = false;

	private EditText stock_partNo;

	private EditText stock_posNo;

	/**
	 * posNo and partNo hold the field values read by the latest findDatas call; the worker thread
	 * reads these fields when it builds the request, so it sends the query that was just started.
	 */
	private String partNo;

	private String posNo;

	private TableLayout table;

	private ImageButton stock_Button01;

	private ProgressBar pb;

	private Context mContext;

	/**
	 * True only until the first onStart, so no query runs when the screen first appears, but one
	 * does run on each later start, such as on returning from StockDetailActivity.
	 */
	private boolean is_first;

	 // 左右滑动部分
    private MySyncHorizontalScrollView rightTitleHorscrollView = null;
    private MySyncHorizontalScrollView rightContentHorscrollView = null;
    private MyListView contentListViewLeft = null;
    private MyListView contentListViewRight = null;

    private StockLeftAdapter leftAdapter = null;
    private StockRightAdapter rightAdapter = null;

    // 接收库存查询结果集合
    private List<ReturnPdaStockinfo> returnPdaStockinfoList = new ArrayList<ReturnPdaStockinfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stock);
		
		is_first = true;

		mContext = this;
		// init runs before initCompont; both look up st_progressBar, and init hides it and
		// attaches ButtonListener to the search button.
		init();
		initCompont();
	
	}

	@Override
	protected void onStart() {
		super.onStart();
		// On the first start after onCreate this only clears the flag; on each later start the
		// results are refreshed with whatever the fields hold at that moment.
		if (is_first){
			is_first = false;
		}else{
			findDatas();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        // Replaces the action bar contents with a custom layout and sets its title view; it
        // returns true without inflating any menu items.
        ActionBar actionBar = getActionBar();
        // 显示自定义的视图
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(R.layout.activity_actionbar);
        ((TextView) actionBar.getCustomView().findViewById(R.id.actionbar_title)).setText("库存查询");
        return true;
	}

	private void initCompont() {
		stock_partNo = (EditText) this.findViewById(R.id.stock_partNo);
		stock_posNo = (EditText) this.findViewById(R.id.stock_posNo);
		stock_Button01 = (ImageButton) findViewById(R.id.stock_Button01);
		pb = (ProgressBar) findViewById(R.id.st_progressBar);
		
		 TextView tv_item = (TextView) findViewById(R.id.tv_item);
		 tv_item.setText("零件号");

        // 左右滑动部分
        rightTitleHorscrollView = (MySyncHorizontalScrollView) findViewById(R.id.rightTitleHorscrollView);
        rightContentHorscrollView = (MySyncHorizontalScrollView) findViewById(R.id.rightContentHorscrollView);
        contentListViewLeft = (MyListView) findViewById(R.id.contentListViewLeft);
        contentListViewRight = (MyListView) findViewById(R.id.contentListViewRight);
        // Each of the two scroll views is given the other through setmSyncView, which pairs the
        // title row with the content rows beneath it.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        // Both adapters start on the same empty list instance; later results reach them through
        // setList rather than by filling this instance.
        leftAdapter = new StockLeftAdapter(this, 0, returnPdaStockinfoList);
        contentListViewLeft.setAdapter(leftAdapter);
        rightAdapter = new StockRightAdapter(this, 0, returnPdaStockinfoList);
        contentListViewRight.setAdapter(rightAdapter);

        // One listener serves both halves, so a tap on either side selects the same position in
        // both adapters.
        contentListViewLeft.setOnItemClickListener(itemClickListener);
        contentListViewRight.setOnItemClickListener(itemClickListener);
	}

	private void init() {
		((ImageButton) findViewById(R.id.stock_Button01)).setOnClickListener(new ButtonListener());
		
		pb = (ProgressBar) findViewById(R.id.st_progressBar);
		pb.setVisibility(View.GONE);// 设置progressBar不显示
	}
	
	/**
	 * The search button's only action is to start a query through findDatas, so it is subject to
	 * the same busy check.
	 */
	class ButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			findDatas();
		}
	}
	
	/**
	 * Runs a query, whether called from the search button or from onStart. If a query is still in
	 * flight it only shows a toast. Otherwise it reads both fields, stores each non-blank value in
	 * shared preferences under "posNo" or "partNo", and starts the worker thread. Blank values are
	 * still sent to the server, as empty strings.
	 */
	public void findDatas() {
		if (is_button) {
			ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
			return;
		}
		// The flag is set on the main thread before the thread starts, so a quick second tap
		// already sees it.
		is_button = true;
		    SharedPreferences sharedPreferences = SharedPreferencesUtil.getSharedPreferences(mContext);
		
			EditText posNoEditText = (EditText) this.findViewById(R.id.stock_posNo);
			posNo = posNoEditText.getText().toString();
			if (!StringUtil.isNullOrBlank(posNo)) {
				// 保存库位号
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putString("posNo", posNo);
				// commit writes the value synchronously, before the network request is started.
				editor.commit();
			}
			EditText partNoEditText = (EditText) this.findViewById(R.id.stock_partNo);
			partNo = partNoEditText.getText().toString();
			if (!StringUtil.isNullOrBlank(partNo)) {
				// 保存零件号
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putString("partNo", partNo);
				editor.commit();
			}
			
			// The network call runs off the main thread; its result comes back only through
			// handler.
			new Thread(runnable).start();
	}
	
	/**
	 * Worker body: it performs the blocking POST and forwards the raw reply to handler without
	 * parsing it.
	 */
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			Map<String, String> params = new HashMap<String, String>();
			// The server receives one comma-joined value. For user u1, location A01 and part P9 it
			// is "u1,A01,P9", and an empty location field gives "u1,,P9".
			params.put("params", ActivityUtil.userName + "," + posNo + "," + partNo);
			String jsonStr = HttpUtils.postRequest(HttpActions.stockAction, params);
			LogUtil.i("StockActivity::jsonStr:", "" + jsonStr);
			
			// what = 1 is the only code handler acts on; the raw reply string travels in obj.
			Message message = new Message();
			message.what = 1;
			message.obj = jsonStr;
			handler.sendMessage(message);
		}
	};

	/**
	 * Created during field setup on the main thread, so it runs there and may update the adapters
	 * and show toasts. It acts only on messages with what == 1.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				LogUtil.i(TAG, "" + msg.obj);

                try {
                    // A reply that is not a JSON array shows a toast here and stops before the
                    // Gson parse below.
                    JSONArray jsonArray = new JSONArray("" + msg.obj);
                    // Only the first element is checked for the networkflag marker; when it is
                    // present and true, its note is shown and the lists are left as they were. An
                    // empty array throws here and lands in the catch below.
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    if (jsonObject.has("networkflag") && jsonObject.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                        is_button = false;
                        return;
                    }
                } catch (JSONException e) {
                    // On a parse failure the busy flag is cleared before returning, so the user
                    // can search again.
                    e.printStackTrace();
                    is_button = false;
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                    return;
                }

                // The same reply is parsed a second time, now into ReturnPdaStockinfo objects.
                Gson gson = new Gson();
                returnPdaStockinfoList = gson.fromJson(msg.obj.toString(), new TypeToken<List<ReturnPdaStockinfo>>() {
                }.getType());
                // A first entry whose tmWhmStockId is null or the text "null" means no stock was
                // found: its note is shown as the message.
                if ("null".equals(returnPdaStockinfoList.get(0).getTmWhmStockId()) || returnPdaStockinfoList.get(0).getTmWhmStockId() == null) {
                    ToastUtil.showToastShort(mContext, returnPdaStockinfoList.get(0).getNote());
                    // The new list is cleared before it is handed to the adapters, so rows from an
                    // earlier query disappear and both sides show nothing.
                    returnPdaStockinfoList.clear();
                    leftAdapter.setList(returnPdaStockinfoList);
                    rightAdapter.setList(returnPdaStockinfoList);
                } else {
                    // On success both adapters get the same list instance that itemClickListener
                    // later indexes by position.
                    leftAdapter.setList(returnPdaStockinfoList);
                    rightAdapter.setList(returnPdaStockinfoList);

                }

                is_button = false;
			}
		}	
	};

	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				String jsonStr = "" + msg.obj;
				try {
					JSONArray jsonArray = new JSONArray(jsonStr);
					JSONObject jsonObject = jsonArray.getJSONObject(0);
					if (jsonObject.has("networkflag") && jsonObject.getBoolean("networkflag")) {
						ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
						is_button = false;
						pb.setVisibility(View.GONE);// 设置progressBar不显示
						return;
					}
				} catch (JSONException e) {
					is_button = false;
					ToastUtil.showToastShort(mContext, "android解析JSON异常!");
				}

				// 设置table的所有列的宽度为自适应
				table.setStretchAllColumns(true);
				try {
					JSONArray jsonArray = new JSONArray(jsonStr);
					if (jsonArray.length() > 0) {
						
						for (int i = 0; i < jsonArray.length(); i++) {
							
				            // 获取json数组中的json对象
				            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
				            
				            String partNo = jsonObject.getString("partNo");
				            String curQty = jsonObject.getString("curQty");
				            String preAllocateQty = jsonObject.getString("preAllocateQty");
				            String qualityQty = jsonObject.getString("qualityQty");
				            String holdQty = jsonObject.getString("holdQty");
				            String partName = jsonObject.getString("partName");
				            String posNo = jsonObject.getString("posNo");
				            String tmWhmStockId = jsonObject.getString("tmWhmStockId").trim();
				            if ("null".equals(tmWhmStockId)) {
				    			ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
				    			is_button = false;
				    			pb.setVisibility(View.GONE);// 设置progressBar不显示
				            	return;
				            }
				            
							TableRow tr = new TableRow(StockActivity.this);
							tr.setId(Integer.parseInt(tmWhmStockId));
							tr.setBackgroundColor(Color.parseColor("#ffffff"));
							
							// 给每行添加内容
							TextView textView = new TextView(StockActivity.this);
							textView.setBackgroundColor(Color.parseColor("#ffffff"));
							textView.setGravity(Gravity.CENTER);
							textView.setText(partNo, TextView.BufferType.EDITABLE);
							textView.getEditableText().setSpan(new StyleSpan(Typeface.BOLD), 0, textView.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							textView.setTextColor(Color.parseColor("#0066cc"));
							textView.setTextSize(10);
							textView.setWidth(20);
							tr.addView(textView);

							TextView textView1 = new TextView(StockActivity.this);
							textView1.setBackgroundColor(Color.parseColor("#ffffff"));
							textView1.setGravity(Gravity.CENTER);
							textView1.setText(curQty, TextView.BufferType.EDITABLE);
							textView1.getEditableText().setSpan(new StyleSpan(Typeface.BOLD), 0, textView1.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							textView1.setTextColor(Color.parseColor("#cc0033"));
							textView1.setTextSize(10);
							textView1.setWidth(20);
							tr.addView(textView1);
							
							TextView textView2 = new TextView(StockActivity.this);
							textView2.setBackgroundColor(Color.parseColor("#ffffff"));
							textView2.setGravity(Gravity.CENTER);
							textView2.setText(preAllocateQty, TextView.BufferType.EDITABLE);
							textView2.getEditableText().setSpan(new StyleSpan(Typeface.BOLD), 0, textView2.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							textView2.setTextColor(Color.parseColor("#0066cc"));
							textView2.setTextSize(10);
							textView2.setWidth(20);
							tr.addView(textView2);
							
							TextView textView3 = new TextView(StockActivity.this);
							textView3.setBackgroundColor(Color.parseColor("#ffffff"));
							textView3.setGravity(Gravity.CENTER);
							textView3.setText(qualityQty, TextView.BufferType.EDITABLE);
							textView3.getEditableText().setSpan(new StyleSpan(Typeface.BOLD), 0, textView3.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							textView3.setTextColor(Color.parseColor("#cc0033"));
							textView3.setTextSize(10);
							textView3.setWidth(20);
							tr.addView(textView3);
							
							TextView textView4 = new TextView(StockActivity.this);
							textView4.setBackgroundColor(Color.parseColor("#ffffff"));
							textView4.setGravity(Gravity.CENTER);
							textView4.setText(holdQty, TextView.BufferType.EDITABLE);
							textView4.getEditableText().setSpan(new StyleSpan(Typeface.BOLD), 0, textView4.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							textView4.setTextColor(Color.parseColor("#0066cc"));
							textView4.setTextSize(10);
							textView4.setWidth(20);
							tr.addView(textView4);
							
							TextView textView5 = new TextView(StockActivity.this);
							textView5.setBackgroundColor(Color.parseColor("#ffffff"));
							textView5.setGravity(Gravity.CENTER);
							textView5.setText(partName, TextView.BufferType.EDITABLE);
							textView5.getEditableText().setSpan(new StyleSpan(Typeface.BOLD), 0, textView5.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							textView5.setTextColor(Color.parseColor("#cc0033"));
							textView5.setTextSize(10);
							textView5.setWidth(20);
							tr.addView(textView5);
							
							TextView textView6 = new TextView(StockActivity.this);
							textView6.setBackgroundColor(Color.parseColor("#ffffff"));
							textView6.setGravity(Gravity.CENTER);
							textView6.setText(posNo, TextView.BufferType.EDITABLE);
							textView6.getEditableText().setSpan(new StyleSpan(Typeface.BOLD), 0, textView6.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							textView6.setTextColor(Color.parseColor("#0066cc"));
							textView6.setTextSize(10);
							textView6.setWidth(20);
							tr.addView(textView6);
							
							// 将控件tr添加到每行中
							table.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
							
							// 当table每行发生点击事件处理
							tr.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									
									TableRow currentRow = (TableRow) v;
									// 通过第一列的背景颜色判断当前行是否已选中
			            			TextView currentRowColor = (TextView) currentRow.getChildAt(0);
			            			ColorDrawable currentColor = (ColorDrawable) currentRowColor.getBackground();
			    					if ( currentColor.getColor() == Color.WHITE) {
			    						// 改变table所有行的背景颜色
				            			ChangeBackGroundUtil.changeBackground(table);
				            			for (int i = 0; i < currentRow.getChildCount(); i++) {
				            				 ((TextView) currentRow.getChildAt(i)).setBackgroundColor(Color.parseColor("#A0AAB7"));
				            			}
			    					} else if (currentColor.getColor() == Color.parseColor("#A0AAB7")) {
			    						ActivityUtil.startActivityWithDataNoFinish(mContext, StockDetailActivity.class, Integer.valueOf(v.getId()));
			    					} else {
			    						ToastUtil.showToastShort(mContext, "android异常");
			    					}
								}
							});
							
						}
					}
				} catch (JSONException e) {
					ToastUtil.showToastShort(mContext, jsonStr);
				}	
			}
			pb.setVisibility(View.GONE);// 设置progressBar不显示
			is_button = false;
		}	
	};

    /**
     * Shared tap handler for both list halves. It marks the tapped position in both adapters and
     * stores that row's stock id. The detail screen opens only when the tapped view's tag under
     * devide_line is "gray".
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            leftAdapter.selectedPosition(position);
            rightAdapter.selectedPosition(position);
            // position indexes returnPdaStockinfoList, which is the same list last passed to both
            // adapters, so the id matches the tapped row.
            tmWhmStockId = returnPdaStockinfoList.get(position).getTmWhmStockId();
            if (view.getTag(R.id.devide_line).equals("gray")) {
            	ActivityUtil.startActivityWithDataNoFinish(mContext, StockDetailActivity.class, tmWhmStockId);
            }
        }
    };

	@Override
	public void getResultScan(String barcode) {
		super.getResultScan(barcode);
		
		
		if (stock_posNo.isFocused()) {
			stock_posNo.setText(barcode);
			stock_posNo.setSelection(stock_posNo.getText().length());
		}else if (stock_partNo.isFocused()) {
			stock_partNo.setText(barcode);
			stock_partNo.setSelection(stock_partNo.getText().length());
		}else {
			stock_posNo.setText(barcode);
			stock_posNo.setSelection(stock_posNo.getText().length());
		}
		
	}
	
	/**
	 * Stock id of the row tapped last, passed as the data value when StockDetailActivity is
	 * started.
	 */
	private String tmWhmStockId;
}
