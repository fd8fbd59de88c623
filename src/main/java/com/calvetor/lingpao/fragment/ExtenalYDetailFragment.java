/*
 * Shows a dialog for recording the inspection result of one received item. It fills read-only
 * labels from a JSON string passed in the arguments, loads three option lists from the server,
 * checks the entered quantities and posts the result. onCreateView reads the arguments, starts
 * three background requests whose replies return to initHandler as message codes 100, 101 and 105,
 * and wires the confirm and cancel buttons. Spinner choices are held in fields (selectBno,
 * selectBno_72, id_ed) that the submit runnable later joins into one comma-separated parameter.
 * The reply to a submit, code 102, dismisses the dialog and notifies the host activity through
 * DialogListener when the server reports success.
 */
package com.calvetor.lingpao.fragment;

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
 * Dialog for one item's inspection result. It must be attached to an Activity that implements
 * DialogListener, and it expects the arguments "data" (a JSON object of the item) and "data1".
 */
public class ExtenalYDetailFragment extends DialogFragment {

    /**
     * activity
     */
    private DialogListener callback;

    /**
     * The attaching activity, used as the context for every toast and spinner adapter in this
     * class.
     */
    private Context mContext;

    /**
     * The positive callback fires only after a submit reply with status true, once this dialog has
     * already dismissed itself. The negative callback fires from the cancel button and receives
     * this dialog, but the dialog does not dismiss itself there.
     */
    public interface DialogListener {
        void onDialogPositiveClick();

        void onDialogNegativeClick(DialogFragment dialog);
    }

    /**
     * Log lines from this dialog carry the simple name of ReceiptYDetailActivity as their tag.
     */
    private String TAG = ReceiptYDetailActivity.class.getSimpleName();

    /**
     * 不合格原因
     */
    private Spinner selectB;
    /**
     * Display name of the chosen unqualified reason, updated alongside selectBno.
     */
    private String selectBname;
    /**
     * Number of the chosen unqualified reason. It is "-1" while the placeholder entry is selected
     * and null until the reason spinner has been filled and fires a selection.
     */
    private String selectBno;
    /**
     * 交接计划编号
     */
    private String sheetJitPartId;
    /**
     * 收料回执表编号
     */
    private String ttReceiveListsId;
    /**
     * 合格数量
     */
    private String hqty;
    /**
     * 不合格数量
     */
    private String uhqty;
    /**
     * 待验数量
     */
    private String listReceiveQty_init;
    /**
     * 收料数量
     */
    private String receiveQty_init;

    /**
     * Confirm runs validation and then submit. Cancel only calls the host's negative callback.
     */
    private Button confirm, cancle;

    /**
     * Concession quantity input. It starts at "0", and on confirm a blank value is treated as 0.
     */
    private EditText edit_71;

    private String edit_71_str;

    /**
     * 让步接收原因
     */
    private Spinner edit_72;
    /**
     * Copied from selectBno_72 on confirm. It becomes the concession-reason field of the submitted
     * string, with "-1" sent as empty.
     */
    private String edit_72_str;

    /**
     * 申请信息
     */
    private EditText edit_73;
    /**
     * Application text captured on confirm, with ASCII commas already replaced by full-width ones.
     */
    private String edit_73_str;

    /**
     * Fields for the selected state option. Only id_ed is placed in the submitted string.
     */
    private String name_ed, no_ed, id_ed;
    /**
     * 不合格数量 行布局
     */
    private LinearLayout uqty_layout;

    /**
     * 不合格数量文本框
     */
    private EditText uhqty_text;

    /**
     * The same Spinner object is also referenced by state, which is the field the 105 handler
     * fills.
     */
    private Spinner de_522;

    /**
     * 让步接收原因
     */
    private String selectBno_72;
    private String selectBname_72;

    /**
     * Parallel lists for the concession-reason spinner. Index 0 is the "-1" placeholder, so a
     * spinner position maps directly to an index in both lists.
     */
    private List<String> selectBnos_72 = new ArrayList<String>();
    private List<String> selectBnames_72 = new ArrayList<String>();

    /**
     * Parallel lists for the unqualified-reason spinner, built with the same "-1" placeholder at
     * index 0.
     */
    private List<String> selectBnos = new ArrayList<String>();
    private List<String> selectBnames = new ArrayList<String>();

