/*
 * Screen for working with one appliance ledger number, which is typed or scanned into exNo. From
 * it the user can list the ledger's materials, bind a scanned SN to it, unbind everything, move
 * its contents to another ledger number, or run per-row actions that the right-hand adapter
 * reports back through OnClickRe. Requests go through okgoPostRequest, a GET with map parameters
 * whose codesi value picks how the table and fields are reset, or through okgoPostRequest1, a POST
 * with the parameters in the URL that re-queries the list after success. Both adapters read the
 * single list jitCheckInfoData, which is refilled in place and then redrawn by reattaching the
 * adapters. Most actions need exNo filled first, because every request after the lookup carries
 * it.
 */
package com.calvetor.lingpao.jgmom;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.calvetor.lingpao.bean.Receiving2Bean;
import com.calvetor.lingpao.bean.Receiving3Bean;
import com.calvetor.lingpao.entity.PutStorageList;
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements CollecInter so that row buttons drawn by rightAdapter can call back into OnClickRe
 * with a row position and an action type.
 */
public class ApplUnActivity extends BaseActivity implements AdapterView.OnItemClickListener, CollecInter {

    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.ex_qijm)
    EditText ex_qijm;                              //查询SN
    @BindView(R.id.ex_qijm1)
    EditText ex_qijm1;
    @BindView(R.id.bt_tijiaoqb)
    Button bt_tijiaoqb;                            //提交
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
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
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.bt_qincdh)
    Button bt_qincdh;                                 //全部解绑
    @BindView(R.id.bt_qingcqj)
    Button bt_qingcqj;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.vv_jdts)
    View vv_jdts;
    @BindView(R.id.bt_qingcqj1)
    Button bt_qingcqj1;                                //确认换位

    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.gysmc)
    TextView gysmc;

    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;

    @BindView(R.id.bt_put)
    Button btPut;                                   //入库
    @BindView(R.id.bt_out)
    Button btOut;                                //出库

    private PutStorageLeft9Adapter leftAdapter;
    private PutStorageRight12Adapter rightAdapter;
    /**
     * Backing list shared by leftAdapter and rightAdapter. It is never replaced, only cleared and
     * refilled, so both adapters keep pointing at the current rows and a row position means the
     * same element in both lists.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();

    private List<PutStorageList.DataBean> jitCheckInfoData1 = new ArrayList<>();

    private List<PutStorageList.DataBean> jitCheckInfoData2 = new ArrayList<>();

    private List<Integer> intes = new ArrayList<>();

    /**
     * Login name read from SPUtils with "" as the fallback. It is sent as the userName parameter
     * on every request except the onResume refresh.
     */
    private String userName;

    private String TAG = "ReplenisOffActivity";

    private Receiving3Bean mre;

    /**
     * Last trimmed ledger number sent to the list query. It is overwritten from exNo just before
     * each such query, so it always matches the most recent lookup.
     */
    private String mBoosiun = "";
    /**
     * Sent as the type field of the Receiving2Bean built by the bt_tijiaoqb click. Nothing in this
     * class changes it from "1".
     */
    private String mCodesi = "1";
    private String sheetNo;
    /**
     * Refresh flag for onResume. It is reset to false as soon as it is seen as true, so one
     * setting causes at most one refresh.
     */
    private boolean mBoolean;
    private int iippoo;

    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_rec_coll23;
    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        // A missing "Title" extra yields null, and the cast passes null through, so the header is
        // set with null.
        String path = (String) getIntent().getSerializableExtra("Title");
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");
        new Receiving3Bean();
        tv_title_header.setText(path);
        new Receiving3Bean();

        // 右侧标题和右侧内容联动
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

        // The Enter key in the ledger field runs the list lookup. The ACTION_DOWN check keeps the
        // key-up event of the same press from sending a second request. Returning false leaves the
        // key event to the field's normal handling.
        exNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                        mBoosiun = exNo.getText().toString().trim();
                        loadingDialog.show("加载中...");
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("appliancesNo", mBoosiun);
                        map.put("userName", userName);
                        // codesi 1 tells the response handler to replace the table rows and move
                        // focus to the SN field for the next scan.
                        okgoPostRequest(map, HttpUtils.SAVE_PDABDWULLBCX_BAG1_LIST, 1);
                    } else {
                        showToast("你好，请先器具台编码在查询");
                    }
                }
                return false;
            }
        });
        // The Enter key in the SN field binds that SN to the current ledger. The SN is checked
        // before the ledger number, so when both are empty the user is asked for the SN.
        ex_qijm.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(ex_qijm.getText().toString().trim())) {
                        if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                            String appliancesNo = exNo.getText().toString().trim();
                            String sn = ex_qijm.getText().toString().trim();
                            loadingDialog.show("加载中...");
                            // The SN and ledger number are inserted into the query string trimmed
                            // but otherwise as typed. With codesi 1, a successful bind triggers a
                            // fresh list lookup.
                            okgoPostRequest1("", HttpUtils.SAVE_PDAQIJCPBD_BAG1_LIST + "?userName=" + userName + "&sn=" + sn + "&appliancesNo=" + appliancesNo, 1);
                        } else {
                            showToast("你好，请先输入器具台编码");
                        }
                    } else {
                        showToast("你好，请先输入SN在查询");
                    }
                }
                return false;
            }
        });
        // The Enter key in the target-ledger field starts the transfer, with the same checks as
        // the confirm button.
        ex_qijm1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    submitTransfer();
                }
                return false;
            }
        });

        tv_item.setText("物料编码");

        // Focus starts on the ledger field, so the first scan or typed entry lands there.
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();

        tv_xuhao.setVisibility(View.VISIBLE);
        vv_jdts.setVisibility(View.VISIBLE);

        // Both adapters wrap the same list instance, so a change to jitCheckInfoData reaches both
        // columns once they are reattached.
        leftAdapter = new PutStorageLeft9Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight12Adapter(mContext, 0, jitCheckInfoData);

        leftAdapter.setPopin(2);
        rightAdapter.setIippss(2);
        // Without this registration, row buttons in the right list would have no receiver for
        // OnClickRe.
        rightAdapter.setCollecInter(this);
        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);
    }

    // 调拨
    private void submitTransfer() {
        // The source ledger is exNo and the target is ex_qijm1. The request is sent only when both
        // are non-empty and differ. For example, source "A1" with target "A1" sends nothing: the
        // target field is cleared and refocused so the user can enter a new value. A valid pair
        // uses codesi 3, which clears both fields and the table on success.
        String curNo = exNo.getText().toString().trim();
        String turnNo = ex_qijm1.getText().toString().trim();
        if (!TextUtils.isEmpty(turnNo)) {
            if (!TextUtils.isEmpty(curNo)) {
                if (!curNo.equals(turnNo)) {
                    loadingDialog.show("加载中...");
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("curNo", curNo);
                    map.put("turnNo", turnNo);
                    okgoPostRequest(map, HttpUtils.SAVE_PDAQIJCPBD_BAG2_LIST, 3);
                } else {
                    showToast("你好，器具台账编码跟转移器具台账编码不能是同一个");
                    ex_qijm1.setText("");
                    ex_qijm1.setFocusable(true);
                    ex_qijm1.setFocusableInTouchMode(true);
                    ex_qijm1.requestFocus();
                }
            } else {
                showToast("你好，请先输入转移器具台账编码");
            }
        } else {
            showToast("你好，请先输入器具台账编码在转移");
        }
    }

    /**
     * Reads userName again with the same "" fallback as initView, so the value matches whichever
     * of the two ran last.
     */
    @Override
    protected void initData() {
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");
    }

    /**
     * Dispatches on the clicked view's id. Any bound view whose id matches none of the cases falls
     * to default and does nothing.
     */
    @OnClick({2131230950, 2131230944, 2131230805, 2131230800, 2131230807, 2131230809, 2131230811, 2131230812,
            2131230945, 2131231471, 2131231472, 2131231473, 2131230823})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The three scan buttons open the same scanner screen with request codes 1, 2 and 3.
            // onActivityResult uses the code to choose the target field: 1 fills exNo, 2 fills
            // ex_qijm, and 3 fills ex_qijm1.
            case R.id.tv_saom:
                Intent intent = new Intent(ApplUnActivity.this, ShelfStorageTestActivity.class);//点击Button时跳转
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_saom1:
                Intent intent1 = new Intent(ApplUnActivity.this, ShelfStorageTestActivity.class);//点击Button时跳转
                startActivityForResult(intent1, 2);
                break;
            case R.id.tv_saom2:
                Intent intent2 = new Intent(ApplUnActivity.this, ShelfStorageTestActivity.class);//点击Button时跳转
                startActivityForResult(intent2, 3);
                break;

            // Same lookup as pressing Enter in exNo, including the empty-field toast.
            case R.id.ex_query:
                if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                    mBoosiun = exNo.getText().toString().trim();
                    loadingDialog.show("加载中...");
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("appliancesNo", mBoosiun);
                    map.put("userName", userName);
                    okgoPostRequest(map, HttpUtils.SAVE_PDABDWULLBCX_BAG1_LIST, 1);
                } else {
                    showToast("你好，请先器具台编码在查询");
                }
                break;

            // Runs only when the table has at least one row. It builds a Receiving2Bean from the
            // ledger number, mCodesi and userName, serializes it with JsonUtils, logs the JSON and
            // shows the loading dialog.
            case R.id.bt_tijiaoqb:
                if (jitCheckInfoData.size() > 0) {
                    Receiving2Bean receiving2Bean = new Receiving2Bean();
                    receiving2Bean.no = exNo.getText().toString().trim();
                    receiving2Bean.type = mCodesi;
                    receiving2Bean.userName = userName;
                    String strings = JsonUtils.toStrings(receiving2Bean);
                    Log.e(TAG, "onViewClicked: " + strings);
                    loadingDialog.show("加载中...");
                } else {
                    showToast("没有数据");
                }
                break;
            // Asks for confirmation first. The unbind request is sent only from the dialog's
            // positive button.
            case R.id.bt_qincdh:
                showUpdateDialog("是否全部解绑", "");
                break;

            // Same bind request as pressing Enter in the SN field, but the ledger number is
            // checked first here, so the missing-field message can differ between the two paths.
            case R.id.bt_qingcqj:
                if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(ex_qijm.getText().toString().trim())) {
                        String appliancesNo = exNo.getText().toString().trim();
                        String sn = ex_qijm.getText().toString().trim();
                        loadingDialog.show("加载中...");
                        okgoPostRequest1("", HttpUtils.SAVE_PDAQIJCPBD_BAG1_LIST + "?userName=" + userName + "&sn=" + sn + "&appliancesNo=" + appliancesNo, 1);
                    } else {
                        showToast("你好，请先输入SN");
                    }
                } else {
                    showToast("你好，请先输入器具台编码");
                }
                break;

            case R.id.bt_qingcqj1:
                submitTransfer();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the map entries as query parameters of an OkGo GET and handles the reply on success.
     * An IsSuccess of "false" shows the server message, then clears and refocuses exNo for every
     * codesi. On success, codesi 1 refills the table, codesi 3 resets all fields and empties the
     * table, and any other value only dismisses the dialog.
     */
    private void okgoPostRequest(Map<String, String> map, String url, int codesi) {
        GetRequest<String> params = OkGo.<String>get(url)
                .tag(this)
                .params(map);
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    loadingDialog.dismiss();
                    String string = response.body().toString();
                    Log.e(TAG, "onSuccess: " + string);
                    JSONObject jsonObject = new JSONObject(string);
                    // org.json getString coerces a boolean false to "false", so the string
                    // comparison works whether the server sends text or a boolean. A missing
                    // IsSuccess or Message key throws and ends in the parse-error toast.
                    String issuccess = jsonObject.getString("IsSuccess");
                    String message = "" + jsonObject.getString("Message");
                    if ("false".equals(issuccess)) {
                        showToast(message);
                        exNo.setText("");
                        exNo.setFocusable(true);
                        exNo.setFocusableInTouchMode(true);
                        exNo.requestFocus();
                    } else {
                        // 成功
                        Gson gson = new Gson();
                        if (1 == codesi) {
                            // Gson maps the whole reply onto PutStorageList. If Data is absent,
                            // the size call below throws and is caught as a parse error.
                            PutStorageList putStorageList = gson.fromJson(string, PutStorageList.class);
                            List<PutStorageList.DataBean> data = putStorageList.Data;
                            Log.e(TAG, "onSuccess: " + data.size());
                            // The SN field is cleared and focused before the rows are applied, so
                            // the next scan goes straight into a bind.
                            ex_qijm.setText("");
                            ex_qijm.setFocusable(true);
                            ex_qijm.setFocusableInTouchMode(true);
                            ex_qijm.requestFocus();
                            // Both branches end with the list holding exactly the new rows. An
                            // empty Data array leaves the table empty instead of keeping stale
                            // rows.
                            if (data.size() > 0) {
                                if (jitCheckInfoData.size() > 0) {
                                    jitCheckInfoData.clear();
                                    jitCheckInfoData.addAll(data);
                                } else {
                                    jitCheckInfoData.addAll(data);
                                }
                                // Reattaching the adapters is what makes the list views redraw
                                // from the refilled list.
                                contentListViewLeft.setAdapter(leftAdapter);
                                contentListViewRight.setAdapter(rightAdapter);
                            } else {
                                jitCheckInfoData.clear();
                                contentListViewLeft.setAdapter(leftAdapter);
                                contentListViewRight.setAdapter(rightAdapter);
                            }
                        } else if (3 == codesi) {
                            // After a transfer both ledger fields are cleared and the table is
                            // emptied, so the screen returns to waiting for a new ledger number.
                            ex_qijm1.setText("");
                            exNo.setText("");
                            exNo.setFocusable(true);
                            exNo.setFocusableInTouchMode(true);
                            exNo.requestFocus();
                            jitCheckInfoData.clear();
                            contentListViewLeft.setAdapter(leftAdapter);
                            contentListViewRight.setAdapter(rightAdapter);

                            showToast(message);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("数据解析异常");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Any transport failure dismisses the loading dialog and shows the generic
                // network-error string, whatever codesi was.
                super.onError(response);
                loadingDialog.dismiss();
                Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * POSTs to a URL that already carries its parameters; the first argument is not sent. The
     * server message is shown whether or not IsSuccess is "false". On success, codesi 1 (bind) and
     * 3 (row action) re-run the list lookup, while codesi 2 (unbind all) only shows the message.
     */
    private void okgoPostRequest1(String string, String url, int codesi) {
        PostRequest<String> post = OkGo.<String>post(url)
                .tag(this);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    loadingDialog.dismiss();
                    String string = response.body().toString();
                    Log.e(TAG, "onSuccess: " + string);
                    JSONObject jsonObject = new JSONObject(string);
                    String issuccess = jsonObject.getString("IsSuccess");
                    String message = "" + jsonObject.getString("Message");
                    if ("false".equals(issuccess)) {
                        showToast(message);
                    } else {
                        showToast(message);

                        // The refresh reads exNo when the reply arrives, not when the request was
                        // sent. If the user edited the field meanwhile, the new value is queried.
                        // If the field is now empty, only a toast is shown and the table keeps its
                        // old rows.
                        if (3 == codesi) {
                            if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                                mBoosiun = exNo.getText().toString().trim();
                                // The loading dialog is shown again here because it was dismissed
                                // at the top of this handler, and the chained lookup dismisses it
                                // in turn.
                                loadingDialog.show("加载中...");
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("appliancesNo", mBoosiun);
                                map.put("userName", userName);
                                okgoPostRequest(map, HttpUtils.SAVE_PDABDWULLBCX_BAG1_LIST, 1);
                            } else {
                                showToast("你好，请先器具台编码在查询");
                            }
                        } else if (1 == codesi) {
                            if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                                mBoosiun = exNo.getText().toString().trim();
                                loadingDialog.show("加载中...");
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("appliancesNo", mBoosiun);
                                map.put("userName", userName);
                                okgoPostRequest(map, HttpUtils.SAVE_PDABDWULLBCX_BAG1_LIST, 1);
                            } else {
                                showToast("你好，请先器具台编码在查询");
                            }
                        }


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
     * Taps on rows of either list are accepted but match empty cases, so they have no effect. Row
     * actions arrive through OnClickRe instead.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.contentListViewLeft:
                break;
            case R.id.contentListViewRight:
                break;
        }
    }

    /**
     * When mBoolean is set, the flag is cleared and an empty parameter map is sent with codesi 2,
     * so a success reply only dismisses the dialog. An IsSuccess of "false" still clears exNo
     * through the shared failure path.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mBoolean) {
            mBoolean = false;
            // 绑定或者扫描
            if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                mBoosiun = exNo.getText().toString().trim();
                loadingDialog.show("加载中...");
                Map<String, String> map = new HashMap<String, String>();
                okgoPostRequest(map, HttpUtils.SAVE_XIANBIANCXU_BAG1_LIST, 2);
            } else {
                showToast("你好，请先输入单号在查询");
            }
            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }


    }

    /**
     * Only RESULT_OK results are handled. A null intent or missing extras ends the method
     * silently. result_type 1 carries the scanned text in result_string, result_type 2 shows the
     * decode-failure toast, and any other type is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data == null)
                return;
            Bundle bundle = data.getExtras();
            if (bundle == null)
                return;
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                switch (requestCode) {
                    // Fills the ledger field, places the caret at the end with
                    // setSelection(length), then runs the same lookup as the query button.
                    case 1:
                        if (!TextUtils.isEmpty(result)) {
                            exNo.setText(result);
                            exNo.setFocusable(true);
                            exNo.setFocusableInTouchMode(true);
                            exNo.requestFocus();
                            exNo.setSelection(result.length());
                            mBoosiun = exNo.getText().toString().trim();
                            loadingDialog.show("加载中...");
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("appliancesNo", mBoosiun);
                            map.put("userName", userName);
                            okgoPostRequest(map, HttpUtils.SAVE_PDABDWULLBCX_BAG1_LIST, 1);
                        } else {
                            showToast("你好，请先输入箱号在查询");
                        }
                        break;
                    // Fills the SN field and binds at once. The trimmed re-check matters: a scan
                    // of "   " passes the isEmpty test on result but trims to empty, so it reaches
                    // the SN toast.
                    case 2:
                        if (!TextUtils.isEmpty(result)) {
                            ex_qijm.setText(result);
                            ex_qijm.setFocusable(true);
                            ex_qijm.setFocusableInTouchMode(true);
                            ex_qijm.requestFocus();
                            ex_qijm.setSelection(result.length());
                            if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                                if (!TextUtils.isEmpty(ex_qijm.getText().toString().trim())) {
                                    String appliancesNo = exNo.getText().toString().trim();
                                    String sn = ex_qijm.getText().toString().trim();
                                    loadingDialog.show("加载中...");
                                    okgoPostRequest1("", HttpUtils.SAVE_PDAQIJCPBD_BAG1_LIST + "?userName=" + userName + "&sn=" + sn + "&appliancesNo=" + appliancesNo, 1);
                                } else {
                                    showToast("你好，请先输入SN");
                                }
                            } else {
                                showToast("你好，请先输入器具台编码");
                            }
                        } else {
                            showToast("你好，扫描为空");
                        }
                        break;
                    // Fills the target field and runs the same validation and request as the
                    // confirm button. A target equal to exNo is rejected there.
                    case 3:
                        if (!TextUtils.isEmpty(result)) {
                            ex_qijm1.setText(result);
                            ex_qijm1.setFocusable(true);
                            ex_qijm1.setFocusableInTouchMode(true);
                            ex_qijm1.requestFocus();
                            ex_qijm1.setSelection(result.length());
                            submitTransfer();
                        } else {
                            showToast("你好，扫描为空");
                        }
                        break;
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(ApplUnActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Applies a list reply given as a string with the same replace-or-clear rule as codesi 1 in
     * okgoPostRequest. It only dismisses the dialog and does not clear or refocus any input field.
     */
    private void handleListResponse(String responseTest) {
        try {
            loadingDialog.dismiss();
            Log.e(TAG, "onSuccess: " + responseTest);
            JSONObject jsonObject = new JSONObject(responseTest);
            String issuccess = jsonObject.getString("IsSuccess");
            String message = "" + jsonObject.getString("Message");
            if ("false".equals(issuccess)) {
                showToast(message);
            } else {
                Gson gson = new Gson();
                PutStorageList putStorageList = gson.fromJson(responseTest, PutStorageList.class);
                List<PutStorageList.DataBean> data = putStorageList.Data;
                if (data.size() > 0) {
                    if (jitCheckInfoData.size() > 0) {
                        jitCheckInfoData.clear();
                        jitCheckInfoData.addAll(data);
                    } else {
                        jitCheckInfoData.addAll(data);
                    }
                    contentListViewLeft.setAdapter(leftAdapter);
                    contentListViewRight.setAdapter(rightAdapter);
                } else {
                    jitCheckInfoData.clear();
                    contentListViewLeft.setAdapter(leftAdapter);
                    contentListViewRight.setAdapter(rightAdapter);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("数据解析异常");
        }
    }

    /**
     * position indexes jitCheckInfoData directly, so it must be a current row; a stale position
     * throws before any request is built. Types "1" and "2" send the row's TM_PART_APPLIANCES_ID
     * to the position endpoint with flag 1 or 2. Type "3" unbinds that single row using its
     * APPLIANCES_NO. Any other type does nothing. All three use codesi 3, so the table is reloaded
     * after success.
     */
    @Override
    public void OnClickRe(int position, String type) {
        String fillId = jitCheckInfoData.get(position).TM_PART_APPLIANCES_ID;
        String appliancesNo = jitCheckInfoData.get(position).APPLIANCES_NO;
        if ("1".equals(type)) {
            loadingDialog.show("加载中...");
            okgoPostRequest1("", HttpUtils.SAVE_PDATZWEIZHI_BAG1_LIST + "?userName=" + userName + "&flag=1&Id=" + fillId, 3);
        } else if ("2".equals(type)) {
            loadingDialog.show("加载中...");
            okgoPostRequest1("", HttpUtils.SAVE_PDATZWEIZHI_BAG1_LIST + "?userName=" + userName + "&flag=2&Id=" + fillId, 3);
        } else if ("3".equals(type)) {
            loadingDialog.show("加载中...");
            okgoPostRequest1("", HttpUtils.SAVE_PDADANDUJBANG_BAG1_LIST + "?userName=" + userName + "&appliancesNo=" + appliancesNo + "&id=" + fillId, 3);
        }

    }

    // 批量全部解绑
    protected void showUpdateDialog(String date, String url) {
        // 初始化构建器
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 设置不可取消
        builder.setCancelable(false);
        // 标题
        builder.setTitle(date + "");
        // 确定信息
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            // Reads the ledger number when the button is pressed, not when the dialog opened.
            // Because the dialog cannot be cancelled, the user must choose one of the two buttons.
            // codesi 2 means a successful unbind shows only the server message, without a list
            // refresh.
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                    String appliancesNo = exNo.getText().toString().trim();
                    loadingDialog.show("加载中...");
                    okgoPostRequest1("", HttpUtils.SAVE_PDAJIEBANGD_BAG1_LIST + "?userName=" + userName + "&appliancesNo=" + appliancesNo, 2);
                } else {
                    showToast("你好，请先输入器具台编码");
                }
            }
        });
        // 取消信息
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            // The negative button only closes the dialog, and no request is sent.
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        // 展示对话框
        builder.show();
    }


}
