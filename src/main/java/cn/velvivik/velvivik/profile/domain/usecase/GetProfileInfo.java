/*
 * Loads a user's profile together with its paging info. buildUseCase passes userId, the optional
 * myUserId and the optional endCursor straight to DataProvider.getProfileInfo and returns its
 * Observable. The constructor forwards the credential repository, the io and ui schedulers and the
 * provider to NetworkUseCase. GetListUsersInfo also emits this ResponseValues type, once per user,
 * so changing it affects both use cases.
 */
package cn.velvivik.velvivik.profile.domain.usecase;

import android.support.annotation.Nullable;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetProfileInfo extends NetworkUseCase<GetProfileInfo.RequestValues, GetProfileInfo.ResponseValues> {
    @Inject
    public GetProfileInfo(DataProvider provider, BaseSchedulerProvider schedulerProvider, CredentialRepository credentialRepository) {
        super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
    }

    @Override
    protected Observable<ResponseValues> buildUseCase(RequestValues requestValues) {
        return provider.getProfileInfo(requestValues.userId, requestValues.myUserId, requestValues.endCursor);
    }

    /**
     * The constructor takes user, errors and then pageInfo. GetLooks.ResponseValues instead puts
     * pageInfo before errors, so copying call sites between the two classes can swap arguments.
     */
    public static final class ResponseValues implements RxUseCase.ResponseValues {
        private final User user;
        private final List<GraphQLError> errors;
        private final PageInfo pageInfo;

        public ResponseValues(User user, List<GraphQLError> errors, PageInfo pageInfo) {
            this.user = user;
            this.errors = errors;
            this.pageInfo = pageInfo;
        }

        public List<GraphQLError> getErrors() {
            return errors;
        }

        /**
         * Despite the name getLookPageInfo, this returns the pageInfo field exactly as the
         * constructor received it.
         */
        public PageInfo getLookPageInfo() {
            return pageInfo;
        }

        public User getUser() {
            return user;
        }
    }

    public static final class RequestValues implements RxUseCase.RequestValues {
        private final String userId;

        @Nullable
        private final String myUserId;

        @Nullable
        private final String endCursor;

        /**
         * myUserId and endCursor may be null. There are no getters, so GetProfileInfo reads the
         * final fields directly.
         */
        public RequestValues(String userId, @Nullable String myUserId, @Nullable String endCursor) {
            this.userId = userId;
            this.myUserId = myUserId;
            this.endCursor = endCursor;
        }
    }
}
