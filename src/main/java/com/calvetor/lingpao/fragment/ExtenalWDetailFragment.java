/*
 * Records how many units of one externally inspected receipt line passed and failed, plus a reason
 * when any failed. onCreateView reads the line JSON from "data" and a document number from
 * "data1", starts a background fetch of rejection reasons, fills the views and wires the buttons.
 * Worker threads send replies to initHandler: message 101 fills the reason spinner and 102 handles
 * the save reply, dismissing the dialog on success. Confirm requires the two quantities to add up
 * to the pending quantity and not exceed reqQty before posting to HttpActions.ex. The static
 * is_click flag blocks overlapping saves.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.HttpActions;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.LogUtil;
import com.calvetor.lingpao.util.StringUtil;
import com.calvetor.lingpao.util.ToastUtil;
import com.calvetor.lingpao.view.ReceiptYDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收外检明细弹出Fragment
 *
 */
public class ExtenalWDetailFragment extends DialogFragment {
    /**
     * The log tag is ReceiptYDetailActivity's simple name, so this dialog's log lines appear under
     * that name.
     */
    private String TAG = ReceiptYDetailActivity.class.getSimpleName();

    private DialogListener callback;
    private Button confirm;
    private Button cancle;
    private EditText uhqty_text;
    private LinearLayout uqty_layout;
    private Context mContext;

    /**
     * Static and shared by all instances; it is set just before a save thread starts and cleared
     * once the 102 reply is handled.
     */
    public static  boolean is_click=false;

    /**
     * The host must implement this class's DialogListener, otherwise attaching fails at once with
     * a ClassCastException.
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
        void onDialogPositiveClick();
        void onDialogNegativeClick(DialogFragment dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ViewGroup root = (ViewGroup) inflater
                .inflate(R.layout.fragment_extenalw, null);
        initializeComponent(root);

        Bundle result = getArguments();
        // A missing argument becomes the text "null"; for "data" this makes JSON parsing in
        // initShow fail and show the toast.
        json = "" + result.getString("data");
        dno = "" + result.getString("data1");

        // The reasons request starts before the views are filled, and its reply arrives later as
        // message 101; until then the spinner is empty and selectBno is null.
        initReason();
        initShow(root);
        init(root);
        return root;
    }

    // init btn and edittext
    private Spinner selectB;

    /**
     * de_52 is the reason spinner and de_51 the unqualified-quantity field; uqty_layout holds the
     * reason controls that the text watcher shows or hides.
     */
    private void initializeComponent(View root) {
        selectB = (Spinner) root.findViewById(R.id.de_52);

        confirm = (Button) root.findViewById(R.id.qcd_Button01);
        cancle = (Button) root.findViewById(R.id.qcd_Button02);

        uhqty_text = (EditText) root.findViewById(R.id.de_51);
        uqty_layout = (LinearLayout) root.findViewById(R.id.uqty_layout);

    }

    private String json;
    /**
     * Pending quantity copied from receiveQty in initShow; confirm compares the qualified plus
     * unqualified total against it.
     */
    private String receiveQty_init;
    /**
     * ttReceiveListsId stays empty; hqty and uhqty are filled only when confirm passes the
     * blank-field check.
     */
    private String sheetJitPartId, dno, ttReceiveListsId = "", uhqty, hqty;

