/*
 * Looks up three required views of a PhoneNumberLoginActivity (a ScrollView, a Toolbar and a title
 * text view), stores them in the activity's fields and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, while the two-argument one accepts
 * any root view. Unbind may run only once, because a second call finds target already null and
 * throws.
 */
package cn.velvivik.velvivik.login.phonenumber;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class PhoneNumberLoginActivity_ViewBinding implements Unbinder {
  private PhoneNumberLoginActivity target;

  @UiThread
  public PhoneNumberLoginActivity_ViewBinding(PhoneNumberLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneNumberLoginActivity_ViewBinding(PhoneNumberLoginActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws, naming the field in the message, when the id is absent
    // from source or the view has another type.
    target.hackScroll = Utils.findRequiredViewAsType(source, R.id.hackScroll, "field 'hackScroll'", ScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneNumberLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields are cleared, so a repeated unbind hits the check above
    // instead of clearing twice.
    this.target = null;

    target.hackScroll = null;
    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
