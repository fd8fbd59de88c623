/*
 * Collects HU records one scan at a time into a list shown by a ListView, then posts the whole
 * list in one request to merge them. A scanner writing into the number box triggers a GET for that
 * HU. Each successful answer's data is appended to the list, and the box is cleared for the next
 * scan. The save button sends the list as JSON and empties it when the server reports success. The
 * adapter is built on the same list instance that scans append to and a successful save clears.
 */
package com.calvetor.lingpao.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.HUFbAdapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.HUHbBean;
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
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HU——合包
 */

public class HUHbActivity extends BaseActivity {


    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.re_no)
    EditText reNo;
    @BindView(R.id.re_query)
    ImageButton reQuery;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.bt_save)
    Button btSave;
    /**
     * Scanned HU data in scan order; no duplicate check is made, so the same HU scanned twice is
     * added twice.
     */
    private List<HUHbBean.DataBean> list = new ArrayList<>();
    private HUFbAdapter huFbAdapter;
    private String userName;

    @Override
    protected int setLayoutResID() {
        ActivityUtil.activityList.add(this);
        isHideTitleBar(true);
        return R.layout.activity_hu_hb;
    }

    @Override
    protected void initView() {
        tv_title_header.setText("HU合包");
        // An empty stored user name makes ScanHuData refuse every query.
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");
        //设置焦点
        reNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Whenever the box loses focus it is emptied and takes focus back, so scanner
                // input keeps landing in it.
                if (!b) {
                    reNo.setText("");
                    reNo.setFocusable(true);
                    reNo.setFocusableInTouchMode(true);
                    reNo.requestFocus();
                }
            }
        });

        //扫码
        reNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A scanner writing "HU001" in one change arrives as start 0, before 0, count 5
                // and queries, while typing one key at a time gives count 1 and does not.
                // Replacing existing text in one change also queries when both before and count
                // exceed 1. Clearing the box after a response gives count 0, so it never starts a
                // new query.
                Log.i("HUReceiptActivity", "onTextChanged s: " + " start:" + start + " before:" + before + " count:" + count);
                //整段输入（扫码）时才查询
                if ((start == 0 && before == 0 && count > 1) || (start == 0 && before > 1 && count > 1))
                    ScanHuData();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // The adapter receives the same list object that scans append to, and setData is passed
        // that object after each change.
        huFbAdapter = new HUFbAdapter(this, list);
        lv.setAdapter(huFbAdapter);
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.re_query, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_query:
                ScanHuData();
                break;
            case R.id.bt_save:
                // Saving an empty list is refused before any request.
                if (list == null || list.size() <= 0) {
                    showToast("没有数据！");
                    return;
                }
                //提交
                submitFb();
                break;
        }

    }

    //扫码查询HU信息
    private void ScanHuData() {
        String huNo = reNo.getText().toString().trim();
        // Both the scanned number and the stored user name must be non-empty; otherwise no request
        // is made.
        if (TextUtils.isEmpty(huNo) || "".equals(userName)) {
            Utils.showToast(mContext, "参数错误");
            return;
        }
        loadingDialog.show("加载中...");
        Map map = new HashMap();
        map.put("huNo", huNo);
        map.put("userName", userName);
        Log.i("HUFbActivity", "ScanHuData:" + HttpUtils.url_stock_huinfo + Utils.formatParamet(map));
        OkHttpUtils
                .get()
                .url(HttpUtils.url_stock_huinfo + Utils.formatParamet(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("HUFbActivity", "onError:" + e.getMessage());
                        Utils.showToast(mContext, getResources().getString(R.string.net_error));
                        loadingDialog.dismiss();
                        // Clearing the box after a failure readies it for the next scan.
                        reNo.setText("");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("HUReceiptActivity", "onResponse:" + response);
                        // Any exception while parsing or reading the bean lands in the catch,
                        // shows the JSON error toast, and adds nothing.
                        try {
                            //json转换实体类
                            HUHbBean bean = JsonUtils.toObject(response, HUHbBean.class);
                            // Appends only when the server flags success; otherwise its Msg is
                            // shown and the list is left unchanged.
                            if (bean.isSuccess()) {
                                list.add(bean.getData());
                                huFbAdapter.setData(list);//刷新
                            } else {
                                showToast(bean.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, getString(R.string.json_error));
                        } finally {
                            loadingDialog.dismiss();
                        }

                        // Runs after every response, success or not, so the next scan starts from
                        // an empty box.
                        reNo.setText("");
                    }
                });
    }


    //提交HU合包数据
    private void submitFb() {
        loadingDialog.show("加载中...");
        Log.i("HUHbActivity", "save url:" + HttpUtils.url_stock_hb + "?userName=" + userName);
        Log.i("HUHbActivity", "save 参数:" + JsonUtils.toStrings(list));
        // The user name goes in the query string, and the body is the collected list serialized as
        // JSON.
        OkHttpUtils
                .postString()
                .url(HttpUtils.url_stock_hb + "?&userName=" + userName)
                .content(JsonUtils.toStrings(list))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("HUHbActivity", "onError:" + e.getMessage());
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("HUHbActivity", "onResponse:" + response);
                        showToast(response);

                        try {
                            JSONObject res = new JSONObject(response);
                            Boolean success = res.getBoolean("Success");
                            String Msg = res.getString("Msg");
                            showToast(Msg);
                            // Only a reported success empties the list and refreshes the adapter;
                            // on failure the scanned items stay so the save can be repeated.
                            if (success) {
                                list.clear();
                                huFbAdapter.setData(list);
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only printed to the log, with no toast beyond
                            // the raw body shown above; finally still closes the dialog.
                            e.printStackTrace();
                        } finally {
                            loadingDialog.dismiss();
                        }
                    }
                });

    }
}
