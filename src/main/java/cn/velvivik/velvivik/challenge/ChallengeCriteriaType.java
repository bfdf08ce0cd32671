/*
 * Lists the kinds of challenge criteria. Each one pairs an icon drawable with a description
 * resource and a flag that says whether that resource is a plurals entry or a plain string. The
 * objective row view reads the flag to choose between getQuantityString and getString.
 */
package cn.velvivik.velvivik.challenge;

import cn.velvivik.velvivik.R;

public enum ChallengeCriteriaType {

    POST_LOOK(R.drawable.ic_look, R.plurals.challenge_criteria_post_look, true),
    RECEIVE_HEART(R.drawable.ic_heart, R.plurals.challenge_criteria_receive_heart, true),
    GIVE_ADVICE(R.drawable.ic_advice, R.string.challenge_criteria_give_advice, false),
    RECEIVE_ADVICE(R.drawable.ic_advice, R.string.challenge_criteria_receive_advice, false),
    NEW_FOLLOWING(R.drawable.ic_following, R.string.challenge_criteria_new_following, false),
    NEW_FOLLOWER(R.drawable.ic_followers, R.plurals.challenge_criteria_new_follower, true)
    ;

    /**
     * Must match the kind of resource passed as descriptionResId in each constant above, since the
     * row view picks its resource lookup from this flag alone.
     */
    private boolean isPlural;

    private int descriptionResId;

    private int iconRes;

    ChallengeCriteriaType(int iconRes, int descriptionResId, boolean isPlural) {

        this.iconRes = iconRes;
        this.descriptionResId = descriptionResId;
        this.isPlural = isPlural;
    }

    public int getDescriptionResId() {
        return descriptionResId;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isPlural() {
        return isPlural;
    }
}
