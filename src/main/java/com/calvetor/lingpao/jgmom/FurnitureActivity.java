/*
 * Looks up a fixture by a typed or scanned code and, when the server accepts it, opens
 * FurnitureXq1Activity with the fetched SpotcheckBean and the returned Code. On start, and again
 * on the first resume after that screen has been opened, a task list for the user with taskType
 * JJ_DJ is fetched and shown in the RecyclerView. A lookup runs as two chained requests: the
 * requestType 1 reply stores the bean and sends a second request, and its requestType 2 reply
 * checks IsSuccess before navigating. The shift list in mPickList2 and the chosen shift id in
 * plantId2 gate the bt_dianj path, which sends its own requestType 2 request. The fields mBoosiun,
 * mSpotcheckBean, plantId2 and mBoolean carry state between these steps.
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Screen that looks up a fixture by its code, lets the user pick a shift and starts its check.
 * Every request goes through okgoPostRequest, and the requestType value sets how the reply is handled.
 */
public class FurnitureActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.ab_0010)
    TextView ab_0010;
    @BindView(R.id.ex_no)
    EditText ex_no;
    @BindView(R.id.ex_query)
    ImageButton ex_query;
    @BindView(R.id.tv_saom)
    TextView tv_saom;
    @BindView(R.id.bt_dianj)
    Button bt_dianj;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.id_recyclerview)
    RecyclerView id_recyclerview;


    private SpotcheckXq2Adapter mAddAdapter;
    private int iippoo;
    private MyPopUtil myPopUtil;

    /**
     * jitCheckInfoData is the list the adapter holds. jitCheckInfoDatas is replaced by each
     * requestType 4 reply, and updata copies it into jitCheckInfoData, so the adapter keeps one
     * list object for the life of the screen.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private List<PutStorageList.DataBean> jitCheckInfoDatas = new ArrayList<>();
    private UsersAdapter mAdapter;
    private UsersAdapter mAdapter1;
    private PopupWindow popwinPick;
    private PopupWindow popwinPick1;
    private List<Integer> intes = new ArrayList<>();
    private Button bt_qr_ck;
    private Button bt_qx_ck;
    private String TAG = "ReplenisOffActivity";
    /**
     * Holds the last trimmed code sent by Ffangfa(1). The requestType 1 reply clears ex_no, so the
     * chained request reads the code from here.
     */
    private String mBoosiun = "";
    private String mCodesi = "";
    private int popos = 0;
    private String sheetNo;
    private String mCode = "";
    private String plantId = "";
    private String plantId1 = "";
    /**
     * Id of the chosen shift; an empty string means none is chosen. It is set by the requestType 3
     * reply (first entry) or by a popup pick, and bt_dianj refuses to send while it is empty.
     */
    private String plantId2 = "";
    private String plantId3 = "";
    private String plantId4 = "";
    private Map<String, String> paramsaa = new HashMap<>();
    /**
     * Starts as an empty bean and is replaced by each requestType 1 reply. bt_dianj sends its
     * TM_DEVICE_ID, and the requestType 2 reply passes the whole bean to the detail screen.
     */
    private SpotcheckBean mSpotcheckBean = new SpotcheckBean();
    /**
     * Shift choices for the tv_bancil popup. tv_bancil opens the popup only when the list is
     * non-empty, and bt_qbtj empties it.
     */
    private List<OuitLibrayBean> mPickList2 = new ArrayList<>();


    private EditText et_vin;


    @BindView(R.id.tv_sbbhao)
    TextView tv_sbbhao;
    @BindView(R.id.tv_sbming)
    TextView tv_sbming;
    @BindView(R.id.tv_sbleib)
    TextView tv_sbleib;


    @BindView(R.id.tv_zhtai)
    TextView tv_zhtai;
    @BindView(R.id.tv_bancil)
    TextView tv_bancil;
    @BindView(R.id.tv_pandianriq)
    TextView tv_pandianriq;


    @BindView(R.id.tv_chejian)
    TextView tv_chejian;
    @BindView(R.id.tv_chax)
    TextView tv_chax;
    @BindView(R.id.tv_gongw)
    TextView tv_gongw;
    private String user_id = "";


    /**
     * Hides the title bar before the layout id is returned.
     */
    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_shebnew_coll1;
    }

    @Override
    protected void initView() {
            ActivityUtil.activityList.add(this);
        Intent intent = getIntent();
        String Title = (String) intent.getSerializableExtra("Title");
        mCode = (String) intent.getSerializableExtra("mCode");
        tv_title_header.setText(Title);
        userName = (String) SPUtils.get(mContext, Constant.USERNAME,
                "");
        user_id = (String) SPUtils.get(mContext, "user_id",
                "");

        //焦点 键盘
        ex_no.setFocusable(true);
        ex_no.setFocusableInTouchMode(true);
        ex_no.requestFocus();

        ab_0010.setText("夹具编码");
        ex_query.setOnClickListener(this);
        tv_saom.setOnClickListener(this);
        bt_dianj.setOnClickListener(this);
        bt_qbtj.setOnClickListener(this);
        tv_bancil.setOnClickListener(this);
        tv_pandianriq.setOnClickListener(this);
        Calendar ca = Calendar.getInstance();
        int mYear = ca.get(Calendar.YEAR);
        int mMonth = ca.get(Calendar.MONTH);
        int mDay = ca.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so the first month index 0 is shown as 1. Parts are not
        // zero-padded, so a fifth day prints as "5" rather than "05".
        tv_pandianriq.setText(mYear + "-" + (mMonth + 1) + "-" + mDay);

        //监听软键盘的确定按钮
        ex_no.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey fires for both the down and up events of a key. Checking ACTION_DOWN makes
                // one Enter press start one lookup. Returning false lets the EditText handle the
                // key as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Ffangfa(1);
                }
                return false;
            }
        });
        // The adapter is attached before the first request, so the requestType 4 reply's updata
        // has an adapter to notify.
        initAdapter();
        loadingDialog.show("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("userId", user_id);
        map.put("taskType", "JJ_DJ");
        okgoPostRequest(map, HttpUtils.SAVE_PDABCXHN_CHXUNDX2_LIST, 4);
    }

    /**
     * Asks for the shifts of strNo with taskType DJ. The reply is handled as requestType 3, which
     * fills mPickList2 and preselects its first entry as plantId2.
     */
    private void chxnbci(String strNo) {
        Map<String, String> map = new HashMap<>();
        map.put("taskType", "DJ");
        map.put("strNo", strNo);
        okgoPostRequest(map, HttpUtils.SAVE_PDABCXHN_BAG1_LIST, 3);
    }

    private PutStorageRight13Adapter rightAdapter;
    private PutStorageLeft5Adapter leftAdapter;

    /**
     * The adapter receives jitCheckInfoData itself, so later changes to that list appear after
     * notifyDataSetChanged.
     */
    private void initAdapter() {
        mAddAdapter = new SpotcheckXq2Adapter(FurnitureActivity.this, jitCheckInfoData);
        mAddAdapter.setIicode(2);
        id_recyclerview.setLayoutManager(new LinearLayoutManager(FurnitureActivity.this));
        id_recyclerview.setAdapter(mAddAdapter);
    }

    /**
     * Clears the list and refills it in place instead of assigning a new list, because the adapter
     * still points at the original jitCheckInfoData.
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
    protected void initData() {

    }

    private String userName;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ex_query:
                Ffangfa(1);
                break;
            case R.id.tv_pandianriq:
                // The picker opens at today's date, not at the date already shown. The chosen date
                // is formatted the same way as in initView.
                final Calendar ca = Calendar.getInstance();
                int mYear = ca.get(Calendar.YEAR);
                int mMonth = ca.get(Calendar.MONTH);
                int mDay = ca.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        tv_pandianriq.setText(year + "-" + (monthOfYear + 1)
                                + "-" + dayOfMonth);

                    }
                }, mYear, mMonth, mDay).show();
                break;
            case R.id.tv_saom:

                // Request code 1 sends the scan result to case 1 of onActivityResult, which fills
                // ex_no and starts a lookup.
                startActivityForResult(new Intent(FurnitureActivity.this,
                        ShelfStorageTestActivity.class), 1);


                break;
            case R.id.bt_dianj:
                // plantId2 is set by the requestType 3 reply or by picking a shift. bt_qbtj clears it, so
                // a new shift must be chosen after a reset.
                if (TextUtils.isEmpty(plantId2)) {
                    showToast("你好,请先选择可检班次");
                    return;
                }
                // Only the shift check must pass. The map carries the task type, the user id and
                // the device id of the last bean looked up, and it is handled as requestType 2
                // like the chained lookup.
                Map<String, String> map = new HashMap<>();
                map.put("taskType", "DJ");
                map.put("userId", user_id);
                map.put("deivceId", mSpotcheckBean.TM_DEVICE_ID);

                loadingDialog.show("加载中...");
                okgoPostRequest(map, HttpUtils.SAVE_PDABYWXQXPD_LIST, 2);

                break;
            case R.id.bt_qbtj:
                // Clears the shown fixture fields, the input and the shift list. The date, the
                // task list and mSpotcheckBean are left as they are.
                tv_sbbhao.setText("");
                tv_sbming.setText("");
                tv_sbleib.setText("");
                tv_zhtai.setText("");
                tv_chejian.setText("");
                tv_chax.setText("");
                tv_gongw.setText("");
                tv_bancil.setText("");
                ex_no.setText("");
                mPickList2.clear();

                //焦点 键盘
                ex_no.setFocusable(true);
                ex_no.setFocusableInTouchMode(true);
                ex_no.requestFocus();
                // Clearing plantId2 makes bt_dianj refuse to send until a shift is chosen again.
                plantId2 = "";

                break;
            case R.id.tv_bancil:
                // With an empty shift list no popup is built, so showPickPopWin2 always gets at
                // least one entry from here.
                if (mPickList2.size() > 0) {

                    showPickPopWin2(tv_bancil, 2, mPickList2);
                } else {
                    showToast("你好，未获取到可点检任务");
                }

                break;

        }
    }

    /**
     * Only requestType 1 does anything. Any other value, such as the 2 passed from
     * onActivityResult, returns without a request.
     */
    private void Ffangfa(int requestType) {
        if (requestType == 1) {
            // A blank or whitespace-only code shows a toast and sends nothing. The trimmed text is
            // kept in mBoosiun because the requestType 1 reply sends it again in its follow-up request.
            if (!TextUtils.isEmpty(ex_no.getText().toString().trim())) {
                mBoosiun = ex_no.getText().toString().trim();
                Map<String, String> params = new HashMap<>();
                params.put("strNo", mBoosiun);
                loadingDialog.show("加载中...");
                okgoPostRequest(params, HttpUtils.SAVE_PDABCXHN_CHXUNDX3_LIST, 1);
            } else {
                showToast("你好，请先输入设备编码再查询");
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // mBoolean is set just before the detail screen starts, so coming back from it reloads the
        // task list once. Resetting it first keeps later resumes from reloading.
        if (mBoolean) {
            mBoolean = false;

            loadingDialog.show("加载中...");
            Map<String, String> map = new HashMap<>();
            map.put("userId", user_id);
            map.put("taskType", "JJ_DJ");
            // This reload sends the same taskType "JJ_DJ" as the first load in initView.
            // Both go to the same endpoint with requestType 4.
            okgoPostRequest(map, HttpUtils.SAVE_PDABCXHN_CHXUNDX2_LIST, 4);

            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }


    }

    //字符串类型的数据请求
    private boolean mBoolean = false;

    /**
     * Sends the map as query parameters of an OkGo GET request tagged with this activity. Replies
     * are dispatched on requestType: 1 parses the bean and chains a request, 2 checks IsSuccess
     * and navigates, 3 fills the shift list, and 4 fills the task list. Any other value is parsed
     * as nothing.
     */
    private void okgoPostRequest(Map<String, String> map, String url, final int requestType) {
        OkGo.<String>get(url)//
                .tag(this)//
                .params(map)//
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // An empty body stops here without closing the loading dialog, so the
                            // dialog stays on screen for any requestType.
                            String strJson = response.body().toString();
                            // A null body throws at toString and lands in the catch, which does
                            // close the dialog.
                            Log.e(TAG, "onSuccess: " + strJson);

                            if (TextUtils.isEmpty(strJson)) {
                                showToast("你好,查询结果为空");
                                return;
                            }
                            Gson gson = new Gson();
                            // Handling for requestType 1 fills mSpotcheckBean and then chains a requestType 2
                            // request. The dialog opened by Ffangfa stays up until that second
                            // reply closes it.
                            if (1 == requestType) {
                                // Clearing the input before parsing means a parse failure still
                                // leaves ex_no empty. The code stays available in mBoosiun.
                                ex_no.setText("");
                                mSpotcheckBean = gson.fromJson(strJson, SpotcheckBean.class);
                                //夹具
                                Map<String, String> map = new HashMap<>();
                                map.put("taskType", "JJ_DJ");
                                map.put("strNo", mBoosiun);
                                map.put("userId", user_id);
                                map.put("barCode", "");
                                // The chained request is handled as requestType 2. It opens the detail
                                // screen directly, without first checking that a shift was chosen.
                                okgoPostRequest(map, HttpUtils.SAVE_PDABCXHN_CHXUNDX5_LIST, 2);

                            } else if (3 == requestType) {

                                // A body of "null" makes Gson return null, so size() throws and
                                // the catch shows the parse toast. Only the empty-list branch
                                // closes the dialog here.
                                mPickList2 = gson.fromJson(strJson, new TypeToken<List<OuitLibrayBean>>() {
                                }.getType());
                                if (mPickList2.size() > 0) {
                                    plantId2 = mPickList2.get(0).TT_DEVICE_MAINTAIN_ID;
                                } else {
                                    plantId2 = "";
                                    loadingDialog.dismiss();

                                    showToast("你好，没有可检班次");
                                }

                            } else if (2 == requestType) {
                                loadingDialog.dismiss();

                                // getString throws JSONException when IsSuccess, Message or Code
                                // is absent, which leads to the parse toast. Any IsSuccess other
                                // than the exact string "false" counts as success and opens the
                                // detail screen, with Code passed as the mCode extra.
                                JSONObject jsonObject = new JSONObject(strJson);
                                String IsSuccess = jsonObject.getString("IsSuccess");
                                String Message = "" + jsonObject.getString("Message");
                                String Code = "" + jsonObject.getString("Code");
                                if ("false".equals(IsSuccess)) {
                                    showToast(Message);
                                    return;
                                }
                                mBoolean = true;
                                Intent intent = new Intent(FurnitureActivity.this, FurnitureXq1Activity.class);
                                intent.putExtra("mCode", Code);
                                intent.putExtra("mSpotcheckBean", mSpotcheckBean);
                                startActivity(intent);

                            } else if (4 == requestType) {
                                // A null or empty list shows a toast and returns before updata, so
                                // the previously shown tasks stay on screen.
                                loadingDialog.dismiss();

                                jitCheckInfoDatas = gson.fromJson(strJson, new TypeToken<List<PutStorageList.DataBean>>() {
                                }.getType());
                                if (jitCheckInfoDatas == null) {
                                    showToast("你好，没查询到数据");
                                    return;
                                }
                                if (jitCheckInfoDatas.size() <= 0) {
                                    showToast("你好，没查询到数据");
                                    return;
                                }
                                updata();

                            }

                        } catch (Exception e) {
                            // Any exception from parsing or from the handlers ends here, which
                            // closes a dialog that may still be open from the chained lookup.
                            e.printStackTrace();
                            showToast("数据解析异常");
                            loadingDialog.dismiss();
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other result codes are ignored. result_type 1 carries the decoded
        // text, and result_type 2 reports a decode failure.
        if (resultCode == RESULT_OK) {
            if (data == null) return;
            //获取扫描结果
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                switch (requestCode) {
                    case 1:
                        if (!TextUtils.isEmpty(result)) {
                            ex_no.setText(result);

                            //焦点 键盘
                            ex_no.setFocusable(true);
                            ex_no.setFocusableInTouchMode(true);
                            ex_no.requestFocus();
                            // Puts the cursor after the scanned text, for example at position 3
                            // for "ABC", before the lookup clears the field.
                            ex_no.setSelection(result.length());
                            Ffangfa(1);
                        } else {
                            showToast("你好，请先输入设备编码再查询");
                        }

                        break;
                    case 2:
                        if (!TextUtils.isEmpty(result)) {
                            Ffangfa(2);
                        } else {
                            showToast("你好，扫描为空");
                        }
                        break;
                    default:
                        break;
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 弹窗4
     */
    private void showPickPopWin2(final TextView anchor, final int type, final List<OuitLibrayBean> mlist) {

        // Shows mlist as a drop-down under anchor, as wide as anchor. Lists of more than five
        // entries use pop_user1 instead of pop_user. type picks the adapter display mode (2 gives
        // 6, 3 and 4 give 1, others give 2). On a tap, type also picks which label goes to anchor
        // and which id goes to which field: type 2 writes ShiftName and TT_DEVICE_MAINTAIN_ID into
        // plantId2, types 3 and 4 write Value into plantId3 or plantId4, and others write Value
        // into plantId2.
        final View popView;
        if (mlist.size() > 5) {
            popView = View.inflate(this, R.layout.pop_user1, null);
        } else {
            popView = View.inflate(this, R.layout.pop_user, null);
        }
        ListView listView = (ListView) popView.findViewById(R.id.lv_user);
        final UsersAdapter mAdapter1;
        final PopupWindow popwinPick3;
        if (type == 2) {
            // The last argument makes the popup focusable, so it takes key input while open.
            popwinPick3 = new PopupWindow(popView, anchor.getMeasuredWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, mlist);
            mAdapter1.setDisplayMode(6);

        } else if (type == 3) {

            popwinPick3 = new PopupWindow(popView, anchor.getMeasuredWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, mlist);
            mAdapter1.setDisplayMode(1);
        } else if (type == 4) {

            popwinPick3 = new PopupWindow(popView, anchor.getMeasuredWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, mlist);
            mAdapter1.setDisplayMode(1);
        } else {
            popwinPick3 = new PopupWindow(popView, anchor.getMeasuredWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, mlist);
            mAdapter1.setDisplayMode(2);
        }
        listView.setAdapter(mAdapter1);
        popwinPick3.setTouchable(true);
        // A background drawable together with outside touch lets a tap outside the popup dismiss
        // it.
        popwinPick3.setBackgroundDrawable(new ColorDrawable());
        popwinPick3.setOutsideTouchable(true);
        // 设置好参数之后再show
        popwinPick3.showAsDropDown(anchor);

        // The listener is attached after show, which still works because taps arrive only after
        // this method returns.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                if (type == 2) {
                    // arg2 is the tapped row's position, used as an index into mlist.
                    anchor.setText(mlist.get(arg2).ShiftName);
                    plantId2 = mlist.get(arg2).TT_DEVICE_MAINTAIN_ID;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                } else if (type == 3) {
                    anchor.setText(mlist.get(arg2).Name);
                    plantId3 = mlist.get(arg2).Value;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                } else if (type == 4) {
                    anchor.setText(mlist.get(arg2).Name);
                    plantId4 = mlist.get(arg2).Value;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                } else {
                    anchor.setText(mlist.get(arg2).Name);
                    plantId2 = mlist.get(arg2).Value;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                }

            }
        });

    }

}
