/*
 * Lets the user look up a device by typed or scanned code, choose an inspection shift for it, and
 * then open the inspection detail screen. The Enter key, the query button and a scan result all
 * call Ffangfa(1), which sends request type 1. Its response fills the device fields and chains
 * request type 3, which loads the shift list into mPickList2 and preselects its first entry as
 * plantId2. bt_dianj needs a non-empty plantId2 and sends request type 2. A body of "1" opens
 * OnSiteInsXqActivity and sets mBoolean, so the device is queried again when this screen resumes.
 * mBoosiun, mSpotcheckBean, mPickList2 and plantId2 carry state between these steps, and bt_qbtj
 * resets most of it.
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnSiteInsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ex_no)
    EditText ex_no;
    @BindView(R.id.tv_saom)
    TextView tv_saom;
    private Button bt_qr_ck, bt_qx_ck;
    @BindView(R.id.tv_chejian)
    TextView tv_chejian;
    @BindView(R.id.ex_query)
    ImageButton ex_query;
    private MyPopUtil myPopUtil;
    /**
     * Set when request type 2 grants access and the detail screen is opened; onResume consumes it
     * to query the same device again.
     */
    private boolean mBoolean;
    private String userName;
    private String user_id = "";
    private List<Integer> intes = new ArrayList<>();
    private String TAG = "ReplenisOffActivity";
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.bt_dianj)
    Button bt_dianj;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_sheb_xjll1;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        Intent intent = getIntent();
         String mTitle = (String) intent.getSerializableExtra("Title");
        mCode = (String) intent.getSerializableExtra("mCode");
        tv_title_header.setText(mTitle);
        // Both values default to an empty string when nothing is stored; user_id is sent as userId
        // in the permission check.
        userName = ( String ) SPUtils.get ( mContext,Constant.USERNAME,"" );
        user_id = ( String ) SPUtils.get ( mContext,"user_id","" );
        // Giving ex_no focus at start means typed or scanner-entered codes land in the code field
        // without a tap.
        ex_no.setFocusable (true);
        ex_no.setFocusableInTouchMode (true);
        ex_no.requestFocus ();
        ex_query.setOnClickListener (this);
        tv_saom.setOnClickListener (this);
        bt_dianj.setOnClickListener (this);
        bt_qbtj.setOnClickListener (this);
        tv_bancil.setOnClickListener ( this );
        tv_pandianriq.setOnClickListener ( this );
        // Calendar.MONTH counts from zero, so the label adds one; for March MONTH gives 2 and the
        // label shows 3. Month and day are not zero-padded.
        Calendar calendar = Calendar.getInstance ();
        int year = calendar.get ( Calendar.YEAR );
        int month = calendar.get ( Calendar.MONTH );
        int day = calendar.get ( Calendar.DAY_OF_MONTH );
        tv_pandianriq.setText ( year+"-"+(month+1)+"-"+day );

        ex_no.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is checked, so one Enter press sends one lookup rather than one
                // each for down and up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Ffangfa(1);
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default Enter handling.
                return false;
            }
        });
    }

    private String sheetNo;
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private String plantId1 = "";
    private int iippoo;
    private PopupWindow popwinPick, popwinPick1;
    /**
     * Shift list from request type 3; it backs the tv_bancil popup, and an empty list blocks that
     * popup.
     */
    private List<OuitLibrayBean> mPickList2 = new ArrayList<>();
    /**
     * mBoosiun is the trimmed code from the last lookup; the device response reuses it to request
     * that code's shift list.
     */
    private String mBoosiun = "", mCodesi = "";
    private UsersAdapter mAdapter, mAdapter1;

    private int popos = 0;

    private String mCode = "";
    /**
     * plantId2 holds the TT_DEVICE_MAINTAIN_ID of the chosen shift. It gates bt_dianj and is
     * passed on as mCode. plantId3 and plantId4 are set only by popup flags 3 and 4.
     */
    private String plantId = "", plantId2 = "", plantId3 = "",plantId4="";
    /**
     * Starts as an empty bean and is replaced by each device response; its TM_DEVICE_ID goes into
     * the permission check, and the whole bean goes to the detail screen.
     */
    private SpotcheckBean mSpotcheckBean = new SpotcheckBean();
    @BindView(R.id.tv_sbbhao)
    TextView tv_sbbhao;
    @BindView(R.id.tv_sbming)
    TextView tv_sbming;
    @BindView(R.id.tv_chax)
    TextView tv_chax;
    @BindView(R.id.tv_gongw)
    TextView tv_gongw;
    @BindView(R.id.tv_pandianriq)
    TextView tv_pandianriq;
    @BindView(R.id.tv_sbleib)
    TextView tv_sbleib;
    @BindView(R.id.tv_zhtai)
    TextView tv_zhtai;
    @BindView(R.id.tv_bancil)
    TextView tv_bancil;

    private PutStorageRight13Adapter rightAdapter;
    private PutStorageLeft5Adapter leftAdapter;
