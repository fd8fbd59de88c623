/*
 * Shows the lines of a sheet in a two-part table, and saves the whole sheet in one request. The
 * sheet number comes from a scan into the number field or a tap on the query button.
 * getJitReceiveinfo sends it with the stored user name in a GET request, parses the reply into
 * deliveryInfo, and gives that data list to a left and a right adapter whose horizontal scrollers
 * follow each other. Tapping a row opens a popup with that row's details. wholeRe turns every row
 * of the last query into a JSON list and posts it. deliveryInfo, sheetNo and userName are the
 * state these paths share, and getJitReceiveinfo relies on initData having filled userName.
 */
package com.calvetor.lingpao.view;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.DeliveryLeftAdapter;
import com.calvetor.lingpao.adapter.DeliveryRightAdapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.DeliveryInfo;
import com.calvetor.lingpao.entity.WholeReBean;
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
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VMI移库发货界面
 *
 */
public class VMIDeliveryActivity extends BaseActivity {

    @BindView(R.id.tv_title_header)
    TextView tv_title_header;

    @BindView(R.id.re_no)
    EditText reNo;
    @BindView(R.id.re_query)
    ImageButton reQuery;
    @BindView(R.id.re_button_whole)
    Button reButtonWhole;
    @BindView(R.id.re_button_whole_re)
    Button reButtonWholeRe;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.receipt)
    LinearLayout receipt;
    @BindView(R.id.bt_hu_info)
    Button bt_hu_info;

    /**
     * The last parsed reply. Both adapters are built from its data list, and the code empties the
     * tables by clearing that list and then notifying both adapters.
     */
    private DeliveryInfo deliveryInfo;
    private DeliveryLeftAdapter leftAdapter;
    private DeliveryRightAdapter rightAdapter;
    /**
     * Set from the field's trimmed text at every query attempt, and sent by wholeRe with the rows.
     */
    private String sheetNo;
    /**
     * Read from shared preferences in initData, with "" when nothing is stored.
     */
    private String userName;

    @Override
    protected int setLayoutResID() {
        // Adds this activity to ActivityUtil's shared list before returning the layout; the base
        // title bar is hidden because this layout sets its own header text.
        ActivityUtil.activityList.add(this);
        isHideTitleBar(true);
        return R.layout.activity_vmi_delivery;
    }

    @Override
    protected void initView() {
        tv_title_header.setText("VMI移库发货");

        // Each scroller is given the other as its sync partner, linking the title columns and the
        // content columns in both directions.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

        reNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Typing one key gives count 1, so no query runs. A 10-character scan into an empty
            // field gives start 0, before 0, count 10, and queries. A scan replacing a selected
            // 8-character number gives start 0, before 8, count 10, and also queries.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("VMIDeliveryActivity", "onTextChanged s: " + " start:" + start + " before:" + before + " count:" + count);
                // a scanned sheet number arrives as a multi-character insert
                if ((start == 0 && before == 0 && count > 1) ||
                        (start == 0 && before > 1 && count > 1)) {
                    getJitReceiveinfo();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Validates the field, shows the loading dialog, then sends the parameters as a query string
     * built by Utils.formatParamet. Both callbacks dismiss the dialog.
     */
    private void getJitReceiveinfo(){
        sheetNo = reNo.getText().toString().trim();

        // An empty sheet number or an empty stored user name stops here with a toast, before any
        // request or dialog.
        if ("".equals(sheetNo) || "".equals(userName)) {
            Utils.showToast(mContext, "参数错误");
            return;
        }

        loadingDialog.show("加载中...");
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("sheetNo", sheetNo);
        paramsMap.put("userName", userName);
        Log.i("VMIDeliveryActivity", "getJitReceiveinfo:" + HttpUtils.url_get_sheet_jit + Utils.formatParamet(paramsMap));
        OkHttpUtils
                .get()
                .url(HttpUtils.url_get_sheet_jit + Utils.formatParamet(paramsMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("VMIDeliveryActivity", "onError:" + e.getMessage());

                        Utils.showToast(mContext, getResources().getString(R.string.net_error));
                        loadingDialog.dismiss();
                        // After a network error the number field is cleared and the old rows are
                        // emptied, so a later wholeRe finds no data and sends nothing.
                        reNo.setText("");
                        // The adapters stay null until the first successful reply, so there is
                        // nothing to clear before then.
                        if (leftAdapter != null && rightAdapter != null) {
                            if (deliveryInfo.getData().size() > 0) {
                                deliveryInfo.getData().clear();
                                leftAdapter.notifyDataSetChanged();
                                rightAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("VMIDeliveryActivity", "onResponse:" + response);

                        try {
                            // deliveryInfo is replaced before the success check. Any parse or
                            // access exception goes to the catch below, which shows the JSON error
                            // toast.
                            deliveryInfo = JsonUtils.toObject(response, DeliveryInfo.class);

                            if (deliveryInfo.isSuccess() && deliveryInfo.getData().size() > 0) {

                                // New adapters are built for each successful reply rather than
                                // reusing the previous ones.
                                leftAdapter = new DeliveryLeftAdapter(mContext, 0, deliveryInfo.getData());
                                contentListViewLeft.setAdapter(leftAdapter);

                                rightAdapter = new DeliveryRightAdapter(mContext, 0, deliveryInfo.getData());
                                contentListViewRight.setAdapter(rightAdapter);
                                // One listener is shared by both lists, so a tap on either half of
                                // a row highlights the same position in both adapters and opens
                                // its details, read from the rows the lists show.
                                final List<DeliveryInfo.DataBean> rows = deliveryInfo.getData();
                                AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position,
                                                            long id) {
                                        leftAdapter.selectedPosition(position);
                                        rightAdapter.selectedPosition(position);
                                        shouReceiptInfo(rows.get(position));
                                    }
                                };
                                contentListViewLeft.setOnItemClickListener(onItemClickListener);
                                contentListViewRight.setOnItemClickListener(onItemClickListener);


                            } else {
                                // A failed reply or an empty data list only shows the server's
                                // message; the adapters are not touched here.
                                Utils.showToast(mContext, deliveryInfo.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, getString(R.string.json_error));
                        } finally {
                            // Runs on every path, including exceptions, so the dialog opened in
                            // getJitReceiveinfo always closes after a reply.
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Inflates the detail layout, fills eight text views from the tapped row, and shows it as a
     * full-width popup centred over the window.
     */
    private void shouReceiptInfo(DeliveryInfo.DataBean dataBean) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_delivery_info,null);
        TextView tv_item1 = (TextView) view.findViewById(R.id.tv_item1);
        TextView tv_item2 = (TextView) view.findViewById(R.id.tv_item2);
        TextView et_item3 = (TextView) view.findViewById(R.id.et_item3);
        TextView tv_item4 = (TextView) view.findViewById(R.id.tv_item4);
        TextView tv_item5 = (TextView) view.findViewById(R.id.tv_item5);
        TextView tv_item6 = (TextView) view.findViewById(R.id.tv_item6);
        TextView tv_item7 = (TextView) view.findViewById(R.id.tv_item7);
        TextView tv_item8 = (TextView) view.findViewById(R.id.tv_item8);
        Button btCancel = (Button) view.findViewById(R.id.bt_cancel);


        tv_item1.setText(dataBean.getPartNo());
        tv_item2.setText(dataBean.getSupplNo());
        et_item3.setText(dataBean.getReceiveQty());
        tv_item4.setText(dataBean.getLineNo());
        tv_item5.setText(dataBean.getBatchNo());
        tv_item6.setText(dataBean.getPartName());
        tv_item7.setText(dataBean.getSupplName());
        tv_item8.setText(dataBean.getReqQty());

        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        // The popup is focusable, so it takes input focus from the activity while it is shown.
        pop.setFocusable(true);
        pop.setAnimationStyle(R.style.popupwindow_admin);
        // Anchored to the decor view, centred on both axes with no offset.
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);


        // The cancel button dismisses the popup through the final reference captured above.
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

    }

    @Override
    protected void initData() {
        // An empty result blocks every later query at the parameter check in getJitReceiveinfo.
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");
    }

    /**
     * One handler serves the four bound click ids and picks the action by view id.
     */
    @OnClick({R.id.bt_hu_info,R.id.re_button_whole_re, R.id.re_query,R.id.re_button_whole})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_query:
                // Runs the same lookup that a scan triggers, for numbers typed by hand.
                getJitReceiveinfo();
                break;
            case R.id.re_button_whole_re:
                wholeRe();
                break;

            case R.id.bt_hu_info:
                // The HU lookup uses the field's current text, not the last queried sheet, and it
                // leaves sheetNo, which wholeRe sends, as it was.
                String huSheetNo = reNo.getText().toString().trim();
                if (TextUtils.isEmpty(huSheetNo)){
                    showToast("没有单号！");
                    return;
                }
                Intent intent = new Intent(mContext, HUStockActivity.class);
                intent.putExtra("sheetNo",huSheetNo);
                // Opens the HU stock screen with the number under the extra key "sheetNo" and
                // request code 100.
                startActivityForResult(intent, 100);
                break;
        }
    }

    /**
     * 整单发货
     */
    private void wholeRe() {
        // Covers three cases: no query has run yet, a null list, or a list already cleared after
        // an error or a save. Each ends in a toast without a request.
        if (deliveryInfo == null || deliveryInfo.getData() == null || deliveryInfo.getData().size() == 0) {
            Utils.showToast(mContext, "没有数据");
            return;
        }
        loadingDialog.show("请稍后...");
        List<WholeReBean> wholeReList = new ArrayList<>();
        // Builds one entry per row, e.g. three rows give a JSON array of three objects. All of
        // them share userName and sheetNo, and each has its own row id and receive quantity.
        for (int i = 0; i < deliveryInfo.getData().size(); i++) {
            WholeReBean wholeReBean = new WholeReBean();
            wholeReBean.setUserName(userName);
            wholeReBean.setSheetNo(sheetNo);
            wholeReBean.setTtSheetJitPartId(deliveryInfo.getData().get(i).getSheetJitPartId());
            wholeReBean.setReceiveQty(deliveryInfo.getData().get(i).getReceiveQty());
            wholeReList.add(wholeReBean);
        }
        Log.i("VMIDeliveryActivity", "wholeRe url:" + HttpUtils.url_save_sheet_jit + "?sheetNo=" + sheetNo);
        Log.i("VMIDeliveryActivity", "wholeRe 参数:" + JsonUtils.toStrings(wholeReList));
        OkHttpUtils
                .postString()
                .url(HttpUtils.url_save_sheet_jit + "?sheetNo=" + sheetNo + "&userName=" + userName)
                .content(JsonUtils.toStrings(wholeReList))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("VMIDeliveryActivity", "onError:" + e.getMessage());
                        loadingDialog.dismiss();
                        // Resets the field and the tables the same way a failed query does.
                        reNo.setText("");
                        if (leftAdapter != null && rightAdapter != null) {
                            if (deliveryInfo.getData().size() > 0) {
                                deliveryInfo.getData().clear();
                                leftAdapter.notifyDataSetChanged();
                                rightAdapter.notifyDataSetChanged();
                            }
                        }
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("VMIDeliveryActivity", "onResponse:" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The keys are read as "Success" and "Msg". A missing key or a
                            // malformed body throws JSONException, which is only printed, and the
                            // finally still dismisses the dialog.
                            boolean success = jsonObject.getBoolean("Success");
                            if (success) {
                                Utils.showToast(mContext, "收货成功");
                                reNo.setText("");
                                // Clearing the rows after a save makes a second tap hit the
                                // no-data check instead of posting the same sheet again.
                                deliveryInfo.getData().clear();
                                leftAdapter.notifyDataSetChanged();
                                rightAdapter.notifyDataSetChanged();
                            } else {
                                String msg = jsonObject.getString("Msg");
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
