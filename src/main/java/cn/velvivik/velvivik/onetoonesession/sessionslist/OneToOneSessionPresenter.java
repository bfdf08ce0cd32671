/*
 * Builds the one-to-one chat sessions list from the IM SDK's conversations, keeping only C2C ones,
 * wrapping each in a NomalOneToOneSession and passing them to the view. Once the list is shown,
 * the friend ids are gathered in display order and drive two follow-up lookups: a batch profile
 * request whose results land by position, and one session-status request per chat thread. The
 * signed-in user in me is set only by getDataArgument and is read when building thread ids and
 * opening a chat. Incoming messages either update a matching shown row or add a new one.
 */
package cn.velvivik.velvivik.onetoonesession.sessionslist;

import android.os.Bundle;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.model.NomalOneToOneSession;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.data.network.SubscriberContextAware;
import cn.velvivik.velvivik.onetoonesession.chat.ChatUtils;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.SessionByThreadId;
import cn.velvivik.velvivik.onetoonesession.sessionslist.domain.usecase.GetSession;
import cn.velvivik.velvivik.profile.domain.usecase.GetListUsersInfo;
import cn.velvivik.velvivik.profile.domain.usecase.GetProfileInfo;
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetMe;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.message.TIMManagerExt;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;

public class OneToOneSessionPresenter implements OneToOneSessionContract.Presenter {


    private GetSession getSession;
    private OneToOneSessionContract.View view;
    private GetProfileInfo getProfileInfo;
    /**
     * Replaced by a fresh list on each onDataChange call with a non-empty input; otherwise the
     * previous list stays.
     */
    private List<NomalOneToOneSession> nomalOneToOneSessions;
    private GetMe getMe;
    private GetListUsersInfo getListUsersInfo;
    private User me;
    private CredentialRepository credentialRepository;
    private SessionByThreadId sessionByThreadId;

    public OneToOneSessionPresenter(CredentialRepository credentialRepository, GetSession getSession,
                                    GetProfileInfo getProfileInfo,
                                    GetListUsersInfo getListUsersInfo,
                                    GetMe getMe, SessionByThreadId sessionByThreadId, OneToOneSessionContract.View view) {
        this.view = view;
        this.getSession = getSession;
        this.getProfileInfo = getProfileInfo;
        this.getListUsersInfo = getListUsersInfo;
        this.getMe = getMe;
        this.credentialRepository = credentialRepository;
        this.sessionByThreadId = sessionByThreadId;
    }

    @Override
    public void cancelSearch() {
        view.cancelSearch();
    }

    @Override
    public void doSearch(String text) {
        view.doSearch(text);
    }

    @Override
    public void fetchSession() {
    }


    @Override
    public void getDataArgument(Bundle bundleArgument) {
        // The signed-in user comes from the "user" parcelable in the screen's arguments.
        me = bundleArgument.getParcelable("user");
    }

    @Override
    public void getListConversation() {
        List<TIMConversation> listConversations = TIMManagerExt.getInstance().getConversationList();
        // A null or empty list from the SDK ends the load with the empty-state view.
        if (listConversations == null || listConversations.isEmpty()) {
            view.hideLoading();
            view.showNoSessionView();
        } else {
            // Only C2C conversations are kept; for example 3 conversations with one group chat
            // give 2 rows, and if none are C2C the empty-state view is shown as above.
            List<TIMConversation> listOneToOneConversation = new ArrayList<>();
            for (TIMConversation conversation : listConversations) {
                if (conversation.getType() == TIMConversationType.C2C) {
                    listOneToOneConversation.add(conversation);
                }
            }
            if (listOneToOneConversation.isEmpty()) {
                view.hideLoading();
                view.showNoSessionView();
            } else {
                onDataChange(listOneToOneConversation);
            }
        }
    }

