/*
 * Shows one look with its advice list and lets the user rate, share, delete or report the look,
 * reply to advice and write new advice with @username suggestions. The arguments set by
 * newInstance are read in onCreate, and onViewCreated first draws the look it was given, then asks
 * the presenter for fresh data. The presenter answers through the view callbacks
 * (updateLookDetail, setAdviceList, loaded, shareLook, deleteLook, onDeleteLookError). Those
 * callbacks share the look, user, advicePageInfo, mode and adviceId fields. Delayed scrolls go
 * through one static Handler, and onPause removes the two scroll runnables this fragment keeps.
 */
package cn.velvivik.velvivik.look.detail;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.velvivik.velvivik.BaseFragment;
import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.badge.BadgeFragment;
import cn.velvivik.velvivik.badge.StylistLevelFragment;
import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.model.Advice;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.Rating;
import cn.velvivik.velvivik.data.model.ReportedItem;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.home.EndlessRecyclerViewScrollListener;
import cn.velvivik.velvivik.home.TabContract;
import cn.velvivik.velvivik.home.domain.usecase.DeleteLook;
import cn.velvivik.velvivik.home.domain.usecase.RateLook;
import cn.velvivik.velvivik.home.domain.usecase.WriteBitmapWithWatermark;
import cn.velvivik.velvivik.look.detail.autocomplete.UsernameAutocompleteView;
import cn.velvivik.velvivik.look.domain.usecase.GetAdvicePaginated;
import cn.velvivik.velvivik.look.domain.usecase.GetFollowingsByStartingCharacters;
import cn.velvivik.velvivik.look.domain.usecase.GetLookDetail;
import cn.velvivik.velvivik.look.domain.usecase.LikeAdvice;
import cn.velvivik.velvivik.profile.AllLooksFragment;
import cn.velvivik.velvivik.profile.ProfileFragment;
import cn.velvivik.velvivik.report.ReportAdviceDialogFragment;
import cn.velvivik.velvivik.report.ReportLookDialogFragment;
import cn.velvivik.velvivik.util.KeyboardManager;
import cn.velvivik.velvivik.util.UsernameTextManager;
import cn.velvivik.velvivik.util.WrongInstanceException;
import cn.velvivik.velvivik.widget.pull_to_refresh.CocoHeader;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements OnRefreshListener so that pulling down on lookSwipeRefresh calls onRefresh, and the
 * View contract so the presenter can drive it.
 */
