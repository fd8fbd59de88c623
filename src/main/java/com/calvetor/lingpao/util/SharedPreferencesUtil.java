/*
 * Returns the private "PDA" preferences file. It is separate from SPUtils' "config" and
 * NetworkUtil's "common", so a key saved through one is invisible through the others.
 */
package com.calvetor.lingpao.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 获取SharedPreferences
 *
 */
public final class SharedPreferencesUtil {
    private static final String NAME = "PDA";

    /**
     * 获取SharedPreferences
     */
    public static SharedPreferences getSharedPreferences(final Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
