package cn.velvivik.velvivik.profile.domain.usecase;

import android.support.annotation.Nullable;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Emits one GetProfileInfo.ResponseValues per requested user id. It does not return a single
 * combined result.
 */
public class GetListUsersInfo extends NetworkUseCase<GetListUsersInfo.RequestValues, GetProfileInfo.ResponseValues> {
    @Inject
    public GetListUsersInfo(DataProvider provider, BaseSchedulerProvider schedulerProvider, CredentialRepository credentialRepository) {
        super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
    }

    @Override
    protected Observable<GetProfileInfo.ResponseValues> buildUseCase(RequestValues requestValues) {
        // flatMap merges the per-user requests, so results arrive in completion order, not userIds
        // order. An empty list completes with no items. Every user is asked with the same myUserId
        // and endCursor. A user whose request fails is skipped, so the others still arrive.
        return Observable.from(requestValues.userIds)
                .flatMap(userId -> provider.getProfileInfo(userId, requestValues.myUserId, requestValues.endCursor)
                        .onErrorResumeNext(Observable.empty()));
    }

    public static final class RequestValues implements RxUseCase.RequestValues {
        private final List<String> userIds;

        @Nullable
        private final String myUserId;

        @Nullable
        private final String endCursor;

        public RequestValues(List<String> userIds, @Nullable String myUserId, @Nullable String endCursor) {
            this.userIds = userIds;
            this.myUserId = myUserId;
            this.endCursor = endCursor;
        }
    }
}
