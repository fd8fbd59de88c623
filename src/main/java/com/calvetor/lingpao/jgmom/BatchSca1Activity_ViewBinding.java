/*
 * Connects the layout views of a BatchSca1Activity to that activity's fields, sends clicks on six
 * of those views to the activity, and later undoes all of it. The constructor searches a root view
 * for each resource id, casts the result to the field's widget type and stores it in the activity.
 * For each clickable view it also keeps the view in a private field of this binder and attaches a
 * listener that calls target.onViewClicked. Create the binder after the activity's layout is in
 * place, and call unbind exactly once: a second call throws.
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

public class BatchSca1Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null in unbind, and a null value is how
   * a repeated unbind is detected.
   */
  private BatchSca1Activity target;

  /**
   * This field and the five View fields below keep the clickable views only so that unbind can
   * detach their listeners after the activity's own fields are cleared.
   */
  private View exSweepView;

  private View exQueryView;

  private View btPutView;

  private View btOutView;

  private View btQbtjView;

  private View tvSaomView;

  @UiThread
  public BatchSca1Activity_ViewBinding(BatchSca1Activity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window, including
    // the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchSca1Activity_ViewBinding(final BatchSca1Activity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is not in source or the view is of
    // another type, so a layout missing any of these ids cannot be bound.
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
    // Holds each clickable view between steps. The view is first found as a plain View, then cast
    // for the activity field, so one instance goes into both the activity field and the matching
    // binder field.
    View view;
    view = Utils.findRequiredView(source, R.id.ex_sweep, "field 'exSweep' and method 'onViewClicked'");
    target.exSweep = Utils.castView(view, R.id.ex_sweep, "field 'exSweep'", ImageButton.class);
    exSweepView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call this same method with the clicked view, so onViewClicked
        // must work out which control was pressed from that argument.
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
    // These views are found and stored but get no listeners here, so any scrolling or list
    // behaviour has to be set up by the activity itself.
    target.contentListViewLeft = Utils.findRequiredViewAsType(source, R.id.contentListViewLeft, "field 'contentListViewLeft'", MyListView.class);
    target.contentListViewRight = Utils.findRequiredViewAsType(source, R.id.contentListViewRight, "field 'contentListViewRight'", MyListView.class);
    target.rightContentHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightContentHorscrollView, "field 'rightContentHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", ScrollView.class);
    target.rightTitleHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightTitleHorscrollView, "field 'rightTitleHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.liLayout = Utils.findRequiredViewAsType(source, R.id.li_layout, "field 'liLayout'", LinearLayout.class);
    target.extenal = Utils.findRequiredViewAsType(source, R.id.extenal, "field 'extenal'", LinearLayout.class);
    // The put and out buttons follow the same find, cast, remember and listen steps as the two
    // image buttons above.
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
    // This is a TextView, not a button, yet it gets the same click wiring and handler as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.tv_saom, "field 'tv_saom' and method 'onViewClicked'");
    target.tv_saom = Utils.castView(view, R.id.tv_saom, "field 'tv_saom'", TextView.class);
    tvSaomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_shruk = Utils.findRequiredViewAsType(source, R.id.ll_shruk, "field 'll_shruk'", LinearLayout.class);
    target.tv_xuhaoddd = Utils.findRequiredViewAsType(source, R.id.tv_xuhaoddd, "field 'tv_xuhaoddd'", TextView.class);
    // An EditText stored without a listener. Reading its text is left to the activity.
    target.ex_gysmcsss = Utils.findRequiredViewAsType(source, R.id.ex_gysmcsss, "field 'ex_gysmcsss'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local first, so the clearing below still has the activity after
    // this.target is nulled.
    BatchSca1Activity target = this.target;
    // A second unbind reaches this point with target already null and fails, rather than silently
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field set in the constructor. Activity code that touches these fields
    // after unbind will get a NullPointerException.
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
    target.ll_shruk = null;
    target.tv_xuhaoddd = null;
    target.ex_gysmcsss = null;

    // Removes each listener so the views no longer hold the anonymous classes, and through them
    // the activity. Nulling the binder's own references then stops this object from keeping the
    // views alive.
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
