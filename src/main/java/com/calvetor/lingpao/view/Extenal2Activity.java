/*
 * Runs a box-based external inspection screen: the user enters or scans a box code, the activity
 * fetches that box's inspection rows, shows them in two side-by-side list views, and posts
 * inspection results back. initData reads the user name and loads two reason lists into spinner1
 * and spinner2, which the per-row popup and the whole-sheet dialogs read when they are built. A
 * query stores sheetNo and fills jitCheckInfoData, the one list both adapters, the row click
 * handler and the whole-sheet submits share. Every save path builds CheckInfo records and calls
 * submitExtenal, which re-runs the query once the reply parses as JSON. The unqualified and
 * reception fields carry the last spinner choice from one dialog to the next.
 */
package com.calvetor.lingpao.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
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
import com.calvetor.lingpao.adapter.Extenal2LeftAdapter;
import com.calvetor.lingpao.adapter.Extenal2RightAdapter;
import com.calvetor.lingpao.adapter.SpinnerStringAdapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.CheckInfo;
import com.calvetor.lingpao.entity.Extenal2Bean;
import com.calvetor.lingpao.entity.ExtenalTypeBean;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：外检-按箱
 */
public class Extenal2Activity extends BaseActivity {

    /**
     * Box code input; getJitReceiveinfo reads it into sheetNo, and its text watcher in initView
     * can start a query without a button press.
     */
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.ex_qu)
    Button exQu;
    @BindView(R.id.ex_qu_a)
    Button exQuA;
    @BindView(R.id.ex_qu_a_r)
    Button exQuAR;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.tv_item)
    TextView tv_item;
    /**
     * Left and right list views show the same jitCheckInfoData rows through two adapters; a click
     * on either highlights the same index in both.
     */
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    /**
     * The title and content horizontal scroll views are linked to each other in initView, so the
     * header columns move with the row columns.
     */
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    /**
     * Box code of the latest query; submitted records and the submit URL both use it, so a query
     * must have run before any submit.
     */
    private String sheetNo;
    /**
     * Read from shared preferences in initData with "" as default; an empty value blocks every
     * query in getJitReceiveinfo.
     */
    private String userName;
    private Extenal2LeftAdapter leftAdapter;
    private Extenal2RightAdapter rightAdapter;
    /**
     * Reason lists: initData fills spinner1 from the type "40" request and spinner2 from type
     * "30". The fields are replaced rather than appended to, so an adapter built before a response
     * arrives gets the initial empty list.
     */
    private List<ExtenalTypeBean.DataBean> spinner1 = new ArrayList<>();
    private List<ExtenalTypeBean.DataBean> spinner2 = new ArrayList<>();

    /**
     * Parsed from the popup fields only by its save handler and sent as strings, so an entry of 3
     * goes out as "3.0".
     */
    private Double qualifiedNum = 0.0;
    private Double chechNum = 0.0;
    private Double unqualifiedNum = 0.0;
    private Double receptiondNum = 0.0;
    /**
     * Code (getNO) of the last reason picked in any unqualified or concession spinner, whether in
     * the popup or a whole-sheet dialog; both start null.
     */
    private String unqualified, reception;
    /**
     * Rows of the current box, shared by both adapters, the row click listener and the whole-sheet
     * submits; it is cleared once a query reply parses and when a submit fails on the network.
     */
    private List<Extenal2Bean.DataBean> jitCheckInfoData = new ArrayList<>();

    /**
     * Supplies the layout for BaseActivity, and on the way registers this activity in
     * ActivityUtil.activityList and hides the title bar.
     */
    @Override
    protected int setLayoutResID() {
        ActivityUtil.activityList.add(this); //将当前activity放进activity的存储器
        isHideTitleBar(true);
        return R.layout.activity_extenal2;
    }

    @Override
    protected void initView() {
        tv_title_header.setText("外检-按箱");
        tv_item.setText("箱码");
        //设置同步滚动
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        // Linked in both directions so that scrolling either view scrolls the other.
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

        // 添加文本监听用于自动查询
        exNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Log.i("ReceiptActivity", "onTextChanged s: "  +" start:"+start+" before:"+before+" count:"+count);
                // Queries only when several characters arrive in one change at position 0: a scan
                // or paste into an empty field (start 0, before 0, count 5) or a replacement of
                // the whole text (start 0, before 8, count 8). Typing one key at a time gives
                // count 1 and never queries here; the ex_query button covers that case.
                if ((start == 0 && before == 0 && count > 1) || ((start == 0 && before > 1 && count > 1))) {
                    getJitReceiveinfo();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * 根据箱码获取清单信息
     */
    private void getJitReceiveinfo() {
        // Stored in sheetNo even when the check below rejects the request.
        sheetNo = exNo.getText().toString().trim();
        // Stops without a request and without touching the list when the box code or userName is
        // empty.
        if ("".equals(sheetNo)||"".equals(userName)) {
            Utils.showToast(mContext, "参数错误");
            return;
        }
        loadingDialog.show("加载中...");
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("sheetNo", sheetNo);
        parameters.put("userName", userName);
        // Utils.formatParamet turns the map into the query string; the same URL is logged and
        // requested.
        Log.i("ReceiptActivity2", "getJitReceiveinfo:" + HttpUtils.url_GetJitPackgeCheckinfo + Utils.formatParamet(parameters));
        OkHttpUtils.get()
                .url(HttpUtils.url_GetJitPackgeCheckinfo + Utils.formatParamet(parameters))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("ReceiptActivity", "onError:" + e.getMessage());
                        Utils.showToast(mContext, getResources().getString(R.string.net_error));
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.i("ReceiptActivity", "onResponse:" + s);
                        try {
                            Extenal2Bean extenalBean = JsonUtils.toObject(s, Extenal2Bean.class);
                            // Cleared as soon as the body parses, so a failed or empty lookup
                            // leaves no rows from the previous box.
                            jitCheckInfoData.clear();
                            if (extenalBean.isSuccess() && extenalBean.getData().size() > 0) {
                                jitCheckInfoData.addAll(extenalBean.getData());
                                //填充listview
                                leftAdapter = new Extenal2LeftAdapter(mContext, 0, jitCheckInfoData);
                                contentListViewLeft.setAdapter(leftAdapter);
                                rightAdapter = new Extenal2RightAdapter(mContext, 0, jitCheckInfoData);
                                contentListViewRight.setAdapter(rightAdapter);
                                // One listener serves both columns; the position i indexes
                                // jitCheckInfoData directly.
                                AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        //刷新选中背景
                                        leftAdapter.selectedPosition(i);
                                        rightAdapter.selectedPosition(i);
                                        //弹出详情
                                        shouReceiptInfo(jitCheckInfoData.get(i));
                                    }
                                };

                                contentListViewLeft.setOnItemClickListener(onItemClickListener);
                                contentListViewRight.setOnItemClickListener(onItemClickListener);
                            } else {
                                // Shows the server's message for both a failed lookup and a
                                // successful one with no rows.
                                Utils.showToast(mContext, extenalBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, getString(R.string.json_error));
                        } finally {
                            loadingDialog.dismiss();
                            // Runs on every outcome once adapters exist; after a lookup that
                            // parsed but found nothing, this hands them the emptied list so the
                            // old rows disappear.
                            if (leftAdapter != null && rightAdapter != null) {
                                leftAdapter.setList(jitCheckInfoData);
                                rightAdapter.setList(jitCheckInfoData);
                            }
                        }
                    }
                });
    }

    /**
     * Which popup quantity field last gained focus: 1 qualified, 2 unqualified, 3 concession. Only
     * the watcher of the focused field recalculates the others, so its own setText calls on the
     * other fields do not start a chain of recalculations. The value is kept between popups.
     */
    int focus = 1; //标识点中的处于哪个edittext

    /**
     * 显示收货信息
     */
    private void shouReceiptInfo(Extenal2Bean.DataBean info) {
        // Upper bound for the three quantity fields; Double.valueOf throws on a row value that is
        // not a number, before any popup is shown.
        final Double listReceiveQty = Double.valueOf(info.getListReceiveQty());
        View popView = LayoutInflater.from(mContext).inflate(R.layout.popup_extenal2_info, null);
        TextView tv_item1 = popView.findViewById(R.id.tv_item1);
        TextView tv_item2 = popView.findViewById(R.id.tv_item2);
        TextView tv_item3 = popView.findViewById(R.id.tv_item3);
        TextView tv_item4 = popView.findViewById(R.id.tv_item4);
        TextView tv_item5 = popView.findViewById(R.id.tv_item5);
        TextView tv_item6 = popView.findViewById(R.id.tv_item6);
        TextView tv_item7 = popView.findViewById(R.id.tv_item7);
        final EditText et_item_node = popView.findViewById(R.id.et_item_node);
        // et_item8, et_item9 and et_item10 hold the qualified, unqualified and concession
        // quantities; et_item11 holds the sampling quantity and has no watcher.
        final EditText et_item18 = popView.findViewById(R.id.et_item8);
        final EditText et_item19 = popView.findViewById(R.id.et_item9);
        final EditText et_item110 = popView.findViewById(R.id.et_item10);
        final EditText et_item11 = popView.findViewById(R.id.et_item11);
        Utils.setEditTextPoint(et_item18);
        final Spinner sp_item9 = popView.findViewById(R.id.sp_item9);
        final Spinner sp_item10 = popView.findViewById(R.id.sp_item10);
        Button bt_save = popView.findViewById(R.id.bt_save);
        Button bt_cancel = popView.findViewById(R.id.bt_cancel);

        tv_item1.setText(info.getPackageNo());
        tv_item2.setText(info.getPartNo());
        tv_item3.setText(info.getPartName());
        tv_item4.setText(info.getSupplNo() + "-" + info.getSupplName());
        tv_item5.setText(info.getReceiveQty() + "");
        tv_item6.setText(info.getListReceiveQty());
        tv_item7.setText(info.getCurrentSuppl());
        et_item_node.setText(info.getNote());
        //显示数值的最大箱数
        et_item18.setText(info.getListReceiveQty()+"");
        // Places each cursor at the end of any preset text.
        et_item18.setSelection(et_item18.getText().toString().length());
        et_item19.setSelection(et_item19.getText().toString().length());
        et_item110.setSelection(et_item110.getText().toString().length());
        et_item11.setSelection(et_item11.getText().toString().length());

        //监听三个可能修改的edittext焦点
        et_item18.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focus = 1;
                }
            }
        });
        et_item19.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focus = 2;
                }
            }
        });
        et_item110.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focus = 3;
                }
            }
        });


        // The adapters take spinner1 and spinner2 as they are at this moment; if initData's
        // replies have not yet arrived, the spinners show nothing.
        SpinnerStringAdapter spinnerAdapter = new SpinnerStringAdapter(spinner1, mContext);
        SpinnerStringAdapter spinnerAdapter2 = new SpinnerStringAdapter(spinner2, mContext);
        sp_item9.setAdapter(spinnerAdapter);
        sp_item10.setAdapter(spinnerAdapter2);
        final PopupWindow pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        // setFocusable(true) lets the popup's EditTexts take keyboard input.
        pop.setFocusable(true);
        pop.setAnimationStyle(R.style.popupwindow_admin); //设置pop动画
        // Centered over the whole window through the decor view.
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // 保存按钮
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String ac = et_item18.getText().toString().trim();
                String un = et_item19.getText().toString().trim();
                String acc = et_item110.getText().toString().trim();
                String che = et_item11.getText().toString().trim();
                //备注
                String note = et_item_node.getText().toString().trim();

                // An empty field counts as zero. The reasons picked in the spinners are fields of
                // the activity and not locals, so they keep the value from the last pick.
                qualifiedNum = "".equals(ac) ? 0.0 : Double.valueOf(ac);
                unqualifiedNum = "".equals(un) ? 0.0 : Double.valueOf(un);
                receptiondNum = "".equals(acc) ? 0.0 : Double.valueOf(acc);
                chechNum = "".equals(che) ? 0.0 : Double.valueOf(che);

                // One record for the clicked row only, unlike the whole-sheet dialogs, which send
                // every row.
                ArrayList<CheckInfo> datas = new ArrayList<>();
                CheckInfo i = new CheckInfo();
                i.setUserName(userName);
                i.setSheetNo(sheetNo);
                // Both ids come from the clicked row, so the server can match this record to it.
                i.setTtSheetJitPartId(info.getSheetJitPartId());
                i.setTtReceiveListsId(info.getTtReceiveListsId());
                i.setCheckType1("");
                i.setCheckType2("");
                i.setAcceptsQty(qualifiedNum + "");
                i.setUnacceptsQty(unqualifiedNum + "");
                i.setEnacceptsQty(receptiondNum + "");
                i.setUnacceptsNote(unqualified);
                i.setEnacceptsNote(reception);
                i.setSamplingQty(chechNum + "");
                i.setTmModelId("");
                i.setNOTE(note);
                datas.add(i);
                // The request runs asynchronously; the popup closes at once and does not wait for
                // the reply.
                submitExtenal(datas);
                pop.dismiss();
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
            }
        });
        sp_item9.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A Spinner reports its initial item when laid out with data, so a non-empty list
                // sets unqualified to the first reason's code as soon as the popup appears.
                ExtenalTypeBean.DataBean item = (ExtenalTypeBean.DataBean) sp_item9.getItemAtPosition(i);
                unqualified = item.getNO();
                Log.i("ExtenalActivity", "onItemSelected:" + unqualified);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        sp_item10.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ExtenalTypeBean.DataBean item = (ExtenalTypeBean.DataBean) sp_item10.getItemAtPosition(i);
                // Same rule as the other spinner: the first concession reason is chosen as soon as
                // the popup shows a non-empty list.
                reception = item.getNO();
                Log.i("ExtenalActivity", "onItemSelected:" + reception);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //监听合格数的变化
        et_item18.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        // Normalizes the qualified text and, while this field has focus, makes it the whole split.
        // Each setText inside re-enters this method with the new text, and each such pass ends
        // once the text is already normal and within the limit.
        et_item18.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.toString().contains(".")) {
                    // Keeps two decimals: for "1.234" the length 5 minus 1 minus the dot index 1
                    // is 3, above 2, so the text becomes subSequence(0, 4), "1.23".
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                        et_item18.setText(charSequence);
                        et_item18.setSelection(charSequence.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot.
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;
                    et_item18.setText(charSequence);
                    et_item18.setSelection(2);
                }

                // A leading zero followed by a digit collapses to "0", so "05" becomes "0" while
                // "0.5" stays because its second character is the dot.
                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        et_item18.setText(charSequence.subSequence(0, 1));
                        et_item18.setSelection(1);
                    }
                }
                // Resets unqualified and concession to "0", then clamps to listReceiveQty: with a
                // limit of 10, typing 15 sets the text to "10.0". That nested pass parses 10.0,
                // which is not above 10, so it stops.
                if (focus == 1) {
                    Double ac = 0.0;
                    // Empty text counts as 0 and triggers no clamp.
                    if (!"".equals(charSequence.toString()))
                        ac = Double.valueOf(charSequence.toString());
                    //置零其他两个
                    et_item19.setText("0");
                    et_item110.setText("0");
                    if (ac > listReceiveQty) {
                        et_item18.setText(listReceiveQty + "");
                        et_item18.setSelection(String.valueOf(listReceiveQty).length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //监听不合格数的变化
        et_item19.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        // Same normalizing steps as the qualified field; while this field has focus, it caps
        // unqualified and recomputes qualified from the other two values.
        et_item19.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.i("ExtenalActivity", "beforeTextChanged:" + charSequence);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().contains(".")) {
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                        et_item19.setText(charSequence);
                        et_item19.setSelection(charSequence.length());
                    }
                }
                if (charSequence.toString().trim().equals(".")) {
                    charSequence = "0" + charSequence;
                    et_item19.setText(charSequence);
                    et_item19.setSelection(2);
                }

                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        et_item19.setText(charSequence.subSequence(0, 1));
                        et_item19.setSelection(1);
                    }
                }
                // Unqualified is capped at listReceiveQty minus concession, then qualified gets
                // the remainder. With a limit of 10 and concession 2.5, typing 8 is capped to 7.5
                // and qualified becomes 0.0; typing 3 leaves qualified at 4.5.
                if (focus == 2) {
                    Log.i("MainActivity", "onTextChanged s:" + charSequence);
                    Double ac = 0.0, un = 0.0, acc = 0.0;
                    if (!"".equals(charSequence.toString()))
                        un = Double.valueOf(charSequence.toString());
                    // Concession is read from its field as it stands; empty counts as 0.
                    String strAccept = et_item110.getText().toString();
                    if (!"".equals(strAccept))
                        acc = Double.valueOf(strAccept);

                    if (un > listReceiveQty - acc) {
                        un = listReceiveQty - acc;
                        et_item19.setText(un + "");
                        et_item19.setSelection(String.valueOf(un).length());
                    }

                    // BigDecimal.valueOf works from each double's decimal string, so the
                    // subtraction avoids the long binary tails that plain double subtraction can
                    // leave on decimal inputs.
                    ac = BigDecimal.valueOf(listReceiveQty).subtract(BigDecimal.valueOf(un)).subtract(BigDecimal.valueOf(acc)).doubleValue();
                    // Writing qualified fires its watcher, but focus is 2, so that watcher only
                    // normalizes the text.
                    et_item18.setText(String.valueOf(ac));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.i("ExtenalActivity", "afterTextChanged:" + editable);
            }
        });
        //监责让步接受数的变化
        et_item110.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        // Mirror of the unqualified watcher with the two roles swapped: this field is capped and
        // qualified is recomputed.
        et_item110.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().contains(".")) {
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                        et_item110.setText(charSequence);
                        et_item110.setSelection(charSequence.length());
                    }
                }
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;
                    et_item110.setText(charSequence);
                    et_item110.setSelection(2);
                }

                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        et_item110.setText(charSequence.subSequence(0, 1));
                        et_item110.setSelection(1);
                        // After collapsing a leading zero, it stops here and leaves the
                        // recalculation to the nested pass that setText started with "0".
                        return;
                    }
                }
                // Concession is capped at listReceiveQty minus unqualified: with a limit of 10 and
                // unqualified 4, typing 7 becomes 6.0 and qualified becomes 0.0.
                if (focus == 3) {
                    Log.i("MainActivity", "onTextChanged s:" + charSequence);
                    Double ac = 0.0, un = 0.0, acc = 0.0;
                    String strUnqualified = et_item19.getText().toString();
                    if (!"".equals(strUnqualified))
                        un = Double.valueOf(strUnqualified);
                    if (!"".equals(charSequence.toString()))
                        acc = Double.valueOf(charSequence.toString());
                    if (acc > listReceiveQty - un) {
                        acc = listReceiveQty - un;
                        et_item110.setText(acc + "");
                        et_item110.setSelection(String.valueOf(acc).length());
                    }

                    ac = BigDecimal.valueOf(listReceiveQty).subtract(BigDecimal.valueOf(un)).subtract(BigDecimal.valueOf(acc)).doubleValue();
                    et_item18.setText(String.valueOf(ac));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Reads the user name, then starts two independent reason-list requests. Both use the same
     * loadingDialog, which is why each callback checks isShow before dismissing.
     */
    @Override
    protected void initData() {
        // Defaults to "" when nothing is stored, which later makes getJitReceiveinfo refuse to
        // query.
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
        //让步接收原因列表
        loadingDialog.show("加载中...");
        // The type "30" list becomes spinner2, which feeds the concession spinners that set
        // reception.
        OkHttpUtils.get()
                .url(HttpUtils.url_get_Reasion_by_type)
                .addParams("type", "30")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.i("ExtenalActivity", "onError:" + e.getMessage());
                        Utils.showToast(mContext, "网络连接失败！");
                        if (loadingDialog.isShow()) loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.i("ExtenalActivity", "onResponse:" + s);
                        try {
                            ExtenalTypeBean bean = JsonUtils.toObject(s, ExtenalTypeBean.class);
                            if (bean.isSuccess()) {
                                // The field is replaced only when the list is non-empty, so an
                                // empty reply keeps the list held before it.
                                if (bean.getData().size() > 0)
                                    spinner2 = bean.getData();
                                else
                                    Utils.showToast(mContext, "没有数据");
                            } else {
                                Utils.showToast(mContext, "请求失败！");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, getString(R.string.json_error));
                        } finally {
                            if (loadingDialog.isShow()) loadingDialog.dismiss();
                        }
                    }
                });
        //不合格原因列表
        loadingDialog.show("加载中...");
        // The type "40" list becomes spinner1, which feeds the unqualified spinners that set
        // unqualified.
        OkHttpUtils.get()
                .url(HttpUtils.url_get_Reasion_by_type)
                .addParams("type", "40")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.i("ExtenalActivity", "onError:" + e.getMessage());
                        Utils.showToast(mContext, "网络连接失败！");
                        if (loadingDialog.isShow()) loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.i("ExtenalActivity", "onResponse:" + s);
                        try {
                            ExtenalTypeBean bean = JsonUtils.toObject(s, ExtenalTypeBean.class);
                            if (bean.isSuccess()) {
                                if (bean.getData().size() > 0)
                                    spinner1 = bean.getData();
                                else
                                    Utils.showToast(mContext, "没有数据");
                            } else {
                                Utils.showToast(mContext, bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, getString(R.string.json_error));
                        } finally {
                            if (loadingDialog.isShow()) loadingDialog.dismiss();
                        }
                    }
                });
    }

    @OnClick({R.id.ex_query, R.id.ex_qu, R.id.ex_qu_a, R.id.ex_qu_a_r, R.id.ex_sweep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ex_query:  //查询
                getJitReceiveinfo();
                break;
            case R.id.ex_qu:  //整单合格
                // Each whole-sheet action acts on every row of jitCheckInfoData, so it is refused
                // until a query has loaded rows.
                if (jitCheckInfoData.size() == 0) {
                    Utils.showToast(mContext, "没有数据！");
                    return;
                }
                showCustomizeDialog(exQu);
                break;
            case R.id.ex_qu_a:  //整单不合格
                if (jitCheckInfoData.size() == 0) {
                    Utils.showToast(mContext, "没有数据！");
                    return;
                }
                showCustomizeDialog(exQuA);
                break;
            case R.id.ex_qu_a_r: //整单让步
                if (jitCheckInfoData.size() == 0) {
                    Utils.showToast(mContext, "没有数据！");
                    return;
                }
                showCustomizeDialog(exQuAR);
                break;
            default:
                break;
        }
    }

    /**
     * Builds one confirmation dialog whose text, visible spinner and confirm action depend on the
     * button passed in. Each action turns every loaded row into a CheckInfo that puts the row's
     * full list quantity into exactly one of accepted, unaccepted or concession and "0" into the
     * other two.
     */
    private void showCustomizeDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // 获取布局文件-用于提示框的显示
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_customize, null);
        TextView tv = v.findViewById(R.id.tv_case);
        final Spinner sp1 = v.findViewById(R.id.sp1);
        final Spinner sp2 = v.findViewById(R.id.sp2);

        switch (view.getId()) {
            case R.id.ex_qu:
                tv.setText("确定整单合格提交吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ArrayList<CheckInfo> datas = new ArrayList<>();
                        for (int j = 0; j < jitCheckInfoData.size(); j++) {
                            CheckInfo i1 = new CheckInfo();
                            i1.setUserName(userName);
                            i1.setSheetNo(sheetNo);
                            i1.setTtSheetJitPartId(jitCheckInfoData.get(j).getSheetJitPartId());
                            i1.setTtReceiveListsId(jitCheckInfoData.get(j).getTtReceiveListsId());
                            i1.setCheckType1("");
                            i1.setCheckType2("");
                            // The full list quantity is passed through as the row's own string,
                            // with no parsing.
                            i1.setAcceptsQty(jitCheckInfoData.get(j).getListReceiveQty());
                            i1.setUnacceptsQty("0");
                            i1.setEnacceptsQty("0");
                            i1.setUnacceptsNote("");
                            i1.setEnacceptsNote("");
                            i1.setSamplingQty("0");
                            i1.setTmModelId("");
                            datas.add(i1);
                        }
                        submitExtenal(datas);
                    }
                });
                break;
            case R.id.ex_qu_a:
                tv.setText("请选择整单不合格原因：");
                // Only this case shows sp1, filled from spinner1 as it is when the dialog opens.
                sp1.setVisibility(View.VISIBLE);
                SpinnerStringAdapter spinnerAdapter = new SpinnerStringAdapter(spinner1, mContext);
                sp1.setAdapter(spinnerAdapter);
                // Selecting here writes the shared unqualified field, which the confirm action
                // below reads when pressed.
                sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        ExtenalTypeBean.DataBean item = (ExtenalTypeBean.DataBean) sp1.getItemAtPosition(i);
                        unqualified = item.getNO();
                        Log.i("ExtenalActivity", "onItemSelected:" + unqualified);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ArrayList<CheckInfo> datas = new ArrayList<>();
                        for (int j = 0; j < jitCheckInfoData.size(); j++) {
                            CheckInfo i1 = new CheckInfo();
                            i1.setUserName(userName);
                            i1.setSheetNo(sheetNo);
                            i1.setTtSheetJitPartId(jitCheckInfoData.get(j).getSheetJitPartId());
                            i1.setTtReceiveListsId(jitCheckInfoData.get(j).getTtReceiveListsId());
                            i1.setCheckType1("");
                            i1.setCheckType2("");
                            i1.setAcceptsQty("0");
                            i1.setUnacceptsQty(jitCheckInfoData.get(j).getListReceiveQty());
                            i1.setEnacceptsQty("0");
                            // Every row gets the same reason code, the one held in unqualified
                            // when confirm is pressed.
                            i1.setUnacceptsNote(unqualified);
                            i1.setEnacceptsNote("");
                            i1.setSamplingQty("0");
                            i1.setTmModelId("");
                            datas.add(i1);
                        }
                        submitExtenal(datas);
                    }
                });
                break;
            case R.id.ex_qu_a_r:
                tv.setText("请选择整单让步接收原因：");
                // Only this case shows sp2, filled from spinner2.
                sp2.setVisibility(View.VISIBLE);
                SpinnerStringAdapter spinnerAdapter2 = new SpinnerStringAdapter(spinner2, mContext);
                sp2.setAdapter(spinnerAdapter2);
                sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        ExtenalTypeBean.DataBean item = (ExtenalTypeBean.DataBean) sp2.getItemAtPosition(i);
                        reception = item.getNO();
                        Log.i("ExtenalActivity", "onItemSelected:" + reception);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ArrayList<CheckInfo> datas = new ArrayList<>();
                        for (int j = 0; j < jitCheckInfoData.size(); j++) {
                            CheckInfo i1 = new CheckInfo();
                            i1.setUserName(userName);
                            i1.setSheetNo(sheetNo);
                            i1.setTtSheetJitPartId(jitCheckInfoData.get(j).getSheetJitPartId());
                            i1.setTtReceiveListsId(jitCheckInfoData.get(j).getTtReceiveListsId());
                            i1.setCheckType1("");
                            i1.setCheckType2("");
                            i1.setAcceptsQty("0");
                            i1.setUnacceptsQty("0");
                            i1.setEnacceptsQty(jitCheckInfoData.get(j).getListReceiveQty());
                            i1.setUnacceptsNote("");
                            // Every row gets the reason held in reception at confirm time.
                            i1.setEnacceptsNote(reception);
                            i1.setSamplingQty("0");
                            i1.setTmModelId("");
                            datas.add(i1);
                        }
                        submitExtenal(datas);
                    }
                });
                break;
            default:
                break;
        }
        // Set after the switch so the title, view and cancel button apply to all three cases; the
        // default case adds no confirm button.
        builder.setTitle("提示");
        builder.setView(v);
        // The cancel button does nothing more than the dialog's own dismissal.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.show();
    }

    /**
     * 提交
     */
    private void submitExtenal(ArrayList<CheckInfo> datas) {
        // Posts the records as a JSON body, with sheetNo and userName also in the query string;
        // connect, read and write timeouts are each set to 180000 ms.
        loadingDialog.show("加载中...");
        Log.i("ExtenalActivity", "submitExtenal url:" + HttpUtils.url_SavePdaPackingJitCheckinfo + "?sheetNo=" + sheetNo + "&userName=" + userName);
        Log.i("ExtenalActivity", "submitExtenal 参数:" + JsonUtils.toStrings(datas));
        OkHttpUtils.postString()
                .url(HttpUtils.url_SavePdaPackingJitCheckinfo + "?sheetNo=" + sheetNo + "&userName=" + userName)
                .content(JsonUtils.toStrings(datas))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .connTimeOut(180000).readTimeOut(180000).writeTimeOut(180000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("ExtenalActivity", "onError:" + e.getMessage());
                        loadingDialog.dismiss();
                        // A network failure clears the box code and the rows and refreshes both
                        // adapters, so the user has to query again. Setting "" fires the box code
                        // watcher with count 0, which does not query.
                        exNo.setText("");
                        if (leftAdapter != null && rightAdapter != null) {
                            jitCheckInfoData.clear();
                            leftAdapter.notifyDataSetChanged();
                            rightAdapter.notifyDataSetChanged();
                        }
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.i("ExtenalActivity", "onResponse:" + s);
                        loadingDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Expects the keys "Success" and "Msg"; a missing key throws
                            // JSONException, which shows the JSON error toast and skips the
                            // re-query.
                            if (jsonObject.getBoolean("Success")) {
                                Utils.showToast(mContext, "检货成功");
                            } else {
                                Utils.showToast(mContext, jsonObject.getString("Msg"));
                            }
                            // Re-queries whether the server accepted the records or not, so the
                            // list reflects what the server holds for this box.
                            getJitReceiveinfo();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, mContext.getResources().getString(R.string.json_error));
                        }
                    }
                });
    }

    /**
     * Only logs the request and result codes; no result is handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("ReceiptActivity", "onActivityResult:" + requestCode);
        Log.i("ReceiptActivity", "onActivityResult:" + resultCode);
    }
}
