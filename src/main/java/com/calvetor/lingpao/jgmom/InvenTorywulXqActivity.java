/*
 * Shows one line of a stock count and saves the counted quantity, or in spot-check mode (mCode
 * "2") the spot-check quantity, back to the server. initView reads the passed row, switches the
 * layout for the mode and sends a GET whose success branch (request type 6) stores the returned
 * rows in jitCheckInfoData2 and fills the header and quantity fields from the first row. The
 * search box filters those stored rows into jitCheckInfoData, either by exact part number or by
 * "part/note", and empty input restores the full set. The save button checks the quantity, builds
 * a Receiving2Bean and posts it as JSON through okgoPostRequest1, which closes the screen when the
 * server does not answer "false". A scan screen returns its text through onActivityResult into the
 * search box.
 */
package com.calvetor.lingpao.jgmom;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Also listens to list item clicks, view clicks and CollecInter row callbacks; the view ids it
 * reacts to are registered in initView and in the popup builders.
 */
public class InvenTorywulXqActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, CollecInter {
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.bt_put)
    Button btPut;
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
    @BindView(R.id.bt_qincdh)
    Button bt_qincdh;
    private Button bt_qr_ck;
    private Button bt_qx_ck;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    /**
     * The row passed in under the "dataBean" extra; its TM_PD_MOM_INFO_ID and
     * TM_PD_MOM_DETAILED_ID key both the detail load and the save request.
     */
    private PutStorageList.DataBean dataBean;
    private EditText et_vin;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.ex_pdsl)
    EditText ex_pdsl;
    @BindView(R.id.ex_pdsl1)
    EditText ex_pdsl1;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.gysmc)
    TextView gysmc;
    private int iippoo;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.kuwei)
    TextView kuwei;
    private PutStorageLeft5Adapter leftAdapter;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.ll_choupans)
    LinearLayout ll_choupans;
    @BindView(R.id.ll_choupans1)
    LinearLayout ll_choupans1;
    @BindView(R.id.ll_lout5)
    LinearLayout ll_lout5;
    @BindView(R.id.ll_pdianshl)
    LinearLayout ll_pdianshl;
    @BindView(R.id.ll_pdianshl1)
    LinearLayout ll_pdianshl1;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    private UsersAdapter mAdapter;
    private UsersAdapter mAdapter1;
    /**
     * One-shot flag read by onResume: when true it is cleared there and only a log line is
     * written.
     */
    private boolean mBoolean;
    private MyPopUtil myPopUtil;
    private PopupWindow popwinPick;
    /**
     * Created on the first showPickPopWin1 call and reused by later calls, together with
     * mAdapter1.
     */
    private PopupWindow popwinPick1;
    private PutStorageRight11Adapter rightAdapter;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    private String sheetNo;
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.tv_beizhu)
    EditText tv_beizhu;
    @BindView(R.id.tv_cangkuss)
    TextView tv_cangkuss;
    @BindView(R.id.tv_chpan)
    TextView tv_chpan;
    @BindView(R.id.tv_chpan1)
    TextView tv_chpan1;
    @BindView(R.id.tv_gyshang)
    TextView tv_gyshang;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_saom)
    TextView tv_saom;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.tv_wulbma)
    TextView tv_wulbma;
    @BindView(R.id.tv_wulmic)
    TextView tv_wulmic;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;
    /**
     * Login name from SPUtils, sent as PD_BY in count mode or CHECK_BY in spot-check mode.
     */
    private String userName;
    @BindView(R.id.vv_jdts)
    View vv_jdts;
    @BindView(R.id.xma)
    TextView xma;
    /**
     * Working list that each filter or reset rewrites in place before both adapters are
     * reattached.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList();
    /**
     * Scratch buffer used by the two filters to collect matches before they are copied into
     * jitCheckInfoData.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData1 = new ArrayList();
    /**
     * Full set of rows from the latest successful load; filters always search this list, so
     * filtering twice never narrows an already filtered result.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData2 = new ArrayList();
    private List<Integer> intes = new ArrayList();
    private String TAG = "ReplenisOffActivity";
    /**
     * Last search text taken from exNo, either by the Enter key, the query button or a scan
     * result.
     */
    private String mBoosiun = "";
    private int popos = 0;
    /**
     * Mode flag from the "mCode" extra; "2" selects spot-check mode, any other value (including a
     * missing extra) selects count mode.
     */
    private String mCode = "";
    /**
     * Selections from the pick popups: plantId1 holds a TM_STORAGE_ID, plantId2 to plantId4 hold a
     * Value; bt_qincdh requires all five to be non-empty, checked in order.
     */
    private String plantId = "";
    private String plantId1 = "";
    private String plantId2 = "";
    private String plantId3 = "";
    private String plantId4 = "";
    private List<OuitLibrayBean> mPickList = new ArrayList();
    private List<OuitLibrayBean> mPickList1 = new ArrayList();
    private List<OuitLibrayBean> mPickList2 = new ArrayList();
    private List<OuitLibrayBean> mPickList3 = new ArrayList();
    private List<OuitLibrayBean> mPickList4 = new ArrayList();
    private Map<String, String> paramsaa = new HashMap();
    private String jsonss = "";

    /**
     * Left empty; the data load starts at the end of initView.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected int setLayoutResID() {
        // Hides the base title bar, since this layout carries its own header text in
        // tv_title_header.
        isHideTitleBar(true);
        return R.layout.activity_rec_coll21;
    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        Intent intent = getIntent();
        String title = (String) intent.getSerializableExtra("Title");
        // The caller must pass this extra: its fields are read below with no null check, so
        // starting the screen without it throws.
        this.dataBean = (PutStorageList.DataBean) intent.getSerializableExtra("dataBean");
        this.mCode = (String) intent.getSerializableExtra("mCode");
        // Spot-check mode hides the count-quantity row and shows the spot-check row (8 is
        // View.GONE, 0 is View.VISIBLE), and makes the remark read-only so only the quantity can
        // change.
        if ("2".equals(this.mCode)) {
            this.ll_pdianshl.setVisibility(8);
            this.ll_choupans.setVisibility(8);
            this.ll_pdianshl1.setVisibility(0);
            this.ll_choupans1.setVisibility(0);
            this.tv_beizhu.setEnabled(false);
            this.tv_title_header.setText("抽盘物料明细");
        } else {
            this.tv_title_header.setText("物料明细");
        }
        // Each horizontal scroll view is given the other as its sync partner, in both directions,
        // so the title columns and the content columns scroll together.
        this.rightTitleHorscrollView.setmSyncView(this.rightContentHorscrollView);
        this.rightContentHorscrollView.setmSyncView(this.rightTitleHorscrollView);
        this.userName = SPUtils.get(this.mContext, Constant.USERNAME, "");
        // Puts the cursor in the count field on entry; in spot-check mode that field sits in the
        // hidden row.
        this.ex_pdsl.setFocusable(true);
        this.ex_pdsl.setFocusableInTouchMode(true);
        this.ex_pdsl.requestFocus();
        this.tv_xuhao.setVisibility(0);
        this.vv_jdts.setVisibility(0);
        this.ll_lout5.setVisibility(8);
        this.bt_qincdh.setOnClickListener(this);
        this.exQuery.setOnClickListener(this);
        this.tv_saom.setOnClickListener(this);
        this.btPut.setOnClickListener(this);
        this.exQuery.setOnClickListener(this);
        this.bt_pandks.setOnClickListener(this);
        this.bt_pandks1.setOnClickListener(this);
        this.bt_pandks2.setOnClickListener(this);
        this.bt_pandks3.setOnClickListener(this);
        // Handles Enter in the search box, typed or sent by a scanner acting as a keyboard, with
        // the same logic as the ex_query button.
        this.exNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keycode, KeyEvent event) {
                // 66 is KeyEvent.KEYCODE_ENTER and 0 is ACTION_DOWN, so the search runs once per
                // press and not again on key-up; returning false lets the event go on to default
                // handling.
                if (keycode != 66 || event.getAction() != 0) {
                    return false;
                }
                if (!TextUtils.isEmpty(InvenTorywulXqActivity.this.exNo.getText().toString().trim())) {
                    InvenTorywulXqActivity.this.mBoosiun = InvenTorywulXqActivity.this.exNo.getText().toString().trim();
                    // A slash means "part/note"; the limit -1 keeps trailing empty pieces, so
                    // split[1] always exists here. Example: "X1/" gives "X1" and "", and because
                    // indexOf("") is 0 every X1 row with a non-null NOTE2 matches. In "A/B/C" only
                    // "A" and "B" are used.
                    if (InvenTorywulXqActivity.this.mBoosiun.indexOf("/") != -1) {
                        String[] split = InvenTorywulXqActivity.this.mBoosiun.split("\\/", -1);
                        String first = split[0];
                        String second = split[1];
                        Log.e(InvenTorywulXqActivity.this.TAG, "onClick: " + first);
                        Log.e(InvenTorywulXqActivity.this.TAG, "onClick: " + second);
                        InvenTorywulXqActivity.this.filterByPartNoAndNote(first, second);
                    } else {
                        InvenTorywulXqActivity.this.mBoosiun = InvenTorywulXqActivity.this.exNo.getText().toString().trim();
                        InvenTorywulXqActivity.this.filterByPartNo(InvenTorywulXqActivity.this.mBoosiun);
                    }
                } else {
                    // Empty input restores the whole loaded set.
                    InvenTorywulXqActivity.this.jitCheckInfoData.clear();
                    InvenTorywulXqActivity.this.jitCheckInfoData.addAll(InvenTorywulXqActivity.this.jitCheckInfoData2);
                    InvenTorywulXqActivity.this.contentListViewLeft.setAdapter(InvenTorywulXqActivity.this.leftAdapter);
                    InvenTorywulXqActivity.this.contentListViewRight.setAdapter(InvenTorywulXqActivity.this.rightAdapter);
                }
                return false;
            }
        });
        // The loading dialog is dismissed in both onSuccess and onError of the request.
        this.loadingDialog.show("加载中...");
        Map<String, String> params = new HashMap<>();
        // Null or empty ids are sent as an empty string, so both keys are always present in the
        // query.
        if (TextUtils.isEmpty(this.dataBean.TM_PD_MOM_DETAILED_ID)) {
            params.put("TM_PD_MOM_DETAILED_ID", "");
        } else {
            params.put("TM_PD_MOM_DETAILED_ID", this.dataBean.TM_PD_MOM_DETAILED_ID);
        }
        if (TextUtils.isEmpty(this.dataBean.TM_SUPPL_ID)) {
            params.put("TM_SUPPL_ID", "");
        } else {
            params.put("TM_SUPPL_ID", this.dataBean.TM_SUPPL_ID);
        }
        // Type 6 selects the branch in okgoPostRequest that parses the detail rows and fills the
        // header.
        okgoPostRequest(params, HttpUtils.SAVE_PANDWULMINGX_BAG1_LIST, 6);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Save: in spot-check mode this posts CHECK_QTY and CHECK_BY, otherwise PD_QTY and
            // PD_BY; both carry the same two ids and the remark as NOTE1.
            case R.id.bt_pandks:
                Receiving2Bean bean = new Receiving2Bean();
                if ("2".equals(this.mCode)) {
                    String checkQty = this.ex_pdsl1.getText().toString().trim();
                    if (TextUtils.isEmpty(checkQty)) {
                        showToast("你好,请输入抽盘数量");
                        return;
                    }
                    // Only values below 0.0 stop the submit here; the trimmed text, not the parsed
                    // number, is what goes into the bean.
                    double checkValue = StringDoubleUtils.StringConvertDo(checkQty);
                    if (checkValue < 0.0) {
                        showToast("你好,抽盘数量必须大于0");
                        return;
                    }
                    bean.TM_PD_MOM_INFO_ID = this.dataBean.TM_PD_MOM_INFO_ID;
                    bean.TM_PD_MOM_DETAILED_ID = this.dataBean.TM_PD_MOM_DETAILED_ID;
                    bean.CHECK_QTY = this.ex_pdsl1.getText().toString().trim();
                    bean.CHECK_BY = this.userName;
                    bean.NOTE1 = this.tv_beizhu.getText().toString().trim();
                    String checkJson = JsonUtils.toStrings(bean);
                    this.loadingDialog.show("加载中...");
                    Log.e(this.TAG, "onClick: " + checkJson);
                    // Goes to the spot-check save URL; on a non-"false" Success the screen
                    // finishes.
                    okgoPostRequest1(checkJson, HttpUtils.SAVE_CHOUPANBAOCUN_BAG1_LIST, 1);
                    return;
                }
                String pdQty = this.ex_pdsl.getText().toString().trim();
                if (TextUtils.isEmpty(pdQty)) {
                    showToast("你好,请输入盘点数量");
                    return;
                }
                double pdValue = StringDoubleUtils.StringConvertDo(pdQty);
                // Same check as in spot-check mode: only a value below 0.0 is refused.
                if (pdValue < 0.0) {
                    showToast("你好,盘点数量必须大于0");
                    return;
                }
                bean.TM_PD_MOM_INFO_ID = this.dataBean.TM_PD_MOM_INFO_ID;
                bean.TM_PD_MOM_DETAILED_ID = this.dataBean.TM_PD_MOM_DETAILED_ID;
                bean.PD_QTY = this.ex_pdsl.getText().toString().trim();
                bean.PD_BY = this.userName;
                bean.NOTE1 = this.tv_beizhu.getText().toString().trim();
                String pdJson = JsonUtils.toStrings(bean);
                this.loadingDialog.show("加载中...");
                Log.e(this.TAG, "onClick: " + pdJson);
                // Goes to the count save URL, with the same finish-on-success handling as the
                // spot-check branch.
                okgoPostRequest1(pdJson, HttpUtils.SAVE_PANWUMXBAO_BAG1_LIST, 1);
                return;
            // Closes the screen without saving.
            case R.id.bt_pandks3:
                finish();
                return;
            // Checks the five selections in order and reports only the first missing one; for
            // example with plantId set but plantId1 empty the toast asks for a warehouse. When all
            // five are set nothing further happens.
            case R.id.bt_qincdh:
                if (TextUtils.isEmpty(this.plantId)) {
                    showToast("你好,请选择工厂");
                    return;
                } else if (TextUtils.isEmpty(this.plantId1)) {
                    showToast("你好,请选择仓库");
                    return;
                } else if (TextUtils.isEmpty(this.plantId2)) {
                    showToast("你好,请选择班次");
                    return;
                } else if (TextUtils.isEmpty(this.plantId3)) {
                    showToast("你好,请选择盘点类型");
                    return;
                } else if (TextUtils.isEmpty(this.plantId4)) {
                    showToast("你好,请选择盘点状态");
                    return;
                } else {
                    return;
                }
            // Same search logic as the Enter key listener on exNo.
            case R.id.ex_query:
                if (!TextUtils.isEmpty(this.exNo.getText().toString().trim())) {
                    this.mBoosiun = this.exNo.getText().toString().trim();
                    if (this.mBoosiun.indexOf("/") != -1) {
                        String[] split = this.mBoosiun.split("\\/", -1);
                        String first = split[0];
                        String second = split[1];
                        Log.e(this.TAG, "onClick: " + first);
                        Log.e(this.TAG, "onClick: " + second);
                        filterByPartNoAndNote(first, second);
                        return;
                    }
                    this.mBoosiun = this.exNo.getText().toString().trim();
                    filterByPartNo(this.mBoosiun);
                    return;
                }
                this.jitCheckInfoData.clear();
                this.jitCheckInfoData.addAll(this.jitCheckInfoData2);
                this.contentListViewLeft.setAdapter(this.leftAdapter);
                this.contentListViewRight.setAdapter(this.rightAdapter);
                return;
            // Opens the scan screen with request code 1; its text comes back through the case 1
            // branch of onActivityResult.
            case R.id.tv_saom:
                startActivityForResult(new Intent(this, ShelfStorageTestActivity.class), 1);
                return;
            default:
                return;
        }
    }

    /**
     * Keeps rows whose PART_NO equals partNo exactly, case-sensitive; for example "X1" keeps "X1"
     * rows but not "x1" or "X10". No match leaves the working list empty.
     */
    private void filterByPartNo(String partNo) {
        this.jitCheckInfoData.clear();
        this.jitCheckInfoData1.clear();
        for (int i = 0; i < this.jitCheckInfoData2.size(); i++) {
            if (partNo.equals(this.jitCheckInfoData2.get(i).PART_NO)) {
                this.jitCheckInfoData1.add(this.jitCheckInfoData2.get(i));
            }
        }
        this.jitCheckInfoData.addAll(this.jitCheckInfoData1);
        this.contentListViewLeft.setAdapter(this.leftAdapter);
        this.contentListViewRight.setAdapter(this.rightAdapter);
    }

    /**
     * A row is kept when its PART_NO equals partNo and its NOTE2 contains note. For
     * example, "X1/S1" keeps the X1 rows whose NOTE2 contains S1.
     */
    private void filterByPartNoAndNote(String partNo, String note) {
        // Both lists are cleared first, so matches from an earlier search never carry over.
        this.jitCheckInfoData.clear();
        this.jitCheckInfoData1.clear();
        for (int i = 0; i < this.jitCheckInfoData2.size(); i++) {
            // Rows with a null NOTE2 are skipped, and the note test is a substring match rather
            // than equality.
            if (partNo.equals(this.jitCheckInfoData2.get(i).PART_NO) && this.jitCheckInfoData2.get(i).NOTE2 != null && this.jitCheckInfoData2.get(i).NOTE2.indexOf(note) != -1) {
                this.jitCheckInfoData1.add(this.jitCheckInfoData2.get(i));
            }
        }
        // The adapters are reattached after the copy so the lists rebind to the new contents.
        this.jitCheckInfoData.addAll(this.jitCheckInfoData1);
        this.contentListViewLeft.setAdapter(this.leftAdapter);
        this.contentListViewRight.setAdapter(this.rightAdapter);
    }

    /**
     * Sends a GET with the map as query parameters, then branches on requestType: 1 only shows the
     * server message, 6 loads the detail rows, and any other value does nothing after the dialog
     * closes.
     */
    private void okgoPostRequest(Map<String, String> map, String url, final int requestType) {
        ((GetRequest) ((GetRequest) OkGo.get(url).tag(this)).params(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Dismissed first, so the dialog closes even when parsing below throws.
                    InvenTorywulXqActivity.this.loadingDialog.dismiss();
                    String body = response.body().toString();
                    Log.e(InvenTorywulXqActivity.this.TAG, "onSuccess: " + body);
                    Gson gson = new Gson();
                    if (requestType == 1) {
                        JSONObject result = new JSONObject(body);
                        // getString throws when "Success" or "Msg" is absent; the catch below then
                        // shows the parse-error toast.
                        String success = result.getString("Success");
                        String msg = "" + result.getString("Msg");
                        // Both outcomes show the server message; type 1 has no other effect.
                        if (!"false".equals(success)) {
                            InvenTorywulXqActivity.this.showToast(msg);
                        } else {
                            InvenTorywulXqActivity.this.showToast(msg);
                        }
                    } else if (requestType != 2 && requestType == 6) {
                        JSONObject result = new JSONObject(body);
                        String success = result.getString("Success");
                        String msg = "" + result.getString("Msg");
                        if (!"false".equals(success)) {
                            // Gson maps the body onto PutStorageList; a body without Data gives a
                            // null list, whose size() call throws and ends in the parse-error
                            // toast.
                            List<PutStorageList.DataBean> list = gson.fromJson(body, PutStorageList.class).Data;
                            Log.e(InvenTorywulXqActivity.this.TAG, "onSuccess: " + list.size());
                            // The stored full list is replaced on every successful load, so a
                            // later filter or reset works on the rows of this load.
                            InvenTorywulXqActivity.this.jitCheckInfoData2.clear();
                            InvenTorywulXqActivity.this.jitCheckInfoData2.addAll(list);
                            // The header comes from the first row only; an empty list leaves the
                            // header and quantity fields as they were.
                            if (list.size() > 0) {
                                InvenTorywulXqActivity.this.tv_wulbma.setText(list.get(0).PART_NO);
                                InvenTorywulXqActivity.this.tv_wulmic.setText(list.get(0).PART_NAME);
                                InvenTorywulXqActivity.this.tv_gyshang.setText(list.get(0).NOTE2);
                                InvenTorywulXqActivity.this.tv_cangkuss.setText(list.get(0).WAREHOUSE_NAME);
                                InvenTorywulXqActivity.this.tv_beizhu.setText(list.get(0).NOTE1);
                                if ("2".equals(InvenTorywulXqActivity.this.mCode)) {
                                    // In spot-check mode the counted quantity is shown read-only
                                    // and the spot-check quantity is put into the editable field;
                                    // count mode does the reverse with tv_chpan.
                                    InvenTorywulXqActivity.this.tv_chpan1.setText("" + StringDoubleUtils.isIneger(list.get(0).PD_QTY));
                                    InvenTorywulXqActivity.this.ex_pdsl1.setText("" + StringDoubleUtils.isIneger(list.get(0).CHECK_QTY));
                                    // Moves the cursor to the end of the filled-in text, so typing
                                    // extends the server value rather than inserting before it.
                                    InvenTorywulXqActivity.this.ex_pdsl1.setSelection(InvenTorywulXqActivity.this.ex_pdsl1.getText().toString().trim().length());
                                } else {
                                    InvenTorywulXqActivity.this.ex_pdsl.setText("" + StringDoubleUtils.isIneger(list.get(0).PD_QTY));
                                    InvenTorywulXqActivity.this.ex_pdsl.setSelection(InvenTorywulXqActivity.this.ex_pdsl.getText().toString().trim().length());
                                    InvenTorywulXqActivity.this.tv_chpan.setText("" + StringDoubleUtils.isIneger(list.get(0).CHECK_QTY));
                                }
                            }
                        } else {
                            // A "false" Success shows the server message and keeps the previous
                            // rows in jitCheckInfoData2.
                            InvenTorywulXqActivity.this.showToast(msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    InvenTorywulXqActivity.this.showToast("数据解析异常");
                }
            }

            // A network failure closes the dialog and shows the shared network-error string.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                InvenTorywulXqActivity.this.loadingDialog.dismiss();
                Utils.showToast(InvenTorywulXqActivity.this.mContext, InvenTorywulXqActivity.this.mContext.getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * Posts the JSON string as the request body; requestType is not read by the callback.
     */
    private void okgoPostRequest1(String json, String url, int requestType) {
        ((PostRequest) ((PostRequest) OkGo.post(url).tag(this)).upJson(json)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    InvenTorywulXqActivity.this.loadingDialog.dismiss();
                    String body = response.body().toString();
                    Log.e(InvenTorywulXqActivity.this.TAG, "onSuccess: " + body);
                    JSONObject result = new JSONObject(body);
                    String success = result.getString("Success");
                    String msg = "" + result.getString("Msg");
                    // A "false" Success keeps the screen open with the message so the quantity can
                    // be corrected; any other value shows the message and finishes back to the
                    // caller.
                    if ("false".equals(success)) {
                        InvenTorywulXqActivity.this.showToast(msg);
                    } else {
                        InvenTorywulXqActivity.this.showToast(msg);
                        InvenTorywulXqActivity.this.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    InvenTorywulXqActivity.this.showToast("数据解析异常");
                }
            }

            // Network failure leaves the screen open so the save can be retried.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                InvenTorywulXqActivity.this.loadingDialog.dismiss();
                Utils.showToast(InvenTorywulXqActivity.this.mContext, InvenTorywulXqActivity.this.mContext.getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (adapterView.getId()) {
        }
    }

    /**
     * Uses mBoolean as a one-shot flag: the first resume after it is set clears it and logs the
     * refresh branch; otherwise the no-refresh branch is logged.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (this.mBoolean) {
            this.mBoolean = false;
            if (!TextUtils.isEmpty(this.exNo.getText().toString().trim())) {
            }
            Log.e(this.TAG, "onResume: true 刷新数据");
            return;
        }
        Log.e(this.TAG, "onResume: false 不刷新数据");
    }

    /**
     * Builds a popup from listitembyedtext_pop and keeps its two buttons and its text field in
     * fields; both buttons report to this activity's onClick.
     */
    private void showPopByLable(String label) {
        this.myPopUtil = new MyPopUtil.Builder(this).setFocuse(true).setResouceId(R.layout.listitembyedtext_pop).setHeight(-2).setWidth(-2).builder();
        this.bt_qr_ck = (Button) this.myPopUtil.getItemView(R.id.bt_qr_ck);
        this.bt_qx_ck = (Button) this.myPopUtil.getItemView(R.id.bt_qx_ck);
        this.et_vin = (EditText) this.myPopUtil.getItemView(R.id.et_vin);
        this.bt_qr_ck.setOnClickListener(this);
        this.bt_qx_ck.setOnClickListener(this);
    }

    /**
     * -1 is RESULT_OK; the scan screen reports result_type 1 with result_string on success and
     * result_type 2 when decoding failed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == -1 && intent != null) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            if (extras.getInt("result_type") == 1) {
                String result = extras.getString("result_string");
                switch (requestCode) {
                    case 1:
                        if (!TextUtils.isEmpty(result)) {
                            // The scanned text is only placed in the search box with the cursor at
                            // its end; the filter runs when Enter or the query button is pressed.
                            this.exNo.setText(result);
                            this.exNo.setFocusable(true);
                            this.exNo.setFocusableInTouchMode(true);
                            this.exNo.requestFocus();
                            this.exNo.setSelection(result.length());
                            this.mBoosiun = this.exNo.getText().toString().trim();
                            return;
                        }
                        // An empty scan result leaves the search box unchanged.
                        showToast("你好，请先输入E看板码在查询");
                        return;
                    default:
                        return;
                }
            } else if (extras.getInt("result_type") == 2) {
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(this, "解析二维码失败", 1).show();
            }
        }
    }

    /**
     * Dropdown for the warehouse selection: choosing a row shows its NAME in the anchor view and
     * stores its TM_STORAGE_ID in plantId1.
     */
    private void showPickPopWin1(final TextView textView) {
        View popView = View.inflate(this, R.layout.pop_user1, null);
        ListView listView = (ListView) popView.findViewById(R.id.lv_user);
        if (this.popwinPick1 == null) {
            // Width follows the anchor's measured width and -2 is WRAP_CONTENT height; true makes
            // the window focusable so it takes touches and Back.
            this.popwinPick1 = new PopupWindow(popView, textView.getMeasuredWidth(), -2, true);
            this.mAdapter1 = new UsersAdapter(this, this.mPickList1);
            this.mAdapter1.setDisplayMode(2);
            listView.setAdapter(this.mAdapter1);
        }
        this.popwinPick1.setTouchable(true);
        // A background drawable is set so that touches outside the window dismiss it.
        this.popwinPick1.setBackgroundDrawable(new ColorDrawable());
        this.popwinPick1.setOutsideTouchable(true);
        this.popwinPick1.showAsDropDown(textView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                textView.setText(((OuitLibrayBean) InvenTorywulXqActivity.this.mPickList1.get(position)).NAME);
                InvenTorywulXqActivity.this.plantId1 = ((OuitLibrayBean) InvenTorywulXqActivity.this.mPickList1.get(position)).TM_STORAGE_ID;
                InvenTorywulXqActivity.this.mAdapter1.notifyDataSetChanged();
                InvenTorywulXqActivity.this.popwinPick1.dismiss();
            }
        });
    }

    /**
     * Builds a new dropdown on each call; type picks the field that takes the chosen row's Value:
     * 2 sets plantId2, 3 sets plantId3, 4 sets plantId4, and any other type also sets plantId2.
     */
    private void showPickPopWin2(final TextView textView, final int type, final List<OuitLibrayBean> list) {
        View popView = View.inflate(this, R.layout.pop_user, null);
        ListView listView = (ListView) popView.findViewById(R.id.lv_user);
        // All four branches build the same window: anchor width, wrap-content height, focusable.
        final PopupWindow popupWindow = type == 2 ? new PopupWindow(popView, textView.getMeasuredWidth(), -2, true) : type == 3 ? new PopupWindow(popView, textView.getMeasuredWidth(), -2, true) : type == 4 ? new PopupWindow(popView, textView.getMeasuredWidth(), -2, true) : new PopupWindow(popView, textView.getMeasuredWidth(), -2, true);
        final UsersAdapter usersAdapter = new UsersAdapter(this, list);
        // Types 2 to 4 use display mode 1; any other type uses mode 2.
        if (type == 2) {
            usersAdapter.setDisplayMode(1);
        } else if (type == 3) {
            usersAdapter.setDisplayMode(1);
        } else if (type == 4) {
            usersAdapter.setDisplayMode(1);
        } else {
            usersAdapter.setDisplayMode(2);
        }
        listView.setAdapter(usersAdapter);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(textView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Example: with type 3 and position 0 the anchor shows list.get(0).Name and
                // plantId3 becomes list.get(0).Value before the window closes.
                if (type == 2) {
                    textView.setText(((OuitLibrayBean) list.get(position)).Name);
                    InvenTorywulXqActivity.this.plantId2 = ((OuitLibrayBean) list.get(position)).Value;
                    usersAdapter.notifyDataSetChanged();
                    popupWindow.dismiss();
                } else if (type == 3) {
                    textView.setText(((OuitLibrayBean) list.get(position)).Name);
                    InvenTorywulXqActivity.this.plantId3 = ((OuitLibrayBean) list.get(position)).Value;
                    usersAdapter.notifyDataSetChanged();
                    popupWindow.dismiss();
                } else if (type == 4) {
                    textView.setText(((OuitLibrayBean) list.get(position)).Name);
                    InvenTorywulXqActivity.this.plantId4 = ((OuitLibrayBean) list.get(position)).Value;
                    usersAdapter.notifyDataSetChanged();
                    popupWindow.dismiss();
                } else {
                    textView.setText(((OuitLibrayBean) list.get(position)).Name);
                    InvenTorywulXqActivity.this.plantId2 = ((OuitLibrayBean) list.get(position)).Value;
                    usersAdapter.notifyDataSetChanged();
                    popupWindow.dismiss();
                }
            }
        });
    }

    @Override
    public void OnClickRe(int position, String type) {
        if ("1".equals(type)) {
            showToast("你好,我点了删除" + position);
        }
    }
}
