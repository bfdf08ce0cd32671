/*
 * Keeps the user and top-up ids set by start. On a WeChat click it asks PayForTopUp for payment
 * parameters and passes each result to the view, which launches the payment.
 */
package cn.velvivik.velvivik.credit.payment

import android.util.Log
import cn.velvivik.velvivik.credit.domain.PayForTopUp
import com.google.gson.Gson
import javax.inject.Inject

class CreditPaymentPresenter @Inject constructor() : CreditPaymentContract.Presenter {

    /**
     * start must run first, because reading the lateinit ids before then throws.
     */
    override fun onWeChatPaymentClick() {
        payForTopUp
                .execute(PayForTopUp.Request(userId, topUpId))
                .doOnNext {
                    Log.d("TEST", Gson().toJson(it))
                }
                .doOnNext {
                    mView.openWeChatPayment(it)
                }.subscribe({}, {}, {})
    }

    override fun start(userId: String, topUpId: String) {
        this.userId = userId
        this.topUpId = topUpId
    }

    @Inject lateinit var payForTopUp: PayForTopUp

    @Inject lateinit var mNavigator: CreditPaymentContract.Navigator
    @Inject lateinit var mView: CreditPaymentContract.View

    private lateinit var userId: String
    private lateinit var topUpId: String
}
