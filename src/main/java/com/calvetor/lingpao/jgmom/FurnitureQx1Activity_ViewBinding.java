/*
 * Looks up twenty views of a FurnitureQx1Activity layout by id and stores each one, cast to its
 * widget type, in the activity's matching field; unbind() nulls them all again. No listeners are
 * attached here, so the bt_dianj and bt_qbtj buttons are only bound as fields, and any click
 * handling for them lies with the activity.
 */
package com.calvetor.lingpao.jgmom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;

/**
 * Binds the views of FurnitureQx1Activity to its @BindView fields, as ButterKnife 8.8.1 generates
 * it; unbind() undoes this once.
 */
public class FurnitureQx1Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind(), which is how a repeated unbind() is
   * detected.
   */
  private FurnitureQx1Activity target;

  /**
   * Searches the whole window from its decor view, so the content view must be set first or the
   * first required lookup throws.
   */
  @UiThread
  public FurnitureQx1Activity_ViewBinding(FurnitureQx1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order. A missing id, or a view of the wrong type, throws IllegalStateException
   * naming the quoted field, and fields assigned before that point stay set.
   */
  @UiThread
  public FurnitureQx1Activity_ViewBinding(FurnitureQx1Activity target, View source) {
    this.target = target;

    target.tv_gzhnleix = Utils.findRequiredViewAsType(source, R.id.tv_gzhnleix, "field 'tv_gzhnleix'", TextView.class);
    target.tv_guzxxan = Utils.findRequiredViewAsType(source, R.id.tv_guzxxan, "field 'tv_guzxxan'", TextView.class);
    target.tv_bancil = Utils.findRequiredViewAsType(source, R.id.tv_bancil, "field 'tv_bancil'", TextView.class);
    target.tv_wxfzren = Utils.findRequiredViewAsType(source, R.id.tv_wxfzren, "field 'tv_wxfzren'", TextView.class);
    target.tv_sbbhao = Utils.findRequiredViewAsType(source, R.id.tv_sbbhao, "field 'tv_sbbhao'", TextView.class);
    target.tv_sbbhao1 = Utils.findRequiredViewAsType(source, R.id.tv_sbbhao1, "field 'tv_sbbhao1'", TextView.class);
    target.tv_sbming = Utils.findRequiredViewAsType(source, R.id.tv_sbming, "field 'tv_sbming'", TextView.class);
    target.tv_sbming1 = Utils.findRequiredViewAsType(source, R.id.tv_sbming1, "field 'tv_sbming1'", TextView.class);
    target.tv_sbleib = Utils.findRequiredViewAsType(source, R.id.tv_sbleib, "field 'tv_sbleib'", TextView.class);
    target.tv_sbleib1 = Utils.findRequiredViewAsType(source, R.id.tv_sbleib1, "field 'tv_sbleib1'", TextView.class);
    target.tv_chejian = Utils.findRequiredViewAsType(source, R.id.tv_chejian, "field 'tv_chejian'", TextView.class);
    target.tv_gongw = Utils.findRequiredViewAsType(source, R.id.tv_gongw, "field 'tv_gongw'", TextView.class);
    target.tv_chax = Utils.findRequiredViewAsType(source, R.id.tv_chax, "field 'tv_chax'", TextView.class);
    target.tv_pandianriq = Utils.findRequiredViewAsType(source, R.id.tv_pandianriq, "field 'tv_pandianriq'", TextView.class);
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.ex_no = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'ex_no'", EditText.class);
    target.bt_dianj = Utils.findRequiredViewAsType(source, R.id.bt_dianj, "field 'bt_dianj'", Button.class);
    target.bt_qbtj = Utils.findRequiredViewAsType(source, R.id.bt_qbtj, "field 'bt_qbtj'", Button.class);
    target.tv_chuzhifs = Utils.findRequiredViewAsType(source, R.id.tv_chuzhifs, "field 'tv_chuzhifs'", TextView.class);
    target.ll_czfs = Utils.findRequiredViewAsType(source, R.id.ll_czfs, "field 'll_czfs'", LinearLayout.class);
  }

  /**
   * Single use: the first call clears the target and every field it set, and any later call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    FurnitureQx1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_gzhnleix = null;
    target.tv_guzxxan = null;
    target.tv_bancil = null;
    target.tv_wxfzren = null;
    target.tv_sbbhao = null;
    target.tv_sbbhao1 = null;
    target.tv_sbming = null;
    target.tv_sbming1 = null;
    target.tv_sbleib = null;
    target.tv_sbleib1 = null;
    target.tv_chejian = null;
    target.tv_gongw = null;
    target.tv_chax = null;
    target.tv_pandianriq = null;
    target.tv_title_header = null;
    target.ex_no = null;
    target.bt_dianj = null;
    target.bt_qbtj = null;
    target.tv_chuzhifs = null;
    target.ll_czfs = null;
  }
}
