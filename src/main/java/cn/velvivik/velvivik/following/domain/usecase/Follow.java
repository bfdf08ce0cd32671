/*
 * Sends a follow request for a pair of user ids through DataProvider and reports the outcome as a
 * list of GraphQL errors. The constructor hands the scheduler provider's io and ui schedulers, the
 * credential repository and the data provider to NetworkUseCase. buildUseCase turns a
 * RequestValues into the provider's follow observable.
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

public class Follow extends NetworkUseCase<Follow.RequestValues, Follow.ResponseValues> {

    @Inject
    Follow(DataProvider provider, BaseSchedulerProvider schedulerProvider, CredentialRepository credentialRepository){
        super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
    }

    @Override
    protected Observable<ResponseValues> buildUseCase(RequestValues requestValues) {
        // followerId goes first and followingId second, the same order as in the RequestValues
        // constructor.
        return provider.follow(requestValues.followerId, requestValues.followingId);
    }

    public static final class RequestValues implements RxUseCase.RequestValues {
        final String followerId;
        final String followingId;

        public RequestValues(String followerId, String followingId) {
            this.followerId = followerId;
            this.followingId = followingId;
        }
    }

    public static final class ResponseValues implements RxUseCase.ResponseValues {
        public final List<GraphQLError> errors;

        public ResponseValues(List<GraphQLError> errors) {
            this.errors = errors;
        }

        /**
         * The list may be null, and the field is also public, so callers can read it without this
         * getter.
         */
        @Nullable
        public List<GraphQLError> getErrors() {
            return errors;
        }
    }
}
