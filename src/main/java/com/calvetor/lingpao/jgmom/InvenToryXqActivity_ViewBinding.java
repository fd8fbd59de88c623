/*
 * Fills the view fields of an InvenToryXqActivity from its layout using ButterKnife, and clears
 * them when asked. A constructor looks up each ID under a root view and writes the result straight
 * into the activity field of the same role. unbind later resets each of those fields to null. The
 * activity reference is held only between the two steps, so a binding object can be unbound once,
 * and binding again takes a new object.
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

public class InvenToryXqActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays non-null until unbind, which sets it to null to record that
   * the fields were already cleared.
   */
  private InvenToryXqActivity target;

  /**
   * Uses the activity's window decor view as the search root. It must therefore be called after
   * the content view is set, or the first required lookup fails because the layout's IDs are not
   * yet present.
   */
  @UiThread
  public InvenToryXqActivity_ViewBinding(InvenToryXqActivity target) {
    // The decor view covers the whole window, so views at any depth of the activity's layout are
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Sets the fields one lookup at a time, in the order written. If a view is missing or has the
   * wrong type, an exception ends the constructor midway. The fields assigned so far keep their
   * values, the rest stay as they were, and the target is already recorded.
   */
  @UiThread
  public InvenToryXqActivity_ViewBinding(InvenToryXqActivity target, View source) {
    // Recorded before the lookups so that unbind can reach the activity whose fields it must
    // clear.
    this.target = target;

    // A required lookup finds the ID under source and casts the view to the stated class. The
    // quoted description appears in the exception message if the ID is absent or the type differs:
    // for example, a layout without this TextView yields an error naming field 'tv_title_header'.
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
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
    target.tv_item1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tv_item1'", TextView.class);
    target.tv_item4 = Utils.findRequiredViewAsType(source, R.id.tv_item4, "field 'tv_item4'", TextView.class);
    target.tv_item3 = Utils.findRequiredViewAsType(source, R.id.tv_item3, "field 'tv_item3'", TextView.class);
    target.tv_item2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tv_item2'", TextView.class);
    target.bt_qincdh = Utils.findRequiredViewAsType(source, R.id.bt_qincdh, "field 'bt_qincdh'", Button.class);
    target.bt_pandks = Utils.findRequiredViewAsType(source, R.id.bt_pandks, "field 'bt_pandks'", Button.class);
    target.bt_pandks1 = Utils.findRequiredViewAsType(source, R.id.bt_pandks1, "field 'bt_pandks1'", Button.class);
    target.bt_pandks2 = Utils.findRequiredViewAsType(source, R.id.bt_pandks2, "field 'bt_pandks2'", Button.class);
    target.bt_pandks3 = Utils.findRequiredViewAsType(source, R.id.bt_pandks3, "field 'bt_pandks3'", Button.class);
    // No class is passed here, so any View carrying this ID is accepted without a cast check.
    target.vv_jdts = Utils.findRequiredView(source, R.id.vv_jdts, "field 'vv_jdts'");
    target.ll_lout5 = Utils.findRequiredViewAsType(source, R.id.ll_lout5, "field 'll_lout5'", LinearLayout.class);
    target.ll_zuishm = Utils.findRequiredViewAsType(source, R.id.ll_zuishm, "field 'll_zuishm'", LinearLayout.class);
  }

  /**
   * CallSuper requires an overriding subclass to call this method, or the activity's view fields
   * are never cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is nulled before the view fields are cleared.
    InvenToryXqActivity target = this.target;
    // Calling unbind a second time reaches this with null and throws rather than returning
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so any repeat call fails the check above.
    this.target = null;

    // Every view field is reset to null so the activity holds no view references after unbinding.
    // These fields match the constructor's assignments one for one.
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
    target.tv_item1 = null;
    target.tv_item4 = null;
    target.tv_item3 = null;
    target.tv_item2 = null;
    target.bt_qincdh = null;
    target.bt_pandks = null;
    target.bt_pandks1 = null;
    target.bt_pandks2 = null;
    target.bt_pandks3 = null;
    target.vv_jdts = null;
    target.ll_lout5 = null;
    target.ll_zuishm = null;
  }
}
