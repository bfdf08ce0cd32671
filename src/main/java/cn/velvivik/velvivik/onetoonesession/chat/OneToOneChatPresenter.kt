/*
 * Runs the one-to-one chat screen. It loads and pages message history from the conversation held
 * in mNomalOneToOneSession, turns each TIMMessage into a ChatMessageModel through chatUtils, and
 * appends a matching item view model to viewModel.dataItems. System messages arriving live or
 * found in the latest page drive the session flow: invitation or request, credit check, accept,
 * create or start, countdown, end and review. That flow uses the SessionByThreadId, CreateSession,
 * StartSession and UpdateSession use cases. The shared state is myRole, isInSession,
 * currentSession, currentCredits and isChangingDuration, and most branches read it. initialize
 * must run first because it creates chatUtils and caches both levels, and getArgumentData must
 * supply the conversation before messages can be loaded, read or sent.
 */
package cn.velvivik.velvivik.onetoonesession.chat

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View

import cn.velvivik.velvivik.VelviVikApp
import cn.velvivik.velvivik.R
import cn.velvivik.velvivik.data.model.NomalOneToOneSession
import cn.velvivik.velvivik.data.model.PriceTable
import cn.velvivik.velvivik.data.model.SessionOneOnOneStatus
import cn.velvivik.velvivik.data.model.SessionPrice
import cn.velvivik.velvivik.data.model.User
import cn.velvivik.velvivik.onetoonesession.chat.dialog.InvitationOrAskSessionDialog
import cn.velvivik.velvivik.onetoonesession.chat.model.BaseMessageItemViewModel
import cn.velvivik.velvivik.onetoonesession.chat.model.ChatMessageModel
import cn.velvivik.velvivik.onetoonesession.chat.model.ChatViewModel
import cn.velvivik.velvivik.onetoonesession.chat.model.FreeLimitationReminderViewModel
import cn.velvivik.velvivik.onetoonesession.chat.model.NotificationMessageItemViewModel
import cn.velvivik.velvivik.onetoonesession.chat.model.SessionEndingViewModel
import cn.velvivik.velvivik.onetoonesession.chat.model.UserMessageItemViewModel
import cn.velvivik.velvivik.onetoonesession.domain.usecase.CreateSession
import cn.velvivik.velvivik.onetoonesession.domain.usecase.SessionByThreadId
import cn.velvivik.velvivik.onetoonesession.domain.usecase.StartSession
import cn.velvivik.velvivik.onetoonesession.domain.usecase.UpdateSession
import cn.velvivik.velvivik.onetoonesession.image.ImageViewActivity
import cn.velvivik.velvivik.util.LevelUtil
import cn.velvivik.velvivik.util.tencent.TIMConversationManager
import cn.velvivik.velvivik.util.tencent.TIMMessageManager
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetMe

import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMMessageOfflinePushSettings
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.imsdk.ext.message.TIMConversationExt
import com.tencent.qcloud.presentation.event.MessageEvent

import java.util.Calendar
import java.util.Observable
import java.util.Observer

import javax.inject.Inject
import javax.inject.Named

import rx.Subscriber

/**
 * Registers itself with MessageEvent as an Observer in initialize and removes itself in stop, so
 * those two calls must be paired.
 */
class OneToOneChatPresenter @Inject constructor() : OneToOneChatContract.Presenter, Observer {
    override fun update(observable: Observable?, arg: Any?) {
    }

    /**
     * USER is the side whose id equals a session's requestingUserId and whose credit balance is
     * checked, and STYLIST is the other side. The role decides which ids fill userId and stylistId
     * and which price row is read.
     */
    enum class Role (val length: Int){
        USER (0),
        STYLIST (1)
    }

    /**
     * Page size shared by the first history load in getLatestMessages and by every older-history
     * fetch in getOlderMessages.
     */
    private val numberOfMessagesPerLoad = 30

    /**
     * The friend is the peer of this conversation, and its userId is the input to every
     * getThreadId call here; me is the local user.
     */
    @Inject @field:Named("friend") lateinit var mUserFriend: User
    @Inject @field:Named("me") lateinit var mUserMe: User

    @Inject
    lateinit var mainView: OneToOneChatContract.View

    /**
     * Rows are indexed by the cached level numbers. prices is read for spending and revenues for
     * earning.
     */
    @Inject lateinit var priceTable: PriceTable

    @Inject lateinit var sessionByThreadId: SessionByThreadId
    @Inject lateinit var createSession: CreateSession
    @Inject lateinit var startSession: StartSession
    @Inject lateinit var updateSession: UpdateSession
    @Inject lateinit var getMe: GetMe

    /**
     * The rendered item list. addMoreMessage appends to it, and type derivation, free-limit checks
     * and stylist counts all scan it.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    @Inject lateinit var viewModel: ChatViewModel

    /**
     * Created in initialize. Any method that touches it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chatUtils: ChatUtils
    /**
     * Starts as USER. It is rewritten by updateLocalData from the server session and by
     * setChatterRole from give and request messages.
     */
    override var myRole = Role.USER

    /**
     * Set only by getArgumentData. While it is null, history loading, marking as read and sending
     * all do nothing.
     */
    private var mNomalOneToOneSession: NomalOneToOneSession? = null
    internal var currentSession: SessionOneOnOneStatus? = null
    internal var isInSession: Boolean = false
    /**
     * Read only by the IN_SESSION branch of getMessageTypeForNewMessage; stop resets it to 0.
     */
    private var sessionDuration: Int = 0
    private var countdownTimer: CountDownTimer? = null
    /**
     * Paging anchor passed to the conversation when fetching older messages.
     */
    private var latestMessage: TIMMessage? = null
    /**
     * Guard that keeps a second getOlderMessages call from starting while a fetch or the initial
     * load is still running.
     */
    private var isLoadingMessage = false
    private var sessionCreateAt: String = ""
    /**
     * Price of the pending action, taken from a Bundle or a system message; checkUserCredits
     * compares it with the fetched balance.
     */
    private var currentCredits: Int = 0
    private var sessionPrices: SessionPrice? = null
    private var chatBusiness: ChatBusiness? = null
    /**
     * True while an ask-for-another-duration is pending from this side; new invitations and
     * requests clear it.
     */
    private var isChangingDuration = false
    /**
     * Level indices of both users, parsed once in initialize and used as row indices into
     * priceTable.
     */
    private var myLevel = 0
    private var friendLevel = 0

