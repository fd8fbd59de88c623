/*
 * Connects ReplenisOffActivity's fields to the views in its window. Each view is looked up by id,
 * and the lookup fails at once if the id is missing or the view has the wrong type. Taps on five
 * ids (bt_put, bt_out, bt_qbtj, ex_sweep, ex_query) go to the activity's single onViewClicked
 * handler. The binding holds the activity and the clickable views until unbind(), which nulls
 * every bound field, removes the five listeners and refuses a second call.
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

/**
 * Binds the views of ReplenisOffActivity to its @BindView fields and routes its @OnClick ids to
 * onViewClicked(View), as ButterKnife 8.8.1 generates it; unbind() undoes this once.
 */
public class ReplenisOffActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); unbind() uses the null to detect a repeated call.
   */
  private ReplenisOffActivity target;

  /**
   * The five clickable views are kept here as well as in the activity's fields, so unbind() can
   * still reach them after nulling those fields.
   */
  private View btOutView;

  private View btQbtjView;

  private View exQueryView;

  private View btPutView;

  private View exSweepView;

  @UiThread
  public ReplenisOffActivity_ViewBinding(ReplenisOffActivity target) {
    // The decor view is the root of the activity's window, so any view added through
    // setContentView is found. Call this only after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplenisOffActivity_ViewBinding(final ReplenisOffActivity target, View source) {
    this.target = target;

    // Holds each clickable view from lookup through the cast, storage and listener attachment.
    View view;
    // Text views are looked up and type-checked in one step. A missing id or a non-TextView
    // throws, with the field's name in the message.
    target.shul = Utils.findRequiredViewAsType(source, R.id.shul, "field 'shul'", TextView.class);
    target.kuwei = Utils.findRequiredViewAsType(source, R.id.kuwei, "field 'kuwei'", TextView.class);
    target.kuqu = Utils.findRequiredViewAsType(source, R.id.kuqu, "field 'kuqu'", TextView.class);
    target.gysmc = Utils.findRequiredViewAsType(source, R.id.gysmc, "field 'gysmc'", TextView.class);
    target.gysbm = Utils.findRequiredViewAsType(source, R.id.gysbm, "field 'gysbm'", TextView.class);
    target.ljmingc = Utils.findRequiredViewAsType(source, R.id.ljmingc, "field 'ljmingc'", TextView.class);
    target.ljbhao = Utils.findRequiredViewAsType(source, R.id.ljbhao, "field 'ljbhao'", TextView.class);
    target.xma = Utils.findRequiredViewAsType(source, R.id.xma, "field 'xma'", TextView.class);
    // For a view that is both a field and a click target, the lookup is done once. The same view
    // is cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.bt_put, "field 'btPut' and method 'onViewClicked'");
    target.btPut = Utils.castView(view, R.id.bt_put, "field 'btPut'", Button.class);
    btPutView = view;
    // Each debounced listener lets only the first of several rapid taps through to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_out, "field 'btOut' and method 'onViewClicked'");
    target.btOut = Utils.castView(view, R.id.bt_out, "field 'btOut'", Button.class);
    btOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message strings spell the field as the activity names it, and that spelling is what a
    // failed lookup reports.
    view = Utils.findRequiredView(source, R.id.bt_qbtj, "field 'bt_qbtj' and method 'onViewClicked'");
    target.bt_qbtj = Utils.castView(view, R.id.bt_qbtj, "field 'bt_qbtj'", Button.class);
    btQbtjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.contentListViewLeft = Utils.findRequiredViewAsType(source, R.id.contentListViewLeft, "field 'contentListViewLeft'", MyListView.class);
    target.contentListViewRight = Utils.findRequiredViewAsType(source, R.id.contentListViewRight, "field 'contentListViewRight'", MyListView.class);
    target.rightTitleHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightTitleHorscrollView, "field 'rightTitleHorscrollView'", MySyncHorizontalScrollView.class);
    target.rightContentHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightContentHorscrollView, "field 'rightContentHorscrollView'", MySyncHorizontalScrollView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", ScrollView.class);
    target.liLayout = Utils.findRequiredViewAsType(source, R.id.li_layout, "field 'liLayout'", LinearLayout.class);
    target.extenal = Utils.findRequiredViewAsType(source, R.id.extenal, "field 'extenal'", LinearLayout.class);
    // The scan and query image buttons follow the same pattern. The activity receives the tapped
    // view and can tell the five apart by its id.
    view = Utils.findRequiredView(source, R.id.ex_sweep, "field 'exSweep' and method 'onViewClicked'");
    target.exSweep = Utils.castView(view, R.id.ex_sweep, "field 'exSweep'", ImageButton.class);
    exSweepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ex_query, "field 'exQuery' and method 'onViewClicked'");
    target.exQuery = Utils.castView(view, R.id.ex_query, "field 'exQuery'", ImageButton.class);
    exQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three layouts have no click handler, so nothing is kept for them beyond the
    // activity's fields.
    target.LL_zjsl = Utils.findRequiredViewAsType(source, R.id.LL_zjsl, "field 'LL_zjsl'", LinearLayout.class);
    target.ll_qxtjio = Utils.findRequiredViewAsType(source, R.id.ll_qxtjio, "field 'll_qxtjio'", LinearLayout.class);
    target.ll_qbtjiao = Utils.findRequiredViewAsType(source, R.id.ll_qbtjiao, "field 'll_qbtjiao'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplenisOffActivity target = this.target;
    // The first unbind() clears target, so any later call throws instead of touching an activity
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the activity no longer points at views of
    // the released layout.
    target.shul = null;
    target.kuwei = null;
    target.kuqu = null;
    target.gysmc = null;
    target.gysbm = null;
    target.ljmingc = null;
    target.ljbhao = null;
    target.xma = null;
    target.btPut = null;
    target.btOut = null;
    target.bt_qbtj = null;
    target.tv_title_header = null;
    target.contentListViewLeft = null;
    target.contentListViewRight = null;
    target.rightTitleHorscrollView = null;
    target.rightContentHorscrollView = null;
    target.titleLayout = null;
    target.contentLayout = null;
    target.contentScrollView = null;
    target.liLayout = null;
    target.extenal = null;
    target.exSweep = null;
    target.exNo = null;
    target.exQuery = null;
    target.LL_zjsl = null;
    target.ll_qxtjio = null;
    target.ll_qbtjiao = null;

    // The listeners are anonymous classes that hold the activity, so detaching them stops the
    // views from keeping it reachable. The order of these pairs does not matter.
    btOutView.setOnClickListener(null);
    btOutView = null;
    btQbtjView.setOnClickListener(null);
    btQbtjView = null;
    exQueryView.setOnClickListener(null);
    exQueryView = null;
    btPutView.setOnClickListener(null);
    btPutView = null;
    exSweepView.setOnClickListener(null);
    exSweepView = null;
  }
}
