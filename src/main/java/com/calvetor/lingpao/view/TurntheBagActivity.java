/*
 * Drives a two-step screen for a stock record looked up by box number, titled 翻包. A box number
 * typed or entered into exNo is sent by okgoPostRequest; the first returned record fills the
 * detail TextViews and stores its quantity in qtys and its detail id in mDetailid. bt_put then
 * switches to a quantity step where each edit of ex_dbsl makes jISuan show ceil(qtys / quantity)
 * in baoshu, and bt_put1 submits mDetailid with the new quantity through okgoPostRequest1. Which
 * step is on screen depends only on the visibility of the LinearLayout groups that the click
 * handler and both success callbacks toggle.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.OutStorageLeftAdapter;
import com.calvetor.lingpao.adapter.OutStorageRightAdapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.OutStoragelist;
import com.calvetor.lingpao.entity.TurntheBagBean;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.StringDoubleUtils;
import com.calvetor.lingpao.util.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TurntheBagActivity extends BaseActivity {

    /**
     * Log tag used by the quantity watcher and both OkGo callbacks; submitExtenal logs under its
     * own literal tag.
     */
    private String TAG = "TurntheBagActivity";

    /**
     * Shown after a successful lookup and hidden again by bt_cancel and after a successful save.
     */
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    /**
     * LL_zjsl1 and LL_zjsl2 are swapped by bt_put and bt_cancel1, so at most one of them is
     * visible after either click.
     */
    @BindView(R.id.LL_zjsl1)
    LinearLayout LL_zjsl1;
    @BindView(R.id.LL_zjsl2)
    LinearLayout LL_zjsl2;

    /**
     * Holds the looked-up QTY as text; the numeric copy used for calculation is kept in qtys.
     */
    @BindView(R.id.shul)
    TextView shul;
    /**
     * Filled only by jISuan with the computed count, or cleared.
     */
    @BindView(R.id.baoshu)
    TextView baoshu;

    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_cancel1)
    Button btCancel1;

    @BindView(R.id.bt_put1)
    Button btPut1;

    /**
     * Box number input; its watcher and the ex_query button both trigger the lookup request with
     * its trimmed text.
     */
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_query)
    ImageButton exQuery;

    /**
     * Quantity input read by jISuan as the divisor and sent as newQty on save.
     */
    @BindView(R.id.ex_dbsl)
    EditText ex_dbsl;

    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.extenal)
    LinearLayout extenal;

    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;

    /**
     * Header and content horizontal scroll views are registered as each other's sync partner in
     * initView.
     */
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;

    /**
     * ll_fanb1 holds the actions of the detail step and ll_fanb2 those of the quantity step; only
     * ll_fanb1 and ll_fanb2 are toggled in the shown code.
     */
    @BindView(R.id.ll_fanb)
    LinearLayout ll_fanb;
    @BindView(R.id.ll_fanb1)
    LinearLayout ll_fanb1;
    @BindView(R.id.ll_fanb2)
    LinearLayout ll_fanb2;
    @BindView(R.id.ll_xianghao)
    LinearLayout ll_xianghao;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;

    /**
     * Detail fields filled from the first Data record of a successful lookup and cleared by
     * bt_cancel and after a save.
     */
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

    /**
     * Refreshed by submitExtenal after a successful response, and only when both are non-null.
     */
    private OutStorageLeftAdapter leftAdapter;
    private OutStorageRightAdapter rightAdapter;
    /**
     * Read by submitExtenal, which sends the NOTE4 of its first element as BoxCode and clears the
     * list on success.
     */
    private List<OutStoragelist.DataBean> jitCheckInfoData = new ArrayList<>();

    private List<Integer> intes = new ArrayList<>();

    private String sheetNo;
    /**
     * Loaded in initData and sent as the userName parameter of every request.
     */
    private String userName;
    /**
     * Last lookup response parsed by Gson; replaced on each successful lookup.
     */
    private TurntheBagBean mTurntheBagBean;
    /**
     * Quantity of the looked-up record, used as the numerator in jISuan; reset to 0 after a
     * successful save.
     */
    private double qtys;
    /**
     * Detail id of the looked-up record, sent as detailid on save; empty until a lookup succeeds
     * and after a save.
     */
    private String mDetailid="";

    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_turnthe_bag;
    }

    @Override
    protected void initView() {
        // Adds this activity to the static list kept by ActivityUtil.
        ActivityUtil.activityList.add(this);
        tv_title_header.setText("翻包");

        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

        // Watches the box number field so that multi-character input starts the lookup without
        // pressing ex_query.
        exNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("OutStorageList", "onTextChanged s: " + " start:" + start + " before:" + before + " count:" + count);
                // Fires only when more than one character arrives in a single change at position
                // 0, into an empty field or over more than one old character. Example: "AB12"
                // inserted at once into an empty field gives start 0, before 0, count 4 and starts
                // a lookup, while typing one key gives count 1 and does not. Clearing the field
                // gives count 0, so the resets in bt_cancel and after a save never start a
                // request.
                if ((start == 0 && before == 0 && count > 1) || (start == 0 && before > 1 && count > 1)) {
                    if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {//扫码不为空的情况下,点获取信息
                        loadingDialog.show("加载中...");
                        okgoPostRequest("", HttpUtils.save_turnthe_bag_list, 1);
                    } else {
                        showToast("你好，请先输入箱号在查询");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Recomputes the package count on every change of the quantity field, including the clears
        // made by bt_put and after a save.
        ex_dbsl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start1, int count1, int after1) {
                Log.e(TAG, "start1：" + start1 + "-- count1：" + count1 + "-- after1：" + after1);
            }

            @Override
            public void onTextChanged(CharSequence s, int start2, int before2, int count2) {
                String trim = ex_dbsl.getText().toString().trim();

                Log.e(TAG, "start2：" + start2 + "-- before2：" + before2 + "-- count2：" + count2);
                jISuan();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        Log.e(TAG, "initView: " +userName );
    }

    /**
     * Derives the package count shown in baoshu by rounding qtys / quantity up. Example: qtys 25
     * and input "10" give ceil(2.5) = 3, shown as "3"; with input "5" the result is exactly 5. A
     * parsed quantity of 0 or less clears baoshu instead of dividing.
     */
    private void jISuan() {
        String ex_dbsls = ex_dbsl.getText().toString().trim();
        double ex_dbsld =StringDoubleUtils.StringConvertDo(ex_dbsls,1);
        if (ex_dbsld>0){
            double ceil = Math.ceil(qtys / ex_dbsld);
            Double aDouble = new Double(ceil);
            // intValue truncates the already rounded-up value, so no fractional part is lost here.
            int i = aDouble.intValue();
            baoshu.setText(""+i);
        }else {
            baoshu.setText("");
        }

    }

    @Override
    protected void initData() {
        // Reads the stored user name from shared preferences, falling back to an empty string.
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
    }


    @OnClick({R.id.bt_put, R.id.bt_cancel,R.id.bt_put1, R.id.bt_cancel1,R.id.ex_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Manual lookup with the same empty-input guard as the box number watcher.
            case R.id.ex_query:
                if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {//扫码不为空的情况下,点获取信息
                    loadingDialog.show("加载中...");
                    okgoPostRequest("", HttpUtils.save_turnthe_bag_list, 1);
                } else {
                    showToast("你好，请先输入箱号在查询");
                }
                break;
            // Saves only when the quantity text is non-empty and parses to more than 0;
            // okgoPostRequest1 reads the field text again and sends that string.
            case R.id.bt_put1:

                String ex_dbsln = ex_dbsl.getText().toString().trim();
                if (!TextUtils.isEmpty(ex_dbsln)) {
                    double ex_dbsl1 =StringDoubleUtils.StringConvertDo(ex_dbsln,1);
                    if (ex_dbsl1>0){
                        loadingDialog.show("加载中...");
                        okgoPostRequest1("", HttpUtils.save_turnthe_bagtj_list, 1);
                    }else {
                        showToast("你好，数量不能为0");
                    }

                } else {
                    showToast("你好，请先输入数量在保存");
                }

                break;
            // Moves from the detail step to the quantity step: the box row and detail actions are
            // hidden, the old quantity and count are cleared, and focus goes to the quantity
            // field.
            case R.id.bt_put:
                ll_xianghao.setVisibility(View.GONE);
                ll_fanb1.setVisibility(View.GONE);
                ll_fanb2.setVisibility(View.VISIBLE);
                LL_zjsl1.setVisibility(View.GONE);
                LL_zjsl2.setVisibility(View.VISIBLE);
                ex_dbsl.setText("");
                baoshu.setText("");
                ex_dbsl.setFocusable(true);//获取焦点
                ex_dbsl.setFocusableInTouchMode(true);//设置是否可以获取焦点
                ex_dbsl.requestFocus();//请求获取焦点
                break;
            // Returns to box entry and clears the lookup fields; qtys and mDetailid keep their
            // values until the next successful lookup or save.
            case R.id.bt_cancel:
                exNo.setFocusable(true);//获取焦点
                exNo.setFocusableInTouchMode(true);//设置是否可以获取焦点
                exNo.requestFocus();//请求获取焦点

                exNo.setText("");
                xma.setText("");
                ljbhao.setText("");
                ljmingc.setText("");
                gysbm.setText("");
                gysmc.setText("");
                kuqu.setText("");
                kuwei.setText("");
                shul.setText("");

                ll_xianghao.setVisibility(View.VISIBLE);
                LL_zjsl.setVisibility(View.GONE);
                ll_fanb1.setVisibility(View.GONE);

                break;
            // Goes back from the quantity step to the detail step; the quantity already typed
            // stays in ex_dbsl.
            case R.id.bt_cancel1:
                exNo.setFocusable(true);//获取焦点
                exNo.setFocusableInTouchMode(true);//设置是否可以获取焦点
                exNo.requestFocus();//请求获取焦点

                ll_xianghao.setVisibility(View.VISIBLE);
                ll_fanb1.setVisibility(View.VISIBLE);
                ll_fanb2.setVisibility(View.GONE);
                LL_zjsl1.setVisibility(View.VISIBLE);
                LL_zjsl2.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sends a GET to url1 with packageNo and userName; the url and i arguments are not read.
     */
    private void okgoPostRequest(String url, String url1, int i) {
        OkGo.<String>get(url1)
                .tag(this)
                .params("packageNo", exNo.getText().toString().trim())
                .params("userName", userName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is dismissed before parsing, so a parse failure still
                            // closes it.
                            loadingDialog.dismiss();
                            String results = response.body().toString();
                            Log.e(TAG, "onSuccess: " + results);
                            JSONObject jsonObject = new JSONObject(results);
                            // A missing Success or Msg key throws and ends in the parse error
                            // toast; any Success value other than the string "false" is treated as
                            // success.
                            String success = jsonObject.getString("Success");
                            String Msg = jsonObject.getString("Msg") + "";

                            if ("false".equals(success)) {
                                showToast(Msg);
                            } else {
                                Gson gson = new Gson();
                                mTurntheBagBean = gson.fromJson(results, TurntheBagBean.class);
                                List<TurntheBagBean.DataBean> data = mTurntheBagBean.Data;
                                // Only the first record is shown; an empty list leaves the screen
                                // unchanged with no message, and a null Data list throws into the
                                // catch.
                                if (data.size() > 0) {
                                    TurntheBagBean.DataBean dataBean = data.get(0);
                                    xma.setText(exNo.getText().toString().trim());
                                    ljbhao.setText(dataBean.PartNo);
                                    ljmingc.setText(dataBean.PartName);
                                    gysbm.setText(dataBean.SupplNo);
                                    gysmc.setText(dataBean.SupplName);
                                    kuqu.setText(dataBean.DlocName);
                                    kuwei.setText(dataBean.LocName);
                                    shul.setText(""+dataBean.QTY);
                                    qtys = StringDoubleUtils.StringConvertDo(dataBean.QTY, 1);
                                    mDetailid = dataBean.TM_WHM_STOCK_DETAIL_ID;

                                    // Reveals the detail group and the detail-step actions so
                                    // bt_put can be used.
                                    LL_zjsl.setVisibility(View.VISIBLE);
                                    ll_fanb1.setVisibility(View.VISIBLE);
                                }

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

    /**
     * Sends a GET to url1 with the stored detail id, the raw quantity text and the user name; url
     * and i are not read.
     */
    private void okgoPostRequest1(String url, String url1, int i) {
        OkGo.<String>get(url1)
                .tag(this)
                .params("detailid", mDetailid)
                .params("newQty", ex_dbsl.getText().toString().trim())
                .params("userName", userName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String results = response.body().toString();
                            Log.e(TAG, "onSuccess: " + results);
                            JSONObject jsonObject = new JSONObject(results);
                            String success = jsonObject.getString("Success");
                            String Msg = jsonObject.getString("Msg") + "";
                            Gson gson = new Gson();

                            // Only the exact string "true" counts as success; any other value
                            // shows the server's Msg.
                            if ("true".equals(success)) {
                                showToast("保存成功");
                                exNo.setFocusable(true);//获取焦点
                                exNo.setFocusableInTouchMode(true);//设置是否可以获取焦点
                                exNo.requestFocus();//请求获取焦点

                                // Clearing exNo does not restart a lookup because the watcher sees
                                // count 0, while clearing ex_dbsl runs jISuan once more.
                                exNo.setText("");
                                xma.setText("");
                                ljbhao.setText("");
                                ljmingc.setText("");
                                gysbm.setText("");
                                gysmc.setText("");
                                kuqu.setText("");
                                kuwei.setText("");
                                shul.setText("");
                                baoshu.setText("");
                                ex_dbsl.setText("");
                                qtys=0;
                                // With the id emptied, a save before the next lookup sends an
                                // empty detailid.
                                mDetailid = "";

                                // Leaves only the box number row visible, ready for the next
                                // lookup.
                                ll_xianghao.setVisibility(View.VISIBLE);
                                ll_fanb1.setVisibility(View.GONE);
                                ll_fanb2.setVisibility(View.GONE);
                                LL_zjsl1.setVisibility(View.GONE);
                                LL_zjsl2.setVisibility(View.GONE);
                                LL_zjsl.setVisibility(View.GONE);

                            } else {
                                showToast(Msg);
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


    /**
     * Sends the first list element's NOTE4 as BoxCode with the user name, building the query
     * string by concatenation and using the OkHttpUtils client rather than OkGo; an empty or null
     * list only shows a toast.
     */
    private void submitExtenal() {
        if (jitCheckInfoData != null && jitCheckInfoData.size() > 0) {
            loadingDialog.show("加载中...");
            Log.i("OutStorageList", "submitExtenal url:" + HttpUtils.save_out_storage_list + "?BoxCode=" + jitCheckInfoData.get(0).getNOTE4() + "&userName=" + userName);
            OkHttpUtils.get().url(HttpUtils.save_out_storage_list + "?BoxCode=" + jitCheckInfoData.get(0).getNOTE4() + "&userName=" + userName).build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("OutStorageList", "onError:" + e.getMessage());
                    loadingDialog.dismiss();
                    // The box number is cleared on network failure as well, so input has to be
                    // entered again.
                    exNo.setText("");
                    Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.i("OutStorageList", "onResponse:" + response);
                    loadingDialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Success is read as a boolean here, unlike the string comparison in the
                        // OkGo callbacks; Msg is shown after either outcome.
                        if (jsonObject.getBoolean("Success")) {
                            if (leftAdapter != null && rightAdapter != null) {
                                exNo.setText("");
                                jitCheckInfoData.clear();
                                leftAdapter.notifyDataSetChanged();
                                rightAdapter.notifyDataSetChanged();
                            }
                        }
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
