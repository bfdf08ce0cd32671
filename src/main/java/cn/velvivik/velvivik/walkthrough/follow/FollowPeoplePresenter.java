/*
 * Loads suggested users and tracks how many more follows are needed before the step ends.
 * getTopUsers shows loading and runs the use case, then either shows the list or leaves the step
 * when the list is empty. followed and unfollowed move a counter that starts at the limit; each
 * move either updates the view's count or dismisses once the counter reaches zero.
 */
package cn.velvivik.velvivik.walkthrough.follow;

import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.data.network.SubscriberContextAware;
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetTopUsers;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

class FollowPeoplePresenter implements FollowPeopleContract.Presenter {
    static final int FOLLOW_UP_LIMIT = 5;
    private GetTopUsers getTopUsers;
    private FollowPeopleContract.View view;
    /**
     * Remaining follows: starts at 5, goes down on each follow and up on each unfollow.
     */
    private AtomicInteger followedUser = new AtomicInteger(FOLLOW_UP_LIMIT);

    FollowPeoplePresenter(GetTopUsers getTopUsers, FollowPeopleContract.View view) {
        this.getTopUsers = getTopUsers;
        this.view = view;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        getTopUsers.unsubscribe();
    }

    @Override
    public void getTopUsers(String myId) {
        view.startLoading();
        GetTopUsers.RequestValues requestValues = new GetTopUsers.RequestValues(myId);
        getTopUsers.execute(requestValues, new SubscriberContextAware<GetTopUsers.ResponseValues>(view) {
            @Override
            public void onSuccess(GetTopUsers.ResponseValues responseValues) {
                List<User> users = responseValues.getUsers();
                // An empty list leaves loading visible and goes straight to dismiss.
                if (!users.isEmpty()) {
                    FollowPeoplePresenter.this.view.finishLoading();
                    FollowPeoplePresenter.this.view.displayUser(users);
                } else {
                    // no recommended users, skip this step
                    FollowPeoplePresenter.this.view.dismiss();
                }
            }
        });
    }

    @Override
    public void followed() {
        // Starting from 5, five follows give 4, 3, 2, 1 and then 0, which dismisses; an unfollow
        // in between adds one back, so the title count rises again.
        int count = followedUser.decrementAndGet();
        if (count <= 0) {
            view.dismiss();
        } else {
            view.updateFollowingCount(count);
        }
    }

    @Override
    public void unfollowed() {
        int count = followedUser.incrementAndGet();
        if (count <= 0) {
            view.dismiss();
        } else {
            view.updateFollowingCount(count);
        }
    }
}
