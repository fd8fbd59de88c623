/*
 * Shows a spot-check device's details and lets the user file a repair request for it, on either a
 * "QX" or a "GZ" path chosen by the title passed in. On start it reads the title, codes and a
 * SpotcheckBean from the intent, fills the device labels, and sends three GET requests: fault
 * types (type 3), staff (type 2) and a list whose first TC_DEVICE_LIST_ID becomes cSidxx (type 5).
 * When fault types arrive, the first is preselected and its phenomena are fetched (type 1).
 * Dropdowns built by showPickPopWin2 store the chosen ids in plantId1 to plantId5, which the
 * submit button reads to build one DataBean posted as a JSON array. A positive numeric reply
 * returns RESULT_OK with result_string "1", while a phenomenon equal to cSidxx leads instead to a
 * confirmation dialog that returns "2".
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
 * Activity whose plantId fields act as the form's state: popups write them, the network callbacks
 * reset or preset them, and the submit branch of onClick reads them.
 */
public class SpotcheckQx1Activity extends BaseActivity implements View.OnClickListener {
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
    private EditText et_vin;
    private Button bt_qx_ck;
    private Button bt_qr_ck;
    private String sheetNo;
    private PopupWindow popwinPick;
    private PopupWindow popwinPick1;
    private MyPopUtil myPopUtil;
    private int iippoo;
    private PutStorageLeft5Adapter leftAdapter;
    private PutStorageRight13Adapter rightAdapter;
    @BindView(R.id.tv_chuzhifs)
    TextView tv_chuzhifs;
    @BindView(R.id.tv_gzhnleix)
    TextView tv_gzhnleix;
    @BindView(R.id.tv_guzxxan)
    TextView tv_guzxxan;
    @BindView(R.id.tv_wxfzren)
    TextView tv_wxfzren;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.bt_dianj)
    Button bt_dianj;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.tv_bancil)
    TextView tv_bancil;
    @BindView(R.id.tv_pandianriq)
    TextView tv_pandianriq;
    @BindView(R.id.ll_czfs)
    LinearLayout ll_czfs;
    @BindView(R.id.ex_no)
    EditText ex_no;
    private String userName;
    private UsersAdapter mAdapter;
    private String full_name1 = "";
    private String user_name1 = "";
    private UsersAdapter mAdapter1;
    private boolean mBoolean;
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private List<Integer> intes = new ArrayList<>();
    private String TAG = "ReplenisOffActivity";
    private String mBoosiun = "";
    private String mCodesi="";
    private int popos = 0;
    /**
     * Maintenance id from the intent, sent as maintainId for the type-5 request and as
     * TT_DEVICE_MAINTAIN_ID on submit.
     */
    private String mCode = "";
    /**
     * Title from the intent; equality with "缺陷报修" selects the QX path everywhere, any other value
     * the GZ path.
     */
    private String mCode1 = "";
    /**
     * Intent code compared with "1" on submit to choose IS_SHUT.
     */
    private String mCode2 = "";
    /**
     * TC_DEVICE_TYPE_ID of the chosen fault type; sent as parentId when phenomena are loaded.
     */
    private String plantId1 = "";
    /**
     * Value of the chosen handling mode, preset to "0" on the QX path and sent as REPAIR_TYPE only
     * on that path.
     */
    private String plantId2 = "";
    /**
     * TC_DEVICE_LIST_ID of the chosen phenomenon; emptied on every phenomena reload and sent as
     * TC_DEVICE_LIST_ID.
     */
    private String plantId3 = "";
    /**
     * Id picked in the shift field (popup mode 5); sent as PLAN_REPAIR_BY, but only on the GZ
     * path.
     */
    private String plantId4 = "";
    /**
     * Id picked in the repair-lead field (popup mode 6); sent as REPAIR_BY on both paths.
     */
    private String plantId5 = "";
    /**
     * Compared with plantId3 on submit; overwritten with the first TC_DEVICE_LIST_ID of the type-5
     * reply when that list is non-empty.
     */
    private String cSidxx = "999999x";
    private Map<String, String> paramsaa = new HashMap<>();
    /**
     * Replaced in initView by the intent extra, so the fields read in initData come from the
     * caller's bean.
     */
    private SpotcheckBean mSpotcheckBean =new SpotcheckBean();
    /**
     * Phenomena (type 1); rebuilt from the reply rows each time a fault type is chosen.
     */
    private List<OuitLibrayBean> mPickList1 = new ArrayList<>();
    /**
     * Fault types (type 3), replaced wholesale by the reply.
     */
    private List<OuitLibrayBean> mPickList2 = new ArrayList<>();
    /**
     * Staff list (type 2), shared by the shift and repair-lead popups.
     */
    private List<OuitLibrayBean> mPickList3 = new ArrayList<>();
    /**
     * Handling modes, filled locally in initData on the QX path only, so it stays empty on the GZ
     * path.
     */
    private List<OuitLibrayBean> mPickList4 = new ArrayList<>();
    /**
     * Type-5 reply; only its first entry is used, to set cSidxx.
     */
    private List<OuitLibrayBean> mPickList5 = new ArrayList<>();

    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_sheb_coll6;
    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        Intent intent = getIntent();
        String str = (String) intent.getSerializableExtra("Title");
        mCode = (String) intent.getSerializableExtra("mCode");
        mCode1 = (String) intent.getSerializableExtra("mCode1");
        mCode2 = (String) intent.getSerializableExtra("mCode2");
         // The caller must supply this extra, since initData dereferences mSpotcheckBean without a
         // null check.
         mSpotcheckBean = (SpotcheckBean) intent.getSerializableExtra("mSpotcheckBean");
        // The header shows the same value that selects the QX or GZ path, so the visible title and
        // the behaviour always agree.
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

        //获取系统的日期
        //年
        Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        //月
        final int month = calendar.get(Calendar.MONTH);
        //日
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, hence the +1; month index 2 and day 5 give "year-3-5",
        // with no zero padding.
        tv_pandianriq.setText(year+"-"+(month+1)+"-"+day);
    }

    @Override
    protected void initData() {
        tv_sbbhao.setText(Utils.isE(mSpotcheckBean.DEVICE_NO));
        tv_sbming.setText(Utils.isE(mSpotcheckBean.DEVICE_NAME));
        tv_sbleib.setText(Utils.isE(mSpotcheckBean.DeviceTypeName));
        tv_chejian.setText(Utils.isE(mSpotcheckBean.WorkshopName));
        tv_chax.setText(Utils.isE(mSpotcheckBean.LineName));
        tv_gongw.setText(Utils.isE(mSpotcheckBean.UlocName));

        Map<String, String> paramsbb = new HashMap<>();
        Map<String, String> paramscc = new HashMap<>();
        Map<String, String> paramsbaoxi = new HashMap<>();
        // mCode1 must be non-null here. The QX path builds two handling-mode entries (Value "0"
        // and "1") and preselects the first, matching plantId2 = "0".
        if (mCode1.equals("缺陷报修")) {
            paramsbb.put("groupNo", "QX");
            paramscc.put("deviceId",mSpotcheckBean.TM_DEVICE_ID);
            paramscc.put("taskType", "QX");
            OuitLibrayBean ouitLibrayBeanbaoxi = new OuitLibrayBean();
            OuitLibrayBean ouitLibrayBeane = new OuitLibrayBean();
            ouitLibrayBeanbaoxi.NAME = "自主";
            ouitLibrayBeanbaoxi.Value = "0";
            ouitLibrayBeane.NAME = "委托";
            ouitLibrayBeane.Value = "1";
            mPickList4.add(ouitLibrayBeanbaoxi);
            mPickList4.add(ouitLibrayBeane);
            tv_chuzhifs.setText("自主");
            plantId2 = "0";
        } else {
            // The GZ path hides the handling-mode row, so its empty mPickList4 is never offered.
            ll_czfs.setVisibility(View.GONE);
            paramsbb.put("groupNo", "GZ");
            paramscc.put("deviceId",mSpotcheckBean.TM_DEVICE_ID);
            paramscc.put("taskType", "GZ");
        }
        paramsbaoxi.put("maintainId", mCode);
        // One dialog covers three parallel requests; each callback dismisses it, so it closes on
        // the first reply.
        loadingDialog.show("加载中...");
        // The type-3 reply triggers loadFaultPhenomena, so the phenomenon request always follows
        // the fault-type request.
        okgoPostRequest(paramsbb, HttpUtils.SAVE_PDAQUXIANGUZLXJT_LIST, 3);
        okgoPostRequest(paramscc, HttpUtils.SAVE_PDABQRENZRE_LIST, 2);
        okgoPostRequest(paramsbaoxi, HttpUtils.SAVE_PDACXSYGRQBC_LIST, 5);


    }

    /**
     * Fetches up to 1000 phenomena from offset 0 under the fault type in plantId1; the type-1
     * branch of the callback replaces mPickList1 and clears the old selection.
     */
    private void loadFaultPhenomena(){
        Map<String, String> parambb = new HashMap<>();
        parambb.put("limit", "1000");
        parambb.put("offset", "0");
        parambb.put("parentId", plantId1);
        loadingDialog.show("加载中...");
        okgoPostRequest(parambb, HttpUtils.SAVE_PDAQXQXHS_LIST, 1);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_qbtj:
                finish();
                break;
            case R.id.bt_dianj:
                // When the chosen phenomenon equals cSidxx, no request is posted; the dialog's "是"
                // button instead closes the screen with result_string "2".
                if (plantId3.equals(cSidxx)) {
                    showUpdateDialog("是否提交连续异常");
                    return;
                }

                // Builds the single record posted on submit; the QX or GZ branch decides which of
                // REPAIR_TYPE and PLAN_REPAIR_BY gets a value.
                PutStorageList.DataBean dataBeans = new PutStorageList.DataBean();
                dataBeans.TT_DEVICE_MAINTAIN_ID = mCode;
                dataBeans.TM_DEVICE_ID = mSpotcheckBean.TM_DEVICE_ID;
                dataBeans.TC_DEVICE_LIST_ID = plantId3;
                if (mCode1.equals("缺陷报修")) {
                    dataBeans.REPAIR_TYPE = plantId2;
                    dataBeans.REPAIR_MODE = "QX";
                    dataBeans.PLAN_REPAIR_BY = "";
                } else {
                    dataBeans.REPAIR_TYPE = "";
                    dataBeans.REPAIR_MODE = "GZ";
                    dataBeans.PLAN_REPAIR_BY = plantId4;
                }
                // "1" gives IS_SHUT "2"; any other value, including null, gives "1", since
                // "1".equals(null) is false.
                if ("1".equals(mCode2)) {
                    dataBeans.IS_SHUT = "2";
                } else {
                    dataBeans.IS_SHUT = "1";
                }
                dataBeans.REPAIR_FROM = "DJ";
                dataBeans.REPAIR_STATE = "-1";
                dataBeans.REPAIR_BY = plantId5;
                dataBeans.CREATE_DES = ex_no.getText().toString().trim();
                // Written as full name followed by the user name in brackets; if neither
                // preference is stored this becomes "[]".
                dataBeans.CREATE_BY = full_name1 + "[" + user_name1 + "]";
                List<PutStorageList.DataBean> lists = new ArrayList<>();
                lists.add(dataBeans);
                // The server receives a JSON array holding exactly one object.
                String toS = JsonUtils.toStrings(lists);
                Log.e(TAG, "onClick: " + toS);
                loadingDialog.show("加载中...");
                okgoPostRequest1(toS, HttpUtils.SAVE_PDAQXTIJIAO_LIST, 1);


                break;
            case R.id.tv_chuzhifs:
                // The handling-mode popup only opens once mPickList4 has entries, which happens
                // only on the QX path.
                if (mPickList4.size() > 0) {
                    showPickPopWin2(tv_chuzhifs, 8, mPickList4);
                } else {
                    showToast("你好，未获取到维修负责人");
                }
                break;
            case R.id.tv_gzhnleix:
                // The fault-type and phenomenon popups stay closed until their lists have been
                // loaded.
                if (mPickList2.size() > 0) {
                    showPickPopWin2(tv_gzhnleix, 2, mPickList2);
                } else {
                    showToast("你好，未获取到故障类型");
                }
                break;
            case R.id.tv_guzxxan:
                if (mPickList1.size() > 0) {
                    showPickPopWin2(tv_guzxxan, 3, mPickList1);
                } else {
                    showToast("你好，未获取到故障现象");
                }
                break;
            case R.id.tv_bancil:


                // The shift field and the repair-lead field both take their choices from the staff
                // list mPickList3.
                if (mPickList3.size() > 0) {
                    showPickPopWin2(tv_bancil, 5, mPickList3);
                } else {
                    showToast("你好，未获取到维修保全人");
                }
                break;
            case R.id.tv_wxfzren:
                if (mPickList3.size() > 0) {
                    showPickPopWin2(tv_wxfzren, 6, mPickList3);
                } else {
                    showToast("你好，未获取到维修负责人");
                }
                break;
            case R.id.tv_pandianriq:
                //获取系统的日期
                //年
                Calendar calendar = Calendar.getInstance();
                final int year = calendar.get(Calendar.YEAR);
                //月
                final int month = calendar.get(Calendar.MONTH);
                //日
                final int day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                    }
                }, year, month, day);
                dialog.show();
                break;
            default:
                break;
        }
    }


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
     * Despite its name this sends a GET with the map as query parameters; mType picks how the
     * reply is parsed: 1 phenomena wrapped in an object with rows, 2 staff, 3 fault types, 5 the
     * list feeding cSidxx.
     */
    private void okgoPostRequest(Map<String, String> maps, String mUrl, int mType) {
        OkGo.<String>get(mUrl).tag(this).params(maps).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Dismissed before parsing, so even a reply that fails to parse still closes
                    // the shared dialog.
                    loadingDialog.dismiss();
                    String netJson = response.body().toString();
                    Log.e(TAG, "onSuccess: " + mType + netJson);
                    // An empty body only shows a toast; the matching list keeps its previous
                    // contents.
                    if (TextUtils.isEmpty(netJson)) {
                        showToast("你好,查询结果为空");
                    } else {
                        Gson gson = new Gson();
                        if (1 == mType) {
                            OuitLibray1Bean OuitLibray1Beans = gson.fromJson(netJson, OuitLibray1Bean.class);
                            List<OuitLibray1Bean.RowsBean> rows = OuitLibray1Beans.rows;

                            // Clearing the list, the label and plantId3 before refilling stops a
                            // phenomenon of a previous fault type from being submitted.
                            mPickList1.clear();
                            tv_guzxxan.setText("");
                            plantId3 = "";
                            // If the reply has no rows field, Gson leaves rows null, the size()
                            // call throws, and the catch below shows the parse-error toast.
                            if (rows.size() > 0) {
                                for (int i = 0; i < rows.size(); i++) {
                                    OuitLibrayBean ouitLibrayBean = new OuitLibrayBean();
                                    ouitLibrayBean.LIST_NAME = rows.get(i).LIST_NAME;
                                    ouitLibrayBean.LIST_NO = rows.get(i).LIST_NO;
                                    ouitLibrayBean.TC_DEVICE_LIST_ID = rows.get(i).TC_DEVICE_LIST_ID;
                                    mPickList1.add(ouitLibrayBean);
                                }
                            }
                        } else {
                            if (2 == mType) {
                                // Each of these branches replaces the list object itself, so a
                                // popup opened earlier keeps its old list.
                                mPickList3 = gson.fromJson(netJson, new TypeToken<List<OuitLibrayBean>>() {
                                }.getType());
                            } else if (3 == mType) {
                                mPickList2 = gson.fromJson(netJson, new TypeToken<List<OuitLibrayBean>>() {
                                }.getType());

                                // Auto-selects the first fault type exactly as a tap on item 0 in
                                // popup mode 2 would, including the phenomena reload.
                                if (mPickList2.size() > 0) {
                                    tv_gzhnleix.setText(mPickList2.get(0).TYPE_NAME);
                                    plantId1 = mPickList2.get(0).TC_DEVICE_TYPE_ID;
                                    loadFaultPhenomena();
                                }
                            } else if (5 == mType) {
                                mPickList5 = gson.fromJson(netJson, new TypeToken<List<OuitLibrayBean>>() {
                                }.getType());
                                // An empty type-5 list leaves cSidxx unchanged.
                                if (mPickList5.size() > 0) {
                                    cSidxx = mPickList5.get(0).TC_DEVICE_LIST_ID;
                                }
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
     * Posts the JSON string as the request body; success is judged only by the reply converting to
     * a number above zero.
     */
    private void okgoPostRequest1(String maps, String mUrl, int mType) {
        OkGo.<String>post(mUrl).tag(this).upJson(maps).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    loadingDialog.dismiss();
                    String netJson = response.body().toString();
                    Log.e(TAG, "onSuccess: " + netJson);
                    // A reply that converts to 3 counts as success; one that converts to 0 shows
                    // "提交失败" followed by the raw reply text.
                    double aa = StringDoubleUtils.StringConvertDo(netJson);
                    if (aa > 0) {
                        showToast("提交成功");
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putInt("result_type", 1);
                        bundle.putString("result_string", "1");
                        intent.putExtras(bundle);
                        // result_string "1" marks a completed submission, while showUpdateDialog
                        // returns "2" for the confirmed alternative.
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        showToast("提交失败");
                        showToast(netJson);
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
     * displayMode picks both the adapter display mode and which field a tap fills. 2 sets the fault type
     * and reloads phenomena, 3 sets the phenomenon (plantId3), 5 sets plantId4, 6 sets plantId5,
     * and any other value sets the handling mode (plantId2).
     */
    private void showPickPopWin2(TextView mTextView, int displayMode, List<OuitLibrayBean> mlist) {
        View view;
        // Lists of more than five items use the pop_user1 layout, shorter ones pop_user.
        if (mlist.size() > 5) {
            view = View.inflate(SpotcheckQx1Activity.this, R.layout.pop_user1, null);
        } else {
            view = View.inflate(SpotcheckQx1Activity.this, R.layout.pop_user, null);
        }
        ListView lv_user = (ListView) view.findViewById(R.id.lv_user);
        PopupWindow popwinPick2;
        UsersAdapter adapter;
        // Every popup matches the anchor's measured width and is focusable; only the adapter
        // display mode differs: 2 maps to 7, 3 to 8, 5 and 6 to 9, anything else to 2.
        if (displayMode == 2) {
            popwinPick2 = new PopupWindow(view, mTextView.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(SpotcheckQx1Activity.this, mlist);
            adapter.setDisplayMode(7);
        } else if (displayMode == 3) {
            popwinPick2 = new PopupWindow(view, mTextView.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(SpotcheckQx1Activity.this, mlist);
            adapter.setDisplayMode(8);
        } else {
            if (displayMode == 5 || displayMode == 6) {
                popwinPick2 = new PopupWindow(view, mTextView.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                adapter = new UsersAdapter(SpotcheckQx1Activity.this, mlist);
                adapter.setDisplayMode(9);
            } else {
                popwinPick2 = new PopupWindow(view, mTextView.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                adapter = new UsersAdapter(SpotcheckQx1Activity.this, mlist);
                adapter.setDisplayMode(2);
            }
        }
        lv_user.setAdapter(adapter);
        popwinPick2.setTouchable(true);
        // A background drawable is set so that, together with setOutsideTouchable, a tap outside
        // the popup dismisses it.
        popwinPick2.setBackgroundDrawable(new ColorDrawable());
        popwinPick2.setOutsideTouchable(true);
        popwinPick2.showAsDropDown(mTextView);
        // Each branch reads the fields of its own list type: TYPE_NAME and TC_DEVICE_TYPE_ID for
        // fault types, LIST_NAME and TC_DEVICE_LIST_ID for phenomena, Name and Id for staff, NAME
        // and Value for handling modes.
        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (displayMode == 2) {
                    mTextView.setText(mlist.get(position).TYPE_NAME);
                    plantId1 = mlist.get(position).TC_DEVICE_TYPE_ID;
                    adapter.notifyDataSetChanged();
                    popwinPick2.dismiss();
                    // A new fault type reloads phenomena, which in turn empties the phenomenon
                    // label and plantId3.
                    loadFaultPhenomena();
                } else if (displayMode == 3) {
                    mTextView.setText(mlist.get(position).LIST_NAME);
                    plantId3 = mlist.get(position).TC_DEVICE_LIST_ID;
                    adapter.notifyDataSetChanged();
                    popwinPick2.dismiss();
                } else if (displayMode == 5) {
                    // Mode 5 is anchored on tv_bancil but stores its Id in plantId4, the
                    // PLAN_REPAIR_BY value.
                    mTextView.setText(mlist.get(position).Name);
                    plantId4 = mlist.get(position).Id;
                    adapter.notifyDataSetChanged();
                    popwinPick2.dismiss();
                } else if (displayMode == 6) {
                    mTextView.setText(mlist.get(position).Name);
                    plantId5 = mlist.get(position).Id;
                    adapter.notifyDataSetChanged();
                    popwinPick2.dismiss();
                } else {
                    mTextView.setText(mlist.get(position).NAME);
                    plantId2 = mlist.get(position).Value;
                    adapter.notifyDataSetChanged();
                    popwinPick2.dismiss();
                }
            }
        });
    }

    /**
     * 提交确认对话框
     */
    protected void showUpdateDialog(String eeee) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        builder.setTitle("" + eeee);
        //选择是则返回结果并关闭页面
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("result_type", 1);
                // "2" tells the caller that the confirmation path ran instead of a posted
                // submission.
                bundle.putString("result_string", "2");
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // "否" only closes the dialog; all selections stay as they were, so the user can pick
        // another phenomenon and submit again.
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    private void Ffangfa(int s) {
    }
}
