/*
 * Fetches the picking tasks of one sheet number, shows them in two side-by-side lists, lets the
 * user correct each task's real quantity in a popup, and posts every quantity back in one request.
 * A multi-character entry in the sheet field, or a tap on the query button, calls getPickingInfo,
 * which refills the shared pinckingDatas list. Both adapters are built from that list on the first
 * non-empty success. A row tap opens showLineScanInfo, which writes the edited quantity into the
 * same list, and the whole-order button passes that list to submitExtenal. Both requests need the
 * user name read in initView.
 */
package com.calvetor.lingpao.view;

import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.PickingLeftAdapter;
import com.calvetor.lingpao.adapter.PickingRightAdapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.PickingInfo;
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

public class PickingActivity extends BaseActivity {
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;//标题

    @BindView(R.id.pi_partno)
    EditText piPartno;//单据号
    private String sheetNo;
    @BindView(R.id.pi_query)
    ImageButton piQuery;//查询
    @BindView(R.id.whole)
    Button whole;//整单拣货

    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;

    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;//左侧listview
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;//右侧listview

    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;

    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;

    @BindView(R.id.tv_item)
    TextView tvItem;

    private PickingLeftAdapter leftAdapter;
    private PickingRightAdapter rightAdapter;
    /**
     * The one list read by both adapters, the popup and the submit call; it is cleared and
     * refilled in place, never reassigned, so every holder keeps the same reference.
     */
    private List<PickingInfo.DataBean> pinckingDatas = new ArrayList<>();
    private String userName;//用户名

    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_picking;
    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        //显示标题头
        tv_title_header.setText("拣货");
        //获取用户名
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");
        //表头滚动控制
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

        //输入框变化监听
        piPartno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("PickingActivity", "onTextChanged s: " + " start:" + start + " before:" + before
                        + " count:" + count);
                // Fires only when more than one character arrives at once at position 0. Pasting
                // or scanning "SO123" into an empty field gives start 0, before 0, count 5, and
                // replacing a 4-character entry with a 6-character one gives start 0, before 4,
                // count 6. Typing one key at a time gives count 1 and never queries, so the query
                // button is needed then.
                if ((start == 0 && before == 0 && count > 1) || (start == 0 && before > 1 && count > 1)) {
                    //整段输入时自动查询
                    getPickingInfo();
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
     * 获取拣货信息
     */
    private void getPickingInfo() {
        sheetNo = piPartno.getText().toString().trim();
        // An empty sheet number or user name shows a toast and returns before the loading dialog
        // is shown or any request is sent.
        if ("".equals(sheetNo) || "".equals(userName)) {
            Utils.showToast(mContext, "参数错误");
            return;
        }
        loadingDialog.show("加载中...");
        Map<String, String> params = new HashMap<String, String>();
        params.put("sheetNo", sheetNo);
        params.put("userName", userName);

        Log.i("PickingActivity", "getPickingInfo:" + HttpUtils.url_get_pull_task_picking + Utils.formatParamet(params));

        OkHttpUtils.get().url(HttpUtils.url_get_pull_task_picking + Utils.formatParamet(params)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("PickingActivity", "onError:" + e.getMessage());
                Utils.showToast(mContext, getResources().getString(R.string.net_error));
                // A network failure clears the input and empties the table, but only refreshes the
                // lists if the adapters already exist.
                piPartno.setText("");
                if (leftAdapter != null && rightAdapter != null) {
                    pinckingDatas.clear();
                    leftAdapter.notifyDataSetChanged();
                    rightAdapter.notifyDataSetChanged();
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("PickingActivity", "onResponse:" + response);
                try {
                    PickingInfo pickingInfo = JsonUtils.toObject(response, PickingInfo.class);
                    // The list is cleared before success is checked, so a failed or empty answer
                    // still empties the table. Data is copied in even when isSuccess is false.
                    pinckingDatas.clear();
                    if (pickingInfo.getData() != null) {
                        pinckingDatas.addAll(pickingInfo.getData());
                    }
                    if (pickingInfo.isSuccess()) {
                        // If the answer reports success with null data, size() throws, and the
                        // catch below shows the JSON error toast.
                        if (pickingInfo.isSuccess() && pickingInfo.getData().size() > 0) {
                            // The adapters are created only once, on the first non-empty success.
                            // Until then the list views have no adapter, which is why every
                            // refresh checks both for null.
                            if (leftAdapter == null || rightAdapter == null) {
                                leftAdapter = new PickingLeftAdapter(mContext, 0, pinckingDatas);
                                rightAdapter = new PickingRightAdapter(mContext, 0, pinckingDatas);
                                //数据填充适配器
                                contentListViewLeft.setAdapter(leftAdapter);
                                contentListViewRight.setAdapter(rightAdapter);
                            }
                            // The same listener is put on both lists, so a tap in either column
                            // selects that position in both and opens its popup. It is set again
                            // after each successful query.
                            AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                    leftAdapter.selectedPosition(position);
                                    rightAdapter.selectedPosition(position);

                                    showLineScanInfo(position);
                                }
                            };
                            contentListViewLeft.setOnItemClickListener(onItemClickListener);
                            contentListViewRight.setOnItemClickListener(onItemClickListener);
                        } else {
                            Utils.showToast(mContext, "没有数据");
                        }
                    } else {
                        Utils.showToast(mContext, pickingInfo.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(mContext, getString(R.string.json_error));
                } finally {
                    loadingDialog.dismiss();
                    if (leftAdapter != null && rightAdapter != null) {
                        leftAdapter.setList(pinckingDatas);
                        rightAdapter.setList(pinckingDatas);
                    }
                }
            }

        });
    }

