/*
 * Pairs the username-editing dialog with its presenter: the presenter validates input and saves
 * the name, then reports each outcome back through one view callback per result.
 */
package cn.velvivik.velvivik.profile.edit_username

import cn.velvivik.velvivik.BasePresenter
import cn.velvivik.velvivik.BaseView

interface EditUsernameContract {

    interface View: BaseView<Presenter> {
        fun setUsernameAvailable()
        fun setCommonUsernameError()
        fun setUsernameTaken()
        fun setMinSizeUsername()
        fun setUnsupportedUsername()
        fun dismissDialog()
        fun updateUsernameText(username: String)
    }

    interface Presenter: BasePresenter {
        fun checkUsername(username: String)
        fun updateUsername(userId: String, username: String)
    }

}
