/*
 * Lets a user add one material to an existing inventory count sheet, which arrives as dataBean. A
 * code typed and confirmed with Enter, sent by the query button, or returned by the scanner screen
 * is split on "/" into a part number and an optional supplier number, then sent to a GET lookup.
 * The reply fills the form, jitCheckInfoData and the supplier choices in mPickList4. The supplier
 * field opens a picker when the lookup returned more than one row. Saving needs a prior lookup and
 * a positive quantity; it posts the first row's material with the chosen supplier as JSON and
 * closes the screen once the server accepts it.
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
import android.view.WindowManager;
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

public class InvenToryxinzXqActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        View.OnClickListener,CollecInter{

    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.tv_saom)
    TextView tv_saom;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.bt_qincdh)
    Button bt_qincdh;
    @BindView(R.id.bt_pandks)
    Button bt_pandks;
    @BindView(R.id.bt_pandks1)
    Button bt_pandks1;
    @BindView(R.id.bt_pandks2)
    Button bt_pandks2;
    @BindView(R.id.bt_pandks3)
    Button bt_pandks3;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    /**
     * Confirm and cancel buttons of the popup built by showPopByLable; they stay null until that
     * method runs.
     */
    private Button bt_qr_ck;
    private Button bt_qx_ck;


    @BindView(R.id.vv_jdts)
    View vv_jdts;
    @BindView(R.id.ll_lout5)
    LinearLayout ll_lout5;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.kuqu)
    TextView kuqu;

    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.extenal)
    LinearLayout extenal;

    @BindView(R.id.tv_item)
    TextView tv_item;


    @BindView(R.id.tv_wulbm)
    TextView tv_wulbm;
    @BindView(R.id.tv_wulmctt)
    TextView tv_wulmctt;
    @BindView(R.id.tv_wulgysh)
    TextView tv_wulgysh;
    @BindView(R.id.ex_pdsl)
    EditText ex_pdsl;
    @BindView(R.id.tv_beizhu)
    EditText tv_beizhu;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;

    @BindView(R.id.tv_title_header)
    TextView tv_title_header;



    private EditText et_vin;
    /**
     * Rows from the latest non-empty lookup reply; save refuses to run while this is empty and
     * then uses only its first row.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData=new ArrayList<>();
    private List<PutStorageList.DataBean> jitCheckInfoData1=new ArrayList<>();
    /**
     * Cleared on each type-6 reply, while the reply's rows are held in a local variable of the
     * same name.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData2=new ArrayList<>();

    private List<Integer> intes = new ArrayList<>();
    private String TAG = "ReplenisOffActivity";
    private PutStorageLeft5Adapter leftAdapter;
    /**
     * Last code read from exNo, before it is split on "/".
     */
    private String mBoosiun="";


    private PutStorageRight11Adapter rightAdapter;




    private int popos = 0;
    private MyPopUtil myPopUtil;
    private String mCode = "";
    /**
     * Count sheet passed by the starting Intent; its TM_PD_MOM_INFO_ID goes into every lookup and
     * into the saved record, so it must be present before any lookup runs.
     */
    private PutStorageList.DataBean dataBean;
    private String sheetNo;


    private UsersAdapter mAdapter;
    private UsersAdapter mAdapter1;
    private PopupWindow popwinPick1;
    private PopupWindow popwinPick;
    /**
     * Picker selections that the bt_qincdh branch checks in order: plantId1 is the warehouse from
     * showPickPopWin1, plantId2 and plantId3 come from showPickPopWin2 types 2 and 3, and plantId4
     * is the supplier ID sent on save.
     */
    private String plantId2="";
    private String plantId = "";
    private String plantId3 = "";
    private String plantId4 = "";
    private String plantId1 = "";
    private List<OuitLibrayBean> mPickList=new ArrayList<>();
    private List<OuitLibrayBean> mPickList1=new ArrayList<>();
    private List<OuitLibrayBean> mPickList2=new ArrayList<>();
    private List<OuitLibrayBean> mPickList3=new ArrayList<>();
    /**
     * Supplier choices, one per row of the last lookup reply and in reply order; the supplier
     * picker opens only when this holds more than one entry.
     */
    private List<OuitLibrayBean> mPickList4=new ArrayList<>();

    private Map<String, String> paramsaa = new HashMap<>();
    private String jsonss = "";
    /**
     * Supplier name and number sent on save; a lookup sets them from its first row, and picking a
     * supplier overwrites them.
     */
    private String gName = "";
    private String gNameNo = "";
    private int iippoo;
    /**
     * Login name read from SPUtils in initView and sent as PD_BY when saving.
     */
    private String userName;


    @Override
    protected int setLayoutResID() {
        // Called by the base class to get the layout; the title bar is hidden, so tv_title_header
        // serves as the header instead.
        isHideTitleBar(true);
        return R.layout.activity_rec_coll22;
    }

    @Override
    protected void initView() {
        // Registers the screen in the shared ActivityUtil list.
        ActivityUtil.activityList.add(this);
        Intent intent = this.getIntent();
        String str = (String) intent.getSerializableExtra("Title");
        dataBean = (PutStorageList.DataBean) intent.getSerializableExtra("dataBean");
        tv_title_header.setText("添加物料");

        // Each horizontal scroller gets the other as its sync view, so the header row and the
        // content rows scroll together.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
        // Focus goes to the code field so that keyboard or scanner input lands there at once.
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();
        tv_xuhao.setVisibility(View.VISIBLE);
        vv_jdts.setVisibility(View.VISIBLE);
        ll_lout5.setVisibility(View.GONE);

        bt_qincdh.setOnClickListener(this);
        exQuery.setOnClickListener(this);
        tv_saom.setOnClickListener(this);
        btPut.setOnClickListener(this);
        exQuery.setOnClickListener(this);
        bt_pandks.setOnClickListener(this);
        bt_pandks1.setOnClickListener(this);
        bt_pandks2.setOnClickListener(this);
        bt_pandks3.setOnClickListener(this);
        // tv_wulgysh acts as a button that opens the supplier picker.
        tv_wulgysh.setOnClickListener(this);


        exNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the Enter key's down event starts a lookup, so one press does not query
                // twice; returning false leaves the event to the EditText's own handling.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(exNo.getText().toString().trim())){
                        mBoosiun=exNo.getText().toString().trim();
                        // A "/" splits the code into part and supplier numbers, and split with
                        // limit -1 keeps a trailing empty piece, so splitStr has at least two
                        // entries here. For "P100/S20" this gives part "P100" and supplier "S20".
                        // For "P100/" the supplier is empty and is sent as "". For "P100/S20/X"
                        // the third piece is dropped.
                        if (mBoosiun.indexOf("/") != -1) {
                            String[] splitStr = mBoosiun.split("\\/", -1);
                            String partNo = splitStr[0];
                            String supplNo = splitStr[1];

                            Log.e(TAG, "onClick: " + partNo);
                            Log.e(TAG, "onClick: " + supplNo);
                            stPxu(partNo,supplNo);
                        } else {
                            // Without a "/", the one-argument overload runs and sends an empty
                            // supplier number.
                            stPxu(mBoosiun);
                        }

                    }else {
                        showToast("你好，请先输入物料码");
                    }
                }
                return false;
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ex_query://查询
                // This is the same parsing as the Enter key and the scan result, so all three
                // entry paths send identical lookups for the same text.
                if (!TextUtils.isEmpty(exNo.getText().toString().trim())){
                    mBoosiun=exNo.getText().toString().trim();
                    if (mBoosiun.indexOf("/") != -1) {
                        String[] splitStr = mBoosiun.split("\\/", -1);
                        String partNo = splitStr[0];
                        String supplNo = splitStr[1];

                        Log.e(TAG, "onClick: " + partNo);
                        Log.e(TAG, "onClick: " + supplNo);
                        stPxu(partNo,supplNo);
                    } else {
                        stPxu(mBoosiun);
                    }

                }else {
                    showToast("你好，请先输入物料码");
                }
                break;

            case R.id.tv_saom:
                // Request code 1 is the value onActivityResult checks before it uses the scanned
                // text.
                startActivityForResult(new Intent(this,
                        ShelfStorageTestActivity.class), 1);
                break;

            case R.id.bt_qincdh:
                // The checks stop at the first empty selection, in the order factory, warehouse,
                // shift, count type, count status, and show a prompt naming it.
                if (TextUtils.isEmpty(plantId)) {
                    showToast("你好,请选择工厂");
                    return;
                }
                if (TextUtils.isEmpty(plantId1)) {
                    showToast("你好,请选择仓库");
                    return;
                }
                if (TextUtils.isEmpty(plantId2)) {
                    showToast("你好,请选择班次");
                    return;
                }
                if (TextUtils.isEmpty(plantId3)) {
                    showToast("你好,请选择盘点类型");
                    return;
                }
                if (TextUtils.isEmpty(plantId4)) {
                    showToast("你好,请选择盘点状态");
                    return;
                }
                break;

            case R.id.tv_wulgysh://物料供应商号

                // With one supplier or none, the lookup has already filled the field, so the
                // picker opens only for two or more.
                if (mPickList4.size()>1){
                    showPickPopWin2(tv_wulgysh,4,mPickList4);
                }

                break;

            case R.id.bt_pandks3:
                this.finish();
                break;

            case R.id.bt_pandks://新增盘点单保存按钮
               String pdshuliang= ex_pdsl.getText().toString().trim();
               // Save needs, in order, a lookup with results, a non-empty quantity and a quantity
               // that converts to a value above 0. Each failed check shows its own prompt and
               // returns before the loading dialog appears.
               if (jitCheckInfoData.size()<=0){
                   showToast("你好,请先输入物料查询");
                   return;
               }
                if (TextUtils.isEmpty(pdshuliang)) {
                    showToast("你好,请输入盘点数量");
                    return;
                }
                if (StringDoubleUtils.StringConvertDo(pdshuliang) <= 0) {
                    showToast("你好,盘点数量必须大于0");
                    return;
                }
                // Either callback of okgoPostRequest1 dismisses this dialog.
                loadingDialog.show("加载中...");
                // Only the first lookup row is saved, and its material ID becomes TM_PART_ID. The
                // supplier fields come from gNameNo, gName and plantId4, which hold the first
                // row's supplier unless the picker changed them.
                PutStorageList.DataBean d=jitCheckInfoData.get(0);
                Receiving2Bean bb = new Receiving2Bean();
                bb.TM_PD_MOM_INFO_ID = dataBean.TM_PD_MOM_INFO_ID;//ID
                bb.TM_PART_ID = d.TM_MATERIAL_ID;//物料ID

                bb.SUPPL_NO=gNameNo;//供应商编号
                bb.SUPPL_NAME=gName;//供应商
                bb.TM_SUPPL_ID=plantId4;//供应商ID
                bb.PD_BY = userName;//人员PD_BY

                bb.PD_QTY = ex_pdsl.getText().toString().trim();//盘点标准数量
                bb.NOTE1 = tv_beizhu.getText().toString().trim();//备注
              // This local jsonss hides the field of the same name; the serialized bean is sent as
              // the POST body with request type 1.
              String jsonss= JsonUtils.toStrings(bb);

                Log.e(TAG, "onClick: "+jsonss );

                okgoPostRequest1(jsonss, HttpUtils.SAVE_PANDIANTIANJBAOCUN_BAG1_LIST, 1);
                break;

            default:
                break;
        }
    }


    /**
     * 物料查询********2**********
     *
     * @param partNo
     */
    private void stPxu(String partNo) {
        // An empty or null sheet ID or part number is sent as an empty string rather than left
        // out, so the request always carries all three keys; this overload always sends an empty
        // supplier number.
        loadingDialog.show("加载中...");
        Map<String, String> map = new HashMap<>();
        //盘点单ID
        if (TextUtils.isEmpty(dataBean.TM_PD_MOM_INFO_ID)) {
            map.put("TM_PD_MOM_INFO_ID", "");
        } else {
            map.put("TM_PD_MOM_INFO_ID", dataBean.TM_PD_MOM_INFO_ID);
        }
        //物料号
        if (TextUtils.isEmpty(partNo)) {
            map.put("PART_NO", "");
        } else {
            map.put("PART_NO", partNo);
        }
        map.put("SUPPL_NO", "");

        okgoPostRequest(map, HttpUtils.SAVE_PANDXINZWULCX_BAG1_LIST, 6);
    }


    /**
     * 物料查询********1**********
     *
     * @param partNo
     */
    private void stPxu(String partNo,String supplNo) {
        // Works like the one-argument overload, but a given supplier number narrows the lookup,
        // while an empty or null one is sent as ""; both overloads use request type 6.
        loadingDialog.show("加载中...");
        Map<String, String> map = new HashMap<>();
        //盘点单ID
        if (TextUtils.isEmpty(dataBean.TM_PD_MOM_INFO_ID)) {
            map.put("TM_PD_MOM_INFO_ID", "");
        } else {
            map.put("TM_PD_MOM_INFO_ID", dataBean.TM_PD_MOM_INFO_ID);
        }
        //物料号
        if (TextUtils.isEmpty(partNo)) {
            map.put("PART_NO", "");
        } else {
            map.put("PART_NO", partNo);
        }
        //供应商
        if (TextUtils.isEmpty(supplNo)) {
            map.put("SUPPL_NO", "");
        } else {
            map.put("SUPPL_NO", supplNo);
        }
        okgoPostRequest(map, HttpUtils.SAVE_PANDXINZWULCX_BAG1_LIST, 6);
    }


    /**
     * Sends the map as query parameters of a GET request tagged with this activity. The result is
     * handled by the requestType branch.
     */
    private void okgoPostRequest(Map<String, String> map, String code, final int requestType) {

        OkGo.<String>get(code).tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The loading dialog closes before parsing, so a parse failure still
                            // leaves it dismissed, and the catch shows the parse-error toast
                            // instead.
                            loadingDialog.dismiss();
                            String result = response.body().toString();
                            Log.e(TAG, "onSuccess: " + result);
                            Gson gson = new Gson();

                            // The requestType value picks how the reply is read. 1 only shows the server
                            // message, 2 ignores the body, and 6 is the material lookup sent by
                            // both stPxu overloads. Any other value parses nothing.
                            if (requestType == 1) {
                                JSONObject jsonObject = new JSONObject(result);
                                // getString turns the value into text, so a JSON boolean false and
                                // the string "false" both match; a missing Success or Msg key
                                // throws into the catch.
                                String Success = jsonObject.getString("Success");
                                String Msg = jsonObject.getString("Msg");
                                if ("false".equals(Success)) {
                                    showToast(Msg+"");
                                    return;
                                }
                                // On success the server's message is shown as well, and nothing
                                // else changes for type 1.
                                showToast(Msg+"");

                            } else if (requestType == 2) {
                            } else if (requestType == 6) {
                                JSONObject jsonObject = new JSONObject(result);
                                String Success = jsonObject.getString("Success");
                                String Msg = jsonObject.getString("Msg");
                                if ("false".equals(Success)) {
                                    showToast(Msg + "");
                                    return;
                                }
                                // If Data is absent from the reply, the size call below throws and
                                // ends in the catch.
                                PutStorageList m = gson.fromJson(result, PutStorageList.class);
                                List<PutStorageList.DataBean> jitCheckInfoData2 = m.Data;
                                Log.e(TAG, "onSuccess: " + jitCheckInfoData2.size());
                                // The field list of this name is cleared, while the parsed rows
                                // stay in the local variable.
                                InvenToryxinzXqActivity.this.jitCheckInfoData2.clear();
                                // An empty reply leaves jitCheckInfoData and the form as they were
                                // after the previous lookup.
                                if (jitCheckInfoData2.size() > 0) {

                                    if (jitCheckInfoData.size()>0){
                                        jitCheckInfoData.clear();
                                    }

                                    jitCheckInfoData.addAll(jitCheckInfoData2);
                                    // The form shows the first row: its quantity formatted by
                                    // StringDoubleUtils.isIneger, its note, its material number
                                    // and name, and its supplier as the number followed by the
                                    // name in brackets, e.g. S20[ABC].
                                    ex_pdsl.setText(""+ StringDoubleUtils.
                                            isIneger(jitCheckInfoData2.get(0).PD_QTY));
                                    tv_beizhu.setText(jitCheckInfoData2.get(0).NOTE1);
                                    tv_wulbm.setText(jitCheckInfoData2.get(0).TM_MATERIAL_NO);
                                    tv_wulmctt.setText(jitCheckInfoData2.get(0).TM_MATERIAL_NAME);
                                    String gn=jitCheckInfoData2.get(0).SUPPL_NO + "[" + jitCheckInfoData2.get(0).SUPPL_NAME + "]";
                                    tv_wulgysh.setText(gn);
                                    // The first row's supplier becomes the default for save, so
                                    // the picker is needed only to choose a different one.
                                    gName=jitCheckInfoData.get(0).SUPPL_NAME;
                                    gNameNo=jitCheckInfoData.get(0).SUPPL_NO;
                                    plantId4=jitCheckInfoData.get(0).TM_SUPPL_ID;

                                    // The picker list is rebuilt from all rows on each reply, so
                                    // it never holds suppliers from an older lookup.
                                    mPickList4.clear();
                                    for (int i = 0; i < jitCheckInfoData.size(); i++) {
                                        OuitLibrayBean b=new OuitLibrayBean();
                                        b.Name=jitCheckInfoData.get(i).SUPPL_NAME;
                                        b.NameNO=jitCheckInfoData.get(i).SUPPL_NO;
                                        b.Value=jitCheckInfoData.get(i).TM_SUPPL_ID;
                                        mPickList4.add(b);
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
                        // A network failure also closes the dialog and leaves the current form
                        // unchanged.
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }


                });


    }

    /**
     * @param json
     * @param code
     */
    private void okgoPostRequest1(String json, String code, final int requestType) {

        OkGo.<String>post(code).tag(this)
                .upJson(json)
                .execute(new StringCallback() {


                    @Override
                    public void onSuccess(Response<String> response) {


                        try {
                            // The reply is read the same way as in the lookup. On "false" the
                            // message shows and the screen stays open with its inputs, so the user
                            // can correct them and save again.
                            loadingDialog.dismiss();
                            String result = response.body().toString();
                            Log.e(TAG, "onSuccess: " + result);

                            JSONObject jsonObject = new JSONObject(result);
                            String Success =jsonObject.getString("Success");
                            String Msg =jsonObject.getString("Msg");
                            if ("false".equals(Success)) {
                                showToast(Msg + "");
                                return;
                            }
                            showToast(Msg + "");

                            // An accepted save closes the screen after showing the server's
                            // message.
                            finish();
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
    public void OnClickRe(int take, String isClick) {
        // Called through CollecInter; only isClick "1" shows a toast with the index take, and any
        // other value does nothing.
        if ("1".equals(isClick)) {
            showToast("你好,我点了删除" + take);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // Every view ID falls to the default case, so item clicks have no effect here.
        switch (adapterView.getId()) {


            default:
                break;

        }

    }

    private boolean mBoolean;
    @Override
    protected void onResume() {
        super.onResume();
        // mBoolean works as a one-shot flag: a resume that finds it set clears it and logs the
        // refresh message, and later resumes log the other message until it is set again.
        if (mBoolean) {
            mBoolean = false;
            TextUtils.isEmpty(exNo.getText().toString().trim());
            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }
    }


    private void showPopByLable(String type) {
        // Builds a focusable, wrap-content popup from listitembyedtext_pop; its confirm and cancel
        // buttons send their clicks to this activity's onClick, like the screen buttons.
        myPopUtil = new MyPopUtil.Builder(this).
                setFocuse(true).
                setResouceId(R.layout.listitembyedtext_pop).
                setHeight(WindowManager.LayoutParams.WRAP_CONTENT).
                setWidth(WindowManager.LayoutParams.WRAP_CONTENT)
                .builder();

        bt_qr_ck = (Button) myPopUtil.getItemView(R.id.bt_qr_ck);
        bt_qx_ck = (Button) myPopUtil.getItemView(R.id.bt_qx_ck);
        et_vin = (EditText) myPopUtil.getItemView(R.id.et_vin);


        bt_qr_ck.setOnClickListener(this);
        bt_qx_ck.setOnClickListener(this);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, a null Intent or missing extras end here without any change.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (bundle == null) {
            return;
        }
        // result_type 1 carries the scanned text in result_string, and 2 means decoding failed;
        // only request code 1, started from tv_saom, fills the field.
        if (bundle.getInt("result_type") == 1) {
            String result = bundle.getString("result_string");
            if (requestCode==1){
                if (!TextUtils.isEmpty(result)) {

                    // The scanned text goes into the field with focus and the cursor at its end,
                    // then goes through the same "/" split and lookup as a typed code.
                    exNo.setText(result);
                    exNo.setFocusable(true);
                    exNo.setFocusableInTouchMode(true);
                    exNo.requestFocus();
                    exNo.setSelection(result.length());

                    mBoosiun=exNo.getText().toString().trim();
                    if (mBoosiun.indexOf("/") != -1) {
                        String[] splitStr = mBoosiun.split("\\/", -1);
                        String partNo = splitStr[0];
                        String supplNo = splitStr[1];
                        Log.e(TAG, "onClick: " + partNo);
                        Log.e(TAG, "onClick: " + supplNo);
                        stPxu(partNo,supplNo);
                    } else {
                        stPxu(mBoosiun);
                    }

                }else {
                    showToast("你好，请先输入物料码查询");
                }
            }

        } else if (bundle.getInt("result_type") == 2) {
            Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
        }
    }



    private void showPickPopWin1(final TextView views) {
        View inflate = View.inflate(this, R.layout.pop_user1, null);
        ListView lv_user = (ListView) inflate.findViewById(R.id.lv_user);


        // The popup and its adapter are built only on the first call and then reused. Later calls
        // show the same window over the same mPickList1 data.
        if (popwinPick1 == null) {
            popwinPick1 = new PopupWindow(inflate, views.getMeasuredWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, mPickList1);
            //判断下拉列表类型
            mAdapter1.setDisplayMode(2);
            lv_user.setAdapter(mAdapter1);
        }

        //设置window外可点击
        popwinPick1.setTouchable(true);
        popwinPick1.setBackgroundDrawable(new ColorDrawable());
        //设置点击屏幕其他地方,window自动消失
        popwinPick1.setOutsideTouchable(true);
        popwinPick1.showAsDropDown(views);

        //item点击
        lv_user.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a row sets the field to its NAME and plantId1 to its TM_STORAGE_ID,
                // the warehouse value checked by bt_qincdh, and then closes the window.
                views.setText(mPickList1.get(position).NAME);
                plantId1 = mPickList1.get(position).TM_STORAGE_ID;
                mAdapter1.notifyDataSetChanged();
                popwinPick1.dismiss();
            }
        });
    }


    /**
     * 物料类别
     * 物料供应商
     * 根据类别选择列表
     * @param views
     * @param popTye
     * @param mlist
     */
    private void showPickPopWin2(final TextView views, final int popTye, final List<OuitLibrayBean> mlist) {
        // Unlike showPickPopWin1, this builds a new popup and adapter on every call. popTye picks
        // the adapter's display mode: 2 and 3 use mode 1, 4 uses mode 5, and any other value uses
        // mode 2.
        View inflate = View.inflate(this, R.layout.pop_user, null);
        ListView lv_user = (ListView) inflate.findViewById(R.id.lv_user);
        PopupWindow popwinPick3;
        UsersAdapter mAdapter2;

        if (popTye == 2) {//班次

                mAdapter2 = new UsersAdapter(this, mlist);
                //判断下拉列表类型
                mAdapter2.setDisplayMode(1);
                popwinPick3 = new PopupWindow(inflate, views.getMeasuredWidth(),
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                lv_user.setAdapter(mAdapter2);
            } else if (popTye == 3) {//盘点类型
                mAdapter2 = new UsersAdapter(this, mlist);
                //判断下拉列表类型
                mAdapter2.setDisplayMode(1);
            popwinPick3 = new PopupWindow(inflate, views.getMeasuredWidth(),
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                lv_user.setAdapter(mAdapter2);
            } else if (popTye == 4) {//供应商
                mAdapter2 = new UsersAdapter(this, mlist);
                //判断下拉列表类型
                mAdapter2.setDisplayMode(5);
                popwinPick3 = new PopupWindow(inflate, views.getMeasuredWidth(),
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                lv_user.setAdapter(mAdapter2);
            }else{
                mAdapter2 = new UsersAdapter(this, mlist);
            //判断下拉列表类型
                mAdapter2.setDisplayMode(2);
            popwinPick3 = new PopupWindow(inflate, views.getMeasuredWidth(),
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                lv_user.setAdapter(mAdapter2);
            }


        //设置window外可点击
        popwinPick3.setTouchable(true);
        popwinPick3.setBackgroundDrawable(new ColorDrawable());
        //设置点击屏幕其他地方,window自动消失
        popwinPick3.setOutsideTouchable(true);
        popwinPick3.showAsDropDown(views);
        // Final copies let the anonymous listener below reach the adapter and window chosen in the
        // branches.
        final UsersAdapter mAdapter1 = mAdapter2;
        final PopupWindow popwinPick2 = popwinPick3;
        //item点击
        lv_user.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // popTye decides which selection a tap stores: type 2 goes into plantId2, type 3
                // into plantId3, and any unlisted type also into plantId2.
                if (popTye == 2) {
                    views.setText(mlist.get(position).Name);
                    plantId2 = mlist.get(position).Value;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick2.dismiss();
                } else if (popTye == 3) {
                    views.setText(mlist.get(position).Name);
                    plantId3 = mlist.get(position).Value;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick2.dismiss();
                } else if (popTye == 4) {
                    // For suppliers, the label uses the same number[name] form as the lookup. The
                    // picked name, number and ID replace the defaults taken from the first lookup
                    // row, so the next save sends the picked supplier.
                    views.setText(mlist.get(position).NameNO+"["+mlist.get(position).Name+"]");
                    //供应商名称
                    gName=mlist.get(position).Name;
                    //供应商编号
                    gNameNo=mlist.get(position).NameNO;
                    plantId4 = mlist.get(position).Value;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick2.dismiss();
                } else {
                    views.setText(mlist.get(position).Name);
                    plantId2 = mlist.get(position).Value;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick2.dismiss();
                }

            }
        });
    }

}
