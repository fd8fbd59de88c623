/*
 * Looks up inspection records for an entered sheet number, shows them in two side-by-side lists,
 * and lets the user re-judge one record in a popup that posts the edited record back to the
 * server. initView links the two horizontal scroll views and adds a text watcher that starts the
 * GET lookup. initData loads the user name from shared preferences. getJitCheckinfo refills
 * jitCheckInfoData, which both adapters read. Tapping a row opens shouReceiptInfo, whose save
 * button fills in the record and calls submitExtenal to post it as JSON. Any parsed reply to that
 * post triggers a fresh lookup, so the lists show what the server stored.
 */
package com.calvetor.lingpao.view;

import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.ChangeLeftAdapter;
import com.calvetor.lingpao.adapter.ChangeRightAdapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.ChangeList;
import com.calvetor.lingpao.entity.ExtenalTypeBean;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeActivity extends BaseActivity {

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
    private List<ExtenalTypeBean.DataBean> spinner1 = new ArrayList<ExtenalTypeBean.DataBean>();
    private List<ExtenalTypeBean.DataBean> spinner2 = new ArrayList<ExtenalTypeBean.DataBean>();
    private Double qualifiedNum = 0.0, chechNum = 0.0, unqualifiedNum = 0.0, receptiondNum = 0.0;
    private ChangeLeftAdapter leftAdapter;
    private ChangeRightAdapter rightAdapter;
    /**
     * Backing list for both adapters, which are built with this same list object. It is cleared
     * and refilled in place rather than replaced, then notifyDataSetChanged tells both lists to
     * redraw.
     */
    private List<ChangeList.DataBean> jitCheckInfoData = new ArrayList<ChangeList.DataBean>();
    private String sheetNo, reception, unqualified, userName;
    /**
     * Status label and code sent on save. They default to 合格 and 20 and are changed only by the
     * popup's spinner. They are not reset when a new popup opens, so the last choice carries over
     * unless the spinner reports a selection again.
     */
    private String QUALITY_STATUS = "合格";
    private int QUALITY_STATUS_NO = 20;
    private String TAG = "ChangeActivity";
    int focus = 1;

    /**
     * Hides the title bar before handing the layout id to the base class.
     */
    @Override
    protected int setLayoutResID() {
        //hide the title bar
        isHideTitleBar(true);
        return R.layout.activity_change;
    }

    /**
     * Adds the activity to ActivityUtil.activityList and sets the header. Each horizontal scroll
     * view is given the other as its sync view, so the column titles and the row content scroll
     * together.
     */
    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        tv_title_header.setText("改判");
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

        exNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i(TAG,"onTextChanged s: " + " start:" + start + " before:" +before + " count:" + count);
                // A lookup starts only when more than one character arrives at once at the start
                // of the field. Examples are an empty field filled with 12 characters (start 0,
                // before 0, count 12) or an 8-character value replaced by 12 (start 0, before 8,
                // count 12). Typing one character at a time (count 1) and clearing the field
                // (count 0) start no lookup.
                if (start == 0 && before == 0 && count > 1 || start == 0 && before > 1 && count > 1){
                    getJitCheckinfo();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Reads the trimmed sheet number and GETs get_app_check with it as the sheetNo query
     * parameter. It then rebuilds the shared list from the JSON reply. It is called by the text
     * watcher, the query button and every parsed save reply.
     */
    private void getJitCheckinfo() {
        sheetNo = exNo.getText().toString().trim();
        // An empty sheet number or an empty user name stops the lookup before any request, with
        // only a toast.
        if ("".equals(sheetNo) || "".equals(userName)) {
            Utils.showToast(mContext, "参数错误");
            return;
        }
        loadingDialog.show("加载中...");
        HashMap<String, String> paramet = new HashMap<String, String>();
        paramet.put("sheetNo",sheetNo);
        Log.i(TAG,"getJitCheckinfo:" + HttpUtils.get_app_check + Utils.formatParamet(paramet));
        OkHttpUtils.get().url((HttpUtils.get_app_check+Utils.formatParamet(paramet))).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "onError:" + e.getMessage());
                Utils.showToast(mContext, getResources().getString(R.string.net_error));
                loadingDialog.dismiss();
                // On a network failure the input is cleared and, if the adapters exist, the lists
                // are emptied, so rows from an earlier sheet do not stay on screen. Clearing the
                // text does not start another lookup, since the watcher sees count 0.
                exNo.setText("");
                if (leftAdapter != null && rightAdapter != null) {
                    jitCheckInfoData.clear();
                    leftAdapter.notifyDataSetChanged();
                    rightAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onResponse(final String response, int id) {
                Log.i(TAG, "onResponse:" + response);
                final ChangeList jitCheckInfo;
                try {
                    jitCheckInfo = (ChangeList) JsonUtils.toObject(response, ChangeList.class);
                    // The list is cleared before the success check, so a failed or empty reply
                    // also empties the rows already shown.
                    jitCheckInfoData.clear();
                    if (jitCheckInfo.getData() != null) {
                        jitCheckInfoData.addAll(jitCheckInfo.getData());
                    }
                    if (leftAdapter != null && rightAdapter != null) {
                        leftAdapter.notifyDataSetChanged();
                        rightAdapter.notifyDataSetChanged();
                    }
                    if (jitCheckInfo.isSuccess()) {
                        if (jitCheckInfo.isSuccess() && jitCheckInfo.getData().size() > 0) {
                            // Adapters are created once, on the first reply that has rows. Later
                            // replies reuse them and only notify them.
                            if (leftAdapter == null || rightAdapter == null) {
                                leftAdapter = new ChangeLeftAdapter(mContext, 0, jitCheckInfoData);
                                rightAdapter = new ChangeRightAdapter(mContext, 0, jitCheckInfoData);
                                contentListViewLeft.setAdapter(leftAdapter);
                                contentListViewRight.setAdapter(rightAdapter);
                            }
                            // One listener serves both lists, so a tap on either side highlights
                            // the same row in both and opens the edit popup for that record.
                            AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    leftAdapter.selectedPosition(position);
                                    rightAdapter.selectedPosition(position);
                                    shouReceiptInfo(jitCheckInfo.getData().get(position));

                                }
                            };
                            contentListViewLeft.setOnItemClickListener(listener);
                            contentListViewRight.setOnItemClickListener(listener);
                        } else {
                            Utils.showToast(mContext, "没有数据");
                        }

                    } else {
                        Utils.showToast(mContext, jitCheckInfo.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(mContext, getString(R.string.json_error));
                } finally {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // An empty default here makes getJitCheckinfo refuse every lookup until a user name is
        // stored.
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");
    }

    @OnClick({R.id.ex_sweep, R.id.ex_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ex_query:
                // The query button starts the same lookup that the text watcher starts.
                getJitCheckinfo();
                break;
        }
    }

    /**
     * Shows a centered popup for one record with its QTY and GPSL and prefills the editable amount
     * with QTY minus GPSL. Save writes the popup's values into that same record object and submits
     * it.
     */
    private void shouReceiptInfo(final ChangeList.DataBean dataBean) {
        final double gpsl;
        double sl;
        View shouReceiptInfoView = LayoutInflater.from(mContext).inflate(R.layout.popup_change_info, null);
        final TextView tv_item2 = (TextView) shouReceiptInfoView.findViewById(R.id.tv_item2);
        final TextView tv_item4 = (TextView) shouReceiptInfoView.findViewById(R.id.tv_item4);
        final TextView tv_item5 = (TextView) shouReceiptInfoView.findViewById(R.id.tv_item5);
        final TextView tv_item6 = (TextView) shouReceiptInfoView.findViewById(R.id.tv_item6);
        final EditText et_item7 = (EditText) shouReceiptInfoView.findViewById(R.id.et_item7);
        final Spinner sp_8 = (Spinner) shouReceiptInfoView.findViewById(R.id.sp_8);
        final EditText et_item9 = (EditText) shouReceiptInfoView.findViewById(R.id.et_item9);
        final Button bt_save = (Button) shouReceiptInfoView.findViewById(R.id.bt_save);
        final Button bt_cancel = (Button) shouReceiptInfoView.findViewById(R.id.bt_cancel);
        String gpslString = dataBean.getGPSL();
        // GPSL arrives as text, and null, empty or the literal "null" count as 0. For example, QTY
        // 10 with GPSL "3" shows 3.0 and prefills the amount with 7.0.
        if (gpslString != null && !gpslString.equals("") && !gpslString.equals("null")) {
            gpsl = Double.valueOf(gpslString);
        } else {
            gpsl = 0.0;
        }
        tv_item2.setText(dataBean.getPartName());
        tv_item4.setText(dataBean.getSupplName());
        tv_item5.setText(dataBean.getQTY() + "");
        tv_item6.setText(gpsl + "");
        sl = dataBean.getQTY() - gpsl;
        et_item7.setText(sl + "");
        // Places the cursor after the prefilled amount so it can be edited straight away.
        et_item7.setSelection(et_item7.getText().length());
        final PopupWindow pop = new PopupWindow(shouReceiptInfoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());//要为popwindow设置一个背景才有效
        // Outside touch and focus let a tap outside close the popup and let its EditTexts take
        // input.
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setAnimationStyle(R.style.popupwindow_admin);//设置一个动画。
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // changes and dataBean are the same object, so these edits also change the row
                // held in jitCheckInfoData until the next lookup replaces it.
                ChangeList.DataBean changes = dataBean;
                Double sl = 0.0;
                double cqqty = dataBean.getQTY();
                String slEditText = et_item7.getText().toString();
                // The entered amount is clamped to 0..QTY, and the field is rewritten to the
                // clamped value. For example, 12 with QTY 10 becomes 10.0, and an empty field
                // becomes 0. Non-numeric text also becomes 0.
                if (slEditText != null && !"".equals(slEditText)) {
                    try {
                        sl = Double.valueOf(slEditText);
                    } catch (NumberFormatException e) {
                        sl = 0.0;
                        et_item7.setText("0");
                    }
                    if (sl < 0) {
                        sl = 0.0;
                        et_item7.setText("0");
                    } else if (sl > cqqty) {
                        sl = cqqty;
                        et_item7.setText(cqqty + "");
                    }
                } else {
                    sl = 0.0;
                    et_item7.setText("0");
                }
                // GPSL is written back as the parsed number, so a missing value is sent as "0.0".
                changes.setGPSL(gpsl + "");
                changes.setSL(sl + "");
                // Status and code come from the fields that the spinner set last.
                changes.setQUALITY_STATUS(QUALITY_STATUS);
                changes.setQUALITY_STATUS_NO(QUALITY_STATUS_NO + "");//不为空
                changes.setDES2(et_item9.getText().toString() == null ? "" : et_item9.getText().toString());
                changes.setCREATE_BY(userName);
                changes.setCREATE_DATE(Utils.getDateFormat());
                submitExtenal(changes);
                // The popup closes at once, and the result is reported later by a toast from
                // okgoPostRequest.
                pop.dismiss();
            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
            }
        });

        sp_8.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the two known labels change the code. Any other label replaces
                // QUALITY_STATUS but keeps the previous code.
                QUALITY_STATUS = (String) sp_8.getItemAtPosition(i);
                if (QUALITY_STATUS.equals("合格")) {
                    QUALITY_STATUS_NO = 20;
                } else if (QUALITY_STATUS.equals("让步接收")) {
                    QUALITY_STATUS_NO = 30;
                }
                Log.i(TAG, "onItemSelected:" + QUALITY_STATUS);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Turns the record into JSON and posts it to save_partcheck_edit. The loading dialog shown
     * here is dismissed by the callbacks in okgoPostRequest.
     */
    private void submitExtenal(ChangeList.DataBean changes) {
        loadingDialog.show("加载中...");
        Log.e(TAG, "submitExtenal url:" + HttpUtils.save_partcheck_edit);
        Log.e(TAG, "submitExtenal 参数:" + JsonUtils.toStrings(changes));
        okgoPostRequest(JsonUtils.toStrings(changes), HttpUtils.save_partcheck_edit);
    }

    /**
     * Posts params as a JSON body tagged with this activity. The reply is read as a JSON object
     * carrying a Success flag and, on failure, a Msg text.
     */
    private void okgoPostRequest(String params, String url) {
        OkGo.<String>post(url)//
                .tag(this)//
                .upJson(params)//
                .execute(new com.lzy.okgo.callback.StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String content = response.body().toString();
                            Log.e(TAG, "onSuccess: " + content);
                            JSONObject object = new JSONObject(content);
                            // The keys are read case-sensitively. A reply without Success throws
                            // JSONException, which skips the toast and the refresh, and only the
                            // dialog is dismissed.
                            boolean flag = object.getBoolean("Success");
                            if (flag) {
                                Utils.showToast(mContext, "改判成功");
                            } else {
                                String msg = object.getString("Msg");
                                Utils.showToast(mContext, msg);
                            }
                            // The lookup runs again whether or not the save succeeded. It uses the
                            // current field text, so the rows show what the server stored.
                            getJitCheckinfo();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                        // Matches the lookup's failure handling: the input is cleared and, if
                        // adapters exist, the lists are emptied.
                        exNo.setText("");
                        if (leftAdapter != null && rightAdapter != null) {
                            jitCheckInfoData.clear();
                            leftAdapter.notifyDataSetChanged();
                            rightAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
