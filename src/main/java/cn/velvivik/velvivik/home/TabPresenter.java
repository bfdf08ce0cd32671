/*
 * Drives the home tab screen. checkState uses the credentials to pick the login form, the
 * walkthrough or the home setup, and routes push-notification extras to a detail fragment. getMe
 * loads the current user's profile so the view can log into the Tencent chat service, and
 * navitgateToChat opens a one-to-one chat when the launch intent named a friend. Two fields carry
 * state between calls: userMe is set by a successful getMe and read by loginTencent and
 * navitgateToChat, and newChatFriendID is set at the end of checkState. So checkState must run
 * before isNavigateToChat or navitgateToChat, and getMe before loginTencent.
 */
package cn.velvivik.velvivik.home;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.achievement.AchievementFragment;
import cn.velvivik.velvivik.challenge.ChallengeFragment;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataStoreRepository;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.NomalOneToOneSession;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.data.network.SubscriberContextAware;
import cn.velvivik.velvivik.immediate.AdviceRequestFragment;
import cn.velvivik.velvivik.immediate.AdviceResultFragment;
import cn.velvivik.velvivik.look.detail.LookDetailFragment;
import cn.velvivik.velvivik.onetoonesession.chat.ChatPref.ChatPreferent;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.LoginTencentStatus;
import cn.velvivik.velvivik.profile.ProfileFragment;
import cn.velvivik.velvivik.profile.domain.usecase.GetProfileInfo;
import cn.velvivik.velvivik.update.domain.usecase.GetAppHasUpdate;
import cn.velvivik.velvivik.util.tencent.TIMConversationManager;
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetMe;

import com.tencent.imsdk.TIMConversation;

class TabPresenter implements TabContract.Presenter {
    private final TabContract.View view;
    private final DataStoreRepository storeRepository;
    private final GetAppHasUpdate getAppHasUpdate;
    private GetMe getMe;
    private LoginTencentStatus loginTencent;
    /**
     * Null until a getMe call returns a non-null user; loginTencent does nothing while it is null.
     */
    private User userMe;
    private GetProfileInfo getProfileInfo;
    private CredentialRepository credentialRepository;
    /**
     * Friend id from the "CHAT_CONTENT_NEW_CHAT" extra; it is replaced on every checkState call,
     * so an intent without the extra resets it to null.
     */
    private String newChatFriendID;

    TabPresenter(TabContract.View view, DataStoreRepository storeRepository,
            GetAppHasUpdate getAppHasUpdate,GetMe getMe,
            LoginTencentStatus loginTencent,GetProfileInfo getProfileInfo,CredentialRepository credentialRepository) {
        this.view = view;
        this.storeRepository = storeRepository;
        this.getAppHasUpdate = getAppHasUpdate;
        this.getMe = getMe;
        this.loginTencent=loginTencent;
        this.getProfileInfo=getProfileInfo;
        this.credentialRepository=credentialRepository;
        // Registers this presenter with the view before any call arrives, so the view can call
        // back at once.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        // Only the update use case is released here; the other use cases are not unsubscribed by
        // this method.
        getAppHasUpdate.unsubscribe();
    }

    @Override
    public void checkPendingLooks() {
        // The view is told to handle pending looks only when the repository holds at least one; an
        // empty list triggers nothing.
        if (!storeRepository.getPendingLooks().isEmpty()) {
            view.processPendingLooks();
        }
    }

