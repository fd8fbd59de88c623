/*
 * Builds and shows a PopupWindow from a layout resource. A Builder stores its Context in a static
 * field shared by every MyPopUtil and collects the layout id, size and a focus flag. builder()
 * then inflates the layout with that context and wraps it in a TestPopupWindow. Callers look up
 * views with getItemView, show the popup and close it with dismiss. Because the context is static,
 * creating any new Builder changes the window that every existing instance's showAtLocation
 * anchors to.
 */
package com.calvetor.lingpao.util;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * popwindow 的util封装
 */

public class MyPopUtil {
    private View contentView;
    private String TAG = "MyPopUtil";

    private static Context mcontext;

    private TestPopupWindow mPopupWindow;

    public MyPopUtil(Builder builder) {
        // Inflating with a null parent drops the layout_* attributes on the layout's root, so the
        // popup's size comes only from the Builder's width and height.
        contentView = LayoutInflater.from(mcontext).inflate(builder.resouceId, null);
        mPopupWindow = new TestPopupWindow(contentView, builder.width, builder.height, builder.focuse, mcontext);
        // The same focuse flag also goes to the TestPopupWindow constructor.
        mPopupWindow.setOutsideTouchable(builder.focuse);
        //点击popwindow外部后的监听事件
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only touches above the popup's top edge (negative y relative to it) are consumed
                // here. Returning true skips the PopupWindow's own handling, while touches inside,
                // beside or below return false and are handled normally.
                if (event.getY() < 0) {
                    boolean tt = mPopupWindow.isShowing();
                    Log.e(TAG, "onTouch: 我点了外面"+tt);
                    return true;
                }
                boolean tt = mPopupWindow.isShowing();
                Log.e(TAG, "onTouch: 我点了里面"+tt);
                return false;
            }
        });
    }

    /**
     * 关闭popWindown
     */
    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    public void dismiss(Activity mactivity) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }

        // mactivity must be an AppCompatActivity for this cast. The alpha is reset to 1.0f even
        // when there is no popup.
        Utils.setBackgroundAlpha((AppCompatActivity) mactivity, 1.0f);
    }

    public boolean isShow() {
        if (mPopupWindow != null) {
            return mPopupWindow.isShowing();
        }
        return false;
    }

    /**
     * 给自定义的布局文件中的控件绑定控件（组件）
     *
     * @param viewId: 需要绑定的组件ID
     * @return
     */
    public <T extends View> T getItemView(int viewId) {
        // T is taken from the caller's assignment without a check, so asking for the wrong view
        // type fails with ClassCastException at the caller. An id absent from the layout gives
        // null.
        if (mPopupWindow != null) {
            return contentView.findViewById(viewId);
        }
        return null;
    }

    /**
     * The first argument is a layout id; the popup is placed in the window of the activity whose
     * context was given to the Builder.
     */
    public MyPopUtil showAtLocation(int pixelIntMid, int gravityCenterVertical, int xOff, int yOff) {
        if (mPopupWindow != null) {
            // The anchor is the decor view of the context given to the most recent Builder, so
            // that context must be an Activity or the cast throws ClassCastException.
            View contentView = ((Activity) mcontext).getWindow().getDecorView();
            mPopupWindow.showAtLocation(contentView, gravityCenterVertical, xOff, yOff);

        }
        return this;
    }

    public MyPopUtil showAsLocation(View view, int xOffPaixelIntMid, int yOffPaixelIntMid, int gravityCenterVertical) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(view, xOffPaixelIntMid, yOffPaixelIntMid, gravityCenterVertical);
        }
        return this;
    }

    /**
     * Unset fields keep Java defaults: width and height 0, focuse false and resouceId 0. Id 0 is
     * not a valid layout, so setResouceId must be called before builder().
     */
    public static class Builder {
        private int resouceId;
        private int width;
        private int height;
        private boolean focuse;

        public Builder(Context context) {
            MyPopUtil.mcontext = context;
        }


        public Builder setResouceId(int resouceId) {
            this.resouceId = resouceId;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setFocuse(boolean focuse) {
            this.focuse = focuse;
            return this;
        }

        public MyPopUtil builder() {
            return new MyPopUtil(this);

        }


    }

    /**
     * popwindow的监听器
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            Log.v("List_noteTypeActivity:", "我是关闭事件");
        }
    }
}
