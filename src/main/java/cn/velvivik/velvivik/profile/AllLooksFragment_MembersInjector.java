/*
 * Fills the three @Inject fields of AllLooksFragment from Dagger providers. injectMembers sets all
 * three at once, each from its own provider call, while the static inject methods each set a
 * single field. The fields are package-private, which lets this class in the same package assign
 * them directly.
 */
package cn.velvivik.velvivik.profile;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.profile.domain.usecase.GetLooks;
import cn.velvivik.velvivik.profile.domain.usecase.GetLooksByHashtag;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllLooksFragment_MembersInjector
    implements MembersInjector<AllLooksFragment> {
  private final Provider<GetLooks> getLooksProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  private final Provider<GetLooksByHashtag> getLooksByHashtagProvider;

  public AllLooksFragment_MembersInjector(
      Provider<GetLooks> getLooksProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<GetLooksByHashtag> getLooksByHashtagProvider) {
    // Null providers are caught here only when assertions are enabled.
    assert getLooksProvider != null;
    this.getLooksProvider = getLooksProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    assert getLooksByHashtagProvider != null;
    this.getLooksByHashtagProvider = getLooksByHashtagProvider;
  }

  public static MembersInjector<AllLooksFragment> create(
      Provider<GetLooks> getLooksProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<GetLooksByHashtag> getLooksByHashtagProvider) {
    return new AllLooksFragment_MembersInjector(
        getLooksProvider, credentialRepositoryProvider, getLooksByHashtagProvider);
  }

  @Override
  public void injectMembers(AllLooksFragment instance) {
    // A null fragment is rejected before any field is assigned, so none is left half-set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() call may return a new object or a shared one, depending on how the provider is
    // scoped; this class caches nothing.
    instance.getLooks = getLooksProvider.get();
    instance.credentialRepository = credentialRepositoryProvider.get();
    instance.getLooksByHashtag = getLooksByHashtagProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field helpers do no null check, so a null instance throws
   * when the field is assigned.
   */
  public static void injectGetLooks(
      AllLooksFragment instance, Provider<GetLooks> getLooksProvider) {
    instance.getLooks = getLooksProvider.get();
  }

  public static void injectCredentialRepository(
      AllLooksFragment instance,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    instance.credentialRepository = credentialRepositoryProvider.get();
  }

  public static void injectGetLooksByHashtag(
      AllLooksFragment instance, Provider<GetLooksByHashtag> getLooksByHashtagProvider) {
    instance.getLooksByHashtag = getLooksByHashtagProvider.get();
  }
}
