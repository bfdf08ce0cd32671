/*
 * Deletes one look by id through DataProvider as a network use case. A caller wraps the id in
 * RequestValues, and buildUseCase hands it straight to provider.deleteLook. The Observable it
 * returns yields ResponseValues carrying any GraphQL errors from the call.
 */
package cn.velvivik.velvivik.home.domain.usecase;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class DeleteLook extends NetworkUseCase<DeleteLook.RequestValues, DeleteLook.ResponseValues> {

    @Inject
    public DeleteLook(DataProvider provider, BaseSchedulerProvider scheduler,
                      CredentialRepository repository) {
        // The parent receives the credential repository, the io() and ui() schedulers and the data
        // provider, in that order; buildUseCase uses the inherited provider field.
        super(repository, scheduler.io(), scheduler.ui(), provider);
    }

    @Override
    protected Observable<ResponseValues> buildUseCase(RequestValues requestValues) {
        // The id is forwarded as given, with no check here for a null or empty value.
        return provider.deleteLook(requestValues.getLookId());
    }

    public static class RequestValues implements cn.velvivik.velvivik.RxUseCase.RequestValues {

        private final String lookId;

        public RequestValues(String lookId) {
            this.lookId = lookId;
        }

        public String getLookId() {
            return lookId;
        }
    }

    public static class ResponseValues implements cn.velvivik.velvivik.RxUseCase.ResponseValues {

        private final List<GraphQLError> errors;

        public ResponseValues(List<GraphQLError> errors) {
            this.errors = errors;
        }

        public List<GraphQLError> getErrors() {
            return errors;
        }
    }
}
