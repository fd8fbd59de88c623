/*
 * Converts objects to JSON text and back through one shared Gson instance, so every caller gets
 * Gson's default settings.
 */
package com.calvetor.lingpao.util;

import com.google.gson.Gson;

/**
 * Gson封装：对象与JSON字符串互转
 */
public class JsonUtils {

    public static Gson gson = new Gson();

    public static String toStrings(Object object) {
        return gson.toJson(object);
    }

    public static <T> T toObject(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
