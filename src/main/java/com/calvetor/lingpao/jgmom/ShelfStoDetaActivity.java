/*
 * Shows one put-away task passed in the intent under "dataBean", lets the user choose a storage
 * location, and submits the put-away quantity to the server. initView fills the header from
 * dataBean and works out the quantity. initData then sends that bean's TaskId to load location
 * choices. That order is required because initData reads dataBean. The GET handler appends
 * locations to mPickList and may auto-select one into tmBasCustomId. The kuqu popup reads the same
 * list and also writes tmBasCustomId. bt_put sends tmBasCustomId in its JSON POST, and a
 * successful POST closes the activity.
 */
package com.calvetor.lingpao.jgmom;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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
import com.calvetor.lingpao.bean.Receiving2Bean;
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
 * Implements OnItemClickListener so both list views send row taps to onItemClick, which acts only
 * on the left list.
 */
public class ShelfStoDetaActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.tv_item5)
    TextView tv_item5;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.bt_out)
    Button btOut;
    private PutStorageLeft1Adapter leftAdapter;
    private PutStorageRight1Adapter rightAdapter;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    /**
     * Passed to both table adapters and read by position in onItemClick and in the bt_qbtj submit,
     * so the two columns and those handlers share one row order.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private List<Integer> intes = new ArrayList<>();
    private String TAG = "ReplenisOffActivity";
    /**
     * Dereferenced without a null check in initView, initData and bt_put, so the caller must put a
     * PutStorageList.DataBean extra under "dataBean".
     */
    private PutStorageList.DataBean dataBean;
    /**
     * Holds the last box number queried through ex_query; it is sent as the taskId parameter.
     */
    private String mBoosiun = "";
    @BindView(R.id.tv_xhao)
    TextView tv_xhao;
    @BindView(R.id.tv_pici)
    TextView tv_pici;
    @BindView(R.id.tv_sliang)
    TextView tv_sliang;
    @BindView(R.id.tv_cgoudh)
    TextView tv_cgoudh;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.tv_xjkuwe)
    TextView tv_xjkuwe;
    @BindView(R.id.shul)
    TextView shul;
    private String sheetNo;
    private int selectedIndex;
    @BindView(R.id.ex_gysmc)
    TextView ex_gysmc;
    @BindView(R.id.ex_sjhlslsr)
    EditText ex_sjhlslsr;
    /**
     * Read from SPUtils in initData with "" as the default, and sent as userName with every
     * request.
     */
    private String userName;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    private String mCode ="";

    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_rec_coll2;
    }

    @Override
    protected void initView() {
        // Registers this activity in the static list kept by ActivityUtil.
        ActivityUtil.activityList.add(this);
        Intent intent = getIntent();
        dataBean = (PutStorageList.DataBean) intent.getSerializableExtra("dataBean");
        // The cast throws ClassCastException if the extra is not a String; a missing extra gives
        // null.
        mCode = (String) intent.getSerializableExtra("mCode");
        tv_title_header.setText("上架入库明细");
        //同步滑动
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        // Each scroll view is the other's sync target, so scrolling either the title row or the
        // content rows keeps both columns lined up.
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        // This JSON string is built only for the log line below.
        String json = JsonUtils.toStrings(dataBean);
        Log.e(TAG, "initDate: " + json);
        ljbhao.setText(dataBean.PartNo);
        ljmingc.setText("" + dataBean.PartName);
        xma.setText(dataBean.SupplName);
        gysbm.setText("上架");
        // The "" + prefix makes the argument a String, so setText never treats a number as a
        // resource id, and a null field shows as the text "null".
        kuwei.setText("" + StringDoubleUtils.isIneger(dataBean.WaitQty));
        shul.setText("" + dataBean.TaskNo);
        tv_sliang.setText(dataBean.BatchNo);
        tv_cgoudh.setText("" + dataBean.StatusName);
        ex_gysmc.setText("" + StringDoubleUtils.isIneger(dataBean.Qty));
        // The starting exchange quantity is the smaller of WaitQty and Qty when WaitQty is
        // positive, otherwise 0. For example, WaitQty 10 and Qty 6 give 6, WaitQty 4 and Qty 6
        // give 4, and equal values take the else branch, which gives the same number.
        if (dataBean.WaitQty > 0) {// 待换料数量
            if (dataBean.WaitQty > dataBean.Qty) {// 上架数量
                ex_sjhlslsr.setText("" + StringDoubleUtils.isIneger(dataBean.Qty));
            } else {
                ex_sjhlslsr.setText("" + StringDoubleUtils.isIneger(dataBean.WaitQty));
            }
        } else {
            ex_sjhlslsr.setText("0");
        }
        // Disabled so the user cannot edit the computed quantity; bt_put still checks it against
        // WaitQty and Qty.
        ex_sjhlslsr.setEnabled(false);
        leftAdapter = new PutStorageLeft1Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight1Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter.setIippss(2);
        contentListViewLeft.setAdapter(leftAdapter);
        contentListViewRight.setAdapter(rightAdapter);
        contentListViewLeft.setOnItemClickListener(this);
        // Both lists report to this activity, and onItemClick tells them apart by parent id.
        contentListViewRight.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
        loadingDialog.show("加载中...");
        // The first location load uses the task's own TaskId; the result fills mPickList through
        // the shared GET handler.
        okgoPostRequest(dataBean.TaskId, HttpUtils.SAVE_SJRUKUCK_BAG1_LIST, 1);
    }

    @OnClick({R.id.bt_put, R.id.bt_out, R.id.bt_qbtj, R.id.ex_query, R.id.ex_sweep, R.id.kuqu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kuqu:
                // mPickList is filled only by successful okgoPostRequest responses, so the picker
                // stays closed until at least one location has arrived.
                if (mPickList.size() > 0) {
                    showPickPopWin(kuqu);
                } else {
                    showToast("你好，未获取到库位");
                }
                break;

            case R.id.bt_put:
                if (TextUtils.isEmpty(ex_sjhlslsr.getText().toString().trim())) {
                    showToast("你好，请输入实际交换数量");
                    return;
                }
                // Both texts go through StringDoubleUtils.StringConvertDo before being compared
                // with the bean's double fields.
                double qty = StringDoubleUtils.StringConvertDo(ex_gysmc.getText().toString().trim());
                double sjhlsl = StringDoubleUtils.StringConvertDo(ex_sjhlslsr.getText().toString().trim());
                // Both limits must hold. With WaitQty 10 and Qty 6, a value of 6 passes, while 7
                // passes the first check and is rejected by the second.
                if (sjhlsl > dataBean.WaitQty) {
                    showToast("你好，实际交换数量不能大于待换料数量" + dataBean.WaitQty);
                    return;
                }
                if (sjhlsl > dataBean.Qty) {
                    showToast("你好，实际交换数量不能大于上架数量" + dataBean.Qty);
                    return;
                }
                Receiving2Bean receiving2Bean = new Receiving2Bean();
                receiving2Bean.userName = userName;
                receiving2Bean.taskId = dataBean.TaskId;
                // Holds the single auto-selected location from okgoPostRequest or the one picked
                // in the popup, whichever was set last.
                receiving2Bean.locId = tmBasCustomId;//库位id
                // Both quantities are sent as the trimmed field text, not as the parsed doubles
                // above.
                receiving2Bean.real_qty = ex_gysmc.getText().toString().trim();
                receiving2Bean.hl_qty =  ex_sjhlslsr.getText().toString().trim();
                String json1 = JsonUtils.toStrings(receiving2Bean);
                Log.e(TAG, "onViewClicked: " + json1);
                loadingDialog.show("加载中...");
                // On success okgoPostRequest1 shows the server message and finishes the activity;
                // on a server-reported failure the screen stays open.
                okgoPostRequest1(json1, HttpUtils.SAVE_SJRUK_BAG1_LIST, 1);
                break;
            case R.id.bt_out:
                finish();
                break;
            case R.id.bt_qbtj:
                // Covers both a null list and an empty list before any request is built.
                if (jitCheckInfoData == null || jitCheckInfoData.size() <= 0) {
                    showToast("没有数据");
                    return;
                }
                ReplenisOffBean receivingBean = new ReplenisOffBean();
                receivingBean.taskIds = new ArrayList<>();
                // Collects TtTaskId from each row in list order into one batch submit.
                for (int i = 0; i < jitCheckInfoData.size(); i++) {
                    receivingBean.taskIds.add(jitCheckInfoData.get(i).TtTaskId);
                }
                receivingBean.userName = userName;
                String json = JsonUtils.toStrings(receivingBean);
                Log.e(TAG, "onViewClicked: " + json);
                loadingDialog.show("加载中...");
                okgoPostRequest1(json, HttpUtils.SAVE_BHSJXJTIJIAO_BAG_LIST, 2);
                break;
            case R.id.ex_query:
                // An entered box number is sent as the "taskId" parameter, and the result is
                // appended to mPickList through the same handler that loads locations.
                if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                    // Stored in mBoosiun, then sent in place of the task id as the taskId query
                    // parameter.
                    mBoosiun = exNo.getText().toString().trim();
                    loadingDialog.show("加载中...");
                    okgoPostRequest(mBoosiun, HttpUtils.SAVE_BHSJXJ_BAG_LIST, 1);
                } else {
                    showToast("你好，请先输入箱号在查询");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选中的库位id
     */
    private String tmBasCustomId = "";

    /************************************networkLoad*****************************************/
    /**
     * 网络加载，获取库位列表
     */
    private void okgoPostRequest(String paramValue, String url, final int requestType) {
        // Sends a GET request with userName and taskId as query parameters; the requestType
        // argument is not read inside this method.
        OkGo.<String>get(url)
                .tag(this)//
                .params("userName", userName)//
                .params("taskId", paramValue)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is dismissed first so it closes even if parsing below
                            // throws.
                            loadingDialog.dismiss();
                            String result = response.body().toString();
                            Log.e(TAG, "onSuccess: " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            // getString throws if IsSuccess or Message is missing, and that lands
                            // in the catch below. A JSON boolean false is returned as the string
                            // "false", so the comparison matches it.
                            String isSuccess = jsonObject.getString("IsSuccess");
                            String message = jsonObject.getString("Message") + "";
                            if ("false".equals(isSuccess)) {
                                showToast(message);
                                return;
                            }
                            // If Data is absent, dataList is null and size() throws, which the
                            // catch reports as a parse error.
                            PutStorageList putShelDetaC = new Gson().fromJson(result, PutStorageList.class);
                            List<PutStorageList.DataBean> dataList = putShelDetaC.Data;
                            // Rows are appended to mPickList without clearing it first, so each
                            // successful load adds to the choices already held.
                            if(dataList.size() > 0){
                                for (int i = 0; i < dataList.size(); i++) {
                                    OuitLibrayBean ouitLibrayBean1 = new OuitLibrayBean();
                                    ouitLibrayBean1.NAME = dataList.get(i).Text;
                                    ouitLibrayBean1.VALUE = dataList.get(i).Id;
                                    mPickList.add(ouitLibrayBean1);
                                }
                                // Checks the total size after appending, so auto-selection happens
                                // only when exactly one location is held overall. For example, a
                                // first load returning one row is auto-picked, but a later query
                                // adding one more makes the size 2 and nothing changes.
                                if(mPickList.size()==1){
                                    kuqu.setText(mPickList.get(0).NAME);
                                    tmBasCustomId = mPickList.get(0).VALUE;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("数据解析异常");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network failures only close the dialog and show the net_error string; no
                        // fields are changed.
                        super.onError(response);
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }
    private void okgoPostRequest1(String json, String url, final int requestType)
    {
        // Sends the given JSON as the POST body. This handler is shared by the single submit and
        // the batch submit, and requestType is not read.
        OkGo.<String>post(url)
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
                            String isSuccess = jsonObject.getString("IsSuccess");
                            String message = jsonObject.getString("Message") + "";
                            // A server-reported failure only shows its message, so the user can
                            // correct the data and submit again; success shows the message and
                            // closes the screen.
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the left list has a case, so taps on the right list do nothing.
        switch (parent.getId()) {
            case R.id.contentListViewLeft:
                selectedIndex = position;
                // Switches to the single-row view: the table and submit-all row are hidden, and
                // the cancel row and LL_zjsl are shown.
                ll_qbtjiao.setVisibility(View.GONE);
                ll_qxtjio.setVisibility(View.VISIBLE);
                titleLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                LL_zjsl.setVisibility(View.VISIBLE);
                // The position comes from the left adapter, which is built on jitCheckInfoData, so
                // it indexes the same list.
                PutStorageList.DataBean data2 = jitCheckInfoData.get(position);
                // Reuses the header views for the tapped row's fields and overwrites what initView
                // put there; kuqu now shows PackageNo while tmBasCustomId keeps its earlier value.
                xma.setText(data2.TaskNo);
                ljbhao.setText(data2.PartNo);
                ljmingc.setText(data2.PartName + "");
                gysbm.setText(data2.Qty + "");
                gysmc.setText(data2.StorageNoD);
                kuqu.setText(data2.PackageNo);
                kuwei.setText(data2.InboundLoc + "");
                break;
        }
    }
    /**
     * Created lazily on the first showPickPopWin call and reused afterwards.
     */
    private PopupWindow popwinPick;
    /**
     * Appended to by the GET handler, shown by the popup adapter, and checked by the kuqu click.
     */
    private List<OuitLibrayBean> mPickList = new ArrayList<>();
    private UsersAdapter mAdapter;
    /**
     * Sizes the popup to the anchor's measured width and makes it focusable. The background
     * drawable and outside-touchable flag let taps outside the popup dismiss it on older Android
     * versions.
     */
    private void showPickPopWin(final TextView tvStatus) {
        View popupView = View.inflate(this, R.layout.pop_user, null);
        ListView lvUser = (ListView) popupView.findViewById(R.id.lv_user);
        if (popwinPick == null) {
            // The popup is created only once, so mPickList, mAdapter and the list row listener
            // stay bound to the first inflated view; every later call inflates a fresh view that
            // is never shown, and the listener set below lands on that unshown list.
            popwinPick = new PopupWindow(popupView, tvStatus.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter = new UsersAdapter(this, mPickList);
            lvUser.setAdapter(mAdapter);
        }
        popwinPick.setTouchable(true);
        popwinPick.setBackgroundDrawable(new ColorDrawable());
        popwinPick.setOutsideTouchable(true);
        popwinPick.showAsDropDown(tvStatus);
        lvUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A pick sets the anchor's text and tmBasCustomId from the same entry, so the text
                // shown and the id sent by bt_put match.
                tvStatus.setText(mPickList.get(position).NAME);
                tmBasCustomId = mPickList.get(position).VALUE;
                mAdapter.notifyDataSetChanged();
                popwinPick.dismiss();
            }
        });
    }
}
