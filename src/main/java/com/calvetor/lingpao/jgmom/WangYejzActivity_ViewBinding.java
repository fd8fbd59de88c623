/*
 * Binds the activity's tv_title_header field to the view with that id, searching the window's
 * decor view when no source view is given; unbind drops both the field and the activity reference.
 */
package com.calvetor.lingpao.jgmom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;

public class WangYejzActivity_ViewBinding implements Unbinder {
    private WangYejzActivity target;

    @UiThread
    public WangYejzActivity_ViewBinding(WangYejzActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WangYejzActivity_ViewBinding(WangYejzActivity target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view is not a TextView.
        target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WangYejzActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title_header = null;
    }
}
