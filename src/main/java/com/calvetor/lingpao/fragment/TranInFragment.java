/*
 * Shows one task record, passed as a JSON string under the "data" argument, lets the user pick a
 * storage location from a spinner filled by a server lookup, and submits the task with that
 * location. onCreateView binds the views, parses the JSON into display text and shared fields
 * (taskId, partNo_init, initqty, taskType_init, storageNoD), then starts the lookup; this order
 * matters because the worker and the handler read those fields. Both worker runnables post their
 * raw reply to initHandler as message 101 (storage list) or 102 (submit result), and all view
 * changes happen there. Confirm submits only once a storage id is chosen, and a successful submit
 * dismisses the dialog and sets TranIActivity.isDo.
 */
package com.calvetor.lingpao.fragment;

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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.HttpActions;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.LogUtil;
import com.calvetor.lingpao.util.ToastUtil;
import com.calvetor.lingpao.view.TranIActivity;
import com.calvetor.lingpao.view.TranInActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog whose host activity must implement DialogListener; onAttach fails fast with a
 * ClassCastException otherwise.
 */
public class TranInFragment extends DialogFragment {

    private DialogListener callback;
    private Context mContext;
    /**
     * The log tag is the simple name of TranInActivity, not of this class, so this dialog's log
     * lines appear under that name.
     */
    private final String TAG = TranInActivity.class.getSimpleName();

    private Button confirm;
    private Button cancle;

    /**
     * Raw argument text, parsed once by initShow.
     */
    private String json;
    private String taskId;
    /**
     * Storage id sent on submit; null until the lookup reply sets it, and for type 35 it stays
     * null unless storageNoD matches a returned storage number.
     */
    private String selectId;
    /**
     * Updated alongside selectId, but the submit parameters do not include it.
     */
    private String selectNo;
    private String partNo_init;
    private String initqty;
    private String taskType_init;
    private String storageNoD;


    private Spinner state;

    /**
     * Set when a submit thread starts and cleared when message 102 has been handled, so one submit
     * is in flight at a time.
     */
    private boolean is_click = false;

