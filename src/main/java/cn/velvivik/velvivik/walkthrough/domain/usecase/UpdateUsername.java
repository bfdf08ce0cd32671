/*
 * Sends a username change for one user id to the data provider and emits the provider's response
 * unchanged. RequestValues carries the user id and the new name. ResponseValues carries a username
 * and any GraphQL errors from the response.
 */
package cn.velvivik.velvivik.walkthrough.domain.usecase;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class UpdateUsername
    extends NetworkUseCase<UpdateUsername.RequestValues, UpdateUsername.ResponseValues> {

  @Inject public UpdateUsername(DataProvider provider, BaseSchedulerProvider schedulerProvider,
      CredentialRepository credentialRepository) {
    super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
  }

  /**
   * Passes the id first and the name second. Nothing is validated here, so an empty or null name
   * reaches the provider as given.
   */
  @Override protected Observable<ResponseValues> buildUseCase(RequestValues values) {
    return provider.updateUsername(values.getUserId(), values.getUsername());
  }


  /**
   * This username is the one given to this constructor when the response is built, which is
   * separate from the name in RequestValues.
   */
  public static class ResponseValues implements RxUseCase.ResponseValues {
    private final String username;
    private final List<GraphQLError> errors;

    public ResponseValues(String username, List<GraphQLError> errors) {
      this.username = username;
      this.errors = errors;
    }

    public List<GraphQLError> getErrors() {
      return errors;
    }

    public String getUsername() {
      return username;
    }
  }

  public static class RequestValues implements RxUseCase.RequestValues {

    private final String userId;
    private final String username;

    /**
     * Both parameters are Strings, so swapping id and name still compiles. The order must stay id
     * first, then name.
     */
    public RequestValues(String userId, String username) {
      this.userId = userId;
      this.username = username;
    }

    public String getUserId() {
      return userId;
    }

    public String getUsername() {
      return username;
    }
  }
}
