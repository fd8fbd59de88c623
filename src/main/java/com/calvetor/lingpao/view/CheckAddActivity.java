/*
 * Lets the user add a stocktaking line. Box number, part number, location number and counted
 * quantity are each checked, and once all four pass they are posted together with the sheet id
 * from the intent. Focus changes and the confirm button call checkX, checkP, checkK and checkS.
 * The first three start a background thread that posts one field to the server, and the reply
 * comes back as a Message to initHandler on the UI thread, which fills the name labels, stores the
 * returned ids in partId and locationId and sets the check flags. subminC submits only when every
 * flag is already true, and is_click blocks a second submit until the reply with what 102 arrives.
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
import android.view.View.OnFocusChangeListener;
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
 * 盘点新增 activity
 */
public class CheckAddActivity extends Activity implements OnFocusChangeListener {

    private final String TAG = CheckAddActivity.class.getSimpleName();
    private Button confirm, cancle;
    private String json;
    private Context mContext;
    /**
     * Parsed from the data2 extra in onCreate; a parse failure is only printed, leaving this null.
     */
    private JSONArray jsonArray;
    /**
     * Sheet id from the data1 extra, sent as the second value of the submit params.
     */
    private String ttSheetPdId = "";
    /**
     * Text from the data3 extra, shown in rr_11 by initShow.
     */
    private String rno_text = "";

    /**
     * rr12 holds the box number, rr21 the part number, rr31 the location number and rr42 the
     * counted quantity, as read by checkX, checkP, checkK and checkS.
     */
    private EditText rr21, rr31, rr42;
    private EditText rr12;
    /**
     * Last text read from each field by its check; the Runnables and submit send these stored
     * values, not the live field text.
     */
    private String boxNo, partNo, locationNo, countedQty;
    /**
     * True from the moment a submit thread starts until initHandler handles its what 102 reply;
     * while it is set, subminC refuses to submit again.
     */
    private boolean is_click = false;
    /**
     * Each flag becomes true only once its check succeeds; check_x is set back to false when the
     * box field is blank, check_s when the quantity is missing or invalid, check_p on a box reply
     * without a part, and check_p and check_k when the server refuses the part or location, so
     * otherwise an earlier success still counts after the field is edited.
     */
    private boolean check_x = false, check_p = false, check_k = false, check_s = false;
    private String partId, locationId; // partId 是返回的零件id  locationId 是返回的库位id
    /**
     * Shows the part number a box reply brought back, and takes the place of rr21 once a box reply
     * carries a part.
     */
    private TextView rr_211;
    private int check_p_type=-1;  //-1 箱号未校验  0 箱号校验未带出零件  1 箱号校验已带出零件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkadd);
        ActivityUtil.activityList.add(this);
        // 设置窗口
        this.getActionBar().setDisplayHomeAsUpEnabled(false);

