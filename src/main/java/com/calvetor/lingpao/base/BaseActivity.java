/*
 * Base for the app's screens, giving each one a fixed startup sequence in onCreate. That sequence
 * records the context, sets the layout from setLayoutResID, hides the soft keyboard, binds
 * ButterKnife views, creates the loading dialog and asks for storage and camera permissions. It
 * then registers the activity with ActivityUtil and calls initView, setListener and initData in
 * that order, marking mIsPrepare last. Subclasses supply the layout id, initView and initData.
 * onDestroy removes the activity from ActivityUtil.
 */
package com.calvetor.lingpao.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.calvetor.lingpao.common.LoadingDialog;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Tools;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * Activity 基类
 */
public abstract class BaseActivity extends AutoLayoutActivity implements View.OnClickListener {

    public String TAG = "BaseActivity";
    protected LoadingDialog loadingDialog;
    /**
     * Becomes true only after initData returns, so code can check it to tell whether the startup
     * sequence has finished.
     */
    protected boolean mIsPrepare;
    public Context mContext;
    //允许程序调用使用权限的请求码，它就是一个int型的自定义常量
    public final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;
    public static final int SELECT_PIC_BY_TACK_PHOTO = 3;

    /**
     * REQUEST_CODE equals the permission request code above (1), and REQUEST_CODE2 equals
     * SELECT_PIC_BY_TACK_PHOTO (3).
     */
    public final int REQUEST_CODE = 1;
    public final int REQUEST_CODE1 = 2;
    public final int REQUEST_CODE2 = SELECT_PIC_BY_TACK_PHOTO;

    public static final long CSSHJIAN = 180000;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so mContext is already non-null for anything that reads it
        // during the rest of onCreate.
        mContext = this;
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views
        // inside it.
        setContentView(setLayoutResID());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //初始化黄油刀控件绑定框架
        ButterKnife.bind(this);
        //初始化加载框对话框
        loadingDialog = new LoadingDialog(mContext);

        // requestPermissions returns at once and the answer arrives later through the permission
        // result callback, so initView and initData run without waiting for the user's choice.
        requestPermission();
        //基础方法初始化
        ActivityUtil.addActivity(this);
        // initView runs before setListener, and setListener before initData, so views exist when
        // listeners are attached and data is loaded last.
        initView();
        setListener();
        initData();

        mIsPrepare = true;
    }

    /**
     * 隐藏标题栏
     *
     * @param bool 是否隐藏标题栏
     */
    protected void isHideTitleBar(Boolean bool) {
        // Does nothing when bool is false or the device is below API 21, because setStatusBarColor
        // only exists from API 21.
        if (bool && Build.VERSION.SDK_INT >= 21) {
            // >=5.0全屏模式
            Window window = getWindow();
            /*透明状态栏*/
            //清除半透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //布局延伸到状态栏下方
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // The window must draw its own system bar backgrounds for the transparent status bar
            // color set next to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置为透明
            window.setStatusBarColor(Color.TRANSPARENT);
        }

    }

    /**
     * 设置layout布局
     *
     * @return 布局资源id
     */
    protected abstract int setLayoutResID();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * Empty hook; onCreate does not call it, so a subclass that overrides it must call it itself.
     */
    protected void addFragment() {

    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 设置监听
     */
    protected void setListener() {

    }

    /**
     * Toast
     *
     * @param content content
     */
    public void showToast(String content) {
        // Uses mContext, which onCreate sets, so this is meant for use after onCreate has started.
        Tools.showToast(mContext, content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the activity from the list it joined in onCreate, so ActivityUtil does not keep
        // a destroyed activity.
        ActivityUtil.removeActivity(this);
    }
    @Override
    public void onClick(View v) {
    }

    /***
     * 请求权限
     */
    private void requestPermission() {
        // Only WRITE_EXTERNAL_STORAGE is checked. If it is already granted, none of the four
        // permissions is requested, even if the others are missing.
        Log.i(TAG, "requestPermission");
        //判断是否已经赋予权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //如果应用之前请求过此权限但用户拒绝了请求，此方法将返回true。
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {//这里可以写个对话框之类的项向用户解释为什么要申请权限，并在对话框的确认键后续再次申请权限
                //申请权限，字符串数组内是一个或多个要申请的权限，1是申请权限结果的返回参数，在onRequestPermissionsResult可以得知申请结果
                Log.i(TAG, "shouldShowRequestPermissionRationale");
                // Both branches request the same four permissions with request code 1. The result
                // therefore arrives under the same code as MY_PERMISSIONS_REQUEST_READ_CONTACTS
                // and REQUEST_CODE.
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(this, permissions, 1);
            } else {
                //申请权限，字符串数组内是一个或多个要申请的权限，1是申请权限结果的返回参数，在onRequestPermissionsResult可以得知申请结果
                Log.i(TAG, "requestPermissions");
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(this, permissions, 1);
            }
        }
    }
}
