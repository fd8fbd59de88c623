/*
 * Drives a put-away screen: a sheet number typed or scanned into paEditText1 is sent to the server
 * by getPutAwayinfo, and the returned rows fill putAwayInfoData, which both list columns display.
 * Tapping a row calls shouReceiptInfo, which opens a popup for that task and loads the candidate
 * storage locations into a spinner. A location code typed into the popup triggers okgoPostRequest,
 * whose lookup result is kept in id2. Saving posts the quantity with id2 if set, else the
 * spinner's id1, then reloads the list. id1, id2 and tv_item1 are activity fields shared by the
 * popup, its callbacks and the lookup.
 */
package com.calvetor.lingpao.view;

import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.PutAwayLeftAdapter;
import com.calvetor.lingpao.adapter.PutAwayRightAdapter;
import com.calvetor.lingpao.adapter.SpinnerPutAwayAdapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.PutAwayInfo;
import com.calvetor.lingpao.entity.PutAwaySpinnerBean;
import com.calvetor.lingpao.entity.TurntheBagBean;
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
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上架任务页面
 */
public class PutAwayActivity extends BaseActivity {

    @BindView(R.id.tv_title_header)
    TextView tv_title_header;

    /**
     * Holds the sheet number; its text watcher and the pa_query button both start getPutAwayinfo.
     */
    @BindView(R.id.pa_editText1)
    EditText paEditText1;
    @BindView(R.id.pa_query)
    ImageButton paQuery;
    /**
     * Title and content scroll views are linked to each other in initView so the column headers
     * and rows scroll sideways together.
     */
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;

    /**
     * The trimmed sheet number from the last query attempt, read fresh from paEditText1 on every
     * call.
     */
    private String sheetNo;
    /**
     * Read once in initView with "" as default; an empty value makes every list query stop with a
     * parameter error toast.
     */
    private String userName;

    /**
     * Both adapters are created together on the first successful non-empty response and reused
     * afterwards through setList.
     */
    private PutAwayLeftAdapter leftAdapter;
    private PutAwayRightAdapter rightAdapter;

    /**
     * Points at the location code field of the popup that is currently open; shouReceiptInfo
     * replaces it each time and okgoPostRequest clears it on a failed lookup.
     */
    private EditText tv_item1;

    /**
     * Backing rows for both columns; it is cleared and refilled in place, and the same list is
     * handed to both adapters.
     */
    List<PutAwayInfo.DataBean> putAwayInfoData = new ArrayList<>();
    /**
     * Location id of the spinner selection; reset to null when a popup opens, so saving is refused
     * until a spinner item has been selected.
     */
    private String id1;
    /**
     * Location id found by the code lookup; when non-empty it overrides id1 at save time.
     */
    private String id2="";

