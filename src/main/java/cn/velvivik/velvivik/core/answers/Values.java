/*
 * Holds the fixed strings that end up as event attribute values in Tracker. Tracker itself chooses
 * the package-private constants (vote, post type, content type, login method), while callers pass
 * the public ones in as string arguments. The class holds only constants, and its private
 * constructor keeps it from being instantiated.
 */
package cn.velvivik.velvivik.core.answers;

public class Values {
    public static final String BACK = "BACK";
    public static final String FRONT = "FRONT";
    /**
     * Package-private: Tracker picks this when logPostLook gets true; STANDARD below is the value
     * for false.
     */
    static final String IMMEDIATE_ADVICE = "IMMEDIATE_ADVICE";
    public static final String STANDARD = "STANDARD";
    /**
     * Content type for advice ratings in logThumb. MENTION_IN_ADVICE below has the same text, so
     * the two strings compare equal.
     */
    static final String ADVICE = "ADVICE";

    public static final String SEARCH = "SEARCH";
    public static final String TIMELINE_ADVICE_BUTTON = "TIMELINE_ADVICE_BUTTON";

    public static final String MENTION_IN_ADVICE = "ADVICE";
    public static final String MENTION_IN_LOOK_DESCRIPTION = "LOOK_DESCRIPTION";

    public static final String LOOK_DETAIL_ADVICE_BUTTON = "LOOK_DETAIL_ADVICE_BUTTON";
    public static final String LOOK_DETAIL_TEXT_BOX = "LOOK_DETAIL_TEXT_BOX";

    public static final String OWN_PROFILE_SEE_ALL_FOLLOWERS = "OWN_PROFILE_SEE_ALL_FOLLOWERS";
    public static final String OTHER_USER_PROFILE_SEE_ALL_FOLLOWERS = "OTHER_USER_PROFILE_SEE_ALL_FOLLOWERS";
    public static final String OWN_PROFILE_SEE_ALL_FOLLOWING = "OWN_PROFILE_SEE_ALL_FOLLOWING";
    public static final String OTHER_USER_PROFILE_SEE_ALL_FOLLOWING = "OTHER_USER_PROFILE_SEE_ALL_FOLLOWING";
    public static final String WALKTHROUGH = "WALKTHROUGH";

    /**
     * These FROM_ strings are plain text with no tie to any particular Tracker method; any of them
     * can be passed wherever a String source is accepted.
     */
    public static final String FROM_SEARCH = "FROM_SEARCH";
    public static final String FROM_HOME = "FROM_HOME";
    public static final String FROM_DISCOVER_TRENDING = "FROM_DISCOVER_TRENDING";
    public static final String FROM_DISCOVER_RECOMMENDED = "FROM_DISCOVER_RECOMMENDED";
    public static final String FROM_TAB = "FROM_TAB";
    public static final String FROM_PUSH_NOTIFICATION = "FROM_PUSH_NOTIFICATION";
    public static final String FROM_LOOK_DETAILS = "FROM_LOOK_DETAILS";
    public static final String FROM_USER_PROFILE = "FROM_USER_PROFILE";
    public static final String FROM_ALL_LOOKS = "FROM_ALL_LOOKS";
    public static final String FROM_RANKINGS = "FROM_RANKINGS";
    public static final String FROM_OWN_PROFILE = "FROM_OWN_PROFILE";
    public static final String FROM_OTHER_USER_PROFILE = "FROM_OTHER_USER_PROFILE";
    public static final String FROM_OWN_PROFILE_SEE_ALL_FOLLOWERS = "FROM_OWN_PROFILE_SEE_ALL_FOLLOWERS";
    public static final String FROM_OTHER_USER_PROFILE_SEE_ALL_FOLLOWERS = "FROM_OTHER_USER_PROFILE_SEE_ALL_FOLLOWERS";
    public static final String FROM_OWN_PROFILE_SEE_ALL_FOLLOWING = "FROM_OWN_PROFILE_SEE_ALL_FOLLOWING";
    public static final String FROM_OTHER_USER_PROFILE_SEE_ALL_FOLLOWING = "FROM_OTHER_USER_PROFILE_SEE_ALL_FOLLOWING";
    public static final String FROM_ADVICE = "FROM_ADVICE";

    /**
     * Only Tracker fills in these package-private labels: thumb votes, the LOOK and PROFILE
     * content types, and the three login methods.
     */
    static final String THUMBS_UP = "THUMBS_UP";
    static final String THUMBS_DOWN = "THUMBS_DOWN";
    static final String LOOK = "LOOK";
    static final String PHONE = "PHONE";
    static final String USERID = "USERID";
    static final String WECHAT = "WECHAT";
    static final String PROFILE = "PROFILE";
    /**
     * Public, unlike PROFILE above, so code outside this package can use it.
     */
    public static final String OTHER_USER_PROFILE = "OTHER_USER_PROFILE";

    public static final String FROM_IMMEDIATE_ADVICE_RESULT = "FROM_IMMEDIATE_ADVICE_RESULT";
    public static final String FROM_NOTIFICATION_SCREEN = "FROM_NOTIFICATION_SCREEN";


    private Values() {
    }

}