    override fun initialize() {
        chatUtils = ChatUtils(mUserMe)
        chatBusiness = ChatBusiness(mainView)
        // Logs the injected price table as JSON before anything else runs.
        var mapperAdapter = Gson()
        Logger.json(mapperAdapter.toJson(priceTable))
        MessageEvent.getInstance().addObserver(this)
        // Integer.parseInt throws NumberFormatException if the level key is not numeric. If
        // getLevelKey yields "2", row 2 of both prices and revenues is used later.
        myLevel = Integer.parseInt(LevelUtil().getLevelKey(mUserMe.badgeInfo.adviceLevel.levelKey))
        friendLevel = Integer.parseInt(LevelUtil().getLevelKey(mUserFriend.badgeInfo.adviceLevel.levelKey))
    }

    override fun start() {
        getSessionStatus()
    }

    /**
     * Spending prices for USER and earning prices for STYLIST. Both tables are always read at the
     * stylist side's level.
     */
    override fun loadPriceTableByCurrentUserRole(): List<SessionPrice.Duration> {
        return when (myRole) {
            Role.STYLIST -> getEarningPricesByStylistLevel()
            Role.USER -> getSpendingPricesByStylistLevel()
        }
    }

    /**
     * Cancels any running countdown and unregisters from MessageEvent, so no timer ticks or
     * observer callbacks reach this presenter afterwards.
     */
    override fun stop() {
        countdownTimer?.cancel()
        sessionDuration = 0
        MessageEvent.getInstance().deleteObserver(this) //delete observer
    }

    override fun popBack() {
        mainView.popBack()
    }

    override fun getFriend(): User {
        return mUserFriend
    }

    /**
     * Sends the unblock system message only when the next message would be typed IN_FREE_COUNT,
     * meaning the free allowance applies.
     */
    override fun onFreeChatClicked() {
        if (getMessageTypeForNewMessage(viewModel.dataItems) == ChatMessageModel.MessageType.IN_FREE_COUNT) {
            freeChat()
        }
    }

    /**
     * The give dialog opens only when the next message would not be typed IN_SESSION.
     */
    override fun onGive1To1SessionClicked() {
        if (getMessageTypeForNewMessage(viewModel.dataItems) == ChatMessageModel.MessageType.IN_SESSION) {

        } else
            mainView.showInvitationGiveDialog()
    }

    /**
     * The request dialog follows the same rule: it is not offered while a session is in progress.
     */
    override fun onRequest1To1SessionClicked() {
        if (getMessageTypeForNewMessage(viewModel.dataItems) == ChatMessageModel.MessageType.IN_SESSION) {

        } else
            mainView.showInvitationRequestDialog()
    }

    /**
     * Fetches one page older than latestMessage and appends each item through addMoreMessage. The
     * flag is cleared on both success and error, so a failed fetch does not block later ones.
     */
    override fun getOlderMessages() {
        if (isLoadingMessage)
            return
        isLoadingMessage = true
        mNomalOneToOneSession?.getMessage(numberOfMessagesPerLoad,
                latestMessage,
                object : TIMValueCallBack<List<TIMMessage>> {
                    override fun onSuccess(timMessages: List<TIMMessage>) {
                        timMessages.forEach { it -> addMoreMessage(it) }
                        // An empty page leaves the anchor unchanged, so the next call asks for the
                        // same range again.
                        if (timMessages.size > 0)
                            latestMessage = timMessages[timMessages.size - 1]
                        isLoadingMessage = false
                    }

                    override fun onError(i: Int, s: String?) {
                        isLoadingMessage = false
                    }
                })
    }

    /**
     * Marks the whole conversation as read; nothing happens when no conversation was passed in.
     */
    override fun readMessages() {
        mNomalOneToOneSession?.let {
            TIMConversationExt(it.timConversation).setReadMessage(null, null)
        }
    }

    /**
     * Accepts the argument only when it exists and is a NomalOneToOneSession; otherwise the
     * previous conversation, possibly null, is kept.
     */
    override fun getArgumentData(data: Bundle) {
        if (data.getSerializable("CHAT_FRAGMENT_DATA") != null &&
                data.getSerializable("CHAT_FRAGMENT_DATA") is NomalOneToOneSession) {
            val oneToOne = data.getSerializable("CHAT_FRAGMENT_DATA")
            this.mNomalOneToOneSession = oneToOne as NomalOneToOneSession
        }
    }

    /**
     * Looks up sessions for the thread derived from the friend's id and uses only the first entry.
     * A null or empty result is filtered out and nothing changes. An error re-enables the free
     * chat menu.
     */
    override fun getSessionStatus() {
        val threadId = chatUtils.getThreadId(mUserFriend.userId)
        val param = SessionByThreadId.RequestValues(threadId, 0)
        sessionByThreadId.execute(param)
                .map { it.sessionOneOnOneByThreadId }
                .filter { it != null && it.isNotEmpty() }
                .map { it!![0] }
                .doOnNext { it ->
                    mainView.disableAll().apply { mainView.enableChatView() }
                    // The view is first disabled as a whole and then its chat view is re-enabled,
                    // before the session's state is copied locally.
                    updateLocalData(it!!)
                }
                .subscribe({ }, { mainView.toggleFreeChatMenu(true) }, { })
    }

    override fun showMessageFailDialog(view: View, message: UserMessageItemViewModel) {
        mainView.showSendingFailPopup(view, message)
    }

