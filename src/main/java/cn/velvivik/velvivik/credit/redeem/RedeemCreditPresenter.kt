/*
 * Drives the redeem screen. It loads the current user and credit balance, checks the entered
 * amount against available money, and sends the redemption request. It then reloads credits
 * whether or not the request succeeded.
 */
package cn.velvivik.velvivik.credit.redeem

import cn.velvivik.velvivik.credit.domain.SendRedeemRequest
import cn.velvivik.velvivik.data.model.User
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetMe
import com.orhanobut.logger.Logger
import javax.inject.Inject

class RedeemCreditPresenter
@Inject constructor() : RedeemCreditContract.Presenter {

    @Inject lateinit var mView: RedeemCreditContract.View
    @Inject lateinit var mViewModel: RedeemCreditViewModel
    @Inject lateinit var mRedeemUseCase: SendRedeemRequest
    @Inject lateinit var getMe: GetMe

    // This is filled in by start and stays null until getMe emits. While it is null, a redeem that
    // passes validation does nothing.
    private var user: User? = null

    override fun start() {
        getMe.execute(Unit)
                .doOnNext { user = it }
                .subscribe ({
                    mViewModel.updateCredits(it.credits)
                }, { it.printStackTrace() })
    }

    override fun onGoBackClicked() {
        mView.goBack()
    }

    override fun onMakeAnotherRedeemClicked() {
        mViewModel.isRedeemInputMode.set(true)
        mViewModel.redeemAmount.set("")
    }

    override fun onRedeemClicked() {
        // The empty check comes first because toInt cannot parse an empty string. The amount is
        // then compared with totalMoney. For example, "3" against 400 credits (2.0 money) shows
        // the not-enough error.
        if (mViewModel.redeemAmount.get().isEmpty()) {
            mView.showEmptyInputError()
        } else if (mViewModel.redeemAmount.get().toInt() > mViewModel.totalMoney.get()) {
            mView.showNotEnoughMoneyError()
        } else {
            // Redeeming requires a linked WeChat account
            if (user?.wechatOpenId != null) {
                sendRedeemRequest()
            }
        }
    }

    private fun sendRedeemRequest() {
        val amount = mViewModel.redeemAmount.get().toFloat()
        Logger.d("Send redeem request $amount")
        // Completion switches the screen out of input mode. finallyDo calls start after both
        // success and error, so credits refresh either way.
        mRedeemUseCase.execute(amount)
                .doOnCompleted { mViewModel.isRedeemInputMode.set(false) }
                .finallyDo {
                    //Update credits
                    start()
                }
                .subscribe({
                    //NO OP
                }, {
                    it.printStackTrace()
                })
    }

}
