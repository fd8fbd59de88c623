/*
 * Attaches the views of InvenToexActivity's layout to that activity's fields and later detaches
 * them, following ButterKnife's Unbinder contract. Its field set matches the InvenKccxActivity
 * binding plus one extra ImageButton, exSweep, so its layout must also contain an ex_sweep view.
 * Each view is found by resource id under a root, cast to the field's type and written straight
 * onto the activity, which means the fields cannot be private and must be visible from this
 * package. unbind reverses the constructor field by field and may run only once.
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

public class InvenToexActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; it doubles as the bound or unbound flag, being non-null from construction
   * until the first unbind.
   */
  private InvenToexActivity target;

  /**
   * Uses the window's decor view as the lookup root, so call it after the activity has set its
   * content view; an earlier call finds none of the ids and the first required lookup throws.
   */
  @UiThread
  public InvenToexActivity_ViewBinding(InvenToexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Pass an explicit source when the views live under some other root; that root must contain
   * every id below, since each lookup is required.
   */
  @UiThread
  public InvenToexActivity_ViewBinding(InvenToexActivity target, View source) {
    this.target = target;

    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
    // This is the one view this binding has beyond the InvenKccxActivity binding; like the others
    // it is required, so a layout without ex_sweep cannot be bound.
    target.exSweep = Utils.findRequiredViewAsType(source, R.id.ex_sweep, "field 'exSweep'", ImageButton.class);
    target.exQuery = Utils.findRequiredViewAsType(source, R.id.ex_query, "field 'exQuery'", ImageButton.class);
    target.contentListViewLeft = Utils.findRequiredViewAsType(source, R.id.contentListViewLeft, "field 'contentListViewLeft'", MyListView.class);
    target.contentListViewRight = Utils.findRequiredViewAsType(source, R.id.contentListViewRight, "field 'contentListViewRight'", MyListView.class);
    // MyListView and MySyncHorizontalScrollView must be the declared classes of these views in the
    // layout, or the type check throws with a message naming the field.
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
    target.tv_gongc = Utils.findRequiredViewAsType(source, R.id.tv_gongc, "field 'tv_gongc'", TextView.class);
    target.tv_cangku = Utils.findRequiredViewAsType(source, R.id.tv_cangku, "field 'tv_cangku'", TextView.class);
    target.tv_bancil = Utils.findRequiredViewAsType(source, R.id.tv_bancil, "field 'tv_bancil'", TextView.class);
    target.tv_pdleix = Utils.findRequiredViewAsType(source, R.id.tv_pdleix, "field 'tv_pdleix'", TextView.class);
    target.tv_pdzht = Utils.findRequiredViewAsType(source, R.id.tv_pdzht, "field 'tv_pdzht'", TextView.class);
    target.tv_pandianriq = Utils.findRequiredViewAsType(source, R.id.tv_pandianriq, "field 'tv_pandianriq'", TextView.class);
    target.bt_qincdh = Utils.findRequiredViewAsType(source, R.id.bt_qincdh, "field 'bt_qincdh'", Button.class);
    // Looked up without a class, so vv_jdts accepts any View subtype and no cast check applies.
    target.vv_jdts = Utils.findRequiredView(source, R.id.vv_jdts, "field 'vv_jdts'");
    target.ll_lout5 = Utils.findRequiredViewAsType(source, R.id.ll_lout5, "field 'll_lout5'", LinearLayout.class);
    target.ll_pdztai = Utils.findRequiredViewAsType(source, R.id.ll_pdztai, "field 'll_pdztai'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvenToexActivity target = this.target;
    // Guards against a double unbind: the first call nulled this.target, so a second call fails
    // fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy taken above keeps the activity reachable for the resets that follow, even
    // though the field is now cleared.
    this.target = null;

    // Each assignment mirrors one lookup in the constructor, including exSweep; keeping the two
    // lists in step is what ensures no view stays referenced after unbinding.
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
    target.tv_gongc = null;
    target.tv_cangku = null;
    target.tv_bancil = null;
    target.tv_pdleix = null;
    target.tv_pdzht = null;
    target.tv_pandianriq = null;
    target.bt_qincdh = null;
    target.vv_jdts = null;
    target.ll_lout5 = null;
    target.ll_pdztai = null;
  }
}
