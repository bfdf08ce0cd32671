/*
 * Drives the profile screen by fetching a user's profile through GetProfileInfo, caching it, and
 * pushing it to the view field by field in bindView, followed by a credit total that refreshes the
 * view again. A photo change runs in two steps: updateUserPic compresses the image, and a
 * successful compression uploads the temp file, whose result goes back to the view. The fields me
 * and user are shared state set by async callbacks. Click handlers read user and do nothing until
 * a profile has loaded. The broadcast receiver is built in the constructor and must be registered
 * and unregistered in pairs through registerReceiver and unRegisterReceiver.
 */
package cn.velvivik.velvivik.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.credit.domain.GetTotalCredits;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.model.BadgeInfo;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.NomalOneToOneSession;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.data.network.SubscriberContextAware;
import cn.velvivik.velvivik.login.domain.usecase.LogoutUser;
import cn.velvivik.velvivik.look.domain.usecase.CompressImage;
import cn.velvivik.velvivik.profile.domain.usecase.GetProfileInfo;
import cn.velvivik.velvivik.profile.domain.usecase.UpdateUserPic;
import cn.velvivik.velvivik.util.tencent.TIMConversationManager;
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetMe;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.message.TIMManagerExt;

import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;

import rx.Subscriber;

import timber.log.Timber;

class ProfilePresenter implements ProfileContract.Presenter {
  private final GetProfileInfo getProfileInfo;
  /**
   * Read from the credential store once, at construction; later own-profile checks compare against
   * this value.
   */
  private final String meId;
  private final ProfileContract.View view;
  private final CredentialRepository credentialRepository;
  private final CompressImage compressImage;
  private final UpdateUserPic updateUserPic;
  private final LogoutUser logoutUser;
  private BroadcastReceiver broadcastReceiver;
  GetTotalCredits getTotalCredits;
  private GetMe getMe;

  /**
   * The logged-in user, filled either by getMe's fetch or when getProfileInfo happens to return
   * the user's own profile.
   */
  private User me;
  /**
   * The most recent profile that loaded successfully; a failed or empty load leaves the previous
   * one in place.
   */
  private User user;

  ProfilePresenter(
          GetProfileInfo getProfileInfo,
          ProfileContract.View view, CredentialRepository credentialRepository,
          CompressImage compressImage,
          UpdateUserPic updateUserPic,
          LogoutUser logoutUser,
          GetTotalCredits getTotalCredits,
          GetMe getMe
  ) {
    this.getProfileInfo = getProfileInfo;
    this.view = view;
    this.credentialRepository = credentialRepository;
    meId = credentialRepository.getUserId();
    this.compressImage = compressImage;
    this.updateUserPic = updateUserPic;
    this.logoutUser = logoutUser;
    this.getTotalCredits = getTotalCredits;
    this.getMe = getMe;
    // Built once here so that register and unregister act on the same receiver instance.
    initBroadcastReveiver();
  }

