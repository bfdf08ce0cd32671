/*
 * Screen where the user captions a photo and posts it as a look. onCreate injects dependencies and
 * reads the photo path from the arguments. onViewCreated asks the presenter to compress the photo,
 * and the post button stays disabled until displayImageThumbnail receives the compressed path.
 * Every title edit passes through setupTextChangeListener, which styles mentions and either opens
 * username autocomplete or asks the presenter for hashtag suggestions. A post click goes through
 * the guidelines check before postLook hands the compressed path, user id, trimmed title and
 * switch state to the presenter. The cached title field stops the watcher from looping when it
 * rewrites the text.
 */
package cn.velvivik.velvivik.look.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvivik.velvivik.BaseFragment;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataStoreRepository;
import cn.velvivik.velvivik.data.model.Hashtag;
import cn.velvivik.velvivik.look.creation.LookPendingService;
import cn.velvivik.velvivik.look.detail.autocomplete.EditorUsernameAutocompleteView;
import cn.velvivik.velvivik.look.domain.usecase.CompressImage;
import cn.velvivik.velvivik.look.domain.usecase.GetFollowingsByStartingCharacters;
import cn.velvivik.velvivik.look.domain.usecase.GetHashtags;
import cn.velvivik.velvivik.look.domain.usecase.SavePicToStorage;
import cn.velvivik.velvivik.look.guidelines.ContentGuidelinesDialogFragment;
import cn.velvivik.velvivik.look.guidelines.ContentGuidelinesSettings;
import cn.velvivik.velvivik.util.CustomTypefaceSpan;
import cn.velvivik.velvivik.util.FontManagerUtil;
import cn.velvivik.velvivik.util.UsernameTextManager;
import cn.velvivik.velvivik.util.Version;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;