    /**
     * Maps one TIMMessage to an item. Non-system messages become user items. FREE_LIMITATION and
     * END get dedicated models, and other system codes become notifications only if the view
     * supplies non-empty text. The list scrolls to the end even when nothing was added.
     */
    internal fun addMoreMessage(msg: TIMMessage) {
        var messageModel: BaseMessageItemViewModel? = null
        val chatMessage = chatUtils.TIMMessageToChatMessage(msg)
        Logger.d("Add message: " + Gson().toJson(chatMessage))
        if (!chatMessage.isSystemMessage) {
            messageModel = UserMessageItemViewModel(chatMessage)
            // Only the friend's messages get sender name, picture and level; the local user's
            // items keep their defaults.
            if (chatMessage.chatType == ChatMessageModel.ChatType.FRIEND) {
                messageModel.senderName.set(mUserFriend.username)
                messageModel.senderProfileUrl.set(mUserFriend.profileMediaUrl)
                messageModel.senderLevel.set(LevelUtil().getLevelKey(mUserFriend.badgeInfo.adviceLevel.levelKey))
            }
            // A message counts as the stylist's in-session speech only when its type is IN_SESSION
            // and its owner is the stylist; it gets the status colour, and every other user
            // message gets colorPrimaryDark.
            if (chatMessage.messageType == ChatMessageModel.MessageType.IN_SESSION && chatMessage.ownerId == chatMessage.stylistId)
                messageModel.textColor.set(R.color.one_to_one_session_status_color)
            else
                messageModel.textColor.set(R.color.colorPrimaryDark)
        } else {
            when (chatMessage.systemCode) {
                ChatValue.SYS_CODE_FREE_LIMITATION -> {
                    messageModel = FreeLimitationReminderViewModel(chatMessage, mUserMe)
                    messageModel.presenter = this
                }
                ChatValue.SYS_CODE_END -> {
                    messageModel = SessionEndingViewModel(chatMessage, mUserMe)
                }
                else -> {
                    val message = mainView.loadSystemMessage(chatMessage)

                    // A system code with no text from the view adds no item at all.
                    if (!message.isEmpty()) {
                        messageModel = NotificationMessageItemViewModel(chatMessage)
                        messageModel.message.set(message)
                        if (chatMessage.systemCode == ChatValue.SYS_CODE_ACCEPT)
                            messageModel.textColor.set(R.color.one_to_one_session_status_color)

                        if (chatMessage.systemCode == ChatValue.SYS_CODE_FREE_CHAT) {
                            val ownerId = chatMessage.ownerId
                            // The "Show" subtitle appears only on free-chat notices sent by the
                            // friend, not on the local user's own.
                            if (ownerId != mUserMe.userId)
                                messageModel.subTitle.set("Show")
                        }
                    }

                }
            }
        }
        // Every added model gets this presenter, so its click handlers can call back here.
        if (messageModel != null) {
            messageModel.presenter = this
            viewModel.dataItems.add(messageModel)
        }
        mainView.scrollListChatToLast()
    }

    /**
     * Returns 0 outside a session and otherwise counts the stylist's items after the last ACCEPT,
     * matching the owner id without regard to case. For example, ACCEPT, stylist text, user text,
     * SEND_IMAGE, stylist text gives 0, 1, 1, 2, 3, so the result is 3.
     */
    internal fun countStylistMessagesInLastSession(): Int {
        if (!isInSession)
            return 0
        val stylistId: String = if (myRole == Role.STYLIST) mUserMe.userId else mUserFriend.userId
        var numberOfMsg = 0
        for (item in viewModel.dataItems) {
            if (item.entity.isSystemMessage) {
                // a session start resets the count, a sent image counts as a message
                if (item.entity.systemCode == ChatValue.SYS_CODE_ACCEPT)
                    numberOfMsg = 0
                else if (item.entity.systemCode == ChatValue.SYS_CODE_SEND_IMAGE)
                    numberOfMsg++
                continue
            }
            if (item.entity.ownerId.equals(stylistId, true))
                numberOfMsg++
        }
        return numberOfMsg
    }

    /**
     * Loads the newest page synchronously, appends it, and uses the batch's first message as the
     * paging anchor. It then restores pending dialogs or locks from that batch. The loading
     * indicator is hidden only when a conversation exists.
     */
    override fun getLatestMessages() {
        isLoadingMessage = true
        mNomalOneToOneSession?.let {
            val messageList = it.getLatestMessages(numberOfMessagesPerLoad)
            messageList.forEach { addMoreMessage(it) }
            latestMessage = messageList.firstOrNull()

            handlePendingSystemMessage(messageList)
            mainView.scrollListChatToLast()

            isLoadingMessage = false
            mainView.hideLoading()
        }
    }

    /**
     * Works out which conversation the batch belongs to from its last message: the owner is the
     * peer unless the owner is the local user, in which case the conversation's peer is used.
     */
    override fun receivedMessage(timmessages: List<TIMMessage>) {
        if (timmessages.size > 0) {
            val chatModel = chatUtils.TIMMessageToChatMessage(timmessages[timmessages.size - 1])
            val peerId: String = if (!isMe(chatModel.ownerId))
                chatModel.ownerId
            else
                TIMConversationManager.getPeer(timmessages[timmessages.size - 1].conversation)
            val threadId = chatUtils.getThreadId(peerId)
            // only handle messages that belong to the conversation with the current friend
            if (threadId.equals(chatUtils.getThreadId(mUserFriend.userId))) {
                // Each message's system effects run before its item is appended, so role and view
                // state are already updated when the item renders.
                for (timMessage in timmessages) {
                    systemChatProcess(chatUtils.TIMMessageToChatMessage(timMessage))
                    addMoreMessage(timMessage)
                }
            }
        }
    }

