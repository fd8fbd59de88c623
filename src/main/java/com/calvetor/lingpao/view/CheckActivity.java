/*
 * Runs the network request for the typed or scanned sheet number on a worker thread and returns
 * the reply to a main-thread handler as message 100. The handler keeps the JSON array reply twice:
 * as raw JSON for the dialogs and as ReturnCheck rows. It shows the rows in two side-by-side list
 * views whose horizontal scrollers move together. The static is_click flag blocks a second query
 * or dialog while one is pending; the handler or a dialog callback clears it, and setFlag also
 * clears CheckDetailFragment's own flag.
 */
package com.calvetor.lingpao.view;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.DialogFragment;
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
import com.calvetor.lingpao.adapter.CheckLeftAdapter;
import com.calvetor.lingpao.adapter.CheckRightAdapter;
import com.calvetor.lingpao.entity.ReturnCheck;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.fragment.CheckAddFragment;
import com.calvetor.lingpao.fragment.CheckDetailFragment;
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
 * 盘点: a scanned count sheet number lists its count lines (selCheck); a tapped line opens the
 * count detail dialog, and 新增 opens the dialog that adds a line to the sheet.
 */
@SuppressLint("HandlerLeak")
public class CheckActivity extends BaseScanActivity implements CheckDetailFragment.DialogListener,
        CheckAddFragment.DialogListener {
    private static final String TAG = "CheckActivity";
    /**
     * Kept so the anonymous listeners and the handler can show toasts.
     */
    private Context mContext;
    private EditText noText;
    private ImageButton query;
    private Button add;
    private ProgressBar pb;
    /**
     * Written on the UI thread in query() just before the worker starts, and read by queryRun as
     * the request parameter.
     */
    private String no;
    /**
     * Holds the last successful reply as raw JSON. Its indices match returnCheckList because both
     * come from the same string, so a row position selects the same record in either.
     */
    private JSONArray jsonArray;

    // 详情对话框点击flag,防止快速双击重复打开对话框
    public static Boolean is_click = false;

    private MySyncHorizontalScrollView rightTitleHorscrollView = null;
    private MySyncHorizontalScrollView rightContentHorscrollView = null;
    private MyListView contentListViewLeft = null;
    private MyListView contentListViewRight = null;
    private CheckLeftAdapter leftAdapter = null;
    private CheckRightAdapter rightAdapter = null;
    /**
     * Starts empty and is shared with both adapters until a reply replaces it through setList.
     */
    private List<ReturnCheck> returnCheckList = new ArrayList<ReturnCheck>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);
        ActivityUtil.activityList.add(this);
        getActionBar().setDisplayHomeAsUpEnabled(false);
        mContext = this;
        // initCompont must run before init, because init attaches listeners to the query and add
        // views that initCompont looks up.
        initCompont();
        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(R.layout.activity_actionbar);
        TextView titleTextView = (TextView) actionBar.getCustomView().findViewById(R.id.actionbar_title);
        titleTextView.setText("盘点");
        return true;
    }

    private void initCompont() {
        noText = (EditText) findViewById(R.id.check_no);
        query = (ImageButton) findViewById(R.id.check_button);
        add = (Button) findViewById(R.id.check_add);
        pb = (ProgressBar) findViewById(R.id.check_progressBar);

        rightTitleHorscrollView = (MySyncHorizontalScrollView) findViewById(R.id.rightTitleHorscrollView);
        rightContentHorscrollView = (MySyncHorizontalScrollView) findViewById(R.id.rightContentHorscrollView);
        contentListViewLeft = (MyListView) findViewById(R.id.contentListViewLeft);
        contentListViewRight = (MyListView) findViewById(R.id.contentListViewRight);
        // Each horizontal scroller is given the other, so scrolling the title row or the content
        // moves both.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

        leftAdapter = new CheckLeftAdapter(this, 0, returnCheckList);
        contentListViewLeft.setAdapter(leftAdapter);
        rightAdapter = new CheckRightAdapter(this, 0, returnCheckList);
        contentListViewRight.setAdapter(rightAdapter);

        // One listener serves both lists, so a tap on either half of a row selects the same
        // position in both adapters.
        contentListViewLeft.setOnItemClickListener(itemClickListener);
        contentListViewRight.setOnItemClickListener(itemClickListener);
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            leftAdapter.selectedPosition(position);
            rightAdapter.selectedPosition(position);
            // Only rows whose tag under devide_line is "gray" open the detail dialog; other rows
            // are just highlighted.
            if (view.getTag(R.id.devide_line).equals("gray")) {
                // is_click stays true until onDialogPositiveClick or onDialogNegativeClick runs
                // setFlag, so a double tap opens one dialog.
                if (is_click) {
                    return;
                }
                is_click = true;
                try {
                    // 显示盘点明细对话框
                    Bundle mBundle = new Bundle();
                    // The row's JSON element goes to the dialog as text under data1. A
                    // JSONException clears the flag again, since no dialog will call back.
                    mBundle.putString("data1", jsonArray.get(position) + "");
                    showFragmentDialog(new CheckDetailFragment(), mBundle);
                } catch (JSONException e) {
                    is_click = false;
                }
            }
        }
    };

    private void showFragmentDialog(DialogFragment fragment, Bundle mBundle) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        fragment.setArguments(mBundle);
        // The "dialog" tag lets only one of these dialogs show at a time; show() commits the
        // transaction.
        if (null == getFragmentManager().findFragmentByTag("dialog")) {
            fragment.show(ft, "dialog");
        }
    }

    private void init() {
        query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                query();
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 新增的行记在查询出的盘点单下
                if (returnCheckList.isEmpty()) {
                    ToastUtil.showToastShort(mContext, "请先查询数据");
                    return;
                }
                // The sheet id and number are read from the first row; data2 carries the whole
                // reply array as text.
                Bundle mBundle = new Bundle();
                mBundle.putString("data1", returnCheckList.get(0).getTtSheetPdId());
                mBundle.putString("data2", jsonArray + "");
                mBundle.putString("data3", returnCheckList.get(0).getTtSheetPdNo());
                showFragmentDialog(new CheckAddFragment(), mBundle);
            }
        });
    }

    private void query() {
        // The number is read here on the UI thread, before the flag check, and handed to the
        // worker through the no field.
        no = noText.getText().toString();
        if (is_click) {
            ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
            return;
        }
        // The flag is set before the thread starts and cleared by the handler, so a second tap
        // while a query runs only shows a toast.
        is_click = true;
        pb.setVisibility(View.VISIBLE);
        new Thread(queryRun).start();
    }

    private void setFlag() {
        is_click = false;
        // Also clears the detail dialog's own static flag, so both the list and the dialog accept
        // taps again.
        CheckDetailFragment.is_click = false;
    }

    Runnable queryRun = new Runnable() {
        @Override
        public void run() {
            Map<String, String> map = new HashMap<String, String>();
            map.put("params", no);
            // postRequest returns only when the reply is in, so it runs on this worker thread; the
            // reply goes back as message 100.
            String jsonStr = HttpUtils.postRequest(HttpActions.selCheck, map);
            Message msg = new Message();
            msg.what = 100;
            msg.obj = jsonStr;
            mhandler.sendMessage(msg);
        }
    };

    /**
     * Created while the activity is built on the main thread, so handleMessage runs there and may
     * touch views.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                // A null reply becomes the text "null", which new JSONArray rejects, so it ends in
                // the parse-error toast like other malformed replies.
                String jsonStr = "" + msg.obj;
                LogUtil.i(TAG, jsonStr);
                try {
                    JSONArray array = new JSONArray(jsonStr);
                    // Only the first element is read for the status fields. An empty array makes
                    // this throw, which also ends in the parse-error toast.
                    JSONObject jsonObject = array.getJSONObject(0);
                    // A set networkflag is checked first and its note shown. Otherwise a false
                    // status shows the server's note. Only a true status replaces the data.
                    if (jsonObject.has("networkflag") && jsonObject.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                    } else if (!jsonObject.getBoolean("status")) {
                        ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                    } else {
                        jsonArray = array;
                        // The same text is parsed a second time, into ReturnCheck objects for the
                        // adapters.
                        returnCheckList = new Gson().fromJson(jsonStr, new TypeToken<List<ReturnCheck>>() {
                        }.getType());
                        leftAdapter.setList(returnCheckList);
                        rightAdapter.setList(returnCheckList);
                    }
                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }
                // Reached after success, a server refusal or a JSON parse error, which lets the
                // query button work again.
                is_click = false;
                pb.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onDialogPositiveClick(String ttSheetPdNo, String storageNo, String ttSheetPdId,
                                      String ttSheetPdPartId, String tmPartId, String locId) {
        // Clears both click flags once the dialog confirms, so rows and the query can be used
        // again.
        setFlag();
    }

    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {
        // Dismisses the dialog, then clears both click flags.
        dialog.dismiss();
        setFlag();
    }

    @Override
    public void getResultScan(String value) {
        super.getResultScan(value);
        // A scan only fills the number field and puts the cursor at its end; the query still waits
        // for the query button.
        noText.setText(value);
        noText.setSelection(noText.getText().length());
    }
}
