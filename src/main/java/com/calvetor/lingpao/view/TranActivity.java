/*
 * Looks up transfer records for the part number the user types and shows them as rows in a table.
 * The user picks one row and opens an inbound or outbound screen for it. findDatas clears the
 * table and the selection, shows the progress bar and starts a background thread that posts the
 * query. The thread hands the raw reply to mHandler on the main thread, which checks the first
 * element for a failure note and otherwise builds one six-cell TableRow per record. A row click
 * stores that record in selectedJson, and the in and out buttons check it before starting
 * TranInActivity or TranOutActivity with it.
 */
package com.calvetor.lingpao.view;

import android.app.ActionBar;
import android.app.Activity;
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
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.ChangeBackGroundUtil;
import com.calvetor.lingpao.util.HttpActions;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.LogUtil;
import com.calvetor.lingpao.util.StringUtil;
import com.calvetor.lingpao.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TranActivity extends Activity {

    private final String TAG = TranActivity.class.getSimpleName();

    private Context mContext;

    private Button query;//查询
    private Button in;//入库
    private Button out;//出库

    private EditText part;//零件编号

    private TableLayout table;//列表

    private ProgressBar pb;

    /**
     * Lets onStart skip the start that follows onCreate, so the list is re-queried only when the
     * activity comes back to the foreground, for example after the inbound or outbound screen
     * closes.
     */
    private boolean is_first;

    /**
     * Holds the last parsed reply. Each row's view id is its index here, which the row click uses
     * to fetch the matching record.
     */
    private JSONArray array;

    /**
     * Cleared on every re-query along with the table, so the buttons act only on a row clicked in
     * the current list.
     */
    private JSONObject selectedJson;//选中对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tran);
        ActivityUtil.activityList.add(this);
        mContext = this;
        is_first = true;
        initCompont();
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (is_first) {
            is_first = false;
        } else {
            findDatas();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        ActionBar actionBar=getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.show();
        // Group, id and order are all 0, and the item is shown in the action bar when there is
        // room.
        MenuItem add = menu.add(0, 0, 0, "补货");
        add.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    private void initCompont() {
        in = (Button) findViewById(R.id.stoc_Button02);
        out = (Button) findViewById(R.id.stoc_Button03);
        part = (EditText) findViewById(R.id.abc_00);
        query = (Button) findViewById(R.id.stoc_Button01);
        table = (TableLayout) findViewById(R.id.stock_tablelayout);
        pb = (ProgressBar) findViewById(R.id.st_progressBar);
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
                // A selection exists only after a row click since the last query, because
                // findDatas resets selectedJson whenever it rebuilds the table.
                if (selectedJson == null) {
                    ToastUtil.showToastShort(mContext, "请选择记录!");
                    return;
                }
                try {
                    // getString throws JSONException when a key is absent, so a record lacking any
                    // of these keys ends in the catch below with a parse-error toast and no new
                    // screen.
                    String storageNoD = selectedJson.getString("storageNoD");
                    String storageNo = selectedJson.getString("storageNo");
                    String taskStatus = selectedJson.getString("taskStatus");
                    // For type "35", inbound is allowed only when storageNoD is blank and
                    // taskStatus is "45".
                    if ("35".equals(selectedJson.getString("type"))) {
                        if (!StringUtil.isNullOrBlank(storageNoD)||!"45".equals(taskStatus)) {
                            ToastUtil.showToastShort(mContext, "不允许做入库操作");
                            return;
                        }
                    }else{
                        // For any other type, inbound is allowed when storageNoD is filled and the
                        // status is "45", or when storageNo is blank and the status is "10"; this
                        // condition is the negation of that pair. Example: storageNoD "",
                        // storageNo "", status "10" gives true && false, so no toast and the
                        // screen opens.
                        if ((StringUtil.isNullOrBlank(storageNoD)||!"45".equals(taskStatus))
                                && (!StringUtil.isNullOrBlank(storageNo)||!"10".equals(taskStatus))) {
                            ToastUtil.showToastShort(mContext, "不允许做入库操作");
                            return;
                        }
                    }
                    // Passes the whole selected record to the next screen and keeps this activity
                    // on the back stack, so returning runs onStart and a fresh query.
                    ActivityUtil.startActivityWithDataNoFinish(mContext, TranInActivity.class, selectedJson);
                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常");
                }
            }
        });
        out.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedJson == null) {
                    ToastUtil.showToastShort(mContext, "请选择记录!");
                    return;
                }
                try {
                    String storageNo = selectedJson.getString("storageNo");
                    String taskStatus = selectedJson.getString("taskStatus");
                    // Outbound for type "35" needs only taskStatus "10". Other types also need a
                    // non-blank storageNo, so storageNo "" with status "10" is refused.
                    if ("35".equals(selectedJson.getString("type"))) {
                        if (!"10".equals(taskStatus)) {
                            ToastUtil.showToastShort(mContext, "不允许做出库操作");
                            return;
                        }
                    }else{
                        if (StringUtil.isNullOrBlank(storageNo)||!taskStatus.equals("10")) {
                            ToastUtil.showToastShort(mContext, "不允许做出库操作");
                            return;
                        }
                    }
                    ActivityUtil.startActivityWithDataNoFinish(mContext, TranOutActivity.class, selectedJson);
                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常");
                }
            }
        });
    }

    /**
     * Guards against overlapping queries. findDatas sets it before the thread starts, and mHandler
     * clears it on each path through its handling of a reply.
     */
    Boolean is_click = false;

    /**
     * Read on the main thread before the thread starts, so the worker uses a fixed value and never
     * touches the EditText.
     */
    private String partNo;

    public void findDatas() {
        if (is_click) {
            ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
            return;
        }
        // Clearing the rows and the selection together keeps selectedJson from pointing at a
        // record that is no longer shown.
        table.removeAllViews();
        selectedJson = null;
        pb.setVisibility(View.VISIBLE);
        is_click = true;
        partNo = part.getText().toString();
        new Thread(runnable).start();
    }

    /**
     * Runs off the main thread because the HTTP post blocks. The reply text goes to mHandler as
     * message 1.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Map<String, String> params = new HashMap<String, String>();
            // The part number goes unchanged as the single "params" field, even when it is empty.
            params.put("params", partNo);
            String result = HttpUtils.postRequest(HttpActions.selTran, params);
            LogUtil.i(TAG, result + "");
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };
    /**
     * The no-argument constructor binds this handler to the looper of the thread that builds the
     * activity, the main thread, which is what allows handleMessage to change views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Concatenating with "" turns a null obj into the text "null", which then fails
                // JSON parsing.
                String result = msg.obj + "";
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    // Only the first element is checked for the error markers: networkflag true or
                    // status false means it carries a note to show instead of records. When this
                    // block throws, execution still continues into the table building below with
                    // the same text.
                    JSONObject json = jsonArray.getJSONObject(0);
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
                        return;
                    }
                } catch (JSONException e) {
                    pb.setVisibility(View.GONE);
                    is_click = false;
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }
                // Stretching all columns lets the six narrow cells share the row width.
                table.setStretchAllColumns(true);
                try {
                    array = new JSONArray(result);
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = (JSONObject) array.get(i);
                            // Each row shows six cells in this order: supplier number-name,
                            // storageNoD, storageNo, part number-name, qty and packageNo. A record
                            // missing any of these keys throws, which stops the loop, keeps the
                            // rows already added and toasts the raw reply.
                            String supplier = jsonObject.getString("supplNo") + "-" + jsonObject.getString("supplName");
                            String storageNo = jsonObject.getString("storageNoD");
                            String storageNoIn = jsonObject.getString("storageNo");
                            String part = jsonObject.getString("partNo") + "-" + jsonObject.getString("partName");
                            String number = jsonObject.getString("qty");
                            String location = jsonObject.getString("packageNo");
                            TableRow tableRow = new TableRow(TranActivity.this);
                            // The row id is the array index, and the click handler relies on it to
                            // look the record up again.
                            tableRow.setId(i);
                            tableRow.setBackgroundColor(Color.parseColor("#ffffff"));

                            TextView tv_supplier = new TextView(TranActivity.this);
                            // The white cell background ("#ffffff", int -1) marks an unselected
                            // row, and the click handler tests the first cell against that value.
                            tv_supplier.setBackgroundColor(Color.parseColor("#ffffff"));
                            tv_supplier.setGravity(Gravity.CENTER);
                            // The EDITABLE buffer type makes getEditableText return a buffer, so
                            // the bold span can be set across the whole text.
                            tv_supplier.setText(supplier, TextView.BufferType.EDITABLE);
                            tv_supplier.getEditableText().setSpan(new StyleSpan(Typeface.BOLD), 0, tv_supplier.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv_supplier.setTextColor(Color.parseColor("#0066cc"));
                            tv_supplier.setTextSize(10f);
                            tv_supplier.setWidth(20);
                            tableRow.addView(tv_supplier);

                            TextView tv_storageno_desc = new TextView(TranActivity.this);
                            tv_storageno_desc.setBackgroundColor(Color.parseColor("#ffffff"));
                            tv_storageno_desc.setGravity(Gravity.CENTER);
                            tv_storageno_desc.setText(storageNo, TextView.BufferType.EDITABLE);
                            tv_storageno_desc.getEditableText().setSpan(new StyleSpan(Typeface.BOLD), 0, tv_storageno_desc.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv_storageno_desc.setTextColor(Color.parseColor("#cc0033"));
                            tv_storageno_desc.setTextSize(10f);
                            tv_storageno_desc.setWidth(20);
                            tableRow.addView(tv_storageno_desc);

                            TextView tv_storageno = new TextView(TranActivity.this);
                            tv_storageno.setBackgroundColor(Color.parseColor("#ffffff"));
                            tv_storageno.setGravity(Gravity.CENTER);
                            tv_storageno.setText(storageNoIn, TextView.BufferType.EDITABLE);
                            tv_storageno.getEditableText().setSpan(new StyleSpan(Typeface.BOLD), 0, tv_storageno.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv_storageno.setTextColor(Color.parseColor("#0066cc"));
                            tv_storageno.setTextSize(10f);
                            tv_storageno.setWidth(20);
                            tableRow.addView(tv_storageno);

                            TextView tv_part = new TextView(TranActivity.this);
                            tv_part.setBackgroundColor(Color.parseColor("#ffffff"));
                            tv_part.setGravity(Gravity.CENTER);
                            tv_part.setText(part, TextView.BufferType.EDITABLE);
                            tv_part.getEditableText().setSpan(new StyleSpan(Typeface.BOLD), 0, tv_part.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv_part.setTextColor(Color.parseColor("#cc0033"));
                            tv_part.setTextSize(10f);
                            tv_part.setWidth(20);
                            tableRow.addView(tv_part);

                            TextView tv_number = new TextView(TranActivity.this);
                            tv_number.setBackgroundColor(Color.parseColor("#ffffff"));
                            tv_number.setGravity(Gravity.CENTER);
                            tv_number.setText(number, TextView.BufferType.EDITABLE);
                            tv_number.getEditableText().setSpan(new StyleSpan(Typeface.BOLD), 0, tv_number.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv_number.setTextColor(Color.parseColor("#0066cc"));
                            tv_number.setTextSize(10f);
                            tv_number.setWidth(20);
                            tableRow.addView(tv_number);

                            TextView tv_location = new TextView(TranActivity.this);
                            tv_location.setBackgroundColor(Color.parseColor("#ffffff"));
                            tv_location.setGravity(Gravity.CENTER);
                            tv_location.setText(location, TextView.BufferType.EDITABLE);
                            tv_location.getEditableText().setSpan(new StyleSpan(Typeface.BOLD), 0, tv_location.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv_location.setTextColor(Color.parseColor("#cc0033"));
                            tv_location.setTextSize(10f);
                            tv_location.setWidth(20);
                            tableRow.addView(tv_location);

                            table.addView(tableRow, new TableLayout.LayoutParams(
                                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                            tableRow.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    TableRow tableRow = (TableRow) view;
                                    TextView tv = (TextView) tableRow.getChildAt(0);
                                    // The first cell's color decides the outcome. -1 is the white
                                    // of an unselected row. -6247753 is 0xFFA0AAB7, the highlight,
                                    // so a click on the selected row does nothing. Any other color
                                    // gives an error toast.
                                    int color = ((ColorDrawable) tv.getBackground()).getColor();
                                    if (color == -1) {
                                        // Runs on the whole table before this row's cells are
                                        // repainted, so the new highlight is applied after
                                        // whatever the helper changes.
                                        ChangeBackGroundUtil.changeBackground(table);
                                        for (int j = 0; j < tableRow.getChildCount(); j++) {
                                            TextView tv2 = (TextView) tableRow.getChildAt(j);
                                            tv2.setBackgroundColor(Color.parseColor("#A0AAB7"));
                                        }
                                        try {
                                            // The row id set while building the table is the index
                                            // into array, so it stays valid only while array holds
                                            // the reply these rows came from.
                                            selectedJson = array.getJSONObject(view.getId());
                                        } catch (JSONException e) {
                                            ToastUtil.showToastShort(mContext, "android异常");
                                        }
                                    } else if (color == -6247753) {
                                    } else {
                                        ToastUtil.showToastShort(mContext, "android异常");
                                    }
                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                    // Shows the raw reply when it cannot be read as records.
                    ToastUtil.showToastShort(mContext, result);
                }
            }
            // Reached after the table is built and after a failed first parse. The early returns
            // above hide the bar and clear the flag themselves.
            pb.setVisibility(View.GONE);
            is_click = false;
        }
    };

}
