/*
 * Connects an AllocationInActivity's view fields to the widgets in its layout, and later clears
 * them, through ButterKnife's Unbinder interface. One constructor searches the activity window's
 * decor view and the other searches a view the caller passes in. Both look up every field in a
 * single pass, and a failed lookup throws partway, so fields after it stay unset. unbind() is
 * valid only after construction and only once, because it drops the stored target before clearing
 * anything. Between the two calls the activity keeps strong references to all of these widgets.
 */
package com.calvetor.lingpao.jgmom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;

public class AllocationInActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is non-null from construction until unbind() runs, and its null
   * value is the only marker that the bindings were already cleared.
   */
  private AllocationInActivity target;

  /**
   * Searches from the window's decor view, so it must run after the activity has set its content
   * view, or every required lookup below finds nothing and throws.
   */
  @UiThread
  public AllocationInActivity_ViewBinding(AllocationInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each line finds a view by its R.id inside source and stores it in the matching activity field;
   * the quoted string only names that field in the exception raised when the id is absent or the
   * view has another type.
   */
  @UiThread
  public AllocationInActivity_ViewBinding(AllocationInActivity target, View source) {
    this.target = target;

    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    // The class argument fixes the expected widget type: if the layout puts something other than
    // an EditText at ex_no, binding fails here rather than later in the activity.
    target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
    target.exSweep = Utils.findRequiredViewAsType(source, R.id.ex_sweep, "field 'exSweep'", ImageButton.class);
    target.exQuery = Utils.findRequiredViewAsType(source, R.id.ex_query, "field 'exQuery'", ImageButton.class);
    // The two MyListView widgets and the two MySyncHorizontalScrollView widgets must be declared
    // in the layout with those exact classes or subclasses, since a plain ListView or
    // HorizontalScrollView at these ids fails the type check.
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
    target.tv_pandianriq = Utils.findRequiredViewAsType(source, R.id.tv_pandianriq, "field 'tv_pandianriq'", TextView.class);
    target.bt_qincdh = Utils.findRequiredViewAsType(source, R.id.bt_qincdh, "field 'bt_qincdh'", Button.class);
    target.bt_qincdh1 = Utils.findRequiredViewAsType(source, R.id.bt_qincdh1, "field 'bt_qincdh1'", Button.class);
    // vv_jdts is fetched as a plain View with no type check, so any widget at that id is accepted,
    // but it still must exist.
    target.vv_jdts = Utils.findRequiredView(source, R.id.vv_jdts, "field 'vv_jdts'");
    target.iv_tuxz = Utils.findRequiredViewAsType(source, R.id.iv_tuxz, "field 'iv_tuxz'", ImageView.class);
    target.ll_lout5 = Utils.findRequiredViewAsType(source, R.id.ll_lout5, "field 'll_lout5'", LinearLayout.class);
    target.ll_pdztai = Utils.findRequiredViewAsType(source, R.id.ll_pdztai, "field 'll_pdztai'", LinearLayout.class);
    // The four radio buttons are bound one by one; nothing here groups them, so any mutual
    // exclusion comes from the layout or the activity.
    target.rb_qb1 = Utils.findRequiredViewAsType(source, R.id.rb_qb1, "field 'rb_qb1'", RadioButton.class);
    target.rb_qb2 = Utils.findRequiredViewAsType(source, R.id.rb_qb2, "field 'rb_qb2'", RadioButton.class);
    target.rb_qb3 = Utils.findRequiredViewAsType(source, R.id.rb_qb3, "field 'rb_qb3'", RadioButton.class);
    target.rb_qb4 = Utils.findRequiredViewAsType(source, R.id.rb_qb4, "field 'rb_qb4'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllocationInActivity target = this.target;
    // A second call throws instead of silently doing nothing, which exposes double release in the
    // activity's lifecycle code.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its own reference first, so even if clearing the fields fails it no longer
    // keeps the activity reachable.
    this.target = null;

    // Nulling each field lets the views, and through them the window, be garbage collected if the
    // activity object outlives its layout; any later use of these fields in the activity then
    // throws NullPointerException.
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
    target.bt_qincdh1 = null;
    target.vv_jdts = null;
    target.iv_tuxz = null;
    target.ll_lout5 = null;
    target.ll_pdztai = null;
    // The cleared fields mirror the constructor's assignments one for one, so a field added to the
    // constructor must be nulled here as well or it keeps its view alive.
    target.rb_qb1 = null;
    target.rb_qb2 = null;
    target.rb_qb3 = null;
    target.rb_qb4 = null;
  }
}
