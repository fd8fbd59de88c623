/*
 * Looks up the views the activity's layout must provide, stores ten of them in the activity's
 * fields and hooks three clickable ids (bt_put, ex_query, tv_saom) to the activity's single
 * onViewClicked handler. Construct it only after the activity's content view is set, because each
 * lookup throws at once if the id is absent or the view has another type. unbind() reverses both
 * steps and may run only once per binding.
 */
package com.calvetor.lingpao.jgmom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;

/**
 * Binds the views of StockPickingNewjhqrActivity to its @BindView fields and routes its @OnClick
 * ids to onViewClicked(View), as ButterKnife 8.8.1 generates it; unbind() undoes this once.
 */
public class StockPickingNewjhqrActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); a null here marks the binding as cleared.
   */
  private StockPickingNewjhqrActivity target;

  /**
   * ex_query and tv_saom have no field in the activity, so these fields are the only handles
   * unbind() has for detaching their listeners.
   */
  private View exQueryView;

  private View tvSaomView;

  private View btPutView;

  @UiThread
  public StockPickingNewjhqrActivity_ViewBinding(StockPickingNewjhqrActivity target) {
    // The window's decor view is the search root, so the whole window's view hierarchy is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockPickingNewjhqrActivity_ViewBinding(final StockPickingNewjhqrActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the view found just long enough to cast it, keep it
    // for unbind() and attach the listener.
    View view;
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
    target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_item'", TextView.class);
    target.tv_xuhao = Utils.findRequiredViewAsType(source, R.id.tv_xuhao, "field 'tv_xuhao'", TextView.class);
    target.vv_jdts = Utils.findRequiredView(source, R.id.vv_jdts, "field 'vv_jdts'");
    view = Utils.findRequiredView(source, R.id.bt_put, "field 'btPut' and method 'onViewClicked'");
    target.btPut = Utils.castView(view, R.id.bt_put, "field 'btPut'", Button.class);
    btPutView = view;
    // The debouncing listener drops a click that arrives before the previous one's reset is posted
    // back to the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three ids end in this one handler; the view passed in tells it which one was tapped.
        target.onViewClicked(p0);
      }
    });
    target.contentListViewLeft = Utils.findRequiredViewAsType(source, R.id.contentListViewLeft, "field 'contentListViewLeft'", MyListView.class);
    target.contentListViewRight = Utils.findRequiredViewAsType(source, R.id.contentListViewRight, "field 'contentListViewRight'", MyListView.class);
    target.rightTitleHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightTitleHorscrollView, "field 'rightTitleHorscrollView'", MySyncHorizontalScrollView.class);
    target.rightContentHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightContentHorscrollView, "field 'rightContentHorscrollView'", MySyncHorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.ex_query, "method 'onViewClicked'");
    exQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_saom, "method 'onViewClicked'");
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
    StockPickingNewjhqrActivity target = this.target;
    // The first call sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_header = null;
    target.exNo = null;
    target.tv_item = null;
    target.tv_xuhao = null;
    target.vv_jdts = null;
    target.btPut = null;
    target.contentListViewLeft = null;
    target.contentListViewRight = null;
    target.rightTitleHorscrollView = null;
    target.rightContentHorscrollView = null;

    // Each listener captures the activity, so removing it keeps the views from holding the
    // activity after unbind.
    exQueryView.setOnClickListener(null);
    exQueryView = null;
    tvSaomView.setOnClickListener(null);
    tvSaomView = null;
    btPutView.setOnClickListener(null);
    btPutView = null;
  }
}
