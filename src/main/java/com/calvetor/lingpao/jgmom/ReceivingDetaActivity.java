/*
 * Shows one receiving line passed in by the calling screen, lets the user look up its box rows by
 * number, and posts either a single receipt or a bulk submit. initView fills the header TextViews
 * from the intent record, and initData loads the user name used by every request. A successful
 * query fills a list shared by a left and a right adapter. Tapping a left row turns the screen
 * into a detail view that reuses the same header TextViews. Both POST paths close the activity
 * when the server reports success, and a batch number scanned in BatchScaActivity feeds the
 * single-receipt request.
 */
package com.calvetor.lingpao.jgmom;

import android.app.AlertDialog;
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
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.StringDoubleUtils;
import com.calvetor.lingpao.util.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The left and right list views both report item clicks to this activity, which tells them apart
 * by parent id.
 */
public class ReceivingDetaActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.bt_put)//确认收货
    Button btPut;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.kuwei1)
    TextView kuwei1;
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.tv_sliang)
    TextView tv_sliang;
    @BindView(R.id.tv_xhao)
    TextView tv_xhao;
    @BindView(R.id.tv_cgoudh)
    TextView tv_cgoudh;
    @BindView(R.id.tv_yqdhsj)
    TextView tv_yqdhsj;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.tv_item5)
    TextView tv_item5;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    //右边滑动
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
    @BindView(R.id.bt_qbtj)//全部提交
            Button bt_qbtj;

    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.tv_pici)
    TextView tv_pici;
    @BindView(R.id.tv_smpich)
    TextView tv_smpich;
    @BindView(R.id.tv_sydhliang)
    TextView tv_sydhliang;
    @BindView(R.id.tv_xjkuwe)
    TextView tv_xjkuwe;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.ex_gysmc)
    EditText ex_gysmc;

    @BindView(R.id.extenal)
    LinearLayout extenal;

    /**
     * Backing list for both adapters. A successful query replaces its contents, and the bulk
     * submit reads TtTaskId from every element.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private List<Integer> intes = new ArrayList<>();
    private PutStorageLeft1Adapter leftAdapter;//左边适配器
    private PutStorageRight1Adapter rightAdapter;//右边适配器
    private int selectedPosition;
    /**
     * Built on the first showPickPopWin call and reused on later calls.
     */
    private PopupWindow popwinPick;//仓库是否有货
    private boolean mBoolean;

    /**
     * Header record taken from the intent. Its SheetJitPartId and QUALITY_STATUS decide what the
     * confirm button sends.
     */
    private PutStorageList.DataBean dataBean;
    private String TAG = "ReplenisOffActivity";
    private UsersAdapter mAdapter;
    private String sheetNo;
    /**
     * Holds the last non-empty number sent to the query, and goes back to "" when the server
     * rejects a query.
     */
    private String mBoosiun = "";
    /**
     * Mode from the intent: "1" sets the receiving title and enables the confirm post, while "2"
     * only changes the title here.
     */
    private String mCode = "";
    /**
     * VALUE of the entry last picked in the popup list.
     */
    private String tmBasCustomId = "";
    private List<OuitLibrayBean> mPickList = new ArrayList<>();
    /**
     * Read from preferences in initData and sent with every request, so it is "" when nothing is
     * stored.
     */
    private String userName;

    @Override
    protected int setLayoutResID() {
        // The title bar is hidden before the layout id is handed to the base class.
        isHideTitleBar(true);
        return R.layout.activity_rec_coll1;
    }

    @Override
    protected void initView() {
        // Adds this instance to the shared activity list kept by ActivityUtil.
        ActivityUtil.activityList.add(this);
        //1-sh 2-qz
        Intent intent = getIntent();
        // The "dataBean" extra must be present, because its fields are read below without a null
        // check.
        dataBean = (PutStorageList.DataBean) intent.getSerializableExtra("dataBean");
        mCode = (String) intent.getSerializableExtra("mCode");

        if ("1".equals(mCode)) {
            tv_title_header.setText("收货明细信息");
        } else if ("2".equals(mCode)) {
            tv_title_header.setText("强制收货明细信息");
        }

        //标题与内容左右同步滚动
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        // The link is set both ways, so dragging either the title strip or the content strip moves
        // the other one.
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

        // Logs the whole incoming record as JSON.
        String s = JsonUtils.toStrings(dataBean);
        Log.e(TAG, "initDate: " + s);

        ljbhao.setText(dataBean.PartNo);//物料编号
        ljmingc.setText("" + dataBean.PartName);//物料名称
        xma.setText(dataBean.SupplName);//供应商
        gysbm.setText("" + dataBean.StatusName);//状态
        gysmc.setText("" + StringDoubleUtils.isIneger(dataBean.Qty));//数量
        kuqu.setText(dataBean.LineNo);
        kuwei.setText("" + dataBean.BatchNo);//物料批次
        kuwei1.setText("" + dataBean.SC_BatchNO);//生产批次


        // These three strings are turned into doubles once and then formatted by the same helper
        // used for Qty.
        double reqQty = StringDoubleUtils.StringConvertDo(dataBean.ReqQty);//申请数量
        double needQty = StringDoubleUtils.StringConvertDo(dataBean.NeedQty);//剩余未送货数量
        double packageNum = StringDoubleUtils.StringConvertDo(dataBean.PackageNum);//装箱数量

        shul.setText("" + StringDoubleUtils.isIneger(packageNum));//装箱数量
        tv_sliang.setText("" + StringDoubleUtils.isIneger(reqQty));//申请数量
        tv_sydhliang.setText("" + StringDoubleUtils.isIneger(needQty));//待收数量
        tv_cgoudh.setText("" + dataBean.PRNo);//采购单号
        tv_yqdhsj.setText("" + dataBean.ArriveTime);//预计到货时间

        //加载适配器
        leftAdapter = new PutStorageLeft1Adapter(mContext, 0, jitCheckInfoData);
        // Both adapters wrap the same list instance, so one clear or addAll plus notify updates
        // both columns. They are attached to the views only after the first query that returns
        // rows.
        rightAdapter = new PutStorageRight1Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter.setIippss(2);//设置区分哪个页面

        //点击事件
        contentListViewLeft.setOnItemClickListener(this);
        // Right-list clicks also reach onItemClick, but only the left list's id is acted on there.
        contentListViewRight.setOnItemClickListener(this);


    }

    @Override
    protected void initData() {
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
        // Fills the popup list with five entries whose NAME and VALUE are a fixed prefix plus the
        // index 0 to 4.
        for (int i = 0; i < 5; i++) {
            OuitLibrayBean bean = new OuitLibrayBean();
            bean.NAME = "你" + i;
            bean.VALUE = "哦" + i;
            mPickList.add(bean);
        }
    }

    /**
     * The switch compares the clicked view's id with R.id constants, and an id matching no case
     * does nothing.
     */
    @OnClick({2131230950, 2131230944, 2131230805, 2131230800, 2131230807, 2131230822})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_out:
                finish();
                break;
            case R.id.bt_smpic://扫描批次
                // Request code 1 is the one onActivityResult matches to receive the scanned batch.
                Intent it = new Intent(this, BatchScaActivity.class);
                Bundle bundle = new Bundle();
                it.putExtra("dataBean", dataBean);
                it.putExtra("mCode", "1");
                mBoolean = true;
                startActivityForResult(it, 1);

                break;
            case R.id.bt_put://确认收货
                // The quantity comes from ex_gysmc, and a blank or whitespace-only entry stops the
                // press before any request is made.
                if (TextUtils.isEmpty(ex_gysmc.getText().toString().trim())) {
                    showToast("没有数据");
                    return;
                }
                ReplenisOffBean bean = new ReplenisOffBean();
                bean.userName = userName;
                bean.Qty = ex_gysmc.getText().toString().trim();
                bean.SheetJitPartId = dataBean.SheetJitPartId;
                // tv_smpich shows the batch returned by the scan screen, so it is empty if nothing
                // was scanned.
                bean.RealBatchNo = tv_smpich.getText().toString().trim();
                String s1 = JsonUtils.toStrings(bean);
                Log.e(TAG, "onViewClicked: " + s1);

                // Only mode "1" sends anything. In other modes the JSON is built and logged, and
                // the press ends there.
                if ("1".equals(mCode)) {//收货
                    // For QUALITY_STATUS "20" the user must accept a non-cancelable dialog, which
                    // then sends the same JSON.
                    if ("20".equals(dataBean.QUALITY_STATUS)) {
                        showUpdateDialog(" 该物料批次质检结果为让步接收,请确认", s1);
                        return;
                    }
                    loadingDialog.show("加载中...");

                    okgoPostRequest1(s1, HttpUtils.SAVE_MINGXSH_BAG_LIST, 1);
                }
                break;
            case R.id.bt_qbtj://全部提交

                // Task ids are collected in list order, one per row, and are sent as they are,
                // duplicates included.
                if (jitCheckInfoData != null && jitCheckInfoData.size() > 0) {
                    ReplenisOffBean bean1 = new ReplenisOffBean();
                    bean1.taskIds = new ArrayList<>();
                    for (int i = 0; i < jitCheckInfoData.size(); i++) {
                        bean1.taskIds.add(jitCheckInfoData.get(i).TtTaskId);
                    }
                    bean1.userName = userName;
                    String s = JsonUtils.toStrings(bean1);
                    Log.e(TAG, "onViewClicked: " + s);
                    loadingDialog.show("加载中...");
                    // On a success reply the shared handler shows the message and closes the
                    // activity.
                    okgoPostRequest1(s, HttpUtils.SAVE_BHSJXJTIJIAO_BAG_LIST, 2);
                } else {
                    showToast("没有数据");
                    return;
                }

                break;
            case R.id.ex_query://查询
                // The query runs only when the number field holds non-blank text.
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
     * Sends a GET whose sheetNo is read from the exNo field at send time, plus userName. The reply
     * uses the keys Success and Msg.
     */
    private void okgoPostRequest(String boxNo, String urlAddress, final int type) {
        OkGo.<String>get(urlAddress)
                .tag(this)
                .params("sheetNo", exNo.getText().toString().trim())
                .params("userName", userName)//用户名
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {


                        try {
                            // The spinner is dismissed before parsing so it closes even when
                            // parsing throws.
                            loadingDialog.dismiss();
                            String result = response.body().toString();
                            Log.e(TAG, "onSuccess: " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            // getString throws if the key is absent, which lands in the catch and
                            // shows the parse toast. Only the literal "false" counts as failure,
                            // and any other value goes on to parsing.
                            String success = jsonObject.getString("Success");
                            String message = "" + jsonObject.getString("Msg");
                            if ("false".equals(success)) {
                                showToast(message);
                                // On failure the input is cleared, the table mode is restored, the
                                // rows are emptied and the header fields are blanked.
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
                                ljbhao.setText("");//物料编号
                                ljmingc.setText("");//物料名称

                                gysbm.setText("");
                                gysmc.setText("");
                                kuqu.setText("");
                                kuwei.setText("");
                                shul.setText("");//装箱数量
                            } else {
                                Gson gson = new Gson();
                                // Gson maps the whole body onto PutStorageList. A missing Data
                                // array makes beans null, and size() then throws into the catch.
                                PutStorageList dataListBeans = gson.fromJson(result, PutStorageList.class);
                                List<PutStorageList.DataBean> beans = dataListBeans.Data;
                                // An empty Data array leaves the previous rows and layout as they
                                // were.
                                if (beans.size() > 0) {
                                    if (jitCheckInfoData.size() > 0) {
                                        jitCheckInfoData.clear();
                                    }

                                    ll_qbtjiao.setVisibility(View.VISIBLE);
                                    ll_qxtjio.setVisibility(View.GONE);

                                    titleLayout.setVisibility(View.VISIBLE);
                                    contentLayout.setVisibility(View.VISIBLE);
                                    LL_zjsl.setVisibility(View.GONE);

                                    jitCheckInfoData.addAll(beans);
                                    // The adapters are set again on every successful query, which
                                    // also covers the first time they are attached.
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
                        // Network or HTTP failures only close the spinner and show the net_error
                        // string, and the screen state stays as it was.
                        super.onError(response);
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }

    /**
     * Sends the given JSON string as a POST body. The reply uses IsSuccess and Message, unlike the
     * GET handler's keys.
     */
    private void okgoPostRequest1(String json, String urlAddress, final int type) {
        OkGo.<String>post(urlAddress)
                .tag(this)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {


                        try {
                            loadingDialog.dismiss();
                            String result = response.body().toString();
                            Log.e(TAG, "onSuccess: " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            String success = jsonObject.getString("IsSuccess");
                            String message = "" + jsonObject.getString("Message");

                            // A "false" reply keeps the screen open for another try, and any other
                            // value closes the activity.
                            if ("false".equals(success)) {
                                showToast(message);
                            } else {
                                showToast(message);
                                finish();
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A left-row tap switches to detail mode: it hides the table and the bulk-submit bar and
        // shows LL_zjsl. It also reuses the header TextViews for row fields, so tapping row 2 puts
        // jitCheckInfoData.get(2).TaskNo into xma.
        if (parent.getId() == R.id.contentListViewLeft) {//左
            selectedPosition = position;

            ll_qbtjiao.setVisibility(View.GONE);
            ll_qxtjio.setVisibility(View.VISIBLE);

            titleLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            LL_zjsl.setVisibility(View.VISIBLE);

            // This local shadows the field, so the intent record used by the confirm button stays
            // unchanged.
            PutStorageList.DataBean dataBean = jitCheckInfoData.get(position);

            xma.setText(dataBean.TaskNo);//任务编号
            ljbhao.setText(dataBean.PartNo);//物料编号
            ljmingc.setText("" + dataBean.PartName);//物料名称
            gysbm.setText("" + dataBean.Qty);
            gysmc.setText(dataBean.StorageNoD);
            kuqu.setText(dataBean.PackageNo);
            kuwei.setText("" + dataBean.InboundLoc);

        }
    }

    /**
     * 仓库是否有货
     */
    private void showPickPopWin(final TextView anchor) {
        // A new view is inflated on every call, but the window itself is built once, using the
        // first view and the anchor's measured width.
        View popView = View.inflate(this, R.layout.pop_user, null);
        ListView listView = (ListView) popView.findViewById(R.id.lv_user);
        if (popwinPick == null) {
            popwinPick = new PopupWindow(popView, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter = new UsersAdapter(this, mPickList);
            listView.setAdapter(mAdapter);
        }
        popwinPick.setTouchable(true);    //(不设置无响应)
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        popwinPick.setBackgroundDrawable(new ColorDrawable());
        // 点击弹窗外部可关闭
        popwinPick.setOutsideTouchable(true);
        // 显示在TextView下面
        popwinPick.showAsDropDown(anchor);
        // A pick writes the entry's NAME into the anchor and its VALUE into tmBasCustomId, then
        // closes the popup.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, final int position, long arg3) {
                anchor.setText(mPickList.get(position).NAME);
                tmBasCustomId = mPickList.get(position).VALUE;
                mAdapter.notifyDataSetChanged();
                popwinPick.dismiss();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //判断现在返回数据从哪里来
        /**requestCode请求码 resultCode返回码 data数据*/
        switch (requestCode) {
            case 1://从批次
                if (resultCode == RESULT_OK) {
                    // The scanned batch arrives under the "2_data_return" extra and becomes
                    // RealBatchNo on the next confirm.
                    String s2 = data.getStringExtra("2_data_return");
                    Log.e("1", "run:---------> " + s2);
                    tv_smpich.setText(s2);
                }
                break;
        }
    }

    /**
     * Builds a dialog that cannot be dismissed by back or outside taps, so the user must choose a
     * button.
     */
    protected void showUpdateDialog(String message, final String json) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("" + message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                loadingDialog.show("加载中...");

                // OK shows the spinner and posts the prepared JSON to the same receipt address as
                // the direct path.
                okgoPostRequest1(json, HttpUtils.SAVE_MINGXSH_BAG_LIST, 1);
            }
        });
        // Cancel only closes the dialog, and nothing is sent.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }
}
