/*
 * Declares the view, presenter and navigator roles of the credit overview screen and the Dagger
 * wiring that joins them. Module is built from the host activity and the view and hands them out
 * as bindings, while the injected CreditOverviewPresenter and CreditOverviewNavigator are exposed
 * as the interface types. Component injects these into a CreditOverviewFragment. Every binding is
 * FragmentScope, so each component shares one instance of each.
 */
package cn.velvivik.velvivik.credit.overview

import cn.velvivik.velvivik.BaseActivity
import cn.velvivik.velvivik.core.dagger.scope.FragmentScope
import cn.velvivik.velvivik.data.model.User

import dagger.Provides
import dagger.Subcomponent

interface CreditOverviewContract {

    interface View {
        fun updateCreditsTotal(credits: Int)
    }

    interface Presenter {
        fun onTopUpClicked()
        fun onRedeemClicked()
        fun loadUserCredits()
        fun openSettings()
        fun logout()
        /**
         * Receives the code that the fragment reads from the WECHAT_CODE extra of a new intent.
         */
        fun onWeChatLoginFinished(wechatCode: String)
    }

    interface Navigator {
        fun goToTopUp(user: User)
        fun goToRedeem()
        fun goToLoginWeChat()
        fun goToLoginScreen()
        fun goToSettings()
    }

    @FragmentScope
    @Subcomponent(modules = arrayOf( Module::class))
    interface Component {
        fun inject(fragment: CreditOverviewFragment)
    }

    @dagger.Module
    class Module(private val activity: BaseActivity<*>, private val mView: View) {

        @Provides
        @FragmentScope
        fun provideNavigator(it: CreditOverviewNavigator) : CreditOverviewContract.Navigator {
            return it
        }

        @Provides
        @FragmentScope
        fun providePresenter(it: CreditOverviewPresenter) : CreditOverviewContract.Presenter {
            return it
        }

        @Provides
        @FragmentScope
        fun provideView() : View = mView

        @FragmentScope
        @Provides
        fun provideActivityContext(): BaseActivity<*> = activity
    }

}