    /**
     * A missing key throws at its getString and skips the remaining assignments and view updates,
     * leaving receiveQty_init unset.
     */
    private void initShow(View root) {
        try {

            JSONObject jsonObject = new JSONObject(json);

            sheetJitPartId = jsonObject.getString("sheetJitPartId");
            sheetJitPartId = StringUtil.isNull(sheetJitPartId);

            String partNo = jsonObject.getString("partNo");
            partNo = StringUtil.isNull(partNo);

            String partName = jsonObject.getString("partName");
            partName = StringUtil.isNull(partName);

            String supplNo = jsonObject.getString("supplNo");
            supplNo = StringUtil.isNull(supplNo);
            String supplName = jsonObject.getString("supplName");
            supplName = StringUtil.isNull(supplName);

            String canReceiveQty = jsonObject.getString("canReceiveQty");
            canReceiveQty = StringUtil.isNull(canReceiveQty);
            String reqQty = jsonObject.getString("reqQty");
            reqQty = StringUtil.isNull(reqQty);

            String receiveQty = jsonObject.getString("receiveQty");
            receiveQty = StringUtil.isNull(receiveQty);
            receiveQty_init = receiveQty;

            String note1 = jsonObject.getString("note1");
            note1 = StringUtil.isNull(note1);
            String note2 = jsonObject.getString("note2");
            note2 = StringUtil.isNull(note2);
            String checkQty = jsonObject.getString("checkQty");
            checkQty = StringUtil.isNull(checkQty);

            TextView text = (TextView) root.findViewById(R.id.de_12);
            text.setText(partNo);
            text = (TextView) root.findViewById(R.id.de_13);
            text.setText(partName);
            text = (TextView) root.findViewById(R.id.de_14);
            text.setText(checkQty);


            text = (TextView) root.findViewById(R.id.de_21);
            text.setText(supplNo);
            text = (TextView) root.findViewById(R.id.de_22);
            text.setText(supplName);
            text = (TextView) root.findViewById(R.id.de_23);
            text.setText(canReceiveQty);


            text = (TextView) root.findViewById(R.id.de_31);
            text.setText(reqQty);
            text = (TextView) root.findViewById(R.id.de_32);
            text.setText(receiveQty);


            text = (TextView) root.findViewById(R.id.de_33);
            text.setText(note1);
            text = (TextView) root.findViewById(R.id.de_41);
            text.setText(note2);

            // The qualified field de_42 starts at the full pending quantity, so with unqualified
            // set to 0 the sum check passes unchanged.
            EditText edittext = (EditText) root.findViewById(R.id.de_42);
            edittext.setText(receiveQty);

        } catch (JSONException e) {
            ToastUtil.showToastShort(mContext, "android异常");
        }

    }

    /**
     * Parallel lists filled from the reasons reply: index i in both describes the same reason, the
     * spinner shows the names, and the number is what gets submitted.
     */
    private List<String> selectBnos = new ArrayList<String>(),
            selectBnames = new ArrayList<String>();
    private String selectBno, selectBname;

