/*
 * Hosts the walkthrough step that suggests people to follow. It injects its use cases and
 * credential store, then builds the presenter from GetTopUsers and itself. On view creation it
 * sets the title to the starting limit, wires the list and asks the presenter for the top users of
 * the signed-in id. Each row's follow button reports back through followed and unfollowed, which
 * forward to the presenter, and the presenter drives loading visibility, list contents, the title
 * count and leaving. Leaving goes through the host activity, which must implement
 * WalkthroughContract.Parent.
 */
package cn.velvivik.velvivik.walkthrough.follow;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvivik.velvivik.BaseFragment;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.following.FollowUnfollowCtaView;
import cn.velvivik.velvivik.following.domain.usecase.Follow;
import cn.velvivik.velvivik.following.domain.usecase.Unfollow;
import cn.velvivik.velvivik.util.WrongInstanceException;
import cn.velvivik.velvivik.walkthrough.WalkthroughContract;
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetTopUsers;

import java.util.List;

import javax.inject.Inject;

public class FollowPeopleFragment extends BaseFragment<FollowPeopleContract.Presenter> implements FollowUnfollowCtaView.FollowUnfollowListener, FollowPeopleContract.View {
    //region Constructor
    public FollowPeopleFragment() {
    }
    //endregion

    //region Instance Variables
    @Inject
    Unfollow unfollow;
    @Inject
    Follow follow;
    @Inject
    GetTopUsers getTopUsers;
    @Inject
    CredentialRepository credentialRepository;
    @BindView(R.id.walkthrough_people_to_follow)
    RecyclerView userRecyclerView;
    @BindView(R.id.walkthrough_follow_loading)
    ProgressBar progressBar;
    @BindView(R.id.walkthrough_follow_title)
    AppCompatTextView followTitleTextView;

    private WalkthroughContract.Parent parentView;
    private FollowPeopleAdapter adapter;

    //endregion

    //region Lifecycle
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that cannot open the next step are rejected here, since dismiss calls the parent;
        // the message names both classes.
        if (context instanceof WalkthroughContract.Parent) {
            parentView = (WalkthroughContract.Parent) context;
        } else {
            throw new WrongInstanceException(String.format("%s must implement %s",
                    context.getClass().getName(),
                    WalkthroughContract.Parent.class.getName()));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate because newPresenter and setUpRecyclerView both
        // read injected fields, so those fields must be set before either runs.
        VelviVikApp.get(getContext()).component().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_follow_people, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Shows the full limit (5) until the first follow or unfollow replaces it with the
        // presenter's remaining count.
        followTitleTextView.setText(getString(R.string.walkthrough_start_following, FollowPeoplePresenter.FOLLOW_UP_LIMIT));
        // The adapter must exist before getTopUsers is called, since displayUser writes into it.
        setUpRecyclerView();
        presenter.getTopUsers(credentialRepository.getUserId());
    }


    private void setUpRecyclerView() {
        // Every row gets the same user id, so each row can hide the button on the user's own
        // entry.
        adapter = new FollowPeopleAdapter(getActivity(), unfollow, follow, credentialRepository.getUserId(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        userRecyclerView.setLayoutManager(layoutManager);
        userRecyclerView.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(userRecyclerView.getContext(),
                layoutManager.getOrientation());
        userRecyclerView.addItemDecoration(dividerItemDecoration);
    }
    //endregion

    //region FollowUnfollowView
    @Override
    public void followed() {
        presenter.followed();
    }

    @Override
    public void unfollowed() {
        presenter.unfollowed();
    }
    //endregion

    //region FollowPeopleContract.View
    @Override
    public void updateFollowingCount(int count) {
        // count is the presenter's remaining number of follows, formatted into the same string the
        // title starts with.
        followTitleTextView.setText(getString(R.string.walkthrough_start_following, count));
    }

    @Override
    public void startLoading() {
        userRecyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishLoading() {
        userRecyclerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        parentView.openTutorialFragment();
    }

    @Override
    public void displayUser(List<User> users) {
        adapter.setItems(users);
    }

    @Override
    public boolean isFinishing() {
        // Counts as finishing whenever no view exists, that is, before onCreateView returns or
        // after the view is destroyed.
        return getView() == null;
    }
    //endregion

    //region Click Listener
    @OnClick(R.id.btn_skip_following)
    void skipFollowClicked() {
        // Skipping leaves the step the same way that reaching the follow limit does.
        dismiss();
    }
    //endregion

    //region BaseFragment

    @Override
    protected FollowPeopleContract.Presenter newPresenter() {
        return new FollowPeoplePresenter(getTopUsers, this);
    }

    @Override
    public void setPresenter(FollowPeopleContract.Presenter presenter) {
        this.presenter = presenter;
    }
    //endregion
}
