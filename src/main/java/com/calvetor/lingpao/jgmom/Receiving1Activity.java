/*
 * Drives a receiving-acceptance screen. A box number is typed and sent with the Enter key, sent
 * with the query button, or returned by the scan screen, and it goes with the saved user name to a
 * list endpoint. The returned rows fill two side-by-side lists whose horizontal scrolling is
 * linked. Every server call goes through okgoPostRequest, whose integer type decides how a
 * successful reply changes the screen. Tapping a left-hand row opens a detail screen and sets a
 * flag so that onResume queries the same box number again on return. The whole-order button first
 * sends a check using the first row's number; if that succeeds, a pop-up asks for a reason and its
 * confirm button submits the order with it.
 */
package com.calvetor.lingpao.jgmom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.PutStorageLeft1Adapter;
import com.calvetor.lingpao.adapter.PutStorageRight1Adapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.MyPopUtil;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 接车道验收
 */
public class Receiving1Activity extends BaseActivity implements AdapterView.OnItemClickListener {


    @BindView(R.id.tv_saom)
    TextView tv_saom;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;//标题
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.shul)
    TextView shul;

    // 列表头部 (左)
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.tv_item5)
    TextView tv_item5;
    // 列表头部 (右)
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;
    @BindView(R.id.tv_xjkuwe)
    TextView tv_xjkuwe;
    @BindView(R.id.tv_xhao)
    TextView tv_xhao;
    @BindView(R.id.tv_pici)
    TextView tv_pici;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.vv_jdts)
    View vv_jdts;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;

    private PutStorageLeft1Adapter leftAdapter;
    private PutStorageRight1Adapter rightAdapter;
    /**
     * Rows from the last list reply. The same list instance is handed to both adapters, so
     * clearing or filling it changes what both lists show.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private List<Integer> intes =new ArrayList<>();

    private String sheetNo;
    private int selectedPosition;
    /**
     * Set when a detail screen is opened and cleared in onResume, so only a return from that
     * screen triggers a refresh.
     */
    private boolean mBoolean;
    private String userName;
    private String TAG = "ReplenisOffActivity";
    /**
     * Last box number sent to the list endpoint, kept so onResume can send it again after the
     * detail screen closes.
     */
    private String mBoosiun = "";
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    /**
     * Read from the launching intent. "1" gives the plain whole-order label and any other value
     * the forced label; it is also forwarded to the detail screen.
     */
    private String mCode="";

    @Override
    protected int setLayoutResID() {
        // Hides the base title bar because this layout has its own header text (tv_title_header).
        isHideTitleBar(true);
        return R.layout.activity_rec_coll;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        Intent intent = getIntent();
        String mTitle = (String) intent.getSerializableExtra("Title");
        mCode = (String) intent.getSerializableExtra("mCode");
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");

        // Both branches set the same title, so mCode only changes the button label here; the
        // request the button sends is the same either way.
        if("1".equals(mCode)){
            tv_title_header.setText(mTitle);
            bt_qbtj.setText("整单收货");
        }else{
            tv_title_header.setText(mTitle);
            bt_qbtj.setText("强制整单收货");
        }

        // 两个 右侧 滚动事件
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

        exNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // An Enter press delivers both ACTION_DOWN and ACTION_UP, so only the down event
                // is handled; otherwise the query would be sent twice. Returning false lets the
                // EditText still process the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //处理事件
                    if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                        // Input is trimmed before use, so " AB12 " is sent as no=AB12; an
                        // all-space entry counts as empty and only shows a toast.
                        mBoosiun = exNo.getText().toString().trim();
                        loadingDialog.show("加载中...");
                        Map<String, String> map = new HashMap<>();
                        map.put("no", mBoosiun);
                        map.put("userName", userName);
                        okgoPostRequest(map, HttpUtils.SAVE_BHSJXJ_BAG_LIST, 1);
                    } else {
                        showToast("你好，请先输入箱号在查询");
                    }
                }
                return false;
            }
        });

        // Starts with an empty, focused field so a box number can be entered at once without
        // tapping.
        exNo.setText("");
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();

        tv_item.setText("零件");
        tv_item1.setText("供应商");
        tv_item5.setText("批次号");
        tv_item2.setText("收货数量");
        tv_xjkuwe.setText("剩余收货数量");
        tv_xhao.setText("到货数量");
        tv_pici.setText("状态");
        tv_xjsl.setText("上架数量");
        tv_xjkuwei.setText("上架库位");

        tv_xuhao.setVisibility(View.VISIBLE);
        vv_jdts.setVisibility(View.VISIBLE);

        // Both adapters wrap the same list, so one row index means the same record in the left and
        // right columns.
        leftAdapter = new PutStorageLeft1Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight1Adapter(mContext, 0, jitCheckInfoData);

        leftAdapter.setIippss(2);
        rightAdapter.setIippss(2);

        // Both lists get this listener, but onItemClick acts only on clicks from the left list.
        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);

    }

    @OnClick({R.id.tv_saom, R.id.ex_sweep, R.id.ex_query, R.id.bt_out, R.id.bt_put, R.id.bt_qbtj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_saom:
                // Request code 1 is the one onActivityResult checks before it uses the returned
                // result_string as a box number.
                Intent intent = new Intent(this, ShelfStorageTestActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.ex_sweep:

                break;
            case R.id.ex_query:
                // Same request as the Enter-key path: type 1 replaces the lists with the reply's
                // rows.
                if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                    mBoosiun = exNo.getText().toString().trim();
                    loadingDialog.show("加载中...");
                    Map<String, String> map = new HashMap<>();
                    map.put("no", mBoosiun);
                    map.put("userName", userName);
                    okgoPostRequest(map, HttpUtils.SAVE_BHSJXJ_BAG_LIST, 1);
                } else {
                    showToast("你好，请先输入箱号在查询");
                }

                break;
            case R.id.bt_qbtj: // 整单收货
                // Only the first row's No is sent as sheetNo. A successful type 5 reply does not
                // submit anything; it opens the reason pop-up.
                if(jitCheckInfoData!=null&&jitCheckInfoData.size()>0){
                    String no = jitCheckInfoData.get(0).No;
                    Log.e(TAG, "onViewClicked: "+no );
                    loadingDialog.show("加载中...");
                    Map<String, String> map = new HashMap<>();
                    map.put("sheetNo",no);
                    okgoPostRequest(map, HttpUtils.SAVE_ZHENDANSHHUOJIAOY_BAG1_LIST, 5);
                }else{
                    showToast("没有数据");
                }
                break;
        }
    }
    /**
     * Sends the map as query parameters of an OkGo GET request tagged with this activity. Type
     * codes used: 1 for a new query, 3 for a refresh after the detail screen, 5 for the
     * whole-order check, and 2 for the forced submit with a reason.
     */
    private void okgoPostRequest(Map<String, String> map, String url, final int type) {

        GetRequest<String> stringPostRequest = (GetRequest) OkGo.get(url).tag(this);
        stringPostRequest.params(map);
        stringPostRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The dialog is dismissed before parsing, so a parse exception below cannot
                    // leave it on screen.
                    loadingDialog.dismiss();
                    String body = response.body().toString();
                    Log.e(TAG, "onSuccess: "+body );
                    JSONObject jsonObjectBODY = new JSONObject(body);
                    // getString throws if IsSuccess or Message is missing. That exception is
                    // caught below and shown as the parse-error toast.
                    String IsSuccess = "" + jsonObjectBODY.getString("IsSuccess");
                    String Message = "" + jsonObjectBODY.getString("Message");
                    // The input is cleared and refocused after every reply that reaches here,
                    // whether IsSuccess is true or false.
                    exNo.setText("");
                    exNo.setFocusable(true);
                    exNo.setFocusableInTouchMode(true);
                    exNo.requestFocus();
                    // Only the exact text "false" counts as failure. Any other value, such as
                    // "true" or "False", takes the success branch below.
                    if ("false".equals(IsSuccess)) {
                        showToast(Message);
                        jitCheckInfoData.clear();
                        // Setting the adapters again makes both lists rebuild from the list that
                        // was just cleared.
                        contentListViewLeft.setAdapter(leftAdapter);
                        contentListViewRight.setAdapter(rightAdapter);
                    } else {
                        // A new query and a refresh are handled the same way, so a refresh also
                        // replaces every row.
                        if (type == 1 || type == 3) {
                            PutStorageList storageList = new Gson().fromJson(body, PutStorageList.class);
                            List<PutStorageList.DataBean> data = storageList.Data;
                            // If Data is absent, data is null and size() throws. The catch below
                            // then shows the parse-error toast and leaves the old rows in place.
                            if (data.size() > 0) {
                                if (jitCheckInfoData.size() > 0) {
                                    jitCheckInfoData.clear();
                                }
                                // Shows the whole-order panel and the list area, and hides the
                                // ll_qxtjio and LL_zjsl sections.
                                ll_qbtjiao.setVisibility(View.VISIBLE);
                                ll_qxtjio.setVisibility(View.GONE);
                                titleLayout.setVisibility(View.VISIBLE);
                                contentLayout.setVisibility(View.VISIBLE);
                                LL_zjsl.setVisibility(View.GONE);
                                jitCheckInfoData.addAll(data);
                                contentListViewLeft.setAdapter(leftAdapter);
                                contentListViewRight.setAdapter(rightAdapter);
                            } else {
                                jitCheckInfoData.clear();
                                contentListViewLeft.setAdapter(leftAdapter);
                                contentListViewRight.setAdapter(rightAdapter);
                            }
                        } else if (type == 2) {
                            // The forced submit succeeded: the server message is shown, the rows
                            // are cleared and the whole-order panel is hidden until the next
                            // query.
                            showToast(Message);
                            exNo.setText("");
                            jitCheckInfoData.clear();
                            contentListViewLeft.setAdapter(leftAdapter);
                            contentListViewRight.setAdapter(rightAdapter);
                            exNo.setFocusable(true);
                            exNo.setFocusableInTouchMode(true);
                            exNo.requestFocus();
                            ll_qbtjiao.setVisibility(View.GONE);
                        } else if (type == 5) {
                            // showPopByLable must run first because it creates myPopUtil, which
                            // the next line uses. The window is then dimmed to half opacity behind
                            // the pop-up.
                            showPopByLable("输入原因");
                            myPopUtil.showAtLocation(R.layout.listitembyedtext1_pop, Gravity.CENTER, 0, 0);
                            Utils.setBackgroundAlpha(Receiving1Activity.this, 0.5f);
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
                // On a network error the rows and the input are left as they were; only the dialog
                // is closed and a toast is shown.
                loadingDialog.dismiss();
                Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.contentListViewLeft:
                // 到货单二级界面
                PutStorageList.DataBean dataBean = jitCheckInfoData.get(position);
                Intent mIntent = new Intent(this, ReceivingDeta1Activity.class);
                Bundle mBundle = new Bundle();
                mIntent.putExtra("dataBean", dataBean);
                mIntent.putExtra("mCode", mCode);
                // Set before starting the detail screen so that this activity's onResume on return
                // sends a type 3 refresh.
                mBoolean = true;
                startActivity(mIntent);
                selectedPosition = position;
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared first so that later resumes, for example after the screen is turned
        // off and on, do not send the request again.
        if (mBoolean) {
            mBoolean = false;
            loadingDialog.show("加载中...");
            Map<String, String> map = new HashMap<>();
            map.put("no", mBoosiun);
            map.put("userName", userName);
            // 从详情界面返回后刷新数据
            okgoPostRequest(map, HttpUtils.SAVE_BHSJXJ_BAG_LIST, 3);
            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }

    }

    /**
     * 扫码完的回调更新数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, or one that returns no intent or extras, is ignored.
        if (resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the decoded text in result_string; result_type 2 reports a
            // decode failure.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                Log.e(TAG, "onActivityResult1: " + requestCode);
                Log.e(TAG, "onActivityResult2: " + resultCode);
                if (requestCode == 1) {
                    if (!TextUtils.isEmpty(result)) {
                        exNo.setText(result);
                        exNo.setFocusable(true);
                        exNo.setFocusableInTouchMode(true);
                        exNo.requestFocus();
                        // Places the cursor after the scanned text, e.g. at index 6 for a
                        // six-character code. The request then proceeds as in the query button
                        // path.
                        exNo.setSelection(result.length());
                        mBoosiun = exNo.getText().toString().trim();
                        loadingDialog.show("加载中...");
                        Map<String, String> map = new HashMap<>();
                        map.put("no", mBoosiun);
                        map.put("userName", userName);
                        okgoPostRequest(map, HttpUtils.SAVE_BHSJXJ_BAG_LIST, 1);
                    } else {
                        showToast("你好，请先输入箱号在查询");
                    }
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The pop-up and its views are created again on every showPopByLable call, so these fields
     * always refer to the latest pop-up.
     */
    private MyPopUtil myPopUtil;
    private TextView title;

    private Button bt_qr_ck;
    private Button bt_qx_ck;
    private EditText et_vin;
    /**
     * Builds the reason pop-up with the given title and wires its two buttons. Showing it is left
     * to the caller.
     */
    private void showPopByLable(String st) {
        myPopUtil= new MyPopUtil.Builder(this).setFocuse(true)
                .setResouceId(R.layout.listitembyedtext3_pop).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT).builder();
        title= (TextView) myPopUtil.getItemView(R.id.tv_title);
        bt_qr_ck= (Button) myPopUtil.getItemView(R.id.bt_qr_ck);
        bt_qx_ck= (Button) myPopUtil.getItemView(R.id.bt_qx_ck);
        et_vin= (EditText) myPopUtil.getItemView(R.id.et_vin);
        title.setText(st);

        bt_qr_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reason is required. With an empty or all-space entry the pop-up stays open and
                // nothing is sent.
                String virwer= et_vin.getText().toString().trim();
                if(TextUtils.isEmpty(virwer)){
                    showToast("你好,必须输入强制收货原因");
                    return;
                }
                // The rows can be cleared while the pop-up is open, so the list is checked again
                // before get(0).
                if(jitCheckInfoData.isEmpty()){
                    showToast("没有数据");
                    myPopUtil.dismiss();
                    return;
                }
                String no = jitCheckInfoData.get(0).No;
                Log.e(TAG, "onViewClicked: "+no );
                loadingDialog.show("加载中...");
                Map<String, String> map = new HashMap<>();
                map.put("no",no);
                map.put("userName",userName);
                map.put("CompulsoryReason",virwer);
                // Sends no, userName and CompulsoryReason as type 2; its success reply clears the
                // lists and hides the whole-order panel.
                okgoPostRequest(map, HttpUtils.SAVE_ZHENDANSHHUO_BAG1_LIST, 2);
                myPopUtil.dismiss();
            }
        });
        // Cancel only closes the pop-up; no request is sent and the rows stay as they are.
        bt_qx_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPopUtil.dismiss();
            }
        });
    }

}