private Map<String,String> paramsaa=new HashMap<>();
    private EditText et_vin;

    /**
     * The old list, shift id and label are cleared before the request, so a shift from an earlier
     * device cannot be submitted while this request is pending or after it fails.
     */
    private void loadShiftList(final String strNo) {
        Map<String, String> params = new HashMap<>();
        params.put("taskType", "XJ");
        params.put("strNo", strNo);
        mPickList2 = new ArrayList<>();
        plantId2 = "";
        tv_bancil.setText("");
        okgoPostRequest(params, HttpUtils.SAVE_PDABCXHN_BAG1_LIST, 3);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ex_query:
                Ffangfa(1);
                break;
            case R.id.tv_saom:
                // Request code 1 sends the scanned text to the case 1 branch of onActivityResult.
                Intent intent7 = new Intent(this, ShelfStorageTestActivity.class);
                startActivityForResult(intent7, 1);
                break;

            case R.id.bt_dianj:
                // An empty plantId2 means no shift was loaded or chosen. The request carries task
                // type XJ, the stored user id and the current bean's device id.
                if (!TextUtils.isEmpty(plantId2)) {

                    Map<String, String> params = new HashMap<>();
                    params.put("taskType", "XJ");
                    params.put("userId", user_id);
                    params.put("deivceId", mSpotcheckBean.TM_DEVICE_ID);
                    loadingDialog.show("加载中...");
                    okgoPostRequest(params, HttpUtils.SAVE_PDABYWXQXPD_LIST, 2);
                } else {
                    showToast("你好,请先选择可检班次");
                }

                break;
            case R.id.bt_qbtj:
                // Clears the shown device, the code field, the shift list and plantId2, then
                // refocuses ex_no for the next code. mSpotcheckBean and the date label keep their
                // values until the next lookup.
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
            case R.id.tv_bancil:
                // The popup opens only once request type 3 has returned at least one shift.
                if (mPickList2.size() > 0) {
                    showPickPopWin2((TextView) v, 2, mPickList2);
                } else {
                    showToast("你好，未获取到可点检任务");
                }
                break;
            case R.id.tv_pandianriq:
                // The picker always opens on today's date, not on the date in the label, and
                // writes back in the same unpadded year-month-day form.
                Calendar calendar = Calendar.getInstance ();
                int year = calendar.get ( Calendar.YEAR );
                int month = calendar.get ( Calendar.MONTH );
                int day = calendar.get ( Calendar.DAY_OF_MONTH );
                new DatePickerDialog ( mContext, new DatePickerDialog.OnDateSetListener () {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        tv_pandianriq.setText ( i+"-"+(i1+1)+"-"+i2 );
                    }
                } ,year,month,day).show ();

                break;
            default:
                break;
        }
    }

    /**
     * Acts only when type is 1. It trims the field, stores the code in mBoosiun for the later
     * shift request, and sends request type 1 behind a loading dialog. A blank field shows a toast
     * and sends nothing.
     */
    private void Ffangfa(final int type) {
        if (type == 1) {
            if (!TextUtils.isEmpty(ex_no.getText().toString().trim())) {
                mBoosiun = ex_no.getText().toString().trim();
                Map<String, String> params = new HashMap<>();
                params.put("strNo", mBoosiun);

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
        // The flag is reset before the reload, so one return from the detail screen reloads once.
        // On the first resume the flag is false and no request is sent.
        if (mBoolean) {
            mBoolean = false;
            Ffangfa(1);
            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");

        }
    }



    /**
     * Sends an OkGo GET with map as the query parameters, tagged with this activity. requestType
     * picks how the response is handled: 1 is the device lookup, 3 the shift list, 2 the
     * permission check.
     */
    private void okgoPostRequest(Map<String,String> map,String url,final int requestType) {
        OkGo.<String>get (url)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 try {
                                     // The dialog is dismissed first for every type, including
                                     // type 3, which did not show it.
                                     loadingDialog.dismiss();
                                     String body = response.body().toString();
                                     Log.e(TAG, "onSuccess: " + body);
                                     // An empty body shows the empty-result toast for every
                                     // request type, including the shift list, which then stays
                                     // empty.
                                     if (!TextUtils.isEmpty(body)) {
                                         Gson gson = new Gson();
                                         // Each device text view is replaced from the response,
                                         // and then the shift list is requested with mBoosiun, the
                                         // code the user entered, not the DEVICE_NO that came
                                         // back.
                                         if (1 == requestType) {
                                             mSpotcheckBean = gson.fromJson(body, SpotcheckBean.class);
                                             tv_sbbhao.setText(Utils.isE(mSpotcheckBean.DEVICE_NO));
                                             tv_sbming.setText(Utils.isE(mSpotcheckBean.DEVICE_NAME));
                                             tv_sbleib.setText(Utils.isE(mSpotcheckBean.DeviceTypeName));
                                             tv_zhtai.setText(Utils.isE(mSpotcheckBean.DeviceStatusName));
                                             tv_chejian.setText(Utils.isE(mSpotcheckBean.WorkshopName));
                                             tv_chax.setText(Utils.isE(mSpotcheckBean.LineName));
                                             tv_gongw.setText(Utils.isE(mSpotcheckBean.UlocName));
                                             loadShiftList(mBoosiun);
                                         } else if (3 == requestType) {
                                             mPickList2 = gson.fromJson(body, new TypeToken<List<OuitLibrayBean>>() {
                                             }.getType());
                                             // The first shift is preselected, so with two shifts
                                             // returned the first one's name is shown and its id
                                             // becomes plantId2; the popup can change it.
                                             if (mPickList2.size() > 0) {
                                                 tv_bancil.setText(mPickList2.get(0).ShiftName);
                                                 plantId2 = mPickList2.get(0).TT_DEVICE_MAINTAIN_ID;
                                             } else {
                                                 tv_bancil.setText("");
                                                 plantId2 = "";
                                             }
                                         } else if (2 == requestType) {
                                             // The trimmed body must be exactly the JSON string
                                             // literal "1", quotes included. A body such as 1
                                             // without quotes, or "0", gets the no-permission
                                             // toast.
                                             if ("\"1\"".equals(body.trim())) {
                                                 Log.e(TAG, "onSuccess1: " + body);
                                                 // Set before the detail screen starts so that
                                                 // onResume on return queries the device again.
                                                 mBoolean = true;
                                                 Intent intent = new Intent(OnSiteInsActivity.this, OnSiteInsXqActivity.class);
                                                 // The detail screen receives the chosen shift id as
                                                 // mCode, along with the bean from the last lookup.
                                                 intent.putExtra("mCode", plantId2);
                                                 intent.putExtra("mSpotcheckBean", mSpotcheckBean);
                                                 startActivity(intent);
                                             } else {
                                                 Log.e(TAG, "onSuccess2: " + body);
                                                 showToast("你好,该用户没权限操作巡检");
                                             }
                                         }
                                     } else {
                                         showToast("你好,查询结果为空");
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
                         }
                );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanner result must carry extras: result_type 1 with result_string for a decoded
        // code, or result_type 2 for a failed decode.
        if (resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            int result_type = bundle.getInt("result_type");
            String result_string = "";
            if (result_type == 1) {
                result_string = bundle.getString("result_string");
                switch (requestCode) {
                    case 1:
                        if (!TextUtils.isEmpty(result_string)) {
                            // The scanned code replaces the field, the cursor moves to its end,
                            // and the same lookup as the query button runs.
                            ex_no.setText(result_string);
                            ex_no.setFocusable(true);
                            ex_no.setFocusableInTouchMode(true);
                            ex_no.requestFocus();
                            ex_no.setSelection(result_string.length());
                            Ffangfa(1);
                        } else {
                            showToast("你好，请先输入设备编码再查询");
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(result_string)) {
                            Ffangfa(2);
                        } else {
                            showToast("你好，扫描为空");
                        }
                        break;


                    default:
                        break;
                }
            } else if (result_type == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shows list items in a dropdown under popHtxx, as wide as its measured width. Lists of more
     * than five items use pop_user1 and shorter lists use pop_user. flag picks the display mode,
     * which fields are shown and which id field receives the choice. Flag 2 writes ShiftName and
     * TT_DEVICE_MAINTAIN_ID into plantId2, flags 3 and 4 write Name and Value into plantId3 and
     * plantId4, and any other flag writes Name and Value into plantId2.
     */
    private void showPickPopWin2(final TextView popHtxx, final int flag, final List<OuitLibrayBean> mlist) {
        View popview;
        if (mlist.size()>5){
            popview = View.inflate(this, R.layout.pop_user1, null);
        }else {
            popview = View.inflate(this, R.layout.pop_user, null);
        }
        ListView lv_user = (ListView) popview.findViewById(R.id.lv_user);
        final PopupWindow popup;
        UsersAdapter adapter1;
        if (flag == 2) {
            // The last argument makes the popup focusable, so it takes input focus while it is
            // shown.
            popup = new PopupWindow(popview, popHtxx.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter1 = new UsersAdapter(this,mlist);
            // setDisplayMode picks how each row renders; flag 2 shows ShiftName items, matching the click
            // handler below.
            adapter1.setDisplayMode(6);

        }else if (flag == 3){
            popup = new PopupWindow(popview, popHtxx.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter1 = new UsersAdapter(this, mlist);
            adapter1.setDisplayMode(1);
        } else if (flag == 4){
            popup = new PopupWindow(popview, popHtxx.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter1 = new UsersAdapter(this, mlist);
            adapter1.setDisplayMode(1);
        } else{
            popup = new PopupWindow(popview, popHtxx.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter1 = new UsersAdapter(this, mlist);
            adapter1.setDisplayMode(2);
        }
        lv_user.setAdapter(adapter1);
        popup.setTouchable(true);
        /*
         * 弹出框外的区域
         */
        popup.setBackgroundDrawable(new ColorDrawable());
        // Together with the background drawable set above, this lets a touch outside the popup
        // dismiss it.
        popup.setOutsideTouchable(true);
        /*
         * 显示在下方
         */
        popup.showAsDropDown(popHtxx);
        // A final copy is kept so that the item listener can refresh the adapter chosen in the
        // branches above.
        final UsersAdapter listAdapter = adapter1;
        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (flag == 2) {
                    // The chosen shift replaces both the label and plantId2, and that id is the
                    // one bt_dianj later checks and passes on.
                    popHtxx.setText(mlist.get(position).ShiftName);
                    plantId2 = mlist.get(position).TT_DEVICE_MAINTAIN_ID;
                    listAdapter.notifyDataSetChanged();
                    popup.dismiss();
                }else if (flag == 3) {
                    popHtxx.setText(mlist.get(position).Name);
                    plantId3 = mlist.get(position).Value;
                    listAdapter.notifyDataSetChanged();
                    popup.dismiss();
                }   else if (flag == 4) {
                    popHtxx.setText(mlist.get(position).Name);
                    plantId4 = mlist.get(position).Value;
                    listAdapter.notifyDataSetChanged();
                    popup.dismiss();
                } else{
                    popHtxx.setText(mlist.get(position).Name);
                    plantId2 = mlist.get(position).Value;
                    listAdapter.notifyDataSetChanged();
                    popup.dismiss();
                }
            }
        });
    }

}
