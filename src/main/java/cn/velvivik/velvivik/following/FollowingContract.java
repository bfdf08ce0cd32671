/*
 * Contract between a screen listing followers or followings and its presenter, with constants
 * naming the two list types and the argument key that carries the type. The presenter loads lists
 * and derives titles and tracking sources from the viewed user, the list type and the caller. The
 * view shows results, empty states or errors, or opens a profile.
 */
package cn.velvivik.velvivik.following;

import cn.velvivik.velvivik.BasePresenter;
import cn.velvivik.velvivik.BaseView;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.User;

import java.util.List;

public interface FollowingContract {

  String FOLLOWER = "FOLLOWER";
  String FOLLOWING = "FOLLOWING";
  String ARG_TYPE = "TYPE";

  interface View extends BaseView<Presenter> {

    void displayFollowing(List<User> follows, PageInfo pageInfo);

    void displayEmptyFollowing();

    void displayError();

    void displayEmptyFollower();

    void showProfileFragment(String userId);
  }

  interface Presenter extends BasePresenter {
    void getUserList(String userId, String type, String followerUserId);

    String getTitle(String userId, String type, String followerUserId);

    String getEventSourceTypeForProfile(String userId, String type,
                                        String calledFromId);

    String getEventSourceTypeForFollowUnfollow(String userId, String type,
                                               String followerId);
  }
}
