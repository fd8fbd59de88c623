/*
 * Lets a user record an abnormality for one fixture and submit it as a repair request, or, when
 * the chosen symptom matches a looked-up item, confirm and return to the caller without posting.
 * initView reads the maintain id, mode, shutdown flag and fixture bean from the launching intent,
 * and initData shows the fixture and starts three GET queries whose replies okgoPostRequest routes
 * by a poi code into the picker lists. The fault type reply selects its first entry and chains
 * chxnbci, which loads the symptoms for that type, and picking another type in a popup reloads
 * them. showPickPopWin2 writes each pick into a plantId field, and the submit button turns those
 * fields into one JSON body posted by okgoPostRequest1. Both exits that report a result set
 * RESULT_OK with result_type 1 and a result_string of "1" or "2" before finishing.
 */
package com.calvetor.lingpao.jgmom;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own click listener, so every view registered in initView is dispatched
 * through onClick by view id.
 */
public class FurnitureQx1Activity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_gzhnleix)
    TextView tv_gzhnleix;
    @BindView(R.id.tv_guzxxan)
    TextView tv_guzxxan;
    @BindView(R.id.tv_bancil)
    TextView tv_bancil;
    @BindView(R.id.tv_wxfzren)
    TextView tv_wxfzren;
    @BindView(R.id.tv_sbbhao)
    TextView tv_sbbhao;
    @BindView(R.id.tv_sbbhao1)
    TextView tv_sbbhao1;
    @BindView(R.id.tv_sbming)
    TextView tv_sbming;
    @BindView(R.id.tv_sbming1)
    TextView tv_sbming1;
    @BindView(R.id.tv_sbleib)
    TextView tv_sbleib;
    @BindView(R.id.tv_sbleib1)
    TextView tv_sbleib1;
    @BindView(R.id.tv_chejian)
    TextView tv_chejian;
    @BindView(R.id.tv_gongw)
    TextView tv_gongw;
    @BindView(R.id.tv_chax)
    TextView tv_chax;
    @BindView(R.id.tv_pandianriq)
    TextView tv_pandianriq;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    /**
     * Free-text description field; its trimmed text is sent as CREATE_DES on submit.
     */
    @BindView(R.id.ex_no)
    EditText ex_no;
    @BindView(R.id.bt_dianj)
    Button bt_dianj;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;

    @BindView(R.id.tv_chuzhifs)
    TextView tv_chuzhifs;
    /**
     * Row holding the handling-mode picker; initData hides it in the fault mode, where REPAIR_TYPE
     * is sent empty.
     */
    @BindView(R.id.ll_czfs)
    LinearLayout ll_czfs;
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private PutStorageLeft5Adapter leftAdapter;
    private PutStorageRight13Adapter rightAdapter;
    private MyPopUtil myPopUtil;
    private PopupWindow popwinPick;
    private PopupWindow popwinPick1;
    private UsersAdapter mAdapter;
    private UsersAdapter mAdapter1;
    private List<Integer> intes = new ArrayList<>();
    private String TAG = "ReplenisOffActivity";
    private Button bt_qx_ck;
    private Button bt_qr_ck;
    private String sheetNo;
    private String userName;
    private int iippoo;
    private EditText et_vin;
    private String mBoosiun = "";
    private String mCodesi = "";
    private int popos = 0;

    /**
     * Maintain id from the intent; sent as maintainId in the lookup query and as
     * TT_FIXTURE_MAINTAIN_ID on submit.
     */
    private String mCode = "";
    /**
     * Mode text from the intent; the defect-report value enables the handling-mode picker and
     * sends QX, anything else sends GZ. It must be non-null, since equals is called on it
     * directly.
     */
    private String mCode1 = "";
    /**
     * Shutdown flag from the intent, compared as "1".equals(mCode2), so null is allowed and maps
     * to IS_SHUT "1".
     */
    private String mCode2 = "";
    /**
     * plantId1 is also the parentId of the symptom query, so any change to it is followed by
     * chxnbci to reload mPickList1.
     */
    private String plantId1 = "";
    private String plantId2 = "";
    private String plantId3 = "";
    private String plantId4 = "";
    private String plantId5 = "";
    /**
     * Compared with the chosen symptom id on submit; a non-empty poi 5 reply replaces this initial
     * value with its first TC_DEVICE_LIST_ID, and an empty reply leaves it as is.
     */
    private String cSidxx = "999999x";
    private Map<String, String> paramsaa = new HashMap<>();
    private SpotcheckBean mSpotcheckBean = new SpotcheckBean();
    /**
     * mPickList1 holds symptoms and is cleared in place, while mPickList2 (types), mPickList3
     * (persons) and mPickList5 (lookup) are replaced by new lists from Gson; mPickList4 is built
     * locally in initData.
     */
    private List<OuitLibrayBean> mPickList1 = new ArrayList<OuitLibrayBean>();
    private List<OuitLibrayBean> mPickList2 = new ArrayList<OuitLibrayBean>();
    private List<OuitLibrayBean> mPickList3 = new ArrayList<OuitLibrayBean>();
    private List<OuitLibrayBean> mPickList4 = new ArrayList<OuitLibrayBean>();
    private List<OuitLibrayBean> mPickList5 = new ArrayList<OuitLibrayBean>();
    private boolean mBoolean;

    /**
     * Asks the base class to hide its title bar; the heading shown is tv_title_header, set in
     * initView.
     */
    @Override
    protected int setLayoutResID() {
        //隐藏头部
        isHideTitleBar(true);
        return R.layout.activity_sheb_coll6;
    }

    @Override
    protected void initView() {
        // Adds this activity to the shared list held by ActivityUtil.
        ActivityUtil.activityList.add(this);
        Intent intent1 = getIntent();
        String tttt = (String) intent1.getSerializableExtra("Title");
        mCode = (String) intent1.getSerializableExtra("mCode");
        mCode1 = (String) intent1.getSerializableExtra("mCode1");
        mCode2 = (String) intent1.getSerializableExtra("mCode2");
        // The fixture bean must be present in the intent, since initData reads its fields without
        // a null check.
        mSpotcheckBean = (SpotcheckBean) intent1.getSerializableExtra("mSpotcheckBean");

        tv_title_header.setText("异常信息录入");
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");
        // Puts the cursor in the description field when the screen opens.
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
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        // 获取当前的月
        int mMonth = c.get(Calendar.MONTH);
        // 获取当前的日
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, hence the +1; nothing is zero-padded, so month index 2 and
        // day 5 show as year-3-5.
        tv_pandianriq.setText(mYear + "-" + (mMonth + 1) + "-" + mDay);
    }

    @Override
    protected void initData() {
        tv_sbbhao1.setText("夹具编号");
        tv_sbming1.setText("夹具名称");
        tv_sbleib1.setText("夹具状态");
        tv_sbbhao.setText(Utils.isE(mSpotcheckBean.FIXTURE_NO));
        tv_sbming.setText(Utils.isE(mSpotcheckBean.FIXTURE_NAME));
        tv_sbleib.setText(Utils.isE(mSpotcheckBean.STATE_NAME));


        // One map per query: paramsa1 for fault types, parama2 for persons of this device, parama3
        // for the maintain-id lookup.
        Map<String, String> paramsa1 = new HashMap<>();
        Map<String, String> parama2 = new HashMap<>();
        Map<String, String> parama3 = new HashMap<>();

        // In defect mode the handling-mode list is filled with two fixed entries and 自主 ("0") is
        // preselected, so plantId2 is "0" even if the user never opens that picker.
        if (mCode1.equals("缺陷报修")) {
            paramsa1.put("groupNo", "QX");
            parama2.put("deviceId", mSpotcheckBean.TM_DEVICE_ID);
            parama2.put("taskType", "QX");
            OuitLibrayBean ish1 = new OuitLibrayBean();
            OuitLibrayBean ish2 = new OuitLibrayBean();
            ish1.NAME = "自主";
            ish1.Value = "0";
            ish2.NAME = "委托";
            ish2.Value = "1";
            mPickList4.add(ish1);
            mPickList4.add(ish2);
            tv_chuzhifs.setText("自主");
            plantId2 = "0";
        } else {
            ll_czfs.setVisibility(View.GONE);
            paramsa1.put("groupNo", "GZ");
            parama2.put("deviceId", mSpotcheckBean.TM_DEVICE_ID);
            parama2.put("taskType", "GZ");
        }
        // parama3 is the same in both modes.
        parama3.put("maintainId", mCode);

        // One loading dialog covers all three requests; the first reply or error to arrive
        // dismisses it.
        loadingDialog.show("加载中...");
        // The poi codes decide how each reply is parsed: 3 for fault types, 2 for persons, 5 for
        // the lookup.
        okgoPostRequest(paramsa1, HttpUtils.SAVE_PDAQUXIANGUZLXJT_LIST, 3);
        okgoPostRequest(parama2, HttpUtils.SAVE_PDABQRENZRE_LIST, 2);
        okgoPostRequest(parama3, HttpUtils.SAVE_PDACXSYGRQBC_LIST, 5);
    }

    /**
     * Queries symptoms under the current type plantId1 as one page of up to 1000 rows from offset
     * 0. Its poi 1 reply replaces mPickList1 and clears the chosen symptom, so a type change
     * always drops an earlier symptom pick.
     */
    private void chxnbci() {
        Map<String, String> paramsa8 = new HashMap<>();
        paramsa8.put("limit", "1000");
        paramsa8.put("offset", "0");
        paramsa8.put("parentId", plantId1);
        loadingDialog.show("加载中...");
        okgoPostRequest(paramsa8, HttpUtils.SAVE_PDAQXQXHS_LIST, 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_dianj:
                // If the chosen symptom id equals cSidxx, the user is asked to confirm instead of
                // posting; with no symptom picked plantId3 is "", which does not match cSidxx
                // unless the lookup returned "".
                if (plantId3.equals(cSidxx)) { //如果是连续异常
                    showUpdateDialog("是否提交连续异常");
                    break;
                }
                // A fresh bean per submit, filled only from the fields below; the repair source
                // and state are fixed values for this screen.
                PutStorageList.DataBean mPutStorageList = new PutStorageList.DataBean();
                mPutStorageList.TT_FIXTURE_MAINTAIN_ID = mCode;
                mPutStorageList.TM_FIXTURE_ID = mSpotcheckBean.TM_FIXTURE_ID;
                mPutStorageList.REPAIR_FROM = "JJ_DJ";
                mPutStorageList.REPAIR_STATE = "-1";
                mPutStorageList.CREATE_DES = ex_no.getText().toString().trim();
                mPutStorageList.TC_DEVICE_LIST_ID = plantId3;
                // As in the device screens, a defect report sends the handling mode, and a fault
                // report sends plantId4, set only by popup 5, as the planned repairer. A person not
                // picked stays "", and it is sent as is.
                if (mCode1.equals("缺陷报修")) {
                    mPutStorageList.REPAIR_TYPE = plantId2;
                    mPutStorageList.REPAIR_MODE = "QX";
                    mPutStorageList.PLAN_REPAIR_BY = "";
                } else {
                    mPutStorageList.REPAIR_TYPE = "";
                    mPutStorageList.REPAIR_MODE = "GZ";
                    mPutStorageList.PLAN_REPAIR_BY = plantId4;
                }
                mPutStorageList.REPAIR_BY = plantId5;
                // For example mCode2 "1" gives IS_SHUT "2", and "0" or null gives "1".
                if ("1".equals(mCode2)) {
                    mPutStorageList.IS_SHUT = "2";
                } else {
                    mPutStorageList.IS_SHUT = "1";
                }
                // The whole bean is serialized to JSON and sent as the POST body.
                String tourPlanWorks = JsonUtils.toStrings(mPutStorageList);
                Log.e(TAG, "onClick: " + tourPlanWorks);
                loadingDialog.show("加载中...");
                okgoPostRequest1(tourPlanWorks, HttpUtils.SAVE_PDABCXHN_CHXUNDX8_LIST, 1);
                break;
            // Closes without setResult, so the caller receives RESULT_CANCELED.
            case R.id.bt_qbtj:
                finish();
                break;
            // The type picker uses popup id 2; a pick there also reloads the symptoms.
            case R.id.tv_gzhnleix:
                if (mPickList2.size() > 0) {
                    showPickPopWin2(tv_gzhnleix, 2, mPickList2);
                } else {
                    showToast("你好，未获取到故障类型");
                }
                break;
            case R.id.tv_pandianriq:
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                // 获取当前的月
                int mMonth = c.get(Calendar.MONTH);
                // 获取当前的日
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                // Opens a date picker preset to today.
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
                break;
            // The symptom picker uses popup id 3; its list is empty until the chained poi 1 reply
            // arrives.
            case R.id.tv_guzxxan:
                if (mPickList1.size() > 0) {
                    showPickPopWin2(tv_guzxxan, 3, mPickList1);
                } else {
                    showToast("你好，未获取到故障现象");
                }
                break;
            // This field uses popup id 5, so its pick becomes plantId4, the planned repairer sent
            // in fault mode.
            case R.id.tv_bancil:
                if (mPickList3.size() > 0) {
                    showPickPopWin2(tv_bancil, 5, mPickList3);
                } else {
                    showToast("你好，未获取到维修保全人");
                }
                break;
            // Popup id 8 matches none of the named ids and falls into the handling-mode branch,
            // writing plantId2.
            case R.id.tv_chuzhifs:
                if (mPickList4.size() > 0) {
                    showPickPopWin2(tv_chuzhifs, 8, mPickList4);
                } else {
                    showToast("你好，未获取到维修负责人");
                }
                break;
            case R.id.tv_wxfzren:
                // Both the repair person field and the responsible person field use mPickList3.
                // They differ only in the popup id, where 5 writes plantId4 and 6 writes plantId5.
                if (mPickList3.size() > 0) {
                    showPickPopWin2(tv_wxfzren, 6, mPickList3);
                } else {
                    showToast("你好，未获取到维修负责人");
                }
                break;
        }
    }

    /**
     * mBoolean is cleared whenever it is found true, so each time it is set yields a single
     * refresh log line.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mBoolean) {
            mBoolean = false;
            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }
    }

    /**
     * Sends params as a GET query to url, tagged with this activity, and routes the reply by poi:
     * 1 symptoms, 2 persons, 3 fault types, 5 the maintain-id lookup. Any parse failure, or a null
     * list reaching size(), is caught and shown as a parse-error toast.
     */
    private void okgoPostRequest(Map<String, String> params, String url, int poi) {
        OkGo.<String>get(url).tag(FurnitureQx1Activity.this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Dismissed before parsing, so the dialog closes even when the body
                            // fails to parse.
                            loadingDialog.dismiss();
                            String body = response.body().toString();
                            Log.e(TAG, "onSuccess: " + poi + body);
                            // An empty body only shows a toast and leaves every list and selection
                            // unchanged.
                            if (TextUtils.isEmpty(body)) {
                                showToast("你好,查询结果为空");
                            } else {
                                Gson gson = new Gson();
                                // Symptom rows are copied into OuitLibrayBean items so the picker
                                // and the submit code read LIST_NAME and TC_DEVICE_LIST_ID from
                                // one type.
                                if (1 == poi) {//返回的是实体对象
                                    OuitLibray1Bean mOuitLibrayBean = gson.fromJson(body, OuitLibray1Bean.class);
                                    List<OuitLibray1Bean.RowsBean> rows = mOuitLibrayBean.rows;
                                    mPickList1.clear();
                                    tv_guzxxan.setText("");
                                    plantId3 = "";
                                    // An empty rows list leaves mPickList1 empty, and tapping the
                                    // symptom field then shows the "未获取到故障现象" toast instead of a
                                    // popup. A missing rows field gives a NullPointerException
                                    // here, which the catch below reports as a parse error.
                                    if (rows.size() > 0) {
                                        for (int i = 0; i < rows.size(); i++) {
                                            OuitLibrayBean mOuitLibrayBean1 = new OuitLibrayBean();
                                            mOuitLibrayBean1.LIST_NAME = rows.get(i).LIST_NAME;
                                            mOuitLibrayBean1.LIST_NO = rows.get(i).LIST_NO;
                                            mOuitLibrayBean1.TC_DEVICE_LIST_ID = rows.get(i).TC_DEVICE_LIST_ID;
                                            mPickList1.add(mOuitLibrayBean1);
                                        }
                                    }
                                } else if (2 == poi) {
                                    // Replaces the persons list as a whole; both person fields
                                    // read from it, so they always offer the same people.
                                    mPickList3 = gson.fromJson(body, new TypeToken<List<OuitLibrayBean>>() {
                                    }.getType());
                                } else if (3 == poi) {
                                    // With a non-empty reply the first type is shown and chosen;
                                    // for example, types A and B make A the current type and start
                                    // the symptom query for A, while an empty list leaves the type
                                    // unset and loads no symptoms.
                                    mPickList2 = gson.fromJson(body, new TypeToken<List<OuitLibrayBean>>() {
                                    }.getType());
                                    if (mPickList2.size() > 0) {
                                        tv_gzhnleix.setText(mPickList2.get(0).TYPE_NAME);
                                        plantId1 = mPickList2.get(0).TC_DEVICE_TYPE_ID;
                                        chxnbci();
                                    }
                                } else if (5 == poi) {
                                    // Only the first item's TC_DEVICE_LIST_ID is used; any further
                                    // items are ignored.
                                    mPickList5 = gson.fromJson(body, new TypeToken<List<OuitLibrayBean>>() {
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

                    // A network failure closes the loading dialog and shows the shared
                    // network-error string, keeping earlier lists as they were.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }

    /**
     * Posts the JSON string as the request body; success is judged from the reply text alone.
     */
    private void okgoPostRequest1(String mTourPlanWorks, String url, int poi) {
        OkGo.<String>post(url).tag(FurnitureQx1Activity.this)
                .upJson(mTourPlanWorks)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String body = response.body().toString();
                            Log.e(TAG, "onSuccess: " + body);
                            // The reply body is converted to a number by StringDoubleUtils; for
                            // example "1" gives 1.0, counted as success, while "0" gives 0.0 and
                            // shows the failure toasts.
                            double doubles = StringDoubleUtils.StringConvertDo(body);
                            if (doubles > 0) {
                                showToast("提交成功");
                                // result_string "1" marks a posted submission, telling it apart
                                // from the "2" set by the confirm dialog.
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putInt("result_type", 1);
                                bundle.putString("result_string", "1");
                                intent.putExtras(bundle);
                                setResult(Activity.RESULT_OK, intent);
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
     * ppis picks both the adapter display mode through setDisplayMode and which field a selection writes:
     * 2 for type into plantId1, 3 for symptom into plantId3, 5 and 6 for a person into plantId4
     * and plantId5, and any other value for the handling mode into plantId2. Lists longer than 5
     * use the pop_user1 layout.
     */
    private void showPickPopWin2(final TextView views, final int ppis, List<OuitLibrayBean> mlist) {
        View popView = null;
        if (mlist.size() > 5) {
            popView = View.inflate(this, R.layout.pop_user1, null);
        } else {
            popView = View.inflate(this, R.layout.pop_user, null);
        }

        final ListView listView = (ListView) popView.findViewById(R.id.lv_user);
        final PopupWindow popwinPick3;
        final UsersAdapter mAdapter;
        if (2 == ppis) {
            // Each popup is as wide as its anchor field and focusable, so it takes focus while
            // open.
            popwinPick3 = new PopupWindow(popView, views.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter = new UsersAdapter(this, mlist);
            mAdapter.setDisplayMode(7);
        } else if (3 == ppis) {
            popwinPick3 = new PopupWindow(popView, views.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter = new UsersAdapter(this, mlist);
            mAdapter.setDisplayMode(8);
        } else if (5  == ppis || 6 == ppis) {
            popwinPick3 = new PopupWindow(popView, views.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter = new UsersAdapter(this, mlist);
            mAdapter.setDisplayMode(9);
        } else {
            popwinPick3 = new PopupWindow(popView, views.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter = new UsersAdapter(this, mlist);
            mAdapter.setDisplayMode(2);
        }
        listView.setAdapter(mAdapter);
        // The background drawable is set before setOutsideTouchable, since the outside-touch
        // dismissal needs a background to take effect.
        popwinPick3.setTouchable(true);
        // 要为popWindow设置一个背景才有效
        popwinPick3.setBackgroundDrawable(new ColorDrawable());
        //设置popupwindow可以点击外部消失
        popwinPick3.setOutsideTouchable(true);
        // Shown below the tapped field, which is also the view whose text the pick replaces.
        popwinPick3.showAsDropDown(views);
        // A final local copy of the adapter, used by the item listener below; it is not the
        // mAdapter1 field.
        final UsersAdapter mAdapter1 = mAdapter;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each branch reads the item fields that fit its list: types use TYPE_NAME and
                // TC_DEVICE_TYPE_ID, symptoms LIST_NAME and TC_DEVICE_LIST_ID, persons Name and
                // Id, handling modes NAME and Value.
                if (2 == ppis) {
                    views.setText(mlist.get(position).TYPE_NAME);
                    plantId1 = mlist.get(position).TC_DEVICE_TYPE_ID;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                    // The popup is dismissed before the new symptom query starts, and that query's
                    // reply clears the symptom field and plantId3.
                    chxnbci();
                } else if (3 == ppis) {
                    views.setText(mlist.get(position).LIST_NAME);
                    plantId3 = mlist.get(position).TC_DEVICE_LIST_ID;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                } else if (5 == ppis) {
                    views.setText(mlist.get(position).Name);
                    plantId4 = mlist.get(position).Id;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                } else if (6 == ppis) {
                    views.setText(mlist.get(position).Name);
                    plantId5 = mlist.get(position).Id;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                } else {
                    views.setText(mlist.get(position).NAME);
                    plantId2 = mlist.get(position).Value;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                }
            }
        });
    }

    private void Ffangfa(final int iip) {

    }

    /**
     * Confirms submitting a continuous abnormality; "是" returns result_string "2" without any
     * network call, and "否" only closes the dialog.
     */
    protected void showUpdateDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //设置不能点外面消失
        builder.setCancelable(false);
        builder.setTitle("" + msg);
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Same result_type as a posted submission; only result_string differs, so the
                // caller can tell the two cases apart.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("result_type", 1);
                bundle.putString("result_string", "2");
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }
}
