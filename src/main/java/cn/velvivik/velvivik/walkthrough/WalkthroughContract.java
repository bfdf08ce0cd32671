/*
 * Callbacks that walkthrough fragments call on their host activity to advance the flow.
 */
package cn.velvivik.velvivik.walkthrough;

public interface WalkthroughContract {
  interface Parent {
    void openTutorialFragment();

    void goFromPickUsernameToNext();
  }
}
