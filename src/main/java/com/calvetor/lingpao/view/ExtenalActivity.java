/*
 * Runs an inbound inspection screen. A sheet number typed, pasted or entered in exNo is sent to
 * the check-info service, and the returned rows fill two side-by-side list views that share one
 * data list. Tapping a row opens a popup where the operator splits that row's list receive
 * quantity into qualified, unqualified and concession amounts; text watchers keep the three fields
 * consistent, and saving posts one CheckInfo. Three batch buttons instead post one CheckInfo per
 * loaded row, with the whole quantity in a single category. Reason codes for the spinners are
 * loaded in initData, and each parsed submit response reloads the sheet.
 */
package com.calvetor.lingpao.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.InputFilter;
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
import com.calvetor.lingpao.adapter.ExtenalLeftAdapter;
import com.calvetor.lingpao.adapter.ExtenalRightAdapter;
import com.calvetor.lingpao.adapter.SpinnerStringAdapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.CheckInfo;
import com.calvetor.lingpao.entity.ExtenalTypeBean;
import com.calvetor.lingpao.entity.JitCheckInfo;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.StringDoubleUtils;
import com.calvetor.lingpao.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state is held in activity fields that the row popup, the batch dialog and the network
 * callbacks all read and overwrite. Whatever one flow leaves in sheetNo, unqualified or reception
 * is what the next submit sends.
 */
