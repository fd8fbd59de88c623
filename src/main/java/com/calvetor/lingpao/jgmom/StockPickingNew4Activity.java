/*
 * Line-side receiving screen: the user picks a plant and a production line, queries a task list by
 * a typed or scanned number, marks rows, and confirms receipt of the marked tasks. Startup sends a
 * GET for the plant list (request type 1). Its success auto-selects the first plant and chains a
 * GET for that plant's lines (type 2). reloadList posts the query, and its response refills
 * jitCheckInfoData, the one list behind both table adapters. Row taps and the select-all icon flip
 * each row's iSxzzh between "1" and "2". Confirming posts the marked rows' TT_TASK_ID values (type
 * 2), and a successful reply triggers reloadList again.
 */
package com.calvetor.lingpao.jgmom;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.bean.OuitLibrayBean;
import com.calvetor.lingpao.bean.UsersAdapter;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.entity.ReplenisOffBean;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.newadapter.PutStorageLeft5Adapter;
import com.calvetor.lingpao.newadapter.PutStorageRight13Adapter;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.MyPopUtil;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.StringDoubleUtils;
import com.calvetor.lingpao.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The activity is its own click and item-click listener, so one onClick switch handles the header
 * fields, the buttons and the two buttons of the quantity popup, and one onItemClick handles the
 * table rows.
 */
