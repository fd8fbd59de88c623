/*
 * Looks up the views of a ShelfStoDetaActivity layout by resource id, stores them in the
 * activity's fields, and sends clicks on six of them to the activity's single onViewClicked
 * method. The constructor runs every lookup against one root view and writes the results straight
 * into the target. For each clickable view it also keeps a reference in this binding, so that
 * unbind can detach the listener later. The binding must be built on the UI thread after the
 * activity's layout exists. unbind reverses the work and may be called only once.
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
 * Holds the activity and the clickable views between binding and unbinding, so that unbind knows
 * what to clear.
 */
public class ShelfStoDetaActivity_ViewBinding implements Unbinder
{
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ShelfStoDetaActivity target;
  /**
   * This and the five fields below keep the views that received click listeners, so unbind can
   * remove those listeners even after the target's fields are nulled.
   */
  private View exSweepViewRef;
  private View exQueryViewRef;
  private View btPutViewRef;
  private View btOutViewRef;
  private View kuquViewRef;
  private View btQbtjViewRef;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window rather
   * than one subtree. The activity's content must already be set, or the required lookups fail.
   */
  @UiThread
  public ShelfStoDetaActivity_ViewBinding(ShelfStoDetaActivity target)
  {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws IllegalStateException if the id is absent from the view
   * tree, so a layout missing any of these ids fails here rather than leaving a null field.
   */
  @UiThread
  public ShelfStoDetaActivity_ViewBinding(final ShelfStoDetaActivity target, View view)
  {
    this.target = target;
    target.tv_title_header = Utils.findRequiredViewAsType(view, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.exNo = Utils.findRequiredViewAsType(view, R.id.ex_no, "field 'exNo'", EditText.class);
    // The view is looked up once as a plain View and then cast, so that the same instance serves
    // as both the typed field and the listener holder.
    View clickableView = Utils.findRequiredView(view, R.id.ex_sweep, "field 'exSweep' and method 'onViewClicked'");
    target.exSweep = Utils.castView(clickableView, R.id.ex_sweep, "field 'exSweep'", ImageButton.class);
    this.exSweepViewRef = clickableView;
    // Butterknife's debouncing listener drops a repeat click that arrives before the first one has
    // been handled, so a fast double tap calls the handler once.
    clickableView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        // All six clickable views share this one handler, which must tell them apart by the
        // clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    clickableView = Utils.findRequiredView(view, R.id.ex_query, "field 'exQuery' and method 'onViewClicked'");
    target.exQuery = Utils.castView(clickableView, R.id.ex_query, "field 'exQuery'", ImageButton.class);
    this.exQueryViewRef = clickableView;
    clickableView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    // The two MyListView fields and the two synced horizontal scroll views make up the left and
    // right halves of the content and title area, and they are bound as plain fields with no
    // listeners.
    target.contentListViewLeft = Utils.findRequiredViewAsType(view, R.id.contentListViewLeft, "field 'contentListViewLeft'", MyListView.class);
    target.contentListViewRight = Utils.findRequiredViewAsType(view, R.id.contentListViewRight, "field 'contentListViewRight'", MyListView.class);
    target.rightContentHorscrollView = Utils.findRequiredViewAsType(view, R.id.rightContentHorscrollView, "field 'rightContentHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentScrollView = Utils.findRequiredViewAsType(view, R.id.contentScrollView, "field 'contentScrollView'", ScrollView.class);
    target.rightTitleHorscrollView = Utils.findRequiredViewAsType(view, R.id.rightTitleHorscrollView, "field 'rightTitleHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentLayout = Utils.findRequiredViewAsType(view, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.liLayout = Utils.findRequiredViewAsType(view, R.id.li_layout, "field 'liLayout'", LinearLayout.class);
    target.extenal = Utils.findRequiredViewAsType(view, R.id.extenal, "field 'extenal'", LinearLayout.class);
    // The put and out buttons follow the same pattern as the two image buttons above: cast, keep a
    // reference, attach a debounced listener.
    clickableView = Utils.findRequiredView(view, R.id.bt_put, "field 'btPut' and method 'onViewClicked'");
    target.btPut = Utils.castView(clickableView, R.id.bt_put, "field 'btPut'", Button.class);
    this.btPutViewRef = clickableView;
    clickableView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    clickableView = Utils.findRequiredView(view, R.id.bt_out, "field 'btOut' and method 'onViewClicked'");
    target.btOut = Utils.castView(clickableView, R.id.bt_out, "field 'btOut'", Button.class);
    this.btOutViewRef = clickableView;
    clickableView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.LL_zjsl = Utils.findRequiredViewAsType(view, R.id.LL_zjsl, "field 'LL_zjsl'", LinearLayout.class);
    target.ll_qbtjiao = Utils.findRequiredViewAsType(view, R.id.ll_qbtjiao, "field 'll_qbtjiao'", LinearLayout.class);
    target.ll_qxtjio = Utils.findRequiredViewAsType(view, R.id.ll_qxtjio, "field 'll_qxtjio'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(view, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.xma = Utils.findRequiredViewAsType(view, R.id.xma, "field 'xma'", TextView.class);
    target.ljbhao = Utils.findRequiredViewAsType(view, R.id.ljbhao, "field 'ljbhao'", TextView.class);
    target.ljmingc = Utils.findRequiredViewAsType(view, R.id.ljmingc, "field 'ljmingc'", TextView.class);
    target.gysbm = Utils.findRequiredViewAsType(view, R.id.gysbm, "field 'gysbm'", TextView.class);
    target.gysmc = Utils.findRequiredViewAsType(view, R.id.gysmc, "field 'gysmc'", TextView.class);
    // kuqu is a TextView but is still clickable, so it is bound with findRequiredView and a
    // listener like the buttons.
    clickableView = Utils.findRequiredView(view, R.id.kuqu, "field 'kuqu' and method 'onViewClicked'");
    target.kuqu = Utils.castView(clickableView, R.id.kuqu, "field 'kuqu'", TextView.class);
    this.kuquViewRef = clickableView;
    clickableView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.kuwei = Utils.findRequiredViewAsType(view, R.id.kuwei, "field 'kuwei'", TextView.class);
    target.shul = Utils.findRequiredViewAsType(view, R.id.shul, "field 'shul'", TextView.class);
    // The message string names the field bt_qbtj, and that text appears in the exception if the id
    // is missing.
    clickableView = Utils.findRequiredView(view, R.id.bt_qbtj, "field 'bt_qbtj' and method 'onViewClicked'");
    target.bt_qbtj = Utils.castView(clickableView, R.id.bt_qbtj, "field 'bt_qbtj'", Button.class);
    this.btQbtjViewRef = clickableView;
    clickableView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.tv_item2 = Utils.findRequiredViewAsType(view, R.id.tv_item2, "field 'tv_item2'", TextView.class);
    target.tv_xjkuwe = Utils.findRequiredViewAsType(view, R.id.tv_xjkuwe, "field 'tv_xjkuwe'", TextView.class);
    target.tv_xjsl = Utils.findRequiredViewAsType(view, R.id.tv_xjsl, "field 'tv_xjsl'", TextView.class);
    target.tv_xjkuwei = Utils.findRequiredViewAsType(view, R.id.tv_xjkuwei, "field 'tv_xjkuwei'", TextView.class);
    target.tv_item = Utils.findRequiredViewAsType(view, R.id.tv_item, "field 'tv_item'", TextView.class);
    target.tv_item1 = Utils.findRequiredViewAsType(view, R.id.tv_item1, "field 'tv_item1'", TextView.class);
    target.tv_item5 = Utils.findRequiredViewAsType(view, R.id.tv_item5, "field 'tv_item5'", TextView.class);
    target.tv_xhao = Utils.findRequiredViewAsType(view, R.id.tv_xhao, "field 'tv_xhao'", TextView.class);
    target.tv_pici = Utils.findRequiredViewAsType(view, R.id.tv_pici, "field 'tv_pici'", TextView.class);
    target.tv_sliang = Utils.findRequiredViewAsType(view, R.id.tv_sliang, "field 'tv_sliang'", TextView.class);
    target.tv_cgoudh = Utils.findRequiredViewAsType(view, R.id.tv_cgoudh, "field 'tv_cgoudh'", TextView.class);
    target.ex_gysmc = Utils.findRequiredViewAsType(view, R.id.ex_gysmc, "field 'ex_gysmc'", TextView.class);
    // ex_sjhlslsr is cast as EditText, while ex_gysmc above is bound as a plain TextView despite
    // its prefix; the layout's view types must match these classes or castView throws.
    target.ex_sjhlslsr = Utils.findRequiredViewAsType(view, R.id.ex_sjhlslsr, "field 'ex_sjhlslsr'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    // The target is copied to a local variable before the field is cleared, so the view fields can
    // still be nulled afterwards.
    ShelfStoDetaActivity target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means that if a later step throws, the binding still counts as
    // unbound.
    this.target = null;
    // Nulling every bound field lets the activity stop holding its views once they are no longer
    // needed.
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
    target.tv_sliang = null;
    target.tv_cgoudh = null;
    target.ex_gysmc = null;
    target.ex_sjhlslsr = null;
    // Listeners are removed from the saved view references, not from the target's fields, which
    // were just nulled. Each view loses its listener before its reference is dropped.
    this.exSweepViewRef.setOnClickListener(null);
    this.exSweepViewRef = null;
    this.exQueryViewRef.setOnClickListener(null);
    this.exQueryViewRef = null;
    this.btPutViewRef.setOnClickListener(null);
    this.btPutViewRef = null;
    this.btOutViewRef.setOnClickListener(null);
    this.btOutViewRef = null;
    this.kuquViewRef.setOnClickListener(null);
    this.kuquViewRef = null;
    this.btQbtjViewRef.setOnClickListener(null);
    this.btQbtjViewRef = null;
  }
}
