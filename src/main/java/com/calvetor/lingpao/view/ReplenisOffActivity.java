/*
 * Looks up task rows for a box number typed or scanned into exNo, shows them in a two-part table
 * whose left and right halves scroll together, and lets the user open one row's details or submit
 * task ids back to the server. A query, started by the text watcher or a button, goes through
 * okgoPostRequest, which refills the shared jitCheckInfoData list behind both adapters or resets
 * the screen. Submissions go through okgoPostRequest1, which afterwards either re-runs the query
 * for the current box or clears the screen. selectedPosition, set by tapping a left-list row,
 * decides which row a single submit sends.
 */
package com.calvetor.lingpao.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.PutStorageLeft1Adapter;
import com.calvetor.lingpao.adapter.PutStorageRight1Adapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.entity.ReplenisOffBean;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 补货下架列表
 */

public class ReplenisOffActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;

    /**
     * Backing list shared by both adapters; it is always cleared and refilled in place so that
     * both halves of the table show the same rows.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private PutStorageLeft1Adapter leftAdapter;
    private PutStorageRight1Adapter rightAdapter;
    private String sheetNo;
    private String userName;
    /**
     * Index of the row last tapped in the left list; stays 0 until a row is tapped, so a single
     * submit before any tap sends the first row.
     */
    private int selectedPosition;
    /**
     * Row labels for the left adapter, filled only by getJitCheckinfo in descending order, e.g.
     * three rows give [3, 2, 1].
     */
    private List<Integer> intes = new ArrayList<>();
    private String TAG = "ReplenisOffActivity";
    /**
     * Box number of the last query started from the text watcher or the query button; cleared
     * whenever the screen is reset.
     */
    private String mBoosiun = "";

    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_rep_off;
    }

    @Override
    protected void initView() {
        // Registers this screen in the shared activity list held by ActivityUtil.
        ActivityUtil.activityList.add(this);
        tv_title_header.setText("补货下架");
        // 设置两个水平控件互相联动
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        // Starts a query on its own when the field's text arrives as one block rather than one
        // typed character at a time.
        exNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Log.i("PutStorageActivity","onTextChanged"+" "+"s: "+" "+"start:"+start+" "+"before:"+before+" "+"count:"+count);
                // Only whole-text inserts match: pasting or scanning "AB123" into an empty field
                // gives start 0, before 0, count 5, and replacing that with a 6-character scan
                // gives start 0, before 5, count 6. A single typed character (count 1) and
                // setText("") (count 0) never start a query.
                if ((start == 0 && before == 0 && count > 1) || (start == 0 && before > 1 && count > 1)) {
                    if (!TextUtils.isEmpty(exNo.getText().toString().trim())){
                        loadingDialog.show("加载中...");
                        mBoosiun = exNo.getText().toString().trim();
                        okgoPostRequest(mBoosiun, HttpUtils.SAVE_BHXJ_BAG_LIST,1);
                    } else {
                        showToast("你好，请先输入箱号在查询");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Both adapters are built on the same jitCheckInfoData list, but they are first attached
        // to the list views in okgoPostRequest, once a reply has rows.
        leftAdapter = new PutStorageLeft1Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter=new PutStorageRight1Adapter(mContext,0,jitCheckInfoData);
        rightAdapter.setIippss(1);//别忘了设置type类型
        // Both lists report taps to onItemClick, which acts only on taps in the left list.
        contentListViewLeft.setOnItemClickListener(this);//条目点击事件
        contentListViewRight.setOnItemClickListener(this);

    }

    /**
     * 根据单号获取要组盘的列表
     */
    private void getJitCheckinfo() {
        // Requires a non-empty box number and a user name loaded by initData; otherwise it shows a
        // toast and sends nothing.
        sheetNo = exNo.getText().toString().trim();
        if ("".equals(sheetNo) || "".equals(userName)) {
            Utils.showToast(mContext, "参数错误");
            return;
        }
        loadingDialog.show("加载中...");
        HashMap<String, String> map = new HashMap();
        map.put("BoxCode", sheetNo);
        map.put("userName", userName);
        // Utils.formatParamet turns the map into the query string appended to the URL, so BoxCode
        // and userName travel in the URL of a GET.
        Log.i("PutStorageActivity","getJitCheckinfo:"+HttpUtils.get_put_storage_list+ Utils.formatParamet(map));
        OkHttpUtils.get()
                .url(HttpUtils.get_put_storage_list + Utils.formatParamet(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("PutStorageActivity","onError:"+e.getMessage());
                        Utils.showToast(mContext, getResources().getString(R.string.net_error));
                        loadingDialog.dismiss();
                        exNo.setText("");
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("PutStorageActivity","onResponse:"+response);
                        try {
                            PutStorageList putStorageList = JsonUtils.toObject(response, PutStorageList.class);
                            // The old rows are dropped before isSuccess is checked, so even a
                            // failed reply empties the list, refilled only with whatever Data it
                            // carries.
                            jitCheckInfoData.clear();
                            if (putStorageList.getData() != null) {
                                jitCheckInfoData.addAll(putStorageList.getData());
                            }
                            if (putStorageList.isSuccess()) {
                                // If the reply reports success but has null data, getData().size()
                                // throws; the catch then shows the parse-error toast, and finally
                                // still dismisses the dialog.
                                if (putStorageList.isSuccess() && putStorageList.getData().size() > 0) {
                                    // Adapters and labels are rebuilt and attached only when an
                                    // adapter is missing; otherwise the list has been refilled in
                                    // place and no redraw is requested here.
                                    if (leftAdapter == null || rightAdapter == null) {
                                        if (intes.size() > 0) {
                                            intes.clear();
                                        }
                                        for (int i = jitCheckInfoData.size(); i > 0; i--) {
                                            intes.add(i);
                                        }
                                        leftAdapter = new PutStorageLeft1Adapter(mContext, 0, jitCheckInfoData);
                                        leftAdapter.setIntes(intes);
                                        rightAdapter = new PutStorageRight1Adapter(mContext, 0, jitCheckInfoData);
                                        contentListViewLeft.setAdapter(leftAdapter);
                                        contentListViewRight.setAdapter(rightAdapter);
                                    }
                                } else {
                                    Utils.showToast(mContext, "没有数据");
                                }
                            } else {
                                Utils.showToast(mContext, putStorageList.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, getString(R.string.json_error));
                        } finally {
                            // Runs on every path through onResponse, so the loading dialog always
                            // closes after a reply, whether it parses or not.
                            loadingDialog.dismiss();
                        }

                    }
                });
    }

    @Override
    protected void initData() {
        // The user name saved in preferences, or an empty string if none was saved; both the query
        // and the submit requests send it.
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");
    }

    @OnClick({R.id.bt_out, R.id.bt_qbtj, R.id.ex_query, R.id.bt_put, R.id.ex_sweep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_out:
                // Checks the field's current text, but the query sends mBoosiun and reads exNo
                // again inside okgoPostRequest.
                if (!TextUtils.isEmpty(exNo.getText().toString().trim())){
                    loadingDialog.show("加载中...");
                    okgoPostRequest(mBoosiun, HttpUtils.SAVE_BHXJ_BAG_LIST,1);
                } else {
                    showToast("你好，请先输入箱号在查询");
                }
                break;
            case R.id.bt_qbtj:// 全部提交
                // Submits every loaded row at once, type 2, so on success the whole screen is
                // cleared instead of reloaded.
                if (jitCheckInfoData != null && jitCheckInfoData.size() > 0) {
                    {
                        ReplenisOffBean replenisOffBean = new ReplenisOffBean();
                        List<String> ttTaskId = new ArrayList<>();
                        // Collects each row's TtTaskId in list order; e.g. rows with ids t1, t2
                        // and t3 give taskIds [t1, t2, t3] alongside userName in the serialized
                        // ReplenisOffBean.
                        for (int i = 0; i < jitCheckInfoData.size(); i++) {
                            ttTaskId.add(jitCheckInfoData.get(i).TtTaskId);
                        }
                        replenisOffBean.taskIds = ttTaskId;
                        replenisOffBean.userName = userName;
                        String strings = JsonUtils.toStrings(replenisOffBean);
                        Log.e(TAG, "onViewClicked: "+strings);
                        loadingDialog.show("加载中...");
                        okgoPostRequest1(strings, HttpUtils.SAVE_BHXJTIJIAO_BAG_LIST,2);
                    }
                }else {
                    showToast("没有数据");
                }
                break;

            case R.id.ex_query:
                if (!TextUtils.isEmpty(exNo.getText().toString().trim())){
                    // mBoosiun is set here before the request, so a later single submit can reload
                    // the same box.
                    mBoosiun = exNo.getText().toString().trim();
                    loadingDialog.show("加载中...");
                    okgoPostRequest(mBoosiun, HttpUtils.SAVE_BHXJ_BAG_LIST,1);
                } else {
                    showToast("你好，请先输入箱号在查询");
                }
                break;
            case R.id.bt_put: // 单个提交
                if (jitCheckInfoData != null && jitCheckInfoData.size() > 0) {
                    ReplenisOffBean replenisOffBean = new ReplenisOffBean();
                    List<String> ttTaskId = new ArrayList<>();
                    // Sends only the row at selectedPosition, e.g. after tapping the second row
                    // the body carries taskIds [t2]; type 1 makes the list reload afterwards.
                    ttTaskId.add(jitCheckInfoData.get(selectedPosition).TtTaskId);
                    replenisOffBean.taskIds = ttTaskId;
                    replenisOffBean.userName = userName;
                    String strings = JsonUtils.toStrings(replenisOffBean);
                    Log.e(TAG, "onViewClicked: "+strings);
                    loadingDialog.show("加载中...");
                    okgoPostRequest1(strings, HttpUtils.SAVE_BHXJTIJIAO_BAG_LIST,1);
                }else {
                    showToast("没有数据");
                }
                break;
        }
    }

    /**
     * Loads the rows for a box with a GET; sheetNo comes from exNo's text when the request is
     * built, and userName from preferences. On a reported failure it clears the field, the rows
     * and the detail fields; on success it shows the table with the new rows.
     */
    private void okgoPostRequest(String boxNo,String url,final int type) {
        OkGo.<String>get(url)
                .tag(this)
                .params("sheetNo", exNo.getText().toString().trim())
                .params("userName", userName)
                .execute(new com.lzy.okgo.callback.StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is dismissed before parsing, so it also closes when the
                            // body then fails to parse.
                            loadingDialog.dismiss();
                            String body = response.body().toString();
                            Log.e(TAG, "onSuccess: "+body );
                            JSONObject jsonObject = new JSONObject(body);
                            // Success is read as text; only the exact text "false" takes the reset
                            // branch, and a body without Success or Msg throws into the catch.
                            String codeparameter = jsonObject.getString("Success");
                            String msg = "" + jsonObject.getString("Msg");
                            if ("false".equals(codeparameter)) {
                                showToast(msg);
                                exNo.setText("");
                                mBoosiun = "";
                                ll_qbtjiao.setVisibility(View.GONE);
                                ll_qxtjio.setVisibility(View.GONE);
                                titleLayout.setVisibility(View.VISIBLE);
                                contentLayout.setVisibility(View.VISIBLE);
                                LL_zjsl.setVisibility(View.GONE);
                                jitCheckInfoData.clear();
                                // Both adapters are already built by initView, so notifying them
                                // here works even before they are attached to a list view.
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
                            PutStorageList jitCheckinfoBean = gson.fromJson(body, PutStorageList.class);
                            List<PutStorageList.DataBean> data = jitCheckinfoBean.Data;
                            // An empty Data list clears the previous rows and restores the
                            // table view. A null Data throws and shows the parse-error toast.
                            if (data.size()>0){
                                if (jitCheckInfoData.size() > 0) jitCheckInfoData.clear();
                                ll_qbtjiao.setVisibility(View.VISIBLE);
                                ll_qxtjio.setVisibility(View.GONE);
                                titleLayout.setVisibility(View.VISIBLE);
                                contentLayout.setVisibility(View.VISIBLE);
                                LL_zjsl.setVisibility(View.GONE);
                                jitCheckInfoData.addAll(data);
                                // Attaching the adapters again after the refill redraws both
                                // lists; the first non-empty reply is also what first puts the
                                // adapters on the list views.
                                contentListViewLeft.setAdapter(leftAdapter);
                                contentListViewRight.setAdapter(rightAdapter);
                            } else {
                                jitCheckInfoData.clear();
                                // Clears the visible rows but, unlike the failure branch, keeps
                                // the box number and the detail fields.
                                leftAdapter.notifyDataSetChanged();
                                rightAdapter.notifyDataSetChanged();
                                ll_qbtjiao.setVisibility(View.GONE);
                                ll_qxtjio.setVisibility(View.GONE);
                                titleLayout.setVisibility(View.VISIBLE);
                                contentLayout.setVisibility(View.VISIBLE);
                                LL_zjsl.setVisibility(View.GONE);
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
     * Posts a JSON body of task ids and user name. On success it shows the server message, then
     * type 1 re-runs the query for the current box and type 2 clears the screen; on a reported
     * failure only the message is shown and the rows stay.
     */
    private void okgoPostRequest1(String strings,String url,final int type) {

        OkGo.<String>post(url)
                .tag(this)
                .upJson(strings)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String body = response.body().toString();
                            Log.e(TAG, "onSuccess: "+body );
                            JSONObject jsonObject = new JSONObject(body);
                            String codeparameter = jsonObject.getString("Success");
                            String msg = "" + jsonObject.getString("Msg");
                            // A rejected submit keeps the current rows and field text, so the user
                            // can retry without searching again.
                            if ("false".equals(codeparameter)) {
                                showToast(msg);
                                return;
                            }
                            showToast(msg);
                            if (type == 1) { //进行单个提交
                                // The reload sends mBoosiun, which the query button or text
                                // watcher last set for the box now in the field.
                                if (!TextUtils.isEmpty(exNo.getText().toString().trim())){
                                    loadingDialog.show("加载中...");
                                    okgoPostRequest(mBoosiun, HttpUtils.SAVE_BHXJ_BAG_LIST,1);
                                } else {
                                    showToast("你好，请先输入箱号在查询");
                                }
                            } else if (type == 2) {//全部提交后清空界面
                                // Same reset as a failed query: field, remembered box number, rows
                                // and detail fields are cleared, and the table layout is shown
                                // again.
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
                            }

                            // Parsed after the type handling; a body that does not fit
                            // PutStorageList lands in the catch and shows the parse-error toast
                            // even though the submit already succeeded.
                            Gson gson = new Gson();
                            PutStorageList jitCheckinfoBean = gson.fromJson(body, PutStorageList.class);
                            List<PutStorageList.DataBean> data = jitCheckinfoBean.Data;

                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("数据解析异常");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network error only closes the dialog and shows a toast; rows and the
                        // field keep their state.
                        super.onError(response);
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }

                });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both lists send taps here, but only the left list has a case, so taps on the right list
        // change nothing.
        switch (parent.getId()) {
            case R.id.contentListViewLeft:
                // Remembered for bt_put, which submits this row's task id.
                selectedPosition = position;
                // Swaps the table for the detail panel: the table and its titles are hidden, the
                // detail block and its bar are shown, and the submit-all bar is hidden.
                ll_qbtjiao.setVisibility(View.GONE);
                ll_qxtjio.setVisibility(View.VISIBLE);
                titleLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                LL_zjsl.setVisibility(View.VISIBLE);
                // Copies the tapped row into the detail text fields; a query that fails or returns
                // no rows, or a submit of all rows, brings the table back.
                PutStorageList.DataBean dataBean = jitCheckInfoData.get(position);
                xma.setText(dataBean.TaskNo);
                ljbhao.setText(dataBean.PartNo);
                ljmingc.setText(dataBean.PartName+"");
                gysbm.setText(""+dataBean.Qty);
                gysmc.setText(dataBean.StorageNameS);
                kuqu.setText(dataBean.PackageNo);
                kuwei.setText(""+dataBean.InboundLoc);
                break;
        }
    }
}
