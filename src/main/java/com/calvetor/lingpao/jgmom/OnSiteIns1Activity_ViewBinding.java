/*
 * Binds fifteen views from a layout into the fields of an OnSiteIns1Activity and clears them
 * again. The one-argument constructor looks the views up under the activity window's decor view.
 * The two-argument constructor looks them up under any root it is given, and it fails at once if a
 * view is missing or has the wrong type. unbind drops the activity reference and nulls each field
 * it set, and a second call to unbind throws.
 */
package com.calvetor.lingpao.jgmom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;

public class OnSiteIns1Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; it stays set until unbind, and null afterwards
   * marks the bindings as cleared.
   */
  private OnSiteIns1Activity target;

  @UiThread
  public OnSiteIns1Activity_ViewBinding(OnSiteIns1Activity target) {
    // Searching from the decor view covers the whole window, so any view in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnSiteIns1Activity_ViewBinding(OnSiteIns1Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // requested class; the quoted field name is used in that error message.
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
    target.tv_pandianriq = Utils.findRequiredViewAsType(source, R.id.tv_pandianriq, "field 'tv_pandianriq'", TextView.class);
    target.tv_chejian = Utils.findRequiredViewAsType(source, R.id.tv_chejian, "field 'tv_chejian'", TextView.class);
    target.tv_chax = Utils.findRequiredViewAsType(source, R.id.tv_chax, "field 'tv_chax'", TextView.class);
    target.tv_gongw = Utils.findRequiredViewAsType(source, R.id.tv_gongw, "field 'tv_gongw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local and the field is nulled before the views are released, so
    // a repeated unbind call hits the null check and throws instead of clearing the fields twice.
    OnSiteIns1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every bound view lets them be collected with the window even if the activity
    // object lives on.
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
    target.tv_pandianriq = null;
    target.tv_chejian = null;
    target.tv_chax = null;
    target.tv_gongw = null;
  }
}
