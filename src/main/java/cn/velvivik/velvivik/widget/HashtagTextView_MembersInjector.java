/*
 * Dagger members injector that sets HashtagTextView.credentialRepository from a Provider;
 * HashtagTextView reaches it through the app component during construction. injectMembers throws
 * NullPointerException for a null view, while the static helper does the same assignment without
 * that check. Each call asks the provider again, so the provider's scope decides whether views
 * share one repository.
 */
package cn.velvivik.velvivik.widget;

import cn.velvivik.velvivik.data.CredentialRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HashtagTextView_MembersInjector
    implements MembersInjector<HashtagTextView> {
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public HashtagTextView_MembersInjector(
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // This check runs only when the JVM has assertions enabled.
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  public static MembersInjector<HashtagTextView> create(
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new HashtagTextView_MembersInjector(credentialRepositoryProvider);
  }

  @Override
  public void injectMembers(HashtagTextView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.credentialRepository = credentialRepositoryProvider.get();
  }

  public static void injectCredentialRepository(
      HashtagTextView instance,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    instance.credentialRepository = credentialRepositoryProvider.get();
  }
}
