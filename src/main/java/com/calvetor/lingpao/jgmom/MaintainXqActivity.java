/*
 * Shows one equipment maintenance task, identified by the mCode extra, and lets the user register
 * replaced spare parts, attach one photo and submit. initData starts three GET requests. Their
 * callbacks fill the check items (jitCheckInfoDatas), the part list (mPickList2) and the use list
 * (mPickList1), and they preselect the first part and the first use. Registered parts collect in
 * jitCheckInfoDatas1, which updata mirrors into jitCheckInfoData, the list the RecyclerView
 * adapter holds. A photo goes from the picker through Luban compression to a multipart upload. The
 * returned address is stored on the first check item, and submit posts the check items together
 * with the parts.
 */
package com.calvetor.lingpao.jgmom;

import android.app.DatePickerDialog;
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
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.bean.OuitLibrayBean;
import com.calvetor.lingpao.bean.SpotcheckBean;
import com.calvetor.lingpao.bean.UsersAdapter;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.newadapter.MaintainXqAdapter;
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
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements View.OnClickListener, so every button and tappable field, popup buttons included, is
 * handled in onClick. It also implements CollecInter, so MaintainXqAdapter can report row actions
 * through OnClickRe.
 */
public class MaintainXqActivity extends BaseActivity implements View.OnClickListener , CollecInter {
    @BindView(R.id.id_recyclerview)
    RecyclerView id_recyclerview;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;

    @BindView(R.id.sss2)             //项目内容
            TextView sss2;
    @BindView(R.id.sss3)             //基准
            TextView sss3;
    @BindView(R.id.sss4)             //方法
            TextView sss4;
    @BindView(R.id.sss5)             //步骤
            TextView sss5;
    @BindView(R.id.sss6)             //工具
            TextView sss6;
    @BindView(R.id.sss7)             //频率
            TextView sss7;
    /**
     * Submit copies this field's trimmed text into C_REPEAT_NUM of the first check item, or "0"
     * when it is blank; initView gives it focus.
     */
    @BindView(R.id.sss8)
            EditText sss8;
    @BindView(R.id.sss9)             //备件
            TextView sss9;
    @BindView(R.id.sss10)             //更换数量
            EditText sss10;
    @BindView(R.id.sss11)             //更换日期
            TextView sss11;
    @BindView(R.id.sss12)             //用途
            TextView sss12;
    @BindView(R.id.sss13)             //拍照
            TextView sss13;


    @BindView(R.id.sss14)             //查看
            TextView sss14;

    @BindView(R.id.bt_qbtj1)              //完成登记
            Button bt_qbtj1;
    @BindView(R.id.bt_dianj)              //提交
            Button bt_dianj;
    @BindView(R.id.bt_qbtj)              //关闭
            Button bt_qbtj;

    /**
     * These popup controls are looked up only when one of the showPopByLable methods builds a
     * popup, and they stay null until then.
     */
    private Button bt_qr_ck;
    private Button bt_qr_ck1;
    private Button bt_qr_ck2;
    private Button bt_qx_ck;
    private Button bt_qx_ck1;
    private Button bt_qx_ck2;
    private EditText et_vin;
    private TextView title;
    private RadioButton rb_qxxz1;
    private RadioButton rb_qxxz2;
    private RadioButton rb_xz1;
    private RadioButton rb_xz2;
    private RadioButton rb_xz3;
    private MyPopUtil myPopUtil;
    private PopupWindow popwinPick;
    private PopupWindow popwinPick1;
    private PutStorageLeft5Adapter leftAdapter;
    private PutStorageRight13Adapter rightAdapter;

    /**
     * The list instance held by MaintainXqAdapter. updata only clears and refills it and never
     * replaces it, so the adapter's reference stays valid.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    /**
     * The task's check items. The popkk 1 response replaces this list wholesale. Index 0 carries
     * task-level values: the header texts, C_REPEAT_NUM and FILE_PATH. popio indexes it in the
     * popup confirm handlers.
     */
    private List<PutStorageList.DataBean> jitCheckInfoDatas = new ArrayList<>();

