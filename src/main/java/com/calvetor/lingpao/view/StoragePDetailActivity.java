/*
 * Shows one production-inbound record passed as JSON in the "data" extra and lets the user change
 * its quantity and pick a storage location. When the "data1" extra is blank, the user also types
 * the value sent as qi_ju_num; the result is then posted with type code 1. onCreate fills the
 * views from the JSON and starts a worker thread that requests the location list for the record's
 * partId. The confirm button validates the input and starts a second worker thread that posts the
 * submission. Both threads forward the raw reply to mHandler as a Message (what 1 for the list,
 * what 2 for the submit), and the handler parses it and updates the views. The listener, both
 * threads and the handler share no_select, qty_after, qi_ju_num and is_click.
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
 * 功能：生产入库的交互界面
 */
public class StoragePDetailActivity extends Activity {
    private String json;
    private String stockDetailId;
    private String qty_init;
    private String partNo_init;
    private String partId_init;
    private String note3_init;
    private String reasonNoInit;
    private String reasonNameInit;
    private String qty_submit;
    private String reasonNoSelected;
    private String reasonNameSelected;
    private String qty_after;
    private String cyProductId_init;

    private EditText qty_edit;
    private Button confirm;
    private Button cancle;

    private Context mContext;
    private String TAG = StoragePDetailActivity.class.getSimpleName();
    /**
     * Raised just before the submit thread starts, and lowered again in every branch of the what 2
     * handler, so repeated taps are refused until the reply is processed.
     */
    private Boolean is_click = false;//防止用户多次点击确定按钮
    /**
     * Value of the "data1" extra, or the typed value when the input field is shown. It is sent as
     * the third field of the submit string. A missing extra becomes the text "null".
     */
    private String qi_ju_num;


