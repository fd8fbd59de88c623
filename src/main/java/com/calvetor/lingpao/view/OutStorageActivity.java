/*
 * Shows a two-column table of out-storage rows for a code entered in exNo, and submits those rows.
 * A lookup runs from the query button, or when the text watcher sees a multi-character edit at the
 * start of the field. Its GET response refills jitCheckInfoData, the one list that both adapters
 * are built on, and rebuilds the row numbers in intes. Submitting sends the first row's NOTE4
 * together with userName, which initData reads from preferences, and on success empties the field
 * and the list. The adapters are only created by the first non-empty lookup, so every redraw
 * checks both for null.
 */
package com.calvetor.lingpao.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.OutStorageLeftAdapter;
import com.calvetor.lingpao.adapter.OutStorageRightAdapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.OutStoragelist;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class OutStorageActivity extends BaseActivity {
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    private OutStorageLeftAdapter leftAdapter;
    private OutStorageRightAdapter rightAdapter;
    /**
     * Filled and cleared in place and never reassigned, so both adapters keep working on this same
     * list object and only need notifyDataSetChanged after each change.
     */
    private List<OutStoragelist.DataBean> jitCheckInfoData = new ArrayList<>();
    /**
     * Row numbers that count down from the row count, e.g. [3, 2, 1] for three rows; the list is
     * handed to the left adapter when that adapter is created.
     */
    private List<Integer> intes = new ArrayList<>();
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
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_put)
    Button btPut;
    /**
     * sheetNo keeps the trimmed text of the last lookup; userName is sent on submit, and a lookup
     * needs it to be non-empty.
     */
    private String sheetNo, userName;

    @Override
    protected int setLayoutResID() {
        // The title bar is hidden before the layout id is returned.
        isHideTitleBar(true);
        return R.layout.activity_out_storage;
    }

    @Override
    protected void initView() {
        // Adds this activity to the static list kept in ActivityUtil.
        ActivityUtil.activityList.add(this);
        /** 设置Header title */
        tv_title_header.setText("成品出库");
        // Each horizontal scroll view is given the other through setmSyncView, which pairs the two
        // in both directions.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        exNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                Log.i("OutStorageList", "onTextChanged s: " + "" + " start:" + start + " before:" + before + " count:" + count);
                // Looks up only when one edit at position 0 inserts more than one character.
                // Pasting "AB12" into an empty field gives start 0, before 0, count 4 and triggers
                // a lookup. Replacing a whole 5-character code with a 4-character one gives before
                // 5, count 4 and also triggers. Typing one character gives count 1, and clearing
                // the field gives count 0, so neither does.
                if ((start == 0 && before == 0 && count > 1) || (start == 0 && before > 1 && count > 1))
                    getJitCheckinfo();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 获取成品出库
     */
    private void getJitCheckinfo() {
        sheetNo = exNo.getText().toString().trim();
        // A blank code or an empty userName only shows a toast and sends no request.
        if (!"".equals(sheetNo) && !"".equals(userName)) {
            loadingDialog.show("加载中...");
            Map<String, String> valuePairs = new HashMap<>();
            // The code is sent as the BoxCode parameter, appended to the URL by
            // Utils.formatParamet.
            valuePairs.put("BoxCode", sheetNo);
            Log.i("OutStorageList", "getJitCheckinfo:" + HttpUtils.get_out_storage_list + Utils.formatParamet(valuePairs));
            OkHttpUtils.get().url(HttpUtils.get_out_storage_list + Utils.formatParamet(valuePairs)).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("OutStorageList", "onError:" + e.getMessage());
                    Utils.showToast(mContext, getResources().getString(R.string.net_error));
                    loadingDialog.dismiss();
                    // Clearing the field does not start another lookup, because count is 0, and it
                    // leaves the field empty for the next code.
                    exNo.setText("");
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.i("OutStorageList", "onResponse:" + response);
                    try {
                        OutStoragelist gucd = JsonUtils.toObject(response, OutStoragelist.class);
                        // The list is cleared before success is checked, so a failed or empty
                        // response also drops the earlier rows, and a later submit then reports no
                        // data.
                        jitCheckInfoData.clear();
                        if (gucd.getData() != null) {
                            jitCheckInfoData.addAll(gucd.getData());
                        }
                        if (gucd.isSuccess()) {
                            if (gucd.isSuccess() && gucd.getData().size() > 0) {
                                // Adapters are created only on the first non-empty result. Later
                                // results refill the same list; the row numbers in intes are
                                // rebuilt for each result.
                                if (intes.size() > 0) intes.clear();
                                // Counts down from the row count, so a 3-row result gives intes =
                                // [3, 2, 1].
                                for (int i = jitCheckInfoData.size(); i > 0; i--) {
                                    intes.add(i);
                                }
                                // The adapters are bound once; later lookups rely on the notify
                                // calls in finally.
                                if (leftAdapter == null || rightAdapter == null) {
                                    leftAdapter = new OutStorageLeftAdapter(mContext, 0, jitCheckInfoData);
                                    leftAdapter.setIntes(intes);
                                    rightAdapter = new OutStorageRightAdapter(mContext, 0, jitCheckInfoData);
                                    contentListViewLeft.setAdapter(leftAdapter);
                                    contentListViewRight.setAdapter(rightAdapter);
                                }
                            } else {
                                Utils.showToast(mContext, "没有数据");
                            }
                        } else {
                            Utils.showToast(mContext, gucd.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(mContext, getString(R.string.json_error));
                    } finally {
                        loadingDialog.dismiss();
                        // Both columns are redrawn from the refilled (or emptied) list.
                        if (leftAdapter != null && rightAdapter != null) {
                            leftAdapter.notifyDataSetChanged();
                            rightAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        } else {
            Utils.showToast(mContext, "参数错误");
        }
    }

    @Override
    protected void initData() {
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
    }

    @OnClick({R.id.ex_query, R.id.bt_put, R.id.bt_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ex_query:
                getJitCheckinfo();
                break;
            case R.id.bt_put: //提交
                submitExtenal();
                break;
            case R.id.bt_cancel: //取消
                // Cancel closes the activity without submitting anything.
                finish();
                break;
        }
    }

    /**
     * 提交
     */
    private void submitExtenal() {
        // Submits only when the last lookup left rows in the list.
        if (jitCheckInfoData != null && jitCheckInfoData.size() > 0) {
            loadingDialog.show("加载中...");
            Log.i("OutStorageList", "submitExtenal url:" + HttpUtils.save_out_storage_list + "?BoxCode=" + jitCheckInfoData.get(0).getNOTE4() + "&userName=" + userName);
            // BoxCode comes from the first row's NOTE4, not from the typed text, and both values
            // are joined directly into the query string.
            OkHttpUtils.get().url(HttpUtils.save_out_storage_list + "?BoxCode=" + jitCheckInfoData.get(0).getNOTE4() + "&userName=" + userName).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("OutStorageList", "onError:" + e.getMessage());
                    loadingDialog.dismiss();
                    // After a network error the field is cleared but the rows stay, so the submit
                    // can be tried again.
                    exNo.setText("");
                    Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.i("OutStorageList", "onResponse:" + response);
                    loadingDialog.dismiss();
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(response);
                        // getBoolean throws JSONException when Success is absent, and that is
                        // handled below.
                        Boolean Success = jsonObject.getBoolean("Success");
                        if (Success) {
                            if (leftAdapter != null && rightAdapter != null) {
                                // On success both the input and the rows are cleared, and both
                                // columns are redrawn empty.
                                exNo.setText("");
                                jitCheckInfoData.clear();
                                leftAdapter.notifyDataSetChanged();
                                rightAdapter.notifyDataSetChanged();
                            }
                        }
                        // The server's Msg is shown whether or not Success was true.
                        Utils.showToast(mContext, jsonObject.getString("Msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.json_error));
                    }
                }
            });
        } else {
            showToast("没有数据");
        }
    }
}
