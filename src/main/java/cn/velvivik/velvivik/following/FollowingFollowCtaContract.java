/*
 * Contract for the follow/unfollow button. The view is bound to a user and the use cases, then
 * switches between follow, following and apply states as the presenter directs. The presenter sets
 * the first state, runs follow and unfollow requests, and calls the view's followed or unfollowed
 * on success.
 */
package cn.velvivik.velvivik.following;

import cn.velvivik.velvivik.BasePresenter;
import cn.velvivik.velvivik.BaseView;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.following.domain.usecase.Follow;
import cn.velvivik.velvivik.following.domain.usecase.Unfollow;

public interface FollowingFollowCtaContract {
  interface View extends BaseView<FollowingFollowCtaContract.Presenter> {

    void bindView(Unfollow unfollow, Follow follow, String followerId, User user, String source, String applyStatus);

    /**
     * Same as the six-argument form, plus a label for the following button.
     */
    void bindView(Unfollow unfollow, Follow follow, String followerId, User user, String source, String applyStatus, String buttonText);

    void setFollowState();

    void setUnfollowState();

    void setFollowUnfollowListener(FollowUnfollowCtaView.FollowUnfollowListener followUnfollowListener);

    void followed();

    void unfollowed();

    void showApplyStatusButton();

    void hideApplyStatusButton();
  }

  interface Presenter extends BasePresenter {
    void setState(boolean isFollowed);

    void follow(String followerId, String userId);

    void unfollow(String followerId, String userId);

    void showApplyStatusButton(String applyStatus);

    void apply();
  }
}
