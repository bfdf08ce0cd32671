/*
 * Moves from the top-up screen to payment. goToPayment builds a payment fragment for the user and
 * the chosen top-up, swaps it into fragments_container on the injected activity, and adds it to
 * the back stack so that back returns here.
 */
package cn.velvivik.velvivik.credit.topup

import cn.velvivik.velvivik.BaseActivity
import cn.velvivik.velvivik.R
import cn.velvivik.velvivik.credit.payment.CreditPaymentFragment
import cn.velvivik.velvivik.data.model.TopUp
import cn.velvivik.velvivik.data.model.User

import javax.inject.Inject

class CreditTopUpNavigator @Inject constructor() : CreditTopUpContract.Navigator {

    @Inject lateinit var mContext: BaseActivity<*>

    override fun goToPayment(user: User, topUp: TopUp) {
        val paymentFragment = CreditPaymentFragment.newInstance(user, topUp)
        mContext.supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragments_container, paymentFragment, paymentFragment.javaClass.name)
                .addToBackStack(null)
                .commitAllowingStateLoss()
    }
}
