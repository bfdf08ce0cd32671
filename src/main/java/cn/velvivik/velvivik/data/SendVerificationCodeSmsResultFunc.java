/*
 * Adapts GraphQLMapper's mapping of a SendVerificationCodeSMSResponse into an RxJava Func1. The
 * private constructor makes create() the only source of instances.
 */
package cn.velvivik.velvivik.data;

import android.support.annotation.NonNull;

import cn.velvivik.velvivik.data.network.SendVerificationCodeSMSResponse;

import rx.functions.Func1;

final class SendVerificationCodeSmsResultFunc implements Func1 {
  private final @NonNull GraphQLMapper mapper;

  private SendVerificationCodeSmsResultFunc(@NonNull GraphQLMapper mapper) {
    this.mapper = mapper;
  }

  public static Func1 create(@NonNull GraphQLMapper mapper) {
    return new SendVerificationCodeSmsResultFunc(mapper);
  }

  /**
   * Input is a raw Object, so anything that is not a SendVerificationCodeSMSResponse throws
   * ClassCastException here.
   */
  @Override public Object call(Object response) {
    return mapper.toSendVerificationCodeSMSResult((SendVerificationCodeSMSResponse) response);
  }
}
