/*
 * Connects MaintainActivity's annotated view fields to the views of its layout and later releases
 * them. The one-argument constructor uses the activity window's decor view as the search root and
 * passes it to the two-argument one, which looks up each id with findRequiredViewAsType; a view
 * that is absent or of another class makes that call throw, naming the field from its description
 * string. unbind must come after binding and only once.
 */
package com.calvetor.lingpao.jgmom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;

public class MaintainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set by the constructor and cleared by unbind, which uses its null state to
   * detect a second call.
   */
  private MaintainActivity target;

  @UiThread
  public MaintainActivity_ViewBinding(MaintainActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainActivity_ViewBinding(MaintainActivity target, View source) {
    this.target = target;

    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.ex_no = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'ex_no'", EditText.class);
    target.ex_query = Utils.findRequiredViewAsType(source, R.id.ex_query, "field 'ex_query'", ImageButton.class);
    target.tv_saom = Utils.findRequiredViewAsType(source, R.id.tv_saom, "field 'tv_saom'", TextView.class);
    target.bt_dianj = Utils.findRequiredViewAsType(source, R.id.bt_dianj, "field 'bt_dianj'", Button.class);
    target.bt_qbtj = Utils.findRequiredViewAsType(source, R.id.bt_qbtj, "field 'bt_qbtj'", Button.class);
    target.tv_sbbhao = Utils.findRequiredViewAsType(source, R.id.tv_sbbhao, "field 'tv_sbbhao'", TextView.class);
    target.tv_sbming = Utils.findRequiredViewAsType(source, R.id.tv_sbming, "field 'tv_sbming'", TextView.class);
    target.tv_sbleib = Utils.findRequiredViewAsType(source, R.id.tv_sbleib, "field 'tv_sbleib'", TextView.class);
    target.tv_zhtai = Utils.findRequiredViewAsType(source, R.id.tv_zhtai, "field 'tv_zhtai'", TextView.class);
    target.tv_bancil = Utils.findRequiredViewAsType(source, R.id.tv_bancil, "field 'tv_bancil'", TextView.class);
    target.tv_bancil1 = Utils.findRequiredViewAsType(source, R.id.tv_bancil1, "field 'tv_bancil1'", TextView.class);
    target.ll_byxm = Utils.findRequiredViewAsType(source, R.id.ll_byxm, "field 'll_byxm'", LinearLayout.class);
    target.tv_pandianriq = Utils.findRequiredViewAsType(source, R.id.tv_pandianriq, "field 'tv_pandianriq'", TextView.class);
    target.tv_chejian = Utils.findRequiredViewAsType(source, R.id.tv_chejian, "field 'tv_chejian'", TextView.class);
    target.tv_chax = Utils.findRequiredViewAsType(source, R.id.tv_chax, "field 'tv_chax'", TextView.class);
    target.tv_gongw = Utils.findRequiredViewAsType(source, R.id.tv_gongw, "field 'tv_gongw'", TextView.class);
    target.tv_baoyxm = Utils.findRequiredViewAsType(source, R.id.tv_baoyxm, "field 'tv_baoyxm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // All 18 bound fields are then set to null, so touching one of these views in the activity
    // after unbind gives a NullPointerException.
    this.target = null;

    target.tv_title_header = null;
    target.ex_no = null;
    target.ex_query = null;
    target.tv_saom = null;
    target.bt_dianj = null;
    target.bt_qbtj = null;
    target.tv_sbbhao = null;
    target.tv_sbming = null;
    target.tv_sbleib = null;
    target.tv_zhtai = null;
    target.tv_bancil = null;
    target.tv_bancil1 = null;
    target.ll_byxm = null;
    target.tv_pandianriq = null;
    target.tv_chejian = null;
    target.tv_chax = null;
    target.tv_gongw = null;
    target.tv_baoyxm = null;
  }
}
