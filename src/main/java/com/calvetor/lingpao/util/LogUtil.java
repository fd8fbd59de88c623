/*
 * Routes info logs through the single compile-time switch is_output. The empty-string
 * concatenation turns a null tag or message into "null".
 */
package com.calvetor.lingpao.util;

import android.util.Log;

/**
 * 控制Log是否输出在控制台
 */
public class LogUtil {

    public static final boolean is_output = true;

    public static void i(String tag, String msg) {
        if (is_output) {
            Log.i("" + tag, "" + msg);
        }
    }
}
