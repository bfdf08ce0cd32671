/*
 * Shows one leaderboard list, looks or advice, together with the user's own rank. newInstance
 * packs the type, items and rank into arguments, onCreate unpacks them and builds the adapter, and
 * onViewCreated binds the views, sets up the list and feeds it the items. Row clicks come back
 * through showProfileFragment, which asks the attached TabContract.View host to push a profile
 * fragment onto the back stack.
 */
package cn.velvivik.velvivik.leaderboard;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.model.LeaderBoardBy;
import cn.velvivik.velvivik.data.model.LeaderBoardItem;
import cn.velvivik.velvivik.home.TabContract;
import cn.velvivik.velvivik.leaderboard.domain.usecase.GetLeaderBoard;
import cn.velvivik.velvivik.profile.ProfileFragment;
import cn.velvivik.velvivik.util.SpeedLinearLayoutManager;
import cn.velvivik.velvivik.util.WrongInstanceException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LeaderBoardByTypeFragment extends Fragment implements LeaderBoardByTypeContract.View {

    @Inject GetLeaderBoard getLeaderBoardUsers;
    @Inject CredentialRepository credentialRepository;

    @BindView(R.id.leader_board_users) RecyclerView leaderBoardRecyclerView;
    @BindView(R.id.leaderboard_loading_progresbar) ProgressBar progressBar;
    @BindView(R.id.my_ranking) AppCompatTextView myRanking;

    private List<LeaderBoardItem> leaderBoardItems;
    private String myRank;
    private TabContract.View parentView;
    private LeaderBoardAdapter leaderBoardAdapter;
    private LeaderBoardBy type;

    /**
     * The type is stored by enum name so that onCreate can restore it with LeaderBoardBy.valueOf.
     */
    public static Fragment newInstance(LeaderBoardBy leaderBoardBy, ArrayList<LeaderBoardItem> leaderBoardItemList, String myRank) {

        Bundle arguments = new Bundle();
        arguments.putString("LEADER_BOARD_TYPE", leaderBoardBy.name());
        arguments.putParcelableArrayList("LEADER_BOARD_LIST", leaderBoardItemList);
        arguments.putString("LEADER_BOARD_RANK", myRank);

        Fragment fragment = new LeaderBoardByTypeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails fast when the hosting context cannot show fragments, since showProfileFragment
        // relies on parentView.
        if (!(context instanceof TabContract.View)) {
            throw new WrongInstanceException(String.format("%s must implement %s", context.getClass().getName(),
                   TabContract.View.class.getName()));
        }
        parentView = (TabContract.View) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        VelviVikApp.get(getContext()).component().inject(this);
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if(args != null) {
            leaderBoardItems = args.getParcelableArrayList("LEADER_BOARD_LIST");
            // Bundle.getString returns the "-" default both when the key is absent and when null
            // was stored, so a null rank passed to newInstance is shown as "-".
            myRank = args.getString("LEADER_BOARD_RANK", "-");
            // valueOf throws if the stored name is null or does not match a LeaderBoardBy
            // constant.
            type = LeaderBoardBy.valueOf(args.getString("LEADER_BOARD_TYPE"));
        }
        // The adapter is created once per fragment instance and then kept, so a recreated view
        // reuses it instead of building a new one.
        if(leaderBoardAdapter == null) {
            leaderBoardAdapter = new LeaderBoardAdapter(this, getActivity(), type);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_leader_board_by_type, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        parentView = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bindings must exist before the RecyclerView and the rank text below are touched.
        ButterKnife.bind(this, view);

        SpeedLinearLayoutManager layoutManager =
                new SpeedLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        leaderBoardRecyclerView.setLayoutManager(layoutManager);
        leaderBoardRecyclerView.setAdapter(leaderBoardAdapter);

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(leaderBoardRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        leaderBoardRecyclerView.addItemDecoration(dividerItemDecoration);

        // myRank was filled in onCreate, which runs before onViewCreated.
        myRanking.setText(myRank);

        leaderBoardAdapter.setItems(leaderBoardItems);
    }

    @Override
    public void showProfileFragment(String userId) {
        // parentView is set in onAttach and cleared in onDetach, so this call needs the fragment
        // to be attached.
        parentView.showFragmentWithBackStack(ProfileFragment.newInstance(userId, "FROM_RANKINGS"), ProfileFragment.class.getName());
    }
}