    /**
     * Parallel lists for the state spinner, with no placeholder, so position 0 is the first option
     * the server returned.
     */
    private List<String> ids = new ArrayList<String>();
    private List<String> nos = new ArrayList<String>();
    private List<String> names = new ArrayList<String>();

    /**
     * Value of the "data1" argument, sent as the second field of the submitted string.
     */
    private String dno;

    /**
     * Raw "data" argument, parsed by initShow.
     */
    private String json;
    /**
     * 判断提交方法是否执行
     */
    public static boolean is_click = false;
    /**
     * Static, so the flag is shared by every instance of this dialog. Confirm sets it before
     * starting submit, and handling a 102 reply clears it.
     */
    private boolean is_submit = true;

    private Spinner state;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for the toast and adapter calls that run later on initHandler.
        mContext = activity;
        try {
            // The cast makes attaching to an activity that lacks DialogListener fail at once,
            // instead of failing later when a button is tapped.
            callback = (DialogListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    "Calling Fragment must implement CustomRepairItemEditFragment.DialogListener");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Requested in onCreateView, before the dialog's content is installed, so that the dialog
        // is drawn without a title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Alpha 0 in the ARGB value makes the window background fully transparent, so only the
        // inflated layout is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View contentView = inflater.inflate(R.layout.fragment_extenaly, null);

        initializeComponent(contentView);
        // Prepending "" turns a missing argument into the text "null". For json, that text is not
        // a JSON object, so initShow's parse fails and shows its toast.
        Bundle localBundle = this.getArguments();
        json = "" + localBundle.getString("data");
        dno = "" + localBundle.getString("data1");
        // Starts the three list requests before the labels and buttons are set up. Their replies
        // are handled on initHandler's thread, so the spinners fill only after this callback has
        // returned.
        initReason();
        initShow(contentView);
        init(contentView);
        return contentView;
    }

    /**
     * 初始化用户操作控件
     */
    private void initializeComponent(View contentView) {
        selectB = (Spinner) contentView.findViewById(R.id.de_52);

        de_522 = (Spinner) contentView.findViewById(R.id.de_522);
        // Aliases the same spinner, so handler code 105 and de_522 refer to one view.
        state = de_522;
        confirm = (Button) contentView.findViewById(R.id.qcd_Button01);
        cancle = (Button) contentView.findViewById(R.id.qcd_Button02);
        uhqty_text = (EditText) contentView.findViewById(R.id.de_51);
        // The unqualified quantity defaults to 0 so that, with no unqualified goods, confirm does
        // not require an unqualified reason.
        uhqty_text.setText("0");
        uqty_layout = (LinearLayout) contentView.findViewById(R.id.uqty_layout);
        edit_71 = (EditText) contentView.findViewById(R.id.de_71);
        edit_71.setText("0");
        edit_72 = (Spinner) contentView.findViewById(R.id.de_72);
        edit_73 = (EditText) contentView.findViewById(R.id.de_73);
    }

