/*
 * Fills DiscoverFragment's three injectable fields from providers. The constructor or create
 * stores one provider per field; injectMembers then calls get() on each and assigns the results
 * directly. The static inject methods set a single field from a provider passed in. Direct
 * assignment works because the fields are package-private and this class shares their package.
 */
package cn.velvivik.velvivik.discovery;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.discovery.domain.usecase.GetRecommended;
import cn.velvivik.velvivik.discovery.domain.usecase.GetTrending;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  private final Provider<GetRecommended> getRecommendedProvider;

  private final Provider<GetTrending> getTrendingProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public DiscoverFragment_MembersInjector(
      Provider<GetRecommended> getRecommendedProvider,
      Provider<GetTrending> getTrendingProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails only when get() is called on it.
    assert getRecommendedProvider != null;
    this.getRecommendedProvider = getRecommendedProvider;
    assert getTrendingProvider != null;
    this.getTrendingProvider = getTrendingProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  public static MembersInjector<DiscoverFragment> create(
      Provider<GetRecommended> getRecommendedProvider,
      Provider<GetTrending> getTrendingProvider,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new DiscoverFragment_MembersInjector(
        getRecommendedProvider, getTrendingProvider, credentialRepositoryProvider);
  }

  @Override
  public void injectMembers(DiscoverFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A value is fetched on each injection, so whether the fragment gets a shared or a new object
    // depends on how the provider is bound.
    instance.getRecommended = getRecommendedProvider.get();
    instance.getTrending = getTrendingProvider.get();
    instance.credentialRepository = credentialRepositoryProvider.get();
  }

  /**
   * Each static method sets one field and performs no null check on the fragment.
   */
  public static void injectGetRecommended(
      DiscoverFragment instance, Provider<GetRecommended> getRecommendedProvider) {
    instance.getRecommended = getRecommendedProvider.get();
  }

  public static void injectGetTrending(
      DiscoverFragment instance, Provider<GetTrending> getTrendingProvider) {
    instance.getTrending = getTrendingProvider.get();
  }

  public static void injectCredentialRepository(
      DiscoverFragment instance, Provider<CredentialRepository> credentialRepositoryProvider) {
    instance.credentialRepository = credentialRepositoryProvider.get();
  }
}
