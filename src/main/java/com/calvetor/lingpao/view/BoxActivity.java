/*
 * Runs a stock-detail screen for merging several boxes into one and splitting one box into
 * several, all through server requests. findDatas posts the part and position on a worker thread,
 * and mHandler shows the reply in two side-by-side lists whose horizontal scrolling is linked.
 * Tapping rows adds or removes them in selectedJson, keyed by list position. The merge button
 * checks that at least two picked rows match, then startIn fills spinners to choose the target box
 * before inrunnable posts. The split button needs exactly one row: it first posts a check whose
 * reply supplies minCapacity, then startout shows the split form and outrunnable posts. All four
 * replies return to mHandler under what codes 1 to 4, and is_click blocks a new request until the
 * handler clears it.
 */
package com.calvetor.lingpao.view;

import android.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import cn.lanletix.BaseScanActivity;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.BoxLeftAdapter;
import com.calvetor.lingpao.adapter.BoxRightAdapter;
import com.calvetor.lingpao.entity.ReturnPdaAssembleQty;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.HttpActions;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.LogUtil;
import com.calvetor.lingpao.util.StringUtil;
import com.calvetor.lingpao.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能:合箱拆箱
 * 
 * @see ActivityUtil
 */
public class BoxActivity extends BaseScanActivity {

    /**
     * Used as a prefix for log tags, as in TAG+"qty".
     */
    private final String TAG = BoxActivity.class.getSimpleName();
    
    /**
     * 存储已经选中的库存明细信息(json格式),按列表位置排序
     */
    private Map<Integer,JSONObject> selectedJson = new TreeMap<Integer,JSONObject>();

    /** 按列表顺序取第i条选中的明细 */
    private JSONObject picked(int i) {
        // Copies the map values into a fresh list on each call, so picked(0) is the picked row
        // with the smallest list position. Throws IndexOutOfBoundsException when i is not below
        // selectedJson.size(), so callers check the size first.
        return new ArrayList<JSONObject>(selectedJson.values()).get(i);
    }
    
    /* context */
    private Context mContext;

    /** 确定按钮是否多次点击 */
    Boolean is_click = false;
    
    /** 返回的所有的明细信息 */
    private List<ReturnPdaAssembleQty> returnPdaAssembleQtyList;

    /** JSON解析工具 */
    private Gson gson;

    private boolean is_first;

    /* 界面组建 */
    private TextView cc_1;
    /**
     * cc_2 holds the package capacity and cc_3 the box count for a split; both are parsed as
     * integers when the split is submitted.
     */
    private EditText cc_2;
    private EditText cc_3;
    private EditText cc_reason;
    private Button cc_sub;
    private Button cc_cancle;
    /**
     * cb_1 lists distinct location names of the picked rows, cb_2 the package numbers at the
     * chosen location, and cb_3 shows the inlound value of the current merge target.
     */
    private Spinner cb_1;
    private Spinner cb_2;
    private TextView cb_3;
    
    private EditText reason;
    /**
     * These three panels take turns: main shows the list, dialog the merge form and box_out the
     * split form; the code shows one and hides the rest.
     */
    private LinearLayout box_out;
    private LinearLayout main;
    private LinearLayout dialog;
    private Button in;
    private Button out;
    private Button ex_sub;
    private Button ex_cancle;
    private EditText part;
    private EditText posno;
    private ImageButton query;
    /** 进度条 */
    private ProgressBar pb;

    //合箱数据
    private String inlound_in;
    private String note_in;
    /**
     * Id of the row the others are merged into; set by the package and location spinner logic in
     * startIn and sent first in the merge parameters.
     */
    private String tmWhmStockDetailId_in;
    
    //查询数据参数
    private String partNo;
    /**
     * Both are read from the input fields by findDatas and sent by runnable as
     * "user,part,position".
     */
    private String posNo;

    //拆箱数据
    private String out_1;
    /**
     * out_1 is the row id, out_2 the capacity, out_3 the box count and out_4 the remark, joined
     * with commas by outrunnable.
     */
    private String out_2;
    private String out_3;
    private String out_4;
    
