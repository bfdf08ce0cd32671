/*
 * Reminder row whose isLimitedUser is true only when the message's ownerId equals the current
 * user's userId.
 */
package cn.velvivik.velvivik.onetoonesession.chat.model

import android.databinding.ObservableBoolean

import cn.velvivik.velvivik.data.model.User

class FreeLimitationReminderViewModel(messageModel: ChatMessageModel, mCurrentUser: User) : BaseMessageItemViewModel(messageModel) {

    var isLimitedUser = ObservableBoolean(messageModel.ownerId == mCurrentUser.userId)
}
