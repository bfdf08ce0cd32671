/*
 * Dagger factory for Tracker: one shared enum constant whose get() builds a new Tracker on each
 * call.
 */
package cn.velvivik.velvivik.core.answers;

import dagger.internal.Factory;

public enum Tracker_Factory implements Factory<Tracker> {
  INSTANCE;

  @Override
  public Tracker get() {
    return new Tracker();
  }

  public static Factory<Tracker> create() {
    return INSTANCE;
  }
}
