/*
 * Receives the send result for one TIMMessage and updates the presenter's chat. Failure appends a
 * failed-send item built from the original message, while success adds the returned message, may
 * start a session or queue a block message, scrolls to the end and may update the session status.
 */
package cn.velvivik.velvivik.onetoonesession.chat

import android.os.Handler

import cn.velvivik.velvivik.onetoonesession.chat.model.UserMessageItemViewModel

import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMValueCallBack

class SendMessageCallback(val presenter: OneToOneChatPresenter, private val message: TIMMessage) : TIMValueCallBack<TIMMessage> {
    override fun onError(code: Int, desc: String) {
        val model = presenter.chatUtils.TIMMessageToChatMessage(message)
        model.timMessage = message
        val viewModel = UserMessageItemViewModel(model)
        viewModel.isSendingFailed.set(true)
        viewModel.presenter = presenter
        presenter.viewModel.dataItems.add(viewModel)
    }

    override fun onSuccess(message: TIMMessage) {
        val model = presenter.chatUtils.TIMMessageToChatMessage(message)
        presenter.addMoreMessage(message)
        presenter.systemChatProcess(model)
        if (presenter.isReachOneMessageAfterSessionCreated(presenter.viewModel.dataItems)) {
            presenter.currentSession?.let { presenter.startSession(it.requestingUserId, it.createdAt) }
        } else if (presenter.isReachFreeLimitation(presenter.viewModel.dataItems) && !model.isSystemMessage) {
            Handler().postDelayed(BlockSystemMessageRunnable(this), 300)
        }
        presenter.mainView.scrollListChatToLast()
        val countStylistMessages = presenter.countStylistMessagesInLastSession()
        // Runs only when the count is exactly 5, for a stylist in an active session.
        if (countStylistMessages == 5 && presenter.isInSession && presenter.myRole == OneToOneChatPresenter.Role.STYLIST) {
            presenter.currentSession?.let { presenter.updateSessionStatus(it.createdAt, it.status, it.review, countStylistMessages) }
        }
    }
}
