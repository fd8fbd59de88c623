/*
 * Lets a user load the rows bound to an E-board code and then unbind them, either all at once or
 * by submitting an SN and an optional fixture code. A board code comes from typing plus Enter, the
 * query button or a scan result, and okgoPostRequest turns it into a GET that fills
 * jitCheckInfoData. That one list is shared by the left and right adapters, so every change to it
 * is followed by re-setting both adapters. The unbind-all button and the two submit buttons go
 * through okgoPostRequest1, whose success path clears the inputs and the list. Opening a row's
 * detail screen sets mBoolean, so onResume reloads the same board code once on return.
 */
package com.calvetor.lingpao.jgmom;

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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements both listener interfaces, so one onClick switch serves every button (popup buttons
 * included) and one onItemClick serves both list views.
 */
public class EbulletinUnboActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.bt_qingcqj)
    Button bt_qingcqj;
    @BindView(R.id.bt_qingcsn)
    Button  bt_qingcsn;
    @BindView(R.id.bt_qincdh)
    Button  bt_qincdh;

    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;

    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;

    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;

    @BindView(R.id.ex_no)
    EditText exNo;

    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.xma)
    TextView xma;

    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.ex_query1)
    ImageButton ex_query1;
    @BindView(R.id.ex_query2)
    ImageButton ex_query2;

    @BindView(R.id.tv_item)
    TextView  tv_item;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.tv_saom)
    TextView  tv_saom;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.tv_title_header)
    TextView  tv_title_header;

    @BindView(R.id.tv_xuhao1)
    TextView  tv_xuhao1;
    @BindView(R.id.tv_xuhao)
    TextView  tv_xuhao;
    @BindView(R.id.vv_jdts1)
    View  vv_jdts1;
    @BindView(R.id.vv_jdts)
    View  vv_jdts;
    @BindView(R.id.LL_zjsl)
    LinearLayout  LL_zjsl;

    @BindView(R.id.ex_qijm)
    EditText  ex_qijm;
    @BindView(R.id.ex_snmsh)
    EditText  ex_snmsh;
    @BindView(R.id.li_layout)
    LinearLayout  liLayout;
    @BindView(R.id.ex_sweep)
    ImageButton  exSweep;
    @BindView(R.id.ll_llsnm)
    LinearLayout  ll_llsnm;
    @BindView(R.id.ll_llqijm)
    LinearLayout  ll_llqijm;
    @BindView(R.id.ll_qxtjio)
    LinearLayout  ll_qxtjio;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout  ll_qbtjiao;
	
	/**
	 * Rows of the current board, handed by reference to both adapters in initView; code only
	 * clears and refills this instance, so reassigning the field would leave the adapters showing
	 * a stale list.
	 */
	private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private List<Integer> intes = new ArrayList<>();
    private String sheetNo;
    private MyPopUtil myPopUtil;

    private EditText et_vin;
    private Button bt_qr_ck, bt_qx_ck;

    private PutStorageLeft6Adapter leftAdapter;
    private PutStorageRight5Adapter rightAdapter;
    private String TAG = "ReplenisOffActivity";
    /**
     * Board code of the latest query, copied from exNo just before each request.
     */
    private String mBoosiun = "";
    /**
     * Index into jitCheckInfoData of the row whose BIND_NUM the popup confirm button overwrites.
     */
    private int popos = 0;
    private String userName;
    private int iippoo;
    /**
     * Set when the detail screen is launched and consumed once in onResume to trigger a reload.
     */
    private boolean mBoolean;
    @Override
    protected int setLayoutResID() {
        // The base title bar is hidden; initView writes the "Title" extra into tv_title_header
        // instead.
        isHideTitleBar(true);
        return R.layout.activity_rec_coll9;
    }

    @Override
    protected void initView() {

        ActivityUtil.activityList.add(this);
        String serializableExtra = (String) getIntent().getSerializableExtra("Title");
        tv_title_header.setText(serializableExtra);
        // Each horizontal scroll view is given the other through setmSyncView, in both directions,
        // so the header row and the content rows are linked.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
                exNo.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Only ACTION_DOWN is handled, so one Enter press (down then up) sends a
                        // single query instead of two.
                        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                            if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                                mBoosiun = exNo.getText().toString().trim();
                                loadingDialog.show("加载中...");
                               okgoPostRequest(mBoosiun, HttpUtils.SAVE_JIEBNAGJH_BAG1_LIST, 1);
                            } else {
                                showToast("你好，请先输入E看板码在查询");
                            }
                        }

                        // Returning false leaves the key event unconsumed, so the EditText's
                        // default key handling still runs.
                        return false;
                    }
                });
        tv_item.setText("物料编码");
        bt_qincdh.setText("全部解绑");
        // Focus starts in the board-code field so typed or scanned input lands there first.
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();
        // Shows both sequence-number columns and hides the SN and fixture-code input rows for this
        // screen.
        tv_xuhao.setVisibility(View.VISIBLE);
        vv_jdts.setVisibility(View.VISIBLE);
        tv_xuhao1.setVisibility(View.VISIBLE);
        vv_jdts1.setVisibility(View.VISIBLE);
        tv_xuhao1.setText("总装连号");
        ll_llsnm.setVisibility(View.GONE);
        ll_llqijm.setVisibility(View.GONE);

        bt_qincdh.setOnClickListener(this);
        bt_qingcqj.setOnClickListener(this);
        exQuery.setOnClickListener(this);
        bt_qincdh.setOnClickListener(this);
        ex_query1.setOnClickListener(this);
        ex_query2.setOnClickListener(this);
        tv_saom.setOnClickListener(this);
        bt_qingcsn.setOnClickListener(this);
        // Both adapters wrap the same list object, so a single clear or addAll updates the left
        // and right columns together.
        leftAdapter = new PutStorageLeft6Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight5Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter.setIippss(2);
        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);
    }
    @Override
    protected void initData() {
        // Stored login name, defaulting to an empty string; it is sent as userName in queries and
        // as CREATE_BY in binding submissions.
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");

    }

    @Override
    public void  onClick(View v) {
        switch (v.getId()) {
            case R.id.ex_query:
                if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                    mBoosiun = exNo.getText().toString().trim();
                    loadingDialog.show("加载中...");
                // 请求数据
                    okgoPostRequest(mBoosiun, HttpUtils.SAVE_JIEBNAGJH_BAG1_LIST, 1);
                } else {
                    showToast("你好，请先输入号码在查询");
                }
                break;
            // Unbind all: an empty list is refused, otherwise every loaded row is serialized to
            // JSON and posted to the unbind URL, and okgoPostRequest1 resets the screen on
            // success.
            case R.id.bt_qincdh:

                if (jitCheckInfoData.size() <= 0) {
                    showToast("你好，没有数据不可解绑");
                    return;
                }

                loadingDialog.show("加载中...");

                String s = JsonUtils.toStrings(jitCheckInfoData);
                Log.e(TAG, "onClick: " + s);
                okgoPostRequest1(s, HttpUtils.SAVE_EKANBJIEBANG_BAG1_LIST, 1);

                break;
            // Clears the fixture-code field and puts focus back on it for the next entry.
            case R.id.bt_qingcqj:

                ex_qijm.setText("");
                ex_qijm.setFocusable(true);
                ex_qijm.setFocusableInTouchMode(true);
                ex_qijm.requestFocus();
                break;
            // Clears the SN field and puts focus back on it for the next entry.
            case R.id.bt_qingcsn:
                ex_snmsh.setText("");
                ex_snmsh.setFocusable(true);
                ex_snmsh.setFocusableInTouchMode(true);
                ex_snmsh.requestFocus();
                break;
            // Both submit buttons require loaded rows because mTijiao reads
            // jitCheckInfoData.get(0), which would throw on an empty list.
            case R.id.ex_query1:
            case R.id.ex_query2:
                if (jitCheckInfoData.size() <= 0) {
                    showToast("你好，请先查询E看板码");
                    return;
                }

                // ex_query1 demands both SN and fixture code before submitting; ex_query2 goes
                // straight to mTijiao, which still requires an SN but sends an empty fixture code
                // as "".
                if (R.id.ex_query1 == v.getId()) {
                        if (TextUtils.isEmpty(ex_snmsh.getText().toString().trim())) {
                            showToast("你好，请先输入SN码在查询");
                            return;
                        }
                        if (TextUtils.isEmpty(ex_qijm.getText().toString().trim())) {
                            showToast("你好，请先输入SN码在查询");
                            return;
                        }
                        mTijiao();
                    } else {
                        mTijiao();
                    }
                break;
            case R.id.bt_qx_ck:
                myPopUtil.dismiss();
                break;
            // Popup confirm: empty input just closes the popup; otherwise the text is converted by
            // StringDoubleUtils into BIND_NUM of row popos, and both adapters are re-set so the
            // new value is redrawn.
            case R.id.bt_qr_ck:
                if (TextUtils.isEmpty(et_vin.getText().toString().trim())) {
                    myPopUtil.dismiss();
                    return;
                }
                jitCheckInfoData.get(popos).BIND_NUM = StringDoubleUtils.StringConvertDo(et_vin.getText().toString().trim(), 2);
                contentListViewLeft.setAdapter(leftAdapter);
                contentListViewRight.setAdapter(rightAdapter);
                myPopUtil.dismiss();
                break;
            // Opens the scanner screen with request code 1; its result comes back through
            // onActivityResult case 1, which fills exNo and runs the query.
            case R.id.tv_saom:
                Intent intent=new Intent(EbulletinUnboActivity.this,ShelfStorageTestActivity.class);
                startActivityForResult(intent, 1);
                break;
        }


    }

    /**
     * Builds one binding record from the board code, SN, user and fixture code and posts it. NUM
     * depends only on the first loaded row: SORT_TYPE "1" forces "1", otherwise that row's
     * BIND_NUM is turned into a string by concatenation.
     */
    private void mTijiao() {

        if (!TextUtils.isEmpty(ex_snmsh.getText().toString().trim())) {
            ReplenisOffBean replenisOffBean = new ReplenisOffBean();
            replenisOffBean.NO = exNo.getText().toString().trim();
            replenisOffBean.SN = ex_snmsh.getText().toString().trim();
            if ("1".equals(jitCheckInfoData.get(0).SORT_TYPE)) {
                replenisOffBean.NUM = "1";
            } else {
                replenisOffBean.NUM = jitCheckInfoData.get(0).BIND_NUM + "";
            }
            replenisOffBean.CREATE_BY = userName;
            // An empty fixture code is sent as an empty string rather than left unset.
            if (TextUtils.isEmpty(ex_qijm.getText().toString().trim())) {
                replenisOffBean.APPATATUS_INFO_NO = "";
            } else {
                replenisOffBean.APPATATUS_INFO_NO = ex_qijm.getText().toString().trim();
            }
            okgoPostRequest1(JsonUtils.toStrings(replenisOffBean), HttpUtils.SAVE_EKANBANG_BAG1_LIST, 1);
        } else {
            showToast("你好，请先输入SN在绑定");
        }
    }

    /*请求数据*/
    private void okgoPostRequest(final String boardNo, String url, final int requestType) {

        // The name says post, but this sends a GET with the board code and user name as query
        // parameters. The requestType argument is not read.
        GetRequest request= OkGo.<String>get(url)
                .tag(this);
        // Board code and user name go as query parameters, and the request is tagged with this
        // activity.
        request.params("eBoardNo",boardNo);
        request.params("userName",userName);
        request.execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    // The loading dialog is dismissed before parsing, so it closes
                                    // even when the body turns out to be malformed.
                                    loadingDialog.dismiss();
                                    String s1 = response.body().toString();
                                    Log.e(TAG, "onSuccess: " + s1);
                                    JSONObject jsonObject = new JSONObject(s1);
                                    // A missing Success or Msg key makes getString throw, which
                                    // lands in the catch and shows the parse-error toast.
                                    // Android's getString coerces a JSON boolean to "true" or
                                    // "false", so it matches the string compare below.
                                    String suc = jsonObject.getString("Success");
                                    String msg = jsonObject.getString("Msg") + "";
                                    // A failed query resets the whole screen (inputs, list and
                                    // focus), so the next scan starts clean.
                                    if ("false".equals(suc)) {
                                        showToast(msg);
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
                                    // The same body is parsed again with Gson into PutStorageList.
                                    // If Data is absent, data.size() throws and the catch reports
                                    // a parse error.
                                    PutStorageList putStorageList = gson.fromJson(s1, PutStorageList.class);
                                    List<PutStorageList.DataBean> data = putStorageList.Data;

                                    Log.e(TAG, "onSuccess: " + data.size());
                                    // A non-empty result replaces the list contents rather than
                                    // appending to them, and an empty result clears it. Both
                                    // adapters are set again so the views rebuild from the changed
                                    // list.
                                    if (data.size() > 0) {

                                        if (jitCheckInfoData.size() > 0) {
                                            jitCheckInfoData.clear();
                                        }
                                        jitCheckInfoData.addAll(data);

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
                                // Any network or HTTP failure closes the dialog and shows the
                                // generic net_error string resource.
                                super.onError(response);
                                loadingDialog.dismiss();
                                Utils.showToast(mContext,mContext.getResources().getString(R.string.net_error));
                            }
                        });

    }

    /*请求数据*/
    private void okgoPostRequest1(String json, String url, final int requestType) {
        // Shared by unbind-all and SN binding: the JSON string is sent as the POST body, and both
        // callers get the same reset-on-success handling.
        PostRequest request = OkGo.<String>post(url).tag(this);
        request.upJson(json);
        request.execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    loadingDialog.dismiss();
                                    String s1 = response.body().toString();
                                    Log.e(TAG, "onSuccess: " + s1);
                                    JSONObject jsonObject = new JSONObject(s1);
                                    String suc = jsonObject.getString("Success");
                                    String msg = jsonObject.getString("Msg") + "";
                                    // On a reported failure only the server message is shown;
                                    // inputs and rows are kept so the user can correct them and
                                    // resubmit.
                                    if ("false".equals(suc)) {
                                        showToast(msg);
                                        return;
                                    }
                                    // Success shows the server message, then clears all three
                                    // inputs and the list and refocuses the board-code field for
                                    // the next board.
                                    showToast(msg);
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
                                Utils.showToast(mContext,mContext.getResources().getString(R.string.net_error));
                            }
                        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Position indexes jitCheckInfoData directly, which works for either list view because
        // both display that same list in the same order.
        PutStorageList.DataBean bean = jitCheckInfoData.get(position);
        // Only SORT_TYPE "1" rows open the detail screen, and only when DETAIL_ORDER_STATUS is "1"
        // or "2". Other statuses get a not-yet-bound toast, and rows of any other sort type do
        // nothing.
        if ("1".equals(bean.SORT_TYPE)) {
            if ("1".equals(bean.DETAIL_ORDER_STATUS) || "2".equals(bean.DETAIL_ORDER_STATUS)) {

                Intent intent = new Intent(this, EbulletinUnboDeActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtra("dataBean", bean);
                intent.putExtra("mCode","1");
                // Marks that a reload is due when this screen resumes after the detail screen.
                mBoolean = true;
                startActivity(intent);
            } else {
                showToast("你好，该看板还未绑定，不可进入明细解绑");
            }
            return;
        }

        int id1 = parent.getId();

    }
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first start, but it reloads only after a detail visit. The flag is
        // reset first, so each visit causes exactly one reload of the code still in exNo.
        if(mBoolean){
            mBoolean = false;
            if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                mBoosiun = exNo.getText().toString().trim();
                loadingDialog.show("加载中...");
                okgoPostRequest(mBoosiun, HttpUtils.SAVE_JIEBNAGJH_BAG1_LIST, 2);
                exNo.setFocusable(true);
                exNo.setFocusableInTouchMode(true);
                exNo.requestFocus();
            } else {
                showToast("你好，请先输入单号在查询");
            }
            Log.e(TAG, "onResume: true 刷新数据");
        }else{
            Log.e(TAG, "onResume: false 不刷新数据");
        }

    }


    /**
     * Builds the edit popup from its layout and routes its confirm and cancel buttons to this
     * activity's onClick; et_vin is the field read on confirm.
     */
    private void showPopByLable(String s) {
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
        // Cancelled scans and results without data or extras are ignored.
        if (resultCode == RESULT_OK && data != null) {
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            // result_type 1 carries the decoded text in result_string; result_type 2 reports a
            // decode failure with a long toast.
            if (extras.getInt("result_type") == 1) {
                String result = extras.getString("result_string");
                switch (requestCode){
                    // A board-code scan fills exNo, moves the cursor to the end and queries
                    // immediately. A null or empty result only shows a toast.
                    case 1:
                        if (!TextUtils.isEmpty(result)) {
                            exNo.setText(result);
                            exNo.setFocusable(true);
                            exNo.setFocusableInTouchMode(true);
                            exNo.requestFocus();
                            exNo.setSelection(result.length());
                            mBoosiun = exNo.getText().toString().trim();
                            loadingDialog.show("加载中...");
                            okgoPostRequest(mBoosiun, HttpUtils.SAVE_JIEBNAGJH_BAG1_LIST, 1);
                        } else {
                            showToast("你好，请先输入E看板码在查询");
                        }
                        break;
                    // A fixture-code result only fills and focuses ex_qijm; no request is sent
                    // until a submit button is pressed.
                    case 2:
                        ex_qijm.setText(result);
                        ex_qijm.setFocusable(true);
                        ex_qijm.setFocusableInTouchMode(true);
                        ex_qijm.requestFocus();
                        break;
                }



            } else if (extras.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }
}
