/*
 * Fetches looks for a hashtag one page at a time. buildUseCase reads the hashtag and the optional
 * cursor through RequestValues getters and returns the Observable from
 * DataProvider.getLooksByHashtag unchanged. The constructor hands the credential repository, the
 * io and ui schedulers and the provider to the NetworkUseCase base. ResponseValues keeps the
 * looks, page info and GraphQL errors in final fields that are set once.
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

public class GetLooksByHashtag extends NetworkUseCase<GetLooksByHashtag.RequestValues, GetLooksByHashtag.ResponseValues> {
    @Inject
    public GetLooksByHashtag(DataProvider provider, BaseSchedulerProvider schedulerProviders, CredentialRepository credentialRepository) {
        super(credentialRepository, schedulerProviders.io(), schedulerProviders.ui(), provider);
    }

    @Override
    protected Observable<ResponseValues> buildUseCase(@NonNull RequestValues requestValues) {
        // The hashtag goes first and the cursor second, matching the constructor order rather than
        // the field order in RequestValues.
        return provider.getLooksByHashtag(requestValues.getHashtag(), requestValues.getCursor());
    }

    public static class ResponseValues implements RxUseCase.ResponseValues {
        private final List<Look> looks;
        private final PageInfo pageInfo;
        private final List<GraphQLError> errors;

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
         * Unlike GetLooks.getPageInfo, this getter is not marked nullable. Still, nothing here
         * stops the constructor from receiving a null pageInfo, and that null would be returned as
         * is.
         */
        public PageInfo getPageInfo() {
            return pageInfo;
        }
    }

    public static class RequestValues implements RxUseCase.RequestValues {
        private final String cursor;
        private final String hashtag;

        /**
         * The parameter order is hashtag, then cursor. A null cursor is allowed by the annotation
         * and is forwarded to the provider unchanged.
         */
        public RequestValues(String hashtag, @Nullable String cursor) {
            this.cursor = cursor;
            this.hashtag = hashtag;
        }

        @Nullable
        public String getCursor() {
            return cursor;
        }

        public String getHashtag() {
            return hashtag;
        }
    }
}
