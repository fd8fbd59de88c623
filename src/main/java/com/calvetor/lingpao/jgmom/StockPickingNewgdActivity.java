/*
 * Looks up a picking sheet by number and lists its material rows. Tapping a row opens
 * StockPickiDetaNewgdActivity for that row, and the query re-runs when this screen resumes. The
 * title and the task type come from the launching intent's "Title" and "mCode" extras; the type is
 * sent with every query and passed on to the detail screen. Rows live in jitCheckInfoData, shared
 * by both adapters and refilled on each response.
 */
package com.calvetor.lingpao.jgmom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.newadapter.PutStorageLeft9Adapter;
import com.calvetor.lingpao.newadapter.PutStorageRight8Adapter;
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
 * 新拣货上线签收：按单号查询拉动拣配任务的物料，点击左侧物料进入拣配确认
 */
public class StockPickingNewgdActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;
    @BindView(R.id.vv_jdts)
    View vv_jdts;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;

    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private PutStorageLeft9Adapter leftAdapter;
    private PutStorageRight8Adapter rightAdapter;
    private String userName;
    private String mBoosiun = "";//单号
    private String mCodesi1 = "";//类型
    /**
     * Set when a detail screen is opened, so the next onResume re-queries once. It is false on the
     * first resume, so the initial start sends nothing.
     */
    private boolean mBoolean;
    private String TAG = "StockPickingNewgdActivity";

    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_rec_coll14;
    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        // A missing "Title" extra gives null, which setText shows as an empty title.
        tv_title_header.setText((String) getIntent().getSerializableExtra("Title"));
        // 菜单传来的 mCode 即任务类型，查询时带上，并传给拣配确认
        mCodesi1 = (String) getIntent().getSerializableExtra("mCode");
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        exNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter fires the query only on key down. Returning false keeps the default key
                // handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    querySheet();
                }
                return false;
            }
        });
        tv_item.setText("物料");
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();
        tv_xuhao.setVisibility(View.VISIBLE);
        vv_jdts.setVisibility(View.VISIBLE);
        // Both adapters wrap jitCheckInfoData, so left row i and right row i describe the same
        // item, and a click position indexes straight into the list.
        leftAdapter = new PutStorageLeft9Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight8Adapter(mContext, 0, jitCheckInfoData);
        // The right adapter is configured with 1 here; the pick confirmation screen configures the
        // same class with 2.
        rightAdapter.setIippss(1);
        // Only the left list gets the item click listener, and onItemClick checks the parent id as
        // well.
        contentListViewLeft.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
    }

    private void querySheet() {
        // Whitespace-only input counts as empty: it shows a toast and sends no request.
        if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
            mBoosiun = exNo.getText().toString().trim();
            loadingDialog.show("加载中...");
            // The sheet number is kept in mBoosiun for the detail screen before the request goes
            // out.
            okgoPostRequest(mBoosiun, HttpUtils.SAVE_XIANBCXJK_BAG3_LIST);
        } else {
            showToast("你好，请先输入单号在查询");
        }
    }

    @OnClick({R.id.ex_query, R.id.tv_saom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ex_query:
                querySheet();
                break;
            case R.id.tv_saom:
                startActivityForResult(new Intent(this, ShelfStorageTestActivity.class), 1);
                break;
            default:
                break;
        }
    }

    /**
     * 按任务获取拉动拣配信息（GET：sheetNo、type、userName）
     */
    private void okgoPostRequest(String sheetNo, String url) {
        OkGo.<String>get(url)
                .tag(this)
                .params("sheetNo", sheetNo)
                .params("type", mCodesi1)
                .params("userName", userName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Dismissed first so the dialog closes even if parsing throws. A
                            // missing IsSuccess or Message key also ends in the parse-error toast.
                            loadingDialog.dismiss();
                            String resultJson = response.body().toString();
                            Log.e(TAG, "onSuccess: " + resultJson);
                            JSONObject jsonObject = new JSONObject(resultJson);
                            String isSuccess = jsonObject.getString("IsSuccess");
                            String message = "" + jsonObject.getString("Message");
                            // Rows are cleared before the IsSuccess check, so a rejected query
                            // (exactly "false") empties the table and shows the server message.
                            // Any other value is parsed as success.
                            jitCheckInfoData.clear();
                            if ("false".equals(isSuccess)) {
                                showToast(message);
                            } else {
                                jitCheckInfoData.addAll(new Gson().fromJson(resultJson, PutStorageList.class).Data);
                            }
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
                        // On network failure the old rows stay visible.
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.contentListViewLeft) {
            // The row goes in the "dataBean" extra, the sheet number under "mCode" and the type
            // under "mCodesi1", so the receiving screen must read those keys.
            Intent intent = new Intent(StockPickingNewgdActivity.this, StockPickiDetaNewgdActivity.class);
            intent.putExtra("dataBean", jitCheckInfoData.get(position));//物料任务
            intent.putExtra("mCode", mBoosiun);//单号
            intent.putExtra("mCodesi1", mCodesi1);//类型
            // 返回本页时重新查询
            mBoolean = true;
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag before querying stops later resumes from re-querying until another row
        // is opened. The query reads the current text of the number field, not mBoosiun.
        if (mBoolean) {
            mBoolean = false;
            querySheet();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the scanner started with request code 1 that returned RESULT_OK with data.
        // Type 1 fills the field and queries; type 2 reports a decode failure.
        if (resultCode == RESULT_OK && data != null && requestCode == 1) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                if (!TextUtils.isEmpty(result)) {
                    exNo.setText(result);
                    exNo.setSelection(result.length());
                    querySheet();
                } else {
                    showToast("你好，请先输入单号在查询");
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }
}