  /**
   * Compress image
   *
   * @param imagePath Image path
   */
  private void compressImage(String imagePath) {
    CompressImage.RequestValues requestValues = new CompressImage.RequestValues(imagePath);
    compressImage.execute(requestValues, new Subscriber<CompressImage.ResponseValues>() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        Timber.e(e, "Cannot compress image");
        view.notifyPicError();
      }

      @Override
      public void onNext(CompressImage.ResponseValues responseValues) {
        // A successful compression chains straight into the upload with the temp file path. A
        // failure is logged and reported to the view.
        postImage(responseValues.getTmpFilePath());
      }
    });
  }

  /**
   * Keeps only one-to-one (C2C) conversations and returns an empty list, not null, when the SDK
   * reports none.
   */
  private List<TIMConversation> getListConversation() {
    List<TIMConversation> lstTmp = TIMManagerExt.getInstance().getConversationList();
    List<TIMConversation> listConversation = new LinkedList<>();
    if (lstTmp != null && !lstTmp.isEmpty()) {
      for (TIMConversation conv : lstTmp) {
        if (conv.getType() == TIMConversationType.C2C) {
          listConversation.add(conv);
        }
      }
    }
    return listConversation;
  }

  /**
   * Returns true at the first session whose chat count parses above zero, so counts "0", "3" stop
   * at the second session. A count that cannot be parsed skips only that session.
   */
  private Boolean isExistLastMessage() {
    List<TIMConversation> listConversation = getListConversation();
    if (listConversation != null && listConversation.size() > 0) {
      for (TIMConversation s : listConversation) {
        NomalOneToOneSession nomalOneToOneSession = new NomalOneToOneSession(s);
        try {
          Integer sessionChatCount = Integer.valueOf(nomalOneToOneSession.getSesstionChatCount());
          if (sessionChatCount > 0) return true;
        } catch (Exception e) {
          // skip sessions whose chat count cannot be read
        }
      }
    }
    return false;
  }

  /**
   * Post compressed image as the user's profile picture
   *
   * @param imagePath File path
   */
  private void postImage(String imagePath) {
    // The upload always targets the logged-in user's id, whatever profile is on screen.
    UpdateUserPic.RequestValues requestValues = new UpdateUserPic.RequestValues(meId, imagePath);
    updateUserPic.execute(requestValues, new SubscriberContextAware<UpdateUserPic.ResponseValues>(view) {
      @Override
      public void onSuccess(UpdateUserPic.ResponseValues responseValues) {
        User u = responseValues.getUser();
        // A response without a user counts as failure; its errors are logged and the view is told
        // the picture failed.
        if (u != null) {
          view.notifyNewUserPic(u.getProfileMediaUrl());
        } else {
          Timber.w("Cannot change pic %s", responseValues.getErrors());
          view.notifyPicError();
        }
      }
    });
  }

  @Override
  public void bindView(String userId, User user, List<GraphQLError> errors,
                       PageInfo pageInfo) {
    view.updateUser(user);
    final List<Look> looks = user.getLooks();
    // This is an exact, case-sensitive match of the passed id against the profile's id, and it
    // decides the own-profile branches below.
    boolean markAsMine = userId.equals(user.getUserId());
    view.displayLooks(user.getLookCount(), looks, pageInfo);
    view.displayUserProfilePhoto(user.getProfileMediaUrl());

    BadgeInfo badgeInfo = user.getBadgeInfo();
    // The official "velvivik" account never shows badge levels, and other users show them only
    // when badge info is present.
    if (!"velvivik".equals(user.getUserId())) {
      if (badgeInfo != null) {
        view.displayLookLevel(badgeInfo.getLookLevel());
        view.displayAdviceLevel(badgeInfo.getAdviceLevel());
      }
    }

    int followerCount = user.getFollowerCount();
    int followingCount = user.getFollowingCount();
    view.displayFollowersCount(followerCount);
    view.displayFollowingCount(followingCount);
    // For your own profile or the official account, follow controls are replaced by apply;
    // otherwise the one-to-one button appears only when getIsLoggedInTencent returns exactly 1.
    if (markAsMine || "velvivik".equals(user.getUserId())) {
      view.hideFollowUnfollow();
      view.displayApply();
    } else {
      if (user.getIsLoggedInTencent() == 1) {
        view.showOneToOne();
      } else {
        view.hideOneToOne();
      }
      view.displayFollowUnfollow();
    }
    view.displayUsername(user.getUsername());
    // Only someone else's profile puts the username in the toolbar.
    if (!markAsMine) {
      view.setToolbarTitle(user.getUsername());
    }

    // Credits arrive after the profile is already shown, so the view receives updateUser a second
    // time. A new request replaces a running one, and results are dropped once the view is gone.
    getTotalCredits.execute(Unit.INSTANCE, new SubscriberContextAware<Integer>(view) {
      @Override public void onSuccess(Integer credits) {
        user.setCredits(credits);
        view.updateUser(user);
      }
    });

  }

  /**
   * Open the sessions for the own profile, or the chat with the profile user otherwise
   */
  @Override
  public void getMe() {
    // When me is not yet known, the own profile is fetched first with meId as both target and
    // viewer and an empty cursor, and navigation happens in the callback. Either way, nothing
    // opens while user is still null.
    if (me == null) {
      GetProfileInfo.RequestValues requestValues = new GetProfileInfo.RequestValues(meId, meId, "");
      getProfileInfo.execute(requestValues, new SubscriberContextAware<GetProfileInfo.ResponseValues>(view) {
        @Override
        public void onFailure(Throwable e) {
          super.onFailure(e);
          view.displayError();
        }

        @Override
        public void onSuccess(GetProfileInfo.ResponseValues responseValues) {
          me = responseValues.getUser();
          // Viewing yourself opens the session list. Viewing anyone else creates or loads the C2C
          // conversation with that user and opens the chat.
          if (user != null) {
            if (meId.equals(user.getUserId())) {
              view.showSessionFragment(user);
            } else {
              TIMConversation conversation = TIMConversationManager.createOrLoadConversationC2C(user.getUserId());
              NomalOneToOneSession current = new NomalOneToOneSession(conversation);
              view.navigateToChatFragment(current, me, user);
            }
          }
        }
      });
    } else if (user != null) {
      if (meId.equals(user.getUserId())) {
        view.showSessionFragment(user);
      } else {
        TIMConversation conversation = TIMConversationManager.createOrLoadConversationC2C(user.getUserId());
        NomalOneToOneSession current = new NomalOneToOneSession(conversation);
        view.navigateToChatFragment(current, me, user);
      }
    }
  }

  /**
   * Get profile info and looks of a given user
   *
   * @param userId     User id
   * @param pageCursor Cursor to sent to the server (for paginated queries)
   */
  @Override
  public void getProfileInfo(String userId, String pageCursor) {
    // Both the target user and the viewer id go to the server, along with the page cursor for the
    // looks list.
    GetProfileInfo.RequestValues requestValues =
            new GetProfileInfo.RequestValues(userId, meId, pageCursor);
    getProfileInfo.execute(requestValues, new SubscriberContextAware<GetProfileInfo.ResponseValues>(view) {
      @Override
      public void onFailure(Throwable e) {
        super.onFailure(e);
        view.displayError();
      }

      @Override
      public void onSuccess(GetProfileInfo.ResponseValues responseValues) {
        User u = responseValues.getUser();
        // Loading your own profile also fills me, which lets a later getMe navigate without
        // fetching again.
        if (u != null && u.getUserId().equalsIgnoreCase(meId)) {
          me = u;
        }
        // A missing user shows an error without touching the cached user.
        if (u != null) {
          user = u;
          bindView(meId, u, responseValues.getErrors(), responseValues.getLookPageInfo());
        } else {
          view.displayError();
        }
      }
    });
  }

  /**
   * Select and return title for the Toolbar
   *
   * @param ownTitle      Own title
   * @param otherUsername Other person's title
   * @param otherProfile  Whether the profile belongs to another user
   * @return Title for the Toolbar
   */
  @Override
  public String getTitle(String ownTitle, String otherUsername, boolean otherProfile) {
    // The own title applies unless the profile belongs to someone else.
    return !otherProfile ? ownTitle : otherUsername;
  }

  @Override
  public User getUser() {
    return user;
  }

  void initBroadcastReveiver() {
    // Any broadcast matching the filter used in registerReceiver makes the view refresh.
    broadcastReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        view.updateViewWhenReceivedNotification();
      }
    };
  }

  @Override
  public boolean isBackEnabled(boolean markAsMine) {
    // Returns its argument unchanged, so back navigation is enabled exactly when the profile is
    // the user's own.
    return markAsMine;
  }

  @Override
  public void isNotifySession() {
    // The session badge shows when at least one one-to-one chat has a positive count.
    if (isExistLastMessage()) {
      view.showSessionNotify();
    } else {
      view.hideSessionNotify();
    }
  }

  @Override
  public void logout() {
    // Id and device token are read fresh from the credential store at logout time, not taken from
    // meId.
    LogoutUser.RequestValues requestValues =
            new LogoutUser.RequestValues(credentialRepository.getUserId(), credentialRepository.getDeviceToken());

    logoutUser.execute(requestValues, new SubscriberContextAware<LogoutUser.ResponseValues>(view) {
      @Override
      public void onFailure(Throwable e) {
        super.onFailure(e);
        view.showLogoutError();
      }

      @Override
      public void onSuccess(LogoutUser.ResponseValues responseValues) {
        // Tokens are cleared on any successful call before the response is checked, so they are
        // gone even when a null logout response makes the view show the error.
        credentialRepository.flushTokens();
        credentialRepository.removeDeviceToken();
        if (responseValues.getLogoutResponse() != null) {
          view.showLogoutSuccess();
        } else {
          view.showLogoutError();
        }
      }
    });
  }

  /**
   * Launch achievements fragment
   */
  @Override
  public void onAchievementsClick() {
    // This does nothing until a profile has loaded, as do the other click handlers that depend on
    // user.
    if (user != null) {
      view.showAchievementFragment(user);
    }
  }

  /**
   * Launch challenges fragment
   */
  @Override
  public void onChallengesClick() {
    if (user != null) {
      view.showChallengesFragment(user);
    }
  }

  /**
   * Launch credits fragment.
   */
  @Override
  public void onCreditsClicked() {
    if (user != null) {
      view.showCreditFragment(user);
    }
  }

  /**
   * Launch notifications fragment
   */
  @Override
  public void onNotificationsClick() {
    view.showNotificationsFragment();
  }

  @Override
  public void onProfilePhotoClick(String userId, String profileUserId) {
    // The photo editor opens only when the viewer is on their own profile.
    if (profileUserId.equals(userId)) {
      view.updateUserPic();
    }
  }

  /**
   * Display looks fragment.
   */
  @Override
  public void onSeeAllLooksClick() {
    if (user != null) {
      view.showAllLooksFragment(user.getUserId(), user.getUsername());
    }
  }

  /**
   * Listener to response  session chat icon
   */
  @Override
  public void onSessionCick() {
    getMe();
  }

  @Override
  public void registerReceiver() {
    // Registers for the "type" action. Each call must be matched by unRegisterReceiver, because
    // Android throws when asked to unregister a receiver that is not registered.
    view.getContext().registerReceiver(broadcastReceiver, new IntentFilter("type"));
  }

  /**
   * Associate logged user view to Profile view
   */
  @Override
  public void setProfileMode(String profileUserId) {
    // The own-id check runs first, so it wins over the official-account check when both ids match.
    if (profileUserId.equals(meId)) {
      view.setLoggedUserProfileMode();
      view.showEditUsernameIcon();
    } else if ("velvivik".equals(profileUserId)) {
      view.setOfficialAccountProfileMode();
      view.hideEditUsernameIcon();
    } else {
      view.setOtherProfileMode();
      view.hideEditUsernameIcon();
    }
  }

  @Override
  public void subscribe() {

  }

  /**
   * Used to tag FOLLOWING and FOLLOWERS events
   *
   * @param tracker         Tracker
   * @param tab             Tab
   * @param userId          Logged user id
   * @param profileUserId   User id for which the profile is currently showing
   */
  @Override
  public void tagEvents(Tracker tracker, String tab, String userId, String profileUserId) {
    // Only the exact string "FOLLOWING" counts as the following tab; any other value is logged as
    // a followers event.
    if (tab.equals("FOLLOWING")) {
      if (userId.equals(profileUserId)) {
        tracker.logOwnProfileFollowing();
      } else {
        tracker.logOtherProfileFollowing();
      }
    } else {
      if (userId.equals(profileUserId)) {
        tracker.logOwnProfileFollowers();
      } else {
        tracker.logOtherProfileFollowers();
      }
    }
  }

  @Override
  public void unRegisterReceiver() {
    view.getContext().unregisterReceiver(broadcastReceiver);
  }

  @Override
  public void unsubscribe() {
    // Cancels pending compression, upload and profile-fetch work.
    compressImage.unsubscribe();
    updateUserPic.unsubscribe();
    getProfileInfo.unsubscribe();
  }

  /**
   * Update user's profile picture.
   *
   * @param imagePath User's profile picture
   */
  @Override
  public void updateUserPic(String imagePath) {
    // Starts the photo flow. Compression must succeed before the upload in postImage runs.
    compressImage(imagePath);
  }


}
