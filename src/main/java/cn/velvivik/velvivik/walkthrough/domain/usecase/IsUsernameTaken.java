/*
 * Asks the data provider whether a username is already in use and emits the provider's response
 * unchanged. RequestValues holds the candidate name. ResponseValues holds the taken flag plus any
 * GraphQL errors.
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

public class IsUsernameTaken
    extends NetworkUseCase<IsUsernameTaken.RequestValues, IsUsernameTaken.ResponseValues> {

  @Inject public IsUsernameTaken(DataProvider provider, BaseSchedulerProvider schedulerProvider,
      CredentialRepository credentialRepository) {
    super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
  }

  /**
   * The name is forwarded without trimming or case changes, so any normalisation has to happen
   * before RequestValues is built.
   */
  @Override protected Observable<ResponseValues> buildUseCase(RequestValues values) {
    return provider.isUsernameTaken(values.getUsername());
  }

  public static class RequestValues implements RxUseCase.RequestValues {
    private final String username;

    public RequestValues(String username) {
      this.username = username;
    }

    public String getUsername() {
      return username;
    }
  }

  public static class ResponseValues implements RxUseCase.ResponseValues {

    private final List<GraphQLError> errors;
    private final boolean usernameTaken;

    /**
     * The flag comes first and the errors second, which is the reverse of the field declaration
     * order.
     */
    public ResponseValues(boolean usernameTaken, List<GraphQLError> errors) {
      this.errors = errors;
      this.usernameTaken = usernameTaken;
    }

    public List<GraphQLError> getErrors() {
      return errors;
    }

    public boolean isUsernameTaken() {
      return usernameTaken;
    }
  }
}
