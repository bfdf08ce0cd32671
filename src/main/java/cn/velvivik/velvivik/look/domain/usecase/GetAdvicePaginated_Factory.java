/*
 * Builds GetAdvicePaginated instances for Dagger. get draws a DataProvider, a scheduler provider
 * and a credential repository from their providers and passes them in the constructor's order. It
 * then runs the members injector on the new object before returning it. A fresh instance is built
 * on every get call.
 */
package cn.velvivik.velvivik.look.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetAdvicePaginated_Factory implements Factory<GetAdvicePaginated> {
  private final MembersInjector<GetAdvicePaginated> getAdvicePaginatedMembersInjector;

  private final Provider<DataProvider> providerProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public GetAdvicePaginated_Factory(
      MembersInjector<GetAdvicePaginated> getAdvicePaginatedMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These checks run only when assertions are enabled; without them, a null provider surfaces as
    // a NullPointerException in get.
    assert getAdvicePaginatedMembersInjector != null;
    this.getAdvicePaginatedMembersInjector = getAdvicePaginatedMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public GetAdvicePaginated get() {
    return MembersInjectors.injectMembers(
        getAdvicePaginatedMembersInjector,
        new GetAdvicePaginated(
            providerProvider.get(),
            schedulerProvider.get(),
            credentialRepositoryProvider.get()));
  }

  /**
   * Static alternative to the constructor, taking the same four arguments.
   */
  public static Factory<GetAdvicePaginated> create(
      MembersInjector<GetAdvicePaginated> getAdvicePaginatedMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new GetAdvicePaginated_Factory(
        getAdvicePaginatedMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }
}
