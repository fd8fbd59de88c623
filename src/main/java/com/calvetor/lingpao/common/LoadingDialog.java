/*
 * Wraps one spinner ProgressDialog for a Context, created lazily on the first show and reused
 * afterwards. Each show updates its message and cancelable flag and starts a three-minute timer
 * that dismisses it. dismiss, postDismiss and isShow all check for null and isShowing first, so
 * calling them before any show does nothing.
 */
package com.calvetor.lingpao.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

/**
 * loading对话框
 */
public class LoadingDialog {
    private Context mContext;
    private ProgressDialog progressDialog;
    /**
     * Read on every show, so a call to isCancelable changes a dialog only from its next show
     * onward.
     */
    private boolean isCancelable = false;

    public LoadingDialog(Context context) {
        mContext = context;
    }

    public void show(String msg) {
        if (null == progressDialog) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(isCancelable);
        progressDialog.show();
        // 设置超时时间（3分钟）
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 取消显示
                dismiss();
            }
        }, 3 * 60 * 1000);
    }

    /**
     * Returns true only when it actually closed a visible dialog; returns false if none exists or
     * it is already hidden.
     */
    public Boolean dismiss() {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
            return true;
        } else {
            return false;
        }
    }

    public void postDismiss(final long millisecond) {
        new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(millisecond);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                }
            }).start();
    }

    public boolean isShow() {
        return progressDialog != null && progressDialog.isShowing();
    }

    /**
     * 是否支持取消操作
     * @param cancelable 是否支持取消
     */
    public void isCancelable(boolean cancelable) {
        this.isCancelable = cancelable;
    }

}
