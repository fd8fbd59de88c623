/*
 * Drives a spot-check screen for devices of task type DJ. On start it fetches the user's device
 * list into a RecyclerView, and a device number that is typed, entered or scanned must match that
 * list before any server lookup is sent. Every request goes through okgoPostRequest, whose integer
 * code chooses how the reply is parsed. A successful lookup (code 1) chains straight into a
 * start-check call (code 2), which opens SpotcheckXq1Activity. The start button can also send code
 * 2 directly, but only once plantId2 holds a shift id, and returning from the detail screen
 * reloads the list because code 2 sets mBoolean before leaving.
 */
package com.calvetor.lingpao.jgmom;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.bean.OuitLibrayBean;
import com.calvetor.lingpao.bean.SpotcheckBean;
import com.calvetor.lingpao.bean.UsersAdapter;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.newadapter.PutStorageLeft5Adapter;
import com.calvetor.lingpao.newadapter.PutStorageRight13Adapter;
import com.calvetor.lingpao.newadapter.SpotcheckXq2Adapter;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.MyPopUtil;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Handles its own clicks for the query, scan, start, clear, shift and date views, dispatching on
 * the view id in onClick.
 */
public class Spotcheck1Activity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.bt_dianj)
    Button bt_dianj;
    @BindView(R.id.tv_saom)
    TextView tv_saom;
    @BindView(R.id.ex_no)
    EditText ex_no;
    @BindView(R.id.ex_query)
    ImageButton ex_query;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.id_recyclerview)
    RecyclerView id_recyclerview;
    private Button bt_qx_ck;
    private Button bt_qr_ck;
    /**
     * The list instance the adapter was built with; updata only refills it in place, so the
     * adapter keeps seeing the same object.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();

    /**
     * Latest device list parsed from a code 4 reply. Each reply replaces it outright, and it is
     * also the list Ffangfa searches by DEVICE_NO, so a number missing here is refused before any
     * request.
     */
    private List<PutStorageList.DataBean> jitCheckInfoDatas = new ArrayList<>();
    private MyPopUtil myPopUtil;
    private String userName;
    private List<Integer> intes = new ArrayList<>();
    private UsersAdapter mAdapter;
    private String TAG = "ReplenisOffActivity";
    /**
     * Trimmed device number of the last accepted lookup; the code 1 reply reuses it as strNo for
     * the chained code 2 call, because the input box has already been cleared by then.
     */
    private String mBoosiun = "";
    private String mCodesi = "";
    /**
     * Set when a code 2 reply opens the detail screen and cleared in onResume, so the list reloads
     * once on coming back.
     */
    private boolean mBoolean;
    private EditText et_vin;
    private int popos = 0;
    private int iippoo;
    private PutStorageLeft5Adapter leftAdapter;
    private PutStorageRight13Adapter rightAdapter;
    private PopupWindow popwinPick;
    private PopupWindow popwinPick1;
    private String mCode = "";
    private String plantId = "";
    private String plantId1 = "";
    /**
     * Selected shift id; while it is empty the start button refuses to send. It is filled from the
     * first row of a code 3 reply or by a pick in the shift popup, and the clear button empties
     * it.
     */
    private String plantId2 = "";
    private String plantId3 = "";
    private String plantId4 = "";
    private Map<String, String> paramsaa = new HashMap<>();
    /**
     * Result of the last device lookup (code 1); until one succeeds it is a fresh bean. Its
     * TM_DEVICE_ID is what the start button sends, and the whole bean goes to the detail screen.
     */
    private SpotcheckBean mSpotcheckBean = new SpotcheckBean();
    /**
     * Shift rows from the latest code 3 reply; the shift view opens its picker only while this
     * list is non-empty.
     */
    private List<OuitLibrayBean> mPickList2 = new ArrayList<>();
    private UsersAdapter mAdapter1;
    private String sheetNo;
    @BindView(R.id.tv_pandianriq)
    TextView tv_pandianriq;
    @BindView(R.id.tv_chejian)
    TextView tv_chejian;
    @BindView(R.id.tv_chax)
    TextView tv_chax;
    @BindView(R.id.tv_gongw)
    TextView tv_gongw;
    @BindView(R.id.tv_bancil)
    TextView tv_bancil;
    @BindView(R.id.tv_sbbhao)
    TextView tv_sbbhao;
    @BindView(R.id.tv_sbming)
    TextView tv_sbming;
    @BindView(R.id.tv_sbleib)
    TextView tv_sbleib;
    @BindView(R.id.tv_zhtai)
    TextView tv_zhtai;

    private SpotcheckXq2Adapter mAddAdapter;
    private String user_id = "";

    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_shebnew_coll1;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        Intent intent = getIntent();
        String title = (String) intent.getSerializableExtra("Title");
        mCode = (String) intent.getSerializableExtra("mCode");
        tv_title_header.setText(title);
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");
        user_id = (String) SPUtils.get(mContext, "user_id", "");

        // 打开软键盘，方式1
        ex_no.setFocusable(true);
        ex_no.setFocusableInTouchMode(true);
        ex_no.requestFocus();

        ex_query.setOnClickListener(this);
        tv_saom.setOnClickListener(this);
        bt_dianj.setOnClickListener(this);
        bt_qbtj.setOnClickListener(this);
        tv_bancil.setOnClickListener(this);
        tv_pandianriq.setOnClickListener(this);

        Calendar calendar = Calendar.getInstance();
        int maplerq = calendar.get(Calendar.YEAR);
        int maplerq1 = calendar.get(Calendar.MONTH);
        int maplerq2 = calendar.get(Calendar.DATE);

        // Calendar months count from 0, hence the plus one, and no zero padding is added, so the
        // ninth of January shows as year-1-9.
        tv_pandianriq.setText(maplerq + "-" + (maplerq1 + 1) + "-" + maplerq2);

        ex_no.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter triggers the lookup, so one press sends one
                // request; returning false leaves the event to the view's default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Ffangfa(1);
                }
                return false;
            }
        });


        initAdapter();

        // First load of the device list; the code 4 reply fills both the RecyclerView and the list
        // that Ffangfa checks numbers against.
        loadingDialog.show("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("userId", user_id);
        params.put("taskType", "DJ");
        okgoPostRequest(params, HttpUtils.SAVE_PDABCXHN_CHXUNDX1_LIST, 4);
    }

    private void chxnbci(String sbianmas) {

        Map<String, String> params = new HashMap<>();
        params.put("taskType", "DJ");
        params.put("strNo", sbianmas);
        okgoPostRequest(params, HttpUtils.SAVE_PDABCXHN_BAG1_LIST, 3);

    }

    private void initAdapter() {

        // The adapter keeps this list reference, which is why updata copies rows into it instead
        // of assigning a new list.
        mAddAdapter = new SpotcheckXq2Adapter(Spotcheck1Activity.this, jitCheckInfoData);

        mAddAdapter.setIicode(1);

        id_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        id_recyclerview.setAdapter(mAddAdapter);
    }

    /**
     * Replaces the displayed rows with the whole latest reply, in server order and with any
     * duplicates kept, then redraws every row, since no finer change is tracked.
     */
    private void updata() {

        if (jitCheckInfoData.size() > 0) {
            jitCheckInfoData.clear();
        }

        jitCheckInfoData.addAll(jitCheckInfoDatas);

        if (mAddAdapter != null) {

            mAddAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.bt_dianj:

                // Starting a check needs a shift to be chosen, yet the shift id itself is not
                // sent; only the device id from the last lookup goes out.
                if (TextUtils.isEmpty(plantId2)) {

                    showToast("你好,请先选择可检班次");
                    return;
                }

                Map<String, String> params = new HashMap<>();
                params.put("taskType", "DJ");
                params.put("userId", user_id);
                params.put("deivceId", mSpotcheckBean.TM_DEVICE_ID);
                loadingDialog.show("加载中...");
                // The code 2 reply either shows the server's message or opens the detail screen.
                okgoPostRequest(params, HttpUtils.SAVE_PDABCXHN_CHXUNDX4_LIST, 2);

                break;
            case R.id.bt_qbtj:
                // Resets the form: device fields, shift text, input box, shift list and shift id,
                // so the start button is blocked again until a shift is set.
                tv_sbbhao.setText("");
                tv_sbming.setText("");
                tv_sbleib.setText("");
                tv_zhtai.setText("");
                tv_chejian.setText("");
                tv_chax.setText("");
                tv_gongw.setText("");
                tv_bancil.setText("");

                ex_no.setText("");
                // After clearing, the shift picker refuses to open until a new icode 3 reply
                // refills mPickList2.
                mPickList2.clear();
                // 打开软键盘，方式1
                ex_no.setFocusable(true);
                ex_no.setFocusableInTouchMode(true);
                ex_no.requestFocus();

                plantId2 = "";

                break;

            case R.id.ex_query:
                Ffangfa(1);
                break;

            case R.id.tv_bancil:

                // The picker is opened as type 2, so choosing a row shows its ShiftName and stores
                // its TT_DEVICE_MAINTAIN_ID in plantId2.
                if (mPickList2.size() > 0) {

                    showPickPopWin2(tv_bancil, 2, mPickList2);

                } else {
                    showToast("你好，未获取到可点检任务");
                }

                break;

            case R.id.tv_pandianriq:

                //获取当前年月日
                Calendar calendar = Calendar.getInstance();
                int maplerq = calendar.get(Calendar.YEAR);
                int maplerq1 = calendar.get(Calendar.MONTH);
                int maplerq2 = calendar.get(Calendar.DATE);

                // The picker always opens on today, not on the date already shown; the chosen date
                // is written back with the month moved from 0-based to 1-based.
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        tv_pandianriq.setText(i + "-" + (i1 + 1) + "-" + i2);
                    }
                }, maplerq, maplerq1, maplerq2).show();

                break;
            case R.id.tv_saom:

                Intent intent = new Intent(this, ShelfStorageTestActivity.class);
                // Request code 1 makes onActivityResult put the scanned text into the input box
                // and run a lookup.
                startActivityForResult(intent, 1);

                break;
        }
    }

    /**
     * Only code 1 does anything: it reads the input box and starts a device lookup. The trimmed
     * text must equal a DEVICE_NO exactly, so input " A1 " becomes "A1" and matches a row whose
     * DEVICE_NO is "A1" but not one with "a1".
     */
    private void Ffangfa(int icode) {

        if (icode == 1) {

            if (!TextUtils.isEmpty(ex_no.getText().toString().trim())) {

                mBoosiun = ex_no.getText().toString().trim();

                int angh = 0;

                // The linear search stops at the first match; an empty list, as before the first
                // code 4 reply arrives, rejects every number.
                for (int i = 0; i < jitCheckInfoDatas.size(); i++) {

                    if (mBoosiun.equals(jitCheckInfoDatas.get(i).DEVICE_NO)) {

                        angh = 1;
                        break;
                    }
                }

                if (angh == 0) {

                    // A rejected number is cleared and focus is returned, so the next scan or
                    // entry starts from an empty box.
                    ex_no.setText("");
                    // 打开软键盘，方式1
                    ex_no.setFocusable(true);
                    ex_no.setFocusableInTouchMode(true);
                    ex_no.requestFocus();

                    showToast("你好，该设备编码" + mBoosiun + "在下面列表未找到");

                } else {

                    Map<String, String> paramsa = new HashMap<>();
                    paramsa.put("strNo", mBoosiun);
                    // The loading dialog stays up across the chained code 2 request and is
                    // dismissed when that reply arrives.
                    loadingDialog.show("加载中...");
                    okgoPostRequest(paramsa, HttpUtils.SAVE_PDADIANJSM_BAG1_LIST, 1);
                }


            } else {
                showToast("你好，请先输入设备编码再查询");
            }


        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first start, but mBoolean is false then, so the initial load comes
        // only from initView.
        if (mBoolean) {

            mBoolean = false;
            loadingDialog.show("加载中...");
            Map<String, String> params = new HashMap<>();
            params.put("userId", user_id);
            params.put("taskType", "DJ");
            okgoPostRequest(params, HttpUtils.SAVE_PDABCXHN_CHXUNDX1_LIST, 4);

            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");

        }
    }


    // 网络请求
    private void okgoPostRequest(Map<String, String> mParamsa, String murl, int icode) {

        // Sends a GET with the map as query parameters, and the success handler branches on icode.
        // The tag ties the request to this activity instance.
        OkGo.<String>get(murl)
                .tag(this)
                .params(mParamsa)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        try {

                            String data = response.body().toString();

                            Log.e(TAG, "onSuccess: " + data);

                            if (TextUtils.isEmpty(data)) {

                                showToast("你好,查询结果为空");

                            } else {

                                Gson gson = new Gson();

                                // The icode picks how the reply is parsed. 1 is a device lookup,
                                // which chains into 2 (start a check). 2 opens the detail screen.
                                // 3 loads shifts into mPickList2. 4 loads the device list shown in
                                // the RecyclerView.
                                if (1 == icode) {

                                    // The input is cleared as soon as the lookup answers, which is
                                    // why mBoosiun, not the box, supplies strNo below.
                                    ex_no.setText("");
                                    // 打开软键盘，方式1
                                    ex_no.setFocusable(true);
                                    ex_no.setFocusableInTouchMode(true);
                                    ex_no.requestFocus();

                                    // The parsed bean is kept for the detail screen and for the
                                    // start button's device id.
                                    mSpotcheckBean = gson.fromJson(data, SpotcheckBean.class);

                                    Map<String, String> params = new HashMap<>();
                                    params.put("taskType", "DJ");
                                    params.put("strNo", mBoosiun);
                                    params.put("userId", user_id);
                                    // barCode is sent empty on this path, while the start button
                                    // sends deivceId instead of strNo.
                                    params.put("barCode", "");
                                    okgoPostRequest(params, HttpUtils.SAVE_PDABCXHN_CHXUNDX4_LIST, 2);

                                } else if (3 == icode) {

                                    // A null parse result makes size() throw, which lands in the
                                    // catch below and shows the parse-error toast.
                                    mPickList2 = gson.fromJson(data, new TypeToken<List<OuitLibrayBean>>() {
                                    }.getType());
                                    if (mPickList2.size() > 0) {
                                        // The first shift is preselected so the start button works
                                        // without opening the picker, though the shift text view
                                        // is not filled here.
                                        plantId2 = mPickList2.get(0).TT_DEVICE_MAINTAIN_ID;

                                    } else {

                                        plantId2 = "";
                                        loadingDialog.dismiss();
                                        showToast("你好，没有可检班次");
                                    }

                                } else if (2 == icode) {

                                    loadingDialog.dismiss();
                                    // getString throws if IsSuccess, Message or Code is missing,
                                    // which sends the reply to the catch. A JSON boolean false
                                    // reads back as the string false, so the check below catches
                                    // both forms.
                                    JSONObject object = new JSONObject(data);
                                    String success = object.getString("IsSuccess");
                                    // These locals shadow the fields of the same names, so the
                                    // mCode field from the launching intent is left alone and the
                                    // reply's Code is what the detail screen receives.
                                    String mCodesi = object.getString("Message") + "";
                                    String mCode = object.getString("Code") + "";
                                    if ("false".equals(success)) {

                                        showToast(mCodesi);
                                    } else {

                                        // Marks that the list must reload when this screen resumes
                                        // after the detail screen.
                                        mBoolean = true;

                                        Intent intent = new Intent(Spotcheck1Activity.this, SpotcheckXq1Activity.class);
                                        intent.putExtra("mCode", mCode);
                                        intent.putExtra("mSpotcheckBean", mSpotcheckBean);
                                        startActivity(intent);
                                    }

                                } else if (4 == icode) {

                                    loadingDialog.dismiss();

                                    jitCheckInfoDatas = gson.fromJson(data, new TypeToken<List<PutStorageList.DataBean>>() {
                                    }.getType());

                                    // Gson yields null for a body such as the literal null; the
                                    // field is reset to an empty list so later lookups still have
                                    // a list to search.
                                    if (jitCheckInfoDatas == null) {

                                        jitCheckInfoDatas = new ArrayList<>();

                                        showToast("你好，没查询到数据");

                                        return;
                                    }

                                    if (jitCheckInfoDatas.size() > 0) {

                                        updata();

                                    } else {

                                        // On an empty list updata is skipped, so the rows on
                                        // screen are left as they were.
                                        showToast("你好，没查询到数据");
                                        return;
                                    }
                                }
                            }

                        } catch (Exception e) {

                            // Any parse or JSON error from any code ends here: the dialog is
                            // dismissed and a generic parse-error toast is shown.
                            e.printStackTrace();
                            showToast("数据解析异常");
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or HTTP failures dismiss the dialog and show the app's
                        // network-error string.
                        super.onError(response);
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }


    /**
     * 二维码扫描结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with extras is handled. result_type 1 carries the scanned text in
        // result_string, 2 means decoding failed, and any other value is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            int result_type = bundle.getInt("result_type");
            if (result_type == 1) {// --------------扫描二维码
                String resultString = bundle.getString("result_string");
                switch (requestCode) {
                    case 1:
                        if (!TextUtils.isEmpty(resultString)) {
                            ex_no.setText(resultString);
                            // 打开软键盘，方式1
                            ex_no.setFocusable(true);
                            ex_no.setFocusableInTouchMode(true);
                            ex_no.requestFocus();
                            //保持光标在文本框最后闪烁
                            ex_no.setSelection(resultString.length());
                            // A scan runs the same checked lookup as typing a number and pressing
                            // Enter.
                            Ffangfa(1);

                        } else {
                            showToast("你好，请先输入设备编码再查询");
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(resultString)) {

                            Ffangfa(2);
                        } else {
                            showToast("你好，扫描为空");
                        }

                        break;
                }

            } else if (result_type == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * 班次选择弹窗
     */
    private void showPickPopWin2(final TextView text, final int type, List<OuitLibrayBean> mPickList2) {

        // Builds and shows a dropdown list under the given view. The type picks the adapter
        // display mode and what a chosen row writes. Type 2 shows ShiftName and stores
        // TT_DEVICE_MAINTAIN_ID in plantId2. Types 3 and 4 show Name and store Value in plantId3
        // or plantId4, and any other type shows Name and stores Value in plantId2.
        final View inflate;

        // Lists of more than five rows use the pop_user1 layout; five or fewer use pop_user.
        if (mPickList2.size() > 5) {

            inflate = View.inflate(this, R.layout.pop_user1, null);
        } else {

            inflate = View.inflate(this, R.layout.pop_user, null);
        }
        ListView lv_user = (ListView) inflate.findViewById(R.id.lv_user);
        final UsersAdapter notifyAdapter;
        final PopupWindow dismissTarget;
        if (type == 2) {
            // The popup's width follows the anchor's measured width, so the anchor must already be
            // laid out; the last argument makes the popup take focus.
            PopupWindow popupWindow = new PopupWindow(inflate, text.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            notifyAdapter = new UsersAdapter(this, mPickList2);
            notifyAdapter.setDisplayMode(6);
            dismissTarget = popupWindow;
        } else if (type == 3) {
            PopupWindow popupWindow = new PopupWindow(inflate, text.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            notifyAdapter = new UsersAdapter(this, mPickList2);
            notifyAdapter.setDisplayMode(1);
            dismissTarget = popupWindow;
        } else if (type == 4) {
            PopupWindow popupWindow = new PopupWindow(inflate, text.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            notifyAdapter = new UsersAdapter(this, mPickList2);
            notifyAdapter.setDisplayMode(1);
            dismissTarget = popupWindow;
        } else {
            PopupWindow popupWindow = new PopupWindow(inflate, text.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            notifyAdapter = new UsersAdapter(this, mPickList2);
            notifyAdapter.setDisplayMode(2);
            dismissTarget = popupWindow;
        }

        lv_user.setAdapter(notifyAdapter);

        dismissTarget.setTouchable(true);
        // A background drawable lets outside touches dismiss the popup on older platform versions;
        // with outside touch enabled, tapping elsewhere closes it.
        dismissTarget.setBackgroundDrawable(new ColorDrawable());
        dismissTarget.setOutsideTouchable(true);

        dismissTarget.showAsDropDown(text);

        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type == 2) {
                    // The parameter mPickList2 shadows the field, so the list captured here is the
                    // one passed in. A later field reassignment does not change the rows being
                    // indexed.
                    text.setText(mPickList2.get(position).ShiftName);
                    plantId2 = mPickList2.get(position).TT_DEVICE_MAINTAIN_ID;
                    notifyAdapter.notifyDataSetChanged();
                    dismissTarget.dismiss();
                } else if (type == 3) {
                    text.setText(mPickList2.get(position).Name);
                    plantId3 = mPickList2.get(position).Value;
                    notifyAdapter.notifyDataSetChanged();
                    dismissTarget.dismiss();
                } else if (type == 4) {
                    text.setText(mPickList2.get(position).Name);
                    plantId4 = mPickList2.get(position).Value;
                    notifyAdapter.notifyDataSetChanged();
                    dismissTarget.dismiss();
                } else {
                    text.setText(mPickList2.get(position).Name);
                    plantId2 = mPickList2.get(position).Value;
                    notifyAdapter.notifyDataSetChanged();
                    dismissTarget.dismiss();
                }
            }
        });
    }

}
