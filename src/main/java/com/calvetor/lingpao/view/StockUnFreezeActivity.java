/*
 * Screen that loads a list of reasons into a spinner when it is created, queries stock records
 * using the two text fields, and submits the whole result list with the chosen reason. Each server
 * call runs on a new worker thread and posts its reply string to the main-thread handler under a
 * message code: 1 for reasons, 100 for query results and 2 for the submit reply. Query results
 * appear in two side-by-side list views whose adapters share one record list. Tapping a row opens
 * a detail dialog fragment that receives the record as JSON. The static is_click flag stops a
 * second query or dialog from starting while one is pending.
 */
package com.calvetor.lingpao.view;

import android.app.ActionBar;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import cn.lanletix.BaseScanActivity;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.StockUnFreezeLeftAdapter;
import com.calvetor.lingpao.adapter.StockUnFreezeRightAdapter;
import com.calvetor.lingpao.entity.ReturnPdaHoldinfo;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.fragment.StockUnFreezeDetailFragment;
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

public class StockUnFreezeActivity extends BaseScanActivity {
    private final static String TAG = StockUnFreezeActivity.class.getSimpleName();
    /**
     * Static, so its value is shared by every instance and outlives the activity. query() and the
     * row click both refuse to start while it is true, and in this class only the code 100 reply
     * and setFlag() clear it.
     */
    public static Boolean is_click = false;
    private Context mContext;
    private EditText posNoText;
    private EditText partNoText;
    private LinearLayout resultLayout;
    private ImageButton query;
    private Button freezeButton;
    private JSONArray jsonArray;
    private ProgressBar progressBar;
    private Spinner state;
    private StockUnFreezeDetailFragment stockUnFreezeDetailFragment;
    /**
     * Parallel lists filled from the reason reply: index i of reasonNo and of reasonName belong to
     * the same reason, and a spinner position indexes both.
     */
    private List<String> reasonNo = new ArrayList<>();
    private List<String> reasonName = new ArrayList<>();
    /**
     * Code and name of the current spinner choice. The code is appended to every submitted record,
     * or an empty string is sent if it was never set.
     */
    private String reasonNoSelected;
    private String reasonNameSelected;
    private String reasonNoInit;
    private String reasonNameInit;
    /**
     * Captured from the text fields on each query() call and read by queryRun on its worker
     * thread.
     */
    private String posNo;
    private String partNo;
    //整单全选是否可点
    private boolean is_can_all;

    private MySyncHorizontalScrollView rightTitleHorscrollView = null;
    private MySyncHorizontalScrollView rightContentHorscrollView = null;
    private MyListView contentListViewLeft = null;
    private MyListView contentListViewRight = null;

