/*
 * Looks up each required child view of a TurntheBagActivity's layout and stores it in the
 * activity's matching field, cast to that field's widget type. Five buttons (query, both cancel
 * buttons and both put buttons) also get debounced click listeners that all forward to the single
 * target.onViewClicked, which must tell them apart by the clicked view's id. The five View fields
 * keep those buttons so unbind can detach their listeners. unbind then nulls every bound field,
 * and a second unbind call throws.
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

public class TurntheBagActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private TurntheBagActivity target;

  /**
   * Query button, kept only so unbind can remove its click listener; the next four fields do the
   * same for cancel, cancel1, put and put1.
   */
  private View view2131230944;

  private View view2131230787;

  private View view2131230788;

  private View view2131230805;

  private View view2131230806;

  @UiThread
  public TurntheBagActivity_ViewBinding(TurntheBagActivity target) {
    // Searches from the window's decor view, so ids are found anywhere in the activity window; the
    // content view must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TurntheBagActivity_ViewBinding(final TurntheBagActivity target, View source) {
    // Each findRequired call throws if its id is absent from source, so a layout lacking any of
    // these ids fails here at bind time; the quoted text names the field in that error.
    this.target = target;

    View view;
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
    target.ex_dbsl = Utils.findRequiredViewAsType(source, R.id.ex_dbsl, "field 'ex_dbsl'", EditText.class);
    // Fetched as a plain View first so the same object can be cast into exQuery and also kept for
    // listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.ex_query, "field 'exQuery' and method 'onViewClicked'");
    target.exQuery = Utils.castView(view, R.id.ex_query, "field 'exQuery'", ImageButton.class);
    view2131230944 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentListViewLeft = Utils.findRequiredViewAsType(source, R.id.contentListViewLeft, "field 'contentListViewLeft'", MyListView.class);
    target.contentListViewRight = Utils.findRequiredViewAsType(source, R.id.contentListViewRight, "field 'contentListViewRight'", MyListView.class);
    target.rightContentHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightContentHorscrollView, "field 'rightContentHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", ScrollView.class);
    target.rightTitleHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightTitleHorscrollView, "field 'rightTitleHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.liLayout = Utils.findRequiredViewAsType(source, R.id.li_layout, "field 'liLayout'", LinearLayout.class);
    target.extenal = Utils.findRequiredViewAsType(source, R.id.extenal, "field 'extenal'", LinearLayout.class);
    // Cancel, cancel1, put and put1 repeat the query-button pattern; all four share the one
    // onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    view2131230787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel1, "field 'btCancel1' and method 'onViewClicked'");
    target.btCancel1 = Utils.castView(view, R.id.bt_cancel1, "field 'btCancel1'", Button.class);
    view2131230788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_put, "field 'btPut' and method 'onViewClicked'");
    target.btPut = Utils.castView(view, R.id.bt_put, "field 'btPut'", Button.class);
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_put1, "field 'btPut1' and method 'onViewClicked'");
    target.btPut1 = Utils.castView(view, R.id.bt_put1, "field 'btPut1'", Button.class);
    view2131230806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups bind layouts and text views only; none of them gets a listener.
    target.ll_xianghao = Utils.findRequiredViewAsType(source, R.id.ll_xianghao, "field 'll_xianghao'", LinearLayout.class);
    target.ll_fanb = Utils.findRequiredViewAsType(source, R.id.ll_fanb, "field 'll_fanb'", LinearLayout.class);
    target.ll_fanb1 = Utils.findRequiredViewAsType(source, R.id.ll_fanb1, "field 'll_fanb1'", LinearLayout.class);
    target.ll_fanb2 = Utils.findRequiredViewAsType(source, R.id.ll_fanb2, "field 'll_fanb2'", LinearLayout.class);
    target.LL_zjsl = Utils.findRequiredViewAsType(source, R.id.LL_zjsl, "field 'LL_zjsl'", LinearLayout.class);
    target.LL_zjsl1 = Utils.findRequiredViewAsType(source, R.id.LL_zjsl1, "field 'LL_zjsl1'", LinearLayout.class);
    target.LL_zjsl2 = Utils.findRequiredViewAsType(source, R.id.LL_zjsl2, "field 'LL_zjsl2'", LinearLayout.class);
    target.xma = Utils.findRequiredViewAsType(source, R.id.xma, "field 'xma'", TextView.class);
    target.ljbhao = Utils.findRequiredViewAsType(source, R.id.ljbhao, "field 'ljbhao'", TextView.class);
    target.ljmingc = Utils.findRequiredViewAsType(source, R.id.ljmingc, "field 'ljmingc'", TextView.class);
    target.gysbm = Utils.findRequiredViewAsType(source, R.id.gysbm, "field 'gysbm'", TextView.class);
    target.gysmc = Utils.findRequiredViewAsType(source, R.id.gysmc, "field 'gysmc'", TextView.class);
    target.kuqu = Utils.findRequiredViewAsType(source, R.id.kuqu, "field 'kuqu'", TextView.class);
    target.kuwei = Utils.findRequiredViewAsType(source, R.id.kuwei, "field 'kuwei'", TextView.class);
    target.shul = Utils.findRequiredViewAsType(source, R.id.shul, "field 'shul'", TextView.class);
    target.baoshu = Utils.findRequiredViewAsType(source, R.id.baoshu, "field 'baoshu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before nulling the field, so the rest of the method can still
    // clear its views while any later call sees null and throws.
    TurntheBagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_header = null;
    target.exNo = null;
    target.ex_dbsl = null;
    target.exQuery = null;
    target.contentListViewLeft = null;
    target.contentListViewRight = null;
    target.rightContentHorscrollView = null;
    target.contentScrollView = null;
    target.rightTitleHorscrollView = null;
    target.contentLayout = null;
    target.liLayout = null;
    target.extenal = null;
    target.btCancel = null;
    target.btCancel1 = null;
    target.btPut = null;
    target.btPut1 = null;
    target.ll_xianghao = null;
    target.ll_fanb = null;
    target.ll_fanb1 = null;
    target.ll_fanb2 = null;
    target.LL_zjsl = null;
    target.LL_zjsl1 = null;
    target.LL_zjsl2 = null;
    target.xma = null;
    target.ljbhao = null;
    target.ljmingc = null;
    target.gysbm = null;
    target.gysmc = null;
    target.kuqu = null;
    target.kuwei = null;
    target.shul = null;
    target.baoshu = null;

    // Removing the listeners means the buttons no longer hold the anonymous listeners, each of
    // which references the activity.
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
  }
}
