/*
 * Runs a stock-out screen for stamped finished goods, keyed by a number typed or scanned into the
 * edit text. A query sends the user name and that number on a worker thread and passes the reply
 * to handler. handler fills both list adapters and keeps the raw JSON in array, plus the qtyInit
 * and stockDetailId of the last row. The out and delete buttons send those saved values on worker
 * threads, and mHandler clears the list and the saved state when the server reports success. The
 * static is_click flag blocks a new query or submit while one is in flight, and the handlers reset
 * it.
 */
package com.calvetor.lingpao.view;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import cn.lanletix.BaseScanActivity;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.CyLeftAdapter;
import com.calvetor.lingpao.adapter.CyRightAdapter;
import com.calvetor.lingpao.entity.ReturnPdaCyProductinfo;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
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
 * 冲压成品出库
 */
public class CyProductActivity extends BaseScanActivity {
    /**
     * Log tag for the query reply and for the delete and submit replies.
     */
    private String TAG = CyProductActivity.class.getSimpleName();
    /**
     * 防止按钮重复点击
     */
    public static Boolean is_click = false;
    /**
     * Set to this activity in onCreate and used for the toasts and rows built in the handlers.
     */
    private Context mContext;
    //右边整体水平滚动条
    private MySyncHorizontalScrollView rightTitleHorscrollView = null;
    //右边整体水平滚动条 下边
    private MySyncHorizontalScrollView rightContentHorscrollView = null;
    //左边ListView
    private MyListView contentListViewLeft = null;
    //右边ListView
    private MyListView contentListViewRight = null;
    //左边ListViewAdapter
    private CyLeftAdapter leftAdapter = null;
    //右边ListViewAdapter
    private CyRightAdapter rightAdapter = null;
    /**
     * Bound in initCompont: query starts a lookup, out submits the stock-out, and delete removes
     * the record named by stockDetailId.
     */
    private ImageButton query;
    private EditText editText;
    private Button out;
    private Button delete;
    //保存初始化时 获取到的数量
    private String qtyInit;
    //保存初始化时 获取到唯一标识
    private String stockDetailId;
    //接口返回数据
    private List<ReturnPdaCyProductinfo> returnPdaCyProductinfoList = new ArrayList<>();
    //判断是否是第一次进入
    private boolean is_first = true;