public class ExtenalActivity extends BaseActivity {

    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.ex_qu)
    Button exQu;
    @BindView(R.id.ex_qu_a)
    Button exQuA;
    @BindView(R.id.ex_qu_a_r)
    Button exQuAR;

    /**
     * Reasons loaded with type "40". They fill the unqualified spinners (sp_item9 in the popup,
     * sp1 in the batch dialog). The field is replaced by reference on load, so only adapters built
     * after the load see the new entries.
     */
    private List<ExtenalTypeBean.DataBean> spinner1 = new ArrayList<>();
    /**
     * Reasons loaded with type "30". They feed the concession spinners (sp_item10 and sp2), under
     * the same replace-by-reference rule as spinner1.
     */
    private List<ExtenalTypeBean.DataBean> spinner2 = new ArrayList<>();

    //合格数量
    private Double qualifiedNum = 0D;
    //抽检数量
    private Double chechNum = 0D;
    //不合格数量
    private Double unqualifiedNum = 0D;
    //让步接收数量
    private Double receptiondNum = 0D;
    //不合格项ID
    private String unqualified;
    //让步接收ID
    private String reception;
    private ExtenalRightAdapter rightAdapter;
    private ExtenalLeftAdapter leftAdapter;
    /**
     * The single row list behind both adapters. Responses clear it and refill it in place rather
     * than replacing it, so the adapters keep pointing at the same object.
     */
    private List<JitCheckInfo.DataBean> jitCheckInfoData = new ArrayList<>();
    /**
     * Set from exNo only when a query starts. Submits use the last queried sheet, even if the text
     * box has been edited since.
     */
    private String sheetNo;
    /**
     * Read from SharedPreferences in initData with "" as default. getJitCheckinfo refuses to query
     * while it is empty.
     */
    private String userName;

    /**
     * Hides the base class title bar; this screen shows its own header text in tv_title_header
     * instead.
     */
    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_extenal;
    }

    /**
     * Wires the view-level pieces: registers the activity in ActivityUtil.activityList, sets the
     * header, links the two horizontal scroll views, and installs the exNo watcher that starts a
     * query automatically.
     */
    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        tv_title_header.setText("外检");
        // The title and content horizontal scroll views are each handed the other, so the link is
        // set in both directions.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

        exNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("ExtenalActivity", "onTextChanged s: " + " start:" + start + " before:" + before + " count:" + count);
                // Queries only when more than one character lands at position 0, either into an
                // empty box or replacing more than one character. For example, a pasted or scanned
                // "AB1234" gives start 0, before 0, count 6 and triggers a query. Typing one
                // character at a time gives count 1 and does not. Clearing the box with
                // setText("") gives count 0, so the resets in the error callbacks never re-query.
                if ((start == 0 && before == 0 && count > 1) || (start == 0 && before > 1 && count > 1))
                    getJitCheckinfo();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Reads the sheet number, fetches its rows with a GET that carries sheetNo and userName as
     * query parameters, and refreshes both list views. It is called from the exNo watcher, from
     * the query button and after each parsed submit response.
     */
    private void getJitCheckinfo() {
        sheetNo = exNo.getText().toString().trim();
        // An empty sheet number or an empty stored user name stops the call before any request is
        // made, and the loading dialog is not shown.
        if ("".equals(sheetNo) || "".equals(userName)) {
            Utils.showToast(mContext, "参数错误");
            return;
        }
        loadingDialog.show("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("sheetNo", sheetNo);
        map.put("userName", userName);
        Log.i("ExtenalActivity", "getJitCheckinfo:" + HttpUtils.url_get_jitcheckinfo + Utils.formatParamet(map));
        OkHttpUtils.get()
                .url(HttpUtils.url_get_jitcheckinfo + Utils.formatParamet(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("ExtenalActivity", "onError:" + e.getMessage());
                        Utils.showToast(mContext, getResources().getString(R.string.net_error));
                        loadingDialog.dismiss();
                        // Clearing exNo here does not retrigger a query, because the watcher sees
                        // count 0.
                        exNo.setText("");
                        // The adapters exist only after a first non-empty successful response.
                        // Before that there is no table to clear.
                        if (leftAdapter != null && rightAdapter != null) {
                            jitCheckInfoData.clear();
                            leftAdapter.notifyDataSetChanged();
                            rightAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("ExtenalActivity", "onResponse:" + response);
                        try {
                            final JitCheckInfo jitCheckInfo = JsonUtils.toObject(response, JitCheckInfo.class);
                            // The shared list is emptied before the success check, so a failed or
                            // empty response also empties the table once the finally block pushes
                            // the list to the adapters.
                            jitCheckInfoData.clear();
                            if (jitCheckInfo.getData() != null)
                                jitCheckInfoData.addAll(jitCheckInfo.getData());
                            // A success flag with null data reaches getData().size() and throws.
                            // The catch below then turns it into the json_error toast.
                            if (jitCheckInfo.isSuccess()) {
                                if (jitCheckInfo.isSuccess() && jitCheckInfo.getData().size() > 0) {
                                    // The adapters are created once and both wrap
                                    // jitCheckInfoData. Later responses reuse them and only
                                    // refresh their contents in finally.
                                    if (leftAdapter == null || rightAdapter == null) {
                                        leftAdapter = new ExtenalLeftAdapter(mContext, 0, jitCheckInfoData);
                                        rightAdapter = new ExtenalRightAdapter(mContext, 0, jitCheckInfoData);
                                        contentListViewLeft.setAdapter(leftAdapter);
                                        contentListViewRight.setAdapter(rightAdapter);
                                    }
                                    // One listener serves both lists, so a tap on either half of a
                                    // row highlights the same position on both sides and opens the
                                    // same popup.
                                    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            leftAdapter.selectedPosition(position);
                                            rightAdapter.selectedPosition(position);
                                            // The row is taken from this response's own data list,
                                            // which the listener captured. A newer successful
                                            // response installs a new listener bound to its own
                                            // list.
                                            shouReceiptInfo(jitCheckInfo.getData().get(position));
                                        }
                                    };
                                    contentListViewLeft.setOnItemClickListener(onItemClickListener);
                                    contentListViewRight.setOnItemClickListener(onItemClickListener);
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
                            // Runs on every parsed or failed-to-parse response. It pushes the
                            // current shared list into both adapters whenever they exist, so stale
                            // rows disappear even on error paths.
                            loadingDialog.dismiss();
                            if (leftAdapter != null && rightAdapter != null) {
                                leftAdapter.setList(jitCheckInfoData);
                                rightAdapter.setList(jitCheckInfoData);
                            }
                        }
                    }


                });

    }

    /**
     * Loads the user name, then fires two independent GETs for reason lists: type "30" fills
     * spinner2 and type "40" fills spinner1. Both show the same loading dialog, and each callback
     * dismisses it only if it is still showing, so whichever finishes first closes it.
     */
    @Override
    protected void initData() {
        userName = SPUtils.get(mContext, Constant.USERNAME, "");

        loadingDialog.show("加载中...");
        OkHttpUtils.get()
                .url(HttpUtils.url_get_Reasion_by_type)
                .addParams("type", "30")
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("ExtenalActivity", "onError:" + e.getMessage());
                Utils.showToast(mContext, "网络连接失败！");
                if (loadingDialog.isShow()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("ExtenalActivity", "onResponse:" + response);
                try {
                    ExtenalTypeBean externalTypeBean = JsonUtils.toObject(response, ExtenalTypeBean.class);
                    if (externalTypeBean.isSuccess()) {
                        if (externalTypeBean.getData().size() > 0) {
                            // Only a non-empty list replaces spinner2. An empty or failed response
                            // leaves the earlier list, which starts empty, in place.
                            spinner2 = externalTypeBean.getData();
                        } else {
                            Utils.showToast(mContext, "没有数据");
                        }
                    } else {
                        Utils.showToast(mContext, "请求失败！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(mContext, getString(R.string.json_error));
                } finally {
                    if (loadingDialog.isShow()) {
                        loadingDialog.dismiss();
                    }
                }

            }
        });
        // The second request is sent without waiting for the first. The two callbacks may run in
        // either order, and each writes a different field.
        loadingDialog.show("加载中...");
        OkHttpUtils.get()
                .url(HttpUtils.url_get_Reasion_by_type)
                .addParams("type", "40")
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("ExtenalActivity", "onError:" + e.getMessage());
                Utils.showToast(mContext, "网络连接失败！");
                if (loadingDialog.isShow()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("ExtenalActivity", "onResponse:" + response);
                try {
                    ExtenalTypeBean externalTypeBean = JsonUtils.toObject(response, ExtenalTypeBean.class);
                    if (externalTypeBean.isSuccess()) {
                        if (externalTypeBean.getData().size() > 0) {
                            // The type "40" list becomes spinner1, the source of the unqualified
                            // reason codes.
                            spinner1 = externalTypeBean.getData();
                        } else {
                            Utils.showToast(mContext, "没有数据");
                        }
                    } else {
                        Utils.showToast(mContext, externalTypeBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(mContext, getString(R.string.json_error));
                } finally {
                    if (loadingDialog.isShow()) {
                        loadingDialog.dismiss();
                    }
                }

            }
        });
    }

    /**
     * Routes the five toolbar buttons. The query button reuses getJitCheckinfo. The three batch
     * buttons open showCustomizeDialog with the pressed button, whose id selects the dialog mode.
     */
    @OnClick({R.id.ex_qu_a_r, R.id.ex_query, R.id.ex_qu, R.id.ex_qu_a, R.id.ex_sweep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ex_sweep:
                break;
            case R.id.ex_query:
                getJitCheckinfo();
                break;
            case R.id.ex_qu:
                // Each batch mode needs loaded rows, because the dialog builds one CheckInfo per
                // entry in jitCheckInfoData.
                if (jitCheckInfoData.size() == 0) {
                    Utils.showToast(mContext, "没有数据！");
                    return;
                }
                showCustomizeDialog(exQu);
                break;
            case R.id.ex_qu_a:
                if (jitCheckInfoData.size() == 0) {
                    Utils.showToast(mContext, "没有数据！");
                    return;
                }
                showCustomizeDialog(exQuA);
                break;
            case R.id.ex_qu_a_r:
                if (jitCheckInfoData.size() == 0) {
                    Utils.showToast(mContext, "没有数据！");
                    return;
                }
                showCustomizeDialog(exQuAR);
                break;
        }
    }

    //显示收到质检单数据
    private void shouReceiptInfo(final JitCheckInfo.DataBean data) {
        //列表接收数量
        final Double listReceiveQty = Double.valueOf(data.getListReceiveQty());
        // Builds and shows the per-row inspection popup. listReceiveQty, parsed above with
        // Double.valueOf, is the upper bound for every clamp below, so the row's list receive
        // quantity must be a parseable number or this method throws before the popup appears.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.popup_extenal_info, null);
        TextView tv_item1 = view.findViewById(R.id.tv_item1);
        TextView tv_item2 = view.findViewById(R.id.tv_item2);
        TextView tv_item3 = view.findViewById(R.id.tv_item3);
        TextView tv_item4 = view.findViewById(R.id.tv_item4);
        TextView tv_item5 = view.findViewById(R.id.tv_item5);
        TextView tv_item6 = view.findViewById(R.id.tv_item6);
        TextView tv_item7 = view.findViewById(R.id.tv_item7);
        EditText et_item_node = view.findViewById(R.id.et_item_node);
        final EditText et_item8 = view.findViewById(R.id.et_item8);
        final EditText et_item9 = view.findViewById(R.id.et_item9);
        final EditText et_item10 = view.findViewById(R.id.et_item10);
        final EditText et_item11 = view.findViewById(R.id.et_item11);
        // Only the qualified field gets Utils.setEditTextPoint. The other two rely on the watchers
        // below for their decimal handling.
        Utils.setEditTextPoint(et_item8);
        final Spinner sp_item9 = view.findViewById(R.id.sp_item9);
        final Spinner sp_item10 = view.findViewById(R.id.sp_item10);
        Button bt_save = view.findViewById(R.id.bt_save);
        Button bt_cancel = view.findViewById(R.id.bt_cancel);
        tv_item1.setText(data.getPartNo());
        tv_item2.setText(data.getPartName());
        tv_item3.setText(data.getSupplNo());
        tv_item4.setText(data.getSupplName());
        tv_item5.setText("" + data.getReceiveQty());
        tv_item6.setText(data.getListReceiveQty());
        tv_item7.setText(data.getCurrentSuppl());
        et_item_node.setText(data.getNOTE());

        // The qualified field is pre-filled with the full list receive quantity. An untouched
        // popup therefore means "all qualified", and the sum check in bt_save passes when the
        // other two fields stay empty or zero.
        et_item8.setText("" + data.getListReceiveQty());
        et_item8.setSelection(et_item8.getText().toString().length());
        et_item9.setSelection(et_item9.getText().toString().length());
        et_item10.setSelection(et_item10.getText().toString().length());
        et_item11.setSelection(et_item11.getText().toString().length());


        // Each quantity field records itself in focus when it gains focus. The watchers below
        // recompute the other fields only when their own field is the focused one, so the values
        // they write programmatically into the other fields do not start another round of
        // recalculation.
        et_item8.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focus = 1;
                }
            }
        });
        et_item9.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focus = 2;
                }
            }
        });
        et_item10.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focus = 3;
                }
            }
        });
        // The adapters are built from the spinner lists as they are at this moment, so reasons
        // that arrive after initData has finished are picked up by the next popup.
        SpinnerStringAdapter adapter1 = new SpinnerStringAdapter(spinner1, mContext);
        SpinnerStringAdapter adapter2 = new SpinnerStringAdapter(spinner2, mContext);
        sp_item9.setAdapter(adapter1);
        sp_item10.setAdapter(adapter2);

        // The popup is full width and sized to its content, shown centred over the window's decor
        // view.
        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with outside-touchable and focusable, which lets
        // touches outside the popup and the back key dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // 设置动画效果
        pop.setAnimationStyle(R.style.popupwindow_admin);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        // Save re-reads all fields as text, stores the parsed values in the activity's quantity
        // fields, and submits only when the amounts pass the sum check.
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String listReceiveQNum = tv_item6.getText().toString().trim();
                String qualifiedNumStr = et_item8.getText().toString().trim();
                String unQualifiedStr = et_item9.getText().toString().trim();
                String receivedStr = et_item10.getText().toString().trim();
                String checkStr = et_item11.getText().toString().trim();
                String remarkStr = et_item_node.getText().toString().trim();
                // The four stored quantities are reset first, so an empty field is submitted as 0
                // and never as a value left over from an earlier save.
                qualifiedNum = unqualifiedNum = receptiondNum = chechNum = 0D;
                if (!"".equals(qualifiedNumStr)) {
                    qualifiedNum = Double.valueOf(qualifiedNumStr);
                }
                if (!"".equals(unQualifiedStr)) {
                    unqualifiedNum = Double.valueOf(unQualifiedStr);
                }
                if (!"".equals(receivedStr)) {
                    receptiondNum = Double.valueOf(receivedStr);
                }
                if (!"".equals(checkStr)) {
                    chechNum = Double.valueOf(checkStr);
                }
                // The popup may be saved only when qualified, unqualified and concession amounts
                // sum exactly to the list receive quantity, compared as decimals after
                // StringConvertDo; for example 10 received split as 7 + 2 + 1 passes, while 7 + 2
                // + 0 is rejected as a partial batch check.
                if (BigDecimal.valueOf(StringDoubleUtils.StringConvertDo(listReceiveQNum, 1)).compareTo(BigDecimal.valueOf(StringDoubleUtils.StringConvertDo(qualifiedNumStr, 1)).add(BigDecimal.valueOf(StringDoubleUtils.StringConvertDo(unQualifiedStr, 1))).add(BigDecimal.valueOf(StringDoubleUtils.StringConvertDo(receivedStr, 1)))) == 0) {
                    ArrayList<CheckInfo> list = new ArrayList<>();
                    CheckInfo checkInfo = new CheckInfo();
                    checkInfo.setUserName(userName);
                    checkInfo.setSheetNo(sheetNo);
                    checkInfo.setTtSheetJitPartId(data.getSheetJitPartId());
                    checkInfo.setTtReceiveListsId(data.getTtReceiveListsId());
                    checkInfo.setCheckType1("");
                    checkInfo.setCheckType2("");
                    // The stored field values are submitted, not the text just read; fields left
                    // empty are submitted as 0.
                    checkInfo.setAcceptsQty(String.valueOf(qualifiedNum));
                    checkInfo.setUnacceptsQty(String.valueOf(unqualifiedNum));
                    checkInfo.setEnacceptsQty(String.valueOf(receptiondNum));
                    // The reason codes come from the activity-level fields that the popup spinners
                    // set. They also keep any value chosen earlier in the batch dialog when no new
                    // selection happens here.
                    checkInfo.setUnacceptsNote(unqualified);
                    checkInfo.setEnacceptsNote(reception);
                    checkInfo.setSamplingQty(String.valueOf(chechNum));
                    checkInfo.setTmModelId("");
                    checkInfo.setNOTE(remarkStr);
                    list.add(checkInfo);
                    // The popup is dismissed as soon as the request is started. The result arrives
                    // later through submitExtenal's callback, which also reloads the sheet.
                    submitExtenal(list);
                    pop.dismiss();
                } else {
                    // When the sum check fails, nothing is sent and the popup stays open so the
                    // amounts can be corrected.
                    showToast("不允许分批检验，请重新操作");
                }
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });


        // The NO of the chosen unqualified reason goes into the shared unqualified field, which
        // bt_save reads.
        sp_item9.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ExtenalTypeBean.DataBean dataBean = (ExtenalTypeBean.DataBean) sp_item9.getItemAtPosition(position);
                unqualified = dataBean.getNO();
                Log.i("ExtenalActivity", "onItemSelected:" + unqualified);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The NO of the chosen concession reason goes into the shared reception field, which
        // bt_save reads.
        sp_item10.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ExtenalTypeBean.DataBean dataBean = (ExtenalTypeBean.DataBean) sp_item10.getItemAtPosition(position);
                reception = dataBean.getNO();
                Log.i("ExtenalActivity", "onItemSelected:" + reception);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //合格
        et_item8.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        // The qualified watcher first cleans the text and then, when this field has focus, zeroes
        // the other two fields and clamps the value to listReceiveQty. With a list quantity of 10,
        // typing 15 rewrites the field as "10.0".
        et_item8.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //截取小数点后俩位数字
                if (s.toString().contains(".")) {
                    // Keeps at most two decimals: for "3.456" the dot is at index 1 and three
                    // digits follow, so the text becomes "3.45" and the cursor moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        et_item8.setText(s);
                        et_item8.setSelection(s.length());
                    }
                }
                //当截取的数字为单个"."，在其前面加上0
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_item8.setText(s);
                    et_item8.setSelection(2);
                }

                // A leading zero not followed by a dot collapses to "0". Typing "0" and then "5"
                // leaves "0" rather than "05".
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_item8.setText(s.subSequence(0, 1));
                        et_item8.setSelection(1);
                    }
                }

                // Editing the qualified amount resets unqualified and concession to "0". Because
                // focus is 1, their watchers only clean the text and do not write back into this
                // field.
                if (focus == 1) {
                    Double qualifiedNum = 0D;
                    if (!"".equals(s.toString())) {
                        qualifiedNum = Double.valueOf(s.toString());
                    }
                    et_item9.setText("0");
                    et_item10.setText("0");

                    // The clamp's setText re-enters this watcher with the clamped text. The
                    // clamped value no longer exceeds the bound, so the nested call does not clamp
                    // again.
                    if (qualifiedNum > listReceiveQty) {
                        qualifiedNum = listReceiveQty;
                        et_item8.setText("" + qualifiedNum);
                        et_item8.setSelection(String.valueOf(qualifiedNum).length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        //不合格
        et_item9.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        // The unqualified watcher applies the same two-decimal, lone-dot and leading-zero cleanup,
        // then rebalances the qualified amount when this field has focus.
        et_item9.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("ExtenalActivity", "beforeTextChanged:" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //截取小数点后俩位数字
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        et_item9.setText(s);
                        et_item9.setSelection(s.length());
                    }
                }
                //当截取的数字为单个"."，在其前面加上0
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    et_item9.setText(s);
                    et_item9.setSelection(2);
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_item9.setText(s.subSequence(0, 1));
                        et_item9.setSelection(1);
                    }
                }
                // Unqualified may not exceed what concession leaves over. With a list quantity of
                // 10 and concession 1, typing 12 is clamped to 9 and shown as "9.0", and qualified
                // becomes subtractQty(10, 9, 1) = "0.0". Typing 3 gives qualified "6.0".
                if (focus == 2) {
                    Log.i("MainActivity", "onTextChanged s:" + s);
                    Double unqualifiedNum;
                    if (!"".equals(s.toString())) {
                        unqualifiedNum = Double.valueOf(s.toString());
                    } else {
                        unqualifiedNum = 0D;
                    }
                    // An empty concession field counts as 0 in this calculation.
                    Double _et_item10Num = 0D;
                    String _et_item10 = et_item10.getText().toString();
                    if (!"".equals(_et_item10)) {
                        _et_item10Num = Double.valueOf(_et_item10);
                    }
                    if (unqualifiedNum > (listReceiveQty - _et_item10Num)) {
                        unqualifiedNum = listReceiveQty - _et_item10Num;
                        et_item9.setText("" + unqualifiedNum);
                        et_item9.setSelection(String.valueOf(unqualifiedNum).length());
                    }
                    // Qualified is always written back as the remainder, so qualified, unqualified
                    // and concession add up to the list quantity after each edit made in this
                    // field.
                    et_item8.setText(subtractQty(listReceiveQty, unqualifiedNum, _et_item10Num));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("ExtenalActivity", "afterTextChanged:" + s);
            }
        });

        //让步接收
        et_item10.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        // The concession watcher mirrors the unqualified one: same text cleanup, then a clamp
        // against the quantity left after unqualified, then qualified rewritten as the remainder.
        et_item10.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //截取小数点后俩位数字
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        et_item10.setText(s);
                        et_item10.setSelection(s.length());
                    }
                }
                //当截取的数字为单个"."，在其前面加上0
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_item10.setText(s);
                    et_item10.setSelection(2);
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_item10.setText(s.subSequence(0, 1));
                        et_item10.setSelection(1);
                        // Returning here leaves the recalculation to the nested call started by
                        // setText, which sees the collapsed "0" text.
                        return;
                    }
                }

                if (focus == 3) {
                    Log.i("MainActivity", "onTextChanged s:" + s);
                    String _et_item9 = et_item9.getText().toString();
                    Double unqualifiedNum = 0D;
                    if (!"".equals(_et_item9)) {
                        unqualifiedNum = Double.valueOf(_et_item9);
                    }
                    Double receivedNum = 0D;
                    if (!"".equals(s.toString())) {
                        receivedNum = Double.valueOf(s.toString());
                    }
                    // With a list quantity of 10 and unqualified 4, concession is capped at 6. A
                    // typed 8 becomes "6.0", and qualified is then 10 − 4 − 6 = "0.0".
                    if (receivedNum > (listReceiveQty - unqualifiedNum)) {
                        receivedNum = listReceiveQty - unqualifiedNum;
                        et_item10.setText("" + receivedNum);
                        et_item10.setSelection(String.valueOf(receivedNum).length());
                    }
                    et_item8.setText(subtractQty(listReceiveQty, unqualifiedNum, receivedNum));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

    }


    /**
     * Which popup quantity field was last focused: 1 = qualified, 2 = unqualified, 3 = concession.
     * It starts at 1, matching the qualified field that is pre-filled. It is shared across popups
     * and keeps its last value when a new popup opens.
     */
    int focus = 1;

    /**
     * Computes total − a − b in decimal and returns plain text. Each double enters through
     * BigDecimal.valueOf, which uses its shortest decimal form, so 0.3 − 0.1 − 0.1 yields "0.1"
     * instead of the double result 0.09999999999999998.
     */
    private String subtractQty(double total, double a, double b) {
        return BigDecimal.valueOf(total).subtract(BigDecimal.valueOf(a)).subtract(BigDecimal.valueOf(b)).toPlainString();
    }

    //提交外检单
    private void submitExtenal(ArrayList<CheckInfo> list) {
        // Posts the CheckInfo list as a JSON body, with sheetNo and userName also appended to the
        // URL. Popup saves and all three batch modes use this method.
        loadingDialog.show("加载中...");
        Log.i("ExtenalActivity", "submitExtenal url:" + HttpUtils.url_submit_check + "?sheetNo=" + sheetNo + "&userName=" + userName);
        Log.i("ExtenalActivity", "submitExtenal 参数:" + JsonUtils.toStrings(list));
        OkHttpUtils
                .postString()
                .url(HttpUtils.url_submit_check + "?sheetNo=" + sheetNo + "&userName=" + userName)
                .content(JsonUtils.toStrings(list))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("ExtenalActivity", "onError:" + e.getMessage());
                        loadingDialog.dismiss();
                        // A transport failure clears the sheet box and the table, so the operator
                        // has to query the sheet again before the next submit.
                        exNo.setText("");
                        if (leftAdapter != null && rightAdapter != null) {
                            jitCheckInfoData.clear();
                            leftAdapter.notifyDataSetChanged();
                            rightAdapter.notifyDataSetChanged();
                        }
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("ExtenalActivity", "onResponse:" + response);
                        loadingDialog.dismiss();
                        try {
                            JSONObject object = new JSONObject(response);
                            // The response keys "Success" and "Msg" are read exactly as written. A
                            // missing key throws JSONException and ends in the json_error toast
                            // without reloading.
                            if (object.getBoolean("Success")) {
                                Utils.showToast(mContext, "检货成功");
                            } else {
                                Utils.showToast(mContext, object.getString("Msg"));
                            }
                            // The sheet is reloaded whether the server accepted or rejected the
                            // submit, so the table shows the server's current rows.
                            getJitCheckinfo();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, mContext.getResources().getString(R.string.json_error));
                        }
                    }

                });
    }

    /**
     * Builds an AlertDialog from dialog_customize whose mode depends on the clicked button's id.
     * Each mode's confirm button posts one CheckInfo per row in jitCheckInfoData as it is at the
     * moment of the click.
     */
    private void showCustomizeDialog(View v) {
        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(mContext);
        View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_customize,
                null);
        TextView tv_case = (TextView) layout.findViewById(R.id.tv_case);
        final Spinner sp1 = (Spinner) layout.findViewById(R.id.sp1);
        final Spinner sp2 = (Spinner) layout.findViewById(R.id.sp2);

        switch (v.getId()) {
            case R.id.ex_qu:
                tv_case.setText("确定整单合格提交吗？");
                // "All qualified" mode puts each row's list receive quantity into accepts and "0"
                // into every other quantity, with empty reason notes.
                customizeDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ArrayList<CheckInfo> list = new ArrayList<>();
                        for (int i = 0; i < jitCheckInfoData.size(); i++) {
                            CheckInfo checkInfo = new CheckInfo();
                            checkInfo.setUserName(userName);
                            checkInfo.setSheetNo(sheetNo);
                            checkInfo.setTtSheetJitPartId(jitCheckInfoData.get(i).getSheetJitPartId());
                            checkInfo.setTtReceiveListsId(jitCheckInfoData.get(i).getTtReceiveListsId());
                            checkInfo.setCheckType1("");
                            checkInfo.setCheckType2("");
                            checkInfo.setAcceptsQty(jitCheckInfoData.get(i).getListReceiveQty());
                            checkInfo.setUnacceptsQty("0");
                            checkInfo.setEnacceptsQty("0");
                            checkInfo.setUnacceptsNote("");
                            checkInfo.setEnacceptsNote("");
                            checkInfo.setSamplingQty("0");
                            checkInfo.setTmModelId("");
                            list.add(checkInfo);
                        }
                        submitExtenal(list);
                    }
                });

                break;
            case R.id.ex_qu_a:
                tv_case.setText("请选择整单不合格原因：");
                // The unqualified reason spinner is made visible only in this mode. Its selection
                // writes the shared unqualified field used as the note.
                sp1.setVisibility(View.VISIBLE);
                SpinnerStringAdapter adapter1 = new SpinnerStringAdapter(spinner1, mContext);
                sp1.setAdapter(adapter1);
                sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        ExtenalTypeBean.DataBean dataBean = (ExtenalTypeBean.DataBean) sp1.getItemAtPosition(position);
                        unqualified = dataBean.getNO();
                        Log.i("ExtenalActivity", "onItemSelected:" + unqualified);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                customizeDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ArrayList<CheckInfo> list = new ArrayList<>();
                        for (int i = 0; i < jitCheckInfoData.size(); i++) {
                            CheckInfo checkInfo = new CheckInfo();
                            checkInfo.setUserName(userName);
                            checkInfo.setSheetNo(sheetNo);
                            checkInfo.setTtSheetJitPartId(jitCheckInfoData.get(i).getSheetJitPartId());
                            checkInfo.setTtReceiveListsId(jitCheckInfoData.get(i).getTtReceiveListsId());
                            checkInfo.setCheckType1("");
                            checkInfo.setCheckType2("");
                            checkInfo.setAcceptsQty("0");
                            // Every row gets its full list receive quantity as unqualified, all
                            // with the same reason code. That code is whatever unqualified holds
                            // when confirm is pressed, possibly left over from an earlier popup.
                            checkInfo.setUnacceptsQty(jitCheckInfoData.get(i).getListReceiveQty());
                            checkInfo.setEnacceptsQty("0");
                            checkInfo.setUnacceptsNote(unqualified);
                            checkInfo.setEnacceptsNote("");
                            checkInfo.setSamplingQty("0");
                            checkInfo.setTmModelId("");
                            list.add(checkInfo);
                        }
                        submitExtenal(list);
                    }
                });
                break;
            case R.id.ex_qu_a_r:
                tv_case.setText("请选择整单让步接收原因：");
                // Concession mode shows sp2 backed by spinner2. Its selection writes the shared
                // reception field.
                sp2.setVisibility(View.VISIBLE);
                SpinnerStringAdapter adapter2 = new SpinnerStringAdapter(spinner2, mContext);
                sp2.setAdapter(adapter2);
                sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        ExtenalTypeBean.DataBean dataBean = (ExtenalTypeBean.DataBean) sp2.getItemAtPosition(position);
                        reception = dataBean.getNO();
                        Log.i("ExtenalActivity", "onItemSelected:" + reception);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                customizeDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ArrayList<CheckInfo> list = new ArrayList<>();
                        for (int i = 0; i < jitCheckInfoData.size(); i++) {
                            CheckInfo checkInfo = new CheckInfo();
                            checkInfo.setUserName(userName);
                            checkInfo.setSheetNo(sheetNo);
                            checkInfo.setTtSheetJitPartId(jitCheckInfoData.get(i).getSheetJitPartId());
                            checkInfo.setTtReceiveListsId(jitCheckInfoData.get(i).getTtReceiveListsId());
                            checkInfo.setCheckType1("");
                            checkInfo.setCheckType2("");
                            checkInfo.setAcceptsQty("0");
                            checkInfo.setUnacceptsQty("0");
                            // Every row's list receive quantity goes to concession, with reception
                            // as the note for all rows.
                            checkInfo.setEnacceptsQty(jitCheckInfoData.get(i).getListReceiveQty());
                            checkInfo.setUnacceptsNote("");
                            checkInfo.setEnacceptsNote(reception);
                            checkInfo.setSamplingQty("0");
                            checkInfo.setTmModelId("");
                            list.add(checkInfo);
                        }
                        submitExtenal(list);
                    }
                });
                break;
        }
        customizeDialog.setTitle("提示");
        customizeDialog.setView(layout);
        // The cancel button has no action of its own. AlertDialog buttons close the dialog, so
        // cancelling sends nothing.
        customizeDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        customizeDialog.show();
    }
}
