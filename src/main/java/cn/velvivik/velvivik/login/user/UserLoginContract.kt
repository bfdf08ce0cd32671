/*
 * Contract for user ID and password login: the presenter validates and runs the login, and the
 * view shows loading, validation errors or the outcome.
 */
package cn.velvivik.velvivik.login.user

import cn.velvivik.velvivik.BasePresenter
import cn.velvivik.velvivik.BaseView

interface UserLoginContract {
    interface Presenter : BasePresenter {

        fun attemptLogin(userId: String, password: String)

        fun executeLogin(userId: String, password: String)
    }

    interface View : BaseView<Presenter> {

        fun setLoadingIndicator(isActive: Boolean)

        fun showLoginError()

        fun showLoginSuccess()

        /**
         * resId is a resource id for the message explaining why the user ID was rejected;
         * showPasswordInvalid works the same way.
         */
        fun showUserIdInvalid(resId: Int)

        fun showPasswordInvalid(resId: Int)
    }
}
