/*
 * Shows one stock-detail record passed in as JSON under the "data" extra and lets the operator
 * submit an unfreeze quantity together with a freeze reason. onCreate wires the views, fills
 * read-only fields from the JSON, then starts a background request for the reason list. That reply
 * reaches mHandler as message 1, which fills the spinner and tracks the chosen reason. Confirm
 * checks the quantity against the frozen quantity and starts the submit runnable, whose reply
 * arrives as message 2 and closes the page on success; is_click blocks a second submit until that
 * reply is handled.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * 库存解冻明细页面类
 */
public class StockUnFreezeDetailActivity extends Activity {

    private String json;
    /**
     * Set in initShow and sent as the second submit parameter; stays null if the record JSON fails
     * before this key is read.
     */
    private String stockDetailId; //库存明细号
    private Context mContext;

    private Button confirm; // 确认按钮
    private Button cancle; // 取消按钮

    private EditText qty_edit; //数量修改框

    private String qty_init; //数量初始值
    /**
     * Upper bound for the confirm check; it is parsed as an int there, so a non-integer holdQty in
     * the record makes every confirm show the format toast.
     */
    private String hold_qty_init; //冻结数量初始值
    private String qty_submit; //要提交的数量

    //冻结原因下拉列表及原因编号、原因名称列表
    private Spinner state;
    /**
     * Parallel to reasonName: index i in both lists belongs to the same reason, and the spinner
     * position is used as that index. Both lists are appended to when message 1 is handled.
     */
    private List<String> reasonNo = new ArrayList<String>();
    private List<String> reasonName = new ArrayList<String>();
    private String reasonNoInit;
    private String reasonNameInit;
    /**
     * reasonNoSelected becomes the last submit parameter; until the reason reply arrives it is
     * null, and string concatenation writes it as the text null.
     */
    private String reasonNoSelected;
    private String reasonNameSelected;

