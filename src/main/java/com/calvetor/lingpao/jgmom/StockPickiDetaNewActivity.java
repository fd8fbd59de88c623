/*
 * Shows the picking details of one pull-card row passed in the launching intent, and lets the user
 * submit a pick with a chosen supplier, batch and quantity. initView fills the header views from
 * that row and starts two GET requests: one loads the supplier list, and the other loads the
 * detail rows shown in the second recycler view. When a supplier row matches the row's supplier
 * and warehouse, or when the user picks one in the supplier popup, okgoPostRequest loads the batch
 * list for that supplier and warehouse and preselects a batch. mTM_SUPPL_ID, mWAREHOUSE_ID and the
 * batch and quantity views carry those choices to the submit button, which posts them and closes
 * the screen on success.
 */
package com.calvetor.lingpao.jgmom;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.PutStorageLeft1Adapter;
import com.calvetor.lingpao.adapter.PutStorageRight1Adapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.bean.Receiving2Bean;
import com.calvetor.lingpao.bean.Receiving3Bean;
import com.calvetor.lingpao.bean.Users1Adapter;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.newadapter.AddedYqsc3Adapter;
import com.calvetor.lingpao.newadapter.AddedYqscAdapter;
import com.calvetor.lingpao.newadapter.PutStorageLeft3Adapter;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.StringDoubleUtils;
import com.calvetor.lingpao.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StockPickiDetaNewActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.tv_item5)
    TextView tv_item5;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.pckcmx2)
    MyListView pckcmx2;
    @BindView(R.id.pckcmx)
    MyListView pckcmx;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    /**
     * Bound to mAddAdapter by reference in initAdapter, so it must be refilled in place (see
     * updata) rather than reassigned; the four PutStorage adapters built in initView also receive
     * this same list object.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    /**
     * Staging copy of the latest batch rows; updata copies it into jitCheckInfoData.
     */
    private List<PutStorageList.DataBean> jitCheckInfoDatas = new ArrayList<>();
    /**
     * Staging copy of the Data rows from okgoPostRequest2; updata1 copies it into
     * jitCheckInfoDatas1.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData1 = new ArrayList<>();
    /**
     * Bound by reference to mAddAdapter1 for id_recyclerview1, so it too is only refilled in
     * place.
     */
    private List<PutStorageList.DataBean> jitCheckInfoDatas1 = new ArrayList<>();

    @BindView(R.id.tv_xhao)
    TextView tv_xhao;
    @BindView(R.id.tv_sliang)
    TextView tv_sliang;
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.tv_srsl)
    TextView tv_srsl;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.tv_xjkuwe)
    TextView tv_xjkuwe;
    @BindView(R.id.tv_sydhliang)
    TextView tv_sydhliang;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.tv_cgoudh)
    TextView tv_cgoudh;
    @BindView(R.id.id_recyclerview)
    RecyclerView mIdRecyclerview;
    @BindView(R.id.tv_rukpici)
    TextView tv_rukpici;
    @BindView(R.id.tv_smpich)
    TextView tv_smpich;
    @BindView(R.id.tv_tuijpici)
    TextView tv_tuijpici;
    @BindView(R.id.tv_pici)
    TextView tv_pici;
    @BindView(R.id.id_recyclerview1)
    RecyclerView id_recyclerview1;
    private String TAG = "ReplenisOffActivity";
    private String mBoosiun = "";
    /**
     * Sent as appatatusNo by okgoPostRequest2 and stays an empty string in this class.
     */
    private String mCode = "";
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.kuqu)
    TextView kuqu;
    private String userName;
    private AddedYqscAdapter mAddAdapter;
    private AddedYqsc3Adapter mAddAdapter1;
    private PutStorageLeft1Adapter leftAdapter;
    private PutStorageRight1Adapter rightAdapter;
    private PutStorageLeft3Adapter leftAdapter1;
    private PutStorageLeft3Adapter leftAdapter2;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.ex_gysmc)
    EditText ex_gysmc;
    @BindView(R.id.tv_gyssss)
    TextView tv_gyssss;
    @BindView(R.id.vv_gyshang)
    View vv_gyshang;
    /**
     * Rows for the supplier popup, filled from mAdjyLists in okgoPostRequest3; the popup's
     * selection handler reads SupplName and TM_SUPPL_ID from it by position.
     */
    private List<PutStorageList.DataBean> mPickList = new ArrayList<>();
    /**
     * Rows for the batch popup; okgoPostRequest overwrites each row's SupplName with its
     * INBOUND_LOC, so the popup handler, which reads SupplName, yields the batch value.
     */
    private List<PutStorageList.DataBean> mPickList1 = new ArrayList<>();
    /**
     * Holds the parsed supplier response; each parse assigns a new list object, so the clear
     * before it only empties the old list.
     */
    private List<PutStorageList.DataBean> mAdjyLists = new ArrayList<>();
    /**
     * Holds the parsed batch response, replaced on each parse in the same way as mAdjyLists.
     */
    private List<PutStorageList.DataBean> mAdjyLists1 = new ArrayList<>();
    private PopupWindow popwinPick;
    private Users1Adapter mAdapter;
    private Users1Adapter mAdapter1;
    private PopupWindow popwinPick1;
    /**
     * Supplier and warehouse ids sent with the batch request and the submit. Both start empty and
     * are set from dataBean when okgoPostRequest3 finds a matching row, or from the
     * "supplier|warehouse" text of the row picked in the supplier popup.
     */
    private String mTM_SUPPL_ID = "";
    private String mWAREHOUSE_ID = "";
    private Receiving3Bean receiving3;
    /**
     * Built in initView as "TM_SUPPL_ID|WAREHOUSE_ID" of the incoming row; okgoPostRequest3
     * compares it with each supplier row's TM_SUPPL_ID, which holds the same combined form that
     * showPickPopWin splits.
     */
    private String supplierWarehouseKey = "";
    /**
     * Supplier number. It starts as the incoming row's SUPPL_CODE, is replaced by the SupplNo of a
     * matched or picked supplier row, and is passed to the batch scan screen as mCode2.
     */
    private String mSupplNo = "";
    /**
     * The row handed in through the "dataBean" extra; initView and every request read its fields.
     */
    private PutStorageList.DataBean dataBean;
    private boolean mBoolean;
    private int selectedPosition;
    private List<Integer> intes = new ArrayList<>();
    private String tmBasCustomId = "";

    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_rec_coll15;
    }

    @Override
    protected void initView() {
        // 活动添加到list
        ActivityUtil.activityList.add(this);
        // Must run first, because the key below, the header texts and all three requests read
        // fields of this row.
        dataBean = (PutStorageList.DataBean) getIntent().getSerializableExtra("dataBean");
        // Example: TM_SUPPL_ID "S1" and WAREHOUSE_ID "W1" give "S1|W1".
        supplierWarehouseKey = dataBean.TM_SUPPL_ID + "|" + dataBean.WAREHOUSE_ID;
        userName = SPUtils.get(mContext, Constant.USERNAME, "");//用户名
        tv_title_header.setText("拣配明细信息");
        receiving3 = new Receiving3Bean();
        mIdRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        id_recyclerview1.setLayoutManager(new LinearLayoutManager(this));
        // Each horizontal scroll view is given the other as its sync view, so the link is set in
        // both directions.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        String s = JsonUtils.toStrings(dataBean);
        Log.e(TAG, "initDate: " + s);
        tv_rukpici.setText("入库批次号");
        vv_gyshang.setVisibility(View.VISIBLE);
        tv_gyssss.setVisibility(View.VISIBLE);
        ljbhao.setText(dataBean.MATERIAL_NO);
        ljmingc.setText(dataBean.MATERIAL_NAME);
        mSupplNo = dataBean.SUPPL_CODE;
        // The supplier and batch texts start empty and are filled only when the supplier and batch
        // responses arrive, so a submit before then sends an empty BATCH_NO.
        xma.setText("");
        tv_tuijpici.setText("");
        gysbm.setText(dataBean.PICK_STATE_NAME);
        kuqu.setText(dataBean.PACKAGE_NAME);
        tv_srsl.setText(StringDoubleUtils.isIneger(dataBean.PACKAGE_QTY));
        kuwei.setText(dataBean.WAREHOUSE_NAME);
        tv_sliang.setText("" + StringDoubleUtils.isIneger(dataBean.REQ_QTY));
        // Remaining quantity is the requested quantity minus the quantity already tasked. For
        // REQ_QTY 10 and TASK_QTY 4 it is 6, which is shown below and prefilled into ex_gysmc,
        // whose text becomes REAL_QTY on submit.
        double dh_counts = dataBean.REQ_QTY - dataBean.TASK_QTY;
        tv_sydhliang.setText("" + StringDoubleUtils.isIneger(dh_counts));
        ex_gysmc.setText("" + StringDoubleUtils.isIneger(dh_counts));
        tv_cgoudh.setText("" + dataBean.REQ_ARRIVE_TIME);
        leftAdapter = new PutStorageLeft1Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight1Adapter(mContext, 0, jitCheckInfoData);
        leftAdapter1 = new PutStorageLeft3Adapter(mContext, 0, jitCheckInfoData);
        leftAdapter2 = new PutStorageLeft3Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter.setIippss(2);
        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);
        // Binds the recycler views to their lists before any response can call updata or updata1,
        // which notify those adapters.
        initAdapter();
        // One dialog covers both requests started below. They run concurrently and each dismisses
        // the dialog in its own callback, so it closes when the first one returns.
        loadingDialog.show("加载中...");
        // Loads the supplier list; on a match, its callback chains okgoPostRequest for the batch
        // list.
        okgoPostRequest3("", HttpUtils.SAVE_BLJTJIANGYS_BAG1_LIST, 1);
        // Loads the detail rows for this pull-card line, shown in id_recyclerview1.
        okgoPostRequest2("", HttpUtils.SAVE_LHTIJDANJUJIAZTNH_BAG1_LIST, 1);
    }

    @Override
    protected void initData() {

    }

    /**
     * The adapters receive the list objects themselves, which is why updata and updata1 refill
     * those lists instead of assigning new ones.
     */
    private void initAdapter() {
        mAddAdapter = new AddedYqscAdapter(this, jitCheckInfoData);
        mIdRecyclerview.setAdapter(mAddAdapter);
        mAddAdapter1 = new AddedYqsc3Adapter(this, jitCheckInfoDatas1);
        id_recyclerview1.setAdapter(mAddAdapter1);
    }

    /**
     * Copies the staging batch rows into the adapter's list and refreshes the view; for example,
     * three staged rows replace the two rows shown before. The null check covers a call made
     * before initAdapter.
     */
    private void updata() {
        if (jitCheckInfoData.size() > 0) {
            jitCheckInfoData.clear();
        }
        jitCheckInfoData.addAll(jitCheckInfoDatas);
        if (mAddAdapter != null) {
            mAddAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does the same in-place refresh for id_recyclerview1, with jitCheckInfoData1 replacing the
     * contents of jitCheckInfoDatas1.
     */
    private void updata1() {
        if (jitCheckInfoDatas1.size() > 0) {
            jitCheckInfoDatas1.clear();
        }
        jitCheckInfoDatas1.addAll(jitCheckInfoData1);
        if (mAddAdapter1 != null) {
            mAddAdapter1.notifyDataSetChanged();

        }
    }

    /**
     * The switch acts on five view ids (exit, submit, batch scan, batch text and supplier text)
     * and does nothing for any other click.
     */
    @OnClick({2131230950, 2131230944, 2131230805, 2131230800, 2131230807, 2131230822, 2131231599, 2131231503})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_out:
                finish();
                break;
            case R.id.bt_put:

                // Guards the submit, since the request body is built from this row's ids.
                if (dataBean == null) {
                    showToast("没有数据");
                    return;
                }
                // The body mixes the incoming row's detail and material ids with the current
                // supplier, warehouse, batch text and quantity text. Quantity is sent as trimmed
                // text, so an empty field sends an empty string.
                Receiving2Bean receiving2 = new Receiving2Bean();
                receiving2.TT_PULL_CARD_DETAIL_ID = dataBean.TT_PULL_CARD_DETAIL_ID;
                receiving2.TM_MATERIAL_ID = dataBean.TM_MATERIAL_ID;
                receiving2.TM_SUPPL_ID = mTM_SUPPL_ID;
                receiving2.WAREHOUSE_ID = mWAREHOUSE_ID;
                receiving2.BATCH_NO = tv_tuijpici.getText().toString().trim();
                receiving2.REAL_QTY = ex_gysmc.getText().toString().trim();
                receiving2.userName = userName;
                String s = JsonUtils.toStrings(receiving2);
                Log.e(TAG, "onViewClicked: " + s);
                // The user name goes both in the JSON body and as a query parameter.
                String url = HttpUtils.SAVE_LHTIJIANHBCUN_BAG1_LIST + "?userName=" + userName;
                loadingDialog.show("加载中...");
                // On success, okgoPostRequest1 closes this screen.
                okgoPostRequest1(s, url, 1);
                break;
            case R.id.bt_smpic:
                // Opens the batch scan screen with the row, a mode code "3", the current batch
                // text and the supplier number; the quantity it returns arrives in
                // onActivityResult under request code 1.
                Intent intent = new Intent(this, BatchSca1Activity.class);
                Bundle bb = new Bundle();
                intent.putExtra("dataBean", dataBean);
                intent.putExtra("mCode", "3");
                intent.putExtra("mCode1", tv_tuijpici.getText().toString().trim());
                intent.putExtra("mCode2", mSupplNo);
                mBoolean = true;
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_tuijpici:
                // The batch popup opens only after a batch list has been loaded into mPickList1.
                if (mPickList1.size() > 0) {
                    showPickPopWin1(tv_tuijpici);
                } else {
                    showToast("你好，未获取到推荐批次");
                }

                break;
            case R.id.xma:
                // The supplier popup opens only after a supplier list has been loaded into
                // mPickList.
                if (mPickList.size() > 0) {
                    showPickPopWin(xma);
                } else {
                    showToast("你好，未获取到推荐供应商");
                }
                break;
        }
    }

    /**
     * Loads the batch list for the current plant, material, supplier and warehouse, so
     * mTM_SUPPL_ID and mWAREHOUSE_ID should be set before calling it. The body is parsed as a bare
     * JSON array of rows, which refills the shown batch list and the batch popup rows, and then a
     * batch is preselected.
     */
    private void okgoPostRequest(String InputJson, String url, int errorCode) {
        String tmPlantId = "";
        if (!TextUtils.isEmpty(dataBean.TM_PLANT_ID)) {
            tmPlantId = dataBean.TM_PLANT_ID;
        }
        OkGo.<String>get(url)
                .tag(this)
                .params("plantId", dataBean.TM_PLANT_ID)
                .params("warehoseId", mWAREHOUSE_ID)
                .params("dlocId", "")
                .params("locId", "")
                .params("partId", dataBean.TM_MATERIAL_ID)
                .params("supplId", mTM_SUPPL_ID)
                .params("userName", userName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String s = response.body().toString();
                            Log.e(TAG, "onSuccess: " + s);
                            Gson gson = new Gson();
                            if (mAdjyLists1.size() > 0) {
                                mAdjyLists1.clear();
                            }
                            // Cleared before parsing, so a failed parse leaves the batch popup
                            // empty and a tap on tv_tuijpici shows the no-batch toast.
                            mPickList1.clear();
                            mAdjyLists1 = gson.fromJson(s, new TypeToken<List<PutStorageList.DataBean>>() {
                            }.getType());
                            if (mAdjyLists1.size() > 0) {
                                if (jitCheckInfoDatas.size() > 0) {
                                    jitCheckInfoDatas.clear();
                                }
                                // jitCheckInfoDatas and mPickList1 end up holding the same row
                                // objects, so the SupplName rewrite in the next loop also changes
                                // the rows shown through updata.
                                jitCheckInfoDatas.addAll(mAdjyLists1);
                                mPickList1.addAll(mAdjyLists1);
                                for (int i = 0; i < mPickList1.size(); i++) {
                                    mPickList1.get(i).SupplName = mPickList1.get(i).INBOUND_LOC;
                                }
                                updata();
                                // rr stays 1 when no row matches the incoming BATCH_NO. Example:
                                // BATCH_NO "B2" with rows B1 and B2 shows B2, while rows B1 and B3
                                // fall back to B1. If several rows match, the last match wins.
                                int rr = 1;
                                for (int i = 0; i < mPickList1.size(); i++) {
                                    if (dataBean.BATCH_NO.equals(mPickList1.get(i).INBOUND_LOC)) {
                                        tv_tuijpici.setText(mPickList1.get(i).INBOUND_LOC);
                                        rr = 2;
                                    }
                                }
                                if (rr == 1) {
                                    tv_tuijpici.setText(mPickList1.get(0).INBOUND_LOC);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("数据解析异常");
                        }
                    }

                    // On a network or HTTP failure, dismisses the dialog and shows the generic
                    // network error text.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }

    /**
     * Loads the supplier list for the plant and material, with an empty supplier filter. For every
     * row whose TM_SUPPL_ID equals supplierWarehouseKey, the ids are taken from dataBean, the
     * row's SupplName and SupplNo are shown and stored, and okgoPostRequest loads the batches, so
     * two matching rows send two batch requests.
     */
    private void okgoPostRequest3(String InputJson, String url, int errorCode) {
        OkGo.<String>get(url)
                .tag(this)
                .params("plantId", dataBean.TM_PLANT_ID)
                .params("partId", dataBean.TM_MATERIAL_ID)
                .params("supplId", "")
                .params("userName", userName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String s = response.body().toString();
                            Log.e(TAG, "onSuccess3: " + s);
                            Gson gson = new Gson();
                            if (mAdjyLists.size() > 0) {
                                mAdjyLists.clear();
                            }
                            mAdjyLists = gson.fromJson(s, new TypeToken<List<PutStorageList.DataBean>>() {
                            }.getType());
                            mPickList.clear();
                            // The batch popup list is emptied here too, so batches are offered
                            // only after okgoPostRequest answers for a matched or picked supplier.
                            mPickList1.clear();
                            if (mAdjyLists.size() > 0) {
                                mPickList.addAll(mAdjyLists);
                                for (int i = 0; i < mAdjyLists.size(); i++) {
                                    if (supplierWarehouseKey.equals(mAdjyLists.get(i).TM_SUPPL_ID)) {
                                        mTM_SUPPL_ID = dataBean.TM_SUPPL_ID;
                                        mWAREHOUSE_ID = dataBean.WAREHOUSE_ID;
                                        xma.setText(mAdjyLists.get(i).SupplName);
                                        mSupplNo = mAdjyLists.get(i).SupplNo;
                                        okgoPostRequest("", HttpUtils.SAVE_BLJHQGYSFH_BAG1_LIST, 1);
                                    }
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
     * Loads the detail rows for this pull-card line. Unlike the list endpoints, this one answers
     * with an envelope holding IsSuccess and Message, with the rows under Data.
     */
    private void okgoPostRequest2(String InputJson, String url, int errorCode) {
        OkGo.<String>get(url)
                .tag(this)
                .params("pullCardDetailId", dataBean.TT_PULL_CARD_DETAIL_ID)
                .params("appatatusNo", mCode)
                .params("userName", userName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String s = response.body().toString();
                            Log.e(TAG, "onSuccess:2 " + s);
                            JSONObject jsonObject = new JSONObject(s);
                            String isSuccess = jsonObject.getString("IsSuccess");
                            String msg = "" + jsonObject.getString("Message");
                            // IsSuccess is compared as text, so only exactly "false" counts as
                            // failure; a missing IsSuccess or Message key throws and ends in the
                            // parse-error toast.
                            if ("false".equals(isSuccess)) {
                                showToast(msg);
                            } else {
                                Gson gson = new Gson();
                                PutStorageList putStorageList = gson.fromJson(s, PutStorageList.class);
                                List<PutStorageList.DataBean> data = putStorageList.Data;
                                // An empty Data list leaves the rows shown before untouched.
                                if (data.size() > 0) {
                                    if (jitCheckInfoData1.size() > 0) {
                                        jitCheckInfoData1.clear();
                                    }
                                    jitCheckInfoData1.addAll(data);
                                    updata1();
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
     * Posts the submit JSON. Both outcomes toast the server Message, but only an IsSuccess other
     * than "false" closes the screen; on failure, the user stays with their entries to change and
     * resend.
     */
    private void okgoPostRequest1(String InputJson, String url, int errorCode) {
        OkGo.<String>post(url)
                .tag(this)
                .upJson(InputJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String s = response.body().toString();
                            Log.e(TAG, "onSuccess: " + s);
                            JSONObject jsonObject = new JSONObject(s);
                            String isSuccess = jsonObject.getString("IsSuccess");
                            String Message = "" + jsonObject.getString("Message");
                            if ("false".equals(isSuccess)) {
                                showToast(Message);
                            } else {
                                showToast(Message);
                                finish();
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
     * Both content lists share this listener, but only clicks on the left list are recorded;
     * clicks on the right list change nothing here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (parent.getId() == R.id.contentListViewLeft) {
            selectedPosition = position;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the batch scan screen started with request code 1 reaches this branch; a cancelled
        // result leaves the quantity as it was. The returned text replaces the quantity that goes
        // out as REAL_QTY.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String returnedData = data.getStringExtra("2_data_return");
            Log.e("1", "run:---------> " + returnedData);
            ex_gysmc.setText(returnedData);
        }
    }

    /**
     * Shows the supplier popup below the given view, as wide as that view's measured width. The
     * window and its adapter over mPickList are created on the first call and reused afterwards.
     */
    private void showPickPopWin(TextView views) {
        View view1 = View.inflate(this, R.layout.pop_user, null);
        ListView lv_user = (ListView) view1.findViewById(R.id.lv_user);
        if (popwinPick == null) {
            popwinPick = new PopupWindow(view1, views.getMeasuredWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
            mAdapter = new Users1Adapter(this, mPickList);
            lv_user.setAdapter(mAdapter);
        }
        popwinPick.setTouchable(true);
        // With a background set and outside touch enabled, a tap outside the window dismisses it.
        popwinPick.setBackgroundDrawable(new ColorDrawable());
        popwinPick.setOutsideTouchable(true);
        popwinPick.showAsDropDown(views);
        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                views.setText(mPickList.get(position).SupplName);
                // The supplier number is read from mAdjyLists at the same position. This relies on
                // mPickList holding the same rows in the same order, which okgoPostRequest3 sets
                // up.
                mSupplNo = mAdjyLists.get(position).SupplNo;
                // Example: "S1|W1" splits into supplier "S1" and warehouse "W1". Text without "|",
                // or with nothing after it (split drops the trailing empty part), leaves the
                // previous ids in place.
                if (mPickList.get(position).TM_SUPPL_ID.contains("|")) {
                    String[] split = mPickList.get(position).TM_SUPPL_ID.split("\\|");
                    if (split.length >= 2) {
                        mTM_SUPPL_ID = split[0];
                        mWAREHOUSE_ID = split[1];
                        Log.e(TAG, "onItemClick: " + mTM_SUPPL_ID);
                        Log.e(TAG, "onItemClick: " + mWAREHOUSE_ID);
                    }
                }
                // Reloads the batches for the newly picked supplier and warehouse, which replaces
                // the preselected batch.
                okgoPostRequest("", HttpUtils.SAVE_BLJHQGYSFH_BAG1_LIST, 1);
                mAdapter.notifyDataSetChanged();
                popwinPick.dismiss();
            }
        });
    }

    /**
     * Shows the batch popup, built and reused the same way as the supplier popup but over
     * mPickList1. Picking a row only sets the anchor text, which is the batch value because
     * SupplName was overwritten with INBOUND_LOC, and sends no request.
     */
    private void showPickPopWin1(TextView views) {
        View view1 = View.inflate(this, R.layout.pop_user, null);
        ListView lv_user = (ListView) view1.findViewById(R.id.lv_user);
        if (popwinPick1 == null) {
            popwinPick1 = new PopupWindow(view1, views.getMeasuredWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new Users1Adapter(this, mPickList1);
            lv_user.setAdapter(mAdapter1);
        }
        popwinPick1.setTouchable(true);
        popwinPick1.setBackgroundDrawable(new ColorDrawable());
        popwinPick1.setOutsideTouchable(true);
        popwinPick1.showAsDropDown(views);
        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                views.setText(mPickList1.get(position).SupplName);
                mAdapter1.notifyDataSetChanged();
                popwinPick1.dismiss();
            }
        });
    }

    private void loadSupplierData(String supplierDataResult) {
        try {
            loadingDialog.dismiss();
            Log.e(TAG, "onSuccess: " + supplierDataResult);
            Gson gson = new Gson();
            if (mAdjyLists.size() > 0) {
                mAdjyLists.clear();
            }
            mAdjyLists = gson.fromJson(supplierDataResult, new TypeToken<List<PutStorageList.DataBean>>() {
            }.getType());
            mPickList.clear();
            if (mAdjyLists.size() > 0) {
                mPickList.addAll(mAdjyLists);
                for (int i = 0; i < mAdjyLists.size(); i++) {
                    if (dataBean.TM_SUPPL_ID.equals(mAdjyLists.get(i).TM_SUPPL_ID) && dataBean.WAREHOUSE_ID.equals(mAdjyLists.get(i).WAREHOUSE_ID)) {
                        mTM_SUPPL_ID = dataBean.TM_SUPPL_ID;
                        mWAREHOUSE_ID = dataBean.WAREHOUSE_ID;
                        xma.setText(mAdjyLists.get(i).SupplName);
                        loadBatchData(receiving3.Message2);

                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("数据解析异常");
        }
    }

    private void loadBatchData(String batchDataResult) {
        try {
            loadingDialog.dismiss();
            Log.e(TAG, "onSuccess: " + batchDataResult);
            Gson gson = new Gson();
            if (mAdjyLists1.size() > 0) {
                mAdjyLists1.clear();
            }
            mPickList1.clear();
            mAdjyLists1 = gson.fromJson(batchDataResult, new TypeToken<List<PutStorageList.DataBean>>() {
            }.getType());
            if (mAdjyLists1.size() > 0) {
                if (jitCheckInfoDatas.size() > 0) {
                    jitCheckInfoDatas.clear();
                }
                jitCheckInfoDatas.addAll(mAdjyLists1);
                mPickList1.addAll(mAdjyLists1);
                for (int i = 0; i < mPickList1.size(); i++) {
                    mPickList1.get(i).SupplName = mPickList1.get(i).INBOUND_LOC;
                }
                updata();
                for (int i = 0; i < mPickList1.size(); i++) {
                    if (dataBean.BATCH_NO.equals(mPickList1.get(i).INBOUND_LOC)) {
                        tv_tuijpici.setText(mPickList1.get(i).INBOUND_LOC);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("数据解析异常");
        }
    }

}
