/*
 * Defines the two sides of the screen for picking a username and profile picture. The presenter
 * takes username checks, the username save and picture changes, and it answers through the view's
 * status callbacks, its picture updates and the call that moves on to the next step.
 */
package cn.velvivik.velvivik.walkthrough.username;

import cn.velvivik.velvivik.BasePresenter;
import cn.velvivik.velvivik.BaseView;

interface PickUsernameContract {

    interface View extends BaseView<Presenter> {

        void setUsernameAvailable();

        void setUsernameTaken();

        void setUnsupportedUsername();

        void setMinSizeUsername();

        void setCommonUsernameError();

        void setNewUserPic(String userPic);

        void setPicLoaded();

        void goFromPickUsernameToNext();
    }

    interface Presenter extends BasePresenter {

        void checkUsername(String username);

        void updateUsername(String userId, String username);

        void updateUserPic(String userId, String picPath);

        void checkUserPic(String userPic);
    }
}
