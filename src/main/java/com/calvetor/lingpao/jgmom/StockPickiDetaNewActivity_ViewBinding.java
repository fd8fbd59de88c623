/*
 * Wires the views of a StockPickiDetaNewActivity layout to the activity's fields and click
 * handler, then undoes that wiring on request. The constructor looks up each required view by
 * resource id under a root view, casts it to the field's declared type and stores it on the target
 * activity. Eight of those views also get a click listener, and each listener forwards to the
 * single target.onViewClicked method. Those eight views are also kept in this object's own fields,
 * because unbind needs them again to detach the listeners. The object binds once in its
 * constructor, and unbind may be called at most once after that.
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

/**
 * One instance belongs to one activity instance. Its only state is the target reference and the
 * eight clickable views.
 */
public class StockPickiDetaNewActivity_ViewBinding implements Unbinder {
  /**
   * A non-null value means the bindings are live. unbind sets it to null, and that null is the
   * guard against a second unbind.
   */
  private StockPickiDetaNewActivity target;

  /**
   * Each field named view plus digits keeps one view that got a click listener: ex_sweep here,
   * then ex_query, bt_put, bt_out, xma, tv_tuijpici, bt_qbtj and bt_smpic below. unbind clears
   * their listeners through these references.
   */
  private View view2131230950;

  private View view2131230944;

  private View view2131230805;

  private View view2131230800;

  private View view2131231599;

  private View view2131231503;

  private View view2131230807;

  private View view2131230822;

  /**
   * Searches the activity's whole window decor view. The layout must already be set on the
   * activity, because every lookup below is required and fails when its id is absent.
   */
  @UiThread
  public StockPickiDetaNewActivity_ViewBinding(StockPickiDetaNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because the anonymous listeners capture it directly, not through
   * this.target. A failed lookup throws partway through, leaving the fields bound before it set
   * and the rest untouched.
   */
  @UiThread
  public StockPickiDetaNewActivity_ViewBinding(final StockPickiDetaNewActivity target,
      View source) {
    this.target = target;

    // One scratch variable is reused for every clickable view, each one found, cast, stored and
    // given a listener before the next lookup.
    View view;
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
    // A clickable view is found untyped first and cast separately. Its lookup message names both
    // the field and the onViewClicked method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.ex_sweep, "field 'exSweep' and method 'onViewClicked'");
    target.exSweep = Utils.castView(view, R.id.ex_sweep, "field 'exSweep'", ImageButton.class);
    view2131230950 = view;
    // All eight listeners call the same onViewClicked, so the activity must tell the sources apart
    // by the view passed in. DebouncingOnClickListener filters rapid repeat clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ex_query, "field 'exQuery' and method 'onViewClicked'");
    target.exQuery = Utils.castView(view, R.id.ex_query, "field 'exQuery'", ImageButton.class);
    view2131230944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookups without a listener just find, type-check and assign; a view of a different class
    // fails the cast instead of binding.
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
    view = Utils.findRequiredView(source, R.id.bt_put, "field 'btPut' and method 'onViewClicked'");
    target.btPut = Utils.castView(view, R.id.bt_put, "field 'btPut'", Button.class);
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_out, "field 'btOut' and method 'onViewClicked'");
    target.btOut = Utils.castView(view, R.id.bt_out, "field 'btOut'", Button.class);
    view2131230800 = view;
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
    // xma is a TextView, yet it is bound to onViewClicked like the buttons, so it acts as a click
    // target too.
    view = Utils.findRequiredView(source, R.id.xma, "field 'xma' and method 'onViewClicked'");
    target.xma = Utils.castView(view, R.id.xma, "field 'xma'", TextView.class);
    view2131231599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_tuijpici is another TextView routed to the shared click handler.
    view = Utils.findRequiredView(source, R.id.tv_tuijpici, "field 'tv_tuijpici' and method 'onViewClicked'");
    target.tv_tuijpici = Utils.castView(view, R.id.tv_tuijpici, "field 'tv_tuijpici'", TextView.class);
    view2131231503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    // bt_qbtj is a Button field and also a click source.
    view = Utils.findRequiredView(source, R.id.bt_qbtj, "field 'bt_qbtj' and method 'onViewClicked'");
    target.bt_qbtj = Utils.castView(view, R.id.bt_qbtj, "field 'bt_qbtj'", Button.class);
    view2131230807 = view;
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
    target.tv_smpich = Utils.findRequiredViewAsType(source, R.id.tv_smpich, "field 'tv_smpich'", TextView.class);
    target.tv_sliang = Utils.findRequiredViewAsType(source, R.id.tv_sliang, "field 'tv_sliang'", TextView.class);
    target.tv_sydhliang = Utils.findRequiredViewAsType(source, R.id.tv_sydhliang, "field 'tv_sydhliang'", TextView.class);
    target.tv_cgoudh = Utils.findRequiredViewAsType(source, R.id.tv_cgoudh, "field 'tv_cgoudh'", TextView.class);
    target.tv_rukpici = Utils.findRequiredViewAsType(source, R.id.tv_rukpici, "field 'tv_rukpici'", TextView.class);
    target.ex_gysmc = Utils.findRequiredViewAsType(source, R.id.ex_gysmc, "field 'ex_gysmc'", EditText.class);
    target.mIdRecyclerview = Utils.findRequiredViewAsType(source, R.id.id_recyclerview, "field 'mIdRecyclerview'", RecyclerView.class);
    target.id_recyclerview1 = Utils.findRequiredViewAsType(source, R.id.id_recyclerview1, "field 'id_recyclerview1'", RecyclerView.class);
    // vv_gyshang is bound as a plain View with no type check, so any view class with that id is
    // accepted.
    target.vv_gyshang = Utils.findRequiredView(source, R.id.vv_gyshang, "field 'vv_gyshang'");
    target.tv_gyssss = Utils.findRequiredViewAsType(source, R.id.tv_gyssss, "field 'tv_gyssss'", TextView.class);
    // bt_smpic has no field on the activity: only its listener is set. This local reference is
    // therefore the sole handle unbind has for it.
    view = Utils.findRequiredView(source, R.id.bt_smpic, "method 'onViewClicked'");
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once: a second call finds target null and throws. Subclasses overriding it
   * must call this version too.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before any other clearing, so the guard
    // trips on a repeat call even though the work below continues with the local.
    StockPickiDetaNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field this object assigned on the activity. That leaves the activity
    // holding no references into the bound view tree after unbinding.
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

    // Each listener holds the captured target, so removing it from the view drops that path from
    // the view tree back to the activity. The view reference is then released as well. All eight
    // clickable views are handled, including bt_smpic, which has no activity field.
    view2131230950.setOnClickListener(null);
    view2131230950 = null;
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131231599.setOnClickListener(null);
    view2131231599 = null;
    view2131231503.setOnClickListener(null);
    view2131231503 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
  }
}
