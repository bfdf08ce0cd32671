/*
 * Adapts GraphQLMapper's session-creation mapping into an RxJava Func1, so a CreateSessionResponse
 * can be mapped wherever a Func1 is expected. create() is the only entry point.
 */
package cn.velvivik.velvivik.data;

import android.support.annotation.NonNull;

import cn.velvivik.velvivik.data.network.CreateSessionResponse;

import rx.functions.Func1;

final class CreateSessionResultFunc implements Func1 {
  private final @NonNull GraphQLMapper mapper;

  private CreateSessionResultFunc(@NonNull GraphQLMapper mapper) {
    this.mapper = mapper;
  }

  public static Func1 create(@NonNull GraphQLMapper mapper) {
    return new CreateSessionResultFunc(mapper);
  }

  /**
   * The raw Object input is cast, so a value of any other type throws ClassCastException.
   */
  @Override public Object call(Object response) {
    return mapper.toCreateSessionResult((CreateSessionResponse) response);
  }
}
