/*
 * Sends a user id and an int login flag to the data provider and emits a ResponseValues holding
 * the login result and any GraphQL errors. The constructor hands the io and ui schedulers, the
 * credential repository and the data provider to the base class. In the code shown, buildUseCase
 * is the only place the request values are read.
 */
package cn.velvivik.velvivik.onetoonesession.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.model.LoginTencentResult;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class LoginTencentStatus
        extends NetworkUseCase<LoginTencentStatus.RequestValues, LoginTencentStatus.ResponseValues> {

    @Inject
    public LoginTencentStatus(@NonNull DataProvider provider,
            @NonNull BaseSchedulerProvider schedulerProvider,
            @NonNull CredentialRepository credentialRepository) {
        super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
    }

    @Override
    protected Observable<ResponseValues> buildUseCase(RequestValues requestValues) {
        // The int flag is passed on as is, with no check on its value, so what each value means is
        // left to the provider.
        return provider.loginTencent(requestValues.getUserId(), requestValues.getIsLogin());
    }

    public static final class RequestValues implements RxUseCase.RequestValues {

        private String userId;
        private int isLogin;

        public RequestValues(String userId, int isLogin) {
            this.userId = userId;
            this.isLogin = isLogin;
        }

        public int getIsLogin() {
            return isLogin;
        }

        public String getUserId() {
            return userId;
        }
    }

    public static final class ResponseValues implements RxUseCase.ResponseValues {

        /**
         * The getter is marked nullable, so callers should check this result and the errors list
         * before reading it.
         */
        private final LoginTencentResult loginTencentResult;
        private final List<GraphQLError> errors;

        public ResponseValues(LoginTencentResult loginTencentResult,
                List<GraphQLError> errors) {
            this.loginTencentResult = loginTencentResult;
            // The errors list is kept by reference, not copied, so the caller and this object
            // share one list.
            this.errors = errors;
        }

        public List<GraphQLError> getErrors() {
            return errors;
        }

        @Nullable public LoginTencentResult getLoginTencentResult() {
            return loginTencentResult;
        }
    }
}
