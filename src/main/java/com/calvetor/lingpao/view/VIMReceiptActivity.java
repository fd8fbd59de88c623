/*
 * Drives a VMI receiving form in which a chain of HTTP lookups fills five spinners (plant, part,
 * supplier, warehouse, keeper group) and a final POST saves the receipt. initData loads plants
 * into sp1. Tapping re_query sends the chosen plant and the typed part number to getPartInfo,
 * which fills sp2. Each selection in sp2 starts getsupplier and getkeepGroup, and each selection
 * in sp3 starts getwarehouse, so every later list depends on earlier selections held in the
 * sp1Data to sp5Data fields. submit reads all five selections plus the edit texts, posts them as
 * JSON, and closes the screen on success.
 */
package com.calvetor.lingpao.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.SpinnerKeepGroupAdapter;
import com.calvetor.lingpao.adapter.SpinnerPartAdapter;
import com.calvetor.lingpao.adapter.SpinnerSupplierAdapter;
import com.calvetor.lingpao.adapter.SpinnerVimFactoryAdapter;
import com.calvetor.lingpao.adapter.SpinnerWarehouseAdapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.VimKeepGroupBean;
import com.calvetor.lingpao.entity.VimPartBean;
import com.calvetor.lingpao.entity.VimReceiptBean;
import com.calvetor.lingpao.entity.VimSupplierBean;
import com.calvetor.lingpao.entity.VimWareHouseBean;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.Tools;
import com.calvetor.lingpao.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * VMI收货
 */
public class VIMReceiptActivity extends BaseActivity {

