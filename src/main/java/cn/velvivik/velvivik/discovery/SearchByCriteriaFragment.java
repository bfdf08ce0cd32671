/*
 * Shows one page of search results, either users or hashtags, chosen by the integer passed to
 * newInstance and read back in onCreate. onViewCreated binds the list and builds the matching
 * adapter and divider. After that, the host search screen pushes results in through showUserResult
 * or showHashtagResult. Row taps come back through pickHashtag and showProfileFragment, which open
 * new screens on the back stack through the TabContract.View host. The host reference is set in
 * onAttach and cleared in onDetach, so navigation calls work only while the fragment is attached.
 */
package cn.velvivik.velvivik.discovery;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.model.Hashtag;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.following.domain.usecase.Follow;
import cn.velvivik.velvivik.following.domain.usecase.Unfollow;
import cn.velvivik.velvivik.home.TabContract;
import cn.velvivik.velvivik.profile.AllLooksFragment;
import cn.velvivik.velvivik.profile.ProfileFragment;
import cn.velvivik.velvivik.util.WrongInstanceException;

import java.util.List;

import javax.inject.Inject;

public class SearchByCriteriaFragment extends Fragment implements SearchByCriteriaContract.View {
    /**
     * Argument key holding the search type, compared against SearchFragment.SEARCH_BY_USER_POS in
     * onViewCreated.
     */
    public static final String SEARCH_TYPE = "SEARCH_TYPE";

    @Inject
    CredentialRepository credentialRepository;
    @Inject
    Follow follow;
    @Inject
    Unfollow unfollow;
    @BindView(R.id.search_results)
    RecyclerView searchRecyclerView;

    private List<Hashtag> hashtags;
    private TabContract.View parentView;
    private SearchHashtagResultAdapter searchHashtagResultAdapter;
    private SearchUserResultAdapter searchUserResultAdapter;
    private int searchType;
    private List<User> users;

    /**
     * Passing SearchFragment.SEARCH_BY_USER_POS yields a user list; any other value yields a
     * hashtag list.
     */
    public static SearchByCriteriaFragment newInstance(int searchType) {
        Bundle bundle = new Bundle();
        bundle.putInt(SEARCH_TYPE, searchType);

        SearchByCriteriaFragment fragment = new SearchByCriteriaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupHashtagRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        searchRecyclerView.setLayoutManager(layoutManager);

        searchHashtagResultAdapter = new SearchHashtagResultAdapter(getContext(), this);
        searchRecyclerView.setAdapter(searchHashtagResultAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        searchRecyclerView.addItemDecoration(dividerItemDecoration);
    }

    private void setupUserResultRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        searchRecyclerView.setLayoutManager(layoutManager);

        // The current user's id from the credential store goes to the adapter together with the
        // follow and unfollow use cases, so this must run after injection in onCreate.
        searchUserResultAdapter = new SearchUserResultAdapter(
                getActivity(), unfollow, follow, credentialRepository.getUserId(), this
        );
        searchRecyclerView.setAdapter(searchUserResultAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        searchRecyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void hideRecyclerView() {
        // The list is bound only in onViewCreated, so calls made before the view exists do nothing
        // instead of failing.
        if (searchRecyclerView != null) {
            searchRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement TabContract.View because navigation goes through it;
        // otherwise attaching fails with WrongInstanceException.
        if (!(context instanceof TabContract.View)) {
            throw new WrongInstanceException(String.format("%s must implement %s", context.getClass()
                    .getName(), TabContract.View.class.getName()));
        }

        this.parentView = (TabContract.View) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are already set when
        // anything later in creation reads them.
        VelviVikApp.get(getContext()).component().inject(this);
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();

        // A fragment built without newInstance has no arguments and is rejected here.
        if (arguments == null) {
            throw new IllegalArgumentException("SHOULD HAVE A SEARCH TYPE");
        }

        this.searchType = arguments.getInt(SEARCH_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_by_criteria, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.parentView = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Only the user position picks the user setup, so a given instance creates exactly one of
        // the two adapters.
        if (searchType == SearchFragment.SEARCH_BY_USER_POS) {
            setupUserResultRecycler();
        } else {
            setupHashtagRecycler();
        }
    }

    @Override
    public void pickHashtag(String tag_id) {
        // The tag id is inserted into the hashtag_prefix format string to build the name that
        // AllLooksFragment is opened with.
        String tagName = String.format(getString(R.string.hashtag_prefix), tag_id);
        parentView.showFragmentWithBackStack(
                AllLooksFragment.newInstance(tagName), AllLooksFragment.class.getName()
        );
    }

    @Override
    public void showHashtagResult(List<Hashtag> hashtags) {
        // Expects a hashtag-type fragment whose view exists, since searchHashtagResultAdapter is
        // created only in setupHashtagRecycler.
        this.hashtags = hashtags;
        searchRecyclerView.setVisibility(View.VISIBLE);
        searchHashtagResultAdapter.setItems(hashtags);
    }

    @Override
    public void showProfileFragment(String profileId) {
        // Opens the profile with the FROM_SEARCH marker, and uses the profile class's simple name
        // as the back stack tag.
        parentView.showFragmentWithBackStack(
                ProfileFragment.newInstance(profileId, "FROM_SEARCH"),
                ProfileFragment.class.getSimpleName()
        );
    }

    @Override
    public void showUserResult(List<User> users) {
        // Expects a user-type fragment whose view exists, since searchUserResultAdapter is created
        // only in setupUserResultRecycler.
        this.users = users;
        searchRecyclerView.setVisibility(View.VISIBLE);
        searchUserResultAdapter.setItems(users);
    }
}
