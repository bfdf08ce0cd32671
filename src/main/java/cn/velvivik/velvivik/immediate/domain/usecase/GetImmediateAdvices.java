/*
 * Fetches the advice entries for one look and one user through the data provider, built on the
 * shared network use-case base. The injected constructor hands the base class four things: the
 * credential repository, the I/O and UI schedulers from the scheduler provider, and the data
 * provider. buildUseCase reads both identifiers from RequestValues and returns the provider's
 * observable unchanged. ResponseValues pairs the advice list with a list of GraphQL errors, so one
 * emission can carry both.
 */
package cn.velvivik.velvivik.immediate.domain.usecase;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.model.Advice;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetImmediateAdvices extends NetworkUseCase<GetImmediateAdvices.RequestValues,
        GetImmediateAdvices.ResponseValues> {

    @Inject
    public GetImmediateAdvices(DataProvider provider,
                               BaseSchedulerProvider schedulerProvider,
                               CredentialRepository credentialRepository) {
        // The base constructor's arguments are positional: repository, then io(), then ui(), then
        // the data provider, as in the other use cases here.
        super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
    }

    @Override
    protected Observable<ResponseValues> buildUseCase(GetImmediateAdvices.RequestValues requestValues) {
        // The look identifier goes first and the user identifier second; neither is checked for
        // null or emptiness before reaching the provider.
        return provider.getImmediateAdvices(requestValues.getLookId(), requestValues.getUserId());
    }

    /**
     * Immutable carrier of the two identifiers; both are fixed at construction and only read back
     * by buildUseCase.
     */
    public static class RequestValues implements RxUseCase.RequestValues {

        private final String lookId;
        private final String userId;

        public RequestValues(String lookId, String userId) {
            this.lookId = lookId;
            this.userId = userId;
        }

        public String getLookId() {
            return lookId;
        }

        public String getUserId() {
            return userId;
        }
    }

    public static class ResponseValues implements RxUseCase.ResponseValues {

        private final List<Advice> adviceList;
        /**
         * Held beside the advice list rather than replacing it, so a caller can inspect data and
         * errors from the same response.
         */
        private final List<GraphQLError> errors;

        public ResponseValues(List<Advice> adviceList, List<GraphQLError> errors) {
            this.adviceList = adviceList;
            this.errors = errors;
        }

        public List<Advice> getAdviceList() {
            return adviceList;
        }

        public List<GraphQLError> getErrors() {
            return errors;
        }
    }
}
