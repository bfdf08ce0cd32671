/*
 * Creates GetLooksByHashtag objects for Dagger. The factory stores a Provider for each of the
 * three constructor arguments and a members injector. On every get() it pulls fresh values from
 * the Providers, constructs the use case and passes it through member injection before handing it
 * back.
 */
package cn.velvivik.velvivik.profile.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetLooksByHashtag_Factory implements Factory<GetLooksByHashtag> {
  private final MembersInjector<GetLooksByHashtag> getLooksByHashtagMembersInjector;

  private final Provider<DataProvider> providerProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public GetLooksByHashtag_Factory(
      MembersInjector<GetLooksByHashtag> getLooksByHashtagMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These checks fire only with JVM assertions on. Without them a null Provider or injector is
    // kept and causes a NullPointerException on the first get().
    assert getLooksByHashtagMembersInjector != null;
    this.getLooksByHashtagMembersInjector = getLooksByHashtagMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  /**
   * This is a static entry point that only forwards its four arguments to the constructor. It adds
   * no checks of its own beyond the constructor's asserts.
   */
  public static Factory<GetLooksByHashtag> create(
      MembersInjector<GetLooksByHashtag> getLooksByHashtagMembersInjector,
      Provider<DataProvider> providerProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new GetLooksByHashtag_Factory(
        getLooksByHashtagMembersInjector,
        providerProvider,
        schedulerProvider,
        credentialRepositoryProvider);
  }

  /**
   * Each call builds a new GetLooksByHashtag, so callers that want one shared instance must hold
   * on to it themselves.
   */
  @Override
  public GetLooksByHashtag get() {
    return MembersInjectors.injectMembers(
        getLooksByHashtagMembersInjector,
        new GetLooksByHashtag(
            providerProvider.get(), schedulerProvider.get(), credentialRepositoryProvider.get()));
  }
}
