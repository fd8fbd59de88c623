/*
 * Binds MubanActivity's tv_title_header field to the TextView with id tv_title_header, and clears
 * that field again on unbind.
 */
package com.calvetor.lingpao.jgmom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;

public class MubanActivity_ViewBinding implements Unbinder {
    private MubanActivity target;

    @UiThread
    public MubanActivity_ViewBinding(MubanActivity target) {
        // With no source view given, the lookup uses the activity window's decor view as its root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MubanActivity_ViewBinding(MubanActivity target, View source) {
        this.target = target;

        target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        MubanActivity target = this.target;
        // The target is dropped before the field is nulled, so a second unbind call fails with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title_header = null;
    }
}
