/*
 * Binds VIMReceiptActivity's layout views to its fields, and later releases them. The constructor
 * looks up each view by id under a root view and assigns it to the matching activity field. Clicks
 * on the save, cancel and re_query views all go to the activity's single onViewClicked. The three
 * clickable views are also kept here so unbind can remove their listeners. Create the binding once
 * the layout is in place, and call unbind only once, because a second call throws.
 */
package com.calvetor.lingpao.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;

public class VIMReceiptActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private VIMReceiptActivity target;

  /**
   * This and the next two fields hold the clickable views only so that unbind can clear their
   * listeners.
   */
  private View view2131230820;

  private View view2131230787;

  private View view2131231181;

  @UiThread
  public VIMReceiptActivity_ViewBinding(VIMReceiptActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIMReceiptActivity_ViewBinding(final VIMReceiptActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.tvTitleHeader = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tvTitleHeader'", TextView.class);
    target.sp1 = Utils.findRequiredViewAsType(source, R.id.sp1, "field 'sp1'", Spinner.class);
    target.sp2 = Utils.findRequiredViewAsType(source, R.id.sp2, "field 'sp2'", Spinner.class);
    target.sp3 = Utils.findRequiredViewAsType(source, R.id.sp3, "field 'sp3'", Spinner.class);
    target.sp4 = Utils.findRequiredViewAsType(source, R.id.sp4, "field 'sp4'", Spinner.class);
    target.sp5 = Utils.findRequiredViewAsType(source, R.id.sp5, "field 'sp5'", Spinner.class);
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'et3'", EditText.class);
    target.et4 = Utils.findRequiredViewAsType(source, R.id.et4, "field 'et4'", EditText.class);
    target.et5 = Utils.findRequiredViewAsType(source, R.id.et5, "field 'et5'", EditText.class);
    target.et6 = Utils.findRequiredViewAsType(source, R.id.et6, "field 'et6'", EditText.class);
    target.et7 = Utils.findRequiredViewAsType(source, R.id.et7, "field 'et7'", EditText.class);
    target.et_part = Utils.findRequiredViewAsType(source, R.id.et_part, "field 'et_part'", EditText.class);
    // Found and cast in two steps, because the same view is also stored and given a listener.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    view2131230820 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on save reaches the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three views call the same method with the clicked view, so the activity must tell
        // them apart by its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    view2131230787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_query, "field 're_query' and method 'onViewClicked'");
    target.re_query = Utils.castView(view, R.id.re_query, "field 're_query'", ImageButton.class);
    view2131231181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VIMReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a later unbind hits the check above instead of
    // running twice.
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tvTitleHeader = null;
    target.sp1 = null;
    target.sp2 = null;
    target.sp3 = null;
    target.sp4 = null;
    target.sp5 = null;
    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.et4 = null;
    target.et5 = null;
    target.et6 = null;
    target.et7 = null;
    target.et_part = null;
    target.btSave = null;
    target.btCancel = null;
    target.re_query = null;

    // Removing each listener frees the anonymous listener, which captures target, so the views no
    // longer keep the activity reachable.
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
    view2131231181.setOnClickListener(null);
    view2131231181 = null;
  }
}
