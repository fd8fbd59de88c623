/*
 * Connects the activity's annotated fields to views found by id in a source view, and routes
 * clicks on the query and whole-receipt buttons to onViewClicked. unbind reverses this by nulling
 * every field and detaching both click listeners. After that, a second unbind throws.
 */
package com.calvetor.lingpao.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;

public class Receipt2Activity_ViewBinding implements Unbinder {
  private Receipt2Activity target;

  /**
   * Kept so unbind can remove the click listeners from these two views.
   */
  private View view2131231181;
  private View view2131230796;

  @UiThread
  public Receipt2Activity_ViewBinding(Receipt2Activity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Receipt2Activity_ViewBinding(final Receipt2Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout missing any of these views stops binding.
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.reNo = Utils.findRequiredViewAsType(source, R.id.re_no, "field 'reNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.re_query, "field 'reQuery' and method 'onViewClicked'");
    target.reQuery = Utils.castView(view, R.id.re_query, "field 'reQuery'", ImageButton.class);
    view2131231181 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reButtonWhole = Utils.findRequiredViewAsType(source, R.id.re_button_whole, "field 'reButtonWhole'", Button.class);
    target.reButtonWholeRe = Utils.findRequiredViewAsType(source, R.id.re_button_whole_re, "field 'reButtonWholeRe'", Button.class);
    target.rightTitleHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightTitleHorscrollView, "field 'rightTitleHorscrollView'", MySyncHorizontalScrollView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.contentListViewLeft = Utils.findRequiredViewAsType(source, R.id.contentListViewLeft, "field 'contentListViewLeft'", MyListView.class);
    target.contentListViewRight = Utils.findRequiredViewAsType(source, R.id.contentListViewRight, "field 'contentListViewRight'", MyListView.class);
    target.rightContentHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightContentHorscrollView, "field 'rightContentHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", ScrollView.class);
    target.receipt = Utils.findRequiredViewAsType(source, R.id.receipt, "field 'receipt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_hu, "field 'bt_hu' and method 'onViewClicked'");
    target.bt_hu = Utils.castView(view, R.id.bt_hu, "field 'bt_hu'", Button.class);
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_item'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Receipt2Activity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_header = null;
    target.reNo = null;
    target.reQuery = null;
    target.reButtonWhole = null;
    target.reButtonWholeRe = null;
    target.rightTitleHorscrollView = null;
    target.titleLayout = null;
    target.contentListViewLeft = null;
    target.contentListViewRight = null;
    target.rightContentHorscrollView = null;
    target.contentLayout = null;
    target.contentScrollView = null;
    target.receipt = null;
    target.bt_hu = null;
    target.tv_item = null;

    // Detaching the listeners releases the anonymous listeners, which hold the activity through
    // the captured target.
    view2131231181.setOnClickListener(null);
    view2131231181 = null;
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
  }
}
