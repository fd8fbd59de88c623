/*
 * Shows the picking detail for one pull-sheet line and lets the user confirm a pick quantity and
 * batch, or submit every loaded task. initView reads the dataBean and mCode extras, fills the
 * header fields and starts two GET requests. Their responses refill two recycler-view lists
 * through the updata and updata1 copy steps. Button clicks build JSON bodies from the loaded rows,
 * or from the entered quantity and scanned batch, and post them through okgoPostRequest1, which
 * closes the screen on success. The batch text comes back from a scanning activity through
 * onActivityResult with request code 1.
 */
package com.calvetor.lingpao.jgmom;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.PutStorageLeft1Adapter;
import com.calvetor.lingpao.adapter.PutStorageRight1Adapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.bean.OuitLibrayBean;
import com.calvetor.lingpao.bean.Receiving2Bean;
import com.calvetor.lingpao.bean.UsersAdapter;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.entity.ReplenisOffBean;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.newadapter.AddedYqsc2Adapter;
import com.calvetor.lingpao.newadapter.AddedYqscAdapter;
import com.calvetor.lingpao.newadapter.PutStorageLeft3Adapter;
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//批次 拣配明细  确认拣配
public class StockPickiDetaActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    /**
     * Editable pick quantity, prefilled in initView with the remaining quantity and sent by bt_put
     * as REAL_QTY.
     */
    @BindView(R.id.ex_gysmc)
    EditText ex_gysmc;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.tv_pici)
    TextView tv_pici;
    @BindView(R.id.tv_smpich)
    TextView tv_smpich;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.tv_xjkuwe)
    TextView tv_xjkuwe;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.id_recyclerview)
    RecyclerView mIdRecyclerview;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_sliang)
    TextView tv_sliang;
    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.tv_sydhliang)
    TextView tv_sydhliang;
    @BindView(R.id.tv_item5)
    TextView tv_item5;
    /**
     * Holds the batch number returned by the scan screen; bt_put sends its trimmed text as
     * REAL_BATCH_NO, which is empty if no scan was done.
     */
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.tv_xhao)
    TextView tv_xhao;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.tv_cgoudh)
    TextView tv_cgoudh;
    @BindView(R.id.id_recyclerview1)
    RecyclerView id_recyclerview1;
    /**
     * The adapter, popup and list used together by showPickPopWin; the popup is built once and
     * then reused.
     */
    private UsersAdapter mAdapter;
    private PopupWindow popwinPick;
    private List<OuitLibrayBean> mPickList = new ArrayList<>();
    // 结存代码表 仓库基础信息
    @BindView(R.id.pckcmx)
    MyListView  pckcmx;
    @BindView(R.id.pckcmx2)
    MyListView  pckcmx2;
    private AddedYqscAdapter mAddAdapter;
    private AddedYqsc2Adapter mAddAdapter1;

    /**
     * jitCheckInfoDatas receives the batch-stock response and is copied into jitCheckInfoData,
     * which is the list the adapters display and bt_qbtj reads.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private List<PutStorageList.DataBean> jitCheckInfoDatas = new ArrayList<>();

    /**
     * The pairing is reversed here: jitCheckInfoData1 receives the area-stock response and is
     * copied into jitCheckInfoDatas1, the list bound to mAddAdapter1.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData1 = new ArrayList<>();
    private List<PutStorageList.DataBean> jitCheckInfoDatas1 = new ArrayList<>();

    private String TAG = "ReplenisOffActivity";
    private PutStorageLeft1Adapter leftAdapter;
    private PutStorageLeft3Adapter leftAdapter1;
    private PutStorageLeft3Adapter leftAdapter2;
    private PutStorageRight1Adapter rightAdapter;
    private List<Integer> intes = new ArrayList<>();
    /**
     * Position of the last tapped row in the left list, set in onItemClick.
     */
    private int iippoo;
    /**
     * Set to true when the batch-scan screen is launched from bt_smpic.
     */
    private boolean mBoolean;
    private String sheetNo;
    private String userName;

    @Override
    protected int setLayoutResID() {
        // Hides the base title bar because this layout supplies its own header, filled in
        // tv_title_header.
        isHideTitleBar(true);
        return R.layout.activity_rec_coll6;
    }


    private PutStorageList.DataBean dataBean;


    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        Intent intent = getIntent();
        // The caller must pass a PutStorageList.DataBean under "dataBean". The lines below and
        // both GET requests read its fields with no null check.
        dataBean = (PutStorageList.DataBean) intent.getSerializableExtra("dataBean");
        // mCode is shown as the area and is also sent as appatatusNo and as CARD_NO.
        mCode = (String) intent.getSerializableExtra("mCode");
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");
        tv_title_header.setText("拣配明细信息");
        mIdRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        id_recyclerview1.setLayoutManager(new LinearLayoutManager(this));

        // Each scroll view is linked to the other, so scrolling the title row or the content row
        // keeps both in step.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

        String strings = JsonUtils.toStrings(dataBean);
        Log.e(TAG, "initDate: " + strings);
        ljbhao.setText(dataBean.PartNo);
        ljmingc.setText("" + dataBean.PartName);
        xma.setText(dataBean.SupplName);

        gysbm.setText(dataBean.MRI_STATUS_NAME);
        kuqu.setText(mCode);
        kuwei.setText(dataBean.S_LOC_NAME + "[" + dataBean.S_LOC_NO + "]");

        tv_sliang.setText("" + StringDoubleUtils.isIneger(dataBean.REQ_QTY));
        // Remaining quantity is the requested minus the pre-allocated quantity, for example 10 - 4
        // = 6. It is shown as read-only text and also prefilled as the editable pick quantity.
        double aDouble = dataBean.REQ_QTY - dataBean.PRE_ALLOCATE_QTY;
        tv_sydhliang.setText("" + StringDoubleUtils.isIneger(aDouble));
        ex_gysmc.setText("" + StringDoubleUtils.isIneger(aDouble));

        tv_cgoudh.setText("" + dataBean.SEQ_NO);

        // All four adapters share jitCheckInfoData, so in-place changes to that list reach every
        // one of them.
        leftAdapter = new PutStorageLeft1Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight1Adapter(mContext, 0, jitCheckInfoData);
        leftAdapter1 = new PutStorageLeft3Adapter(mContext, 0, jitCheckInfoData);
        leftAdapter2 = new PutStorageLeft3Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter.setIippss(2);
        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);
        // Must run before the requests complete, because updata and updata1 notify only adapters
        // that are already created.
        initAdapter();
        // One loading dialog covers both requests. Whichever response arrives first dismisses it,
        // even if the other is still pending.
        loadingDialog.show("加载中...");

        // The two requests run in parallel, and neither callback depends on the other finishing
        // first.
        okgoPostRequest("", HttpUtils.SAVE_HQGYSPC_BAG1_LIST, 1);
        okgoPostRequest2("", HttpUtils.SAVE_HQGJHMINX_BAG1_LIST, 1);
    }

    private void initAdapter() {
        // Binds the display-side lists. The adapters keep these list objects, so they must be
        // refilled in place rather than replaced.
        mAddAdapter = new AddedYqscAdapter(this, jitCheckInfoData);
        mIdRecyclerview.setAdapter(mAddAdapter);

        mAddAdapter1 = new AddedYqsc2Adapter(this, jitCheckInfoDatas1);
        id_recyclerview1.setAdapter(mAddAdapter1);
    }

    @Override
    protected void initData() {

    }

    // 选择批次库存
    private void updata() {
        // Clears in place instead of assigning a new list, because the adapters hold this exact
        // list object.
        if (jitCheckInfoData.size() > 0) {
            jitCheckInfoData.clear();
        }
        jitCheckInfoData.addAll(jitCheckInfoDatas);
        if (mAddAdapter != null) {
            mAddAdapter.notifyDataSetChanged();
        }
    }

    // 库区库存
    private void updata1() {
        // Same in-place refresh as updata, for the area-stock list bound to mAddAdapter1.
        if (jitCheckInfoDatas1.size() > 0) {
            jitCheckInfoDatas1.clear();
        }
        jitCheckInfoDatas1.addAll(jitCheckInfoData1);
        if (mAddAdapter1 != null) {
            mAddAdapter1.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.ex_sweep, R.id.ex_query, R.id.bt_put, R.id.bt_out, R.id.bt_qbtj, R.id.bt_smpic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_qbtj:
                // Collects TtTaskId from each loaded batch row in list order, so three rows give a
                // body with three task ids plus the user name.
                if (jitCheckInfoData != null && jitCheckInfoData.size() > 0) {
                    ReplenisOffBean replenisOffBean = new ReplenisOffBean();
                    replenisOffBean.taskIds = new ArrayList<>();
                    for (int i = 0; i < jitCheckInfoData.size(); i++) {
                        replenisOffBean.taskIds.add(jitCheckInfoData.get(i).TtTaskId);
                    }
                    replenisOffBean.userName = userName;
                    String strings = JsonUtils.toStrings(replenisOffBean);
                    Log.e(TAG, "onViewClicked: " + strings);
                    loadingDialog.show("加载中...");
                    okgoPostRequest1(strings, HttpUtils.SAVE_BHSJXJTIJIAO_BAG_LIST, 2);
                    // Returning here skips the "no data" toast that follows.
                    return;
                }
                showToast("没有数据");
                break;
            case R.id.bt_out:
                finish();
                break;
            case R.id.bt_put:
                // The null check covers only dataBean. The quantity and batch are sent as whatever
                // text the fields hold.
                if (dataBean == null) {
                    showToast("没有数据");
                    return;
                }

                Receiving2Bean contents = new Receiving2Bean();
                contents.TT_SHEET_PULL_DETAIL_ID = dataBean.TT_SHEET_PULL_DETAIL_ID;
                contents.CARD_NO = mCode;
                contents.REAL_BATCH_NO = shul.getText().toString().trim();
                contents.REAL_QTY = ex_gysmc.getText().toString().trim();
                contents.userName = userName;

                String strings = JsonUtils.toStrings(contents);
                Log.e(TAG, "onViewClicked: " + strings);
                loadingDialog.show("加载中...");

                // The user name goes both in the query string and in the JSON body.
                okgoPostRequest1(strings, HttpUtils.SAVE_LHTIJIAORW_BAG1_LIST + "?userName=" + userName, 1);

                break;
            case R.id.bt_smpic:
                // 扫码批次
                Intent intent = new Intent(this, BatchScaActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtra("dataBean", dataBean);
                // The scan screen receives the same dataBean and a mode value of "1". Request code
                // 1 is what onActivityResult matches on.
                intent.putExtra("mCode", "1");
                mBoolean = true;
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * 获取批次
     */
    private void okgoPostRequest(final String isPause, final String url, final int isIssue) {
        ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(url)
                .tag(this)).params("plantId", "", new boolean[0]))
                .params("warehoseId", dataBean.WAREHOUSE_ID, new boolean[0]))
                .params("dlocId", dataBean.DLOC_ID, new boolean[0]))
                .params("locId", dataBean.LOC_ID, new boolean[0]))
                .params("partId", dataBean.TM_PART_ID, new boolean[0]))
                .params("supplId", dataBean.TM_SUPPL_ID, new boolean[0]))
                .params("userName", userName, new boolean[0]))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The response must be JSON with IsSuccess and Message keys; a missing key
                        // throws and ends in the parse-error toast. IsSuccess is compared as text
                        // to "false". On that value, the server message is shown and the lists are
                        // left untouched.
                        try {
                            loadingDialog.dismiss();
                            String body = response.body().toString();
                            Log.e(TAG, "onSuccess: " + body);
                            JSONObject jsonObject = new JSONObject(body);
                            String success = jsonObject.getString("IsSuccess");
                            String message = ("" + jsonObject.getString("Message"));
                            if ("false".equals(success)) {
                                showToast(message);
                                return;
                            }
                            List<PutStorageList.DataBean> data2 = new Gson().fromJson(body, PutStorageList.class).Data;
                            // Only a non-empty Data list replaces the batch rows. An empty result
                            // keeps whatever was loaded before.
                            if (data2.size() > 0) {
                                if (jitCheckInfoDatas.size() > 0) {
                                    jitCheckInfoDatas.clear();
                                }
                                jitCheckInfoDatas.addAll(data2);
                                updata();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("数据解析异常");
                        }
                    }

                    // A network failure dismisses the shared dialog and shows the generic network
                    // error, leaving the lists unchanged.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }

    /**
     * mCode is set from the intent in initView. tmBasCustomId is set when a popup item is picked.
     */
    private String mBoosiun = "";
    private String mCode = "";
    private String tmBasCustomId = "";

    /**
     * 获取库区库存
     */
    private void okgoPostRequest2(final String isPause, final String url, final int isIssue) {
        ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(url)
                .tag(this)).params("sheetPullDetailId", dataBean.TT_SHEET_PULL_DETAIL_ID, new boolean[0]))
                .params("appatatusNo", mCode, new boolean[0]))
                .params("userName", userName, new boolean[0]))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Same IsSuccess and Message handling as the batch request, but the parsed
                        // rows go to jitCheckInfoData1 and are then copied by updata1.
                        try {
                            loadingDialog.dismiss();
                            String body = response.body().toString();
                            Log.e(TAG, "onSuccess: " + body);
                            JSONObject jsonObject = new JSONObject(body);
                            String success = jsonObject.getString("IsSuccess");
                            String message = ("" + jsonObject.getString("Message"));
                            if ("false".equals(success)) {
                                showToast(message);
                                return;
                            }
                            List<PutStorageList.DataBean> data = new Gson().fromJson(body, PutStorageList.class).Data;

                            // An empty area-stock result leaves the previous rows in place.
                            if (data.size() > 0) {
                                if (jitCheckInfoData1.size() > 0) {
                                    jitCheckInfoData1.clear();
                                }
                                jitCheckInfoData1.addAll(data);
                                updata1();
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
     * 上传提交 + requestType
     */
    private void okgoPostRequest1(final String strings, final String url, final int requestType) {
        ((PostRequest) ((PostRequest) OkGo.post(url).tag(this)).upJson(strings)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both submit paths share this callback. On success the server message is shown
                // and the screen closes; on "false" it stays open with the message so the user can
                // correct the input and resubmit.
                try {
                    loadingDialog.dismiss();
                    String body = response.body().toString();
                    Log.e(TAG, "onSuccess: " + body);
                    JSONObject jsonObject = new JSONObject(body);
                    String success = jsonObject.getString("IsSuccess");
                    String message = ("" + jsonObject.getString("Message"));
                    if ("false".equals(success)) {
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

            // Network failure keeps the screen open, so the submit can be retried.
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
        // Only taps on the left list are recorded. The right list is registered as well but has no
        // case here.
        switch (adapterView.getId()) {
            case R.id.contentListViewLeft:
                iippoo = position;
                break;
        }
    }

    //显示出入库类型
    private void showPickPopWin(final TextView anchor) {
        // A fresh content view is inflated on every call.
        View contentView = View.inflate(this, R.layout.pop_user, null);
        ListView listView = (ListView) contentView.findViewById(R.id.lv_user);
        int width = anchor.getMeasuredWidth();
        // The popup takes the anchor's measured width the first time it is built, and that size is
        // reused on later shows.
        if (popwinPick == null) {
            popwinPick = new PopupWindow(contentView, width, WindowManager.LayoutParams.WRAP_CONTENT, true);
            mAdapter = new UsersAdapter(this, mPickList);
            listView.setAdapter(mAdapter);
        }

        // 设置触摸外围,popupWindow会消失
        popwinPick.setTouchable(true);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popwinPick.setBackgroundDrawable(new ColorDrawable());
        popwinPick.setOutsideTouchable(true);
        popwinPick.showAsDropDown(anchor);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The anchor shows the picked NAME, while the matching VALUE is kept in
                // tmBasCustomId.
                anchor.setText(mPickList.get(i).NAME);
                tmBasCustomId = mPickList.get(i).VALUE;
                mAdapter.notifyDataSetChanged();
                popwinPick.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the scan launched with request code 1 is handled; a cancel
        // leaves shul as it was.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String string = data.getStringExtra("2_data_return");
            Log.e("1", "run:---------> " + string);
            // The returned string becomes the batch that bt_put sends as REAL_BATCH_NO.
            shul.setText(string);
        }
    }
}
