/*
 * Connects HUStockActivity's annotated view fields to the views in its window and sends clicks on
 * the four buttons to onViewClicked; unbind undoes this. The constructor looks up each id in the
 * source view, casts it to the field's declared type and stores it in the activity; when only the
 * activity is given, the source is its decor view. The query, close, open and save views are also
 * kept here so that unbind can detach their listeners. unbind clears every field and may run only
 * once.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;

public class HUStockActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null afterwards marks the bindings as cleared.
   */
  private HUStockActivity target;

  /**
   * Holds the re_query view so unbind can remove its click listener; the next three fields do the
   * same for bt_close, bt_open and bt_save.
   */
  private View view2131231181;

  private View view2131230789;

  private View view2131230799;

  private View view2131230820;

  @UiThread
  public HUStockActivity_ViewBinding(HUStockActivity target) {
    // Binds against the whole window, so every id must be found somewhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HUStockActivity_ViewBinding(final HUStockActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field in the error raised when the required view is missing or
    // has the wrong type.
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.reNo = Utils.findRequiredViewAsType(source, R.id.re_no, "field 'reNo'", EditText.class);
    // The views with click handlers are found first and cast separately, because the same view
    // object is both stored in the field and given a listener.
    view = Utils.findRequiredView(source, R.id.re_query, "field 'reQuery' and method 'onViewClicked'");
    target.reQuery = Utils.castView(view, R.id.re_query, "field 'reQuery'", ImageButton.class);
    view2131231181 = view;
    // The debouncing listener filters rapid repeat clicks and passes the clicked view on, so
    // onViewClicked can pick the action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    HUStockActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated call hits the guard above.
    this.target = null;

    // Setting each field to null drops the activity's references to its views.
    target.tv_title_header = null;
    target.reNo = null;
    target.reQuery = null;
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

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, and the stored view is then dropped too.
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