    /**
     * Rebuilds dialog and lock state from history without replaying every system message. Only the
     * newest system message is acted on.
     */
    private fun handlePendingSystemMessage(timMessageList: List<TIMMessage>) {
        val messageList = timMessageList.map { chatUtils.TIMMessageToChatMessage(it) }
        // The batch is newest first, so the latest system message decides the restored state.
        val firstSystemMessage = messageList.firstOrNull {
            it.isSystemMessage
        }

        if (firstSystemMessage != null) {
            // The role must be set before dispatching, because credit checks and price lookups
            // depend on myRole. The latest invitation or request sets it (a 1006 leaves it as is).
            messageList.firstOrNull { it.systemCode == ChatValue.SYS_CODE_GIVE || it.systemCode == ChatValue.SYS_CODE_REQUEST }?.let { setChatterRole(it) }
            when (firstSystemMessage.systemCode) {
                ChatValue.SYS_CODE_FREE_LIMITATION -> {
                    mainView.disableChatView()
                }
                ChatValue.SYS_CODE_FREE_CHAT -> {
                    mainView.enableChatView()
                }
                ChatValue.SYS_CODE_GIVE -> {
                    val ownerId = firstSystemMessage.ownerId
                    // An invitation from the friend goes through the credit check path to the give
                    // dialog. The local user's own invitation reopens the awaiting dialog in
                    // non-duration-change mode.
                    if (!isMe(ownerId)) {
                        currentCredits = firstSystemMessage.price
                        processAfterCheckCredits(ChatValue.SYS_CODE_GIVE, firstSystemMessage)
                    } else {
                        isChangingDuration = false
                        mainView.toggleInvitationAwaitingDialog(true)
                    }
                }
                ChatValue.SYS_CODE_ASK_ANOTHER_DURATION -> {
                    val ownerId = firstSystemMessage.ownerId
                    if (!isMe(ownerId)) {
                        // getOrNull skips the dialog when the stored duration index is outside
                        // DurationItem's range, instead of throwing.
                        val duration = InvitationOrAskSessionDialog.DurationItem.values().getOrNull(firstSystemMessage.duration)
                        if (duration != null)
                            mainView.showAnotherDurationDialog(duration, mUserFriend.username, firstSystemMessage.reason)
                    } else {
                        isChangingDuration = true
                        mainView.toggleInvitationAwaitingDialog(true)
                    }
                }
                ChatValue.SYS_CODE_REQUEST -> {
                    val ownerId = firstSystemMessage.ownerId
                    if (!isMe(ownerId)) {
                        currentCredits = firstSystemMessage.price
                        processAfterCheckCredits(ChatValue.SYS_CODE_REQUEST, firstSystemMessage)
                    } else {
                        isChangingDuration = false
                        mainView.toggleInvitationAwaitingDialog(true)
                    }
                }
            }
        }
    }

    /**
     * False for an empty id or a null local id, and true only on an exact, case-sensitive match.
     */
    private fun isMe(userId: String): Boolean {
        if (!TextUtils.isEmpty(userId)) {
            mUserMe.userId?.let {
                if (it == userId)
                    return true
            }
        }
        return false
    }

    @Deprecated("use #getEarningPricesByStylistLevel and #getSpendingPricesByStylistLevel instead")
    override fun getSessionPriceByUserLevel(): List<SessionPrice.Duration> {
        // Same choice as the two newer price methods, but it parses both level keys again on every
        // call.
        val  level = if (myRole == Role.STYLIST) Integer.parseInt(LevelUtil().getLevelKey(mUserMe.badgeInfo.adviceLevel.levelKey)) else Integer.parseInt(LevelUtil().getLevelKey(mUserFriend.badgeInfo.adviceLevel.levelKey))
        return if (myRole == Role.USER) priceTable.prices[level].items else priceTable.revenues[level].items
    }

    /**
     * The old timer is cancelled first so only one countdown ticks. remainingTime is in seconds
     * and becomes the millisecond span with 1000 ms ticks; for example, 90 seconds gives 90000 ms
     * and about 90 ticks.
     */
    private fun startCountDownTimer(duration: Long, remainingTime: Long) {
        Logger.d("Start countdown timer with remaining time = " + remainingTime + ", duration: " + duration)
        countdownTimer?.cancel()
        countdownTimer = SessionCountDownTimer(
                this,
                duration,
                remainingTime,
                remainingTime * 1000, // seconds to milliseconds
                1000)
        countdownTimer?.start()
    }

    override fun onDislike() {
        // A dislike ends the current session with review -1 and a like with 1; both do nothing
        // when no session is known.
        currentSession?.let { endSession(it.createdAt, it.status, -1, it.numberOfMessages) }
    }

    override fun onLike() {
        currentSession?.let { endSession(it.createdAt, it.status, 1, it.numberOfMessages) }
    }

    /**
     * Copies server state locally and shows the free chat menu only outside a session. Inside a
     * session the requester becomes USER and the countdown starts from the server's remaining
     * time.
     */
    private fun updateLocalData(session: SessionOneOnOneStatus) {
        this.currentSession = session
        this.isInSession = session.isInSession
        mainView.toggleFreeChatMenu(!isInSession)
        if (isInSession) {
            this.myRole = if (mUserMe.userId.equals(session.requestingUserId)) Role.USER else Role.STYLIST
            startCountDownTimer(session.duration, session.remainingTime)
        } else {
            // The review dialog opens only for an unreviewed session (review 0) whose requester is
            // the local user and which has a startedAt value, so sessions that never started are
            // not reviewed.
            if (session.review == 0) {
                val role = if (mUserMe.userId.equals(session.requestingUserId)) Role.USER else Role.STYLIST
                if (role == Role.USER && !TextUtils.isEmpty(session.startedAt))
                    mainView.showReviewDialog()
            }
            // Clears the displayed remaining time whenever no session is active.
            viewModel.sessionRemainingTime.set(0)
        }
    }

