/*
 * Lets an operator look up a box number (typed, entered with Enter, or returned from a scanner
 * screen) and shows the returned task rows in a two-part table whose left and right lists share
 * one data list. Queries go out as GET requests whose reply replaces the list contents. Submits go
 * out as JSON POSTs carrying task ids and the stored user name, and a successful submit either
 * reloads the list or clears the screen. Clicking a left-hand row opens a detail screen, flags
 * onResume to reload on return, and keeps that row's task id so a later single submit can find it
 * again. The last queried box number stays in mBoosiun after the input is cleared, and every
 * reload reuses it.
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
import com.calvetor.lingpao.entity.ReplenisOffBean;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.newadapter.PutStorageLeft2Adapter;
import com.calvetor.lingpao.newadapter.PutStorageRight2Adapter;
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
import java.util.List;

import org.json.JSONObject;

/**
 * 上架入库
 */
public class ShelfStorageActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.tv_title_header)
    TextView tv_title_header;

    @BindView(R.id.tv_saom)
    TextView tv_saom;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;

    @BindView(R.id.xma)
    TextView xma;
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



    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.tv_item5)
    TextView tv_item5;

    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;

    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;

    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.tv_pici)
    TextView tv_pici;
    @BindView(R.id.tv_xhao)
    TextView tv_xhao;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;

    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.tv_xjkuwe)
    TextView tv_xjkuwe;
    @BindView(R.id.bt_out)
    Button btOut;

    private String userName;
    /**
     * Last queried box number. It outlives the cleared input box, so reloads after a submit or
     * after returning from the detail screen query the same box. It is empty until the first query
     * and again after submit-all.
     */
    private String mBoosiun = "";
    private String TAG = "ReplenisOffActivity";
    private List<Integer> intes = new ArrayList<>();

    private PutStorageLeft2Adapter leftAdapter;
    /**
     * Single backing list for both adapters. It is cleared and refilled in place rather than
     * replaced, because both adapters were built on this instance and clearing or filling it
     * changes both columns.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private PutStorageRight2Adapter rightAdapter;
    /**
     * Task id of the left-hand row last clicked, or null when none has been clicked since the last
     * fresh query; it is compared with equals against reloaded rows.
     */
    private Object selectedTaskId;
    /**
     * Set when the detail screen is opened and consumed by onResume, so only a return from that
     * screen triggers a reload.
     */
    private boolean mBoolean;


    private String sheetNo;

    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_rec_coll3;
    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        tv_title_header.setText("上架入库");

        // Each horizontal scroll view is told about the other, so scrolling the header columns
        // also scrolls the content columns and the other way round.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

        exNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of an Enter press runs the query, so one press sends one
                // request instead of one for down and one for up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                        mBoosiun = exNo.getText().toString().trim();
                        loadingDialog.show("加载中...");
                        okgoPostRequest(mBoosiun, HttpUtils.SAVE_SJRKLB_BAG1_LIST, 1);
                    } else {
                        showToast("你好，请先输入箱号在查询");
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default Enter handling.
                return false;
            }
        });

        exNo.setText("");
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();
        tv_item1.setText("零件");
        leftAdapter = new PutStorageLeft2Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight2Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter.setIippss(2);
        // Both lists route clicks here, but onItemClick acts only on the left list.
        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);


    }

    @Override
    protected void initData() {
        // Read once at start; if nothing was saved, the empty default is what gets sent as
        // userName in both queries and submits.
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
    }


    @OnClick({R.id.ex_sweep, R.id.ex_query, R.id.bt_put, R.id.bt_out, R.id.bt_qbtj, R.id.tv_saom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_put:
                if (jitCheckInfoData != null && jitCheckInfoData.size() > 0) {
                    //构建bean提交数据
                    ReplenisOffBean offBean = new ReplenisOffBean();
                    offBean.taskIds = new ArrayList<>();
                    // Only the task of the row last opened from the left list is sent; with no row
                    // clicked yet this is index 0. The row is found again by its task id, so a
                    // reload that removes or reorders rows does not send another row's task.
                    int position = findSelectedPosition();
                    if (position < 0) {
                        showToast("没有数据");
                        break;
                    }
                    offBean.taskIds.add(jitCheckInfoData.get(position).TtTaskId);
                    offBean.userName = userName;
                    String s1 = JsonUtils.toStrings(offBean);
                    Log.e(TAG, "onViewClicked: " + s1);
                    loadingDialog.show("加载中...");
                    okgoPostRequest1(s1, HttpUtils.SAVE_BHSJXJTIJIAO_BAG_LIST, 1);
                } else {
                    showToast("没有数据");
                }
                break;
            // 全部提交按钮
            case R.id.bt_qbtj:
                // Submit-all sends every row's task id in list order (rows with ids 7, 9 and 12
                // give taskIds [7, 9, 12]). It uses request type 2, so success clears the screen
                // instead of reloading.
                if (jitCheckInfoData != null && jitCheckInfoData.size() > 0) {
                    ReplenisOffBean offBean = new ReplenisOffBean();
                    offBean.taskIds = new ArrayList<>();

                    for (int i = 0; i < jitCheckInfoData.size(); i++) {
                        offBean.taskIds.add(jitCheckInfoData.get(i).TtTaskId);
                    }

                    offBean.userName = userName;
                    String s = JsonUtils.toStrings(offBean);
                    Log.e(TAG, "onViewClicked: " + s);
                    loadingDialog.show("加载中...");
                    okgoPostRequest1(s, HttpUtils.SAVE_BHSJXJTIJIAO_BAG_LIST, 2);

                } else {
                    showToast("没有数据");
                }
                break;
            case R.id.tv_saom:
                // Opens the scanner screen with request code 1; its result comes back through
                // onActivityResult, which runs the same query as typing.
                Intent intent = new Intent(this, ShelfStorageTestActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.ex_query:
                // Same path as pressing Enter in the input: trim, remember as mBoosiun, and query
                // as a fresh search.
                if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                    mBoosiun = exNo.getText().toString().trim();
                    loadingDialog.show("加载中...");
                    okgoPostRequest(mBoosiun, HttpUtils.SAVE_SJRKLB_BAG1_LIST, 1);
                } else {
                    showToast("你好，请先输入箱号在查询");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Despite the name, this sends a GET with sheetNo and userName as query parameters.
     * requestType 1 starts a fresh query and drops the remembered row.
     */
    private void okgoPostRequest(String mBoosiun, String url, final int requestType) {
        if (requestType == 1) {
            selectedTaskId = null;
        }
        GetRequest getRequest = OkGo
                .get(url)
                .tag(this)
                .params("sheetNo", mBoosiun)
                .params("userName", userName);

        getRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The dialog is dismissed before parsing, so a parse failure below still
                    // leaves the screen usable and only shows the parse-error toast.
                    loadingDialog.dismiss();
                    String body = response.body().toString();
                    Log.e(ShelfStorageActivity.this.TAG, "onSuccess: " + body);
                    JSONObject jsonObject = new JSONObject(body);
                    // getString throws when a key is missing, which lands in the catch and shows
                    // the parse-error toast. org.json also turns a boolean false into the text
                    // "false", so the comparison below matches either form.
                    String issuccdss = jsonObject.getString("IsSuccess");
                    String messg = jsonObject.getString("Message") + "";
                    // The input is cleared and refocused on every parsed reply, success or not, so
                    // the next scan goes into an empty box; the queried value survives in
                    // mBoosiun.
                    exNo.setText("");
                    exNo.setFocusable(true);
                    exNo.setFocusableInTouchMode(true);
                    exNo.requestFocus();
                    if ("false".equals(issuccdss)) {
                        showToast(messg);
                        // A failed query empties the table; setting the adapters again makes both
                        // lists redraw from the now empty shared list.
                        jitCheckInfoData.clear();

                        contentListViewLeft.setAdapter(leftAdapter);
                        contentListViewRight.setAdapter(rightAdapter);
                    } else {
                        // The body is parsed a second time with Gson into the typed wrapper. A
                        // null Data array throws on size() and is reported as a parse error.
                        PutStorageList putList = new Gson().fromJson(body, PutStorageList.class);
                        List<PutStorageList.DataBean> data = putList.Data;
                        if (data.size() > 0) {
                            if (jitCheckInfoData.size() > 0) {
                                jitCheckInfoData.clear();
                            }

                            ll_qxtjio.setVisibility(View.GONE);
                            titleLayout.setVisibility(View.VISIBLE);
                            contentLayout.setVisibility(View.VISIBLE);
                            LL_zjsl.setVisibility(View.GONE);

                            // Rows are added to the existing list instance rather than assigned as
                            // a new list, because the adapters hold this instance.
                            jitCheckInfoData.addAll(data);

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

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingDialog.dismiss();
                Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
            }
        });

    }

    private void okgoPostRequest1(String json, String url, final int requestType) {
        PostRequest postRequest = OkGo
                .post(url)
                .tag(this)
                .upJson(json);

        postRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    loadingDialog.dismiss();
                    String body = response.body().toString();
                    Log.e(ShelfStorageActivity.this.TAG, "onSuccess: " + body);
                    JSONObject jsonObject = new JSONObject(body);
                    // Submit replies use the keys Success and Msg, not the IsSuccess and Message
                    // keys of the query reply; a missing key goes to the catch.
                    String issuccdss = jsonObject.getString("Success");
                    String messg = jsonObject.getString("Msg") + "";

                    // The server message is shown on success and failure alike.
                    if ("false".equals(issuccdss)) {
                        showToast(messg);
                    } else {
                        showToast(messg);

                        // Type 1 is a single submit and reloads the list only if a box number
                        // was queried; type 2 is submit-all and clears the screen
                        // instead.
                        if (requestType == 1) {
                            if (!TextUtils.isEmpty(mBoosiun)) {
                                loadingDialog.show("加载中...");
                                // The reload uses a different list URL from the box query, and
                                // request type 1 clears selectedTaskId. A following single submit
                                // with no new click therefore falls back to the first row.
                                okgoPostRequest(mBoosiun, HttpUtils.SAVE_BHSJXJ_BAG_LIST, 1);
                            } else {
                                showToast("你好，请先输入箱号在查询");
                            }
                        } else if (requestType == 2) {
                            // Submit-all resets the screen to its starting state: no remembered
                            // box number, an empty shared list and blank detail fields.
                            exNo.setText("");
                            mBoosiun = "";

                            ll_qxtjio.setVisibility(View.GONE);
                            titleLayout.setVisibility(View.VISIBLE);
                            contentLayout.setVisibility(View.VISIBLE);
                            LL_zjsl.setVisibility(View.GONE);

                            jitCheckInfoData.clear();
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

                        PutStorageList putList = new Gson().fromJson(body, PutStorageList.class);
                        List<PutStorageList.DataBean> data = putList.Data;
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks on the right list are ignored. Position indexes the shared list directly because
        // both lists show the same rows in the same order.
        if (parent.getId() == R.id.contentListViewLeft) {
            PutStorageList.DataBean dataBean = jitCheckInfoData.get(position);
            Intent intent = new Intent(this, ShelfStoDetaActivity.class);
            new Bundle();
            intent.putExtra("dataBean", dataBean);
            intent.putExtra("mCode", "1");
            // The flag makes onResume reload when this screen comes back to the front after the
            // detail screen closes.
            mBoolean = true;
            startActivity(intent);
            // Remembers the clicked row's task id; the single-submit button later finds that
            // task again in the reloaded list.
            selectedTaskId = dataBean.TtTaskId;
        }
    }

    private int findSelectedPosition() {
        // With nothing clicked since the last fresh query, the first row is used; callers check
        // that the list is non-empty first, so index 0 exists.
        if (selectedTaskId == null) {
            return 0;
        }
        for (int i = 0; i < jitCheckInfoData.size(); i++) {
            if (selectedTaskId.equals(jitCheckInfoData.get(i).TtTaskId)) {
                return i;
            }
        }
        // -1 means the remembered task is no longer listed, for example remembered id 9 after a
        // reload returning only ids 7 and 12. The caller then shows the no-data toast and sends
        // nothing.
        return -1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first start and after the scanner returns; only the flag set by a
        // left-row click causes a reload.
        if (mBoolean) {
            mBoolean = false;
            loadingDialog.show("加载中...");
            // Type 2 keeps selectedTaskId, so after returning from the detail screen a single
            // submit still targets the row that was opened, found by id in the refreshed list.
            okgoPostRequest(mBoosiun, HttpUtils.SAVE_SJRKLB_BAG1_LIST, 2);
            Log.e(TAG, "onResume: true" + " " + "刷新数据");
        } else {
            Log.e(TAG, "onResume: false" + " " + "不刷新数据");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // getInt returns 0 when result_type is missing, so such a result matches neither
            // branch and nothing happens.
            if (bundle.getInt("result_type") == 1) {
                String s = bundle.getString("result_string");
                if (requestCode == 1) {
                    if (!TextUtils.isEmpty(s)) {
                        exNo.setText(s);
                        exNo.setFocusable(true);
                        exNo.setFocusableInTouchMode(true);
                        exNo.requestFocus();
                        // The cursor moves to the end of the scanned text, and the query then runs
                        // as a fresh search, just as if the text had been typed and Enter pressed.
                        exNo.setSelection(s.length());
                        mBoosiun = exNo.getText().toString().trim();
                        loadingDialog.show("加载中...");
                        okgoPostRequest(mBoosiun, HttpUtils.SAVE_SJRKLB_BAG1_LIST, 1);
                    } else {
                        showToast("你好，请先输入箱号在查询");
                    }
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }
}
