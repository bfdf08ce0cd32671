/*
 * Turns a RefreshSessionResponse into GraphQLMapper's refresh-session result, packaged as an
 * RxJava Func1. create() is the only way to build one.
 */
package cn.velvivik.velvivik.data;

import android.support.annotation.NonNull;

import cn.velvivik.velvivik.data.network.RefreshSessionResponse;

import rx.functions.Func1;

final class RefreshSessionResultFunc implements Func1 {
  private final @NonNull GraphQLMapper mapper;

  private RefreshSessionResultFunc(@NonNull GraphQLMapper mapper) {
    this.mapper = mapper;
  }

  public static Func1 create(@NonNull GraphQLMapper mapper) {
    return new RefreshSessionResultFunc(mapper);
  }

  /**
   * The raw Func1 means this cast is checked only at run time, throwing ClassCastException on
   * another type.
   */
  @Override public Object call(Object response) {
    return mapper.toRefreshSessionResult((RefreshSessionResponse) response);
  }
}
