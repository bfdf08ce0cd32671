/*
 * Shows the screen where a user types the SMS code sent to a phone number and passes the input to
 * the presenter that newPresenter builds from injected use cases and the credential repository.
 * onCreate injects dependencies and reads the number from the fragment arguments. onViewCreated
 * binds views, starts a 60-second countdown that hides the resend link, and opens the keyboard.
 * Tapping next switches to loading and hands number and code to the presenter, whose callbacks
 * restore the button and show an error or report login success to the host activity. The resend
 * link opens a confirmation dialog whose SEND action resends the SMS, and success there restarts
 * the countdown.
 */
package cn.velvivik.velvivik.login.phonenumber;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvivik.velvivik.BaseDialog;
import cn.velvivik.velvivik.BaseFragment;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.login.domain.usecase.LoginWithVerificationCode;
import cn.velvivik.velvivik.login.domain.usecase.SendVerificationCodeSMS;
import cn.velvivik.velvivik.util.WrongInstanceException;

import javax.inject.Inject;

/**
 * A UI Fragment for submitting the SMS verification code.
 */
public class SubmitVerificationCodeFragment extends BaseFragment<SubmitVerificationCodeContract.Presenter>
        implements SubmitVerificationCodeContract.View {

    /**
     * Replaced each time onSendVerificationCodeSuccess runs, and onDetach cancels the current one.
     */
    private CountDownTimer countDownTimer;
    @Inject
    CredentialRepository credentialRepository;
    @BindView(R.id.verification_code_error_message)
    AppCompatTextView errorMessage;
    @Inject
    LoginWithVerificationCode loginWithVerificationCode;
    @BindView(R.id.verification_code_next)
    AppCompatButton nextButton;
    /**
     * Host activity, set in onAttach and cleared in onDetach; it supplies the resend dialog text
     * and receives login success.
     */
    private PhoneNumberLoginContract.View parentView;
    /**
     * Number the code was sent to, read from the "FAS_PHONE" argument in onCreate and used for
     * both login and resend.
     */
    private String phoneNumber;
    @BindView(R.id.send_again_link)
    AppCompatTextView sendAgainLink;
    @Inject
    SendVerificationCodeSMS sendVerificationCodeSMS;
    @BindView(R.id.submit_code_loading)
    ProgressBar submitCodeLoading;
    @Inject
    Tracker tracker;
    @BindView(R.id.verification_code_countdown_message)
    AppCompatTextView verificationCodeCountdown;
    @BindView(R.id.verification_code_input)
    AppCompatEditText verificationCodeEditText;

    /**
     * Resend dialog listener: only a SEND action whose data is a String triggers a new SMS, and
     * any other action or data type is ignored.
     */
    private BaseDialog.OnDialogButtonClickedListener onDialogButtonClickedListener =
            new BaseDialog.OnDialogButtonClickedListener() {
                @Override
                public void onCancel() {
                    // Do nothing here
                }

                @Override
                public void onSelectedOption(BaseDialog.ActionType actionType, Object data) {
                    switch (actionType) {
                        case SEND:
                            if(data instanceof String) {
                                String phoneNumber = (String) data;
                                presenter.sendVerificationCodeSMS(phoneNumber);
                            }
                            break;
                        default:
                            break;
                    }
                }
            };

    /**
     * The number is stored under "FAS_PHONE" in the arguments bundle, which is the key onCreate
     * reads back.
     */
    public static SubmitVerificationCodeFragment newInstance(String phoneNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("FAS_PHONE", phoneNumber);
        SubmitVerificationCodeFragment submitVerificationCodeFragment = new SubmitVerificationCodeFragment();
        submitVerificationCodeFragment.setArguments(bundle);

        return submitVerificationCodeFragment;
    }

    @Override
    public boolean isFinishing() {
        // Finishing is defined as having no view, so this is true before onCreateView and after
        // the view is destroyed.
        return getView() == null;
    }

    @Override
    public void loaded() {
        // Undoes loading: re-enables the button, restores its label and arrow icon, and hides the
        // spinner.
        nextButton.setEnabled(true);
        nextButton.setText(R.string.walkthrough_next_label);
        nextButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_forward, 0);
        submitCodeLoading.setVisibility(View.GONE);
    }

    @Override
    public void loading() {
        // The button is disabled while a request runs, so repeated taps can't submit twice until
        // loaded is called.
        nextButton.setEnabled(false);
        nextButton.setText(null);
        nextButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        submitCodeLoading.setVisibility(View.VISIBLE);
    }

    @Override
    protected SubmitVerificationCodeContract.Presenter newPresenter() {
        return new SubmitVerificationCodePresenter(credentialRepository, loginWithVerificationCode, sendVerificationCodeSMS, this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement PhoneNumberLoginContract.View; anything else fails at
        // attach with a message naming both classes.
        if (!(context instanceof PhoneNumberLoginContract.View)) {
            throw new WrongInstanceException(
                    String.format("%s must implement %s", context.getClass().getName(), PhoneNumberLoginContract.View.class.getName()));
        }

        parentView = (PhoneNumberLoginContract.View) context;
    }

    @Override
    public void onCodeFormatInvalid() {
        errorMessage.setVisibility(View.VISIBLE);
        errorMessage.setText(R.string.error_format_code);
    }

    @OnClick(R.id.verification_code_input_clear)
    public void onCodeInputClearClick() {
        verificationCodeEditText.getText().clear();
    }

    @Override
    public void onCodeInvalid() {
        errorMessage.setVisibility(View.VISIBLE);
        errorMessage.setText(R.string.error_check_code);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs first so the fields newPresenter passes to the presenter are already set
        // before super.onCreate.
        VelviVikApp.get(getContext()).component().inject(this);

        super.onCreate(savedInstanceState);

        // Take the phone number from the arguments if it is not set yet
        if (phoneNumber == null && getArguments() != null && getArguments().containsKey("FAS_PHONE")) {
            phoneNumber = getArguments().getString("FAS_PHONE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verification_code, container, false);
    }

    @Override
    public void onDetach() {
        parentView = null;
        // Stops the countdown so its ticks stop writing to this fragment's views after detach.
        countDownTimer.cancel();

        super.onDetach();
    }

    @OnClick(R.id.verification_code_next)
    public void onNextClick() {
        // Loading starts here, and the presenter is responsible for calling loaded on every path,
        // including the empty-code case.
        loading();
        presenter.validatePhoneNumberAndCode(phoneNumber, verificationCodeEditText.getText().toString());
    }

    @OnClick(R.id.send_again_link)
    public void onSendAgainLinkClick() {
        SMSConfimationDialog smsConfimationDialog = new SMSConfimationDialog();
        smsConfimationDialog.setDialogListener(onDialogButtonClickedListener);
        // The dialog gets the number as its data, together with a confirmation text produced by
        // the host activity.
        smsConfimationDialog.setDialogData(phoneNumber, parentView.getConfirmationMessageForSendingSMS(phoneNumber));
        smsConfimationDialog.show(getFragmentManager(), null);
    }

    @Override
    public void onSendVerificationCodeSuccess() {
        sendAgainLink.setVisibility(View.GONE);
        // Counts down 60000 ms in 1000 ms ticks; onTick shows whole seconds left, so 42500 ms
        // remaining displays as 42.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onFinish() {
                verificationCodeCountdown.setText(R.string.verification_code_retry);
                // The resend link only reappears once the full countdown has finished.
                sendAgainLink.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                verificationCodeCountdown.setText(getString(R.string.verification_code_countdown, millisUntilFinished / 1000));
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onSubmissionError() {
        errorMessage.setVisibility(View.VISIBLE);
        errorMessage.setText(R.string.error_unknown_check_code);
    }

    @Override
    public void onSubmissionSuccess() {
        tracker.logLoginWithPhoneNumber(true);
        parentView.onLoginSuccess();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        verificationCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                //Do nothing
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //Do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit hides the previous error, and INVISIBLE keeps its space so the layout
                // doesn't shift.
                errorMessage.setVisibility(View.INVISIBLE);
            }
        });

        // The screen opens right after a code was sent, so the countdown and hidden resend link
        // start at once.
        onSendVerificationCodeSuccess();
        verificationCodeEditText.requestFocus();

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it, letting the system decline.
        imm.showSoftInput(verificationCodeEditText, InputMethodManager.SHOW_IMPLICIT);

        // Tints the spinner white to show over the button; the null check skips tinting when there
        // is no indeterminate drawable.
        if (submitCodeLoading.getIndeterminateDrawable() != null) {
            submitCodeLoading.getIndeterminateDrawable()
                    .setColorFilter(ResourcesCompat.getColor(getResources(), android.R.color.white, null),
                            PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void setPresenter(SubmitVerificationCodeContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
