/*
 * Login runs as attemptLogin, then executeLogin, then loginUser.execute. Its two callbacks report
 * back to the view, and on success they write to credentialRepository. The loading indicator goes
 * on before the request and off in both callbacks. unsubscribe cancels the use case's pending
 * work, and subscribe does nothing.
 */
package cn.velvivik.velvivik.login.user;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.model.LoginResult;
import cn.velvivik.velvivik.data.network.SubscriberContextAware;
import cn.velvivik.velvivik.login.domain.usecase.LoginUser;

import org.jetbrains.annotations.NotNull;

/**
 * Checks the user id and password, logs in with them and stores the session before the view
 * hears of success.
 */
class UserLoginPresenter implements UserLoginContract.Presenter {

  private final LoginUser loginUser;
  private final CredentialRepository credentialRepository;
  private final UserLoginContract.View view;

  UserLoginPresenter(final LoginUser loginUser, final CredentialRepository credentialRepository, final UserLoginContract.View view) {
    this.loginUser = loginUser;
    this.credentialRepository = credentialRepository;
    this.view = view;
  }

  /**
   * Both fields are checked, so both errors can show at once; nothing is sent unless both pass.
   */
  @Override public void attemptLogin(@NotNull final String userId, @NotNull final String password) {
    boolean valid = true;
    // The id is trimmed both for this check and for sending, so "  bob " is sent as "bob" and "
    // " counts as empty. The password is not trimmed, so a password of only spaces passes.
    if (userId.trim().isEmpty()) {
      view.showUserIdInvalid(R.string.error_empty_user_id);
      valid = false;
    }
    if (password.isEmpty()) {
      view.showPasswordInvalid(R.string.error_empty_password);
      valid = false;
    }
    if (valid) {
      executeLogin(userId.trim(), password);
    }
  }

  /**
   * Nothing is checked here; a direct call sends the values as given.
   */
  @Override public void executeLogin(@NotNull final String userId, @NotNull final String password) {
    view.setLoadingIndicator(true);
    loginUser.execute(new LoginUser.RequestValues(userId, password), new SubscriberContextAware<LoginUser.ResponseValues>(view) {

      @Override public void onFailure(Throwable throwable) {
        // The base subscriber's failure handling runs first, then the view is updated.
        super.onFailure(throwable);
        view.setLoadingIndicator(false);
        view.showLoginError();
      }

      @Override public void onSuccess(LoginUser.ResponseValues responseValues) {
        view.setLoadingIndicator(false);
        final LoginResult loginResult = responseValues.getLoginResult();
        // A success response without a LoginResult is shown as a failed login, and nothing is
        // stored.
        if (loginResult != null) {
          // Storing comes before showLoginSuccess, so the session is saved by the time the view
          // reacts.
          credentialRepository.storeSessionInfo(loginResult.getRefreshToken(), loginResult.getSession());
          view.showLoginSuccess();
        } else {
          view.showLoginError();
        }
      }
    });
  }

  @Override public void subscribe() {
  }

  @Override public void unsubscribe() {
    loginUser.unsubscribe();
  }
}
