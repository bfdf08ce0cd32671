/*
 * Runs an inline form for writing advice on a look: it takes the text, switches between loading,
 * error and idle states, and passes new advice up to an outer AdviceRequestContract.View.
 * Construction injects dependencies and builds the presenter, inflation binds the child views, and
 * setupView supplies the look id and outer view. A CTA click sends user id, look id and text to
 * the presenter. setLoading, showError and clearAdviceForm switch the form between its three
 * looks.
 */
package cn.velvivik.velvivik.immediate;

import android.content.Context;
import android.os.Handler;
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

import javax.inject.Inject;

public class ImmediateLookAdviceFormView
    extends RelativeLayout
    implements ImmediateLookAdviceFormContract.View {

  /**
   * One handler shared by all instances, tied to the looper of the thread that first loads the
   * class.
   */
  private static final Handler HANDLER = new Handler();
  @Inject CredentialRepository credentialRepository;
  @Inject AndroidUtil androidUtil;
  @Inject PostAdvice postAdvice;
  @Inject Tracker tracker;
  @BindView(R.id.advice_form_input) EditText editText;
  @BindView(R.id.advice_form_loading) View loading;
  @BindView(R.id.advice_form_cta) View formCta;
  @BindView(R.id.advice_form_error) View error;

  private InputMethodManager imm;
  private AdviceRequestContract.View view;
  private ImmediateLookAdviceFormContract.Presenter presenter;

  String adviceText;
  private String lookId;

  public ImmediateLookAdviceFormView(Context context) {
    super(context);
    initialize();
  }

  public ImmediateLookAdviceFormView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  public ImmediateLookAdviceFormView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialize();
  }

  /**
   * Hides the keyboard only while the input method is accepting text, using the input field's
   * window token.
   */
  private void dismissKeyboard() {
    if (imm.isAcceptingText()) {
      imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
  }
  private void initialize() {
    // Injection runs first so androidUtil and postAdvice are already set when the presenter
    // receives them.
    VelviVikApp.get(getContext()).component().inject(this);
    // The new presenter is not kept here; the presenter field is filled only through setPresenter.
    new ImmediateLookAdviceFormPresenter(this, androidUtil, postAdvice);
    imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  /**
   * Puts the form back to idle, empties the input and hands the advice to the outer view, so
   * setupView must have run first.
   */
  @Override public void clearAdviceForm(Advice advice) {
    loading.setVisibility(GONE);
    formCta.setVisibility(VISIBLE);
    editText.getText().clear();
    error.setVisibility(GONE);
    this.view.addAdvice(advice);

    dismissKeyboard();
  }

  @Override public void disconnect() {
    this.view.disconnect();
  }

  /**
   * Focus and the keyboard request are posted as a later message instead of running inline.
   */
  @Override public void focus() {
    HANDLER.post(showKeyboard);
  }

  @Override public boolean isFinishing() {
    return false;
  }

  private final Runnable showKeyboard = () -> {
    editText.requestFocus();
    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
  };

  @OnClick(R.id.advice_form_cta)
  public void onAdviceFormCtaClick() {
    // Sends the raw text, which may be empty, with the stored look id, which stays null until
    // setupView runs.
    presenter.addAdvice(credentialRepository.getUserId(), lookId, editText.getText().toString());
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // The child view fields stay null until this binding, so the state methods cannot run before
    // inflation ends.
    ButterKnife.bind(this);
  }

  @Override public void setLoading() {
    loading.setVisibility(VISIBLE);
    // INVISIBLE rather than GONE keeps the CTA's space, so the layout does not shift while
    // loading.
    formCta.setVisibility(INVISIBLE);
    error.setVisibility(GONE);
  }

  @Override public void setPresenter(ImmediateLookAdviceFormContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override public void setupView(String lookId, AdviceRequestContract.View view) {
    this.lookId = lookId;
    this.view = view;
  }

  /**
   * Leaves the typed text in place, unlike clearAdviceForm.
   */
  @Override public void showError() {
    loading.setVisibility(GONE);
    formCta.setVisibility(VISIBLE);
    error.setVisibility(VISIBLE);
  }
}
