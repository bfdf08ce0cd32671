/*
 * Logs in with a phone number and an SMS verification code, forwarding both to
 * provider.loginWithVerificationCode. It reuses LoginUser.ResponseValues, so the password and
 * verification-code logins yield the same response type. The constructor is package-private, so
 * code outside this package gets instances through injection.
 */
package cn.velvivik.velvivik.login.domain.usecase;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import javax.inject.Inject;

import rx.Observable;

public class LoginWithVerificationCode extends NetworkUseCase<LoginWithVerificationCode.RequestValues, LoginUser.ResponseValues> {

  @Inject LoginWithVerificationCode(DataProvider provider, BaseSchedulerProvider schedulerProvider, CredentialRepository credentialRepository) {
    super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
  }

  @Override protected Observable<LoginUser.ResponseValues> buildUseCase(final RequestValues requestValues) {
    return provider.loginWithVerificationCode(requestValues.getPhoneNumber(), requestValues.getCode());
  }

  public static final class RequestValues implements RxUseCase.RequestValues {
    private final String phoneNumber;
    private final String code;

    public RequestValues(final String phoneNumber, final String code) {
      this.phoneNumber = phoneNumber;
      this.code = code;
    }

    /**
     * Package-private getters: only code in this package, such as buildUseCase, reads the request
     * fields.
     */
    String getCode() {
      return code;
    }

    String getPhoneNumber() {
      return phoneNumber;
    }
  }
}
