/*
 * Connects a SearchUserResultItemView to its child views with ButterKnife. Five views go into the
 * row's fields, and both the photo and the username views route clicks to onItemClick. unbind
 * clears the fields, takes off both listeners, and may be called only once.
 */
package cn.velvivik.velvivik.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.following.FollowUnfollowCtaView;
import cn.velvivik.velvivik.widget.ProfilePhotoImageView;

public class SearchUserResultItemView_ViewBinding implements Unbinder {
  private SearchUserResultItemView target;

  /**
   * These two fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view2131755754;

  private View view2131755756;

  @UiThread
  public SearchUserResultItemView_ViewBinding(SearchUserResultItemView target) {
    this(target, target);
  }

  @UiThread
  public SearchUserResultItemView_ViewBinding(final SearchUserResultItemView target, View source) {
    this.target = target;

    View view;
    // The photo view is both a field and a click target, so it is looked up once with
    // findRequiredView and then cast. A view of the wrong type makes castView fail with the field
    // description.
    view = Utils.findRequiredView(source, R.id.follow_user_profile_photo, "field 'userProfilePhotoImageView' and method 'onItemClick'");
    target.userProfilePhotoImageView = Utils.castView(view, R.id.follow_user_profile_photo, "field 'userProfilePhotoImageView'", ProfilePhotoImageView.class);
    view2131755754 = view;
    // This listener ignores taps that arrive in quick succession, so rapid taps lead to a single
    // onItemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
    // The username view is handled the same way and gets the same handler, so a tap on the name or
    // on the photo opens the same profile.
    view = Utils.findRequiredView(source, R.id.follow_username, "field 'username' and method 'onItemClick'");
    target.username = Utils.castView(view, R.id.follow_username, "field 'username'", AppCompatTextView.class);
    view2131755756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    SearchUserResultItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userProfilePhotoImageView = null;
    target.username = null;
    target.lookLevelView = null;
    target.adviceLevelView = null;
    target.btnFollowUnfollow = null;

    // The listeners are removed through the stored views rather than through target, because
    // target's fields were set to null above.
    view2131755754.setOnClickListener(null);
    view2131755754 = null;
    view2131755756.setOnClickListener(null);
    view2131755756 = null;
  }
}