    /**
     * The layout must be set before initCompont looks up views, and those views must exist before
     * init attaches listeners to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cyproduct);
        ActivityUtil.activityList.add(this);
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);//返回按钮
        mContext = this;
        initCompont();
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The first onStart follows onCreate with an empty field, so it is skipped. Each later
        // start, such as coming back to this screen, reruns query so the list shows current server
        // data; with an empty field that only shows the 请输入器具号 toast.
        if (is_first) {
            is_first = false;
        } else {
            query();
        }
    }

    /**
     * Replaces the action bar content with the custom activity_actionbar layout and sets its title
     * text.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(R.layout.activity_actionbar);
        TextView titleView = (TextView) actionBar.getCustomView().findViewById(R.id.actionbar_title);
        titleView.setText("冲压成品出库");
        return true;
    }

    //listview点击选中
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Both lists get the same position, so the left and right halves of a row are selected
            // together.
            leftAdapter.selectedPosition(position);
            rightAdapter.selectedPosition(position);
            view.getTag(R.id.devide_line).equals("gray");
        }
    };
    private void initCompont() {
        query = (ImageButton) findViewById(R.id.button2);
        editText = (EditText) findViewById(R.id.stock_partNo);
        out = (Button) findViewById(R.id.button3);
        delete = (Button) findViewById(R.id.button4);
        rightTitleHorscrollView = (MySyncHorizontalScrollView) findViewById(R.id.rightTitleHorscrollView);
        rightContentHorscrollView = (MySyncHorizontalScrollView) findViewById(R.id.rightContentHorscrollView);
        contentListViewLeft = (MyListView) findViewById(R.id.contentListViewLeft);
        contentListViewRight = (MyListView) findViewById(R.id.contentListViewRight);
        //添加监听
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        //加载适配器
        leftAdapter = new CyLeftAdapter(this, 0, returnPdaCyProductinfoList);
        contentListViewLeft.setAdapter(leftAdapter);
        rightAdapter = new CyRightAdapter(this, 0, returnPdaCyProductinfoList);
        contentListViewRight.setAdapter(rightAdapter);

        // One listener serves both lists.
        contentListViewLeft.setOnItemClickListener(itemClickListener);
        contentListViewRight.setOnItemClickListener(itemClickListener);
    }

    private void init() {
        // delete and out work from the state saved by the last successful query, so both refuse to
        // run until such a reply has arrived.
        query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                query();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // stockDetailId is null before any query, while a query is in flight, after a
                // failed query, and after a successful submit or delete.
                if (StringUtil.isNullOrBlank(stockDetailId)) {

                    ToastUtil.showToastShort(mContext, "请先查询数据!");
                    return;
                }
                // Unlike query and out, delete neither checks nor sets is_click.
                new Thread(deleteRunnable).start();
            }
        });
        out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // array is non-null only after a successful query reply. query, a successful
                // submit and a successful delete all set it back to null.
                if (array != null) {
                    if (is_click) {
                        ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
                        return;
                    }
                    String qualityStatus;
                    try {

                        // Every returned row must have qualityStatus 20 or 30. For example,
                        // statuses 20 and 30 go on to submit, while 20 and 10 show the toast and
                        // return. A row without the key throws a JSONException. Both failures stop
                        // before is_click is set.
                        for (int i = 0; i < array.length(); i++) {

                            qualityStatus = array.getJSONObject(i).getString("qualityStatus");
                            if (!"20".equals(qualityStatus) && !"30".equals(qualityStatus)) {
                                ToastUtil.showToastShort(mContext, "器具号：" + editText.getText().toString() + "质量状态不正确，不允行出库");
                                return;
                            }
                        }
                        // Set here and cleared by mHandler when the 102 reply arrives, so a second
                        // tap in the meantime gets the 操作频繁 toast.
                        is_click = true;
                        new Thread(submit).start();
                    } catch (JSONException e) {

                        ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                    }
                    // Runs right after the thread starts, which is safe because submit reads
                    // stockDetailId and qtyInit, not the field. The field had text, so this
                    // clearing gives a before count above 0 and does not trigger the watcher's
                    // auto query.
                    editText.setText("");
                } else {
                    ToastUtil.showToastShort(mContext, "请先查询数据!");
                }

            }
        });
        //EditText添加监听
        editText.addTextChangedListener(textwatcher);
    }

    /**
     * 查询方法
     */
    private void query() {
        // Refuses an empty field or a request still in flight. Otherwise it drops array and
        // stockDetailId first, so out and delete refuse until the new reply arrives, then fetches
        // on a worker thread.
        if (StringUtil.isNullOrBlank(editText.getText().toString())) {
            ToastUtil.showToastShort(mContext, "请输入器具号!");
        } else if (is_click) {
            ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
        } else {
            array = null;
            stockDetailId = null;
            is_click = true;
            new Thread(runnable).start();
        }
    }

    @Override
    public void getResultScan(String str) {
        // A scan writes the code into the field. On an empty field, setText fires the watcher's
        // auto query, and the cursor is then moved to the end.
        super.getResultScan(str);
        editText.setText(str);
        editText.setSelection(editText.getText().length());
    }

    /**
     * 进入查询
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            Map<String, String> params = new HashMap<>();
            // Sends the user name and the field text joined by a comma, for example "u1,A123". The
            // raw reply string goes to handler as what 1.
            params.put("params", ActivityUtil.userName + "," + editText.getText().toString());
            String result = HttpUtils.postRequest(HttpActions.rf, params);
            LogUtil.i(TAG, "" + result);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            handler.sendMessage(msg);
        }

    };

    /**
     * 删除数据
     */
    Runnable deleteRunnable = new Runnable() {

        @Override
        public void run() {
            Map<String, String> params = new HashMap<>();
            // Sends only stockDetailId; the reply goes to mHandler as what 11.
            params.put("params", stockDetailId);
            String result = HttpUtils.postRequest(HttpActions.rf_delet, params);
            LogUtil.i(TAG, "" + result);
            Message msg = new Message();
            msg.what = 11;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }

    };
    /**
     * 提交出库
     */
    Runnable submit = new Runnable() {

        @Override
        public void run() {
            Map<String, String> params = new HashMap<>();
            // Sends the user name, stockDetailId and qtyInit joined by commas, all taken from the
            // last row of the query reply. The reply goes to mHandler as what 102.
            params.put("params", ActivityUtil.userName + "," + stockDetailId + "," + qtyInit);
            String result = HttpUtils.postRequest(HttpActions.rf_action, params);

            Message msg = new Message();
            msg.what = 102;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }

    };

