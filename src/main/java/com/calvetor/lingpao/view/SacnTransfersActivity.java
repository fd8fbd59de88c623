/*
 * Looks up scanned barcodes on the server and collects the results in one list, shown in two
 * adapter-backed columns. A multi-character insert into the input field, or a tap on button2,
 * starts a lookup. A successful lookup either adds its quantity to a row with the same scan number
 * or inserts a new row at the top. Tapping a row opens a popup where package count, quantity and
 * arrival date can be edited, or the row deleted. button3 posts the whole list as JSON, and the
 * list is cleared once the server reports success.
 */
package com.calvetor.lingpao.view;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.VMISacnTransfersRightAdapter;
import com.calvetor.lingpao.adapter.VMIScanTransfersLeftAdapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.VMIScanTransfers;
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class SacnTransfersActivity extends BaseActivity {

    private static final String TAG = "SacnTransfersActivity";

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

    private VMIScanTransfersLeftAdapter leftAdapter;
    private VMISacnTransfersRightAdapter rightAdapter;

    private String userName;
    private String sheetNo;
    /**
     * The single list held by both adapters, newest scan first; edits, deletes and the clear after
     * a successful submit all act on this instance, so the adapters only need refreshing.
     */
    private List<VMIScanTransfers.DataBean> linScaninfobean = new ArrayList<VMIScanTransfers.DataBean>();
    @Override
    protected int setLayoutResID() {
        // Hides the base title bar; the screen's heading is written into tv_title_header in
        // initView instead.
        isHideTitleBar(true);
        return R.layout.activity_transfers;
    }

    @Override
    protected void initView() {
        tv_title_header.setText("VMI扫码拉动");
        ActivityUtil.activityList.add(this);
        // An empty stored user name makes every later lookup stop at the parameter check with a
        // toast.
        userName = SPUtils.get(mContext, Constant.USERNAME, "");

        // Each horizontal scroll view is given the other as its sync partner, linking the header
        // row and the content rows in both directions.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Log.i(TAG,"onTextChanged s: "
                        + " start:" + start + " before:" + before + " count:" + count);
                // The first case is text arriving in one burst into an empty field, e.g. a scanner
                // delivering "ABC123" gives start 0, before 0, count 6. Typing one character gives
                // count 1, and the setText("") after a lookup gives count 0, so neither starts
                // another request.
                if ((start == 0 && before == 0 && count > 1) ||
                        (start == 0 && before > 1 && count > 1)) {
                    // 监测到一次性输入事件
                    getCheckLineScaninfo();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * Reads the field, sends scanStr and userName as GET parameters, and on success merges the
     * returned row into linScaninfobean. Every path that passes the parameter check ends by
     * clearing the field, so the next scan starts from an empty field.
     */
    private void getCheckLineScaninfo() {
        sheetNo = editText1.getText().toString().trim();
        // Checked before the loading dialog is shown, so this early return leaves no dialog to
        // dismiss.
        if("".equals(sheetNo) || "".equals(userName)){
            //显示toast
            Utils.showToast(mContext, "参数错误");
            return;
        }
        loadingDialog.show("加载中...");
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("scanStr", sheetNo);
        paramMap.put("userName", userName);
        Log.i(TAG, "getJitCheckinfo:" + HttpUtils.url_check_storage_scan_info + Utils.formatParamet(paramMap));
        OkHttpUtils
                .get()
                .url(HttpUtils.url_check_storage_scan_info + Utils.formatParamet(paramMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError:" + e.getMessage());
                        Utils.showToast(mContext, getResources().getString(R.string.net_error));
                        //消除进度条
                        loadingDialog.dismiss();
                        editText1.setText("");
                        editText1.setText("");
                        // A network error keeps every row already scanned; only the failed
                        // lookup is lost.
                        if (leftAdapter != null && rightAdapter != null) {
                            leftAdapter.notifyDataSetChanged();
                            rightAdapter.notifyDataSetChanged();

                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "onResponse:" + response);
                        try {
                            VMIScanTransfers vmiScanTransfers = JsonUtils.toObject(response, VMIScanTransfers.class);
                            // Read before the success check; if parsing or this call throws, the
                            // catch below shows the JSON error toast and the finally still runs.
                            VMIScanTransfers.DataBean dataStorage = vmiScanTransfers.getData();

                            if (vmiScanTransfers.isSuccess() && vmiScanTransfers.getData() != null) {
                                // Merge rule: a scan number already in the list adds to that row's
                                // reqQty, e.g. a row with reqQty 5 scanned again with 3 becomes 8;
                                // an unseen number becomes row 0.
                                if (linScaninfobean.size() == 0) {
                                    linScaninfobean.add(0, dataStorage);
                                } else {
                                    boolean flag = false;
                                    // 判断是否为已扫描过的条码
                                    for (int i = 0; i < linScaninfobean.size(); i++) {
                                        //已存在的条码, 累加需求数量
                                        if (dataStorage.getScanNo().equals(linScaninfobean.get(i).getScanNo())) {
                                            linScaninfobean.get(i).setReqQty(linScaninfobean.get(i).getReqQty() + dataStorage.getReqQty());
                                            flag = true;
                                        }
                                    }
                                    if (!flag) {
                                        // 新条码, 插入到列表首位
                                        linScaninfobean.add(0, dataStorage);
                                    }
                                }
                                //组装数据
                                if (leftAdapter == null || rightAdapter == null) {
                                    leftAdapter = new VMIScanTransfersLeftAdapter(mContext, 0, linScaninfobean);
                                    rightAdapter = new VMISacnTransfersRightAdapter(mContext, 0, linScaninfobean);
                                    contentListViewLeft.setAdapter(leftAdapter);
                                    contentListViewRight.setAdapter(rightAdapter);
                                }
                                //弹出popwindow
                                AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        leftAdapter.selectedPosition(i);
                                        rightAdapter.selectedPosition(i);// 设置某列背景颜色
                                        showLineScanInfo(i);
                                    }
                                };
                                contentListViewLeft.setOnItemClickListener(itemClickListener);
                                contentListViewRight.setOnItemClickListener(itemClickListener);
                            } else {
                                Utils.showToast(mContext, vmiScanTransfers.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, getString(R.string.json_error));
                        } finally {
                            //消除进度条
                            loadingDialog.dismiss();
                            // Runs after success, server refusal and parse failure alike, leaving
                            // the field empty and focused for the next scan.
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
     * 显示条码详情
     * @param position
     */
    private void showLineScanInfo(final int position){
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_vmi_scan_transfers_info, null);
        TextView tvPartNo = view.findViewById(R.id.tv_item1);
        TextView tvPartName = view.findViewById(R.id.tv_item2);
        TextView tvSupplName = view.findViewById(R.id.tv_item3);
        final EditText et_item4 = view.findViewById(R.id.et_item4);
        final EditText et_item5 = view.findViewById(R.id.et_item5);
        final TextView tv_item6 = view.findViewById(R.id.et_item6);
        Utils.setEditTextPoint(et_item4);
        Utils.setEditTextPoint(et_item5);

        et_item4.setText(linScaninfobean.get(position).getPackageNum() + "");
        et_item4.setSelection(et_item4.getText().toString().length());
        et_item5.setText(linScaninfobean.get(position).getReqQty() + "");
        et_item5.setSelection(et_item5.getText().toString().length());
        tv_item6.setText(Utils.getDateFormatDay());

        Button btnSave = view.findViewById(R.id.bt_save);
        Button btnDelete = view.findViewById(R.id.bt_delete);
        Button btnCancel = view.findViewById(R.id.bt_cancel);


        tvPartNo.setText(linScaninfobean.get(position).getPartNo());
        tvPartName.setText(linScaninfobean.get(position).getPartName());
        tvSupplName.setText(linScaninfobean.get(position).getSupplName());

        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that, with outside touch enabled, a tap outside the
        // popup can dismiss it; focusable lets its EditTexts take keyboard input.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setAnimationStyle(R.style.popupwindow_admin);

        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The picker always opens on today, not on the date already shown in the field.
        tv_item6.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int monthOfYear = calendar.get(Calendar.MONTH);
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                    // monthOfYear is zero-based, hence the +1; parts are not zero-padded, so month
                    // index 2 and day 5 give "…-3-5".
                    tv_item6.setText(year + "-" + (monthOfYear+1) + "-" + dayOfMonth);
                }
            },year,monthOfYear,dayOfMonth);
            datePickerDialog.show();
        });
        btnSave.setOnClickListener(v -> {
            String packageNumStr = et_item4.getText().toString().trim();
            String reqQtyStr = et_item5.getText().toString().trim();
            // Double.valueOf throws on empty or non-numeric text, so a blank field shows a toast
            // and Save stops before anything is written back.
            Double packageNum;
            Double reqQty;
            try {
                packageNum = Double.valueOf(packageNumStr);
                reqQty = Double.valueOf(reqQtyStr);
            } catch (NumberFormatException e) {
                Utils.showToast(mContext, "参数错误");
                return;
            }
            // Both numbers are parsed before any write, so a bad second field leaves the row
            // unchanged.
            linScaninfobean.get(position).setPackageNum(packageNum);

            linScaninfobean.get(position).setReqQty(reqQty);

            String reqArriveTimeStr = tv_item6.getText().toString().trim();
            linScaninfobean.get(position).setReqArriveTime(reqArriveTimeStr);
            leftAdapter.setList(linScaninfobean);
            rightAdapter.setList(linScaninfobean);
            pop.dismiss();

        });
        btnCancel.setOnClickListener(v -> {
            pop.dismiss();
        });
        btnDelete.setOnClickListener(v -> {
            // Removes by index from the shared list; the rows below move up one place.
            linScaninfobean.remove(position);
            leftAdapter.setList(linScaninfobean);
            rightAdapter.setList(linScaninfobean);
            pop.dismiss();
        });
    }

    /**
     * button2 runs the same lookup as a scanner burst, for codes typed by hand; button3 submits
     * the list.
     */
    @OnClick({R.id.button2, R.id.button3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button2:
                getCheckLineScaninfo();
                break;
            case R.id.button3:
                submitInfo();
                break;
        }
    }

    /**
     * 提交扫码组单
     */
    private void submitInfo(){
        //显示进度条Progress
        loadingDialog.show("提交中...");
        Log.i(TAG, "submitInfo url:" + HttpUtils.url_save_storage_scan_info + "?" + "&userName=" + userName);
        Log.i(TAG, "submitInfo 参数:" + JsonUtils.toStrings(linScaninfobean));
        OkHttpUtils
                .postString()
                .url(HttpUtils.url_save_storage_scan_info + "?" + "&userName=" + userName)
                .content(JsonUtils.toStrings(linScaninfobean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError:" + e.getMessage());
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                        editText1.setText("");
                        if (leftAdapter != null && rightAdapter != null) {
                            // A network error on submit keeps every row, so the list can be sent
                            // again.
                            leftAdapter.notifyDataSetChanged();
                            rightAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "onResponse:" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean success = jsonObject.getBoolean("Success");
                            if (success) {
                                // 组单成功, 清空列表
                                Utils.showToast(mContext, "组单成功");
                                editText1.setText("");
                                // Clearing the shared list and notifying the adapters empties both
                                // columns without building new adapters.
                                linScaninfobean.clear();
                                if (leftAdapter != null && rightAdapter != null) {
                                    leftAdapter.notifyDataSetChanged();
                                    rightAdapter.notifyDataSetChanged();
                                }
                            }else{
                                String msg = jsonObject.getString("Msg");
                                Utils.showToast(mContext, msg);
                            }
                        } catch (JSONException e) {
                            // A response that is not JSON, or lacks the "Success" or "Msg" key, is
                            // only logged, with no toast; the finally still closes the dialog.
                            e.printStackTrace();
                        } finally {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    protected void initData() {

    }
}
