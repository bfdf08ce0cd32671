/*
 * A Dagger factory for GetChallenge. Each get() call takes a fresh value from each of the three
 * providers, passes them to the @Inject constructor and then runs the members injector on the new
 * instance. The static create method builds the factory from the same four arguments.
 */
package cn.velvivik.velvivik.challenge.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetChallenge_Factory implements Factory<GetChallenge> {
  private final MembersInjector<GetChallenge> getChallengeMembersInjector;
  private final Provider<DataProvider> providerProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public GetChallenge_Factory(
      MembersInjector<GetChallenge> getChallengeMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // as is.
    assert getChallengeMembersInjector != null;
    this.getChallengeMembersInjector = getChallengeMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public GetChallenge get() {
    // Construction comes first, and member injection then acts on the built object, which
    // injectMembers returns.
    return MembersInjectors.injectMembers(
        getChallengeMembersInjector,
        new GetChallenge(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }

  /**
   * Same as calling the constructor, but typed as Factory, so callers depend only on the Factory
   * interface.
   */
  public static Factory<GetChallenge> create(
      MembersInjector<GetChallenge> getChallengeMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new GetChallenge_Factory(
        getChallengeMembersInjector, providerProvider, schedulerProvider, credentialRepositoryProvider);
  }
}
