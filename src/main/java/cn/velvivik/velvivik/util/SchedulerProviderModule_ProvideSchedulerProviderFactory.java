/*
 * Hands out the BaseSchedulerProvider from SchedulerProviderModule on every get call; nothing is
 * cached here.
 */
package cn.velvivik.velvivik.util;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerProviderModule_ProvideSchedulerProviderFactory
    implements Factory<BaseSchedulerProvider> {
  private final SchedulerProviderModule module;

  public SchedulerProviderModule_ProvideSchedulerProviderFactory(SchedulerProviderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseSchedulerProvider get() {
    // A null from provideSchedulerProvider throws with this message instead of being passed on.
    return Preconditions.checkNotNull(
        module.provideSchedulerProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseSchedulerProvider> create(SchedulerProviderModule module) {
    return new SchedulerProviderModule_ProvideSchedulerProviderFactory(module);
  }
}
