/*
 * Builds SearchByUsername instances for Dagger. Each get call draws a credential repository, a
 * scheduler provider and a data provider from their providers. It constructs the use case with
 * them in that order and then runs the members injector on it, so any field or method injection
 * comes after construction. create returns a factory from the same four inputs.
 */
package cn.velvivik.velvivik.discovery.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchByUsername_Factory implements Factory<SearchByUsername> {
  private final MembersInjector<SearchByUsername> searchByUsernameMembersInjector;
  private final Provider<CredentialRepository> credentialRepositoryProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<DataProvider> providerProvider;

  public SearchByUsername_Factory(
      MembersInjector<SearchByUsername> searchByUsernameMembersInjector,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<DataProvider> providerProvider) {
    // These checks run only with Java assertions enabled; otherwise a null provider is caught only
    // when get dereferences it.
    assert searchByUsernameMembersInjector != null;
    this.searchByUsernameMembersInjector = searchByUsernameMembersInjector;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public SearchByUsername get() {
    // The credential repository goes first here because SearchByUsername's constructor declares it
    // first, unlike the other two use cases.
    return MembersInjectors.injectMembers(
        searchByUsernameMembersInjector,
        new SearchByUsername(
            credentialRepositoryProvider.get(), schedulerProvider.get(), providerProvider.get()));
  }

  /**
   * Does the same as the constructor, with parameters in the same order.
   */
  public static Factory<SearchByUsername> create(
      MembersInjector<SearchByUsername> searchByUsernameMembersInjector,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<DataProvider> providerProvider) {
    return new SearchByUsername_Factory(
        searchByUsernameMembersInjector,
        credentialRepositoryProvider,
        schedulerProvider,
        providerProvider);
  }
}