    /**
     * Butter Knife fills these fields from view ids in the layout returned by setLayoutResID; a
     * required id missing from activity_vimreceipt makes binding fail.
     */
    @BindView(R.id.tv_title_header)
    TextView tvTitleHeader;
    @BindView(R.id.sp1)
    Spinner sp1;
    @BindView(R.id.sp2)
    Spinner sp2;
    @BindView(R.id.sp3)
    Spinner sp3;
    @BindView(R.id.sp4)
    Spinner sp4;
    @BindView(R.id.sp5)
    Spinner sp5;
    /**
     * Its text is sent as QTY. A TextWatcher mirrors it into et2, and its focus listener keeps it
     * at "0" when left empty.
     */
    @BindView(R.id.et1)
    EditText et1;
    /**
     * Sent as RECEIVE_QTY. It starts as a copy of et1 and can be edited afterwards, but only until
     * et1 changes again.
     */
    @BindView(R.id.et2)
    EditText et2;
    /**
     * et3 to et7 are sent unchanged as INBOUND_LOC, PACKAGE_NO, SHEET_NO, SHEET_LINE_NO and NOTE;
     * nothing in this class checks or trims them.
     */
    @BindView(R.id.et3)
    EditText et3;
    @BindView(R.id.et4)
    EditText et4;
    @BindView(R.id.et5)
    EditText et5;
    @BindView(R.id.et6)
    EditText et6;
    @BindView(R.id.et7)
    EditText et7;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_save)
    Button btSave;
    /**
     * Passed to getPartInfo as partNo when re_query is tapped; an empty field is sent as an empty
     * string.
     */
    @BindView(R.id.et_part)
    EditText et_part;
    @BindView(R.id.re_query)
    ImageButton re_query;

    /**
     * Read once in initView with "" as the default. Every request method returns early with a
     * toast while it is still "".
     */
    private String userName;
    /**
     * Backs sp1. The same list object is given to the adapter in initView and passed again through
     * setData after each plant load.
     */
    private List<VimReceiptBean.DataBean> receiptBeans = new ArrayList<>();
    /**
     * Created once in initView, unlike the other four adapters, which are replaced by a new
     * instance on each successful response.
     */
    private SpinnerVimFactoryAdapter spinnerVimFactoryAdapter;
    /**
     * The sp1Data to sp5Data fields hold the current spinner selections. They are null until the
     * matching spinner first reports a selection, and are reset to null when its list comes back
     * empty. getwarehouse reads them without checks.
     */
    private VimReceiptBean.DataBean sp1Data;
    /**
     * Null until the first non-empty part response; the null checks in getPartInfo depend on that.
     */
    private SpinnerPartAdapter spinnerPartAdapter;
    /**
     * Backing lists for sp2 to sp5 live for the whole activity. Each response handler clears its
     * list before parsing, so a response that fails to parse leaves that list empty.
     */
    private List<VimPartBean.DataBean> vimPartBeans = new ArrayList<>();
    /**
     * Set by sp2's listener just before it starts the supplier and keeper-group lookups;
     * getwarehouse also reads it for partId.
     */
    private VimPartBean.DataBean sp2Data;
    private List<VimSupplierBean.DataBean> vimSuppliers = new ArrayList<>();
    private SpinnerSupplierAdapter spinnerSupplierAdapter;
    /**
     * A new value here triggers getwarehouse; submit sends its TM_SUPPL_ID.
     */
    private VimSupplierBean.DataBean sp3Data;
    private List<VimWareHouseBean.DataBean> vimwareHouses = new ArrayList<>();
    private SpinnerWarehouseAdapter spinnerWarehouseAdapter;
    /**
     * Recorded by sp4's listener and read only by submit.
     */
    private VimWareHouseBean.DataBean sp4Data;
    private SpinnerKeepGroupAdapter keepGroupAdapter;
    private List<VimKeepGroupBean.DataBean> keepGroupBeans = new ArrayList<>();
    /**
     * Recorded by sp5's listener and read only by submit.
     */
    private VimKeepGroupBean.DataBean sp5Data;

    /**
     * Hides the base title bar, because the header text is set on tvTitleHeader in initView, then
     * returns the layout to inflate.
     */
    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_vimreceipt;
    }

    /**
     * Sets defaults and wires listeners without making any network call. The spinner listeners
     * form the lookup chain: sp2 drives the supplier and keeper-group requests, sp3 drives the
     * warehouse request, and sp1, sp4 and sp5 only record their selection.
     */
    @Override
    protected void initView() {
        tvTitleHeader.setText("VMI收货");
        ActivityUtil.activityList.add(this);
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");
        // Both quantities start at "0", and setSelection(1) puts the cursor after that single
        // character. The TextWatcher is attached further down, so these setText calls do not yet
        // mirror et1 into et2.
        et1.setText("0");
        et1.setSelection(1);
        et2.setText("0");
        // When et1 is left empty, both fields are restored to "0". When et1 gains focus while
        // holding "0", it is cleared so typing 5 gives "5" rather than "05". Through the watcher,
        // that clearing also empties et2.
        et1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (Tools.isNullAndEmpty(et1.getText().toString())) {
                        et1.setText("0");
                        et2.setText("0");
                        et1.setSelection(1);
                        et2.setSelection(1);
                    }
                } else {
                    if ("0".equals(et1.getText().toString())) {
                        et1.setText("");
                    }
                }
            }
        });
        // Same rule for et2 alone: an empty field becomes "0" on blur, and a lone "0" is cleared
        // on focus. Unlike et1, this never touches the other field.
        et2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (Tools.isNullAndEmpty(et2.getText().toString())) {
                        et2.setText("0");
                        et2.setSelection(1);
                    }
                } else {
                    if ("0".equals(et2.getText().toString())) {
                        et2.setText("");
                    }
                }
            }
        });
        et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Copies every et1 change into et2, so typing 12 in et1 leaves both at 12. et2 has no
            // watcher of its own, so this cannot loop back into et1.
            @Override
            public void afterTextChanged(Editable s) {
                Log.i("LineActivity", "afterTextChanged:" + s);
                et2.setText(et1.getText());
            }
        });
        // The plant adapter is bound before any data exists; initData later fills receiptBeans and
        // calls setData on it.
        spinnerVimFactoryAdapter = new SpinnerVimFactoryAdapter(receiptBeans, mContext);
        sp1.setAdapter(spinnerVimFactoryAdapter);
        // Only records the plant and does not reload parts. After the plant changes, the user must
        // tap re_query again for sp2 onward to follow.
        sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sp1Data = (VimReceiptBean.DataBean) sp1.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Runs for every part selection, including the one the spinner reports after getPartInfo
        // installs a new adapter. Both lookups start at once, and each one shows and dismisses the
        // same loadingDialog.
        sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sp2Data = (VimPartBean.DataBean) sp2.getItemAtPosition(position);
                getsupplier(sp2Data);
                getkeepGroup(sp2Data);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // A supplier choice only triggers the warehouse lookup, and that request is keyed by plant
        // and part, not by the supplier just chosen.
        sp3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sp3Data = (VimSupplierBean.DataBean) sp3.getItemAtPosition(position);
                getwarehouse();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sp4Data = (VimWareHouseBean.DataBean) sp4.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sp5Data = (VimKeepGroupBean.DataBean) sp5.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Loads the plant list for the stored user. Once the dialog is shown, it is dismissed on every
     * path: directly in onError, and in the finally block of onResponse.
     */
    @Override
    protected void initData() {
        if ("".equals(userName)) {
            Utils.showToast(mContext, "查询工厂参数错误！");
            return;
        }
        loadingDialog.show("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);
        Log.i("VIMReceiptActivity", "initData:" + HttpUtils.url_get_plant_list + Utils.formatParamet(params));
        OkHttpUtils.get()
                .url(HttpUtils.url_get_plant_list + Utils.formatParamet(params))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("VIMReceiptActivity", "onError:" + e.getMessage());
                        Utils.showToast(mContext, getResources().getString(R.string.net_error));
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("VIMReceiptActivity", "onResponse:" + response);
                        // Cleared before parsing, so the list never holds old and new plants
                        // together.
                        receiptBeans.clear();
                        try {
                            JSONObject object = new JSONObject(response);
                            // A response without a Success key makes getBoolean throw, and the
                            // catch turns that into the JSON-error toast. A Success of false shows
                            // the server's Msg instead.
                            if (object.getBoolean("Success")) {
                                VimReceiptBean beans = JsonUtils.toObject(response, VimReceiptBean.class);
                                // A null or empty data list counts as no plants: a toast is shown
                                // and the adapter receives the empty list.
                                if (beans.getData() != null && beans.getData().size() > 0) {
                                    receiptBeans.addAll(beans.getData());
                                    spinnerVimFactoryAdapter.setData(receiptBeans);
                                } else {
                                    showToast("没有工厂信息！");
                                    receiptBeans.clear();
                                    spinnerVimFactoryAdapter.setData(receiptBeans);
                                }
                            } else {
                                showToast(object.getString("Msg"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, getString(R.string.json_error));
                        } finally {
                            loadingDialog.dismiss();
                        }
                    }
                });

    }

    /**
     * Fetches the parts of the given plant that match partCode. A non-empty result installs a
     * fresh SpinnerPartAdapter on sp2; the spinner then selects its first part, and that selection
     * starts the supplier and keeper-group lookups.
     */
    private void getPartInfo(VimReceiptBean.DataBean bean, String partCode) {
        if ("".equals(userName)) {
            Utils.showToast(mContext, "查询零件参数错误");
            return;
        }
        loadingDialog.show("加载中...");
        Map<String, String> params = new HashMap<>();
        // bean must not be null, because its id is read here before any request; onViewClicked
        // checks sp1Data before calling.
        params.put("plantId", bean.getId());
        params.put("userName", userName);
        params.put("partNo", partCode);
        Log.i("VIMReceiptActivity", "getPartInfo:" + HttpUtils.url_get_part_list + Utils.formatParamet(params));
        OkHttpUtils.get()
                .url(HttpUtils.url_get_part_list + Utils.formatParamet(params))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("VIMReceiptActivity", "onError:" + e.getMessage());
                        Utils.showToast(mContext, getResources().getString(R.string.net_error));
                        loadingDialog.dismiss();
                        // adapters are only created once their first list has loaded
                        vimPartBeans.clear();
                        if (spinnerPartAdapter != null) {
                            spinnerPartAdapter.setData(vimPartBeans);
                        }
                        vimSuppliers.clear();
                        if (spinnerSupplierAdapter != null) {
                            spinnerSupplierAdapter.setData(vimSuppliers);
                        }
                        vimwareHouses.clear();
                        if (spinnerWarehouseAdapter != null) {
                            spinnerWarehouseAdapter.setData(vimwareHouses);
                        }
                        keepGroupBeans.clear();
                        if (keepGroupAdapter != null) {
                            keepGroupAdapter.setData(keepGroupBeans);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("VIMReceiptActivity ", "onResponse:" + response);
                        vimPartBeans.clear();
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getBoolean("Success")) {
                                VimPartBean bean = JsonUtils.toObject(response, VimPartBean.class);
                                if (bean.getData() != null && bean.getData().size() > 0) {
                                    vimPartBeans.addAll(bean.getData());
                                    // A new adapter per result, rather than setData, resets sp2's
                                    // selection, so its listener fires for position 0 and the
                                    // downstream lookups rerun.
                                    spinnerPartAdapter = new SpinnerPartAdapter(vimPartBeans, mContext);
                                    sp2.setAdapter(spinnerPartAdapter);
                                    sp2.setVisibility(View.VISIBLE);
                                } else {
                                    showToast("没有零件信息！");
                                    // An empty part result resets every selection after the plant,
                                    // so submit refuses to send until a later part search
                                    // succeeds.
                                    sp2Data = null; sp3Data = null; sp4Data = null; sp5Data = null;
                                    vimPartBeans.clear();
                                    // Each adapter is refreshed only if an earlier load created
                                    // it, because the adapter fields stay null until their first
                                    // list arrives.
                                    if (spinnerPartAdapter != null) {
                                        spinnerPartAdapter.setData(vimPartBeans);
                                    }
                                    vimSuppliers.clear();
                                    if (spinnerSupplierAdapter != null) {
                                        spinnerSupplierAdapter.setData(vimSuppliers);
                                    }
                                    vimwareHouses.clear();
                                    if (spinnerWarehouseAdapter != null) {
                                        spinnerWarehouseAdapter.setData(vimwareHouses);
                                    }
                                    keepGroupBeans.clear();
                                    if (keepGroupAdapter != null) {
                                        keepGroupAdapter.setData(keepGroupBeans);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, getString(R.string.json_error));
                        } finally {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Loads suppliers for the selected part, keyed only by its TM_MATERIAL_ID and the user; the
     * plant is not sent.
     */
    private void getsupplier(VimPartBean.DataBean bean) {
        if ("".equals(userName)) {
            Utils.showToast(mContext, "查询供应商参数错误");
            return;
        }
        loadingDialog.show("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);
        params.put("partId", bean.getTM_MATERIAL_ID());
        Log.i("VIMReceiptActivity", "getsupplier:" + HttpUtils.url_get_supplier_list + Utils.formatParamet(params));
        OkHttpUtils.get()
                .url(HttpUtils.url_get_supplier_list + Utils.formatParamet(params))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("VIMReceiptActivity", "onError:" + e.getMessage());
                        Utils.showToast(mContext, getResources().getString(R.string.net_error));
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("VIMReceiptActivity ", "onResponse:" + response);
                        vimSuppliers.clear();
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getBoolean("Success")) {
                                VimSupplierBean bean = JsonUtils.toObject(response, VimSupplierBean.class);
                                // bean.getData() is added without its own null check. A null list
                                // makes addAll throw, and the catch turns that into the JSON-error
                                // toast.
                                if (bean != null) {
                                    vimSuppliers.addAll(bean.getData());
                                    // As with parts, a new adapter makes sp3 report a selection,
                                    // which in turn runs getwarehouse.
                                    spinnerSupplierAdapter = new SpinnerSupplierAdapter(vimSuppliers, mContext);
                                    sp3.setAdapter(spinnerSupplierAdapter);
                                } else {
                                    showToast("没有供应商信息！");
                                    if (spinnerSupplierAdapter != null) {
                                        vimSuppliers.clear();
                                        spinnerSupplierAdapter.setData(vimSuppliers);
                                    }
                                }
                                // An empty supplier list leaves sp3 with nothing to select, so its
                                // item listener does not run. Clearing sp3Data here keeps submit
                                // from sending the supplier of an earlier part.
                                if (vimSuppliers.isEmpty()) {
                                    sp3Data = null;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, getString(R.string.json_error));
                        } finally {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Loads warehouses for the current plant and part, reading sp1Data and sp2Data directly; both
     * must be set before it runs. Its only caller is sp3's listener, which runs after a part has
     * been selected.
     */
    private void getwarehouse() {
        if ("".equals(userName)) {
            Utils.showToast(mContext, "查询供应商参数错误");
            return;
        }
        loadingDialog.show("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("plantId", sp1Data.getId());
        params.put("userName", userName);
        params.put("partId", sp2Data.getTM_MATERIAL_ID());
        // Unlike getPartInfo and getsupplier, this method and getkeepGroup build the query string
        // with formatParamet1.
        Log.i("VIMReceiptActivity", "getwarehouse:" + HttpUtils.url_get_ware_house_list + Utils.formatParamet1(params));
        OkHttpUtils.get()
                .url(HttpUtils.url_get_ware_house_list + Utils.formatParamet1(params))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("VIMReceiptActivity", "onError:" + e.getMessage());
                        Utils.showToast(mContext, getResources().getString(R.string.net_error));
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("VIMReceiptActivity ", "onResponse:" + response);
                        vimwareHouses.clear();
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getBoolean("Success")) {
                                VimWareHouseBean bean = JsonUtils.toObject(response, VimWareHouseBean.class);
                                if (bean != null) {
                                    vimwareHouses.addAll(bean.getData());
                                    spinnerWarehouseAdapter = new SpinnerWarehouseAdapter(vimwareHouses, mContext);
                                    sp4.setAdapter(spinnerWarehouseAdapter);
                                } else {
                                    showToast("没有供应商信息！");
                                    if (spinnerWarehouseAdapter != null) {
                                        vimwareHouses.clear();
                                        spinnerWarehouseAdapter.setData(vimwareHouses);
                                    }
                                }
                                // Clears sp4Data for the same reason sp3Data is cleared after an
                                // empty supplier list.
                                if (vimwareHouses.isEmpty()) {
                                    sp4Data = null;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, getString(R.string.json_error));
                        } finally {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Loads keeper groups for the part and runs alongside getsupplier; it does not depend on the
     * supplier or warehouse choice.
     */
    private void getkeepGroup(VimPartBean.DataBean bean) {
        if ("".equals(userName)) {
            Utils.showToast(mContext, "查询保管组参数错误");
            return;
        }
        loadingDialog.show("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);
        params.put("partId", bean.getTM_MATERIAL_ID());
        Log.i("VIMReceiptActivity", "getkeepGroup:" + HttpUtils.url_get_keep_group_list + Utils.formatParamet1(params));
        OkHttpUtils.get()
                .url(HttpUtils.url_get_keep_group_list + Utils.formatParamet1(params))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("VIMReceiptActivity ", "onError:" + e.getMessage());
                        Utils.showToast(mContext, getResources().getString(R.string.net_error));
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        keepGroupBeans.clear();
                        Log.i("VIMReceiptActivity ", "getkeepGroup onResponse:" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getBoolean("Success")) {
                                VimKeepGroupBean keepGroupBean = JsonUtils.toObject(response, VimKeepGroupBean.class);
                                // As with the other lists, a null data field inside a non-null
                                // bean throws in addAll and ends in the JSON-error toast.
                                if (keepGroupBean != null) {
                                    keepGroupBeans.addAll(keepGroupBean.getData());
                                    keepGroupAdapter = new SpinnerKeepGroupAdapter(keepGroupBeans, mContext);
                                    sp5.setAdapter(keepGroupAdapter);
                                } else {
                                    showToast("没有保管组信息！");
                                    if (keepGroupAdapter != null) {
                                        keepGroupBeans.clear();
                                        keepGroupAdapter.setData(keepGroupBeans);
                                    }
                                }
                                // An empty list means sp5 reports no selection, so the stale value
                                // is dropped and submit will refuse to save.
                                if (keepGroupBeans.isEmpty()) {
                                    sp5Data = null;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, getString(R.string.json_error));
                        } finally {
                            loadingDialog.dismiss();
                        }

                    }
                });
    }

    /**
     * Handles the three bound buttons. re_query needs a selected plant because getPartInfo reads
     * its id; without one, a toast is shown and no request is made.
     */
    @OnClick({R.id.bt_cancel, R.id.bt_save, R.id.re_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                // Cancel closes the screen without saving anything.
                finish();
                break;
            case R.id.bt_save:
                submit();
                break;
            case R.id.re_query:
                if (sp1Data == null) {
                    showToast("请先选择工厂！");
                    break;
                }
                getPartInfo(sp1Data, et_part.getText().toString());
                break;
        }
    }

    /**
     * Saves one receipt. Each ID comes from the matching spinner selection, so every spinner must
     * have a selection; otherwise a message is shown and nothing is sent.
     */
    private void submit() {
        if ("".equals(userName)) {
            Utils.showToast(mContext, "提交数错误");
            return;
        }
        if (sp1Data == null || sp2Data == null || sp3Data == null || sp4Data == null || sp5Data == null) {
            showToast("请先选择工厂、零件、供应商、仓库和保管组！");
            return;
        }
        loadingDialog.show("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("TM_PLANT_ID", sp1Data.getId());
        params.put("TM_PART_ID", sp2Data.getTM_MATERIAL_ID());
        params.put("TM_SUPPL_ID", sp3Data.getTM_SUPPL_ID());
        params.put("WAREHOUSE_ID", sp4Data.getTM_STORAGE_ID());
        params.put("TM_KEEPER_GROUP_ID", sp5Data.getTM_KEEPER_GROUP_ID());
        // Quantities are sent as the typed text, with no numeric check in this class. For example,
        // et1 "12" and et2 "10" go out as QTY "12" and RECEIVE_QTY "10".
        params.put("QTY", et1.getText().toString());
        params.put("RECEIVE_QTY", et2.getText().toString());
        params.put("INBOUND_LOC", et3.getText().toString());
        params.put("PACKAGE_NO", et4.getText().toString());
        params.put("SHEET_NO", et5.getText().toString());
        params.put("SHEET_LINE_NO", et6.getText().toString());
        params.put("NOTE", et7.getText().toString());
        // No field on this form supplies INVALID_DATE, so it is always sent as an empty string.
        params.put("INVALID_DATE", "");
        Log.i("LoginActivity", "loging url:" + HttpUtils.url_get_save_part_receive + "?userName=" + userName);
        Log.i("LoginActivity", "loging 参数:" + JsonUtils.toStrings(params));
        // JsonUtils.toStrings serializes the map into a JSON body, while userName is carried in
        // the query string.
        OkHttpUtils.postString()
                .url(HttpUtils.url_get_save_part_receive + "?userName=" + userName)
                .content(JsonUtils.toStrings(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("VIMReceiptActivity ", "submit onError:" + e.getMessage());
                        Utils.showToast(mContext, getResources().getString(R.string.net_error));
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("VIMReceiptActivity ", "submit onResponse:" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // Msg is shown for success and failure alike. If it is missing,
                            // getString throws before Success is read, so even a successful save
                            // ends in the JSON-error toast and the screen stays open.
                            Utils.showToast(mContext, object.getString("Msg"));
                            if (object.getBoolean("Success")) {
                                // Only a successful save closes the screen; on failure the form
                                // keeps its values for another attempt.
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showToast(mContext, getString(R.string.json_error));
                        } finally {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }
}
