/*
 * Contract in which the login view asks its presenter to exchange a WeChat code for an access
 * token and shows the result.
 */
package cn.velvivik.velvivik.login

import cn.velvivik.velvivik.BasePresenter
import cn.velvivik.velvivik.BaseView

interface LoginContract {

    interface View : BaseView<Presenter> {

        fun loginWithWechat()

        fun showLoginError()

        fun showLoginSuccess(userPic: String?)

        fun showLoginInProgress()
    }

    interface Presenter : BasePresenter {

        fun requestAccessToken(code: String)
    }
}
