/*
 * Shows a user's photo, name, account type and level badges in a header, and forwards taps on the
 * header or on either level to the screen that hosts it. The layout must be inflated first, so
 * that onFinishInflate binds the child views. After that, bindView fills them and records the host
 * screen. Each click handler checks the host against three contract View interfaces and calls the
 * matching callback.
 */
package cn.velvivik.velvivik.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvivik.velvivik.BaseView;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.BadgeInfo;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.immediate.AdviceRequestContract;
import cn.velvivik.velvivik.immediate.AdviceResultContract;
import cn.velvivik.velvivik.look.detail.LookDetailContract;
import cn.velvivik.velvivik.util.LevelUtil;
import cn.velvivik.velvivik.widget.text.VelvivikTextView;

import java.util.Locale;

public class UserInfoHeaderView extends RelativeLayout {

  @BindView(R.id.user_profile_photo) ProfilePhotoImageView profilePhotoImageview;
  @BindView(R.id.user_username) AppCompatTextView usernameTextView;
	@BindView(R.id.tv_account_status)	VelvivikTextView tvAccountStatus;

  @BindView(R.id.user_look_level) AppCompatImageView lookLevelView;
  @BindView(R.id.user_advice_level) AppCompatTextView adviceLevelView;

  /**
   * Set by bindView and read only by the click handlers. If it is null or implements none of the
   * three contract interfaces, taps do nothing.
   */
  private BaseView parentView;

	private LevelUtil levelUtil = new LevelUtil();

  public UserInfoHeaderView(Context context) {
    super(context);
  }

  public UserInfoHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public UserInfoHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  private void bindBadgeInfo(User user) {
    // The "velvivik" account hides both level views. Every other user must carry badge info with
    // both levels set, or the setters fail on null.
    if ("velvivik".equals(user.getUserId())) {
      adviceLevelView.setVisibility(View.GONE);
      lookLevelView.setVisibility(View.GONE);
    } else {
      adviceLevelView.setVisibility(View.VISIBLE);
      lookLevelView.setVisibility(View.VISIBLE);
      BadgeInfo badgeInfo = user.getBadgeInfo();
      setLookLevel(badgeInfo);
      setAdviceLevel(badgeInfo);
    }
  }

	/**
	 * Hides the status label when the user type text is null or empty. Otherwise the label shows
	 * that text upper-cased with the default locale.
	 */
	private void bindUserStatus(User user) {
		if (TextUtils.isEmpty(user.getUserTypeValue(getContext())))
			tvAccountStatus.setVisibility(View.GONE);
		else {
			tvAccountStatus.setText(user.getUserTypeValue(getContext()).toUpperCase());
			tvAccountStatus.setVisibility(View.VISIBLE);
		}
	}

	private void setAdviceLevel(BadgeInfo badgeInfo) {
    // Throws on null if the badge info has no advice level. The level key goes through LevelUtil
    // before it is formatted into the string resource.
    String adviceLevel =
        getContext().getString(R.string.timeline_user_style_level, levelUtil.getLevelKey(badgeInfo.getAdviceLevel().getLevelKey()));
    SpannableString ss = new SpannableString(adviceLevel);
    // getDimension returns pixels as a float, and the cast drops the fraction.
    // AbsoluteSizeSpan(int) also treats its argument as pixels.
    int dimen = (int) getContext().getResources().getDimension(R.dimen.profile_user_level_size_big);
    // Enlarges everything from index 7 to the end, for example characters 7 to 11 of a
    // 12-character string. setSpan throws if the formatted text is shorter than 7 characters.
    ss.setSpan(new AbsoluteSizeSpan(dimen), 7, ss.length(), 0);
    adviceLevelView.setText(ss);
    adviceLevelView.setVisibility(View.VISIBLE);
  }

  private void setLookLevel(BadgeInfo badgeInfo) {
    // Builds the drawable name from the look level key, so a key of "A1" becomes "badge_a1".
    // Locale.ROOT keeps the lower-casing the same on every device.
    String badgeLevelDrawableResource = String.format("badge_%s", badgeInfo.getLookLevel().getLevelKey().toLowerCase(Locale.ROOT));
    // getIdentifier returns 0 when no drawable of that name exists in the app package.
    int drawableId = getResources().getIdentifier(badgeLevelDrawableResource, "drawable", getContext().getPackageName());

    lookLevelView.setImageResource(drawableId);
    lookLevelView.setVisibility(View.VISIBLE);
  }

  public void bindView(@Nullable User user, BaseView view) {
    // The host is stored before the null check, so taps are still routed when user is null. A null
    // user leaves the previously shown contents in place.
    this.parentView = view;
    if (user != null) {
      profilePhotoImageview.setProfilePhoto(user.getProfileMediaUrl());
      usernameTextView.setText(user.getUsername());
      bindUserStatus(user);
      bindBadgeInfo(user);
    }
	}

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // The child views exist only once inflation has finished. Until this runs, the bound fields
    // are null and bindView would fail.
    ButterKnife.bind(this);
  }

  @OnClick(R.id.user_info) public void onUserInfoClick() {
    // The interfaces are checked in a fixed order, so a host that implements several receives only
    // the first match. The two level handlers below use the same order.
    if (parentView != null) {
      if (parentView instanceof AdviceRequestContract.View) {
        ((AdviceRequestContract.View) parentView).onUserInfoClick();
      } else if (parentView instanceof LookDetailContract.View) {
        ((LookDetailContract.View) parentView).onUserInfoClick();
      } else if (parentView instanceof AdviceResultContract.View) {
        ((AdviceResultContract.View) parentView).onUserInfoClick();
      }
    }
  }

  @OnClick(R.id.user_look_level) public void onUserLookLevelClicked() {
    if (parentView != null) {
      if (parentView instanceof AdviceRequestContract.View) {
        ((AdviceRequestContract.View) parentView).showBadgesPage();
      } else if (parentView instanceof LookDetailContract.View) {
        ((LookDetailContract.View) parentView).showBadgesPage();
      } else if (parentView instanceof AdviceResultContract.View) {
        ((AdviceResultContract.View) parentView).showBadgesPage();
      }
    }
  }

  @OnClick(R.id.user_advice_level) public void onUserAdviceLevelClicked() {
    if (parentView != null) {
      if (parentView instanceof AdviceRequestContract.View) {
        ((AdviceRequestContract.View) parentView).showStylistLevelsPage();
      } else if (parentView instanceof LookDetailContract.View) {
        ((LookDetailContract.View) parentView).showStylistLevelsPage();
      } else if (parentView instanceof AdviceResultContract.View) {
        ((AdviceResultContract.View) parentView).showStylistLevelsPage();
      }
    }
  }
}
