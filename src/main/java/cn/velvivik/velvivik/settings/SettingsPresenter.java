/*
 * Runs the logout use case for the settings screen and reports the result to the view. logout
 * builds a request from the stored user id and device token and executes LogoutUser. On success it
 * clears the tokens and the device token, then tells the view whether a logout response came back.
 * A failure goes to the view's error callback. unsubscribe cancels the use case, and subscribe
 * does nothing.
 */
package cn.velvivik.velvivik.settings;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.network.SubscriberContextAware;
import cn.velvivik.velvivik.login.domain.usecase.LogoutUser;

class SettingsPresenter implements SettingsContract.Presenter {

    private LogoutUser logoutUser;
    private SettingsContract.View view;
    private CredentialRepository credentialRepository;

    SettingsPresenter(LogoutUser logoutUser,
                      CredentialRepository credentialRepository,
                      SettingsContract.View view) {
        this.logoutUser = logoutUser;
        this.credentialRepository = credentialRepository;
        this.view = view;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        logoutUser.unsubscribe();
    }

    @Override
    public void logout() {
        // Both values are read when logout is called, so the request carries whatever credentials
        // are stored at that moment.
        LogoutUser.RequestValues requestValues = new LogoutUser.RequestValues(
                credentialRepository.getUserId(),
                credentialRepository.getDeviceToken());
        logoutUser.execute(requestValues, new SubscriberContextAware<LogoutUser.ResponseValues>(
                view) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                SettingsPresenter.this.view.showLogoutError();
            }

            @Override
            public void onSuccess(LogoutUser.ResponseValues values) {
                // Local tokens are cleared on every success emission, even when the response is
                // null and the view is shown the error path.
                credentialRepository.flushTokens();
                credentialRepository.removeDeviceToken();
                if (values.getLogoutResponse() != null) {
                    SettingsPresenter.this.view.showLogoutSuccess();
                } else {
                    SettingsPresenter.this.view.showLogoutError();
                }
            }
        });
    }
}
