/*
 * Loads the rows of one sheet from a server and shows them in a two-part table, with a status
 * filter and a scan flow. The sheet number comes from exNo, and an optional apparatus code comes
 * from ex_qijm. Each load goes through okgoPostRequest. That method stores the unfiltered result
 * in jitCheckInfoData2 and copies the rows that match mCodesi into jitCheckInfoData, the list that
 * both adapters display. The radio buttons change mCodesi and rebuild the visible rows from
 * jitCheckInfoData2. Tapping a left-hand row opens a detail screen and sets mBoolean, so onResume
 * reloads the sheet on return. Scans go through ShelfStorageTestActivity as a result request: code
 * 1 fills the sheet number and code 2 fills the apparatus code.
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
import com.calvetor.lingpao.newadapter.PutStorageLeft4Adapter;
import com.calvetor.lingpao.newadapter.PutStorageRight3Adapter;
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
 * Both list views register this activity as their item listener, but onItemClick only acts on taps
 * that come from the left list.
 */
public class StockPickingActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.bt_qingcqj)
    Button bt_qingcqj;
    @BindView(R.id.bt_qincdh)
    Button bt_qincdh;
    @BindView(R.id.ex_qijm)
    EditText ex_qijm;
    @BindView(R.id.tv_saom1)
    TextView tv_saom1;
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;
    @BindView(R.id.vv_jdts)
    View vv_jdts;
    @BindView(R.id.rb_qb1)
    RadioButton rb_qb1;
    @BindView(R.id.rb_qb2)
    RadioButton rb_qb2;
    @BindView(R.id.rb_qb3)
    RadioButton rb_qb3;
    @BindView(R.id.rb_qb4)
    RadioButton rb_qb4;
    @BindView(R.id.tv_saom)
    TextView tv_saom;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.tv_xhao)
    TextView tv_xhao;
    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.tv_item5)
    TextView tv_item5;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.tv_xjkuwe)
    TextView tv_xjkuwe;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    private String userName;
    private String sheetNo;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.tv_pici)
    TextView tv_pici;
    private PutStorageLeft4Adapter leftAdapter;
    private PutStorageRight3Adapter rightAdapter;
    /**
     * Both adapters are built on this exact list instance. It must be cleared and refilled in
     * place and never reassigned, or the table would stop showing later changes. Rebinding the
     * adapters with setAdapter is how the screen refreshes after the list is refilled.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    /**
     * Scratch list that holds the rows whose MRI_STATUS equals mCodesi while a filter is applied.
     * Its contents are then copied into jitCheckInfoData.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData1 = new ArrayList<>();
    /**
     * Unfiltered rows from the last successful query. Every status filter is rebuilt from this
     * list. While it is empty, the radio buttons only change mCodesi and ask the user to query
     * first.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData2 = new ArrayList<>();
    private List<Integer> intes = new ArrayList<>();
    /**
     * Index, within the filtered list, of the row last opened in the detail screen.
     */
    private int selectedPosition;
    private String TAG = "ReplenisOffActivity";
    /**
     * Set just before the detail screen opens and cleared by onResume. Only the resume that
     * follows a return from that screen reloads the sheet.
     */
    private boolean mBoolean;
    /**
     * Sheet number sent as sheetNo on the latest request. It is read from exNo just before each
     * load.
     */
    private String mBoosiun = "";
    /**
     * Status code compared as a string against each row's MRI_STATUS. "0" means no filtering, and
     * "1", "2" and "3" come from the second to fourth radio buttons.
     */
    private String mCodesi = "0";  // 状态筛选 0为全部

    @Override
    protected int setLayoutResID() {
        // Hides the base title bar. The screen sets its own heading in tv_title_header instead.
        isHideTitleBar(true);
        return R.layout.activity_rec_coll5;
    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        // If the starting intent carries no "Title" extra, this is null and the header text is
        // empty.
        String Title = (String) getIntent().getSerializableExtra("Title");//上一个界面传来的标题
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
        Receiving3Bean contact = new Receiving3Bean();
        tv_title_header.setText(Title);
        // Each horizontal scroll view mirrors the other, so the header row and the content rows
        // stay aligned when either one is scrolled sideways.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        exNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN keeps one Enter press from starting two requests, one on
                // key down and one on key up. Returning false lets the key still reach the field's
                // normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                        // The trimmed sheet number becomes mBoosiun, so a later resume or reload
                        // queries the same sheet.
                        mBoosiun = exNo.getText().toString().trim();
                        loadingDialog.show("加载中...");
                        okgoPostRequest(mBoosiun, HttpUtils.SAVE_BLJHCX_BAG1_LIST, 1);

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
                // Enter in the apparatus-code field still queries by sheet number. okgoPostRequest
                // reads ex_qijm itself and sends it as appatatusNo, so the sheet number is the
                // only thing passed in here.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(ex_qijm.getText().toString().trim())) {
                        mBoosiun = exNo.getText().toString().trim();
                        // Without a sheet number the request is never sent and the apparatus code
                        // stays in its field.
                        if (TextUtils.isEmpty(mBoosiun)) {//加一个 判断 ，扫描器具码的，起码得有单号，没有出错要提示单号
                            showToast("你好请先扫描单号");
                            return false;
                        }
                        loadingDialog.show("加载中...");
                        okgoPostRequest(mBoosiun, HttpUtils.SAVE_BLJHCX_BAG1_LIST, 1);

                    } else {
                        showToast("你好，请先输入器具码在查询");
                    }
                }
                return false;
            }
        });
        tv_xuhao.setText("行号");
        tv_item.setText("物料");
        // The sheet-number field starts with focus, so a hardware scanner that types and presses
        // Enter lands there first.
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();
        tv_xuhao.setVisibility(View.VISIBLE);
        vv_jdts.setVisibility(View.VISIBLE);
        // The left and right adapters share jitCheckInfoData. Clearing or refilling that list
        // changes both halves of the table at once.
        leftAdapter = new PutStorageLeft4Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight3Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter.setIippss(2);
        // Listening on the right list too lets onItemClick filter by parent id instead of relying
        // on which list is wired up.
        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);
        rb_qb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // onCheckedChanged also fires for the button that becomes unchecked. The isChecked
                // guard makes only the newly selected button act.
                if (isChecked) {
                    mCodesi = "0";
                    // "All" copies jitCheckInfoData2 straight back without comparing statuses, so
                    // rows with any MRI_STATUS, including null, reappear.
                    if (jitCheckInfoData2.size() > 0) {
                        jitCheckInfoData.clear();
                        jitCheckInfoData.addAll(jitCheckInfoData2);
                        contentListViewLeft.setAdapter(leftAdapter);
                        contentListViewRight.setAdapter(rightAdapter);
                    } else {
                        showToast("您好,请先查询");
                    }

                }
            }
        });
        rb_qb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The filter code is stored before the emptiness check. Even with no data yet,
                    // the next successful query applies this filter.
                    mCodesi = "1";
                    if (jitCheckInfoData2.size() > 0) {
                        filterByStatus();
                    } else {
                        showToast("您好,请先查询");
                    }
                }
            }
        });
        rb_qb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCodesi = "2";
                    if (jitCheckInfoData2.size() > 0) {
                        filterByStatus();
                    } else {
                        showToast("您好,请先查询");
                    }
                }
            }
        });
        rb_qb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCodesi = "3";
                    if (jitCheckInfoData2.size() > 0) {
                        filterByStatus();
                    } else {
                        showToast("您好,请先查询");
                    }

                }
            }
        });
    }

    /**
     * Rebuilds the visible rows from the stored full result. For example, stored rows with
     * MRI_STATUS "1", "2" and "1" under mCodesi "1" leave two visible rows. The string comparison
     * runs from mCodesi, so a row whose MRI_STATUS is null simply drops out and causes no crash.
     */
    private void filterByStatus() {
        jitCheckInfoData.clear();
        jitCheckInfoData1.clear();
        for (int i = 0; i < jitCheckInfoData2.size(); i++) {
            if (mCodesi.equals(jitCheckInfoData2.get(i).MRI_STATUS)) {
                jitCheckInfoData1.add(jitCheckInfoData2.get(i));
            }
        }
        jitCheckInfoData.addAll(jitCheckInfoData1);
        // Setting the same adapters again makes both list views redraw from the refilled list.
        contentListViewLeft.setAdapter(leftAdapter);
        contentListViewRight.setAdapter(rightAdapter);
    }

    @Override
    protected void initData() {
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
    }

    /**
     * A single click handler serves both query buttons, both scan buttons and the two clear
     * buttons. Ids that have no case fall through to default and do nothing.
     */
    @OnClick({R.id.ex_query, R.id.ex_query1, R.id.tv_saom, R.id.tv_saom1, R.id.bt_qingcqj, R.id.bt_qbtj, R.id.bt_qincdh, R.id.bt_out, R.id.bt_put, R.id.ex_sweep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ex_query: {
                // Same path as pressing Enter in exNo, but the toast asks for the sheet number
                // instead of the box number.
                if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                    mBoosiun = exNo.getText().toString().trim();
                    loadingDialog.show("加载中...");
                    okgoPostRequest(mBoosiun, HttpUtils.SAVE_BLJHCX_BAG1_LIST, 1);

                } else {
                    showToast("你好，请先输入单号在查询");
                }
            }
            break;
            // Mirrors the Enter handler of the apparatus-code field, including the rule that a
            // sheet number must be present.
            case R.id.ex_query1: {
                if (!TextUtils.isEmpty(ex_qijm.getText().toString().trim())) {
                    mBoosiun = exNo.getText().toString().trim();
                    if (TextUtils.isEmpty(mBoosiun)) {//加一个 判断 ，扫描器具码的，起码得有单号，没有出错要提示单号
                        showToast("你好请先扫描单号");
                        return;
                    }
                    loadingDialog.show("加载中...");
                    okgoPostRequest(mBoosiun, HttpUtils.SAVE_BLJHCX_BAG1_LIST, 1);

                } else {
                    showToast("你好，请先输入器具码在查询");
                }
            }
            break;
            case R.id.tv_saom: {//扫描单号
                // Request code 1 tells onActivityResult to put the scan result into the
                // sheet-number field and query at once.
                Intent intent = new Intent(this, ShelfStorageTestActivity.class);
                startActivityForResult(intent, 1);
            }
            break;
            case R.id.tv_saom1: {//扫描器具码
                // Request code 2 routes the scan result into the apparatus-code field instead.
                Intent intent = new Intent(this, ShelfStorageTestActivity.class);
                startActivityForResult(intent, 2);
            }
            break;
            case R.id.bt_qingcqj://清除器具码
            {
                ex_qijm.setText("");
                ex_qijm.setFocusable(true);
                ex_qijm.setFocusableInTouchMode(true);
                ex_qijm.requestFocus();
            }
            break;
            // Resets the screen to its empty state. Both inputs are cleared, and all three lists
            // are emptied, so the radio filters report that nothing has been queried.
            case R.id.bt_qincdh:
                exNo.setText("");
                ex_qijm.setText("");
                jitCheckInfoData.clear();
                jitCheckInfoData1.clear();
                jitCheckInfoData2.clear();
                // Rebinding after clearing shows an empty table.
                contentListViewLeft.setAdapter(leftAdapter);
                contentListViewRight.setAdapter(rightAdapter);
                exNo.setFocusable(true);
                exNo.setFocusableInTouchMode(true);
                exNo.requestFocus();

                break;
            default:
                break;

        }
    }

    /**
     * Sends a GET request despite the method's name. It carries three parameters: sheetNo from the
     * first argument, appatatusNo from the trimmed ex_qijm text (or an empty string), and the
     * userName loaded from SPUtils. Tagging the request with this activity lets OkGo cancel it by
     * tag.
     */
    private void okgoPostRequest(String json, String IpServer, final int iippss) {
        String ExKey = "";
        // An empty apparatus field sends an empty appatatusNo, which queries the whole sheet.
        if (!TextUtils.isEmpty(ex_qijm.getText().toString().trim())) {
            ExKey = ex_qijm.getText().toString().trim();
        }
        OkGo.<String>get(IpServer)
                .tag(this)
                .params("sheetNo", json, new boolean[0])
                .params("appatatusNo", ExKey, new boolean[0])
                .params("userName", userName, new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The loading dialog is dismissed before parsing, so it closes even
                            // when parsing throws.
                            loadingDialog.dismiss();
                            String s = response.body().toString();
                            Log.e(TAG, "onSuccess: " + s);
                            JSONObject object = new JSONObject(s);
                            // getString coerces a JSON boolean to text, so a false flag compares
                            // equal to "false". A missing IsSuccess or Message key throws and ends
                            // in the parse-error toast.
                            String IsSuccess = object.getString("IsSuccess");
                            String Message = "" + object.getString("Message");

                            // On a reported failure, the server's message is shown and the visible
                            // rows are cleared. jitCheckInfoData2 keeps the previous result, so
                            // choosing a radio filter can bring those rows back.
                            if ("false".equals(IsSuccess)) {
                                showToast(Message);
                                jitCheckInfoData.clear();
                                contentListViewLeft.setAdapter(leftAdapter);
                                contentListViewRight.setAdapter(rightAdapter);
                            } else {
                                // If the response has no Data array, the addAll below throws and
                                // the catch shows the parse-error toast.
                                PutStorageList putStorageList = new Gson().fromJson(s, PutStorageList.class);
                                List<PutStorageList.DataBean> jitCheckInfoData3 = putStorageList.Data;
                                // The full result replaces the stored copy before filtering, so
                                // later radio switches work on the newest data.
                                jitCheckInfoData2.clear();
                                jitCheckInfoData2.addAll(jitCheckInfoData3);
                                if (jitCheckInfoData3.size() > 0) {
                                    if (jitCheckInfoData.size() > 0) {
                                        jitCheckInfoData.clear();
                                    }
                                    // A non-empty result shows the table header and content and
                                    // hides the two other panels.
                                    ll_qxtjio.setVisibility(View.GONE);
                                    titleLayout.setVisibility(View.VISIBLE);
                                    contentLayout.setVisibility(View.VISIBLE);
                                    LL_zjsl.setVisibility(View.GONE);
                                    // Applies the current filter to the fresh rows, the same way
                                    // filterByStatus does. For example, with mCodesi "2" and five
                                    // returned rows of which one has status "2", one row is shown.
                                    if (mCodesi.equals("0")) {
                                        jitCheckInfoData.addAll(jitCheckInfoData3);
                                    } else {
                                        jitCheckInfoData1.clear();
                                        for (int i = 0; i < jitCheckInfoData3.size(); i++) {
                                            if (mCodesi.equals(jitCheckInfoData3.get(i).MRI_STATUS)) {
                                                jitCheckInfoData1.add(jitCheckInfoData3.get(i));
                                            }
                                        }
                                        jitCheckInfoData.addAll(jitCheckInfoData1);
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
                    // On a network failure, the dialog closes and a generic error toast appears.
                    // The table and stored rows are left untouched.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }

    /**
     * Posts a raw JSON body and reads a differently named response pair, "Success" and "Msg",
     * instead of IsSuccess and Message. The server's message is shown whether the call succeeds or
     * fails.
     */
    private void okgoPostRequest1(String json, String IpServer, final int iippss) {
        OkGo.<String>post(IpServer)
                .tag(this)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String s = response.body().toString();
                            Log.e(TAG, "onSuccess: " + s);
                            JSONObject object = new JSONObject(s);
                            String IsSuccess = object.getString("Success");
                            String Message = "" + object.getString("Msg");
                            if ("false".equals(IsSuccess)) {
                                showToast(Message);
                            } else {
                                showToast(Message);
                                // When iippss is 1, a successful post reloads the list for
                                // mBoosiun from SAVE_BHSJXJ_BAG_LIST, provided exNo still holds
                                // text.
                                if (iippss == 1) {
                                    if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                                        loadingDialog.show("加载中...");
                                        okgoPostRequest(mBoosiun, HttpUtils.SAVE_BHSJXJ_BAG_LIST, 1);

                                    } else {
                                        showToast("你好，请先输入箱号在查询");
                                    }
                                } else if (iippss == 2) {
                                    exNo.setText("");
                                    mBoosiun = "";
                                    ll_qxtjio.setVisibility(View.GONE);
                                    titleLayout.setVisibility(View.VISIBLE);
                                    contentLayout.setVisibility(View.VISIBLE);
                                    LL_zjsl.setVisibility(View.GONE);
                                    jitCheckInfoData.clear();
                                    // notifyDataSetChanged is enough here because the adapters
                                    // hold the same jitCheckInfoData instance that was just
                                    // cleared.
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
                                PutStorageList putStorageList = new Gson().fromJson(s, PutStorageList.class);
                                List<PutStorageList.DataBean> jitCheckInfoData3 = putStorageList.Data;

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
        // Only taps in the left list open the detail screen. position indexes the filtered
        // jitCheckInfoData, which matches the rows on screen.
        if (parent.getId() == R.id.contentListViewLeft) {
            PutStorageList.DataBean dataBean = jitCheckInfoData.get(position);
            Intent intent = new Intent(this, StockPickiDetaActivity.class);
            Bundle bundle = new Bundle();
            // The row object travels as an intent extra. The current apparatus code goes with it
            // as "mCode", read at the moment of the tap.
            intent.putExtra("dataBean", dataBean);
            intent.putExtra("mCode", ex_qijm.getText().toString().trim());
            // Setting the flag before startActivity ensures that the onResume after returning from
            // the detail screen reloads the sheet.
            mBoolean = true;
            startActivity(intent);
            selectedPosition = position;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after creation sees mBoolean as false and does not load anything.
        // Loading starts only from user input, a scan, or a return from the detail screen.
        if (mBoolean) {
            mBoolean = false;
            if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                mBoosiun = exNo.getText().toString().trim();
                loadingDialog.show("加载中...");
                // The reload re-applies the current mCodesi filter, so the selected status view
                // survives a trip to the detail screen.
                okgoPostRequest(mBoosiun, HttpUtils.SAVE_BLJHCX_BAG1_LIST, 2);
            } else {
                showToast("你好，请先输入单号在查询");
            }
            Log.e(TAG, "onResume: " + true + " 刷新数据");
        } else {
            Log.e(TAG, "onResume: " + false + " 不刷新数据");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans, and results without data or extras, are ignored without a message.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            //扫二维码方式 解析二维码结果
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the scanned text in result_string. Type 2 means decoding
            // failed and only shows a toast.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                switch (requestCode) {
                    case 1://箱号
                        if (!TextUtils.isEmpty(result)) {
                            exNo.setText(result);
                            exNo.setFocusable(true);
                            exNo.setFocusableInTouchMode(true);
                            exNo.requestFocus();
                            // Moves the cursor to the end of the inserted text. For example, a
                            // 10-character result gives setSelection(10).
                            int sl = result.length();
                            exNo.setSelection(sl);
                            mBoosiun = exNo.getText().toString().trim();
                            loadingDialog.show("加载中...");
                            // A scanned sheet number is queried straight away, just as if Enter
                            // had been pressed.
                            okgoPostRequest(mBoosiun, HttpUtils.SAVE_BLJHCX_BAG1_LIST, 1);

                        } else {
                            showToast("你好，请先输入箱号在查询");
                        }
                        break;
                    case 2://器具码
                        if (!TextUtils.isEmpty(result)) {
                            // The sheet-number check runs before the scanned code is written.
                            // Without a sheet number, the scanned apparatus code is discarded
                            // rather than kept in the field.
                            mBoosiun = exNo.getText().toString().trim();
                            if (TextUtils.isEmpty(mBoosiun)) {//加一个 判断 ，扫描器具码的，起码得有单号，没有出错要提示单号
                                showToast("你好请先扫描单号");
                                return;
                            }
                            ex_qijm.setText(result);
                            ex_qijm.setFocusable(true);
                            ex_qijm.setFocusableInTouchMode(true);
                            ex_qijm.requestFocus();
                            int sl = result.length();
                            ex_qijm.setSelection(sl);
                            loadingDialog.show("加载中...");
                            okgoPostRequest(mBoosiun, HttpUtils.SAVE_BLJHCX_BAG1_LIST, 1);

                        } else {
                            showToast("你好，请先输入器具码在查询");
                        }
                        break;
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Handles a raw response body with the same rules as the success path of okgoPostRequest, with
     * one difference. When IsSuccess is "false", it only shows the message and leaves the visible
     * rows as they are.
     */
    private void parseSheetResult(String s) {
        try {
            loadingDialog.dismiss();
            Log.e(TAG, "onSuccess: " + s);
            JSONObject object = new JSONObject(s);
            String IsSuccess = object.getString("IsSuccess");
            String Message = "" + object.getString("Message");

            if ("false".equals(IsSuccess)) {
                showToast(Message);
            } else {
                PutStorageList putStorageList = new Gson().fromJson(s, PutStorageList.class);
                List<PutStorageList.DataBean> jitCheckInfoData3 = putStorageList.Data;
                // As in the request callback, the unfiltered rows are stored first so the radio
                // filters can rebuild from them.
                jitCheckInfoData2.clear();
                jitCheckInfoData2.addAll(jitCheckInfoData3);
                if (jitCheckInfoData3.size() > 0) {
                    if (jitCheckInfoData.size() > 0) {
                        jitCheckInfoData.clear();
                    }
                    ll_qxtjio.setVisibility(View.GONE);
                    titleLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.VISIBLE);
                    LL_zjsl.setVisibility(View.GONE);
                    // "0" copies every returned row. Any other code keeps only rows whose
                    // MRI_STATUS matches it exactly.
                    if (mCodesi.equals("0")) {
                        jitCheckInfoData.addAll(jitCheckInfoData3);
                    } else {
                        jitCheckInfoData1.clear();
                        for (int i = 0; i < jitCheckInfoData3.size(); i++) {
                            if (mCodesi.equals(jitCheckInfoData3.get(i).MRI_STATUS)) {
                                jitCheckInfoData1.add(jitCheckInfoData3.get(i));
                            }
                        }
                        jitCheckInfoData.addAll(jitCheckInfoData1);
                    }
                    contentListViewLeft.setAdapter(leftAdapter);
                    contentListViewRight.setAdapter(rightAdapter);
                } else {
                    // An empty Data array clears the table and leaves nothing stored for the
                    // filters.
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
}
