/*
 * Pairs the view and presenter interfaces of the all-looks screen. The presenter loads a first
 * page by user, a hashtag page from an optional cursor, or the next user page from a cursor, and
 * it builds the toolbar title. The view receives each page of looks together with its PageInfo,
 * plus progress and error callbacks.
 */
package cn.velvivik.velvivik.profile;

import cn.velvivik.velvivik.BasePresenter;
import cn.velvivik.velvivik.BaseView;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.PageInfo;

import java.util.List;

interface AllLooksContract {

    interface View extends BaseView<Presenter> {
        void displayError();

        void displayLooks(List<Look> looks, PageInfo pageInfo);

        void displayProgressBar();

        void hideProgressBar();
    }

    interface Presenter extends BasePresenter {
        void getLooksFirstPage(String userId, String viewerId);

        void getLooksByHashtag(String hashtag, String afterCursor);

        void getLookNext(String afterCursor);

        String getTitle(String username, String hashtag);
    }
}
