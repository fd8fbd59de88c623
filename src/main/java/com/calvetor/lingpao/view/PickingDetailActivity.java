/*
 * Shows one picking task passed in as JSON by the previous screen and submits it to the server.
 * onCreate fills the labels from that JSON, wires the two buttons, then starts a background
 * request that decides whether the operator must scan the target location. The confirm button
 * starts a second background request. Both worker threads post their raw responses to mHandler,
 * which parses them on the main thread. The flags is_storageNo and is_click are shared between the
 * click listener and the handler, and gate what confirm does.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.HttpActions;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.LogUtil;
import com.calvetor.lingpao.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the task fields read from the intent JSON; taskNo and ttTaskId are later sent in the
 * submit request, and storageNo is compared against the scanned value.
 */
public class PickingDetailActivity extends Activity {

    /**
     * 当前页面的上下文
     */
    private Context mContext;
    /**
     * 上个页面返回的Json数据
     */
    private String json;
    /**
     * 是否需要扫描库位
     */
    private Boolean is_storageNo = true;
    /**
     * 按钮是否点击
     **/
    private Boolean is_click = false;
    /**
     * 任务号
     **/
    private String taskNo;
    /**
     * 任务流水号
     **/
    private String ttTaskId;
    private String partId;
    /**
     * 确认、取消按钮
     **/
    private Button confirm, cancle;
    /**
     * 目标库位
     **/
    private String storageNo;

    /**
     * The call order matters: mContext must be set before initShow, whose catch block toasts with
     * it, and initCompont must run before init, which attaches listeners to the buttons it looks
     * up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickingdetail);
        ActivityUtil.activityList.add(this);
        this.getActionBar().setDisplayHomeAsUpEnabled(false);
        // Prefixing "" turns a missing "data" extra into the text "null", which then fails to
        // parse in initShow and only produces a toast.
        json = "" + this.getIntent().getExtras().getString("data");
        System.out.println("PutAwayDetailActivity:json:" + json);
        mContext = this;
        // 初始化组件
        initCompont();
        // 初始化数据
        initShow();

        init();
        // 检查是否需要扫描库位
        check();
    }

    // 创建页面菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.show();
        menu.add(0, 0, 0, "拣货详情").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        return true;
    }

    private void initCompont() {
        confirm = (Button) findViewById(R.id.p_Button01);
        cancle = (Button) findViewById(R.id.p_Button02);

    }

    // 初始化按钮事件
    private void init() {
        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // is_storageNo starts true, so a scan is required until the check response arrives
                // and possibly clears it.
                if (is_storageNo) {
                    // 检测是否扫描正确
                    String storageNo1 = ((EditText) findViewById(R.id.p_editText61)).getText().toString();
                    // storageNo is filled by initShow. If the data JSON failed to parse, it stays
                    // null and any scanned value is rejected.
                    if (!storageNo1.equals(storageNo)) {
                        ToastUtil.showToastShort(mContext, "目标库位不正确，请重新扫描!");
                        return;
                    }
                }
                // Blocks repeat taps while a submit is in flight; only the what == 3 branch of
                // mHandler sets is_click back to false.
                if (is_click) {
                    ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
                    return;
                }
                is_click = true;
                // 提交拣货
                new Thread(submitRunnable).start();

            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((Activity) mContext).finish();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initShow() {

        try {
            // Any absent key makes getString throw and skips the remaining lines, so fields
            // assigned earlier keep their values and later ones stay null.
            JSONObject pickingInfo = new JSONObject(json);
            // 任务号
            taskNo = pickingInfo.getString("taskNo");
            // 任务流水号
            ttTaskId = pickingInfo.getString("ttTaskId");
            // 零件号
            String partNo = pickingInfo.getString("partNo");
            // 零件描述
            String partName = pickingInfo.getString("partName");
            // 供应商编码
            String supplNo = pickingInfo.getString("supplNo");
            // 供应商名称
            String supplName = pickingInfo.getString("supplName");
            // 件数
            String qty = pickingInfo.getString("qty");
            // 入库库位
            String inboundLoc = pickingInfo.getString("inboundLoc");
            // 包装号
            String packageNo = pickingInfo.getString("packageNo");
            // 任务状态
            String taskStatus = pickingInfo.getString("taskStatus");
            // 状态名称
            String statusName = pickingInfo.getString("statusName");
            String ulocNo = pickingInfo.getString("ulocNo");
            // 目标库位
            storageNo = pickingInfo.getString("storageNo");
            Button button01 = (Button) findViewById(R.id.p_Button01);
            // Only these two status values relabel the confirm button; any other value leaves the
            // text from the layout.
            if ("15".equals(taskStatus)) {
                button01.setText("出库");
            } else if ("10".equals(taskStatus)) {
                button01.setText("拣货");
            }
            // 任务号
            ((TextView) findViewById(R.id.p_textView11)).setText(taskNo);
            // 任务流水号
            ((TextView) findViewById(R.id.p_textView12)).setText(ttTaskId);
            ((TextView) findViewById(R.id.p_textView13)).setText("");
            // 零件号
            ((TextView) findViewById(R.id.p_textView21)).setText(partNo);
            // 零件描述
            ((TextView) findViewById(R.id.p_textView22)).setText(partName);
            // 供应商编码
            ((TextView) findViewById(R.id.p_textView23)).setText(supplNo);
            // 供应商名称
            ((TextView) findViewById(R.id.p_textView31)).setText(supplName);
            // 件数
            ((TextView) findViewById(R.id.p_textView32)).setText(qty);
            // 入库库位
            ((TextView) findViewById(R.id.p_textView33)).setText(inboundLoc);
            // 包装号
            ((TextView) findViewById(R.id.p_textView41)).setText(packageNo);
            // 任务状态
            ((TextView) findViewById(R.id.p_textView42)).setText(taskStatus);
            // 状态名称
            ((TextView) findViewById(R.id.p_textView43)).setText(statusName);
            ((TextView) findViewById(R.id.p_textView51)).setText(ulocNo);
            // 目标库位
            ((TextView) findViewById(R.id.p_textView52)).setText(storageNo);
        } catch (JSONException e) {
            ToastUtil.showToastShort(mContext, "android异常");
        }

    }

    /**
     * 检查是否需要扫描库位
     */

