/*
 * Shows a device spot-check screen: the user types or scans a device code, the activity fetches
 * that device's details and its inspectable shifts, and then, after a server permission check,
 * opens the detail screen for the chosen shift. Every network call goes through postRequest, whose
 * type argument selects how the reply is handled. Type 1 fills the device fields and chains a type
 * 3 request for shifts, type 3 fills mPickList2 and preselects the first shift into plantId2, and
 * type 2 opens SpotcheckXqActivity when allowed. plantId2 gates the detail button, and returning
 * from the detail screen re-runs the device query once.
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

public class SpotcheckActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.ex_no)
    EditText ex_no;
    private EditText et_vin;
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
    @BindView(R.id.tv_sbbhao2)
    TextView tv_sbbhao2;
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


    private String userName;
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();

    private PutStorageLeft5Adapter leftAdapter;
    private List<Integer> intes = new ArrayList<>();
    private PutStorageRight13Adapter rightAdapter;

    private String TAG = "ReplenisOffActivity";

    private int checkIndex;
    /**
     * Trimmed device code of the last query; it is reused as strNo for the shift request, so both
     * replies refer to the same device.
     */
    private String deviceNo = "";
    private String scanCode = "";
    private int popos = 0;
    private UsersAdapter mAdapter;

    private UsersAdapter mAdapter1;

    private String mCode = "";

    private Button bt_qr_ck;
    private Button bt_qx_ck;

    private PopupWindow popwinPick;
    private PopupWindow popwinPick1;
    private MyPopUtil myPopUtil;

    private String plantId = "";
    private String plantId1 = "";
    /**
     * Maintenance-task id of the selected shift; empty means no shift is chosen, and bt_dianj
     * refuses to start until it is set.
     */
    private String plantId2 = "";
    private String plantId3 = "";
    private String plantId4 = "";

    private Map<String, String> paramsaa = new HashMap<>();

    /**
     * Device parsed from the last type 1 reply; its TM_DEVICE_ID is sent with the permission
     * request and the whole object is passed to the detail screen.
     */
    private SpotcheckBean mSpotcheckBean = new SpotcheckBean();

    @Override
    protected int setLayoutResID() {
        // The title bar is hidden so the layout's own header text view carries the title read in
        // initView.
        isHideTitleBar(true);
        return R.layout.activity_sheb_coll1;
    }

    /**
     * Shifts from the latest type 3 reply; loadBagList replaces it with an empty list when a new
     * request starts, so the picker cannot offer another device's shifts while the request is
     * pending.
     */
    private List<OuitLibrayBean> mPickList2 = new ArrayList<>();

    /**
     * Requests the spot-check (DJ) shifts for a device after clearing the previous selection; the
     * reply is handled as type 3. No loading dialog is shown here because this runs inside the
     * type 1 reply.
     */
    private void loadBagList(String orderNo) {
        Map<String, String> params = new HashMap<>();
        params.put("taskType", "DJ");
        params.put("strNo", orderNo);
        mPickList2 = new ArrayList<>();
        plantId2 = "";
        tv_bancil.setText("");
        postRequest(params, HttpUtils.SAVE_PDABCXHN_BAG1_LIST, 3);
    }


    @Override
    protected void initView() {
        // Registers the activity in the shared ActivityUtil list, reads the title and code extras,
        // and loads the user from SPUtils; the user_id read here is what the permission request
        // sends.
        ActivityUtil.activityList.add(this);
        Intent intent0 = getIntent();
        String Title = (String) intent0.getSerializableExtra("Title");
        mCode = (String) intent0.getSerializableExtra("mCode");
        tv_title_header.setText(Title);

        userName = SPUtils.get(mContext, Constant.USERNAME, "");
        user_id = SPUtils.get(mContext, "user_id", "");
        ex_no.setFocusable(true);
        ex_no.setFocusableInTouchMode(true);
        ex_no.requestFocus();


        ex_query.setOnClickListener(this);
        tv_saom.setOnClickListener(this);
        bt_dianj.setOnClickListener(this);
        bt_qbtj.setOnClickListener(this);

        tv_bancil.setOnClickListener(this);
        tv_pandianriq.setOnClickListener(this);
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // 获取当前年份
        int mMonth = c.get(Calendar.MONTH);// 获取当前月份
        int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当日期
        // Calendar.MONTH is zero-based, hence the +1; parts are not zero-padded, so the third
        // month's fifth day of year Y shows as Y-3-5.
        tv_pandianriq.setText(mYear + "-" + (mMonth + 1) + "-" + mDay);


        ex_no.setOnKeyListener(new View.OnKeyListener() { //按回车键时查询设备
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN fires one query per Enter press instead of one for the down
                // event and another for the up event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    queryDevice(1);
                }
                // Returning false leaves the key event unconsumed, so the EditText still receives
                // it.
                return false;
            }
        });

    }


    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ex_query://查询
                queryDevice(1);
                break;
            case R.id.tv_saom://扫一扫
                // Opens the scanner with request code 1; onActivityResult writes the scanned text
                // into ex_no and queries it.
                Intent startIntent1 = new Intent(SpotcheckActivity.this, ShelfStorageTestActivity.class);
                startActivityForResult(startIntent1, 1);
                break;
            case R.id.bt_dianj:
                // plantId2 is set only by a type 3 reply or a picker choice, so this also blocks
                // the button before any device has been queried.
                if(TextUtils.isEmpty(plantId2)){
                    showToast("你好,请先选择可检班次");
                    return;
                }
                // Asks the server whether this user may spot-check this device; the reply is
                // handled as type 2.
                Map<String, String> params = new HashMap<>();
                params.put("taskType", "DJ");
                params.put("userId", user_id);
                params.put("deivceId", mSpotcheckBean.TM_DEVICE_ID);
                loadingDialog.show("加载中...");
                postRequest(params, HttpUtils.SAVE_PDABYWXQXPD_LIST, 2);
                break;
            case R.id.bt_qbtj:
                // Clears the shown device fields, the shift list and the selected shift, then
                // refocuses the input for the next code. mSpotcheckBean keeps its old value, but
                // bt_dianj stays blocked until a new query sets plantId2.
                tv_sbbhao.setText("");
                tv_sbbhao2.setText("");
                tv_sbming.setText("");
                tv_sbleib.setText("");
                tv_zhtai.setText("");
                tv_chejian.setText("");
                tv_chax.setText("");
                tv_gongw.setText("");
                tv_bancil.setText("");
                // 清空当前界面
                ex_no.setText("");
                mPickList2.clear();
                ex_no.setFocusable(true);
                ex_no.setFocusableInTouchMode(true);
                ex_no.requestFocus();
                plantId2 = "";

                break;

            case R.id.tv_bancil:
                // mPickList2 is filled only by the type 3 reply, so the picker opens only after a
                // device query has returned shifts.
                if (mPickList2.size() > 0) {
                    showPickPopWin2(tv_bancil, 2, mPickList2); // 班次
                } else {
                    showToast("你好，未获取到可点检任务");
                }

                break;
            case R.id.tv_pandianriq:
                // The dialog opens on today's date, and the chosen date is shown in the same
                // unpadded year-month-day form used in initView.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // 获取当前年份
                int mMonth = c.get(Calendar.MONTH);// 获取当前月份
                int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当日期
                final DatePickerDialog dialog = new DatePickerDialog(
                        mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        tv_pandianriq.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }
                        , mYear, mMonth, mDay);
                dialog.show();
                break;
            default:
                break;
        }

    }

    private String user_id = "";

    /**
     * Only type 1 sends a request. It reads and trims the input, stops with a toast when it is
     * empty, and otherwise stores deviceNo and sends the device lookup with the loading dialog
     * shown.
     */
    private void queryDevice(int type) {//type 1: 按设备编码查询
        if (type == 1) {
            if (!TextUtils.isEmpty(ex_no.getText().toString().trim())) {
                deviceNo = ex_no.getText().toString().trim();
            } else {
                showToast("你好，请先输入设备编码再查询");
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("strNo", deviceNo);
            loadingDialog.show("加载中...");
            postRequest(params, HttpUtils.SAVE_PDADIANJSM_BAG1_LIST, 1);
        }
    }


    /**
     * Set when the detail screen is opened, so onResume knows to re-query once on return.
     */
    private boolean mBoolean;

    @Override
    protected void onResume() {
        super.onResume();
        if (mBoolean) {
            // The flag is cleared before querying, so later resumes do not repeat the query.
            mBoolean = false;
            queryDevice(1);
            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }
    }

    /**
     * Sends a GET with map as query parameters, tags it with this activity, and routes the reply
     * by type. Parsing runs inside a try, so a malformed body only produces a parse-error toast.
     * The dialog is dismissed on both success and error, including for type 3, where none was
     * shown.
     */
    private void postRequest(Map<String, String> map, String url, final int type) {
        OkGo.<String>get(url).tag(this).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String body = response.body().toString();
                            Log.e(TAG, "onSuccess: " + body);
                            // An empty body stops here with a toast, before any field, list or
                            // selection is changed.
                            if (TextUtils.isEmpty(body)) {
                                showToast("你好,查询结果为空");
                                return;
                            }

                            Gson mGson = new Gson();
                            if (1 == type) {
                                mSpotcheckBean = mGson.fromJson(body, SpotcheckBean.class);

                                tv_sbbhao.setText(Utils.isE(mSpotcheckBean.DEVICE_NO));
                                tv_sbbhao2.setText(Utils.isE(mSpotcheckBean.GDZCBM));
                                tv_sbming.setText(Utils.isE(mSpotcheckBean.DEVICE_NAME));
                                tv_sbleib.setText(Utils.isE(mSpotcheckBean.DeviceTypeName));
                                tv_zhtai.setText(Utils.isE(mSpotcheckBean.DeviceStatusName));

                                tv_chejian.setText(Utils.isE(mSpotcheckBean.WorkshopName));
                                tv_chax.setText(Utils.isE(mSpotcheckBean.LineName));
                                tv_gongw.setText(Utils.isE(mSpotcheckBean.UlocName));


                                // Chains the shift request for the same device, so the shift list
                                // is refreshed after each successful device lookup.
                                loadBagList(deviceNo);

                            } else if (3 == type) {//班次
                                mPickList2 = mGson.fromJson(body, new TypeToken<List<OuitLibrayBean>>() {
                                }.getType());
                                // The first shift is preselected so bt_dianj works without opening
                                // the picker; an empty list clears the selection instead.
                                if (mPickList2.size() > 0) {
                                    tv_bancil.setText(mPickList2.get(0).ShiftName);
                                    plantId2 = mPickList2.get(0).TT_DEVICE_MAINTAIN_ID;
                                } else {
                                    tv_bancil.setText("");
                                    plantId2 = "";
                                }
                            } else if (2 == type) {
                                // The server answers with a JSON string, so permission counts as
                                // granted only when the trimmed body is the text "1" including its
                                // quotation marks; a bare 1 or any other body counts as refused.
                                if ("\"1\"".equals(body.trim())) {
                                    mBoolean = true;
                                    Intent startIntent1 = new Intent(SpotcheckActivity.this,
                                            SpotcheckXqActivity.class);
                                    // The selected shift's maintenance-task id is passed under the
                                    // mCode key.
                                    startIntent1.putExtra("mCode", plantId2);
                                    startIntent1.putExtra("mSpotcheckBean", mSpotcheckBean);
                                    startActivity(startIntent1);

                                } else {
                                    Log.e(TAG, "onSuccess2: " + body);
                                    showToast("你好,该用户没权限操作点检");
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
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
        // Only an OK result with extras is handled; result_type 1 carries the scanned text in
        // result_string, and result_type 2 means decoding failed.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String scanResult = bundle.getString("result_string");
                    switch (requestCode) {
                        case 1:
                            if (!TextUtils.isEmpty(scanResult)) {
                                // Writing the scan into ex_no first makes queryDevice read it
                                // exactly as it reads typed input.
                                ex_no.setText(scanResult);
                                ex_no.setFocusable(true);
                                ex_no.setFocusableInTouchMode(true);
                                ex_no.requestFocus();
                                ex_no.setSelection(scanResult.length());//设置光标显示最末尾
                                queryDevice(1);
                            } else {
                                showToast("你好，请先输入设备编码再查询");
                            }
                            break;
                        case 2:
                            if (!TextUtils.isEmpty(scanResult)) {
                                queryDevice(2);
                            } else {
                                showToast("你好，扫描为空");
                            }


                            break;
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * 显示班次
     *
     * @param anchorView {@link View}
     */
    private void showPickPopWin2(final TextView anchorView, final int popType, final List<OuitLibrayBean> list) {
        View contentView = null;
        // More than five entries use the pop_user1 layout, otherwise pop_user; for example, six
        // shifts select pop_user1 and five select pop_user.
        if (list.size() > 5) {
            contentView = View.inflate(this, R.layout.pop_user1, null);
        } else {
            contentView = View.inflate(this, R.layout.pop_user, null);
        }

        ListView lv_user = (ListView) contentView.findViewById(R.id.lv_user);

        final PopupWindow popWindow;
        UsersAdapter adapter;
        // Every branch builds the same focusable popup, as wide as the anchor and as tall as its
        // content. They differ only in display mode: type 2 uses 6, types 3 and 4 use 1, and any
        // other type uses 2.
        if (popType == 2) {
            popWindow = new PopupWindow(contentView,
                    anchorView.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(this, list);
            // The value passed to setDisplayMode differs by popup type and is used by UsersAdapter.
            adapter.setDisplayMode(6);
        } else if (popType == 3) {
            popWindow = new PopupWindow(contentView,
                    anchorView.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(this, list);
            adapter.setDisplayMode(1);
        } else if (popType == 4) {
            popWindow = new PopupWindow(contentView,
                    anchorView.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(this, list);
            adapter.setDisplayMode(1);
        } else {
            popWindow = new PopupWindow(contentView,
                    anchorView.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(this, list);
            adapter.setDisplayMode(2);
        }

        // A final local copy lets the anonymous click listener refer to the adapter.
        final UsersAdapter mAdapter1 = adapter;
        lv_user.setAdapter(adapter);


        // 设置好参数之后再show
        popWindow.setTouchable(true);

        // 如果不设置PopupWindow的窗口背景图，这个窗口点击外面无法消失
        popWindow.setBackgroundDrawable(new ColorDrawable());

        popWindow.setOutsideTouchable(true);
        popWindow.showAsDropDown(anchorView);

        // Attaching the listener after showing still works, because taps are delivered only after
        // this method has returned on the UI thread.
        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Type 2 stores the shift name and TT_DEVICE_MAINTAIN_ID into plantId2, types 3
                // and 4 store Name and Value into plantId3 and plantId4, and any other type writes
                // Value into plantId2. Each choice then closes the popup.
                if (popType == 2) {
                    anchorView.setText(list.get(position).ShiftName);
                    plantId2 = list.get(position).TT_DEVICE_MAINTAIN_ID;
                    mAdapter1.notifyDataSetChanged();
                    popWindow.dismiss();
                } else if (popType == 3) {
                    anchorView.setText(list.get(position).Name);
                    plantId3 = list.get(position).Value;
                    mAdapter1.notifyDataSetChanged();
                    popWindow.dismiss();
                } else if (popType == 4) {
                    anchorView.setText(list.get(position).Name);
                    plantId4 = list.get(position).Value;
                    mAdapter1.notifyDataSetChanged();
                    popWindow.dismiss();
                } else {
                    anchorView.setText(list.get(position).Name);
                    plantId2 = list.get(position).Value;
                    mAdapter1.notifyDataSetChanged();
                    popWindow.dismiss();
                }
            }
        });

    }

}
