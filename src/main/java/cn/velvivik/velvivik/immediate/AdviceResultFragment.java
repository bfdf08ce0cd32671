/*
 * Shows the vote result for one look. onAttach requires the host to implement TabContract.View.
 * onCreate injects dependencies and reads the look id from the arguments. onViewCreated either
 * asks the presenter to fetch the result or, when the presenter already holds a look, rebinds from
 * it without a fetch. The presenter then calls the bind methods to fill in the image, the counts,
 * the animated arc and percentage, the voter avatars and the advice count. Pull-to-refresh fetches
 * again with the same id, onStop and onStart pause and replay the animations, and every navigation
 * goes through the host's back stack.
 */
package cn.velvivik.velvivik.immediate;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvivik.velvivik.BaseFragment;
import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.badge.BadgeFragment;
import cn.velvivik.velvivik.badge.StylistLevelFragment;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.home.TabContract;
import cn.velvivik.velvivik.immediate.domain.usecase.GetImmediateLookResult;
import cn.velvivik.velvivik.profile.ProfileFragment;
import cn.velvivik.velvivik.util.CropCircleTransformation;
import cn.velvivik.velvivik.util.WrongInstanceException;
import cn.velvivik.velvivik.widget.UserInfoHeaderView;
import cn.velvivik.velvivik.widget.text.VelvivikTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class AdviceResultFragment extends BaseFragment<AdviceResultContract.Presenter> implements
        SwipeRefreshLayout.OnRefreshListener, AdviceResultContract.View {

    /**
     * A single shared evaluator, used by bindCounter to blend between the black and tertiary
     * colours; it holds no per-call state.
     */
    private static final ArgbEvaluator ARGB_EVALUATOR = new ArgbEvaluator();
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that first
     * initialises this class. All instances share it.
     */
    static final Handler HANDLER = new Handler();

    @BindView(R.id.immediate_advice_swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Inject
    GetImmediateLookResult getImmediateLookResult;
    @Inject
    CredentialRepository credentialRepository;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.immediate_advice_image)
    AppCompatImageView lookImage;
    @BindView(R.id.immediate_advice_no_data)
    View noData;
    @BindView(R.id.immediate_advice_loader)
    View loader;
    @BindView(R.id.immediate_advice_result_pie)
    ViewGroup resultPieGroup;
    @BindView(R.id.immediate_advice_result_circle)
    SemiCircleView resultCircleView;
    @BindView(R.id.immediate_advice_result_circle_bg)
    SemiCircleView bgCircleView;
    @BindView(R.id.immediate_advice_like)
    ViewGroup likeGroup;
    @BindView(R.id.immediate_advice_like_count)
    AppCompatTextView likeCount;
    @BindView(R.id.immediate_advice_dislike)
    ViewGroup dislikeGroup;
    @BindView(R.id.immediate_advice_dislike_count)
    AppCompatTextView dislikeCount;
    @BindView(R.id.immediate_advice_percent)
    AppCompatTextView percentText;
    @BindView(R.id.immediate_advice_scroll)
    ScrollView scrollView;
    @BindDimen(R.dimen.immediate_advice_vote_pic_size)
    int votePicSize;
    @BindDimen(R.dimen.immediate_advice_vote_pic_margin)
    int votePicMargin;
    @BindView(R.id.user_info)
    UserInfoHeaderView userInfoHeaderView;
    @BindView(R.id.tv_number_of_advices)
    VelvivikTextView tvNumberOfAdvices;
    @BindView(R.id.immediate_advice_dislike_users)
    FlexboxLayout dislikeVotersLayout;
    @BindView(R.id.immediate_advice_like_users)
    FlexboxLayout likeVotersLayout;
    /**
     * Set in onAttach; every navigation call below goes through it.
     */
    private TabContract.View parentView;

    /**
     * Resolved in onCreate; these are the two ends of the colour blend in bindCounter.
     */
    private int blackColor;
    private int tertiaryColor;
    /**
     * Read from the "FAS_LOOK_ID" argument written by newInstance. It stays null if the fragment
     * was created without arguments.
     */
    private String lookId;
    /**
     * Both animations are created together in bindCounter and are null until it first runs, which
     * is why onStop checks them.
     */
    private ValueAnimator percentAnimator;
    private SemiCircleAnimation semiCircleAnimation;
    /**
     * True only when onStop cancelled a percent animation that was still started; onStart clears
     * it after replaying.
     */
    private boolean animationsStopped;
    /**
     * Stays 0 until bindNumberOfAdvices runs, and openAdvicesPage ignores taps while it is 0.
     */
    private int numberOfAdvices;
    /**
     * Built once in onCreate and reused for every voter avatar so each one is cropped to a circle.
     */
    private CropCircleTransformation transformation;

    /**
     * Failures are only logged. Returning false from both callbacks leaves Glide's normal handling
     * of the target in place.
     */
    private final RequestListener<String,GlideDrawable> imageListener = new RequestListener<String, GlideDrawable>() {
        @Override
        public boolean onException(final Exception e, final String model, final Target<GlideDrawable> target, final boolean isFirstResource) {
            Timber.e(e.getMessage());
            return false;
        }

        @Override
        public boolean onResourceReady(final GlideDrawable resource, final String model, final Target<GlideDrawable> target, final boolean isFromMemoryCache, final boolean isFirstResource) {
            // The scroll to the bottom is posted so it runs after the current message, once the
            // image is set. The null check covers scrollView having been cleared by the time the
            // post runs.
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    if (scrollView != null) {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }
            });
            return false;
        }
    };

    /**
     * Appends one square avatar per user, votePicSize on each side, padded on the left, top and
     * right but not the bottom. Each avatar opens that user's profile when tapped. Views are only
     * added, so callers clear the group first.
     */
    private void addVoters(ViewGroup group, List<User> users) {
        for (final User user : users) {
            final AppCompatImageView img = new AppCompatImageView(getContext());
            img.setLayoutParams(new ViewGroup.MarginLayoutParams(votePicSize, votePicSize));
            img.setPadding(votePicMargin, votePicMargin, votePicMargin, 0);
            Glide.with(getContext()).load(user.getProfileMediaUrl()).bitmapTransform(transformation).placeholder(R.drawable.placeholder_profile_circle).into(img);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    parentView.showFragmentWithBackStack(ProfileFragment.newInstance(user.getUserId(), "FROM_IMMEDIATE_ADVICE_RESULT"), ProfileFragment.class.getName());
                }
            });
            group.addView(img);
        }
    }

    /**
     * The look id goes under "FAS_LOOK_ID", the same key onCreate reads.
     */
    public static AdviceResultFragment newInstance(String lookId) {
        Bundle args = new Bundle();
        args.putString("FAS_LOOK_ID", lookId);
        AdviceResultFragment fragment = new AdviceResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The dislike count comes first in the parameter list. Both the arc and the percentage animate
     * over one second from zero.
     */
    @Override
    public void bindCounter(final int dislikeCount, final int likeCount, int percent, float angle) {
        this.likeCount.setText(String.valueOf(likeCount));
        this.dislikeCount.setText(String.valueOf(dislikeCount));
        // The percent becomes a blend fraction between black and the tertiary colour. For example,
        // 75 gives 0.75, a colour three quarters of the way to tertiary; 0 gives pure black.
        final int targetColor = (int) ARGB_EVALUATOR.evaluate(percent / 100.0f, blackColor, tertiaryColor);
        ((GradientDrawable) percentText.getBackground().getCurrent()).setColor(targetColor);
        // The arc is reset to zero before animating toward angle; onStart does the same before a
        // replay.
        resultCircleView.setAngle(0);
        resultCircleView.setColor(targetColor);

        semiCircleAnimation = new SemiCircleAnimation(resultCircleView, angle);
        semiCircleAnimation.setDuration(1000L);
        resultCircleView.startAnimation(semiCircleAnimation);

        // Counts from 0 up to percent. Each update writes text such as "42%", and Locale.ENGLISH
        // keeps the digits the same on every device locale.
        percentAnimator = ValueAnimator.ofInt(0, percent);
        percentAnimator.setDuration(1000L);
        percentAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                percentText.setText(String.format(Locale.ENGLISH, "%d%%", (Integer) animation.getAnimatedValue()));
            }
        });
        percentAnimator.start();
    }

    @Override
    public void bindLook(String url) {
        // A scaled-down thumbnail loads first. The listener scrolls to the bottom once the full
        // image is ready.
        Glide.with(getContext()).load(url).thumbnail(Constant.THUMBNAIL_RATIO).listener(imageListener).into(lookImage);
    }

    @Override
    public void bindNumberOfAdvices(final int numberOfAdvices) {
        // Kept so openAdvicesPage can tell whether there is anything to open.
        this.numberOfAdvices = numberOfAdvices;
        tvNumberOfAdvices.setVisibility(View.VISIBLE);
        tvNumberOfAdvices.setText(String.format(getString(R.string.number_of_advices), numberOfAdvices));
    }

    @Override
    public void bindUser(User user) {
        userInfoHeaderView.bindView(user, this);
    }

    @Override
    public void bindVoters(List<User> dislikeVoters, List<User> likeVoters) {
        // Both rows are emptied first so a rebind after a refresh does not duplicate avatars.
        dislikeVotersLayout.removeAllViews();
        likeVotersLayout.removeAllViews();

        // At most MAX_VOTERS_COUNT avatars per row. subList is a view over the given list, and an
        // empty list adds nothing.
        List<User> shownVoters = dislikeVoters.subList(0, Math.min(dislikeVoters.size(), Constant.MAX_VOTERS_COUNT));
        addVoters(dislikeVotersLayout, shownVoters);
        shownVoters = likeVoters.subList(0, Math.min(likeVoters.size(), Constant.MAX_VOTERS_COUNT));
        addVoters(likeVotersLayout, shownVoters);
    }

    @Override
    public void closeAdviceResult() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public boolean isFinishing() {
        // Reports finishing whenever there is no view, both before onCreateView and after the view
        // is destroyed.
        return getView() == null;
    }

    @Override
    protected AdviceResultContract.Presenter newPresenter() {
        // Uses the use case injected in onCreate, so it must not run before that injection.
        return new AdviceResultPresenter(this, getImmediateLookResult);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host fails fast with WrongInstanceException, naming both the host class and
        // the required interface.
        if (context instanceof TabContract.View) {
            parentView = (TabContract.View) context;
        } else {
            throw new WrongInstanceException(String.format("%s must implement %s", context.getClass().getName(), TabContract.View.class.getName()));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so both injected fields are already set while the
        // base class runs.
        VelviVikApp.get(getContext()).component().inject(this);
        super.onCreate(savedInstanceState);
        blackColor = ResourcesCompat.getColor(getResources(), android.R.color.black, null);
        tertiaryColor = ResourcesCompat.getColor(getResources(), R.color.colorTertiary, null);
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        if (args != null) {
            lookId = args.getString("FAS_LOOK_ID");
        }
        transformation = new CropCircleTransformation(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view itself.
        return inflater.inflate(R.layout.fragment_immediate_advice_result, container, false);
    }

    @Override
    public void onRefresh() {
        // Refetches with the same look id. The refresh spinner is cleared in setLoaded.
        presenter.getLookImmediateAdvice(lookId);
    }

    /**
     * Replays both one-second animations from the start if onStop cut them short.
     */
    @Override
    public void onStart() {
        super.onStart();
        // animationsStopped is only set after bindCounter created both animations, so neither is
        // null here.
        if (animationsStopped) {
            animationsStopped = false;
            resultCircleView.setAngle(0);
            resultCircleView.startAnimation(semiCircleAnimation);
            percentAnimator.start();
        }
    }

    /**
     * Cancels both one-second animations so their callbacks stop writing to the views once the
     * fragment stops. If they were still running, onStart replays them.
     */
    @Override
    public void onStop() {
        if (percentAnimator != null) {
            // isStarted is false once an animation has ended, so a finished animation is not
            // replayed on the next start.
            animationsStopped = percentAnimator.isStarted();
            percentAnimator.cancel();
        }
        if (semiCircleAnimation != null) {
            semiCircleAnimation.cancel();
        }
        super.onStop();
    }

    @Override
    public void onUserInfoClick() {
        // Opens the profile for the user id held by credentialRepository, not one taken from the
        // header's bound user.
        parentView.showFragmentWithBackStack(ProfileFragment.newInstance(credentialRepository.getUserId(), "FROM_LOOK_DETAILS"), ProfileFragment.class.getName());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first because every line below uses the bound views.
        ButterKnife.bind(this, view);
        setupToolbar(toolbar, toolbarTitle, true, getString(R.string.immediate_advice_result_title));
        swipeRefresh.setOnRefreshListener(this);
        // The background arc is a full 180 degrees in the screen background colour. The result arc
        // is drawn with its own colour over it.
        bgCircleView.setAngle(180);
        bgCircleView.setColor(ResourcesCompat.getColor(getResources(), R.color.screen_background, null));
        bgCircleView.requestLayout();
        resultCircleView.setColor(ResourcesCompat.getColor(getResources(), R.color.colorTertiary, null));
        // With no look in the presenter, a fetch starts and the loader shows. Otherwise the view
        // is marked loaded and filled from the presenter's data without a new request.
        if (presenter.getLook() == null) {
            presenter.getLookImmediateAdvice(lookId);
            loader.setVisibility(View.VISIBLE);
        } else {
            setLoaded();
            presenter.bindView();
        }
    }

    @OnClick(R.id.tv_number_of_advices)
    public void openAdvicesPage() {
        // Taps do nothing until bindNumberOfAdvices has reported at least one advice.
        if (numberOfAdvices > 0) {
            // The back-stack name here is a screen label, while the other navigation calls use the
            // class name.
            parentView.showFragmentWithBackStack(ImmediateAdviceListFragment.newInstance(credentialRepository.getUserId(), lookId), "FROM_IMMEDIATE_ADVICE_RESULT");
        }
    }

    @Override
    public void setLoaded() {
        // Stops the pull-to-refresh spinner, hides the loader and the no-data view, and shows all
        // result widgets.
        swipeRefresh.setRefreshing(false);
        noData.setVisibility(View.GONE);
        loader.setVisibility(View.GONE);
        resultPieGroup.setVisibility(View.VISIBLE);
        dislikeGroup.setVisibility(View.VISIBLE);
        likeGroup.setVisibility(View.VISIBLE);
        percentText.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(AdviceResultContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showBadgesPage() {
        // The null check covers calls that arrive before onAttach has set parentView.
        if (parentView != null) {
            parentView.showFragmentWithBackStack(BadgeFragment.Companion.newInstance(), BadgeFragment.class.getName());
        }
    }

    @Override
    public void showNoData() {
        // Only shows the no-data view; the loader and result widgets keep whatever visibility they
        // already have.
        noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStylistLevelsPage() {
        if (parentView != null) {
            parentView.showFragmentWithBackStack(StylistLevelFragment.Companion.newInstance(), StylistLevelFragment.class.getName());
        }
    }
}
