/*
 * Shows a repacking screen for the list of HU items passed in the launching intent. It looks up
 * the packing standard for the first item's part number and submits a new per-box quantity and box
 * count for the whole list. initView reads the user name and the list, and initData fills the
 * header and issues the GET. The GET response fills the package number, the quantity boxes and the
 * total, and installs a limit check on the quantity box. submitFb validates the two entered
 * numbers against the displayed total and posts the list with the package number stored by that
 * response.
 */
package com.calvetor.lingpao.view;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HU翻包
 */
public class HUFbNextActivity extends BaseActivity {


    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.et_8)
    EditText et8;
    @BindView(R.id.et_9)
    EditText et9;
    @BindView(R.id.bt_fb)
    Button btFb;
    @BindView(R.id.sv)
    ScrollView sv;
    /**
     * Items received through the intent extra; if the extra is absent this is null and initData
     * stops after a toast.
     */
    private ArrayList<HUHbBean.DataBean> huHbBeans = null;
    private String userName;
    /**
     * Package number from the packing-standard response; it stays null until that response is
     * parsed and is sent as packageNo on submit.
     */
    String no;


    @Override
    protected int setLayoutResID() {
        // Registers this screen in ActivityUtil's shared list before the layout id is returned.
        ActivityUtil.activityList.add(this);
        isHideTitleBar(true);
        return R.layout.activity_hu_fb_next;
    }

    @Override
    protected void initView() {

        tv_title_header.setText("HU翻包");


        // Falls back to an empty string when no user name is stored.
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");

        // The extra is expected to be an ArrayList of DataBean; any other serialized type makes
        // this cast throw.
        huHbBeans = (ArrayList<HUHbBean.DataBean>) getIntent().getSerializableExtra("huHbBeans");



    }

    @Override
    protected void initData() {

        if (huHbBeans == null) {
            showToast("没有数据");
            return;
        }
        showToast("1");
        //填充头部数据
        tv1.setText(huHbBeans.get(0).getTM_SUPPL_NO());
        // Reading element 0 here and above needs at least one item in the list; both header pairs
        // show the first item's supplier number and name.
        tv2.setText(huHbBeans.get(0).getTM_SUPPL_NAME());

        tv3.setText(huHbBeans.get(0).getTM_SUPPL_NO());
        tv4.setText(huHbBeans.get(0).getTM_SUPPL_NAME());
        tv5.setText("" + huHbBeans.size());
        showToast("2");

        // The dialog stays up until onError or the response callback's finally block dismisses it.
        loadingDialog.show("加载中...");
        Map map = new HashMap();
        map.put("partNo", huHbBeans.get(0).getTM_PART_NO());
        Log.i("HUFbActivity", "ScanHuData:" + HttpUtils.url_stock_fbbz + Utils.formatParamet(map));
        OkHttpUtils
                .get()
                .url(HttpUtils.url_stock_fbbz + Utils.formatParamet(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("HUFbActivity", "onError:" + e.getMessage());
                        Utils.showToast(mContext, getResources().getString(R.string.net_error));
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("HUReceiptActivity", "onResponse:" + response);
                        try {
                            showToast("3");
                            JSONObject res = new JSONObject(response);
                            // The response is read as a flat JSON object; a missing NO or QTY key
                            // throws a JSONException that the catch below turns into the JSON
                            // error toast.
                            no = res.getString("NO");
                            String qty = res.getString("QTY");
                            tv7.setText(no);


                            showToast("4");
                            //双精度数调用Math.floor取整返回一个double类型，然后加入一个int型返回最终的int类型。
                            et8.setText("" + (int) Math.floor(Double.valueOf(qty)));
                            int a = 0;
                            showToast("5");
                            //计算总装箱数
                            for (HUHbBean.DataBean dataBean : huHbBeans) {
                                // Each PACKAGE_QTY is floored before summing, so items of 30.9 and
                                // 20.9 give 50, not 51; likewise QTY "12.5" put 12 into et8 above.
                                a += (int) Math.floor(Double.valueOf(dataBean.getPACKAGE_QTY()));
                            }

                            showToast("6");
                            //填充总装箱数
                            tv6.setText("" + a);
                            // Integer division gives the suggested box count: a total of 50 with
                            // QTY 12 gives 4, and the remainder of 2 is dropped. A QTY that floors
                            // to 0 throws ArithmeticException here and lands in the catch below,
                            // so the focus check is not installed.
                            et9.setText("" + a / (int) Math.floor(Double.valueOf(qty)));
                            showToast("7");


                            // The limit check runs when et8 gains focus and compares against qty
                            // floored to an int, the same value filled into et8 above.
                            et8.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View view, boolean b) {
                                    // Only gaining focus triggers the check, so a value typed and
                                    // then left is checked the next time the box is focused, not
                                    // when it is left.
                                    if (b) {
                                        try {
                                            int max = (int) Math.floor(Double.valueOf(qty));
                                            // Text that is not an integer fails parsing and is
                                            // left as typed; the exception is only printed.
                                            if (Integer.valueOf(et8.getText().toString().trim()) > max) {
                                                showToast("包装数量不能大于：" + qty);
                                                et8.setText("" + max);
                                            }
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, getString(R.string.json_error));
                        } finally {
                            // Runs on both success and parse failure, so the dialog opened in
                            // initData closes here.
                            loadingDialog.dismiss();
                        }
                    }
                });
    }


    @OnClick({R.id.bt_fb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_fb:
                submitFb();

                break;
        }
    }

    private void submitFb() {
        tv5.getText().toString();
        // Total from tv6, or "0" when blank, in which case only entries whose product is zero or
        // negative pass the check below.
        String b = (TextUtils.isEmpty(tv6.getText().toString().trim())) ?
                "0" : tv6.getText().toString().trim();

        // Non-numeric or empty input in either box is rejected here.
        Integer etT;
        Integer etT2;
        try {
            etT = Integer.valueOf(et8.getText().toString().trim());//包装数
            etT2 = Integer.valueOf(et9.getText().toString().trim());//箱数
        } catch (NumberFormatException e) {
            showToast("包装数量和箱数错误！");
            return;
        }

        // The product is computed in double, so it cannot overflow int. For example, 12 per box
        // times 4 boxes is 48, which fits a total of 50, while 5 boxes give 60 and are rejected.
        if (etT * Double.valueOf(etT2) > Double.valueOf(b)) {
            //翻包的时候:录入的包装数*箱数>总装箱数-报错
            showToast("包装数量和箱数错误！");
            return;
        }

        loadingDialog.show("加载中...");
        Log.i("HUFbNextActivity", "ScanHuData:" + HttpUtils.url_stock_fb + "?&packageNo=" + no + "&userName=" + userName + "&newQty=" + etT + "&newNum=" + etT2);
        Log.i("HUFbNextActivity", "submitFb data:" + JsonUtils.toStrings(huHbBeans));
        // packageNo is the number stored by initData's response, and newQty and newNum are the two
        // validated entries. The body carries the whole item list serialized as JSON.
        OkHttpUtils
                .postString()
                .url(HttpUtils.url_stock_fb + "?&packageNo=" + no + "&userName=" + userName + "&newQty=" + etT + "&newNum=" + etT2)
                .content(JsonUtils.toStrings(huHbBeans))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("HUHbActivity", "onError:" + e.getMessage());
                        loadingDialog.dismiss();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("HUHbActivity", "onResponse:" + response);
                        // The raw body is toasted first, then the server's Msg. A Success of true
                        // closes this screen; otherwise the user stays to correct the entries.
                        showToast(response);

                        try {
                            JSONObject res = new JSONObject(response);
                            Boolean success = res.getBoolean("Success");
                            String Msg = res.getString("Msg");
                            showToast(Msg);
                            if (success) {
                                finish();
                            }
                        } catch (JSONException e) {
                            // A body without Success or Msg, or not JSON at all, ends here with a
                            // parse-error toast, and finally still dismisses the dialog.
                            e.printStackTrace();
                            showToast("解析异常！");
                        } finally {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }
}
