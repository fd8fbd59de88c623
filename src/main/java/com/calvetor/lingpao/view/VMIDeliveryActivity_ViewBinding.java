/*
 * Connects VMIDeliveryActivity's view fields to the views of a layout by id. It also attaches
 * click listeners to four of those views, each forwarding to onViewClicked. The constructor must
 * run before the activity uses its fields. unbind reverses both steps: it nulls the fields and
 * detaches the listeners, and it can be called only once.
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

public class VMIDeliveryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, where null marks bindings already cleared.
   */
  private VMIDeliveryActivity target;

  /**
   * Holds the query button so unbind can detach its listener.
   */
  private View view2131231181;

  /**
   * Holds the whole-sheet button for listener removal in unbind.
   */
  private View view2131231178;

  /**
   * Holds the whole-sheet save button for listener removal in unbind.
   */
  private View view2131231179;

  /**
   * Holds the HU info button for listener removal in unbind.
   */
  private View view2131230797;

  @UiThread
  public VMIDeliveryActivity_ViewBinding(VMIDeliveryActivity target) {
    // Uses the activity's window decor view as the root, so it can find any view in the set
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VMIDeliveryActivity_ViewBinding(final VMIDeliveryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent or has another
    // type.
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.reNo = Utils.findRequiredViewAsType(source, R.id.re_no, "field 'reNo'", EditText.class);
    // Found as a plain View first so it can be stored and given a listener, then cast for the
    // typed field.
    view = Utils.findRequiredView(source, R.id.re_query, "field 'reQuery' and method 'onViewClicked'");
    target.reQuery = Utils.castView(view, R.id.re_query, "field 'reQuery'", ImageButton.class);
    view2131231181 = view;
    // The debouncing listener keeps rapid repeated taps from each reaching onViewClicked.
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
    view = Utils.findRequiredView(source, R.id.bt_hu_info, "field 'bt_hu_info' and method 'onViewClicked'");
    target.bt_hu_info = Utils.castView(view, R.id.bt_hu_info, "field 'bt_hu_info'", Button.class);
    view2131230797 = view;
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
    VMIDeliveryActivity target = this.target;
    // Calling unbind twice throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer refers to these views.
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
    target.bt_hu_info = null;

    // Detaches each stored listener, because each one holds the target activity.
    view2131231181.setOnClickListener(null);
    view2131231181 = null;
    view2131231178.setOnClickListener(null);
    view2131231178 = null;
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
