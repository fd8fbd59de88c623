/*
 * Looks up a device by its code and starts an inspection of the "XJ" task type for it. The code is
 * typed into ex_no and submitted with Enter or the query button, or it is scanned through
 * ShelfStorageTestActivity. Ffangfa(1) sends request 1, and its reply fills mSpotcheckBean and the
 * device fields, then chains request 3 through loadShiftList, which fills mPickList2 and
 * preselects a shift into plantId2. bt_dianj needs plantId2 and sends request 2; a reply of "1"
 * opens OnSiteInsXq1Activity and sets mBoolean, so onResume repeats the lookup on return.
 * okgoPostRequest sends every request and routes each reply by its int code, and bt_qbtj resets
 * the screen.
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

public class OnSiteIns1Activity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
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
    @BindView(R.id.bt_dianj)
    Button bt_dianj;
    private int iippoo;



    @BindView(R.id.tv_pandianriq)
    TextView tv_pandianriq;


    @BindView(R.id.tv_chejian)
    TextView tv_chejian;

    @BindView(R.id.tv_chax)
    TextView tv_chax;

    @BindView(R.id.tv_gongw)
    TextView tv_gongw;

    @BindView(R.id.tv_saom)
    TextView tv_saom;

    @BindView(R.id.ex_no)
    EditText ex_no;
    @BindView(R.id.ex_query)
    ImageButton ex_query;

    private PutStorageLeft5Adapter leftAdapter;
    private PutStorageRight13Adapter rightAdapter;
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private List<Integer> intes = new ArrayList<>();


    private EditText et_vin;
    private Button bt_qr_ck;
    private Button bt_qx_ck;
    private String sheetNo;

    private PopupWindow popwinPick;
    private PopupWindow popwinPick1;
    private UsersAdapter mAdapter;
    private UsersAdapter mAdapter1;

    private String userName;

    private MyPopUtil myPopUtil;

    private String TAG = "ReplenisOffActivity";

    /**
     * Set to true only after request 2 succeeds and the detail screen is started; onResume clears
     * it and runs the lookup again.
     */
    private boolean mBoolean;
    /**
     * Holds the trimmed device code of the last lookup, which is reused as strNo for the shift
     * request.
     */
    private String mBoosiun= "";

    private String mCodesi = "";
    private int popos = 0;


    private String mCode = "";
    

    
    private String plantId = "";
    private String plantId1 = "";
    /**
     * Id of the chosen shift (TT_DEVICE_MAINTAIN_ID, or Value for the default popup type); an
     * empty string means no shift is chosen, and bt_dianj refuses to proceed then.
     */
    private String plantId2 = "";
    private String plantId3 = "";
    private String plantId4 = "";
    
    private Map<String, String> paramsaa = new HashMap<>();

    /**
     * Starts as a new bean and is replaced by each request-1 reply; its TM_DEVICE_ID is sent with
     * request 2, and the bean is passed whole to the detail screen.
     */
    private SpotcheckBean mSpotcheckBean = new SpotcheckBean();
    /**
     * Shift list, replaced wholesale by each request-3 reply and cleared by a new lookup or by the
     * reset button.
     */
    private List<OuitLibrayBean> mPickList2 = new ArrayList<>();

    private String user_id = "";

    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_shebnew_xjll1;
    }



    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);

        Intent intent = getIntent();
        String title = (String) intent.getSerializableExtra("Title");
       mCode = (String) intent.getSerializableExtra("mCode");
        tv_title_header.setText(title);
        userName = SPUtils.get(mContext, Constant.USERNAME, "");


        // Stored user id sent as userId with request 2; it is empty when nothing has been stored
        // under "user_id".
        user_id = SPUtils.get(mContext, "user_id", "");

        // Focus goes to the code field at start, so typed or scanner input lands there.
        ex_no.setFocusable(true);
        ex_no.setFocusableInTouchMode(true);
        ex_no.requestFocus();
        ex_query.setOnClickListener(this);
        tv_saom.setOnClickListener(this);

        bt_dianj.setOnClickListener(this);
        bt_qbtj.setOnClickListener(this);
        tv_bancil.setOnClickListener(this);
        tv_pandianriq.setOnClickListener(this);

        Calendar ca1 = Calendar.getInstance();
        int year1 = ca1.get(Calendar.YEAR);//获取年份
        int month1 = ca1.get(Calendar.MONTH);//获取月份
        int day1 = ca1.get(Calendar.DATE);//获取日期
        // Calendar.MONTH is zero-based, hence the +1, and no zero padding is added: month 0 with
        // day 5 shows as "…-1-5".
        tv_pandianriq.setText(year1 + "-" + (month1 + 1) + "-" + day1);


