/*
 * Looks up the twenty views HUReceiptActivity declares by id and assigns them to its fields. It
 * also routes clicks on the query, close, open and save views to the activity's single
 * onViewClicked method, which tells them apart by view id. unbind reverses both steps.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;

public class HUReceiptActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private HUReceiptActivity target;

  /**
   * Each of these four stored views is kept only so that unbind can remove its click listener.
   */
  private View viewReQuery;

  private View viewBtClose;

  private View viewBtOpen;

  private View viewBtSave;

  @UiThread
  public HUReceiptActivity_ViewBinding(HUReceiptActivity target) {
    // Lookups start from the decor view, so the layout must already be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HUReceiptActivity_ViewBinding(final HUReceiptActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.reNo = Utils.findRequiredViewAsType(source, R.id.re_no, "field 'reNo'", EditText.class);
    // A single lookup gives both the field and the view that receives the listener. ButterKnife
    // throws with this description if the id is missing.
    view = Utils.findRequiredView(source, R.id.re_query, "field 'reQuery' and method 'onViewClicked'");
    target.reQuery = Utils.castView(view, R.id.re_query, "field 'reQuery'", ImageButton.class);
    viewReQuery = view;
    // The debouncing listener passes one click at a time to onViewClicked. The same method serves
    // all four clickable views, which it tells apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_close, "field 'bt_close' and method 'onViewClicked'");
    target.bt_close = Utils.castView(view, R.id.bt_close, "field 'bt_close'", Button.class);
    viewBtClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These container views have no listeners; the activity's close and open buttons switch their
    // visibility.
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.bt_open, "field 'bt_open' and method 'onViewClicked'");
    target.bt_open = Utils.castView(view, R.id.bt_open, "field 'bt_open'", Button.class);
    viewBtOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'bt_save' and method 'onViewClicked'");
    target.bt_save = Utils.castView(view, R.id.bt_save, "field 'bt_save'", Button.class);
    viewBtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The radio buttons get no listener here; the activity attaches check listeners itself in
    // initView.
    target.rd_already = Utils.findRequiredViewAsType(source, R.id.rd_already, "field 'rd_already'", RadioButton.class);
    target.rb_noalready = Utils.findRequiredViewAsType(source, R.id.rb_noalready, "field 'rb_noalready'", RadioButton.class);
    // These eight text views show the details of the last scanned row.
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
    HUReceiptActivity target = this.target;
    // A second unbind call fails here instead of nulling everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled so the activity keeps no stale views after
    // unbinding.
    target.tv_title_header = null;
    target.reNo = null;
    target.reQuery = null;
    target.bt_close = null;
    target.ll_info = null;
    target.sv = null;
    target.bt_open = null;
    target.rg = null;
    target.lv = null;
    target.bt_save = null;
    target.rd_already = null;
    target.rb_noalready = null;
    target.tvHuNo = null;
    target.tvHuPartNo = null;
    target.tvHuPartName = null;
    target.tvHuSupplNo = null;
    target.tvHuSupplName = null;
    target.tvHuBatchNo = null;
    target.tvHuQty = null;
    target.tvHuPlantNo = null;

    // Removing the listeners drops the references they capture to the activity, and then the
    // stored views themselves are released.
    viewReQuery.setOnClickListener(null);
    viewReQuery = null;
    viewBtClose.setOnClickListener(null);
    viewBtClose = null;
    viewBtOpen.setOnClickListener(null);
    viewBtOpen = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
  }
}
