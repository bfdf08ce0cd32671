/*
 * Dagger factory held in a single enum constant; each get call builds a new TimestampManager.
 */
package cn.velvivik.velvivik.util;

import dagger.internal.Factory;

public enum TimestampManager_Factory implements Factory<TimestampManager> {
  INSTANCE;

  @Override public TimestampManager get() {
    return new TimestampManager();
  }

  public static Factory<TimestampManager> create() {
    return INSTANCE;
  }
}
