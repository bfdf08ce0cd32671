/*
 * Binds the fragment's widget fields to views in the inflated layout and wires three click
 * handlers, then undoes all of it in unbind. The constructor looks up each required view by id and
 * fails with the quoted description if a view is missing or has the wrong type. Clicks go through
 * DebouncingOnClickListener, so rapid repeated taps fire one handler call. The three view fields
 * keep the clicked views so unbind can detach their listeners.
 */
package cn.velvivik.velvivik.login.phonenumber;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class SubmitVerificationCodeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SubmitVerificationCodeFragment target;

  private View view2131755497;

  private View view2131755496;

  private View view2131755493;

  @UiThread
  public SubmitVerificationCodeFragment_ViewBinding(final SubmitVerificationCodeFragment target, View source) {
    this.target = target;

    View view;
    target.verificationCodeEditText = Utils.findRequiredViewAsType(source, R.id.verification_code_input, "field 'verificationCodeEditText'", AppCompatEditText.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.verification_code_error_message, "field 'errorMessage'", AppCompatTextView.class);
    target.submitCodeLoading = Utils.findRequiredViewAsType(source, R.id.submit_code_loading, "field 'submitCodeLoading'", ProgressBar.class);
    // The same view fills the nextButton field and receives the onNextClick handler.
    view = Utils.findRequiredView(source, R.id.verification_code_next, "field 'nextButton' and method 'onNextClick'");
    target.nextButton = Utils.castView(view, R.id.verification_code_next, "field 'nextButton'", AppCompatButton.class);
    view2131755497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.verificationCodeCountdown = Utils.findRequiredViewAsType(source, R.id.verification_code_countdown_message, "field 'verificationCodeCountdown'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.send_again_link, "field 'sendAgainLink' and method 'onSendAgainLinkClick'");
    target.sendAgainLink = Utils.castView(view, R.id.send_again_link, "field 'sendAgainLink'", AppCompatTextView.class);
    view2131755496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendAgainLinkClick();
      }
    });
    // The clear button gets only a click handler, with no matching field on the fragment.
    view = Utils.findRequiredView(source, R.id.verification_code_input_clear, "method 'onCodeInputClearClick'");
    view2131755493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeInputClearClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitVerificationCodeFragment target = this.target;
    // Unbinding twice throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verificationCodeEditText = null;
    target.errorMessage = null;
    target.submitCodeLoading = null;
    target.nextButton = null;
    target.verificationCodeCountdown = null;
    target.sendAgainLink = null;

    // Removing the listeners drops their references to the fragment, so the views no longer call
    // into it.
    view2131755497.setOnClickListener(null);
    view2131755497 = null;
    view2131755496.setOnClickListener(null);
    view2131755496 = null;
    view2131755493.setOnClickListener(null);
    view2131755493 = null;
  }
}