    private String sheetNo  ;
    private String TAG = "ReplenisOffActivity";

    private List<Integer> intes = new ArrayList<>();

    private MaintainXqAdapter mAddAdapter;

    private String full_name1;
    private String user_name1;

    private boolean mBoolean;
    /**
     * Appended by the register button, removed by OnClickRe and sent as partList on submit; the
     * displayed list mirrors it in the same order.
     */
    private List<PutStorageList.DataBean> jitCheckInfoDatas1 = new ArrayList<>(); ///已登记备件

    /**
     * The result radio choice that bt_qr_ck1 reads. It starts at "1" and is not reset, so a new
     * popup confirmed without touching a radio reuses the last choice.
     */
    private String mBoosiun = "1";
    /**
     * Passed unchanged to the repair screen as the mCode2 extra.
     */
    private String mCodesi = "1";
    /**
     * The repair-type radio choice, "1" or "2", that bt_qr_ck2 turns into a label.
     */
    private String mBooquexian = "1";
    /**
     * A row index stored by OnClickRe and used by the popup confirm handlers to pick the
     * jitCheckInfoDatas entry they edit.
     */
    private int popio ;
    private int popos = 0;
    private String mCode = "";
    /**
     * When this is "2", the input popup rejects out-of-range values instead of grading them.
     */
    private String plantId = "1";
    /**
     * plantId2 holds the selected part key, plantId3 the selected use LIST_NO, and plantId4 the
     * value chosen through picker mode 4.
     */
    private String plantId1 = "";
    private String plantId2 = "";
    private String plantId3 = "";
    private String plantId4 = "";
    private String userName;
    private Map<String, String> paramsaa = new HashMap<>();
    private SpotcheckBean mSpotcheckBean = new SpotcheckBean();
    /**
     * Set true when a screen started with request code 1 or 10 returns a non-empty result string.
     */
    private boolean bossi = false;
    /**
     * The preview list, rebuilt on each call to addImgView.
     */
    private List<ImageItem> imageInfo = new ArrayList<>();
    private List<ImageItem> mImageItems = new ArrayList<>();
    private List<OuitLibrayBean> mPickList1 = new ArrayList<>();//用途
    private List<OuitLibrayBean> mPickList2 = new ArrayList<>();//备件
    private String user_id = "";
    private UsersAdapter mAdapter , mAdapter1;

    @Override
    protected int setLayoutResID() {
        // The base title bar is hidden because this layout supplies its own header,
        // tv_title_header.
        isHideTitleBar(true);
        return R.layout.activity_sheb_coll5;
    }

    @Override
    protected void initView() {

        ActivityUtil.activityList.add(this);
        Intent intent = getIntent();
        String headerTitle = (String) intent.getSerializableExtra("Title");
        mCode = (String) intent.getSerializableExtra("mCode");
        // The register button reads TM_DEVICE_ID from this bean, and the repair screen receives it
        // as an extra.
        mSpotcheckBean = (SpotcheckBean) intent.getSerializableExtra("mSpotcheckBean");
        tv_title_header.setText("保养任务");

        // User values read from SharedPreferences. full_name1 and user_name1 later form UPDATE_BY,
        // so name "A" and user "b" give "A[b]".
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
        full_name1 = (String) SPUtils.get(mContext, "full_name1", "");
        user_name1 = (String) SPUtils.get(mContext, "user_name1", "");
        user_id = (String) SPUtils.get(mContext, "user_id", "");

        bt_dianj.setOnClickListener(this);
        bt_qbtj.setOnClickListener(this);
        bt_qbtj1.setOnClickListener(this);



        sss9.setOnClickListener(this);

        sss11.setOnClickListener(this);
        sss12.setOnClickListener(this);
        sss13.setOnClickListener(this);
        sss14.setOnClickListener(this);


        initAdapter();

        // Gives sss8 the initial focus, so typing goes there first.
        sss8.setFocusable(true);
        sss8.setFocusableInTouchMode(true);
        sss8.requestFocus();
    }