        // Each extra has "" appended, so a missing key gives the text "null" rather than a null
        // reference.
        Bundle bundle = this.getIntent().getExtras();
        ttSheetPdId = bundle.getString("data1") + "";
        String data = bundle.getString("data2") + "";
        rno_text = bundle.getString("data3") + "";
        try {
            jsonArray = new JSONArray(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i(TAG + ":json数据", json);
        mContext = this;
        // initCompont runs before init because init attaches listeners to the views it finds.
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

        // Shows the screen title as an action-bar item when there is room.
        menu.add(0, 0, 0, "盘点新增").setShowAsAction(
                MenuItem.SHOW_AS_ACTION_IF_ROOM);

        return true;
    }

    private void initCompont() {
        confirm = (Button) this.findViewById(R.id.qcd_Button01);
        cancle = (Button) this.findViewById(R.id.qcd_Button02);
        rr12 = (EditText) this.findViewById(R.id.rr_12);
        rr21 = (EditText) this.findViewById(R.id.rr_21);
        rr_211 = (TextView) this.findViewById(R.id.rr_211);
        rr31 = (EditText) this.findViewById(R.id.rr_31);
        rr42 = (EditText) this.findViewById(R.id.rr_42);
    }

    private void init() {

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subminC();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is this activity, so the cast holds and cancel closes the screen
                // without submitting anything.
                Activity a = (Activity) mContext;
                a.finish();
            }
        });

        // All four fields share onFocusChange, which runs the matching check.
        rr12.setOnFocusChangeListener(this);
        rr21.setOnFocusChangeListener(this);
        rr31.setOnFocusChangeListener(this);
        rr42.setOnFocusChangeListener(this);
    }

    /*
     * 检查箱号
     */
    private void checkX() throws JSONException {
        boxNo = rr12.getText().toString();
        if (StringUtil.isNullOrBlank(boxNo)) {
            check_x = false;
            ToastUtil.showToastShort(mContext, "请输入箱号!");
            return;
        }
        // The reply arrives later as what 109, so check_x is not yet updated when this method
        // returns.
        new Thread(runX).start();
    }

    /*
     * 检查零件号
     */
    private void checkP() {
        partNo = rr21.getText().toString();
        // Unlike checkX, blank text here leaves check_p as it was.
        if (StringUtil.isNullOrBlank(partNo)) {
            ToastUtil.showToastShort(mContext, "请输入零件号!");
            return;
        }
        // The reply is handled as what 110, which sets partId and check_p.
        new Thread(runP).start();
    }

    /*
     * 检查库位号
     */
    private void checkK() {
        locationNo = rr31.getText().toString();
        if (StringUtil.isNullOrBlank(locationNo)) {
            ToastUtil.showToastShort(mContext, "请输入库位号!");
            return;
        }
        // The reply is handled as what 111, which sets locationId and check_k.
        new Thread(runK).start();
    }

    /*
     * 检查实盘数量
     */
    private void checkS() {
        countedQty = rr42.getText().toString();
        // Cleared first, so every early return below leaves the quantity marked invalid.
        check_s = false;
        if (StringUtil.isNullOrBlank(countedQty)) {
            ToastUtil.showToastShort(mContext, "实盘数量必填!");
            return;
        }
        // Text that is not a whole number, such as "1.5", is refused; only a value of 1 or more
        // sets check_s.
        int count;
        try {
            // Spaces are trimmed before parsing, so " 7 " counts as 7, while countedQty keeps the
            // spaces and is sent untrimmed.
            count = Integer.parseInt(countedQty.trim());
        } catch (NumberFormatException e) {
            ToastUtil.showToastShort(mContext, "实盘数量必须为整数!");
            return;
        }
        if (count <= 0) {
            ToastUtil.showToastShort(mContext, "实盘数量必须大于0!");
            return;
        }
        check_s = true;
    }

    private void initShow() {
        TextView rr_11 = (TextView) this.findViewById(R.id.rr_11);
        rr_11.setText(rno_text);
        TextView double_tv = (TextView) this.findViewById(R.id.rr_41);
        // rr_41 is set to 0 here and is not changed elsewhere in this class.
        double_tv.setText("0");
    }

    /* 箱号 */
    Runnable runX = new Runnable() {
        public void run() {
            Map<String, String> map = new HashMap<String, String>();
            // Only the box number is sent, without the user name that the part and location checks
            // include.
            map.put("params", boxNo);
            // postRequest runs on this background thread; the result reaches the UI thread through
            // initHandler instead of touching views here.
            String result = HttpUtils.postRequest(HttpActions.checkX, map);

            Message msg = new Message();
            msg.what = 109; // 验证箱号
            msg.obj = result;
            initHandler.sendMessage(msg);
        }
    };

    /* 零件号 */
    Runnable runP = new Runnable() {
        public void run() {
            Map<String, String> map = new HashMap<String, String>();
            // User name and part number are joined by a comma, e.g. user "u1" and part "P100" give
            // "u1,P100".
            map.put("params",
                    ActivityUtil.userName + "," + partNo);
            String result = HttpUtils.postRequest(HttpActions.checkP, map);

            Message msg = new Message();
            msg.what = 110; // 验证零件号
            msg.obj = result;
            initHandler.sendMessage(msg);
        }
    };

    /* 库位号 */
    Runnable runK = new Runnable() {
        public void run() {
            Map<String, String> map = new HashMap<String, String>();
            map.put("params",
                    ActivityUtil.userName + "," + locationNo);
            String result = HttpUtils.postRequest(HttpActions.checkK, map);

            Message msg = new Message();
            msg.what = 111; // 验证库位号
            msg.obj = result;
            initHandler.sendMessage(msg);
        }
    };

    /* 检查参数确定是否可以提交 */
    Runnable check = new Runnable() {
        public void run() {

            HashMap<String, String> map = new HashMap<String, String>();
            // Posts an empty parameter map; its reply, handled as what 101, calls subminC when
            // status is true.
            String result = HttpUtils.postRequest(HttpActions.checkCheck, map);

            Message msg = new Message();
            msg.what = 101; // 确认前检查验证
            msg.obj = result;
            initHandler.sendMessage(msg);
        }
    };

    /* 提交操作 */
    Runnable submit = new Runnable() {
        public void run() {
            // params登录者  ttSheetPdId盘点单号 rr21_str_r零件id  rr31_str_r库位id  rr12_str箱号 rr42_str实盘数量
            Map<String, String> map = new HashMap<String, String>();
            // partId and locationId are the ids returned by the checks, not the typed text;
            // they stay null until a check succeeds.
            map.put("params",
                    ActivityUtil.userName + ","
                            + ttSheetPdId + ","
                            + partId + "," + locationId + ","
                            + boxNo + "," + countedQty);
            // Values are joined with no escaping, so a comma inside a box number or quantity would
            // add a field. The reply comes back as what 102.
            String result = HttpUtils.postRequest(HttpActions.checkadd, map);

            Message msg = new Message();
            msg.what = 102; // 盘点新增确认
            msg.obj = result;
            initHandler.sendMessage(msg);
        }
    };

    /**
     * Created on the UI thread with the activity, so handleMessage runs there and may update
     * views. msg.what picks the reply: 102 submit, 101 pre-submit check, 109 box, 110 part, 111
     * location.
     */
    Handler initHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 102) {
                // Appending "" turns a null result into the text "null", which fails JSON array
                // parsing and ends in the parse-error toast.
                String result = (msg.obj + "");
                LogUtil.i(TAG + "submit:102", result);
                try {
                    JSONArray j_array = new JSONArray(result);
                    // Only the first object of the reply array is read; an empty array throws
                    // JSONException and also shows the parse-error toast.
                    JSONObject j = j_array.getJSONObject(0);
                    // When networkflag is present and true, only the note is shown, status is not
                    // read and no flag changes.
                    if (j.has("networkflag") && j.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext,
                                j.getString("note"));
                    } else {
                        Boolean statis = j.getBoolean("status");
                        // On success the screen closes; on refusal the fields stay filled so the
                        // user can correct them.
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
                // Reset after every 102 reply, parse errors included, so a refused submit can be
                // retried.
                is_click = false; // 此处保证可以触发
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
                        if (statis) {    // 可以确认
                            // A true status re-enters subminC, which runs every check again before
                            // submitting.
                            subminC();
                        } else {
                            ToastUtil.showToastShort(mContext, j.getString("note"));
                        }
                    }
                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }
            } else if (msg.what == 109) {
                String result = (msg.obj + "");
                LogUtil.i(TAG + "箱号", result);
                try {
                    JSONArray j_array = new JSONArray(result);
                    JSONObject j = j_array.getJSONObject(0);
                    if (j.has("networkflag") && j.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext,
                                j.getString("note"));
                    } else {
                        Boolean statis = j.getBoolean("status");
                        // Set for any reply that reaches this branch, so a false status still
                        // counts as a valid box; status only decides whether the part comes from
                        // the reply.
                        check_x = true;
                        if (statis) {
                            // Overwritten by the reply's "partId" a few lines below, so that is the
                            // id submitted.
                            partId = j.getString("tmPartId");
                            final TextView rr_22 = (TextView) findViewById(R.id.rr_22);
                            rr_22.setText(j.getString("partName"));
                            rr_211.setText(j.getString("partNo"));
                            partId = j.getString("partId");
                            // Hides the typed part field and shows the returned part number in its
                            // place.
                            rr21.setVisibility(View.GONE);
                            rr_211.setVisibility(View.VISIBLE);
                            check_p = true;
                            check_p_type = 1;   // 箱号已带出零件
                        } else {
                            check_p_type = 0;   // 箱号未带出零件，需手输零件号
                            check_p = false;
                            // rr21 is shown again so the part can be typed; check_p now needs a
                            // passing what 110 reply.
                            rr21.setVisibility(View.VISIBLE);
                            rr_211.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }
            } else if (msg.what == 110) {
                String result = (msg.obj + "");
                LogUtil.i(TAG + "零件号", result);
                try {
                    JSONArray j_array = new JSONArray(result);
                    JSONObject j = j_array.getJSONObject(0);
                    if (j.has("networkflag") && j.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext,
                                j.getString("note"));
                    } else {
                        Boolean statis = j.getBoolean("status");
                        if (statis) {
                            final TextView rr_22 = (TextView) findViewById(R.id.rr_22);
                            rr_22.setText(j.getString("nameC"));
                            // tm_part_id 零件id
                            partId = j.getString("tmPartId");
                            // This returned id, not the typed part number, is what submit sends.
                            check_p = true;
                        } else {
                            check_p = false;
                            ToastUtil.showToastShort(mContext, j.getString("note"));
                        }
                    }
                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }
            } else if (msg.what == 111) {
                String result = (msg.obj + "");
                LogUtil.i(TAG + "库位号", result);
                try {
                    JSONArray j_array = new JSONArray(result);
                    JSONObject j = j_array.getJSONObject(0);
                    if (j.has("networkflag") && j.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext,
                                j.getString("note"));
                    } else {
                        Boolean statis = j.getBoolean("status");
                        if (statis) {
                            final TextView rr_32 = (TextView) findViewById(R.id.rr_32);
                            rr_32.setText(j.getString("nameC"));
                            // tm_part_id 库位id
                            locationId = j.getString("tmPartId");
                            // locationId takes the reply's tmPartId, the same key the part reply
                            // uses, and submit sends it as the fourth value.
                            check_k = true;
                        } else {
                            check_k = false;
                            ToastUtil.showToastShort(mContext, j.getString("note"));
                        }
                    }
                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }
            }
        }
    };

    /**
     * Runs all four checks, then submits only if every flag is true. The three server checks
     * report back asynchronously, so the flags tested here hold the results of replies that
     * arrived before this call, not of the requests just started.
     */
    private void subminC() {

        // 检查箱号
        try {
            checkX();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 检查零件号
        if (check_p_type != 1) {
            checkP();
        }
        // 检查库位号
        checkK();
        // 检查实盘数量
        checkS();
        if (check_x && check_p && check_k && check_s) {
            // is_click stays true until the what 102 reply, so a second press meanwhile only shows
            // a toast.
            if (is_click) {
                ToastUtil.showToastShort(mContext, "操作频繁,请稍后重试!");
                return;
            }
            is_click = true;
            new Thread(submit).start();
        } else {
            ToastUtil.showToastShort(mContext, "请先输入箱号,零件号,库位号,实盘数量");
        }
    }

    /**
     * Each flag skips the first focus event of its field; is_first_x starts false, so the box
     * field runs checkX even on its first event.
     */
    private boolean is_first_x = false;
    private boolean is_first_p = true;
    private boolean is_first_k = true;
    private boolean is_first_s = true;

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // hasFocus is not tested, so after the skipped first event a check runs both when a field
        // gains and when it loses focus. For example, tapping into the part field is skipped, and
        // leaving it runs checkP.
        switch (view.getId()) {
            case R.id.rr_12:// 箱号
                if (is_first_x) {
                    is_first_x = false;
                } else {
                    try {
                        checkX();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.rr_21:// 零件号
                if (is_first_p) {
                    is_first_p = false;
                } else {
                    checkP();
                }
                break;
            case R.id.rr_31:// 库位号
                if (is_first_k) {
                    is_first_k = false;
                } else {
                    checkK();
                }
                break;
            case R.id.rr_42:// 实盘数量
                if (is_first_s) {
                    is_first_s = false;
                } else {
                    this.checkS();
                }
                break;
        }
    }

}
