/*
 * Logs a user out, with or without a device token. buildUseCase picks the logout overload on the
 * data provider by whether the request holds a token, and returns that call's Observable.
 * ResponseValues carries the logout response string with a list of GraphQL errors. Scheduling and
 * the credential repository come from NetworkUseCase, set up as in the other use cases here.
 */
package cn.velvivik.velvivik.login.domain.usecase;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class LogoutUser extends NetworkUseCase<LogoutUser.RequestValues, LogoutUser.ResponseValues> {

  @Inject public LogoutUser(final DataProvider provider, final BaseSchedulerProvider schedulerProvider,
      final CredentialRepository credentialRepository) {
    super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
  }

  @Override protected Observable<ResponseValues> buildUseCase(final RequestValues requestValues) {
    // For example, new RequestValues("u1") leaves deviceToken null, so provider.logout("u1") is
    // called; new RequestValues("u1", "t") calls provider.logout("u1", "t"). Passing null as the
    // token to the two-argument constructor also ends in the one-argument logout.
    return requestValues.deviceToken != null ? provider.logout(requestValues.userId, requestValues.deviceToken)
        : provider.logout(requestValues.userId);
  }

  public static class ResponseValues implements RxUseCase.ResponseValues {
    private final String logoutResponse;
    private final List<GraphQLError> errors;

    public ResponseValues(String logoutResponse, List<GraphQLError> errors) {
      this.logoutResponse = logoutResponse;
      this.errors = errors;
    }

    public List<GraphQLError> getErrors() {
      return errors;
    }

    public String getLogoutResponse() {
      return logoutResponse;
    }
  }

  public static final class RequestValues implements RxUseCase.RequestValues {
    private final String userId;
    /**
     * Null means no device token; the enclosing class reads both fields directly since there are
     * no getters.
     */
    private final String deviceToken;

    public RequestValues(String userId) {
      this.userId = userId;
      this.deviceToken = null;
    }

    public RequestValues(String userId, String deviceToken) {
      this.userId = userId;
      this.deviceToken = deviceToken;
    }
  }
}