//        设置键盘回车事件
        ex_no.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN makes one Enter press start one lookup rather than
                // two (down and up); returning false leaves the key to its default handling.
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
     * Request code 3: fetches the XJ shifts for the device code; its reply fills mPickList2 and
     * preselects the first shift.
     */
    private void loadShiftList(String str) {
        // Uses the same code as the device lookup, so the shifts belong to the device that was
        // just shown.
        Map<String, String> params = new HashMap<>();
        params.put("taskType", "XJ");
        params.put("strNo", str);
        okgoPostRequest(params, HttpUtils.SAVE_PDABCXHN_BAG1_LIST, 3);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_saom:
                Intent intent_qr = new Intent(this, ShelfStorageTestActivity.class);
                startActivityForResult(intent_qr, 1);
                break;

            case R.id.tv_pandianriq:
                // The dialog always opens on today's date, not on the date currently shown.
                Calendar ca1 = Calendar.getInstance();
                int year1 = ca1.get(Calendar.YEAR);//获取年份
                int month1 = ca1.get(Calendar.MONTH);//获取月份
                int day1 = ca1.get(Calendar.DATE);//获取日期
                //创建一个DatePickerDialog实例，并且制定事件监听对象
                DatePickerDialog dd = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picked month is zero-based as well, so 1 is added here too.
                        tv_pandianriq.setText(year + "-" + (month + 1) + "-" + dayOfMonth);


                    }
                }, year1, month1, day1);
                dd.show();



                break;

            case R.id.tv_bancil:
                // The popup opens only once request 3 has returned at least one shift.
                if (mPickList2.size() > 0) {
                    showPickPopWin2(tv_bancil, 2, mPickList2);
                } else {
                    showToast("你好，未获取到可点检任务");
                }
                break;


            case R.id.bt_qbtj:
                // Clears the device fields, the shift list and plantId2, so bt_dianj is blocked
                // until a new lookup; mSpotcheckBean is kept until the next request-1 reply.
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

            case R.id.bt_dianj:
                // Request 2 is sent only once a shift has been chosen, whether preselected by
                // request 3 or picked from the popup.
                if (TextUtils.isEmpty(plantId2)) {
                    showToast("你好,请先选择可检班次");
                    return;
                }
                Map<String, String> params6 = new HashMap<>();
                params6.put("taskType", "XJ");
                params6.put("userId", user_id);
                params6.put("deivceId", mSpotcheckBean.TM_DEVICE_ID);
                // The loading dialog is closed in onSuccess or onError.
                loadingDialog.show("加载中...");
                okgoPostRequest(params6, HttpUtils.SAVE_PDABYWXQXPD_LIST, 2);

                break;


            case R.id.ex_query:
              Ffangfa(1);
                break;

                default:
                break;
        }
    }



    /**
     * Only the value 1 does any work; other values, such as the 2 passed in from onActivityResult,
     * return without a request.
     */
    private void Ffangfa(int fangfa) {
        if (fangfa == 1) {
            // Input that is empty or only whitespace shows a prompt instead of sending request 1.
            if (!TextUtils.isEmpty(ex_no.getText().toString().trim())) {
                mBoosiun = ex_no.getText().toString().trim();
                Map<String, String> params1 = new HashMap<>();
                params1.put("strNo", mBoosiun);
                loadingDialog.show("加载中...");
                okgoPostRequest(params1, HttpUtils.SAVE_PDADIANJSM_BAG1_LIST, 1);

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
            // Repeats the lookup with the current ex_no text after returning from the detail
            // screen, so the device fields and shifts are refreshed.
            Ffangfa(1);
            Log.e(TAG, "onResume: true 刷新数据");


        } else {
            Log.e(TAG, "onResume: false 不刷新数据");

        }


    }





    /**
     * Sends params as a GET query to path, tagged with this activity; html is the request code (1
     * device, 2 permission check, 3 shifts) that selects how onSuccess handles the reply.
     */
    private void okgoPostRequest(Map<String, String> params, String path, int html) {
        OkGo.<String>get(path).tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Dismissing first means every success path, including an empty body
                            // and a parse failure, closes the loading dialog.
                            loadingDialog.dismiss();
                            String result = response.body().toString();
                            Log.e(TAG, "onSuccess: " + result);

                            // An empty body stops here, before any parsing or field updates.
                            if (TextUtils.isEmpty(result)) {
                                showToast("你好,查询结果为空");
                                return;

                            }

                            Gson gson = new Gson();

                            if (1 == html) {
                                mSpotcheckBean = gson.fromJson(result, SpotcheckBean.class);
                                tv_sbbhao.setText(Utils.isE(mSpotcheckBean.DEVICE_NO));
                                tv_sbming.setText(Utils.isE(mSpotcheckBean.DEVICE_NAME));
                                tv_sbleib.setText(Utils.isE(mSpotcheckBean.DeviceTypeName));
                                tv_zhtai.setText(Utils.isE(mSpotcheckBean.DeviceStatusName));
                                tv_chejian.setText(Utils.isE(mSpotcheckBean.WorkshopName));
                                tv_chax.setText(Utils.isE(mSpotcheckBean.LineName));
                                tv_gongw.setText(Utils.isE(mSpotcheckBean.UlocName));
                                // The previous shift text, list and id are cleared before new
                                // shifts are fetched, so an id from the earlier device cannot be
                                // sent with request 2.
                                tv_bancil.setText("");
                                mPickList2.clear();
                                plantId2 = "";

                                // Request 3 is chained without showing the loading dialog again.
                                loadShiftList(mBoosiun);

                            } else if (3 == html) {
                                // The TypeToken supplies the generic List type Gson needs; if the
                                // body parses to null, size() throws and the catch shows the
                                // parse-error toast.
                                mPickList2 = gson.fromJson(result, new TypeToken<List<OuitLibrayBean>>() {
                                }.getType());
                                if (mPickList2.size() > 0) {
                                    tv_bancil.setText(mPickList2.get(0).ShiftName);
                                    // The first shift is preselected: for two shifts, the first
                                    // one's ShiftName is shown and its id goes into plantId2.
                                    plantId2 = mPickList2.get(0).TT_DEVICE_MAINTAIN_ID;
                                } else {
                                    tv_bancil.setText("");
                                    plantId2 = "";
                                }

                            } else  if (2 == html) {
                                // The trimmed body is compared with a JSON string that includes
                                // its quotes: a body of "1" in quotes matches, while a bare 1 does
                                // not.
                                if ("\"1\"".equals(result.trim())) {
                                    Log.e(TAG, "onSuccess1: " + result);
                                    // Set before starting the detail screen so that the resume on
                                    // return triggers a fresh lookup.
                                    mBoolean = true;
                                    Intent intent1 = new Intent(OnSiteIns1Activity.this, OnSiteInsXq1Activity.class);
                                    intent1.putExtra("mCode", plantId2);
                                    intent1.putExtra("mSpotcheckBean",mSpotcheckBean);
                                    startActivity(intent1);
                                } else {
                                    Log.e(TAG, "onSuccess2: " + result);
                                    showToast("你好,该用户没权限操作巡检");
                                }

                            }

                        } catch (Exception e) {
                            // Any exception while parsing or updating views ends here with a
                            // generic parse-error toast.
                            e.printStackTrace();
                            showToast("数据解析异常");
                        }
                    }

                    /**
                     * 访问失败回调
                     *
                     * @param response
                     */
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network failure the dialog is closed and the shared net_error
                        // string is shown; no fields change.
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }





    //  接收上个页面返回值
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a result without data is ignored.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (bundle == null) {
            return;
        }
            // result_type 1 carries decoded text in result_string, and 2 means decoding failed;
            // any other value does nothing.
            if (bundle.getInt("result_type") == 1) {
                String explain_result = bundle.getString("result_string");
                switch (requestCode) {

                    case 1:
                        if (!TextUtils.isEmpty(explain_result)) {
                            // The scanned code replaces the field text, the cursor is placed at
                            // its end, and the same lookup as the Enter key runs.
                            ex_no.setText(explain_result);
                            ex_no.setFocusable(true);
                            ex_no.setFocusableInTouchMode(true);
                            ex_no.requestFocus();
                            ex_no.setSelection(explain_result.length());
                            Ffangfa(1);
                        } else  {
                            showToast("你好，请先输入设备编码再查询");
                        }
                        break;

                        case 2:
                        if (!TextUtils.isEmpty(explain_result)) {
                            // Ffangfa(2) returns without sending a request, so a non-empty result
                            // under this code changes nothing on screen.
                            Ffangfa(2);
                        } else  {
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





    /**
     * Builds a dropdown of mlist under views, as wide as that view's measured width; more than
     * five items use the pop_user1 layout, fewer use pop_user. popType picks the adapter display
     * mode and which field a pick writes to; this class calls it only with type 2 for shifts.
     */
    private void showPickPopWin2(final TextView views, final int popType, final List<OuitLibrayBean> mlist) {
        View contentView;
        if (mlist.size() > 5) {
            contentView = View.inflate(this, R.layout.pop_user1, null);

        } else {
            contentView = View.inflate(this, R.layout.pop_user, null);

        }

        ListView lv_user = (ListView) contentView.findViewById(R.id.lv_user);
        final UsersAdapter mAdapter;
        final PopupWindow popupWindow;
        if (popType == 2) {
            popupWindow = new PopupWindow(contentView, views.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);

            mAdapter = new UsersAdapter(this, mlist);
            mAdapter.setDisplayMode(6);
        } else if (popType == 3) {
            popupWindow = new PopupWindow(contentView, views.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter = new UsersAdapter(this, mlist);
            mAdapter.setDisplayMode(1);
        } else if (popType == 4) {
            popupWindow = new PopupWindow(contentView, views.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter = new UsersAdapter(this, mlist);
            mAdapter.setDisplayMode(1);
        } else {
            popupWindow = new PopupWindow(contentView, views.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter = new UsersAdapter(this, mlist);
            mAdapter.setDisplayMode(2);
        }
        lv_user.setAdapter(mAdapter);
        //设置触摸可点击
        popupWindow.setTouchable(true);
        // With a background drawable set, setOutsideTouchable lets a tap outside the popup close
        // it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(views);
        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type 2 shows ShiftName and stores TT_DEVICE_MAINTAIN_ID in plantId2, the id that
                // request 2 checks for.
                if (popType == 2) {
                    views.setText(mlist.get(position).ShiftName);
                    plantId2 = mlist.get(position).TT_DEVICE_MAINTAIN_ID;
                    mAdapter.notifyDataSetChanged();
                    popupWindow.dismiss();
                } else if (popType == 3) {
                    views.setText(mlist.get(position).Name);
                    // Types 3 and 4 show Name and store Value in plantId3 or plantId4, which no
                    // other code in this class reads.
                    plantId3 = mlist.get(position).Value;
                    mAdapter.notifyDataSetChanged();
                    popupWindow.dismiss();
                } else if (popType == 4) {
                    views.setText(mlist.get(position).Name);
                    plantId4 = mlist.get(position).Value;
                    mAdapter.notifyDataSetChanged();
                    popupWindow.dismiss();
                } else {
                    views.setText(mlist.get(position).Name);
                    // Any other type also writes plantId2, but with Value rather than
                    // TT_DEVICE_MAINTAIN_ID.
                    plantId2 = mlist.get(position).Value;
                    mAdapter.notifyDataSetChanged();
                    popupWindow.dismiss();
                }
            }
        });
    }






}
