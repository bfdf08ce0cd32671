/*
 * Defines the view and presenter roles for paying for a credit top-up, plus the Dagger
 * subcomponent and module that wire them for one fragment. The module returns the activity and
 * view it was built with, and binds the concrete navigator and presenter to their interfaces, all
 * in fragment scope.
 */
package cn.velvivik.velvivik.credit.payment

import cn.velvivik.velvivik.BaseActivity
import cn.velvivik.velvivik.core.dagger.scope.FragmentScope
import cn.velvivik.velvivik.data.model.PaymentParams
import dagger.Provides
import dagger.Subcomponent

/**
 * Holds together the contracts between the view and presenter of the credit payment view.
 */
interface CreditPaymentContract {

    interface View {

        fun openWeChatPayment(paymentInfo: PaymentParams)
    }

    interface Presenter {

        /**
         * Stores the ids that the later payment click sends, so callers run it before
         * onWeChatPaymentClick.
         */
        fun start(userId: String, topUpId: String)

        fun onWeChatPaymentClick()
    }

    interface Navigator

    @FragmentScope
    @Subcomponent(modules = [(CreditPaymentContract.Module::class)])
    interface Component {

        fun inject(fragment: CreditPaymentFragment)
    }

    /**
     * Built per fragment with the live view, so the injected presenter talks to that same fragment
     * instance.
     */
    @dagger.Module
    class Module(val activity: BaseActivity<*>, val view: CreditPaymentContract.View) {

        @FragmentScope
        @Provides
        fun provideActivityContext() = activity

        @FragmentScope
        @Provides
        fun provideNavigator(it: CreditPaymentNavigator): CreditPaymentContract.Navigator = it

        @FragmentScope
        @Provides
        fun providePresenter(it: CreditPaymentPresenter): Presenter = it

        @FragmentScope
        @Provides
        fun provideView(): CreditPaymentContract.View = view
    }
}
