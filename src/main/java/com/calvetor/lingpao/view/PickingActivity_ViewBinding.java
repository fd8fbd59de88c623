/*
 * Links PickingActivity's annotated fields to views found under a root view, and routes clicks on
 * the query and whole-order buttons to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as that root. Each lookup is required: a missing id or a view of
 * the wrong type throws during binding instead of leaving a null field. unbind reverses all of
 * this and may be called only once.
 */
package com.calvetor.lingpao.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;

public class PickingActivity_ViewBinding implements Unbinder {
  private PickingActivity target;

  /**
   * These two views are kept only so that unbind can detach their click listeners.
   */
  private View piQueryView;
  private View wholeView;

  @UiThread
  public PickingActivity_ViewBinding(PickingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickingActivity_ViewBinding(final PickingActivity target, View source) {
    this.target = target;

    View view;
    target.piPartno = Utils.findRequiredViewAsType(source, R.id.pi_partno, "field 'piPartno'", EditText.class);
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    // One lookup feeds both the typed field and the click listener, so the field and the listener
    // always refer to the same view.
    view = Utils.findRequiredView(source, R.id.pi_query, "field 'piQuery' and method 'onViewClicked'");
    target.piQuery = Utils.castView(view, R.id.pi_query, "field 'piQuery'", ImageButton.class);
    piQueryView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, which stops a double tap from starting two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.whole, "field 'whole' and method 'onViewClicked'");
    target.whole = Utils.castView(view, R.id.whole, "field 'whole'", Button.class);
    wholeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightTitleHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightTitleHorscrollView, "field 'rightTitleHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentListViewLeft = Utils.findRequiredViewAsType(source, R.id.contentListViewLeft, "field 'contentListViewLeft'", MyListView.class);
    target.contentListViewRight = Utils.findRequiredViewAsType(source, R.id.contentListViewRight, "field 'contentListViewRight'", MyListView.class);
    target.rightContentHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightContentHorscrollView, "field 'rightContentHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", ScrollView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickingActivity target = this.target;
    // Clearing target first makes a second unbind throw, instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.piPartno = null;
    target.tv_title_header = null;
    target.piQuery = null;
    target.whole = null;
    target.rightTitleHorscrollView = null;
    target.contentListViewLeft = null;
    target.contentListViewRight = null;
    target.rightContentHorscrollView = null;
    target.contentScrollView = null;
    target.tvItem = null;

    // Detaching the listeners drops their references to the activity.
    piQueryView.setOnClickListener(null);
    piQueryView = null;
    wholeView.setOnClickListener(null);
    wholeView = null;
  }
}
