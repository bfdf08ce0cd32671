/*
 * Runs the main five-tab screen: four tabs swap a fragment into one container, and the middle tab
 * starts a separate activity for adding a look. The presenter drives startup (session check,
 * profile fetch, IM login) and calls back through the TabContract view methods to show fragments,
 * tutorial overlays or the login and walkthrough screens. Tab fragments are cached behind weak
 * references, so re-selecting a tab reuses an instance while the garbage collector may still
 * reclaim it. Secondary screens are pushed onto the back stack, and any tab switch clears that
 * stack. A connectivity receiver, live between onResume and onPause, asks the presenter to check
 * pending looks; IM login results arrive through the TIMCallBack methods.
 */
package cn.velvivik.velvivik.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velvivik.velvivik.BaseActivity;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.achievement.AchievementFragment;
import cn.velvivik.velvivik.challenge.ChallengeFragment;
import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.credit.domain.GetSessionPrices;
import cn.velvivik.velvivik.credit.overview.CreditOverviewFragment;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataStoreRepository;
import cn.velvivik.velvivik.data.model.Advice;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.NomalOneToOneSession;
import cn.velvivik.velvivik.data.model.PriceTable;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.discovery.DiscoverFragment;
import cn.velvivik.velvivik.leaderboard.LeaderBoardFragment;
import cn.velvivik.velvivik.login.LoginActivity;
import cn.velvivik.velvivik.login.domain.usecase.RefreshSession;
import cn.velvivik.velvivik.look.AddLookActivity;
import cn.velvivik.velvivik.look.creation.LookPendingService;
import cn.velvivik.velvivik.notifications.NotificationsFragment;
import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatFragment;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.LoginTencentStatus;
import cn.velvivik.velvivik.onetoonesession.sessionslist.OneToOneSessionFragment;
import cn.velvivik.velvivik.profile.AllLooksFragment;
import cn.velvivik.velvivik.profile.ProfileFragment;
import cn.velvivik.velvivik.profile.domain.usecase.GetProfileInfo;
import cn.velvivik.velvivik.push.PushRegistrationService;
import cn.velvivik.velvivik.settings.SettingsFragment;
import cn.velvivik.velvivik.update.UpdateAppUtility;
import cn.velvivik.velvivik.update.domain.usecase.GetAppHasUpdate;
import cn.velvivik.velvivik.util.KeyboardManager;
import cn.velvivik.velvivik.util.tencent.push.PushUtil;
import cn.velvivik.velvivik.walkthrough.WalkthroughActivity;
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetMe;
import cn.velvivik.velvivik.walkthrough.tutorial.TutorialOverlayAdvice;
import cn.velvivik.velvivik.walkthrough.tutorial.TutorialOverlayLooks;
import cn.velvivik.velvivik.walkthrough.tutorial.TutorialOverlayOpening;
import cn.velvivik.velvivik.walkthrough.tutorial.TutorialOverlayTapChallenges;
import cn.velvivik.velvivik.walkthrough.tutorial.TutorialOverlayTapMe;
import cn.velvivik.velvivik.walkthrough.tutorial.TutorialOverlayTapRanking;
import cn.velvivik.velvivik.walkthrough.tutorial.TutorialOverlayWeekly;
import cn.jpush.android.api.JPushInterface;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.tencent.qcloud.presentation.event.MessageEvent;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * Serves as the presenter's view, as the listener for each tutorial overlay step, and as the
 * callback that receives the IM login result started in loginTencent.
 */
public class TabActivity extends BaseActivity<TabPresenter> implements ActivityCompat.OnRequestPermissionsResultCallback, TabContract.View, TutorialOverlayAdvice.Listener, TutorialOverlayLooks.Listener, TutorialOverlayOpening.Listener, TutorialOverlayTapChallenges.Listener, TutorialOverlayTapMe.Listener, TutorialOverlayTapRanking.Listener, TutorialOverlayWeekly.Listener, TIMCallBack {

    /**
     * Matches the system connectivity-change broadcast and is shared by every registration of
     * connectivityReceiver.
     */
    private static final IntentFilter INTENT_FILTER = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    /**
     * Filled asynchronously in onCreate and stays null until that load succeeds, so
     * openChatFragment must handle the null case.
     */
    public PriceTable sessionPrices;
    @BindView(R.id.main_tab)
    TabLayout tabLayout;
    @BindView(R.id.tab_icon_add)
    AppCompatImageView tabIconAdd;
    @BindView(R.id.tutorial_overlay_container)
    FrameLayout tutorialOverlay;
    @Inject
    CredentialRepository credentialRepository;
    @Inject
    DataStoreRepository storeRepository;
    @Inject Tracker tracker;
    @Inject
    GetSessionPrices getSessionPrices;

