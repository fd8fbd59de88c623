/*
 * Runs the device maintenance screen: a device code typed into ex_no and confirmed with Enter or
 * the query button, or returned from the scanner screen, is sent to the server, the reply fills
 * the device fields, and a second request loads that device's maintenance items, the first of
 * which is selected at once. The user can pick another item from a drop-down popup, which sets
 * plantId2 and plantId1. The maintain button then asks the server whether this user may do that
 * level of maintenance and, on a "1" reply, opens MaintainXqActivity. All three requests go
 * through okgoPostRequest, whose requestType 1, 3 or 2 selects how the reply is parsed, so the
 * normal order is device lookup, then item list, then permission check. When the detail screen has
 * been opened, mBoolean makes onResume query the device again so the fields are current on return.
 */
package com.calvetor.lingpao.jgmom;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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

/**
 * 设备保养主界面
 */
public class MaintainActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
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
    @BindView(R.id.tv_bancil1)
    TextView tv_bancil1;
    @BindView(R.id.ll_byxm)
    LinearLayout ll_byxm;
    @BindView(R.id.tv_pandianriq)
    TextView tv_pandianriq;
    @BindView(R.id.tv_chejian)
    TextView tv_chejian;
    @BindView(R.id.tv_chax)
    TextView tv_chax;
    @BindView(R.id.tv_gongw)
    TextView tv_gongw;
    @BindView(R.id.tv_baoyxm)
    TextView tv_baoyxm;

    private Button bt_qr_ck;
    private Button bt_qx_ck;
    private EditText et_vin;
    private String sheetNo;
    private MyPopUtil myPopUtil;
    private String userName;//操作人姓名
    private UsersAdapter mAdapter, mAdapter1;

    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private List<Integer> intes = new ArrayList<>();

    private PopupWindow popwinPick, popwinPick1;
    /**
     * Set just before MaintainXqActivity is started; onResume consumes it once, resetting it to
     * false and re-running the device query, so an ordinary resume does not re-query.
     */
    private boolean mBoolean;


    private String TAG = "ReplenisOffActivity";

    /**
     * Trimmed device code of the last lookup started by Ffangfa; the item-list request that
     * follows a successful lookup uses this value rather than reading ex_no again.
     */
    private String mBoosiun = "";
    private String mCodesi = "";
    private int popos = 0;
    private String mCode = "";
    private String plantId = "";
    private String plantId1 = "";   //1级保养or2级保养
    private String plantId2 = "";   //当前保养项目的唯一标识
    private String plantId3 = "";
    private String plantId4 = "";
    private Map<String, String> paramsaa = new HashMap<>();

    private PutStorageLeft5Adapter leftAdapter;
    private PutStorageRight13Adapter rightAdapter;

    private int unusedPosition;
    /**
     * Device from the latest type 1 reply; its TM_DEVICE_ID goes into the permission check and the
     * whole bean is passed to MaintainXqActivity. It is replaced, never cleared, so it keeps the
     * previous device until the next lookup succeeds.
     */
    private SpotcheckBean mSpotcheckBean = new SpotcheckBean();
    private List<OuitLibrayBean> mPickList1 = new ArrayList<>();
    /**
     * Maintenance items of the current device from the type 3 reply; the item field opens the
     * picker only when this list is non-empty.
     */
    private List<OuitLibrayBean> mPickList2 = new ArrayList<>();

    /**
     * Operator id read from SPUtils in initView and sent with the item-list and permission
     * requests; an empty string when nothing is stored.
     */
    private String user_id = "";

    @Override
    protected int setLayoutResID() {
        // Hides the base title bar; this layout has its own header, tv_title_header, which
        // initView fills with the Title extra.
        isHideTitleBar(true);
        return R.layout.activity_sheb_xjll1;
    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        Intent mIntent = getIntent();
        // Both extras are read with getSerializableExtra and cast, so an extra of another type
        // throws ClassCastException here.
        String title = (String) mIntent.getSerializableExtra("Title");
        mCode = (String) mIntent.getSerializableExtra("mCode");
        tv_title_header.setText(title);
        // Stored user name and id; each falls back to an empty string when nothing is saved.
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
        user_id = SPUtils.get(mContext, "user_id", "");
        // Focus goes to the code field so typing starts there without a tap.
        ex_no.setFocusable(true);
        ex_no.setFocusableInTouchMode(true);
        ex_no.requestFocus();
        ex_query.setOnClickListener(this);
        tv_saom.setOnClickListener(this);
        bt_dianj.setOnClickListener(this);
        bt_qbtj.setOnClickListener(this);
        tv_bancil.setOnClickListener(this);
        tv_bancil1.setOnClickListener(this);
        tv_pandianriq.setOnClickListener(this);

        bt_dianj.setText("保养");
        tv_baoyxm.setText("保养项目");
        // Shows today's date; Calendar.MONTH counts from 0, so month index 2 is shown as 3, and no
        // zero padding is added.
        Calendar mycalendar = Calendar.getInstance();
        int mYear = mycalendar.get(Calendar.YEAR); //年
        int mMonth = mycalendar.get(Calendar.MONTH); //月
        int mDay = mycalendar.get(Calendar.DAY_OF_MONTH); //日
        tv_pandianriq.setText(mYear + "-" + (mMonth + 1) + "-" + mDay);

        // Enter starts the device query. Only ACTION_DOWN is handled, so a press, which also sends
        // ACTION_UP, queries once; returning false leaves the event unconsumed for the EditText's
        // own handling.
        ex_no.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Ffangfa(1);
                }
                return false;
            }
        });

    }

    @Override
    protected void initData() {

    }

    /**
     * Requests the maintenance items for a device code as type 3. The old list, selected id and
     * item text are reset first, so nothing from the previous device can be submitted while the
     * reply is pending or if it fails. No loading dialog is shown; the lookup reply that calls
     * this has already dismissed its own.
     */
    private void loadBatchList(String mCode) {
        Map<String, String> maps = new HashMap<>();
        maps.put("strNo", mCode);
        maps.put("userId", user_id);
        mPickList2 = new ArrayList<>();
        plantId2 = "";
        tv_bancil.setText("");
        okgoPostRequest(maps, HttpUtils.SAVE_PDABYRQICX_LIST, 3);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Maintain button: needs a selected item in plantId2. A C_LEVEL of exactly 一级保养 maps
            // to task type BY1; any other value, including empty, maps to BY2. The reply is
            // handled as type 2 in okgoPostRequest.
            case R.id.bt_dianj:
                if (TextUtils.isEmpty(plantId2)) {
                    showToast("你好,请先选择保养项目");
                    return;
                }
                Map<String, String> mParam = new HashMap<>();
                if ("一级保养".equals(plantId1)) {
                    mParam.put("taskType", "BY1");
                } else {
                    mParam.put("taskType", "BY2");
                }
                mParam.put("userId", user_id);
                mParam.put("deivceId", mSpotcheckBean.TM_DEVICE_ID);
                loadingDialog.show("加载中...");
                okgoPostRequest(mParam, HttpUtils.SAVE_PDABYWXQXPD_LIST, 2);
                break;
            // Clears the device and item fields and plantId2, so the maintain button refuses until
            // a new device is queried; mSpotcheckBean and plantId1 are left as they are, and both
            // are overwritten by the next lookup and item selection.
            case R.id.bt_qbtj:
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
                ex_no.setFocusable(true);
                ex_no.setFocusableInTouchMode(true);
                ex_no.requestFocus();
                plantId2 = "";
                break;
            case R.id.ex_query:
                Ffangfa(1);
                break;

            // Opens the item picker under this field with popType 2, which writes the chosen item
            // back into plantId2 and plantId1.
            case R.id.tv_bancil:
                if (mPickList2.size() > 0) {
                    showPickPopWin2(tv_bancil, 2, mPickList2);
                } else {
                    showToast("你好，未获取到保养项目");
                }
                break;
            // Lets the user change the shown date; the dialog always opens on today rather than on
            // the date currently shown, and writes the same unpadded year-month-day form.
            case R.id.tv_pandianriq:
                Calendar mycalendar = Calendar.getInstance();
                int mYear = mycalendar.get(Calendar.YEAR); //年
                int mMonth = mycalendar.get(Calendar.MONTH); //月
                int mDay = mycalendar.get(Calendar.DAY_OF_MONTH); //日
                DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        tv_pandianriq.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                }, mYear, mMonth, mDay);
                dialog.show();
                break;
            // Starts the scanner screen with request code 1; its result arrives in
            // onActivityResult, which fills ex_no and runs the lookup.
            case R.id.tv_saom:
                Intent e = new Intent(MaintainActivity.this, ShelfStorageTestActivity.class);
                startActivityForResult(e, 1);
                break;
        }
    }


    /**
     * Starts the device lookup as request type 1 when type is 1 and ex_no holds non-blank text;
     * blank input only shows a toast.
     */
    private void Ffangfa(int type) {
        if (type == 1) {
            if (!TextUtils.isEmpty(ex_no.getText().toString().trim())) {
                mBoosiun = ex_no.getText().toString().trim();
                Map<String, String> mMap = new HashMap<>();
                mMap.put("strNo", mBoosiun);
                loadingDialog.show("加载中...");
                okgoPostRequest(mMap, HttpUtils.SAVE_PDADIANJSM_BAG1_LIST, 1);
            } else {
                showToast("你好，请先输入设备编码再查询");
                return;
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The re-query reads ex_no again, so if its text was changed or cleared in the meantime
        // the refresh uses that text or only shows the empty-input toast.
        if (mBoolean) {
            mBoolean = false;
            Ffangfa(1);
            Log.e(TAG, "onResume: true 刷新数据" );
        }else {
            Log.e(TAG, "onResume: false 不刷新数据" );
        }
    }

    //网络框架okgo
    private void okgoPostRequest(Map<String, String> map, final String pdaUrl, final int requestType) {
        // Sends the map as query parameters of a GET, tagged with this activity. requestType
        // selects the reply handling: 1 is device details, 3 the maintenance item list, 2 the
        // permission result.
        OkGo.<String>get(pdaUrl)
                .tag(this)//
                .params(map)


                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is closed before parsing, so it closes on every
                            // successful reply, including an empty one or one that fails to parse.
                            loadingDialog.dismiss();
                            String data = response.body().toString();
                            Log.e(TAG, "onSuccess: " + data);
                            // An empty body shows a toast and stops; nothing already displayed is
                            // changed.
                            if (TextUtils.isEmpty(data)) {
                                showToast("你好,查询结果为空");
                                return;
                            }
                            Gson gson = new Gson();
                            if (1 == requestType) {
                                // Each device field passes through Utils.isE before it is shown;
                                // once the fields are filled, the item list for the same code is
                                // requested.
                                mSpotcheckBean = gson.fromJson(data, SpotcheckBean.class);
                                tv_sbbhao.setText(Utils.isE(mSpotcheckBean.DEVICE_NO));
                                tv_sbming.setText(Utils.isE(mSpotcheckBean.DEVICE_NAME));
                                tv_sbleib.setText(Utils.isE(mSpotcheckBean.DeviceTypeName));
                                tv_zhtai.setText(Utils.isE(mSpotcheckBean.DeviceStatusName));
                                tv_chejian.setText(Utils.isE(mSpotcheckBean.WorkshopName));
                                tv_chax.setText(Utils.isE(mSpotcheckBean.LineName));
                                tv_gongw.setText(Utils.isE(mSpotcheckBean.UlocName));
                                loadBatchList(mBoosiun);
                            } else if (3 == requestType) {
                                // Replaces the list. tv_bancil and plantId2 were cleared when
                                // the request went out, so an empty list leaves no item chosen.
                                mPickList2 = gson.fromJson(data, new TypeToken<List<OuitLibrayBean>>() {
                                }.getType());
                                // The first item is preselected, e.g. ContentName A with ShiftName
                                // B shows as A[B], and its id and level become plantId2 and
                                // plantId1, so the maintain button works without opening the
                                // picker.
                                if (mPickList2.size() > 0) {
                                    tv_bancil.setText(mPickList2.get(0).ContentName + "[" + mPickList2.get(0).ShiftName + "]");
                                    plantId2 = mPickList2.get(0).TT_DEVICE_MAINTAIN_ID;
                                    plantId1 = mPickList2.get(0).C_LEVEL;
                                }
                            } else if (2 == requestType) {
                                // The trimmed body is compared with a quoted JSON string: a body
                                // of "1", quotes included, grants access, while a bare 1, "0" or
                                // anything else shows the no-permission toast.
                                if ("\"1\"".equals(data.trim())) {
                                    Log.e(TAG, "onSuccess1: " + data);
                                    mBoolean = true;
                                    Intent intent = new Intent(MaintainActivity.this, MaintainXqActivity.class);
                                    intent.putExtra("mCode", plantId2);
                                    intent.putExtra("mSpotcheckBean", mSpotcheckBean);
                                    startActivity(intent);
                                } else {
                                    Log.e(TAG, "onSuccess2: " + data);
                                    showToast("你好,该用户没权限操作保养");
                                }
                            }
                        } catch (Exception E) {
                            E.printStackTrace();
                            showToast("数据解析异常");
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
        if (resultCode == RESULT_OK && data != null) {
            Bundle mBundle = data.getExtras();
            if (mBundle == null) {
                return;
            }
            if (mBundle.getInt("result_type") == 1) {
                String result = mBundle.getString("result_string");
                switch (requestCode) {
                    // Request code 1 comes from tv_saom: the scanned text replaces ex_no, the
                    // cursor moves to its end and the lookup runs as if the code had been typed
                    // and confirmed.
                    case 1:
                        if (!TextUtils.isEmpty(result)) {
                            ex_no.setText(result);
                            ex_no.setFocusable(true);
                            ex_no.setFocusableInTouchMode(true);
                            ex_no.requestFocus();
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
                }
            } else if (mBundle.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /*选择列表的弹窗*/
    private void showPickPopWin2(final TextView views, final int popType, final List<OuitLibrayBean> mlist) {
        // 一个自定义的布局，作为显示的内容
        View contentView = null;
        // Lists longer than five items use the pop_user1 layout, shorter ones pop_user; for
        // example 6 items gives pop_user1 and 5 gives pop_user.
        if (mlist.size() > 5) {
            contentView = View.inflate(this, R.layout.pop_user1, null);
        } else {
            contentView = View.inflate(this, R.layout.pop_user, null);
        }
        ListView lv_user = (ListView) contentView.findViewById(R.id.lv_user);
        final UsersAdapter adapter;
        final PopupWindow popup;
        // Each branch builds the same focusable popup, as wide as the anchor's measured width;
        // popType only sets the adapter's display mode (2 uses 12, 3 and 4 use 1, others 2) and,
        // below, which fields a tap writes.
        if (popType == 2) {
            popup = new PopupWindow(contentView, views.getMeasuredWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(this, mlist);
            adapter.setDisplayMode(12);
        } else if (popType == 3) {
            popup = new PopupWindow(contentView, views.getMeasuredWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(this, mlist);
            adapter.setDisplayMode(1);
        } else if (popType == 4) {
            popup = new PopupWindow(contentView, views.getMeasuredWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(this, mlist);
            adapter.setDisplayMode(1);
        } else {
            popup = new PopupWindow(contentView, views.getMeasuredWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(this, mlist);
            adapter.setDisplayMode(2);
        }

        lv_user.setAdapter(adapter);
        popup.setTouchable(true);
        // 设置背景，使返回键和弹窗外点击可关闭弹窗
        popup.setBackgroundDrawable(new ColorDrawable());
        // 设置弹窗外可点击
        popup.setOutsideTouchable(true);
        // 进行弹出，第一个参数是你点击的那个view
        popup.showAsDropDown(views);
        // popType 2 shows ContentName[ShiftName] and stores the maintenance id and level; 3 and 4
        // store Value in plantId3 or plantId4; any other type stores Value in plantId2. Each
        // branch then closes the popup.
        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popType == 2) {
                    views.setText(mlist.get(position).ContentName + "[" + mlist.get(position).ShiftName + "]");
                    plantId2 = mlist.get(position).TT_DEVICE_MAINTAIN_ID;
                    plantId1 = mlist.get(position).C_LEVEL;
                    adapter.notifyDataSetChanged();
                    popup.dismiss();
                } else if (popType == 3) {
                    views.setText(mlist.get(position).Name);
                    plantId3 = mlist.get(position).Value;
                    adapter.notifyDataSetChanged();
                    popup.dismiss();
                } else if (popType == 4) {
                    views.setText(mlist.get(position).Name);
                    plantId4 = mlist.get(position).Value;
                    adapter.notifyDataSetChanged();
                    popup.dismiss();
                } else {
                    views.setText(mlist.get(position).Name);
                    plantId2 = mlist.get(position).Value;
                    adapter.notifyDataSetChanged();
                    popup.dismiss();
                }

            }
        });
    }

}
