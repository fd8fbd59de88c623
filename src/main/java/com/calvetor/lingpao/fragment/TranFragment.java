/*
 * Shows one stock-movement task as a dialog and submits a moved quantity together with a target
 * storage location. onCreateView builds the layout, fills it from the task JSON passed in "data",
 * registers the buttons, and then starts a background lookup of locations for the part. The lookup
 * reply fills the spinner and preselects the task's current location. The submit reply closes the
 * dialog on success. Both worker threads post their replies to initHandler, which runs on the
 * fragment's thread. selectId stays null until the lookup succeeds, so confirm cannot submit
 * before then. Closing through cancel or through a successful submit sets TranOActivity.isDo to
 * true.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.HttpActions;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.LogUtil;
import com.calvetor.lingpao.util.ToastUtil;
import com.calvetor.lingpao.view.TranOActivity;
import com.calvetor.lingpao.view.TranOutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//移动详情用
public class TranFragment extends DialogFragment {

    private Context mContext;
    private final String TAG = TranOutActivity.class.getSimpleName();
    private String json;
    private String taskId;
    private String partNo_init;

    // 组建
    private Button confirm, cancle;

    //物品移动数量
    private EditText qtyText;
    //状态相关参数
    private Spinner state;
    /**
     * Set when a submit starts and cleared after every submit reply, whether it succeeds, fails or
     * cannot be parsed.
     */
    private boolean is_click = false;
    /**
     * Parallel lists: the spinner shows Nos, and a position indexes the matching storage id in
     * Ids. Both lists are cleared on each successful lookup reply before they are refilled.
     */
    private List<String> Ids = new ArrayList<String>();
    private List<String> Nos = new ArrayList<String>();
    /**
     * selectId is sent on submit; selectNo is kept in step with it but is not sent.
     */
    private String selectId, selectNo;
    /**
     * The task's current storage number, used to preselect the spinner.
     */
    private String storageNo;
    private String qty;
    /**
     * The task quantity from the JSON, used as the upper limit for the moved quantity.
     */
    private String initqty;

    // 用来描述对话框的点击事件
    public interface DialogListener {
        public void onDialogPositiveClick();

        public void onDialogNegativeClick(DialogFragment dialog);
    }

    private DialogListener callback; // 监听回调接口

    // Activity调用时先调用该方法
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        try {
            callback = (DialogListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    "Calling Fragment must implement CustomRepairItemEditFragment.DialogListener");
        }
    }

    /**
     * The parent layout holds the detail layout and then the button row, and it is the view
     * returned. All widget lookups search this whole tree.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        LinearLayout lm = (LinearLayout) inflater.inflate(
                R.layout.parent_fragment_layout, null);
        // inflate with a root attaches to that root and returns it, so view is lm itself.
        View view = inflater.inflate(R.layout.fragment_tran_detail, lm);
        View lbutt = inflater.inflate(R.layout.fragment_detail_button, null);
        lm.addView(lbutt);
        // 初始化本地控件
        initCompont(lm);
        Bundle bundle = getArguments();
        json = bundle.getString("data") + "";

        // 菜单加载与执行操作
        initShow(view);
        // init must follow initShow, because the lookup it starts sends partNo_init and its reply
        // compares against storageNo.
        init();
        return lm;
    }

    private void initCompont(View view) {
        state = (Spinner) view.findViewById(R.id.rr_31);
        qtyText = (EditText) view.findViewById(R.id.in_num);
        confirm = (Button) view.findViewById(R.id.qcd_Button01);
        cancle = (Button) view.findViewById(R.id.qcd_Button02);
    }

    private void init() {
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qty = qtyText.getText().toString();
                // Empty or non-numeric text is rejected. 0 up to initqty inclusive is
                // accepted, for example 0 to 10 when the task quantity is 10.
                int local, sqty;
                try {
                    local = Integer.parseInt(qty);
                    sqty = Integer.parseInt(initqty);
                } catch (NumberFormatException e) {
                    ToastUtil.showToastShort(mContext, "请重新输入移动数量");
                    return;
                }
                if (local < 0||local>sqty){
                    ToastUtil.showToastShort(mContext, "请重新输入移动数量");
                }else if (selectId == null){
                    ToastUtil.showToastShort(mContext, "库位未就绪");
                }else if (!is_click){
                    // is_click is set before submitting and cleared by the reply, so a repeat
                    // tap is ignored while a request is pending.
                    is_click = true;
                    new Thread(submit).start();
                }
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TranFragment.this.dismiss();
                // Sets the static TranOActivity.isDo flag, as a successful submit also does.
                TranOActivity.isDo=true;
            }
        });
        // Runs the location lookup off the UI thread; its reply comes back as message 101.
        new Thread(initReason).start();
    }

    /**
     * Saves taskId, storageNo, initqty and partNo_init for later steps and fills the labels. If a
     * key is missing, the fields after it in the list stay unset.
     */
    private void initShow(View view) {
        try {
            JSONObject jSONObject = new JSONObject(json);
            String st1 = jSONObject.getString("taskId");
            taskId=st1;
            String st2 = jSONObject.getString("taskNo");
            String st3 = jSONObject.getString("taskStatus");
            String st4 = jSONObject.getString("supplNo");
            String st5 = jSONObject.getString("supplName");
            String st6 = jSONObject.getString("storageNoD");
            storageNo = jSONObject.getString("storageNo");
            String st7 = jSONObject.getString("qty");
            initqty=st7;
            String st8 = jSONObject.getString("partNo");
            partNo_init=st8;
            String st9 = jSONObject.getString("partName");
            String st10 = jSONObject.getString("packageNo");
            String st11 = jSONObject.getString("note5");
            String st12 = jSONObject.getString("note4");
            String st13 = jSONObject.getString("isEmergent");
            String st14 = jSONObject.getString("dTime");

            TextView in_t1 = (TextView) view.findViewById(R.id.rr_11);
            in_t1.setText(st1 + "");
            TextView in_t2 = (TextView) view.findViewById(R.id.rr_12);
            in_t2.setText(st2 + "");
            TextView in_t3 = (TextView) view.findViewById(R.id.rr_13);
            in_t3.setText(st3 + "");
            TextView in_t4 = (TextView) view.findViewById(R.id.rr_21);
            in_t4.setText(st4 + "");
            TextView in_t5 = (TextView) view.findViewById(R.id.rr_22);
            in_t5.setText(st5 + "");
            TextView in_t6 = (TextView) view.findViewById(R.id.rr_23);
            in_t6.setText(st6 + "");
            // The quantity field starts out filled with the full task quantity, so confirming
            // without editing moves all of it.
            qtyText.setText(st7);
            TextView in_t8 = (TextView) view.findViewById(R.id.rr_32);
            in_t8.setText(st7 + "");
            TextView in_t9 = (TextView) view.findViewById(R.id.rr_33);
            in_t9.setText(st8 + "");
            TextView in_t10 = (TextView) view.findViewById(R.id.rr_41);
            in_t10.setText(st9 + "");
            TextView in_t11 = (TextView) view.findViewById(R.id.rr_42);
            in_t11.setText(st10 + "");
            TextView in_t12 = (TextView) view.findViewById(R.id.rr_43);
            in_t12.setText(st11 + "");
            TextView in_t13 = (TextView) view.findViewById(R.id.rr_51);
            in_t13.setText(st12 + "");
            TextView in_t14 = (TextView) view.findViewById(R.id.rr_52);
            in_t14.setText(st13 + "");
            TextView in_t15 = (TextView) view.findViewById(R.id.rr_53);
            in_t15.setText(st14 + "");
        } catch (JSONException e) {
            // A parse failure leaves initqty null, so every later confirm fails to parse and shows
            // the re-enter toast.
            ToastUtil.showToastShort(mContext, "android异常");
        }
    }

    Runnable initReason = new Runnable() {
        @Override
        public void run() {
            Map<String, String> map = new HashMap<>();
            map.put("params", partNo_init);
            // Blocks the worker thread until the server replies. The reply is expected to be a
            // JSON array of location rows.
            String srt = HttpUtils.postRequest(HttpActions.selTranStorage, map);
            Message msg = new Message();
            msg.what = 101;
            msg.obj = srt;
            initHandler.sendMessage(msg);
        }
    };

    Runnable submit = new Runnable() {
        @Override
        public void run() {
            Map<String, String> map = new HashMap<>();
            // The submit body is comma-joined: user, the literal "0", task id, chosen storage id,
            // quantity. Confirm waits until the location lookup has set selectId.
            String params = ActivityUtil.userName + "," + "0" + "," + taskId + "," + selectId + "," + qty;
            map.put("params", params);
            String reason = HttpUtils.postRequest(HttpActions.tranSubmit, map);
            Message msg = new Message();
            msg.what = 102;
            msg.obj = reason;
            initHandler.sendMessage(msg);
        }
    };

    /**
     * Handles both replies by message code: 101 for the location lookup and 102 for the submit.
     */
    Handler initHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101) {
                String str = "" + msg.obj;
                LogUtil.i(TAG, "" + str);
                try {
                    JSONArray array = new JSONArray(str);
                    // The first row carries the networkflag and status fields and is also the
                    // first location row. An empty array throws here, leaves selectId null and
                    // ends in the JSON-error toast.
                    JSONObject json = array.getJSONObject(0);
                    if (json.has("networkflag") && json.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext, json.getString("note"));
                        return;
                    }
                    boolean stus = json.getBoolean("status");
                    if (!stus) {
                        String errMsg = json.getString("note");
                        ToastUtil.showToastShort(mContext, errMsg);
                        return;
                    }
                    // Clearing first means a repeated lookup replaces the lists instead of
                    // appending duplicates.
                    Ids.clear();
                    Nos.clear();
                    // The same reply text is parsed again, and every row, including the first,
                    // becomes a location entry.
                    JSONArray arrays = new JSONArray(str);
                    for (int k = 0; k < arrays.length(); k++) {
                        JSONObject jObject = (JSONObject) arrays.get(k);
                        Ids.add(jObject.getString("storageId"));
                        Nos.add(jObject.getString("storageNo"));
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, Nos);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    state.setAdapter(adapter);
                    // The first location is the default when storageNo is not in the list, so
                    // after any successful reply selectId is non-null.
                    selectId = Ids.get(0);
                    selectNo = Nos.get(0);

                    int count = adapter.getCount();
                    for (int i = 0; i < count; i++) {
                        // Matches by storage number. For example, if storageNo is "B07" and the
                        // list is B05, B07, position 1 is selected.
                        if (storageNo.equals(adapter.getItem(i).toString())) {
                            state.setSelection(i, true);
                            selectId = Ids.get(i);
                            selectNo = Nos.get(i);
                            break;
                        }
                    }

                    // The listener is attached after the preselection. Each later user choice
                    // overwrites both selections from the same index of Ids and Nos.
                    state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            selectId = Ids.get(position);
                            selectNo = Nos.get(position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });


                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }
            } else if (msg.what == 102) {
                String str = "" + msg.obj;
                LogUtil.i(TAG, "" + str);
                try {
                    JSONArray array = new JSONArray(str);
                    JSONObject json = array.getJSONObject(0);
                    if (json.has("networkflag") && json.getBoolean("networkflag")) {
                        // On a network error only the note is shown and the dialog stays open;
                        // is_click is still cleared below.
                        ToastUtil.showToastShort(mContext, json.getString("note"));
                    } else {
                        Boolean flag = json.getBoolean("status");
                        // Only a true status closes the dialog and sets the activity flag. A false
                        // status shows the note and leaves the dialog open for another try.
                        if (flag) {
                            is_click=false;
                            ToastUtil.showToastShort(mContext, json.getString("note"));
                            TranFragment.this.dismiss();
                            TranOActivity.isDo=true;


                        } else {
                            ToastUtil.showToastShort(mContext, json.getString("note"));
                        }
                    }
                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }
                // Runs after the try/catch on every 102 reply, so a parse failure also lets the
                // user tap confirm again.
                is_click = false;
            }

        }
    };

}
