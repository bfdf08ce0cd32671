/*
 * Sends a star rating for a look through DataProvider as a network use case. Callers can first ask
 * shouldSendRatingRequest whether the new value differs from the look's stored rating. They then
 * run the use case, whose ResponseValues holds any GraphQL errors.
 */
package cn.velvivik.velvivik.home.domain.usecase;

import android.support.annotation.Nullable;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.Rating;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class RateLook extends NetworkUseCase<RateLook.RequestValues, RateLook.ResponseValues> {

    /**
     * When the look has no stored rating yet, a requested value of 0 counts as nothing to send.
     */
    private static final int NO_RATING = 0;

    @Inject
    public RateLook(DataProvider provider, BaseSchedulerProvider schedulerProvider,
                    CredentialRepository repository) {
        super(repository, schedulerProvider.io(), schedulerProvider.ui(), provider);
    }

    @Override
    protected Observable<ResponseValues> buildUseCase(RequestValues requestValues) {
        // The star count goes out as text, so a rating of 4 is sent as the string 4.
        return provider.rateLook(
                requestValues.raterId,
                requestValues.look.getLookId(),
                String.valueOf(requestValues.rating));
    }

    /**
     * Because && binds tighter than ||, this is true in two cases. Either the look has no rating
     * and the new value is not 0, or it has one whose stars differ from the new value. For
     * example, no rating and 0 gives false, and no rating and 3 gives true. A stored 3 with a new
     * 3 gives false, and a stored 3 with a new 0 gives true.
     */
    public boolean shouldSendRatingRequest(RequestValues requestValues) {
        Rating rating = requestValues.look.getRating();
        return rating == null && requestValues.rating != NO_RATING ||
                rating != null && rating.getStars() != requestValues.rating;
    }

    public static final class RequestValues implements cn.velvivik.velvivik.RxUseCase.RequestValues {

        public final String raterId;
        public final Look look;
        public final int rating;

        public RequestValues(String raterId, Look look, int rating) {
            this.raterId = raterId;
            this.look = look;
            this.rating = rating;
        }
    }

    public static final class ResponseValues implements cn.velvivik.velvivik.RxUseCase.ResponseValues {

        public final List<GraphQLError> errors;

        public ResponseValues(List<GraphQLError> errors) {
            this.errors = errors;
        }

        @Nullable
        public List<GraphQLError> getErrors() {
            return errors;
        }
    }
}
