/*
 * Runs one spot-check task. initData fetches the task's check items with a GET, and the result
 * goes into the working list jitCheckInfoDatas. updata copies that list into jitCheckInfoData,
 * which the RecyclerView adapter shows. Row taps arrive through OnClickRe and open a popup; its
 * confirm button, like every button here, goes through onClick and writes ACT_NUM or RESULT_JUDGE
 * into the working row at index popio. Submitting checks the rows, then either opens
 * FurnitureQx1Activity for a repair report or posts the whole list as JSON; a repair result
 * returned to onActivityResult sets bossi and plantId1, which change the next submit.
 */
package com.calvetor.lingpao.jgmom;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.bean.SpotcheckBean;
import com.calvetor.lingpao.bean.UsersAdapter;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.newadapter.PutStorageLeft5Adapter;
import com.calvetor.lingpao.newadapter.PutStorageRight13Adapter;
import com.calvetor.lingpao.newadapter.SpotcheckXq1Adapter;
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

/**
 * Implements CollecInter so the adapter can report row taps through OnClickRe; one onClick switch
 * serves both the screen buttons and the buttons of every popup.
 */
public class FurnitureXq1Activity extends BaseActivity implements View.OnClickListener, CollecInter {

    @BindView(R.id.id_recyclerview)
    RecyclerView id_recyclerview;
    @BindView(R.id.bt_dianj)
    Button bt_dianj;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.rb_qb1)
    RadioButton rb_qb1;
    @BindView(R.id.rb_qb3)
    RadioButton rb_qb3;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;

    /**
     * The list the adapter was built with; updata only ever refills it in place, so the adapter
     * keeps the same instance.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>(); //数据源
    /**
     * Working list that all edits go to; the load callback replaces it with a newly parsed list,
     * and every row index used by the popups and validation refers to it.
     */
    private List<PutStorageList.DataBean> jitCheckInfoDatas = new ArrayList<>(); //数据源
    private List<Integer> intes = new ArrayList<>();
    private PutStorageLeft5Adapter leftAdapter; //左侧适配器
    private PutStorageRight13Adapter rightAdapter; //右侧适配器
    private Button bt_qr_ck, bt_qr_ck1, bt_qr_ck2, bt_qx_ck, bt_qx_ck1, bt_qx_ck2;
    private RadioButton rb_xz1, rb_xz2, rb_xz3, rb_qxxz1, rb_qxxz2;
    private String userName;
    private UsersAdapter mAdapter, mAdapter1;
    private PopupWindow popwinPick, popwinPick1;
    private EditText et_vin;
    private TextView title;
    private String TAG = "ReplenisOffActivity";

    private MyPopUtil myPopUtil;
    private boolean mBoolean; //启动activity跳转时进行刷新数据
    /**
     * Pass/fail choice in the judgement popup, "1", "2" or "3", copied into RESULT_JUDGE when
     * bt_qr_ck1 is pressed.
     */
    private String mBoosiun = "1";
    /**
     * Whole-task mode from the header radios: "1" when rb_qb1 is checked, "2" for rb_qb3; it
     * starts as "1".
     */
    private String mCodesi = "1";
    /**
     * Repair kind read by openRepair; it starts as "1" and only the radios of showPopByLable2
     * change it.
     */
    private String mBooquexian = "1";
    /**
     * Index into jitCheckInfoDatas of the row whose popup is open; set in OnClickRe and read when
     * that popup is confirmed.
     */
    private int popio;
    private int popos = 0;
    private SpotcheckXq1Adapter mAddAdapter;
    /**
     * Task id from the intent, sent as ttDeviceMainTainId when loading and passed on to the repair
     * screen.
     */
    private String mCode = "";
    private String plantId = "1";
    /**
     * Result string from the repair screen; it stays empty until one arrives, and once set it
     * alone decides isLx on submit.
     */
    private String plantId1 = "";
    private String plantId2 = "";
    private String plantId3 = "";
    private String plantId4 = "";
    private String sheetNo;
    private String full_name1, user_name1;
    private Map<String, String> paramsaa = new HashMap<>();
    private SpotcheckBean mSpotcheckBean = new SpotcheckBean();
    /**
     * Becomes true once the repair screen returns a non-empty result; from then on submits skip
     * the repair prompts.
     */
    private boolean bossi = false;
    /**
     * Whether any row is judged "2"; checkAndSubmit recomputes it.
     */
    private boolean boois = false;

    @Override
    protected int setLayoutResID() {
        // Hides the base class title bar, because this layout supplies tv_title_header.
        isHideTitleBar(true);
        return R.layout.activity_sheb_coll2;
    }

    @Override
    protected void initView() {
        // Registers in the shared ActivityUtil list so other code can reach this activity.
        ActivityUtil.activityList.add(this);
        //获取传递参数
        Intent intent = getIntent();
        String mTitle = (String) intent.getSerializableExtra("Title");
        mCode = (String) intent.getSerializableExtra("mCode");
        // Kept only to be forwarded to the repair screen.
        mSpotcheckBean = (SpotcheckBean) intent.getSerializableExtra("mSpotcheckBean");

        tv_title_header.setText("点检任务");
        // Stored user names; full_name1 and user_name1 later build UPDATE_BY on submit.
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
        full_name1 = SPUtils.get(mContext, "full_name1", "");
        user_name1 = SPUtils.get(mContext, "user_name1", "");

        bt_dianj.setOnClickListener(this);
        bt_qbtj.setOnClickListener(this);
        initAdapter();

        rb_qb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Marks every loaded row as normal (Statusssi "1", RESULT_JUDGE "1"), overwriting
                // per-row judgements already made, then redraws. Rows loaded later take their
                // Statusssi from mCodesi.
                if (isChecked) {
                    mCodesi = "1";
                    for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                        jitCheckInfoDatas.get(i).Statusssi = mCodesi;
                        jitCheckInfoDatas.get(i).RESULT_JUDGE = "1";
                    }
                    updata();
                }
            }
        });

        rb_qb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Gives every row Statusssi "2" and RESULT_JUDGE "3"; in this mode submit skips
                // the actual-value check and reports taskResult "3".
                if (isChecked) {
                    mCodesi = "2";
                    for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                        jitCheckInfoDatas.get(i).Statusssi = mCodesi;
                        jitCheckInfoDatas.get(i).RESULT_JUDGE = "3";
                    }
                    updata();
                }
            }
        });

    }

    /**
     * Binds the adapter to jitCheckInfoData and registers this activity as its click callback;
     * this must happen before updata can notify the adapter.
     */
    private void initAdapter() {
        mAddAdapter = new SpotcheckXq1Adapter(this, jitCheckInfoData);
        id_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAddAdapter.setmCollecInter(this);
        id_recyclerview.setAdapter(mAddAdapter);
    }

    /**
     * Copies the working list into the display list and redraws. The row objects are shared, so
     * edits made to jitCheckInfoDatas rows appear after this call.
     */
    private void updata() {
        if (jitCheckInfoData.size() > 0) {
            jitCheckInfoData.clear();
        }
        jitCheckInfoData.addAll(jitCheckInfoDatas);
        if (null != mAddAdapter) {
            mAddAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        // Requests the task's check items; okgoPostRequest handles the reply.
        Map<String, String> params = new HashMap<>();
        params.put("taskType", "JJ_DJ");
        params.put("ttDeviceMainTainId", mCode);
        okgoPostRequest(params, HttpUtils.SAVE_PDABCXHN_CHXUNDX6_LIST, 3);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes the screen without submitting.
            case R.id.bt_qbtj:
                finish();
                break;
            case R.id.bt_dianj:   //点检
                // With no rows loaded the button does nothing.
                if (jitCheckInfoDatas.size() > 0) {
                    // In normal mode, every row with a min or max needs an actual value unless its
                    // IsWxf is "1". Example: the third row has MIN_NUM "5" and an empty ACT_NUM,
                    // so the toast names row 3 and the list scrolls to index 2.
                    if ("1".equals(mCodesi)) {
                        for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                            if (!TextUtils.isEmpty(jitCheckInfoDatas.get(i).MIN_NUM) || !TextUtils.isEmpty(jitCheckInfoDatas.get(i).MAX_NUM)) {
                                if (TextUtils.isEmpty(jitCheckInfoDatas.get(i).ACT_NUM) && !"1".equals(jitCheckInfoDatas.get(i).IsWxf)) {
                                    showToast("你好,第" + (i + 1) + "行的实际值没填写");
                                    id_recyclerview.smoothScrollToPosition((i));
                                    return;
                                }
                            }
                        }
                    }

                    // type becomes true if any row has IsWxf "1".
                    boolean type = false;
                    for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                        if ("1".equals(jitCheckInfoDatas.get(i).IsWxf)) {
                            type = true;
                        }
                    }
                    // After a repair result, go straight to checkAndSubmit. Otherwise flagged rows
                    // ask the user first: yes submits with boo "1", no opens the repair screen.
                    if (bossi) {
                        checkAndSubmit();
                    } else {
                        if (type) {
                            showUpdateDialog("是否提交连续异常"); // 是，否
                        } else {
                            checkAndSubmit();
                        }
                    }
                }
                break;
            case R.id.bt_qr_ck:  //动作提交
                // Empty input closes the popup and leaves the row unchanged.
                String id_vin = et_vin.getText().toString().trim();
                if (TextUtils.isEmpty(id_vin)) {
                    myPopUtil.dismiss();
                    return;
                }
                PutStorageList.DataBean dataBean = jitCheckInfoDatas.get(popio);
                String mMin_NUM = dataBean.MIN_NUM;
                String mMax_NUM = dataBean.MAX_NUM;
                // Judges the entered value against whichever bounds exist, and a value equal to a
                // bound passes. Example: MIN_NUM "2", MAX_NUM "10" and input "12.5" give "2";
                // input "10" gives "1".
                double dobao = StringDoubleUtils.StringConvertDo(id_vin);
                if (TextUtils.isEmpty(mMin_NUM) && (!TextUtils.isEmpty(mMax_NUM))) {
                    if (dobao > StringDoubleUtils.StringConvertDo(mMax_NUM)) {
                        jitCheckInfoDatas.get(popio).RESULT_JUDGE = "2";
                    } else {
                        jitCheckInfoDatas.get(popio).RESULT_JUDGE = "1";
                    }
                } else if ((!TextUtils.isEmpty(mMin_NUM)) && (TextUtils.isEmpty(mMax_NUM))) {
                    if (dobao < StringDoubleUtils.StringConvertDo(mMin_NUM)) {
                        jitCheckInfoDatas.get(popio).RESULT_JUDGE = "2";
                    } else {
                        jitCheckInfoDatas.get(popio).RESULT_JUDGE = "1";
                    }
                } else if ((!TextUtils.isEmpty(mMin_NUM)) && (!TextUtils.isEmpty(mMax_NUM))) {
                    double mbaoMin = StringDoubleUtils.StringConvertDo(mMin_NUM);
                    if (dobao > StringDoubleUtils.StringConvertDo(mMax_NUM)) {
                        jitCheckInfoDatas.get(popio).RESULT_JUDGE = "2";
                    } else if (dobao < mbaoMin) {
                        jitCheckInfoDatas.get(popio).RESULT_JUDGE = "2";
                    } else {
                        jitCheckInfoDatas.get(popio).RESULT_JUDGE = "1";
                    }
                }
                // Stores the trimmed text as typed, not the converted number.
                jitCheckInfoDatas.get(popio).ACT_NUM = id_vin;
                updata();
                myPopUtil.dismiss();
                break;
            case R.id.bt_qx_ck:
                myPopUtil.dismiss();
                break;
            case R.id.bt_qr_ck1:  //按键提交
                // Maps the popup choice onto RESULT_JUDGE, and any value other than "1" or "2"
                // becomes "3". OnClickRe resets mBoosiun to "1", so confirming without touching
                // the radios records a pass.
                if ("1".equals(mBoosiun)) {
                    jitCheckInfoDatas.get(popio).RESULT_JUDGE = "1";
                } else if ("2".equals(mBoosiun)) {
                    jitCheckInfoDatas.get(popio).RESULT_JUDGE = "2";
                } else {
                    jitCheckInfoDatas.get(popio).RESULT_JUDGE = "3";
                }
                updata();
                myPopUtil.dismiss();
                break;
            case R.id.bt_qx_ck1:
                myPopUtil.dismiss();
                break;
            // Confirming the repair-kind popup opens the repair screen with the kind held in
            // mBooquexian.
            case R.id.bt_qr_ck2:
                myPopUtil.dismiss();
                openRepair();
                break;
            case R.id.bt_qx_ck2:
                myPopUtil.dismiss();
                break;
        }
    }

    private void openRepair() {
        //跳转到 缺陷报修
        String mico = "";
        // Label for the repair kind; any mBooquexian other than "1" or "2" sends an empty string.
        if ("1".equals(mBooquexian)) {
            mico = "缺陷报修";
        } else if ("2".equals(mBooquexian)) {
            mico = "故障报修";
        }
        Intent intent = new Intent(FurnitureXq1Activity.this, FurnitureQx1Activity.class);
        intent.putExtra("mCode1", mico);
        intent.putExtra("mCode", mCode);
        intent.putExtra("mCode2", mCodesi);
        intent.putExtra("mSpotcheckBean", mSpotcheckBean);
        // Request code 10 is one of the two codes that onActivityResult accepts as a repair
        // result.
        startActivityForResult(intent, 10);
    }

    /**
     * Decides between opening the repair screen and submitting. Without a repair result, any row
     * judged "2" sends the user to repair first. boois is recomputed from the current rows on
     * each call, and is always false once a repair result has arrived.
     */
    private void checkAndSubmit() {
        if (bossi) {
            boois = false;
        } else {
            boois = false;
            for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                if ("2".equals(jitCheckInfoDatas.get(i).RESULT_JUDGE)) {
                    boois = true;
                }
            }
        }
        if (boois) {
            //跳转到 缺陷报修
            openRepair();
        } else {
            //提交后台
            submitCheck("0");
        }
    }

    /**
     * Builds and posts the submit payload. boo is "0" from checkAndSubmit and "1" from the
     * dialog's yes button, and it only matters before a repair result has arrived.
     */
    private void submitCheck(String boo) {
        PutStorageList mPutStorageList = new PutStorageList();
        for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
            // Stamps each row with the user as "full[user]"; for example, full_name1 "A" and
            // user_name1 "u1" give "A[u1]".
            jitCheckInfoDatas.get(i).UPDATE_BY = full_name1 + "[" + user_name1 + "]";
        }
        // Task result: in normal mode it is "2" if any row is judged "2" and "1" otherwise; in the
        // other mode it is always "3".
        if ("1".equals(mCodesi)) {
            String mboos = "1";
            for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                if ("2".equals(jitCheckInfoDatas.get(i).RESULT_JUDGE)) {
                    mboos = "2";
                }
            }
            mPutStorageList.taskResult = mboos;
        } else {
            mPutStorageList.taskResult = "3";
        }
        mPutStorageList.actFrom = "APP";
        // isLx follows boo while no repair result exists; after one, it is "1" only when plantId1
        // is "2". Example: plantId1 "1" gives "0" whatever boo is.
        if (TextUtils.isEmpty(plantId1)) {
            if ("0".equals(boo)) {
                mPutStorageList.isLx = "0";
                Log.e(TAG, "tIjao2:1 " + mPutStorageList.isLx);
            } else {
                mPutStorageList.isLx = "1";
                Log.e(TAG, "tIjao2:2  " + mPutStorageList.isLx);
            }
        } else {
            if ("2".equals(plantId1)) {
                mPutStorageList.isLx = "1";
                Log.e(TAG, "tIjao2:3  " + mPutStorageList.isLx);
            } else {
                mPutStorageList.isLx = "0";
                Log.e(TAG, "tIjao2:4 " + mPutStorageList.isLx);
            }
        }
        // The whole working list is sent, including rows the user never touched.
        mPutStorageList.setChildList(jitCheckInfoDatas);
        mPutStorageList.partList = new ArrayList<>();

        String strss = JsonUtils.toStrings(mPutStorageList);
        Log.e(TAG, "onClick: " + strss);

        // Both callbacks of okgoPostRequest1 dismiss this dialog.
        loadingDialog.show("加载中...");
        //okgo异步网络请求
        okgoPostRequest1(strss, HttpUtils.SAVE_PDABCXHN_CHXUNDX7_LIST, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only logs which branch ran and clears the flag; nothing is reloaded here.
        if (mBoolean) {
            mBoolean = false;
            Log.e(TAG, "onResume: true 刷新数据");

        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }
    }

    /**
     * Sends a GET with params as query parameters and tags the request with this activity.
     */
    private void okgoPostRequest(Map<String, String> params, String url, final int what) {
        OkGo.<String>get(url)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String toJson = response.body().toString();
                            Log.e(TAG, "onSuccess: " + toJson);
                            // An empty body stops here and leaves the current rows as they are.
                            if (TextUtils.isEmpty(toJson)) {
                                showToast("你好,查询结果为空");
                                return;
                            }
                            Gson gson = new Gson();
                            // Replaces the working list with a new instance; updata below refills
                            // the display list from it.
                            jitCheckInfoDatas = gson.fromJson(toJson, new TypeToken<List<PutStorageList.DataBean>>() {
                            }.getType());
                            // Prepares each row: Statusssi comes from the current mode, an empty
                            // judgement defaults to "1", and IsWxf "1" forces "2" over any stored
                            // judgement.
                            for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                                jitCheckInfoDatas.get(i).Statusssi = mCodesi;
                                if (TextUtils.isEmpty(jitCheckInfoDatas.get(i).RESULT_JUDGE)) {
                                    jitCheckInfoDatas.get(i).RESULT_JUDGE = "1";
                                }

                                if ("1".equals(jitCheckInfoDatas.get(i).IsWxf)) {
                                    jitCheckInfoDatas.get(i).RESULT_JUDGE = "2";
                                }
                            }
                            updata();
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

    private void okgoPostRequest1(String params, String url, final int what) {
        OkGo.<String>post(url)
                .tag(this)
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String toJson = response.body().toString();
                            Log.e(TAG, "onSuccess: " + toJson);
                            // Reads the reply body as a number. A positive value counts as success
                            // and closes the screen; anything else shows the raw body after the
                            // failure toast.
                            double aDouble = StringDoubleUtils.StringConvertDo(toJson);
                            if (aDouble > 0) {
                                showToast("提交成功");
                                finish();
                            } else {
                                showToast("提交失败");
                                showToast(toJson);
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
    public void OnClickRe(int pos, String Type) {
        // Set before the IsWxf check, so popio points at the last tapped row even when no popup
        // opens.
        popio = pos;
        PutStorageList.DataBean dataBean = jitCheckInfoDatas.get(pos);
        // Rows with IsWxf "1" are locked; their judgement was forced to "2" on load.
        if ("1".equals(dataBean.IsWxf)) {
            return;
        }
        // Type "1" opens the value popup only for rows with a bound; any other Type opens the
        // pass/fail popup only for rows with no bounds. Other combinations do nothing.
        if ("1".equals(Type)) {
            if (TextUtils.isEmpty(dataBean.MIN_NUM) && TextUtils.isEmpty(dataBean.MAX_NUM)) {

            } else {
                if ("1".equals(dataBean.Statusssi)) {
                    plantId = "1";
                } else {
                    plantId = "2";
                }
                showPopByLable("2");
                myPopUtil.showAtLocation(R.layout.listitembyedtext_pop, Gravity.CENTER, 0, 0);
                // Dims the activity behind the popup.
                Utils.setBackgroundAlpha(this, 0.5f);
            }

        } else {
            // Default choice before the popup opens, which counts as a pass.
            mBoosiun = "1";
            if (TextUtils.isEmpty(dataBean.MIN_NUM) && TextUtils.isEmpty(dataBean.MAX_NUM)) {
                // Rows in normal status ("1") get a popup with the third radio hidden, leaving
                // only pass or fail.
                if ("1".equals(dataBean.Statusssi)) {
                    showPopByLable1("1");
                } else {
                    showPopByLable1("2");
                }
                myPopUtil.showAtLocation(R.layout.listitembyedtext1_pop, Gravity.CENTER, 0, 0);
                Utils.setBackgroundAlpha(this, 0.5f);
            }
        }
    }

    //弹窗输入实际值
    private void showPopByLable(String plantId) {
        // Builds a new popup on each call and rebinds the view fields, so onClick always reads
        // et_vin from the popup currently shown.
        myPopUtil = new MyPopUtil.Builder(this).
                setFocuse(true).
                setResouceId(R.layout.listitembyedtext_pop)
                .setHeight(ActionBar.LayoutParams.WRAP_CONTENT)
                .setWidth(ActionBar.LayoutParams.WRAP_CONTENT).builder();
        title = (TextView) myPopUtil.getItemView(R.id.tv_title);
        bt_qr_ck = (Button) myPopUtil.getItemView(R.id.bt_qr_ck);
        bt_qx_ck = (Button) myPopUtil.getItemView(R.id.bt_qx_ck);
        et_vin = (EditText) myPopUtil.getItemView(R.id.et_vin);

        bt_qr_ck.setOnClickListener(this);
        bt_qx_ck.setOnClickListener(this);
    }

    //弹窗选择合格不合格《1,合格；2，不合格》
    private void showPopByLable1(String plantId) {
        myPopUtil = new MyPopUtil.Builder(this).
                setFocuse(true).
                setResouceId(R.layout.listitembyedtext1_pop)
                .setHeight(ActionBar.LayoutParams.WRAP_CONTENT)
                .setWidth(ActionBar.LayoutParams.WRAP_CONTENT).builder();
        title = (TextView) myPopUtil.getItemView(R.id.tv_title);
        bt_qr_ck1 = (Button) myPopUtil.getItemView(R.id.bt_qr_ck1);
        bt_qx_ck1 = (Button) myPopUtil.getItemView(R.id.bt_qx_ck1);
        rb_xz1 = (RadioButton) myPopUtil.getItemView(R.id.rb_xz1);
        rb_xz2 = (RadioButton) myPopUtil.getItemView(R.id.rb_xz2);
        rb_xz3 = (RadioButton) myPopUtil.getItemView(R.id.rb_xz3);
        if ("1".equals(plantId)) {
            rb_xz3.setVisibility(View.GONE);
        }
        bt_qr_ck1.setOnClickListener(this);
        bt_qx_ck1.setOnClickListener(this);

        // The three radios only record the choice in mBoosiun; it reaches the row when bt_qr_ck1
        // is pressed.
        rb_xz1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBoosiun = "1";
                }
            }
        });
        rb_xz2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBoosiun = "2";
                }
            }
        });
        rb_xz3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBoosiun = "3";
                }
            }
        });

    }

    //弹窗选择缺陷报修或故障报修
    private void showPopByLable2(String plantId) {
        myPopUtil = new MyPopUtil.Builder(this).
                setFocuse(true).
                setResouceId(R.layout.listitembyedtext2_pop)
                .setHeight(ActionBar.LayoutParams.WRAP_CONTENT)
                .setWidth(ActionBar.LayoutParams.WRAP_CONTENT).builder();
        title = (TextView) myPopUtil.getItemView(R.id.tv_title);
        bt_qr_ck2 = (Button) myPopUtil.getItemView(R.id.bt_qr_ck2);
        bt_qx_ck2 = (Button) myPopUtil.getItemView(R.id.bt_qx_ck2);
        rb_qxxz1 = (RadioButton) myPopUtil.getItemView(R.id.rb_qxxz1);
        rb_qxxz2 = (RadioButton) myPopUtil.getItemView(R.id.rb_qxxz2);

        bt_qr_ck2.setOnClickListener(this);
        bt_qx_ck2.setOnClickListener(this);

        // These radios set the repair kind that openRepair reads.
        rb_qxxz1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBooquexian = "1";
                }
            }
        });
        rb_qxxz2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBooquexian = "2";
                }
            }
        });

    }

    //接收返回结果信息
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result with extras is used. result_type 1 with a non-empty result_string
        // under request code 1 or 10 counts as a repair result and sets bossi and plantId1;
        // result_type 2 shows a failure toast.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    if ((requestCode == 1) || (requestCode == 10)) {
                        if (!TextUtils.isEmpty(result)) {
                            bossi = true;
                            plantId1 = result;
                            Log.e(TAG, "onActivityResult: " + result);
                        }
                    }

                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(FurnitureXq1Activity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }

    }

    /**
     * Yes/no dialog the user cannot dismiss any other way: yes calls submitCheck("1"), no calls
     * openRepair.
     */
    protected void showUpdateDialog(String messageName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        builder.setTitle(messageName + "");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                submitCheck("1");
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openRepair();
            }
        });

        builder.show();
    }
}
