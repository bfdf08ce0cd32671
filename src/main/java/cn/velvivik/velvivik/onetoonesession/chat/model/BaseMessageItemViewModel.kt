/*
 * Turns one ChatMessageModel into observable fields for a chat row layout. The constructor derives
 * text, image URL, orientation and timestamp from the entity once; sender fields, height and
 * presenter stay at their defaults here. The chat-type checks give the row's side, which
 * ChatViewModel reads to pick a layout.
 */
package cn.velvivik.velvivik.onetoonesession.chat.model

import android.databinding.ObservableBoolean
import android.databinding.ObservableInt

import cn.velvivik.velvivik.R
import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatContract
import cn.velvivik.velvivik.util.binding.ObservableString

/**
 * Base model for messages
 */
open class BaseMessageItemViewModel(val entity: ChatMessageModel) {

    val senderName = ObservableString()
    val senderProfileUrl = ObservableString()
    val senderLevel = ObservableString()
    /**
     * The match ignores case, so "[image]" also yields empty text.
     */
    val message = ObservableString(if (entity.chatMessage.equals("[Image]", true)) "" else entity.chatMessage) //Todo: This should be solved another way, a marker in the message model should be used!
    val imageUrl = ObservableString()
    val orientation = ObservableBoolean() //True is portrait, false is landscape
    val height = ObservableString()
    val timestamp = ObservableString()
    val textColor = ObservableInt(R.color.colorPrimaryDark)
    var presenter: OneToOneChatContract.Presenter? = null

    init {
        entity.chatImageContent?.let {
            it.getImageList()?.let {
                val firstImageInModel = it.firstOrNull()
                firstImageInModel?.let {
                    // Only the first image is used; an 800x600 image gives landscape (false),
                    // while a square one counts as portrait.
                    if (it.getWidth() > it.getHeight()) {
                        orientation.set(false)
                    } else {
                        orientation.set(true)
                    }
                    imageUrl.set(it.getUrl())
                    // Any image clears the text, even when the message text was not "[Image]".
                    message.set("")
                }
            }
        }

        timestamp.set(entity.time)
    }


    fun isSentMessage(): Boolean {
        return entity.getChatType() == ChatMessageModel.ChatType.ME
    }

    /**
     * Both checks return false for a chat type that is neither ME nor FRIEND.
     */
    fun isReceivedMessage(): Boolean {
        return entity.getChatType() == ChatMessageModel.ChatType.FRIEND
    }

}
