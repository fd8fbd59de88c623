/*
 * Lets the user scan or type a batch barcode, looks it up on the server and collects the returned
 * batches with summed quantities into a list shown on screen. The caller passes a dataBean plus
 * mCode and mCode1 in the Intent, and these decide which part, supplier and batch fields each
 * server reply must match before it is accepted. A code can come from the camera screen through
 * onActivityResult, from the Enter key or from the query button, and all three route through
 * okgoPostRequest. Its success callback checks the reply, then either adds a new row to
 * jitCheckInfoData or adds the quantity to an existing row with the same batch. The put button
 * returns the collected batch numbers to the caller as one comma-separated string.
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BatchScaActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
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
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.tv_pici)
    TextView tv_pici;

    @BindView(R.id.tv_xjkuwe)
    TextView tv_xjkuwe;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;



    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.ex_no)
    EditText exNo;



    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;

    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.tv_xhao)
    TextView tv_xhao;
    @BindView(R.id.tv_saom)
    TextView tv_saom;


    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.gysbm)
    TextView gysbm;

    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.xma)
    TextView xma;

    /**
     * Both adapters are built over the same jitCheckInfoData list, so any change made to that list
     * shows in both once the views refresh.
     */
    private PutStorageLeft3Adapter leftAdapter;
    private PutStorageRight1Adapter rightAdapter;

    /**
     * Holds the accepted scans. A row is appended only when its batch is not already present, so
     * the list keeps at most one row per batch number.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private List<Integer> intes = new ArrayList<>();
    private String userName;
    private String TAG = "ReplenisOffActivity";

    /**
     * The code most recently sent to the server, taken trimmed from the input field before each
     * query.
     */
    private String mBoosiun = "";
    /**
     * The item the caller asked to check, read from the Intent. Every server reply is compared
     * against its part, supplier and batch fields.
     */
    private PutStorageList.DataBean dataBean;
    private String sheetNo;
    private int iippoo;
    private String supplierPartPrefix = "";
    /**
     * When this Intent extra equals "3", replies are checked against MATERIAL_NO, SUPPL_CODE and a
     * batch number. With any other value, only PartNo and SupplNo are checked.
     */
    private String mCode="";
    /**
     * An optional batch number from the Intent. When it is non-empty, it replaces
     * dataBean.BATCH_NO in the batch check for mode "3".
     */
    private String mCode1="";
    /**
     * Hides the base title bar before returning the layout, because this screen sets its own
     * header text.
     */
    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_rec_coll4;
    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(BatchScaActivity.this);
        tv_title_header.setText("批次码扫描");
        Intent intent= getIntent();
        // dataBean is dereferenced a few lines below, so the starting Intent must carry a
        // "dataBean" extra or setup fails.
        dataBean= (PutStorageList.DataBean) intent.getSerializableExtra("dataBean");
        Log.e(TAG, "initView: "+JsonUtils.toStrings(dataBean) );
         mCode= (String) intent.getSerializableExtra("mCode");
         mCode1= (String) intent.getSerializableExtra("mCode1");
        // Builds the text "SupplNo/PartNo/". For example, supplier S1 and part P9 give "S1/P9/".
        supplierPartPrefix = dataBean.SupplNo + "/" + dataBean.PartNo + "/";
        // Each horizontal scroller is linked to the other, so scrolling either the title row or
        // the content sideways moves both together.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

        // Pressing Enter in the input field runs the same query as the query button.
        exNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //按下回车
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
                    // The key-down check above limits this to one query per Enter press, rather
                    // than one for the press and another for the release.
                    if(!TextUtils.isEmpty(exNo.getText().toString().trim())){
                        mBoosiun = exNo.getText().toString().trim();
                        loadingDialog.show("加载中...");
                        okgoPostRequest(mBoosiun, HttpUtils.SAVE_SMBZPICI_BAG_LIST,1);
                    }else{
                        showToast("你好，请先输入条码在查询");
                    }
                }
                // Returning false leaves the key event unconsumed, so the field still gets its
                // normal handling.
                return false;
            }
        });
        Log.e(TAG, "initView: " + supplierPartPrefix + "20211201" + "/" + "1000");
        leftAdapter = new PutStorageLeft3Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight1Adapter(mContext, 0, jitCheckInfoData);

        rightAdapter.setIippss(2);
        contentListViewLeft.setOnItemClickListener(BatchScaActivity.this);
        contentListViewRight.setOnItemClickListener(BatchScaActivity.this);
    }

    @Override
    protected void initData() {

        // The stored user name, defaulting to an empty string, is sent with every query.
        userName = SPUtils.get(mContext, Constant.USERNAME,"");
    }

    /**
     * The view ids are listed as literal numbers here, and the switch below picks the action by
     * comparing each clicked view's id with the R.id constants.
     */
    @OnClick({2131230950, 2131230944, 2131230805, 2131230800, 2131230807, 2131231471})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_saom:
                // Opens the scanning screen with request code 1. onActivityResult matches on that
                // code to pick up the scanned text.
                Intent intent = new Intent(BatchScaActivity.this, ShelfStorageTestActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.bt_out:
                finish();
                break;

            case R.id.bt_put:
                if (jitCheckInfoData.size() <= 0) {
                    finish();
                }
                // Joins the batch numbers in list order with commas between them and none at the
                // end. For example, rows B1 and B2 give "B1,B2". Since rows are merged by batch,
                // each batch number appears only once.
                String result="";
                for (int i=0;i<jitCheckInfoData.size();i++){
                    if (i==jitCheckInfoData.size()-1){
                        result+=jitCheckInfoData.get(i).BatchNo;
                    }else {
                        result+=jitCheckInfoData.get(i).BatchNo+",";
                    }
                }
                Intent backIntent = new Intent();
                // The caller reads the joined batch numbers under this extra key after receiving
                // RESULT_OK.
                backIntent.putExtra("2_data_return", result);
                setResult(RESULT_OK, backIntent);
                finish();
                break;
            case R.id.ex_query:
                if(!TextUtils.isEmpty(exNo.getText().toString().trim())){
                    mBoosiun = exNo.getText().toString().trim();
                    loadingDialog.show("加载中...");
                    okgoPostRequest(mBoosiun, HttpUtils.SAVE_SMBZPICI_BAG_LIST,1);
                }else{
                    showToast("你好，请先输入箱号在查询");
                }
                break;
            default:
                break;
        }
    }


    /**
     * Sends a GET request to the given url, tagged with this activity, with the current code as
     * huCode and the stored userName. The reply is handled asynchronously in the callback below.
     */
    private void okgoPostRequest(String huCode, String url,int flag) {
        GetRequest postRequest = (GetRequest) ((GetRequest) ((GetRequest) OkGo.<String>get(url)
                .tag(this))
                .params("huCode", mBoosiun, new boolean[0]))
                .params("userName", userName, new boolean[0]);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The loading dialog is closed first, so it also closes when the reply is
                    // rejected or cannot be parsed.
                    loadingDialog.dismiss();
                    String body = response.body().toString();
                    Log.e(TAG, "onSuccess: "+body );
                    JSONObject jsonObject = new JSONObject(body);
                    // Reads IsSuccess and compares it as text. A value of "false" shows the
                    // server's Message and stops there. A missing key throws an exception, which
                    // the catch below turns into a parse-error toast.
                    String str1 = jsonObject.getString("IsSuccess");
                    String str2 ="" + jsonObject.getString("Message");
                    if ("false".equals(str1)) {
                        showToast(str2);
                        return;
                    }else {

                        // Parses the same body into Receiving1Bean. Its Data part supplies the
                        // PartNo, SupplNo, BatchNo and Qty used below.
                        Receiving1Bean receiving1Bean = new Gson().fromJson(body, Receiving1Bean.class);
                        // In mode "3", the part, supplier and batch must all match. An empty field
                        // on dataBean counts as a mismatch, and any mismatch shows a toast and
                        // returns without adding the scan.
                        if ("3".equals(mCode)) {
                            if (TextUtils.isEmpty(dataBean.MATERIAL_NO)) {
                                showToast("物料号不一致不能添加");
                                return;
                            } else if (dataBean.MATERIAL_NO.equals(receiving1Bean.Data.PartNo)) {
                            } else {
                                showToast("物料号不一致不能添加");
                                return;
                            }
                            if (TextUtils.isEmpty(dataBean.SUPPL_CODE)) {
                                showToast("供应商编码不一致不能添加");
                                return;
                            } else if (dataBean.SUPPL_CODE.equals(receiving1Bean.Data.SupplNo)) {
                            } else {
                                showToast("供应商编码不一致不能添加");
                                return;
                            }
                            // The batch is compared with dataBean.BATCH_NO only when mCode1 is
                            // empty. Otherwise mCode1 alone must equal the scanned BatchNo.
                            if (TextUtils.isEmpty(mCode1)){
                                if (TextUtils.isEmpty(dataBean.BATCH_NO)) {
                                    showToast("批次码不一致不能添加");
                                    return;
                                } else if (dataBean.BATCH_NO.equals(receiving1Bean.Data.BatchNo)) {
                                } else {
                                    showToast("批次码不一致不能添加");
                                    return;
                                }
                            } else {
                                if (mCode1.equals(receiving1Bean.Data.BatchNo)) {
                                } else {
                                    showToast("批次码不一致不能添加");
                                    return;
                                }
                            }
                        } else {
                            // In any mode other than "3", only PartNo and SupplNo are compared.
                            // For example, if dataBean.PartNo is "A1" and the reply has "A2", the
                            // toast shows and nothing is added.
                            if (TextUtils.isEmpty(dataBean.PartNo)) {
                                showToast("物料号不一致不能添加");
                                return;
                            } else if (dataBean.PartNo.equals(receiving1Bean.Data.PartNo)) {
                            } else {
                                showToast("物料号不一致不能添加");
                                return;
                            }
                            if (TextUtils.isEmpty(dataBean.SupplNo)) {
                                showToast("供应商编码不一致不能添加");
                                return;
                            } else if (dataBean.SupplNo.equals(receiving1Bean.Data.SupplNo)) {
                            } else {
                                showToast("供应商编码不一致不能添加");
                                return;
                            }
                        }

                        // Prepares a new row in case no existing row has this batch. diffBatch
                        // remains true only if the loop finds no match.
                        PutStorageList.DataBean sumData = new PutStorageList.DataBean();
                        boolean diffBatch = true;
                        sumData.BatchNo = receiving1Bean.Data.BatchNo;
                        sumData.Qty = receiving1Bean.Data.Qty;
                        if (jitCheckInfoData.size() > 0) {
                            double d=0;
                            // add the scanned quantity to every entry with the same batch
                            for (int i = 0; i < jitCheckInfoData.size(); i++) {
                                if (jitCheckInfoData.get(i).BatchNo.equals(receiving1Bean.Data.BatchNo)) {
                                    diffBatch = false;
                                    d=jitCheckInfoData.get(i).Qty+receiving1Bean.Data.Qty;
                                    jitCheckInfoData.get(i).Qty = d;
                                }
                            }
                        }

                        // Worked case: the list holds B1 with Qty 5. Scanning B1 with Qty 3
                        // changes it to 8 and adds no row. Scanning B2 with Qty 2 then appends a
                        // new row.
                        if (diffBatch) {
                            jitCheckInfoData.add(sumData);
                        }

                        // The adapter is set again after each accepted scan so the left list
                        // redraws from the updated jitCheckInfoData.
                        contentListViewLeft.setAdapter(leftAdapter);
                    }
                } catch (Exception e) {
                    // Any exception in parsing or checking lands here. It shows one generic toast
                    // and leaves the list unchanged.
                    e.printStackTrace();
                    showToast("数据解析异常");
                }
            }
            @Override
            public void onError(Response<String> response) {
                // On a network failure, the dialog is closed and a generic error string is shown.
                // The list is not touched.
                super.onError(response);
                loadingDialog.dismiss();
                Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        parent.getId();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A reload runs only while mBoolean is true. The flag is cleared first, so each time it is
        // set, the reload happens at most once.
        if (mBoolean) {
            mBoolean=false;
            loadingDialog.show("加载中...");
            okgoPostRequest(mBoosiun, HttpUtils.SAVE_BHSJXJ_BAG_LIST,1);
            Log.e(TAG, "onResume: true 刷新数据");
        }else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }
    }
    private boolean mBoolean;
    /**
     * Handles the reply from the scanning screen started with request code 1. Only RESULT_OK with
     * non-null extras is processed.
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
            // A result_type of 1 carries the scanned text in result_string. A result_type of 2
            // means the scan could not be decoded.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                switch (requestCode) {
                    case 1:
                        if(!TextUtils.isEmpty(result)){
                            exNo.setText(result);
                            // Focuses the field and puts the cursor after the inserted text, then
                            // queries it the same way a typed code would be.
                            exNo.setFocusable(true);
                            exNo.setFocusableInTouchMode(true);
                            exNo.requestFocus();
                            exNo.setSelection(result.length());
                            mBoosiun = exNo.getText().toString().trim();
                            loadingDialog.show("加载中...");
                            okgoPostRequest(mBoosiun, HttpUtils.SAVE_SMBZPICI_BAG_LIST,1);
                        }else{
                            showToast("你好，请先输入条码在查询");
                        }
                        break;
                }
            } else if (bundle.getInt("result_type") == 2) {
                // A failed decode only shows a message. No query is sent and the field keeps its
                // current text.
                Toast.makeText(BatchScaActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }
}
