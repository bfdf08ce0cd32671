/*
 * Changes a user's picture. buildUseCase sends the userId and filePath from RequestValues to
 * DataProvider.updateUserPic and returns its Observable unchanged. The response holds the updated
 * user and any GraphQL errors. The constructor passes the credential repository, the io and ui
 * schedulers and the provider to NetworkUseCase.
 */
package cn.velvivik.velvivik.profile.domain.usecase;

import android.support.annotation.NonNull;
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

public class UpdateUserPic extends NetworkUseCase<UpdateUserPic.RequestValues, UpdateUserPic.ResponseValues> {
    @Inject
    public UpdateUserPic(DataProvider provider, BaseSchedulerProvider schedulerProviders, CredentialRepository credentialRepository) {
        super(credentialRepository, schedulerProviders.io(), schedulerProviders.ui(), provider);
    }

    @Override
    protected Observable<ResponseValues> buildUseCase(@NonNull RequestValues requestValues) {
        return provider.updateUserPic(requestValues.userId, requestValues.filePath);
    }

    public static final class ResponseValues implements RxUseCase.ResponseValues {
        private final List<GraphQLError> errors;
        private final User user;

        /**
         * The parameters are user first and errors second, while the fields are assigned in the
         * reverse order. Only the parameter order matters to callers.
         */
        public ResponseValues(User user, List<GraphQLError> errors) {
            this.errors = errors;
            this.user = user;
        }

        public List<GraphQLError> getErrors() {
            return errors;
        }

        /**
         * This may be null, so callers should check both the errors and the user before using the
         * result.
         */
        @Nullable
        public User getUser() {
            return user;
        }
    }

    public static final class RequestValues implements RxUseCase.RequestValues {
        /**
         * Unlike the other request types, these fields are public, so any code can read them. Both
         * are Strings, so swapping them at the constructor still compiles.
         */
        public final String userId;
        public final String filePath;

        public RequestValues(String userId, String filePath) {
            this.userId = userId;
            this.filePath = filePath;
        }
    }
}
