/*
 * Requests the result for one look from the data provider, through the shared network use-case
 * base. Unlike GetImmediateLook, it needs only the look identifier, so RequestValues holds a
 * single string. ResponseValues still carries a Look plus a GraphQL error list. The constructor
 * wires the repository, the I/O and UI schedulers, and the data provider into the base class, and
 * buildUseCase returns the provider's observable without transforming it.
 */
package cn.velvivik.velvivik.immediate.domain.usecase;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetImmediateLookResult extends NetworkUseCase<GetImmediateLookResult.RequestValues, GetImmediateLookResult.ResponseValues> {

    @Inject
    public GetImmediateLookResult(DataProvider provider, BaseSchedulerProvider schedulerProvider, CredentialRepository credentialRepository) {
        super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
    }

    @Override
    protected Observable<ResponseValues> buildUseCase(RequestValues requestValues) {
        // Only the look identifier is sent; no user identifier exists in this request, unlike the
        // two fetches that take both.
        return provider.getImmediateLookResult(requestValues.getLookId());
    }

    public static class RequestValues implements RxUseCase.RequestValues {

        private final String lookId;

        public RequestValues(String lookId) {
            this.lookId = lookId;
        }

        public String getLookId() {
            return lookId;
        }
    }

    public static class ResponseValues implements RxUseCase.ResponseValues {

        private final Look look;

        /**
         * Kept alongside the look so partial data and errors from the same response both reach the
         * caller.
         */
        private final List<GraphQLError> errors;

        public ResponseValues(Look look, List<GraphQLError> errors) {
            this.look = look;
            this.errors = errors;
        }

        public List<GraphQLError> getErrors() {
            return errors;
        }

        public Look getLook() {
            return look;
        }
    }
}
