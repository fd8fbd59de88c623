/*
 * Drives a restock put-away screen. Text entered, scanned or pasted into exNo is sent as sheetNo
 * with the stored user name in a GET. The returned task rows fill one shared list, shown by a left
 * and a right list view whose horizontal scroll views are linked. Tapping a left row records its
 * position and swaps the list for a detail panel. Submit posts that row's TtTaskId and then
 * re-queries. Submit-all posts every row's id and then resets the screen to empty, which a failed
 * query also does.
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
 * Acts as the item-click listener for both list views, but only clicks from the left list change
 * anything.
 */
public class ReplenisOnActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    /**
     * Holds the task rows shared by both adapters. It is cleared and refilled in place and never
     * replaced, so adapters built in initView see each new load through notifyDataSetChanged or
     * setAdapter.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    /**
     * Holds the row numbers handed to the left adapter when getJitCheckinfo rebuilds it, filled in
     * descending order.
     */
    private List<Integer> intes = new ArrayList<>();
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    private PutStorageLeft1Adapter leftAdapter;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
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
    @BindView(R.id.shul)
    TextView shul;
    private PutStorageRight1Adapter rightAdapter;
    @BindView(R.id.tv_xjkuwe)
    TextView tv_xjkuwe;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    private String TAG = "ReplenisOffActivity";
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    /**
     * Last box number taken from the field on query or scan. It is cleared to empty whenever the
     * screen is reset.
     */
    private String mBoosiun = "";
    private String userName;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;

    /**
     * Trimmed field text captured by getJitCheckinfo for its BoxCode parameter.
     */
    private String sheetNo;

    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_rep_off;
    }

    @Override
    protected void initView() {
        // Registers this screen in the shared activity list so other code can reach or finish it.
        ActivityUtil.activityList.add(this);
        tv_title_header.setText("补货上架");

        // Each scroll view gets the other as its sync target, so scrolling either the title row or
        // the content moves both sideways together.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

        // Starts a query automatically when several characters arrive in one change, as from a
        // scanner or a paste, but not on single keystrokes.
        exNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("PutStorageActivity", "onTextChanged s: " +  " start:" + start + " before:" + before +" count:" + count);
                // Example: pasting "B123" into an empty field gives start 0, before 0, count 4, so
                // it matches. Selecting all of "OLD1" and pasting "NEW2" gives start 0, before 4,
                // count 4, which matches the second case. Typing one letter gives count 1 and no
                // query. The reset's setText("") gives count 0, so clearing the field never
                // re-queries.
                if((start == 0 && before == 0 && count > 1) || (start == 0 && before > 1 && count > 1)){
                    if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                        loadingDialog.show("加载中...");
                        mBoosiun = exNo.getText().toString().trim();
                        okgoPostRequest(mBoosiun, HttpUtils.SAVE_BHSJXJ_BAG_LIST,1);
                    } else {
                        showToast("你好，请先输入箱号在查询");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tv_item2.setText("上架数量");
        tv_xjkuwe.setText("上架库位");
        tv_xjsl.setText("上架数量");
        tv_xjkuwei.setText("上架库位");

        // Both adapters wrap the same list, so one refill updates both columns. They are attached
        // to the list views only after a query returns rows.
        leftAdapter = new PutStorageLeft1Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight1Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter.setIippss(2);
        // Both lists report clicks here; onItemClick filters by the parent's id.
        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);


    }

    /**
     * 获取JitCheckinfo
     */
    private void getJitCheckinfo() {
        // Reads the field at call time, so the request uses whatever text is showing now.
        sheetNo = exNo.getText().toString().trim();
        // userName comes from initData with an empty default, so an unstored user name stops the
        // request here with a toast.
        if ("".equals(sheetNo) || "".equals(userName)) {
            Utils.showToast(mContext, "参数错误");
            return;
        }
        loadingDialog.show("加载中...");

        HashMap<String, String> params = new HashMap<>();
        params.put("BoxCode", sheetNo);
        params.put("userName", userName);
        Log.i("PutStorageActivity", "getJitCheckinfo:" + HttpUtils.get_put_storage_list + Utils.formatParamet(params));
        OkHttpUtils
                .get()
                .url(HttpUtils.get_put_storage_list + Utils.formatParamet(params))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("PutStorageActivity", "onError:" + e.getMessage());
                        Utils.showToast(mContext, getResources().getString(R.string.net_error));
                        loadingDialog.dismiss();
                        exNo.setText("");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("PutStorageActivity", "onResponse:" + response);
                        try {
                            PutStorageList putStorageList = JsonUtils.toObject(response, PutStorageList.class);
                            // The list is cleared before the success check, so a failed or empty
                            // reply also empties the shown rows.
                            jitCheckInfoData.clear();
                            if (putStorageList.getData() != null) {
                                jitCheckInfoData.addAll(putStorageList.getData());
                            }
                            // Data is null-checked before addAll above, but the size check here
                            // calls getData() again. A success reply with null Data therefore
                            // throws and lands in the parse-error toast.
                            if (putStorageList.isSuccess()) {
                                if (putStorageList.isSuccess() && putStorageList.getData().size() > 0) {
                                    // Adapters and row numbers are rebuilt only when either
                                    // adapter is null. Otherwise the refilled shared list is left
                                    // for the existing adapters.
                                    if (leftAdapter == null || rightAdapter == null) {
                                        if (intes.size() > 0) {
                                            intes.clear();
                                        }
                                        //序号倒序填充,如 n...3.2.1
                                        int temp = jitCheckInfoData.size();
                                        // Example: with 3 rows the loop adds 3, 2 and 1 to intes.
                                        // With 0 rows it adds nothing.
                                        while (temp > 0) {
                                            intes.add(temp);
                                            temp--;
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
                            // Runs on success, failure and parse errors alike, so the loading
                            // dialog opened above is always closed.
                            loadingDialog.dismiss();
                        }

                    }
                });
    }

    @Override
    protected void initData() {
        // Reads the user name saved under Constant.USERNAME, defaulting to empty if none is
        // stored.
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
    }

    @OnClick({R.id.bt_out, R.id.bt_put, R.id.bt_qbtj, R.id.ex_query, R.id.ex_sweep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Refresh repeats the last query. It needs non-empty field text, and the request reads
            // that text for sheetNo.
            case R.id.bt_out:   //刷新
                if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                    loadingDialog.show("加载中...");
                    okgoPostRequest(mBoosiun, HttpUtils.SAVE_BHSJXJ_BAG_LIST,1);
                } else {
                    showToast("你好，请先输入箱号在查询");
                }
                break;
            // Submits only the row last tapped in the left list. selectedPosition starts at 0, so
            // submitting before any tap sends the first row's task id.
            case R.id.bt_put:   //提交
                if (!(jitCheckInfoData != null  && jitCheckInfoData.size() > 0)){
                    showToast("没有数据");
                    return;
                }
                ReplenisOffBean replenisOffBean = new ReplenisOffBean();
                replenisOffBean.taskIds = new ArrayList<>();
                // After a reload with fewer rows, a leftover selectedPosition past the end throws
                // here, because get is not range-checked.
                replenisOffBean.taskIds.add(jitCheckInfoData.get(selectedPosition).TtTaskId);
                replenisOffBean.userName = userName;

                String json = JsonUtils.toStrings(replenisOffBean);
                Log.e(TAG, "onViewClicked: "+json );
                loadingDialog.show("加载中...");
                okgoPostRequest1(json,HttpUtils.SAVE_BHSJXJTIJIAO_BAG_LIST,1);
                break;
            case R.id.bt_qbtj:   //全部提交
                if (!(jitCheckInfoData != null  && jitCheckInfoData.size() > 0)){
                    showToast("没有数据");
                    return;
                }
                ReplenisOffBean replenisOffBean1 = new ReplenisOffBean();
                replenisOffBean1.taskIds = new ArrayList<>();
                // Collects every loaded row's TtTaskId in list order, so the JSON carries all
                // tasks in one request.
                for (int i = 0; i < jitCheckInfoData.size(); i++) {
                    replenisOffBean1.taskIds.add(jitCheckInfoData.get(i).TtTaskId);
                }
                replenisOffBean1.userName = userName;

                String json1 = JsonUtils.toStrings(replenisOffBean1);
                Log.e(TAG, "onViewClicked: "+json1 );
                loadingDialog.show("加载中...");
                // Tag 2 tells the reply handler to reset the screen instead of re-querying.
                okgoPostRequest1(json1,HttpUtils.SAVE_BHSJXJTIJIAO_BAG_LIST,2);
                break;

            case R.id.ex_query:
                if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                    mBoosiun = exNo.getText().toString().trim();
                    loadingDialog.show("加载中...");
                    okgoPostRequest(mBoosiun, HttpUtils.SAVE_BHSJXJ_BAG_LIST,1);
                } else {
                    showToast("你好，请先输入箱号在查询");
                }
                break;
        }
    }

    // 请求接口
    private void okgoPostRequest(String boxNo, String url,int tag) {
        // Tagged with this activity so OkGo can cancel its requests by tag. sheetNo is read from
        // the field when the request is built, not from the boxNo argument.
        OkGo.<String>get(url)
                .tag(this)
                .params("sheetNo", exNo.getText().toString().trim())
                .params("userName", userName)
                .execute(new com.lzy.okgo.callback.StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String res = response.body().toString();
                            Log.e(TAG, "onSuccess: "+res );
                            JSONObject jsorel = new JSONObject(res);
                            // org.json turns a boolean false into the string "false", so either
                            // form matches below. A missing Success or Msg key throws
                            // JSONException and shows the parse-error toast.
                            String scrr = jsorel.getString("Success");
                            String msg = jsorel.getString("Msg") + "";
                            // Server failure returns to the list view with no rows, no selection
                            // details and an empty field.
                            if ("false".equals(scrr)) {
                                showToast(msg);
                                exNo.setText("");
                                mBoosiun = "";
                                ll_qbtjiao.setVisibility(View.GONE);
                                ll_qxtjio.setVisibility(View.GONE);
                                titleLayout.setVisibility(View.VISIBLE);
                                contentLayout.setVisibility(View.VISIBLE);
                                LL_zjsl.setVisibility(View.GONE);
                                jitCheckInfoData.clear();
                                // Safe before the first successful load too: notifying adapters
                                // not yet attached to a list view changes nothing on screen.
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

                            //这里我用的Gson解析,当然也可以原生解析拿数据
                            List<PutStorageList.DataBean> jitCheckInfoItem = gson.fromJson(res, PutStorageList.class).Data;//返回的是集合数据
                            // An empty Data array clears the previous rows and returns to the list
                            // view. A null Data throws inside the try and shows the parse-error toast.
                            if (jitCheckInfoItem.size() > 0) {
                                if (jitCheckInfoData.size() > 0) {
                                    jitCheckInfoData.clear();
                                }
                                ll_qbtjiao.setVisibility(View.VISIBLE);
                                ll_qxtjio.setVisibility(View.GONE);
                                titleLayout.setVisibility(View.VISIBLE);
                                contentLayout.setVisibility(View.VISIBLE);
                                LL_zjsl.setVisibility(View.GONE);
                                jitCheckInfoData.addAll(jitCheckInfoItem);
                                // The first load with rows is where the shared-list adapters are
                                // attached. Later loads attach them again, which makes the lists
                                // redraw from the refilled data.
                                contentListViewLeft.setAdapter(leftAdapter);
                                contentListViewRight.setAdapter(rightAdapter);
                            } else {
                                jitCheckInfoData.clear();
                                ll_qbtjiao.setVisibility(View.GONE);
                                ll_qxtjio.setVisibility(View.GONE);
                                titleLayout.setVisibility(View.VISIBLE);
                                contentLayout.setVisibility(View.VISIBLE);
                                LL_zjsl.setVisibility(View.GONE);
                                leftAdapter.notifyDataSetChanged();
                                rightAdapter.notifyDataSetChanged();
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

    // 请求接口
    private void okgoPostRequest1(String json, String url,int tag) {
        // Sends the task-id JSON as the request body, unlike okgoPostRequest, which sends query
        // parameters.
        OkGo.<String>post(url)
                .tag(this)
                .upJson(json)
                .execute(new com.lzy.okgo.callback.StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String res = response.body().toString();
                            Log.e(TAG, "onSuccess: "+res );
                            JSONObject jsorel = new JSONObject(res);
                            String scrr = jsorel.getString("Success");
                            String msg = jsorel.getString("Msg") + "";
                            // On failure only the message is shown. The rows and the detail panel
                            // stay as they were so the user can retry.
                            if ("false".equals(scrr)) {
                                showToast(msg);
                                return;
                            }else {
                                showToast(msg);
                            }
                            // After a single submit the current box is queried again, so the
                            // submitted task drops out if the server no longer returns it.
                            if (tag ==1) {
                                if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                                    loadingDialog.show("加载中...");
                                    okgoPostRequest(mBoosiun, HttpUtils.SAVE_BHSJXJ_BAG_LIST,1);
                                } else {
                                    showToast("你好，请先输入箱号在查询");
                                }
                            } else if (tag == 2){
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
                            Gson gson = new Gson();

                            //这里我用的Gson解析,当然也可以原生解析拿数据
                            List<PutStorageList.DataBean> jitCheckInfoItem = gson.fromJson(res, PutStorageList.class).Data;//返回的是集合数据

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
     * Index into jitCheckInfoData of the last row tapped in the left list. bt_put reads it.
     */
    private int selectedPosition;

    //上面item项目点击事件,主要传值给最下方
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Clicks on the right list are ignored, so only the left column selects a row.
        if(parent.getId() == R.id.contentListViewLeft){
            selectedPosition = position;
            ll_qbtjiao.setVisibility(View.GONE);
            ll_qxtjio.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            LL_zjsl.setVisibility(View.VISIBLE);
            // Copies the tapped row into the detail labels. Values concatenated with "" show
            // "null" rather than throwing when the field is null.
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

}
