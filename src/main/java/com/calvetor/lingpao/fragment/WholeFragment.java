/*
 * Shows one task record passed as JSON under the "data" argument, looks up the part's package size
 * from the server, derives the number of boxes from the task quantity, and submits task id,
 * package size and box count. onCreateView binds views, parses the JSON into display text and the
 * fields the workers need (TtTaskId, partIdInit, warehouseId), then init starts the package lookup
 * and wires the buttons. Worker runnables post their raw replies to initHandler as message 100
 * (package size) or 102 (submit result). The handler fills PackageNum and BoxNum, which confirm
 * requires before submitting. Both cancel and a successful submit hand the dialog back to the host
 * through DialogListener.onDialogNegativeClick.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.HttpActions;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.LogUtil;
import com.calvetor.lingpao.util.ToastUtil;
import com.calvetor.lingpao.view.WholeActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog whose host activity must implement DialogListener; onAttach fails fast with a
 * ClassCastException otherwise.
 */
public class WholeFragment extends DialogFragment {

    private DialogListener callback;
    private Context mContext;
    private final String TAG = WholeFragment.class.getSimpleName();

    private EditText edit31;
    private EditText edit41;
    private EditText edit42;

    private Button confirm;
    private Button cancle;
    private Button high;

    private TextView aw_33;
    private TextView aw_52;
    private TextView aw_53;

    private String json;

    private String edit31_str;
    private String edit41_str;
    private String edit42_str;

    private String warehouseId;
    private String f_num;
    private String ttSheetJitPartId_init;
    private String currentSuppl_init;
    private String canReceiveQty_init;
    private String partIdInit;
    private String TtTaskId;
    /**
     * Static, so it is shared by every instance of this dialog and open to other classes: a submit
     * in flight from one instance makes confirm refuse in any other until its reply is handled.
     */
    public static Boolean is_click = false;

