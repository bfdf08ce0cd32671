/*
 * Looks up the row's five child views, stores them in the item view's fields, and clears them on
 * unbind. The one-argument constructor searches the view itself, which is the form used when a
 * view binds itself. Any missing or mistyped child makes construction throw, and unbind may run
 * only once.
 */
package cn.velvivik.velvivik.walkthrough.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.following.FollowUnfollowCtaView;
import cn.velvivik.velvivik.widget.ProfilePhotoImageView;

public class FollowPeopleItemView_ViewBinding implements Unbinder {
  private FollowPeopleItemView target;

  @UiThread
  public FollowPeopleItemView_ViewBinding(FollowPeopleItemView target) {
    // Target and source are the same view, so ids are resolved among its own descendants.
    this(target, target);
  }

  @UiThread
  public FollowPeopleItemView_ViewBinding(FollowPeopleItemView target, View source) {
    this.target = target;

    target.profilePhotoImageView = Utils.findRequiredViewAsType(source, R.id.follow_user_profile_photo, "field 'profilePhotoImageView'", ProfilePhotoImageView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.follow_username, "field 'userNameTextView'", AppCompatTextView.class);
    target.lookLevelView = Utils.findRequiredViewAsType(source, R.id.follow_user_look_level, "field 'lookLevelView'", AppCompatImageView.class);
    target.adviceLevelView = Utils.findRequiredViewAsType(source, R.id.follow_user_advice_level, "field 'adviceLevelView'", AppCompatTextView.class);
    target.btnFollowUnfollow = Utils.findRequiredViewAsType(source, R.id.btn_follow_unfollow, "field 'btnFollowUnfollow'", FollowUnfollowCtaView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowPeopleItemView target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePhotoImageView = null;
    target.userNameTextView = null;
    target.lookLevelView = null;
    target.adviceLevelView = null;
    target.btnFollowUnfollow = null;
  }
}
