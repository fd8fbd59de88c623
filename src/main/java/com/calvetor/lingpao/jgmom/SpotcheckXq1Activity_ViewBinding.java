/*
 * Binds eight views from SpotcheckXq1Activity's layout to its fields and releases them on unbind.
 * The views include a RecyclerView, two radio buttons and two radio groups. The one-argument
 * constructor roots the search at the window's decor view and passes it to the two-argument
 * constructor. unbind clears target first, so it can run only once.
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

public class SpotcheckXq1Activity_ViewBinding implements Unbinder {
  private SpotcheckXq1Activity target;

  @UiThread
  public SpotcheckXq1Activity_ViewBinding(SpotcheckXq1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpotcheckXq1Activity_ViewBinding(SpotcheckXq1Activity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, and the message names the quoted
    // field.
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.id_recyclerview = Utils.findRequiredViewAsType(source, R.id.id_recyclerview, "field 'id_recyclerview'", RecyclerView.class);
    target.rb_qb1 = Utils.findRequiredViewAsType(source, R.id.rb_qb1, "field 'rb_qb1'", RadioButton.class);
    target.rb_qb3 = Utils.findRequiredViewAsType(source, R.id.rb_qb3, "field 'rb_qb3'", RadioButton.class);
    target.bt_dianj = Utils.findRequiredViewAsType(source, R.id.bt_dianj, "field 'bt_dianj'", Button.class);
    target.bt_qbtj = Utils.findRequiredViewAsType(source, R.id.bt_qbtj, "field 'bt_qbtj'", Button.class);
    // rg_bugg and rg_bugg1 are typed RadioGroup, so the layout must use each id on a RadioGroup or
    // one of its subclasses.
    target.rg_bugg = Utils.findRequiredViewAsType(source, R.id.rg_bugg, "field 'rg_bugg'", RadioGroup.class);
    target.rg_bugg1 = Utils.findRequiredViewAsType(source, R.id.rg_bugg1, "field 'rg_bugg1'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the nulling below after the member is
    // cleared.
    SpotcheckXq1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same eight fields the constructor set. Keep both lists matched when adding or
    // removing a view.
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
