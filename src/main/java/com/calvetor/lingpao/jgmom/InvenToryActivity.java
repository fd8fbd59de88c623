/*
 * Loads lookup lists from the server, lets the user filter inventory count sheets by plant,
 * warehouse, shift, type, status and date, and shows the matching sheets in two side-by-side
 * lists. Startup fires GET lookups for each filter. The plant response auto-selects an entry and
 * chains a warehouse lookup. The query button sends the chosen ids, held in plantId through
 * plantId4, and refills the one data list that both list adapters share. The mode from the
 * launching intent, "1" or "2", sets the header, and "2" also fixes the status filter and hides
 * its picker. Tapping a left-hand row opens a detail screen for that sheet.
 */
package com.calvetor.lingpao.jgmom;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as its own listener for both view clicks and list-row clicks. onClick and onItemClick pick
 * the action by switching on the id of the view or list that raised the event.
 */
public class InvenToryActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {


    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.ll_lout5)
    LinearLayout ll_lout5;
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;
    @BindView(R.id.vv_jdts)
    View vv_jdts;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.ll_pdztai)
    LinearLayout ll_pdztai;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.tv_saom)
    TextView tv_saom;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.bt_out)
    Button btOut;


    /**
     * The single backing list for both the left and right adapters. It is always changed in place
     * with clear and addAll rather than reassigned, so both adapters keep pointing at the same
     * contents and the two columns stay row-aligned.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private List<Integer> intes = new ArrayList<>();
    private PutStorageLeft5Adapter leftAdapter;
    private PutStorageRight11Adapter rightAdapter;
    private String TAG = "ReplenisOffActivity";
    /**
     * Set to the trimmed contents of exNo after a successful scan result is written into it.
     */
    private String mBoosiun = "";
    /**
     * Row index of the sheet most recently opened in the detail screen.
     */
    private int selectedPosition;
    private String userName;
    private MyPopUtil myPopUtil;
    private EditText et_vin;
    private Button bt_qr_ck, bt_qx_ck;
    /**
     * Index of the row whose BIND_NUM the edit popup's confirm button overwrites; it starts at 0.
     */
    private int popos = 0;
    /**
     * Mode read from the launching intent: "2" shows the 抽盘 header and pins the status filter, "1"
     * shows the 盘点 header.
     */
    private String mCode = "";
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
    @BindView(R.id.bt_qincdh)
    Button bt_qincdh;
    /**
     * Selected filter values, with empty meaning nothing chosen: plant id, warehouse storage id,
     * shift value, type value, status value. They are sent as the query parameters PlantId,
     * WAREHOUSE_ID, SHIFT_NO, PD_TYPE and STATUS.
     */
    private String plantId = "";
    private String plantId1 = "";
    private String plantId2 = "";
    private String plantId3 = "";
    private String plantId4 = "";
    /**
     * Option lists for the plant, warehouse, shift, type and status pickers, in that order. Each
     * is replaced wholesale by the matching lookup response, tp 1 to 5.
     */
    private List<OuitLibrayBean> mPickList = new ArrayList<>();
    private List<OuitLibrayBean> mPickList1 = new ArrayList<>();
    private List<OuitLibrayBean> mPickList2 = new ArrayList<>();
    private List<OuitLibrayBean> mPickList3 = new ArrayList<>();
    private List<OuitLibrayBean> mPickList4 = new ArrayList<>();
    /**
     * Shared parameter map for the plant and warehouse lookups. It is cleared before each fill so
     * keys from an earlier request are not sent again.
     */
    private Map<String, String> paramsaa = new HashMap<>();
    private String sheetNo;

    /**
     * Hides the base title bar because the layout supplies its own header text, tv_title_header.
     */
    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_rec_coll19;
    }

    @Override
    protected void initData() {


    }

    /**
     * Set when the detail screen is launched and consumed by the next onResume.
     */
    private boolean mBoolean;

    /**
     * Sets up the views and listeners, then starts the lookup requests that fill the filter
     * pickers.
     */
    @Override
    protected void initView() {
        //添加Activity方便销毁
        ActivityUtil.activityList.add(this);

        // The title extra is read but not used. The mode decides the header, and mode "2" presets
        // the status value to "2" and hides the status row so it can't be changed.
        Intent es = getIntent();
        String mTitle = (String) es.getSerializableExtra("Title");
        mCode = (String) es.getSerializableExtra("mCode");
        if ("2".equals(mCode)) {
            tv_title_header.setText("抽盘");
            plantId4 = "2";
            ll_pdztai.setVisibility(View.GONE);
        } else if ("1".equals(mCode)) {
            tv_title_header.setText("盘点");
        }
        // Each horizontal scroller is linked to the other, so scrolling either the header columns
        // or the content columns moves both and keeps them aligned.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
        tv_item.setText("盘点单号");
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();//获取焦点
        tv_xuhao.setVisibility(View.VISIBLE);
        vv_jdts.setVisibility(View.VISIBLE);
        ll_lout5.setVisibility(View.VISIBLE);
        bt_qincdh.setOnClickListener(this);
        exQuery.setOnClickListener(this);
        //扫码
        tv_saom.setOnClickListener(this);
        btPut.setOnClickListener(this);
        tv_gongc.setOnClickListener(this);
        tv_cangku.setOnClickListener(this);
        tv_bancil.setOnClickListener(this);
        tv_pdleix.setOnClickListener(this);
        tv_pdzht.setOnClickListener(this);
        tv_pandianriq.setOnClickListener(this);
        // Both adapters wrap the same jitCheckInfoData list, so a single data change followed by
        // re-setting both adapters redraws the two halves consistently.
        leftAdapter = new PutStorageLeft5Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight11Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter.setIippss(2);
        leftAdapter.setIippss(2);
        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);
        // Defaults the count date to today. Calendar.MONTH is zero-based, so a value of 2 is shown
        // as 3, and nothing is zero-padded: day 5 prints as "5", not "05".
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        tv_pandianriq.setText(year + "-" + (month + 1) + "-" + day);
        // The loading dialog is shown once for several parallel lookups. The first response to
        // arrive dismisses it, whichever one that is.
        loadingDialog.show("加载中...");
        paramsaa.clear();
        // The last argument tags the response so the callback knows how to parse it: 1 is plants,
        // 3 is shifts, 4 is types and 5 is statuses. Warehouses (2) are requested only after a
        // plant is known.
        okgoPostRequest(paramsaa, HttpUtils.SAVE_PANDIANGONGC_BAG1_LIST, 1);
        //班次
        Map<String, String> ss = new HashMap<>();
        ss.put("type", "SHIFT_NO");
        okgoPostRequest(ss, HttpUtils.SAVE_BANCICHANXU_BAG1_LIST, 3);
        //类型
        Map<String, String> sssaa = new HashMap<>();
        sssaa.put("type", "PDD_MOM_TYPE");
        okgoPostRequest(sssaa, HttpUtils.SAVE_BANCICHANXU_BAG1_LIST, 4);
        // The status lookup is skipped in mode "2" because the status is already fixed at "2" and
        // its picker is hidden. mPickList4 stays empty in that mode.
        if (!"2".equals(mCode)) {
            //状态
            Map<String, String> ssaa = new HashMap<>();
            ssaa.put("type", "PDD_MOM_STATUS");
            okgoPostRequest(ssaa, HttpUtils.SAVE_BANCICHANXU_BAG1_LIST, 5);
        }
    }


    /**
     * Handles every click the activity registers, including the confirm and cancel buttons of the
     * edit popup built in showPopByLable.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_saom:
                //二维码扫描
                Intent cqScanningIntent = new Intent(InvenToryActivity.this, ShelfStorageTestActivity.class);
                startActivityForResult(cqScanningIntent, 1);
                break;
            // A plant and a warehouse are required. Shift, status and type may still be empty
            // strings and are sent as they are.
            case R.id.bt_qincdh:
                if (TextUtils.isEmpty(plantId)) {
                    showToast("你好,请选择工厂");
                    return;
                }
                if (TextUtils.isEmpty(plantId1)) {
                    showToast("你好,请选择仓库");
                    return;
                }
                loadingDialog.show("加载中...");
                Map<String, String> params = new HashMap<>();
                params.put("PlantId", plantId);
                params.put("WAREHOUSE_ID", plantId1);
                params.put("SHIFT_NO", plantId2);
                params.put("STATUS", plantId4);
                params.put("PD_TYPE", plantId3);
                // The date is sent exactly as displayed, year-month-day with no zero padding.
                params.put("PD_DATE", tv_pandianriq.getText().toString().trim());
                okgoPostRequest(params, HttpUtils.SAVE_PANDCHAXUNLB_BAG1_LIST, 6);
                break;
            case R.id.tv_gongc:
                //工厂
                if (mPickList.size() > 0) {
                    showPickPopWin(tv_gongc);
                } else {
                    showToast("你好，未获取到工厂");
                }
                break;
            case R.id.tv_cangku:
                //仓库
                if (mPickList1.size() > 0) {
                    showPickPopWin1(tv_cangku);
                } else {
                    showToast("你好，未获取到仓库");
                }
                break;
            case R.id.tv_bancil:
                if (mPickList2.size() > 0) {
                    showPickPopWin2(tv_bancil,2, mPickList2);
                } else {
                    showToast("你好，未获取到班次");
                }
                break;
            case R.id.tv_pdleix:
                if (mPickList3.size() > 0) {
                    showPickPopWin2(tv_pdleix,3, mPickList3);
                } else {
                    showToast("你好，未获取到类型");
                }
                break;
            case R.id.tv_pdzht:
                if (mPickList4.size() > 0) {
                    showPickPopWin2(tv_pdzht,4, mPickList4);
                } else {
                    showToast("你好，未获取到状态");
                }
                break;
            // The picker always opens on today's date, not on the date currently shown in
            // tv_pandianriq.
            case R.id.tv_pandianriq:
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // i is the year, i1 is the zero-based month (hence +1), and i2 is the day
                        // of the month.
                        tv_pandianriq.setText(i + "-" + (i1 + 1) + "-" + i2);
                    }
                }, year, month, day);
                datePickerDialog.show();
                break;
            // Empty input just closes the popup. Otherwise the text is converted with
            // StringDoubleUtils.StringConvertDo using argument 2 and stored as BIND_NUM of the row
            // at popos. Both adapters are then reset so the new value is drawn.
            case R.id.bt_qr_ck:
                String gguu = et_vin.getText().toString().trim();
                if (TextUtils.isEmpty(gguu)) {
                    myPopUtil.dismiss();
                    return;
                }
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

    /**
     * Sends a GET request with params as query parameters. tag(this) ties the request to this
     * activity, and tp selects which branch of onSuccess parses the body into which field.
     */
    private void okgoPostRequest(Map<String, String> params, String mm, int tp) {
        OkGo.<String>get(mm)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is dismissed before parsing, so it closes even when
                            // parsing throws.
                            loadingDialog.dismiss();
                            String qc = response.body().toString();
                            Log.e(TAG, "onSuccess: " + tp + qc);
                            Gson gson = new Gson();
                            // For plants, index 1 is preselected, not index 0. This needs at least
                            // two entries; with zero or one entry nothing is chosen and no
                            // warehouse lookup follows.
                            if (tp == 1) {
                                mPickList = gson.fromJson(qc, new TypeToken<List<OuitLibrayBean>>() {
                                }.getType());
                                if (mPickList.size() > 1) {
                                    tv_gongc.setText(mPickList.get(1).Name);
                                    plantId = mPickList.get(1).Id;
                                    if (!TextUtils.isEmpty(plantId)) {
                                        paramsaa.clear();
                                        paramsaa.put("plantId", plantId);
                                        paramsaa.put("partId", "");
                                        paramsaa.put("enacceptType", "");
                                        // Chains the warehouse lookup for the preselected plant,
                                        // so its response arrives with tp 2.
                                        okgoPostRequest(paramsaa, HttpUtils.SAVE_CANGKJIEKOU_BAG1_LIST, 2);
                                    }
                                }
                            } else if (tp == 2) {
                                mPickList1 = gson.fromJson(qc, new TypeToken<List<OuitLibrayBean>>() {
                                }.getType());
                                // Every warehouse reload resets the selection to 请选择 with an empty
                                // id, so a warehouse id belonging to another plant is never sent
                                // with the next query.
                                tv_cangku.setText("请选择");
                                plantId1 = "";
                            } else if (tp == 3) {
                                mPickList2 = gson.fromJson(qc, new TypeToken<List<OuitLibrayBean>>() {
                                }.getType());
                            } else if (tp == 4) {
                                mPickList3 = gson.fromJson(qc, new TypeToken<List<OuitLibrayBean>>() {
                                }.getType());
                            } else if (tp == 5) {
                                mPickList4 = gson.fromJson(qc, new TypeToken<List<OuitLibrayBean>>() {
                                }.getType());
                            } else if (tp == 6) {
                                // The query response carries a Success string and a Msg. A missing
                                // key makes getString throw, which the catch below reports as a
                                // parse error. A Success of "false" shows Msg and leaves the
                                // current rows untouched.
                                JSONObject js = new JSONObject(qc);
                                String mJ = js.getString("Success");
                                String mMsg = "" + js.getString("Msg");
                                if ("false".equals(mJ)) {
                                    showToast(mMsg);
                                    return;
                                }
                                PutStorageList qcadal = gson.fromJson(qc, PutStorageList.class);
                                List<PutStorageList.DataBean> mAl = qcadal.Data;
                                Log.e(TAG, "onSuccess: " + mAl.size());
                                if (mAl.size() > 0) {
                                    // Both branches leave jitCheckInfoData holding exactly the new
                                    // rows (none when the result is empty). The adapters are then
                                    // set again to force both lists to redraw.
                                    if (jitCheckInfoData.size() > 0) {
                                        jitCheckInfoData.clear();
                                    }
                                    jitCheckInfoData.addAll(mAl);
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

                    // A network or HTTP failure closes the dialog and shows the shared
                    // network-error string.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }


    /**
     * Posts mp as a raw JSON body. A Success other than "false" shows Msg, clears the input field
     * and all rows, and returns focus to the input for the next entry.
     */
    private void okgoPostRequest1(String mp, String mm, int tp) {
        OkGo.<String>post(mm)
                .tag(this)
                .upJson(mp)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String qc = response.body().toString();
                            Log.e(TAG, "onSuccess: " + qc);
                            JSONObject js = new JSONObject(qc);
                            String mJ = js.getString("Success");
                            String mMsg = "" + js.getString("Msg");
                            if ("false".equals(mJ)) {
                                showToast(mMsg);
                                return;
                            }
                            showToast(mMsg);
                            exNo.setText("");
                            jitCheckInfoData.clear();
                            contentListViewLeft.setAdapter(leftAdapter);
                            contentListViewRight.setAdapter(rightAdapter);
                            exNo.setFocusable(true);
                            exNo.setFocusableInTouchMode(true);
                            exNo.requestFocus();//获取焦点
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
     * Only the left list is handled. Taps on the right list match no case and do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.contentListViewLeft:
                //item点击事件，跳转到详情界面
                PutStorageList.DataBean itemDataBean = jitCheckInfoData.get(position);
                Intent itemIntent = new Intent(InvenToryActivity.this, InvenToryXqActivity.class);
                // The whole data bean travels as an intent extra together with the mode and the
                // status value, so the detail screen knows which mode it is in.
                itemIntent.putExtra("dataBean", itemDataBean);
                itemIntent.putExtra("mCode", mCode);
                itemIntent.putExtra("plantId4", plantId4);
                // The flag is set before the detail screen starts so that the resume on return can
                // tell it came back from there.
                mBoolean = true;
                startActivity(itemIntent);
                selectedPosition = position;
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared on first use, so only the first resume after returning from the
        // detail screen takes this branch.
        if (mBoolean) {
            mBoolean = false;
            TextUtils.isEmpty(exNo.getText().toString().trim());
            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }
    }

    //内容提交显示pop框
    private void showPopByLable(final String mName) {
        myPopUtil = new MyPopUtil.Builder(this).setFocuse(true).setResouceId(R.layout.listitembyedtext_pop)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT).builder();
        bt_qr_ck = myPopUtil.getItemView(R.id.bt_qr_ck);
        bt_qx_ck = myPopUtil.getItemView(R.id.bt_qx_ck);
        et_vin = myPopUtil.getItemView(R.id.et_vin);
        bt_qr_ck.setOnClickListener(this);
        bt_qx_ck.setOnClickListener(this);
    }


    /**
     * Handles the scanner's result. The extras carry result_type: 1 means success, with the text
     * in result_string, and 2 means decoding failed. Request code 1 is the one used when starting
     * the scanner from tv_saom.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //处理扫描结果（在界面上显示）
        if (resultCode == RESULT_OK) {
            if (null == intent) {
                return;
            }
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                switch (requestCode) {
                    case 1:
                        if (!TextUtils.isEmpty(result)) {
                            exNo.setText(result);
                            exNo.setFocusable(true);
                            exNo.setFocusableInTouchMode(true);
                            exNo.requestFocus();
                            // Places the cursor after the scanned text so further typing appends
                            // to it.
                            exNo.setSelection(result.length());
                            mBoosiun = exNo.getText().toString().trim();
                        } else {
                            showToast("你好，请先输入E看板码在查询");
                        }
                        break;
                }

            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    private PopupWindow popwinPick;
    private UsersAdapter mAdapter;
    private UsersAdapter mAdapter1;

    /**
     * 工厂
     *
     * @param Tv_chang
     */
    private void showPickPopWin(final TextView Tv_chang) {
        View inflate = View.inflate(this, R.layout.pop_user, null);
        ListView listView = inflate.findViewById(R.id.lv_user);
        // The popup and its adapter are created on the first open only and are reused on later
        // opens.
        if (popwinPick == null) {
            // The popup is as wide as the anchor view's measured width and tall enough to wrap its
            // content. true makes it focusable.
            popwinPick = new PopupWindow(inflate, Tv_chang.getMeasuredWidth(), WindowManager.LayoutParams.WRAP_CONTENT, true);
            mAdapter = new UsersAdapter(this, mPickList);
            mAdapter.setDisplayMode(1);
            listView.setAdapter(mAdapter);
        }
        popwinPick.setTouchable(true);
        // A background drawable is set so outside touches can dismiss the popup on platform
        // versions that require one for that.
        popwinPick.setBackgroundDrawable(new ColorDrawable());
        popwinPick.setOutsideTouchable(true);
        popwinPick.showAsDropDown(Tv_chang);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a plant stores its id. A non-empty id reloads the warehouse list, whose
                // response also resets the warehouse choice. An empty id clears the warehouse
                // list, its label and its id.
                Tv_chang.setText(mPickList.get(position).Name);
                plantId = mPickList.get(position).Id;
                mAdapter.notifyDataSetChanged();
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

    private PopupWindow popwinPick1;

    /**
     * 仓库
     *
     * @param Tv_cangku
     */
    private void showPickPopWin1(final TextView Tv_cangku) {
        View inflate = View.inflate(this, R.layout.pop_user1, null);
        ListView listView = inflate.findViewById(R.id.lv_user);
        if (popwinPick1 == null) {
            popwinPick1 = new PopupWindow(inflate, Tv_cangku.getMeasuredWidth(), WindowManager.LayoutParams.WRAP_CONTENT, true);
        }
        popwinPick1.setContentView(inflate);
        mAdapter1 = new UsersAdapter(this, mPickList1);
        mAdapter1.setDisplayMode(2);
        listView.setAdapter(mAdapter1);
        popwinPick1.setTouchable(true);
        popwinPick1.setBackgroundDrawable(new ColorDrawable());
        popwinPick1.setOutsideTouchable(true);
        popwinPick1.showAsDropDown(Tv_cangku);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Tv_cangku.setText(mPickList1.get(position).NAME);
                plantId1 = mPickList1.get(position).TM_STORAGE_ID;
                mAdapter1.notifyDataSetChanged();
                popwinPick1.dismiss();
            }
        });
    }


    /**
     * 班次、类型、状态
     *
     * @param Tv_chang
     */
    private void showPickPopWin2(final TextView Tv_chang, final int displayMode, final List<OuitLibrayBean> mlIs) {
        View inflate = View.inflate(this, R.layout.pop_user, null);
        ListView listView = inflate.findViewById(R.id.lv_user);
        final UsersAdapter mAdapter1;
        final PopupWindow popwinPick2;
        if (displayMode == 2) {
            popwinPick2 = new PopupWindow(inflate, Tv_chang.getMeasuredWidth(), WindowManager.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, mlIs);
            mAdapter1.setDisplayMode(1);
        } else if (displayMode == 3) {
            popwinPick2 = new PopupWindow(inflate, Tv_chang.getMeasuredWidth(), WindowManager.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, mlIs);
            mAdapter1.setDisplayMode(1);
        } else if (displayMode == 4) {
            popwinPick2 = new PopupWindow(inflate, Tv_chang.getMeasuredWidth(), WindowManager.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, mlIs);
            mAdapter1.setDisplayMode(1);
        } else {
            popwinPick2 = new PopupWindow(inflate, Tv_chang.getMeasuredWidth(), WindowManager.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, mlIs);
            mAdapter1.setDisplayMode(2);
        }
        listView.setAdapter(mAdapter1);
        popwinPick2.setTouchable(true);
        popwinPick2.setBackgroundDrawable(new ColorDrawable());
        popwinPick2.setOutsideTouchable(true);
        popwinPick2.showAsDropDown(Tv_chang);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, picking row 0 in the status list shows that row's Name and stores
                // its Value in plantId4, which the next query sends as STATUS.
                if (displayMode == 2) {
                    Tv_chang.setText(mlIs.get(position).Name);
                    plantId2 = mlIs.get(position).Value;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick2.dismiss();
                } else if (displayMode == 3) {
                    Tv_chang.setText(mlIs.get(position).Name);
                    plantId3 = mlIs.get(position).Value;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick2.dismiss();
                } else if (displayMode == 4) {
                    Tv_chang.setText(mlIs.get(position).Name);
                    plantId4 = mlIs.get(position).Value;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick2.dismiss();
                } else {
                    Tv_chang.setText(mlIs.get(position).Name);
                    plantId2 = mlIs.get(position).Value;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick2.dismiss();
                }
            }
        });
    }

}
