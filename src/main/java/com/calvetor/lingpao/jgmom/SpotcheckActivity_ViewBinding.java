/*
 * Looks up sixteen views in a SpotcheckActivity layout by resource id and stores each one in the
 * matching activity field. unbind later clears those fields. The one-argument constructor searches
 * the window's decor view, while the two-argument one searches any given root. Every lookup is
 * required, so binding fails at once rather than leaving a null field. unbind may run only once.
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

public class SpotcheckActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. unbind sets it to null so that a second call can be detected.
   */
  private SpotcheckActivity target;

  @UiThread
  public SpotcheckActivity_ViewBinding(SpotcheckActivity target) {
    // Passes the decor view as the search root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpotcheckActivity_ViewBinding(SpotcheckActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // using the quoted description in the message. For example, ex_query must be an ImageButton.
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.ex_no = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'ex_no'", EditText.class);
    target.ex_query = Utils.findRequiredViewAsType(source, R.id.ex_query, "field 'ex_query'", ImageButton.class);
    target.tv_saom = Utils.findRequiredViewAsType(source, R.id.tv_saom, "field 'tv_saom'", TextView.class);
    target.bt_dianj = Utils.findRequiredViewAsType(source, R.id.bt_dianj, "field 'bt_dianj'", Button.class);
    target.bt_qbtj = Utils.findRequiredViewAsType(source, R.id.bt_qbtj, "field 'bt_qbtj'", Button.class);
    target.tv_sbbhao = Utils.findRequiredViewAsType(source, R.id.tv_sbbhao, "field 'tv_sbbhao'", TextView.class);
    target.tv_sbbhao2 = Utils.findRequiredViewAsType(source, R.id.tv_sbbhao2, "field 'tv_sbbhao2'", TextView.class);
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
    SpotcheckActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, so code that reads them
    // after unbind gets null.
    target.tv_title_header = null;
    target.ex_no = null;
    target.ex_query = null;
    target.tv_saom = null;
    target.bt_dianj = null;
    target.bt_qbtj = null;
    target.tv_sbbhao = null;
    target.tv_sbbhao2 = null;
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
