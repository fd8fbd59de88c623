/*
 * Binds the views of HUFbActivity's layout to that activity's fields using ButterKnife's lookup
 * helpers. It also routes clicks on the query image button and the two buttons to the activity's
 * onViewClicked method. The constructor fills every field and keeps the three clickable views so
 * that unbind can later detach their listeners. Unbind then clears the activity fields and the
 * listeners, and it may run only once per binding.
 */
package com.calvetor.lingpao.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;

public class HUFbActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private HUFbActivity target;

  /**
   * Kept only so unbind can remove the query button's click listener; the next two View fields do
   * the same for their buttons.
   */
  private View reQueryView;
  private View btFbView;
  private View btHideView;

  @UiThread
  public HUFbActivity_ViewBinding(HUFbActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HUFbActivity_ViewBinding(final HUFbActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.reNo = Utils.findRequiredViewAsType(source, R.id.re_no, "field 'reNo'", EditText.class);
    // A required lookup throws at bind time if the id is absent from the layout, and the quoted
    // description names the field in that error; castView also fails if the view is not an
    // ImageButton.
    view = Utils.findRequiredView(source, R.id.re_query, "field 'reQuery' and method 'onViewClicked'");
    target.reQuery = Utils.castView(view, R.id.re_query, "field 'reQuery'", ImageButton.class);
    reQueryView = view;
    // ButterKnife's debouncing listener ignores further clicks until a re-enable task posted to
    // the main thread runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_fb, "field 'btFb' and method 'onViewClicked'");
    target.btFb = Utils.castView(view, R.id.bt_fb, "field 'btFb'", Button.class);
    btFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_hide, "field 'bt_hide' and method 'onViewClicked'");
    target.bt_hide = Utils.castView(view, R.id.bt_hide, "field 'bt_hide'", Button.class);
    btHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HUFbActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target makes any later unbind throw the exception above.
    this.target = null;

    target.tv_title_header = null;
    target.reNo = null;
    target.reQuery = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.btFb = null;
    target.bt_hide = null;
    target.sv = null;
    target.lv = null;

    // Removing the listeners drops the anonymous callbacks that hold the activity, so the released
    // views no longer reach it.
    reQueryView.setOnClickListener(null);
    reQueryView = null;
    btFbView.setOnClickListener(null);
    btFbView = null;
    btHideView.setOnClickListener(null);
    btHideView = null;
  }
}
