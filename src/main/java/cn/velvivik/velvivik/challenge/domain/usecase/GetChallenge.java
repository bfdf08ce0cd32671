/*
 * A use case that fetches the current challenge from the DataProvider. NetworkUseCase is given the
 * io and ui schedulers and the credential repository, and it calls buildUseCase to get the stream.
 * The request takes no parameters. The response carries the challenge, the user's score for each
 * criteria type and any GraphQL errors.
 */
package cn.velvivik.velvivik.challenge.domain.usecase;

import android.support.annotation.Nullable;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.challenge.ChallengeCriteriaType;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.model.Challenge;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class GetChallenge
    extends NetworkUseCase<GetChallenge.RequestValues, GetChallenge.ResponseValues> {

  @Inject public GetChallenge(DataProvider provider,
      BaseSchedulerProvider schedulerProvider,
      CredentialRepository credentialRepository) {
    // The provider passed to the base class is the inherited provider field that buildUseCase
    // reads.
    super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
  }

  /**
   * The request value is ignored because RequestValues has no fields.
   */
  @Override protected Observable<ResponseValues> buildUseCase(RequestValues value) {
    return provider.getChallenge();
  }

  public static class RequestValues implements RxUseCase.RequestValues {

  }

  public static class ResponseValues implements RxUseCase.ResponseValues {

    private final Challenge challenge;
    private final Map<ChallengeCriteriaType, Integer> userScores;
    private final List<GraphQLError> errors;

    public ResponseValues(Challenge challenge, Map<ChallengeCriteriaType, Integer> userScores,
        List<GraphQLError> errors) {
      this.challenge = challenge;
      this.userScores = userScores;
      this.errors = errors;
    }

    @Nullable public Challenge getChallenge() {
      return challenge;
    }

    @Nullable public List<GraphQLError> getErrors() {
      return errors;
    }

    public Map<ChallengeCriteriaType, Integer> getUserScores() {
      return userScores;
    }
  }
}
