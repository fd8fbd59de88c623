/*
 * Connects a CallAGC1Activity's fields to views found in a layout tree, sends clicks from ten of
 * those views to the activity's single onViewClicked method, and undoes both on unbind. The
 * constructor looks up each view by resource id under the given root, assigns it to the matching
 * activity field, and attaches listeners. The binding also keeps its own references to every
 * clicked view so that unbind can detach those listeners later. Construct once, then call unbind
 * once; a second unbind fails because target is already cleared.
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

public class CallAGC1Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so null here means the binding is already
   * spent.
   */
  private CallAGC1Activity target;

  /**
   * This field and the nine like it below hold each view that gets a click listener, so unbind can
   * remove exactly those listeners.
   */
  private View exQueryView;

  private View btPutView;

  private View btOutView;

  private View btQbtjView;

  private View btQincdhView;

  private View btQingcqjView;

  private View btHujiaoView;

  /**
   * ex_query1, tv_saom and tv_saom1 get listeners but no activity field, so these three fields are
   * the only references this binding keeps to them.
   */
  private View exQuery1View;

  private View tvSaomView;

  private View tvSaom1View;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window
   * hierarchy rather than one sub-layout.
   */
  @UiThread
  public CallAGC1Activity_ViewBinding(CallAGC1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so lookups can be limited to any view tree that contains all the listed
   * ids.
   */
  @UiThread
  public CallAGC1Activity_ViewBinding(final CallAGC1Activity target, View source) {
    this.target = target;

    // Reused for each clickable id: found untyped, cast for the activity field if it has one,
    // stored for unbind, then given a listener.
    View view;
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
    // The description string names both the field and the method; Butter Knife puts it in the
    // exception raised when the id isn't found, so a missing view is reported by name.
    view = Utils.findRequiredView(source, R.id.ex_query, "field 'exQuery' and method 'onViewClicked'");
    target.exQuery = Utils.castView(view, R.id.ex_query, "field 'exQuery'", ImageButton.class);
    exQueryView = view;
    // All ten listeners call the same onViewClicked, passing the clicked view, so the activity has
    // to tell them apart by that view, such as by its id; the debouncing base class drops repeat
    // clicks that arrive in quick succession.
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; unlike the buttons around it, it gets no listener here.
    target.bt_tijiaoqb = Utils.findRequiredViewAsType(source, R.id.bt_tijiaoqb, "field 'bt_tijiaoqb'", Button.class);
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
    // Kept as a plain View with no cast, so any view type can sit under this id.
    target.vv_jdts = Utils.findRequiredView(source, R.id.vv_jdts, "field 'vv_jdts'");
    view = Utils.findRequiredView(source, R.id.bt_hujiao, "field 'bt_hujiao' and method 'onViewClicked'");
    target.bt_hujiao = Utils.castView(view, R.id.bt_hujiao, "field 'bt_hujiao'", Button.class);
    btHujiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_cestw2 = Utils.findRequiredViewAsType(source, R.id.ll_cestw2, "field 'll_cestw2'", LinearLayout.class);
    // Looked up only for its click, so the description names just the method and nothing is
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.ex_query1, "method 'onViewClicked'");
    exQuery1View = view;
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
   * Subclasses that override this must call super, since it alone releases these fields and
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    CallAGC1Activity target = this.target;
    // Clearing target before anything else makes a repeated call throw here instead of
    // dereferencing the listener fields, which are already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field so the activity stops holding views from this layout after
    // unbind.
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
    target.ll_cestw2 = null;

    // Each listener captured target, so removing them stops the views, which may outlive this
    // binding, from keeping the activity reachable or calling into it.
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
