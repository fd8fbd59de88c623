/*
 * Shows the line items of one inventory count order, passed in as the "dataBean" extra, as a
 * two-pane table whose left and right lists both read jitCheckInfoData and whose header and
 * content scroll horizontally together. Rows come from a GET with request code 6, which fills both
 * the displayed list jitCheckInfoData and the full copy jitCheckInfoData2. A typed, queried or
 * scanned material code rebuilds the displayed list from that full copy. The start, end and close
 * buttons post the order id as JSON and move plantId4 through "1", "2" and "3". A row action
 * reported by the right adapter posts with code 2 and reloads the rows, and opening a child screen
 * sets mBoolean so that onResume reloads them on return.
 */
package com.calvetor.lingpao.jgmom;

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
import com.calvetor.lingpao.bean.Receiving2Bean;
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

//盘点单明细页面
public class InvenToryXqActivity extends BaseActivity implements AdapterView.OnItemClickListener,View.OnClickListener,CollecInter {
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    //右侧列表
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    /**
     * Paired with rightContentHorscrollView in initView, each set as the other's sync view, so
     * scrolling either the column titles or the rows sideways moves both.
     */
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;//根部局
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    /**
     * Runs the selection checks in onClick: it stops at the first of plantId to plantId4 that is
     * empty and shows a toast naming that choice.
     */
    @BindView(R.id.bt_qincdh)
    Button bt_qincdh;
    /**
     * bt_pandks, bt_pandks1 and bt_pandks2 post jsonss as start, end and close with codes 1, 3 and
     * 4; bt_pandks3 opens InvenToryxinzXqActivity.
     */
    @BindView(R.id.bt_pandks)
    Button bt_pandks;
    @BindView(R.id.bt_pandks1)
    Button bt_pandks1;

    @BindView(R.id.bt_pandks2)
    Button bt_pandks2;
    @BindView(R.id.bt_pandks3)
    Button bt_pandks3;

    @BindView(R.id.tv_saom)
    TextView tv_saom;
    @BindView(R.id.ex_query)
    ImageButton exQuery;//点击查询的按钮
    @BindView(R.id.ex_no)
    EditText exNo;//请输入物料编码
    @BindView(R.id.bt_qbtj)
    Button bt_qbtj;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;//居中的布局
    @BindView(R.id.LL_zjsl)
    LinearLayout LL_zjsl;

    @BindView( R.id.titleLayout)
    LinearLayout titleLayout;//这是列表的标题


    private Button bt_qr_ck;
    private Button bt_qx_ck;

    private PopupWindow popwinPick;
    private EditText et_vin;
    private MyPopUtil myPopUtil;
    private String sheetNo;//扫描获取的单号
    /**
     * Set just before a child screen is started and cleared in onResume. One return therefore
     * triggers exactly one reload of the rows.
     */
    private boolean mBoolean;
    /**
     * Created lazily on the first showPickPopWin1 call and reused after that, so its width stays
     * that of the first anchor.
     */
    private PopupWindow popwinPick1;

    @BindView(R.id.tv_xuhao)
    TextView tv_xuhao;
    @BindView( R.id.tv_item4)
    TextView tv_item4;
    @BindView(R.id.tv_xjsl)
    TextView tv_xjsl;
    @BindView(R.id.bt_put)
    Button btPut;

