/*
 * Hosts the achievement screen: a fragment that receives injected dependencies, inflates a layout
 * with two score views and a loader, and hands its arguments to a presenter built from the current
 * user id. The presenter calls back into the bind methods, which pass the fragment itself to each
 * score view so their clicks can reach showStylistLevelsPage. Navigation goes through the host
 * activity, which must implement TabContract.View.
 */
package cn.velvivik.velvivik.achievement;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.velvivik.velvivik.achievement.domain.usecase.GetUserLevelInfo;
import cn.velvivik.velvivik.badge.BadgeFragment;
import cn.velvivik.velvivik.badge.StylistLevelFragment;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.model.Level;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.home.TabContract;
import cn.velvivik.velvivik.util.WrongInstanceException;

import javax.inject.Inject;

public class AchievementFragment extends BaseFragment<AchievementContract.Presenter> implements AchievementContract.View {

    @Inject CredentialRepository credentialRepository;
    @Inject GetUserLevelInfo getUserLevelInfo;

    @BindView(R.id.achievement_advice) AdviceAchievementView adviceAchievementView;
    @BindView(R.id.achievement_loader) ProgressBar loaderView;
    @BindView(R.id.achievement_look) LookAchievementView lookAchievementView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) AppCompatTextView toolbarTitle;

    private TabContract.View parentView;

    /**
     * Stores the user under USER_KEY, the same key AchievementPresenter.checkUser reads; a null
     * user still puts the key, getParcelable then returns null, and the presenter falls back to
     * fetching.
     */
    public static AchievementFragment newInstance(User user) {
        Bundle data = new Bundle();
        data.putParcelable("USER_KEY", user);
        AchievementFragment achievementFragment = new AchievementFragment();
        achievementFragment.setArguments(data);
        return achievementFragment;
    }

    @Override public void bindAdviceAchievementView(int score, Level level) {
        adviceAchievementView.setup(this, score, level);
    }

    @Override public void bindLookAchievementView(int score, Level level) {
        lookAchievementView.setup(this, score, level);
    }

    /**
     * Counts as finishing whenever the fragment holds no view, so both before onCreateView returns
     * and after the view is destroyed.
     */
    @Override public boolean isFinishing() {
        return getView() == null;
    }

    /**
     * Reads the user id from the injected repository, so injection must already have happened when
     * this runs.
     */
    @Override protected AchievementContract.Presenter newPresenter() {
        return new AchievementPresenter(credentialRepository.getUserId(), getUserLevelInfo, this);
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host cannot navigate, since both show...Page methods call
        // parentView.
        if (!(context instanceof TabContract.View)) {
            throw new WrongInstanceException(String.format("%s must implement TabContract.View", context.toString()));
        }
        parentView = (TabContract.View) context;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so both injected fields are already set when the
        // base class runs its own onCreate; newPresenter depends on them.
        VelviVikApp.get(getContext()).component().inject(this);
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override public void loading() {
        loaderView.setVisibility(View.VISIBLE);
    }

    @Override public void loaded() {
        loaderView.setVisibility(View.GONE);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_achievement, container, false);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar(toolbar, toolbarTitle, true, getString(R.string.achievement_toolbar_title));
        // Runs after the toolbar is set up and passes the Bundle from newInstance, or null if the
        // fragment was created without arguments.
        presenter.checkUser(getArguments());
    }

    @Override public void setPresenter(AchievementContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Pushes the badges page onto the back stack, using the class name as the tag.
     */
    @Override public void showBadgesPage() {
        parentView.showFragmentWithBackStack(
                BadgeFragment.Companion.newInstance(),
                BadgeFragment.class.getName()
        );
    }

    @Override public void showStylistLevelsPage() {
        parentView.showFragmentWithBackStack(
                StylistLevelFragment.Companion.newInstance(),
                StylistLevelFragment.class.getName()
        );
    }
}
