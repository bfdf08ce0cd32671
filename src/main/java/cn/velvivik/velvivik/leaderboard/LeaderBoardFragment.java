/*
 * Hosts the rankings screen: a toolbar, two tabs linked to a ViewPager, a loader and an error
 * view. onViewCreated asks the presenter for the signed-in user's all-time boards. The presenter
 * answers through setLeaderBoard, which stores both lists and ranks and builds one
 * LeaderBoardByTypeFragment per tab, or through displayError. The stored lists outlive the view,
 * so a rebuilt view shows them at once while a fresh request runs.
 */
package cn.velvivik.velvivik.leaderboard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.velvivik.velvivik.BaseFragment;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.model.LeaderBoardBy;
import cn.velvivik.velvivik.data.model.LeaderBoardItem;
import cn.velvivik.velvivik.data.model.LeaderBoardPeriod;
import cn.velvivik.velvivik.leaderboard.domain.usecase.GetLeaderBoard;
import cn.velvivik.velvivik.util.NoDataView;
import cn.velvivik.velvivik.widget.ViewPagerAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class LeaderBoardFragment extends BaseFragment<LeaderBoardContract.Presenter>
        implements LeaderBoardContract.View {

    /**
     * Pager positions; they match the order in which the two tabs are added in onViewCreated.
     */
    private static final int LOOKS_LEADER_BOARD_POS = 0;
    private static final int ADVICE_LEADER_BOARD_POS = 1;

    @Inject GetLeaderBoard getLeaderBoard;
    @Inject CredentialRepository credentialRepository;

    @BindView(R.id.leader_board_tab) TabLayout leaderBoardTab;
    @BindView(R.id.leader_board_view_pager) ViewPager viewPager;
    @BindView(R.id.leader_board_loader) ProgressBar leaderBoardLoader;
    @BindView(R.id.no_data_view) NoDataView noDataView;
    @BindView(R.id.toolbar_title) AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbar) Toolbar toolbar;

    private ViewPagerAdapter pagerAdapter;
    private ArrayList<LeaderBoardItem> looksLeaderboard;
    private String looksRankValue;
    private ArrayList<LeaderBoardItem> adviceLeaderboard;
    private String adviceRankValue;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs first so that getLeaderBoard is already in place whenever newPresenter
        // passes it to the presenter.
        VelviVikApp.get(getContext()).component().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_leader_board, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbar(toolbar, toolbarTitle, false, getString(R.string.tab_rankings));

        // The pager starts with no pages; bindLeaderBoard supplies them once data exists.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), new SparseArrayCompat<Fragment>());

        viewPager.setAdapter(pagerAdapter);
        // The page-change listener moves the tab indicator and the tab listener below moves the
        // pager, which keeps the two in step in both directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(leaderBoardTab));
        viewPager.setCurrentItem(LOOKS_LEADER_BOARD_POS);

        leaderBoardTab.addTab(leaderBoardTab.newTab().setText(R.string.leader_board_tab_looks));
        leaderBoardTab.addTab(leaderBoardTab.newTab().setText(R.string.leader_board_tab_advice));
        leaderBoardTab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
            }
        });

        // looksLeaderboard is set only by setLeaderBoard, so a non-null value here means data
        // arrived before this view was built and can be shown without the loader.
        if(looksLeaderboard != null) {
            bindLeaderBoard();
        } else {
            leaderBoardLoader.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        }
        // The request is sent even when stored data is shown, so the presenter's answer can
        // replace it.
        presenter.getLeaderBoards(credentialRepository.getUserId(), LeaderBoardPeriod.ALL_TIME);
        // The text is set now so it is ready if displayError later reveals the view.
        noDataView.setText(R.string.network_error_coco);
    }

    /**
     * Builds new child fragments each time so their arguments carry the latest lists and ranks,
     * then hides both the loader and the error view.
     */
    private void bindLeaderBoard() {
        SparseArrayCompat<Fragment> leaderBoardFragments = new SparseArrayCompat<>();
        leaderBoardFragments.put(LOOKS_LEADER_BOARD_POS,
                LeaderBoardByTypeFragment.newInstance(LeaderBoardBy.LOOKS_RATINGS, looksLeaderboard, looksRankValue));
        leaderBoardFragments.put(ADVICE_LEADER_BOARD_POS,
                LeaderBoardByTypeFragment.newInstance(LeaderBoardBy.ADVICE_RATINGS, adviceLeaderboard, adviceRankValue));

        pagerAdapter.setItem(leaderBoardFragments);

        leaderBoardLoader.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
    }

    @Override
    public boolean isFinishing() {
        // Reports finished whenever there is no view, either before onCreateView or after the view
        // is destroyed.
        return getView() == null;
    }

    @Override
    public void setLeaderBoard(ArrayList<LeaderBoardItem> leaderboardPhotos,
                               String myLooksRank, ArrayList<LeaderBoardItem> adviceLeaderboard, String myAdviceRank) {

        this.looksLeaderboard = leaderboardPhotos;
        this.looksRankValue = myLooksRank;
        this.adviceLeaderboard = adviceLeaderboard;
        this.adviceRankValue = myAdviceRank;

        bindLeaderBoard();
    }

    @Override
    public void displayError() {
        // The error view appears only when no looks data is on hand; if earlier lists exist, they
        // stay visible and only the loader is hidden.
        if (looksLeaderboard == null || looksLeaderboard.isEmpty()) {
            noDataView.setVisibility(View.VISIBLE);
        }
        leaderBoardLoader.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(LeaderBoardContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected LeaderBoardContract.Presenter newPresenter() {
        // The presenter receives the injected use case and this fragment as its view.
        return new LeaderBoardPresenter(getLeaderBoard, this);
    }
}
