/*
 * Screen for calling an AGV. The operator enters or scans a device code (设备编码) and a start point
 * code (起点码). Pressing Enter in either field, or the call button, checks both codes and POSTs them
 * as JSON to the server, then shows the server's message and puts its Data text in fhxinx.
 * Scanning opens ShelfStorageTestActivity with request code 1 or 2, and onActivityResult puts the
 * returned string into the matching field. Network callbacks dismiss the shared loading dialog and
 * read IsSuccess and Message from the JSON body, while a GET path can refill jitCheckInfoData, the
 * row list behind the two synchronized list views.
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CallAGCActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Rows shown in the table. The list responses clear and refill it in place rather than
     * replacing it, so the same list object is kept for the life of the screen.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private List<PutStorageList.DataBean> jitCheckInfoData1 = new ArrayList<>();
    private List<PutStorageList.DataBean> jitCheckInfoData2 = new ArrayList<>();
    private List<Integer> intes = new ArrayList<>();
    private String TAG = "ReplenisOffActivity";
    private PutStorageRight12Adapter rightAdapter;
    private PutStorageLeft9Adapter leftAdapter;
    private Receiving3Bean receivingBean;
    private String sheetNo;
    private int iippoo;
    /**
     * Refresh flag read by onResume. When true it is reset to false before the reload, so setting
     * it once triggers at most one reload.
     */
    private boolean mBoolean;
    /**
     * Holds the trimmed device code captured at the last onResume reload; it starts empty.
     */
    private String mBoosiun = "";
    private String mCodesi = "1";
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;
    @BindView(R.id.fhxinx)
    TextView fhxinx;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.bt_hujiao)
    Button bt_hujiao;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.bt_qincdh)
    Button bt_qincdh;
    @BindView(R.id.bt_qingcqj)
    Button bt_qingcqj;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.rb_qb1)
    RadioButton rb_qb1;
    @BindView(R.id.rb_qb2)
    RadioButton rb_qb2;
    @BindView(R.id.rb_qb3)
    RadioButton rb_qb3;
    @BindView(R.id.rb_qb4)
    RadioButton rb_qb4;
    @BindView(R.id.vv_jdts)
    View vv_jdts;
    @BindView(R.id.bt_tijiaoqb)
    Button bt_tijiaoqb;
    @BindView(R.id.ex_qijm)
    EditText ex_qijm;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    /**
     * Login user name, read from SPUtils in initView with an empty-string default, and appended as
     * the userName query parameter of the AGV call URL.
     */
    private String userName;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;


    @Override
    protected int setLayoutResID() {
        // The title bar is hidden for this screen; the layout returned here supplies its own
        // header text view.
        isHideTitleBar(true);
        return R.layout.activity_rec_coll32;
    }

    @Override
    protected void initView() {
        //添加Activity到堆栈
        ActivityUtil.activityList.add(this);
        // The Title extra is read as a Serializable and cast to String. A non-String extra would
        // throw ClassCastException here, and a missing one leaves def null.
        Intent intent = getIntent();
        String def = (String) intent.getSerializableExtra("Title");
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
        new Receiving3Bean();
        //点击菜单显示的标题
        tv_title_header.setText(def);
        new Receiving3Bean();
        //联动滚动
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        exNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ENTER key-down fires the query, so the matching key-up does not send a
                // second request. Returning false leaves the event unconsumed for default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //回车事件
                    queryByDeviceAndPoint();
                }
                return false;
            }
        });
        ex_qijm.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter in the start point field runs the same query as in the device field, so
                // whichever field is filled last can submit.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //回车事件
                    queryByDeviceAndPoint();
                }
                return false;
            }
        });
        // Focus starts in the device code field, which is also the first field
        // queryByDeviceAndPoint checks.
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();
    }

    /**
     * Builds and sends the AGV call request. Both fields are trimmed and checked in order, device
     * code first, so with both empty only the device code prompt is shown and nothing is sent.
     * Non-empty values are set on a ReplenisOffBean, serialized by JsonUtils and POSTed through
     * okgoPostRequest1, which handles the reply.
     */
    private void queryByDeviceAndPoint() {
        String APPATATUS_NO = exNo.getText().toString().trim();// 设备编码
        String S_POINT_NO = ex_qijm.getText().toString().trim();// 起点码
        if (TextUtils.isEmpty(APPATATUS_NO)) {
            showToast("你好，请先输入器具编码在查询");
            return;
        }
        if (TextUtils.isEmpty(S_POINT_NO)) {
            showToast("你好，请先输入地标在查询");
            return;
        }
        ReplenisOffBean replenisOffBean = new ReplenisOffBean();
        replenisOffBean.APPATATUS_NO = APPATATUS_NO;
        replenisOffBean.S_POINT_NO = S_POINT_NO;
        String stPxu = JsonUtils.toStrings(replenisOffBean);
        Log.e(TAG, "stPxu: " + stPxu);
        // userName travels in the URL query string while the two codes travel in the JSON body.
        // For example, the URL ends in ?userName=u1 and the body holds APPATATUS_NO and
        // S_POINT_NO.
        okgoPostRequest1(stPxu, HttpUtils.SAVE_PDAHJAGVCX_LIST + "?userName=" + userName, 1);
    }

    @Override
    protected void initData() {


    }

    /**
     * The listed ids route clicks to this handler. The switch acts only on the call button and the
     * two scan views, and any other id falls through with no action.
     */
    @OnClick({2131230944, 2131230805, 2131230800, 2131230807, 2131230809, 2131230811, 2131230945, 2131231471,
            2131231472, 2131230798})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_hujiao://呼叫AGV
                queryByDeviceAndPoint();

                break;
            case R.id.tv_saom://扫描二维码
                Intent codeOne = new Intent(CallAGCActivity.this, ShelfStorageTestActivity.class);
                // Request code 1 marks a device code scan; onActivityResult puts its result into
                // exNo.
                startActivityForResult(codeOne, 1);
                break;
            case R.id.tv_saom1://起点二维码
                Intent codetwo = new Intent(CallAGCActivity.this, ShelfStorageTestActivity.class);
                // Request code 2 marks a start point scan, whose result goes into ex_qijm on
                // return.
                startActivityForResult(codetwo, 2);
                break;

        }
    }

    /**
     * GET 请求
     *
     * @param params
     * @param url
     */
    private void okgoPostRequest(Map<String, String> params, String url, final int type) {

        // Issues a GET with params sent as query parameters, tagged with the activity. If
        // IsSuccess reads as the text false, Message is shown; any other value counts as success.
        // Only type 1 then parses the body with Gson into PutStorageList and refills
        // jitCheckInfoData, and other types do nothing further.
        OkGo.<String>get(url).tag(this)//
                .params(params)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String body = response.body().toString();
                            Log.e(TAG, "onSuccess: " + body);

                            JSONObject jsonObject = new JSONObject(body);
                            // getString throws if IsSuccess or Message is missing, and that ends
                            // in the catch toast. org.json returns a boolean false as the text
                            // false, so both a JSON false and the string "false" take the failure
                            // branch.
                            String is = jsonObject.getString("IsSuccess");
                            String ss = "" + jsonObject.getString("Message");
                            if ("false".equals(is)) {
                                showToast(ss);
                            } else {
                                Gson gson = new Gson();
                                if (1 == type) {
                                    PutStorageList lInfoBeen = gson.fromJson(body, PutStorageList.class);
                                    List<PutStorageList.DataBean> data = lInfoBeen.Data;
                                    // A null Data array makes data.size() throw, which the catch
                                    // turns into the parse-error toast.
                                    Log.e(TAG, "onSuccess: " + data.size());
                                    if (data.size() > 0) {
                                        if (jitCheckInfoData.size() > 0) {
                                            jitCheckInfoData.clear();
                                        }
                                        jitCheckInfoData.addAll(data);
                                        contentListViewLeft.setAdapter(leftAdapter);
                                        contentListViewRight.setAdapter(rightAdapter);
                                    } else {
                                        // An empty Data array still clears the old rows, so a
                                        // query with no matches empties the table instead of
                                        // leaving stale rows.
                                        jitCheckInfoData.clear();
                                        contentListViewLeft.setAdapter(leftAdapter);
                                        contentListViewRight.setAdapter(rightAdapter);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("数据解析异常");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On network failure the loading dialog is dismissed and the generic
                        // net_error string resource is toasted, since no server message is
                        // available here.
                        super.onError(response);
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }

    /**
     * POSTs stPxu as a JSON body; the type argument is not read. Success and failure both toast
     * Message, and only on success is Data written to fhxinx through Utils.isE.
     */
    private void okgoPostRequest1(String stPxu, String url, final int type) {
        OkGo.<String>post(url).tag(this)//
                .upJson(stPxu)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String body = response.body().toString();
                            Log.e(TAG, "onSuccess: " + body);

                            JSONObject jsonObject = new JSONObject(body);
                            String is = jsonObject.getString("IsSuccess");
                            String ss = "" + jsonObject.getString("Message");
                            // Data is read before the IsSuccess check, so a reply lacking Data
                            // throws and shows the parse-error toast even when IsSuccess is false.
                            // An object or array in Data comes back as its JSON text.
                            String data = "" + jsonObject.getString("Data");
                            if ("false".equals(is)) {
                                showToast(ss);
                            } else {
                                showToast(ss);
                                //显示请求返回的数据
                                fhxinx.setText(Utils.isE(data));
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

    //点击监听
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        parent.getId();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared first so a later resume does not repeat the reload. With a non-empty
        // device code, the code is stored in mBoosiun and a GET with no parameters is sent as type
        // 2, which okgoPostRequest does not parse into rows. An empty code only shows a prompt.
        if (mBoolean) {
            mBoolean = false;
            if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                mBoosiun = exNo.getText().toString().trim();
                loadingDialog.show("加载中...");
                Map<String, String> map = new HashMap<>();
                okgoPostRequest(map, HttpUtils.SAVE_XIANBIANCXU_BAG1_LIST, 2);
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
        // A result counts only when it is RESULT_OK with a non-null Intent and extras. result_type
        // 1 carries the scanned text in result_string, and 2 means decoding failed. getInt returns
        // 0 when result_type is absent, so such a result is ignored.
        if (resultCode == RESULT_OK && data != null) {
            Bundle extras = data.getExtras();//传回来的所有值
            if (extras == null) {
                return;
            }
            int type = extras.getInt("result_type");
            if (type == 1) {
                String resultString = extras.getString("result_string");
                switch (requestCode) {
                    case 1:
                        // 设备编码
                        if (!TextUtils.isEmpty(resultString)) {
                            exNo.setText(resultString);
                            exNo.setFocusable(true);
                            exNo.setFocusableInTouchMode(true);
                            exNo.requestFocus();
                            // The cursor goes to the end of the inserted text, so further typing
                            // appends. For example, a 10-character code gives selection 10.
                            exNo.setSelection(resultString.length());
                        } else {
                            showToast("你好，请先输入箱号在查询");
                        }
                        break;
                    case 2:
                        // 地标
                        if (!TextUtils.isEmpty(resultString)) {
                            ex_qijm.setText(resultString);
                            ex_qijm.setFocusable(true);
                            ex_qijm.setFocusableInTouchMode(true);
                            ex_qijm.requestFocus();
                            ex_qijm.setSelection(resultString.length());
                        } else {
                            showToast("你好，扫描为空");
                        }
                        break;
                    default:
                        break;
                }
            } else if (type == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Parses a list reply the same way as the type 1 branch of okgoPostRequest, but takes the raw
     * body directly and returns early when IsSuccess is false. Any exception, including a null
     * Data array or malformed JSON, is caught and shown as the parse-error toast; the dialog has
     * already been dismissed by then.
     */
    private void handleListResponse(String body) {
        try {
            loadingDialog.dismiss();
            Log.e(TAG, "onSuccess: " + body);
            JSONObject jsonObject = new JSONObject(body);
            String is = jsonObject.getString("IsSuccess");
            String ss = "" + jsonObject.getString("Message");
            if ("false".equals(is)) {
                showToast(ss);
                return;
            }
            Gson gson = new Gson();
            PutStorageList lInfoBeen = gson.fromJson(body, PutStorageList.class);
            List<PutStorageList.DataBean> data = lInfoBeen.Data;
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
}
