/*
 * Package-private event-type name constants, grouped by screen or action, in the same form as
 * CameraEvents. Each value spells out its own identifier, so a logged name maps straight back to
 * its constant.
 */
package cn.velvivik.velvivik.core.answers;

class Events {

  /**
   * Events for the user's own profile sections.
   */
  static final String OWN_PROFILE_CHALLENGES = "OWN_PROFILE_CHALLENGES";
  static final String OWN_PROFILE_ACHIEVEMENTS = "OWN_PROFILE_ACHIEVEMENTS";
  static final String OWN_PROFILE_NOTIFICATIONS = "OWN_PROFILE_NOTIFICATIONS";

  static final String OWN_PROFILE_FOLLOWERS = "OWN_PROFILE_FOLLOWERS";
  static final String OWN_PROFILE_FOLLOWING = "OWN_PROFILE_FOLLOWING";

  /**
   * Events for another user's follower and following lists, and applying to a user.
   */
  static final String OTHER_PROFILE_FOLLOWERS = "OTHER_PROFILE_FOLLOWERS";
  static final String OTHER_PROFILE_FOLLOWING = "OTHER_PROFILE_FOLLOWING";
  static final String APPLY_USER = "APPLY_USER";

  static final String FOLLOW_USER = "FOLLOW_USER";
  static final String UNFOLLOW_USER = "UNFOLLOW_USER";

  /**
   * One event for each tab-bar entry.
   */
  static final String TABBAR_HOME = "TABBAR_HOME";
  static final String TABBAR_ADD = "TABBAR_ADD";
  static final String TABBAR_DISCOVER = "TABBAR_DISCOVER";
  static final String TABBAR_ME = "TABBAR_ME";
  static final String TABBAR_RANKINGS = "TABBAR_RANKINGS";

  static final String OWN_PROFILE_LOGOUT = "OWN_PROFILE_LOGOUT";

  /**
   * Events for home feed actions and for advice on looks.
   */
  static final String HOME_READ_ALL_ADVICE = "HOME_READ_ALL_ADVICE";
  static final String ADD_ADVICE_INTENTION = "ADD_ADVICE_INTENTION";
  static final String DELETE_LOOK = "DELETE_LOOK";
  static final String IMMEDIATE_ADVICE_VOTE = "IMMEDIATE_ADVICE_VOTE";
  static final String HOME_PULL_TO_REFRESH = "HOME_PULL_TO_REFRESH";

  /**
   * Steps of the walkthrough, where fullname can be either completed or skipped.
   */
  static final String WALKTHROUGH_DONE = "WALKTHROUGH_DONE";
  static final String WALKTHROUGH_USERNAME_NEXT = "WALKTHROUGH_USERNAME_NEXT";
  static final String WALKTHROUGH_FULLNAME_NEXT = "WALKTHROUGH_FULLNAME_NEXT";
  static final String WALKTHROUGH_FULLNAME_SKIP = "WALKTHROUGH_FULLNAME_SKIP";

  /**
   * Timing events; Keys has a LATENCY attribute key in the same package.
   */
  static final String LATENCY_POST_LOOK = "LATENCY_POST_LOOK";
  static final String LATENCY_GET_TIMELINE_LOOK_IMAGE = "LATENCY_GET_TIMELINE_LOOK_IMAGE";

  static final String POST_LOOK = "POST_LOOK";

  static final String MENTION_USER = "MENTION_USER";

  static final String OPEN_PUSH_NOTIFICATION = "OPEN_PUSH_NOTIFICATION";

  /**
   * The class only holds constants and is never instantiated.
   */
  private Events() {
  }
}
