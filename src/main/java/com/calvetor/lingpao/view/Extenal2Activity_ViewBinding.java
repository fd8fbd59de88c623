/*
 * Binds the views of an Extenal2Activity layout into its fields through butterknife's Utils; each
 * findRequired call fails with the given description if its id is missing. Five buttons get
 * debouncing click listeners that all forward the clicked view to target.onViewClicked. unbind
 * reverses this: it nulls every bound field and detaches the five listeners. A second call to
 * unbind throws, because target is already null by then.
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

public class Extenal2Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  private Extenal2Activity target;

  /**
   * Each clickable view is kept so unbind can remove its listener. The listeners capture target,
   * so leaving them attached would keep the activity reachable from its views.
   */
  private View exSweepView;
  private View exQueryView;
  private View exQuView;
  private View exQuAView;
  private View exQuARView;

  @UiThread
  public Extenal2Activity_ViewBinding(Extenal2Activity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Extenal2Activity_ViewBinding(final Extenal2Activity target, View source) {
    this.target = target;

    // Reused for each clickable lookup, which needs both the raw view for the listener and the
    // cast view for the field.
    View view;
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
    // The view is found first and its type is checked separately by castView, so the error text
    // names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.ex_sweep, "field 'exSweep' and method 'onViewClicked'");
    target.exSweep = Utils.castView(view, R.id.ex_sweep, "field 'exSweep'", ImageButton.class);
    exSweepView = view;
    // The debouncing listener ignores clicks that arrive before it has been re-enabled after the
    // previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // These views have no listeners, so each is found and cast in one step.
    target.contentListViewLeft = Utils.findRequiredViewAsType(source, R.id.contentListViewLeft, "field 'contentListViewLeft'", MyListView.class);
    target.contentListViewRight = Utils.findRequiredViewAsType(source, R.id.contentListViewRight, "field 'contentListViewRight'", MyListView.class);
    target.rightContentHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightContentHorscrollView, "field 'rightContentHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", ScrollView.class);
    target.rightTitleHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightTitleHorscrollView, "field 'rightTitleHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.liLayout = Utils.findRequiredViewAsType(source, R.id.li_layout, "field 'liLayout'", LinearLayout.class);
    target.extenal = Utils.findRequiredViewAsType(source, R.id.extenal, "field 'extenal'", LinearLayout.class);
    target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_item'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Extenal2Activity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views of its layout.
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
    target.tv_item = null;

    // Each saved view loses its listener and is then dropped.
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
