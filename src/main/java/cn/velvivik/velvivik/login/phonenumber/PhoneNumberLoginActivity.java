/*
 * Serves as the view of the phone number sign-in contract. Other code drives it through
 * showEnterVerificationCode, showEnterPhoneNumber, onLoginSuccess and
 * getConfirmationMessageForSendingSMS. Both fragment swaps go through showFragment, which replaces
 * the one content container and scrolls the wrapping ScrollView back to the top. The code screen
 * goes on the back stack and the number screen does not.
 */
package cn.velvivik.velvivik.login.phonenumber;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.home.TabActivity;

/**
 * Phone number sign-in: hosts SubmitPhoneNumberFragment, then SubmitVerificationCodeFragment for
 * the number the SMS went to. Back from the code returns to the number.
 */
public class PhoneNumberLoginActivity extends AppCompatActivity implements PhoneNumberLoginContract.View {

    @BindView(R.id.hackScroll)
    ScrollView hackScroll;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    AppCompatTextView toolbarTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        VelviVikApp.get(this).component().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_number_login);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText(R.string.label_log_in_with_phone_number);

        // After a restore the fragment manager brings the shown fragment back by itself.
        if (savedInstanceState == null) {
            showEnterPhoneNumber();
        }
    }

    @Override
    public Spanned getConfirmationMessageForSendingSMS(final String number) {
        // The number is HTML-escaped before it goes into the HTML string, so characters such as <
        // or & in it show as text instead of being read as markup.
        return Html.fromHtml(getString(R.string.sms_confirmation_message, TextUtils.htmlEncode(number)));
    }

    @Override
    public void onLoginSuccess() {
        // Clearing the task keeps Back on the tabs from returning to any login screen.
        Intent intent = new Intent(this, TabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showEnterVerificationCode(String number) {
        // Added to the back stack, so Back, or Up through onBackPressed, pops it and shows the
        // number screen again.
        showFragment(SubmitVerificationCodeFragment.newInstance(number), true);
    }

    @Override
    public void showEnterPhoneNumber() {
        // If a screen is stacked, popping it brings back the existing number fragment with its
        // input. A new one is made only when the stack is empty, as on first start.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            // Not stacked, so Back from the number screen leaves the activity.
            showFragment(new SubmitPhoneNumberFragment(), false);
        }
    }

    private void showFragment(Fragment fragment, boolean addToBackStack) {
        if (addToBackStack) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.phone_number_login_content, fragment)
                    .addToBackStack(null)
                    .commit();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.phone_number_login_content, fragment)
                    .commit();
        }
        // Scrolls to the top so the new screen does not open at the old scroll offset.
        hackScroll.scrollTo(0, 0);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts as Back: it pops a stacked code screen, and otherwise finishes the activity.
        onBackPressed();
        return true;
    }
}