    @Inject
    GetAppHasUpdate getAppHasUpdate;

    @Inject
    GetMe getMe;

    @Inject
    LoginTencentStatus loginTentcent;

    @Inject
    GetProfileInfo getProfileInfo;

    @Inject
    RefreshSession refreshSession;
    /**
     * Positions follow the order of the tabs configured in setup; TAB_ADD never maps to a
     * fragment.
     */
    private static final int TAB_HOME = 0;
    private static final int TAB_RANKINGS = 1;
    private static final int TAB_ADD = 2;
    private static final int TAB_DISCOVER = 3;
    private static final int TAB_ME = 4;

    /**
     * A weakly held fragment may be collected after it is replaced, and the open methods then
     * build a new instance.
     */
    private WeakReference<HomeFragment> homeFragmentWeakReference;
    private WeakReference<LeaderBoardFragment> leaderBoardFragmentWeakReference;
    private WeakReference<ProfileFragment> profileFragmentWeakReference;
    private WeakReference<DiscoverFragment> discoverFragmentWeakReference;
    private UpdateAppUtility updateAppUtility;

    /**
     * Written by the tab listener and by onBackPressed; 0 means Home.
     */
    private int currentPosition = 0;
    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no network, so a null is treated as
            // disconnected.
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
            if (isConnected) {
                presenter.checkPendingLooks();
            }
        }
    };
    // Tab icons live inside the custom tab views and are looked up in setup()
    ImageView tabIconHome;
    ImageView tabIconRankings;
    ImageView tabIconDiscover;
    ImageView tabIconMe;


    /**
     * Reuses the cached Discover fragment if it still exists; fromHome tells
     * showFragmentOrScrollToTop whether a back stack was just cleared.
     */
    private void openDiscoverFragment(boolean fromHome) {
        DiscoverFragment fragment = discoverFragmentWeakReference != null ? discoverFragmentWeakReference.get() : null;
        if (fragment == null) {
            fragment = new DiscoverFragment();
            discoverFragmentWeakReference = new WeakReference<>(fragment);
        }
        showFragmentOrScrollToTop(fromHome,fragment);
    }

    private void openLeaderBoardFragment() {
        LeaderBoardFragment fragment = leaderBoardFragmentWeakReference != null ? leaderBoardFragmentWeakReference.get() : null;
        if (fragment == null) {
            fragment = new LeaderBoardFragment();
            leaderBoardFragmentWeakReference = new WeakReference<>(fragment);
        }
        // Unlike Home and Discover, re-selecting Rankings while it is visible does nothing,
        // because there is no scroll-to-top path here.
        if (!fragment.isVisible()) {
            showFragment(fragment);
        }
    }

    private void openProfileFragment() {
        ProfileFragment fragment = profileFragmentWeakReference != null ? profileFragmentWeakReference.get() : null;
        if (fragment == null) {
            // The user id is read only when a new instance is built; a cached fragment keeps the
            // id it was created with.
            fragment = ProfileFragment.newInstance(credentialRepository.getUserId(), "FROM_TAB");
            profileFragmentWeakReference = new WeakReference<>(fragment);
        }
        showFragment(fragment);
    }


    /**
     * Each tab gets its selected drawable only when it matches position. For example, 3 highlights
     * Discover and resets the other three, while 2 (Add) leaves all four unselected. The icon
     * fields are null until setup has run.
     */
    private void setTabIcons(int position) {
        tabIconHome.setImageResource(position == TAB_HOME ? R.drawable.ic_tab_home_selected : R.drawable.ic_tab_home);
        tabIconRankings.setImageResource(position == TAB_RANKINGS ? R.drawable.ic_tab_rankings_selected : R.drawable.ic_tab_rankings);
        tabIconDiscover.setImageResource(position == TAB_DISCOVER ? R.drawable.ic_tab_discover_selected : R.drawable.ic_tab_discover);
        tabIconMe.setImageResource(position == TAB_ME ? R.drawable.ic_tab_me_selected : R.drawable.ic_tab_me);
    }

    /**
     * Implemented by the Home and Discover fragments so the tab logic can ask about visibility and
     * scroll them; get returns the Fragment to place in the container.
     */
    public interface ScrollableListenerFragment{
        void scrollToTop();
        boolean isVisible();
        Fragment get();
    }

    // Re-tapping the visible tab scrolls it to the top unless a back stack was just popped
    private void showFragmentOrScrollToTop(boolean fromHome,ScrollableListenerFragment fragment){
        // If the fragment is visible and fromHome is true, neither branch runs, so nothing
        // happens.
        if (!fragment.isVisible()) {
            showFragment(fragment.get());
        }
        else if(!fromHome){
            fragment.scrollToTop();
        }
    }

    /**
     * Hides the keyboard first. The Add tab only launches AddLookActivity and leaves the fragment
     * container untouched; every other tab clears the back stack before showing its fragment.
     */
    private void showTab(int position) {
        KeyboardManager.Companion.hideSoftKeyboard(getWindow().getDecorView(),
                this);
        if (position == TAB_ADD) {
            Intent intent = new Intent(this, AddLookActivity.class);
            startActivity(intent);
            tracker.logTabBarAddClick();
        } else {
            // Read before the pop, which empties the stack. For example, with a chat screen pushed
            // above Home, tapping Home gives a count of 1, so fromHome is true and Home is
            // re-shown without a scroll.
            boolean fromHome = getSupportFragmentManager().getBackStackEntryCount() > 0;
            // POP_BACK_STACK_INCLUSIVE pops the entry with id 0 together with everything above it.
            getSupportFragmentManager().popBackStack(0, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            switch (position) {
                case TAB_DISCOVER:
                    openDiscoverFragment(fromHome);
                    tracker.logTabBarDiscoverClick();

                    break;
                case TAB_ME:
                    openProfileFragment();
                    tracker.logTabBarMeClick();

                    break;
                case TAB_RANKINGS:
                    openLeaderBoardFragment();
                    tracker.logTabBarRankingsClick();

                    break;
                case TAB_HOME:
                default:
                    openHomeFragment(fromHome);
                    tracker.logTabBarHomeClick();

                    break;
            }
        }
    }

    @Override
    public void deleteLook(@NotNull Look look) {
        if (homeFragmentWeakReference != null && homeFragmentWeakReference.get() != null) {
            homeFragmentWeakReference.get().removeDeletedLook(look);
        }
        if (profileFragmentWeakReference != null && profileFragmentWeakReference.get() != null) {
            profileFragmentWeakReference.get().removeDeletedLook(look);
        }
        if(discoverFragmentWeakReference != null && discoverFragmentWeakReference.get() != null){
            discoverFragmentWeakReference.get().removeDeletedLook(look);
        }
        // The tag matches the one used in showAllLookFragment.
        Fragment allLooksFragment = getSupportFragmentManager().findFragmentByTag(AllLooksFragment.class.getName());
        if (allLooksFragment != null) {
            ((AllLooksFragment) allLooksFragment).removeDeletedLook(look);
        }
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void endTutorial() {
        showTab(TAB_ME);
        tracker.logWalkthroughDone();
        tutorialOverlay.removeAllViews();
        tutorialOverlay.setClickable(false);
        tutorialOverlay.setVisibility(View.GONE);
    }

    @NotNull
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getVersionCode() {
        return 1538;
    }

    @Override
    public void hideTabView() {
        tabLayout.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams tabLayoutParams = (RelativeLayout.LayoutParams) tabLayout.getLayoutParams();
        tabLayoutParams.height = 0;
        tabLayout.setLayoutParams(tabLayoutParams);
        tabIconAdd.setVisibility(View.GONE);
    }

    @Override
    public void loginTencent(@NotNull String id, @NotNull String userSign) {
        LoginBusiness.loginIm(id, userSign, this);
    }

    @Override
    protected TabPresenter newPresenter() {
        return new TabPresenter(this, storeRepository, getAppHasUpdate, getMe, loginTentcent, getProfileInfo, credentialRepository);
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if (currentPosition == 0) {
            finish();
        } else {
            currentPosition = 0;
            showTab(TAB_HOME);
            setTabIcons(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are set before the base
        // class does its own setup.
        VelviVikApp.get(this).component().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        ButterKnife.bind(this);

        // Hands the stored credentials and the launching intent to the presenter, which decides
        // which view callbacks follow.
        presenter.checkState(credentialRepository, getIntent());
        // Must exist before onResume and onStop, which both call into it.
        updateAppUtility = new UpdateAppUtility(this, getAppHasUpdate, getVersionCode());
        presenter.getMe();
        // On error the stack trace is printed and sessionPrices stays null.
        getSessionPrices.execute(Unit.INSTANCE).subscribe(priceTable -> {
            sessionPrices = priceTable;
        }, Throwable::printStackTrace);
    }

    @Override
    public void onError(int i, String s) {
        presenter.loginTencent(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        presenter.handlePush(intent);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(CreditOverviewFragment.class.getName());
        // The instanceof test is already false for null, so the explicit null check adds nothing.
        if (null != fragment && fragment instanceof CreditOverviewFragment) {
            ((CreditOverviewFragment) fragment).onNewIntent(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                KeyboardManager.Companion.hideSoftKeyboard(getWindow().getDecorView(), this);
                break;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // the error is logged instead of crashing the pause.
        try {
            unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException e) {
            Timber.e(e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume to pair with the unregister in onPause.
        registerReceiver(connectivityReceiver, INTENT_FILTER);
        updateAppUtility.checkAppHasUpdate();
    }

    @Override
    protected void onStop() {
        // The update utility is stopped before the activity's own stop.
        updateAppUtility.onStop();
        super.onStop();
    }

    @Override
    public void onSuccess() {
        presenter.loginTencent(1);
        PushUtil.getInstance();
        MessageEvent.getInstance();
        String token = JPushInterface.getRegistrationID(getApplicationContext());
        if (!TextUtils.isEmpty(token)) {
            TIMOfflinePushToken param = new TIMOfflinePushToken(169L, token);
            TIMManager.getInstance().setOfflinePushToken(param, null);
        }
        presenter.navitgateToChat();
    }

    @Override
    public void openChatFragment(NomalOneToOneSession session, User user, User me) {
        if (sessionPrices == null) {
            getSessionPrices.execute(Unit.INSTANCE).subscribe(priceTable -> {
                sessionPrices = priceTable;
                showFragmentWithBackStack(OneToOneChatFragment.getChatFragment(session, user, me, sessionPrices),
                        OneToOneChatFragment.class.getName());
                VelviVikApp.hideWaitingDialog();
            }, error -> {
                VelviVikApp.hideWaitingDialog();
            });
        } else {
            showFragmentWithBackStack(OneToOneChatFragment.getChatFragment(session, user, me, sessionPrices),
                    OneToOneChatFragment.class.getName());
            VelviVikApp.hideWaitingDialog();
        }

    }

    @Override
    public void openHomeFragment(boolean fromHome) {
        setTabIcons(TAB_HOME);

        HomeFragment fragment = homeFragmentWeakReference != null ? homeFragmentWeakReference.get() : null;
        if (fragment == null) {
            fragment = new HomeFragment();
            homeFragmentWeakReference = new WeakReference<>(fragment);
        }
        showFragmentOrScrollToTop(fromHome,fragment);
    }

    @Override
    public void popBackStack() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void processPendingLooks() {
        startService(new Intent(this, LookPendingService.class));
    }

    @Override
    public void setPresenter(TabContract.Presenter presenter) {

    }

    @Override
    public void setup() {
        // Registration for push is started as soon as the tabs are set up.
        startService(new Intent(this, PushRegistrationService.class));
        tabLayout.getTabAt(TAB_HOME).setCustomView(R.layout.tab_item_home);
        tabLayout.getTabAt(TAB_RANKINGS).setCustomView(R.layout.tab_item_rankings);
        tabLayout.getTabAt(TAB_ADD).setCustomView(R.layout.tab_item_add);
        tabLayout.getTabAt(TAB_DISCOVER).setCustomView(R.layout.tab_item_discover);
        tabLayout.getTabAt(TAB_ME).setCustomView(R.layout.tab_item_me);

        tabIconHome = (ImageView) findViewById(R.id.tab_icon_home);
        tabIconRankings = (ImageView) findViewById(R.id.tab_icon_rankings);
        tabIconDiscover = (ImageView) findViewById(R.id.tab_icon_discover);
        tabIconMe = (ImageView) findViewById(R.id.tab_icon_me);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onTabSelected(tab);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentPosition = tab.getPosition();

                // Icons are left unchanged for Add, yet currentPosition still becomes 2, so a
                // later back press with an empty stack goes to Home.
                if (currentPosition != TAB_ADD) {
                    setTabIcons(currentPosition);
                }
                showTab(currentPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void showAchievementFragment(@NotNull User user) {
        // Every pushed screen is tagged with its class name so it can be found again with
        // findFragmentByTag.
        showFragmentWithBackStack(AchievementFragment.newInstance(user), AchievementFragment.class.getName());
    }

    @Override public void showAllLookFragment(@NonNull String nickname,@NonNull String userId) {
        showFragmentWithBackStack(AllLooksFragment.newInstance(nickname,userId)
                , AllLooksFragment.class.getName());
    }

    @Override
    public void showChallengesFragment(@NotNull User user) {
        ChallengeFragment fragment = new ChallengeFragment();
        showFragmentWithBackStack(fragment, ChallengeFragment.class.getName());
    }

    @Override
    public void showChatFragmernt(OneToOneChatFragment fragment) {
        showFragmentWithBackStack(fragment, OneToOneChatFragment.class.getName());
    }

    @Override
    public void showCreditFragment(@NotNull User user) {
        showFragmentWithBackStack(CreditOverviewFragment.Companion.newInstance(user), CreditOverviewFragment.class.getName());
    }

    @Override
    public void showFragment(@NonNull Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragments_container, fragment)
                .commit();
    }

    @Override
    public void showFragmentWithBackStack(@NonNull Fragment fragment, @NonNull String tag) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragments_container, fragment, tag)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void showLoginForm() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void showLogout() {
        // CLEAR_TOP removes any activities above an existing LoginActivity instance in the task.
        finish();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void showNotificationsFragment() {
        showFragmentWithBackStack(new NotificationsFragment(), NotificationsFragment.class.getName());
    }

    @Override
    public void showOptionsFragment() {
        showFragmentWithBackStack(new SettingsFragment(), SettingsFragment.class.getName());
    }

    @Override
    public void showProfile() {
        endTutorial();
    }

    @Override
    public void showSessionFragment(@NotNull User user) {
        OneToOneSessionFragment fragment = new OneToOneSessionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("user", user);
        fragment.setArguments(bundle);
        showFragmentWithBackStack(fragment, OneToOneSessionFragment.class.getName());
    }

    @Override
    public void showTabView() {
        tabLayout.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams tabLayoutParams = (RelativeLayout.LayoutParams) tabLayout.getLayoutParams();
        tabLayoutParams.height = (int) getResources().getDimension(R.dimen.bottom_navigation_height);
        tabIconAdd.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTutorial() {
        setTabIcons(TAB_DISCOVER);
        showTab(TAB_DISCOVER);
        TutorialOverlayOpening overlayOpening = new TutorialOverlayOpening(this);
        overlayOpening.setListener(this);
        tutorialOverlay.setClickable(true);
        tutorialOverlay.addView(overlayOpening);
        tutorialOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTutorialAdvice() {
        TutorialOverlayAdvice overlayAdvice = new TutorialOverlayAdvice(this);
        overlayAdvice.setListener(this);
        tutorialOverlay.removeAllViews();
        tutorialOverlay.addView(overlayAdvice);
    }

    @Override
    public void showTutorialChallenges() {
        // The Challenges screen is shown without a back stack entry during the tutorial.
        showFragment(new ChallengeFragment());
        TutorialOverlayWeekly overlayWeekly = new TutorialOverlayWeekly(this);
        overlayWeekly.setListener(this);
        tutorialOverlay.removeAllViews();
        tutorialOverlay.addView(overlayWeekly);
    }

    @Override
    public void showTutorialLooks() {
        // select fires the tab listener, which updates the icons and shows the Rankings fragment
        // before the overlay appears.
        tabLayout.getTabAt(TAB_RANKINGS).select();
        TutorialOverlayLooks overlayLooks = new TutorialOverlayLooks(this);
        overlayLooks.setListener(this);
        tutorialOverlay.removeAllViews();
        tutorialOverlay.addView(overlayLooks);

    }

    @Override
    public void showTutorialTabMe() {
        // Selects the Me tab through the listener, then swaps in the "tap me" overlay;
        // showTutorialTapMe does the same.
        tabLayout.getTabAt(TAB_ME).select();
        TutorialOverlayTapMe overlayTapMe = new TutorialOverlayTapMe(this);
        overlayTapMe.setListener(this);
        tutorialOverlay.removeAllViews();
        tutorialOverlay.addView(overlayTapMe);
    }


    @Override
    public void showTutorialTapMe() {
        tabLayout.getTabAt(TAB_ME).select();
        TutorialOverlayTapMe overlayTapMe = new TutorialOverlayTapMe(this);
        overlayTapMe.setListener(this);
        tutorialOverlay.removeAllViews();
        tutorialOverlay.addView(overlayTapMe);
    }

    @Override
    public void showWalkthrough(String userPic) {
        Intent intent = new Intent(this, WalkthroughActivity.class);
        intent.putExtra("FAS_USER_PIC", userPic);
        startActivity(intent);
        finish();
    }

    @Override
    public void trackPushNotification(@NotNull String action) {
        tracker.logPushNotification(action);
    }

    @Override
    public void updateLookOnTimeline(@NotNull Look look, Advice advice) {
        if (homeFragmentWeakReference != null && homeFragmentWeakReference.get() != null) {
            homeFragmentWeakReference.get().updateLook(look, advice);
        }
    }
}
