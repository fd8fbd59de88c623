/*
 * Lets a user look up a receiving sheet by number, show its rows in two side-by-side lists, edit
 * each row's received quantity and note in a popup, and post every row back in one request. A
 * query runs from the search button, from multi-character input in the number field, or when the
 * HU screen returns result 101. Only a successful, non-empty query replaces jitReceiveInfo,
 * sheetNo and both adapters. Both adapters wrap the same data list, so editing or clearing a row
 * shows in both halves. userName, read in initData, must be non-empty before any query is sent.
 */
package com.calvetor.lingpao.view;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.ReceiptLeftAdapter;
import com.calvetor.lingpao.adapter.ReceiptRightAdapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.JitReceiveInfo;
import com.calvetor.lingpao.entity.WholeReBean;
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
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收货
 */

public class ReceiptActivity extends BaseActivity {


    @BindView(R.id.re_no)
    EditText reNo;
    @BindView(R.id.re_query)
    ImageButton reQuery;
    @BindView(R.id.re_button_whole)
    Button reButtonWhole;
    @BindView(R.id.re_button_whole_re)
    Button reButtonWholeRe;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.receipt)
    LinearLayout receipt;
    @BindView(R.id.bt_hu)
    Button bt_hu;

    /**
     * Left and right adapters over the same row list; both are rebuilt on each successful query
     * and stay null until the first one.
     */
    private ReceiptLeftAdapter leftAdapter;
    private ReceiptRightAdapter rightAdapter;
    /**
     * Result of the last successful query; its data list is the one both adapters show and the one
     * wholeRe sends.
     */
    private JitReceiveInfo jitReceiveInfo;
    /**
     * userName comes from preferences; sheetNo is the number of the query whose rows were loaded,
     * and it is passed to the HU screen and to wholeRe.
     */
    private String userName, sheetNo;


    /**
     * Adds this activity to ActivityUtil.activityList and hides the title bar before handing back
     * the layout id.
     */
    @Override
    protected int setLayoutResID() {
        ActivityUtil.activityList.add(ReceiptActivity.this);
        isHideTitleBar(true);
        return R.layout.activity_receipt;
    }

    @Override
    protected void initView() {
        tv_title_header.setText("收货");
        // Each scroll view is given the other through setmSyncView, linking the title row and the
        // content rows in both directions.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

        //一次输入多个字符(整段输入或替换)时自动查询
        reNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                Log.i("ReceiptActivity", "onTextChanged s:  start:" + start + " before:" + before + " count:" + count);
                // Only changes that start at index 0 and insert more than one character run a
                // query, so typing one key at a time does not. Example: pasting "AB12" into an
                // empty field gives start 0, before 0, count 4 and queries; replacing "OLD1" with
                // "NEW22" gives before 4, count 5 and queries; clearing the field gives count 0
                // and does not query, so reNo.setText("") in the callbacks never starts a new
                // lookup.
                if ((start == 0 && before == 0 && count > 1)
                        || (start == 0 && before > 1 && count > 1)) {
                    getJitReceiveinfo();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected void initData() {
        // With the empty default, a missing stored name blocks every query with the
        // parameter-error toast.
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");
    }

    @OnClick({R.id.re_query, R.id.re_button_whole, R.id.re_button_whole_re, R.id.bt_hu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_query:
                getJitReceiveinfo();
                break;
            case R.id.re_button_whole_re:
                wholeRe();
                break;
            case R.id.bt_hu://HU
                // The HU screen needs the number of a loaded sheet; request code 100 is matched
                // again in onActivityResult.
                if (TextUtils.isEmpty(sheetNo)) {
                    showToast("没有单号！");
                    return;
                }
                Intent intent = new Intent(ReceiptActivity.this, HUReceiptActivity.class);
                intent.putExtra("sheetNo", sheetNo);
                startActivityForResult(intent, 100);
                break;
        }
    }


    /**
     * 获取单号信息
     */
    private void getJitReceiveinfo() {

        // sheetNo is only replaced once a query loads rows, so it always matches the list shown.
        final String querySheetNo = reNo.getText().toString().trim();
        // A blank number or user name stops the method before any loading dialog or network call.
        if ("".equals(querySheetNo) || "".equals(userName)) {
            Utils.showToast(mContext, "参数错误");
            return;
        }
        loadingDialog.show("加载中...");
        Map<String, String> paramet = new HashMap<>();
        paramet.put("sheetNo", querySheetNo);//单号
        paramet.put("userName", userName);//人员名称
        Log.i("ReceiptActivity", "getJitReceiveinfo:" + HttpUtils.url_get_jitreceiveinfo + Utils.formatParamet(paramet));
        // The parameters are appended to the URL by Utils.formatParamet and sent as a GET; the
        // result arrives later in one of the two callbacks, and each of them dismisses the dialog.
        OkHttpUtils.get().url(HttpUtils.url_get_jitreceiveinfo + Utils.formatParamet(paramet)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("ReceiptActivity", "onError:" + e.getMessage());
                Utils.showToast(mContext, getResources().getString(R.string.net_error));
                loadingDialog.dismiss();
                reNo.setText("");
                // The adapters exist only after a successful query, and jitReceiveInfo is set in
                // the same step, so it is non-null here. Clearing the shared list and notifying
                // both adapters empties both halves.
                if (leftAdapter != null && rightAdapter != null && jitReceiveInfo.getData().size() > 0) {
                    jitReceiveInfo.getData().clear();
                    leftAdapter.notifyDataSetChanged();
                    rightAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onResponse(String response, int i) {
                Log.i("ReceiptActivity", "onResponse:" + response);
                try {
                    JitReceiveInfo result = JsonUtils.toObject(response, JitReceiveInfo.class);
                    // A failed or empty result leaves the previous rows, sheetNo and adapters in
                    // place and only shows the server message.
                    if (result.isSuccess() && result.getData().size() > 0) {
                        jitReceiveInfo = result;
                        sheetNo = querySheetNo;
                        //ListViewLeft //ListViewRight
                        leftAdapter = new ReceiptLeftAdapter(mContext, 0, jitReceiveInfo.getData());
                        contentListViewLeft.setAdapter(leftAdapter);
                        rightAdapter = new ReceiptRightAdapter(mContext, 0, jitReceiveInfo.getData());
                        contentListViewRight.setAdapter(rightAdapter);

                        // One listener serves both lists, so a tap on either half highlights the
                        // same position in both and opens the editor for that row.
                        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                leftAdapter.selectedPosition(position);
                                rightAdapter.selectedPosition(position);
                                shouReceiptInfo(jitReceiveInfo.getData().get(position));
                            }
                        };
                        contentListViewLeft.setOnItemClickListener(onItemClickListener);
                        contentListViewRight.setOnItemClickListener(onItemClickListener);
                    } else {
                        Utils.showToast(mContext, result.getMsg());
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


    /**
     * 显示收货信息
     *
     * @param dataBean
     */
    private void shouReceiptInfo(final JitReceiveInfo.DataBean dataBean) {
        // Builds the edit popup for one row. Only quantity and note are editable, and nothing is
        // written to dataBean until save is pressed.
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_receipt_info, null);
        TextView tv_item1 = (TextView) view.findViewById(R.id.tv_item1);//  P.1零件号
        TextView tv_item2 = (TextView) view.findViewById(R.id.tv_item2);//  P.2供应商
        final EditText et_item3 = (EditText) view.findViewById(R.id.et_item3);// P.3实收(修改)
        TextView tv_item4 = (TextView) view.findViewById(R.id.tv_item4);//   P.4行号
        TextView tv_item5 = (TextView) view.findViewById(R.id.tv_item5);//   P.5批次
        TextView tv_item6 = (TextView) view.findViewById(R.id.tv_item6);//   P.6描述1
        TextView tv_item7 = (TextView) view.findViewById(R.id.tv_item7);//   P.7供应商名称
        TextView tv_item8 = (TextView) view.findViewById(R.id.tv_item8);//   P.8需求数量
        final EditText et_remark = (EditText) view.findViewById(R.id.et_remark); //  备注(修改)
        Button bt_save = (Button) view.findViewById(R.id.bt_save);//保存  (修改)
        Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);// 取消(修改)

        tv_item1.setText(dataBean.getPartNo());
        tv_item2.setText(dataBean.getSupplNo());
        et_item3.setText(dataBean.getReceiveQty());
        // Puts the cursor at the end of the prefilled quantity.
        et_item3.setSelection(dataBean.getReceiveQty().length());
        tv_item4.setText(dataBean.getLineNo());
        tv_item5.setText(dataBean.getBatchNo());
        tv_item6.setText(dataBean.getPartName());
        tv_item7.setText(dataBean.getSupplName());
        tv_item8.setText(dataBean.getReqQty());
        Utils.setEditTextPoint(et_item3);

        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        // Focusable lets the EditTexts inside the popup take keyboard input; with a background
        // drawable set, touching outside or pressing back dismisses it.
        pop.setFocusable(true);
        pop.setAnimationStyle(R.style.popupwindow_admin);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);


        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strNumber = et_item3.getText().toString().trim();
                // The saved quantity is clamped to the range 0 to reqQty. Example: with reqQty
                // "10", input "12" saves "10.0", input "-3" or an empty field saves "0.0", and
                // "4.5" saves "4.5". The stored string always has the Double form.
                Double number = Double.valueOf(dataBean.getReqQty());
                Double temp;

                //实收数量限制在 0 到需求数量之间
                if ("".equals(strNumber)) {
                    temp = 0D;
                } else {
                    temp = Double.valueOf(strNumber);
                    if (temp <= 0) {
                        temp = 0D;
                    } else if (temp > number) {
                        temp = number;
                    }
                }
                dataBean.setReceiveQty(String.valueOf(temp));
                // Marks the shared row bean as edited.
                dataBean.setIsSave(1);//修改
                dataBean.setNote(et_remark.getText().toString());//备注 -非必须
                // The bean is the same object held in jitReceiveInfo, so the right list shows the
                // new values now and wholeRe sends them later.
                rightAdapter.notifyDataSetChanged();
                pop.dismiss();
            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

    }


    /**
     * 全部收货(传递参数:StrJson)
     */
    private void wholeRe() {
        // Needs a loaded, non-empty row list. After a successful send the list is cleared, so
        // pressing again shows the no-data toast.
        if (jitReceiveInfo == null || jitReceiveInfo.getData() == null || jitReceiveInfo.getData().size() == 0) {
            Utils.showToast(mContext, "没有数据");
            return;
        }
        loadingDialog.show("请稍后...");

        // One WholeReBean per row carries that row's current quantity and note, including any
        // edits, plus sheetNo and userName; the list is then serialised as a JSON array body.
        List<WholeReBean> list = new ArrayList<>();
        for (int i = 0; i < jitReceiveInfo.getData().size(); i++) {
            WholeReBean wholeReBean = new WholeReBean();
            wholeReBean.setUserName(userName);
            wholeReBean.setSheetNo(sheetNo);
            wholeReBean.setTtSheetJitPartId(jitReceiveInfo.getData().get(i).getSheetJitPartId());
            wholeReBean.setReceiveQty(jitReceiveInfo.getData().get(i).getReceiveQty());
            wholeReBean.setNOTE(jitReceiveInfo.getData().get(i).getNote());
            list.add(wholeReBean);
        }
        Log.i("ReceiptActivity", "wholeRe url:" + HttpUtils.url_whole_re + "?sheetNo=" + sheetNo);
        Log.i("ReceiptActivity", "wholeRe 参数:" + JsonUtils.toStrings(list));

        // sheetNo and userName also go in the query string, alongside the JSON body.
        OkHttpUtils.postString()
                .url(HttpUtils.url_whole_re + "?sheetNo=" + sheetNo + "&userName=" + userName)
                .content(JsonUtils.toStrings(list))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("ReceiptActivity", "onError:" + e.getMessage());
                        loadingDialog.dismiss();
                        reNo.setText("");
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));

                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.i("ReceiptActivity", "onResponse:" + response);
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            String msg = "";
                            // The response keys are "Success" and "Msg"; a missing key throws
                            // JSONException, which is only logged before the dialog is dismissed.
                            if (jsonObj.getBoolean("Success")) {
                                Utils.showToast(mContext, "收货成功");
                                reNo.setText("");
                                // Clearing the shared list and notifying both adapters empties
                                // both halves.
                                jitReceiveInfo.getData().clear();
                                leftAdapter.notifyDataSetChanged();
                                rightAdapter.notifyDataSetChanged();
                            } else {
                                msg = jsonObj.getString("Msg");
                                Utils.showToast(mContext, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("ReceiptActivity", "onActivityResult:" + requestCode);
        Log.i("ReceiptActivity", "onActivityResult:" + resultCode);

        // 100 is the request code used to open the HU screen; result 101 runs the query again with
        // whatever number is in reNo.
        if (requestCode == 100 && resultCode == 101) {
            getJitReceiveinfo();
        }
    }
}
