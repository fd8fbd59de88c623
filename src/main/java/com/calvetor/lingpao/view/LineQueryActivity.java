/*
 * Shows pull-query results for one part and workstation in a two-pane table whose left and right
 * lists scroll and select together. A scan code arrives through the scanner callback, a jump of
 * several characters in the scan field, or the query button; findDatas splits it into part number
 * and workstation, keeps them in fields and starts a background thread. That thread posts them
 * with the user name to the line-query action and hands the reply to a Handler on the UI thread.
 * The Handler parses the reply with Gson and gives one list to both adapters. The stored values
 * let an empty field or a later onStart repeat the last query.
 */
package com.calvetor.lingpao.view;

import android.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.lanletix.BaseScanActivity;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.LineQueryLeftAdapter;
import com.calvetor.lingpao.adapter.LineQueryRightAdapter;
import com.calvetor.lingpao.entity.ReturnPdaPullMri;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.util.ActivityUtil;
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

public class LineQueryActivity extends BaseScanActivity {
    private static final String TAG = LineQueryActivity.class.getSimpleName();
    private TextView tv_item, tv_item1, tv_item2, tv_item3, tv_item4, tv_item5, tv_item6, tv_item7, tv_item8, tv_item10;

    private EditText ulocno, partno;
    private ImageButton query;
    private Context mContext;
    private TableLayout table;
    /**
     * Static, so it is shared by every instance of this screen; while it is true the query button
     * only shows a warning, and the Handler sets it back to false after it has parsed a list.
     */
    public static Boolean is_click = false;
    private ProgressBar pb;
    private MySyncHorizontalScrollView rightTitleHorscrollView = null;
    private MySyncHorizontalScrollView rightContentHorscrollView = null;
    private MyListView contentListViewLeft = null;
    private MyListView contentListViewRight = null;
    private LineQueryLeftAdapter leftAdapter = null;
    private LineQueryRightAdapter rightAdapter = null;
    /**
     * Replaced by the list Gson parses from each reply, and then passed to both adapters through
     * setList.
     */
    private List<ReturnPdaPullMri> returnPdaPullMriList = new ArrayList<ReturnPdaPullMri>();
    private EditText linequery_sacnNo;
    /**
     * Workstation and part number from the last valid scan; they stay in place after the scan
     * field is cleared, so a query with an empty field repeats them.
     */
    private String ulocno_text;
    private String partno_text;
    /**
     * True only until the first onStart, which onCreate is followed by, so opening the screen
     * sends no query.
     */
    private boolean is_first = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.activityList.add(this);
        setContentView(R.layout.activity_linequery);
        mContext = this;
        returnPdaPullMriList = new ArrayList<ReturnPdaPullMri>();
        initCompont();
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Later onStart calls, for example on coming back to this screen, run findDatas again;
        // with the scan field empty, that resends the stored part and workstation.
        if (is_first) {
            is_first = false;
        } else {
            //加载数据
            findDatas();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        ActionBar mActionBar = getActionBar();
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setCustomView(R.layout.activity_actionbar);
        TextView titleName = (TextView) mActionBar.getCustomView().findViewById(R.id.actionbar_title);
        titleName.setText("拉动查询");
        return true;
    }

    private void initCompont() {
        tv_item = (TextView) findViewById(R.id.tv_item);
        tv_item1 = (TextView) findViewById(R.id.tv_item1);
        tv_item2 = (TextView) findViewById(R.id.tv_item2);
        tv_item3 = (TextView) findViewById(R.id.tv_item3);
        tv_item4 = (TextView) findViewById(R.id.tv_item4);
        tv_item5 = (TextView) findViewById(R.id.tv_item5);
        tv_item6 = (TextView) findViewById(R.id.tv_item6);
        tv_item7 = (TextView) findViewById(R.id.tv_item7);
        tv_item8 = (TextView) findViewById(R.id.tv_item8);
        View tv_item9 = findViewById(R.id.tv_item9);
        tv_item10 = (TextView) findViewById(R.id.tv_item10);
        // Header slots 8 to 10 are not used by this table and are hidden; slot 9 is read as a
        // plain View because only its visibility changes.
        tv_item8.setVisibility(View.GONE);
        tv_item9.setVisibility(View.GONE);
        tv_item10.setVisibility(View.GONE);

        tv_item.setText("零件");
        tv_item1.setText("零件编号");
        tv_item2.setText("零件名称");
        tv_item3.setText("工位编号");
        tv_item4.setText("数量");
        tv_item5.setText("要料时间");
        tv_item6.setText("在途数量");
        tv_item7.setText("边线收货数量");
        pb = (ProgressBar) findViewById(R.id.st_progressBar);
        pb.setVisibility(View.GONE);
        ulocno = (EditText) findViewById(R.id.uloc);
        partno = (EditText) findViewById(R.id.partno);
        query = (ImageButton) findViewById(R.id.ch_query);
        rightTitleHorscrollView = (MySyncHorizontalScrollView) findViewById(R.id.rightTitleHorscrollView);
        rightContentHorscrollView = (MySyncHorizontalScrollView) findViewById(R.id.rightContentHorscrollView);
        contentListViewLeft = (MyListView) findViewById(R.id.contentListViewLeft);
        contentListViewRight = (MyListView) findViewById(R.id.contentListViewRight);
        //设置两个水平控件的联动
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        //设置listView与适配数据
        leftAdapter = new LineQueryLeftAdapter(this, 0, returnPdaPullMriList);
        contentListViewLeft.setAdapter(leftAdapter);
        rightAdapter = new LineQueryRightAdapter(this, 0, returnPdaPullMriList);
        contentListViewRight.setAdapter(rightAdapter);
        // One listener marks the same position in both adapters, so a tap on either side
        // highlights the whole row.
        contentListViewLeft.setOnItemClickListener(itemClickListener);
        contentListViewRight.setOnItemClickListener(itemClickListener);
    }

