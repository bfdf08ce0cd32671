/*
 * Sets the fragment's two injected fields from their providers. injectMembers fills both fields at
 * once, and the two static methods each fill one. Each call takes a fresh value from the
 * provider's get.
 */
package cn.velvivik.velvivik.immediate;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.immediate.domain.usecase.GetImmediateLookResult;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdviceResultFragment_MembersInjector implements MembersInjector<AdviceResultFragment> {
  private final Provider<GetImmediateLookResult> getImmediateLookResultProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  public AdviceResultFragment_MembersInjector(
      Provider<GetImmediateLookResult> getImmediateLookResultProvider, 
      Provider<CredentialRepository> credentialRepositoryProvider) {
    // These null checks run only when assertions are enabled, so a null provider could otherwise
    // get through.
    assert getImmediateLookResultProvider != null;
    this.getImmediateLookResultProvider = getImmediateLookResultProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  public static MembersInjector<AdviceResultFragment> create(
      Provider<GetImmediateLookResult> getImmediateLookResultProvider, 
      Provider<CredentialRepository> credentialRepositoryProvider) {
    return new AdviceResultFragment_MembersInjector(getImmediateLookResultProvider, credentialRepositoryProvider);
  }

  @Override
  public void injectMembers(AdviceResultFragment instance) {
    // A null fragment fails at once with a message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.getImmediateLookResult = getImmediateLookResultProvider.get();
    instance.credentialRepository = credentialRepositoryProvider.get();
  }

  /**
   * Static single-field form: it writes only getImmediateLookResult and does no null check on the
   * instance.
   */
  public static void injectGetImmediateLookResult(
      AdviceResultFragment instance, Provider<GetImmediateLookResult> getImmediateLookResultProvider) {
    instance.getImmediateLookResult = getImmediateLookResultProvider.get();
  }

  public static void injectCredentialRepository(
      AdviceResultFragment instance, Provider<CredentialRepository> credentialRepositoryProvider) {
    instance.credentialRepository = credentialRepositoryProvider.get();
  }
}
