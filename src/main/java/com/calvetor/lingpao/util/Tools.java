/*
 * Shows short toasts and tests for null or zero-length strings. A string of only spaces counts as
 * non-empty here.
 */
package com.calvetor.lingpao.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示与判空
 */
public class Tools {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * null或空串时为true
     */
    public static boolean isNullAndEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
