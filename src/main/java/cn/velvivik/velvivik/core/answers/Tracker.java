/*
 * Sends the app's analytics events to Crashlytics Answers. Each public method builds one event,
 * fills its attributes from its arguments and from the constants in Values, then logs it through a
 * single Answers handle. Most calls are custom events named by a fixed string; logins, sign-up,
 * ratings, content views and shares use the matching Answers event types instead. The class keeps
 * no state besides that handle, so the methods can be called in any order. Because of the
 * @Singleton scope, Dagger hands out one instance per component.
 */
package cn.velvivik.velvivik.core.answers;

import cn.velvivik.velvivik.data.model.Advice;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.User;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.LoginEvent;
import com.crashlytics.android.answers.RatingEvent;
import com.crashlytics.android.answers.ShareEvent;
import com.crashlytics.android.answers.SignUpEvent;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Tracker {
    /**
     * Taken once when the tracker is constructed and reused by every log method; each method just
     * passes one event object to it.
     */
    private Answers answers = Answers.getInstance();

    @Inject
    public Tracker() {
    }

    /**
     * The caller's string is stored as-is under SOURCE; nothing here checks it against the
     * constants in Values.
     */
    public void logAddAdviceIntention(String source) {
        answers.logCustom(new CustomEvent("ADD_ADVICE_INTENTION")
                .putCustomAttribute("SOURCE", source));

    }

    public void logApply() {
        answers.logCustom(new CustomEvent("APPLY_USER"));

    }

    public void logDeleteLook() {
        answers.logCustom(new CustomEvent("DELETE_LOOK"));
    }

    /**
     * Follow and unfollow (below) send the same three attributes and differ only in the event
     * name, so reports can pair them by FOLLOWER_ID and FOLLOWING_ID.
     */
    public void logFollow(String followerId, String followingId, String source) {
        answers.logCustom(new CustomEvent("FOLLOW_USER")
                .putCustomAttribute("FOLLOWER_ID", followerId)
                .putCustomAttribute("FOLLOWING_ID", followingId)
                .putCustomAttribute("SOURCE", source));
    }

    /**
     * The star count comes from the look's own rating object, not from a parameter, so the look
     * must already carry its rating. A null look or a null rating ends in a NullPointerException
     * before anything is logged. The content id and the creator id also come from the look.
     */
    public void logHearts(Look look, String raterId, String source) {
        answers.logRating(new RatingEvent()
                .putContentType(Values.LOOK)
                .putContentId(look.getLookId())
                .putRating(look.getRating().getStars())
                .putCustomAttribute("LOOK_CREATOR_ID", look.getUserId())
                .putCustomAttribute("RATER_ID", raterId)
                .putCustomAttribute("SOURCE", source));
    }

    public void logHomePullToRefresh() {
        answers.logCustom(new CustomEvent("HOME_PULL_TO_REFRESH"));
    }


    public void logHomeReadAllAdvice() {
        answers.logCustom(new CustomEvent("HOME_READ_ALL_ADVICE"));
    }

    /**
     * The boolean picks one of two package-private labels: true sends THUMBS_UP and false sends
     * THUMBS_DOWN.
     */
    public void logImmediateAdviceVote(boolean thumbUp) {
        answers.logCustom(new CustomEvent("IMMEDIATE_ADVICE_VOTE")
                .putCustomAttribute("VOTE", thumbUp ? Values.THUMBS_UP : Values.THUMBS_DOWN)
        );
    }

    /**
     * Latency is recorded as a number attribute in whatever unit the caller measured; nothing here
     * converts it.
     */
    public void logLatencyGetTimelineLookImage(long latency) {
        answers.logCustom(new CustomEvent("LATENCY_GET_TIMELINE_LOOK_IMAGE")
                .putCustomAttribute("LATENCY", latency));
    }

    public void logLatencyPostLook(long latency) {
        answers.logCustom(new CustomEvent("LATENCY_POST_LOOK")
                .putCustomAttribute("LATENCY", latency));
    }

    /**
     * The three login methods build the same LoginEvent and differ only in the method label
     * (PHONE, USERID, WECHAT). Failed attempts are logged too, with success set to false.
     */
    public void logLoginWithPhoneNumber(boolean successful) {
        answers.logLogin(new LoginEvent()
                        .putMethod(Values.PHONE)
                        .putSuccess(successful)
        );
    }

    public void logLoginWithUserId(boolean successful) {
        answers.logLogin(new LoginEvent()
                        .putMethod(Values.USERID)
                        .putSuccess(successful)
        );
    }

    public void logLoginWithWeChat(boolean successful) {
        answers.logLogin(new LoginEvent()
                        .putMethod(Values.WECHAT)
                        .putSuccess(successful)
        );
    }

    /**
     * Takes only the look id, unlike logHearts, so no Look object is needed; the content type is
     * LOOK.
     */
    public void logLookDetailsScreen(String lookId, String source) {
        answers.logContentView(new ContentViewEvent()
                        .putContentId(lookId)
                        .putContentType(Values.LOOK)
                        .putCustomAttribute("SOURCE", source)
        );
    }

    /**
     * The caller's string goes into the TYPE attribute rather than SOURCE.
     */
    public void logMentionUsername(String source) {
        answers.logCustom(new CustomEvent("MENTION_USER")
                .putCustomAttribute("TYPE", source));
    }

    public void logOtherProfileFollowers() {
        answers.logCustom(new CustomEvent("OTHER_PROFILE_FOLLOWERS"));
    }

    public void logOtherProfileFollowing() {
        answers.logCustom(new CustomEvent("OTHER_PROFILE_FOLLOWING"));

    }

    public void logOwnProfileAchievements() {
        answers.logCustom(new CustomEvent("OWN_PROFILE_ACHIEVEMENTS"));

    }

    public void logOwnProfileChallenges() {
        answers.logCustom(new CustomEvent("OWN_PROFILE_CHALLENGES"));

    }

    public void logOwnProfileFollowers() {
        answers.logCustom(new CustomEvent("OWN_PROFILE_FOLLOWERS"));
    }

    public void logOwnProfileFollowing() {
        answers.logCustom(new CustomEvent("OWN_PROFILE_FOLLOWING"));
    }

    public void logOwnProfileLogout() {
        answers.logCustom(new CustomEvent("OWN_PROFILE_LOGOUT"));
    }

    public void logOwnProfileNotifications() {
        answers.logCustom(new CustomEvent("OWN_PROFILE_NOTIFICATIONS"));
    }

    /**
     * true marks the post as IMMEDIATE_ADVICE and false as STANDARD; both go in the TYPE
     * attribute.
     */
    public void logPostLook(boolean immediateAdvice) {
        answers.logCustom(new CustomEvent("POST_LOOK")
                .putCustomAttribute("TYPE",
                        immediateAdvice ? Values.IMMEDIATE_ADVICE : Values.STANDARD));
    }

    public void logPushNotification(String type) {
        answers.logCustom(new CustomEvent("OPEN_PUSH_NOTIFICATION")
                .putCustomAttribute("TYPE", type));

    }

    /**
     * Shares are counted against the look id with content type LOOK, the same type used by content
     * views and heart ratings.
     */
    public void logSharing(String lookId, String source) {
        answers.logShare(new ShareEvent()
                .putContentId(lookId)
                .putContentType(Values.LOOK)
                .putCustomAttribute("SOURCE", source)
        );
    }

    /**
     * Only the outcome is sent; no sign-up method is set, unlike the login events.
     */
    public void logSignup(boolean successful) {
        answers.logSignUp(new SignUpEvent().putSuccess(successful));
    }

    public void logTabBarAddClick() {
        answers.logCustom(new CustomEvent("TABBAR_ADD"));
    }

    public void logTabBarDiscoverClick() {
        answers.logCustom(new CustomEvent("TABBAR_DISCOVER"));
    }

    public void logTabBarHomeClick() {
        answers.logCustom(new CustomEvent("TABBAR_HOME"));
    }

    public void logTabBarMeClick() {
        answers.logCustom(new CustomEvent("TABBAR_ME"));
    }

    public void logTabBarRankingsClick() {
        answers.logCustom(new CustomEvent("TABBAR_RANKINGS"));
    }

    /**
     * The rating is always 1, whatever the vote. The advice and adviser ids come from the Advice
     * object, which must not be null, while the look and rater ids are passed in.
     */
    public void logThumb(Advice advice, String lookId, String raterId) {
        answers.logRating(new RatingEvent()
                        .putContentType(Values.ADVICE)
                        .putContentId(advice.getAdviceId())
                        .putRating(1)
                        .putCustomAttribute("LOOK_ID", lookId)
                        .putCustomAttribute("RATER_ID", raterId)
                        .putCustomAttribute("ADVISER_ID", advice.getAdviserId())
        );
    }

    public void logUnfollow(String followerId, String followingId, String source) {
        answers.logCustom(new CustomEvent("UNFOLLOW_USER")
                .putCustomAttribute("FOLLOWER_ID", followerId)
                .putCustomAttribute("FOLLOWING_ID", followingId)
                .putCustomAttribute("SOURCE", source));
    }

    /**
     * The user's id becomes the content id and the username becomes the content name; a null user
     * throws before anything is logged.
     */
    public void logUserProfile(User user, String source) {
        answers.logContentView(new ContentViewEvent()
                .putContentType(Values.PROFILE)
                .putContentId(user.getUserId())
                .putContentName(user.getUsername())
                .putCustomAttribute("SOURCE", source)
        );
    }

    public void logWalkthroughDone() {
        answers.logCustom(new CustomEvent("WALKTHROUGH_DONE"));
    }

    public void logWalkthroughUsernameNext() {
        answers.logCustom(new CustomEvent("WALKTHROUGH_USERNAME_NEXT"));
    }
}
