/*
 * Binds UserLoginActivity's toolbar, title, two input fields, login button and progress bar from
 * its layout, and routes button clicks to onLoginClick. The constructor looks up each view by id
 * under a root view and fails if a view is missing or of the wrong type. unbind clears the same
 * fields, detaches the click listener and may run only once per binding.
 */
package cn.velvivik.velvivik.login.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class UserLoginActivity_ViewBinding implements Unbinder {
  private UserLoginActivity target;

  private View viewUserLoginButton;

  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    // With only the activity given, lookups start from the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
    target.userIdEditText = Utils.findRequiredViewAsType(source, R.id.user_id_input, "field 'userIdEditText'", AppCompatEditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'passwordEditText'", AppCompatEditText.class);
    // The button is found once as a plain View, so one reference serves the field, the click
    // listener and the later unbind.
    view = Utils.findRequiredView(source, R.id.user_login_button, "field 'loginButton' and method 'onLoginClick'");
    target.loginButton = Utils.castView(view, R.id.user_login_button, "field 'loginButton'", AppCompatButton.class);
    viewUserLoginButton = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap starts
    // one login, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    target.loginProgressBar = Utils.findRequiredViewAsType(source, R.id.user_login_progress, "field 'loginProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLoginActivity target = this.target;
    // A second unbind throws instead of passing silently; clearing target first means this binding
    // no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.userIdEditText = null;
    target.passwordEditText = null;
    target.loginButton = null;
    target.loginProgressBar = null;

    // Removing the listener drops the button's link to the anonymous listener, which holds target.
    viewUserLoginButton.setOnClickListener(null);
    viewUserLoginButton = null;
  }
}
