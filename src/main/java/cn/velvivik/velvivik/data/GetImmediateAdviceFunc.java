/*
 * Packages GraphQLMapper's immediate-advice mapping as an RxJava Func1 over
 * ImmediateAdvicesResponse values. Callers obtain it only through create().
 */
package cn.velvivik.velvivik.data;

import android.support.annotation.NonNull;

import cn.velvivik.velvivik.data.network.ImmediateAdvicesResponse;

import rx.functions.Func1;

final class GetImmediateAdviceFunc implements Func1 {
  private final @NonNull GraphQLMapper mapper;

  private GetImmediateAdviceFunc(@NonNull GraphQLMapper mapper) {
    this.mapper = mapper;
  }

  public static Func1 create(@NonNull GraphQLMapper mapper) {
    return new GetImmediateAdviceFunc(mapper);
  }

  /**
   * The cast is unchecked at compile time; a value of any other type throws ClassCastException.
   */
  @Override public Object call(Object response) {
    return mapper.toGetImmediateAdvice((ImmediateAdvicesResponse) response);
  }
}
