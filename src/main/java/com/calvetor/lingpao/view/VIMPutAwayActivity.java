/*
 * Looks up put-away tasks for a sheet number, shows them in a two-part table, and opens a popup
 * where the user picks a storage location and saves the put-away. Scanning or typing a sheet
 * number into the edit text, or pressing the query button, runs getPutAwayinfo. That method GETs
 * the task list into putAwayInfoData, the one list that both the left and right adapters read.
 * Tapping a row in either list marks that index in both adapters and calls shouReceiptInfo, which
 * shows the task's fields and loads location choices into a spinner. The chosen location id is
 * kept in id1, and saving POSTs it with the task id, then reloads the list for the sheet now in
 * the field.
 */
package com.calvetor.lingpao.view;

import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.calvetor.lingpao.adapter.SpinnerPutAwayAdapter;
import com.calvetor.lingpao.adapter.VMIPutAwayLeftAdapter;
import com.calvetor.lingpao.adapter.VMIPutAwayRightAdapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.PutAwaySpinnerBean;
import com.calvetor.lingpao.entity.VMIPutAwayInfo;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class VIMPutAwayActivity extends BaseActivity {


    @BindView(R.id.tv_title_header)
    TextView tv_title_header;

    @BindView(R.id.pa_editText1)
    EditText paEditText1;

    @BindView(R.id.pa_query)
    ImageButton paQuery;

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

    private VMIPutAwayLeftAdapter leftAdapter;
    private VMIPutAwayRightAdapter rightAdapter;
    /**
     * Read from shared preferences in initView with an empty-string default; while it is empty,
     * getPutAwayinfo refuses to query.
     */
    private String userName;
    /**
     * Location id picked in the popup spinner. It is reset to null each time a popup opens and set
     * only by the spinner listener, so save is refused until a location is chosen for the current
     * task.
     */
    private String id1;
    /**
     * Shared by both adapters and the row click listener. It is cleared and refilled in place, so
     * row index i in either list is index i here.
     */
    List<VMIPutAwayInfo.DataBean> putAwayInfoData = new ArrayList<>();
    /**
     * Last trimmed text taken from the edit field. The reload after a save reads the field again
     * rather than this value.
     */
    private String sheetNo;

    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_vim_putaway;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tv_title_header.setText("VMI上架");
        ActivityUtil.activityList.add(this);
        // With the empty-string default, no stored user name blocks every task lookup.
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");

        // The two scroll views are linked both ways, header to body and body to header, so the
        // column headers and the row content of the right table move together.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);


        paEditText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                Log.i("VIMPutAwayActivity", "onTextChanged s: " + " start:" + start + " before:" + before + " count:" + count);

                // a scanned sheet number arrives as several characters at once
                if (start == 0 && before == 0 && count > 1){
                    // Text arriving all at once into an empty field. For example, scanning "A1234"
                    // gives start 0, before 0, count 5 and triggers a query, while typing one
                    // character gives count 1 and does not.
                    getPutAwayinfo ();
                }else if (start == 0 && before > 1 && count > 1){
                    getPutAwayinfo ();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //获取上架信息
    private void getPutAwayinfo () {
        // The field is read fresh on every call, so the reload after a successful save uses
        // whatever text is in the field at that moment.
        sheetNo = paEditText1.getText().toString().trim();
        // With an empty sheet number or user name, only a toast is shown: no request is sent and
        // the loading dialog is never opened.
        if ("".equals(sheetNo) || "".equals(userName)){
            Utils.showToast(mContext, "参数错误");
            return;
        }

        loadingDialog.show("加载中...");
        HashMap<String, String> map = new HashMap<>();
        map.put("sheetNo", sheetNo);
        map.put("userName", userName);
        Log.i("VIMPutAwayActivity", "getPutAwayinfo:" + HttpUtils.url_get_part_task_list + Utils.formatParamet(map));

        OkHttpUtils
                .get()
                .url(HttpUtils.url_get_part_task_list + Utils.formatParamet(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure clears the sheet field. It empties the table only once
                        // the adapters exist; before the first successful load there is nothing to
                        // clear.
                        Log.e("VIMPutAwayActivity", "onError:" + e.getMessage());
                        Utils.showToast(mContext, getResources().getString(R.string.net_error));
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
                        Log.i("VIMPutAwayActivity", "onResponse:" + response);
                        try {
                            VMIPutAwayInfo info = JsonUtils.toObject(response, VMIPutAwayInfo.class);
                            if (putAwayInfoData != null) {
                                // Clearing happens only after parsing succeeds, so a reply that
                                // fails to parse falls to the catch and leaves the previous rows
                                // in place.
                                putAwayInfoData.clear();
                            }
                            if (info.getData() != null){
                                putAwayInfoData.addAll(info.getData());
                            }
                            if (info.isSuccess()) {
                                if (info.getData().size() > 0) {
                                    // Both adapters are created once, on the first non-empty
                                    // result, over the same list. Later results reuse them and are
                                    // pushed in through setList in the finally block.
                                    if (leftAdapter == null || rightAdapter == null){
                                        leftAdapter = new VMIPutAwayLeftAdapter(mContext, 0, putAwayInfoData);
                                        rightAdapter = new VMIPutAwayRightAdapter(mContext, 0, putAwayInfoData);
                                        contentListViewLeft.setAdapter(leftAdapter);
                                        contentListViewRight.setAdapter(rightAdapter);
                                    }

                                    // One listener serves both lists, so a tap on either side
                                    // selects the same index in both adapters and opens the popup
                                    // for putAwayInfoData.get(i). It is rebuilt and reattached on
                                    // every non-empty result.
                                    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                            leftAdapter.selectedPosition(i);
                                            rightAdapter.selectedPosition(i);
                                            VMIPutAwayInfo.DataBean dataBean = putAwayInfoData.get(i);
                                            shouReceiptInfo (dataBean);
                                        }
                                    };
                                    contentListViewLeft.setOnItemClickListener(itemClickListener);
                                    contentListViewRight.setOnItemClickListener(itemClickListener);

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
                            loadingDialog.dismiss();
                            // This runs on success, empty data, an error message or a parse
                            // failure. Because the list was cleared first, an empty or
                            // unsuccessful reply leaves both tables blank.
                            if (leftAdapter != null && rightAdapter != null) {
                                leftAdapter.setList(putAwayInfoData);
                                rightAdapter.setList(putAwayInfoData);
                            }
                        }
                    }
                });

    }


    /**
     * The popup is shown before the location request returns, so the spinner stays empty until
     * that reply arrives. The save button, cancel button and spinner listener are all wired before
     * the request is sent.
     */
    private void shouReceiptInfo(final VMIPutAwayInfo.DataBean dataBean) {

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_putaway_info, null);
        TextView tvItem1 =(TextView) contentView.findViewById(R.id.tv_item1);
        TextView tvItem3 =(TextView) contentView.findViewById(R.id.tv_item3);
        TextView tvItem4 =(TextView) contentView.findViewById(R.id.tv_item4);
        TextView tvItem5 =(TextView) contentView.findViewById(R.id.tv_item5);
        TextView tvItem6 =(TextView) contentView.findViewById(R.id.tv_item6);
        TextView tvItem7 =(TextView) contentView.findViewById(R.id.tv_item7);
        TextView tvItem8 =(TextView) contentView.findViewById(R.id.tv_item8);
        TextView tvItem9 =(TextView) contentView.findViewById(R.id.tv_item9);
        TextView tvItem10 =(TextView) contentView.findViewById(R.id.tv_item10);

        final Spinner sp_item11 =(Spinner) contentView.findViewById(R.id.sp_item11);

        final Button saveButton =(Button) contentView.findViewById(R.id.bt_save);

        Button cancelButton =(Button) contentView.findViewById(R.id.bt_cancel);

        tvItem1.setText(dataBean.getTaskNo());
        tvItem3.setText(dataBean.getSupplNo());
        tvItem4.setText(dataBean.getSupplName());
        // An isEmergent of "0" shows 否 (no); any other value, null included, shows 是 (yes).
        tvItem5.setText("0".equals(dataBean.getIsEmergent()) ? "否" : "是");
        tvItem6.setText(dataBean.getPackageNo());
        tvItem7.setText(dataBean.getPartNo());
        tvItem8.setText(dataBean.getPartName());
        tvItem9.setText(dataBean.getStorageNo());
        tvItem10.setText(dataBean.getQty());

        final PopupWindow pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is set together with outside-touchable and focusable, so a touch outside
        // the popup or the back key closes it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setAnimationStyle(R.style.popupwindow_admin);

        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,
                0, 0);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the chosen location and the task id must be present. Otherwise no request
                // is sent and the 参数为空 toast is shown, for example when the location list came
                // back empty.
                if (id1 != null && dataBean.getTtTaskId() != null) {
                    HashMap<String, String> saveParams = new HashMap<>();
                    saveParams.put("taskId", dataBean.getTtTaskId());
                    saveParams.put("locId", id1);
                    saveParams.put("userName", userName);

                    Log.i("VIMPutAwayActivity", "onClick url:" + HttpUtils.url_save_part_task + Utils.formatParamet(saveParams));
                    loadingDialog.show("请稍后...");
                    OkHttpUtils
                            .post()
                            .url(HttpUtils.url_save_part_task + Utils.formatParamet(saveParams))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Log.e("VIMPutAwayActivity", "onError:" + e.getMessage());
                                    loadingDialog.dismiss();
                                    Utils.showToast(mContext, "网络连接失败！");
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Log.i("VIMPutAwayActivity", "onResponse:" + response);
                                    // The dialog is dismissed before parsing, so it closes even
                                    // when the reply is not valid JSON.
                                    loadingDialog.dismiss();
                                    try {
                                        JSONObject object = new JSONObject(response);
                                        // The reply is read with JSONObject keys "Success" and
                                        // "Msg". If a key is missing, a JSONException is thrown
                                        // and the JSON error toast is shown.
                                        if (object.getBoolean("Success")) {
                                            Utils.showToast(mContext, "上架成功");
                                            // On success the task list reloads and the popup
                                            // closes. On failure the popup stays open, so the user
                                            // can pick another location and retry.
                                            getPutAwayinfo();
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


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

        // The selection is stored in the activity-level id1, which the save listener reads at
        // click time rather than capturing it.
        sp_item11.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PutAwaySpinnerBean.DataBean spinnerDetail = (PutAwaySpinnerBean.DataBean) sp_item11.getItemAtPosition(position);
                id1 = spinnerDetail.getId();
                Log.i("VIMPutAwayActivity", "onItemSelected:" + id1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        loadingDialog.show("加载中...");
        // id1 is cleared before the fetch, so a location chosen in an earlier popup cannot be
        // saved with this task.
        id1 = null;
        HashMap<String, String> map = new HashMap<>();
        map.put("taskId", dataBean.getTtTaskId());
        map.put("userName", userName);
        Log.i("VIMPutAwayActivity", "shouReceiptInfo url: " + HttpUtils.url_get_put_away_storage + Utils.formatParamet(map));

        OkHttpUtils
                .get()
                .url(HttpUtils.url_get_put_away_storage + Utils.formatParamet(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("VIMPutAwayActivity", "onError:" + e.getMessage());
                        Utils.showToast(mContext, getResources().getString(R.string.net_error));
                        // A failed location fetch clears the sheet field and the task table, the
                        // same as a failed list fetch, but leaves the popup open.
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
                        Log.i("VIMPutAwayActivity", "onResponse:" + response);
                        try {
                            PutAwaySpinnerBean bean = JsonUtils.toObject(response, PutAwaySpinnerBean.class);

                            if(bean.isSuccess()){
                                // The spinner gets an adapter only when locations exist; otherwise
                                // it stays empty and id1 stays null, so a save is refused.
                                if (bean.getData().size()>0){
                                    final List<PutAwaySpinnerBean.DataBean> data = bean.getData();
                                    SpinnerPutAwayAdapter adapter = new SpinnerPutAwayAdapter(data,mContext);
                                    sp_item11.setAdapter(adapter);
                                }else {
                                    Utils.showToast(mContext,"库位没有数据");
                                }
                            }else {
                                Utils.showToast(mContext,bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, mContext.getResources().getString(R.string.json_error));

                        } finally {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    @OnClick({R.id.pa_query})
    public void onViewClicked(View view) {
        // This is a second entry into getPutAwayinfo alongside the text watcher, useful after
        // typing a number by hand, which does not trigger a query.
        switch (view.getId()) {
            case R.id.pa_query:
                getPutAwayinfo();
                break;
        }
    }
}
