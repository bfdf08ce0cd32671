/*
 * Shows one look with its paged advice list, a like/dislike vote and an advice form, and leaves
 * all loading to a presenter built from injected use cases. newInstance stores the look in the
 * arguments, and onCreate reads it back after injection. onViewCreated binds the views and asks
 * the presenter for the look and the first advice page. The presenter answers through
 * setAdviceList, setLoaded, showNoData and the other view callbacks. advicePageInfo holds the
 * latest cursor, which endless scrolling and pull-to-refresh both use to fetch the next page, and
 * the vote buttons stay disabled from a vote or refresh until setLoaded turns them back on.
 */
package cn.velvivik.velvivik.immediate;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvivik.velvivik.BaseFragment;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.badge.BadgeFragment;
import cn.velvivik.velvivik.badge.StylistLevelFragment;
import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.model.Advice;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.home.EndlessRecyclerViewScrollListener;
import cn.velvivik.velvivik.home.TabContract;
import cn.velvivik.velvivik.immediate.domain.usecase.GetImmediateAdvices;
import cn.velvivik.velvivik.immediate.domain.usecase.GetImmediateLook;
import cn.velvivik.velvivik.immediate.domain.usecase.VoteForLookImmediateAdvice;
import cn.velvivik.velvivik.look.domain.usecase.GetAdvicePaginated;
import cn.velvivik.velvivik.look.domain.usecase.LikeAdvice;
import cn.velvivik.velvivik.profile.ProfileFragment;
import cn.velvivik.velvivik.util.WrongInstanceException;
import cn.velvivik.velvivik.widget.UserInfoHeaderView;

import com.bumptech.glide.Glide;

import java.util.List;

import javax.inject.Inject;

