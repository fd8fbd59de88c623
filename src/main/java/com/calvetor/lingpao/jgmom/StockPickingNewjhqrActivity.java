/*
 * Runs a two-step pick confirmation on one card at a time. queryCard fetches the card's rows with
 * a GET, and the confirm button posts that card number back; the inner Callback handles both, with
 * a step code of 1 or 2. mCardNo holds the card whose rows are on screen and is set only by a
 * successful lookup, so the button refuses to post until one exists. Replies here are read from
 * the Success and Msg keys, and scanned numbers feed the same lookup.
 */
package com.calvetor.lingpao.jgmom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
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
 * 拣货确认：扫描或输入拉动卡号查询拣配信息，确认后解绑该拉动卡
 */
public class StockPickingNewjhqrActivity extends BaseActivity {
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
    @BindView(R.id.bt_put)
    Button btPut;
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
    /**
     * Empty means no card is on screen. Set only on a successful lookup, and reset to empty on
     * every other handled reply except a rejected confirmation.
     */
    private String mCardNo = "";//已查询的拉动卡号
    private String TAG = "StockPickingNewjhqrActivity";

    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_rec_coll14;
    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        tv_title_header.setText((String) getIntent().getSerializableExtra("Title"));
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        exNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    queryCard();
                }
                return false;
            }
        });
        tv_item.setText("物料");
        // The shared layout's put button is relabelled as the confirm button.
        btPut.setText("确认");
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();
        tv_xuhao.setVisibility(View.VISIBLE);
        vv_jdts.setVisibility(View.VISIBLE);
        leftAdapter = new PutStorageLeft9Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight8Adapter(mContext, 0, jitCheckInfoData);
        // The right adapter is configured with 2 here; the sheet screen configures the same class
        // with 1.
        rightAdapter.setIippss(2);
    }

    @Override
    protected void initData() {
    }

    private void queryCard() {
        // The trimmed text is also passed to the callback, so a successful lookup records exactly
        // the number that was sent, even if the field changes before the reply.
        String no = exNo.getText().toString().trim();
        if (TextUtils.isEmpty(no)) {
            showToast("你好，请先输入卡号在查询");
            return;
        }
        loadingDialog.show("加载中...");
        OkGo.<String>get(HttpUtils.SAVE_JIANHCHAXUN_BAG_LIST)
                .tag(this)
                .params("no", no)
                .params("userName", userName)
                .execute(new Callback(1, no));
    }

    @OnClick({R.id.ex_query, R.id.tv_saom, R.id.bt_put})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ex_query:
                queryCard();
                break;
            case R.id.tv_saom:
                startActivityForResult(new Intent(this, ShelfStorageTestActivity.class), 1);
                break;
            case R.id.bt_put:
                if (TextUtils.isEmpty(mCardNo)) {
                    showToast("你好，请先查询拉动卡");
                    return;
                }
                // Only the one card on screen is confirmed, wrapped as a single-element array for
                // the JSON body; the user name rides in the query string.
                String json = JsonUtils.toStrings(new String[]{mCardNo});
                Log.e(TAG, "onViewClicked: " + json);
                loadingDialog.show("提交中...");
                OkGo.<String>post(HttpUtils.SAVE_JIANHCHAXUN_BAG1_LIST + "?userName=" + userName)
                        .tag(this)
                        .upJson(json)
                        .execute(new Callback(2, mCardNo));
                break;
            default:
                break;
        }
    }

    /**
     * 1 查询拉动卡：显示其拣配信息；2 确认解绑：清空界面等待下一张卡
     */
    private class Callback extends StringCallback {
        /**
         * 1 for a lookup, 2 for a confirmation. It decides how the reply changes the screen.
         */
        private final int type;
        /**
         * The card number the request was sent with; used only when a lookup succeeds.
         */
        private final String no;

        Callback(int type, String no) {
            this.type = type;
            this.no = no;
        }

        @Override
        public void onSuccess(Response<String> response) {
            try {
                // Dismissed first so the dialog closes even when parsing throws. A missing Success
                // or Msg key ends in the parse-error toast.
                loadingDialog.dismiss();
                String s = response.body().toString();
                Log.e(TAG, "onSuccess: " + s);
                JSONObject jsonObject = new JSONObject(s);
                String suc = jsonObject.getString("Success");
                String msg = jsonObject.getString("Msg") + "";
                // A rejected confirmation returns early, leaving the rows, the field and mCardNo
                // untouched so the user can retry.
                if ("false".equals(suc) && type == 2) {
                    showToast(msg);
                    return;
                }
                // 查询失败时清掉上一张卡，确认只对当前显示的卡生效
                jitCheckInfoData.clear();
                mCardNo = "";
                // A lookup with Success "false" shows Msg and leaves an empty table. A successful
                // lookup stores the card and its rows. A successful confirmation shows Msg and
                // clears the field for the next card. Any Success value other than exactly "false"
                // counts as success.
                if ("false".equals(suc)) {
                    showToast(msg);
                } else if (type == 1) {
                    mCardNo = no;
                    jitCheckInfoData.addAll(new Gson().fromJson(s, PutStorageList.class).Data);
                } else {
                    showToast(msg);
                    exNo.setText("");
                    exNo.requestFocus();
                }
                // Re-setting both adapters redraws the lists from the refilled or emptied rows.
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
            // A network failure changes neither the rows nor mCardNo, so a confirm can be retried.
            loadingDialog.dismiss();
            Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same scanner hand-off as the query screens: only request code 1 with RESULT_OK and data
        // is handled. Type 1 fills the field and runs queryCard; type 2 shows the decode failure.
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
                    queryCard();
                } else {
                    showToast("你好，请先输入卡号在查询");
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }
}
