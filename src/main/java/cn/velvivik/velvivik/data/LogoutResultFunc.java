/*
 * Wraps GraphQLMapper's logout mapping in an RxJava Func1 that converts a LogoutResponse.
 * Instances are made only through create().
 */
package cn.velvivik.velvivik.data;

import android.support.annotation.NonNull;

import cn.velvivik.velvivik.data.network.LogoutResponse;

import rx.functions.Func1;

final class LogoutResultFunc implements Func1 {
  private final @NonNull GraphQLMapper mapper;

  private LogoutResultFunc(@NonNull GraphQLMapper mapper) {
    this.mapper = mapper;
  }

  public static Func1 create(@NonNull GraphQLMapper mapper) {
    return new LogoutResultFunc(mapper);
  }

  /**
   * An argument of any other type throws ClassCastException at this cast.
   */
  @Override public Object call(Object response) {
    return mapper.toLogoutResult((LogoutResponse) response);
  }
}
