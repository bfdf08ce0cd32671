/*
 * Drives WeChat login: requestAccessToken shows progress, hands the code to the LoginWechat use
 * case and waits for its callback. On success with a login result it stores the refresh token and
 * session through CredentialRepository, then shows success with the profile media URL. A failure
 * or a missing result both end in showLoginError. unsubscribe() delegates to the use case;
 * subscribe() does nothing.
 */
package cn.velvivik.velvivik.login;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.model.LoginResult;
import cn.velvivik.velvivik.data.network.SubscriberContextAware;
import cn.velvivik.velvivik.wxapi.domain.usecase.LoginWechat;

import org.jetbrains.annotations.NotNull;

/**
 * Handles WeChat login requests from the view, stores the resulting session and updates the view.
 */
class LoginPresenter implements LoginContract.Presenter {

  private LoginWechat loginWechat;
  private CredentialRepository credentialRepository;

  private LoginContract.View view;

  LoginPresenter(final LoginWechat loginWechat, final CredentialRepository credentialRepository, final LoginContract.View view) {
    this.loginWechat = loginWechat;
    this.credentialRepository = credentialRepository;
    this.view = view;
  }

  @Override public void requestAccessToken(@NotNull final String code) {
    view.showLoginInProgress();
    final LoginWechat.RequestValues requestValues = new LoginWechat.RequestValues(code);
    // The subscriber is given the view; onFailure runs the base handling before telling the view
    // of the error.
    loginWechat.execute(requestValues, new SubscriberContextAware<LoginWechat.ResponseValues>(view) {

      @Override public void onFailure(Throwable throwable) {
        super.onFailure(throwable);
        LoginPresenter.this.view.showLoginError();
      }

      @Override public void onSuccess(LoginWechat.ResponseValues responseValues) {
        final LoginResult loginResult = responseValues.getLoginResult();
        // A null result is treated like a failure: nothing is stored and the error is shown.
        if (loginResult != null) {
          // Credentials are stored before the view is told of success, so anything the success
          // handling triggers finds them saved.
          LoginPresenter.this.credentialRepository.storeSessionInfo(loginResult.getRefreshToken(), loginResult.getSession());
          LoginPresenter.this.view.showLoginSuccess(loginResult.getProfileMediaUrl());
        } else {
          LoginPresenter.this.view.showLoginError();
        }
      }
    });
  }

  @Override public void subscribe() {
  }

  @Override public void unsubscribe() {
    loginWechat.unsubscribe();
  }
}
