/*
 * Provides the advice-writing form on a look's detail screen, with highlighting of mentioned
 * usernames and username autocomplete. Every constructor injects the dependencies and then builds
 * a presenter, but that instance is not kept: the presenter field is filled only through
 * setPresenter. After inflation, ButterKnife binds the child views and the text watcher is
 * attached. setupView must supply the look id and the parent detail view before any typing or
 * submitting, because the watcher and clearAdviceForm call into that parent view.
 */
package cn.velvivik.velvivik.look.detail;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.model.Advice;
import cn.velvivik.velvivik.look.domain.usecase.PostAdvice;
import cn.velvivik.velvivik.util.AndroidUtil;
import cn.velvivik.velvivik.util.CustomTypefaceSpan;
import cn.velvivik.velvivik.util.FontManagerUtil;
import cn.velvivik.velvivik.util.UsernameTextManager;
import cn.velvivik.velvivik.util.UsernameTextManager.Username;

import java.util.List;

import javax.inject.Inject;

public class LookAdviceFormView extends RelativeLayout implements
    LookAdviceFormContract.View {

  /**
   * The handler is shared by every form instance; focus() posts showKeyboard through it so that
   * the focus request and the soft-input call run on a later pass of its message loop, not inside
   * the caller.
   */
  private static final Handler HANDLER = new Handler();
  @BindView(R.id.advice_form_cta)
  View formCta;
  @BindView(R.id.advice_form_error)
  View error;
  @BindView(R.id.advice_form_input)
  EditText editText;
  @BindView(R.id.advice_form_loading)
  View loading;
  @Inject
  AndroidUtil androidUtil;
  @Inject
  PostAdvice postAdvice;
  @Inject
  CredentialRepository credentialRepository;
  @Inject
  Tracker tracker;
  /**
   * This is set in initialize() and read by both dismissKeyboard and showKeyboard, so it must not
   * be used before a constructor has run.
   */
  private InputMethodManager imm;
  private LookAdviceFormContract.Presenter presenter;
  private String lookId;
  /**
   * Focus is requested before showSoftInput so that the input method has a focused target to
   * attach to.
   */
  private final Runnable showKeyboard = () -> {
    editText.requestFocus();
    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
  };
  private LookDetailContract.View view;
  /**
   * Holds the last text the watcher processed; the watcher compares against it to stop the loop
   * caused by its own setText call.
   */
  String adviceText;

  public LookAdviceFormView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialize();
  }

  public LookAdviceFormView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  public LookAdviceFormView(Context context) {
    super(context);
    initialize();
  }

  private void dismissKeyboard() {
    if (imm.isAcceptingText()) {
      imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
  }

  /**
   * Injection has to happen first, because the presenter is built from the injected androidUtil
   * and postAdvice.
   */
  private void initialize() {
    VelviVikApp.get(getContext()).component().inject(this);
    new LookAdviceFormPresenter(this, androidUtil, postAdvice);
    imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  private void setupEditTextListener() {
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // Mention handling runs only when the prefix is present; without it, any open suggestions
        // are cleared.
        if (text.contains(UsernameTextManager.Companion.getUsernamePrefix())) {
          // The setText call below fires this watcher again with the same content, and this
          // equality check ends that recursion.
          if (!text.equals(adviceText)) {
            // A manager is built twice, with the last flag true here and false further down; this
            // one's list drives autocomplete, and the later one's list drives highlighting.
            UsernameTextManager usernameTextManager = new UsernameTextManager(credentialRepository,
                "", text, true);
            if (usernameTextManager.getUsernames() != null
                && !usernameTextManager.getUsernames().isEmpty()) {
              // Only the last mention is considered, and suggestions are shown only while that
              // mention runs to the end of the text. For example, with text length 9, an end index
              // of 9 shows suggestions and an end index of 5 clears them.
              Username username = usernameTextManager.getUsernames()
                  .get(usernameTextManager.getUsernames().size() - 1);
              if (username.getEndIndex() == text.length()) {
                // The old suggestions are cleared before new ones are shown, so that the list is
                // replaced rather than added to.
                view.clearAutocompleUsernames();

                view.showAutocompleteUsernames(
                    username.getValue()
                        .replace(UsernameTextManager.Companion.getUsernamePrefix(), ""));
              } else {
                view.clearAutocompleUsernames();
              }
            } else {
              view.clearAutocompleUsernames();
            }
            // This is recorded before setText so that the re-entrant watcher call sees equal text
            // and returns.
            adviceText = text;
            SpannableStringBuilder hightlightTextString
                = new SpannableStringBuilder(editable.toString());
            UsernameTextManager allUsernameTextManager = new UsernameTextManager(
                credentialRepository, "", text, false);
            List<Username> usernames = allUsernameTextManager.getUsernames();

            // Highlight every mentioned username, with a background for the current user's own
            for (Username username : usernames) {
              // Each mention span gets a colour and a semi-bold typeface; the current user's own
              // mentions also get a background colour.
              hightlightTextString.setSpan(new ForegroundColorSpan(
                  ContextCompat.getColor(getContext(), R.color.mentioned_username)),
                  username.getStartIndex(),
                  username.getEndIndex(),
                  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
              hightlightTextString.setSpan(
                  new CustomTypefaceSpan(FontManagerUtil.Companion.getFontSemiBold(getContext())),
                  username.getStartIndex(),
                  username.getEndIndex(),
                  0);
              if (username.isMyUsername()) {
                hightlightTextString.setSpan(
                    new BackgroundColorSpan(ContextCompat.getColor(getContext(),
                        R.color.current_username_background)),
                    username.getStartIndex(),
                    username.getEndIndex(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
              }
            }
            // setText replaces both the content and the selection, so the cursor position is saved
            // first and then restored; a saved position of 0 moves the cursor to the end of the
            // text instead.
            int position = editText.getSelectionStart();
            if (hightlightTextString != null) {
              editText.setText(hightlightTextString);
              if (position == 0) {
                editText.setSelection(hightlightTextString.length());
              } else {
                editText.setSelection(position);
              }
            } else {
              editText.setText(text);
              if (position == 0) {
                editText.setSelection(text.length());
              } else {
                editText.setSelection(position);
              }
            }
          }
        } else {
          view.clearAutocompleUsernames();
        }
      }
    });
  }

  /**
   * Called after an advice has been posted: it restores the call-to-action, empties the input, and
   * passes the new advice to the parent view, which therefore must already be set through
   * setupView.
   */
  @Override
  public void clearAdviceForm(Advice advice) {
    loading.setVisibility(View.GONE);
    formCta.setVisibility(View.VISIBLE);
    editText.getText().clear();
    error.setVisibility(View.GONE);
    view.addAdvice(advice);
    dismissKeyboard();
  }

  @Override
  public void disconnect() {
    view.disconnect();
  }

  @Override
  public void focus() {
    HANDLER.post(showKeyboard);
  }

  @Override
  public String getText() {
    return editText.getText().toString();
  }

  @Override
  public boolean isFinishing() {
    return false;
  }

  /**
   * The text is trimmed before it is sent, and this method relies on setPresenter having been
   * called.
   */
  @OnClick(R.id.advice_form_cta)
  public void onAdviceFormCtaClick() {
    presenter.addAdvice(credentialRepository.getUserId(), lookId, editText.getText().toString()
        .trim());
  }

  /**
   * Binding must happen before the listener is attached, because the listener is added to the
   * bound editText.
   */
  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
    setupEditTextListener();
  }

  /**
   * INVISIBLE rather than GONE keeps the layout space of the call-to-action while the spinner
   * shows.
   */
  @Override
  public void setLoading() {
    loading.setVisibility(View.VISIBLE);
    formCta.setVisibility(View.INVISIBLE);
    error.setVisibility(View.GONE);
  }

  /**
   * The tracker is injected into this view and passed on to the presenter here.
   */
  @Override
  public void setPresenter(LookAdviceFormContract.Presenter presenter) {
    this.presenter = presenter;
    this.presenter.setTracker(tracker);
  }

  /**
   * Setting text fires the watcher, which may rewrite the text with mention spans.
   */
  @Override
  public void setText(String adviceText) {
    editText.setText(adviceText);
  }

  @Override
  public void setupView(String lookId,
      LookDetailContract.View view) {
    this.lookId = lookId;
    this.view = view;
  }

  /**
   * The call-to-action comes back so that the user can retry after an error.
   */
  @Override
  public void showError() {
    loading.setVisibility(View.GONE);
    formCta.setVisibility(View.VISIBLE);
    error.setVisibility(View.VISIBLE);
  }
}
