/*
 * Dagger Factory that builds GetAppHasUpdate from providers of DataProvider and
 * BaseSchedulerProvider, then runs its members injector. Construction goes through create, which
 * wraps the constructor; get produces each instance.
 */
package cn.velvivik.velvivik.update.domain.usecase;

import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetAppHasUpdate_Factory implements Factory<GetAppHasUpdate> {
  private final MembersInjector<GetAppHasUpdate> getAppHasUpdateMembersInjector;

  private final Provider<DataProvider> providerProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public GetAppHasUpdate_Factory(
      MembersInjector<GetAppHasUpdate> getAppHasUpdateMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert getAppHasUpdateMembersInjector != null;
    this.getAppHasUpdateMembersInjector = getAppHasUpdateMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetAppHasUpdate get() {
    // Every call builds a new GetAppHasUpdate with values freshly pulled from both providers, then
    // applies member injection to it.
    return MembersInjectors.injectMembers(
        getAppHasUpdateMembersInjector,
        new GetAppHasUpdate(providerProvider.get(), schedulerProvider.get()));
  }

  public static Factory<GetAppHasUpdate> create(
      MembersInjector<GetAppHasUpdate> getAppHasUpdateMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new GetAppHasUpdate_Factory(
        getAppHasUpdateMembersInjector, providerProvider, schedulerProvider);
  }
}
