/*
 * Fetches one page of the users that a given user follows through DataProvider and returns them
 * with page info and any GraphQL errors. It mirrors the follower use case. The constructor hands
 * the io and ui schedulers, the credential repository and the data provider to NetworkUseCase.
 * buildUseCase forwards the request ids, the shared page-size constant and the end cursor to
 * provider.getFollowing.
 */
package cn.velvivik.velvivik.following.domain.usecase;

import android.support.annotation.Nullable;

import cn.velvivik.velvivik.Constant;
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

public class GetFollowing extends NetworkUseCase<GetFollowing.RequestValues, GetFollowing.ResponseValues> {

    @Inject
    GetFollowing(DataProvider provider, BaseSchedulerProvider schedulerProvider, CredentialRepository credentialRepository){
        super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
    }

    @Override
    protected Observable<ResponseValues> buildUseCase(RequestValues requestValues) {
        // The page size comes from Constant.FOLLOWER_FOLLOWING_PAGE_SIZE. The ids are passed
        // profile first and caller second, matching the constructor's order.
        return provider.getFollowing(requestValues.userId, requestValues.myId, Constant.FOLLOWER_FOLLOWING_PAGE_SIZE, requestValues.endCursor);
    }

    public static final class RequestValues implements RxUseCase.RequestValues {

        /**
         * Package-private, so buildUseCase and other classes in this package can read them without
         * getters.
         */
        final String userId;
        final String myId;
        private int first;
        private String endCursor;

        public RequestValues(String userId, String myId, int first, String endCursor) {
            this.userId = userId;
            this.myId = myId;
            this.first = first;
            this.endCursor = endCursor;
        }

        public String getEndCursor() {
            return endCursor;
        }

        public int getFirst() {
            return first;
        }

        public String getMyId() {
            return myId;
        }

        public String getUserId() {
            return userId;
        }
    }

    public static final class ResponseValues implements RxUseCase.ResponseValues {

        private final List<User> following;
        private final List<GraphQLError> errors;
        private PageInfo pageInfo;

        public ResponseValues(List<User> following, PageInfo pageInfo, List<GraphQLError> errors) {
            this.following = following;
            this.errors = errors;
            this.pageInfo = pageInfo;
        }

        @Nullable
        public List<GraphQLError> getErrors() {
            return errors;
        }

        /**
         * Not marked nullable, unlike getErrors; the presenter calls isEmpty on this list without
         * a null check.
         */
        public List<User> getFollowing() {
            return following;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }
    }
}