    //init view and listener
    private void init(final View root) {

        uhqty_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Example: "" or "0" hides the reason controls, while "5" or "00" shows them,
                // since only the exact text "0" counts as zero.
                if (text != null && !"".equals(text) && !"0".equals(text)) {
                    uqty_layout.setVisibility(View.VISIBLE);
                } else {
                    uqty_layout.setVisibility(View.INVISIBLE);
                }

            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                EditText head_qty = (EditText) root.findViewById(R.id.de_42);
                EditText uhead_qty = (EditText) root.findViewById(R.id.de_51);


                String head_qty_s = head_qty.getText().toString();
                String uhead_qty_s = uhead_qty.getText().toString();

                // Both fields must be non-blank before any number is parsed.
                if (StringUtil.isNullOrBlank(head_qty_s) ||
                        StringUtil.isNullOrBlank(uhead_qty_s)) {
                    ToastUtil.showToastShort(mContext, "合格数量和不合格数量必填!");
                    return;
                }

                hqty = head_qty_s;
                uhqty = uhead_qty_s;


                int qualifiedQty = Integer.parseInt(head_qty_s);
                int unqualifiedQty = Integer.parseInt(uhead_qty_s);
                // A reason is required only for a nonzero unqualified count; once reasons load,
                // selectBno defaults to the first one, so this check can only stop a save made
                // before they arrive.
                if (unqualifiedQty!=0 && StringUtil.isNullOrBlank(selectBno)) {
                    ToastUtil.showToastShort(mContext, "不合格原因必填!");
                    return;
                }

                // Example: pending 10 with qualified 7 and unqualified 3 passes; 7 and 2 is
                // rejected.
                int pendingQty = Integer.parseInt(receiveQty_init);
                if (pendingQty != (qualifiedQty + unqualifiedQty)) {
                    ToastUtil.showToastShort(mContext, "合格数量和不合格数量之和必须等于待验数量!");
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(json);

                    // Example: reqQty 8 with a total of 10 is rejected. A JSONException here is
                    // only printed and the save still goes ahead.
                    int requiredQty = Integer.parseInt(jsonObject.getString("reqQty"));
                    if (requiredQty < (qualifiedQty + unqualifiedQty)) {
                        ToastUtil.showToastShort(mContext, "合格数量和不合格数量之和应该小于待检数量!");
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // A click while a save is pending is silently ignored.
                if (is_click) {
                    return;
                }
                is_click = true;
                new Thread(submit).start();

            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                callback.onDialogNegativeClick(ExtenalWDetailFragment.this);
            }
        });

    }

    /**
     * Runs the initReason runnable of the same name on a new thread; its reply reaches initHandler
     * as message 101.
     */
    private void initReason() {
        new Thread(initReason).start();

    }

    private String listReceiveQty_init;

    Runnable submit = new Runnable() {

        @Override
        public void run() {
            Map<String, String> param = new HashMap<String, String>();
            // The fields are comma-joined in a fixed order: user, document number, sheet part id,
            // receive list id (empty, as in ExtenalWActivity), the constants 2 and 4, qualified
            // quantity, unqualified quantity, reason number.
            param.put("params", ActivityUtil.userName + "," + dno + "," + sheetJitPartId + "," + ttReceiveListsId
                    + "," + 2 + "," + 4 + "," + hqty + "," + uhqty + "," + selectBno);
            // The reply reaches initHandler as message 102.
            String jsonStr = HttpUtils.postRequest(HttpActions.ex, param);

            Message msg = new Message();
            msg.what = 102;
            msg.obj = jsonStr;
            initHandler.sendMessage(msg);

        }
    };

    Runnable initReason = new Runnable() {

        @Override
        public void run() {
            Map<String, String> param = new HashMap<String, String>();
            // The reasons request sends an empty params value.
            param.put("params", "");
            String jsonStr = HttpUtils.postRequest(HttpActions.ex_w, param);

            Message msg = new Message();
            msg.what = 101;
            msg.obj = jsonStr;
            initHandler.sendMessage(msg);

        }
    };

    @SuppressLint("HandlerLeak")
    Handler initHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                String json = msg.obj + "";
                LogUtil.i(TAG, json);
                try {
                    JSONObject jsonObject = new JSONArray(json).getJSONObject(0);

                    if (jsonObject.has("networkflag") && jsonObject.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                    } else {
                        if (!jsonObject.getBoolean("status")) {
                            ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                            return;
                        }

                        JSONArray jsonArray = new JSONArray(json);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject2 = (JSONObject) jsonArray.get(i);

                        }

                    }

                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }

            } else if (msg.what == 101) {
                String json = msg.obj + "";
                LogUtil.i(TAG, json);
                try {
                    JSONObject jsonObject = new JSONArray(json).getJSONObject(0);

                    if (jsonObject.has("networkflag") && jsonObject.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                    } else {
                        // A status of false shows the note and returns from handleMessage, leaving
                        // the spinner empty.
                        if (!jsonObject.getBoolean("status")) {
                            ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                            return;
                        }

                        // The full array is parsed again, and every element, including the first
                        // one that carried status, supplies one reasonNo and reasonName pair.
                        JSONArray jsonArray = new JSONArray(json);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject2 = (JSONObject) jsonArray.get(i);
                            selectBnos.add(jsonObject2.getString("reasonNo"));
                            selectBnames.add(jsonObject2.getString("reasonName"));

                        }

                        // The first reason is the default, matching the spinner's initial position
                        // 0.
                        selectBno = selectBnos.get(0);

                        selectBname = selectBnames.get(0);

                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext,
                                android.R.layout.simple_spinner_item, selectBnames);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        selectB.setAdapter(adapter);

                        selectBno = selectBnos.get(0);
                        selectBname = selectBnames.get(0);

                        // Keeps selectBno and selectBname in step with the spinner position, using
                        // the same index into both lists.
                        selectB.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                                selectBno = selectBnos.get(pos);
                                selectBname = selectBnames.get(pos);


                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });


                    }

                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }

            }else if (msg.what == 102) {
                String json = msg.obj + "";
                LogUtil.i(TAG, json);
                try {
                    JSONObject jsonObject = new JSONArray(json).getJSONObject(0);

                    if (jsonObject.has("networkflag") && jsonObject.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                    } else {
                        if (jsonObject.getBoolean("status")) {
                            is_click=false;
                            ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                            // On success the dialog closes itself with dismiss(), without calling
                            // the host listener.
                            dismiss();
                        } else {
                            ToastUtil.showToastShort(mContext, jsonObject.getString("note"));
                        }
                    }

                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }
                // Cleared after every save reply, including failures and parse errors, so the user
                // can try again.
                is_click = false;
            }


        }
    };
}
