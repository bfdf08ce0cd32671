/*
 * Gets a new session from a user ID and refresh token by forwarding both to
 * provider.refreshSession and returning its Observable. It is built on NetworkUseCase with the
 * credential repository and the io and ui schedulers, like the login use cases. ResponseValues
 * pairs a Session, which may be null, with a list of GraphQL errors.
 */
package cn.velvivik.velvivik.login.domain.usecase;

import android.support.annotation.Nullable;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.model.Session;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class RefreshSession extends NetworkUseCase<RefreshSession.RequestValues, RefreshSession.ResponseValues> {
  @Inject public RefreshSession(final DataProvider provider, final BaseSchedulerProvider schedulerProvider,
      final CredentialRepository credentialRepository) {
    super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
  }

  @Override protected Observable<ResponseValues> buildUseCase(final RequestValues requestValues) {
    // The refresh token and user ID are passed as given; nothing here checks for null or empty
    // values.
    return provider.refreshSession(requestValues.getUserId(), requestValues.getRefreshToken());
  }

  public static class ResponseValues implements RxUseCase.ResponseValues {
    /**
     * These fields are not final, unlike the other response types here, though nothing in this
     * class changes them after construction.
     */
    private Session session;
    private List<GraphQLError> errors;

    public ResponseValues(Session session, List<GraphQLError> errors) {
      this.session = session;
      this.errors = errors;
    }

    public List<GraphQLError> getErrors() {
      return errors;
    }

    /**
     * Nullable because session and errors are set independently, so a response may hold errors
     * without a session.
     */
    @Nullable public Session getSession() {
      return session;
    }
  }

  public static final class RequestValues implements RxUseCase.RequestValues {
    private final String userId;
    private final String refreshToken;

    public RequestValues(String userId, String refreshToken) {
      this.userId = userId;
      this.refreshToken = refreshToken;
    }

    public String getRefreshToken() {
      return refreshToken;
    }

    public String getUserId() {
      return userId;
    }
  }
}
