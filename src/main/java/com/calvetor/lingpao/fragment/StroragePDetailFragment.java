/*
 * Shows one stock-count record as a dialog and submits a counted quantity and a storage location
 * for it. onCreateView reads the record JSON and an extra value from the arguments, fills the
 * read-only fields, then starts a background lookup of storage locations for the part. Both
 * network calls run on worker threads and post their replies to mHandler, which parses them and
 * updates the spinner or closes the dialog. initShow must run before the lookup starts, because
 * the lookup sends partNo_init and its reply preselects note3_init. The is_click flag blocks a
 * second submit until the first reply arrives.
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
import android.widget.Spinner;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.HttpActions;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.LogUtil;
import com.calvetor.lingpao.util.StringUtil;
import com.calvetor.lingpao.util.ToastUtil;
import com.calvetor.lingpao.view.StoragePDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：仓库盘点详情
 */
public class StroragePDetailFragment extends DialogFragment {
    private String TAG = StoragePDetailActivity.class.getSimpleName();

    private Context mContext;

    private Spinner state;
    private Button confirm, cancle;
    private EditText qty_edit;

    private DialogListener callback; // 监听回调接口
    /**
     * Set just before a submit thread starts and cleared on every reply path of message 2,
     * including a JSON error, so confirm taps are refused while a request is in flight.
     */
    private Boolean is_click = false;

    /**
     * Ids and Nos are parallel lists filled from the same reply rows: index i of Ids is the
     * storage id whose number is at index i of Nos. The spinner shows Nos, so a spinner position
     * indexes both lists.
     */
    private List<String> Ids = new ArrayList<String>();
    private List<String> Nos = new ArrayList<String>();
    /**
     * Hold the chosen location; only no_select goes into the submit body.
     */
    private String id_select, no_select;
    private String json;
    private String qi_ju_num;
    private String reasonNoInit;
    private String reasonNameInit;
    /**
     * Assigned together in initShow; partNo_init is taken from the partId key and is the only
     * parameter of the location lookup.
     */
    private String partNo_init,qty_init,cyProductId_init,note3_init;
    private String qty_after;
    private String reasonNoSelected;
    private String reasonNameSelected;
    private String stockDetailId;
    private String qty_submit;

    // 用来描述对话框的点击事件
    public interface DialogListener {
        public void onDialogPositiveClick();

