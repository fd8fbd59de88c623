/*
 * Drives a picking screen for one pull-sheet detail row that arrives through the intent. On open
 * it fills in the part label and a default quantity, then queries the suppliers for that part.
 * That response preselects the first supplier and chains a query for that supplier's batches, and
 * picking another supplier in its popup runs the batch query again. The chosen supplier,
 * warehouse, location and batch are kept in the plantId fields. submitInfo reads them with the
 * quantity field and posts one JSON save, and the screen finishes when the server reports success.
 * The integer type passed to okgoPostRequest decides which list or field each response fills.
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 备料拣配
 */

public class StockPickingNew3Activity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.bt_qincdh)
    Button bt_qincdh;
    @BindView(R.id.vv_jdts)
    View vv_jdts;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.tv_saom)
    TextView tv_saom;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.tv_pdzht)
    TextView tv_pdzht;
    @BindView(R.id.rb_qb1)
    RadioButton rb_qb1;
    @BindView(R.id.rb_qb2)
    RadioButton rb_qb2;
    @BindView(R.id.rb_qb3)
    RadioButton rb_qb3;
    @BindView(R.id.rb_qb4)
    RadioButton rb_qb4;

    /**
     * Supplier popup adapter. It is created over mPickList on the first showPickPopWin call and
     * kept while popwinPick is non-null.
     */
    private UsersAdapter mAdapter;
    /**
     * Batch popup adapter, bound to whichever mPickList1 instance existed when popwinPick1 was
     * built. Each batch response nulls popwinPick1, so the next open binds the new list.
     */
    private UsersAdapter mAdapter1;
    /**
     * Both table adapters share jitCheckInfoData. Clearing or refilling that list and then setting
     * the adapters again changes both halves of the table together.
     */
    private PutStorageLeft5Adapter leftAdapter;
    private PutStorageRight13Adapter rightAdapter;
    @BindView(R.id.ll_lout5)
    LinearLayout ll_lout5;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    private Button bt_qx_ck;
    private Button bt_qr_ck;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.shul)
    TextView shul;
    private EditText et_vin;
    @BindView(R.id.tv_cangku)
    TextView tv_cangku;
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;
    @BindView(R.id.tv_gongc)
    TextView tv_gongc;
    @BindView(R.id.tv_bancil)
    TextView tv_bancil;
    /**
     * Set when a left-table row opens the detail screen and cleared by the next onResume, so only
     * that return takes the refresh branch there.
     */
    private boolean mBoolean;
    private String TAG = "ReplenisOffActivity";
    private String mBoosiun = "";
    private String mCodesi = "";
    private PutStorageList.DataBean dataBean;
    /**
     * Row index into jitCheckInfoData that the confirm button of the edit popup writes BIND_NUM
     * into.
     */
    private int popos = 0;
    private String mCode = "";
    /**
     * Selected supplier Id. When it is empty, submitInfo stops with a toast and no batch query is
     * sent.
     */
    private String plantId = "";
    /**
     * Selected batch, set to the chosen row's INBOUND_LOC. It is reset to empty whenever the
     * supplier changes or a new batch list arrives, so submitInfo requires a fresh choice.
     */
    private String plantId1 = "";
    /**
     * Written by the type 2 and fallback pickers of showPickPopWin2. submitInfo does not read it.
     */
    private String plantId2 = "";
    /**
     * Warehouse id taken from the selected supplier's composite id and sent as WAREHOUSE_ID. A
     * choice in the type 3 picker of showPickPopWin2 overwrites it too.
     */
    private String plantId3 = "";
    /**
     * Location id taken from the selected supplier. It is sent as LOC_ID and passed to the detail
     * screen, and the type 4 picker overwrites it as well.
     */
    private String plantId4 = "";
    private String userName;
    /**
     * Table rows. The list instance is never reassigned, so both adapters keep seeing it; a type 6
     * response clears and refills only its contents.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private MyPopUtil myPopUtil;
    private int clickedPosition;
    private String sheetNo;
    /**
     * mPickList holds the parsed supplier choices and is only changed in place. mPickList5 is the
     * raw response list, replaced on every type 1 response.
     */
    private List<OuitLibrayBean> mPickList = new ArrayList<>();
    private List<OuitLibrayBean> mPickList5 = new ArrayList<>();
    /**
     * Batch rows. Each type 2 response replaces the list wholesale, and it is cleared when the
     * supplier changes.
     */
    private List<OuitLibrayBean> mPickList1 = new ArrayList<>();
    /**
     * mPickList2, mPickList3 and mPickList4 feed the shift, type and status pickers. They are
     * assigned only by responses of type 3, 4 and 5, and while they are empty the matching tap
     * shows a toast instead of a popup.
     */
    private List<OuitLibrayBean> mPickList2 = new ArrayList<>();
    private List<OuitLibrayBean> mPickList3 = new ArrayList<>();
    private List<OuitLibrayBean> mPickList4 = new ArrayList<>();
    private PopupWindow popwinPick;
    private List<Integer> intes = new ArrayList<>();
    /**
     * Used only for the first supplier query and cleared before filling. The chained batch queries
     * build their own local map that shadows this field.
     */
    private Map<String, String> paramsaa = new HashMap<>();
    @BindView(R.id.ll_pdztai)
    LinearLayout ll_pdztai;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_pandianriq)
    TextView tv_pandianriq;
    @BindView(R.id.tv_pdleix)
    TextView tv_pdleix;
    @BindView(R.id.tv_wuliao)
    TextView tv_wuliao;
    private PopupWindow popwinPick1;


    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_rec_coll26;
    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        //获取拣配单传递过来的参数
        dataBean = (PutStorageList.DataBean) getIntent().getSerializableExtra("dataBean");
        Log.e(TAG, "initView: " + JsonUtils.toStrings(dataBean));
        tv_title_header.setText("备料拣配");
        // Each horizontal scroller is given the other one, so the header row and the body scroll
        // sideways together.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        // 填充数据
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");
        //物料信息
        tv_wuliao.setText(dataBean.PartNo + "-" + dataBean.PartName);
        //数量
        String numq2 = "" + StringDoubleUtils.isIneger(dataBean.REQ_QTY - dataBean.PRE_ALLOCATE_QTY);
        // numq2 is the outstanding quantity: REQ_QTY minus PRE_ALLOCATE_QTY, passed through
        // StringDoubleUtils.isIneger. For example, 10 requested with 4 pre-allocated prefills 6.
        // Giving the field focus with the cursor at the end lets the user overwrite it at once.
        exNo.setText(numq2);
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();
        exNo.setSelection(numq2.length());

        tv_xuhao.setVisibility(View.VISIBLE);
        vv_jdts.setVisibility(View.VISIBLE);
        ll_lout5.setVisibility(View.VISIBLE);
        // These registrations route taps into onClick. The popup buttons bt_qr_ck and bt_qx_ck are
        // wired separately in showPopByLable.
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
        leftAdapter = new PutStorageLeft5Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight13Adapter(mContext, 0, jitCheckInfoData);
        leftAdapter.setIippss(4);
        rightAdapter.setIippss(1);
        // Both lists report clicks to this activity, but onItemClick acts only on the left one.
        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from zero, hence the +1. The parts are not zero-padded, so month
        // index 2 and day 5 end the text in "-3-5".
        tv_pandianriq.setText(year + "-" + (month + 1) + "-" + day);

        //进入当前页面先查询供应商
        loadingDialog.show("加载中...");
        // The supplier query (type 1) sends the row's plant and part, with supplId set to an empty
        // string when the row has none. Its response chains the batch query.
        paramsaa.clear();
        paramsaa.put("plantId", dataBean.TM_PLANT_ID);
        paramsaa.put("partid", dataBean.TM_PART_ID);
        if (TextUtils.isEmpty(dataBean.TM_SUPPL_ID)) {
            paramsaa.put("supplId", "");
        } else {
            paramsaa.put("supplId", dataBean.TM_SUPPL_ID);
        }
        paramsaa.put("userName", userName);
        okgoPostRequest(paramsaa, HttpUtils.SAVE_TJGDHSUXNYS_BAG1_LIST, 1);

    }

    @Override
    protected void initData() {
    }

    /**
     * Checks supplier, then batch, then quantity, and stops at the first one missing with a toast.
     * Only when all three are present does it post the save. The quantity goes to the server as
     * the trimmed text of exNo in REAL_QTY.
     */
    private void submitInfo() {
        if (TextUtils.isEmpty(plantId)) {
            showToast("你好,请选择供应商");
            return;
        }
        if (TextUtils.isEmpty(plantId1)) {
            showToast("你好,请选择批次");
            return;
        }
        String trim = exNo.getText().toString().trim();

        if (TextUtils.isEmpty(trim)) {
            showToast("你好,请输入数量");
            return;
        }
        // Row identity (sheet, detail, part) comes from dataBean. Supplier, warehouse and location
        // come from the current supplier choice.
        ReplenisOffBean.param replenisOff = new ReplenisOffBean.param();
        replenisOff.TT_SHEET_PULL_DETAIL_ID = dataBean.TT_SHEET_PULL_DETAIL_ID;
        replenisOff.TT_SHEET_PULL_ID = dataBean.TT_SHEET_PULL_ID;
        replenisOff.TM_PART_ID = dataBean.TM_PART_ID;
        replenisOff.TM_SUPPL_ID = plantId;
        replenisOff.WAREHOUSE_ID = plantId3;
        replenisOff.LOC_ID = plantId4;
        // BATCH_NO is read from the batch label, not from plantId1. After a choice both hold the
        // same INBOUND_LOC. Before a choice the label reads "请选择" or is empty, a case the plantId1
        // check above has already rejected.
        replenisOff.BATCH_NO = tv_cangku.getText().toString().trim();
        replenisOff.REAL_QTY = trim;
        String json = JsonUtils.toStrings(replenisOff);
        Log.e(TAG, "onClick: " + json);
        loadingDialog.show("加载中...");
        // userName travels in the query string and the bean travels as the JSON body.
        okgoPostRequest1(json, HttpUtils.SAVE_JJHHHBAOCUN_BAG1_LIST + "?userName=" + userName, 6);
    }


    /**
     * Single dispatcher for the screen's clickable views. Each picker checks its backing list
     * first, so an empty list yields a toast rather than an empty popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_qincdh:
                submitInfo();
                break;
            // et_vin and myPopUtil are assigned by showPopByLable, so this branch depends on that
            // popup having been built. An empty entry closes the popup and leaves the row
            // unchanged. Otherwise the text is converted with StringDoubleUtils.StringConvertDo
            // using 2 and stored as BIND_NUM of row popos.
            case R.id.bt_qr_ck:
                if (TextUtils.isEmpty(et_vin.getText().toString().trim())) {
                    myPopUtil.dismiss();
                    return;
                } else {
                    jitCheckInfoData.get(popos).BIND_NUM = StringDoubleUtils.StringConvertDo(et_vin.getText().toString().trim(), 2);
                    // Setting the same adapters again makes both halves of the list redraw with
                    // the edited value.
                    contentListViewLeft.setAdapter(leftAdapter);
                    contentListViewRight.setAdapter(rightAdapter);
                }
                myPopUtil.dismiss();
                break;
            case R.id.bt_qx_ck:
                myPopUtil.dismiss();
                break;
            // The shift, type and status pickers share showPickPopWin2. The int argument selects
            // which plantId field the choice writes.
            case R.id.tv_bancil:
                if (mPickList2.size() > 0) {
                    showPickPopWin2(tv_bancil, 2, mPickList2);
                } else {
                    showToast("你好，未获取到班次");
                }
                break;
            // Opens the batch list. The list stays empty until the batch query for the current
            // supplier has answered.
            case R.id.tv_cangku:
                if (mPickList1.size() > 0) {
                    showPickPopWin1(tv_cangku);
                } else {
                    showToast("你好，未获取到批次");
                }
                break;
            case R.id.tv_gongc:
                if (mPickList.size() > 0) {
                    showPickPopWin(tv_gongc);
                } else {
                    showToast("你好，未获取到供应商");
                }
                break;
            case R.id.tv_pdleix:
                if (mPickList3.size() > 0) {
                    showPickPopWin2(tv_pdleix, 3, mPickList3);
                } else {
                    showToast("你好，未获取到类型");
                }
                break;
            case R.id.tv_pdzht:
                if (mPickList4.size() > 0) {
                    showPickPopWin2(tv_pdzht, 4, mPickList4);
                } else {
                    showToast("你好，未获取到状态");
                }
                break;
            case R.id.tv_pandianriq:
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog picker = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                    }
                }, year, month, day);
                picker.show();
                break;
            // onActivityResult checks request code 1 before copying the scanned text into exNo.
            case R.id.tv_saom:
                startActivityForResult(new Intent(this, ShelfStorageTestActivity.class), 1);
                break;
        }
    }

    /**
     * Sends paramsIn as query parameters of a GET request tagged with this activity. type selects
     * the handler: 1 for suppliers, 2 for batches, 3 to 5 for the shift, type and status lists,
     * and 6 for the table rows. Any exception while handling the body, including malformed JSON or
     * a bad index, is caught and shown as the parse-error toast. A network failure shows the
     * shared net_error string.
     */
    private void okgoPostRequest(Map<String, String> paramsIn, String url, final int type) {
        GetRequest getRequest = OkGo.get(url).tag(this);
        getRequest.params(paramsIn);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The loading dialog is dismissed first, so it closes even when parsing
                    // throws.
                    loadingDialog.dismiss();
                    String str = response.body().toString();
                    Log.e(TAG, "onSuccess: " + str);

                    Gson gson = new Gson();
                    if (type == 1) {

                        // mPickList is cleared and refilled in place rather than reassigned, so
                        // the supplier popup adapter, which holds this same list, sees the new
                        // entries.
                        mPickList5 = gson.fromJson(str, new TypeToken<List<OuitLibrayBean>>() {
                        }.getType());
                        mPickList.clear();
                        // With an empty response the supplier label, the plantId fields and the
                        // batch list keep their earlier values; only mPickList is emptied.
                        if (mPickList5.size() > 0) {
                            for (int i = 0; i < mPickList5.size(); i++) {
                                OuitLibrayBean pickBean = new OuitLibrayBean();
                                String TM_SUPPL_ID = mPickList5.get(i).TM_SUPPL_ID;
                                String SupplName = mPickList5.get(i).SupplName;
                                // 供应商ID格式: 供应商|仓库|库位
                                if (TM_SUPPL_ID.indexOf("|") != -1) {
                                    // For example, "S1|W2|L3" gives Id S1, warehouse W2 and
                                    // location L3. An id without a bar leaves all three null. One
                                    // with fewer than three parts throws on split[2], as does a
                                    // null id on indexOf, and the catch below turns both into the
                                    // parse-error toast.
                                    String[] split = TM_SUPPL_ID.split("\\|");
                                    pickBean.Id = split[0];
                                    pickBean.WAREHOUSE_ID = split[1];
                                    pickBean.LOC_ID = split[2];
                                }
                                // Only the part before the first bar becomes the display name. A
                                // name without a bar leaves Name null.
                                if (SupplName.indexOf("|") != -1) {
                                    String[] split = SupplName.split("\\|");
                                    pickBean.Name = split[0];
                                }
                                mPickList.add(pickBean);
                            }

                            // The first supplier is preselected so the batch query can start
                            // without any user input.
                            tv_gongc.setText(mPickList.get(0).Name);
                            plantId = mPickList.get(0).Id;
                            plantId3 = mPickList.get(0).WAREHOUSE_ID;
                            plantId4 = mPickList.get(0).LOC_ID;
                            if (!TextUtils.isEmpty(plantId)) {
                                loadingDialog.show("加载中...");
                                // This local map shadows the paramsaa field. Each value is passed
                                // through StringUtil.isNull before it is sent.
                                Map<String, String> paramsaa = new HashMap<>();
                                paramsaa.put("plantId", StringUtil.isNull(dataBean.TM_PLANT_ID));
                                paramsaa.put("warehoseId", StringUtil.isNull(plantId3));
                                paramsaa.put("locId", StringUtil.isNull(plantId4));
                                paramsaa.put("dlocId", StringUtil.isNull(dataBean.DLOC_ID));
                                paramsaa.put("partId", StringUtil.isNull(dataBean.TM_PART_ID));
                                paramsaa.put("supplId", StringUtil.isNull(plantId));
                                okgoPostRequest(paramsaa, HttpUtils.SAVE_BLJPEITJPICI_BAG1_LIST, 2);
                            }
                        }
                    } else if (type == 2) {
                        // The list is replaced rather than refilled, so the old batch adapter
                        // would still point at the previous list. Resetting the label and plantId1
                        // forces the user to pick a batch from the new list.
                        mPickList1 = gson.fromJson(str, new TypeToken<List<OuitLibrayBean>>() {
                        }.getType());
                        popwinPick1 = null;//批次弹窗按新列表重建
                        tv_cangku.setText("请选择");
                        plantId1 = "";
                    } else if (type == 3) {
                        mPickList2 = gson.fromJson(str, new TypeToken<List<OuitLibrayBean>>() {
                        }.getType());

                    } else if (type == 4) {
                        mPickList3 = gson.fromJson(str, new TypeToken<List<OuitLibrayBean>>() {
                        }.getType());

                    } else if (type == 5) {
                        mPickList4 = gson.fromJson(str, new TypeToken<List<OuitLibrayBean>>() {
                        }.getType());

                    } else if (type == 6) {
                        // Type 6 responses use the Success and Msg keys, unlike the save response
                        // handled in okgoPostRequest1. The string "false" stops processing here,
                        // and a missing key makes getString throw into the catch.
                        JSONObject jsonObject = new JSONObject(str);
                        String Success = jsonObject.getString("Success");
                        String Msg = jsonObject.getString("Msg") + "";
                        if ("false".equals(Success)) {

                            showToast(Msg);
                            return;
                        }
                        // Data replaces the table rows in place, and an empty Data clears the
                        // table. Setting both adapters again redraws the two halves.
                        List<PutStorageList.DataBean> dataBeen = gson.fromJson(str, PutStorageList.class).Data;
                        Log.e(TAG, "onSuccess: " + dataBeen.size());

                        if (dataBeen.size() > 0) {
                            if (jitCheckInfoData.size() > 0) {
                                jitCheckInfoData.clear();
                            }
                            jitCheckInfoData.addAll(dataBeen);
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
                super.onError(response);
                loadingDialog.dismiss();
                Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
            }
        });
    }


    /**
     * Posts paramsIn as a JSON body and handles the save response, which uses the IsSuccess and
     * Message keys. The string "false" only shows the message. Any other value shows the message
     * and finishes this activity.
     */
    private void okgoPostRequest1(String paramsIn, String url, final int type) {
        PostRequest postRequest = OkGo.post(url).tag(this);
        postRequest.upJson(paramsIn);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    loadingDialog.dismiss();
                    String str = response.body().toString();
                    Log.e(TAG, "onSuccess: " + str);
                    JSONObject jsonObject = new JSONObject(str);
                    String Success = jsonObject.getString("IsSuccess");
                    String Msg = jsonObject.getString("Message") + "";

                    Gson gson = new Gson();
                    if ("false".equals(Success)) {
                        showToast(Msg);
                        return;
                    }
                    showToast(Msg);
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




    /**
     * Only the left half is handled. The tapped row, mCode and the current location plantId4 are
     * passed to InvenToryXqActivity. mCode keeps its initial empty value in this class.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.contentListViewLeft:
                PutStorageList.DataBean dataBean = jitCheckInfoData.get(position);
                Intent intent = new Intent(this, InvenToryXqActivity.class);
                intent.putExtra("dataBean", dataBean);
                intent.putExtra("mCode", mCode);
                intent.putExtra("plantId4", plantId4);
                // mBoolean is raised before leaving so onResume can tell this return from other
                // resumes. clickedPosition records which row was opened.
                mBoolean = true;
                startActivity(intent);
                this.clickedPosition = position;
                break;

        }
    }

    /**
     * Consumes the flag set in onItemClick exactly once. The resume after returning from the
     * detail screen takes the first branch, and later resumes take the second.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mBoolean) {
            mBoolean = false;
            String trim = exNo.getText().toString().trim();
            if (!TextUtils.isEmpty(trim)) {
            }
            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }
    }


    /**
     * Builds the focusable edit popup and wires its confirm and cancel buttons to onClick. It must
     * run before those buttons can be clicked, because their handlers use the myPopUtil and et_vin
     * set here.
     */
    private void showPopByLable(final String type) {
        myPopUtil = new MyPopUtil.Builder(this)
                //设置弹窗布局界面
                .setFocuse(true)
                .setResouceId(R.layout.listitembyedtext_pop)
                //设置弹窗布局的高宽
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .builder();
        //底部的确定取消按钮
        bt_qr_ck = (Button) myPopUtil.getItemView(R.id.bt_qr_ck);
        bt_qx_ck = (Button) myPopUtil.getItemView(R.id.bt_qx_ck);
        et_vin = (EditText) myPopUtil.getItemView(R.id.et_vin);
        bt_qr_ck.setOnClickListener(this);
        bt_qx_ck.setOnClickListener(this);
    }


    // 处理二维码扫描结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the scan started from tv_saom. Request code 1 limits it to that scan, and
        // result_type separates success from failure. The scanned text overwrites the quantity
        // field exNo, takes focus with the cursor at its end and is also kept in mBoosiun. A
        // cancelled scan or missing extras do nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type: 1 解析成功, 2 解析失败
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                if (requestCode == 1) {
                    if (!TextUtils.isEmpty(result)) {
                        exNo.setText(result);
                        //扫描执行
                        exNo.setFocusable(true);
                        exNo.setFocusableInTouchMode(true);
                        exNo.requestFocus();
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

    private void showPickPopWin(final TextView textView) {
        View contentView = View.inflate(this, R.layout.pop_user, null);
        ListView lv_user = (ListView) contentView.findViewById(R.id.lv_user);
        // The supplier popup and its adapter are built once on first open and reused afterward.
        // Selection changes are reflected through the shared mPickList.
        if (popwinPick == null) {
            // The popup width matches the anchor's measured width, so the list lines up under the
            // supplier label.
            popwinPick = new PopupWindow(contentView, textView.getMeasuredWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter = new UsersAdapter(StockPickingNew3Activity.this, mPickList);
            mAdapter.setDisplayMode(1);
            lv_user.setAdapter(mAdapter);
        }

        popwinPick.setTouchable(true);
        popwinPick.setBackgroundDrawable(new ColorDrawable());
        popwinPick.setOutsideTouchable(true);
        popwinPick.showAsDropDown(textView);
        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The choice copies the parsed supplier Id, warehouse and location into plantId,
                // plantId3 and plantId4. These are the same fields the first-load preselect fills.
                textView.setText(mPickList.get(position).Name);
                plantId = mPickList.get(position).Id;
                plantId3 = mPickList.get(position).WAREHOUSE_ID;
                plantId4 = mPickList.get(position).LOC_ID;
                mAdapter.notifyDataSetChanged();
                popwinPick.dismiss();

                // The former supplier's batch list and batch selection are cleared together. With
                // a non-empty supplier, batches for that supplier/warehouse/location are fetched.
                mPickList1.clear();
                tv_cangku.setText("");
                plantId1 = "";
                if (!TextUtils.isEmpty(plantId)) {
                    loadingDialog.show("加载中...");
                    Map<String, String> paramsaa = new HashMap<>();
                    paramsaa.put("plantId", StringUtil.isNull(dataBean.TM_PLANT_ID));
                    paramsaa.put("warehoseId", StringUtil.isNull(plantId3));
                    paramsaa.put("locId", StringUtil.isNull(plantId4));
                    paramsaa.put("dlocId", StringUtil.isNull(dataBean.DLOC_ID));
                    paramsaa.put("partId", StringUtil.isNull(dataBean.TM_PART_ID));
                    paramsaa.put("supplId", StringUtil.isNull(plantId));
                    okgoPostRequest(paramsaa, HttpUtils.SAVE_BLJPEITJPICI_BAG1_LIST, 2);
                } else {
                    mPickList1.clear();
                    tv_cangku.setText("");
                    plantId1 = "";
                }
            }
        });
    }


    /**
     * Batch picker. The pop_user1 layout is used when there are more than six batches, for example
     * seven rows, and pop_user otherwise. Because the popup is reused while popwinPick1 is
     * non-null, the list size at the first open after each batch reload decides which layout it
     * gets.
     */
    private void showPickPopWin1(final TextView textView) {
        View contentView;
        if (mPickList1.size() > 6) {
            contentView = View.inflate(this, R.layout.pop_user1, null);
        } else {
            contentView = View.inflate(this, R.layout.pop_user, null);
        }
        ListView lv_user = (ListView) contentView.findViewById(R.id.lv_user);
        if (popwinPick1 == null) {
            popwinPick1 = new PopupWindow(contentView, textView.getMeasuredWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(StockPickingNew3Activity.this, mPickList1);
            mAdapter1.setDisplayMode(3);
            lv_user.setAdapter(mAdapter1);
        }

        popwinPick1.setTouchable(true);
        popwinPick1.setBackgroundDrawable(new ColorDrawable());
        popwinPick1.setOutsideTouchable(true);
        popwinPick1.showAsDropDown(textView);
        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // INBOUND_LOC serves as both the label and plantId1, and submitInfo later sends
                // the label text as BATCH_NO.
                textView.setText(mPickList1.get(position).INBOUND_LOC);
                plantId1 = mPickList1.get(position).INBOUND_LOC;
                mAdapter1.notifyDataSetChanged();
                popwinPick1.dismiss();

            }
        });
    }


    /**
     * Builds a fresh popup on every call. type decides which field the choice writes: 2 and others
     * write plantId2, 3 writes plantId3, 4 writes plantId4. The others also use setDisplayMode(2) instead
     * of 1.
     */
    private void showPickPopWin2(final TextView textView, final int type, final List<OuitLibrayBean> mPickList) {
        View contentView = View.inflate(this, R.layout.pop_user, null);
        ListView lv_user = (ListView) contentView.findViewById(R.id.lv_user);
        PopupWindow popwinPick;
        final UsersAdapter usersAdapter;
        if (type == 2) {

            popwinPick = new PopupWindow(contentView, textView.getMeasuredWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            usersAdapter = new UsersAdapter(this, mPickList);
            usersAdapter.setDisplayMode(1);
        } else if (type == 3) {
            popwinPick = new PopupWindow(contentView, textView.getMeasuredWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            usersAdapter = new UsersAdapter(this, mPickList);
            usersAdapter.setDisplayMode(1);
        } else if (type == 4) {

            popwinPick = new PopupWindow(contentView, textView.getMeasuredWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            usersAdapter = new UsersAdapter(this, mPickList);
            usersAdapter.setDisplayMode(1);
        } else {
            popwinPick = new PopupWindow(contentView, textView.getMeasuredWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            usersAdapter = new UsersAdapter(this, mPickList);
            usersAdapter.setDisplayMode(2);
        }

        // Each call binds a new adapter to the list passed in, so the popup shows that list's
        // current contents. The popup is local, and the click handler reaches it through
        // finalPopwinPick.
        lv_user.setAdapter(usersAdapter);
        popwinPick.setTouchable(true);
        popwinPick.setBackgroundDrawable(new ColorDrawable());
        popwinPick.setOutsideTouchable(true);
        popwinPick.showAsDropDown(textView);
        final PopupWindow finalPopwinPick = popwinPick;
        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type == 2) {
                    textView.setText(mPickList.get(position).Name);
                    plantId2 = mPickList.get(position).Value;
                    usersAdapter.notifyDataSetChanged();
                    finalPopwinPick.dismiss();
                } else if (type == 3) {
                    textView.setText(mPickList.get(position).Name);
                    // plantId3 is also the warehouse that submitInfo sends, so a choice here
                    // replaces the warehouse taken from the supplier.
                    plantId3 = mPickList.get(position).Value;
                    usersAdapter.notifyDataSetChanged();
                    finalPopwinPick.dismiss();
                } else if (type == 4) {
                    textView.setText(mPickList.get(position).Name);
                    // Likewise, plantId4 replaces the supplier's location, which submitInfo sends
                    // as LOC_ID and onItemClick passes on to the detail screen.
                    plantId4 = mPickList.get(position).Value;
                    usersAdapter.notifyDataSetChanged();
                    finalPopwinPick.dismiss();
                } else {
                    textView.setText(mPickList.get(position).Name);
                    plantId2 = mPickList.get(position).Value;
                    usersAdapter.notifyDataSetChanged();
                    finalPopwinPick.dismiss();
                }
            }
        });
    }
}
