/*
 * Fetches level information for one user id through the data provider, as a network use case. The
 * constructor hands the credential repository, the io scheduler for work, the ui scheduler for
 * results and the provider to NetworkUseCase. buildUseCase only delegates to
 * provider.getUserLevelInfo. ResponseValues carries the returned User together with any GraphQL
 * errors, and either may be null.
 */
package cn.velvivik.velvivik.achievement.domain.usecase;

import android.support.annotation.Nullable;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetUserLevelInfo extends NetworkUseCase<GetUserLevelInfo.RequestValues, GetUserLevelInfo.ResponseValues> {

    @Inject
    public GetUserLevelInfo(DataProvider provider, BaseSchedulerProvider schedulerProvider, CredentialRepository credentialRepository) {
        // Argument order must match the NetworkUseCase constructor: credentials, work scheduler,
        // result scheduler, provider.
        super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
    }

    @Override
    protected Observable<GetUserLevelInfo.ResponseValues> buildUseCase(RequestValues requestValues) {
        // provider is the DataProvider handed to super.
        return provider.getUserLevelInfo(requestValues.getUserId());
    }

    public static class RequestValues implements RxUseCase.RequestValues {

        private final String userId;

        public RequestValues(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }
    }

    public static class ResponseValues implements RxUseCase.ResponseValues {

        private final User user;
        /**
         * Errors come alongside the user, so callers should check both getters for null.
         */
        private final List<GraphQLError> errors;

        public ResponseValues(User user, List<GraphQLError> errors) {
            this.user = user;
            this.errors = errors;
        }

        @Nullable
        public List<GraphQLError> getErrors() {
            return errors;
        }

        @Nullable
        public User getUser() {
            return user;
        }
    }
}
