/*
 * Binds six views from SpotcheckXqActivity's layout into its fields and clears them on unbind. The
 * views are a header text, a RecyclerView, two radio buttons and two buttons. The one-argument
 * constructor searches the window's decor view by way of the two-argument constructor. unbind
 * nulls target before the fields, so a second call throws.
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

public class SpotcheckXqActivity_ViewBinding implements Unbinder {
  private SpotcheckXqActivity target;

  @UiThread
  public SpotcheckXqActivity_ViewBinding(SpotcheckXqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpotcheckXqActivity_ViewBinding(SpotcheckXqActivity target, View source) {
    // Kept until unbind. The views below are written straight into the activity's fields, so those
    // fields must be accessible from this package.
    this.target = target;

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
    SpotcheckXqActivity target = this.target;
    // Reached on a second unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same six fields as the constructor, in the same order. Keep the two lists matched
    // when editing.
    target.tv_title_header = null;
    target.id_recyclerview = null;
    target.rb_qb1 = null;
    target.rb_qb3 = null;
    target.bt_dianj = null;
    target.bt_qbtj = null;
  }
}
