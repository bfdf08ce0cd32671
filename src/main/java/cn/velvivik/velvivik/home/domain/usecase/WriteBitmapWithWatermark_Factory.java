/*
 * Supplies WriteBitmapWithWatermark instances for Dagger from a single scheduler provider. Each
 * get() reads the current BaseSchedulerProvider, builds a new use case with it and runs the
 * members injector on that object before returning it. create only wraps the constructor.
 */
package cn.velvivik.velvivik.home.domain.usecase;

import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WriteBitmapWithWatermark_Factory implements Factory<WriteBitmapWithWatermark> {
  private final MembersInjector<WriteBitmapWithWatermark> writeBitmapWithWatermarkMembersInjector;
  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public WriteBitmapWithWatermark_Factory(
      MembersInjector<WriteBitmapWithWatermark> writeBitmapWithWatermarkMembersInjector,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    // These null checks are active only when assertions are enabled.
    assert writeBitmapWithWatermarkMembersInjector != null;
    this.writeBitmapWithWatermarkMembersInjector = writeBitmapWithWatermarkMembersInjector;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public WriteBitmapWithWatermark get() {
    // No instance is kept between calls, so every get() returns a new object.
    return MembersInjectors.injectMembers(
        writeBitmapWithWatermarkMembersInjector,
        new WriteBitmapWithWatermark(schedulerProvider.get()));
  }

  public static Factory<WriteBitmapWithWatermark> create(
      MembersInjector<WriteBitmapWithWatermark> writeBitmapWithWatermarkMembersInjector,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new WriteBitmapWithWatermark_Factory(
        writeBitmapWithWatermarkMembersInjector, schedulerProvider);
  }
}
