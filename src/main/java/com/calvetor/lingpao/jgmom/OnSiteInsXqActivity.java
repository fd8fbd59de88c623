/*
 * Loads the inspection items of one maintenance task, lets the user enter an actual value or pick
 * a judgment for each row, and posts the finished result. initData fetches the rows with a GET
 * keyed by the task code from the intent. The parsed list jitCheckInfoDatas is the working copy,
 * and updata mirrors it into jitCheckInfoData, the list the RecyclerView adapter holds. Row taps
 * come back through OnClickRe, the callback registered with the adapter, which opens a popup whose
 * confirm button is handled in onClick and writes into the working copy. Submitting validates the
 * rows, then posts JSON, asks about IsWxf rows, or routes through OnSiteInsQxActivity, whose
 * returned string is kept for the next submit.
 */
package com.calvetor.lingpao.jgmom;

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
import android.view.ViewGroup;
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
import com.calvetor.lingpao.newadapter.OnSiteInsXqAdapter;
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

public class OnSiteInsXqActivity extends BaseActivity implements View.OnClickListener, CollecInter {

    private PutStorageRight13Adapter rightAdapter;
    private UsersAdapter mAdapter;
    private UsersAdapter mAdapter1;
    private OnSiteInsXqAdapter mAddAdapter;
    private PutStorageLeft5Adapter leftAdapter;
    /**
     * Backing list handed to the adapter. updata refills this same instance from
     * jitCheckInfoDatas, so after each updata its indices match the working list.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    /**
     * Working list of rows. A successful fetch replaces it with a new list, row edits and the
     * submitted child list come from it, and selectedPos indexes into it.
     */
    private List<PutStorageList.DataBean> jitCheckInfoDatas = new ArrayList<>();
    private List<Integer> intList = new ArrayList<>();
    private String TAG = "ReplenisOffActivity";
    private boolean mBoolean;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.rb_qb1)
    RadioButton rb_qb1;
    @BindView(R.id.rb_qb3)
    RadioButton rb_qb3;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;

    @BindView(R.id.bt_dianj)
    Button bt_dianj;
    @BindView(R.id.id_recyclerview)
    RecyclerView id_recyclerview;

    private PopupWindow popwinPick, popwinPick1;
    private EditText et_vin;
    private RadioButton rb_xz1, rb_xz2, rb_xz3;
    private RadioButton rb_qxxz1, rb_qxxz2;
    private Button bt_qr_ck, bt_qx_ck, bt_qr_ck1, bt_qx_ck1, bt_qr_ck2, bt_qx_ck2;
    private MyPopUtil myPopUtil;
    private TextView title;
    private String userName;
    /**
     * Judgment picked in the choice popup, "1" to "3". It is copied into RESULT_JUDGE when
     * bt_qr_ck1 is pressed, and OnClickRe resets it to "1" before that popup opens, so a popup
     * confirmed untouched writes "1".
     */
    private String pendingJudge = "1";
    /**
     * Either "1" or "2", set by rb_qb1 or rb_qb3. It is copied into each row's Statusssi, decides
     * which popup a row gets, makes taskResult "3" when not "1", and is forwarded as mCode2.
     */
    private String statusCode = "1";
    /**
     * Either "1" or "2", set by the repair-type radios and turned into the label sent as mCode1. A
     * new repair popup does not reset it, so the last choice carries over.
     */
    private String repairType = "1";
    private int popPosition = 0;
    private String full_name1;
    private String user_name1;
    private String mCode = "";
    private String sheetNo;
    /**
     * Set by OnClickRe from the tapped row's Statusssi. bt_qr_ck reads it: "2" rejects an
     * out-of-range value, "1" accepts it and judges the row "2".
     */
    private String plantId = "1";
    /**
     * String returned by OnSiteInsQxActivity. Once non-empty it decides isLx in submitResult
     * instead of the falg argument.
     */
    private String plantId1 = "";
    private String plantId2 = "";
    private String plantId3 = "";
    private String plantId4 = "";
    /**
     * Index of the row last tapped. Every popup confirm handler writes to this row, so it has to
     * be set before a popup is shown.
     */
    private int selectedPos;
    private Map<String, String> paramsaa = new HashMap<>();
    private SpotcheckBean mSpotcheckBean = new SpotcheckBean();
    /**
     * Becomes true once a non-empty result comes back from the repair screen. From then on a
     * submit skips both the continuous-anomaly dialog and the repair popup.
     */
    private boolean hasScanResult = false;
    private boolean needsRepair = false;

    @Override
    protected int setLayoutResID() {
        // The screen draws its own header in tv_title_header, so the base class title bar is
        // hidden.
        isHideTitleBar(true);
        return R.layout.activity_sheb_coll2;
    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        Intent intent = getIntent();
        String mTitle = (String) intent.getSerializableExtra("Title");
        // Task code: sent as ttDeviceMainTainId in initData and forwarded unchanged to the repair
        // screen.
        mCode = (String) intent.getSerializableExtra("mCode");
        // getSerializableExtra returns null when the extra is absent, so the default bean is then
        // replaced by null. The bean is only forwarded to OnSiteInsQxActivity.
        mSpotcheckBean = (SpotcheckBean) intent.getSerializableExtra("mSpotcheckBean");
        tv_title_header.setText("巡检任务");
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
        // full_name1 and user_name1 default to "" and are combined into UPDATE_BY as "full[user]"
        // for every row on submit.
        full_name1 = SPUtils.get(mContext, "full_name1", "");
        user_name1 = SPUtils.get(mContext, "user_name1", "");
        bt_dianj.setOnClickListener(this);
        bt_qbtj.setOnClickListener(this);
        // The adapter is attached before any data exists. The fetch callback later fills the same
        // backing list through updata.
        initAdapter();
        // Checking rb_qb1 puts every row in status "1" and resets every judgment to "1",
        // discarding judgments picked so far. ACT_NUM values are left as they are.
        rb_qb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    statusCode = "1";
                    for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                        jitCheckInfoDatas.get(i).Statusssi = statusCode;
                        jitCheckInfoDatas.get(i).RESULT_JUDGE = "1";
                    }
                    updata();
                }
            }
        });
        // Checking rb_qb3 puts every row in status "2". Rows whose CheckTypeName equals the fixed
        // name get judgment "3", all others "1". For example, rows [that type, another type] end
        // as ["3", "1"].
        rb_qb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    statusCode = "2";
                    for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                        jitCheckInfoDatas.get(i).Statusssi = statusCode;
                        if ("动检".equals(jitCheckInfoDatas.get(i).CheckTypeName)) {
                            jitCheckInfoDatas.get(i).RESULT_JUDGE = "3";
                        } else {
                            jitCheckInfoDatas.get(i).RESULT_JUDGE = "1";
                        }
                    }
                    updata();
                }
            }
        });
    }

    /**
     * 适配器
     */
    private void initAdapter() {
        mAddAdapter = new OnSiteInsXqAdapter(this, jitCheckInfoData);
        id_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAddAdapter.setmCollecInter(this);
        id_recyclerview.setAdapter(mAddAdapter);
    }

    /**
     * Copies row references, not clones, so an edit to a row in jitCheckInfoDatas shows up in the
     * adapter. Refilling rather than reassigning keeps the adapter's list valid after the fetch
     * swaps in a new working list.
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


    @Override
    protected void initData() {
        // The fetch sends taskType "XJ" and the task code as query parameters.
        Map<String, String> map = new HashMap<>();
        map.put("taskType", "XJ");
        map.put("ttDeviceMainTainId", mCode);
        okgoPostRequest(map, HttpUtils.SAVE_PDADJIANJIAN_LIST, 3);
    }

    /**
     * onActivityResult treats this request code the same as 10, the code startQxActivity uses.
     */
    private final static int SCANNIN_GREQUEST_CODE = 1;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_dianj:
                // With an empty list the submit button does nothing.
                if (jitCheckInfoDatas.size() > 0) {
                    int wxfsize = 0;
                    //设备巡检      1.检查是否都填写了检查结果
                    for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                        // A row with a min or max bound but no ACT_NUM blocks submit unless its
                        // IsWxf is "1". The toast shows the 1-based row number: a missing value at
                        // index 2 reports row 3, and the list scrolls there.
                        if (!TextUtils.isEmpty(jitCheckInfoDatas.get(i).MIN_NUM) || !TextUtils.isEmpty(jitCheckInfoDatas.get(i).MAX_NUM)) {
                            if (TextUtils.isEmpty(jitCheckInfoDatas.get(i).ACT_NUM)) {
                                if (!"1".equals(jitCheckInfoDatas.get(i).IsWxf)) {
                                    showToast("你好,第" + (i + 1) + "行的实际值没填写");
                                    id_recyclerview.smoothScrollToPosition(i);
                                    return;
                                }
                            }
                        }
                    }
                    //是否存在连续异常
                    for (int k = 0; k < jitCheckInfoDatas.size(); k++) {
                        if ("1".equals(jitCheckInfoDatas.get(k).IsWxf)) {
                            wxfsize = 1;
                        }
                    }
                    // Order of checks: an existing repair result goes straight to submitCheck.
                    // Otherwise IsWxf rows trigger the confirmation dialog first.
                    if (hasScanResult == true) {
                        //已有报修返回结果
                        submitCheck();
                    } else {
                        if (wxfsize == 1) {
                            //存在连续异常
                            showUpdateDialog("是否提交连续异常");
                        } else {
                            //不存在连续异常
                            submitCheck();
                        }
                    }
                    break;
                }
                break;
            // Leaves the screen without posting anything.
            case R.id.bt_qbtj://暂离
                finish();
                break;
            case R.id.bt_qr_ck://实际值确认

                String ac_num = et_vin.getText().toString().trim();
                // An empty input closes the popup and leaves the row untouched.
                if (TextUtils.isEmpty(ac_num)) {
                    myPopUtil.dismiss();
                    return;
                }

                PutStorageList.DataBean dataBeenx = jitCheckInfoDatas.get(selectedPos);
                // Bounds are inclusive. With min 10 and max 20, 25 in status "2" shows a toast and
                // keeps the popup open with nothing saved. In status "1", 25 is saved with
                // judgment "2", and 15 is saved with judgment "1" in either status.
                double min_num = StringDoubleUtils.StringConvertDo(dataBeenx.MIN_NUM);
                double max_num = StringDoubleUtils.StringConvertDo(dataBeenx.MAX_NUM);
                double actnum = StringDoubleUtils.StringConvertDo(ac_num);
                //1是 2否
                if ("2".equals(plantId)) {
                    if (actnum > max_num || actnum < min_num) {
                        showToast("你好,选择不开机输入值必须在最大值最小值范围内");
                        return;
                    } else {
                        jitCheckInfoDatas.get(selectedPos).RESULT_JUDGE = "1";
                    }
                } else {
                    if (actnum > max_num || actnum < min_num) {
                        jitCheckInfoDatas.get(selectedPos).RESULT_JUDGE = "2";
                    } else {
                        jitCheckInfoDatas.get(selectedPos).RESULT_JUDGE = "1";
                    }
                }
                //保存实际值
                jitCheckInfoDatas.get(selectedPos).ACT_NUM = ac_num;
                updata();
                myPopUtil.dismiss();


                break;
            case R.id.bt_qx_ck:
                myPopUtil.dismiss();
                break;
            // Any pendingJudge other than "1" or "2" is written as "3".
            case R.id.bt_qr_ck1://确认
                if ("1".equals(pendingJudge)) {
                    jitCheckInfoDatas.get(selectedPos).RESULT_JUDGE = "1";

                } else if ("2".equals(pendingJudge)) {
                    jitCheckInfoDatas.get(selectedPos).RESULT_JUDGE = "2";

                } else {
                    jitCheckInfoDatas.get(selectedPos).RESULT_JUDGE = "3";

                }
                updata();
                myPopUtil.dismiss();
                break;
            case R.id.bt_qx_ck1:
                myPopUtil.dismiss();
                break;

            // The repair popup hands over to the repair screen using the repairType chosen at that
            // moment.
            case R.id.bt_qr_ck2://报修单
                myPopUtil.dismiss();
                startQxActivity();
                break;
            case R.id.bt_qx_ck2:
                myPopUtil.dismiss();
                break;
        }
    }

    private void startQxActivity() {
        // A repairType other than "1" or "2" sends an empty label. Request code 10 is one of the
        // two codes onActivityResult accepts.
        String repairT = "";
        if ("1".equals(repairType)) {
            repairT = "缺陷报修";
        } else if ("2".equals(repairType)) {
            repairT = "故障报修";
        }
        Intent getDate = new Intent(OnSiteInsXqActivity.this, OnSiteInsQxActivity.class);
        getDate.putExtra("mCode1", repairT);
        getDate.putExtra("mCode", mCode);
        getDate.putExtra("mCode2", statusCode);
        getDate.putExtra("mSpotcheckBean", mSpotcheckBean);
        startActivityForResult(getDate, 10);
    }

    private void submitCheck() {
        // needsRepair is false when a repair result exists. Otherwise it is recomputed on each
        // submit and becomes true if any row is judged "2".
        if (hasScanResult == true) {
            needsRepair = false;
        } else {
            needsRepair = false;
            for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                if ("2".equals(jitCheckInfoDatas.get(i).RESULT_JUDGE)) {
                    needsRepair = true;
                }
            }
        }
        // Here the submit stops at the repair popup. Posting needs a later tap on bt_dianj after
        // the repair screen has returned a non-empty result, because onActivityResult itself does
        // not submit.
        if (needsRepair) {
            showPopByLable2("1");
            myPopUtil.showAtLocation(R.layout.listitembyedtext1_pop, Gravity.CENTER, 0, 0);
            Utils.setBackgroundAlpha(OnSiteInsXqActivity.this, 0.5f);
        } else {
            //不需要报修单
            String falg = "0";
            // "0" marks a submit made without the continuous-anomaly dialog. It matters only while
            // plantId1 is empty.
            submitResult(falg);
        }
    }

    private void submitResult(String falg) {
        PutStorageList data = new PutStorageList();
        //判断巡检结果
        if ("1".equals(statusCode)) {
            String gdgg = "1";
            for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                if ("2".equals(jitCheckInfoDatas.get(i).RESULT_JUDGE)) {
                    gdgg = "2";
                }
            }
            data.taskResult = gdgg;
        } else {
            data.taskResult = "3";
        }
        //数据处理
        for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
            // Stamps the same editor text on every row just before sending.
            jitCheckInfoDatas.get(i).UPDATE_BY = full_name1 + "[" + user_name1 + "]";
        }
        data.actFrom = "APP";
        // isLx rule: with no repair result, falg decides ("0" gives "0", anything else "1"). With
        // a repair result, "2" gives "1" and any other value gives "0".
        if (TextUtils.isEmpty(plantId1)) {
            if ("0".equals(falg)) {
                data.isLx = "0";
                Log.e(TAG, "tIjao2:1 " + data.isLx);
            } else {
                data.isLx = "1";
                Log.e(TAG, "tIjao2:2  " + data.isLx);
            }
        } else {
            if ("2".equals(plantId1)) {
                data.isLx = "1";
                Log.e(TAG, "tIjao2:3  " + data.isLx);
            } else {
                data.isLx = "0";
                Log.e(TAG, "tIjao2:4 " + data.isLx);
            }
        }
        // The working list itself becomes the child list, and an empty part list is always sent.
        data.setChildList(jitCheckInfoDatas);
        data.partList = new ArrayList<>();


        String toStrings = JsonUtils.toStrings(data);
        Log.e(TAG, "onClick: " + toStrings);
        // The loading dialog is shown before the post, and both callbacks dismiss it.
        loadingDialog.show("加载中...");
        okgoPostRequest1(toStrings, HttpUtils.SAVE_PDADQBLHJT_LIST, 1);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mBoolean) {
            mBoolean = false;
            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }
    }

    /**
     * okGo  get请求
     */
    private void okgoPostRequest(Map<String, String> params, String url, final int requestType) {
        // Callbacks are tagged with this activity.
        OkGo.<String>get(url)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String body = response.body().toString();
                            Log.e(TAG, "onSuccess: " + body);
                            // An empty body keeps the current rows and only shows a toast.
                            if (TextUtils.isEmpty(body)) {
                                showToast("你好,查询结果为空");
                                return;
                            }
                            Gson gson = new Gson();
                            // A parse failure, or a null list from a literal "null" body, ends in
                            // the catch below with a toast and leaves the displayed rows as they
                            // were.
                            jitCheckInfoDatas = gson.fromJson(body, new TypeToken<List<PutStorageList.DataBean>>() {
                            }.getType());
                            for (int j = 0; j < jitCheckInfoDatas.size(); j++) {
                                // Each row takes the current statusCode. An empty RESULT_JUDGE
                                // defaults to "1". IsWxf "1" forces "2", overriding whatever the
                                // server sent, which is also why OnClickRe ignores those rows.
                                jitCheckInfoDatas.get(j).Statusssi = statusCode;
                                if (TextUtils.isEmpty(jitCheckInfoDatas.get(j).RESULT_JUDGE)) {
                                    jitCheckInfoDatas.get(j).RESULT_JUDGE = "1";
                                }
                                if ("1".equals(jitCheckInfoDatas.get(j).IsWxf)) {
                                    jitCheckInfoDatas.get(j).RESULT_JUDGE = "2";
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

    /**
     * OkGo  post请求
     */
    private void okgoPostRequest1(String jsonData, String url, final int requestType) {
        // The serialized PutStorageList is sent as the JSON request body.
        OkGo.<String>post(url)
                .tag(this)
                .upJson(jsonData)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String body = response.body().toString();
                            Log.e(TAG, "onSuccess: " + body);
                            String string = body;
                            // The reply body is read as a number. Any value that converts to more
                            // than 0, such as "5", counts as success and closes the screen.
                            // Anything converting to 0 or less shows a failure toast followed by
                            // the raw body.
                            double parsedUser = StringDoubleUtils.StringConvertDo(string);
                            if (parsedUser > 0) {
                                showToast("提交成功");
                                finish();
                            } else {
                                showToast("提交失败");
                                showToast(body);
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
    public void OnClickRe(int postion, String position) {
        selectedPos = postion;
        PutStorageList.DataBean dataBeen = jitCheckInfoDatas.get(postion);
        boolean wxf = "1".equals(dataBeen.IsWxf);
        // Rows with IsWxf "1" are locked: their judgment was forced to "2" at load and taps are
        // ignored.
        if (wxf) {
            return;
        }
        if ("1".equals(position)) {
            if (!TextUtils.isEmpty(dataBeen.MIN_NUM) || !TextUtils.isEmpty(dataBeen.MAX_NUM)) {
                // Statusssi "1" makes plantId "1", and any other status makes it "2", which
                // switches the range rule in the bt_qr_ck handler.
                if ("1".equals(dataBeen.Statusssi)) {
                    plantId = "1";
                    showPopByLable("2");
                    myPopUtil.showAtLocation(R.layout.listitembyedtext_pop, Gravity.CENTER, 0, 0);
                    Utils.setBackgroundAlpha(OnSiteInsXqActivity.this, 0.5f);
                } else {
                    plantId = "2";
                    showPopByLable("2");
                    myPopUtil.showAtLocation(R.layout.listitembyedtext_pop, Gravity.CENTER, 0, 0);
                    Utils.setBackgroundAlpha(OnSiteInsXqActivity.this, 0.5f);
                }
            }
        } else {
            // Resetting here means an earlier popup's choice cannot leak into this row.
            pendingJudge = "1";
            if (TextUtils.isEmpty(dataBeen.MIN_NUM) && TextUtils.isEmpty(dataBeen.MAX_NUM)) {
                if ("1".equals(dataBeen.Statusssi)) {
                    // Mode "1" hides the third option, so in status "1" a row can only be judged
                    // "1" or "2". In status "2", "3" is also offered.
                    showPopByLable1("1");
                    myPopUtil.showAtLocation(R.layout.listitembyedtext1_pop, Gravity.CENTER, 0, 0);
                    Utils.setBackgroundAlpha(OnSiteInsXqActivity.this, 0.5f);
                } else {
                    showPopByLable1("2");
                    myPopUtil.showAtLocation(R.layout.listitembyedtext1_pop, Gravity.CENTER, 0, 0);
                    Utils.setBackgroundAlpha(OnSiteInsXqActivity.this, 0.5f);
                }
            }
        }
    }


    private void showPopByLable(String type) {
        // Each call builds a new popup and replaces myPopUtil, so the dismiss calls in onClick
        // close the most recently built popup. Its buttons are routed to this activity's onClick.
        myPopUtil = new MyPopUtil.Builder(this).setFocuse(true).setResouceId(R.layout.listitembyedtext_pop).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT).builder();
        title = (TextView) myPopUtil.getItemView(R.id.tv_title);
        bt_qr_ck = (Button) myPopUtil.getItemView(R.id.bt_qr_ck);
        bt_qx_ck = (Button) myPopUtil.getItemView(R.id.bt_qx_ck);
        et_vin = (EditText) myPopUtil.getItemView(R.id.et_vin);
        bt_qr_ck.setOnClickListener(this);
        bt_qx_ck.setOnClickListener(this);

    }

    private void showPopByLable1(String mode) {
        // Builds the judgment popup. Its three radios write pendingJudge directly, and bt_qr_ck1
        // copies the value into the selected row.
        myPopUtil = new MyPopUtil.Builder(this).setFocuse(true).setResouceId(R.layout.listitembyedtext1_pop).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT).builder();
        title = (TextView) myPopUtil.getItemView(R.id.tv_title);
        bt_qr_ck1 = (Button) myPopUtil.getItemView(R.id.bt_qr_ck1);
        bt_qx_ck1 = (Button) myPopUtil.getItemView(R.id.bt_qx_ck1);
        rb_xz1 = (RadioButton) myPopUtil.getItemView(R.id.rb_xz1);
        rb_xz2 = (RadioButton) myPopUtil.getItemView(R.id.rb_xz2);
        rb_xz3 = (RadioButton) myPopUtil.getItemView(R.id.rb_xz3);
        if ("1".equals(mode)) {
            rb_xz3.setVisibility(View.GONE);
        }

        bt_qr_ck1.setOnClickListener(this);
        bt_qx_ck1.setOnClickListener(this);
        rb_xz1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    pendingJudge = "1";
                }
            }
        });
        rb_xz2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    pendingJudge = "2";
                }
            }
        });
        rb_xz3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    pendingJudge = "3";
                }
            }
        });

    }

    private void showPopByLable2(String type) {
        // Builds the repair-type popup shown by submitCheck. Its radios set repairType, and
        // bt_qr_ck2 leads to startQxActivity.
        myPopUtil = new MyPopUtil.Builder(this).setFocuse(true).setResouceId(R.layout.listitembyedtext2_pop).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT).builder();
        title = (TextView) myPopUtil.getItemView(R.id.tv_title);
        bt_qr_ck2 = (Button) myPopUtil.getItemView(R.id.bt_qr_ck2);
        bt_qx_ck2 = (Button) myPopUtil.getItemView(R.id.bt_qx_ck2);
        TextView tv_biaoti = (TextView) myPopUtil.getItemView(R.id.tv_biaoti);
        rb_qxxz1 = (RadioButton) myPopUtil.getItemView(R.id.rb_qxxz1);
        rb_qxxz2 = (RadioButton) myPopUtil.getItemView(R.id.rb_qxxz2);
        bt_qr_ck2.setOnClickListener(this);
        bt_qx_ck2.setOnClickListener(this);
        tv_biaoti.setText("你好." + "存在异常巡检项目记录，请选择报修方式.");
        rb_qxxz1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    repairType = "1";
                }
            }
        });
        rb_qxxz2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    repairType = "2";
                }
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A missing intent or extras bundle leaves state unchanged.
        switch (resultCode) {
            case RESULT_OK:
                if (data == null) {
                    break;
                }
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type 1 with request code 1 or 10 stores a non-empty string. An empty
                // string leaves hasScanResult false, so the next submit asks again. result_type 2
                // only shows a failure toast.
                if (bundle.getInt("result_type") == 1) {
                    String scanResult = bundle.getString("result_string");
                    switch (requestCode) {
                        case SCANNIN_GREQUEST_CODE:
                        case 10:
                            if (!TextUtils.isEmpty(scanResult)) {
                                hasScanResult = true;
                                plantId1 = scanResult;
                                Log.e(TAG, "onActivityResult: " + scanResult);
                            }
                            break;
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
                }

                break;
        }
    }

    /**
     * The dialog cannot be cancelled. "是" submits with falg "1", making isLx "1" unless a repair
     * result already set plantId1. "否" opens the repair screen instead of submitting.
     */
    protected void showUpdateDialog(String msg){

        AlertDialog.Builder builder;

        builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        // Appending "" turns a null msg into the text "null" rather than passing null.
        builder.setTitle(msg + "");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                submitResult("1");
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startQxActivity();
            }
        });
        builder.show();

    }
}
