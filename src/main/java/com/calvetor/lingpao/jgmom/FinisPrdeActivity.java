/*
 * Looks up the item rows for an E-kanban board number, binds an SN and an optional appliance code
 * to that board, and ships it. The board number comes from typing and pressing key code 66, from
 * the query button, or from a scanner screen whose result comes back through onActivityResult.
 * Each path stores the number in mBoosiun and calls okgoPostRequest, which fills jitCheckInfoData.
 * Both list adapters read that one list. Binding and shipping read row 0 of the list, so a query
 * that returns rows must come before them. After either of them succeeds, okgoPostRequest1 clears
 * all inputs and rows.
 */
package com.calvetor.lingpao.jgmom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.calvetor.lingpao.newadapter.PutStorageLeft8Adapter;
import com.calvetor.lingpao.newadapter.PutStorageRight7Adapter;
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

/**
 * Both row lists, every button and the popup's buttons send their events to this one instance, so
 * onClick switches on the view id to tell them apart.
 */
public class FinisPrdeActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.ex_qijm)
    EditText ex_qijm;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.bt_qingcqj)
    Button bt_qingcqj;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.bt_qincdh)
    Button bt_qincdh;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.tv_item3)
    TextView tv_item3;
    @BindView(R.id.tv_item4)
    TextView tv_item4;
    @BindView(R.id.tv_item5)
    TextView tv_item5;
    @BindView(R.id.tv_item6)
    TextView tv_item6;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.ex_query1)
    ImageButton ex_query1;
    @BindView(R.id.ex_query2)
    ImageButton ex_query2;
    @BindView(R.id.tv_saom)
    TextView tv_saom;
    @BindView(R.id.ex_snmsh)
    EditText ex_snmsh;
    private String sheetNo;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.vv_jdts)
    View vv_jdts;
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;
    @BindView(R.id.ll_lout5)
    LinearLayout ll_lout5;
    @BindView(R.id.ll_lout6)
    LinearLayout ll_lout6;
    @BindView(R.id.ll_llqijm)
    LinearLayout ll_llqijm;
    @BindView(R.id.ll_llsnm)
    LinearLayout ll_llsnm;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;


    /**
     * Shared by both adapters and changed in place, so every redraw reflects whatever this list
     * holds. Row 0 supplies NO for shipping and SORT_TYPE and BIND_NUM for binding.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private PutStorageLeft8Adapter leftAdapter;
    private PutStorageRight7Adapter rightAdapter;
    /**
     * These four are null until showPopByLable builds the popup.
     */
    private MyPopUtil myPopUtil;
    private Button bt_qr_ck, bt_qx_ck;
    private EditText et_vin;
    private List<Integer> intes = new ArrayList<>();
    private String userName;
    private int iippoo;
    private String TAG = "ReplenisOffActivity";
    /**
     * Starts false. onResume re-runs the query only while this is true, and then resets it, so
     * each time it is set true causes one refresh.
     */
    private boolean mBoolean;
    /**
     * Holds the board number sent with the most recent query. It is set from exNo just before each
     * query request, and mTijiao reads it.
     */
    private String mBoosiun = "";

    @Override
    protected int setLayoutResID() {
        // The base title bar is hidden, and tv_title_header shows the "Title" intent extra
        // instead.
        isHideTitleBar(true);
        return R.layout.activity_rec_coll9;
    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        Intent intent = getIntent();
        String stringExtra = (String) intent.getSerializableExtra("Title");
        tv_title_header.setText(stringExtra);
        // The two scroll views are linked both ways so that the title row and the content columns
        // scroll together horizontally.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        exNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
                // Checking only ACTION_DOWN sends one request per key press. Returning false lets
                // the EditText still handle the key in its usual way.
                if (keyCode == 66 && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                        mBoosiun = exNo.getText().toString().trim();
                        loadingDialog.show("加载中...");
                        okgoPostRequest(mBoosiun, HttpUtils.SAVE_CPFHCXUN_BAG1_LIST, 1);
                    } else {
                        showToast("你好，请先输入E看板码在查询");
                    }
                }
                return false;
            }
        });
        // Column headers for the right-hand table, in the order the right adapter fills them.
        tv_item.setText("状态");
        tv_item1.setText("物料编码");
        tv_item2.setText("物料名称");
        tv_item3.setText("数量");
        tv_item4.setText("交付日期");
        tv_item5.setText("E看板");
        tv_item6.setText("器具码");
        bt_qincdh.setText("发货");
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();
        // The extra columns are shown, and the SN and appliance-code input rows are hidden.
        tv_xuhao.setVisibility(View.VISIBLE);
        vv_jdts.setVisibility(View.VISIBLE);
        ll_lout5.setVisibility(View.VISIBLE);
        ll_lout6.setVisibility(View.VISIBLE);
        ll_llsnm.setVisibility(View.GONE);
        ll_llqijm.setVisibility(View.GONE);
        bt_qincdh.setOnClickListener(this);
        bt_qingcqj.setOnClickListener(this);
        exQuery.setOnClickListener(this);
        bt_qincdh.setOnClickListener(this);
        ex_query1.setOnClickListener(this);
        ex_query2.setOnClickListener(this);
        tv_saom.setOnClickListener(this);
        btPut.setOnClickListener(this);

        // Both adapters are built over the same list but are not attached here. The lists stay
        // blank until a response or the popup confirm button calls setAdapter.
        leftAdapter = new PutStorageLeft8Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight7Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter.setIippss(2);
        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);

    }

    @Override
    protected void initData() {
        // Defaults to an empty string when no name is stored. It is sent as userName on queries
        // and as CREATE_BY on posts.
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");
    }

    /**
     * Index of the row whose BIND_NUM the popup's confirm button overwrites. It stays 0 unless
     * reassigned.
     */
    private int popos = 0;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bt_qincdh:       //发货
                // Shipping needs a prior query. Only row 0's NO is sent, so it identifies the
                // board for the whole result set.
                if (jitCheckInfoData.size() <= 0) {
                    showToast("你好，请先查询E看板码");
                    return;
                }
                ReplenisOffBean reBean = new ReplenisOffBean();
                reBean.NO = jitCheckInfoData.get(0).NO;
                reBean.CREATE_BY = userName;
                String reBeans = JsonUtils.toStrings(reBean);
                Log.e(TAG, "onViewClicked: " + reBeans);
                loadingDialog.show("加载中...");
                // okgoPostRequest1 sends the JSON as a POST body. On success it resets the screen,
                // and on a failure reply it only shows the message.
                okgoPostRequest1(reBeans, HttpUtils.SAVE_CPFFAHUOFAH_BAG1_LIST, 1);
                break;
            case R.id.bt_qingcqj:
                // Clears the appliance code and moves focus to it so the next scan or entry goes
                // there.
                ex_qijm.setText("");
                ex_qijm.setFocusable(true);
                ex_qijm.setFocusableInTouchMode(true);
                ex_qijm.requestFocus();
                break;
            case R.id.ex_query:      //By看板码 查询
                // Same behaviour as the Enter-key path in initView, with a different empty-input
                // message.
                if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                    mBoosiun = exNo.getText().toString().trim();
                    loadingDialog.show("加载中...");
                    okgoPostRequest(mBoosiun, HttpUtils.SAVE_CPFHCXUN_BAG1_LIST, 1);
                } else {
                    showToast("你好，请先输入号码在查询");
                }
                break;

            case R.id.ex_query1:    //提交SN绑定
                // Two guards run before mTijiao: rows must exist, because mTijiao reads row 0, and
                // an SN must be entered.
                if (jitCheckInfoData.size() <= 0) {
                    showToast("你好，请先查询E看板码");
                    return;
                }
                if (TextUtils.isEmpty(ex_snmsh.getText().toString().trim())) {
                    showToast("你好，请先输入SN码在查询");
                    return;
                }
                mTijiao();
                break;
            case R.id.tv_saom: //扫码
                // Request code 1 makes onActivityResult put the scanned text into exNo and query
                // it right away.
                Intent intent = new Intent(this, ShelfStorageTestActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.bt_qr_ck:
                // Empty input just closes the popup and leaves the row unchanged.
                if (TextUtils.isEmpty(et_vin.getText().toString().trim())) {
                    myPopUtil.dismiss();
                    return;
                }
                // The typed number is converted by StringDoubleUtils with argument 2 and stored on
                // the selected row. Re-attaching both adapters redraws the lists with the new
                // value.
                jitCheckInfoData.get(popos).BIND_NUM = StringDoubleUtils.StringConvertDo(et_vin.getText().toString().trim(), 2);
                contentListViewLeft.setAdapter(leftAdapter);
                contentListViewRight.setAdapter(rightAdapter);
                myPopUtil.dismiss();
                break;
            case R.id.bt_qx_ck:
                myPopUtil.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the bind request from the last queried board, the trimmed SN, a count and the
     * appliance code, then posts it.
     */
    private void mTijiao() {
        if (!TextUtils.isEmpty(ex_snmsh.getText().toString().trim())) {
            ReplenisOffBean qbBean = new ReplenisOffBean();
            // The board number is the one last queried, so editing the field after a query does
            // not change which board the SN is bound to.
            qbBean.NO = mBoosiun;
            qbBean.SN = ex_snmsh.getText().toString().trim();
            // When row 0 has SORT_TYPE "1", the count is always sent as "1" and BIND_NUM is
            // ignored. Any other type sends row 0's BIND_NUM as text.
            if ("1".equals(jitCheckInfoData.get(0).SORT_TYPE)) {
                qbBean.NUM = "1";
            } else {
                qbBean.NUM = jitCheckInfoData.get(0).BIND_NUM + "";
            }
            qbBean.CREATE_BY = userName;
            // An empty appliance field sends an empty string.
            if (TextUtils.isEmpty(ex_qijm.getText().toString().trim())) {
                qbBean.APPATATUS_INFO_NO = "";
            } else {
                qbBean.APPATATUS_INFO_NO = ex_qijm.getText().toString().trim();
            }
            String qids = JsonUtils.toStrings(qbBean);
            okgoPostRequest1(qids, HttpUtils.SAVE_EKANBANG_BAG1_LIST, 1);
        } else {
            showToast("你好，请先输入SN在绑定");
        }
    }

    /**
     * 按E看板码查询明细
     *
     * @param url
     */
    private void okgoPostRequest(String eBoardNo, String url, final int pos) {

        // Despite the method's name, this issues a GET, with eBoardNo and userName as query
        // parameters. tag(this) lets requests be cancelled by this activity's tag.
        OkGo.<String>get("" + url)
                .tag(this)
                .params("eBoardNo", eBoardNo)
                .params("userName", userName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The loading dialog is dismissed before parsing, so it closes even
                            // when parsing throws.
                            loadingDialog.dismiss();
                            String body = response.body().toString();
                            Log.e(TAG, "onSuccess: " + body);
                            JSONObject jsonObject = new JSONObject(body);
                            // getString throws if a key is missing. The catch below then turns
                            // that into the parse-error toast.
                            String success = jsonObject.getString("Success");
                            String msg = jsonObject.getString("Msg");
                            // A failed lookup clears every input and row and returns focus to
                            // exNo, ready for the next board number.
                            if ("false".equals(success)) {
                                showToast(msg + "");
                                exNo.setText("");
                                ex_qijm.setText("");
                                ex_snmsh.setText("");
                                jitCheckInfoData.clear();
                                contentListViewLeft.setAdapter(leftAdapter);
                                contentListViewRight.setAdapter(rightAdapter);
                                exNo.setFocusable(true);
                                exNo.setFocusableInTouchMode(true);
                                exNo.requestFocus();
                                return;
                            }
                            Gson gson = new Gson();
                            // The same body is parsed again with Gson to get the typed rows. A
                            // null Data list throws on size() and also ends in the parse-error
                            // toast.
                            PutStorageList fromJson = gson.fromJson(body, PutStorageList.class);
                            List<PutStorageList.DataBean> beanArrayList = fromJson.Data;
                            Log.e(TAG, "onSuccess: " + beanArrayList.size());
                            // Both branches leave the list holding only this response's rows, or
                            // nothing at all, so earlier results never remain.
                            if (beanArrayList.size() > 0) {
                                if (jitCheckInfoData.size() > 0) {
                                    jitCheckInfoData.clear();
                                }
                                jitCheckInfoData.addAll(beanArrayList);
                                // Calling setAdapter again with the same adapters acts as the
                                // refresh, because they wrap the list that was just changed.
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

                    @Override
                    public void onError(Response<String> response) {
                        // A transport failure only closes the dialog and shows the network-error
                        // string. Rows and inputs stay as they were.
                        super.onError(response);
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }

    private void okgoPostRequest1(String json, String url, final int pos) {

        // Posts a JSON body. The ship action and mTijiao both use this method and share its
        // handling of the reply.
        OkGo.<String>post("" + url)
                .tag(this)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String body = response.body().toString();
                            Log.e(TAG, "onSuccess: " + body);
                            JSONObject jsonObject = new JSONObject(body);
                            String success = jsonObject.getString("Success");
                            String msg = jsonObject.getString("Msg");
                            // On a failure reply only the server message is shown. Inputs and rows
                            // are kept so the user can retry.
                            if ("false".equals(success)) {
                                showToast(msg + "");
                                return;
                            }
                            // Success shows the server message and then resets the screen the same
                            // way a failed lookup does, ready for the next board.
                            showToast(msg + "");
                            exNo.setText("");
                            ex_qijm.setText("");
                            ex_snmsh.setText("");
                            jitCheckInfoData.clear();
                            contentListViewLeft.setAdapter(leftAdapter);
                            contentListViewRight.setAdapter(rightAdapter);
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
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        adapterView.getId();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the query again with the current exNo text, then moves focus back to exNo.
        if (mBoolean) {
            mBoolean = false;
            if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                mBoosiun = exNo.getText().toString().trim();
                loadingDialog.show("加载中...");
                okgoPostRequest(mBoosiun, HttpUtils.SAVE_CPFHCXUN_BAG1_LIST, 2);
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

    private void showPopByLable(String bfzjs) {
        // Builds a focusable popup that wraps its content. Its confirm and cancel buttons are
        // routed to onClick, so this must run before those branches can fire.
        myPopUtil = new MyPopUtil.Builder(this).setFocuse(true).setResouceId(R.layout.listitembyedtext_pop).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT).builder();
        bt_qr_ck = (Button) myPopUtil.getItemView(R.id.bt_qr_ck);
        bt_qx_ck = (Button) myPopUtil.getItemView(R.id.bt_qx_ck);
        et_vin = (EditText) myPopUtil.getItemView(R.id.et_vin);
        bt_qr_ck.setOnClickListener(this);
        bt_qx_ck.setOnClickListener(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans, or results without data or extras, are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            //result_type  1代表解析成功  2代表解析失败
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                // Request code 1 comes from tv_saom. It fills exNo and queries at once, while code
                // 2 only fills the appliance field and focuses it.
                switch (requestCode) {
                    case 1:
                        if (!TextUtils.isEmpty(result)) {
                            exNo.setText(result);
                            exNo.setFocusable(true);
                            exNo.setFocusableInTouchMode(true);
                            exNo.requestFocus();
                            // Moves the cursor to the end of the scanned text, so further typing
                            // appends to it.
                            exNo.setSelection(result.length());
                            mBoosiun = exNo.getText().toString().trim();
                            loadingDialog.show("加载中...");
                            okgoPostRequest(mBoosiun, HttpUtils.SAVE_CPFHCXUN_BAG1_LIST, 1);
                        } else {
                            showToast("你好，请先输入E看板码在查询");
                        }
                        break;

                    case 2:
                        ex_qijm.setText(result);
                        ex_qijm.setFocusable(true);
                        ex_qijm.setFocusableInTouchMode(true);
                        ex_qijm.requestFocus();
                        break;
                    default:
                        break;
                }
            } else if (bundle.getInt("result_type") == 2) {
                // Any other result_type value is ignored without a message.
                Toast.makeText(FinisPrdeActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }
}
