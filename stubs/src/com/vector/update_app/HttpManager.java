// Stand-in for update-app's HttpManager (com.vector.update_app): how UpdateAppManager reaches the
// network. Callbacks may come on any thread; the manager moves them to the main thread.
package com.vector.update_app;

import java.io.File;

public interface HttpManager {

    void asyncGet(String url, Callback callBack);

    void asyncPost(String url, Callback callBack);

    /** Downloads url into the file path/fileName. */
    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        void onResponse(File file);

        void onError(String error);
    }
}
