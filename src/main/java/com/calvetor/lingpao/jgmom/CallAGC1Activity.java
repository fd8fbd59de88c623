/*
 * Drives a scanner-style entry screen: the user types or scans a code into exNo and, in mode "1",
 * a second code into ex_qijm, and each submit sends them to the server and shows the server's
 * reply. The mode comes from the "mCode" intent extra read in initView. Mode "1" sends a JSON POST
 * carrying both codes, with the user name in the query string. Any other mode sends a GET with the
 * exNo text and user name as parameters. The Enter key, the bt_hujiao button and returned scan
 * results all go through stPxu. Both request callbacks read an IsSuccess/Message envelope, show
 * the message and, on success, copy it into fhxinx, clear the inputs and refocus exNo so the next
 * scan lands there.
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
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.bean.Receiving3Bean;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.entity.ReplenisOffBean;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.newadapter.PutStorageLeft9Adapter;
import com.calvetor.lingpao.newadapter.PutStorageRight12Adapter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Inherits mContext, loadingDialog, showToast and the setLayoutResID/initView/initData hooks from
 * BaseActivity, since none of them are declared here.
 */
public class CallAGC1Activity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    /**
     * Main input for the typed or scanned code. It is cleared and refocused after every successful
     * submit, in either mode.
     */
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;

    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.bt_hujiao)
    Button bt_hujiao;
    @BindView(R.id.bt_qincdh)
    Button bt_qincdh;
    @BindView(R.id.bt_tijiaoqb)
    Button bt_tijiaoqb;
    @BindView(R.id.bt_qingcqj)
    Button bt_qingcqj;
    /**
     * Holds the Message of the last successful reply. A reply whose IsSuccess is "false" only
     * raises a toast and leaves this text unchanged.
     */
    @BindView(R.id.fhxinx)
    TextView fhxinx;
    @BindView(R.id.rb_qb1)
    RadioButton rb_qb1;
    @BindView(R.id.rb_qb2)
    RadioButton rb_qb2;
    @BindView(R.id.rb_qb3)
    RadioButton rb_qb3;
    @BindView(R.id.rb_qb4)
    RadioButton rb_qb4;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    /**
     * Second input, read only by mode "1" requests. It is cleared only after a successful mode "1"
     * submit.
     */
    @BindView(R.id.ex_qijm)
    EditText ex_qijm;
    @BindView(R.id.vv_jdts)
    View vv_jdts;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.ll_cestw2)
    LinearLayout ll_cestw2;


    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private List<PutStorageList.DataBean> jitCheckInfoData1 = new ArrayList<>();
    private List<PutStorageList.DataBean> jitCheckInfoData2 = new ArrayList<>();
    private List<Integer> intes = new ArrayList<>();
    private String TAG = "ReplenisOffActivity";

    private PutStorageLeft9Adapter leftAdapter;
    private PutStorageRight12Adapter rightAdapter;
    /**
     * Read once in initView from shared preferences and sent with every submit, in the query
     * string for mode "1" and as a parameter for mode "2".
     */
    private String userName;
    /**
     * Submit mode from the launching intent. "1" selects the two-field JSON POST, and any other
     * value, including a missing extra (null), selects the single-field GET.
     */
    private String mCode;
    private Receiving3Bean mre;
    private boolean mBoolean;
    private int iippoo;
    private String sheetNo;
    @Override
    protected int setLayoutResID() {
        // Hides the base title bar; the layout's own tv_title_header shows the intent's "Title"
        // instead.
        isHideTitleBar(true);
        return R.layout.activity_rec_coll37;
    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        Intent intent = getIntent();
        String mstakeRec = (String) intent.getSerializableExtra("Title");
         mCode = (String) intent.getSerializableExtra("mCode");
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
        new Receiving3Bean();
        tv_title_header.setText(mstakeRec);
        // Mode "2" hides the ll_cestw2 section; every other mode leaves it as the layout defines
        // it.
        if ("2".equals(mCode)) {
            ll_cestw2.setVisibility(View.GONE);
        }
        new Receiving3Bean();
        // Each horizontal scroll view is set as the other's sync target, so the title row and the
        // content rows scroll sideways together.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        // Focus starts on exNo so a hardware scanner's input goes there first.
        exNo.requestFocus();
        exNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one Enter press, which delivers both a down and
                // an up event, submits once. Returning false still lets the EditText process the
                // key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("1".equals(mCode)) {
                        stPxu("1");
                    } else {
                        stPxu("2");
                    }

                }
                return false;
            }
        });
        ex_qijm.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Enter in the second field always uses mode "1", whatever mCode is, because
                    // only the two-field request reads ex_qijm.
                    stPxu("1");
                }
                return false;
            }
        });
    }

    /**
     * Builds and sends one submit. Code "1" validates both fields and posts JSON through
     * okgoPostRequest1. Any other code shows the loading dialog and sends exNo through the GET in
     * okgoPostRequest with request code 1, so that its callback updates the screen.
     */
    private void stPxu(String code) {
        if ("1".equals(code)) {
            String diaplay = exNo.getText().toString().trim();
            String appara = ex_qijm.getText().toString().trim();
            // Each empty field stops the submit with its own toast, checking exNo before ex_qijm,
            // so nothing is sent until both hold text.
            if (TextUtils.isEmpty(diaplay)) {
                showToast("你好，请先输入看板号在查询");
                return;
            }
            if (TextUtils.isEmpty(appara)) {
                showToast("你好，请先输入货架号在查询");
                return;
            }
            ReplenisOffBean replenisOffBean = new ReplenisOffBean();
            replenisOffBean.CARD_NO = diaplay;
            replenisOffBean.APPATATUS_NO = appara;
            String putxq = JsonUtils.toStrings(replenisOffBean);
            Log.e(TAG, "stPxu: " + putxq);
            // For example, exNo "A1" and ex_qijm "B2" give a body from a ReplenisOffBean with
            // CARD_NO "A1" and APPATATUS_NO "B2", while userName travels in the URL.
            okgoPostRequest1(putxq, HttpUtils.SAVE_PDACJIEBANG1_LIST + "?userName=" + userName, 1);
        } else {
            // Unlike mode "1", this text is sent as it is, empty or not.
            String diaplay = exNo.getText().toString().trim();
            loadingDialog.show("加载中...");
            Map<String, String> map = new HashMap<>();
            map.put("no", diaplay);
            map.put("userName", userName);
            okgoPostRequest(map, HttpUtils.SAVE_PDACJIEBANG2_LIST, 1);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * tv_saom and tv_saom1 both open ShelfStorageTestActivity, with request codes 1 and 2.
     * onActivityResult uses that code to pick the field that receives the scanned text.
     */
    @OnClick({R.id.bt_put, R.id.tv_saom1, R.id.tv_saom, R.id.bt_hujiao, R.id.bt_qingcqj, R.id.bt_qbtj, R.id.rb_qb1, R.id.rb_qb2, R.id.rb_qb3, R.id.rb_qb4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_saom:
                Intent mPutStoraInent = new Intent(CallAGC1Activity.this, ShelfStorageTestActivity.class);
                CallAGC1Activity.this.startActivityForResult(mPutStoraInent, 1);
                break;
            case R.id.tv_saom1:
                Intent mInent1t = new Intent(CallAGC1Activity.this, ShelfStorageTestActivity.class);
                CallAGC1Activity.this.startActivityForResult(mInent1t, 2);
                break;
            case R.id.bt_hujiao:
                // Same mode choice as pressing Enter in exNo.
                stPxu("1".equals(mCode) ? "1" : "2");
                break;
        }
    }


    /**
     * Sends a GET with the map as query parameters. The request is tagged with this activity, so
     * OkGo can cancel it by that tag. The code argument decides whether a successful reply updates
     * the screen.
     */
    private void okgoPostRequest(Map<String, String> map, String url, int code) {
        OkGo.<String>get(url)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is dismissed before parsing, so it closes even when the
                            // body is not valid JSON.
                            loadingDialog.dismiss();
                            String shche = response.body().toString();
                            Log.e(TAG, "onSuccess: " + shche);
                            JSONObject json = new JSONObject(shche);
                            // IsSuccess is compared as text against "false". If IsSuccess or
                            // Message is absent, getString throws and the catch below shows the
                            // parse-error toast instead.
                            String mIsSuccess = json.getString("IsSuccess");
                            String mMessage = "" + json.getString("Message");
                            if ("false".equals(mIsSuccess)) {
                                showToast(mMessage);
                                return;
                            }

                            Gson gson = new Gson();
                            // Only request code 1 updates the screen. With any other code a
                            // successful reply shows nothing, and only failures raise a toast.
                            if (1 == code) {
                                showToast(mMessage);
                                // The message goes through Utils.isE before display, while the
                                // toast above shows it unchanged.
                                fhxinx.setText(Utils.isE(mMessage));
                                exNo.setText("");
                                exNo.setFocusable(true);
                                exNo.setFocusableInTouchMode(true);
                                exNo.requestFocus();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("数据解析异常");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On network or HTTP failure the dialog is closed and the app's net_error
                        // string is shown; the inputs keep their text so the user can retry.
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }

    /**
     * Posts requestStr as a JSON body, tagged like the GET. Every successful reply clears both
     * inputs, because this path serves only mode "1", which uses both fields.
     */
    private void okgoPostRequest1(String requestStr, String url, int code) {
        OkGo.<String>post(url)
                .tag(this)
                .upJson(requestStr)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String shche = response.body().toString();
                            Log.e(TAG, "onSuccess: " + shche);
                            JSONObject json = new JSONObject(shche);
                            String mIsSuccess = json.getString("IsSuccess");
                            String mMessage = "" + json.getString("Message");
                            // For example, {"IsSuccess":false,"Message":"X"} shows "X" and
                            // returns, leaving both fields filled for correction.
                            if ("false".equals(mIsSuccess)) {
                                showToast(mMessage);
                                return;
                            }
                            showToast(mMessage);
                            fhxinx.setText(Utils.isE(mMessage));
                            exNo.setText("");
                            ex_qijm.setText("");
                            exNo.setFocusable(true);
                            exNo.setFocusableInTouchMode(true);
                            exNo.requestFocus();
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        parent.getId();
    }



    @Override
    protected void onResume() {
        super.onResume();
        if (mBoolean) {
            mBoolean = false;
            if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                mBoosiun = exNo.getText().toString().trim();
                loadingDialog.show("加载中...");
                okgoPostRequest(new HashMap<>(), HttpUtils.SAVE_XIANBIANCXU_BAG1_LIST, 2);
            } else {
                showToast("你好，请先输入单号在查询");
            }
            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }

    }

    private String mBoosiun = "";
    private String mCodesi = "1";

    /**
     * Handles the scanner's reply. It continues only for RESULT_OK with a non-null Intent and
     * extras, so a cancelled scan changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            // result_type 1 carries the decoded text in result_string; result_type 2 means
            // decoding failed; any other value is ignored.
            if (extras.getInt("result_type") == 1) {// 返回的是扫描字符串
                String resultString = extras.getString("result_string");
                switch (requestCode) {
                    case 1:
                        if (!TextUtils.isEmpty(resultString)) {
                            exNo.setText(resultString);
                            exNo.setFocusable(true);
                            exNo.setFocusableInTouchMode(true);
                            exNo.requestFocus();
                            // Moves the caret to the end of the inserted text so further typing
                            // appends to it.
                            exNo.setSelection(resultString.length());
                            // A scan into exNo submits at once, in the same mode that Enter would
                            // use.
                            if("1".equals(mCode)) {
                                stPxu("1");
                            }else{
                                stPxu("2");
                            }
                        } else {
                            showToast("你好，扫描为空");
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(resultString)) {
                            ex_qijm.setText(resultString);
                            ex_qijm.setFocusable(true);
                            ex_qijm.setFocusableInTouchMode(true);
                            ex_qijm.requestFocus();
                            ex_qijm.setSelection(resultString.length());
                            // A scan into the shelf field submits in mode "1", which still needs
                            // exNo to hold text; otherwise the empty-field toast appears.
                            stPxu("1");
                        } else {
                            showToast("你好，扫描为空");
                        }
                        break;

                    default:
                        break;
                }
            } else if (extras.getInt("result_type") == 2) {
                // A failed decode uses a long toast and leaves both fields untouched.
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void stddd(String mResult) {
        try {
            loadingDialog.dismiss();
            Log.e(TAG, "onSuccess: " + mResult);
            JSONObject json = new JSONObject(mResult);
            String mIsSuccess = json.getString("IsSuccess");
            String mMessage = "" + json.getString("Message");
            if ("false".equals(mIsSuccess)) {
                showToast(mMessage);
                return;
            }
            Gson gson = new Gson();
            PutStorageList storageList = gson.fromJson(mResult, PutStorageList.class);
            List<PutStorageList.DataBean> datalist = storageList.Data;
            if (datalist.size() > 0) {
                if (jitCheckInfoData.size() > 0) {
                    jitCheckInfoData.clear();
                }
                jitCheckInfoData.addAll(datalist);
                contentListViewLeft.setAdapter(leftAdapter);
                contentListViewRight.setAdapter(rightAdapter);
            } else {
                jitCheckInfoData.clear();
                contentListViewLeft.setAdapter(leftAdapter);
                contentListViewRight.setAdapter(rightAdapter);
            }

        } catch (Exception e) {
            e.printStackTrace();
            showToast("数据解析异常");
        }
    }


}
