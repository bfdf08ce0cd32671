/*
 * Shows one user's profile: the header, follower and following counts, level badges, menu entries
 * and a three-column grid of looks that loads more pages as the user scrolls. The fragment builds
 * a ProfilePresenter from injected use cases and gives it this view, and the presenter answers
 * through the ProfileContract.View callbacks below. The lifecycle sets the call order: onAttach
 * stores the hosting TabContract.View, onCreate injects and reads the user id and source,
 * onCreateView inflates the data binding, and onViewCreated sets up the toolbar and grid and asks
 * for the first page. onResume and onPause pair up the presenter's receiver and the TIM message
 * listener, and all screen changes go through the stored parent view.
 */
package cn.velvivik.velvivik.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import cn.velvivik.velvivik.BaseFragment;
import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.badge.BadgeFragment;
import cn.velvivik.velvivik.badge.StylistLevelFragment;
import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.credit.domain.GetTotalCredits;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.model.Level;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.NomalOneToOneSession;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.ReportedItem;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.databinding.FragmentProfileBinding;
import cn.velvivik.velvivik.following.FollowUnfollowCtaView;
import cn.velvivik.velvivik.following.FollowingFragment;
import cn.velvivik.velvivik.following.domain.usecase.Follow;
import cn.velvivik.velvivik.following.domain.usecase.Unfollow;
import cn.velvivik.velvivik.home.EndlessRecyclerViewScrollListener;
import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.velvivik.home.TabContract;
import cn.velvivik.velvivik.login.domain.usecase.LogoutUser;
import cn.velvivik.velvivik.look.AddLookActivity;
import cn.velvivik.velvivik.look.detail.LookDetailFragment;
import cn.velvivik.velvivik.look.domain.usecase.CompressImage;
import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatFragment;
import cn.velvivik.velvivik.profile.domain.usecase.GetProfileInfo;
import cn.velvivik.velvivik.profile.domain.usecase.UpdateUserPic;
import cn.velvivik.velvivik.profile.edit_username.EditUsernameDialogFragment;
import cn.velvivik.velvivik.report.ReportUserDialogFragment;
import cn.velvivik.velvivik.util.LevelUtil;
import cn.velvivik.velvivik.util.SmartLog;
import cn.velvivik.velvivik.util.WrongInstanceException;
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetMe;
import cn.velvivik.velvivik.walkthrough.domain.usecase.IsUsernameTaken;
import cn.velvivik.velvivik.walkthrough.domain.usecase.UpdateUsername;
import cn.velvivik.velvivik.widget.GridSpacingItemDecoration;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ProfileFragment extends BaseFragment<ProfileContract.Presenter>
    implements SwipeRefreshLayout.OnRefreshListener, ProfileContract.View, TIMMessageListener {

  /**
   * Used only by displayAdviceLevel to turn the user's advice level key into the text shown in the
   * level label.
   */
  LevelUtil adviceAchievementService = new LevelUtil();

  /**
   * The two argument keys are read back in onCreate. Passing "FROM_TAB" as from marks the profile
   * as opened from a tab, which changes the back button, the title and whether the visit is
   * logged.
   */
  public static ProfileFragment newInstance(String userId, String from) {
    ProfileFragment fragment = new ProfileFragment();
    Bundle args = new Bundle();
    args.putString("FAS_USER_ID", userId);
    args.putString("FAS_PROFILE_FROM", from);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Column count for the grid. The span lookup in setupRecycler gives every look one cell, so each
   * row holds three looks.
   */
  private static final int GRID_COLUMN_NUM = 3;
  @Inject GetProfileInfo getProfileInfo;
  @BindDimen(R.dimen.recyclerview_item_spacing) int spacing;
  @BindView(R.id.profile_look_list) RecyclerView lookListView;
  @BindView(R.id.tv_looks_count) AppCompatTextView userLookCountTextView;
  @BindView(R.id.iv_looks_count) ImageView ivLooksCount;
  @BindView(R.id.profile_user_look_count_container) LinearLayout userLookCountContainer;
  @BindView(R.id.profile_swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.profile_loader) ProgressBar profileLoader;
  @BindView(R.id.profile_photo_view) ProfilePhotoView profilePhotoView;
  @BindView(R.id.profile_username) AppCompatTextView usernameTextView;
  @BindView(R.id.profile_follow_cta) FollowUnfollowCtaView followCtaView;
  @BindView(R.id.profile_menu_credit) LinearLayout menuCredits;
  @BindView(R.id.profile_menu_challenges)
  ConstraintLayout menuChallenge;
  @BindView(R.id.profile_menu_sessions)
  ConstraintLayout sessionMenu;
  @BindView(R.id.profile_menu_achievements)
  ConstraintLayout menuAchievements;
  @BindView(R.id.session_icon) AppCompatImageView sessionIcon;
  @BindView(R.id.user_advice_level) AppCompatTextView adviceLevelView;
  @BindView(R.id.user_look_level) AppCompatImageView lookLevelView;
  @BindView(R.id.profile_network_error) AppCompatTextView profileNetworkError;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.tv_toolbar_title) AppCompatTextView toolbarTitle;
  @BindView(R.id.tv_followers_count) AppCompatTextView followerCountTextView;
  @BindView(R.id.tv_followings_count) AppCompatTextView followingCountTextView;
  @BindView(R.id.tv_account_status) AppCompatTextView tvAccountStatus;

  @Inject GetTotalCredits getTotalCredits;

  @Inject CredentialRepository credentialRepository;
  @Inject LogoutUser logoutUser;
  @Inject CompressImage compressImage;
  @Inject UpdateUserPic updateUserPic;
  @Inject IsUsernameTaken isUsernameTaken;
  @Inject UpdateUsername updateUsername;
  @Inject Follow follow;
  @Inject Unfollow unfollow;
  @Inject GetMe getMe;
  @Inject Tracker tracker;
  private static final Handler HANDLER = new Handler();
  private TabContract.View parentView;
  private ProfileLooksAdapter looksAdapter;
  private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
  /**
   * Paging state from the last displayLooks call. onLoadMore asks for its end cursor only while it
   * reports a next page, and while it is null no further page is requested.
   */
  private PageInfo pageInfo;
  /**
   * Compared to "FROM_TAB" in updateUser to decide whether the profile visit is sent to the
   * tracker.
   */
  private String source;
  /**
   * Empty until onCreate reads FAS_USER_ID. It is passed to every presenter load and compared to
   * the logged-in id to choose the menu and to allow username edits.
   */
  private String userId = "";
  /**
   * Set only when both arguments are present and the source is exactly "FROM_TAB".
   */
  private boolean openedFromTab;
  /**
   * Null until the presenter calls updateUser. displayApply, displayFollowUnfollow and
   * displayAdviceLevel dereference it, so the presenter must deliver the user before those calls.
   * displayError shows the network error only while it is still null.
   */
  private User user;
  private FragmentProfileBinding mBinding;

  /**
   * The presenter gets this fragment as its view plus the injected use cases, so those fields must
   * be injected before this is called.
   */
  @Override protected ProfilePresenter newPresenter() {
    return new ProfilePresenter(
        getProfileInfo, this, credentialRepository, compressImage, updateUserPic, logoutUser,
        getTotalCredits, getMe);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The back arrow and the title both depend on whether the profile came from a tab. In that
    // case the tab_me string is offered as the title.
    setupToolbar(toolbar, toolbarTitle, presenter.isBackEnabled(!openedFromTab),
        presenter.getTitle(getString(R.string.tab_me), "", !openedFromTab));
    setupRecycler();
    // Lets the presenter pick the profile mode for this id before the first load.
    presenter.setProfileMode(userId);
    profileLoader.setVisibility(View.VISIBLE);
    // A null cursor requests the first page. The size check skips the request when the adapter
    // already holds looks.
    if (looksAdapter.getItems().size() == 0) {
      presenter.getProfileInfo(userId, null);
    }
    swipeRefreshLayout.setOnRefreshListener(this);
    // Tapping the look count opens the list of all looks through the presenter.
    userLookCountContainer.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        presenter.onSeeAllLooksClick();
      }
    });
  }

  /**
   * Mode for the logged-in user's own profile. Challenges and achievements become visible; the
   * credits entry keeps its current visibility.
   */
  @Override public void setLoggedUserProfileMode() {
    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_options_black);
    if (toolbar != null) {
      toolbar.setOverflowIcon(drawable);
    }
    menuChallenge.setVisibility(View.VISIBLE);
    menuAchievements.setVisibility(View.VISIBLE);
    profilePhotoView.setCurrentUserProfileMode();
  }

  /**
   * An official account shows credits but not challenges or achievements, and its photo uses the
   * other-user mode.
   */
  @Override public void setOfficialAccountProfileMode() {
    menuChallenge.setVisibility(View.GONE);
    menuAchievements.setVisibility(View.GONE);
    menuCredits.setVisibility(View.VISIBLE);
    profilePhotoView.setOtherProfileMode();
  }

  /**
   * Any other user's profile hides all three personal menu entries.
   */
  @Override public void setOtherProfileMode() {
    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_options_black);
    if (toolbar != null) {
      toolbar.setOverflowIcon(drawable);
    }
    menuChallenge.setVisibility(View.GONE);
    menuAchievements.setVisibility(View.GONE);
    menuCredits.setVisibility(View.GONE);
    profilePhotoView.setOtherProfileMode();
  }

  @Override public void setPresenter(ProfileContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override public void showNotificationsFragment() {
    parentView.showNotificationsFragment();
  }

  @Override public void showCreditFragment(User user) {
    parentView.showCreditFragment(user);
  }

  @Override public void setToolbarTitle(String title) {
    toolbarTitle.setText(title);
  }

  @Override public void showEditUsernameIcon() {

  }

  /**
   * Removes every compound drawable from the username text, which takes away the edit icon beside
   * it.
   */
  @Override public void hideEditUsernameIcon() {
    usernameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
  }

  /**
   * The tag "FOLLOWER" is sent to the tracker and to the list screen. The back-stack tag is the
   * class name plus "_FOLLOWER", so the follower and following screens never share a tag.
   */
  @OnClick(R.id.tv_followers_count) public void onFollowerCtaClick() {
    presenter.tagEvents(tracker, "FOLLOWER", userId, credentialRepository.getUserId());
    parentView.showFragmentWithBackStack(FollowingFragment.newInstance("FOLLOWER", userId),
        String.format("%s_%s", FollowingFragment.class.getName(), "FOLLOWER"));
  }

  @OnClick(R.id.tv_followings_count) public void onFollowingCtaClick() {
    presenter.tagEvents(tracker, "FOLLOWING", userId, credentialRepository.getUserId());
    parentView.showFragmentWithBackStack(FollowingFragment.newInstance("FOLLOWING", userId),
        String.format("%s_%s", FollowingFragment.class.getName(), "FOLLOWING"));
  }

  @OnClick(R.id.edit_username) void onEditUsernameClicked() {
    // Only one's own username can be edited.
    if (userId.equals(credentialRepository.getUserId())) {
      EditUsernameDialogFragment.Companion.newInstance(this, isUsernameTaken, updateUsername,
          credentialRepository).show(getFragmentManager(), null);
    }
  }

  @OnClick(R.id.user_advice_level) public void onUserAdviceLevelClicked() {
    parentView.showFragmentWithBackStack(StylistLevelFragment.Companion.newInstance(),
        StylistLevelFragment.class.getName());
  }

  @OnClick(R.id.user_look_level) public void onUserLookLevelClicked() {
    parentView.showFragmentWithBackStack(BadgeFragment.Companion.newInstance(),
        BadgeFragment.class.getName());
  }

  /**
   * Both the logged-in id and the shown id go to the presenter so it can tell whether the tapped
   * photo is the user's own.
   */
  @OnClick(R.id.profile_profile_photo) public void onProfilePhotoClick() {
    presenter.onProfilePhotoClick(credentialRepository.getUserId(), userId);
  }

  /**
   * Opens the photo picker in update-picture mode. The chosen image returns through
   * onActivityResult under ADD_LOOK_ACTIVITY_ID.
   */
  @Override public void updateUserPic() {
    Intent intent = new Intent(getContext(), AddLookActivity.class);
    intent.putExtra("SELECT_A_PHOTO_MODE", AddLookActivity.ActionType.UPDATE_USER_PIC);
    startActivityForResult(intent, Constant.ADD_LOOK_ACTIVITY_ID);
  }

  /**
   * Reports finishing whenever there is no view, before onCreateView or after the view is
   * destroyed, so the presenter can skip view updates then.
   */
  @Override public boolean isFinishing() {
    return getView() == null;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so the injected fields are already set when the base
    // class's onCreate runs.
    VelviVikApp.get(getContext()).component().inject(this);
    super.onCreate(savedInstanceState);
    setupOptionsMenu();
    if (getArguments() != null) {
      // Missing arguments leave userId as "" and source unset.
      userId = getArguments().getString("FAS_USER_ID");
      source = getArguments().getString("FAS_PROFILE_FROM");
      if (userId != null && source != null) {
        if (source.equals("FROM_TAB")) {
          openedFromTab = true;
        }
      }
    }
  }

  /**
   * Every navigation call uses parentView, so a host activity that doesn't implement
   * TabContract.View fails here with WrongInstanceException instead of later.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof TabContract.View) {
      parentView = (TabContract.View) context;
    } else {
      throw new WrongInstanceException(String.format("%s must implement %s",
          context.getClass().getName(), TabContract.View.class.getName()));
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The binding is kept because updateUser later pushes the loaded user into it.
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
    return mBinding.getRoot();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result of the picker request counts. The photo shows a loading state until
    // the presenter calls notifyNewUserPic or notifyPicError with the upload result.
    if (requestCode == Constant.ADD_LOOK_ACTIVITY_ID && resultCode == Activity.RESULT_OK) {
      profilePhotoView.loading();
      presenter.updateUserPic(data.getStringExtra("UPDATE_USER_PIC_KEY"));
    }
  }

  /**
   * Each registration here is undone in onPause. The session check runs at once so the session
   * icon is current whenever the screen returns.
   */
  @Override public void onResume() {
    super.onResume();
    presenter.registerReceiver();
    presenter.isNotifySession();
    TIMManager.getInstance().addMessageListener(this);
    parentView.showTabView();
  }

  @Override public void displayEmptyLookOtherProfile() {

  }

  @Override public void displayEmptyLookOwnProfile() {
  }

  private void setupRecycler() {
    // A fresh adapter is built each time the view is created, and displayLooks fills it page by
    // page.
    looksAdapter = new ProfileLooksAdapter(this, getActivity());
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), GRID_COLUMN_NUM);
    // A constant span of 1 makes every item take one of the GRID_COLUMN_NUM cells.
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override public int getSpanSize(int position) {
        return 1;
      }
    });
    lookListView.setLayoutManager(layoutManager);
    lookListView.setHasFixedSize(true);
    lookListView.addItemDecoration(new GridSpacingItemDecoration(false, spacing, spacing));
    lookListView.setAdapter(looksAdapter);

    endlessRecyclerViewScrollListener =
        new EndlessRecyclerViewScrollListener(layoutManager) {
          // Called as the user scrolls near the end of the grid. A page is requested only when the
          // last PageInfo says more exist, using its end cursor so the server continues after the
          // last shown look.
          @Override public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
            SmartLog.error(ProfileFragment.class, "onLoadMore");
            if (pageInfo != null && pageInfo.hasNextPage()) {
              presenter.getProfileInfo(userId, pageInfo.getEndCursor());
            }
          }
        };
    lookListView.addOnScrollListener(endlessRecyclerViewScrollListener);
  }

  /**
   * Each page is appended, so the adapter grows across pages until onRefresh clears it. With
   * totalCount 42 the label shows the looks_count string formatted with 42, whatever the size of
   * this page.
   */
  @Override public void displayLooks(int totalCount, List<Look> looks, PageInfo pageInfo) {
    this.pageInfo = pageInfo;
    userLookCountContainer.setVisibility(View.VISIBLE);
    ivLooksCount.setVisibility(View.VISIBLE);
    userLookCountTextView.setText(String.format(getString(R.string.looks_count), totalCount));
    looksAdapter.addItems(looks);
  }

  @Override public void displayFollowersCount(int count) {
    followerCountTextView.setVisibility(View.VISIBLE);
    followerCountTextView.setText(String.valueOf(count));
  }

  @Override public void hideFollowersCount() {
    followerCountTextView.setVisibility(View.GONE);
  }

  @Override public void displayFollowingCount(int count) {
    followingCountTextView.setVisibility(View.VISIBLE);
    followingCountTextView.setText(String.valueOf(count));
  }

  @Override public void hideFollowingCount() {
    followingCountTextView.setVisibility(View.GONE);
  }

  /**
   * The adapter is emptied first so the reloaded first page doesn't follow the old items. The
   * refresh spinner stops in displayUsername or displayError.
   */
  @Override public void onRefresh() {
    looksAdapter.clear();
    presenter.getProfileInfo(userId, null);
  }

  @Override public void displayUserProfilePhoto(String url) {
    profilePhotoView.setProfilePhoto(url);
  }

  @Override public void displayUsername(String username) {
    // A username arriving marks the end of a load, so the pull-to-refresh spinner stops here.
    swipeRefreshLayout.setRefreshing(false);
    usernameTextView.setText(username);
  }

  /**
   * The error text appears only when no user was ever loaded, so a failed refresh or page load
   * keeps the existing content on screen.
   */
  @Override public void displayError() {
    swipeRefreshLayout.setRefreshing(false);
    if (profileLoader != null) {
      profileLoader.setVisibility(View.GONE);
    }
    if (user == null) {
      profileNetworkError.setVisibility(View.VISIBLE);
    }
  }

  /**
   * With no user type the label falls back to model_non_status and the apply button is shown.
   * Otherwise the localized type in upper case is used and the button is hidden.
   */
  @Override public void displayApply() {
    followCtaView.setVisibility(View.VISIBLE);
    String accType = TextUtils.isEmpty(user.getUserType()) ?
        getString(R.string.model_non_status) :
        user.getUserTypeValue(getContext()).toUpperCase();

    followCtaView.bindView(unfollow, follow,
        credentialRepository.getUserId(), user, "OTHER_USER_PROFILE", accType);
    updateAccountStatus(accType);

    if (TextUtils.isEmpty(user.getUserType())) {
      followCtaView.showApplyStatusButton();
    } else {
      followCtaView.hideApplyStatusButton();
    }
  }

  /**
   * An empty or null type leaves the status label as it was.
   */
  @Override public void updateAccountStatus(String accountType) {
    if (!TextUtils.isEmpty(accountType)) {
      tvAccountStatus.setText(accountType);
      tvAccountStatus.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The follow button is bound with no account type here. The status label changes only when the
   * user's localized type is not empty.
   */
  @Override public void displayFollowUnfollow() {
    followCtaView.setVisibility(View.VISIBLE);

    followCtaView.bindView(unfollow, follow,
        credentialRepository.getUserId(), user, "OTHER_USER_PROFILE", null);
    if (!TextUtils.isEmpty(user.getUserTypeValue(getContext()))) {
      updateAccountStatus(user.getUserTypeValue(getContext()).toUpperCase());
    }
  }

  @Override public void showChallengesFragment(User user) {
    parentView.showChallengesFragment(user);
  }

  @Override public void showAchievementFragment(User user) {
    parentView.showAchievementFragment(user);
  }

  @Override public void showSessionFragment(User user) {
    parentView.showSessionFragment(user);
  }

  /**
   * The chat screen needs the session prices held by the host, so this cast requires the host
   * activity to be a TabActivity.
   */
  @Override public void navigateToChatFragment(NomalOneToOneSession nomalOneToOneSession, User user,
      User otherUser) {
    OneToOneChatFragment fragment =
        OneToOneChatFragment.getChatFragment(nomalOneToOneSession, user, otherUser,
            ((TabActivity) getActivity()).sessionPrices);
    parentView.showChatFragmernt(fragment);
  }

  @Override public void hideFollowUnfollow() {
    followCtaView.setVisibility(View.GONE);
  }

  @Override public void hideOneToOne() {
    sessionMenu.setVisibility(View.GONE);
  }

  @Override public void showOneToOne() {
    sessionMenu.setVisibility(View.VISIBLE);
  }

  @Override public void showAllLooksFragment(String username, String from) {
    parentView.showAllLookFragment(username, from);
  }

  @Override public void showSessionNotify() {
    sessionIcon.setImageResource(R.drawable.ic_session_notify);
  }

  @Override public void hideSessionNotify() {
    sessionIcon.setImageResource(R.drawable.profile_menu_one_to_one_icon);
  }

  /**
   * Undoes the onResume registrations so no receiver or message listener outlives the visible
   * screen.
   */
  @Override public void onPause() {
    super.onPause();
    presenter.unRegisterReceiver();
    TIMManager.getInstance().removeMessageListener(this);
  }

  /**
   * After detach every method that calls parentView would fail, so only the presenter may call
   * back while the fragment is attached.
   */
  @Override public void onDetach() {
    super.onDetach();
    parentView = null;
  }

  /**
   * Ends the loading state started in onActivityResult and shows the uploaded picture's URL.
   */
  @Override public void notifyNewUserPic(String imageUrl) {
    profilePhotoView.loaded();
    displayUserProfilePhoto(imageUrl);
  }

  /**
   * Ends the loading state and leaves the old picture in place.
   */
  @Override public void notifyPicError() {
    profilePhotoView.loaded();
  }

  @OnClick(R.id.profile_menu_achievements) public void onAchievementsClick() {
    tracker.logOwnProfileAchievements();
    presenter.onAchievementsClick();
  }

  @OnClick(R.id.profile_menu_challenges) public void onChallengesClick() {
    tracker.logOwnProfileChallenges();
    presenter.onChallengesClick();
  }

  @OnClick(R.id.profile_menu_sessions) public void onSessionsClick() {
    presenter.onSessionCick();
  }

  @OnClick(R.id.profile_menu_credit) public void onCreditClicked() {
    presenter.onCreditsClicked();
  }

  /**
   * Stores the loaded user, hides the loader and any network error, logs the visit unless it came
   * from a tab, and binds the user into the layout.
   */
  @Override public void updateUser(User user) {
    this.user = user;
    if (profileLoader != null) {
      profileLoader.setVisibility(View.GONE);
      profileNetworkError.setVisibility(View.GONE);
    }
    if (!source.equals("FROM_TAB")) {
      tracker.logUserProfile(user, source);
    }
    mBinding.setUser(user);
  }

  @Override public void displayLookLevel(Level level) {
    // The badge drawable is found by name: a level key "GOLD" becomes "badge_gold". Locale.ROOT
    // keeps the lowercasing the same in every device language.
    int id = getResources().getIdentifier(
        String.format("badge_%s", level.getLevelKey().toLowerCase(Locale.ROOT)),
        "drawable", getContext().getPackageName());
    lookLevelView.setImageResource(id);
    lookLevelView.setVisibility(View.VISIBLE);
  }

  /**
   * Opens a look's detail only after the profile user has loaded.
   */
  @Override public void displayLookDetailScreen(Look look) {
    if (user != null) {
      parentView.showFragmentWithBackStack(
          LookDetailFragment.newInstance(look.getUserId(), look, Constant.NO_MODE, "FROM_USER_PROFILE", null),
          LookDetailFragment.class.getSimpleName());
    }
  }

  /**
   * The text comes from the user's stored advice level key through LevelUtil. Characters from
   * index 7 to the end get the larger size, so for a 12-character string indexes 7 through 11 are
   * enlarged.
   */
  @Override public void displayAdviceLevel(Level level) {
    SpannableString spannableString = new SpannableString(
        getContext().getString(R.string.timeline_user_style_level,
            adviceAchievementService.getLevelKey(user.getBadgeInfo().getAdviceLevel().getLevelKey())));
    int size = (int) getContext().getResources().getDimension(R.dimen.profile_user_level_size_big);

    int length = spannableString.length();
    spannableString.setSpan(new AbsoluteSizeSpan(size), 7, length, 0);
    adviceLevelView.setText(spannableString);
    adviceLevelView.setVisibility(View.VISIBLE);
  }

  /**
   * The adapter is refreshed only when the look was actually removed from the user's list, which
   * depends on how Look defines equality.
   */
  public void removeDeletedLook(Look look) {
    if(looksAdapter != null && user != null && user.getLooks() != null) {
      if(user.getLooks().remove(look)) {
        looksAdapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * Failed and successful logouts both lead the host to its logout handling.
   */
  @Override public void showLogoutError() {
    parentView.showLogout();
  }

  @Override public void showLogoutSuccess() {
    parentView.showLogout();
  }

  private void setupOptionsMenu() {
    // Makes the fragment receive onCreateOptionsMenu. The mode methods set the overflow icon again
    // once the toolbar is bound.
    setHasOptionsMenu(true);

    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_options_black);
    if (toolbar != null) {
      toolbar.setOverflowIcon(drawable);
    }
  }

  /**
   * The own-profile menu is used only when the logged-in id equals the shown id; every other
   * profile gets the other-user menu.
   */
  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    if (credentialRepository.getUserId().equals(userId)) {
      inflater.inflate(R.menu.menu_my_profile, menu);
    } else {
      inflater.inflate(R.menu.menu_other_profile, menu);
    }
  }

  /**
   * Handled items return true. Any other id goes to the default handling.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menu_item_settings:
        parentView.showOptionsFragment();
        return true;
      case R.id.menu_item_notifications:
        tracker.logOwnProfileNotifications();
        presenter.onNotificationsClick();
        return true;
      case R.id.menu_item_report:
        showReportUserDialog();
        return true;
      case R.id.menu_item_logout:
        presenter.logout();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Each new batch of instant messages triggers a new session check, which updates the session
   * icon.
   */
  @Override public boolean onNewMessages(List<TIMMessage> messages) {
    presenter.isNotifySession();
    return false;
  }

  /**
   * The notifications item exists only in the inflated menu that contains it, so the red dot is
   * set only when findItem finds it.
   */
  @Override public void updateViewWhenReceivedNotification() {
    MenuItem item = toolbar.getMenu().findItem(R.id.menu_item_notifications);

    if(item != null) {
      item.setIcon(R.drawable.ic_notification_red_dot);
    }
  }

  /**
   * The report names the logged-in user as reporter and the shown profile as target, with type
   * "user" and reason "spam". Nothing opens until the profile user has loaded.
   */
  private void showReportUserDialog() {
    if (credentialRepository != null && user != null) {
      ReportedItem reportedItem = new ReportedItem(credentialRepository.getUserId(), userId,
          "user", "spam"
      );

      ReportUserDialogFragment.Companion.newInstance(reportedItem, user)
          .show(getFragmentManager(), null);
    }
  }
}
