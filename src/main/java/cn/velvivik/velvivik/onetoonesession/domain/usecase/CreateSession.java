/*
 * Turns a request holding two user ids, a duration and a thread id into one data-provider call
 * that emits a ResponseValues with the session status and any GraphQL errors. RequestValues
 * carries the inputs in, buildUseCase unpacks them into the provider's argument order, and
 * ResponseValues carries the result out. Scheduling and credentials are handed to the base class
 * at construction.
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

public class CreateSession
        extends NetworkUseCase<CreateSession.RequestValues, CreateSession.ResponseValues> {

    @Inject
    public CreateSession(@NonNull final DataProvider provider,
                         @NonNull final BaseSchedulerProvider schedulerProvider,
                         @NonNull final CredentialRepository credentialRepository) {
        // The scheduler provider itself is not kept. Only its io and ui schedulers go up, together
        // with the credential repository and the data provider, so this class holds no scheduler
        // of its own.
        super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
    }

    @Override
    protected Observable<ResponseValues> buildUseCase(RequestValues requestValues) {
        // The arguments go in the order requested id, requesting id, duration, thread id. Both
        // user ids are Strings, so swapping them still compiles but sends them the other way
        // round.
        return provider.createSession(requestValues.getRequestedUserId(),
                requestValues.getRequestingUserId(), requestValues.getDuration(),
                requestValues.getThreadId());
    }

    public static final class RequestValues implements RxUseCase.RequestValues {

        private String requestedUserId;
        private String requestingUserId;
        private int duration;
        private String threadId;

        public RequestValues(String requestedUserId, String requestingUserId, int duration,
                             String threadId) {
            this.requestedUserId = requestedUserId;
            this.requestingUserId = requestingUserId;
            this.duration = duration;
            this.threadId = threadId;
        }

        public int getDuration() {
            return duration;
        }

        public String getRequestedUserId() {
            return requestedUserId;
        }

        public String getRequestingUserId() {
            return requestingUserId;
        }

        public String getThreadId() {
            return threadId;
        }
    }

    public static final class ResponseValues implements RxUseCase.ResponseValues {

        /**
         * The getter is marked nullable, so callers should check this value and the errors list
         * before using the session.
         */
        private final SessionOneOnOneStatus createSession;
        private final List<GraphQLError> errors;

        public ResponseValues(SessionOneOnOneStatus createSession, List<GraphQLError> errors) {
            this.createSession = createSession;
            // The list is stored by reference and not copied, so later changes the caller makes to
            // it show through getErrors.
            this.errors = errors;
        }

        @Nullable public SessionOneOnOneStatus getCreateSession() {
            return createSession;
        }

        public List<GraphQLError> getErrors() {
            return errors;
        }
    }
}
