/*
 * Builds a SavePicToStorage on each get() call. It takes a fresh BaseSchedulerProvider from the
 * supplied provider and passes it to the constructor. It then runs the members injector over the
 * new object before returning it, so instances are never cached or shared.
 */
package cn.velvivik.velvivik.look.domain.usecase;

import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SavePicToStorage_Factory implements Factory<SavePicToStorage> {
  private final MembersInjector<SavePicToStorage> savePicToStorageMembersInjector;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public SavePicToStorage_Factory(
      MembersInjector<SavePicToStorage> savePicToStorageMembersInjector,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    // These null checks only run when JVM assertions are enabled; otherwise a null argument is
    // stored and fails later in get().
    assert savePicToStorageMembersInjector != null;
    this.savePicToStorageMembersInjector = savePicToStorageMembersInjector;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SavePicToStorage get() {
    // Field injection runs after the constructor returns, so injected members are not yet set
    // while the constructor executes.
    return MembersInjectors.injectMembers(
        savePicToStorageMembersInjector, new SavePicToStorage(schedulerProvider.get()));
  }

  public static Factory<SavePicToStorage> create(
      MembersInjector<SavePicToStorage> savePicToStorageMembersInjector,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new SavePicToStorage_Factory(savePicToStorageMembersInjector, schedulerProvider);
  }
}