    /**
     * Raw JSON rows of the last successful query. Null means there is no usable data, which makes
     * the out button refuse.
     */
    private JSONArray array;
    /**
     * Handles only what 1, the query reply. It runs on the main thread, where the adapters and
     * toasts can be used.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                    // An empty array makes getJSONObject(0) throw, which ends in the catch with
                    // the 异常 toast.
                    JSONArray array = new JSONArray(msg.obj.toString());
                    JSONObject first = array.getJSONObject(0);
                    // Only the first element's flags are read. A true networkflag or a false
                    // status shows its note and stops. An element with neither key counts as data,
                    // because the defaults are false and true; for example
                    // [{"status":false,"note":"x"}] shows x.
                    if (first.optBoolean("networkflag", false) || !first.optBoolean("status", true)) {
                        ToastUtil.showToastShort(mContext, first.getString("note"));
                        is_click = false;
                        return;
                    }

                    Gson gson = new Gson();
                    // Gson parses the same reply into a new list that replaces the field, and both
                    // adapters switch to it. Later clear() calls therefore empty this new list.
                    returnPdaCyProductinfoList = gson.fromJson(msg.obj.toString(), new TypeToken<List<ReturnPdaCyProductinfo>>() {
                    }.getType());
                    leftAdapter.setList(returnPdaCyProductinfoList);
                    rightAdapter.setList(returnPdaCyProductinfoList);

                    CyProductActivity.this.array = array;
                    if (CyProductActivity.this.array.length() > 0) {
                        JSONObject jsonObject;
                        String qty, stockDetail;
                        // The loop overwrites qtyInit and stockDetailId on every pass, so with
                        // three rows both end up from the row at index 2.
                        for (int i = 0; i < CyProductActivity.this.array.length(); i++) {
                            jsonObject = (JSONObject) CyProductActivity.this.array.get(i);
                            qty = jsonObject.getString("qty");
                            qtyInit = qty;
                            stockDetail = jsonObject.getString("stockDetailId");
                            stockDetailId = stockDetail;
                        }
                    }
                } catch (Exception e) {
                    // Any failure above ends here, including a missing qty or stockDetailId.
                    // is_click is reset below on both paths.
                    Toast.makeText(mContext, "异常", Toast.LENGTH_SHORT).show();
                }
                is_click = false;
            }
        }

    };
    /**
     * Handles what 102 (submit) and what 11 (delete). Each checks the first element's networkflag,
     * then its status, and shows that element's note.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String result = msg.obj + "";
                try {
                    JSONArray array = new JSONArray(result);
                    JSONObject item = array.getJSONObject(0);
                    /**
                     * 判断网络
                     */
                    if ((item.has("networkflag")) && (item.getBoolean("networkflag"))) {

                        ToastUtil.showToastShort(mContext, item.getString("note"));

                    } else {
                        /**
                         * 判断是否成功
                         */
                        if ((boolean) item.getBoolean("status")) {
                            CyProductActivity.this.array = new JSONArray(result);
                            if (CyProductActivity.this.array.length() > 0) {
                                JSONObject jsonObject;
                                String partNo, codeName, partName, qty, stockDetail, storageNo, inboundLoc, packageNo, name;
                                TableRow tableRow;
                                for (int i = 0; i < CyProductActivity.this.array.length(); i++) {
                                    jsonObject = (JSONObject) CyProductActivity.this.array.get(i);
                                    partNo = jsonObject.getString("partNo");
                                    partName = jsonObject.getString("partName");
                                    name = partNo + "-" + partName;
                                    storageNo = jsonObject.getString("storageNo");
                                    codeName = jsonObject.getString("codeName");
                                    inboundLoc = jsonObject.getString("inboundLoc");
                                    packageNo = jsonObject.getString("packageNo");
                                    qty = jsonObject.getString("qty");
                                    qtyInit = qty;
                                    stockDetail = jsonObject.getString("stockDetailId");
                                    stockDetailId = stockDetail;
                                    tableRow = new TableRow(mContext);
                                    tableRow.setId(i);
                                    tableRow.setBackgroundColor(Color.parseColor("#ffffff"));


                                }
                            }

                        } else {
                            ToastUtil.showToastShort(mContext, item.getString("note"));


                        }

                    }

                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");

                }

                is_click = false;

            } else if (msg.what == 102) {
                String result = msg.obj + "";
                LogUtil.i(TAG, result);
                try {
                    JSONArray array = new JSONArray(result);
                    final JSONObject item = array.getJSONObject(0);
                    /**
                     * 判断网络
                     */
                    if ((item.has("networkflag")) && (item.getBoolean("networkflag"))) {

                        ToastUtil.showToastShort(mContext, item.getString("note"));

                    } else {
                        // getBoolean throws when status is missing, which falls into the
                        // JSONException catch.
                        Boolean b = item.getBoolean("status");
                        if (b) {
                            // On success the shown list, array and stockDetailId are cleared, so
                            // out and delete need a new query. The field was already cleared when
                            // out was tapped.
                            is_click = false;
                            returnPdaCyProductinfoList.clear();
                            leftAdapter.setList(returnPdaCyProductinfoList);
                            rightAdapter.setList(returnPdaCyProductinfoList);
                            CyProductActivity.this.array = null;
                            stockDetailId = null;
                            ToastUtil.showToastShort(mContext, item.getString("note"));

                        } else {

                            ToastUtil.showToastShort(mContext, item.getString("note"));

                        }

                    }

                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");

                }
                // Reset on every path, including parse errors and network or status failures, so
                // out can be tapped again.
                is_click = false;
            } else if (msg.what == 11) {
                // This branch leaves is_click untouched, like the delete button that starts it.
                String result = msg.obj + "";
                LogUtil.i(TAG, result);
                try {
                    JSONArray array = new JSONArray(result);
                    JSONObject item = array.getJSONObject(0);
                    /**
                     * 判断网络
                     */
                    if ((item.has("networkflag")) && (item.getBoolean("networkflag"))) {

                        ToastUtil.showToastShort(mContext, item.getString("note"));

                    } else {
                        Boolean b = item.getBoolean("status");
                        if (b) {
                            ToastUtil.showToastShort(mContext, item.getString("note"));
                            // On success the list and saved state are cleared and the field is
                            // emptied. The field had text, so setText("") does not trigger the
                            // auto query.
                            returnPdaCyProductinfoList.clear();
                            leftAdapter.setList(returnPdaCyProductinfoList);
                            rightAdapter.setList(returnPdaCyProductinfoList);
                            CyProductActivity.this.array = null;
                            stockDetailId = null;
                            editText.setText("");
                        } else {
                            ToastUtil.showToastShort(mContext, item.getString("note"));

                        }

                    }

                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");

                }
            }
        }

    };


    //editText添加监听，用于点击扫描时自动查询
    private class MTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable arg0) {
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
        }

        /**
         * Runs query only when more than one character is inserted at position 0 without replacing
         * anything. For example, setText("A123") on an empty field gives start 0, before 0, count
         * 4 and queries. Typing a first character gives count 1, and setText over existing text
         * gives before above 0, so neither of those queries.
         */
        @Override
        public void onTextChanged(CharSequence arg0, int start, int before,
                                  int count) {
            //查询
            if (start == 0 && before == 0 && count > 1) {
                query();
            }
        }
    }

    /**
     * Attached to editText at the end of init.
     */
    private MTextWatcher textwatcher = new MTextWatcher();

}
