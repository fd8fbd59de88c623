// Stand-in for the file-chooser WebChromeClient (com.shuhao.webchromeclient): when the page asks
// for a file it hands the chooser Intent to the activity, and getUploadMessage().onActivityResult
// gives the chosen files back to the page.
package com.shuhao.webchromeclient;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class FileChooserWebChromeClient extends WebChromeClient {

    public interface ActivityCallBack {
        void FileChooserBack(Intent intent);
    }

    private final ActivityCallBack activityCallBack;
    private final UploadMessage uploadMessage = new UploadMessage();

    private FileChooserWebChromeClient(ActivityCallBack activityCallBack) {
        this.activityCallBack = activityCallBack;
    }

    public static FileChooserWebChromeClient createBuild(ActivityCallBack activityCallBack) {
        return new FileChooserWebChromeClient(activityCallBack);
    }

    public UploadMessage getUploadMessage() {
        return uploadMessage;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        uploadMessage.callback = filePathCallback;
        activityCallBack.FileChooserBack(fileChooserParams.createIntent());
        return true;
    }

    /** The page's pending file request. */
    public static class UploadMessage {
        private ValueCallback<Uri[]> callback;

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (callback != null) {
                callback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
                callback = null;
            }
        }
    }
}
