/*
 * Sends an unfollow request for a pair of user ids through DataProvider and reports the outcome as
 * a list of GraphQL errors. The constructor gives NetworkUseCase the io and ui schedulers, the
 * credential repository and the data provider. buildUseCase turns a RequestValues into the
 * provider's unfollow observable.
 */
package cn.velvivik.velvivik.following.domain.usecase;

import android.support.annotation.Nullable;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class Unfollow extends NetworkUseCase<Unfollow.RequestValues, Unfollow.ResponseValues> {

    @Inject
    Unfollow(DataProvider provider, BaseSchedulerProvider schedulerProvider, CredentialRepository credentialRepository){
        super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
    }

    @Override
    protected Observable<ResponseValues> buildUseCase(RequestValues requestValues) {
        // The fields are private, but Java lets the enclosing class read a nested class's private
        // fields. followerId goes first and followingId second.
        return provider.unfollow(requestValues.followerId, requestValues.followingId);
    }

    public static final class RequestValues implements RxUseCase.RequestValues {
        private final String followerId;
        private final String followingId;

        public RequestValues(String followerId, String followingId) {
            this.followerId = followerId;
            this.followingId = followingId;
        }
    }

    public static final class ResponseValues implements RxUseCase.ResponseValues {
        private final List<GraphQLError> errors;

        public ResponseValues(List<GraphQLError> errors) {
            this.errors = errors;
        }

        /**
         * Returns the stored list, which may be null.
         */
        @Nullable
        public List<GraphQLError> getErrors() {
            return errors;
        }
    }
}
