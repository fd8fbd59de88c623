/*
 * Collects a quantity as text and returns it to the caller in the quntitys extra. Confirming with
 * a non-empty value finishes with result code 0; cancel and back both finish with code 2.
 */
package com.calvetor.lingpao.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.lanletix.BaseScanActivity;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.ToastUtil;

/**
 * 巡线扫描数量修改界面
 */

public class LineScanQuantityModifyActivity extends BaseScanActivity {
    private String TAG = LineScanQuantityModifyActivity.class.getSimpleName();
    private Context mContext;
    private EditText quntity;
    private Button surebutton;
    private Button cancelbutton;
    private String quntitys;
    /**
     * Code returned on confirm; the caller tells confirm from cancel by 0 versus 2.
     */
    private int resultCode=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the window do not finish it, so only the buttons or back can end the
        // screen.
        this.setFinishOnTouchOutside(false);

        setContentView(R.layout.activity_linescanquantitymodify);
        ActivityUtil.activityList.add(this);
        mContext = this;
        init();
    }

    private void init() {
        quntity = (EditText) findViewById(R.id.editText1);
        surebutton = (Button) findViewById(R.id.button3);
        cancelbutton = (Button) findViewById(R.id.ex_qu);
        quntity = (EditText) findViewById(R.id.editText1);
        surebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // quntitys keeps this trimmed text even when it is empty and the screen stays
                // open.
                quntitys = quntity.getText().toString().trim();
                if (quntitys.isEmpty()) {
                    ToastUtil.showToastShort(mContext, "请先输入数据!");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("quntitys", quntitys);
                    setResult(resultCode, intent);
                    finish();
                }
            }
        });
        cancelbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // quntitys is still null here unless confirm was pressed with an empty field,
                // which leaves it as the empty string.
                intent.putExtra("quntitys",quntitys);
                setResult(2,intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does the same as cancel, so leaving either way gives the caller the same code and
        // extra.
        Intent intent=new Intent();
        intent.putExtra("quntitys",quntitys);
        setResult(2,intent);
        finish();
    }
}
