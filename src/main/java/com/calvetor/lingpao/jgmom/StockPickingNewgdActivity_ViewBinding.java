/*
 * Finds the nine required views of StockPickingNewgdActivity and assigns them to its fields, then
 * hooks the query button and the scan text to the activity's click handler. The two clickable
 * views are kept in fields so unbind() can detach their listeners. Those listeners capture the
 * activity, so detaching them also drops the views' hold on it.
 */
package com.calvetor.lingpao.jgmom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;

/**
 * Binds the views of StockPickingNewgdActivity to its @BindView fields and routes its @OnClick ids
 * to onViewClicked(View), as ButterKnife 8.8.1 generates it; unbind() undoes this once.
 */
public class StockPickingNewgdActivity_ViewBinding implements Unbinder {
  private StockPickingNewgdActivity target;

  private View exQueryView;

  private View tvSaomView;

  @UiThread
  public StockPickingNewgdActivity_ViewBinding(StockPickingNewgdActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockPickingNewgdActivity_ViewBinding(final StockPickingNewgdActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
    target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_item'", TextView.class);
    target.tv_xuhao = Utils.findRequiredViewAsType(source, R.id.tv_xuhao, "field 'tv_xuhao'", TextView.class);
    // vv_jdts is a plain View, so it is looked up without a class check.
    target.vv_jdts = Utils.findRequiredView(source, R.id.vv_jdts, "field 'vv_jdts'");
    target.contentListViewLeft = Utils.findRequiredViewAsType(source, R.id.contentListViewLeft, "field 'contentListViewLeft'", MyListView.class);
    target.contentListViewRight = Utils.findRequiredViewAsType(source, R.id.contentListViewRight, "field 'contentListViewRight'", MyListView.class);
    target.rightTitleHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightTitleHorscrollView, "field 'rightTitleHorscrollView'", MySyncHorizontalScrollView.class);
    target.rightContentHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightContentHorscrollView, "field 'rightContentHorscrollView'", MySyncHorizontalScrollView.class);
    // The description string is what the exception names if the id is missing; here it names the
    // method rather than a field.
    view = Utils.findRequiredView(source, R.id.ex_query, "method 'onViewClicked'");
    exQueryView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before it re-enables
    // itself, so a quick double tap does not start two queries.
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
    StockPickingNewgdActivity target = this.target;
    // A second unbind() throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_header = null;
    target.exNo = null;
    target.tv_item = null;
    target.tv_xuhao = null;
    target.vv_jdts = null;
    target.contentListViewLeft = null;
    target.contentListViewRight = null;
    target.rightTitleHorscrollView = null;
    target.rightContentHorscrollView = null;

    // Detaching the listeners releases their captured reference to the activity; after this the
    // two views are no longer needed.
    exQueryView.setOnClickListener(null);
    exQueryView = null;
    tvSaomView.setOnClickListener(null);
    tvSaomView = null;
  }
}
