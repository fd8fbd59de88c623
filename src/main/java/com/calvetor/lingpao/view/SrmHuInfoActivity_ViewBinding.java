/*
 * Connects the annotated fields of SrmHuInfoActivity to views from its layout and sends clicks on
 * three buttons to onViewClicked; unbind undoes all of it. Each view is looked up by id under a
 * source view and cast to the field's type. The three clickable views are also kept in fields, so
 * their listeners can be removed later.
 */
package com.calvetor.lingpao.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;

public class SrmHuInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; null means the bindings are already released.
   */
  private SrmHuInfoActivity target;

  /**
   * This field and the next two each hold a clickable view, so that unbind can remove its
   * listener.
   */
  private View view2131231178;

  private View view2131231179;

  private View view2131230796;

  @UiThread
  public SrmHuInfoActivity_ViewBinding(SrmHuInfoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SrmHuInfoActivity_ViewBinding(final SrmHuInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.reNo = Utils.findRequiredViewAsType(source, R.id.re_no, "field 'reNo'", EditText.class);
    // For clickable fields the view is fetched and then cast in a separate step, because the same
    // view is also stored and given a listener.
    view = Utils.findRequiredView(source, R.id.re_button_whole, "field 'reButtonWhole' and method 'onViewClicked'");
    target.reButtonWhole = Utils.castView(view, R.id.re_button_whole, "field 'reButtonWhole'", Button.class);
    view2131231178 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the next frame, so a
    // double tap does not run onViewClicked twice.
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
    SrmHuInfoActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tv_title_header = null;
    target.reNo = null;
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

    // Removing the listeners drops the views' references back to the activity, which the anonymous
    // listeners capture.
    view2131231178.setOnClickListener(null);
    view2131231178 = null;
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
  }
}
