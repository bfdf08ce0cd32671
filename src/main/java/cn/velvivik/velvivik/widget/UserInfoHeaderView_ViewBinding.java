/*
 * Connects UserInfoHeaderView to its child views. The constructor looks up every child view by id,
 * stores each in the target's field, and attaches click listeners that call the target's handler
 * methods. unbind reverses this by clearing the fields and detaching the listeners. It must run at
 * most once.
 */
package cn.velvivik.velvivik.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.widget.text.VelvivikTextView;

public class UserInfoHeaderView_ViewBinding implements Unbinder {
  private UserInfoHeaderView target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View userInfoClickableView;
  private View lookLevelClickableView;
  private View adviceLevelClickableView;

  @UiThread public UserInfoHeaderView_ViewBinding(UserInfoHeaderView target) {
    // The header view serves as its own search root for finding its children.
    this(target, target);
  }

  @UiThread
  public UserInfoHeaderView_ViewBinding(final UserInfoHeaderView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout lacking any of these views fails at bind time.
    target.profilePhotoImageview =
        Utils.findRequiredViewAsType(source, R.id.user_profile_photo, "field 'profilePhotoImageview'", ProfilePhotoImageView.class);
    target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.user_username, "field 'usernameTextView'", AppCompatTextView.class);
	    target.tvAccountStatus =
			Utils.findRequiredViewAsType(source, R.id.tv_account_status, "field 'tvAccountStatus'", VelvivikTextView.class);
    View view;
    // One lookup provides both the field and the click target. The description string appears in
    // the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.user_look_level, "field 'lookLevelView' and method 'onUserLookLevelClicked'");
    target.lookLevelView = Utils.castView(view, R.id.user_look_level, "field 'lookLevelView'", AppCompatImageView.class);
    lookLevelClickableView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, which stops double taps from opening a page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onUserLookLevelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_advice_level, "field 'adviceLevelView' and method 'onUserAdviceLevelClicked'");
    target.adviceLevelView = Utils.castView(view, R.id.user_advice_level, "field 'adviceLevelView'", AppCompatTextView.class);
    adviceLevelClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onUserAdviceLevelClicked();
      }
    });
    // user_info gets only a click listener and no field on the target.
    view = Utils.findRequiredView(source, R.id.user_info, "method 'onUserInfoClick'");
    userInfoClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onUserInfoClick();
      }
    });
  }

  @Override @CallSuper public void unbind() {
    UserInfoHeaderView target = this.target;
    // A second call to unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePhotoImageview = null;
    target.usernameTextView = null;
	  target.tvAccountStatus = null;
    target.lookLevelView = null;
    target.adviceLevelView = null;

    // The listeners are removed so the views no longer hold references to the target.
    lookLevelClickableView.setOnClickListener(null);
    lookLevelClickableView = null;
    adviceLevelClickableView.setOnClickListener(null);
    adviceLevelClickableView = null;
    userInfoClickableView.setOnClickListener(null);
    userInfoClickableView = null;
  }
}
