/*
 * Connects the activity's annotated fields and click handler to its layout. The constructor finds
 * each required view by id, assigns it to the matching activity field, and routes the four
 * clickable views to onViewClicked through debouncing listeners. unbind clears all of these
 * fields, detaches the listeners, and may run only once.
 */
package com.calvetor.lingpao.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;

public class HUSrmInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private HUSrmInfoActivity target;

  /**
   * These four fields keep the clickable views so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View view2131231181;

  private View view2131230789;

  private View view2131230799;

  private View view2131230820;

  @UiThread
  public HUSrmInfoActivity_ViewBinding(HUSrmInfoActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HUSrmInfoActivity_ViewBinding(final HUSrmInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.reNo = Utils.findRequiredViewAsType(source, R.id.re_no, "field 'reNo'", EditText.class);
    // The description string names the field and the method, and appears in the error raised when
    // the view is absent; castView then checks the type before assigning it.
    view = Utils.findRequiredView(source, R.id.re_query, "field 'reQuery' and method 'onViewClicked'");
    target.reQuery = Utils.castView(view, R.id.re_query, "field 'reQuery'", ImageButton.class);
    view2131231181 = view;
    // The debouncing listener drops a click that follows another too quickly, which keeps a double
    // tap on save or query from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sp1 = Utils.findRequiredViewAsType(source, R.id.sp1, "field 'sp1'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.bt_close, "field 'bt_close' and method 'onViewClicked'");
    target.bt_close = Utils.castView(view, R.id.bt_close, "field 'bt_close'", Button.class);
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.bt_open, "field 'bt_open' and method 'onViewClicked'");
    target.bt_open = Utils.castView(view, R.id.bt_open, "field 'bt_open'", Button.class);
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'bt_save' and method 'onViewClicked'");
    target.bt_save = Utils.castView(view, R.id.bt_save, "field 'bt_save'", Button.class);
    view2131230820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHuNo = Utils.findRequiredViewAsType(source, R.id.tv_hu_no, "field 'tvHuNo'", TextView.class);
    target.tvHuPartNo = Utils.findRequiredViewAsType(source, R.id.tv_hu_part_no, "field 'tvHuPartNo'", TextView.class);
    target.tvHuPartName = Utils.findRequiredViewAsType(source, R.id.tv_hu_part_name, "field 'tvHuPartName'", TextView.class);
    target.tvHuSupplNo = Utils.findRequiredViewAsType(source, R.id.tv_hu_suppl_no, "field 'tvHuSupplNo'", TextView.class);
    target.tvHuSupplName = Utils.findRequiredViewAsType(source, R.id.tv_hu_suppl_name, "field 'tvHuSupplName'", TextView.class);
    target.tvHuBatchNo = Utils.findRequiredViewAsType(source, R.id.tv_hu_batch_no, "field 'tvHuBatchNo'", TextView.class);
    target.tvHuQty = Utils.findRequiredViewAsType(source, R.id.tv_hu_qty, "field 'tvHuQty'", TextView.class);
    target.tvHuPlantNo = Utils.findRequiredViewAsType(source, R.id.tv_hu_plant_no, "field 'tvHuPlantNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HUSrmInfoActivity target = this.target;
    // A second unbind fails fast instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call sees null and throws.
    this.target = null;

    target.tv_title_header = null;
    target.reNo = null;
    target.reQuery = null;
    target.sp1 = null;
    target.bt_close = null;
    target.ll_info = null;
    target.sv = null;
    target.bt_open = null;
    target.lv = null;
    target.bt_save = null;
    target.tvHuNo = null;
    target.tvHuPartNo = null;
    target.tvHuPartName = null;
    target.tvHuSupplNo = null;
    target.tvHuSupplName = null;
    target.tvHuBatchNo = null;
    target.tvHuQty = null;
    target.tvHuPlantNo = null;

    // Removing each listener drops the anonymous classes that capture the activity, so the views
    // no longer reach it through them.
    view2131231181.setOnClickListener(null);
    view2131231181 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
  }
}
