/*
 * Links LineActivity's annotated fields and its click handler to views found under a root view,
 * and undoes those links in unbind. The one-argument constructor uses the window's decor view as
 * the root. Each lookup is required: a missing id or a view of the wrong type throws, and the
 * message names the field. Both clickable views send clicks to onViewClicked through
 * DebouncingOnClickListener, which drops rapid repeat clicks, so a double tap does not run the
 * query or submit twice.
 */
package com.calvetor.lingpao.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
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

public class LineActivity_ViewBinding implements Unbinder {
  private LineActivity target;

  /**
   * Kept so that unbind can remove the listener set on this view.
   */
  private View chQueryView;

  private View reButtonWholeReView;

  @UiThread
  public LineActivity_ViewBinding(LineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineActivity_ViewBinding(final LineActivity target, View source) {
    this.target = target;

    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.cno = Utils.findRequiredViewAsType(source, R.id.cno, "field 'cno'", EditText.class);
    View view;
    // The description string names both the field and the method so that a failed lookup says what
    // needed the view.
    view = Utils.findRequiredView(source, R.id.ch_query, "field 'chQuery' and method 'onViewClicked'");
    target.chQuery = Utils.castView(view, R.id.ch_query, "field 'chQuery'", ImageButton.class);
    chQueryView = view;
    // The view is stored and its listener set before the next lookup reuses the local variable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_button_whole_re, "field 'reButtonWholeRe' and method 'onViewClicked'");
    target.reButtonWholeRe = Utils.castView(view, R.id.re_button_whole_re, "field 'reButtonWholeRe'", Button.class);
    reButtonWholeReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    LineActivity target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null so the activity no longer holds the views after
    // unbinding.
    target.tv_title_header = null;
    target.cno = null;
    target.chQuery = null;
    target.reButtonWholeRe = null;
    target.rightTitleHorscrollView = null;
    target.contentListViewLeft = null;
    target.contentListViewRight = null;
    target.rightContentHorscrollView = null;
    target.contentScrollView = null;

    // Removing the listeners drops their references to target, so the views no longer keep the
    // activity reachable.
    chQueryView.setOnClickListener(null);
    chQueryView = null;
    reButtonWholeReView.setOnClickListener(null);
    reButtonWholeReView = null;
  }
}
