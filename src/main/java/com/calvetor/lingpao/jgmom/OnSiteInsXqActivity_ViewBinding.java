/*
 * Binds six views below a root view into the activity's fields, one lookup each: a header, a
 * RecyclerView, two radio buttons and two buttons. unbind first drops the stored activity
 * reference, so a repeat call throws, and then nulls each field.
 */
package com.calvetor.lingpao.jgmom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;

public class OnSiteInsXqActivity_ViewBinding implements Unbinder {
  private OnSiteInsXqActivity target;

  @UiThread
  public OnSiteInsXqActivity_ViewBinding(OnSiteInsXqActivity target) {
    // Uses the whole window as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnSiteInsXqActivity_ViewBinding(OnSiteInsXqActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw and names the field in its
    // message.
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.id_recyclerview = Utils.findRequiredViewAsType(source, R.id.id_recyclerview, "field 'id_recyclerview'", RecyclerView.class);
    target.rb_qb1 = Utils.findRequiredViewAsType(source, R.id.rb_qb1, "field 'rb_qb1'", RadioButton.class);
    target.rb_qb3 = Utils.findRequiredViewAsType(source, R.id.rb_qb3, "field 'rb_qb3'", RadioButton.class);
    target.bt_dianj = Utils.findRequiredViewAsType(source, R.id.bt_dianj, "field 'bt_dianj'", Button.class);
    target.bt_qbtj = Utils.findRequiredViewAsType(source, R.id.bt_qbtj, "field 'bt_qbtj'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnSiteInsXqActivity target = this.target;
    // Detects a repeated unbind through the reference that the first call cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_header = null;
    target.id_recyclerview = null;
    target.rb_qb1 = null;
    target.rb_qb3 = null;
    target.bt_dianj = null;
    target.bt_qbtj = null;
  }
}
