/*
 * Pairs two horizontal scroll views: each one forwards its horizontal offset to the view set
 * through setmSyncView, while keeping the partner's own vertical offset.
 */
package com.calvetor.lingpao.extra;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 联动的HorizontalScrollView：滚动时把关联的View滚到同一位置（表头与内容）
 */
public class MySyncHorizontalScrollView extends HorizontalScrollView {

    private MySyncHorizontalScrollView mSyncView;

    public MySyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The link is one-way; both views must be given each other before scrolling either one moves
     * the other, as AllocationOutActivity does.
     */
    public void setmSyncView(MySyncHorizontalScrollView syncView) {
        this.mSyncView = syncView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // 对方已在同一位置时不再回调，避免两者互相触发
        if (mSyncView != null && mSyncView.getScrollX() != l) {
            mSyncView.scrollTo(l, mSyncView.getScrollY());
        }
    }
}
