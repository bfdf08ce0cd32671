/*
 * Exposes GraphQLMapper's verification-code login mapping as an RxJava Func1; the private
 * constructor makes create() the only way to get one.
 */
package cn.velvivik.velvivik.data;

import android.support.annotation.NonNull;

import rx.functions.Func1;

final class LoginWithVerificationCodeFunc implements Func1 {
  private final @NonNull GraphQLMapper mapper;

  private LoginWithVerificationCodeFunc(@NonNull GraphQLMapper mapper) {
    this.mapper = mapper;
  }

  public static Func1 create(@NonNull GraphQLMapper mapper) {
    return new LoginWithVerificationCodeFunc(mapper);
  }

  /**
   * LoginWithVerificationCodeResponse is not imported, so it resolves from this package; input of
   * another type throws ClassCastException.
   */
  @Override public Object call(Object response) {
    return mapper.toLoginWithVerificationCode((LoginWithVerificationCodeResponse) response);
  }
}
