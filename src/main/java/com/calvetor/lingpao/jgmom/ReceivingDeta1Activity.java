/*
 * Shows the receiving details of one part passed in by the caller, and lets the operator load,
 * inspect and submit the receiving tasks behind it. A box number typed into exNo is sent by GET,
 * and the returned rows fill jitCheckInfoData, the one list that both the left and right adapters
 * are built over. Tapping a left row swaps the table for a detail panel of that row. Submit-all
 * posts every row's task id, while forced receipt first calls the server with the part's
 * SheetJitPartId and, only on success, opens a reason popup whose confirm posts the quantity,
 * scanned batch and reason. The batch comes back from BatchScaActivity through onActivityResult,
 * and a successful POST closes the screen.
 */
package com.calvetor.lingpao.jgmom;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.PutStorageLeft1Adapter;
import com.calvetor.lingpao.adapter.PutStorageRight1Adapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.bean.OuitLibrayBean;
import com.calvetor.lingpao.bean.UsersAdapter;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.entity.ReplenisOffBean;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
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
 * @Description: 收货明细
 */

public class ReceivingDeta1Activity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Dropdown opened by showPickPopWin; it stays null until the first call builds it.
     */
    private PopupWindow popwinPick;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.ex_gysmc)
    EditText ex_gysmc;
    @BindView(R.id.tv_smpich)
    TextView tv_smpich;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.tv_xhao)
    TextView tv_xhao;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.tv_cgoudh)
    TextView tv_cgoudh;
    @BindView(R.id.tv_yqdhsj)
    TextView tv_yqdhsj;
    @BindView(R.id.tv_sliang)
    TextView tv_sliang;
    @BindView(R.id.tv_sydhliang)
    TextView tv_sydhliang;
    @BindView(R.id.tv_pici)
    TextView tv_pici;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.tv_item5)
    TextView tv_item5;
    @BindView(R.id.tv_xjkuwe)
    TextView tv_xjkuwe;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.extenal)
    LinearLayout extenal;

    /**
     * Title, confirm and cancel buttons and reason field of the forced-receipt popup; they are
     * rebound to new views each time showPopByLable builds a popup.
     */
    private Button bt_qr_ck, bt_qx_ck;
    private EditText et_vin;
    private String TAG = "ReplenisOffActivity";

    private String userName;

    /**
     * Rows of the last successful query. Both adapters are constructed over this list in initView,
     * and the code clears and refills it in place, then refreshes the adapters or calls
     * setAdapter, rather than assigning a new list.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private PutStorageLeft1Adapter leftAdapter;
    private PutStorageRight1Adapter rightAdapter;
    private UsersAdapter mAdapter;
    private List<Integer> intes = new ArrayList<>();

    private boolean mBoolean;
    private PutStorageList.DataBean dataBean;
    /**
     * Read from the launching intent. "1" gives the normal receiving title and "2" the
     * forced-receiving title; any other value leaves the layout's own header text.
     */
    private String mCode = "";
    /**
     * Last box number sent by the query button; reset to empty when the server rejects it.
     */
    private String mBoosiun = "";
    private String sheetNo;
    /**
     * Position of the last tapped left-hand row, written in onItemClick.
     */
    private int selectedPosition;
    private TextView title;
    private MyPopUtil myPopUtil;
    /**
     * VALUE of the entry last picked in the showPickPopWin dropdown; starts empty.
     */
    private String tmBasCustomId = "";
    /**
     * Name/value entries shown by the dropdown adapter; filled in initData.
     */
    private List<OuitLibrayBean> mPickList = new ArrayList<>();

    @Override
    protected int setLayoutResID() {
        // The base title bar is hidden before the layout id is returned, and the header text is
        // set on tv_title_header in initView instead.
        isHideTitleBar(true);
        return R.layout.activity_rec_coll1;
    }

    @Override
    protected void initView() {
        // Registers this screen in ActivityUtil's shared activity list.
        ActivityUtil.activityList.add(this);

        Intent intent = getIntent();
        // The caller must supply "dataBean". The setText calls below dereference it directly, and
        // the forced-receipt request and popup later read its SheetJitPartId.
        dataBean = (PutStorageList.DataBean) intent.getSerializableExtra("dataBean");
        mCode = (String) intent.getSerializableExtra("mCode");
        if ("1".equals(mCode)) {
            tv_title_header.setText("收货明细信息");
        }else if ("2".equals(mCode)){
            tv_title_header.setText("强制收货明细信息");
        }


        // Each horizontal scroll view is registered as the other's sync view, so the pairing runs
        // both ways between the right title row and the right content.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        String string = JsonUtils.toStrings(dataBean);
        Log.e(TAG, "initDate: " + string);
        // These header views are reused. onItemClick later overwrites the same TextViews with
        // fields of a tapped row (xma switches from SupplName to TaskNo, for example), and a
        // rejected query blanks them.
        ljbhao.setText(dataBean.PartNo);//零件编号
        ljmingc.setText(dataBean.PartName+"");//零件名称
        xma.setText(dataBean.SupplName);
        gysbm.setText(dataBean.StatusName+"");
        gysmc.setText(StringDoubleUtils.isIneger(dataBean.Qty) + "");
        kuqu.setText(dataBean.LineNo);
        kuwei.setText(dataBean.BatchNo+"");
        // ReqQty, NeedQty and PackageNum arrive as strings. Each is converted to a double and
        // passed through isIneger before it is shown.
        double reqQty = StringDoubleUtils.StringConvertDo(dataBean.ReqQty);
        double needQty = StringDoubleUtils.StringConvertDo(dataBean.NeedQty);
        double packageNum = StringDoubleUtils.StringConvertDo(dataBean.PackageNum);
        shul.setText(StringDoubleUtils.isIneger(packageNum) + "");
        tv_sliang.setText(StringDoubleUtils.isIneger(reqQty) + "");
        tv_sydhliang.setText(StringDoubleUtils.isIneger(needQty) + "");
        tv_cgoudh.setText(dataBean.PRNo + "");//采购单号
        tv_yqdhsj.setText(dataBean.ArriveTime + "");//预期到货时间

        // Both adapters share jitCheckInfoData, which is still empty here; they are attached to
        // the list views only after a query returns rows.
        leftAdapter = new PutStorageLeft1Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight1Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter.setIippss(2);

        // Both lists report clicks to this activity, but onItemClick only acts on the left list.
        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);

    }


    @Override
    protected void initData() {
        // Operator name saved under Constant.USERNAME, defaulting to empty. It is sent with the
        // query and with both JSON submissions.
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");

        // Fills the dropdown with five placeholder name/value pairs. showPickPopWin, which would
        // display them, is not called anywhere in this class.
        for (int i = 0; i < 5; i++) {
            OuitLibrayBean myuWangItem = new OuitLibrayBean();
            myuWangItem.NAME = "你" + i;
            myuWangItem.VALUE = "哦" + i;
            mPickList.add(myuWangItem);
        }
    }

    @OnClick({R.id.bt_qbtj,R.id.bt_out, R.id.bt_put, R.id.ex_query, R.id.bt_smpic, R.id.tv_xjkuwe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_out:
                finish();
                break;
            case R.id.bt_qbtj:
                // Submit-all builds one JSON body whose taskIds hold the TtTaskId of every loaded
                // row, in list order; three loaded rows give a three-entry taskIds list. With no
                // rows, only a toast is shown.
                if (jitCheckInfoData != null && jitCheckInfoData.size() > 0) {
                    ReplenisOffBean replenisOffBean = new ReplenisOffBean();
                    replenisOffBean.taskIds = new ArrayList<>();
                    for (int i = 0; i < jitCheckInfoData.size(); i++) {
                        replenisOffBean.taskIds.add(jitCheckInfoData.get(i).TtTaskId);
                    }
                    replenisOffBean.userName = userName;
                    String string = JsonUtils.toStrings(replenisOffBean);
                    Log.e(TAG, "onViewClicked: " + string);
                    loadingDialog.show("加载中...");
                    okgoPostRequest1(string, HttpUtils.SAVE_BHSJXJTIJIAO_BAG_LIST, 2);
                } else {
                    showToast("没有数据");
                }
                break;
            case R.id.bt_smpic:
                // Opens the batch scanner with this part and mCode "1". Request code 1 is what
                // onActivityResult checks before it copies the returned batch into tv_smpich.
                Intent intent = new Intent(this, BatchScaActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtra("dataBean",dataBean);
                intent.putExtra("mCode","1");
                mBoolean = true;
                startActivityForResult(intent, 1);
                break;
            case R.id.bt_put:
                //强制收货
                if (TextUtils.isEmpty(ex_gysmc.getText().toString().trim())) {
                    showToast("没有数据");
                    return;
                }
                loadingDialog.show("加载中...");
                Map<String, String> map = new HashMap<>();
                // Only the part's SheetJitPartId is sent at this stage; the reason popup opens
                // only after this call succeeds.
                map.put("sheetJitPartId", dataBean.SheetJitPartId);
                okgoPostRequest2(map, HttpUtils.SAVE_MINGXSHJAOIY_BAG1_LIST, 5);
                break;
            case R.id.ex_query:
                // The trimmed text is kept in mBoosiun, and okgoPostRequest reads it again from
                // exNo as the sheetNo parameter.
                if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                    mBoosiun = exNo.getText().toString().trim();
                    loadingDialog.show("加载中...");
                    okgoPostRequest(mBoosiun, HttpUtils.SAVE_BHSJXJ_BAG_LIST, 1);
                } else {
                    showToast("你好，请先输入箱号在查询");
                }
                break;
        }
    }

    /**
     * GET whose sheetNo is read from exNo at call time, sent together with userName.
     */
    private void okgoPostRequest(String amount, String url, final int type) {
        ((GetRequest) ((GetRequest) OkGo
                .get(url)
                .tag(this))
                .params("sheetNo", exNo.getText().toString().trim(), new boolean[0]))
                .params("userName", userName, new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        try {
                            // The loading dialog is dismissed before parsing, so it closes even
                            // when the body fails to parse and the catch shows the parse-error
                            // toast.
                            loadingDialog.dismiss();
                            String body = response.body().toString();
                            Log.e(TAG, "onSuccess: " + body);
                            JSONObject jsonObject = new JSONObject(body);
                            // getString turns the JSON value into text. Only the exact text
                            // "false" counts as a rejection, and any other value is handled as
                            // success. A missing IsSuccess or Message key throws and lands in the
                            // catch.
                            String isSuccess = jsonObject.getString("IsSuccess");
                            String message = jsonObject.getString("Message") + "";

                            if ("false".equals(isSuccess)) {
                                showToast(message);

                                // On rejection the screen returns to its empty table state. The
                                // input and last number are cleared, the submit bar and detail
                                // panel are hidden, the rows are removed with both adapters
                                // refreshed, and the header texts are blanked.
                                exNo.setText("");
                                mBoosiun = "";
                                ll_qbtjiao.setVisibility(View.GONE);
                                ll_qxtjio.setVisibility(View.GONE);
                                titleLayout.setVisibility(View.VISIBLE);
                                contentLayout.setVisibility(View.VISIBLE);
                                LL_zjsl.setVisibility(View.GONE);

                                jitCheckInfoData.clear();
                                leftAdapter.notifyDataSetChanged();
                                rightAdapter.notifyDataSetChanged();

                                xma.setText("");
                                ljbhao.setText("");
                                ljmingc.setText("");
                                gysbm.setText("");
                                gysmc.setText("");
                                kuqu.setText("");
                                kuwei.setText("");
                                shul.setText("");
                                return;
                            }

                            //成功
                            Gson g = new Gson();
                            // The body is parsed a second time, with Gson into PutStorageList. A
                            // null Data list throws at the size check and ends in the parse-error
                            // toast.
                            PutStorageList SallingList = g.fromJson(body, PutStorageList.class);

                            List<PutStorageList.DataBean> mData = SallingList.Data;
                            // An empty Data list changes nothing, so previously loaded rows and
                            // the current view state stay as they were.
                            if (mData.size() > 0) {
                                if (jitCheckInfoData.size() > 0) {
                                    jitCheckInfoData.clear();
                                }
                                ll_qbtjiao.setVisibility(View.VISIBLE);
                                ll_qxtjio.setVisibility(View.GONE);
                                titleLayout.setVisibility(View.VISIBLE);
                                contentLayout.setVisibility(View.VISIBLE);
                                LL_zjsl.setVisibility(View.GONE);

                                // The new rows go into the shared list before setAdapter, so both
                                // lists render the same rows in the same order.
                                jitCheckInfoData.addAll(mData);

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
                        // A network failure only shows the shared net_error string; no view or
                        // list state is reset.
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }

    /**
     * GET that carries the given map as query parameters; its success path is the first step of
     * forced receipt.
     */
    private void okgoPostRequest2(Map<String, String> map, String url, final int type) {
        ((GetRequest) OkGo
                .get(url)
                .tag(this))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        try {
                            loadingDialog.dismiss();
                            String body = response.body().toString();
                            Log.e(TAG, "onSuccess: " + body);
                            JSONObject jsonObject = new JSONObject(body);
                            String isSuccess = jsonObject.getString("IsSuccess");
                            String message = jsonObject.getString("Message") + "";

                            if ("false".equals(isSuccess)) {
                                showToast(message);
                                return;
                            }
                            // A new reason popup is built, then shown centred with the background
                            // alpha set to 0.5f.
                            showPopByLable("输入原因");

                            myPopUtil.showAtLocation(R.layout.listitembyedtext1_pop, Gravity.CENTER, 0, 0);
                            Utils.setBackgroundAlpha(ReceivingDeta1Activity.this, 0.5f);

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
     * POSTs the given text as a JSON body; submit-all and the reason popup both use it. On success
     * it shows the server message and closes the activity. On rejection it only shows the message,
     * so the user stays on the screen.
     */
    private void okgoPostRequest1(String mBoosiun, String url, final int type) {

        ((PostRequest) OkGo
                .post(url)
                .tag(this))
                .upJson(mBoosiun)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        try {
                            loadingDialog.dismiss();
                            String body = response.body().toString();
                            Log.e(TAG, "onSuccess: " + body);
                            JSONObject jsonObject = new JSONObject(body);
                            String isSuccess = jsonObject.getString("IsSuccess");
                            String message = jsonObject.getString("Message") + "";

                            if ("false".equals(isSuccess)) {
                                showToast(message);
                                return;
                            }
                            showToast(message);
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
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Tapping a left row hides the table and submit bar and shows the detail panel and
        // ll_qxtjio for that row.
        if (adapterView.getId() == R.id.contentListViewLeft) {
            selectedPosition = position;
            ll_qbtjiao.setVisibility(View.GONE);
            ll_qxtjio.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            LL_zjsl.setVisibility(View.VISIBLE);
            // This local shadows the dataBean field. Forced receipt keeps using the part from the
            // intent, whichever row is shown here.
            PutStorageList.DataBean dataBean = jitCheckInfoData.get(position);
            xma.setText(dataBean.TaskNo);
            ljbhao.setText(dataBean.PartNo);
            ljmingc.setText(dataBean.PartName+"");
            gysbm.setText(dataBean.Qty+"");
            gysmc.setText(dataBean.StorageNoD);
            kuqu.setText(dataBean.PackageNo);
            kuwei.setText(dataBean.InboundLoc+"");
        }
    }


    /**
     * Shows mPickList as a dropdown under t. Picking an entry writes its NAME into t and its VALUE
     * into tmBasCustomId, then closes the dropdown.
     */
    private void showPickPopWin(final TextView t) {
        View vi = View.inflate(this, R.layout.pop_user, null);
        final ListView listView = (ListView) vi.findViewById(R.id.lv_user);
        // The window and adapter are created only on the first call, sized to t's measured width
        // at that moment; later calls reuse that window.
        if (popwinPick == null) {
            popwinPick = new PopupWindow(vi, t.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter = new UsersAdapter(this, mPickList);
            listView.setAdapter(mAdapter);
        }
        popwinPick.setTouchable(true);
        //设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        popwinPick.setBackgroundDrawable(new ColorDrawable());
        //设置点击弹框外部，弹框消失
        popwinPick.setOutsideTouchable(true);
        popwinPick.showAsDropDown(t);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                t.setText(mPickList.get(position).NAME);
                tmBasCustomId = mPickList.get(position).VALUE;

                mAdapter.notifyDataSetChanged();
                popwinPick.dismiss();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the scanner started with request code 1 is handled; a
        // cancelled scan leaves tv_smpich unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String stringExtra = data.getStringExtra("2_data_return");
            Log.e("1", "run:---------> " + stringExtra);
            // tv_smpich is what the forced-receipt request sends as RealBatchNo, so a scan done
            // before confirming the reason fills that field.
            tv_smpich.setText(stringExtra);
        }
    }


    /**
     * Builds a new MyPopUtil on every call and rebinds the title, buttons and reason field, so the
     * listeners below always refer to the newest popup.
     */
    private void showPopByLable(String str) {

        myPopUtil = new MyPopUtil.Builder(this)
                .setFocuse(true)
                .setResouceId(R.layout.listitembyedtext3_pop)
                .setHeight(ActionBar.LayoutParams.WRAP_CONTENT)
                .setWidth(ActionBar.LayoutParams.WRAP_CONTENT)
                .builder();

        title = (TextView) myPopUtil.getItemView(R.id.tv_title);
        bt_qr_ck = (Button) myPopUtil.getItemView(R.id.bt_qr_ck);
        bt_qx_ck = (Button) myPopUtil.getItemView(R.id.bt_qx_ck);
        et_vin = (EditText) myPopUtil.getItemView(R.id.et_vin);

        title.setText(str);
        bt_qr_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mText = et_vin.getText().toString().trim();
                // An empty reason keeps the popup open and shows a toast.
                if (TextUtils.isEmpty(mText)) {
                    showToast("你好,必须输入强制收货原因");
                    return;
                }
                // Request body for forced receipt: the operator, the quantity from ex_gysmc, the
                // intent part's SheetJitPartId, the scanned batch from tv_smpich and the reason. A
                // quantity of "12" is sent as Qty "12" beside the typed CompulsoryReason.
                ReplenisOffBean replenisOffBean = new ReplenisOffBean();
                replenisOffBean.userName = userName;
                replenisOffBean.Qty = ex_gysmc.getText().toString().trim();
                replenisOffBean.SheetJitPartId = dataBean.SheetJitPartId;
                replenisOffBean.RealBatchNo = tv_smpich.getText().toString().trim();
                replenisOffBean.CompulsoryReason = mText;

                String string = JsonUtils.toStrings(replenisOffBean);
                Log.e(TAG, "onViewClicked: " + string);
                loadingDialog.show("加载中...");
                okgoPostRequest1(string, HttpUtils.SAVE_MINGXSH_BAG1_LIST, 1);

                // The popup closes right after the request is started, without waiting for the
                // reply. After a rejection, the forced-receipt button must be pressed again, which
                // repeats the server check before reopening the popup.
                myPopUtil.dismiss();
            }
        });

        bt_qx_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cancel only closes the popup; nothing is sent.
                myPopUtil.dismiss();
            }
        });


    }
}