    private void init() {
        query.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (is_click) {
                    ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
                } else {
                    //加载数据
                    findDatas();
                }
            }


        });

        linequery_sacnNo = (EditText) findViewById(R.id.linequery_sacnNo);

        linequery_sacnNo.addTextChangedListener(textwatcher);

    }

    public void findDatas() {
        EditText scan = (EditText) this.findViewById(R.id.linequery_sacnNo);
        String code = scan.getText().toString();

        // Blank field: the thread uses the stored values, which are both null before the first
        // valid scan.
        if (StringUtil.isNullOrBlank(code)) {
            new Thread(runnable).start();

        } else {
            // For example "ab12$w03$x" becomes "AB12$W03$X" and splits into three parts; a code
            // with two or four parts shows the toast and sends nothing.
            String[] result = code.toUpperCase().split("\\$"); //扫描号需为三段: 零件编号$工位编号$...
            if (result.length != 3) {
                Toast.makeText(mContext, "扫描号格式不正确，请确认！", Toast.LENGTH_LONG).show();
                return;
            }

            // The first part is the part number and the second the workstation; the third is not
            // used.
            ulocno_text = result[1];
            partno_text = result[0];

            // Clearing the field fires the watcher with a shorter length, so it does not query
            // again, and focus returns here for the next scan.
            scan.setText("");
            scan.requestFocus();
            SharedPreferencesUtil.getSharedPreferences(mContext);
            new Thread(runnable).start();
        }

    }


    /**
     * Tells a scanner burst from typing by comparing the field length before and after each
     * change.
     */
    private class MTextWatcher implements TextWatcher {
        int start;
        int end;

        public void beforeTextChanged(CharSequence s, int arg1, int arg2,
                                      int arg3) {
            start = linequery_sacnNo.getText().length();
        }

        public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
        }

        public void afterTextChanged(Editable s) {
            // 一次增加多个字符视为扫描输入，直接查询
            end = linequery_sacnNo.getText().length();
            // Pasting or scanning ten characters into an empty field gives 10 - 0 = 10 and
            // queries, while typing one key gives 1 and does not.
            if (end - start > 1) {
                findDatas();
            }
        }
    }

    @Override
    public void getResultScan(String readerCode) {
        super.getResultScan(readerCode);
        linequery_sacnNo.setText(readerCode);
        // Puts the cursor at the end of the scanned text before the query reads the field.
        linequery_sacnNo.setSelection(linequery_sacnNo.getText().length());
        findDatas();
    }

    private MTextWatcher textwatcher = new MTextWatcher();
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            leftAdapter.selectedPosition(position);
            rightAdapter.selectedPosition(position);
        }
    }
            ;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Map<String, String> data = new HashMap<String, String>();
            // If no part number is stored, partno stays null and the string concatenation below
            // sends the text "null" in its place.
            String partno = null;
            //零件号中的"|"替换为全角下划线
            if (!StringUtil.isNullOrBlank(partno_text)) {
                partno = partno_text;
                if (partno_text.indexOf("|") >= 0) {
                    // For example "A|B" is sent as "A＿B", with a full-width underscore.
                    partno = partno_text.replace("|", "＿");
                }
            }
            // Comma-joined as part, workstation, user, e.g. "A＿B,W03,user".
            data.put("params", partno + "," + ulocno_text + "," + ActivityUtil.userName);
            // A blocking network call, which is why this runs on its own thread rather than on the
            // UI thread.
            String result = HttpUtils.postRequest(HttpActions.lineQuery, data);
            LogUtil.i(TAG, result + "");
            // what = 1 is the only message code the Handler acts on.
            Message message = new Message();
            message.what = 1;
            message.obj = result;
            handler.sendMessage(message);
        }
    };

    /**
     * Created with the activity, so it is bound to the UI thread's looper, and its adapter updates
     * and toasts run there.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                LogUtil.i(TAG, msg.obj.toString());
                try {
                    JSONArray jArray = new JSONArray(msg.obj.toString());
                    // Only the first element is checked for the network flag; if it is set, its
                    // note is shown and the list is left unchanged.
                    JSONObject jsonObject = jArray.getJSONObject(0);
                    if (jsonObject.has("networkflag") && jsonObject.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                        return;
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    // This return and the network-flag return above both exit before is_click is
                    // reset.
                    return;
                }

                Gson gson = new Gson();
                returnPdaPullMriList = gson.fromJson(msg.obj.toString(), new TypeToken<List<ReturnPdaPullMri>>() {
                }.getType());
                // A first row with a null part number, or the text "null", is read as a message
                // row: its note is shown and both lists are emptied.
                if ("null".equals(returnPdaPullMriList.get(0).getPartNo()) || returnPdaPullMriList.get(0).getPartNo() == null) {
                    ToastUtil.showToastShort(mContext, returnPdaPullMriList.get(0).getNote());
                    returnPdaPullMriList.clear();
                    leftAdapter.setList(returnPdaPullMriList);
                    rightAdapter.setList(returnPdaPullMriList);
                } else {
                    leftAdapter.setList(returnPdaPullMriList);
                    rightAdapter.setList(returnPdaPullMriList);
                }
                // Reached after either branch, so the query button accepts a new click once a list
                // has been parsed.
                is_click = false;

            }
        }


    };
}
