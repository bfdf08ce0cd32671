/*
 * Pairs the search screen's presenter, which runs user and hashtag searches, with its view, which
 * shows results, a no-result or error message, and a loading indicator.
 */
package cn.velvivik.velvivik.discovery;

import cn.velvivik.velvivik.BasePresenter;
import cn.velvivik.velvivik.BaseView;
import cn.velvivik.velvivik.data.model.Hashtag;
import cn.velvivik.velvivik.data.model.User;

import java.util.List;

interface SearchContract {
    interface Presenter extends BasePresenter {
        void searchHashtag(String keyword);
        /**
         * The user search also takes the signed-in user's id alongside the keyword.
         */
        void searchUser(String keyword, String userId);
    }

    interface View extends BaseView<Presenter> {
        void displayFoundHashtags(List<Hashtag> hashtags);
        void displayFoundUser(List<User> user);
        void displayNoResultFound();
        void displaySearchError();
        void displaySearchingLoader();
        void hideSearchingLoader();
    }
}
