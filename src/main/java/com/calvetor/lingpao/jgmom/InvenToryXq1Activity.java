/*
 * Shows the detail rows of one inventory-count document, identified by the TM_PD_MOM_INFO_ID of
 * the dataBean passed in the intent, and lets the user approve it or return it with a reason.
 * initView loads the rows with a GET request (code 6) into two lists: jitCheckInfoData2 keeps the
 * full copy, and jitCheckInfoData is what both list adapters display. Scan results arriving in
 * onActivityResult filter the full copy into the displayed list. The approve button and the return
 * popup's confirm button both POST a JSON body through okgoPostRequest1, which closes the screen
 * when the server does not report failure.
 */
package com.calvetor.lingpao.jgmom;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.bean.OuitLibrayBean;
import com.calvetor.lingpao.bean.UsersAdapter;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.newadapter.PutStorageLeft5Adapter;
import com.calvetor.lingpao.newadapter.PutStorageRight11Adapter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/***
 * 盘点单据
 */

public class InvenToryXq1Activity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener,
        CollecInter {
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.bt_pandks3)
    Button bt_pandks3;
    @BindView(R.id.bt_qincdh)
    Button bt_qincdh;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.gysmc)
    TextView gysmc;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    @BindView(R.id.bt_put)
    Button btPut;
    @BindView(R.id.bt_out)
    Button btOut;
    @BindView(R.id.tv_saom)
    TextView tv_saom;

    @BindView(R.id.ex_no)
    EditText exNo;
    @BindView(R.id.ex_query)
    ImageButton exQuery;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.extenal)
    LinearLayout extenal;
    @BindView(R.id.ll_zuishm)
    LinearLayout ll_zuishm;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    @BindView(R.id.bt_pandks)
    Button bt_pandks;
    @BindView(R.id.bt_pandks1)
    Button bt_pandks1;
    @BindView(R.id.bt_pandks2)
    Button bt_pandks2;
    @BindView(R.id.ll_lout5)
    LinearLayout ll_lout5;
    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.tv_item3)
    TextView tv_item3;
    @BindView(R.id.tv_item4)
    TextView tv_item4;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    @BindView(R.id.vv_jdts)
    View vv_jdts;


    /**
     * When true, onResume reloads the rows and resets it to false; it starts false, so the first
     * onResume does not repeat the load started in initView.
     */
    private boolean mBoolean;
    /**
     * The list that both adapters render; loads and filters clear and refill this same object
     * instead of replacing it.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();//盘点的合并单据明细
    /**
     * Scratch list the filters use to gather matching rows before copying them into the displayed
     * list.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData1 = new ArrayList<>();//盘点的合并单据明细
    /**
     * Full, unfiltered copy of the last loaded rows; filters read from it and an empty scan
     * restores the table from it.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData2 = new ArrayList<>();//盘点的合并单据明细
    private List<Integer> intes = new ArrayList<>();

    private PutStorageLeft5Adapter leftAdapter;
    private PutStorageRight11Adapter rightAdapter;

    /**
     * Document passed by the caller; its TM_PD_MOM_INFO_ID keys the load, approve and return
     * requests, so it must be present in the intent.
     */
    private PutStorageList.DataBean dataBean;
    private int iippoo;
    private String sheetNo;
    private String TAG = "ReplenisOffActivity";
    private PopupWindow popwinPick;
    /**
     * Created on the first call to showPickPopWin1 and reused by later calls.
     */
    private PopupWindow popwinPick1;
    private UsersAdapter mAdapter;
    private UsersAdapter mAdapter1;
    /**
     * Last trimmed text from the scan field, used as the filter key.
     */
    private String mBoosiun = "";
    private int popos = 0;
    private String mCode = "";
    private String plantId = "";
    /**
     * plantId1 to plantId4 receive the ids chosen in the picker popups; plantId4 is first set from
     * the intent extra.
     */
    private String plantId1 = "";
    private String plantId2 = "";
    private String plantId3 = "";
    private String plantId4 = "";
    private List<OuitLibrayBean> mPickList = new ArrayList<>();
    private List<OuitLibrayBean> mPickList1 = new ArrayList<>();
    private List<OuitLibrayBean> mPickList2 = new ArrayList<>();
    private List<OuitLibrayBean> mPickList3 = new ArrayList<>();
    private List<OuitLibrayBean> mPickList4 = new ArrayList<>();
    private String userName;
    private Map<String, String> paramsaa = new HashMap<>();
    private String jsonss = "";
    private EditText et_vin;
    private TextView title;
    private Button bt_qr_ck;
    private Button bt_qx_ck;
    /**
     * Rebuilt on every call to showPopByLable, so the confirm handler always reads et_vin from the
     * popup that is currently shown.
     */
    private MyPopUtil myPopUtil;


    @Override
    protected int setLayoutResID() {
        // The title bar is hidden before the layout id is returned, so the screen uses its own
        // header row.
        isHideTitleBar(true);
        return R.layout.activity_rec_coll33;
    }

    @Override
    protected void initView() {
        // Registers the activity in the shared ActivityUtil list.
        ActivityUtil.activityList.add(this);
        Intent intent = getIntent();
        String  intes1 = (String) intent.getSerializableExtra("Title");
        dataBean = (PutStorageList.DataBean) intent.getSerializableExtra("dataBean");
        mCode = (String) intent.getSerializableExtra("mCode");
        plantId4 = (String) intent.getSerializableExtra("plantId4");

        // Each scroll view gets the other as its sync target, so the title row and the content
        // rows scroll horizontally together in both directions.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        userName = SPUtils.get(mContext, Constant.USERNAME, "");
        tv_title_header.setText("审核单明细");
        tv_item.setText("物料编码");
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();
        tv_xuhao.setVisibility(View.VISIBLE);
        vv_jdts.setVisibility(View.VISIBLE);

        bt_qincdh.setOnClickListener(this);
        exQuery.setOnClickListener(this);
        tv_saom.setOnClickListener(this);
        btPut.setOnClickListener(this);
        exQuery.setOnClickListener(this);
        bt_pandks.setOnClickListener(this);
        bt_pandks1.setOnClickListener(this);
        bt_pandks2.setOnClickListener(this);
        bt_pandks3.setOnClickListener(this);


        // Both adapters wrap the same list object, so clearing or refilling jitCheckInfoData and
        // reassigning the adapters updates the left and right columns together.
        leftAdapter = new PutStorageLeft5Adapter(mContext, 0, jitCheckInfoData);
        rightAdapter = new PutStorageRight11Adapter(mContext, 0, jitCheckInfoData);
        leftAdapter.setIippss(3);
        rightAdapter.setIippss(6);
        rightAdapter.setCollecInter(this);

        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);

        // The dialog is shown before the request; both onSuccess and onError of okgoPostRequest
        // dismiss it.
        loadingDialog.show("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("TM_PD_MOM_INFO_ID", dataBean.TM_PD_MOM_INFO_ID);

        // Request code 6 selects the branch in okgoPostRequest that parses the rows and fills both
        // lists.
        okgoPostRequest(map, HttpUtils.SAVE_PANDIANMXJK_BAG1_LIST, 6);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


    }


    /**
     * bt_pandks1 sends the approval and bt_pandks2 opens the return-reason popup; the other
     * registered views fall to default and do nothing here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_pandks1:
                // The approval body carries only the document id and the current user name,
                // serialized by JsonUtils.
                OuitLibrayBean bean = new OuitLibrayBean();
                bean.TM_PD_MOM_INFO_ID = (dataBean.TM_PD_MOM_INFO_ID);
                bean.USER_NAME = (userName);
                String json = JsonUtils.toStrings(bean);
                loadingDialog.show("加载中...");
                okgoPostRequest1(json, HttpUtils.SAVE_PDASHENHEJK_BAG1_LIST, 2);
                break;
            case R.id.bt_pandks2:
                // showPopByLable must run first because it assigns myPopUtil, which the next line
                // uses to show the popup.
                showPopByLable("1");
				myPopUtil.showAtLocation(R.layout.listitembyedtext1_pop, Gravity.CENTER, 0, 0);
				//设置背景颜色变暗
				Utils.setBackgroundAlpha(this, 0.5f);
                break;


            default:
                break;
        }
    }


    /***
     * 根据物料编码查询所用物品
     *
     * @param intes
     */
    private void filterByPartNo(String intes) {
        // Keeps only rows whose PART_NO equals the key exactly and is case-sensitive; for example
        // "A100" keeps "A100" but not "A1001". When nothing matches, the table is left empty.
        jitCheckInfoData.clear();
        jitCheckInfoData1.clear();
        for (int i = 0; i < jitCheckInfoData2.size(); i++) {
            if (intes.equals(jitCheckInfoData2.get(i).PART_NO)) {

                jitCheckInfoData1.add(jitCheckInfoData2.get(i));
            }
        }
        jitCheckInfoData.addAll(jitCheckInfoData1);
        // Setting the adapters again makes both list views redraw with the new contents of the
        // shared list.
        contentListViewLeft.setAdapter(leftAdapter);
        contentListViewRight.setAdapter(rightAdapter);
    }

    /**
     * Part number must match exactly, and NOTE2 must contain the second key as a substring; for
     * example ("A100", "B7") keeps a row with NOTE2 "XB7Y". An empty second key matches any NOTE2,
     * because indexOf of "" returns 0.
     */
    private void filterByPartNoAndNote(String intes2, String intes) {
        jitCheckInfoData.clear();
        jitCheckInfoData1.clear();
        for (int i = 0; i < jitCheckInfoData2.size(); i++) {
            if (intes2.equals(jitCheckInfoData2.get(i).PART_NO) && jitCheckInfoData2.get(i).NOTE2.indexOf(intes) != -1) {

                jitCheckInfoData1.add(jitCheckInfoData2.get(i));
            }
        }
        jitCheckInfoData.addAll(jitCheckInfoData1);
        contentListViewLeft.setAdapter(leftAdapter);
        contentListViewRight.setAdapter(rightAdapter);

    }


    /**
     * 网络 GET 请求，按 requestCode 处理返回数据
     */

    private void okgoPostRequest(Map<String, String> params, String tag, final int requestCode) {
        // Despite its name this issues a GET, and the map travels as query parameters. The
        // tag(this) call marks the request with this activity so OkGo can cancel it by tag.
        OkGo.<String>get(tag).tag(this).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The dialog is dismissed before parsing, so it still closes when parsing
                    // throws.
                    loadingDialog.dismiss();
                    String jsonString = response.body().toString();
                    Log.e(TAG, "onSuccess: " + jsonString);
                    Gson gson = new Gson();
                    // Code 1 only toasts the server message whether or not it succeeded; initView
                    // and onResume both pass 6.
                    if (requestCode == 1) {
                        JSONObject object = new JSONObject(jsonString);
                        String success = object.getString("Success");
                        String msg = object.getString("Msg") + "";
                        // Only the literal string "false" counts as failure. getString turns a
                        // JSON boolean into "true" or "false", so any other value takes the
                        // success path.
                        if ("false".equals(success)) {
                            showToast(msg);
                        } else {
                            showToast(msg);

                        }
                    } else if (requestCode == 6) {
                        JSONObject object = new JSONObject(jsonString);
                        String success = object.getString("Success");
                        String msg = object.getString("Msg") + "";
                        if ("false".equals(success)) {
                            showToast(msg);
                        } else {
                            // Gson maps the whole response onto PutStorageList, and only its Data
                            // list is used.
                            List<PutStorageList.DataBean> data = gson.fromJson(jsonString, PutStorageList.class).Data;
                            Log.e(TAG, "onSuccess: " + data.size());
                            // The full copy is cleared before the size check, so an empty result
                            // leaves no stale rows for later filters.
                            jitCheckInfoData2.clear();
                            if (data.size() > 0) {
                                if (jitCheckInfoData.size() > 0) {
                                    jitCheckInfoData.clear();
                                }
                                jitCheckInfoData.addAll(data);
                                jitCheckInfoData2.addAll(data);
                                contentListViewLeft.setAdapter(leftAdapter);
                                contentListViewRight.setAdapter(rightAdapter);

                            } else {
                                // With no rows the displayed list is emptied too, and the adapters
                                // are reset so both columns show empty.
                                jitCheckInfoData.clear();
                                contentListViewLeft.setAdapter(leftAdapter);
                                contentListViewRight.setAdapter(rightAdapter);
                            }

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

    /**
     * Sends params as a raw JSON POST body. The server message is toasted in both cases, and only
     * a non-"false" Success calls finish(), which returns to the caller; on failure the screen
     * stays open so the user can retry.
     */
    private void okgoPostRequest1(String params, String tag, final int requestCode) {
        OkGo.<String>post(tag).tag(this).upJson(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    loadingDialog.dismiss();
                    String jsonString = response.body().toString();
                    Log.e(TAG, "onSuccess: " + jsonString);
                    JSONObject object = new JSONObject(jsonString);
                    String success = object.getString("Success");
                    String msg = object.getString("Msg") + "";
                    if ("false".equals(success)) {
                        showToast(msg);
                    } else {
                        showToast(msg);
                        finish();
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

    /***
     * 重新刷新数据
     */
    @Override
    protected void onResume() {
        // Runs after initView on first display and again whenever the screen returns to the
        // foreground.
        super.onResume();

        if (mBoolean) {
            mBoolean = false;
            loadingDialog.show("加载中...");
            Map<String, String> map = new HashMap<>();
            map.put("TM_PD_MOM_INFO_ID", dataBean.TM_PD_MOM_INFO_ID);

            okgoPostRequest(map, HttpUtils.SAVE_PANDIANMXJK_BAG1_LIST, 6);


            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }


    }


	/**
	 * 退回备注弹出框创建
	 *
	 * @param label
	 */
	private void showPopByLable(final String label) {

		// A new popup is built on every call. It uses the return-remark layout, sizes to its
		// content and can be closed by touching outside it.
		myPopUtil = new MyPopUtil.Builder(this)

				.setFocuse(true) // 设置点击popwindow窗口外，是否可以消失  true 为可以消失  false为不可以消失
				.setResouceId(R.layout.listitembyedtext4_pop) //设置自定义的resource id
				.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT) // 设置自定义的 布局高度
				.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT) // 设置自定义的 布局宽度
				.builder();  // 获取一个MyPopUtil
		// Views are looked up inside the popup's own layout, not the activity's.
		title = (TextView) myPopUtil.getItemView(R.id.tv_title);
		bt_qr_ck = (Button) myPopUtil.getItemView(R.id.bt_qr_ck);
		bt_qx_ck = (Button) myPopUtil.getItemView(R.id.bt_qx_ck);

		et_vin = (EditText) myPopUtil.getItemView(R.id.et_vin);

		title.setText("退回备注");


		// The confirm button requires a reason: an empty or whitespace-only entry returns before
		// any request, leaving the popup open.
		bt_qr_ck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				String REASON = et_vin.getText().toString().trim();

				OuitLibrayBean bean = new OuitLibrayBean();
				bean.TM_PD_MOM_INFO_ID = (dataBean.TM_PD_MOM_INFO_ID);
				bean.USER_NAME = (userName);
				if(TextUtils.isEmpty(REASON)){
					showToast("你好请输入退回原因");
					return;
				}
				bean.REASON =  REASON;
				String json = JsonUtils.toStrings(bean);
				loadingDialog.show("加载中...");
				// Uses the return endpoint, not the approve endpoint; on success okgoPostRequest1
				// finishes the activity.
				okgoPostRequest1(json, HttpUtils.SAVE_PDASHENHEJK1_BAG1_LIST, 2);

			}


		});

		// Cancel only closes the popup; no request is sent.
		bt_qx_ck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				myPopUtil.dismiss();
			}
		});

	}


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results with extras are handled. A result_type of 1 carries decoded scan
        // text, and 2 means decoding failed.
        if(resultCode== Activity.RESULT_OK && data!=null){
            Bundle bundle =data.getExtras();
            if(bundle==null){
                return;
            }
            if(bundle.getInt("result_type")== 1 ){
                String result = bundle.getString("result_string");
                // Only results for request code 1 fill and filter the table; other codes are
                // ignored.
                if(requestCode == 1){

                    // An empty scan string shows a prompt and leaves the table unchanged.
                    if (!TextUtils.isEmpty(result)) {
                        exNo.setText(result);
                        exNo.setFocusable(true);
                        exNo.setFocusableInTouchMode(true);
                        exNo.requestFocus();
                        exNo.setSelection(result.length());
                        // The value is read back from exNo and trimmed, so a scan of only spaces
                        // becomes empty and takes the restore branch below.
                        mBoosiun = exNo.getText().toString().trim();
                        if (!TextUtils.isEmpty(mBoosiun)) {
                            // A scan containing "/" is read as partNo/note, and only the first two
                            // pieces are used. If nothing follows the slash, split keeps the
                            // trailing empty piece, so the note is empty and matches every
                            // NOTE2. For example, "A100/B7" filters on
                            // PART_NO "A100" with "B7" contained in NOTE2.
                            if(mBoosiun.indexOf("/")!=-1){
                                String[] split = mBoosiun.split("\\/", -1);
                                String intes2 = split[0];
                                String intes3 = split[1];
                                Log.e(TAG, "onClick: " + intes2 );
                                Log.e(TAG, "onClick: " + intes3 );
                                filterByPartNoAndNote(intes2, intes3);
                            }else{
                                mBoosiun = exNo.getText().toString().trim();
                                filterByPartNo(mBoosiun);
                            }

                        } else {
                            // An empty trimmed key restores every loaded row from the full copy.
                            jitCheckInfoData.clear();
                            jitCheckInfoData.addAll(jitCheckInfoData2);
                            contentListViewLeft.setAdapter(leftAdapter);
                            contentListViewRight.setAdapter(rightAdapter);
                        }
                    }else{
                        showToast("你好，请先输入物料码在查询");
                    }
                }


            }else if(bundle.getInt("result_type")==2){
                Toast.makeText(this,"解析二维码失败",Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * The popup width equals the anchor's measured width. The popup and its adapter are created
     * only when popwinPick1 is still null.
     */
    private void showPickPopWin1(final TextView textView) {
        View view = View.inflate(this, R.layout.pop_user1, null);
        ListView lv_user = (ListView) view.findViewById(R.id.lv_user);
        if (popwinPick1 == null) {
            popwinPick1 = new PopupWindow(view, textView.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mAdapter1 = new UsersAdapter(this, mPickList1);
            mAdapter1.setDisplayMode(2);
            lv_user.setAdapter(mAdapter1);
        }

        popwinPick1.setTouchable(true);
        popwinPick1.setBackgroundDrawable(new ColorDrawable());
        popwinPick1.setOutsideTouchable(true);
        popwinPick1.showAsDropDown(textView);

        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen row's NAME is shown in the anchor view, and its TM_STORAGE_ID is kept
                // in plantId1.
                textView.setText(mPickList1.get(position).NAME);
                plantId1 = mPickList1.get(position).TM_STORAGE_ID;
                mAdapter1.notifyDataSetChanged();
                popwinPick1.dismiss();

            }
        });
    }

    /**
     * A new popup is built on each call. ppoo picks the adapter display mode (1 for 2, 3 and 4,
     * otherwise 2) and which field receives the chosen Value.
     */
    private void showPickPopWin2(final TextView textView, final int ppoo, final List<OuitLibrayBean> pickListDialog) {

        View view = View.inflate(this, R.layout.pop_user, null);
        ListView lv_user = (ListView) view.findViewById(R.id.lv_user);

        final UsersAdapter adapter;
        final PopupWindow window;
        if (ppoo == 2) {
            window = new PopupWindow(view, textView.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(this, pickListDialog);
            adapter.setDisplayMode(1);
        } else if (ppoo == 3) {
            window = new PopupWindow(view, textView.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(this, pickListDialog);
            adapter.setDisplayMode(1);
        } else if (ppoo == 4) {
            window = new PopupWindow(view, textView.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(this, pickListDialog);
            adapter.setDisplayMode(1);
        } else {
            window = new PopupWindow(view, textView.getMeasuredWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            adapter = new UsersAdapter(this, pickListDialog);
            adapter.setDisplayMode(2);
        }
        lv_user.setAdapter(adapter);


        window.setTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable());
        window.setOutsideTouchable(true);
        window.showAsDropDown(textView);


        lv_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Routing of the selection: ppoo 2 writes plantId2, 3 writes plantId3, 4 writes
                // plantId4, and any other value also writes plantId2. For example, ppoo 4 with row
                // 0 chosen shows row 0's Name and stores its Value in plantId4.
                if (ppoo == 2) {
                    textView.setText(pickListDialog.get(position).Name);
                    plantId2 = pickListDialog.get(position).Value;
                    adapter.notifyDataSetChanged();
                    window.dismiss();
                } else if (ppoo == 3) {
                    textView.setText(pickListDialog.get(position).Name);
                    plantId3 = pickListDialog.get(position).Value;
                    adapter.notifyDataSetChanged();
                    window.dismiss();
                } else if (ppoo == 4) {
                    textView.setText(pickListDialog.get(position).Name);
                    plantId4 = pickListDialog.get(position).Value;
                    adapter.notifyDataSetChanged();
                    window.dismiss();
                } else {
                    textView.setText(pickListDialog.get(position).Name);
                    plantId2 = pickListDialog.get(position).Value;
                    adapter.notifyDataSetChanged();
                    window.dismiss();

                }

            }
        });
    }

    /**
     * Callback from rightAdapter through CollecInter, registered in initView.
     */
    @Override
    public void OnClickRe(int position, String code) {
        "1".equals(code);
    }
}
