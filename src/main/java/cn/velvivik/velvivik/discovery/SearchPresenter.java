/*
 * Runs hashtag and username searches for a search view and reports the outcome through that view.
 * Each search shows a loader and runs its use case with a subscriber tied to the view. When the
 * search ends, it hides the loader and then shows the results, an empty state or an error.
 * unsubscribe passes the call on to both use cases.
 */
package cn.velvivik.velvivik.discovery;

import cn.velvivik.velvivik.data.model.Hashtag;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.data.network.SubscriberContextAware;
import cn.velvivik.velvivik.discovery.domain.usecase.SearchByUsername;
import cn.velvivik.velvivik.look.domain.usecase.GetHashtags;

import java.util.ArrayList;
import java.util.List;

class SearchPresenter implements SearchContract.Presenter {
    private SearchByUsername searchByUsername;
    private GetHashtags getHashtags;
    private SearchContract.View view;

    SearchPresenter(SearchByUsername searchByUsername, GetHashtags getHashtags, SearchContract.View view){
        this.searchByUsername = searchByUsername;
        this.getHashtags = getHashtags;
        this.view = view;
    }

    @Override
    public void searchHashtag(String keyword) {
        // keyword must not be null. An empty keyword does nothing, so no loader appears and the
        // view keeps what it showed before.
        if(!keyword.isEmpty()) {
            view.displaySearchingLoader();
            GetHashtags.RequestValues requestValues = new GetHashtags.RequestValues(keyword);
            getHashtags.execute(requestValues, new SubscriberContextAware<GetHashtags.ResponseValues>(view) {
                @Override
                public void onFailure(Throwable throwable) {
                    // The base handler runs first. The loader is then hidden before the error is
                    // shown, so it does not stay on screen after a failure.
                    super.onFailure(throwable);
                    view.hideSearchingLoader();
                    view.displaySearchError();
                }

                @Override
                public void onSuccess(GetHashtags.ResponseValues responseValues) {
                    view.hideSearchingLoader();
                    // A non-null errors value counts as an error even if hashtags came back with
                    // it. Otherwise, a null or empty list shows the no-result state.
                    if(responseValues.getErrors() == null) {
                        List<Hashtag> hashtags = responseValues.getHashtags();
                        if (hashtags != null && hashtags.size() > 0) {
                            view.displayFoundHashtags(hashtags);
                        }else{
                            view.displayNoResultFound();
                        }
                    }else{
                        view.displaySearchError();
                    }
                }
            });
        }
    }

    @Override
    public void searchUser(String username, String myId) {
        // The same rule applies as for keywords: username must not be null, and an empty one
        // starts no search. myId goes into the request along with the username.
        if(!username.isEmpty()) {

            view.displaySearchingLoader();

            SearchByUsername.RequestValues requestValues = new SearchByUsername.RequestValues(username, myId);
            searchByUsername.execute(requestValues, new SubscriberContextAware<SearchByUsername.ResponseValues>(view) {
                @Override
                public void onFailure(Throwable throwable) {
                    super.onFailure(throwable);
                    view.hideSearchingLoader();
                    view.displaySearchError();
                }

                @Override
                public void onSuccess(SearchByUsername.ResponseValues responseValues) {
                    view.hideSearchingLoader();
                    if(responseValues.getErrors() == null){
                        // The response carries a single User, which is wrapped in a one-element
                        // list because the view takes a list.
                        if (responseValues.getUser() != null) {
                            List<User> users = new ArrayList<>();
                            users.add(responseValues.getUser());
                            view.displayFoundUser(users);
                        }else{
                            view.displayNoResultFound();
                        }
                    }else{
                        view.displaySearchError();
                    }
                }
            });


        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Both use cases are told to unsubscribe, whichever search actually ran.
        this.searchByUsername.unsubscribe();
        this.getHashtags.unsubscribe();
    }
}
