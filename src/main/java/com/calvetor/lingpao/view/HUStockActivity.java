/*
 * Lets the user scan or type HU numbers, looks up each one's stock record on the server, and
 * collects the records in a list shown by a ListView. It then posts the whole list as JSON,
 * together with the stored user name and the sheet number from the launching Intent. initView
 * attaches the scan watcher, and initData loads the user name and sheet number and attaches the
 * adapter to the list. getHuData adds entries to that list and uses the adapter that initData
 * created, and save sends the list. Only a save the server reports as successful returns result
 * code 101 and closes the activity.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.HUScotkAdapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.HUStock;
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

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询HU库存
 */
public class HUStockActivity extends BaseActivity {
    @BindView(R.id.tv_title_header)
    TextView    tv_title_header;        // 标题
    @BindView(R.id.re_no)
    EditText reNo;                      // HU号码输入
    @BindView(R.id.re_query)
    ImageButton reQuery;                // 查询hu条码信息按钮
    @BindView(R.id.bt_close)
    Button      bt_close;               // 隐藏hu汇总界面按钮
    /**
     * ll_info and sv are switched by bt_close and bt_open so that exactly one of the two panels is
     * visible.
     */
    @BindView(R.id.ll_info)
    LinearLayout ll_info;               // hu明细界面
    @BindView(R.id.sv)
    ScrollView sv;                      // hu汇总界面
    @BindView(R.id.bt_open)
    Button      bt_open;                // 显示hu汇总界面按钮
    @BindView(R.id.lv)
    ListView lv;                        // hu明细ListView
    @BindView(R.id.bt_save)
    Button      bt_save;                // 提交数据
    @BindView(R.id.tv_hu_no)
    TextView tvHuNo;                    // hu信息显示
    @BindView(R.id.tv_hu_part_no)
    TextView tvHuPartNo;                // 零件号
    @BindView(R.id.tv_hu_part_name)
    TextView tvHuPartName;              // 零件名称
    @BindView(R.id.tv_hu_suppl_no)
    TextView tvHuSupplNo;               // 供应商编码
    @BindView(R.id.tv_hu_suppl_name)
    TextView tvHuSupplName;             // 供应商名称
    @BindView(R.id.tv_hu_batch_no)
    TextView tvHuBatchNo;               // 批次号
    @BindView(R.id.tv_hu_qty)
    TextView tvHuQty;                   // 数量
    @BindView(R.id.tv_hu_plant_no)
    TextView tvHuPlantNo;

    /**
     * Loaded in initData with an empty-string default; while it is empty, getHuData refuses to
     * query.
     */
    private  String userName;                         // 用户名
    /**
     * Holds the last trimmed value read from the input field and is used only to build the lookup
     * request.
     */
    private String hu_sheetNo;                        // 条码Hu号码
    /**
     * The same instance is shared with the adapter and serialized by save; each successful lookup
     * appends one entry and nothing here removes or de-duplicates entries, so an HU scanned twice
     * is sent twice.
     */
    private List<HUStock.DataBean> list = new ArrayList<>();
    private  HUScotkAdapter huReceiptAdapter;
    /**
     * Comes from the launching Intent's "sheetNo" extra and is sent only with save.
     */
    private String sheetNo;                   // 单据号码
    @Override
    protected int setLayoutResID() {
        ActivityUtil.activityList.add(this);
        isHideTitleBar(true);
        return R.layout.activity_hu_sctock;
    }

