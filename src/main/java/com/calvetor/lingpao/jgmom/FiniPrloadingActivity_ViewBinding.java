/*
 * Binds the views of a FiniPrloadingActivity layout to its fields on construction and releases
 * them on unbind. The lookups fill a header text view, a grid of text views and one button. The
 * grid covers rows 1 and 2 in full, columns 1 to 9, but only column 9 of rows 3 to 8, so 9 + 9 + 6
 * = 24 grid cells plus 2 other views give 26 bindings. unbind clears those same 26 fields and can
 * succeed only once per binding object.
 */
package com.calvetor.lingpao.jgmom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;

public class FiniPrloadingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which is how a repeated unbind is detected.
   */
  private FiniPrloadingActivity target;

  /**
   * Uses the window decor view as the search root, so the activity's content view must be set
   * before this runs or the lookups fail.
   */
  @UiThread
  public FiniPrloadingActivity_ViewBinding(FiniPrloadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from source or its view has another type, so a layout
   * lacking any one of these ids cannot be bound at all.
   */
  @UiThread
  public FiniPrloadingActivity_ViewBinding(FiniPrloadingActivity target, View source) {
    this.target = target;

    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.tv_1_1 = Utils.findRequiredViewAsType(source, R.id.tv_1_1, "field 'tv_1_1'", TextView.class);
    target.tv_1_2 = Utils.findRequiredViewAsType(source, R.id.tv_1_2, "field 'tv_1_2'", TextView.class);
    target.tv_1_3 = Utils.findRequiredViewAsType(source, R.id.tv_1_3, "field 'tv_1_3'", TextView.class);
    target.tv_1_4 = Utils.findRequiredViewAsType(source, R.id.tv_1_4, "field 'tv_1_4'", TextView.class);
    target.tv_1_5 = Utils.findRequiredViewAsType(source, R.id.tv_1_5, "field 'tv_1_5'", TextView.class);
    target.tv_1_6 = Utils.findRequiredViewAsType(source, R.id.tv_1_6, "field 'tv_1_6'", TextView.class);
    target.tv_1_7 = Utils.findRequiredViewAsType(source, R.id.tv_1_7, "field 'tv_1_7'", TextView.class);
    target.tv_1_8 = Utils.findRequiredViewAsType(source, R.id.tv_1_8, "field 'tv_1_8'", TextView.class);
    target.tv_1_9 = Utils.findRequiredViewAsType(source, R.id.tv_1_9, "field 'tv_1_9'", TextView.class);
    target.tv_2_1 = Utils.findRequiredViewAsType(source, R.id.tv_2_1, "field 'tv_2_1'", TextView.class);
    target.tv_2_2 = Utils.findRequiredViewAsType(source, R.id.tv_2_2, "field 'tv_2_2'", TextView.class);
    target.tv_2_3 = Utils.findRequiredViewAsType(source, R.id.tv_2_3, "field 'tv_2_3'", TextView.class);
    target.tv_2_4 = Utils.findRequiredViewAsType(source, R.id.tv_2_4, "field 'tv_2_4'", TextView.class);
    target.tv_2_5 = Utils.findRequiredViewAsType(source, R.id.tv_2_5, "field 'tv_2_5'", TextView.class);
    target.tv_2_6 = Utils.findRequiredViewAsType(source, R.id.tv_2_6, "field 'tv_2_6'", TextView.class);
    target.tv_2_7 = Utils.findRequiredViewAsType(source, R.id.tv_2_7, "field 'tv_2_7'", TextView.class);
    target.tv_2_8 = Utils.findRequiredViewAsType(source, R.id.tv_2_8, "field 'tv_2_8'", TextView.class);
    target.tv_2_9 = Utils.findRequiredViewAsType(source, R.id.tv_2_9, "field 'tv_2_9'", TextView.class);
    // From here the row number changes and the column stays at 9; no fields exist for columns 1 to
    // 8 of rows 3 to 8.
    target.tv_3_9 = Utils.findRequiredViewAsType(source, R.id.tv_3_9, "field 'tv_3_9'", TextView.class);
    target.tv_4_9 = Utils.findRequiredViewAsType(source, R.id.tv_4_9, "field 'tv_4_9'", TextView.class);
    target.tv_5_9 = Utils.findRequiredViewAsType(source, R.id.tv_5_9, "field 'tv_5_9'", TextView.class);
    target.tv_6_9 = Utils.findRequiredViewAsType(source, R.id.tv_6_9, "field 'tv_6_9'", TextView.class);
    target.tv_7_9 = Utils.findRequiredViewAsType(source, R.id.tv_7_9, "field 'tv_7_9'", TextView.class);
    target.tv_8_9 = Utils.findRequiredViewAsType(source, R.id.tv_8_9, "field 'tv_8_9'", TextView.class);
    target.bt_shuaxin = Utils.findRequiredViewAsType(source, R.id.bt_shuaxin, "field 'bt_shuaxin'", Button.class);
  }

  /**
   * Subclasses that override this must call it, or the fields below stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    FiniPrloadingActivity target = this.target;
    // Rejects a second unbind with an exception instead of letting it pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same 26 fields assigned in the constructor; this list must be kept in step with
    // that one.
    target.tv_title_header = null;
    target.tv_1_1 = null;
    target.tv_1_2 = null;
    target.tv_1_3 = null;
    target.tv_1_4 = null;
    target.tv_1_5 = null;
    target.tv_1_6 = null;
    target.tv_1_7 = null;
    target.tv_1_8 = null;
    target.tv_1_9 = null;
    target.tv_2_1 = null;
    target.tv_2_2 = null;
    target.tv_2_3 = null;
    target.tv_2_4 = null;
    target.tv_2_5 = null;
    target.tv_2_6 = null;
    target.tv_2_7 = null;
    target.tv_2_8 = null;
    target.tv_2_9 = null;
    target.tv_3_9 = null;
    target.tv_4_9 = null;
    target.tv_5_9 = null;
    target.tv_6_9 = null;
    target.tv_7_9 = null;
    target.tv_8_9 = null;
    target.bt_shuaxin = null;
  }
}
