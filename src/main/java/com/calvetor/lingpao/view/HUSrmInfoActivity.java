/*
 * Runs a barcode-scan receiving screen. It loads the user's warehouses into the spinner, and looks
 * up each scanned or typed HU number on the server. Each found record is shown in the detail
 * fields and appended to `list`, which the list adapter displays. Save posts that whole list with
 * the chosen warehouse and returns the server data to the caller with result code 101. `userName`
 * is read in `initData` and `wareHouseId` is set by the spinner listener; both are needed before
 * lookups and saves send meaningful parameters.
 */
package com.calvetor.lingpao.view;

import android.content.Intent;
import android.os.Bundle;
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
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.HUReceiptAdapter;
import com.calvetor.lingpao.adapter.SpinnerHuSrmInfoAdapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.HUReceipt;
import com.calvetor.lingpao.entity.UserWareHouse;
import com.calvetor.lingpao.entity.ZgHuinfo;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * HU收货界面
 */
public class HUSrmInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.re_no)
    EditText reNo;
    @BindView(R.id.re_query)
    ImageButton reQuery;
    @BindView(R.id.sp1)
    Spinner sp1;
    @BindView(R.id.bt_close)
    Button bt_close;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.bt_open)
    Button bt_open;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.bt_save)
    Button bt_save;
    /**
     * Built in initData over the same `list` instance that getHuData appends to and save posts, so
     * the screen and the submitted data stay in step.
     */
    private HUReceiptAdapter huReceiptAdapter;

    private String userName;
    private String receiveType = "0";
    /**
     * Trimmed text of the input box at the moment of the last lookup; it is overwritten on every
     * getHuData call.
     */
    private String hu_sheetNo;
    /**
     * Stays null until the spinner reports a selection, and is then the selected row's
     * TM_STORAGE_ID; save sends it as a query parameter as-is.
     */
    private String wareHouseId = null;
    @BindView(R.id.tv_hu_no)
    TextView tvHuNo;
    @BindView(R.id.tv_hu_part_no)
    TextView tvHuPartNo;
    @BindView(R.id.tv_hu_part_name)
    TextView tvHuPartName;
    @BindView(R.id.tv_hu_suppl_no)
    TextView tvHuSupplNo;
    @BindView(R.id.tv_hu_suppl_name)
    TextView tvHuSupplName;
    @BindView(R.id.tv_hu_batch_no)
    TextView tvHuBatchNo;
    @BindView(R.id.tv_hu_qty)
    TextView tvHuQty;
    @BindView(R.id.tv_hu_plant_no)
    TextView tvHuPlantNo;

    /**
     * Every HU record found so far, in scan order. In this class it only grows, through getHuData,
     * which rejects an HU number already present before querying.
     */
    private List<HUReceipt.DataBean> list = new ArrayList<>();
    @Override
    protected int setLayoutResID() {
        // Registers this activity in the shared ActivityUtil list before the layout is supplied.
        ActivityUtil.activityList.add(this);
        isHideTitleBar(true);
        return R.layout.activity_hu_srm;
    }

    @Override
    protected void initView() {
        tv_title_header.setText("HU扫码");

        //选择仓库
        sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The cast holds because the spinner's adapter is built from
                // UserWareHouse.getData() in getUserWareHouse.
                UserWareHouse.DataBean dataBean = (UserWareHouse.DataBean) sp1.getItemAtPosition(i);
                wareHouseId = dataBean.getTM_STORAGE_ID();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //监听条码枪事实输入的规则
        reNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("HUSrmInfoActivity", "onTextChanged s:  start:" + start + " before:" + before + " count:" + count);
                // Fires a lookup only when text of more than one character lands at position 0. A
                // scanner filling an empty box gives start 0, before 0, count 12, so it fires; a
                // rescan over old text gives start 0, before 12, count 12, so it fires; a single
                // typed key gives count 1, so it does not. Clearing the box after a lookup gives
                // count 0, so that never triggers a repeat request.
                if (start == 0 && before == 0 && count > 1 || start == 0 && before > 1 && count > 1) {
                    getHuData();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    protected void initData() {

        // Defaults to the empty string, which getHuData checks so that no lookup is sent without a
        // stored user name.
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
        //list适配器
        huReceiptAdapter = new HUReceiptAdapter(this, list);
        lv.setAdapter(huReceiptAdapter);
        //获取用户仓库权限
        getUserWareHouse();

    }

    /**
     * Asynchronously fetches the warehouses this user may use and fills the spinner. A failed
     * request, an empty list, a server failure flag or a parse exception each ends in a toast
     * instead, and the spinner is left without an adapter.
     */
    private void getUserWareHouse() {

        loadingDialog.show("加载中...");
        HashMap<String, String> parames = new HashMap<>();
        parames.put("userName", userName);
        Log.i("HUSrmInfoActivity", "getHuData:" + HttpUtils.url_get_user_ware_house + Utils.formatParamet(parames));
        OkHttpUtils.get().url(HttpUtils.url_get_user_ware_house + Utils.formatParamet(parames)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("HUSrmInfoActivity", "onError:" + e.getMessage());
                Utils.showToast(mContext,getResources().getString(R.string.net_error));
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("HUSrmInfoActivity", "onResponse:" + response);
                try {
                    UserWareHouse userWareHouse = JsonUtils.toObject(response, UserWareHouse.class);
                    if (userWareHouse.isSuccess()) {
                        if (userWareHouse.getData() != null && userWareHouse.getData().size() > 0) {
                            SpinnerHuSrmInfoAdapter spinnerAdapter = new SpinnerHuSrmInfoAdapter(userWareHouse.getData(),mContext);
                            sp1.setAdapter(spinnerAdapter);
                        } else {
                            showToast("收货仓库没有数据！");
                        }
                    } else {
                        showToast(userWareHouse.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(mContext,getString(R.string.json_error));
                }finally {
                    // Runs on success, on server failure and on parse exceptions, so the loading
                    // dialog is always closed once a response arrives.
                    loadingDialog.dismiss();
                }
            }
        });

    }

    @OnClick({R.id.re_query, R.id.bt_open, R.id.bt_close, R.id.bt_save})
    public void onViewClicked(View view) {
        // Every bound click lands here. The query button repeats the barcode lookup, open and
        // close swap between the summary layout and the scroll view, and save submits the list.
        switch (view.getId()) {
            case R.id.re_query:
                getHuData();
                break;
            //开
            case R.id.bt_open:
                ll_info.setVisibility(View.GONE);
                sv.setVisibility(View.VISIBLE);
                break;
            //关
            case R.id.bt_close:
                ll_info.setVisibility(View.VISIBLE);
                sv.setVisibility(View.GONE);
                break;
            //保存
            case R.id.bt_save:
                save();
                break;
        }
    }

    private void save(){

        // An empty list is refused before any dialog is shown or any request is made.
        if(list.size() <= 0){
            showToast("没有数据，无法提交！");
            return;
        }

        loadingDialog.show("提交中...");
        //拼接收货地点 地址数据 提交
        Log.i("HUSrmInfoActivity","save url:" + HttpUtils.url_save_zg_huinfo + "?userName=" + userName  + "&wareHouseId=" + wareHouseId);
        Log.i("HUSrmInfoActivity","save 参数:" + JsonUtils.toStrings(list));
        // Sends userName and wareHouseId as query parameters and the whole scanned list as a JSON
        // body.
        OkHttpUtils.postString().url(HttpUtils.url_save_zg_huinfo + "?" + "&userName=" + userName + "&wareHouseId=" + wareHouseId)
                .content(JsonUtils.toStrings(list)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("HUSrmInfoActivity", "onError:" + e.getMessage());
                loadingDialog.dismiss();
                Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("HUSrmInfoActivity", "onResponse:" + response);
                try {
                    ZgHuinfo zgHuinfo = JsonUtils.toObject(response,ZgHuinfo.class);
                    if(zgHuinfo.isSuccess()){
                        // On success the server's data is handed back under the "zgHuinfo" extra
                        // with result code 101, and the screen closes.
                        Intent i = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("zgHuinfo",(Serializable) zgHuinfo.getData());
                        i.putExtras(bundle);
                        setResult(101, i);
                        finish();
                    } else {
                        showToast(zgHuinfo.getMsg());
                    }
                } catch (Exception e) {
                    // A response that cannot be parsed is only logged; the finally block still
                    // dismisses the dialog.
                    e.printStackTrace();
                } finally {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Looks up the HU number currently in the input box. On success it shows the record's fields
     * and adds it to the list. Both network errors and responses clear and refocus the box for the
     * next scan.
     */
    private void getHuData() {
        hu_sheetNo = reNo.getText().toString().trim();

        // TextUtils.isEmpty covers both null and "", so a blank or whitespace-only scan (trimmed
        // to "") goes to the parameter-error toast.
        if (!TextUtils.isEmpty(hu_sheetNo) && !"".equals(userName)) {

            //判断重复
            for (HUReceipt.DataBean bean : list) {
                // Duplicate check against HU numbers already received; a match returns before any
                // request or dialog.
                if (bean.getHU_NO().equals(hu_sheetNo)) {
                    showToast("已添加！");
                    return;
                }
            }

            loadingDialog.show("加载中...");
            HashMap<String, String> parames = new HashMap<>();
            parames.put("huNo", hu_sheetNo);
            parames.put("userName", userName);
            Log.i("HUSrmInfoActivity", "getHuData:" + HttpUtils.url_get_srm_huinfo + Utils.formatParamet(parames));
            OkHttpUtils.get().url(HttpUtils.url_get_srm_huinfo + Utils.formatParamet(parames)).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("HUSrmInfoActivity", "onError:" + e.getMessage());
                    Utils.showToast(mContext,getResources().getString(R.string.net_error));
                    loadingDialog.dismiss();
                    //清空输入框并获取焦点
                    reNo.setText("");
                    reNo.setFocusable(true);
                    reNo.setFocusableInTouchMode(true);
                    reNo.requestFocus();
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.i("HUSrmInfoActivity", "onResponse:" + response);
                    try {
                        JSONObject json = new JSONObject(response);
                        // getBoolean and getString throw if "Success" or "Msg" is missing, and the
                        // catch below turns that into the JSON-error toast.
                        boolean success = json.getBoolean("Success");
                        String msg = json.getString("Msg");
                        if (success) {
                            // Only the "Data" member is mapped to the bean; the fields shown below
                            // come from that single record.
                            HUReceipt.DataBean dataBean = JsonUtils.toObject(json.getString("Data"), HUReceipt.DataBean.class);
                            tvHuNo.setText(dataBean.getHU_NO());
                            tvHuPartNo.setText(dataBean.getTM_PART_NO());
                            tvHuPartName.setText(dataBean.getTM_PART_NAME());
                            tvHuSupplNo.setText(dataBean.getTM_SUPPL_NO());
                            tvHuSupplName.setText(dataBean.getTM_SUPPL_NAME());
                            tvHuPlantNo.setText(dataBean.getTM_PLANT_NO());
                            tvHuBatchNo.setText(dataBean.getBATCH_NO());
                            tvHuQty.setText(dataBean.getPACKAGE_QTY());
                            //list集合添加数据
                            list.add(dataBean);
                            huReceiptAdapter.setData(list);
                        } else {
                            showToast(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(mContext,getString(R.string.json_error));
                    }finally {
                        loadingDialog.dismiss();
                    }
                    //清空输入框并获取焦点
                    reNo.setText("");
                    reNo.setFocusable(true);
                    reNo.setFocusableInTouchMode(true);
                    reNo.requestFocus();
                }
            });
        } else {
            // Reached when the input is blank or no user name was loaded.
            Utils.showToast(mContext,"参数错误");
        }
    }

}
