/*
 * Collects and submits a repair report for the device handed in through the intent as a
 * SpotcheckBean, with mCode1 choosing defect mode ("缺陷报修", QX) or fault mode (GZ). On start it
 * shows the device fields and sends three GET requests: fault types, staff, and a list whose first
 * row id (cSidxx) marks the continuous-anomaly choice. The first fault type returned is selected
 * at once and triggers loading of its fault phenomena. Popup pickers store each choice in a
 * plantId field. Submit then either confirms through a dialog and returns result "2", or posts a
 * one-item JSON list and returns "1" once the server answers with a positive number.
 */
package com.calvetor.lingpao.jgmom;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.bean.OuitLibray1Bean;
import com.calvetor.lingpao.bean.OuitLibrayBean;
import com.calvetor.lingpao.bean.SpotcheckBean;
import com.calvetor.lingpao.bean.UsersAdapter;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.newadapter.PutStorageLeft5Adapter;
import com.calvetor.lingpao.newadapter.PutStorageRight13Adapter;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.MyPopUtil;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.StringDoubleUtils;
import com.calvetor.lingpao.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//缺陷报修填写报修单
public class OnSiteInsQxActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_czfs)
    LinearLayout ll_czfs;
    @BindView(R.id.tv_pandianriq)
    TextView tv_pandianriq;
    /**
     * Read from shared preferences in initView; only used to build CREATE_BY as the full name
     * followed by the user name in square brackets.
     */
    private String full_name1 = "";
    private String user_name1 = "";
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<PutStorageList.DataBean>();
    private List<Integer> intes = new ArrayList<Integer>();
    private UsersAdapter mAdapter;
    private UsersAdapter mAdapter1;
    private String TAG = "ReplenisOffActivity";
    private String sheetNo;
    /**
     * Only read and cleared in onResume; nothing shown here sets it to true.
     */
    private boolean mBoolean;
    private PopupWindow popwinPick;
    @BindView(R.id.bt_dianj)
    Button bt_dianj;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    private Button bt_qr_ck;
    private Button bt_qx_ck;
    private EditText et_vin;
    @BindView(R.id.tv_sbbhao)
    TextView tv_sbbhao;
    @BindView(R.id.tv_sbming)
    TextView tv_sbming;
    @BindView(R.id.tv_sbleib)
    TextView tv_sbleib;
    @BindView(R.id.tv_chejian)
    TextView tv_chejian;
    @BindView(R.id.tv_chax)
    TextView tv_chax;
    @BindView(R.id.tv_gongw)
    TextView tv_gongw;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.tv_guzxxan)
    TextView tv_guzxxan;

    private String userName;
    @BindView(R.id.tv_bancil)
    TextView tv_bancil;
    @BindView(R.id.tv_gzhnleix)
    TextView tv_gzhnleix;
    private PopupWindow popwinPick1;
    private String mBoosiun = "";
    private String mCodesi = "";
    private MyPopUtil myPopUtil;
    private int popos = 0;
    private PutStorageLeft5Adapter leftAdapter;
    private PutStorageRight13Adapter rightAdapter;
    private String mCode = "";
    private String mCode1 = "";
    private String mCode2 = "";
    @BindView(R.id.ex_no)
    EditText ex_no;//故障现象描述
    /**
     * Picker results: plantId1 is the chosen fault type id and the parent for phenomena, plantId2
     * the handling-mode Value, plantId3 the phenomenon list id, plantId4 the staff Id from picker
     * code 5, plantId5 the responsible Id from picker code 6.
     */
    private String plantId1 = "";
    private String plantId2 = "";
    private String plantId3 = "";
    private String plantId4 = "";
    private String plantId5 = "";
    /**
     * Holds this placeholder until request 5 returns at least one row, then that row's list id; a
     * chosen phenomenon equal to it sends submit to the confirmation dialog instead of the upload.
     */
    private String cSidxx = "999999x";
    private int unusedIndex;
    private Map<String, String> paramsaa = new HashMap<>();
    private SpotcheckBean mSpotcheckBean = new SpotcheckBean();
    private List<OuitLibrayBean> mPickList1 = new ArrayList<OuitLibrayBean>();//故障现象
    private List<OuitLibrayBean> mPickList2 = new ArrayList<OuitLibrayBean>();//故障类型
    private List<OuitLibrayBean> mPickList3 = new ArrayList<OuitLibrayBean>();//维修保养人
    private List<OuitLibrayBean> mPickList4 = new ArrayList<OuitLibrayBean>();//处理方式
    /**
     * Filled by request 5; only its first row is read, to set cSidxx.
     */
    private List<OuitLibrayBean> mPickList5 = new ArrayList<OuitLibrayBean>();
    @BindView(R.id.tv_wxfzren)
    TextView tv_wxfzren;
    @BindView(R.id.tv_chuzhifs)
    TextView tv_chuzhifs;

    @Override
    protected int setLayoutResID() {
        // The base title bar is hidden, so tv_title_header (set to mCode1 in initView) acts as the
        // page title.
        isHideTitleBar(true);
        return R.layout.activity_sheb_coll3;
    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        Intent intent = this.getIntent();
        String serializableExtra = (String) intent.getSerializableExtra("Title");
        mCode = (String) intent.getSerializableExtra("mCode");
        mCode1 = (String) intent.getSerializableExtra("mCode1");
        mCode2 = (String) intent.getSerializableExtra("mCode2");
        mSpotcheckBean = (SpotcheckBean) intent.getSerializableExtra("mSpotcheckBean");
        // mCode1 is shown here and also decides QX or GZ mode in initData and in the submit
        // payload.
        tv_title_header.setText(mCode1);
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");
        full_name1 = (String) SPUtils.get(mContext, "full_name1", "");
        user_name1 = (String) SPUtils.get(mContext, "user_name1", "");
        // Focuses the fault description field so it is the first input the user types into.
        ex_no.setFocusable(true);
        ex_no.setFocusableInTouchMode(true);
        ex_no.requestFocus();
        bt_dianj.setOnClickListener(this);
        bt_qbtj.setOnClickListener(this);
        tv_bancil.setOnClickListener(this);
        tv_chuzhifs.setOnClickListener(this);
        tv_wxfzren.setOnClickListener(this);
        tv_pandianriq.setOnClickListener(this);
        tv_gzhnleix.setOnClickListener(this);
        tv_guzxxan.setOnClickListener(this);
        // 获取Calendar对象
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, hence the +1; nothing is zero-padded, so month index 2 and
        // day 5 give "-3-5" after the year.
        tv_pandianriq.setText(year + "-" + (month + 1) + "-" + day);
    }

    @Override
    protected void initData() {
        // Every device label comes from mSpotcheckBean, so initData depends on initView having
        // read it from the intent first.
        tv_sbbhao.setText(Utils.isE(mSpotcheckBean.DEVICE_NO));
        tv_sbming.setText(Utils.isE(mSpotcheckBean.DEVICE_NAME));
        tv_sbleib.setText(Utils.isE(mSpotcheckBean.DeviceTypeName));
        tv_chejian.setText(Utils.isE(mSpotcheckBean.WorkshopName));
        tv_chax.setText(Utils.isE(mSpotcheckBean.LineName));
        tv_gongw.setText(Utils.isE(mSpotcheckBean.UlocName));
        Map<String, String> params = new HashMap<String, String>();
        Map<String, String> params1 = new HashMap<String, String>();
        Map<String, String> params2 = new HashMap<String, String>();
        // Defect mode offers the handling row with two fixed options, 自主 (Value "0") and 委托 (Value
        // "1"), and preselects 自主 so plantId2 is never blank in this mode.
        if (mCode1.equals("缺陷报修")) {
            params.put("groupNo", "QX");
            params1.put("deviceId", mSpotcheckBean.TM_DEVICE_ID);
            params1.put("taskType", "QX");
            OuitLibrayBean mBean = new OuitLibrayBean();
            OuitLibrayBean mBean1 = new OuitLibrayBean();
            mBean.NAME = "自主";
            mBean.Value = "0";
            mBean1.NAME = "委托";
            mBean1.Value = "1";
            mPickList4.add(mBean);
            mPickList4.add(mBean1);
            tv_chuzhifs.setText("自主");
            plantId2 = "0";
        } else {//如果是故障维修
            // Fault mode hides the handling row; plantId2 stays "" and the submit payload sends
            // REPAIR_TYPE as "" anyway.
            ll_czfs.setVisibility(View.GONE);
            params.put("groupNo", "GZ");
            params1.put("deviceId", mSpotcheckBean.TM_DEVICE_ID);
            params1.put("taskType", "GZ");
        }
        params2.put("maintainId", mCode);
        // The three requests run concurrently and share one loading dialog, which the first
        // response to arrive dismisses.
        loadingDialog.show("加载中...");
        // Request 3 returns fault types; its handler then calls loadFaultPhenomena, so phenomena
        // load only after a type id is known.
        okgoPostRequest(params, HttpUtils.SAVE_PDAQUXIANGUZLXJT_LIST, 3);
        okgoPostRequest(params1, HttpUtils.SAVE_PDABQRENZRE_LIST, 2);
        // Request 5 is keyed by the maintenance id mCode and feeds cSidxx.
        okgoPostRequest(params2, HttpUtils.SAVE_PDACXSYGRQBC_LIST, 5);
    }

    /**
     * Fetches up to 1000 phenomena from offset 0 under the current plantId1; the type-1 handler
     * clears the phenomenon label and plantId3, so changing fault type discards any earlier
     * phenomenon choice.
     */
    private void loadFaultPhenomena() {
        Map<String, String> params1 = new HashMap<String, String>();
        params1.put("limit", "1000");
        params1.put("offset", "0");
        params1.put("parentId", plantId1);
        loadingDialog.show("加载中...");
        okgoPostRequest(params1, HttpUtils.SAVE_PDAQXQXHS_LIST, 1);//获取故障现象
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_dianj://点击提交
                // Checked before the empty test, so a phenomenon matching cSidxx skips the upload
                // and only asks for confirmation.
                if (plantId3.equals(cSidxx)) {
                    showUpdateDialog("是否提交连续异常");
                } else {
                    // The phenomenon is the only required choice; blank staff picks are sent as
                    // empty strings.
                    if (TextUtils.isEmpty(plantId3)) {
                        showToast("你好,请选择缺陷现象");
                    } else {
                        //点击上传数据
                        PutStorageList.DataBean INFO = new PutStorageList.DataBean();
                        INFO.TT_DEVICE_MAINTAIN_ID = mCode;
                        INFO.TM_DEVICE_ID = mSpotcheckBean.TM_DEVICE_ID;
                        INFO.TC_DEVICE_LIST_ID = plantId3;
                        // Defect mode sends the handling value and no planned repairer; fault mode
                        // sends the staff picked through tv_bancil (plantId4) and no handling
                        // value.
                        if (mCode1.equals("缺陷报修")) {
                            INFO.REPAIR_TYPE = plantId2;
                            INFO.REPAIR_MODE = "QX";
                            INFO.PLAN_REPAIR_BY = "";
                        } else {
                            INFO.REPAIR_TYPE = "";
                            INFO.REPAIR_MODE = "GZ";
                            INFO.PLAN_REPAIR_BY = plantId4;
                        }
                        // mCode2 "1" maps to IS_SHUT "2"; any other value, null included, maps to
                        // "1".
                        if ("1".equals(mCode2)) {
                            INFO.IS_SHUT = "2";
                        } else {
                            INFO.IS_SHUT = "1";
                        }
                        INFO.REPAIR_FROM = "XJ";
                        INFO.REPAIR_STATE = "0";
                        INFO.REPAIR_BY = plantId5;
                        INFO.CREATE_DES = ex_no.getText().toString().trim();
                        INFO.CREATE_BY = full_name1 + "[" + user_name1 + "]";
                        // The server receives a JSON array holding this single record.
                        List list = new ArrayList();
                        list.add(INFO);
                        String mJson = JsonUtils.toStrings(list);
                        Log.e(TAG, "onClick: " + mJson);
                        loadingDialog.show("加载中...");
                        // The trailing 1 is not read by okgoPostRequest1; the response is judged
                        // only by its numeric value.
                        okgoPostRequest1(mJson, HttpUtils.SAVE_PDAQXTIJIAO_LIST, 1);//提交报修
                    }
                }
                break;
            case R.id.bt_qbtj://点击取消
                finish();
                break;
            case R.id.tv_bancil://班次
                // Both the staff picker (code 5 → plantId4) and the responsible-person picker
                // (code 6 → plantId5) use the same mPickList3 loaded by request 2.
                if (mPickList3.size() > 0) {
                    showPickPopWin2(tv_bancil, 5, mPickList3);
                } else {
                    showToast("你好，未获取到维修保全人");
                }
                break;
            case R.id.tv_chuzhifs://处理方式
                if (mPickList4.size() > 0) {
                    // Code 8 is handled by the final else branch of the picker, which writes the
                    // option's Value into plantId2.
                    showPickPopWin2(tv_chuzhifs, 8, mPickList4);
                } else {
                    showToast("你好，未获取到维修负责人");
                }
                break;
            case R.id.tv_wxfzren://维修负责人
                if (mPickList3.size() > 0) {
                    showPickPopWin2(tv_wxfzren, 6, mPickList3);
                } else {
                    showToast("你好，未获取到维修负责人");
                }
                break;
            case R.id.tv_guzxxan://故障现象
                if (mPickList1.size() > 0) {
                    showPickPopWin2(tv_guzxxan, 3, mPickList1);
                } else {
                    showToast("你好，未获取到故障现象");
                }
                break;
            case R.id.tv_gzhnleix://故障类型
                if (mPickList2.size() > 0) {
                    showPickPopWin2(tv_gzhnleix, 2, mPickList2);
                } else {
                    showToast("你好，未获取到故障类型");
                }
                break;
            case R.id.tv_pandianriq://盘点日期
                // 获取Calendar对象
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // The dialog opens on today's date; its listener is empty, so the label keeps the
                // date written in initView.
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                    }
                }, year, month, day).show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the flag after one use and only logs which branch ran; no data is reloaded here.
        if (mBoolean) {
            mBoolean = false;
            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            //不刷新
            Log.e(TAG, "onResume: false 不刷新数据");
        }
    }

    /**
     * This helper issues a GET even though it is named post. requestType picks how the body is parsed. An
     * empty body only toasts, and a parse failure toasts without changing the existing lists.
     */
    private void okgoPostRequest(Map<String, String> paramsaa, String mHeadUrl, final int requestType) {
        // Tagging with the activity lets OkGo requests be looked up or cancelled by this tag.
        OkGo.<String>get(mHeadUrl)
                .tag(this)
                .params(paramsaa)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Dismissed before parsing, so a parse error below still leaves the
                            // dialog closed.
                            loadingDialog.dismiss();
                            String body = response.body().toString();
                            Log.e(TAG, "onSuccess: " + body);
                            if (TextUtils.isEmpty(body)) {
                                showToast("你好,查询结果为空");
                            } else {
                                Gson mGson = new Gson();
                                // Type 1 is the only response converted field by field, from
                                // OuitLibray1Bean rows into OuitLibrayBean, because that response
                                // wraps its list in a rows object.
                                if (1 == requestType) {
                                    OuitLibray1Bean mBean = mGson.fromJson(body, OuitLibray1Bean.class);
                                    List<OuitLibray1Bean.RowsBean> mRows = mBean.rows;
                                    mPickList1.clear();
                                    tv_guzxxan.setText("");
                                    plantId3 = "";
                                    // With no rows the phenomenon list stays empty and tapping
                                    // tv_guzxxan shows a toast instead of a popup.
                                    if (mRows.size() > 0) {
                                        for (int i = 0; i < mRows.size(); i++) {
                                            OuitLibrayBean mOuitLibrayBean = new OuitLibrayBean();
                                            mOuitLibrayBean.LIST_NAME = mRows.get(i).LIST_NAME;
                                            mOuitLibrayBean.LIST_NO = mRows.get(i).LIST_NO;
                                            mOuitLibrayBean.TC_DEVICE_LIST_ID = mRows.get(i).TC_DEVICE_LIST_ID;
                                            mPickList1.add(mOuitLibrayBean);
                                        }
                                    }
                                } else if (2 == requestType) {
                                    // Replaces the list reference outright; both staff pickers
                                    // receive the new list the next time they are tapped.
                                    mPickList3 = mGson.fromJson(body, new TypeToken<List<OuitLibrayBean>>() {
                                    }.getType());
                                } else if (3 == requestType) {
                                    mPickList2 = mGson.fromJson(body, new TypeToken<List<OuitLibrayBean>>() {
                                    }.getType());
                                    // Auto-selects the first fault type so phenomena load without
                                    // user action; an empty list leaves plantId1 blank and loads
                                    // nothing.
                                    if (mPickList2.size() > 0) {
                                        tv_gzhnleix.setText(mPickList2.get(0).TYPE_NAME);
                                        plantId1 = mPickList2.get(0).TC_DEVICE_TYPE_ID;
                                        loadFaultPhenomena();
                                    }
                                } else if (5 == requestType) {
                                    mPickList5 = mGson.fromJson(body, new TypeToken<List<OuitLibrayBean>>() {
                                    }.getType());
                                    if (mPickList5.size() > 0) {
                                        cSidxx = mPickList5.get(0).TC_DEVICE_LIST_ID;
                                    }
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
     * This POSTs the raw JSON string as the request body. requestType is not read here.
     */
    private void okgoPostRequest1(String mJson, String mHeadUrl, final int requestType) {
        // Unlike okgoPostRequest, this sends a real POST with the JSON array as the request body.
        OkGo.<String>post(mHeadUrl)
                .tag(this)
                .upJson(mJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String body = response.body().toString();
                            Log.e(TAG, "onSuccess: " + body);
                            // The body is converted to a number, and only a value above zero
                            // counts as success; otherwise a failure toast is followed by the raw
                            // body.
                            if (StringDoubleUtils.StringConvertDo(body) > 0) {
                                showToast("提交成功");
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putInt("result_type", 1);
                                bundle.putString("result_string", "1");
                                intent.putExtras(bundle);
                                // result_string "1" marks an uploaded report, as opposed to "2"
                                // from the continuous-anomaly dialog.
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                showToast("提交失败");
                                showToast(body);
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
     * 弹出框
     */
    private void showPickPopWin2(final TextView v, final int ppis, final List<OuitLibrayBean> mlist) {
        View inflate;
        // More than five entries use the pop_user1 layout: six staff entries use pop_user1, five
        // use pop_user.
        if (mlist.size() > 5) {
            inflate = View.inflate(this, R.layout.pop_user1, null);
        } else {
            inflate = View.inflate(this, R.layout.pop_user, null);
        }
        ListView lv_user = (ListView) inflate.findViewById(R.id.lv_user);
        final PopupWindow mPopupWindow;
        UsersAdapter mAdapter1;
        // Every branch makes a focusable popup as wide as the anchor TextView; the codes differ
        // only in the adapter display mode.
        if (ppis == 2) {//故障类型
            mPopupWindow = new PopupWindow(inflate, v.getMeasuredWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, mlist);
            mAdapter1.setDisplayMode(7);
        } else if (ppis == 3) {//故障现象
            mPopupWindow = new PopupWindow(inflate, v.getMeasuredWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, mlist);
            mAdapter1.setDisplayMode(8);
        } else if (ppis == 5 || ppis == 6) {//维修人员
            mPopupWindow = new PopupWindow(inflate, v.getMeasuredWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, mlist);
            mAdapter1.setDisplayMode(9);

        } else {//处理方式
            mPopupWindow = new PopupWindow(inflate, v.getMeasuredWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, mlist);
            mAdapter1.setDisplayMode(2);
        }
        lv_user.setAdapter(mAdapter1);
        mPopupWindow.setTouchable(true);
        // A background is set so that touches outside the popup dismiss it on older Android
        // versions, together with setOutsideTouchable.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(v);
        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each code reads different fields of the same bean type: TYPE_NAME and
                // TC_DEVICE_TYPE_ID for types, LIST_NAME and TC_DEVICE_LIST_ID for phenomena, Name
                // and Id for staff, NAME and Value for handling modes.
                if (ppis == 2) {
                    v.setText(mlist.get(position).TYPE_NAME);
                    plantId1 = mlist.get(position).TC_DEVICE_TYPE_ID;
                    mAdapter1.notifyDataSetChanged();
                    mPopupWindow.dismiss();
                    // Choosing a new fault type reloads phenomena for it, which also resets
                    // plantId3.
                    loadFaultPhenomena();
                } else if (ppis == 3) {
                    v.setText(mlist.get(position).LIST_NAME);
                    plantId3 = mlist.get(position).TC_DEVICE_LIST_ID;
                    mAdapter1.notifyDataSetChanged();
                    mPopupWindow.dismiss();
                } else if (ppis == 5) {
                    v.setText(mlist.get(position).Name);
                    plantId4 = mlist.get(position).Id;
                    mAdapter1.notifyDataSetChanged();
                    mPopupWindow.dismiss();
                } else if (ppis == 6) {
                    v.setText(mlist.get(position).Name);
                    plantId5 = mlist.get(position).Id;
                    mAdapter1.notifyDataSetChanged();
                    mPopupWindow.dismiss();
                } else {
                    // Reached for code 8, the handling-mode picker.
                    v.setText(mlist.get(position).NAME);
                    plantId2 = mlist.get(position).Value;
                    mAdapter1.notifyDataSetChanged();
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * 确认对话框，选"是"时返回结果并关闭页面
     */
    protected void showUpdateDialog(String mTitile) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so back or outside taps cannot close it; only the two buttons do.
        builder.setCancelable(false);
        builder.setTitle("" + mTitile);
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("result_type", 1);
                // Returns to the caller without any upload; the caller tells this case apart by
                // result_string "2".
                bundle.putString("result_string", "2");
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // "否" only closes the dialog, leaving the form and its selections as they were.
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    private void Ffangfa(int unusedIndex2) {

    }

}