    @BindView(R.id.tv_item)
    TextView tv_item;
    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.tv_item3)
    TextView tv_item3;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.bt_out)
    Button btOut;

    @BindView(R.id.shul)
    TextView shul;
    @BindView(R.id.vv_jdts)
    View vv_jdts;

    @BindView(R.id.ll_zuishm)
    LinearLayout ll_zuishm;
    @BindView(R.id.ll_qbtjiao)
    LinearLayout ll_qbtjiao;
    @BindView(R.id.ll_lout5)
    LinearLayout ll_lout5;
    @BindView(R.id.tv_xjkuwei)
    TextView tv_xjkuwei;
    private String  userName;

    /**
     * Of the two lists, only this one's clicks are handled in onItemClick; the right list's clicks
     * match no case in that switch.
     */
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    //左侧列表数据源
    private List<PutStorageList.DataBean> jitCheckInfoData= new ArrayList<>();
    /**
     * jitCheckInfoData1 is scratch space for filter results, and jitCheckInfoData2 is the
     * unfiltered rows from the last load. Filters always start from jitCheckInfoData2, so
     * narrowing twice in a row does not compound.
     */
    private List<PutStorageList.DataBean> jitCheckInfoData1= new ArrayList<>();
    private List<PutStorageList.DataBean> jitCheckInfoData2= new ArrayList<>();
    /**
     * Both adapters are built over the same jitCheckInfoData instance. Code must edit that list in
     * place (clear and addAll), never replace it, or the tables stop following it.
     */
    private PutStorageLeft5Adapter leftAdapter;
    private PutStorageRight11Adapter rightAdapter;
    private List<Integer> intes= new ArrayList<>();
    @BindView( R.id.ll_qxtjio)
    LinearLayout ll_qxtjio;
    private String TAG="ReplenisOffActivity";

    @BindView(R.id.extenal)
    LinearLayout extenal;

    /**
     * The last trimmed text used for filtering, taken from exNo or from a scan.
     */
    private String mBoosiun="";

    private int popos=0;

    @BindView(R.id.ljbhao)
    TextView ljbhao;
    @BindView(R.id.ljmingc)
    TextView ljmingc;
    @BindView(R.id.kuwei)
    TextView kuwei;
    @BindView(R.id.kuqu)
    TextView kuqu;
    @BindView(R.id.xma)
    TextView xma;
    @BindView(R.id.gysbm)
    TextView gysbm;
    @BindView(R.id.gysmc)
    TextView gysmc;


    /**
     * "2" marks the sampling variant: a different title, a hidden ll_zuishm, right adapter mode 4,
     * and rows that open InvenTorywulXqActivity. Any other value uses mode 3 and
     * InvenTorywulXq1Activity.
     */
    private String mCode="";
    private String plantId="";//工厂ID  选择工厂
    private String plantId1="";//仓库ID
    private String plantId2="";//班次ID
    private String plantId3="";//盘点类型ID
    /**
     * Starts from the "plantId4" extra and becomes "1", "2" or "3" after a successful start, end
     * or close post. Type 4 of showPickPopWin2 also writes it.
     */
    private String plantId4="";//盘点状态ID
    /**
     * Source lists for the pickers; mPickList1 backs showPickPopWin1 and supplies NAME and
     * TM_STORAGE_ID for plantId1.
     */
    private List<OuitLibrayBean> mPickList=new ArrayList<>();//工厂的集

    private List<OuitLibrayBean> mPickList1=new ArrayList<>();//仓库的集
    private List<OuitLibrayBean> mPickList2=new ArrayList<>();//班次的集合

    private List<OuitLibrayBean> mPickList3=new ArrayList<>();//盘点类型的集合
    private List<OuitLibrayBean> mPickList4=new ArrayList<>();//盘点状态的集合


    private UsersAdapter mAdapter;
    private UsersAdapter mAdapter1;


    private Map<String,String> paramsaa=new HashMap<>();
    /**
     * Built once in initView from a Receiving2Bean carrying only the order id. It is the unchanged
     * body of every start, end and close post.
     */
    private String jsonss="";

    private int iippoo=0;

    /**
     * The order header; its TM_PD_MOM_INFO_ID keys every row load and post, so the launching
     * intent must carry it.
     */
    private PutStorageList.DataBean dataBean;

    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);//隐藏TitleBar
        return R.layout.activity_rec_coll20;
    }
    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);
        Intent intent = getIntent();
        String inteken=(String) intent.getSerializableExtra("Title");//工单传过来的内容
        // Cast straight from the extra with no null check; a missing "dataBean" fails at the first
        // TM_PD_MOM_INFO_ID read below.
        dataBean = (PutStorageList.DataBean) intent.getSerializableExtra("dataBean");
        mCode=(String) intent.getSerializableExtra("mCode");
        plantId4=(String) intent.getSerializableExtra("plantId4");
        //右侧标题栏
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        //右侧内容栏
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        userName= (String) SPUtils.get(mContext, Constant.USERNAME,"");
        // For code "2" the last column reads 抽盘数量; otherwise it reads 操作, matching right adapter
        // mode 4 or 3 below.
        if("2".equals(mCode)){
            tv_title_header.setText("抽盘单明细");
            ll_zuishm.setVisibility(View.GONE);
            tv_item2.setText("抽盘数量");
        }else{
            tv_title_header.setText("盘点单明细");
            tv_item2.setText("操作");
        }
        tv_item.setText("物料编码");
        tv_item1.setText("物料名称");
        tv_item4.setText("供应商");
        tv_item3.setText("盘点数量");
        // Focus goes to the material-code field at start so a hardware scanner or keyboard types
        // into it at once.
        exNo.setFocusable(true);
        exNo.setFocusableInTouchMode(true);
        exNo.requestFocus();
        tv_xuhao.setVisibility(View.VISIBLE);
        vv_jdts.setVisibility(View.VISIBLE);
        ll_lout5.setVisibility(View.GONE);//控制底部流程节点的显示
        bt_qincdh.setOnClickListener(this);
        exQuery.setOnClickListener(this);
        tv_saom.setOnClickListener(this);

        btPut.setOnClickListener(this);
        exQuery.setOnClickListener(this);
        bt_pandks.setOnClickListener(this);
        bt_pandks1.setOnClickListener(this);
        bt_pandks2.setOnClickListener(this);
        bt_pandks3.setOnClickListener(this);
        //输入物料编码
        exNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only ACTION_DOWN of Enter is acted on, so one key press filters once instead of
                // twice (down and up).
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN ) {
                    if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                        //物料编码
                        mBoosiun = exNo.getText().toString().trim();
                        // split with limit -1 keeps trailing empty fields, so spl[1] exists
                        // whenever a slash is present. For "P100/B2", s1 is "P100" and s2 is "B2";
                        // for "A/B/C" only "A" and "B" are used.
                        if(mBoosiun.indexOf("/")!=-1){
                            String[] spl = mBoosiun.split("\\/", -1);
                            String s1 = spl[0];
                            String s2 = spl[1];
                            Log.e(TAG, "onClick: "+s1);
                            Log.e(TAG, "onClick: "+s2);

                            filterByPartNoAndNote(s1,s2);

                        }else {
                            mBoosiun = exNo.getText().toString().trim();
                            filterByPartNo(mBoosiun);
                        }

                    } else {
                        // Empty input restores every loaded row by copying the full list back into
                        // the displayed one.
                        jitCheckInfoData.clear();
                        jitCheckInfoData.addAll(jitCheckInfoData2);
                        contentListViewLeft.setAdapter(leftAdapter);
                        contentListViewRight.setAdapter(rightAdapter);
                    }
                }
                // Returning false leaves Enter unconsumed, so the EditText and other handlers
                // still receive it.
                return false;
            }
        });
        leftAdapter= new PutStorageLeft5Adapter(mContext,0,jitCheckInfoData);
        rightAdapter=new PutStorageRight11Adapter(mContext,0,jitCheckInfoData);
        // The left adapter is always in mode 3; the right one follows mCode so its last column
        // matches the title set above.
        leftAdapter.setIippss(3);
        if("2".equals(mCode)){
            rightAdapter.setIippss(4);
        }else{
            rightAdapter.setIippss(3);
        }

        // The right adapter reports row actions through OnClickRe at the bottom of this class.
        rightAdapter.setCollecInter(this);

        contentListViewLeft.setOnItemClickListener(this);
        contentListViewRight.setOnItemClickListener(this);
        // First row load; the response arrives with code 6 in okgoPostRequest, which fills both
        // lists and dismisses this dialog.
        loadingDialog.show("加载中...");
        Map<String,String> paramsaa=new HashMap<>();
        paramsaa.put("TM_PD_MOM_INFO_ID",dataBean.TM_PD_MOM_INFO_ID);
        okgoPostRequest(paramsaa, HttpUtils.SAVE_PANDIANMXJK_BAG1_LIST,6);
        // Serialized once here because the order id does not change while the screen is open.
        Receiving2Bean receiving2Bean=new Receiving2Bean();
        receiving2Bean.TM_PD_MOM_INFO_ID=dataBean.TM_PD_MOM_INFO_ID;
        jsonss=JsonUtils.toStrings(receiving2Bean);
        Log.e(TAG, "onViewClicked: "+jsonss );
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_saom:
                // Request code 1 is what onActivityResult checks before treating the returned text
                // as a material code.
                Intent intent = new Intent(this, ShelfStorageTestActivity.class);
                startActivityForResult(intent,1);
                break;
            case R.id.ex_query:
                // Same filtering as pressing Enter in exNo: text with a slash filters by part and
                // note, other text by part alone, and empty text restores every row.
                if (!TextUtils.isEmpty(exNo.getText().toString().trim())) {
                    //物料编码
                    mBoosiun = exNo.getText().toString().trim();
                    if(mBoosiun.indexOf("/")!=-1){
                        String[] spl = mBoosiun.split("\\/", -1);
                        String s1 = spl[0];
                        String s2 = spl[1];
                        Log.e(TAG, "onClick: "+s1);
                        Log.e(TAG, "onClick: "+s2);

                        filterByPartNoAndNote(s1,s2);

                    }else {
                        mBoosiun = exNo.getText().toString().trim();
                        filterByPartNo(mBoosiun);
                    }

                } else {
                    jitCheckInfoData.clear();
                    jitCheckInfoData.addAll(jitCheckInfoData2);
                    contentListViewLeft.setAdapter(leftAdapter);
                    contentListViewRight.setAdapter(rightAdapter);
                }
                break;

            case R.id.bt_pandks:
                //盘点开始按钮
                loadingDialog.show("加载中...");
                // Code 1 on success sets plantId4 to "1".
                okgoPostRequest1(jsonss, HttpUtils.SAVE_PANDIANKSH_BAG1_LIST,1);
                break;
            case R.id.bt_pandks1:
                //盘点结束按钮
                okgoPostRequest1(jsonss, HttpUtils.SAVE_PANDIAJEISH_BAG1_LIST,3);
                break;

            case R.id.bt_pandks2:
                //盘点关闭
                loadingDialog.show("加载中...");
                // Code 4 on success sets plantId4 to "3".
                okgoPostRequest1(jsonss, HttpUtils.SAVE_PANDIAGUANBI_BAG1_LIST,4);
                break;
            case R.id.bt_pandks3:
                    // mBoolean is set so that returning from the new screen reloads the rows.
                    Intent intent3 = new Intent(this, InvenToryxinzXqActivity.class);
                    intent3.putExtra("dataBean", dataBean);
                    mBoolean=true;
                    startActivity(intent3);
                break;
            case R.id.bt_qincdh:
                // Checked in the order factory, warehouse, shift, count type, status; only the
                // first missing choice is reported per tap.
                if(TextUtils.isEmpty(plantId)){
                    showToast("你好,请选择工厂");
                    return;
                }if(TextUtils.isEmpty(plantId1)){
                    showToast("你好,请选择仓库");
                    return;
                }if(TextUtils.isEmpty(plantId2)){
                    showToast("你好,请选择班次");
                    return;
                }if(TextUtils.isEmpty(plantId3)){
                    showToast("你好,请选择盘点类型");
                    return;
                }if(TextUtils.isEmpty(plantId4)){
                    showToast("你好,请选择盘点状态");
                    return;
                }
                break;
        }
    }
    /**
     * Keeps only rows whose PART_NO equals partNo exactly (case-sensitive). With rows P100, P200,
     * P100, input "P100" leaves two rows and "p100" leaves none.
     */
    private  void filterByPartNo(String partNo) {
        jitCheckInfoData.clear();
        jitCheckInfoData1.clear();
        for (int i = 0; i < jitCheckInfoData2.size(); i++) {
            if (partNo.equals(jitCheckInfoData2.get(i).PART_NO)) {
                jitCheckInfoData1.add(jitCheckInfoData2.get(i));
            }
        }
        // Re-setting the adapters makes both ListViews rebuild from the list's new contents.
        jitCheckInfoData.addAll(jitCheckInfoData1);
        contentListViewLeft.setAdapter(leftAdapter);
        contentListViewRight.setAdapter(rightAdapter);
    }

    /**
     * A row needs an exact PART_NO match and must contain s2 anywhere in NOTE2. Input "P100/B2"
     * keeps a P100 row whose NOTE2 is "LOT-B2-07" and drops one whose NOTE2 is "LOT-C1".
     */
    private  void filterByPartNoAndNote(String partNo,String s2) {
        jitCheckInfoData.clear();
        jitCheckInfoData1.clear();
        for (int i = 0; i < jitCheckInfoData2.size(); i++) {
            if (partNo.equals(jitCheckInfoData2.get(i).PART_NO)&&(jitCheckInfoData2.get(i).NOTE2.indexOf(s2)!=-1)) {
                jitCheckInfoData1.add(jitCheckInfoData2.get(i));
            }
        }
        jitCheckInfoData.addAll(jitCheckInfoData1);
        contentListViewLeft.setAdapter(leftAdapter);
        contentListViewRight.setAdapter(rightAdapter);
    }
    /**
     * Sends a GET with params as query parameters, tagged with this activity. mlx picks the
     * handling: 1 only shows Msg, 6 replaces the rows, and any other value does nothing after
     * parsing.
     */
    private void okgoPostRequest(Map<String, String> params, String urlpath, final int mlx) {
        OkGo.<String>get(urlpath)//请求链接
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Dismissed before parsing, so the dialog closes even when parsing
                            // then throws.
                            loadingDialog.dismiss();
                            String s= response.body().toString();
                            Log.e(TAG, "onSuccess: "+s);

                            Gson gson = new Gson();
                            if(mlx==1){
                                JSONObject json = new JSONObject(s);
                                // JSONObject.getString turns a JSON boolean into its text, so a
                                // boolean false and the string "false" both count as failure.
                                String Success=json.getString("Success");
                                String  Msg="" + json.getString("Msg");
                                if("false".equals(Success)){
                                    showToast(Msg);
                                    return;
                                }else{
                                    showToast(Msg);
                                }
                            }else if(mlx==2){

                            }else if(mlx==6){

                                // Row load. A response whose Success is "false" shows Msg and
                                // leaves the current rows untouched.
                                JSONObject json = new JSONObject(s);
                                String Success=json.getString("Success");
                                String  Msg="" + json.getString("Msg");
                                if("false".equals(Success)){
                                    showToast(Msg);
                                    return;
                                }else{
                                    PutStorageList putStorageList = gson.fromJson(s, PutStorageList.class);
                                    List<PutStorageList.DataBean> data = putStorageList.Data;
                                    Log.e(TAG, "onSuccess: "+data.size());
                                    // The full copy is cleared whether or not rows came back, so
                                    // an empty result also empties what later filters restore
                                    // from.
                                    jitCheckInfoData2.clear();
                                    // The new rows replace both lists. Any filter in effect is
                                    // dropped, since the displayed list now holds every row.
                                    if(data.size()>0){
                                        if(jitCheckInfoData.size()>0){
                                            jitCheckInfoData.clear();
                                        }
                                        jitCheckInfoData.addAll(data);
                                        jitCheckInfoData2.addAll(data);
                                        contentListViewLeft.setAdapter(leftAdapter);
                                        contentListViewRight.setAdapter(rightAdapter);
                                    }else{
                                        // With no rows, both tables are emptied.
                                        jitCheckInfoData.clear();
                                        contentListViewLeft.setAdapter(leftAdapter);
                                        contentListViewRight.setAdapter(rightAdapter);
                                    }

                                }
                            }


                        } catch (Exception e) {
                            // Malformed JSON, a missing Success or Msg key, or a failed Gson
                            // mapping all end here with the 数据解析异常 toast.
                            e.printStackTrace();
                            showToast("数据解析异常");
                        }

                    }
                    @Override
                    public void onError(Response<String> response) {
                        // Network or HTTP failures close the dialog and show the shared net_error
                        // string.
                        super.onError(response);
                        loadingDialog.dismiss();
                        Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                    }
                });
    }

    /**
     * Posts json as the request body. Msg is shown either way; only a non-"false" Success runs the
     * follow-up for mlx.
     */
    private void okgoPostRequest1(String json, String urlpath, final int mlx) {
        OkGo.<String>post(urlpath)//请求链接
                .tag(this)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            loadingDialog.dismiss();
                            String s= response.body().toString();
                            Log.e(TAG, "onSuccess: "+s);
                                JSONObject json = new JSONObject(s);
                                String Success=json.getString("Success");
                                String  Msg="" + json.getString("Msg");
                                if("false".equals(Success)){
                                    showToast(Msg);
                                }else{
                                    showToast(Msg);
                                    // Code 2 comes from OnClickRe; on success the rows are fetched
                                    // again through the code-6 path.
                                    if(mlx==2){
                                        loadingDialog.show("加载中...");
                                        Map<String,String> paramsaa=new HashMap<>();
                                        paramsaa.put("TM_PD_MOM_INFO_ID",dataBean.TM_PD_MOM_INFO_ID);
                                        okgoPostRequest(paramsaa, HttpUtils.SAVE_PANDIANMXJK_BAG1_LIST,6);
                                        }else if(mlx==1){
                                        // Codes 1, 3 and 4 map to plantId4 values "1", "2" and
                                        // "3"; code 2 leaves plantId4 unchanged.
                                        plantId4="1";
                                    }else if(mlx==3){
                                        plantId4="2";
                                    }else if(mlx==4){
                                        plantId4="3";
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Switches on the list id, so a tap on the right list does nothing here.
        switch (parent.getId()){
            case R.id.contentListViewLeft:
                // position indexes the displayed, possibly filtered list. After a filter leaves
                // two P100 rows, position 0 is the first of those, not the first loaded row.
                PutStorageList.DataBean dataBean = jitCheckInfoData.get(position);
                // Both branches pass the row and mCode and set mBoolean; only the target screen
                // differs.
                if("2".equals(mCode)){
                    Intent intent = new Intent(this, InvenTorywulXqActivity.class);
                    Bundle bundle=new Bundle();
                    intent.putExtra("dataBean",dataBean);
                    intent.putExtra("mCode",mCode);
                    mBoolean=true;
                    startActivity(intent);
                    iippoo=position;
                }else{
                    Intent intent = new Intent(this, InvenTorywulXq1Activity.class);
                    Bundle bundle=new Bundle();
                    intent.putExtra("dataBean",dataBean);
                    intent.putExtra("mCode",mCode);
                    mBoolean=true;
                    startActivity(intent);
                    iippoo=position;
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only after a child screen this class started, not on every resume (for example,
        // returning from the scanner).
        if(mBoolean){
            mBoolean=false;
            loadingDialog.show("加载中...");
            Map<String,String> paramsaa=new HashMap<>();
            paramsaa.put("TM_PD_MOM_INFO_ID",dataBean.TM_PD_MOM_INFO_ID);
            okgoPostRequest(paramsaa, HttpUtils.SAVE_PANDIANMXJK_BAG1_LIST,6);
            Log.e(TAG, "onResume: true 刷新数据" );
        }else{
            Log.e(TAG, "onResume: false 不刷新数据" );
        }
    }
    /**
     * Builds a wrap-content popup through MyPopUtil and routes its two buttons to this class's
     * onClick.
     */
    private void showPopByLable(String data) {
        myPopUtil = new MyPopUtil.Builder(this).setFocuse(true).setResouceId(R.layout.listitembyedtext_pop)
                .setHeight(LinearLayout.LayoutParams.WRAP_CONTENT).setWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                .builder();

        bt_qr_ck=(Button) myPopUtil.getItemView(R.id.bt_qr_ck);

        bt_qx_ck=(Button) myPopUtil.getItemView(R.id.bt_qx_ck);

        et_vin=(EditText) myPopUtil.getItemView(R.id.et_vin);

        bt_qr_ck.setOnClickListener(this);

        bt_qx_ck.setOnClickListener(this);

    }

    /**
     * 解析二维码得出的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, as are results with no intent or no extras.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the decoded text in result_string; 2 shows the 解析二维码失败 toast.
            if (bundle.getInt("result_type") == 1) {
                String xmaoo = bundle.getString("result_string");//二维码内容
                // Only request code 1 (the scan launched from tv_saom) is used as a material code.
                if(requestCode==1){
                    if(!TextUtils.isEmpty(xmaoo)){
                        //扫描物料编码
                        exNo.setText(xmaoo);
                        exNo.setFocusable(true);
                        exNo.setFocusableInTouchMode(true);
                        exNo.requestFocus();
                        // Puts the cursor after the scanned text so further typing appends to it.
                        exNo.setSelection(xmaoo.length());
                        mBoosiun = exNo.getText().toString().trim();
                        if (!TextUtils.isEmpty(mBoosiun)) {
                            if(mBoosiun.indexOf("/")!=-1){
                                String[] spl = mBoosiun.split("\\/", -1);
                                String s1 = spl[0];
                                String s2 = spl[1];
                                Log.e(TAG, "onClick: "+s1);
                                Log.e(TAG, "onClick: "+s2);

                                filterByPartNoAndNote(s1,s2);

                            }else {
                                mBoosiun = exNo.getText().toString().trim();
                                filterByPartNo(mBoosiun);
                            }
                        } else {
                            jitCheckInfoData.clear();
                            jitCheckInfoData.addAll(jitCheckInfoData2);
                            contentListViewLeft.setAdapter(leftAdapter);
                            contentListViewRight.setAdapter(rightAdapter);
                        }

                    }else {
                        // Shown when the scan returns empty text; the current rows stay as they
                        // are.
                        showToast("你好，请先输入物料码在查询");
                    }
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Lists mPickList1 below the anchor. Picking an entry shows its NAME on the anchor and stores
     * its TM_STORAGE_ID in plantId1 for the checks in onClick.
     */
    private void showPickPopWin1(final TextView anchor) {
        //对话框的内容
        View viewPop = View.inflate(this, R.layout.pop_user1, null);
        ListView listView = (ListView) viewPop.findViewById(R.id.lv_user);
        // Window and adapter are built only on the first call, sized to the anchor's measured
        // width at that moment.
        if (popwinPick1 == null) {
            // 第一个参数是View对象,第二个是view的宽,第三个是view的高
            popwinPick1 = new PopupWindow(viewPop,
                    anchor.getMeasuredWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);
            mAdapter1 = new UsersAdapter(this, mPickList1);
            mAdapter1.setDisplayMode(2);
            listView.setAdapter(mAdapter1);
        }
        popwinPick1.setTouchable(true);
        //一定需要给pop设置一个背景
        popwinPick1.setBackgroundDrawable(new ColorDrawable());
        //设置触摸关闭,popwindow否则不会执行关闭事件
        popwinPick1.setOutsideTouchable(true);
        //显示位置
        popwinPick1.showAsDropDown(anchor);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                anchor.setText(mPickList1.get(position).NAME);

                plantId1 = mPickList1.get(position).TM_STORAGE_ID;
                mAdapter1.notifyDataSetChanged();
                popwinPick1.dismiss();
            }
        });
    }

    /**
     * Builds a new dropdown each call, anchored under anchor and as wide as it. type chooses the
     * field the pick writes: 2 writes plantId2, 3 plantId3, 4 plantId4, and any other value
     * plantId2 with display mode 2.
     */
    private void showPickPopWin2(final TextView anchor, final int type, final List<OuitLibrayBean> mlist) {
        //对话框的内容
        View viewPop = View.inflate(this, R.layout.pop_user, null);
        ListView listView = (ListView) viewPop.findViewById(R.id.lv_user);
        UsersAdapter mAdapter=null;
        PopupWindow   popwinPick = null;
        // Types 2, 3 and 4 build the same window with display mode 1; only the else case uses mode
        // 2.
        if(type==2){
            popwinPick= new PopupWindow(viewPop,
                    anchor.getMeasuredWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);
            mAdapter= new UsersAdapter(this, mlist);
            mAdapter.setDisplayMode(1);
        }else if(type==3){
            popwinPick= new PopupWindow(viewPop,
                    anchor.getMeasuredWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);
            mAdapter= new UsersAdapter(this, mlist);
            mAdapter.setDisplayMode(1);
        }else if(type==4){
            popwinPick= new PopupWindow(viewPop,
                    anchor.getMeasuredWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);
            mAdapter= new UsersAdapter(this, mlist);
            mAdapter.setDisplayMode(1);
        }else {
            popwinPick= new PopupWindow(viewPop,
                    anchor.getMeasuredWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);
            mAdapter= new UsersAdapter(this, mlist);
            mAdapter.setDisplayMode(2);
        }
        listView.setAdapter(mAdapter);
        popwinPick.setTouchable(true);
        //一定需要给pop设置一个背景
        popwinPick.setBackgroundDrawable(new ColorDrawable());
        //设置触摸关闭,popwindow否则不会执行关闭事件
        popwinPick.setOutsideTouchable(true);
        //显示位置
        popwinPick.showAsDropDown(anchor);
        // Copied into effectively final locals because the anonymous listener below can only
        // capture those.
        UsersAdapter finalMAdapter = mAdapter;
        PopupWindow finalpopwinPick = popwinPick;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each pick shows the entry's Name on the anchor, stores its Value, refreshes the
                // adapter and closes the window.
                if(type==2){
                    anchor.setText(mlist.get(position).Name);
                    plantId2 = mlist.get(position).Value;
                    finalMAdapter.notifyDataSetChanged();
                    finalpopwinPick.dismiss();
                }else if(type==3){
                    anchor.setText(mlist.get(position).Name);
                    plantId3 = mlist.get(position).Value;
                    finalMAdapter.notifyDataSetChanged();
                    finalpopwinPick.dismiss();
                }else if(type==4){
                    anchor.setText(mlist.get(position).Name);
                    plantId4 = mlist.get(position).Value;
                    finalMAdapter.notifyDataSetChanged();
                    finalpopwinPick.dismiss();
                }else {
                    anchor.setText(mlist.get(position).Name);
                    plantId2 = mlist.get(position).Value;
                    finalMAdapter.notifyDataSetChanged();
                    finalpopwinPick.dismiss();
                }
            }
        });
    }

    @Override
    public void OnClickRe(int potion, String str) {
        // Only str "1" acts; any other value from the adapter is ignored.
        if("1".equals(str)){
            loadingDialog.show("加载中...");
            Receiving2Bean receiving2Bean=new Receiving2Bean();
            receiving2Bean.TM_PD_MOM_INFO_ID=dataBean.TM_PD_MOM_INFO_ID;
            // potion indexes the displayed list, so it follows the current filter. The body
            // carries both the order id and that row's detail id, and code 2 reloads the rows on
            // success.
            receiving2Bean.TM_PD_MOM_DETAILED_ID=jitCheckInfoData.get(potion).TM_PD_MOM_DETAILED_ID;
            String json = JsonUtils.toStrings(receiving2Bean);
            Log.e(TAG, "onClick: "+json);
            okgoPostRequest1(json, HttpUtils.SAVE_PDASHANCHUJK_BAG1_LIST, 2);
        }
    }
}
