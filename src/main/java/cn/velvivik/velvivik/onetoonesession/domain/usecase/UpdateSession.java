/*
 * Sends a session update to the data provider and emits a ResponseValues with the updated session
 * status and any GraphQL errors. The request carries a requesting user id, a creation time string,
 * a status string, a review int and a message count. buildUseCase passes all five to the provider
 * in the same order the constructor takes them. Construction only forwards the io and ui
 * schedulers, the credential repository and the data provider to the base class.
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

public class UpdateSession
        extends NetworkUseCase<UpdateSession.RequestValues, UpdateSession.ResponseValues> {

    @Inject
    public UpdateSession(@NonNull DataProvider provider,
            @NonNull BaseSchedulerProvider schedulerProvider,
            @NonNull CredentialRepository credentialRepository) {
        super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
    }

    @Override
    protected Observable<ResponseValues> buildUseCase(RequestValues requestValues) {
        // The order is three Strings, then two ints. Swapping createdAt and status, or review and
        // numberOfMessages, still compiles, so keep this order in step with the provider's
        // signature.
        return provider.updateSession(requestValues.getRequestingUserId(),
                requestValues.getCreatedAt(), requestValues.getStatus(), requestValues.getReview(),
                requestValues.getNumberOfMessages());
    }

    public static final class RequestValues implements RxUseCase.RequestValues {

        private String requestingUserId;

        private String createdAt;
        private String status;
        /**
         * review and numberOfMessages are plain ints with no range check here, so zero or negative
         * values reach the provider unchanged.
         */
        private int review;
        private int numberOfMessages;

        public RequestValues(String requestingUserId, String createdAt, String status, int review,
                int numberOfMessages) {
            this.requestingUserId = requestingUserId;
            this.createdAt = createdAt;
            this.status = status;
            this.review = review;
            this.numberOfMessages = numberOfMessages;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getNumberOfMessages() {
            return numberOfMessages;
        }

        public String getRequestingUserId() {
            return requestingUserId;
        }

        public int getReview() {
            return review;
        }

        public String getStatus() {
            return status;
        }
    }

    public static final class ResponseValues implements RxUseCase.ResponseValues {

        /**
         * The getter is marked nullable, so callers should check it together with the errors list.
         */
        private final SessionOneOnOneStatus updateSessionOneOnOne;
        private final List<GraphQLError> errors;

        public ResponseValues(SessionOneOnOneStatus updateSessionOneOnOne,
                List<GraphQLError> errors) {
            this.updateSessionOneOnOne = updateSessionOneOnOne;
            // The errors list is kept by reference, not copied.
            this.errors = errors;
        }

        public List<GraphQLError> getErrors() {
            return errors;
        }

        @Nullable public SessionOneOnOneStatus getUpdateSessionOneOnOne() {
            return updateSessionOneOnOne;
        }
    }
}
