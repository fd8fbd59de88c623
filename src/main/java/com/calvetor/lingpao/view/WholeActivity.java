/*
 * ASN whole-in/whole-out screen: the user types or scans a number, and query() posts it from a
 * background thread to HttpActions.selWhole. The reply comes back through handler, which checks
 * the first JSON element's networkflag and status before Gson turns the whole array into
 * ReturnPdaOverPickingsinfo rows. Those rows fill two synchronized list views that share one list.
 * Tapping a row tagged "gray" opens a WholeFragment dialog with that row as JSON. The static
 * is_click flag blocks a second query or dialog until the reply is handled or the dialog's
 * callbacks run setFlag().
 */
package com.calvetor.lingpao.view;

import android.app.ActionBar;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.content.Context;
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
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TextView.BufferType;
import android.widget.Toast;

import cn.lanletix.BaseScanActivity;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.WholeLeftAdapter;
import com.calvetor.lingpao.adapter.WholeRightAdapter;
import com.calvetor.lingpao.entity.ReturnPdaOverPickingsinfo;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.fragment.WholeFragment;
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

//整入整出
public class WholeActivity extends BaseScanActivity implements WholeFragment.DialogListener{
	
	private EditText Etext;
	private ImageButton query;
	private Context mContext;
	private ProgressBar pb;
	private String text;
	/**
	 * True from onCreate until the first onStart, so the first start does not trigger a query.
	 */
	private boolean is_first;
	private JSONArray array;
	/**
	 * Cleared just before showFragmentDialog runs, and set back to true at the end of that method.
	 */
	private boolean isDo = true;

	private MySyncHorizontalScrollView rightTitleHorscrollView = null;
	private MySyncHorizontalScrollView rightContentHorscrollView = null;

	private MyListView contentListViewLeft = null;
	private MyListView contentListViewRight = null;

	private WholeLeftAdapter leftAdapter = null;
	private WholeRightAdapter rightAdapter = null;

	/**
	 * The adapters receive this instance in initCompont, and the handler later gives them each new
	 * list through setList, so row positions in both views index into this field.
	 */
	private List<ReturnPdaOverPickingsinfo> ReturnPdaOverPickingsinfoList = new ArrayList<ReturnPdaOverPickingsinfo>();

	private WholeFragment wholeFragment;
	
	/**
	 * Static, so the value is shared by every instance of this activity. It is set when a query or
	 * dialog starts and cleared by the handler or by setFlag().
	 */
	public static Boolean is_click = false;
	
