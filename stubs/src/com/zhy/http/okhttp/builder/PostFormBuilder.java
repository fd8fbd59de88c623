// Stand-in for okhttputils' form POST builder (com.zhy.http.okhttp): an empty url-encoded form
// (the callers put their values into the url).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.FormBody;

public class PostFormBuilder {

    private String url;

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(() -> new okhttp3.Request.Builder().url(url).post(new FormBody.Builder().build()).build());
    }
}