public class AdviceRequestFragment extends BaseFragment<AdviceRequestContract.Presenter>
		implements SwipeRefreshLayout.OnRefreshListener,
		AdviceRequestContract.View
{
	/**
	 * One Handler is shared by every instance and is created when the class is initialized, so
	 * posted work runs on that thread's looper. onPause removes the scroll runnables so they don't
	 * fire while the fragment is paused.
	 */
	static final Handler HANDLER = new Handler();

	@BindView(R.id.advice_list)
    RecyclerView adviceList;
	@BindView(R.id.immediate_advice_scroll)
	NestedScrollView scrollView;
	@BindView(R.id.immediate_advice_image)
	AppCompatImageView lookImage;
	@BindView(R.id.immediate_advice_image_text)
	AppCompatTextView lookText;
	@BindView(R.id.immediate_advice_loader)
	View loader;
	@BindView(R.id.immediate_advice_like)
	ViewGroup likeButton;
	@BindView(R.id.immediate_advice_dislike)
	ViewGroup dislikeButton;
	@BindView(R.id.immediate_advice_dislike_loader)
	ProgressBar dislikeLoader;
	@BindView(R.id.immediate_advice_like_loader)
	ProgressBar likeLoader;
	@BindView(R.id.immediate_advice_dislike_image)
	AppCompatImageView dislikeImage;
	@BindView(R.id.immediate_advice_like_image)
	AppCompatImageView likeImage;
	@BindView(R.id.immediate_advice_swipe_refresh)
	SwipeRefreshLayout swipeRefresh;
	@BindView(R.id.immediate_advice_no_data)
	View noData;
	@BindView(R.id.user_info)
	UserInfoHeaderView userInfoHeaderView;
	/**
	 * The field type is the form's contract interface, so ButterKnife casts the bound view to it,
	 * and the layout's view must implement ImmediateLookAdviceFormContract.View.
	 */
	@BindView(R.id.look_advice_form_view)
	ImmediateLookAdviceFormContract.View lookAdviceFormView;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.toolbar_title)
	AppCompatTextView toolbarTitle;

	/**
	 * Read from the arguments in onCreate and passed to every presenter request and to the advice
	 * form.
	 */
	String lookId;

	@Inject
	GetImmediateLook getImmediateLook;
	@Inject
	VoteForLookImmediateAdvice voteForLookImmediateAdvice;
	@Inject
	GetImmediateAdvices getImmediateAdvices;
	@Inject
	Tracker tracker;
	@Inject
	LikeAdvice likeAdvice;
	@Inject
	CredentialRepository credentialRepository;
	@Inject
	GetAdvicePaginated getAdvicePaginated;

	/**
	 * Latest page info from setAdviceList; it is null until the first page arrives, and a null
	 * pageInfo there keeps the previous value, whose end cursor starts the next request.
	 */
	PageInfo advicePageInfo;

	/**
	 * Created in onCreate, before any view exists, and attached to the RecyclerView in
	 * setupAdvice.
	 */
	ImmediateAdviceRequestAdapter adviceAdapter;

	private User user;
	private Look look;
	private EndlessRecyclerViewScrollListener endlessScrollListener;
	private LinearLayoutManager layoutManager;
	private TabContract.View parentView;

	private final Runnable smoothScrollEnd = () ->
	{
		if (adviceList != null && adviceAdapter != null)
		{
			adviceList.smoothScrollToPosition(adviceAdapter.getItemCount() - 1);
		}
	};

	/**
	 * Posted by addAdvice, so the scroll to the top runs after the current call returns; the null
	 * check covers a post that runs after the views are unbound.
	 */
	private final Runnable smoothScrollBegin = () ->
	{
		if (adviceList != null)
		{
			adviceList.smoothScrollToPosition(0);
		}
	};

	/**
	 * Pull-to-refresh works only while the scroll view is at the top, so a downward drag
	 * mid-content scrolls instead of refreshing. Added in onStart and removed in onStop.
	 */
	private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = () -> swipeRefresh.setEnabled(scrollView.getScrollY() == 0);

	/**
	 * Logs the vote and locks both buttons so a second vote can't start while the first is
	 * pending, then swaps the thumb icon for a spinner; setLoaded restores both buttons.
	 */
	@OnClick(R.id.immediate_advice_like)
	public void onImmediateAdviceLike()
	{
		tracker.logImmediateAdviceVote(true);
		disableVote();
		likeLoader.setVisibility(View.VISIBLE);
		likeImage.setVisibility(View.GONE);
		presenter.voteForLookImmediateAdvice(lookId, true);
	}

	/**
	 * Same steps as onImmediateAdviceLike, but for a negative vote.
	 */
	@OnClick(R.id.immediate_advice_dislike)
	public void onImmediateAdviceDislike()
	{
		tracker.logImmediateAdviceVote(false);
		disableVote();
		dislikeLoader.setVisibility(View.VISIBLE);
		dislikeImage.setVisibility(View.GONE);
		presenter.voteForLookImmediateAdvice(lookId, false);
	}

	@Override
	public void showStylistLevelsPage()
	{
		// parentView is null between onDetach and the next onAttach, and a request in that window
		// is dropped.
		if (parentView != null)
		{
			parentView.showFragmentWithBackStack(StylistLevelFragment.Companion.newInstance(), StylistLevelFragment.class.getName());
		}
	}

	@Override
	public void showBadgesPage()
	{
		if (parentView != null)
		{
			parentView.showFragmentWithBackStack(BadgeFragment.Companion.newInstance(), BadgeFragment.class.getName());
		}
	}

	private void disableVote()
	{
		likeButton.setEnabled(false);
		dislikeButton.setEnabled(false);
	}

	/**
	 * The look travels both as its id and as the Parcelable itself, under the keys that onCreate
	 * reads back.
	 */
	public static AdviceRequestFragment newInstance(Look look)
	{
		Bundle bundle = new Bundle();
		bundle.putString("FAS_LOOK_ID", look.getLookId());
		bundle.putParcelable("FAS_LOOK", look);

		AdviceRequestFragment fragment = new AdviceRequestFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Configures the RecyclerView that displays the Advice list and sets
	 * an endless scroll listener in order to load more on demand.
	 */
	private void setupAdvice()
	{
		layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		adviceList.setLayoutManager(layoutManager);
		adviceList.setHasFixedSize(false);
		adviceList.setAdapter(adviceAdapter);
		// onLoadMore fires as the list nears its end. It sends a request only when the last page
		// reported a next page, and it uses that page's end cursor. The adapter's loading row is
		// posted, so it is added after the scroll callback and not during it.
		endlessScrollListener = new EndlessRecyclerViewScrollListener(layoutManager)
		{
			@Override
			public void onLoadMore(int page, int totalItemsCount, RecyclerView view)
			{
				if (advicePageInfo != null && advicePageInfo.hasNextPage())
				{
					presenter.getAdvicePaginatedNext(lookId, credentialRepository.getUserId(), advicePageInfo.getEndCursor());
					HANDLER.post(() -> adviceAdapter.loading());
				}
			}
		};
		adviceList.addOnScrollListener(endlessScrollListener);
	}

	/**
	 * Hands new advice to the presenter, gives the adapter the look again and updates the look on
	 * the parent timeline. The list first jumps to position 2, so the posted smooth scroll to 0
	 * starts near the top.
	 */
	@Override
	public void addAdvice(Advice advice)
	{
		presenter.addAdvice(advice);
		adviceAdapter.setLook(look);
		layoutManager.scrollToPositionWithOffset(2, 0);
		parentView.updateLookOnTimeline(look, advice);
		HANDLER.post(smoothScrollBegin);
	}

	/**
	 * TextUtils.isEmpty is true for both null and "", and either one hides the caption view
	 * instead of leaving a blank line.
	 */
	@Override
	public void bindLook(String imageUrl, String imageText)
	{
		Glide.with(getContext()).load(imageUrl).into(lookImage);

		if (TextUtils.isEmpty(imageText))
		{
			lookText.setVisibility(View.GONE);
		}
		else
		{
			lookText.setVisibility(View.VISIBLE);
			lookText.setText(imageText);
		}
	}

	@Override
	public void bindUser(User user)
	{
		userInfoHeaderView.bindView(user, this);
	}

	@Override
	public void closeAdviceRequest()
	{
		getActivity().getSupportFragmentManager().popBackStack();
	}

	@Override
	public void displayProfile(String userId)
	{
		parentView.showFragmentWithBackStack(ProfileFragment.newInstance(userId, "FROM_ADVICE"), ProfileFragment.class.getName());
	}

	/**
	 * Counts as finishing whenever no view exists, either before onCreateView or after
	 * onDestroyView, so callers can skip view updates.
	 */
	@Override
	public boolean isFinishing()
	{
		return getView() == null;
	}

	@Override
	protected AdviceRequestContract.Presenter newPresenter()
	{
		// The user id is read once here and passed as a value, so this presenter keeps the id that
		// was current when it was built.
		return new AdviceRequestPresenter(
				this,
				getImmediateLook,
				credentialRepository.getUserId(),
				likeAdvice,
				getAdvicePaginated,
				getImmediateAdvices,
				voteForLookImmediateAdvice);
	}

	@Override
	public void notifyUpdateAdvices(Advice advice)
	{
		// Logs the thumb with the look id and the current user. Only the Advice is given and not
		// its row, so every row is rebound.
		tracker.logThumb(advice, look.getLookId(), credentialRepository.getUserId());
		adviceAdapter.notifyDataSetChanged();
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);

		// The host activity must implement TabContract.View; otherwise attaching fails with a
		// WrongInstanceException that names the context.
		if(!(context instanceof TabContract.View))
		{
			throw new WrongInstanceException(String.format("%s must implement TabContract.View", context.toString()));
		}

		parentView = (TabContract.View) context;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		// Injection comes first so that credentialRepository is set before the adapter below is
		// built.
		VelviVikApp.get(getContext()).component().inject(this);
		super.onCreate(savedInstanceState);

		setHasOptionsMenu(true);

		Bundle bundle = getArguments();

		// Without arguments, lookId and look stay null, so the fragment must be created through
		// newInstance.
		if(bundle != null)
		{
			lookId = bundle.getString("FAS_LOOK_ID");
			look = getArguments().getParcelable("FAS_LOOK");
		}

		// Built here and not in onViewCreated, so it survives view recreation; onViewCreated asks
		// for the first page only while the adapter is still empty.
		adviceAdapter = new ImmediateAdviceRequestAdapter(
				credentialRepository,
				presenter,
				AdviceRequestFragment.this,
				look,
				user);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_immediate_advice_request_new,
								container,
								false);
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		// Cleared so that a detached fragment keeps no reference to the activity.
		parentView = null;
	}

	@Override
	public void onPause()
	{
		HANDLER.removeCallbacks(smoothScrollBegin);
		HANDLER.removeCallbacks(smoothScrollEnd);
		super.onPause();
	}

	/**
	 * Refreshes the Look information and/or
	 * loads more advice on pull to refresh.
	 */
	@Override
	public void onRefresh()
	{
		disableVote();
		// Resets the endless listener's page count so it can fire onLoadMore again after the
		// refresh.
		endlessScrollListener.resetState();
		presenter.getLook(lookId, credentialRepository.getUserId());

		// Only the next page is fetched. When the last page had none, the refresh reloads just the
		// look.
		if (advicePageInfo != null && advicePageInfo.hasNextPage())
		{
			presenter.getAdvicePaginatedNext(lookId, credentialRepository.getUserId(), advicePageInfo.getEndCursor());
			HANDLER.post(() -> adviceAdapter.loading());
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// Paired with onStop, so the listener is registered only while the fragment is started.
		scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
	}

	@Override
	public void onStop()
	{
		scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
		super.onStop();
	}

	@Override
	public void onUserInfoClick()
	{
		// Opens the profile of the look's owner, while displayProfile opens the profile for any
		// user id it is given.
		parentView.showFragmentWithBackStack(ProfileFragment.newInstance(look.getUserId(), "FROM_LOOK_DETAILS"), ProfileFragment.class.getName());
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// The views must be bound before any of the calls below touch them.
		ButterKnife.bind(this, view);
		setupToolbar(toolbar, toolbarTitle, true, getString(R.string.immediate_advice_request_title));
		swipeRefresh.setOnRefreshListener(this);
		presenter.getLook(lookId, credentialRepository.getUserId());
		loader.setVisibility(View.VISIBLE);
		disableVote();
		lookAdviceFormView.setupView(lookId, AdviceRequestFragment.this);
		setupAdvice();
		presenter.getLook(lookId, credentialRepository.getUserId());

		// A new adapter asks for the first page with a null cursor, while an adapter kept from an
		// earlier view keeps its rows and asks for nothing.
		if(adviceAdapter.getItemCount() == 0)
		{
			presenter.getAdvicePaginatedNext(lookId, credentialRepository.getUserId(), null);
		}
	}

	@Override
	public void setAdviceList(List<Advice> adviceList, PageInfo pageInfo)
	{
		// Clears the adapter's loading row and replaces all its items with the given list.
		adviceAdapter.loaded();
		adviceAdapter.setItems(adviceList);

		if(pageInfo != null)
		{
			advicePageInfo = pageInfo;
		}
	}

	@Override
	public void setLoaded()
	{
		// Ends every loading state at once: voting comes back on, the spinners turn back into
		// icons, pull-to-refresh stops, and the loader and empty view are hidden.
		likeButton.setEnabled(true);
		dislikeButton.setEnabled(true);

		likeLoader.setVisibility(View.GONE);
		likeImage.setVisibility(View.VISIBLE);

		dislikeLoader.setVisibility(View.GONE);
		dislikeImage.setVisibility(View.VISIBLE);

		swipeRefresh.setRefreshing(false);
		loader.setVisibility(View.GONE);
		noData.setVisibility(View.GONE);
	}

	@Override
	public void setPresenter(AdviceRequestContract.Presenter presenter)
	{
		this.presenter = presenter;
	}

	@Override
	public void showNoData()
	{
		noData.setVisibility(View.VISIBLE);
		// Voting stays off when there is nothing to vote on.
		disableVote();
	}
}
