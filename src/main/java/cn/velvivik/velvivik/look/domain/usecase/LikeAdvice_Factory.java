/*
 * Supplies LikeAdvice instances for Dagger injection. It stores providers for the data source, the
 * schedulers and the credentials, plus a MembersInjector. get() resolves each provider, constructs
 * LikeAdvice, and passes the new object through the injector before returning it. create() builds
 * the factory from the same four dependencies.
 */
package cn.velvivik.velvivik.look.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LikeAdvice_Factory implements Factory<LikeAdvice> {
  private final MembersInjector<LikeAdvice> likeAdviceMembersInjector;
  private final Provider<DataProvider> providerProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public LikeAdvice_Factory(MembersInjector<LikeAdvice> likeAdviceMembersInjector, Provider<DataProvider> providerProvider, Provider<BaseSchedulerProvider> schedulerProvider, Provider<CredentialRepository> credentialRepositoryProvider) {  
    // These guards vanish unless assertions are enabled, so they document the non-null expectation
    // rather than enforce it.
    assert likeAdviceMembersInjector != null;
    this.likeAdviceMembersInjector = likeAdviceMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public LikeAdvice get() {  
    // No instance is kept between calls. Each get() resolves its three dependencies anew and
    // returns a freshly injected LikeAdvice.
    return MembersInjectors.injectMembers(likeAdviceMembersInjector, new LikeAdvice(providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  /**
   * Static equivalent of the constructor. Arguments go injector first, then data, scheduler and
   * credential providers.
   */
  public static Factory<LikeAdvice> create(MembersInjector<LikeAdvice> likeAdviceMembersInjector, Provider<DataProvider> providerProvider, Provider<BaseSchedulerProvider> schedulerProvider, Provider<CredentialRepository> credentialRepositoryProvider) {  
    return new LikeAdvice_Factory(likeAdviceMembersInjector, providerProvider, schedulerProvider, credentialRepositoryProvider);
  }
}
