/*
 * Pairs the view and presenter of the follow-people step: the presenter loads top users and counts
 * follows, and the view shows the list, the loading state and the remaining count, or leaves the
 * step.
 */
package cn.velvivik.velvivik.walkthrough.follow;

import cn.velvivik.velvivik.BasePresenter;
import cn.velvivik.velvivik.BaseView;
import cn.velvivik.velvivik.data.model.User;

import java.util.List;

interface FollowPeopleContract {
    interface View extends BaseView<Presenter> {
        void updateFollowingCount(int msg);

        void displayUser(List<User> users);

        void dismiss();

        void finishLoading();

        void startLoading();
    }

    interface Presenter extends BasePresenter {
        void getTopUsers(String myId);

        void followed();

        void unfollowed();
    }
}
