/*
 * Shows one generated stocktaking task from the JSON passed in the data extra and lets the user
 * confirm it with a counted quantity. submitB validates the quantity typed in edit1, then a
 * background check posts the user name and edit2's text. When that reply's status is true, its
 * tmPartId replaces str2 and subminC starts the submit thread, which posts all task fields with
 * the counted quantity. Both replies return to initHandler on the UI thread as Messages, what 101
 * for the check and 102 for the submit, and is_click blocks a second submit until the 102 reply
 * arrives.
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 盘点盘点  明细  盘点单子生成的子任务  activity
 */
public class CheckDetailActivity extends Activity {

    private final String TAG = CheckDetailActivity.class.getSimpleName();
    private Button confirm, cancle;
    /**
     * Raw task JSON from the data extra; because "" is appended, a missing extra becomes the text
     * "null", and initShow then shows its error toast.
     */
    private String json = "";
    private Context mContext;
    /**
     * edit1 is rr_32, the counted quantity; edit2 is rr_42, prefilled with the location number.
     */
    private EditText edit1, edit2;
    /**
     * Texts read by submitB; str2 is later replaced by the tmPartId from the check reply before
     * submit sends it.
     */
    private String str1, str2;
    /**
     * Task values read by initShow and sent unchanged by submit; tmPartId holds the partNo value
     * and locId the locNo value.
     */
    private String ttSheetPdId, ttSheetPdPartId, tmPartId, locId, packageNo;
    /**
     * True while a submit request is outstanding; cleared by every what 102 reply.
     */
    private boolean is_click = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkdetail);
        ActivityUtil.activityList.add(this);
        // 设置窗口
        this.getActionBar().setDisplayHomeAsUpEnabled(false);

        Bundle bundle = this.getIntent().getExtras();
        json = bundle.getString("data") + "";
        LogUtil.i(TAG + ":json数据", json);
        mContext = this;
        // mContext is set before initShow because its error path shows a toast with it.
        initCompont();
        initShow();
        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        ActionBar bar = this.getActionBar();
        bar.setDisplayHomeAsUpEnabled(false);
        bar.show();

        menu.add(0, 0, 0, "盘点明细").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        return true;
    }

    private void initCompont() {
        confirm = (Button) this.findViewById(R.id.qcd_Button01);
        cancle = (Button) this.findViewById(R.id.qcd_Button02);
        edit1 = (EditText) this.findViewById(R.id.rr_32);
        edit2 = (EditText) this.findViewById(R.id.rr_42);
    }

    private void init() {

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitB();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity a = (Activity) mContext;
                a.finish();
            }
        });
    }

    private void initShow() {
        try {
            // All keys are read before any label is set, so one missing key throws, no label is
            // filled and the ids stay null. Below, reqQty fills both rr_31 and the editable rr_32,
            // and locNo fills both rr_41 and rr_42, so confirming without edits sends these
            // values.
            JSONObject JObject = new JSONObject(json);
            ttSheetPdId = JObject.getString("ttSheetPdId");      //  ttSheetPdId 盘点单据id
            ttSheetPdPartId = JObject.getString("ttSheetPdPartId");    // ttSheetPdPartId  盘点单子id
            tmPartId = JObject.getString("partNo");
            final String partName = JObject.getString("partName");
            packageNo = JObject.getString("packageNo");
            locId = JObject.getString("locNo");
            final String reqQty = JObject.getString("reqQty");
            final String ttSheetPdNo = JObject.getString("ttSheetPdNo");
            final String storageNo = JObject.getString("storageNo");

            ((TextView) this.findViewById(R.id.rr_11)).setText(tmPartId);
            ((TextView) this.findViewById(R.id.rr_12)).setText(partName);
            ((TextView) this.findViewById(R.id.rr_13)).setText(packageNo);

            ((TextView) this.findViewById(R.id.rr_21)).setText(ttSheetPdNo);
            ((TextView) this.findViewById(R.id.rr_22)).setText(storageNo);

            ((TextView) this.findViewById(R.id.rr_31)).setText(reqQty);
            ((EditText) this.findViewById(R.id.rr_32)).setText(reqQty);

            ((TextView) this.findViewById(R.id.rr_41)).setText(locId);
            ((EditText) this.findViewById(R.id.rr_42)).setText(locId);

        } catch (JSONException e) {
            ToastUtil.showToastShort(mContext, "android异常");
        }

    }

    private void submitB() {
        str1 = edit1.getText().toString();
        // str2 gets no blank check and is sent as typed to the pre-submit check.
        str2 = edit2.getText().toString();
        if (StringUtil.isNullOrBlank(str1)) {
            ToastUtil.showToastShort(mContext, "实盘数量必填!");
            return;
        }
        // Zero is allowed here, unlike on the add screen; text that is not a whole number is
        // rejected with a message.
        try {
            if (Integer.parseInt(str1.trim()) < 0) {
                ToastUtil.showToastShort(mContext, "实盘数量必须大于等于0!");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtil.showToastShort(mContext, "实盘数量必须为整数!");
            return;
        }
        // 确认前先校验
        new Thread(check).start();
    }

    private void subminC() {
        // Blocks a second submit while one is in flight; the 102 handler clears the flag.
        if (is_click) {
            ToastUtil.showToastShort(mContext, "操作繁忙,请稍后重试!");
            return;
        }
        is_click = true;
        new Thread(submit).start();
    }

    /* 确认前校验 */
    Runnable check = new Runnable() {
        public void run() {
            Map<String, String> map = new HashMap<String, String>();
            // The check receives only the user name and the rr_42 text, joined by a comma.
            map.put("params", ActivityUtil.userName + "," + str2);
            String result = HttpUtils.postRequest(HttpActions.checkCheck, map);

            Message msg = new Message();
            msg.what = 101;    // 盘点明细确认前检查验证
            msg.obj = result;
            initHandler.sendMessage(msg);
        }
    };

    /* 提交 */
    Runnable submit = new Runnable() {
        public void run() {
            //params登录者  ttSheetPdId 盘点单据ID  ttSheetPdPartId 盘点单子ID  tmPartId 零件号 locId库位号  str2校验返回的id   packageNo箱号  str1实盘数量
            Map<String, String> map = new HashMap<String, String>();
            // Eight comma-joined values in the order listed above; str2 here is the id from the
            // check reply, and a comma inside any value would add a field.
            map.put("params", ActivityUtil.userName + "," +
                    ttSheetPdId + "," + ttSheetPdPartId + "," + tmPartId + "," + locId + "," + str2 + "," + packageNo + "," + str1);
            String result = HttpUtils.postRequest(HttpActions.check, map);

            Message msg = new Message();
            msg.what = 102;    // 盘点明细确认
            msg.obj = result;
            initHandler.sendMessage(msg);
        }
    };

    /**
     * Created on the UI thread with the activity, so replies update views and close the screen
     * from there.
     */
    Handler initHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 102) {
                // A null result becomes the text "null", which fails parsing and shows the
                // parse-error toast.
                String result = (msg.obj + "");
                LogUtil.i(TAG + "submit:102", result);
                try {
                    JSONArray j_array = new JSONArray(result);
                    JSONObject j = j_array.getJSONObject(0);
                    if (j.has("networkflag") && j.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext,
                                j.getString("note"));
                    } else {
                        Boolean statis = j.getBoolean("status");
                        if (statis) {
                            is_click = false;
                            ToastUtil.showToastShort(mContext, j.getString("note"));
                            Activity a = (Activity) mContext;
                            a.finish();
                        } else {
                            ToastUtil.showToastShort(mContext, j.getString("note"));
                        }
                    }
                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }
                // Cleared after every submit reply, failures included, so confirm can be pressed
                // again.
                is_click = false;    // 此处保证可以触发
            } else if (msg.what == 101) {
                String result = (msg.obj + "");
                LogUtil.i(TAG + "submit before check:101", result);
                try {
                    JSONArray j_array = new JSONArray(result);
                    JSONObject j = j_array.getJSONObject(0);
                    if (j.has("networkflag") && j.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext,
                                j.getString("note"));
                    } else {
                        Boolean statis = j.getBoolean("status");
                        if (statis) {   // 可以确认
                            // The check's tmPartId overwrites the typed rr_42 text in str2 before
                            // subminC starts the submit thread, which reads str2.
                            str2 = j.getString("tmPartId");
                            subminC();
                        } else {
                            ToastUtil.showToastShort(mContext, j.getString("note"));
                        }
                    }
                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }
            }
        }
    };
}
