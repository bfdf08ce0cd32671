/*
 * Attribute-key name constants in the same form as the event names; each value spells out its own
 * identifier.
 */
package cn.velvivik.velvivik.core.answers;

class Keys {

  static final String SOURCE = "SOURCE";
  static final String VOTE = "VOTE";
  static final String ADVISER_ID = "ADVISER_ID";
  static final String LOOK_ID = "LOOK_ID";
  static final String TYPE = "TYPE";
  static final String LATENCY = "LATENCY";
  static final String RATER_ID = "RATER_ID";
  static final String LOOK_CREATOR_ID = "LOOK_CREATOR_ID";
  static final String FOLLOWER_ID = "FOLLOWER_ID";
  static final String FOLLOWING_ID = "FOLLOWING_ID";

  /**
   * The class only holds constants, so it cannot be instantiated.
   */
  private Keys() {
  }
}
