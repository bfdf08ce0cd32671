/*
 * Turns a LookResponse into the immediate-look result from GraphQLMapper, exposed as an RxJava
 * Func1. create() is the only way to build one.
 */
package cn.velvivik.velvivik.data;

import android.support.annotation.NonNull;

import cn.velvivik.velvivik.data.network.LookResponse;

import rx.functions.Func1;

final class GetImmediateLookResultFunc implements Func1 {
  private final @NonNull GraphQLMapper mapper;

  private GetImmediateLookResultFunc(@NonNull GraphQLMapper mapper) {
    this.mapper = mapper;
  }

  public static Func1 create(@NonNull GraphQLMapper mapper) {
    return new GetImmediateLookResultFunc(mapper);
  }

  /**
   * Because Func1 is raw here, a non-LookResponse argument throws ClassCastException.
   */
  @Override public Object call(Object response) {
    return mapper.toGetImmediateLookResult((LookResponse) response);
  }
}
