/*
 * Looks up the rows for an entered or scanned number and shows them as a two-part grid: a fixed
 * left list and a horizontally scrollable right list, both drawn from one shared list,
 * jitCheckInfoData. A lookup starts from the Enter key, the query button or a scan result returned
 * to onActivityResult, and each calls okgoPostRequest with key 1. Tapping a left row opens a
 * detail screen and sets mBoolean, so the next onResume repeats the last lookup, kept in mBoosiun,
 * with key 3. The whole-order button sends the first row's No with key 2, after a confirmation
 * dialog when that row's QUALITY_STATUS is "20".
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.PutStorageLeft1Adapter;
import com.calvetor.lingpao.adapter.PutStorageRight1Adapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Handles clicks on its own left and right lists through onItemClick, and handles bound button
 * clicks through onViewClicked.
 */
public class ReceivingActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;


    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;


    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;


    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;


    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;


    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;


    @BindView(R.id.tv_xjkuwe)
    TextView tv_xjkuwe;
    @BindView(R.id.tv_xhao)
    TextView tv_xhao;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.tv_pici)
    TextView tv_pici;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    /**
     * Both adapters are built over this same list object, so changing its contents and then
     * calling setAdapter or notifyDataSetChanged updates both columns together.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private PutStorageLeft1Adapter leftAdapter;
    private PutStorageRight1Adapter rightAdapter;
    private List<Integer> intes = new ArrayList<>();
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.shul)
    TextView shul;

    private String TAG = "ReplenisOffActivity";
    private String userName;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    private int selectedPosition;
    /**
     * Holds the text of the last lookup and starts empty; onResume reuses it to refresh after the
     * detail screen closes, even though the input field has been cleared by then.
     */
    private String mBoosiun = "";
    /**
     * Set only when a detail screen is opened, and reset by the first onResume that reads it, so
     * each return from the detail screen causes exactly one refresh.
     */
    private boolean mBoolean;

    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_recnew_coll;
    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        Intent intentColl_Put = getIntent();
        // getSerializableExtra returns null when the extra is missing, so mCode can be null;
        // "1".equals(null) is false, so that case takes the else branch and the order-submit path
        // in onViewClicked never runs.
        String mKey = (String) intentColl_Put.getSerializableExtra("Title");
        mCode = (String) intentColl_Put.getSerializableExtra("mCode");
        // Both branches set the same title and differ only in the submit button label, which is
        // chosen by mCode.
        if ("1".equals(mCode)) {
            tv_title_header.setText(mKey);
            bt_qbtj.setText("整单收货");
        } else {
            tv_title_header.setText(mKey);
            bt_qbtj.setText("强制整单收货");

        }
        // Each horizontal scroll view is given the other through setmSyncView, which pairs the
        // header row with the body rows.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        exNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down part of Enter, so one press sends one request instead
                // of two, and returning false lets the field handle the key normally as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                        mBoosiun = exNo.getText().toString().trim();
                        loadingDialog.show("加载中...");
                        okgoPostRequest(mBoosiun, HttpUtils.SAVE_BHSJXJ_BAG_LIST, 1);
                    } else {
                        showToast("你好，请先输入箱号在查询");
                    }
                }
                return false;
            }
        });
        // Empties and focuses the input so the next typed or entered number goes straight into it.
        exNo.setText("");
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();

        // Header labels are set in code, which lets the shared layout read as this screen's
        // columns.
        tv_item.setText("零件");
        tv_item1.setText("供应商");
        tv_item5.setText("批次号");
        tv_item2.setText("收货数量");
        tv_xjkuwe.setText("剩余收货数量");
        tv_xhao.setText("到货数量");
        tv_pici.setText("状态");
        tv_xjsl.setText("上架数量");
        tv_xjkuwei.setText("上架库位");
        tv_xuhao.setVisibility(View.VISIBLE);
        vv_jdts.setVisibility(View.VISIBLE);
        // The numbers given to setIippss are passed on to the adapters; what they select is
        // decided inside the adapters.
        leftAdapter = new PutStorageLeft1Adapter(this.mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight1Adapter(this.mContext, 0, jitCheckInfoData);
        rightAdapter.setIippss(3);
        leftAdapter.setIippss(2);
        // Both lists report taps here, but onItemClick acts only on taps in the left list.
        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);

    }

    @Override
    protected void initData() {
        // Read once here and sent as the userName parameter on every okgoPostRequest call; if
        // nothing is stored, an empty string is sent.
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");


    }

    @OnClick({R.id.ex_sweep, R.id.ex_query, R.id.bt_put, R.id.bt_out, R.id.bt_qbtj, R.id.tv_saom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_saom:
                // Request code 1 is the only code onActivityResult acts on, so a scan started here
                // leads to a lookup.
                Intent intent = new Intent(ReceivingActivity.this, ShelfStorageTestActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.ex_sweep:
                break;
            case R.id.ex_query:
                if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                    mBoosiun = exNo.getText().toString().trim();
                    loadingDialog.show("加载中...");
                    okgoPostRequest(mBoosiun, HttpUtils.SAVE_BHSJXJ_BAG_LIST, 1);
                } else {
                    showToast("你好，请先输入箱号在查询");
                }
                break;
            case R.id.bt_qbtj:
                // Needs at least one loaded row, because the order number comes from the first
                // row; an empty list only shows a toast.
                if (jitCheckInfoData != null && jitCheckInfoData.size() > 0) {
                    String mNo = jitCheckInfoData.get(0).No;
                    Log.e(TAG, "onViewClicked: " + mNo);
                    // Submission runs only in mode "1"; only the first row's QUALITY_STATUS is
                    // checked, and "20" sends the request through the confirmation dialog instead
                    // of directly.
                    if ("1".equals(mCode)) {
                        if ("20".equals(jitCheckInfoData.get(0).QUALITY_STATUS)) {
                            showUpdateDialog(" 该单据存在让步接收物料，请确认", mNo);
                        } else {
                            loadingDialog.show("加载中...");
                            okgoPostRequest(mNo, HttpUtils.SAVE_ZHENDANSHHUO_BAG_LIST, 2);
                        }
                    }

                } else {
                    showToast("没有数据");

                }
                break;
        }
    }

    /**
     * Sends a GET with query parameters no and userName, tagged with this activity, and uses mKey
     * to pick the handling of the reply: 1 for a lookup, 3 for the refresh after the detail screen
     * (handled the same as 1), and 2 for a whole-order submit.
     */
    private void okgoPostRequest(String querystring, String HttpaArress, final int mKey) {
        OkGo.<String>get(HttpaArress)
                .tag(this)
                .params("no", querystring)
                .params("userName", userName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String mRespones = response.body().toString();
                            Log.e(TAG, "onSuccess: " + mRespones);
                            JSONObject jsonObject = new JSONObject(mRespones);
                            // getString throws when IsSuccess or Message is missing, and the catch
                            // below turns that into the parse-error toast; the input field is left
                            // as it was in that case.
                            String IsSuccess = jsonObject.getString("IsSuccess") + "";
                            String Message = jsonObject.getString("Message") + "";
                            // The input is cleared and refocused before any branch runs, so it is
                            // ready for the next number after both success and failure.
                            exNo.setText("");
                            exNo.setFocusable(true);
                            exNo.setFocusableInTouchMode(true);
                            exNo.requestFocus();
                            // A failed reply also clears the grid, including a failed refresh with
                            // key 3, so stale rows are never left showing under an error message.
                            if ("false".equals(IsSuccess)) {
                                showToast(Message);
                                jitCheckInfoData.clear();
                                contentListViewLeft.setAdapter(leftAdapter);
                                contentListViewRight.setAdapter(rightAdapter);
                                return;
                            }
                            // Replaces the list contents instead of appending to them. For
                            // example, with 5 rows showing and a reply holding 3, the list is
                            // cleared, the 3 new rows are added, and setAdapter redraws both
                            // columns with 3 rows.
                            if (mKey == 1 || mKey == 3) {
                                PutStorageList mnewPutStorage = new Gson().fromJson(mRespones, PutStorageList.class);
                                List<PutStorageList.DataBean> jitCheckInfoData2 = mnewPutStorage.Data;
                                // A null Data field throws here and ends in the parse-error toast,
                                // while an empty Data field clears the grid.
                                if (jitCheckInfoData2.size() > 0) {
                                    if (jitCheckInfoData.size() > 0) {
                                        jitCheckInfoData.clear();
                                    }
                                    // A non-empty result shows the submit bar and the grid and
                                    // hides the other two panels; an empty result leaves
                                    // visibility unchanged.
                                    ll_qbtjiao.setVisibility(View.VISIBLE);
                                    ll_qxtjio.setVisibility(View.GONE);
                                    titleLayout.setVisibility(View.VISIBLE);
                                    contentLayout.setVisibility(View.VISIBLE);
                                    LL_zjsl.setVisibility(View.GONE);
                                    jitCheckInfoData.addAll(jitCheckInfoData2);
                                    contentListViewLeft.setAdapter(leftAdapter);
                                    contentListViewRight.setAdapter(rightAdapter);
                                } else {
                                    jitCheckInfoData.clear();
                                    contentListViewLeft.setAdapter(leftAdapter);
                                    contentListViewRight.setAdapter(rightAdapter);
                                }
                            } else if (mKey == 2) {
                                showToast(Message);
                                exNo.setText("");
                                jitCheckInfoData.clear();
                                contentListViewLeft.setAdapter(leftAdapter);
                                contentListViewRight.setAdapter(rightAdapter);
                                exNo.setFocusable(true);
                                exNo.setFocusableInTouchMode(true);
                                exNo.requestFocus();
                                ll_qbtjiao.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("数据解析异常");
                        }
                    }

                    // On a network failure only the loading dialog and a toast change; the list
                    // and the input keep their current state.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }

    /**
     * Posts querystring as a raw JSON body and reads Success and Msg, not the IsSuccess and
     * Message keys used by okgoPostRequest, so the two methods expect different reply formats.
     */
    private void okgoPostRequest1(String querystring, String HttpaArress, final int mkey) {


        OkGo.<String>post(HttpaArress)
                .tag(this)
                .upJson(querystring)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String mRespones = response.body().toString();
                            Log.e(TAG, "onSuccess: " + mRespones);
                            JSONObject jsonObject = new JSONObject(mRespones);
                            String Success = jsonObject.getString("Success");
                            String Msg = jsonObject.getString("Msg") + "";
                            if ("false".equals(Success)) {
                                showToast(Msg);
                                return;
                            }
                            showToast(Msg);
                            if (mkey == 1) {
                                // The check looks at the field text, but the request sends
                                // mBoosiun, so the lookup repeats the last stored number rather
                                // than the current text.
                                if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                                    loadingDialog.show("加载中...");
                                    okgoPostRequest(mBoosiun, HttpUtils.SAVE_BHSJXJ_BAG_LIST, 1);
                                } else {
                                    showToast("你好，请先输入箱号在查询");
                                }
                            } else if (mkey == 2) {
                                // Key 2 clears the stored query, hides both action panels, and
                                // blanks every detail text view.
                                exNo.setText("");
                                mBoosiun = "";
                                ll_qbtjiao.setVisibility(View.GONE);
                                ll_qxtjio.setVisibility(View.GONE);
                                titleLayout.setVisibility(View.VISIBLE);
                                contentLayout.setVisibility(View.VISIBLE);
                                LL_zjsl.setVisibility(View.GONE);
                                jitCheckInfoData.clear();
                                // notifyDataSetChanged is enough here because the adapters already
                                // hold this same list object.
                                leftAdapter.notifyDataSetChanged();
                                rightAdapter.notifyDataSetChanged();
                                xma.setText("");
                                ljbhao.setText("");
                                ljmingc.setText("");
                                gysbm.setText("");
                                gysmc.setText("");
                                kuqu.setText("");
                                kuwei.setText("");
                                shul.setText("");
                            }
                            PutStorageList mnewPutStorage = new Gson().fromJson(mRespones, PutStorageList.class);
                            List<PutStorageList.DataBean> jitCheckInfoData2 = mnewPutStorage.Data;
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




    private String mCode = "";
    @BindView(R.id.tv_item5)
    TextView tv_item5;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.vv_jdts)
    View vv_jdts;
    @BindView(R.id.tv_saom)
    TextView tv_saom;
    private String sheetNo;

    /**
     * Passes the tapped row and mCode to the detail screen, which requires DataBean to be storable
     * as an Intent extra.
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
        if (parent.getId() == R.id.contentListViewLeft) {
            PutStorageList.DataBean dataBean = jitCheckInfoData.get(position);
            Intent intent = new Intent(this, ReceivingDetaActivity.class);
            Bundle mBundle = new Bundle();
            intent.putExtra("dataBean", dataBean);
            intent.putExtra("mCode", mCode);
            // Set before starting the detail screen so that onResume, which runs when the user
            // returns, knows to reload the list.
            mBoolean = true;
            startActivity(intent);
            selectedPosition = position;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on the first start, but mBoolean is still false then, so no request
        // is sent until a detail screen has been opened.
        if (mBoolean) {
            mBoolean = false;
            loadingDialog.show("加载中...");
            // Key 3 shows the reloaded rows the same way a normal lookup does, using the saved
            // mBoosiun because the input field was cleared after the earlier reply.
            okgoPostRequest(mBoosiun, HttpUtils.SAVE_BHSJXJ_BAG_LIST, 3);
            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results and results with no extras; getInt returns 0 when result_type
        // is absent, which matches neither branch.
        if (resultCode == RESULT_OK && data != null) {
            Bundle mBundle = data.getExtras();
            if (mBundle == null) {
                return;
            }
            // Type 1 carries the decoded text in result_string, and type 2 reports a decode
            // failure.
            if (mBundle.getInt("result_type") == 1) {
                String results = mBundle.getString("result_string");
                Log.e(TAG, "onActivityResult1: " + requestCode);
                Log.e(TAG, "onActivityResult2: " + resultCode);
                if (requestCode == 1) {
                    if (!TextUtils.isEmpty(results)) {
                        // Puts the scanned text into the field with the cursor at its end. For
                        // example, a result of "ABC" gives setSelection(3), and then a lookup runs
                        // with key 1 as if it had been typed.
                        exNo.setText(results);
                        exNo.setFocusable(true);
                        exNo.setFocusableInTouchMode(true);
                        exNo.requestFocus();
                        exNo.setSelection(results.length());
                        mBoosiun = exNo.getText().toString().trim();
                        loadingDialog.show("加载中...");
                        okgoPostRequest(mBoosiun, HttpUtils.SAVE_BHSJXJ_BAG_LIST, 1);
                    } else {
                        showToast("你好，请先输入箱号在查询");
                    }
                }
            } else if (mBundle.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shows a dialog that cannot be dismissed by back or by tapping outside, so the user must
     * choose; only the positive button submits sheetNo with key 2, and this parameter hides the
     * field of the same name.
     */
    protected void showUpdateDialog(String mtitle, final String sheetNo) {
        AlertDialog.Builder updateDialog = new AlertDialog.Builder(this);
        updateDialog.setCancelable(false);
        updateDialog.setTitle("" + mtitle);
        updateDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                loadingDialog.show("加载中...");
                okgoPostRequest(sheetNo, HttpUtils.SAVE_ZHENDANSHHUO_BAG_LIST, 2);
            }
        });
        // The negative button does nothing beyond closing the dialog, so nothing is sent and the
        // grid stays as it is.
        updateDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        updateDialog.show();
    }
}
