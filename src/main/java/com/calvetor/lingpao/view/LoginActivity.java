/*
 * Drives the login screen: initView fills the version label and, if the remember-password flag is
 * stored, prefills the saved credentials; initData asks the update server for a newer APK; and a
 * tap on the login button runs loging. loging checks the input, posts the credentials as JSON and,
 * on success, stores user details in shared preferences before opening MainActivity with the
 * returned menus. The field checked mirrors the checkbox and is shared by initView, the checkbox
 * listener and the response callback, where it decides whether the password is saved. versionName,
 * read in initView, is later compared against the server's version in updateApps.
 */
package com.calvetor.lingpao.view;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.Logininfo;
import com.calvetor.lingpao.entity.UpdataApkInfo;
import com.calvetor.lingpao.jgmom.OkGosUpdateHttpUtil;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.StringUtil;
import com.calvetor.lingpao.util.Utils;
import com.google.gson.Gson;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * Screen shown with R.layout.login; views and the click handler are attached through
 * LoginActivity_ViewBinding.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_imageview_user)
    ImageView loginImageviewUser;
    @BindView(R.id.login_edit_user)
    EditText loginEditUser;
    @BindView(R.id.login_imageview_password)
    ImageView loginImageviewPassword;
    @BindView(R.id.login_edit_password)
    EditText loginEditPassword;
    @BindView(R.id.login_btn_login)
    TextView loginBtnLogin;
    @BindView(R.id.login_btn_login1)
    TextView login_btn_login1;
    @BindView(R.id.cb_pwd)
    CheckBox cb_pwd;
    /**
     * Mirrors the remember-password checkbox. The login response callback reads it when the reply
     * arrives, so its value at that moment, not at the tap, decides whether the password is
     * stored.
     */
    private boolean checked;
    /**
     * Installed app version, set in initView; stays null if Utils.getVersionName throws, and is
     * passed as it is to the version comparison in updateApps.
     */
    private String versionName;

    @Override
    protected void initView() {
        // Registers this activity in ActivityUtil.activityList, a static list shared across
        // screens.
        ActivityUtil.activityList.add(this);
        try {
            versionName = Utils.getVersionName(mContext);
            Log.i("LoginActivity", "updataApk 当前版本号：:" + versionName);
            login_btn_login1.setText("当前版本号：:" + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Prefill needs the stored flag to be true and both the saved username and password to be
        // non-empty; a last login with the box unticked stores ISPWD as false, so nothing is
        // restored even though the username was saved.
        Boolean isPwd = (Boolean) SPUtils.get(mContext, Constant.ISPWD, false);
        if (isPwd) {
            String username = (String) SPUtils.get(mContext, Constant.USERNAME, "");
            String userPwd = (String) SPUtils.get(mContext, Constant.USERPWD, "");
            if (!"".equals(username) && !"".equals(userPwd)) {
                loginEditUser.setText(username);
                //光标定位到末尾
                loginEditUser.setSelection(username.length());
                loginEditPassword.setText(userPwd);
                cb_pwd.setChecked(isPwd);
                checked = isPwd;
            }
        }
        // The listener is attached after the prefill, so setChecked above does not reach it; that
        // is why checked is also set directly there.
        cb_pwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checked = isChecked;
                Log.i("LoginActivity", "onCheckedChanged:" + checked);
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the update check as soon as data loading begins, using the URL held in HttpUtils.
        updateApps(HttpUtils.url_updata_apk);
        Log.e(TAG, "initData: " + HttpUtils.url_updata_apk);
    }



    private void loging() {
        // The dialog is shown before validation, so each early return and both network callbacks
        // must dismiss it.
        loadingDialog.show("登录中...");
        // Both inputs are trimmed, so input made only of spaces counts as empty, and the trimmed
        // password is the one sent and stored.
        final String user = loginEditUser.getText().toString().trim();
        final String pwd = loginEditPassword.getText().toString().trim();


        if (user.equals("") || user == null) {
            Utils.showToast(mContext, "请输入用户名！");
            loadingDialog.dismiss();
            return;
        }
        if (pwd.equals("") || pwd == null) {
            Utils.showToast(mContext, "请输入密码！");
            loadingDialog.dismiss();
            return;
        }

        //测试用户名密码  跳转下一个页面
        if ("s".equals(user) && "s".equals(pwd)) {
            Intent intent = new Intent(mContext, UpUrlActivity.class);
            startActivity(intent);
            loadingDialog.dismiss();
        } else {
            // The two fields are serialized into one JSON object and sent as the raw request body
            // with a UTF-8 JSON media type, not as form parameters.
            HashMap<String, String> params = new HashMap<>();
            params.put("userName", user);
            params.put("passWord", pwd);
            Log.i("LoginActivity", "loging url:" + HttpUtils.url_loging);
            Log.i("LoginActivity", "loging 参数:userName=" + user);
            OkHttpUtils
                    .postString()
                    .url(HttpUtils.url_loging)
                    .content(JsonUtils.toStrings(params))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        // Network failure: hides the dialog and shows the shared net_error string;
                        // nothing is written to preferences.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("LoginActivity", "onError:" + e.getMessage());
                            loadingDialog.dismiss();
                            Utils.showToast(mContext, mContext.getResources().getString(R.string.net_error));
                        }

                        @Override
                        public void onResponse(final String response, int id) {
                            loadingDialog.dismiss();
                            Log.e("LoginActivity", "onResponse:" + response);
                            try {
                                Logininfo logininfo = JsonUtils.toObject(response, Logininfo.class);
                                if (logininfo.isSuccess()) {
                                    // Only the password depends on the box; the username and the
                                    // box state are always written, and ISPWD tells initView on
                                    // the next start whether to prefill.
                                    if (checked) {//判断是否选中保存密码
                                        SPUtils.put(mContext, Constant.USERPWD, pwd);
                                    }
                                    SPUtils.put(mContext, Constant.USERNAME, user);
                                    SPUtils.put(mContext, Constant.ISPWD, checked);
                                    SPUtils.put(mContext, "full_name1", logininfo.getFull_name());
                                    SPUtils.put(mContext, "user_name1", logininfo.getUser_name());
                                    SPUtils.put(mContext, "user_id", logininfo.getUser_id());

                                        // Hands the menus to MainActivity as a Serializable extra;
                                        // the cast needs the object returned by getMenus to be
                                        // serializable at runtime.
                                        ActivityUtil.startActivityWithData(mContext, MainActivity.class, (Serializable) logininfo.getMenus());



                                } else {
                                    String msg = logininfo.getMsg();
                                    // A failure message that contains error_description is parsed
                                    // as a JSON object and only that field is shown; for example,
                                    // a msg of {"error_description":"locked"} toasts locked, while
                                    // a plain-text msg is shown whole.
                                    if (msg.indexOf("error_description") != -1) {
                                        final JSONObject j0 = new JSONObject(msg);
                                        String error_description = j0.getString("error_description");
                                        Utils.showToast(mContext, error_description);
                                    } else {
                                        Utils.showToast(mContext, msg);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utils.showToast(mContext, "数据异常");
                            }
                        }
                    });
        }
    }

    /**
     * Both the user icon and the login button are routed here, but only the login button has an
     * action; a tap on the icon reaches default and does nothing.
     */
    @OnClick({R.id.login_imageview_user, R.id.login_btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn_login:
                loging();
                break;
            default:
                break;
        }
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.login;
    }


    /**
     * Checks for an update with a GET request (setPost(false)) through OkGosUpdateHttpUtil; the
     * dialog is hidden while the download runs, and the update is not forced.
     */
    public void updateApps(String url) {
        new UpdateAppManager.Builder().setActivity(this).setHttpManager(new OkGosUpdateHttpUtil()).setUpdateUrl(url).setPost(false)
                .hideDialogOnDownloading().build().checkNewApp(new UpdateCallback() {
            /**
             * 解析json,自定义协议
             *
             * @param json 服务器返回的json
             * @return UpdateAppBean
             */
            @Override
            protected UpdateAppBean parseJson(String json) {
                UpdateAppBean updateAppBean = new UpdateAppBean();
                Log.e(TAG, "parseJson: " + json);
                //自定义的json格式
                Gson gson = new Gson();
                UpdataApkInfo updataApkInfo = gson.fromJson(json, UpdataApkInfo.class);
                // Compares the server's VERSION_NO with versionName; a result at or below zero
                // means nothing newer, so only a toast is shown and the bean is returned with no
                // update fields set.
                if (StringUtil.compareVersion(updataApkInfo.getData().getVERSION_NO(), versionName) <= 0) {
                    showToast("没有新版本");
                } else {
                    // When the server's version is newer, fills the bean; the APK URL is HOST with
                    // FILE_PATH appended directly, so FILE_PATH must be a path under that host.
                    updateAppBean
                            .setUpdate("Yes")
                            .setNewVersion("" + updataApkInfo.getData().getVERSION_NO())
                            .setApkFileUrl(HttpUtils.HOST + updataApkInfo.getData().getFILE_PATH())
                            .setUpdateLog("系统升级")
                            .setConstraint(false);
                }
                return updateAppBean;
            }


            @Override
            protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                // Shows the update library's dialog for the bean that parseJson filled.
                updateAppManager.showDialogFragment();
            }

            /**
             * 网络请求之前
             */
            @Override
            public void onBefore() {

            }

            /**
             * 网路请求之后
             */
            @Override
            public void onAfter() {

            }

        });

    }
}
