/*
 * Runs once at process start: it stores the application context in a static field for getmContext
 * and gives ImagePicker a GlideImageLoader.
 */
package com.calvetor.lingpao.global;

import android.app.Application;
import android.content.Context;

import com.calvetor.lingpao.view.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;

/**
 * Application：保存全局Context，设置图片选择器的图片加载器
 */
public class MyApplication extends Application {

    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        ImagePicker.getInstance().setImageLoader(new GlideImageLoader());
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static Context getmContext() {
        return mContext;
    }
}
