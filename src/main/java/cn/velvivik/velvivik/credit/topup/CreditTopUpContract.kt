package cn.velvivik.velvivik.credit.topup

import cn.velvivik.velvivik.BaseActivity
import cn.velvivik.velvivik.core.dagger.scope.FragmentScope
import cn.velvivik.velvivik.credit.topup.model.TopUpItemViewModel
import cn.velvivik.velvivik.credit.topup.model.ViewModel
import cn.velvivik.velvivik.data.model.TopUp
import cn.velvivik.velvivik.data.model.User

import dagger.Provides
import dagger.Subcomponent

/**
 * Usually, each MVP group has a contract to define how View, Presenter and Navigator must communicate
 * between them.
 */
interface CreditTopUpContract {

    /**
     * Defined methods to be used by the Presenter to control the View.
     */
    interface View

    /**
     * Defined methods to be used by the View to interact with the Presenter.
     */
    interface Presenter {
        /**
         * Null items, and items without an entity, are ignored by the presenter.
         */
        fun onCreditItemSelected(item: TopUpItemViewModel?)
        /**
         * Called by the fragment once injection is done; starts loading the top-up items.
         */
        fun onStart()

    }

    /**
     * Defined methods to be used by the Presenter to interact with the Navigator.
     */
    interface Navigator {
        fun goToPayment(user: User, topUp: TopUp)
    }

    /**
     * Components provides objects from [dagger.Module]s
     */
    @FragmentScope
    @Subcomponent(modules = arrayOf(Module::class))
    interface Component {
        fun inject(fragment: CreditTopUpFragment)
    }

    /**
     * Modules provides dependencies using @Provides methods
     */
    @dagger.Module
    class Module(private val activity: BaseActivity<*>, private val mView: CreditTopUpContract.View) {

        /**
         * Every binding is fragment-scoped, so one subcomponent hands the same instance to the
         * fragment, presenter and navigator.
         */
        @FragmentScope
        @Provides
        fun provideActivityContext(): BaseActivity<*> {
            return activity
        }

        @FragmentScope
        @Provides
        fun provideNavigator(it: CreditTopUpNavigator): CreditTopUpContract.Navigator {
            return it
        }

        @FragmentScope
        @Provides
        fun providePresenter(it: CreditTopUpPresenter): CreditTopUpContract.Presenter {
            return it
        }

        @FragmentScope
        @Provides
        fun provideView(): CreditTopUpContract.View {
            return mView
        }

        /**
         * Scoped so the fragment (which binds it) and the presenter (which fills it) share one
         * ViewModel. Unscoped, each would get its own copy and loaded items would never reach the
         * layout.
         */
        @FragmentScope
        @Provides
        fun provideViewModel(): ViewModel {
            return ViewModel()
        }
    }
}
