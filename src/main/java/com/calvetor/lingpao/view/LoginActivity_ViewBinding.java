/*
 * Connects LoginActivity's annotated fields and click handler to its views. The constructor finds
 * each view by id inside the source view, which by default is the window's decor view, and casts
 * it to the field's type. For the user icon and the login button it also installs debounced click
 * listeners that forward to onViewClicked. unbind undoes this by nulling the fields and detaching
 * the listeners, and it may run only once.
 */
package com.calvetor.lingpao.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Kept so unbind can remove the click listener from the user icon.
   */
  private View loginImageviewUserView;

  private View loginBtnLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the message names both the field and the
    // method so a failure points at this binding.
    view = Utils.findRequiredView(source, R.id.login_imageview_user, "field 'loginImageviewUser' and method 'onViewClicked'");
    target.loginImageviewUser = Utils.castView(view, R.id.login_imageview_user, "field 'loginImageviewUser'", ImageView.class);
    loginImageviewUserView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before
    // forwarding one to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loginEditUser = Utils.findRequiredViewAsType(source, R.id.login_edit_user, "field 'loginEditUser'", EditText.class);
    target.loginImageviewPassword = Utils.findRequiredViewAsType(source, R.id.login_imageview_password, "field 'loginImageviewPassword'", ImageView.class);
    target.loginEditPassword = Utils.findRequiredViewAsType(source, R.id.login_edit_password, "field 'loginEditPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn_login, "field 'loginBtnLogin' and method 'onViewClicked'");
    target.loginBtnLogin = Utils.castView(view, R.id.login_btn_login, "field 'loginBtnLogin'", TextView.class);
    loginBtnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.login_btn_login1 = Utils.findRequiredViewAsType(source, R.id.login_btn_login1, "field 'login_btn_login1'", TextView.class);
    target.cb_pwd = Utils.findRequiredViewAsType(source, R.id.cb_pwd, "field 'cb_pwd'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginImageviewUser = null;
    target.loginEditUser = null;
    target.loginImageviewPassword = null;
    target.loginEditPassword = null;
    target.loginBtnLogin = null;
    target.login_btn_login1 = null;
    target.cb_pwd = null;

    // Listeners are removed so the views no longer hold references back into the activity.
    loginImageviewUserView.setOnClickListener(null);
    loginImageviewUserView = null;
    loginBtnLoginView.setOnClickListener(null);
    loginBtnLoginView = null;
  }
}
