/*
 * Loads the HU rows for the sheet number passed in the intent, lets the user mark rows by scanning
 * codes into reNo, and posts the marked rows back to a server. initData reads the user name and
 * sheet number, attaches the adapter to the shared list and calls getHuData. Each multi-character
 * input calls ScanHuData, which sets STATUS "1" on the matching rows and shows their details. save
 * sends only rows with STATUS "1" and finishes with result 101 when the server reports success.
 * The receiveType picked with the radio buttons is used only by the next getHuData call, which the
 * query button triggers.
 */
package com.calvetor.lingpao.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.HUReceiptAdapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.HUReceipt;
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
 * HU收货
 */

public class HUReceiptActivity extends BaseActivity {
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.re_no)
    EditText reNo;
    @BindView(R.id.re_query)
    ImageButton reQuery;
    @BindView(R.id.bt_close)
    Button bt_close;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.bt_open)
    Button bt_open;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.bt_save)
    Button bt_save;
    @BindView(R.id.rd_already)
    RadioButton rd_already;
    @BindView(R.id.rb_noalready)
    RadioButton rb_noalready;
    @BindView(R.id.tv_hu_no)
    TextView tvHuNo;
    @BindView(R.id.tv_hu_part_no)
    TextView tvHuPartNo;
    @BindView(R.id.tv_hu_part_name)
    TextView tvHuPartName;
    @BindView(R.id.tv_hu_suppl_no)
    TextView tvHuSupplNo;
    @BindView(R.id.tv_hu_suppl_name)
    TextView tvHuSupplName;
    @BindView(R.id.tv_hu_batch_no)
    TextView tvHuBatchNo;
    @BindView(R.id.tv_hu_qty)
    TextView tvHuQty;
    @BindView(R.id.tv_hu_plant_no)
    TextView tvHuPlantNo;
    /**
     * getHuData will not run when this is null or empty, but save appends it to the URL without
     * any check.
     */
    private String sheetNo;//主页面传值送货单号
    private HUReceiptAdapter huReceiptAdapter;
    /**
     * Sent as the receiveType query parameter. The radio listeners only update this value, so a
     * change takes effect on the next query.
     */
    private String receiveType = "0";//HU收货 Type：[ 0=未收货  ;1=已收货]
    /**
     * Shared by the adapter, the scan matcher and save. getHuData clears and refills it in place
     * rather than replacing it.
     */
    private List<HUReceipt.DataBean> list = new ArrayList<>();
    /**
     * Read with an empty default, and getHuData and ScanHuData refuse to run while it equals "".
     */
    private String userName;
    /**
     * Holds the trimmed text of the most recent scan.
     */
    private String hu_sheetNo;//HU二维码

    @Override
    protected int setLayoutResID() {
        // Adds the activity to ActivityUtil.activityList as a side effect of supplying the layout.
        ActivityUtil.activityList.add(this);
        isHideTitleBar(true);
        return R.layout.activity_hu_receipt;
    }

    @Override
    protected void initView() {
        tv_title_header.setText("HU扫码");
        //失去焦点时清空输入框并重新获取焦点
        reNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) { //失去焦点消失
                    // Clearing the text and taking focus back keeps the scan field ready for the
                    // next code.
                    reNo.setText("");
                    reNo.setFocusable(true);
                    reNo.setFocusableInTouchMode(true);
                    reNo.requestFocus();
                }
            }
        });
        //输入框监听
        reNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("HUReceiptActivity", "onTextChanged s: " + " start:" + start + " before:" + before + " count:" + count);
                // Only inserting or replacing more than one character at once from position 0
                // triggers a scan. For example, "HU12" entered whole into an empty field gives
                // start 0, before 0, count 4, and scans. Typing one character gives count 1, and
                // clearing the field gives count 0, so neither scans.
                if ((start == 0 && before == 0 && count > 1) || (start == 0 && before > 1 && count > 1)) {
                    ScanHuData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rd_already.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the newly checked button writes receiveType, so the unchecked button's
                // callback cannot undo the change.
                if (isChecked) {
                    receiveType = "1";
                }
            }
        });
        rb_noalready.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    receiveType = "0";
                }
            }
        });
    }

    @Override
    protected void initData() {
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
        sheetNo = getIntent().getStringExtra("sheetNo");
        huReceiptAdapter = new HUReceiptAdapter(this, list);
        lv.setAdapter(huReceiptAdapter);
        // Rows are loaded as soon as the screen opens, using the default receiveType "0".
        getHuData();
    }

    @OnClick({R.id.bt_close, R.id.bt_open, R.id.re_query, R.id.bt_save})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            // bt_close and bt_open only swap which of ll_info and sv is visible; neither reloads
            // data.
            case R.id.bt_close:
                ll_info.setVisibility(View.VISIBLE);
                sv.setVisibility(View.GONE);
                break;
            case R.id.bt_open:
                ll_info.setVisibility(View.GONE);
                sv.setVisibility(View.VISIBLE);
                break;
            case R.id.re_query:
                // A non-empty result replaces every row, so STATUS marks set by earlier scans are
                // lost.
                getHuData();
                break;
            case R.id.bt_save:
                save();
                break;
        }
    }

    //保存
    private void save() {
        loadingDialog.show("提交中...");
        // Collects the rows whose STATUS is "1", which includes every row ScanHuData has matched.
        // The request is still sent when no row qualifies.
        List<HUReceipt.DataBean> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSTATUS().equals("1")) {
                data.add(list.get(i));
            }
        }
        Log.i("HUReceiptActivity", "save url:" + HttpUtils.url_save_jit_hu_info + "?userName=" + userName + "&sheetNo=" + sheetNo);
        Log.i("HUReceiptActivity", "save 参数:" + JsonUtils.toStrings(data));
        // The user name and sheet number go in the query string, while the selected rows go in the
        // JSON body.
        OkHttpUtils.postString().
                url(HttpUtils.url_save_jit_hu_info + "?&userName=" + userName + "&sheetNo=" + sheetNo)
                .content(JsonUtils.toStrings(data))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("HUReceiptActivity", "onError:" + e.getMessage());
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.i("HUReceiptActivity", "onResponse:" + response);
                        try {
                            // A missing Success or Msg key throws JSONException. That skips the
                            // toast and result, and the finally block still closes the dialog.
                            JSONObject jsObj = new JSONObject(response);
                            boolean Success = jsObj.getBoolean("Success");
                            String Msg = jsObj.getString("Msg");
                            Utils.showToast(mContext, Msg);
                            if (Success) {
                                // The caller receives result code 101 only after the server
                                // reports success. On failure the screen stays open with the
                                // server's message shown.
                                setResult(101);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    //扫码后在列表中匹配HU
    private void ScanHuData() {
        hu_sheetNo = reNo.getText().toString().trim();
        // When the scanned code is empty or the user name is blank, only an error toast is shown
        // and the input is left as it is.
        if (!TextUtils.isEmpty(hu_sheetNo) && !"".equals(userName)) {
            // With an empty list nothing can match, so the field is cleared without a "no data"
            // toast.
            if (list.size() > 0) {
                boolean isfiltration = false;//列表中是否有此数据
                // The loop does not stop at the first match. Every row with an equal HU_NO is
                // marked, and the detail views end up showing the last match; two rows with HU_NO
                // "A" both become STATUS "1".
                for (int i = 0; i < list.size(); i++) {
                    if (hu_sheetNo.equals(list.get(i).getHU_NO())) {
                        list.get(i).setSTATUS("1");
                        tvHuNo.setText(list.get(i).getHU_NO());
                        tvHuPartNo.setText(list.get(i).getTM_PART_NO());
                        tvHuPartName.setText(list.get(i).getTM_PART_NAME());
                        tvHuSupplNo.setText(list.get(i).getTM_SUPPL_NO());
                        tvHuSupplName.setText(list.get(i).getTM_SUPPL_NAME());
                        tvHuPlantNo.setText(list.get(i).getTM_PLANT_NO());
                        tvHuBatchNo.setText(list.get(i).getBATCH_NO());
                        tvHuQty.setText(list.get(i).getPACKAGE_QTY());
                        // The adapter is refreshed once for each matching row.
                        huReceiptAdapter.setData(list);
                        huReceiptAdapter.notifyDataSetChanged();
                        isfiltration = true;
                    }
                }
                if (!isfiltration) {
                    showToast("没有数据！");
                }
            }
            // Clearing the field reports count 0 to onTextChanged, so it does not start another
            // scan.
            reNo.setText("");
            reNo.setFocusable(true);
            reNo.setFocusableInTouchMode(true);
            reNo.requestFocus();
        } else {
            Utils.showToast(mContext, "参数错误");
        }
    }

    //请求HU数据
    private void getHuData() {
        // Without a sheet number or user name no request is made and only a toast is shown.
        if (!TextUtils.isEmpty(sheetNo) && !"".equals(userName)) {
            loadingDialog.show("加载中...");
            Map<String, String> params = new HashMap<>();
            params.put("sheetNo", sheetNo);//单号
            params.put("receiveType", receiveType);//收货类型
            params.put("userName", userName);
            Log.i("HUReceiptActivity", "getHuData:" + HttpUtils.url_get_jit_hu_info + Utils.formatParamet(params));
            // The three parameters are appended to the URL through Utils.formatParamet.
            OkHttpUtils.get().url(HttpUtils.url_get_jit_hu_info + Utils.formatParamet(params))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.e("HUReceiptActivity", "onError:" + e.getMessage());
                    Utils.showToast(mContext, getResources().getString(R.string.net_error));
                    loadingDialog.dismiss();
                    reNo.setText("");
                }

                @Override
                public void onResponse(String response, int i) {
                    Log.i("HUReceiptActivity", "onResponse:" + response);
                    try {
                        // A parse failure falls to the general catch below, which shows the JSON
                        // error toast.
                        HUReceipt huReceipt = JsonUtils.toObject(response, HUReceipt.class);
                        if (huReceipt.isSuccess()) {
                            if (huReceipt.getData() != null && huReceipt.getData().size() > 0) {
                                list.clear();
                                list.addAll(huReceipt.getData());
                                huReceiptAdapter.notifyDataSetChanged();
                            } else {
                                showToast("没有数据！");
                            }
                        } else {
                            showToast(huReceipt.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(mContext, getString(R.string.json_error));
                    } finally {
                        loadingDialog.dismiss();
                    }
                    // Runs after the finally block on every response, so the scan field is empty
                    // whatever the outcome.
                    reNo.setText("");
                }
            });
        } else {
            Utils.showToast(mContext, "参数错误");
        }
    }
}
