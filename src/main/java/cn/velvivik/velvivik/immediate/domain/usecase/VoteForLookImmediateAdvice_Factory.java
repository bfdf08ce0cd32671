/*
 * Dagger factory that builds VoteForLookImmediateAdvice on demand. Its constructor keeps a members
 * injector and providers for the data provider, scheduler provider and credential repository.
 * get() resolves the three providers in that order, calls the injected constructor, and then
 * applies the members injector to the new instance before returning it. Because nothing is cached
 * here, each get() yields a distinct use-case object. create() is a static convenience that
 * forwards to the constructor.
 */
package cn.velvivik.velvivik.immediate.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VoteForLookImmediateAdvice_Factory implements Factory<VoteForLookImmediateAdvice> {
  private final MembersInjector<VoteForLookImmediateAdvice> voteForLookImmediateAdviceMembersInjector;

  private final Provider<DataProvider> providerProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public VoteForLookImmediateAdvice_Factory(
      MembersInjector<VoteForLookImmediateAdvice> voteForLookImmediateAdviceMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // Each pair checks an argument and then stores it; the checks run only with assertions
    // enabled, so a disabled JVM stores nulls silently.
    assert voteForLookImmediateAdviceMembersInjector != null;
    this.voteForLookImmediateAdviceMembersInjector = voteForLookImmediateAdviceMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public VoteForLookImmediateAdvice get() {
    // The injector receives the freshly built object, and injectMembers hands back that same
    // reference for the caller.
    return MembersInjectors.injectMembers(
        voteForLookImmediateAdviceMembersInjector,
        new VoteForLookImmediateAdvice(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  /**
   * Returns the factory through its Factory interface, which exposes only get() to whoever wires
   * the component.
   */
  public static Factory<VoteForLookImmediateAdvice> create(
      MembersInjector<VoteForLookImmediateAdvice> voteForLookImmediateAdviceMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new VoteForLookImmediateAdvice_Factory(
        voteForLookImmediateAdviceMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }
}
