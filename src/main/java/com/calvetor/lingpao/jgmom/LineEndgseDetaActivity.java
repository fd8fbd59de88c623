/*
 * Shows one line-side receiving task handed in by the launching screen, lets the user confirm
 * receipt of it, and lets the user look up a box number and browse its rows. initView fills the
 * header TextViews from the intent's dataBean and builds two adapters over the shared
 * jitCheckInfoData list. The confirm button posts the task id as JSON and closes the screen when
 * the server accepts it. The query button issues a GET and, when rows come back, refills
 * jitCheckInfoData and attaches both adapters. Tapping a left-list row swaps to a detail layout
 * and rewrites the same header TextViews with that row's fields, so they show whichever was loaded
 * last.
 */
package com.calvetor.lingpao.jgmom;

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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Describe:线边收货的 明细页面
 */

public class LineEndgseDetaActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.bt_put)
    Button btPut;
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
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.ex_gysmc)
    EditText ex_gysmc;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.extenal)
    LinearLayout extenal;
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
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.tv_item5)
    TextView tv_item5;
    @BindView(R.id.tv_sliang)
    TextView tv_sliang;
    @BindView(R.id.tv_pici)
    TextView tv_pici;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.tv_smpich)
    TextView tv_smpich;
    @BindView(R.id.tv_xhao)
    TextView tv_xhao;
    @BindView(R.id.tv_cgoudh)
    TextView tv_cgoudh;
    @BindView(R.id.tv_sydhliang)
    TextView tv_sydhliang;
    @BindView(R.id.tv_yqdhsj)
    TextView tv_yqdhsj;
    @BindView(R.id.tv_shouhshul)
    TextView tv_shouhshul;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.tv_xjkuwe)
    TextView tv_xjkuwe;


    /**
     * Rows of the last successful box query; both list adapters are built over this list, and the
     * query callback replaces its contents before attaching them.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private List<Integer> intes = new ArrayList<>();
    private PutStorageLeft1Adapter leftAdapter;
    private PutStorageRight1Adapter rightAdapter;
    /**
     * Index of the last left-list row tapped, set in onItemClick.
     */
    private int selectedPosition;
    private String TAG = "ReplenisOffActivity";
    /**
     * Task passed in under the "dataBean" extra; initView, the confirm action and the scan action
     * all dereference it, so the screen needs that extra to be present.
     */
    private PutStorageList.DataBean dataBean;
    private String sheetNo;
    /**
     * Trimmed box number of the last query sent; cleared again when the server reports failure.
     */
    private String mBoosiun = "";
    private String mCode = "";
    private String userName;
    /**
     * VALUE of the entry last chosen from the pick popup.
     */
    private String tmBasCustomId ="";
    private UsersAdapter mAdapter;
    private PopupWindow popwinPick;
    /**
     * Entries shown by the pick popup; initData fills it with five items.
     */
    private List<OuitLibrayBean> mPickList = new ArrayList<>();
    /**
     * Set to true when the batch scan screen is opened.
     */
    private boolean mBoolean;

    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_rec_coll8;
    }

    @Override
    protected void initView() {
        // Registers this screen in the shared ActivityUtil.activityList.
        ActivityUtil.activityList.add(this);

        Intent intent = getIntent();
        // Both extras are read with getSerializableExtra and cast; a missing "dataBean" leaves
        // dataBean null, and the setText calls below then throw.
        dataBean = (PutStorageList.DataBean) intent.getSerializableExtra("dataBean");
        mCode = (String) intent.getSerializableExtra("mCode");

        tv_title_header.setText("线边收货明细");
        // Each horizontal scroll view is given the other as its sync target, in both directions,
        // so the right-hand title row and the content rows scroll sideways together.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        String s = JsonUtils.toStrings(dataBean);

        Log.e(TAG, "initDate: " + s);

        //把数据 显示出来
        ljbhao.setText(dataBean.MaterialNo);// 零件编号

        ljmingc.setText(dataBean.MaterialName + "");// 零件名称

        xma.setText(dataBean.SUPPL_NAME);

        gysbm.setText(dataBean.TypeName + "");

        // The planned quantity QTY here and the received quantity REAL_QTY below both go through
        // StringDoubleUtils.isIneger before display; appending "" turns the result into text.
        gysmc.setText(StringDoubleUtils.isIneger(dataBean.QTY) + "");

        tv_shouhshul.setText(StringDoubleUtils.isIneger(dataBean.REAL_QTY) + "");


        kuqu.setText(dataBean.UlocName);

        kuwei.setText(dataBean.S_LOC_NAME);

        shul.setText(dataBean.TASK_NO);

        tv_sliang.setText(dataBean.INBOUND_LOC + "");

        tv_sydhliang.setText(dataBean.StatuName + "");//状态名称

        // The adapters are created here but attached to the ListViews only after a query returns
        // rows, so both lists stay empty until then.
        leftAdapter = new PutStorageLeft1Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight1Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter.setIippss(2);
        contentListViewLeft.setOnItemClickListener(this);
        // Both lists report to onItemClick, which acts only on the left one.
        contentListViewRight.setOnItemClickListener(this);

    }

    @Override
    protected void initData() {
        // User name saved in SPUtils under Constant.USERNAME, defaulting to an empty string; both
        // requests send it.
        userName = SPUtils.get(mContext, Constant.USERNAME, "");

        //弹框列表的测试数据
        for (int i = 0; i < 5; i++) {
            // The loop runs for i = 0 to 4, so each NAME pairs with the VALUE of the same index,
            // for example "你3" with "哦3".
            OuitLibrayBean ik = new OuitLibrayBean();
            ik.NAME="你"+i;
            ik.VALUE = "哦"+i;
            mPickList.add(ik);
        }
    }

    /**
     * Each listed view id routes here; the switch picks the action by id, and an id with no
     * matching case does nothing.
     */
    @OnClick({2131230950, 2131230944, 2131230805, 2131230800, 2131230807, 2131230822})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_out:
                finish();
                break;
            case R.id.bt_put:
                //确定收货

                String s = JsonUtils.toStrings(new String[]{dataBean.TT_TASK_ID});
                // The body is a JSON array holding only this task's TT_TASK_ID, and the user name
                // rides on the URL query string rather than in the body.
                Log.e(TAG, "onViewClicked: " + s);

                // Both callbacks of okgoPostRequest1 dismiss this dialog.
                loadingDialog.show("加载中...");
                okgoPostRequest1(s, HttpUtils.SAVE_XIANBIANTJ_BAG1_LIST + "?userName=" + userName, 1);

                break;
            case R.id.bt_smpic:
                //扫描批次号

                Intent intent = new Intent(this, BatchScaActivity.class);
                Bundle bundle = new Bundle();

                intent.putExtra("dataBean", dataBean);
                // mCode "1" goes to the scan screen. Request code 1 is what onActivityResult
                // checks before reading the scanned batch number.
                intent.putExtra("mCode", "1");

                mBoolean = true;

                startActivityForResult(intent, 1);
                break;

            case R.id.ex_query:

                // An empty or all-space box number shows a toast and sends nothing.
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

    //请求箱号数据
    private void okgoPostRequest(String sheetNo, String xx, final int type) {
        ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(xx).tag(this))
                .params("sheetNo", exNo.getText().toString().trim(), new boolean[0]))
                .params("userName", userName, new boolean[0])).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {

                    // Dismissing first means the dialog closes even when the parsing below throws.
                    loadingDialog.dismiss();
                    String string = response.body().toString();
                    Log.e(TAG, "onSuccess: " + string);

                    JSONObject object = new JSONObject(string);
                    // org.json getString turns a boolean into text, so a JSON false and a string
                    // "false" both match the check below; a missing Success or Msg key throws and
                    // lands in the catch.
                    String s = object.getString("Success");
                    String sm = object.getString("Msg") + "";
                    if ("false".equals(s)) {
                        // On a server failure, the box field, the query text, both panels, the
                        // rows and the header TextViews are all reset, leaving an empty list view.
                        showToast(sm);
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
                    Gson gson = new Gson();
                    // Rows come from the Data field of the whole response parsed as
                    // PutStorageList; an empty list leaves the screen and any earlier rows
                    // unchanged.
                    List<PutStorageList.DataBean> mList = gson.fromJson(string, PutStorageList.class).Data;
                    if (mList.size() > 0) {

                        if (jitCheckInfoData.size() > 0) {
                            jitCheckInfoData.clear();
                        }
                        // With rows present, the batch-submit panel is shown, and the cancel panel
                        // and the detail block are hidden.
                        ll_qbtjiao.setVisibility(View.VISIBLE);
                        ll_qxtjio.setVisibility(View.GONE);

                        titleLayout.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.VISIBLE);
                        LL_zjsl.setVisibility(View.GONE);

                        jitCheckInfoData.addAll(mList);

                        // Setting the adapters again on each success makes both lists redraw from
                        // the refilled jitCheckInfoData.
                        contentListViewLeft.setAdapter(leftAdapter);
                        contentListViewRight.setAdapter(rightAdapter);
                    }
                } catch (Exception i) {
                    i.printStackTrace();
                    showToast("数据解析异常");
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure only closes the dialog and shows the net_error string; the
                // screen keeps its current state.
                loadingDialog.dismiss();
                Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
            }
        });
    }

    //点击确认收货
    private void okgoPostRequest1(String sheetNo, String xx, final int type) {
        //请求头
        PostRequest postRequest = (PostRequest) OkGo.post(xx).tag(this);
        //请求参数
        ((PostRequest) postRequest.upJson(sheetNo)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    loadingDialog.dismiss();
                    String string = response.body().toString();
                    Log.e(TAG, "onSuccess: " + string);
                    JSONObject json = new JSONObject(string);
                    // This endpoint reports through IsSuccess and Message, unlike the query's
                    // Success and Msg. The message is toasted in both outcomes, and the screen
                    // finishes only when IsSuccess is not "false".
                    String isSuc = json.getString("IsSuccess");
                    String message = json.getString("Message") + "";

                    if ("false".equals(isSuc)) {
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


    //item 条目的点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the left list's rows are handled; taps on the right list pass through with no
        // effect.
        if (parent.getId() == R.id.contentListViewLeft) { //左边 ListView


            selectedPosition = position;
            // Switches to detail mode: the list header and rows are hidden, the LL_zjsl block is
            // shown, and the cancel panel replaces the batch-submit panel.
            ll_qbtjiao.setVisibility(View.GONE);
            ll_qxtjio.setVisibility(View.VISIBLE);

            titleLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            LL_zjsl.setVisibility(View.VISIBLE);

            //把这些 UI 数据值 设置为列表点击的 item 对应item 的数据值
            PutStorageList.DataBean dataBean = jitCheckInfoData.get(position);
            // The row's fields overwrite the header views that initView filled from the task. For
            // example, xma changes from SUPPL_NAME to TaskNo, and gysmc from the formatted QTY to
            // StorageNoD.
            xma.setText(dataBean.TaskNo);
            ljbhao.setText(dataBean.PartNo);// 零件编号
            ljmingc.setText(dataBean.PartName + "");// 零件名称
            gysbm.setText(dataBean.Qty + "");
            gysmc.setText(dataBean.StorageNoD);
            kuqu.setText(dataBean.PackageNo);//包装码

            kuwei.setText(dataBean.InboundLoc + "");


        }

    }

    //选择列表的弹框
    private void showPickPopWin(final TextView anchor) {

        // A new content view is inflated on every call, while the PopupWindow is created only
        // once, sized to the anchor's measured width, and then reused.
        View contentView = View.inflate(this, R.layout.pop_user, null);
        ListView listView = (ListView) contentView.findViewById(R.id.lv_user);

        if (popwinPick == null) {

            popwinPick = new PopupWindow(contentView, anchor.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);

            mAdapter = new UsersAdapter(LineEndgseDetaActivity.this, mPickList);
            listView.setAdapter(mAdapter);
        }

        popwinPick.setTouchable(true);
        // A background drawable is set together with outside touch, so a tap outside the popup
        // dismisses it.
        popwinPick.setBackgroundDrawable(new ColorDrawable());
        //设置外部消失
        popwinPick.setOutsideTouchable(true);
        popwinPick.showAsDropDown(anchor);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //把选中项显示上去
                anchor.setText(mPickList.get(position).NAME);

                // The chosen entry's NAME goes into the anchor and its VALUE into tmBasCustomId
                // before the popup closes.
                tmBasCustomId = mPickList.get(position).VALUE;
                mAdapter.notifyDataSetChanged();
                popwinPick.dismiss();
            }
        });

    }



    /**
     * 扫描返回的结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the batch scan (request code 1) that finished with RESULT_OK are read;
        // the scanned text comes back under "2_data_return" and is shown in tv_smpich.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            final String result = data.getStringExtra("2_data_return");
            Log.e("1", "run:---------> " + result);

            tv_smpich.setText(result);
        }

    }
}
