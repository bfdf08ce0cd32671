/*
 * Fetches followings whose usernames start with the given characters and reports the outcome to
 * the view it was built with. That view is stored as EditorUsernameAutocompleteContract.View, so
 * UsernameAutocompleteView must implement that interface. Each request carries the user id, the
 * characters and a fixed 100. Success updates the list, while error payloads, errors and failures
 * all go to showSearchError.
 */
package cn.velvivik.velvivik.look.detail.autocomplete

import cn.velvivik.velvivik.data.network.SubscriberContextAware
import cn.velvivik.velvivik.look.domain.usecase.GetFollowingsByStartingCharacters

class UsernameAutoCompletePresenter(viewEditor: UsernameAutocompleteView,
                                    getFollowingsByStartingCharacters: GetFollowingsByStartingCharacters)
    : EditorUsernameAutocompleteContract.Presenter{

    private var getFollowingsByStartingCharacters: GetFollowingsByStartingCharacters? = getFollowingsByStartingCharacters
    private var view: EditorUsernameAutocompleteContract.View? = viewEditor

    override fun getUsersByStartingUsername(myId: String, startingCharacters: String) {
        val requestValues = GetFollowingsByStartingCharacters.RequestValues(myId, startingCharacters, 100)
        getFollowingsByStartingCharacters?.execute(requestValues, object : SubscriberContextAware<GetFollowingsByStartingCharacters.ResponseValues>(view) {
            override fun onSuccess(responseValues: GetFollowingsByStartingCharacters.ResponseValues) {
                // If a response carries errors, the view is shown a search error instead of
                // being updated.
                if(responseValues.errors == null) {
                    view?.updateAutocompleteUsernames(responseValues.following)
                } else {
                    // An empty but non-null errors list yields no first entry, which gives an
                    // empty error string.
                    view?.showSearchError(responseValues.errors?.firstOrNull()?.message.orEmpty())
                }
            }

            override fun onError(t: Throwable?) {
                super.onError(t)

                // A null throwable or a null message shows an empty string rather than "null".
                view?.showSearchError(t?.message.orEmpty())
            }

            override fun onFailure(t: Throwable?) {
                super.onFailure(t)

                view?.showSearchError(t?.message.orEmpty())
            }
        })
    }

    override fun subscribe() {
    }

    override fun unsubscribe() {
        getFollowingsByStartingCharacters?.unsubscribe()
    }

}
