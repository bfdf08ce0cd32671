/*
 * Loads a single look for a given user from the data provider, as a use case on the shared network
 * base class. Construction passes the credential repository, the I/O and UI schedulers, and the
 * data provider upward. buildUseCase forwards the look and user identifiers from RequestValues to
 * provider.getImmediateLook and returns that observable as is. ResponseValues carries the look
 * together with a GraphQL error list, so a single result may hold both.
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

public class GetImmediateLook extends NetworkUseCase<GetImmediateLook.RequestValues, GetImmediateLook.ResponseValues> {

    @Inject
    public GetImmediateLook(DataProvider provider, BaseSchedulerProvider schedulerProvider, CredentialRepository credentialRepository) {
        // io() fills the second base-constructor argument and ui() the third; swapping them would
        // change which scheduler each slot receives.
        super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
    }

    @Override
    protected Observable<ResponseValues> buildUseCase(RequestValues requestValues) {
        // The look identifier is passed first and the user identifier second, matching the
        // argument order of the other two-identifier fetch.
        return provider.getImmediateLook(requestValues.getLookId(), requestValues.getUserId());
    }

    /**
     * Both strings are stored as given, with no validation, so null or empty values reach the
     * provider unchanged.
     */
    public static class RequestValues implements RxUseCase.RequestValues {

        private final String lookId;

        private final String userId;

        public RequestValues( String lookId, String userId) {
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

        private final Look look;

        /**
         * Returned next to the look rather than instead of it; a caller cannot assume the look is
         * present just because this list is empty, or the reverse.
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
