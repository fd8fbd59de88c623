// Stand-in for update-app's UpdateAppManager (com.vector.update_app): checks the update address
// through the given HttpManager, lets the UpdateCallback parse the answer, and shows a plain
// update dialog whose "升级" downloads the APK (through the HttpManager) into the app's cache
// directory. Installing the APK is the device's part.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

public class UpdateAppManager {

    private static final String TAG = "UpdateAppManager";

    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final boolean post;
    private final boolean hideDialogOnDownloading;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        this.activity = builder.activity;
        this.httpManager = builder.httpManager;
        this.updateUrl = builder.updateUrl;
        this.post = builder.post;
        this.hideDialogOnDownloading = builder.hideDialogOnDownloading;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(final String result) {
                onMain(() -> {
                    callback.onAfter();
                    try {
                        updateApp = callback.parseJson(result);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "parseJson failed", e);
                        return;
                    }
                    if (updateApp != null && updateApp.isUpdate()) {
                        callback.hasNewApp(updateApp, UpdateAppManager.this);
                    }
                });
            }

            @Override
            public void onError(final String error) {
                onMain(() -> {
                    callback.onAfter();
                    Log.e(TAG, "update check failed: " + error);
                });
            }
        };
        if (post) {
            httpManager.asyncPost(updateUrl, answer);
        } else {
            httpManager.asyncGet(updateUrl, answer);
        }
    }

    /** The update dialog: new version and update log, "升级" downloads the APK. */
    public void showDialogFragment() {
        if (updateApp == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("是否升级到" + updateApp.getNewVersion() + "版本？")
                .setMessage(updateApp.getUpdateLog())
                .setCancelable(!updateApp.isConstraint())
                .setPositiveButton("升级", (dialog, which) -> download());
        if (!updateApp.isConstraint()) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }

    private void download() {
        String url = updateApp.getApkFileUrl();
        String fileName = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(fileName)) {
            fileName = "update.apk";
        }
        final AlertDialog progress = hideDialogOnDownloading ? null
                : new AlertDialog.Builder(activity).setMessage("正在下载...").setCancelable(false).show();
        httpManager.download(url, activity.getCacheDir().getAbsolutePath(), fileName, new HttpManager.FileCallback() {
            @Override
            public void onResponse(final File file) {
                onMain(() -> {
                    if (progress != null) {
                        progress.dismiss();
                    }
                    // Installing the APK is the device's part.
                    Log.i(TAG, "downloaded " + file + "; installing it is left to the device");
                    Toast.makeText(activity, "下载完成：" + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
                });
            }

            @Override
            public void onError(final String error) {
                onMain(() -> {
                    if (progress != null) {
                        progress.dismiss();
                    }
                    Log.e(TAG, "download failed: " + error);
                    Toast.makeText(activity, "下载失败：" + error, Toast.LENGTH_LONG).show();
                });
            }
        });
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private boolean post;
        private boolean hideDialogOnDownloading;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        /** The download runs without a "正在下载..." dialog. */
        public Builder hideDialogOnDownloading() {
            this.hideDialogOnDownloading = true;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
