/*
 * Wires the view fields of an InvenTorywulXqActivity to the views of its layout, and releases them
 * again on request. Construction searches a root view for each resource id, verifies the view's
 * class and assigns it to the activity field of the same name. unbind nulls those fields and
 * refuses to run twice. The layout has to be inflated before binding, and after unbind every bound
 * field of the activity reads as null.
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

/**
 * Implements Unbinder, so callers can release the bindings through that interface alone.
 */
public class InvenTorywulXqActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. A null here marks the bindings as already
   * released.
   */
  private InvenTorywulXqActivity target;

  /**
   * Binds against the window's decor view, so this constructor is only usable once the activity's
   * content view is in place; before that, the first lookup throws.
   */
  @UiThread
  public InvenTorywulXqActivity_ViewBinding(InvenTorywulXqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same lookups can run over a view tree supplied by the caller
   * instead of the whole window.
   */
  @UiThread
  public InvenTorywulXqActivity_ViewBinding(InvenTorywulXqActivity target, View source) {
    // Assigned ahead of the lookups, so a lookup that throws leaves this object pointing at the
    // activity with only some of its fields filled.
    this.target = target;

    // Looks up the id under source and casts the result to the given class. When the id is missing
    // or the class does not match, an exception is thrown whose message names the field from the
    // quoted text; binding stops at the first such failure.
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
    target.ex_pdsl = Utils.findRequiredViewAsType(source, R.id.ex_pdsl, "field 'ex_pdsl'", EditText.class);
    target.ex_pdsl1 = Utils.findRequiredViewAsType(source, R.id.ex_pdsl1, "field 'ex_pdsl1'", EditText.class);
    target.exQuery = Utils.findRequiredViewAsType(source, R.id.ex_query, "field 'exQuery'", ImageButton.class);
    // The left and right list columns must be MyListView instances in the layout, or the class
    // check here fails.
    target.contentListViewLeft = Utils.findRequiredViewAsType(source, R.id.contentListViewLeft, "field 'contentListViewLeft'", MyListView.class);
    target.contentListViewRight = Utils.findRequiredViewAsType(source, R.id.contentListViewRight, "field 'contentListViewRight'", MyListView.class);
    // Both horizontal strips are expected to be MySyncHorizontalScrollView. A layout that declares
    // either as an ordinary HorizontalScrollView fails here.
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
    target.tv_wulbma = Utils.findRequiredViewAsType(source, R.id.tv_wulbma, "field 'tv_wulbma'", TextView.class);
    target.tv_wulmic = Utils.findRequiredViewAsType(source, R.id.tv_wulmic, "field 'tv_wulmic'", TextView.class);
    target.tv_gyshang = Utils.findRequiredViewAsType(source, R.id.tv_gyshang, "field 'tv_gyshang'", TextView.class);
    target.tv_cangkuss = Utils.findRequiredViewAsType(source, R.id.tv_cangkuss, "field 'tv_cangkuss'", TextView.class);
    target.tv_chpan = Utils.findRequiredViewAsType(source, R.id.tv_chpan, "field 'tv_chpan'", TextView.class);
    target.tv_chpan1 = Utils.findRequiredViewAsType(source, R.id.tv_chpan1, "field 'tv_chpan1'", TextView.class);
    // Bound as an EditText even though the name starts with tv_, so the view with this id must
    // accept text input.
    target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", EditText.class);
    target.bt_qincdh = Utils.findRequiredViewAsType(source, R.id.bt_qincdh, "field 'bt_qincdh'", Button.class);
    target.bt_pandks = Utils.findRequiredViewAsType(source, R.id.bt_pandks, "field 'bt_pandks'", Button.class);
    target.bt_pandks1 = Utils.findRequiredViewAsType(source, R.id.bt_pandks1, "field 'bt_pandks1'", Button.class);
    target.bt_pandks2 = Utils.findRequiredViewAsType(source, R.id.bt_pandks2, "field 'bt_pandks2'", Button.class);
    target.bt_pandks3 = Utils.findRequiredViewAsType(source, R.id.bt_pandks3, "field 'bt_pandks3'", Button.class);
    // No class is requested here, so any View with this id is accepted. Only a missing id fails.
    target.vv_jdts = Utils.findRequiredView(source, R.id.vv_jdts, "field 'vv_jdts'");
    target.ll_lout5 = Utils.findRequiredViewAsType(source, R.id.ll_lout5, "field 'll_lout5'", LinearLayout.class);
    target.ll_pdianshl = Utils.findRequiredViewAsType(source, R.id.ll_pdianshl, "field 'll_pdianshl'", LinearLayout.class);
    target.ll_pdianshl1 = Utils.findRequiredViewAsType(source, R.id.ll_pdianshl1, "field 'll_pdianshl1'", LinearLayout.class);
    target.ll_choupans = Utils.findRequiredViewAsType(source, R.id.ll_choupans, "field 'll_choupans'", LinearLayout.class);
    target.ll_choupans1 = Utils.findRequiredViewAsType(source, R.id.ll_choupans1, "field 'll_choupans1'", LinearLayout.class);
  }

  /**
   * Drops the activity's view references. CallSuper obliges overriding methods to call this
   * implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    InvenTorywulXqActivity target = this.target;
    // The null target left behind by an earlier call triggers this exception, so a binding cannot
    // be released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, which is what makes the check above reject any repeat
    // call.
    this.target = null;

    // Resets each field the constructor set, in matching order. Any new binding added above also
    // needs a matching null assignment here, or its view stays referenced after unbind.
    target.tv_title_header = null;
    target.exNo = null;
    target.ex_pdsl = null;
    target.ex_pdsl1 = null;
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
    target.tv_wulbma = null;
    target.tv_wulmic = null;
    target.tv_gyshang = null;
    target.tv_cangkuss = null;
    target.tv_chpan = null;
    target.tv_chpan1 = null;
    target.tv_beizhu = null;
    target.bt_qincdh = null;
    target.bt_pandks = null;
    target.bt_pandks1 = null;
    target.bt_pandks2 = null;
    target.bt_pandks3 = null;
    target.vv_jdts = null;
    target.ll_lout5 = null;
    target.ll_pdianshl = null;
    target.ll_pdianshl1 = null;
    target.ll_choupans = null;
    target.ll_choupans1 = null;
  }
}
