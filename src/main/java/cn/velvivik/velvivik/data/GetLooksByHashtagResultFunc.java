/*
 * Wraps GraphQLMapper's looks-by-hashtag mapping in an RxJava Func1 that takes a
 * GetLooksByHashtagResponse. The private constructor means instances come only from create().
 */
package cn.velvivik.velvivik.data;

import android.support.annotation.NonNull;

import cn.velvivik.velvivik.data.network.GetLooksByHashtagResponse;

import rx.functions.Func1;

final class GetLooksByHashtagResultFunc implements Func1 {
  private final @NonNull GraphQLMapper mapper;

  private GetLooksByHashtagResultFunc(@NonNull GraphQLMapper mapper) {
    this.mapper = mapper;
  }

  public static Func1 create(@NonNull GraphQLMapper mapper) {
    return new GetLooksByHashtagResultFunc(mapper);
  }

  /**
   * Input of any other type fails this cast with ClassCastException.
   */
  @Override public Object call(Object response) {
    return mapper.toGetLooksByHashtagResult((GetLooksByHashtagResponse) response);
  }
}
