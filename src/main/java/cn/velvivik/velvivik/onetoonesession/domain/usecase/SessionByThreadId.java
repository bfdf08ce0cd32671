/*
 * Fetches the session statuses for a thread. buildUseCase passes the request's thread id and int
 * desc value to the data provider, and subscribers get a ResponseValues with that list and any
 * GraphQL errors. Construction only forwards the io and ui schedulers, the credential repository
 * and the data provider to the base class.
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

public class SessionByThreadId
        extends NetworkUseCase<SessionByThreadId.RequestValues, SessionByThreadId.ResponseValues> {

    @Inject
    public SessionByThreadId(@NonNull final DataProvider provider,
                             @NonNull final BaseSchedulerProvider schedulerProvider,
                             @NonNull final CredentialRepository credentialRepository) {
        super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
    }

    @Override
    protected Observable<ResponseValues> buildUseCase(RequestValues requestValues) {
        // desc is passed straight through as an int. Whatever it selects is decided by the
        // provider, not here.
        return provider.getSessionByThreadId(requestValues.getThreadId(), requestValues.getDesc());
    }

    public static final class RequestValues implements RxUseCase.RequestValues {

        private String threadId;
        private int desc;

        public RequestValues(String threadId, int desc) {
            this.threadId = threadId;
            this.desc = desc;
        }

        public int getDesc() {
            return desc;
        }

        public String getThreadId() {
            return threadId;
        }
    }

    public static final class ResponseValues implements RxUseCase.ResponseValues {

        /**
         * The field shares its getter's name. The getter is marked nullable, so callers should
         * check for null before iterating.
         */
        private final List<SessionOneOnOneStatus> getSessionOneOnOneByThreadId;
        private final List<GraphQLError> errors;

        public ResponseValues(List<SessionOneOnOneStatus> getSessionOneOnOneByThreadId,
                              List<GraphQLError> errors) {
            this.getSessionOneOnOneByThreadId = getSessionOneOnOneByThreadId;
            // Both lists are stored as given, with no defensive copy.
            this.errors = errors;
        }

        public List<GraphQLError> getErrors() {
            return errors;
        }

        @Nullable public List<SessionOneOnOneStatus> getSessionOneOnOneByThreadId() {
            return getSessionOneOnOneByThreadId;
        }
    }
}
