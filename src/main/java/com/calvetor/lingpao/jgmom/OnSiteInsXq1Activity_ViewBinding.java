/*
 * Finds eight views by id below a root view and stores them in the activity's fields: a header, a
 * RecyclerView, two radio buttons, two buttons and two radio groups. unbind later sets the same
 * fields to null. The activity reference is the only shared state, and unbind clears it before
 * anything else so that a second unbind throws.
 */
package com.calvetor.lingpao.jgmom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;

public class OnSiteInsXq1Activity_ViewBinding implements Unbinder {
  private OnSiteInsXq1Activity target;

  @UiThread
  public OnSiteInsXq1Activity_ViewBinding(OnSiteInsXq1Activity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnSiteInsXq1Activity_ViewBinding(OnSiteInsXq1Activity target, View source) {
    this.target = target;

    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    // The RecyclerView is bound like any other view. Its adapter and layout manager are not set
    // here.
    target.id_recyclerview = Utils.findRequiredViewAsType(source, R.id.id_recyclerview, "field 'id_recyclerview'", RecyclerView.class);
    target.rb_qb1 = Utils.findRequiredViewAsType(source, R.id.rb_qb1, "field 'rb_qb1'", RadioButton.class);
    target.rb_qb3 = Utils.findRequiredViewAsType(source, R.id.rb_qb3, "field 'rb_qb3'", RadioButton.class);
    target.bt_dianj = Utils.findRequiredViewAsType(source, R.id.bt_dianj, "field 'bt_dianj'", Button.class);
    target.bt_qbtj = Utils.findRequiredViewAsType(source, R.id.bt_qbtj, "field 'bt_qbtj'", Button.class);
    // The radio groups and the radio buttons are bound independently, so nothing here ties rb_qb1
    // or rb_qb3 to rg_bugg or rg_bugg1.
    target.rg_bugg = Utils.findRequiredViewAsType(source, R.id.rg_bugg, "field 'rg_bugg'", RadioGroup.class);
    target.rg_bugg1 = Utils.findRequiredViewAsType(source, R.id.rg_bugg1, "field 'rg_bugg1'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnSiteInsXq1Activity target = this.target;
    // A second unbind fails here because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_header = null;
    target.id_recyclerview = null;
    target.rb_qb1 = null;
    target.rb_qb3 = null;
    target.bt_dianj = null;
    target.bt_qbtj = null;
    target.rg_bugg = null;
    target.rg_bugg1 = null;
  }
}