    private void check() {
        // Runs the network call off the main thread; the result comes back to mHandler with what =
        // 1.
        new Thread(runnable).start();
    }

    /**
     * 检查子线程
     */
    Runnable runnable = new Runnable() {
        public void run() {
            // 请求参数
            Map<String, String> params = new HashMap<String, String>();
            // Sends an empty parameter map, so the answer does not depend on this task.
            String json = HttpUtils.postRequest(HttpActions.selpickingid, params);
            // 发送给主线程的消息
            Message m = new Message();
            // 消息类型
            m.what = 1;
            // The raw response, possibly null, is handed over unparsed; parsing happens in
            // mHandler.
            m.obj = json;
            mHandler.sendMessage(m);
        }
    };

    /**
     * 提交子线程
     */
    Runnable submitRunnable = new Runnable() {
        public void run() {
            // 请求参数
            Map<String, String> params = new HashMap<String, String>();
            // Builds one comma-joined value, e.g. user "u1", task "T5", serial "88" gives
            // "u1,T5,88,1".
            params.put("params", ActivityUtil.userName + "," + taskNo + "," + ttTaskId + ",1");
            String json = HttpUtils.postRequest(HttpActions.selpickingsubmit, params);
            // 发送给主线程的消息
            Message m = new Message();
            // 消息类型
            m.what = 3;
            // what = 3 routes this response to the submit branch of mHandler.
            m.obj = json;
            mHandler.sendMessage(m);
        }
    };

    /**
     * 子线程回调方法
     */
    private Handler mHandler = new Handler() {
        // Runs on the thread that created the handler, so it may touch views; each branch reads
        // only the first object of the returned JSON array.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String jsonStr = "" + msg.obj;
                LogUtil.i("SortingDetailActivity::jsonStr:", "" + jsonStr);
                try {
                    JSONArray jarr = new JSONArray(jsonStr);
                    JSONObject jsonObject = jarr.getJSONObject(0);
                    // NetworkFlag判断服务器是否有错误
                    if (jsonObject.has("networkflag")) {
                        // A true networkflag means a server-side error: its note is shown and
                        // is_storageNo stays true, so a scan is still required.
                        boolean networkflag = jsonObject.getBoolean("networkflag");
                        if (networkflag) {
                            ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                            return;
                        }
                    }
                    boolean bl = jsonObject.getBoolean("status");
                    // A true status with value "1" keeps the scan input and removes the plain
                    // label; any other answer does the opposite.
                    if (bl && "1".equals(jsonObject.getString("value"))) {
                        is_storageNo = true;
                        LinearLayout l = (LinearLayout) findViewById(R.id.pad_linearlayout);
                        l.removeView(findViewById(R.id.p_textView61));
                    } else {
                        // Cleared together with removing p_editText61, so the confirm listener
                        // never looks up the removed input.
                        is_storageNo = false;
                        LinearLayout l = (LinearLayout) findViewById(R.id.pad_linearlayout);
                        l.removeView(findViewById(R.id.p_editText61));
                        ((TextView) findViewById(R.id.p_textView61)).setText("" + storageNo);
                    }
                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }
            } else if (msg.what == 3) {
                // A null response becomes the text "null", fails to parse, and ends in the error
                // toast.
                String jsonStr = "" + msg.obj;
                try {
                    JSONArray jarr = new JSONArray(jsonStr);
                    JSONObject jsonObject = jarr.getJSONObject(0);
                    // NetworkFlag判断服务器是否有错误
                    if (jsonObject.has("networkflag") && jsonObject.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                    } else {
                        boolean bl = jsonObject.getBoolean("status");
                        if (bl) {
                            // Only a successful status closes the screen; failures keep it open so
                            // the operator can retry.
                            ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                            ((Activity) mContext).finish();
                        } else {
                            ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                        }
                    }
                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }
                // Placed after the try/catch, so every submit outcome, including a parse failure,
                // releases the duplicate-click guard.
                is_click = false;
            }
        }
    };
}
