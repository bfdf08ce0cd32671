/*
 * Exposes GraphQLMapper's hashtag mapping as an RxJava Func1 that converts a HashtagsResponse. The
 * private constructor leaves create() as the only way in.
 */
package cn.velvivik.velvivik.data;

import android.support.annotation.NonNull;

import cn.velvivik.velvivik.data.network.HashtagsResponse;

import rx.functions.Func1;

final class GetHashtagsResultFunc implements Func1 {
  private final @NonNull GraphQLMapper mapper;

  private GetHashtagsResultFunc(@NonNull GraphQLMapper mapper) {
    this.mapper = mapper;
  }

  public static Func1 create(@NonNull GraphQLMapper mapper) {
    return new GetHashtagsResultFunc(mapper);
  }

  /**
   * Raw Func1 input: another type throws ClassCastException at the cast.
   */
  @Override public Object call(Object response) {
    return mapper.toGetHashtagsResult((HashtagsResponse) response);
  }
}
