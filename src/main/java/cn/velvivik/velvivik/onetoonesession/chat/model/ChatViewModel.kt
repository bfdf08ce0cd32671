/*
 * Holds the chat screen's message rows plus session countdown values, and supplies an ItemBinder
 * for the row list. Rows stay sorted by entity timestamp and match by messageId. The binder maps a
 * position to a view type by the row's concrete class, then maps that type to a layout.
 */
package cn.velvivik.velvivik.onetoonesession.chat.model

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.databinding.ObservableInt
import android.databinding.ObservableLong

import cn.velvivik.velvivik.R
import cn.velvivik.velvivik.util.binding.recyclerview.ItemBinder
import cn.velvivik.velvivik.util.binding.recyclerview.LongClickHandler
import cn.velvivik.velvivik.util.binding.recyclerview.ObservableSortedList

/**
 * Viewmodel for chat
 */
class ChatViewModel : BaseObservable() {

    @get:Bindable
    var dataItems = ObservableSortedList<BaseMessageItemViewModel>(BaseMessageItemViewModel::class.java,
            object : ObservableSortedList.Callback<BaseMessageItemViewModel> {
                // Ascending timestamp, so a smaller timestamp sorts earlier in the list.
                override fun compare(o1: BaseMessageItemViewModel, o2: BaseMessageItemViewModel): Int {
                    return o1.entity.timestamp.compareTo(o2.entity.timestamp)
                }

                override fun areContentsTheSame(oldItem: BaseMessageItemViewModel, newItem: BaseMessageItemViewModel): Boolean {
                    return false //TODO intelligently chek
                }

                // Identity is the messageId alone, independent of the rest of the content.
                override  fun areItemsTheSame(item1: BaseMessageItemViewModel, item2: BaseMessageItemViewModel): Boolean {
                    return item1.entity.messageId == item2.entity.messageId
                }
            })

    var longClickHandler: LongClickHandler<BaseMessageItemViewModel>? = null

    var sessionRemainingTime = ObservableLong()
    var sessionRemainingPercent = ObservableInt()


    fun itemViewBinder(): ItemBinder = object : ItemBinder {
        // These ids only need to be distinct; getItemLayoutId maps each back to a layout.
        val SENT_MESSAGE = 1
        val RECEIVE_MESSAGE = 2
        val NOTIFICATION_MESSAGE = 3
        val SESSION_ENDING_MESSAGE = 4
        val FREE_LIMITATION_MESSAGE = 5

        override fun getItemViewType(position: Int): Int {
            val model = dataItems.get(position)
            // A user message is RECEIVE unless isSentMessage is true, so a chat type other than ME
            // also lands there.
            return if (model is UserMessageItemViewModel) {
                if(model.isSentMessage())
                    SENT_MESSAGE
                else
                    RECEIVE_MESSAGE
            } else if(model is SessionEndingViewModel) {
                SESSION_ENDING_MESSAGE
            } else if(model is FreeLimitationReminderViewModel) {
                FREE_LIMITATION_MESSAGE
            } else {
                 NOTIFICATION_MESSAGE
            }
        }

        override fun getItemLayoutId(viewType: Int): Int {
            return when(viewType) {
                SENT_MESSAGE -> R.layout.chat_object_right_item
                RECEIVE_MESSAGE -> R.layout.chat_object_left_item
                FREE_LIMITATION_MESSAGE -> R.layout.view_chat_freelimitation
                SESSION_ENDING_MESSAGE -> R.layout.chat_object_session_ending_view
                else ->  R.layout.view_chat_system_message
            }
        }

        override fun getBindingVariable(viewType: Int): Int {
            // Every view type binds its row model through the same variable.
            return 8
        }
    }

}
