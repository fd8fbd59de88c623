/*
 * Looks up each view the activity declares by id, casts it to the declared type and assigns it to
 * the matching field. It also attaches a click listener to the query button that forwards to
 * onViewClicked. The one-argument constructor binds against the window's decor view, so the layout
 * must already be set. unbind nulls every field and detaches the button listener; calling it twice
 * throws IllegalStateException.
 */
package com.calvetor.lingpao.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;

public class VIMPutAwayActivity_ViewBinding implements Unbinder {
  private VIMPutAwayActivity target;

  /**
   * Kept only so that unbind can remove the click listener it attached.
   */
  private View queryView;

  @UiThread
  public VIMPutAwayActivity_ViewBinding(VIMPutAwayActivity target) {
    // The decor view is used as the search root, so every required id must exist in the layout
    // already set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIMPutAwayActivity_ViewBinding(final VIMPutAwayActivity target, View source) {
    this.target = target;

    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.paEditText1 = Utils.findRequiredViewAsType(source, R.id.pa_editText1, "field 'paEditText1'", EditText.class);
    // One lookup serves both the paQuery field and the click listener; the description names both
    // for the error raised when the view is missing.
    View view = Utils.findRequiredView(source, R.id.pa_query, "field 'paQuery' and method 'onViewClicked'");
    target.paQuery = Utils.castView(view, R.id.pa_query, "field 'paQuery'", ImageButton.class);
    queryView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap starts one query
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightTitleHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightTitleHorscrollView, "field 'rightTitleHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentListViewLeft = Utils.findRequiredViewAsType(source, R.id.contentListViewLeft, "field 'contentListViewLeft'", MyListView.class);
    target.contentListViewRight = Utils.findRequiredViewAsType(source, R.id.contentListViewRight, "field 'contentListViewRight'", MyListView.class);
    target.rightContentHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightContentHorscrollView, "field 'rightContentHorscrollView'", MySyncHorizontalScrollView.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VIMPutAwayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the null check above instead of repeating
    // the cleanup.
    this.target = null;

    target.tv_title_header = null;
    target.paEditText1 = null;
    target.paQuery = null;
    target.rightTitleHorscrollView = null;
    target.contentListViewLeft = null;
    target.contentListViewRight = null;
    target.rightContentHorscrollView = null;
    target.contentScrollView = null;

    // The listener is removed so the button no longer holds a reference to the unbound activity.
    queryView.setOnClickListener(null);
    queryView = null;
  }
}
