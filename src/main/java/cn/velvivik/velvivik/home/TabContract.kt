/*
 * Defines the contract between the home tab screen and its presenter. The presenter receives the
 * credential repository and launch intent, push intents and login state. It drives the view
 * through the methods below, which swap fragments, show or hide the tab bar, run the login and
 * walkthrough flows, and keep timeline looks up to date. Each side only sees the other through
 * these interfaces.
 */
package cn.velvivik.velvivik.home

import android.content.Intent
import android.support.v4.app.Fragment

import cn.velvivik.velvivik.BasePresenter
import cn.velvivik.velvivik.BaseView
import cn.velvivik.velvivik.data.CredentialRepository
import cn.velvivik.velvivik.data.model.Advice
import cn.velvivik.velvivik.data.model.Look
import cn.velvivik.velvivik.data.model.NomalOneToOneSession
import cn.velvivik.velvivik.data.model.User
import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatFragment

class TabContract {
    /**
     * Screen side, bound to its Presenter through BaseView; most methods either replace the shown
     * fragment or toggle parts of the tab UI.
     */
    interface View : BaseView<Presenter> {

        fun setup()

        fun loginTencent(userId: String, userSig: String)

        fun trackPushNotification(type: String)

        fun showTutorial()

        fun showFragment(fragment: Fragment)

        fun processPendingLooks()

        fun showFragmentWithBackStack(fragment: Fragment, name: String)

        fun showChatFragmernt(chatFragment: OneToOneChatFragment)

        fun deleteLook(look: Look)

        /**
         * advice is nullable, so a look can be refreshed on the timeline without any advice
         * attached.
         */
        fun updateLookOnTimeline(look: cn.velvivik.velvivik.data.model.Look, advice: Advice?)

        fun getVersionCode(): Int

        fun showAchievementFragment(user: User)

        fun showSessionFragment(user: User)

        fun showChallengesFragment(user: User)

        fun showWalkthrough(userPic: String?)

        fun showLoginForm()

        fun showAllLookFragment(userId: String, username: String)

        fun openHomeFragment(isPopUpped: Boolean)

        fun popBackStack()

        fun showLogout()

        fun showNotificationsFragment()

        fun showCreditFragment(user: User)

        fun openChatFragment(session: NomalOneToOneSession, me: User, friend: User)

        fun showOptionsFragment()

        fun hideTabView()

        fun showTabView()
    }

    /**
     * Logic side; it reads credentials and intents and answers by calling back into View.
     */
    interface Presenter : BasePresenter {

        fun getMe()

        fun checkState(repository: CredentialRepository, intent: Intent)

        fun loginTencent(isLogin: Int)

        fun checkPendingLooks()

        /**
         * intent is nullable, so callers may pass a missing intent and the presenter must cope
         * with it.
         */
        fun handlePush(intent: Intent?)

        fun navitgateToChat()

        fun isNavigateToChat(): Boolean

    }
}
