/*
 * Connects a SubmitPhoneNumberFragment to its inflated layout. Six views are stored in the
 * fragment's fields, and five clickable views get listeners that call its handlers. The country
 * name, country phone code and drop-down views route to onChooseCountryClick, the next button to
 * onNextClick and the clear view to onClearClick. Each clickable view is kept in a field so unbind
 * can detach its listener, and a second unbind throws IllegalStateException.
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

public class SubmitPhoneNumberFragment_ViewBinding implements Unbinder {
  private SubmitPhoneNumberFragment target;

  private View view2131755447;

  private View view2131755450;

  private View view2131755452;

  private View view2131755449;

  private View view2131755453;

  @UiThread
  public SubmitPhoneNumberFragment_ViewBinding(SubmitPhoneNumberFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once and then type-checked by
    // castView, so the field and the listener share the same view.
    view = Utils.findRequiredView(source, R.id.chosen_country_name_code, "field 'chosenCountryNameCode' and method 'onChooseCountryClick'");
    target.chosenCountryNameCode = Utils.castView(view, R.id.chosen_country_name_code, "field 'chosenCountryNameCode'", AppCompatTextView.class);
    view2131755447 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // cleared on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseCountryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chosen_country_phone_code, "field 'chosenCountryPhoneCode' and method 'onChooseCountryClick'");
    target.chosenCountryPhoneCode = Utils.castView(view, R.id.chosen_country_phone_code, "field 'chosenCountryPhoneCode'", AppCompatTextView.class);
    view2131755450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseCountryClick();
      }
    });
    // These views take no clicks, so findRequiredViewAsType does lookup and cast in one call.
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phone_number_input, "field 'phoneNumberEditText'", AppCompatEditText.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.phone_number_error_message, "field 'errorMessage'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.phone_number_next, "field 'nextButton' and method 'onNextClick'");
    target.nextButton = Utils.castView(view, R.id.phone_number_next, "field 'nextButton'", AppCompatButton.class);
    view2131755452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.submitPhoneLoading = Utils.findRequiredViewAsType(source, R.id.submit_phone_loading, "field 'submitPhoneLoading'", ProgressBar.class);
    // The drop-down has no field in the fragment; it is kept here only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.chosen_country_drop_down, "method 'onChooseCountryClick'");
    view2131755449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseCountryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.walkthrough_clear, "method 'onClearClick'");
    view2131755453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitPhoneNumberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.chosenCountryNameCode = null;
    target.chosenCountryPhoneCode = null;
    target.phoneNumberEditText = null;
    target.errorMessage = null;
    target.nextButton = null;
    target.submitPhoneLoading = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the fragment after unbind.
    view2131755447.setOnClickListener(null);
    view2131755447 = null;
    view2131755450.setOnClickListener(null);
    view2131755450 = null;
    view2131755452.setOnClickListener(null);
    view2131755452 = null;
    view2131755449.setOnClickListener(null);
    view2131755449 = null;
    view2131755453.setOnClickListener(null);
    view2131755453 = null;
  }
}
