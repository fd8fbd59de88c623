/*
 * Looks up picking records for a box number and shows them in a two-part table whose left and
 * right lists scroll together. A number typed with Enter, submitted with the query button or
 * returned by the scanner screen is sent by GET with the pickState filter in mCodesi and the
 * stored user name. The server's Data rows replace jitCheckInfoData, which backs both adapters.
 * The four radio buttons change that filter and query again. Tapping a left row opens the detail
 * screen and sets mBoolean, so onResume queries again once the user comes back.
 */
package com.calvetor.lingpao.jgmom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.bean.Receiving3Bean;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.newadapter.PutStorageLeft9Adapter;
import com.calvetor.lingpao.newadapter.PutStorageRight8Adapter;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The activity is the item-click listener for both list views, so every row tap comes through
 * onItemClick, which tells the lists apart by the parent's view id.
 */
public class StockPickingNewActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;

    @Override
    protected int setLayoutResID() {
        // The title bar is hidden before the layout id is returned, because the screen sets its
        // own heading text in tv_title_header during initView.
        isHideTitleBar(true);
        return R.layout.activity_rec_coll14;
    }

    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.bt_qincdh)
    Button bt_qincdh;//清除的单号按钮
    @BindView(R.id.ex_qijm)
    EditText ex_qijm;// 器具码
    @BindView(R.id.tv_saom)
    TextView tv_saom;//扫一扫的文本控件
    @BindView(R.id.bt_qingcqj)
    Button bt_qingcqj;//清除器具的按钮
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.tv_saom1)
    TextView tv_saom1;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.rb_qb1)
    RadioButton rb_qb1;
    @BindView(R.id.rb_qb2)
    RadioButton rb_qb2;
    @BindView(R.id.rb_qb3)
    RadioButton rb_qb3;
    @BindView(R.id.rb_qb4)
    RadioButton rb_qb4;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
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
    @BindView(R.id.tv_xjkuwe)
    TextView tv_xjkuwe;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_item2)
    TextView tv_item2;

    @BindView(R.id.tv_xhao)
    TextView tv_xhao;

    @BindView(R.id.tv_pici)
    TextView tv_pici;

    @BindView(R.id.vv_jdts)
    View vv_jdts;

    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    /**
     * These are the rows on screen. Each query clears and refills this list in server order, and
     * onItemClick reads it by adapter position, so row order and list order must stay the same.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();//全部的dataBean
    private List<PutStorageList.DataBean> jitCheckInfoData1 = new ArrayList<>();
    private List<PutStorageList.DataBean> jitCheckInfoData2 = new ArrayList<>();
    private PutStorageLeft9Adapter leftAdapter;
    private PutStorageRight8Adapter rightAdapter;
    private String sheetNo;
    private String userName;// 用户名
    /**
     * This records the position of the last row opened in the detail screen. It is written in
     * onItemClick.
     */
    private int selectedPosition;
    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.tv_item5)
    TextView tv_item5;
    /**
     * This holds integers for the activity and starts empty.
     */
    private List<Integer> intes = new ArrayList<>();


    @Override
    protected void initView() {
        // The activity adds itself to the shared list kept by ActivityUtil.
        ActivityUtil.activityList.add(this);
        String title = (String) getIntent().getSerializableExtra("Title");
        // The user name comes from shared preferences and falls back to "" when none is saved. It
        // is sent as the userName parameter of every list query.
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
        //机台信息的绑定对象
        new Receiving3Bean();
        tv_title_header.setText(title);

        //滚动条的联动
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        //输入框搜索事件回车键的监听
        exNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one Enter press sends one query rather than one
                // for the key press and another for the release.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // The text is trimmed before the emptiness test, so a field holding only
                    // spaces gives the prompt toast and no request.
                    if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                        mBoosiun = exNo.getText().toString().trim();
                        loadingDialog.show("加载中...");
                        okgoPostRequest(mBoosiun, HttpUtils.SAVE_BLJHCXNEW_BAG1_LIST, 1);//绑定箱号的信息
                    } else {
                        showToast("你好，请先输入箱号在查询");
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default Enter handling.
                return false;
            }
        });

        tv_item.setText("物料");
        // Focus is placed on the number field at start-up, so scanner or keyboard input lands
        // there at once.
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();
        tv_xuhao.setVisibility(View.VISIBLE);//显示序号列

        vv_jdts.setVisibility(View.VISIBLE);

        // Both adapters are built over the same jitCheckInfoData list that the request callbacks
        // clear and refill.
        leftAdapter = new PutStorageLeft9Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight8Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter.setIippss(2);

        // Both lists forward taps to this activity, but only a tap on the left list opens the
        // detail screen.
        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);

        //拣货状态筛选的事件监听，选中后按对应状态重新查询
        rb_qb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The branch runs only when isChecked is true. When another radio button is
                // picked, the one that loses its check also fires with false, and that call must
                // not send a second query. Picking rb_qb1 sends pickState "" and so applies no
                // state filter.
                if (isChecked) {//全部
                    mCodesi = "";
                    queryStockPicking();
                }
            }
        });
        rb_qb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Picking rb_qb2 sets pickState to "0" and queries again with the current box
                    // number.
                    mCodesi = "0";
                    queryStockPicking();
                }
            }
        });
        rb_qb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Picking rb_qb3 sends pickState "1" on the next query.
                    mCodesi = "1";
                    queryStockPicking();
                }
            }
        });

        rb_qb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Picking rb_qb4 sends pickState "2" on the next query.
                    mCodesi = "2";
                    queryStockPicking();
                }
            }
        });
    } //请求拣货单列表接口


    /**
     * The radio filters use this query path. It reads exNo again rather than reusing mBoosiun, so
     * edits made after the last query are picked up. With an empty field it shows a toast and
     * leaves the filter change to be used on the next query.
     */
    private void queryStockPicking() {
        if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
            mBoosiun = exNo.getText().toString().trim();
            loadingDialog.show("加载中...");
            okgoPostRequest(mBoosiun, HttpUtils.SAVE_BLJHCXNEW_BAG1_LIST, 1);//绑定箱号的信息
        } else {
            showToast("你好，请先输入箱号在查询");
        }
    }

    /**
     * mBoosiun holds the last trimmed box number sent to the server. mCodesi is the pickState
     * value added to every list query, and "" is its starting value.
     */
    private String mBoosiun = "";
    private String mCodesi = "";

    @Override
    protected void initData() {
        // The user name is read again here, so the stored value is in place however the base class
        // orders initView and initData.
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
    }

    @OnClick({2131230950, 2131230944, 2131230805, 2131230800, 2131230807, 2131230809, 2131230811, 2131230945,
            2131231471, 2131231472})
    public void onViewClicked(View view) {
        // The handler branches on the clicked view's id. Ids with no matching case do nothing.
        switch (view.getId()) {
            case R.id.bt_qincdh:
                // Clearing resets both input fields and all three lists, then sets the adapters
                // again so both list views redraw empty. Focus goes back to exNo so the next scan
                // fills the box number.
                exNo.setText("");
                ex_qijm.setText("");
                jitCheckInfoData.clear();
                jitCheckInfoData1.clear();
                jitCheckInfoData2.clear();
                contentListViewLeft.setAdapter(leftAdapter);
                contentListViewRight.setAdapter(rightAdapter);
                exNo.setFocusable(true);
                exNo.setFocusableInTouchMode(true);
                exNo.requestFocus();
                break;
            case R.id.bt_qingcqj: //清除器具码
                // Only the tool-code field is cleared and focused. The list and the box number are
                // kept.
                ex_qijm.setText("");//清空器具码
                ex_qijm.setFocusable(true);
                ex_qijm.setFocusableInTouchMode(true);
                ex_qijm.requestFocus();
                break;
            case R.id.ex_query:
                if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                    mBoosiun = exNo.getText().toString().trim();
                    loadingDialog.show("加载中...");
                    okgoPostRequest(mBoosiun, HttpUtils.SAVE_BLJHCXNEW_BAG1_LIST, 1);//绑定箱号的信息
                } else {
                    showToast("你好，请先输入单号在查询");
                }
                break;
            case R.id.tv_saom://启动一个二维码
                // The scanner opens with request code 1, so onActivityResult puts its result into
                // the box-number field and runs the query.
                startActivityForResult(new Intent(StockPickingNewActivity.this, ShelfStorageTestActivity.class), 1);
                break;
            case R.id.tv_saom1://启动一个二维码
                // Request code 2 marks a tool-code scan, which onActivityResult handles apart from
                // box-number scans.
                startActivityForResult(new Intent(StockPickingNewActivity.this, ShelfStorageTestActivity.class), 2);
                break;
            default:
                break;
        }
    }

    private String TAG = "ReplenisOffActivity";

    /**
     * 请求箱号的信息查询接口
     *
     * @param cardNo 箱号
     * @param url    请求地址
     * @param flag   请求的状态
     */
    private void okgoPostRequest(String cardNo, String url, int flag) {

        // The query goes out as GET with cardNo, pickState and userName. Tagging it with the
        // activity ties the request to this screen in OkGo.
        OkGo.<String>get(url)
                .tag(this)
                .params("cardNo", cardNo)
                .params("pickState", mCodesi)
                .params("userName", userName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The loading dialog is dismissed before parsing, so it closes even
                            // when the body is malformed and the catch block runs.
                            loadingDialog.dismiss();
                            String resultJson = response.body().toString();
                            Log.e(TAG, "onSuccess: " + resultJson);
                            JSONObject jsonObject = new JSONObject(resultJson);
                            // Only the exact string "false" counts as failure. Any other value
                            // leads to the Data list being parsed. A missing IsSuccess or Message
                            // key makes getString throw, which ends in the parse-error toast.
                            String IsSuccess = jsonObject.getString("IsSuccess");
                            String Message = "" + jsonObject.getString("Message");
                            if ("false".equals(IsSuccess)) {
                                showToast(Message);
                                // On a failure reply the old rows are removed, so the table never
                                // shows records from an earlier number next to the server's error
                                // message.
                                jitCheckInfoData.clear();
                                contentListViewLeft.setAdapter(leftAdapter);
                                contentListViewRight.setAdapter(rightAdapter);
                            } else {
                                // If the reply has no Data array, the size() call below throws,
                                // and the catch block shows the parse-error toast with the list
                                // left as it was.
                                List<PutStorageList.DataBean> dataBeanList = new Gson().fromJson(resultJson, PutStorageList.class).Data;
                                if (dataBeanList.size() > 0) {
                                    // The new rows replace the old ones and are never appended.
                                    // Querying the same number twice therefore still shows each
                                    // record once.
                                    if (jitCheckInfoData.size() > 0) {
                                        jitCheckInfoData.clear();
                                    }

                                    // These four visibility changes show the table header and
                                    // content and hide the two other panels.
                                    ll_qxtjio.setVisibility(View.GONE);
                                    titleLayout.setVisibility(View.VISIBLE);
                                    contentLayout.setVisibility(View.VISIBLE);
                                    LL_zjsl.setVisibility(View.GONE);
                                    jitCheckInfoData.addAll(dataBeanList);
                                    // Setting the adapters again makes both list views rebuild
                                    // every row from the refilled list.
                                    contentListViewLeft.setAdapter(leftAdapter);
                                    contentListViewRight.setAdapter(rightAdapter);
                                } else {//请求到数据为空的时候
                                    // An empty Data array clears the table without showing any
                                    // message.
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
                        // On a network error the dialog is dismissed and the shared net_error
                        // string is shown. The table is left unchanged.
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }

    /**
     * 提交数据的接口
     *
     * @param Json 提交的json串
     * @param url  请求地址
     * @param flag 提交成功后的处理 1 重新查询箱号，2 清空箱号资料
     */
    private void okgoPostRequest1(String Json, String url, final int flag) {
        // The JSON text is posted as the request body. The reply uses the keys Success and Msg
        // rather than IsSuccess and Message, so it is parsed apart from the list query.
        OkGo.<String>post(url)
                .tag(this)
                .upJson(Json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String resultJson = response.body().toString();
                            Log.e(TAG, "onSuccess: " + resultJson);
                            JSONObject jsonObject = new JSONObject(resultJson);
                            String IsSuccess = jsonObject.getString("Success");
                            String Message = "" + jsonObject.getString("Msg");
                            if ("false".equals(IsSuccess)) {
                                // Msg is shown on failure and also on success, so the user sees
                                // the server's text either way.
                                showToast(Message);
                            } else {
                                showToast(Message);
                                // With flag 1, a non-empty box field reloads the table from
                                // SAVE_BHSJXJ_BAG_LIST using mBoosiun, the last number queried,
                                // not the field's current text.
                                if (flag == 1) {//刷新数据,
                                    if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                                        loadingDialog.show("加载中...");
                                        okgoPostRequest(mBoosiun, HttpUtils.SAVE_BHSJXJ_BAG_LIST, 1);
                                    } else {
                                        showToast("你好，请先输入箱号在查询");
                                    }
                                } else if (flag == 2) {// 清标箱号资料
                                    // With flag 2, the box number, mBoosiun and the rows are
                                    // cleared, and the item detail text views are set to empty,
                                    // ready for a new box.
                                    exNo.setText("");
                                    mBoosiun = "";
                                    ll_qxtjio.setVisibility(View.GONE);
                                    titleLayout.setVisibility(View.VISIBLE);
                                    contentLayout.setVisibility(View.VISIBLE);
                                    LL_zjsl.setVisibility(View.GONE);
                                    jitCheckInfoData.clear();
                                    // Here the list is emptied in place and the adapters are told
                                    // to refresh, while the other paths set the adapters again.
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
                                }
                                List<PutStorageList.DataBean> dataBeanList = new Gson().fromJson(resultJson, PutStorageList.class).Data;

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
        // The clicked list is chosen by its view id. Taps on the right list fall through to
        // default and do nothing.
        switch (parent.getId()) {
            case R.id.contentListViewLeft:
                // Position indexes straight into jitCheckInfoData. This holds only while the left
                // adapter shows that list's rows in the same order.
                PutStorageList.DataBean dataBean = jitCheckInfoData.get(position);
                Intent intent = new Intent(StockPickingNewActivity.this, StockPickiDetaNewActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtra("dataBean", dataBean);//拣货单的整个的实体
                // The detail screen gets the whole record and the trimmed tool code, which may be
                // an empty string.
                intent.putExtra("mCode", ex_qijm.getText().toString().trim());//器具码
                // The flag is set before startActivity, so the onResume that follows the return
                // from the detail screen knows it must reload.
                mBoolean=true;
                startActivity(intent);
                selectedPosition = position;
                break;
            default:
                break;
        }
    }

    private boolean mBoolean;

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on the first start and on any return from the background. The flag is
        // false in those cases, so only a return from the detail screen sends a query.
        if (mBoolean) {
            // The flag is reset before the query, so a later pause and resume does not reload
            // again unless another row is opened.
            mBoolean=false;
            if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                mBoosiun = exNo.getText().toString().trim();
                loadingDialog.show("加载中...");
                // The table is reloaded from the current box-number text, so changes made in the
                // detail screen show up in the list.
                okgoPostRequest(mBoosiun, HttpUtils.SAVE_BLJHCXNEW_BAG1_LIST, 2);//绑定箱号的信息
            } else {
                showToast("你好，请先输入单号在查询");
            }
            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is handled only when the scanner returned RESULT_OK with a non-null Intent that
        // carries extras. A cancelled scan changes nothing.
        if (resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            String result = "";
            // result_type 1 means a decoded code is in result_string, and 2 means decoding failed.
            // Any other value is ignored.
            if (bundle.getInt("result_type") == 1) {//如果是扫描成功的话，拿出扫描的结果
                result = bundle.getString("result_string");
                switch (requestCode) {
                    case 1:
                        if (!TextUtils.isEmpty(result)) {//请求数据
                            // A scanned box number is written into the field first, so the query
                            // below and any later refresh read the same text.
                            exNo.setText(result);
                            exNo.setFocusable(true);
                            exNo.setFocusableInTouchMode(true);
                            exNo.requestFocus();
                            // Setting the selection to result.length() moves the cursor to the
                            // end. The field holds exactly result at this point, so the index is
                            // in range.
                            exNo.setSelection(result.length());//设置光标的位置


                            // The value is trimmed, so a scan of " A12 " is stored and sent as
                            // "A12".
                            mBoosiun = exNo.getText().toString().trim();//记录箱号
                            loadingDialog.show("加载中...");
                            okgoPostRequest(mBoosiun, HttpUtils.SAVE_BLJHCXNEW_BAG1_LIST, 1);//绑定箱号的信息


                        } else {
                            showToast("你好，请先输入箱号在查询");
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(result)) {
                        } else {
                            // A tool-code scan that returns an empty string only prompts the user.
                            // The field is not changed.
                            showToast("你好，请先输入器具码在查询");
                        }
                        break;
                    default:
                        break;
                }

            } else if (bundle.getInt("result_type") == 2) {
                // A failed decode shows a long toast and keeps the current box number and table.
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * 解析库存列表响应
     *
     * @param json
     */
    private void parseStockListResponse(String json) {

        // This parses a list reply the same way as the success callback of the list query and
        // dismisses the loading dialog first.
        try {
            loadingDialog.dismiss();
            Log.e(TAG, "onSuccess: " + json);
            JSONObject jsonObject = new JSONObject(json);
            String IsSuccess = jsonObject.getString("IsSuccess");
            String Message = "" + jsonObject.getString("Message");
            if ("false".equals(IsSuccess)) {
                // Unlike the callback of the list query, a failure reply here only shows the
                // message and keeps the rows already on screen.
                showToast(Message);
            } else {
                List<PutStorageList.DataBean> dataBeanList = new Gson().fromJson(json, PutStorageList.class).Data;
                if (dataBeanList.size() > 0) {
                    if (jitCheckInfoData.size() > 0) {
                        jitCheckInfoData.clear();
                    }

                    ll_qxtjio.setVisibility(View.GONE);
                    titleLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.VISIBLE);
                    LL_zjsl.setVisibility(View.GONE);
                    // The old rows are cleared above, and the new rows are added and shown by
                    // setting the adapters again, so the table holds only this reply's records.
                    jitCheckInfoData.addAll(dataBeanList);
                    contentListViewLeft.setAdapter(leftAdapter);
                    contentListViewRight.setAdapter(rightAdapter);
                } else {//请求到数据为空的时候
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

}
