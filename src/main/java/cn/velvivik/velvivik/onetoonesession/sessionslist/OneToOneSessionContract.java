/*
 * Pairs the session list's view with its presenter. The presenter loads conversations, user
 * profiles and session status, and it drives the search state. The view renders the results, shows
 * loading or empty states, and reports clicks and typed keywords back to the presenter. Several
 * view methods, such as onChangeLastChatMess and updateUserProfile, take a position into the list
 * the view is currently showing.
 */
package cn.velvivik.velvivik.onetoonesession.sessionslist;

import android.os.Bundle;

import cn.velvivik.velvivik.BasePresenter;
import cn.velvivik.velvivik.BaseView;
import cn.velvivik.velvivik.data.model.NomalOneToOneSession;
import cn.velvivik.velvivik.data.model.SessionOneOnOneStatus;
import cn.velvivik.velvivik.data.model.User;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

interface OneToOneSessionContract {

    interface View extends BaseView<Presenter> {
        void displaySession(List<NomalOneToOneSession> oneToOneSessions);

        void showLoading();

        void doSearch(String keyword);

        void cancelSearch();

        void hideLoading();

        void itemViewClicked(NomalOneToOneSession interview);

        void notifyItemDataChange(User user);

        void onNewChatAdded(NomalOneToOneSession interview);

        void onChangeLastChatMess(TIMMessage chatMess, int position);

        void updateSessionStatus(SessionOneOnOneStatus oneOnOneStatus);

        void updateUserProfile(User user, int position);

        void showNoSessionView();

        /** The sessions the list shows: the filtered ones during a search. */
        List<NomalOneToOneSession> getShownSessions();

        void navigateToChatDetail(User me, User friend, NomalOneToOneSession sessionOneOnOne);
    }

    interface Presenter extends BasePresenter {

        void itemViewClicked(NomalOneToOneSession interview);

        void doSearch(String keyword);

        void cancelSearch();

        void getUsersProfileInfo(List responseBody);

        void onNewMessageReceived(TIMConversation conversation);

        /**
         * Sets the search-mode flag that isInSearch reports. The fragment's menu, its home button
         * and its filtering all read that flag.
         */
        void inSearch(Boolean b);

        Boolean isInSearch();

        void getDataArgument(Bundle arguments);

        void fetchSession();

        void getListConversation();

        void onDataChange(List<TIMConversation> timConversations);
    }
}
