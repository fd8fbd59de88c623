/*
 * Collects and submits a single repair request for one device, either a defect (QX) or a fault
 * (GZ), depending on the title text passed in the intent. On startup it fires three GET lookups in
 * parallel: fault types, repair personnel, and the phenomenon ID treated as a continuous
 * abnormality. The first fault type is preselected automatically, and that triggers a fourth
 * lookup for the type's phenomena. Dropdown popups write the chosen IDs into the plantId fields.
 * The submit button packs these into a one-element JSON list and posts it, returning RESULT_OK
 * with result_string "1" when the reply is a positive number. If the chosen phenomenon matches the
 * continuous-abnormality ID, it instead asks for confirmation and returns result_string "2"
 * without posting.
 */
package com.calvetor.lingpao.jgmom;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.bean.OuitLibray1Bean;
import com.calvetor.lingpao.bean.OuitLibrayBean;
import com.calvetor.lingpao.bean.SpotcheckBean;
import com.calvetor.lingpao.bean.UsersAdapter;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.newadapter.PutStorageLeft5Adapter;
import com.calvetor.lingpao.newadapter.PutStorageRight13Adapter;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.MyPopUtil;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.StringDoubleUtils;
import com.calvetor.lingpao.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen state lives in fields shared between the click handlers, the network callbacks and the
 * popup listeners, so a value set in one place is read later at submit time.
 */
