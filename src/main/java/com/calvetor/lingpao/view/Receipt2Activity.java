/*
 * Looks up the boxes of a receipt by a scanned or typed code and shows them as two side-by-side
 * lists whose right part scrolls horizontally. The user can edit the quantity of one row in a
 * popup, then post all rows back for whole-box receipt. A successful lookup stores the parsed
 * response in jitReceiveInfo and builds both adapters over its data list, so popup edits, the
 * display and the final post all work on that one list. wholeRe sends only once a lookup has
 * filled that list. Clearing the list after a successful post, or after a failed lookup, empties
 * both lists on screen.
 */
package com.calvetor.lingpao.view;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.Receipt2LeftAdapter;
import com.calvetor.lingpao.adapter.Receipt2RightAdapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.Receipt2Bean;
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
import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class Receipt2Activity extends BaseActivity {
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
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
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
    @BindView(R.id.bt_hu)
    Button bt_hu;
    @BindView(R.id.tv_item)
    TextView tv_item;

    /**
     * Last code taken from reNo, trimmed, and sent as asnNo in the lookup.
     */
    private String sheetNo;//单号
    private OkHttpClient mOkHttpClient;

    private Receipt2LeftAdapter leftAdapter;
    private Receipt2RightAdapter rightAdapter;

    /**
     * Stays null until a lookup returns success with at least one row; wholeRe checks it for null
     * and empty data before posting.
     */
    private Receipt2Bean jitReceiveInfo;
    /**
     * Read from shared preferences in initData, defaulting to an empty string when none is stored;
     * an empty value makes the lookup refuse to run.
     */
    private String userName;

    @Override
    protected int setLayoutResID() {
        // Besides supplying the layout, this adds the activity to the shared
        // ActivityUtil.activityList.
        ActivityUtil.activityList.add(this);
        isHideTitleBar(true);
        return R.layout.activity_receipt2;
    }

    @Override
    protected void initView() {
        tv_title_header.setText("收货-按箱");
        tv_item.setText("箱码");
        /**
         * 头部标题、内容横向滚动听课时，要做同步
         */
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        // Each view is set as the other's sync view, so a horizontal drag on either the header or
        // the content moves both.
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);


        //扫码一次输入多个字符时自动查询
        reNo.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("ReceiptActivity", "onTextChanged s:  start:" + start + " before:" + before + " count:" + count);
                // Queries only when more than one character arrives in one change at the start of
                // the field, as from a scanner, and not on single keystrokes. Scanning a
                // 10-character code into the empty field gives start 0, before 0, count 10 and
                // queries. Scanning over a selected old code gives start 0, before > 1, count > 1
                // and queries. Typing one letter gives count 1 and does not. Clearing the field
                // with setText("") gives count 0, so the resets elsewhere never start a lookup.
                if ((start == 0 && before == 0 && count > 1) || (start == 0 && before > 1 && count > 1)) {
                    getJitReceiveinfo();
                }

            }
        });


    }


    /**
     * 获取收货信息，显示在listView中
     */
    private void getJitReceiveinfo() {
        sheetNo = reNo.getText().toString().trim();
        // The code and the stored user name must both be non-empty; otherwise only a toast is
        // shown and nothing is sent.
        if (!"".equals(sheetNo) && !"".equals(userName)) {
            loadingDialog.show("加载中...");
            final Map<String, String> params = new HashMap<>();
            params.put("asnNo", sheetNo);//收货单号
            Log.i("ReceiptActivity2", "getJitReceiveinfo:" + HttpUtils.url_GetPbaPacking + Utils.formatParamet(params));
            // The code goes into the query string through Utils.formatParamet; the reply arrives
            // in one of the two callbacks, and each of them dismisses the loading dialog.
            OkHttpUtils.get().url(HttpUtils.url_GetPbaPacking + Utils.formatParamet(params)).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("ReceiptActivity", "onError:" + e.getMessage());
                    Utils.showToast(mContext, getResources().getString(R.string.net_error));
                    loadingDialog.dismiss();
                    reNo.setText("");
                    // A failed request after an earlier successful lookup empties the shared data
                    // list, so both lists go blank and wholeRe then finds no rows.
                    if (leftAdapter != null && rightAdapter != null && jitReceiveInfo.getData().size() > 0) {
                        jitReceiveInfo.getData().clear();
                        leftAdapter.notifyDataSetChanged();
                        rightAdapter.notifyDataSetChanged();
                    }

                }

                @Override
                public void onResponse(String response, int id) {
                    Log.i("ReceiptActivity", "onResponse:" + response);
                    try {
                        // The bean is replaced only when a response carries rows; the adapters built below
                        // hold this new data list, so later clear() calls and edits in the popup
                        // act on the same list the lists display.
                        Receipt2Bean result = JsonUtils.toObject(response, Receipt2Bean.class);
                        // A reply that is unsuccessful or has no rows leaves the previous bean and
                        // adapters in place and only shows the server message.
                        if (result.isSuccess() && result.getData().size() > 0) {
                            jitReceiveInfo = result;
                            leftAdapter = new Receipt2LeftAdapter(mContext, 0, jitReceiveInfo.getData());
                            contentListViewLeft.setAdapter(leftAdapter);
                            rightAdapter = new Receipt2RightAdapter(mContext, 0, jitReceiveInfo.getData());
                            contentListViewRight.setAdapter(rightAdapter);


                            // One listener serves both lists, so a tap on either side highlights
                            // the same position in both adapters and opens the edit popup for that
                            // row.
                            AdapterView.OnItemClickListener onItemClickListener=new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    leftAdapter.selectedPosition(position);
                                    rightAdapter.selectedPosition(position);
                                    shouReceiptInfo(jitReceiveInfo.getData().get(position));
                                }
                            };
                            contentListViewLeft.setOnItemClickListener(onItemClickListener);
                            contentListViewRight.setOnItemClickListener(onItemClickListener);
                        } else {
                            Utils.showToast(mContext, result.getMsg());
                        }


                    } catch (Exception e) {
                        // Any exception while parsing or filling the lists ends here with a toast;
                        // the finally block still closes the dialog.
                        e.printStackTrace();
                        Utils.showToast(mContext, getString(R.string.json_error));
                    } finally {
                        loadingDialog.dismiss();
                    }


                }
            });
        } else {
            Utils.showToast(mContext, "参数错误");
        }


    }

    /**
     * Shows a centered, focusable popup with the row's box, part, supplier and quantity fields and
     * an editable NUM. Save writes the checked value back into the same DataBean the adapters
     * display; Cancel only closes the popup.
     */
    private void shouReceiptInfo(final Receipt2Bean.DataBean dataBean) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.popup_receipt2_info, null);
        TextView tv_item1 = (TextView) view.findViewById(R.id.tv_item1);
        TextView tv_item2 = (TextView) view.findViewById(R.id.tv_item2);
        TextView tv_item3 = (TextView) view.findViewById(R.id.tv_item3);
        TextView tv_item4 = (TextView) view.findViewById(R.id.tv_item4);
        TextView tv_item5 = (TextView) view.findViewById(R.id.tv_item5);
        TextView tv_item6 = (TextView) view.findViewById(R.id.tv_item6);
        final EditText et_item7 = (EditText) view.findViewById(R.id.et_item7);
        Button bt_save = (Button) view.findViewById(R.id.bt_save);
        Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
        tv_item1.setText(dataBean.getPACKAGE_NO());
        tv_item2.setText(dataBean.getPART_NO());
        tv_item3.setText(dataBean.getPART_NAME());
        tv_item4.setText(dataBean.getSUPPLIER_NO() + "-" + dataBean.getSUPPLIER_NAME());
        tv_item5.setText(dataBean.getPACKAGE_QUANTITY());
        tv_item6.setText(dataBean.getSH_NUM());
        et_item7.setText(dataBean.getNUM());

        final PopupWindow pop = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setAnimationStyle(R.style.popupwindow_admin);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改后保存
                String num = et_item7.getText().toString().trim();
                // Quantities arrive as strings and are parsed here; kenum is the amount still open
                // for this box. PACKAGE_QUANTITY "10" and SH_NUM "4" give kenum 6.
                Integer packageNum = Integer.valueOf(dataBean.getPACKAGE_QUANTITY());
                Integer shNum = Integer.valueOf(dataBean.getSH_NUM());
                int kenum = packageNum - shNum;
                Integer tempNum = 0;
                if (!"".equals(num)) {
                    tempNum = Integer.valueOf(num);
                    // With kenum 6, entering 8 shows the maximum and returns with the popup still
                    // open. Entering 5 stores "5"; entering 0 or a negative number stores "0"; an
                    // empty field also stores "0".
                    if (tempNum > 0) {
                        if (tempNum > kenum) {
                            showToast("最大可收货数量为：" + kenum);
                            return;
                        }

                    } else {
                        tempNum = 0;
                    }
                }
                // Reached only when the entry is within the open quantity; the row is flagged as
                // saved and the right adapter redraws it before the popup closes.
                dataBean.setNUM(String.valueOf(tempNum));
                dataBean.setIsSave(1);
                rightAdapter.notifyDataSetChanged();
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

    @Override
    protected void initData() {
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
    }


    /**
     * Both ids are wired by the generated binding through a debouncing listener; re_query repeats
     * the lookup with the current text, and bt_hu posts the rows.
     */
    @OnClick({R.id.re_query, R.id.bt_hu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_query:
                getJitReceiveinfo();
                break;
            case R.id.bt_hu:
                wholeRe();//整箱收货

                break;
        }
    }

    /**
     * 整箱收货
     */

    private void wholeRe() {
        // Posts every row of the current lookup, including rows never opened in the popup, each
        // with its current NUM.
        if (jitReceiveInfo != null && jitReceiveInfo.getData() != null && jitReceiveInfo.getData().size() > 0) {
            loadingDialog.show("请稍后...");
            // Each row becomes a map of eight string fields; the list is serialized as a JSON
            // array and sent as the request body.
            List<Map<String, String>> mapList = new ArrayList<>();
            for (int i = 0; i < jitReceiveInfo.getData().size(); i++) {
                Map<String, String> map = new HashMap<>();

                map.put("TM_SRM_PACKAGE_LIST_ID", jitReceiveInfo.getData().get(i).getTM_SRM_PACKAGE_LIST_ID());
                map.put("TT_SHEET_JIT_PART_ID", jitReceiveInfo.getData().get(i).getTT_SHEET_JIT_PART_ID());
                map.put("PACKAGE_NO", jitReceiveInfo.getData().get(i).getPACKAGE_NO());
                map.put("ASN_NO", jitReceiveInfo.getData().get(i).getASN_NO());
                map.put("LINE_NO", jitReceiveInfo.getData().get(i).getLINE_NO());
                map.put("PACKAGE_QUANTITY", jitReceiveInfo.getData().get(i).getPACKAGE_QUANTITY());
                map.put("SH_NUM", jitReceiveInfo.getData().get(i).getSH_NUM());
                map.put("NUM", jitReceiveInfo.getData().get(i).getNUM());


                mapList.add(map);
            }
            Log.i("ReceiptActivity", "wholeRe url:" + HttpUtils.url_PdaSavePackingReceives + "?userName=" + userName);
            Log.i("ReceiptActivity", "wholeRe 参数:" + JsonUtils.toStrings(mapList));

            // The user name goes in the query string, and the connect, read and write timeouts are
            // each 180000 ms, that is three minutes.
            OkHttpUtils.postString().url(HttpUtils.url_PdaSavePackingReceives + "?userName=" + userName).content(JsonUtils.toStrings(mapList)).mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                    .connTimeOut(180000).readTimeOut(180000).writeTimeOut(180000).execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("ReceiptActivity", "onError:" + e.getMessage());
                    loadingDialog.dismiss();
                    Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                }

                @Override
                public void onResponse(String res, int id) {
                    Log.i("ReceiptActivity", "onResponse:" + res);
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        // The reply is read as JSON with a boolean Success and, on failure, a Msg
                        // string. A missing key throws JSONException, which is only printed, and
                        // the dialog is still dismissed in finally.
                        if (jsonObject.getBoolean("Success")) {
                            Utils.showToast(mContext, "收货成功");
                            reNo.setText("");
                            // Clearing the shared list empties both displayed lists, so a second
                            // press of bt_hu shows the no-data toast instead of posting again.
                            jitReceiveInfo.getData().clear();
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
        } else {
            Utils.showToast(mContext, "没有数据");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results are only logged; nothing in this screen acts on them.
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("ReceiptActivity", "onActivityResult:" + requestCode);
        Log.i("ReceiptActivity", "onActivityResult:" + resultCode);


    }
}