    @Override
    public void checkState(@NonNull CredentialRepository credentialRepository,
            @NonNull Intent intent) {
        // Three outcomes: not logged in shows the login form, logged in without a username shows
        // the walkthrough, and a full account sets up the home tabs.
        if (credentialRepository.isLoggedIn()) {
            if (credentialRepository.hasUsername()) {
                boolean showTutorial = intent.getBooleanExtra("SHOW_TUTORIAL", false);

                // setup runs before either the tutorial or the home fragment is shown, so the tab
                // layout exists when one of them is opened.
                view.setup();

                if (showTutorial) {
                    view.showTutorial();
                } else {
                    view.openHomeFragment(false);
                }

                // An activity reopened from recents is relaunched with its original intent, so
                // skipping this case stops an old notification's navigation from replaying.
                if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)
                        != Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
                    handlePush(intent);
                }

                checkPendingLooks();
            } else {
                // The picture URL may be null when the extra is absent; it is passed to
                // showWalkthrough as is.
                String imageUrl = intent.getStringExtra("FAS_USER_PIC");
                view.showWalkthrough(imageUrl);
            }
        } else {
            view.showLoginForm();
        }
        // Read after every branch, even for logged-out users, so isNavigateToChat reflects the
        // latest intent.
        newChatFriendID=intent
                .getStringExtra("CHAT_CONTENT_NEW_CHAT");

    }

    @Override
    public void getMe() {
        // With no stored user id there is nothing to fetch, so only the waiting dialog shown
        // earlier is dismissed.
        if(credentialRepository.getUserId()==null)
        {
            VelviVikApp.hideWaitingDialog();
        }
        else
        {
        GetProfileInfo.RequestValues requestValues =
                new GetProfileInfo.RequestValues(credentialRepository.getUserId(), credentialRepository.getUserId(), "");
        getProfileInfo.execute(requestValues,new SubscriberContextAware<GetProfileInfo.ResponseValues>(
                view) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                VelviVikApp.hideWaitingDialog();
            }
            public void onSuccess(GetProfileInfo.ResponseValues response) {
                User user = response.getUser();
                if(user!=null){
                    // Caching the user here makes loginTencent and navitgateToChat work; a null
                    // user leaves any earlier value unchanged and starts no login.
                    userMe=user;
                    String userID=userMe.getUserId();
                    String userSig=userMe.getUserSig();
                    view.loginTencent(userID,userSig);
                    // The signature is also written to chat preferences so chat code can read it
                    // without this presenter.
                    ChatPreferent.getInstance(VelviVikApp.context)
                            .save(ChatPreferent.KEY_USER_SIGNATURE,userSig);

                }

            }
        });

        }

    }


    @Override
    public void handlePush(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra("type")) {
                String type = intent.getStringExtra("type");
                // Every push with a "type" extra is tracked, including types that match no case
                // below and open nothing.
                view.trackPushNotification(type);

                String adviceId = intent.getStringExtra("adviceId");

                // Stays NO_MODE only for NEW_LOOK_RATING; the four other look-related types switch
                // to SEE_ADVICE_MODE.
                int mode = Constant.NO_MODE;

                switch (type) {
                    case "NEW_LOOK_RATING":
                        // continue below
                    case "MENTIONED_IN_LOOK":
                        // continue below
                    case "MENTIONED_IN_ADVICE":
                        // continue below
                    case "NEW_ADVICE_RATING":
                        // continue below
                    case "NEW_ADVICE":
                        if (!"NEW_LOOK_RATING".equals(type)) {
                            mode = Constant.SEE_ADVICE_MODE;
                        }

                        // Only the look id is filled in; the detail fragment receives this bare
                        // Look together with the poster's "userId" extra.
                        Look look = new Look();
                        look.setLookId(intent.getStringExtra("lookId"));

                        view.showFragmentWithBackStack(LookDetailFragment.newInstance(intent.getStringExtra("userId"),
                                look, mode, "FROM_PUSH_NOTIFICATION", adviceId),
                                LookDetailFragment.class.getName());

                        break;
                    case "NEW_FOLLOWER":
                        view.showFragmentWithBackStack(ProfileFragment.newInstance(intent.getStringExtra("userId"),
                                "FROM_PUSH_NOTIFICATION"), ProfileFragment.class.getName());

                        break;
                    case "NEW_WEEKLY_CHALLENGE":
                        view.showFragmentWithBackStack(new ChallengeFragment(),
                                ChallengeFragment.class.getName());

                        break;
                    // Both level-reached types open the same achievements screen.
                    case "NEW_STYLIST_LEVEL_REACH":
                        // continue below
                    case "NEW_LOOK_LEVEL_REACH":
                        view.showFragmentWithBackStack(new AchievementFragment(),
                                AchievementFragment.class.getName());

                        break;

                    case "NEW_IMMEDIATE_ADVICE_RESULT":
                        view.showFragmentWithBackStack(AdviceResultFragment.newInstance(intent.getStringExtra("lookId")),
                                AdviceResultFragment.class.getName());
                        break;
                    case "NEW_IMMEDIATE_ADVICE_REQUEST":
                        // As with the look detail case, the request screen gets a Look that
                        // carries only its id.
                        Look lookRequest = new Look();
                        lookRequest.setLookId(intent.getStringExtra("lookId"));

                        view.showFragmentWithBackStack(AdviceRequestFragment.newInstance(lookRequest),
                                AdviceRequestFragment.class.getName());
                        break;

                }
            }
        }
    }

    @Override
    public boolean isNavigateToChat() {
        // TextUtils.isEmpty treats null and "" alike, so a missing or empty extra both mean no
        // chat to open.
        return !TextUtils.isEmpty(newChatFriendID);
    }

    @Override
    public void loginTencent(int loginTencentStatus) {
        // Without a cached user there is no id to report, so the status update is skipped
        // silently; the success result is ignored.
        if(userMe!=null) {
            LoginTencentStatus.RequestValues requestValues =
                    new LoginTencentStatus.RequestValues(userMe.getUserId(), loginTencentStatus);
            loginTencent.execute(requestValues,new SubscriberContextAware<LoginTencentStatus.ResponseValues>(
                    view) {
                public void onSuccess(LoginTencentStatus.ResponseValues response) {

                }
            });

        }
    }

    @Override
    public void navitgateToChat(){
        if(isNavigateToChat()){
            // The waiting dialog is shown before the async profile fetch; the failure callback
            // below dismisses it.
            VelviVikApp.showWaitingDialog();
            TIMConversation conversation= TIMConversationManager
                    .createOrLoadConversationC2C(newChatFriendID);
            final NomalOneToOneSession nomalOneToOneSession= new NomalOneToOneSession(conversation);
            GetProfileInfo.RequestValues requestValues =
                    new GetProfileInfo.RequestValues(newChatFriendID, "", "");
            getProfileInfo.execute(requestValues,new SubscriberContextAware<GetProfileInfo.ResponseValues>(
                    view) {
                @Override
                public void onFailure(Throwable e) {
                    super.onFailure(e);
                    VelviVikApp.hideWaitingDialog();

                }
                public void onSuccess(GetProfileInfo.ResponseValues response) {
                    User user = response.getUser();
                    // Passes whatever getMe has stored in userMe at this moment, together with the
                    // fetched friend.
                    view.openChatFragment(nomalOneToOneSession,userMe,user);
                }
            });


        }
    }


}
