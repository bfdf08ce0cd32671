/*
 * Drives a session countdown: each tick stores the elapsed percent and the remaining milliseconds
 * in the view model, and finishing zeros the time, shows users the review dialog and clears
 * isInSession.
 */
package cn.velvivik.velvivik.onetoonesession.chat

import android.os.CountDownTimer

class SessionCountDownTimer internal constructor(private val presenter: OneToOneChatPresenter, private val sessionLength: Long, private val remainingTime: Long, millisInFuture: Long, interval: Long) : CountDownTimer(millisInFuture, interval) {

    override fun onFinish() {
        presenter.viewModel.sessionRemainingTime.set(0)
        if (presenter.myRole == OneToOneChatPresenter.Role.USER) {
            presenter.mainView.showReviewDialog()
        }
        presenter.isInSession = false
    }

    override fun onTick(millisUntilFinished: Long) {
        // sessionLength is in seconds, millisUntilFinished in milliseconds
        val count = 100 * millisUntilFinished / (sessionLength * 1000)
        presenter.viewModel.sessionRemainingPercent.set(100 - count.toInt())
        presenter.viewModel.sessionRemainingTime.set(millisUntilFinished)
    }

}