    @Override
    protected void initView() {
        tv_title_header.setText("HU扫码");

        // 监听HU扫码结果
        reNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //初次判断start=0,before=0
                //再次判断before>1
                Log.i("HUStockActivity", "onTextChanged s: "+" start:"+start+" before:"+before+" count:"+count);
                // Fires only when more than one character arrives at once at position 0, into an
                // empty field or replacing more than one character; for example a scanner writing
                // "HU12345" into an empty field gives start=0, before=0, count=7 and triggers a
                // lookup, while typing one key gives count=1 and needs the query button.
                if (((start == 0) && (before == 0) && (count > 1)) || ((start == 0) && (before > 1) && (count > 1))){
                    // getHuData reads the field itself rather than s, which already holds the new
                    // text at this point.
                    getHuData();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void initData() {
        userName = (String) SPUtils.get(mContext, Constant.USERNAME,"");// 用户名
        sheetNo = getIntent().getStringExtra("sheetNo");        // 保存条码对应的单据号码

        // The adapter gets the same list instance, so notifyDataSetChanged after list.add is
        // enough to show the new row.
        huReceiptAdapter = new HUScotkAdapter(HUStockActivity.this, list);
        lv.setAdapter(huReceiptAdapter);
    }

    @OnClick({R.id.bt_close, R.id.bt_open, R.id.re_query, R.id.bt_save})
    public void onViewClicked(View view) {
        // Chooses the action by the clicked view's id; ButterKnife routes all four buttons to this
        // one method.
        switch (view.getId()) {
            case R.id.bt_close:     // 隐藏hu汇总界面
                ll_info.setVisibility(View.VISIBLE);
                sv.setVisibility(View.GONE);
                break;
            case R.id.bt_open:      // 显示hu汇总界面
                ll_info.setVisibility(View.GONE);
                sv.setVisibility(View.VISIBLE);
                break;
            case R.id.re_query:     // 查询hu条码信息
                getHuData();
                break;
            case R.id.bt_save:      // 提交数据
                save();
                break;
        }
    }


    /**
     *  执行保存操作
     */
    private void save() {
        // The dialog is shown before the request, and each callback path dismisses it.
        loadingDialog.show("提交中...");
        Log.i("HUStockActivity", "save url:" + HttpUtils.url_send_sheet_jit_hu +"?userName=" + userName +"&sheetNo=" + sheetNo);
        Log.i("HUStockActivity", "save 参数:" + JsonUtils.toStrings(list));
        // The body is the whole collected list serialized by JsonUtils.toStrings; the user name
        // and sheet number travel in the query string.
        OkHttpUtils//
                .postString()//
                .url(HttpUtils.url_send_sheet_jit_hu +"?&userName=" + userName +"&sheetNo=" + sheetNo)//
                .content(JsonUtils.toStrings(list))//
                .mediaType(MediaType.parse("application/json; charset=utf-8"))//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("HUStockActivity", "onError:" + e.getMessage());
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("HUStockActivity", "onResponse:" + response);
                        try {
                            // The response must carry a boolean "Success" and a string "Msg"; if
                            // either is missing a JSONException is thrown, so no toast appears and
                            // the activity stays open.
                            JSONObject jsonObject = new JSONObject(response);
                            boolean isSuccess = jsonObject.getBoolean("Success");
                            String message = jsonObject.getString("Msg");
                            // Msg is shown whether or not the save succeeded.
                            Utils.showToast(mContext, message);
                            if (isSuccess){
                                // The result is set only on success; a failed save keeps the list
                                // and screen unchanged so the user can retry.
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

    /***
     * 获取HU 条码信息
     */
    private void getHuData() {
        // Trimming turns " HU1 " into "HU1", and a field holding only whitespace becomes empty and
        // is rejected below.
        hu_sheetNo = reNo.getText().toString().trim();   // 获取HU号码
        // An empty HU number or user name stops here with a toast and sends no request, so no
        // dialog is shown.
        if (TextUtils.isEmpty(hu_sheetNo) || "".equals(userName)) {
            Utils.showToast(mContext, "参数错误");
            return;
        }
        loadingDialog.show("加载中...");
        HashMap<String, String> params = new HashMap<>();
        params.put("huNo", hu_sheetNo);
        params.put("userName", userName);
        // Utils.formatParamet turns the huNo and userName map into the query part appended to the
        // lookup URL.
        Log.i("HUStockActivity", "getHuData:" + HttpUtils.url_get_stock_huinfo + Utils.formatParamet(params));
        OkHttpUtils//
                .get()//
                .url(HttpUtils.url_get_stock_huinfo + Utils.formatParamet(params))//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("HUStockActivity", "onError:" + e.getMessage());
                        Utils.showToast(mContext, getResources().getString(R.string.net_error));
                        loadingDialog.dismiss();
                        // Clearing and refocusing the field lets the next scan land in an empty
                        // field, which matches the watcher's before==0 case.
                        reNo.setText("");
                        reNo.setFocusable(true);
                        reNo.setFocusableInTouchMode(true);
                        reNo.requestFocus();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("HUStockActivity", "onResponse:" + response);

                        try {
                            // A response that does not parse into HUStock throws, is caught below,
                            // and shows the json_error toast.
                            HUStock huStock = JsonUtils.toObject(response, HUStock.class);
                            if (huStock.getData() !=  null){
                                // Each lookup adds at most one record, and only when the server
                                // returned data.
                                list.add(huStock.getData());
                                huReceiptAdapter.notifyDataSetChanged();
                            }else {
                                showToast("没有数据！");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, getString(R.string.json_error));
                        } finally {
                            loadingDialog.dismiss();
                        }
                        // Runs after the try block whatever the outcome; the clear fires
                        // onTextChanged with count 0, so it does not start another lookup.
                        reNo.setText("");
                        reNo.setFocusable(true);
                        reNo.setFocusableInTouchMode(true);
                        reNo.requestFocus();
                    }
                });

    }
}