    /**
     * Guards against repeated submits: true from the moment the submit thread starts until message
     * 2 is handled.
     */
    private Boolean is_click = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stockunfreezedetail);
        ActivityUtil.activityList.add(this);
        getActionBar().setDisplayHomeAsUpEnabled(false);
        Bundle bunde = this.getIntent().getExtras();//获取传值
        // Appending "" turns a missing extra into the text null, which then fails JSONObject
        // parsing in initShow and shows the parse toast.
        json = bunde.getString("data") + "";
        System.out.println("QualityChangeDetailActivity:json:" + json);
        mContext = this;
        // initCompont must come first because init's listeners and the reason reply use the views
        // it finds; initShow stores the quantities and stockDetailId that confirm and submit read.
        initCompont();
        init();
        initShow();
        initReason();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.show();
        // Adds a single item showing the page title in the action bar; returning true lets the
        // menu be displayed.
        MenuItem item = menu.add(0, 0, 0, "库存解冻明细");
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    private void initCompont() {
        qty_edit = (EditText) findViewById(R.id.sfd_TextView42);
        confirm = (Button) findViewById(R.id.sfd_Button01);
        cancle = (Button) findViewById(R.id.sfd_Button02);

        //state在这里初始化，postion具体选项在Handler中设置
        state = (Spinner) findViewById(R.id.sfd_state);

    }

    private void init() {
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_click) {
                    ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
                    return;
                }
                qty_submit = qty_edit.getText().toString();
                // Only blank input is rejected here. Non-numeric text, or text beyond int range,
                // makes Integer.parseInt throw NumberFormatException, which is caught below and
                // shown as a toast.
                if (StringUtil.isNullOrBlank(qty_submit)) {
                    ToastUtil.showToastShort(mContext, "请输入解冻数量");
                    return;
                }

                // qty_init is parsed only for the exception. If the page's own "qty" field is not
                // a plain integer, the click is refused here before any check runs. The parsed
                // value is never used.
                Integer qty_int;
                Integer hold_qty_int;
                try {
                    Integer.parseInt(qty_init);
                    // Integer.parseInt also throws NumberFormatException for a null argument, so a
                    // record that failed to load qty or holdQty ends in the format toast too.
                    qty_int = Integer.parseInt(qty_submit);
                    hold_qty_int = Integer.parseInt(hold_qty_init);
                } catch (NumberFormatException e) {
                    ToastUtil.showToastShort(mContext, "数量格式错误!");
                    return;
                }

                // Accepted range is 0 through the frozen quantity inclusive: with holdQty 10,
                // entries 0 and 10 pass, while 11 or -1 show this toast.
                if (qty_int < 0 || qty_int > hold_qty_int) {
                    ToastUtil.showToastShort(mContext, "解冻数量必须大于零,小于冻结数量!");
                    return;
                }


                // Set before the thread starts so a second tap while the request is pending only
                // shows the busy toast; message 2 handling clears it on every outcome it reaches.
                is_click = true;
                new Thread(submit).start();
            }
        });

        // Closes the page without sending anything.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mContext).finish();
            }
        });
    }

    private void initReason() {
        // Runs the reason request off the UI thread; the result comes back through mHandler as
        // message 1.
        new Thread(runnable).start();
    }

    /**
     * 初始化显示
     */
    private void initShow() {
        try {
            // getString throws JSONException on the first missing key, which skips every later
            // field, so the remaining TextViews keep their layout text and later stored values
            // stay null.
            JSONObject reasoning = new JSONObject(json);
            String inboundLoc = reasoning.getString("inboundLoc");//入库仓位编号--1
            String packageNo = reasoning.getString("packageNo");//包装号--2
            String partName = reasoning.getString("partName");//零件名称--3
            String partNo = reasoning.getString("partNo");//零件编号--10
            String qty = reasoning.getString("qty");//数量--11
            String hold_qty = reasoning.getString("holdQty"); //冻结数量
            this.qty_init = qty;
            this.hold_qty_init = hold_qty;
            String qualityStatus = reasoning.getString("qualityStatus");//质量状态--12

            //初始化页面的 冻结原因编号、冻结原因类型、冻结原因
            this.reasonNameInit = null;
            this.reasonNoInit = null;
            // The selected copies start as the initial values; the reason reply replaces them with
            // the first or matching list entry.
            this.reasonNoSelected = this.reasonNoInit;
            this.reasonNameSelected = this.reasonNameInit;

            String statusName = reasoning.getString("statusName");//状态名称--22
            stockDetailId = reasoning.getString("stockDetailId");//库存明细号--30
            String storageNo = reasoning.getString("storageNo");//仓位编号--31
            String supplName = reasoning.getString("supplName");//供应商名称--32
            String supplNo = reasoning.getString("supplNo");//供应商编号--40

            ((TextView) findViewById(R.id.sfd_TextView00)).setText(inboundLoc);
            ((TextView) findViewById(R.id.sfd_TextView01)).setText(packageNo);
            ((TextView) findViewById(R.id.sfd_TextView02)).setText(partName);
            ((TextView) findViewById(R.id.sfd_TextView10)).setText(partNo);
            ((TextView) findViewById(R.id.sfd_TextView11)).setText(qty);
            ((TextView) findViewById(R.id.sfd_TextView12)).setText(qualityStatus);

            ((TextView) findViewById(R.id.sfd_TextView20)).setText(reasonNameInit);
            ((TextView) findViewById(R.id.sfd_TextView21)).setText(reasonNoInit);

            ((TextView) findViewById(R.id.sfd_TextView22)).setText(statusName);
            ((TextView) findViewById(R.id.sfd_TextView30)).setText(stockDetailId);
            ((TextView) findViewById(R.id.sfd_TextView31)).setText(storageNo);
            ((TextView) findViewById(R.id.sfd_TextView32)).setText(supplName);
            ((TextView) findViewById(R.id.sfd_TextView40)).setText(supplNo);
        } catch (JSONException e) {
            ToastUtil.showToastShort(mContext, "android解析JSON异常!");
        }
    }


    Runnable runnable = new Runnable() {// 获取请求

        public void run() {

            // The reason request is sent with no parameters.
            HashMap<String, String> map = new HashMap<String, String>();

            // 请求连接
            String jsonStr = HttpUtils.postRequest(HttpActions.selStockFreezeReasonT, map);

            //将得到的jsonStr传入Handler的Msg中
            Message msg = new Message();
            msg.what = 1;
            msg.obj = jsonStr;
            mHandler.sendMessage(msg);

        }
    };
    Runnable submit = new Runnable() {
        @Override
        public void run() {
            // 参数顺序：操作员, 库存明细号, "1", "1", 解冻数量, 原因编号
            Map<String, String> map = new HashMap<String, String>();
            // Joined with commas in a fixed order: user "u", detail "S1", quantity "5" and reason
            // "R2" give "u,S1,1,1,5,R2". The quantity has already parsed as an int, so it holds no
            // comma.
            map.put("params",
                    ActivityUtil.userName + ","
                            + stockDetailId + ","
                            + "1" + ","
                            + "1" + ","
                            + qty_submit + ","
                            + reasonNoSelected);
            // 请求连接
            String jsonStr = HttpUtils.postRequest(HttpActions.commitStockFreezeReason, map);

            //将得到的jsonStr传入Handler的Msg中
            Message msg = new Message();
            // Code 2 tells mHandler this is the submit reply rather than the reason list.
            msg.what = 2;
            msg.obj = jsonStr;
            mHandler.sendMessage(msg);
        }
    };
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {// 此方法在ui线程运行

            super.handleMessage(msg);
            if (msg.what == 1) {
                // A null reply becomes the text null, which JSONArray cannot parse, so it ends in
                // the parse toast below.
                String jsonStr = msg.obj + "";// 服务端返回结果
                LogUtil.i("StockActivity::jsonStr:", jsonStr + "");
                try {
                    JSONArray json = new JSONArray(jsonStr);
                    // The first element carries the networkflag and status flags; an empty array
                    // makes getJSONObject(0) throw JSONException, so no spinner adapter is set.
                    JSONObject resultJson = json.getJSONObject(0);

                    if (resultJson.has("networkflag")
                            && resultJson.getBoolean("networkflag")){// 服务端返回网络异常标志
                        ToastUtil.showToastShort(mContext, resultJson.getString("note"));
                        return;
                    }
                    if (!resultJson.getBoolean("status")){// 服务端返回错误标志
                        ToastUtil.showToastShort(mContext, resultJson.getString("note"));
                        return;
                    }

                    //初始化原因数据--给reasonNo、reasonName列表赋值
                    for (int i = 0; i < json.length(); i++){
                        JSONObject reasonJson = json.getJSONObject(i);
                        reasonNo.add(reasonJson.getString("reasonNo"));
                        reasonName.add(reasonJson.getString("reasonName"));
                    }

                    // 为下拉列表定义一个适配器，数据为原因名称列表
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext,
                            android.R.layout.simple_spinner_item, reasonName);
                    // 为适配器设置下拉列表下拉时的菜单样式。
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // 将适配器添加到下拉列表上
                    state.setAdapter(adapter);
                    //索引初始化

                    reasonNoSelected = reasonNo.get(0);
                    reasonNameSelected = reasonName.get(0);

                    int count = adapter.getCount();
                    //保持原冻结原因显示,默认选中
                    if (reasonNameInit != null){

                        // Matches by display name and the first match wins, so duplicate names
                        // resolve to the lowest index.
                        for (int i = 0; i < count; i++){

                            if (reasonNameInit.equals(adapter.getItem(i).toString())){
                                //先设置原始位置
                                state.setSelection(i, true);
                                //对应传值也设置
                                reasonNoSelected=reasonNo.get(i);
                                reasonNameSelected=reasonName.get(i);

                                break;
                            }
                        }
                    }

                    // 添加事件Spinner事件监听
                    state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view,
                                                   int position, long id) {
                            // The spinner position indexes both parallel lists, keeping number and
                            // name in step.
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

            } else if (msg.what == 2){
                // Same flag checks as the reason reply; every exit resets is_click so the user can
                // retry.
                String jsonStr_operate = msg.obj + "";// 服务端返回结果
                LogUtil.i("StockActivity::jsonStr:", jsonStr_operate + "");
                try {
                    JSONArray json = new JSONArray(jsonStr_operate);
                    JSONObject resultJson = json.getJSONObject(0);

                    if (resultJson.has("networkflag")
                            && resultJson.getBoolean("networkflag")){// 服务端返回网络异常标志
                        ToastUtil.showToastShort(mContext, resultJson.getString("note"));
                        // Clearing the flag here lets the user tap confirm again after a network
                        // failure.
                        is_click = false;
                        return;
                    }
                    if (!resultJson.getBoolean("status")){// 服务端返回错误标志
                        ToastUtil.showToastShort(mContext, resultJson.getString("note"));
                        is_click = false;
                        return;
                    }

                    // The server note is shown before the page finishes, so the toast stays
                    // visible on the previous page.
                    ToastUtil.showToastShort(mContext, resultJson.getString("note"));
                    //成功后跳回上一个页面
                    ((Activity) mContext).finish();
                    is_click = false;
                    return;

                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                    is_click = false;
                    return;
                }

            }
        }

    };


}
