/*
 * Shows a camera code scanner in a fragment and hands the decoded text back to the activity that
 * started this screen. initView creates a CaptureFragment with its own layout and the
 * analyzeCallback, then places it in fl_my_container. When a scan succeeds or fails, the callback
 * packs a result type and a string into an Intent. It returns RESULT_OK in both cases and
 * finishes, so the caller has to read CodeUtils.RESULT_TYPE to tell the two outcomes apart.
 */
package com.calvetor.lingpao.jgmom;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.Toast;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.util.ActivityUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ShelfStorageTestActivity extends BaseActivity {

    @Override
    protected int setLayoutResID() {
        isHideTitleBar(true);
        return R.layout.activity_rec_coll10;
    }

    @Override
    protected void initView() {
        // Adds this instance to the shared ActivityUtil.activityList on every initView call.
        ActivityUtil.activityList.add(ShelfStorageTestActivity.this);
        CaptureFragment captureFragment = new CaptureFragment();
        // Gives the fragment the activity_rec_coll12 layout to use as its scanner screen.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.activity_rec_coll12);
        // The callback is attached before the transaction commits, so the fragment has a receiver
        // before it can start decoding.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace, rather than add, removes any fragment already in the container, so only one
        // scanner is ever shown.
        transaction.replace(R.id.fl_my_container, captureFragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are examined; a cancelled result, or one with no Intent or no
        // extras, is ignored.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // Success and failure both arrive as RESULT_OK, so the RESULT_TYPE value in the bundle
            // decides which branch runs.
            if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                bundle.getString(CodeUtils.RESULT_STRING);
            } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                Toast.makeText(ShelfStorageTestActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * This field is initialised while the activity is constructed, so it is already non-null when
     * initView passes it to the fragment.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
            bundle.putString(CodeUtils.RESULT_STRING, result);
            resultIntent.putExtras(bundle);
            // The result is set before finish so that it is delivered to the caller when this
            // activity closes.
            ShelfStorageTestActivity.this.setResult(RESULT_OK, resultIntent);
            ShelfStorageTestActivity.this.finish();
            Log.e(TAG, "onAnalyzeSuccess:1 -1----" + resultIntent);
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            bundle.putString(CodeUtils.RESULT_STRING, "");
            resultIntent.putExtras(bundle);
            // A failure is also reported as RESULT_OK, so the caller's result-code check passes
            // and it then reads RESULT_FAILED from the bundle.
            ShelfStorageTestActivity.this.setResult(RESULT_OK, resultIntent);
            ShelfStorageTestActivity.this.finish();
            Log.e(TAG, "onAnalyzeSuccess:2 -1----" + resultIntent);
        }
    };

}
