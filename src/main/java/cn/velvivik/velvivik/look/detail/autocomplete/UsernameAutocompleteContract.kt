/*
 * Declares a presenter and view pair for username autocomplete with the same calls as
 * EditorUsernameAutocompleteContract. EditorUsernameAutoCompletePresenter and
 * UsernameAutoCompletePresenter implement that contract, not this one.
 */
package cn.velvivik.velvivik.look.detail.autocomplete

import cn.velvivik.velvivik.BasePresenter
import cn.velvivik.velvivik.BaseView
import cn.velvivik.velvivik.data.model.User

class UsernameAutocompleteContract {
    interface Presenter : BasePresenter {
        fun getUsersByStartingUsername(myId: String, startingCharacters: String)
    }

    interface View : BaseView<Presenter> {
        fun loadAutocompleteUsername(myId: String, startingCharacters: String)
        fun updateAutocompleteUsernames(users: List<User>)
        fun showLoading()
        fun loaded()
        fun showSearchError(error: String)
    }
}
