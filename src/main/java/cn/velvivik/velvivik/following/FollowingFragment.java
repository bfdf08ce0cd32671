/*
 * Shows a paged list of the users one user follows, or of that user's followers, inside a
 * swipe-to-refresh RecyclerView; the type argument picks which list. The fragment asks the
 * presenter for a page by type, user id and cursor. The presenter answers through
 * displayFollowing, displayError or one of the empty-state methods. The PageInfo of each loaded
 * page is kept so the endless scroll listener can request the next page from its end cursor; a
 * refresh discards it and swaps in a fresh adapter. Row clicks come back through
 * showProfileFragment, which hands a profile screen to the host activity.
 */
package cn.velvivik.velvivik.following;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velvivik.velvivik.BaseFragment;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.following.domain.usecase.Follow;
import cn.velvivik.velvivik.following.domain.usecase.GetFollower;
import cn.velvivik.velvivik.following.domain.usecase.GetFollowing;
import cn.velvivik.velvivik.following.domain.usecase.Unfollow;
import cn.velvivik.velvivik.home.EndlessRecyclerViewScrollListener;
import cn.velvivik.velvivik.home.TabContract;
import cn.velvivik.velvivik.profile.ProfileFragment;
import cn.velvivik.velvivik.util.NoDataView;
import cn.velvivik.velvivik.util.WrongInstanceException;

import java.util.List;

import javax.inject.Inject;

