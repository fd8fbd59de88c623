/*
 * Shows a fixed grid of text cells for points fetched from the server, colours each cell by its
 * COLOR value, and lets the user bind or unbind equipment at a point by tapping its cell. initData
 * starts a load. addjzsj uses the shared sside flag so only one list request runs at a time, then
 * calls okgoPostRequest. That callback places each returned point in a cell by LAYOUT_ROW and
 * LAYOUT_COLUMN and records its list index in the matching pp_ field. Polling repeats every 20
 * seconds through handler and runnable while mStopped is false; onStop halts it and onResume
 * restarts it. A tap looks up the point by its pp_ index, asks for confirmation in a dialog and
 * posts through okgoPostRequest1, which reloads the grid on success.
 */
package com.calvetor.lingpao.jgmom;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.base.BaseActivity;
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

public class FiniPrloadingActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Header text is filled from the Title extra in initView.
     */
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;

    private String userName;

    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private List<Integer> intes = new ArrayList<>();

    private MyPopUtil myPopUtil;
    private String TAG = "ReplenisOffActivity";

    /**
     * Only read and cleared in onResume, where it just chooses which log line is written.
     */
    private boolean mBoolean;
    private String mBoosiun = "";
    private String mCodesi = "";
    private int popos = 0;


    private EditText et_vin;

    private UsersAdapter mAdapter;

    private UsersAdapter mAdapter1;

    private PopupWindow popwinPick;

    private PopupWindow popwinPick1;
    private PutStorageRight13Adapter rightAdapter;

    private PutStorageLeft5Adapter leftAdapter;

    private Button bt_qr_ck;

    private Button bt_qx_ck;

    private int iippoo;

    private String mCode = "";

    private String plantId = "";
    private String plantId1 = "";
    private String plantId2 = "";
    private String plantId3 = "";
    private String plantId4 = "";



    /**
     * Manual refresh button; initView makes it visible and a tap triggers a mode "1" reload.
     */
    @BindView(R.id.bt_shuaxin)
    Button bt_shuaxin;
    private Map<String, String> paramsaa = new HashMap<>();

    private String sheetNo;

    /**
     * Hides the base title bar before returning the layout; the screen's heading is shown in
     * tv_title_header instead.
     */
    @Override
    protected int setLayoutResID() {
        //无标题
        isHideTitleBar(true);
        return R.layout.activity_finloa_coll;
    }

    @BindView(R.id.tv_1_1)
    TextView tv_1_1;
    @BindView(R.id.tv_1_2)
    TextView tv_1_2;
    @BindView(R.id.tv_1_3)
    TextView tv_1_3;
    @BindView(R.id.tv_1_4)
    TextView tv_1_4;
    @BindView(R.id.tv_1_5)
    TextView tv_1_5;
    @BindView(R.id.tv_1_6)
    TextView tv_1_6;
    @BindView(R.id.tv_1_7)
    TextView tv_1_7;
    @BindView(R.id.tv_1_8)
    TextView tv_1_8;
    @BindView(R.id.tv_1_9)
    TextView tv_1_9;


    @BindView(R.id.tv_2_1)
    TextView tv_2_1;
    @BindView(R.id.tv_2_2)
    TextView tv_2_2;
    @BindView(R.id.tv_2_3)
    TextView tv_2_3;
    @BindView(R.id.tv_2_4)
    TextView tv_2_4;
    @BindView(R.id.tv_2_5)
    TextView tv_2_5;
    @BindView(R.id.tv_2_6)
    TextView tv_2_6;
    @BindView(R.id.tv_2_7)
    TextView tv_2_7;
    @BindView(R.id.tv_2_8)
    TextView tv_2_8;
    @BindView(R.id.tv_2_9)
    TextView tv_2_9;

    @BindView(R.id.tv_3_9)
    TextView tv_3_9;

    @BindView(R.id.tv_4_9)
    TextView tv_4_9;
    @BindView(R.id.tv_5_9)
    TextView tv_5_9;

    @BindView(R.id.tv_6_9)
    TextView tv_6_9;

    @BindView(R.id.tv_7_9)
    TextView tv_7_9;

    @BindView(R.id.tv_8_9)
    TextView tv_8_9;


    /**
     * Each pp_r_c field holds the index in data1 of the point drawn in cell tv_r_c, or 9999 when
     * the last load put no point there; onClick ignores taps on cells still at 9999. Rows 1 and 2
     * have nine columns.
     */
    private int pp_1_1 = 9999;
    private int pp_1_2 = 9999;
    private int pp_1_3 = 9999;
    private int pp_1_4 = 9999;
    private int pp_1_5 = 9999;
    private int pp_1_6 = 9999;
    private int pp_1_7 = 9999;
    private int pp_1_8 = 9999;
    private int pp_1_9 = 9999;


    /**
     * Row 2 indices follow the same 9999 rule as row 1.
     */
    private int pp_2_1 = 9999;
    private int pp_2_2 = 9999;
    private int pp_2_3 = 9999;
    private int pp_2_4 = 9999;
    private int pp_2_5 = 9999;
    private int pp_2_6 = 9999;
    private int pp_2_7 = 9999;
    private int pp_2_8 = 9999;
    private int pp_2_9 = 9999;


    /**
     * Rows 3 to 8 have a cell only in column 9, matching the only branches the response parser
     * fills for those rows.
     */
    private int pp_3_9 = 9999;

    private int pp_4_9 = 9999;
    private int pp_5_9 = 9999;
    private int pp_6_9 = 9999;
    private int pp_7_9 = 9999;
    private int pp_8_9 = 9999;


    /**
     * Busy guard for the list request: true means none is in flight. addjzsj clears it before
     * sending and every outcome of okgoPostRequest sets it back, so a poll tick that fires
     * mid-request is postponed instead of overlapping.
     */
    private boolean sside = true;

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);

        //接收传过来的标题内容
        Intent intent_ = getIntent();
        // Title and mCode arrive as serializable extras cast to String; a missing extra gives
        // null, which setText shows as empty text.
        String mTitle = (String) intent_.getSerializableExtra("Title");
        mCode = (String) intent_.getSerializableExtra("mCode");
        tv_title_header.setText(mTitle);

        // Read once here and sent with every list, bind and unbind request; defaults to an empty
        // string when nothing is stored.
        userName = (String) SPUtils.get(mContext, Constant.USERNAME, "");


        // All 24 grid cells share onClick, which resolves the tapped cell to a point through its
        // pp_ field.
        tv_1_1.setOnClickListener(this);
        tv_1_2.setOnClickListener(this);
        tv_1_3.setOnClickListener(this);
        tv_1_4.setOnClickListener(this);
        tv_1_5.setOnClickListener(this);
        tv_1_6.setOnClickListener(this);
        tv_1_7.setOnClickListener(this);
        tv_1_8.setOnClickListener(this);
        tv_1_9.setOnClickListener(this);

        tv_2_1.setOnClickListener(this);
        tv_2_2.setOnClickListener(this);
        tv_2_3.setOnClickListener(this);
        tv_2_4.setOnClickListener(this);
        tv_2_5.setOnClickListener(this);
        tv_2_6.setOnClickListener(this);
        tv_2_7.setOnClickListener(this);
        tv_2_8.setOnClickListener(this);
        tv_2_9.setOnClickListener(this);

        tv_3_9.setOnClickListener(this);

        tv_4_9.setOnClickListener(this);
        tv_5_9.setOnClickListener(this);
        tv_6_9.setOnClickListener(this);
        tv_7_9.setOnClickListener(this);
        tv_8_9.setOnClickListener(this);

        // The refresh button is forced visible whatever the layout sets.
        bt_shuaxin.setOnClickListener(this);

        bt_shuaxin.setVisibility(View.VISIBLE);



    }

    @Override
    protected void initData() {

        // Mode "3" is the first load with the loading dialog; unlike a manual refresh, its
        // callback schedules the 20-second poll.
        addjzsj("3");

    }

    /**
     * Created while the activity is constructed on the main thread, so the poll runnable runs
     * there and can update the views.
     */
    Handler handler = new Handler();

    /**
     * Set in onStop and cleared in onResume; while it is true, postNextTick schedules nothing.
     */
    private boolean mStopped;

    /**
     * Schedules the next poll 20 seconds ahead, only for modes "2" and "3" and only while the
     * activity is not stopped. Removing the pending runnable first keeps at most one tick from
     * this path queued. A mode "1" refresh schedules nothing and leaves any pending tick in place.
     */
    private void postNextTick(String mCcd) {
        if ((mCcd.equals("2") || mCcd.equals("3")) && !mStopped) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1000 * 20);
        }
    }

    /**
     * Each tick runs a silent mode "2" load; the callback of that load queues the following tick
     * through postNextTick.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            addjzsj("2");
        }
    };


    /**
     * Starts a list load in one of three modes: "1" is a manual refresh with the loading dialog,
     * "2" is a silent poll, and "3" is the first load with the dialog. All three send the same
     * request; they differ only in the dialog and in whether postNextTick reschedules afterwards.
     */
    private void addjzsj(String mCds) {

        // 已有请求在进行时，定时刷新延后再试
        if (sside) {
            // Claiming the guard here means later calls see false until the callback of
            // okgoPostRequest resets it.
            sside = false;
        } else {
            // While busy, a poll retries in 20 seconds so the polling chain continues; manual and
            // first loads are simply dropped, so tapping refresh during a poll does nothing.
            if ("2".equals(mCds)) {
                handler.postDelayed(runnable, 1000 * 20);
                return;
            } else {
                return;
            }
        }

        // Modes "1" and "3" show the loading dialog; mode "2" runs without it.
        if ("1".equals(mCds)) {

            loadingDialog.show("加载中...");
            Map<String, String> o_map = new HashMap<>();
            o_map.put("userName", userName);
            okgoPostRequest(o_map, HttpUtils.SAVE_PDACOFCSS_LIST, 1, "1");
        } else if ("2".equals(mCds)) {
            Map<String, String> o_map = new HashMap<>();
            o_map.put("userName", userName);
            okgoPostRequest(o_map, HttpUtils.SAVE_PDACOFCSS_LIST, 1, "2");
        } else if ("3".equals(mCds)) {
            loadingDialog.show("加载中...");
            Map<String, String> o_map = new HashMap<>();
            o_map.put("userName", userName);
            okgoPostRequest(o_map, HttpUtils.SAVE_PDACOFCSS_LIST, 1, "3");
        }
    }




    /**
     * Resets every cell index to the 9999 marker before a successful response is mapped, so cells
     * absent from the new data ignore taps. Cell text and background are not reset here, so such a
     * cell keeps showing its last values.
     */
    private void addjzsjqk() {
        pp_1_1 = 9999;
        pp_1_2 = 9999;
        pp_1_3 = 9999;
        pp_1_4 = 9999;
        pp_1_5 = 9999;
        pp_1_6 = 9999;
        pp_1_7 = 9999;
        pp_1_8 = 9999;
        pp_1_9 = 9999;


        pp_2_1 = 9999;
        pp_2_2 = 9999;
        pp_2_3 = 9999;
        pp_2_4 = 9999;
        pp_2_5 = 9999;
        pp_2_6 = 9999;
        pp_2_7 = 9999;
        pp_2_8 = 9999;
        pp_2_9 = 9999;

        pp_3_9 = 9999;

        pp_4_9 = 9999;
        pp_5_9 = 9999;
        pp_6_9 = 9999;
        pp_7_9 = 9999;
        pp_8_9 = 9999;
    }


    /**
     * Asks to unbind when the point's POINT_STATE is "1" and to bind otherwise, passing the point
     * id and action code "2" or "1" to showUpdateDialog. position is a valid index into the
     * current data1 because the pp_ fields and data1 are replaced in the same callback.
     */
    private void JbangBD(int position) {

        if ("1".equals(data1.get(position).POINT_STATE)) {
            showUpdateDialog("你好,是否解绑器具", data1.get(position).TT_AGV_POINT_ID, "2");
        }else{
            showUpdateDialog("你好,是否绑定器具", data1.get(position).TT_AGV_POINT_ID, "1");
        }

    }


    /**
     * Each cell case returns early on the 9999 marker; otherwise it opens the bind or unbind
     * prompt for the point at that index. The refresh button runs a mode "1" load.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_1_1:
                if(pp_1_1 == 9999){
                    return;
                }
                JbangBD(pp_1_1);
                break;
            case R.id.tv_1_2:
                if(pp_1_2 == 9999){
                    return;
                }
                JbangBD(pp_1_2);
                break;
            case R.id.tv_1_3:
                if(pp_1_3 == 9999){
                    return;
                }
                JbangBD(pp_1_3);
                break;
            case R.id.tv_1_4:
                if(pp_1_4 == 9999){
                    return;
                }
                JbangBD(pp_1_4);
                break;
            case R.id.tv_1_5:
                if(pp_1_5 == 9999){
                    return;
                }
                JbangBD(pp_1_5);
                break;
            case R.id.tv_1_6:
                if(pp_1_6 == 9999){
                    return;
                }
                JbangBD(pp_1_6);
                break;
            case R.id.tv_1_7:
                if(pp_1_7 == 9999){
                    return;
                }
                JbangBD(pp_1_7);
                break;
            case R.id.tv_1_8:
                if(pp_1_8 == 9999){
                    return;
                }
                JbangBD(pp_1_8);
                break;
            case R.id.tv_1_9:
                if(pp_1_9 == 9999){
                    return;
                }
                JbangBD(pp_1_9);
                break;

            case R.id.tv_2_1:
                if(pp_2_1 == 9999){
                    return;
                }
                JbangBD(pp_2_1);
                break;
            case R.id.tv_2_2:
                if(pp_2_2 == 9999){
                    return;
                }
                JbangBD(pp_2_2);
                break;
            case R.id.tv_2_3:
                if(pp_2_3 == 9999){
                    return;
                }
                JbangBD(pp_2_3);
                break;
            case R.id.tv_2_4:
                if(pp_2_4 == 9999){
                    return;
                }
                JbangBD(pp_2_4);
                break;
            case R.id.tv_2_5:
                if(pp_2_5 == 9999){
                    return;
                }
                JbangBD(pp_2_5);
                break;
            case R.id.tv_2_6:
                if(pp_2_6 == 9999){
                    return;
                }
                JbangBD(pp_2_6);
                break;
            case R.id.tv_2_7:
                if(pp_2_7 == 9999){
                    return;
                }
                JbangBD(pp_2_7);
                break;
            case R.id.tv_2_8:
                if(pp_2_8 == 9999){
                    return;
                }
                JbangBD(pp_2_8);
                break;
            case R.id.tv_2_9:
                if(pp_2_9 == 9999){
                    return;
                }
                JbangBD(pp_2_9);
                break;

            case R.id.tv_3_9:
                if(pp_3_9 == 9999){
                    return;
                }
                JbangBD(pp_3_9);
                break;

            case R.id.tv_4_9:
                if(pp_4_9 == 9999){
                    return;
                }
                JbangBD(pp_4_9);
                break;
            case R.id.tv_5_9:
                if(pp_5_9 == 9999){
                    return;
                }
                JbangBD(pp_5_9);
                break;
            case R.id.tv_6_9:
                if(pp_6_9 == 9999){
                    return;
                }
                JbangBD(pp_6_9);
                break;

            case R.id.tv_7_9:
                if(pp_7_9 == 9999){
                    return;
                }
                JbangBD(pp_7_9);
                break;


            case R.id.tv_8_9:
                if(pp_8_9 == 9999){
                    return;
                }
                JbangBD(pp_8_9);
                break;

            case R.id.bt_shuaxin:

                addjzsj("1");

                break;
            default:
                break;
        }
    }


    /**
     * After onStop has halted polling, returning to the foreground restarts it with a silent mode
     * "2" load, whose callback schedules the next tick. On the first resume mStopped is still
     * false, so the load from initData is not doubled.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mStopped) {
            mStopped = false;
            addjzsj("2");
        }
        if (mBoolean) {
            mBoolean = false;
            Log.e(TAG, "onResume: true 刷新数据");

        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }
    }



    /**
     * Points from the most recent successful list load; each response replaces the whole list, and
     * the pp_ fields index into it.
     */
    private List<PutStorageList.DataBean> data1 = new ArrayList<>();

    /**
     * Writes the cell text and picks the background by COLOR: "green" gives edit_bg2_shape,
     * "yellow" gives edit_bg3_shape, and any other value, including null or "Green", falls back to
     * edit_bg_shape.
     */
    private void Jzaid(TextView jtv,String mStr,String pointText){
        jtv.setText(pointText);
        if("green".equals(mStr)){
            jtv.setBackground(mContext.getResources().getDrawable(R.drawable.edit_bg2_shape));
        }else if("yellow".equals(mStr)){
            jtv.setBackground(mContext.getResources().getDrawable(R.drawable.edit_bg3_shape));
        }else{
            jtv.setBackground(mContext.getResources().getDrawable(R.drawable.edit_bg_shape));
        }
    }

    /**
     * Sends the point list query as a GET with map as query parameters, tagged with this activity.
     * The response must be JSON with IsSuccess and Message. code selects how Data is handled, and
     * mCcd is the addjzsj mode passed on to postNextTick.
     */
    private void okgoPostRequest(Map<String, String> map, String url, final int code, final String mCcd) {

        GetRequest<String> params = OkGo.<String>get(url).tag(this);

        params.params(map);

        params.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {



                    // Dismissed on every response, including mode "2" where this load did not show
                    // the dialog.
                    loadingDialog.dismiss();

                    // The guard is released before parsing, so a parse failure cannot leave later
                    // loads blocked.
                    sside = true;

                    String responseData = response.body().toString();
                    Log.e(TAG, "onSuccess: " + responseData);
                    JSONObject jsonObject = new JSONObject(responseData);
                    // getString throws when either key is missing, which leads to the catch block
                    // below.
                    String isSuccess = jsonObject.getString("IsSuccess");
                    String messssage = "" + jsonObject.getString("Message");

                    // Only the exact string "false" counts as failure; any other IsSuccess value
                    // is treated as success.
                    if ("false".equals(isSuccess)) {
                        showToast(messssage);
                        postNextTick(mCcd);
                    } else {
                        addjzsjqk();

                        Gson gson = new Gson();
                        //加载类型
                        if (1 == code) {


                            showToast(messssage);
                            // If Data is missing from the response, data1 becomes null, so the
                            // size check throws and the catch block reports a parse error.
                            PutStorageList inStorageList = gson.fromJson(responseData, PutStorageList.class);
                             data1 = inStorageList.Data;
                            if (data1.size() > 0) {
                                for (int i = 0; i < data1.size(); i++) {

                                    // Cell text has two lines: the SEQ value and POINT_STATE_NAME,
                                    // each after its label.
                                    String pointText = "顺序号:" + data1.get(i).SEQ + "\n" +
                                            "状态:" + data1.get(i).POINT_STATE_NAME;

                                    // Example: a point at index 3 with LAYOUT_ROW "2" and
                                    // LAYOUT_COLUMN "5" sets pp_2_5 to 3 and is drawn in tv_2_5,
                                    // so tapping that cell later calls JbangBD(3). Points whose
                                    // row and column match no cell are skipped, and if two points
                                    // name the same cell the later index wins.
                                    if ("1".equals(data1.get(i).LAYOUT_ROW)) {//第一行
                                        if ("1".equals(data1.get(i).LAYOUT_COLUMN)) {//第一列
                                            pp_1_1 = i;

                                            String mStr = data1.get(i).COLOR;

                                            Jzaid(tv_1_1,mStr,pointText);

                                        } else if ("2".equals(data1.get(i).LAYOUT_COLUMN)) {
                                            pp_1_2 = i;
                                            String mStr = data1.get(i).COLOR;

                                            Jzaid(tv_1_2,mStr,pointText);

                                        } else if ("3".equals(data1.get(i).LAYOUT_COLUMN)) {
                                            pp_1_3 = i;
                                            String mStr = data1.get(i).COLOR;
                                            Jzaid(tv_1_3,mStr,pointText);
                                        } else if ("4".equals(data1.get(i).LAYOUT_COLUMN)) {
                                            pp_1_4 = i;
                                            String mStr = data1.get(i).COLOR;
                                            Jzaid(tv_1_4,mStr,pointText);
                                        } else if ("5".equals(data1.get(i).LAYOUT_COLUMN)) {
                                            pp_1_5 = i;
                                            String mStr = data1.get(i).COLOR;
                                            Jzaid(tv_1_5,mStr,pointText);
                                        } else if ("6".equals(data1.get(i).LAYOUT_COLUMN)) {
                                            pp_1_6 = i;
                                            String mStr = data1.get(i).COLOR;
                                            Jzaid(tv_1_6,mStr,pointText);
                                        } else if ("7".equals(data1.get(i).LAYOUT_COLUMN)) {
                                            pp_1_7 = i;
                                            String mStr = data1.get(i).COLOR;
                                            Jzaid(tv_1_7,mStr,pointText);
                                        } else if ("8".equals(data1.get(i).LAYOUT_COLUMN)) {
                                            pp_1_8 = i;
                                            String mStr = data1.get(i).COLOR;
                                            Jzaid(tv_1_8,mStr,pointText);
                                        } else if ("9".equals(data1.get(i).LAYOUT_COLUMN)) {
                                            pp_1_9 = i;
                                            String mStr = data1.get(i).COLOR;
                                            Jzaid(tv_1_9,mStr,pointText);
                                        }

                                    } else if ("2".equals(data1.get(i).LAYOUT_ROW)) {//第二行
                                        if ("1".equals(data1.get(i).LAYOUT_COLUMN)) {
                                            pp_2_1 = i;
                                            String mStr = data1.get(i).COLOR;
                                            Jzaid(tv_2_1,mStr,pointText);
                                        } else if ("2".equals(data1.get(i).LAYOUT_COLUMN)) {
                                            pp_2_2 = i;
                                            String mStr = data1.get(i).COLOR;
                                            Jzaid(tv_2_2,mStr,pointText);
                                        } else if ("3".equals(data1.get(i).LAYOUT_COLUMN)) {
                                            pp_2_3 = i;
                                            String mStr = data1.get(i).COLOR;
                                            Jzaid(tv_2_3,mStr,pointText);
                                        } else if ("4".equals(data1.get(i).LAYOUT_COLUMN)) {
                                            pp_2_4 = i;
                                            String mStr = data1.get(i).COLOR;
                                            Jzaid(tv_2_4,mStr,pointText);
                                        } else if ("5".equals(data1.get(i).LAYOUT_COLUMN)) {
                                            pp_2_5 = i;
                                            String mStr = data1.get(i).COLOR;
                                            Jzaid(tv_2_5,mStr,pointText);
                                        } else if ("6".equals(data1.get(i).LAYOUT_COLUMN)) {
                                            pp_2_6 = i;
                                            String mStr = data1.get(i).COLOR;
                                            Jzaid(tv_2_6,mStr,pointText);
                                        } else if ("7".equals(data1.get(i).LAYOUT_COLUMN)) {
                                            pp_2_7 = i;
                                            String mStr = data1.get(i).COLOR;
                                            Jzaid(tv_2_7,mStr,pointText);
                                        } else if ("8".equals(data1.get(i).LAYOUT_COLUMN)) {
                                            pp_2_8 = i;
                                            String mStr = data1.get(i).COLOR;
                                            Jzaid(tv_2_8,mStr,pointText);
                                        } else if ("9".equals(data1.get(i).LAYOUT_COLUMN)) {
                                            pp_2_9 = i;
                                            String mStr = data1.get(i).COLOR;
                                            Jzaid(tv_2_9,mStr,pointText);
                                        }

                                    } else if ("3".equals(data1.get(i).LAYOUT_ROW)) {//第三行
                                        // Rows 3 to 8 accept only column 9; other columns in these
                                        // rows are ignored.
                                        if ("9".equals(data1.get(i).LAYOUT_COLUMN)) {
                                            pp_3_9 = i;
                                            String mStr = data1.get(i).COLOR;
                                            Jzaid(tv_3_9,mStr,pointText);
                                        }
                                    } else if ("4".equals(data1.get(i).LAYOUT_ROW)) {//第四行
                                        if ("9".equals(data1.get(i).LAYOUT_COLUMN)) {
                                            pp_4_9 = i;
                                            String mStr = data1.get(i).COLOR;
                                            Jzaid(tv_4_9,mStr,pointText);
                                        }
                                    } else if ("5".equals(data1.get(i).LAYOUT_ROW)) {//第五行
                                        if ("9".equals(data1.get(i).LAYOUT_COLUMN)) {
                                            pp_5_9 = i;
                                            String mStr = data1.get(i).COLOR;
                                            Jzaid(tv_5_9,mStr,pointText);
                                        }
                                    } else if ("6".equals(data1.get(i).LAYOUT_ROW)) {//第六行
                                        if ("9".equals(data1.get(i).LAYOUT_COLUMN)) {
                                            pp_6_9 = i;
                                            String mStr = data1.get(i).COLOR;
                                            Jzaid(tv_6_9,mStr,pointText);
                                        }
                                    } else if ("7".equals(data1.get(i).LAYOUT_ROW)) {//第七行
                                        if ("9".equals(data1.get(i).LAYOUT_COLUMN)) {
                                            pp_7_9 = i;
                                            String mStr = data1.get(i).COLOR;
                                            Jzaid(tv_7_9,mStr,pointText);
                                        }
                                    } else if ("8".equals(data1.get(i).LAYOUT_ROW)) {//第八行
                                        if ("9".equals(data1.get(i).LAYOUT_COLUMN)) {
                                            pp_8_9 = i;
                                            String mStr = data1.get(i).COLOR;
                                            Jzaid(tv_8_9,mStr,pointText);
                                        }
                                    }
                                }
                            } else {
                                // An empty list leaves every index at 9999, so all cells ignore
                                // taps until data comes back.
                                showToast("你好,没有查询到数据");
                            }
                            // Reached after any code 1 success, including an empty list, so
                            // polling continues when no points come back.
                            postNextTick(mCcd);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    // On any exception the guard is released and polling continues, so one bad
                    // response does not stop the refresh cycle.
                    sside = true;
                    postNextTick(mCcd);
                    showToast("数据解析异常");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingDialog.dismiss();

                // A network failure releases the guard and keeps polling, the same as a parse
                // error.
                sside = true;
                postNextTick(mCcd);
                Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
            }
        });
    }




    /**
     * Posts map as a raw JSON body for a bind or unbind action. On success it shows the server
     * message and runs a mode "1" reload; if a poll is in flight at that moment, the guard drops
     * the reload and the next tick redraws the grid.
     */
    private void okgoPostRequest1(final String map, String url, final int code) {

        PostRequest<String> params = OkGo.<String>post(url).tag(this).upJson(map);

        params.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Dismisses the dialog shown by the Yes handler in showUpdateDialog.
                    loadingDialog.dismiss();
                    String responseData = response.body().toString();
                    Log.e(TAG, "onSuccess: " + responseData);
                    JSONObject jsonObject = new JSONObject(responseData);
                    String isSuccess = jsonObject.getString("IsSuccess");
                    String messssage = "" + jsonObject.getString("Message");

                    if ("false".equals(isSuccess)) {
                        showToast(messssage);
                    } else {
                        showToast(messssage);
                        addjzsj("1");
                    }
                } catch (Exception e) {
                    // Parse errors only show a toast; no reload follows.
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




    /**
     * Confirmation dialog that cannot be cancelled by back or outside taps. codess "1" picks the
     * binding endpoint and any other value picks the unbinding one; text_no is the TT_AGV_POINT_ID
     * of the tapped point.
     */
    protected void showUpdateDialog(String text,final String text_no,final String codess) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("" + text);
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The body is a DataBean carrying only the point id, serialized by JsonUtils.
                PutStorageList.DataBean mBean = new PutStorageList.DataBean();
                mBean.TT_AGV_POINT_ID = text_no;

                String postParameter = JsonUtils.toStrings(mBean);
                Log.e(TAG, "onViewClicked: " + postParameter);

                loadingDialog.show("加载中...");
                // userName is appended to the URL as a raw query parameter, while the JSON body
                // carries the point.
                if("1".equals(codess)){
                    FiniPrloadingActivity.this.okgoPostRequest1(postParameter, HttpUtils.SAVE_PDACBANGDING_LIST + "?userName=" + userName, 2);
                }else{
                    FiniPrloadingActivity.this.okgoPostRequest1(postParameter, HttpUtils.SAVE_PDACJIEBANG_LIST + "?userName=" + userName, 2);
                }


            }

        });
        // Choosing No just closes the dialog; nothing is sent.
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }


    /**
     * Setting mStopped before removing the runnable also keeps a response still in flight from
     * queuing a new tick, because postNextTick checks the flag.
     */
    @Override
    protected void onStop() {
        mStopped = true;
        handler.removeCallbacks(runnable);
        Log.e(TAG, "onStop: 关闭定时操作");
        super.onStop();
    }
}
