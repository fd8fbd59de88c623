/*
 * Looks up views by resource id under a root view and stores each one in a matching field of
 * InvenTory2Activity, then sets those same fields back to null on unbind. The one-argument
 * constructor uses the window's decor view as the search root and hands off to the two-argument
 * constructor, which does every lookup in order on the UI thread. The only state is the target
 * reference. It is set when binding starts and cleared by unbind, which may run once per instance.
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

public class InvenTory2Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind; null
   * afterwards means the bindings are already cleared.
   */
  private InvenTory2Activity target;

  /**
   * Searches from the decor view, so the activity's content view must already be set when this
   * runs; otherwise the required lookups below fail.
   */
  @UiThread
  public InvenTory2Activity_ViewBinding(InvenTory2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view, not only the window's. Each lookup is required: if an id is
   * absent from the layout, or holds a view of another class, ButterKnife throws at that line, and
   * later fields stay unset.
   */
  @UiThread
  public InvenTory2Activity_ViewBinding(InvenTory2Activity target, View source) {
    // Stored before the lookups so unbind later knows which activity's fields to clear.
    this.target = target;

    // The quoted text is used only in ButterKnife's error message to name the field. Renaming the
    // field means updating it here.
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
    target.tv_saom = Utils.findRequiredViewAsType(source, R.id.tv_saom, "field 'tv_saom'", TextView.class);
    target.tv_gongc = Utils.findRequiredViewAsType(source, R.id.tv_gongc, "field 'tv_gongc'", TextView.class);
    target.tv_cangku = Utils.findRequiredViewAsType(source, R.id.tv_cangku, "field 'tv_cangku'", TextView.class);
    target.tv_bancil = Utils.findRequiredViewAsType(source, R.id.tv_bancil, "field 'tv_bancil'", TextView.class);
    target.tv_pdleix = Utils.findRequiredViewAsType(source, R.id.tv_pdleix, "field 'tv_pdleix'", TextView.class);
    target.tv_pdzht = Utils.findRequiredViewAsType(source, R.id.tv_pdzht, "field 'tv_pdzht'", TextView.class);
    // This layout must also contain a TextView with id tv_sfkyo, because it is bound as required
    // like the rest.
    target.tv_sfkyo = Utils.findRequiredViewAsType(source, R.id.tv_sfkyo, "field 'tv_sfkyo'", TextView.class);
    target.tv_pandianriq = Utils.findRequiredViewAsType(source, R.id.tv_pandianriq, "field 'tv_pandianriq'", TextView.class);
    target.bt_qincdh = Utils.findRequiredViewAsType(source, R.id.bt_qincdh, "field 'bt_qincdh'", Button.class);
    // Uses the untyped lookup, so any View class at vv_jdts is accepted without a cast check. A
    // missing id still throws.
    target.vv_jdts = Utils.findRequiredView(source, R.id.vv_jdts, "field 'vv_jdts'");
    target.ll_lout5 = Utils.findRequiredViewAsType(source, R.id.ll_lout5, "field 'll_lout5'", LinearLayout.class);
    target.ll_pdztai = Utils.findRequiredViewAsType(source, R.id.ll_pdztai, "field 'll_pdztai'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so this.target can be cleared before the fields are. From then on this
    // instance cannot unbind again.
    InvenTory2Activity target = this.target;
    // A second call finds null and throws instead of doing nothing, which exposes a double unbind
    // in lifecycle code.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity stops holding the views after unbind. Code that
    // reads these fields afterwards gets null.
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
    target.tv_sfkyo = null;
    target.tv_pandianriq = null;
    target.bt_qincdh = null;
    target.vv_jdts = null;
    target.ll_lout5 = null;
    target.ll_pdztai = null;
  }
}
