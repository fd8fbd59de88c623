/*
 * Looks up an HUHbActivity's title, input, list, query and save views by id from a root view and
 * assigns them to its fields. It also routes clicks on the query and save views to the activity's
 * onViewClicked method. unbind later clears those fields and detaches both listeners.
 */
package com.calvetor.lingpao.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;

public class HUHbActivity_ViewBinding implements Unbinder {
  private HUHbActivity target;

  /**
   * Kept so that unbind can still remove this view's click listener after the target's fields have
   * been set to null.
   */
  private View viewReQuery;

  private View viewBtSave;

  @UiThread
  public HUHbActivity_ViewBinding(HUHbActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HUHbActivity_ViewBinding(final HUHbActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.reNo = Utils.findRequiredViewAsType(source, R.id.re_no, "field 'reNo'", EditText.class);
    // One lookup serves both the field and the listener. The description string is what
    // ButterKnife puts in its error if the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.re_query, "field 'reQuery' and method 'onViewClicked'");
    target.reQuery = Utils.castView(view, R.id.re_query, "field 'reQuery'", ImageButton.class);
    viewReQuery = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    viewBtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so it can still be used to null
    // the bound views.
    HUHbActivity target = this.target;
    // A second unbind call fails here instead of nulling everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_header = null;
    target.reNo = null;
    target.reQuery = null;
    target.lv = null;
    target.btSave = null;

    // The anonymous listeners capture the target, so removing them keeps the views from holding on
    // to the activity.
    viewReQuery.setOnClickListener(null);
    viewReQuery = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
  }
}
