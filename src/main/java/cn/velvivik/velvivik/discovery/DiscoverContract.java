/*
 * Declares the contract between the discover screen's view and presenter: the presenter fetches
 * recommended looks page by page through a cursor, and trending looks, for a user, while the view
 * shows those lists, a loader and an error state.
 */
package cn.velvivik.velvivik.discovery;

import cn.velvivik.velvivik.BasePresenter;
import cn.velvivik.velvivik.BaseView;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.PageInfo;

import java.util.List;

public interface DiscoverContract {

    interface View extends BaseView<Presenter> {

        void displayError();

        void displayLoader();

        void displayRecommendedLooks(List<Look> looks, PageInfo pageInfo);

        void displayTrendingLooks(List<Look> looks);

        void hideLoader();
    }

    interface Presenter extends BasePresenter {

        void getRecommendedLooks(String userId, String nextPageToken);

        void getTrendingLooks(String userId);
    }
}
