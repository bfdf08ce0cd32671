/*
 * Chat row for user messages, adding an isSendingFailed flag that starts false.
 */
package cn.velvivik.velvivik.onetoonesession.chat.model

import android.databinding.ObservableBoolean

/**
 * viewmodel for Message from user
 */
class UserMessageItemViewModel(entity: ChatMessageModel) : BaseMessageItemViewModel(entity) {

    val isSendingFailed = ObservableBoolean()
}
