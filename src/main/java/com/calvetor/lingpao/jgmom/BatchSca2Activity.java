/*
 * Implements a batch-code scanning screen that collects batch rows and returns them to the
 * activity that started it. The caller passes a reference record and the expected codes (`mCode`,
 * `mCode1`, `mCode2`) as extras. A code typed into the input box, confirmed with Enter, the query
 * button or a camera scan all end in `chxjes`, which checks the code and appends a row to
 * `jitCheckInfoData`. Both list adapters are built on that list. The confirm button sends the
 * whole list back as the result. A second path, `okgoPostRequest`, fetches a code's details from
 * the server, checks them against the reference record and merges rows by batch number. It runs
 * only from `onResume`, when the `mBoolean` field is set.
 */
package com.calvetor.lingpao.jgmom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.PutStorageRight1Adapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.bean.Receiving1Bean;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.newadapter.PutStorageLeft3Adapter;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BatchSca2Activity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.tv_item5)
    TextView tv_item5;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.tv_xhao)
    TextView tv_xhao;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.tv_pici)
    TextView tv_pici;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.tv_saom)
    TextView tv_saom;
    @BindView(R.id.tv_xjkuwe)
    TextView tv_xjkuwe;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.gysbm)
    TextView gysbm;

    /**
     * Both adapters are built over the same `jitCheckInfoData` list, so any change to that list
     * shows up in both once the list view is given the adapter again.
     */
    private PutStorageLeft3Adapter leftAdapter;
    private PutStorageRight1Adapter rightAdapter;
    private String sheetNo;
    private String userName;
    /**
     * Rows collected on this screen, owned by this activity and returned as the result. `chxjes`
     * only appends; `okgoPostRequest` appends or merges by batch number.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private List<Integer> intes = new ArrayList<>();
    private int index;
    private String TAG = "ReplenisOffActivity";
    private boolean mBoolean;
    /**
     * Last code taken from the input box. It is the input `chxjes` checks and the `huCode`
     * parameter of the server request.
     */
    private String mBoosiun = "";
    private String mSgysh = "";
    private PutStorageList.DataBean dataBean;

    /**
     * An extra from the caller; the value "3" makes the server response be checked against the
     * `MATERIAL_NO`, `SUPPL_CODE` and `BATCH_NO` fields instead of `PartNo` and `SupplNo`.
     */
    private String mCode = "";
    /**
     * Expected batch number. `chxjes` requires the third segment of a scanned code to equal it; in
     * the server path it overrides `BATCH_NO` when not empty.
     */
    private String mCode1 = "";
    /**
     * Expected supplier code, which `chxjes` compares against the first segment of the scanned
     * code.
     */
    private String mCode2 = "";

    @Override
    protected int setLayoutResID() {
        // The shared title bar is hidden because this layout has its own header,
        // `tv_title_header`.
        isHideTitleBar(true);
        return R.layout.activity_rec_coll4;
    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        tv_title_header.setText("批次码扫描");
        Intent intent = getIntent();
        // `dataBean` is read without a null check, and the next lines dereference it, so the
        // caller must always supply this extra.
        dataBean = (PutStorageList.DataBean) intent.getSerializableExtra("dataBean");
        Log.e(TAG, "initView: " + JsonUtils.toStrings(dataBean));
        mCode = (String) intent.getSerializableExtra("mCode");
        mCode1 = (String) intent.getSerializableExtra("mCode1");
        mCode2 = (String) intent.getSerializableExtra("mCode2");

        // Prefix of supplier and part number, for example "S01/P9/", matching the first two
        // segments of the slash-separated code format.
        mSgysh = dataBean.SupplNo + "/" + dataBean.PartNo + "/";
        tv_xuhao.setText("供应商");
        tv_item.setText("批次");

        // Each horizontal scroller is linked to the other, so scrolling the header row or the
        // content rows moves both.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        //查询
        exNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the key-down of Enter triggers a lookup, so a single Enter press does not
                // run the check twice on key-up. Returning false lets the box still handle the key
                // itself.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                        mBoosiun = exNo.getText().toString().trim();
                        chxjes();
                    } else {
                        showToast("你好，请先输入条码在查询");
                        return false;
                    }
                }
                return false;
            }
        });


        Log.e(TAG, "initView: " + mSgysh + "20211201/1000");

        leftAdapter = new PutStorageLeft3Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight1Adapter(mContext, 0, jitCheckInfoData);
        // Both adapters get mode 2 before any rows are added; this is the display variant this
        // screen uses.
        leftAdapter.setPoiios(2);
        rightAdapter.setIippss(2);
        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The stored user name, empty if none is saved, is sent as the `userName` parameter of the
        // server request.
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");
    }

    /**
     * Checks the code in `mBoosiun` against the codes passed in and, if it passes, appends one row
     * holding its batch and supplier. An empty code does nothing, without a message.
     */
    private void chxjes() {
        if (!TextUtils.isEmpty(mBoosiun)) {
            String boosiun = mBoosiun;
            if (boosiun.indexOf("/") != -1) {

                // For example, "S01/P9/B7/10" splits into four parts: supplier "S01" and batch
                // "B7". A code with fewer than four parts is rejected. Segments after the fourth
                // are ignored.
                String[] strs = mBoosiun.split("\\/");
                if (strs.length < 4) {
                    showToast("条码不符合规范");
                    return;
                }
                String gyssys = strs[0];
                String bantic = strs[2];
                // The batch is checked before the supplier, so a code wrong in both shows only the
                // batch message.
                if (!mCode1.equals(bantic)) {
                    showToast("批次码不一致不能添加");
                    return;
                }
                if (!mCode2.equals(gyssys)) {
                    showToast("供应商编码不一致不能添加");
                    return;
                }

                // Unlike the server path, identical codes are not merged: scanning the same code
                // twice adds two rows.
                PutStorageList.DataBean jitCheckInfoData1 = new PutStorageList.DataBean();
                jitCheckInfoData1.BatchNo = bantic;
                jitCheckInfoData1.SupplNo = gyssys;
                jitCheckInfoData.add(jitCheckInfoData1);
                // The adapter is attached again after every change to the list; that is how the
                // left list view is redrawn.
                contentListViewLeft.setAdapter(leftAdapter);
            } else {
                showToast("条码不符合规范");
            }
        }
    }

    /**
     * 按钮点击事件处理
     *
     * @param v
     */
    @OnClick({R.id.tv_saom, R.id.ex_query, R.id.bt_out, R.id.bt_put, R.id.tv_xjkuwe, R.id.bt_qbtj})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.bt_out://返回
                finish();
                break;
            // Sends the collected rows back under the key "2_data_return" with result code -1,
            // which equals `RESULT_OK`, and closes the screen.
            case R.id.bt_put://确定
                if (jitCheckInfoData.size() <= 0) {
                    finish();
                }
                Intent intent = new Intent();
                intent.putExtra("2_data_return", (Serializable) jitCheckInfoData);
                setResult(-1, intent);
                finish();
                break;
            // Same action as pressing Enter in the input box.
            case R.id.ex_query://查询
                if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                    mBoosiun = exNo.getText().toString().trim();
                    chxjes();
                } else {
                    showToast("你好，请先输入箱号在查询");
                }
                break;
            case R.id.tv_saom://扫描
                // Opens the scanner with request code 1, the only request code `onActivityResult`
                // acts on.
                Intent goScan = new Intent(BatchSca2Activity.this, ShelfStorageTestActivity.class);
                startActivityForResult(goScan, 1);
                break;
        }
    }

    /**
     * Fetches details for the current code with a GET carrying `huCode` and `userName`. It runs in
     * this order: validate the response, check part, supplier and batch against the reference
     * record, then merge into the list.
     */
    private void okgoPostRequest(final String df, String str, final int xiu) {
        OkGo.get(str)
                .tag(this)
                .params("huCode", mBoosiun)
                .params("userName", userName)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The loading dialog shown by `onResume` is dismissed first, so it
                            // closes even if parsing fails below.
                            loadingDialog.dismiss();
                            String result = response.body().toString();
                            Log.e(TAG, "onSuccess: " + result);
                            JSONObject jsonObject = new JSONObject(result);

                            String isSuccess = jsonObject.getString("IsSuccess");
                            String message = jsonObject.getString("Message") + "";
                            // A response whose `IsSuccess` is the string "false" stops here and
                            // shows the server's `Message`. A missing key throws and lands in the
                            // catch.
                            if ("false".equals(isSuccess)) {
                                showToast(message);
                                return;
                            }
                            Gson gson = new Gson();
                            Receiving1Bean orderList = gson.fromJson(result, Receiving1Bean.class);

                            // For mode "3", an empty reference value counts as a mismatch, as does
                            // a different value. The batch is checked against `mCode1` when given,
                            // otherwise against `BATCH_NO`.
                            if ("3".equals(mCode)) {
                                if (TextUtils.isEmpty(dataBean.MATERIAL_NO)) {
                                    showToast("物料号不一致不能添加");
                                    return;
                                }
                                if (!dataBean.MATERIAL_NO.equals(orderList.Data.PartNo)) {
                                    showToast("物料号不一致不能添加");
                                    return;
                                }
                                if (TextUtils.isEmpty(dataBean.SUPPL_CODE)) {
                                    showToast("供应商编码不一致不能添加");
                                    return;
                                }

                                if (!dataBean.SUPPL_CODE.equals(orderList.Data.SupplNo)) {
                                    showToast("供应商编码不一致不能添加");
                                    return;
                                }
                                if (TextUtils.isEmpty(mCode1)) {
                                    if (TextUtils.isEmpty(dataBean.BATCH_NO)) {
                                        showToast("批次码不一致不能添加");
                                        return;
                                    }
                                    if (!dataBean.BATCH_NO.equals(orderList.Data.BatchNo)) {
                                        showToast("批次码不一致不能添加");
                                        return;
                                    }
                                } else {
                                    if (!mCode1.equals(orderList.Data.BatchNo)) {
                                        showToast("批次码不一致不能添加");
                                        return;
                                    }
                                }
                            } else {
                                if (TextUtils.isEmpty(dataBean.PartNo)) {
                                    showToast("物料号不一致不能添加");
                                    return;
                                }
                                if (!dataBean.PartNo.equals(orderList.Data.PartNo)) {
                                    showToast("物料号不一致不能添加");
                                    return;
                                }
                                if (TextUtils.isEmpty(dataBean.SupplNo)) {
                                    showToast("供应商编码不一致不能添加");
                                    return;
                                }

                                if (!dataBean.SupplNo.equals(orderList.Data.SupplNo)) {
                                    showToast("供应商编码不一致不能添加");
                                    return;
                                }
                            }


                            PutStorageList.DataBean orderList1 = new PutStorageList.DataBean();
                            orderList1.BatchNo = orderList.Data.BatchNo;
                            orderList1.Qty = orderList.Data.Qty;

                            // This local flag shadows the `mBoolean` field, so the merge below
                            // never changes the field that `onResume` reads.
                            boolean mBoolean = false;
                            if (jitCheckInfoData.size() > 0) {
                                // The list is scanned in full. Every row whose batch equals the
                                // response's batch has its `Qty` combined with the response's
                                // `Qty`, and then no new row is added. A row with a null `BatchNo`
                                // would throw here.
                                for (int i = 0; i < jitCheckInfoData.size(); i++) {
                                    //添加相同批次号的数量增加；
                                    if (jitCheckInfoData.get(i).BatchNo.equals(orderList.Data.BatchNo)) {
                                        jitCheckInfoData.get(i).Qty = jitCheckInfoData.get(i).Qty + orderList.Data.Qty;
                                        mBoolean = true;
                                    }
                                }
                            }
                            if (!mBoolean) {
                                jitCheckInfoData.add(orderList1);
                            }


                            contentListViewLeft.setAdapter(leftAdapter);

                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("数据解析异常");

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network failure the dialog is dismissed and a network-error string
                        // is shown; the list is not changed.
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        adapterView.getId();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The field is cleared before the request starts, so one set of the flag triggers at most
        // one refresh.
        if (mBoolean) {
            mBoolean = false;
            loadingDialog.show("加载中...");
            okgoPostRequest(mBoosiun, HttpUtils.SAVE_BHSJXJ_BAG_LIST, 1);
            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data is handled; a cancelled scan is ignored without a
        // message.
        if (resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // `result_type` 1 carries the decoded text in `result_string`; 2 means decoding
            // failed. A bundle without the key reads as 0 and is ignored.
            if (bundle.getInt("result_type") == 1) {
                //解析二维码/条形码成功
                String result = bundle.getString("result_string");
                if (requestCode == 1) {
                    //扫描
                    if (!TextUtils.isEmpty(result)) {
                        // The scanned text is put in the box with focus and the cursor at the end.
                        // It is then checked like typed input, so the box always shows the code
                        // that was last checked.
                        exNo.setText(result);
                        //设置获取焦点
                        exNo.setFocusable(true);
                        exNo.setFocusableInTouchMode(true);
                        exNo.requestFocus();
                        exNo.setSelection(result.length());
                        mBoosiun = exNo.getText().toString().trim();
                        chxjes();
                    } else {
                        showToast("你好，请先输入条码在查询");
                    }
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(BatchSca2Activity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }
}
