/*
 * Drives one spot-check (点检) task: loads its check items over HTTP, lets the user record a result
 * or a measured value per row, then posts the whole task back as JSON. Rows live in two lists:
 * jitCheckInfoDatas is the working copy that every edit touches, and updata() copies it into
 * jitCheckInfoData, the list the RecyclerView adapter was built on. Row taps arrive through
 * OnClickRe, which stores the row in popIndex and opens a popup; that popup's confirm button,
 * handled in onClick, writes back to that row. Submitting validates the rows, may ask about
 * continuous abnormal rows or open the repair screen, and ends in submitResult.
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
import com.calvetor.lingpao.newadapter.PutStorageLeft5Adapter;
import com.calvetor.lingpao.newadapter.PutStorageRight13Adapter;
import com.calvetor.lingpao.newadapter.SpotcheckXqAdapter;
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

public class SpotcheckXqActivity extends BaseActivity implements View.OnClickListener, CollecInter {


    @BindView(R.id.bt_dianj)
    Button bt_dianj;
    @BindView(R.id.rb_qb1)
    RadioButton rb_qb1;
    @BindView(R.id.rb_qb3)
    RadioButton rb_qb3;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.id_recyclerview)
    RecyclerView id_recyclerview;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;

    private PutStorageLeft5Adapter leftAdapter;
    private PutStorageRight13Adapter rightAdapter;
    private UsersAdapter mAdapter, mAdapter1;
    private SpotcheckXqAdapter mAddAdapter;
    /**
     * Backing list handed to the adapter in initAdapter; it must only be cleared and refilled,
     * never reassigned, or the adapter would keep showing the old list.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    /**
     * Working list of check rows; the load callback replaces it with a new list, which is why
     * updata() copies it into jitCheckInfoData instead of sharing it.
     */
    private List<PutStorageList.DataBean> jitCheckInfoDatas = new ArrayList<>();
    private List<Integer> intes = new ArrayList<>();
    private EditText et_vin;
    private String TAG = "ReplenisOffActivity";
    private TextView title;
    private Button bt_qr_ck, bt_qx_ck, bt_qr_ck1, bt_qx_ck1, bt_qr_ck2, bt_qx_ck2;
    private RadioButton rb_xz1, rb_xz2, rb_xz3;
    private RadioButton rb_qxxz1, rb_qxxz2;
    private String selectedResult = "1"; //点检结果 选择的结果
    private String checkStatus = "1";  //点检状态
    private String defectType = "1";  //缺陷报修 选择的结果
    /**
     * Row index set by OnClickRe and read by the input and radio popup confirm handlers, so it
     * always refers to the row whose popup is open.
     */
    private int popIndex;
    private int popPosition = 0;
    private String mCode = "";
    /**
     * Range rule for the value popup, copied from the tapped row's Statusssi: "1" marks an
     * out-of-range value abnormal, "2" refuses it.
     */
    private String machineState = "1";
    private MyPopUtil myPopUtil;
    /**
     * Scan text from onActivityResult; submitResult uses it, when present, instead of the submit
     * path to decide isLx.
     */
    private String barcodeResult = "";  //二维码识别的内容结果
    private String extraId2 = "";
    private String extraId3 = "";
    private String extraId4 = "";
    private Map<String, String> params = new HashMap<>();
    private SpotcheckBean mSpotcheckBean = new SpotcheckBean();
    private PopupWindow popwinPick, popwinPick1;
    /**
     * Only read and reset in onResume, where it just picks which log line is written.
     */
    private boolean mBoolean;
    private String userName;
    private String sheetNo;
    /**
     * Set once a scan result arrives; from then on submitting skips both the continuous-abnormal
     * dialog and the abnormal check.
     */
    private boolean scanned = false; //二维码扫描
    private boolean hasAbnormal = false;  //是否有异常值
    private String full_name1;
    private String user_name1;

    /**
     * Hides the base title bar before returning the layout, since this screen shows its own header
     * text in tv_title_header.
     */
    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_sheb_coll2;
    }

    @Override
    protected void initView() {
        // Registers this screen in the shared activity list kept by ActivityUtil.
        ActivityUtil.activityList.add(this);
        Intent mIntent = getIntent();
        String mCode2 = (String) mIntent.getSerializableExtra("Title");
        // mCode is the maintenance task id; initData sends it as ttDeviceMainTainId and
        // startQxActivity forwards it.
        mCode = (String) mIntent.getSerializableExtra("mCode");
        //点检任务 mSpotcheckBean
        mSpotcheckBean = (SpotcheckBean) mIntent.getSerializableExtra("mSpotcheckBean");
        tv_title_header.setText("点检任务");
        // Reads the logged-in user's names from shared preferences, with "" as the default;
        // submitResult stamps them on every row as UPDATE_BY in the form full_name1[user_name1].
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");
        full_name1 = (String) SPUtils.get(mContext, "full_name1", "");
        user_name1 = (String) SPUtils.get(mContext, "user_name1", "");
        bt_dianj.setOnClickListener(this);
        bt_qbtj.setOnClickListener(this);
        initAdapter();
        // 全部正常
        rb_qb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                //单选框,切换成功时的回调方法
                if (b) {
                    // "All normal" mode: every row gets Statusssi "1" and RESULT_JUDGE "1",
                    // replacing any result already picked, and the list is redrawn.
                    checkStatus = "1";  //正常
                    for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                        jitCheckInfoDatas.get(i).Statusssi = checkStatus;
                        //正常 "1"
                        jitCheckInfoDatas.get(i).RESULT_JUDGE = "1";
                    }
                    updata();
                }
            }
        });
        // 全部未检
        rb_qb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                //单选框,切换成功时的回调方法
                if (b) {
                    // "All unchecked" mode: Statusssi "2" makes the value popup enforce the range
                    // and lets the radio popup offer a third result.
                    checkStatus = "2";
                    for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                        jitCheckInfoDatas.get(i).Statusssi = checkStatus;
                        //动检项设为 "3", 其他设为 "1"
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
     * The adapter keeps the jitCheckInfoData reference and reports row taps back through this
     * activity's OnClickRe.
     */
    private void initAdapter() {
        mAddAdapter = new SpotcheckXqAdapter(this, jitCheckInfoData);
        id_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAddAdapter.setmCollecInter(this);
        id_recyclerview.setAdapter(mAddAdapter);
    }

    /**
     * Copies the working rows into the adapter's list and redraws it; every change to
     * jitCheckInfoDatas must be followed by this call to become visible.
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
        // Loads the rows for this task with taskType "DJ"; the reply arrives asynchronously in
        // okgoPostRequest.
        params.clear();
        params.put("taskType", "DJ");
        params.put("ttDeviceMainTainId", mCode);
        okgoPostRequest(params, HttpUtils.SAVE_PDADJIANJIAN_LIST, 3);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_dianj:
                //点检完成 提交 或者 异常连续
                boolean mB = true; //实际值是否都已填写
                // An empty row list makes the button do nothing, so no request is sent before the
                // rows have loaded.
                if (jitCheckInfoDatas.size() > 0) {
                    // MIN_NUM 或 MAX_NUM 不为空的项需要输入实际值
                    for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                        // A row with a MIN_NUM or MAX_NUM bound needs an ACT_NUM unless it is
                        // flagged IsWxf "1"; the first row missing one is reported with its
                        // 1-based number, scrolled to, and the loop stops.
                        if ((!TextUtils.isEmpty(jitCheckInfoDatas.get(i).MIN_NUM) || !TextUtils.isEmpty(jitCheckInfoDatas.get(i).MAX_NUM))) {
                            if (TextUtils.isEmpty(jitCheckInfoDatas.get(i).ACT_NUM) && !"1".equals(jitCheckInfoDatas.get(i).IsWxf)) {
                                showToast("你好,第" + (i + 1) + "行的实际值没填写");
                                mB = false;
                                id_recyclerview.smoothScrollToPosition(i);
                                break;
                            }
                        }
                    }
                    if (mB) {
                        //如果mB = true  实际值有填写 或者不需要填写
                        boolean hasDjy = false;
                        // Rows flagged IsWxf "1" are continuous abnormal items, and their presence
                        // decides whether the user is asked before submitting.
                        for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                            if ("1".equals(jitCheckInfoDatas.get(i).IsWxf)) {
                                hasDjy = true;
                            }
                        }
                        // After a scan the submit goes straight on; otherwise continuous-abnormal
                        // rows trigger the yes/no dialog and the rest go through the abnormal
                        // check.
                        if (scanned) {
                            //扫描成功,不需要提示了
                            checkAndSubmit();
                        } else {
                            if (hasDjy) {
                                showUpdateDialog("是否提交连续异常");
                            } else {
                                //再次判断是否有异常的
                                checkAndSubmit();
                            }
                        }
                    }
                }

                break;
            case R.id.bt_qbtj:
                //关闭页面
                finish();
                break;
            // The cancel buttons of all three popups only dismiss the current popup; nothing is
            // written to the rows.
            case R.id.bt_qx_ck2:
                myPopUtil.dismiss();
                break;
            // Confirming the defect popup opens the repair screen, whose result may carry a scan
            // that later allows submitting.
            case R.id.bt_qr_ck2:
                //选择缺陷种类,进行缺陷报修
                myPopUtil.dismiss();
                startQxActivity();
                break;
            case R.id.bt_qx_ck:
                myPopUtil.dismiss();
                break;
            case R.id.bt_qx_ck1:
                myPopUtil.dismiss();
                break;
            case R.id.bt_qr_ck:
                //输入内容
                String ed = et_vin.getText().toString().trim();
                // An empty entry closes the popup and leaves ACT_NUM and RESULT_JUDGE as they
                // were.
                if (TextUtils.isEmpty(ed)) {
                    myPopUtil.dismiss();
                } else {
                    //比较大小
                    PutStorageList.DataBean mDataBean = jitCheckInfoDatas.get(popIndex);
                    // Bounds and entry are parsed with StringDoubleUtils; example with MIN_NUM 10
                    // and MAX_NUM 20: entering 15 gives RESULT_JUDGE "1", while 25 gives "2" when
                    // machineState is "1".
                    double a = StringDoubleUtils.StringConvertDo(mDataBean.MIN_NUM);
                    double b = StringDoubleUtils.StringConvertDo(mDataBean.MAX_NUM);
                    double c = StringDoubleUtils.StringConvertDo(ed);
                    // With machineState "2" an out-of-range entry such as 25 is refused: a toast
                    // shows, the popup stays open and the row is unchanged.
                    if ("2".equals(machineState)) {
                        //输入值必须在最小值与最大值之间
                        if (c > b || c < a) {
                            showToast("你好,选择不开机输入值必须在最大值最小值范围内");
                            return;
                        } else {
                            jitCheckInfoDatas.get(popIndex).RESULT_JUDGE = "1";
                        }
                    } else {
                        //实际输入值 < 最小值 或者 实际输入值 > 最大值 异常
                        if (c > b || c < a) {
                            jitCheckInfoDatas.get(popIndex).RESULT_JUDGE = "2";
                        } else {
                            jitCheckInfoDatas.get(popIndex).RESULT_JUDGE = "1";
                        }
                    }
                    // The entered text is kept as the row's actual value only after it passed the
                    // range handling above.
                    jitCheckInfoDatas.get(popIndex).ACT_NUM = ed;
                    updata();
                    myPopUtil.dismiss();
                }
                break;
            case R.id.bt_qr_ck1:
                //确认
                if ("1".equals(selectedResult)) {
                    jitCheckInfoDatas.get(popIndex).RESULT_JUDGE = "1";
                } else if ("2".equals(selectedResult)) {
                    jitCheckInfoDatas.get(popIndex).RESULT_JUDGE = "2";
                } else {
                    jitCheckInfoDatas.get(popIndex).RESULT_JUDGE = "3";
                }
                updata();
                myPopUtil.dismiss();
                break;
            default:
                break;
        }
    }

    // 进入缺陷报修
    private void startQxActivity() {
        // defectType "1" or "2" becomes the repair screen's title text; any other value leaves it
        // empty.
        String mD = "";
        if ("1".equals(defectType)) {
            mD = "缺陷报修";
        } else if ("2".equals(defectType)) {
            mD = "故障报修";
        }
        Intent mIntent = new Intent(this, SpotcheckQxActivity.class);
        mIntent.putExtra("mCode1", mD);
        mIntent.putExtra("mCode", mCode);
        // checkStatus tells the repair screen whether the task is in all-normal or all-unchecked
        // mode.
        mIntent.putExtra("mCode2", checkStatus);
        mIntent.putExtra("mSpotcheckBean", mSpotcheckBean);
        // Request code 10 routes the returned scan into onActivityResult.
        startActivityForResult(mIntent, 10);
    }

    // 提交
    private void checkAndSubmit() {
        // hasAbnormal is recomputed from the current rows on every submit, so a corrected row no
        // longer counts; after a successful scan it is always false.
        if (scanned) {
            // With a scan the abnormal popup is skipped and the task is submitted with tIjao "0".
            hasAbnormal = false;
        } else {
            hasAbnormal = false;
            // Any row with RESULT_JUDGE "2" makes the task abnormal; example: rows judged 1, 2, 1
            // set hasAbnormal and open the defect popup instead of submitting.
            for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                if ("2".equals(jitCheckInfoDatas.get(i).RESULT_JUDGE)) {
                    hasAbnormal = true; //存在异常项
                }
            }
        }


        // On the abnormal path nothing is submitted here; the user either cancels or continues to
        // the repair screen.
        if (hasAbnormal) {
            showDefectPop("1");
            myPopUtil.showAtLocation(R.layout.listitembyedtext1_pop, Gravity.CENTER, 0, 0);
            Utils.setBackgroundAlpha(this, 0.5f);    //设置背景透明度
        } else {
            //直接提交
            submitResult("0");
        }

    }

    // 提交结果
    private void submitResult(String tIjao) {
        // Builds the submit body from the current rows; tIjao is "1" only when the user confirmed
        // the continuous-abnormal dialog.
        PutStorageList mPutStorageList = new PutStorageList();
        String mString = "1";
        for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
            jitCheckInfoDatas.get(i).UPDATE_BY = full_name1 + "[" + user_name1 + "]";
        }
        // Task result: in all-normal mode "2" if any row is abnormal, else "1"; example: rows
        // judged 1, 1, 2 give "2"; in all-unchecked mode it is always "3".
        if ("1".equals(checkStatus)) {
            for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                // 详情中  "异常RESULT_JUDGE" : "2"
                if ("2".equals(jitCheckInfoDatas.get(i).RESULT_JUDGE)) {
                    mString = "2";
                }
            }
            mPutStorageList.taskResult = mString;
        } else {
            mPutStorageList.taskResult = "3";
        }
        mPutStorageList.actFrom = "APP";
        // isLx without a scan follows tIjao ("0" stays "0", anything else gives "1"); with a scan
        // it is "1" only when the scanned text equals "2".
        if (TextUtils.isEmpty(barcodeResult)) {
            //如果没扫描
            if ("0".equals(tIjao)) {
                mPutStorageList.isLx = "0";
                Log.e(TAG, "tIjao2:1 " + mPutStorageList.isLx);
            } else {
                mPutStorageList.isLx = "1";
                Log.e(TAG, "tIjao2:2  " + mPutStorageList.isLx);
            }
        } else {
            //如果扫描了
            if ("2".equals(barcodeResult)) {
                mPutStorageList.isLx = "1";
                Log.e(TAG, "tIjao2:3  " + mPutStorageList.isLx);
            } else {
                mPutStorageList.isLx = "0";
                Log.e(TAG, "tIjao2:4 " + mPutStorageList.isLx);
            }
        }
        mPutStorageList.setChildList(jitCheckInfoDatas);
        // partList is sent as an empty list and the rows go in as the child list.
        mPutStorageList.partList = new ArrayList<>();
        String mString1 = JsonUtils.toStrings(mPutStorageList);
        Log.e(TAG, "onClick: " + mString1);
        loadingDialog.show("加载中...");

        // The reply is handled in okgoPostJsonRequest, which dismisses the loading dialog shown
        // above.
        okgoPostJsonRequest(mString1, HttpUtils.SAVE_PDADQBLHJT_LIST, 1);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only clears the flag and logs; the rows are not reloaded when the screen resumes.
        if (mBoolean) {
            mBoolean = false;
            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }
    }

    // 查询点检明细
    private void okgoPostRequest(Map<String, String> params, String url, final int tag) {
        // Sends the params as a GET query; the tag argument is not read, and the request is tagged
        // with this activity.
        OkGo.<String>get(url)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String jsonData = response.body().toString();
                            Log.e(TAG, "onSuccess: " + jsonData);
                            if (TextUtils.isEmpty(jsonData)) {
                                showToast("你好,查询结果为空");
                            } else {
                                Gson mGson = new Gson();
                                // Parses the body as a JSON array of rows and replaces the working
                                // list; a parse failure falls into the catch and shows a toast.
                                jitCheckInfoDatas = mGson.fromJson(jsonData, new TypeToken<List<PutStorageList.DataBean>>() {
                                }.getType());
                                for (int j = 0; j < jitCheckInfoDatas.size(); j++) {
                                    // Each loaded row takes the current checkStatus, a missing
                                    // RESULT_JUDGE defaults to normal "1", and an IsWxf "1" row is
                                    // forced to abnormal "2", overriding any server value.
                                    jitCheckInfoDatas.get(j).Statusssi = checkStatus;
                                    if (TextUtils.isEmpty(jitCheckInfoDatas.get(j).RESULT_JUDGE)) {
                                        jitCheckInfoDatas.get(j).RESULT_JUDGE = "1";
                                    }
                                    //连续异常的项判为异常
                                    if ("1".equals(jitCheckInfoDatas.get(j).IsWxf)) {
                                        jitCheckInfoDatas.get(j).RESULT_JUDGE = "2";
                                    }
                                }
                                updata();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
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


    // 提交点检结果
    private void okgoPostJsonRequest(String params, String url, final int tag) {
        // Posts the JSON body; the reply body is read as a number.
        OkGo.<String>post(url)
                .tag(this)
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String jsonData = response.body().toString();
                            Log.e(TAG, "onSuccess: " + jsonData);
                            double ddd = StringDoubleUtils.StringConvertDo(jsonData);
                            // A reply that parses above zero counts as success and closes the
                            // screen; otherwise the raw reply text is shown after a failure toast.
                            if (ddd > 0) {
                                showToast("提交成功");
                                finish();
                            } else {
                                showToast("提交失败");
                                showToast(jsonData);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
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

    // 弹出框结果
    @Override
    public void OnClickRe(int position, String data) {
        // Stores the tapped row for the popup confirm handlers; rows flagged IsWxf "1" are
        // read-only and open no popup.
        popIndex = position;
        PutStorageList.DataBean mDataBean = jitCheckInfoDatas.get(popIndex);
        if ("1".equals(mDataBean.IsWxf)) {
            //连续异常 不去点击.... APP不可操作
            return;
        }
        // data "1" opens the value popup only for rows with a bound; other taps open the radio
        // popup only for rows with no bound, so each row has at most one editor.
        if ("1".equals(data)) {
            //只有MIN_NUM MAX_NUM 不为空的时候需要输入,判断最大值最小值..
            if (!TextUtils.isEmpty(mDataBean.MIN_NUM) || !TextUtils.isEmpty(mDataBean.MAX_NUM)) {
                // The row's Statusssi picks the range rule the confirm handler applies.
                if ("1".equals(mDataBean.Statusssi)) {
                    machineState = "1";
                } else {
                    machineState = "2";
                }
                showInputPop("2");
                myPopUtil.showAtLocation(R.layout.listitembyedtext_pop, Gravity.CENTER, 0, 0);
                Utils.setBackgroundAlpha(this, 0.5f);    //设置背景透明度
            }
        } else {
            // Reset so that confirming without touching a radio button records "1" for the row.
            selectedResult = "1";
            if (TextUtils.isEmpty(mDataBean.MIN_NUM) && TextUtils.isEmpty(mDataBean.MAX_NUM)) {
                // In all-normal mode the radio popup hides the third option, so "3" can only be
                // chosen for rows with Statusssi other than "1".
                if ("1".equals(mDataBean.Statusssi)) {
                    showRadioPop("1");
                } else {
                    showRadioPop("2");
                }
                myPopUtil.showAtLocation(R.layout.listitembyedtext1_pop, Gravity.CENTER, 0, 0);
                Utils.setBackgroundAlpha(this, 0.5f);    //设置背景透明度
            }
        }

    }

    //弹出框1
    private void showInputPop(String mCode2) {
        // Builds a new popup each time and rebinds its views to the fields; onClick reads et_vin
        // from the latest one.
        myPopUtil = new MyPopUtil.Builder(this)
                .setFocuse(true)
                .setResouceId(R.layout.listitembyedtext_pop)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT) // Pop布局的宽高
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .builder();
        title = (TextView) myPopUtil.getItemView(R.id.tv_title);
        bt_qr_ck = (Button) myPopUtil.getItemView(R.id.bt_qr_ck);
        bt_qx_ck = (Button) myPopUtil.getItemView(R.id.bt_qx_ck);
        et_vin = (EditText) myPopUtil.getItemView(R.id.et_vin);


        bt_qr_ck.setOnClickListener(this);
        bt_qx_ck.setOnClickListener(this);
    }

    //弹出框2
    private void showRadioPop(String mCode2) {
        // Each radio listener writes only when its button becomes checked, so selectedResult holds
        // the last choice until confirm.
        myPopUtil = new MyPopUtil.Builder(this)
                .setFocuse(true)
                .setResouceId(R.layout.listitembyedtext1_pop)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT) // Pop布局的宽高
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .builder();
        title = (TextView) myPopUtil.getItemView(R.id.tv_title);
        bt_qr_ck1 = (Button) myPopUtil.getItemView(R.id.bt_qr_ck1);
        bt_qx_ck1 = (Button) myPopUtil.getItemView(R.id.bt_qx_ck1);
        rb_xz1 = (RadioButton) myPopUtil.getItemView(R.id.rb_xz1);
        rb_xz2 = (RadioButton) myPopUtil.getItemView(R.id.rb_xz2);
        rb_xz3 = (RadioButton) myPopUtil.getItemView(R.id.rb_xz3);
        // mCode2 "1" hides the third result option; any other value shows all three.
        if ("1".equals(mCode2)) {
            //隐藏第三个选项
            rb_xz3.setVisibility(View.GONE);
        }


        bt_qr_ck1.setOnClickListener(this);
        bt_qx_ck1.setOnClickListener(this);

        rb_xz1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    selectedResult = "1";
                }
            }
        });
        rb_xz2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    selectedResult = "2";
                }
            }
        });
        rb_xz3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    selectedResult = "3";
                }
            }
        });

    }


    //弹出框3
    private void showDefectPop(String mCode2) {

        // Defect popup opened when the task has abnormal rows; its radio choice sets defectType
        // for startQxActivity.
        myPopUtil = new MyPopUtil.Builder(this)
                .setFocuse(true)
                .setResouceId(R.layout.listitembyedtext2_pop)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT) // Pop布局的宽高
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .builder();
        title = (TextView) myPopUtil.getItemView(R.id.tv_title);
        bt_qr_ck2 = (Button) myPopUtil.getItemView(R.id.bt_qr_ck2);
        bt_qx_ck2 = (Button) myPopUtil.getItemView(R.id.bt_qx_ck2);
        rb_qxxz1 = (RadioButton) myPopUtil.getItemView(R.id.rb_qxxz1);
        rb_qxxz2 = (RadioButton) myPopUtil.getItemView(R.id.rb_qxxz2);


        bt_qr_ck2.setOnClickListener(this);
        bt_qx_ck2.setOnClickListener(this);

        // defectType keeps its last value across popups, starting at "1" until the user picks
        // another option.
        rb_qxxz1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //选择后 缺陷报修
                    defectType = "1";
                }
            }
        });
        rb_qxxz2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //选择后 故障报修
                    defectType = "2";
                }
            }
        });
    }


    //二维码扫描结果处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with extras is read; result_type 1 with a non-empty result_string from
        // request code 1 or 10 records the scan, and result_type 2 shows a failure toast.
        if (resultCode == RESULT_OK) {
            if (data == null) return;
            //获取扫描结果信息
            Bundle bundle = data.getExtras();
            if (bundle == null) return;
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                if (requestCode == 1 || requestCode == 10) {
                    if (!TextUtils.isEmpty(result)) {
                        // Both values are kept until the screen closes, so every later submit in
                        // this screen uses the scanned text.
                        scanned = true;
                        barcodeResult = result;
                        Log.e(TAG, "onActivityResult: " + result);
                    }
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * The dialog cannot be dismissed by tapping outside, so the user must pick one of the two
     * buttons.
     */
    protected void showUpdateDialog(String data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("" + data);
        builder.setPositiveButton("是",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "Yes" submits with tIjao "1", so without a scan isLx is sent as "1".
                        submitResult("1");

                    }
                });
        builder.setNegativeButton("否",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "No" submits nothing and opens the repair screen instead.
                        startQxActivity();

                    }
                });

        builder.show();
    }
}
