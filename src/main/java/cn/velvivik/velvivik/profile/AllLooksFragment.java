/*
 * Screen that shows a grid of looks for either one user or one hashtag, depending on which factory
 * built it. onCreate reads the arguments into hashtag, username and userId. onViewCreated then
 * sets up the toolbar, wires the grid with an endless scroll listener, and asks the presenter for
 * the first page when the adapter is empty. The presenter answers through displayLooks, which
 * stores the PageInfo that the scroll listener later uses to request the next page by cursor. A
 * non-null hashtag selects the hashtag path at every branch; otherwise the user path is taken.
 */
package cn.velvivik.velvivik.profile;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindInt;
import butterknife.BindView;

import cn.velvivik.velvivik.BaseFragment;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.home.EndlessRecyclerViewScrollListener;
import cn.velvivik.velvivik.home.TabContract;
import cn.velvivik.velvivik.profile.domain.usecase.GetLooks;
import cn.velvivik.velvivik.profile.domain.usecase.GetLooksByHashtag;
import cn.velvivik.velvivik.util.WrongInstanceException;
import cn.velvivik.velvivik.widget.GridSpacingItemDecoration;

import java.util.List;

import javax.inject.Inject;

/**
 * AllLooksFragment displays all looks of a user or of a hashtag
 */

