/*
 * Android screen for moving a whole stock record to a new location. The record arrives as a JSON
 * string in the "data" extra, and its fields are shown read-only. The user types a target location
 * and a reason, and confirming posts a stock-move request on a background thread. The reply comes
 * back through mHandler on the main thread as message 2; a successful reply shows the server note
 * and closes the screen. is_click blocks further submits while a request is in flight.
 */
package com.calvetor.lingpao.view;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.HttpActions;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.LogUtil;
import com.calvetor.lingpao.util.StringUtil;
import com.calvetor.lingpao.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockMoveWholeDoneActivity extends Activity {

    /**
     * Used as the log tag when the move result is logged.
     */
    private final String TAG = StockMoveWholeDoneActivity.class.getSimpleName();

    private Context mContext = null;
    private EditText gNooo = null;
    private String gNoo = null;
    private String gNO;
    /**
     * Set true when a submit thread starts and cleared only after the handler has processed
     * message 2, so repeated taps while waiting only show a toast.
     */
    private Boolean is_click = false;
    private String stockDetailId;
    private String tmWhmStockDetailId;
    private String qty;
    private String reasonNoInit;
    private String reasonNameInit;
    private String reasonNoSelected;
    private String reasonNameSelected;
    private List<String> reasonNo = new ArrayList<String>();
    private List<String> reasonName = new ArrayList<String>();
    /**
     * Filled from curQty in initShow, so the move always sends the record's full current quantity
     * rather than a user-entered amount.
     */
    private String qty_submit;
    /**
     * The leading "" + turns a missing extra into the text "null". initShow then fails to parse it
     * and shows the JSON error toast instead of crashing.
     */
    private String json;
    private String reason;

    private Button confirm;
    private Button cancle;

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stockmovewholedone);
        ActivityUtil.activityList.add(StockMoveWholeDoneActivity.this);
        getActionBar().setDisplayHomeAsUpEnabled(false);
        json = "" + getIntent().getExtras().getString("data");
        System.out.println("stockmovedetaildone:" + json);
        mContext = this;
        // Order matters: init attaches listeners to the buttons that initCompont looks up, so it
        // would hit null views if run first.
        initCompont();
        init();
        initShow();
        initReason();
    }

    @Override
    public boolean onCreateOptionsMenu ( Menu menu ) {
        super.onCreateOptionsMenu(menu);
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.show();
        // Adds one action-bar item that only displays the screen title.
        menu.add(0, 0, 0, "库存移动,整仓操作").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    private void initCompont () {
        gNooo = (EditText) findViewById(R.id.qcd_TextView41);
        confirm = (Button) findViewById(R.id.qcd_Button01);
        cancle = (Button) findViewById(R.id.qcd_Button02);
    }

    private void init () {
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick ( View v ) {
                // Guards against double submission while an earlier request has not yet been
                // answered.
                if ( is_click ) {
                    ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
                }
                else {
                    gNoo = gNooo.getText().toString();
                    // A null or blank target location is rejected before any field is read or any
                    // request is sent.
                    if ( StringUtil.isNullOrBlank(gNoo) ) {
                        ToastUtil.showToastShort(mContext, "请输入目标库位!");
                    }
                    else {
                        // The reason is read at click time and sent as typed, even when empty.
                        reason = ( (EditText) findViewById(R.id.qcd_TextView50) ).getText().toString();
                        is_click = true;
                        // The HTTP post runs off the main thread; its result returns only through
                        // mHandler.
                        new Thread(submit).start();
                    }
                }
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick ( View v ) {
                ( (Activity) mContext ).finish();
            }
        });
    }

    private void initShow () {
        try {
            JSONObject item1 = new JSONObject(json);
            // The value under "tmWhmStockId" is kept in tmWhmStockDetailId, which is the id later
            // sent in the move request.
            tmWhmStockDetailId = item1.getString("tmWhmStockId");
            String pNo = item1.getString("pNo");
            String gNo = item1.getString("gNo");
            String curQty = item1.getString("curQty");
            qty_submit = curQty;
            qty = qty_submit;
            String preAllocateQty = item1.getString("preAllocateQty");
            String qualityQty = item1.getString("qualityQty");
            String holdQty = item1.getString("holdQty");
            String nameC = item1.getString("nameC");
            ( (TextView) findViewById(R.id.qcd_TextView00) ).setText(tmWhmStockDetailId);
            ( (TextView) findViewById(R.id.qcd_TextView01) ).setText(pNo);
            ( (TextView) findViewById(R.id.qcd_TextView02) ).setText(gNo);
            ( (TextView) findViewById(R.id.qcd_TextView10) ).setText(curQty);
            ( (TextView) findViewById(R.id.qcd_TextView11) ).setText(preAllocateQty);
            ( (TextView) findViewById(R.id.qcd_TextView12) ).setText(qualityQty);
            ( (TextView) findViewById(R.id.qcd_TextView20) ).setText(holdQty);
            ( (TextView) findViewById(R.id.qcd_TextView21) ).setText(nameC);
        } catch ( JSONException e2 ) {
            ToastUtil.showToastShort(mContext, "android解析JSON异常!");
        }
    }

    private void initReason () {

    }

    /**
     * Sends all move parameters as one comma-joined string under the key "params". For user u1, id
     * 15, quantity 30, target A-01 and an empty reason, it sends "u1,0,15,30,A-01,".
     */
    Runnable submit = new Runnable() {
        @Override
        public void run () {
            Map<String, String> paramsMap = new HashMap<String, String>();
            paramsMap.put("params", ActivityUtil.userName + "," + "0" + "," + tmWhmStockDetailId + "," + qty_submit
                    + "," + gNoo + "," + reason);
            String result = HttpUtils.postRequest(HttpActions.stockMove, paramsMap);
            Message msg = new Message();
            // Message code 2 tells the handler this is a move result, which is also the only
            // branch that clears is_click.
            msg.what = 2;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * Posts to the freeze-reason action with no parameters and passes the raw reply to the handler
     * as message 1.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run () {
            String result = HttpUtils.postRequest(HttpActions.selStockFreezeReason, null);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * Created during field initialisation on the main thread, so it is bound to the main looper
     * and can safely show toasts and finish the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage ( Message msg ) {
            super.handleMessage(msg);
            if ( msg.what == 1 ) {
                String result = msg.obj + "";
                LogUtil.i("StockActivity::jsonStr:", result + "");
                try {
                    // Replies are expected as a JSON array whose first object carries the flags. A
                    // true networkflag means the request failed to reach the server, and a false
                    // status means the server refused; both show the note.
                    JSONArray json1 = new JSONArray(result);
                    JSONObject item1 = json1.getJSONObject(0);
                    if ( item1.has("networkflag") && item1.getBoolean("networkflag") ) {
                        ToastUtil.showToastShort(mContext, item1.getString("note"));
                        return;
                    }
                    boolean istrue = item1.getBoolean("status");
                    if ( !istrue ) {
                        ToastUtil.showToastShort(mContext, item1.getString("note"));
                        return;
                    }
                } catch ( JSONException e2 ) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }
            }
            else if ( msg.what == 2 ) {
                String result = msg.obj + "";
                LogUtil.i(TAG, result + "");
                try {
                    JSONArray json1 = new JSONArray(result);
                    JSONObject item1 = json1.getJSONObject(0);
                    if ( item1.has("networkflag") && item1.getBoolean("networkflag") ) {
                        ToastUtil.showToastShort(mContext, item1.getString("note"));
                    }
                    else {
                        boolean istrue = item1.getBoolean("status");
                        if ( !istrue ) {
                            ToastUtil.showToastShort(mContext, item1.getString("note"));
                        }
                        else {
                            // On success the server note is shown before the screen closes, so the
                            // user sees the confirmation.
                            ToastUtil.showToastShort(mContext, item1.getString("note"));
                            ( (Activity) mContext ).finish();
                        }
                    }
                } catch ( JSONException e2 ) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }
                // Reset after every move reply, including parse failures, so the user can try
                // again.
                is_click = false;
            }
        }
    };

}
