/*
 * Shows one external inspection record, received as JSON in the "data" extra, lets the user enter
 * qualified and unqualified quantities with a reject reason, and submits them to the server. Each
 * server call runs in a Runnable on a new thread and posts its result to initHandler. Result codes
 * are 100 for ex_wq, 101 for the reason list (ex_w) and 102 for the submit (ex). initHandler runs
 * on the main thread and updates the UI. onCreate fills the views and fields that the later steps
 * read. The is_click flag allows only one submit at a time.
 */
package com.calvetor.lingpao.view;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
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

public class ExtenalWActivity extends Activity {

    private LinearLayout uqty_layout;
    private Button confirm;
    private Button cancle;
    private Spinner selectR;
    private Spinner selectB;
    private String json;
    private EditText uhqty_text;
    private String TAG;
    /**
     * Parallel lists filled from the reason reply: index i in both refers to the same reason, and
     * spinner positions index them.
     */
    private List<String> selectBnos = new ArrayList<String>();
    private List<String> selectBnames = new ArrayList<String>();
    /**
     * Reason code sent with a submit; it stays null until the reason list has loaded.
     */
    private String selectBno;
    private String selectBname;
    private Context mContext;
    private String dno;
    private String sheetJitPartId;
    private String hqty; //合格
    private String uhqty; //不合格
    private boolean is_click = false; //是否点击了提交
    /**
     * Set by initShow; the confirm check parses it as an int, so it must hold a whole number
     * before confirm is tapped.
     */
    private String receiveQty_init; //应接收


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extenalw);
        ActivityUtil.activityList.add(this);
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        Bundle bundle = getIntent().getExtras();
        // Appending "" turns a missing extra into the text "null"; for json this makes the
        // JSONObject parse in initShow fail and show its toast, and for dno the text "null" goes
        // into the submit params.
        json = bundle.getString("data") + "";
        dno = bundle.getString("data1") + "";
        LogUtil.i(TAG, json);
        mContext = this;
        // Must run before initReason: the 101 reply fills selectB, which is looked up here.
        initCompont();
        // Starts the reason request; its result arrives later through initHandler as message 101.
        initReason();
        initShow();
        init();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 创建菜单
        super.onCreateOptionsMenu(menu);
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.show();
        MenuItem editItem = menu.add(0, 0, 0, "外检.未完成.详情");
        editItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    private void initCompont() {
        selectB = (Spinner) findViewById(R.id.de_52);
        confirm = (Button) findViewById(R.id.qcd_Button01);
        cancle = (Button) findViewById(R.id.qcd_Button02);
        uhqty_text = (EditText) findViewById(R.id.de_51);
        uqty_layout = (LinearLayout) findViewById(R.id.uqty_layout);
    }

    private void init() {
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read again on every tap, so the values checked are the ones on
                // screen right then.
                String shqty = ((EditText) findViewById(R.id.de_42)).getText().toString(); //合格数量
                String suhqty = ((EditText) findViewById(R.id.de_51)).getText().toString(); //不合格数量

                if (StringUtil.isNullOrBlank(shqty) || StringUtil.isNullOrBlank(suhqty)) {
                    ToastUtil.showToastShort(mContext, "合格数量和不合格数量必填!");
                    return;
                }

                hqty = shqty;
                uhqty = suhqty;

                shqty = shqty == null || "".equals(shqty) || "0".equals(shqty) ? "0" : shqty;
                suhqty = suhqty == null || "".equals(suhqty) || "0".equals(suhqty) ? "0" : suhqty;

                // Both fields must hold whole numbers; parseInt throws NumberFormatException for
                // text such as "1.5".
                int hh = Integer.parseInt(shqty);
                int uh = Integer.parseInt(suhqty);
                // A reason is only required when the unqualified count is non-zero.
                if (uh != 0) {
                    if (StringUtil.isNullOrBlank(selectBno)) {
                        ToastUtil.showToastShort(mContext, "不合格原因必填!");
                        return;
                    }
                }

                // One of the two counts must equal the expected receive quantity. With
                // receiveQty_init 10: hh=10, uh=0 passes; hh=0, uh=10 passes; hh=6, uh=4 is
                // rejected.
                if (Integer.parseInt(receiveQty_init) != hh && Integer.parseInt(receiveQty_init) != uh) {
                    ToastUtil.showToastShort(mContext, "要么全部合格，要么全部不合格!");
                    return;
                }


                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The sum may equal reqQty but not exceed it. With reqQty 10: 10+0 passes,
                    // 10+1=11 is rejected.
                    int reqQty = Integer.parseInt(jsonObject.getString("reqQty"));
                    if (reqQty < hh + uh) {
                        ToastUtil.showToastShort(mContext, "合格数量和不合格数量之和应该小于待检数量!");
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // is_click is set before this starts, so repeated taps start only one submit
                // until the reply arrives.
                if (is_click) {
                    return;
                }
                // Set on the main thread before the thread starts; only the 102 branch of
                // initHandler clears it.
                is_click = true;
                new Thread(submit).start();
            }
        });

        uhqty_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the reason area for any text except empty or exactly "0", so "00" still
                // shows it; INVISIBLE keeps the area's space in the layout.
                String value = s.toString();
                if (value != null && !"".equals(value) && !"0".equals(value)) {
                    uqty_layout.setVisibility(View.VISIBLE);
                } else {
                    uqty_layout.setVisibility(View.INVISIBLE);
                }
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mContext).finish();
            }
        });


    }

    private void initShow() {
        try {
            // Every getString below throws if its key is missing, and all setText calls come after
            // them. A missing key therefore leaves every view empty. Only the fields assigned
            // before that key keep their values.
            JSONObject jsonObject = new JSONObject(json);
            sheetJitPartId = jsonObject.getString("sheetJitPartId"); //检测单号
            sheetJitPartId = StringUtil.isNull(sheetJitPartId);

            String partNo = jsonObject.getString("partNo"); //物料号
            partNo = StringUtil.isNull(partNo);

            String partName = jsonObject.getString("partName"); //零件名称
            partName = StringUtil.isNull(partName);

            String supplNo = jsonObject.getString("supplNo"); //厂家代码
            supplNo = StringUtil.isNull(supplNo);

            String supplName = jsonObject.getString("supplName"); //厂家名称
            supplName = StringUtil.isNull(supplName);

            String canReceiveQty = jsonObject.getString("canReceiveQty"); //可接收
            canReceiveQty = StringUtil.isNull(canReceiveQty);

            String reqQty = jsonObject.getString("reqQty"); //待接收
            reqQty = StringUtil.isNull(reqQty);

            String receiveQty = jsonObject.getString("receiveQty"); //应接收
            // If "receiveQty" is missing the JSONException skips this line, receiveQty_init stays
            // null, and confirm's parseInt then throws.
            receiveQty_init = receiveQty = StringUtil.isNull(receiveQty);

            String note1 = jsonObject.getString("note1"); //送货单号
            note1 = StringUtil.isNull(note1);

            String note2 = jsonObject.getString("note2"); //备注
            note2 = StringUtil.isNull(note2);

            String checkQty = jsonObject.getString("checkQty"); //待检数量
            checkQty = StringUtil.isNull(checkQty);

            //1.检测单
            TextView de_11 = (TextView) findViewById(R.id.de_11);
            de_11.setText(sheetJitPartId);

            //2.物料号
            TextView de_12 = (TextView) findViewById(R.id.de_12);
            de_12.setText(partNo);

            //3.零件名称
            TextView de_13 = (TextView) findViewById(R.id.de_13);
            de_13.setText(partName);

            //4.待检数量
            TextView de_14 = (TextView) findViewById(R.id.de_14);
            de_14.setText(checkQty);

            // The qualified-quantity field is first filled with checkQty; the call at the end of
            // this method overwrites it.
            de_14 = (EditText) findViewById(R.id.de_42);
            de_14.setText(checkQty);

            //5.厂家代码
            TextView de_21 = (TextView) findViewById(R.id.de_21);
            de_21.setText(supplNo);

            //6.厂家名称
            TextView de_22 = (TextView) findViewById(R.id.de_22);
            de_22.setText(supplName);

            //7.可接收
            TextView de_23 = (TextView) findViewById(R.id.de_23);
            de_23.setText(canReceiveQty);

            //8.待接收
            TextView de_31 = (TextView) findViewById(R.id.de_31);
            de_31.setText(reqQty);

            //9.应接收
            TextView de_32 = (TextView) findViewById(R.id.de_32);
            de_32.setText(receiveQty);

            //10.送货单号
            TextView de_33 = (TextView) findViewById(R.id.de_33);
            de_33.setText(note1);

            //11.备注
            TextView de_41 = (TextView) findViewById(R.id.de_41);
            de_41.setText(note2);

            //12.合格数量
            de_14 = (EditText) findViewById(R.id.de_42);
            // This is the value the user finally sees in the qualified-quantity field:
            // canReceiveQty, not checkQty.
            de_14.setText(canReceiveQty);

        } catch (JSONException e) {
            ToastUtil.showToastShort(mContext, "android异常");
        }
    }

    /**
     * Posts to ex_wq and hands the reply to initHandler as message 100.
     */
    Runnable initState = new Runnable() {
        @Override
        public void run() {
            Map<String, String> params = new HashMap<String, String>();
            params.put("params", "");
            String result = HttpUtils.postRequest(HttpActions.ex_wq, params);
            // initHandler was created during construction on the main thread, so the reply is
            // handled there and may touch views.
            Message message = new Message();
            message.what = 100;
            message.obj = result;
            initHandler.sendMessage(message);
        }
    };
    //	 初始化不合格原因
    Runnable initReason = new Runnable() {
        @Override
        public void run() {
            Map<String, String> params = new HashMap<String, String>();
            params.put("params", "");
            String result = HttpUtils.postRequest(HttpActions.ex_w, params);
            Message message = new Message();
            message.what = 101;
            message.obj = result;
            initHandler.sendMessage(message);
        }
    };
    //	 不合格提交
    Runnable submit = new Runnable() {
        @Override
        public void run() {
            Map<String, String> params = new HashMap<String, String>();
            // Fields are joined by commas. With user "u1", dno "D1", sheet "S1", hqty "10", uhqty
            // "0" and reason "R1", the value is "u1,D1,S1,,1,4,10,0,R1". If the reasons never
            // loaded and uhqty is 0, selectBno is null and is sent as "null".
            params.put("params", ActivityUtil.userName + "," + dno + "," + sheetJitPartId + ",," + "1,4" + "," + hqty + "," + uhqty + "," + selectBno + "");
            String result = HttpUtils.postRequest(HttpActions.ex, params);
            Message message = new Message();
            message.what = 102;
            message.obj = result;
            initHandler.sendMessage(message);
        }
    };

    private void initReason() {
        new Thread(initReason).start();//初始化不合格原因
    }


    Handler initHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                String result = msg.obj + "";
                LogUtil.i(TAG, result);
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    // The first array element carries the reply's networkflag, status and note; a
                    // true networkflag reports a network failure.
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    if (jsonObject.has("networkflag") && jsonObject.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                        return;
                    } else if (!jsonObject.getBoolean("status")) {
                        ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                        return;
                    }
                    jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = (JSONObject) jsonArray.get(i);
                    }
                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }
            } else if (msg.what == 101) {
                String result = msg.obj + "";
                LogUtil.i(TAG, result);
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    if (jsonObject.has("networkflag") && jsonObject.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                        return;
                    } else if (!jsonObject.getBoolean("status")) {
                        ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                        return;
                    }
                    // The same reply is parsed again and every element is read, the first one
                    // included. Each element must have reasonNo and reasonName. If one lacks them,
                    // getString throws, the toast shows and the lists keep the entries added so
                    // far.
                    jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = (JSONObject) jsonArray.get(i);
                        selectBnos.add(obj.getString("reasonNo"));  //不合格原因
                        selectBnames.add(obj.getString("reasonName")); //不合格原因名称
                    }
                    // The adapter shows selectBnames in the same order as selectBnos, so a spinner
                    // position maps to the matching code.
                    ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, selectBnames);
                    adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    selectB.setAdapter(adapter2);

                    // Defaults to the first reason so a code is set even if the user never touches
                    // the spinner; an empty list makes get(0) throw IndexOutOfBoundsException,
                    // which is not caught here.
                    selectBno = selectBnos.get(0);
                    selectBname = selectBnames.get(0);
                    selectB.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { //选择监听
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // The position indexes both lists at once, keeping code and name in
                            // step.
                            selectBno = selectBnos.get(position);
                            selectBname = selectBnames.get(position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }
            } else if (msg.what == 102) {
                String result = msg.obj + "";
                LogUtil.i(TAG, result);
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    if (jsonObject.has("networkflag") && jsonObject.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                        // A network failure clears the guard so the user can tap confirm again.
                        is_click = false;
                        return;
                    } else if (jsonObject.getBoolean("status")) {
                        is_click = false;
                        ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                        ((Activity) mContext).finish();
                    } else {
                        ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                    }
                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }
                // Runs after every outcome, a JSON error included, so a new submit is allowed once
                // any reply has been handled.
                is_click = false;
            }
        }
    };

}
