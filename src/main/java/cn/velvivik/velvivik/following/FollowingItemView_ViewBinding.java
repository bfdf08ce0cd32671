/*
 * Binds the child views of FollowingItemView by id and routes clicks on the profile photo and the
 * username to its onItemClick. The two clickable views are kept in fields so unbind can remove
 * their listeners. Every bound field is cleared again on unbind. A missing id or a wrong view type
 * fails at bind time.
 */
package cn.velvivik.velvivik.following;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.widget.ProfilePhotoImageView;

public class FollowingItemView_ViewBinding implements Unbinder {
  private FollowingItemView target;

  private View view2131755754;
  private View view2131755756;

  @UiThread
  public FollowingItemView_ViewBinding(FollowingItemView target) {
    // Uses the row itself as both target and source, as when the row binds its own children after
    // inflation.
    this(target, target);
  }

  @UiThread
  public FollowingItemView_ViewBinding(final FollowingItemView target, View source) {
    this.target = target;

    View view;
    // This view is both a bound field and a click target, so it is looked up once and then cast to
    // the field type.
    view = Utils.findRequiredView(source, R.id.follow_user_profile_photo, "field 'userProfilePhotoImageView' and method 'onItemClick'");
    target.userProfilePhotoImageView = Utils.castView(view, R.id.follow_user_profile_photo, "field 'userProfilePhotoImageView'", ProfilePhotoImageView.class);
    view2131755754 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a fast double tap does not push
    // two profile screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_username, "field 'username' and method 'onItemClick'");
    target.username = Utils.castView(view, R.id.follow_username, "field 'username'", AppCompatTextView.class);
    view2131755756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick();
      }
    });
    target.lookLevelView = Utils.findRequiredViewAsType(source, R.id.follow_user_look_level, "field 'lookLevelView'", AppCompatImageView.class);
    target.adviceLevelView = Utils.findRequiredViewAsType(source, R.id.follow_user_advice_level, "field 'adviceLevelView'", AppCompatTextView.class);
    target.btnFollowUnfollow = Utils.findRequiredViewAsType(source, R.id.btn_follow_unfollow, "field 'btnFollowUnfollow'", FollowUnfollowCtaView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingItemView target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userProfilePhotoImageView = null;
    target.username = null;
    target.lookLevelView = null;
    target.adviceLevelView = null;
    target.btnFollowUnfollow = null;

    // Listeners are removed so the views no longer call into a row that has been unbound.
    view2131755754.setOnClickListener(null);
    view2131755754 = null;
    view2131755756.setOnClickListener(null);
    view2131755756 = null;
  }
}
