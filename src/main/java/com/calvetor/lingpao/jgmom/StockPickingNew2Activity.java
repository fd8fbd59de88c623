/*
 * Shows pull-sheet rows in a two-pane table, where a left and a right list view share one data
 * list, filtered by factory, production line, shift, date and status. On start it fetches
 * factories and shifts; the first factory is auto-selected, and that selection chains a request
 * for that factory's production lines. The pickers write the chosen ids into plantId through
 * plantId4, and stPxu reads the first three of them plus the date and status to post a JSON query
 * whose rows replace jitCheckInfoData. A scanned code or the query button also runs stPxu. Tapping
 * a left row opens a detail screen and sets mBoolean, so onResume re-runs the query when the user
 * returns.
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
import android.widget.CompoundButton;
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
 * Implements both listener interfaces so that row taps reach onItemClick, and the buttons and
 * picker labels registered in initView or showPopByLable reach onClick.
 */
public class StockPickingNew2Activity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.tv_saom)
    TextView tv_saom;
    @BindView(R.id.kuwei)
            TextView kuwei;

    /**
     * Linked both ways with rightContentHorscrollView in initView, so horizontal scrolling of the
     * header and of the body stay aligned.
     */
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;

    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.shul)//上线数量
            TextView shul;
    @BindView(R.id.xma)//上线码
            TextView xma;
    @BindView(R.id.ljmingc)//零件名称
            TextView ljmingc;
    @BindView(R.id.ljbhao)//零件编号
            TextView ljbhao;
    @BindView(R.id.gysmc)//供应商名称
            TextView gysmc;
    @BindView(R.id.gysbm)//供应商编号
            TextView gysbm;
    @BindView(R.id.tv_xuhao)
            TextView tv_xuhao;
    @BindView(R.id.kuqu)
            TextView kuqu;
    @BindView(R.id.bt_qincdh)
    Button bt_qincdh;

    @BindView(R.id.rb_qb1)
    RadioButton rb_qb1;
    @BindView(R.id.rb_qb2)
    RadioButton rb_qb2;
    @BindView(R.id.rb_qb3)
    RadioButton rb_qb3;
    @BindView(R.id.rb_qb4)
    RadioButton rb_qb4;


    @BindView(R.id.extenal)
    LinearLayout extenal;


    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.ll_pdztai)
    LinearLayout ll_pdztai;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.tv_item)
    TextView tv_item;


    /**
     * The single backing list for both adapters. Responses clear it and refill it in place, and
     * then reattach the adapters, so both panes always show the same rows in the same order.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private List<Integer> integers = new ArrayList<>();


    private PutStorageLeft5Adapter leftAdapter;
    private PutStorageRight13Adapter rightAdapter;


    @BindView(R.id.vv_jdts)
    View vv_jdts;
    @BindView(R.id.ll_lout5)
    LinearLayout ll_lout5;

    @BindView(R.id.tv_gongc)
    TextView tv_gongc;
    @BindView(R.id.tv_cangku)
    TextView tv_cangku;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;

    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.tv_bancil)
    TextView tv_bancil;
    @BindView(R.id.tv_pandianriq)
    TextView tv_pandianriq;
    @BindView(R.id.tv_pdleix)
    TextView tv_pdleix;
    @BindView(R.id.tv_pdzht)
    TextView tv_pdzht;

    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;

    private String userName;

    /**
     * Log tag used by every Log.e call in this screen.
     */
    private String TAG = "ReplenisOffActivity";
    /**
     * Trimmed text of exNo captured when a query is built. stPxu overwrites it on each call.
     */
    private String sheetNoInput = "";
    /**
     * Status filter sent with each query. The radio buttons set it to "" (rb_qb1), "0", "1" or
     * "2", and stPxu posts whatever value is current.
     */
    private String status = "";
    /**
     * These popup views exist only after showPopByLable has run, and the bt_qr_ck and bt_qx_ck
     * branches of onClick dereference them.
     */
    private Button bt_qr_ck;
    private Button bt_qx_ck;
    private EditText et_vin;
    private MyPopUtil myPopUtil;

    /**
     * Row index whose BIND_NUM the popup confirm button overwrites.
     */
    private int popPosition = 0;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    /**
     * Factory picker popup. It is built lazily on the first open and reused afterwards.
     */
    private PopupWindow popwinPick;
    private UsersAdapter mAdapter;
    /**
     * Code read from the launching intent and passed on unchanged to the detail screen.
     */
    private String mCode = "";

    /**
     * Selected factory Id. stPxu refuses to query while it is empty, and changing it triggers a
     * reload of the production-line list.
     */
    private String plantId = "";
    /**
     * Selected production-line Id. It is cleared to "" whenever the line list is reloaded or the
     * factory Id is empty.
     */
    private String plantId1 = "";
    /**
     * Shift value chosen in showPickPopWin2 with type 2; stPxu sends it as shiftNo. plantId3 and
     * plantId4 hold the type 3 and type 4 picks.
     */
    private String plantId2 = "";
    private String plantId3 = "";
    private String plantId4 = "";
    /**
     * Option lists for the pickers, in order: factories, lines, shifts, and the lists for types 3
     * and 4. Each is filled by okgoPostRequest type 1 through 5 respectively.
     */
    private List<OuitLibrayBean> mPickList = new ArrayList<>();
    private List<OuitLibrayBean> mPickList1 = new ArrayList<>();
    private List<OuitLibrayBean> mPickList2 = new ArrayList<>();
    private List<OuitLibrayBean> mPickList3 = new ArrayList<>();
    private List<OuitLibrayBean> mPickList4 = new ArrayList<>();

    /**
     * Line picker popup. It is set to null whenever a new line list arrives, so the next open
     * builds it again around the fresh list.
     */
    private PopupWindow popwinPick1;
    private UsersAdapter mAdapter1;
    private int clickedPosition;
    /**
     * Set just before the detail screen opens. onResume resets it and refreshes, so a refresh
     * happens once per return from that screen.
     */
    private boolean mBoolean;
    /**
     * Reused only for the initial factory request, which sends no parameters.
     */
    private Map<String, String> params = new HashMap<>();
    private String sheetNo;

    /**
     * 设置layout布局
     *
     * @return
     */
    @Override
    protected int setLayoutResID() {
        // Asks BaseActivity to hide its shared title bar, because this layout supplies its own
        // header view tv_title_header.
        isHideTitleBar(true);
        return R.layout.activity_rec_coll25;

    }

    /**
     * 初始化无数据
     */
    @Override
    protected void initData() {
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        // Registers this screen in the shared activity list so that code holding that list can
        // reach it.
        ActivityUtil.activityList.add(this);
        Intent itent = getIntent();
        // Both extras are read as Serializable and cast to String. A missing extra yields null,
        // and setText then shows an empty title.
        String mTitle = (String) itent.getSerializableExtra("Title");
        mCode = (String) itent.getSerializableExtra("mCode");
        tv_title_header.setText(mTitle);
        // Each scroll view is given the other as its sync target, so scrolling either pane moves
        // both.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
        tv_item.setText("拉动单号");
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
        // Both adapters are built around the same jitCheckInfoData instance. This is why later
        // code refills that list in place and does not assign a new list.
        leftAdapter = new PutStorageLeft5Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight13Adapter(mContext, 0, jitCheckInfoData);
        leftAdapter.setIippss(4);
        rightAdapter.setIippss(3);
        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);
        // Defaults the date label to today. Calendar.MONTH is zero-based, so 1 is added; with no
        // zero padding, month index 0 and day 5 become "<year>-1-5". This text is sent as
        // productDate.
        final Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        tv_pandianriq.setText(y + "-" + (m + 1) + "-" + d);
        // Starts two GET requests in parallel, factories (type 1) and shifts (type 3). The first
        // response to arrive dismisses the loading dialog.
        loadingDialog.show("加载中...");
        params.clear();
        okgoPostRequest(params, HttpUtils.SAVE_PANBLJBGCHANG_BAG1_LIST, 1);
        // This local map shadows the params field, so the shift request has its own parameters.
        Map<String, String> params = new HashMap<>();
        params.put("type", "SHIFT_NO");
        okgoPostRequest(params, HttpUtils.SAVE_BANCICHANXU_BAG1_LIST, 3);
        // Each radio button acts only when it becomes checked. The button that loses the check
        // fires with false and is ignored, so one switch leads to one query.
        rb_qb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                if (ischecked) {
                    status = "";
                    stPxu();
                }

            }
        });
        rb_qb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                if (ischecked) {
                    status = "0";
                    stPxu();
                }

            }
        });
        rb_qb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                if (ischecked) {
                    status = "1";
                    stPxu();
                }

            }
        });
        rb_qb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                if (ischecked) {
                    status = "2";
                    stPxu();
                }

            }
        });
    }

    /**
     * Builds the query from the current filters and posts it as JSON. Without a factory it only
     * shows a toast and sends nothing.
     */
    private void stPxu() {
        if (TextUtils.isEmpty(plantId)) {
            showToast("你好,请选择工厂");
            return;
        }
        ReplenisOffBean.param param = new ReplenisOffBean.param();
        sheetNoInput = exNo.getText().toString().trim();//看板码
        // Empty input sends an empty sheetNo, which leaves only the other filters to narrow the
        // query.
        if (TextUtils.isEmpty(sheetNoInput)) {
            param.sheetNo = "";//看板码
        } else {
            param.sheetNo = sheetNoInput;//看板码
        }
        param.plantId = plantId;//工厂
        param.lineId = plantId1;
        param.shiftNo = plantId2;
        // Uses the date label text as the user sees it, in the unpadded year-month-day form
        // written by initView or the date picker.
        param.productDate = tv_pandianriq.getText().toString().trim();
        param.status = status;
        String param1 = JsonUtils.toStrings(param);
        Log.e(TAG, "onClick: " + param1);
        loadingDialog.show("加载中...");
        // userName is appended to the URL as a query string, while the filters travel in the JSON
        // body. The response replaces the table contents.
        okgoPostRequest1(param1, HttpUtils.SAVE_PANBLCXUNJKO_BAG1_LIST + "?userName=" + userName, 6);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_qincdh:
                stPxu();
                break;
            // Request code 1 is the one onActivityResult checks before it accepts a scanned value.
            case R.id.tv_saom://扫描
                startActivityForResult(new Intent(this, ShelfStorageTestActivity.class), 1);
                break;
            case R.id.tv_gongc://默认工厂
                // A picker opens only after its list has loaded. Otherwise a toast says the data
                // was not obtained.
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
                    // The type argument tells showPickPopWin2 which field receives the chosen
                    // Value: 2 writes plantId2, 3 writes plantId3, 4 writes plantId4.
                    showPickPopWin2(tv_bancil, 2, mPickList2);
                } else {
                    showToast("你好，未获取到班次");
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
                int y = calendar.get(Calendar.YEAR);
                int m = calendar.get(Calendar.MONTH);
                int d = calendar.get(Calendar.DAY_OF_MONTH);
                // The dialog starts at today's date and does not read the current label. Choosing
                // a date only rewrites the label, and the query runs again only when the user
                // triggers it.
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                tv_pandianriq.setText(year + "-" + (month + 1) + "-" + day);
                            }
                        }, y, m, d);
                datePickerDialog.show();
                break;
            // An empty entry just closes the popup. Otherwise the text is converted by
            // StringDoubleUtils with argument 2 and stored on row popPosition, and both adapters
            // are reattached so the two panes redraw together.
            case R.id.bt_qr_ck:
                if (TextUtils.isEmpty(et_vin.getText().toString().trim())) {
                    myPopUtil.dismiss();
                    break;
                }
                jitCheckInfoData.get(popPosition).BIND_NUM = StringDoubleUtils.StringConvertDo(et_vin.getText().toString().trim(), 2);
                contentListViewLeft.setAdapter(leftAdapter);
                contentListViewRight.setAdapter(rightAdapter);
                myPopUtil.dismiss();
                break;
            case R.id.bt_qx_ck:
                myPopUtil.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Sends a GET with params as query parameters. type selects how the body is parsed: 1 to 5
     * fill the picker lists, and 6 fills the table using the Success/Msg envelope. Any exception,
     * such as malformed JSON or a missing key, is caught and shown as a parse-error toast.
     */
    private void okgoPostRequest(Map<String, String> params, String url, final int type) {
        OkGo.<String>get(url).tag(this).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    loadingDialog.dismiss();
                    String returnStr = response.body().toString();
                    Log.e(TAG, "onSuccess: " + returnStr);
                    Gson gson = new Gson();
                    if (type == 1) {
                        mPickList = gson.fromJson(returnStr, new TypeToken<List<OuitLibrayBean>>() {
                        }.getType());
                        // Auto-selects the first factory, then chains the line request (type 2)
                        // for it. An empty factory list leaves plantId empty, so stPxu will refuse
                        // to query.
                        if (mPickList.size() > 0) {
                            tv_gongc.setText(mPickList.get(0).Name);
                            plantId = mPickList.get(0).Id;
                            if (!TextUtils.isEmpty(plantId)) {
                                loadingDialog.show("加载中...");
                                Map<String, String> params = new HashMap<>();
                                params.put("plantId", plantId);
                                params.put("userName", userName);
                                params.put("workShopId", "");
                                okgoPostRequest(params, HttpUtils.SAVE_BLCHANXNJK1_BAG1_LIST, 2);
                            }
                        }
                    } else if (type == 2) {
                        // A new line list invalidates the earlier selection: the label returns to
                        // the prompt text, plantId1 is cleared, and popwinPick1 is dropped so the
                        // popup is rebuilt around this list.
                        mPickList1 = gson.fromJson(returnStr, new TypeToken<List<OuitLibrayBean>>() {
                        }.getType());
                        popwinPick1 = null;//产线弹窗按新列表重建
                        tv_cangku.setText("请选择");
                        plantId1 = "";

                    } else if (type == 3) {
                        mPickList2 = gson.fromJson(returnStr, new TypeToken<List<OuitLibrayBean>>() {
                        }.getType());
                    } else if (type == 4) {
                        mPickList3 = gson.fromJson(returnStr, new TypeToken<List<OuitLibrayBean>>() {
                        }.getType());
                    } else if (type == 5) {
                        mPickList4 = gson.fromJson(returnStr, new TypeToken<List<OuitLibrayBean>>() {
                        }.getType());
                    } else if (type == 6) {

                        // This branch reads "Success" and "Msg". A response without those keys
                        // makes getString throw, which lands in the catch block.
                        JSONObject jsonObject = new JSONObject(returnStr);
                        String isSuccess = jsonObject.getString("Success");
                        String Message = jsonObject.getString("Msg") + "";
                        if ("false".equals(isSuccess)) {
                            showToast(Message);
                            return;
                        } else {
                            PutStorageList ListData = gson.fromJson(returnStr, PutStorageList.class);
                            List<PutStorageList.DataBean> list = ListData.Data;
                            Log.e(TAG, "onSuccess: " + list.size());
                            if (list.size() > 0) {
                                // Clearing and refilling keeps the list instance the adapters
                                // hold. Calling setAdapter again makes each ListView rebuild its
                                // rows from it. The empty-result branch leaves the table blank.
                                if (jitCheckInfoData.size() > 0) {
                                    jitCheckInfoData.clear();
                                }
                                jitCheckInfoData.addAll(list);
                                contentListViewLeft.setAdapter(leftAdapter);
                                contentListViewRight.setAdapter(rightAdapter);
                            } else {
                                jitCheckInfoData.clear();
                                contentListViewLeft.setAdapter(leftAdapter);
                                contentListViewRight.setAdapter(rightAdapter);
                            }
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("数据解析异常");
                }
            }

            // On a network failure the dialog is closed and the shared net_error string is shown.
            // The table and the pickers keep their current contents.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingDialog.dismiss();
                Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * POSTs param as a raw JSON body and reads the "IsSuccess"/"Message" envelope. A reply of
     * "false" clears the table, so rows from an earlier query do not stay on screen beside the
     * error toast.
     */
    private void okgoPostRequest1(String param, String url, final int type) {
        OkGo.<String>post(url).tag(this).upJson(param).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    loadingDialog.dismiss();
                    String returnStr = response.body().toString();
                    Log.e(TAG, "onSuccess: " + returnStr);
                    JSONObject jsonObject = new JSONObject(returnStr);
                    String isSuccess = jsonObject.getString("IsSuccess");
                    String Message = jsonObject.getString("Message") + "";
                    Gson gson = new Gson();
                    // getString turns a JSON boolean into text, so both false and "false" match
                    // this comparison.
                    if ("false".equals(isSuccess)) {
                        showToast(Message);
                        jitCheckInfoData.clear();
                        contentListViewLeft.setAdapter(leftAdapter);
                        contentListViewRight.setAdapter(rightAdapter);
                        return;
                    } else {

                        // Same in-place refill as the type 6 branch: clear, add all, then reattach
                        // both adapters so the two panes stay in step.
                        PutStorageList ListData = gson.fromJson(returnStr, PutStorageList.class);
                        List<PutStorageList.DataBean> list = ListData.Data;
                        Log.e(TAG, "onSuccess: " + list.size());
                        if (list.size() > 0) {
                            if (jitCheckInfoData.size() > 0) {
                                jitCheckInfoData.clear();
                            }
                            jitCheckInfoData.addAll(list);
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
     * Both list views are routed here, but only the left pane opens the detail screen. Taps on the
     * right pane do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View parent2, int position, long id) {
        if (parent.getId() == R.id.contentListViewLeft) {
            clickedPosition = position;
            PutStorageList.DataBean dataBean = jitCheckInfoData.get(position);
            Intent intent = new Intent(StockPickingNew2Activity.this, StockPickingNew3Activity.class);
            // Passes the tapped row, mCode and the current factory Id to the detail screen.
            intent.putExtra("dataBean", dataBean);
            intent.putExtra("mCode", mCode);
            intent.putExtra("plantId", plantId);
            // Set before startActivity so that the onResume that follows the return re-runs the
            // query.
            mBoolean = true;
            startActivity(intent);
        }
    }

    /**
     * On the first resume after creation mBoolean is false, so nothing is queried. After the
     * detail screen closes, the table is refreshed with the current filters.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mBoolean) {
            mBoolean = false;
            stPxu();
            TextUtils.isEmpty(exNo.getText().toString().trim());
            Log.e(TAG, "onResume: " + true + " 刷新数据");
        } else {
            Log.e(TAG, "onResume: " + false + " 不刷新数据");
        }
    }

    /**
     * Builds the edit popup from R.layout.listitembyedtext_pop and caches its buttons and text
     * field in fields, and routes both buttons to onClick. It must run before those onClick
     * branches can work.
     */
    private void showPopByLable(String code) {
        myPopUtil =
                new MyPopUtil.Builder(StockPickingNew2Activity.this).setFocuse(true).setResouceId(R.layout.listitembyedtext_pop).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT).builder();
        bt_qr_ck = (Button) myPopUtil.getItemView(R.id.bt_qr_ck);
        bt_qx_ck = (Button) myPopUtil.getItemView(R.id.bt_qx_ck);
        et_vin = (EditText) myPopUtil.getItemView(R.id.et_vin);
        bt_qr_ck.setOnClickListener(StockPickingNew2Activity.this);
        bt_qx_ck.setOnClickListener(StockPickingNew2Activity.this);
    }

    /**
     * Accepts only RESULT_OK with non-null extras. result_type 1 carries the scanned text in
     * result_string, and result_type 2 means decoding failed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (resultCode == RESULT_OK) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    if (requestCode == 1) {
                        // A non-empty scan fills the sheet-number box, moves the cursor to its end
                        // and queries at once. An empty scan only prompts for input.
                        if (!TextUtils.isEmpty(result)) {
                            exNo.setText(result);
                            exNo.setFocusable(true);
                            exNo.setFocusableInTouchMode(true);
                            exNo.requestFocus();
                            exNo.setSelection(result.length());
                            sheetNoInput = exNo.getText().toString().trim();
                            stPxu();
                        } else {
                            showToast("你好，请先输入E看板码在查询");
                        }
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Factory picker. The popup is as wide as the anchor label, and the empty ColorDrawable plus
     * outside touch let a tap outside dismiss it.
     */
    private void showPickPopWin(final TextView anchor) {
        //加载弹出框的布局
        View contentView = View.inflate(this, R.layout.pop_user, null);
        //包含一个ListView
        ListView lv = (ListView) contentView.findViewById(R.id.lv_user);
        // The popup and its adapter are created only on the first call, with the adapter bound to
        // the mPickList instance current at that time.
        if (popwinPick == null) {
            popwinPick = new PopupWindow(contentView, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter = new UsersAdapter(StockPickingNew2Activity.this, mPickList);
            mAdapter.setDisplayMode(1);
            lv.setAdapter(mAdapter);
        }
        popwinPick.setTouchable(true);
        popwinPick.setBackgroundDrawable(new ColorDrawable());
        popwinPick.setOutsideTouchable(true);
        //显示PopupWindow
        popwinPick.showAsDropDown(anchor);
        //设置条目点击监听
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Writes the chosen name and Id, then reloads the lines for the new factory. The
                // type 2 response then resets the line selection.
                anchor.setText(mPickList.get(position).Name);
                plantId = mPickList.get(position).Id;
                mAdapter.notifyDataSetChanged();
                popwinPick.dismiss();
                if (!TextUtils.isEmpty(plantId)) {
                    loadingDialog.show("加载中...");
                    Map<String, String> params = new HashMap<>();
                    params.put("plantId", plantId);
                    params.put("userName", userName);
                    params.put("workShopId", "");
                    okgoPostRequest(params, HttpUtils.SAVE_BLCHANXNJK1_BAG1_LIST, 2);
                } else {
                    mPickList1.clear();
                    tv_cangku.setText("");
                    plantId1 = "";

                }
            }
        });
    }

    /**
     * Production-line picker. It works like the factory picker, but its popup is rebuilt after
     * every line reload because okgoPostRequest type 2 sets popwinPick1 to null.
     */
    private void showPickPopWin1(final TextView anchor) {
        //加载弹出框的布局
        View contentView = View.inflate(this, R.layout.pop_user1, null);
        //包含一个ListView
        ListView lv = (ListView) contentView.findViewById(R.id.lv_user);
        if (popwinPick1 == null) {
            popwinPick1 = new PopupWindow(contentView, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, mPickList1);
            mAdapter1.setDisplayMode(1);
            lv.setAdapter(mAdapter1);
        }
        popwinPick1.setTouchable(true);
        popwinPick1.setBackgroundDrawable(new ColorDrawable());
        popwinPick1.setOutsideTouchable(true);
        //显示PopupWindow
        popwinPick1.showAsDropDown(anchor);
        //设置条目点击监听
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the line Id that stPxu sends as lineId.
                anchor.setText(mPickList1.get(position).Name);
                plantId1 = mPickList1.get(position).Id;
                mAdapter1.notifyDataSetChanged();
                popwinPick1.dismiss();
            }
        });
    }

    /**
     * Generic picker for the shift and for the type 3 and type 4 lists. It builds a new popup and
     * adapter on each call, so it always shows the list passed in. Types 2 to 4 use display mode 1
     * and any other type uses mode 2.
     */
    private void showPickPopWin2(final TextView anchor, final int type, final List<OuitLibrayBean> list) {
        //加载弹出框的布局
        View contentView = View.inflate(this, R.layout.pop_user, null);
        //包含一个ListView
        ListView lv = (ListView) contentView.findViewById(R.id.lv_user);
        final PopupWindow popwin;
        final UsersAdapter adapter;

        if (type == 2) {
            popwin = new PopupWindow(contentView, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(this, list);
            adapter.setDisplayMode(1);
        } else if (type == 3) {
            popwin = new PopupWindow(contentView, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(this, list);
            adapter.setDisplayMode(1);
        } else if (type == 4) {
            popwin = new PopupWindow(contentView, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(this, list);
            adapter.setDisplayMode(1);
        } else {
            popwin = new PopupWindow(contentView, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(this, list);
            adapter.setDisplayMode(2);
        }
        lv.setAdapter(adapter);
        popwin.setTouchable(true);
        popwin.setBackgroundDrawable(new ColorDrawable());
        popwin.setOutsideTouchable(true);
        //显示PopupWindow
        popwin.showAsDropDown(anchor);
        //设置条目点击监听
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // These entries store Value, not Id. Type 2 writes plantId2, type 3 writes
                // plantId3, type 4 writes plantId4, and any other type falls back to plantId2.
                if (type == 2) {
                    anchor.setText(list.get(position).Name);
                    plantId2 = list.get(position).Value;
                    adapter.notifyDataSetChanged();
                    popwin.dismiss();

                } else if (type == 3) {
                    anchor.setText(list.get(position).Name);
                    plantId3 = list.get(position).Value;
                    adapter.notifyDataSetChanged();
                    popwin.dismiss();

                } else if (type == 4) {
                    anchor.setText(list.get(position).Name);
                    plantId4 = list.get(position).Value;
                    adapter.notifyDataSetChanged();
                    popwin.dismiss();

                } else {
                    anchor.setText(list.get(position).Name);
                    plantId2 = list.get(position).Value;
                    adapter.notifyDataSetChanged();
                    popwin.dismiss();
                }
            }
        });
    }

}
