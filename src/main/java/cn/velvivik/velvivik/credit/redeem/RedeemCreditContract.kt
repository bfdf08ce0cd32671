/*
 * Defines the view and presenter pair for the redeem screen, plus the Dagger subcomponent and
 * module that wire them for each activity.
 */
package cn.velvivik.velvivik.credit.redeem

import cn.velvivik.velvivik.core.dagger.scope.ActivityScope
import dagger.Provides
import dagger.Subcomponent

interface RedeemCreditContract {

    interface View {
        fun goBack()
        fun showEmptyInputError()
        fun showNotEnoughMoneyError()
    }

    interface Presenter {
        fun onGoBackClicked()
        fun onMakeAnotherRedeemClicked()
        fun onRedeemClicked()

        fun start()
    }

    @Subcomponent(modules = arrayOf(Module::class))
    @ActivityScope
    interface Component {
        fun inject(activity: RedeemCreditActivity)
    }

    /**
     * The activity is handed in as the View. The presenter comes from RedeemCreditPresenter's
     * injectable constructor. Within ActivityScope, one view model is shared by the activity and
     * the presenter.
     */
    @dagger.Module
    class Module(private val mView: RedeemCreditContract.View) {

        @Provides @ActivityScope fun provideView(): RedeemCreditContract.View = mView
        @Provides @ActivityScope fun providePresenter(p: RedeemCreditPresenter): RedeemCreditContract.Presenter = p
        @Provides @ActivityScope fun provideViewModel(): RedeemCreditViewModel = RedeemCreditViewModel()
    }
}