public class LookDetailFragment extends BaseFragment<LookDetailContract.Presenter> implements
    LookDetailContract.View, OnRefreshListener {
  /**
   * Argument keys written by newInstance and read back in onCreate; the two places must use the
   * same keys.
   */
  private static final String TAG_USER_ID = "FAS_USER_ID";
  private static final String TAG_ADVICE_ID = "ADVICE_ID";
  private static final String TAG_LOOK = "FAS_LOOK";
  private static final String TAG_MODE = "FAS_MODE";
  private static final String TAG_LOOK_DETAIL_FROM = "FAS_LOOK_DETAIL_FROM";

  /**
   * Origin tags passed to the tracker and to ProfileFragment to record where a screen was opened
   * from.
   */
  private static final String FROM_LOOK_DETAILS = "FROM_LOOK_DETAILS";
  private static final String FROM_ADVICE = "FROM_ADVICE";

  /**
   * Static, so every instance shares it; Handler() binds to the looper of the thread that
   * initialises this class.
   */
  static final Handler HANDLER = new Handler();

  /**
   * Id from the arguments, used both in fetchLookDetail and as the profile opened by
   * onUserInfoClick.
   */
  private String userId;
  /**
   * Advice to scroll to once advice loads; setAdviceList clears it to null after it is found or
   * can no longer be found.
   */
  private String adviceId;
  LookDetailAdapter adviceAdapter;
  private LinearLayoutManager layoutManager;
  private EndlessRecyclerViewScrollListener endlessScrollListener;
  /**
   * Paging cursor from the last setAdviceList that had a non-null pageInfo; while it is null,
   * onLoadMore loads nothing.
   */
  PageInfo advicePageInfo;
  private TabContract.View parentView;
  /**
   * Null until the first updateLookDetail, so the adapter is first built without a user.
   */
  private User user;
  Look look;
  /**
   * WRITE_ADVICE_MODE focuses the advice form on view creation; SEE_ADVICE_MODE makes
   * checkShouldScrollDown scroll to the end once and then resets to NO_MODE.
   */
  private int mode;
  /**
   * Both dialogs are kept so that onStop and onDeleteLookError can dismiss them.
   */
  private ProgressDialog deleteLoadingDialog;
  private AlertDialog deleteConfirmationDialog;

  @BindView(R.id.look_advice_form_view)
  LookAdviceFormContract.View lookAdviceFormView;
  @BindView(R.id.look_swipe_refresh)
  SmartRefreshLayout lookSwipeRefresh;
  @BindView(R.id.coco_header)
  CocoHeader cocoHeader;
  @BindView(R.id.advice_list)
  RecyclerView adviceList;
  @BindView(R.id.frl_progress_bar)
  View progressBar;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.toolbar_title)
  AppCompatTextView toolbarTitle;
  @BindView(R.id.username_autocomplete_view)
  UsernameAutocompleteView usernameAutocompleteView;

  @Inject
  WriteBitmapWithWatermark writeBitmapWithWatermark;
  @Inject
  Tracker tracker;
  @Inject
  CredentialRepository credentialRepository;
  @Inject
  RateLook rateLook;
  @Inject
  GetLookDetail getLook;
  @Inject
  LikeAdvice likeAdvice;
  @Inject
  GetAdvicePaginated getAdvicePaginated;
  @Inject
  GetFollowingsByStartingCharacters getFollowingsByStartingCharacters;
  @Inject
  DeleteLook deleteLook;

  public LookDetailFragment() { }

  private final Runnable smoothScrollEnd = new Runnable() {
    @Override
    public void run() {
      // Runs after a delay, so it checks the fields again before scrolling to the last adapter
      // item.
      if (adviceList != null && adviceAdapter != null) {
        adviceList.smoothScrollToPosition(adviceAdapter.getItemCount() - 1);
      }
    }
  };

  private final Runnable smoothScrollBegin = new Runnable() {
    @Override
    public void run() {
      if (adviceList != null) {
        // setAdviceList adds EXTRA_ITEM_COUNT to an advice index to get its adapter position, so
        // this scrolls to the first advice row.
        adviceList.smoothScrollToPosition(LookDetailAdapter.EXTRA_ITEM_COUNT);
      }
    }
  };

  /**
   * Look is required: onCreate and onViewCreated dereference it straight away, so a null look
   * throws there.
   */
  public static LookDetailFragment newInstance(String userId, Look look, int mode,
                                               String from, String adviceId) {
    LookDetailFragment fragment = new LookDetailFragment();
    Bundle arguments = new Bundle();
    arguments.putString(TAG_USER_ID, userId);
    arguments.putString(TAG_ADVICE_ID, adviceId);
    arguments.putParcelable(TAG_LOOK, look);
    arguments.putInt(TAG_MODE, mode);
    arguments.putString(TAG_LOOK_DETAIL_FROM, from);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // The host activity is used for navigation, timeline updates and look removal, so any other
    // host fails at attach time.
    if (!(context instanceof TabContract.View)) {
      throw new WrongInstanceException(
          String.format("%s must implement TabContract.View", context.toString()));
    }
    parentView = (TabContract.View) context;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Injection comes before super.onCreate so that rateLook, credentialRepository and the other
    // use cases passed on by newPresenter are set if the base class builds the presenter there.
    VelviVikApp.get(getContext()).component().inject(this);

    super.onCreate(savedInstanceState);

    // Only a missing bundle is rejected here; a bundle without a look still gives a null look that
    // fails at the tracker call.
    if (getArguments() == null) {
      throw new IllegalArgumentException("Should have look obj");
    }
    userId = getArguments().getString(TAG_USER_ID);
    adviceId = getArguments().getString(TAG_ADVICE_ID);
    look = getArguments().getParcelable(TAG_LOOK);
    mode = getArguments().getInt(TAG_MODE, Constant.NO_MODE);
    String from = getArguments().getString(TAG_LOOK_DETAIL_FROM);

    tracker.logLookDetailsScreen(look.getLookId(), from);

    // User is still null here; updateLookDetail supplies it later through setUser.
    adviceAdapter = new LookDetailAdapter(credentialRepository, presenter, this, look, user);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // owners can delete their look, everyone else can report it
    if (credentialRepository.getUserId().equals(look.getUserId())) {
      inflater.inflate(R.menu.menu_look_detail, menu);
    } else {
      inflater.inflate(R.menu.menu_report_look, menu);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_look_detail, container, false);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Order matters: updateLookDetail draws the argument look at once and hides the progress bar,
    // which is then shown again until the fetch answers.
    setupToolbar(toolbar, toolbarTitle, true, getString(R.string.look_toolbar_title));
    setupOptionsMenu();
    // In SEE_ADVICE_MODE this call already posts the scroll to the end and resets mode, so the
    // later fetch result does not scroll a second time.
    updateLookDetail(user, look);
    setupAdvice();
    lookAdviceFormView.setupView(look.getLookId(), this);

    if (mode == Constant.WRITE_ADVICE_MODE) {
      lookAdviceFormView.focus();
    }
    lookSwipeRefresh.setOnRefreshListener(this);
    progressBar.setVisibility(View.VISIBLE);
    // Fetches the look for its owner id from the arguments as seen by the signed-in user.
    presenter.fetchLookDetail(look.getLookId(), userId, credentialRepository.getUserId());

    usernameAutocompleteView.setupComponents(this, getFollowingsByStartingCharacters);
  }

  @Override
  protected LookDetailContract.Presenter newPresenter() {
    return new LookDetailPresenter(rateLook, this, credentialRepository.getUserId(),
        likeAdvice, getLook, getAdvicePaginated, deleteLook, writeBitmapWithWatermark);
  }

  @Override public void setPresenter(LookDetailContract.Presenter presenter) {
    this.presenter = presenter;
  }

  private void setupAdvice() {
    // Kept in a field because addAdvice scrolls it directly and the endless listener reads it.
    layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    adviceList.setLayoutManager(layoutManager);
    adviceList.setHasFixedSize(false);
    adviceList.setAdapter(adviceAdapter);
    endlessScrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
      @Override
      public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        // Loads more only when the last page reported a next page, passing that page's end cursor
        // to the presenter.
        if (advicePageInfo != null && advicePageInfo.hasNextPage()) {
          progressBar.setVisibility(View.VISIBLE);
          presenter.getAdvicePaginatedNext(look.getLookId(), credentialRepository.getUserId(),
              advicePageInfo.getEndCursor());
          // Posted, not called directly, because RecyclerView does not accept adapter changes from
          // inside a scroll callback.
          HANDLER.post(new Runnable() {
            @Override
            public void run() {
              adviceAdapter.loading();
            }
          });
        }
      }
    };
    adviceList.addOnScrollListener(endlessScrollListener);
  }

  private void setupOptionsMenu() {
    // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not called.
    setHasOptionsMenu(true);
    Drawable moreIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_options_black);
    if (toolbar != null) {
      toolbar.setOverflowIcon(moreIcon);
    }
  }

  @Override
  public void onHashtagClick(String hashtag) {
    parentView.showFragmentWithBackStack(AllLooksFragment.newInstance(hashtag),
        AllLooksFragment.class.getName());
  }

  @Override public void onUsernameClicked(String username) {
    displayProfile(username);
  }

  @Override
  public void loaded() {
    // Ends the pull-to-refresh animation once the presenter reports the load is done.
    lookSwipeRefresh.finishRefresh();
  }

  @Override
  public void checkShouldScrollDown() {
    if (mode == Constant.SEE_ADVICE_MODE) {
      // Waits 500 ms so the list has items laid out before scrolling; mode is reset so later
      // detail updates do not scroll again.
      HANDLER.postDelayed(smoothScrollEnd, 500);
      mode = Constant.NO_MODE;
    }
  }

  @Override public void closeLook() {
    // Leaves the screen by popping the host's back stack.
    getActivity().getSupportFragmentManager().popBackStack();
  }

  @Override
  public void onUserInfoClick() {
    parentView.showFragmentWithBackStack(
        ProfileFragment.newInstance(userId, FROM_LOOK_DETAILS),
        ProfileFragment.class.getName());
  }

  /**
   * Sends the image Uri to any app that accepts an image through the system chooser.
   */
  @Override public void shareLook(Uri uriToImage) {

    Intent shareIntent = new Intent();
    shareIntent.setAction(Intent.ACTION_SEND);
    shareIntent.setType("image/*");
    shareIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);
    startActivity(Intent.createChooser(shareIntent, getString(R.string.look_share_via)));
  }

  @Override public void showBadgesPage() {
    parentView.showFragmentWithBackStack(
        BadgeFragment.Companion.newInstance(), BadgeFragment.class.getName());
  }

  @Override public void showStylistLevelsPage() {
    parentView.showFragmentWithBackStack(StylistLevelFragment.Companion.newInstance(),
        StylistLevelFragment.class.getName());
  }

  @Override public void onRefresh(RefreshLayout refreshlayout) {
    progressBar.setVisibility(View.VISIBLE);
    // Resets the endless listener so its page counting starts over; advicePageInfo stays until
    // setAdviceList replaces it.
    endlessScrollListener.resetState();
    presenter.fetchLookDetail(look.getLookId(), userId,
        credentialRepository.getUserId());
  }

  @Override public void updateLookRating(int rating) {
    // Updated at once: the presenter is told, while the local look, the adapter and the timeline
    // already show the new rating, with the value as text, so 4 becomes "4".
    presenter.rateLook(look, rating);
    Rating lookLiked = new Rating(credentialRepository.getUserId(), look.getLookId(),
        String.valueOf(rating));
    look.setRatingWithTotalRating(lookLiked);
    adviceAdapter.setLook(look);
    parentView.updateLookOnTimeline(look, null);
    tracker.logHearts(look, credentialRepository.getUserId(), FROM_LOOK_DETAILS);
  }

  @Override public void writeAdvice() {
    tracker.logAddAdviceIntention("LOOK_DETAIL_ADVICE_BUTTON");
    lookAdviceFormView.focus();
  }

  @Override
  public void addAdvice(Advice advice) {
    // The count goes up by one locally and the host timeline receives both the updated look and
    // the new advice.
    presenter.addAdvice(advice); // add last advice to Look Detail Fragment
    look.setAdviceCount (look.getAdviceCount() + 1); // Advice count increase 1
    adviceAdapter.setLook(look);
    // Jumps to adapter position 2 at once, then the posted smoothScrollBegin animates to the first
    // advice row.
    layoutManager.scrollToPositionWithOffset(2, 0);
    parentView.updateLookOnTimeline(look, advice);
    HANDLER.post(smoothScrollBegin);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = true;

    switch (item.getItemId()) {
      case R.id.menu_item_report:
        showReportLookDialog();
        break;
      case R.id.menu_item_delete:
        confirmLookDeletion();
        break;
      default:
        // Item ids not handled here go to the default handling.
        result = super.onOptionsItemSelected(item);
        break;
    }

    return result;
  }

  private void showReportLookDialog() {
    if (credentialRepository == null || look == null) {
      return;
    }
    // Look reports are always sent with type "look" and reason "spam".
    ReportedItem reportedItem = new ReportedItem(credentialRepository.getUserId(), look.getLookId(),
        "look", "spam");
    ReportLookDialogFragment.Companion.newInstance(reportedItem, look)
        .show(getFragmentManager(), null);
  }

  private void confirmLookDeletion() {
    deleteConfirmationDialog = new AlertDialog.Builder(getContext())
        .setTitle(R.string.look_menu_delete)
        .setMessage(R.string.look_delete_message)
        .setPositiveButton(R.string.look_menu_delete, new  DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // The progress dialog is indeterminate and cannot be cancelled, so it stays until
            // onStop or onDeleteLookError dismisses it.
            deleteLoadingDialog = ProgressDialog.show(getContext(), null,
                getString(R.string.look_deleting_text), true, false);
            presenter.deleteLook(look.getLookId());
          }
        })

        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        })
        .create();
    deleteConfirmationDialog.show();
  }

  /**
   * On a failed delete, the progress dialog is removed and the confirmation is shown again so the
   * user can retry.
   */
  @Override public void onDeleteLookError() {
    if (deleteLoadingDialog != null) {
      deleteLoadingDialog.dismiss();
      deleteLoadingDialog = null;
    }
    confirmLookDeletion();
  }

  @Override public void deleteLook() {
    tracker.logDeleteLook();
    // The host removes the look; this fragment does not close itself here.
    parentView.deleteLook(look);
  }

  @Override public void onShareClick(String imagePath, Bitmap bitmap) {
    tracker.logSharing(imagePath, FROM_LOOK_DETAILS);
    // The presenter writes a watermarked copy of the bitmap; shareLook, which takes an image Uri,
    // is the view callback that sends it on.
    presenter.writeBitmapWithWatermark(getContext(), bitmap);
  }

  @Override
  public void notifyUpdateAdvices(Advice advice) {
    tracker.logThumb(advice, look.getLookId(), credentialRepository.getUserId());
    // Called after a like on advice; the whole list is redrawn rather than one row.
    adviceAdapter.notifyDataSetChanged();
  }

  @Override public void showReportAdviceDialog(Advice advice) {
    // Advice reports are always sent with type "advice" and reason "spam".
    ReportedItem reportedItem = new ReportedItem(credentialRepository.getUserId(), advice.getAdviceId(),
        "advice", "spam");
    ReportAdviceDialogFragment.Companion.newInstance(reportedItem, advice)
        .show(getFragmentManager(), null);
  }

  @Override public void setAdviceList(List<Advice> advices, PageInfo pageInfo) {
    progressBar.setVisibility(View.GONE);
    // The loading row added by onLoadMore is removed before the new items are set.
    adviceAdapter.loaded();
    adviceAdapter.setItems(advices);
    // A null pageInfo keeps the previous cursor, so paging can continue.
    if (pageInfo != null) {
      advicePageInfo = pageInfo;
    }
    // Example: adviceId is not among the first page and hasNextPage is true, so the list scrolls
    // to the end, which can bring the endless listener to load the next page. If the advice then
    // sits at index 12, the list scrolls to 12 + EXTRA_ITEM_COUNT and adviceId is cleared.
    if (!TextUtils.isEmpty(adviceId)) {
      final int position = adviceAdapter.getMentionAdvicePosition(adviceId);
      if (position == -1) {
        HANDLER.postDelayed(smoothScrollEnd, 500);
      } else {
        HANDLER.postDelayed(new Runnable() {
          @Override public void run() {
            adviceList.smoothScrollToPosition(position + LookDetailAdapter.EXTRA_ITEM_COUNT);
          }
        }, 500);
      }
      // The mention is scrolled to once: when it is found, or when no further page can bring it.
      if (position != -1 || advicePageInfo == null || !advicePageInfo.hasNextPage()) {
        adviceId = null;
      }
    }
  }

  @Override public void copyAdvice(Advice advice) {
    ClipboardManager clipboard = (ClipboardManager) getContext()
        .getSystemService(Context.CLIPBOARD_SERVICE);
    // The copied text is the adviser's username, a space, then the advice text, decoded as shown.
    String text = advice.getText();
    try {
      // Advice text is stored URL-encoded, so "a%20b" is copied as "a b".
      text = URLDecoder.decode(text, "UTF-8");
    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
      // the raw text is copied
    }
    ClipData clip = ClipData.newPlainText("Advice",
        advice.getAdviser().getUsername() + " " + text);
    clipboard.setPrimaryClip(clip);
  }

  @Override public void onDetach() {
    super.onDetach();
    // Cleared so the detached host is no longer referenced.
    parentView = null;
  }

  @Override public void onPause() {
    // Only these two named runnables are removed; they would otherwise scroll after the fragment
    // pauses.
    HANDLER.removeCallbacks(smoothScrollBegin);
    HANDLER.removeCallbacks(smoothScrollEnd);
    super.onPause();
  }

  @Override public void onStop() {
    // Open dialogs are dismissed when the fragment stops, and the fields are cleared so a later
    // onDeleteLookError does not dismiss them again.
    if (deleteConfirmationDialog != null) {
      deleteConfirmationDialog.dismiss();
      deleteConfirmationDialog = null;
    }
    if (deleteLoadingDialog != null) {
      deleteLoadingDialog.dismiss();
      deleteLoadingDialog = null;
    }
    super.onStop();
  }

  @Override public boolean isFinishing() {
    // True before the view is created and after it is destroyed, so callers can check this before
    // touching views.
    return getView() == null;
  }

  /**
   * Replaces both fields with the presenter's data before the adapter redraws, so later actions
   * such as rating use the fresh look.
   */
  @Override public void updateLookDetail(User user, Look look) {
    this.user = user;
    this.look = look;
    adviceAdapter.setLook(look);
    adviceAdapter.setUser(user);

    checkShouldScrollDown();
    progressBar.setVisibility(View.GONE);
  }

  @Override public void showAutocompleteUsernames(String text) {
    // The list and the refresh header are hidden while suggestions show; clearAutocompleUsernames
    // restores them.
    adviceList.setVisibility(View.GONE);
    cocoHeader.setVisibility(View.GONE);
    usernameAutocompleteView.setVisibility(View.VISIBLE);
    usernameAutocompleteView.loadAutocompleteUsername(credentialRepository.getUserId(), text);
  }

  @Override public void clearAutocompleUsernames() {
    adviceList.setVisibility(View.VISIBLE);
    cocoHeader.setVisibility(View.VISIBLE);
    usernameAutocompleteView.setVisibility(View.GONE);
    usernameAutocompleteView.clear();
  }

  @Override public void updateAdviceText(String item) {
    String adviceTextBox = lookAdviceFormView.getText();
    // The check adds the whole current text to the chosen name, even though the partial name after
    // "@" is replaced.
    if ((adviceTextBox.length() + item.length()) <= Constant.ADVICE_MAX_LENGTH) {
      List<UsernameTextManager.Username> usernames
          = new UsernameTextManager(credentialRepository, "", adviceTextBox, true)
          .getUsernames();
      if (usernames == null || usernames.isEmpty()) {
        return;
      }
      // replace the text after the last "@" with the chosen username
      String leftSubString = adviceTextBox.substring(0,
          usernames.get(usernames.size() - 1).getStartIndex() + 1);
      String modifiedAdviceText = leftSubString + item + " ";
      lookAdviceFormView.setText(modifiedAdviceText);
    }
  }

  @Override
  public void displayProfile(String targetUser) {
    // The keyboard is hidden first so it does not stay open over the profile screen.
    KeyboardManager.Companion.hideSoftKeyboard(getView(), getContext());
    parentView.showFragmentWithBackStack(
        ProfileFragment.newInstance(targetUser, FROM_ADVICE),
        ProfileFragment.class.getName());
  }

  @Override
  public void addRepliedUsernameToAdviceTextBox(String username) {
    String adviceTextBox = lookAdviceFormView.getText();
    // 2 extra characters for "@" and the trailing space
    if ((adviceTextBox.length() + username.length() + 2)
        <= Constant.ADVICE_MAX_LENGTH) {
      // Example: "great look " with username "amy" becomes "great look @amy "; an empty box
      // becomes "@amy ". If amy is already mentioned the text is unchanged, but the form is still
      // focused.
      if (!TextUtils.isEmpty(adviceTextBox)) { // adviceText is already set
        boolean didTheAdviceContainUsernameToReply =
            new UsernameTextManager(credentialRepository, "", adviceTextBox, false)
            .containsUsername(username);
        if (!didTheAdviceContainUsernameToReply) {
          String modifiedAdviceText = adviceTextBox.trim() + " @" + username + " ";
          lookAdviceFormView.setText(modifiedAdviceText);
        }
      } else {
        lookAdviceFormView.setText("@" + username + " ");
      }
      lookAdviceFormView.focus();
    }
  }
}