    /**
     * Both stay null until the package lookup succeeds, and confirm refuses while either is null.
     */
    private String BoxNum;
    private String PackageNum;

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
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        View detailView = inflater.inflate(R.layout.fragment_detail, null);
        initializeComponent(detailView);
        Bundle argus = getArguments();
        // Concatenating with "" turns a missing argument into the text "null", which JSONObject
        // rejects, so initShow ends in its parse-error toast.
        json = "" + argus.getString("data");
        initShow(detailView);
        init();
        // Resets the static is_click flag of WholeActivity, which is separate from this class's
        // own is_click.
        WholeActivity.is_click = false;
        return detailView;
    }

    private void initializeComponent(View parent) {

        confirm = (Button) parent.findViewById(R.id.qcd_Button01);
        cancle = (Button) parent.findViewById(R.id.qcd_Button02);
        aw_33 = (TextView) parent.findViewById(R.id.aw_33);
        aw_52 = (TextView) parent.findViewById(R.id.aw_52);
        aw_53 = (TextView) parent.findViewById(R.id.aw_53);

    }

    /**
     * Any absent key makes getString throw, leaving the later fields null; the workers then send
     * the text "null" in their place.
     */
    private void initShow(View parent) {

        String s1;
        String s2;
        String s3;
        String s4;
        String s5;
        String s9;
        String s6;
        String s7;
        String s8;
        String s10;
        String s12;
        String s13;
        String s14;
        String s11;

        TextView aw_21;
        TextView aw_22;
        TextView aw_23;
        TextView aw_31;
        TextView aw_32;
        // This local shadows the field, but both look up the same id in the same parent and so get
        // the same view; the quantity written to it here is what the handler later reads through
        // the field.
        TextView aw_33;
        TextView aw_41;
        TextView aw_42;
        TextView aw_43;
        TextView aw_51;

        TextView aw_11;
        TextView aw_12;
        TextView aw_13;
        try {
            JSONObject jsonObject = new JSONObject(json);
            s1 = jsonObject.getString("taskId");
            TtTaskId = s1;
            s2 = jsonObject.getString("taskNo");
            s13 = jsonObject.getString("taskStatusName");
            s3 = jsonObject.getString("supplNo");
            s4 = jsonObject.getString("supplName");
            s5 = jsonObject.getString("storageNoD");
            s9 = jsonObject.getString("storageNo");
            // The quantity shown in aw_33, which the box count is later derived from.
            s6 = jsonObject.getString("qty");
            s7 = jsonObject.getString("partId");
            partIdInit = s7;
            s8 = jsonObject.getString("partNo");
            s10 = jsonObject.getString("partName");
            s11 = jsonObject.getString("packageNo");
            s12 = jsonObject.getString("isEmergent");
            // Sent with partIdInit in the package lookup.
            s14 = jsonObject.getString("dWarehouseId");
            warehouseId = s14;


            aw_11 = (TextView) parent.findViewById(R.id.aw_11);
            aw_12 = (TextView) parent.findViewById(R.id.aw_12);
            aw_13 = (TextView) parent.findViewById(R.id.aw_13);
            aw_21 = (TextView) parent.findViewById(R.id.aw_21);
            aw_22 = (TextView) parent.findViewById(R.id.aw_22);
            aw_23 = (TextView) parent.findViewById(R.id.aw_23);
            aw_31 = (TextView) parent.findViewById(R.id.aw_31);
            aw_32 = (TextView) parent.findViewById(R.id.aw_32);
            aw_33 = (TextView) parent.findViewById(R.id.aw_33);
            aw_41 = (TextView) parent.findViewById(R.id.aw_41);
            aw_42 = (TextView) parent.findViewById(R.id.aw_42);
            aw_43 = (TextView) parent.findViewById(R.id.aw_43);
            aw_51 = (TextView) parent.findViewById(R.id.aw_51);

            aw_11.setText("" + s1);
            aw_12.setText("" + s2);
            aw_13.setText("" + s13);
            aw_21.setText("" + s3);
            aw_22.setText("" + s4);
            aw_23.setText("" + s7);
            aw_31.setText("" + s9);
            aw_32.setText("" + s5);
            aw_33.setText("" + s6);
            aw_41.setText("" + s8);
            aw_42.setText("" + s10);
            aw_43.setText("" + s11);
            // Only the exact text "0" shows 否; any other value shows 是.
            if (s12.equals("0")) {
                aw_51.setText("否");
            } else {
                aw_51.setText("是");
            }

        } catch (JSONException e) {
            ToastUtil.showToastShort(mContext, "android异常");
        }
    }

    private void init() {

        // Started before the listeners; until its reply sets PackageNum and BoxNum, confirm shows
        // the package-not-ready toast.
        new Thread(initState).start();
        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (is_click) {
                    ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
                } else if (PackageNum == null || BoxNum == null) {
                    ToastUtil.showToastShort(mContext, "包装数未获取,请稍后重试!");
                } else {
                    is_click = true;
                    new Thread(submit).start();
                }

            }
        });


        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel does not dismiss the dialog itself; it leaves that to the host's
                // callback.
                callback.onDialogNegativeClick(WholeFragment.this);

            }
        });

    }

    Runnable initState = new Runnable() {

        @Override
        public void run() {

            Map<String, String> params = new HashMap<String, String>();
            // Sends part id and warehouse id as one comma-joined string, e.g. "P1,W2".
            params.put("params", partIdInit + "," + warehouseId);
            String result = HttpUtils.postRequest(HttpActions.selWholeNum, params);

            Message msg = new Message();
            msg.what = 100;
            msg.obj = result;
            initHandler.sendMessage(msg);
        }

    };


    Handler initHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                String json = "" + msg.obj;
                LogUtil.i(TAG, json);
                try {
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
                            // Package size from the reply, shown unparsed in aw_52.
                            String x1 = obj0.getString("packageNum");
                            aw_52.setText(x1);
                            // The quantity is read back from the view aw_33, not from the JSON.
                            String y1 = aw_33.getText().toString();
                            // parseInt throws NumberFormatException for non-numeric text; it is
                            // handled by the catch below.
                            int x = Integer.parseInt(x1);
                            int y = Integer.parseInt(y1);
                            // number of boxes = quantity / package size
                            int z = y / x;
                            // Integer division truncates: quantity 25 with package size 10 gives 2
                            // boxes. A package size of 0 throws ArithmeticException, caught below.
                            aw_53.setText("" + z);
                            // Assigned only after the division succeeds, so a failed parse or a
                            // zero package size leaves both null and confirm keeps refusing.
                            PackageNum = x1;
                            BoxNum = "" + z;

                        }
                    }

                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                } catch (NumberFormatException | ArithmeticException e) {
                    ToastUtil.showToastShort(mContext, "android异常");
                }
            }
            // Since what holds a single value, this check excludes the branch above just as an
            // else would.
            if (msg.what == 102) {
                String json = "" + msg.obj;
                LogUtil.i(TAG, json);
                try {
                    JSONArray array = new JSONArray(json);
                    JSONObject obj = array.getJSONObject(0);

                    if (obj.has("networkflag") && obj.getBoolean("networkflag")) {
                        ToastUtil.showToastShort(mContext, obj.getString("note"));
                    } else {

                        if (Boolean.valueOf(obj.getBoolean("status"))) {
                            is_click = false;
                            ToastUtil.showToastShort(mContext, obj.getString("note"));
                            // On success the dialog is handed back to the host through the same
                            // callback as cancel; on failure only the note is shown and the dialog
                            // stays open.
                            callback.onDialogNegativeClick(WholeFragment.this);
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


    Runnable submit = new Runnable() {

        @Override
        public void run() {

            Map<String, String> map = new HashMap<String, String>();
            // The comma-joined order is user, task id, package size, box count. Submission starts
            // only after the lookup has set both sizes.
            map.put("params", ActivityUtil.userName + "," + TtTaskId + "," + PackageNum + "," + BoxNum);
            String json = HttpUtils.postRequest(HttpActions.whole, map);
            Message msg = new Message();
            msg.what = 102;
            msg.obj = json;
            initHandler.sendMessage(msg);

        }

    };


    /**
     * Contract the host activity must implement; only onDialogNegativeClick is called from this
     * class.
     */
    public interface DialogListener {
        /**
         * Called when the user touches the positive button
         */
        void onDialogPositiveClick(String result, String ttId, String partId, String is_em, String is_PQS, String is_ZJ);

        /**
         * Called when the user touches the negative button
         */
        void onDialogNegativeClick(DialogFragment dialog);
    }

}
