/*
 * Drives a scan-and-bind screen: the user enters or scans an E看板码, the rows returned for it are
 * shown in a two-part table, and an SN code or an apparatus code is then bound to that board on
 * the server. A query is a GET (okgoPostRequest) whose result replaces the contents of
 * jitCheckInfoData, the single list that both table adapters read. Each binding is a JSON POST
 * (okgoPostRequest1), and on success it clears the input fields and quietly queries the same board
 * again so the table shows fresh counts. SN binding depends on the first row's SORT_TYPE: "1"
 * submits a quantity of one at once, while any other value first opens a quantity popup that
 * checks the entered amount against the remaining amount. Scanner results come back through
 * onActivityResult with request codes 1 to 3, one per input field.
 */
package com.calvetor.lingpao.jgmom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.entity.ReplenisOffBean;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.newadapter.PutStorageLeft6Adapter;
import com.calvetor.lingpao.newadapter.PutStorageRight5Adapter;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.MyPopUtil;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.StringDoubleUtils;
import com.calvetor.lingpao.util.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EbulletinBoardActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.bt_qingcqj)
    Button bt_qingcqj;
    @BindView(R.id.bt_qingcsn)
    Button bt_qingcsn;
    @BindView(R.id.bt_qincdh)
    Button bt_qincdh;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_qijm)
    EditText ex_qijm;
    @BindView(R.id.ex_snmsh)
    EditText ex_snmsh;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.ex_query1)
    ImageButton ex_query1;
    @BindView(R.id.ex_query2)
    ImageButton ex_query2;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_saom)
    TextView tv_saom;
    @BindView(R.id.tv_saom1)
    TextView tv_saom1;
    @BindView(R.id.tv_saom2)
    TextView tv_saom2;
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;
    @BindView(R.id.vv_jdts)
    View vv_jdts;
    @BindView(R.id.tv_xuhao1)
    TextView tv_xuhao1;
    @BindView(R.id.vv_jdts1)
    View vv_jdts1;
    /**
     * Views inside the quantity popup. They are null until showPopByLable first runs, and they are
     * rebound each time it runs, so the popup cases in onClick always act on the popup most
     * recently built.
     */
    private Button bt_qr_ck, bt_qx_ck;
    private EditText et_vin;
    private MyPopUtil myPopUtil;
    /**
     * Shared row list passed to both adapters. It is changed in place and then refreshed by
     * setting the adapters again. Code that reads index 0 relies on the callers' size checks.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private List<Integer> intes = new ArrayList<>();
    private String TAG = "ReplenisOffActivity";
    /**
     * Trimmed text of exNo, written just before each board query and after SN entry.
     */
    private String mBoosiun = "";
    private int popos = 0;
    /**
     * Quantity last typed into the popup. It is stored before the limit check, and mTijiao sends
     * it as NUM for rows whose SORT_TYPE is not "1".
     */
    private double ssi = 0;
    private PutStorageLeft6Adapter leftAdapter;
    private PutStorageRight5Adapter rightAdapter;
    private String userName;
    private int iippoo;
    private boolean mBoolean;
    private String sheetNo;

    @Override
    protected int setLayoutResID() {
        // The title bar is hidden because the layout supplies its own header (tv_title_header, set
        // in initView).
        isHideTitleBar(true);
        return R.layout.activity_rec_coll9;
    }

    @Override
    protected void initView() {
        // Registers this screen in ActivityUtil's shared activity list.
        ActivityUtil.activityList.add(this);
        String title = (String)getIntent().getSerializableExtra("Title");
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");
        tv_title_header.setText(title);
        // Each horizontal scroll view is given the other through setmSyncView, linking the title
        // row and the content rows in both directions.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

        exNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of Enter is handled, so a single key press sends one query
                // and not two (down and up). Returning false lets the EditText still handle the
                // key normally.
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){//修改回车键功能
                    if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                        mBoosiun = exNo.getText().toString().trim();
                        loadingDialog.show("加载中...");
                        okgoPostRequest(mBoosiun, HttpUtils.SAVE_EKANBANCX_BAG1_LIST, 1);
                    } else {
                        showToast("你好，请先输入E看板码在查询");
                    }
                }

                return false;
            }
        });
        ex_snmsh.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter in the SN field binds only after a board has been queried, because mTjiosl
                // and mTijiao read row 0 of jitCheckInfoData.
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){//修改回车键功能
                    if (!TextUtils.isEmpty(ex_snmsh.getText().toString().trim())) {
                        mBoosiun = exNo.getText().toString().trim();
                        if (jitCheckInfoData.size()<=0){
                            showToast("你好，请先查询E看板码");
                            return false;
                        }
                        mTjiosl();
                    } else {
                        showToast("你好，请先输入SN码在绑定");
                    }
                }

                return false;
            }
        });
        tv_item.setText("物料编码");
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();
        tv_xuhao.setVisibility(View.VISIBLE);
        vv_jdts.setVisibility(View.VISIBLE);
        tv_xuhao1.setVisibility(View.VISIBLE);
        vv_jdts1.setVisibility(View.VISIBLE);
        tv_xuhao1.setText("总装连号");
        bt_qincdh.setOnClickListener(this);
        bt_qingcqj.setOnClickListener(this);
        exQuery.setOnClickListener(this);
        bt_qincdh.setOnClickListener(this);
        ex_query1.setOnClickListener(this);
        ex_query2.setOnClickListener(this);

        tv_saom.setOnClickListener(this);
        tv_saom1.setOnClickListener(this);
        tv_saom2.setOnClickListener(this);

        bt_qingcsn.setOnClickListener(this);
        // Both adapters wrap the same jitCheckInfoData list. They are not attached here: the lists
        // get them on the first query result or on a clear.
        leftAdapter = new PutStorageLeft6Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight5Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter.setIippss(2);
        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);

    }

    @Override
    protected void initData() {
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Apparatus binding needs a queried board and a non-empty apparatus code before
            // mTijiao2 posts it.
            case R.id.ex_query1://器具绑定的查询
                if (jitCheckInfoData.size()<=0){
                    showToast("你好，请先查询E看板码");
                    return;
                }
                if (TextUtils.isEmpty(ex_qijm.getText().toString().trim())) {
                    showToast("你好，请先输入器具码在查询");
                } else {
                    mTijiao2();
                }
                break;
            // Full reset: all three inputs and the row list are cleared, and setting the adapters
            // again redraws both halves of the table empty. Focus then returns to the board-code
            // field for the next scan.
            case R.id.bt_qincdh:
                exNo.setText("");
                ex_qijm.setText("");
                ex_snmsh.setText("");
                jitCheckInfoData.clear();
                contentListViewLeft.setAdapter(leftAdapter);
                contentListViewRight.setAdapter(rightAdapter);
                exNo.setFocusable(true);
                exNo.setFocusableInTouchMode(true);
                exNo.requestFocus();
                break;
            case R.id.bt_qingcqj:
                ex_qijm.setText("");
                ex_qijm.setFocusable(true);
                ex_qijm.setFocusableInTouchMode(true);
                ex_qijm.requestFocus();
                break;

            case R.id.bt_qingcsn:
                ex_snmsh.setText("");
                ex_snmsh.setFocusable(true);
                ex_snmsh.setFocusableInTouchMode(true);
                ex_snmsh.requestFocus();
                break;

            // Confirm in the quantity popup. An empty entry only closes the popup. Otherwise the
            // bound quantity plus the entry must not exceed the delivered quantity of row 0. For
            // example, NUM 10 and BIND_NUM 6 accept an entry of 3 (sum 9), but an entry of 5 gives
            // 11 and shows the error toast while the popup stays open.
            case R.id.bt_qr_ck:
                if (TextUtils.isEmpty(et_vin.getText().toString().trim())) {
                    myPopUtil.dismiss();
                } else {
                    double num = jitCheckInfoData.get(0).NUM; //交付数量
                    double bindNum = jitCheckInfoData.get(0).BIND_NUM;//绑定数量
                    double inputNum = StringDoubleUtils.StringConvertDo(et_vin.getText().toString().trim(), 2);//输入数量
                    // ssi is set here, before the check, because mTijiao reads it rather than
                    // taking a parameter.
                    ssi = inputNum;
                    double sum = bindNum + inputNum;
                    if (num >= sum) {
                        mTijiao();
                        myPopUtil.dismiss();
                    } else {
                        showToast("输入数量" + inputNum + "绑定数量" + bindNum + "相加=" + sum + "不能大于交付数量" + num);
                    }
                }

                break;
            case R.id.bt_qx_ck:
                myPopUtil.dismiss();
                break;

            // The query button does the same thing as pressing Enter in exNo and shows the same
            // loading dialog.
            case R.id.ex_query:
                if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                    mBoosiun = exNo.getText().toString().trim();
                    loadingDialog.show("加载中...");
                    okgoPostRequest(mBoosiun, HttpUtils.SAVE_EKANBANCX_BAG1_LIST, 1);
                } else {
                    showToast("你好，请先输入号码在查询");
                }

                break;
            // Each scan button opens the scanner with its own request code: 1 fills exNo, 2 fills
            // ex_qijm and 3 fills ex_snmsh (see onActivityResult).
            case R.id.tv_saom:
                Intent intent = new Intent(this, ShelfStorageTestActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_saom1:
                Intent intent1 = new Intent(this, ShelfStorageTestActivity.class);
                startActivityForResult(intent1, 2);
                break;
            case R.id.tv_saom2:
                Intent intent2 = new Intent(this, ShelfStorageTestActivity.class);
                startActivityForResult(intent2, 3);
                break;
            // Same checks as Enter in the SN field. The board must be queried first, then the SN
            // must be non-empty.
            case R.id.ex_query2:
                if (jitCheckInfoData.size()<=0){
                    showToast("你好，请先查询E看板码");
                } else {
                    if (TextUtils.isEmpty(ex_snmsh.getText().toString().trim())) {
                        showToast("你好，请先输入SN码在查询");
                    } else {
                        mTjiosl();
                    }
                }
                break;

        }
    }

    /**
     * Callers make sure jitCheckInfoData is not empty. For SORT_TYPE other than "1", the popup is
     * prefilled with the remaining quantity as a double string. For example, NUM 10 and BIND_NUM 6
     * give "4.0", and the background is dimmed to half opacity while the popup is open.
     */
    private void mTjiosl() {
        if ("1".equals(jitCheckInfoData.get(0).SORT_TYPE)) {//不是散件
            mTijiao();
        } else {
            String strNum = "" + (jitCheckInfoData.get(0).NUM - jitCheckInfoData.get(0).BIND_NUM);
            showPopByLable(strNum);
            myPopUtil.showAtLocation(R.layout.listitembyedtext_pop, Gravity.CENTER, 0, 0);
            Utils.setBackgroundAlpha(EbulletinBoardActivity.this, 0.5f);
        }
    }

    /**
     * Builds the SN binding body from the current field texts. NUM is fixed at "1" for SORT_TYPE
     * "1". Otherwise the material id of row 0 and ssi are sent, where an entry of 3 becomes "3.0".
     * The result is posted to the SN binding endpoint.
     */
    private void mTijiao() {

        if (!TextUtils.isEmpty(ex_snmsh.getText().toString().trim())) {
            ReplenisOffBean replenisOffBean = new ReplenisOffBean();
            replenisOffBean.NO = exNo.getText().toString().trim();
            replenisOffBean.SN = ex_snmsh.getText().toString().trim();
            if ("1".equals(jitCheckInfoData.get(0).SORT_TYPE)) {//不是散件
                replenisOffBean.NUM = "1";
            } else {
                replenisOffBean.TM_MATERIAL_ID = jitCheckInfoData.get(0).TM_MATERIAL_ID;
                replenisOffBean.NUM = "" + ssi;
            }
            replenisOffBean.CREATE_BY = userName;
            String strings = JsonUtils.toStrings(replenisOffBean);
            Log.e(TAG, "mTijiao: " + strings);
            loadingDialog.show("加载中...");
            okgoPostRequest1(strings, HttpUtils.SAVE_EKANBANG_BAG1_LIST, 1);
        } else {
            showToast("你好，请先输入SN在绑定");
        }
    }

    /**
     * Builds the apparatus binding body from the board code, the apparatus code and the user name,
     * then posts it. Unlike mTijiao, it does not look at SORT_TYPE or at any quantity.
     */
    private void mTijiao2() {
        if (!TextUtils.isEmpty(ex_qijm.getText().toString().trim())) {
            ReplenisOffBean replenisOffBean = new ReplenisOffBean();
            replenisOffBean.NO = exNo.getText().toString().trim();
            replenisOffBean.userName = userName;
            replenisOffBean.APPATATUS_INFO_NO = ex_qijm.getText().toString().trim();
            String strings = JsonUtils.toStrings(replenisOffBean);
            Log.e(TAG, "mTijiao: " + strings);
            loadingDialog.show("加载中...");
            okgoPostRequest1(strings, HttpUtils.SAVE_EKANPLBANGDIN_BAG1_LIST, 2);
        } else {
            showToast("你好，请先输入器具码在绑定");
        }


    }

    /**
     * okgo请求网络
     *
     * @param boardNo
     */
    private void okgoPostRequest(String boardNo, String str, final int type) {

        // Despite the method's name this issues a GET, sending the board code as eBoardNo and the
        // stored user name as query parameters.
        OkGo.<String>get(str)
                .tag(this)
                .params("eBoardNo", boardNo)
                .params("userName", userName)
                .execute(new StringCallback() {


                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The loading dialog is dismissed first so it also closes when the
                            // parsing below throws.
                            loadingDialog.dismiss();
                            String body = response.body().toString();
                            Log.e(TAG, "onSuccess: " + body);
                            JSONObject jsonObject = new JSONObject(body);
                            // getString throws when Success or Msg is missing. That lands in the
                            // catch and shows the parse-error toast, and the table keeps its
                            // previous rows.
                            String Success = jsonObject.getString("Success");
                            String Msg = "" + jsonObject.getString("Msg");
                            // Type 2 marks an automatic refresh (after a successful binding or
                            // from onResume), so its failure message is not shown. Any failure
                            // still empties the table.
                            if ("false".equals(Success)) {
                                if (2 != type)
                                    showToast(Msg);
                                jitCheckInfoData.clear();
                                contentListViewLeft.setAdapter(leftAdapter);
                                contentListViewRight.setAdapter(rightAdapter);
                            } else {
                                PutStorageList putStorageList = new Gson().fromJson(body, PutStorageList.class);
                                List<PutStorageList.DataBean> list = putStorageList.Data;
                                // A non-empty result replaces the rows completely. An empty result
                                // clears them, so the table never mixes rows from two boards.
                                if (list.size() > 0) {
                                    if (jitCheckInfoData.size() > 0) {
                                        jitCheckInfoData.clear();
                                    }
                                    jitCheckInfoData.addAll(list);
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

                    // On network failure only the dialog is closed and a generic error is shown.
                    // The current rows stay as they were.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }

    private void okgoPostRequest1(String strings, String str, final int type) {
        // Sends the prepared JSON string as the POST body, used by both binding paths.
        OkGo.<String>post(str)
                .tag(this)
                .upJson(strings)
                .execute(new StringCallback() {


                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String body = response.body().toString();
                            Log.e(TAG, "onSuccess: " + body);
                            JSONObject jsonObject = new JSONObject(body);
                            String Success = jsonObject.getString("Success");
                            String Msg = "" + jsonObject.getString("Msg");
                            // The server's Msg is shown for both failure and success. Only success
                            // changes any state.
                            if ("false".equals(Success)) {
                                showToast(Msg);
                            } else {
                                showToast(Msg);
                                // After a successful binding, the apparatus and SN fields are
                                // cleared and focus moves to the SN field for the next scan. The
                                // board is then queried again with type 2, so the rows reload with
                                // updated bound counts and a failed reload stays silent.
                                ex_qijm.setText("");
                                ex_snmsh.setText("");
                                jitCheckInfoData.clear();
                                contentListViewLeft.setAdapter(leftAdapter);
                                contentListViewRight.setAdapter(rightAdapter);
                                ex_snmsh.setFocusable(true);
                                ex_snmsh.setFocusableInTouchMode(true);
                                ex_snmsh.requestFocus();
                                mBoosiun = exNo.getText().toString().trim();
                                loadingDialog.show("加载中...");
                                okgoPostRequest(mBoosiun, HttpUtils.SAVE_EKANBANCX_BAG1_LIST, 2);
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
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Rows whose SORT_TYPE is "1" ignore taps. For any other row, the tapped position is
        // stored in popos.
        if ("1".equals(jitCheckInfoData.get(i).SORT_TYPE)) {//不是散件
            return;
        }
        popos = i;
        switch (adapterView.getId()) {
            case R.id.contentListViewLeft:
                break;
            case R.id.contentListViewRight:

                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // mBoolean acts as a one-shot flag: it is cleared before the refresh so only one return to
        // this screen triggers a reload. The reload uses type 2, which hides a failure message.
        if (mBoolean) {
            mBoolean = false;

            if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                mBoosiun = exNo.getText().toString().trim();
                loadingDialog.show("加载中...");
                okgoPostRequest(mBoosiun, HttpUtils.SAVE_EKANBANCX_BAG1_LIST, 2);
                exNo.setFocusable(true);
                exNo.setFocusableInTouchMode(true);
                exNo.requestFocus();
            } else {
                showToast("你好，请先输入单号在查询");
            }

            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }
    }

    /**
     * 输入数量
     */
    private void showPopByLable(String title) {

        // A new popup is built on every call, so the prefilled text and the bound buttons always
        // belong to the popup about to be shown. This activity handles both button clicks.
        myPopUtil = new MyPopUtil.Builder(EbulletinBoardActivity.this)
                .setFocuse(true)
                .setResouceId(R.layout.listitembyedtext_pop)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .builder();
        bt_qr_ck = (Button) myPopUtil.getItemView(R.id.bt_qr_ck);
        bt_qx_ck = (Button) myPopUtil.getItemView(R.id.bt_qx_ck);
        et_vin = (EditText) myPopUtil.getItemView(R.id.et_vin);
        et_vin.setText(title);
        bt_qr_ck.setOnClickListener(this);
        bt_qx_ck.setOnClickListener(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The scanner returns result_type 1 with result_string on a successful decode, and
        // result_type 2 when decoding fails. Results without RESULT_OK, data or extras are
        // ignored.
        super.onActivityResult(requestCode, resultCode, data);
        // 处理二维码扫描结果
        if (resultCode == RESULT_OK && data != null) {
            //处理扫描结果（在界面上显示）
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }

            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                switch (requestCode){
                    // A scanned board code is placed in exNo with the cursor at its end and
                    // queried at once with type 1, so errors are shown.
                    case 1:
                        if (!TextUtils.isEmpty(result)) {
                            exNo.setText(result);
                            exNo.setFocusable(true);
                            exNo.setFocusableInTouchMode(true);
                            exNo.requestFocus();
                            exNo.setSelection(result.length());
                            mBoosiun = exNo.getText().toString().trim();
                            loadingDialog.show("加载中...");
                            okgoPostRequest(mBoosiun, HttpUtils.SAVE_EKANBANCX_BAG1_LIST, 1);
                        } else {
                            showToast("你好，请先输入E看板码在查询");
                        }
                        break;
                    // A scanned apparatus code is submitted directly through mTijiao2, which shows
                    // a toast instead of posting when the code is empty. Unlike the button path,
                    // this one does not check for a queried board first.
                    case 2:
                        ex_qijm.setText(result);
                        ex_qijm.setFocusable(true);
                        ex_qijm.setFocusableInTouchMode(true);
                        ex_qijm.requestFocus();
                        ex_qijm.setSelection(result.length());
                        mTijiao2();
                        break;
                    // The scanned SN is always placed in the field. Binding then goes ahead only
                    // if a board has been queried, the same rule as the button and Enter paths.
                    case 3:
                        if (!TextUtils.isEmpty(result)) {
                            mBoosiun = exNo.getText().toString().trim();
                            ex_snmsh.setText(result);
                            ex_snmsh.setFocusable(true);
                            ex_snmsh.setFocusableInTouchMode(true);
                            ex_snmsh.requestFocus();
                            ex_snmsh.setSelection(result.length());
                            if (jitCheckInfoData.size()<=0){
                                showToast("你好，请先查询E看板码");
                                return;
                            }
                            mTjiosl();
                        } else {
                            showToast("你好，请先输入SN码在查询");
                        }
                        break;
                }




            } else if (bundle.getInt("result_type") == 2) {
                // Decoding failures are reported with a long toast, and no field is changed.
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }

        }
    }
}