    /**
     * 显示物品信息
     */
    private void showLineScanInfo(final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_picking_info, null);
        TextView tvItem1 = (TextView) view.findViewById(R.id.tv_item1);
        TextView tvItem2 = (TextView) view.findViewById(R.id.tv_item2);
        TextView tvItem3 = (TextView) view.findViewById(R.id.tv_item3);
        TextView tvItem4 = (TextView) view.findViewById(R.id.tv_item4);
        TextView tvItem5 = (TextView) view.findViewById(R.id.tv_item5);
        TextView tvItem6 = (TextView) view.findViewById(R.id.tv_item6);
        TextView tvItem7 = (TextView) view.findViewById(R.id.tv_item7);
        TextView tvItem8 = (TextView) view.findViewById(R.id.tv_item8);
        final EditText et_item9 = (EditText) view.findViewById(R.id.et_item9);

        Utils.setEditTextPoint(et_item9);
        et_item9.setSelection(et_item9.getText().toString().length());

        Button saveButton = (Button) view.findViewById(R.id.bt_save);
        Button cancelButton = (Button) view.findViewById(R.id.bt_cancel);


        // The position indexes pinckingDatas directly. The click listener is installed only after
        // a non-empty load, and later reloads change the list in place.
        tvItem1.setText(pinckingDatas.get(position).getTaskNo());//单号
        tvItem2.setText(Utils.isEmpty(pinckingDatas.get(position).getPartNo()));//零件号
        tvItem3.setText(Utils.isEmpty(pinckingDatas.get(position).getPartName()));//物品名称
        tvItem4.setText(Utils.isEmpty(pinckingDatas.get(position).getSupplNo()));//供应商编码
        tvItem5.setText(Utils.isEmpty(pinckingDatas.get(position).getSupplName()));//供应商
        tvItem6.setText(Utils.isEmpty(pinckingDatas.get(position).getInboundLoc()));//库位
        tvItem7.setText(Utils.isEmpty(pinckingDatas.get(position).getPackageNo()));//容器
        tvItem8.setText(pinckingDatas.get(position).getQty() + "");//数量
        et_item9.setText(pinckingDatas.get(position).getRealQty() + "");//实际数量