public class StockPickingNew4Activity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;

    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;

    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.tv_gongc)
    TextView tv_gongc;
    @BindView(R.id.tv_cangku)
    TextView tv_cangku;
    @BindView(R.id.tv_bancil)
    TextView tv_bancil;
    @BindView(R.id.tv_pdleix)
    TextView tv_pdleix;
    @BindView(R.id.tv_pdzht)
    TextView tv_pdzht;
    @BindView(R.id.tv_pandianriq)
    TextView tv_pandianriq;
    @BindView(R.id.tv_saom)
    TextView tv_saom;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.ll_lout5)
    LinearLayout ll_lout5;
    @BindView(R.id.vv_jdts)
    View vv_jdts;
    @BindView(R.id.iv_tuxz)
    ImageView iv_tuxz;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.bt_qincdh)
    Button bt_qincdh;
    @BindView(R.id.bt_qincdh1)
    Button bt_qincdh1;
    @BindView(R.id.ll_pdztai)
    LinearLayout ll_pdztai;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;

    @BindView(R.id.rb_qb1)
    RadioButton rb_qb1;
    @BindView(R.id.rb_qb2)
    RadioButton rb_qb2;
    @BindView(R.id.rb_qb3)
    RadioButton rb_qb3;
    @BindView(R.id.rb_qb4)
    RadioButton rb_qb4;

    /**
     * Rows shown by both leftAdapter and rightAdapter. The list is cleared and refilled in place
     * and never reassigned, so both adapters always see the same instance. A row whose iSxzzh is
     * "2" counts as marked for receipt, and "1" counts as unmarked.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    /**
     * Rebuilt on every bt_qincdh1 click from the rows of jitCheckInfoData whose iSxzzh is "2". The
     * confirm dialog reads it to build the submitted ID array.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData1 = new ArrayList<>();

    private String TAG = "ReplenisOffActivity";
    private PutStorageLeft5Adapter leftAdapter;
    private PutStorageRight13Adapter rightAdapter;
    /**
     * Holds the trimmed scan result after onActivityResult copies it into exNo.
     */
    private String mBoosiun = "";
    private String mCodesi = "";
    private MyPopUtil myPopUtil;
    private Button bt_qr_ck;
    private Button bt_qx_ck;
    private EditText et_vin;
    /**
     * Index into jitCheckInfoData of the row whose BIND_NUM the bt_qr_ck handler overwrites.
     */
    private int popos = 0;
    private String mCode = "";
    /**
     * Id of the selected plant. reloadList refuses to query while it is empty, and it is sent as
     * TM_PLANT_ID.
     */
    private String plantId = "";
    /**
     * Id of the selected line, sent as TM_LINE_ID. It is reset to "" whenever a new line list
     * arrives or the chosen plant has an empty Id.
     */
    private String plantId1 = "";
    /**
     * plantId2 to plantId4 receive the Value field, not the Id, of the items picked in the shift,
     * type and status pickers.
     */
    private String plantId2 = "";
    private String plantId3 = "";
    private String plantId4 = "";
    /**
     * Plant options from request type 1. mPickList1 holds lines (type 2), and mPickList2 to
     * mPickList4 hold the lists parsed by types 3, 4 and 5.
     */
    private List<OuitLibrayBean> mPickList = new ArrayList<>();
    private List<OuitLibrayBean> mPickList1 = new ArrayList<>();
    private List<OuitLibrayBean> mPickList2 = new ArrayList<>();
    private List<OuitLibrayBean> mPickList3 = new ArrayList<>();
    private List<OuitLibrayBean> mPickList4 = new ArrayList<>();
    private UsersAdapter mAdapter;
    /**
     * Cached plant popup, built on the first showPickPopWin call and reused afterwards.
     */
    private PopupWindow popwinPick;
    /**
     * Cached line popup. It is set to null when a new line list is parsed, so the next
     * showPickPopWin1 builds an adapter over the new list.
     */
    private PopupWindow popwinPick1;
    private UsersAdapter mAdapter1;
    /**
     * Parameter map for the initial plant request. It is cleared before use, so that GET carries
     * no query parameters.
     */
    private Map<String, String> paramsaa = new HashMap<>();
    /**
     * Select-all state behind iv_tuxz: "1" after a tap that marked every row, "0" after a tap that
     * unmarked every row.
     */
    private String ssidd = "0";
    private String userName;
    private String sheetNo;
    /**
     * Position of the last tapped row in the left list.
     */
    private int selectedPosition;
    private List<Integer> intes = new ArrayList<>();
    /**
     * Checked in onResume. When true, it is reset and the table is reloaded once.
     */
    private boolean mBoolean;

    @Override
    protected int setLayoutResID() {
        // Hides the base title bar before returning the layout; the screen title goes into
        // tv_title_header instead.
        this.isHideTitleBar(true);
        return R.layout.activity_rec_coll27;
    }

    @Override
    protected void initView() {
        // Adds this instance to the static activity list kept by ActivityUtil.
        ActivityUtil.activityList.add(this);
        Intent intent = getIntent();
        String title = (String) intent.getSerializableExtra("Title");
        mCode = (String) intent.getSerializableExtra("mCode");
        tv_title_header.setText("线边收货");
        // Each horizontal scroll view is given the other as its sync partner, pairing the column
        // header strip with the scrolling content columns.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        // Logged-in user name from SPUtils, defaulting to "". It is appended to the query and
        // submit URLs and sent as a parameter of the line request.
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");
        tv_item.setText("任务号");
        // Gives exNo focus at start, so typed input lands in the task number field first.
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();
        tv_xuhao.setVisibility(View.VISIBLE);
        vv_jdts.setVisibility(View.VISIBLE);
        ll_lout5.setVisibility(View.VISIBLE);
        bt_qincdh.setOnClickListener(this);
        bt_qincdh1.setOnClickListener(this);
        exQuery.setOnClickListener(this);
        tv_saom.setOnClickListener(this);
        iv_tuxz.setOnClickListener(this);

        btPut.setOnClickListener(this);
        tv_gongc.setOnClickListener(this);
        tv_cangku.setOnClickListener(this);
        tv_bancil.setOnClickListener(this);
        tv_pdleix.setOnClickListener(this);
        tv_pdzht.setOnClickListener(this);
        tv_pandianriq.setOnClickListener(this);
        //绑定Adapter
        leftAdapter = new PutStorageLeft5Adapter(mContext, 0, jitCheckInfoData);
        // Both adapters wrap the same jitCheckInfoData, so every change to it must be followed by
        // refreshing both lists. That is why the code always re-sets both adapters together.
        rightAdapter = new PutStorageRight13Adapter(mContext, 0, jitCheckInfoData);
        leftAdapter.setIippss(5);
        rightAdapter.setIippss(2);
        // Both lists register this listener, but onItemClick only acts when the parent is the left
        // list.
        contentListViewLeft.setOnItemClickListener(this);

        //左边和右边的ListBen的点击事件要一致
        contentListViewRight.setOnItemClickListener(this);
        final java.util.Calendar c = java.util.Calendar.getInstance();
        int mYear = c.get(java.util.Calendar.YEAR); // 获取当前年份
        int mMonth = c.get(java.util.Calendar.MONTH);// 获取当前月份
        int mDay = c.get(java.util.Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
        // Calendar.MONTH is zero-based, hence the +1. Nothing is zero-padded, so a MONTH of 2 and
        // a day of 5 give "…-3-5".
        tv_pandianriq.setText(mYear + "-" + (mMonth + 1) + "-" + mDay);
        //查询工厂列表
        loadingDialog.show("加载中...");
        paramsaa.clear();
        okgoPostRequest(paramsaa, HttpUtils.SAVE_PANBLJBGCHANG_BAG1_LIST, 1);
    }

    /**
     * Queries the task table for the current plant, line and number. It needs plantId and
     * otherwise only shows a toast. The trimmed exNo text becomes sheetNo, and the JSON body is
     * posted with request type 6. Because 6 is not 2, okgoPostRequest1 parses the reply into the
     * table. It is called by bt_qincdh, by onResume when mBoolean is set, and after a successful
     * submit.
     */
    private void reloadList() {
        if (TextUtils.isEmpty(plantId)){
            showToast("你好,请选择工厂");
            return;
        }
        String bsr = exNo.getText().toString().trim();
        ReplenisOffBean.param optParam = new ReplenisOffBean.param();
        // Both branches assign the same trimmed text, so an empty field is sent as an empty
        // sheetNo rather than omitted.
        if (TextUtils.isEmpty(bsr)) {
            bsr = "";
            optParam.sheetNo = bsr;
        } else {
            optParam.sheetNo = bsr;
        }
        optParam.TM_PLANT_ID = plantId;
        // plantId1 may be "" here when no line has been chosen since the line list was last
        // loaded.
        optParam.TM_LINE_ID = plantId1;

        String strings = JsonUtils.toStrings(optParam);
        Log.e(TAG, "onClick: " + strings);
        loadingDialog.show("加载中...");
        okgoPostRequest1(strings, HttpUtils.SAVE_XIANBCXJK_BAG1_LIST+"?userName="+userName, 6);

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. bt_qr_ck and bt_qx_ck belong to the popup built in
        // showPopByLable, so those cases rely on myPopUtil and et_vin having been created there
        // first.
        switch (v.getId()) {
            case R.id.tv_pandianriq:
                final java.util.Calendar c = java.util.Calendar.getInstance();
                int mYear = c.get(java.util.Calendar.YEAR); // 获取当前年份
                int mMonth = c.get(java.util.Calendar.MONTH);// 获取当前月份
                int mDay = c.get(java.util.Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
                // Opens a date picker preset to today; the listener passed to it has an empty
                // body.
                DatePickerDialog dialog = new DatePickerDialog(
                        mContext,
                        new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(DatePicker dp, int year,
                                                  int month, int dayOfMonth) {

                            }
                        }, mYear, mMonth, mDay);
                dialog.show();
                break;
            case R.id.tv_saom:
                Intent intent = new Intent(this, ShelfStorageTestActivity.class);
                // Request code 1 is the only code onActivityResult handles; it copies the scanned
                // text into exNo.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_gongc:
                // Each picker opens only when its option list is non-empty; otherwise a toast
                // names the missing list.
                if (mPickList.size() > 0) {
                    showPickPopWin(tv_gongc);
                } else {
                    showToast("你好，未获取到工厂");
                }
                break;
            case R.id.tv_cangku:
                if (mPickList1.size() > 0) {
                    showPickPopWin1(tv_cangku);
                } else {
                    showToast("你好，未获取到产线");
                }
                break;
            case R.id.tv_bancil:
                if (mPickList2.size() > 0) {
                    showPickPopWin2(tv_bancil, 2, mPickList2);
                } else {
                    showToast("你好，未获取到班次");
                }
                break;
            case R.id.tv_pdleix:
                if (mPickList3.size() > 0) {
                    showPickPopWin2(tv_pdleix, 3, mPickList3);
                } else {
                    showToast("你好，未获取到类型");
                }
                break;
            case R.id.tv_pdzht:
                if (mPickList4.size() > 0) {
                    showPickPopWin2(tv_pdzht, 4, mPickList4);
                } else {
                    showToast("你好，未获取到状态");
                }
                break;
            case R.id.iv_tuxz:
                // Select-all needs a loaded table. With no rows it shows a toast and leaves ssidd
                // and the icon unchanged.
                if (jitCheckInfoData.size() <= 0) {
                    showToast("你好,请先查询列表");
                    return;
                }
                // Flips ssidd and swaps the icon to match before the rows are updated.
                if ("0".equals(ssidd)) {
                    ssidd = "1";
                    iv_tuxz.setImageResource(R.drawable.mxz2);
                } else {
                    ssidd = "0";
                    iv_tuxz.setImageResource(R.drawable.mxz1);
                }
                // Every row follows the new state. From ssidd "0", the first tap sets it to "1"
                // and every row to "2" (all marked); the next tap sets "0" and every row to "1"
                // (all unmarked).
                for (int i = 0; i < jitCheckInfoData.size(); i++) {
                    if ("0".equals(ssidd)) {
                        jitCheckInfoData.get(i).iSxzzh = "1";
                    } else {
                        jitCheckInfoData.get(i).iSxzzh = "2";
                    }
                }
                // Re-setting the same adapters makes both lists rebuild their rows from the
                // changed iSxzzh values.
                this.contentListViewLeft.setAdapter(leftAdapter);
                this.contentListViewRight.setAdapter(rightAdapter);
                break;
            case R.id.bt_qincdh:
                reloadList();
                break;
            case R.id.bt_qincdh1:
                // Collects the marked rows fresh on each click, so rows unmarked since the
                // previous click are dropped.
                jitCheckInfoData1.clear();
                for (int i = 0; i < jitCheckInfoData.size(); i++) {
                    if ("2".equals(jitCheckInfoData.get(i).iSxzzh)) {
                        jitCheckInfoData1.add(jitCheckInfoData.get(i));
                    }
                }
                // The confirm dialog opens only when at least one row is marked.
                if (jitCheckInfoData1.size() > 0) {
                    showUpdateDialog("是否确认收货？");
                } else {
                    showToast("你好,请先选择要收货的条目");
                }
                break;
            case R.id.bt_qr_ck:
                // Empty input just closes the popup and leaves the row untouched.
                if (TextUtils.isEmpty(et_vin.getText().toString().trim())) {
                    myPopUtil.dismiss();
                    return;
                }
                // Converts the trimmed text with StringDoubleUtils.StringConvertDo and stores it
                // in BIND_NUM of row popos. Both lists are then rebound to show the new value.
                jitCheckInfoData.get(popos).BIND_NUM = StringDoubleUtils.StringConvertDo(et_vin.getText().toString().trim(), 2);
                contentListViewLeft.setAdapter(leftAdapter);
                contentListViewRight.setAdapter(rightAdapter);
                myPopUtil.dismiss();
                break;
            case R.id.bt_qx_ck:
                myPopUtil.dismiss();
                break;
        }
    }

    //发送GET请求
    private void okgoPostRequest(Map<String, String> prams, String type, final int requestType) {
        String url = type;
        OkGo.<String>get(url)
                .tag(this)//
                .params(prams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Dismissing first hides the dialog on every success path. Branch 1
                            // shows it again for its chained request.
                            loadingDialog.dismiss();
                            String body = response.body().toString();
                            Log.e(TAG, "onSuccess: " + body);
                            Gson gson = new Gson();
                            if (requestType == 1) {
                                // Plant replies are a bare JSON array of OuitLibrayBean. An empty
                                // array leaves plantId as "", so reloadList keeps asking for a
                                // plant.
                                mPickList = gson.fromJson(body, new TypeToken<List<OuitLibrayBean>>() {
                                }.getType());
                                if (mPickList.size() > 0) {
                                    tv_gongc.setText(mPickList.get(0).Name);
                                    plantId = mPickList.get(0).Id;
                                    if (!TextUtils.isEmpty(plantId)) {
                                        loadingDialog.show("加载中...");
                                        // This local map shadows the prams parameter and carries
                                        // the chained line request, with workShopId sent empty.
                                        Map<String, String> prams = new HashMap<>();
                                        prams.put("plantId", plantId);
                                        prams.put("userName", userName);
                                        prams.put("workShopId", "");
                                        okgoPostRequest(prams, HttpUtils.SAVE_BLCHANXNJK1_BAG1_LIST, 2);
                                    }
                                }
                            } else if (requestType == 2) {
                                // Gson returns a new list object. The cached line popup's adapter
                                // would still point to the old list, so popwinPick1 is nulled to
                                // force a rebuild. The previous line choice is cleared as well.
                                mPickList1 = gson.fromJson(body, new TypeToken<List<OuitLibrayBean>>() {
                                }.getType());
                                tv_cangku.setText("请选择");
                                plantId1 = "";
                                popwinPick1 = null;
                            } else if (requestType == 3) {
                                //请求班次
                                mPickList2 = gson.fromJson(body, new TypeToken<List<OuitLibrayBean>>() {
                                }.getType());
                            } else if (requestType == 4) {
                                mPickList3 = gson.fromJson(body, new TypeToken<List<OuitLibrayBean>>() {
                                }.getType());
                            } else if (requestType == 5) {
                                mPickList4 = gson.fromJson(body, new TypeToken<List<OuitLibrayBean>>() {
                                }.getType());
                            } else if (requestType == 6) {
                                JSONObject obj = new JSONObject(body);
                                // The Android org.json getString turns a JSON boolean into its
                                // text, so IsSuccess false compares equal to "false". A missing
                                // key throws and ends in the catch below.
                                String isSuccess = obj.getString("IsSuccess");
                                String message = obj.getString("Message") + "";
                                if ("false".equals(isSuccess)) {
                                    showToast(message);
                                    return;
                                }
                                PutStorageList putStorageList = gson.fromJson(body, PutStorageList.class);
                                List<PutStorageList.DataBean> data = putStorageList.Data;
                                Log.e(TAG, "onSuccess: " + data.size());
                                // The table is cleared and refilled in place. An empty Data array
                                // leaves it empty. A missing Data field makes data.size() throw,
                                // which is caught as a parse error.
                                if (data.size() > 0) {
                                    if (jitCheckInfoData.size() > 0) {
                                        jitCheckInfoData.clear();
                                    }
                                    jitCheckInfoData.addAll(data);
                                    contentListViewLeft.setAdapter(leftAdapter);
                                    contentListViewRight.setAdapter(rightAdapter);
                                } else {
                                    jitCheckInfoData.clear();
                                    contentListViewLeft.setAdapter(leftAdapter);
                                    contentListViewRight.setAdapter(rightAdapter);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("数据解析异常");
                        }

                    }

                    // Network or HTTP failure: hides the loading dialog and shows the net_error
                    // string. No list or selection state is touched.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });

    }

    /**
     * POSTs prams as a raw JSON body. Every reply must carry IsSuccess and Message. requestType 2
     * marks a receipt submission, and any other value is treated as a table query whose Data
     * replaces the table contents.
     */
    private void okgoPostRequest1(String prams, String type, final int requestType) {
        String url = type;
        OkGo.<String>post(url)
                .tag(this)//
                .upJson(prams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String body = response.body().toString();
                            Log.e(TAG, "onSuccess: " + body);
                            JSONObject obj = new JSONObject(body);
                            String isSuccess = obj.getString("IsSuccess");
                            String message = obj.getString("Message") + "";

                            Gson gson = new Gson();
                            // A failed reply clears the table for both queries and submissions, so
                            // after a rejected submit the user has to query again.
                            if ("false".equals(isSuccess)) {
                                showToast(message);
                                jitCheckInfoData.clear();
                                contentListViewLeft.setAdapter(leftAdapter);
                                contentListViewRight.setAdapter(rightAdapter);
                                return;
                            }

                            // A successful submit re-queries with the current exNo, plant and
                            // line, then shows the server Message.
                            if (2 == requestType) {
                                reloadList();
                                showToast(message);
                            } else {
                                // Same parsing as request type 6 in okgoPostRequest: an empty Data
                                // clears the table and a missing Data falls into the catch.
                                PutStorageList putStorageList = gson.fromJson(body, PutStorageList.class);
                                List<PutStorageList.DataBean> data = putStorageList.Data;
                                if (data.size() > 0) {
                                    if (jitCheckInfoData.size() > 0) {
                                        jitCheckInfoData.clear();
                                    }
                                    jitCheckInfoData.addAll(data);

                                    contentListViewLeft.setAdapter(leftAdapter);
                                    contentListViewRight.setAdapter(rightAdapter);
                                } else {
                                    jitCheckInfoData.clear();
                                    contentListViewLeft.setAdapter(leftAdapter);
                                    contentListViewRight.setAdapter(rightAdapter);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("数据解析异常");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });

    }


    @Override
    protected void initData() {

    }

    /**
     * Only taps on the left list toggle a row. A row at "1" becomes "2". Any other value,
     * including "2" or an unset field, becomes "1", so a row whose iSxzzh is neither needs two
     * taps to become marked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.contentListViewLeft) {
            selectedPosition = position;
            if ("1".equals(jitCheckInfoData.get(position).iSxzzh)){
                jitCheckInfoData.get(position).iSxzzh="2";
            }else {
                jitCheckInfoData.get(position).iSxzzh="1";
            }
            // Rebinding both adapters redraws the tapped row on both sides of the split table.
            this.contentListViewLeft.setAdapter(leftAdapter);
            this.contentListViewRight.setAdapter(rightAdapter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one set flag causes exactly one reload on the
        // next resume.
        if (mBoolean) {
            mBoolean = false;
            reloadList();
            TextUtils.isEmpty(exNo.getText().toString().trim());
            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }
    }

    /**
     * Builds the focusable quantity popup from listitembyedtext_pop and routes its confirm and
     * cancel buttons to onClick. This must run before the bt_qr_ck and bt_qx_ck cases, which read
     * myPopUtil and et_vin.
     */
    private void showPopByLable(String entits) {
        myPopUtil = new MyPopUtil.Builder(this)
                .setFocuse(true)
                .setResouceId(R.layout.listitembyedtext_pop)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .builder();
        bt_qr_ck = (Button) myPopUtil.getItemView(R.id.bt_qr_ck);
        bt_qx_ck = (Button) myPopUtil.getItemView(R.id.bt_qx_ck);
        et_vin = ((EditText) myPopUtil.getItemView(R.id.et_vin));
        bt_qr_ck.setOnClickListener(this);
        bt_qx_ck.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are handled. A null Intent or missing extras are ignored.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the decoded text in result_string. result_type 2 reports a
            // decode failure with a long toast.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                if (requestCode == 1) {
                    if (!TextUtils.isEmpty(result)) {
                        exNo.setText(result);
                        exNo.setFocusable(true);
                        exNo.setFocusableInTouchMode(true);
                        exNo.requestFocus();
                        // Placing the selection at the text length puts the cursor after the
                        // scanned value, so further typing appends to it.
                        exNo.setSelection(result.length());
                        mBoosiun = exNo.getText().toString().trim();
                    } else {
                        showToast("你好，请先扫描数值");
                    }
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Shows the plant list below anchor. Picking an item writes its Name into the anchor and its
     * Id into plantId. It then requests that plant's lines (type 2), or clears the line list, line
     * text and plantId1 when the Id is empty.
     */
    private void showPickPopWin(final TextView anchor) {
        View popView = View.inflate(this, R.layout.pop_user, null);
        ListView lv = (ListView) popView.findViewById(R.id.lv_user);
        // The plant popup and its adapter are created only once and bound to the mPickList
        // instance present at that time.
        if (popwinPick == null) {
            // The width comes from anchor.getMeasuredWidth, so the anchor must already be laid
            // out. The final true makes the popup focusable.
            popwinPick = new PopupWindow(popView, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter = new UsersAdapter(this, mPickList);
            mAdapter.setDisplayMode(1);
            lv.setAdapter(mAdapter);
        }

        popwinPick.setTouchable(true);
        // A background drawable is set together with outside touchable, the usual PopupWindow
        // pairing that lets a tap outside dismiss it.
        popwinPick.setBackgroundDrawable(new ColorDrawable());
        //设置popwindow外的区域是否可以点击
        popwinPick.setOutsideTouchable(true);

        //显示PopupWindow在指定控件的下方
        popwinPick.showAsDropDown(anchor);

        //点击事件
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                anchor.setText(mPickList.get(position).Name);
                plantId = mPickList.get(position).Id;
                //更新UI
                mAdapter.notifyDataSetChanged();
                //关闭popwindow
                popwinPick.dismiss();
                // A non-empty Id re-triggers the line request. Its success branch resets the line
                // text and plantId1 and drops popwinPick1.
                if (!TextUtils.isEmpty(plantId)) {
                    loadingDialog.show("加载中...");
                    Map<String, String> prams = new HashMap<>();
                    prams.put("plantId", plantId);
                    prams.put("userName", userName);
                    prams.put("workShopId", "");
                    okgoPostRequest(prams, HttpUtils.SAVE_BLCHANXNJK1_BAG1_LIST, 2);
                } else {
                    mPickList1.clear();
                    tv_cangku.setText("");
                    plantId1 = "";
                }
            }
        });
    }

    /**
     * Shows the line list below anchor. Picking an item writes its Name into the anchor and its Id
     * into plantId1, which reloadList sends as TM_LINE_ID.
     */
    private void showPickPopWin1(final TextView anchor) {
        View popView = View.inflate(this, R.layout.pop_user1, null);
        ListView lv = (ListView) popView.findViewById(R.id.lv_user);
        // The line popup is created once per line list, over the mPickList1 instance present at
        // that time.
        if (popwinPick1 == null) {
            popwinPick1 = new PopupWindow(popView, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, mPickList1);
            mAdapter1.setDisplayMode(1);
            lv.setAdapter(mAdapter1);
        }

        popwinPick1.setTouchable(true);
        popwinPick1.setBackgroundDrawable(new ColorDrawable());
        //设置popwindow外的区域是否可以点击
        popwinPick1.setOutsideTouchable(true);

        //显示PopupWindow在指定控件的下方
        popwinPick1.showAsDropDown(anchor);

        //点击事件
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                anchor.setText(mPickList1.get(position).Name);
                plantId1 = mPickList1.get(position).Id;
                // Logs the whole chosen line item as JSON.
                Log.e(TAG, "onItemClick: " + JsonUtils.toStrings(mPickList1.get(position)));
                //更新UI
                mAdapter1.notifyDataSetChanged();
                //关闭popwindow
                popwinPick1.dismiss();
            }
        });
    }

    /**
     * Shared picker for shifts (2), types (3) and statuses (4). Unlike the plant and line pickers,
     * it builds a new popup on every call. Any other popType gets setDisplayMode(2) and writes into
     * plantId2.
     */
    private void showPickPopWin2(final TextView anchor, final int popType, final List<OuitLibrayBean> items) {
        View popView = View.inflate(this, R.layout.pop_user, null);
        ListView lv = (ListView) popView.findViewById(R.id.lv_user);
        // Plain locals rather than fields, so each call gets its own popup and adapter over the
        // items list it is passed.
        PopupWindow popwinPick2 = null;
        UsersAdapter mAdapter1 = null;
        if (popType == 2) {
            popwinPick2 = new PopupWindow(popView, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, items);
            mAdapter1.setDisplayMode(1);

        } else if (popType == 3) {
            popwinPick2 = new PopupWindow(popView, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, items);
            mAdapter1.setDisplayMode(1);

        } else if (popType == 4) {
            popwinPick2 = new PopupWindow(popView, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, items);
            mAdapter1.setDisplayMode(1);

        } else {
            popwinPick2 = new PopupWindow(popView, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, items);
            mAdapter1.setDisplayMode(2);
        }

        lv.setAdapter(mAdapter1);

        // Copied into final locals because the anonymous listener below can only capture
        // effectively final variables.
        final PopupWindow popwinPick3 = popwinPick2;
        popwinPick3.setTouchable(true);
        popwinPick3.setBackgroundDrawable(new ColorDrawable());
        //设置popwindow外的区域是否可以点击
        popwinPick3.setOutsideTouchable(true);

        //显示PopupWindow在指定控件的下方
        popwinPick3.showAsDropDown(anchor);
        final UsersAdapter finalMAdapter = mAdapter1;
        //点击事件
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // popType selects which field receives the picked item's Value: 2 writes plantId2,
                // 3 writes plantId3, 4 writes plantId4. In every case the Name goes into the
                // anchor and the popup closes.
                if (popType == 2) {
                    anchor.setText(items.get(position).Name);
                    plantId2 = items.get(position).Value;
                    //更新UI
                    finalMAdapter.notifyDataSetChanged();
                    //关闭popwindow
                    popwinPick3.dismiss();

                } else if (popType == 3) {
                    anchor.setText(items.get(position).Name);
                    plantId3 = items.get(position).Value;
                    //更新UI
                    finalMAdapter.notifyDataSetChanged();
                    //关闭popwindow
                    popwinPick3.dismiss();

                } else if (popType == 4) {
                    anchor.setText(items.get(position).Name);
                    plantId4 = items.get(position).Value;
                    //更新UI
                    finalMAdapter.notifyDataSetChanged();
                    //关闭popwindow
                    popwinPick3.dismiss();

                } else {
                    anchor.setText(items.get(position).Name);
                    plantId2 = items.get(position).Value;
                    //更新UI
                    finalMAdapter.notifyDataSetChanged();
                    //关闭popwindow
                    popwinPick3.dismiss();

                }
            }
        });
    }

    /**
     * Asks for confirmation in a dialog that cannot be cancelled by back or outside taps.
     * Confirming submits the marked tasks with request type 2. Cancelling does nothing, and the
     * marks stay on the rows.
     */
    protected void showUpdateDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("" + msg);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Keeps the order of jitCheckInfoData1. For example, two marked rows with
                // TT_TASK_ID values A and B produce the JSON body ["A","B"].
                String strings[] = new String[jitCheckInfoData1.size()];
                for (int i = 0; i < jitCheckInfoData1.size(); i++) {
                    strings[i] = jitCheckInfoData1.get(i).TT_TASK_ID;
                }
                String s = JsonUtils.toStrings(strings);
                Log.e(TAG, "onViewClicked: " + s);
                loadingDialog.show("加载中...");
                // The userName query parameter is appended the same way as in reloadList. Request
                // type 2 makes the success path reload the table.
                okgoPostRequest1(s, HttpUtils.SAVE_XIANBIANTJ_BAG1_LIST+"?userName="+userName, 2);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();

    }
}