public class FollowingFragment extends BaseFragment<FollowingContract.Presenter>
    implements SwipeRefreshLayout.OnRefreshListener, FollowingContract.View {

  @BindView(R.id.following_list) RecyclerView followingRecycler;
  @BindView(R.id.no_data_view) NoDataView noDataView;
  @BindView(R.id.following_swipe_to_refresh) SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.toolbar_title) AppCompatTextView toolbarTitle;
  @Inject GetFollowing getFollowing;
  @Inject GetFollower getFollower;
  @Inject Unfollow unfollow;
  @Inject Follow follow;
  @Inject CredentialRepository credentialRepository;

  private TabContract.View parentView;
  private FollowingAdapter followingAdapter;
  private EndlessRecyclerViewScrollListener scrollListener;
  /**
   * Paging state from the latest page; null before the first response and after a refresh, which
   * blocks load-more until a page arrives.
   */
  private PageInfo pageInfo;
  /**
   * Defaults to the following list; onCreate replaces it only when the arguments hold a "TYPE"
   * key.
   */
  private String type = "FOLLOWING";
  private String userId;

  /**
   * The keys written here must match those read in onCreate; userId is the owner of the list, not
   * necessarily the viewer.
   */
  public static FollowingFragment newInstance(String type, String userId) {
    Bundle arguments = new Bundle();
    arguments.putString("FAS_USER_ID", userId);
    arguments.putString("TYPE", type);
    FollowingFragment fragment = new FollowingFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  private void setupRecycler() {
    LinearLayoutManager layoutManager =
        new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    followingRecycler.setLayoutManager(layoutManager);
    followingRecycler.setHasFixedSize(true);
    swipeRefreshLayout.setOnRefreshListener(this);
    followingRecycler.setAdapter(followingAdapter);
    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(getContext(), layoutManager.getOrientation());
    followingRecycler.addItemDecoration(dividerItemDecoration);
    // The page and item counts passed in are ignored and paging is driven only by the stored
    // cursor; a missing pageInfo, or a page with no next page, stops further requests.
    scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
      @Override public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        if (pageInfo != null && pageInfo.hasNextPage()) {
          presenter.getUserList(type, userId, pageInfo.getEndCursor());
        }
      }
    };
    followingRecycler.addOnScrollListener(scrollListener);
  }

  @Override public void displayEmptyFollower() {
    swipeRefreshLayout.setRefreshing(false);
    noDataView.setVisibility(View.VISIBLE);
    noDataView.setText(R.string.follower_empty);
    followingRecycler.setVisibility(View.GONE);
  }

  @Override public void displayEmptyFollowing() {
    swipeRefreshLayout.setRefreshing(false);
    noDataView.setVisibility(View.VISIBLE);
    noDataView.setText(R.string.following_empty);
    followingRecycler.setVisibility(View.GONE);
  }

  /**
   * Only a list with at most one adapter item falls back to the no-data view, so a failed
   * load-more leaves the rows already shown in place.
   */
  @Override public void displayError() {
    swipeRefreshLayout.setRefreshing(false);
    if (followingAdapter.getItemCount() <= 1) {
      noDataView.setVisibility(View.VISIBLE);
      noDataView.setText(R.string.network_error_coco);
    }
  }

  /**
   * Rows are appended, not replaced, and the new pageInfo becomes the cursor source for the next
   * scroll-triggered load.
   */
  @Override public void displayFollowing(List<User> userList, PageInfo pageInfo) {
    this.pageInfo = pageInfo;
    swipeRefreshLayout.setRefreshing(false);
    followingRecycler.setVisibility(View.VISIBLE);
    noDataView.setVisibility(View.GONE);
    followingAdapter.addPageInfo(pageInfo);
    followingAdapter.addMoreItems(userList);
  }

  /**
   * Reports finishing whenever the fragment has no view, so callers can tell that view-bound work
   * can no longer run.
   */
  @Override public boolean isFinishing() {
    return getView() == null;
  }

  @Override protected FollowingPresenter newPresenter() {
    return new FollowingPresenter(getFollowing, getFollower, this, credentialRepository);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // The host activity must implement TabContract.View, since profile navigation goes through it;
    // any other host fails fast here.
    if (!(context instanceof TabContract.View)) {
      throw new WrongInstanceException(
          String.format("%s must implement TabContract.View", context.toString()));
    } else {
      this.parentView = (TabContract.View) context;
    }
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection runs before anything else so the fields that newPresenter and the adapter
    // construction read are already set.
    VelviVikApp.get(getContext()).component().inject(this);
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    Bundle bundle = getArguments();
    if (bundle != null && bundle.containsKey("TYPE")) {
      type = bundle.getString("TYPE");
      userId = bundle.getString("FAS_USER_ID");
    }
    // The adapter is built once per fragment instance; onRefresh is the only other place that
    // replaces it.
    if (followingAdapter == null) {
      String eventSource =
          presenter.getEventSourceTypeForFollowUnfollow(userId, credentialRepository.getUserId(),
              type);
      followingAdapter =
          new FollowingAdapter(eventSource, LayoutInflater.from(getContext()), unfollow, follow,
              credentialRepository.getUserId(), this);
    }
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_following, container, false);
    // Views are bound here, so the bound fields are usable only from onViewCreated onward.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onDetach() {
    super.onDetach();
    // Dropping the host reference on detach keeps the fragment from holding the activity after it
    // is gone.
    parentView = null;
  }

  /**
   * Resetting pageInfo and installing a new adapter discards every loaded row; the first page is
   * then requested with a null cursor.
   */
  @Override public void onRefresh() {
    pageInfo = null;
    String eventSource =
        presenter.getEventSourceTypeForFollowUnfollow(userId, credentialRepository.getUserId(),
            type);
    followingAdapter =
        new FollowingAdapter(eventSource, LayoutInflater.from(getContext()), unfollow, follow,
            credentialRepository.getUserId(), this);
    followingRecycler.setAdapter(followingAdapter);
    presenter.getUserList(type, userId, null);
  }

  @Override public void onViewCreated(View root, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(root, savedInstanceState);
    setupToolbar(toolbar, toolbarTitle, true,
        presenter.getTitle(type, getString(R.string.following_toolbar_title),
            getString(R.string.follower_toolbar_title)));
    setupRecycler();
    // A load starts only when the adapter has at most one item. If pageInfo was kept from earlier,
    // the request resumes from its end cursor; otherwise it asks for the first page.
    if (followingAdapter.getItemCount() <= 1) {
      swipeRefreshLayout.setRefreshing(true);
      if (pageInfo != null) {
        presenter.getUserList(type, userId, pageInfo.getEndCursor());
      } else {
        presenter.getUserList(type, userId, null);
      }
    }
    // Preloads the error text; this line does not change the view's visibility.
    noDataView.setText(R.string.network_error_coco);
  }

  @Override public void setPresenter(FollowingContract.Presenter presenter) {
    this.presenter = presenter;
  }

  /**
   * The event source is derived from the list owner (this.userId) rather than the clicked user
   * passed in, together with the viewer's id and the list type.
   */
  @Override public void showProfileFragment(String userId) {
    String eventSourceType =
        presenter.getEventSourceTypeForProfile(this.userId, credentialRepository.getUserId(), type);
    parentView.showFragmentWithBackStack(ProfileFragment.newInstance(userId, eventSourceType),
        ProfileFragment.class.getName());
  }
}
