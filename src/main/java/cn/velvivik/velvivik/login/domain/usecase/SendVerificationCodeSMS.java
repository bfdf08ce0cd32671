/*
 * Asks the data provider to send a verification code by SMS to a phone number, returning that
 * call's Observable. It uses NetworkUseCase with the credential repository and the io and ui
 * schedulers, as the other use cases in this package do. The response carries a result string and
 * a list of GraphQL errors.
 */
package cn.velvivik.velvivik.login.domain.usecase;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SendVerificationCodeSMS extends NetworkUseCase<SendVerificationCodeSMS.RequestValues, SendVerificationCodeSMS.ResponseValues> {

  @Inject public SendVerificationCodeSMS(DataProvider provider, BaseSchedulerProvider schedulerProvider, CredentialRepository credentialRepository) {
    super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
  }

  @Override protected Observable<ResponseValues> buildUseCase(final RequestValues requestValues) {
    // The phone number is passed as given, with no format or null check here.
    return provider.sendVerificationCodeSMS(requestValues.getPhoneNumber());
  }

  public static final class RequestValues implements RxUseCase.RequestValues {
    private final String phoneNumber;

    public RequestValues(String phoneNumber) {
      this.phoneNumber = phoneNumber;
    }

    /**
     * Package-private, so only code in this package, such as buildUseCase, reads the number.
     */
    String getPhoneNumber() {
      return phoneNumber;
    }
  }

  public static class ResponseValues implements RxUseCase.ResponseValues {
    private final String result;
    private final List<GraphQLError> errors;

    /**
     * The result and the errors are set independently, so callers should read both.
     */
    public ResponseValues(String result, List<GraphQLError> errors) {
      this.result = result;
      this.errors = errors;
    }

    public List<GraphQLError> getErrors() {
      return errors;
    }

    public String getResult() {
      return result;
    }
  }
}
