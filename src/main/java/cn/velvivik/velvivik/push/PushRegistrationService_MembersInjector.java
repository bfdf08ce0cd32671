/*
 * Fills PushRegistrationService's two injected fields by implementing Dagger's MembersInjector.
 * injectMembers assigns both fields from their providers in one call. The two static helpers each
 * set a single field without an injector instance.
 */
package cn.velvivik.velvivik.push;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.push.domain.usecase.PostPushToken;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushRegistrationService_MembersInjector implements MembersInjector<PushRegistrationService> {
  private final Provider<PostPushToken> postPushTokenProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public PushRegistrationService_MembersInjector(Provider<PostPushToken> postPushTokenProvider, Provider<CredentialRepository> credentialRepositoryProvider) {  
    // Both assertions take effect only when Java assertions are enabled. Without that, null
    // providers are stored unchecked.
    assert postPushTokenProvider != null;
    this.postPushTokenProvider = postPushTokenProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  public static MembersInjector<PushRegistrationService> create(Provider<PostPushToken> postPushTokenProvider, Provider<CredentialRepository> credentialRepositoryProvider) {  
    return new PushRegistrationService_MembersInjector(postPushTokenProvider, credentialRepositoryProvider);
  }

  @Override
  public void injectMembers(PushRegistrationService instance) {  
    // A null service is rejected before either field is written, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers for values again instead of reusing earlier ones.
    instance.postPushToken = postPushTokenProvider.get();
    instance.credentialRepository = credentialRepositoryProvider.get();
  }

  /**
   * Sets only the repository field and does no null check on the instance.
   */
  public static void injectCredentialRepository(PushRegistrationService instance, Provider<CredentialRepository> credentialRepositoryProvider) {
    instance.credentialRepository = credentialRepositoryProvider.get();
  }

  /**
   * Sets only the use-case field, which lets a caller replace that one dependency on its own.
   */
  public static void injectPostPushToken(PushRegistrationService instance, Provider<PostPushToken> postPushTokenProvider) {
    instance.postPushToken = postPushTokenProvider.get();
  }
}
