/*
 * Connects a CallAGCActivity instance to its layout. The constructor looks up each required view
 * by id and stores it in the activity's fields. It attaches debounced click listeners, and all of
 * them forward to the activity's single onViewClicked method. Each view that gets a listener is
 * also kept in this object's own fields, so unbind can detach the listener later. unbind must run
 * at most once; afterwards the activity's view fields are null and no bound view calls back into
 * it.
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
 * Implements Butter Knife's Unbinder, so the activity can hold this object and release all its
 * views through one unbind call.
 */
public class CallAGCActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private CallAGCActivity target;

  /**
   * Each of these View fields keeps a clicked view so unbind can remove its listener. The views
   * for ex_query1, tv_saom and tv_saom1 are held only here, because the activity has no field for
   * them.
   */
  private View exQueryView;

  private View btPutView;

  private View btOutView;

  private View btQbtjView;

  private View btQincdhView;

  private View btQingcqjView;

  private View btHujiaoView;

  private View exQuery1View;

  private View tvSaomView;

  private View tvSaom1View;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise every lookup below fails and throws.
   */
  @UiThread
  public CallAGCActivity_ViewBinding(CallAGCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view, which lets the lookups search a sub-tree instead of the
   * whole window.
   */
  @UiThread
  public CallAGCActivity_ViewBinding(final CallAGCActivity target, View source) {
    this.target = target;

    // Reused for each view that both fills an activity field and gets a listener. That view must
    // be cast to the field's type and also saved untyped for unbind.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view has a different class. The quoted string names the member in that error message.
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
    // The view is found as a plain View first and cast afterwards. The untyped reference serves
    // both listener registration and exQueryView, while the cast one fills the activity field.
    view = Utils.findRequiredView(source, R.id.ex_query, "field 'exQuery' and method 'onViewClicked'");
    target.exQuery = Utils.castView(view, R.id.ex_query, "field 'exQuery'", ImageButton.class);
    exQueryView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards the clicked view to this same method.
        // onViewClicked therefore has to tell the buttons apart by that view, for example by its
        // id.
        target.onViewClicked(v);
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
    // From here to shul the views are stored only, with no listener, so any behaviour for them is
    // set up by the activity itself.
    target.LL_zjsl = Utils.findRequiredViewAsType(source, R.id.LL_zjsl, "field 'LL_zjsl'", LinearLayout.class);
    target.ll_qbtjiao = Utils.findRequiredViewAsType(source, R.id.ll_qbtjiao, "field 'll_qbtjiao'", LinearLayout.class);
    target.ll_qxtjio = Utils.findRequiredViewAsType(source, R.id.ll_qxtjio, "field 'll_qxtjio'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.xma = Utils.findRequiredViewAsType(source, R.id.xma, "field 'xma'", TextView.class);
    target.ljbhao = Utils.findRequiredViewAsType(source, R.id.ljbhao, "field 'ljbhao'", TextView.class);
    target.ljmingc = Utils.findRequiredViewAsType(source, R.id.ljmingc, "field 'ljmingc'", TextView.class);
    target.tv_xuhao = Utils.findRequiredViewAsType(source, R.id.tv_xuhao, "field 'tv_xuhao'", TextView.class);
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
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_item2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tv_item2'", TextView.class);
    target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_item'", TextView.class);
    target.fhxinx = Utils.findRequiredViewAsType(source, R.id.fhxinx, "field 'fhxinx'", TextView.class);
    target.ex_qijm = Utils.findRequiredViewAsType(source, R.id.ex_qijm, "field 'ex_qijm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_qincdh, "field 'bt_qincdh' and method 'onViewClicked'");
    target.bt_qincdh = Utils.castView(view, R.id.bt_qincdh, "field 'bt_qincdh'", Button.class);
    btQincdhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // bt_tijiaoqb is stored as a field but gets no listener here, unlike the buttons bound around
    // it.
    target.bt_tijiaoqb = Utils.findRequiredViewAsType(source, R.id.bt_tijiaoqb, "field 'bt_tijiaoqb'", Button.class);
    view = Utils.findRequiredView(source, R.id.bt_qingcqj, "field 'bt_qingcqj' and method 'onViewClicked'");
    target.bt_qingcqj = Utils.castView(view, R.id.bt_qingcqj, "field 'bt_qingcqj'", Button.class);
    btQingcqjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rb_qb1 = Utils.findRequiredViewAsType(source, R.id.rb_qb1, "field 'rb_qb1'", RadioButton.class);
    target.rb_qb2 = Utils.findRequiredViewAsType(source, R.id.rb_qb2, "field 'rb_qb2'", RadioButton.class);
    target.rb_qb3 = Utils.findRequiredViewAsType(source, R.id.rb_qb3, "field 'rb_qb3'", RadioButton.class);
    target.rb_qb4 = Utils.findRequiredViewAsType(source, R.id.rb_qb4, "field 'rb_qb4'", RadioButton.class);
    // Bound as a plain View with no type check, so any view class under this id is accepted.
    target.vv_jdts = Utils.findRequiredView(source, R.id.vv_jdts, "field 'vv_jdts'");
    view = Utils.findRequiredView(source, R.id.bt_hujiao, "field 'bt_hujiao' and method 'onViewClicked'");
    target.bt_hujiao = Utils.castView(view, R.id.bt_hujiao, "field 'bt_hujiao'", Button.class);
    btHujiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This lookup and the next two attach a listener without filling any activity field.
    // Afterwards these views are reachable only through this object's fields.
    view = Utils.findRequiredView(source, R.id.ex_query1, "method 'onViewClicked'");
    exQuery1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_saom, "method 'onViewClicked'");
    tvSaomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_saom1, "method 'onViewClicked'");
    tvSaom1View = view;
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
    CallAGCActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a later call sees the bindings as released even if a step
    // below throws.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree, and code reading
    // them after unbind sees null. A field bound in the constructor must also be cleared in this
    // list, or the activity keeps holding that view.
    target.tv_title_header = null;
    target.exNo = null;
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
    target.tv_xuhao = null;
    target.gysbm = null;
    target.gysmc = null;
    target.kuqu = null;
    target.kuwei = null;
    target.shul = null;
    target.bt_qbtj = null;
    target.tv_item2 = null;
    target.tv_item = null;
    target.fhxinx = null;
    target.ex_qijm = null;
    target.bt_qincdh = null;
    target.bt_tijiaoqb = null;
    target.bt_qingcqj = null;
    target.rb_qb1 = null;
    target.rb_qb2 = null;
    target.rb_qb3 = null;
    target.rb_qb4 = null;
    target.vv_jdts = null;
    target.bt_hujiao = null;

    // Removing each listener stops the views from holding listeners that capture the activity.
    // None of these ten fields can be null here, because the constructor either set all of them or
    // threw.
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
    btHujiaoView.setOnClickListener(null);
    btHujiaoView = null;
    exQuery1View.setOnClickListener(null);
    exQuery1View = null;
    tvSaomView.setOnClickListener(null);
    tvSaomView = null;
    tvSaom1View.setOnClickListener(null);
    tvSaom1View = null;
  }
}
