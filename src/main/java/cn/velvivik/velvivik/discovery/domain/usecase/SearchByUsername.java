/*
 * Looks up a user by the username a caller typed. The request carries the search text and the
 * current user's id, and buildUseCase passes them to the provider's user search. The provider
 * emits ResponseValues with the matched user, which may be null, and any GraphQL errors. The
 * credential repository, io and ui schedulers and provider go to NetworkUseCase through the
 * constructor.
 */
package cn.velvivik.velvivik.discovery.domain.usecase;

import android.support.annotation.Nullable;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Retrieves user by input username.
 */
public class SearchByUsername
    extends NetworkUseCase<SearchByUsername.RequestValues, SearchByUsername.ResponseValues> {

  /**
   * Unlike the other use cases here, this constructor takes the credential repository first, and
   * SearchByUsername_Factory passes its arguments in that order.
   */
  @Inject public SearchByUsername(CredentialRepository credentialRepository,
      BaseSchedulerProvider schedulerProvider, DataProvider provider) {
    super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
  }

  @Override protected Observable<ResponseValues> buildUseCase(RequestValues values) {
    // The search text comes first and the caller's id second, matching searchUser's parameter
    // order.
    return provider.searchUser(values.searchInput, values.myId);
  }

  public static class ResponseValues implements RxUseCase.ResponseValues {

    private final User user;
    private final List<GraphQLError> errors;

    public ResponseValues(User user, List<GraphQLError> errors) {
      this.user = user;
      this.errors = errors;
    }

    @Nullable public List<GraphQLError> getErrors() {
      return errors;
    }

    /**
     * May be null, so callers must check before using it.
     */
    @Nullable public User getUser() {
      return user;
    }
  }

  public static class RequestValues implements RxUseCase.RequestValues {

    private final String searchInput;
    private final String myId;

    /**
     * The parameter meId is stored in the field myId, which buildUseCase reads.
     */
    public RequestValues(String searchInput, String meId) {
      this.searchInput = searchInput;
      this.myId = meId;
    }
  }
}
