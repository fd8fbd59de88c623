/*
 * Drives a screen that looks up the rows for a scanned or typed number, shows them in a two-part
 * list, and submits them to the server one at a time. A lookup starts from the Enter key, the
 * query button, a scan result or a change of the type radio buttons; each path sends the same GET
 * request with the number, the type code in mCodesi and the user name. The reply fills
 * jitCheckInfoData1 with every row, and jitCheckInfoData with the rows that pass the STATUS filter
 * chosen in mCodesi1. Both list adapters read jitCheckInfoData, so re-setting the adapters redraws
 * them. Submitting walks jitCheckInfoData with currentIndex, and each successful POST starts the
 * next one until the list is done.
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
import android.widget.CompoundButton;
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
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.newadapter.PutStorageLeft9Adapter;
import com.calvetor.lingpao.newadapter.PutStorageRight9Adapter;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.MyPopUtil;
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
 * 线边退回
 */

public class StockPickingNew5Activity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * The title and content horizontal scroll views are linked to each other in initView, so the
     * column headers follow the rows sideways.
     */
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;

    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;

    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    private Button bt_qr_ck;
    private Button bt_qx_ck;
    @BindView(R.id.bt_qincdh)
    Button bt_qincdh;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.extenal)
    LinearLayout extenal;

    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;


    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.tv_xjkuwe)
    TextView tv_xjkuwe;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.bt_qingcqj)
    Button bt_qingcqj;
    @BindView(R.id.ex_qijm)
    EditText ex_qijm;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.kuwei)
    TextView kuwei;

    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.tv_xhao)
    TextView tv_xhao;

    @BindView(R.id.tv_saom)
    TextView tv_saom;
    @BindView(R.id.tv_saom1)
    TextView tv_saom1;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.rb_qb1)
    RadioButton rb_qb1;
    @BindView(R.id.rb_qb2)
    RadioButton rb_qb2;
    @BindView(R.id.rb_qb3)
    RadioButton rb_qb3;
    @BindView(R.id.rb_qb4)
    RadioButton rb_qb4;
    @BindView(R.id.rb_qb5)
    RadioButton rb_qb5;
    @BindView(R.id.rb_qb6)
    RadioButton rb_qb6;
    @BindView(R.id.tv_item5)
    TextView tv_item5;


    @BindView(R.id.tv_pici)
    TextView tv_pici;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.bt_tijiaoqb)
    Button bt_tijiaoqb;

    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;
    @BindView(R.id.vv_jdts)
    View vv_jdts;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;


    /**
     * Both adapters are built over jitCheckInfoData, so that list decides the rows shown on both
     * sides.
     */
    private PutStorageLeft9Adapter leftAdapter;
    private PutStorageRight9Adapter rightAdapter;

    private String sheetNo;
    /**
     * The list that is shown and submitted; it is rebuilt from jitCheckInfoData1 whenever the
     * filter or the query reply changes.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    /**
     * Every row from the last successful query, unfiltered, so rb_qb5 and rb_qb6 can re-filter
     * without a new request.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData1 = new ArrayList<>();
    private List<PutStorageList.DataBean> jitCheckInfoData2 = new ArrayList<>();
    private List<Integer> intes = new ArrayList<>();
    private String userName;
    /**
     * Position of the next row to submit; the query reply resets it to 0 and okgoPostRequest1
     * moves it forward.
     */
    private int currentIndex;
    private TextView title;
    private EditText et_vin;

    /**
     * Read and cleared in onResume; when true, the next resume re-runs the query.
     */
    private boolean mBoolean;
    private String TAG = "ReplenisOffActivity";
    /**
     * The last number sent as the no parameter of the query.
     */
    private String mBoosiun = "";
    /**
     * Value sent as the type parameter; it starts at "1", and rb_qb1 and rb_qb2 set it to "1" or
     * "2".
     */
    private String mCodesi = "1";
    /**
     * STATUS filter selector: empty shows all rows, "3" keeps STATUS "15", and any other value
     * keeps STATUS "20". Clearing the screen does not reset it, so later queries keep the last
     * chosen filter.
     */
    private String mCodesi1 = "";
    /**
     * Holds the submit progress popup; showPopByLable builds a new one, and the submit callbacks
     * dismiss it.
     */
    private MyPopUtil myPopUtil;

    @Override
    protected int setLayoutResID() {
        // Must run before the layout id is returned so the base class hides its title bar.
        isHideTitleBar(true);
        return R.layout.activity_rec_coll16;
    }


    @Override
    protected void initView() {
        // Adds this activity to the shared activity list kept by ActivityUtil.
        ActivityUtil.activityList.add(StockPickingNew5Activity.this);
        Intent intent = getIntent();
        // The caller passes the header text as a serializable extra under "Title" and it is cast
        // to String.
        String title = (String) intent.getSerializableExtra("Title");
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
        Receiving3Bean receivingbean = new Receiving3Bean();
        tv_title_header.setText(title);
        // 水平滚动事件
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        // Each view is linked to the other, so scrolling either side moves both.
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

        // Lets a hardware scanner or keyboard Enter start the query straight from the number
        // field.
        exNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event is handled, so one press sends one query instead of one
                // on down and one on up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && (event.getAction() == KeyEvent.ACTION_DOWN)) { //修改回车键功能
                    if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                        mBoosiun = exNo.getText().toString().trim();
                        loadingDialog.show("加载中...");
                        okgoPostRequest(mBoosiun, HttpUtils.SAVE_XIANBIANCXU1_BAG1_LIST, 1);

                    } else {
                        showToast("你好，请先输入箱号在查询");
                    }
                }

                // Returning false leaves the key event to the EditText's own handling as well.
                return false;
            }
        });

        // Starts with an empty, focused number field so the first scan goes into it.
        exNo.setText("");
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();

        tv_item.setText("物料");
        tv_xuhao.setVisibility(View.VISIBLE);
        vv_jdts.setVisibility(View.VISIBLE);
        // Both adapters get the same list instance, so changes to jitCheckInfoData show on both
        // sides after the adapters are re-set.
        leftAdapter = new PutStorageLeft9Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight9Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter.setIippss(2);
        leftAdapter.setPopin(5);
        contentListViewLeft.setOnItemClickListener(StockPickingNew5Activity.this);
        contentListViewRight.setOnItemClickListener(StockPickingNew5Activity.this);


        // Checking rb_qb1 or rb_qb2 changes the type sent to the server and queries again at once;
        // unchecking does nothing.
        rb_qb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mCodesi = "1";
                    querySheet();
                }
            }
        });
        rb_qb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mCodesi = "2";
                    querySheet();
                }
            }
        });

        // Filters locally from the last reply without a request. For example, if the reply rows
        // have STATUS "15", "20", "15", checking rb_qb5 shows two rows while jitCheckInfoData1
        // keeps all three.
        rb_qb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mCodesi1 = "3";
                    // With no prior reply there is nothing to filter, so the user is asked to
                    // query first and the shown list is left as it is.
                    if (jitCheckInfoData1.size() > 0) {
                        jitCheckInfoData.clear();
                        for (int i = 0; i < jitCheckInfoData1.size(); i++) {
                            if ("15".equals(jitCheckInfoData1.get(i).STATUS)) {
                                jitCheckInfoData.add(jitCheckInfoData1.get(i));
                            }
                        }
                        // Setting the adapters again is how this screen redraws the lists after
                        // jitCheckInfoData changes.
                        contentListViewLeft.setAdapter(leftAdapter);
                        contentListViewRight.setAdapter(rightAdapter);
                    } else {
                        showToast("您好,请先查询");
                    }
                }
            }
        });
        // Same local filtering as rb_qb5, but it keeps the rows whose STATUS is "20".
        rb_qb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mCodesi1 = "4";
                    if (jitCheckInfoData1.size() > 0) {
                        jitCheckInfoData.clear();
                        for (int i = 0; i < jitCheckInfoData1.size(); i++) {
                            if ("20".equals(jitCheckInfoData1.get(i).STATUS)) {
                                jitCheckInfoData.add(jitCheckInfoData1.get(i));
                            }
                        }
                        contentListViewLeft.setAdapter(leftAdapter);
                        contentListViewRight.setAdapter(rightAdapter);
                    } else {
                        showToast("您好,请先查询");
                    }
                }

            }
        });
    }

    /**
     * Shared by the type radio buttons: it queries again only when the number field holds
     * non-blank text.
     */
    private void querySheet() {
        if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
            mBoosiun = exNo.getText().toString().trim();
            loadingDialog.show("加载中...");
            okgoPostRequest(mBoosiun, HttpUtils.SAVE_XIANBIANCXU1_BAG1_LIST, 1);
        } else {
            showToast("你好，请先输入箱号在查询");
        }
    }


    /**
     * Sends one row by wrapping its TT_TASK_ID in a single-element JSON array. The reply handler
     * in okgoPostRequest1 calls this again for the next row, so rows go one at a time and in list
     * order.
     */
    private void submitTask(PutStorageList.DataBean dataBean) {
        String json = JsonUtils.toStrings(new String[]{dataBean.TT_TASK_ID});
        Log.e(TAG, "onViewClicked: " + json);
        // The user name goes in the URL query string, while the body carries only the JSON array.
        okgoPostRequest1(json, HttpUtils.SAVE_XIANBIANTJ_BAG1_LIST + "?userName=" + userName, 1);
    }


    @Override
    protected void initData() {
        // Reads the stored user name again, with an empty string when none is saved, so requests
        // carry the current value.
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
    }


    /**
     * Click entry point for the bound views; only the ids handled in the switch below do anything,
     * and any other id leaves the switch with no effect.
     */
    @OnClick({2131230950, 2131230944, 2131230805, 2131230800, 2131230807, 2131230809, 2131230811, 2131230945,
            2131231471, 2131231472, 2131230823})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears both inputs and all three row lists, redraws the empty lists and puts the
            // focus back on the number field for the next scan.
            case R.id.bt_qincdh:
                exNo.setText("");
                ex_qijm.setText("");

                jitCheckInfoData.clear();
                jitCheckInfoData1.clear();
                jitCheckInfoData2.clear();
                contentListViewLeft.setAdapter(leftAdapter);
                contentListViewRight.setAdapter(rightAdapter);

                exNo.setFocusable(true);
                exNo.setFocusableInTouchMode(true);
                exNo.requestFocus();

                break;

            case R.id.bt_qingcqj:
                // Empties only the second input and focuses it, leaving the number and the rows
                // untouched.
                ex_qijm.setText("");
                ex_qijm.setFocusable(true);
                ex_qijm.setFocusableInTouchMode(true);
                ex_qijm.requestFocus();

                break;
            case R.id.bt_tijiaoqb:
                // With nothing shown, nothing is sent. Otherwise showPopByLable must run first,
                // because the submit callbacks update its title view and dismiss myPopUtil.
                if (jitCheckInfoData.size() <= 0) {
                    showToast("没有数据");
                } else {
                    // Submission starts at currentIndex, which is 0 after a query, or the row
                    // where an earlier network error stopped the chain.
                    showPopByLable("提交中....");
                    myPopUtil.showAtLocation(R.layout.listitembyedtext1_pop, Gravity.CENTER, 0, 0);
                    Utils.setBackgroundAlpha(StockPickingNew5Activity.this, 0.5f);
                    //保存提交
                    submitTask(jitCheckInfoData.get(currentIndex));
                }

                break;
            case R.id.ex_query://查询
                // Same query path as the Enter key, started from the query button.
                if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                    mBoosiun = exNo.getText().toString().trim();
                    loadingDialog.show("加载中...");
                    okgoPostRequest(mBoosiun, HttpUtils.SAVE_XIANBIANCXU1_BAG1_LIST, 1);
                } else {
                    showToast("你好，请先输入单号在查询");
                }
                break;

            // Both views open the scanner screen; the request code (1 or 2) tells onActivityResult
            // which field the scan is for.
            case R.id.tv_saom:
                startActivityForResult(new Intent(this, ShelfStorageTestActivity.class), 1);
                break;
            case R.id.tv_saom1:
                startActivityForResult(new Intent(this, ShelfStorageTestActivity.class), 2);
                break;

        }
    }


    /**
     * Sends a GET even though the name says post. no, type and userName are sent as query
     * parameters, and the reply replaces both row lists.
     */
    private void okgoPostRequest(String data, String url, int type) {
        OkGo.<String>get(url)
                .tag(this)
                .params("no", data)
                .params("type", mCodesi)
                .params("userName", userName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The loading dialog is closed before parsing, so it closes even when
                            // the reply cannot be parsed.
                            loadingDialog.dismiss();
                            String s = response.body().toString();
                            Log.e(TAG, "onSuccess: " + s);

                            JSONObject jsonObject = new JSONObject(s);
                            String isSuccess = jsonObject.getString("IsSuccess");
                            String message = jsonObject.getString("Message") + "";
                            // currentIndex is reset on every reply, including failed ones, so a
                            // later submit starts from the first row of the new list.
                            currentIndex = 0;
                            if ("false".equals(isSuccess)) {
                                showToast(message);
                                return;
                            } else {
                                // Gson maps the whole reply to PutStorageList, and its Data field
                                // holds the rows.
                                List<PutStorageList.DataBean> dataBeans = new Gson().fromJson(s, PutStorageList.class).Data;
                                // The full-row list is emptied before the size check, so an empty
                                // reply also leaves nothing for rb_qb5 and rb_qb6 to filter.
                                jitCheckInfoData1.clear();
                                if (dataBeans.size() > 0) {
                                    if (jitCheckInfoData.size() > 0) {
                                        jitCheckInfoData.clear();
                                    }
                                    jitCheckInfoData1.addAll(dataBeans);
                                    // A non-empty reply hides the ll_qxtjio and LL_zjsl sections
                                    // and shows the list header and content.
                                    ll_qxtjio.setVisibility(View.GONE);
                                    titleLayout.setVisibility(View.VISIBLE);
                                    contentLayout.setVisibility(View.VISIBLE);
                                    LL_zjsl.setVisibility(View.GONE);
                                    // Applies the same STATUS filter as the radio buttons, so a
                                    // new query keeps the last chosen view; with mCodesi1 empty
                                    // every row is shown.
                                    if (TextUtils.isEmpty(mCodesi1)) {
                                        jitCheckInfoData.addAll(dataBeans);
                                    } else {
                                        if ("3".equals(mCodesi1)) {
                                            for (int i = 0; i < jitCheckInfoData1.size(); i++) {
                                                if ("15".equals(jitCheckInfoData1.get(i).STATUS)) {
                                                    jitCheckInfoData.add(jitCheckInfoData1.get(i));
                                                }
                                            }
                                        } else {
                                            for (int i = 0; i < jitCheckInfoData1.size(); i++) {
                                                if ("20".equals(jitCheckInfoData1.get(i).STATUS)) {
                                                    jitCheckInfoData.add(jitCheckInfoData1.get(i));
                                                }
                                            }
                                        }
                                    }
                                    contentListViewLeft.setAdapter(leftAdapter);
                                    contentListViewRight.setAdapter(rightAdapter);
                                } else {
                                    // An empty Data list clears the shown rows and redraws, so
                                    // rows from an earlier number are not left on screen.
                                    jitCheckInfoData.clear();
                                    contentListViewLeft.setAdapter(leftAdapter);
                                    contentListViewRight.setAdapter(rightAdapter);
                                }

                            }
                        } catch (Exception e) {
                            // Any parse or JSON key error ends here with a toast, and the lists
                            // keep whatever state they reached.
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
     * Posts one submit body as JSON. On success it either sends the next row or, after the last
     * row, clears the whole screen.
     */
    private void okgoPostRequest1(String data, String url, int type) {
        OkGo.<String>post(url)
                .tag(this)
                .upJson(data)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String s = response.body().toString();
                            Log.e(TAG, "onSuccess: " + s);

                            JSONObject jsonObject = new JSONObject(s);
                            String isSuccess = jsonObject.getString("IsSuccess");
                            String message = jsonObject.getString("Message") + "";
                            // A server refusal stops the chain at once. It shows the server
                            // message, closes the popup and clears every list and input, so the
                            // remaining rows are not sent.
                            if ("false".equals(isSuccess)) {
                                showToast(message);
                                myPopUtil.dismiss();
                                currentIndex = 0;
                                exNo.setText("");
                                ex_qijm.setText("");
                                jitCheckInfoData.clear();
                                jitCheckInfoData1.clear();
                                jitCheckInfoData2.clear();
                                contentListViewLeft.setAdapter(leftAdapter);
                                contentListViewRight.setAdapter(rightAdapter);
                                exNo.setFocusable(true);
                                exNo.setFocusableInTouchMode(true);
                                exNo.requestFocus();
                                return;
                            }
                            // Advances past the row just accepted. For example, with 3 rows the
                            // successes take currentIndex to 1, 2 and then 3, and 3 >= 3 ends the
                            // chain with a reset.
                            currentIndex++;
                            if (currentIndex >= jitCheckInfoData.size()) {
                                myPopUtil.dismiss();
                                showToast(message);
                                currentIndex = 0;
                                exNo.setText("");
                                ex_qijm.setText("");
                                jitCheckInfoData.clear();
                                jitCheckInfoData1.clear();
                                jitCheckInfoData2.clear();
                                contentListViewLeft.setAdapter(leftAdapter);
                                contentListViewRight.setAdapter(rightAdapter);
                                exNo.setFocusable(true);
                                exNo.setFocusableInTouchMode(true);
                                exNo.requestFocus();
                            } else {
                                // The label counts from 1: after the first success currentIndex is
                                // 1, so it reads 2/3 while the second row is being sent.
                                int i = currentIndex + 1;
                                title.setText("提交中...." + i + "/" + jitCheckInfoData.size());
                                submitTask(jitCheckInfoData.get(currentIndex));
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
                        myPopUtil.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }


    /**
     * @param parent
     * @param view
     * @param position 点击列表
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {

            case R.id.contentListViewLeft:
                break;

            //右边listview
            case R.id.contentListViewRight:
                break;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before querying, so each time it is set, only one resume reloads.
        if (mBoolean) {
            mBoolean = false;
            if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                mBoosiun = exNo.getText().toString().trim();
                loadingDialog.show("加载中...");
                // Same query as the other paths; the last argument is not read by okgoPostRequest.
                okgoPostRequest(mBoosiun, HttpUtils.SAVE_XIANBIANCXU1_BAG1_LIST, 2);
            } else {
                showToast("你好，请先输入单号在查询");
            }
            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with extras is handled; a cancelled scan leaves the screen
        // unchanged.
        if (resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the scanned text in result_string, and result_type 2 means the
            // code could not be read.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                switch (requestCode) {
                    case 1: //箱号扫码
                        // A scanned number is written into the field with the cursor at its end
                        // and then queried immediately, the same as pressing Enter.
                        if (!TextUtils.isEmpty(result)) {
                            exNo.setText(result);
                            exNo.setFocusable(true);
                            exNo.setFocusableInTouchMode(true);
                            exNo.requestFocus();
                            exNo.setSelection(result.length());

                            mBoosiun = exNo.getText().toString().trim();
                            loadingDialog.show("加载中...");
                            okgoPostRequest(mBoosiun, HttpUtils.SAVE_XIANBIANCXU1_BAG1_LIST, 1);

                        } else {
                            showToast("你好，请先输入箱号在查询");
                        }
                        break;

                    case 2:///器具码
                        // The second scan code is only checked for being empty; a non-empty value
                        // is not placed in any field here.
                        if (TextUtils.isEmpty(result)) {
                            showToast("你好，请先输入器具码在查询");
                        }
                        break;
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(StockPickingNew5Activity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * 解析列表数据
     *
     * @param response
     */
    private void handleListResponse(String response) {
        try {
            loadingDialog.dismiss();
            Log.e(TAG, "onSuccess: " + response);
            JSONObject jsonObject = new JSONObject(response);
            String isSuccess = jsonObject.getString("IsSuccess");
            String message = jsonObject.getString("Message") + "";
            if ("false".equals(isSuccess)) {
                showToast(message);
            } else {
                List<PutStorageList.DataBean> dataBeans = new Gson().fromJson(response, PutStorageList.class).Data;
                if (dataBeans.size() > 0) {
                    if (jitCheckInfoData.size() > 0) {
                        jitCheckInfoData.clear();
                    }
                    ll_qxtjio.setVisibility(View.GONE);
                    titleLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.VISIBLE);
                    LL_zjsl.setVisibility(View.GONE);
                    jitCheckInfoData.addAll(dataBeans);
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

    //提交框
    private void showPopByLable(String s) {
        // Builds a new popup on each call and keeps its tv_title view in the title field, so
        // okgoPostRequest1 can update the progress text.
        myPopUtil = new MyPopUtil.Builder(this)
                .setFocuse(false)
                .setResouceId(R.layout.listitembyedtext5_pop)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .builder();

        title = (TextView) myPopUtil.getItemView(R.id.tv_title);


        // Shown as a 1-based position over the total; for example, with currentIndex 0 and 4 rows
        // the label ends in 1/4.
        int i = currentIndex + 1;
        title.setText(s + i + "/" + jitCheckInfoData.size());
    }


}