    private Spinner state;
    /**
     * Both lists are filled in parallel from the same reply index, so spinner position i maps to
     * storageNo Nos[i] and storageId Ids[i]. They are appended to, never cleared.
     */
    private List<String> Ids = new ArrayList<String>();
    private List<String> Nos = new ArrayList<String>();
    private String id_select;
    /**
     * Holds note3 from initShow until the location list arrives, then the preselected or first
     * entry, then whatever the user picks. This is the location that is submitted.
     */
    private String no_select;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storagepdetail);
        ActivityUtil.activityList.add(this);

        getActionBar().setDisplayHomeAsUpEnabled(false);
        Bundle b = StoragePDetailActivity.this.getIntent().getExtras();//传递过来的参数

        // A missing extra turns into the text "null" through the + "", which initShow then cannot
        // parse as an object.
        json = b.getString("data") + "";
        qi_ju_num = b.getString("data1") + "";
        LogUtil.i(TAG, json);

        mContext = this;


        // initShow must run before initReason, because the location request sends partNo_init and
        // the handler matches against note3_init. initCompont must run before init, which sets
        // listeners on the buttons it finds.
        initQShow();
        initCompont();//初始化组件
        init();//初始化监听器
        initShow();//初始化页面显示参数
        initReason();//初始化下拉框数据
    }

    /**
     * 如果起居号不为空，则现实出来，且不可编辑。
     * 如果起居号为空，则显示出来，且是输入框。
     */
    private void initQShow() {
        TextView tv = (TextView) (StoragePDetailActivity.this.findViewById(R.id.xc_52_view));
        EditText et = (EditText) (StoragePDetailActivity.this.findViewById(R.id.xc_52_edit));
        // The edit field is shown only when no number arrived with the intent; the confirm
        // listener relies on this visibility to decide whether to read it.
        if (StringUtil.isNullOrBlank(qi_ju_num)) {
            tv.setVisibility(View.GONE);
            et.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.VISIBLE);
            et.setVisibility(View.GONE);
        }

        tv.setText(qi_ju_num + "");

    }

    /**
     * 功能：初始化menu控件
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        ActionBar acb = getActionBar();
        acb.setDisplayHomeAsUpEnabled(false);
        acb.show();
        MenuItem mi = menu.add(0, 0, 0, "冲压成品入库.生产入库.明细");//添加menu
        mi.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    /**
     * 功能：初始化组件
     */
    private void initCompont() {
        confirm = (Button) findViewById(R.id.qcd_Button01);
        cancle = (Button) findViewById(R.id.qcd_Button02);
        state = (Spinner) findViewById(R.id.xc_13);//下拉框
    }

    /**
     * 功能：初始化监听器
     */
    private void init() {
        //确定
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refuses a tap while the previous submission still awaits its reply.
                if (is_click) {
                    //防止误操作
                    ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
                    return;
                }
                //1.按钮设置为true，2.启动线程submit向后台提交订单操作
                EditText et = (EditText) (StoragePDetailActivity.this.findViewById(R.id.xc_41));
                qty_after = et.getText().toString();
                if (StringUtil.isNullOrBlank(qty_after)) {
                    ToastUtil.showToastShort(mContext, "请输入数量!");
                    return;
                }
                int qty_after_num;
                int qty_init_num;
                // Lands here for a non-numeric entry, or when qty_init is still null after a
                // failed initShow, since Integer.parseInt throws NumberFormatException for null as
                // well.
                try {
                    qty_after_num = Integer.parseInt(qty_after);//修改后的数量
                    qty_init_num = Integer.parseInt(qty_init);//初始数量默认不能改变
                } catch (NumberFormatException ex) {
                    ToastUtil.showToastShort(mContext, "数量必须大于零,小于等于原数量.");
                    return;
                }
                // The range is 0 to the original quantity inclusive. For qty_init "4", the entries
                // "0" to "4" are accepted and "5" or "-2" are refused.
                if (qty_after_num < 0 || qty_after_num > qty_init_num) {
                    ToastUtil.showToastShort(mContext, "数量必须大于零,小于等于原数量.");
                    return;
                }
                // Runs after the quantity checks, so a refused quantity leaves qi_ju_num
                // untouched. Because the field stays visible after a failed reply, the next tap
                // reads the typed text again.
                EditText qe = (EditText) (StoragePDetailActivity.this.findViewById(R.id.xc_52_edit));
                if (qe.getVisibility() == View.VISIBLE) {
                    qi_ju_num = qe.getText().toString();
                }
                // Raised on the main thread before the worker starts, so an immediate second tap
                // already sees it.
                is_click = true;
                new Thread(submit).start();

            }
        });
        //取消
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //1.原路常返回,不发送任何消息
                ((Activity) mContext).finish();
            }
        });

    }

    /**
     * 功能：提交入库数据
     */
    Runnable submit = new Runnable() {
        @Override
        public void run() {
            // Executes on the worker thread started by confirm, and reads no_select, qi_ju_num,
            // qty_after and cyProductId_init as they stand then.
            Map<String, String> params = new HashMap<String, String>();
            // The fields are: type code 1, the chosen location no_select, qi_ju_num, the entered
            // quantity, and cyProductId_init. For user u1, N3, Q5, 4, 90, the value sent is "u1,1,N3,Q5,4,90".
            String con ="1"+","+no_select+","+qi_ju_num+","+qty_after+","+cyProductId_init;
            params.put("params", ActivityUtil.userName + "," + con);
            // Whatever postRequest returns goes to the what 2 handler branch, which parses it and
            // releases is_click.
            String str = HttpUtils.postRequest(HttpActions.st_bound_submit, params);
            Message message = new Message();
            message.what = 2;
            message.obj = str;
            mHandler.sendMessage(message);
        }
    };

    /**
     * 功能：获取下拉框的库位列表
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Unlike the submit, this request sends only the record's partId (held in partNo_init)
            // as "params".
            Map<String, String> params = new HashMap<String, String>();
            params.put("params", partNo_init);
            String str = HttpUtils.postRequest(HttpActions.st_bound, params);
            Message message = new Message();
            message.what = 1;
            message.obj = str;
            mHandler.sendMessage(message);
        }
    };


    /**
     * 功能：页面加载完毕后，立刻加载指定值
     */
    @SuppressWarnings("deprecation")
    private void initReason() {
        // Started once per onCreate, after initShow has set partNo_init.
        new Thread(runnable).start();
    }

    /**
     * 功能：显示订单数据
     */
    private void initShow() {
        //解析json数据
        try {
            // Any key missing from the record makes getString throw, skipping all the setText
            // calls and field assignments below, so qty_init, note3_init and cyProductId_init stay
            // null.
            JSONObject jo = new JSONObject(json);
            String TextView11 = jo.getString("note1");
            String TextView12 = jo.getString("note2");
            String TextView13 = jo.getString("note3");
            String TextView21 = jo.getString("partNo");
            String TextView22 = jo.getString("partName");
            String TextView23 = jo.getString("offlineUsername");
            String TextView31 = jo.getString("orderNo");
            String TextView32 = jo.getString("statusName");
            String TextView41 = jo.getString("statusNo");
            String TextView42 = jo.getString("qty");
            String TextView51 = jo.getString("eName");
            String TextView52 = jo.getString("cyProductId");
            String TextView53 = jo.getString("partId");

            ((TextView) (findViewById(R.id.xc_11)))
                    .setText(TextView11);
            ((TextView) (findViewById(R.id.xc_12)))
                    .setText(TextView12);
            ((TextView) (findViewById(R.id.xc_21)))
                    .setText(TextView21);
            ((TextView) (findViewById(R.id.xc_22)))
                    .setText(TextView22);
            ((TextView) (findViewById(R.id.xc_23)))
                    .setText(TextView23);
            ((TextView) (findViewById(R.id.xc_31)))
                    .setText(TextView31);
            ((TextView) (findViewById(R.id.xc_32)))
                    .setText(TextView32);
            ((EditText) (findViewById(R.id.xc_41)))
                    .setText(TextView42);
            ((TextView) (findViewById(R.id.xc_42)))
                    .setText(TextView51);
            ((TextView) (findViewById(R.id.xc_51)))
                    .setText(TextView53);

            // note3 is not shown on any view. It is the value the location handler looks for when
            // preselecting the spinner, and it is what gets submitted if the list never loads.
            note3_init = TextView13;//初始notes
            no_select = note3_init;//未选库位时提交原库位
            partNo_init = TextView53;//初始partId
            qty_init = TextView42;//初始数量
            cyProductId_init = TextView52;

        } catch (JSONException ex) {
            ToastUtil.showToastShort(mContext, "android解析JSON异常!");
        }
    }


    //请求返回的处理方法
    private Handler mHandler = new Handler() {
        // Built by the no-argument constructor while the activity is constructed on the main
        // thread, so these branches run there and may update the spinner and finish the activity.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //定义为1，库位列表返回
            if (msg.what == 1) {
                String jsonstr = msg.obj + "";
                LogUtil.i("StockActivity::jsonStr:", jsonstr + "");
                try {
                    /*
                     * Json的解析类对象
                     */
                    JSONArray array = new JSONArray(jsonstr);
                    // The first element carries networkflag and status for the whole reply. An
                    // empty or non-array reply throws JSONException and falls to the toast below.
                    JSONObject model = array.getJSONObject(0);
                    if (model.has("networkflag") && model.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext,
                                model.getString("note"));
                        return;
                    }
                    // A missing status key also throws here, since getBoolean requires it.
                    if (!model.getBoolean("status")) {
                        ToastUtil.showToastShort(mContext,
                                model.getString("note"));
                        return;
                    }
                    //2.筛选返回的id和no
                    for (int i = 0; i < array.length(); i++) {
                        model = array.getJSONObject(i);
                        Ids.add(model.getString("storageId"));
                        Nos.add(model.getString("storageNo"));
                    }
                    //3.到此处的话，就可以开始编写下拉框了.id号和no是对应关系.
                    ArrayAdapter<String> arr = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, Nos);
                    arr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    state.setAdapter(arr);
                    id_select = Ids.get(0);
                    no_select = Nos.get(0);
                    //4.默认下拉框的选择位置.select position
                    int count = arr.getCount();
                    // Looks for note3_init among the entries. With Nos ["N1", "N3", "N7"] and
                    // note3_init "N3", position 1 is selected and no_select becomes "N3". Without
                    // a match, index 0 stays chosen.
                    for (int j = 0; j < count; j++) {
                        String xx = arr.getItem(j).toString();
                        if (note3_init.equals(xx)) {
                            state.setSelection(j, true);
                            id_select = Ids.get(j);
                            no_select = Nos.get(j);
                            break;
                        }
                    }
                    //5.添加onitemselectedlistener监听器
                    state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            id_select = Ids.get(i);
                            no_select = Nos.get(i);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }
                    });
                } catch (JSONException ex) {
                    ToastUtil.showToastShort(mContext,
                            "android解析JSON异常!");
                }
            }

            //定义为2,提交动作返回的信息
            else if (msg.what == 2) {
                // Each path below, success or failure, clears is_click. Only a reply whose status
                // is true closes the activity.
                String jsonstr = msg.obj + "";
                LogUtil.i("StockActivity::jsonStr:", jsonstr + "");
                try {
                    JSONArray array = new JSONArray(jsonstr);
                    JSONObject model = array.getJSONObject(0);
                    if (model.has("networkflag") && model.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext, model.getString("note"));
                        is_click = false;
                        return;
                    }
                    if (!model.getBoolean("status")) {
                        ToastUtil.showToastShort(mContext, model.getString("note"));
                        is_click = false;
                        return;
                    }
                    //正确返回，则输出note
                    ToastUtil.showToastShort(mContext, model.getString("note"));
                    ((Activity) mContext).finish();
                    is_click = false;
                } catch (JSONException ex) {
                    // A reply that cannot be parsed also releases the button, so the user can
                    // retry.
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                    is_click = false;
                }
            }

        }
    };
}
