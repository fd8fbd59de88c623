/*
 * Shows one inventory-count detail record and lets the user save a counted quantity for it.
 * initView reads the record, a mode flag and a title from the intent. It switches the form between
 * the normal count layout and the check-count layout (mode "2"), then fetches the record's detail
 * rows with a GET whose type-6 reply fills the header fields and the quantity box. Those rows are
 * kept in jitCheckInfoData2 and copied into jitCheckInfoData by part-number filters, which the
 * search box, the query button or a scanned code trigger. The save button validates the quantity,
 * builds a Receiving2Bean and posts it as JSON, and a successful reply closes the screen.
 */
package com.calvetor.lingpao.jgmom;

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
import com.calvetor.lingpao.bean.Receiving2Bean;
import com.calvetor.lingpao.bean.UsersAdapter;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.newadapter.PutStorageLeft5Adapter;
import com.calvetor.lingpao.newadapter.PutStorageRight11Adapter;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.MyPopUtil;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.StringDoubleUtils;
import com.calvetor.lingpao.util.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Also acts as the click listener for its buttons and pickers and as the CollecInter callback, so
 * onClick dispatches on view id and OnClickRe on its flag.
 */
public class InvenTorywulXq1Activity extends BaseActivity implements AdapterView.OnItemClickListener ,View.OnClickListener,CollecInter {

