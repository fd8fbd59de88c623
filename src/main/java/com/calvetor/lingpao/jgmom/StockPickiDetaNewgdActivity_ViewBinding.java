/*
 * Binds the views of a stock-picking detail screen to fields of a StockPickiDetaNewgdActivity and
 * routes clicks on eight of them to that activity's single onViewClicked(View) handler. The
 * constructor looks up each view by resource id under a root view, assigns it to the matching
 * target field, and attaches a debouncing click listener where a handler is needed. unbind()
 * reverses this by nulling every target field and detaching each listener. Calls must happen in
 * that order, and unbind() may run only once per binding; a second call throws.
 */
package com.calvetor.lingpao.jgmom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class StockPickiDetaNewgdActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind(), so a null value marks a binding
   * that has already been released.
   */
  private StockPickiDetaNewgdActivity target;

  /**
   * This and the seven View fields below keep the clicked views themselves. unbind() uses them to
   * detach listeners, which matters most for bt_smpic because the target has no field for it.
   */
  private View exSweepView;

  private View exQueryView;

  private View btPutView;

  private View btOutView;

  private View xmaView;

  private View tuijpiciView;

  private View btQbtjView;

  private View btSmpicView;

  /**
   * Uses the activity window's decor view as the search root, so every id is looked up across the
   * whole window. The content layout must already be set, because each lookup below is required
   * and fails if its id is absent.
   */
  @UiThread
  public StockPickiDetaNewgdActivity_ViewBinding(StockPickiDetaNewgdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, so the same bindings can be resolved against a view other than
   * the decor view.
   */
  @UiThread
  public StockPickiDetaNewgdActivity_ViewBinding(final StockPickiDetaNewgdActivity target,
      View source) {
    this.target = target;

    // Reused for each view that gets a listener, since the found View is needed both for the field
    // cast and for setOnClickListener.
    View view;
    // If the id is missing or the view is not of the requested class, findRequiredViewAsType
    // throws IllegalStateException. The quoted description string names the field in that message.
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
    // Lookup and cast are split here so the uncast View can be stored and given a listener. The
    // description names both the field and the handler, so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.ex_sweep, "field 'exSweep' and method 'onViewClicked'");
    target.exSweep = Utils.castView(view, R.id.ex_sweep, "field 'exSweep'", ImageButton.class);
    // Saved before the listener is attached, so unbind() can later reach the exact view that holds
    // it.
    exSweepView = view;
    // The debouncing listener suppresses repeated clicks that arrive before it re-enables itself.
    // Each accepted click is forwarded with the clicked view, which is the only thing that lets
    // the shared handler tell the eight sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ex_query, "field 'exQuery' and method 'onViewClicked'");
    target.exQuery = Utils.castView(view, R.id.ex_query, "field 'exQuery'", ImageButton.class);
    exQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fields from here to extenal only need a reference, with no handler, so the one-step
    // typed lookup is enough.
    target.contentListViewLeft = Utils.findRequiredViewAsType(source, R.id.contentListViewLeft, "field 'contentListViewLeft'", MyListView.class);
    target.contentListViewRight = Utils.findRequiredViewAsType(source, R.id.contentListViewRight, "field 'contentListViewRight'", MyListView.class);
    target.pckcmx = Utils.findRequiredViewAsType(source, R.id.pckcmx, "field 'pckcmx'", MyListView.class);
    target.pckcmx2 = Utils.findRequiredViewAsType(source, R.id.pckcmx2, "field 'pckcmx2'", MyListView.class);
    target.rightContentHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightContentHorscrollView, "field 'rightContentHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", ScrollView.class);
    target.rightTitleHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightTitleHorscrollView, "field 'rightTitleHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.liLayout = Utils.findRequiredViewAsType(source, R.id.li_layout, "field 'liLayout'", LinearLayout.class);
    target.extenal = Utils.findRequiredViewAsType(source, R.id.extenal, "field 'extenal'", LinearLayout.class);
    // Same find, cast, store and listen sequence as exSweep, applied to a Button.
    view = Utils.findRequiredView(source, R.id.bt_put, "field 'btPut' and method 'onViewClicked'");
    target.btPut = Utils.castView(view, R.id.bt_put, "field 'btPut'", Button.class);
    btPutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_out, "field 'btOut' and method 'onViewClicked'");
    target.btOut = Utils.castView(view, R.id.bt_out, "field 'btOut'", Button.class);
    btOutView = view;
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
    // xma is a TextView, yet it is wired for clicks like the buttons. The cast only has to match
    // TextView, so any subclass placed in the layout also passes.
    view = Utils.findRequiredView(source, R.id.xma, "field 'xma' and method 'onViewClicked'");
    target.xma = Utils.castView(view, R.id.xma, "field 'xma'", TextView.class);
    xmaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The resource id is tv_tuijpici, while the stored view field is tuijpiciView. Both refer to
    // the same view.
    view = Utils.findRequiredView(source, R.id.tv_tuijpici, "field 'tv_tuijpici' and method 'onViewClicked'");
    target.tv_tuijpici = Utils.castView(view, R.id.tv_tuijpici, "field 'tv_tuijpici'", TextView.class);
    tuijpiciView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ljbhao = Utils.findRequiredViewAsType(source, R.id.ljbhao, "field 'ljbhao'", TextView.class);
    target.ljmingc = Utils.findRequiredViewAsType(source, R.id.ljmingc, "field 'ljmingc'", TextView.class);
    target.gysbm = Utils.findRequiredViewAsType(source, R.id.gysbm, "field 'gysbm'", TextView.class);
    target.gysmc = Utils.findRequiredViewAsType(source, R.id.gysmc, "field 'gysmc'", TextView.class);
    target.kuqu = Utils.findRequiredViewAsType(source, R.id.kuqu, "field 'kuqu'", TextView.class);
    target.tv_srsl = Utils.findRequiredViewAsType(source, R.id.tv_srsl, "field 'tv_srsl'", TextView.class);
    target.kuwei = Utils.findRequiredViewAsType(source, R.id.kuwei, "field 'kuwei'", TextView.class);
    target.shul = Utils.findRequiredViewAsType(source, R.id.shul, "field 'shul'", TextView.class);
    // Last Button to get both a target field and a listener. Its view is kept in btQbtjView for
    // detaching later.
    view = Utils.findRequiredView(source, R.id.bt_qbtj, "field 'bt_qbtj' and method 'onViewClicked'");
    target.bt_qbtj = Utils.castView(view, R.id.bt_qbtj, "field 'bt_qbtj'", Button.class);
    btQbtjView = view;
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
    target.tv_smpich = Utils.findRequiredViewAsType(source, R.id.tv_smpich, "field 'tv_smpich'", TextView.class);
    target.tv_sliang = Utils.findRequiredViewAsType(source, R.id.tv_sliang, "field 'tv_sliang'", TextView.class);
    target.tv_sydhliang = Utils.findRequiredViewAsType(source, R.id.tv_sydhliang, "field 'tv_sydhliang'", TextView.class);
    target.tv_cgoudh = Utils.findRequiredViewAsType(source, R.id.tv_cgoudh, "field 'tv_cgoudh'", TextView.class);
    target.tv_rukpici = Utils.findRequiredViewAsType(source, R.id.tv_rukpici, "field 'tv_rukpici'", TextView.class);
    target.ex_gysmc = Utils.findRequiredViewAsType(source, R.id.ex_gysmc, "field 'ex_gysmc'", EditText.class);
    target.mIdRecyclerview = Utils.findRequiredViewAsType(source, R.id.id_recyclerview, "field 'mIdRecyclerview'", RecyclerView.class);
    target.id_recyclerview1 = Utils.findRequiredViewAsType(source, R.id.id_recyclerview1, "field 'id_recyclerview1'", RecyclerView.class);
    // No class is requested here, so any View under this id satisfies the lookup and no cast can
    // fail.
    target.vv_gyshang = Utils.findRequiredView(source, R.id.vv_gyshang, "field 'vv_gyshang'");
    target.tv_gyssss = Utils.findRequiredViewAsType(source, R.id.tv_gyssss, "field 'tv_gyssss'", TextView.class);
    // Only a click handler is bound for bt_smpic; the target gets no field for it. The view is
    // reachable afterwards only through btSmpicView.
    view = Utils.findRequiredView(source, R.id.bt_smpic, "method 'onViewClicked'");
    btSmpicView = view;
    // The anonymous listener captures the final target parameter. While it stays attached, the
    // view therefore keeps the activity reachable.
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
    StockPickiDetaNewgdActivity target = this.target;
    // A second unbind() finds target already null and fails fast instead of dereferencing the
    // cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so any later or reentrant call hits the guard even if
    // something below throws.
    this.target = null;

    // Drops the activity's references to every bound view, so none of them stays reachable through
    // the target once this returns.
    target.tv_title_header = null;
    target.exNo = null;
    target.exSweep = null;
    target.exQuery = null;
    target.contentListViewLeft = null;
    target.contentListViewRight = null;
    target.pckcmx = null;
    target.pckcmx2 = null;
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
    target.tv_tuijpici = null;
    target.ljbhao = null;
    target.ljmingc = null;
    target.gysbm = null;
    target.gysmc = null;
    target.kuqu = null;
    target.tv_srsl = null;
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
    target.tv_smpich = null;
    target.tv_sliang = null;
    target.tv_sydhliang = null;
    target.tv_cgoudh = null;
    target.tv_rukpici = null;
    target.ex_gysmc = null;
    target.mIdRecyclerview = null;
    target.id_recyclerview1 = null;
    target.vv_gyshang = null;
    target.tv_gyssss = null;

    // Detaching removes each captured-target listener from its view, so the views no longer refer
    // back to the activity. Each field is nulled right after, so the binding no longer holds these
    // views either.
    exSweepView.setOnClickListener(null);
    exSweepView = null;
    exQueryView.setOnClickListener(null);
    exQueryView = null;
    btPutView.setOnClickListener(null);
    btPutView = null;
    btOutView.setOnClickListener(null);
    btOutView = null;
    xmaView.setOnClickListener(null);
    xmaView = null;
    tuijpiciView.setOnClickListener(null);
    tuijpiciView = null;
    btQbtjView.setOnClickListener(null);
    btQbtjView = null;
    // bt_smpic has no target field to null above, so this listener removal is its only cleanup.
    btSmpicView.setOnClickListener(null);
    btSmpicView = null;
  }
}
