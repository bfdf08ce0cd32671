/*
 * Callbacks a search result list uses to reach its host screen: hiding the list, opening a hashtag
 * or a profile, and showing hashtag or user results.
 */
package cn.velvivik.velvivik.discovery;

import cn.velvivik.velvivik.data.model.Hashtag;
import cn.velvivik.velvivik.data.model.User;

import java.util.List;

public interface SearchByCriteriaContract {
    interface View {
        void hideRecyclerView();
        void pickHashtag(String hashtagId);
        void showHashtagResult(List<Hashtag> hashtags);
        void showProfileFragment(String profileId);
        void showUserResult(List<User> users);
    }
}
