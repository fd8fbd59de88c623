/*
 * Connects SacnTransfersActivity to its layout. The constructor looks up each annotated view under
 * a root view and stores it in the activity's field. It routes clicks on button2 and button3
 * through debouncing listeners to onViewClicked. unbind reverses this by nulling the fields and
 * removing the two click listeners; it can be called only once.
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

public class SacnTransfersActivity_ViewBinding implements Unbinder {
  private SacnTransfersActivity target;

  /**
   * The button2 view is kept here so unbind can remove its click listener after the activity's
   * field is nulled.
   */
  private View view2131230829;

  private View view2131230830;

  @UiThread
  public SacnTransfersActivity_ViewBinding(SacnTransfersActivity target) {
    // Uses the window's decor view as the root, so every bound id is searched in the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SacnTransfersActivity_ViewBinding(final SacnTransfersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or has another type, so a layout change breaks binding at once rather than
    // leaving a null field.
    target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.editText1, "field 'editText1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'onViewClicked'");
    target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", ImageButton.class);
    view2131230829 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap starts one lookup or submit, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button3, "field 'button3' and method 'onViewClicked'");
    target.button3 = Utils.castView(view, R.id.button3, "field 'button3'", Button.class);
    view2131230830 = view;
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
    SacnTransfersActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_header = null;
    target.editText1 = null;
    target.button2 = null;
    target.button3 = null;
    target.rightTitleHorscrollView = null;
    target.contentListViewLeft = null;
    target.contentListViewRight = null;
    target.rightContentHorscrollView = null;
    target.contentScrollView = null;

    view2131230829.setOnClickListener(null);
    view2131230829 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
  }
}
