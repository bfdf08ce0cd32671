/*
 * Runs the two discover use cases and hands their results to the view. Recommended pages
 * accumulate in recommendedLooks: a request without a cursor starts the list over, while one with
 * a cursor appends to it. Every callback first hides the loader, then shows either data or the
 * error state, so a failure in either request can show the empty-state view.
 */
package cn.velvivik.velvivik.discovery;

import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.network.SubscriberContextAware;
import cn.velvivik.velvivik.discovery.domain.usecase.GetRecommended;
import cn.velvivik.velvivik.discovery.domain.usecase.GetTrending;

import java.util.ArrayList;
import java.util.List;

public class DiscoverPresenter implements DiscoverContract.Presenter {
    private GetRecommended getRecommended;
    private GetTrending getTrending;
    private DiscoverContract.View view;
    /**
     * Shared by all recommended requests and sent to the view whole, not page by page.
     */
    private List<Look> recommendedLooks = new ArrayList<>();

    public DiscoverPresenter(GetRecommended getRecommended, GetTrending getTrending,
                             DiscoverContract.View view) {
        this.getRecommended = getRecommended;
        this.getTrending = getTrending;
        this.view = view;
    }

    @Override
    public void getRecommendedLooks(String userId, final String endCursor) {
        GetRecommended.RequestValues requestValues = new GetRecommended.RequestValues(userId, endCursor);
        getRecommended.execute(requestValues, new SubscriberContextAware<GetRecommended.ResponseValues>(view) {
            @Override
            public void onFailure(Throwable throwable) {
                // The base subscriber handles the failure first; the view is then updated.
                super.onFailure(throwable);

                view.hideLoader();
                view.displayError();
            }

            @Override
            public void onSuccess(GetRecommended.ResponseValues data) {
                view.hideLoader();
                // Example: a first load of 20 looks, then a page with a cursor adding 20, gives
                // the view 40; a refresh with a null cursor clears the list, leaving 20.
                if (endCursor == null) recommendedLooks.clear();
                recommendedLooks.addAll(data.getLooks());
                // The same list object is passed on every call, together with the new page info
                // the fragment uses for its next request.
                view.displayRecommendedLooks(recommendedLooks, data.getPageInfo());
            }
        });
    }

    @Override
    public void getTrendingLooks(String userId) {
        GetTrending.RequestValues requestValues = new GetTrending.RequestValues(userId);
        getTrending.execute(requestValues, new SubscriberContextAware<GetTrending.ResponseValues>(view) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);

                view.hideLoader();
                view.displayError();
            }

            @Override
            public void onSuccess(GetTrending.ResponseValues data) {
                view.hideLoader();
                List<Look> looks = data.getLooks();
                // A response with a null list is shown as an error rather than as an empty
                // trending list.
                if(looks != null)
                    view.displayTrendingLooks(looks);
                else
                    view.displayError();
            }
        });
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        getRecommended.unsubscribe();
    }
}
