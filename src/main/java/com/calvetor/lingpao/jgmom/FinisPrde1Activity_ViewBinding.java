/*
 * Looks up each view of a FinisPrde1Activity layout by resource id, stores it in the activity's
 * fields, and hooks twelve clickable views to the activity's single onViewClicked(View). The
 * constructor does every lookup in one pass from a root view. The activity's fields stay valid
 * until unbind(), which nulls them, detaches the click listeners and marks the binding as spent,
 * so a second call throws. The private View fields exist only to remember which views carry
 * listeners, so unbind() can clear them, including the two scan views that have no activity field.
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

/**
 * Binds the views of FinisPrde1Activity to its @BindView fields and routes its @OnClick ids to
 * onViewClicked(View), as ButterKnife 8.8.1 generates it; unbind() undoes this once.
 */
public class FinisPrde1Activity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It is non-null from construction until unbind(), which
   * uses null as its already-unbound marker.
   */
  private FinisPrde1Activity target;

  /**
   * Views that were given a click listener, kept so unbind() can remove it. Each is set once in
   * the constructor and nulled in unbind().
   */
  private View exSweepView;

  private View exQueryView;

  private View btPutView;

  private View btOutView;

  private View btQbtjView;

  private View btQincdhView;

  private View btQingcqjView;

  private View btFayunView;

  private View exQuery1View;

  /**
   * tv_saom has no field on the activity, so this is the only reference unbind() can use to detach
   * its listener; tvSaom1View below plays the same role for tv_saom1.
   */
  private View tvSaomView;

  private View tvSaom1View;

  private View btTijiaoqbView;

  /**
   * Uses the window's decor view as the search root, so the whole window is searched. The content
   * view must already be set, or the first required lookup throws.
   */
  @UiThread
  public FinisPrde1Activity_ViewBinding(FinisPrde1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the binding can run against an inflated view other than the decor
   * view. Lookups run in order, and the first missing id throws IllegalStateException carrying the
   * quoted description. Fields and listeners set before that point stay in place.
   */
  @UiThread
  public FinisPrde1Activity_ViewBinding(final FinisPrde1Activity target, View source) {
    this.target = target;

    // A reused holder for each clickable view, because the same found view feeds both the cast
    // field and the listener.
    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class, throwing
    // if the view is absent or of another type. The quoted string only labels the error message.
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.gysbm = Utils.findRequiredViewAsType(source, R.id.gysbm, "field 'gysbm'", TextView.class);
    target.gysmc = Utils.findRequiredViewAsType(source, R.id.gysmc, "field 'gysmc'", TextView.class);
    target.xma = Utils.findRequiredViewAsType(source, R.id.xma, "field 'xma'", TextView.class);
    target.kuqu = Utils.findRequiredViewAsType(source, R.id.kuqu, "field 'kuqu'", TextView.class);
    target.liLayout = Utils.findRequiredViewAsType(source, R.id.li_layout, "field 'liLayout'", LinearLayout.class);
    target.ljbhao = Utils.findRequiredViewAsType(source, R.id.ljbhao, "field 'ljbhao'", TextView.class);
    target.ljmingc = Utils.findRequiredViewAsType(source, R.id.ljmingc, "field 'ljmingc'", TextView.class);
    target.kuwei = Utils.findRequiredViewAsType(source, R.id.kuwei, "field 'kuwei'", TextView.class);
    target.shul = Utils.findRequiredViewAsType(source, R.id.shul, "field 'shul'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.contentListViewLeft = Utils.findRequiredViewAsType(source, R.id.contentListViewLeft, "field 'contentListViewLeft'", MyListView.class);
    target.contentListViewRight = Utils.findRequiredViewAsType(source, R.id.contentListViewRight, "field 'contentListViewRight'", MyListView.class);
    target.rightTitleHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightTitleHorscrollView, "field 'rightTitleHorscrollView'", MySyncHorizontalScrollView.class);
    target.rightContentHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightContentHorscrollView, "field 'rightContentHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", ScrollView.class);
    // Clickable views are found once, cast for the field, saved in the matching private View field
    // and given a listener. The description names both the field and the method because both
    // depend on this view.
    view = Utils.findRequiredView(source, R.id.bt_tijiaoqb, "field 'bt_tijiaoqb' and method 'onViewClicked'");
    target.bt_tijiaoqb = Utils.castView(view, R.id.bt_tijiaoqb, "field 'bt_tijiaoqb'", Button.class);
    btTijiaoqbView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A second click
    // on any debounced view that arrives before the main thread re-enables the flag is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners forward to this same method and pass the clicked view, which is the
        // only way the method can tell the views apart.
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any widget type at vv_jdts is accepted.
    target.vv_jdts = Utils.findRequiredView(source, R.id.vv_jdts, "field 'vv_jdts'");
    target.ll_qxtjio = Utils.findRequiredViewAsType(source, R.id.ll_qxtjio, "field 'll_qxtjio'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_out, "field 'btOut' and method 'onViewClicked'");
    target.btOut = Utils.castView(view, R.id.bt_out, "field 'btOut'", Button.class);
    btOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_put, "field 'btPut' and method 'onViewClicked'");
    target.btPut = Utils.castView(view, R.id.bt_put, "field 'btPut'", Button.class);
    btPutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.extenal = Utils.findRequiredViewAsType(source, R.id.extenal, "field 'extenal'", LinearLayout.class);
    target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
    target.ex_qijm = Utils.findRequiredViewAsType(source, R.id.ex_qijm, "field 'ex_qijm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ex_sweep, "field 'exSweep' and method 'onViewClicked'");
    target.exSweep = Utils.castView(view, R.id.ex_sweep, "field 'exSweep'", ImageButton.class);
    exSweepView = view;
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
    view = Utils.findRequiredView(source, R.id.ex_query1, "field 'exQuery1' and method 'onViewClicked'");
    target.exQuery1 = Utils.castView(view, R.id.ex_query1, "field 'exQuery1'", ImageButton.class);
    exQuery1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_qbtj, "field 'bt_qbtj' and method 'onViewClicked'");
    target.bt_qbtj = Utils.castView(view, R.id.bt_qbtj, "field 'bt_qbtj'", Button.class);
    btQbtjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_item'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_qincdh, "field 'bt_qincdh' and method 'onViewClicked'");
    target.bt_qincdh = Utils.castView(view, R.id.bt_qincdh, "field 'bt_qincdh'", Button.class);
    btQincdhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.LL_zjsl = Utils.findRequiredViewAsType(source, R.id.LL_zjsl, "field 'LL_zjsl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_fayun, "field 'bt_fayun' and method 'onViewClicked'");
    target.bt_fayun = Utils.castView(view, R.id.bt_fayun, "field 'bt_fayun'", Button.class);
    btFayunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_item2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tv_item2'", TextView.class);
    target.ll_qbtjiao = Utils.findRequiredViewAsType(source, R.id.ll_qbtjiao, "field 'll_qbtjiao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_qingcqj, "field 'bt_qingcqj' and method 'onViewClicked'");
    target.bt_qingcqj = Utils.castView(view, R.id.bt_qingcqj, "field 'bt_qingcqj'", Button.class);
    btQingcqjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rb_qb1 = Utils.findRequiredViewAsType(source, R.id.rb_qb1, "field 'rb_qb1'", RadioButton.class);
    target.rb_qb2 = Utils.findRequiredViewAsType(source, R.id.rb_qb2, "field 'rb_qb2'", RadioButton.class);
    target.rb_qb3 = Utils.findRequiredViewAsType(source, R.id.rb_qb3, "field 'rb_qb3'", RadioButton.class);
    target.rb_qb4 = Utils.findRequiredViewAsType(source, R.id.rb_qb4, "field 'rb_qb4'", RadioButton.class);
    target.tv_xuhao = Utils.findRequiredViewAsType(source, R.id.tv_xuhao, "field 'tv_xuhao'", TextView.class);
    // tv_saom and tv_saom1 are click targets only: each gets a listener but no activity field, so
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_saom, "method 'onViewClicked'");
    tvSaomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_saom1, "method 'onViewClicked'");
    tvSaom1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the activity's view fields first, then strips the twelve listeners, so the views no
   * longer reach the activity through them.
   */
  @Override
  @CallSuper
  public void unbind() {
    FinisPrde1Activity target = this.target;
    // target doubles as the bound flag: a second unbind() finds null and throws instead of running
    // over cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_header = null;
    target.gysbm = null;
    target.gysmc = null;
    target.xma = null;
    target.kuqu = null;
    target.liLayout = null;
    target.ljbhao = null;
    target.ljmingc = null;
    target.kuwei = null;
    target.shul = null;
    target.titleLayout = null;
    target.contentListViewLeft = null;
    target.contentListViewRight = null;
    target.rightTitleHorscrollView = null;
    target.rightContentHorscrollView = null;
    target.contentLayout = null;
    target.contentScrollView = null;
    target.bt_tijiaoqb = null;
    target.vv_jdts = null;
    target.ll_qxtjio = null;
    target.btOut = null;
    target.btPut = null;
    target.extenal = null;
    target.exNo = null;
    target.ex_qijm = null;
    target.exSweep = null;
    target.exQuery = null;
    target.exQuery1 = null;
    target.bt_qbtj = null;
    target.tv_item = null;
    target.bt_qincdh = null;
    target.LL_zjsl = null;
    target.bt_fayun = null;
    target.tv_item2 = null;
    target.ll_qbtjiao = null;
    target.bt_qingcqj = null;
    target.rb_qb1 = null;
    target.rb_qb2 = null;
    target.rb_qb3 = null;
    target.rb_qb4 = null;
    target.tv_xuhao = null;

    // Each view loses its listener before its private reference is dropped. No step depends on
    // another view, so the order across views is free.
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
    btQincdhView.setOnClickListener(null);
    btQincdhView = null;
    btQingcqjView.setOnClickListener(null);
    btQingcqjView = null;
    btFayunView.setOnClickListener(null);
    btFayunView = null;
    exQuery1View.setOnClickListener(null);
    exQuery1View = null;
    tvSaomView.setOnClickListener(null);
    tvSaomView = null;
    tvSaom1View.setOnClickListener(null);
    tvSaom1View = null;
    btTijiaoqbView.setOnClickListener(null);
    btTijiaoqbView = null;
  }
}
