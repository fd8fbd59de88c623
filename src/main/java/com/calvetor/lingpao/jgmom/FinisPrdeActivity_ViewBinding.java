/*
 * Looks up each widget of a FinisPrdeActivity screen by resource id and stores it into the
 * activity's fields, then later releases those references through unbind. The single-argument
 * constructor delegates to the two-argument one, using the window's decor view as the search root,
 * so the activity's content view must already be set when it is called. Binding and unbinding are
 * a one-shot pair: after unbind clears the stored target, a second unbind call throws instead of
 * doing nothing.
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
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;

public class FinisPrdeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; kept so unbind can null those fields, and set to null by
   * unbind to mark the bindings as released.
   */
  private FinisPrdeActivity target;

  /**
   * Searches the whole window, since the decor view is the root above the content view and every
   * id inflated by setContentView sits beneath it. Calling this before the layout is inflated
   * makes the first required lookup fail.
   */
  @UiThread
  public FinisPrdeActivity_ViewBinding(FinisPrdeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, for when the widgets live under something other than the
   * decor view. Lookups run top to bottom, and the first failing one ends the constructor with an
   * exception, leaving the fields assigned before it set and target already stored.
   */
  @UiThread
  public FinisPrdeActivity_ViewBinding(FinisPrdeActivity target, View source) {
    this.target = target;

    // Each required lookup fails rather than returning null when the id is absent from source or
    // the view found is not of the requested class; the quoted field name only appears in that
    // failure message. Example: a layout without R.id.ex_no stops binding at the exNo line with a
    // message naming 'exNo'.
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
    target.exSweep = Utils.findRequiredViewAsType(source, R.id.ex_sweep, "field 'exSweep'", ImageButton.class);
    target.exQuery = Utils.findRequiredViewAsType(source, R.id.ex_query, "field 'exQuery'", ImageButton.class);
    // Both list views and the two synchronized horizontal scroll views are checked against the
    // project's own subclasses, so the layout must declare those classes (or subclasses of them)
    // for the type check to pass.
    target.contentListViewLeft = Utils.findRequiredViewAsType(source, R.id.contentListViewLeft, "field 'contentListViewLeft'", MyListView.class);
    target.contentListViewRight = Utils.findRequiredViewAsType(source, R.id.contentListViewRight, "field 'contentListViewRight'", MyListView.class);
    target.rightContentHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightContentHorscrollView, "field 'rightContentHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", ScrollView.class);
    target.rightTitleHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightTitleHorscrollView, "field 'rightTitleHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.liLayout = Utils.findRequiredViewAsType(source, R.id.li_layout, "field 'liLayout'", LinearLayout.class);
    target.extenal = Utils.findRequiredViewAsType(source, R.id.extenal, "field 'extenal'", LinearLayout.class);
    target.btPut = Utils.findRequiredViewAsType(source, R.id.bt_put, "field 'btPut'", Button.class);
    target.btOut = Utils.findRequiredViewAsType(source, R.id.bt_out, "field 'btOut'", Button.class);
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
    target.bt_qbtj = Utils.findRequiredViewAsType(source, R.id.bt_qbtj, "field 'bt_qbtj'", Button.class);
    target.tv_xjsl = Utils.findRequiredViewAsType(source, R.id.tv_xjsl, "field 'tv_xjsl'", TextView.class);
    target.tv_xjkuwei = Utils.findRequiredViewAsType(source, R.id.tv_xjkuwei, "field 'tv_xjkuwei'", TextView.class);
    target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_item'", TextView.class);
    target.tv_xuhao = Utils.findRequiredViewAsType(source, R.id.tv_xuhao, "field 'tv_xuhao'", TextView.class);
    target.tv_saom = Utils.findRequiredViewAsType(source, R.id.tv_saom, "field 'tv_saom'", TextView.class);
    target.ex_qijm = Utils.findRequiredViewAsType(source, R.id.ex_qijm, "field 'ex_qijm'", EditText.class);
    target.bt_qincdh = Utils.findRequiredViewAsType(source, R.id.bt_qincdh, "field 'bt_qincdh'", Button.class);
    target.bt_qingcqj = Utils.findRequiredViewAsType(source, R.id.bt_qingcqj, "field 'bt_qingcqj'", Button.class);
    // Bound as a plain View with no type check, so any widget class carrying this id is accepted.
    target.vv_jdts = Utils.findRequiredView(source, R.id.vv_jdts, "field 'vv_jdts'");
    target.ex_snmsh = Utils.findRequiredViewAsType(source, R.id.ex_snmsh, "field 'ex_snmsh'", EditText.class);
    target.ex_query1 = Utils.findRequiredViewAsType(source, R.id.ex_query1, "field 'ex_query1'", ImageButton.class);
    target.ex_query2 = Utils.findRequiredViewAsType(source, R.id.ex_query2, "field 'ex_query2'", ImageButton.class);
    target.ll_llsnm = Utils.findRequiredViewAsType(source, R.id.ll_llsnm, "field 'll_llsnm'", LinearLayout.class);
    target.ll_llqijm = Utils.findRequiredViewAsType(source, R.id.ll_llqijm, "field 'll_llqijm'", LinearLayout.class);
    target.ll_lout5 = Utils.findRequiredViewAsType(source, R.id.ll_lout5, "field 'll_lout5'", LinearLayout.class);
    target.ll_lout6 = Utils.findRequiredViewAsType(source, R.id.ll_lout6, "field 'll_lout6'", LinearLayout.class);
    // tv_item1 through tv_item6 are six separate TextViews, each found by its own id with no array
    // or loop, so adding a seventh needs a new field, a line here and a matching line in unbind.
    target.tv_item1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tv_item1'", TextView.class);
    target.tv_item2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tv_item2'", TextView.class);
    target.tv_item3 = Utils.findRequiredViewAsType(source, R.id.tv_item3, "field 'tv_item3'", TextView.class);
    target.tv_item4 = Utils.findRequiredViewAsType(source, R.id.tv_item4, "field 'tv_item4'", TextView.class);
    target.tv_item5 = Utils.findRequiredViewAsType(source, R.id.tv_item5, "field 'tv_item5'", TextView.class);
    target.tv_item6 = Utils.findRequiredViewAsType(source, R.id.tv_item6, "field 'tv_item6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinisPrdeActivity target = this.target;
    // Guards against a double unbind: target is copied into a local and checked before the field
    // is cleared, so a second call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the binding constructor is nulled here; a field added there but not to
    // this list would keep its view reference after unbind.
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
    target.tv_xjsl = null;
    target.tv_xjkuwei = null;
    target.tv_item = null;
    target.tv_xuhao = null;
    target.tv_saom = null;
    target.ex_qijm = null;
    target.bt_qincdh = null;
    target.bt_qingcqj = null;
    target.vv_jdts = null;
    target.ex_snmsh = null;
    target.ex_query1 = null;
    target.ex_query2 = null;
    target.ll_llsnm = null;
    target.ll_llqijm = null;
    target.ll_lout5 = null;
    target.ll_lout6 = null;
    target.tv_item1 = null;
    target.tv_item2 = null;
    target.tv_item3 = null;
    target.tv_item4 = null;
    target.tv_item5 = null;
    target.tv_item6 = null;
  }
}