    /**
     * The adapter receives the same list instance that updata refills. setmCollecInter routes its
     * row actions to OnClickRe.
     */
    private void initAdapter() {

        mAddAdapter = new MaintainXqAdapter(this, jitCheckInfoData);
        id_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAddAdapter.setmCollecInter(this);
        id_recyclerview.setAdapter(mAddAdapter);
    }

    /**
     * The condition reduces to ss equal to "2", which is the value compressWithLs passes; any
     * other value skips the upload.
     */
    private void cHaXun(String ss, String filePath) {
        if (!ss.equals("1") && ss.equals("2")) {
            okgoPostRequest2(filePath, HttpUtils.SAVE_SJRUK_BAG2_LIST, 1);
        }

    }

    /**
     * Rebuilds the displayed list from the registered parts and notifies the adapter. The
     * RecyclerView therefore shows jitCheckInfoDatas1, and its row positions equal indices in that
     * list, which OnClickRe relies on.
     */
    private void updata() {

        if (jitCheckInfoData.size() > 0) {
            jitCheckInfoData.clear();
        }
        jitCheckInfoData.addAll(jitCheckInfoDatas1);

        if (mAddAdapter != null) {
            mAddAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {

        Calendar a = Calendar.getInstance();
        int y = a.get(Calendar.YEAR);
        int m = a.get(Calendar.MONTH);
        int d = a.get(Calendar.DATE);

        // Calendar.MONTH is zero-based, hence the +1. No zero padding is added, so month index 2
        // and day 5 end in "-3-5".
        sss11.setText(y+"-"+(m+1)+"-"+d);

        // These local maps shadow the field paramsaa. paramsaa1 stays empty, so the part list is
        // fetched without parameters.
        Map<String, String> paramsaa = new HashMap<>();
        Map<String, String> paramsaa1 = new HashMap<>();
        Map<String, String> paramsaa2 = new HashMap<>();

        paramsaa.put("taskType", "BY");
        paramsaa.put("ttDeviceMainTainId" , mCode);

        paramsaa2.put("typeNo", "PART_USE");           //用途回显
        paramsaa2.put("typeGroup" , "BASIC");

        // The three requests run at the same time. Each callback writes to different fields, so
        // the order in which they arrive does not change the result.
        okgoPostRequest(paramsaa, HttpUtils.SAVE_PDADJIANJIAN_LIST, 1);  //默认调用项目
        okgoPostRequest(paramsaa1, HttpUtils.SAVE_PDABEIJANXIAL_LIST, 2); //默认调用备件
        okgoPostRequest(paramsaa2, HttpUtils.SAVE_PDAYTUXIALA_LIST, 3); //默认调用用途
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.bt_dianj:   ////提交
                // Submit does nothing until the check items have loaded.
                if(jitCheckInfoDatas.size()>0){

                    for(int i = 0 ; i < jitCheckInfoDatas.size() ; i ++){
                        // Each check item is stamped with the user as full name followed by the
                        // user name in brackets.
                        jitCheckInfoDatas.get(i).UPDATE_BY = full_name1 + "[" + user_name1 +"]";
                    }
                    PutStorageList displayMode = new PutStorageList();
                    displayMode.taskResult = "1";

                    String ss = sss8.getText().toString().trim();
                    if (TextUtils.isEmpty(ss)){
                        jitCheckInfoDatas.get(0).C_REPEAT_NUM = "0";
                    }else {
                        jitCheckInfoDatas.get(0).C_REPEAT_NUM = ss;
                    }


                    // The check items go out as childList and the registered parts as partList.
                    // JsonUtils serializes them and the result is logged before posting.
                    displayMode.setChildList(jitCheckInfoDatas);
                    displayMode.setPartList(jitCheckInfoDatas1);

                    String ooo = JsonUtils.toStrings(displayMode);
                    Log.e(TAG, "onClick: "+ooo);

                    // The dialog is shown before the request; both callbacks of okgoPostRequest1
                    // dismiss it.
                    loadingDialog.show("加载中...");
                    okgoPostRequest1(ooo, HttpUtils.SAVE_PDADQBLHJT_LIST, 1);
                }
                break;
            case R.id.bt_qbtj:   ////关闭
                finish();
                break;
            case R.id.bt_qbtj1:   ////完成登记
                // Builds one replaced-part record from the current screen state. plantId2 and
                // plantId3 hold the picker selections, or the first entries preset by the load
                // callbacks. value and LIST_NAME carry the display texts for the row.
                PutStorageList.DataBean ppY = new PutStorageList.DataBean();
                ppY.TM_DEVICE_SPARE_PART_ID = plantId2;
                ppY.TM_DEVICE_ID = mSpotcheckBean.TM_DEVICE_ID;
                ppY.FROM_ID = mCode;
                ppY.FROM_TYPE = "BY";

                // A blank quantity becomes "0"; the same text goes into both REPLACE_NUM and
                // value1.
                if (TextUtils.isEmpty(sss10.getText().toString().trim())) {
                    ppY.REPLACE_NUM = "0";
                    ppY.value1 = "0";
                } else {
                    ppY.REPLACE_NUM = sss10.getText().toString().trim();
                    ppY.value1 = sss10.getText().toString().trim();
                }

                // The date text from sss11 serves as both REPLACE_TIME and CREATE_DATE.
                ppY.REPLACE_TIME = sss11.getText().toString().trim();

                ppY.PART_USE = plantId3;
                ppY.value = sss9.getText().toString().trim();
                ppY.CREATE_DATE = sss11.getText().toString().trim();
                ppY.LIST_NAME = sss12.getText().toString().trim();
                // There is no duplicate check, so each tap appends a new entry even when the part
                // is the same.
                jitCheckInfoDatas1.add(ppY);
                updata();
                break;

            case R.id.bt_qr_ck: { // 输入值弹窗确认
                String input = et_vin.getText().toString().trim();
                // Empty input closes the popup and leaves the item unchanged.
                if (TextUtils.isEmpty(input)) {
                    myPopUtil.dismiss();
                    return;
                }
                PutStorageList.DataBean item = jitCheckInfoDatas.get(popio);
                double min = StringDoubleUtils.StringConvertDo(item.MIN_NUM);
                double max = StringDoubleUtils.StringConvertDo(item.MAX_NUM);
                double value = StringDoubleUtils.StringConvertDo(input);
                // In mode "2", an out-of-range value shows a toast and returns with the popup
                // still open. Otherwise the value is graded with inclusive bounds: with min 10 and
                // max 20, inputs 10 and 20 give "1", while 9.5 or 21 give "2".
                if ("2".equals(plantId)) {
                    if (value > max || value < min) {
                        showToast("你好,选择不开机输入值必须在最大值最小值范围内");
                        return;
                    }
                    jitCheckInfoDatas.get(popio).RESULT_JUDGE = "1";
                } else if (!(value > max) && !(value < min)) {
                    jitCheckInfoDatas.get(popio).RESULT_JUDGE = "1";
                } else {
                    jitCheckInfoDatas.get(popio).RESULT_JUDGE = "2";
                }
                // ACT_NUM keeps the input text exactly as typed after trimming, not the parsed
                // number.
                jitCheckInfoDatas.get(popio).ACT_NUM = input;
                updata();
                myPopUtil.dismiss();
                break;
            }
            case R.id.bt_qr_ck1: // 选择结果弹窗确认
                // "1" maps to "1", "2" to "2", and any other value to "3".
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
            case R.id.bt_qr_ck2: { // 报修方式弹窗确认
                // If the choice is neither "1" nor "2", the label stays empty.
                String repairType = "";
                if ("1".equals(mBooquexian)) {
                    repairType = "缺陷报修";
                } else if ("2".equals(mBooquexian)) {
                    repairType = "故障报修";
                }
                myPopUtil.dismiss();
                Intent repairIntent = new Intent(this, OnSiteInsQxActivity.class);
                repairIntent.putExtra("mCode1", repairType);
                repairIntent.putExtra("mCode", mCode);
                repairIntent.putExtra("mCode2", mCodesi);
                repairIntent.putExtra("mSpotcheckBean", mSpotcheckBean);
                // onActivityResult handles request code 10 and sets bossi when the returned result
                // string is non-empty.
                startActivityForResult(repairIntent, 10);
                break;
            }
            // Each show method replaces myPopUtil, so every cancel button dismisses the most
            // recently built popup.
            case R.id.bt_qx_ck:
                myPopUtil.dismiss();
                break;
            case R.id.bt_qx_ck1:
                myPopUtil.dismiss();
                break;
            case R.id.bt_qx_ck2:
                myPopUtil.dismiss();
                break;

            case R.id.sss9: // 点击弹出备件
                // The picker opens only after the list has loaded; otherwise a toast is shown.
                if (mPickList2.size() > 0)
                    showPickPopWin2(sss9, 2, mPickList2);
                else
                    showToast("你好，未获取到备件");
                break;

            case R.id.sss11: // 点击弹出日期
                Calendar a = Calendar.getInstance();
                int y = a.get(Calendar.YEAR);
                int m = a.get(Calendar.MONTH);
                int d = a.get(Calendar.DATE);
                // The dialog starts on today's date and writes the same unpadded format as
                // initData.
                DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        sss11.setText(year + "-" + (monthOfYear + 1) + "-"
                                + dayOfMonth );
                    }
                }, y, m, d);
                dialog.show();

