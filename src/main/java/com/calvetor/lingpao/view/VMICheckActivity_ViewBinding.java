/*
 * Binds VMICheckActivity's header, the number entry, five clickable buttons and a set of list,
 * scroll and layout containers to the activity's fields. The constructor resolves each view by id
 * under a root view and fails with an exception if one is missing or of the wrong type. The five
 * buttons send their clicks to the activity's single onViewClicked. They are also kept in private
 * fields so unbind can detach the listeners. unbind clears every bound field and listener and may
 * run only once.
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

public class VMICheckActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null after unbind, and that null makes a second unbind throw.
   */
  private VMICheckActivity target;

  /**
   * This and the next four fields keep the clickable views only so that unbind can remove their
   * listeners. Each is nulled there.
   */
  private View view2131230950;

  private View view2131230944;

  private View view2131230941;

  private View view2131230942;

  private View view2131230943;

  @UiThread
  public VMICheckActivity_ViewBinding(VMICheckActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VMICheckActivity_ViewBinding(final VMICheckActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in the exception message if the view is missing or of another
    // type, naming the field to check in the layout.
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_item'", TextView.class);
    target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
    // The clickable views are looked up and cast separately, because the same view is also stored
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ex_sweep, "field 'exSweep' and method 'onViewClicked'");
    target.exSweep = Utils.castView(view, R.id.ex_sweep, "field 'exSweep'", ImageButton.class);
    view2131230950 = view;
    // Debouncing ignores repeat clicks that arrive in quick succession, so one tap on a button
    // triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every button shares this callback, so onViewClicked must branch on the clicked view's
        // id. Adding a button here needs a matching case there.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ex_query, "field 'exQuery' and method 'onViewClicked'");
    target.exQuery = Utils.castView(view, R.id.ex_query, "field 'exQuery'", ImageButton.class);
    view2131230944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ex_qu, "field 'exQu' and method 'onViewClicked'");
    target.exQu = Utils.castView(view, R.id.ex_qu, "field 'exQu'", Button.class);
    view2131230941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ex_qu_a, "field 'exQuA' and method 'onViewClicked'");
    target.exQuA = Utils.castView(view, R.id.ex_qu_a, "field 'exQuA'", Button.class);
    view2131230942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ex_qu_a_r, "field 'exQuAR' and method 'onViewClicked'");
    target.exQuAR = Utils.castView(view, R.id.ex_qu_a_r, "field 'exQuAR'", Button.class);
    view2131230943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These container lookups run after the listeners are set. A missing container still throws,
    // but the buttons above have already been wired by then.
    target.contentListViewLeft = Utils.findRequiredViewAsType(source, R.id.contentListViewLeft, "field 'contentListViewLeft'", MyListView.class);
    target.contentListViewRight = Utils.findRequiredViewAsType(source, R.id.contentListViewRight, "field 'contentListViewRight'", MyListView.class);
    // Both synced horizontal scroll views are bound here. The activity receives them through these
    // fields.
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
    VMICheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so any repeated call fails at the check above.
    this.target = null;

    // Releases every view reference the activity held, so the views can be collected once the
    // activity drops them.
    target.tv_title_header = null;
    target.tv_item = null;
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

    // Listeners are detached before the held views are dropped. Otherwise the anonymous listeners,
    // which capture target, would keep the activity reachable from its views.
    view2131230950.setOnClickListener(null);
    view2131230950 = null;
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
    view2131230941.setOnClickListener(null);
    view2131230941 = null;
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
  }
}
