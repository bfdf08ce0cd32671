/*
 * Logs a user in with a user ID and password. NetworkUseCase is built from the credential
 * repository, the scheduler provider's io and ui schedulers and the data provider. buildUseCase
 * only forwards the request's two fields to provider.login and returns its Observable.
 * ResponseValues pairs a LoginResult, which may be null, with a list of GraphQL errors.
 */
package cn.velvivik.velvivik.login.domain.usecase;

import android.support.annotation.Nullable;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.model.LoginResult;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class LoginUser extends NetworkUseCase<LoginUser.RequestValues, LoginUser.ResponseValues> {

  @Inject public LoginUser(final DataProvider provider, final BaseSchedulerProvider schedulerProvider, final CredentialRepository credentialRepository) {
    // The schedulers are passed as io then ui, the same order used by every use case in this
    // package.
    super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
  }

  /**
   * Nothing is checked here; null or empty user IDs and passwords go to provider.login as given.
   */
  @Override protected Observable<ResponseValues> buildUseCase(final RequestValues values) {
    return provider.login(values.getUserId(), values.getPassword());
  }

  public static final class ResponseValues implements RxUseCase.ResponseValues {

    private final LoginResult loginResult;
    private final List<GraphQLError> errors;

    public ResponseValues(final LoginResult loginResult, final List<GraphQLError> errors) {
      this.loginResult = loginResult;
      this.errors = errors;
    }

    public List<GraphQLError> getErrors() {
      return errors;
    }

    /**
     * Nullable because the result and the error list are set independently, so a response may
     * carry errors with no result.
     */
    @Nullable public LoginResult getLoginResult() {
      return loginResult;
    }
  }

  public static final class RequestValues implements RxUseCase.RequestValues {
    private String userId;
    private String password;

    public RequestValues(String userId, String password) {
      this.userId = userId;
      this.password = password;
    }

    public String getPassword() {
      return password;
    }

    public String getUserId() {
      return userId;
    }
  }
}
