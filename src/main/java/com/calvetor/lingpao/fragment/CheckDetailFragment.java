/*
 * Shows one stock-count line in a dialog and lets the user enter the counted quantity and a second
 * field (rr_42) before saving. The line arrives as JSON in the "data1" argument. Saving takes two
 * server round trips. The check runnable posts the user name and the second field to
 * HttpActions.checkCheck, and on a status-true reply the returned tmPartId replaces that field and
 * subminC posts the full record to HttpActions.check. Both worker threads pass their replies to
 * initHandler as messages 101 and 102, so parsing and view updates happen on the handler's thread.
 */
package com.calvetor.lingpao.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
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
import com.calvetor.lingpao.view.CheckActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 盘点明细弹出Fragment
 *
 */
public class CheckDetailFragment extends DialogFragment {
    private static final String TAG = "CheckDetailFragment";

    /**
     * Taken from the host activity in onAttach; used by the cancel button and after a successful
     * save.
     */
    private DialogListener callback;
    private Button confirm;
    private Button cancle;
    private Context mContext;

    /**
     * Static, so every instance of this dialog shares it; subminC sets it to block a second save
     * while one is pending, and the 102 reply clears it.
     */
    public static  boolean is_click=false;

    /**
     * edit1 is the counted-quantity field (rr_32) and edit2 is rr_42; initShow pre-fills both
     * before the user edits them.
     */
    private EditText edit1,edit2;

    /**
     * Casting the host here makes a host without DialogListener fail as soon as the dialog
     * attaches, with a message naming the required interface, rather than later on a button click.
     */
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.mContext = activity;

