/*
 * Shows the immediate-look result for one look: like and dislike counts, a percent badge and
 * half-circle that animate from zero, voter avatars that open profiles, and a pull-to-refresh
 * advice list that loads further pages as it scrolls. Its arguments carry a user id and a look id,
 * which onCreate reads and which go into every paginated request. View creation wires the list,
 * loads the first page when the adapter is empty, and either fetches the look result or rebinds
 * what the presenter already holds. The presenter answers through bindCounter, bindVoters,
 * setAdviceList, loaded and notifyUpdateAdvices. The host activity must implement
 * TabContract.View, which is used to push profile screens onto the back stack.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindDimen;
import butterknife.BindView;

import cn.velvivik.velvivik.BaseFragment;
import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.model.Advice;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.home.EndlessRecyclerViewScrollListener;
import cn.velvivik.velvivik.home.TabContract;
import cn.velvivik.velvivik.immediate.domain.usecase.GetImmediateLookResult;
import cn.velvivik.velvivik.look.domain.usecase.GetAdvicePaginated;
import cn.velvivik.velvivik.look.domain.usecase.LikeAdvice;
import cn.velvivik.velvivik.profile.ProfileFragment;
import cn.velvivik.velvivik.util.CropCircleTransformation;
import cn.velvivik.velvivik.util.WrongInstanceException;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ImmediateAdviceListFragment extends
    BaseFragment<ImmediateAdviceListContract.Presenter>
    implements SwipeRefreshLayout.OnRefreshListener,
    ImmediateAdviceListContract.View {
  /**
   * Shared by every instance: onLoadMore posts the adapter's loading row through it, and onPause
   * removes the scroll runnables from it.
   */
  static final Handler HANDLER = new Handler();

  /**
   * Reused by bindCounter to blend from black toward the tertiary color by vote percent.
   */
  private static final ArgbEvaluator ARGB_EVALUATOR = new ArgbEvaluator();

  @Inject CredentialRepository credentialRepository;
  @Inject GetImmediateLookResult getImmediateLookResult;
  @Inject Tracker tracker;
  @Inject LikeAdvice likeAdvice;
  @Inject GetAdvicePaginated getAdvicePaginated;

  @BindView(R.id.immediate_advice_percent) AppCompatTextView percentText;
  @BindView(R.id.immediate_advice_like_count) AppCompatTextView likeCount;
  @BindView(R.id.immediate_advice_dislike_count) AppCompatTextView dislikeCount;
  @BindView(R.id.immediate_advice_result_pie) ViewGroup resultPieGroup;
  @BindView(R.id.immediate_advice_dislike) ViewGroup dislikeGroup;
  @BindView(R.id.immediate_advice_like) ViewGroup likeGroup;
  @BindView(R.id.immediate_advice_like_users) FlexboxLayout likeVotersLayout;
  @BindView(R.id.immediate_advice_dislike_users) FlexboxLayout dislikeVotersLayout;
  /**
   * Pixel sizes: votePicSize is both width and height of each avatar, and votePicMargin is used as
   * its left, top and right padding.
   */
  @BindDimen(R.dimen.immediate_advice_vote_pic_margin) int votePicMargin;
  @BindDimen(R.dimen.immediate_advice_vote_pic_size) int votePicSize;
  @BindView(R.id.advice_list) RecyclerView adviceList;
  @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefresh;
  @BindView(R.id.toolbar_title) AppCompatTextView toolbarTitle;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.immediate_advice_result_circle) SemiCircleView resultCircleView;
  @BindView(R.id.immediate_advice_result_circle_bg) SemiCircleView bgCircleView;

  /**
   * Created in setupAdvice; onRefresh calls resetState on it so page counting starts over after a
   * pull-to-refresh.
   */
  private EndlessRecyclerViewScrollListener endlessScrollListener;
  private CropCircleTransformation transformation;
  ImmediateAdviceListAdapter adviceAdapter;
  private LinearLayoutManager layoutManager;
  private ValueAnimator percentAnimator;
  private SemiCircleAnimation semiCircleAnimation;
  /**
   * True only when onStop cancelled a percent animation that had started; onStart reads it to
   * replay both animations.
   */
  private boolean animationsStopped;
  /**
   * Resolved in onCreate; these two colors are the ends of the percent color blend.
   */
  private int blackColor;
  private int tertiaryColor;

  private User user;
  String lookId;
  private String userId;
  private TabContract.View parentView;

  /**
   * Holds the latest non-null page info, whose end cursor and hasNextPage drive onLoadMore; while
   * it is null no further page is requested.
   */
  PageInfo advicePageInfo;

  /**
   * Each voter becomes one square image view with a circle-cropped avatar, or a placeholder while
   * it loads, and tapping it opens that user's profile with the tag FROM_IMMEDIATE_ADVICE_RESULT.
   * Views are only appended, so callers clear the container first.
   */
  private void addVoters(final ViewGroup container, List<User> voters) {
    for (final User user : voters) {
      final AppCompatImageView view = new AppCompatImageView(getContext());
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(votePicSize, votePicSize));
      view.setPadding(votePicMargin, votePicMargin, votePicMargin, 0);
      Glide.with(getContext())
          .load(user.getProfileMediaUrl())
          .bitmapTransform(transformation)
          .placeholder(R.drawable.placeholder_profile_circle)
          .into(view);
      view.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          parentView.showFragmentWithBackStack(ProfileFragment.newInstance(user.getUserId(),
                  "FROM_IMMEDIATE_ADVICE_RESULT"),
              ProfileFragment.class.getName());
        }
      });
      container.addView(view);
    }
  }

  /**
   * @return fragment with wrapped params
   */
  public static ImmediateAdviceListFragment newInstance(String userId, String lookId) {
    ImmediateAdviceListFragment fragment = new ImmediateAdviceListFragment();
    Bundle bundle = new Bundle();
    // These keys must match the ones onCreate reads back.
    bundle.putString("FAS_USER_ID", userId);
    bundle.putString("FAS_LOOK_ID", lookId);
    fragment.setArguments(bundle);
    return fragment;
  }

  private void setupAdvice() {
    layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    adviceList.setLayoutManager(layoutManager);
    adviceList.setHasFixedSize(false);
    adviceList.setAdapter(adviceAdapter);
    // A request goes out only when a page has arrived and reports a next page, and its end cursor
    // is passed so the presenter fetches what follows. The loading row is posted rather than added
    // at once, so the adapter change happens after the scroll callback returns.
    endlessScrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
      @Override public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        if (advicePageInfo != null && advicePageInfo.hasNextPage()) {
          presenter.getAdvicePaginatedNext(lookId, userId,
              advicePageInfo.getEndCursor());
          HANDLER.post(new Runnable() {
            @Override public void run() {
              adviceAdapter.loading();
            }
          });
        }
      }
    };
    adviceList.addOnScrollListener(endlessScrollListener);
  }

  /**
   * The color blend follows the percent: at 75 the fraction is 0.75, so the color lies three
   * quarters of the way from black to the tertiary color. The badge background's current drawable
   * must be a GradientDrawable, or the cast fails. Over the same 1000 ms the circle grows from
   * angle 0 to the given angle and the text counts from 0 up to "75%". Both animations are kept in
   * fields so onStop can cancel them and onStart can replay them.
   */
  @Override public void bindCounter(int dislike, int like, int percent, float angle) {
    likeCount.setText(String.valueOf(like));
    dislikeCount.setText(String.valueOf(dislike));

    final int color = (int) ARGB_EVALUATOR.evaluate(percent / 100F, blackColor, tertiaryColor);
    final GradientDrawable gradient = (GradientDrawable) percentText.getBackground().getCurrent();
    gradient.setColor(color);

    resultCircleView.setAngle(0);
    resultCircleView.setColor(color);

    semiCircleAnimation = new SemiCircleAnimation(resultCircleView, angle);
    semiCircleAnimation.setDuration(1000L);
    resultCircleView.startAnimation(semiCircleAnimation);

    percentAnimator = ValueAnimator.ofInt(0, percent);
    percentAnimator.setDuration(1000L);
    percentAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(ValueAnimator anim) {
        percentText.setText(String.format(Locale.ENGLISH, "%d%%", (Integer) anim.getAnimatedValue()));
      }
    });
    percentAnimator.start();
  }

  /**
   * Both layouts are cleared first, so binding again replaces the avatars instead of adding
   * duplicates. Each list is cut with subList to at most Constant.MAX_VOTERS_COUNT entries; a
   * shorter list is used whole, and an empty one adds nothing.
   */
  @Override public void bindVoters(List<User> dislikeVoters, List<User> likeVoters) {
    dislikeVotersLayout.removeAllViews();
    likeVotersLayout.removeAllViews();

    // Show at most 100 voters on each side
    final List<User> dislikeVotersSubset =
        dislikeVoters.subList(0, Math.min(dislikeVoters.size(), Constant.MAX_VOTERS_COUNT));
    addVoters(dislikeVotersLayout, dislikeVotersSubset);

    final List<User> likeVotersSubset =
        likeVoters.subList(0, Math.min(likeVoters.size(), Constant.MAX_VOTERS_COUNT));
    addVoters(likeVotersLayout, likeVotersSubset);
  }

  @Override public void closeAdviceResult() {
    getActivity().getSupportFragmentManager().popBackStack();
  }

  @Override public void displayProfile(String userId) {
    parentView.showFragmentWithBackStack(ProfileFragment.newInstance(userId,
            "FROM_ADVICE"), ProfileFragment.class.getName());
  }

  /**
   * With no view, meaning before onCreateView or after the view is destroyed, this reports
   * finishing.
   */
  @Override public boolean isFinishing() {
    return getView() == null;
  }

  /**
   * Stops the refresh spinner and shows the result pie, both vote groups and the percent badge.
   */
  @Override public void loaded() {
    swipeRefresh.setRefreshing(false);
    resultPieGroup.setVisibility(View.VISIBLE);
    dislikeGroup.setVisibility(View.VISIBLE);
    likeGroup.setVisibility(View.VISIBLE);
    percentText.setVisibility(View.VISIBLE);
  }

  /**
   * Reads injected fields, so it depends on the injection done at the start of onCreate.
   */
  @Override protected ImmediateAdviceListContract.Presenter newPresenter() {
    return new ImmediateAdviceListPresenter(this,
        getAdvicePaginated,
        getImmediateLookResult,
        likeAdvice,
        credentialRepository.getUserId());
  }

  /**
   * The thumb is logged with the look and the current user id; the whole list is then redrawn
   * because no position is given.
   */
  @Override public void notifyUpdateAdvices(Advice advice) {
    tracker.logThumb(advice, lookId, credentialRepository.getUserId());
    adviceAdapter.notifyDataSetChanged();
  }

  /**
   * A host that does not implement TabContract.View fails at once; the reference is used for
   * profile navigation and cleared in onDetach.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (!(context instanceof TabContract.View)) {
      throw new WrongInstanceException(
          String.format("%s must implement TabContract.View", context.toString()));
    }
    parentView = (TabContract.View) context;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Injection runs first so the repository and use cases are set before anything below,
    // including the adapter, reads them.
    VelviVikApp.get(getContext()).component().inject(this);
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    blackColor = ResourcesCompat.getColor(getResources(), android.R.color.black, null);
    tertiaryColor = ResourcesCompat.getColor(getResources(), R.color.colorTertiary, null);

    // A missing arguments bundle throws; a missing key only leaves that id null.
    if (getArguments() == null) {
      throw new IllegalArgumentException("Should have look obj");
    }
    userId = getArguments().getString("FAS_USER_ID");
    lookId = getArguments().getString("FAS_LOOK_ID");
    // The adapter lives as long as the fragment, not its view, so onViewCreated can check its item
    // count to avoid reloading after the view is recreated.
    adviceAdapter =
        new ImmediateAdviceListAdapter(credentialRepository, presenter, this, user);
    transformation = new CropCircleTransformation(getContext());
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_immediate_advice_list, container, false);
  }

  @Override public void onDetach() {
    super.onDetach();
    parentView = null;
  }

  /**
   * Removes pending scroll runnables from the shared handler so they do not run after the fragment
   * pauses.
   */
  @Override public void onPause() {
    HANDLER.removeCallbacks(smoothScrollBegin);
    HANDLER.removeCallbacks(smoothScrollEnd);
    super.onPause();
  }

  /**
   * Restarts paging from the top: it resets scroll state, empties the adapter, then requests with
   * a null cursor.
   */
  @Override public void onRefresh() {
    endlessScrollListener.resetState();
    adviceAdapter.clean();
    presenter.getAdvicePaginatedNext(lookId, userId, null);
  }

  @Override public void onStart() {
    super.onStart();
    // Replays both animations from the start if onStop cut them short.
    if (animationsStopped) {
      animationsStopped = false;
      resultCircleView.setAngle(0);
      resultCircleView.startAnimation(semiCircleAnimation);
      percentAnimator.start();
    }
  }

  @Override public void onStop() {
    // Cancelling here stops animation updates from writing to views after the fragment stops.
    // If they were still running, onStart replays them.
    if (percentAnimator != null) {
      // Set to true only if the animation had started, so onStart replays only animations that
      // were cut short.
      animationsStopped = percentAnimator.isStarted();
      percentAnimator.cancel();
    }
    if (semiCircleAnimation != null) semiCircleAnimation.cancel();
    super.onStop();
  }

  /**
   * The background circle is drawn as a full 180-degree half in the screen background color, with
   * the result circle on top. When the adapter is empty the spinner shows and the first page is
   * requested. If the presenter has no look yet it fetches the result; otherwise the widgets are
   * shown and the cached data is bound again, as when the view is recreated.
   */
  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupToolbar(toolbar, toolbarTitle, true, getString(R.string.title_advice));
    setupAdvice();
    swipeRefresh.setOnRefreshListener(this);
    bgCircleView.setAngle(180);
    bgCircleView.setColor(
        ResourcesCompat.getColor(getResources(), R.color.screen_background, null));
    bgCircleView.requestLayout();
    resultCircleView.setColor(
        ResourcesCompat.getColor(getResources(), R.color.colorTertiary, null));

    if (adviceAdapter.getItemCount() == 0) {
      swipeRefresh.setRefreshing(true);
      presenter.getAdvicePaginatedNext(lookId, userId, null);
    }

    if (presenter.getLook() == null) {
      presenter.getLookImmediateAdvice(lookId);
    } else {
      loaded();
      presenter.bindView();
    }
  }

  /**
   * Hides the loading row and replaces the items; page info is stored only when non-null, so a
   * null value keeps the earlier cursor.
   */
  @Override public void setAdviceList(List<Advice> advices, PageInfo pageInfo) {
    adviceAdapter.loaded();
    adviceAdapter.setItems(advices);

    if (pageInfo != null) {
      this.advicePageInfo = pageInfo;
    }
  }

  @Override public void setPresenter(ImmediateAdviceListContract.Presenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Scrolls to the last item; the null checks cover a run after the view or adapter is gone.
   */
  private final Runnable smoothScrollEnd = new Runnable() {
    @Override public void run() {
      if (adviceList != null && adviceAdapter != null) {
        adviceList.smoothScrollToPosition(adviceAdapter.getItemCount() - 1);
      }
    }
  };

  private final Runnable smoothScrollBegin = new Runnable() {
    @Override public void run() {
      if (adviceList != null) {
        adviceList.smoothScrollToPosition(0);
      }
    }
  };
}
