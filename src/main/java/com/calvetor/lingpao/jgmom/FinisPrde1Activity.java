/*
 * Lets an operator load the rows of one transit order, bind E-board numbers to them, and then
 * submit the whole order once every row is bound. Entering or scanning an order number sends a GET
 * query whose result replaces jitCheckInfoData. Both list adapters read that same list. Each
 * E-board number is then POSTed as JSON with the saved order number in mBoosiun, and the server's
 * returned Shelves value marks matching rows as Status "1". The submit button only proceeds when
 * every row has Status "1". A successful submit clears the inputs and the list, ready for the next
 * order.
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
import com.calvetor.lingpao.bean.Receiving1Bean;
import com.calvetor.lingpao.bean.Receiving3Bean;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.entity.ReplenisOffBean;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.newadapter.PutStorageLeft9Adapter;
import com.calvetor.lingpao.newadapter.PutStorageRight12Adapter;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FinisPrde1Activity extends BaseActivity implements AdapterView.OnItemClickListener, CollecInter {

    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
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
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.bt_tijiaoqb)
    Button bt_tijiaoqb;//提交全部

    @BindView(R.id.vv_jdts)
    View vv_jdts;//进度条
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;//取消提交按钮

    @BindView(R.id.bt_out)
    Button btOut;//扫描发运
    @BindView(R.id.bt_put)
    Button btPut;//发运提交
    @BindView(R.id.extenal)
    LinearLayout extenal;

    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_qijm)
    EditText ex_qijm;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;//扫描发运单
    @BindView(R.id.ex_query)
    ImageButton exQuery;//查询

    @BindView(R.id.ex_query1)
    ImageButton exQuery1;//查询

    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;//全部提交

    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.bt_qincdh)
    Button bt_qincdh;//清空单号

    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.bt_fayun)
    Button bt_fayun;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;//全部提交
    @BindView(R.id.bt_qingcqj)
    Button bt_qingcqj;//清零E看板

    @BindView(R.id.rb_qb1)
    RadioButton rb_qb1;
    @BindView(R.id.rb_qb2)
    RadioButton rb_qb2;
    @BindView(R.id.rb_qb3)
    RadioButton rb_qb3;
    @BindView(R.id.rb_qb4)
    RadioButton rb_qb4;
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;


    private boolean mBoolean;

    private PutStorageLeft9Adapter leftAdapter;
    private PutStorageRight12Adapter rightAdapter;
    /**
     * Rows of the loaded order, read by both the left and the right adapter; it is cleared and
     * refilled, never reassigned, so both adapters keep pointing at the live list.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData=new ArrayList<>();
    private List<PutStorageList.DataBean> jitCheckInfoData1=new ArrayList<>();
    private List<PutStorageList.DataBean> jitCheckInfoData2=new ArrayList<>();
    private List<Integer> intes=new ArrayList<>();
    private String TAG="ReplenisOffActivity";
    /**
     * Order number of the rows currently in jitCheckInfoData, set from the request parameters when
     * a query succeeds; it is used as transitOrder for both the E-board bind and the final submit.
     */
    private int iippoo;
    private String mBoosiun="";
    /**
     * Login name read from SPUtils under Constant.USERNAME, defaulting to an empty string; it is
     * put into every JSON body this screen posts.
     */
    private String userName;
    private String mCodesi="1";
    private String sheetNo;
    private Receiving3Bean mre;

    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_rec_coll24;
    }


    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);

        String Titls= (String) getIntent().getSerializableExtra("Title");
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");

        new Receiving3Bean();

        tv_title_header.setText(Titls);
        new Receiving3Bean();
        // Each scroll view is given the other, so the link runs both ways and the right header and
        // right content stay aligned whichever one is scrolled.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        //设置滑动联动
        exNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN of Enter starts a query, so one key press sends one request
                // rather than two; returning false leaves the event unconsumed.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Ffangfa(1);
                    return false;
                }
                return false;
            }
        });

        ex_qijm.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Ffangfa(2);
                    return false;
                }
                return false;
            }
        });
        tv_item.setText("物料编号");

        // Focus starts on the order field, because an E-board can only be bound after an order's
        // rows are loaded.
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();

        tv_xuhao.setVisibility(View.VISIBLE);

        vv_jdts.setVisibility(View.VISIBLE);

        // Both adapters wrap the same jitCheckInfoData instance, so one change to that list feeds
        // both the left and the right columns once they are re-bound.
        leftAdapter = new PutStorageLeft9Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight12Adapter(mContext, 0,jitCheckInfoData);

        leftAdapter.setPopin(3);
        rightAdapter.setIippss(3);
        rightAdapter.setCollecInter(this);


        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);
    }


    private void stPxu(){
        if(!TextUtils.isEmpty(exNo.getText().toString().trim())){
            mBoosiun=exNo.getText().toString().trim();
            loadingDialog.show("加载中...");
            Map<String, String> mapt = new HashMap<>();
            okgoPostRequest(mapt,HttpUtils.SAVE_XIANBIANCXU_BAG1_LIST,1);
        }else{
            showToast("你好，请先输入箱号在查询");
        }
    }


    /**
     * Mode 1 loads the order typed in exNo through okgoPostRequest with response type 1. Any other
     * mode binds the E-board in ex_qijm to the loaded order through okgoPostRequest1 with type 1,
     * which marks matching rows as scanned. Empty inputs only show a toast and send nothing.
     */
    private void Ffangfa(int type) {
        if (1==type){
            if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                // mBoosiun keeps the order number whose rows were last loaded. The E-board bind later sends
                // this saved value, not whatever exNo holds by then.
                String order = exNo.getText().toString().trim();
                loadingDialog.show("加载中...");
                Map<String, String> mapt = new HashMap<>();
                mapt.put("transitOrder",order);
                okgoPostRequest(mapt, HttpUtils.SAVE_PDABCHPFHFYCX_BAG1_LIST, 1);
            } else {
                showToast("你好，请先输入发运单在查询");
            }

        }else {
            // A bind is refused until some rows are loaded, so mBoosiun is then an order that
            // actually returned data.
            if (jitCheckInfoData.size()>0){
                if (!TextUtils.isEmpty(ex_qijm.getText().toString().trim())){
                    ReplenisOffBean beau=new ReplenisOffBean();
                    beau.userName=userName;
                    beau.transitOrder=mBoosiun;
                    beau.eBoardNo=ex_qijm.getText().toString().trim();
                    String json=JsonUtils.toStrings(beau);
                    Log.e(TAG, "Ffangfa: "+json );
                    loadingDialog.show("加载中...");
                    // Type 1 tells the response handler to take the returned Shelves value and
                    // mark matching rows, rather than reset the screen.
                    okgoPostRequest1(json, HttpUtils.SAVE_PDAFYDCHXUN_BAG1_LIST, 1);
                }else {
                    showToast("你好，请先输入E看板在查询");
                }

            }else {
                showToast("你好,请先扫描发运单");
            }
        }
    }

    @Override
    protected void initData() {
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");
    }

    /**
     * Ids listed here that have no case below reach the switch and do nothing.
     */
    @OnClick({R.id.ex_sweep, R.id.ex_query, R.id.bt_put, R.id.bt_out, R.id.bt_qbtj, R.id.bt_qincdh, R.id.bt_qingcqj, R.id.bt_fayun, R.id.ex_query1, R.id.tv_saom, R.id.tv_saom1, R.id.bt_tijiaoqb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The request codes 1 and 2 tell onActivityResult which field receives the scanned
            // text: 1 fills the order field, 2 fills the E-board field.
            case R.id.tv_saom:
                Intent intent = new Intent(FinisPrde1Activity.this, ShelfStorageTestActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_saom1:
                Intent intent1 = new Intent(FinisPrde1Activity.this, ShelfStorageTestActivity.class);
                startActivityForResult(intent1, 2);
                break;
            case R.id.ex_query:
                Ffangfa(1);
                break;

            case R.id.ex_query1:
                Ffangfa(2);
                break;
            case R.id.bt_fayun:
                // Submitting needs every row bound. For example, with three rows whose Status
                // values are "1", "0", "1", the loop stops at index 1 and reports row 2. A null
                // Status also fails, because "1".equals(null) is false.
                if (jitCheckInfoData.size()>0){
                    for (int i=0;i<jitCheckInfoData.size();i++){
                        if (!"1".equals(jitCheckInfoData.get(i).Status)){
                            showToast("你好,列表第"+(i+1)+"条未绑定,请先扫描绑定绑定");
                            return;
                        }
                    }
                    ReplenisOffBean bean=new ReplenisOffBean();
                    bean.userName=userName;
                    // This sends mBoosiun, the order whose rows were loaded and bound, not
                    // whatever the field holds right now.
                    bean.transitOrder=mBoosiun;
                    String json=JsonUtils.toStrings(bean);
                    Log.e(TAG, "Ffangfa: "+json );
                    loadingDialog.show("加载中...");
                    // Type 2 makes the response handler clear both inputs and the list after
                    // success, so the screen is ready for the next order.
                    okgoPostRequest1(json, HttpUtils.SAVE_PDAFAYUTIJAO_BAG1_LIST, 2);

                }else{
                    // With no rows loaded the tap is ignored without a toast.
                    return;
                 }

                break;
            case R.id.bt_tijiaoqb:
                if (jitCheckInfoData.size()<=0){
                    showToast("没有数据");
                    return;
                }



                break;
            // Clearing both inputs and the lists leaves mBoosiun unchanged, but the empty
            // jitCheckInfoData still blocks any bind or submit until a new order is loaded.
            case R.id.bt_qincdh:
                exNo.setText("");
                ex_qijm.setText("");
                jitCheckInfoData.clear();
                jitCheckInfoData1.clear();
                jitCheckInfoData2.clear();
                // Setting the adapters again makes both list views re-read the now empty shared
                // list, so the old rows disappear.
                contentListViewLeft.setAdapter(leftAdapter);
                contentListViewRight.setAdapter(rightAdapter);

                exNo.setFocusable(true);
                exNo.setFocusableInTouchMode(true);
                exNo.requestFocus();

                break;

            // Only the E-board field is reset; the loaded rows and their bound status stay as they
            // are, so the next E-board can be scanned at once.
            case R.id.bt_qingcqj:
            ex_qijm.setText("");
                ex_qijm.setFocusable(true);
                ex_qijm.setFocusableInTouchMode(true);
                ex_qijm.requestFocus();
            break;

        }
    }

    /**
     * Sends a GET request with datas as query parameters, despite the method name. OkGo tags the
     * request with this activity. On a successful reply whose IsSuccess is not "false", only type
     * 1 parses the body into rows and replaces jitCheckInfoData. Network failures show the
     * net_error string.
     */
    private void okgoPostRequest(final Map<String, String> datas, String url, final int type) {
        //获取请求
        OkGo.<String>get(url)
                .tag(this)
                .params(datas)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is dismissed before parsing, so it closes even when the
                            // body turns out to be unreadable.
                            loadingDialog.dismiss();

                            String json = response.body().toString();
                            Log.e(TAG, "onSuccess: "+json );
                            JSONObject jsonObjec=new JSONObject(json);

                            // getString coerces a JSON boolean, so a reply of "IsSuccess": false
                            // yields the text "false" and is caught by the check below; a missing
                            // key throws and ends in the parse-error toast.
                            String IsSuccess=jsonObjec.getString("IsSuccess");//是否成功
                            String  Message=""+jsonObjec.getString("Message");//失败原因
                            if ("false".equals(IsSuccess)){
                                showToast(Message);
                                return;
                            }
                            Gson gson = new Gson();

                            if (1==type){
                                PutStorageList list = gson.fromJson(json, PutStorageList.class);
                                List<PutStorageList.DataBean> data = list.Data;

                                Log.e(TAG, "onSuccess: "+data.size());
                                // mBoosiun changes only after a successful reply, and only for
                                // queries that carried transitOrder; a failed query keeps the
                                // previous order number.
                                if (datas.containsKey("transitOrder")) {
                                    mBoosiun = datas.get("transitOrder");
                                }

                                // Both branches end with the list holding exactly the new rows.
                                // For example, 5 old rows followed by a reply with 0 rows leave an
                                // empty list, which then blocks binding and submitting.
                                if (data.size() > 0) {
                                    if (jitCheckInfoData.size() > 0) {
                                        jitCheckInfoData.clear();
                                    }
                                    jitCheckInfoData.addAll(data);
                                    // Setting the same adapter again is what makes the list views
                                    // show the changed contents of jitCheckInfoData.
                                    contentListViewLeft.setAdapter(leftAdapter);
                                    contentListViewRight.setAdapter(rightAdapter);
                                } else {
                                    jitCheckInfoData.clear();
                                    contentListViewLeft.setAdapter(leftAdapter);
                                    contentListViewRight.setAdapter(rightAdapter);
                                }
                            }
                        } catch (Exception e) {
                            // This also catches a reply without Data: Gson leaves list.Data null,
                            // data.size() throws, and the user sees the parse-error toast instead
                            // of a crash.
                            e.printStackTrace();
                            showToast("数据解析异常");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The loading dialog must be closed on failure as well, otherwise it would
                        // stay on screen after a network error.
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }


    /**
     * POSTs json as the request body. After a successful reply it shows the server Message and
     * then branches on type. Type 1 marks every row whose Shelves equals the returned Data.Shelves
     * as Status "1", "已扫描". Type 2 resets the inputs and the list after an order has been
     * submitted.
     */
    private void  okgoPostRequest1(String json, String url, final int type) {
        //获取请求
        OkGo.<String>post(url)
                .tag(this)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();

                            String json = response.body().toString();
                            Log.e(TAG, "onSuccess: "+json );
                            JSONObject jsonObjec=new JSONObject(json);

                            String IsSuccess=jsonObjec.getString("IsSuccess");//是否成功
                            String  Message=""+jsonObjec.getString("Message");//失败原因
                            if ("false".equals(IsSuccess)){
                                showToast(Message);
                                return;
                            }
                            Gson gson = new Gson();
                            Receiving1Bean bean=gson.fromJson(json,Receiving1Bean.class);
                            // The server Message is shown on every successful reply, before either
                            // branch runs; a later toast, such as the empty-shelf warning, may
                            // follow it.
                            showToast(Message);
                             if (type==1){

                                 // An empty returned shelf number would match nothing useful, so
                                 // it stops here and leaves every row unchanged.
                                 if (TextUtils.isEmpty(bean.Data.Shelves)){
                                     showToast("你好,查询返回的货架号为空");
                                     return;
                                 }


                                 // Every row with an equal Shelves value is marked, not just the
                                 // first. For example, if rows 1 and 3 both hold the returned
                                 // shelf, both become "1". If no row matches, nothing changes and
                                 // only the server Message was shown.
                                 for (int i=0;i<jitCheckInfoData.size();i++){
                                     if (bean.Data.Shelves.equals(jitCheckInfoData.get(i).Shelves)){
                                         jitCheckInfoData.get(i).Status="1";
                                         jitCheckInfoData.get(i).StatusName="已扫描";
                                     }
                                 }
                                 contentListViewLeft.setAdapter(leftAdapter);
                                 contentListViewRight.setAdapter(rightAdapter);



                            }else if (type==2){
                                 // After a successful submit the order and E-board fields and the
                                 // rows are cleared, and focus returns to the order field for the
                                 // next order.
                                 exNo.setText("");
                                 ex_qijm.setText("");
                                 jitCheckInfoData.clear();
                                 contentListViewLeft.setAdapter(leftAdapter);
                                 contentListViewRight.setAdapter(rightAdapter);

                                 exNo.setFocusable(true);
                                 exNo.setFocusableInTouchMode(true);
                                 exNo.requestFocus();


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
     * listview点击事件
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        switch (parent.getId()) {
            case R.id.contentListViewLeft:

                break;

           case R.id.contentListViewRight:

                break;
        }

    }


    //刷新数据回调
    @Override
    protected void onResume() {
        super.onResume();
        if(mBoolean){
            mBoolean=false;
            if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                mBoosiun = exNo.getText().toString().trim();
                loadingDialog.show("加载中...");
                Map<String, String> mapt = new HashMap<>();
                okgoPostRequest(mapt,HttpUtils.SAVE_XIANBIANCXU_BAG1_LIST,2);
            } else {
                showToast("你好，请先输入单号在查询");
            }
            Log.e(TAG, "onResume: true 刷新数据");
        }else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }
    }

    /**
     * Handles results from ShelfStorageTestActivity. A result_type of 1 carries result_string,
     * which is routed by request code into the order field or the E-board field, and that field's
     * query then runs at once. A result_type of 2 shows a decode-failure toast. Any other result
     * code, or an empty extras bundle, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent mIntent) {
        super.onActivityResult(requestCode, resultCode, mIntent);
        //扫码返回数据
        if (resultCode == RESULT_OK) {
            if (mIntent != null) {
                Bundle bundls = mIntent.getExtras();
                if (bundls == null) {
                    return;
                }
                if (bundls.getInt("result_type") == 1) { //解码成功
                    String result_string = bundls.getString("result_string");
                    switch (requestCode){
                        case 1:
                            if (!TextUtils.isEmpty(result_string)) {
                                exNo.setText(result_string);
                                exNo.setFocusable(true);
                                exNo.setFocusableInTouchMode(true);
                                exNo.requestFocus();
                                // The cursor is placed after the scanned text, so any further
                                // typing appends to it instead of inserting at the start.
                                exNo.setSelection(result_string.length());
                               // Running the query right after the scan saves the operator
                               // pressing Enter or the query button.
                               Ffangfa(1);
                            }else {
                                showToast("你好，请先输入发运单在查询");
                            }

                            break;
                        case 2:
                            if (!TextUtils.isEmpty(result_string)) {
                                ex_qijm.setText(result_string);
                                ex_qijm.setFocusable(true);
                                ex_qijm.setFocusableInTouchMode(true);
                                ex_qijm.requestFocus();
                                ex_qijm.setSelection(result_string.length());
                                // The scanned E-board is bound to the loaded order at once;
                                // Ffangfa still refuses the bind if no rows are loaded.
                                Ffangfa(2);
                            }else {
                                showToast("你好，扫描为空");
                            }


                            break;
                    }



                } else if (bundls.getInt("result_type") == 2) { //解码失败
                    // On a failed decode neither field is changed and no request is sent.
                    Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }






    private void stddd(String json) {
        try {
            loadingDialog.dismiss();

            Log.e(TAG, "onSuccess: "+json );
            JSONObject jsonObjec=new JSONObject(json);

            String IsSuccess=jsonObjec.getString("IsSuccess");//是否成功
            String  Message=""+jsonObjec.getString("Message");//失败原因

            if ("false".equals(IsSuccess)){
                showToast(Message);
                return;
            }
            Gson gson = new Gson();
            PutStorageList list = gson.fromJson(json, PutStorageList.class);
            List<PutStorageList.DataBean> data = list.Data;



            if (data.size() > 0) {
                if (jitCheckInfoData.size() > 0) {
                    jitCheckInfoData.clear();
                }
                jitCheckInfoData.addAll(data);
                contentListViewLeft.setAdapter(leftAdapter);
                contentListViewRight.setAdapter(rightAdapter);
            } else {
                jitCheckInfoData.clear();
                contentListViewLeft.setAdapter(leftAdapter);
                contentListViewRight.setAdapter(rightAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("数据解析异常");
        }
    }



    @Override
    public void OnClickRe(int position,String c_keys) {
        String inb = jitCheckInfoData.get(position).TM_PART_APPLIANCES_ID;
        String mBoosiun1 = jitCheckInfoData.get(position).APPLIANCES_NO;



    }

    }