    //spinner数据
    private String locNameed;
    /**
     * Current choices of the merge spinners; locNameed and locNoed start at index 0 and change
     * when cb_1 reports a selection.
     */
    private String locNoed;
    private String packageNoed;
    
    //适配器
    private List<String> locNames;
    /**
     * A cb_1 position indexes both locNames and locNos, which holds only while each location name
     * pairs with one location number among the picked rows.
     */
    private List<String> locNos;
    private List<String> packageNos;
    /**
     * adapter backs cb_1 and adapter1 backs cb_2; both are rebuilt each time startIn runs.
     */
    ArrayAdapter<String> adapter;
    ArrayAdapter<String> adapter1;
    
    /** 明细区域标题水平滚动视图 */
    private MySyncHorizontalScrollView rightTitleHorscrollView = null;
    /** 明细区域内容水平滚动视图 */
    private MySyncHorizontalScrollView rightContentHorscrollView = null;
    /** 明细区域内容垂直滚动视图（左边） */
    private MyListView contentListViewLeft = null;
    /** 明细区域内容垂直滚动视图（右边） */
    private MyListView contentListViewRight = null;

    /** 明细区域中的内容垂直滚动视图的数据适配器（左边） */
    private BoxLeftAdapter leftAdapter = null;
    /** 明细区域中的内容垂直滚动视图的数据适配器（右边） */
    private BoxRightAdapter rightAdapter = null;


