/*
 * Hosts the challenge screen. It receives the GetChallenge use case by injection, wraps it in a
 * ChallengePresenter, and asks the presenter to fetch once the layout is bound. The presenter then
 * calls back displayLoading and hideLoading, and either displayChallenge, which fills two vertical
 * lists with objectives and prizes, or displayError, which replaces the content with a no-data
 * message.
 */
package cn.velvivik.velvivik.challenge;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velvivik.velvivik.BaseFragment;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.challenge.domain.usecase.GetChallenge;
import cn.velvivik.velvivik.data.model.Challenge;
import cn.velvivik.velvivik.data.model.ChallengeObjectiveWithScore;
import cn.velvivik.velvivik.data.model.ChallengePrize;
import cn.velvivik.velvivik.util.NoDataView;

import java.util.List;

import javax.inject.Inject;

public class ChallengeFragment extends BaseFragment<ChallengeContract.Presenter>
        implements ChallengeContract.View {

    /**
     * Set by the app component in onCreate and handed to the presenter in newPresenter.
     */
    @Inject
    GetChallenge getChallenge;

    /**
     * Both adapters are created once in onCreate and attached again to the newly bound
     * RecyclerViews each time the view is created.
     */
    private ChallengeObjectiveAdapter objectiveAdapter;

    private ChallengeRewardAdapter rewardAdapter;

    /**
     * These view fields are bound in onViewCreated and stay null until then, so the display
     * methods need an existing view.
     */
    @BindView(R.id.challenge_container)
    NestedScrollView challengeContainer;

    @BindView(R.id.challenge_progress)
    ProgressBar challengeProgresBar;

    @BindView(R.id.challenge_objectives)
    RecyclerView objectiveRecyclerView;

    @BindView(R.id.challenge_rewards)
    RecyclerView rewardsRecyclerView;

    @BindView(R.id.no_data_view)
    NoDataView noDataView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    AppCompatTextView toolbarTitle;

    /**
     * Each list gets its own LinearLayoutManager because a layout manager can be attached to only
     * one RecyclerView at a time.
     */
    private void setupRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        objectiveRecyclerView.setLayoutManager(layoutManager);

        objectiveRecyclerView.setAdapter(objectiveAdapter);

        LinearLayoutManager rewardsLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        rewardsRecyclerView.setLayoutManager(rewardsLayoutManager);

        rewardsRecyclerView.setAdapter(rewardAdapter);
    }

    @Override
    public void displayChallenge(Challenge challenge, List<ChallengeObjectiveWithScore> objectives) {

        // Shows the container again, since displayError sets it to GONE.
        challengeContainer.setVisibility(View.VISIBLE);

        objectiveAdapter.setItems(objectives);

        // Prizes come straight from the challenge, while the presenter has already paired the
        // objectives with the user's scores.
        List<ChallengePrize> prizes = challenge.getPrizes();

        rewardAdapter.setItems(prizes);
    }

    @Override
    public void displayError() {

        // The presenter calls this when the challenge is missing or no scores came back.
        challengeContainer.setVisibility(View.GONE);

        noDataView.setText(R.string.no_challenge);

        noDataView.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayLoading() {

        challengeProgresBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {

        challengeProgresBar.setVisibility(View.GONE);
    }

    @Override
    public boolean isFinishing() {
        // Counts as finishing whenever the fragment holds no view, both before onCreateView
        // returns and after the view is destroyed.
        return getView() == null;
    }

    @Override
    protected ChallengeContract.Presenter newPresenter() {
        return new ChallengePresenter(getChallenge, this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Injection comes before super.onCreate, so getChallenge is already set when the base
        // class's onCreate runs.
        VelviVikApp.get(getContext()).component().inject(this);

        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        rewardAdapter = new ChallengeRewardAdapter(getActivity());

        objectiveAdapter = new ChallengeObjectiveAdapter(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_challenge, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding has to come first because setupToolbar and setupRecyclerView both use the bound
        // fields.
        ButterKnife.bind(this, view);

        setupToolbar(toolbar, toolbarTitle, true,
                getString(R.string.challenge_toolbar_title));

        setupRecyclerView();

        // The fetch starts only after both lists have adapters, so the presenter's callbacks have
        // something to fill.
        presenter.fetchChallenge();
    }

    @Override
    public void setPresenter(ChallengeContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