        // The popup spans the full width and takes the height of its content.
        final PopupWindow pop = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Together with setOutsideTouchable, a background lets a touch outside close the popup on
        // older Android versions, where PopupWindow ignores outside touches without one.
        pop.setBackgroundDrawable(new BitmapDrawable());//设置背景
        pop.setOutsideTouchable(true);//允许外部点击

        pop.setFocusable(true);//设置弹框中的点击事件可用
        pop.setAnimationStyle(R.style.popupwindow_admin);//动画效果
        //设置show的位置
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        // The earlier setSelection ran before the real quantity was filled in, so this call moves
        // the cursor to the end of that number.
        et_item9.setSelection(et_item9.getText().toString().length());

        //保存
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = et_item9.getText().toString().trim();
                // Double.valueOf throws on an empty or non-numeric entry; such an entry keeps the
                // popup open.
                Double realQty;
                try {
                    realQty = Double.valueOf(value);
                } catch (NumberFormatException e) {
                    Utils.showToast(mContext, "参数错误");
                    return;
                }
                // Writes the value into the shared list element so that submitExtenal sends it
                // later. Cancel, or a touch outside, leaves the stored quantity unchanged.
                pinckingDatas.get(position).setRealQty(realQty);
                leftAdapter.setList(pinckingDatas);
                rightAdapter.setList(pinckingDatas);
                pop.dismiss();
            }
        });
        //取消
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });


    }

    /**
     * 提交拣货结果
     */
    private void submitExtenal(List<PickingInfo.DataBean> data) {
        // Builds one entry per task with the user name, task id and real quantity as a string. An
        // empty list still sends a request, with no entries.
        List<Map<String, Object>> mapList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            Map<String, Object> params = new HashMap<>();
            params.put("userName", userName);
            params.put("taskId", data.get(i).getTaskId());
            params.put("receiveQty", data.get(i).getRealQty() + "");
            mapList.add(params);
        }

        loadingDialog.show("加载中...");


        Log.i("PickingActivity", "submitExtenal url:" + HttpUtils.url_save_pull_tase_picking + "?userName=" + userName);
        Log.i("PickingActivity", "submitExtenal 参数:" + JsonUtils.toStrings(mapList));

        // The user name goes into the query string as well as into every body entry.
        OkHttpUtils.postString().url(HttpUtils.url_save_pull_tase_picking + "?userName=" + userName)
                .content(JsonUtils.toStrings(mapList))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("PickingActivity", "onError:" + e.getMessage());
                loadingDialog.dismiss();
                Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                piPartno.setText("");
                // A network failure clears the input but keeps the tasks and their edited
                // quantities, so they can be picked again.
                if (leftAdapter != null && rightAdapter != null) {
                    leftAdapter.notifyDataSetChanged();
                    rightAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("PickingActivity", "onResponse:" + response);
                loadingDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The keys "Success" and "Msg" are capitalised. If either key is missing,
                    // org.json throws JSONException, which leads to the JSON error toast.
                    if (jsonObject.getBoolean("Success")) {
                        Utils.showToast(mContext, "拣货成功");
                        piPartno.setText("");
                        // After a successful submit the list is emptied, so another tap on the
                        // whole-order button sends an empty list.
                        pinckingDatas.clear();
                        if (leftAdapter != null && rightAdapter != null) {
                            leftAdapter.notifyDataSetChanged();
                            rightAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // On a rejected submit the tasks and their edited quantities stay, so the
                        // user can correct them and submit again.
                        Utils.showToast(mContext, jsonObject.getString("Msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utils.showToast(mContext, mContext.getResources().getString(R.string.json_error));
                }
            }
        });
    }

    @OnClick({R.id.pi_query, R.id.whole})
    public void onViewClicked(View view) {
        // Both buttons are routed here through the click listeners set in
        // PickingActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.pi_query://查询
                getPickingInfo();
                break;
            case R.id.whole://整单拣货
                submitExtenal(pinckingDatas);
                break;
        }
    }
}
