/*
 * Binds the views of ExtenalActivity's layout to that activity's fields, and sends clicks on five
 * of them to its onViewClicked method. The constructor finds each view under a root view, casts it
 * to its field's type and stores it in the activity; for the clickable ones it also keeps its own
 * reference to the view. unbind reverses this: it nulls every field it set, removes the click
 * listeners through the kept references and marks the binding as used, so a second call fails.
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

public class ExtenalActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null here marks the binding as already cleared.
   */
  private ExtenalActivity target;

  /**
   * Kept apart from target.exSweep because unbind nulls the activity's fields before it removes
   * listeners, and still needs the view to do so.
   */
  private View exSweepView;

  private View exQueryView;

  private View exQuView;

  private View exQuAView;

  private View exQuARView;

  @UiThread
  public ExtenalActivity_ViewBinding(ExtenalActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtenalActivity_ViewBinding(final ExtenalActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is only used in the exception message that Butterknife's Utils throws
    // when the id is missing or the view has another type.
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
    // The view is looked up once and the same object is cast into the field, remembered for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.ex_sweep, "field 'exSweep' and method 'onViewClicked'");
    target.exSweep = Utils.castView(view, R.id.ex_sweep, "field 'exSweep'", ImageButton.class);
    exSweepView = view;
    // Butterknife's DebouncingOnClickListener drops a click that comes right after one it has just
    // handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five buttons share one handler, so onViewClicked must tell them apart by the id of
        // p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ex_query, "field 'exQuery' and method 'onViewClicked'");
    target.exQuery = Utils.castView(view, R.id.ex_query, "field 'exQuery'", ImageButton.class);
    exQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ex_qu, "field 'exQu' and method 'onViewClicked'");
    target.exQu = Utils.castView(view, R.id.ex_qu, "field 'exQu'", Button.class);
    exQuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ex_qu_a, "field 'exQuA' and method 'onViewClicked'");
    target.exQuA = Utils.castView(view, R.id.ex_qu_a, "field 'exQuA'", Button.class);
    exQuAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ex_qu_a_r, "field 'exQuAR' and method 'onViewClicked'");
    target.exQuAR = Utils.castView(view, R.id.ex_qu_a_r, "field 'exQuAR'", Button.class);
    exQuARView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views get no listener, so no reference is kept for them and unbind only nulls
    // their fields.
    target.contentListViewLeft = Utils.findRequiredViewAsType(source, R.id.contentListViewLeft, "field 'contentListViewLeft'", MyListView.class);
    target.contentListViewRight = Utils.findRequiredViewAsType(source, R.id.contentListViewRight, "field 'contentListViewRight'", MyListView.class);
    target.rightContentHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightContentHorscrollView, "field 'rightContentHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", ScrollView.class);
    target.rightTitleHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightTitleHorscrollView, "field 'rightTitleHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.liLayout = Utils.findRequiredViewAsType(source, R.id.li_layout, "field 'liLayout'", LinearLayout.class);
    target.extenal = Utils.findRequiredViewAsType(source, R.id.extenal, "field 'extenal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtenalActivity target = this.target;
    // A second unbind reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_header = null;
    target.exNo = null;
    target.exSweep = null;
    target.exQuery = null;
    target.exQu = null;
    target.exQuA = null;
    target.exQuAR = null;
    target.contentListViewLeft = null;
    target.contentListViewRight = null;
    target.rightContentHorscrollView = null;
    target.contentScrollView = null;
    target.rightTitleHorscrollView = null;
    target.contentLayout = null;
    target.liLayout = null;
    target.extenal = null;

    // Uses the kept views because the activity's fields for them were nulled just above.
    exSweepView.setOnClickListener(null);
    exSweepView = null;
    exQueryView.setOnClickListener(null);
    exQueryView = null;
    exQuView.setOnClickListener(null);
    exQuView = null;
    exQuAView.setOnClickListener(null);
    exQuAView = null;
    exQuARView.setOnClickListener(null);
    exQuARView = null;
  }
}
