/*
 * Looks up views in the activity's layout by resource ID and stores them in the activity's fields.
 * It also attaches click listeners to eleven views, and each one forwards the click to the
 * activity's single onViewClicked method. The constructor does every lookup and listener hookup at
 * once, and unbind reverses that work. The target field holds the shared state: it is non-null
 * while the binding is active and null once it has been released. Both entry points are meant for
 * the UI thread, and unbind succeeds only once per binding.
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

public class StockPiNew1DesActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. Setting it to null in unbind is how a second unbind
   * call is detected.
   */
  private StockPiNew1DesActivity target;

  /**
   * These fields keep the binding's own references to each view that has a click listener, so
   * unbind can reach them after the activity's fields are nulled. For ex_query1 the activity has
   * no field at all, so this is the only reference.
   */
  private View exSweepView;
  private View exQueryView;
  private View btPutView;
  private View btOutView;
  private View btQbtjView;
  private View tvSaomView;
  private View tvSaom1View;
  private View btQincdhView;
  private View btTijiaoqbView;
  private View btQingcqjView;
  private View exQuery1View;

  @UiThread
  public StockPiNew1DesActivity_ViewBinding(StockPiNew1DesActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found. The content view must already be set, because each required lookup throws when its ID
    // is not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockPiNew1DesActivity_ViewBinding(final StockPiNew1DesActivity target, View source) {
    // Stored so that unbind can later clear the same activity's fields.
    this.target = target;

    // Reused scratch reference for each view that needs both a field assignment and a listener.
    View view;
    // Finds the view by ID and casts it to the field's type in one call. The quoted description
    // appears in the exception message if the ID is missing or the type does not match.
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
    // For views that also get a listener, the raw view is found first and then cast. That way the
    // same uncast reference can be kept for unbind and given the listener. The description names
    // both the field and the method, so a failure message points to both.
    view = Utils.findRequiredView(source, R.id.ex_sweep, "field 'exSweep' and method 'onViewClicked'");
    target.exSweep = Utils.castView(view, R.id.ex_sweep, "field 'exSweep'", ImageButton.class);
    exSweepView = view;
    // A debouncing listener ignores a click that arrives right after another debounced click,
    // before it re-enables itself on the main thread. A fast double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener calls the same method with the clicked view. That view is the only thing
        // telling the activity which of the eleven sources fired.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ex_query, "field 'exQuery' and method 'onViewClicked'");
    target.exQuery = Utils.castView(view, R.id.ex_query, "field 'exQuery'", ImageButton.class);
    exQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The list and scroll views below are bound as plain fields with no listener here. Any
    // behaviour they have is set up by the activity itself.
    target.contentListViewLeft = Utils.findRequiredViewAsType(source, R.id.contentListViewLeft, "field 'contentListViewLeft'", MyListView.class);
    target.contentListViewRight = Utils.findRequiredViewAsType(source, R.id.contentListViewRight, "field 'contentListViewRight'", MyListView.class);
    target.rightContentHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightContentHorscrollView, "field 'rightContentHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", ScrollView.class);
    target.rightTitleHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightTitleHorscrollView, "field 'rightTitleHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.liLayout = Utils.findRequiredViewAsType(source, R.id.li_layout, "field 'liLayout'", LinearLayout.class);
    target.extenal = Utils.findRequiredViewAsType(source, R.id.extenal, "field 'extenal'", LinearLayout.class);
    // bt_put and bt_out follow the same find, cast, store, listen sequence as the earlier buttons.
    view = Utils.findRequiredView(source, R.id.bt_put, "field 'btPut' and method 'onViewClicked'");
    target.btPut = Utils.castView(view, R.id.bt_put, "field 'btPut'", Button.class);
    btPutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_out, "field 'btOut' and method 'onViewClicked'");
    target.btOut = Utils.castView(view, R.id.bt_out, "field 'btOut'", Button.class);
    btOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.LL_zjsl = Utils.findRequiredViewAsType(source, R.id.LL_zjsl, "field 'LL_zjsl'", LinearLayout.class);
    target.ll_qbtjiao = Utils.findRequiredViewAsType(source, R.id.ll_qbtjiao, "field 'll_qbtjiao'", LinearLayout.class);
    target.ll_qxtjio = Utils.findRequiredViewAsType(source, R.id.ll_qxtjio, "field 'll_qxtjio'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    // These text views are only assigned, with no listener. A missing ID or a type other than
    // TextView stops the constructor with an exception.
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
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    target.tv_xuhao = Utils.findRequiredViewAsType(source, R.id.tv_xuhao, "field 'tv_xuhao'", TextView.class);
    target.tv_xuhao1 = Utils.findRequiredViewAsType(source, R.id.tv_xuhao1, "field 'tv_xuhao1'", TextView.class);
    // tv_saom and tv_saom1 are TextViews that still receive clicks through the shared handler,
    // just like the buttons.
    view = Utils.findRequiredView(source, R.id.tv_saom, "field 'tv_saom' and method 'onViewClicked'");
    target.tv_saom = Utils.castView(view, R.id.tv_saom, "field 'tv_saom'", TextView.class);
    tvSaomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_saom1, "field 'tv_saom1' and method 'onViewClicked'");
    target.tv_saom1 = Utils.castView(view, R.id.tv_saom1, "field 'tv_saom1'", TextView.class);
    tvSaom1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ex_qijm is an input field bound without a listener, so the activity reads its text on
    // demand.
    target.ex_qijm = Utils.findRequiredViewAsType(source, R.id.ex_qijm, "field 'ex_qijm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_qincdh, "field 'bt_qincdh' and method 'onViewClicked'");
    target.bt_qincdh = Utils.castView(view, R.id.bt_qincdh, "field 'bt_qincdh'", Button.class);
    btQincdhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_tijiaoqb, "field 'bt_tijiaoqb' and method 'onViewClicked'");
    target.bt_tijiaoqb = Utils.castView(view, R.id.bt_tijiaoqb, "field 'bt_tijiaoqb'", Button.class);
    btTijiaoqbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_qingcqj, "field 'bt_qingcqj' and method 'onViewClicked'");
    target.bt_qingcqj = Utils.castView(view, R.id.bt_qingcqj, "field 'bt_qingcqj'", Button.class);
    btQingcqjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The four radio buttons are bound as separate fields, and no listener is attached here.
    // Reacting to check changes is up to the activity.
    target.rb_qb1 = Utils.findRequiredViewAsType(source, R.id.rb_qb1, "field 'rb_qb1'", RadioButton.class);
    target.rb_qb2 = Utils.findRequiredViewAsType(source, R.id.rb_qb2, "field 'rb_qb2'", RadioButton.class);
    target.rb_qb3 = Utils.findRequiredViewAsType(source, R.id.rb_qb3, "field 'rb_qb3'", RadioButton.class);
    target.rb_qb4 = Utils.findRequiredViewAsType(source, R.id.rb_qb4, "field 'rb_qb4'", RadioButton.class);
    // Bound as a plain View with no cast, so any view class at this ID is accepted.
    target.vv_jdts = Utils.findRequiredView(source, R.id.vv_jdts, "field 'vv_jdts'");
    target.vv_jdts1 = Utils.findRequiredView(source, R.id.vv_jdts1, "field 'vv_jdts1'");
    // Only the click handler is bound for ex_query1, and the activity gets no field for it. The
    // description therefore mentions only the method.
    view = Utils.findRequiredView(source, R.id.ex_query1, "method 'onViewClicked'");
    exQuery1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the null check and all the clearing below use the same
    // reference.
    StockPiNew1DesActivity target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // After these assignments the activity holds no view references from this binding. Any code
    // that touches these fields after unbind sees null.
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
    target.tv_xuhao = null;
    target.tv_xuhao1 = null;
    target.tv_saom = null;
    target.tv_saom1 = null;
    target.ex_qijm = null;
    target.bt_qincdh = null;
    target.bt_tijiaoqb = null;
    target.bt_qingcqj = null;
    target.rb_qb1 = null;
    target.rb_qb2 = null;
    target.rb_qb3 = null;
    target.rb_qb4 = null;
    target.vv_jdts = null;
    target.vv_jdts1 = null;

    // Each anonymous listener captures the activity through the final constructor parameter.
    // Removing the listener cuts the link from the view back to the activity, and then the binding
    // drops its own view reference.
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
    tvSaom1View.setOnClickListener(null);
    tvSaom1View = null;
    btQincdhView.setOnClickListener(null);
    btQincdhView = null;
    btTijiaoqbView.setOnClickListener(null);
    btTijiaoqbView = null;
    btQingcqjView.setOnClickListener(null);
    btQingcqjView = null;
    // ex_query1 is detached last, like the others. Without this step its listener would still call
    // onViewClicked on the released activity.
    exQuery1View.setOnClickListener(null);
    exQuery1View = null;
  }
}
