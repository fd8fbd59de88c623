/*
 * Builds and shows a popup as soon as it is constructed: it inflates the layout, wraps it in a
 * PopupWindow that spans the full width and fits its content's height, and centers it on the
 * activity's decor view. The optional InitData callback fills the inflated view before the popup
 * appears. getView later looks up children in that same view.
 */
package com.calvetor.lingpao.common;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.calvetor.lingpao.R;

public class MyPopupwindow {
    private View view;
    private Activity context;
    private int layoutRes;
    private InitData initData;

    interface InitData {
        public void setData(View view);
    }

    public MyPopupwindow(Activity context, int layoutRes, InitData initData) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.initData = initData;
        initPop();
    }

    private void initPop() {
        view = LayoutInflater.from(context).inflate(layoutRes, null);
        PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable, together with outside-touchable and focusable, lets a touch
        // outside the popup or the back key close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Runs before showAtLocation, so the views already hold their data when the popup first
        // draws.
        if (initData != null) {
            initData.setData(view);
        }
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.popupwindow_admin);
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Returns null when the inflated layout has no view with that id.
     */
    public View getView(int id) {
        View v = view.findViewById(id);
        return  v;
    }

    public void setText(int viewId, String value) {

    }

}
