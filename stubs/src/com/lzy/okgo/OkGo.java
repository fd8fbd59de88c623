// Stand-in for the OkGo HTTP library (com.lzy.okgo), written from what this app calls:
// request builders that hand the call to okhttp3 and deliver the callback on the main thread.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    /**
     * Callers write both OkGo.<String>get(url) and OkGo.get(url); the request's execute accepts a
     * callback of any subtype of T, so the untyped form takes a StringCallback too.
     */
    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** The one client that every request goes through. */
    public static OkHttpClient getOkHttpClient() {
        return client;
    }
}
