// Stand-in for lib_zxing's camera capture fragment (com.uuzuche.lib_zxing): shows its layout and,
// while resumed, reports the next code put in front of the camera (putCode) to the
// AnalyzeCallback (no camera picture: the bitmap is null). A null code is one the camera cannot
// read: onAnalyzeFailed.
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedList;

public class CaptureFragment extends Fragment {

    private static final LinkedList<String> codes = new LinkedList<>();
    private static CaptureFragment resumed;

    private CodeUtils.AnalyzeCallback analyzeCallback;

    /** Puts a code in front of the camera; a resumed capture fragment reports it. */
    public static void putCode(String code) {
        synchronized (codes) {
            codes.add(code);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (resumed != null) {
                resumed.analyzeNext();
            }
        });
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID);
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = this;
        analyzeNext();
    }

    @Override
    public void onPause() {
        if (resumed == this) {
            resumed = null;
        }
        super.onPause();
    }

    private void analyzeNext() {
        if (analyzeCallback == null) {
            return;
        }
        String code;
        synchronized (codes) {
            if (codes.isEmpty()) {
                return;
            }
            code = codes.removeFirst();
        }
        if (code == null) {
            analyzeCallback.onAnalyzeFailed();
        } else {
            analyzeCallback.onAnalyzeSuccess(null, code);
        }
    }
}
