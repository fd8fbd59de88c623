/*
 * Binds the widgets of a StockPickingNew1Activity layout to that activity's fields with
 * ButterKnife, and wires eleven clickable views to the activity's single onViewClicked(View)
 * method. The constructor looks up each view under a root view and stores it in the activity. For
 * click targets it also keeps the view in a private field of this binder and attaches a debouncing
 * listener. unbind() is the matching teardown: it clears the activity's fields and detaches every
 * listener this binder set, and it may run only once per binder. Both constructors are marked for
 * the UI thread.
 */
package com.calvetor.lingpao.jgmom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;

public class StockPickingNew1Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() sets it to null and uses that null to
   * detect a second call.
   */
  private StockPickingNew1Activity target;

  /**
   * Each of these fields holds one view that received a click listener, so unbind() can detach it
   * later. The activity's own field for the same view is cleared separately, and one click-only
   * view has no activity field at all.
   */
  private View view2131230950;

  private View view2131230944;

  private View view2131230805;

  private View view2131230800;

  private View view2131230807;

  private View view2131231471;

  private View view2131231472;

  private View view2131230809;

  private View view2131230823;

  private View view2131230811;

  private View view2131230945;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set. Otherwise
   * the required lookups below fail and the constructor throws.
   */
  @UiThread
  public StockPickingNew1Activity_ViewBinding(StockPickingNew1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. Under ButterKnife's Utils, a missing view or a view of the wrong
   * class throws IllegalStateException, and the quoted string names the field or method in that
   * message. A failure partway leaves the fields assigned so far set on the activity.
   */
  @UiThread
  public StockPickingNew1Activity_ViewBinding(final StockPickingNew1Activity target, View source) {
    this.target = target;

    // Reused for each click-bound view. It is found as a plain View, cast into the activity's
    // field, kept in a binder field, and then given its listener.
    View view;
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
    // The lookup and cast are split, unlike the plain fields, because the same object is needed
    // both as the typed activity field and as the untyped reference for unbind().
    view = Utils.findRequiredView(source, R.id.ex_sweep, "field 'exSweep' and method 'onViewClicked'");
    target.exSweep = Utils.castView(view, R.id.ex_sweep, "field 'exSweep'", ImageButton.class);
    view2131230950 = view;
    // The anonymous listener captures target, so the view holds the activity until unbind() clears
    // the listener. Every click-bound view routes to the same onViewClicked(v), so the activity
    // must tell them apart by v. DebouncingOnClickListener drops rapid repeat clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ex_query, "field 'exQuery' and method 'onViewClicked'");
    target.exQuery = Utils.castView(view, R.id.ex_query, "field 'exQuery'", ImageButton.class);
    view2131230944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These widgets are only stored on the activity. No listener is attached, so the binder keeps
    // no extra reference to them.
    target.contentListViewLeft = Utils.findRequiredViewAsType(source, R.id.contentListViewLeft, "field 'contentListViewLeft'", MyListView.class);
    target.contentListViewRight = Utils.findRequiredViewAsType(source, R.id.contentListViewRight, "field 'contentListViewRight'", MyListView.class);
    target.rightContentHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightContentHorscrollView, "field 'rightContentHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", ScrollView.class);
    target.rightTitleHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightTitleHorscrollView, "field 'rightTitleHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.liLayout = Utils.findRequiredViewAsType(source, R.id.li_layout, "field 'liLayout'", LinearLayout.class);
    target.extenal = Utils.findRequiredViewAsType(source, R.id.extenal, "field 'extenal'", LinearLayout.class);
    // Same four steps as the sweep view: look up, cast to Button, remember for unbind(), then
    // attach the shared click routing.
    view = Utils.findRequiredView(source, R.id.bt_put, "field 'btPut' and method 'onViewClicked'");
    target.btPut = Utils.castView(view, R.id.bt_put, "field 'btPut'", Button.class);
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_out, "field 'btOut' and method 'onViewClicked'");
    target.btOut = Utils.castView(view, R.id.bt_out, "field 'btOut'", Button.class);
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.LL_zjsl = Utils.findRequiredViewAsType(source, R.id.LL_zjsl, "field 'LL_zjsl'", LinearLayout.class);
    target.ll_qbtjiao = Utils.findRequiredViewAsType(source, R.id.ll_qbtjiao, "field 'll_qbtjiao'", LinearLayout.class);
    target.ll_qxtjio = Utils.findRequiredViewAsType(source, R.id.ll_qxtjio, "field 'll_qxtjio'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.xma = Utils.findRequiredViewAsType(source, R.id.xma, "field 'xma'", TextView.class);
    target.ljbhao = Utils.findRequiredViewAsType(source, R.id.ljbhao, "field 'ljbhao'", TextView.class);
    target.ljmingc = Utils.findRequiredViewAsType(source, R.id.ljmingc, "field 'ljmingc'", TextView.class);
    target.gysbm = Utils.findRequiredViewAsType(source, R.id.gysbm, "field 'gysbm'", TextView.class);
    target.gysmc = Utils.findRequiredViewAsType(source, R.id.gysmc, "field 'gysmc'", TextView.class);
    target.kuqu = Utils.findRequiredViewAsType(source, R.id.kuqu, "field 'kuqu'", TextView.class);
    target.kuwei = Utils.findRequiredViewAsType(source, R.id.kuwei, "field 'kuwei'", TextView.class);
    target.shul = Utils.findRequiredViewAsType(source, R.id.shul, "field 'shul'", TextView.class);
    // A Button nested among the plain lookups still gets its own binder field and listener.
    view = Utils.findRequiredView(source, R.id.bt_qbtj, "field 'bt_qbtj' and method 'onViewClicked'");
    target.bt_qbtj = Utils.castView(view, R.id.bt_qbtj, "field 'bt_qbtj'", Button.class);
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_item2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tv_item2'", TextView.class);
    target.tv_xjkuwe = Utils.findRequiredViewAsType(source, R.id.tv_xjkuwe, "field 'tv_xjkuwe'", TextView.class);
    target.tv_xjsl = Utils.findRequiredViewAsType(source, R.id.tv_xjsl, "field 'tv_xjsl'", TextView.class);
    target.tv_xjkuwei = Utils.findRequiredViewAsType(source, R.id.tv_xjkuwei, "field 'tv_xjkuwei'", TextView.class);
    target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_item'", TextView.class);
    target.tv_item1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tv_item1'", TextView.class);
    target.tv_item5 = Utils.findRequiredViewAsType(source, R.id.tv_item5, "field 'tv_item5'", TextView.class);
    target.tv_xhao = Utils.findRequiredViewAsType(source, R.id.tv_xhao, "field 'tv_xhao'", TextView.class);
    target.tv_pici = Utils.findRequiredViewAsType(source, R.id.tv_pici, "field 'tv_pici'", TextView.class);
    target.tv_xuhao = Utils.findRequiredViewAsType(source, R.id.tv_xuhao, "field 'tv_xuhao'", TextView.class);
    // A TextView can be a click target too. It is cast to TextView for the field but receives the
    // same listener as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_saom, "field 'tv_saom' and method 'onViewClicked'");
    target.tv_saom = Utils.castView(view, R.id.tv_saom, "field 'tv_saom'", TextView.class);
    view2131231471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_saom1, "field 'tv_saom1' and method 'onViewClicked'");
    target.tv_saom1 = Utils.castView(view, R.id.tv_saom1, "field 'tv_saom1'", TextView.class);
    view2131231472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ex_qijm = Utils.findRequiredViewAsType(source, R.id.ex_qijm, "field 'ex_qijm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_qincdh, "field 'bt_qincdh' and method 'onViewClicked'");
    target.bt_qincdh = Utils.castView(view, R.id.bt_qincdh, "field 'bt_qincdh'", Button.class);
    view2131230809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // bt_tijiaoqb and bt_qingcqj follow the identical pattern. Each keeps its own binder field
    // because unbind() detaches listeners one by one.
    view = Utils.findRequiredView(source, R.id.bt_tijiaoqb, "field 'bt_tijiaoqb' and method 'onViewClicked'");
    target.bt_tijiaoqb = Utils.castView(view, R.id.bt_tijiaoqb, "field 'bt_tijiaoqb'", Button.class);
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_qingcqj, "field 'bt_qingcqj' and method 'onViewClicked'");
    target.bt_qingcqj = Utils.castView(view, R.id.bt_qingcqj, "field 'bt_qingcqj'", Button.class);
    view2131230811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The radio buttons are only assigned; no checked-change listener is set here. Any reaction to
    // their state has to come from the activity.
    target.rb_qb1 = Utils.findRequiredViewAsType(source, R.id.rb_qb1, "field 'rb_qb1'", RadioButton.class);
    target.rb_qb5 = Utils.findRequiredViewAsType(source, R.id.rb_qb5, "field 'rb_qb5'", RadioButton.class);
    target.rb_qb6 = Utils.findRequiredViewAsType(source, R.id.rb_qb6, "field 'rb_qb6'", RadioButton.class);
    target.rb_qb2 = Utils.findRequiredViewAsType(source, R.id.rb_qb2, "field 'rb_qb2'", RadioButton.class);
    target.rb_qb3 = Utils.findRequiredViewAsType(source, R.id.rb_qb3, "field 'rb_qb3'", RadioButton.class);
    target.rb_qb4 = Utils.findRequiredViewAsType(source, R.id.rb_qb4, "field 'rb_qb4'", RadioButton.class);
    // Kept as a plain View with no cast, so any widget class under that id satisfies the lookup.
    target.vv_jdts = Utils.findRequiredView(source, R.id.vv_jdts, "field 'vv_jdts'");
    // Bound only for clicks: the activity gets no field for this view. The binder field below is
    // its sole reference, and unbind() releases it by clearing the listener.
    view = Utils.findRequiredView(source, R.id.ex_query1, "method 'onViewClicked'");
    view2131230945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StockPickingNew1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a second unbind() hits the check above and throws instead
    // of running the teardown twice.
    this.target = null;

    // After this block every bound field on the activity reads null. Activity code that runs after
    // unbind() must not assume these widgets are present.
    target.tv_title_header = null;
    target.exNo = null;
    target.exSweep = null;
    target.exQuery = null;
    target.contentListViewLeft = null;
    target.contentListViewRight = null;
    target.rightContentHorscrollView = null;
    target.contentScrollView = null;
    target.rightTitleHorscrollView = null;
    target.contentLayout = null;
    target.liLayout = null;
    target.extenal = null;
    target.btPut = null;
    target.btOut = null;
    target.LL_zjsl = null;
    target.ll_qbtjiao = null;
    target.ll_qxtjio = null;
    target.titleLayout = null;
    target.xma = null;
    target.ljbhao = null;
    target.ljmingc = null;
    target.gysbm = null;
    target.gysmc = null;
    target.kuqu = null;
    target.kuwei = null;
    target.shul = null;
    target.bt_qbtj = null;
    target.tv_item2 = null;
    target.tv_xjkuwe = null;
    target.tv_xjsl = null;
    target.tv_xjkuwei = null;
    target.tv_item = null;
    target.tv_item1 = null;
    target.tv_item5 = null;
    target.tv_xhao = null;
    target.tv_pici = null;
    target.tv_xuhao = null;
    target.tv_saom = null;
    target.tv_saom1 = null;
    target.ex_qijm = null;
    target.bt_qincdh = null;
    target.bt_tijiaoqb = null;
    target.bt_qingcqj = null;
    target.rb_qb1 = null;
    target.rb_qb5 = null;
    target.rb_qb6 = null;
    target.rb_qb2 = null;
    target.rb_qb3 = null;
    target.rb_qb4 = null;
    target.vv_jdts = null;

    // Each listener captured target. Replacing it with null drops that reference from the view,
    // and nulling the binder field then drops the binder's hold on the view. These fields are
    // non-null here because the constructor assigned every one or threw before a binder existed.
    view2131230950.setOnClickListener(null);
    view2131230950 = null;
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131231471.setOnClickListener(null);
    view2131231471 = null;
    view2131231472.setOnClickListener(null);
    view2131231472 = null;
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
    // This is the only cleanup for the click-only view, since no activity field points to it.
    view2131230945.setOnClickListener(null);
    view2131230945 = null;
  }
}
