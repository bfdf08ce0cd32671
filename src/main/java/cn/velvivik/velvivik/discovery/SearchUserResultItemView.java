/*
 * Row view for one user search result. It shows the username, profile photo, an advice level text,
 * a look level badge and a follow/unfollow button. bindView stores the parent view and the user
 * that the click handler reads later, so it must run before the row can be tapped.
 */
package cn.velvivik.velvivik.discovery;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class SearchUserResultItemView extends ConstraintLayout {
    @BindView(R.id.follow_user_profile_photo)
    ProfilePhotoImageView userProfilePhotoImageView;
    @BindView(R.id.follow_username)
    AppCompatTextView username;
    @BindView(R.id.follow_user_look_level)
    AppCompatImageView lookLevelView;
    @BindView(R.id.follow_user_advice_level)
    AppCompatTextView adviceLevelView;
    @BindView(R.id.btn_follow_unfollow)
    FollowUnfollowCtaView btnFollowUnfollow;
    private SearchByCriteriaContract.View parentView;
    private User user;
    /**
     * Each row holds its own LevelUtil, which turns the advice level key into the argument of the
     * level string.
     */
    LevelUtil levelUtil = new LevelUtil();

    public SearchUserResultItemView(Context context) {
        super(context);
    }

    public SearchUserResultItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchUserResultItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void bindBadgeInfo(User user) {
        // The account with id "velvivik" shows no badges. Its badgeInfo is never read, so it may
        // be absent there.
        if ("velvivik".equals(user.getUserId())) {
            adviceLevelView.setVisibility(GONE);
            lookLevelView.setVisibility(GONE);
        } else {
            BadgeInfo badgeInfo = user.getBadgeInfo();
            setAdviceLevel(badgeInfo);
            setLookLevel(badgeInfo);
        }
    }

    private void setAdviceLevel(BadgeInfo badgeInfo) {
        // badgeInfo and its advice level must not be null. The converted key fills the
        // timeline_user_style_level_one_line string, and the shared span from Constant underlines
        // the whole text, from index 0 to its length.
        SpannableString adviceLevel = new SpannableString(getContext().getString(R.string.timeline_user_style_level_one_line, levelUtil.getLevelKey(badgeInfo.getAdviceLevel().getLevelKey())));
        adviceLevel.setSpan(Constant.UNDERLINE_SPAN, 0, adviceLevel.length(), 0);
        adviceLevelView.setText(adviceLevel);
        adviceLevelView.setVisibility(VISIBLE);
    }

    private void setLookLevel(BadgeInfo badgeInfo) {
        // The look level key picks a drawable by name: a key such as LEVEL_X becomes
        // badge_level_x. Locale.ROOT keeps the lowercasing the same under every device locale,
        // where Turkish rules, for example, would change the letter I.
        String lookLevelResourceName = String.format("badge_%s", badgeInfo.getLookLevel().getLevelKey().toLowerCase(Locale.ROOT));
        // getIdentifier returns 0 when no drawable has that name, so each look level key needs a
        // matching badge_ drawable.
        int lookLevelResourceId = getResources().getIdentifier(lookLevelResourceName, "drawable", getContext().getPackageName());

        lookLevelView.setImageResource(lookLevelResourceId);
        lookLevelView.setVisibility(VISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds the annotated fields and the onItemClick handler once the children exist, so
        // bindView must come after inflation.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.follow_user_profile_photo, R.id.follow_username})
    public void onItemClick() {
        // Reads the user stored by the last bindView, so a recycled row opens the profile of the
        // user it shows now.
        parentView.showProfileFragment(user.getUserId());
    }

    public void bindView(Unfollow unfollow, Follow follow, User user, String myId, SearchByCriteriaContract.View parentView) {
        this.parentView = parentView;
        this.user = user;
        this.username.setText(user.getUsername());
        userProfilePhotoImageView.setProfilePhoto(user.getProfileMediaUrl());
        bindBadgeInfo(user);

        // The button is hidden for the viewer's own row and for the "velvivik" account, and myId
        // must not be null. Visibility is set in both branches because rows are recycled.
        if (!myId.equals(user.getUserId()) && !"velvivik".equals(user.getUserId())) {
            btnFollowUnfollow.setVisibility(VISIBLE);
            // The button is bound with both use cases, the viewer's id, this user and the label
            // "SEARCH", with null as its last argument.
            btnFollowUnfollow.bindView(unfollow, follow, myId, user, "SEARCH", null);
        } else {
            btnFollowUnfollow.setVisibility(GONE);
        }
    }
}
