/*
 * Builds a PopupWindow from its content view, its width and height, and whether it can take focus.
 */
package com.calvetor.lingpao.util;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * MyPopUtil所用的弹出框
 */
public class TestPopupWindow extends PopupWindow {

    public TestPopupWindow(View contentView, int width, int height, boolean focusable, Context context) {
        super(contentView, width, height, focusable);
    }
}
