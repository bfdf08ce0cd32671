/*
 * Sends a vote on a look's immediate advice through the data provider, using the shared network
 * use-case base. RequestValues carries the look identifier and a boolean flag. buildUseCase passes
 * both straight to provider.voteForLookImmediateAdvice and returns the resulting observable.
 * ResponseValues holds the server's result as a plain string alongside a list of GraphQL errors.
 */
package cn.velvivik.velvivik.immediate.domain.usecase;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class VoteForLookImmediateAdvice extends NetworkUseCase<VoteForLookImmediateAdvice.RequestValues, VoteForLookImmediateAdvice.ResponseValues> {

    @Inject
    public VoteForLookImmediateAdvice(DataProvider provider, BaseSchedulerProvider schedulerProvider, CredentialRepository credentialRepository) {
        super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
    }

    @Override
    protected Observable<ResponseValues> buildUseCase(RequestValues requestValues) {
        // The flag is forwarded as-is as the provider's second argument; no user identifier is
        // part of this request.
        return provider.voteForLookImmediateAdvice(requestValues.getLookId(), requestValues.isPositive());
    }

    public static class RequestValues implements RxUseCase.RequestValues {

        private final String lookId;

        /**
         * A primitive, so it always has a value and cannot be null, unlike the look identifier.
         */
        private final boolean positive;

        public RequestValues(String lookId, boolean positive) {
            this.lookId = lookId;
            this.positive = positive;
        }

        public String getLookId() {
            return lookId;
        }

        public boolean isPositive() {
            return positive;
        }

    }

    public static class ResponseValues implements RxUseCase.ResponseValues {

        /**
         * Kept as an uninterpreted string; any parsing or comparison is up to the caller.
         */
        private final String result;

        /**
         * Delivered together with the result rather than replacing it, so both may be set in one
         * response.
         */
        private final List<GraphQLError> errors;

        public ResponseValues(String result, List<GraphQLError> errors) {
            this.result = result;
            this.errors = errors;
        }

        public List<GraphQLError> getErrors() {
            return errors;
        }

        public String getResult() {
            return result;
        }
    }
}