    /**
     * Parallel lists from the lookup reply: Nos.get(i) is the text shown at spinner position i and
     * Ids.get(i) is its id.
     */
    private List<String> Ids = new ArrayList<String>();
    private List<String> Nos = new ArrayList<String>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mContext = activity;
        try {
            callback = (DialogListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Fragment must implement " +
                    "CustomRepairItemEditFragment.DialogListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is shown; the
        // transparent background leaves only the inflated layout visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        View detailView = inflater.inflate(R.layout.tranin_fragment_detail, null);
        // Views are bound first because initShow hides the spinner for type 35 and init attaches
        // the button listeners.
        initCompont(detailView);
        Bundle argus = getArguments();
        // Concatenating with "" turns a missing argument into the text "null", which JSONObject
        // rejects, so initShow ends in its parse-error toast.
        json = "" + argus.getString("data");
        initShow(detailView);
        // Runs after initShow because the lookup thread reads partNo_init and the handler reads
        // taskType_init and storageNoD.
        init();
        // Resets the static is_click flag of TranIActivity each time this dialog builds its view.
        TranIActivity.is_click = false;
        return detailView;
    }

    private void initCompont(View parent) {
        state = (Spinner) parent.findViewById(R.id.rr_23);
        confirm = (Button) parent.findViewById(R.id.qcd_Button01);
        cancle = (Button) parent.findViewById(R.id.qcd_Button02);
    }

    private void init() {

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Further taps are ignored until the submit response has been handled.
                if (is_click) {
                    return;
                }
                // selectId is set only by the lookup reply, so a confirm before the reply, or for
                // type 35 with no matching storage, shows a toast and sends nothing.
                if (selectId == null) {
                    ToastUtil.showToastShort(mContext, "库位未就绪");
                    return;
                }
                is_click = true;
                // The request runs off the UI thread; its reply returns through initHandler as
                // message 102.
                new Thread(submit).start();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Sets the same static flag that a successful submit sets in the handler.
                TranIActivity.isDo = true;
            }
        });

        // Started after the listeners are attached; until its reply arrives, confirm stops at the
        // selectId check.
        new Thread(initReason).start();
    }


    /**
     * Reads each key with getString, which throws JSONException if the key is absent; fields
     * assigned before that point keep their values and later ones stay null, e.g. a missing "type"
     * leaves taskType_init null and the spinner visible.
     */
    private void initShow(View parent) {

        String s1;
        String s2;
        String s3;
        String s4;
        String s5;
        String s6;
        String s7;
        String s8;
        String s9;
        String s10;
        String s11;
        String s12;
        String s15;
        String s19;

        TextView rr_21;
        TextView rr_22;
        TextView rr_31;
        TextView rr_32;
        TextView rr_33;

        TextView rr_11;
        TextView rr_12;
        TextView rr_13;
        TextView rr_41;
        TextView rr_42;
        TextView rr_43;
        TextView rr_51;
        TextView rr_52;
        TextView rr_53;

        TextView rr_61;

        TextView rrrr_23;


        try {
            JSONObject jsonObject = new JSONObject(json);
            taskId = jsonObject.getString("taskId");
            s1 = jsonObject.getString("taskNo");
            // The value is discarded, but the call still aborts the parsing if the key is absent.
            jsonObject.getString("taskStatus");
            s2 = jsonObject.getString("statusName");
            s3 = jsonObject.getString("supplNo");
            s4 = jsonObject.getString("supplName");
            storageNoD = jsonObject.getString("storageNoD");
            s15 = jsonObject.getString("storageNo");
            s5 = jsonObject.getString("qty");
            // Kept as the quantity sent on submit.
            initqty = s5;
            s6 = jsonObject.getString("partNo");
            // Kept as the parameter of the storage lookup.
            partNo_init = s6;

            s7 = jsonObject.getString("partName");
            s8 = jsonObject.getString("packageNo");
            s9 = jsonObject.getString("note5");
            s10 = jsonObject.getString("note4");
            s11 = jsonObject.getString("isEmergent");
            s12 = jsonObject.getString("dTime");
            s19 = jsonObject.getString("type");
            taskType_init = s19;
            rr_11 = (TextView) parent.findViewById(R.id.rr_11);
            rr_12 = (TextView) parent.findViewById(R.id.rr_12);
            rr_13 = (TextView) parent.findViewById(R.id.rr_13);
            rr_21 = (TextView) parent.findViewById(R.id.rr_21);
            rr_22 = (TextView) parent.findViewById(R.id.rr_22);
            rr_31 = (TextView) parent.findViewById(R.id.rr_31);
            rr_32 = (TextView) parent.findViewById(R.id.rr_32);
            rr_33 = (TextView) parent.findViewById(R.id.rr_33);
            rr_41 = (TextView) parent.findViewById(R.id.rr_41);
            rr_42 = (TextView) parent.findViewById(R.id.rr_42);
            rr_43 = (TextView) parent.findViewById(R.id.rr_43);
            rr_51 = (TextView) parent.findViewById(R.id.rr_51);
            rr_52 = (TextView) parent.findViewById(R.id.rr_52);
            rr_53 = (TextView) parent.findViewById(R.id.rr_53);


            rr_61 = (TextView) parent.findViewById(R.id.rr_61);

            // Type 35 uses the fixed target storage instead of the spinner
            if ("35".equals(taskType_init)) {
                rrrr_23 = (TextView) parent.findViewById(R.id.rrrr_23);
                state.setVisibility(View.GONE);
                rrrr_23.setText("" + storageNoD);
                // For type 35 the target storage number is fixed here, while selectId waits for
                // the lookup reply.
                selectNo = "" + storageNoD;
            }
            rr_11.setText("" + taskId);
            rr_12.setText("" + s1);
            rr_13.setText("" + s2);
            rr_21.setText("" + s3);
            rr_22.setText("" + s4);
            rr_31.setText("" + s15);
            rr_32.setText("" + s5);
            rr_33.setText("" + s6);
            rr_41.setText("" + s7);
            rr_42.setText("" + s8);
            rr_43.setText("" + s9);
            rr_51.setText("" + s10);
            // Only the exact text "0" shows 否; any other value, e.g. "1", shows 是.
            if (s11.equals("0")) {
                rr_52.setText("否");
            } else {
                rr_52.setText("是");
            }
            rr_53.setText("" + s12);

            // Shows the same quantity as rr_32.
            rr_61.setText("" + s5);
        } catch (JSONException e) {
            ToastUtil.showToastShort(mContext, "android异常");

        }
    }


    /**
     * Posts the part number to the storage lookup and forwards the reply text unchanged as
     * msg.obj.
     */
    Runnable initReason = new Runnable() {

        @Override
        public void run() {

            Map<String, String> map = new HashMap<String, String>();
            map.put("params", partNo_init);
            String json = HttpUtils.postRequest(HttpActions.selTranStorage, map);
            Message msg = new Message();
            msg.what = 101;
            msg.obj = json;
            initHandler.sendMessage(msg);

        }

    };

    /**
     * Posts the submit parameters and forwards the reply text as message 102.
     */
    Runnable submit = new Runnable() {

        @Override
        public void run() {

            Map<String, String> map = new HashMap<String, String>();
            // The comma-joined order is user, "1", taskId, selectId, initqty. Confirm waits until
            // selectId is set.
            map.put("params", ActivityUtil.userName + "," + "1" + "," + taskId + "," + selectId + "," + initqty);
            String json = HttpUtils.postRequest(HttpActions.tranSubmit, map);
            Message msg = new Message();
            msg.what = 102;
            msg.obj = json;
            initHandler.sendMessage(msg);

        }

    };

    /**
     * A Handler created with no arguments is bound to the looper of the thread that creates the
     * fragment, so the replies from both worker threads are handled there.
     */
    Handler initHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101) {
                String json = "" + msg.obj;
                LogUtil.i(TAG, json);
                try {
                    // The reply is a JSON array whose first object carries networkflag, status and
                    // note; on success each element also carries storageId and storageNo, so the
                    // first element is both the status and the first storage row. An empty array
                    // throws here and ends in the parse-error toast.
                    JSONArray array0 = new JSONArray(json);
                    JSONObject obj0 = array0.getJSONObject(0);
                    // A network failure flag is checked before status, and only its note is shown.
                    if (obj0.has("networkflag") && obj0.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext, obj0.getString("note"));
                    } else {
                        boolean is_connect = obj0.getBoolean("status");
                        if (!is_connect) {
                            ToastUtil.showToastShort(mContext, obj0.getString("note"));
                        } else {
                            // Cleared before refilling so a repeated reply does not append
                            // duplicates.
                            Ids.clear();
                            Nos.clear();
                            // Re-parses the same text to walk every element, including the first.
                            JSONArray array = new JSONArray(json);
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = (JSONObject) array.get(i);
                                Ids.add(obj.getString("storageId"));
                                Nos.add(obj.getString("storageNo"));
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, Nos);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            state.setAdapter(adapter);
                            // The first entry is the default when storageNoD matches none of the
                            // returned numbers, except for type 35, whose id stays unset then.
                            selectId = "35".equals(taskType_init) ? null : Ids.get(0);
                            selectNo = Nos.get(0);

                            //自动确定接收库位
                            int ct = adapter.getCount();
                            // Example: with Nos ["A1","B2"] and storageNoD "B2", the loop stops at
                            // 1, selects position 1 and sets selectId to Ids.get(1).
                            for (int i = 0; i < ct; i++) {
                                if (storageNoD.equals(adapter.getItem(i).toString())) {
                                    state.setSelection(i, true);// 默认选中项
                                    selectId = Ids.get(i);
                                    selectNo = Nos.get(i);
                                    break;
                                }
                            }

                            // Attached after the default has been chosen, so later user choices
                            // overwrite selectId and selectNo.
                            state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                                    // Type 35 keeps the fixed storage, so spinner events never
                                    // change it.
                                    if ("35".equals(taskType_init)) {
                                        return;
                                    }
                                    selectId = Ids.get(arg2);
                                    selectNo = Nos.get(arg2);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> arg0) {
                                }
                            });
                        }

                    }

                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }
            } else if (msg.what == 102) {
                String json = "" + msg.obj;
                LogUtil.i(TAG, json);
                try {
                    JSONArray array = new JSONArray(json);
                    JSONObject obj = array.getJSONObject(0);
                    // A network failure flag shows its note and keeps the dialog open.
                    if (obj.has("networkflag") && obj.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext, obj.getString("note"));
                    } else {

                        // On true the note is shown and the dialog closes; on false only the note
                        // is shown, so the user can confirm again.
                        if (Boolean.valueOf(obj.getBoolean("status"))) {
                            // is_click is reset on every path, so confirm accepts taps again.
                            is_click = false;
                            ToastUtil.showToastShort(mContext, obj.getString("note"));
                            dismiss();
                            TranIActivity.isDo = true;
                        } else {
                            ToastUtil.showToastShort(mContext, obj.getString("note"));
                        }
                    }
                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }
                // Runs after parse errors as well, so confirm is never left locked.
                is_click = false;
            }
        }
    };

    /**
     * Contract the host activity must implement.
     */
    public interface DialogListener {
        /**
         * Called when the user touches the positive button
         */
        void onDialogPositiveClick();

        /**
         * Called when the user touches the negative button
         */
        void onDialogNegativeClick(DialogFragment dialog);
    }

}
