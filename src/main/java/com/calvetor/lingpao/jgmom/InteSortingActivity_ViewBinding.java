/*
 * Binds the nine annotated view fields of InteSortingActivity by looking up each id in a source
 * view and casting it to the field's type. unbind clears them again and may be called once.
 */
package com.calvetor.lingpao.jgmom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;

public class InteSortingActivity_ViewBinding implements Unbinder {
  private InteSortingActivity target;

  @UiThread
  public InteSortingActivity_ViewBinding(InteSortingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InteSortingActivity_ViewBinding(InteSortingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has another view type, and the
    // description string names the field in that error.
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.ex_no = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'ex_no'", EditText.class);
    target.tv_saom = Utils.findRequiredViewAsType(source, R.id.tv_saom, "field 'tv_saom'", TextView.class);
    target.tv_saom1 = Utils.findRequiredViewAsType(source, R.id.tv_saom1, "field 'tv_saom1'", TextView.class);
    target.bt_qbtj = Utils.findRequiredViewAsType(source, R.id.bt_qbtj, "field 'bt_qbtj'", Button.class);
    target.bt_bcun = Utils.findRequiredViewAsType(source, R.id.bt_bcun, "field 'bt_bcun'", Button.class);
    target.tv_sbbhao = Utils.findRequiredViewAsType(source, R.id.tv_sbbhao, "field 'tv_sbbhao'", EditText.class);
    target.tv_gongw = Utils.findRequiredViewAsType(source, R.id.tv_gongw, "field 'tv_gongw'", EditText.class);
    target.tv_bancil = Utils.findRequiredViewAsType(source, R.id.tv_bancil, "field 'tv_bancil'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteSortingActivity target = this.target;
    // A second unbind throws because target was set to null the first time. Nulling the fields
    // releases the activity's hold on its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_header = null;
    target.ex_no = null;
    target.tv_saom = null;
    target.tv_saom1 = null;
    target.bt_qbtj = null;
    target.bt_bcun = null;
    target.tv_sbbhao = null;
    target.tv_gongw = null;
    target.tv_bancil = null;
  }
}
