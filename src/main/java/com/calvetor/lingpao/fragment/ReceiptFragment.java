/*
 * Shows one receipt line in a dialog and collects the quantity to receive plus two extra entries.
 * The line arrives as JSON text in the "data" argument, and a second value arrives in "data1".
 * onAttach requires the host activity to implement DialogListener. Confirm hands everything back
 * through that interface after checking the quantity. Cancel also goes through the interface and
 * leaves closing the dialog to the activity.
 */
package com.calvetor.lingpao.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.StringUtil;
import com.calvetor.lingpao.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收货明细对话框
 */
public class ReceiptFragment extends DialogFragment {
	// 参数
	private String json;
    /**
     * Value of the "data1" argument, passed back untouched as the second argument of
     * onDialogPositiveClick.
     */
    private String f_num;
	private Context mContext;
    /**
     * Static, so it is shared by every instance of this dialog. Confirm sets it before calling
     * back, and any later click is refused while it is true.
     */
    public static Boolean is_click = false;

	private Button confirm, cancle, high;
    private EditText edit31, edit41, edit42;
    /**
     * Values taken from the JSON: the receivable limit for validation, the flag that shows the
     * high button, and the id returned in the callback.
     */
    private String canReceiveQty_init,currentSuppl_init,ttSheetJitPartId_init;
    private String edit31_str,edit41_str,edit42_str;

    // 暴露的回调方法
    private DialogListener callback;
    // 规定传入fragment的activity必须要实现的方法
    public interface DialogListener {
        public void onDialogPositiveClick(String f_username,String f_elenum,String ttSheetJitPartId_init,String edit31_,String edit41_,String edit42_);
        public void onDialogNegativeClick(DialogFragment dialog);
    }

    // Fragment和它所在的Activity关联的时候会调用onAttach，
    // 必须进行类型强转, Activity必须实现DialogListener接口
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        try {
            // The cast fails at attach time if the activity does not implement DialogListener, so
            // the click handlers can call callback without a null check.
            callback = (DialogListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Fragment must implement CustomRepairItemEditFragment.DialogListener");
        }
    }


    /* (non-Javadoc)
    * @see android.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
    */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 标题显示方式
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置背景为透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // 加载布局文件
		View rootView = inflater.inflate(R.layout.fragment_detail,null);

        initializeComponent(rootView);// 初始化控件
		// 外层传参
        Bundle exs = getArguments();
        json = ""+exs.getString("data");
        // Like "data", a missing "data1" becomes the text "null" because of the "" prefix.
        f_num = ""+exs.getString("data1");

        initShow(rootView);