        public void onDialogNegativeClick(DialogFragment dialog);
    }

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
     * The steps run in a fixed order: arguments first, then the extra-value row, the widget
     * lookups, the listeners, the detail fields, and last the location lookup that depends on
     * values initShow has set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.storage_fragment_detail, null);
        Bundle bundle=getArguments();
        // Appending "" turns a missing argument into the text "null" instead of a null reference.
        json = bundle.getString("data")+"";
        qi_ju_num=bundle.getString("data1")+"";
        initQShow(view);
        initCompont(view);
        init(view);
        initShow(view);
        initReason();
        return view;
    }

    /**
     * When qi_ju_num is blank, the editable field is shown so the user can type it, and confirm
     * copies that text back into qi_ju_num. Otherwise the value is shown read-only.
     */
    private void initQShow(View view) {
        TextView  qiJuText= (TextView) view.findViewById(R.id.xc_52_view);
        EditText  qiJuEdit= (EditText) view.findViewById(R.id.xc_52_edit);
        if (StringUtil.isNullOrBlank(qi_ju_num)){
            qiJuText.setVisibility(View.GONE);
            qiJuEdit.setVisibility(View.VISIBLE);
        }else{
            qiJuText.setVisibility(View.VISIBLE);
            qiJuEdit.setVisibility(View.GONE);
        }
        qiJuText.setText(qi_ju_num+"");
    }

    private void initReason() {
        // The lookup runs off the UI thread; its reply comes back to mHandler as message 1.
        new Thread(runnable).start();
    }

    /**
     * The submit body is one comma-joined string: user, the literal "1", the chosen location,
     * qi_ju_num, entered quantity, product id. A comma inside any value would shift the fields.
     */
    Runnable submit=new Runnable() {
        @Override
        public void run() {
            Map<String,String> map=new HashMap<>();
            String params=ActivityUtil.userName+","+"1"+","+no_select+","+ qi_ju_num+","+qty_after+","+cyProductId_init;
            map.put("params",params);
            // postRequest blocks this worker thread. Its reply string goes to mHandler as message
            // 2, and that is the only place is_click is cleared.
            String srt= HttpUtils.postRequest(HttpActions.st_bound_submit,map);
            Message msg=new Message();
            msg.what=2;
            msg.obj=srt;
            mHandler.sendMessage(msg);
        }
    };

    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            Map<String,String> map=new HashMap<>();
            map.put("params",partNo_init);
            // The reply is expected to be a JSON array of location rows, with status flags on the
            // first row.
            String srt= HttpUtils.postRequest(HttpActions.st_bound,map);
            Message msg=new Message();
            msg.what=1;
            msg.obj=srt;
            mHandler.sendMessage(msg);
        }
    };

    private void initCompont(View view) {
        confirm = (Button) view.findViewById(R.id.qcd_Button01);
        cancle = (Button) view.findViewById(R.id.qcd_Button02);
        state = (Spinner) view.findViewById(R.id.xc_13);
    }

    /**
     * The view is kept final so the click handler can look up the quantity and extra-value fields
     * when it runs.
     */
    private void init(final View view) {
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_click){
                    ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
                    return;
                }
                EditText edit= (EditText) view.findViewById(R.id.xc_41);
                // initShow writes the original qty into this same field, so it starts out filled
                // with the recorded quantity.
                qty_after=edit.getText().toString();
                if (StringUtil.isNullOrBlank(qty_after)){
                    ToastUtil.showToastShort(mContext, "请输入数量!");
                    return;
                }
                // Non-numeric text, or a non-numeric qty_init, is refused with a toast.
                int qty_before;
                int qty_f;
                try {
                    qty_before=Integer.parseInt(qty_after);
                    qty_f=Integer.parseInt(qty_init);
                } catch (NumberFormatException e) {
                    ToastUtil.showToastShort(mContext, "数量格式不正确!");
                    return;
                }
                // With qty_init "10", an entry of 10 or 0 passes, while 11 or -1 is refused. The
                // check uses the recorded quantity as an upper bound.
                if (qty_before < 0||qty_before>qty_f) {
                    ToastUtil.showToastShort(mContext, "数量必须大于零,小于等于原数量.");
                    return;
                }
                EditText qiJuEdit= (EditText) view.findViewById(R.id.xc_52_edit);
                // The typed extra value is used only when initQShow showed the edit field; a value
                // passed in the arguments is left as it is.
                if (qiJuEdit.getVisibility()==View.VISIBLE){
                    qi_ju_num=qiJuEdit.getText().toString();
                }
                // The flag is set before the thread starts, so a second tap during the request
                // hits the early return above.
                is_click=true;
                new Thread(submit).start();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                StroragePDetailFragment.this.dismiss();
            }
        });
    }

    /**
     * Reads the record passed in "data" and fills the labels. The *_init values saved here are
     * used later by the lookup, the quantity check and the submit.
     */
    private void initShow(View view) {
        try {
            JSONObject object=new JSONObject(json);
            String st1=object.getString("note1");
            String st2=object.getString("note2");
            String st3=object.getString("note3");
            String st4=object.getString("partNo");
            String st5=object.getString("partName");
            String st6=object.getString("offlineUsername");
            String st7=object.getString("orderNo");
            String st8=object.getString("statusName");
            String statusNo=object.getString("statusNo");
            String st9=object.getString("qty");
            String st10=object.getString("eName");
            String st11=object.getString("cyProductId");
            String st12=object.getString("partId");
            note3_init=st3;
            no_select=note3_init;//未选库位时提交原库位
            partNo_init=st12;
            qty_init=st9;
            cyProductId_init=st11;

            TextView text1= (TextView) view.findViewById(R.id.xc_11);
            text1.setText(st1);
            TextView text2= (TextView) view.findViewById(R.id.xc_12);
            text2.setText(st2);
            TextView text3= (TextView) view.findViewById(R.id.xc_21);
            text3.setText(st4);
            TextView text4= (TextView) view.findViewById(R.id.xc_22);
            text4.setText(st5);
            TextView text5= (TextView) view.findViewById(R.id.xc_23);
            text5.setText(st6);
            TextView text6= (TextView) view.findViewById(R.id.xc_31);
            text6.setText(st7);
            TextView text7= (TextView) view.findViewById(R.id.xc_32);
            text7.setText(st8);
            TextView text8= (TextView) view.findViewById(R.id.xc_41);
            text8.setText(st9);
            TextView text9= (TextView) view.findViewById(R.id.xc_42);
            text9.setText(st10);

        } catch (JSONException e) {
            ToastUtil.showToastShort(mContext, "android解析JSON异常!");
        }
    }

    /**
     * A no-argument Handler binds to the looper of the thread that creates the fragment, so
     * replies from the worker threads are handled there, where the toasts and the spinner can be
     * updated.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                String jsonStr = "" + msg.obj;
                LogUtil.i("StockActivity::jsonStr:", "" + jsonStr);
                try {
                    JSONArray arr=new JSONArray(jsonStr);

                    // The first row carries the networkflag and status fields and, on success, is
                    // also the first location row read by not_reason_show. An empty array throws
                    // here and ends in the JSON-error toast.
                    JSONObject json=arr.getJSONObject(0);
                    if (json.has("networkflag") && json.getBoolean("networkflag")){
                        ToastUtil.showToastShort(mContext, json.getString("note"));
                        return ;
                    }
                    boolean stus=json.getBoolean("status");
                    if (!stus){
                        String errMsg = json.getString("note");
                        ToastUtil.showToastShort(mContext, errMsg);
                        return ;
                    }
                    not_reason_show(arr);
                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                }
            }else if (msg.what==2){
                String jsonStr = "" + msg.obj;
                LogUtil.i("StockActivity::jsonStr:", "" + jsonStr);
                try {
                    JSONArray arr=new JSONArray(jsonStr);
                    JSONObject json=arr.getJSONObject(0);
                    if (json.has("networkflag") && json.getBoolean("networkflag")){
                        ToastUtil.showToastShort(mContext, json.getString("note"));
                        is_click=false;
                        return ;
                    }
                    boolean stus=json.getBoolean("status");
                    if (!stus){
                        String errMsg = json.getString("note");
                        ToastUtil.showToastShort(mContext, errMsg);
                        is_click=false;
                        return ;
                    }
                    // On success the server note is shown too, then the dialog closes.
                    String errMsg = json.getString("note");
                    ToastUtil.showToastShort(mContext, errMsg);
                    StroragePDetailFragment.this.dismiss();
                    is_click=false;
                } catch (JSONException e) {
                    ToastUtil.showToastShort(mContext, "android解析JSON异常!");
                    is_click=false;
                }
            }
        }
    };

    // 填充库位下拉框，并选中原库位
    private void not_reason_show(JSONArray arr) throws JSONException {
        // Each row adds one storage id and number. The lists are not cleared first, so each call
        // appends to what is already there.
        for (int k=0;k<arr.length();k++){
            JSONObject jsonObject=arr.getJSONObject(k);
            Ids.add( jsonObject.getString("storageId"));
            Nos.add(jsonObject.getString("storageNo"));
        }
        ArrayAdapter<String> adapter=new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item,Nos);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        state.setAdapter(adapter);
        // The first row is the default when the original location is not in the list.
        id_select=Ids.get(0);
        no_select=Nos.get(0);

        int count=adapter.getCount();
        for (int i=0;i<count;i++) {
            // Matches by storage number. For example, if note3_init is "A02" and the list is A01,
            // A02, position 1 is selected and both selections come from index 1.
            if (note3_init.equals(adapter.getItem(i).toString())){
                state.setSelection(i,true);
                id_select=Ids.get(i);
                no_select=Nos.get(i);
                break;
            }
        }

        // The listener is attached after the programmatic selection. Later user choices overwrite
        // id_select and no_select from the same index of both lists.
        state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                id_select=Ids.get(position);
                no_select=Nos.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }
}