    /**
     * A GIVE sent by me makes me STYLIST, and a REQUEST sent by me makes me USER. The same codes
     * from the friend give the opposite roles. Every other code leaves myRole unchanged.
     */
    private fun setChatterRole(chatModel: ChatMessageModel) {
        val systemCode = chatModel.systemCode
        if (isMe(chatModel.ownerId)) {
            if (systemCode == ChatValue.SYS_CODE_GIVE)
                myRole = Role.STYLIST
            else if (systemCode == ChatValue.SYS_CODE_REQUEST)
                myRole = Role.USER
        } else if (systemCode == ChatValue.SYS_CODE_GIVE) {
            myRole = Role.USER
        } else if (systemCode == ChatValue.SYS_CODE_REQUEST) {
            myRole = Role.STYLIST
        }
    }

    override fun cancelInvitation() {
        sendMessage(chatUtils.getCancelSystemMessage())
    }

    /**
     * The accept system message is sent only after the server returns the created session, using
     * that session's duration converted to Int.
     */
    override fun createSession(requestedUser: String, requestingUser: String, duration: Int) {
        val threadId = chatUtils.getThreadId(mUserFriend.userId)
        val params = CreateSession.RequestValues(requestedUser, requestingUser, duration, threadId)
        createSession.execute(params, object : Subscriber<CreateSession.ResponseValues?>() {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable?) {

            }

            override fun onNext(t: CreateSession.ResponseValues?) {
                t?.createSession?.let {
                    currentSession = it

                    try {
                        sendMessage(chatUtils.getAcceptSystemMessage(it.duration.toInt()))
                    } catch (ex: Exception) {
                    }
                }
            }
        })
    }

    override fun declineOneToOneSession() {
        sendMessage(chatUtils.getDeclineSystemMessage())
    }


    /**
     * updateLocalData runs before the start message is sent, so the countdown and role are set by
     * the time the friend receives it.
     */
    override fun startSession(requestingId: String, createdAt: String) {
        val params = StartSession.RequestValues(requestingId, createdAt)
        startSession.execute(params, object : Subscriber<CreateSession.ResponseValues?>() {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable?) {

            }

            override fun onNext(t: CreateSession.ResponseValues?) {
                t?.createSession?.let {
                    updateLocalData(it)
                    sendMessage(chatUtils.getStartSystemMessage())
                }
            }
        })

    }

    /**
     * The sender id is always the USER side's id: mine as USER, the friend's as STYLIST.
     */
    override fun endSession(createdAt: String, status: String, review: Int, numberOfMessages: Int) {
        var senderId = ""
        if (myRole == Role.USER)
            senderId = mUserMe.userId
        else
            senderId = mUserFriend.userId

        val param = UpdateSession.RequestValues(senderId,
                createdAt,
                status,
                review,
                numberOfMessages)

        updateSession.execute(param, object : Subscriber<UpdateSession.ResponseValues?>() {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable?) {
            }

            override fun onNext(t: UpdateSession.ResponseValues?) {
                t?.updateSessionOneOnOne?.let { session ->
                    val priceUpdate = getEarningPricesByStylistLevel().find { p -> p.duration == session.duration.toInt() }
                    priceUpdate?.let {
                        val credits = priceUpdate.credits
                        // earned is 1 only when the returned status is exactly CLOSED_SUCCESS and
                        // 0 for any other status.
                        val earned = if ("CLOSED_SUCCESS".equals(session.status)) 1 else 0
                        sendMessage(chatUtils.getEndSystemMessage(review, credits, earned))
                        updateLocalData(session)
                    }
                }
            }
        })
    }

    /**
     * Uses the same sender rule as endSession but only refreshes local state from the response,
     * sending no chat message.
     */
    override fun updateSessionStatus(createdAt: String, status: String, review: Int, numberOfMessages: Int) {
        var senderId = ""
        if (myRole == Role.USER)
            senderId = mUserMe.userId
        else
            senderId = mUserFriend.userId

        val param = UpdateSession.RequestValues(senderId,
                createdAt,
                status,
                review,
                numberOfMessages)

        updateSession.execute(param, object : Subscriber<UpdateSession.ResponseValues?>() {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable?) {
            }

            override fun onNext(t: UpdateSession.ResponseValues?) {
                t?.updateSessionOneOnOne?.let { updateLocalData(it) }
            }
        })
    }

    override fun chatImageClicked(view: View, image: String) {
        // Opens the image viewer from the application context rather than from an activity.
        val intent = ImageViewActivity.getIntent(VelviVikApp.context, image)
        VelviVikApp.context.startActivity(intent)
    }

    /**
     * The failed flag is cleared before resending and set again only on error. Nothing is sent if
     * the item has no TIMMessage or no conversation exists.
     */
    override fun resendMessage(message: UserMessageItemViewModel) {
        message.isSendingFailed.set(false)
        message.entity.timMessage?.let { msg ->
            mNomalOneToOneSession?.timConversation?.sendMessage(msg, object : TIMValueCallBack<TIMMessage> {
                override fun onSuccess(timMessage: TIMMessage?) {

                }

                override fun onError(i: Int, s: String?) {
                    message.isSendingFailed.set(true)
                }

            })
        }
    }

    /**
     * The image message carries the stylist side's id, mine as STYLIST and the friend's as USER,
     * together with the derived message type.
     */
    override fun sendImageMessage(imagePath: String) {
        var userId = ""
        if (myRole == Role.STYLIST)
            userId = mUserMe.userId
        else
            userId = mUserFriend.userId
        sendMessage(chatUtils.getImageMessage(imagePath, userId, getMessageTypeForNewMessage(viewModel.dataItems)))
    }

    /**
     * Classifies the next outgoing message. An active session always gives IN_SESSION, and an
     * empty or null list gives IN_FREE_COUNT. Otherwise the last item's system code decides first:
     * END gives IN_FREE_COUNT, FREE_CHAT gives IN_FREE_CHAT and ACCEPT gives IN_SESSION. Failing
     * that, its message type decides.
     */
    private fun getMessageTypeForNewMessage(messageList: List<BaseMessageItemViewModel>?): ChatMessageModel.MessageType {
        if (isInSession)
            return ChatMessageModel.MessageType.IN_SESSION
        if (messageList != null && !messageList.isEmpty()) {
            val lastMessageType = messageList[messageList.size - 1].entity
            val type = when (lastMessageType.systemCode){
                ChatValue.SYS_CODE_END -> ChatMessageModel.MessageType.IN_FREE_COUNT
                ChatValue.SYS_CODE_FREE_CHAT -> ChatMessageModel.MessageType.IN_FREE_CHAT
                ChatValue.SYS_CODE_ACCEPT -> ChatMessageModel.MessageType.IN_SESSION
                else -> {
                    Logger.d(Gson().toJson(lastMessageType))
                    // The inner when returns from the function directly, so type is assigned only
                    // for the three system codes matched above.
                    return when (lastMessageType.messageType) {
                        ChatMessageModel.MessageType.IN_SESSION -> {
                            val duration = sessionDuration.toLong()
                            val now = Calendar.getInstance().timeInMillis / 1000
                            // only the latest message decides whether the session time has passed
                            val ret = now - messageList[messageList.size - 1].entity.timestamp < duration
                            if (ret) ChatMessageModel.MessageType.IN_SESSION else ChatMessageModel.MessageType.IN_FREE_COUNT
                        }
                        ChatMessageModel.MessageType.NONE -> {
                            if (lastMessageType.isSystemMessage) {
                                if (lastMessageType.systemCode == ChatValue.SYS_CODE_FREE_CHAT) {
                                    val now = Calendar.getInstance().timeInMillis / 1000
                                    return if (now - lastMessageType.timestamp >= 3600) ChatMessageModel.MessageType.IN_FREE_COUNT else ChatMessageModel.MessageType.IN_FREE_CHAT
                                }
                            }
                            return ChatMessageModel.MessageType.IN_FREE_COUNT
                        }
                        // Free chat lapses by age. With a timestamp of 1000 and now at 4700, the
                        // difference is 3700, which is at least 3600, so the result is
                        // IN_FREE_COUNT; at 4000 it stays IN_FREE_CHAT.
                        ChatMessageModel.MessageType.IN_FREE_CHAT -> {
                            val now = Calendar.getInstance().timeInMillis / 1000
                            return if (now - lastMessageType.timestamp >= 3600)
                                ChatMessageModel.MessageType.IN_FREE_COUNT
                            else ChatMessageModel.MessageType.IN_FREE_CHAT
                        }
                        else -> {
                            ChatMessageModel.MessageType.IN_FREE_COUNT
                        }
                    }
                }
            }
            return type
        }
        return ChatMessageModel.MessageType.IN_FREE_COUNT
    }

    /**
     * Builds the text message's metadata before sending. userId is always the USER side and
     * stylistId the STYLIST side, whichever of the two is local.
     */
    override fun sendMessage(message: String) {
        val messageModel = ChatMessageModel(message)
        if (myRole == Role.STYLIST) {
            messageModel.userId = mUserFriend.userId
            messageModel.stylistId = mUserMe.userId
        } else {
            messageModel.userId = mUserMe.userId
            messageModel.stylistId = mUserFriend.userId
        }

        // The type is derived from the list before this message is appended, so it reflects the
        // conversation state just before sending.
        messageModel.messageType = getMessageTypeForNewMessage(viewModel.dataItems)

        val msg = TIMMessageManager.getTextMessage(messageModel)
        sendMessage(setOfflinePushMessage(msg, messageModel))
    }

    /**
     * MessageEvent is notified before the conversation check, so local listeners see the message
     * even when no conversation exists and nothing is sent.
     */
    internal fun sendMessage(message: TIMMessage?) {
        MessageEvent.getInstance().onNewMessage(message)
        Logger.d("Send message " + Gson().toJson(message))
        mNomalOneToOneSession?.let { session ->
            message?.let {
                session.timConversation.sendMessage(it, SendMessageCallback(this, message))
            }
        }
    }

    /**
     * The push text is the sender's username, a space and a localized string. ext carries the
     * local user id as bytes, UTF-8 by Kotlin's default charset. The same message object is
     * changed and returned.
     */
    fun setOfflinePushMessage(message: TIMMessage, chatMessageModel: ChatMessageModel): TIMMessage {
        val sender = mUserMe.username + " "
        val offlineSettings = TIMMessageOfflinePushSettings()
        val content = sender + VelviVikApp.context.resources.getString(R.string.chat_push_send_message)
        offlineSettings.descr = content
        val userId = mUserMe.userId
        offlineSettings.ext = userId.toByteArray()
        message.offlinePushSettings = offlineSettings
        return message
    }

    /**
     * Stores the price and runs the credit check; on success processAfterCheckCredits sends the
     * ask-another-duration message.
     */
    override fun submitAskAnotherDuration(obj: Any) {
        if (obj is Bundle) {
            currentCredits = obj.getInt("key_price")
            checkUserCredits(ChatValue.SYS_CODE_ASK_ANOTHER_DURATION, obj)
        }
    }

    /**
     * Stores the price and runs the credit check; on success processAfterCheckCredits creates the
     * session.
     */
    override fun acceptOneToOneSession(anyData: Any) {
        if (anyData is Bundle) {
            currentCredits = anyData.getInt("key_price")
            checkUserCredits(ChatValue.SYS_CODE_ACCEPT, anyData)
        }
    }

    /**
     * Only opens the dialog for choosing another duration. The cast throws if key_time is missing
     * or not a DurationItem.
     */
    override fun askForAnotherDuration(anyData: Any) {
        if (anyData is Bundle) {
            currentCredits = anyData.getInt("key_price")
            if (anyData is Bundle) {
                val requestDuration = anyData.getSerializable("key_time") as InvitationOrAskSessionDialog.DurationItem
                mainView.showAskForAnotherDurationDialog(requestDuration)
            }
        }
    }

    override fun freeChat() {
        sendMessage(chatUtils.getUnBlockSystemMessage())
    }

    /**
     * Goes through the credit check with CODE_SEND_GIVE_REQUEST, which sends an invitation once it
     * passes.
     */
    override fun sendRequest(obj: Any) {
        if (obj is Bundle) {
            currentCredits = obj.getInt("key_price")
            checkUserCredits(ChatValue.CODE_SEND_GIVE_REQUEST, obj)
        }
    }

    override fun getEarningPricesByStylistLevel(): List<SessionPrice.Duration> {
        return when (myRole) {
            Role.STYLIST -> priceTable.revenues[myLevel].items
            Role.USER -> priceTable.revenues[friendLevel].items
        }
    }

    override fun getSpendingPricesByStylistLevel(): List<SessionPrice.Duration> {
        return when (myRole) {
            Role.STYLIST -> priceTable.prices[myLevel].items
            Role.USER -> priceTable.prices[friendLevel].items
        }
    }

    /**
     * The role is updated from the message before the switch, because the credit checks and price
     * lookups started here read myRole.
     */
    internal fun systemChatProcess(chatMessageModel: ChatMessageModel) {
        Logger.d("Process system message: " + Gson().toJson(chatMessageModel))
        setChatterRole(chatMessageModel)
        when (chatMessageModel.systemCode) {
            ChatValue.SYS_CODE_FREE_CHAT -> {
                mainView.enableChatView()
            }
            // A friend's invitation records its price and continues to the give dialog without
            // checking credits. The local user's own echo only records the price.
            ChatValue.SYS_CODE_GIVE -> {
                currentCredits = chatMessageModel.price
                val ownerId = chatMessageModel.ownerId
                if (!isMe(ownerId))
                    processAfterCheckCredits(ChatValue.SYS_CODE_GIVE, chatMessageModel)
            }
            // Both sides close the awaiting dialog. The acceptor just re-enables chat, while the
            // other side fetches session status from the server to get the timer and role.
            ChatValue.SYS_CODE_ACCEPT -> {
                mainView.toggleInvitationAwaitingDialog(false)
                val ownerId = chatMessageModel.ownerId
                if (isMe(ownerId))
                    mainView.enableChatView()
                else
                    getSessionStatus()
            }
            ChatValue.SYS_CODE_DECLINE -> {
                mainView.toggleInvitationAwaitingDialog(false)
                mainView.toggleFreeChatMenu(true)
                mainView.enableChatView()
                mainView.toggleGiveOrRequestButton(true)
                mainView.toggleFreeChatMenuItems(true)
            }
            ChatValue.SYS_CODE_ASK_ANOTHER_DURATION -> {
                // Ask-another-duration handling is passed to chatBusiness along with whether the
                // local user sent it.
                chatBusiness?.processAskForAnother((isMe(chatMessageModel.ownerId)), mUserFriend, chatMessageModel)
            }
            ChatValue.SYS_CODE_REQUEST -> {
                currentCredits = chatMessageModel.price
                val ownerId = chatMessageModel.ownerId
                if (!isMe(ownerId))
                    processAfterCheckCredits(ChatValue.SYS_CODE_REQUEST, chatMessageModel)
            }
            // Only the friend's start triggers a refresh; the local user's start was already
            // applied in startSession.
            ChatValue.SYS_CODE_START -> {
                mainView.toggleFreeChatMenu(false)
                val ownerId = chatMessageModel.ownerId
                if (!isMe(ownerId)) {
                    getSessionStatus()
                    mainView.toggleInvitationAwaitingDialog(false)
                    mainView.enableChatView()
                }
            }
            // End and cancel both restore the free chat menu and close dialogs; only cancel also
            // re-enables the chat view.
            ChatValue.SYS_CODE_END -> {
                mainView.toggleFreeChatMenu(true)
                mainView.closeAllDialog()
            }
            ChatValue.SYS_CODE_CANCEL -> {
                mainView.toggleFreeChatMenu(true)
                mainView.closeAllDialog()
                mainView.enableChatView()
            }
            ChatValue.SYS_CODE_FREE_LIMITATION -> {
                mainView.disableChatView()
            }
        }
    }

    /**
     * True when the newest run of consecutive IN_FREE_COUNT items reaches ChatValue.MAX_FREE_CHAT.
     * The scan goes from newest back and stops at the first item of another type. For example,
     * three plain IN_FREE_COUNT messages after an IN_FREE_CHAT item count 3.
     */
    internal fun isReachFreeLimitation(messageList: List<BaseMessageItemViewModel>?): Boolean {
        if (messageList != null && !messageList.isEmpty()) {
            val msg = messageList[messageList.size - 1].entity
            if (msg.messageType != null) {
                when (msg.messageType) {
                    ChatMessageModel.MessageType.IN_FREE_COUNT -> {
                        var numberOfMsg = 0
                        for (i in messageList.reversed()) {
                            if (i.entity.isSystemMessage) {
                                // A FREE_LIMITATION reminder resets the running count to 0.
                                if (i.entity.systemCode == ChatValue.SYS_CODE_FREE_LIMITATION)
                                    numberOfMsg = 0
                                if (i.entity.systemCode == ChatValue.SYS_CODE_SEND_IMAGE)
                                    numberOfMsg++
                            }
                            if (i.entity.messageType !== ChatMessageModel.MessageType.IN_FREE_COUNT)
                                break
                            numberOfMsg++
                            if (numberOfMsg >= ChatValue.MAX_FREE_CHAT)
                                return true
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        return false
    }

    /**
     * Counts non-system items after the last ACCEPT, with each ACCEPT resetting to 0, and is true
     * only for exactly one. ACCEPT then one text gives true; ACCEPT then two texts gives false;
     * with no ACCEPT, all texts are counted.
     */
    internal fun isReachOneMessageAfterSessionCreated(messageList: List<BaseMessageItemViewModel>?): Boolean {
        if (messageList != null && !messageList.isEmpty()) {
            var numberOfMsg = 0
            for (i in messageList!!) {
                if (i.entity.isSystemMessage) {
                    if (i.entity.systemCode == ChatValue.SYS_CODE_ACCEPT)
                        numberOfMsg = 0
                } else {
                    numberOfMsg++
                }
                Log.w("jdoe", "" + numberOfMsg)
            }
            return numberOfMsg == 1
        }
        return false
    }

    override fun isChangingDuration(): Boolean {
        return isChangingDuration
    }

    /**
     * The stored duration indexes DurationItem values. An out-of-range index throws, which is
     * caught and printed, so no dialog opens. The local user's own invitation just closes the
     * awaiting dialog.
     */
    override fun showGiveDialog(chatMessageModel: ChatMessageModel) {
        val ownerId = chatMessageModel.ownerId
        if (!isMe(ownerId)) {
            try {
                val duration = chatMessageModel.duration
                val requestDuration = InvitationOrAskSessionDialog.DurationItem.values()[duration]
                mainView.showGiveDialog(requestDuration, mUserFriend.username)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            mainView.toggleInvitationAwaitingDialog(false)
        }
    }

    /**
     * Same index lookup as showGiveDialog, but the local user's own request changes nothing.
     */
    override fun showRequestDialog(chatMessageModel: ChatMessageModel) {
        val ownerId = chatMessageModel.ownerId
        if (!isMe(ownerId)) {
            try {
                val duration = chatMessageModel.duration
                val requestDuration = InvitationOrAskSessionDialog.DurationItem.values()[duration]
                mainView.showRequestDialog(requestDuration)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Only USER pays, so only USER fetches a fresh balance. The action goes ahead when
     * currentCredits is at most that balance, otherwise top-up opens; for example, price 20 with
     * balance 15 goes to top-up and with balance 20 goes ahead. STYLIST skips the check.
     */
    override fun checkUserCredits(actionCode: Int, anyData: Any) {
        if (myRole == Role.USER) {
            getMe.execute(Unit, object : Subscriber<User>() {
                override fun onError(p0: Throwable?) {

                }

                override fun onCompleted() {

                }

                override fun onNext(user: User) {
                    var credits = 0
                    try {
                        credits = user.credits
                    } catch (ex: Exception) {

                    }
                    when {
                        currentCredits <= credits -> processAfterCheckCredits(actionCode, anyData)
                        else -> mainView.navigateToTopUp(mUserMe)
                    }
                }
            })
        } else {
            processAfterCheckCredits(actionCode, anyData)
        }
    }

    /**
     * Each action code expects a particular payload type, a ChatMessageModel or a Bundle. A
     * mismatched type does nothing.
     */
    private fun processAfterCheckCredits(actionCode: Int, anyData: Any) {

        when (actionCode) {
            ChatValue.SYS_CODE_GIVE -> {
                if (anyData is ChatMessageModel) {
                    showGiveDialog(anyData)
                }
            }
            ChatValue.SYS_CODE_ACCEPT -> {
                if (anyData is Bundle) {
                    // The chosen item's ordinal indexes the role's price list, so DurationItem
                    // order must match the price list order. Ordinal 1 sends the second entry's
                    // duration to createSession.
                    val chosenDuration = anyData.getSerializable("key_time") as InvitationOrAskSessionDialog.DurationItem
                    val index = chosenDuration.ordinal
                    var requestingUserId = ""
                    var requestedUserId = ""
                    // The requesting user is always the USER-side id, matching how updateLocalData
                    // later assigns roles from requestingUserId.
                    if (myRole == Role.USER) {
                        requestingUserId = mUserMe.userId
                        requestedUserId = mUserFriend.userId
                    } else {
                        requestingUserId = mUserFriend.userId
                        requestedUserId = mUserMe.userId
                    }
                    createSession(requestedUserId,
                            requestingUserId,
                            loadPriceTableByCurrentUserRole()[index].duration)

                    // The whole view is disabled right after the request is issued and is
                    // re-enabled only by later session or status handling.
                    mainView.disableAll()
                }
            }
            ChatValue.SYS_CODE_ASK_ANOTHER_DURATION -> {
                if (anyData is Bundle) {
                    if (anyData is Bundle) {
                        // Set before sending so the awaiting dialog opens in duration-change mode.
                        isChangingDuration = true
                        val chosenDuration = anyData.getSerializable("key_time") as InvitationOrAskSessionDialog.DurationItem
                        val note = anyData.getString("key_user_commend")
                        sendMessage(chatUtils.getAskAnotherDurationSystemMessage(chosenDuration, note))
                        mainView.toggleInvitationAwaitingDialog(true)
                    }
                }
            }
            ChatValue.SYS_CODE_REQUEST -> {
                if (anyData is ChatMessageModel) {
                    showRequestDialog(anyData)
                }
            }
            // Only the INVITATION dialog type sends a message and opens the awaiting dialog; every
            // other dialog type does nothing here.
            ChatValue.CODE_SEND_GIVE_REQUEST -> {
                if (anyData is Bundle) {
                    val action = anyData.getSerializable("key_action")
                    val dialogType = anyData.getSerializable("key_dialog_type")
                    val duration = anyData.getSerializable("key_time")
                    val price = anyData.getInt("key_price")
                    if (dialogType != null && dialogType is InvitationOrAskSessionDialog.DialogType) {
                        when (dialogType) {
                            InvitationOrAskSessionDialog.DialogType.INVITATION -> {
                                sendMessage(chatUtils.getInvitationSystemMessage(action, duration, price.toString()))
                                isChangingDuration = false
                                mainView.toggleInvitationAwaitingDialog(true)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }
}
