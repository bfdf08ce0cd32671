/*
 * Loads one look's detail view through the network use-case base class. The package-private
 * constructor gives NetworkUseCase the credential repository, the io and ui schedulers and the
 * data provider. buildUseCase passes the look id, the user id and the current viewer's meId to
 * DataProvider.getLook. The response bundles the look, its user, a page of advice with paging
 * info, and any GraphQL errors.
 */
package cn.velvivik.velvivik.look.domain.usecase;

import android.support.annotation.Nullable;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.model.Advice;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetLookDetail
        extends NetworkUseCase<GetLookDetail.RequestValues, GetLookDetail.ResponseValues> {

    /**
     * Package-private, so it can only be constructed from within this package, for example by
     * GetLookDetail_Factory.
     */
    @Inject
    GetLookDetail(DataProvider provider, BaseSchedulerProvider schedulerProvider,
                  CredentialRepository credentialRepository) {
        super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
    }

    @Override
    protected Observable<ResponseValues> buildUseCase(final RequestValues values) {
        // Reads the RequestValues fields directly, because they are package-private. The three ids
        // are passed in this order: look, user, me.
        return provider.getLook(values.lookId, values.userId, values.meId);
    }

    public static final class ResponseValues implements RxUseCase.ResponseValues {
        private Look look;
        private User user;
        private List<Advice> adviceList;
        /**
         * Paging state for adviceList, kept separate so callers can request further advice pages.
         */
        private PageInfo advicePageInfo;
        private List<GraphQLError> errors;

        public ResponseValues(Look look, User user, List<Advice> adviceList,
                              PageInfo advicePageInfo, List<GraphQLError> errors) {
            this.look = look;
            this.user = user;
            this.adviceList = adviceList;
            this.advicePageInfo = advicePageInfo;
            this.errors = errors;
        }

        @Nullable
        public List<Advice> getAdviceList() {
            return this.adviceList;
        }

        public PageInfo getAdvicePageInfo() {
            return this.advicePageInfo;
        }

        public List<GraphQLError> getErrors() {
            return this.errors;
        }

        @Nullable
        public Look getLook() {
            return look;
        }

        @Nullable
        public User getUser() {
            return user;
        }
    }

    public static final class RequestValues implements RxUseCase.RequestValues {
        /**
         * These fields have no getters and are read only from within the package, as buildUseCase
         * does.
         */
        String lookId;
        String userId;
        String meId;

        public RequestValues(String lookId, String userId, String meId) {
            this.lookId = lookId;
            this.userId = userId;
            this.meId = meId;
        }
    }
}
