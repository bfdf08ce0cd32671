/*
 * Single-instance factory for LocalDateTimeAdapter. create returns INSTANCE, and get builds a new
 * adapter on each call.
 */
package cn.velvivik.velvivik.util;

import dagger.internal.Factory;

public enum LocalDateTimeAdapter_Factory implements Factory<LocalDateTimeAdapter> {
  INSTANCE;

  @Override
  public LocalDateTimeAdapter get() {
    return new LocalDateTimeAdapter();
  }

  public static Factory<LocalDateTimeAdapter> create() {
    return INSTANCE;
  }
}
