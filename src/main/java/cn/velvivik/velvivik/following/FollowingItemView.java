/*
 * Renders one row of a following or follower list: photo, username, badge levels and a follow or
 * unfollow button. bindView fills every part from a User and remembers the user and the parent
 * view. A click on the photo or the name then opens that user's profile through the parent. Badges
 * are drawn from the user's BadgeInfo. The button is bound with the follow use cases, the viewer's
 * id and the event source type.
 */
package cn.velvivik.velvivik.following;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.BadgeInfo;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.following.domain.usecase.Follow;
import cn.velvivik.velvivik.following.domain.usecase.Unfollow;
import cn.velvivik.velvivik.util.LevelUtil;
import cn.velvivik.velvivik.widget.ProfilePhotoImageView;

import java.util.Locale;

public class FollowingItemView extends ConstraintLayout implements FollowingItemContract.View {

  @BindView(R.id.follow_user_profile_photo) ProfilePhotoImageView userProfilePhotoImageView;
  @BindView(R.id.follow_username) AppCompatTextView username;
  @BindView(R.id.follow_user_look_level) AppCompatImageView lookLevelView;
  @BindView(R.id.follow_user_advice_level) AppCompatTextView adviceLevelView;
  @BindView(R.id.btn_follow_unfollow) FollowUnfollowCtaView btnFollowUnfollow;
  /**
   * Turns a badge level key into the value shown in the advice level text.
   */
  LevelUtil levelUtil = new LevelUtil();
  private User user;
  private FollowingContract.View parentView;

  public FollowingItemView(Context context) {
    super(context);
  }

  public FollowingItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FollowingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * The "velvivik" account gets no badges; every other user must carry badge info with both
   * levels.
   */
  private void bindBadgeInfo(User user) {
    if ("velvivik".equals(user.getUserId())) {
      adviceLevelView.setVisibility(View.GONE);
      lookLevelView.setVisibility(View.GONE);
      return;
    }
    BadgeInfo badgeInfo = user.getBadgeInfo();
    setAdviceLevel(badgeInfo);
    setLookLevel(badgeInfo);
  }

  /**
   * The whole formatted string is underlined. Visibility is set back to visible because
   * bindBadgeInfo may have hidden it for an earlier user.
   */
  private void setAdviceLevel(BadgeInfo badgeInfo) {
    SpannableString adviceString = new SpannableString(getContext().getString(
        R.string.timeline_user_style_level_one_line,
        levelUtil.getLevelKey(badgeInfo.getAdviceLevel().getLevelKey())));
    adviceString.setSpan(Constant.UNDERLINE_SPAN, 0, adviceString.length(), 0);
    adviceLevelView.setText(adviceString);
    adviceLevelView.setVisibility(View.VISIBLE);
  }

  private void setLookLevel(BadgeInfo badgeInfo) {
    // The drawable name comes from the look level key lower-cased under Locale.ROOT. A key "ABC"
    // therefore looks up drawable badge_abc whatever the device language.
    String lookLevelName = String.format("badge_%s",
        badgeInfo.getLookLevel().getLevelKey().toLowerCase(Locale.ROOT));
    lookLevelView.setImageResource(
        getResources().getIdentifier(lookLevelName, "drawable", getContext().getPackageName()));
    lookLevelView.setVisibility(VISIBLE);
  }

  /**
   * currentUserId must not be null, since equals is called on it. The button is hidden for the
   * viewer's own row and for "velvivik".
   */
  @Override
  public void bindView(String sourceType, Unfollow unfollow, Follow follow, User user,
      String currentUserId, FollowingContract.View parentView) {
    this.parentView = parentView;
    this.user = user;
    username.setText(user.getUsername());
    userProfilePhotoImageView.setProfilePhoto(user.getProfileMediaUrl());
    bindBadgeInfo(user);
    // Both branches set visibility, so a view reused for another user never keeps the button state
    // of the previous one.
    if (currentUserId.equals(user.getUserId()) || "velvivik".equals(user.getUserId())) {
      btnFollowUnfollow.setVisibility(View.GONE);
    } else {
      btnFollowUnfollow.setVisibility(View.VISIBLE);
      // The final argument is passed as null here.
      btnFollowUnfollow.bindView(unfollow, follow, currentUserId, user, sourceType, null);
    }
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Binding waits until inflation finishes, when the child views with these ids exist.
    ButterKnife.bind(this);
  }

  /**
   * Relies on bindView having run first, since user and parentView are set only there.
   */
  @OnClick({R.id.follow_user_profile_photo, R.id.follow_username}) public void onItemClick() {
    parentView.showProfileFragment(user.getUserId());
  }
}
