/*
 * Adapts OkGo to the update library's HttpManager interface. Each method starts an asynchronous
 * OkGo request and forwards the outcome to the caller's callback: the response body on success, or
 * the text of the exception on failure.
 */
package com.calvetor.lingpao.jgmom;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vector.update_app.HttpManager;

import java.io.File;

/**
 * 版本更新的网络请求：用 OkGo 取更新地址（GET / POST）和下载安装包
 */
public class OkGosUpdateHttpUtil implements HttpManager {

    @Override
    public void asyncGet(String url, final Callback callBack) {
        // Tagging with this instance groups these requests under one tag, so OkGo can cancel them
        // together. The body string is passed on unparsed.
        OkGo.<String>get(url).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                callBack.onResponse(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                // String.valueOf turns an absent exception into the text "null" instead of
                // throwing.
                callBack.onError(String.valueOf(response.getException()));
            }
        });
    }

    @Override
    public void asyncPost(String url, final Callback callBack) {
        OkGo.<String>post(url).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                callBack.onResponse(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                callBack.onError(String.valueOf(response.getException()));
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        // OkGo's FileCallback is written out in full because the parameter type FileCallback here
        // is the update library's own. OkGo's callback saves the body under path with fileName and
        // hands the saved File on.
        OkGo.<File>get(url).tag(this).execute(new com.lzy.okgo.callback.FileCallback(path, fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                callback.onResponse(response.body());
            }

            @Override
            public void onError(Response<File> response) {
                callback.onError(String.valueOf(response.getException()));
            }
        });
    }
}
