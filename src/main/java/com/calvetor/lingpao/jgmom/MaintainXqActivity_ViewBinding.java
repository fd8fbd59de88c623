/*
 * Fills the view fields of a MaintainXqActivity from its inflated layout and clears them again.
 * The constructor finds each id under a root view with ButterKnife's Utils.findRequiredViewAsType,
 * casts it to the expected widget class, and stores it straight into the activity's field. unbind
 * nulls the same eighteen fields. Create it once the layout is in place, and call unbind at most
 * once.
 */
package com.calvetor.lingpao.jgmom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;

public class MaintainXqActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a repeated unbind is caught.
   */
  private MaintainXqActivity target;

  @UiThread
  public MaintainXqActivity_ViewBinding(MaintainXqActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainXqActivity_ViewBinding(MaintainXqActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent under source or the view is
    // not of the named class. Note that sss8 and sss10 are read as EditText and the other sss
    // fields as TextView.
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.id_recyclerview = Utils.findRequiredViewAsType(source, R.id.id_recyclerview, "field 'id_recyclerview'", RecyclerView.class);
    target.bt_dianj = Utils.findRequiredViewAsType(source, R.id.bt_dianj, "field 'bt_dianj'", Button.class);
    target.bt_qbtj = Utils.findRequiredViewAsType(source, R.id.bt_qbtj, "field 'bt_qbtj'", Button.class);
    target.bt_qbtj1 = Utils.findRequiredViewAsType(source, R.id.bt_qbtj1, "field 'bt_qbtj1'", Button.class);
    target.sss2 = Utils.findRequiredViewAsType(source, R.id.sss2, "field 'sss2'", TextView.class);
    target.sss3 = Utils.findRequiredViewAsType(source, R.id.sss3, "field 'sss3'", TextView.class);
    target.sss4 = Utils.findRequiredViewAsType(source, R.id.sss4, "field 'sss4'", TextView.class);
    target.sss5 = Utils.findRequiredViewAsType(source, R.id.sss5, "field 'sss5'", TextView.class);
    target.sss6 = Utils.findRequiredViewAsType(source, R.id.sss6, "field 'sss6'", TextView.class);
    target.sss7 = Utils.findRequiredViewAsType(source, R.id.sss7, "field 'sss7'", TextView.class);
    target.sss8 = Utils.findRequiredViewAsType(source, R.id.sss8, "field 'sss8'", EditText.class);
    target.sss9 = Utils.findRequiredViewAsType(source, R.id.sss9, "field 'sss9'", TextView.class);
    target.sss10 = Utils.findRequiredViewAsType(source, R.id.sss10, "field 'sss10'", EditText.class);
    target.sss11 = Utils.findRequiredViewAsType(source, R.id.sss11, "field 'sss11'", TextView.class);
    target.sss12 = Utils.findRequiredViewAsType(source, R.id.sss12, "field 'sss12'", TextView.class);
    target.sss13 = Utils.findRequiredViewAsType(source, R.id.sss13, "field 'sss13'", TextView.class);
    target.sss14 = Utils.findRequiredViewAsType(source, R.id.sss14, "field 'sss14'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainXqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second call hits the check above instead of
    // touching the activity again.
    this.target = null;

    // Nulling the references lets the view tree be collected even if the activity object outlives
    // it.
    target.tv_title_header = null;
    target.id_recyclerview = null;
    target.bt_dianj = null;
    target.bt_qbtj = null;
    target.bt_qbtj1 = null;
    target.sss2 = null;
    target.sss3 = null;
    target.sss4 = null;
    target.sss5 = null;
    target.sss6 = null;
    target.sss7 = null;
    target.sss8 = null;
    target.sss9 = null;
    target.sss10 = null;
    target.sss11 = null;
    target.sss12 = null;
    target.sss13 = null;
    target.sss14 = null;
  }
}