import java.io.File;
import java.util.AbstractMap;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class LookEditorFragment extends BaseFragment<LookEditorContract.Presenter> implements LookEditorContract.View {

  /**
   * Bundle key under which newInstance stores the photo path and onCreate reads it back.
   */
  private static final String PHOTO_PATH = "PHOTO_PATH";
  @Inject CompressImage compressImage;
  @Inject CredentialRepository credentialRepository;
  @Inject SavePicToStorage savePicToStorage;
  @Inject DataStoreRepository storeRepository;
  @Inject Tracker tracker;
  @Inject GetHashtags getHashtags;
  @Inject DataStoreRepository dataStoreRepository;
  @Inject GetFollowingsByStartingCharacters getFollowingsByStartingCharacters;
  @Inject ContentGuidelinesSettings contentGuidelinesSettings;
  @BindView(R.id.look_editor_action) ScrollView actionLayout;
  @BindView(R.id.look_title_editor) EditText lookTitle;
  @BindView(R.id.btn_post_look) View postLookButton;
  @BindView(R.id.preview_thumbnail) AppCompatImageView previewThumbnail;
  @BindView(R.id.post_look_progress) ProgressBar loadingProgress;
  @BindView(R.id.username_autocomplete_view)
  EditorUsernameAutocompleteView usernameAutocompleteView;
  @BindView(R.id.look_editor_hashtag) LinearLayout hashtagLayout;
  @BindView(R.id.look_editor_hashtag_load_text) AppCompatTextView hashtagLoadText;
  @BindView(R.id.look_editor_hashtag_title) AppCompatTextView hashtagTitle;
  @BindView(R.id.look_editor_hashtag_load) ProgressBar hashtagLoader;
  @BindView(R.id.hashtag_recycler) RecyclerView hashtagRecycler;
  @BindView(R.id.immediate_switch) SwitchCompat immediateAdviceSwitch;
  /**
   * Set from the arguments in onCreate and only used to start compression; the upload in postLook
   * uses compressedPhotoPath instead.
   */
  private String originalPhotoPath;
  /**
   * Filled by displayImageThumbnail once the presenter has produced the compressed file, and read
   * by postLook.
   */
  private String compressedPhotoPath;
  private HashtagAdapter hashtagAdapter;
  /**
   * Last title text the watcher has styled; setupTextChangeListener skips text equal to it, so the
   * setText it performs itself does not restyle again.
   */
  private String title;

  /**
   * Version names are compared as plain strings, character by character: with "1.2" against a
   * stored "1.1" the result is positive, the new version is stored and the dialog shows. Otherwise
   * the dialog shows unless the user chose not to see it again, in which case the look is posted
   * at once.
   */
  private void checkAndShowGuidelinesIfNeeded() {
    String currentVersion = Version.getVersionName();
    if (currentVersion.compareTo(contentGuidelinesSettings.getLatestVersion()) > 0) {
      contentGuidelinesSettings.setLatestVersion(currentVersion);
      showContentGuidelines();
    } else {
      if (!contentGuidelinesSettings.isDontShowAgainEnabled()) {
        showContentGuidelines();
      } else {
        postLook();
      }
    }
  }

  /**
   * Creates the fragment with the photo path stored in its arguments, so onCreate can read the
   * path back after the fragment is recreated.
   */
  public static LookEditorFragment newInstance(String photoPath) {
    LookEditorFragment fragment = new LookEditorFragment();
    Bundle bundle = new Bundle();
    bundle.putString(PHOTO_PATH, photoPath);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Posting goes through the guidelines check; the look is posted directly only when the dialog is
   * not shown.
   */
  @OnClick(R.id.btn_post_look)
  public void onClickPostLook() {
    checkAndShowGuidelinesIfNeeded();
  }

  /**
   * Logs the post with the switch state, then sends the compressed path, current user id and
   * trimmed title; a null Editable gives an empty title.
   */
  private void postLook() {
    tracker.logPostLook(immediateAdviceSwitch.isChecked());
    Editable editable = lookTitle.getText();
    String title = editable != null ? editable.toString().trim() : "";
    presenter.postImage(compressedPhotoPath, credentialRepository.getUserId(), title,
        immediateAdviceSwitch.isChecked());
  }

  /**
   * Toggling the switch turns mention styling and autocomplete on or off, so the current text is
   * set again to run the watcher under the new state.
   */
  private void setupSwitchListener() {
    immediateAdviceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String text = lookTitle.getText().toString();
        // Reset the cached text so the text watcher re-applies the username styling
        title = "";
        // setText resets the cursor, so it is moved back to the end of the text.
        lookTitle.setText(text);
        lookTitle.setSelection(text.length());
      }
    });
  }

  /**
   * Runs after every edit. Text without the username prefix goes straight to hashtag extraction at
   * the cursor. Text with the prefix is handled only when it differs from the cached title; the
   * last mention found then decides between username autocomplete and hashtag extraction, and the
   * text is set again with its spans.
   */
  private void setupTextChangeListener(Editable s) {
    String editString = s.toString();
    if (editString.contains(UsernameTextManager.Companion.getUsernamePrefix())) {
      if (!editString.equals(title)) {
        UsernameTextManager usernameTextManager = new UsernameTextManager(credentialRepository, "",
            editString, true);
        if (usernameTextManager.getUsernames() != null && !usernameTextManager.getUsernames()
            .isEmpty()) {
          UsernameTextManager.Username currentEditedUsername =
              usernameTextManager.getUsernames().get(usernameTextManager.getUsernames().size() - 1);
          // The last mention ends exactly at the end of the text, so the user is still typing it:
          // its value without the prefix becomes the autocomplete search term.
          if (currentEditedUsername.getEndIndex() == editString.length()) {
            clearAutocompleUsernames();
            if (!immediateAdviceSwitch.isChecked()) {
              String usernameLookup = currentEditedUsername.getValue()
                  .replace(UsernameTextManager.Companion.getUsernamePrefix(), "");
              showAutocompleteUsernames(usernameLookup);
            }
          } else {
            clearAutocompleUsernames();
            presenter.extractHashtag(s.toString(), lookTitle.getSelectionStart());
          }
        } else {
          clearAutocompleUsernames();
          presenter.extractHashtag(s.toString(), lookTitle.getSelectionStart());
        }

        // Cached before setText below, because setText fires afterTextChanged again; the new call
        // sees equal text and does nothing.
        title = editString;

        // Spans are rebuilt from the plain string each time, so styling on mentions that were
        // removed or edited does not remain.
        SpannableStringBuilder spannableStringBuilder =
            new SpannableStringBuilder(editString);
        // When the switch is on, the text is set back without mention spans.
        if (!immediateAdviceSwitch.isChecked()) {
          UsernameTextManager usernameManager =
              new UsernameTextManager(credentialRepository, "", editString, false);
          for (UsernameTextManager.Username username : usernameManager.getUsernames()) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(
                ContextCompat.getColor(getContext(), R.color.mentioned_username)), username.getStartIndex(),
                username.getEndIndex(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(
                new CustomTypefaceSpan(FontManagerUtil.Companion.getFontSemiBold(getContext())),
                username.getStartIndex(),
                username.getEndIndex(), 0);
            // The current user's own mention also gets a background colour on top of the colour
            // and font.
            if (username.isMyUsername()) {
              spannableStringBuilder.setSpan(new BackgroundColorSpan(
                  ContextCompat.getColor(getContext(), R.color.current_username_background)),
                  username.getStartIndex(), username.getEndIndex(),
                  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
          }
        }

        // Read before setText, which moves the selection; a cursor at 0 is treated as no position
        // and sends the cursor to the end.
        int cursorPos = lookTitle.getSelectionStart();
        if (spannableStringBuilder != null) {
          lookTitle.setText(spannableStringBuilder);
          if (cursorPos == 0) {
            lookTitle.setSelection(spannableStringBuilder.length());
          } else {
            lookTitle.setSelection(cursorPos);
          }
        } else {
          lookTitle.setText(editString);
          if (cursorPos == 0) {
            lookTitle.setSelection(editString.length());
          } else {
            lookTitle.setSelection(cursorPos);
          }
        }
      }
    } else {
      // No username prefix in the text: hide autocomplete and let the presenter look for a hashtag
      // at the cursor.
      clearAutocompleUsernames();
      presenter.extractHashtag(s.toString(), lookTitle.getSelectionStart());
    }
  }

  /**
   * OK stores the don't-show-again choice and posts. Cancel resets that choice to false and does
   * not post, so the dialog shows on the next attempt.
   */
  private void showContentGuidelines() {
    ContentGuidelinesDialogFragment dialogFragment = ContentGuidelinesDialogFragment.newInstance();
    dialogFragment.setOnDialogButtonClickedListener(
        new ContentGuidelinesDialogFragment.OnDialogButtonClickedListener() {
          @Override public void onOK(boolean isDontShowAgain) {
            contentGuidelinesSettings.setDontShowAgain(isDontShowAgain);
            postLook();
          }

          @Override public void onCancel() {
            contentGuidelinesSettings.setDontShowAgain(false);
          }
        });
    dialogFragment.show(getFragmentManager(), null);
  }

  @Override public void bindHashtags(@NotNull List<Hashtag> hashtags) {
    hashtagAdapter.setItems(hashtags);
  }

  /**
   * Hides and empties the username suggestions and shows the action panel again in their place.
   */
  @Override public void clearAutocompleUsernames() {
    usernameAutocompleteView.setVisibility(View.GONE);
    usernameAutocompleteView.clear();
    actionLayout.setVisibility(View.VISIBLE);
  }

  @Override public void dismissFragment() {
    getActivity().finish();
  }

  /**
   * The time-based signature makes Glide treat each call as a new image and skip its cache, and
   * the post button is enabled only once a compressed file exists.
   */
  @Override public void displayImageThumbnail(@NonNull String photoPath) {
    compressedPhotoPath = photoPath;
    Glide.with(getContext())
        .load(photoPath)
        .placeholder(R.drawable.ic_placeholder)
        .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
        .into(this.previewThumbnail);

    postLookButton.setEnabled(true);
  }

  @Override public void displayPostLookError(@NotNull String err) {
    Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
  }

  @Override public void displayPostingProgress() {
  }

  @Override @NotNull public File getExternalStoragePublicDirectory(@NotNull String type) {
    return Environment.getExternalStoragePublicDirectory(type);
  }

  /**
   * Also empties the adapter's list and refreshes it, so old suggestions are not shown when the
   * panel opens again.
   */
  @Override public void hideHashtagLayout() {
    hashtagLayout.setVisibility(View.GONE);
    actionLayout.setVisibility(View.VISIBLE);
    hashtagAdapter.getItems().clear();
    hashtagAdapter.notifyDataSetChanged();
  }

  /**
   * Uses the same loaded state as recommended hashtags, then overrides the title that method sets.
   */
  @Override public void historyHashtagLoaded() {
    this.recommendedHashtagLoaded();
    hashtagTitle.setText(R.string.look_editor_hashtag_history);
  }

  /**
   * The fragment counts as finishing as soon as its view has been destroyed.
   */
  @Override public boolean isFinishing() {
    return this.getView() == null;
  }

  @Override protected LookEditorContract.Presenter newPresenter() {
    return new LookEditorPresenter(this, compressImage, storeRepository, savePicToStorage,
        getHashtags);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Injection runs first, so the injected fields are set before the rest of creation uses them.
    VelviVikApp.get(getContext()).component().inject(this);
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      this.originalPhotoPath = getArguments().getString(PHOTO_PATH);
    }

    // Created only once per fragment instance and kept across view recreation; onViewCreated
    // attaches it to each new recycler.
    if (hashtagAdapter == null) {
      hashtagAdapter = new HashtagAdapter(LayoutInflater.from(getContext()), this);
    }
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_look_editing, container, false);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Stays disabled until displayImageThumbnail reports the compressed image; without a photo
    // path no compression starts and it stays disabled.
    postLookButton.setEnabled(false);
    if (originalPhotoPath != null) {
      presenter.compressImage(originalPhotoPath);
    }

    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
        .toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
    // Only afterTextChanged is used; it receives the final Editable that setupTextChangeListener
    // inspects and rewrites.
    lookTitle.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        setupTextChangeListener(s);
      }
    });

    setupSwitchListener();

    hashtagRecycler.setHasFixedSize(true);
    hashtagRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

    hashtagRecycler.setAdapter(hashtagAdapter);
    // Tints the hashtag loading spinner with the hashtag colour.
    hashtagLoader.getIndeterminateDrawable()
        .setColorFilter(ContextCompat.getColor(getContext(), R.color.hashtagSecondary),
            PorterDuff.Mode.SRC_IN);

    usernameAutocompleteView.setupComponents(this, getFollowingsByStartingCharacters);
  }

  /**
   * The presenter returns the rewritten title as the value and the cursor position to restore as
   * the key.
   */
  @Override public void pickHashtag(@NotNull String hashtag) {
    AbstractMap.SimpleEntry<Integer, String> result =
        presenter.replaceTagInText(lookTitle.getText().toString(), hashtag);
    lookTitle.setText(result.getValue());
    lookTitle.setSelection(result.getKey());

    this.hideHashtagLayout();
  }

  /**
   * Starts LookPendingService to process looks that are waiting to be posted.
   */
  @Override public void processPendingLooks() {
    Intent intent = new Intent(getContext(), LookPendingService.class);
    getActivity().startService(intent);
  }

  @Override public void recommendedHashtagLoaded() {
    hashtagTitle.setVisibility(View.VISIBLE);
    hashtagTitle.setText(R.string.look_editor_hashtag_recommended);
    hashtagLoader.setVisibility(View.GONE);
    hashtagLoadText.setVisibility(View.GONE);
  }

  @Override public void recommendedHashtagLoading() {
    hashtagTitle.setVisibility(View.GONE);
    hashtagLoader.setVisibility(View.VISIBLE);
    hashtagLoadText.setVisibility(View.VISIBLE);
  }

  @Override public void sendBroadcast(@NotNull Intent intent) {
    getActivity().sendBroadcast(intent);
  }

  @Override public void setLoadingIndicator(boolean active) {
    loadingProgress.setVisibility(active ? View.VISIBLE : View.GONE);
  }

  @Override public void setPresenter(LookEditorContract.Presenter presenter) {
    this.presenter = presenter;
  }

  /**
   * The suggestions panel takes the place of both the hashtag and action panels while it is shown.
   */
  @Override public void showAutocompleteUsernames(String usernameLookupTerm) {
    hashtagLayout.setVisibility(View.GONE);
    actionLayout.setVisibility(View.GONE);
    usernameAutocompleteView.setVisibility(View.VISIBLE);
    usernameAutocompleteView.loadAutocompleteUsername(credentialRepository.getUserId(),
        usernameLookupTerm);
  }

  @Override public void showHashtagLayout() {
    hashtagLayout.setVisibility(View.VISIBLE);
    actionLayout.setVisibility(View.GONE);
    this.clearAutocompleUsernames();
  }

  /**
   * Replaces the last mention with the chosen text: the title is kept up to and including the
   * mention's first character, then the text and a space are appended. For a mention starting at
   * index 3, characters 0 to 3 are kept. Nothing changes when the title has no mention.
   */
  @Override public void updateAdviceText(String text) {
    String editString = lookTitle.getText().toString();
    UsernameTextManager usernameTextManager =
        new UsernameTextManager(credentialRepository, "", editString, true);
    List<UsernameTextManager.Username> usernames = usernameTextManager.getUsernames();
    if (usernames != null && !usernames.isEmpty()) {
      UsernameTextManager.Username lastUsernameOnStack = usernames.get(usernames.size() - 1);
      String finalString =
          editString.substring(0, lastUsernameOnStack.getStartIndex() + 1) + text + " ";
      lookTitle.setText(finalString);
    }
  }
}
