/*
 * Declares the two halves of the profile screen. View is the side the presenter drives to show or
 * hide profile parts, counts, looks and errors, and to open other screens. Presenter is what the
 * view calls for loading, clicks, receiver registration, logout and photo changes. View is tied to
 * this Presenter through BaseView's type parameter.
 */
package cn.velvivik.velvivik.profile;

import cn.velvivik.velvivik.BasePresenter;
import cn.velvivik.velvivik.BaseView;
import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.model.Level;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.NomalOneToOneSession;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.data.network.GraphQLError;

import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface ProfileContract {

    interface View extends BaseView<Presenter> {

        void showSessionNotify();


        void updateViewWhenReceivedNotification();


        void hideSessionNotify();


        void updateAccountStatus(String status);


        void showAchievementFragment(User user);


        void showChallengesFragment(User user);


        void showNotificationsFragment();


        /**
         * Receives the existing one-to-one session plus both User objects needed to open the chat.
         */
        void navigateToChatFragment(NomalOneToOneSession session, User me, User user);


        void showSessionFragment(User user);


        void showCreditFragment(User user);


        void updateUser(User me);


        /**
         * Takes the same two ids that AllLooksPresenter.getLooksFirstPage stores for its paging.
         */
        void showAllLooksFragment(String userId, String meId);


        void displayLookLevel(Level lookLevel);


        void setLoggedUserProfileMode();


        void setToolbarTitle(String tag);


        void displayUserProfilePhoto(String photo);


        void notifyNewUserPic(String photo);


        void displayUsername(String username);


        void displayApply();


        void displayFollowUnfollow();


        void showEditUsernameIcon();


        void hideEditUsernameIcon();


        void displayFollowingCount(int followingCount);


        void displayFollowersCount(int followersCount);


        /**
         * Receives the total count apart from the list, plus the page info needed to request
         * further pages.
         */
        void displayLooks(int looksCount, List<Look> looks, PageInfo pageInfo);


        void displayError();


        void displayAdviceLevel(Level adviceLevel);


        void displayEmptyLookOwnProfile();


        void displayEmptyLookOtherProfile();


        void setOtherProfileMode();


        void hideFollowingCount();


        void hideFollowersCount();


        void hideOneToOne();


        void showOneToOne();


        void displayLookDetailScreen(Look look);


        void hideFollowUnfollow();


        void setOfficialAccountProfileMode();


        void showLogoutSuccess();


        void showLogoutError();


        void notifyPicError();


        void updateUserPic();
    }

    interface Presenter extends BasePresenter {

        void isNotifySession();

        void getProfileInfo(String userId, String meId);


        /**
         * Receives the errors and the page info in the same call as the user data.
         */
        void bindView(String userId, User me, List<GraphQLError> errors, PageInfo pageInfo);


        void setProfileMode(String profileMode);


        void registerReceiver();


        void unRegisterReceiver();


        void tagEvents(Tracker tracker, String username, String userId, String name);


        void onSessionCick();


        void onAchievementsClick();


        void onNotificationsClick();


        void onChallengesClick();


        void onCreditsClicked();


        /**
         * Returns the title instead of setting it, and takes a fallback string and whether the
         * profile belongs to the logged-in user.
         */
        String getTitle(String user, String titleProfileEmpty, boolean isLoggedUser);


        void onSeeAllLooksClick();


        /**
         * Takes a boolean and returns one, leaving the caller to act on the result.
         */
        boolean isBackEnabled(boolean enabled);


        void logout();


        User getUser();


        /**
         * Takes a path string for the new picture.
         */
        void updateUserPic(String path);


        void onProfilePhotoClick(String profilePhoto, String name);


        void getMe();

    }
}
