/*
 * Binds a UserItemView's three child views to its fields and makes the whole row clickable by
 * putting a debounced listener on source itself, which calls onUserItemClicked. unbind nulls those
 * fields and removes the listener, and it throws if run a second time.
 */
package cn.velvivik.velvivik.look.detail.autocomplete;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.widget.ProfilePhotoImageView;

public class UserItemView_ViewBinding implements Unbinder {
  private UserItemView target;

  private View viewSource;

  @UiThread
  public UserItemView_ViewBinding(UserItemView target) {
    this(target, target);
  }

  @UiThread
  public UserItemView_ViewBinding(final UserItemView target, View source) {
    this.target = target;

    View view;
    target.userProfilePhotoImageView = Utils.findRequiredViewAsType(source, R.id.follow_user_profile_photo, "field 'userProfilePhotoImageView'", ProfilePhotoImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.follow_username, "field 'username'", AppCompatTextView.class);
    target.adviceLevelView = Utils.findRequiredViewAsType(source, R.id.adviser_level, "field 'adviceLevelView'", AppCompatTextView.class);
    // There is no id lookup here: the click target is the root view, so a tap anywhere on the row
    // counts.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserItemClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userProfilePhotoImageView = null;
    target.username = null;
    target.adviceLevelView = null;

    // Removing the listener drops the reference to the target that the anonymous class captured.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
