/*
 * Runs a pick screen where the user types or scans a fixture code, queries the server for it,
 * picks one of eight trips and saves the trip and pick order against the point the query returned.
 * Clicks go through onClick: the query button sends a GET through okgoPostRequest, the trip label
 * opens showTimesPopWin, the two scan labels start ShelfStorageTestActivity, and the save button
 * posts JSON through okgoPostRequest1. Scan results come back in onActivityResult, where the
 * request code decides which field is filled. The fields pointId and chainNum carry state between
 * these paths. The query response or the popup sets them, save reads them, and a successful save
 * clears them, so each save needs a query first.
 */
package com.calvetor.lingpao.jgmom;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.bean.OuitLibrayBean;
import com.calvetor.lingpao.bean.Receiving1Bean;
import com.calvetor.lingpao.bean.UsersAdapter;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.entity.ReplenisOffBean;
import com.calvetor.lingpao.newadapter.PutStorageLeft5Adapter;
import com.calvetor.lingpao.newadapter.PutStorageRight13Adapter;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.MyPopUtil;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 智能拣选
 */
public class InteSortingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.ex_no)
    EditText ex_no;

    @BindView(R.id.tv_saom)
    TextView tv_saom;
    @BindView(R.id.tv_saom1)
    TextView tv_saom1;

    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.bt_bcun)
    Button bt_bcun;

    @BindView(R.id.tv_sbbhao)
    EditText tv_sbbhao;

    @BindView(R.id.tv_gongw)
    EditText tv_gongw;

    @BindView(R.id.tv_bancil)
    TextView tv_bancil;

    private Button bt_qx_ck;
    private Button bt_qr_ck;
    private EditText et_vin;
    private String sheetNo;

    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private List<Integer> selectedIndexes = new ArrayList<>();

    private UsersAdapter mAdapter;

    private String userName;
    private boolean mBoolean;//false 不刷新  true刷新

    private PutStorageLeft5Adapter leftAdapter;
    private PutStorageRight13Adapter rightAdapter;
    private String TAG = "ReplenisOffActivity";
    private String mOrderNo = "";
    private String mScanCode = "";

    private int pickIndex;

    private PopupWindow popWin;
    private PopupWindow popWin1;
    private int popPosition = 0;
    private UsersAdapter mAdapter1;
    private String mCode = "";
    private String plantId = "";
    /**
     * Sent as TT_AGV_POINT_ID in the save body.
     */
    private String pointId = "";
    /**
     * Holds the VALUE of the chosen trip, "1" to "8". It is set either by the popup or by matching
     * the query's CHAIN_NUM, and it is sent as CHAIN_NUM on save.
     */
    private String chainNum = "";
    private String selected3 = "";
    private String selected4 = "";
    private Map<String, String> map = new HashMap<>();
    private MyPopUtil myPopUtil;

    /**
     * Holds the eight trip entries built in initData. The popup displays them, and they also map a
     * queried CHAIN_NUM back to its display name.
     */
    private List<OuitLibrayBean> timesList = new ArrayList<>();

    @Override
    protected int setLayoutResID() {
        // The header text is not taken from a title bar; initView sets tv_title_header from the
        // Title extra instead.
        isHideTitleBar(true);
        return R.layout.activity_inteso_coll;
    }

    @Override
    protected void initView() {
        // Adds this activity to the static ActivityUtil.activityList.
        ActivityUtil.activityList.add(this);
        Intent intent = getIntent();
        // Both extras are read with getSerializableExtra and cast to String. An absent extra gives
        // null, and TextView.setText(null) shows an empty header.
        final String title = (String) intent.getSerializableExtra("Title");
        mCode = (String) intent.getSerializableExtra("mCode");
        tv_title_header.setText(title);
        // Reads userName from shared preferences, defaulting to empty. It is sent as a GET
        // parameter on query and appended to the save URL.
        userName = SPUtils.get(mContext, Constant.USERNAME, "");

        tv_saom.setOnClickListener(this);//扫描器具
        tv_saom1.setOnClickListener(this);//扫描设备

        bt_qbtj.setOnClickListener(this);//查询
        bt_bcun.setOnClickListener(this);//保存

        tv_bancil.setOnClickListener(this);//趟次

        // Focus starts on the fixture code field, so input goes there before anything else.
        ex_no.setFocusable(true);
        ex_no.setFocusableInTouchMode(true);
        ex_no.requestFocus();
    }

    @Override
    protected void initData() {
        // Builds the trip options in order. NAME is the label shown in the popup and VALUE, "1" to
        // "8", is the code exchanged with the server.
        OuitLibrayBean bean1 = new OuitLibrayBean();
        bean1.NAME = "第一趟次";
        bean1.VALUE = "1";
        OuitLibrayBean bean2 = new OuitLibrayBean();
        bean2.NAME = "第二趟次";
        bean2.VALUE = "2";
        OuitLibrayBean bean3 = new OuitLibrayBean();
        bean3.NAME = "第三趟次";
        bean3.VALUE = "3";
        OuitLibrayBean bean4 = new OuitLibrayBean();
        bean4.NAME = "第四趟次";
        bean4.VALUE = "4";
        OuitLibrayBean bean5 = new OuitLibrayBean();
        bean5.NAME = "第五趟次";
        bean5.VALUE = "5";
        OuitLibrayBean bean6 = new OuitLibrayBean();
        bean6.NAME = "第六趟次";
        bean6.VALUE = "6";
        OuitLibrayBean bean7 = new OuitLibrayBean();
        bean7.NAME = "第七趟次";
        bean7.VALUE = "7";
        OuitLibrayBean bean8 = new OuitLibrayBean();
        bean8.NAME = "第八趟次";
        bean8.VALUE = "8";
        // The order here is the popup order, and the tapped position indexes straight into this
        // list.
        timesList.add(bean1);
        timesList.add(bean2);
        timesList.add(bean3);
        timesList.add(bean4);
        timesList.add(bean5);
        timesList.add(bean6);
        timesList.add(bean7);
        timesList.add(bean8);

    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            // Checks run in the order trip, pick order, pointId, so only the first missing item is
            // reported. pointId is non-empty only after a successful query.
            case R.id.bt_bcun://保存
                final String num = tv_gongw.getText().toString().trim();
                if (TextUtils.isEmpty(chainNum)) {
                    showToast("你好，请选择趟次");
                    return;
                }
                if (TextUtils.isEmpty(num)) {
                    showToast("你好，请输入搬运顺序");
                    return;
                }
                if (TextUtils.isEmpty(pointId)) {
                    showToast("你好，请先查询");
                    return;
                }
                // Builds the body from the three values. For example, pointId "P1", chainNum "3"
                // and pick order "12" become TT_AGV_POINT_ID, CHAIN_NUM and PICK_NUM in the JSON
                // from JsonUtils.toStrings.
                ReplenisOffBean bean = new ReplenisOffBean();
                bean.TT_AGV_POINT_ID = pointId;
                bean.CHAIN_NUM = chainNum;
                bean.PICK_NUM = num;
                String stPxu = JsonUtils.toStrings(bean);
                Log.e(TAG, "stPxu: " + stPxu);
                loadingDialog.show("加载中...");
                // userName travels in the URL query string while the body carries the JSON.
                okgoPostRequest1(stPxu, HttpUtils.SAVE_PDABAOCUNXINXI_LIST + "?userName=" + userName, 1);

                break;
            // The query sends appatatusNo and userName as GET parameters. A blank code shows a
            // toast and sends nothing.
            case R.id.bt_qbtj://查询
                mOrderNo = ex_no.getText().toString().trim();
                if (!TextUtils.isEmpty(mOrderNo)) {
                    loadingDialog.show("加载中...");
                    Map<String, String> maps = new HashMap<>();
                    maps.put("appatatusNo", mOrderNo);
                    maps.put("userName", userName);
                    okgoPostRequest(maps, HttpUtils.SAVE_PDAJIAOHPXCX_LIST, 1);
                } else {
                    showToast("你好，请先器具台编码在查询");
                    return;
                }
                break;
            // timesList is filled in initData. popType 2 makes a tapped item write its NAME to the
            // label and its VALUE to chainNum.
            case R.id.tv_bancil://趟次
                if (timesList.size() > 0) {
                    showTimesPopWin(tv_bancil, 2, timesList);
                } else {
                    showToast("你好，未获取到可点检任务");
                }

                break;

            // Request codes 1 and 2 tell onActivityResult where the scan goes: 1 fills the fixture
            // code, 2 fills the device number.
            case R.id.tv_saom:  //扫一扫按钮
                intent = new Intent(this, ShelfStorageTestActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_saom1:  //扫一扫按钮
                intent = new Intent(this, ShelfStorageTestActivity.class);
                startActivityForResult(intent, 2);
                break;
        }
    }

    /**
     * get请求数据
     *
     * @param maps map字典
     * @param url  url地址
     */
    private void okgoPostRequest(Map<String, String> maps, String url, final int posType) {
        // Sends a GET request with maps as query parameters. tag(this) marks the request with this
        // activity so OkGo can cancel it by tag.
        OkGo.<String>get(url)
                .tag(this)
                .params(maps)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is dismissed before parsing, so it closes even when the
                            // parsing below throws.
                            loadingDialog.dismiss();
                            String result = response.body().toString();
                            Log.e(TAG, "onSuccess: " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            // JSONObject.getString throws if IsSuccess or Message is missing,
                            // which lands in the catch as a parse-error toast. IsSuccess is
                            // compared as text, so only "false" counts as failure; a JSON boolean
                            // false also reads as "false".
                            String IsSuccess = jsonObject.getString("IsSuccess");
                            String Message = jsonObject.getString("Message");

                            if ("false".equals(IsSuccess)) {
                                showToast(Message);
                                return;
                            }
                            Gson gson = new Gson();
                            if (1 == posType) {
                                Receiving1Bean qbBean = gson.fromJson(result, Receiving1Bean.class);
                                Receiving1Bean.DataBean dataBean = qbBean.Data;
                                tv_sbbhao.setText(dataBean.POINT_SHOT_NO);
                                // Adding "" turns PICK_NUM into text for setText, whatever its
                                // type.
                                tv_gongw.setText(dataBean.PICK_NUM + "");
                                // pointId is set here and cleared after each successful save, and
                                // a save is refused while it is empty.
                                pointId = dataBean.TT_AGV_POINT_ID;
                                // Maps the returned CHAIN_NUM onto timesList. For CHAIN_NUM "3",
                                // the label shows the third entry's name and chainNum becomes "3".
                                // If nothing matches, including when CHAIN_NUM is null, the label
                                // and chainNum keep their earlier values.
                                for (int k = 0; k < timesList.size(); k++) {//趟次
                                    if (timesList.get(k).VALUE.equals(dataBean.CHAIN_NUM)) {
                                        tv_bancil.setText(timesList.get(k).NAME);
                                        chainNum = timesList.get(k).VALUE;
                                    }
                                }

                            }
                        } catch (Exception e) {
                            // Any exception ends here as a parse-error toast, including a reply
                            // whose Data is null.
                            e.printStackTrace();
                            showToast("数据解析异常");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network or HTTP failure, only the dialog is closed and a generic
                        // string resource is shown. Form fields and pointId are left as they were.
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }

                });

    }

    /**
     * post数据
     *
     * @param map json字符串
     * @param url url地址
     */
    private void okgoPostRequest1(String map, String url, final int posType) {
        // Posts the string as a raw body. upJson sends it with a JSON content type, and the
        // response is checked the same way as in the query.
        OkGo.<String>post(url)
                .tag(this)
                .upJson(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String result = response.body().toString();
                            Log.e(TAG, "onSuccess: " + result);
                            JSONObject jsonObject = new JSONObject(result);
                            String IsSuccess = jsonObject.getString("IsSuccess");
                            String Message = jsonObject.getString("Message");

                            if ("false".equals(IsSuccess)) {
                                showToast(Message);
                                return;
                            }
                            // On success the server Message is shown and the form is reset: focus
                            // returns to the fixture field and every text field is emptied.
                            // chainNum and pointId are cleared too, so the next save needs a new
                            // query and a trip.
                            showToast(Message);
                            ex_no.setFocusable(true);
                            ex_no.setFocusableInTouchMode(true);
                            ex_no.requestFocus();
                            ex_no.setText("");
                            tv_sbbhao.setText("");
                            tv_gongw.setText("");
                            tv_bancil.setText("");
                            chainNum = "";
                            pointId = "";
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
    protected void onResume() {
        super.onResume();
        // Resets mBoolean after a resume flagged for refresh; both branches only log.
        if (mBoolean) {
            mBoolean = false;
            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result1 = bundle.getString("result_string");
                // requestCode picks the target field: 1 writes into ex_no and 2 into tv_sbbhao. An
                // empty scan leaves the field unchanged and shows a toast.
                switch (requestCode) {
                    case 1:  //扫一扫按钮
                        if (!TextUtils.isEmpty(result1)) {
                            ex_no.setText(result1);
                            ex_no.setFocusable(true);
                            ex_no.setFocusableInTouchMode(true);
                            ex_no.requestFocus();
                            // Puts the cursor after the last character; for example, a
                            // 10-character scan puts it at 10.
                            ex_no.setSelection(result1.length());
                        } else {
                            showToast("你好，扫描为空");
                        }
                        break;
                    case 2:  //扫一扫按钮
                        if (!TextUtils.isEmpty(result1)) {
                            tv_sbbhao.setText(result1);
                            tv_sbbhao.setFocusable(true);
                            tv_sbbhao.setFocusableInTouchMode(true);
                            tv_sbbhao.requestFocus();
                            tv_sbbhao.setSelection(result1.length());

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

    /**
     * 显示选择列表的弹窗
     */
    private void showTimesPopWin(final TextView anchor, final int popType, final List<OuitLibrayBean> mlist) {
        // Builds a dropdown PopupWindow as wide as the anchor and fills it with mlist through
        // UsersAdapter. popType picks the display mode and which field the tapped item writes.
        View popView;
        // Lists longer than five entries use pop_user1, and shorter ones use pop_user. The eight
        // trips take the first layout.
        if (mlist.size() > 5) {
            popView = View.inflate(this, R.layout.pop_user1, null);
        } else {
            popView = View.inflate(this, R.layout.pop_user, null);
        }

        ListView lvUsers = (ListView) popView.findViewById(R.id.lv_user);
        //创建PopupWindow
        final PopupWindow popwinPick3;
        UsersAdapter adapter;
        // Every branch creates the same focusable window and differs only in display mode: mode 2
        // for popType 2 and the default, mode 1 for popTypes 3 and 4.
        if (popType == 2) {
            // getMeasuredWidth is 0 until the anchor has been measured. A clicked anchor has
            // already been laid out.
            popwinPick3 = new PopupWindow(popView, anchor.getMeasuredWidth(), WindowManager.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(this, mlist);
            adapter.setDisplayMode(2);
        } else if (popType == 3) {
            popwinPick3 = new PopupWindow(popView, anchor.getMeasuredWidth(), WindowManager.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(this, mlist);
            adapter.setDisplayMode(1);
        } else if (popType == 4) {
            popwinPick3 = new PopupWindow(popView, anchor.getMeasuredWidth(), WindowManager.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(this, mlist);
            adapter.setDisplayMode(1);
        } else {
            popwinPick3 = new PopupWindow(popView, anchor.getMeasuredWidth(), WindowManager.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(this, mlist);
            adapter.setDisplayMode(2);
        }

        lvUsers.setAdapter(adapter);
        final UsersAdapter mAdapter1 = adapter;
        //点击外部消失
        popwinPick3.setTouchable(true);
        // A background drawable is set together with outside touch, so a tap outside the window
        // dismisses it.
        popwinPick3.setBackgroundDrawable(new ColorDrawable());
        // 设置点击窗口外边窗口消失
        popwinPick3.setOutsideTouchable(true);
        popwinPick3.showAsDropDown(anchor);//显示为anchor的下拉框

        lvUsers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // popType 2 and the default both write chainNum, but popType 2 reads NAME/VALUE
                // while the default reads Name/Value. popTypes 3 and 4 store Value into selected3
                // and selected4 instead.
                if (popType == 2) {
                    anchor.setText(mlist.get(position).NAME);
                    chainNum = mlist.get(position).VALUE;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                } else if (popType == 3) {
                    anchor.setText(mlist.get(position).Name);
                    selected3 = mlist.get(position).Value;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                } else if (popType == 4) {
                    anchor.setText(mlist.get(position).Name);
                    selected4 = mlist.get(position).Value;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                } else {
                    anchor.setText(mlist.get(position).Name);
                    chainNum = mlist.get(position).Value;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                }
            }
        });
    }


}