public class AllLooksFragment extends BaseFragment<AllLooksContract.Presenter>
        implements AllLooksContract.View {
    @Inject
    GetLooks getLooks;

    @Inject
    CredentialRepository credentialRepository;

    @Inject
    GetLooksByHashtag getLooksByHashtag;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    AppCompatTextView toolbarTitle;

    @BindView(R.id.all_look_list)
    RecyclerView allLooksRecyclerView;

    @BindView(R.id.all_looks_progress_bar)
    ProgressBar allLooksLoadingProgress;

    @BindInt(R.integer.all_looks_column_count)
    int columnCount;

    private AllLooksAdapter allLooksAdapter;
    private TabContract.View parentView;
    /**
     * Paging metadata from the last page received. It stays null until the first displayLooks
     * call, and while it is null no next page is requested.
     */
    private PageInfo pageInfo;

    private String hashtag;
    private String username;
    /**
     * Starts as an empty string, but becomes null when the hashtag factory built the fragment,
     * because reading a missing Bundle key returns null.
     */
    private String userId = "";

    /**
     * Hashtag factory: sets only FAS_HASHTAG, so userId and username are read back as null in
     * onCreate.
     */
    public static Fragment newInstance(String hashtag) {
        AllLooksFragment allLooksFragment = new AllLooksFragment();

        Bundle data = new Bundle();
        data.putString("FAS_HASHTAG", hashtag);
        allLooksFragment.setArguments(data);

        return allLooksFragment;
    }

    /**
     * User factory: leaves FAS_HASHTAG unset, so hashtag is null and every branch takes the user
     * path.
     */
    public static AllLooksFragment newInstance(String userId, String username) {
        AllLooksFragment allLooksFragment = new AllLooksFragment();

        Bundle data = new Bundle();
        data.putString("FAS_USER_ID", userId);
        data.putString("FAS_USERNAME", username);
        allLooksFragment.setArguments(data);

        return allLooksFragment;
    }

    private void setupRecycler() {
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);

        allLooksRecyclerView.setLayoutManager(layoutManager);
        allLooksRecyclerView.setAdapter(allLooksAdapter);

        int spacing = getResources().getDimensionPixelSize(R.dimen.recyclerview_item_spacing);
        allLooksRecyclerView.addItemDecoration(new GridSpacingItemDecoration(false, spacing, spacing));

        // The cast is valid because the layout manager built above is a GridLayoutManager.
        RecyclerView.OnScrollListener scrollListener = new EndlessRecyclerViewScrollListener(
                (GridLayoutManager) layoutManager
        ) {
            // The page and count arguments are not used; the next request depends only on the
            // stored PageInfo and its end cursor.
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Triggered only when new data needs to be appended to the list
                if (pageInfo == null || !pageInfo.hasNextPage()) {
                    return;
                }

                // Hashtag screens page by hashtag plus cursor. User screens call getLookNext with
                // the cursor alone, since that method takes no user id.
                if (hashtag != null) {
                    presenter.getLooksByHashtag(hashtag, pageInfo.getEndCursor());
                } else {
                    presenter.getLookNext(pageInfo.getEndCursor());
                }
            }
        };

        // Adds the scroll listener to RecyclerView
        allLooksRecyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void displayError() {
        // An error only hides the spinner. The list and pageInfo keep their previous values, so
        // the next scroll still requests from the last good cursor.
        hideProgressBar();
    }

    @Override
    public void displayLooks(List<Look> looks, PageInfo pageInfo) {
        // Storing pageInfo here means the next scroll event sees the new end cursor and
        // hasNextPage flag.
        this.pageInfo = pageInfo;

        allLooksAdapter.setItems(looks);
    }

    @Override
    public void displayProgressBar() {
        allLooksLoadingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        allLooksLoadingProgress.setVisibility(View.GONE);
    }

    @Override
    public boolean isFinishing() {
        // Reports finishing whenever the fragment has no view, for example before onCreateView or
        // after the view has been destroyed.
        return getView() == null;
    }

    @Override
    protected AllLooksContract.Presenter newPresenter() {
        // Uses the injected use cases, so it is only valid after injection has run in onCreate.
        return new AllLooksPresenter(getLooks, getLooksByHashtag, this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement TabContract.View, because it becomes the navigation
        // target handed to each grid cell. Any other host fails here, at attach time.
        if (!(context instanceof TabContract.View)) {
            throw new WrongInstanceException(
                    String.format("%s must implement TabContract.View", context.toString()));
        }

        parentView = (TabContract.View) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected use cases and repository are
        // already set when the base class's onCreate runs.
        VelviVikApp.get(getContext())
                .component()
                .inject(this);

        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // Only one factory's keys are present, so the others read back as null; for example, the
        // hashtag factory leaves hashtag set and userId null.
        if (getArguments() != null) {
            userId = getArguments().getString("FAS_USER_ID");
            username = getArguments().getString("FAS_USERNAME");
            hashtag = getArguments().getString("FAS_HASHTAG");
        }

        // onAttach runs before onCreate, so parentView is already set when the adapter captures
        // it. The adapter lives as long as the fragment rather than its view, so loaded items
        // survive when the view is recreated.
        allLooksAdapter = new AllLooksAdapter(getActivity(), parentView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_looks, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clears the activity reference once the fragment is detached; the adapter created in
        // onCreate still holds the reference it was given.
        parentView = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter builds the title from whichever of username and hashtag is set; the other
        // one is null.
        setupToolbar(toolbar, toolbarTitle, true, presenter.getTitle(username, hashtag));
        setupRecycler();

        // An empty adapter means nothing has been loaded yet. When the view is recreated while the
        // adapter still holds items, no new first-page request is sent.
        final boolean shouldFetch = allLooksAdapter.getItemCount() == 0;
        if (shouldFetch) {
            if (hashtag != null) {
                // A null cursor asks for the first page of the hashtag.
                presenter.getLooksByHashtag(hashtag, null);
            } else {
                // Passes the viewed user's id together with the viewer id taken from the
                // credential repository.
                presenter.getLooksFirstPage(userId, credentialRepository.getUserId());
            }
        }
    }

    public void removeDeletedLook(Look look) {
        // Returns early if onCreate has not run yet or the look is not in the list. List.remove
        // finds the entry by Look.equals, so equality must match the deleted look.
        if (allLooksAdapter == null || !allLooksAdapter.getItems().remove(look)) {
            return;
        }

        // Refreshes the whole grid rather than one position, because the index of the removed item
        // is not tracked.
        allLooksAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(AllLooksContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
