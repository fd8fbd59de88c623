// Stand-in for OkGo's callback base (com.lzy.okgo): converts the okhttp3 response on the
// network thread; onSuccess / onError run on the main thread.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {

    /** Turns a successful (2xx) okhttp3 response into the body handed to onSuccess. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    /** A failed connection, a non-2xx answer or a failed conversion. */
    public void onError(Response<T> response) {
        Log.e("OkGo", "request failed", response.getException());
    }
}
