/*
 * Maps a MeResponse through GraphQLMapper.toGetMeResult as an RxJava Func1, the same mapper call
 * GetMeResultFunc makes. Built only through create().
 */
package cn.velvivik.velvivik.data;

import android.support.annotation.NonNull;

import cn.velvivik.velvivik.data.network.MeResponse;

import rx.functions.Func1;

final class GetMeResultAltFunc implements Func1 {
  private final @NonNull GraphQLMapper mapper;

  private GetMeResultAltFunc(@NonNull GraphQLMapper mapper) {
    this.mapper = mapper;
  }

  public static Func1 create(@NonNull GraphQLMapper mapper) {
    return new GetMeResultAltFunc(mapper);
  }

  /**
   * Non-MeResponse input throws ClassCastException at this cast.
   */
  @Override public Object call(Object response) {
    return mapper.toGetMeResult((MeResponse) response);
  }
}
