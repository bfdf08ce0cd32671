/*
 * Holds the observable state bound to the redeem layout: credit balance, its money equivalent, the
 * entered amount and the input-mode flag.
 */
package cn.velvivik.velvivik.credit.redeem

import android.databinding.ObservableBoolean
import android.databinding.ObservableFloat
import android.databinding.ObservableInt
import cn.velvivik.velvivik.util.binding.ObservableString

class RedeemCreditViewModel {

    val totalCredits = ObservableInt()
    val totalMoney = ObservableFloat()
    val exchangeRate = ObservableInt(200)

    val redeemAmount = ObservableString("")

    val isRedeemInputMode = ObservableBoolean(true)

    init {
        updateCredits(0)
    }

    fun updateCredits(credits: Int) {
        totalCredits.set(credits)
        // Money is credits divided by the rate, and 1f forces float division. For example, 500
        // credits at rate 200 gives 2.5.
        totalMoney.set(1f * totalCredits.get() / exchangeRate.get())
    }
}
