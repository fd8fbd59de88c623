/*
 * Shows one stock-detail record, passed as JSON under the "data" argument, in a dialog and lets
 * the user freeze part of its quantity for a chosen reason. onCreateView fills the read-only
 * fields and limits from the JSON and wires the buttons. It also starts a background thread that
 * fetches the reason list, which mHandler receives as message 1 and uses to fill the spinner.
 * Confirm checks the quantity against qty minus holdQty minus preAllocateQty and requires a loaded
 * reason. It then sets the static is_click flag and posts the freeze on another thread, whose
 * reply returns as message 2; each branch of message 2 clears is_click, and on success both the
 * dialog and the host activity close.
 */
package com.calvetor.lingpao.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.HttpActions;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.LogUtil;
import com.calvetor.lingpao.util.StringUtil;
import com.calvetor.lingpao.util.ToastUtil;
import com.calvetor.lingpao.view.StockFreezeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockFreezeDetailFragment extends DialogFragment{
    private Context mContext;
    private Spinner state;
    private EditText qty_edit; 
    private Button confirm;
    private Button cancle;
    private String json;
    private String stockDetailId;
    private ReceiptFragment.DialogListener callback;
    /**
     * Parallel lists filled in the same order from the reason reply, so one spinner position
     * indexes both: reasonNo.get(p) is the code for the name shown at p.
     */
    private List<String> reasonNo = new ArrayList<String>();
    private List<String> reasonName = new ArrayList<String>();
    private String reasonNoSelected;
    private String reasonNameSelected;
    /**
     * Raw strings from the record's qty, holdQty and preAllocateQty, parsed only when confirm is
     * pressed.
     */
    private String qty_init;
    private String hold_qty_init;
    private String preAllocateQty_init;
    private String qty_submit;
    private String reasonNameInit;
    private String reasonNoInit;
    /**
     * Static, so the lock is shared by every instance of this dialog: while one submit is pending,
     * confirm in any instance only shows the busy toast. It is set in the confirm handler and
     * cleared only in the message 2 branch of mHandler.
     */
    public static Boolean is_click = false;
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }
    
    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The width is 85% of the screen: 1080 px wide gives (int) 918.0 = 918 px. The height
        // follows the content.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = inflater.inflate(R.layout.fragment_stockfreezedetail, container, false);
        Bundle bundle = this.getArguments();
        // Prefixing "" turns a missing "data" entry into the text "null", which fails JSON parsing
        // in initShow and only shows the parse toast.
        json = "" + bundle.getString("data");
        System.out.println("StockFreezeDetailActivity:json:" + json);
        mContext = this.getActivity();
        // initCompont must come first, because init, initShow's caller chain and mHandler all use
        // the views it looks up.
        initCompont(view);
        init();
        initShow(view);
        initReason();
        getView();
        // This clears the flag on the host activity's class, which is separate from this dialog's
        // own is_click.
        StockFreezeActivity.is_click = false;
        return view;
    }
    
    private void initCompont(View view) {
        qty_edit = (EditText)view.findViewById(R.id.sfd_TextView42);
        confirm = (Button)view.findViewById(R.id.sfd_Button01);
        cancle = (Button)view.findViewById(R.id.sfd_Button02);
        state = (Spinner) view.findViewById(R.id.sfd_state);
    }

    private void init() {
        confirm.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (is_click) {
                    ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
                    return;
                }
                qty_submit = qty_edit.getText().toString();
                if (StringUtil.isNullOrBlank(qty_submit)) {
                    ToastUtil.showToastShort(mContext, "请输入冻结数量");
                    return;
                }
                // The limits come from the strings initShow read from the record. If parsing
                // failed there, they are still null and parseInt throws; that case, like
                // non-numeric input such as "1a", is reported and skipped.
                int qty, qty_submit2, hold_qty, pre_qty;
                try {
                    qty = Integer.parseInt(qty_init);
                    qty_submit2 = Integer.parseInt(qty_submit);
                    hold_qty = Integer.parseInt(hold_qty_init);
                    pre_qty = Integer.parseInt(preAllocateQty_init);
                } catch (NumberFormatException e) {
                    ToastUtil.showToastShort(mContext, "请输入有效的冻结数量");
                    return;
                }
                // The allowed range is 0 up to available stock, where available = qty - holdQty -
                // preAllocateQty. For example, qty 100, hold 20 and pre 30 give 50, so 50 and 0
                // pass while 51 or -1 is refused. If hold plus pre exceeds qty, the bound is
                // negative and every entry is refused.
                if(qty_submit2 < 0||qty_submit2 > (qty-hold_qty-pre_qty)){
                    ToastUtil.showToastShort(mContext, "冻结数量必须大于零,小于可用数量!");
                    return;
                }
                // This also stays null if the reason reply reported failure or did not parse,
                // because only the message 1 success path assigns it or registers the selection
                // listener; confirm then keeps showing this toast.
                if (reasonNoSelected == null) {
                    ToastUtil.showToastShort(mContext, "请选择冻结原因");
                    return;
                }
                // Set before the thread starts so a second tap during the request is refused by
                // the check at the top.
                is_click = true;
                new Thread(submit).start();
            }
            
        });
        cancle.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                dismiss();
            }
            
        });
    }

    private void initReason(){
        //原因下拉框
        new Thread(runnable).start();
    }

    /**
     * Every key is read with getString, which throws if the key is missing. All reads come before
     * any setText, so one missing key leaves every TextView unfilled, while fields assigned before
     * that key keep their values.
     */
    private void initShow(View view) {

        try{
            JSONObject jsonObject = new JSONObject(json);
            String inboundLoc = jsonObject.getString("inboundLoc");
            String packageNo = jsonObject.getString("packageNo");
            String partName = jsonObject.getString("partName");
            String partNo = jsonObject.getString("partNo");
            String qty = jsonObject.getString("qty");
            String hold_qty = jsonObject.getString("holdQty");
            String pre_qty = jsonObject.getString("preAllocateQty");
            qty_init = qty;
            hold_qty_init = hold_qty;
            preAllocateQty_init = pre_qty;
            String qualityStatus = jsonObject.getString("qualityStatus");
            // Both start null, so the reason TextViews show nothing and no reason code is selected
            // until the reason list is applied.
            reasonNameInit = null;
            reasonNoInit = null;
            reasonNoSelected = reasonNoInit;
            reasonNameSelected = reasonNameInit;
            String statusName = jsonObject.getString("statusName");
            stockDetailId = jsonObject.getString("stockDetailId");
            String storageNo = jsonObject.getString("storageNo");
            String supplName = jsonObject.getString("supplName");
            String supplNo = jsonObject.getString("supplNo");
            TextView inboundLoc_text = (TextView)view.findViewById(R.id.sfd_TextView00);
            inboundLoc_text.setText(inboundLoc);
            TextView packageNo_text = (TextView)view.findViewById(R.id.sfd_TextView01);
            packageNo_text.setText(packageNo);
            TextView partName_text = (TextView)view.findViewById(R.id.sfd_TextView02);
            partName_text.setText(partName);
            TextView partNo_text = (TextView)view.findViewById(R.id.sfd_TextView10);
            partNo_text.setText(partNo);
            TextView qty_text = (TextView)view.findViewById(R.id.sfd_TextView11);
            qty_text.setText(qty);
            TextView qualityStatus_text = (TextView)view.findViewById(R.id.sfd_TextView12);
            qualityStatus_text.setText(qualityStatus);
            TextView reasonName_text = (TextView)view.findViewById(R.id.sfd_TextView20);
            reasonName_text.setText(reasonNameInit);
            TextView reasonNo_text = (TextView)view.findViewById(R.id.sfd_TextView21);
            reasonNo_text.setText(reasonNoInit);
            TextView statusName_text = (TextView)view.findViewById(R.id.sfd_TextView22);
            statusName_text.setText(statusName);
            TextView stockDetailId_text = (TextView)view.findViewById(R.id.sfd_TextView30);
            stockDetailId_text.setText(stockDetailId);
            TextView storageNo_text = (TextView)view.findViewById(R.id.sfd_TextView31);
            storageNo_text.setText(storageNo);
            TextView supplName_text = (TextView)view.findViewById(R.id.sfd_TextView32);
            supplName_text.setText(supplName);
            TextView supplNo_text = (TextView)view.findViewById(R.id.sfd_TextView40);
            supplNo_text.setText(supplNo);
        }catch(JSONException e){
            ToastUtil.showToastShort(mContext, "android解析JSON异常!");
        }
        
        
    }
    /**
     * Runs on the thread started by initReason with an empty parameter map. It passes the raw
     * reply to mHandler as message 1, so parsing and spinner changes happen on the handler's
     * thread rather than the worker.
     */
    Runnable runnable = new Runnable(){

        @Override
        public void run() {
            HashMap<String, String> params = new HashMap<String,String>();
            String jsonStr = HttpUtils.postRequest(HttpActions.selStockFreezeReason, params);
            Message msg = new Message(); 
            msg.what = 1;  //消息标志
            msg.obj = jsonStr;  //存入json
            mHandler.sendMessage(msg); 
        }
        
    };
    Runnable submit = new Runnable(){

        @Override
        public void run() {
            Map<String,String> params = new HashMap<String,String>();
            // reasonNoSelected is never null here: confirm refuses until the reason list has
            // loaded.
            params.put("params", ActivityUtil.userName+","+stockDetailId+","+"0"+","+"1"+","+qty_submit+","+reasonNoSelected);
            String jsonStr = HttpUtils.postRequest(HttpActions.commitStockFreezeReason, params);
            Message msg = new Message(); 
            msg.what = 2;  //消息标志
            msg.obj = jsonStr;  //存入json
            mHandler.sendMessage(msg); 
        }
        
    };
    /**
     * Created with no Looper argument, so it is bound to the Looper of the thread that constructs
     * the fragment, and handleMessage runs there. Message 1 carries the reason list and message 2
     * the submit reply.
     */
    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                // A null reply becomes the text "null", which does not parse as an array and ends
                // in the catch.
                String jsonStr = msg.obj + "";
                LogUtil.i("StockActivity::jsonStr:", jsonStr+"");
                try {
                    JSONArray jsonArray = new JSONArray(jsonStr);
                    // The first element carries networkflag and status. An empty array makes
                    // getJSONObject(0) throw, so the spinner stays empty.
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    if (jsonObject.has("networkflag")
                            && jsonObject.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext,
                                jsonObject.getString("note"));
                        return;
                    }

                    Boolean result = jsonObject.getBoolean("status");
                    if (!result) {
                        ToastUtil.showToastShort(mContext,
                                jsonObject.getString("note"));
                        return;
                    }
                    // The loop starts at 0, so the first element must also hold reasonNo and
                    // reasonName. A missing key in any element throws before the adapter is set,
                    // leaving the entries added so far in the lists but the spinner empty.
                    for(int i = 0;i < jsonArray.length();i++){
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        reasonNo.add(jsonObject1.getString("reasonNo"));
                        reasonName.add(jsonObject1.getString("reasonName"));
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                            mContext, android.R.layout.simple_spinner_item,
                            reasonName);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    state.setAdapter(adapter);
                    // Defaults to the first reason so a submit is possible even if the user never
                    // opens the spinner.
                    reasonNoSelected = reasonNo.get(0);
                    reasonNameSelected = reasonName.get(0);
                    int i = adapter.getCount();
                    // Pre-selects the reason whose name equals reasonNameInit and moves both
                    // selected fields to that index; the first match wins.
                    if (!StringUtil.isNullOrBlank(reasonNameInit)) {
                        for (int j = 0; j < i; j++) {
                            if (reasonNameInit.equals(adapter.getItem(j)
                                    .toString())) {
                                state.setSelection(j, true);// 默认选中项
                                reasonNoSelected = reasonNo.get(j);
                                reasonNameSelected = reasonName.get(j);
                                break;
                            }
                        }
                    }
                    // Registered only after both lists are filled, so position always indexes
                    // valid entries in each.
                    state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view,
                                int position, long id) {
                            reasonNoSelected = reasonNo.get(position);
                            reasonNameSelected = reasonName.get(position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                        
                        
                    });

                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext,
                            "android解析JSON异常!");

                }
            }else if(msg.what == 2){
                // Every outcome in this branch clears is_click, so the user can retry after a
                // failed or unreadable reply.
                String jsonStr = msg.obj + "";
                LogUtil.i("StockActivity::jsonStr:", jsonStr+"");
                try {
                    JSONArray jsonArray = new JSONArray(jsonStr);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    if (jsonObject.has("networkflag")
                            && jsonObject.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext,
                                jsonObject.getString("note"));
                        is_click = false;
                        return;
                    }
                    Boolean result = jsonObject.getBoolean("status");
                    if (!result) {
                        ToastUtil.showToastShort(mContext,
                                jsonObject.getString("note"));
                        is_click = false;
                        return;
                    }
                    ToastUtil.showToastShort(mContext,
                            jsonObject.getString("note"));
                    ((Activity)mContext).finish();
                    // On success the host activity is finished before the dialog is dismissed;
                    // mContext must be an Activity, as onAttach sets it.
                    dismiss();
                    is_click = false;
                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext,
                            "android解析JSON异常!");
                    is_click = false;
                }
            }
        }
        
    };
}
