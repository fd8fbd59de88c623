/*
 * Drives a screen that looks up a sheet's task rows by sheet number and an optional apparatus
 * code, shows them in a two-part table, and submits every row's task id in one request. Pressing
 * Enter, tapping a query button and returning a scan from ShelfStorageTestActivity all lead to
 * okgoPostRequest. That method sends the sheet number, the apparatus field's text and the stored
 * user name, then replaces the contents of jitCheckInfoData. That one list backs both the left and
 * right adapters, so each change to it is followed by re-attaching both adapters. The bulk button
 * posts all TT_TASK_ID values through okgoPostRequest1 and resets the form on success. Opening a
 * row's detail screen sets mBoolean, so onResume reloads the list once on return.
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
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.newadapter.PutStorageLeft5Adapter;
import com.calvetor.lingpao.newadapter.PutStorageRight4Adapter;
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
import java.util.List;

import org.json.JSONObject;

/**
 * Handles row clicks itself, and both list views register this activity as their listener, so
 * onItemClick must tell them apart by view id.
 */
public class LineEndgseActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.tv_xhao)
    TextView tv_xhao;
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.tv_saom)
    TextView tv_saom;
    @BindView(R.id.tv_item5)
    TextView tv_item5;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.tv_xjkuwe)
    TextView tv_xjkuwe;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.extenal)
    LinearLayout extenal;

    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;

    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.tv_pici)
    TextView tv_pici;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.tv_saom1)
    TextView tv_saom1;
    @BindView(R.id.ex_qijm)
    EditText ex_qijm;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;

    /**
     * Both adapters are built over jitCheckInfoData, so they always show the same rows, split into
     * a fixed left column and a horizontally scrolling right part.
     */
    private PutStorageRight4Adapter rightAdapter;
    private PutStorageLeft5Adapter leftAdapter;
    private  String userName;//用户名称
    private String sheetNo;

    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.bt_qincdh)
    Button bt_qincdh;
    @BindView(R.id.bt_qingcqj)
    Button bt_qingcqj;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;


    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_rec_coll7;
    }

    /**
     * Shared row list read by both adapters and by the bulk submit; it is only replaced in place
     * (clear then addAll), never reassigned, so the adapters keep seeing it.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private List<Integer> intes = new ArrayList<>();
    private String TAG = "ReplenisOffActivity";

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        // A missing "Title" extra gives null, which the cast lets through, and the header then
        // shows no text.
        String title = (String) getIntent().getSerializableExtra("Title");
        tv_title_header.setText(title);
            // Each scroll view is given the other as its sync target, so scrolling either the
            // header row or the content moves both and keeps the columns lined up.
            rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
            rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
            //扫描箱号
            exNo.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Returning false below lets the key event go on to normal handling after the
                    // query is started.
                    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) { //输入完成后，会触发两次，所以，我们判断一下，只需要第一次的数据，响应ENTER键
                        if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                            mBoosiun = exNo.getText().toString().trim();
                            loadingDialog.show("加载中...");
                            okgoPostRequest(mBoosiun, HttpUtils.SAVE_XBSHCX_BAG1_LIST, 1);
                        } else {
                            showToast("你好，请先输入箱号在查询");
                        }
                    }
                    return false;
                }
            });

        ex_qijm.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) { //输入完成后，会触发两次，所以，我们判断一下，只需要第一次的数据，响应ENTER键
                    if (!TextUtils.isEmpty(ex_qijm.getText().toString().trim())) {
                        // The query is still keyed by the sheet number in exNo; the apparatus code
                        // is not passed here but read from ex_qijm inside okgoPostRequest, so a
                        // sheet number must already be present.
                        mBoosiun = exNo.getText().toString().trim();
                        if (TextUtils.isEmpty(mBoosiun)){
                            showToast("你好请先扫描单号");
                            return false;
                        }
                        loadingDialog.show("加载中...");
                        okgoPostRequest(mBoosiun, HttpUtils.SAVE_XBSHCX_BAG1_LIST, 1);
                    } else {
                        showToast("你好，请先输入器具码在查询");
                    }
                }
                return false;
            }
        });


            tv_xuhao.setText("任务编码");
            tv_item.setText("物料");
            bt_qbtj.setText("全部收货");



        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();

        tv_xuhao.setVisibility(View.VISIBLE);

        // The adapters are only created here, not attached; rows first appear when okgoPostRequest
        // calls setAdapter after a response.
        leftAdapter = new PutStorageLeft5Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight4Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter.setIippss(2);
        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);

    }

    @Override
    protected void initData() {
        // Read once at start from shared preferences, with an empty string as the default; every
        // query and the bulk submit send this value.
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
    }

    /**
     * ex_query1 has no bound field but is wired here by resource id, sharing this one handler with
     * the other buttons.
     */
    @OnClick({R.id.bt_qbtj, R.id.bt_qincdh, R.id.bt_out, R.id.ex_query, R.id.ex_sweep,  R.id.bt_put, R.id.ex_query1,R.id.bt_qingcqj,R.id.tv_saom1,R.id.tv_saom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //全部收货
            case R.id.bt_qbtj:
                // With no rows loaded nothing is sent, and the user is asked to query first.
                if (jitCheckInfoData.size() > 0) {
                    String[]  taskIds=new String[jitCheckInfoData.size()];
                    for (int i=0;i<jitCheckInfoData.size();i++){
                        taskIds[i] =jitCheckInfoData.get(i).TT_TASK_ID;
                    }
                    // Example: two rows with TT_TASK_ID values A and B give a two-element array,
                    // and the string JsonUtils.toStrings builds from it becomes the request body.
                    String strings = JsonUtils.toStrings(taskIds);
                    Log.e(TAG, "onViewClicked: "+strings );
                    loadingDialog.show("加载中...");
                    // The user name travels as a query string appended to the URL, while the task
                    // ids go in the JSON body.
                    okgoPostRequest1(strings, HttpUtils.SAVE_XIANBIANTJ_BAG1_LIST+"?userName="+userName, 1);

                } else {
                    showToast("没有数据 请查询");
                }

                break;
            //清空重查询
            case R.id.bt_qincdh:
                // Clears both inputs and the rows, then re-attaches the adapters so the emptied
                // list is redrawn, hides the submit area and returns focus to the sheet field for
                // the next scan.
                exNo.setText("");
                ex_qijm.setText("");
                jitCheckInfoData.clear();
                contentListViewLeft.setAdapter(leftAdapter);
                contentListViewRight.setAdapter(rightAdapter);
                ll_qbtjiao.setVisibility(View.GONE);
                exNo.setFocusable(true);
                exNo.setFocusableInTouchMode(true);
                exNo.requestFocus();
                break;
            //清空器具码
            case R.id.bt_qingcqj:
                // Only the apparatus code is cleared; the loaded rows stay until the next query
                // replaces them.
                ex_qijm.setText("");
                ex_qijm.setFocusable(true);
                ex_qijm.setFocusableInTouchMode(true);
                ex_qijm.requestFocus();
                break;
            //查询
            case R.id.ex_query:
                if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                    mBoosiun = exNo.getText().toString().trim();
                    loadingDialog.show("加载中...");
                    okgoPostRequest(mBoosiun, HttpUtils.SAVE_XBSHCX_BAG1_LIST, 1);
                } else {
                    showToast("你好，请先输入单号在查询");
                }
                break;
            // Same checks as the apparatus field's Enter key: an apparatus code and a sheet number
            // must both be present before reloading.
            case R.id.ex_query1:
                if (!TextUtils.isEmpty(ex_qijm.getText().toString().trim())) {
                    mBoosiun = exNo.getText().toString().trim();
                    if (TextUtils.isEmpty(mBoosiun)){
                        showToast("你好请先扫描单号");
                        return;
                    }
                    loadingDialog.show("加载中...");
                    okgoPostRequest(mBoosiun, HttpUtils.SAVE_XBSHCX_BAG1_LIST, 1);
                } else {
                    showToast("你好，请先输入器具码在查询");
                }
                break;
            // Request codes 1 and 2 tell onActivityResult whether the scan fills the sheet field
            // or the apparatus field.
            case R.id.tv_saom:
                Intent intent2 = new Intent(this, ShelfStorageTestActivity.class);
                startActivityForResult(intent2, 1);
                break;
            case R.id.tv_saom1:

                Intent intent3 = new Intent(this, ShelfStorageTestActivity.class);
                startActivityForResult(intent3, 2);
                break;
            default:
                break;
        }
    }


    /**
     * Last sheet number sent; each caller rewrites it from exNo just before calling
     * okgoPostRequest.
     */
    private String mBoosiun = "";

    /**
     * 按单号和器具码查询任务列表
     */
    private void okgoPostRequest(String barcode, String url, int ispush) {
        // An empty apparatus field sends an empty string, so the server gets the parameter on
        // every request.
        String apparatusNo="";
        if (!TextUtils.isEmpty(ex_qijm.getText().toString().trim())){
            apparatusNo=ex_qijm.getText().toString().trim();
        }
        // Despite the method name this issues a GET, tagged with this activity, and passes the
        // three values as request parameters.
        OkGo.<String>get(url)
                .tag(this)
                .params("sheetNo", barcode)
                 .params("appatatusNo",apparatusNo)
                .params("userName", userName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is closed first, so it also goes away when the body below
                            // fails to parse.
                            loadingDialog.dismiss();
                            String data = response.body().toString();
                            Log.e(TAG, "onSuccess: " + data);
                            JSONObject jsonObject = new JSONObject(data);
                            // getString throws when IsSuccess or Message is missing, which lands
                            // in the catch and shows the parse-error toast.
                            String isSuccess = jsonObject.getString("IsSuccess");
                            String Message = jsonObject.getString("Message");
                            String messages = "" + Message;
                            // Only the exact text "false" counts as failure; any other IsSuccess
                            // value takes the success branch and is parsed as a row list.
                            if ("false".equals(isSuccess)) {
                                showToast(messages);
                                // On failure the old rows are dropped, so the table never shows
                                // results from an earlier sheet next to the error message.
                                jitCheckInfoData.clear();
                                //加载适配器
                                contentListViewLeft.setAdapter(leftAdapter);
                                contentListViewRight.setAdapter(rightAdapter);
                            } else {
                                Gson gson = new Gson();
                                // If the response has no Data array, carInventoryData is null, and
                                // the size check below throws into the catch.
                                PutStorageList carInventory = gson.fromJson(data, PutStorageList.class);
                                List<PutStorageList.DataBean> carInventoryData = carInventory.Data;

                                if (carInventoryData.size() > 0) {
                                    // The old rows are replaced rather than appended to, so
                                    // repeating a query never doubles the table.
                                    if (jitCheckInfoData.size() > 0) {
                                        jitCheckInfoData.clear();
                                    }

                                    // Shows the bulk-submit area and the table and hides the other
                                    // panels; these only change when rows come back.
                                    ll_qbtjiao.setVisibility(View.VISIBLE);
                                    ll_qxtjio.setVisibility(View.GONE);
                                    titleLayout.setVisibility(View.VISIBLE);
                                    contentLayout.setVisibility(View.VISIBLE);
                                    LL_zjsl.setVisibility(View.GONE);
                                    jitCheckInfoData.addAll(carInventoryData);
                                    //加载适配器
                                    contentListViewLeft.setAdapter(leftAdapter);
                                    contentListViewRight.setAdapter(rightAdapter);
                                } else {
                                    // An empty result clears the table but leaves panel visibility
                                    // as the previous response set it.
                                    jitCheckInfoData.clear();
                                    //加载适配器
                                    contentListViewLeft.setAdapter(leftAdapter);
                                    contentListViewRight.setAdapter(rightAdapter);

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                         showToast("数据解析异常");
                        }
                    }

                    // Network or HTTP failure: the dialog is closed and the shared network-error
                    // text is shown, leaving the current rows untouched.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }

    /**
     * 全部收货提交
     */
    private void okgoPostRequest1(String barcode, String url, int ispush) {
        // The task-id string is posted as a raw JSON body; the tag lets this request be handled
        // together with the activity's other OkGo calls.
        OkGo.<String>post(url)
                .tag(this)
                .upJson(barcode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String data = response.body().toString();
                            Log.e(TAG, "onSuccess: " + data);
                            JSONObject jsonObject = new JSONObject(data);
                            String isSuccess = jsonObject.getString("IsSuccess");
                            String Message = jsonObject.getString("Message");
                            String messages = "" + Message;
                            // On failure only the message is shown and the rows stay loaded, so
                            // the user can submit again.
                            if ("false".equals(isSuccess)) {
                                showToast(messages);
                            } else {
                                // On success the form is reset the same way as the clear button:
                                // inputs, rows, submit area and focus.
                                showToast(messages);
                            exNo.setText("");
                            ex_qijm.setText("");
                            jitCheckInfoData.clear();
                            //加载适配器
                            contentListViewLeft.setAdapter(leftAdapter);
                            contentListViewRight.setAdapter(rightAdapter);
                            ll_qbtjiao.setVisibility(View.GONE);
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
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });

    }




    /**
     * Position of the last row opened in the detail screen; it is written here only.
     */
    private int clickedPosition=0;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Only the left list opens details; clicks on the right list fall through to default and
        // do nothing.
        switch (adapterView.getId()) {

            case R.id.contentListViewLeft:

            // The position indexes the shared list directly, which matches the rows because both
            // lists show the same data in the same order.
            PutStorageList.DataBean dataBean = jitCheckInfoData.get(position);
            Intent intent = new Intent(this, LineEndgseDetaActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtra("dataBean", dataBean);
            // The apparatus code is handed over as it stands, possibly empty, together with the
            // row.
            intent.putExtra("mCode",ex_qijm.getText().toString().trim());
                // Set before leaving, so the next onResume, on return from the detail screen,
                // reloads the rows.
                mBoolean=true;
            startActivity(intent);
            clickedPosition=position;
            break;
            default:
                break;
        }

    }

    /**
     * 判断 是否需要更新
     */
    private boolean mBoolean=false;

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared at once, so only the first resume after opening a detail reloads; on
        // first launch it is false and nothing is fetched.
        if (mBoolean){
            mBoolean=false;
            // The reload needs the sheet number still in exNo; if it was cleared meanwhile, a
            // prompt replaces the request.
            if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                mBoosiun = exNo.getText().toString().trim();
                loadingDialog.show("加载中...");
                okgoPostRequest(mBoosiun, HttpUtils.SAVE_XBSHCX_BAG1_LIST, 2);
                exNo.setFocusable(true);
                exNo.setFocusableInTouchMode(true);
                exNo.requestFocus();
            } else {
                showToast("你好，请先输入单号在查询");
            }
            Log.e(TAG, "onResume: true 刷新数据" );

        }else {
            Log.e(TAG, "onResume: false 不刷新数据" );
        }


    }

    /**
     * 扫描成功后 执行的代码
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) { //RESULT_OK = -1
            if (data != null) {
                //处理扫描结果（在界面上显示）
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // Type 1 is a barcode and is processed below; type 2 only shows a failure toast,
                // and any other value is ignored.
                if (bundle.getInt("result_type") == 1) { //如果是条码输出的话
                    String scanResult = bundle.getString("result_string");
                    switch (requestCode) {
                        case 1:
                            //扫描箱条码 查询数据
                            if (!TextUtils.isEmpty(scanResult)) {
                                exNo.setText(scanResult);
                                exNo.setFocusable(true);
                                exNo.setFocusableInTouchMode(true);
                                exNo.requestFocus();
                                // Puts the cursor after the scanned text, so further typing or the
                                // next Enter works on the full value.
                                exNo.setSelection(scanResult.length());
                                mBoosiun = exNo.getText().toString().trim();
                                loadingDialog.show("加载中...");
                                okgoPostRequest(mBoosiun, HttpUtils.SAVE_XBSHCX_BAG1_LIST, 1);
                            } else {
                                showToast("你好，请先输入箱号在查询");
                            }
                            break;
                        case 2:
                            //器具码 查询数据
                            if (!TextUtils.isEmpty(scanResult)) {
                                // The sheet number is checked before the scan is written, so
                                // without one the scanned apparatus code is discarded rather than
                                // shown.
                                mBoosiun = exNo.getText().toString().trim();
                                if (TextUtils.isEmpty(mBoosiun)){
                                    showToast("你好请先扫描单号");
                                    return;
                                }
                                ex_qijm.setText(scanResult);
                                ex_qijm.setFocusable(true);
                                ex_qijm.setFocusableInTouchMode(true);
                                ex_qijm.requestFocus();
                                ex_qijm.setSelection(scanResult.length());
                                loadingDialog.show("加载中...");
                                okgoPostRequest(mBoosiun, HttpUtils.SAVE_XBSHCX_BAG1_LIST, 1);
                            } else {
                                showToast("你好，请先输入器具码在查询");
                            }
                            break;
                        default:
                            break;
                    }
                } else if (bundle.getInt("result_type") == 2) {  //二维码信息
                    Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }

    }
}
