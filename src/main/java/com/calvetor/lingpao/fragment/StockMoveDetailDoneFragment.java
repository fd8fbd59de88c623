/*
 * Shows one stock-detail record, passed as JSON under "data", in an untitled dialog with a
 * transparent background, and lets the user move a quantity to a target location with a free-text
 * reason. onCreateView looks up the views, fills the read-only fields and the original qty from
 * the JSON, then wires the buttons. Confirm checks the quantity and location, sets is_click and
 * posts the move on a background thread. mHandler receives the reply as message 2, shows its note,
 * and on success dismisses the dialog and sets StockMoveDetailActivity.isDo. Message 1 handling
 * only reports network or status errors.
 */
package com.calvetor.lingpao.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.HttpActions;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.LogUtil;
import com.calvetor.lingpao.util.StringUtil;
import com.calvetor.lingpao.util.ToastUtil;
import com.calvetor.lingpao.view.StockMoveDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockMoveDetailDoneFragment extends DialogFragment{
    private Context mContext;
    private EditText qty_edit;
    private EditText locationEdit;
    private EditText reasonEdit;
    private Button confirm;
    private Button cancle;
    private String json;
    private String location;
    private String reason;
    private String extraData;
    /**
     * Record id sent as the third field of the move request; it stays null if initShow stopped
     * before reading it.
     */
    private String tmWhmStockDetailId;
    private String stockDetailId;
    private DialogListener callback;
    private List<String> reasonNo = new ArrayList<String>();
    private List<String> reasonName = new ArrayList<String>();
    private String reasonNoSelected;
    private String reasonNameSelected;
    /**
     * Original quantity as text from the record. It is compared as a double, so a decimal value
     * such as "12.5" works as the upper bound.
     */
    private String qty;
    /**
     * A per-instance lock that blocks repeat confirms in this dialog only; each message 2 branch
     * clears it.
     */
    private Boolean is_click = false;
    private String qty_submit;
    private String reasonNameInit;
    private String reasonNoInit;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // requestWindowFeature has to run before the dialog's content is added, which is why it
        // comes first here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.stockmovedetaildone_fragment,
                null);
        // initCompont runs before initShow and init, which both use the views it finds.
        initCompont(view);
        Bundle bundle = this.getArguments();
        json = "" + bundle.getString("data");
        extraData = "" + bundle.getString("data1");
        
        initShow(view);
        init();
        return view;
    }

    private void initCompont(View view) {
        locationEdit = (EditText)view.findViewById(R.id.qcd_TextView41);
        qty_edit = (EditText)view.findViewById(R.id.qcd_TextView40);
        confirm = (Button)view.findViewById(R.id.qcd_Button01);
        cancle = (Button)view.findViewById(R.id.qcd_Button02);
        reasonEdit = (EditText)view.findViewById(R.id.qcd_TextView50);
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
                    ToastUtil.showToastShort(mContext, "请输入移库数量");
                    return;
                }
                // Zero passes this check. Non-numeric text, or a qty that is not a number, is
                // reported with a toast and nothing is submitted.
                try {
                // Input beyond int range, such as "3000000000", also throws NumberFormatException
                // and lands in the catch.
                if (Integer.parseInt(qty_submit)<0) {
                    ToastUtil.showToastShort(mContext, "移库数量必须大于0");
                    return;
                }
                // The int input is widened to double for the comparison. With qty "12.5", 12
                // passes and 13 is refused; input equal to qty also passes.
                if (Integer.parseInt(qty_submit) > Double.parseDouble(String.valueOf(qty))) {
                    ToastUtil.showToastShort(mContext, "移库数量必须小于原数量");
                    return;
                }
                } catch (NumberFormatException e) {
                    ToastUtil.showToastShort(mContext, "请输入正确的移库数量");
                    return;
                }
                location = locationEdit.getText().toString();
                if (StringUtil.isNullOrBlank(location)) {
                    ToastUtil.showToastShort(mContext, "请输入目标库位!");
                    return;
                }
                // The reason is not checked, so an empty one is sent as an empty last field.
                reason = reasonEdit.getText().toString();
                // Set before the thread starts so a second tap during the request is refused at
                // the top.
                is_click = true;
                new Thread(submit).start();
            }
            
        });
        cancle.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                dismiss();
                // Cancel sets StockMoveDetailActivity.isDo just as a successful move does.
                StockMoveDetailActivity.isDo = true;
            }
            
        });
    }
    Runnable submit = new Runnable(){

        @Override
        public void run() {
            Map<String,String> params = new HashMap<String,String>();
            // Fields in order: user, constant 1, tmWhmStockDetailId, quantity, location, reason.
            // For example, user u1, id 7, qty 5, location A-01 and an empty reason give
            // "u1,1,7,5,A-01,".
            params.put("params", ActivityUtil.userName+","+"1"+","+tmWhmStockDetailId+","+qty_submit+","+location+","+reason);
            String jsonStr = HttpUtils.postRequest(HttpActions.stockMove, params);
            Message msg = new Message(); 
            msg.what = 2;  //消息标志
            msg.obj = jsonStr;  //存入json
            mHandler.sendMessage(msg);
        }
        
    };
    Runnable runnable = new Runnable(){

        @Override
        public void run() {

            // Requests the freeze reason list with a null parameter map and posts the raw reply to
            // mHandler as message 1.
            String jsonStr = HttpUtils.postRequest(HttpActions.selStockFreezeReason, null);
            Message msg = new Message(); 
            msg.what = 1;  //消息标志
            msg.obj = jsonStr;  //存入json
            mHandler.sendMessage(msg); 
        }
        
    };
    /**
     * Bound to the Looper of the thread that creates the fragment, so replies from the worker
     * threads are handled there and may touch views.
     */
    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the first element's networkflag and status are checked, with the note shown on
            // failure. A successful reply changes nothing, and reasonNo and reasonName stay empty.
            if(msg.what == 1){
                String jsonStr = msg.obj + "";
                LogUtil.i("StockActivity::jsonStr:", jsonStr+"");
                try {
                    JSONArray jsonArray = new JSONArray(jsonStr);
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

                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext,
                            "android解析JSON异常!");

                }
            }else if(msg.what == 2){
                String jsonStr = msg.obj + "";
                LogUtil.i("StockActivity::jsonStr:", jsonStr+"");
                try {
                    JSONArray jsonArray = new JSONArray(jsonStr);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    // Each path in this branch clears is_click; on failure the dialog stays open
                    // so the user can correct the input and retry.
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
                    // Success dismisses only the dialog, leaving the host activity open, and
                    // signals it through isDo.
                    dismiss();
                    StockMoveDetailActivity.isDo = true;
                    is_click = false;
                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext,
                            "android解析JSON异常!");
                    is_click = false;
                }
            }
        }
        
    };
    /**
     * A missing key stops the method before any field is shown; qty and tmWhmStockDetailId keep
     * their values only if they were read before the failing key.
     */
    private void initShow(View view) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String inboundLoc = jsonObject.getString("inboundLoc");
            String packageNo = jsonObject.getString("packageNo");
            qty = jsonObject.getString("qty");
            String no = jsonObject.getString("no");
            String nameC = jsonObject.getString("nameC");
            String name = jsonObject.getString("name");
            String preAllocateQty = jsonObject.getString("preAllocateQty");
            String holdQty = jsonObject.getString("holdQty");
            tmWhmStockDetailId = jsonObject.getString("tmWhmStockDetailId");


            TextView inboundLoc_text = (TextView)view.findViewById(R.id.qcd_TextView00);
            inboundLoc_text.setText(inboundLoc);
            TextView packageNo_text = (TextView)view.findViewById(R.id.qcd_TextView01);
            packageNo_text.setText(packageNo);
            TextView qty_text = (TextView)view.findViewById(R.id.qcd_TextView02);
            qty_text.setText(qty);
            TextView no_text = (TextView)view.findViewById(R.id.qcd_TextView10);
            no_text.setText(no);
            TextView nameC_text = (TextView)view.findViewById(R.id.qcd_TextView11);
            nameC_text.setText(nameC);
            TextView name_text = (TextView)view.findViewById(R.id.qcd_TextView12);
            name_text.setText(name);
            TextView preAllocateQty_text = (TextView)view.findViewById(R.id.qcd_TextView20);
            preAllocateQty_text.setText(preAllocateQty);
            TextView holdQty_text = (TextView)view.findViewById(R.id.qcd_TextView21);
            holdQty_text.setText(holdQty);
            TextView tmWhmStockDetailId_text = (TextView)view.findViewById(R.id.qcd_TextView22);
            tmWhmStockDetailId_text.setText(tmWhmStockDetailId);
        } catch (JSONException e) {
            ToastUtil.showToastShort(mContext,
                    "android解析JSON异常!");
        }

    }
    /**
     * Callback contract with a positive action that takes no arguments and a negative action that
     * receives the dialog.
     */
    public interface DialogListener{
        public void onDialogPositiveClick();
        public void onDialogNegativeClick(DialogFragment dialog);
    }
}