public class SpotcheckQxActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_czfs)
    LinearLayout ll_czfs;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.tv_chax)
    TextView tv_chax;
    @BindView(R.id.tv_gongw)
    TextView tv_gongw;
    @BindView(R.id.tv_chejian)
    TextView tv_chejian;
    @BindView(R.id.tv_sbleib)
    TextView tv_sbleib;
    @BindView(R.id.tv_sbming)
    TextView tv_sbming;
    /*维修班组*/
    @BindView(R.id.tv_bancil)
    TextView tv_bancil;
    /*维修负责人*/
    @BindView(R.id.tv_wxfzren)
    TextView tv_wxfzren;
    @BindView(R.id.tv_pandianriq)
    TextView tv_pandianriq;
    @BindView(R.id.tv_sbbhao)
    TextView tv_sbbhao;
    /*故障类型*/
    @BindView(R.id.tv_gzhnleix)
    TextView tv_gzhnleix;
    /*故障现象*/
    @BindView(R.id.tv_guzxxan)
    TextView tv_guzxxan;
    @BindView(R.id.ex_no)
    EditText ex_no;
    /*处置方式*/
    @BindView(R.id.tv_chuzhifs)
    TextView tv_chuzhifs;
    private UsersAdapter mAdapter;
    private PopupWindow popwinPick;
    private MyPopUtil myPopUtil;
    @BindView(R.id.bt_dianj)
    Button bt_dianj;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;

    private boolean mBoolean;
    /**
     * mCode is the maintain ID, sent both as maintainId and as TT_DEVICE_MAINTAIN_ID. mCode1 is
     * the header text and also switches between the QX and GZ modes, and mCode2 drives IS_SHUT.
     * plantId1 is the chosen fault type, plantId2 the disposal value, plantId3 the phenomenon list
     * ID, plantId4 the person picked in tv_bancil and plantId5 the person picked in tv_wxfzren.
     */
    private String mCode = "", mCode1 = "", mCode2 = "", plantId1 = "", plantId2 = "", plantId3 = "",plantId4 = "",plantId5 = "";
    private UsersAdapter mAdapter1;
    private PopupWindow popwinPick1;
    private String sheetNo;
    private String userName;

    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();

    private PutStorageLeft5Adapter leftAdapter;
    private PutStorageRight13Adapter rightAdapter;
    private List<Integer> intes = new ArrayList<>();
    private String TAG = "ReplenisOffActivity";
    private Button bt_qr_ck;
    private Button bt_qx_ck;
    private String mBoosiun = "";
    private String mCodesi = "";
    private int popos = 0;
    private String full_name1 = "";
    private String user_name1 = "";

    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_sheb_coll3;
    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        Intent intent = getIntent();
        String serializableExtra = (String) intent.getSerializableExtra("Title");
        // mCode, mCode1 and mCode2 are overwritten with the intent extras, so their "" defaults
        // hold only until this point; a missing extra leaves them null.
        mCode = (String) intent.getSerializableExtra("mCode");
        mCode1 = (String) intent.getSerializableExtra("mCode1");
        mCode2 = (String) intent.getSerializableExtra("mCode2");
        mSpotcheckBean = (SpotcheckBean) intent.getSerializableExtra("mSpotcheckBean");

        tv_title_header.setText(mCode1);
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
        // These two stored values are combined later into CREATE_BY on submit.
        full_name1 = SPUtils.get(mContext, "full_name1", "");
        user_name1 = SPUtils.get(mContext, "user_name1", "");
        // The note field gets focus at once, so the keyboard target is ready without a tap.
        ex_no.setFocusable(true);
        ex_no.setFocusableInTouchMode(true);
        ex_no.requestFocus();
        bt_dianj.setOnClickListener(this);
        bt_qbtj.setOnClickListener(this);
        tv_bancil.setOnClickListener(this);
        tv_chuzhifs.setOnClickListener(this);
        tv_wxfzren.setOnClickListener(this);
        tv_pandianriq.setOnClickListener(this);
        tv_gzhnleix.setOnClickListener(this);
        tv_guzxxan.setOnClickListener(this);
        Calendar c = Calendar.getInstance();
        int year1 = c.get(Calendar.YEAR); //获取年
        int mouth1 = c.get(Calendar.MONTH); // 获取月份
        int day1 = c.get(Calendar.DAY_OF_MONTH); //获取日
        // Calendar.MONTH is zero-based, hence the +1. There is no zero padding, so a month index
        // of 2 and day 5 display as "3-5" after the year.
        tv_pandianriq.setText(year1 + "-" + (mouth1 + 1) + "-" + day1);
    }

    /**
     * 设置数据
     */
    @Override
    protected void initData() {
        // Reads mSpotcheckBean and mCode1, which initView fills from the intent, so this must run
        // after initView has populated them.
        tv_sbbhao.setText(Utils.isE(mSpotcheckBean.DEVICE_NO));
        tv_sbming.setText(Utils.isE(mSpotcheckBean.DEVICE_NAME));
        tv_sbleib.setText(Utils.isE(mSpotcheckBean.DeviceTypeName));
        tv_chejian.setText(Utils.isE(mSpotcheckBean.WorkshopName));
        tv_chax.setText(Utils.isE(mSpotcheckBean.LineName));
        tv_gongw.setText(Utils.isE(mSpotcheckBean.UlocName));

        Map<String, String> aa1 = new HashMap<>();
        Map<String, String> aa2 = new HashMap<>();
        Map<String, String> aa3 = new HashMap<>();
        // Only in defect mode is the disposal-method row kept. Its two options are built locally
        // rather than fetched, and the first option with Value "0" is preselected, so plantId2 is
        // never empty in this mode.
        if( mCode1.equals("缺陷报修")){
            aa1.put("groupNo", "QX");
            aa2.put("deviceId", mSpotcheckBean.TM_DEVICE_ID);
            aa2.put("taskType", "QX");
            /*维修承载方式*/
            OuitLibrayBean ouitLibrayBean = new OuitLibrayBean();
            OuitLibrayBean ouitLibrayBean1 = new OuitLibrayBean();
            ouitLibrayBean.NAME = "自主";
            ouitLibrayBean.Value = "0";
            ouitLibrayBean1.NAME = "委托";
            ouitLibrayBean1.Value = "1";
            mPickList4.add(ouitLibrayBean);
            mPickList4.add(ouitLibrayBean1);
            tv_chuzhifs.setText("自主");
            plantId2 = "0";
        }else{
            // In fault mode the disposal row is hidden and plantId2 stays "", which matches the
            // empty REPAIR_TYPE that submit sends for GZ.
            ll_czfs.setVisibility(View.GONE);
            aa1.put("groupNo", "GZ");
            aa2.put("deviceId", mSpotcheckBean.TM_DEVICE_ID);
            aa2.put("taskType", "GZ");
        }
        aa3.put("maintainId", mCode);

        // All three requests share one loading dialog, and each callback dismisses it, so it
        // closes when the first of the three responses returns. The type 3 response chains a
        // further type 1 request through loadSubItems.
        loadingDialog.show("加载中...");
        okgoPostRequest(aa1, HttpUtils.SAVE_PDAQUXIANGUZLXJT_LIST, 3);
        okgoPostRequest(aa2, HttpUtils.SAVE_PDABQRENZRE_LIST, 2);
        okgoPostRequest(aa3, HttpUtils.SAVE_PDACXSYGRQBC_LIST, 5);

    }

    /**
     * Fetches the phenomena under the currently chosen fault type (plantId1) as one page of up to
     * 1000 rows starting at offset 0. The type 1 response then replaces mPickList1 and clears any
     * earlier phenomenon choice.
     */
    private void loadSubItems() {
        Map<String, String> aa1 = new HashMap<>();
        aa1.put("limit", "1000");
        aa1.put("offset", "0");
        aa1.put("parentId", plantId1);
        loadingDialog.show("加载中...");
        okgoPostRequest(aa1, HttpUtils.SAVE_PDAQXQXHS_LIST, 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pandianriq:
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // The picker opens on today's date, and its listener leaves tv_pandianriq
                // unchanged.
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    }
                }, year, month, day).show();
                break;
            case R.id.bt_qbtj:
                finish();
                break;
            case R.id.bt_dianj:
                // This check runs before the empty check. cSidxx keeps its "999999x" default until
                // the type 5 response supplies a real ID, and an empty plantId3 never equals it,
                // so an unselected phenomenon still falls through to the empty-selection toast.
                if (plantId3.equals(cSidxx)) {
                    showUpdateDialog("是否提交连续异常");
                    return;
                }
                if(TextUtils.isEmpty(plantId3)){
                    showToast("你好,请选择缺陷现象");
                    return;
                }
                // Builds the single record that is posted. Every ID comes from the popup
                // selections or the intent, none from the text views themselves.
                PutStorageList.DataBean bean = new PutStorageList.DataBean();
                bean.TT_DEVICE_MAINTAIN_ID = mCode;
                bean.TM_DEVICE_ID = mSpotcheckBean.TM_DEVICE_ID;
                bean.TC_DEVICE_LIST_ID = plantId3;
                /*维修性质*/
                if( mCode1.equals("缺陷报修")){
                    bean.REPAIR_TYPE = plantId2;
                    bean.REPAIR_MODE = "QX";
                    bean.PLAN_REPAIR_BY = "";
                }else{
                    bean.REPAIR_TYPE = "";
                    bean.REPAIR_MODE = "GZ";
                    bean.PLAN_REPAIR_BY = plantId4;
                }
                // Only an mCode2 of exactly "1" maps to IS_SHUT "2"; any other value, including
                // null, maps to "1".
                if("1".equals(mCode2)){
                    bean.IS_SHUT = "2";
                }else{
                    bean.IS_SHUT = "1";
                }
                bean.REPAIR_FROM = "DJ";
                bean.REPAIR_STATE = "0";
                // REPAIR_BY comes from the tv_wxfzren choice and stays "" if the user never picks
                // one.
                bean.REPAIR_BY = plantId5;
                bean.CREATE_DES = ex_no.getText().toString().trim();
                // The display name is followed by the user name in brackets, so full name "A" and
                // user name "b" give "A[b]".
                bean.CREATE_BY = full_name1+"["+user_name1+"]";
                // The endpoint receives a JSON array, so the one record is wrapped in a list
                // before serialization.
                List<PutStorageList.DataBean> use = new ArrayList<>();
                use.add(bean);
                String string5 = JsonUtils.toStrings(use);
                Log.e(TAG, "onClick: " + string5);
                loadingDialog.show("加载中...");
                okgoPostRequest1(string5, HttpUtils.SAVE_PDAQXTIJIAO_LIST, 1);
                break;
            /*选择故障现象*/
            case R.id.tv_guzxxan:
                // Each picker opens only once its list has data. The popup type number chosen here
                // decides both the adapter display mode and which plantId field the selection
                // writes.
                if (mPickList1.size() > 0) {
                    showPickPopWin2(tv_guzxxan, 3, mPickList1);
                } else {
                    showToast("你好，未获取到故障现象");
                }
                break;
            case R.id.tv_gzhnleix:
                if (mPickList2.size() > 0) {
                    showPickPopWin2(tv_gzhnleix, 2, mPickList2);
                } else {
                    showToast("你好，未获取到故障类型");
                }
                break;
            // tv_bancil and tv_wxfzren share the same personnel list mPickList3 but use popup
            // types 5 and 6, so their choices land in plantId4 and plantId5 respectively.
            case R.id.tv_bancil:
                if (mPickList3.size() > 0) {
                    showPickPopWin2(tv_bancil, 5, mPickList3);
                } else {
                    showToast("你好，未获取到维修保全人");
                }
                break;
            case R.id.tv_wxfzren:
                if (mPickList3.size() > 0) {
                    showPickPopWin2(tv_wxfzren, 6, mPickList3);
                } else {
                    showToast("你好，未获取到维修负责人");
                }
                break;
            case R.id.tv_chuzhifs:
                if (mPickList4.size() > 0) {
                    showPickPopWin2(tv_chuzhifs, 8, mPickList4);
                } else {
                    showToast("你好，未获取到维修负责人");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only clears the flag and logs; no lookup is re-run here.
        if (mBoolean) {
            mBoolean = false;
            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }
    }



    /*1  查询故障现象
      2  维修人员查询
      3  故障类型查询
      5  连续异常对应的缺陷现象
     *
     * */
    private void okgoPostRequest(Map<String, String> params, String url, final int requestType) {
        // Despite the method name this issues a GET, with the map sent as query parameters. The
        // tag ties the request to this activity in OkGo's request tracking.
        OkGo.<String>get(url)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is dismissed before parsing, so a parse failure still
                            // leaves the screen usable and only shows the toast from the catch
                            // block.
                            loadingDialog.dismiss();
                            String body = response.body().toString();
                            Log.e(TAG, "onSuccess: " + requestType + body);
                            if (TextUtils.isEmpty(body)) {
                                showToast("你好,查询结果为空");
                                return;
                            }

                            Gson gson = new Gson();
                            // Type 1 maps each row to a new OuitLibrayBean with the name, number
                            // and list ID. It also clears the shown phenomenon and plantId3, so a
                            // phenomenon from a previously selected type cannot be submitted under
                            // the new type.
                            if (1 == requestType) {
                                OuitLibray1Bean ouitLibray1Bean = gson.fromJson(body, OuitLibray1Bean.class);
                                List<OuitLibray1Bean.RowsBean> rows = ouitLibray1Bean.rows;
                                mPickList1.clear();
                                tv_guzxxan.setText("");
                                plantId3 = "";
                                if (rows.size() > 0) {
                                    for (int i = 0; i < rows.size(); i++) {
                                        OuitLibrayBean mbean = new OuitLibrayBean();
                                        mbean.LIST_NAME = rows.get(i).LIST_NAME;
                                        mbean.LIST_NO = rows.get(i).LIST_NO;
                                        mbean.TC_DEVICE_LIST_ID = rows.get(i).TC_DEVICE_LIST_ID;
                                        mPickList1.add(mbean);
                                    }
                                }
                            } else if (2 == requestType) {
                                // Type 2 replaces the personnel list wholesale and preselects no
                                // one, leaving plantId4 and plantId5 empty until the user picks.
                                mPickList3 = gson.fromJson(body, new TypeToken<List<OuitLibrayBean>>() {
                                }.getType());
                            } else if (3 == requestType) {
                                mPickList2 = gson.fromJson(body, new TypeToken<List<OuitLibrayBean>>() {
                                }.getType());
                                // When at least one type is returned, the first one is shown and
                                // its ID drives an immediate phenomenon lookup. For an empty list
                                // no phenomena are loaded and the phenomenon picker reports that
                                // none were found.
                                if (mPickList2.size() > 0) {
                                    tv_gzhnleix.setText(mPickList2.get(0).TYPE_NAME);
                                    plantId1 = mPickList2.get(0).TC_DEVICE_TYPE_ID;
                                    loadSubItems();
                                }
                            }else if(5 == requestType){
                                // Type 5 stores only the first returned ID as the
                                // continuous-abnormality marker; extra entries are kept in
                                // mPickList5 but not compared at submit.
                                mPickList5 = gson.fromJson(body, new TypeToken<List<OuitLibrayBean>>() {
                                }.getType());
                                if (mPickList5.size() > 0) {
                                    cSidxx = mPickList5.get(0).TC_DEVICE_LIST_ID;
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
                        // On network failure only the dialog is closed and a generic error toast
                        // is shown; the affected list keeps its previous contents.
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });

    }

    /*提交操作*/

    private void okgoPostRequest1(String mString, String url, final int requestType) {
        // Posts the serialized list as the raw JSON body. The reply is expected to be a plain
        // number rather than a JSON object.
        OkGo.<String>post(url)
                .tag(this)
                .upJson(mString)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String body = response.body().toString();
                            Log.e(TAG, "onSuccess: " + body);
                            // A reply that converts to a value above zero counts as success.
                            // Anything else is shown back to the user as a failure, with the raw
                            // body in a second toast.
                            if ((StringDoubleUtils.StringConvertDo(body) > 0)) {
                                showToast("提交成功");
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                // result_string "1" marks a normal submission, distinguishing it
                                // from the "2" returned by the continuous-abnormality
                                // confirmation.
                                bundle.putInt("result_type", 1);
                                bundle.putString("result_string", "1");
                                intent.putExtras(bundle);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                showToast( "提交失败");
                                showToast(body);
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


    private void showPickPopWin2(final TextView tv_ck, final int popType, final List<OuitLibrayBean> mlist) {
        View view;
        // Lists with more than five entries use the pop_user1 layout, so 6 items pick pop_user1
        // and 5 items pick pop_user.
        if (mlist.size() > 5) {
            view = View.inflate(this, R.layout.pop_user1, null);
        } else {
            view = View.inflate(this, R.layout.pop_user, null);
        }
        ListView lv_user = (ListView) view.findViewById(R.id.lv_user);
        final PopupWindow popwinPick3;
        final UsersAdapter mAdapter1;
        // The popup always matches the anchor's measured width and wraps its height. Only the
        // adapter display mode differs by type: 2 uses mode 7, 3 uses mode 8, 5 and 6 both use
        // mode 9, and any other type uses mode 2.
        if (popType == 2) {
            popwinPick3 = new PopupWindow(view, tv_ck.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, mlist);
            mAdapter1.setDisplayMode(7);
        } else if (popType == 3) {
            popwinPick3 = new PopupWindow(view, tv_ck.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, mlist);
            mAdapter1.setDisplayMode(8);
        } else if (popType == 5) {
            popwinPick3 = new PopupWindow(view, tv_ck.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, mlist);
            mAdapter1.setDisplayMode(9);
        }else if (popType == 6) {
            popwinPick3 = new PopupWindow(view, tv_ck.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, mlist);
            mAdapter1.setDisplayMode(9);
        } else {
            popwinPick3 = new PopupWindow(view, tv_ck.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, mlist);
            mAdapter1.setDisplayMode(2);
        }
        lv_user.setAdapter(mAdapter1);
        // Setting a background drawable together with outside-touchable lets a tap outside the
        // list close the popup.
        popwinPick3.setTouchable(true);
        popwinPick3.setBackgroundDrawable(new ColorDrawable());
        popwinPick3.setOutsideTouchable(true);
        popwinPick3.showAsDropDown(tv_ck);

        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each branch reads a different field of the bean (TYPE_NAME, LIST_NAME, Name or
                // NAME), matching the list the caller passed for that popup type.
                if (popType == 2) {
                    tv_ck.setText(mlist.get(position).TYPE_NAME);
                    plantId1 = mlist.get(position).TC_DEVICE_TYPE_ID;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                    // Choosing a new fault type reloads its phenomena, and the type 1 response
                    // then clears the previous phenomenon choice.
                    loadSubItems();
                } else if (popType == 3) {
                    tv_ck.setText(mlist.get(position).LIST_NAME);
                    // This is the ID compared against cSidxx and sent as TC_DEVICE_LIST_ID on
                    // submit.
                    plantId3 = mlist.get(position).TC_DEVICE_LIST_ID;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                } else if (popType == 5) {
                    tv_ck.setText(mlist.get(position).Name);
                    plantId4 = mlist.get(position).Id;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();

                }else if (popType == 6) {
                    tv_ck.setText(mlist.get(position).Name);
                    plantId5 = mlist.get(position).Id;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();

                }else {
                    // The fallback branch serves the disposal picker (type 8); its Value goes into
                    // REPAIR_TYPE in defect mode.
                    tv_ck.setText(mlist.get(position).NAME);
                    plantId2 = mlist.get(position).Value;
                    mAdapter1.notifyDataSetChanged();
                    popwinPick3.dismiss();
                }
            }
        });
    }


    /**
     * Replaced by the first type 5 result. Until then an actual selection is compared against this
     * default.
     */
    private String cSidxx = "999999x";

    /**
     * Asks for confirmation before leaving without posting anything. The dialog cannot be
     * cancelled by back or outside taps, so the user must choose one of the two buttons.
     */
    protected void showUpdateDialog(String dsa) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(dsa + "");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // Returns RESULT_OK with result_string "2" so the caller can tell a
                // continuous-abnormality exit from a normal submission ("1").
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("result_type", 1);
                bundle.putString("result_string", "2");
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();

            }
        });
        // Choosing no just closes the dialog and keeps the form as filled in, so the user can pick
        // another phenomenon.
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    private void Ffangfa(int hutong) {
    }

    private Map<String, String> paramsaa = new HashMap<>();
    /**
     * Replaced by the intent extra in initView; initData and submit read its device ID and display
     * fields.
     */
    private SpotcheckBean mSpotcheckBean = new SpotcheckBean();
    /*故障现象*/
    private List<OuitLibrayBean> mPickList1 = new ArrayList<>();
    /*故障类型*/
    private List<OuitLibrayBean> mPickList2 = new ArrayList<>();
    /*
     * 人员
     * */
    private List<OuitLibrayBean> mPickList3 = new ArrayList<>();
    /*
     * 处置方式
     * */
    private List<OuitLibrayBean> mPickList4 = new ArrayList<>();

    /*
     * 连续异常对应的缺陷现象
     * */
    private List<OuitLibrayBean> mPickList5 = new ArrayList<>();

}
