/*
 * Passes the typed id and password to the presenter and shows what the presenter reports back: a
 * busy state, field errors, a failure toast or success. Success and failure are logged through the
 * tracker before the screen reacts. newPresenter builds the presenter from the injected use case
 * and repository with this activity as its view, and setPresenter can replace it.
 */
package cn.velvivik.velvivik.login.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvivik.velvivik.BaseActivity;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.velvivik.login.domain.usecase.LoginUser;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Sign-in with a user id and a password.
 */
public class UserLoginActivity extends BaseActivity<UserLoginContract.Presenter> implements UserLoginContract.View {

    /**
     * Field-injected in onCreate and null until then, so it must not be read earlier.
     */
    @Inject
    LoginUser loginUser;
    @Inject
    CredentialRepository credentialRepository;
    @Inject
    Tracker tracker;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.user_id_input)
    AppCompatEditText userIdEditText;
    @BindView(R.id.password_input)
    AppCompatEditText passwordEditText;
    @BindView(R.id.user_login_button)
    AppCompatButton loginButton;
    @BindView(R.id.user_login_progress)
    ProgressBar loginProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first because newPresenter reads the injected fields.
        VelviVikApp.get(this).component().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText(R.string.label_log_in_with_user_id);
    }

    @Override
    protected UserLoginContract.Presenter newPresenter() {
        // Hands this activity to the presenter as its view, so the presenter's results come back
        // through the show methods below.
        return new UserLoginPresenter(loginUser, credentialRepository, this);
    }

    @OnClick(R.id.user_login_button)
    public void onLoginClick() {
        // Old errors are cleared first, so only problems found in this attempt stay marked.
        userIdEditText.setError(null);
        passwordEditText.setError(null);
        // Values are passed as typed, without trimming; checking them is left to the presenter.
        presenter.attemptLogin(userIdEditText.getText().toString(), passwordEditText.getText().toString());
    }

    @Override
    public void setLoadingIndicator(boolean isActive) {
        // The button is disabled while a request runs, so repeated taps cannot start a second
        // login.
        loginButton.setEnabled(!isActive);
        loginProgressBar.setVisibility(isActive ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoginError() {
        // Recorded as a failed user-id login before the toast shows.
        tracker.logLoginWithUserId(false);
        Toast.makeText(this, R.string.login_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoginSuccess() {
        tracker.logLoginWithUserId(true);
        Intent intent = new Intent(this, TabActivity.class);
        // Clearing the task means that going back from the tab screen does not return to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showUserIdInvalid(int resId) {
        // Only the id field takes focus. showPasswordInvalid sets its error but leaves focus where
        // it is.
        userIdEditText.setError(getString(resId));
        userIdEditText.requestFocus();
    }

    @Override
    public void showPasswordInvalid(int resId) {
        passwordEditText.setError(getString(resId));
    }

    @Override
    @NotNull
    public Context getContext() {
        // The activity itself serves as the Context the contract asks for.
        return this;
    }

    @Override
    public void setPresenter(UserLoginContract.Presenter presenter) {
        // Replaces the presenter that newPresenter set, so later clicks go to the one given here.
        this.presenter = presenter;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes the screen outright instead of going through Back.
        finish();
        return true;
    }
}
