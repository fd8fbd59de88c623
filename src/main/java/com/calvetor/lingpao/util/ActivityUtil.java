/*
 * Starts activities through explicit Intents, optionally packing values into a Bundle under the
 * keys "data", "data1", "data2" and "data3", and either finishes the calling activity or leaves it
 * on the back stack. It also keeps a static registry of open activities keyed by simple class
 * name. Screens add and remove themselves from the registry, and finishAll walks it to close
 * everything still registered. Receivers must read extras with the same keys and types used here.
 */
package com.calvetor.lingpao.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p/>
 * activity跳转封装
 */

public final class ActivityUtil {
    /**
     * 双重存储 存储所有已打开的activity 随时关闭所有activity
     */
    public static HashMap<String, Activity> activityMap = new HashMap<>();
    public static List<Activity> activityList = new ArrayList<>();
    /**
     * Public and non-final, so any code can reassign these login values and every later reader
     * sees the change.
     */
    public static String userName = "wmsadmin";
    public static String password = "YOUR_PASSWORD";

    /**
     * The key is the simple class name, so a second instance of the same class overwrites the
     * first. After two instances of one screen are added, the map holds one entry and finishAll
     * reaches only the newer one.
     */
    public static void addActivity(Activity mactivity) {

        activityMap.put(mactivity.getClass().getSimpleName(), mactivity);
        Log.i("ActivityUtil", "activityMap 剩余数量:" + activityMap.size());
    }

    /**
     * Removal goes by class name, not by instance: if instance A was replaced by a newer instance
     * B, removing A deletes B's entry.
     */
    public static void removeActivity(Activity mactivity) {
        activityMap.remove(mactivity.getClass().getSimpleName());

        Log.i("ActivityUtil", "activityMap 剩余数量:" + activityMap.size());
    }

    /* 无传递参数跳转*/
    public static void startActivity(Context mcontext, Class<?> cls) {
        // mcontext must be an Activity. The new screen is started before the cast, so a
        // non-Activity context starts it and then throws ClassCastException instead of finishing.
        Intent mintent = new Intent(mcontext, cls);
        mcontext.startActivity(mintent);
        ((Activity) mcontext).finish();
    }

    /* 无传递参数跳转不关闭activity*/
    public static void startActivityNoFinish(Context mcontext, Class<?> cls) {
        Intent mintent = new Intent(mcontext, cls);
        mcontext.startActivity(mintent);
    }

    /* 有一个Serialzable参数跳转*/
    public static void startActivityWithData(Context mcontext, Class<?> cls, Serializable inputData) {
        // Receivers read this value with getSerializableExtra("data") and cast it back to its own
        // type.
        Intent mintent = new Intent(mcontext, cls);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("data", inputData);
        mintent.putExtras(mBundle);
        mcontext.startActivity(mintent);
        ((Activity) mcontext).finish();
    }

    /* 有一个Serialzable参数跳转不关闭当前activity*/
    public static void startActivityWithDataNoFinish(Context mcontext, Class<?> cls, Serializable inputData) {
        // A String or any other Serializable argument resolves to this overload rather than the
        // Object one below, because it is the more specific match. Only non-Serializable objects
        // get converted with toString.
        Intent mintent = new Intent(mcontext, cls);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("data", inputData);
        mintent.putExtras(mBundle);
        mcontext.startActivity(mintent);
    }

    /**
     * Both values go in through putSerializable, so data1 sits in the Bundle as a Serializable
     * even though it is a String. A Serializable first argument makes this overload win over the
     * Object, String version further down.
     */
    public static void startActivityWithDatasNoFinish(Context mcontext, Class<?> cls, Serializable inputData, String inputData1) {
        Intent mintent = new Intent(mcontext, cls);
        Bundle mBundle = new Bundle();

        mBundle.putSerializable("data", inputData);
        mBundle.putSerializable("data1", inputData1);
        mintent.putExtras(mBundle);
        mcontext.startActivity(mintent);
    }


    /* 有一个String参数跳转不关闭当前activity*/
    public static void startActivityWithDataNoFinish(Context mcontext, Class<?> cls, Object inputData) {
        Intent mintent = new Intent(mcontext, cls);
        Bundle mBundle = new Bundle();
        // Concatenating with an empty string stores toString() of the value, so 42 becomes "42"
        // and null becomes the text "null" rather than a missing key.
        mBundle.putString("data", inputData + "");
        mintent.putExtras(mBundle);
        mcontext.startActivity(mintent);
    }

    /* 有两个String参数跳转不关闭当前activity*/
    public static void startActivityWithData2NoFinish(Context mcontext, Class<?> cls, Object inputData1, Object inputData2) {
        Intent mintent = new Intent(mcontext, cls);
        Bundle mBundle = new Bundle();
        mBundle.putString("data1", inputData1 + "");
        mBundle.putString("data2", inputData2 + "");
        mintent.putExtras(mBundle);
        mcontext.startActivity(mintent);
    }

    public static void startActivityWithData3NoFinish(Context mcontext, Class<?> cls, Object inputData1, Object inputData2, String inputData3) {
        Intent mintent = new Intent(mcontext, cls);
        Bundle mBundle = new Bundle();
        mBundle.putString("data1", inputData1 + "");
        mBundle.putString("data2", inputData2 + "");
        // All three values are stored as text; a null inputData3 is stored as "null".
        mBundle.putString("data3", inputData3 + "");
        mintent.putExtras(mBundle);
        mcontext.startActivity(mintent);
    }

    /**
     * Reached only when inputData is not Serializable. Both values are stored as Strings, the
     * first through toString().
     */
    public static void startActivityWithDatasNoFinish(Context mcontext, Class<?> cls, Object inputData, String inputData1) {
        Intent mintent = new Intent(mcontext, cls);
        Bundle mBundle = new Bundle();
        mBundle.putString("data", inputData + "");
        mBundle.putString("data1", inputData1 + "");
        mintent.putExtras(mBundle);
        mcontext.startActivity(mintent);
    }

    /**
     * finish() only asks each activity to close, and the map is not cleared here, so entries stay
     * until removeActivity is called for them. The loop must not remove entries itself, or the
     * iterator throws ConcurrentModificationException.
     */
    public static void finishAll() {
        for (Map.Entry<String, Activity> stringActivityEntry : activityMap.entrySet()) {
            Log.i("ActivityUtil", "finishAll: 关闭" + ((String) ((Map.Entry) stringActivityEntry).getKey()));
            ((Activity) ((Map.Entry) stringActivityEntry).getValue()).finish();
        }
    }
}
