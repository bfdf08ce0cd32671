/*
 * Maps a VoteForLookImmediateAdviceResponse through GraphQLMapper as an RxJava Func1. Instances
 * can be obtained only through create().
 */
package cn.velvivik.velvivik.data;

import android.support.annotation.NonNull;

import cn.velvivik.velvivik.data.network.VoteForLookImmediateAdviceResponse;

import rx.functions.Func1;

final class VoteForLookImmediateAdviceFunc implements Func1 {
  private final @NonNull GraphQLMapper mapper;

  private VoteForLookImmediateAdviceFunc(@NonNull GraphQLMapper mapper) {
    this.mapper = mapper;
  }

  public static Func1 create(@NonNull GraphQLMapper mapper) {
    return new VoteForLookImmediateAdviceFunc(mapper);
  }

  /**
   * Since Func1 is used raw, an argument of any other type fails this cast with
   * ClassCastException.
   */
  @Override public Object call(Object response) {
    return mapper.toVoteForLookImmediateAdvice((VoteForLookImmediateAdviceResponse) response);
  }
}
