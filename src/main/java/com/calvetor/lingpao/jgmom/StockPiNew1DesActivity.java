/*
 * Lets a user enter or scan a card number, fetch its receiving tasks from the server, and submit
 * every shown task at once. Input arrives from the Enter key, the query button, the type radio
 * buttons or the scanner activity's result, and each of these paths ends in querySheet. querySheet
 * sends the trimmed number with the current type and user name. The response fills
 * jitCheckInfoData, the one list both adapters are built over, and the submit button sends that
 * list's task ids. A successful submit resets the screen through clearSheet.
 */
package com.calvetor.lingpao.jgmom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.newadapter.PutStorageLeft10Adapter;
import com.calvetor.lingpao.newadapter.PutStorageRight10Adapter;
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
 * 工单接收详情：按拉动卡号查询接收任务（卡号、包装号、状态、任务号），全部提交接收
 */
public class StockPiNew1DesActivity extends BaseActivity {
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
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
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.tv_xjkuwe)
    TextView tv_xjkuwe;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.tv_item5)
    TextView tv_item5;
    @BindView(R.id.tv_xhao)
    TextView tv_xhao;
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;
    @BindView(R.id.tv_xuhao1)
    TextView tv_xuhao1;
    @BindView(R.id.tv_saom)
    TextView tv_saom;
    @BindView(R.id.tv_saom1)
    TextView tv_saom1;
    @BindView(R.id.ex_qijm)
    EditText ex_qijm;
    @BindView(R.id.bt_qincdh)
    Button bt_qincdh;
    @BindView(R.id.bt_tijiaoqb)
    Button bt_tijiaoqb;
    @BindView(R.id.bt_qingcqj)
    Button bt_qingcqj;
    @BindView(R.id.rb_qb1)
    RadioButton rb_qb1;
    @BindView(R.id.rb_qb2)
    RadioButton rb_qb2;
    @BindView(R.id.rb_qb3)
    RadioButton rb_qb3;
    @BindView(R.id.rb_qb4)
    RadioButton rb_qb4;
    @BindView(R.id.vv_jdts)
    View vv_jdts;
    @BindView(R.id.vv_jdts1)
    View vv_jdts1;

    /**
     * Left and right halves of one table. Both are built over jitCheckInfoData, so that list is
     * cleared and refilled in place and never reassigned.
     */
    private PutStorageLeft10Adapter leftAdapter;
    private PutStorageRight10Adapter rightAdapter;
    /**
     * Rows of the last successful query, in server order. Cleared on every query response and by
     * clearSheet.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    /**
     * Read once in initView from shared preferences, defaulting to an empty string. Sent with both
     * the query and the submit.
     */
    private String userName;
    /**
     * Last non-empty trimmed card number that was queried.
     */
    private String mBoosiun = "";
    /**
     * Query type sent as the "type" parameter. Starts at "1" and is switched by the radio buttons.
     */
    private String mCodesi = "1";
    private String TAG = "StockPiNew1DesActivity";

    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_rec_coll16;
    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        tv_title_header.setText("工单接收详情");
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
        // Each horizontal scroll view is given the other as its sync partner, linking the title
        // row with the content rows.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        exNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN runs one query per Enter press instead of two.
                // Returning false still lets the field handle the key normally.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    querySheet();
                }
                return false;
            }
        });
        // Focus starts in the number field so typed or scanned input goes into it.
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();

        tv_item.setText("物料");
        tv_xuhao.setVisibility(View.VISIBLE);
        vv_jdts.setVisibility(View.VISIBLE);
        leftAdapter = new PutStorageLeft10Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight10Adapter(mContext, 0, jitCheckInfoData);

        // 查询类型：1 或 2，选中后按新类型重新查询
        rb_qb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the button being checked acts; the one being unchecked also fires, with b
                // false, and is ignored, so each switch triggers one query. The type is set before
                // querying so the request carries the new value.
                if (b) {
                    mCodesi = "1";
                    querySheet();
                }
            }
        });
        rb_qb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Same pattern as rb_qb1, switching the type to "2".
                if (b) {
                    mCodesi = "2";
                    querySheet();
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    private void querySheet() {
        // Whitespace-only input counts as empty and only shows a toast; no request is sent.
        if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
            mBoosiun = exNo.getText().toString().trim();
            // The dialog is closed in both the success and the error callbacks.
            loadingDialog.show("加载中...");
            okgoPostRequest(mBoosiun, HttpUtils.SAVE_XIANBIANCXUXQCX_BAG1_LIST);
        } else {
            showToast("你好，请先输入卡号在查询");
        }
    }

    private void clearSheet() {
        // Clears both text fields and the rows, then re-sets the adapters so the lists redraw
        // empty, and returns focus to the number field for the next card. Used by the clear button
        // and after a successful submit. mCodesi and the radio selection stay as they were.
        exNo.setText("");
        ex_qijm.setText("");
        jitCheckInfoData.clear();
        contentListViewLeft.setAdapter(leftAdapter);
        contentListViewRight.setAdapter(rightAdapter);
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();
    }

    @OnClick({R.id.ex_sweep, R.id.ex_query, R.id.bt_put, R.id.bt_out, R.id.bt_qbtj, R.id.tv_saom, R.id.tv_saom1,
            R.id.bt_qincdh, R.id.bt_tijiaoqb, R.id.bt_qingcqj, R.id.ex_query1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ex_query:
                querySheet();
                break;
            case R.id.bt_qincdh:
                clearSheet();
                break;
            case R.id.bt_qingcqj:
                ex_qijm.setText("");
                ex_qijm.requestFocus();
                break;
            case R.id.tv_saom:
                // Request code 1 is the code onActivityResult checks for the scan result.
                startActivityForResult(new Intent(this, ShelfStorageTestActivity.class), 1);
                break;
            case R.id.bt_tijiaoqb:
                if (jitCheckInfoData.size() <= 0) {
                    showToast("没有数据");
                    return;
                }
                // 当前显示的全部任务一次提交
                String[] taskIds = new String[jitCheckInfoData.size()];
                // Collects TT_TASK_ID from each row in list order. For three rows on screen, the
                // array holds those three ids in the order shown.
                for (int i = 0; i < jitCheckInfoData.size(); i++) {
                    taskIds[i] = jitCheckInfoData.get(i).TT_TASK_ID;
                }
                String json = JsonUtils.toStrings(taskIds);
                Log.e(TAG, "onViewClicked: " + json);
                loadingDialog.show("提交中...");
                okgoPostRequest1(json, HttpUtils.SAVE_XIANBIANTJH_BAG1_LIST + "?userName=" + userName);
                break;
            default:
                break;
        }
    }

    /**
     * 查询拉动卡接收任务（GET：no、type、userName）
     */
    private void okgoPostRequest(String data, String url) {
        OkGo.<String>get(url)
                .tag(this)
                .params("no", data)
                .params("type", mCodesi)
                .params("userName", userName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog is dismissed first inside the try, so it closes even when
                        // parsing fails.
                        try {
                            loadingDialog.dismiss();
                            String s = response.body().toString();
                            Log.e(TAG, "onSuccess: " + s);
                            JSONObject jsonObject = new JSONObject(s);
                            // getString throws if either key is missing, which lands in the catch
                            // and shows the parse-error toast.
                            String isSuccess = jsonObject.getString("IsSuccess");
                            String message = jsonObject.getString("Message") + "";
                            // Rows are cleared before the check, so a rejected query (IsSuccess
                            // exactly "false") both empties the table and shows the server
                            // message. Any other IsSuccess value counts as success, and the Data
                            // array is parsed into rows.
                            jitCheckInfoData.clear();
                            if ("false".equals(isSuccess)) {
                                showToast(message);
                            } else {
                                jitCheckInfoData.addAll(new Gson().fromJson(s, PutStorageList.class).Data);
                            }
                            // Re-setting the adapters, rather than notifying them, makes the lists
                            // redraw from the refilled rows.
                            contentListViewLeft.setAdapter(leftAdapter);
                            contentListViewRight.setAdapter(rightAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("数据解析异常");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On network failure the previous rows stay on screen.
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }

    /**
     * 提交接收（JSON 任务ID 数组，userName 在地址里）
     */
    private void okgoPostRequest1(String data, String url) {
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
                            // The server message is shown on both outcomes. Only a result other
                            // than "false" clears the screen, so after a rejected submit the rows
                            // stay for a retry.
                            showToast(message);
                            if (!"false".equals(isSuccess)) {
                                clearSheet();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("数据解析异常");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed submit leaves the rows and the input in place.
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the scanner request (code 1) that came back RESULT_OK with data are
        // handled. Cancelling the scanner does nothing.
        if (resultCode == RESULT_OK && data != null && requestCode == 1) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the decoded text: it replaces the number field, the cursor
            // moves to its end, and the query runs. result_type 2 means decoding failed.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                if (!TextUtils.isEmpty(result)) {
                    exNo.setText(result);
                    exNo.setSelection(result.length());
                    querySheet();
                } else {
                    showToast("你好，请先输入卡号在查询");
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }
}
