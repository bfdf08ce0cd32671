/*
 * Builds CompressImage instances for Dagger. get pulls an Application and a scheduler provider
 * from their providers, constructs a new CompressImage and passes it through the members injector
 * before returning it. Each get call yields a new instance.
 */
package cn.velvivik.velvivik.look.domain.usecase;

import android.app.Application;

import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CompressImage_Factory implements Factory<CompressImage> {
  private final MembersInjector<CompressImage> compressImageMembersInjector;

  private final Provider<Application> appProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public CompressImage_Factory(
      MembersInjector<CompressImage> compressImageMembersInjector,
      Provider<Application> appProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // fails later, when get calls it.
    assert compressImageMembersInjector != null;
    this.compressImageMembersInjector = compressImageMembersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CompressImage get() {
    return MembersInjectors.injectMembers(
        compressImageMembersInjector,
        new CompressImage(appProvider.get(), schedulerProvider.get()));
  }

  /**
   * Static entry point that is equivalent to calling the constructor with the same three
   * arguments.
   */
  public static Factory<CompressImage> create(
      MembersInjector<CompressImage> compressImageMembersInjector,
      Provider<Application> appProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new CompressImage_Factory(compressImageMembersInjector, appProvider, schedulerProvider);
  }
}
