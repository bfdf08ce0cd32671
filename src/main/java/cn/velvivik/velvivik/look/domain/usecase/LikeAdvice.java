/*
 * Records that a user liked a piece of advice, through the network use-case base class.
 * Construction passes the credentials, the io and ui schedulers and the data provider up to
 * NetworkUseCase. buildUseCase forwards the rater id and the advice id to DataProvider.likeAdvice.
 * The response carries only GraphQL errors, so success is shown by their absence rather than by a
 * returned object.
 */
package cn.velvivik.velvivik.look.domain.usecase;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class LikeAdvice extends NetworkUseCase<LikeAdvice.RequestValues,
        LikeAdvice.ResponseValues> {

    @Inject
    public LikeAdvice(DataProvider provider, BaseSchedulerProvider schedulerProvider,
                      CredentialRepository credentialRepository) {
        super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
    }

    @Override
    protected Observable<ResponseValues> buildUseCase(final RequestValues values) {
        // Argument order matters here: the rater id comes first and the advice id second, matching
        // likeAdvice's parameters.
        return provider.likeAdvice(values.raterId, values.adviceId);
    }

    public static class ResponseValues implements RxUseCase.ResponseValues {
        /**
         * Exposed both as a public final field and through getErrors; both return the same list.
         */
        public final List<GraphQLError> errors;

        public ResponseValues(List<GraphQLError> errors) {
            this.errors = errors;
        }

        public List<GraphQLError> getErrors() {
            return errors;
        }
    }

    public static class RequestValues implements RxUseCase.RequestValues {
        /**
         * Private and without getters, so only this outer class, in buildUseCase, can read these
         * ids.
         */
        private final String raterId;
        private final String adviceId;

        public RequestValues(String raterId, String adviceId) {
            this.raterId = raterId;
            this.adviceId = adviceId;
        }
    }
}
