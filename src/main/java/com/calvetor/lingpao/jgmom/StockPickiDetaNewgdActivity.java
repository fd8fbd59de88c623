/*
 * Shows one pick-confirmation task from the launching intent, lets the user choose a supplier and
 * then one of that supplier's batches, and posts the confirmation to the server. On start,
 * initView fills the header from dataBean and requests the supplier list. The supplier callback
 * picks the supplier whose "supplierId|warehouseId" key matches the task, stores its IDs in
 * mTM_SUPPL_ID and mWAREHOUSE_ID, and then requests that supplier's batches. The batch callback
 * stages rows in jitCheckInfoDatas, copies them into jitCheckInfoData for the main RecyclerView,
 * and sets the recommended batch text. Two popups over mPickList and mPickList1 change the
 * supplier (which re-runs the batch request) or the batch, and the confirm button posts the task
 * and closes the screen on success.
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
import android.view.ViewGroup;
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
import com.calvetor.lingpao.bean.Receiving3Bean;
import com.calvetor.lingpao.bean.Users1Adapter;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.entity.ReplenisOffBean;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.newadapter.AddedYqsc4Adapter;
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 拣配确认：先查询物料的供应商，再查询所选供应商下的批次
 */
public class StockPickiDetaNewgdActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Backing list held by mAddAdapter and by the four list adapters built in initView. It is only
     * ever cleared and refilled in place by updata, so every adapter keeps pointing at live data.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList();
    /**
     * Staging list for the batch rows of the chosen supplier; updata copies it into
     * jitCheckInfoData.
     */
    private List<PutStorageList.DataBean> jitCheckInfoDatas = new ArrayList();
    /**
     * Staging list for rows that come back from the scan screen or from okgoPostRequest2; updata1
     * copies it into jitCheckInfoDatas1.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData1 = new ArrayList();
    /**
     * Backing list of mAddAdapter1, the second RecyclerView; refilled in place only by updata1.
     */
    private List<PutStorageList.DataBean> jitCheckInfoDatas1 = new ArrayList();
    private List<Integer> intes = new ArrayList();

    private String TAG = "ReplenisOffActivity";
    private String userName;
    private Receiving3Bean receivingBean;
    private PutStorageRight1Adapter rightAdapter;
    private PutStorageLeft1Adapter leftAdapter;
    private PutStorageLeft3Adapter leftAdapter1;
    private PutStorageLeft3Adapter leftAdapter2;
    private int selectedPosition;//选中位置
    private PutStorageList.DataBean dataBean;
    /**
     * Holds the "mCode" intent extra; it is sent as sheetNo when the pick is confirmed.
     */
    private String mBoosiun = "";
    private String mCode = "";
    private boolean mBoolean;
    private String sheetNo;
    private PopupWindow popwinPick;
    private PopupWindow popwinPick1;
    private String tmBasCustomId = "";
    private String mCodesi1 = "";

    /**
     * Rows offered by the supplier popup; refilled from mAdjyLists after each supplier response.
     */
    private List<PutStorageList.DataBean> mPickList = new ArrayList();
    /**
     * Rows offered by the batch popup. Each row's SupplName is overwritten with its INBOUND_LOC,
     * so picking a row shows the batch number.
     */
    private List<PutStorageList.DataBean> mPickList1 = new ArrayList();
    private Users1Adapter mAdapter;
    private Users1Adapter mAdapter1;
    /**
     * Last parsed supplier response. Its positions match mPickList one to one, which the supplier
     * popup relies on.
     */
    private List<PutStorageList.DataBean> mAdjyLists = new ArrayList();
    private List<PutStorageList.DataBean> mAdjyLists1 = new ArrayList();
    /**
     * Supplier ID sent to the batch query. It stays empty until a supplier is matched
     * automatically or picked in the popup.
     */
    private String mTM_SUPPL_ID = "";
    /**
     * Warehouse ID sent to the batch query as warehoseId; set together with mTM_SUPPL_ID.
     */
    private String mWAREHOUSE_ID = "";
    private AddedYqscAdapter mAddAdapter;
    private AddedYqsc4Adapter mAddAdapter1;
    /**
     * Task key in the form "supplierId|warehouseId", for example "S01|W02". The supplier response
     * carries this same composite form in each row's TM_SUPPL_ID.
     */
    private String supplierWarehouseKey = "";
    /**
     * Supplier code passed to the scan screen as mCode2. It starts as dataBean.SUPPL_CODE and is
     * replaced by the SupplNo of the matched or picked supplier.
     */
    private String mSupplNo = "";

    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.bt_out)
    Button btOut;

    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;

    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.tv_sliang)
    TextView tv_sliang;
    @BindView(R.id.ex_gysmc)
    EditText ex_gysmc;

    @BindView(R.id.tv_pici)
    TextView tv_pici;
    @BindView(R.id.tv_smpich)
    TextView tv_smpich;

    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.tv_rukpici)
    TextView tv_rukpici;
    @BindView(R.id.tv_tuijpici)
    TextView tv_tuijpici;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.tv_cgoudh)
    TextView tv_cgoudh;
    @BindView(R.id.gysmc)
    TextView gysmc;

    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.vv_gyshang)
    View vv_gyshang;

    @BindView(R.id.id_recyclerview1)
    RecyclerView id_recyclerview1;
    @BindView(R.id.extenal)
    LinearLayout extenal;

    @BindView(R.id.ljbhao)
    TextView ljbhao;

    @BindView(R.id.ljmingc)
    TextView ljmingc;

    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;

    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.tv_item5)
    TextView tv_item5;
    @BindView(R.id.tv_srsl)
    TextView tv_srsl;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.tv_xhao)
    TextView tv_xhao;
    @BindView(R.id.tv_xjkuwe)
    TextView tv_xjkuwe;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;

    @BindView(R.id.id_recyclerview)
    RecyclerView mIdRecyclerview;

    @BindView(R.id.pckcmx)
    MyListView pckcmx;

    @BindView(R.id.pckcmx2)
    MyListView pckcmx2;

    @BindView(R.id.tv_gyssss)
    TextView tv_gyssss;
    @BindView(R.id.tv_sydhliang)
    TextView tv_sydhliang;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;

    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_rec_coll36;
    }

    /**
     * Reads the task from the intent, fills the read-only header, wires the adapters and starts
     * the supplier query that drives the rest of the screen. dataBean must be present, because
     * this method and every request dereference it.
     */
    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        Intent intent = getIntent();
        dataBean = (PutStorageList.DataBean) intent.getSerializableExtra("dataBean");
        mCodesi1 = (String) intent.getSerializableExtra("mCodesi1");
        mBoosiun = (String) intent.getSerializableExtra("mCode");
        // Built once here; the supplier callback compares it with each row's TM_SUPPL_ID to choose
        // the default supplier.
        supplierWarehouseKey = dataBean.TM_SUPPL_ID+"|"+dataBean.WAREHOUSE_ID;
        userName = SPUtils.get(mContext, Constant.USERNAME, "");

        tv_title_header.setText("拣配确认信息");

        receivingBean = new Receiving3Bean();
        mIdRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        id_recyclerview1.setLayoutManager(new LinearLayoutManager(this));
        //设置mSyncView
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

        String json = JsonUtils.toStrings(dataBean);
        Log.e(TAG, "initDate: " + json);

        tv_rukpici.setText("入库批次号");
        ljbhao.setText(dataBean.MATERIAL_NO);
        ljmingc.setText(dataBean.MATERIAL_NAME);
        mSupplNo = dataBean.SUPPL_CODE;
        xma.setText(dataBean.SUPPL_NAME);//供应商名称
        tv_tuijpici.setText(dataBean.BATCH_NO);//推荐批次号
        gysbm.setText(dataBean.PICK_STATE_NAME);//拣配状态
        kuqu.setText(dataBean.PACKAGE_NAME);//包装名称
        tv_srsl.setText(StringDoubleUtils.isIneger(dataBean.PACKAGE_QTY));
        kuwei.setText(dataBean.WAREHOUSE_NAME);

        tv_sliang.setText(""+StringDoubleUtils.isIneger(dataBean.TASK_QTY));//待拣数量

        // Remaining quantity still to pick. For example, TASK_QTY 10 and REAL_QTY 4 give 6. The
        // field is then disabled, so the user cannot edit the amount.
        double wawa = dataBean.TASK_QTY-dataBean.REAL_QTY;
        ex_gysmc.setText(""+StringDoubleUtils.isIneger(wawa));//输入数量
        ex_gysmc.setEnabled(false);
        tv_cgoudh.setText(""+dataBean.REQ_ARRIVE_TIME);//要求到货时间

        // All four list adapters are given the same list instance, jitCheckInfoData, so refilling
        // that list changes what each of them holds.
        leftAdapter = new PutStorageLeft1Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight1Adapter(mContext, 0, jitCheckInfoData);
        leftAdapter1 = new PutStorageLeft3Adapter(mContext, 0, jitCheckInfoData);
        leftAdapter2 = new PutStorageLeft3Adapter(mContext, 0, jitCheckInfoData);

        rightAdapter.setIippss(2);
        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);

        // The RecyclerView adapters are created before the request is sent, so they exist when the
        // response calls updata and updata1.
        initAdapter();
        loadingDialog.show("加载中...");
        // Supplier lookup for this material. Its success callback dismisses this loading dialog
        // and, on a key match, chains the batch request.
        okgoPostRequest3("", HttpUtils.SAVE_BLJTJIANGYS_BAG1_LIST, 1);
    }

    @Override
    protected void initData() {
    }

    /**
     * 打开recycView
     */

    private void initAdapter() {

        mAddAdapter = new AddedYqscAdapter(this, jitCheckInfoData);
        mIdRecyclerview.setAdapter(mAddAdapter);

        mAddAdapter1 = new AddedYqsc4Adapter(this, jitCheckInfoDatas1);
        id_recyclerview1.setAdapter(mAddAdapter1);
    }

    /**
     * 刷新适配器
     */
    private void updata() {
        if (jitCheckInfoData.size() > 0) {
            jitCheckInfoData.clear();
        }
        jitCheckInfoData.addAll(jitCheckInfoDatas);
        if (mAddAdapter != null) mAddAdapter.notifyDataSetChanged();

    }

    /**
     * 刷新适配器
     */
    private void updata1() {
        if (jitCheckInfoDatas1.size() > 0) {
            jitCheckInfoDatas1.clear();
        }
        jitCheckInfoDatas1.addAll(jitCheckInfoData1);
        if (mAddAdapter1 != null) mAddAdapter1.notifyDataSetChanged();

    }

    /**
     * Handles the scan, supplier, batch, close and confirm buttons. The remaining bound ids have
     * no case in the switch and fall through it without an action.
     */
    @OnClick({R.id.bt_out,R.id.bt_put,R.id.bt_qbtj,R.id.LL_gylbiao,R.id.gysbm,R.id.bt_smpic,R.id.LL_zjsl,R.id.gysmc,R.id.xma,R.id.tv_tuijpici})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_smpic:
                // Opens the scan screen with the task, the current batch text and the supplier
                // code. The result is read back in onActivityResult under request code 1.
                Intent intent = new Intent(this, BatchSca2Activity.class);
                Bundle bundle = new Bundle();
                intent.putExtra("dataBean", dataBean);
                intent.putExtra("mCode", "3");
                intent.putExtra("mCode1",tv_tuijpici.getText().toString().trim());
                intent.putExtra("mCode2",mSupplNo);
                mBoolean = true;
                startActivityForResult(intent, 1);
                break;
            case R.id.xma://选择供应商
                // mPickList is empty until a supplier response with rows arrives, so the popup is
                // only opened when there is something to choose.
                if (mPickList.size() > 0) {
                    showPickPopWin(xma);
                } else {
                    showToast("你好，未获取到推荐供应商");
                }
                break;
            case R.id.tv_tuijpici://选择批次
                // mPickList1 is empty until a batch response arrives, and the supplier callback
                // empties it again, so the batch popup waits for that supplier's batches.
                if (mPickList1.size() > 0) {
                    showPickPopWin1(tv_tuijpici);
                } else {
                    showToast("你好，未获取到推荐批次");
                }
                break;

            case R.id.bt_out://关闭
                finish();
                break;
            case R.id.bt_put://确认
                if (dataBean == null) {
                    showToast("没有数据");
                    return;
                }

                // The confirm body carries the sheet number from the "mCode" extra, the type from
                // the "mCodesi1" extra and the material ID. The user name travels as a query
                // parameter.
                ReplenisOffBean.param param = new ReplenisOffBean.param();

                param.sheetNo = mBoosiun;
                param.type = mCodesi1;
                param.partId=dataBean.TM_MATERIAL_ID;//物料ID
                String mWengdzd = JsonUtils.toStrings(param);
                Log.e(TAG, "onClick: " + mWengdzd);
                loadingDialog.show("加载中...");
                okgoPostRequest1(mWengdzd, HttpUtils.SAVE_XIANBCXJK_BAG2_LIST + "?userName=" + userName, 2);

                break;
        }
    }
    /**
     * 获取供应商下的批次
     */
    private void okgoPostRequest(String json, String url, int type) {

        TextUtils.isEmpty(dataBean.TM_PLANT_ID);
        OkGo.<String>get(url)
                .tag(this)
                .params("plantId", dataBean.TM_PLANT_ID)
                .params("warehoseId", mWAREHOUSE_ID)//仓库ID
                .params("dlocId", "")//库区ID
                .params("locId", "")//库位ID
                .params("partId", dataBean.TM_MATERIAL_ID)//物料ID
                .params("supplId", mTM_SUPPL_ID)//供应商ID
                .params("userName", userName)//用户名
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String json_s = response.body().toString();  // 获取响应数据
                            Log.e(TAG, "onSuccess: " + json_s);

                            Gson gson = new Gson();
                            if (mAdjyLists1.size() > 0) {
                                mAdjyLists1.clear();
                            }
                            mPickList1.clear();
                            // Gson builds a new list here, so mAdjyLists1 refers to a different
                            // object from the one cleared above. If the body is empty, Gson
                            // returns null and the size check throws, which the catch turns into
                            // the parse-error toast.
                            mAdjyLists1 = gson.fromJson(json_s, new TypeToken<List<PutStorageList.DataBean>>() {
                            }.getType());
                            // An empty batch response leaves the previous table rows and the
                            // recommended batch text untouched. mPickList1 has already been
                            // cleared, though, so the batch popup becomes empty.
                            if (mAdjyLists1.size() > 0) {
                                if (jitCheckInfoDatas.size() > 0) {
                                    jitCheckInfoDatas.clear();
                                }
                                // addAll copies references, so jitCheckInfoDatas, mPickList1 and,
                                // after updata, jitCheckInfoData all hold the same row objects.
                                jitCheckInfoDatas.addAll(mAdjyLists1);
                                mPickList1.addAll(mAdjyLists1);
                                //推荐批次不在这些批次中时采用第一个批次
                                int mInts = 1;
                                // Because the rows are shared, this overwrite of SupplName with
                                // the batch number also changes the SupplName of the rows shown in
                                // the main table.
                                for (int j =0;j< mPickList1.size();j++){
                                    mPickList1.get(j).SupplName = mPickList1.get(j).INBOUND_LOC;
                                }
                                updata();
                                // Keeps the task's own batch when the server returns it. For
                                // example, BATCH_NO "B2" with batches B1 and B2 shows B2 and sets
                                // mInts to 2; BATCH_NO "B9" leaves mInts at 1, so B1 is shown.
                                for (int i = 0; i < mPickList1.size(); i++) {
                                    if (dataBean.BATCH_NO.equals(mPickList1.get(i).INBOUND_LOC)) {
                                        tv_tuijpici.setText(mPickList1.get(i).INBOUND_LOC);
                                        mInts = 2;
                                    }
                                }
                                // mPickList1 is non-empty here because of the size check above, so
                                // get(0) cannot fail.
                                if (mInts == 1) {
                                    tv_tuijpici.setText(mPickList1.get(0).INBOUND_LOC);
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
     * 获取供应商
     */
    private void okgoPostRequest3(String json, String url, int type) {
        OkGo.<String>get(url)
                .tag(this)
                .params("plantId", dataBean.TM_PLANT_ID)
                .params("partId", dataBean.TM_MATERIAL_ID)//物料ID
                .params("supplId", "")//供应商ID
                .params("userName", userName)//用户名
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String json_s = response.body().toString();  // 获取响应数据
                            Log.e(TAG, "onSuccess3: " + json_s);
                            Gson gson = new Gson();
                            if (mAdjyLists.size() > 0) {
                                // The old list is emptied before the field is replaced. mPickList
                                // is cleared separately because it is the list the supplier popup
                                // adapter holds.
                                mAdjyLists.clear();
                            }
                            mAdjyLists = gson.fromJson(json_s, new TypeToken<List<PutStorageList.DataBean>>() {
                            }.getType());
                            // Both popup lists are emptied, so batches from an earlier supplier
                            // are not offered once the supplier list has been reloaded.
                            mPickList.clear();
                            mPickList1.clear();
                            if (mAdjyLists.size() > 0) {

                                mPickList.addAll(mAdjyLists);

                                for (int i = 0; i < mAdjyLists.size(); i++) {
                                    //"供应商ID|仓库ID"与当前数据一致时选为默认供应商
                                    if (supplierWarehouseKey.equals(mAdjyLists.get(i).TM_SUPPL_ID)) {

                                        // The IDs come from the task itself rather than from
                                        // splitting the row key; for a match both carry the same
                                        // values.
                                        mTM_SUPPL_ID = dataBean.TM_SUPPL_ID;
                                        mWAREHOUSE_ID =  dataBean.WAREHOUSE_ID;

                                        xma.setText(mAdjyLists.get(i).SupplName);

                                        mSupplNo = mAdjyLists.get(i).SupplNo;

                                        //获取该供应商下的批次号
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
     * 请求显示
     */
    private void okgoPostRequest2(String json, String url, int type) {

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
                            String json_s = response.body().toString();  // 获取响应数据
                            Log.e(TAG, "onSuccess:2 " + json_s);
                            JSONObject jsonObject = new JSONObject(json_s);
                            // getString turns a boolean IsSuccess into "true" or "false", and it
                            // throws when the key is missing, which ends in the parse-error toast.
                            String isSuccess = jsonObject.getString("IsSuccess");
                            String message = "" + jsonObject.getString("Message");
                            if ("false".equals(isSuccess)) {
                                showToast(message);
                                return;
                            }

                            Gson gson = new Gson();
                            PutStorageList putStorageList = gson.fromJson(json_s, PutStorageList.class);
                            List<PutStorageList.DataBean> data = putStorageList.Data;
                            // An empty Data list leaves the rows already shown unchanged.
                            if (data.size() > 0) {
                                if (jitCheckInfoData1.size() > 0) {
                                    jitCheckInfoData1.clear();
                                }
                                jitCheckInfoData1.addAll(data);
                                updata1();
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
     * 提交拣配确认
     */
    private void okgoPostRequest1(String json, String url, int type) {
        OkGo.<String>post(url)
                .tag(this)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String json_s = response.body().toString();  // 获取响应数据
                            Log.e(TAG, "onSuccess: " + json_s);
                            JSONObject jsonObject = new JSONObject(json_s);
                            String isSuccess = jsonObject.getString("IsSuccess");
                            String message = "" + jsonObject.getString("Message");

                            if ("false".equals(isSuccess)) {
                                showToast(message);
                                return;
                            }

                            // The server message is shown on success as well as on failure; finish
                            // then returns to the calling screen.
                            showToast(message);
                            finish();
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
     * 点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the left list records a selection, into selectedPosition; clicks on the right list
        // match no case.
        switch (parent.getId()) {
            case R.id.contentListViewLeft:
                selectedPosition = position;
                break;
        }
    }

    /**
     * 页面回执
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the scan screen. The returned list replaces jitCheckInfoData1, and
        // updata1 copies it into the list the adapter actually holds.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            jitCheckInfoData1 = (List) data.getSerializableExtra("2_data_return");
            updata1();
        }

    }

    /**
     * Drops the supplier list below the anchor. A pick updates the supplier name, code and IDs,
     * then reloads that supplier's batches.
     */
    private void showPickPopWin(final TextView anchor) {
        View contentView = View.inflate(this, R.layout.pop_user, null);
        final ListView lv_user = (ListView) contentView.findViewById(R.id.lv_user);

        // The popup and its adapter are created only on the first call. Later calls reuse the same
        // window over mPickList, so refreshing the list contents is enough to update what it
        // shows.
        if (popwinPick == null) {
            // The popup matches the anchor's measured width and is focusable, so it takes input
            // until it is dismissed.
            popwinPick = new PopupWindow(contentView, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);

            ///设置数据适配器
            mAdapter = new Users1Adapter(StockPickiDetaNewgdActivity.this, mPickList);
            lv_user.setAdapter(mAdapter);
        }
        //设置可以点击
        popwinPick.setTouchable(true);
        // A background drawable together with setOutsideTouchable lets a touch outside the window
        // close it.
        popwinPick.setBackgroundDrawable(new ColorDrawable());
        //点击外部消失
        popwinPick.setOutsideTouchable(true);
        //进行弹出
        popwinPick.showAsDropDown(anchor);
        //设置item的点击监听
        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                anchor.setText(mPickList.get(position).SupplName);

                // mPickList is filled by addAll(mAdjyLists) in the same order, so the same
                // position addresses the same supplier in both lists.
                mSupplNo = mAdjyLists.get(position).SupplNo;
                String im = mPickList.get(position).TM_SUPPL_ID;
                // The row key has the form "supplierId|warehouseId". The pipe is escaped because
                // split takes a regex, so "S01|W02" gives "S01" and "W02". A key without a pipe
                // keeps the previous IDs, and the batch request still runs with them.
                if (im.contains("|")) {
                    String[] arr = im.split("\\|");
                    if (arr.length >= 2) {
                        mTM_SUPPL_ID = arr[0];
                        mWAREHOUSE_ID = arr[1];
                        Log.e(TAG, "onItemClick: " + mTM_SUPPL_ID);
                        Log.e(TAG, "onItemClick: " + mWAREHOUSE_ID);
                    }
                }
                // Loads the batches for the newly chosen supplier; that callback rebuilds
                // mPickList1 and the main table.
                okgoPostRequest("", HttpUtils.SAVE_BLJHQGYSFH_BAG1_LIST, 1);
                mAdapter.notifyDataSetChanged();
                //让popupWindow消失
                popwinPick.dismiss();
            }
        });
    }

    /**
     * Drops the batch list below the anchor; a pick only sets the batch text, and no request is
     * sent.
     */
    private void showPickPopWin1(final TextView anchor) {
        View contentView = View.inflate(this, R.layout.pop_user, null);
        final ListView lv_user = (ListView) contentView.findViewById(R.id.lv_user);

        if (popwinPick1 == null) {

            popwinPick1 = new PopupWindow(contentView, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);

            ///设置数据适配器
            mAdapter1 = new Users1Adapter(StockPickiDetaNewgdActivity.this, mPickList1);
            lv_user.setAdapter(mAdapter1);
        }
        //设置可以点击
        popwinPick1.setTouchable(true);
        popwinPick1.setBackgroundDrawable(new ColorDrawable());
        //点击外部消失
        popwinPick1.setOutsideTouchable(true);
        //进行弹出
        popwinPick1.showAsDropDown(anchor);
        //设置item的点击监听
        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // SupplName here holds the batch number copied from INBOUND_LOC. This text becomes
                // the mCode1 extra when the scan screen is opened.
                anchor.setText(mPickList1.get(position).SupplName);
                mAdapter1.notifyDataSetChanged();
                //让popupWindow消失
                popwinPick1.dismiss();
            }
        });
    }

    /**
     * 解析供应商响应数据
     * @param json 响应JSON
     */
    private void parseSupplierResponse(String json) {
        try {
            loadingDialog.dismiss();
            Log.e(TAG, "onSuccess: " + json);
            Gson gson = new Gson();
            if (mAdjyLists.size() > 0) {
                mAdjyLists.clear();
            }
            mAdjyLists = gson.fromJson(json, new TypeToken<List<PutStorageList.DataBean>>() {
            }.getType());
            mPickList.clear();
            if (mAdjyLists.size() > 0) {
                mPickList.addAll(mAdjyLists);
                //供应商ID和仓库ID都与当前数据一致时选为默认供应商
                for (int i = 0; i < mAdjyLists.size(); i++) {
                    // A match chains directly into parseBatchResponse with receivingBean.Message2
                    // rather than sending a batch request.
                    if (dataBean.TM_SUPPL_ID.equals(mAdjyLists.get(i).TM_SUPPL_ID)) {
                        if (dataBean.WAREHOUSE_ID.equals(mAdjyLists.get(i).WAREHOUSE_ID)){
                            mTM_SUPPL_ID = dataBean.TM_SUPPL_ID;
                            mWAREHOUSE_ID = dataBean.WAREHOUSE_ID;
                            xma.setText(mAdjyLists.get(i).SupplName);
                            //解析批次号
                            parseBatchResponse(receivingBean.Message2);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("数据解析异常");
        }
    }

    /**
     * 解析批次号响应数据
     * @param json 响应JSON
     */
    private void parseBatchResponse(String json) {
        try {
            loadingDialog.dismiss();
            Log.e(TAG, "onSuccess: " + json);

            Gson gson = new Gson();
            if (mAdjyLists1.size() > 0) {
                mAdjyLists1.clear();
            }
            mPickList1.clear();
            mAdjyLists1 = gson.fromJson(json, new TypeToken<List<PutStorageList.DataBean>>() {
            }.getType());
            if (mAdjyLists1.size() > 0) {
                if (jitCheckInfoDatas.size() > 0) {
                    jitCheckInfoDatas.clear();
                }
                // Rows are shared with mPickList1, so the SupplName overwrite below also reaches
                // the rows shown in the table.
                jitCheckInfoDatas.addAll(mAdjyLists1);
                mPickList1.addAll(mAdjyLists1);
                for (int j = 0; j < mPickList1.size(); j++) {
                    mPickList1.get(j).SupplName = mPickList1.get(j).INBOUND_LOC;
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
