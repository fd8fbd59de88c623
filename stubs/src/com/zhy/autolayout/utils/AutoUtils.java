// Stand-in for AutoLayout's AutoUtils (com.zhy.autolayout): no screen scaling, the view is left as laid out.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    public static void autoSize(View view) {
    }
}
