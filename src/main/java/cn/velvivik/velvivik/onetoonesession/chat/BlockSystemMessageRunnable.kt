/*
 * Sends the block system message built by ChatUtils through the presenter, then toggles the free
 * chat menu on.
 */
package cn.velvivik.velvivik.onetoonesession.chat

internal class BlockSystemMessageRunnable(private val callback: SendMessageCallback) : Runnable {
    override fun run() {
        val timMessage = ChatUtils(callback.presenter.mUserMe).getBlockSystemMessage()
        callback.presenter.sendMessage(timMessage)
        callback.presenter.mainView.toggleFreeChatMenu(true)
    }
}
