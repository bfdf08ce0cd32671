/*
 * Builds GetLeaderBoard instances for Dagger. get pulls a DataProvider, a BaseSchedulerProvider
 * and a CredentialRepository from their providers and calls the use case's injecting constructor.
 * It then runs the members injector on the new object and returns it. Each get call builds a new
 * use case; create is a static shortcut to the constructor.
 */
package cn.velvivik.velvivik.leaderboard.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetLeaderBoard_Factory implements Factory<GetLeaderBoard> {
  private final MembersInjector<GetLeaderBoard> getLeaderBoardMembersInjector;

  private final Provider<DataProvider> providerProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public GetLeaderBoard_Factory(
      MembersInjector<GetLeaderBoard> getLeaderBoardMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider goes unnoticed
    // until get dereferences it.
    assert getLeaderBoardMembersInjector != null;
    this.getLeaderBoardMembersInjector = getLeaderBoardMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  /**
   * The providers are read on each get, not when the factory is built. injectMembers returns the
   * same instance it was given, after field injection.
   */
  @Override
  public GetLeaderBoard get() {    return MembersInjectors.injectMembers(
        getLeaderBoardMembersInjector, new GetLeaderBoard(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  /**
   * Same result as calling the constructor with the same four arguments.
   */
  public static Factory<GetLeaderBoard> create(
      MembersInjector<GetLeaderBoard> getLeaderBoardMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {    return new GetLeaderBoard_Factory(
        getLeaderBoardMembersInjector, providerProvider, schedulerProvider, credentialRepositoryProvider);
  }
}
