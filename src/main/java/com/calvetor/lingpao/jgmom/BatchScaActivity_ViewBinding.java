/*
 * Connects the views of a BatchScaActivity's layout to that activity's fields, and sends clicks on
 * six of them (exSweep, exQuery, btPut, btOut, bt_qbtj, tv_saom) to the activity's single
 * onViewClicked method. The constructor looks up each view by resource id under a root view,
 * checks its type and stores it in the target. It also keeps the six clickable views in its own
 * fields so that unbind can later detach their listeners. unbind then clears every target field,
 * and it may be called only once per binding.
 */
package com.calvetor.lingpao.jgmom;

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

public class BatchScaActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays non-null from construction until the first unbind, and
   * unbind uses null here to spot a second call.
   */
  private BatchScaActivity target;

  /**
   * The six views with click listeners are held here, separately from the target's fields, so
   * unbind can still reach them after it has nulled the target. Without this, their listeners
   * could not be removed.
   */
  private View exSweepView;
  private View exQueryView;
  private View btPutView;
  private View btOutView;
  private View btQbtjView;
  private View tvSaomView;

  /**
   * Uses the window's decor view as the search root. The activity's content view must already be
   * inflated, or the required lookups below will find nothing and throw.
   */
  @UiThread
  public BatchScaActivity_ViewBinding(BatchScaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is "required": a missing id throws, and so does a view of the wrong class. The
   * message names the field, for example "field 'exNo'". If it throws partway, the fields bound
   * before that point stay set.
   */
  @UiThread
  public BatchScaActivity_ViewBinding(final BatchScaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and casts it in one step. It is used for the fields
    // that have no click handler.
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
    View view;
    // Clickable views are found first as a plain View and then cast separately. That keeps the
    // uncast View for the listener and for exSweepView, and lets the description string name both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.ex_sweep, "field 'exSweep' and method 'onViewClicked'");
    target.exSweep = Utils.castView(view, R.id.ex_sweep, "field 'exSweep'", ImageButton.class);
    exSweepView = view;
    // The debouncing listener drops a repeat click that comes before the earlier one has been
    // handled, so a double tap does not call onViewClicked twice. The activity is passed the
    // clicked view and must tell the six sources apart itself, for instance by id.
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
    // The left and right list views, the two horizontal scroll views and the outer scroll view are
    // only stored here. Any scroll syncing between them is done by those view classes or by the
    // activity, not by this binding.
    target.contentListViewLeft = Utils.findRequiredViewAsType(source, R.id.contentListViewLeft, "field 'contentListViewLeft'", MyListView.class);
    target.contentListViewRight = Utils.findRequiredViewAsType(source, R.id.contentListViewRight, "field 'contentListViewRight'", MyListView.class);
    target.rightContentHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightContentHorscrollView, "field 'rightContentHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", ScrollView.class);
    target.rightTitleHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightTitleHorscrollView, "field 'rightTitleHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.liLayout = Utils.findRequiredViewAsType(source, R.id.li_layout, "field 'liLayout'", LinearLayout.class);
    target.extenal = Utils.findRequiredViewAsType(source, R.id.extenal, "field 'extenal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_put, "field 'btPut' and method 'onViewClicked'");
    target.btPut = Utils.castView(view, R.id.bt_put, "field 'btPut'", Button.class);
    btPutView = view;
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
    // Same pattern as the other clickable views. Its listener object is separate but forwards to
    // the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_qbtj, "field 'bt_qbtj' and method 'onViewClicked'");
    target.bt_qbtj = Utils.castView(view, R.id.bt_qbtj, "field 'bt_qbtj'", Button.class);
    btQbtjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    // tv_saom is a TextView, not a button, yet it still gets a click listener. The cast checks for
    // TextView, so any TextView subclass would also pass.
    view = Utils.findRequiredView(source, R.id.tv_saom, "field 'tv_saom' and method 'onViewClicked'");
    target.tv_saom = Utils.castView(view, R.id.tv_saom, "field 'tv_saom'", TextView.class);
    tvSaomView = view;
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
    BatchScaActivity target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing. For
    // example, bind, unbind, then unbind again will throw on the last call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from using detached views after unbind. Any access to
    // them afterwards will fail with a NullPointerException.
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

    // Each listener captures target, so a view that outlives the activity would keep it reachable
    // through its listener. Setting the listener to null breaks that reference before the stored
    // view is dropped too.
    exSweepView.setOnClickListener(null);
    exSweepView = null;
    exQueryView.setOnClickListener(null);
    exQueryView = null;
    btPutView.setOnClickListener(null);
    btPutView = null;
    btOutView.setOnClickListener(null);
    btOutView = null;
    btQbtjView.setOnClickListener(null);
    btQbtjView = null;
    tvSaomView.setOnClickListener(null);
    tvSaomView = null;
  }
}
