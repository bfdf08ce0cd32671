/*
 * Notification row adding a subTitle field; ChatViewModel shows it with the system message layout.
 */
package cn.velvivik.velvivik.onetoonesession.chat.model

import cn.velvivik.velvivik.util.binding.ObservableString

/**
 * viewmodel for notification message type
 */
class NotificationMessageItemViewModel(entity: ChatMessageModel) : BaseMessageItemViewModel(entity) {
    val subTitle = ObservableString()
}
