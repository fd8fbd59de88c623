/*
 * Binds UpUrlActivity's current-host text, address field, save button and both spinners from its
 * layout, and routes save-button clicks through a debounced listener to onViewClicked. The save
 * button is also kept so unbind can detach that listener after nulling the fields; unbind may run
 * once, and a second call throws.
 */
package com.calvetor.lingpao.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;

public class UpUrlActivity_ViewBinding implements Unbinder {
  private UpUrlActivity target;

  private View view2131230820;

  @UiThread
  public UpUrlActivity_ViewBinding(UpUrlActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpUrlActivity_ViewBinding(final UpUrlActivity target, View source) {
    this.target = target;

    View view;
    target.tvCurrIp = Utils.findRequiredViewAsType(source, R.id.tv_curr_ip, "field 'tvCurrIp'", TextView.class);
    target.etIp = Utils.findRequiredViewAsType(source, R.id.et_ip, "field 'etIp'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    // Kept only so unbind can remove the save button's listener.
    view2131230820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'sp'", Spinner.class);
    target.sp2 = Utils.findRequiredViewAsType(source, R.id.sp2, "field 'sp2'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpUrlActivity target = this.target;
    // A null target means unbind already ran; the field is cleared before the views so a second
    // call always lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrIp = null;
    target.etIp = null;
    target.btSave = null;
    target.sp = null;
    target.sp2 = null;

    view2131230820.setOnClickListener(null);
    view2131230820 = null;
  }
}
