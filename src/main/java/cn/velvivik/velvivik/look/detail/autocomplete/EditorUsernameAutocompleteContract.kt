/*
 * Defines the presenter and view roles for username autocomplete. The view asks for a load, and
 * the presenter fetches and calls back with users or an error string.
 */
package cn.velvivik.velvivik.look.detail.autocomplete

import cn.velvivik.velvivik.BasePresenter
import cn.velvivik.velvivik.BaseView
import cn.velvivik.velvivik.data.model.User

class EditorUsernameAutocompleteContract {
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
