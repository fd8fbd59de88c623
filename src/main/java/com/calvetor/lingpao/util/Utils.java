/*
 * Collects stateless static helpers used across screens. They show short toasts, print null as
 * empty, and build a URL-encoded GET query string. They also limit an EditText to one decimal
 * number, dim the window behind popups, and format percentages. Others give the app's version name
 * and the current date as text. Each call stands alone.
 */
package com.calvetor.lingpao.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

/**
 * 通用工具类：提示、空值显示、URL参数拼接、输入限制、窗口透明度、日期
 */
public class Utils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * null显示为空字符串
     */
    public static String isE(String s) {
        return s == null ? "" : s;
    }

    /**
     * null显示为空字符串
     */
    public static String isEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * 拼接GET参数："?k=v&k2=v2"，值按UTF-8编码，null值为空
     */
    public static String formatParamet(Map<String, ?> params) {
        // The builder starts with "?", so a length above 1 means an entry is already written and
        // the next one needs "&". An empty map yields just "?".
        StringBuilder sb = new StringBuilder("?");
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (sb.length() > 1) {
                sb.append("&");
            }
            Object value = entry.getValue();
            // Only values are URL-encoded; keys go in as given. For example, {a="x y", b=null}
            // gives "?a=x+y&b=", in the map's iteration order.
            sb.append(entry.getKey()).append("=").append(encode(value == null ? "" : String.valueOf(value)));
        }
        return sb.toString();
    }

    public static String formatParamet1(Map<String, String> params) {
        return formatParamet(params);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java requires UTF-8 to be supported, so this branch, which returns the raw value, is
            // not expected to run.
            return value;
        }
    }

    /**
     * 只允许输入数字和小数点，小数点只能输入一个
     */
    public static void setEditTextPoint(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        InputFilter pointFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // rest is the field's text with the span being replaced taken out, so a point
                // inside that span does not block a new one.
                String rest = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length());
                boolean hasPoint = rest.contains(".");
                StringBuilder sb = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (Character.isDigit(c)) {
                        sb.append(c);
                    } else if (c == '.' && !hasPoint) {
                        sb.append(c);
                        hasPoint = true;
                    }
                }
                // Returning null accepts the input unchanged; otherwise the kept characters
                // replace it. With "1.5" in the field, typing "." returns an empty string. Pasting
                // "a1.2.3" into an empty field gives "1.23".
                return sb.length() == end - start ? null : sb;
            }
        };
        InputFilter[] filters = editText.getFilters();
        // The filter is appended to the existing filters rather than replacing them, so a length
        // limit already set stays in force.
        InputFilter[] newFilters = Arrays.copyOf(filters, filters.length + 1);
        newFilters[filters.length] = pointFilter;
        editText.setFilters(newFilters);
    }

    /**
     * 设置窗口透明度（弹出框时0.5f变暗，关闭时1.0f恢复）
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // The changed attributes take effect only once they are handed back to the window.
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 小数转百分比，如0.5f为"50%"
     */
    public static String decimalToPercentage(float f) {
        // The % pattern multiplies by 100 and rounds to a whole percent, so 0.256f gives "26%".
        return new DecimalFormat("0%").format(f);
    }

    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getDateFormat() {
        // A new formatter is made for each call because SimpleDateFormat is not safe to share
        // across threads. The default locale and time zone apply.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getDateFormatDay() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