    @BindView(R.id.tv_wulbma)
    TextView tv_wulbma;
    @BindView(R.id.tv_wulmic)
    TextView tv_wulmic;
    @BindView(R.id.tv_gyshang)
    TextView tv_gyshang;
    @BindView(R.id.tv_cangkuss)
    TextView tv_cangkuss;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.tv_saom)
    TextView tv_saom;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;
    @BindView(R.id.tv_chpan)
    TextView tv_chpan;
    @BindView(R.id.ex_pdsl)
    EditText ex_pdsl;
    @BindView(R.id.ex_pdsl1)
    EditText ex_pdsl1;
    @BindView(R.id.tv_chpan1)
    TextView tv_chpan1;
    @BindView(R.id.ex_pdbiqa)
    EditText ex_pdbiqa;
    @BindView(R.id.tv_beizhu)
    EditText tv_beizhu;
    @BindView(R.id.tv_sfkyo)
    TextView tv_sfkyo;
    @BindView(R.id.bt_pandks)
    Button bt_pandks;
    @BindView(R.id.bt_pandks1)
    Button bt_pandks1;
    @BindView(R.id.bt_pandks2)
    Button bt_pandks2;
    @BindView(R.id.bt_pandks3)
    Button bt_pandks3;
    @BindView(R.id.vv_jdts)
    View vv_jdts;
    @BindView(R.id.ll_lout5)
    LinearLayout ll_lout5;
    //质检数量相关
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;

    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.bt_qincdh)
    Button bt_qincdh;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;

    @BindView(R.id.ll_pdianshl)
    LinearLayout ll_pdianshl;
    @BindView(R.id.ll_choupans)
    LinearLayout ll_choupans;
    @BindView(R.id.ll_pdianshl1)
    LinearLayout ll_pdianshl1;
    @BindView(R.id.ll_choupans1)
    LinearLayout ll_choupans1;


    private PutStorageLeft5Adapter leftAdapter;
    private PutStorageRight11Adapter rightAdapter;
    /**
     * Working list that the two filter methods and the empty-search reset refill; it is cleared
     * and re-populated in place rather than replaced, so any holder of this reference sees the
     * change.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    /**
     * Scratch list for filter matches; cleared at the start of each filter run and then copied
     * into jitCheckInfoData.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData1 = new ArrayList<>();
    /**
     * Full set of detail rows from the last successful type-6 load; the filters only read it, so
     * clearing the search restores every row.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData2 = new ArrayList<>();
    private List<Integer> intes = new ArrayList<>();
    private String TAG = "ReplenisOffActivity";
    /**
     * When true, the next onResume resets it to false and takes the refresh branch once.
     */
    private boolean mBoolean;
    /**
     * Last text taken from the search box or a scan, always trimmed.
     */
    private String mBoosiun = "";
    private UsersAdapter mAdapter;
    private PopupWindow popwinPick;
    private UsersAdapter mAdapter1;
    private PopupWindow popwinPick1;
    private   Button bt_qr_ck;
    private Button bt_qx_ck;
    private String userName;
    private EditText et_vin;
    private MyPopUtil myPopUtil;
    private int iippoo;
    private String sheetNo;
    private int popos = 0;

    /**
     * Record passed in by the caller; its detail and supplier ids key the load, and its info and
     * detail ids key the save, so it must be present in the intent.
     */
    private PutStorageList.DataBean dataBean;
    /**
     * "2" selects check-count mode in the layout, in the load display and in the save; any other
     * value, including null, gives normal count mode.
     */
    private String mCode = "";
    /**
     * Selection values written by the pickers: plantId1 by showPickPopWin1, plantId2 and plantId3
     * by showPickPopWin2 with type 2 (or an unlisted type) and type 3; bt_qincdh requires plantId
     * through plantId3 to be non-empty.
     */
    private String plantId = "";
    private String plantId1 = "";
    private String plantId2 = "";
    private String plantId3 = "";
    /**
     * Availability value sent as ENABLE_TYPE on save; starts as "0", the value of the first
     * mPickList5 entry, and only the type-4 picker changes it.
     */
    private String plantId4 = "0";
    private List<OuitLibrayBean>  mPickList = new ArrayList<>();
    private List<OuitLibrayBean>  mPickList1 = new ArrayList<>();
    private List<OuitLibrayBean>  mPickList2 = new ArrayList<>();
    private List<OuitLibrayBean>  mPickList3 = new ArrayList<>();
    private List<OuitLibrayBean>  mPickList4 = new ArrayList<>();
    /**
     * Options for the availability picker, filled in initView with two entries whose values are
     * "0" and "1".
     */
    private List<OuitLibrayBean>  mPickList5 = new ArrayList<>();
    private Map<String, String> paramsaa = new HashMap<>();
     private   String  jsonss = "";
    @Override
    protected int setLayoutResID() {
        // Hides the base class title bar before the layout id is returned.
        isHideTitleBar(true);
        return R.layout.activity_rec_collnew21;
    }

    @Override
    protected void initView() {
        // Registers this activity in the shared list held by ActivityUtil.
        ActivityUtil.activityList.add(this);
        Intent intent = getIntent();
        String   title = (String) intent.getSerializableExtra("Title");
         // The casts assume the extras were stored as a DataBean and a String; a missing dataBean
         // makes the parameter building below throw.
         dataBean = (PutStorageList.DataBean)intent.getSerializableExtra("dataBean");
         mCode = (String)intent.getSerializableExtra("mCode");
        // Check-count mode swaps the count rows for their second variants and makes the remark
        // read-only, so only ex_pdsl1 is edited and saved in this mode.
        if ("2".equals(mCode)){
             ll_pdianshl.setVisibility(View.GONE);ll_choupans.setVisibility(View.GONE);
             ll_pdianshl1.setVisibility(View.VISIBLE);ll_choupans1.setVisibility(View.VISIBLE);
             tv_beizhu.setEnabled(false);tv_title_header.setText("抽盘物料明细");
        }else {
            tv_title_header.setText("物料明细");
        }
        // Each horizontal scroll view gets the other as its sync partner, so the title row and the
        // content rows scroll together.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
         // Falls back to an empty string when no user name is stored; the name is sent as the
         // counter on save.
         userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");
         // Focus starts in the normal count box in both modes.
         ex_pdsl.setFocusable(true);ex_pdsl.setFocusableInTouchMode(true);ex_pdsl.requestFocus();
          tv_xuhao.setVisibility(View.VISIBLE);vv_jdts.setVisibility(View.VISIBLE);
          ll_lout5.setVisibility(View.GONE);
        bt_qincdh.setOnClickListener(this);exQuery.setOnClickListener(this);tv_saom.setOnClickListener(this);btPut.setOnClickListener(this);
        exQuery.setOnClickListener(this);
        bt_pandks.setOnClickListener(this);
        bt_pandks1.setOnClickListener(this);
        bt_pandks2.setOnClickListener(this);
        bt_pandks3.setOnClickListener(this);
        tv_sfkyo.setOnClickListener(this);
        // Pressing Enter in the search box runs the same filtering as the query button: empty
        // input restores all rows, input with "/" filters by part number and note, and other input
        // filters by exact part number.
        exNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Checking ACTION_DOWN keeps one Enter press from filtering twice, since the
                // listener also receives the key-up event.
                if ((i == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {//修改回车键事件
                    if (!TextUtils.isEmpty(exNo.getText().toString().trim())){
                      mBoosiun =  exNo.getText().toString().trim();
                        // Input containing "/" is split into a part number and a text that NOTE2
                        // must contain, and only the first two pieces are used.
                        if (mBoosiun.indexOf("/") != -1) {
                            // A limit of -1 keeps trailing empty pieces, so ss has at least two
                            // entries whenever a "/" is present. "P100/ABC" gives partNo "P100"
                            // and note "ABC", "P100/" gives an empty note, and "P100/A/B" uses
                            // only "A".
                            String[] ss = mBoosiun.split("\\/", -1);
                            String partNo = ss[0];
                            String note = ss[1];
                            Log.e(TAG, "onClick: " + partNo);
                            Log.e(TAG, "onClick: " + note);
                            filterByPartNoAndNote(partNo, note);
                        } else {
                            mBoosiun =  exNo.getText().toString().trim();
                            filterByPartNo(mBoosiun);
                        }
                    }else{
                        // Empty input resets the working list to every loaded row.
                        jitCheckInfoData.clear();
                        jitCheckInfoData.addAll(jitCheckInfoData2);
                        contentListViewLeft.setAdapter(leftAdapter);
                        contentListViewRight.setAdapter(rightAdapter); //右边的内容
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default handling.
                return false;
            }
        });
        // The dialog is dismissed in both the success and error callbacks of okgoPostRequest.
        loadingDialog.show("加载中...");
        Map<String, String> params = new HashMap<>();
        // Null and empty ids are both sent as empty strings, so each key is always present in the
        // query.
        if (TextUtils.isEmpty(dataBean.TM_PD_MOM_DETAILED_ID)){
            params.put("TM_PD_MOM_DETAILED_ID", "");
        }else {
            params.put("TM_PD_MOM_DETAILED_ID",dataBean.TM_PD_MOM_DETAILED_ID );
        }
        if (TextUtils.isEmpty(dataBean.TM_SUPPL_ID)){
            params.put("TM_SUPPL_ID", "");
        }else {
            params.put("TM_SUPPL_ID",dataBean.TM_SUPPL_ID );
        }
        // Type 6 tells the response handler to parse the reply as a PutStorageList and fill the
        // form.
        okgoPostRequest(params, HttpUtils.SAVE_PANDWULMINGX_BAG1_LIST, 6);
        // Builds the two availability options; the picker shows Name and stores Value in plantId4.
        OuitLibrayBean  mMMM = new  OuitLibrayBean();
         mMMM.Name = "可用";mMMM.Value = "0";
         OuitLibrayBean  mMMM1 = new  OuitLibrayBean();
        mMMM1.Name = "不可用";mMMM1.Value = "1";
      mPickList5.add(mMMM);
      mPickList5.add(mMMM1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The two save branches differ only in which box is read, which quantity and counter
            // fields are set, and which endpoint receives the JSON.
            case R.id.bt_pandks://保存按钮
                  Receiving2Bean   mM1 = new Receiving2Bean();
                  // Check-count save: reads ex_pdsl1 and fills CHECK_QTY and CHECK_BY.
                  if ("2".equals(mCode)){
                      String  mSSS = ex_pdsl1.getText().toString().trim();
                      if (TextUtils.isEmpty(mSSS)){
                          showToast("你好,请输入抽盘数量");
                          return;
                      }else {
                       // The text is converted with StringDoubleUtils and rejected only when the
                       // result is below zero, so "0" passes and "-1" stops with a toast.
                       double   mDDDD =   StringDoubleUtils.StringConvertDo(mSSS);
                       if (mDDDD < 0 ){
                           showToast("你好,抽盘数量必须大于0");
                           return;
                        }
                      }
                    // Both ids come from the record in the intent, not from the loaded rows.
                    mM1.TM_PD_MOM_INFO_ID = dataBean.TM_PD_MOM_INFO_ID;
                    mM1.TM_PD_MOM_DETAILED_ID = dataBean.TM_PD_MOM_DETAILED_ID;
                    mM1.CHECK_QTY = ex_pdsl1.getText().toString().trim();
                    mM1.CHECK_BY = userName;
                    mM1.NOTE1 = tv_beizhu.getText().toString().trim();
                    mM1.PD_LABEL = ex_pdbiqa.getText().toString().trim();
                    // Stays "0" unless the user picked another option in the availability picker.
                    mM1.ENABLE_TYPE = plantId4;
                    // Serialized with JsonUtils and sent as the request body; okgoPostRequest1
                    // never reads its type argument, so every reply is handled the same way.
                    String  json = JsonUtils.toStrings(mM1);
                    loadingDialog.show("加载中...");
                    Log.e(TAG, "onClick: "+json );
                    okgoPostRequest1(json, HttpUtils.SAVE_CHOUPANBAOCUN_BAG1_LIST, 1);
                      break;
                  }else {
                      // Normal count save: reads ex_pdsl and fills PD_QTY and PD_BY; the rest
                      // mirrors the check-count branch.
                      String  mSS = ex_pdsl.getText().toString().trim();
                      if (TextUtils.isEmpty(mSS)){
                          showToast("你好,请输入盘点数量");
                          return;
                      }else {
                          double   mDD =   StringDoubleUtils.StringConvertDo(mSS);
                          if (mDD < 0 ){
                              showToast("你好,盘点数量必须大于0");
                              return;
                          }
                      }
                      mM1.TM_PD_MOM_INFO_ID = dataBean.TM_PD_MOM_INFO_ID;
                      mM1.TM_PD_MOM_DETAILED_ID = dataBean.TM_PD_MOM_DETAILED_ID;
                      mM1.PD_QTY = ex_pdsl.getText().toString().trim();
                      mM1.PD_BY = userName;
                      mM1.NOTE1 = tv_beizhu.getText().toString().trim();
                      mM1.PD_LABEL = ex_pdbiqa.getText().toString().trim();
                      mM1.ENABLE_TYPE = plantId4;
                      String  json1 = JsonUtils.toStrings(mM1);
                      loadingDialog.show("加载中...");
                      Log.e(TAG, "onClick: "+json1 );
                      okgoPostRequest1(json1, HttpUtils.SAVE_PANWUMXBAO_BAG1_LIST, 1);
                      break;
                  }
            case R.id.bt_pandks3:
                 finish();
                break;
            // Checks the selections in order and shows a toast for the first empty one, so at most
            // one message appears per click.
            case R.id.bt_qincdh:
                if (TextUtils.isEmpty(plantId)){
                    showToast("你好,请选择工厂");
                    return;
                }
                if (TextUtils.isEmpty(plantId1)){
                    showToast("你好,请选择仓库");
                    return;
                }
                if (TextUtils.isEmpty(plantId2)){
                    showToast("你好,请选择班次");
                    return;
                }
                if (TextUtils.isEmpty(plantId3)){
                    showToast("你好,请选择盘点类型");
                    return;
                }else {
                    break;
                }
            case R.id.tv_saom:
                // Request code 1 ties the scan result to the search box in onActivityResult.
                Intent intent = new Intent(this,ShelfStorageTestActivity.class);
                startActivityForResult(intent,1);
                break;
            case R.id.ex_query:
                 // Same branching as the Enter-key handler set up in initView.
                 if (!TextUtils.isEmpty(exNo.getText().toString().trim())){
                     mBoosiun =  exNo.getText().toString().trim();
                     if (mBoosiun.indexOf("/") != -1) {
                         String[] ss = mBoosiun.split("\\/", -1);
                         String partNo = ss[0];
                         String note = ss[1];
                         Log.e(TAG, "onClick: " + partNo);
                         Log.e(TAG, "onClick: " + note);
                         filterByPartNoAndNote(partNo, note);
                     } else {
                         mBoosiun = exNo.getText().toString().trim();
                         filterByPartNo(mBoosiun);
                     }
                 }else{
                     jitCheckInfoData.clear();
                     jitCheckInfoData.addAll(jitCheckInfoData2);
                     contentListViewLeft.setAdapter(leftAdapter);
                     contentListViewRight.setAdapter(rightAdapter); //右边的内容
                 }
                break;
            // Opens the availability picker as type 4, whose selection is stored in plantId4.
            case R.id.tv_sfkyo:
                if (mPickList5.size() > 0){
                    showPickPopWin2(tv_sfkyo, 4, mPickList5);
                }else {
                    showToast("你好，为获取的是否可用的值");
                }
                break;
        }
    }
    /**
     * Keeps rows whose PART_NO equals the input exactly, case included; rows with a null PART_NO
     * never match. With rows "A1", "A1" and "B2" and input "A1", two rows remain.
     */
    private void filterByPartNo(String mBoosiun){
        jitCheckInfoData.clear();
        jitCheckInfoData1.clear();
        for (int i = 0; i < jitCheckInfoData2.size(); i++) {
            if (mBoosiun.equals(jitCheckInfoData2.get(i).PART_NO)) {
                jitCheckInfoData1.add(jitCheckInfoData2.get(i));
            }
        }
        jitCheckInfoData.addAll(jitCheckInfoData1);
        contentListViewLeft.setAdapter(leftAdapter);
        contentListViewRight.setAdapter(rightAdapter); //右边的内容
    }
    /**
     * A row must match partNo exactly and have a NOTE2 that contains note anywhere; rows with a
     * null NOTE2 are skipped. An empty note matches every row with a non-null NOTE2, since indexOf
     * of "" returns 0.
     */
    private void filterByPartNoAndNote(String partNo, String note){
        jitCheckInfoData.clear();
        jitCheckInfoData1.clear();
        for (int i = 0; i < jitCheckInfoData2.size(); i++) {
            if (partNo.equals(jitCheckInfoData2.get(i).PART_NO) && jitCheckInfoData2.get(i).NOTE2 != null && jitCheckInfoData2.get(i).NOTE2.indexOf(note) != -1) {
                jitCheckInfoData1.add(jitCheckInfoData2.get(i));
            }
        }
        jitCheckInfoData.addAll(jitCheckInfoData1);
        contentListViewLeft.setAdapter(leftAdapter);
        contentListViewRight.setAdapter(rightAdapter); //右边的内容
    }
    /**
     * Sends an HTTP GET with params as query parameters, tagged with this activity. The type picks
     * how the reply is handled: 1 shows the server message, and 6 loads the detail rows.
     */
    private   void   okgoPostRequest(Map<String, String> params, String netUrl, final int type){
        OkGo.<String>get(netUrl)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                         try {
                             // Dismissed first so the dialog closes on every parse path, including
                             // one that throws.
                             loadingDialog.dismiss();
                             String  backStr = response.body().toString();
                             Log.e(TAG,"onSuccess: "+backStr);
                             Gson gson = new Gson();
                             // Type 1 shows Msg whether or not Success is "false", and changes no
                             // state.
                             if (type ==1) {
                                 JSONObject   jsonObject  = new JSONObject(backStr);
                                 String   success = jsonObject.getString("Success");
                                 String   msg = ""+jsonObject.getString("Msg");
                                 if ("false".equals(success)) {
                                     showToast(msg);
                                     return;
                                 }else{
                                     showToast(msg);
                                     return;
                                 }
                             }else if (type==2){

                            }
                             else if (type == 6){
                                  // Success is compared as the string "false"; any other value,
                                  // including "true", counts as success.
                                  JSONObject   jsonObject  = new JSONObject(backStr);
                                  String   success = jsonObject.getString("Success");
                                  String   msg = ""+jsonObject.getString("Msg");
                                  if ("false".equals(success)) {
                                      showToast(msg);
                                      return;
                                  }else{
                                      // On success the full row list replaces jitCheckInfoData2.
                                      // The header and count fields come from the first row only,
                                      // and an empty list leaves them unchanged.
                                      PutStorageList mM1 = gson.fromJson(backStr, PutStorageList.class);
                                      List<PutStorageList.DataBean> dataBeanList = mM1.Data;
                                      Log.e(TAG,"onSuccess: "+dataBeanList.size());
                                      jitCheckInfoData2.clear();
                                      jitCheckInfoData2.addAll(dataBeanList);
                                      if (dataBeanList.size() > 0) {
                                          tv_wulbma.setText(dataBeanList.get(0).PART_NO);
                                          tv_wulmic.setText(dataBeanList.get(0).PART_NAME);
                                          tv_gyshang.setText(dataBeanList.get(0).NOTE2);
                                          tv_cangkuss.setText(dataBeanList.get(0).WAREHOUSE_NAME);
                                          tv_beizhu.setText(dataBeanList.get(0).NOTE1);
                                              // In check-count mode the counted quantity is shown
                                              // read-only and the check quantity goes into the
                                              // editable box; normal mode swaps the roles. The
                                              // cursor is put at the end of the text so typing
                                              // appends.
                                              if ("2".equals(mCode)){
                                                  tv_chpan1.setText(""+StringDoubleUtils.isIneger(dataBeanList.get(0).PD_QTY));
                                                  ex_pdsl1.setText(""+StringDoubleUtils.isIneger(dataBeanList.get(0).CHECK_QTY));
                                                 ex_pdsl1.setSelection(ex_pdsl1.getText().toString().trim().length());
                                              }else{
                                                  ex_pdsl.setText(""+StringDoubleUtils.isIneger(dataBeanList.get(0).PD_QTY));
                                                  ex_pdsl.setSelection(ex_pdsl.getText().toString().trim().length());
                                                  tv_chpan.setText(""+StringDoubleUtils.isIneger(dataBeanList.get(0).CHECK_QTY));
                                              }
                                         }
                                  }
                              }
                        } catch (Exception e) {
                             // Any parse failure, such as a missing Success or Msg key or a null
                             // Data list, ends here with a generic toast.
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
     * Posts json as the body, and the reply must carry Success and Msg. A "false" Success shows
     * Msg and keeps the screen open for correction; any other value shows Msg and finishes the
     * activity.
     */
    private   void   okgoPostRequest1(String json, String netUrl, final int type){
        OkGo.<String>post(netUrl)
                .tag(this)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                       loadingDialog.dismiss();
                         String  backStr = response.body().toString();
                         Log.e(TAG,"onSuccess: "+backStr);
                            JSONObject   jsonObject  = new JSONObject(backStr);
                            String   success = jsonObject.getString("Success");
                            String   msg = ""+jsonObject.getString("Msg");
                            if ("false".equals(success)) {
                                showToast(msg);
                                return;
                            }else{
                                showToast(msg);
                                finish();
                                return;
                            }
                        } catch (Exception e) {
                            // A reply that is not JSON, or that lacks Success or Msg, shows a
                            // generic toast and keeps the screen open.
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
     * Both list cases are empty, so item taps on either list do nothing here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.contentListViewLeft:
                break;
            case R.id.contentListViewRight:
                break;
        }
    }

    @Override
    protected void initData() {
    }
    /**
     * Only logs; when mBoolean is set it is cleared so the refresh branch runs once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mBoolean) {
            mBoolean = false;
            TextUtils.isEmpty(exNo.getText().toString().trim());
            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }
    }
    /**
     * Builds a focusable popup from listitembyedtext_pop and wires its confirm and cancel buttons
     * to this activity's onClick.
     */
    private   void  showPopByLable(String   mAAAAA){
         myPopUtil = new MyPopUtil.Builder(this)
                 .setFocuse(true)
                .setResouceId(R.layout.listitembyedtext_pop)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .builder();
         bt_qr_ck = (Button)myPopUtil.getItemView(R.id.bt_qr_ck);
         bt_qx_ck = (Button)myPopUtil.getItemView(R.id.bt_qx_ck);
         et_vin = (EditText)myPopUtil.getItemView(R.id.et_vin);
        bt_qr_ck.setOnClickListener(this);
        bt_qx_ck.setOnClickListener(this);
    }

    /**
     * Handles the result from the scan screen started with request code 1; a cancelled result,
     * null data or missing extras are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            //处理扫描结果（在界面上显示）
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the decoded text in result_string, and 2 means decoding
            // failed.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                if(requestCode == 1){
                    if (!TextUtils.isEmpty(result)) {
                        exNo.setText(result);
                        // The scanned text goes into the search box with the cursor at its end;
                        // filtering waits for Enter or the query button.
                        exNo.setFocusable(true);exNo.setFocusableInTouchMode(true);exNo.requestFocus();exNo.setSelection(result.length());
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
     * CollecInter callback; only clar "1" reacts, with a toast that includes the position.
     */
    @Override
    public void OnClickRe(int position, String clar) {
        if ("1".equals(clar)){
            showToast("你好,我点了删除"+position);
        }
    }

    /**
     * The window and adapter are created on the first call only and reused afterwards. A selection
     * shows NAME on the anchor and stores TM_STORAGE_ID in plantId1.
     */
    private void showPickPopWin1(final TextView anchor) {
        View inflateView = View.inflate(this, R.layout.pop_user1, null);
        ListView lv_user = (ListView) inflateView.findViewById(R.id.lv_user);
        if (popwinPick1 == null) {
            popwinPick1 = new PopupWindow(inflateView, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, mPickList1);
            mAdapter1.setDisplayMode(2);
            lv_user.setAdapter(mAdapter1);
        }
        popwinPick1.setTouchable(true);
        popwinPick1.setBackgroundDrawable(new ColorDrawable());
        popwinPick1.setOutsideTouchable(true);
        popwinPick1.showAsDropDown(anchor);
        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                anchor.setText(mPickList1.get(i).NAME);
                plantId1 =   mPickList1.get(i).TM_STORAGE_ID;
                mAdapter1.notifyDataSetChanged();
                popwinPick1.dismiss();
            }
        });
    }
     //显示pop用户列表
    private void showPickPopWin2(final TextView anchor, final int popType, final List<OuitLibrayBean> list) {
        // Each call creates a new window and adapter as wide as the anchor's measured width; types
        // 2, 3 and 4 use display mode 1, and any other type uses mode 2. The selection's Name goes
        // on the anchor, and its Value goes into plantId2 for type 2 or any unlisted type,
        // plantId3 for type 3, and plantId4 for type 4.
        View inflateView = View.inflate(this, R.layout.pop_user, null);
        ListView lv_user = (ListView) inflateView.findViewById(R.id.lv_user);
        final UsersAdapter mAdapter;
        final PopupWindow popup;
        if (popType == 2 ){
            popup = new PopupWindow(inflateView, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter = new UsersAdapter(this, list);
            mAdapter.setDisplayMode(1);
        }else if (popType == 3 ){
            popup = new PopupWindow(inflateView, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter = new UsersAdapter(this, list);
            mAdapter.setDisplayMode(1);
        }else if (popType == 4){
            popup = new PopupWindow(inflateView, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter = new UsersAdapter(this, list);
            mAdapter.setDisplayMode(1);
        } else{
           popup = new PopupWindow(inflateView, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
           mAdapter = new UsersAdapter(this, list);
            mAdapter.setDisplayMode(2);
        }
        lv_user.setAdapter(mAdapter);

        // Setting a background drawable together with outside-touchable lets a tap outside the
        // window dismiss it.
        popup.setTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable());
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // list.get(i) reads from the same list given to the adapter, so position i is the
                // row that was tapped.
                if (popType == 2){
                    anchor.setText(list.get(i).Name);
                    plantId2 =   list.get(i).Value;
                    mAdapter.notifyDataSetChanged();
                    popup.dismiss();

                }else if (popType == 3 ){
                    anchor.setText(list.get(i).Name);
                    plantId3 =   list.get(i).Value;
                    mAdapter.notifyDataSetChanged();
                    popup.dismiss();
                }else if (popType == 4){
                    anchor.setText(list.get(i).Name);
                    plantId4 =   list.get(i).Value;
                    mAdapter.notifyDataSetChanged();
                    popup.dismiss();
                } else{
                   anchor.setText(list.get(i).Name);
                   plantId2 =   list.get(i).Value;
                   mAdapter.notifyDataSetChanged();
                   popup.dismiss();
                }
            }
        });
    }
}
