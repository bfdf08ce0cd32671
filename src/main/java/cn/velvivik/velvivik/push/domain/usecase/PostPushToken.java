/*
 * Use case that sends a user id and a device push token to the server. A caller fills
 * RequestValues, and buildUseCase hands both strings to provider.postPushToken and returns its
 * Observable, whose ResponseValues carry the GraphQL errors from the reply. The constructor passes
 * the credential repository, the io and ui schedulers and the data provider up to NetworkUseCase.
 */
package cn.velvivik.velvivik.push.domain.usecase;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Send device token to server
 */
public class PostPushToken extends NetworkUseCase<PostPushToken.RequestValues, PostPushToken.ResponseValues> {

    /**
     * Dagger supplies all three dependencies, and the constructor is package-private, so instances
     * come from injection or from this package.
     */
    @Inject
    PostPushToken(DataProvider dataProvider, BaseSchedulerProvider schedulerProvider,
                  CredentialRepository credentialRepository) {
        super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), dataProvider);
    }

    @Override
    protected Observable<ResponseValues> buildUseCase(PostPushToken.RequestValues requestValues) {
        return provider.postPushToken(requestValues.userId, requestValues.token);
    }

    public static class ResponseValues implements RxUseCase.ResponseValues {
        public final List<GraphQLError> errors;

        public ResponseValues(List<GraphQLError> errors) {
            this.errors = errors;
        }
    }

    public static class RequestValues implements RxUseCase.RequestValues {
        public final String userId, token;

        public RequestValues(String userId, String token) {
            this.userId = userId;
            this.token = token;
        }
    }
}
