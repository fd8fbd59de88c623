/*
 * Connects a StockPickingNew5Activity to the views of its inflated layout and routes their clicks
 * back to it. The two-argument constructor looks up every required view by resource id, casts it
 * to the field's declared type and stores it on the activity. For eleven clickable views it also
 * installs a debouncing listener that forwards to the activity's single onViewClicked(View)
 * handler. Those clickable views are kept in this object's own fields so that unbind() can detach
 * the listeners later. unbind() may be called only once; it clears the activity's view fields and
 * every listener this object set.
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
 * Implements Butter Knife's Unbinder, so the activity can hold this object and release all
 * bindings through one unbind() call when its views are torn down.
 */
public class StockPickingNew5Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets it to null, and that null is how a second
   * unbind() is detected.
   */
  private StockPickingNew5Activity target;

  /**
   * Each of these fields holds the exact view that received a click listener in the constructor,
   * so unbind() can remove that same listener without a second lookup.
   */
  private View exSweepClick;
  private View exQueryClick;
  private View btPutClick;
  private View btOutClick;
  private View btQbtjClick;
  private View tvSaomClick;
  private View tvSaom1Click;
  private View btQincdhClick;
  private View btTijiaoqbClick;
  private View btQingcqjClick;
  private View exQuery1Click;

  @UiThread
  public StockPickingNew5Activity_ViewBinding(StockPickingNew5Activity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the required-view lookups below fail and the constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: if an id is absent from source, or the found view is not the
   * requested class, the Butter Knife helper throws and uses the quoted description string in its
   * message. Fields assigned before such a failure stay set on the target.
   */
  @UiThread
  public StockPickingNew5Activity_ViewBinding(final StockPickingNew5Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the cast for views that need only a field and
    // no listener.
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
    // For views that need both a field and a listener, the view is looked up once into the shared
    // local. It is then cast for the field, remembered for unbind() and given its listener, so the
    // listener goes on the very view the field points to.
    view = Utils.findRequiredView(source, R.id.ex_sweep, "field 'exSweep' and method 'onViewClicked'");
    target.exSweep = Utils.castView(view, R.id.ex_sweep, "field 'exSweep'", ImageButton.class);
    exSweepClick = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call the same method and pass the clicked view, so the activity
        // must tell the sources apart itself, for example by comparing v.getId() with
        // R.id.ex_sweep or R.id.bt_put.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ex_query, "field 'exQuery' and method 'onViewClicked'");
    target.exQuery = Utils.castView(view, R.id.ex_query, "field 'exQuery'", ImageButton.class);
    exQueryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.contentListViewLeft = Utils.findRequiredViewAsType(source, R.id.contentListViewLeft, "field 'contentListViewLeft'", MyListView.class);
    target.contentListViewRight = Utils.findRequiredViewAsType(source, R.id.contentListViewRight, "field 'contentListViewRight'", MyListView.class);
    // The two horizontal scroll views and the two list views are bound as separate fields; any
    // scrolling in step between them is up to their own classes and the activity, not this
    // binding.
    target.rightContentHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightContentHorscrollView, "field 'rightContentHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", ScrollView.class);
    target.rightTitleHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightTitleHorscrollView, "field 'rightTitleHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.liLayout = Utils.findRequiredViewAsType(source, R.id.li_layout, "field 'liLayout'", LinearLayout.class);
    target.extenal = Utils.findRequiredViewAsType(source, R.id.extenal, "field 'extenal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_put, "field 'btPut' and method 'onViewClicked'");
    target.btPut = Utils.castView(view, R.id.bt_put, "field 'btPut'", Button.class);
    btPutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_out, "field 'btOut' and method 'onViewClicked'");
    target.btOut = Utils.castView(view, R.id.bt_out, "field 'btOut'", Button.class);
    btOutClick = view;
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
    view = Utils.findRequiredView(source, R.id.bt_qbtj, "field 'bt_qbtj' and method 'onViewClicked'");
    target.bt_qbtj = Utils.castView(view, R.id.bt_qbtj, "field 'bt_qbtj'", Button.class);
    btQbtjClick = view;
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
    view = Utils.findRequiredView(source, R.id.tv_saom, "field 'tv_saom' and method 'onViewClicked'");
    // This TextView is clickable through the same handler as the buttons; castView only checks the
    // type, so any View subclass can carry a listener this way.
    target.tv_saom = Utils.castView(view, R.id.tv_saom, "field 'tv_saom'", TextView.class);
    tvSaomClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_saom1, "field 'tv_saom1' and method 'onViewClicked'");
    target.tv_saom1 = Utils.castView(view, R.id.tv_saom1, "field 'tv_saom1'", TextView.class);
    tvSaom1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ex_qijm = Utils.findRequiredViewAsType(source, R.id.ex_qijm, "field 'ex_qijm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_qincdh, "field 'bt_qincdh' and method 'onViewClicked'");
    target.bt_qincdh = Utils.castView(view, R.id.bt_qincdh, "field 'bt_qincdh'", Button.class);
    btQincdhClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_tijiaoqb, "field 'bt_tijiaoqb' and method 'onViewClicked'");
    target.bt_tijiaoqb = Utils.castView(view, R.id.bt_tijiaoqb, "field 'bt_tijiaoqb'", Button.class);
    btTijiaoqbClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_qingcqj, "field 'bt_qingcqj' and method 'onViewClicked'");
    target.bt_qingcqj = Utils.castView(view, R.id.bt_qingcqj, "field 'bt_qingcqj'", Button.class);
    btQingcqjClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rb_qb1 = Utils.findRequiredViewAsType(source, R.id.rb_qb1, "field 'rb_qb1'", RadioButton.class);
    target.rb_qb5 = Utils.findRequiredViewAsType(source, R.id.rb_qb5, "field 'rb_qb5'", RadioButton.class);
    target.rb_qb6 = Utils.findRequiredViewAsType(source, R.id.rb_qb6, "field 'rb_qb6'", RadioButton.class);
    target.rb_qb2 = Utils.findRequiredViewAsType(source, R.id.rb_qb2, "field 'rb_qb2'", RadioButton.class);
    target.rb_qb3 = Utils.findRequiredViewAsType(source, R.id.rb_qb3, "field 'rb_qb3'", RadioButton.class);
    target.rb_qb4 = Utils.findRequiredViewAsType(source, R.id.rb_qb4, "field 'rb_qb4'", RadioButton.class);
    // No cast is made here, so vv_jdts is typed as a plain View on the activity.
    target.vv_jdts = Utils.findRequiredView(source, R.id.vv_jdts, "field 'vv_jdts'");
    // Only a listener is attached for ex_query1; the activity has no field for it, which is why
    // exQuery1Click is the sole reference kept to this view.
    view = Utils.findRequiredView(source, R.id.ex_query1, "method 'onViewClicked'");
    exQuery1Click = view;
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
    StockPickingNew5Activity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing, so
    // callers must make sure unbind() runs once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the binding counts as released from here on and
    // any later call stops at the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the view hierarchy, so a destroyed
    // layout can be garbage-collected while the activity object lives on. Code that reads these
    // fields after unbind() will see null.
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
    target.tv_saom1 = null;
    target.ex_qijm = null;
    target.bt_qincdh = null;
    target.bt_tijiaoqb = null;
    target.bt_qingcqj = null;
    target.rb_qb1 = null;
    target.rb_qb5 = null;
    target.rb_qb6 = null;
    target.rb_qb2 = null;
    target.rb_qb3 = null;
    target.rb_qb4 = null;
    target.vv_jdts = null;

    // Removing the listeners breaks the path from each view back to the activity, so clicks on a
    // view that outlives this binding no longer reach onViewClicked.
    exSweepClick.setOnClickListener(null);
    exSweepClick = null;
    exQueryClick.setOnClickListener(null);
    exQueryClick = null;
    btPutClick.setOnClickListener(null);
    btPutClick = null;
    btOutClick.setOnClickListener(null);
    btOutClick = null;
    btQbtjClick.setOnClickListener(null);
    btQbtjClick = null;
    tvSaomClick.setOnClickListener(null);
    tvSaomClick = null;
    tvSaom1Click.setOnClickListener(null);
    tvSaom1Click = null;
    btQincdhClick.setOnClickListener(null);
    btQincdhClick = null;
    btTijiaoqbClick.setOnClickListener(null);
    btTijiaoqbClick = null;
    btQingcqjClick.setOnClickListener(null);
    btQingcqjClick = null;
    // ex_query1 is handled the same way as the rest even though it never had an activity field to
    // clear above.
    exQuery1Click.setOnClickListener(null);
    exQuery1Click = null;
  }
}
