/*
 * Runs an on-site inspection task: it loads the task's check rows from the server, lets the user
 * record a measured value or a repair choice for each row, and posts the whole set back as JSON.
 * jitCheckInfoDatas is the working list that every handler edits, and updata copies its row
 * objects into jitCheckInfoData, the list the RecyclerView adapter was built with, before
 * refreshing. The adapter reports row taps through OnClickRe, which opens a numeric or a choice
 * popup whose buttons are handled in onClick. Submitting either posts directly or first opens
 * OnSiteInsQx1Activity for a repair; its result sets bossi and plantId1, which change the routing
 * and the isLx flag of the next submit.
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
import com.calvetor.lingpao.newadapter.OnSiteInsXq1Adapter;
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

//时点巡检
public class OnSiteInsXq1Activity extends BaseActivity implements View.OnClickListener, CollecInter {
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.id_recyclerview)
    RecyclerView id_recyclerview;
    private OnSiteInsXq1Adapter mAddAdapter;
    /**
     * Backing list handed to the adapter once in initAdapter; it is only cleared and refilled,
     * never reassigned, so the adapter keeps seeing the same list instance.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    /**
     * Working copy of the rows. The server load replaces this reference, and popups and radio
     * buttons edit its items in place; after updata these are the same objects the adapter list
     * holds.
     */
    private List<PutStorageList.DataBean> jitCheckInfoDatas = new ArrayList<>();
    private List<Integer> intes = new ArrayList<>();
    private Map<String, String> paramsaa = new HashMap<>();
    private PutStorageLeft5Adapter leftAdapter;
    private PutStorageRight13Adapter rightAdapter;
    private UsersAdapter mAdapter;
    private UsersAdapter mAdapter1;
    @BindView(R.id.bt_dianj)
    Button bt_dianj;
    @BindView(R.id.rb_qb1)
    RadioButton rb_qb1;
    @BindView(R.id.rb_qb3)
    RadioButton rb_qb3;
    @BindView(R.id.rg_bugg)
    RadioGroup rg_bugg;
    @BindView(R.id.rg_bugg1)
    RadioGroup rg_bugg1;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    /**
     * Hides the base class title bar; the layout supplies its own header text view, which initView
     * fills.
     */
    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_sheb_coll2;
    }

    private String sheetNo;
    private boolean mBoolean;
    private String TAG = "ReplenisOffActivity";
    /**
     * Values "1", "2" and "3" map one to one onto RESULT_JUDGE when bt_qr_ck1 confirms the choice
     * popup.
     */
    private String mBoosiun = "1";//第一个维修选择框
    /**
     * "1" means rows are judged one by one and measured values are required on submit; rb_qb3
     * switches it to "2".
     */
    private String mCodesi="1";//一级选择框
    private String mBooquexian="1";//二级选择框
    private String userName;//用户名
    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        Intent intent = getIntent();
        String titleStr = (String) intent.getSerializableExtra("Title");
        // mCode is the task id sent as ttDeviceMainTainId by initData and passed on to the repair
        // screen.
        mCode = (String) intent.getSerializableExtra("mCode");
        mSpotcheckBean=(SpotcheckBean) intent.getSerializableExtra("mSpotcheckBean");
        tv_title_header.setText("巡检任务");
        userName = SPUtils.get(mContext,Constant.USERNAME,"");
        // full_name1 and user_name1 are combined as "full[user]" into every row's UPDATE_BY on
        // submit; a missing preference falls back to the empty default.
        full_name1 = (String) SPUtils.get(mContext, "full_name1", "");
        user_name1 = (String) SPUtils.get(mContext, "user_name1", "");

        bt_dianj.setOnClickListener(this);
        bt_qbtj.setOnClickListener(this);
        initAdapter();

        // Bulk mode "1": every row gets Statusssi "1", and any row not marked IsWxf is reset to
        // judgement "1", discarding earlier "2" or "3" judgements while keeping entered ACT_NUM
        // values.
        rb_qb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCodesi = "1";
                    for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                        jitCheckInfoDatas.get(i).Statusssi = mCodesi;
                        if (!"1".equals(jitCheckInfoDatas.get(i).IsWxf)) {
                            jitCheckInfoDatas.get(i).RESULT_JUDGE = "1";
                        }
                    }
                    updata();
                }
            }
        });

        // Bulk mode "2": mCodesi becomes "2" but each row's Statusssi stays "1", and rows not
        // marked IsWxf are judged "3". In this mode submit skips the missing-value check, and
        // submitResult derives taskResult only from IsWxf rows.
        rb_qb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCodesi = "2";
                    for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                        jitCheckInfoDatas.get(i).Statusssi = "1";
                        if (!"1".equals(jitCheckInfoDatas.get(i).IsWxf)) {
                            jitCheckInfoDatas.get(i).RESULT_JUDGE = "3";
                        }
                    }
                    updata();
                }
            }
        });
    }



    /**
     * The adapter keeps the jitCheckInfoData reference and reports taps back through
     * setmCollecInter, which is why that list must never be reassigned afterwards.
     */
    private void initAdapter() {
        mAddAdapter = new OnSiteInsXq1Adapter(this, jitCheckInfoData);
        id_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAddAdapter.setmCollecInter(this);
        id_recyclerview.setAdapter(mAddAdapter);
    }

    /**
     * clear followed by addAll copies row references, not rows, so edits to jitCheckInfoDatas
     * items appear here. Example: after a load of 5 rows, both lists hold the same 5 objects. The
     * size check only skips clearing an already empty list.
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
     * Queries the rows with the fixed task type "XJ" for the task id read in initView;
     * okgoPostRequest fills jitCheckInfoDatas from the reply.
     */
    @Override
    protected void initData() {//获取网络数据
        Map<String, String> map1 = new HashMap<>();
        map1.put("taskType", "XJ");
        map1.put("ttDeviceMainTainId",mCode);
        okgoPostRequest(map1, HttpUtils.SAVE_PDADJIANJIAN_LIST, 3);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_dianj://点击提交
                // With an empty list the submit button does nothing.
                if (jitCheckInfoDatas.size() > 0) {
                        // Only in per-row mode "1": the first row that has a min or max bound, no
                        // ACT_NUM and is not IsWxf stops the submit, and the list scrolls to it.
                        // Example: if rows 1 and 3 both lack values, the message names row 1 only.
                        if ("1".equals(mCodesi)) {
                            for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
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
                        }
                        // fei becomes 1 if any row is IsWxf; such rows were forced to judgement
                        // "2" when loaded.
                        int fei=0;
                        for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                            if ("1".equals(jitCheckInfoDatas.get(i).IsWxf)) {
                                fei=1;
                            }
                        }
                        // Once a repair result has come back (bossi), the consecutive-fault prompt
                        // is skipped. Otherwise any IsWxf row brings up the yes/no dialog instead
                        // of submitting.
                        if (bossi){
                            checkAndSubmit();
                        }else{
                            if (fei!=0){
                                showUpdateDialog("是否提交连续异常");
                            }else{
                                checkAndSubmit();
                            }
                        }

                }
                break;
            case R.id.bt_qbtj://取消
                finish();
                break;
            case R.id.bt_qr_ck:
                // Confirm button of the numeric popup. An empty entry just closes the popup and
                // leaves the row untouched; popio is the row picked in OnClickRe.
                String value = et_vin.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    myPopUtil.dismiss();
                    return;
                }
                PutStorageList.DataBean dataBean = jitCheckInfoDatas.get(popio);
                String min_num = dataBean.MIN_NUM;
                String max_num = dataBean.MAX_NUM;
                // The entry is judged against whichever bounds exist, with the bounds themselves
                // counting as inside: "2" when outside, "1" otherwise. Example: min 10 and max 20
                // give "2" for 25 or 9.5 and "1" for 10, 15 or 20; with only max 20, an entry of
                // 25 gives "2". OnClickRe opens this popup only for rows with at least one bound.
                double i = StringDoubleUtils.StringConvertDo(value);
                if (TextUtils.isEmpty(min_num) && !TextUtils.isEmpty(max_num)) {
                    if (i > StringDoubleUtils.StringConvertDo(max_num)) {
                        jitCheckInfoDatas.get(popio).RESULT_JUDGE = "2";
                    } else {
                        jitCheckInfoDatas.get(popio).RESULT_JUDGE = "1";
                    }
                } else if (!TextUtils.isEmpty(min_num) && TextUtils.isEmpty(max_num)) {
                    if (i < StringDoubleUtils.StringConvertDo(min_num)) {
                        jitCheckInfoDatas.get(popio).RESULT_JUDGE = "2";
                    } else {
                        jitCheckInfoDatas.get(popio).RESULT_JUDGE = "1";
                    }
                } else if (!TextUtils.isEmpty(min_num) && !TextUtils.isEmpty(max_num)) {
                    double i1 = StringDoubleUtils.StringConvertDo(min_num);
                    if (i > StringDoubleUtils.StringConvertDo(max_num) || i < i1) {
                        jitCheckInfoDatas.get(popio).RESULT_JUDGE = "2";
                    } else {
                        jitCheckInfoDatas.get(popio).RESULT_JUDGE = "1";
                    }
                }
                // The raw text is stored as ACT_NUM after judging, and updata then pushes the
                // change to the list.
                jitCheckInfoDatas.get(popio).ACT_NUM = value;
                updata();
                myPopUtil.dismiss();
                break;
            case R.id.bt_qx_ck:
                myPopUtil.dismiss();
                break;

            // Confirm button of the choice popup. OnClickRe resets mBoosiun to "1" before opening
            // it, so confirming without touching a radio button judges the row "1".
            case R.id.bt_qr_ck1:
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

            // Both buttons of the repair-type popup only close it; the choice is already held in
            // mBooquexian by the radio listeners.
            case R.id.bt_qr_ck2:
                myPopUtil.dismiss();
                break;
            case R.id.bt_qx_ck2:
                myPopUtil.dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * Maps mBooquexian "1" and "2" to the repair type label sent as mCode1; any other value sends
     * an empty label. Request code 10 is one of the codes onActivityResult accepts, so a non-empty
     * result_string returned from here sets bossi and plantId1.
     */
    private void openRepairActivity(){
        String repairType = "";
        if ("1".equals(mBooquexian)) {//缺陷报修
            repairType = "缺陷报修";
        } else if ("2".equals(mBooquexian)) {//故障报修
            repairType = "故障报修";
        }
        Intent intent=new Intent(this,OnSiteInsQx1Activity.class);
        intent.putExtra("mCode1",repairType);
        intent.putExtra("mCode",mCode);
        intent.putExtra("mCode2",mCodesi);
        intent.putExtra("mSpotcheckBean",mSpotcheckBean);
        startActivityForResult(intent,10);
    }

    private String mCode="";
    private String plantId="1";

    private String full_name1;
    private String user_name1;
    /**
     * Holds the result_string returned by the repair screen. While it is empty, submitResult takes
     * isLx from its own argument instead.
     */
    private String plantId1="";
    private String plantId2="";
    private String plantId3="";
    private String plantId4="";

    /**
     * 提交的方法
     */
    private void checkAndSubmit(){

        // After a repair result has come back (bossi), the repair screen is not opened again.
        // Otherwise, any row judged "2" sets boois and routes to repair instead of submitting.
        // boois is recomputed from the current rows in that branch.
        if (bossi){
            boois = false;
        }else{
            boois = false;
            for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
               if ("2".equals(jitCheckInfoDatas.get(i).RESULT_JUDGE)) {
                   boois = true;
               }
           }
        }


        // With no row judged "2", submitResult gets "0", so isLx is "0" unless a repair code is
        // held in plantId1.
        if (boois) {
            openRepairActivity();
        }else {
            submitResult("0");//检查不出来异常,提交所有数据
        }
    }

    /**
     * Builds and posts the submission. The str argument only matters while plantId1 is empty: "0"
     * gives isLx "0", anything else gives "1".
     */
    private void submitResult(String str){
        PutStorageList putStorageList = new PutStorageList();
        String taskResult = "1";

        boolean f=false;
        for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
            // Stamps every row with the logged-in user as "full[user]" before serialization.
            jitCheckInfoDatas.get(i).UPDATE_BY = full_name1 + "[" + user_name1 + "]";
        }
        // In mode "2", taskResult is "2" if any row is IsWxf and "3" otherwise. In mode "1" it
        // starts at "1" and becomes "2" if any row is judged "2"; for example, judgements 1, 2, 1
        // give "2".
        if (!"1".equals(mCodesi)) {
            for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                if ("1".equals(jitCheckInfoDatas.get(i).IsWxf)) {
                    f=true;
                    break;
                }
            }
            if (f){
                taskResult="2";
            }else{
                taskResult="3";
            }
        } else {
            for (int i = 0; i < jitCheckInfoDatas.size(); i++) {
                if ("2".equals(jitCheckInfoDatas.get(i).RESULT_JUDGE)) {
                    taskResult = "2";
                }
            }
        }
        putStorageList.taskResult = taskResult;
        putStorageList.actFrom = "APP";
        // When a repair code is held, isLx is "1" only if plantId1 equals "2"; any other non-empty
        // code gives "0".
        if (TextUtils.isEmpty(plantId1)) {
            if ("0".equals(str)) {
                putStorageList.isLx = "0";
                Log.e(TAG, "tIjao2:1 " + putStorageList.isLx );
            } else {
                putStorageList.isLx = "1";
                Log.e(TAG, "tIjao2:2  " + putStorageList.isLx );
            }
        } else {
            if ("2".equals(plantId1)) {
                putStorageList.isLx = "1";
                Log.e(TAG, "tIjao2:3  " + putStorageList.isLx );
            } else {
                putStorageList.isLx = "0";
                Log.e(TAG, "tIjao2:4 " + putStorageList.isLx);
            }
        }

        // The working rows go out as the child list with an empty part list. The loading dialog
        // shown here is closed by either callback of okgoPostRequest1.
        putStorageList.setChildList(jitCheckInfoDatas);
        putStorageList.partList = new ArrayList<>();
        String xjson = JsonUtils.toStrings(putStorageList);
        Log.e(TAG, "onClick: " + xjson);
        loadingDialog.show("加载中...");
        okgoPostRequest1(xjson, HttpUtils.SAVE_PDADQBLHJT_LIST, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Consumes the one-shot mBoolean flag; both branches only log, and no data is reloaded
        // here.
        if (mBoolean) {
            mBoolean = false;
            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }
    }

    /**
     * Overwritten in initView by the mSpotcheckBean extra and forwarded to the repair screen.
     */
    private SpotcheckBean mSpotcheckBean=new SpotcheckBean();
    /**
     * 获取网络数据
     * @param url
     */
    private void okgoPostRequest(Map<String, String> map1, String url, final int i) {
        // Sends a GET tagged with this activity, despite the method's name. An empty body leaves
        // the current rows in place, and any exception while parsing is caught and reported with a
        // toast.
        OkGo.<String>get(url)
                .tag(this)
                .params(map1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String string = response.body().toString();
                            Log.e(TAG, "onSuccess: " + string);
                            if (TextUtils.isEmpty(string)) {
                                showToast("你好,查询结果为空");
                                return;
                            }
                            Gson gson = new Gson();
                            // Gson builds a new list and the old reference is dropped; the adapter
                            // is not affected because it holds jitCheckInfoData.
                            jitCheckInfoDatas = gson.fromJson(string, new TypeToken<List<PutStorageList.DataBean>>() {
                            }.getType());
                            // Each row takes the current mode as Statusssi, and a blank judgement
                            // defaults to "1". IsWxf rows are then forced to "2", overriding any
                            // value from the server.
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

                    // A network failure only closes the loading dialog and shows the shared
                    // network error text; the rows stay as they were.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }

    /**
     * 提交到服务器
     * @param url
     * @param i
     */
    private void okgoPostRequest1(String jsontePonse, String url,final int i) {
        // Posts the JSON body and reads the reply as a number: any value above zero counts as
        // success and closes the screen. Otherwise two toasts show the failure and the raw reply,
        // and the screen stays open for another attempt.
        OkGo.<String>post(url).tag(this).upJson(jsontePonse).execute(new
                StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String string = response.body().toString();
                            Log.e(TAG, "onSuccess: " + string);
                            if (StringDoubleUtils.StringConvertDo(string)>0) {
                                showToast("提交成功");
                                finish();

                            } else {
                                showToast("提交失败");
                                showToast(string);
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
     * bossi becomes true once the repair screen returns a non-empty result and is not reset in
     * this class, so every later submit skips both the repair routing and the consecutive-fault
     * prompt. checkAndSubmit rebuilds boois on each call.
     */
    private boolean bossi=false;
    private boolean boois=false;
    @Override
    public void OnClickRe(int position, String statue) {//是否弹出界面
        /**
         * 根据类型来传递值
         */
        popio = position;
        PutStorageList.DataBean dataBean = jitCheckInfoDatas.get(position);
        // Rows marked IsWxf cannot be edited from the list.
        if ("1".equals(dataBean.IsWxf)) {
            return;
        }
        // statue "1" opens the numeric popup, and only for rows with a min or max bound. Any other
        // statue opens the choice popup, and only for rows with neither bound, so each row can get
        // at most one kind of popup.
        if ("1".equals(statue)) {
            if (TextUtils.isEmpty(dataBean.MIN_NUM) && TextUtils.isEmpty(dataBean.MAX_NUM)) {
                return;
            }
            if ("1".equals(dataBean.Statusssi)) {
                plantId="1";
                showPopByLable("2");
            } else {
                plantId="2";
                showPopByLable("2");
            }
            // showPopByLable builds the popup first; it is then shown centered, with the window
            // behind dimmed to half alpha.
            myPopUtil.showAtLocation(R.layout.listitembyedtext_pop,Gravity.CENTER,0,0);
            Utils.setBackgroundAlpha(this, 0.5f);
        } else {
            mBoosiun = "1";
            if (!TextUtils.isEmpty(dataBean.MIN_NUM) || !TextUtils.isEmpty(dataBean.MAX_NUM)) {
                return;
            }
            // Rows whose Statusssi is "1" get the choice popup without its third option.
            if ("1".equals(dataBean.Statusssi)) {
                showPopByLable1("1");
            } else {
                showPopByLable1("2");
            }
            myPopUtil.showAtLocation(R.layout.listitembyedtext1_pop,Gravity.CENTER,0,0);
            Utils.setBackgroundAlpha(this, 0.5f);
        }
    }

    private int popio;
    private int popos=0;
    private MyPopUtil myPopUtil;
    private TextView title;
    private Button bt_qr_ck, bt_qx_ck;
    private EditText et_vin;

    /**
     * Rebuilds the popup on every call and rebinds the shared title, buttons and input field; the
     * str argument is not read. Its button clicks go to onClick, which reads et_vin.
     */
    private void showPopByLable(String str) {
        myPopUtil = new MyPopUtil.Builder(this).setFocuse(true).setResouceId(R.layout.listitembyedtext_pop).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT).builder();
        title = (TextView) myPopUtil.getItemView(R.id.tv_title);
        bt_qr_ck = (Button) myPopUtil.getItemView(R.id.bt_qr_ck);
        bt_qx_ck = (Button) myPopUtil.getItemView(R.id.bt_qx_ck);
        et_vin = (EditText) myPopUtil.getItemView(R.id.et_vin);
        bt_qr_ck.setOnClickListener(this);
        bt_qx_ck.setOnClickListener(this);
    }


    private Button bt_qr_ck1, bt_qx_ck1;
    private RadioButton rb_xz1, rb_xz2, rb_xz3;

    /**
     * stu "1" hides rb_xz3, leaving the options for "1" and "2". The radio listeners write
     * mBoosiun, which bt_qr_ck1 in onClick turns into the row judgement.
     */
    private void showPopByLable1(String stu) {
        myPopUtil = new MyPopUtil.Builder(this).setFocuse(true)
                .setResouceId(R.layout.listitembyedtext1_pop)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT).builder();
        title = (TextView) myPopUtil.getItemView(R.id.tv_title);
        bt_qr_ck1 = (Button) myPopUtil.getItemView(R.id.bt_qr_ck1);
        bt_qx_ck1 = (Button) myPopUtil.getItemView(R.id.bt_qx_ck1);
        rb_xz1 = (RadioButton) myPopUtil.getItemView(R.id.rb_xz1);
        rb_xz2 = (RadioButton) myPopUtil.getItemView(R.id.rb_xz2);
        rb_xz3 = (RadioButton) myPopUtil.getItemView(R.id.rb_xz3);
        if ("1".equals(stu)) {//统一无需维修
            rb_xz3.setVisibility(View.GONE);
        }
        bt_qr_ck1.setOnClickListener(this);
        bt_qx_ck1.setOnClickListener(this);
        rb_xz1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//立即维修
                    mBoosiun = "1";
                }
            }
        });
        rb_xz2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//下次维修
                    mBoosiun = "2";
                }
            }
        });
        rb_xz3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//不需要维修
                    mBoosiun = "3";
                }
            }
        });
    }
    private RadioButton rb_qxxz1, rb_qxxz2;
    private Button bt_qr_ck2, bt_qx_ck2;
    /**
     * Builds the repair-type popup; its radios set mBooquexian, which openRepairActivity maps to
     * the repair type label.
     */
    private void showPopByLable2(String str) {
        myPopUtil = new MyPopUtil.Builder(this).setFocuse(true).setResouceId(R.layout.listitembyedtext2_pop).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT).builder();
        title = (TextView) myPopUtil.getItemView(R.id.tv_title);
        bt_qr_ck2 = (Button) myPopUtil.getItemView(R.id.bt_qr_ck2);
        bt_qx_ck2 = (Button) myPopUtil.getItemView(R.id.bt_qx_ck2);
        TextView tv_biaoti = (TextView) myPopUtil.getItemView(R.id.tv_biaoti);
        rb_qxxz1 = (RadioButton) myPopUtil.getItemView(R.id.rb_qxxz1);
        rb_qxxz2 = (RadioButton) myPopUtil.getItemView(R.id.rb_qxxz2);
        bt_qr_ck2.setOnClickListener(this);
        bt_qx_ck2.setOnClickListener(this);
        tv_biaoti.setText("你好.存在异常巡检项目记录，请选择报修方式.");
        rb_qxxz1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {//缺陷报修
                if (isChecked) {
                    mBooquexian = "1";
                }
            }
        });
        rb_qxxz2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {//故障报修
                if (isChecked) {
                    mBooquexian = "2";
                }
            }
        });
    }

    private PopupWindow popwinPick;
    private PopupWindow popwinPick1;

    /**
     * 接收返回结果，记录连续异常的选择
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results that carry extras are handled. result_type 1 from request 1 or 10
        // with a non-empty result_string stores the code in plantId1 and sets bossi, and
        // result_type 2 shows a failure toast; any other result leaves the state unchanged.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                        String code=bundle.getString("result_string");
                    if (requestCode == 1||requestCode==10) {
                        if (!TextUtils.isEmpty(code)){
                            bossi=true;
                            plantId1=code;
                            Log.e(TAG, "onActivityResult: "+plantId1 );
                        }
                    }
                } else if (bundle.getInt("result_type") ==2) {
                    Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
    /**
     * Non-cancelable yes/no prompt. Yes submits straight away with "1", which gives isLx "1" while
     * no repair code is held; no opens the repair screen instead.
     */
    protected void showUpdateDialog(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(OnSiteInsXq1Activity.this);
        builder.setCancelable(false);
        builder.setTitle(""+str);
        builder.setPositiveButton("是",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                submitResult("1");
            }
        });

        builder.setNegativeButton("否",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                openRepairActivity();
            }
        });
        builder.show();
    }
}
