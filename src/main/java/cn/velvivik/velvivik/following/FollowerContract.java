/*
 * Presenter contract whose only added call is getFollower.
 */
package cn.velvivik.velvivik.following;

import cn.velvivik.velvivik.BasePresenter;

interface FollowerContract {

  interface Presenter extends BasePresenter {
    void getFollower();
  }
}
