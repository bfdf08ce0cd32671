/*
 * Looks up the followings whose usernames begin with typed characters and reports the outcome to
 * an autocomplete view. Each call builds a request from the user id, the characters and a fixed
 * 100. It then hands the use case a callback bound to the view. Success shows the users, while
 * error payloads, errors and failures each end in showSearchError. unsubscribe only forwards to
 * the use case.
 */
package cn.velvivik.velvivik.look.detail.autocomplete

import cn.velvivik.velvivik.data.network.SubscriberContextAware
import cn.velvivik.velvivik.look.domain.usecase.GetFollowingsByStartingCharacters

class EditorUsernameAutoCompletePresenter(viewEditor: EditorUsernameAutocompleteView, getFollowingsByStartingCharacters: GetFollowingsByStartingCharacters) : EditorUsernameAutocompleteContract.Presenter{

    private var getFollowingsByStartingCharacters: GetFollowingsByStartingCharacters? = getFollowingsByStartingCharacters
    private var view: EditorUsernameAutocompleteContract.View? = viewEditor

    override fun getUsersByStartingUsername(myId: String, startingCharacters: String) {
        val requestValues = GetFollowingsByStartingCharacters.RequestValues(myId, startingCharacters, 100)
        getFollowingsByStartingCharacters?.execute(requestValues, object : SubscriberContextAware<GetFollowingsByStartingCharacters.ResponseValues>(view) {
            override fun onSuccess(responseValues: GetFollowingsByStartingCharacters.ResponseValues) {
                // If a response carries errors, the view is shown an error message instead of
                // results.
                if(responseValues.errors == null) {
                    view?.updateAutocompleteUsernames(responseValues.following)
                } else {
                    // An empty but non-null errors list has no first entry, so the message shown
                    // is an empty string.
                    view?.showSearchError(responseValues.errors?.firstOrNull()?.message.orEmpty())
                }
            }

            override fun onError(t: Throwable?) {
                super.onError(t)

                // With a null message the text falls back to toString, and a null throwable prints
                // as "null".
                view?.showSearchError(t?.message ?: t.toString())
            }

            override fun onFailure(t: Throwable?) {
                super.onFailure(t)

                view?.showSearchError(t?.message ?: t.toString())
            }
        })
    }

    override fun subscribe() {
    }

    override fun unsubscribe() {
        getFollowingsByStartingCharacters?.unsubscribe()
    }

}
