/*
 * Screen for searching inventory-count records: it loads dropdown options from the server, lets
 * the user pick filters, and shows the matching rows in a two-part table. initView fires GET
 * requests tagged with the numeric codes 1, 3, 4 and, unless mCode is "2", 5. One success callback
 * in okgoPostRequest dispatches on that code to fill the pick lists, and the factory response
 * (code 1) chains the warehouse request (code 2). Each text field acting as a dropdown opens a
 * popup over its list and stores the chosen Id or Value in one of the plantId fields. The query
 * button sends those fields as request code 6, whose rows replace jitCheckInfoData, the one list
 * behind both the left and right adapters.
 */
package com.calvetor.lingpao.jgmom;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.bean.OuitLibrayBean;
import com.calvetor.lingpao.bean.UsersAdapter;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.newadapter.PutStorageLeft5Adapter;
import com.calvetor.lingpao.newadapter.PutStorageRight11Adapter;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.MyPopUtil;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.StringDoubleUtils;
import com.calvetor.lingpao.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as its own click listener for the buttons, dropdown fields and popup buttons, and as its
 * own item listener for both table lists, so onClick and onItemClick both dispatch on view ids.
 */
public class InvenTory2Activity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.vv_jdts)
    View vv_jdts;

    @BindView(R.id.ll_lout5)
    LinearLayout ll_lout5;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.bt_qincdh)
    Button bt_qincdh;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;

    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.ll_pdztai)
    LinearLayout ll_pdztai;
    @BindView(R.id.tv_gongc)
    TextView tv_gongc;
    @BindView(R.id.tv_cangku)
    TextView tv_cangku;
    /**
     * Views of the small edit popup, assigned only when showPopByLable builds it.
     */
    private Button bt_qr_ck, bt_qx_ck;
    private EditText et_vin;
    @BindView(R.id.tv_saom)
    TextView tv_saom;
    @BindView(R.id.tv_bancil)
    TextView tv_bancil;
    @BindView(R.id.tv_pdzht)
    TextView tv_pdzht;//盘点状态
    @BindView(R.id.tv_pdleix)
    TextView tv_pdleix;//盘点类型
    @BindView(R.id.tv_pandianriq)
    TextView tv_pandianriq;//盘点日期
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;
    @BindView(R.id.tv_sfkyo)
    TextView tv_sfkyo;


    /**
     * Adapters for the factory and warehouse popups, kept as fields so the item listeners can
     * notify them; mAdapter1 is rebuilt whenever popwinPick1 has been reset.
     */
    private UsersAdapter mAdapter, mAdapter1;


    /**
     * Cached factory and warehouse popups: popwinPick is created once, while popwinPick1 is set
     * back to null after each warehouse list arrives so the next open builds it again.
     */
    private PopupWindow popwinPick, popwinPick1;
    /**
     * Set when a detail screen is opened from the table and consumed by onResume to tell a return
     * from that screen apart from other resumes.
     */
    private boolean mBoolean;

    //初始化左边商品显示List
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private PutStorageLeft5Adapter leftAdapter;
    private PutStorageRight11Adapter rightAdapter;
    private List<Integer> intes = new ArrayList<>();
    private String TAG = "ReplenisOffActivity";
    private String mBoosiun = "";
    /**
     * Position of the row last opened in the detail screen.
     */
    private int iippoo;
    private MyPopUtil myPopUtil;
    /**
     * Row index whose BIND_NUM the edit popup's confirm button overwrites.
     */
    private int popos = 0;
    private String mCode = "";
    private String userName;
    private String plantId = "";//工厂
    private String plantId1 = "";//仓库
    private String plantId2 = "";//班次
    private String plantId3 = "";//盘点类型
    /**
     * Preset to "2" in spot-check mode, where its picker row is hidden.
     */
    private String plantId4 = "";//盘点状态
    private String plantId5 = "";//是否可用
    /**
     * Pick lists for factory, warehouse, shift, count type, count status and availability, in that
     * order; the first five are replaced wholesale by Gson results, while mPickList5 is filled
     * locally in initView.
     */
    private List<OuitLibrayBean> mPickList = new ArrayList<>();
    private List<OuitLibrayBean> mPickList1 = new ArrayList<>();
    private List<OuitLibrayBean> mPickList2 = new ArrayList<>();
    private List<OuitLibrayBean> mPickList3 = new ArrayList<>();
    private List<OuitLibrayBean> mPickList4 = new ArrayList<>();
    private List<OuitLibrayBean> mPickList5 = new ArrayList<>();
    /**
     * Shared parameter map for the factory and warehouse requests, cleared before each reuse.
     */
    private Map<String, String> paramsaa = new HashMap<>();

    @Override
    protected int setLayoutResID() {
        // The base title bar is hidden; this screen writes its header into tv_title_header
        // instead.
        isHideTitleBar(true);
        return R.layout.activity_rec_collnew19;
    }

    @Override
    protected void initData() {

    }

    /**
     * Reads the mode from the launching intent, wires listeners and adapters, defaults the count
     * date to today and fires the first batch of option requests.
     */
    @Override
    protected void initView() {
        //添加入栈集合
        ActivityUtil.activityList.add(this);
        Intent intent = getIntent();
        String Title = (String) intent.getSerializableExtra("Title");
        mCode = (String) intent.getSerializableExtra("mCode");
        // mCode "2" means spot check: the title changes, the status filter is fixed at "2", its
        // row is hidden and the status list is never requested below. "1" only sets the title, and
        // any other value leaves the header text as the layout has it.
        if ("2".equals(mCode)) {
            tv_title_header.setText("抽盘");
            plantId4 = "2";
            ll_pdztai.setVisibility(View.GONE);
        } else if ("1".equals(mCode)) {
            tv_title_header.setText("盘点");
        }

        // Each scroll view is given the other, so horizontal scrolling of the header and the body
        // stays in step in both directions.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);//标题的头部
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

        userName = SPUtils.get(mContext, Constant.USERNAME, "");
        tv_item.setText("盘点单号");
        // Focus goes to the label box so typed or scanned input lands there first.
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();
        //内容
        tv_xuhao.setVisibility(View.VISIBLE);
        vv_jdts.setVisibility(View.VISIBLE);
        ll_lout5.setVisibility(View.VISIBLE);
        //事件监听
        bt_qincdh.setOnClickListener(this);
        exQuery.setOnClickListener(this);
        tv_saom.setOnClickListener(this);
        btPut.setOnClickListener(this);
        tv_gongc.setOnClickListener(this);
        tv_cangku.setOnClickListener(this);
        tv_bancil.setOnClickListener(this);
        tv_pdleix.setOnClickListener(this);
        tv_pdzht.setOnClickListener(this);
        tv_sfkyo.setOnClickListener(this);
        tv_pandianriq.setOnClickListener(this);
        //adapter初始化
        leftAdapter = new PutStorageLeft5Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight11Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter.setIippss(2);
        leftAdapter.setIippss(2);
        // Both lists report taps here, but onItemClick acts only on the left one.
        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);
        //获取当前系统时间
        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);//获取年份
        int month = ca.get(Calendar.MONTH);//获取月份
        int day = ca.get(Calendar.DATE);//获取日
        // Calendar.MONTH is zero-based, hence the +1; no zero padding is added, so month index 2
        // and day 5 produce text ending in -3-5, the same format the date picker writes later.
        tv_pandianriq.setText(year + "-" + (month + 1) + "-" + day);
        //发送请求获取工厂
        loadingDialog.show("加载中...");
        paramsaa.clear();
        // Request code 1 loads factories; its success handler picks a default and chains the
        // warehouse request, so the warehouse list depends on this call.
        okgoPostRequest(paramsaa, HttpUtils.SAVE_PANDIANGONGC_BAG1_LIST, 1);

        Map<String, String> params20 = new HashMap<>();
        // Codes 3, 4 and 5 use the same endpoint and differ only in the type parameter; the code
        // decides which pick list the parsed result fills.
        params20.put("type", "SHIFT_NO");
        okgoPostRequest(params20, HttpUtils.SAVE_BANCICHANXU_BAG1_LIST, 3);


        Map<String, String> params30 = new HashMap<>();
        params30.put("type", "PDD_MOM_TYPE");
        okgoPostRequest(params30, HttpUtils.SAVE_BANCICHANXU_BAG1_LIST, 4);

        // Skipped in spot-check mode, where plantId4 is already fixed, so mPickList4 stays empty
        // there.
        if(!"2".equals(mCode)) {
            Map<String, String> params40 = new HashMap<>();
            params40.put("type", "PDD_MOM_STATUS");
            okgoPostRequest(params40, HttpUtils.SAVE_BANCICHANXU_BAG1_LIST, 5);
        }


        // Availability choices are built locally instead of fetched: "0" for available and "1" for
        // unavailable, stored into plantId5 when picked.
        OuitLibrayBean quyi = new OuitLibrayBean();
        quyi.Name = "可用";
        quyi.Value = "0";

        OuitLibrayBean quyi1 = new OuitLibrayBean();
        quyi1.Name = "不可用";
        quyi1.Value = "1";

        mPickList5.add(quyi);
        mPickList5.add(quyi1);
    }

    @Override
    public void onClick(View v) {
        // Each dropdown field first checks that its pick list is non-empty, so a failed or pending
        // load shows a toast instead of an empty popup.
        switch (v.getId()) {
            case R.id.tv_saom://扫描E看板号
                // Request code 1 is matched in onActivityResult, which writes a successful scan
                // into the label box.
                startActivityForResult(new Intent(this, ShelfStorageTestActivity.class), 1);
                break;
            case R.id.tv_bancil://班次
                if (mPickList2.size() > 0) {
                    // Shift, type, status and availability share showPickPopWin2; the number
                    // passed selects which plantId field receives the choice.
                    showPickPopWin2(tv_bancil, 2, mPickList2);
                } else {
                    showToast("你好，未获取到班次");
                }
                break;
            case R.id.tv_gongc://工厂
                if (mPickList.size() > 0) {
                    // Factory and warehouse use their own popup methods, since those cache the
                    // popup and read different fields (Id, or TM_STORAGE_ID and NAME) from the
                    // chosen entry.
                    showPickPopWin(tv_gongc);
                } else {
                    showToast("你好，未获取到工厂");
                }

                break;
            case R.id.tv_cangku://仓库
                if (mPickList1.size() > 0) {
                    showPickPopWin1(tv_cangku);
                } else {
                    showToast("你好，未获取到仓库");
                }
                break;
            case R.id.tv_pdleix://盘点类型
                if (mPickList3.size() > 0) {
                    showPickPopWin2(tv_pdleix, 3, mPickList3);
                } else {
                    showToast("你好，未获取到类型");
                }
                break;
            case R.id.tv_pdzht://盘点状态
                if (mPickList4.size() > 0) {
                    showPickPopWin2(tv_pdzht, 4, mPickList4);
                } else {
                    showToast("你好，未获取到状态");
                }
                break;
            case R.id.tv_sfkyo:
                if (mPickList5.size() > 0) {
                    showPickPopWin2(tv_sfkyo, 5, mPickList5);
                } else {
                    showToast("你好，是否可用");
                }
                break;
            case R.id.bt_qr_ck:
                // The confirm and cancel buttons belong to the edit popup built in showPopByLable,
                // so et_vin and myPopUtil are set only once that popup exists; an empty entry just
                // closes it.
                if (TextUtils.isEmpty(et_vin.getText().toString().trim())) {
                    myPopUtil.dismiss();
                    return;
                }
                // The trimmed text is converted with the helper and stored on row popos, then both
                // adapters are re-attached so the edited value shows.
                jitCheckInfoData.get(popos).BIND_NUM = StringDoubleUtils.StringConvertDo(et_vin.getText().toString().trim(), 2);
                contentListViewLeft.setAdapter(leftAdapter);
                contentListViewRight.setAdapter(rightAdapter);
                myPopUtil.dismiss();
                break;
            case R.id.bt_qx_ck:
                myPopUtil.dismiss();
                break;
            case R.id.bt_qincdh:
                // Factory and warehouse are required; shift, status, type, label and availability
                // may be empty strings and are sent as such.
                if (TextUtils.isEmpty(plantId)) {
                    showToast("你好,请选择工厂");
                    return;
                }
                if (TextUtils.isEmpty(plantId1)) {
                    showToast("你好,请选择仓库");
                    return;
                }
                String PD_LABEL = exNo.getText().toString().trim();
                loadingDialog.show("加载中...");
                Map<String, String> params10 = new HashMap<>();
                params10.put("PlantId", plantId);
                params10.put("WAREHOUSE_ID", plantId1);
                params10.put("SHIFT_NO", plantId2);
                params10.put("STATUS", plantId4);
                params10.put("PD_TYPE", plantId3);
                // The date is sent as displayed, in the unpadded year-month-day form built by
                // initView or the picker.
                params10.put("PD_DATE", tv_pandianriq.getText().toString().trim());
                if (TextUtils.isEmpty(PD_LABEL)) {
                    params10.put("PD_LABEL", "");
                } else {
                    params10.put("PD_LABEL", PD_LABEL);
                }
                params10.put("ENABLE_TYPE", plantId5);
                // Code 6 replaces the table contents; the Code == 6 branch of the callback handles
                // the reply.
                okgoPostRequest(params10, HttpUtils.SAVE_PANDCHAXUNLB_BAG1_LIST, 6);
                break;
            case R.id.tv_pandianriq://盘点日期
                // 获取当前系统时间
                Calendar ca = Calendar.getInstance();
                int year = ca.get(Calendar.YEAR);//获取年份
                int month = ca.get(Calendar.MONTH);//获取月份
                int day = ca.get(Calendar.DATE);//获取日
                // The picker opens on today, not on the date currently shown; its callback month
                // is also zero-based, so the +1 keeps the text format consistent.
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                tv_pandianriq.setText(year + "-" + (month + 1) + "-" + day);
                            }
                        }, year, month, day);
                datePickerDialog.show();
                break;
        }
    }

    /**
     * Sends a GET with params as query parameters, tagged with this activity, and routes the reply
     * by Code: 1 factories, 2 warehouses, 3 shifts, 4 count types, 5 count statuses, 6 query
     * results. Codes 1 to 5 parse the body as a JSON array of OuitLibrayBean and replace the
     * matching pick list object. Any exception while parsing or handling is caught and reported
     * with one generic toast; network-level failures dismiss the dialog and show the network-error
     * string.
     */
    private void okgoPostRequest(Map<String, String> params, String Url, int Code) {
        ((GetRequest) ((GetRequest) OkGo.get(Url).tag(this))
                .params(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Dismissed before parsing, so a parse failure caught below still
                            // leaves the dialog closed.
                            loadingDialog.dismiss();
                            String boby = response.body().toString();
                            Log.e(TAG, "onSuccess: " + Code + boby);
                            Gson gson = new Gson();
                            if (Code == 1) {
                                mPickList = gson.fromJson(boby, new TypeToken<List<OuitLibrayBean>>() {

                                }.getType());
                                // The default factory is the entry at index 1, not 0: with three
                                // entries the second is shown and its Id used; with zero or one
                                // entry no default is set, plantId stays empty and the query
                                // button will ask for a factory.
                                if (mPickList.size() > 1) {
                                    tv_gongc.setText(mPickList.get(1).Name);
                                    plantId = mPickList.get(1).Id;
                                    // Chains request code 2 for this factory's warehouses, reusing
                                    // paramsaa after clearing it.
                                    if (!TextUtils.isEmpty(plantId)) {
                                        paramsaa.clear();
                                        paramsaa.put("plantId", plantId);
                                        paramsaa.put("partId", "");
                                        paramsaa.put("enacceptType", "");
                                        okgoPostRequest(paramsaa, HttpUtils.SAVE_CANGKJIEKOU_BAG1_LIST, 2);
                                    }
                                }
                            } else if (Code == 2) {
                                mPickList1 = gson.fromJson(boby, new TypeToken<List<OuitLibrayBean>>() {

                                }.getType());
                                // A new warehouse list invalidates any earlier choice, so the
                                // label, plantId1 and the cached popup are reset; nulling
                                // popwinPick1 makes the next open build an adapter over this new
                                // list object rather than the earlier one.
                                tv_cangku.setText("请选择");
                                plantId1 = "";
                                popwinPick1 = null;
                            } else if (Code == 3) {
                                mPickList2 = gson.fromJson(boby, new TypeToken<List<OuitLibrayBean>>() {

                                }.getType());
                            } else if (Code == 4) {
                                mPickList3 = gson.fromJson(boby, new TypeToken<List<OuitLibrayBean>>() {

                                }.getType());
                            } else if (Code == 5) {
                                mPickList4 = gson.fromJson(boby, new TypeToken<List<OuitLibrayBean>>() {

                                }.getType());
                            } else if (Code == 6) {
                                // Success and Msg are read first; getString throws when either key
                                // is absent, which lands in the catch and shows the parse-error
                                // toast. A "false" result only shows Msg and leaves the current
                                // rows untouched.
                                JSONObject jsonObject1 = new JSONObject(boby);
                                String Success = jsonObject1.getString("Success");
                                String Msg = "" + jsonObject1.getString("Msg");
                                if ("false".equals(Success)) {
                                    showToast(Msg);
                                    return;
                                }
                                // If Data is absent, lis is null and the size call below throws
                                // into the same catch.
                                PutStorageList putStorageList = gson.fromJson(boby, PutStorageList.class);
                                List<PutStorageList.DataBean> lis = putStorageList.Data;
                                Log.e(TAG, "onSuccess: " + lis.size());
                                if (lis.size() > 0) {
                                    //数组长度大于0
                                    //更新数据之前先清空之前的list中的数据
                                    if (jitCheckInfoData.size() > 0) {
                                        jitCheckInfoData.clear();
                                    }
                                    jitCheckInfoData.addAll(lis);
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

    /**
     * Posts Json as the request body and expects a reply with Success and Msg. On success it shows
     * Msg, empties the label box and the table, and puts focus back on the label box for the next
     * entry; on "false" it only shows Msg. Error handling matches okgoPostRequest.
     */
    private void okgoPostRequest1(String Json, String Url, int Code) {
        ((PostRequest) ((PostRequest) OkGo.post(Url).tag(this))
                .upJson(Json))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String boby = response.body().toString();
                            Log.e(TAG, "onSuccess: " + boby);
                            JSONObject jsonObject1 = new JSONObject(boby);
                            String Success = jsonObject1.getString("Success");
                            String Msg = "" + jsonObject1.getString("Msg");
                            if ("false".equals(Success)) {
                                showToast(Msg);
                                return;
                            }
                            showToast(Msg);
                            exNo.setText("");
                            //成功
                            jitCheckInfoData.clear();
                            contentListViewLeft.setAdapter(leftAdapter);
                            contentListViewRight.setAdapter(rightAdapter);
                            exNo.setFocusable(true);
                            exNo.setFocusableInTouchMode(true);
                            exNo.requestFocus();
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


    /**
     * Taps on the right list match no case and do nothing. For a left-list tap the row, the mode
     * and the status filter are passed to the detail screen, and mBoolean marks that the next
     * onResume is a return from it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.contentListViewLeft:
                //item点击事件
                PutStorageList.DataBean data = jitCheckInfoData.get(position);
                Intent intent = new Intent(this, InvenToryXqActivity.class);
                intent.putExtra("dataBean", data);
                intent.putExtra("mCode", mCode);
                // Carries the status filter of the current search, which is "2" in spot-check
                // mode.
                intent.putExtra("plantId4", plantId4);
                mBoolean = true;
                startActivity(intent);
                iippoo = position;
                break;
        }
    }

    /**
     * On return from the detail screen the flag is cleared and the event logged; the table is not
     * reloaded here, so rows keep their values from the last query.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mBoolean) {
            mBoolean = false;
            String trim = exNo.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {

            }
            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }
    }

    /**
     * Builds the small edit popup and binds its confirm and cancel buttons and its et_vin field,
     * which the bt_qr_ck and bt_qx_ck cases in onClick rely on.
     */
    private void showPopByLable(String label) {
        myPopUtil = new MyPopUtil.Builder(this)
                .setFocuse(true)
                .setResouceId(R.layout.listitembyedtext_pop)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .builder();
        bt_qr_ck = (Button) myPopUtil.getItemView(R.id.bt_qr_ck);
        bt_qx_ck = (Button) myPopUtil.getItemView(R.id.bt_qx_ck);
        et_vin = (EditText) myPopUtil.getItemView(R.id.et_vin);
        bt_qr_ck.setOnClickListener(this);
        bt_qx_ck.setOnClickListener(this);
    }

    /**
     * Handles the scan result from request code 1: result_type 1 carries the text in
     * result_string, result_type 2 means decoding failed. A cancelled scan, missing data or
     * missing extras are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result_string = bundle.getString("result_string");
                if (requestCode == 1) {
                    if (!TextUtils.isEmpty(result_string)) {
                        exNo.setText(result_string);
                        exNo.setFocusable(true);
                        exNo.setFocusableInTouchMode(true);
                        exNo.requestFocus();
                        exNo.setSelection(result_string.length());//将光标移至文字末尾
                        // mBoosiun keeps a copy of the scanned label.
                        mBoosiun = exNo.getText().toString().trim();
                    } else {
                        // An empty scan string leaves the box unchanged and asks for a label
                        // instead.
                        showToast("你好，请先输入E看板码在查询");
                    }
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    //工厂
    private void showPickPopWin(final TextView views) {
        // The popup and adapter are built only on the first open and reused afterwards, because
        // popwinPick is never reset. Choosing a factory with a non-empty Id reloads its warehouses
        // (code 2), whose handler also clears the warehouse choice; an empty Id clears the
        // warehouse list and choice directly.
        final View popView = View.inflate(this, R.layout.pop_user, null);
        final ListView listView = (ListView) popView.findViewById(R.id.lv_user);

        if (popwinPick == null) {
            popwinPick = new PopupWindow(popView, views.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter = new UsersAdapter(this, mPickList);
            mAdapter.setDisplayMode(1);
            listView.setAdapter(mAdapter);
        }

        popwinPick.setTouchable(true);
        popwinPick.setBackgroundDrawable(new ColorDrawable());
        popwinPick.setOutsideTouchable(true);
        popwinPick.showAsDropDown(views);
        //监听
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @SuppressLint("WrongConstant")
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                views.setText(mPickList.get(i).Name);
                plantId = mPickList.get(i).Id;
                mAdapter.notifyDataSetChanged();
                // The popup closes before the warehouse request is sent, and the loading dialog
                // covers that request.
                popwinPick.dismiss();
                if (!TextUtils.isEmpty(plantId)) {
                    loadingDialog.show("加载中...");
                    paramsaa.clear();
                    paramsaa.put("plantId", plantId);
                    paramsaa.put("partId", "");
                    paramsaa.put("enacceptType", "");
                    okgoPostRequest(paramsaa, HttpUtils.SAVE_CANGKJIEKOU_BAG1_LIST, 2);
                } else {
                    mPickList1.clear();
                    tv_cangku.setText("");
                    plantId1 = "";
                }
            }
        });
    }

    //仓库
    private void showPickPopWin1(final TextView views) {
        // Picking a warehouse stores its TM_STORAGE_ID in plantId1, the value the query requires;
        // the displayed text comes from the entry's NAME field, not the Name field used by the
        // other pickers.
        final View popView = View.inflate(this, R.layout.pop_user1, null);
        final ListView listView = (ListView) popView.findViewById(R.id.lv_user);

        // Like the factory popup, this window and adapter are created once and reused until a new
        // warehouse list arrives.
        if (popwinPick1 == null) {
            popwinPick1 = new PopupWindow(popView, views.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, mPickList1);
            mAdapter1.setDisplayMode(2);
            listView.setAdapter(mAdapter1);
        }

        popwinPick1.setTouchable(true);
        popwinPick1.setBackgroundDrawable(new ColorDrawable());
        popwinPick1.setOutsideTouchable(true);
        popwinPick1.showAsDropDown(views);
        //监听
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                views.setText(mPickList1.get(i).NAME);
                plantId1 = mPickList1.get(i).TM_STORAGE_ID;
                mAdapter1.notifyDataSetChanged();
                popwinPick1.dismiss();
            }
        });
    }

    //班次、盘点类型、盘点状态、是否可用
    private void showPickPopWin2(final TextView views, int ppis, List<OuitLibrayBean> mlist) {
        // A fresh popup and adapter are built on every call, unlike the factory and warehouse
        // popups. ppis selects the target: 2 shift into plantId2, 3 count type into plantId3, 4
        // count status into plantId4, 5 availability into plantId5. onClick passes only 2 to 5;
        // any other value uses display mode 2 and writes plantId2.
        PopupWindow popwinPick3 = null;
        final UsersAdapter mAdapter1;
        final View popView = View.inflate(this, R.layout.pop_user, null);
        final ListView listView = (ListView) popView.findViewById(R.id.lv_user);

        if (ppis == 2) {
            popwinPick3 = new PopupWindow(popView, views.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, mlist);
            mAdapter1.setDisplayMode(1);
        } else if (ppis == 3) {
            popwinPick3 = new PopupWindow(popView, views.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, mlist);
            mAdapter1.setDisplayMode(1);
        } else if (ppis == 4) {
            popwinPick3 = new PopupWindow(popView, views.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, mlist);
            mAdapter1.setDisplayMode(1);
        } else if (ppis == 5) {
            popwinPick3 = new PopupWindow(popView, views.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, mlist);
            mAdapter1.setDisplayMode(1);
        } else {
            popwinPick3 = new PopupWindow(popView, views.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, mlist);
            mAdapter1.setDisplayMode(2);

        }
        listView.setAdapter(mAdapter1);

        popwinPick3.setTouchable(true);
        popwinPick3.setBackgroundDrawable(new ColorDrawable());
        popwinPick3.setOutsideTouchable(true);
        popwinPick3.showAsDropDown(views);

        // The popup reference is copied into a final local so the item listener can dismiss it.
        PopupWindow finalPopwinPick = popwinPick3;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // For example, picking the second availability entry sets the field to its Name
                // and plantId5 to "1", which the next query sends as ENABLE_TYPE.
                if (ppis == 2) {
                    views.setText(mlist.get(i).Name);
                    plantId2 = mlist.get(i).Value;
                    mAdapter1.notifyDataSetChanged();
                    finalPopwinPick.dismiss();
                } else if (ppis == 3) {
                    views.setText(mlist.get(i).Name);
                    plantId3 = mlist.get(i).Value;
                    mAdapter1.notifyDataSetChanged();
                    finalPopwinPick.dismiss();
                } else if (ppis == 4) {
                    views.setText(mlist.get(i).Name);
                    plantId4 = mlist.get(i).Value;
                    mAdapter1.notifyDataSetChanged();
                    finalPopwinPick.dismiss();
                } else if (ppis == 5) {
                    views.setText(mlist.get(i).Name);
                    plantId5 = mlist.get(i).Value;
                    mAdapter1.notifyDataSetChanged();
                    finalPopwinPick.dismiss();
                } else {
                    views.setText(mlist.get(i).Name);
                    plantId2 = mlist.get(i).Value;
                    mAdapter1.notifyDataSetChanged();
                    finalPopwinPick.dismiss();
                }
            }
        });
    }
}
