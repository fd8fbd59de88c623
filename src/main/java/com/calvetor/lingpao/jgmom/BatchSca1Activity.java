/*
 * This activity looks up a batch code that the user types, enters with the Enter key or scans, and
 * shows the matching batch number and quantity. The reference record and the expected codes come
 * from the launching intent in initView, and the server reply arrives later in the okgoPostRequest
 * callback. When mCode is "3", that callback checks the returned part, supplier and batch against
 * those expected values before anything is shown. The reset path and the accept path share the
 * ll_shruk panel, the batch label and the quantity field. bt_put then hands the possibly edited
 * quantity back to the caller as the activity result.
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

public class BatchSca1Activity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.ex_gysmcsss)
    EditText ex_gysmcsss;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;

    @BindView(R.id.tv_saom)
    TextView tv_saom;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.kuqu)
    TextView kuqu;

    @BindView(R.id.ll_shruk)
    LinearLayout ll_shruk;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.tv_item)
    TextView tv_item;

    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.tv_item5)
    TextView tv_item5;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.tv_xuhaoddd)
    TextView tv_xuhaoddd;


    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;

    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;

    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.bt_put)
    Button btPut;

    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.tv_pici)
    TextView tv_pici;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;

    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;

    @BindView(R.id.tv_xjkuwe)
    TextView tv_xjkuwe;
    @BindView(R.id.tv_xhao)
    TextView tv_xhao;
    @BindView(R.id.ljbhao)
    TextView ljbhao;


    private PutStorageRight1Adapter rightAdapter;
    private PutStorageLeft3Adapter leftAdapter;

    /**
     * Both the left and the right adapter are built over this same list instance in initView.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private String TAG = "ReplenisOffActivity";
    /**
     * Read in onResume: when true, the next resume clears it and sends one reload request to the
     * SAVE_BHSJXJ_BAG_LIST URL.
     */
    private boolean mBoolean;
    private int pendingIndex;

    private PutStorageList.DataBean dataBean;
    private String userName;
    private List<Integer> intes = new ArrayList<>();
    /**
     * The last code the user entered or scanned; okgoPostRequest reads this field for the huCode
     * parameter, so it must be set before each request.
     */
    private String mBoosiun = "";
    /**
     * Built in initView as supplier number, slash, part number, slash; for example SupplNo "S1"
     * and PartNo "P9" give "S1/P9/".
     */
    private String mSgysh = "";
    /**
     * When this equals "3", the success callback validates part, supplier and batch; any other
     * value, including null, skips validation.
     */
    private String mCode = "";
    /**
     * Expected batch code; when non-empty it takes precedence over dataBean.BATCH_NO in the batch
     * check.
     */
    private String mCode1 = "";
    /**
     * Expected supplier code, compared with the SupplNo in the server reply.
     */
    private String mCode2 = "";
    private String sheetNo;

    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_rec_coll18;
    }

    @Override
    protected void initView() {
        // Adds this instance to the static list kept by ActivityUtil.
        ActivityUtil.activityList.add(this);
        tv_title_header.setText("批次码扫描");
        Intent intent1 = getIntent();
        dataBean = (PutStorageList.DataBean) intent1.getSerializableExtra("dataBean");

        Log.e(TAG, "initView: "+JsonUtils.toStrings(dataBean));

        // A missing extra sets these fields to null and replaces their "" defaults;
        // TextUtils.isEmpty in the checks treats null the same as empty.
        mCode = (String) intent1.getSerializableExtra("mCode");
        mCode1 = (String) intent1.getSerializableExtra("mCode1");
        mCode2 = (String) intent1.getSerializableExtra("mCode2");

        mSgysh = dataBean.SupplNo+"/"+dataBean.PartNo+"/";

        // Each horizontal scroll view is given the other as its sync partner, which links the
        // title row and the content rows in both directions.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);


        exNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The check fires only on ACTION_DOWN, so one Enter press sends one request rather
                // than one for the press and one for the release. Returning false leaves the key
                // for the EditText's own handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                        mBoosiun = exNo.getText().toString().trim();
                        // The loading dialog is shown before each request; onSuccess and onError
                        // both dismiss it.
                        loadingDialog.show("加载中...");
                        okgoPostRequest(mBoosiun, HttpUtils.SAVE_SMBZPICI_BAG_LIST, 1);
                    } else {
                        showToast("你好，请先输入条码在查询");
                    }
                }
                return false;
            }
        });

        Log.e(TAG, "initView: "+mSgysh+"20211201/1000" );
        leftAdapter = new PutStorageLeft3Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight1Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter.setIippss(2);

        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The user name comes from shared preferences with "" as the default and is sent with
        // every query.
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
    }

    @OnClick({2131230950, 2131230944, 2131230805, 2131230800, 2131230807, 2131231471})
    public void onViewClicked(View view) {
        // bt_out closes with no result, bt_put returns the quantity, tv_saom opens the scanner,
        // and ex_query runs the same lookup as the Enter key.
        switch (view.getId()) {
            case R.id.bt_out:
                finish();
                break;
            case R.id.bt_put:
                // A trimmed, non-empty quantity is returned under "2_data_return" with RESULT_OK.
                // An empty field finishes without setResult, so the caller receives Android's
                // default RESULT_CANCELED.
                String str = ex_gysmcsss.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("2_data_return", str);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.tv_saom:
                // Request code 1 matters, because onActivityResult only acts on results that carry
                // requestCode 1.
                Intent intent1 = new Intent(this, ShelfStorageTestActivity.class);
                startActivityForResult(intent1, 1);
                break;
            case R.id.ex_query:
                if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                    mBoosiun = exNo.getText().toString().trim();
                    loadingDialog.show("加载中...");
                    okgoPostRequest(mBoosiun, HttpUtils.SAVE_SMBZPICI_BAG_LIST, 1);
                } else {
                    // This path matches the Enter-key path, but its empty-input toast asks for a
                    // box number rather than a barcode.
                    showToast("你好，请先输入箱号在查询");
                }

                break;

        }
    }

    private void okgoPostRequest(String wareHouseCode, String url, int page) {
        // A GET request tagged with this activity, sending huCode taken from mBoosiun and userName
        // taken from initData.
        GetRequest postRequest = OkGo.get(url).tag(this);
        postRequest.params("huCode", mBoosiun);
        postRequest.params("userName", userName);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    loadingDialog.dismiss();
                    String josn = response.body().toString();
                    Log.e(TAG, "onSuccess: " + josn);

                    JSONObject jsonObject = new JSONObject(josn);

                    // IsSuccess is compared as text, so a JSON false becomes "false" and is
                    // rejected, and any other value is accepted. A missing IsSuccess or Message
                    // throws JSONException, which the catch below turns into the parse-error
                    // toast.
                    String isSuccess = jsonObject.getString("IsSuccess");
                    String mMessage = "" + jsonObject.getString("Message");

                    if ("false".equals(isSuccess)) {
                        showToast(mMessage);
                    } else {
                        Gson gson = new Gson();
                        // Gson maps the whole body; if Data is absent, the later field reads throw
                        // and also end in the parse-error toast.
                        Receiving1Bean receiving1Bean = gson.fromJson(josn, Receiving1Bean.class);

                        if ("3".equals(mCode)) {

                            // Material check: an empty expected MATERIAL_NO rejects outright,
                            // otherwise it must exactly equal Data.PartNo. Every rejection branch
                            // hides ll_shruk and clears the batch label and the quantity field, so
                            // bt_put afterwards returns nothing.
                            if (TextUtils.isEmpty(dataBean.MATERIAL_NO)) {
                                showToast("物料号不一致不能添加");
                                ll_shruk.setVisibility(View.GONE);

                                tv_xuhaoddd.setText("");
                                ex_gysmcsss.setText("");

                                return;
                            } else {
                                if (!dataBean.MATERIAL_NO.equals(receiving1Bean.Data.PartNo)) {
                                    showToast("物料号不一致不能添加");
                                    ll_shruk.setVisibility(View.GONE);

                                    tv_xuhaoddd.setText("");
                                    ex_gysmcsss.setText("");
                                    return;
                                }
                            }


                            // Supplier check: mCode2 must be non-empty and exactly equal to
                            // Data.SupplNo.
                            if (TextUtils.isEmpty(mCode2)) {
                                showToast("供应商编码不一致不能添加");
                                ll_shruk.setVisibility(View.GONE);

                                tv_xuhaoddd.setText("");
                                ex_gysmcsss.setText("");
                                return;
                            } else {
                                if (!mCode2.equals(receiving1Bean.Data.SupplNo)) {
                                    showToast("供应商编码不一致不能添加");
                                    ll_shruk.setVisibility(View.GONE);

                                    tv_xuhaoddd.setText("");
                                    ex_gysmcsss.setText("");
                                    return;
                                }
                            }


                            // Batch check: with mCode1 "" and BATCH_NO "B7", a reply BatchNo of
                            // "B7" passes. With mCode1 "B8", the same reply fails, because mCode1
                            // overrides BATCH_NO.
                            if (TextUtils.isEmpty(mCode1)) {
                                if (TextUtils.isEmpty(dataBean.BATCH_NO)) {
                                    showToast("批次码不一致不能添加");
                                    ll_shruk.setVisibility(View.GONE);

                                    tv_xuhaoddd.setText("");
                                    ex_gysmcsss.setText("");
                                    return;
                                } else {
                                    if (!dataBean.BATCH_NO.equals(receiving1Bean.Data.BatchNo)) {
                                        showToast("批次码不一致不能添加");
                                        ll_shruk.setVisibility(View.GONE);

                                        tv_xuhaoddd.setText("");
                                        ex_gysmcsss.setText("");
                                        return;
                                    }
                                }

                            } else {
                                if (!mCode1.equals(receiving1Bean.Data.BatchNo)) {
                                    showToast("批次码不一致不能添加");
                                    ll_shruk.setVisibility(View.GONE);

                                    tv_xuhaoddd.setText("");
                                    ex_gysmcsss.setText("");
                                    return;
                                }
                            }

                        }

                        PutStorageList.DataBean dataBean = new PutStorageList.DataBean();
                        dataBean.BatchNo = receiving1Bean.Data.BatchNo;
                        dataBean.Qty = receiving1Bean.Data.Qty;
                        // This point is reached on every accepted reply, whether validation ran or
                        // was skipped. Qty is prefixed with "" to turn it into text, so 12 shows
                        // as "12" in the editable field.
                        ll_shruk.setVisibility(View.VISIBLE);
                        tv_xuhaoddd.setText(receiving1Bean.Data.BatchNo);
                        ex_gysmcsss.setText("" + receiving1Bean.Data.Qty);

                    }


                } catch (Exception e) {
                    // This catch covers JSON errors and also null fields, such as a missing Data
                    // object, raised anywhere in the success handling.
                    e.printStackTrace();
                    showToast("数据解析异常");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network or HTTP failure dismisses the dialog and shows the net_error string
                // resource; the panel and fields keep their previous contents.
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
        //mBoolean为true时刷新数据
        if (mBoolean) {
            // The flag is cleared before the request, so the reload runs once and not on every
            // later resume.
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
        /**
         * 处理二维码扫描结果
         */
        if (resultCode == RESULT_OK) {
            //处理扫描结果（在界面上显示）
            if (null != data) {
                Bundle bundle = data.getExtras();
                // If the scanner returns no extras, the result is ignored without any message.
                if (bundle == null) {
                    return;
                }
                // A result_type of 1 means decoded text, and 2 shows the decode-failure toast; any
                // other value is ignored.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    if (requestCode == 1) {
                        if (!TextUtils.isEmpty(result)) {
                            // The scan is placed in the field, focused, and the cursor is moved to
                            // its end. The field's trimmed text is then read back into mBoosiun,
                            // so the scan is queried just as if it had been typed.
                            exNo.setText(result);
                            exNo.setFocusable(true);
                            exNo.setFocusableInTouchMode(true);
                            exNo.requestFocus();
                            exNo.setSelection(result.length());

                            mBoosiun = exNo.getText().toString().trim();
                            loadingDialog.show("加载中...");
                            okgoPostRequest(mBoosiun, HttpUtils.SAVE_SMBZPICI_BAG_LIST, 1);
                        } else {
                            showToast("你好，请先输入条码在查询");
                        }

                    }
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
