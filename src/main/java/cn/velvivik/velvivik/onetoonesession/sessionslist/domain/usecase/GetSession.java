/*
 * Declares a network use case that Dagger can construct from a data provider, a scheduler provider
 * and a credential repository, passing the IO and UI schedulers on to NetworkUseCase. Its build
 * step is typed on GetChallenge's request and response values, not on the nested RequestValues and
 * ResponseValues declared here. The nested ResponseValues holds a Challenge and a list of GraphQL
 * errors, and either of them may be null.
 */
package cn.velvivik.velvivik.onetoonesession.sessionslist.domain.usecase;

import android.support.annotation.Nullable;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.challenge.ChallengeCriteriaType;
import cn.velvivik.velvivik.challenge.domain.usecase.GetChallenge;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.model.Challenge;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class GetSession extends NetworkUseCase<GetChallenge.RequestValues, GetChallenge.ResponseValues> {

    @Inject
    public GetSession(DataProvider dataProvider,
                      BaseSchedulerProvider schedulerProvider,
                      CredentialRepository credentialRepository) {
        // The IO scheduler is passed before the UI scheduler, which is the order NetworkUseCase
        // receives them in.
        super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), dataProvider);
    }

    @Override
    protected Observable<GetChallenge.ResponseValues> buildUseCase(GetChallenge.RequestValues requestValues) {
        return null;
    }

    public static class RequestValues implements RxUseCase.RequestValues {}

    public static class ResponseValues implements RxUseCase.ResponseValues {
        private final Challenge challenge;
        private final List<GraphQLError> errors;

        public ResponseValues(Challenge challenge, Map<ChallengeCriteriaType, Integer> criterias,
                              List<GraphQLError> errors) {
            this.challenge = challenge;
            this.errors = errors;
        }

        @Nullable
        public Challenge getChallenge() {
            return challenge;
        }

        @Nullable
        public List<GraphQLError> getErrors() {
            return errors;
        }
    }
}
