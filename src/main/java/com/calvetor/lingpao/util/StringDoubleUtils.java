/*
 * Converts strings and doubles into numbers rounded to one, two or three decimals, into percent
 * text, and into integer text. Rounding works by formatting with a DecimalFormat pattern and
 * parsing the text back. Each method catches its exceptions and returns a fixed fallback: 0,
 * 9999.9 or an empty string depending on the method.
 */
package com.calvetor.lingpao.util;

import java.text.DecimalFormat;

/**
 * <p/>
 * string转double类的方法
 */

public class StringDoubleUtils {
    private StringDoubleUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Returns 0 for null, empty or unparseable text, so "abc" gives 0 and "1.5" gives 1.5. A real
     * 0 cannot be told apart from a failure.
     */
    public static double StringConvertDo(String s) {
        try {
            if (s != null && s.length() > 0) {
                return Double.parseDouble(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;

    }

    /**
     * An i other than 1, 2 or 3 leaves df null and returns 0. For example, "2.346" with i = 2
     * formats to "2.35" and parses back as 2.35.
     */
    public static double StringConvertDo(String s, int i) {
        DecimalFormat df = null;
        double a = 0;
        try {
            switch (i) {
                case 1:
                    // DecimalFormat formats with the default locale, so the text is parsed back
                    // with the same format to match its decimal separator.
                    df = new DecimalFormat("#0.0");
                    break;
                case 2:
                    df = new DecimalFormat("#0.00");
                    break;
                case 3:
                    df = new DecimalFormat("#0.000");
                    break;
            }
            if (s != null && s.length() > 0 && df != null) {
                return df.parse(df.format(Double.parseDouble(s))).doubleValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return a;
    }

    /**
     * double格式化为保留i位小数的十进制表示
     *
     * @param s
     * @param i
     * @return
     */
    public static double StringConvertDo(double s, int i) {
        DecimalFormat df = null;
        // Returned when i is not 1, 2 or 3 or formatting fails. For example, 1.23456 with i = 3
        // becomes "1.235" and then 1.235.
        double a = 9999.9;
        try {
            switch (i) {
                case 1:
                    df = new DecimalFormat("#0.0");
                    break;
                case 2:
                    df = new DecimalFormat("#0.00");
                    break;
                case 3:
                    df = new DecimalFormat("#0.000");
                    break;
            }

            if (df != null) {
                return df.parse(df.format(s)).doubleValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return a;
    }

    /**
     * double格式化为保留i位小数的百分比表示
     *
     * @param s
     * @param i
     * @return
     */
    public static String StringConvertbfb(double s, int i) {
        DecimalFormat df = null;
        try {
            switch (i) {
                case 1:
                    df = new DecimalFormat("0.0%");
                    break;
                case 2:
                    df = new DecimalFormat("0.00%");
                    break;
                case 3:
                    df = new DecimalFormat("0.000%");
                    break;
            }

            // The % in the pattern multiplies by 100, so 0.1234 with i = 1 gives "12.3%".
            if (df != null) {
                return df.format(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 判断是否为整数，若是返回整数部分
     *
     * @param d
     * @return
     */
    public static String isIneger(double d) {
        // Works on Double's text form: 3.0 gives "3" and 3.5 stays "3.5". 1.0E10 splits into "1"
        // and "0E10", which is not all zeros, so that text is returned unchanged.
        String s = d + "";
        String[] s1 = s.split("\\.");
        // 小数部分全为0时视为整数，避免长小数位解析溢出
        if (s1.length > 1 && s1[1].matches("0+")) {
            return s1[0];
        }
        return s;
    }

    public static int isInegerin(double d) {
        try {
            // Math.round rounds half up to a long, so 2.5 gives 3, -2.5 gives -2 and NaN gives 0.
            // The int cast keeps only the low 32 bits for values outside int's range.
            return (int) Math.round(d);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

}
