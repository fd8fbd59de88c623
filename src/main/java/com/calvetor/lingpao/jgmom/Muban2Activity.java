/*
 * Looks up a device by a typed or scanned code, shows its details, then loads the check tasks for
 * that device and lets the user pick one. Enter in ex_no, the query button, and a scan result all
 * go through Ffangfa(1). That sends the code as request type 1. Its success handler fills the
 * device labels and chains a type 3 request through requestCheckTasks, whose reply replaces
 * mPickList2 and preselects the first task. mBoosiun, mPickList2 and plantId2 carry state between
 * these steps, and tv_bancil's popup reads mPickList2. Every reply goes through okgoPostRequest,
 * which dismisses the loading dialog and switches on the request type.
 */
package com.calvetor.lingpao.jgmom;

import android.app.Activity;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Muban2Activity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.tv_pandianriq)
    TextView tv_pandianriq;
    @BindView(R.id.tv_chejian)
    TextView tv_chejian;
    @BindView(R.id.tv_chax)
    TextView tv_chax;
    @BindView(R.id.tv_gongw)
    TextView tv_gongw;
    private EditText et_vin;
    private Button bt_qr_ck;
    private Button bt_qx_ck;
    private MyPopUtil myPopUtil;
    private PopupWindow popwinPick;
    private PopupWindow popwinPick1;
    private UsersAdapter mAdapter;
    private boolean mBoolean;
    private String userName;
    private PutStorageLeft5Adapter leftAdapter;
    private PutStorageRight13Adapter rightAdapter;
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private List<Integer> intes = new ArrayList<>();
    private String TAG = "ReplenisOffActivity";
    private String sheetNo;
    /**
     * The device code of the last type 1 query. It is reused for the task request, so later edits
     * to ex_no do not change which device's tasks are fetched.
     */
    private String mBoosiun = "";
    private String mCodesi = "";
    private int popos = 0;
    /**
     * Read from the "mCode" intent extra.
     */
    private String mCode = "";
    private String plantId = "";
    private String plantId1 = "";
    /**
     * Id of the chosen check task. It is set by the type 3 reply's preselection or by a pick from
     * the tv_bancil popup.
     */
    private String plantId2 = "";
    /**
     * plantId3 and plantId4 are set only by popup types 3 and 4.
     */
    private String plantId3 = "";
    private String plantId4 = "";
    private Map<String, String> paramsaa = new HashMap<>();
    /**
     * Parsed device details from the latest type 1 reply.
     */
    private SpotcheckBean mSpotcheckBean = new SpotcheckBean();
    /**
     * Task list from the latest type 3 reply. A non-empty list is needed before tv_bancil opens
     * its popup.
     */
    private List<OuitLibrayBean> mPickList2 = new ArrayList<>();
    private int iippoo;
    private UsersAdapter mAdapter1;

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutResID() {
        // Hides the base class's title bar before returning the layout id. The title text is set
        // into tv_title_header in initView.
        isHideTitleBar(true);
        return R.layout.activity_sheb_coll1;
    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        Intent intent = getIntent();
        // Both extras are read with getSerializableExtra and cast to String, so they must have
        // been put as String values.
        String titleHeader = (String) intent.getSerializableExtra("Title");
        mCode = (String) intent.getSerializableExtra("mCode");
        tv_title_header.setText(titleHeader);
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");

        // Focuses the code field at start so a keyboard or scanner wedge types straight into it.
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
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months start at 0, hence the +1. Fields are not zero-padded, so the 5th of
        // March shows as year-3-5.
        tv_pandianriq.setText(mYear + "-" + (mMonth + 1) + "-" + mDay);

        ex_no.setText("");
        ex_no.setOnKeyListener(new View.OnKeyListener() {//按回车键触发查询
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of Enter queries, so the matching key-up does not send a
                // second request. Returning false leaves the key for the EditText's own handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Ffangfa(1);
                }
                return false;
            }
        });
    }

    /**
     * Asks for tasks of type "DJ" for the given code as request type 3. It is called only from the
     * type 1 success branch, so tasks load after device details have parsed.
     */
    private void requestCheckTasks(String mXX) {
        Map<String, String> params = new HashMap<>();
        params.put("taskType", "DJ");
        params.put("strNo", mXX);
        okgoPostRequest(params, HttpUtils.SAVE_PDABCXHN_BAG1_LIST, 3);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ex_query:
                Ffangfa(1);
                break;
            case R.id.tv_saom:
                // Opens the scanner with request code 1. onActivityResult then fills ex_no and
                // queries.
                Intent intent = new Intent(this, ShelfStorageTestActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_bancil:
                // The popup needs at least one task. Otherwise a toast says no check tasks were
                // fetched.
                if (mPickList2.size() > 0) {
                    showPickPopWin2(tv_bancil, 2, mPickList2);
                } else {
                    showToast("你好，未获取到可点检任务");
                }
                break;
            case R.id.tv_pandianriq:
                // The picker always opens on today's date, not on the date currently shown in
                // tv_pandianriq.
                Calendar calendar = Calendar.getInstance();
                final int mYear = calendar.get(Calendar.YEAR);
                final int mMonth = calendar.get(Calendar.MONTH);
                final int mDay = calendar.get(Calendar.DAY_OF_MONTH);

                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        tv_pandianriq.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                }, mYear, mMonth, mDay).show();
                break;
            case R.id.bt_dianj:

                // The two buttons only show toasts.
                showToast("点检");
                break;
            case R.id.bt_qbtj:
                showToast("重置");
                break;
        }
    }

    /**
     * Only pp == 1 does anything. Other values, such as the 2 passed from scan request code 2,
     * return without a request.
     */
    private void Ffangfa(int pp) {
        if (pp == 1) {
            // Whitespace-only input counts as empty because of trim(), and shows the prompt
            // instead of querying.
            if (!TextUtils.isEmpty(ex_no.getText().toString().trim())) {
                mBoosiun = ex_no.getText().toString().trim();
                Map<String, String> params = new HashMap<>();
                params.put("strNo", mBoosiun);
                // The dialog shown here is dismissed by either onSuccess or onError of the
                // request.
                loadingDialog.show("加载中...");
                okgoPostRequest(params, HttpUtils.SAVE_PDADIANJSM_BAG1_LIST, 1);
            } else {
                showToast("你好，请先输入设备编码再查询");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBoolean) {
            mBoolean = false;
            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }
    }

    private void okgoPostRequest(Map<String, String> params, String url,
                                 final int requestType) {
        // Sends the params as a GET request tagged with this activity. requestType picks how
        // onSuccess parses the body: 1 for device details, 3 for the task list. Any other type
        // only dismisses the dialog.
        OkGo.<String>get(url).tag(this).params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Dismissed first, so the dialog closes for every reply, including
                            // empty ones that return early below.
                            loadingDialog.dismiss();
                            String mresult = response.body().toString();
                            Log.e(TAG, "onSuccess: " + mresult);
                            // An empty body stops here, so a type 1 reply with no content never
                            // triggers the task request.
                            if (TextUtils.isEmpty(mresult)) {
                                showToast("你好,查询结果为空");
                                return;
                            }
                            Gson gson = new Gson();
                            Type listType;
                            if (1 == requestType) {
                                mSpotcheckBean = gson.fromJson(mresult, SpotcheckBean.class);
                                tv_sbbhao.setText(Utils.isE(mSpotcheckBean.DEVICE_NO));
                                tv_sbming.setText(Utils.isE(mSpotcheckBean.DEVICE_NAME));
                                tv_sbleib.setText(Utils.isE(mSpotcheckBean.DeviceTypeName));
                                tv_zhtai.setText(Utils.isE(mSpotcheckBean.DeviceStatusName));
                                tv_chejian.setText(Utils.isE(mSpotcheckBean.WorkshopName));
                                tv_chax.setText(Utils.isE(mSpotcheckBean.LineName));
                                tv_gongw.setText(Utils.isE(mSpotcheckBean.UlocName));
                                // Chains the task query off the stored code once the device labels
                                // are filled.
                                requestCheckTasks(mBoosiun);

                            } else if (3 == requestType) {
                                // The TypeToken keeps the element type List<OuitLibrayBean> for
                                // Gson, which a plain List.class would lose.
                                listType = new TypeToken<List<OuitLibrayBean>>() {
                                }.getType();
                                // This replaces mPickList2, so a reply with no tasks leaves
                                // tv_bancil and plantId2 holding the previous device's values.
                                mPickList2 = gson.fromJson(mresult, listType);
                                // A body of literal JSON null parses to null. size() then throws
                                // into the catch below, which shows the parse-error toast.
                                if (mPickList2.size() > 0) {
                                    // Preselects the first task, using the same
                                    // "WORK_DATE[ShiftName]" label format as a popup pick of type
                                    // 2.
                                    tv_bancil.setText(mPickList2.get(0).WORK_DATE + "[" + mPickList2.get(0).ShiftName + "]");
                                    plantId2 = mPickList2.get(0).TT_DEVICE_MAINTAIN_ID;
                                }
                            }

                        } catch (Exception e) {
                            // Any exception here, whether a parse error or a null field
                            // dereference, ends in the same parse-error toast.
                            e.printStackTrace();
                            showToast("数据解析异常");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network failures dismiss the dialog and show the app's net_error string.
                        // The type 1 to 3 chain stops here.
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or results without extras are ignored. result_type 1 carries the text
        // in result_string, and 2 means decoding failed. Any other result_type is ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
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
                            ex_no.setFocusable(true);
                            ex_no.setFocusableInTouchMode(true);
                            ex_no.requestFocus();
                            // Moves the cursor after the scanned text. The index is valid because
                            // the field was just set to exactly result.
                            ex_no.setSelection(result.length());
                            Ffangfa(1);
                        } else {
                            showToast("你好，请先输入设备编码再查询");
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(result)) {
                            // Ffangfa(2) matches no branch, so a request code 2 result with text
                            // produces no query.
                            Ffangfa(2);
                        } else {
                            showToast("你好，扫描为空");
                        }
                        break;
                }

            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(Muban2Activity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shows a dropdown list anchored under tv_aq and writes the picked item back into tv_aq and
     * one plantId field. In this activity the only caller passes type 2 with mPickList2.
     */
    private void showPickPopWin2(final TextView tv_aq, final int type, final List<OuitLibrayBean> mPickList) {
        View popView;
        // Lists of more than five items use the pop_user1 layout, and up to five use pop_user.
        if (mPickList.size() > 5) {
            popView = View.inflate(this, R.layout.pop_user1, null);
        } else {
            popView = View.inflate(this, R.layout.pop_user, null);
        }

        ListView lv_user = (ListView) popView.findViewById(R.id.lv_user);
        final PopupWindow popupWindow;
        final UsersAdapter adapter;
        // type picks the adapter's display mode through setDisplayMode and which field the selection
        // updates. Types 2 and the default both write plantId2, but from different fields.
        if (type == 2) {
            // Width matches the anchor's measured width and height wraps the list. The focusable
            // flag makes the popup take focus while open.
            popupWindow = new PopupWindow(popView, tv_aq.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(this, mPickList);
            adapter.setDisplayMode(6);
        } else if (type == 3) {
            popupWindow = new PopupWindow(popView, tv_aq.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(this, mPickList);
            adapter.setDisplayMode(1);
        } else if (type == 4) {
            popupWindow = new PopupWindow(popView, tv_aq.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(this, mPickList);
            adapter.setDisplayMode(1);
        } else {
            popupWindow = new PopupWindow(popView, tv_aq.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(this, mPickList);
            adapter.setDisplayMode(2);
        }
        lv_user.setAdapter(adapter);
        popupWindow.setTouchable(true);
        //为了防止popwindow外部无法点击（消失、获取焦点。）
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        //显示pop
        popupWindow.showAsDropDown(tv_aq);
        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type == 2) {
                    // Uses the same label format as the type 3 reply's preselection, so a pick and
                    // the default look alike.
                    tv_aq.setText(mPickList.get(position).WORK_DATE + "[" + mPickList.get(position).ShiftName + "]");
                    plantId2 = mPickList.get(position).TT_DEVICE_MAINTAIN_ID;
                    adapter.notifyDataSetChanged();
                    popupWindow.dismiss();
                } else if (type == 3) {
                    tv_aq.setText(mPickList.get(position).Name);
                    plantId3 = mPickList.get(position).Value;
                    adapter.notifyDataSetChanged();
                    popupWindow.dismiss();
                } else if (type == 4) {
                    tv_aq.setText(mPickList.get(position).Name);
                    plantId4 = mPickList.get(position).Value;
                    adapter.notifyDataSetChanged();
                    popupWindow.dismiss();
                } else {
                    tv_aq.setText(mPickList.get(position).Name);
                    // The default branch also writes plantId2, but from Value instead of
                    // TT_DEVICE_MAINTAIN_ID.
                    plantId2 = mPickList.get(position).Value;
                    adapter.notifyDataSetChanged();
                    popupWindow.dismiss();
                }

            }
        });


    }
}
