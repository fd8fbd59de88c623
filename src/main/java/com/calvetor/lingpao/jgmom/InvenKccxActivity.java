/*
 * Runs a stock-query screen. It loads a chain of dropdowns with GET requests (plant, then that
 * plant's warehouses, then that warehouse's areas), looks up a box code typed or scanned into
 * exNo, and on the query button posts the plant, warehouse, area and part number as JSON to fill a
 * two-part table. Every GET reply goes through okgoPostRequest, which picks its handling from a
 * numeric requestType code, while okgoPostRequest1 handles the stock-list POST. The selections
 * live in the shared plantId fields and the option lists in the mPickList fields. Each reply that
 * refreshes an upper level clears the levels below it, so the user must choose plant, warehouse
 * and area in that order before a query is accepted. Both table adapters read the single
 * jitCheckInfoData list, which replies clear and refill in place.
 */
package com.calvetor.lingpao.jgmom;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import com.calvetor.lingpao.bean.Receiving1Bean;
import com.calvetor.lingpao.bean.UsersAdapter;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.newadapter.PutStorageLeft5Adapter;
import com.calvetor.lingpao.newadapter.PutStorageRight11Adapter;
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 库存查询
 */

public class InvenKccxActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    /**
     * Backing list shared by leftAdapter and rightAdapter. Replies clear and refill this same
     * object instead of assigning a new list, so both adapters keep showing the same rows.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();

    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.tv_saom)
    TextView tv_saom;
    /**
     * Both adapters are built over jitCheckInfoData in initView but are attached to the list views
     * only when a stock-list reply arrives.
     */
    private PutStorageLeft5Adapter leftAdapter;
    private PutStorageRight11Adapter rightAdapter;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.tv_gongc)
    TextView tv_gongc;
    @BindView(R.id.tv_cangku)
    TextView tv_cangku;
    @BindView(R.id.tv_bancil)
    TextView tv_bancil;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.bt_qincdh)
    Button bt_qincdh;
    @BindView(R.id.vv_jdts)
    View vv_jdts;
    @BindView(R.id.ll_lout5)
    LinearLayout ll_lout5;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;

    @BindView(R.id.tv_pdleix)
    TextView tv_pdleix;
    @BindView(R.id.tv_pdzht)
    TextView tv_pdzht;
    @BindView(R.id.tv_pandianriq)
    TextView tv_pandianriq;
    private boolean mBoolean;
    private UsersAdapter mAdapter;
    private UsersAdapter mAdapter1;
    /**
     * Cached plant popup, built on first use and then reused.
     */
    private PopupWindow popwinPick;//工厂
    /**
     * Cached warehouse popup. The warehouse reply (requestType 2) sets it back to null, so the
     * next open builds an adapter over the new list.
     */
    private PopupWindow popwinPick1;//仓库

    private String userName;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;

    private String TAG = "ReplenisOffActivity";
    private String sheetNo;
    private String mBoosiun = "";
    private int iippoo;
    private int popos = 0;
    private EditText et_vin;
    private Button bt_qr_ck, bt_qx_ck;

    private MyPopUtil myPopUtil;
    /**
     * mCode comes from the launching intent's "mCode" extra.
     */
    private String mCode = "";
    /**
     * plantId holds the chosen plant's Id, plantId1 the warehouse's TM_STORAGE_ID and plantId2 the
     * area's id. An empty string means nothing is chosen, and the query button refuses to run
     * while plantId1 or plantId2 is empty.
     */
    private String plantId = "";
    private String plantId1 = "";
    private String plantId2 = "";
    /**
     * plantId3 and plantId4 receive the Value of the chosen type and status entries in
     * showPickPopWin2.
     */
    private String plantId3 = "";
    private String plantId4 = "";
    /**
     * Option lists for plant, warehouse, area, type and status, in that order. The Gson replies
     * assign new list objects to them instead of filling the existing ones.
     */
    private List<OuitLibrayBean> mPickList = new ArrayList<>();
    private List<OuitLibrayBean> mPickList1 = new ArrayList<>();
    private List<OuitLibrayBean> mPickList2 = new ArrayList<>();
    private List<OuitLibrayBean> mPickList3 = new ArrayList<>();
    private List<OuitLibrayBean> mPickList4 = new ArrayList<>();
    @BindView(R.id.ll_pdztai)
    LinearLayout ll_pdztai;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;

    /**
     * One parameter map reused by the dropdown GET requests. Each caller clears it before putting
     * its keys, so one request's keys never reach the next.
     */
    private Map<String, String> paramsaa = new HashMap<>();

    /**
     * Hides the base title bar before handing back the layout; the screen's header text is set on
     * tv_title_header in initView.
     */
    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_kccx_coll;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        // Adds this activity to the shared static list in ActivityUtil.
        ActivityUtil.activityList.add(this);
        Intent intenta = getIntent();
        String mTitle = (String) intenta.getSerializableExtra("Title");
        mCode = (String) intenta.getSerializableExtra("mCode");
        tv_title_header.setText("库存查询");
        // Each horizontal scroll view is told to follow the other, so the header columns and the
        // content columns scroll together.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        // Reads the stored user name with an empty-string default. It is sent with the box lookup
        // and appended to the stock-query URL.
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
        tv_item.setText("物料");
        // Gives exNo focus at start so that keyboard or scanner input goes straight into it.
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();
        tv_xuhao.setVisibility(View.VISIBLE);//序号
        vv_jdts.setVisibility(View.VISIBLE);//进度条
        ll_lout5.setVisibility(View.VISIBLE);//盘点状态盘点类型

        bt_qincdh.setOnClickListener(this);
        exQuery.setOnClickListener(this);
        tv_saom.setOnClickListener(this);//扫描输入框
        btPut.setOnClickListener(this);
        tv_gongc.setOnClickListener(this);
        tv_cangku.setOnClickListener(this);
        tv_bancil.setOnClickListener(this);
        tv_pdleix.setOnClickListener(this);
        tv_pdzht.setOnClickListener(this);
        tv_pandianriq.setOnClickListener(this);
        // Both adapters get the same list object, so a single refill updates both halves of the
        // table.
        leftAdapter = new PutStorageLeft5Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight11Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter.setIippss(5);
        leftAdapter.setIippss(6);
        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);

        // Calendar.MONTH is zero-based, so +1 gives the calendar month. For example MONTH 2 with
        // day 5 ends in "-3-5", with no zero padding.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        tv_pandianriq.setText(year + "-" + (month + 1) + "-" + day);

        // Startup request with no parameters. Its reply (requestType 1) fills the plant list and then
        // asks for that plant's warehouses, so the dropdowns fill in order: plant, then warehouse.
        loadingDialog.show("加载中...");
        paramsaa.clear();
        okgoPostRequest(paramsaa, HttpUtils.SAVE_PANBLJBGCHANG_BAG1_LIST, 1);

        /**
         * 键盘监听
         */
        exNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter sends both a down and an up event. Reacting only to ACTION_DOWN gives one
                // lookup per press.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Blank or whitespace-only input does not send a request and shows a toast
                    // instead.
                    if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                        mBoosiun = exNo.getText().toString().trim();
                        Map<String, String> paramss = new HashMap<>();
                        // The box lookup sends huCode and userName under code 5. Its reply can
                        // replace exNo's text with the part number.
                        paramss.put("huCode", mBoosiun);
                        paramss.put("userName", userName);
                        loadingDialog.show("加载中...");
                        okgoPostRequest(paramss, HttpUtils.SAVE_CANGKJIEKOU5_BAG1_LIST, 5);
                    } else {
                        showToast("你好，请先输入箱号在查询");
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // Enter its own way.
                return false;
            }
        });

    }

    /**
     * 点击事件的类型
     */
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. The popup buttons bt_qr_ck and bt_qx_ck are routed
        // here as well, because they register this activity as their listener.
        switch (v.getId()) {
            case R.id.tv_saom:

                // Request code 1 matters: onActivityResult only acts on scans returned with
                // requestCode 1.
                startActivityForResult(new Intent(this, ShelfStorageTestActivity.class), 1);

                break;
            case R.id.tv_gongc://工厂

                // The plant list is filled only by the startup reply (requestType 1). Until it
                // arrives, tapping shows a toast instead of an empty popup.
                if (mPickList.size() > 0) {
                    showPickPopWin(tv_gongc);
                } else {
                    showToast("你好，未获取到工厂");
                }

                break;
            case R.id.bt_qincdh://库存查询
                // The warehouse is checked before the area, so with neither chosen the user is
                // asked for the warehouse first.
                if (TextUtils.isEmpty(plantId1)) {
                    showToast("你好,请选择仓库");
                    return;
                }
                if (TextUtils.isEmpty(plantId2)) {
                    showToast("你好,请选择库区");
                    return;
                }
                // The part number may be empty; it is sent as an empty string in the JSON body.
                String PartNo = exNo.getText().toString().trim();

                loadingDialog.show("加载中...");
                OuitLibrayBean outLibrayBean = new OuitLibrayBean();
                outLibrayBean.TM_PLANT_ID = plantId;
                outLibrayBean.WAREHOUSE_ID = plantId1;
                outLibrayBean.DLOC_ID = plantId2;
                outLibrayBean.PartNo = PartNo;
                // The filter goes in the JSON body and the user name goes in the query string. The
                // reply is handled by okgoPostRequest1, which refills the table.
                okgoPostRequest1(JsonUtils.toStrings(outLibrayBean), HttpUtils.SAVE_CANGKJIEKOU3_BAG1_LIST + "?userName=" + userName, 6);

                break;
            case R.id.tv_cangku://仓库

                // mPickList1 is filled by the requestType 2 reply, which follows either the
                // startup plant load or a plant choice.
                if (mPickList1.size() > 0) {
                    showPickPopWin1(tv_cangku);
                } else {
                    showToast("你好，未获取到仓库");
                }
                break;
            case R.id.tv_bancil://库区

                // Code 2 makes showPickPopWin2 store the picked entry's TM_STORAGE_ID into
                // plantId2, which the query sends as DLOC_ID.
                if (mPickList2.size() > 0) {
                    showPickPopWin2(tv_bancil, 2, mPickList2);
                } else {
                    showToast("你好，未获取到库区");
                }

                break;
            case R.id.tv_pandianriq://日期

                // The picker always opens at today's date, not at the date currently shown, and
                // onDateSet writes the same unpadded format as initView.
                Calendar calendar1 = Calendar.getInstance();
                int year1 = calendar1.get(Calendar.YEAR);
                int month1 = calendar1.get(Calendar.MONTH);
                int day1 = calendar1.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog1 = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        tv_pandianriq.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                }, year1, month1, day1);
                datePickerDialog1.show();

                break;
            case R.id.tv_pdleix://盘点类型

                // Code 3 stores the picked entry's Value into plantId3 and shows its Name.
                if (mPickList3.size() > 0) {
                    showPickPopWin2(tv_pdleix, 3, mPickList3);
                } else {
                    showToast("你好，未获取到类型");
                }

                break;
            case R.id.tv_pdzht://盘点状态

                // Code 4 stores the picked entry's Value into plantId4 and shows its Name.
                if (mPickList4.size() > 0) {
                    showPickPopWin2(tv_pdzht, 4, mPickList4);
                } else {
                    showToast("你好，未获取到状态");
                }

                break;
            case R.id.bt_qr_ck:

                if (TextUtils.isEmpty(et_vin.getText().toString().trim())) {
                    myPopUtil.dismiss();
                    return;
                } else {
                    jitCheckInfoData.get(popos).BIND_NUM = StringDoubleUtils.StringConvertDo(et_vin.getText().toString().trim(), 2);
                    contentListViewLeft.setAdapter(leftAdapter);
                    contentListViewRight.setAdapter(rightAdapter);
                    myPopUtil.dismiss();
                }
                break;
            case R.id.bt_qx_ck:

                myPopUtil.dismiss();

                break;
            default:
                break;
        }
    }

    /**
     * GET 请求，requestType 区分回调的处理方式
     */

    private void okgoPostRequest(Map<String, String> paramss, String url, final int requestType) {
        // Sends a GET request despite the method name. tag(this) links the request to this
        // activity so OkGo can cancel it by tag. Each success first closes the loading dialog,
        // then handles the body by code: 1 plants, 2 warehouses, 3 areas, 4 types, 5 box lookup, 6
        // stock list. Any exception while handling lands in the catch and shows the parse-error
        // toast.
        OkGo.<String>get(url)//
                .tag(this)//
                .params(paramss)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Closing the dialog first means it is closed even when the parsing
                            // below throws.
                            loadingDialog.dismiss();
                            String jsonEntity = response.body().toString();
                            Log.e(TAG, "onSuccess: " + requestType + jsonEntity);
                            Gson gson = new Gson();
                            if (requestType == 1) {
                                // The first plant is selected automatically and its Id drives the
                                // warehouse request. If the list is empty, or the first Id is
                                // empty, no warehouse request is sent and the plant text keeps its
                                // layout value.
                                mPickList = gson.fromJson(jsonEntity, new TypeToken<List<OuitLibrayBean>>() {
                                }.getType());
                                if (mPickList.size() > 0) {
                                    tv_gongc.setText(mPickList.get(0).Name);
                                    plantId = mPickList.get(0).Id;

                                    if (!TextUtils.isEmpty(plantId)) {
                                        // This chained request does not show the loading dialog
                                        // again; its reply simply dismisses it.
                                        paramsaa.clear();
                                        paramsaa.put("plantId", plantId);
                                        paramsaa.put("partId", "");
                                        paramsaa.put("enacceptType", "");
                                        okgoPostRequest(paramsaa, HttpUtils.SAVE_CANGKJIEKOU1_BAG1_LIST, 2);//仓库
                                    }
                                }
                            } else if (requestType == 2) {
                                // A new warehouse list cancels the old choices. The cached popup
                                // is dropped, plantId1 and plantId2 are emptied and the area list
                                // is cleared, so the query button refuses to run until warehouse
                                // and area are picked again from the new data.
                                mPickList1 = gson.fromJson(jsonEntity, new TypeToken<List<OuitLibrayBean>>() {
                                }.getType());
                                popwinPick1 = null;
                                tv_cangku.setText("请选择");
                                plantId1 = "";
                                mPickList2.clear();
                                tv_bancil.setText("");
                                plantId2 = "";
                            } else if (requestType == 3) {
                                // Areas are shown through showPickPopWin2, which builds a new
                                // popup on every open, so replacing the list is enough. Only the
                                // area selection is reset.
                                mPickList2 = gson.fromJson(jsonEntity, new TypeToken<List<OuitLibrayBean>>() {
                                }.getType());
                                tv_bancil.setText("请选择");
                                plantId2 = "";
                            } else if (requestType == 4) {
                                mPickList3 = gson.fromJson(jsonEntity, new TypeToken<List<OuitLibrayBean>>() {
                                }.getType());
                            } else if (requestType == 5) {
                                // This reply carries IsSuccess and Message. org.json's getString
                                // converts a JSON boolean to "true" or "false", so both a boolean
                                // and a string value match. A missing key throws and ends in the
                                // parse-error toast.
                                JSONObject objs = new JSONObject(jsonEntity);
                                String IsSuccess = objs.getString("IsSuccess");
                                String Message = "" + objs.getString("Message");
                                if ("false".equals(IsSuccess)) {
                                    showToast(Message);
                                    return;
                                }
                                // A non-empty Data.PartNo replaces the box code in exNo, with the
                                // cursor moved to the end. When Data is null or PartNo is empty,
                                // exNo keeps the code. Either way no stock query is started here.
                                Receiving1Bean fbean = gson.fromJson(jsonEntity, Receiving1Bean.class);
                                Receiving1Bean.DataBean dtBean = fbean.Data;
                                if (dtBean != null && !TextUtils.isEmpty(dtBean.PartNo)) {

                                    exNo.setText(dtBean.PartNo);
                                    exNo.setFocusable(true);
                                    exNo.setFocusableInTouchMode(true);
                                    exNo.requestFocus();
                                    exNo.setSelection(dtBean.PartNo.length());

                                }
                            } else if (requestType == 6) {

                                // This reply type uses the keys Success and Msg, unlike code 5 and
                                // okgoPostRequest1, which read IsSuccess and Message.
                                JSONObject objs = new JSONObject(jsonEntity);
                                String Success = objs.getString("Success");
                                String Msg = "" + objs.getString("Msg");
                                if ("false".equals(Success)) {
                                    showToast(Msg);
                                    return;
                                }
                                // When Data is absent, size() throws and the catch shows the
                                // parse-error toast. An empty Data clears the table. Setting the
                                // adapters again makes both list views redraw from the refilled
                                // list.
                                PutStorageList putStrgeBean = gson.fromJson(jsonEntity, PutStorageList.class);
                                List<PutStorageList.DataBean> jitCheckInfoData1 = putStrgeBean.Data;
                                Log.e(TAG, "onSuccess: " + jitCheckInfoData1.size());
                                if (jitCheckInfoData1.size() > 0) {
                                    if (jitCheckInfoData.size() > 0) {
                                        jitCheckInfoData.clear();
                                    }
                                    jitCheckInfoData.addAll(jitCheckInfoData1);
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

                    // On a network failure only the dialog closes and a generic error toast
                    // appears; no selection or list is changed.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }

    /**
     * POST JSON 请求，返回库存列表
     */

    private void okgoPostRequest1(String paramss, String url, final int requestType) {
        // Posts the JSON string as the request body. The success handler reads IsSuccess and
        // Message: on "false" it shows Message and stops, otherwise it shows Message as well and
        // then replaces the table rows with Data.
        OkGo.<String>post(url)//
                .tag(this)//
                .upJson(paramss)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();

                            String jsonEntity = response.body().toString();
                            Log.e(TAG, "onSuccess: " + jsonEntity);
                            Gson gson = new Gson();
                            JSONObject objs = new JSONObject(jsonEntity);
                            String IsSuccess = objs.getString("IsSuccess");
                            String Message = "" + objs.getString("Message");
                            if ("false".equals(IsSuccess)) {
                                showToast(Message);
                                return;
                            }
                            // Message is shown on success too, not only on failure.
                            showToast(Message);
                            PutStorageList putStrgeBean = gson.fromJson(jsonEntity, PutStorageList.class);
                            List<PutStorageList.DataBean> jitCheckInfoData1 = putStrgeBean.Data;
                            Log.e(TAG, "onSuccess: " + jitCheckInfoData1.size());
                            // Same refill as the code 6 branch: the rows are replaced in place and
                            // both adapters are reattached so the two halves stay in line row by
                            // row.
                            if (jitCheckInfoData1.size() > 0) {
                                if (jitCheckInfoData.size() > 0) {
                                    jitCheckInfoData.clear();
                                }
                                jitCheckInfoData.addAll(jitCheckInfoData1);
                                contentListViewLeft.setAdapter(leftAdapter);
                                contentListViewRight.setAdapter(rightAdapter);
                            } else {
                                jitCheckInfoData.clear();
                                contentListViewLeft.setAdapter(leftAdapter);
                                contentListViewRight.setAdapter(rightAdapter);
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
     * 返回相应 在显示
     */

    @Override
    protected void onResume() {
        super.onResume();
        if (mBoolean) {
            mBoolean = false;
            TextUtils.isEmpty(exNo.getText().toString().trim());
            Log.e(TAG, "onResume: true 刷新数据");

        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }
    }

    /**
     * 列表点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    private void showPopByLable(String name) {


        myPopUtil = new MyPopUtil.Builder(this).setFocuse(true)
                .setResouceId(R.layout.listitembyedtext_pop).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT).builder();
        bt_qr_ck = (Button) myPopUtil.getItemView(R.id.bt_qr_ck);
        bt_qx_ck = (Button) myPopUtil.getItemView(R.id.bt_qx_ck);
        et_vin = (EditText) myPopUtil.getItemView(R.id.et_vin);

        bt_qr_ck.setOnClickListener(this);
        bt_qx_ck.setOnClickListener(this);

    }

    /**
     * 扫描返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only when the result is RESULT_OK, carries extras and has result_type 1;
        // result_type 2 gives a failure toast and any other value is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {//成功
                //显示条形码字符串
                String result = bundle.getString("result_string");
                if (requestCode == 1) {//条形码
                    // A scanned code is written into exNo with the cursor at the end, then sent in
                    // the same box lookup as pressing Enter.
                    if (!TextUtils.isEmpty(result)) {
                        exNo.setText(result);
                        exNo.setFocusable(true);
                        exNo.setFocusableInTouchMode(true);
                        exNo.requestFocus();
                        exNo.setSelection(result.length());
                        mBoosiun = exNo.getText().toString().trim();
                        Map<String, String> paramss = new HashMap<>();
                        paramss.put("huCode", mBoosiun);
                        paramss.put("userName", userName);
                        loadingDialog.show("加载中...");
                        // Same box lookup as pressing Enter: same endpoint, same reply handling (code 5).
                        okgoPostRequest(paramss, HttpUtils.SAVE_CANGKJIEKOU5_BAG1_LIST, 5);
                    } else {
                        // Shown when the scan succeeded but returned an empty string.
                        showToast("你好，请先输入E看板码在查询");
                    }
                }

            } else if (bundle.getInt("result_type") == 2) {//失败
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Opens the plant dropdown under the anchor view, at the anchor's measured width. The
     * PopupWindow is created on the first call and reused after that.
     */
    private void showPickPopWin(final TextView views) {
        View inflate = View.inflate(this, R.layout.pop_user, null);
        ListView lv_user = (ListView) inflate.findViewById(R.id.lv_user);
        // The adapter is attached only when the popup is first created and holds the list object
        // mPickList pointed to at that time.
        if (popwinPick == null) {
            popwinPick = new PopupWindow(inflate, views.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter = new UsersAdapter(InvenKccxActivity.this, mPickList);
            mAdapter.setDisplayMode(1);
            lv_user.setAdapter(mAdapter);
        }
        popwinPick.setTouchable(true);
        popwinPick.setBackgroundDrawable(new ColorDrawable());
        popwinPick.setOutsideTouchable(true);
        popwinPick.showAsDropDown(views);
        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a plant with a non-empty Id asks for its warehouses with code 2, and
                // that reply resets the warehouse and area choices. An empty Id clears the
                // warehouse list and selection directly, without a request.
                views.setText(mPickList.get(position).Name);
                plantId = mPickList.get(position).Id;
                mAdapter.notifyDataSetChanged();
                popwinPick.dismiss();
                if (!TextUtils.isEmpty(plantId)) {
                    loadingDialog.show("加载中...");
                    paramsaa.clear();
                    paramsaa.put("plantId", plantId);
                    paramsaa.put("partId", "");
                    paramsaa.put("enacceptType", "");
                    okgoPostRequest(paramsaa, HttpUtils.SAVE_CANGKJIEKOU1_BAG1_LIST, 2);//仓库
                } else {
                    mPickList1.clear();
                    tv_cangku.setText("");
                    plantId1 = "";
                }
            }
        });
    }

    /**
     * Warehouse popup, created once per warehouse list. A warehouse is identified by
     * TM_STORAGE_ID, not Id.
     */
    private void showPickPopWin1(final TextView views) {
        View inflate = View.inflate(this, R.layout.pop_user1, null);
        ListView lv_user = (ListView) inflate.findViewById(R.id.lv_user);
        if (popwinPick1 == null) {
            popwinPick1 = new PopupWindow(inflate, views.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(InvenKccxActivity.this, mPickList1);
            mAdapter1.setDisplayMode(2);
            lv_user.setAdapter(mAdapter1);
        }
        popwinPick1.setTouchable(true);
        popwinPick1.setBackgroundDrawable(new ColorDrawable());
        popwinPick1.setOutsideTouchable(true);
        popwinPick1.showAsDropDown(views);
        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A warehouse shows its NAME and is stored by TM_STORAGE_ID. The area request
                // sends that id as parentId under code 3, and its reply resets the area choice.
                views.setText(mPickList1.get(position).NAME);
                plantId1 = mPickList1.get(position).TM_STORAGE_ID;
                mAdapter1.notifyDataSetChanged();
                popwinPick1.dismiss();
                //获取对应数据
                paramsaa.clear();
                paramsaa.put("parentId", plantId1);
                paramsaa.put("partId", "");
                paramsaa.put("enacceptType", "");
                okgoPostRequest(paramsaa, HttpUtils.SAVE_CANGKJIEKOU2_BAG1_LIST, 3);//库区  TM_STORAGE_ID
            }
        });
    }

    /**
     * Builds a new popup and adapter on every call over the list that is passed in, so nothing is
     * cached. The ppis code chooses the display mode and where the picked entry is stored.
     */
    private void showPickPopWin2(final TextView views, final int ppis, final List<OuitLibrayBean> mlist) {


        View inflate = View.inflate(this, R.layout.pop_user, null);
        ListView lv_user = (ListView) inflate.findViewById(R.id.lv_user);
        final PopupWindow popwinPick3;
        final UsersAdapter mAdapter1;
        // Every branch builds the same popup. They differ only in the setDisplayMode value given to the
        // adapter: 2 for area and any other code, 1 for type and status.
        if (ppis == 2) {
            popwinPick3 = new PopupWindow(inflate, views.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(InvenKccxActivity.this, mlist);
            mAdapter1.setDisplayMode(2);
        } else if (ppis == 3) {
            popwinPick3 = new PopupWindow(inflate, views.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(InvenKccxActivity.this, mlist);
            mAdapter1.setDisplayMode(1);
        } else if (ppis == 4) {
            popwinPick3 = new PopupWindow(inflate, views.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(InvenKccxActivity.this, mlist);
            mAdapter1.setDisplayMode(1);
        } else {
            popwinPick3 = new PopupWindow(inflate, views.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(InvenKccxActivity.this, mlist);
            mAdapter1.setDisplayMode(2);
        }

        lv_user.setAdapter(mAdapter1);
        popwinPick3.setTouchable(true);
        popwinPick3.setBackgroundDrawable(new ColorDrawable());
        popwinPick3.setOutsideTouchable(true);
        popwinPick3.showAsDropDown(views);
        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picked entry by code: 2 shows NAME and stores TM_STORAGE_ID in plantId2; 3
                // stores Value in plantId3; 4 stores Value in plantId4; any other code stores
                // Value in plantId2. Codes 3, 4 and others show Name. For example, tapping row 0
                // with code 2 puts that row's NAME on tv_bancil and its TM_STORAGE_ID into
                // plantId2.
                if (ppis == 2) {
                    views.setText(mlist.get(position).NAME);
                    plantId2 = mlist.get(position).TM_STORAGE_ID;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                } else if (ppis == 3) {
                    views.setText(mlist.get(position).Name);
                    plantId3 = mlist.get(position).Value;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                } else if (ppis == 4) {
                    views.setText(mlist.get(position).Name);
                    plantId4 = mlist.get(position).Value;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                } else {
                    views.setText(mlist.get(position).Name);
                    plantId2 = mlist.get(position).Value;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                }
            }
        });
    }


    private void csshuj(String jsonEntity) {
        Gson gson = new Gson();
        PutStorageList putStrgeBean = gson.fromJson(jsonEntity, PutStorageList.class);
        List<PutStorageList.DataBean> jitCheckInfoData1 = putStrgeBean.Data;
        Log.e(TAG, "onSuccess: " + jitCheckInfoData1.size());
        if (jitCheckInfoData1.size() > 0) {
            if (jitCheckInfoData.size() > 0) {
                jitCheckInfoData.clear();
            }
            jitCheckInfoData.addAll(jitCheckInfoData1);
            contentListViewLeft.setAdapter(leftAdapter);
            contentListViewRight.setAdapter(rightAdapter);
        } else {
            jitCheckInfoData.clear();
            contentListViewLeft.setAdapter(leftAdapter);
            contentListViewRight.setAdapter(rightAdapter);
        }
    }
}
