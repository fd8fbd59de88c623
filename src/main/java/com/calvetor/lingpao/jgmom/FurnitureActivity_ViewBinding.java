/*
 * Binds the FurnitureActivity view fields by id from a source view and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the source.
 */
package com.calvetor.lingpao.jgmom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;

/**
 * Keeps the target only between construction and unbind, and the target field is also the marker
 * that unbind has not yet run.
 */
public class FurnitureActivity_ViewBinding implements Unbinder {
  private FurnitureActivity target;

  @UiThread
  public FurnitureActivity_ViewBinding(FurnitureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FurnitureActivity_ViewBinding(FurnitureActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field name is used in that error message.
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.ab_0010 = Utils.findRequiredViewAsType(source, R.id.ab_0010, "field 'ab_0010'", TextView.class);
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
    target.id_recyclerview = Utils.findRequiredViewAsType(source, R.id.id_recyclerview, "field 'id_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FurnitureActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each view field to null releases the views held by the activity.
    target.tv_title_header = null;
    target.ab_0010 = null;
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
    target.id_recyclerview = null;
  }
}
