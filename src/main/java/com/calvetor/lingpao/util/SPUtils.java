/*
 * Stores and reads single values in the private "config" preferences file. put picks the Editor
 * method from the value's runtime type, and get picks the getter from the default value's type. A
 * value must therefore be read back with a default of the same type it was written with. Every
 * write goes through SharedPreferencesCompat, which calls apply when the Editor has it and
 * otherwise commit.
 */
package com.calvetor.lingpao.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * SharedPreferences工具类：
 *  持久化存储
 */

public class SPUtils {
    /**
     * 保存在手机里面的文件名
     */
    public static final String FILE_NAME = "config";

    /**
     * 保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
     *
     * @param context 上下文对象
     * @param key     Sp的key
     * @param object  Sp的value（支持类型：String/Integer/Boolean/Float/Long/Others【调用.toString()】）
     */
    public static void put(Context context, String key, Object object) {
        // A null object falls through every instanceof test to the last branch, where
        // object.toString() throws NullPointerException.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Other types are stored as text: a Double 1.5 is saved as the String "1.5" and must
            // be read with a String default.
            editor.putString(key, object.toString());
        }
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 得到保存数据的方法，我们根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
     *
     * @param context       上下文对象
     * @param key           Sp的key
     * @param default_object Sp的默认value（支持类型：String/Integer/Boolean/Float/Long，其他类型返回null）
     * @return Object
     */
    public static <T> T get(Context context, String key, T default_object) {
        // The stored type must match the default's type. After put(ctx, "n", 5), get(ctx, "n", 0)
        // returns 5, but get(ctx, "n", "") throws ClassCastException from SharedPreferences.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (default_object instanceof String) {
            return (T) sp.getString(key, (String) default_object);
        } else if (default_object instanceof Integer) {
            return (T) Integer.valueOf(sp.getInt(key, (Integer) default_object));
        } else if (default_object instanceof Boolean) {
            return (T) Boolean.valueOf(sp.getBoolean(key, (Boolean) default_object));
        } else if (default_object instanceof Float) {
            return (T) Float.valueOf(sp.getFloat(key, (Float) default_object));
        } else if (default_object instanceof Long) {
            return (T) Long.valueOf(sp.getLong(key, (Long) default_object));
        } else {
            // A null default or an unsupported type such as Double returns null even when the key
            // exists.
            return null;
        }
    }

    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The returned map must not be modified, since SharedPreferences does not keep stored data
        // consistent with changes made to it.
        return sp.getAll();
    }

    private static class SharedPreferencesCompat {
        /**
         * Looked up once when the class initialises and reused for every write.
         */
        private static final Method sApplyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return null;
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    // apply updates memory at once and writes to disk in the background, so the
                    // call returns without waiting for the file.
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            // Reached when apply is unavailable or the reflective call failed. commit writes
            // synchronously on the calling thread.
            editor.commit();
        }
    }
}
