/*
 * Lets the user file a defect report or a fault report for one device and post it to the server.
 * The intent supplies the device, the maintenance record id and the mode, and the mode decides the
 * codes sent and whether the handling-mode row shows. initData starts three GET requests whose
 * callbacks fill the pick lists by request code. The fault-type response picks a default type and
 * chains a fourth request for that type's phenomena. Each popup pick writes an id into one of the
 * plantId fields, and submit builds a one-element JSON array from those ids. If the picked
 * phenomenon equals the id from request 5, a confirmation dialog returns result "2" and nothing is
 * posted.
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 缺陷/故障报修提交
 */

public class OnSiteInsQx1Activity extends BaseActivity implements View.OnClickListener {
    /**
     * Row holding the handling-mode picker; initData hides it for fault reports, since only defect
     * reports send REPAIR_TYPE.
     */
    @BindView(R.id.ll_czfs)
    LinearLayout ll_czfs;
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
    @BindView(R.id.tv_chuzhifs)
    TextView tv_chuzhifs;
    @BindView(R.id.tv_wxfzren)
    TextView tv_wxfzren;
    @BindView(R.id.ex_no)
    EditText ex_no;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.bt_dianj)
    Button bt_dianj;
    private UsersAdapter mAdapter, mAdapter1;
    private PutStorageLeft5Adapter leftAdapter;
    private PutStorageRight13Adapter rightAdapter;
    private MyPopUtil myPopUtil;
    @BindView(R.id.tv_pandianriq)
    TextView tv_pandianriq;
    //维修保全人
    @BindView(R.id.tv_bancil)
    TextView tv_bancil;
    //故障现象
    @BindView(R.id.tv_guzxxan)
    TextView tv_guzxxan;
    //故障类型
    @BindView(R.id.tv_gzhnleix)
    TextView tv_gzhnleix;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    private PopupWindow popwinPick;
    private PopupWindow popwinPick1;
    private int iippoo;
    private boolean mBoolean;
    private EditText et_vin;
    private String sheetNo;
    private Button bt_qr_ck, bt_qx_ck;
    private String full_name1 = "";
    private String user_name1 = "";
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private List<Integer> intes = new ArrayList<>();
    private String TAG = "ReplenisOffActivity";
    private String userName;
    private String mBoosiun = "";
    private String mCodesi = "";
    private int popos = 0;
    /**
     * Sent as maintainId in request 5 and as TT_DEVICE_MAINTAIN_ID on submit.
     */
    private String mCode = "";//维保记录id
    /**
     * Mode string from the intent: "缺陷报修" selects defect (QX) handling, any other value selects
     * fault (GZ); it is also shown as the page title.
     */
    private String mCode1 = "";
    /**
     * When it is "1" the report is sent with IS_SHUT "2", otherwise with IS_SHUT "1".
     */
    private String mCode2 = "";
    /**
     * Id of the selected fault type, used as parentId when the phenomenon list is queried.
     */
    private String plantId1 = "";
    /**
     * Handling-mode value picked through popup 8: "0" or "1" in defect mode.
     */
    private String plantId2 = "";
    /**
     * Id of the selected phenomenon; cleared whenever a new phenomenon list arrives, so a stale
     * pick from another fault type is never submitted.
     */
    private String plantId3 = "";
    /**
     * Id of the planned repairer (popup 5), sent only in fault mode.
     */
    private String plantId4 = "";
    /**
     * Id of the person picked through tv_wxfzren (popup 6), sent as REPAIR_BY in both modes.
     */
    private String plantId5 = "";
    /**
     * Compared with plantId3 on submit; request 5 overwrites it with the first returned
     * TC_DEVICE_LIST_ID, and if that list is empty it keeps this initial value.
     */
    private String cSidxx = "999999x";
    private Map<String, String> paramsaa = new HashMap<>();
    //设备属性
    private SpotcheckBean mSpotcheckBean = new SpotcheckBean();
    /**
     * List 1 holds phenomena from request 1, list 2 fault types from request 3, list 3 persons
     * from request 2, list 4 the two handling modes built locally, and list 5 the rows from
     * request 5.
     */
    private List<OuitLibrayBean> mPickList1 = new ArrayList<>(), mPickList2 = new ArrayList<>(), mPickList3 = new ArrayList<>(), mPickList4 = new ArrayList<>(), mPickList5 = new ArrayList<>();

    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_sheb_coll6;
    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        Intent intent = getIntent();
        String Title = (String) intent.getSerializableExtra("Title");
        mCode = (String) intent.getSerializableExtra("mCode");
        mCode1 = (String) intent.getSerializableExtra("mCode1");
        mCode2 = (String) intent.getSerializableExtra("mCode2");
        // The device bean is required: initData reads its fields and fails on a null bean.
        mSpotcheckBean = (SpotcheckBean) intent.getSerializableExtra("mSpotcheckBean");
        tv_title_header.setText(mCode1);
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");
        full_name1 = (String) SPUtils.get(mContext, "full_name1", "");
        user_name1 = (String) SPUtils.get(mContext, "user_name1", "");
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
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from zero, hence the +1; month and day are not zero-padded, so the
        // fifth of March ends in "-3-5".
        tv_pandianriq.setText(year + "-" + (month + 1) + "-" + day);


    }

    @Override
    protected void initData() {
        // Device details are shown once from the intent bean; no request refreshes them.
        tv_sbbhao.setText(Utils.isE(mSpotcheckBean.DEVICE_NO));
        tv_sbming.setText(Utils.isE(mSpotcheckBean.DEVICE_NAME));
        tv_sbleib.setText(Utils.isE(mSpotcheckBean.DeviceTypeName));
        tv_chejian.setText(Utils.isE(mSpotcheckBean.WorkshopName));
        tv_chax.setText(Utils.isE(mSpotcheckBean.LineName));
        tv_gongw.setText(Utils.isE(mSpotcheckBean.UlocName));
        Map<String, String> paramsaa = new HashMap<>(), paramsaa1 = new HashMap<>(), paramsaa2 = new HashMap<>();
        // mCode1 must not be null here; an empty or unknown string falls into the fault branch.
        if (mCode1.equals("缺陷报修")) {
            paramsaa.put("groupNo", "QX");
            paramsaa1.put("deviceId", mSpotcheckBean.TM_DEVICE_ID);
            paramsaa1.put("taskType", "QX");
            //处置方式选项
            OuitLibrayBean mListMqxc = new OuitLibrayBean();
            OuitLibrayBean mList = new OuitLibrayBean();
            mListMqxc.NAME = "自主";
            mListMqxc.Value = "0";
            mList.NAME = "委托";
            mList.Value = "1";
            mPickList4.add(mListMqxc);
            mPickList4.add(mList);
            // The default text and plantId2 match the first option, so a defect report can be
            // submitted without opening the picker.
            tv_chuzhifs.setText("自主");
            plantId2 = "0";
        } else {
            ll_czfs.setVisibility(View.GONE);
            paramsaa.put("groupNo", "GZ");
            paramsaa1.put("deviceId", mSpotcheckBean.TM_DEVICE_ID);
            paramsaa1.put("taskType", "GZ");
        }
        paramsaa2.put("maintainId", mCode);
        // One loading dialog covers all three requests; whichever callback comes first dismisses
        // it, and chxnbci shows it again for the chained request.
        loadingDialog.show("加载中...");
        // Responses may arrive in any order; only the code-3 response (fault types) triggers the
        // follow-up phenomenon request.
        okgoPostRequest(paramsaa, HttpUtils.SAVE_PDAQUXIANGUZLXJT_LIST, 3);
        okgoPostRequest(paramsaa1, HttpUtils.SAVE_PDABQRENZRE_LIST, 2);
        okgoPostRequest(paramsaa2, HttpUtils.SAVE_PDACXSYGRQBC_LIST, 5);
    }

    private void chxnbci() {
        Map<String, String> paramsaa = new HashMap<>();
        // A single page of up to 1000 phenomena is requested; anything past that is not loaded.
        paramsaa.put("limit", 1000 + "");
        paramsaa.put("offset", 0 + "");
        paramsaa.put("parentId", plantId1);
        loadingDialog.show("加载中...");
        // Request code 1 makes the callback rebuild mPickList1 and reset the phenomenon pick.
        okgoPostRequest(paramsaa, HttpUtils.SAVE_PDAQXQXHS_LIST, 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_dianj:
                // A phenomenon matching the id from request 5 skips the post and asks for
                // confirmation instead.
                if (plantId3.equals(cSidxx)) {
                    showUpdateDialog("是否提交连续异常");
                } else {
                    // 转换成json对象，发给服务器
                    PutStorageList.DataBean put = new PutStorageList.DataBean();
                    put.TT_DEVICE_MAINTAIN_ID = mCode;
                    put.TM_DEVICE_ID = mSpotcheckBean.TM_DEVICE_ID;
                    put.TC_DEVICE_LIST_ID = plantId3;
                    if (mCode1.equals("缺陷报修")) {
                        // Defect reports carry the handling mode (0 self, 1 delegated) and no
                        // planned repairer. Fault reports carry the planned repairer chosen
                        // through popup 5 (tv_bancil) and no handling mode.
                        put.REPAIR_TYPE = plantId2;
                        put.REPAIR_MODE = "QX";
                        put.PLAN_REPAIR_BY = "";
                    } else {
                        put.REPAIR_TYPE = "";
                        put.REPAIR_MODE = "GZ";
                        put.PLAN_REPAIR_BY = plantId4;
                    }
                    // Any value other than "1", including null, gives IS_SHUT "1".
                    if ("1".equals(mCode2)) {
                        put.IS_SHUT = "2";
                    } else {
                        put.IS_SHUT = "1";
                    }
                    put.REPAIR_FROM = "XJ";
                    put.REPAIR_STATE = "-1";
                    put.REPAIR_BY = plantId5;
                    // No field is checked before sending: an empty description or an unpicked id
                    // goes out as an empty string.
                    put.CREATE_DES = ex_no.getText().toString().trim();
                    // Joins the stored full name and user name, so names "A" and "b" give "A[b]".
                    put.CREATE_BY = full_name1 + "[" + user_name1 + "]";
                    List<PutStorageList.DataBean> data = new ArrayList<>();
                    data.add(put);
                    // The server receives a JSON array even though it holds one record.
                    String jsonctr = JsonUtils.toStrings(data);
                    Log.e(TAG, "onClick: " + jsonctr);
                    loadingDialog.show("加载中...");
                    okgoPostRequest1(jsonctr, HttpUtils.SAVE_PDAQXTIJIAO_LIST, 1);
                }
                break;
            case R.id.bt_qbtj:
                finish();
                break;
            case R.id.tv_bancil:
                // Each picker opens only after its list has loaded; otherwise a toast says the
                // data is missing.
                if (mPickList3.size() > 0) {
                    showPickPopWin2(tv_bancil, 5, mPickList3);
                } else {
                    showToast("你好，未获取到维修保全人");
                }
                break;
            case R.id.tv_chuzhifs:
                if (mPickList4.size() > 0) {
                    showPickPopWin2(tv_chuzhifs, 8, mPickList4);
                } else {
                    showToast("你好，未获取到维修负责人");
                }
                break;
            case R.id.tv_guzxxan:
                if (mPickList1.size() > 0) {
                    showPickPopWin2(tv_guzxxan, 3, mPickList1);
                } else {
                    showToast("你好，未获取到故障现象");
                }
                break;
            case R.id.tv_gzhnleix:
                if (mPickList2.size() > 0) {
                    showPickPopWin2(tv_gzhnleix, 2, mPickList2);
                } else {
                    showToast("你好，未获取到故障类型");
                }
                break;
            case R.id.tv_pandianriq:
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                    }
                }, year, month, day).show();
                break;
            case R.id.tv_wxfzren:
                // The repair-lead and maintainer popups share mPickList3, the person list from
                // request 2. The displayMode codes 5 and 6 decide whether the pick goes to plantId4 or
                // plantId5.
                if (mPickList3.size() > 0) {
                    showPickPopWin2(tv_wxfzren, 6, mPickList3);
                } else {
                    showToast("你好，未获取到维修负责人");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mBoolean only chooses which log line is written; when it is true it is cleared so the
        // next resume logs the other branch.
        if (mBoolean) {
            mBoolean = false;
            Log.e(TAG, "onResume: " + "true " + "刷新数据");
        } else {
            Log.e(TAG, "onResume: " + "false " + "不刷新数据");
        }
    }

    //GET 查询接口
    private void okgoPostRequest(Map<String, String> map, String URL, int REQUEST_CODE) {
        // Despite the method name this sends a GET, with the map as query parameters; tag(this)
        // groups the calls under this activity for OkGo.
        OkGo.get(URL)//
                .tag(this)//
                .params(map)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is dismissed before parsing so a parse error does not
                            // leave it showing.
                            loadingDialog.dismiss();
                            String responseData = response.body().toString();
                            Log.e(TAG, "onSuccess: " + responseData);
                            if (!TextUtils.isEmpty(responseData)) {
                                Gson gson = new Gson();
                                // The request code picks which list the body is parsed into; codes
                                // with no branch are ignored.
                                if (1 == REQUEST_CODE) {
                                    OuitLibray1Bean mOuitLibray1Bean = gson.fromJson(responseData, OuitLibray1Bean.class);
                                    List<OuitLibray1Bean.RowsBean> rows = mOuitLibray1Bean.rows;
                                    // Clearing the list, the phenomenon text and plantId3 before
                                    // refilling keeps them in step with the newly chosen fault
                                    // type.
                                    mPickList1.clear();
                                    tv_guzxxan.setText("");
                                    plantId3 = "";
                                    // Rows are copied field by field into OuitLibrayBean so the
                                    // shared popup can show them; a null rows list throws and ends
                                    // in the parse-error toast.
                                    if (rows.size() > 0) {
                                        for (int i = 0; i < rows.size(); i++) {
                                            OuitLibrayBean mOuitLibrayBean = new OuitLibrayBean();
                                            mOuitLibrayBean.LIST_NAME = rows.get(i).LIST_NAME;
                                            mOuitLibrayBean.LIST_NO = rows.get(i).LIST_NO;
                                            mOuitLibrayBean.TC_DEVICE_LIST_ID = rows.get(i).TC_DEVICE_LIST_ID;
                                            mPickList1.add(mOuitLibrayBean);
                                        }
                                    }
                                } else if (2 == REQUEST_CODE) {
                                    // The whole list is replaced; both person pickers (popups 5
                                    // and 6) read this list.
                                    mPickList3 = gson.fromJson(responseData, new TypeToken<List<OuitLibrayBean>>() {
                                    }.getType());
                                } else if (3 == REQUEST_CODE) {
                                    mPickList2 = gson.fromJson(responseData, new TypeToken<List<OuitLibrayBean>>() {
                                    }.getType());
                                    // The first fault type becomes the default selection and its
                                    // phenomena are loaded at once, the same as picking it in
                                    // popup 2.
                                    if (mPickList2.size() > 0) {
                                        tv_gzhnleix.setText(mPickList2.get(0).TYPE_NAME);
                                        plantId1 = mPickList2.get(0).TC_DEVICE_TYPE_ID;
                                        chxnbci();
                                    }
                                } else if (5 == REQUEST_CODE) {
                                    mPickList5 = gson.fromJson(responseData, new TypeToken<List<OuitLibrayBean>>() {
                                    }.getType());
                                    if (mPickList5.size() > 0) {
                                        // Only the first row is used; later rows are ignored.
                                        cSidxx = mPickList5.get(0).TC_DEVICE_LIST_ID;
                                    }
                                }
                            } else {
                                // An empty body leaves the matching list unchanged.
                                showToast("你好,查询结果为空");
                            }
                        } catch (Exception e) {
                            //解析异常
                            e.printStackTrace();
                            showToast("数据解析异常");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                        //请求异常显示
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }

    //POST JSON 提交接口
    private void okgoPostRequest1(String json, String URL, int REQUEST_CODE) {
        OkGo.post(URL)//
                .tag(this)//
                .upJson(json)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String responseData = response.body().toString();
                            Log.e(TAG, "onSuccess: " + responseData);
                            // The body is converted to a number by
                            // StringDoubleUtils.StringConvertDo; a value above zero counts as
                            // success, so "3" succeeds and "0" or text fails.
                            if (StringDoubleUtils.StringConvertDo(responseData) > 0) {
                                showToast("提交成功");
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                // result_string "1" marks a posted report; the confirmation dialog
                                // returns "2" in the same result_type.
                                bundle.putInt("result_type", 1);
                                bundle.putString("result_string", "1");
                                intent.putExtras(bundle);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                showToast("提交失败");
                                // The raw server body is shown after the failure toast so the user
                                // sees the server's reason.
                                showToast(responseData);
                            }
                        } catch (Exception e) {
                            //解析异常
                            e.printStackTrace();
                            showToast("数据解析异常");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                        //请求异常显示
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }


    // 下拉选择弹窗，displayMode 决定显示字段与回填目标
    private void showPickPopWin2(final TextView share_view, final int displayMode, final List<OuitLibrayBean> mPickList) {
        View view;
        // Lists longer than five items use the pop_user1 layout, shorter ones pop_user.
        if (mPickList.size() > 5) {
            view = View.inflate(this, R.layout.pop_user1, null);
        } else {
            view = View.inflate(this, R.layout.pop_user, null);
        }
        PopupWindow popwinPick1;
        UsersAdapter adapter;
        ListView lv_user = (ListView) view.findViewById(R.id.lv_user);

        // displayMode decides the adapter display mode and which field the pick writes: 2 is fault type
        // and plantId1, 3 is phenomenon and plantId3, 5 and 6 are persons and plantId4 or
        // plantId5, and any other value is handling mode and plantId2. The adapter codes 7, 8, 9
        // and 2 have to stay paired with these.
        if (displayMode == 2) {
            // The popup matches the width of the tapped view, -2 is WRAP_CONTENT for its height,
            // and true makes it focusable.
            popwinPick1 = new PopupWindow(view, share_view.getMeasuredWidth(), -2, true);
            adapter = new UsersAdapter(this, mPickList);
            adapter.setDisplayMode(7);
        } else if (displayMode == 3) {
            popwinPick1 = new PopupWindow(view, share_view.getMeasuredWidth(), -2, true);
            adapter = new UsersAdapter(this, mPickList);
            adapter.setDisplayMode(8);
        } else if (displayMode == 5 || displayMode == 6) {
            popwinPick1 = new PopupWindow(view, share_view.getMeasuredWidth(), -2, true);
            adapter = new UsersAdapter(this, mPickList);
            adapter.setDisplayMode(9);
        } else {
            popwinPick1 = new PopupWindow(view, share_view.getMeasuredWidth(), -2, true);
            adapter = new UsersAdapter(this, mPickList);
            adapter.setDisplayMode(2);
        }
        lv_user.setAdapter(adapter);
        popwinPick1.setTouchable(true);
        // With a background drawable set and outside touch enabled, a tap outside the popup closes
        // it.
        popwinPick1.setBackgroundDrawable(new ColorDrawable());
        popwinPick1.setOutsideTouchable(true);
        popwinPick1.showAsDropDown(share_view);
        // Final copies are needed because the anonymous item listener captures them.
        final PopupWindow popwinPick3 = popwinPick1;
        final UsersAdapter mAdapter1 = adapter;
        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (displayMode == 2) {
                    // Fault types show TYPE_NAME and store TC_DEVICE_TYPE_ID.
                    share_view.setText(mPickList.get(i).TYPE_NAME);
                    plantId1 = mPickList.get(i).TC_DEVICE_TYPE_ID;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                    // Picking a new fault type reloads its phenomena, and that response clears the
                    // current phenomenon pick.
                    chxnbci();
                } else if (displayMode == 3) {
                    share_view.setText(mPickList.get(i).LIST_NAME);
                    plantId3 = mPickList.get(i).TC_DEVICE_LIST_ID;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                } else if (displayMode == 5) {
                    // Person entries use Name and Id rather than the upper-case fields of the
                    // other lists.
                    share_view.setText(mPickList.get(i).Name);
                    plantId4 = mPickList.get(i).Id;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                } else if (displayMode == 6) {
                    share_view.setText(mPickList.get(i).Name);
                    plantId5 = mPickList.get(i).Id;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                } else {
                    // Handling-mode entries use NAME and Value as built in initData.
                    share_view.setText(mPickList.get(i).NAME);
                    plantId2 = mPickList.get(i).Value;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                }
            }
        });
    }

    private void Ffangfa(int xiabiao) {
    }

    /**
     * 连续异常确认弹窗
     */
    protected void showUpdateDialog(String xianshi) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        // Not cancelable, so the user has to answer with one of the two buttons.
        mBuilder.setCancelable(false);
        // String concatenation turns a null argument into the title "null".
        mBuilder.setTitle("" + xianshi);
        mBuilder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("result_type", 1);
                // Returns "2" to the caller and closes without posting anything to the server.
                bundle.putString("result_string", "2");
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Declining only closes the dialog; the user stays on the form and can choose another
        // phenomenon.
        mBuilder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        mBuilder.show();
    }
}
