/*
 * Looks up each required view by id under a root view and stores it straight into the matching
 * field of OnSiteInsActivity, so those fields must be visible to this package. No click handlers
 * are attached; only field assignments are made and later cleared.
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

/**
 * Binds the views of OnSiteInsActivity to its @BindView fields, as ButterKnife 8.8.1 generates it;
 * unbind() undoes this once.
 */
public class OnSiteInsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept until unbind() clears it. Null afterwards marks the binding as spent.
   */
  private OnSiteInsActivity target;

  @UiThread
  public OnSiteInsActivity_ViewBinding(OnSiteInsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnSiteInsActivity_ViewBinding(OnSiteInsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view is not of the given class. A layout change that drops or retypes any of these fifteen
    // views therefore fails at bind time, not later.
    target.ex_no = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'ex_no'", EditText.class);
    target.tv_saom = Utils.findRequiredViewAsType(source, R.id.tv_saom, "field 'tv_saom'", TextView.class);
    target.tv_chejian = Utils.findRequiredViewAsType(source, R.id.tv_chejian, "field 'tv_chejian'", TextView.class);
    target.ex_query = Utils.findRequiredViewAsType(source, R.id.ex_query, "field 'ex_query'", ImageButton.class);
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.bt_dianj = Utils.findRequiredViewAsType(source, R.id.bt_dianj, "field 'bt_dianj'", Button.class);
    target.bt_qbtj = Utils.findRequiredViewAsType(source, R.id.bt_qbtj, "field 'bt_qbtj'", Button.class);
    target.tv_sbbhao = Utils.findRequiredViewAsType(source, R.id.tv_sbbhao, "field 'tv_sbbhao'", TextView.class);
    target.tv_sbming = Utils.findRequiredViewAsType(source, R.id.tv_sbming, "field 'tv_sbming'", TextView.class);
    target.tv_chax = Utils.findRequiredViewAsType(source, R.id.tv_chax, "field 'tv_chax'", TextView.class);
    target.tv_gongw = Utils.findRequiredViewAsType(source, R.id.tv_gongw, "field 'tv_gongw'", TextView.class);
    target.tv_pandianriq = Utils.findRequiredViewAsType(source, R.id.tv_pandianriq, "field 'tv_pandianriq'", TextView.class);
    target.tv_sbleib = Utils.findRequiredViewAsType(source, R.id.tv_sbleib, "field 'tv_sbleib'", TextView.class);
    target.tv_zhtai = Utils.findRequiredViewAsType(source, R.id.tv_zhtai, "field 'tv_zhtai'", TextView.class);
    target.tv_bancil = Utils.findRequiredViewAsType(source, R.id.tv_bancil, "field 'tv_bancil'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field first makes a second unbind() hit the exception
    // instead of nulling the views twice.
    OnSiteInsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected with the layout. Code that touches them after
    // unbind gets a NullPointerException.
    target.ex_no = null;
    target.tv_saom = null;
    target.tv_chejian = null;
    target.ex_query = null;
    target.tv_title_header = null;
    target.bt_dianj = null;
    target.bt_qbtj = null;
    target.tv_sbbhao = null;
    target.tv_sbming = null;
    target.tv_chax = null;
    target.tv_gongw = null;
    target.tv_pandianriq = null;
    target.tv_sbleib = null;
    target.tv_zhtai = null;
    target.tv_bancil = null;
  }
}
