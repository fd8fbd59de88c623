/*
 * Connects PutAwayActivity to its layout with ButterKnife. The constructor finds each required
 * view under the source view and assigns it to the matching activity field. It also routes clicks
 * on pa_query to onViewClicked through a debouncing listener. unbind clears those fields and the
 * click listener; it may be called only once per binding.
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

public class PutAwayActivity_ViewBinding implements Unbinder {
  private PutAwayActivity target;

  /**
   * Keeps the pa_query view so that unbind can remove its click listener.
   */
  private View view2131231112;

  @UiThread
  public PutAwayActivity_ViewBinding(PutAwayActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutAwayActivity_ViewBinding(final PutAwayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or has another type, so a layout change
    // surfaces here, not later as a null field.
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.paEditText1 = Utils.findRequiredViewAsType(source, R.id.pa_editText1, "field 'paEditText1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pa_query, "field 'paQuery' and method 'onViewClicked'");
    target.paQuery = Utils.castView(view, R.id.pa_query, "field 'paQuery'", ImageButton.class);
    view2131231112 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely, so a double tap runs the
    // query once.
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
    PutAwayActivity target = this.target;
    // A second call fails because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_header = null;
    target.paEditText1 = null;
    target.paQuery = null;
    target.rightTitleHorscrollView = null;
    target.contentListViewLeft = null;
    target.contentListViewRight = null;
    target.rightContentHorscrollView = null;
    target.contentScrollView = null;

    view2131231112.setOnClickListener(null);
    view2131231112 = null;
  }
}
