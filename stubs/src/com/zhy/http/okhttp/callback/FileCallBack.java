// Stand-in for okhttputils' FileCallBack (com.zhy.http.okhttp): writes the body to
// destFileDir/destFileName, reporting progress on the main thread.
package com.zhy.http.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        Handler main = new Handler(Looper.getMainLooper());
        final long total = response.body().contentLength();
        long sum = 0;
        int shown = -1;
        byte[] buf = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                sum += len;
                if (total > 0 && (int) (sum * 100 / total) != shown) {
                    shown = (int) (sum * 100 / total);
                    final float progress = sum * 1.0f / total;
                    main.post(() -> inProgress(progress, total, id));
                }
            }
        }
        return file;
    }
}
