/*
 * Shows the start screen with the installed version and the server host, then checks the server
 * for a newer app version. initData hands the update URL to UpdateAppManager, whose parseJson
 * callback either sends the user on to LoginActivity when the server version is not newer or fills
 * an UpdateAppBean that leads to the update dialog. versionName, read once in initView, is the
 * value both check paths compare the server version against. Check results and download progress
 * are written into the bound showDown and tv_upversion labels.
 */
package com.calvetor.lingpao.view;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.UpdataApkInfo;
import com.calvetor.lingpao.jgmom.OkGosUpdateHttpUtil;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.StringUtil;
import com.calvetor.lingpao.util.Utils;
import com.google.gson.Gson;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

public class WelcomeActivity extends BaseActivity {
    @BindView(R.id.show_down)
    TextView showDown;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_upversion)
    TextView tv_upversion;
    @BindView(R.id.tv_ip)
    TextView tv_ip;
    /**
     * Installed version string read in initView; it stays null if that lookup throws, and the
     * version label and both comparisons then see null.
     */
    String versionName;

    @Override
    protected int setLayoutResID() {
        // Registers this activity in the shared ActivityUtil list each time the layout id is
        // requested, before the id is returned.
        ActivityUtil.activityList.add(this);
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {

        // A failed version lookup is logged and swallowed, so the screen still opens and the label
        // reads "当前版本：null".
        try {
            versionName = Utils.getVersionName(mContext);
            Log.i("LoginActivity", "updataApk 当前版本号：:" + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_version.setText("当前版本：" + versionName);
        // Shows which server host this build talks to, taken from HttpUtils.HOST.
        tv_ip.setText("本机环境："+HttpUtils.HOST);
    }

    @Override
    protected void initData() {

        // The update check starts here; moving on to LoginActivity happens inside the parseJson
        // callback, not in this method.
        updateApps(HttpUtils.url_updata_apk);

    }

    /**
     * 检测升级 --android-update
     */
    private void updataApk() {

        // Fetches the version JSON with a plain GET. A network error, a server-reported failure
        // and an up-to-date version all end with LoginActivity started after a delay; a parse
        // error only shows a toast.
        OkHttpUtils.get()
                .url(HttpUtils.url_updata_apk)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("LoginActivity", "onError:" + e.getMessage());
                        showDown.setText("版本检测失败！");

                        // 验证版本2秒后跳转
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The sleep runs on a new worker thread rather than the UI
                                    // thread, so the message stays visible for two seconds without
                                    // blocking the screen.
                                    Thread.sleep(2000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                ActivityUtil.startActivity(mContext, LoginActivity.class);
                            }
                        }).start();

                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("LoginActivity", "onResponse:" + response);
                        try {
                            UpdataApkInfo info = JsonUtils.toObject(response,UpdataApkInfo.class);
                            if (info.isSuccess()) {
                                // Versions compare as decimal numbers: local "1.1" and server
                                // "1.2" give 1.1 < 1.2 and take the else branch. A string that is
                                // not one number, such as "1.2.3", or a null versionName throws
                                // and lands in the catch below.
                                Double Local_Version = Double.parseDouble(versionName);
                                Double Service_Version = Double.valueOf(info.getData().getVERSION_NO());

                                if (Service_Version <= Local_Version) {
                                    showDown.setText("检查更新完成");

                                    // 验证版本1秒后跳转
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Thread.sleep(1000);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            ActivityUtil.startActivity(mContext, LoginActivity.class);
                                        }
                                    }).start();

                                } else {
                                    // A newer version only updates this label and logs the
                                    // download address built from CURR_HOST plus FILE_PATH; no
                                    // navigation follows in this branch.
                                    tv_upversion.setText("最新版本：" + info.getData().getVERSION_NO());
                                    Log.e("TAG", "onResponse:1 " + info.getData().getFILE_PATH());
                                    Log.e("TAG", "onResponse:2 " + HttpUtils.CURR_HOST + info.getData().getFILE_PATH());
                                }
                            } else {
                                showDown.setText("版本检测失败！");

                                // 验证版本2秒后跳转
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(2000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        ActivityUtil.startActivity(mContext, LoginActivity.class);
                                    }
                                }).start();
                            }
                        } catch (Exception e) {
                            // Covers both malformed JSON and unparsable version strings; the user
                            // sees the json_error toast and stays on this screen.
                            e.printStackTrace();
                            Utils.showToast(mContext, mContext.getResources().getString(R.string.json_error));
                        }
                    }
                });
    }

    /**
     * 下载 apk
     */
    private void downloadApk(String url, final String name) {

        // The file is written directly under the external storage root with the given name.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();

        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(path, name) {

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        showDown.setText("下载中...(" + Utils.decimalToPercentage(progress) + ")");
                        // progress is a fraction of the total, so exactly 1 marks the final
                        // callback and swaps in the finished text.
                        if (progress == 1) {
                            showDown.setText("下载完成(" + Utils.decimalToPercentage(progress) + ")");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("WelcomeActivity", "onError:" + e.getMessage());
                        showDown.setText("下载失败，请退出后重新打开下载！");
                    }

                    @Override
                    public void onResponse(File file, int i) {
                        // Only logs the saved file, its URI path and a path under the data
                        // directory.
                        Log.e("WelcomeActivity", "onResponse:" + file);
                        String PATH = Environment.getDataDirectory() + "/appyyy.apk";
                        File f = new File(PATH);
                        Log.e(TAG, "onResponse: " + Uri.fromFile(file));
                        Log.e(TAG, "onResponse:5 " + Uri.fromFile(file).getPath());
                        Log.e(TAG, "onResponse:6 " + PATH);
                    }
                });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled. An empty grantResults array, which arrives when the
        // request is interrupted, counts as a denial.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i(TAG, "成功");
                } else {
                    Log.i(TAG, "失败");
                    showWaringDialog();// 用户拒绝授权
                }
                break;
            default:
                break;
        }
    }
    private void showWaringDialog() {

    }

      /**
         * 检查更新
         *
         * @param URL 返回版本信息 json 的地址
         */
        public void updateApps(String URL) {

            // Builds a one-off UpdateAppManager that fetches the version JSON from URL with a GET
            // through OkGosUpdateHttpUtil, and hides its dialog while downloading.
            new UpdateAppManager.Builder()
                    //必须设置，当前的activity
                    .setActivity(this)
                    //必须设置，实现httpManager接口的对象
                    .setHttpManager(new OkGosUpdateHttpUtil())
                    //必须设置，更新地址 返回json数据 不是apk下载路径
                    .setUpdateUrl(URL)
                    //不设置，默认get请求
                    .setPost(false)
                    .hideDialogOnDownloading()  //下载时是否隐藏弹窗，默认不会隐藏
                    .build()
                    .checkNewApp(new UpdateCallback() {

                        @Override
                        protected UpdateAppBean parseJson(String json) {
                            UpdateAppBean updateAppBean = new UpdateAppBean();
                            Log.e(TAG, "parseJson: " + json);
                            UpdataApkInfo info = new Gson().fromJson(json, UpdataApkInfo.class);
                            // Gson returns null for empty input, so missing JSON or a missing data
                            // object skips the update. The user goes straight to login, and the
                            // returned bean has no update flag set.
                            if (info == null || info.getData() == null) {
                                ActivityUtil.startActivity(mContext, LoginActivity.class);
                                return updateAppBean;
                            }
                            String Service_Version = info.getData().getVERSION_NO();
                            Log.e(TAG, "parseJson: " + tv_version+"----");
                            // A result of zero or below is treated as the server version not being
                            // newer. The user is told, moved on to login, and the returned bean
                            // again carries no update flag.
                            if (StringUtil.compareVersion(Service_Version, versionName) <= 0) {
                                showToast("没有新版本");
                                ActivityUtil.startActivity(mContext, LoginActivity.class);
                            } else {
                                // Only this branch marks the bean as an update. The APK address is
                                // CURR_HOST prefixed to the server's relative FILE_PATH, and
                                // setConstraint(false) leaves the update optional.
                                updateAppBean
                                        //（必须）是否更新Yes,No
                                        .setUpdate("Yes")
                                        //（必须）新版本号，
                                        .setNewVersion("" + info.getData().getVERSION_NO())
                                        //（必须）下载地址
                                        .setApkFileUrl(HttpUtils.CURR_HOST + info.getData().getFILE_PATH())
                                        //（必须）更新内容
                                        .setUpdateLog("系统升级")
                                        //是否强制更新，可以不设置
                                        .setConstraint(false);
                            }
                            return updateAppBean;
                        }

                        @Override
                        public void onBefore() {
                        }

                        @Override
                        protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                            // Opens the library's update dialog for the bean built in parseJson;
                            // LoginActivity is not started on this path.
                            updateAppManager.showDialogFragment();
                        }

                        @Override
                        public void onAfter() {
                        }

                    });
        }

}
