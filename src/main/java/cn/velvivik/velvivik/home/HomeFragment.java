/*
 * Hosts the home timeline. The fragment builds one TimelineAdapter, asks the presenter for the
 * first page when the list is near empty, and gets pages, errors and rating results back through
 * the HomeContract.View callbacks. An endless scroll listener requests further pages with the last
 * PageInfo cursor, and pull-to-refresh resets that listener and reloads page one. Pending looks
 * from the DataStoreRepository are added to the adapter on resume, with each first page and when a
 * local broadcast arrives. Navigation goes through the host TabContract.View, which onAttach
 * requires.
 */
package cn.velvivik.velvivik.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.velvivik.velvivik.BaseFragment;
import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataStoreRepository;
import cn.velvivik.velvivik.data.model.Advice;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.TimelineItem;
import cn.velvivik.velvivik.home.domain.usecase.GetTimeline;
import cn.velvivik.velvivik.home.domain.usecase.RateLook;
import cn.velvivik.velvivik.home.domain.usecase.WriteBitmapWithWatermark;
import cn.velvivik.velvivik.look.creation.PendingLook;
import cn.velvivik.velvivik.look.detail.LookDetailFragment;
import cn.velvivik.velvivik.look.domain.usecase.LikeAdvice;
import cn.velvivik.velvivik.phuc.quickaction.CustomRatingBar;
import cn.velvivik.velvivik.profile.ProfileFragment;
import cn.velvivik.velvivik.util.KeyboardManager;
import cn.velvivik.velvivik.util.NoDataView;
import cn.velvivik.velvivik.util.SpeedLinearLayoutManager;
import cn.velvivik.velvivik.util.WrongInstanceException;
import cn.velvivik.velvivik.widget.pull_to_refresh.CocoHeader;
import cn.velvivik.velvivik.widget.rating.RatingBarFactory;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class HomeFragment extends BaseFragment<HomeContract.Presenter>
    implements HomeContract.View, TabActivity.ScrollableListenerFragment,
    CustomRatingBar.OnActionItemClickListener, CustomRatingBar.OnDismissListener,
    OnRefreshListener {

  /**
   * Bundle key for the layout manager's scroll state, written in onSaveInstanceState and read back
   * in onViewStateRestored.
   */
  private static final String LIST_STATE_KEY = "LIST_STATE_KEY";

  /**
   * Local broadcast that carries newly created pending looks; receiver listens for it only between
   * onResume and onPause.
   */
  private static final IntentFilter INTENT_FILTER = new IntentFilter("PENDING_LOOKS_CREATED");

  @BindView(R.id.timeline_looks) RecyclerView timelineRecyclerView;

  @BindView(R.id.timeline_swipe_to_refresh) SmartRefreshLayout swipeRefreshLayout;

  @BindView(R.id.frl_progress_bar) View timelineLoader;

  @BindView(R.id.rating_overlay) RelativeLayout ratingOverlay;

  @BindView(R.id.no_data_view) NoDataView noDataView;

  @BindView(R.id.coco_header) CocoHeader cocoHeader;

  @BindView(R.id.toolbar) Toolbar toolbar;

  @BindView(R.id.toolbar_title) AppCompatTextView toolbarTitle;

  @Inject GetTimeline getTimeline;
  @Inject RateLook rateLook;
  @Inject LikeAdvice likeAdvice;
  @Inject CredentialRepository credentialRepository;
  @Inject WriteBitmapWithWatermark writeBitmapWithWatermark;
  @Inject DataStoreRepository storeRepository;
  @Inject Tracker tracker;

  /**
   * Set in onAttach and cleared in onDetach, so navigation calls through it work only while
   * attached.
   */
  private TabContract.View parentView;
  /**
   * Non-null only while a shown bar still has a rating to submit; onDismiss and onItemClick clear
   * it.
   */
  CustomRatingBar ratingBar;
  /**
   * Look whose rating bar was opened last; every rateLook call from the bar targets it.
   */
  private Look ratedLook;

  /**
   * Created in onCreate only when null, so items kept in the fragment instance survive a recreated
   * view.
   */
  private TimelineAdapter timelineAdapter;

  /**
   * Last page info received; null until the first page arrives, which keeps onLoadMore from
   * requesting anything.
   */
  private PageInfo pageInfo;
  private EndlessRecyclerViewScrollListener scrollListener;

  /**
   * Wraps each Look from the FAS_LOOK extra in a TimelineItem whose actor is the look's user,
   * appends those items, then re-adds the stored pending looks.
   */
  private final BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      ArrayList<Look> pendingJobs =
          intent.getParcelableArrayListExtra("FAS_LOOK");
      List<TimelineItem> items = new ArrayList<>();
      for (Look look : pendingJobs) {
        TimelineItem item = new TimelineItem();
        item.setObject(look);
        item.setActor(look.getUser());
        items.add(item);
      }
      timelineAdapter.addItems(items);
      timelineAdapter.addPendingLooks(storeRepository.getPendingLooks());
    }
  };

  /**
   * Builds the presenter from the injected use cases and the current user id, so injection must
   * already have run.
   */
  @Override protected HomeContract.Presenter newPresenter() {
    return new HomePresenter(getTimeline, rateLook, likeAdvice, writeBitmapWithWatermark, this,
        credentialRepository.getUserId());
  }

  @Override public Fragment get() {
    return this;
  }

  @Override public void showFragmentWithBackStack(Fragment fragment, String name) {
    parentView.showFragmentWithBackStack(fragment, name);
  }

  // Places the rating bar above the touch point, or below it when there is not enough room
  private float getRatingBarY(int touchY) {

    final int ratingBarHeight = getResources().getDimensionPixelSize(R.dimen.rating_bar_height);
    final int statusBarHeight = getResources().getDimensionPixelSize(R.dimen.status_bar_height);

    // Example: touchY 600, toolbar 56 and status bar 24 give y 520; with a bar height of 100 the
    // threshold is 150, so 520 is returned. With touchY 150, y is 70, below 150, so 174 is
    // returned instead.
    int y = touchY - toolbar.getHeight() - statusBarHeight;

    if (y < ratingBarHeight * 1.5) {
      return touchY + statusBarHeight;
    }

    return y;
  }

  @Override public void setPresenter(HomeContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_home, container, false);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {

    // Injection precedes super.onCreate, so every @Inject field is set before the base onCreate
    // runs and before the adapter below reads credentialRepository and tracker.
    VelviVikApp.get(getContext()).component().inject(this);
    super.onCreate(savedInstanceState);

    if (timelineAdapter == null) {
      timelineAdapter = new TimelineAdapter(getActivity(), presenter, this,
          credentialRepository.getUserId(), tracker);
    }
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);

    setupToolbar(toolbar, toolbarTitle, false, getString(R.string.tab_home));
    setHasOptionsMenu(true);

    setupRecycler();
    // A count of zero or one counts as no loaded timeline, matching displayError. A retained
    // adapter with more items skips both the loader and the reload.
    if (timelineAdapter.getItemCount() <= 1) {
      timelineLoader.setVisibility(View.VISIBLE);
      noDataView.setVisibility(View.GONE);
      presenter.getTimelineFirstPage();
    }
    // Only displayError makes this view visible, so it always shows the network error text.
    noDataView.setText(R.string.network_error_coco);
  }

  private void setupRecycler() {

    SpeedLinearLayoutManager layoutManager =
        new SpeedLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

    timelineRecyclerView.setLayoutManager(layoutManager);

    // With no animator, the frequent notifyDataSetChanged calls redraw rows without change
    // animations.
    timelineRecyclerView.setItemAnimator(null);

    swipeRefreshLayout.setOnRefreshListener(this);

    timelineRecyclerView.setAdapter(timelineAdapter);

    scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
      // Requests nothing when no page has arrived yet or the last page reported no next page.
      @Override public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        if (pageInfo != null && pageInfo.hasNextPage()) {
          presenter.getTimelineNext(pageInfo.getEndCursor());
        }
      }
    };

    timelineRecyclerView.addOnScrollListener(scrollListener);
  }

  /**
   * Replaces the adapter contents, re-adds pending looks, ends any pull-to-refresh and hides both
   * the loader and the error view.
   */
  @Override public void displayTimeline(List<TimelineItem> items, PageInfo pageInfo) {
    cocoHeader.setVisibility(View.VISIBLE);
    swipeRefreshLayout.finishRefresh();
    this.pageInfo = pageInfo;
    timelineAdapter.setItems(items);
    timelineAdapter.addPendingLooks(storeRepository.getPendingLooks());
    timelineLoader.setVisibility(View.GONE);
    noDataView.setVisibility(View.GONE);
  }

  @Override public void appendItems(List<TimelineItem> items, PageInfo pageInfo) {
    this.pageInfo = pageInfo;
    timelineAdapter.setItems(items);
  }

  /**
   * Only logging uses the look. The whole list is redrawn to show the new rating.
   */
  @Override public void updateRatedLook(Look look) {
    tracker.logHearts(look, credentialRepository.getUserId(), "FROM_HOME");
    timelineAdapter.notifyDataSetChanged();
  }

  /**
   * Keeps an already filled timeline on screen after a failed load, and shows the error view only
   * when the list is effectively empty.
   */
  @Override public void displayError() {
    swipeRefreshLayout.finishRefresh();
    timelineLoader.setVisibility(View.GONE);
    // Show the error view when the timeline holds at most one item
    if (timelineAdapter.getItemCount() <= 1) {
      noDataView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Logs the share with its deeplink, then hands the bitmap to the presenter for watermarking.
   */
  @Override public void onShareClick(String deeplink, Bitmap bitmap) {
    tracker.logSharing(deeplink, "FROM_HOME");
    presenter.writeBitmapWithWatermark(this.getContext(), bitmap);
  }

  @Override public void openAdvice(Look look) {
    tracker.logHomeReadAllAdvice();
    parentView.showFragmentWithBackStack(
        LookDetailFragment.newInstance(look.getUserId(), look, Constant.SEE_ADVICE_MODE, "FROM_HOME", null),
        LookDetailFragment.class.getName());
  }

  @Override public void writeAdvice(Look look) {
    tracker.logAddAdviceIntention("TIMELINE_ADVICE_BUTTON");
    parentView.showFragmentWithBackStack(
        LookDetailFragment.newInstance(look.getUserId(), look, Constant.WRITE_ADVICE_MODE, "FROM_HOME", null),
        LookDetailFragment.class.getName());
  }

  /**
   * The read grant lets the app chosen in the chooser open the content URI of the shared image.
   */
  @Override public void shareLook(Uri fileUri) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("image/*");
    intent.putExtra(Intent.EXTRA_STREAM, fileUri);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

    startActivity(Intent.createChooser(intent, getString(R.string.look_share_via)));
  }

  /**
   * Starts the bar at 0 hearts when the look has no rating yet, otherwise at its current star
   * count.
   */
  @Override public void showRatingBar(View itemView, Look look) {
    ratedLook = look;
    int rating = 0;

    if (look.getRating() != null) {
      rating = look.getRating().getStars();
    }

    ratingBar = RatingBarFactory.Companion.create(getContext(),
        RatingBarFactory.Companion.getDefaultTotalHearts(), rating);

    ratingBar.setOnActionItemClickListener(this);
    ratingBar.setOnDismissListener(this);
    ratingBar.show(itemView, (int) getResources().getDimension(R.dimen.rating_bar_y_offset_on_home));
  }

  @Override public void displayRateView(int position, Look look) {

  }

  @Override public void onDismiss() {
    // ratingBar is null until a bar has been shown and is cleared once its value is submitted, so
    // each bar's rating is sent for ratedLook only once.
    if (ratingBar != null) {
      presenter.rateLook(ratedLook, ratingBar.getRating());
      ratingBar = null;
    }
  }

  /**
   * position is zero-based, so a click on the first heart (position 0) sends a rating of 1.
   */
  @Override public void onItemClick(@NotNull CustomRatingBar rating, int position, int panelHeight) {
    presenter.rateLook(ratedLook, position + 1);
    // A heart click closes the bar without onDismiss, so nothing is left to submit.
    ratingBar = null;
  }

  /**
   * Hides the soft keyboard before pushing the profile screen onto the back stack.
   */
  @Override public void displayProfile(String userId) {
    KeyboardManager.Companion.hideSoftKeyboard(getView(), getContext());
    showFragmentWithBackStack(ProfileFragment.newInstance(userId, "FROM_ADVICE"),
        ProfileFragment.class.getName());
  }

  /**
   * Fails fast when the host cannot handle navigation, since parentView is used without null
   * checks.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof TabContract.View) {
      parentView = (TabContract.View) context;
    } else {
      throw new WrongInstanceException(
          String.format("%s must implement TabContract.View", context.toString()));
    }
  }

  /**
   * Reports finishing whenever the fragment has no view, so it is true before onCreateView and
   * after the view is destroyed.
   */
  @Override public boolean isFinishing() {
    return getView() == null;
  }

  /**
   * Re-adds pending looks that were stored while the fragment was paused. Both receivers
   * registered here are removed in onPause.
   */
  @Override public void onResume() {
    super.onResume();
    timelineAdapter.addPendingLooks(storeRepository.getPendingLooks());
    LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, INTENT_FILTER);
    presenter.registerReceiver();
    parentView.showTabView();
  }

  @Override public void onPause() {
    super.onPause();
    LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    presenter.unRegisterReceiver();
  }

  @Override public void onDetach() {
    super.onDetach();
    parentView = null;
  }

  /**
   * Skips saving when the view was never bound, because the recycler field is still null then.
   */
  @Override public void onSaveInstanceState(Bundle outState) {
    if (timelineRecyclerView != null) {
      outState.putParcelable(LIST_STATE_KEY, timelineRecyclerView.getLayoutManager()
          .onSaveInstanceState());
    }

    super.onSaveInstanceState(outState);
  }

  @Override public void onViewStateRestored(@Nullable Bundle savedViewState) {
    super.onViewStateRestored(savedViewState);
    if (savedViewState != null) {
      Parcelable savedRecyclerLayoutState = savedViewState.getParcelable(LIST_STATE_KEY);
      timelineRecyclerView.getLayoutManager()
          .onRestoreInstanceState(savedRecyclerLayoutState);
    }
  }

  //********************* Menu ********************//

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_home, menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Only the notifications item is handled here; every other item goes to the base
    // implementation.
    switch (item.getItemId()) {
      case R.id.menu_item_notifications:
        tracker.logOwnProfileNotifications();
        presenter.onNotificationsClick();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void showNotificationsFragment() {
    parentView.showNotificationsFragment();
  }

  @Override public void updateViewWhenReceivedNotification() {
    // The lookup can return null when the menu has not been inflated into the toolbar yet.
    MenuItem notificationsBellIcon = toolbar.getMenu().findItem(R.id.menu_item_notifications);
    if (notificationsBellIcon != null) {
      notificationsBellIcon.setIcon(R.drawable.ic_notification_red_dot);
    }
  }

  @Override public void scrollToTop() {
    // Submits and clears any open rating bar before scrolling, so its value is not lost.
    onDismiss();
    timelineRecyclerView.smoothScrollToPosition(0);
  }

  /**
   * Resetting the endless listener lets onLoadMore fire again for pages after the reloaded first
   * page.
   */
  @Override public void onRefresh(RefreshLayout refreshLayout) {
    timelineLoader.setVisibility(View.VISIBLE);
    tracker.logHomePullToRefresh();
    scrollListener.resetState();
    presenter.getTimelineFirstPage();
  }

  /**
   * Updates the first item whose object equals the look and stops there. It stores the passed
   * instance and sets the new advice only when the item has no best advice yet.
   */
  @Override public void updateLook(Look look, Advice newAdvice) {
    if (timelineAdapter != null) {
      for (TimelineItem item : timelineAdapter.getItems()) {
        if (item.getObject().equals(look)) {
          item.setObject(look);
          if (newAdvice != null && item.getBestAdvice() == null) item.setBestAdvice(newAdvice);
          timelineAdapter.notifyDataSetChanged();
          return;
        }
      }
    }
  }

  /**
   * Logs the thumb with the item's best advice and its look id, then redraws the list.
   */
  @Override public void notifyUpdateAdvices(TimelineItem item) {
    tracker.logThumb(item.getBestAdvice(), item.getObject()
        .getLookId(), credentialRepository.getUserId());
    timelineAdapter.notifyDataSetChanged();
  }

  /**
   * The presenter changes the adapter's list directly; the list is redrawn only when it reports a
   * removal.
   */
  public void removeDeletedLook(Look look) {
    if (timelineAdapter != null) {
      if (presenter.removeLook(look, timelineAdapter.getItems())) {
        timelineAdapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * Removes the look from both the adapter and the store, then broadcasts the cancellation under
   * the same FAS_LOOK extra key that the incoming pending-look broadcast uses.
   */
  @Override public void cancelLookCreation(PendingLook look) {
    timelineAdapter.removePendingLook(look);
    storeRepository.removePendingLook(look);

    Intent intent = new Intent("PENDING_LOOK_CANCEL");
    intent.putExtra("FAS_LOOK", look);
    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
  }
}
