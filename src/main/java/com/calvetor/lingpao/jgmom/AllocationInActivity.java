/*
 * Looks up the rows of a sheet number on the server, shows them in a two-part table, lets the user
 * tick rows and submits the ticked rows' task ids. At start it loads the plant list with a GET and
 * takes the first plant as the default. Pressing Enter, the query button or returning from a scan
 * calls queryBySheetNo, which posts JSON and refills jitCheckInfoData in place. Both table
 * adapters are built on that one list, and after each change the activity sets both adapters again
 * to redraw. A successful submit runs the query again so the table shows the server's new state.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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
 * Receives item clicks from both table lists and view clicks from every control it registers in
 * initView and showPopByLable.
 */
public class AllocationInActivity extends BaseActivity implements  AdapterView.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.tv_saom)
    TextView tv_saom;
    @BindView(R.id.iv_tuxz)
    ImageView iv_tuxz;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;

    @BindView(R.id.bt_qincdh)
    Button bt_qincdh;
    @BindView(R.id.bt_qincdh1)
    Button bt_qincdh1;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    private UsersAdapter mAdapter1;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.rb_qb2)
    RadioButton rb_qb2;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.rb_qb1)
    RadioButton rb_qb1;
    @BindView(R.id.rb_qb3)
    RadioButton rb_qb3;
    @BindView(R.id.rb_qb4)
    RadioButton rb_qb4;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.ll_pdztai)
    LinearLayout ll_pdztai;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.ll_lout5)
    LinearLayout ll_lout5;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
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
    @BindView(R.id.vv_jdts)
    View vv_jdts;

    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;
    /**
     * Rows of the current sheet, and the single list instance handed to both table adapters in
     * initView. A row counts as ticked only when its iSxzzh is "2".
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    /**
     * Snapshot of the ticked rows, rebuilt each time the receive button is pressed; the confirm
     * dialog reads task ids from it, so it must be filled before showUpdateDialog.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData1 = new ArrayList<>();
    private List<Integer> intes = new ArrayList<>();
    private String TAG = "ReplenisOffActivity";
    private UsersAdapter mAdapter;
    /**
     * Trimmed sheet number from the last queryBySheetNo call that got past the plant check.
     */
    private String mBoosiun = "";
    private String mCodesi = "";
    /**
     * Row index that the quantity popup's confirm button writes BIND_NUM into; starts at 0.
     */
    private int popos=0;
    private EditText et_vin;
    private Button bt_qr_ck;
    private Button bt_qx_ck;
    private MyPopUtil myPopUtil;
    /**
     * When true, onResume clears it and runs the sheet query once.
     */
    private boolean mBoolean;
    private  String mCode="";
    /**
     * Id of the chosen plant, sent as TM_PLANT_ID; queryBySheetNo refuses to run while it is
     * empty. It is set from the first plant in the type-1 reply or from a pick in the plant popup.
     */
    private  String plantId="";
    /**
     * plantId1 takes the Id picked in the line popup, while plantId2 to plantId4 take the Value
     * field, not the Id, picked in showPickPopWin2.
     */
    private  String plantId1="";
    private  String plantId2="";
    private  String plantId3="";
    private  String plantId4="";
    /**
     * Choice lists for the pickers opened from tv_gongc, tv_cangku, tv_bancil, tv_pdleix and
     * tv_pdzht, filled by request types 1 to 5. Each reply replaces the list object rather than
     * refilling it.
     */
    private List<OuitLibrayBean> mPickList = new ArrayList<>();
    private List<OuitLibrayBean> mPickList1 = new ArrayList<>();
    private List<OuitLibrayBean> mPickList2 = new ArrayList<>();
    private List<OuitLibrayBean> mPickList3 = new ArrayList<>();
    private List<OuitLibrayBean> mPickList4 = new ArrayList<>();
    private  String userName;
    /**
     * Reused parameter map, cleared before it is sent.
     */
    private Map<String, String> paramsaa=new HashMap<>();
    private PopupWindow popwinPick;
    private PopupWindow popwinPick1;
    /**
     * Select-all state for iv_tuxz: "1" after a tap that ticked every row, "0" after one that
     * unticked them all. It starts at "0", so the first tap ticks every row.
     */
    private String  ssidd="0";
    private int selectedLeftPosition;
    private PutStorageRight13Adapter rightAdapter;
    private PutStorageLeft5Adapter leftAdapter;
    private String sheetNo;


    /**
     * Asks the base class to hide its title bar, then returns the layout resource for this screen.
     */
    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_rec_coll30;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Registers this activity in the shared ActivityUtil list.
        ActivityUtil.activityList.add(this);
        Intent intent = getIntent();
        String  title = (String) intent.getSerializableExtra("Title");
        mCode = (String) intent.getSerializableExtra("mCode");
        tv_title_header.setText("调拨入库");
        // Each horizontal scroll view is given the other as its sync partner, so the right header
        // and the right body columns move together.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

        // User name from shared preferences, or empty if none is stored; it is appended as the
        // userName query parameter on both POST URLs.
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");
        tv_item.setText("调拨单号");
        // Focus goes to the sheet number field, so typed or keyed input lands there first.
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();
        tv_xuhao.setVisibility(View.VISIBLE);
        vv_jdts.setVisibility(View.VISIBLE);
        ll_lout5.setVisibility(View.VISIBLE);

        bt_qincdh.setOnClickListener(this);
        bt_qincdh1.setOnClickListener(this);
        exQuery.setOnClickListener(this);

        tv_saom.setOnClickListener(this);
        iv_tuxz.setOnClickListener(this);
        btPut.setOnClickListener(this);
        tv_gongc.setOnClickListener(this);
        tv_cangku.setOnClickListener(this);
        tv_bancil.setOnClickListener(this);
        tv_pdleix.setOnClickListener(this);
        tv_pdzht.setOnClickListener(this);
        tv_pandianriq.setOnClickListener(this);
        // Both adapters get the same jitCheckInfoData instance, so row i in the left list and row
        // i in the right list show the same item.
        leftAdapter = new PutStorageLeft5Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight13Adapter(mContext, 0, jitCheckInfoData);
        leftAdapter.setIippss(5);
        rightAdapter.setIippss(6);
        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);
        // Calendar.MONTH is zero-based, hence m+1. Parts are not zero-padded, so the fifth day of
        // the first month ends in "-1-5".
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        tv_pandianriq.setText(y+"-"+(m+1)+"-"+d);
        // The loading dialog is dismissed in both the success and the error callback of
        // okgoPostRequest.
        loadingDialog.show("加载中...");
        // The plant list request is sent with no parameters. Its response, request type 1, fills
        // mPickList and picks the first plant as the default.
        paramsaa.clear();
        okgoPostRequest(paramsaa, HttpUtils.SAVE_PANBLJBGCHANG_BAG1_LIST,1);
        // Acts only on the ACTION_DOWN of Enter, so one key press queries once. Returning false
        // lets the field handle the key as usual.
        exNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent event) {
                if (i == KeyEvent.KEYCODE_ENTER&&event.getAction()==KeyEvent.ACTION_DOWN) {
                    if(!TextUtils.isEmpty(exNo.getText().toString().trim())){
                        queryBySheetNo();
                    }else{
                        showToast("你好，请先输入箱号在查询");
                    }

                }
                return false;
            }
        });

    }
    /**
     * 通过单号查箱号
     */
    private void queryBySheetNo() {
         // A non-empty plant list reply always sets plantId, so this check stops the query only
         // when that list was empty, failed or has not arrived yet.
         if(TextUtils.isEmpty(plantId)){
             showToast("你好,请选择工厂");
             return;
         }
        // Line and warehouse ids go out empty, so only the sheet number and the plant id narrow
        // the query.
        ReplenisOffBean.param param = new ReplenisOffBean.param();
        mBoosiun = exNo.getText().toString().trim();
        if (TextUtils.isEmpty(mBoosiun)){
            showToast("你好,必须输入单号");
            return;
        }
        param.SHEET_NO = mBoosiun;
        param.TM_PLANT_ID = plantId;
        param.TM_LINE_ID = "";
        param.D_WAREHOUSE_ID = "";
        String json = JsonUtils.toStrings(param);
        Log.e(TAG, "onClick: " + json);

        loadingDialog.show("加载中...");
        // Request type 6 is not 2, so okgoPostRequest1 parses the reply as a PutStorageList and
        // replaces the table rows with its Data.
        okgoPostRequest1(json, HttpUtils.SAVE_XIADBRKCHX_BAG1_LIST + "?userName=" + userName,6);

    }

    /**
     * One handler for the screen's buttons and pickers, and for the two buttons inside the
     * quantity popup that showPopByLable registers.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_qincdh:
                queryBySheetNo();
                break;
            // Rebuilds the snapshot from scratch on each press, keeping only rows whose iSxzzh is
            // "2". With three rows flagged "2", "1", "2", the snapshot holds the first and third
            // rows and the dialog opens; with none flagged, a toast appears instead.
            case R.id.bt_qincdh1:
                jitCheckInfoData1.clear();
                for (int i = 0; i < jitCheckInfoData.size(); i++) {
                    if("2".equals(jitCheckInfoData.get(i).iSxzzh)){
                        jitCheckInfoData1.add(jitCheckInfoData.get(i));
                    }
                }
                if(jitCheckInfoData1.size()>0){
                    showUpdateDialog("是否确认收货？");
                }else{
                    showToast("你好,请先选择要收货的条目");
                }
                break;

            // Confirm button of the quantity popup. An empty entry just closes it and leaves
            // BIND_NUM unchanged. Otherwise the text goes through
            // StringDoubleUtils.StringConvertDo with 2, is stored as BIND_NUM of row popos, and
            // both lists are redrawn. This branch needs et_vin and myPopUtil, which showPopByLable
            // sets.
            case R.id.bt_qr_ck:
                //确认出库
                if (TextUtils.isEmpty(et_vin.getText().toString().trim())) {
                    myPopUtil.dismiss();
                    return;
                }
                jitCheckInfoData.get(popos).BIND_NUM= StringDoubleUtils.StringConvertDo(et_vin.getText().toString().trim(), 2);

                contentListViewLeft.setAdapter(leftAdapter);
                contentListViewRight.setAdapter(rightAdapter);

                myPopUtil.dismiss();
                break;
            case R.id.bt_qx_ck:
                myPopUtil.dismiss();
                break;
            // Opens the scanner screen with request code 1; onActivityResult handles its reply.
            case R.id.tv_saom:
                Intent cIntent = new Intent(this, ShelfStorageTestActivity.class);
                startActivityForResult(cIntent, 1);
                break;

            case R.id.iv_tuxz://全部选中 未选中
                // Worked case: ssidd starts at "0", so the first tap sets it to "1", shows mxz2
                // and marks every row "2". A second tap sets it to "0", shows mxz1 and marks every
                // row "1". Taps on single rows in between do not change ssidd.
                if (jitCheckInfoData.size() > 0) {

                    if ("0".equals(ssidd)) {
                        ssidd = "1";
                        iv_tuxz.setImageResource(R.drawable.mxz2);
                    } else {
                        ssidd = "0";
                        iv_tuxz.setImageResource(R.drawable.mxz1);
                    }
                    for (int i = 0; i < jitCheckInfoData.size(); i++) {
                        if("0".equals(ssidd)){
                            jitCheckInfoData.get(i).iSxzzh="1";
                        }else{
                            jitCheckInfoData.get(i).iSxzzh="2";
                        }
                    }
                    // Setting the adapters again redraws both lists from the changed flags.
                    contentListViewLeft.setAdapter(leftAdapter);
                    contentListViewRight.setAdapter(rightAdapter);
                } else {
                    showToast("你好,请先查询列表");
                }
                break;

            // Each picker opens only once its list has arrived; while the list is empty, a toast
            // is shown instead.
            case R.id.tv_gongc:
                if (mPickList.size() > 0) {
                    showPickPopWin(tv_gongc);
                } else {
                    showToast("你好，未获取到工厂");
                }
                break;
            case R.id.tv_cangku:
                if (mPickList1.size() > 0) {
                    showPickPopWin1(tv_cangku);
                } else {
                    showToast("你好，未获取到产线");
                }
                break;
            case R.id.tv_bancil:
                if (mPickList2.size() > 0) {
                    // The three remaining pickers share showPickPopWin2 and are told apart by
                    // popType 2, 3 and 4.
                    showPickPopWin2(tv_bancil,2,mPickList2);
                } else {
                    showToast("你好，未获取到班次");
                }
                break;
            case R.id.tv_pdleix:
                if (mPickList3.size() > 0) {
                    showPickPopWin2(tv_pdleix,3,mPickList3);
                } else {
                    showToast("你好，未获取到类型");
                }
                break;
            case R.id.tv_pdzht:
                if (mPickList4.size() > 0) {
                    showPickPopWin2(tv_pdzht,4,mPickList4);
                } else {
                    showToast("你好，未获取到状态");
                }
                break;
            case R.id.tv_pandianriq:
                Calendar calendar = Calendar.getInstance();
                int y = calendar.get(Calendar.YEAR);
                int m = calendar.get(Calendar.MONTH);
                int d = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    }
                }, y, m, d);
                dialog.show();
                break;
        }
    }

    /**
     * Sends params with a GET to url and handles the body string by requestType. Types 1 to 5
     * replace the matching choice list. Type 6 checks IsSuccess and refills the table. Any
     * exception while parsing, such as a missing key or a null list from Gson, ends in the
     * parse-error toast. A network failure shows the net_error string instead.
     */
    private void okgoPostRequest(final Map<String, String> params, String url, final int requestType) {
        OkGo.<String>get(url)//
                .tag(this)//
                .params(params)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String jsonObject1 = response.body().toString();
                            Log.e(TAG, "onSuccess: "+jsonObject1.toString() );

                            Gson gson= new Gson();
                            // Type 1 also makes the first entry the default plant, so
                            // queryBySheetNo can run without the user opening the plant picker.
                            if(requestType==1){
                                mPickList= gson.fromJson(jsonObject1, new TypeToken<List<OuitLibrayBean>>() {}.getType());
                                if(mPickList.size()>0){
                                    tv_gongc.setText(mPickList.get(0).Name);
                                    plantId=mPickList.get(0).Id;
                                }
                            }else if (requestType==2){
                                mPickList1= gson.fromJson(jsonObject1, new TypeToken<List<OuitLibrayBean>>() {}.getType());
                                tv_cangku.setText("请选择");
                                plantId1="";
                            }else if (requestType==3){
                                mPickList2= gson.fromJson(jsonObject1, new TypeToken<List<OuitLibrayBean>>() {}.getType());
                            }
                            else if (requestType==4){
                                mPickList3= gson.fromJson(jsonObject1, new TypeToken<List<OuitLibrayBean>>() {}.getType());
                            }
                            else if (requestType==5){
                                mPickList4= gson.fromJson(jsonObject1, new TypeToken<List<OuitLibrayBean>>() {}.getType());
                            }else if(requestType==6){


                                JSONObject jsonObject = null;

                                    jsonObject = new JSONObject(jsonObject1);
                                    // getString throws if IsSuccess or Message is absent, and the
                                    // catch below turns that into the parse-error toast. Only the
                                    // exact string "false" counts as a failure here.
                                    String isSuccess = jsonObject.getString("IsSuccess");
                                    String Message = ""+jsonObject.getString("Message");

                                    if("false".equals(isSuccess)){
                                        showToast(Message);
                                            return;
                                    }

                                PutStorageList putStorageList = gson.fromJson(jsonObject1, PutStorageList.class);
                                List<PutStorageList.DataBean> Data = putStorageList.Data;
                                Log.e(TAG, "onSuccess: "+Data.size() );
                                // The list is cleared and refilled in place, never reassigned,
                                // because both adapters were built on this instance. An empty Data
                                // just clears the table.
                                if(Data.size()>0){
                                    if(jitCheckInfoData.size()>0){
                                        jitCheckInfoData.clear();
                                    }
                                    jitCheckInfoData.addAll(Data);
                                    contentListViewLeft.setAdapter(leftAdapter);
                                    contentListViewRight.setAdapter(rightAdapter);
                                }else{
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
                        super.onError(response);
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }

                });
    }
    /**
     * Posts json as the raw request body and handles replies shaped as IsSuccess, Message and
     * Data. A "false" IsSuccess shows Message and empties the table, whatever the request type.
     * Type 2, the receipt submit, shows Message and calls queryBySheetNo again; other types, such
     * as 6 from queryBySheetNo, replace the rows with Data.
     */
    private void okgoPostRequest1(String json, String url, final int requestType) {
        OkGo.<String>post(url)//
                .upJson(json)//
                .tag(this)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String jsonObject1 = response.body().toString();
                            Log.e(TAG, "onSuccess: "+jsonObject1.toString() );
                            JSONObject jsonObject = null;

                            jsonObject = new JSONObject(jsonObject1);
                            String isSuccess = jsonObject.getString("IsSuccess");
                            String Message = ""+jsonObject.getString("Message");


                            Gson gson= new Gson();
                            if("false".equals(isSuccess)){
                                showToast(Message);
                                jitCheckInfoData.clear();
                                contentListViewLeft.setAdapter(leftAdapter);
                                contentListViewRight.setAdapter(rightAdapter);
                                return;
                            }
                            // queryBySheetNo reads the sheet number from exNo again, so the reload
                            // uses whatever the field holds now, and it shows its own loading
                            // dialog before posting.
                            if(2==requestType){
                                queryBySheetNo();
                                showToast(Message);
                                return;
                            }
                            // A reply without Data leaves the Data field null, so size() throws
                            // and the parse-error toast is shown.
                            List<PutStorageList.DataBean> Data = gson.fromJson(jsonObject1, PutStorageList.class).Data;
                            if(Data.size()>0){
                                if(jitCheckInfoData.size()>0){
                                    jitCheckInfoData.clear();
                                }
                                jitCheckInfoData.addAll(Data);
                                contentListViewLeft.setAdapter(leftAdapter);
                                contentListViewRight.setAdapter(rightAdapter);
                            }else{
                                jitCheckInfoData.clear();
                                contentListViewLeft.setAdapter(leftAdapter);
                                contentListViewRight.setAdapter(rightAdapter);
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
     * Only taps on the left list toggle a row; the right list uses this listener too, but its id
     * fails the check. A row at "1" becomes "2", and any other value, including "2" or null,
     * becomes "1". ssidd is left unchanged.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        if(adapterView.getId()==R.id.contentListViewLeft){
            selectedLeftPosition=position;

            if("1".equals(jitCheckInfoData.get(position).iSxzzh)){
                jitCheckInfoData.get(position).iSxzzh="2";
            }else{
                jitCheckInfoData.get(position).iSxzzh="1";
            }

            contentListViewLeft.setAdapter(leftAdapter);
            contentListViewRight.setAdapter(rightAdapter);
        }
    }
    /**
     * Runs the sheet query once when mBoolean is set, clearing the flag first so later resumes do
     * not repeat it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(mBoolean){
            mBoolean=false;
            queryBySheetNo();
            TextUtils.isEmpty(exNo.getText().toString().trim());
            Log.e(TAG, "onResume: true 刷新数据" );
        }else{
            Log.e(TAG, "onResume: false 不刷新数据" );
        }
    }


    /**
     * Builds the quantity popup from listitembyedtext_pop at wrap-content size (-2 each way). It
     * stores its two buttons and the entry field in fields and routes both buttons to onClick.
     */
    private void showPopByLable(String code) {
        myPopUtil = new MyPopUtil.Builder(this)
                .setFocuse(true)
                .setResouceId(R.layout.listitembyedtext_pop)
                .setHeight(-2)
                .setWidth(-2)
                .builder();
        bt_qr_ck = (Button) myPopUtil.getItemView(R.id.bt_qr_ck);
        bt_qx_ck = (Button) myPopUtil.getItemView(R.id.bt_qx_ck);
        et_vin = (EditText) myPopUtil.getItemView(R.id.et_vin);
        bt_qr_ck.setOnClickListener(this);
        bt_qx_ck.setOnClickListener(this);
    }


    /**
     * Ignores results that are not RESULT_OK or that carry no extras. With result_type 1 and
     * request code 1, the scanned text goes into exNo, the cursor moves to its end and the sheet
     * is queried; an empty result shows a toast. result_type 2 reports a failed decode, and any
     * other type is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            //获取扫描结果信息
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            /**
             *返回码数据
             */

            int aaa = bundle.getInt("result_type");
            if (aaa == 1) {
                String result = bundle.getString("result_string");
                if (requestCode == 1) {
                    if(!TextUtils.isEmpty(result)){
                        exNo.setText(result);
                        exNo.setFocusable(true);
                        exNo.setFocusableInTouchMode(true);
                        exNo.requestFocus();
                        exNo.setSelection(result.length());
                        queryBySheetNo();
                    }else{
                        showToast("你好，请先输入E看板码在查询");
                    }
                }
            } else if (aaa == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * 显示PopWindow
     *
     * @param anchor
     */
    private void showPickPopWin(final TextView anchor) {
        // A fresh view is inflated on every call, but only the one from the first call becomes the
        // popup's content.
        View view = View.inflate(this, R.layout.pop_user, null);
        ListView listView =  view.findViewById(R.id.lv_user);
        // The plant popup and its adapter are created once. Later calls reuse them, and the
        // adapter keeps the mPickList instance it was built with.
        if (popwinPick == null) {
            // The popup width is the anchor's measured width at first creation; later calls do not
            // resize it.
            popwinPick = new PopupWindow(view, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter = new UsersAdapter(AllocationInActivity.this, mPickList);
            mAdapter.setDisplayMode(1);
            listView.setAdapter(mAdapter);
        }
        popwinPick.setTouchable(true);
        // A background drawable together with setOutsideTouchable lets a touch outside the popup
        // close it.
        popwinPick.setBackgroundDrawable(new ColorDrawable());
        popwinPick.setOutsideTouchable(true);
        popwinPick.showAsDropDown(anchor);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // The tap index is read from mPickList as it is at tap time, not from the
                // adapter's list.
                anchor.setText(mPickList.get(i).Name);
                // plantId is the value queryBySheetNo sends as TM_PLANT_ID.
                plantId=mPickList.get(i).Id;

                mAdapter.notifyDataSetChanged();
                popwinPick.dismiss();
            }
        });
    }

    /**
     * 显示PopWindow
     *
     * @param anchor
     */
    private void showPickPopWin1(final TextView anchor) {
        // Inflates pop_user1 rather than pop_user; apart from that, creation follows the plant
        // picker.
        View view = View.inflate(this, R.layout.pop_user1, null);
        ListView listView =  view.findViewById(R.id.lv_user);

        // Same one-time setup as the plant popup, for the line list. A reply for request type 2
        // replaces mPickList1 with a new list instance.
        if (popwinPick1 == null) {
            popwinPick1 = new PopupWindow(view, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(AllocationInActivity.this, mPickList1);
            mAdapter1.setDisplayMode(1);
            listView.setAdapter(mAdapter1);
        }
        popwinPick1.setTouchable(true);
        popwinPick1.setBackgroundDrawable(new ColorDrawable());
        popwinPick1.setOutsideTouchable(true);
        popwinPick1.showAsDropDown(anchor);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                anchor.setText(mPickList1.get(i).Name);
                // plantId1 takes the line's Id, as plantId does for plants, whereas
                // showPickPopWin2 reads Value.
                plantId1=mPickList1.get(i).Id;
                Log.e(TAG, "onItemClick: "+ JsonUtils.toStrings(mPickList1.get(i)));
                mAdapter1.notifyDataSetChanged();
                popwinPick1.dismiss();
            }
        });
    }
    /**
     * 显示PopWindow
     *
     * @param anchor
     */
    private void showPickPopWin2(final TextView anchor, final int popType , final List<OuitLibrayBean> mlist) {
        // Unlike the plant and line pickers, this builds a new popup and adapter on every call, so
        // each opening shows mlist as passed in. popType 2 to 4 use display mode 1, and any other
        // value uses mode 2. The local mAdapter1 hides the field of the same name.
        View view = View.inflate(this, R.layout.pop_user, null);
        ListView listView =  view.findViewById(R.id.lv_user);
        PopupWindow popwinPick3 ;
        UsersAdapter mAdapter1 ;
        if(popType==2){
            popwinPick3 = new PopupWindow(view, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(AllocationInActivity.this, mlist);
            mAdapter1.setDisplayMode(1);
        }else if(popType==3){
            popwinPick3 = new PopupWindow(view, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(AllocationInActivity.this, mlist);
            mAdapter1.setDisplayMode(1);
        }else if(popType==4){
            popwinPick3 = new PopupWindow(view, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(AllocationInActivity.this, mlist);
            mAdapter1.setDisplayMode(1);
        }
        else{
            popwinPick3 = new PopupWindow(view, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(AllocationInActivity.this, mlist);
            mAdapter1.setDisplayMode(2);
        }
        listView.setAdapter(mAdapter1);
        popwinPick3.setTouchable(true);
        popwinPick3.setBackgroundDrawable(new ColorDrawable());
        popwinPick3.setOutsideTouchable(true);
        popwinPick3.showAsDropDown(anchor);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Each branch stores the picked entry's Value: popType 2 into plantId2, 3 into
                // plantId3, 4 into plantId4, and any other value also into plantId2.
                if(popType==2){
                    anchor.setText(mlist.get(i).Name);
                    plantId2=mlist.get(i).Value;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                }else if(popType==3){
                    anchor.setText(mlist.get(i).Name);
                    plantId3=mlist.get(i).Value;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                }else if(popType==4){
                    anchor.setText(mlist.get(i).Name);
                    plantId4=mlist.get(i).Value;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                }
                else{
                    anchor.setText(mlist.get(i).Name);
                    plantId2=mlist.get(i).Value;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                }

            }
        });
    }

    /**
     * Asks for confirmation with ss as the title; the dialog cannot be closed with back or an
     * outside touch. It reads jitCheckInfoData1 when the positive button is pressed, not when it
     * is shown.
     */
    protected void showUpdateDialog(String ss) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AllocationInActivity.this);
        //禁止点击屏幕外或返回键关闭弹窗
        builder.setCancelable(false);

        builder.setTitle("" + ss);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Collects the TT_TASK_ID of each snapshot row, in snapshot order, into a String
                // array that JsonUtils.toStrings turns into the body. A snapshot of two rows gives
                // an array of length 2.
                String[] ss=new String[jitCheckInfoData1.size()];
                for (int i = 0; i < jitCheckInfoData1.size(); i++) {
                    ss[i]=jitCheckInfoData1.get(i).TT_TASK_ID;
                }

                String ssStr = JsonUtils.toStrings(ss);
                Log.e(TAG, "onViewClicked: " + ssStr);
                loadingDialog.show("加载中...");
                // Request type 2 makes okgoPostRequest1 run the sheet query again on success
                // instead of parsing Data.
                okgoPostRequest1(ssStr,
                        HttpUtils.SAVE_XIANBIANTJ_BAG1_LIST + "?userName=" + userName,2);


            }
        });

        // Cancel only closes the dialog; jitCheckInfoData1 keeps its rows until the next receive
        // press rebuilds it.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // 显示
        builder.show();

    }

}
