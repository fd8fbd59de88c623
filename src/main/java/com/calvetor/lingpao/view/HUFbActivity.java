/*
 * Collects scanned HU records that share one part number and supplier, then hands the list to
 * HUFbNextActivity. A scan, from a burst of scanner text or the query button, sends a GET with
 * huNo and userName to url_stock_huinfo. The reply is parsed into HUHbBean, checked against the
 * collected list, appended, and its details are shown in tv1 to tv8. The input box is cleared
 * after most attempts and takes focus back whenever it loses it. sv's tag holds a Boolean that
 * bt_hide toggles to show or hide the detail area.
 */
package com.calvetor.lingpao.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.HUFb2Adapter;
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

import okhttp3.Call;

/**
 * HU翻包
 */
public class HUFbActivity extends BaseActivity {
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.re_no)
    EditText reNo;
    @BindView(R.id.re_query)
    ImageButton reQuery;
    @BindView(R.id.lv)
    ListView lv;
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
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.bt_fb)
    Button btFb;
    @BindView(R.id.bt_hide)
    Button bt_hide;

    private String userName;
    private HUFb2Adapter huFbAdapter;
    private HUHbBean huHbBean = null;
    /**
     * Every entry after the first has the same part number and supplier as the first. The whole
     * list is passed on in the intent by submitFb.
     */
    private ArrayList<HUHbBean.DataBean> huHbBeans = new ArrayList<>();
    private String hu_sheetNo;

    @Override
    protected int setLayoutResID() {
        ActivityUtil.activityList.add(this);
        isHideTitleBar(true);
        return R.layout.activity_hu_fb;
    }

    @Override
    protected void initView() {
        tv_title_header.setText("HU翻包");
        // An empty default stands for no stored user, and ScanHuData refuses to query in that
        // case.
        userName = SPUtils.get(mContext, Constant.USERNAME, "");

        //实例化适配器
        huFbAdapter = new HUFb2Adapter(this, huHbBeans);
        lv.setAdapter(huFbAdapter);
        //扫码的文本输入框事件
        reNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("HUReceiptActivity", "onTextChanged s: " + " start:" + start + " before:" + before + " count:" + count);
                // && binds tighter than ||, so a scan fires when more than one character arrives
                // at position 0 at once, either into an empty box or replacing more than one
                // character. Example: a scanner writing "HU123" into an empty box gives start 0,
                // before 0, count 5 and triggers a scan; typing "H" gives count 1 and does not.
                if (start == 0 && before == 0 && (count > 1) || (start == 0 && before > 1 && (count > 1))) {
                    ScanHuData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        reNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Clearing the box and reclaiming focus keeps the next scan landing here. The
                // clear itself reports count 0, so it does not trigger a scan.
                if (!hasFocus) {
                    reNo.setText("");
                    reNo.setFocusable(true); //设置输入框可聚集
                    reNo.setFocusableInTouchMode(true); //设置触摸聚焦
                    reNo.requestFocus(); //请求焦点
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Must be set before bt_hide is tapped, because the click casts this tag to boolean. true
        // matches the initially visible scroll view.
        sv.setTag(true);
    }

    @OnClick({R.id.re_query, R.id.bt_fb, R.id.bt_hide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_query:
                ScanHuData();
                break;
            case R.id.bt_fb:
                   submitFb();
                break;
            case R.id.bt_hide:
                if ((boolean) sv.getTag()) {
                    sv.setVisibility(View.GONE);
                    sv.setTag(false);
                    bt_hide.setText("展开");
                } else {
                    sv.setVisibility(View.VISIBLE);
                    sv.setTag(true);
                    bt_hide.setText("收起");
                }
                break;
        }
    }

    /**
     * 扫描查询
     */
    private void ScanHuData() {
        hu_sheetNo = reNo.getText().toString().trim();//输入框里面的HU单号
        // The HU number and a stored user name are both required before any request is sent.
        if (TextUtils.isEmpty(hu_sheetNo) || "".equals(userName)) {
            Utils.showToast(mContext, "参数错误");
            return;
        }
        loadingDialog.show("加载中...");
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("huNo", hu_sheetNo);
        requestMap.put("userName", userName);
        Log.i("HUFbActivity", "ScanHuData:" + HttpUtils.url_stock_huinfo + Utils.formatParamet(requestMap));
        OkHttpUtils.get().url(HttpUtils.url_stock_huinfo + Utils.formatParamet(requestMap))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("HUFbActivity", "onError:" + e.getMessage());
                //网络请求错误
                Utils.showToast(mContext, getResources().getString(R.string.net_error));
                loadingDialog.dismiss();
                // The box is cleared on network errors too, so the next scan starts from empty.
                reNo.setText("");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("HUReceiptActivity", "onResponse:" + response);
                try {
                    huHbBean = JsonUtils.toObject(response, HUHbBean.class);
                    if (huHbBean.isSuccess()) {
                        boolean haveHuNo=false;//设置默认值为假
                        //第一次扫描到数据，直接添加
                        if (huHbBeans.size() == 0) {
                            huHbBeans.add(huHbBean.getData());
                        }else {
                            //判断是否已经添加过
                            for (HUHbBean.DataBean dataBean : huHbBeans) {
                                if(hu_sheetNo.equals(dataBean.getHU_NO())){//单号相同
                                    showToast("已存在！");
                                    return;
                                }else if(huHbBean.getData().getTM_PART_NO().equals(dataBean.getTM_PART_NO()) && huHbBean.getData().getTM_SUPPL_NO().equals(dataBean.getTM_SUPPL_NO())){//单号不同而且件号和供应商相同
                                    haveHuNo=true;
                                }else{//件号和供应商不同
                                    showToast("HU信息不符!");
                                    return;
                                }
                            }
                        }

                        // For the first scan haveHuNo stays false, since that record was already
                        // added above.
                        if (haveHuNo) {
                            huHbBeans.add(huHbBean.getData());//添加一组数据
                        }
                        //刷新适配器
                        huFbAdapter.setData(huHbBeans);
                        tv1.setText(huHbBean.getData().getHU_NO());//HU号
                        tv2.setText(huHbBean.getData().getTM_PART_NO());//件号
                        tv3.setText(huHbBean.getData().getTM_PART_NAME());//名称
                        tv4.setText(huHbBean.getData().getTM_SUPPL_NO());//供应商号
                        tv5.setText(huHbBean.getData().getTM_SUPPL_NAME());//供应商名称
                        tv6.setText(huHbBean.getData().getBATCH_NO());//批次
                        tv7.setText(huHbBean.getData().getPACKAGE_QTY());//包装量
                        tv8.setText(huHbBean.getData().getSPH_NO());//单据编号
                    } else {
                        // The server's own failure message is shown, and nothing is added to the
                        // list.
                        showToast(huHbBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Catches any failure while reading the reply, including a null bean or null
                    // fields, and shows the JSON error text.
                    Utils.showToast(mContext, getString(R.string.json_error));
                } finally {
                    loadingDialog.dismiss();
                }
                reNo.setText("");
            }
        });
    }

    // 提交到下一个页面
    private void submitFb() {
        // Nothing is passed on until at least one HU has been accepted.
        if (huHbBeans.size() <= 0) {
            showToast("没有数据！");
            return;
        }
        //初始化Intent
        Intent intent = new Intent();
        // The full list is sent as one extra under the key huHbBeans.
        intent.putExtra("huHbBeans",huHbBeans);
        intent.setClass(HUFbActivity.this, HUFbNextActivity.class);
        startActivity(intent);
    }
}
