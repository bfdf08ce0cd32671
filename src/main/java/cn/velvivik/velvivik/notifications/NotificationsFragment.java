/*
 * Shows the user's notifications as a paged list with pull-to-refresh and scroll-triggered loading
 * of further pages. Requests go through the presenter with a cursor, null meaning the first page,
 * and the presenter answers through loaded() and then displayNotifications or displayError. The
 * PageInfo kept from each response decides whether scrolling asks for the next page. The host
 * activity must implement TabContract.View, and clicked items open their fragment on its back
 * stack.
 */
package cn.velvivik.velvivik.notifications;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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

import cn.velvivik.velvivik.BaseFragment;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.Notification;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.home.EndlessRecyclerViewScrollListener;
import cn.velvivik.velvivik.home.TabContract;
import cn.velvivik.velvivik.notifications.domain.usecase.GetNotifications;
import cn.velvivik.velvivik.util.NoDataView;
import cn.velvivik.velvivik.util.WrongInstanceException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NotificationsFragment extends BaseFragment<NotificationsContract.Presenter> implements
		SwipeRefreshLayout.OnRefreshListener, NotificationItemView.NotificationItemListener,
		NotificationsContract.View {

	@Inject
	GetNotifications getNotifications;

	static final Handler HANDLER = new Handler();

	private TabContract.View parentView;

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.toolbar_title)
	AppCompatTextView toolbarTitle;
	@BindView(R.id.notification_recycler_view)
	RecyclerView notificationRecyclerView;
	@BindView(R.id.no_data_view)
	NoDataView noDataView;
	@BindView(R.id.notification_swipe)
	SwipeRefreshLayout swipeRefresh;

	PageInfo pageInfo;
	NotificationAdapter adapter;

	private EndlessRecyclerViewScrollListener scrollListener;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Attaching to a host that does not implement TabContract.View fails at once with
		// WrongInstanceException, so parentView is never null afterwards.
		if (!(context instanceof TabContract.View)) {
			throw new WrongInstanceException(
					String.format("%s must implement %s", context.getClass().getName(),
							TabContract.View.class.getName()));
		}
		parentView = (TabContract.View) context;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Injection runs before super.onCreate so that getNotifications is already set when the
		// base class's onCreate runs.
		VelviVikApp.get(getContext()).component().inject(this);
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);

		// The adapter survives view recreation because it is built only once per fragment
		// instance, which is what lets onViewCreated skip refetching.
		if (adapter == null) {
			adapter = new NotificationAdapter(getContext(), this);
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_notifications, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupToolbar(toolbar, toolbarTitle, true, getString(R.string.notifications_toolbar_title));
		setupRecycler();

		// The network-error text is the default, and displayNotifications swaps in the no-data
		// text only for an empty result.
		noDataView.setText(R.string.network_error_coco);

		swipeRefresh.setOnRefreshListener(this);
		// Only an empty adapter triggers the spinner and a first-page request, so returning to a
		// populated list keeps its items without a reload.
		if (adapter.getItemCount() == 0) {
			swipeRefresh.setRefreshing(true);
			presenter.getNotifications(null);
		}
	}

	@Override
	public void onNotificationItemClick(Fragment fragment) {
		parentView.showFragmentWithBackStack(fragment, fragment.getClass().getName());
	}

	private void setupRecycler() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
		notificationRecyclerView.setLayoutManager(layoutManager);
		notificationRecyclerView.setHasFixedSize(true);
		DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
		notificationRecyclerView.addItemDecoration(decoration);

		notificationRecyclerView.setAdapter(adapter);
		scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
			@Override
			public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
				// Nothing loads until a first response has set pageInfo, and nothing loads once
				// hasNextPage is false.
				if (pageInfo != null && pageInfo.hasNextPage()) {
					presenter.getNotifications(pageInfo.getEndCursor());
					// The adapter call is posted to run after the scroll callback instead of
					// changing the adapter inside it.
					HANDLER.post(() -> adapter.loading());
				}
			}
		};
		notificationRecyclerView.addOnScrollListener(scrollListener);
	}

	@Override
	public void onRefresh() {
		// Resetting the scroll listener before a first-page request lets its page counting start
		// again for the refreshed list.
		scrollListener.resetState();
		presenter.getNotifications(null);
	}

	@Override
	protected NotificationsContract.Presenter newPresenter() {
		return new NotificationsPresenter(getNotifications, this);
	}

	@Override
	public void setPresenter(NotificationsContract.Presenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void loaded() {
		swipeRefresh.setRefreshing(false);

		noDataView.setVisibility(View.GONE);
		adapter.loaded();
	}

	@Override
	public boolean isFinishing() {
		// Reports finishing once the view is gone, for example after onDestroyView, even though
		// the fragment object still exists.
		return getView() == null;
	}

	@Override
	public void displayNotifications(List<Notification> notifications, PageInfo pageInfo) {
		// The new PageInfo is stored even for an empty result, so a null or last-page value stops
		// further loading.
		this.pageInfo = pageInfo;

		// An empty result clears the adapter's items and shows the no-data message.
		if (notifications == null || notifications.isEmpty()) {
			adapter.setItems(new ArrayList<>());
			noDataView.setText(R.string.no_data_coco);
			noDataView.setVisibility(View.VISIBLE);
		} else {
			// The presenter passes its accumulated list, so the adapter receives every page shown
			// so far, not only the newest one.
			adapter.setItems(notifications);
		}
	}

	@Override
	public void displayError() {
		// An error shows the message only over an empty list, and items already on screen stay
		// visible.
		if (adapter.getItemCount() == 0) {
			noDataView.setText(R.string.network_error_coco);
			noDataView.setVisibility(View.VISIBLE);
		}
	}
}
