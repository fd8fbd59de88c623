/*
 * Connects ReceiptActivity's annotated fields to views found under a source view, and routes
 * clicks on the search button, the two whole-receipt buttons and the HU button to onViewClicked.
 * The constructor does all the lookups and listener wiring at once and keeps the four clickable
 * views. This lets unbind later null every bound field and detach those listeners. unbind may run
 * once per binding; a second call throws.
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

public class ReceiptActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private ReceiptActivity target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131231178;

  private View view2131231179;

  private View view2131230796;

  private View view2131231181;

  @UiThread
  public ReceiptActivity_ViewBinding(ReceiptActivity target) {
    // Binds against the activity's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptActivity_ViewBinding(final ReceiptActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or the view has the wrong type, and the error
    // message names the field.
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.reNo = Utils.findRequiredViewAsType(source, R.id.re_no, "field 'reNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.re_query, "field 'reQuery' and method 'onViewClicked'");
    target.reQuery = Utils.castView(view, R.id.re_query, "field 'reQuery'", ImageButton.class);
    view2131231181 = view;
    // Debouncing listeners drop rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_button_whole, "field 'reButtonWhole' and method 'onViewClicked'");
    target.reButtonWhole = Utils.castView(view, R.id.re_button_whole, "field 'reButtonWhole'", Button.class);
    view2131231178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_button_whole_re, "field 'reButtonWholeRe' and method 'onViewClicked'");
    target.reButtonWholeRe = Utils.castView(view, R.id.re_button_whole_re, "field 'reButtonWholeRe'", Button.class);
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptActivity target = this.target;
    // Guards against a second unbind.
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

    // Removing the listeners stops these views from holding references back to the activity
    // through the anonymous listeners.
    view2131231181.setOnClickListener(null);
    view2131231181 = null;
    view2131231178.setOnClickListener(null);
    view2131231178 = null;
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
  }
}
