/*
 * Screen where the user picks a country, types a phone number and asks for a verification SMS.
 * onNextClick hands the typed text and chosen country to the presenter, which answers with an
 * error or with displayConfirmation. The confirmation dialog's SEND answer goes back to the
 * presenter's sendVerificationCodeSMS, and onSubmissionSuccess tells the host activity to show the
 * code step. The host must implement PhoneNumberLoginContract.View, which onAttach enforces. The
 * country starts as China, is replaced from the SIM each time the view is created, and is replaced
 * again by a picker result.
 */
package cn.velvivik.velvivik.login.phonenumber;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.telephony.TelephonyManager;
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
import cn.velvivik.velvivik.login.domain.usecase.SendVerificationCodeSMS;
import cn.velvivik.velvivik.util.WrongInstanceException;

import javax.inject.Inject;

public class SubmitPhoneNumberFragment extends BaseFragment<SubmitPhoneNumberContract.Presenter>
    implements SubmitPhoneNumberContract.View {
  public static final String CHOSEN_COUNTRY = "CHOSEN_COUNTRY";

  public static final int REQUEST_PICK_COUNTRY = 1;

  /**
   * Created with the looper of the thread that first loads this class; used only to delay showing
   * the keyboard.
   */
  private static final Handler HANDLER = new Handler();

  @BindView(R.id.chosen_country_name_code)
  AppCompatTextView chosenCountryNameCode;
  @BindView(R.id.chosen_country_phone_code)
  AppCompatTextView chosenCountryPhoneCode;
  @BindView(R.id.phone_number_error_message)
  AppCompatTextView errorMessage;
  @BindView(R.id.phone_number_next)
  AppCompatButton nextButton;
  @BindView(R.id.phone_number_input)
  AppCompatEditText phoneNumberEditText;
  @Inject
  SendVerificationCodeSMS sendVerificationCodeSMS;
  @BindView(R.id.submit_phone_loading)
  ProgressBar submitPhoneLoading;
  /**
   * Default that onViewCreated overwrites with the presenter's answer for the SIM country.
   */
  private Country chosenCountry = new Country(SubmitPhoneNumberPresenter.CHINA_REGION_CODE, SubmitPhoneNumberPresenter.CHINA_COUNTRY_CODE, SubmitPhoneNumberPresenter.CHINA_REGION_NAME);

  /**
   * Host activity, non-null only between onAttach and onDetach.
   */
  private PhoneNumberLoginContract.View parentView;

  private BaseDialog.OnDialogButtonClickedListener onDialogButtonClickedListener =
      new BaseDialog.OnDialogButtonClickedListener() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onSelectedOption(BaseDialog.ActionType type, Object o) {
          switch (type) {
            case SEND:
              // Only a String payload triggers a send; any other payload is skipped without
              // notice.
              if (o instanceof String) {
                String phoneNumber = (String) o;
                presenter.sendVerificationCodeSMS(phoneNumber);
              }
              break;
            default:

          }
        }
      };

  private void bindByCountry() {
    this.chosenCountryNameCode.setText(chosenCountry.getNameCode());
    // The phone code is formatted through the country_phone_code string resource.
    this.chosenCountryPhoneCode.setText(
        getString(R.string.country_phone_code, chosenCountry.getPhoneCode()));
  }

  final void displayKeyboard() {
    phoneNumberEditText.requestFocus();

    // RequestFocus runs first so the edit text is the input target; SHOW_IMPLICIT asks for the
    // keyboard without forcing it.
    final InputMethodManager imm = ((InputMethodManager) getActivity().getSystemService(
        Context.INPUT_METHOD_SERVICE));
    imm.showSoftInput(phoneNumberEditText, InputMethodManager.SHOW_IMPLICIT);
  }

  @Override
  public void displayConfirmation(String phoneNumber) {
    SMSConfimationDialog smsConfimationDialog = new SMSConfimationDialog();
    smsConfimationDialog.setDialogListener(onDialogButtonClickedListener);
    smsConfimationDialog.setDialogData(phoneNumber,
        parentView.getConfirmationMessageForSendingSMS(phoneNumber));
    smsConfimationDialog.show(getFragmentManager(), null);
  }

  @Override
  public void displayEmptyNumberError() {
    errorMessage.setVisibility(View.VISIBLE);
    errorMessage.setText(R.string.error_empty_phone_number);
  }

  @Override
  public void displayInvalidNumberError() {
    errorMessage.setVisibility(View.VISIBLE);
    errorMessage.setText(R.string.error_invalid_number);
  }

  @Override
  public boolean isFinishing() {
    // Having no view counts as finishing, which is the case before onCreateView and after
    // onDestroyView.
    return getView() == null;
  }

  @Override
  public void loaded() {
    nextButton.setEnabled(true);
    nextButton.setText(R.string.walkthrough_next_label);
    nextButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_forward, 0);
    submitPhoneLoading.setVisibility(View.GONE);
  }

  @Override
  public void loading() {
    nextButton.setEnabled(false);
    // Text and icon are cleared so only the spinner shows, and the disabled button blocks a repeat
    // submit while loading.
    nextButton.setText(null);
    nextButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    submitPhoneLoading.setVisibility(View.VISIBLE);
  }

  @Override
  protected SubmitPhoneNumberContract.Presenter newPresenter() {
    return new SubmitPhoneNumberPresenter(sendVerificationCodeSMS, this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_PICK_COUNTRY && resultCode == Activity.RESULT_OK) {
      chosenCountry = data.getParcelableExtra(CHOSEN_COUNTRY);
      bindByCountry();
      // The keyboard appears 200 ms later. The check skips it if the fragment has lost its
      // activity or view in the meantime.
      HANDLER.postDelayed(() -> {
        if (getActivity() != null && getView() != null) {
          displayKeyboard();
        }
      }, 200);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    if (!(context instanceof PhoneNumberLoginContract.View)) {
      throw new WrongInstanceException(
          String.format("%s must implement PhoneNumberLoginContract.View", context.toString()));
    }
    this.parentView = (PhoneNumberLoginContract.View) context;
  }

  @OnClick({
      R.id.chosen_country_name_code, R.id.chosen_country_phone_code,
      R.id.chosen_country_drop_down
  }) public void onChooseCountryClick() {
    startActivityForResult(new Intent(getActivity(), CountryPickerActivity.class),
        REQUEST_PICK_COUNTRY);
  }

  @OnClick(R.id.walkthrough_clear) public void onClearClick() {
    phoneNumberEditText.getText().clear();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Fills sendVerificationCodeSMS, which newPresenter hands to the presenter; this runs before
    // super.onCreate.
    VelviVikApp.get(getContext())
        .component()
        .inject(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // AttachToRoot is false because the fragment manager adds the returned view itself.
    return inflater.inflate(R.layout.fragment_phone_number, container, false);
  }

  @Override
  public void onDetach() {
    parentView = null;
    super.onDetach();
  }

  @OnClick(R.id.phone_number_next) public void onNextClick() {
    // The raw text goes unchanged; the presenter decides whether it is empty or invalid.
    presenter.validatePhoneNumber(phoneNumberEditText.getText()
        .toString(), chosenCountry);
  }

  @Override
  public void onSubmissionError() {
    errorMessage.setVisibility(View.VISIBLE);
    errorMessage.setText(R.string.error_unknown_send_code);
  }

  @Override
  public void onSubmissionSuccess(String phoneNumber) {
    this.parentView.showEnterVerificationCode(phoneNumber);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);

    displayKeyboard();

    phoneNumberEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit hides a shown error until the next validation.
        errorMessage.setVisibility(View.GONE);
      }
    });

    // Tints the spinner white with SRC_IN, which keeps the drawable's shape and alpha; the null
    // check skips tinting when no indeterminate drawable is set.
    if (submitPhoneLoading.getIndeterminateDrawable() != null) {
      submitPhoneLoading.getIndeterminateDrawable()
          .setColorFilter(ResourcesCompat.getColor(getResources(), android.R.color.white, null),
              PorterDuff.Mode.SRC_IN);
    }

    final TelephonyManager telephonyManager =
        (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);

    final String simCountryIso = telephonyManager.getSimCountryIso();

    // This replaces chosenCountry every time the view is created, including a choice made earlier
    // in the picker.
    chosenCountry = presenter.getSIMCountry(simCountryIso);

    bindByCountry();
  }

  @Override
  public void setPresenter(SubmitPhoneNumberContract.Presenter presenter) {
    this.presenter = presenter;
  }
}
