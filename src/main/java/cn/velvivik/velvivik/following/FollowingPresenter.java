/*
 * Loads one page of a user's followers or followed users, sends the result to the view, and maps
 * list type and viewer identity to event-source labels and a title. getUserList picks the follower
 * or following path. Each path builds a request from the profile id, the signed-in id and a
 * cursor, then starts the matching use case with a view-bound subscriber kept in a field.
 * Non-empty pages go through displayUsers, empty pages go to the matching empty view, and failures
 * go to displayError. unsubscribe cancels whichever subscribers are held.
 */
package cn.velvivik.velvivik.following;

import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.data.network.SubscriberContextAware;
import cn.velvivik.velvivik.following.domain.usecase.GetFollower;
import cn.velvivik.velvivik.following.domain.usecase.GetFollowing;

import java.util.List;

import rx.Subscriber;

class FollowingPresenter implements FollowingContract.Presenter {

    private final CredentialRepository credentialRepository;

    private final FollowingContract.View view;

    /**
     * Holds only the subscriber of the latest follower request; each getFollower call replaces it,
     * so unsubscribe can cancel only that one.
     */
    @Nullable
    private Subscriber<GetFollower.ResponseValues> getFollowerSub;

    @Nullable
    private Subscriber<GetFollowing.ResponseValues> getFollowingSub;

    private final GetFollower getFollower;

    private final GetFollowing getFollowing;

    FollowingPresenter(GetFollowing getFollowing,
                       GetFollower getFollower,
                       FollowingContract.View view,
                       CredentialRepository credentialRepository){
        this.getFollowing = getFollowing;
        this.getFollower = getFollower;
        this.view = view;
        this.credentialRepository = credentialRepository;
    }

    private void getFollower(String userId, String endCursor){
        // userId is the profile whose followers are listed, while the second id is read from the
        // credential repository on every call, so it tracks any change of signed-in user between
        // requests.
        GetFollower.RequestValues params = new GetFollower.RequestValues(userId, credentialRepository.getUserId(), Constant.FOLLOWER_FOLLOWING_PAGE_SIZE, endCursor);
        getFollowerSub = new SubscriberContextAware<GetFollower.ResponseValues>(view) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                view.displayError();
            }

            @Override
            public void onSuccess(GetFollower.ResponseValues params) {
                List<User> followers = params.getFollowers();
                // An empty page goes to the empty-follower view. A null list would throw here.
                if (!followers.isEmpty()) {
                    // Only non-empty lists reach displayUsers on this path, so its own empty check
                    // does not fire here.
                    displayUsers("FOLLOWER", followers, params.getPageInfo());
                } else {
                    view.displayEmptyFollower();
                }
            }
        };
        getFollower.execute(params, getFollowerSub);
    }

    private void getFollowing(String userId, String endCursor){
        GetFollowing.RequestValues params = new GetFollowing.RequestValues(userId, credentialRepository.getUserId(), Constant.FOLLOWER_FOLLOWING_PAGE_SIZE, endCursor);
        getFollowingSub = new SubscriberContextAware<GetFollowing.ResponseValues>(view) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                view.displayError();
            }

            @Override
            public void onSuccess(GetFollowing.ResponseValues params) {
                List<User> following = params.getFollowing();
                if (!following.isEmpty()) {
                    displayUsers("FOLLOWING", following, params.getPageInfo());
                } else {
                    view.displayEmptyFollowing();
                }
            }
        };

        getFollowing.execute(params, getFollowingSub);
    }

    /**
     * Both list types are shown through view.displayFollowing with the page info; listType only
     * picks the empty view, and any value other than "FOLLOWER" gives the following one.
     */
    @VisibleForTesting
    void displayUsers(String listType, List<User> users, PageInfo pageInfo) {
        if (users.isEmpty()) {
            if (listType.equals("FOLLOWER")) {
                view.displayEmptyFollower();
            } else {
                view.displayEmptyFollowing();
            }
        } else {
            view.displayFollowing(users, pageInfo);
        }
    }

    /**
     * Returns one of four labels from two tests: "FOLLOWING" versus any other listType, and
     * whether myId equals userId. For example, myId "a", userId "b" and listType "FOLLOWER" give
     * OTHER_USER_PROFILE_SEE_ALL_FOLLOWERS. A null listType or myId throws NullPointerException.
     */
    @Override
    public String getEventSourceTypeForFollowUnfollow(String myId, String userId, String listType) {
        if (listType.equals("FOLLOWING")){
            if (myId.equals(userId)){
                return "OWN_PROFILE_SEE_ALL_FOLLOWING";
            } else {
                return "OTHER_USER_PROFILE_SEE_ALL_FOLLOWING";
            }
        } else {
            if (myId.equals(userId)){
                return "OWN_PROFILE_SEE_ALL_FOLLOWERS";
            } else {
                return "OTHER_USER_PROFILE_SEE_ALL_FOLLOWERS";
            }
        }
    }

    /**
     * Same two-way split as the follow/unfollow labels but with a FROM_ prefix, so the own profile
     * with "FOLLOWING" gives FROM_OWN_PROFILE_SEE_ALL_FOLLOWING.
     */
    @Override
    public String getEventSourceTypeForProfile(String myId, String userId, String listType) {
        if (listType.equals("FOLLOWING")){
            if (myId.equals(userId)){
                return "FROM_OWN_PROFILE_SEE_ALL_FOLLOWING";
            } else {
                return "FROM_OTHER_USER_PROFILE_SEE_ALL_FOLLOWING";
            }
        } else {
            if (myId.equals(userId)){
                return "FROM_OWN_PROFILE_SEE_ALL_FOLLOWERS";
            } else {
                return "FROM_OTHER_USER_PROFILE_SEE_ALL_FOLLOWERS";
            }
        }
    }

    /**
     * Unlike the event-source methods, this tests for "FOLLOWER", so any other listType, including
     * "FOLLOWING", returns the following string.
     */
    @Override
    public String getTitle(String listType, String following, String follower) {
        return listType.equals("FOLLOWER") ? follower : following;
    }

    /**
     * Any listType other than "FOLLOWER" loads the following list; endCursor is passed through
     * unchanged to select the page.
     */
    @Override
    public void getUserList(String listType, String userId, String endCursor) {
        if (listType.equals("FOLLOWER")) {
            getFollower(userId, endCursor);
        } else {
            getFollowing(userId, endCursor);
        }
    }

    @Override
    public void subscribe() { }

    /**
     * The null checks cover a kind of request that has not been made yet.
     */
    @Override
    public void unsubscribe() {
        if (getFollowerSub != null){
            getFollowerSub.unsubscribe();
        }

        if (getFollowingSub != null){
            getFollowingSub.unsubscribe();
        }
    }
}
