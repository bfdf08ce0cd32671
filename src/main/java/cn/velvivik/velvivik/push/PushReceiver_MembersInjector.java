/*
 * Fills PushReceiver's injected field by implementing Dagger's MembersInjector. It holds one
 * provider and, on each injectMembers call, assigns the provider's current value to
 * credentialRepository. The static helper does the same assignment without an injector instance.
 */
package cn.velvivik.velvivik.push;

import cn.velvivik.velvivik.data.CredentialRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushReceiver_MembersInjector implements MembersInjector<PushReceiver> {
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public PushReceiver_MembersInjector(Provider<CredentialRepository> credentialRepositoryProvider) {  
    // This check runs only when Java assertions are enabled. Otherwise a null provider is stored
    // as is.
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  public static MembersInjector<PushReceiver> create(Provider<CredentialRepository> credentialRepositoryProvider) {  
    return new PushReceiver_MembersInjector(credentialRepositoryProvider);
  }

  @Override
  public void injectMembers(PushReceiver instance) {  
    // A null receiver fails fast with a message instead of failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.credentialRepository = credentialRepositoryProvider.get();
  }

  /**
   * Unlike injectMembers, this helper does no null check on the instance before writing the field.
   */
  public static void injectCredentialRepository(PushReceiver instance, Provider<CredentialRepository> credentialRepositoryProvider) {
    instance.credentialRepository = credentialRepositoryProvider.get();
  }
}
