/*
 * Looks up a scanned sheet number on the server, shows its lines in two side-by-side lists, lets
 * the user edit one line's received quantity in a popup, and posts all lines back. A scan into cno
 * or a tap on the query button runs getLineScaninfo, which fetches the lines and refills the
 * shared data list. Both adapters are built on the first load that returns data, and both read
 * that same list. A row tap in either list selects that row in both adapters and opens
 * showLineScanInfo, which writes the new quantity into data. The submit button serializes the
 * whole list, tagged with the stored user name, and clears it once the server reports success.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.LineLeftAdapter;
import com.calvetor.lingpao.adapter.LineRightAdapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.LineInfo;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LineActivity extends BaseActivity {

    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.cno)
    EditText cno;
    @BindView(R.id.ch_query)
    ImageButton chQuery;
    @BindView(R.id.re_button_whole_re)
    Button reButtonWholeRe;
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
    private LineLeftAdapter leftAdapter;
    private LineRightAdapter rightAdapter;
    /**
     * One list is shared by both adapters, the popup and the submit request; it is cleared and
     * refilled in place, and a row position in either list is an index into it.
     */
    private List<LineInfo.DataBean> data = new ArrayList<LineInfo.DataBean>();
    /**
     * Read once in initView from preferences, with an empty default; while it is empty, every
     * query is refused before any request is sent.
     */
    private String userName;
    private String sheetNo;
    private String TAG = "LineActivity";

    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_line;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tv_title_header.setText("线边收货");
        ActivityUtil.activityList.add(this);
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");
        // Each scroll view gets the other as its sync view, so the pairing works in both
        // directions.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

        cno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * 条形码扫描，模拟键盘事件start：变化起始位置 count：字符递增长度,监听数据
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i(TAG, "onTextChanged s:  start:" + start + " before:" + before + " count:" + count);
                //实现扫码输入的时候查询，回退单个字符不会触发查询
                if ((start == 0 && before == 0 && (count > 1)) || (start == 0 && before > 1 && (count > 1))) {
                    getLineScaninfo();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Validates the sheet number and user name, sends them as a GET query, and rebuilds data from
     * the reply; every path that shows the loading dialog dismisses it in a callback.
     */
    private void getLineScaninfo() {
        sheetNo = cno.getText().toString().trim();
        // The check comes before the dialog is shown, so a refused query never leaves the dialog
        // open.
        if ("".equals(sheetNo) || "".equals(userName)) {
            Utils.showToast(mContext, "参数错误");
            return;
        }
        loadingDialog.show("加载中...");
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("sheetNo", sheetNo);//验货单号
        map.put("userName", userName);//用户名
        // Parameters are appended to the base URL as built by Utils.formatParamet, and the same
        // string is used for the log and the request.
        Log.i(TAG, "getLineScaninfo:" + HttpUtils.url_get_pull_line_sacninfo + Utils.formatParamet(map));
        OkHttpUtils
                .get()
                .url(HttpUtils.url_get_pull_line_sacninfo + Utils.formatParamet(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError:" + e.getMessage());
                        Utils.showToast(mContext, getResources().getString(R.string.net_error));
                        cno.setText("");
                        // Adapters exist only after a load that returned data, so before that
                        // there is nothing to clear or notify.
                        if (null != leftAdapter && null != rightAdapter) {
                            data.clear();
                            leftAdapter.notifyDataSetChanged();
                            rightAdapter.notifyDataSetChanged();
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "onResponse:" + response);
                        //解析扫描产品数据
                        try {
                            // If parsing throws here, data is not cleared and keeps the previous
                            // lines; the finally block then pushes those old lines back to the
                            // adapters.
                            LineInfo lineInfo = JsonUtils.toObject(response, LineInfo.class);
                            // Once the reply has parsed, data is cleared before success is
                            // checked, so a failed reply or a reply with no data leaves both lists
                            // empty after the finally block.
                            data.clear();
                            if (lineInfo.isSuccess()) {
                                // A successful reply whose data is null falls to the no-data
                                // toast.
                                if (lineInfo.isSuccess() && lineInfo.getData() != null) {
                                    data.addAll(lineInfo.getData());
                                    // Created once, both over the same data list; later loads
                                    // reuse them and only refill the list.
                                    if (null == leftAdapter || null == rightAdapter) {
                                        leftAdapter = new LineLeftAdapter(mContext, 0, data);
                                        rightAdapter = new LineRightAdapter(mContext, 0, data);
                                        contentListViewLeft.setAdapter(leftAdapter);
                                        contentListViewRight.setAdapter(rightAdapter);
                                    }

                                    // A new listener is set on each load that returns data;
                                    // because both lists share one instance, a tap on either side
                                    // selects the same position in both adapters.
                                    AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            leftAdapter.selectedPosition(position);
                                            rightAdapter.selectedPosition(position);
                                            showLineScanInfo(position);//弹出窗口
                                        }
                                    };
                                    contentListViewLeft.setOnItemClickListener(mOnItemClickListener);
                                    contentListViewRight.setOnItemClickListener(mOnItemClickListener);
                                } else {
                                    Utils.showToast(mContext, "没有数据");
                                }
                            } else {

                                Utils.showToast(mContext, lineInfo.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, getString(R.string.json_error));
                        } finally {
                            // Runs on every outcome of onResponse, so the dialog is always
                            // dismissed and the adapters are handed whatever data holds at that
                            // point.
                            loadingDialog.dismiss();
                            if (null != leftAdapter && null != rightAdapter) {
                                leftAdapter.setList(data);
                                rightAdapter.setList(data);
                            }
                        }
                    }
                });
    }

    //弹窗显示并修改实际收货数量
    private void showLineScanInfo(final int position) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_line_info, null);
        TextView tv_item1 = (TextView) contentView.findViewById(R.id.tv_item1);
        TextView tv_item2 = (TextView) contentView.findViewById(R.id.tv_item2);
        TextView tv_item3 = (TextView) contentView.findViewById(R.id.tv_item3);
        TextView tv_item4 = (TextView) contentView.findViewById(R.id.tv_item4);
        TextView tv_item5 = (TextView) contentView.findViewById(R.id.tv_item5);
        TextView tv_item6 = (TextView) contentView.findViewById(R.id.tv_item6);
        TextView tv_item7 = (TextView) contentView.findViewById(R.id.tv_item7);
        final EditText et_item8 = (EditText) contentView.findViewById(R.id.et_item8);
        Utils.setEditTextPoint(et_item8);//只允许输入数字和小数点，小数点只能输入一个
        et_item8.setText("" + data.get(position).getReceiveQty());
        Button bt_save = (Button) contentView.findViewById(R.id.bt_save);
        Button bt_cancel = (Button) contentView.findViewById(R.id.bt_cancel);
        tv_item1.setText(data.get(position).getPartName());//零件名
        tv_item2.setText(data.get(position).getSupplName());//供应商名
        tv_item3.setText(Utils.isEmpty(data.get(position).getULocNo()));//U型货架编号
        tv_item4.setText(Utils.isEmpty(data.get(position).getPackageNo()));//包装编号
        tv_item5.setText(Utils.isEmpty(data.get(position).getInboundLoc()));//库位
        tv_item6.setText(Utils.isEmpty("" + data.get(position).getReqQty()));//计划数量
        tv_item7.setText(Utils.isEmpty("" + data.get(position).getDeliveryQty()));//发货数量
        // This replaces the text set a few lines above with the value passed through
        // Utils.isEmpty, the same helper the read-only fields use.
        et_item8.setText(Utils.isEmpty("" + data.get(position).getReceiveQty()));//实际收货数量
        final PopupWindow pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background is what lets outside touches and the back key dismiss a
        // PopupWindow on older platform versions.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);//设置为true，点击外部消失
        pop.setFocusable(true); //焦点
        pop.setAnimationStyle(R.style.popupwindow_admin);//设置样式
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);//设置菜单显示的位置
        // Puts the cursor after the prefilled quantity so that typing adds to its end.
        et_item8.setSelection(et_item8.getText().toString().length());
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local string hides the field data, which is why the field is reached below
                // as LineActivity.this.data.
                String data = et_item8.getText().toString().trim();
                try {
                    // "12.5" stores 12.5. An empty string or a lone "." makes Double.valueOf throw
                    // NumberFormatException, which shows a toast and leaves the popup open without
                    // changing data.
                    LineActivity.this.data.get(position).setReceiveQty(Double.valueOf(data));
                } catch (NumberFormatException e) {
                    Utils.showToast(mContext, "参数错误");
                    return;
                }
                // The edit changes only the local list; nothing reaches the server until
                // submitInfo.
                leftAdapter.setList(LineActivity.this.data);
                rightAdapter.setList(LineActivity.this.data);
                pop.dismiss();
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
    }

    /**
     * Both ids are wired to this method by the generated binding class.
     */
    @OnClick({R.id.ch_query, R.id.re_button_whole_re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ch_query:
                getLineScaninfo();
                break;
            case R.id.re_button_whole_re:
                submitInfo();
                break;
        }
    }

    /**
     * Sends whatever data holds, which may be an empty list, as JSON. The user name goes in the
     * query string after "?&userName=".
     */
    private void submitInfo() {
        loadingDialog.show("正在收货中，请耐心等待...");
        Log.e(TAG, "submitInfo url:" + HttpUtils.url_svae_pull_line_info + "?&userName=" + userName);
        Log.e(TAG, "submitInfo 参数:" + JsonUtils.toStrings(data));
        String url = HttpUtils.url_svae_pull_line_info + "?&userName=" + userName;
        okgoPostRequest(JsonUtils.toStrings(data), url);
    }

    //提交线边收货数据
    private void okgoPostRequest(String postData, String url) {
        // The request is tagged with this activity so that OkGo can cancel it by that tag.
        OkGo.<String>post(url)//
                .tag(this)//
                .upJson(postData)//
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String re = response.body().toString();
                            Log.e(TAG, "onSuccess: " + re);
                            //将JSON格式的字符串转成JSONObject对象
                            JSONObject json = new JSONObject(re);
                            // Keys here are "Success" and "Msg". If either key is missing or has
                            // the wrong type, JSONException is thrown and caught below, so no
                            // toast appears, but the dialog is still dismissed.
                            if (json.getBoolean("Success")) {
                                Utils.showToast(mContext, "收货成功");
                                // Clearing the field yields count=0 in the text watcher, so no new
                                // query follows; the lines just received are dropped with
                                // data.clear().
                                cno.setText("");
                                data.clear();
                                if (null != leftAdapter && null != rightAdapter) {
                                    leftAdapter.notifyDataSetChanged();
                                    rightAdapter.notifyDataSetChanged();
                                }
                            } else {
                                String errorInfo = json.getString("Msg");
                                Utils.showToast(mContext, errorInfo);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            loadingDialog.dismiss();
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The scanned number is cleared, but data is not.
                        cno.setText("");
                        // The loaded lines and their edited quantities are kept, so they can be
                        // submitted again.
                        if (null != leftAdapter && null != rightAdapter) {
                            leftAdapter.notifyDataSetChanged();
                            rightAdapter.notifyDataSetChanged();
                        }
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }
}