    private void initShow(View contentView) {
        try {
            // Each getString below throws JSONException when its key is missing. That aborts the
            // whole method, so no label is filled and the parse-error toast is shown.
            JSONObject jsonobjecttry = new JSONObject(json);

            sheetJitPartId = jsonobjecttry.getString("sheetJitPartId");
            sheetJitPartId = StringUtil.isNull(sheetJitPartId);
            // Unlike the other fields, this value is stored exactly as getString returned it.
            ttReceiveListsId = jsonobjecttry.getString("ttReceiveListsId");
            String partNo = StringUtil.isNull(jsonobjecttry.getString("partNo"));
            String partName = StringUtil.isNull(jsonobjecttry.getString("partName"));
            // Read into a field because confirm parses it as the total that the three entered
            // quantities must match.
            listReceiveQty_init = StringUtil.isNull(jsonobjecttry.getString("listReceiveQty"));
            String supplNo = StringUtil.isNull(jsonobjecttry.getString("supplNo"));
            String supplName = StringUtil.isNull(jsonobjecttry.getString("supplName"));
            String canReceiveQty = StringUtil.isNull(jsonobjecttry.getString("canReceiveQty"));

            String reqQty = StringUtil.isNull(jsonobjecttry.getString("reqQty"));
            receiveQty_init = StringUtil.isNull(jsonobjecttry.getString("receiveQty"));
            String note1 = StringUtil.isNull(jsonobjecttry.getString("note1"));

            // After the labels are set, the editable de_42, which confirm reads as the qualified
            // quantity, is prefilled with receiveQty.
            String note2 = StringUtil.isNull(jsonobjecttry.getString("note2"));
            ((TextView) contentView.findViewById(R.id.de_12)).setText(partNo);
            ((TextView) contentView.findViewById(R.id.de_13)).setText(partName);
            ((TextView) contentView.findViewById(R.id.de_15)).setText(listReceiveQty_init);
            ((TextView) contentView.findViewById(R.id.de_21)).setText(supplNo);
            ((TextView) contentView.findViewById(R.id.de_22)).setText(supplName);
            ((TextView) contentView.findViewById(R.id.de_23)).setText(canReceiveQty);
            ((TextView) contentView.findViewById(R.id.de_31)).setText(reqQty);
            ((TextView) contentView.findViewById(R.id.de_32)).setText(receiveQty_init);
            ((TextView) contentView.findViewById(R.id.de_33)).setText(note1);
            ((TextView) contentView.findViewById(R.id.de_41)).setText(note2);

            ((EditText) contentView.findViewById(R.id.de_42)).setText(receiveQty_init);
        } catch (JSONException e) {
            ToastUtil.showToastShort(mContext, "android异常");
        }
    }

