/*
 * Use case that sends a WeChat auth code to the data provider's WeChat login and emits what comes
 * back. Callers wrap the code in RequestValues. The base class is handed the credential
 * repository, the provider and the io and ui schedulers. The observable built here carries
 * ResponseValues: a login result, which may be null, and a list of GraphQL errors.
 */
package cn.velvivik.velvivik.wxapi.domain.usecase;

import android.support.annotation.Nullable;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.model.LoginResult;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Logs in with the code WeChat returns for an auth request.
 */
public class LoginWechat extends NetworkUseCase<LoginWechat.RequestValues, LoginWechat.ResponseValues> {

  @Inject public LoginWechat(final DataProvider provider, final BaseSchedulerProvider schedulerProvider, final CredentialRepository credentialRepository) {
    super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
  }

  /**
   * Delegates straight to the provider and passes only the code, so values must not be null.
   */
  @Override protected Observable<ResponseValues> buildUseCase(final RequestValues values) {
    return provider.loginWechat(values.getCode());
  }

  public static final class ResponseValues implements RxUseCase.ResponseValues {

    private final LoginResult loginResult;
    private final List<GraphQLError> errors;

    public ResponseValues(final LoginResult loginResult, final List<GraphQLError> errors) {
      this.loginResult = loginResult;
      this.errors = errors;
    }

    public List<GraphQLError> getErrors() {
      return errors;
    }

    /**
     * Marked nullable, so callers must handle a response that has no login result.
     */
    @Nullable public LoginResult getLoginResult() {
      return loginResult;
    }
  }

  public static final class RequestValues implements RxUseCase.RequestValues {
    private final String code;

    public RequestValues(String code) {
      this.code = code;
    }

    public String getCode() {
      return code;
    }
  }
}
