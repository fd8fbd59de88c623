/*
 * Binds a LineEndgseDetaActivity to the views in its layout and routes their clicks to it. The
 * constructor looks up each view by resource id, checks its type and stores it in a field on the
 * activity. It also attaches click listeners to six controls, and each listener forwards to the
 * activity's single onViewClicked method. unbind reverses all of this by nulling every activity
 * field and detaching the listeners, and it may succeed only once per binding object.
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

public class LineEndgseDetaActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null in unbind, which is how a second unbind call is
   * detected and rejected.
   */
  private LineEndgseDetaActivity target;

  /**
   * The binder keeps its own references to the six clickable views because unbind nulls the
   * activity's fields first and still needs these views to remove their listeners.
   */
  private View exSweepView;
  private View exQueryView;
  private View btPutView;
  private View btOutView;
  private View btQbtjView;
  /**
   * This is the only reference to the bt_smpic view, because the activity has no field for it and
   * receives only its clicks.
   */
  private View btSmpicView;

  @UiThread
  public LineEndgseDetaActivity_ViewBinding(LineEndgseDetaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineEndgseDetaActivity_ViewBinding(final LineEndgseDetaActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each view that needs both a field and a click listener, so the
    // looked-up view can be cast into the field and also kept for unbinding.
    View view;
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
    // The description text names both the field and the method, so a failed lookup's message says
    // which bindings needed this id.
    view = Utils.findRequiredView(source, R.id.ex_sweep, "field 'exSweep' and method 'onViewClicked'");
    target.exSweep = Utils.castView(view, R.id.ex_sweep, "field 'exSweep'", ImageButton.class);
    exSweepView = view;
    // ButterKnife's debouncing listener ignores a rapid repeated tap before passing the click on
    // to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method with the clicked view, so the activity must tell
        // the controls apart, for example by v.getId(); clicks on ex_sweep and ex_query both
        // arrive here.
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
    // The paired left and right list views and the scroll containers are bound as fields only; any
    // scroll syncing between them is handled elsewhere, not by this binder.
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
    // This block of layouts and text views only gets field assignments with no listeners, so none
    // of them reaches onViewClicked.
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
    // Although bt_qbtj is a Button, its click goes through the same shared onViewClicked handler
    // as the other five controls.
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
    target.tv_smpich = Utils.findRequiredViewAsType(source, R.id.tv_smpich, "field 'tv_smpich'", TextView.class);
    target.tv_sliang = Utils.findRequiredViewAsType(source, R.id.tv_sliang, "field 'tv_sliang'", TextView.class);
    target.tv_sydhliang = Utils.findRequiredViewAsType(source, R.id.tv_sydhliang, "field 'tv_sydhliang'", TextView.class);
    target.tv_cgoudh = Utils.findRequiredViewAsType(source, R.id.tv_cgoudh, "field 'tv_cgoudh'", TextView.class);
    target.tv_yqdhsj = Utils.findRequiredViewAsType(source, R.id.tv_yqdhsj, "field 'tv_yqdhsj'", TextView.class);
    target.tv_shouhshul = Utils.findRequiredViewAsType(source, R.id.tv_shouhshul, "field 'tv_shouhshul'", TextView.class);
    target.ex_gysmc = Utils.findRequiredViewAsType(source, R.id.ex_gysmc, "field 'ex_gysmc'", EditText.class);
    // bt_smpic is looked up for its click alone; the description mentions only the method because
    // nothing is stored on the activity.
    view = Utils.findRequiredView(source, R.id.bt_smpic, "method 'onViewClicked'");
    btSmpicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this implementation, or the
   * fields and listeners would stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    LineEndgseDetaActivity target = this.target;
    // A second call throws instead of silently doing nothing, because target was nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its activity reference before clearing fields, so after this point the
    // local copy is the only handle used.
    this.target = null;

    // Every field assigned in the constructor is nulled here, including all the listener-carrying
    // ones, so a view kept alive elsewhere cannot reach the activity through these fields.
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
    target.tv_smpich = null;
    target.tv_sliang = null;
    target.tv_sydhliang = null;
    target.tv_cgoudh = null;
    target.tv_yqdhsj = null;
    target.tv_shouhshul = null;
    target.ex_gysmc = null;

    // The listeners are removed through the binder's own view references. Each anonymous listener
    // captured the final target, so leaving one attached would keep the activity reachable from
    // its view.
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
    btSmpicView.setOnClickListener(null);
    btSmpicView = null;
  }
}
