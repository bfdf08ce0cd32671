/*
 * Row shown at session end, setting rating, requester, like, earnings and price flags once from
 * the message and current user.
 */
package cn.velvivik.velvivik.onetoonesession.chat.model

import android.databinding.ObservableBoolean
import android.databinding.ObservableInt

import cn.velvivik.velvivik.data.model.User

class SessionEndingViewModel(messageModel: ChatMessageModel, mCurrentUser: User) : BaseMessageItemViewModel(messageModel) {
    var isShowRating: ObservableBoolean  = ObservableBoolean()
    var isLiked: ObservableBoolean = ObservableBoolean()
    var isRequester: ObservableBoolean = ObservableBoolean()
    var earntAmount: ObservableInt = ObservableInt()
    var isShowPrice: ObservableBoolean = ObservableBoolean()

    init {
        // Only vote 1 shows the rating; any other value hides it.
        if (messageModel.vote == 1) {
            isShowRating.set(true)
        } else {
            isShowRating.set(false)
        }
        isRequester.set(messageModel.ownerId == mCurrentUser.userId)

        isLiked.set(true)


        earntAmount.set(messageModel.price)

        // Price shows only when isSuccess is 1 and the user is not the owner, so isRequester must
        // be set first.
        isShowPrice.set(if(messageModel.isSuccess == 1 && !isRequester.get()) true else false)
    }
}