                break;

            case R.id.sss12: // 点击弹出用途
                if (mPickList1.size() > 0)
                    showPickPopWin2(sss12, 3, mPickList1);
                else
                    showToast("你好，未获取到用途");
                break;

            case R.id.sss13: // 点击拍照
                Intent intent1 = new Intent(this, ImageGridActivity.class);
                intent1.putExtra("TAKE", true); // 是否是直接打开相机
                // Request code 3; the picker's answer arrives in onActivityResult with result code
                // 1004.
                startActivityForResult(intent1, 3);
                break;
            case R.id.sss14:  //查看

                // A preview needs a first check item whose FILE_PATH was set by an upload. Passing
                // "0" opens the preview without waiting for a result.
                if(jitCheckInfoDatas.size()>0) {
                    if (!TextUtils.isEmpty(jitCheckInfoDatas.get(0).FILE_PATH)) {
                        List<String> imgUrl = new ArrayList<>();
                        imgUrl.add(jitCheckInfoDatas.get(0).FILE_PATH);
                        addImgView(imgUrl, "0");
                    }else {
                        showToast("你好，暂无图片查看");
                    }
                }else {
                    showToast("你好，暂无图片查看");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only logs. The flag is cleared so that the refresh branch runs once for each time it is
        // set, and no data is reloaded here.
        if (mBoolean) {
            mBoolean = false;
            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }
    }



