/*
 * Injectable BaseNavigator that fills the payment contract's navigator slot.
 */
package cn.velvivik.velvivik.credit.payment

import cn.velvivik.velvivik.BaseNavigator
import javax.inject.Inject

class CreditPaymentNavigator @Inject constructor()
    : BaseNavigator(), CreditPaymentContract.Navigator
