/*
 * Displays one username suggestion with its profile photo, name and advice level. Clicking the row
 * clears the suggestion list and passes the username to the parent editor view. Child views are
 * bound in onFinishInflate, so bindView works only on an inflated instance. bindView must also run
 * before a click, because the click handler reads the stored user and parent.
 */
package cn.velvivik.velvivik.look.editor.autocomplete;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.BadgeInfo;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.look.editor.LookEditorContract;
import cn.velvivik.velvivik.util.LevelUtil;
import cn.velvivik.velvivik.widget.ProfilePhotoImageView;

public class EditorUserItemView extends ConstraintLayout {
    @BindView(R.id.follow_user_profile_photo)
    ProfilePhotoImageView userProfilePhotoImageView;

    @BindView(R.id.follow_username)
    AppCompatTextView username;

    @BindView(R.id.adviser_level)
    AppCompatTextView adviceLevelView;

    /**
     * Converts the level key from the badge info into the text placed into the level string
     * resource.
     */
    LevelUtil levelUtil = new LevelUtil();
    private LookEditorContract.View parentView;
    private User user;

    public EditorUserItemView(Context context) {
        super(context);
    }

    public EditorUserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditorUserItemView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    private void bindBadgeInfo(User user) {
        // The account whose id is "velvivik" shows no level. Calling equals on the constant also
        // tolerates a null id.
        if("velvivik".equals(user.getUserId())){
            adviceLevelView.setVisibility(GONE);
        } else {
            setAdviceLevel(user.getBadgeInfo());
        }
    }

    /**
     * Requires non-null badge info and a non-null advice level; a user without them throws a
     * NullPointerException here.
     */
    private void setAdviceLevel(BadgeInfo badgeInfo){
        String levelKey = badgeInfo.getAdviceLevel().getLevelKey();

        SpannableString ss = new SpannableString(
                getContext().getString(R.string.timeline_user_style_level_one_line,
                        levelUtil.getLevelKey(levelKey)));

        adviceLevelView.setText(ss);
        // Shown explicitly because a reused row may still be GONE from an earlier "velvivik" row.
        adviceLevelView.setVisibility(VISIBLE);
    }

    /**
     * Also stores the user and the parent view for the click handler. Rows are reused, so every
     * field set here is overwritten on each bind.
     */
    public void bindView(final User user, LookEditorContract.View parentView) {
        this.parentView = parentView;
        this.user = user;
        username.setText(user.getUsername());
        userProfilePhotoImageView.setProfilePhoto(user.getProfileMediaUrl());
        bindBadgeInfo(user);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must wait until inflation has finished, because the child views do not exist
        // before that.
        ButterKnife.bind(this);
    }

    /**
     * With no id given, the click is bound to the row itself. The list is cleared before the text
     * is updated.
     */
    @OnClick
    void onUserItemClicked() {
        parentView.clearAutocompleUsernames();
        parentView.updateAdviceText(user.getUsername());
    }
}