	/**
	 * Shared by both list views, so a tap on either side selects the same position in both
	 * adapters and keeps the split table aligned.
	 */
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View itemView, int position,
				long id) {

			leftAdapter.selectedPosition(position);
			rightAdapter.selectedPosition(position);
			
			// Only rows whose view carries the tag "gray" under R.id.devide_line open the detail
			// dialog; other taps just move the selection.
			if (itemView.getTag(R.id.devide_line).equals("gray")) {
				
				// A query in flight or an open dialog leaves is_click true, so the tap is ignored
				// until the handler or a dialog callback clears it.
				if(is_click){
					return;
				}
				is_click = true;
				
				if(isDo){
					isDo = false;
			        Gson gson = new Gson();
					// The row at the tapped position is serialized to JSON and passed to
					// WholeFragment as its "data" argument.
					String json = gson.toJson(ReturnPdaOverPickingsinfoList.get(position));
					showFragmentDialog(json);
				}
			}
		}
	};
	
	  /**
	   * Created on the thread that builds the activity, so handleMessage runs there and can touch
	   * the views. The network thread in runnable only posts messages to it.
	   */
	  Handler handler = new Handler() {
			
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
					
				 // what == 1 is the only code that runnable sends.
				 if(msg.what == 1){
					 try {
	
							JSONArray array = new JSONArray(msg.obj.toString());	
							// An empty reply array makes getJSONObject(0) throw. The generic catch
							// below then shows "异常" and the flags are still reset.
							JSONObject obj = array.getJSONObject(0); 
							
							// A true networkflag marks a global error. Its note is shown and the
							// list keeps its old contents.
							if (obj.has("networkflag")) {
								boolean networkflag = obj.getBoolean("networkflag");
								if(networkflag){							
									// 全局错误 
									ToastUtil.showToastShort(mContext, obj.getString("note"));
									is_click = false;
									pb.setVisibility(View.GONE);
									return;
								}
							}
							
							// status is required: a reply without it throws, and a false value
							// shows the server's note instead of updating the table.
							boolean status = obj.getBoolean("status");		
							if(!status){		
								ToastUtil.showToastShort(mContext, obj.getString("note"));
								is_click = false;
								pb.setVisibility(View.GONE);
								return;
							} 
						 
				        Gson gson = new Gson();
				        // The same array whose first element carried the status fields is
				        // deserialized whole, so every element, including the first, becomes a
				        // table row.
				        ReturnPdaOverPickingsinfoList = gson.fromJson(msg.obj.toString(), new TypeToken<List<ReturnPdaOverPickingsinfo>>(){}.getType());
				          
				        // Both adapters get the same new list instance, so the left and right
				        // halves stay the same length and order.
				        leftAdapter.setList(ReturnPdaOverPickingsinfoList); 
						rightAdapter.setList(ReturnPdaOverPickingsinfoList);
				       
					 } catch (Exception e) {
						 Toast.makeText(mContext,"异常", Toast.LENGTH_SHORT).show();
					 }	
					 // Reached after success or after any exception, so the busy flag and the
					 // spinner are always released here on those paths.
					 is_click = false;
					 pb.setVisibility(View.GONE);
				 }
			}
	 };
	
	 Runnable runnable  = new Runnable(){
		 
		@Override
		public void run() {
			// The raw text from the input field is sent under the single key "params".
			Map<String, String> values = new HashMap<String, String>();		
			values.put("params",text);
			// Blocking HTTP call, which is why this runs on the thread started in query() rather
			// than on the UI thread.
			String jsonStr = HttpUtils.postRequest(HttpActions.selWhole, values);
			LogUtil.i("StockActivity::jsonStr:", ""+jsonStr);
						
			Message message = new Message();
			message.what = 1;//消息(一个整型值)			
			message.obj = jsonStr;//消息(一个对象)		
			handler.sendMessage(message);// 发送消息
			
		}
		
    };
	
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			String content;
			
				if (msg.what == 1) {
	
					content = "" + msg.obj;
	
					try {
						JSONArray array = new JSONArray(content);
						JSONObject obj = array.getJSONObject(0);
	
						if (obj.has("networkflag")) {
							boolean networkflag = obj.getBoolean("networkflag");
							if (networkflag) {
								// 全局错误
								ToastUtil.showToastShort(mContext,
										obj.getString("note"));
								is_click = false;
								pb.setVisibility(View.GONE);
								return;
							}
						}
	
						boolean status = obj.getBoolean("status");
						if (!status) {
							ToastUtil.showToastShort(mContext,
									obj.getString("note"));
							is_click = false;
							pb.setVisibility(View.GONE);
							return;
						}
						
					} catch (JSONException e) {
						pb.setVisibility(View.GONE);
						is_click = false;
						ToastUtil.showToastShort(mContext, "android解析JSON异常!");
					}
					
					try {
						array = new JSONArray(content);
						
						if(array.length() > 0){
							
							for (int i = 0; i < array.length(); i++) {
								
								JSONObject obj = (JSONObject) array.get(i);
								
								String taskNo = obj.getString("taskNo") + "-" + obj.getString("taskStatusName");
								String partNo = obj.getString("partNo") + "-" + obj.getString("partName");
								String supplNo = obj.getString("supplNo") + "-" + obj.getString("supplName");
								String storageNo = obj.getString("storageNo");
								String storageNoD = obj.getString("storageNoD");
								String packageNo = obj.getString("packageNo");
								
								TableRow tableRow = new TableRow(mContext);
								tableRow.setId(i);
								tableRow.setBackgroundColor(Color.parseColor("#ffffff"));

								TextView textView1 = new TextView(mContext);
								textView1.setBackgroundColor(Color.parseColor("#ffffff"));
								textView1.setGravity(Gravity.CENTER);
								textView1.setText(taskNo, BufferType.EDITABLE);
								textView1.getEditableText().setSpan(new StyleSpan(Typeface.BOLD), 0, textView1.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
								textView1.setTextColor(Color.parseColor("#0066cc"));
								textView1.setTextSize(10);
								textView1.setWidth(20);
								tableRow.addView(textView1);

								TextView textView2 = new TextView(mContext);
								textView2.setBackgroundColor(Color.parseColor("#ffffff"));
								textView2.setGravity(Gravity.CENTER);
								textView2.setText(partNo, BufferType.EDITABLE);
								textView2.getEditableText().setSpan(new StyleSpan(Typeface.BOLD), 0, textView2.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);							
								textView2.setTextColor(Color.parseColor("#cc0033"));
								textView2.setTextSize(10);
								textView2.setWidth(20);
								tableRow.addView(textView2);

								TextView textView3 = new TextView(mContext);
								textView3.setBackgroundColor(Color.parseColor("#ffffff"));
								textView3.setGravity(Gravity.CENTER);
								textView3.setText(supplNo, BufferType.EDITABLE);
								textView3.getEditableText().setSpan(new StyleSpan(Typeface.BOLD), 0, textView3.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
								textView3.setTextColor(Color.parseColor("#0066cc"));
								textView3.setTextSize(10);
								textView3.setWidth(20);
								tableRow.addView(textView3);
								
								TextView textView4 = new TextView(mContext);
								textView4.setBackgroundColor(Color.parseColor("#ffffff"));
								textView4.setGravity(Gravity.CENTER);
								textView4.setText(storageNo, BufferType.EDITABLE);
								textView4.getEditableText().setSpan(new StyleSpan(Typeface.BOLD), 0, textView4.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
								textView4.setTextColor(Color.parseColor("#cc0033"));
								textView4.setTextSize(10);
								textView4.setWidth(20);
								tableRow.addView(textView4);
								
								TextView textView5 = new TextView(mContext);
								textView5.setBackgroundColor(Color.parseColor("#ffffff"));
								textView5.setGravity(Gravity.CENTER);
								textView5.setText(storageNoD, BufferType.EDITABLE);
								textView5.getEditableText().setSpan(new StyleSpan(Typeface.BOLD), 0, textView5.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
								textView5.setTextColor(Color.parseColor("#0066cc"));
								textView5.setTextSize(10);
								textView5.setWidth(20);
								tableRow.addView(textView5);
								
								TextView textView6 = new TextView(mContext);
								textView6.setBackgroundColor(Color.parseColor("#ffffff"));
								textView6.setGravity(Gravity.CENTER);
								textView6.setText(packageNo,BufferType.EDITABLE);
								textView6.getEditableText().setSpan(new StyleSpan(Typeface.BOLD),0,textView6.getText().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
								textView6.setTextColor(Color.parseColor("#cc0033"));
								textView6.setTextSize(10);
								textView6.setWidth(20);
								tableRow.addView(textView6);
								
								//作用：判断是否显示详细内容
								tableRow.setOnClickListener(new View.OnClickListener(){
									public void onClick(View view){
										TableRow tablerow = (TableRow)view;
										ColorDrawable curDrawable = (ColorDrawable) (((TextView) tablerow.getChildAt(0)).getBackground());
										int curColorValue = curDrawable.getColor();
										if(curColorValue == Color.WHITE){
											for (int i = 0; i < tablerow.getChildCount(); i++) {
												((TextView)tablerow.getChildAt(i)).setBackgroundColor(Color.parseColor("#A0AAB7"));
											}
										}else  if(curColorValue  == Color.parseColor("#A0AAB7")){
											try {
												ActivityUtil.startActivityWithDataNoFinish(mContext, WholeDetailActivity.class, array.get(view.getId()));
											} catch (JSONException e) {
												ToastUtil.showToastShort(mContext, "android解析JSON异常");
											}
										}else{
											ToastUtil.showToastShort(mContext, "android异常");
										}
									}
								});
								
							}}} catch (JSONException e) {
									ToastUtil.showToastShort(mContext, content);
							}
				}
				
				pb.setVisibility(View.GONE);
				is_click = false;
			}
	};
	
	/**
	 * Clears both this activity's flag and WholeFragment's own flag, so a later query or dialog is
	 * not refused as too frequent.
	 */
	private void setFlag(){
		is_click = false;
		WholeFragment.is_click = false;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_whole);
		ActivityUtil.activityList.add(this);
		getActionBar().setDisplayHomeAsUpEnabled(false);

		mContext = this;
		// Marks the first start, so the onStart that follows creation does not query with an empty
		// field.
		is_first = true;
		
		initCompont();
		init();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// Every later onStart re-runs the query with the current input text; it shows the "too
		// frequent" toast instead if is_click is still set.
		if(is_first){
			
			is_first = false;
			
		}else{
			
			query();
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Replaces the default action bar content with the custom layout and writes the screen
		// title into it.
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(R.layout.activity_actionbar);

		TextView textView = (TextView) actionBar.getCustomView().findViewById(R.id.actionbar_title);
		textView.setText("ASN整入整出");
		
		return true;
	}
	
	private void initCompont(){
		Etext = (EditText) findViewById(R.id.whole_no);
		query = (ImageButton) findViewById(R.id.w_Button01);
		pb = (ProgressBar) findViewById(R.id.w_progressBar);	
		
		rightTitleHorscrollView = (MySyncHorizontalScrollView) findViewById(R.id.rightTitleHorscrollView);
		rightContentHorscrollView = (MySyncHorizontalScrollView) findViewById(R.id.rightContentHorscrollView);
		contentListViewLeft = (MyListView) findViewById(R.id.contentListViewLeft);
		contentListViewRight = (MyListView) findViewById(R.id.contentListViewRight);
		
		// 设置两个HSV织影响， 左右滑动的时候，两个是联动的
		rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
		rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
		
		// Both adapters wrap the same list object, and both list views get the same click listener
		// below.
		leftAdapter = new WholeLeftAdapter(this, 0, ReturnPdaOverPickingsinfoList);
		contentListViewLeft.setAdapter(leftAdapter);// 为ListView填充数据
		
		rightAdapter = new WholeRightAdapter(this, 0, ReturnPdaOverPickingsinfoList);
		contentListViewRight.setAdapter(rightAdapter);// 为ListView填充数据
		
		contentListViewLeft.setOnItemClickListener(itemClickListener);
		contentListViewRight.setOnItemClickListener(itemClickListener);
	}	
	
	
    /**
     * Builds a WholeFragment whose "data" argument is the row JSON and shows it under the tag
     * "dialog". is_click stays true until onDialogPositiveClick or onDialogNegativeClick runs
     * setFlag().
     */
    private void showFragmentDialog(Object json){
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        
        Bundle args = new Bundle();
        args.putString("data", json+"");

        wholeFragment = new WholeFragment();   
        wholeFragment.setArguments(args); 
       
        wholeFragment.show(ft, "dialog");  
        
        isDo = true;
        
    }  
    
	private void init(){
		
		query.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				query();
			}
			
		});
		
	}
	
	private void query(){
		// The text is read before the busy check so the runnable always sends the value the field
		// had at this call.
		text = Etext.getText().toString();
		
		// A reply or dialog still pending leaves is_click true. A second tap then only shows
		// "操作频繁" and starts no new thread.
		if(is_click){
			ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
			return;
		}
		is_click = true;
		
		array = null;
		
		pb.setVisibility(View.VISIBLE);
		new Thread(runnable).start();
	}
	
	/**
	 * Only the busy flags are cleared here; the values passed back from the dialog are not used.
	 */
	@Override
	public void onDialogPositiveClick(String btnno, String mark,
			String binfo_out, String outnum, String binfo, String num) {
		setFlag();
	}

	@Override
	public void onDialogNegativeClick(DialogFragment dialog) {
		dialog.dismiss();
		setFlag();
	}

	@Override
	public void getResultScan(String str) {
		super.getResultScan(str);
		Etext.setText(str);
		Etext.setSelection(Etext.getText().length());
	}
}
