/*
 * Provides null-safe string helpers: null shown as empty, a blank check that trims first, and a
 * numeric comparison of dotted version strings.
 */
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
        return s == null || s.trim().length() == 0;
    }

    /**
     * 按点分段逐段比较版本号，a较新时为正
     */
    public static int compareVersion(String a, String b) {
        // A null version counts as having no parts, so it compares equal to "0".
        String[] x = a == null ? new String[0] : a.trim().split("\\.");
        String[] y = b == null ? new String[0] : b.trim().split("\\.");
        // A part missing on either side counts as 0, so "1.0" equals "1". Parts compare as numbers
        // rather than text, so "1.10" against "1.9" gives 1 because 10 > 9.
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length ? parseVersionPart(x[k]) : 0;
            int q = k < y.length ? parseVersionPart(y[k]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parseVersionPart(String s) {
        try {
            // Non-digits are stripped first, so "3b" reads as 3. A part left empty, or too large
            // for an int, throws and counts as 0.
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
