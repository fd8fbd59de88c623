/*
 * Connects the views of a BatchSca2Activity layout to the activity's fields and sends clicks on
 * six of them to its onViewClicked method, using ButterKnife's lookup helpers. The two-argument
 * constructor finds each required view under a root view, casts it to the field's declared type
 * and assigns it to the activity. For the clickable views it also installs a debouncing listener
 * and keeps the view in a private field. unbind undoes all of this once: it nulls the activity
 * fields and detaches the six listeners.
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

/**
 * Holds the bound activity plus the six clickable views, so unbind can remove their listeners
 * without searching the layout again.
 */
public class BatchSca2Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private BatchSca2Activity target;

  /**
   * These six fields are the only views that get a click listener, one field per listener
   * installed in the constructor.
   */
  private View exSweepView;
  private View exQueryView;
  private View btPutView;
  private View btOutView;
  private View btQbtjView;
  private View tvSaomView;

  @UiThread
  public BatchSca2Activity_ViewBinding(BatchSca2Activity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window. The
    // layout must already be set on the window, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchSca2Activity_ViewBinding(final BatchSca2Activity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup and listener setup.
    View view;
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
    // The view is found and then cast in separate steps because the uncast View is also stored for
    // unbind; castView checks the type against ImageButton.
    view = Utils.findRequiredView(source, R.id.ex_sweep, "field 'exSweep' and method 'onViewClicked'");
    target.exSweep = Utils.castView(view, R.id.ex_sweep, "field 'exSweep'", ImageButton.class);
    exSweepView = view;
    // The debouncing listener ignores further clicks until the current one has been handled. For
    // example, a fast double tap calls onViewClicked once. All six views share this single
    // handler, so the activity has to tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener reaches the activity through the final target parameter, so every bound
        // view keeps a reference to the activity until unbind clears the listener.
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
    // Both list views and both horizontal scroll views use the project's own extra classes; the
    // cast fails if the layout declares a different class.
    target.contentListViewLeft = Utils.findRequiredViewAsType(source, R.id.contentListViewLeft, "field 'contentListViewLeft'", MyListView.class);
    target.contentListViewRight = Utils.findRequiredViewAsType(source, R.id.contentListViewRight, "field 'contentListViewRight'", MyListView.class);
    target.rightContentHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightContentHorscrollView, "field 'rightContentHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", ScrollView.class);
    target.rightTitleHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightTitleHorscrollView, "field 'rightTitleHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.liLayout = Utils.findRequiredViewAsType(source, R.id.li_layout, "field 'liLayout'", LinearLayout.class);
    target.extenal = Utils.findRequiredViewAsType(source, R.id.extenal, "field 'extenal'", LinearLayout.class);
    // Same find, cast, store and listen sequence as for the two image buttons, here checked
    // against Button.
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
    target.xma = Utils.findRequiredViewAsType(source, R.id.xma, "field 'xma'", TextView.class);
    target.ljbhao = Utils.findRequiredViewAsType(source, R.id.ljbhao, "field 'ljbhao'", TextView.class);
    target.ljmingc = Utils.findRequiredViewAsType(source, R.id.ljmingc, "field 'ljmingc'", TextView.class);
    target.gysbm = Utils.findRequiredViewAsType(source, R.id.gysbm, "field 'gysbm'", TextView.class);
    target.gysmc = Utils.findRequiredViewAsType(source, R.id.gysmc, "field 'gysmc'", TextView.class);
    target.kuqu = Utils.findRequiredViewAsType(source, R.id.kuqu, "field 'kuqu'", TextView.class);
    target.kuwei = Utils.findRequiredViewAsType(source, R.id.kuwei, "field 'kuwei'", TextView.class);
    target.shul = Utils.findRequiredViewAsType(source, R.id.shul, "field 'shul'", TextView.class);
    // The description strings name the field exactly as the activity declares it, bt_qbtj.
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
    target.tv_xuhao = Utils.findRequiredViewAsType(source, R.id.tv_xuhao, "field 'tv_xuhao'", TextView.class);
    // A TextView also takes part in click handling here, so it joins the six views whose listeners
    // unbind removes.
    view = Utils.findRequiredView(source, R.id.tv_saom, "field 'tv_saom' and method 'onViewClicked'");
    target.tv_saom = Utils.castView(view, R.id.tv_saom, "field 'tv_saom'", TextView.class);
    tvSaomView = view;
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
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the activity.
    BatchSca2Activity target = this.target;
    // A second call, or a call after the bindings were cleared, is rejected instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so activity code that runs after
    // unbind and touches them would hit a NullPointerException.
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

    // Removing each listener drops the views' hold on the activity through the captured target.
    // Each view field is then nulled so this binding object no longer holds the layout either.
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
