/*
 * Looks up views in a layout tree by resource id and stores each one, checked against its expected
 * class, in a field of an EbulletinUnboActivity, then clears those fields again on request. The
 * one-argument constructor passes the window's decor view as the root to search, and the
 * two-argument constructor does all the lookups. unbind() nulls every field it filled and drops
 * the stored activity, so calling it a second time throws. Because every lookup is required,
 * binding must happen after the activity's layout is in its window.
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

public class EbulletinUnboActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; set to null by unbind(), which is how a repeated unbind() is
   * detected.
   */
  private EbulletinUnboActivity target;

  @UiThread
  public EbulletinUnboActivity_ViewBinding(EbulletinUnboActivity target) {
    // Uses the decor view as the search root, so views anywhere in the window are found, including
    // content set with setContentView; if that content is not yet set, the first required lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EbulletinUnboActivity_ViewBinding(EbulletinUnboActivity target, View source) {
    // Stored before any lookup so unbind() can later clear the same activity's fields.
    this.target = target;

    // Each lookup is required: Butter Knife's Utils throws if the id is absent under source or the
    // view is not of the given class, and the quoted field name appears in that error. Fields
    // assigned before a failing line stay set.
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
    target.exSweep = Utils.findRequiredViewAsType(source, R.id.ex_sweep, "field 'exSweep'", ImageButton.class);
    target.exQuery = Utils.findRequiredViewAsType(source, R.id.ex_query, "field 'exQuery'", ImageButton.class);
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
    target.tv_xuhao1 = Utils.findRequiredViewAsType(source, R.id.tv_xuhao1, "field 'tv_xuhao1'", TextView.class);
    target.tv_saom = Utils.findRequiredViewAsType(source, R.id.tv_saom, "field 'tv_saom'", TextView.class);
    target.ex_qijm = Utils.findRequiredViewAsType(source, R.id.ex_qijm, "field 'ex_qijm'", EditText.class);
    target.bt_qincdh = Utils.findRequiredViewAsType(source, R.id.bt_qincdh, "field 'bt_qincdh'", Button.class);
    target.bt_qingcqj = Utils.findRequiredViewAsType(source, R.id.bt_qingcqj, "field 'bt_qingcqj'", Button.class);
    target.bt_qingcsn = Utils.findRequiredViewAsType(source, R.id.bt_qingcsn, "field 'bt_qingcsn'", Button.class);
    // vv_jdts and vv_jdts1 are bound without a type argument, so any View with that id is accepted
    // and the fields hold plain View references.
    target.vv_jdts = Utils.findRequiredView(source, R.id.vv_jdts, "field 'vv_jdts'");
    target.vv_jdts1 = Utils.findRequiredView(source, R.id.vv_jdts1, "field 'vv_jdts1'");
    target.ex_snmsh = Utils.findRequiredViewAsType(source, R.id.ex_snmsh, "field 'ex_snmsh'", EditText.class);
    target.ex_query1 = Utils.findRequiredViewAsType(source, R.id.ex_query1, "field 'ex_query1'", ImageButton.class);
    target.ex_query2 = Utils.findRequiredViewAsType(source, R.id.ex_query2, "field 'ex_query2'", ImageButton.class);
    target.ll_llsnm = Utils.findRequiredViewAsType(source, R.id.ll_llsnm, "field 'll_llsnm'", LinearLayout.class);
    target.ll_llqijm = Utils.findRequiredViewAsType(source, R.id.ll_llqijm, "field 'll_llqijm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EbulletinUnboActivity target = this.target;
    // Guards against a second call: after the first call target is null, so the call fails with
    // IllegalStateException and no field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so an unbind() that has started already counts as done
    // for the guard above.
    this.target = null;

    // Each field bound in the constructor is set back to null here, so the activity stops holding
    // these views; code that reads one afterwards gets null. Any field added to the constructor
    // needs a matching line in this list.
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
    target.tv_xuhao1 = null;
    target.tv_saom = null;
    target.ex_qijm = null;
    target.bt_qincdh = null;
    target.bt_qingcqj = null;
    target.bt_qingcsn = null;
    target.vv_jdts = null;
    target.vv_jdts1 = null;
    target.ex_snmsh = null;
    target.ex_query1 = null;
    target.ex_query2 = null;
    target.ll_llsnm = null;
    target.ll_llqijm = null;
  }
}
