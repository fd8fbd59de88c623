/*
 * Runs the allocation outbound screen for the single detail row (a PutStorageList.DataBean) passed
 * in the intent. It prefills the outstanding quantity, then has the user pick a supplier and a
 * batch before posting the outbound record. On start it requests the suppliers for the row's plant
 * and part. Each supplier entry carries packed supplier, warehouse and location ids, and choosing
 * one, either the first automatically or by hand in a dropdown, triggers a batch lookup for that
 * combination. The plantId-style fields hold the current picks and are shared by the popups, the
 * reply handler and submitAllocation, so a supplier change clears the batch until the next batch
 * reply arrives. okgoPostRequest dispatches GET replies by an integer type code, while
 * okgoPostRequest1 posts the final JSON and closes the screen unless the server reports failure.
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
import com.calvetor.lingpao.util.StringUtil;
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
 * 调拨出库
 */

public class AllocationOut1Activity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {


    @BindView(R.id.tv_title_header)
    TextView tv_title_header;

    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.ex_query)
    ImageButton exQuery;

    @BindView(R.id.tv_item)
    TextView tv_item;

    /**
     * Rows for the two synchronized list views. A type 6 reply replaces the contents, and the
     * bt_qr_ck handler edits one row in place.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private List<Integer> intes = new ArrayList<>();

    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;

    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;

    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;

    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;

    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;

    /**
     * After jitCheckInfoData changes, both adapters are set again on their list views instead of
     * being notified, which makes each list rebuild its rows.
     */
    private PutStorageLeft5Adapter leftAdapter;
    private PutStorageRight13Adapter rightAdapter;

    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;

    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.bt_out)
    Button btOut;

    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.bt_qincdh)
    Button bt_qincdh;
    @BindView(R.id.ll_lout5)
    LinearLayout ll_lout5;
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.rb_qb1)
    RadioButton rb_qb1;
    @BindView(R.id.rb_qb2)
    RadioButton rb_qb2;
    @BindView(R.id.rb_qb3)
    RadioButton rb_qb3;
    @BindView(R.id.rb_qb4)
    RadioButton rb_qb4;
    @BindView(R.id.vv_jdts)
    View vv_jdts;

    @BindView(R.id.tv_gongc)
    TextView tv_gongc;
    @BindView(R.id.tv_ycangku)
    TextView tv_ycangku;
    @BindView(R.id.tv_ycangku1)
    TextView tv_ycangku1;
    @BindView(R.id.tv_ycangku2)
    TextView tv_ycangku2;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.tv_bancil)
    TextView tv_bancil;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;

    @BindView(R.id.tv_pandianriq)
    TextView tv_pandianriq;
    @BindView(R.id.tv_pdleix)
    TextView tv_pdleix;
    @BindView(R.id.tv_pdzht)
    TextView tv_pdzht;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.ll_pdztai)
    LinearLayout ll_pdztai;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.tv_saom)
    TextView tv_saom;
    @BindView(R.id.tv_cangku)
    TextView tv_cangku;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    /**
     * These three views belong to the quantity edit popup; showPopByLable assigns them again each
     * time it builds that popup, and onClick reads them.
     */
    private Button bt_qr_ck;
    private Button bt_qx_ck;
    private EditText et_vin;
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;

    private MyPopUtil myPopUtil;
    /**
     * plantId is the supplier id, plantId1 the chosen batch (an INBOUND_LOC value), plantId2 the
     * shift value, plantId3 the warehouse id and plantId4 the location id; an empty string means
     * nothing is chosen, which submitAllocation tests for the supplier and the batch.
     */
    private String plantId="",plantId1="",plantId2="",plantId3="",plantId4="";
    /**
     * popwinPick is the supplier dropdown, built on first open and then reused; popwinPick1 is the
     * batch dropdown, set back to null by each batch reply so the next open rebuilds it.
     */
    private PopupWindow popwinPick,popwinPick1;
    /**
     * Supplier entries after their packed "|" fields have been split; the supplier dropdown's
     * adapter holds this very list object.
     */
    private List<OuitLibrayBean> mPickList=new ArrayList<>();
    /**
     * The supplier reply exactly as deserialized, before the packed fields are split into
     * mPickList.
     */
    private List<OuitLibrayBean> mPickList5=new ArrayList<>();
    /**
     * Batches for the current supplier; each type 2 reply replaces the list object, and picking a
     * supplier clears it.
     */
    private List<OuitLibrayBean> mPickList1=new ArrayList<>();
    /**
     * Shift, type and state lists, filled by type 3, 4 and 5 replies respectively and shown by
     * showPickPopWin2.
     */
    private List<OuitLibrayBean> mPickList2=new ArrayList<>();
    private List<OuitLibrayBean> mPickList3=new ArrayList<>();
    private List<OuitLibrayBean> mPickList4=new ArrayList<>();
    private UsersAdapter mAdapter,mAdapter1;

    private String sheetNo;
    /**
     * mBoosiun keeps the last scanned text written into exNo; mCode is handed to the detail
     * screen.
     */
    private String userName,mBoosiun="",mCodesi="",mCode="";
    private String TAG="ReplenisOffActivity";
    //是否刷新数据
    private boolean mBoolean;
    /**
     * iippoo remembers the last clicked left-list row; popos is the row index whose BIND_NUM the
     * quantity popup overwrites.
     */
    private int iippoo,popos=0;

    /**
     * The row received from the caller; its plant, part, supplier, location and sheet ids feed
     * every request and the submitted record.
     */
    private PutStorageList.DataBean dataBean;


    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);// 是否隐藏标题栏
        return R.layout.activity_rec_coll29;
    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        // The caller must put the row under the key "dataBean"; without it dataBean is null and
        // the next line that reads it fails.
        dataBean = (PutStorageList.DataBean) getIntent().getSerializableExtra("dataBean");
        Log.e(TAG, "initView: "+JsonUtils.toStrings(dataBean));
        tv_title_header.setText("调拨出库");
        //标题栏横向滚动同步内容
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        //内容横向滚动同步标题栏
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        // Stored user name, with an empty string when none is saved; it goes with the supplier
        // lookup and into the submit URL.
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
        // The prefilled quantity is what is still outstanding: for example, REQ_QTY 10 and
        // PRE_ALLOCATE_QTY 4 give 6. That value is passed through StringDoubleUtils.isIneger and
        // prefixed with "" to make the text.
        String qty=""+StringDoubleUtils.isIneger(dataBean.REQ_QTY-dataBean.PRE_ALLOCATE_QTY);
        exNo.setText(qty);
        // Focusing the field and placing the cursor at qty.length() leaves it after the prefilled
        // number, so the user can edit it at once.
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();
        exNo.setSelection(qty.length());

        // These texts show the row's own warehouse and location only until the first supplier
        // entry overwrites them with its Name1 and Name2.
        tv_ycangku.setText(StringUtil.isNull(dataBean.S_WAREHOUSE_NO+"-"+dataBean.S_WAREHOUSE_NAME));//出库仓库
        tv_ycangku1.setText(StringUtil.isNull(dataBean.S_LOC_NO+"-"+dataBean.S_LOC_NAME));//出库库区

        // bt_qincdh submits, tv_cangku opens the batch list and tv_gongc opens the supplier list,
        // all through onClick.
        bt_qincdh.setOnClickListener(this);
        tv_cangku.setOnClickListener(this);//批次


        tv_gongc.setOnClickListener(this);//供应商


        loadingDialog.show("加载中...");
        // paramsaa is a shared field, so it is cleared before filling to drop keys left from any
        // earlier use.
        paramsaa.clear();
        paramsaa.put("plantId", dataBean.TM_PLANT_ID);//组织机构
        paramsaa.put("partid", dataBean.TM_PART_ID);//零件id
        // A null or empty supplier id on the row is sent as an empty string, so the supplId key is
        // present in either case.
        if(TextUtils.isEmpty(dataBean.TM_SUPPL_ID)){
            paramsaa.put("supplId", "");//供应商
        }else {
            paramsaa.put("supplId", dataBean.TM_SUPPL_ID);//供应商
        }

        paramsaa.put("userName", userName);//用户名
        // Despite its name, okgoPostRequest issues a GET. Type 1 makes the reply be read as the
        // supplier list, whose handler then starts the batch lookup.
        okgoPostRequest(paramsaa,HttpUtils.SAVE_TJGDHSUXNYS_BAG1_LIST,1);

    }

    @Override
    protected void initData() {

    }
    /**
     * 提交调拨
     */
    private void submitAllocation() {
        // Checks run in the same order as the picks (supplier, batch, quantity). The first one
        // that fails shows a toast and nothing is sent.
        if (TextUtils.isEmpty(plantId)){
            showToast("你好,请选择供应商");
            return;
        }
        if (TextUtils.isEmpty(plantId1)){
            showToast("你好,请选择批次");
            return;
        }
        // Only emptiness is checked here; the trimmed text goes unchanged into REAL_QTY.
        String s=exNo.getText().toString().trim();
        if (TextUtils.isEmpty(s)){
            showToast("你好,请输入数量");
            return;
        }

        ReplenisOffBean.param param=new ReplenisOffBean.param();
        param.TT_SHEET_PULL_DETAIL_ID=dataBean.TT_SHEET_PULL_DETAIL_ID;
        param.TT_SHEET_PULL_ID=dataBean.TT_SHEET_PULL_ID;
        param.TM_PART_ID=dataBean.TM_PART_ID;
        // The warehouse and location ids come from the last supplier chosen. A type or state
        // selection in showPickPopWin2 also overwrites plantId3 and plantId4.
        param.TM_SUPPL_ID=plantId;
        param.WAREHOUSE_ID=plantId3;
        param.LOC_ID=plantId4;
        // BATCH_NO is taken from the batch field's text, which holds the same INBOUND_LOC value
        // stored in plantId1 whenever a batch has been picked.
        param.BATCH_NO=tv_cangku.getText().toString().trim();
        param.REAL_QTY=s;
        String json=JsonUtils.toStrings(param);
        Log.e(TAG, "onClick: "+json );
        loadingDialog.show("加载中...");
        // The user name travels in the query string and the record travels as the JSON body; a
        // success reply finishes the activity.
        okgoPostRequest1(json,HttpUtils.SAVE_JJHHHBAOCUN_BAG1_LIST+"?"+"userName="+userName,6);

    }

    @Override
    public void onClick(View v) {
        // Handles clicks from this screen's views and from the buttons of the quantity popup.
        switch (v.getId()) {
            case R.id.bt_qincdh://调拨按钮
                submitAllocation();//调拨
                break;
            case R.id.tv_cangku://选择批次
                // The batch list can be opened only after a batch reply has filled it; a supplier
                // pick empties it until the next reply arrives.
                if (mPickList1.size()>0){
                    showPickPopWin1(tv_cangku);
                }else {
                    showToast("你好，未获取到批次");
                }
                break;

            case R.id.tv_gongc://供应商
                // Suppliers exist only after the type 1 reply from initView has parsed at least
                // one entry.
                if (mPickList.size()>0){
                    showPickPopWin(tv_gongc);
                }else {
                    showToast("你好，未获取到供应商");
                }
                break;


            case R.id.bt_qr_ck:
                // Empty input just closes the popup and keeps the old BIND_NUM. Otherwise row
                // popos gets the number parsed by StringConvertDo, and both adapters are set again
                // so the lists redraw.
                if (TextUtils.isEmpty(et_vin.getText().toString().trim())) {
                    myPopUtil.dismiss();
                } else {
                    jitCheckInfoData.get(popos).BIND_NUM = StringDoubleUtils.StringConvertDo(et_vin.getText().toString().trim(), 2);
                    contentListViewLeft.setAdapter(leftAdapter);
                    contentListViewRight.setAdapter(rightAdapter);
                    myPopUtil.dismiss();
                }
                break;
            case R.id.bt_qx_ck:
                myPopUtil.dismiss();
                break;

            case R.id.tv_saom:
                Intent di = new Intent(AllocationOut1Activity.this, ShelfStorageTestActivity.class);
                // Request code 1 is the case onActivityResult handles, where the scanned text is
                // put into exNo.
                startActivityForResult(di, 1);
                break;

            case R.id.tv_bancil://班次
                if (mPickList2.size()>0){
                    // Type code 2 makes a pick in showPickPopWin2 store its Value in plantId2.
                    showPickPopWin2(tv_bancil,2,mPickList2);
                }else {
                    showToast("你好，未获取到班次");
                }

                break;
            case R.id.tv_pandianriq:
                // Calendar.MONTH is zero-based, which is also what DatePickerDialog expects, so
                // the dialog opens on today's date.
                Calendar calendar = Calendar.getInstance();
                int currentYear = calendar.get(Calendar.YEAR);
                int currentYue = calendar.get(Calendar.MONTH);
                int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(AllocationOut1Activity.this.mContext,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            }
                        }, currentYear, currentYue, currentDay).show();
                break;

            case R.id.tv_pdleix://类型
                // Type code 3 makes a pick store its Value in plantId3.
                if (mPickList3.size()>0){
                    showPickPopWin2(tv_pdleix,3,mPickList3);
                }else {
                    showToast("你好，未获取到类型");
                }
                break;

            case R.id.tv_pdzht://状态
                // Type code 4 makes a pick store its Value in plantId4.
                if (mPickList4.size()>0){
                    showPickPopWin2(tv_pdzht,4,mPickList4);
                }else {
                    showToast("你好，未获取到状态");
                }
                break;


            default:
                break;
        }
    }

    /**
     * Parameter map for the initial supplier request; initView clears it before each use.
     */
    private Map<String, String> paramsaa = new HashMap<>();

    /**
     * Okgo 方法
     */
    private void okgoPostRequest(Map<String, String> paramsaa, String client, final int type) {
        // All lookups go through a GET tagged with this activity. The reply body is dispatched by
        // type: 1 suppliers, 2 batches, 3, 4 and 5 the shift, type and state lists, 6 a result
        // object carrying a Data row list.
        OkGo.<String>get(client)
                .tag(this)
                .params(paramsaa)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The loading dialog is dismissed before parsing, so it closes even
                            // when parsing throws; a chained request shows it again.
                            loadingDialog.dismiss();
                            String message = response.body().toString();
                            Log.e(TAG, "onSuccess: "+message);
                            Gson gson = new Gson();

                            if (type == 1) {
                                // The supplier reply is a bare JSON array of OuitLibrayBean
                                // entries.
                                mPickList5 = gson.fromJson(message, new TypeToken<List<OuitLibrayBean>>() {}.getType());
                                // mPickList is cleared and refilled rather than reassigned, so the
                                // adapter built on it in showPickPopWin keeps seeing the current
                                // entries.
                                mPickList.clear();
                                // An empty reply leaves mPickList empty and keeps the current
                                // supplier texts and ids, so no batch request follows.
                                if (mPickList5.size()>0){

                                    for (int i=0;i<mPickList5.size();i++){
                                        OuitLibrayBean labelInfo=new OuitLibrayBean();

                                        String TM_SUPPL_ID= mPickList5.get(i).TM_SUPPL_ID;
                                        String SupplName= mPickList5.get(i).SupplName;
                                        // The packed id is split on "|": "A|B|C" gives supplier Id
                                        // A, WAREHOUSE_ID B and LOC_ID C. Without a "|" these
                                        // fields are left unset, and with fewer than three parts
                                        // the index throws, which ends in the parse-error toast.
                                        if(TM_SUPPL_ID.indexOf("|")!=-1){
                                            String[] TM_SUPPL_IDs=TM_SUPPL_ID.split("\\|");
                                            labelInfo.Id=TM_SUPPL_IDs[0];
                                            labelInfo.WAREHOUSE_ID=TM_SUPPL_IDs[1];
                                            labelInfo.LOC_ID=TM_SUPPL_IDs[2];
                                        }
                                        // Names are packed the same way: supplier name, warehouse
                                        // name and location name, shown in tv_gongc, tv_ycangku
                                        // and tv_ycangku1.
                                        if(SupplName.indexOf("|")!=-1){
                                            String[] SupplNames=SupplName.split("\\|");
                                            labelInfo.Name=SupplNames[0];
                                            labelInfo.Name1=SupplNames[1];
                                            labelInfo.Name2=SupplNames[2];
                                        }
                                        mPickList.add(labelInfo);
                                    }
                                    // The first supplier is selected automatically, with the same
                                    // assignments the supplier dropdown makes when the user picks
                                    // an entry.
                                    tv_gongc.setText(mPickList.get(0).Name);
                                    tv_ycangku.setText(mPickList.get(0).Name1);
                                    tv_ycangku1.setText(mPickList.get(0).Name2);

                                    plantId=mPickList.get(0).Id;//供应商id
                                    plantId3=mPickList.get(0).WAREHOUSE_ID;//仓库id
                                    plantId4=mPickList.get(0).LOC_ID;//库区id

                                    // Batches depend on supplier, warehouse and location, so they
                                    // are requested only once a supplier id exists.
                                    if (!TextUtils.isEmpty(plantId)){
                                        loadingDialog.show("加载中...");
                                        Map<String, String> params = new HashMap<>();
                                        params.put("plantId", StringUtil.isNull(dataBean.TM_PLANT_ID));//组织机构
                                        params.put("warehoseId", StringUtil.isNull(plantId3));//仓库id
                                        params.put("locId", StringUtil.isNull(plantId4));//库区id
                                        params.put("dlocId", StringUtil.isNull(dataBean.DLOC_ID));//库位id
                                        params.put("partId", StringUtil.isNull(dataBean.TM_PART_ID));//零件id
                                        params.put("supplId", StringUtil.isNull(plantId));//供应商

                                        okgoPostRequest(params, HttpUtils.SAVE_BLJPEITJPICI_BAG1_LIST, 2);
                                    }

                                }


                            } else if (type == 2) {
                                // A new list object replaces the old one, so an adapter built
                                // earlier would still point at the old list; that is why the batch
                                // window is discarded here.
                                mPickList1 = gson.fromJson(message, new TypeToken<List<OuitLibrayBean>>() {}.getType());
                                popwinPick1 = null;//批次弹窗按新列表重建

                                // The first batch is preselected, with INBOUND_LOC used as both
                                // the display text and the batch id. An empty reply makes get(0)
                                // throw into the catch, leaving plantId1 as it was.
                                tv_cangku.setText(mPickList1.get(0).INBOUND_LOC);
                                plantId1=mPickList1.get(0).INBOUND_LOC;//获取批次id

                            }else if (type == 3) {
                                mPickList2 = gson.fromJson(message, new TypeToken<List<OuitLibrayBean>>() {}.getType());
                            }else if (type == 4) {
                                mPickList3 = gson.fromJson(message, new TypeToken<List<OuitLibrayBean>>() {}.getType());
                            }else if (type == 5) {
                                mPickList4 = gson.fromJson(message, new TypeToken<List<OuitLibrayBean>>() {}.getType());

                            }else if (type == 6) {
                                // Success and Msg are read as strings. Only the literal "false"
                                // counts as failure, and a missing key throws into the catch
                                // below.
                                JSONObject jsonObject = new JSONObject(message);
                                String s = jsonObject.getString("Success");
                                String errodMessage=""+jsonObject.getString("Msg");

                                if ("false".equals(s)) {
                                    showToast( errodMessage);
                                } else {
                                    PutStorageList finishBean = gson.fromJson(message,PutStorageList.class);
                                    List<PutStorageList.DataBean> data = finishBean.Data;
                                    Log.e(TAG, "onSuccess: "+data.size() );
                                    // In both branches the row list is refilled and both adapters
                                    // are set again; an empty Data list clears the table.
                                    if (data.size() > 0) {
                                        if (jitCheckInfoData.size() > 0) {
                                            jitCheckInfoData.clear();
                                        }
                                        jitCheckInfoData.addAll(data);
                                        contentListViewLeft.setAdapter(leftAdapter);
                                        contentListViewRight.setAdapter(rightAdapter);
                                    } else {
                                        jitCheckInfoData.clear();
                                        contentListViewLeft.setAdapter(leftAdapter);
                                        contentListViewRight.setAdapter(rightAdapter);
                                    }
                                }
                            }

                        } catch (Exception e) {
                            // Any exception from parsing or from the view updates lands here. It
                            // shows a generic toast, and state changed before the throw stays as
                            // it is.
                            e.printStackTrace();
                            showToast("数据解析异常");
                        }
                    }

                    /**
                     * 请求错误
                     */
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network or HTTP error the dialog is closed and the net_error string
                        // is shown; nothing is retried.
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }

    /**
     * Okgo 方法
     */
    private void okgoPostRequest1(String paramsaa, String client, final int type) {
        // The JSON string is sent as the POST body. This reply uses the IsSuccess and Message keys
        // rather than the Success and Msg of type 6.
        OkGo.<String>post(client)
                .tag(this)
                .upJson(paramsaa)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String message = response.body().toString();
                            Log.e(TAG, "onSuccess: "+message);
                            JSONObject jsonObject = new JSONObject(message);
                            String s = jsonObject.getString("IsSuccess");
                            String errodMessage=""+jsonObject.getString("Message");
                            Gson gson = new Gson();

                            // Only the exact value "false" keeps the screen open. Any other value
                            // shows the server message and finishes the activity.
                            if ("false".equals(s)) {
                                showToast( errodMessage);
                            } else {
                                showToast(errodMessage);
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("数据解析异常");
                        }
                    }

                    /**
                     * 请求错误
                     */
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }


    /**
     * 列表条目点击事件
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the left list is handled. The clicked row, mCode and the current location id go to
        // InvenToryXqActivity.
        switch (parent.getId()) {
            case R.id.contentListViewLeft:
                PutStorageList.DataBean dataBean = jitCheckInfoData.get(position);
                Intent intent = new Intent(this, InvenToryXqActivity.class);
                intent.putExtra("dataBean", dataBean);
                intent.putExtra("mCode", mCode);
                intent.putExtra("plantId4", plantId4);
                // The flag is set before the detail screen starts, so the onResume that runs on
                // return sees it.
                mBoolean=true;
                startActivity(intent);
                iippoo=position;
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is consumed here, so only the first resume after opening the detail screen
        // takes this branch; that branch reads the quantity text and logs.
        if (mBoolean){
            mBoolean=false;
            String eNo=exNo.getText().toString().trim();
            TextUtils.isEmpty(eNo);
            Log.e(TAG, "onResume: true 刷新数据" );

        }else {
            Log.e(TAG, "onResume: false 不刷新数据" );
        }

    }

    /**
     * 使用PopupWindow实现依附布局
     */
    private void showPopByLable(String string) {
        // A new popup is built on every call, so bt_qr_ck, bt_qx_ck and et_vin always refer to the
        // latest one.
        myPopUtil = new MyPopUtil.Builder(this).setFocuse(true)
                .setResouceId(R.layout.listitembyedtext_pop)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .builder();
        bt_qr_ck = (Button) myPopUtil.getItemView(R.id.bt_qr_ck);
        bt_qx_ck = (Button) myPopUtil.getItemView(R.id.bt_qx_ck);
        et_vin = (EditText) myPopUtil.getItemView(R.id.et_vin);
        // Confirm and cancel clicks reach this activity's onClick under the ids bt_qr_ck and
        // bt_qx_ck.
        bt_qr_ck.setOnClickListener(this);
        bt_qx_ck.setOnClickListener(this);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with a non-null Intent is processed; other results are ignored without a
        // message.
        super.onActivityResult(requestCode, resultCode, data);
        // 处理二维码扫描结果
        if (resultCode == RESULT_OK && data != null) {
            //处理扫描结果（在界面上显示）
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 means success, with the text under result_string; 2 means decoding
            // failed; other values are ignored.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                switch (requestCode) {
                    case 1:
                        if (!TextUtils.isEmpty(result)) {
                            exNo.setText(result);
                            exNo.setFocusable(true);
                            exNo.setFocusableInTouchMode(true);
                            exNo.requestFocus();
                            exNo.setSelection(result.length());
                            // mBoosiun keeps the scanned code in its trimmed form.
                            mBoosiun=exNo.getText().toString().trim();

                        } else {
                            showToast("你好，请先输入E看板码在查询");
                        }
                        break;

                    default:
                        break;
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    //供应商选择
    private void showPickPopWin(final TextView tv_item) {
        //弹出popwindow布局
        View contentView = View.inflate(this, R.layout.pop_user, null);
        ListView lBUseslist = (ListView) contentView.findViewById(R.id.lv_user);
        // The dropdown takes the anchor field's measured width, so it lines up exactly under that
        // field.
        final int screenWidth = tv_item.getMeasuredWidth();
        // The window and adapter are built on the first open only; the adapter keeps the mPickList
        // object, which type 1 refills in place. On later calls the newly inflated list is not
        // inside the reused window, so the click handler set on the first call is the one that
        // runs, and it reads the fields at click time.
        if (popwinPick == null) {
            //初始化PopupWindow并设置宽高
            popwinPick = new PopupWindow(contentView, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //设置adapter
            mAdapter=new UsersAdapter(this,mPickList);
            mAdapter.setDisplayMode(1);
            lBUseslist.setAdapter(mAdapter);
        }
        //若想要点击外部栏关闭pop则需要setTouchable(true)、setBackgroundDrawable(new ColorDrawable())和setOutsideTouchable(true)三个条件缺一不可
        popwinPick.setTouchable(true);
        popwinPick.setBackgroundDrawable(new ColorDrawable());
        popwinPick.setOutsideTouchable(true);
        //以某个控件右下方显示，以x轴y轴的偏移可以决定以那个位置对其
        popwinPick.showAsDropDown(tv_item);
        //设置adapter监听
        lBUseslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a supplier stores its ids and names as the automatic pick does, then
                // clears the batch so a batch fetched for another supplier cannot be submitted.
                tv_item.setText(mPickList.get(position).Name);
                plantId=mPickList.get(position).Id;//供应商id
                plantId3=mPickList.get(position).WAREHOUSE_ID;//仓库id
                plantId4=mPickList.get(position).LOC_ID;//库区id
                mAdapter.notifyDataSetChanged();//刷新列表
                popwinPick.dismiss();
                tv_ycangku.setText(mPickList.get(position).Name1);
                tv_ycangku1.setText(mPickList.get(position).Name2);
                // mPickList1 is cleared in place, so the existing batch adapter sees an empty list
                // until the type 2 reply replaces the list.
                mPickList1.clear();
                tv_cangku.setText("");
                plantId1="";
                // An entry with an empty or missing Id sends no batch request, and
                // submitAllocation then stops at the supplier check.
                if (!TextUtils.isEmpty(plantId)){
                    loadingDialog.show("加载中...");
                    Map<String, String> params = new HashMap<>();
                    params.put("plantId", StringUtil.isNull(dataBean.TM_PLANT_ID));//组织机构
                    params.put("warehoseId", StringUtil.isNull(plantId3));//仓库id
                    params.put("locId", StringUtil.isNull(plantId4));//库区id
                    params.put("dlocId", StringUtil.isNull(dataBean.DLOC_ID));//库位id
                    params.put("partId", StringUtil.isNull(dataBean.TM_PART_ID));//零件id
                    params.put("supplId", StringUtil.isNull(plantId));//供应商

                    okgoPostRequest(params, HttpUtils.SAVE_BLJPEITJPICI_BAG1_LIST, 2);
                }else {
                    mPickList1.clear();
                    tv_cangku.setText("");
                    plantId1="";
                }


            }
        });
    }

    //批次选择
    private void showPickPopWin1(final TextView tv_item) {
        View contentView;
        //弹出popwindow布局
        if(mPickList1.size()>6){
            contentView = View.inflate(this, R.layout.pop_user1, null);
        }else {
            contentView = View.inflate(this, R.layout.pop_user, null);
        }

        ListView lBUseslist = (ListView) contentView.findViewById(R.id.lv_user);
        final int screenWidth = tv_item.getMeasuredWidth();
        // The batch popup and its adapter are created once for each batch list.
        if (popwinPick1 == null) {
            //初始化PopupWindow并设置宽高
            popwinPick1 = new PopupWindow(contentView, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //设置adapter
            mAdapter1=new UsersAdapter(this,mPickList1);
            // Batches use display mode 3, while suppliers use mode 1.
            mAdapter1.setDisplayMode(3);
            lBUseslist.setAdapter(mAdapter1);
        }
        //若想要点击外部栏关闭pop则需要setTouchable(true)、setBackgroundDrawable(new ColorDrawable())和setOutsideTouchable(true)三个条件缺一不可
        popwinPick1.setTouchable(true);
        popwinPick1.setBackgroundDrawable(new ColorDrawable());
        popwinPick1.setOutsideTouchable(true);
        //以某个控件右下方显示，以x轴y轴的偏移可以决定以那个位置对其
        popwinPick1.showAsDropDown(tv_item);
        //设置adapter监听
        lBUseslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The visible text and plantId1 both receive the same INBOUND_LOC value, which
                // submitAllocation later reads back from the text.
                tv_item.setText(mPickList1.get(position).INBOUND_LOC);

                plantId1=mPickList1.get(position).INBOUND_LOC;//获取批次id
                mAdapter1.notifyDataSetChanged();//刷新列表
                popwinPick1.dismiss();

            }
        });
    }


    //班次、类型、状态选择
    private void showPickPopWin2(final TextView tv_item,final int type,final List<OuitLibrayBean> mlist) {
        //弹出popwindow布局
        View contentView = View.inflate(this, R.layout.pop_user, null);
        // Unlike the supplier and batch dropdowns, this one builds a new window and adapter on
        // every call, so the list passed in is always the one shown.
        ListView lBUseslist = (ListView) contentView.findViewById(R.id.lv_user);
        final int screenWidth = tv_item.getMeasuredWidth();
        final UsersAdapter adapter;
        final PopupWindow window;
        // Types 2, 3 and 4 build the same window with display mode 1; any other type code uses
        // display mode 2.
        if (type==2){
            //初始化PopupWindow并设置宽高
            window = new PopupWindow(contentView, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter=new UsersAdapter(this,mlist);
            adapter.setDisplayMode(1);
        }else if (type==3){
            //初始化PopupWindow并设置宽高
            window = new PopupWindow(contentView, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter=new UsersAdapter(this,mlist);
            adapter.setDisplayMode(1);
        }else if (type==4){
            //初始化PopupWindow并设置宽高
            window = new PopupWindow(contentView, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter=new UsersAdapter(this,mlist);
            adapter.setDisplayMode(1);
        }else {
            //初始化PopupWindow并设置宽高
            window = new PopupWindow(contentView, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter=new UsersAdapter(this,mlist);
            adapter.setDisplayMode(2);
        }
        //设置adapter
        lBUseslist.setAdapter(adapter);

        //若想要点击外部栏关闭pop则需要setTouchable(true)、setBackgroundDrawable(new ColorDrawable())和setOutsideTouchable(true)三个条件缺一不可
        window.setTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable());
        window.setOutsideTouchable(true);
        //以某个控件右下方显示，以x轴y轴的偏移可以决定以那个位置对其
        window.showAsDropDown(tv_item);
        //设置adapter监听
        lBUseslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The type code decides which field receives the picked Value: 2 goes to plantId2,
                // 3 to plantId3, 4 to plantId4, and any other code to plantId2.
                if (type==2){
                    // The field shows the entry's Name, while the stored id is its Value.
                    tv_item.setText(mlist.get(position).Name);
                    plantId2=mlist.get(position).Value;
                    adapter.notifyDataSetChanged();//刷新列表
                    window.dismiss();
                }else  if (type==3){
                    tv_item.setText(mlist.get(position).Name);
                    plantId3=mlist.get(position).Value;
                    adapter.notifyDataSetChanged();//刷新列表
                    window.dismiss();
                }else  if (type==4){
                    tv_item.setText(mlist.get(position).Name);
                    plantId4=mlist.get(position).Value;
                    adapter.notifyDataSetChanged();//刷新列表
                    window.dismiss();
                }else {
                    tv_item.setText(mlist.get(position).Name);
                    plantId2=mlist.get(position).Value;
                    adapter.notifyDataSetChanged();//刷新列表
                    window.dismiss();
                }

            }
        });

    }
}