    /**
     * The list and Gson must exist before initCompont, because the adapters are built on
     * returnPdaAssembleQtyList and the click listener uses gson; init then wires the buttons to
     * views found there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box);
        ActivityUtil.activityList.add(this);
        gson = new Gson();
        returnPdaAssembleQtyList = new ArrayList<ReturnPdaAssembleQty>();
        mContext = this;
        is_first = true;
        initCompont();
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }
    /**
     * Shared by both lists, so a tap on either half toggles the same position in selectedJson.
     */
    OnItemClickListener itemClickListener = new OnItemClickListener(){

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //点击对应行的数据,并构造为json
            JSONObject jsonObject = null;
            try {
                // Turns the row object into JSON through Gson, so the keys read later are the ones
                // Gson writes for it. On failure jsonObject stays null and the selection is left
                // as it was.
                jsonObject = new JSONObject(gson.toJson(parent.getItemAtPosition(position)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            rightAdapter.selectedPosition(position);
            leftAdapter.notifyDataSetChanged();
            // The row view must carry a tag under R.id.devide_line, or equals throws. A row tagged
            // "gray" is dropped from the selection; any other tag adds it.
            if(view.getTag(R.id.devide_line).equals("gray")){
                if(jsonObject!=null&&!selectedJson.isEmpty()){
                    if(selectedJson.containsKey(position)){
                        selectedJson.remove(position);
                    }
                }
            }else{
                if(jsonObject!=null){
                    // Keyed by position, so picking the same row again overwrites its entry
                    // instead of adding a duplicate, and the TreeMap keeps entries in list order.
                    selectedJson.put(position, jsonObject);
                }
            }
        }};
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 去掉Actionbar的左上角的图标(AppIcon)
        ActionBar actionBar = getActionBar();

        // Keeps only the custom view, which hides the app icon and default title; the custom
        // layout then supplies the screen title.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        // 加载自定义标题视图
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(R.layout.activity_actionbar);
        TextView custom_title = (TextView) actionBar.getCustomView()
                .findViewById(R.id.actionbar_title);
        custom_title.setText("合箱拆箱");
        return true;
    }
   
    /**
     * 功能:初始化界面组建信息
     * 
     */
    private void initCompont(){
        cc_1 = (TextView)findViewById(R.id.cc_1);
        cc_2 = (EditText)findViewById(R.id.cc_2);
        cc_3 = (EditText)findViewById(R.id.cc_3);
        cc_reason = (EditText)findViewById(R.id.cc_reason);
        cc_sub = (Button)findViewById(R.id.cc_sub);
        cc_cancle = (Button)findViewById(R.id.cc_cancle);
        cb_1 = (Spinner)findViewById(R.id.cb_1);
        cb_2 = (Spinner)findViewById(R.id.cb_2);
        cb_3 = (TextView)findViewById(R.id.cb_3);
        reason = (EditText)findViewById(R.id.reason);
        box_out = (LinearLayout)findViewById(R.id.box_out);
        main = (LinearLayout)findViewById(R.id.box_main);
        dialog = (LinearLayout)findViewById(R.id.box_dialog);
        in = (Button)findViewById(R.id.stoc_Button02);
        out = (Button)findViewById(R.id.stoc_Button03);
        ex_sub = (Button)findViewById(R.id.ex_sub);
        ex_cancle = (Button)findViewById(R.id.ex_cancle);
        part = (EditText)findViewById(R.id.abc_00);
        posno = (EditText)findViewById(R.id.abc_000);
        query = (ImageButton)findViewById(R.id.stoc_Button01);
        pb = (ProgressBar)findViewById(R.id.st_progressBar);
        
        // The screen starts on the list panel with both forms hidden.
        main.setVisibility(View.VISIBLE);
        dialog.setVisibility(View.GONE);
        box_out.setVisibility(View.GONE);
        
        TextView tv_item = (TextView)findViewById(R.id.tv_item);
        tv_item.setText(this.getResources().getString(R.string.ca_1));
        
        rightTitleHorscrollView=(MySyncHorizontalScrollView)findViewById(R.id.rightTitleHorscrollView);
        rightContentHorscrollView=(MySyncHorizontalScrollView)findViewById(R.id.rightContentHorscrollView);
        contentListViewLeft = (MyListView)findViewById(R.id.contentListViewLeft);
        contentListViewRight = (MyListView)findViewById(R.id.contentListViewRight);
        // Each scroll view is given the other as its sync view, so the title row and the content
        // stay aligned when either is scrolled sideways.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);
        // Both adapters receive the same list object; later query results replace it through
        // setList on both.
        leftAdapter = new BoxLeftAdapter(this,0,returnPdaAssembleQtyList);
        contentListViewLeft.setAdapter(leftAdapter);
        rightAdapter = new BoxRightAdapter(this,0,returnPdaAssembleQtyList);
        contentListViewRight.setAdapter(rightAdapter);
        //联动监听
        contentListViewLeft.setOnItemClickListener(itemClickListener);
        contentListViewRight.setOnItemClickListener(itemClickListener);
    }
    /**
     * 功能:操作成功或取消后,刷新数据并恢复主界面
     * 
     */
    private void recover(){
        // findDatas clears the selection and re-queries only when is_click is false and the part
        // number is not blank; otherwise it returns early and the old selection stays, while the
        // panels below still switch back.
        findDatas();
        main.setVisibility(View.VISIBLE);
        dialog.setVisibility(View.GONE);
        box_out.setVisibility(View.GONE);
    }
    /**
     * 功能:初始化界面信息
     * 
     */
    private void init() {
        // Hidden until a query starts; findDatas shows it and the query reply hides it.
        pb.setVisibility(View.GONE);
        query.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                findDatas();
            }
        });
        in.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Merging needs at least two rows. The first picked row in list order acts as the
                // reference, and each later picked row is compared with it.
                if(selectedJson.size()<2){
                    ToastUtil.showToastShort(mContext, "请选择合箱数据!");
                    return;
                }else{
                    try {
                        // Reference values from the first picked row; each later row is compared
                        // with these as strings.
                        String sprly_0 = StringUtil.isNull(picked(0).getString("plantNo"));
                        String sprly_1 = StringUtil.isNull(picked(0).getString("wareHouseNo"));
                        String sprly_2 = StringUtil.isNull(picked(0).getString("partNo"));
                        String sprly_3 = StringUtil.isNull(picked(0).getString("supplyNo"));
                        String sprly_4 = StringUtil.isNull(picked(0).getString("qualityStatus"));
                        String sprly_4_name = StringUtil.isNull(picked(0).getString("qualityStatusName"));
                        String sprly_5 = StringUtil.isNull(picked(0).getString("allocatQty"));
                        // The allocated quantity is compared as text, so only "0" or "0.0" pass;
                        // "2.0" stops the merge.
                        if(!sprly_5.equals("0.0")&&!sprly_5.equals("0")){
                            ToastUtil.showToastShort(mContext, "明细列不能存在已分配的零件！");
                            return;
                        }
                        String sprly_0_1;
                        String sprly_1_1;
                        String sprly_2_1;
                        String sprly_3_1;
                        String sprly_4_1;
                        String sprly_4_1_name;
                        String sprly_5_1;
                        // Starts at 1 because picked(0) is the reference. The checks run in a
                        // fixed order (frozen, allocated, quality, supplier, part, warehouse,
                        // plant), so only the first failing check is reported, and any failure
                        // returns before startIn.
                        for(int i=1;i<selectedJson.size();i++){
                            JSONObject jsonObject = picked(i);
                            sprly_4_1_name = StringUtil.isNull(jsonObject.getString("qualityStatusName"));
                            if(sprly_4_1_name.contains("冻结")){
                                ToastUtil.showToastShort(mContext, "明细列不能存在冻结状态的零件！");
                                return;
                            }
                            sprly_5_1 = StringUtil.isNull(jsonObject.getString("allocatQty"));
                            if(!sprly_5_1.equals("0.0")&&!sprly_5_1.equals("0")){
                                ToastUtil.showToastShort(mContext, "明细列不能存在已分配的零件！");
                                return;
                            }
                            sprly_4_1 = StringUtil.isNull(jsonObject.getString("qualityStatus"));
                            if(!sprly_4_1.equals(sprly_4)){
                                ToastUtil.showToastShort(mContext, "必须是相同质量状态的库存明细才能进行合箱操作！");
                                return;
                            }
                            sprly_3_1 = StringUtil.isNull(jsonObject.getString("supplyNo"));
                            if(!sprly_3_1.equals(sprly_3)){
                                ToastUtil.showToastShort(mContext, "必须是来源同一个供应商的库存明细才能进行合箱操作！");
                                return;
                            }
                            sprly_2_1 = StringUtil.isNull(jsonObject.getString("partNo"));
                            if(!sprly_2_1.equals(sprly_2)){
                                ToastUtil.showToastShort(mContext, "必须是相同的零件才能进行合箱操作！");
                                return;
                            }
                            sprly_1_1 = StringUtil.isNull(jsonObject.getString("wareHouseNo"));
                            if(!sprly_1_1.equals(sprly_1)){
                                ToastUtil.showToastShort(mContext, "必须是相同仓库下的库存明细才能进行合箱操作！");
                                return;
                            }
                            sprly_0_1 = StringUtil.isNull(jsonObject.getString("plantNo"));
                            if(!sprly_0_1.equals(sprly_0)){
                                ToastUtil.showToastShort(mContext, "必须是同一工厂的库存明细才能进行合箱操作!");
                                return;
                            }
                        }
                        
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.showToastShort(mContext, "Adnroid解析json异常");
                        return;
                    }
                    startIn();
                }
            }

        });
        out.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A split acts on exactly one row, so both zero rows and more than one are
                // refused.
                if(selectedJson.size()!=1){
                    ToastUtil.showToastShort(mContext, "只能选择一条数据进行拆箱!");
                    return;
                }else{
                    if (is_click) {
                        ToastUtil.showToastShort(mContext, "拆箱正在处理,请稍后!");
                        return;
                    }
                    is_click = true;
                    // is_click stays true until the reply to this check (what 4) is handled; that
                    // reply opens the split form.
                    new Thread(outcheckrunnable).start();
                }
            }
        });
    }

    /**
     * 功能:拆箱初始化界面信息
     * 
     */
    private void startout(){
        // Clears any remark left from an earlier split.
        cc_reason.setText(""); 

        try {
            String qty = picked(0).getString("qty");
            // Drops the decimal part: a qty of "120.0" gives "120". The server value must contain
            // a '.', since lastIndexOf returns -1 otherwise.
            String sub = qty.substring(0, qty.lastIndexOf("."));
            LogUtil.i(TAG+"qty", sub);
            cc_1.setText(sub);
            cc_2.setText(minCapacity);
            int i_qty = Integer.parseInt(sub);
            int i_qty1 = Integer.parseInt(minCapacity);
            // Integer division proposes a box count: with qty 120 and minCapacity 25 it is 4,
            // since the remainder of 20 is dropped.
            int i_qty2 = (int) (i_qty/i_qty1);
            cc_3.setText(""+i_qty2);
        } catch (JSONException e) {
            ToastUtil.showToastShort(mContext, "android解析JSON异常!");
            return;
        }

        box_out.setVisibility(View.VISIBLE);
        main.setVisibility(View.GONE);
        // setOnClickListener replaces the earlier listener, so opening the form again does not
        // stack handlers.
        cc_sub.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 先判断but是否多次点击
                if (is_click) {
                    ToastUtil.showToastShort(mContext, "操作频繁,请稍后重试!");
                    return;
                }
                is_click = true;
                try {
                    out_1=picked(0).getString("tmWhmStockDetailId");
                    String allocatQty = picked(0).getString("allocatQty");
                    // Whole part of the allocated quantity: "20.0" gives 20.
                    int aQty = Integer.parseInt(allocatQty.substring(0,allocatQty.indexOf(".")));
                    out_2 = cc_2.getText().toString();
                    out_3 = cc_3.getText().toString();
                    // Only the literal "0" is refused here; other counts go on to the quantity
                    // check.
                    if("0".equals(out_3)){
                        ToastUtil.showToastShort(mContext, "箱数必须大于0!");
                        is_click = false;
                        return;
                    }
                    // Free quantity must cover capacity times boxes. With 120 on hand, 20
                    // allocated, capacity 25: 4 boxes need 100 and pass, 5 boxes need 125 and
                    // fail.
                    if((Integer.parseInt(cc_1.getText().toString())-aQty)<(Integer.parseInt(out_2) * Integer.parseInt(out_3))){
                        ToastUtil.showToastShort(mContext, "(当前数量 - 已分配数量)必须大于或者等于手动输入的包装容量和箱数的乘积");
                        is_click = false;
                        return;
                    }
                    out_4 = cc_reason.getText().toString();
                    // The remark travels inside a comma-separated parameter, so a comma in it
                    // would shift the fields.
                    if(out_4.contains(",")){
                        ToastUtil.showToastShort(mContext, "备注中不能含有,");
                        is_click = false;
                        return;
                    }
                } catch (JSONException e) {
                    // Every early return clears is_click so the user can submit again; after a
                    // valid submit it stays set until the split reply (what 3) is handled.
                    is_click = false;
                    e.printStackTrace();
                    return;
                } catch (NumberFormatException e) {
                    is_click = false;
                    ToastUtil.showToastShort(mContext, "请输入正确的数字!");
                    return;
                }
                // 发送拆箱请求
                new Thread(outrunnable).start();
            }
        });
        cc_cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                recover();
            }
        });
    }
    
    // 获取最小包装容量
    private String minCapacity;

    /** 拆箱的canclick检测 */
    private Runnable outcheckrunnable = new Runnable() {
        @Override
        public void run() {

            // Runs on a worker thread; the raw server reply goes to mHandler as what 4 instead of
            // being handled here.
            try {
                Map<String, String> map = new HashMap<String, String>();
                // Sends "user,rowId" for the single picked row.
                map.put("params", ActivityUtil.userName+","+picked(0).getString("tmWhmStockDetailId"));
                String ip = HttpUtils.postRequest(HttpActions.boxoutcheck, map);

                Message msg = new Message();
                msg.what = 4;
                msg.obj = ip;
                mHandler.sendMessage(msg);

            } catch (JSONException e) {
                is_click = false;
                ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                return;
            }
        }
    };

    /** 拆箱的runable */
    Runnable outrunnable = new Runnable() {
        @Override
        public void run() {
            Map<String, String> map = new HashMap<String, String>();
            // Sends "user,rowId,capacity,boxes,remark" from values captured when the split was
            // submitted.
            map.put("params", ActivityUtil.userName+","+out_1+","+out_2+","+out_3+","+out_4);
            String ip = HttpUtils.postRequest(HttpActions.boxout, map);

            Message msg = new Message();
            msg.what = 3;
            msg.obj = ip;
            mHandler.sendMessage(msg);
        }
    };

    /** 合箱的runable */
    Runnable inrunnable = new Runnable() {
        @Override
        public void run() {
            Map<String, String> map = new HashMap<String, String>();
            StringBuilder params = new StringBuilder();
            try {
                //第一组数据需要添加备注信息
                params.append(ActivityUtil.userName+","+tmWhmStockDetailId_in+","+inlound_in+",,,"+note_in);
                // The target id comes from the package spinner; every other picked row is a source.
                for(JSONObject json : selectedJson.values()){
                    // Each picked row except the target adds ";user,id". With rows A, B, C picked
                    // and A as target, the result looks like "u,A,d,,,n;u,B;u,C".
                    if(!json.getString("tmWhmStockDetailId").equals(tmWhmStockDetailId_in)){
                        params.append(";"+ActivityUtil.userName+","+ json.getString("tmWhmStockDetailId"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToastShort(mContext, "Android异常!");
            }
            map.put("params", params.toString());
            String ip = HttpUtils.postRequest(HttpActions.boxin, map);

            Message msg = new Message();
            msg.what = 2;
            msg.obj = ip;
            mHandler.sendMessage(msg);
        }
    };

    /** 查询数据的runnable */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Map<String, String> map = new HashMap<String, String>();
            // posNo may be blank; only the part number is required by findDatas.
            map.put("params", ActivityUtil.userName+","+partNo + "," + posNo);
            String ip = HttpUtils.postRequest(HttpActions.selBoxin, map);

            Message msg = new Message();
            msg.what = 1;
            msg.obj = ip;
            mHandler.sendMessage(msg);
        }
    };

    /** 合箱的初始化 */
    private void startIn() {
        reason.setText("");
        // New lists on each call, so values from an earlier merge do not carry over.
        locNames = new ArrayList<String>();
        locNos = new ArrayList<String>();
        packageNos = new ArrayList<String>();
        try {
            // Goes through rows in list order and keeps the first occurrence of each value, so
            // index 0 of each list comes from the lowest picked position.
            for(Integer position : selectedJson.keySet()){
                JSONObject json = selectedJson.get(position);
                String locName = json.getString("locName");
                String locNo = json.getString("locNo");
                String packageNo = json.getString("packageNo");
                if(!locNames.contains(locName))
                    locNames.add(locName);
                if(!locNos.contains(locNo))
                    locNos.add(locNo);
                if(!packageNos.contains(packageNo))
                    packageNos.add(packageNo);
            }
        } catch (JSONException e) {
            ToastUtil.showToastShort(mContext, "Android解析json异常!");
        }

        adapter = new ArrayAdapter<String>( mContext, android.R.layout.simple_spinner_item);
        adapter.clear();
        adapter.addAll(locNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cb_1.setAdapter(adapter);
        // Initial location choice before cb_1 reports any selection.
        locNameed = locNames.get(0);
        locNoed = locNos.get(0);
        // When a location is chosen, including the spinner's first report of its initial item,
        // packageNos is rebuilt with only the packages at that location.
        cb_1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
                locNameed = locNames.get(position);
                locNoed = locNos.get(position);
                //重新刷新位置对应的包装号
                try {
                    packageNos.clear();
                    for(Integer p : selectedJson.keySet()){
                        JSONObject json = selectedJson.get(p);
                        String locNo = json.getString("locNo");
                        String packageNo = json.getString("packageNo");
                        if(locNoed.equals(locNo)){
                            // The first matching row becomes the merge target, so the target is
                            // set even if cb_2 already sits at index 0 and reports no new
                            // selection.
                            if(packageNos.isEmpty()){
                                packageNoed = packageNo;
                                inlound_in = json.getString("inlound");
                                tmWhmStockDetailId_in = json.getString("tmWhmStockDetailId");
                                cb_3.setText(inlound_in);
                            }
                            if(!packageNos.contains(packageNo))
                                packageNos.add(packageNo);
                        }
                    }
                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "Android解析json异常!");
                }
                // adapter1 is assigned later in startIn, before any selection callback can run on
                // the UI thread.
                adapter1.clear();
                adapter1.addAll(packageNos);
                cb_2.setSelection(0);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        
        // At first cb_2 lists the packages of all picked rows; the cb_1 callback narrows it to one
        // location.
        adapter1 = new ArrayAdapter<String>( mContext, android.R.layout.simple_spinner_item);
        adapter1.clear();
        adapter1.addAll(packageNos);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cb_2.setAdapter(adapter1);
        cb_2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                    long id) {
                // The first row in list order with this package number becomes the target; break
                // keeps later rows with the same package from replacing it.
                packageNoed = packageNos.get(position);
                //刷新入库日期
                try {
                    for(Integer p : selectedJson.keySet()){
                        JSONObject json = selectedJson.get(p);
                        String packageNo = json.getString("packageNo");
                        if(packageNoed.equals(packageNo)){
                            String inlound = json.getString("inlound");
                            inlound_in = inlound;
                            tmWhmStockDetailId_in = json.getString("tmWhmStockDetailId");
                            cb_3.setText(inlound);
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        // Sets the target from the first package at once, so ex_sub has an id and date even before
        // a spinner callback arrives.
        packageNoed = packageNos.get(0);
        //主界面转入合箱界面时初始化第一列的日期
        try {
            for(Integer p : selectedJson.keySet()){
                JSONObject json = selectedJson.get(p);
                String packageNo = json.getString("packageNo");
                if(packageNoed.equals(packageNo)){
                    String inlound = json.getString("inlound");
                    inlound_in = inlound;
                    cb_3.setText(inlound);
                    tmWhmStockDetailId_in = json.getString("tmWhmStockDetailId");
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        main.setVisibility(View.GONE);
        dialog.setVisibility(View.VISIBLE);
        // The merge sends from here after the same is_click check as the split.
        ex_sub.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               if (is_click) {
                   ToastUtil.showToastShort(mContext, "合箱正在处理,请稍后!");
                   return;
               }
               is_click = true;
               // The remark is read when the merge is submitted, not when the form opens.
               note_in = reason.getText().toString();
               new Thread(inrunnable).start();
            }
        });
        ex_cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                recover();
            }
        });
    }
    /** 数据message */
    private Handler mHandler = new Handler() {

        // The Handler is created with the activity, so replies are handled on the UI thread where
        // views can be changed. Each branch expects a JSON array whose first object has status and
        // note; networkflag is optional, and when true it is reported like a failure.
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // Query reply. Every exit clears is_click and hides the progress bar so a new query is
            // possible.
            if (msg.what == 1) {
                // 查询返回消息
                
                String str = msg.obj + "";
                JSONArray array = null;
                JSONObject obj = null;
                try {
                    array = new JSONArray(str);
                    obj = array.getJSONObject(0);
                    if (obj.has("networkflag")
                            && obj.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext, obj.getString("note"));
                        is_click = false;
                        pb.setVisibility(View.GONE);
                        return;
                    }
                    boolean status = obj.getBoolean("status");
                    if (!status) {
                        ToastUtil.showToastShort(mContext, obj.getString("note"));
                        is_click = false;
                        pb.setVisibility(View.GONE);
                        return;
                    }
                    
                } catch (JSONException e) {
                    pb.setVisibility(View.GONE);
                    is_click = false;
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                    return;
                }
                // Parses the whole reply again, now into row objects for the adapters.
                returnPdaAssembleQtyList = gson.fromJson(msg.obj.toString(),new TypeToken<List<ReturnPdaAssembleQty>>() {}.getType());
                // Shows at most 20 rows: a reply of 35 keeps rows 0 to 19. Selection keys are
                // positions in this shortened list.
                if(returnPdaAssembleQtyList!=null&&returnPdaAssembleQtyList.size()>20){
                    returnPdaAssembleQtyList = returnPdaAssembleQtyList.subList(0, 20);
                }
                //更新数据
                leftAdapter.setList(returnPdaAssembleQtyList);
                rightAdapter.setList(returnPdaAssembleQtyList);
                pb.setVisibility(View.GONE);
                is_click = false;
            } else if (msg.what == 2) {
                // 合箱返回消息
                String str = msg.obj + "";
                JSONArray array = null;
                JSONObject obj = null;
                try {
                    array = new JSONArray(str);
                    obj = array.getJSONObject(0);
                    if (obj.has("networkflag")
                            && obj.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext, obj.getString("note"));
                        is_click = false;
                        return;
                    }
                    boolean status = obj.getBoolean("status");
                    if (!status) {
                        ToastUtil.showToastShort(mContext, obj.getString("note"));
                        is_click = false;
                        return;
                    }
                    ToastUtil.showToastShort(mContext, obj.getString("note"));
                    is_click = false;
                    // 合箱操作成功后应当恢复主界面
                    recover();
                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                    is_click = false;
                    return;
                }
            } else if (msg.what == 3) {
                // 拆箱返回消息
                String str = msg.obj + "";
                JSONArray array = null;
                JSONObject obj = null;
                try {
                    array = new JSONArray(str);
                    obj = array.getJSONObject(0);
                    if (obj.has("networkflag")
                            && obj.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext, obj.getString("note"));
                        is_click = false;
                        return;
                    }
                    boolean status = obj.getBoolean("status");
                    if (!status) {
                        ToastUtil.showToastShort(mContext, obj.getString("note"));
                        is_click = false;
                        return;
                    }
                    ToastUtil.showToastShort(mContext, obj.getString("note"));
                    is_click = false;
                    // 拆箱操作成功后应当恢复主界面
                    recover();
                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                    is_click = false;
                    return;
                }
            } else if (msg.what == 4) {
                // 拆箱is_click检测返回消息
                String str = msg.obj + "";
                JSONArray array = null;
                JSONObject obj = null;
                try {
                    array = new JSONArray(str);
                    obj = array.getJSONObject(0);
                    if (obj.has("networkflag")
                            && obj.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext, obj.getString("note"));
                        is_click = false;
                        return;
                    }
                    boolean status = obj.getBoolean("status");
                    if (!status) {
                        ToastUtil.showToastShort(mContext, obj.getString("note"));
                        is_click = false;
                        return;
                    }
                    // 获取最小包装容量
                    minCapacity = obj.getString("minCapacity");
                    // Drops the decimal part: "25.0" gives "25", which startout parses as an
                    // integer.
                    minCapacity = minCapacity.substring(0, minCapacity.lastIndexOf("."));
                    LogUtil.i(TAG+"minCapacity", minCapacity);
                    // Cleared before startout so the split form's submit button is not blocked.
                    is_click = false;
                    startout();
                } catch (JSONException e) {
                    is_click = false;
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                    return;
                }
            }
        }

    };
    
    /**
     * 功能:查询库存信息
     * 
     */
    public void findDatas(){
        // Skipped while any request started here is still waiting for its reply.
        if (is_click) {// 操做频繁
            ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
            return;
        }
        partNo=part.getText().toString();
        posNo=posno.getText().toString();
        // Only the part number is required; a blank position is sent as is.
        if (StringUtil.isNullOrBlank(partNo)) {
            ToastUtil.showToastShort(mContext, "零件号必填!");
            return;
        }
        pb.setVisibility(View.VISIBLE);
        // 每次查询数据,清空记录json
        selectedJson.clear();
        // Set before the thread starts; the query branch of mHandler clears it on every exit.
        is_click = true;
        new Thread(runnable).start();
    }
}
