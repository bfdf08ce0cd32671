/*
 * Groups the Dagger wiring and the view and presenter interfaces for the one-to-one chat screen.
 * The Module takes the screen's view, both users and the price table as constructor arguments and
 * exposes them to a fragment-scoped subcomponent that injects OneToOneChatFragment. The presenter
 * drives messaging, session requests, invitations and duration changes. It calls back into the
 * View to toggle menus and dialogs, show messages and navigate.
 */
package cn.velvivik.velvivik.onetoonesession.chat

import android.os.Bundle

import cn.velvivik.velvivik.core.dagger.scope.FragmentScope
import cn.velvivik.velvivik.data.model.PriceTable
import cn.velvivik.velvivik.data.model.SessionPrice
import cn.velvivik.velvivik.data.model.User
import cn.velvivik.velvivik.onetoonesession.chat.dialog.InvitationOrAskSessionDialog
import cn.velvivik.velvivik.onetoonesession.chat.dialog.review.SessionReviewContract
import cn.velvivik.velvivik.onetoonesession.chat.model.ChatMessageModel
import cn.velvivik.velvivik.onetoonesession.chat.model.ChatViewModel
import cn.velvivik.velvivik.onetoonesession.chat.model.UserMessageItemViewModel

import com.tencent.imsdk.TIMMessage

import dagger.Provides
import dagger.Subcomponent

import javax.inject.Named

interface OneToOneChatContract {
    @FragmentScope
    @Subcomponent(modules = arrayOf(OneToOneChatContract.Module::class))
    interface Component {
        fun inject(fragment: OneToOneChatFragment)
    }

    /**
     * Runtime values enter the graph through this constructor, so a new Module must be built for
     * every chat with the current users and prices.
     */
    @dagger.Module
    class Module(private val mMainView: View,
                 private val me: User,
                 private val friend: User,
                 private val sessionPrices: PriceTable) {

        @FragmentScope
        @Named("me")
        @Provides
        fun provideUserMe(): User = me

        @FragmentScope
        @Named("friend")
        @Provides
        fun provideUserFriend(): User = friend

        @FragmentScope
        @Provides
        fun provideMainView(): OneToOneChatContract.View = mMainView

        /**
         * Binds the interface to OneToOneChatPresenter; Dagger supplies the argument from the
         * graph, so that class must be constructible by Dagger.
         */
        @FragmentScope
        @Provides
        fun providePresenter(it: OneToOneChatPresenter)
                : OneToOneChatContract.Presenter = it

        /**
         * Thanks to the scope, a single ChatViewModel is created per component and shared by
         * everything that injects it.
         */
        @FragmentScope
        @Provides
        fun provideViewModel(): ChatViewModel = ChatViewModel()

        @FragmentScope
        @Provides
        fun provideSessionPriceTable(): PriceTable {
            return sessionPrices
        }
    }

    interface View {
        fun showLoading()
        fun hideLoading()

        fun disableAll()

        fun scrollListChatToLast()

        fun loadSystemMessage(chatMessageModel: ChatMessageModel): String

        fun showMessages(chatMessageModelList: List<ChatMessageModel>)

        fun closeAllDialog()

        fun takeAPicture()

        fun toggleFreeChatMenu(show: Boolean)

        fun toggleInvitationAwaitingDialog(isShow: Boolean)

        fun toggleFreeChatMenuItems(isShow: Boolean)

        fun toggleGiveOrRequestButton(isShow: Boolean)

        fun popBack()

        fun navigateToTopUp(mUser: User)

        fun enableChatView()

        fun disableChatView()

        fun showReviewDialog()

        // Show popup when sending a chat message failed.
        fun showSendingFailPopup(view: android.view.View,
                                 messageItemViewModel: UserMessageItemViewModel)

        fun showReceiveAdviceDialog()
        fun showReceiveRequestDialog()
        fun showInvitationRequestDialog()
        fun showInvitationGiveDialog()
        fun showRequestDialog(item: InvitationOrAskSessionDialog.DurationItem)

        fun showGiveDialog(item: InvitationOrAskSessionDialog.DurationItem,
                           adviseName: String)

        fun showAskForAnotherDurationDialog(item: InvitationOrAskSessionDialog.DurationItem)
        fun showAnotherDurationDialog(item: InvitationOrAskSessionDialog.DurationItem,
                                      adviseName: String, comment: String)
    }

    /**
     * By extending OnReviewListener, the presenter can receive callbacks from the session review
     * dialog directly.
     */
    interface Presenter : SessionReviewContract.OnReviewListener {
        fun start()
        fun stop()

        fun initialize()

        fun loadPriceTableByCurrentUserRole(): List<SessionPrice.Duration>

        fun getSessionPriceByUserLevel(): List<SessionPrice.Duration>
        fun getSpendingPricesByStylistLevel(): List<SessionPrice.Duration>
        fun getEarningPricesByStylistLevel(): List<SessionPrice.Duration>

        fun getArgumentData(data: Bundle)

        fun getSessionStatus()

        // Get friend
        fun getFriend(): User

        fun popBack()
        //region Messages
        fun getLatestMessages()
        fun getOlderMessages()
        fun receivedMessage(timmessages: List<TIMMessage>)

        fun sendMessage(message: String)
        fun sendImageMessage(imagePath: String)
        fun resendMessage(message: UserMessageItemViewModel)
        /**
         * These also use the fully qualified android.view.View for the same name clash as in the
         * View interface.
         */
        fun showMessageFailDialog(view: android.view.View, message: UserMessageItemViewModel)
        //endregion

        fun readMessages()
        fun freeChat()
        fun chatImageClicked(view: android.view.View, image: String)
        /***
         * update current session status
         */
        fun updateSessionStatus(createdAt: String, status: String, review: Int, numberOfMessages: Int)
        fun endSession(createdAt: String, status: String, review: Int, numberOfMessages: Int)
        fun startSession(requestingId: String, createdAt: String)

        fun showRequestDialog(anotherData: ChatMessageModel)
        fun showGiveDialog(anotherData: ChatMessageModel)

        // event to init session
        fun onRequest1To1SessionClicked()
        fun onGive1To1SessionClicked()
        fun acceptOneToOneSession(anyData: Any)
        fun declineOneToOneSession()
        fun cancelInvitation()
        fun onFreeChatClicked()
        fun sendRequest(obj: Any)
        fun createSession(requestedUser: String, requestingUser: String, duration: Int)

        fun submitAskAnotherDuration(obj: Any)

        /**
         * myRole is a mutable property, so any implementation must expose both a getter and a
         * setter.
         */
        var myRole: OneToOneChatPresenter.Role
        // check the credit that user has.
        fun checkUserCredits(actionCode: Int, anyData: Any)
        fun askForAnotherDuration(anyData: Any)
        fun isChangingDuration(): Boolean
    }
}
