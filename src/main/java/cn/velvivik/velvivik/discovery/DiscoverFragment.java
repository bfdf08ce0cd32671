/*
 * Discover tab screen that shows trending looks and an endlessly paged grid of recommended looks,
 * and opens search from its menu. It follows the contract: lifecycle callbacks, pull-to-refresh
 * and scrolling call the presenter, and the presenter calls back into the display and hide
 * methods. The presenter passes the whole accumulated list each time, and the fragment keeps
 * pageInfo so the scroll listener knows whether a next page exists and which cursor to send. The
 * host activity must implement TabContract.View before onCreate builds the adapter.
 */
package cn.velvivik.velvivik.discovery;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindDimen;
import butterknife.BindView;

import cn.velvivik.velvivik.BaseFragment;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.discovery.domain.usecase.GetRecommended;
import cn.velvivik.velvivik.discovery.domain.usecase.GetTrending;
import cn.velvivik.velvivik.home.EndlessRecyclerViewScrollListener;
import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.velvivik.home.TabContract;
import cn.velvivik.velvivik.util.NoDataView;
import cn.velvivik.velvivik.util.WrongInstanceException;
import cn.velvivik.velvivik.widget.GridSpacingItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class DiscoverFragment extends BaseFragment<DiscoverContract.Presenter> implements SwipeRefreshLayout
        .OnRefreshListener, DiscoverContract.View, TabActivity.ScrollableListenerFragment {

    /**
     * The grid has three columns; full-width rows take all three.
     */
    private static final int RECOMMENDED_SPAN_COUNT = 3;
    /**
     * Shared by all instances and used only to post the adapter's loading() call after the scroll
     * callback returns.
     */
    static final Handler HANDLER = new Handler();
    @BindView(R.id.discover_loader)
    ProgressBar discoverLoader;
    @BindView(R.id.discover_swipe_to_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recommended_list)
    RecyclerView recommendedRecyclerView;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    AppCompatTextView toolbarTitle;

    @BindDimen(R.dimen.recyclerview_item_spacing)
    int spacing;
    @Inject
    GetRecommended getRecommended;
    @Inject
    GetTrending getTrending;
    @Inject
    CredentialRepository credentialRepository;

    /**
     * Paging state from the latest recommended page; null until the first page arrives, and
     * onLoadMore does nothing while it is null.
     */
    PageInfo pageInfo;
    RecommendedLooksAdapter recommendedLooksAdapter;
    private TabContract.View parentView;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;

    /**
     * Must run after the views are bound, since it wires the refresh listener, layout manager,
     * spacing, adapter and endless scroll listener onto them.
     */
    private void setupRecycler() {
        swipeRefreshLayout.setOnRefreshListener(this);

        // Example: three consecutive items of a one-cell view type fill one row, while a type 0 or
        // type 2 item sits alone on its row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), RECOMMENDED_SPAN_COUNT);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View types 0 and 2 take the whole row, the rest one cell
                return recommendedLooksAdapter.getItemViewType(position) == 0 ||
                        recommendedLooksAdapter.getItemViewType(position) == 2 ?
                        RECOMMENDED_SPAN_COUNT : 1;
            }
        });

        recommendedRecyclerView.setLayoutManager(gridLayoutManager);
        recommendedRecyclerView.setHasFixedSize(true);
        recommendedRecyclerView.addItemDecoration(
                new GridSpacingItemDecoration(false, spacing, spacing));
        recommendedRecyclerView.setAdapter(recommendedLooksAdapter);
        // onLoadMore is called as the user nears the end of the grid; the page argument is not
        // used, because paging is driven by the cursor in pageInfo.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(final int page, int totalItemsCount, RecyclerView view) {
                if (pageInfo != null && pageInfo.hasNextPage()) {
                    presenter.getRecommendedLooks(credentialRepository.getUserId(), pageInfo.getEndCursor());
                    // Posting defers the adapter change until after the current scroll callback,
                    // and the loading state it starts is ended by loaded() in hideLoader.
                    HANDLER.post(() -> recommendedLooksAdapter.loading());
                }
            }
        };
        recommendedRecyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    @Override
    public void displayError() {
        swipeRefreshLayout.setRefreshing(false);

        discoverLoader.setVisibility(View.GONE);
        // The empty-state view appears only when neither list has anything, so a failed next page
        // or refresh leaves data that is already shown on screen.
        if (recommendedLooksAdapter.isEmpty() && recommendedLooksAdapter.trendingIsEmpty()) {
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void displayLoader() {
        discoverLoader.setVisibility(View.VISIBLE);

        noDataView.setVisibility(View.GONE);
    }

    @Override
    public void displayRecommendedLooks(List<Look> looks, PageInfo pageInfo) {
        swipeRefreshLayout.setRefreshing(false);

        // Replaced on every page, so the next onLoadMore uses this page's end cursor and stops
        // once hasNextPage is false.
        this.pageInfo = pageInfo;
        recommendedLooksAdapter.setItems(looks);
    }

    @Override
    public void displayTrendingLooks(List<Look> looks) {
        recommendedLooksAdapter.setTrendingLooks(looks);
    }

    @Override
    public Fragment get() {
        return this;
    }

    @Override
    public void hideLoader() {
        swipeRefreshLayout.setRefreshing(false);

        discoverLoader.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        // Ends the loading state that onLoadMore started; the presenter calls this before showing
        // data or an error.
        recommendedLooksAdapter.loaded();
    }

    @Override
    public boolean isFinishing() {
        // getView() is null before onCreateView and after onDestroyView, so results arriving
        // outside that window are reported as finishing.
        return getView() == null;
    }

    @Override
    protected DiscoverContract.Presenter newPresenter() {
        // The use cases passed here are null until onCreate has run injection.
        return new DiscoverPresenter(getRecommended, getTrending, this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TabContract.View) {
            parentView = (TabContract.View) context;
        } else {
            // The host's TabContract.View is needed for the adapter and for opening search, so any
            // other host fails at attach time.
            throw new WrongInstanceException(
                    String.format("%s must implement TabContract.View", context.toString()));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the injected fields are already set while the
        // base class's onCreate runs.
        VelviVikApp.get(getContext()).component().inject(this);
        super.onCreate(savedInstanceState);

        // The adapter is created only if absent and holds the host captured in onAttach;
        // onViewCreated relies on its contents to skip reloading.
        if (recommendedLooksAdapter == null) recommendedLooksAdapter = new RecommendedLooksAdapter(getActivity(), parentView);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_discovery, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discover, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        parentView = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean tookAction;

        switch (item.getItemId()) {
            case R.id.menu_item_search:
                // Search is added to the back stack so the back button returns to this screen.
                parentView.showFragmentWithBackStack(new SearchFragment(), SearchFragment.class.getSimpleName());

                tookAction = true;
                break;
            default:
                tookAction = false;
        }

        return tookAction;
    }

    @Override
    public void onRefresh() {
        // A null cursor makes the presenter clear its list and load the first page again.
        presenter.getRecommendedLooks(credentialRepository.getUserId(), null);
        presenter.getTrendingLooks(credentialRepository.getUserId());
        // Resetting the scroll listener lets it trigger again for the reloaded first page.
        endlessRecyclerViewScrollListener.resetState();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar(toolbar, toolbarTitle, false, getString(R.string.tab_discover));
        setupRecycler();

        // Each list is requested only while the adapter holds none of it, so a recreated view
        // shows the data already loaded; the loader is shown only for the recommended list.
        if (recommendedLooksAdapter.isEmpty()) {
            displayLoader();
            presenter.getRecommendedLooks(credentialRepository.getUserId(), null);
        }
        if (recommendedLooksAdapter.trendingIsEmpty()) {
            presenter.getTrendingLooks(credentialRepository.getUserId());
        }

        // The empty-state text is set here and stays hidden unless displayError finds both lists
        // empty.
        noDataView.setText(R.string.network_error_coco);
    }

    public void removeDeletedLook(Look look) {
        // May be called before onCreate has created the adapter, in which case nothing happens.
        if (recommendedLooksAdapter != null) {
            recommendedLooksAdapter.removeDeletedLook(look);
        }
    }

    @Override
    public void scrollToTop() {
        recommendedRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void setPresenter(DiscoverContract.Presenter presenter) {
        this.presenter = presenter;
    }

}
