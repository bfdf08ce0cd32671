/*
 * Dagger factory that produces GetImmediateLookResult instances. The constructor stores a members
 * injector and three dependency providers. Every get() asks each provider for a value, builds a
 * new use case from them, and then lets the members injector finish it before handing it back. The
 * static create() forwards to the constructor and exposes the result as a Factory.
 */
package cn.velvivik.velvivik.immediate.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetImmediateLookResult_Factory implements Factory<GetImmediateLookResult> {
  private final MembersInjector<GetImmediateLookResult> getImmediateLookResultMembersInjector;

  private final Provider<DataProvider> providerProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public GetImmediateLookResult_Factory(
      MembersInjector<GetImmediateLookResult> getImmediateLookResultMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // The assert-based null guards take effect only under -ea; with assertions off, a missing
    // provider surfaces as a NullPointerException at the first get().
    assert getImmediateLookResultMembersInjector != null;
    this.getImmediateLookResultMembersInjector = getImmediateLookResultMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public GetImmediateLookResult get() {
    // The providers are queried in argument order each time get() runs: data provider, scheduler
    // provider, credential repository. This factory holds no instance of its own, so it caches
    // nothing.
    return MembersInjectors.injectMembers(
        getImmediateLookResultMembersInjector,
        new GetImmediateLookResult(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  /**
   * Static entry point for wiring; it simply calls the constructor with the same four arguments in
   * the same order.
   */
  public static Factory<GetImmediateLookResult> create(
      MembersInjector<GetImmediateLookResult> getImmediateLookResultMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new GetImmediateLookResult_Factory(
        getImmediateLookResultMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }
}
