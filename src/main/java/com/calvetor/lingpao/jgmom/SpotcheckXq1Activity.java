/*
 * Loads a device's spot-check items from the server, lets the user set a measured value or a
 * pass/fail verdict per row through popups, and posts the finished task as JSON. initData sends a
 * GET; the parsed rows go into the working list jitCheckInfoDatas, and updata copies them into the
 * list the adapter shows. Row taps come back from the adapter through OnClickRe, which remembers
 * the row in popio; the popup confirm buttons are then handled in onClick, which edits that row.
 * Submitting runs confirmSubmit, which leads either to the defect/fault activity or to
 * submitResult and postSubmitResult. When the defect activity returns a string, onActivityResult
 * sets hasScanResult and plantId1 and runs confirmSubmit again.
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
import android.widget.RadioGroup;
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements CollecInter so that SpotcheckXq1Adapter can report row taps to OnClickRe with the row
 * position and a tap kind.
 */
public class SpotcheckXq1Activity extends BaseActivity implements View.OnClickListener, CollecInter {

    private UsersAdapter mAdapter;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;

    private String userName;
    @BindView(R.id.id_recyclerview)
    RecyclerView id_recyclerview;
    @BindView(R.id.rb_qb1)
    RadioButton rb_qb1;
    @BindView(R.id.rb_qb3)
    RadioButton rb_qb3;

    private boolean mBoolean;

    private RadioButton rb_xz1;
    private RadioButton rb_xz2;
    private RadioButton rb_xz3;
    @BindView(R.id.rg_bugg)
    RadioGroup rg_bugg;
    @BindView(R.id.rg_bugg1)
    RadioGroup rg_bugg1;

    private SpotcheckXq1Adapter mAddAdapter;
    /**
     * List object handed to the adapter in initAdapter; updata only clears and refills it in
     * place, so the adapter keeps the same reference.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private String TAG = "ReplenisOffActivity";
    @BindView(R.id.bt_dianj)
    Button bt_dianj;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    private Button bt_qx_ck;
    private Button bt_qr_ck;
    private PutStorageLeft5Adapter leftAdapter;
    private PutStorageRight13Adapter rightAdapter;
    /**
     * Verdict picked in the pass/fail popup: "1", "2" or "3", set by the rb_xz radio buttons and
     * reset to "1" each time that popup is opened.
     */
    private String resultChoice="1";
    /**
     * Mode chosen by the all-pass ("1") or all-fail ("2") radio button; it decides whether
     * confirmSubmit checks for missing actual values and how submitResult derives taskResult.
     */
    private String statusCode="1";
    private MyPopUtil myPopUtil;
    private String full_name1;
    private String user_name1;
    /**
     * Working list of rows; the whole list is replaced when the server response is parsed, and all
     * edits go here before updata copies it to the displayed list.
     */
    private List<PutStorageList.DataBean> jitCheckInfoDatas=new ArrayList<>();
    /**
     * Index of the last tapped row; the confirm branches in onClick write their result into this
     * row.
     */
    private int popio;
    private List<Integer> intes=new ArrayList<>();
    private RadioButton rb_qxxz1;
    private RadioButton rb_qxxz2;
    /**
     * "1" or "2", set by the defect-type popup; openDefectActivity turns it into the operation
     * label it passes on.
     */
    private String defectType="1";
    private PopupWindow popwinPick;
    private PopupWindow popwinPick1;
    private TextView title;
    private Button bt_qr_ck1;
    private Button bt_qx_ck1;
    private Button bt_qr_ck2;
    private Button bt_qx_ck2;
    private String sheetNo;
    private int popos=0;
    private String mCode="";
    private String plantId="1";
    /**
     * String returned by SpotcheckQx1Activity; empty until onActivityResult fills it, and
     * submitResult uses it to choose isLx.
     */
    private String plantId1 = "";
    private String plantId2 = "";
    private String plantId3 = "";
    private String plantId4 = "";
    private Map<String, String> paramsaa = new HashMap<>();
    private SpotcheckBean mSpotcheckBean = new SpotcheckBean();
    private UsersAdapter mAdapter1;
    /**
     * Becomes true once a result has come back; after that confirmSubmit skips the
     * consecutive-abnormal dialog and checkBeforeSubmit skips the failure scan, so the next pass
     * goes straight to submitting.
     */
    private boolean hasScanResult = false;
    private boolean hasFailure = false;
    private EditText et_vin;

