/*
 * Wraps GraphQLMapper as an RxJava Func1 that maps a DeleteLookResponse to its delete-look result.
 * Instances are made only through create().
 */
package cn.velvivik.velvivik.data;

import android.support.annotation.NonNull;

import cn.velvivik.velvivik.data.network.DeleteLookResponse;

import rx.functions.Func1;

final class DeleteLookResultFunc implements Func1 {
  private final @NonNull GraphQLMapper mapper;

  private DeleteLookResultFunc(@NonNull GraphQLMapper mapper) {
    this.mapper = mapper;
  }

  public static Func1 create(@NonNull GraphQLMapper mapper) {
    return new DeleteLookResultFunc(mapper);
  }

  /**
   * Any input that is not a DeleteLookResponse fails here with ClassCastException.
   */
  @Override public Object call(Object response) {
    return mapper.toDeleteLookResult((DeleteLookResponse) response);
  }
}
