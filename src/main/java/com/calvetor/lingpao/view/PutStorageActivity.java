/*
 * Looks up the items for a scanned or typed box code and shows them as a two-column table, then
 * submits them with the stored user name. A paste or scan into exNo, or the query button, calls
 * getJitCheckinfo. It sends BoxCode and userName to the list endpoint, refills jitCheckInfoData
 * and the row numbers in intes, and redraws both column adapters, which share that one list. The
 * put button calls submitExtenal, which sends the first row's NOTE4 with userName and, on success,
 * empties the shared list so both columns go blank. userName is read from SharedPreferences-backed
 * SPUtils in initData.
 */
package com.calvetor.lingpao.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.PutStorageLeftAdapter;
import com.calvetor.lingpao.adapter.PutStorageRightAdapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.PutStorageList;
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
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PutStorageActivity extends BaseActivity {

    private static final String TAG = "PutStorageActivity";

    /**
     * Views and click handlers are wired by PutStorageActivity_ViewBinding, which fills these
     * fields by id.
     */
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_sweep)
    ImageButton exSweep;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.bt_out)
    Button btOut;

    /**
     * Created on the first non-empty result and then reused for later queries.
     */
    private PutStorageLeftAdapter leftAdapter;
    private PutStorageRightAdapter rightAdapter;
    private String userName, sheetNo;
    /**
     * Both adapters hold this same list, so it is only ever cleared and refilled in place;
     * assigning a new list would leave the adapters showing stale rows.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    /**
     * Row numbers for the left column, refilled per query; for example 3 rows give [3, 2, 1].
     */
    private List<Integer> intes = new ArrayList<>();

    @Override
    protected int setLayoutResID() {
        // The base title bar is hidden; tv_title_header in this layout carries the title instead.
        isHideTitleBar(true);
        return R.layout.activity_put_storage;
    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);

        tv_title_header.setText("成品入库");

        // The header and body scrollers are each handed the other, in both directions.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

        exNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Logs the insert position and lengths that the query condition below tests.
                Log.i(TAG, "onTextChanged s: " + " start:" + start + " before:" + before + " count:" + count);

                // Several characters inserted at once (scan or paste) trigger a query
                if ((start == 0 && before == 0 && count > 1) || (start == 0 && before > 1 && count > 1)) {
                    // Example: a scanner filling an empty field with 8 characters gives start 0,
                    // before 0, count 8 and queries. A single keystroke gives count 1 and does
                    // not. Replacing a 6-character code with a new 8-character one gives start 0,
                    // before 6, count 8 and also queries.
                    getJitCheckinfo();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Queries the rows for the trimmed box code in exNo and refreshes the table; a loading dialog
     * covers the request and every reply path dismisses it.
     */
    private void getJitCheckinfo() {

        sheetNo = exNo.getText().toString().trim();

        // An empty box code shows an error toast and sends no request.
        if (!"".equals(sheetNo) && !"".equals(userName)) {

            loadingDialog.show("加载中...");
            Map<String, String> params = new HashMap<>();
            params.put("BoxCode", sheetNo);
            params.put("userName", userName);
            // Utils.formatParamet turns the map into a query string that is appended to the list
            // URL.
            Log.i(TAG, "getJitCheckinfo:" + HttpUtils.get_put_storage_list + Utils.formatParamet(params));
            OkHttpUtils.get()
                    .url(HttpUtils.get_put_storage_list + Utils.formatParamet(params))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e(TAG, "onError:" + e.getMessage());
                            Utils.showToast(mContext, getResources().getString(R.string.net_error));
                            loadingDialog.dismiss();
                            // Clearing the field means the next scan again arrives as an insert at
                            // 0 into empty text; the clear itself has count 0 and triggers no
                            // query.
                            exNo.setText("");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.i(TAG, "onResponse:" + response);
                            try {
                                PutStorageList info = JsonUtils.toObject(response, PutStorageList.class);

                                // The list is emptied before success is checked, so an error reply
                                // or a reply with no data leaves an empty table after the finally
                                // block redraws.
                                jitCheckInfoData.clear();
                                if (info.getData() != null) {
                                    jitCheckInfoData.addAll(info.getData());
                                }

                                if (info.isSuccess()) {
                                    if (info.isSuccess() && info.getData().size() > 0) {

                                        // Adapters are built only once and hold jitCheckInfoData
                                        // itself; the row numbers are recounted for each result.
                                        // Row numbers, counting down from the number of rows
                                        if (intes.size() > 0) intes.clear();
                                        for (int i = jitCheckInfoData.size(); i > 0; i--) intes.add(i);
                                        if(leftAdapter == null || rightAdapter == null) {
                                            leftAdapter = new PutStorageLeftAdapter(mContext, 0, jitCheckInfoData);
                                            leftAdapter.setIntes(intes);
                                            rightAdapter = new PutStorageRightAdapter(mContext, 0, jitCheckInfoData);

                                            contentListViewLeft.setAdapter(leftAdapter);
                                            contentListViewRight.setAdapter(rightAdapter);
                                        }

                                    } else {
                                        Utils.showToast(mContext, "没有数据");
                                    }
                                } else {
                                    // On failure the server's own message is shown.
                                    Utils.showToast(mContext, info.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Parse failures and any other exception while handling the reply
                                // end here with a JSON-error toast.
                                Utils.showToast(mContext, getString(R.string.json_error));
                            } finally {
                                loadingDialog.dismiss();
                                // Both columns are redrawn from the refilled (or emptied) list.
                                if (leftAdapter != null && rightAdapter != null) {
                                    leftAdapter.notifyDataSetChanged();
                                    rightAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
        } else {
            Utils.showToast(mContext, "参数错误");
        }
    }

    @Override
    protected void initData() {
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");

    }

    @OnClick({R.id.ex_sweep, R.id.ex_query, R.id.bt_put, R.id.bt_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ex_sweep:
                break;
            case R.id.ex_query:
                // Runs the same query as a scan, using whatever text is in exNo.
                getJitCheckinfo();
                break;
            case R.id.bt_put:

                submitExtenal();

                break;
            case R.id.bt_out:

                // Closes the screen without submitting.
                finish();

                break;
        }
    }

    /**
     * Submits the loaded rows, identified only by the NOTE4 value of the first row, together with
     * userName. With no rows loaded it shows a toast and sends nothing.
     */
    private void submitExtenal() {
        if(jitCheckInfoData != null && jitCheckInfoData.size() > 0) {
            loadingDialog.show("加载中...");
            Log.i(TAG, "submitExtenal url:" + HttpUtils.save_put_storage_list + "?BoxCode=" + jitCheckInfoData.get(0).getNOTE4() + "&userName=" + userName);
            OkHttpUtils.get()
                    .url(HttpUtils.save_put_storage_list + "?BoxCode=" + jitCheckInfoData.get(0).getNOTE4() + "&userName=" + userName)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e(TAG, "onError:" + e.getMessage());
                            loadingDialog.dismiss();
                            exNo.setText("");
                            Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.i(TAG, "onResponse:" + response);
                            // The dialog is closed before parsing, so a malformed reply cannot
                            // leave it open.
                            loadingDialog.dismiss();
                            try {
                                JSONObject object = new JSONObject(response);
                                // getBoolean throws JSONException when "Success" is absent, which
                                // the catch below reports.
                                if(object.getBoolean("Success")) {
                                    exNo.setText("");

                                    if (leftAdapter != null && rightAdapter != null) {
                                        exNo.setText("");
                                        // Emptying the shared list blanks both columns once the
                                        // adapters are notified; the intes numbers are left until
                                        // the next query refills them.
                                        jitCheckInfoData.clear();
                                        leftAdapter.notifyDataSetChanged();
                                        rightAdapter.notifyDataSetChanged();
                                    }
                                }
                                // The server's Msg is shown for both success and failure.
                                Utils.showToast(mContext, object.getString("Msg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Utils.showToast(mContext, mContext.getResources().getString(R.string.json_error));
                            }
                        }
                    });
        } else {
            showToast("没有数据");
        }

    }
}