        try {
            callback = (DialogListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Fragment must implement"
                    + " CustomRepairItemEditFragment.DialogListener");
        }
    }

    public interface DialogListener {
        void onDialogPositiveClick(String ttSheetPdNo,
                                   String storageNo,
                                   String ttSheetPdId,
                                   String ttSheetPdPartId,
                                   String tmPartId,
                                   String locId
        );
        void onDialogNegativeClick(DialogFragment dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, so this comes
        // first; ColorDrawable(0) is fully transparent, leaving only the layout's own background
        // visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ViewGroup root = (ViewGroup) inflater
                .inflate(R.layout.fragment_detail, null);
        initializeComponent(root);

        Bundle result = getArguments();
        // Concatenating with "" turns a missing "data1" into the text "null", which JSONObject
        // rejects in initShow, so the user sees the toast instead of a crash.
        json = "" + result.getString("data1");


        // initializeComponent must run before init, because init attaches listeners to the buttons
        // it looks up.
        initShow(root);
        init();
        // Resets the static flag of CheckActivity, not this class's own is_click, each time the
        // dialog view is built.
        CheckActivity.is_click=false;
        return root;
    }

    // init btn and edittext
    private void initializeComponent(View root) {
        confirm = (Button) root.findViewById(R.id.qcd_Button01);
        cancle = (Button) root.findViewById(R.id.qcd_Button02);

        edit1 = (EditText) root.findViewById(R.id.rr_32);
        edit2 = (EditText) root.findViewById(R.id.rr_42);

    }

    private String json;
    private String ttSheetPdId, ttSheetPdPartId, packageNo;

    /**
     * Each getString throws if its key is missing, which skips every later assignment and setText,
     * so views after the failing key keep their layout text.
     */
    private void initShow(View root) {
        try {

            JSONObject jsonObject = new JSONObject(json);
            ttSheetPdId = jsonObject.getString("ttSheetPdId");
            ttSheetPdPartId = jsonObject.getString("ttSheetPdPartId");
            String partNo = jsonObject.getString("partNo");
            String partName = jsonObject.getString("partName");
            packageNo = jsonObject.getString("packageNo");
            String locNo = jsonObject.getString("locNo");
            String reqQty = jsonObject.getString("reqQty");
            String ttSheetPdNo = jsonObject.getString("ttSheetPdNo");
            String storageNo = jsonObject.getString("storageNo");

            // tmPartId and locId start as the part number and location number; the submit runnable
            // sends them.
            tmPartId = partNo;
            locId = locNo;

            TextView text = (TextView) root.findViewById(R.id.rr_11);
            text.setText(partNo);

            text = (TextView) root.findViewById(R.id.rr_12);
            text.setText(partName);

            text = (TextView) root.findViewById(R.id.rr_13);
            text.setText(packageNo);

            text = (TextView) root.findViewById(R.id.rr_21);
            text.setText(ttSheetPdNo);

            text = (TextView) root.findViewById(R.id.rr_22);
            text.setText(storageNo);

            text = (TextView) root.findViewById(R.id.rr_31);
            text.setText(reqQty);

            // rr_32 and rr_42 are the editable fields, so confirming without edits submits reqQty
            // as the counted quantity and locNo as the second field.
            text = (TextView) root.findViewById(R.id.rr_32);
            text.setText(reqQty);

            text = (TextView) root.findViewById(R.id.rr_41);
            text.setText(locNo);

            text = (TextView) root.findViewById(R.id.rr_42);
            text.setText(locNo);

        } catch (JSONException e) {
            ToastUtil.showToastShort(mContext, "android异常");
        }

    }

    //init view and listener
    private void init() {

        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submitB();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                callback.onDialogNegativeClick(CheckDetailFragment.this);
            }
        });

    }

    private String tmPartId, str1, str2, locId;

    // submit
    private void submitB() {
        // Stored in fields because the check and submit runnables read them later on worker
        // threads.
        str1 = edit1.getText().toString();
        str2 = edit2.getText().toString();

        if (StringUtil.isNullOrBlank(str1)) {
            ToastUtil.showToastShort(mContext, "实盘数量必填!");
            return;
        }
        try {
            // Example: " 12 " trims to 12 and passes, "0" passes, "-3" is rejected, and "1.5"
            // throws and shows the integer toast.
            if(Integer.parseInt(str1.trim())<0){
                ToastUtil.showToastShort(mContext, "实盘数量必须大于等于0!");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtil.showToastShort(mContext, "实盘数量必须为整数!");
            return;
        }
        // Only the check request starts here; the save request is sent only after the check reply
        // reports status true.
        new Thread(check).start();
    }

    Runnable check = new Runnable() {

        @Override
        public void run() {
            Map<String, String> param = new HashMap<String, String>();
            param.put("params", ActivityUtil.userName + "," + str2);
            String jsonStr = HttpUtils.postRequest(HttpActions.checkCheck, param);

            Message msg = new Message();
            msg.what = 101;
            msg.obj = jsonStr;
            initHandler.sendMessage(msg);

        }
    };

    /**
     * When a save is already pending, a second call only shows the busy toast.
     */
    private void subminC() {
        if (is_click) {
            ToastUtil.showToastShort(mContext, "操作繁忙,请稍后重试!");
            return;
        }
        is_click = true;

        new Thread(submit).start();
    }

    Runnable submit = new Runnable() {

        @Override
        public void run() {
            Map<String, String> param = new HashMap<String, String>();
            // The fields are comma-joined in this order: user, sheet id, sheet part id, tmPartId,
            // locId, str2 (by now the tmPartId from the check reply), package number, counted
            // quantity.
            param.put("params", ActivityUtil.userName + "," + ttSheetPdId + "," + ttSheetPdPartId + "," + tmPartId + "," + locId + "," + str2 + "," + packageNo + "," + str1);
            String jsonStr = HttpUtils.postRequest(HttpActions.check, param);

            Message msg = new Message();
            msg.what = 102;
            msg.obj = jsonStr;
            initHandler.sendMessage(msg);

        }
    };

    @SuppressLint("HandlerLeak")
    Handler initHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 102) {
                String json = msg.obj + "";
                LogUtil.i(TAG + "submit:102", json);
                try {
                    JSONObject jsonObject = new JSONArray(json).getJSONObject(0);

                    if (jsonObject.has("networkflag") && jsonObject.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                    } else {
                        if (jsonObject.getBoolean("status")) {
                            is_click=false;
                            ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                            // A successful save closes the dialog through the host's negative
                            // callback, the same path as the cancel button.
                            callback.onDialogNegativeClick(CheckDetailFragment.this);

                        } else {
                            ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                        }
                    }

                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }
                // Cleared after every save reply, whether it succeeded, failed or failed to parse,
                // so the user can try again.
                is_click = false;
            }else if(msg.what == 101){
                String json = msg.obj + "";
                LogUtil.i(TAG + "submit before check:101", json);
                try {
                    JSONObject jsonObject = new JSONArray(json).getJSONObject(0);

                    if (jsonObject.has("networkflag") && jsonObject.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                    } else {
                        if (jsonObject.getBoolean("status")) {
                            // The server's tmPartId overwrites the second field before the save,
                            // so the save request sends that value instead of what was typed.
                            str2 = jsonObject.getString("tmPartId");
                            subminC();
                        } else {
                            ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                        }
                    }

                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }
            }


        }
    };
}
