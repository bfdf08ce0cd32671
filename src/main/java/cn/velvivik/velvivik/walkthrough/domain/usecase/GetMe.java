/*
 * Fetches a user through the data provider's getMe call and emits only that user. The nested
 * ResponseValues pairs a user with a list of GraphQL errors.
 */
package cn.velvivik.velvivik.walkthrough.domain.usecase;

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

import kotlin.Unit;

import rx.Observable;

public class GetMe
        extends NetworkUseCase<Unit, User> {

    /**
     * Hands the base class the credential repository, the io and ui schedulers in that order, and
     * the data provider. The base class keeps the provider as the provider field used below.
     */
    @Inject
    public GetMe(DataProvider provider, BaseSchedulerProvider schedulerProvider,
                 CredentialRepository credentialRepository) {
        super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
    }


    /**
     * The Unit input is ignored. Each response is mapped to its user, so the errors list never
     * reaches subscribers, and a null user is emitted as is.
     */
    @Override protected Observable<User> buildUseCase(Unit unit) {
        return provider.getMe()
                .map(values -> values.user);
    }

    public static class ResponseValues implements RxUseCase.ResponseValues {
        private final User user;
        private final List<GraphQLError> errors;

        public ResponseValues(User user,
                              List<GraphQLError> errors) {
            this.user = user;
            this.errors = errors;
        }

        public List<GraphQLError> getErrors() {
            return errors;
        }

        /**
         * May be null, so callers of getUser must check before use.
         */
        @Nullable public User getUser() {
            return user;
        }
    }
}
