/*
 * Fetches one page of a user's looks. buildUseCase passes the four request values unchanged to
 * DataProvider.getLooks and returns that Observable as is. The constructor gives the
 * NetworkUseCase base the credential repository, the io and ui schedulers and the provider.
 * ResponseValues bundles the looks, the page info and any GraphQL errors returned together.
 * RequestValues has no getters, so only GetLooks reads its fields.
 */
package cn.velvivik.velvivik.profile.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetLooks extends NetworkUseCase<GetLooks.RequestValues, GetLooks.ResponseValues> {
    @Inject
    public GetLooks(DataProvider provider, BaseSchedulerProvider schedulerProvider, CredentialRepository credentialRepository) {
        // The scheduler provider is read once, here. Only its io() and ui() schedulers are kept,
        // so later changes to what it returns do not reach this instance.
        super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
    }

    @Override
    protected Observable<ResponseValues> buildUseCase(@NonNull RequestValues requestValues) {
        return provider.getLooks(requestValues.userId, requestValues.meId, requestValues.first, requestValues.endCursor);
    }

    /**
     * errors sits beside looks and pageInfo, so one response can carry both data and errors. The
     * fields have no setters and keep their constructor values.
     */
    public static class ResponseValues implements RxUseCase.ResponseValues {
        private List<Look> looks;
        private PageInfo pageInfo;
        private List<GraphQLError> errors;

        public ResponseValues(List<Look> looks, PageInfo pageInfo, List<GraphQLError> errors) {
            this.looks = looks;
            this.pageInfo = pageInfo;
            this.errors = errors;
        }

        public List<GraphQLError> getErrors() {
            return errors;
        }

        public List<Look> getLooks() {
            return looks;
        }

        /**
         * This value may be null, so check it before reading a cursor from it to request a further
         * page.
         */
        @Nullable
        public PageInfo getPageInfo() {
            return pageInfo;
        }
    }

    public static class RequestValues implements RxUseCase.RequestValues {
        private String userId;
        private String meId;
        private int first;
        private String endCursor;

        /**
         * first is the only int, so nothing else can be put in its place. userId, meId and
         * endCursor are all Strings, though, and mixing up their order still compiles and sends
         * the wrong ids to getLooks.
         */
        public RequestValues(String userId, String meId, int first, String endCursor) {
            this.userId = userId;
            this.meId = meId;
            this.first = first;
            this.endCursor = endCursor;
        }
    }
}
