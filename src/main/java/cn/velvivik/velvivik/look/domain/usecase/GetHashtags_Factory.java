/*
 * Supplies GetHashtags instances for Dagger injection. Three Providers feed the constructor, and a
 * MembersInjector completes the object. Each get() resolves fresh values from those providers,
 * constructs the use case, and returns it after member injection. create() builds the factory from
 * the same four dependencies, in the same order the constructor takes them.
 */
package cn.velvivik.velvivik.look.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetHashtags_Factory implements Factory<GetHashtags> {
  private final MembersInjector<GetHashtags> getHashtagsMembersInjector;
  private final Provider<DataProvider> providerProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public GetHashtags_Factory(MembersInjector<GetHashtags> getHashtagsMembersInjector, Provider<DataProvider> providerProvider, Provider<BaseSchedulerProvider> schedulerProvider, Provider<CredentialRepository> credentialRepositoryProvider) {  
    // Null checks hold only under enabled assertions; otherwise construction succeeds and a null
    // surfaces later in get().
    assert getHashtagsMembersInjector != null;
    this.getHashtagsMembersInjector = getHashtagsMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public GetHashtags get() {  
    // Providers are resolved at call time rather than in the factory's constructor, so each new
    // GetHashtags receives whatever the providers give at that moment.
    return MembersInjectors.injectMembers(getHashtagsMembersInjector, new GetHashtags(providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  /**
   * A static factory method with the same argument order as the constructor: injector first, then
   * data, scheduler and credential providers.
   */
  public static Factory<GetHashtags> create(MembersInjector<GetHashtags> getHashtagsMembersInjector, Provider<DataProvider> providerProvider, Provider<BaseSchedulerProvider> schedulerProvider, Provider<CredentialRepository> credentialRepositoryProvider) {  
    return new GetHashtags_Factory(getHashtagsMembersInjector, providerProvider, schedulerProvider, credentialRepositoryProvider);
  }
}
