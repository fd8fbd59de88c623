/*
 * Runs a receiving screen. A code typed or pasted into the box is checked with a GET request, the
 * returned record fills nine text views, and a second GET loads the storage locations for that
 * record's part and supplier into the spinner. Saving posts the record's fields and the chosen
 * location id as JSON. The fields data and id1 carry the current record and location between the
 * asynchronous callbacks, and submitExtenal sends nothing until both are set, so a lookup must
 * succeed and a location list must load first. The join button can chain the lookup and the submit
 * through submitAfterLookup.
 */
package com.calvetor.lingpao.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.SpinnerPutAwayAdapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.PutAwaySpinnerBean;
import com.calvetor.lingpao.entity.StorageInfo;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 冲压收货
 */
public class StorageActivity extends BaseActivity {


    @BindView(R.id.tv_title_header)
    TextView tvTitleHeader;
    @BindView(R.id.st_re_no)
    EditText st_re_no;
    @BindView(R.id.tv_item1)
    TextView tvItem1;
    @BindView(R.id.tv_item2)
    TextView tvItem2;
    @BindView(R.id.tv_item3)
    TextView tvItem3;
    @BindView(R.id.tv_item4)
    TextView tvItem4;
    @BindView(R.id.tv_item5)
    TextView tvItem5;
    @BindView(R.id.tv_item6)
    TextView tvItem6;
    @BindView(R.id.tv_item7)
    TextView tvItem7;
    @BindView(R.id.tv_item8)
    TextView tvItem8;
    @BindView(R.id.tv_item9)
    TextView tvItem9;
    @BindView(R.id.sp_item11)
    Spinner spItem11;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    /**
     * Record from the last successful lookup, or null when none is held; submitExtenal refuses to
     * send while it is null.
     */
    private StorageInfo.DataBean data;
    /**
     * Id of the location selected in the spinner; reset to null each time a new location list is
     * requested and after a submit that ends in success or a network error.
     */
    private String id1;
    /**
     * Read once in initView from shared preferences; an empty value makes every lookup stop with a
     * parameter error.
     */
    private String userName;
    /**
     * Trimmed code read by the latest call to getPickingInfo.
     */
    private String sheetNo;
    /**
     * Set by the join button so that the record it looks up is submitted once a location is selected.
     */
    private boolean submitAfterLookup;

    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_storage;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        tvTitleHeader.setText("冲压收货");
        // Because it is read only here, a stored name changed later is not seen until initView
        // runs again.
        userName= SPUtils.get(mContext, Constant.USERNAME,"");
        st_re_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("StorageActivity", "onTextChanged s:  start:"+start+" before:"+before+" count:"+count);
                // A scanner burst or paste into an empty box gives start 0, before 0 and count
                // above 1, for example count 12; replacing a whole multi-character entry gives
                // start 0 with before and count above 1. Typing one character gives count 1, so
                // typed codes are looked up only through the join button. Clearing the box with
                // setText("") reports count 0, so the clears after a lookup do not start another
                // one.
                if((start == 0 && before == 0 && count > 1) || (start == 0 && before > 1 && count > 1)) {
                    //代表通过粘贴或者直接输入，并返回结果
                    submitAfterLookup=false;
                    getPickingInfo();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Looks up the code in the box. On success it shows the record and starts getPutaway for its
     * locations. The box is cleared on success, on a failed parse and on a network error, so the
     * next scan lands in an empty box and matches the watcher's first case.
     */
    private void getPickingInfo() {
         sheetNo = st_re_no.getText().toString().trim();//单号
        // The flag is cleared too, so a join press that failed this check cannot trigger a submit
        // from a later spinner selection.
        if("".equals(sheetNo) || "".equals(userName)){
            Utils.showToast(mContext, "参数错误");
            submitAfterLookup=false;
            return;
        }
        loadingDialog.show("加载中...");
        HashMap<String,String> paramet=new HashMap<>();
        paramet.put("erCode",sheetNo);
        paramet.put("userName",userName);
        Log.i("StorageActivity", "getPickingInfo:"+ HttpUtils.url_validate_erc_code + Utils.formatParamet(paramet));
        OkHttpUtils
                .get()
                .url(HttpUtils.url_validate_erc_code + Utils.formatParamet(paramet))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("StorageActivity", "onError:" + e.getMessage());
                        Utils.showToast(mContext, getResources().getString(R.string.net_error));
                        // A network error wipes the box, all nine fields and data, and hides the
                        // panel, so no stale record stays on screen or can be submitted.
                        st_re_no.setText("");
                        tvItem1.setText("");
                        tvItem2.setText("");
                        tvItem3.setText("");
                        tvItem4.setText("");
                        tvItem5.setText("");
                        tvItem6.setText("");
                        tvItem7.setText("");
                        tvItem8.setText("");
                        tvItem9.setText("");
                        data=null;
                        ll_info.setVisibility(View.GONE);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("StorageActivity", "onResponse:" + response);
                        // Cleared before parsing, so a response that fails to parse leaves no
                        // earlier record behind for submitExtenal to send.
                        data=null;
                        try {
                            StorageInfo children = JsonUtils.toObject(response, StorageInfo.class);
                            // data is kept only when the lookup succeeds.
                            data=children.isSuccess()?children.getData():null;
                            if (children.isSuccess()) {
                                if (children.isSuccess()&&data!=null) {
                                    ll_info.setVisibility(View.VISIBLE);
                                    // Starts the location request for this record; it resets id1
                                    // at once, so a location chosen for an earlier record cannot
                                    // be sent with this one.
                                    getPutaway(data);
                                    tvItem1.setText(data.getPlantNo());//厂区编码
                                    tvItem2.setText(data.getPlantName());//厂区名称
                                    tvItem3.setText(data.getPartNo());//分配零件单号
                                    tvItem4.setText(data.getPartName());
                                    tvItem5.setText(data.getSupplNo());
                                    tvItem6.setText(data.getSupplName());
                                    // Concatenating with an empty string makes this the
                                    // CharSequence form of setText, whatever type getQty returns.
                                    tvItem7.setText(data.getQty()+"");
                                    tvItem8.setText(data.getInboundLoc());
                                    tvItem9.setText(data.getPackageNo());

                                }else{
                                    Utils.showToast(mContext,"没有数据");
                                }

                            } else {
                                Utils.showToast(mContext, children.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, getString(R.string.json_error));
                        }finally {
                            loadingDialog.dismiss();
                            st_re_no.setText("");
                        }
                    }
                });

    }

    /**
     * Requests the locations for the record's part and supplier and fills the spinner with them.
     * The id and adapter are reset before the request, so an empty or failed response leaves no
     * locations from the previous record. The selection listener is set again on each call,
     * replacing the earlier one.
     */
    private void getPutaway(StorageInfo.DataBean dataBean) {
        HashMap<String,String> param=new HashMap<>();
        param.put("partId",dataBean.getPartId());
        param.put("supplId",dataBean.getSupplId());
        param.put("userName",userName);
        id1=null;
        spItem11.setAdapter(null);
        loadingDialog.show("查询中...");
        Log.i("PutAwayActivity","shouReceiptInfo url: "+HttpUtils.url_get_putaway_storage+Utils.formatParamet(param));
        OkHttpUtils
                .get()
                .url(HttpUtils.url_get_putaway_storage+Utils.formatParamet(param))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("PutAwayActivity", "onError:" + e.getMessage());
                        Utils.showToast(mContext, getResources().getString(R.string.net_error));
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("PutAwayActivity", "onResponse:" + response);
                        try {
                            PutAwaySpinnerBean children = JsonUtils.toObject(response, PutAwaySpinnerBean.class);
                            if (children.isSuccess()) {
                                // An empty list leaves the spinner empty, as it was cleared
                                // before the request.
                                if(children.getData().size()>0){
                                    List<PutAwaySpinnerBean.DataBean> data = children.getData();
                                    SpinnerPutAwayAdapter adapter=new SpinnerPutAwayAdapter(data,mContext);
                                    // Setting an adapter that has items makes the spinner select
                                    // position 0 and call onItemSelected, so id1 takes the first
                                    // location's id without any touch, and a pending join submits
                                    // with that location.
                                    spItem11.setAdapter(adapter);

                                }else{
                                    Utils.showToast(mContext,"库位没有数据");
                                }

                            } else {
                                Utils.showToast(mContext, children.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, mContext.getResources().getString(R.string.json_error));
                        }finally {
                            loadingDialog.dismiss();
                        }
                    }
                });

        // Records the selected location's id; when the join button asked for it, the record is
        // submitted once with that location.
        spItem11.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds only if the adapter's getItemAtPosition result is the list
                // element it was built with.
                PutAwaySpinnerBean.DataBean dataBean= (PutAwaySpinnerBean.DataBean) spItem11.getItemAtPosition(position);
                id1=dataBean.getId();
                Log.i("PutAwayActivity", "onItemSelected:" + id1);
                if(submitAfterLookup){
                    // Cleared before submitting, so later selections only change id1 and do not
                    // send the record again.
                    submitAfterLookup=false;
                    submitExtenal();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Sends the held record with the selected location. The user name goes in the query string and
     * the seven fields as a JSON body whose values are all strings. Success clears the box, data
     * and id1 and hides the panel, so the same record cannot be sent twice. A server-reported
     * failure keeps them, so the user can pick another location and save again.
     */
    private void submitExtenal() {
        if(data != null && id1 != null)
        {
            HashMap<String,String> child=new HashMap<>();
            child.put("PlantId",data.getPlantId());
            child.put("PartId",data.getPartId());
            child.put("SupplId",data.getSupplId());
            child.put("Qty",data.getQty()+"");
            child.put("InboundLoc",data.getInboundLoc());
            child.put("PackageNo",data.getPackageNo());
            child.put("LocId",id1);
            loadingDialog.show("加载中...");
            Log.i("StorageActivity", "submitExtenal url:" + HttpUtils.url_save_validate_erc_code+"?userName="+userName);
            Log.i("StorageActivity", "submitExtenal 参数:" + JsonUtils.toStrings(child));
            OkHttpUtils
                    .postString()
                    .url(HttpUtils.url_save_validate_erc_code+"?userName="+userName)
                    .content(JsonUtils.toStrings(child))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("StorageActivity", "onError:" + e.getMessage());
                            loadingDialog.dismiss();
                            Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                            st_re_no.setText("");
                            data=null;
                            id1=null;
                            ll_info.setVisibility(View.GONE);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.i("StorageActivity", "onResponse:" + response);
                            loadingDialog.dismiss();
                            try {
                                // Keys are read as "Success" and "Msg"; a missing key or a body
                                // that is not JSON throws JSONException and shows the JSON error
                                // message.
                                JSONObject json=new JSONObject(response);
                                boolean success=json.getBoolean("Success");
                                if (success) {
                                    Utils.showToast(mContext, json.getString("Msg"));
                                    st_re_no.setText("");
                                    data=null;
                                    id1=null;
                                    ll_info.setVisibility(View.GONE);
                                } else {
                                    Utils.showToast(mContext, json.getString("Msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Utils.showToast(mContext, mContext.getResources().getString(R.string.json_error));
                            }
                        }
                    });

        } else {
            // Shown when no record is held or no location has been selected yet.
            Utils.showToast(mContext, "没有数据！");
        }

    }

    @OnClick({R.id.st_join, R.id.bt_save, R.id.bt_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_join:
                // A scanned code was looked up already and its box cleared, so the shown record is
                // submitted at once. A typed code is looked up first; the lookup is asynchronous,
                // so the record is submitted from the spinner listener once its location list has
                // loaded and a location is selected.
                if("".equals(st_re_no.getText().toString().trim())){
                    submitExtenal();
                    break;
                }
                submitAfterLookup=true;
                getPickingInfo();
                break;
            case R.id.bt_save:
                // Sends the held record with whichever location the spinner has selected.
                submitExtenal();
                break;
            case R.id.bt_cancel: //返回
                finish();
                break;
        }
    }


}
