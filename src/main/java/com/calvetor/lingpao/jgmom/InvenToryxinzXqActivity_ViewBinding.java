/*
 * Connects an inventory activity's view fields to the views in its layout, using ButterKnife's
 * Unbinder contract. Each constructor looks up every required view by resource id under a root
 * view and stores it straight into a field of the target activity. unbind() later clears those
 * same fields and drops the target reference, so the binding can be cleared only once. The
 * constructors must run after the activity's layout is in place, because every lookup here is
 * required and fails if its id is absent.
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

public class InvenToryxinzXqActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs. A null value marks the bindings as already
   * cleared.
   */
  private InvenToryxinzXqActivity target;

  @UiThread
  public InvenToryxinzXqActivity_ViewBinding(InvenToryxinzXqActivity target) {
    // Searches from the window's decor view so that any id in the activity's whole view tree can
    // be found. If the content view has not been set yet, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvenToryxinzXqActivity_ViewBinding(InvenToryxinzXqActivity target, View source) {
    // The target is stored before any lookup, so a later unbind() can find it.
    this.target = target;

    // Each findRequiredViewAsType call finds the view by id and casts it to the given class. If
    // the view is missing or has another type, ButterKnife throws an IllegalStateException whose
    // message includes the quoted field description. Fields assigned before the failing line keep
    // their views.
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
    target.ex_pdsl = Utils.findRequiredViewAsType(source, R.id.ex_pdsl, "field 'ex_pdsl'", EditText.class);
    target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", EditText.class);
    target.exQuery = Utils.findRequiredViewAsType(source, R.id.ex_query, "field 'exQuery'", ImageButton.class);
    // Both list views and both synchronised horizontal scroll views must be declared in the layout
    // with exactly these custom classes, or the cast check fails.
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
    // Buttons here and below must be real Button instances in the layout. A plain View with the
    // same id would fail the type check.
    target.bt_qbtj = Utils.findRequiredViewAsType(source, R.id.bt_qbtj, "field 'bt_qbtj'", Button.class);
    target.tv_xjsl = Utils.findRequiredViewAsType(source, R.id.tv_xjsl, "field 'tv_xjsl'", TextView.class);
    target.tv_xjkuwei = Utils.findRequiredViewAsType(source, R.id.tv_xjkuwei, "field 'tv_xjkuwei'", TextView.class);
    target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_item'", TextView.class);
    target.tv_xuhao = Utils.findRequiredViewAsType(source, R.id.tv_xuhao, "field 'tv_xuhao'", TextView.class);
    target.tv_saom = Utils.findRequiredViewAsType(source, R.id.tv_saom, "field 'tv_saom'", TextView.class);
    target.tv_wulbm = Utils.findRequiredViewAsType(source, R.id.tv_wulbm, "field 'tv_wulbm'", TextView.class);
    target.tv_wulmctt = Utils.findRequiredViewAsType(source, R.id.tv_wulmctt, "field 'tv_wulmctt'", TextView.class);
    target.tv_wulgysh = Utils.findRequiredViewAsType(source, R.id.tv_wulgysh, "field 'tv_wulgysh'", TextView.class);
    target.bt_qincdh = Utils.findRequiredViewAsType(source, R.id.bt_qincdh, "field 'bt_qincdh'", Button.class);
    target.bt_pandks = Utils.findRequiredViewAsType(source, R.id.bt_pandks, "field 'bt_pandks'", Button.class);
    target.bt_pandks1 = Utils.findRequiredViewAsType(source, R.id.bt_pandks1, "field 'bt_pandks1'", Button.class);
    target.bt_pandks2 = Utils.findRequiredViewAsType(source, R.id.bt_pandks2, "field 'bt_pandks2'", Button.class);
    target.bt_pandks3 = Utils.findRequiredViewAsType(source, R.id.bt_pandks3, "field 'bt_pandks3'", Button.class);
    // Only this field uses findRequiredView without a class argument, so the code checks that the
    // view exists but never checks its type.
    target.vv_jdts = Utils.findRequiredView(source, R.id.vv_jdts, "field 'vv_jdts'");
    target.ll_lout5 = Utils.findRequiredViewAsType(source, R.id.ll_lout5, "field 'll_lout5'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local variable and the field is cleared first, so a second call
    // hits the null check instead of clearing again.
    InvenToryxinzXqActivity target = this.target;
    // Calling unbind() twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to the views. From here on, any
    // activity code that reads one of these fields gets null, so it must not touch them after
    // unbinding.
    target.tv_title_header = null;
    target.exNo = null;
    target.ex_pdsl = null;
    target.tv_beizhu = null;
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
    target.tv_wulbm = null;
    target.tv_wulmctt = null;
    target.tv_wulgysh = null;
    target.bt_qincdh = null;
    target.bt_pandks = null;
    target.bt_pandks1 = null;
    target.bt_pandks2 = null;
    target.bt_pandks3 = null;
    target.vv_jdts = null;
    // This is the last field set by the constructor. A field added to the bindings also needs a
    // matching null assignment here, or it keeps its view after unbind().
    target.ll_lout5 = null;
  }
}
