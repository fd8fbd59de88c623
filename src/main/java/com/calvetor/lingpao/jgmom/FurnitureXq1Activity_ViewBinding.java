/*
 * Binds six views of a FurnitureXq1Activity layout into the activity's fields: a RecyclerView, two
 * buttons, two radio buttons and the header text. unbind() clears them again; no click listeners
 * are attached.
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

/**
 * Binds the views of FurnitureXq1Activity to its @BindView fields, as ButterKnife 8.8.1 generates
 * it; unbind() undoes this once.
 */
public class FurnitureXq1Activity_ViewBinding implements Unbinder {
  private FurnitureXq1Activity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  @UiThread
  public FurnitureXq1Activity_ViewBinding(FurnitureXq1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * rb_qb1 and rb_qb3 are the only radio buttons looked up here. A missing or mistyped view throws
   * IllegalStateException.
   */
  @UiThread
  public FurnitureXq1Activity_ViewBinding(FurnitureXq1Activity target, View source) {
    this.target = target;

    target.id_recyclerview = Utils.findRequiredViewAsType(source, R.id.id_recyclerview, "field 'id_recyclerview'", RecyclerView.class);
    target.bt_dianj = Utils.findRequiredViewAsType(source, R.id.bt_dianj, "field 'bt_dianj'", Button.class);
    target.bt_qbtj = Utils.findRequiredViewAsType(source, R.id.bt_qbtj, "field 'bt_qbtj'", Button.class);
    target.rb_qb1 = Utils.findRequiredViewAsType(source, R.id.rb_qb1, "field 'rb_qb1'", RadioButton.class);
    target.rb_qb3 = Utils.findRequiredViewAsType(source, R.id.rb_qb3, "field 'rb_qb3'", RadioButton.class);
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
  }

  /**
   * Works once; a second call sees target as null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    FurnitureXq1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_recyclerview = null;
    target.bt_dianj = null;
    target.bt_qbtj = null;
    target.rb_qb1 = null;
    target.rb_qb3 = null;
    target.tv_title_header = null;
  }
}
