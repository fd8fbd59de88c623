/*
 * Runs a stock freeze screen. A worker thread first loads freeze reasons into a spinner. Each
 * query posts the part and position numbers, shows up to 20 returned rows in two side-by-side
 * lists that scroll together, and records their stock detail ids. The freeze button then submits
 * every recorded id with the chosen reason and closes the screen on success. Server calls run on
 * plain threads and pass their raw JSON to handlers, so every parse and view update happens on the
 * main thread. A static is_click flag blocks a new query while one is running or a detail dialog
 * is opening.
 */
package com.calvetor.lingpao.view;

import android.annotation.SuppressLint;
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
import com.calvetor.lingpao.adapter.StockFreezeLeftAdapter;
import com.calvetor.lingpao.adapter.StockFreezeRightAdapter;
import com.calvetor.lingpao.entity.ReturnPdaHoldinfo;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.fragment.StockFreezeDetailFragment;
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
 * The handlers below are non-static anonymous classes created on the main thread, so their
 * messages are handled on the main looper.
 */
@SuppressLint("HandlerLeak")
public class StockFreezeActivity extends BaseScanActivity {
    private static final String TAG = "StockFreezeActivity";
    private StockFreezeDetailFragment stockFreezeDetailFragment;
    /**
     * Raw array from the last successful query; a row's click uses the list position as an index
     * into it.
     */
    private JSONArray jsonArray;
    private String posNo;
    private String partNo;
    private Context mContext;
    private EditText posNoText;
    private EditText partNoText;
    private ImageButton query;
    private Button freezeButton;
    private ProgressBar pb;
    private Spinner state;
    /**
     * reasonNo and reasonName are parallel lists filled in the same loop, so index k of one
     * matches index k of the other and of the spinner's items.
     */
    private List<String> reasonNo = new ArrayList<String>();
    private List<String> reasonName = new ArrayList<String>();
    /**
     * Starts as the first reason once reasons load and follows the spinner after that; submit
     * sends an empty field while it is still null.
     */
    private String reasonNoSelected;
    private String reasonNameSelected;
    private String reasonNoInit;
    private String reasonNameInit;
    private LinearLayout li;
    /**
     * True only when both search fields were non-blank at the last query; freezeZC refuses the
     * whole-order submit otherwise.
     */
    private boolean is_can_all;
    /**
     * Lets onStart skip the first start, since no search terms exist yet, and re-query on each
     * later return to the screen.
     */
    private boolean is_first;
    /**
     * Stock detail ids from the last successful query; query clears it first, so a failed query
     * leaves it empty.
     */
    private List<String> ids = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stockfreeze);
        ActivityUtil.activityList.add(this);
        getActionBar().setDisplayHomeAsUpEnabled(false);
        mContext = this;
        is_first = true;
        // Must exist before initCompont, because both adapters are built around this list.
        returnPdaHoldinfoList = new ArrayList<ReturnPdaHoldinfo>();
        initCompont();
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (is_first) {
            is_first = false;
        } else {
            // Refreshes the table with whatever is currently in the two search fields.
            query();
        }
    }


    private void setFlag() {
        StockFreezeActivity.is_click = false;
        StockFreezeDetailFragment.is_click = false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(R.layout.activity_actionbar);
        TextView titleTextView = (TextView) actionBar.getCustomView().findViewById(
                R.id.actionbar_title);
        titleTextView.setText("库存冻结");

        return true;
    }

    // 详情对话框点击flag,防止快速双击重复打开对话框
    public static Boolean is_click = false;

    private MySyncHorizontalScrollView rightTitleHorscrollView = null;
    private MySyncHorizontalScrollView rightContentHorscrollView = null;
    private MyListView contentListViewLeft = null;
    private MyListView contentListViewRight = null;
    private StockFreezeLeftAdapter leftAdapter = null;
    private StockFreezeRightAdapter rightAdapter = null;

    private void initCompont() {
        posNoText = (EditText) findViewById(R.id.sf_posNo);
        partNoText = (EditText) findViewById(R.id.sf_partNo);
        query = (ImageButton) findViewById(R.id.sf_button);
        freezeButton = (Button) findViewById(R.id.sf_button_z);
        pb = (ProgressBar) findViewById(R.id.sfdd_progressBar);
        state = (Spinner) findViewById(R.id.sfdd_state);
        li = (LinearLayout) findViewById(R.id.li_layout);
        TextView good_id = (TextView) findViewById(R.id.tv_item);
        good_id.setText("批次号");

        rightTitleHorscrollView = (MySyncHorizontalScrollView) findViewById(R.id.rightTitleHorscrollView);
        rightContentHorscrollView = (MySyncHorizontalScrollView) findViewById(R.id.rightContentHorscrollView);
        contentListViewLeft = (MyListView) findViewById(R.id.contentListViewLeft);
        contentListViewRight = (MyListView) findViewById(R.id.contentListViewRight);
        // Each scroll view is linked to the other, so the title row and content area share one
        // horizontal offset.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

        // Both adapters get the same row list and position, so the fixed left column and the
        // scrolling right part stay aligned.
        leftAdapter = new StockFreezeLeftAdapter(StockFreezeActivity.this,
                0, returnPdaHoldinfoList);
        contentListViewLeft.setAdapter(leftAdapter);

        rightAdapter = new StockFreezeRightAdapter(StockFreezeActivity.this,
                0, returnPdaHoldinfoList);
        contentListViewRight.setAdapter(rightAdapter);

        contentListViewLeft.setOnItemClickListener(itemClickListener);
        contentListViewRight.setOnItemClickListener(itemClickListener);
    }

    /**
     * Replaced after each successful query and handed to both adapters through setList.
     */
    private List<ReturnPdaHoldinfo> returnPdaHoldinfoList;

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, final View view,
                                int position, long id) {
            // Both adapters mark the same position, so the highlight covers the left and right
            // halves of the row.
            leftAdapter.selectedPosition(position);
            rightAdapter.selectedPosition(position);
            // Only rows whose tag under devide_line equals "gray" open a detail dialog; other rows
            // are only highlighted.
            if (view.getTag(R.id.devide_line).equals("gray")) {
                // The flag is set before the dialog opens, so a fast second tap returns here
                // instead of opening another dialog.
                if (StockFreezeActivity.is_click) {
                    return;
                }
                if (!StockFreezeActivity.is_click) {
                    StockFreezeActivity.is_click = true;
                    try {
                        // 显示库存冻结详情对话框
                        showFragmentDialog(jsonArray.get(position));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A failed lookup clears the flag again, so the row can be tapped once
                        // more.
                        StockFreezeActivity.is_click = false;
                    }
                }
            }
        }
    };

    // 显示详情对话框
    private void showFragmentDialog(Object object) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // A new fragment is built on every call, but it is only shown when none tagged "dialog"
        // already exists.
        stockFreezeDetailFragment = new StockFreezeDetailFragment();
        stockFreezeDetailFragment.setStyle(DialogFragment.STYLE_NO_FRAME,
                R.style.no_frame_dialog);

        // 将数据传给对话框
        Bundle mBundle = new Bundle();
        // Concatenating with an empty string turns the JSON element into its JSON text under the
        // "data" key.
        mBundle.putString("data", object + "");
        stockFreezeDetailFragment.setArguments(mBundle);

        if (null == getFragmentManager().findFragmentByTag("dialog")) {
            stockFreezeDetailFragment.show(ft, "dialog");
        }
    }

    // 页面数据初始化
    private void init() {
        // Both buttons only start work; the server calls themselves run on background threads.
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

        // Starts the reason lookup once per activity; the reply fills the spinner in mmHandler.
        Thread thread = new Thread(runnable);
        thread.start();
    }

    private void query() {
        // The search terms are read on the main thread so that queryRun's worker can read the
        // fields without touching views.
        posNo = posNoText.getText().toString();
        partNo = partNoText.getText().toString();

        // The flag is shared with row clicks, so a query in flight or a dialog still opening
        // blocks this call.
        if (StockFreezeActivity.is_click) {
            ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
            return;
        }
        // The li layout holds the whole-order action; it is shown only when both the position and
        // part numbers were entered.
        if (StringUtil.isNullOrBlank(posNo) || StringUtil.isNullOrBlank(partNo)) {
            li.setVisibility(View.GONE);
            is_can_all = false;
        } else {
            li.setVisibility(View.VISIBLE);
            is_can_all = true;
        }
        // mhandler clears this flag when the reply arrives, whether parsing succeeded or failed.
        StockFreezeActivity.is_click = true;
        // Cleared before the request, so if the reply fails ids stays empty and freezeZC asks for
        // a new query, even though the table still shows the old rows.
        this.ids.clear();
        pb.setVisibility(View.VISIBLE);
        Thread thread = new Thread(queryRun);
        thread.start();
    }

    private void freezeZC() {

        // An empty id list means no successful query since the last clear.
        if (this.ids.size() < 1) {
            ToastUtil.showToastShort(mContext, "请先查询数据");
            return;
        }
        if (!is_can_all) {
            ToastUtil.showToastShort(mContext, "不可以整单操作!");
            return;
        }
        Thread thread = new Thread(submit);
        thread.start();

    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int i = msg.what;
            switch (i) {
                case 0:

                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Fetches every freeze reason with no parameters and passes the raw reply to mmHandler as
     * message 1.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            Map<String, String> map = new HashMap<String, String>();
            String jsonStr = HttpUtils.postRequest(HttpActions.selStockFreezeReason, map);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = jsonStr;
            mmHandler.sendMessage(msg);
        }
    };

    /**
     * Handles the reason reply on the main thread and appends its entries to reasonNo and
     * reasonName.
     */
    private Handler mmHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int i = msg.what;
            switch (i) {
                case 1:
                    String jsonStr = "" + msg.obj;
                    LogUtil.i("StockActivity::jsonStr:", "" + jsonStr);
                    boolean status = false;
                    JSONArray jsonArray = null;

                    try {
                        // Element 0 carries the networkflag and status fields, and every element
                        // also carries a reason, so element 0 is read as data too.
                        jsonArray = new JSONArray(jsonStr);

                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        // A true networkflag means the request failed; its note is shown and the
                        // spinner stays empty.
                        if (jsonObject.has("networkflag")) {
                            boolean networkflag = jsonObject
                                    .getBoolean("networkflag");

                            if (networkflag) {
                                ToastUtil.showToastShort(mContext,
                                        jsonObject.getString("note"));
                                return;
                            }
                        }

                        status = jsonObject.getBoolean("status");
                        if (!status) {
                            ToastUtil.showToastShort(mContext,
                                    jsonObject.getString("note"));
                            return;
                        }
                        // For a reply of three entries, k runs 0 to 2, and reasonNo.get(2) matches
                        // the spinner's third item.
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject jsonObjectList = jsonArray
                                    .getJSONObject(j);
                            reasonNo.add(jsonObjectList.getString("reasonNo"));
                            reasonName.add(jsonObjectList
                                    .getString("reasonName"));
                        }
                        ArrayAdapter adapter = new ArrayAdapter<String>(
                                mContext,
                                android.R.layout.simple_spinner_item,
                                reasonName);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        state.setAdapter(adapter);
                        // Default selection is the first reason; get(0) throws
                        // IndexOutOfBoundsException on an empty list, and that is not caught here.
                        reasonNoSelected = reasonNo.get(0);
                        reasonNameSelected = reasonName.get(0);

                        // When reasonNameInit is non-blank, the first item with the same name is
                        // selected instead of item 0; with no match, item 0 stays.
                        int count = adapter.getCount();
                        for (int k = 0; k < count; k++) {
                            if (!StringUtil.isNullOrBlank(reasonNameInit)) {

                                if (reasonNameInit.equals(adapter.getItem(k)
                                        .toString())) {
                                    state.setSelection(k, true);
                                    reasonNoSelected = reasonNo.get(k);
                                    reasonNameSelected = reasonName.get(k);
                                    break;
                                }
                            }
                        }

                        // Set after the initial selection, and keeps both selected fields in step
                        // with the spinner's position.
                        state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(AdapterView<?> parent,
                                                       View view, int position, long id) {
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

                default:
                    break;
            }
        }
    };

    /**
     * Sends the freeze for every id from the last query as one request and returns the reply to
     * mhandler as message 2.
     */
    Runnable submit = new Runnable() {

        @Override
        public void run() {
            Map<String, String> map = new HashMap<String, String>();
            StringBuilder contStr = new StringBuilder();

            // 数据格式: 用户名,id,0,0,,原因编号 多条之间用分号分隔
            for (String id : ids) {
                // For ids [A, B] and reason R, the loop builds "user,A,0,0,,R;user,B,0,0,,R",
                // where user is ActivityUtil.userName.
                contStr.append(ActivityUtil.userName + "," + id + "," + 0
                        + "," + 0 + ",,"
                        + (reasonNoSelected == null ? "" : reasonNoSelected));
                // A semicolon follows each entry whose id differs from the list's last id, so the
                // string never ends with one.
                if (!id.equals(ids.get(ids.size() - 1))) {
                    contStr.append(";");
                }
            }
            // The whole batch goes in a single "params" value.
            map.put("params", contStr.toString());

            String jsonStr = HttpUtils.postRequest(HttpActions.commitStockFreezeReason,
                    map);
            Message msg = new Message();
            msg.what = 2;
            msg.obj = jsonStr;
            mhandler.sendMessage(msg);
        }
    };

    /**
     * Sends the search to the server and returns the raw reply to mhandler as message 100.
     */
    Runnable queryRun = new Runnable() {

        @Override
        public void run() {
            // Looper.prepare gives this worker thread a looper. It is told to quit once the reply
            // has been posted to mhandler, so Looper.loop returns and the thread ends.
            Looper.prepare();
            Map<String, String> map = new HashMap<String, String>();

            // Part number comes first, then position number, for example "P1,L2".
            map.put("params", partNo + "," + posNo);

            String jsonStr = HttpUtils
                    .postRequest(HttpActions.selStockFreezeAction, map);
            Message msg = new Message();
            msg.what = 100;
            msg.obj = jsonStr;

            mhandler.sendMessage(msg);
            Looper.myLooper().quit();
            Looper.loop();
        }
    };

    /**
     * Handles message 100 (query reply) and message 2 (freeze reply) on the main thread; other
     * codes are ignored.
     */
    Handler mhandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                String jsonStr = "" + msg.obj;
                LogUtil.i(TAG, "" + jsonStr);
                boolean status = false;
                try {
                    // Element 0 is read for networkflag and status, and the same text is then
                    // parsed again by Gson as the row data.
                    JSONArray jsonArray = new JSONArray(jsonStr);

                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    // With networkflag true or status false, only the note is shown, and the lists
                    // and ids keep their current contents.
                    if (jsonObject.has("networkflag") && jsonObject
                            .getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext,
                                jsonObject.getString("note"));
                    } else {
                        status = jsonObject.getBoolean("status");
                        if (!status) {
                            ToastUtil.showToastShort(mContext,
                                    jsonObject.getString("note"));
                        } else {
                            // Gson maps every array element to a ReturnPdaHoldinfo, including
                            // element 0 with its status fields.
                            Gson gson = new Gson();
                            returnPdaHoldinfoList = gson.fromJson(msg.obj.toString(),
                                    new TypeToken<List<ReturnPdaHoldinfo>>() {
                                    }.getType());
                            // At most 20 rows are kept, for example the first 20 of 35; because
                            // the prefix is kept, positions 0 to 19 still index the same elements
                            // in jsonArray.
                            if (returnPdaHoldinfoList.size() > 20) {
                                returnPdaHoldinfoList = returnPdaHoldinfoList.subList(0, 20);
                            }
                            leftAdapter.setList(returnPdaHoldinfoList);
                            rightAdapter.setList(returnPdaHoldinfoList);
                            // Saved only on success, so row clicks use the array that matches the
                            // rows on screen.
                            StockFreezeActivity.this.jsonArray = jsonArray;
                            // The ids follow the capped list, so a freeze covers only the rows
                            // shown.
                            for (ReturnPdaHoldinfo holdinfo : returnPdaHoldinfoList) {
                                ids.add(holdinfo.getStockDetailId());
                            }
                        }
                    }
                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }
                // Runs after success, failure and parse errors alike, so a bad reply cannot leave
                // queries blocked.
                StockFreezeActivity.is_click = false;
                pb.setVisibility(View.GONE);
            } else if (msg.what == 2) {
                String jsonStr = "" + msg.obj;
                JSONArray jsonArray = null;
                try {
                    // Freeze reply: a true networkflag shows the note and returns; otherwise
                    // status decides whether the screen closes.
                    jsonArray = new JSONArray(jsonStr);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    if (jsonObject.has("networkflag")) {
                        boolean networkflag = jsonObject
                                .getBoolean("networkflag");

                        if (networkflag) {
                            ToastUtil.showToastShort(mContext,
                                    jsonObject.getString("note"));
                            return;
                        }
                    }

                    boolean status = jsonObject.getBoolean("status");
                    if (!status) {
                        ToastUtil.showToastShort(mContext,
                                jsonObject.getString("note"));
                    } else {
                        // On success the note is shown and the activity finishes, because mContext
                        // holds this activity.
                        ToastUtil.showToastShort(mContext,
                                jsonObject.getString("note"));
                        ((Activity) mContext).finish();
                    }

                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }

            }

        }
    };

    /**
     * Places a scanned value in whichever search field has focus and moves the cursor to its end.
     */
    @Override
    public void getResultScan(String value) {
        super.getResultScan(value);
        if (posNoText.isFocused()) {
            posNoText.setText(value);
            posNoText.setSelection(posNoText.getText().length());
        } else if (partNoText.isFocused()) {
            partNoText.setText(value);
            partNoText.setSelection(partNoText.getText().length());
        } else {
            // With neither field focused, the scan goes to the position number field.
            posNoText.setText(value);
            posNoText.setSelection(posNoText.getText().length());
        }
    }

}
