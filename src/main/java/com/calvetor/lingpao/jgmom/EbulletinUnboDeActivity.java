/*
 * Shows one storage row for unbinding and lets the user reload, edit and submit rows against a
 * server. The row passed in the launching Intent seeds a single list that backs both the left and
 * the right list adapters. E-board lookups send a GET request, and a non-empty result replaces
 * that list in place. The list is then shown again by re-setting both adapters. Row edits go
 * through a popup that writes BIND_NUM. Submitting the list, or a single SN binding, sends a JSON
 * POST, and a successful reply closes the screen.
 */
package com.calvetor.lingpao.jgmom;

import android.content.Intent;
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

import butterknife.BindView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.entity.ReplenisOffBean;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.newadapter.PutStorageLeft7Adapter;
import com.calvetor.lingpao.newadapter.PutStorageRight6Adapter;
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
 * Acts as the click and item-click listener for its own buttons, both list views and the popup
 * buttons, so onClick dispatches on view id for all of them.
 */
public class EbulletinUnboDeActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.bt_qincdh)
    Button bt_qincdh;
    @BindView(R.id.ll_lout5)
    LinearLayout ll_lout5;
    @BindView(R.id.ll_lout6)
    LinearLayout ll_lout6;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.tv_item3)
    TextView tv_item3;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.bt_qingcqj)
    Button bt_qingcqj;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.ll_llsnm)
    LinearLayout ll_llsnm;
    @BindView(R.id.ex_snmsh)
    EditText ex_snmsh;
    @BindView(R.id.ex_query1)
    ImageButton ex_query1;
    @BindView(R.id.ll_llqijm)
    LinearLayout ll_llqijm;
    @BindView(R.id.ex_qijm)
    EditText ex_qijm;
    @BindView(R.id.ex_query2)
    ImageButton ex_query2;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.ll_ekanbm)
    LinearLayout ll_ekanbm;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.vv_jdts)
    View vv_jdts;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.tv_item4)
    TextView tv_item4;
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;
    /**
     * Shared by leftAdapter and rightAdapter. It is always changed in place (clear/add/addAll,
     * field edits) and never replaced, so both adapters keep seeing the current rows.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private PutStorageLeft7Adapter leftAdapter;
    private PutStorageRight6Adapter rightAdapter;

    private List<Integer> intes = new ArrayList<>();
    private String TAG = "ReplenisOffActivity";
    /**
     * Holds the trimmed E-board number of the last query that was sent; it is set just before each
     * GET request.
     */
    private String mBoosiun = "";
    /**
     * One-shot flag read by onResume. When true, the next resume re-runs the board query and then
     * clears the flag.
     */
    private boolean mBoolean;
    private String mCode;
    private String userName;
    private PutStorageList.DataBean dataBean;
    private String sheetNo;

    @Override
    protected int setLayoutResID() {
        // Hides the base title bar; the header text is set on tv_title_header in initView instead.
        isHideTitleBar(true);
        return R.layout.activity_rec_coll9;
    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        Intent intent = this.getIntent();
        // The row chosen on the launching screen becomes the first and only entry, so the table
        // shows it before any query is made.
        dataBean = (PutStorageList.DataBean) intent.getSerializableExtra("dataBean");
        mCode = (String) intent.getSerializableExtra("mCode");
        jitCheckInfoData.add(dataBean);

        String s = JsonUtils.toStrings(dataBean);
        Log.e(TAG, "initView: "+s);

        tv_title_header.setText("明细解绑");
        // Each horizontal scroll view is given the other as its sync view, so the link is set up
        // in both directions.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        exNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN of Enter is handled, so one key press sends one request instead
                // of one for down and one for up. Returning false lets the EditText still process
                // the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                        mBoosiun = exNo.getText().toString().trim();
                        loadingDialog.show("加载中...");
                        // The Enter key queries SAVE_JIEBNAGJH_BAG1_LIST, while the ex_query
                        // button uses SAVE_EKANBANCX_BAG1_LIST; both feed the same response
                        // handler.
                        okgoPostRequest(mBoosiun, HttpUtils.SAVE_JIEBNAGJH_BAG1_LIST, 1);
                    } else {
                        showToast("你好，请先输入E看板码在查询");
                    }
                }
                return false;
            }
        });
        // Renames the shared layout's column headers and the put button for this screen.
        tv_item.setText("SN码");
        tv_item1.setText("物料编码");
        tv_item2.setText("物料名称");
        tv_item3.setText("状态");
        tv_item4.setText("E看板码");

        btPut.setText("解绑");

        // Shows and hides sections of the shared activity_rec_coll9 layout to fit this screen.
        tv_xuhao.setVisibility(View.VISIBLE);
        vv_jdts.setVisibility(View.VISIBLE);
        ll_qxtjio.setVisibility(View.VISIBLE);

        ll_lout5.setVisibility(View.VISIBLE);
        ll_lout6.setVisibility(View.VISIBLE);
        ll_llsnm.setVisibility(View.GONE);
        ll_llqijm.setVisibility(View.GONE);
        ll_ekanbm.setVisibility(View.GONE);

        bt_qincdh.setOnClickListener(this);
        bt_qingcqj.setOnClickListener(this);
        exQuery.setOnClickListener(this);
        bt_qincdh.setOnClickListener(this);
        ex_query1.setOnClickListener(this);
        ex_query2.setOnClickListener(this);
        btPut.setOnClickListener(this);
        btOut.setOnClickListener(this);

        // Both adapters wrap the same jitCheckInfoData list, so the left and right columns always
        // show the same rows at the same positions.
        leftAdapter = new PutStorageLeft7Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight6Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter.setIippss(2);
        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);
        contentListViewLeft.setAdapter(leftAdapter);
        contentListViewRight.setAdapter(rightAdapter);
    }

    @Override
    protected void initData() {
        // Defaults to an empty string when no user is stored. The value is sent as userName on
        // every board query and as CREATE_BY in mTijiao.
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_out:
                finish();
                break;
            case R.id.bt_put:
                loadingDialog.show("加载中...");
                // Serializes the whole current list, including any BIND_NUM values changed through
                // the popup, as the JSON body of the unbind request.
                String s = JsonUtils.toStrings(jitCheckInfoData);
                Log.e(TAG, "onClick: " + s);
                okgoPostRequest1(s, HttpUtils.SAVE_EKANBJIEBANG_BAG1_LIST, 1);
                break;
            // Clears all inputs and empties the shared list. Re-setting the adapters redraws the
            // now empty columns, and focus returns to the board-number field.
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
            // Confirm button of the row popup. A blank entry just closes the popup and leaves
            // BIND_NUM unchanged. Otherwise the converted value is written to the row at popos,
            // the index stored by onItemClick.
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
            case R.id.bt_qx_ck:
                myPopUtil.dismiss();
                break;
            case R.id.ex_query:
                if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                    mBoosiun = exNo.getText().toString().trim();
                    loadingDialog.show("加载中...");
                    okgoPostRequest(mBoosiun, HttpUtils.SAVE_EKANBANCX_BAG1_LIST, 1);
                } else {
                    showToast("你好，请先输入号码在查询");
                }
                break;
            case R.id.ex_query1:
                // The SN binding needs a loaded board, because mTijiao reads SORT_TYPE and
                // BIND_NUM from row 0.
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
            case R.id.ex_query2:
                if (jitCheckInfoData.size() <= 0) {
                    showToast("你好，请先查询E看板码");
                    return;
                }
                mTijiao();
                break;
        }
    }

    /**
     * Builds one binding request from the input fields and posts it. NUM comes only from the first
     * row: it is "1" when that row's SORT_TYPE is "1", otherwise that row's BIND_NUM as a string.
     */
    private void mTijiao() {
        if (!TextUtils.isEmpty(ex_snmsh.getText().toString().trim())) {
            ReplenisOffBean bean = new ReplenisOffBean();
            bean.NO = exNo.getText().toString().trim();
            bean.SN = ex_snmsh.getText().toString().trim();
            if ("1".equals(jitCheckInfoData.get(0).SORT_TYPE)) {
                bean.NUM ="1";
            } else {
                bean.NUM =jitCheckInfoData.get(0).BIND_NUM+"";
            }
            bean.CREATE_BY = userName;
            // A blank device code is sent as an empty string; otherwise the trimmed text is sent.
            if (TextUtils.isEmpty(ex_qijm.getText().toString().trim())) {
                bean.APPATATUS_INFO_NO = "";
            }else {
                bean.APPATATUS_INFO_NO = ex_qijm.getText().toString().trim();
            }
            okgoPostRequest1(JsonUtils.toStrings(bean), HttpUtils.SAVE_EKANBANG_BAG1_LIST, 1);
        }else {
            showToast("你好，请先输入SN在绑定");
        }
    }

    /**
     * Sends eBoardNo and userName as query parameters of a GET request. tag(this) groups the
     * request under this activity so OkGo can cancel it by tag.
     */
    private void okgoPostRequest(String boardNo, String zh, final int status) {
        OkGo.<String>get(zh)
                .tag(this)
                .params("eBoardNo", boardNo)
                .params("userName", userName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is dismissed before parsing, so it closes on every
                            // outcome, including a parse failure.
                            loadingDialog.dismiss();
                            String s = response.body().toString();
                            Log.e(TAG, "onSuccess: " + s);
                            JSONObject object = new JSONObject(s);
                            // getString throws when Success or Msg is missing, and the catch below
                            // then shows the parse-error toast. Only the literal "false" counts as
                            // failure; any other value goes to the data branch.
                            String success = object.getString("Success");
                            String msg = object.getString("Msg") + "";
                            if ("false".equals(success)) {
                                showToast(msg);
                            } else {
                                PutStorageList putStorageList = new Gson().fromJson(s, PutStorageList.class);
                                List<PutStorageList.DataBean> listData = putStorageList.Data;
                                // An empty Data array leaves the current rows on screen. A
                                // non-empty one replaces them completely; for example, three
                                // returned rows replace the single row passed in.
                                if (listData.size() > 0) {
                                    if (jitCheckInfoData.size() > 0) {
                                        jitCheckInfoData.clear();
                                    }
                                    jitCheckInfoData.addAll(listData);
                                    contentListViewLeft.setAdapter(leftAdapter);
                                    contentListViewRight.setAdapter(rightAdapter);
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
     * Posts the given string as the raw JSON body. Both the unbind and the SN-bind paths use it.
     */
    private void okgoPostRequest1(String boardNo, String zh, final int status) {
        OkGo.<String>post(zh)
                .tag(this)
                .upJson(boardNo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String s = response.body().toString();
                            Log.e(TAG, "onSuccess: " + s);
                            JSONObject object = new JSONObject(s);
                            String success = object.getString("Success");
                            String msg = object.getString("Msg") + "";
                            if ("false".equals(success)) {
                                showToast(msg);
                            } else {
                                // On success the server message is shown and the activity
                                // finishes, so the user returns to the previous screen.
                                showToast(msg);
                                finish();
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


    private int iippoo;

    /**
     * Rows whose SORT_TYPE is "1" cannot be edited; mTijiao likewise always sends NUM "1" for
     * them.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if ("1".equals(jitCheckInfoData.get(position).SORT_TYPE)){
            return;
        }
        // The position is saved before the popup opens because the confirm click is handled later
        // in onClick, which has no other way to know the row.
        this.popos = position;
        // A new popup is built on each row click, and the button and input fields are rebound to
        // its views.
        showPopByLable("1");
        myPopUtil.showAtLocation(R.layout.listitembyedtext_pop, Gravity.CENTER, 0, 0);
        Utils.setBackgroundAlpha(this, 0.5f);
        int id1 = parent.getId();
        switch (id1) {
            case R.id.contentListViewLeft:
                break;
            case R.id.contentListViewRight:
                break;
        }
    }

    private MyPopUtil myPopUtil;
    private Button bt_qr_ck;
    private Button bt_qx_ck;
    private EditText et_vin;
    private int popos = 0;

    /**
     * Builds a focusable popup sized to its content from listitembyedtext_pop. Its confirm and
     * cancel buttons use this activity as their click listener, so they reach the bt_qr_ck and
     * bt_qx_ck cases of onClick.
     */
    private void showPopByLable(String lable) {
        myPopUtil = new MyPopUtil.Builder(this)
                .setFocuse(true)
                .setResouceId(R.layout.listitembyedtext_pop)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .builder();

        bt_qr_ck = (Button) myPopUtil.getItemView(R.id.bt_qr_ck);
        bt_qx_ck = (Button) myPopUtil.getItemView(R.id.bt_qx_ck);
        et_vin = (EditText) myPopUtil.getItemView(R.id.et_vin);

        bt_qr_ck.setOnClickListener(this);
        bt_qx_ck.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one set flag leads to at most one refresh.
        if (mBoolean) {
            mBoolean = false;
            if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                mBoosiun = exNo.getText().toString().trim();
                loadingDialog.show("加载中...");
                // Reloads through SAVE_XBSHCX_BAG1_LIST, using the same response handler as the
                // other board queries, then returns focus to the board-number field.
                okgoPostRequest(mBoosiun, HttpUtils.SAVE_XBSHCX_BAG1_LIST, 1);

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

}
