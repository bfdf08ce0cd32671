/*
 * Loads a user's looks page by page, or the looks for a hashtag, and pushes the growing list to
 * the view. Each use case runs asynchronously and reports back through a SubscriberContextAware
 * callback, which hides the progress bar and then either adds to the shared looks list or asks the
 * view to show an error. getLooksFirstPage must run before getLookNext because it stores the
 * userId and meId that later pages reuse. unsubscribe cancels both use cases.
 */
package cn.velvivik.velvivik.profile;

import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.network.SubscriberContextAware;
import cn.velvivik.velvivik.profile.domain.usecase.GetLooks;
import cn.velvivik.velvivik.profile.domain.usecase.GetLooksByHashtag;

import java.util.ArrayList;
import java.util.List;

class AllLooksPresenter implements AllLooksContract.Presenter {

    private final GetLooks getLooks;
    private final GetLooksByHashtag getLooksByHashtag;
    private final AllLooksContract.View view;
    /**
     * Stored by getLooksFirstPage and reused by getLookNext, and both ids stay null until a first
     * page has been requested.
     */
    private String userId;
    private String meId;
    /**
     * All three loaders share this one list and hand it to the view, so each page is appended to
     * it. A first page, or a hashtag search with no cursor, clears it.
     */
    private List<Look> looks = new ArrayList<>();


    AllLooksPresenter(GetLooks getLooks, GetLooksByHashtag getLooksByHashtag, AllLooksContract.View view) {
        this.getLooks = getLooks;
        this.getLooksByHashtag = getLooksByHashtag;
        this.view = view;
    }

    @Override
    public void getLookNext(String nextCursor) {
        view.displayProgressBar();
        // Uses the ids cached by getLooksFirstPage with the fixed page size and the caller's
        // cursor.
        GetLooks.RequestValues requestValues = new GetLooks.RequestValues(userId, meId, Constant.ALL_LOOKS_PAGE_SIZE, nextCursor);
        getLooks.execute(requestValues, new SubscriberContextAware<GetLooks.ResponseValues>(view) {
            @Override
            public void onFailure(Throwable e) {
                // Passes the error to the base subscriber before hiding the progress bar.
                super.onFailure(e);
                AllLooksPresenter.this.view.hideProgressBar();
            }

            @Override
            public void onSuccess(GetLooks.ResponseValues responseValue) {
                AllLooksPresenter.this.view.hideProgressBar();
                List<Look> getLooks = responseValue.getLooks();
                PageInfo pageInfo = responseValue.getPageInfo();
                // An empty page or missing page info is shown as an error, and the looks already
                // loaded stay as they were.
                if (getLooks.isEmpty() || pageInfo == null) {
                    AllLooksPresenter.this.view.displayError();
                    return;
                }
                // Appends rather than replaces, so after pages of 3 and 2 looks the view receives
                // all 5.
                looks.addAll(getLooks);
                AllLooksPresenter.this.view.displayLooks(looks, pageInfo);
            }
        });
    }

    @Override
    public String getTitle(String tag, String user) {
        // Prefers the tag when there is one, so (null, "someone") returns "someone".
        return tag != null ? tag : user;
    }

    @Override
    public void getLooksByHashtag(final String text, final String endCursor) {
        // Redraws the current list with no page info before the request starts.
        view.displayLooks(looks, null);
        // Drops the first character, so "#summer" becomes "summer". text must not be empty, or
        // substring throws.
        String trimHashTag = text.substring(1);
        getLooksByHashtag.execute(new GetLooksByHashtag.RequestValues(trimHashTag, endCursor),
                new SubscriberContextAware<GetLooksByHashtag.ResponseValues>(view) {
                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        AllLooksPresenter.this.view.hideProgressBar();
                    }

                    @Override
                    public void onSuccess(GetLooksByHashtag.ResponseValues responseValues) {
                        AllLooksPresenter.this.view.hideProgressBar();
                        if (responseValues.getLooks() != null) {
                            // A null cursor marks a new search, so earlier results are cleared;
                            // with a cursor the new results are appended.
                            if (endCursor == null)
                                looks.clear();
                            looks.addAll(responseValues.getLooks());
                            AllLooksPresenter.this.view.displayLooks(looks, responseValues.getPageInfo());
                        } else {
                            AllLooksPresenter.this.view.displayError();
                        }
                    }
                });
    }

    @Override
    public void getLooksFirstPage(String userId, String meId) {
        this.userId = userId;
        this.meId = meId;
        view.displayProgressBar();
        // The null cursor asks for the first page.
        GetLooks.RequestValues requestValues = new GetLooks.RequestValues(userId, meId, Constant.ALL_LOOKS_PAGE_SIZE, null);
        this.getLooks.execute(requestValues, new SubscriberContextAware<GetLooks.ResponseValues>(view) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                AllLooksPresenter.this.view.hideProgressBar();
            }

            @Override
            public void onSuccess(GetLooks.ResponseValues responseValue) {
                AllLooksPresenter.this.view.hideProgressBar();
                // The list is cleared before the response is checked, so an empty or incomplete
                // first page leaves it empty while the view shows an error.
                looks.clear();
                List<Look> getLooks = responseValue.getLooks();
                PageInfo pageInfo = responseValue.getPageInfo();
                if (getLooks.isEmpty() || pageInfo == null) {
                    AllLooksPresenter.this.view.displayError();
                    return;
                }
                looks.addAll(getLooks);
                AllLooksPresenter.this.view.displayLooks(looks, pageInfo);
            }
        });
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Both use cases are released together, since either may have a request running.
        getLooks.unsubscribe();
        getLooksByHashtag.unsubscribe();
    }
}