    private String TAG="PutAwayActivity";

    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_putaway;
    }

    @Override
    protected void initView() {

        tv_title_header.setText("上架");


        // Registers this activity in the shared static ActivityUtil.activityList.
        ActivityUtil.activityList.add(this);
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");

        // Each view is given the other as its sync partner, so scrolling either one moves both.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

        //设置edittext监听器，如果是chuangcanqiang或者手机输入的数据则自动调用接口
        paEditText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //start位置 before上一次长度 counter接下来字符长度
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i(TAG, "onTextChanged s: " + " start:" + start + " before:" + before + " count:" + count);
                //用手机输入,查询到数据后, before>0,不叫接口, 第一次进来就要叫接口   before=0
                if ((start == 0 && before == 0 && count > 1) || (start == 0 && before > 1 && count > 1)) {
                    getPutAwayinfo();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    protected void initData() {


    }

    /**
     * Queries the task rows for the sheet number and user, then refreshes both columns from
     * putAwayInfoData; the loading dialog is dismissed in both the error path and the finally
     * block.
     */
    private void getPutAwayinfo() {
        sheetNo = paEditText1.getText().toString().trim();
        // The check runs after trim, so a number made only of spaces is rejected too.
        if ("".equals(sheetNo) || "".equals(userName)) {
            Utils.showToast(mContext, "参数错误");
            return;
        }

        loadingDialog.show("加载中...");


        Map<String, String> map = new HashMap<>();
        map.put("sheetNo", sheetNo);
        map.put("userName", userName);

        Log.i(TAG, "getPutAwayinfo:" + HttpUtils.url_get_putAwayinfo + Utils.formatParamet(map));

        OkHttpUtils.get()
                .url(HttpUtils.url_get_putAwayinfo + Utils.formatParamet(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError:" + e.getMessage());
                        Utils.showToast(mContext, getResources().getString(R.string.net_error));
                        // A network error clears the input and empties the list, but only notifies
                        // the adapters if they already exist.
                        paEditText1.setText("");
                        if (leftAdapter != null && rightAdapter != null) {
                            putAwayInfoData.clear();
                            leftAdapter.notifyDataSetChanged();
                            rightAdapter.notifyDataSetChanged();
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.i(TAG, "onResponse:" + response);

                        try {
                            PutAwayInfo info = JsonUtils.toObject(response, PutAwayInfo.class);

                            // The old rows are dropped before the success flag is checked, so an
                            // unsuccessful response still replaces the list with whatever data it
                            // carried, or with nothing.
                            if (putAwayInfoData != null) {
                                putAwayInfoData.clear();
                            }

                            if (info.getData() != null) {
                                putAwayInfoData.addAll(info.getData());
                            }

                            if (info.isSuccess()) {
                                if (info.getData().size() > 0) {

                                    // The adapters are built only once; later responses update
                                    // them through setList in the finally block.
                                    if (leftAdapter == null || rightAdapter == null) {
                                        leftAdapter = new PutAwayLeftAdapter(mContext, 0, putAwayInfoData);
                                        rightAdapter = new PutAwayRightAdapter(mContext, 0, putAwayInfoData);
                                        contentListViewLeft.setAdapter(leftAdapter);
                                        contentListViewRight.setAdapter(rightAdapter);
                                    }

                                    //左边和右边item的点击事件
                                    AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            leftAdapter.selectedPosition(position);
                                            rightAdapter.selectedPosition(position);
                                            shouReceiptInfo(putAwayInfoData.get(position));

                                        }
                                    };
                                    contentListViewLeft.setOnItemClickListener(listener);
                                    contentListViewRight.setOnItemClickListener(listener);
                                } else {
                                    Utils.showToast(mContext, "没有数据");
                                }
                            } else {
                                Utils.showToast(mContext, info.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, getString(R.string.json_error));
                        } finally {
                            // Runs after success, an unsuccessful response and a parse exception
                            // alike, so the columns always show the current contents of
                            // putAwayInfoData, even when empty.
                            loadingDialog.dismiss();

                            if (leftAdapter != null && rightAdapter != null) {
                                leftAdapter.setList(putAwayInfoData);
                                rightAdapter.setList(putAwayInfoData);
                            }
                        }
                    }
                });
    }

    /**
     * Builds and shows the popup for one task, then starts the spinner load of storage locations;
     * the save, cancel and spinner handlers and the location code watcher all act on this popup.
     */
    private void shouReceiptInfo(final PutAwayInfo.DataBean dataBean) {
        View view_pop = LayoutInflater.from(mContext).inflate(R.layout.popup_putaway_info1, null);
        TextView tv_taskNo = (TextView) view_pop.findViewById(R.id.tv_item1);
        TextView tv_item3 = (TextView) view_pop.findViewById(R.id.tv_item3);
        TextView tv_item4 = (TextView) view_pop.findViewById(R.id.tv_item4);
        TextView tv_item5 = (TextView) view_pop.findViewById(R.id.tv_item5);
        TextView tv_item6 = (TextView) view_pop.findViewById(R.id.tv_item6);
        TextView tv_item7 = (TextView) view_pop.findViewById(R.id.tv_item7);
        TextView tv_item8 = (TextView) view_pop.findViewById(R.id.tv_item8);
        TextView tv_item9 = (TextView) view_pop.findViewById(R.id.tv_item9);
        TextView tv_item10 = (TextView) view_pop.findViewById(R.id.tv_item10);

        final EditText tv_item12 = (EditText) view_pop.findViewById(R.id.tv_item12);

        // The field is reassigned to this popup's location code box, so later lookups clear this
        // box and not one from an earlier popup.
        tv_item1 = (EditText) view_pop.findViewById(R.id.tv_item13);
        final Spinner sp_item11 = (Spinner) view_pop.findViewById(R.id.sp_item11);
        Button bt_save = (Button) view_pop.findViewById(R.id.bt_save);
        Button bt_cancel = (Button) view_pop.findViewById(R.id.bt_cancel);

        // Focus goes to the location code box so that scanned input lands there first.
        tv_item1.setFocusable(true);
        tv_item1.setFocusableInTouchMode(true);
        tv_item1.requestFocus();


        tv_taskNo.setText(dataBean.getTaskNo());
        tv_item3.setText(dataBean.getSupplNo());
        tv_item4.setText(dataBean.getSupplName());
        // "0" shows 否 (no); any other value, including null, shows 是 (yes).
        tv_item5.setText("0".equals(dataBean.getIsEmergent()) ? "否" : "是");
        tv_item6.setText(dataBean.getPackageNo());
        tv_item7.setText(dataBean.getPartNo());
        tv_item8.setText(dataBean.getPartName());
        tv_item9.setText(dataBean.getStorageNo());
        tv_item10.setText(dataBean.getQty());
        // The quantity field is prefilled with the full task quantity, so saving without edits
        // puts away everything.
        tv_item12.setText(dataBean.getQty());


        // Full width, content height; with a background set and outside touches enabled, tapping
        // outside dismisses it, and being focusable lets its EditTexts take keyboard input.
        final PopupWindow pop = new PopupWindow(view_pop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setAnimationStyle(R.style.popupwindow_admin);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        //保存上架信息
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A scanned id2 alone is not enough: id1 must also be set, from the spinner, or
                // the save shows 参数为空.
                if (id1 != null && dataBean.getTtTaskId() != null) {

                    String string = tv_item12.getText().toString().trim();

                    String s_item1 = tv_item1.getText().toString().trim();
                    if (TextUtils.isEmpty(string)) {
                        Utils.showToast(mContext, "你好，请输入上架数量！");
                        return;
                    } else {
                        // The entry may not exceed the task quantity: with a task quantity of
                        // "10", "12" is rejected, while "10" and "3.5" pass.
                        double StringConvertDo = StringDoubleUtils.StringConvertDo(dataBean.getQty());
                        double StringConvertDo2 = StringDoubleUtils.StringConvertDo(string);
                        if (StringConvertDo2 > StringConvertDo) {
                            Utils.showToast(mContext, "你好，上架数量不能大于本来数量！");
                            return;
                        }
                    }

                    // id2 is copied into id1, so after one successful scan id1 keeps the scanned
                    // location even if the spinner is not touched again.
                    if (!TextUtils.isEmpty(id2)) {
                        id1 = id2;
                    }

                    // The parameters are appended to the URL as a query string, not sent as a form
                    // body.
                    Map<String, String> map = new HashMap<>();
                    map.put("taskId", dataBean.getTtTaskId());
                    map.put("locId", id1);
                    map.put("userName", userName);
                    map.put("real_qty", string);
                    Log.i(TAG, "onClick url:" + HttpUtils.url_save_task_putaway + Utils.formatParamet(map));
                    loadingDialog.show("请稍后...");
                    OkHttpUtils.post()
                            .url(HttpUtils.url_save_task_putaway + Utils.formatParamet(map))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Log.e(TAG, "onError:" + e.getMessage());
                                    loadingDialog.dismiss();
                                    Utils.showToast(mContext, "网络连接失败！");
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Log.i(TAG, "onResponse:" + response);

                                    loadingDialog.dismiss();

                                    try {
                                        JSONObject object = new JSONObject(response);
                                        // Reads the boolean key "Success"; a missing key throws
                                        // JSONException and shows the JSON error toast.
                                        if (object.getBoolean("Success")) {
                                            Utils.showToast(mContext, "上架成功");
                                            // The reload re-reads paEditText1, so the list shown
                                            // is for whatever sheet number is in the field now.
                                            getPutAwayinfo();
                                            // id2 is reset after a successful save and again
                                            // whenever a new popup opens.
                                            id2="";
                                            // The popup stays open when the server rejects the
                                            // save, so the user can correct and retry.
                                            pop.dismiss();
                                        } else {
                                            Utils.showToast(mContext, object.getString("Msg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Utils.showToast(mContext, mContext.getResources().getString(R.string.json_error));
                                    }

                                }
                            });
                } else {
                    Utils.showToast(mContext, "参数为空！");
                }
            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

        sp_item11.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Setting the adapter makes the spinner select its first item, so id1 normally
                // gets the first location's id as soon as the list loads.
                PutAwaySpinnerBean.DataBean o = (PutAwaySpinnerBean.DataBean) sp_item11.getItemAtPosition(position);
                id1 = o.getId();
                Log.i(TAG, "onItemSelected:" + id1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // id1 and id2 are reset before loading, so ids from an earlier popup cannot be saved
        // against this task.
        loadingDialog.show("加载中...");
        id1 = null;
        id2 = "";

        Map<String, String> map_spinner = new HashMap<>();
        map_spinner.put("partId", dataBean.getPartId());
        map_spinner.put("supplId", dataBean.getSupplId());
        map_spinner.put("TtTaskId", dataBean.getTtTaskId());
        map_spinner.put("userName", userName);

        Log.i(TAG, "shouReceiptInfo url: " + HttpUtils.url_get_putaway_storage1 + Utils.formatParamet(map_spinner));

        //获取库位
        OkHttpUtils.get()
                .url(HttpUtils.url_get_putaway_storage1 + Utils.formatParamet(map_spinner))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError:" + e.getMessage());
                        Utils.showToast(mContext, getResources().getString(R.string.net_error));
                        // A failed location load also clears the sheet number and the list, the
                        // same as a failed list load.
                        paEditText1.setText("");
                        if (leftAdapter != null && rightAdapter != null) {
                            putAwayInfoData.clear();
                            leftAdapter.notifyDataSetChanged();
                            rightAdapter.notifyDataSetChanged();
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "onResponse:" + response);

                        try {
                            PutAwaySpinnerBean bean = JsonUtils.toObject(response, PutAwaySpinnerBean.class);

                            if (bean.isSuccess()) {
                                if (bean.getData().size() > 0) {

                                    List<PutAwaySpinnerBean.DataBean> data = bean.getData();

                                    // The adapter is replaced only when at least one location came
                                    // back; otherwise the spinner keeps no items and id1 stays
                                    // null.
                                    SpinnerPutAwayAdapter adapter = new SpinnerPutAwayAdapter(data, mContext);
                                    sp_item11.setAdapter(adapter);
                                } else {
                                    Utils.showToast(mContext, "库位没有数据");
                                }
                            } else {
                                Utils.showToast(mContext, bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, mContext.getResources().getString(R.string.json_error));
                        } finally {
                            loadingDialog.dismiss();
                        }
                    }
                });



        // Every change that leaves more than 5 trimmed characters starts a lookup: typing
        // "A-01-02" by hand sends one request at 6 characters and another at 7. Clearing the field
        // after a failed lookup leaves it empty, so no request follows.
        tv_item1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //start位置 before上一次长度 counter接下来字符长度
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String string = tv_item1.getText().toString().trim();

                if (!TextUtils.isEmpty(string)) {

                    if (string.length() > 5) {
                        loadingDialog.show("加载中...");
                        okgoPostRequest(string, HttpUtils.url_get_putaway_storage2, 1);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Reached through the debouncing listener set up in PutAwayActivity_ViewBinding.
     */
    @OnClick(R.id.pa_query)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pa_query:
                getPutAwayinfo();
                break;
            default:
                break;
        }
    }

    /**
     * Looks up a location code with an OkGo GET that carries it as parameter locNO, tagged with
     * this activity; on success id2 receives the first result's Id.
     */
    private void okgoPostRequest(String string, String url, final int flag) {


        final GetRequest<String> stringGetRequest = OkGo.<String>get(url).tag(this);

        stringGetRequest.params("locNO", string);

        stringGetRequest.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    loadingDialog.dismiss();
                    String body = response.body().toString();
                    Log.e(TAG, "onSuccess: " + body);

                    JSONObject jsonObject = new JSONObject(body);
                    // Success is read as a string, so a JSON boolean false also matches "false"; a
                    // missing Success or Msg key throws and shows 数据解析异常.
                    String Success = jsonObject.getString("Success");
                    String Msg = jsonObject.getString("Msg");
                    if ("false".equals(Success)) {
                        showToast(Msg+"");
                        tv_item1.setText("");
                        return;
                    }

                    // Only the first entry is used; an empty Data list clears the field and leaves
                    // id2 at its previous value.
                    TurntheBagBean turntheBagBean = new Gson().fromJson(body, TurntheBagBean.class);
                    List<TurntheBagBean.DataBean> data = turntheBagBean.Data;
                    if (data.size()>0){
                        TurntheBagBean.DataBean dataBean = data.get(0);
                        id2=dataBean.Id;
                    }else {
                        tv_item1.setText("");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("数据解析异常");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure id2 is left unchanged, so an earlier successful lookup still applies
                // at save time.
                loadingDialog.dismiss();
                Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
            }
        });
    }

}
