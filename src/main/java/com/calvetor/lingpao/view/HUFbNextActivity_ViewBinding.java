/*
 * Binds HUFbNextActivity's views to its fields through ButterKnife's lookup helpers and routes
 * clicks on the repack button to its onViewClicked method. The button's view is kept so unbind can
 * remove its listener after clearing the activity fields, and a binding can be unbound only once.
 */
package com.calvetor.lingpao.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;

public class HUFbNextActivity_ViewBinding implements Unbinder {
  private HUFbNextActivity target;

  private View btFbView;

  @UiThread
  public HUFbNextActivity_ViewBinding(HUFbNextActivity target) {
    // The decor view makes the whole window the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HUFbNextActivity_ViewBinding(final HUFbNextActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
    // Both entry boxes must exist as EditText in the layout; a missing id or another view type
    // throws at bind time with the quoted field name.
    target.et8 = Utils.findRequiredViewAsType(source, R.id.et_8, "field 'et8'", EditText.class);
    target.et9 = Utils.findRequiredViewAsType(source, R.id.et_9, "field 'et9'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_fb, "field 'btFb' and method 'onViewClicked'");
    target.btFb = Utils.castView(view, R.id.bt_fb, "field 'btFb'", Button.class);
    btFbView = view;
    // Debounced like the other ButterKnife clicks: a repeat tap before the posted re-enable runs
    // is ignored, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HUFbNextActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here makes a second unbind throw the exception above.
    this.target = null;

    target.tv_title_header = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.et8 = null;
    target.et9 = null;
    target.btFb = null;
    target.sv = null;

    // Detaching the listener drops the callback that references the activity.
    btFbView.setOnClickListener(null);
    btFbView = null;
  }
}
