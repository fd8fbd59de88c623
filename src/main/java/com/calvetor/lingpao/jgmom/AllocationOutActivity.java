/*
 * Queries transfer detail rows and opens one for handling. initView links the header and content
 * scroll views, fills in today's date, then loads the plant and shift lists with GET requests; the
 * plant response selects the first plant and chains a line request. stPxu gathers the sheet
 * number, plant, line, shift, date and pick status into one JSON POST, whose rows replace
 * jitCheckInfoData, the single list both column adapters read. Tapping a left-column row opens
 * AllocationOut1Activity with that row, and mBoolean makes onResume repeat the query once on
 * return. A scan result fills in the sheet number and queries at once.
 */
package com.calvetor.lingpao.jgmom;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.bean.OuitLibrayBean;
import com.calvetor.lingpao.bean.UsersAdapter;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.entity.ReplenisOffBean;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.newadapter.PutStorageLeft5Adapter;
import com.calvetor.lingpao.newadapter.PutStorageRight13Adapter;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 调拨出库：按工厂、产线、班次、日期和拣配状态查询调拨明细，点击单号进入调拨出库
 */
public class AllocationOutActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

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
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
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
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;
    @BindView(R.id.tv_saom)
    TextView tv_saom;
    @BindView(R.id.tv_gongc)
    TextView tv_gongc;
    @BindView(R.id.tv_cangku)
    TextView tv_cangku;
    @BindView(R.id.tv_bancil)
    TextView tv_bancil;
    @BindView(R.id.tv_pdleix)
    TextView tv_pdleix;
    @BindView(R.id.tv_pdzht)
    TextView tv_pdzht;
    @BindView(R.id.tv_pandianriq)
    TextView tv_pandianriq;
    @BindView(R.id.bt_qincdh)
    Button bt_qincdh;
    @BindView(R.id.vv_jdts)
    View vv_jdts;
    @BindView(R.id.ll_lout5)
    LinearLayout ll_lout5;
    @BindView(R.id.ll_pdztai)
    LinearLayout ll_pdztai;
    @BindView(R.id.rb_qb1)
    RadioButton rb_qb1;
    @BindView(R.id.rb_qb2)
    RadioButton rb_qb2;
    @BindView(R.id.rb_qb3)
    RadioButton rb_qb3;
    @BindView(R.id.rb_qb4)
    RadioButton rb_qb4;

    /**
     * Shared by leftAdapter and rightAdapter; it is cleared and refilled in place, never replaced,
     * so both columns keep the same rows and onItemClick's position indexes it directly.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private PutStorageLeft5Adapter leftAdapter;
    private PutStorageRight13Adapter rightAdapter;
    private String userName;
    private String TAG = "AllocationOutActivity";
    /**
     * Pick-status filter: "" from rb_qb1, and "0", "1" and "2" from the other buttons. It stays ""
     * until a button changes, because the listeners are attached after the layout sets its initial
     * check.
     */
    private String status = "";
    private String plantId = "";//工厂
    private String plantId1 = "";//产线
    /**
     * Unlike plantId and plantId1, which hold the chosen entry's Id, this holds the shift entry's
     * Value.
     */
    private String plantId2 = "";//班次
    /**
     * Plant options, replaced wholesale by each type-1 response; mPickList1 (lines) is replaced
     * the same way by type 2, and mPickList2 (shifts) by type 3.
     */
    private List<OuitLibrayBean> mPickList = new ArrayList<>();
    private List<OuitLibrayBean> mPickList1 = new ArrayList<>();
    private List<OuitLibrayBean> mPickList2 = new ArrayList<>();
    /**
     * Set when a detail screen is opened, so the next onResume re-queries once. It is false on
     * first launch, so opening this screen does not query by itself.
     */
    private boolean mBoolean;

    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_rec_coll25;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        // The "Title" extra is cast to String, so it must be a String or absent.
        tv_title_header.setText((String) getIntent().getSerializableExtra("Title"));
        // Each scroll view is given the other, so dragging either the header or the rows moves
        // both; the offset check in onScrollChanged stops them echoing back and forth.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        // An empty string when no user name is stored. It is sent with the line request and in the
        // query string of the detail request.
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
        tv_item.setText("调拨单号");
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();
        tv_xuhao.setVisibility(View.VISIBLE);
        vv_jdts.setVisibility(View.VISIBLE);
        ll_lout5.setVisibility(View.VISIBLE);
        bt_qincdh.setOnClickListener(this);
        exQuery.setOnClickListener(this);
        tv_saom.setOnClickListener(this);
        tv_gongc.setOnClickListener(this);
        tv_cangku.setOnClickListener(this);
        tv_bancil.setOnClickListener(this);
        tv_pandianriq.setOnClickListener(this);
        // 左列调拨单号，右列零件、出库仓库/库区/库位、需求数量、要求到货时间、拣配状态
        leftAdapter = new PutStorageLeft5Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight13Adapter(mContext, 0, jitCheckInfoData);
        leftAdapter.setIippss(4);
        rightAdapter.setIippss(5);
        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);
        // Calendar months are 0-based, hence the + 1. Month and day are not zero-padded, which is
        // the same format onDateSet writes.
        Calendar calendar = Calendar.getInstance();
        tv_pandianriq.setText(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-"
                + calendar.get(Calendar.DAY_OF_MONTH));
        // One dialog covers both requests below: the first response to arrive dismisses it, and a
        // non-empty plant response shows it again through loadLines.
        loadingDialog.show("加载中...");
        // 工厂列表（选第一个并加载其产线）和班次列表
        okgoPostRequest(new HashMap<String, String>(), HttpUtils.SAVE_PANBLJBGCHANG_BAG1_LIST, 1);
        // Shift options are requested with type SHIFT_NO and handled as type 3.
        Map<String, String> params = new HashMap<>();
        params.put("type", "SHIFT_NO");
        okgoPostRequest(params, HttpUtils.SAVE_BANCICHANXU_BAG1_LIST, 3);
        // Each button carries its own status value, and the query runs only when a button becomes
        // checked.
        rb_qb1.setOnCheckedChangeListener(new StatusListener(""));
        rb_qb2.setOnCheckedChangeListener(new StatusListener("0"));
        rb_qb3.setOnCheckedChangeListener(new StatusListener("1"));
        rb_qb4.setOnCheckedChangeListener(new StatusListener("2"));
    }

    /**
     * 拣配状态筛选，选中即重新查询
     */
    private class StatusListener implements CompoundButton.OnCheckedChangeListener {
        private final String value;

        StatusListener(String value) {
            this.value = value;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
            // A button reporting unchecked is ignored, so moving the selection within a group runs
            // a single query.
            if (ischecked) {
                status = value;
                stPxu();
            }
        }
    }

    /**
     * 查询调拨明细拣配信息
     */
    private void stPxu() {
        // plantId is empty until a plant list with at least one entry has loaded or the user picks
        // a plant, so the query refuses to run before then.
        if (TextUtils.isEmpty(plantId)) {
            showToast("你好,请选择工厂");
            return;
        }
        ReplenisOffBean.param param = new ReplenisOffBean.param();
        // Sheet number, line and shift may all be empty; they are sent as empty strings rather
        // than omitted.
        param.sheetNo = exNo.getText().toString().trim();//调拨单号
        param.plantId = plantId;
        param.lineId = plantId1;
        param.shiftNo = plantId2;
        // The date is sent exactly as displayed, without zero padding.
        param.productDate = tv_pandianriq.getText().toString().trim();
        param.status = status;
        String json = JsonUtils.toStrings(param);
        Log.e(TAG, "onClick: " + json);
        loadingDialog.show("加载中...");
        // The filters travel in the JSON body, and the user name in the query string.
        okgoPostRequest1(json, HttpUtils.SAVE_PANDIAOBOCHXUN_BAG1_LIST + "?userName=" + userName);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_qincdh:
            case R.id.ex_query:
                stPxu();
                break;
            case R.id.tv_saom:
                startActivityForResult(new Intent(this, ShelfStorageTestActivity.class), 1);
                break;
            case R.id.tv_gongc:
                // Each picker opens only after a response has filled its list; until then a toast
                // shows instead.
                if (mPickList.size() > 0) {
                    showPickPopWin(tv_gongc, 1, mPickList);
                } else {
                    showToast("你好，未获取到工厂");
                }
                break;
            case R.id.tv_cangku:
                if (mPickList1.size() > 0) {
                    showPickPopWin(tv_cangku, 2, mPickList1);
                } else {
                    showToast("你好，未获取到产线");
                }
                break;
            case R.id.tv_bancil:
                if (mPickList2.size() > 0) {
                    showPickPopWin(tv_bancil, 3, mPickList2);
                } else {
                    showToast("你好，未获取到班次");
                }
                break;
            case R.id.tv_pandianriq:
                // The dialog always starts on today, not on the date already shown. Choosing a
                // date only changes the text and does not re-query.
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        tv_pandianriq.setText(year + "-" + (month + 1) + "-" + day);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            default:
                break;
        }
    }

    /**
     * GET 请求：1 工厂，2 产线，3 班次
     */
    private void okgoPostRequest(Map<String, String> params, String url, final int type) {
        // Sends a GET with params on the query string. One callback serves all three lists, chosen
        // by type, and the body must be a bare JSON array of OuitLibrayBean.
        OkGo.<String>get(url).tag(this).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Dismissed before parsing, so a parse failure still clears the dialog.
                    loadingDialog.dismiss();
                    String returnStr = response.body().toString();
                    Log.e(TAG, "onSuccess: " + returnStr);
                    List<OuitLibrayBean> list = new Gson().fromJson(returnStr, new TypeToken<List<OuitLibrayBean>>() {
                    }.getType());
                    // The first plant is selected automatically and its lines are requested. An
                    // empty list leaves plantId empty, which keeps the query blocked.
                    if (type == 1) {
                        mPickList = list;
                        if (mPickList.size() > 0) {
                            tv_gongc.setText(mPickList.get(0).Name);
                            plantId = mPickList.get(0).Id;
                            loadLines();
                        }
                    } else if (type == 2) {
                        // A new line list belongs to a newly chosen plant, so the previous line
                        // choice is cleared rather than sent with the wrong plant.
                        mPickList1 = list;
                        tv_cangku.setText("请选择");
                        plantId1 = "";
                    } else {
                        // Only type 3 reaches here. The shift text is not preselected, and
                        // plantId2 keeps its value until the user picks one.
                        mPickList2 = list;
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
     * Reloads the lines for the current plant; an empty plantId instead clears the line list and
     * the line selection.
     */
    private void loadLines() {
        if (TextUtils.isEmpty(plantId)) {
            mPickList1.clear();
            tv_cangku.setText("");
            plantId1 = "";
            return;
        }
        loadingDialog.show("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("plantId", plantId);
        params.put("userName", userName);
        params.put("workShopId", "");
        okgoPostRequest(params, HttpUtils.SAVE_BLCHANXNJK1_BAG1_LIST, 2);
    }

    /**
     * POST JSON 查询调拨明细，结果替换列表
     */
    private void okgoPostRequest1(String param, String url) {
        // Posts the filter JSON. The response must be an object with IsSuccess and Message, with
        // the rows under Data.
        OkGo.<String>post(url).tag(this).upJson(param).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    loadingDialog.dismiss();
                    String returnStr = response.body().toString();
                    Log.e(TAG, "onSuccess: " + returnStr);
                    JSONObject jsonObject = new JSONObject(returnStr);
                    // getString throws if either key is missing, which jumps to the catch before
                    // the clear below, so a malformed response keeps the old rows.
                    String isSuccess = jsonObject.getString("IsSuccess");
                    String message = jsonObject.getString("Message") + "";
                    // Cleared before the branch, so an IsSuccess of "false" empties the table as
                    // well as showing the message. org.json returns a boolean false as the text
                    // "false" too.
                    jitCheckInfoData.clear();
                    if ("false".equals(isSuccess)) {
                        showToast(message);
                    } else {
                        // The whole body is parsed a second time with Gson into PutStorageList; a
                        // null Data leaves the table empty.
                        List<PutStorageList.DataBean> data = new Gson().fromJson(returnStr, PutStorageList.class).Data;
                        if (data != null) {
                            jitCheckInfoData.addAll(data);
                        }
                    }
                    // Setting the adapters again makes both columns redraw together from the
                    // refilled shared list.
                    contentListViewLeft.setAdapter(leftAdapter);
                    contentListViewRight.setAdapter(rightAdapter);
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only left-column taps open a detail. The right list has the same listener, but its taps
        // are ignored.
        if (parent.getId() == R.id.contentListViewLeft) {
            Intent intent = new Intent(AllocationOutActivity.this, AllocationOut1Activity.class);
            // The row itself goes into the Intent, so DataBean must be Serializable or Parcelable
            // for this putExtra to compile.
            intent.putExtra("dataBean", jitCheckInfoData.get(position));
            // 返回本页时重新查询
            mBoolean = true;
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before querying, so each return from a detail screen queries once.
        if (mBoolean) {
            mBoolean = false;
            stPxu();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with RESULT_OK and non-null data is handled. result_type 1 carries text
        // in result_string, and result_type 2 means the code could not be read.
        if (resultCode == RESULT_OK && data != null && requestCode == 1) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                if (!TextUtils.isEmpty(result)) {
                    // The scanned text replaces the sheet number, the caret moves to its end, and
                    // the query runs with the other filters as they stand.
                    exNo.setText(result);
                    exNo.setSelection(result.length());
                    stPxu();
                } else {
                    showToast("你好，请先输入调拨单号在查询");
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 选择框：1 工厂（重新加载产线），2 产线，3 班次
     */
    private void showPickPopWin(final TextView anchor, final int type, final List<OuitLibrayBean> list) {
        View contentView = View.inflate(this, R.layout.pop_user, null);
        ListView lv = (ListView) contentView.findViewById(R.id.lv_user);
        // As wide as the anchor and focusable, so the window takes input while it is open.
        final PopupWindow popwin = new PopupWindow(contentView, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        UsersAdapter adapter = new UsersAdapter(this, list);
        adapter.setDisplayMode(1);
        lv.setAdapter(adapter);
        popwin.setTouchable(true);
        // A background drawable is set so that touches outside the window can dismiss it.
        popwin.setBackgroundDrawable(new ColorDrawable());
        popwin.setOutsideTouchable(true);
        popwin.showAsDropDown(anchor);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes the list captured when the window opened, so a reload while it is open
                // does not change what gets picked.
                anchor.setText(list.get(position).Name);
                popwin.dismiss();
                // Picking a plant reloads its lines, which resets the line choice. No pick
                // re-queries the table by itself.
                if (type == 1) {
                    plantId = list.get(position).Id;
                    loadLines();
                } else if (type == 2) {
                    plantId1 = list.get(position).Id;
                } else {
                    plantId2 = list.get(position).Value;
                }
            }
        });
    }
}
