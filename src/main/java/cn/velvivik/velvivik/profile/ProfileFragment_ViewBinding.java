/*
 * Connects a ProfileFragment to its inflated view tree. The constructor looks up each required
 * child in source, casts it to the field's type and stores it on the fragment, then attaches
 * debounced click listeners that forward taps to the fragment's handler methods. It also reads one
 * dimension resource into target.spacing. Views that carry a listener are kept in the numbered
 * View fields so that unbind can detach them. unbind nulls every view field on the fragment and
 * this binder's target, and may be called only once per binding.
 */
package cn.velvivik.velvivik.profile;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.following.FollowUnfollowCtaView;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  private ProfileFragment target;

  /**
   * Each numbered field holds one view that received a click listener and is kept only so unbind
   * can remove it. Views bound without a listener are not stored here.
   */
  private View view2131755611;

  private View view2131755630;

  private View view2131755615;

  private View view2131755613;

  private View view2131755628;

  private View view2131755629;

  private View view2131755627;

  private View view2131755624;

  private View view2131755622;

  private View view2131755643;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException when the id is missing from source.
    // The quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
    target.profilePhotoView = Utils.findRequiredViewAsType(source, R.id.profile_photo_view, "field 'profilePhotoView'", ProfilePhotoView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast.
    // That same object gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.profile_username, "field 'usernameTextView' and method 'onEditUsernameClicked'");
    target.usernameTextView = Utils.castView(view, R.id.profile_username, "field 'usernameTextView'", AppCompatTextView.class);
    view2131755611 = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap calls onEditUsernameClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditUsernameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_credit, "field 'menuCredits' and method 'onCreditClicked'");
    target.menuCredits = Utils.castView(view, R.id.profile_menu_credit, "field 'menuCredits'", LinearLayout.class);
    view2131755630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreditClicked();
      }
    });
    target.userLookCountContainer = Utils.findRequiredViewAsType(source, R.id.profile_user_look_count_container, "field 'userLookCountContainer'", LinearLayout.class);
    target.ivLooksCount = Utils.findRequiredViewAsType(source, R.id.iv_looks_count, "field 'ivLooksCount'", ImageView.class);
    target.userLookCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_looks_count, "field 'userLookCountTextView'", AppCompatTextView.class);
    target.lookListView = Utils.findRequiredViewAsType(source, R.id.profile_look_list, "field 'lookListView'", RecyclerView.class);
    target.followerCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_followers_count, "field 'followerCountTextView'", AppCompatTextView.class);
    target.followingCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_followings_count, "field 'followingCountTextView'", AppCompatTextView.class);
    target.followCtaView = Utils.findRequiredViewAsType(source, R.id.profile_follow_cta, "field 'followCtaView'", FollowUnfollowCtaView.class);
    view = Utils.findRequiredView(source, R.id.user_look_level, "field 'lookLevelView' and method 'onUserLookLevelClicked'");
    target.lookLevelView = Utils.castView(view, R.id.user_look_level, "field 'lookLevelView'", AppCompatImageView.class);
    view2131755615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserLookLevelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_advice_level, "field 'adviceLevelView' and method 'onUserAdviceLevelClicked'");
    target.adviceLevelView = Utils.castView(view, R.id.user_advice_level, "field 'adviceLevelView'", AppCompatTextView.class);
    view2131755613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserAdviceLevelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_challenges, "field 'menuChallenge' and method 'onChallengesClick'");
    target.menuChallenge = Utils.castView(view, R.id.profile_menu_challenges, "field 'menuChallenge'", ConstraintLayout.class);
    view2131755628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChallengesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_achievements, "field 'menuAchievements' and method 'onAchievementsClick'");
    target.menuAchievements = Utils.castView(view, R.id.profile_menu_achievements, "field 'menuAchievements'", ConstraintLayout.class);
    view2131755629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAchievementsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_sessions, "field 'sessionMenu' and method 'onSessionsClick'");
    target.sessionMenu = Utils.castView(view, R.id.profile_menu_sessions, "field 'sessionMenu'", ConstraintLayout.class);
    view2131755627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSessionsClick();
      }
    });
    target.sessionIcon = Utils.findRequiredViewAsType(source, R.id.session_icon, "field 'sessionIcon'", AppCompatImageView.class);
    target.profileLoader = Utils.findRequiredViewAsType(source, R.id.profile_loader, "field 'profileLoader'", ProgressBar.class);
    target.profileNetworkError = Utils.findRequiredViewAsType(source, R.id.profile_network_error, "field 'profileNetworkError'", AppCompatTextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.profile_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvAccountStatus = Utils.findRequiredViewAsType(source, R.id.tv_account_status, "field 'tvAccountStatus'", AppCompatTextView.class);
    // These three views only receive listeners and the fragment has no field for them, so unbind
    // just detaches their listeners.
    view = Utils.findRequiredView(source, R.id.lnl_following, "method 'onFollowingCtaClick'");
    view2131755624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowingCtaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_followers, "method 'onFollowerCtaClick'");
    view2131755622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowerCtaClick();
      }
    });
    // The id profile_photo is also bound inside ProfilePhotoView as its image. findRequiredView
    // returns the first view with that id it finds anywhere in source.
    view = Utils.findRequiredView(source, R.id.profile_photo, "method 'onProfilePhotoClick'");
    view2131755643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfilePhotoClick();
      }
    });
    // getDimensionPixelSize rounds the dimension to whole pixels for the device density and gives
    // at least 1 pixel for a nonzero value.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.spacing = res.getDimensionPixelSize(R.dimen.recyclerview_item_spacing);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied into a local before the field is cleared, so a second unbind throws instead
    // of running against null.
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that reads these fields gets null, so it must not touch views once
    // unbind has run.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.profilePhotoView = null;
    target.usernameTextView = null;
    target.menuCredits = null;
    target.userLookCountContainer = null;
    target.ivLooksCount = null;
    target.userLookCountTextView = null;
    target.lookListView = null;
    target.followerCountTextView = null;
    target.followingCountTextView = null;
    target.followCtaView = null;
    target.lookLevelView = null;
    target.adviceLevelView = null;
    target.menuChallenge = null;
    target.menuAchievements = null;
    target.sessionMenu = null;
    target.sessionIcon = null;
    target.profileLoader = null;
    target.profileNetworkError = null;
    target.swipeRefreshLayout = null;
    target.tvAccountStatus = null;

    // Each anonymous listener captures target. Clearing the listener before dropping the reference
    // keeps a view that lives on elsewhere from holding the fragment reachable.
    view2131755611.setOnClickListener(null);
    view2131755611 = null;
    view2131755630.setOnClickListener(null);
    view2131755630 = null;
    view2131755615.setOnClickListener(null);
    view2131755615 = null;
    view2131755613.setOnClickListener(null);
    view2131755613 = null;
    view2131755628.setOnClickListener(null);
    view2131755628 = null;
    view2131755629.setOnClickListener(null);
    view2131755629 = null;
    view2131755627.setOnClickListener(null);
    view2131755627 = null;
    view2131755624.setOnClickListener(null);
    view2131755624 = null;
    view2131755622.setOnClickListener(null);
    view2131755622 = null;
    view2131755643.setOnClickListener(null);
    view2131755643 = null;
  }
}
