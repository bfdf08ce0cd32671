/*
 * Builds GetUserLevelInfo for Dagger. Each get call asks the three providers for their current
 * values, constructs a fresh instance and runs the members injector on it, so no instance is
 * cached. create is the static entry point and only wraps the constructor. The null checks are
 * Java asserts, which run only when assertions are enabled.
 */
package cn.velvivik.velvivik.achievement.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetUserLevelInfo_Factory implements Factory<GetUserLevelInfo> {
  private final MembersInjector<GetUserLevelInfo> getUserLevelInfoMembersInjector;
  private final Provider<DataProvider> providerProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;
  
  public GetUserLevelInfo_Factory(
      MembersInjector<GetUserLevelInfo> getUserLevelInfoMembersInjector, 
      Provider<DataProvider> providerProvider, 
      Provider<BaseSchedulerProvider> schedulerProvider, 
      Provider<CredentialRepository> credentialRepositoryProvider) {  
    // Enforced only with assertions enabled; otherwise a null provider fails later, in get.
    assert getUserLevelInfoMembersInjector != null;
    this.getUserLevelInfoMembersInjector = getUserLevelInfoMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }
  
  @Override
  public GetUserLevelInfo get() {      
    // Members injection runs on the already constructed object, after the constructor has set the
    // use case's dependencies.
    return MembersInjectors.injectMembers(
        getUserLevelInfoMembersInjector, 
        new GetUserLevelInfo(
            providerProvider.get(), 
            schedulerProvider.get(), 
            credentialRepositoryProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor.
   */
  public static Factory<GetUserLevelInfo> create(
      MembersInjector<GetUserLevelInfo> getUserLevelInfoMembersInjector, 
      Provider<DataProvider> providerProvider, 
      Provider<BaseSchedulerProvider> schedulerProvider, 
      Provider<CredentialRepository> credentialRepositoryProvider) {    return new GetUserLevelInfo_Factory(
        getUserLevelInfoMembersInjector, providerProvider, schedulerProvider, credentialRepositoryProvider);
  }
}