    private void init(final View dialogview) {
        // Every callback of this watcher is empty, so editing the unqualified quantity has no
        // effect until confirm reads it.
        uhqty_text.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable edt) {
            }


        });

        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both quantities are read from the views at click time rather than taken from
                // fields.
                String myhqty = ((EditText) dialogview.findViewById(R.id.de_42)).getText().toString();
                String myuhqty = ((EditText) dialogview.findViewById(R.id.de_51)).getText().toString();
                //让步接收数量
                String edt_q1 = edit_71.getText().toString();
                // Both quantity fields must be non-blank. Only the concession quantity is
                // defaulted to "0" below.
                if (StringUtil.isNullOrBlank(myhqty) || StringUtil.isNullOrBlank(myuhqty)) {
                    ToastUtil.showToastShort(mContext, "合格数量和不合格数量必填!");
                } else {
                    if (StringUtil.isNullOrBlank(edt_q1)) {
                        edt_q1 = "0";
                    }
                    //不合格数量
                    if (StringUtil.isNullOrBlank(myuhqty)) {
                        myuhqty = "0";
                    }
                    int myhqty_int = Integer.parseInt(myhqty);
                    int myuhqty_int = Integer.parseInt(myuhqty);

                    hqty = myhqty;
                    uhqty = myuhqty;
                    int edt_q1_int = Integer.parseInt(edt_q1);
                    //不合格原因第一种获取编号和名称
                    if (myuhqty_int != 0 && "-1".equals(selectBno)) {
                        ToastUtil.showToastShort(mContext, "不合格原因必填!");
                        return;
                    }
                    //让步接收原因获取编号和名称
                    if (edt_q1_int != 0 && "-1".equals(selectBno_72)) {
                        ToastUtil.showToastShort(mContext, "让步接收原因必填!");
                        return;
                    }

                    //合格数量+不合格数量+让步接收数量和待验数量相等才提交
                    if (Integer.parseInt(listReceiveQty_init) != myhqty_int + myuhqty_int + edt_q1_int) {
                        ToastUtil.showToastShort(mContext, "合格数量,不合格数量,让步接收数量之和必须等于待验数量!");
                        return;
                    }
                    edit_71_str = edit_71.getText().toString();

                    edit_72_str = selectBno_72;

                    edit_73_str = edit_73.getText().toString().replace(",", "，");
                    // A second tap, from this or any other instance, is ignored while a submit is
                    // pending.
                    if (is_click) {
                        return;
                    }
                    is_click = true;
                    // The post runs on a worker thread, and its reply returns to initHandler as
                    // code 102.
                    new Thread(submit).start();
                }
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onDialogNegativeClick(ExtenalYDetailFragment.this);
            }
        });
    }

    private void initReason() {

        // The three requests run on independent threads, and their replies may arrive in any
        // order. Each reply fills only its own lists and spinner.
        new Thread(initReason).start();
        new Thread(initState).start();

        new Thread(initState1).start();
    }

    /**
     * 不合格原因
     */
    Runnable initReason = new Runnable() {
        @Override
        public void run() {
            Map<String, String> par = new HashMap<String, String>();
            String params = "";
            par.put("params", params);
            // The request is sent with an empty "params" value. The raw reply text is forwarded to
            // initHandler as code 101.
            String resultStr = HttpUtils.postRequest(HttpActions.ex_w, par);
            Message message = new Message();
            message.what = 101;
            message.obj = resultStr;
            initHandler.sendMessage(message);
        }
    };
    /**
     * 让步接收原因
     */
    Runnable initState = new Runnable() {
        @Override
        public void run() {
            Map<String, String> par = new HashMap<String, String>();
            String params = "";
            par.put("params", params);
            // Reply arrives as code 100 and feeds the concession-reason spinner edit_72.
            String resultStr = HttpUtils.postRequest(HttpActions.ex_wq, par);
            Message message = new Message();
            message.what = 100;
            message.obj = resultStr;
            initHandler.sendMessage(message);
        }
    };
    //加载 state 下拉框的选项（id、name、no）
    Runnable initState1 = new Runnable() {
        @Override
        public void run() {
            Map<String, String> par = new HashMap<String, String>();
            String params = "";
            par.put("params", params);
            // Reply arrives as code 105 and feeds the state spinner.
            String resultStr = HttpUtils.postRequest(HttpActions.selModel, par);
            Message message = new Message();
            message.what = 105;
            message.obj = resultStr;
            initHandler.sendMessage(message);
        }
    };


    //提交检验结果
    Runnable submit = new Runnable() {
        @Override
        public void run() {

            Map<String, String> params = new HashMap<String, String>();
            // The "-1" placeholder is converted to an empty field, so an unchosen reason is sent
            // as nothing between its commas.
            if ("-1".equals(edit_72_str)) {
                edit_72_str = "";
            }
            if ("-1".equals(selectBno)) {
                selectBno = "";
            }
            // The server reads this as one comma-joined string in a fixed order: user, data1,
            // sheetJitPartId, ttReceiveListsId, the literal "2,4", qualified, unqualified, reason
            // number, application text, concession count, concession reason, selected state id.
            // A comma typed into the application text is sent as a full-width comma, so later
            // fields keep their place.
            String dna = ActivityUtil.userName + "," + dno + "," + sheetJitPartId
                    + "," + ttReceiveListsId + "," +
                    "2,4," + hqty + "," + uhqty
                    + "," + selectBno + "," + edit_73_str
                    + "," + edit_71_str + "," + edit_72_str + "," + id_ed;

            params.put("params", dna);
            // The server reply is passed on unparsed. All interpretation happens in the 102 branch
            // of initHandler.
            String resultStr = HttpUtils.postRequest(HttpActions.ex, params);
            Message message = new Message();
            message.what = 102;
            message.obj = resultStr;
            initHandler.sendMessage(message);
        }
    };

    /**
     * Created with no Looper argument, so it runs messages on the thread that constructs this
     * fragment. The codes are 100 for concession reasons, 101 for unqualified reasons, 102 for the
     * submit result and 105 for state options.
     */
    Handler initHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                String resultStr = "" + msg.obj;
                LogUtil.i(TAG, resultStr);
                try {

                    // Every reply is a JSON array. Its first element carries the networkflag,
                    // status and note fields, and the loop below also reads that element as the
                    // first option.
                    JSONObject jo = new JSONArray(resultStr).getJSONObject(0);
                    // A true networkflag shows only the note, and the spinner is left without an
                    // adapter.
                    if (jo.has("networkflag") && jo.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext, jo.getString("note"));
                    } else {
                        if (!jo.getBoolean("status")) {
                            ToastUtil.showToastShort(mContext, jo.getString("note"));
                            return;
                        }
                        // The placeholder is added before the server entries, so with two reasons
                        // returned the lists hold three items and position 2 is the second reason.
                        selectBnos_72.add("-1");
                        selectBnames_72.add("请选择");
                        JSONArray ja = new JSONArray(resultStr);
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject j = (JSONObject) ja.get(i);
                            selectBnos_72.add(j.getString("reasonNo"));
                            selectBnames_72.add(j.getString("reasonName"));
                        }
                        // Preset to the placeholder so that confirm sees "-1" even before the
                        // spinner reports a selection.
                        selectBno_72 = selectBnos_72.get(0);
                        selectBname_72 = selectBnames_72.get(0);

                        ArrayAdapter<String> adapter6 = new ArrayAdapter<String>(mContext,
                                android.R.layout.simple_spinner_item, selectBnames_72);
                        adapter6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        edit_72.setAdapter(adapter6);
                        edit_72.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent,
                                                       View view, int position, long id) {
                                // The same position indexes both parallel lists, because they were
                                // filled together in one loop.
                                selectBno_72 = selectBnos_72.get(position);
                                selectBname_72 = selectBnames_72.get(position);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }
                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }

            } else if (msg.what == 101) {
                String resultStr = "" + msg.obj;
                LogUtil.i(TAG, resultStr);
                try {
                    JSONObject jo = new JSONArray(resultStr).getJSONObject(0);
                    if (jo.has("networkflag") && jo.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext, jo.getString("note"));
                    } else {
                        if (!jo.getBoolean("status")) {
                            ToastUtil.showToastShort(mContext, jo.getString("note"));
                            return;
                        }
                        // Same layout as the concession list: placeholder at index 0, followed by
                        // one entry per array element.
                        selectBnos.add("-1");
                        selectBnames.add("请选择");
                        JSONArray ja = new JSONArray(resultStr);
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject j = (JSONObject) ja.get(i);
                            selectBnos.add(j.getString("reasonNo"));
                            selectBnames.add(j.getString("reasonName"));
                        }
                        ArrayAdapter<String> adapter5 = new ArrayAdapter<String>(mContext,
                                android.R.layout.simple_spinner_item, selectBnames);
                        adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        selectB.setAdapter(adapter5);
                        selectB.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent,
                                                       View view, int position, long id) {
                                // When the adapter is set, the spinner reports position 0, which
                                // puts selectBno at "-1" until the user picks a reason.
                                selectBno = selectBnos.get(position);
                                selectBname = selectBnames.get(position);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }
                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }

            } else if (msg.what == 102) {
                String resultStr = "" + msg.obj;
                LogUtil.i(TAG, resultStr);
                try {

                    JSONObject jo = new JSONArray(resultStr).getJSONObject(0);
                    if (jo.has("networkflag") && jo.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext, jo.getString("note"));
                    } else {
                        // On success the flag is cleared before the dialog closes, and the host is
                        // notified only after dismiss.
                        if (jo.getBoolean("status")) {
                            is_click = false;
                            ToastUtil.showToastShort(mContext, jo.getString("note"));
                            dismiss();
                            ExtenalYDetailFragment.this.callback.onDialogPositiveClick();
                        } else {
                            ToastUtil.showToastShort(mContext, jo.getString("note"));
                        }
                    }

                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }
                // Runs for every 102 reply, including a failed status, a network flag or a parse
                // error, so the user can press confirm again.
                is_click = false;
            } else if (msg.what == 105) {
                String resultStr1 = "" + msg.obj;
                System.out.println(TAG + resultStr1);
                try {
                    JSONObject jo = new JSONArray(resultStr1).getJSONObject(0);
                    if (jo.has("networkflag") && jo.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext, jo.getString("note"));
                    } else {
                        if (!jo.getBoolean("status")) {
                            ToastUtil.showToastShort(mContext, jo.getString("note"));
                            return;
                        }
                        // No placeholder is added, so once the adapter is set the first returned
                        // option becomes the selected state.
                        JSONArray ja = new JSONArray(resultStr1);
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject j = (JSONObject) ja.get(i);
                            ids.add(j.getString("id"));
                            names.add(j.getString("name"));
                            nos.add(j.getString("no"));
                        }
                        ArrayAdapter<String> adapter6 = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, names);
                        adapter6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        state.setAdapter(adapter6);
                        // The spinner is made visible only after a successful load, so a failed or
                        // flagged reply leaves its visibility unchanged.
                        state.setVisibility(View.VISIBLE);
                        state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // id_ed is the state value that submit places in the last field.
                                id_ed = ids.get(position);
                                no_ed = nos.get(position);
                                name_ed = names.get(position);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });

                    }
                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }

            }
        }
    };
}
