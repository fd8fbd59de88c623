package com.calvetor.lingpao.util;

/**
 * 字符串判空
 */
public class StringUtil {

    /**
     * null显示为空字符串
     */
    public static String isNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * null、空串或只有空白时为true
     */
    public static boolean isNullOrBlank(String s) {
        // trim() removes every character up to ' ', so "\t " counts as blank.
        return s == null || s.trim().length() == 0;
    }
}
