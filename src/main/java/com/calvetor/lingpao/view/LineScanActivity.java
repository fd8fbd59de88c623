/*
 * Builds a list of scanned line items from barcode text and submits it. Text in editText1, whether
 * a scanner inserts it at once or the user sends it with button2, is checked by a GET request.
 * Each accepted row is merged into linScaninfobean: its quantity is added to rows with the same
 * scan number, or the row is inserted at the head. That list backs a left and a right list view,
 * whose adapters are made on the first accepted row, and tapping a row opens a popup that edits
 * its quantity or deletes it. button3 posts the whole list as JSON and clears it when the server
 * reports success.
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
import com.calvetor.lingpao.adapter.LineScanLeftAdapter;
import com.calvetor.lingpao.adapter.LineScanRightAdapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.LineScanInfo;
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
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class LineScanActivity extends BaseActivity {
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.editText1)
    EditText editText1;
    @BindView(R.id.button2)
    ImageButton button2;
    @BindView(R.id.button3)
    Button button3;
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
     * Both adapters are created together on the first accepted scan and are null until then, so
     * every refresh checks both for null.
     */
    private LineScanLeftAdapter leftAdapter;
    private LineScanRightAdapter rightAdapter;
    /**
     * Rows shown in both list views, newest first; a row's index is its position in both lists and
     * in the popup opened for it.
     */
    private List<LineScanInfo.DataBean> linScaninfobean = new ArrayList<>();
    /**
     * Trimmed text of the last lookup, sent as the scanStr parameter.
     */
    private String sheetNo;
    /**
     * Read once in initView with "" as the default; an empty value blocks every lookup, and submit
     * sends it as the userName query parameter.
     */
    private String userName;

    @Override
    protected int setLayoutResID() {
        // Hides the base title bar; the layout's own tv_title_header carries the title set in
        // initView.
        isHideTitleBar(true);
        return R.layout.activity_linescan;
    }

    @Override
    protected void initView() {
        tv_title_header.setText("巡线扫描");
        ActivityUtil.activityList.add(this);
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");
        // The title and content horizontal scroll views are passed to each other's setmSyncView,
        // linking them in both directions.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("LineScanActivity", "onTextChanged s:  start:" + start + " before:" + before + " count:" + count);
                // Since & binds tighter than ||, this reads as (start 0, before 0, count > 1) or
                // (start 0, before > 1, count > 1). That is, two or more characters arrive at once
                // in an empty field, or they replace more than one character from the start. A
                // scanner inserting "A1B2" into an empty field gives start 0, before 0, count 4
                // and runs a lookup. Typing one key gives count 1 and does not. The setText("")
                // calls in the callbacks give count 0, so clearing never starts another lookup.
                if (start == 0 & before == 0 & count > 1 || start == 0 & before > 1 & count > 1) {
                    getCheckLineScaninfo();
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

    @OnClick({R.id.button2, R.id.button3})
    public void onViewClicked(View view) {
        // button2 runs the same lookup the text watcher starts, for text typed by hand; button3
        // submits the collected list.
        switch (view.getId()) {
            case R.id.button2:
                getCheckLineScaninfo();
                break;
            case R.id.button3:
                submitInfo();
                break;
        }
    }

    //检验码有效信息
    private void getCheckLineScaninfo() {
        sheetNo = editText1.getText().toString().trim();
        // userName comes from initView, so an empty stored name fails here just as an empty field
        // does; no request is sent and the dialog is never shown.
        if ("".equals(sheetNo) || "".equals(userName)) {
            Utils.showToast(mContext, "参数错误");
            return;
        }
        // The loading dialog is dismissed in onError and in the finally block of onResponse, so
        // every completed request closes it.
        loadingDialog.show("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("scanStr", sheetNo);
        map.put("userName", userName);
        Log.i("LineScanActivity", "getJitCheckinfo:" + HttpUtils.url_check_line_sacn + Utils.formatParamet(map));
        OkHttpUtils.get()
                .url(HttpUtils.url_check_line_sacn + Utils.formatParamet(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("LineScanActivity", "onError:" + e.getMessage());
                        Utils.showToast(mContext, getResources().getString(R.string.net_error));
                        loadingDialog.dismiss();
                        // Clearing the field readies it for the next scan; the resulting empty
                        // change does not trigger the text watcher.
                        editText1.setText("");
                        editText1.setText("");
                        // The rows scanned so far are kept. The adapters exist only after the first
                        // successful response, so before that there is nothing to refresh.
                        if (leftAdapter != null && rightAdapter != null) {
                            leftAdapter.notifyDataSetChanged();
                            rightAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("LineScanActivity", "onResponse:" + response);
                        try {
                            // Any exception from parsing or merging lands in the catch and shows
                            // the JSON error toast. This includes a null info, or a null scan
                            // number reaching the equals call.
                            LineScanInfo info = JsonUtils.toObject(response, LineScanInfo.class);
                            LineScanInfo.DataBean data = info.getData();
                            if (info.isSuccess() && info.getData()!=null) {
                                //条码校验数量相加逻辑 start，新条目加入队列的头部
                                if (linScaninfobean.size() == 0) {
                                    linScaninfobean.add(0, data);
                                } else {
                                    boolean flag = false;
                                    // The loop does not stop at the first match, so every row with
                                    // this scan number gets the quantity added. Example: rows [A
                                    // qty 5] plus a reply for A with qty 3 give [A qty 8]; a later
                                    // reply for B with qty 2 gives [B qty 2, A qty 8].
                                    for (int i = 0; i < linScaninfobean.size(); i++) {
                                        if (data.getScanNo().equals(linScaninfobean.get(i).getScanNo())) {
                                            linScaninfobean.get(i).setQty(linScaninfobean.get(i).getQty() + data.getQty());
                                            flag = true;
                                        }
                                    }
                                    if (!flag) {
                                        linScaninfobean.add(0, data);
                                    }
                                }

                                //条码校验数量相加逻辑  end
                                if (leftAdapter == null || rightAdapter == null) {
                                    // Both adapters receive the same list object, and later
                                    // changes are passed to them through setList in the finally
                                    // block.
                                    leftAdapter = new LineScanLeftAdapter(mContext, 0, linScaninfobean);
                                    rightAdapter = new LineScanRightAdapter(mContext, 0, linScaninfobean);
                                    contentListViewLeft.setAdapter(leftAdapter);
                                    contentListViewRight.setAdapter(rightAdapter);
                                }
                                // A new listener replaces the previous one after each accepted
                                // scan. It marks the tapped position in both adapters and opens
                                // the edit popup for that row.
                                AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        leftAdapter.selectedPosition(position);
                                        rightAdapter.selectedPosition(position);
                                        showLineScanInfo(position);
                                    }
                                };
                                contentListViewLeft.setOnItemClickListener(onItemClickListener);
                                contentListViewRight.setOnItemClickListener(onItemClickListener);

                            } else {
                                // When the server rejects the code or returns no data, the row
                                // list is left unchanged and only the server's message is shown.
                                Utils.showToast(mContext, info.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, getString(R.string.json_error));

                        }finally {
                            loadingDialog.dismiss();
                            // Runs on success, rejection and parse failure alike: the field is
                            // cleared and refocused for the next scan, and the adapters, if they
                            // exist, get the current list.
                            editText1.setText("");
                            if (leftAdapter != null && rightAdapter != null) {
                                leftAdapter.setList(linScaninfobean);
                                rightAdapter.setList(linScaninfobean);
                            }
                            editText1.requestFocus();

                        }

                    }
                });
    }


    /**
     * position indexes linScaninfobean when the popup opens; the save and delete handlers capture
     * it and act on that index when pressed.
     */
    private void showLineScanInfo(final int position) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_linescan_info, null);
        TextView tv_item1 = (TextView) contentView.findViewById(R.id.tv_item1);
        TextView tv_item2 = (TextView) contentView.findViewById(R.id.tv_item2);
        final EditText et_item3 = (EditText) contentView.findViewById(R.id.et_item3);
        Utils.setEditTextPoint(et_item3);
        // The quantity is shown as the double's text, with the cursor placed after it so typing
        // appends.
        et_item3.setText(linScaninfobean.get(position).getQty() + "");
        et_item3.setSelection(et_item3.getText().toString().length());
        Button bt_save = (Button) contentView.findViewById(R.id.bt_save);
        Button bt_delete = (Button) contentView.findViewById(R.id.bt_delete);
        Button bt_cancel = (Button) contentView.findViewById(R.id.bt_cancel);
        tv_item1.setText(linScaninfobean.get(position).getPartNo());
        tv_item2.setText(linScaninfobean.get(position).getUlocNo());
        final PopupWindow pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);  //新建PopupWindow对象，这个和显示框的xml相关联
        // A background drawable together with outside-touchable lets a tap outside close the
        // popup, and focusable lets et_item3 take keyboard input.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setAnimationStyle(R.style.popupwindow_admin);
        // Anchoring to the decor view centres the popup over the whole window.
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = et_item3.getText().toString().trim();
                // Double.valueOf throws on empty or non-numeric text; the popup then stays open.
                try {
                    linScaninfobean.get(position).setQty(Double.valueOf(number));
                } catch (NumberFormatException e) {
                    Utils.showToast(mContext, "参数错误");
                    return;
                }
                // The quantity is set on the row object in the list; setList then redraws both
                // list views.
                leftAdapter.setList(linScaninfobean);
                rightAdapter.setList(linScaninfobean);
                pop.dismiss();
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        bt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows after position move up one index; setList then redraws both lists from the
                // shortened list.
                linScaninfobean.remove(position);
                leftAdapter.setList(linScaninfobean);
                rightAdapter.setList(linScaninfobean);
                pop.dismiss();
            }
        });

    }

    private void submitInfo() {
        // The list is sent as it stands, with each row's quantity after any merging and popup
        // edits.
        loadingDialog.show("提交中...");
        Log.i("LineScanActivity", "submitInfo url:" + HttpUtils.url_save_line_scan + "?&userName=" + userName);
        Log.i("LineScanActivity", "submitInfo 参数:" + JsonUtils.toStrings(linScaninfobean));
        // userName goes in the query string and the rows go as the JSON body; the reply is read as
        // a raw JSONObject, not as LineScanInfo.
        OkHttpUtils.postString()
                .url(HttpUtils.url_save_line_scan + "?&userName=" + userName)
                .content(JsonUtils.toStrings(linScaninfobean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("LineScanActivity", "onError:" + e.getMessage());
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                        editText1.setText("");
                        // On a network error the collected rows are kept so they can be submitted
                        // again.
                        if (leftAdapter != null && rightAdapter != null) {
                            leftAdapter.notifyDataSetChanged();
                            rightAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.i("LineScanActivity", "onResponse:" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // getBoolean throws when Success is missing or unreadable as a
                            // boolean, and getString throws when Msg is missing. Both land in the
                            // catch, which only logs, so the user sees the dialog close with no
                            // toast.
                            boolean Success = object.getBoolean("Success");
                            if (Success) {
                                Utils.showToast(mContext, "组单成功");
                                editText1.setText("");
                                // Only a successful submit empties the list; the adapters are
                                // refreshed, not rebuilt, and stay in place for the next scans.
                                linScaninfobean.clear();
                                if (leftAdapter != null && rightAdapter != null) {
                                    leftAdapter.notifyDataSetChanged();
                                    rightAdapter.notifyDataSetChanged();
                                }
                            } else {
                                String msg = object.getString("Msg");
                                Utils.showToast(mContext, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            loadingDialog.dismiss();

                        }
                    }
                });
    }


}
