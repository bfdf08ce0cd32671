/*
 * Turns a CreateReportResponse into the report result that GraphQLMapper builds, packaged as an
 * RxJava Func1. Instances come only from create(), since the constructor is private.
 */
package cn.velvivik.velvivik.data;

import android.support.annotation.NonNull;

import cn.velvivik.velvivik.data.network.CreateReportResponse;

import rx.functions.Func1;

final class CreateReportResultFunc implements Func1 {
  private final @NonNull GraphQLMapper mapper;

  private CreateReportResultFunc(@NonNull GraphQLMapper mapper) {
    this.mapper = mapper;
  }

  public static Func1 create(@NonNull GraphQLMapper mapper) {
    return new CreateReportResultFunc(mapper);
  }

  /**
   * The Func1 is raw, so any other input type throws ClassCastException at this cast.
   */
  @Override public Object call(Object response) {
    return mapper.toCreateReportResult((CreateReportResponse) response);
  }
}