    public void getSessionInfo(List<String> listUsersId) {

        // Each friend id becomes a thread id through ChatUtils built from me, and a request is
        // made with the second argument 0. onErrorResumeNext(empty) turns one failed request into
        // no result, so the other threads still report. Null or empty status lists are dropped,
        // and the last element is taken, so a list of 3 statuses yields index 2. Because flatMap
        // can interleave responses, statuses reach the view in arrival order, not list order.
        ChatUtils chatUtils = new ChatUtils(me);
        Observable.from(listUsersId).map(id -> {
            String threadId = chatUtils.getThreadId(id);
            return new SessionByThreadId.RequestValues(threadId, 0);
        }).flatMap(requestValues -> sessionByThreadId.execute(requestValues).onErrorResumeNext(Observable.empty())).map(response -> response.getSessionOneOnOneByThreadId()).filter(sessionOneOnOnes -> sessionOneOnOnes != null
                        && sessionOneOnOnes.size() > 0).map(sessionOneOnOnes -> sessionOneOnOnes.get(sessionOneOnOnes.size() - 1)) // -> <SessionOneOnOneStatus>
                .doOnNext(sessionStatus -> {
                    view.updateSessionStatus(sessionStatus);
                }).subscribe(sessionStatus -> {
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    @Override
    public void getUsersProfileInfo(List usersId) {
        // The whole id list goes in one request with two empty strings as the other arguments.
        GetListUsersInfo.RequestValues requestValues = new GetListUsersInfo.RequestValues(usersId, "", "");
        getListUsersInfo.execute(requestValues, new SubscriberContextAware<GetProfileInfo.ResponseValues>(view) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
            }

            @Override
            public void onSuccess(GetProfileInfo.ResponseValues value) {
                User user = value.getUser();
                // The position is the user's index in the id list, which follows the order of the
                // sessions passed to displaySession; a user id not in the list gives -1.
                int position = usersId.indexOf(user.getUserId());
                view.updateUserProfile(user, position);
            }
        });
    }

    /**
     * Written only by isExitConversation and read straight after it in onNewMessageReceived.
     */
    private int currentPosition = 0;
    Boolean isInSearch = false;

    @Override
    public void inSearch(Boolean isInSearch) {
        // Leaving search mode also tells the view to cancel its search, while entering it only
        // records the flag.
        this.isInSearch = isInSearch;
        if (!isInSearch) {
            cancelSearch();
        }
    }

    /**
     * Matches by friend id, ignoring case, against the list the view shows (the filtered one
     * during a search). As a side effect it stores the matched index in currentPosition. It
     * returns false when no row matches or the session is null.
     */
    Boolean isExitConversation(NomalOneToOneSession session) {
        List<NomalOneToOneSession> shown = view.getShownSessions();
        if (shown != null && session != null) {
            for (int i = 0; i < shown.size(); i++) {
                if (shown.get(i).getFriendId().equalsIgnoreCase(session.getFriendId())) {
                    currentPosition = i;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Boolean isInSearch() {
        return isInSearch;
    }

    @Override
    public void itemViewClicked(NomalOneToOneSession nomalOneToOneSession) {
        view.showLoading();
        // A session that already carries its friend's profile opens the chat at once; otherwise
        // the profile is fetched by friend id, and loading is hidden on both success and failure.
        User userProfile = nomalOneToOneSession.getFriend();
        if (userProfile != null) {
            view.hideLoading();
            view.navigateToChatDetail(me, userProfile, nomalOneToOneSession);
        } else {
            GetProfileInfo.RequestValues requestValues = new GetProfileInfo.RequestValues(nomalOneToOneSession.getFriendId(), "", "");
            getProfileInfo.execute(requestValues, new SubscriberContextAware<GetProfileInfo.ResponseValues>(view) {
                @Override
                public void onFailure(Throwable e) {
                    super.onFailure(e);
                    view.hideLoading();

                }

                @Override
                public void onSuccess(GetProfileInfo.ResponseValues value) {
                    view.hideLoading();
                    User user = value.getUser();
                    view.navigateToChatDetail(me, user, nomalOneToOneSession);
                }
            });
        }

    }

    @Override
    public void onDataChange(List<TIMConversation> conversations) {
        if (conversations != null && !conversations.isEmpty()) {
            // Each call rebuilds the list, so sessions from an earlier call are not merged in.
            nomalOneToOneSessions = new LinkedList<>();
            for (TIMConversation conversation : conversations) {
                NomalOneToOneSession nomalOneToOneSession = new NomalOneToOneSession(conversation);
                String message = nomalOneToOneSession.getLastestChat();
                String time = nomalOneToOneSession.getSessionTime();
                String senderName = nomalOneToOneSession.getSessionSender();
                String senderId = nomalOneToOneSession.getFriendId();
                String sessionChatCount = nomalOneToOneSession.getSesstionChatCount();
                nomalOneToOneSession.setLastestChat(message);
                nomalOneToOneSession.setSessionSender(senderName);
                nomalOneToOneSession.setSessionTime(time);
                nomalOneToOneSession.setSesstionChatCount(sessionChatCount);
                nomalOneToOneSession.setFriendId(senderId);
                nomalOneToOneSessions.add(nomalOneToOneSession);
            }
            // The sessions are displayed before any lookup, so rows appear at once and profile and
            // status updates arrive later. toList then gathers every friend id into one list,
            // emitted once, so both getUsersProfileInfo and getSessionInfo receive the full list
            // in display order.
            view.displaySession(nomalOneToOneSessions);
            //Get UsersProfile Info
            Observable.from(nomalOneToOneSessions)
                    .map(sessions -> sessions.getFriendId()).toList()
                    .doOnNext(usersId -> getUsersProfileInfo(usersId)).doOnNext(usersId -> getSessionInfo(usersId)).subscribe(result -> {
            }, throwable -> {
                throwable.printStackTrace();
            });
        }
    }


    @Override
    public void onNewMessageReceived(TIMConversation conversation) {
        NomalOneToOneSession nomalOneToOneSession = new NomalOneToOneSession(conversation);
        // The match also sets currentPosition, which indexes the list the view shows, the filtered
        // one during a search, so the update goes to that row.
        if (isExitConversation(nomalOneToOneSession)) {
            view.onChangeLastChatMess(nomalOneToOneSession.getLastedtMessage(), currentPosition);
        } else {
            // A message from a friend with no shown row is handed to the view as a new session.
            view.onNewChatAdded(nomalOneToOneSession);
        }
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
    }


}