    /**
     * At creation this same list instance is given to both adapters. After a query it is replaced
     * by the parsed reply and passed to both through setList, so rows on the left and right stay
     * index-aligned with it.
     */
    private List<ReturnPdaHoldinfo> returnPdaHoldinfo = new ArrayList<ReturnPdaHoldinfo>();
    private StockUnFreezeLeftAdapter leftAdapter = null;
    private StockUnFreezeRightAdapter rightAdapter = null;
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stockunfreeze);
        // Adds this activity to the static list kept in ActivityUtil.
        ActivityUtil.activityList.add(this);
        ActionBar bar = getActionBar();
        bar.setDisplayHomeAsUpEnabled(false);
        mContext = this;
        initCompont();
        init();
    }

    private void setFlag() {
        is_click = false;
        StockUnFreezeDetailFragment.is_click = false;
    }

    private boolean is_first = true;

    //第一次调用时不查询，之后每次回到页面时重新查询
    @Override
    protected void onStart() {
        super.onStart();
        // The first onStart follows onCreate, where only the reason list is loaded, so no query
        // runs yet. Every later start, such as coming back from another activity, re-runs query()
        // with the current field contents.
        if (is_first) {
            is_first = false;
            return;
        }
        query();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ActionBar bar = getActionBar();
        // Shows only the custom view, so the action bar title comes from the inflated layout's
        // text view set below.
        bar.setDisplayOptions(bar.DISPLAY_SHOW_CUSTOM);
        bar.setDisplayShowCustomEnabled(true);
        bar.setCustomView(R.layout.activity_actionbar);
        ((TextView)bar.getCustomView().findViewById(R.id.actionbar_title)).setText("库存解冻");
        return true;
    }


    private void initCompont() {
        resultLayout = (LinearLayout) findViewById(R.id.li_layout);
        posNoText = (EditText) findViewById(R.id.sf_posNo);
        partNoText = (EditText) findViewById(R.id.sf_partNo);
        query = (ImageButton) findViewById(R.id.sf_button);
        progressBar = (ProgressBar) findViewById(R.id.sfdd_progressBar);
        freezeButton = (Button) findViewById(R.id.sf_button_z);
        state = (Spinner) findViewById(R.id.sfdd_state);
        TextView textView = (TextView) findViewById(R.id.tv_item);
        textView.setText("批次号");

        // 初始化View
        rightTitleHorscrollView = (MySyncHorizontalScrollView) findViewById(R.id.rightTitleHorscrollView);
        rightContentHorscrollView = (MySyncHorizontalScrollView) findViewById(R.id.rightContentHorscrollView);
        contentListViewLeft = (MyListView) findViewById(R.id.contentListViewLeft);
        contentListViewRight = (MyListView) findViewById(R.id.contentListViewRight);

        // 设置两个水平控件的联动
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

        // Both adapters wrap the same record list, so a position picked in either list view maps
        // to the same record.
        leftAdapter = new StockUnFreezeLeftAdapter(this, 0, returnPdaHoldinfo);
        contentListViewLeft.setAdapter(leftAdapter);
        rightAdapter = new StockUnFreezeRightAdapter(this, 0, returnPdaHoldinfo);
        contentListViewRight.setAdapter(rightAdapter);

        contentListViewLeft.setOnItemClickListener(itemClickListener);
        contentListViewRight.setOnItemClickListener(itemClickListener);
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The selection is marked in both adapters so the highlighted row matches on both
            // halves of the split table.
            leftAdapter.selectedPosition(position);
            rightAdapter.selectedPosition(position);
            // Only rows whose view carries the tag "gray" under R.id.devide_line open the dialog.
            // Any other row stops here after the highlight is set.
            if (view.getTag(R.id.devide_line).equals("gray") == false)
                return;
            if (is_click) return;
            // Set before the dialog is shown so a second tap cannot open another one. It also
            // makes query() refuse to run until the flag is cleared.
            is_click = true;
            // The tapped record is serialized with Gson and passed on as a JSON string.
            showFragmentDialog(gson.toJson(returnPdaHoldinfo.get(position)));
        }
    };

    private void showFragmentDialog(Object data) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        stockUnFreezeDetailFragment = new StockUnFreezeDetailFragment();
        stockUnFreezeDetailFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.no_frame_dialog);
        Bundle bundle = new Bundle();
        // String concatenation turns the passed object into the text the fragment reads from the
        // "data" argument.
        bundle.putString("data", data + "");
        stockUnFreezeDetailFragment.setArguments(bundle);
        // A new fragment is built on every call, but it is shown only when no fragment tagged
        // "dialog" is already attached.
        if (getFragmentManager().findFragmentByTag("dialog") == null) {
            stockUnFreezeDetailFragment.show(fragmentTransaction, "dialog");
        }
    }

    private void init() {
        // 查询
        query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                query();
            }
        });
        freezeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freezeZC();
            }
        });
        // Starts loading the reason list on a worker thread; its reply arrives as message 1.
        new Thread(runnable).start();
    }

    //解冻库存
    private void freezeZC() {
        // Submitting needs at least one queried record and a query made with both fields filled
        // (is_can_all). Otherwise a toast explains the problem and nothing is sent.
        if (returnPdaHoldinfo.size() < 1) {
            ToastUtil.showToastShort(mContext, "请先查询数据");
            return;
        } else {
            if (!is_can_all) {
                ToastUtil.showToastShort(mContext, "不可以整单操作!");
                return;
            }
        }
        new Thread(submit).start();
    }

    //查询
    private void query() {
        posNo = posNoText.getText().toString();
        partNo = partNoText.getText().toString();
        // The fields are read before this check, so posNo and partNo are updated even when a
        // pending request makes this call return early.
        if (is_click) {
            ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
            return;
        }
        // is_can_all and the visibility of the result table both depend on both fields being
        // non-blank. The request is still sent when either field is blank.
        if (!StringUtil.isNullOrBlank(posNo) && !StringUtil.isNullOrBlank(partNo)) {
            resultLayout.setVisibility(View.VISIBLE);
            is_can_all = true;
        } else {
            resultLayout.setVisibility(View.GONE);
            is_can_all = false;
        }
        // Cleared again only when the reply is handled as message 100.
        is_click = true;
        progressBar.setVisibility(View.VISIBLE);
        new Thread(queryRun).start();
    }

    /**
     * Created on the main thread without a Looper argument, so it binds to the main looper.
     * handleMessage therefore runs on the UI thread, where updating views is allowed.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String jsonStr = msg.obj + "";
                    LogUtil.i("StockActivity::jsonStr:", jsonStr + "");
                    try {
                        JSONArray ja = new JSONArray(jsonStr);
                        JSONObject jo = ja.getJSONObject(0);
                        // When the first object has networkflag set to true, the reply carries
                        // only a note, which is shown before anything else is read.
                        if (jo.has("networkflag") && jo.getBoolean("networkflag")) {
                            ToastUtil.showToastShort(mContext, jo.getString("note"));
                            return;
                        }
                        // Status is read from the first object only. Each object in the array is
                        // then treated as one reason row.
                        boolean status = jo.getBoolean("status");
                        //状态查询失败
                        if (status == false) {
                            ToastUtil.showToastShort(mContext, jo.getString("note"));
                            return;
                        }
                        JSONObject jsonObject;
                        // For a reply
                        // [{status:true,reasonNo:"R1",reasonName:"A"},{status:true,reasonNo:"R2",reasonName:"B"}],
                        // this appends R1 and R2 to reasonNo and A and B to reasonName, keeping
                        // the indexes equal.
                        for (int i = 0; i < ja.length(); i++) {
                            jsonObject = ja.getJSONObject(i);
                            reasonNo.add(jsonObject.getString("reasonNo"));
                            reasonName.add(jsonObject.getString("reasonName"));
                        }
                        ArrayAdapter adapter = new ArrayAdapter(mContext, android.R.layout.simple_spinner_item, reasonName);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        state.setAdapter(adapter);

                        // Defaults to the first reason, so a submit made without touching the
                        // spinner still sends a code.
                        reasonNoSelected = reasonNo.get(0);
                        reasonNameSelected = reasonName.get(0);

                        int count = adapter.getCount();
                        for (int i = 0; i < count; i++) {
                            // If reasonNameInit is non-blank and equals an entry, that entry is
                            // preselected and both selected values follow its index. Otherwise the
                            // first entry stays selected.
                            if (!StringUtil.isNullOrBlank(reasonNameInit) && reasonNameInit.equals(adapter.getItem(i).toString())) {
                                state.setSelection(i, true);
                                reasonNoSelected = reasonNo.get(i);
                                reasonNameSelected = reasonName.get(i);
                                break;
                            }
                        }
                        // Later user picks update the code and the name by the same position
                        // index, keeping the pair consistent.
                        state.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                reasonNoSelected = reasonNo.get(position);
                                reasonNameSelected = reasonName.get(position);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    } catch (JSONException e) {
                        ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                    }
                    break;
                case 2:
                    jsonStr = msg.obj + "";
                    try {
                        JSONObject jo = new JSONArray(jsonStr).getJSONObject(0);
                        if (jo.has("networkflag") && jo.getBoolean("networkflag")) {
                            ToastUtil.showToastShort(mContext, jo.getString("note"));
                            return;
                        }
                        // On success the note is shown and the activity closes. On failure only
                        // the note is shown and the screen stays open for another try.
                        if (jo.getBoolean("status"))
                        {
                            ToastUtil.showToastShort(mContext, jo.getString("note"));
                            ((Activity) mContext).finish();
                        } else {
                            ToastUtil.showToastShort(mContext, jo.getString("note"));
                        }
                    } catch (JSONException e) {
                        ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                    }
                    break;
                case 100:
                    jsonStr = msg.obj + "";
                    LogUtil.i(TAG, jsonStr + "");
                    try {
                        // This local array shadows the field of the same name. It is used only to
                        // read the first object's flags.
                        JSONArray jsonArray = new JSONArray(jsonStr);
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        if (jsonObject.has("networkflag") && jsonObject.getBoolean("networkflag")) {
                            ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                        } else {
                            if (!jsonObject.getBoolean("status")) {
                                ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                            } else {
                                // The whole reply is parsed again by Gson into records, so every
                                // element, including the first one that carries status, becomes
                                // one row.
                                returnPdaHoldinfo = gson.fromJson(msg.obj.toString(), new TypeToken<List<ReturnPdaHoldinfo>>() {
                                }.getType());
                                if (returnPdaHoldinfo.size() > 20) {
                                    returnPdaHoldinfo = returnPdaHoldinfo.subList(0, 19);
                                }
                                leftAdapter.setList(returnPdaHoldinfo);
                                rightAdapter.setList(returnPdaHoldinfo);
                            }
                        }
                    } catch (JSONException e) {
                        ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                    }
                    // Runs after every outcome of this message, including network failures, status
                    // failures and parse errors. A failed query therefore never leaves the screen
                    // locked or the progress bar showing.
                    is_click = false;
                    progressBar.setVisibility(View.GONE);
            }
        }

        ;
    };


    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            Map<String, String> params = new HashMap<String, String>();
            String jsonStr = null;
            // Sends an empty parameter map; the reply string is posted unchanged as message 1.
            jsonStr = HttpUtils.postRequest(HttpActions.selStockFreezeReasonT, params);
            android.os.Message message = new android.os.Message();
            message.what = 1;
            message.obj = jsonStr;
            handler.sendMessage(message);
        }
    };


    Runnable submit = new Runnable() {

        @Override
        public void run() {
            String jsonStr = null;
            Map<String, String> params = new HashMap<String, String>();
            StringBuilder sb = new StringBuilder();
            for (ReturnPdaHoldinfo returnPdaHoldinfos : returnPdaHoldinfo) {
                // Each record becomes userName,stockDetailId,1,0,,reasonCode with an empty fifth
                // field. For user u, records 7 and 9 and reason R, the result is
                // u,7,1,0,,R;u,9,1,0,,R.
                sb.append(ActivityUtil.userName + "," + returnPdaHoldinfos.getStockDetailId() + "," + 1 + "," + 0 + ",," + (reasonNoSelected == null ? "" : reasonNoSelected));
                // A semicolon follows each record whose stockDetailId differs from the last
                // record's, which leaves the final record without a trailing separator.
                if (!returnPdaHoldinfos.getStockDetailId().equals(returnPdaHoldinfo.get(returnPdaHoldinfo.size() - 1).getStockDetailId()))
                    sb.append(";");
            }
            // All records travel together in the single "params" value.
            params.put("params", sb.toString());
            jsonStr = HttpUtils.postRequest(HttpActions.commitStockFreezeReason, params);
            android.os.Message message = new android.os.Message();
            message.what = 2;
            message.obj = jsonStr;
            handler.sendMessage(message);
        }
    };

    Runnable queryRun = new Runnable() {
        @Override
        public void run() {
            // The Looper is prepared so this worker thread can run code that needs one. It is
            // told to quit before loop(), so the thread ends after the reply is posted.
            Looper.prepare();
            String jsonStr = null;
            Map<String, String> params = new HashMap<String, String>();
            // The part number comes first, then the position number, for example P1,A01.
            params.put("params", partNo + "," + posNo);
            jsonStr = HttpUtils.postRequest(HttpActions.StockUnFreezeAction, params);
            Message message = new Message();
            message.what = 100;
            message.obj = jsonStr;
            handler.sendMessage(message);
            Looper.myLooper().quit();
            Looper.loop();
        }
    };

    @Override
    public void getResultScan(String str) {
        super.getResultScan(str);
        // A scanned code goes into whichever field has focus, or into the position field when
        // neither does. The cursor is then moved to the end of the text.
        if (posNoText.isFocused()) {
            posNoText.setText(str);
            posNoText.setSelection(posNoText.getText().length());
        } else if (partNoText.isFocused()) {
            partNoText.setText(str);
            partNoText.setSelection(partNoText.getText().length());
        } else {
            posNoText.setText(str);
            posNoText.setSelection(posNoText.getText().length());
        }
    }

}
