/*
 * An inspection screen for one sheet's received parts. A sheet number typed or pasted into exNo
 * fetches the sheet's lines, which are shown in a left and a right list view backed by one shared
 * list, with their horizontal scrolling linked. At start-up two reason lists are loaded: type 30
 * into spinner2 and type 40 into spinner1. Tapping a row opens a popup that keeps the qualified,
 * unqualified and concession quantities within the line's received quantity, and saving it posts
 * one CheckInfo. The three whole-sheet buttons build one CheckInfo per loaded line, post them
 * through the same submit method, and after each response the sheet is fetched again.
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
import com.calvetor.lingpao.adapter.SpinnerStringAdapter;
import com.calvetor.lingpao.adapter.VMICheckLeftAdapter;
import com.calvetor.lingpao.adapter.VMICheckRightAdapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.CheckInfo;
import com.calvetor.lingpao.entity.ExtenalTypeBean;
import com.calvetor.lingpao.entity.VMICheckInfo;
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
 * VMI外检
 */
public class VMICheckActivity extends BaseActivity {

    /**
     * The ex_sweep button; its case in onViewClicked only breaks, so a tap on it does nothing
     * here.
     */
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    /**
     * Holds the sheet number. Its watcher in initView starts a fetch, and getJitCheckinfo reads
     * and trims this text into sheetNo each time.
     */
    @BindView(R.id.ex_no)
    EditText exNo;
    /**
     * Runs the same fetch as the watcher, for sheet numbers typed one character at a time, which
     * the watcher does not pick up.
     */
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    /**
     * Whole-sheet button; onViewClicked passes it to showCustomizeDialog, which switches on its id
     * to pick the all-qualified branch.
     */
    @BindView(R.id.ex_qu)
    Button exQu;
    /**
     * Whole-sheet button that selects the all-unqualified branch of showCustomizeDialog, which
     * uses the spinner1 reasons.
     */
    @BindView(R.id.ex_qu_a)
    Button exQuA;
    /**
     * Whole-sheet button that selects the concession branch of showCustomizeDialog, which uses the
     * spinner2 reasons.
     */
    @BindView(R.id.ex_qu_a_r)
    Button exQuAR;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.tv_item)
    TextView tv_item;
    /**
     * Left half of the table. It shares vmiCheckInfoData and one item-click listener with
     * contentListViewRight, so a row index means the same line on both sides.
     */
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    /**
     * The title row and the content row are linked to each other in initView, so scrolling either
     * one sideways moves the other with it.
     */
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    /**
     * Right half of the table, fed by rightAdapter from the same list as the left half.
     */
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    /**
     * Read from preferences in initData with "" as the default. An empty value blocks every fetch,
     * and the value is put into each CheckInfo and onto the save URL.
     */
    private String userName;
    /**
     * Reasons from the type 40 request, offered in the popup's sp_item9 spinner and in the
     * whole-sheet unqualified dialog. The field is reassigned to the response list, not filled in
     * place, and it stays empty until that response arrives.
     */
    private List<ExtenalTypeBean.DataBean> spinner1 = new ArrayList<>();
    /**
     * Reasons from the type 30 request, offered in the popup's sp_item10 spinner and in the
     * whole-sheet concession dialog.
     */
    private List<ExtenalTypeBean.DataBean> spinner2 = new ArrayList<>();
    /**
     * Unqualified reason code (getNO of the chosen item). Both the popup spinner and the
     * whole-sheet spinner write it, so one pick is what the other sends until a new pick is made.
     * It is null until any selection is reported.
     */
    private String unqualified;
    /**
     * Concession reason code, written by the popup's spinner2 and by the whole-sheet concession
     * spinner. It is shared the same way as unqualified and is also null at first.
     */
    private String reception;
    /**
     * These counters live on the activity, not on the popup. On save, each counter is reset to
     * 0.0 before the boxes are read, so a box left empty is sent as 0.0.
     */
    private Double qualifiedNum = 0.0, chechNum = 0.0, unqualifiedNum = 0.0, receptiondNum = 0.0;
    /**
     * Sheet number of the last fetch attempt, copied into every CheckInfo that is sent. It is
     * overwritten before validation, so an empty box leaves it as "".
     */
    private String sheetNo;
    /**
     * The one list behind both adapters and the whole-sheet dialogs. Each fetch clears and refills
     * it in place, so references held elsewhere always see the latest rows.
     */
    private List<VMICheckInfo.DataBean> vmiCheckInfoData = new ArrayList<>();
    /**
     * Created together with rightAdapter only on the first successful, non-empty fetch, and reused
     * for every later fetch.
     */
    private VMICheckLeftAdapter leftAdapter;
    private VMICheckRightAdapter rightAdapter;
    /**
     * Which popup box last gained focus: 1 qualified (et_item8), 2 unqualified (et_item9), 3
     * concession (et_item10). Each box's watcher recomputes the others only while its own number
     * is set, so the text those recomputes write does not echo back. It starts at 1 and is not
     * reset when a new popup opens.
     */
    int focus = 1;

    @Override
    protected int setLayoutResID() {
        // The title bar is hidden here, before the layout id is returned; initView then writes the
        // screen's own header into tv_title_header.
        isHideTitleBar(true);
        return R.layout.activity_vmi_check;
    }

    @Override
    protected void initView() {
        // Adds this screen to ActivityUtil's shared activityList.
        ActivityUtil.activityList.add(this);
        tv_title_header.setText("VMI外检");//设置标题
        //设置水平滑动监听
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

        //监听输入框变化
        exNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("VMICheckActivity", "onTextChanged s: " + " start:" + start + " before:" + before + " count:" + count);
                // Fires only when an edit at position 0 inserts more than one character, into an
                // empty box (before 0) or in place of more than one character. Example: pasting
                // "AB123" into an empty box gives start 0, before 0, count 5, so a fetch starts.
                // Typing one key gives count 1, and clearing the box gives count 0, so neither of
                // these fetches.
                if ((start == 0 && before == 0 && count > 1) || (start == 0 && before > 1 && count > 1)) {
                    //发起请求来获取拣货信息
                    getJitCheckinfo();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData() {
        // The stored login name, with "" when none is saved. getJitCheckinfo refuses to run while
        // this is empty.
        userName = SPUtils.get(mContext, Constant.USERNAME, "");

        // Both reason requests share one loading dialog. Each callback dismisses it only if it is
        // still showing, so whichever response comes first closes it, even while the other request
        // is still running.
        loadingDialog.show("加载中...");
        //获取原因列表（type 30）
        OkHttpUtils.get()
                .url(HttpUtils.url_get_Reasion_by_type)
                .addParams("type", "30")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("VMICheckActivity", "onError:" + e.getMessage());
                        Utils.showToast(mContext, "网络连接失败！");
                        if (loadingDialog.isShow()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("VMICheckActivity", "onResponse:" + response);
                        try {
                            ExtenalTypeBean extenalTypeBean = JsonUtils.toObject(response, ExtenalTypeBean.class);
                            if (extenalTypeBean.isSuccess()) {
                                if (extenalTypeBean.getData().size() > 0) {
                                    // A successful but empty response only shows a toast, and
                                    // spinner2 keeps its previous list.
                                    spinner2 = extenalTypeBean.getData();
                                } else {
                                    Utils.showToast(mContext, "没有数据");
                                }
                            } else {
                                // This branch shows a fixed failure text, while the type 40
                                // callback below shows the server's message instead.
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

        loadingDialog.show("加载中...");
        //获取原因列表（type 40）
        OkHttpUtils.get()
                .url(HttpUtils.url_get_Reasion_by_type)
                .addParams("type", "40")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("VMICheckActivity", "onError:" + e.getMessage());
                        Utils.showToast(mContext, "网络连接失败！");
                        if (loadingDialog.isShow()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("VMICheckActivity", "onResponse:" + response);
                        try {
                            ExtenalTypeBean extenalTypeBean = JsonUtils.toObject(response, ExtenalTypeBean.class);
                            if (extenalTypeBean.isSuccess()) {
                                if (extenalTypeBean.getData().size() > 0) {
                                    spinner1 = extenalTypeBean.getData();
                                } else {
                                    Utils.showToast(mContext, "没有数据");
                                }

                            } else {
                                // On a reported failure the server's own msg field is shown.
                                Utils.showToast(mContext, extenalTypeBean.getMsg());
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
     * 发起请求来获取分拣信息
     */
    private void getJitCheckinfo() {
        // Trimmed, so leading or trailing spaces from a scanner or a paste do not become part of
        // the sheet number.
        sheetNo = exNo.getText().toString().trim();


        // With no sheet number or no user name, no request is made and the rows already shown are
        // left as they are.
        if ("".equals(sheetNo) || "".equals(userName)) {
            Utils.showToast(mContext, "参数错误");
            return;
        }
        loadingDialog.show("加载中...");
        //获取VMI质检
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("sheetNo", sheetNo);
        paramsMap.put("userName", userName);
        // Utils.formatParamet turns paramsMap into the query string appended to the URL. The same
        // string is logged and then requested with GET.
        Log.i("VMICheckActivity", "getJitCheckinfo:" + HttpUtils.url_get_part_receive_list + Utils.formatParamet(paramsMap));
        OkHttpUtils.get()
                .url(HttpUtils.url_get_part_receive_list + Utils.formatParamet(paramsMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the box and the table are both cleared. Clearing
                        // exNo gives the watcher count 0, so no new fetch starts.
                        Log.e("VMICheckActivity", "onError:" + e.getMessage());
                        Utils.showToast(mContext, getResources().getString(R.string.net_error));
                        loadingDialog.dismiss();
                        exNo.setText("");
                        // The adapters exist only after a successful fetch. Before that there is
                        // nothing on screen to clear.
                        if (leftAdapter != null && rightAdapter != null) {
                            vmiCheckInfoData.clear();
                            leftAdapter.notifyDataSetChanged();
                            rightAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("VMICheckActivity", "onResponse:" + response);
                        try {
                            VMICheckInfo vmiCheckInfo = JsonUtils.toObject(response, VMICheckInfo.class);

                            // The list is cleared before the success check, so a failed or empty
                            // response also empties the table once the finally block calls
                            // setList.
                            vmiCheckInfoData.clear();
                            // A null data field is skipped, so the list just stays empty.
                            if (vmiCheckInfo.getData() != null) {
                                vmiCheckInfoData.addAll(vmiCheckInfo.getData());
                            }
                            if (vmiCheckInfo.isSuccess()) {
                                // Adapters and the click listener are set up only for a successful
                                // result with at least one row. A successful empty result only
                                // shows a toast.
                                if (vmiCheckInfo.isSuccess() && vmiCheckInfo.getData().size() > 0) {
                                    //设置listview
                                    if (leftAdapter == null || rightAdapter == null) {
                                        leftAdapter = new VMICheckLeftAdapter(mContext, 0, vmiCheckInfoData);
                                        rightAdapter = new VMICheckRightAdapter(mContext, 0, vmiCheckInfoData);
                                        contentListViewLeft.setAdapter(leftAdapter);
                                        contentListViewRight.setAdapter(rightAdapter);
                                    }
                                    // 加入item的点击监听器
                                    AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // Both halves are told the same position, so the
                                            // selected row is marked on both sides.
                                            leftAdapter.selectedPosition(position);
                                            rightAdapter.selectedPosition(position);
                                            // Opens the per-line popup for the clicked row.
                                            shouReceiptInfo(vmiCheckInfo.getData().get(position));
                                        }
                                    };
                                    contentListViewLeft.setOnItemClickListener(itemListener);
                                    contentListViewRight.setOnItemClickListener(itemListener);
                                } else {
                                    Utils.showToast(mContext, "没有数据");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, getString(R.string.json_error));
                        } finally {
                            // Runs on success, on a reported failure and on a parse error. It
                            // pushes the shared list into both adapters, so an emptied list also
                            // clears what is shown.
                            loadingDialog.dismiss();
                            if (leftAdapter != null && rightAdapter != null) {
                                leftAdapter.setList(vmiCheckInfoData);
                                rightAdapter.setList(vmiCheckInfoData);
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.ex_sweep, R.id.ex_query, R.id.ex_qu, R.id.ex_qu_a, R.id.ex_qu_a_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The ex_sweep case does no work.
            case R.id.ex_sweep:
                break;
//            查询
            case R.id.ex_query:
                getJitCheckinfo();
                break;
//            整单合格
            case R.id.ex_qu:
                // Each whole-sheet action is refused when no lines are loaded, because it would
                // post an empty list.
                if (vmiCheckInfoData.size() == 0) {
                    Utils.showToast(mContext, "没有数据！");
                    return;
                }
                this.showCustomizeDialog(exQu);
                break;
//            整单不合格
            case R.id.ex_qu_a:
                if (vmiCheckInfoData.size() == 0) {
                    Utils.showToast(mContext, "没有数据！");
                    return;
                }
                this.showCustomizeDialog(exQuA);
                break;
//            整单让步接收
            case R.id.ex_qu_a_r:
                if (vmiCheckInfoData.size() == 0) {
                    Utils.showToast(mContext, "没有数据！");
                    return;
                }
                this.showCustomizeDialog(exQuAR);
                break;
            default:
                break;
        }
    }

    /**
     * 显示单件外检信息弹窗
     */
    private void shouReceiptInfo(final VMICheckInfo.DataBean dataBean) {

        // The line's received quantity as a Double. It is the upper limit used by every box
        // watcher in this popup and the total they split between them.
        final Double listReceiveQty = Double.valueOf(dataBean.getListReceiveQty());

        // A new popup view is inflated for every row tap, so no box text carries over from the
        // previous popup.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_extenal_info, null);


        TextView tv_item1 = (TextView) contentView.findViewById(R.id.tv_item1);
        TextView tv_item2 = (TextView) contentView.findViewById(R.id.tv_item2);
        TextView tv_item3 = (TextView) contentView.findViewById(R.id.tv_item3);
        TextView tv_item4 = (TextView) contentView.findViewById(R.id.tv_item4);
        TextView tv_item5 = (TextView) contentView.findViewById(R.id.tv_item5);
        TextView tv_item6 = (TextView) contentView.findViewById(R.id.tv_item6);
        TextView tv_item7 = (TextView) contentView.findViewById(R.id.tv_item7);
        // Going by the save handler, et_item8 to et_item11 are the qualified, unqualified,
        // concession and sampling quantities.
        final EditText et_item8 = (EditText) contentView.findViewById(R.id.et_item8);
        final EditText et_item9 = (EditText) contentView.findViewById(R.id.et_item9);
        final EditText et_item10 = (EditText) contentView.findViewById(R.id.et_item10);
        final EditText et_item11 = (EditText) contentView.findViewById(R.id.et_item11);
        //设置输入框的keyboardlistener
        Utils.setEditTextPoint(et_item8);   //小数点的键盘监听

        final Spinner spiner1 = (Spinner) contentView.findViewById(R.id.sp_item9);
        final Spinner spiner2 = (Spinner) contentView.findViewById(R.id.sp_item10);
        Button btn_save = (Button) contentView.findViewById(R.id.bt_save);
        Button btn_cancel = (Button) contentView.findViewById(R.id.bt_cancel);

        tv_item1.setText(dataBean.getPartNo());
        tv_item2.setText(dataBean.getPartName());
        tv_item3.setText(dataBean.getSupplNo());
        tv_item4.setText(dataBean.getSupplName());
        tv_item5.setText(dataBean.getReceiveQty() + "");
        tv_item6.setText(dataBean.getListReceiveQty());
        tv_item7.setText(dataBean.getCurrentSuppl());
        // The qualified box starts at the full received quantity. Its watcher is attached later,
        // so this first value is not clamped or reformatted.
        et_item8.setText(dataBean.getListReceiveQty() + "");
        // The cursor is moved to the end of each box so that typing adds to the text already
        // there.
        et_item8.setSelection(et_item8.getText().toString().length());
        et_item9.setSelection(et_item9.getText().toString().length());
        et_item10.setSelection(et_item10.getText().toString().length());
        et_item11.setSelection(et_item11.getText().toString().length());

        // Each focus listener records which box the user is in. et_item11 has no listener, so
        // focusing it leaves focus at its last value.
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

        // Built from whatever the reason lists hold when the popup opens. If a reason request has
        // not answered yet, that spinner shows nothing.
        SpinnerStringAdapter sp1 = new SpinnerStringAdapter(spinner1, mContext);
        SpinnerStringAdapter sp2 = new SpinnerStringAdapter(spinner2, mContext);
        spiner1.setAdapter(sp1);
        spiner2.setAdapter(sp2);

        // Full width and only as tall as its content.
        final PopupWindow pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets a tap outside close the
        // popup. Focusable lets the popup's boxes receive keyboard input.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setAnimationStyle(R.style.popupwindow_admin);
        // Centered over the whole window.
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These locals hide the unqualified and reception fields, which is why the reason
                // codes below are read through VMICheckActivity.this.
                String qualified = et_item8.getText().toString().trim();
                String unqualified = et_item9.getText().toString().trim();
                String reception = et_item10.getText().toString().trim();
                String check = et_item11.getText().toString().trim();

                // The counters are reset first, so an empty box is sent as 0.0.
                qualifiedNum = unqualifiedNum = receptiondNum = chechNum = 0.0;
                if (!"".equals(qualified)) {
                    // Each non-empty box is parsed as a Double. The box watchers keep at most two
                    // decimals and no leading zeros in the three linked boxes.
                    qualifiedNum = Double.valueOf(qualified);
                }
                if (!"".equals(unqualified)) {
                    unqualifiedNum = Double.valueOf(unqualified);
                }
                if (!"".equals(reception)) {
                    receptiondNum = Double.valueOf(reception);
                }
                if (!"".equals(check)) {
                    chechNum = Double.valueOf(check);
                }

                //发起请求保存单件的外检信息
                ArrayList<CheckInfo> checkInfos = new ArrayList<>();
                CheckInfo checkInfo = new CheckInfo();
                checkInfo.setUserName(userName);
                checkInfo.setSheetNo(sheetNo);
                // These two ids tie the record to the line the popup was opened for.
                checkInfo.setTtSheetJitPartId(dataBean.getSheetJitPartId());
                checkInfo.setTtReceiveListsId(dataBean.getTtReceiveListsId());
                checkInfo.setCheckType1("");
                checkInfo.setCheckType2("");
                checkInfo.setAcceptsQty(String.valueOf(qualifiedNum));
                checkInfo.setUnacceptsQty(String.valueOf(unqualifiedNum));
                checkInfo.setEnacceptsQty(String.valueOf(receptiondNum));
                // The reason codes last chosen in any spinner, or null when no selection has been
                // reported yet.
                checkInfo.setUnacceptsNote(VMICheckActivity.this.unqualified);
                checkInfo.setEnacceptsNote(VMICheckActivity.this.reception);
                checkInfo.setSamplingQty(String.valueOf(chechNum));
                checkInfo.setTmModelId("");
                checkInfos.add(checkInfo);
                // The popup closes right after the request is started and does not wait for the
                // response. submitExtenal reports the outcome and reloads the sheet.
                submitExtenal(checkInfos);
                pop.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        spiner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner's items are the ExtenalTypeBean.DataBean objects from spinner1, and
                // only their NO value is kept.
                ExtenalTypeBean.DataBean reason = (ExtenalTypeBean.DataBean) spiner1.getItemAtPosition(position);
                unqualified = reason.getNO();
                Log.i("VMICheckActivity", "onItemSelected:" + unqualified);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spiner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the concession reason code in the shared reception field, which the save
                // button reads.
                ExtenalTypeBean.DataBean reason = (ExtenalTypeBean.DataBean) spiner2.getItemAtPosition(position);
                reception = reason.getNO();
                Log.i("VMICheckActivity", "onItemSelected:" + reception);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // At most 9 characters can be typed, including the decimal point.
        et_item8.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        et_item8.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps two decimals. Example: "12.345" has its dot at index 2 and 6 - 1 - 2 = 3
                // digits after it, so it becomes subSequence(0, 5) = "12.34". The setText call
                // runs this watcher again with the shortened text.
                if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    et_item8.setText(s);
                    et_item8.setSelection(s.length());
                }
                //判断第一个字符是否是点号
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_item8.setText(s);
                    et_item8.setSelection(2);
                }
                // A leading zero followed by anything but a dot is cut back to "0". For example
                // "05" becomes "0", while "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_item8.setText(s.subSequence(0, 1));
                        et_item8.setSelection(1);
                    }
                }
                // Only while this box has focus: the other two boxes are reset to "0" and this
                // value is capped at the received quantity. Their watchers run, but focus is not 2
                // or 3, so they do not write back.
                if (focus == 1) {
                    Double qualified = 0.0;
                    if (!"".equals(s.toString())) {
                        qualified = Double.valueOf(s.toString());
                    }
                    et_item9.setText("0");
                    et_item10.setText("0");
                    // Example: received 10 and typed "12", so the box is rewritten to "10.0".
                    // Empty text counts as 0.0.
                    if (qualified > listReceiveQty) {
                        et_item8.setText(listReceiveQty + "");
                        et_item8.setSelection(String.valueOf(listReceiveQty).length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_item9.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        et_item9.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("VMICheckActivity", "beforeTextChanged:" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    et_item9.setText(s);
                    et_item9.setSelection(s.length());
                }
                //判断第一个字符是否是点号
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    et_item9.setText(s);
                    et_item9.setSelection(2);
                }
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_item9.setText(s.subSequence(0, 1));
                        et_item9.setSelection(1);
                    }
                }
                // While this box has focus, the unqualified amount is capped at received minus
                // concession, and the qualified box gets whatever is left.
                if (focus == 2) {
                    Log.i("MainActivity", "onTextChanged s:" + s);
                    Double qualified2 = 0.0, reception = 0.0;
                    if (!"".equals(s.toString())) {
                        qualified2 = Double.valueOf(s.toString());
                    }
                    String qually = et_item10.getText().toString();
                    if (!"".equals(qually)) {
                        reception = Double.valueOf(qually);
                    }
                    // Example: received 10, concession 3, typed 8, so the box becomes "7.0" and
                    // qualified becomes 0.0. The setText call runs this watcher again with the
                    // capped value.
                    if (qualified2 > listReceiveQty - reception) {
                        qualified2 = listReceiveQty - reception;
                        et_item9.setText(qualified2 + "");
                        et_item9.setSelection(String.valueOf(qualified2).length());
                    }
                    // Math.round(x * 100) / 100.0 rounds the remainder to two decimals so that
                    // float subtraction leaves no long tail. Example: 10 - 2.5 - 1.25 gives 625 /
                    // 100.0 = 6.25.
                    et_item8.setText(String.valueOf(Math.round((listReceiveQty - qualified2 - reception) * 100) / 100.0));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("VMICheckActivity", "afterTextChanged:" + s);
            }
        });

        et_item10.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        et_item10.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    et_item10.setText(s);
                    et_item10.setSelection(s.length());
                }
                //判断第一个字符是否是点号
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_item10.setText(s);
                    et_item10.setSelection(2);
                }
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_item10.setText(s.subSequence(0, 1));
                        et_item10.setSelection(1);
                        // After the cut, the nested watcher call made by setText has already
                        // handled "0". Returning stops this pass from recomputing with the old
                        // text.
                        return;
                    }
                }
                // While this box has focus, the concession amount is capped at received minus
                // unqualified, and the qualified box gets the remainder.
                if (focus == 3) {
                    Log.i("MainActivity", "onTextChanged s:" + s);
                    String qulified = et_item9.getText().toString();
                    Double unqualified2 = 0.0, reception2 = 0.0;
                    if (!"".equals(qulified)) {
                        unqualified2 = Double.valueOf(qulified);
                    }
                    if (!"".equals(s.toString())) {
                        reception2 = Double.valueOf(s.toString());
                    }

                    // Example: received 10, unqualified 4, typed 7, so the box becomes "6.0" and
                    // qualified becomes 0.0.
                    if (reception2 > listReceiveQty - unqualified2) {
                        reception2 = listReceiveQty - unqualified2;
                        et_item10.setText(reception2 + "");
                        et_item10.setSelection(String.valueOf(reception2).length());
                    }
                    et_item8.setText(String.valueOf(Math.round((listReceiveQty - unqualified2 - reception2) * 100) / 100.0));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 提交保存数据
     */
    private void submitExtenal(ArrayList<CheckInfo> checkInfos) {
        // The posted JSON array of CheckInfo carries each record's own userName, and userName is
        // also sent as a query parameter on the URL.
        loadingDialog.show("加载中...");
        Log.i("VMICheckActivity", "submitExtenal url:" + HttpUtils.url_save_part_check_list + "?&userName=" + userName);
        Log.i("VMICheckActivity", "submitExtenal 参数:" + JsonUtils.toStrings(checkInfos));
        // The list goes as a raw JSON body with a UTF-8 JSON media type, not as form fields.
        OkHttpUtils.postString()
                .url(HttpUtils.url_save_part_check_list + "?userName=" + userName)
                .content(JsonUtils.toStrings(checkInfos))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("VMICheckActivity", "onError:" + e.getMessage());
                        // A network failure clears the box and the table, the same way a failed
                        // fetch does, so the sheet has to be entered again.
                        loadingDialog.dismiss();
                        exNo.setText("");
                        if (leftAdapter != null && rightAdapter != null) {
                            vmiCheckInfoData.clear();
                            leftAdapter.notifyDataSetChanged();
                            rightAdapter.notifyDataSetChanged();
                        }
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("VMICheckActivity", "onResponse:" + response);
                        // Dismissed before parsing, so a parse error cannot leave the loading
                        // dialog on screen.
                        loadingDialog.dismiss();
                        try {
                            JSONObject results = new JSONObject(response);
                            // The Success and Msg keys are read directly. A response without them
                            // throws JSONException, which shows json_error and skips the reload.
                            if (results.getBoolean("Success") == true) {
                                Utils.showToast(mContext, "检货成功");
                            } else {
                                Utils.showToast(mContext, results.getString("Msg"));
                            }
                            // The sheet is reloaded whether or not the save succeeded. The reload
                            // reads exNo, which still holds the number here.
                            getJitCheckinfo();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, mContext.getResources().getString(R.string.json_error));
                        }
                    }
                });

    }

    /**
     * 显示整单操作确认对话框，按view的id区分操作
     */
    private void showCustomizeDialog(View view) {
        // A new dialog is built on every call. The view passed in is only used to choose the
        // branch by its id.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_customize, null);
        TextView tv_case = (TextView) contentView.findViewById(R.id.tv_case);
        // The dialog layout has two spinners, and only the branch's own one is made visible. The
        // all-qualified branch shows neither.
        final Spinner sp1 = (Spinner) contentView.findViewById(R.id.sp1);
        final Spinner sp2 = (Spinner) contentView.findViewById(R.id.sp2);

        switch (view.getId()) {
            case R.id.ex_qu:
                tv_case.setText("确定整单合格提交吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //发起请求来提交
                        ArrayList<CheckInfo> checkInfos = new ArrayList<>();
                        // Every loaded line is sent as fully qualified with its received quantity,
                        // and all other quantities are "0".
                        for (int i = 0; i < vmiCheckInfoData.size(); i++) {
                            CheckInfo checkInfo = new CheckInfo();
                            checkInfo.setUserName(userName);
                            checkInfo.setSheetNo(sheetNo);
                            checkInfo.setTtSheetJitPartId(vmiCheckInfoData.get(i).getSheetJitPartId());
                            checkInfo.setTtReceiveListsId(vmiCheckInfoData.get(i).getTtReceiveListsId());
                            checkInfo.setCheckType1("");
                            checkInfo.setCheckType2("");
                            checkInfo.setAcceptsQty(vmiCheckInfoData.get(i).getListReceiveQty());
                            checkInfo.setUnacceptsQty("0");
                            checkInfo.setEnacceptsQty("0");
                            checkInfo.setUnacceptsNote("");
                            checkInfo.setEnacceptsNote("");
                            checkInfo.setSamplingQty("0");
                            checkInfo.setTmModelId("");
                            checkInfos.add(checkInfo);
                        }
                        submitExtenal(checkInfos);
                    }
                });
                break;
            case R.id.ex_qu_a_r://整单让步接收
                tv_case.setText("请选择整单让步接收原因：");
                // The concession branch shows sp2 with the spinner2 reasons.
                sp2.setVisibility(View.VISIBLE);

                //反馈原因数据渲染
                SpinnerStringAdapter spAdapter3 = new SpinnerStringAdapter(spinner2, mContext);
                sp2.setAdapter(spAdapter3);

                sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        ExtenalTypeBean.DataBean reason = (ExtenalTypeBean.DataBean) sp2.getItemAtPosition(position);
                        // Writes the shared reception field, so if this spinner reports nothing
                        // (for example, an empty list), the code picked earlier in a popup is what
                        // gets sent.
                        reception = reason.getNO();
                        Log.i("VMICheckActivity", "onItemSelected:" + reception);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        //发起请求来提交
                        ArrayList<CheckInfo> checkInfos = new ArrayList<>();
                        for (int i = 0; i < vmiCheckInfoData.size(); i++) {
                            CheckInfo checkInfo = new CheckInfo();
                            checkInfo.setUserName(userName);
                            checkInfo.setSheetNo(sheetNo);
                            checkInfo.setTtSheetJitPartId(vmiCheckInfoData.get(i).getSheetJitPartId());
                            checkInfo.setTtReceiveListsId(vmiCheckInfoData.get(i).getTtReceiveListsId());
                            checkInfo.setCheckType1("");
                            checkInfo.setCheckType2("");
                            checkInfo.setAcceptsQty("0");
                            checkInfo.setUnacceptsQty("0");
                            // Every line's full received quantity is sent as concession, with the
                            // one reason code shared by all lines.
                            checkInfo.setEnacceptsQty(vmiCheckInfoData.get(i).getListReceiveQty());
                            checkInfo.setUnacceptsNote("");
                            checkInfo.setEnacceptsNote(reception);
                            checkInfo.setSamplingQty("0");
                            checkInfo.setTmModelId("");
                            checkInfos.add(checkInfo);
                        }
                        submitExtenal(checkInfos);
                    }
                });
                break;
            case R.id.ex_qu_a://整单不合格
                tv_case.setText("请选择整单不合格原因：");
                // The unqualified branch shows sp1 with the spinner1 reasons.
                sp1.setVisibility(View.VISIBLE);

                //反馈原因数据渲染
                SpinnerStringAdapter spAdapter2 = new SpinnerStringAdapter(spinner1, mContext);
                sp1.setAdapter(spAdapter2);

                sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        ExtenalTypeBean.DataBean reason = (ExtenalTypeBean.DataBean) sp1.getItemAtPosition(position);
                        // Writes the shared unqualified field, which the confirm handler below
                        // reads when it is tapped.
                        unqualified = reason.getNO();
                        Log.i("VMICheckActivity", "onItemSelected:" + unqualified);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //发起请求来提交
                        ArrayList<CheckInfo> checkInfos = new ArrayList<>();
                        for (int i = 0; i < vmiCheckInfoData.size(); i++) {
                            CheckInfo checkInfo = new CheckInfo();
                            checkInfo.setUserName(userName);
                            checkInfo.setSheetNo(sheetNo);
                            checkInfo.setTtSheetJitPartId(vmiCheckInfoData.get(i).getSheetJitPartId());
                            checkInfo.setTtReceiveListsId(vmiCheckInfoData.get(i).getTtReceiveListsId());
                            checkInfo.setCheckType1("");
                            checkInfo.setCheckType2("");
                            checkInfo.setAcceptsQty("0");
                            // Every line's full received quantity is sent as unqualified, with the
                            // one reason code shared by all lines.
                            checkInfo.setUnacceptsQty(vmiCheckInfoData.get(i).getListReceiveQty());
                            checkInfo.setEnacceptsQty("0");
                            checkInfo.setUnacceptsNote(unqualified);
                            checkInfo.setEnacceptsNote("");
                            checkInfo.setSamplingQty("0");
                            checkInfo.setTmModelId("");
                            checkInfos.add(checkInfo);
                        }
                        submitExtenal(checkInfos);
                    }
                });
                break;
            // Any other id leaves the dialog without a positive button.
            default:
                break;
        }
        builder.setTitle("提示");
        builder.setView(contentView);
        // The cancel handler is empty; the dialog just closes and nothing is sent.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Nothing is submitted until the positive button is tapped.
        builder.show();

    }

}
