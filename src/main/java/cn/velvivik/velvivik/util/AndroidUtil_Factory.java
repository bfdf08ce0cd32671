/*
 * Single-instance Dagger factory for AndroidUtil. create returns INSTANCE, and get builds a new
 * AndroidUtil on each call.
 */
package cn.velvivik.velvivik.util;

import dagger.internal.Factory;

public enum AndroidUtil_Factory implements Factory<AndroidUtil> {
  INSTANCE;

  @Override
  public AndroidUtil get() {
    return new AndroidUtil();
  }

  public static Factory<AndroidUtil> create() {
    return INSTANCE;
  }
}
