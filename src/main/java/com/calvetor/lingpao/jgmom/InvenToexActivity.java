/*
 * Lets the user filter inventory-count sheets (盘点单) and open one for review under an audit header.
 * On start it fetches the factory, shift and count-type lists, picks the second factory entry by
 * default, and then loads that factory's warehouses. Drop-down popups and a date picker store the
 * user's picks in the plantId fields, and the query button sends them to the server. The returned
 * rows replace the contents of one list that both the left and right adapters display. Every GET
 * reply goes through okgoPostRequest, which branches on an integer code: 1 factories, 2
 * warehouses, 3 shifts, 4 count types, 5 statuses, 6 sheet rows.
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.bean.OuitLibrayBean;
import com.calvetor.lingpao.bean.UsersAdapter;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.newadapter.PutStorageLeft5Adapter;
import com.calvetor.lingpao.newadapter.PutStorageRight11Adapter;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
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

import org.json.JSONObject;

/**
 * Acts as the click listener for its buttons and popup buttons, and as the item listener for both
 * content lists, telling them apart by view id.
 */
public class InvenToexActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.bt_qincdh)
    Button bt_qincdh;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.vv_jdts)
    View vv_jdts;
    @BindView(R.id.ll_lout5)
    LinearLayout ll_lout5;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.tv_saom)
    TextView tv_saom;
    @BindView(R.id.tv_cangku)
    TextView tv_cangku;
    @BindView(R.id.tv_gongc)
    TextView tv_gongc;
    @BindView(R.id.tv_bancil)
    TextView tv_bancil;
    @BindView(R.id.tv_pdleix)
    TextView tv_pdleix;
    @BindView(R.id.tv_pdzht)
    TextView tv_pdzht;
    @BindView(R.id.tv_pandianriq)
    TextView tv_pandianriq;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.ll_pdztai)
    LinearLayout ll_pdztai;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    /**
     * Login name read from SPUtils under Constant.USERNAME, with an empty string when nothing is
     * stored.
     */
    private String userName;
    /**
     * Set just before the detail screen is started from a left-list row; onResume reads it and
     * clears it.
     */
    private boolean mBoolean;
    /**
     * Adapter of the cached factory popup, bound to the mPickList object that exists when the
     * popup is first built.
     */
    private UsersAdapter mAdapter;
    /**
     * Adapter of the cached warehouse popup; it is rebuilt whenever a type 2 reply nulls
     * popwinPick1, so it always wraps the current mPickList1 object.
     */
    private UsersAdapter mAdapter1;
    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutResID() {
        // The base title bar is hidden because this screen writes its own header into
        // tv_title_header in initView.
        isHideTitleBar(true);
        return R.layout.activity_rec_coll19;
    }


    /**
     * Backing list shared by leftAdapter and rightAdapter. It must be changed in place with
     * clear/addAll: assigning a new list to this field would leave both adapters on the old one.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    /**
     * Index of the row last opened in the detail screen, recorded after the launch in onItemClick.
     */
    private int clickedPosition;

    private PutStorageLeft5Adapter leftAdapter;
    private PutStorageRight11Adapter rightAdapter;
    /**
     * Quantity-edit popup built by showPopByLable; its confirm and cancel buttons are handled by
     * the bt_qr_ck and bt_qx_ck cases of onClick.
     */
    private MyPopUtil myPopUtil;
    private String sheetNo;
    private List<Integer> intes = new ArrayList<>();
    private String TAG = "ReplenisOffActivity";
    /**
     * Sheet code last received from the scan screen, trimmed, kept alongside the text placed in
     * exNo.
     */
    private String mBoosiun = "";
    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        Intent in = getIntent();
        String Title = (String) in.getSerializableExtra("Title");
        // Kept so it can be forwarded to the detail screen as the "mCode" extra when a row is
        // opened.
        mCode = (String) in.getSerializableExtra("mCode");
        tv_title_header.setText("审核");
        // The status row is hidden and plantId4 is preset to "2", so each query sends STATUS=2
        // unless a status is picked through tv_pdzht.
        ll_pdztai.setVisibility(View.GONE);
        plantId4="2";
        // Each horizontal scroll view is handed the other through setmSyncView: the title header
        // and the content rows.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");
        tv_item.setText("盘点单号");
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();
        tv_xuhao.setVisibility(View.VISIBLE);
        vv_jdts.setVisibility(View.VISIBLE);
        ll_lout5.setVisibility(View.VISIBLE);
        bt_qincdh.setOnClickListener(this);
        exQuery.setOnClickListener(this);
        tv_saom.setOnClickListener(this);
        btPut.setOnClickListener(this);
        tv_gongc.setOnClickListener(this);
        tv_cangku.setOnClickListener(this);
        tv_bancil.setOnClickListener(this);
        tv_pdleix.setOnClickListener(this);
        tv_pdzht.setOnClickListener(this);
        tv_pandianriq.setOnClickListener(this);

        // Both adapters receive the same jitCheckInfoData object, so one in-place update feeds
        // both lists.
        leftAdapter = new PutStorageLeft5Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight11Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter.setIippss(2);
        leftAdapter.setIippss(2);
        // Both lists report taps here, but onItemClick acts only on taps from the left list.
        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);

        Calendar cd = Calendar.getInstance();
        int year = cd.get(Calendar.YEAR);
        int month = cd.get(Calendar.MONTH);
        int day = cd.get(Calendar.DATE);
        // Calendar.MONTH is zero-based, hence the +1. Parts are not zero-padded, so month index 2
        // and day 5 give "…-3-5".
        tv_pandianriq.setText(year + "-" + (month + 1) + "-" + day);
        // One dialog covers the three requests below; each success or error reply dismisses it, so
        // the first reply to arrive closes it.
        loadingDialog.show("加载中...");
        // The shared map is cleared so the factory request goes out with no parameters. Its type 1
        // reply chains the warehouse request.
        paramsaa.clear();
        okgoPostRequest(paramsaa, HttpUtils.SAVE_PANDIANGONGC_BAG1_LIST, 1);

        Map<String, String> paramsaa2 = new HashMap<>();
        paramsaa2.put("type", "SHIFT_NO");
        // Shift codes: the type 3 reply fills mPickList2, which the tv_bancil popup uses.
        okgoPostRequest(paramsaa2, HttpUtils.SAVE_BANCICHANXU_BAG1_LIST, 3);

        Map<String, String> paramsaa3 = new HashMap<>();
        paramsaa3.put("type", "PDD_MOM_TYPE");
        // Count-type codes: the type 4 reply fills mPickList3, which the tv_pdleix popup uses.
        okgoPostRequest(paramsaa3, HttpUtils.SAVE_BANCICHANXU_BAG1_LIST, 4);


    }

    /**
     * Defaults to an empty string until initView reads the "mCode" extra.
     */
    private String mCode = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_qincdh:
                // A query needs both a factory and a warehouse; shift, type and date are sent even
                // when their values are empty strings.
                if(TextUtils.isEmpty(plantId)){
                    showToast("你好,请选择工厂");
                  return;

                }
                if(TextUtils.isEmpty(plantId1)){
                    showToast("你好,请选择仓库");
                    return;

                }

                loadingDialog.show("加载中...");
                Map<String, String> paramsaa2 = new HashMap<>();
                paramsaa2.put("PlantId", plantId);        //工厂
                paramsaa2.put("WAREHOUSE_ID", plantId1);        //仓库
                // plantId2 and plantId3 stay "" until a shift or type is picked, so those
                // parameters may go out empty.
                paramsaa2.put("SHIFT_NO", plantId2);   //班次
                paramsaa2.put("STATUS", plantId4);   //状态
                paramsaa2.put("PD_TYPE", plantId3);          //类型
                // The date is sent as displayed, in the unpadded year-month-day form written by
                // initView or the date picker.
                paramsaa2.put("PD_DATE", tv_pandianriq.getText().toString().trim());          //盘点日期
                okgoPostRequest(paramsaa2, HttpUtils.SAVE_PANDCHAXUNLB_BAG1_LIST, 6);

                break;
            // Confirm button of the quantity popup. Empty input just closes the popup; otherwise
            // the row at index popos must exist, because get() is not guarded here.
            case R.id.bt_qr_ck:
                if(TextUtils.isEmpty(et_vin.getText().toString().trim())){
                    myPopUtil.dismiss();
                  return;
                }
                // The trimmed text goes through StringDoubleUtils.StringConvertDo with argument 2,
                // and the result is stored in BIND_NUM of the row at popos.
                jitCheckInfoData.get(popos).BIND_NUM = StringDoubleUtils.StringConvertDo(et_vin.getText().toString().trim(), 2);
                // Setting the same adapters again makes both lists rebuild their rows, so the new
                // BIND_NUM shows up.
                contentListViewLeft.setAdapter(leftAdapter);
                contentListViewRight.setAdapter(rightAdapter);
                myPopUtil.dismiss();
                break;
            case R.id.bt_qx_ck:
                myPopUtil.dismiss();
                break;
            case R.id.tv_bancil://班次
                // Each picker opens only once its list has loaded; otherwise a toast says the data
                // was not received.
                if (mPickList2.size() > 0) {
                    showPickPopWin2(tv_bancil, 2, mPickList2);
                } else {
                    showToast("你好，未获取到班次");
                }
                break;
            case R.id.tv_cangku://仓库
                if (mPickList1.size() > 0) {
                    showPickPopWin1(tv_cangku);
                } else {
                    showToast("你好，未获取到仓库");
                }
                break;
            case R.id.tv_gongc://工厂
                if (mPickList.size() > 0) {
                    showPickPopWin(tv_gongc);
                } else {
                    showToast("你好，未获取到工厂");
                }
                break;
            case R.id.tv_pandianriq://盘点日期
                // The dialog opens on today's date, whatever tv_pandianriq currently shows.
                Calendar ca = Calendar.getInstance();
                int years = ca.get(Calendar.YEAR);
                int month = ca.get(Calendar.MONTH);
                int day = ca.get(Calendar.DATE);
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so it is shifted by one to match the format
                        // written in initView.
                        tv_pandianriq.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, years, month, day).show();
                break;
            case R.id.tv_pdleix://类型
                if (mPickList3.size() > 0) {
                    showPickPopWin2(tv_pdleix, 3, mPickList3);
                } else {
                    showToast("你好，未获取到类型");
                }
                break;
            case R.id.tv_pdzht://状态
                // Status entries come only from a type 5 reply into mPickList4.
                if (mPickList4.size() > 0) {
                    showPickPopWin2(tv_pdzht, 4, mPickList4);
                } else {
                    showToast("你好，未获取到状态");
                }
                break;
            case R.id.tv_saom://扫码
                // Request code 1 is what onActivityResult checks before copying a scanned code
                // into exNo.
                Intent scanIntent = new Intent(InvenToexActivity.this, ShelfStorageTestActivity.class);
                startActivityForResult(scanIntent, 1);
                break;
            default:
                break;
        }
    }


    /**
     * Despite the name, this issues a GET with the map as query parameters. tyoe selects how the
     * reply body is parsed and which fields it fills. tag(this) groups the requests under this
     * activity for OkGo's tag-based cancelling.
     */
    private void okgoPostRequest(Map<String, String> paramsaa, String url, final int tyoe) {
        OkGo.<String>get(url).tag(this).params(paramsaa).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Dismissed before parsing, so a parse failure still closes the loading
                    // dialog.
                    loadingDialog.dismiss();
                    String mBOddy = response.body().toString();
                    Log.e(TAG, "onSuccess: " + tyoe + mBOddy);
                    Gson gson = new Gson();
                    if (tyoe == 1) {
                        // Gson builds a new list object here, so the cached factory popup keeps
                        // its adapter on the earlier list object.
                        mPickList = gson.fromJson(mBOddy, new TypeToken<List<OuitLibrayBean>>() {
                        }.getType());
                        // Index 1, not 0, becomes the default factory, so at least two entries are
                        // needed. With two entries, the second one's Name and Id are used.
                        if (mPickList.size() > 1) {
                            tv_gongc.setText(mPickList.get(1).Name);
                            plantId = mPickList.get(1).Id;
                            if (!TextUtils.isEmpty(plantId)) {
                                // The qualified name reaches the shared field map, which the
                                // parameter also named paramsaa hides. The map is cleared so
                                // nothing from the earlier call leaks into the warehouse request.
                                InvenToexActivity.this.paramsaa.clear();
                                InvenToexActivity.this.paramsaa.put("plantId", plantId);
                                InvenToexActivity.this.paramsaa.put("partId", "");
                                InvenToexActivity.this.paramsaa.put("enacceptType", "");
                                okgoPostRequest(InvenToexActivity.this.paramsaa, HttpUtils.SAVE_CANGKJIEKOU_BAG1_LIST, 2);
                            }
                        }
                    } else if (tyoe == 2) {
                        mPickList1 = gson.fromJson(mBOddy, new TypeToken<List<OuitLibrayBean>>() {
                        }.getType());
                        // New warehouse data resets the current choice, so a query is blocked
                        // until a warehouse is picked again.
                        tv_cangku.setText("请选择");
                        plantId1 = "";
                        // The cached popup is closed and dropped so that showPickPopWin1 rebuilds
                        // it around the new mPickList1 object.
                        if (popwinPick1 != null) {
                            popwinPick1.dismiss();
                        }
                        popwinPick1 = null;
                    } else if (tyoe == 3) {
                        mPickList2 = gson.fromJson(mBOddy, new TypeToken<List<OuitLibrayBean>>() {
                        }.getType());
                    } else if (tyoe == 4) {
                        mPickList3 = gson.fromJson(mBOddy, new TypeToken<List<OuitLibrayBean>>() {
                        }.getType());
                    } else if (tyoe == 5) {
                        mPickList4 = gson.fromJson(mBOddy, new TypeToken<List<OuitLibrayBean>>() {
                        }.getType());
                    } else if (tyoe == 6) {
                        // getString throws when "Success" or "Msg" is missing; the catch below
                        // then shows the parse-error toast instead.
                        JSONObject jsonObject = new JSONObject(mBOddy);
                        String Success = jsonObject.getString("Success");
                        String Msg = jsonObject.getString("Msg") + "";
                        // The success flag is compared as text, so only the exact string "false"
                        // counts as a server failure.
                        if ("false".equals(Success)) {
                            showToast(Msg);
                            return;
                        }
                        // A null Data array makes mdata.size() throw, which ends in the
                        // parse-error toast.
                        PutStorageList mPutStorageList = gson.fromJson(mBOddy, PutStorageList.class);
                        List<PutStorageList.DataBean> mdata = mPutStorageList.Data;
                        Log.e(TAG, "onSuccess: " + mdata.size());
                        if (mdata.size() > 0) {
                            // Both branches leave jitCheckInfoData equal to the reply rows, or
                            // empty when none came back. Setting the adapters again redraws both
                            // lists.
                            if(jitCheckInfoData.size()>0){
                                jitCheckInfoData.clear();
                            }
                            jitCheckInfoData.addAll(mdata);
                            contentListViewLeft.setAdapter(leftAdapter);
                            contentListViewRight.setAdapter(rightAdapter);
                        } else {
                            jitCheckInfoData.clear();
                            contentListViewLeft.setAdapter(leftAdapter);
                            contentListViewRight.setAdapter(rightAdapter);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("数据解析异常");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network failures also close the loading dialog and show the net_error string
                // resource.
                super.onError(response);
                loadingDialog.dismiss();
                Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * Posts aa as a raw JSON body. On success it shows the server message, clears the sheet field
     * and both lists, and puts focus back on the input for the next entry.
     */
    private void okgoPostRequest1(String aa, String str, final int type) {
        OkGo.<String>post(str).tag(this).upJson(aa).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    loadingDialog.dismiss();
                    String mBOddy = response.body().toString();
                    Log.e(TAG, "onSuccess: " + mBOddy);
                    JSONObject jsonObject = new JSONObject(mBOddy);
                    String Success = jsonObject.getString("Success");
                    String ts = jsonObject.getString("Msg") + "";
                    // On a "false" flag only the message is shown, and the input and table are
                    // kept as they are.
                    if ("false".equals(Success)) {
                        showToast(ts);
                        return;
                    }
                    showToast(ts);
                    exNo.setText("");
                    jitCheckInfoData.clear();
                    contentListViewLeft.setAdapter(leftAdapter);
                    contentListViewRight.setAdapter(rightAdapter);
                    exNo.setFocusable(true);
                    exNo.setFocusableInTouchMode(true);
                    exNo.requestFocus();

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
        // Only left-list taps open the detail screen; since both lists show the same rows,
        // position indexes jitCheckInfoData directly.
        if (parent.getId() == R.id.contentListViewLeft) {
            PutStorageList.DataBean brackListBean = jitCheckInfoData.get(position);
            Intent mIntent = new Intent(InvenToexActivity.this, InvenToryXq1Activity.class);
            // The row bean travels as an extra together with mCode and the current status filter
            // plantId4.
            mIntent.putExtra("dataBean", brackListBean);
            mIntent.putExtra("mCode", mCode);
            mIntent.putExtra("plantId4", plantId4);
            // Flags the launch so that the next onResume can tell it is a return from the detail
            // screen.
            mBoolean = true;
            startActivity(mIntent);
            clickedPosition = position;
        }
    }

    /**
     * Factory entries (Name, Id) from the type 1 reply.
     */
    private List<OuitLibrayBean> mPickList = new ArrayList<>();
    /**
     * Warehouse entries (NAME, TM_STORAGE_ID) from the type 2 reply.
     */
    private List<OuitLibrayBean> mPickList1 = new ArrayList<>();
    /**
     * Shift entries (Name, Value) from the type 3 reply.
     */
    private List<OuitLibrayBean> mPickList2 = new ArrayList<>();
    /**
     * Count-type entries (Name, Value) from the type 4 reply.
     */
    private List<OuitLibrayBean> mPickList3 = new ArrayList<>();
    /**
     * Status entries (Name, Value) from the type 5 reply.
     */
    private List<OuitLibrayBean> mPickList4 = new ArrayList<>();
    /**
     * Shared parameter map for the factory and warehouse requests; it is cleared before each use.
     */
    private Map<String, String> paramsaa = new HashMap<>();


    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared at once, so only the first resume after a detail launch takes this
        // branch. Both branches only log.
        if (mBoolean) {
            mBoolean = false;
            TextUtils.isEmpty(exNo.getText().toString().trim());
            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }


    }

    /**
     * Factory popup, built on first use and then reused with the same list view and adapter.
     */
    private PopupWindow popwinPick;
    /**
     * Warehouse popup, cached like the factory one; a new warehouse list sets it back to null so
     * it is rebuilt.
     */
    private PopupWindow popwinPick1;
    /**
     * Row index that the quantity popup's confirm button writes BIND_NUM into.
     */
    private int popos = 0;

    /**
     * Builds the focusable, wrap-content quantity popup from listitembyedtext_pop and keeps its
     * input and buttons in fields. Both buttons route back to onClick.
     */
    private void showPopByLable(String s1) {
        myPopUtil = new MyPopUtil.Builder(this)
                .setFocuse(true)
                .setResouceId(R.layout.listitembyedtext_pop)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .builder();
        bt_qr_ck = (Button) myPopUtil.getItemView(R.id.bt_qr_ck);
        bt_qx_ck = (Button) myPopUtil.getItemView(R.id.bt_qx_ck);
        et_vin = (EditText) myPopUtil.getItemView(R.id.et_vin);
        bt_qr_ck.setOnClickListener(this);
        bt_qx_ck.setOnClickListener(this);
    }

    /**
     * Selected factory Id; it gates the query and drives the warehouse request.
     */
    private String plantId = "";
    /**
     * Selected warehouse TM_STORAGE_ID; it is empty after each new warehouse list until the user
     * picks one.
     */
    private String plantId1 = "";
    /**
     * Selected shift Value, sent as SHIFT_NO.
     */
    private String plantId2 = "";
    /**
     * Selected count-type Value, sent as PD_TYPE.
     */
    private String plantId3 = "";
    /**
     * Selected status Value, sent as STATUS; initView presets it to "2".
     */
    private String plantId4 = "";
    private EditText et_vin;
    private Button bt_qr_ck;
    private Button bt_qx_ck;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results without extras are ignored.
        if (resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries a decoded string; result_type 2 means decoding failed and only
            // shows a toast.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                if (requestCode == 1) {
                    if (!TextUtils.isEmpty(result)) {
                        exNo.setText(result);
                        exNo.setFocusable(true);
                        exNo.setFocusableInTouchMode(true);
                        exNo.requestFocus();
                        // The cursor is placed after the scanned text so that further typing
                        // appends to it.
                        exNo.setSelection(result.length());
                        mBoosiun = exNo.getText().toString().trim();
                    } else {
                        showToast("你好，请先输入E看板码在查询");
                    }

                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }

    }


    /**
     * On later calls the newly inflated view and its listener are never shown. The cached popup
     * keeps the list view and item listener from the call that built it, which update the same
     * anchor.
     */
    private void showPickPopWin(final TextView anchor) {
        //加载布局文件
        View popupView = View.inflate(this, R.layout.pop_user, null);
        //通过inflate的view，获得里面的子控件
        ListView listView = (ListView) popupView.findViewById(R.id.lv_user);
        if (popwinPick == null) {
            //构建PopupWindow
            popwinPick = new PopupWindow(popupView, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //构建PopupWindow条目的适配器
            mAdapter = new UsersAdapter(this, mPickList);
            mAdapter.setDisplayMode(1);
            //和listView绑定
            listView.setAdapter(mAdapter);

        }
        // Outside touch dismisses a PopupWindow only when it has a background drawable, so an
        // empty ColorDrawable is set along with setOutsideTouchable.
        popwinPick.setTouchable(true);
        //必须是关于颜色的对象
        popwinPick.setBackgroundDrawable(new ColorDrawable());
        //响应外部的点击
        popwinPick.setOutsideTouchable(true);
        //显示在控件下方
        popwinPick.showAsDropDown(anchor);

        //监听某个条目的点击
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                anchor.setText(mPickList.get(position).Name);
                // Choosing a factory reloads its warehouses, and the type 2 reply clears the
                // earlier warehouse choice.
                plantId = mPickList.get(position).Id;
                mAdapter.notifyDataSetChanged();
                popwinPick.dismiss();
                if(!TextUtils.isEmpty(plantId)){
                    loadingDialog.show("加载中...");
                    paramsaa.clear();
                    paramsaa.put("plantId", plantId);
                    paramsaa.put("partId", "");
                    paramsaa.put("enacceptType", "");
                    okgoPostRequest(paramsaa, HttpUtils.SAVE_CANGKJIEKOU_BAG1_LIST, 2);
                }else {
                    mPickList1.clear();
                    tv_cangku.setText("");
                    plantId1="";
                }
            }
        });
    }

    /**
     * Display mode 2 is the one used for these warehouse entries.
     */
    private void showPickPopWin1(final TextView anchor) {
        //加载布局文件
        View popupView = View.inflate(this, R.layout.pop_user1, null);
        //通过inflate的view，获得里面的子控件
        ListView listView = (ListView) popupView.findViewById(R.id.lv_user);
        // The warehouse popup is built once per warehouse list. Its entries use NAME and
        // TM_STORAGE_ID, not Name and Id.
        if (popwinPick1 == null) {
            //构建PopupWindow
            popwinPick1 = new PopupWindow(popupView, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //构建PopupWindow条目的适配器
            mAdapter1 = new UsersAdapter(this, mPickList1);
            mAdapter1.setDisplayMode(2);
            //和listView绑定
            listView.setAdapter(mAdapter1);
        }
        popwinPick1.setTouchable(true);
        //必须是关于颜色的对象
        popwinPick1.setBackgroundDrawable(new ColorDrawable());
        //响应外部的点击
        popwinPick1.setOutsideTouchable(true);
        //显示在控件下方
        popwinPick1.showAsDropDown(anchor);

        //监听某个条目的点击
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                anchor.setText(mPickList1.get(position).NAME);
                // The warehouse key is TM_STORAGE_ID, and that value is what the query sends as
                // WAREHOUSE_ID.
                plantId1 = mPickList1.get(position).TM_STORAGE_ID;
                mAdapter1.notifyDataSetChanged();
                popwinPick1.dismiss();
            }
        });
    }

    /**
     * Builds a new popup on every call, unlike the cached factory and warehouse popups. type
     * decides which field the picked Value goes into: 2 shift, 3 count type, 4 status, and any
     * other value also the shift. The list parameter hides the mPickList2 field.
     */
    private void showPickPopWin2(final TextView anchor, final int type, final List<OuitLibrayBean> mPickList2) {
        //加载布局文件
        View popupView = View.inflate(this, R.layout.pop_user, null);
        //通过inflate的view，获得里面的子控件
        ListView listView = (ListView) popupView.findViewById(R.id.lv_user);
        UsersAdapter mAdapter1;
        final PopupWindow popwinPick3;
        // Types 2, 3 and 4 all use display mode 1; only other type values get mode 2.
        if (type == 2) {
            //构建PopupWindow
            popwinPick3 = new PopupWindow(popupView, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //构建PopupWindow条目的适配器
            mAdapter1 = new UsersAdapter(this, mPickList2);
            mAdapter1.setDisplayMode(1);

        } else {
            if (type == 3) {
                //构建PopupWindow
                popwinPick3 = new PopupWindow(popupView, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                //构建PopupWindow条目的适配器
                mAdapter1 = new UsersAdapter(this, mPickList2);
                mAdapter1.setDisplayMode(1);

            } else if (type == 4) {
                //构建PopupWindow
                popwinPick3 = new PopupWindow(popupView, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                //构建PopupWindow条目的适配器
                mAdapter1 = new UsersAdapter(this, mPickList2);
                mAdapter1.setDisplayMode(1);

            } else {
                //构建PopupWindow
                popwinPick3 = new PopupWindow(popupView, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                //构建PopupWindow条目的适配器
                mAdapter1 = new UsersAdapter(this, mPickList2);
                mAdapter1.setDisplayMode(2);
            }

        }

        //和listView绑定
        listView.setAdapter(mAdapter1);

        popwinPick3.setTouchable(true);
        //必须是关于颜色的对象
        popwinPick3.setBackgroundDrawable(new ColorDrawable());
        //响应外部的点击
        popwinPick3.setOutsideTouchable(true);
        //显示在控件下方
        popwinPick3.showAsDropDown(anchor);

        //监听某个条目的点击
        final UsersAdapter finalMAdapter = mAdapter1;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each branch shows the entry's Name on the anchor and stores its Value, not an
                // Id, in the matching plantId field, then closes the popup.
                if (type == 2) {
                    anchor.setText(mPickList2.get(position).Name);
                    plantId2 = mPickList2.get(position).Value;
                    finalMAdapter.notifyDataSetChanged();
                    popwinPick3.dismiss();
                } else if (type == 3) {
                    anchor.setText(mPickList2.get(position).Name);
                    plantId3 = mPickList2.get(position).Value;
                    finalMAdapter.notifyDataSetChanged();
                    popwinPick3.dismiss();

                } else if (type == 4) {
                    anchor.setText(mPickList2.get(position).Name);
                    plantId4 = mPickList2.get(position).Value;
                    finalMAdapter.notifyDataSetChanged();
                    popwinPick3.dismiss();

                } else {
                    anchor.setText(mPickList2.get(position).Name);
                    plantId2 = mPickList2.get(position).Value;
                    finalMAdapter.notifyDataSetChanged();
                    popwinPick3.dismiss();
                }

            }
        });
    }
}