    /**
     * Despite its name, this sends a GET with the map as query parameters. popkk picks the parse
     * target: 1 for check items, 2 for parts, 3 for uses. tag(this) groups the request under this
     * activity.
     */
    private void okgoPostRequest(Map<String, String> zzs, String ADDRESS_LIST, final int popkk) {

        OkGo.<String>get(ADDRESS_LIST)
                .tag(this)
                .params(zzs)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String responseData = response.body().toString();

                            Log.e(TAG, "onSuccess: " + popkk + responseData);
                            // An empty body only shows a toast and leaves the lists untouched.
                            if (TextUtils.isEmpty(responseData)) {
                                showToast("你好,查询结果为空");
                            } else {
                                Gson gson = new Gson();
                                if (popkk == 1) {
                                    // Replaces jitCheckInfoDatas with a new list, then fills the
                                    // header texts sss2 to sss7 from its first item.
                                    jitCheckInfoDatas = gson.fromJson(responseData, new TypeToken<List<PutStorageList.DataBean>>() {
                                    }.getType());
                                    if(jitCheckInfoDatas.size()>0){
                                        sss2.setText(Utils.isE(jitCheckInfoDatas.get(0).ContentName));
                                        sss3.setText(Utils.isE(jitCheckInfoDatas.get(0).BENCH_MARK));
                                        sss4.setText(Utils.isE(jitCheckInfoDatas.get(0).METHOD));
                                        sss5.setText(Utils.isE(jitCheckInfoDatas.get(0).C_STEPS));
                                        sss6.setText(Utils.isE(jitCheckInfoDatas.get(0).C_TOOLS));
                                        sss7.setText(Utils.isE(jitCheckInfoDatas.get(0).C_REPEAT));
                                    }
                                } else if (popkk == 2) {
                                    mPickList2 = gson.fromJson(responseData, new TypeToken<List<OuitLibrayBean>>() {
                                    }.getType());

                                    // The first part is preselected, so registering without
                                    // opening the picker uses it.
                                    if(mPickList2.size()>0){
                                        sss9.setText(mPickList2.get(0).value);
                                        plantId2 = mPickList2.get(0).key;
                                    }
                                }else if (popkk == 3) {
                                    mPickList1 = gson.fromJson(responseData, new TypeToken<List<OuitLibrayBean>>() {
                                    }.getType());
                                    if(mPickList1.size()>0){
                                        sss12.setText(mPickList1.get(0).LIST_NAME);
                                        plantId3 = mPickList1.get(0).LIST_NO;
                                    }
                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("数据解析异常");
                        }
                    }

                    // On a network failure only a toast is shown, and the fields keep their
                    // previous values.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }

    /**
     * Posts the JSON string as the request body. Success means the body, converted by
     * StringDoubleUtils, is above zero: "3" passes and "0" fails. On success the activity
     * finishes; on failure two toasts are shown, the second with the raw body.
     */
    private void okgoPostRequest1(String zzs, String ADDRESS_LIST, final int popkk) {


        OkGo.<String>post(ADDRESS_LIST)
                .tag(this)
                .upJson(zzs)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String responseData = response.body().toString();

                            Log.e(TAG, "onSuccess: " + responseData);
                            if (StringDoubleUtils.StringConvertDo(responseData) > 0) {
                                showToast("提交成功");
                                finish();
                            }else {
                                showToast("提交失败");
                                showToast(responseData);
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
     * Stores the position in popio for every action. Action "1" deletes that registered part,
     * which is valid because the displayed rows mirror jitCheckInfoDatas1 in order.
     */
    @Override
    public void OnClickRe(int position, String ss) {        //备件的事件
        popio = position;
        if ("1".equals(ss)) {
            jitCheckInfoDatas1.remove(position);
            updata();

        }
    }

    /**
     * Builds the numeric-input popup. Each call creates a new MyPopUtil in place of the previous
     * one, and its confirm and cancel buttons feed onClick as bt_qr_ck and bt_qx_ck.
     */
    private void showPopByLable(String type) {
        myPopUtil = new MyPopUtil.Builder(this).setFocuse(true).setResouceId(R.layout.listitembyedtext_pop)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT).builder();
        title = (TextView) myPopUtil.getItemView(R.id.tv_title);
        bt_qr_ck = (Button) myPopUtil.getItemView(R.id.bt_qr_ck);
        bt_qx_ck = (Button) myPopUtil.getItemView(R.id.bt_qx_ck);
        et_vin = (EditText) myPopUtil.getItemView(R.id.et_vin);
        bt_qr_ck.setOnClickListener(this);
        bt_qx_ck.setOnClickListener(this);
    }

    /**
     * Builds the result-choice popup. Type "1" hides the third option, leaving two results. The
     * radios write mBoosiun, which bt_qr_ck1 reads on confirm.
     */
    private void showPopByLable1(String type) {
        myPopUtil = new MyPopUtil.Builder(this).setFocuse(true).setResouceId(R.layout.listitembyedtext1_pop)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT).builder();
        title = (TextView) myPopUtil.getItemView(R.id.tv_title);
        bt_qr_ck1 = (Button) myPopUtil.getItemView(R.id.bt_qr_ck1);
        bt_qx_ck1 = (Button) myPopUtil.getItemView(R.id.bt_qx_ck1);
        rb_xz1 = (RadioButton) myPopUtil.getItemView(R.id.rb_xz1);
        rb_xz2 = (RadioButton) myPopUtil.getItemView(R.id.rb_xz2);
        rb_xz3 = (RadioButton) myPopUtil.getItemView(R.id.rb_xz3);
        if ("1".equals(type)) {
            rb_xz3.setVisibility(View.GONE);
        }
        bt_qr_ck1.setOnClickListener(this);
        bt_qx_ck1.setOnClickListener(this);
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

    /**
     * Builds the repair-type popup with a fixed prompt. Its radios write mBooquexian, which
     * bt_qr_ck2 turns into the label sent to OnSiteInsQxActivity.
     */
    private void showPopByLable2(String type) {
        myPopUtil = new MyPopUtil.Builder(this).setFocuse(true).setResouceId(R.layout.listitembyedtext2_pop)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT).builder();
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



    /**
     * Holds two independent checks. 1004 is the picker's result code, while RESULT_OK is -1, so at
     * most one check matches per call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            // A 1004 result with no data, or for a request code other than 3, shows the "no data"
            // toast.
            if (data != null && requestCode == 3) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                String s1 = JsonUtils.toStrings(images);
                Log.e(TAG, "onActivityResult: " + s1);
                // Only the first picked image is compressed and uploaded; any others are ignored.
                if (images.size() > 0) {

                    ImageItem imageItem = images.get(0);

                    File file = new File(imageItem.path);
                    // The size is logged in kilobytes by integer division, so 1500 bytes logs as
                    // 1k.
                    Log.e(TAG, "onSuccess: 压缩前" + file.length() / 1024 + "k");
                    compressWithLs(file);
                    // The original path is only logged; the upload uses the compressed file.
                    String path = imageItem.path;
                    Log.e(TAG, "onActivityResult: " + path);
                }

            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }


        if (resultCode == RESULT_OK && data != null) {
            Bundle bundle = null;
            bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 with a non-empty result_string from request 1 or 10 sets bossi.
            // result_type 2 shows the QR-parse failure toast.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");

                if (requestCode == 1 || requestCode==10) {
                    if (!TextUtils.isEmpty(result)) {
                        bossi =true;
                    }
                }

            } else if (bundle.getInt("result_type") == 2) {

                Toast.makeText(MaintainXqActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Lists longer than five entries use pop_user1, otherwise pop_user, so 6 entries get pop_user1
     * and 5 get pop_user. The popup matches the anchor's measured width and is focusable.
     */
    private void showPickPopWin2(final TextView tv_anchor, final int popkk, final List<OuitLibrayBean> list) {

        View contentView;
        if (list.size() > 5) {
            contentView = View.inflate(this, R.layout.pop_user1, null);
        } else {
            contentView = View.inflate(this, R.layout.pop_user, null);
        }

        final PopupWindow popwinPick;
        final UsersAdapter adapter;
        ListView lv_user = (ListView) contentView.findViewById(R.id.lv_user);
        // popkk selects both the adapter's display mode through setDisplayMode and which bean fields the
        // item click reads. 2 reads value and key into plantId2, 3 reads LIST_NAME and LIST_NO
        // into plantId3, 4 reads Name and Value into plantId4, and any other value reads Name and
        // Value into plantId2.
        if (popkk == 2) {
            popwinPick = new PopupWindow(contentView, tv_anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(MaintainXqActivity.this, list);
            adapter.setDisplayMode(10);
        }else if (popkk == 3) {
            popwinPick = new PopupWindow(contentView, tv_anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(MaintainXqActivity.this, list);
            adapter.setDisplayMode(11);
        } else if (popkk == 4) {
            popwinPick = new PopupWindow(contentView, tv_anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(MaintainXqActivity.this, list);
            adapter.setDisplayMode(1);
        } else {
            popwinPick = new PopupWindow(contentView, tv_anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(MaintainXqActivity.this, list);
            adapter.setDisplayMode(2);
        }


        lv_user.setAdapter(adapter);
        popwinPick.setTouchable(true);
        // A background drawable is set so that touches outside the popup can dismiss it.
        popwinPick.setBackgroundDrawable(new ColorDrawable());
        // 设置外部可点击
        popwinPick.setOutsideTouchable(true);
        popwinPick.showAsDropDown(tv_anchor);   // 以下拉方式显示
        // Final copies for the anonymous listener; they shadow the fields mAdapter1 and popwinPick
        // of the same names.
        final UsersAdapter mAdapter1 = adapter;
        final PopupWindow popwinPick3 = popwinPick;

        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // Each branch writes the chosen text to the anchor, stores the key, refreshes the
                // adapter and dismisses the popup.
                if (popkk == 2) {
                    tv_anchor.setText(list.get(position).value);
                    plantId2 = list.get(position).key;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                } else if (popkk == 3) {
                    tv_anchor.setText(list.get(position).LIST_NAME);
                    plantId3 = list.get(position).LIST_NO;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                } else if (popkk == 4) {
                    tv_anchor.setText(list.get(position).Name);
                    plantId4 = list.get(position).Value;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                } else {
                    tv_anchor.setText(list.get(position).Name);
                    plantId2 = list.get(position).Value;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                }
            }
        });
    }

    /**
     * Luban compresses asynchronously. onStart shows the loading dialog, and onSuccess hands the
     * compressed file to cHaXun("2"), whose upload callbacks dismiss the dialog.
     */
    private void compressWithLs(File file) {
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，显示 loading
                        loadingDialog.show("请稍后...");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，上传压缩后的图片文件
                        Log.e("path", file.getAbsolutePath());

                        Log.e(TAG, "onSuccess: 压缩后" + file.length() / 1024 + "k");
                        cHaXun("2", file.getAbsolutePath());

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();

    }

    /**
     * Sends a multipart POST to the URL in name, with the file under the "picfile" field. The
     * reply is JSON with IsSuccess, Message and data.
     */
    private void okgoPostRequest2(String path, String name, final int popup) {

        PostRequest<String> post = OkGo.<String>post(name)
                .tag(this)
                .isMultipart(true);
        post.params("picfile", new File(path))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // 这个方法是成功时的回调
                        String body = response.body().toString();
                        Log.e(TAG, "onSuccess: " + body);
                        try {
                            loadingDialog.dismiss();
                            // getString throws JSONException when a key is absent. The catch below
                            // then only dismisses the dialog and shows no toast.
                            JSONObject jsonObject = new JSONObject(body);
                            String IsSuccess = jsonObject.getString("IsSuccess");
                            String Message = jsonObject.getString("Message");
                            String data = jsonObject.getString("data");          //返回图片地址

                            // IsSuccess is compared as the string "true". A non-empty data value
                            // becomes FILE_PATH of the first check item, so submit sends it and
                            // the view button previews it; a later upload overwrites it.
                            if ("true".equals(IsSuccess)) {
                                if (!TextUtils.isEmpty(data)){
                                    if(jitCheckInfoDatas.size()>0){
                                        jitCheckInfoDatas.get(0).FILE_PATH = data;
                                    }
                                }
                            } else {
                                showToast(Message);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();

                    }
                });

    }

    /**
     * Clears imageInfo and rebuilds it, prefixing each stored address with HttpUtils.HOST, setting
     * name to "image" and ss to "2". popkk "0" opens the preview with codessi "0" through
     * startActivity. Any other value passes codessi "1" and starts it for request code 100.
     */
    private void addImgView(List<String> imgUrl, String popkk) {

        if (imageInfo != null) {
            if (imageInfo.size() > 0) {
                imageInfo.clear();
            }
            for (int i = 0; i < imgUrl.size(); i++) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = HttpUtils.HOST + imgUrl.get(i);
                imageItem.name = "image";
                imageItem.ss = "2";
                imageInfo.add(imageItem);
            }
            Log.e(TAG, "onClick: " + imageInfo.size());
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            intent.putExtra("extra_image_items", (Serializable) imageInfo);
            intent.putExtra("selected_image_position", 0);
            intent.putExtra("extra_from_items", true);

            if ("0".equals(popkk)) {
                intent.putExtra("codessi", "0");
                startActivity(intent);
            } else {
                intent.putExtra("codessi", "1");
                startActivityForResult(intent, 100);
            }
        }

    }

}
