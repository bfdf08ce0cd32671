/*
 * Converts a LoginResponse to the login result GraphQLMapper builds, exposed as an RxJava Func1.
 * Instances come only from create().
 */
package cn.velvivik.velvivik.data;

import android.support.annotation.NonNull;

import cn.velvivik.velvivik.data.network.LoginResponse;

import rx.functions.Func1;

final class LoginResultFunc implements Func1 {
  private final @NonNull GraphQLMapper mapper;

  private LoginResultFunc(@NonNull GraphQLMapper mapper) {
    this.mapper = mapper;
  }

  public static Func1 create(@NonNull GraphQLMapper mapper) {
    return new LoginResultFunc(mapper);
  }

  /**
   * Because the input is a raw Object, any other type fails with ClassCastException.
   */
  @Override public Object call(Object response) {
    return mapper.toLoginResult((LoginResponse) response);
  }
}