    @Override
    protected int setLayoutResID() {
        // The activity shows its own header text in tv_title_header in place of the base title
        // bar.
        isHideTitleBar(true);
        return R.layout.activity_sheb_coll2;
    }

    @Override
    protected void initView() {
        // Adds this activity to the list kept in ActivityUtil.activityList.
        ActivityUtil.activityList.add(this);

        Intent intent = getIntent();
        String Title = (String) intent.getSerializableExtra("Title");
        // mCode is the device id sent as ttDeviceMainTainId and forwarded to the defect activity;
        // getSerializableExtra returns null for a missing extra, and that null is then passed on
        // as well.
        mCode = (String) intent.getSerializableExtra("mCode");
        mSpotcheckBean = (SpotcheckBean) intent.getSerializableExtra("mSpotcheckBean");

        tv_title_header.setText("点检任务");

        // full_name1 and user_name1 are combined into each row's UPDATE_BY as "full[user]" in
        // submitResult.
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
        full_name1 = SPUtils.get(mContext, "full_name1", "");
        user_name1 = SPUtils.get(mContext, "user_name1", "");

        bt_dianj.setOnClickListener(this);
        bt_qbtj.setOnClickListener(this);

        // The adapter is bound to an empty list here and only shows rows once loadSpotcheckList
        // calls updata.
        initAdapter();
        //初始化全部合格
        rb_qb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unchecking a radio button also fires this listener, so only the checked event is
                // handled.
                if (b) {
                    statusCode = "1";//检查结果
                    for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                        //给每项添加状态
                        jitCheckInfoDatas.get(i).Statusssi=statusCode;
                        // Rows flagged IsWxf "1" keep the "2" they got when loaded, so the
                        // all-pass switch never clears a consecutive-abnormal item.
                        if (!"1".equals(jitCheckInfoDatas.get(i).IsWxf)) {
                            //添加检查结果
                            jitCheckInfoDatas.get(i).RESULT_JUDGE = "1";
                        }
                    }
                    updata();
                }
            }
        });
        //初始化全部不合格
        rb_qb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // All-fail mode: each editable row's RESULT_JUDGE becomes "3", and statusCode
                    // "2" also turns off the missing-value check in confirmSubmit.
                    statusCode = "2";//检查结果
                    for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                        //给每项添加状态
                        jitCheckInfoDatas.get(i).Statusssi="1";
                        if (!"1".equals(jitCheckInfoDatas.get(i).IsWxf)) {
                            //添加检查结果
                            jitCheckInfoDatas.get(i).RESULT_JUDGE = "3";
                        }
                    }
                    updata();
                }
            }
        });

    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // The adapter gets the displayed list and this activity as its CollecInter callback.
        mAddAdapter = new SpotcheckXq1Adapter(SpotcheckXq1Activity.this,jitCheckInfoData);
        id_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAddAdapter.setmCollecInter(this);
        id_recyclerview.setAdapter(mAddAdapter);

    }

    /**
     * 更新数据
     */
    private void updata() {
        // Refilling in place keeps the adapter's reference valid; addAll copies element
        // references, so both lists share the same row objects.
        if (jitCheckInfoData.size()>0){
            jitCheckInfoData.clear();
        }
        jitCheckInfoData.addAll(jitCheckInfoDatas);
        if (mAddAdapter != null) {
            mAddAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        // loadSpotcheckList places its result in the working list and calls updata to show it.
        Map<String, String> params22 = new HashMap<>();
        params22.put("taskType", "DJ");// 任务类型
        params22.put("ttDeviceMainTainId",mCode);// 设备ID
        loadSpotcheckList(params22,HttpUtils.SAVE_PDADJIANJIAN_LIST,3);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //确定提交
            case R.id.bt_dianj:
                confirmSubmit();
                break;
            //确认
            case R.id.bt_qr_ck:

                // Confirm of the actual-value popup; empty input just closes the popup and leaves
                // the row unchanged.
                String strsing = et_vin.getText().toString().trim();

                if (TextUtils.isEmpty(strsing)){
                    myPopUtil.dismiss();
                    return;
                }

                PutStorageList.DataBean put = jitCheckInfoDatas.get(popio);
                String mMIN_NUM = put.MIN_NUM;
                String mMAX_NUM = put.MAX_NUM;
                //检查结果不为空
                double mStrings= StringDoubleUtils.StringConvertDo(strsing);
                if (!TextUtils.isEmpty(mMIN_NUM) && !TextUtils.isEmpty(mMAX_NUM)){
                    double mDouble = StringDoubleUtils.StringConvertDo(mMIN_NUM);
                    double mDouble2 = StringDoubleUtils.StringConvertDo(mMAX_NUM);
                    if (mStrings>mDouble2||mStrings<mDouble){
                        jitCheckInfoDatas.get(popio).RESULT_JUDGE="2";
                    }else {
                        jitCheckInfoDatas.get(popio).RESULT_JUDGE="1";
                    }
                }else if (TextUtils.isEmpty(mMIN_NUM)&&!TextUtils.isEmpty(mMAX_NUM)){
                    double mDouble2 = StringDoubleUtils.StringConvertDo(mMAX_NUM);
                    if (mStrings>mDouble2){
                        jitCheckInfoDatas.get(popio).RESULT_JUDGE="2";
                    }else {
                        jitCheckInfoDatas.get(popio).RESULT_JUDGE="1";
                    }
                }else if (!TextUtils.isEmpty(mMIN_NUM)&&TextUtils.isEmpty(mMAX_NUM)){
                    double mDouble = StringDoubleUtils.StringConvertDo(mMIN_NUM);
                    if (mStrings<mDouble){
                        jitCheckInfoDatas.get(popio).RESULT_JUDGE="2";
                    }else {
                        jitCheckInfoDatas.get(popio).RESULT_JUDGE="1";
                    }
                }
                // The raw input is stored whatever the verdict; confirmSubmit reads ACT_NUM to
                // detect rows with a missing value.
                jitCheckInfoDatas.get(popio).ACT_NUM=strsing;

                updata();
                myPopUtil.dismiss();


                break;
            //取消
            case R.id.bt_qx_ck:
                myPopUtil.dismiss();
                break;
            case R.id.bt_qr_ck1:
                // Copies the popup choice into the row; any value other than "1" or "2" becomes
                // "3".
                if("1".equals(resultChoice)){
                    jitCheckInfoDatas.get(popio).RESULT_JUDGE="1";
                }else if ("2".equals(resultChoice)){
                    jitCheckInfoDatas.get(popio).RESULT_JUDGE="2";
                }else {
                    jitCheckInfoDatas.get(popio).RESULT_JUDGE="3";
                }
                updata();
                myPopUtil.dismiss();
                break;
            case R.id.bt_qx_ck1:
                myPopUtil.dismiss();
                break;
            // Confirm of the defect-type popup from showPopByLable2: closes it and starts the
            // defect activity with the current defectType.
            case R.id.bt_qr_ck2:
                myPopUtil.dismiss();
                openDefectActivity();
                break;
            case R.id.bt_qx_ck2:
                myPopUtil.dismiss();
                break;
            //全部提交
            case R.id.bt_qbtj:
                // Closes the screen without sending anything.
                finish();
                break;
        }
    }

    /**
     * 点检确认提交
     */
    private void confirmSubmit() {
        // With no rows loaded, nothing is validated or sent.
        if (jitCheckInfoDatas.size()<=0){
            return;
        }
        // Only in all-pass mode: a row with a bound, no ACT_NUM and no IsWxf flag stops the
        // submit. The toast counts rows from 1, so index 2 is reported as row 3, and the list
        // scrolls to that row.
        if ("1".equals(statusCode)) {
            //检查是否录入实际值
            for (int i=0;i<jitCheckInfoDatas.size();i++ ) {
                PutStorageList.DataBean dataBean = jitCheckInfoDatas.get(i);
                String mMIN_NUM = dataBean.MIN_NUM;
                String mMAX_NUM = dataBean.MAX_NUM;
                int pLna=i+1;
                if ((!TextUtils.isEmpty(mMIN_NUM) || !TextUtils.isEmpty(mMAX_NUM)) && TextUtils.isEmpty(dataBean.ACT_NUM) && !"1".equals(dataBean.IsWxf)) {
                    showToast("你好,第" + pLna + "行的实际值没填写");
                    id_recyclerview.smoothScrollToPosition(i);
                    return;
                }
            }
        }
        // isbuh ends up true if any row is flagged IsWxf "1".
        boolean isbuh=false;
        for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
            if ("1".equals(jitCheckInfoDatas.get(i).IsWxf)) {
                isbuh=true;
            }
        }
        //已带回结果时跳过连续异常确认，直接走提交检查
        if (hasScanResult) {
            checkBeforeSubmit();
        }else {
            if (isbuh) {
                showUpdateDialog("是否提交连续异常");
            } else {
                checkBeforeSubmit();
            }
        }
    }

    /**
     * 点检不合格，进入缺陷/故障报修页面
     *
     */
    private void openDefectActivity() {
        String operation = "";
        // A defectType other than "1" or "2" leaves the operation label empty.
        if ("1".equals(defectType)) {
            operation = "缺陷报修";
        } else if ("2".equals(defectType)) {
            operation = "故障报修";
        }
        Intent intent = new Intent(SpotcheckXq1Activity.this, SpotcheckQx1Activity.class);
        intent.putExtra("mCode1", operation);
        intent.putExtra("mCode", mCode);
        intent.putExtra("mCode2", statusCode);
        intent.putExtra("mSpotcheckBean", mSpotcheckBean);
        // Request code 10 matches the branch in onActivityResult, so a non-empty returned string
        // re-enters confirmSubmit.
        startActivityForResult(intent,10);
    }
    /**
     * 点击提交前的检查，判断是否有缺陷故障
     */
    private void checkBeforeSubmit() {
        //已带回结果时，不再进入缺陷故障页面
        if (hasScanResult) {
            // A returned result means the failures were already handled, so the submit goes ahead
            // without another trip to the defect activity.
            hasFailure = false;
        } else {
            //判断是否有缺陷故障
            hasFailure = false;
            // Any row judged "2" sends the user to the defect activity before anything is posted.
            for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                if ("2".equals(jitCheckInfoDatas.get(i).RESULT_JUDGE)) {
                    hasFailure = true;
                }
            }
        }
        if (hasFailure) {
            openDefectActivity();
        } else {
            // "0" marks an ordinary submit, as opposed to the "1" sent from the
            // consecutive-abnormal dialog.
            submitResult("0");
        }
    }
    /**
     * 提交点检结果
     *
     * @param boolBh "1" 表示提交连续异常
     */
    private void submitResult(String boolBh) {
        final PutStorageList putStorageList = new PutStorageList();
        for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
            // Every row is stamped, for example full_name1 "N" and user_name1 "U" give "N[U]".
            jitCheckInfoDatas.get(i).UPDATE_BY=full_name1+"["+user_name1+"]";
        }
        //非连续异常提交时按检查结果判断
        if (!"1".equals(boolBh)){
            if ("1".equals(statusCode)){
                //检查是否有不合格的
                String reult="1";
                for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                    if ("2".equals(jitCheckInfoDatas.get(i).RESULT_JUDGE)){
                        reult="2";
                        break;
                    }
                }
                putStorageList.taskResult=reult;
            }else {
                boolean isMation=false;
                //判断是否有连续异常项
                for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                    if ("1".equals(jitCheckInfoDatas.get(i).IsWxf)) {
                        isMation=true;
                        break;
                    }
                }
                if (isMation){
                    putStorageList.taskResult="2";
                }else {
                    putStorageList.taskResult="3";
                }
            }
        }else {
            putStorageList.taskResult="2";
        }
        putStorageList.actFrom="APP";
        // Without a returned string, isLx follows boolBh ("0" gives "0", anything else "1"); once
        // plantId1 is set, isLx is "1" only when plantId1 equals "2". Example: the dialog's
        // submitResult("1") with plantId1 empty sends isLx "1".
        if (TextUtils.isEmpty(plantId1)) {
            if ("0".equals(boolBh)) {
                putStorageList.isLx = "0";
                Log.e(TAG, "tIjao2:1 " + putStorageList.isLx);

            } else {
                putStorageList.isLx = "1";
                Log.e(TAG, "tIjao2:2  " + putStorageList.isLx);
            }
        }else{
            if ("2".equals(plantId1)) {
                putStorageList.isLx = "1";
                Log.e(TAG, "tIjao2:3  " + putStorageList.isLx);

            } else {
                putStorageList.isLx = "0";
                Log.e(TAG, "tIjao2:4 " + putStorageList.isLx);

            }
        }
        // Rows go out as childList together with an empty partList.
        putStorageList.setChildList(jitCheckInfoDatas);
        putStorageList.partList=new ArrayList<>();

        final String toStrings = JsonUtils.toStrings(putStorageList);
        Log.e(TAG, "onClick: " + toStrings);
        // The dialog shown here is dismissed in both callbacks of postSubmitResult.
        loadingDialog.show("加载中...");
            postSubmitResult(toStrings,HttpUtils.SAVE_PDADQBLHJT_LIST,1);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag only chooses which log line is written, and it is cleared after use.
        if (mBoolean){
            mBoolean=false;
            Log.e(TAG, "onResume: true 刷新数据");
        }else{
            Log.e(TAG, "onResume: false 不刷新数据");
        }
    }
    /**
     * 获取点检项数据
     */
    private void loadSpotcheckList(Map<String,String> params,String url,int loadCode) {
        OkGo.<String>get(url)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Any exception thrown while handling the body, including a failed
                            // Gson parse, ends in the "数据解析异常" toast.
                            loadingDialog.dismiss();
                            String body = response.body().toString();
                            Log.e(TAG, "onSuccess: "+body);
                            if (!TextUtils.isEmpty(body)){
                                Gson gson = new Gson();
                                // Gson creates a new list object, so the adapter's list only
                                // changes when updata copies this one in.
                                jitCheckInfoDatas=gson.fromJson(body,new TypeToken<List<PutStorageList.DataBean>>(){}.getType());
                                    for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                                        //给每项添加状态
                                        jitCheckInfoDatas.get(i).Statusssi=statusCode;
                                        // An empty verdict defaults to pass; the IsWxf check runs
                                        // after it, so consecutive-abnormal rows always start as
                                        // "2" even if the server sent another value.
                                        if (TextUtils.isEmpty(jitCheckInfoDatas.get(i).RESULT_JUDGE)) {
                                            //添加检查结果
                                            jitCheckInfoDatas.get(i).RESULT_JUDGE = "1";
                                        }
                                        if ("1".equals(jitCheckInfoDatas.get(i).IsWxf)) {
                                            jitCheckInfoDatas.get(i).RESULT_JUDGE = "2";
                                        }

                                    }
                                updata();
                            }else{
                                showToast("你好,查询结果为空");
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
                        // Network failure only closes the loading dialog and shows the net_error
                        // text; the lists stay as they were.
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }
    //提交点检结果
    private void postSubmitResult(String toStrings, String url, int submitCode) {
        OkGo.<String>post(url)
                .tag(this)
                .upJson(toStrings)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String string1 = response.body().toString();
                            Log.e(TAG, "onSuccess: " + string1);
                            // The body is read as a number: for example "3" counts as success and
                            // closes the screen, while "0" shows both a failure toast and the raw
                            // body.
                            if (StringDoubleUtils.StringConvertDo(string1)>0){
                                showToast("提交成功");
                                finish();
                            }else {
                                showToast("提交失败");
                                showToast(string1);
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
    public void OnClickRe(int pop, String string) {
        // popio is updated before the IsWxf check, so tapping a locked row still moves it.
        popio=pop;
        PutStorageList.DataBean put = jitCheckInfoDatas.get(pop);
        // Rows flagged IsWxf "1" cannot be edited from either popup.
        if ("1".equals(put.IsWxf)){
            return;
        }
        // Tap kind "1" opens the numeric popup, but only for rows with a MIN or MAX bound; any
        // other kind opens the pass/fail popup, but only for rows with no bounds.
        if ("1".equals(string)){
            String mMIN_NUM=put.MIN_NUM;
            String mMAX_NUM=put.MAX_NUM;
            if (!TextUtils.isEmpty(mMIN_NUM)||!TextUtils.isEmpty(mMAX_NUM)){
                if ("1".equals(put.Statusssi)){
                    plantId = "1";
                }else{
                    plantId = "2";
                }
                showPopByLable("2");
                // showPopByLable must run first, because it builds the myPopUtil that is shown
                // here with the background dimmed to half.
                myPopUtil.showAtLocation(R.layout.listitembyedtext_pop, Gravity.CENTER,0,0);
                Utils.setBackgroundAlpha(this, 0.5f);
            }
        }else{
            //给检查结果默认合格
            resultChoice="1";
            //判断下是否是填字
            //Statusssi 是否合格
            String mMIN_NUM=put.MIN_NUM;
            String mMAX_NUM=put.MAX_NUM;
            if (TextUtils.isEmpty(mMIN_NUM)&&TextUtils.isEmpty(mMAX_NUM)){
                if ("1".equals(put.Statusssi)){
                    String plantId = "1";//检查结果
                    // Passing "1" hides the third choice in showPopByLable1, so such rows can only
                    // be set to "1" or "2".
                    showPopByLable1(plantId);
                }else{
                    String plantId = "2";//检查结果
                    showPopByLable1(plantId);
                }
                myPopUtil.showAtLocation(R.layout.listitembyedtext1_pop, Gravity.CENTER,0,0);
                Utils.setBackgroundAlpha(this, 0.5f);
            }
        }
    }
    //实际值输入弹窗
    private void showPopByLable(String sDat) {
        // Each call builds a new popup and rebinds the button fields, so the dismiss calls in
        // onClick always act on the most recently built popup.
        myPopUtil = new MyPopUtil.Builder(SpotcheckXq1Activity.this).setFocuse(true).setResouceId(R.layout.listitembyedtext_pop).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT).builder();
        title = (TextView) myPopUtil.getItemView(R.id.tv_title);
        bt_qr_ck = (Button) myPopUtil.getItemView(R.id.bt_qr_ck);
        bt_qx_ck = (Button) myPopUtil.getItemView(R.id.bt_qx_ck);
        et_vin = (EditText) myPopUtil.getItemView(R.id.et_vin);
        bt_qr_ck.setOnClickListener(SpotcheckXq1Activity.this);
        bt_qx_ck.setOnClickListener(SpotcheckXq1Activity.this);
    }
    //是否合格
    private void showPopByLable1(String sDat) {
        myPopUtil = new MyPopUtil.Builder(SpotcheckXq1Activity.this).setFocuse(true).setResouceId(R.layout.listitembyedtext1_pop).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT).builder();
        title = (TextView) myPopUtil.getItemView(R.id.tv_title);
        bt_qr_ck1 = (Button) myPopUtil.getItemView(R.id.bt_qr_ck1);
        bt_qx_ck1 = (Button) myPopUtil.getItemView(R.id.bt_qx_ck1);
        rb_xz1 = (RadioButton) myPopUtil.getItemView(R.id.rb_xz1);
        rb_xz2 = (RadioButton) myPopUtil.getItemView(R.id.rb_xz2);
        rb_xz3 = (RadioButton) myPopUtil.getItemView(R.id.rb_xz3);
        // Hiding rb_xz3 removes choice "3", leaving only "1" and "2" for resultChoice.
        if ("1".equals(sDat)){
            rb_xz3.setVisibility(View.GONE);
        }

        bt_qr_ck1.setOnClickListener(SpotcheckXq1Activity.this);
        bt_qx_ck1.setOnClickListener(SpotcheckXq1Activity.this);

        rb_xz1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    resultChoice="1";
                }
            }
        });
        rb_xz2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    resultChoice="2";
                }
            }
        });
        rb_xz3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    resultChoice="3";
                }
            }
        });
    }
    //选择缺陷报修还是故障报修
    private void showPopByLable2(String sDat) {
        // Popup for choosing between the defect repair ("1") and fault repair ("2") operations;
        // its confirm button, handled in onClick, opens the defect activity.
        myPopUtil = new MyPopUtil.Builder(SpotcheckXq1Activity.this).setFocuse(true).setResouceId(R.layout.listitembyedtext2_pop).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT).builder();
        title = (TextView) myPopUtil.getItemView(R.id.tv_title);
        bt_qr_ck2 = (Button) myPopUtil.getItemView(R.id.bt_qr_ck2);
        bt_qx_ck2 = (Button) myPopUtil.getItemView(R.id.bt_qx_ck2);
        rb_qxxz1 = (RadioButton) myPopUtil.getItemView(R.id.rb_qxxz1);
        rb_qxxz2 = (RadioButton) myPopUtil.getItemView(R.id.rb_qxxz2);

        bt_qr_ck2.setOnClickListener(SpotcheckXq1Activity.this);
        bt_qx_ck2.setOnClickListener(SpotcheckXq1Activity.this);

        rb_qxxz1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    defectType="1";
                }
            }
        });
        rb_qxxz2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    defectType="2";
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries extras is handled; a cancelled or empty return
        // leaves the state unchanged.
        if (resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 with request code 1 or 10 and a non-empty string sets the flags and
            // runs the submit again. result_type 2 only shows a toast that QR code parsing failed.
            if (bundle.getInt("result_type") == 1) {
                String resultString = bundle.getString("result_string");
                //带回结果后重新走提交流程
                if (requestCode == 1|| requestCode == 10) {
                    if (!TextUtils.isEmpty(resultString)) {
                        hasScanResult = true;
                        plantId1 = resultString;
                        Log.e(TAG, "onActivityResult: " + resultString);
                        confirmSubmit();
                    }
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }
    protected void showUpdateDialog(String s) {
        AlertDialog.Builder builer = new AlertDialog.Builder(this) ;
        // The dialog cannot be dismissed: "Yes" sends with boolBh "1" and skips the failure scan,
        // while "No" opens the defect activity.
        builer.setCancelable(false);
        builer.setTitle(""+s);
        builer.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                submitResult("1");
            }
        });
        builer.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openDefectActivity();
            }
        });
        builer.show();
    }
}
