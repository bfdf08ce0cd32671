/*
 * Shows one user row in a username suggestion list. bindView fills the photo, name and level badge
 * from a User and remembers the parent view. A tap on the row clears the suggestion list and
 * passes the user's username to the parent's updateAdviceText. The child view fields are filled by
 * ButterKnife.bind in onFinishInflate, so bindView must only run on an inflated row.
 */
package cn.velvivik.velvivik.look.detail.autocomplete;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.BadgeInfo;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.look.detail.LookDetailContract;
import cn.velvivik.velvivik.util.LevelUtil;
import cn.velvivik.velvivik.widget.ProfilePhotoImageView;

public class UserItemView extends ConstraintLayout {
  @BindView(R.id.follow_user_profile_photo) ProfilePhotoImageView userProfilePhotoImageView;
  @BindView(R.id.follow_username)           AppCompatTextView username;
  @BindView(R.id.adviser_level)             AppCompatTextView adviceLevelView;

  private User user;
  private LookDetailContract.View parentView;

  /**
   * Turns the badge's level key into the argument that is formatted into the badge string
   * resource.
   */
  LevelUtil levelUtil = new LevelUtil();

  public UserItemView(Context context) {
    super(context);

  }

  public UserItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public UserItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * The account with id "velvivik" never shows a level badge. Every other user goes through
   * setAdviceLevel.
   */
  private void bindBadgeInfo(User user) {
    if ("velvivik".equals(user.getUserId())) {
      adviceLevelView.setVisibility(View.GONE);
      return;
    }

    setAdviceLevel(user.getBadgeInfo());
  }

  /**
   * Sets the adviser level badge text.
   */
  private void setAdviceLevel(BadgeInfo badgeInfo) {
    // Assumes badgeInfo and its advice level are both non-null; if either is null, this line
    // throws.
    String levelKey = badgeInfo.getAdviceLevel().getLevelKey();
    SpannableString levelTxt = new SpannableString(
        getContext().getString(
            R.string.timeline_user_style_level_one_line,
            levelUtil.getLevelKey(levelKey)));

    adviceLevelView.setText(levelTxt);
    // Rows are recycled, so a row hidden for "velvivik" must be made visible again when it shows
    // another user.
    adviceLevelView.setVisibility(View.VISIBLE);
  }

  /**
   * Runs on every bind, including recycled rows, so each view it touches is reset for the new
   * user. The stored user and parentView are what onUserItemClicked reads later.
   */
  public void bindView(User user, LookDetailContract.View parentView) {
    this.parentView = parentView;
    this.user = user;
    username.setText(user.getUsername());
    userProfilePhotoImageView.setProfilePhoto(user.getProfileMediaUrl());

    bindBadgeInfo(user);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Binding here, after the children are inflated, is what makes the @BindView fields non-null.
    ButterKnife.bind(this);
  }

  @OnClick
  void onUserItemClicked() {
    // The suggestion list is cleared first, then the chosen username goes to the parent; both
    // calls use the user and parent stored by the last bindView, so a click before any bind
    // throws.
    parentView.clearAutocompleUsernames();
    parentView.updateAdviceText(user.getUsername());
  }
}
