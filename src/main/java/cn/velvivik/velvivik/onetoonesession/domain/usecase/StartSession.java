/*
 * Starts a session from a requesting user id and a creation time string. buildUseCase passes both
 * values to the data provider. The emitted values are CreateSession.ResponseValues, the same
 * result type CreateSession uses, so subscribers read the session through getCreateSession. As
 * with the other use cases, the constructor forwards the io and ui schedulers, the credential
 * repository and the data provider to the base class.
 */
package cn.velvivik.velvivik.onetoonesession.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.model.SessionOneOnOneStatus;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class StartSession
        extends NetworkUseCase<StartSession.RequestValues, CreateSession.ResponseValues> {

    @Inject
    public StartSession(@NonNull final DataProvider provider,
                        @NonNull final BaseSchedulerProvider schedulerProvider,
                        @NonNull final CredentialRepository credentialRepository) {
        super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
    }

    @Override
    protected Observable<CreateSession.ResponseValues> buildUseCase(RequestValues requestValues) {
        // createdAt is a String passed on unparsed, so its format must match whatever the provider
        // expects. It and the user id are the only inputs.
        return provider.startSession(requestValues.getRequestingUserId(),
                requestValues.getCreatedAt());
    }

    public static final class RequestValues implements RxUseCase.RequestValues {

        private String requestingUserId;
        private String createdAt;

        public RequestValues(String requestingUserId, String createdAt) {
            this.requestingUserId = requestingUserId;
            this.createdAt = createdAt;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getRequestingUserId() {
            return requestingUserId;
        }
    }

    public static final class ResponseValues implements RxUseCase.ResponseValues {

        private final SessionOneOnOneStatus startSession;
        private final List<GraphQLError> errors;

        public ResponseValues(SessionOneOnOneStatus startSession, List<GraphQLError> errors) {
            this.startSession = startSession;
            this.errors = errors;
        }

        public List<GraphQLError> getErrors() {
            return errors;
        }

        @Nullable public SessionOneOnOneStatus getStartSession() {
            return startSession;
        }
    }
}
