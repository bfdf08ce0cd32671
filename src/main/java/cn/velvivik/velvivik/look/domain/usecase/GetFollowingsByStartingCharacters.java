/*
 * Asks DataProvider for followings that match some starting characters. buildUseCase forwards
 * myId, startingCharacters and first from RequestValues and returns the provider's Observable of
 * ResponseValues, which holds the matching users and any GraphQL errors. The credential repository
 * and the io and ui schedulers go to the NetworkUseCase base.
 */
package cn.velvivik.velvivik.look.domain.usecase;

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

public class GetFollowingsByStartingCharacters
    extends NetworkUseCase<GetFollowingsByStartingCharacters.RequestValues, GetFollowingsByStartingCharacters.ResponseValues> {

  /**
   * The constructor is package-private, so code outside this package gets instances only through
   * injection.
   */
  @Inject GetFollowingsByStartingCharacters(DataProvider provider,
      BaseSchedulerProvider schedulerProvider,
      CredentialRepository credentialRepository) {
    super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
  }

  @Override protected Observable<ResponseValues> buildUseCase(RequestValues requestValues) {
    // The RequestValues fields are read directly because they are package-private and have no
    // getters.
    return provider.getFollowingsByStartingCharacters(requestValues.myId, requestValues.startingCharacters, requestValues.first);
  }

  public static final class RequestValues implements RxUseCase.RequestValues {
    final String myId;
    final String startingCharacters;
    /**
     * first is passed to the provider unchanged; no range check happens here.
     */
    final int first;

    public RequestValues(String myId, String startingCharacters, int first) {
      this.myId = myId;
      this.startingCharacters = startingCharacters;
      this.first = first;
    }
  }

  public static final class ResponseValues implements RxUseCase.ResponseValues {
    private final List<User> following;
    private final List<GraphQLError> errors;

    public ResponseValues(List<User> following, List<GraphQLError> errors) {
      this.following = following;
      this.errors = errors;
    }

    /**
     * errors is annotated nullable, so check it before iterating.
     */
    @Nullable public List<GraphQLError> getErrors() {
      return errors;
    }

    public List<User> getFollowing() {
      return following;
    }
  }
}
