package cn.velvivik.velvivik.util;

import dagger.Module;
import dagger.Provides;

@Module public class SchedulerProviderModule {
  /**
   * Provides the {@link BaseSchedulerProvider} implementation.
   *
   * @return Implementation of {@link BaseSchedulerProvider} interface.
   */
  @Provides BaseSchedulerProvider provideSchedulerProvider() {
    // A new SchedulerProvider is created per injection, since this method has no scope annotation.
    return new SchedulerProvider();
  }
}
