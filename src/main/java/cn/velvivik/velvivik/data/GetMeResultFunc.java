/*
 * Adapts GraphQLMapper.toGetMeResult into an RxJava Func1 that converts a MeResponse. The private
 * constructor leaves create() as the sole factory.
 */
package cn.velvivik.velvivik.data;

import android.support.annotation.NonNull;

import cn.velvivik.velvivik.data.network.MeResponse;

import rx.functions.Func1;

final class GetMeResultFunc implements Func1 {
  private final @NonNull GraphQLMapper mapper;

  private GetMeResultFunc(@NonNull GraphQLMapper mapper) {
    this.mapper = mapper;
  }

  public static Func1 create(@NonNull GraphQLMapper mapper) {
    return new GetMeResultFunc(mapper);
  }

  /**
   * A raw Object arrives here, so any other type throws ClassCastException.
   */
  @Override public Object call(Object response) {
    return mapper.toGetMeResult((MeResponse) response);
  }
}
