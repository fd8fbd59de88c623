/*
 * Keeps an app-wide Context in a static field and uses it to save a network flag in the private
 * "common" preferences. getNetworkStatus returns true without reading that flag.
 */
package com.calvetor.lingpao.util;

import android.content.Context;
import android.content.SharedPreferences;

public class NetworkUtil {

    private static Context mcontext;

    public static void setContext(Context context){
        mcontext = context;
    }

    public static Context getContext(){
        return mcontext;
    }

    public static void setNetworkStatus(boolean isseted){
       // Calls made before setContext are dropped silently.
       if( mcontext == null ){
           return ;
       }
        SharedPreferences.Editor editor=mcontext.getSharedPreferences("common",
                Context.MODE_PRIVATE).edit();
        editor.putBoolean("networkstatus", isseted);  // 保存网络状态
        // commit writes to disk synchronously on the calling thread.
        editor.commit();
    }

    public static boolean getNetworkStatus(){
        return true;
    }

}
