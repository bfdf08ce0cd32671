/*
 * Wraps GraphQLMapper's WeChat login mapping in an RxJava Func1 that converts a
 * WechatLoginResponse. Built only through create().
 */
package cn.velvivik.velvivik.data;

import android.support.annotation.NonNull;

import cn.velvivik.velvivik.data.network.WechatLoginResponse;

import rx.functions.Func1;

final class WechatLoginResultFunc implements Func1 {
  private final @NonNull GraphQLMapper mapper;

  private WechatLoginResultFunc(@NonNull GraphQLMapper mapper) {
    this.mapper = mapper;
  }

  public static Func1 create(@NonNull GraphQLMapper mapper) {
    return new WechatLoginResultFunc(mapper);
  }

  /**
   * Any input that is not a WechatLoginResponse throws ClassCastException at this cast.
   */
  @Override public Object call(Object response) {
    return mapper.toWechatLoginResult((WechatLoginResponse) response);
  }
}
