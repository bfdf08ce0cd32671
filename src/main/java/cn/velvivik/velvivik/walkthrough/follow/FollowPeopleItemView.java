/*
 * Draws one suggested user: name, profile photo, an underlined advice-level line, a look-level
 * badge picked by resource name, and a follow/unfollow button shown only when the id check at the
 * end of bindView passes. Child views are bound in onFinishInflate, so bindView works only on an
 * instance inflated from XML.
 */
package cn.velvivik.velvivik.walkthrough.follow;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.BadgeInfo;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.following.FollowUnfollowCtaView;
import cn.velvivik.velvivik.following.domain.usecase.Follow;
import cn.velvivik.velvivik.following.domain.usecase.Unfollow;
import cn.velvivik.velvivik.util.LevelUtil;
import cn.velvivik.velvivik.widget.ProfilePhotoImageView;

import java.util.Locale;

public class FollowPeopleItemView extends ConstraintLayout {
    @BindView(R.id.follow_user_profile_photo)
    ProfilePhotoImageView profilePhotoImageView;
    @BindView(R.id.follow_username)
    AppCompatTextView userNameTextView;
    @BindView(R.id.follow_user_look_level)
    AppCompatImageView lookLevelView;
    @BindView(R.id.follow_user_advice_level)
    AppCompatTextView adviceLevelView;
    @BindView(R.id.btn_follow_unfollow)
    FollowUnfollowCtaView btnFollowUnfollow;

    /**
     * Each row has its own helper, used to turn the advice level key into display text.
     */
    LevelUtil levelUtil = new LevelUtil();

    public FollowPeopleItemView(Context context) {
        super(context);
    }

    public FollowPeopleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FollowPeopleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding here, after the children exist, is what fills the @BindView fields; a view built
        // in code skips inflation and keeps them null.
        ButterKnife.bind(this);
    }

    private void setAdviceLevel(BadgeInfo badgeInfo) {
        // badgeInfo and its advice level must be non-null; the key is mapped through LevelUtil and
        // formatted into the one-line style string.
        SpannableString sp = new SpannableString(getContext().getString(
                R.string.timeline_user_style_level_one_line,
                levelUtil.getLevelKey(badgeInfo.getAdviceLevel().getLevelKey())));
        // Underlines the whole text, from 0 to its length.
        sp.setSpan(Constant.UNDERLINE_SPAN, 0, sp.length(), 0);
        adviceLevelView.setText(sp);
        adviceLevelView.setVisibility(VISIBLE);
    }

    private void setLookLevel(BadgeInfo badgeInfo) {
        // Locale.ROOT keeps lowercasing independent of the device language; for example, a key of
        // "GOLD" gives the name "badge_gold".
        String badgeName = String.format("badge_%s", badgeInfo.getLookLevel().getLevelKey().toLowerCase(Locale.ROOT));
        // Get the resource id
        int resId = getResources().getIdentifier(badgeName, "drawable", getContext().getPackageName());
        // Set the resource id to ImageView
        lookLevelView.setImageResource(resId);
        lookLevelView.setVisibility(VISIBLE);
    }

    public void bindView(Unfollow unfollow, Follow follow, User user, String myId, FollowUnfollowCtaView.FollowUnfollowListener listener) {
        userNameTextView.setText(user.getUsername());
        profilePhotoImageView.setProfilePhoto(user.getProfileMediaUrl());
        BadgeInfo badgeInfo = user.getBadgeInfo();
        setAdviceLevel(badgeInfo);
        setLookLevel(badgeInfo);
        // The button is hidden on the current user's own row and on the row whose id is
        // "velvivik". With the literal first, a null user id does not throw here, but myId must be
        // non-null.
        if (!myId.equals(user.getUserId()) && !"velvivik".equals(user.getUserId())) {
            // Visibility is set on both branches because a recycled row may have been hidden for a
            // different user.
            btnFollowUnfollow.setVisibility(VISIBLE);
            // Passes the fixed tag "WALKTHROUGH" and the following label string along with the
            // user and ids.
            btnFollowUnfollow.bindView(unfollow, follow, myId, user, "WALKTHROUGH", null, getResources().getString(R.string.profile_menu_following));
            btnFollowUnfollow.setFollowUnfollowListener(listener);
        } else {
            btnFollowUnfollow.setVisibility(GONE);
        }
    }
}
