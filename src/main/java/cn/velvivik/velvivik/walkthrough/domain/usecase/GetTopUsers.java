/*
 * Requests the top user list for one id from the data provider and passes the provider's response
 * through unchanged. RequestValues carries the id. ResponseValues pairs the user list with GraphQL
 * errors.
 */
package cn.velvivik.velvivik.walkthrough.domain.usecase;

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

public class GetTopUsers
    extends NetworkUseCase<GetTopUsers.RequestValues, GetTopUsers.ResponseValues> {

  @Inject public GetTopUsers(DataProvider provider, BaseSchedulerProvider schedulerProvider,
      CredentialRepository credentialRepository) {
    super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
  }

  /**
   * No mapping happens here, so subscribers receive the errors along with the users. A null myId
   * goes straight to the provider.
   */
  @Override protected Observable<ResponseValues> buildUseCase(RequestValues values) {
    return provider.getTopUsers(values.myId);
  }

  public static final class ResponseValues implements RxUseCase.ResponseValues {
    /**
     * These fields are package-private, so code in this package can read them directly as well as
     * through the getters.
     */
    final List<User> users;
    final List<GraphQLError> errors;

    public ResponseValues(List<User> users, List<GraphQLError> errors) {
      this.users = users;
      this.errors = errors;
    }

    public List<GraphQLError> getErrors() {
      return errors;
    }

    public List<User> getUsers() {
      return users;
    }
  }

  public static final class RequestValues implements RxUseCase.RequestValues {
    /**
     * Package-private so that buildUseCase reads it directly; nothing checks it for null.
     */
    final String myId;

    public RequestValues(String myId) {
      this.myId = myId;
    }
  }
}
