/*
 * Shows the settings screen: a toolbar, the app version, a feedback link and a logout button.
 * Dagger fills logoutUser, credentialRepository and tracker in onCreate, and newPresenter passes
 * them into a SettingsPresenter that calls back into this fragment. The hosting activity must
 * implement TabContract.View; it is stored on attach and receives showLogout after the presenter
 * reports either outcome of logout. SettingsFragment_ViewBinding fills the view fields and routes
 * the feedback and logout clicks here.
 */
package cn.velvivik.velvivik.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvivik.velvivik.BaseFragment;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.home.TabContract;
import cn.velvivik.velvivik.login.domain.usecase.LogoutUser;
import cn.velvivik.velvivik.util.Version;
import cn.velvivik.velvivik.util.WrongInstanceException;

import javax.inject.Inject;

public class SettingsFragment extends BaseFragment<SettingsContract.Presenter> implements
        SettingsContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    AppCompatTextView toolbarTitle;

    @BindView(R.id.tv_provide_feedback)
    TextView tvProvideFeedback;

    @BindView(R.id.current_version)
    AppCompatTextView currentVersionName;

    @Inject
    LogoutUser logoutUser;

    @Inject
    CredentialRepository credentialRepository;

    @Inject
    Tracker tracker;

    private TabContract.View parentView;

    public SettingsFragment() {
    }

    @Override
    public boolean isFinishing() {
        // The fragment counts as finishing whenever it has no view, which is the case before
        // onCreateView and after its view is destroyed.
        return getView() == null;
    }

    @Override
    protected SettingsContract.Presenter newPresenter() {
        return new SettingsPresenter(
                logoutUser,
                credentialRepository,
                this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that doesn't implement TabContract.View fails at once, so the logout
        // callbacks have a parent to call while the fragment is attached.
        if (context instanceof TabContract.View) {
            parentView = (TabContract.View) context;
        } else {
            throw new WrongInstanceException(
                    String.format("%s must implement TabContract.View", context.toString()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first in onCreate because newPresenter hands the injected logoutUser and
        // credentialRepository to the presenter; without it they would be null.
        VelviVikApp.get(getContext()).component().inject(this);
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host reference keeps the fragment from holding the activity after detach.
        parentView = null;
    }

    @OnClick(R.id.btn_logout)
    public void onLogoutClicked() {
        // The tracking event is recorded on click, before the request and regardless of its
        // outcome.
        tracker.logOwnProfileLogout();
        presenter.logout();
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar(toolbar, toolbarTitle, true, getString(R.string.settings_toolbar_title));
        // The current_version format string is filled with the app name and Version.getVersion().
        currentVersionName.setText(getString(R.string.current_version, getString(R.string.app_name), Version.getVersion()));
    }

    @OnClick(R.id.tv_provide_feedback)
    public void provideFeedbackClicked() {
        // ACTION_SENDTO with a mailto URI offers only apps that handle email; the recipient and
        // subject are fixed, and the body comes from a string resource.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", "feedback@app.example", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "VelviVik App Feedback");
        emailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.chat_tell_us_sometings));
        startActivity(Intent.createChooser(emailIntent, "Send email..."));
    }

    @Override
    public void setPresenter(SettingsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Success and error both hand over to the host's showLogout, so the host sees the same call
     * whether or not the server returned a logout response.
     */
    @Override
    public void showLogoutSuccess() {
        parentView.showLogout();
    }

    @Override
    public void showLogoutError() {
        parentView.showLogout();
    }
}