        init();
		return rootView;
	}


	private void initializeComponent(View rootView){
		confirm = (Button) rootView.findViewById(R.id.qcd_Button01);
		cancle = (Button) rootView.findViewById(R.id.qcd_Button02);
		high = (Button) rootView.findViewById(R.id.qcd_Button01_high);

        edit31 = (EditText)rootView.findViewById(R.id.ye_13);
        edit41 = (EditText)rootView.findViewById(R.id.ye_41);
        edit42 = (EditText) rootView.findViewById(R.id.ye_42);
	}

    //界面展示参数信息
    private void initShow(View rootView){
        try {

            //接受json参数
            JSONObject res = new JSONObject(json);
            currentSuppl_init = res.getString("currentSuppl");
            // The high button is hidden only when currentSuppl is exactly "0". Any other value,
            // including a missing field that raises a JSONException first, leaves the layout's
            // default or shows it.
            if("0".equals(currentSuppl_init)) {
                high.setVisibility(View.GONE);
            }else{
                high.setVisibility(View.VISIBLE);
            }

            ttSheetJitPartId_init = res.getString("sheetJitPartId"); //确认时回调传出
            String partNo = res.getString("partNo");
            String supplNo = res.getString("supplNo");
            canReceiveQty_init = res.getString("canReceiveQty");

            String note1 = res.getString("note1");
            String note2 = res.getString("note2");
            String partName = res.getString("partName");
            String supplName = res.getString("supplName");
            String reqQty = res.getString("reqQty");
            String receiveQty = res.getString("receiveQty");

            //TextView加载到内容
            TextView tv11 = (TextView) rootView.findViewById(R.id.ye_11);
            TextView tv12 = (TextView) rootView.findViewById(R.id.ye_12);
            // ye_13 is the same view as edit31, so this prefills the editable quantity with the
            // full receivable amount.
            TextView tv13 = (TextView) rootView.findViewById(R.id.ye_13);

            tv11.setText(partNo);
            tv12.setText(supplNo);
            tv13.setText(canReceiveQty_init);

            TextView tv21 = (TextView) rootView.findViewById(R.id.ye_21);
            TextView tv22 = (TextView) rootView.findViewById(R.id.ye_22);
            TextView tv23 = (TextView) rootView.findViewById(R.id.ye_23);

            tv21.setText(note1);
            tv22.setText(note2);
            tv23.setText(partName);

            TextView tv31 = (TextView) rootView.findViewById(R.id.ye_31);
            TextView tv32 = (TextView) rootView.findViewById(R.id.ye_32);
            TextView tv33 = (TextView) rootView.findViewById(R.id.ye_33);

            tv31.setText(supplName);
            tv32.setText(reqQty);
            tv33.setText(receiveQty);

        }catch(JSONException e) {
        }
    }

	private void init(){
        // Runs the same quantity checks as confirm and then sets is_click.
        high.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (is_click) {
                    ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
                    return;
                }

                edit31_str = edit31.getText().toString();
                edit41_str = edit41.getText().toString();
                edit42_str = edit42.getText().toString();

                if(StringUtil.isNullOrBlank(edit31_str)) {
                    ToastUtil.showToastShort(mContext, "可收货数量必填!");
                    return;
                }else{
                    int edit31_num, canReceiveQty_num;
                    try {
                        // The input is trimmed before parsing, but the untrimmed text in
                        // edit31_str is what confirm passes on.
                        edit31_num = Integer.parseInt(edit31_str.trim());
                        canReceiveQty_num = Integer.parseInt(canReceiveQty_init);
                    } catch (NumberFormatException e) {
                        ToastUtil.showToastShort(mContext, "可收货数量必须大于零，小于等于原数量!");
                        return;
                    }
                    // Example with canReceiveQty "8": "0" and "9" are rejected and " 8 " is
                    // accepted. A non-numeric input, or a non-numeric limit, gives the same toast
                    // through the catch above.
                    if (edit31_num <= 0 || edit31_num > canReceiveQty_num) {
                        ToastUtil.showToastShort(mContext, "可收货数量必须大于零，小于等于原数量!");
                        return;
                    }
                }

                is_click = true;

            }
        });


        confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
                if (is_click) {
                    ToastUtil.showToastShort(mContext, "操作频繁!请稍后重试!");
                    return;
                }

                edit31_str = edit31.getText().toString();
                edit41_str = edit41.getText().toString();
                edit42_str = edit42.getText().toString();

                if(StringUtil.isNullOrBlank(edit31_str)) {
                    ToastUtil.showToastShort(mContext, "可收货数量必填!");
                    return;
                }else{
                    int edit31_num, canReceiveQty_num;
                    try {
                        edit31_num = Integer.parseInt(edit31_str.trim());
                        canReceiveQty_num = Integer.parseInt(canReceiveQty_init);
                    } catch (NumberFormatException e) {
                        ToastUtil.showToastShort(mContext, "可收货数量必须大于零，小于等于原数量!");
                        return;
                    }
                    if (edit31_num <= 0 || edit31_num > canReceiveQty_num) {
                        ToastUtil.showToastShort(mContext, "可收货数量必须大于零，小于等于原数量!");
                        return;
                    }
                }

                //调用onDialogPositiveClick方法,传递参数
                is_click = true;
                // The user name comes from the shared ActivityUtil field at click time. The last
                // three arguments are the raw texts of the three edit fields.
                callback.onDialogPositiveClick(ActivityUtil.userName,f_num,ttSheetJitPartId_init,edit31_str,edit41_str,edit42_str);

            }
        });

        // Cancel neither dismisses nor touches is_click here. The activity receives this dialog
        // and decides how to close it.
        cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                //调用onDialogNegativeClick方法
                callback.onDialogNegativeClick(ReceiptFragment.this);
            }
        });
	}
}
